/*
 * Backs a paged history list of assessment scores, with an extra footer row for loading and retry.
 * Rows are appended through addItem or addItems. addLoadingItem appends a blank AssessmentScore as
 * a placeholder and sets showProgressItem, which makes getItemViewType report the last position as
 * type 1 so the progress layout is used. Tapping a history row opens a dialog that lists that
 * score's answers through HealthAssessmentAnswerAdapter. When a load fails, setRetryVisible swaps
 * the footer's spinner for a tap-to-load area; tapping it hides that area again and asks the
 * RefreshListener to reload.
 */
package com.apps.HumanCloudz.adapter.assessment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment3.AssessmentScore;

import com.apps.HumanCloudz.Activity.HealthAssessmentModule.HealthAssessmentHistoryActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HealthAssessmentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    /**
     * True while the last entry in items is the placeholder. It decides the view type of the last
     * position and is cleared by removeLoadingItem.
     */
    private boolean showProgressItem = false;
    /**
     * Read only when binding the footer: true shows the tap-to-load area, false shows the spinner.
     */
    private boolean showRetry = false;
    /**
     * Receives the retry tap from the footer; it is taken from the first constructor argument.
     */
    private RefreshListener loadMoreListener;
    Realm realm;
    List<AssessmentScore> items = new ArrayList<>();

    /**
     * The first activity argument is kept only as the load-more listener. The second supplies the
     * context for Realm, the dialogs and layout inflation.
     */
    public HealthAssessmentHistoryAdapter(HealthAssessmentHistoryActivity activity, Activity localActivity){
        this.activity = localActivity;
        loadMoreListener = activity;
        // Sets the process-wide default Realm configuration. With deleteRealmIfMigrationNeeded, a
        // schema change wipes the local database instead of migrating it. The instance obtained
        // here is closed again before the constructor returns.
        Realm.init(localActivity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> rq = realm.where(CloudRecord.class);
        rq.equalTo("id", 1);
        CloudRecord cloudRecord = rq.findFirst();
        realm.close();

    }

    /**
     * Call this only after a page's real rows have been added. The placeholder must stay the last
     * entry for getItemViewType to treat it as the footer.
     */
    public void addLoadingItem(){
        showProgressItem = true;
        addItem(new AssessmentScore());
    }

    /**
     * Removes the last entry whether or not it is the placeholder, so it needs a non-empty list.
     * On an empty list, lastItemPos is -1 and getItem throws.
     */
    public void removeLoadingItem(){
        // The flag is cleared first, so the row that becomes last is bound as a normal history row
        // again.
        showProgressItem = false;
        int lastItemPos = items.size() - 1;
        AssessmentScore listItem = getItem(lastItemPos);
        if (listItem != null){
            items.remove(lastItemPos);
            notifyItemRemoved(lastItemPos);
        }
    }

    @Override
    public int getItemCount(){
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        //showProgressItem dan loadingItem argumen position onBindViewHolder()
        // 1 = loading row, 0 = history row
        if (position == items.size() - 1 && showProgressItem){
            return 1;
        }
        return 0;
    }

//  DIsesuaikan dengan tipe list yang digunakan
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed here rather than read from the holder. showProgressItem must
        // therefore not change between creating and binding a holder, or the cast below would not
        // match.
        int viewType = getItemViewType(position);
        switch (viewType){
            case 0:
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                historyViewHolder.nameText.setText(items.get(position).getAssessmentName());
                historyViewHolder.timeTypeText.setText(items.get(position).getTimeTypeName());
                historyViewHolder.locationText.setText(items.get(position).getEmployeeAddress());
                historyViewHolder.dateText.setText(items.get(position).getDate());
                historyViewHolder.statusText.setText(items.get(position).getScoreStatusName());
                // Each tap builds a new dialog and a new HealthAssessmentAnswerAdapter over this
                // score's answer list; nothing is cached between taps.
                historyViewHolder.actionCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dialog = new Dialog(Objects.requireNonNull(activity));
                        dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.show_health_assessment_answer, null));
                        // Color value 0 is fully transparent, so the layout's own shape shows
                        // instead of the default dialog frame.
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
                        RecyclerView listView = dialog.findViewById(R.id.rv_question_answer);
                        ImageView ivClose = dialog.findViewById(R.id.close_todo);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        HealthAssessmentAnswerAdapter adapter = new HealthAssessmentAnswerAdapter(items.get(position).getAnswers());
                        listView.setLayoutManager(linearLayoutManager);
                        listView.setAdapter(adapter);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        // Besides the close icon, the back button also dismisses the dialog.
                        dialog.setCancelable(true);
                        dialog.show();
                    }
                });

                break;
            case 1:
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                if (showRetry){
                    progressViewHolder.tapToLoadLayout.setVisibility(View.VISIBLE);
                    progressViewHolder.progressBar.setVisibility(View.GONE);
                }else {
                    progressViewHolder.tapToLoadLayout.setVisibility(View.GONE);
                    progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //  Dugunakan untuk model inflate ItemViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than 0 or 1; getItemViewType only produces those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType){
            case 0:
                View holderView = inflater.inflate(R.layout.card_history_health_assessment, parent, false);
                viewHolder = new HistoryViewHolder(holderView);
                break;
            case 1:
                View loadingView = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new ProgressViewHolder(loadingView);
                break;
        }
        return viewHolder;
    }

    /**
     * Each insert is announced on its own, so addItems fires one notifyItemInserted per element
     * rather than one range update.
     */
    public void addItem(AssessmentScore assessmentScore){
        items.add(assessmentScore);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * The parameter shadows the field. Its elements are appended to the adapter's own list through
     * addItem.
     */
    public void addItems(List<AssessmentScore> items) {
        for (AssessmentScore item : items) {
            addItem(item);
        }
    }

    public AssessmentScore getItem(int position) {
        return items.get(position);
    }

    /**
     * Rebinds only the last row. Call it while the placeholder is present so the footer shows the
     * change.
     */
    public void setRetryVisible(boolean isRetry, String errorMessage) {
        showRetry = isRetry;
        notifyItemChanged(items.size() - 1);
    }

    public void onLoadComplete(){
    }

    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, timeTypeText, locationText, dateText, statusText;
        CardView actionCard;
        public HistoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_assessment_name);
            timeTypeText = itemView.findViewById(R.id.tv_time_type);
            locationText = itemView.findViewById(R.id.tv_assessment_location);
            dateText = itemView.findViewById(R.id.tv_assessment_date);
            statusText = itemView.findViewById(R.id.tv_assessment_status);
            actionCard = itemView.findViewById(R.id.card_action);
        }
    }

    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ProgressBar progressBar;
        LinearLayout tapToLoadLayout;
        ProgressViewHolder(View holderView){
            super(holderView);
            progressBar = holderView.findViewById(R.id.load_more_progress);
            tapToLoadLayout = holderView.findViewById(R.id.linearLayout_tap);
            // The holder is its own click handler; onClick checks the view ID before acting.
            tapToLoadLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.linearLayout_tap){
                // The retry area is hidden before the reload is requested, so the spinner shows
                // while the listener fetches.
                setRetryVisible(false, null);
                loadMoreListener.onRefresh();
            }
        }
    }

}
