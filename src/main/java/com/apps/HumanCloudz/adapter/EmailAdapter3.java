/*
 * Drives a RecyclerView of mail rows plus an optional load-more footer, and tracks which rows the
 * user has selected. Pages arrive through addEmails, and the footer is a placeholder Mail kept at
 * the end of the same list while hasLoadMore is set, so getItemViewType gives the footer layout
 * only to the last position. Selection lives in selectedIds, which selectAll, deselectAll, the
 * bind step and each row's click listeners share, and every change is reported to the
 * ListCallback. A long press selects a row, a tap on a selected row deselects it, and a tap on an
 * unselected row opens EmailInfoActivity with the mail's fields as extras. Tapping the footer's
 * retry area switches it back to a spinner and asks the RefreshListener for the next page.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Intent;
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

import app.mail.model.Mail;

import com.apps.HumanCloudz.EmailInfoActivity;
import com.apps.HumanCloudz.listener.ListCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.github.marlonlom.utilities.timeago.TimeAgo;

public class EmailAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called from the footer's retry tap to fetch the next page.
     */
    private RefreshListener loadMoreListener;
    /**
     * Receives the selectedIds list itself, not a copy, after each selection change and on each
     * bind of an email row, so later changes show through the list it already holds.
     */
    private ListCallback selectionListener;
    private Activity activity;
    /**
     * Ids of selected mails as strings; binding and long press check contains before adding, so
     * those paths add no duplicates.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * While true, every email row that gets bound is shown as selected and its id is added, which
     * also covers mails appended after selectAll ran.
     */
    private Boolean selectAll = false;
    /**
     * True while the last element of emails is the footer placeholder rather than a real mail.
     */
    private boolean hasLoadMore = false;
    /**
     * Footer mode: true shows the tap-to-retry layout, false shows the progress spinner.
     */
    private boolean footerState = false;
    private List<Mail> emails = new ArrayList<>();

    public EmailAdapter3(Activity activity, ListCallback selectionListener, RefreshListener loadMoreListener) {
        this.activity = activity;
        this.selectionListener = selectionListener;
        this.loadMoreListener = loadMoreListener;
    }

    public void addEmail(Mail item) {
        emails.add(item);
        // List indices equal adapter positions, so the new last index is the inserted position.
        notifyItemInserted(emails.size() - 1);
    }

    public void reset() {
    }

    public void showLoadMore() {
        //Add the Footer
        hasLoadMore = true;
        // The footer is an empty Mail appended like any other item; only hasLoadMore and its last
        // position mark it as the footer.
        addEmail(new Mail());
    }

    public void removeLoadMore() {
        // Remove the Footer
        hasLoadMore = false;
        // Removes whatever is last, so call it only while the footer is last; on an empty list
        // get(-1) throws IndexOutOfBoundsException.
        int position = emails.size() - 1;
        Mail mail = emails.get(position);
        if (mail != null) {
            emails.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Call removeLoadMore first: otherwise the placeholder no longer sits last, so a real mail
     * takes the footer layout and the placeholder is bound as an email row.
     */
    public void addEmails(List<Mail> emails) {
        for (Mail mail : emails) {
            addEmail(mail);
        }
    }

    public Mail getEmail(int position) {
        return emails.get(position - 1);
    }

    /**
     * Loading Flag
     */
    public void setFooterFlag(boolean state, String networkError) {
        this.footerState = state;
        // Rebinds only the last position, which holds the footer while hasLoadMore is set.
        notifyItemChanged(emails.size() - 1); //change the Footer view
    }

    /**
     * Selects every loaded email, notifies the listener and rebinds; each row shows it on bind.
     */
    public void selectAll() {
        Log.e("onClickSelectAll", "yes");
        selectAll = true;
        selectedIds.clear();
        // Stops one short of the end when the footer is present; for example five mails plus the
        // footer give a size of 6, and ids are read from indices 0 to 4.
        for (int i = 0; i < (hasLoadMore ? emails.size() - 1 : emails.size()); i++) {
            selectedIds.add(emails.get(i).getId().toString());
        }
        selectionListener.onListLoaded(selectedIds);
        // A full rebind lets each visible row apply selectAll in onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return emails == null ? 0 : emails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer; every other position, and the last one when hasLoadMore is false,
        // is type 0.
        if (position == emails.size() - 1 && hasLoadMore) {
            return 1;
        }
        return 0;
    }

    public void deselectAll() {
        Log.e("onClickSDiSelectAll", "yes");
        selectAll = false;
        // With the ids cleared and selectAll false, every rebound row shows as unselected.
        selectedIds.clear();
        selectionListener.onListLoaded(selectedIds);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int TYPE = getItemViewType(position);
        switch (TYPE) {
            case 0:
                final EmailViewHolder emailHolder = (EmailViewHolder) holder;

                emailHolder.starToggle.setVisibility(View.GONE);
                if (emails.get(position).getRefType().equals("SENT")) {
                    emailHolder.nameView.setText("To: " + emails.get(position).getNameReceivers());
                } else if (emails.get(position).getRefType().equals("INBOX")) {
                    emailHolder.nameView.setText(emails.get(position).getName());
                } else if (emails.get(position).getRefType().equals("DRAFT")) {
                    emailHolder.nameView.setText("DRAFT");
                }
                emailHolder.subjectView.setText(emails.get(position).getSubject());

                try {
                    // Renders the stored HTML as plain text for the preview line; a
                    // NullPointerException during the conversion leaves the preview empty.
                    emailHolder.message = Html.fromHtml(emails.get(position).getMessage()).toString();
                } catch (NullPointerException e) {
                    emailHolder.message = "";
                }

                emailHolder.messageView.setText(emailHolder.message);

                long now = System.currentTimeMillis();
                long time = 0;
                // Expects "yyyy-MM-dd HH:mm:ss", read in the device's default time zone. On
                // ParseException, time stays 0 and is still passed to TimeAgo.using.
                SimpleDateFormat sampleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    time = sampleFormat.parse(emails.get(position).getCreatedAt()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                emailHolder.timeView.setText(TimeAgo.using(time));

                // The bound row follows selectAll: when it is set the row is checked and its id
                // listed, and when it is cleared the row shows whether its id is in selectedIds.
                if (selectAll) {
                    emailHolder.checkBox.setVisibility(View.VISIBLE);
                    if (!selectedIds.contains(emails.get(position).getId().toString()))
                        selectedIds.add(emails.get(position).getId().toString());
                    emailHolder.checkBox.setChecked(true);
                    emailHolder.checked = true;
                    emailHolder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.abuabu30));
                    // Both branches report on each bind, so the listener is called again for every
                    // row as it is bound, not only when the selection changes.
                    selectionListener.onListLoaded(selectedIds);
                } else if (!selectAll) {
                    boolean isSelected = selectedIds.contains(emails.get(position).getId().toString());
                    emailHolder.checkBox.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                    emailHolder.checkBox.setChecked(isSelected);
                    emailHolder.cardView.setCardBackgroundColor(activity.getResources().getColor(isSelected ? R.color.abuabu30 : R.color.putih));
                    emailHolder.checked = isSelected;
                    selectionListener.onListLoaded(selectedIds);
                }

                // The listeners read emails.get(position) with the position captured at bind time,
                // so they act on whatever that index holds when the user taps.
                emailHolder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        emailHolder.checkBox.setVisibility(View.VISIBLE);
                        emailHolder.checkBox.setChecked(true);
                        emailHolder.checked = true;
                        emailHolder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.abuabu30));
                        if (!selectedIds.contains(emails.get(position).getId().toString()))
                            selectedIds.add(emails.get(position).getId().toString());
                        selectionListener.onListLoaded(selectedIds);
                        return true;
                    }
                });

                emailHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder's checked flag, not the CheckBox, decides between deselecting
                        // the row and opening the mail.
                        if (emailHolder.checked) {
                            emailHolder.checkBox.setVisibility(View.GONE);
                            emailHolder.checkBox.setChecked(false);
                            emailHolder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.putih));
                            emailHolder.checked = false;
                            // The argument is a String, so this is remove(Object) by value, not
                            // removal by index.
                            selectedIds.remove(emails.get(position).getId().toString());
                            selectionListener.onListLoaded(selectedIds);
                        } else {
                            // Request code 1 sends the detail screen's result back to the hosting
                            // activity's onActivityResult.
                            Intent intent = new Intent(activity, EmailInfoActivity.class);
                            intent.putExtra("Subject", emails.get(position).getSubject());
                            intent.putExtra("Message", emails.get(position).getMessage());
                            intent.putExtra("Date", emails.get(position).getCreatedAt());
                            intent.putExtra("id", emails.get(position).getId().toString());
                            intent.putExtra("type", "trash");
                            intent.putExtra("refType", emails.get(position).getRefType());
                            // Sent mail and drafts pass the receivers as the contact, and inbox
                            // mail passes the sender; any other refType adds none of these three
                            // extras.
                            if(emails.get(position).getRefType().equals("SENT") || emails.get(position).getRefType().equals("DRAFT")) {
                                intent.putExtra("user_name", emails.get(position).getNameReceivers());
                                intent.putExtra("Id_user", emails.get(position).getReceivers());
                                intent.putExtra("Name", emails.get(position).getNameReceivers());
                            } else if (emails.get(position).getRefType().equals("INBOX")) {
                                intent.putExtra("user_name", emails.get(position).getName());
                                intent.putExtra("Id_user", emails.get(position).getIdSender().toString());
                                intent.putExtra("Name", emails.get(position).getName());
                            }
                            intent.putExtra("idSender", emails.get(position).getIdSender().toString());
                            // Copied into an ArrayList so the extra goes in through the
                            // Serializable overload of putExtra.
                            intent.putExtra("arrayBundle", new ArrayList(emails.get(position).getTrashAttachment()));

                            activity.startActivityForResult(intent, 1);
                        }
                    }
                });
                break;
            case 1:
                LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
                if (footerState) {
                    loadMoreHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadMoreHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadMoreHolder.tapLayout.setVisibility(View.GONE);
                    loadMoreHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 or 1, so one of the cases always replaces the null start
        // value.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.card_progress, parent, false);
                holder = new LoadMoreViewHolder(view);
                break;
            case 0:
                view = inflater.inflate(R.layout.card_email, parent, false);
                holder = new EmailViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Caches a row's views; checked records whether the row is shown as selected, and every bind
     * sets it again.
     */
    private class EmailViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, subjectView, messageView, timeView;
        ToggleButton starToggle;
        String message;
        CardView cardView;
        CheckBox checkBox;
        Boolean checked = false;

        public EmailViewHolder(View view) {
            super(view);
            starToggle = (ToggleButton) view.findViewById(R.id.toggle_star);
            nameView = (TextView) view.findViewById(R.id.tv_name_email);
            subjectView = (TextView) view.findViewById(R.id.tv_subject_email);
            messageView = (TextView) view.findViewById(R.id.tv_message_email);
            timeView = (TextView) view.findViewById(R.id.tv_time_email);
            cardView = (CardView) view.findViewById(R.id.card_mail);
            checkBox = (CheckBox) view.findViewById(R.id.cb_email_card);
        }
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        public LoadMoreViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) view.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.linearLayout_tap) {
                // Hides the tap area and shows the spinner before asking the listener to load
                // again.
                setFooterFlag(false, null);
                loadMoreListener.onRefresh();
            }
        }
    }

    // The names EmailActivity pages this list with.
    public void addAll(List<Mail> list) { addEmails(list); }
    public void addLoadingFooter() { showLoadMore(); }
    public void removeLoadingFooter() { removeLoadMore(); }
    public void hideRetry() { reset(); }
    /**
     * Forwards to setFooterFlag: show true brings up the retry area, false brings up the spinner.
     */
    public void showRetry(boolean show, String message) { setFooterFlag(show, message); }
}
