/*
 * Lists training review assignments as paged cards with a load-more footer. showLoadMore appends
 * an empty ReviewAssignment that getItemViewType treats as the footer while loadingMore is set,
 * and hideLoadMore removes the last item. Each card shows employee, training, course path, review
 * period, question template and status, with captions from the CloudRecord with id 1 or English
 * defaults. Cards whose item is marked for review open ReviewDetailsActivity for that assignment
 * with request code 1, so the hosting activity receives the result. A retry tap on the footer
 * clears the retry state and calls onRefresh on the ReviewTrainingFragment given to the
 * constructor.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.training.review.ReviewAssignment;

import com.apps.HumanCloudz.Activity.TrainingModule.ReviewDetailsActivity;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.apps.HumanCloudz.review.training.ReviewTrainingFragment;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TrainingReviewAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    List<ReviewAssignment> items;
    /**
     * Set between showLoadMore and hideLoadMore; while true, the last item is the footer
     * placeholder.
     */
    private boolean loadingMore = false;
    private boolean retryVisible = false;
    /**
     * The fragment passed to the constructor, called to reload after a retry tap.
     */
    private RefreshListener listener;
    Realm realm;
    CloudRecord labels;
    Activity activity;

    public TrainingReviewAdapter(ReviewTrainingFragment fragment, Activity activity, CancelCallback cancelCallback) {
        this.listener = fragment;
        this.activity = activity;
        this.items = new ArrayList<>();
        // Realm setup runs on every construction: init, then a default configuration that deletes
        // the database instead of migrating it on a schema change, then a one-time read of the
        // label record. requireNonNull throws at once on a null activity.
        Realm.init(Objects.requireNonNull(activity));
        RealmConfiguration realmConfig = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();
    }

    /**
     * Call before fetching the next page; the empty item exists only to occupy the footer
     * position.
     */
    public void showLoadMore() {
        loadingMore = true;
        addItem(new ReviewAssignment());
    }

    /**
     * Removes whatever item is last, so it must follow showLoadMore and precede addItems. Adding
     * rows while loadingMore is true would type the newest real row as the footer. On an empty
     * list, getItem(-1) throws.
     */
    public void hideLoadMore() {
        loadingMore = false;

        int length = items.size()-1;
        ReviewAssignment item = getItem(length);
        if (item != null) {
            items.remove(length);
            notifyItemRemoved(length);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // 1: load-more footer, 0: review row
        return (position == items.size() - 1 && loadingMore) ? 1 : 0;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputed so the cast matches the holder type created for this position.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ReviewHolder reviewHolder = (ReviewHolder) holder;

                // Each caption uses the label record's value when present and an English default
                // otherwise.
                reviewHolder.trainingNameLabel.setText((labels.getTrainingNameLabel() == null ? "Training Name" : labels.getTrainingNameLabel()));
                reviewHolder.subjectPathLabel.setText((labels.getSubjectPathLabel() == null ? "Subject Path" : labels.getSubjectPathLabel()));
                reviewHolder.reviewDateLabel.setText((labels.getReviewDateLabel() == null ? "Review Date" : labels.getReviewDateLabel()));
                reviewHolder.questionLabel.setText((labels.getQuestionLabel() == null ? "Question" : labels.getQuestionLabel()));
                reviewHolder.statusLabel.setText((labels.getStatusLabel() == null ? "Status" : labels.getStatusLabel()));

                // These text fields are set straight from the item with no fallback; only the
                // status gets a null default.
                reviewHolder.employeeCodeText.setText(items.get(position).getEmployeeCode());
                reviewHolder.employeeNameText.setText(items.get(position).getEmployeeName());
                reviewHolder.trainingNameText.setText(items.get(position).getTrainingName());
                reviewHolder.subjectPathText.setText(items.get(position).getCoursePathName());
                reviewHolder.reviewDateText.setText(items.get(position).getStartDate() + " - " + items.get(position).getEndDate());
                reviewHolder.questionText.setText(items.get(position).getTemplateQuestionName());

                // A null status becomes an empty string because switching on a null String throws
                // NullPointerException. The empty string then takes the default colour branch.
                String reviewStatus = items.get(position).getReviewStatus() != null ? items.get(position).getReviewStatus() : "";
                reviewHolder.statusText.setText(reviewStatus);

                // Both branches set a click listener because holders are recycled. Without the
                // no-op listener, a card not marked for review could keep the previous row's
                // navigation.
                if (items.get(position).getIsReview()) {
                    reviewHolder.menuIcon.setVisibility(View.VISIBLE);
                    reviewHolder.actionCard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(activity, ReviewDetailsActivity.class);
                            // The id goes out as a string extra named id_training_reviewer. The
                            // item is looked up at click time from the position captured at bind.
                            intent.putExtra("id_training_reviewer", items.get(position).getId().toString());
                            activity.startActivityForResult(intent, 1);
                        }
                    });
                } else {
                    reviewHolder.menuIcon.setVisibility(View.GONE);
                    reviewHolder.actionCard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }

                // Every branch sets a colour, so a recycled view never keeps another row's status
                // colour. Review Complete and OPEN must match exactly, case included.
                switch (reviewStatus) {
                    case "Review Complete":
                        reviewHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_approve));
                        break;
                    case "OPEN":
                        reviewHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_pending));
                        break;
                    default:
                        // defaultStatusColor is the layout's own text colour, captured when the
                        // holder was created.
                        reviewHolder.statusText.setTextColor(reviewHolder.defaultStatusColor);
                        break;
                }
                break;
            case 1:
                ReviewProgressHolder progressHolder = (ReviewProgressHolder) holder;
                if (retryVisible) {
                    progressHolder.tapLayout.setVisibility(View.VISIBLE);
                    progressHolder.progressBar.setVisibility(View.GONE);
                } else {
                    progressHolder.tapLayout.setVisibility(View.GONE);
                    progressHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 or 1, so one case always assigns the holder.
        RecyclerView.ViewHolder mainHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.card_review_list, parent, false);
                mainHolder = new ReviewHolder(view);
                break;
            } case 1: {
                View view = inflater.inflate(R.layout.card_progress, parent, false);
                mainHolder = new ReviewProgressHolder(view);
                break;
            }
        }

        return mainHolder;
    }
    /**
     * Each insert is notified separately, so addItems posts one insertion per item.
     */
    public void addItem(ReviewAssignment item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }
    public void addItems(List<ReviewAssignment> list) {
        for (ReviewAssignment item : list) {
            addItem(item);
        }
    }
    public ReviewAssignment getItem(int position) {
        return items.get(position);
    }
    /**
     * Rebinds only the last position, which is the footer while loadingMore is true, switching it
     * between spinner and retry area.
     */
    public void setRetryState(boolean visible, String message) {
        retryVisible = visible;
        notifyItemChanged(items.size() - 1);
    }
    public void refresh() { }

    private class ReviewHolder extends RecyclerView.ViewHolder {
        TextView employeeCodeText;
        TextView employeeNameText;
        TextView trainingNameText;
        TextView subjectPathText;
        TextView reviewDateText;
        TextView questionText;
        TextView statusText;
        ImageView menuIcon;
        CardView actionCard;

        TextView trainingNameLabel;
        TextView subjectPathLabel;
        TextView reviewDateLabel;
        TextView questionLabel;
        TextView statusLabel;
        /**
         * Captured before any colour change so the default switch branch can restore it.
         */
        ColorStateList defaultStatusColor;

        ReviewHolder(View itemView) {
            super(itemView);

            employeeCodeText = itemView.findViewById(R.id.tv_employee_code);
            employeeNameText = itemView.findViewById(R.id.tv_employee_name);
            trainingNameText = itemView.findViewById(R.id.tv_training_name);
            subjectPathText = itemView.findViewById(R.id.tv_subject_path);
            reviewDateText = itemView.findViewById(R.id.tv_review_date);
            questionText = itemView.findViewById(R.id.tv_question);
            statusText = itemView.findViewById(R.id.tv_status);
            menuIcon = itemView.findViewById(R.id.btn_menu_next);
            actionCard = itemView.findViewById(R.id.card_action);

            trainingNameLabel = itemView.findViewById(R.id.lang_training_name);
            subjectPathLabel = itemView.findViewById(R.id.lang_subject_path);
            reviewDateLabel = itemView.findViewById(R.id.lang_review_date);
            questionLabel = itemView.findViewById(R.id.lang_question);
            statusLabel = itemView.findViewById(R.id.lang_status);
            defaultStatusColor = statusText.getTextColors();
        }
    }
    private class ReviewProgressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ReviewProgressHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.load_more_progress);
            tapLayout = itemView.findViewById(R.id.linearLayout_tap);

            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Retry state is cleared before onRefresh so the spinner is back in place as loading
            // restarts.
            switch (view.getId()) {
                case R.id.linearLayout_tap:
                    setRetryState(false, null);
                    listener.onRefresh();
                    break;
            }
        }
    }
}
