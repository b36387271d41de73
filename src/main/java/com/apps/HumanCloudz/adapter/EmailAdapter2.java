/*
 * Feeds a RecyclerView with sent mails: one card per mail and, while loadMoreAdded is set, a
 * footer row at the end with a spinner or a tap layout. The host adds pages with addItems or
 * addAll and wraps each fetch with addLoadMore and removeLoadMore. Rows share the selectedIds list
 * and the selectAll flag. Long press, tap, bind and the select-all methods change them and report
 * the list to the ListCallback through onListLoaded. Tapping an unselected card opens
 * EmailInfoActivity for a result, and the star toggle sends a star or unstar request through
 * MailService.
 */
package com.apps.HumanCloudz.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.EmailInfoActivity;
import com.apps.HumanCloudz.listener.ListCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.mail.Mail;
import app.mail2.MailService;
import app.mail2.MailServiceFactory;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on when holders are created and
     * bound.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private Activity activity;
    private RefreshListener emailListener;
    /**
     * Holds the mails and, while loadMoreAdded is true, an extra empty Mail at the end that only
     * fills the footer slot.
     */
    private List<Mail> emails = new ArrayList<>();
    /**
     * When true, the footer shows its tap layout instead of the spinner; set through
     * setLoadMoreProgress.
     */
    private boolean showProgress = false;
    /**
     * True from addLoadMore until removeLoadMore; while true the last position is typed LOADING
     * and selectAll leaves it out.
     */
    private boolean loadMoreAdded = false;
    /**
     * Both are reloaded on every mail bind from the HCIPref store; apiToken falls back to an empty
     * string when no api_token is stored.
     */
    SharedPreferences preferences;
    String apiToken;

    /**
     * Recreated on every mail bind, so the star listeners use the instance from the latest bind.
     */
    private MailService apiService;

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while the flag is set. For example,
        // with 11 entries and the flag on, position 10 is LOADING and 0 to 9 are ITEM.
        return (position == emails.size() - 1 && loadMoreAdded) ? LOADING : ITEM;
    }

    @Override
    public int getItemCount() {
        return emails == null ? 0 : emails.size();
    }

    private ListCallback listener;
    /**
     * While true, every mail row that binds is forced into the selected state and adds its id to
     * selectedIds.
     */
    private Boolean selectAll = false;
    /**
     * Ids of the selected mails, as strings; the same list object is handed to the ListCallback on
     * each report.
     */
    private ArrayList<String> selectedIds=new ArrayList<String>();

    public EmailAdapter2(Activity activity, ListCallback listener, RefreshListener emailListener) {
        this.activity = activity;
        this.listener = listener;
        this.emailListener = emailListener;
    }

    /**
     * Selects every loaded mail, reports the list and rebinds every row.
     */
    public void selectAll() {
        Log.e("onClickSelectAll", "yes");
        this.selectAll = true;
        selectedIds.clear();
        // The bound stops one short while the footer is present, so the empty placeholder Mail is
        // never asked for an id. For example, 21 entries with the footer give ids for indexes 0 to
        // 19.
        for (int i = 0; i < (loadMoreAdded ? emails.size() - 1 : emails.size()); i++) {
            selectedIds.add(emails.get(i).getId().toString());
        }
        listener.onListLoaded(selectedIds);
        // Rebinding every row makes the visible cards switch to checkbox mode from the selectAll
        // flag.
        notifyDataSetChanged();
    }

    /**
     * Clears the selected ids, reports the list and rebinds every row.
     */
    public void deselectAll() {
        Log.e("onClickSDiSelectAll", "yes");
        // With the flag off and the list empty, rows rebound after this fall into the unselected
        // branch and show the star again.
        this.selectAll = false;
        selectedIds.clear();
        listener.onListLoaded(selectedIds);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case ITEM:
                View card = inflater.inflate(R.layout.card_email, parent, false);
                vh = new EmailViewHolder(card);
                break;
            case LOADING:
                View progressView = inflater.inflate(R.layout.card_progress, parent, false);
                vh = new ProgressViewHolder(progressView);
                break;
        }
        return vh;
    }

    /**
     * Footer row whose spinner or tap layout is chosen from showProgress each time it binds.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.load_more_progress);
            tapLayout = itemView.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.linearLayout_tap) {
                // Clearing showProgress first rebinds the footer as a spinner before the listener
                // starts the next fetch.
                setLoadMoreProgress(false, null);
                emailListener.onRefresh();

            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case ITEM:
                EmailViewHolder holder = (EmailViewHolder) viewHolder;
                holder.nameView.setText(emails.get(position).getReceiverNames());
                holder.subjectView.setText(emails.get(position).getSubject());
                try {
                    // Html.fromHtml turns the message markup into plain preview text; a
                    // NullPointerException from a missing message leaves the preview empty.
                    holder.messageText = Html.fromHtml(emails.get(position).getMessage()).toString();
                } catch (NullPointerException e) {
                    holder.messageText = "";
                }
                holder.messageView.setText(holder.messageText);
                long now = System.currentTimeMillis();
                long time = 0;
                // CreatedAt must match yyyy-MM-dd HH:mm:ss; on a ParseException time stays 0, so
                // TimeAgo is given the epoch start.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    time = dateFormat.parse(emails.get(position).getCreatedAt()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                holder.timeView.setText(com.github.marlonlom.utilities.timeago.TimeAgo.using(time));

                // Three states: under selectAll the row is shown selected and its id is added if
                // absent; otherwise a row whose id is already in selectedIds is shown selected;
                // otherwise the row is reset to its star view.
                if (selectAll) {
                    holder.starToggle.setVisibility(View.GONE);
                    holder.checkBox.setVisibility(View.VISIBLE);
                    if (!selectedIds.contains(emails.get(position).getId().toString())) {
                        selectedIds.add(emails.get(position).getId().toString());
                    }
                    holder.checkBox.setChecked(true);
                    // Starred on the holder marks the row as selected; the tap handler reads it to
                    // choose between deselecting and opening the mail.
                    holder.starred=true;
                    holder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.abuabu30));

                    // Reporting from bind means the callback fires once for each row that binds
                    // while selectAll is on.
                    listener.onListLoaded(selectedIds);
                } else if (selectedIds.contains(emails.get(position).getId().toString())) {
                    holder.starToggle.setVisibility(View.GONE);
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.checkBox.setChecked(true);
                    holder.starred=true;
                    holder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.abuabu30));
                } else if (!selectAll) {
                    holder.starToggle.setVisibility(View.VISIBLE);
                    holder.checkBox.setVisibility(View.GONE);
                    holder.checkBox.setChecked(false);
                    holder.starred= false;
                    holder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.putih));

                    // The unselected branch also reports, so each plain row that binds sends the
                    // current list again.
                    listener.onListLoaded(selectedIds);
                }

                // A long press selects this row whatever its previous state and adds its id only
                // once; returning true consumes the press.
                holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        holder.starToggle.setVisibility(View.GONE);
                        holder.checkBox.setVisibility(View.VISIBLE);
                        holder.checkBox.setChecked(true);
                        holder.starred=true;
                        holder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.abuabu30));

                        if (!selectedIds.contains(emails.get(position).getId().toString())) {
                            selectedIds.add(emails.get(position).getId().toString());
                        }
                        listener.onListLoaded(selectedIds);

                        return true;
                    }
                });


                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a selected row deselects it and removes its id; a tap on an
                        // unselected row opens the detail screen instead.
                        if (holder.starred) {
                            holder.starToggle.setVisibility(View.VISIBLE);
                            holder.checkBox.setVisibility(View.GONE);
                            holder.checkBox.setChecked(false);
                            holder.starred=false;
                            holder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.putih));

                            selectedIds.remove(emails.get(position).getId().toString());
                            listener.onListLoaded(selectedIds);
                        } else {
                            // The extras carry the mail's fields, with fromTo set to To and type
                            // set to sent. The attachments are copied into an ArrayList. Request
                            // code 1 routes the result to the activity's onActivityResult.
                            Intent intent = new Intent(activity, EmailInfoActivity.class);
                            intent.putExtra("Subject", emails.get(position).getSubject());
                            intent.putExtra("Name", emails.get(position).getReceiverNames());
                            intent.putExtra("Id_user", emails.get(position).getReceivers());
                            intent.putExtra("Message", emails.get(position).getMessage());
                            intent.putExtra("Date", emails.get(position).getCreatedAt());
                            intent.putExtra("id", emails.get(position).getId().toString());
                            intent.putExtra("fromTo", "To");
                            intent.putExtra("type", "sent");
                            intent.putExtra("arrayBundle", new ArrayList<>(emails.get(position).getAttachments()));
                            activity.startActivityForResult(intent, 1);
                        }
            }
        });

        // The toggle follows the stored starred flag, 1 checked and 0 unchecked; any other value
        // leaves the recycled toggle as it was.
        if(emails.get(position).getStarred()==1) {
            holder.starToggle.setChecked(true);
        }

        else if(emails.get(position).getStarred()==0) {
            holder.starToggle.setChecked(false);
        }

        preferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        apiService = MailServiceFactory.create(activity);

        holder.starToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle stays unclickable until the request finishes, so a second tap cannot
                // queue another call for the same row.
                holder.starToggle.setClickable(false);
                if(emails.get(position).getStarred()==0) {
                    // The cached flag picks the request: 0 sends starSent and 1 sends unstarSent;
                    // the method name PUT is passed as an argument.
                    Call<ResponseBody> call = apiService.starSent("PUT", apiToken, emails.get(position).getId().toString());
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // onResponse runs for any HTTP status, and here it re-enables the
                            // toggle and records the mail as starred.
                            holder.starToggle.setClickable(true);
                            emails.get(position).setStarred(1);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            holder.starToggle.setClickable(true);
                            // On a network failure the toggle goes back to unchecked, undoing the
                            // check made by the tap.
                            holder.starToggle.setChecked(false);
                            Toast.makeText(activity,"No Internet Access",Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if(emails.get(position).getStarred()==1) {
                    Call<ResponseBody> call = apiService.unstarSent("PUT", apiToken, emails.get(position).getId().toString());
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            holder.starToggle.setClickable(true);
                            emails.get(position).setStarred(0);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // On failure the unstar is undone by checking the toggle again.
                            holder.starToggle.setChecked(true);
                            holder.starToggle.setClickable(true);
                            Toast.makeText(activity,"No Internet Access",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });


        break;
            case LOADING:
                ProgressViewHolder vh2 = (ProgressViewHolder) viewHolder;
                // True shows the tap layout and hides the spinner; false does the reverse.
                if (showProgress) {
                    vh2.tapLayout.setVisibility(View.VISIBLE);
                    vh2.progressBar.setVisibility(View.GONE);
                } else {
                    vh2.tapLayout.setVisibility(View.GONE);
                    vh2.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * The insert is notified at the new last position after the add.
     */
    public void addItem(Mail mail) {
        emails.add(mail);
        // The new mail is always the last entry; for example, after adding to 5 entries the insert
        // is notified at position 5.
        notifyItemInserted(emails.size() - 1);
    }

    public void addLoadMore() {
        // The flag is set before the add so the placeholder's position is typed LOADING when
        // RecyclerView binds it.
        loadMoreAdded = true;
        addItem(new Mail());
    }

    /**
     * The null check reads the last row.
     */
    public void removeLoadMore() {
        // Clearing the flag first stops getItemViewType from typing the last row as the footer.
        loadMoreAdded = false;
        int posList = emails.size() - 1;
        Mail mail = emails.get(posList);
        if (mail != null) {
            emails.remove(posList);
            notifyItemRemoved(posList);
        }
    }

    /**
     * Each mail is appended and notified on its own. New mails go after any footer placeholder, so
     * the order of this call relative to removeLoadMore matters.
     */
    public void addItems(List<Mail> mails) {
        for (Mail mail : mails) {
            addItem(mail);
        }
    }

    /**
     * Does nothing; hideRetry forwards here.
     */
    public void reset() {
    }

    public Mail getItem(int pos) {
        // Positions here are one-based: getItem(1) returns emails.get(0), and getItem(0) throws
        // IndexOutOfBoundsException.
        return emails.get(pos - 1);
    }

    public void setLoadMoreProgress(boolean loadMoreAdded, String progressText) {
        // Only the boolean is used, and progressText is dropped. The last row is then re-notified
        // so the footer rebinds with the new state.
        this.showProgress = loadMoreAdded;
        notifyItemChanged(emails.size() - 1);
    }

    /**
     * Card views plus per-row state: messageText keeps the plain preview and starred marks the row
     * as selected.
     */
    private class EmailViewHolder extends RecyclerView.ViewHolder {
        TextView subjectView, messageView, timeView, nameView;
        ToggleButton starToggle;
        String messageText;
        Boolean starred=false;
        CheckBox checkBox;
        CardView cardView;

        public EmailViewHolder(@NonNull View itemView) {
            super(itemView);
            starToggle = itemView.findViewById(R.id.toggle_star);
            nameView = itemView.findViewById(R.id.tv_name_email);
            subjectView = itemView.findViewById(R.id.tv_subject_email);
            messageView = itemView.findViewById(R.id.tv_message_email);
            timeView = itemView.findViewById(R.id.tv_time_email);
            cardView= itemView.findViewById(R.id.card_mail);
            checkBox = itemView.findViewById(R.id.cb_email_card);
        }
    }

    // The names EmailActivity pages this list with.
    public void addAll(List<Mail> list) { addItems(list); }
    public void addLoadingFooter() { addLoadMore(); }
    public void removeLoadingFooter() { removeLoadMore(); }
    public void hideRetry() { reset(); }
    /**
     * Show goes straight into showProgress; true switches the footer to its tap layout.
     */
    public void showRetry(boolean show, String message) { setLoadMoreProgress(show, message); }
}
