/*
 * Shows draft messages as selectable cards with a star toggle, and appends a footer row while
 * another page loads. Selection lives in selectedIds and the selectAll flag. Every change, and
 * every bind, hands the whole id list to the ListCallback. A tap on a selected card deselects it,
 * a tap on an unselected card opens Compose with the draft's fields, and a long press selects. The
 * footer is simply the last entry of emails while loading is true, so it must be removed before a
 * new page is appended, because removeLoadingItem drops whatever entry is last.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Compose;
import com.apps.HumanCloudz.listener.ListCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.mail2.MailService;
import app.mail2.MailServiceFactory;
import app.messages.Message;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DraftEmailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Message> emails ;
    private Activity activity;
    private ListCallback selectionListener;
    /**
     * When true, binding force-selects every card it shows, including ones added after selectAll
     * was called; deselectAll clears it.
     */
    private Boolean selectAll = false;
    /**
     * Ids are kept as strings; this same list object is passed to selectionListener on each
     * change.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * True while the last entry of emails is the empty Message that backs the loading footer row.
     */
    private boolean loading = false;
    /**
     * Chooses what the footer shows: the tap-to-retry layout when true, the spinner when false.
     */
    private boolean tapToLoad = false;
    private RefreshListener loadMoreListener;
    MailService mailService;
    String apiToken;
    SharedPreferences prefs;


    public DraftEmailAdapter(Activity activity, ListCallback selectionListener, RefreshListener loadMoreListener){
        this.selectionListener = selectionListener;
        this.emails = new ArrayList<>();
        this.activity = activity;
        this.loadMoreListener = loadMoreListener;
    }

    public void selectAll() {
        Log.e("onClickSelectAll", "yes");
        selectAll = true;
        selectedIds.clear();
        // Skips the last entry while loading so the footer's empty Message is not selected. For
        // example, 5 entries with loading true yield the ids of entries 0 to 3.
        for (int i = 0; i < (loading ? emails.size() - 1 : emails.size()); i++) {
            selectedIds.add(emails.get(i).getId().toString());
        }
        selectionListener.onListLoaded(selectedIds);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (emails == null) ? 0 : emails.size() ;
    }

    /**
     * Type 1 is the footer, only at the last position and only while loading; every other row is
     * an email card of type 0.
     */
    public int getItemViewType(int position) {
        if (position == emails.size()-1 && loading)
            return 1;
        else
            return 0;
    }

    public void deselectAll() {
        Log.e("onClickSDiSelectAll", "yes");
        selectAll = false;
        selectedIds.clear();
        selectionListener.onListLoaded(selectedIds);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                final EmailViewHolder holder1 = (EmailViewHolder) holder;
                holder1.nameView.setText("Draft");
                holder1.nameView.setTextColor(Color.RED);
                holder1.subjectView.setText(emails.get(position).getSubject());
                // If building the preview throws NullPointerException, the card shows an empty
                // preview instead.
                try {
                    holder1.messageText = Html.fromHtml(emails.get(position).getMessage()).toString();
                }
                catch (NullPointerException e){
                    holder1.messageText = "";
                }
                holder1.messageView.setText(holder1.messageText);

                // Select-all mode checks every card on bind; otherwise a card shows whether its id
                // is in selectedIds. The listener always gets the whole selectedIds list.
                if (selectAll) {
                    holder1.starToggle.setVisibility(View.GONE);
                    holder1.selectBox.setVisibility(View.VISIBLE);
                    if (!selectedIds.contains(emails.get(position).getId().toString()))
                        selectedIds.add(emails.get(position).getId().toString());
                    holder1.selectBox.setChecked(true);
                    holder1.checked = true;
                    holder1.card.setCardBackgroundColor(activity.getResources().getColor(R.color.abuabu30));
                    selectionListener.onListLoaded(selectedIds);

                }
                else if (!selectAll) {
                    // The card's look is recomputed from selectedIds on each bind, because a
                    // recycled holder still carries the previous row's checked state and colour.
                    boolean isSelected = selectedIds.contains(emails.get(position).getId().toString());
                    holder1.starToggle.setVisibility(isSelected ? View.GONE : View.VISIBLE);
                    holder1.selectBox.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                    holder1.selectBox.setChecked(isSelected);
                    holder1.card.setCardBackgroundColor(activity.getResources().getColor(isSelected ? R.color.abuabu30 : R.color.putih));
                    holder1.checked = isSelected;
                    selectionListener.onListLoaded(selectedIds);
                }

                // A long press always selects; the id is added only once, so repeated presses
                // leave no duplicates.
                holder1.card.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {


                        holder1.starToggle.setVisibility(View.GONE);
                        holder1.selectBox.setVisibility(View.VISIBLE);
                        holder1.selectBox.setChecked(true);
                        holder1.checked = true;
                        holder1.card.setCardBackgroundColor(activity.getResources().getColor(R.color.abuabu30));
                        if (!selectedIds.contains(emails.get(position).getId().toString()))
                            selectedIds.add(emails.get(position).getId().toString());

                        selectionListener.onListLoaded(selectedIds);

                        return true;
                    }
                });

                // holder1.checked decides what a tap does: a selected card is deselected and its
                // id removed, while any other card opens the draft in Compose.
                holder1.card.setOnClickListener(v -> {
                    if (holder1.checked){

                        holder1.starToggle.setVisibility(View.VISIBLE);
                        holder1.selectBox.setVisibility(View.GONE);
                        holder1.selectBox.setChecked(false);
                        holder1.card.setCardBackgroundColor(activity.getResources().getColor(R.color.putih));
                        holder1.checked = false;
                        selectedIds.remove(emails.get(position).getId().toString());
                        selectionListener.onListLoaded(selectedIds);

                    }
                    else {
                        // The draft goes to Compose as extras marked with type draft; receivers
                        // and attachments are copied into new ArrayLists before being attached.
                        Intent i = new Intent(activity, Compose.class);
                        i.putExtra("Subject", emails.get(position).getSubject());
                        i.putExtra("Name", "");
                        emails.get(position).getReceivers();
                        i.putExtra("Message", emails.get(position).getMessage());
                        i.putExtra("id", emails.get(position).getId().toString());
                        ArrayList myinfo_array = new ArrayList<>(emails.get(position).getInfoReceiver());
                        ArrayList attachArr = new ArrayList<>(emails.get(position).getDraftAttachment());
                        //pass Array
                        i.putExtra("receiverArray", myinfo_array);
                        i.putExtra("attachmentArray",attachArr);
                        i.putExtra("type", "draft");

                        activity.startActivity(i);
                    }
                });


                long startTime = System.currentTimeMillis();
                // Dates are parsed as yyyy-MM-dd HH:mm:ss in the device's default time zone; if
                // parsing fails, start stays 0 and TimeAgo measures from the epoch.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long start = 0;
                try {
                    Date resultdate = simpleDateFormat.parse(emails.get(position).getCreatedAt());
                    start = resultdate.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                holder1.timeView.setText(com.github.marlonlom.utilities.timeago.TimeAgo.using(start));


                // isStar is 1 for starred and 0 for not starred; the toggle mirrors it.
                if (emails.get(position).getIsStar() == 1){
                    holder1.starToggle.setChecked(true);
                }
                else if (emails.get(position).getIsStar() == 0){
                    holder1.starToggle.setChecked(false);
                }

                // The token and service are fetched again on every bind and used by the star
                // listener below.
                prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
                apiToken = prefs.getString("api_token", "" );
                mailService = MailServiceFactory.create(activity);


                holder1.starToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking is disabled until the request finishes, so a second tap cannot
                        // send another request. Which call to make is read from the model's flag,
                        // not from the toggle's new state.
                        holder1.starToggle.setClickable(false);
                        if (emails.get(position).getIsStar() == 0 ){
                            mailService.starDraft("PUT", apiToken, emails.get(position).getId().toString()).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    holder1.starToggle.setClickable(true);
                                    // Retrofit calls onResponse for any HTTP reply, so the model
                                    // flag changes whenever the server answers; only a failed call
                                    // reverts the toggle.
                                    emails.get(position).setIsStar(1);

                                }
                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    holder1.starToggle.setClickable(true);
                                    // Turns the toggle back off, since the tap already flipped it
                                    // but the star was not saved.
                                    holder1.starToggle.setChecked(false);
                                    Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
                                }

                            });

                        }
                        else if (emails.get(position).getIsStar() == 1 ){
                            mailService.unstarDraft("PUT", apiToken, emails.get(position).getId().toString()).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    holder1.starToggle.setClickable(true);
                                    emails.get(position).setIsStar(0);

                                }
                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    holder1.starToggle.setChecked(true);
                                    holder1.starToggle.setClickable(true);
                                    Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });


                break;


            // The footer shows either the retry layout or the spinner, depending on tapToLoad.
            case 1:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                if (tapToLoad){
                    loadMoreViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                }
                else
                {
                    loadMoreViewHolder.tapLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }


                break;

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields 0 or 1, so one of the two branches always matches.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View item = inflater.inflate(R.layout.card_email, parent, false);
                holder = new EmailViewHolder(item);
                break;
            case 1:
                View loadmore = inflater.inflate(R.layout.card_progress, parent, false);
                holder = new LoadMoreViewHolder(loadmore);
                break;

        }
        return holder;
    }

    private class EmailViewHolder extends RecyclerView.ViewHolder
    {
        String messageText;
        TextView nameView;
        TextView subjectView;
        TextView messageView;
        TextView timeView;
        CardView card;
        CheckBox selectBox;
        ToggleButton starToggle;
        /**
         * Tracks whether this card is selected; the click listener reads it to choose between
         * deselecting and opening the draft.
         */
        Boolean checked = false;

        public EmailViewHolder(View view)
        {
            super(view);
            starToggle = (ToggleButton) view.findViewById(R.id.toggle_star);
            nameView = (TextView) view.findViewById(R.id.tv_name_email);
            subjectView = (TextView) view.findViewById(R.id.tv_subject_email);
            messageView = (TextView) view.findViewById(R.id.tv_message_email);
            timeView = (TextView) view.findViewById(R.id.tv_time_email);
            card = (CardView) view.findViewById(R.id.card_mail);
            selectBox = (CheckBox) view.findViewById(R.id.cb_email_card);
        }


    }



    /**
     * loading is set before the empty Message is appended, so getItemViewType treats the new last
     * row as the footer.
     */
    public void addLoadingItem(){
        loading = true;
        addEmail(new Message());
    }
    /**
     * Drops the last entry, which is the footer only if nothing was appended after addLoadingItem.
     * It expects a non-empty list, because get(-1) would throw.
     */
    public void removeLoadingItem(){
        loading = false;
        int position = emails.size()-1;
        Message item = emails.get(position);
        if (item != null){
            emails.remove(position);
            notifyItemRemoved(position);
        }
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ProgressBar progressBar;
        LinearLayout tapLayout;
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Switches the footer back to the spinner first, then asks loadMoreListener to
            // refresh.
            if (v.getId() == R.id.linearLayout_tap){
                setTapToLoadState(false,null);
                loadMoreListener.onRefresh();
            }

        }
    }


    public void addEmail(Message item){
        emails.add(item);
        // Notifies a single insertion at the new last index, so RecyclerView updates just that
        // row.
        notifyItemInserted(emails.size() - 1);
    }

    /**
     * Each item is appended and notified on its own. The parameter shadows the emails field, which
     * still receives the items through addEmail.
     */
    public void addEmails (List<Message> emails){
        for (Message item: emails){
            addEmail(item);
        }
    }
    /**
     * index counts from 1: getEmail(1) returns the first entry and getEmail(0) throws.
     */
    public Message getEmail (int index){
        return emails.get(index-1);
    }


    public void setTapToLoadState(boolean state, String error){
        tapToLoad = state;
        // Rebinds only the last row, which is the footer while loading.
        notifyItemChanged(emails.size() - 1);
    }

    public void resetLoadState(){
    }

    // The names EmailActivity pages this list with.
    public void addAll(List<Message> list) { addEmails(list); }
    public void addLoadingFooter() { addLoadingItem(); }
    public void removeLoadingFooter() { removeLoadingItem(); }
    public void hideRetry() { resetLoadState(); }
    /**
     * show true swaps the footer spinner for the retry layout, and false restores the spinner.
     */
    public void showRetry(boolean show, String message) { setTapToLoadState(show, message); }
}
