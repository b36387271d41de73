/*
 * Displays training report rows as a paged list, each row showing a period and two numeric values.
 * A footer row shows either a loading spinner or a tap-to-retry area. showLoadMore appends a
 * placeholder item that getItemViewType turns into the footer while loadingMore is set, and
 * hideLoadMore removes it before addItems appends the next page. A retry tap clears the retry
 * state and asks the RaportFragment, held as a RefreshListener, to reload. Field captions come
 * from the CloudRecord with id 1, with English defaults.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.employee2.EmployeeDetail;

import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.apps.HumanCloudz.review.training.RaportFragment;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TrainingReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<EmployeeDetail> items;
    private Realm realm;
    private CloudRecord labels;
    /**
     * True only between showLoadMore and hideLoadMore; while set, the last list item is the footer
     * placeholder, not data.
     */
    private boolean loadingMore = false;
    /**
     * Chooses what the footer shows: the retry area when true, the spinner when false.
     */
    private boolean retryVisible = false;
    private RefreshListener pagingListener;

    private class ReportHolder extends RecyclerView.ViewHolder {
        TextView periodText;
        TextView mandatoryText;
        TextView trainingHourText;

        TextView periodLabel;
        TextView mandatoryLabel;
        TextView trainingHourLabel;

        ReportHolder(View itemView) {
            super(itemView);

            periodText = itemView.findViewById(R.id.tv_raport_period);
            mandatoryText = itemView.findViewById(R.id.tv_raport_mandatory);
            trainingHourText = itemView.findViewById(R.id.tv_raport_training_hour);

            periodLabel = itemView.findViewById(R.id.lang_period);
            mandatoryLabel = itemView.findViewById(R.id.lang_mandatory_hour);
            trainingHourLabel = itemView.findViewById(R.id.lang_training_hour);
        }
    }
    private class ProgressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.load_more_progress);
            tapLayout = itemView.findViewById(R.id.linearLayout_tap);

            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.linearLayout_tap:
                    // Retry state is cleared first so the footer switches back to the spinner
                    // before the fragment starts loading again.
                    setRetryState(false, null);
                    pagingListener.onRefresh();
                    break;
            }
        }
    }
    public TrainingReportAdapter(RaportFragment context, Activity activity, CancelCallback listener) {
        this.pagingListener = context;
        this.items = new ArrayList<>();
        // requireNonNull throws a NullPointerException at once on a null activity. After setting
        // the default configuration, the CloudRecord with id 1 is loaded once for the row
        // captions.
        Realm.init(Objects.requireNonNull(activity));
        RealmConfiguration realmConfig = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();
    }

    /**
     * Call before requesting the next page. The empty EmployeeDetail only occupies the last
     * position, where getItemViewType reports it as the footer.
     */
    public void showLoadMore() {
        loadingMore = true;
        addItem(new EmployeeDetail());
    }
    /**
     * Removes the last item, taken to be the placeholder, so this must follow showLoadMore and
     * come before addItems. If rows were added while loadingMore was still true, the newest real
     * row would be typed as the footer and the placeholder bound as a report row. On an empty
     * list, getItem(-1) throws IndexOutOfBoundsException.
     */
    public void hideLoadMore() {
        loadingMore = false;

        int length = items.size()-1;
        EmployeeDetail item = getItem(length);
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
        // 1: load-more footer, 0: report row
        return (position == items.size() - 1 && loadingMore) ? 1 : 0;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from position and loadingMore, so the cast below matches the
        // holder that onCreateViewHolder built.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ReportHolder reportHolder = (ReportHolder) holder;

                // Each caption uses the label record's value when present and an English default
                // otherwise.
                reportHolder.periodLabel.setText((labels.getPeriodLabel() == null ? "Period" : labels.getPeriodLabel()));
                reportHolder.mandatoryLabel.setText((labels.getMandatoryLabel() == null ? "Mandatory Hour" : labels.getMandatoryLabel()));
                reportHolder.trainingHourLabel.setText((labels.getTrainingHourLabel() == null ? "Training Hour" : labels.getTrainingHourLabel()));

                reportHolder.periodText.setText(items.get(position).getDateFrom() + " - " + items.get(position).getDateTo());
                // Both values are printed with toString, so data rows need non-null values. The
                // placeholder reaches this branch only once loadingMore is false.
                reportHolder.mandatoryText.setText(items.get(position).getDecValue().toString());
                reportHolder.trainingHourText.setText(items.get(position).getDuration().toString());
                break;
            case 1:
                ProgressHolder progressHolder = (ProgressHolder) holder;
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
                View view = inflater.inflate(R.layout.card_raport_list, parent, false);
                mainHolder = new ReportHolder(view);
                break;
            } case 1: {
                View view = inflater.inflate(R.layout.card_progress, parent, false);
                mainHolder = new ProgressHolder(view);
                break;
            }
        }

        return mainHolder;
    }
    public void addItem(EmployeeDetail item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }
    public void addItems(List<EmployeeDetail> list) {
        for (EmployeeDetail item : list) {
            addItem(item);
        }
    }
    public EmployeeDetail getItem(int position) {
        return items.get(position);
    }
    /**
     * Only the last position is rebound; while loadingMore is true, that position is the footer.
     */
    public void setRetryState(boolean visible, String message) {
        retryVisible = visible;
        notifyItemChanged(items.size() - 1);
    }
    public void refresh() { }
}
