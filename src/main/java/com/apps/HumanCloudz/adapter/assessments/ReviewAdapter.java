/*
 * Backs the paged list of assessments a reviewer can act on, with a load-more footer row. The
 * constructor sets the default Realm configuration and keeps a detached copy of the label record
 * with id 1 for card captions, falling back to fixed English text. Paging works through a
 * placeholder: showLoadingItem appends a blank detail and sets loading, so the last row becomes a
 * footer showing a spinner, or a retry area after setRetryVisible(true, ...). removeLoadingItem
 * must run before the next page is added so the placeholder stays last. Tapping a card opens the
 * review details activity in editing mode with that assessment's id, employee and cycle data.
 */
package com.apps.HumanCloudz.adapter.assessments;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.AssessmentModule.ReviewDetailsActivity;
import com.apps.HumanCloudz.Activity.AssessmentModule.ReviewListFragment;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.assessment2.AssessmentDetail;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, the last row is rendered as the footer instead of a review card.
     */
    private boolean loading = false;

    /**
     * Selects the footer content: retry area when true, progress spinner when false.
     */
    private boolean showRetry = false;

    /**
     * The fragment passed to the constructor; its onRefresh runs when the footer's retry area is
     * tapped.
     */
    private RefreshListener listener;

    /**
     * Package-private, so same-package code can change it without the notifications that addItem
     * sends.
     */
    List<AssessmentDetail> items;

    Activity activity;


    Realm realm;
    /**
     * Unmanaged copy of the label record, or null when no record with id 1 exists.
     */
    CloudRecord labels;

    /**
     * The fragment must implement RefreshListener; the activity serves both for Realm.init and for
     * starting the details screen.
     */
    public ReviewAdapter(ReviewListFragment fragment, Activity activity) {
        this.listener = fragment;
        this.activity = activity;
        items = new ArrayList<>();
        Realm.init(activity);
        // With deleteRealmIfMigrationNeeded, a schema mismatch erases the local database instead
        // of migrating it.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        // This replaces the process-wide default configuration for every later getDefaultInstance
        // call.
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();

        // the label translations are kept in the record with id 1
        RealmQuery<CloudRecord> cloudRecords = realm.where(CloudRecord.class).equalTo("id", 1);
        CloudRecord found = cloudRecords.findFirst();
        // copyFromRealm gives an object that stays readable after the instance is closed on the
        // next line.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewHolder stays null only for a type other than 0 or 1, which getItemViewType never
        // produces.
        switch (viewType) {
            case 0:
                View v = inflater.inflate(R.layout.card_review, parent, false);
                viewHolder = new ReviewViewHolder(v);
                break;
            case 1:
                View progressView = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new ReviewLoadMoreHolder(progressView);
                break;
        }
        return viewHolder;
    }

    /**
     * Example: with 4 elements and loading true, position 3 returns 1 and positions 0 to 2 return
     * 0; with loading false every row returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        // the last row is the load-more footer while a page is loading
        return (position == items.size() - 1 && loading) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Recomputed from the current flag so the holder cast matches the type used at creation.
        final int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case 0:
                ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;

                // Each caption takes the stored label when present: a null getLangEmployeeCode()
                // shows "Employee Code", otherwise the stored text.
                reviewViewHolder.langEmployee.setText(labels.getLangEmployeeCode() == null ? "Employee Code" : labels.getLangEmployeeCode());
                reviewViewHolder.langCycle.setText(labels.getLangCycle() == null ? "Cycle" : labels.getLangCycle());
                reviewViewHolder.langTemplate.setText(labels.getLangTemplate() == null ? "Template" : labels.getLangTemplate());

                reviewViewHolder.langScore.setText(labels.getLangScore() == null ? "Score" : labels.getLangScore());
                reviewViewHolder.langReviewStatus.setText(labels.getLangReviewStatus() == null ? "Review Status" : labels.getLangReviewStatus());
                reviewViewHolder.langAssessmentStatus.setText(labels.getLangAssessmentStatus() == null ? "Assessment Status" : labels.getLangAssessmentStatus());


                // Code and name are joined with " - ", so code C and name N show as "C - N".
                reviewViewHolder.employee.setText(items.get(position).getEmployeeCode() + " - " + items.get(position).getEmployeeName());
                reviewViewHolder.cycle.setText(items.get(position).getCycleName());
                reviewViewHolder.template.setText(items.get(position).getTemplateName());
                reviewViewHolder.score.setText(items.get(position).getScore());
                reviewViewHolder.reviewStatus.setText(items.get(position).getReviewStatusName());
                reviewViewHolder.assessmentStatus.setText(items.get(position).getAssessmentStatusName());

                // The handler reads items.get(position) at click time, using the position the row
                // had when it was bound.
                reviewViewHolder.actionCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, ReviewDetailsActivity.class);
                        // Categories are copied into an ArrayList so they travel as a Serializable
                        // extra; their elements must be serializable as well.
                        intent.putExtra("assessmentList_", new ArrayList<>(items.get(position).getCategories()));
                        // "edited_only" is the mode value passed to the details screen for this
                        // list.
                        intent.putExtra("type_view", "edited_only");
                        // getId().toString() requires a non-null id, or the click throws here.
                        intent.putExtra("assessment_id", items.get(position).getId().toString());
                        // A null description is sent as an empty string, so the details screen
                        // always receives a non-null value for this key.
                        intent.putExtra("assessment_description", items.get(position).getDescription() != null ? items.get(position).getDescription() : "");
                        intent.putExtra("cycle", items.get(position).getCycleName());
                        intent.putExtra("cycle_start", items.get(position).getStartDate());
                        intent.putExtra("cycle_finish", items.get(position).getEndDate());
                        intent.putExtra("template", items.get(position).getTemplateName());
                        intent.putExtra("employee_code", items.get(position).getEmployeeCode());
                        intent.putExtra("employee_name", items.get(position).getEmployeeName());
                        // Request code 1; the result goes to the activity's onActivityResult, not
                        // to this adapter.
                        activity.startActivityForResult(intent, 1);
                    }
                });
                break;
            case 1:
                ReviewLoadMoreHolder loadMoreHolder = (ReviewLoadMoreHolder) holder;
                // The footer's content depends only on showRetry, so setRetryVisible just notifies
                // the last row.
                if (showRetry) {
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
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Notifies only the new last position, leaving existing rows unbound.
     */
    public void addItem(AssessmentDetail item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Sends one insert notification per element.
     */
    public void addItems(List<AssessmentDetail> assessments) {
        for (AssessmentDetail price : assessments) {
            addItem(price);
        }
    }

    public AssessmentDetail getItem(int index) {
        return items.get(index);
    }

    public void showLoadingItem() {
        loading = true;
        // The blank detail placeholder is never bound as a card while loading is set.
        addItem(new AssessmentDetail());
    }

    public void removeLoadingItem() {
        loading = false;
        // Expects showLoadingItem to have run: the last element is removed as the placeholder
        // whatever it holds, as long as it is not null.
        int position = items.size() - 1;
        AssessmentDetail item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }

    }

    /**
     * Only the last row is rebound, so this changes the display only while the footer is present.
     */
    public void setRetryVisible(boolean showRetry, String errorMsg) {
        this.showRetry = showRetry;
        notifyItemChanged(items.size() - 1);
    }

    private class ReviewViewHolder extends RecyclerView.ViewHolder {
        TextView cycle, template, score, reviewStatus, assessmentStatus, employee, langEmployee, langCycle, langTemplate, langScore, langReviewStatus, langAssessmentStatus;
        CardView actionCard;

        ReviewViewHolder(View v) {
            super(v);
            cycle = (TextView) v.findViewById(R.id.cycle);
            template = (TextView) v.findViewById(R.id.template);
            score = (TextView) v.findViewById(R.id.score);
            reviewStatus = (TextView) v.findViewById(R.id.tv_review_status);
            assessmentStatus = (TextView) v.findViewById(R.id.tv_assessment_status);
            employee = (TextView) v.findViewById(R.id.tv_employee);
            // The whole card is the click target that opens the review details screen.
            actionCard = v.findViewById(R.id.card_action);


            langEmployee = (TextView) v.findViewById(R.id.lang_employee);
            langCycle = (TextView) v.findViewById(R.id.lang_cycle);
            langTemplate = (TextView) v.findViewById(R.id.lang_template);
            langScore = (TextView) v.findViewById(R.id.lang_Score);
            langReviewStatus = (TextView) v.findViewById(R.id.lang_review_status);
            langAssessmentStatus = (TextView) v.findViewById(R.id.lang_assessment_status);
        }
    }

    private class ReviewLoadMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ReviewLoadMoreHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout_tap);
            // Only the tap layout listens for clicks; the progress bar does not.
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.linearLayout_tap:
                    // Retry is hidden first so the footer returns to the spinner while the refresh
                    // runs.
                    setRetryVisible(false, null);
                    listener.onRefresh();
                    break;
            }
        }
    }

    public void release() {

    }
}
