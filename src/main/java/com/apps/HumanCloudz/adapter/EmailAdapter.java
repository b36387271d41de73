/*
 * Shows inbox messages in a paged RecyclerView with a footer row at the end, and handles
 * multi-selection, read marking and starring. The selection lives in selectedIds, message ids as
 * strings, together with the selectAll flag, and every change passes the whole list to
 * ListCallback.onListLoaded. Clicking an unread message sends a mark-read request through
 * MailService that InboxCallback answers; clicking a read one opens EmailInfoActivity. The star
 * toggle sends star or unstar requests answered by ToggleClickCallback and ApiCallback, using
 * apiToken and apiService, which are set while a message row is bound.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.EmailInfoActivity;
import com.apps.HumanCloudz.listener.ListCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.inbox.InboxMessage;
import app.mail2.MailService;
import app.mail2.MailServiceFactory;

import okhttp3.ResponseBody;

import retrofit2.Call;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EmailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    SharedPreferences preferences;
    /**
     * While true, every message row that gets bound adds its own id to selectedIds; only
     * deselectAllItems sets it back to false.
     */
    private Boolean selectAll = false;
    /**
     * Each id is checked before it is added, so the list holds no duplicates and keeps the order
     * of selection.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    private boolean hasProgressItem = false;
    private boolean progressVisible = false;
    private ListCallback selectionListener;
    private RefreshListener callback;
    /**
     * The footer, when present, is a blank InboxMessage kept at the end of this list.
     */
    List<InboxMessage> items = new ArrayList<>();
    /**
     * Read from the "HCIPref" preferences under "api_token" on every bind, and empty when no value
     * is stored.
     */
    String apiToken;
    private MailService apiService;

    public EmailAdapter(Activity receivedInboxActivity, ListCallback listCallback, RefreshListener refreshListener) {
        this.activity = receivedInboxActivity;
        this.selectionListener = listCallback;
        this.callback = refreshListener;
    }

    /**
     * Add Item Progress for Infinite Scrolling
     */
    public void showLoadMore() {
        hasProgressItem = true;
        addItem(new InboxMessage());
    }

    /**
     * Hide Item Progress when done loading
     */
    public void hideLoadMore () {
        hasProgressItem = false;
        // Expects a non-empty list whose last entry is the footer from showLoadMore; the last
        // element is removed whatever it holds.
        int lastPosition = items.size() - 1;
        InboxMessage inboxMessage = getItem(lastPosition);
        if(inboxMessage != null){
            items.remove(lastPosition);
            notifyItemRemoved(lastPosition);
        }
    }

    /**
     * Selects every loaded message at once. Rows show the selection when they are bound.
     */
    public void selectAllItems() {
        Log.e("onClickSelectAll", "yes");
        selectAll = true;
        selectedIds.clear();
        // The footer is left out: 20 messages plus the footer give size 21, so only the first 20
        // ids are selected.
        int count = hasProgressItem ? items.size() - 1 : items.size();
        for (int i = 0; i < count; i++) {
            selectedIds.add(items.get(i).getId().toString());
        }
        // The listener gets the full list first, and then every row is rebound so each one shows
        // as selected.
        selectionListener.onListLoaded(selectedIds);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0: items.size();
    }

    /**
     * Progress item occupies the last position
     * @param position current position of list view
     * @return 1 is progress bar, 0 is view holder
     */
    @Override
    public int getItemViewType(int position) {
        return position == items.size() - 1 && hasProgressItem ? 1: 0;
    }

    /**
     * Clears every selected id at once. Rows show the change when they are bound.
     */
    public void deselectAllItems() {
        Log.e("onClickSDiSelectAll", "yes");
        selectAll = false;
        selectedIds.clear();
        // The listener is handed the now empty list, so it sees that nothing is selected.
        selectionListener.onListLoaded(selectedIds);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                final EmailViewHolder emailViewHolder = (EmailViewHolder) holder;
                emailViewHolder.nameText.setText(items.get(position).getName());
                emailViewHolder.subjectText.setText(items.get(position).getSubject());
                try {
                    // Html.fromHtml turns the message markup into plain text for the preview, and
                    // a NullPointerException here leaves the preview empty.
                    emailViewHolder.messageText = Html.fromHtml(items.get(position).getMessage()).toString();
                } catch (NullPointerException e) {
                    emailViewHolder.messageText = "";
                }
                emailViewHolder.previewText.setText(emailViewHolder.messageText);
                // An isRead value of 0 marks the message unread and gives the strip colorPrimary;
                // any other value gives the other color.
                if (items.get(position).getIsRead() == 0) {
                    emailViewHolder.readStatusView.setBackgroundResource(R.color.colorPrimary);
                } else {
                    emailViewHolder.readStatusView.setBackgroundResource(R.color.md_blue_grey_800);
                }
                long datetime = System.currentTimeMillis();
                // createdAt is read as "yyyy-MM-dd HH:mm:ss" in the device's time zone; on a
                // ParseException timeInMilliseconds stays 0.
                SimpleDateFormat create = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                Date mDate = null;
                long timeInMilliseconds = 0;
                try {
                    mDate = create.parse(items.get(position).getCreatedAt());
                    timeInMilliseconds = mDate.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // TimeAgo shows the time relative to now, so a parse failure shows how long ago
                // epoch zero was.
                emailViewHolder.timeText.setText(com.github.marlonlom.utilities.timeago.TimeAgo.using(timeInMilliseconds));

                // Runs on every bind. With selectAll true each bound row makes sure its id is
                // listed and reports the list. With it false each bound row shows whether its id
                // is in selectedIds.
                if (selectAll) {
                    emailViewHolder.starToggle.setVisibility(View.GONE);
                    emailViewHolder.selectCheckBox.setVisibility(View.VISIBLE);
                    if (!selectedIds.contains(items.get(position).getId().toString()))
                        selectedIds.add(items.get(position).getId().toString());
                    emailViewHolder.selectCheckBox.setChecked(true);
                    emailViewHolder.selected = true;
                    emailViewHolder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.abuabu30));
                    selectionListener.onListLoaded(selectedIds);
                } else if (!selectAll) {
                    boolean isSelected = selectedIds.contains(items.get(position).getId().toString());
                    emailViewHolder.starToggle.setVisibility(isSelected ? View.GONE : View.VISIBLE);
                    emailViewHolder.selectCheckBox.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                    emailViewHolder.selectCheckBox.setChecked(isSelected);
                    emailViewHolder.cardView.setCardBackgroundColor(activity.getResources().getColor(isSelected ? R.color.abuabu30 : R.color.putih));
                    emailViewHolder.selected = isSelected;
                    selectionListener.onListLoaded(selectedIds);
                }
                // Long press selects the row; an id already selected is not added again.
                emailViewHolder.cardView.setOnLongClickListener(v -> {
                    emailViewHolder.starToggle.setVisibility(View.GONE);
                    emailViewHolder.selectCheckBox.setVisibility(View.VISIBLE);
                    emailViewHolder.selectCheckBox.setChecked(true);
                    emailViewHolder.selected = true;
                    emailViewHolder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.abuabu30));
                    if (!selectedIds.contains(items.get(position).getId().toString()))
                        selectedIds.add(items.get(position).getId().toString());
                    selectionListener.onListLoaded(selectedIds);
                    return true;
                });
                // A click on a selected row unselects it and drops its id; a click on an
                // unselected row never selects it, and it either marks the message read or opens
                // it.
                emailViewHolder.cardView.setOnClickListener(v -> {
                    if (emailViewHolder.selected) {
                        emailViewHolder.starToggle.setVisibility(View.VISIBLE);
                        emailViewHolder.selectCheckBox.setVisibility(View.GONE);
                        emailViewHolder.selectCheckBox.setChecked(false);
                        emailViewHolder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.putih));
                        emailViewHolder.selected = false;
                        selectedIds.remove(items.get(position).getId().toString());
                        selectionListener.onListLoaded(selectedIds);
                    } else if (items.get(position).getIsRead() == 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setView(activity.getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
                        // The dialog cannot be dismissed by the user and is handed to
                        // InboxCallback along with the row position.
                        builder.setCancelable(false);

                        final AlertDialog loadingDialog = builder.create();
                        loadingDialog.show();

                        // The request carries the stored token and the message id, and the reply
                        // is handled on the callback, not here.
                        Call<ResponseBody> call = apiService.markInboxRead("PUT", apiToken, items.get(position).getId().toString());
                        call.enqueue(new InboxCallback(this, loadingDialog, position));
                    } else {
                        Intent intent = new Intent(activity, EmailInfoActivity.class);
                        intent.putExtra("Subject", items.get(position).getSubject());
                        intent.putExtra("Name", items.get(position).getName());
                        intent.putExtra("Id_user", items.get(position).getIdSender().toString());
                        intent.putExtra("Message", items.get(position).getMessage());
                        intent.putExtra("Date", items.get(position).getCreatedAt());
                        intent.putExtra("id", items.get(position).getId().toString());
                        intent.putExtra("fromTo", "From");
                        intent.putExtra("type", "inbox");
                        intent.putExtra("user_name", items.get(position).getUsernameSender());
                        // Attachments are copied into an ArrayList so they can go into the intent
                        // as a Serializable extra.
                        ArrayList attachments = new ArrayList<>(items.get(position).getInboxAttachment());
                        intent.putExtra("arrayBundle", attachments);
                        activity.startActivity(intent);
                    }
                });
                // An isStar of 1 checks the toggle and 0 unchecks it; any other value leaves the
                // state a recycled holder had before.
                if (items.get(position).getIsStar() == 1) {
                    emailViewHolder.starToggle.setChecked(true);
                } else if (items.get(position).getIsStar() == 0) {
                    emailViewHolder.starToggle.setChecked(false);
                }
                // The preferences, token and service are read again on every bind, before the star
                // listener is set, and the click listeners above read them when clicked.
                preferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
                apiToken = preferences.getString("api_token", "");
                apiService = MailServiceFactory.create(activity);
                emailViewHolder.starToggle.setOnClickListener(v -> {
                    // The toggle stays unclickable while a request is pending, so repeated taps
                    // send no second request; the holder is passed to the callback.
                    emailViewHolder.starToggle.setClickable(false);
                    // isStar 0 sends a star request and 1 sends an unstar request; other values
                    // send nothing.
                    if (items.get(position).getIsStar() == 0) {
                        Call<ResponseBody> call = apiService.starInbox("PUT", apiToken, items.get(position).getId().toString());
                        call.enqueue(new ToggleClickCallback(this, emailViewHolder, position));
                    } else if (items.get(position).getIsStar() == 1) {
                        Call<ResponseBody> call = apiService.unstarInbox("PUT", apiToken, items.get(position).getId().toString());
                        call.enqueue(new ApiCallback(this, emailViewHolder, position));
                    }
                });
                break;

            case 1:
                final LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // Same footer logic as the other paged adapters: progressVisible shows the tap
                // view, otherwise the spinner.
                if(progressVisible){
                    loadMoreViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadMoreViewHolder.loadMoreView.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Stays null for any type other than 0 or 1, and getItemViewType only returns those two.
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        switch (viewType){
            case 0:
                v = inflater.inflate(R.layout.card_email, parent, false);
                viewHolder = new EmailViewHolder(v);
                break;

            case 1:
                v = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(v);
                break;
        }

        return viewHolder;
    }

    public void addItem(InboxMessage item) {
        items.add(item);
        // Only the new last index is reported, so the rows already on screen are not rebound.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<InboxMessage> objects) {
        // Each message goes through addItem, so the adapter sends one insert notification per
        // message.
        for (InboxMessage message : objects) {
            addItem(message);
        }
    }

    public InboxMessage getItem(int position) {
        return items.get(position);
    }

    public void setProgressVisible(boolean visible, String message) {
        this.progressVisible = visible;
        // Rebinds the last row, which is the footer only while hasProgressItem is true.
        notifyItemChanged(items.size() - 1);
    }

    public void onLoadFinished(){

    }

    class EmailViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView subjectText;
        TextView timeText;
        TextView previewText;
        View readStatusView;
        ToggleButton starToggle;
        CardView cardView;
        CheckBox selectCheckBox;
        /**
         * Set on every bind from the selection state and flipped by click and long press; the
         * click listener uses it to decide between unselecting and opening.
         */
        Boolean selected = false;
        /**
         * Holds the plain-text preview worked out during bind.
         */
        String messageText;

        EmailViewHolder(View itemView) {
            super(itemView);
            starToggle = itemView.findViewById(R.id.toggle_star);
            nameText = itemView.findViewById(R.id.tv_name_email);
            subjectText = itemView.findViewById(R.id.tv_subject_email);
            previewText = itemView.findViewById(R.id.tv_message_email);
            timeText = itemView.findViewById(R.id.tv_time_email);
            cardView = itemView.findViewById(R.id.card_mail);
            selectCheckBox = itemView.findViewById(R.id.cb_email_card);
            readStatusView = itemView.findViewById(R.id.color_read_status);
        }
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout loadMoreView;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.load_more_progress);
            loadMoreView = itemView.findViewById(R.id.linearLayout_tap);
            loadMoreView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.linearLayout_tap:
                    // The tap switches the footer back to the spinner, then asks the
                    // RefreshListener to load the next page again.
                    setProgressVisible(false, null);
                    callback.onRefresh();
                    break;
            }
        }
    }

    // The names EmailActivity pages this list with.
    public void addAll(List<InboxMessage> list) { addItems(list); }
    public void addLoadingFooter() { showLoadMore(); }
    public void removeLoadingFooter() { hideLoadMore(); }
    /**
     * onLoadFinished has an empty body, so this call changes nothing.
     */
    public void hideRetry() { onLoadFinished(); }
    /**
     * Passing true shows the tap view in place of the spinner.
     */
    public void showRetry(boolean show, String message) { setProgressVisible(show, message); }
}
