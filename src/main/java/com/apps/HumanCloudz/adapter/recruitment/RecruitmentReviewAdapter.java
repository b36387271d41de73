/*
 * Feeds a paginated list of recruitment review schedules into cards, with an optional trailing
 * progress row for loading more. The host activity appends pages with addItems, calls showLoadMore
 * to add an empty placeholder schedule and hideLoadMore to remove the last entry, and
 * getItemViewType shows that entry as the progress row only while the flag is set. Each card shows
 * event, candidate, dates, question, score and status; only schedules whose status is exactly "In
 * Progress" show the menu icon and open the review detail screen when tapped. The progress row's
 * tap area clears the retry state and calls the listener's onRefresh.
 */
package com.apps.HumanCloudz.adapter.recruitment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentReviewActivity;
import com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentReviewDetailsActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.recruitment.RecruitmentSchedule;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The host activity, called through onRefresh when the retry area is tapped.
     */
    private RefreshListener listener;
    List<RecruitmentSchedule> items;
    /**
     * True while the last list entry is the placeholder added by showLoadMore; getItemViewType
     * depends on it.
     */
    private boolean showLoadMore = false;
    /**
     * Chooses what the progress row shows: the tap area when true, the spinner when false.
     */
    private boolean tapToRetry = false;
    Activity activity;

    Realm realm;

    /**
     * The first argument serves only as the refresh listener; the second is the Activity used for
     * Realm initialisation and for starting the detail screen.
     */
    public RecruitmentReviewAdapter(RecruitmentReviewActivity activity, Activity context) {
        this.listener = activity;
        this.activity = context;
        items = new ArrayList<RecruitmentSchedule>();

        // initialize realm db
        Realm.init(context);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        // With this setting Realm deletes the database file rather than migrating when the stored
        // schema no longer matches the model classes.
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        CloudRecord labels = realmQuery.findFirst();
        realm.close();
    }

    public void showLoadMore() {
        showLoadMore = true;
        // The empty schedule lands at the last position, so getItemViewType reports it as type 1
        // and it binds as the progress row.
        addItem(new RecruitmentSchedule());
    }

    public void hideLoadMore() {
        // Removes the last entry, which must be the placeholder from showLoadMore.
        showLoadMore = false;
        // With an empty list the index is -1 and getItem throws IndexOutOfBoundsException.
        int position = items.size() - 1;
        RecruitmentSchedule item = getItem(position);

        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 schedules plus the placeholder, position 5 gives 1 while showLoadMore is
        // true; every other position, and position 5 once the flag is cleared, gives 0.
        return (position == items.size() - 1 && showLoadMore) ? 1 : 0; // Item - 0, Loadmore - 1
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        switch (getItemViewType(i)) {
            case 0 :
                ReviewViewHolder reviewViewHolder = (ReviewViewHolder) viewHolder;

                reviewViewHolder.eventCode.setText(items.get(i).getRecruitmentEventCode());
                reviewViewHolder.eventName.setText(items.get(i).getRecruitmentEventName());
                reviewViewHolder.candidateName.setText(items.get(i).getRecruitmentCandidateName());
                reviewViewHolder.reviewDate.setText(items.get(i).getStartDate() + " - " + items.get(i).getEndDate());
                reviewViewHolder.question.setText(items.get(i).getRecruitmentQuestionName());
                // A null score shows "0", so an unscored review and a score of zero look the same
                // on the card.
                if (items.get(i).getReviewScore() != null) {
                    reviewViewHolder.score.setText(items.get(i).getReviewScore().toString());
                } else {
                    reviewViewHolder.score.setText("0");
                }
                reviewViewHolder.status.setText(items.get(i).getReviewStatus());

                // Exact, case-sensitive match: any other text, such as "in progress", hides the
                // menu icon and takes no space in the layout.
                if (items.get(i).getReviewStatus().equals("In Progress")) {
                    reviewViewHolder.menuButton.setVisibility(View.VISIBLE);
                } else {
                    reviewViewHolder.menuButton.setVisibility(View.GONE);
                }

                reviewViewHolder.actionCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status is checked again at tap time, so a card whose schedule is not
                        // "In Progress" ignores taps; the listener reads items.get(i) with the
                        // position from this bind.
                        if (items.get(i).getReviewStatus().equals("In Progress")) {
                            Intent intent = new Intent(activity, RecruitmentReviewDetailsActivity.class);
                            // The question list is copied into an ArrayList so putExtra takes its
                            // Serializable overload, and each id is sent as a string through
                            // toString.
                            intent.putExtra("recruitmentQuestions_", new ArrayList<>(items.get(i).getRecruitmentQuestion()));
                            intent.putExtra("recruitment_id", items.get(i).getId().toString());
                            intent.putExtra("id_recruitment_test_item", items.get(i).getIdRecruitmentEventTestItem().toString());
                            intent.putExtra("id_recruitment_candidate", items.get(i).getIdRecruitmentCandidate().toString());
                            intent.putExtra("id_recruitment_event", items.get(i).getIdRecruitmentEvent().toString());
                            intent.putExtra("recruitment_event_code", items.get(i).getRecruitmentEventCode());
                            intent.putExtra("recruitment_event_name", items.get(i).getRecruitmentEventName());
                            intent.putExtra("recruitment_candidate_code", items.get(i).getRecruitmentCandidateCode());
                            intent.putExtra("recruitment_candidate_name", items.get(i).getRecruitmentCandidateName());
                            // Request code 1 lets the activity recognise this launch in its result
                            // callback.
                            activity.startActivityForResult(intent, 1);
                        }
                    }
                });

                break;
            case 1 :
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) viewHolder;
                if (tapToRetry) {
                    loadMoreViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                }
                else {
                    loadMoreViewHolder.tapLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Type 0 inflates the review card and type 1 the shared progress card, the only two values
        // getItemViewType returns.
        switch (i) {
            case 0 :
                View cardView = inflater.inflate(R.layout.card_recruitment_review, viewGroup, false);
                viewHolder = new ReviewViewHolder(cardView);
                break;
            case 1 :
                View progressView = inflater.inflate(R.layout.card_progress, viewGroup, false);
                viewHolder = new LoadMoreViewHolder(progressView);
                break;
        }
        return viewHolder;
    }

    private class ReviewViewHolder extends RecyclerView.ViewHolder {

        ImageView menuButton;
        TextView eventCode, eventName, candidateName, reviewDate, question, score, status;
        CardView actionCard;

        ReviewViewHolder(View view) {
            super(view);

            eventCode = (TextView) view.findViewById(R.id.tv_event_code);
            eventName = (TextView) view.findViewById(R.id.tv_event_name);
            candidateName = (TextView) view.findViewById(R.id.tv_candidate_name);
            reviewDate = (TextView) view.findViewById(R.id.tv_review_date);
            question = (TextView) view.findViewById(R.id.tv_question);
            score = (TextView) view.findViewById(R.id.tv_score);
            status = (TextView) view.findViewById(R.id.tv_status);
            actionCard = (CardView) view.findViewById(R.id.card_action);
            menuButton = (ImageView) view.findViewById(R.id.btn_menu_attendance_history);

        }
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ProgressBar progressBar;
        LinearLayout tapLayout;

        LoadMoreViewHolder(View itemView) {
            super(itemView);

            progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.linearLayout_tap) {
                // Clearing the flag first rebinds the last row with the spinner showing before the
                // listener starts the next load.
                setTapToRetry(false, null);
                listener.onRefresh();
            }
        }
    }

    // helpers methods
    public void addItem(RecruitmentSchedule item) {
        items.add(item);
        // Only the new last position is notified, so one row is inserted; addItems calls this per
        // item, giving one notification each.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<RecruitmentSchedule> newItems) {
        for (RecruitmentSchedule newItem : newItems) {
            addItem(newItem);
        }
    }

    public RecruitmentSchedule getItem(int position) {
        return items.get(position);
    }

    public void setTapToRetry(boolean tapToRetry, String title) {
        this.tapToRetry = tapToRetry;
        // Rebinds only the last row, which is the progress row while showLoadMore is active, so
        // its spinner or tap area switch takes effect.
        notifyItemChanged(items.size() - 1);
    }

    public void onTapRetry() {

    }
}
