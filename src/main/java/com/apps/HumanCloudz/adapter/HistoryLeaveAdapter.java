/*
 * Builds the leave-history rows and the action popup for each row. The constructor sets Realm's
 * default configuration and keeps a detached copy of the CloudRecord whose id is 1. Each bind
 * fills the captions from that copy and reads the api token from HCIPref. In the popup opened by
 * the detail button, approval history shows the request's approvals in a dialog through
 * SafeApprovalAdapter, edit passes the fields to LeaveModule.editLeave, and delete enqueues a
 * LeaveApi delete handled by DataDeleteCallback. addLoadMore, removeLoadMore and
 * setLoadMoreProgress drive the footer.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.LeaveModule;
import com.apps.HumanCloudz.adapter.approval.SafeApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.hr.HistoryLeaveFragment;
import app.leave4.LeaveRequest;
import app.leave5.LeaveApi;
import app.leave5.LeaveApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Paged list of leave requests. While loadMoreAdded is set, the last row is a loading footer.
 * Field labels and menu titles come from the labels record, with fixed English fallbacks.
 */
public class HistoryLeaveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on when holders are created and
     * bound.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private boolean showProgress = false;
    private boolean loadMoreAdded = false;
    /**
     * Holds the requests plus, while the footer is shown, an empty LeaveRequest at the end.
     */
    List<LeaveRequest> items = new ArrayList<>();

    /**
     * Receives edit requests from the popup's edit entry.
     */
    private LeaveModule module;
    private LeaveApi apiService;
    private RefreshListener listener;
    /**
     * Refreshed from the HCIPref store on every item bind, and empty when no api_token is stored.
     */
    private String apiToken;

    Activity activity;
    /**
     * Open only inside the constructor, then closed once the labels are copied out.
     */
    Realm realm;
    CloudRecord labels;
    SharedPreferences preferences;

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while loadMoreAdded is true; for
        // example, with 6 entries and the flag on, position 5 is LOADING.
        return (position == items.size() - 1 && loadMoreAdded) ? LOADING : ITEM;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * labels is read once here and reused by every bind. If it is null, binding a row throws on the
     * first label.
     */
    public HistoryLeaveAdapter(HistoryLeaveFragment listener, Activity activity, LeaveModule leaveModule) {
        this.listener = listener;
        this.activity = activity;
        this.module = leaveModule;
        // Realm.init must run before the configuration is built. With
        // deleteRealmIfMigrationNeeded, Realm deletes the stored database instead of failing when
        // its schema no longer matches.
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        // This replaces the process-wide default, so later getDefaultInstance calls anywhere in
        // the app use this configuration.
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id",1);
        CloudRecord record = query.findFirst();
        // CopyFromRealm detaches the record, so its getters keep working after realm.close()
        // below; a managed object could not be read once the instance is closed.
        labels = record == null ? null : realm.copyFromRealm(record);
        realm.close();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case ITEM:
                View card = inflater.inflate(R.layout.card_history_leave, parent, false);
                vh = new LeaveViewHolder(card);
                break;
            case LOADING:
                View progressView = inflater.inflate(R.layout.card_progress, parent, false);
                vh = new ProgressViewHolder(progressView);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int pos) {
        int viewType = getItemViewType(pos);
        switch (viewType){
            case ITEM:
                LeaveViewHolder holder = (LeaveViewHolder) viewHolder;
                holder.typeLabel.setText(labels.getLangLeaveTypeName() == null ? "Leave Type Name" : labels.getLangLeaveTypeName());
                holder.dateLabel.setText(labels.getLangDate() == null ? "Date" : labels.getLangDate());
                holder.descLabel.setText(labels.getLangDescription() == null ? "Description" : labels.getLangDescription());
                holder.statusLabel.setText(labels.getLangApprovalStatus() == null ? "Approval Status" : labels.getLangApprovalStatus());

                // The range reads as start, then " s/d ", then end, each taken as the request's
                // raw string.
                holder.dateView.setText(items.get(pos).getStartDate() + " s/d " + items.get(pos).getEndDate());
                holder.typeView.setText(items.get(pos).getLeaveTypeName());
                holder.descView.setText(items.get(pos).getLeaveDescription());
                holder.statusView.setText(items.get(pos).getApproveStatusName());

                // Token and service are re-read per bind and shared through fields, so popup
                // actions use the values from the latest bind.
                preferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
                apiToken = preferences.getString("api_token","");
                apiService = LeaveApiFactory.create(activity);

                // The popup is built fresh on each click, so its titles and visibility reflect the
                // current labels and status.
                holder.detailButton.setOnClickListener((View v) ->{
                    PopupMenu popupMenu = new PopupMenu(activity, holder.detailButton);
                    MenuInflater inflater = new MenuInflater(activity);
                    inflater.inflate(R.menu.menu_approver, popupMenu.getMenu());

                    MenuItem approval = popupMenu.getMenu().findItem(R.id.menu_approve_approval);
                    MenuItem edit = popupMenu.getMenu().findItem(R.id.menu_approve_edit);
                    MenuItem delete = popupMenu.getMenu().findItem(R.id.menu_approve_delete);

                    approval.setTitle(labels.getLangApprovalHistory() == null ? "Approval History" : labels.getLangApprovalHistory());
                    edit.setTitle(labels.getLangEdit() == null ? "Edit" : labels.getLangEdit());
                    delete.setTitle(labels.getLangDelete() == null ? "Delete" : labels.getLangDelete());

                    // A request whose status name is exactly Pending shows only approval history;
                    // any other status also shows edit and delete.
                    if (items.get(pos).getApproveStatusName().equals("Pending")){
                        approval.setVisible(true);
                        edit.setVisible(false);
                        delete.setVisible(false);
                    }else {
                        approval.setVisible(true);
                        edit.setVisible(true);
                        delete.setVisible(true);
                    }

                    popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
                        switch (item.getItemId()){
                            case R.id.menu_approve_approval:
                                // The approver views are stored on the holder; the list is given
                                // its layout manager and adapter before the dialog is shown.
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle("Leave Approver");
                                LayoutInflater layoutInflater = activity.getLayoutInflater();
                                View viewDialog = layoutInflater.inflate(R.layout.dialog_document_approval, null);
                                builder.setView(viewDialog);
                                AlertDialog detailDialog = builder.create();

                                holder.approverList =  viewDialog.findViewById(R.id.rv_document_approver);
                                holder.approverLayoutManager = new LinearLayoutManager(activity);
                                holder.approverList.setLayoutManager(holder.approverLayoutManager);
                                holder.approverAdapter = new SafeApprovalAdapter(items.get(pos).getDocumentApprovals(), activity);
                                holder.approverList.setAdapter(holder.approverAdapter);
                                detailDialog.show();
                                break;
                            case R.id.menu_approve_edit:
                                // The first argument is passed as 0, and the id is sent as a
                                // string together with the request's current type, dates and
                                // description.
                                module.editLeave(0, items.get(pos).getId().toString(),
                                        items.get(pos).getLeaveTypeName(),
                                        items.get(pos).getStartDate(), items.get(pos).getEndDate(),
                                        items.get(pos).getLeaveDescription());
                                break;
                            case R.id.menu_approve_delete:
                                // The method name DELETE is passed as an argument. Inside the
                                // lambda, this is the adapter itself, so DataDeleteCallback
                                // receives the adapter and the row position.
                                Call<ResponseBody> call = apiService.delete(apiToken, "DELETE", items.get(pos).getId().toString());
                                call.enqueue(new DataDeleteCallback(this, pos));
                                break;
                        }
                        // Returning true marks every menu click as handled, including ids that
                        // match no case.
                        return true;
                    });
                    popupMenu.show();
                });
                break;
            case LOADING:
                ProgressViewHolder vh2 = (ProgressViewHolder) viewHolder;
                // True shows the tap layout and hides the spinner; false does the reverse.
                if (showProgress) {
                    vh2.tapLayout.setVisibility(View.VISIBLE);
                    vh2.progressBar.setVisibility(View.GONE);
                }else {
                    vh2.tapLayout.setVisibility(View.GONE);
                    vh2.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public void addLoadMore(){
        // The flag is set before the add so the placeholder's position is typed LOADING when it
        // binds.
        loadMoreAdded = true;
        addItem(new LeaveRequest());
    }

    /**
     * The flag is cleared first so rows rebind as ITEM. The null check reads the last row, which is
     * the footer placeholder.
     */
    public void removeLoadMore(){
        loadMoreAdded = false;
        int posList = items.size() - 1;
        LeaveRequest request = items.get(posList);
        if (request != null){
            items.remove(posList);
            notifyItemRemoved(posList);
        }
    }

    /**
     * The request is always appended last; for example, adding to 3 entries notifies position 3.
     */
    public void addItem(LeaveRequest request) {
        items.add(request);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Each request is appended and notified on its own; any footer placeholder still present stays
     * ahead of them.
     */
    public void addItems(List<LeaveRequest> requests) {
        for (LeaveRequest request : requests) {
            addItem(request);
        }
    }

    /**
     * Does nothing.
     */
    public void reset() {
    }

    public LeaveRequest getItem(int posList){
        // Positions here are one-based: getItem(1) returns items.get(0), and getItem(0) throws
        // IndexOutOfBoundsException.
        return items.get(posList - 1);
    }

    /**
     * The boolean is stored in showProgress and progressText is ignored. The last row, the footer,
     * is then re-notified.
     */
    public void setLoadMoreProgress(boolean loadMoreAdded, String progressText) {
        this.showProgress = loadMoreAdded;
        notifyItemChanged(items.size() - 1);
    }

    /**
     * Holds the value views, the caption views and the detail button; the approver fields are
     * filled only when approval history is opened.
     */
    private class LeaveViewHolder extends RecyclerView.ViewHolder {
        TextView dateView, typeView, descView, statusView;
        TextView typeLabel, dateLabel, descLabel, statusLabel;
        ImageButton detailButton;
        RecyclerView approverList;
        LinearLayoutManager approverLayoutManager;
        SafeApprovalAdapter approverAdapter;

        public LeaveViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_history_leave_date);
            typeView = itemView.findViewById(R.id.tv_history_leave_type);
            descView = itemView.findViewById(R.id.tv_history_leave_desc);
            statusView = itemView.findViewById(R.id.tv_history_leave_status);
            detailButton = itemView.findViewById(R.id.btn_detail_history_leave);

            typeLabel = itemView.findViewById(R.id.lang_leave_type_name);
            dateLabel = itemView.findViewById(R.id.tv_date);
            descLabel = itemView.findViewById(R.id.lang_description);
            statusLabel = itemView.findViewById(R.id.lang_approval_status);

        }
    }

    /**
     * Footer holder; tapLayout routes its clicks to onClick.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;
        ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.load_more_progress);
            tapLayout = itemView.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
                if (itemView.getId() == R.id.linearLayout_tap){
                    // Clearing showProgress first switches the footer back to its spinner before
                    // the listener reloads.
                    setLoadMoreProgress(false, null);
                    listener.onRefresh();
                }
        }
    }
}
