/*
 * Shows a paged list of leave requests awaiting approval and lets the user view their approval
 * history or approve or reject them. Rows are LeaveRequest cards, except that while loading is set
 * the last element is an empty placeholder drawn as a progress row. The owning fragment adds and
 * removes that placeholder with addLoadingItem and removeLoadingItem around each page fetch and
 * appends results with addItems. Labels come from one Realm record copied out in the constructor.
 * A card's detail button opens a popup whose entries build the history and approval dialogs.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.approval.ApprovalCommentAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import app.hr.LeaveApproverFragment;
import app.leave.LeaveRequest;
import app.leave5.LeaveApi;
import app.leave5.LeaveApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import okhttp3.ResponseBody;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class LeaveApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * True while the placeholder sits at the end of items; getItemViewType uses it so that only
     * the last position renders as a progress row.
     */
    private boolean loading = false;
    /**
     * Chooses what the progress row shows: true shows the tap-to-retry layout, false the spinner.
     */
    private boolean showProgress = false;
    private List<LeaveRequest> items = new ArrayList<>();
    /**
     * Receives onRefresh when the user taps the retry layout of the progress row.
     */
    private RefreshListener listener;
    Activity activity;
    CloudRecord labels;
    Realm realm;
    CancelCallback callback;

    public LeaveApprovalAdapter(LeaveApproverFragment listener, Activity activity, CancelCallback callback) {

        this.activity = activity;
        this.listener = listener;
        this.callback = callback;
        // Load the stored record holding the translated labels
        Realm.init(activity);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        // Same setup as ApprovalHistoryAdapter: a schema mismatch wipes and recreates the database
        // instead of failing, and the configuration becomes the app-wide default.
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id",1);
        CloudRecord found = query.findFirst();
        // Copied out so the labels stay readable after close; null when no record with id 1 is
        // stored.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    /**
     * Call removeLoadingItem before addItems. While loading is set, whatever element is last is
     * drawn as the progress row, so appending first would show a real request as a spinner and the
     * empty placeholder as a card.
     */
    public void addLoadingItem(){

        loading = true;
        // The placeholder is an empty LeaveRequest; only its place at the end, together with
        // loading, marks it.
        addItem(new LeaveRequest());
    }

    public void removeLoadingItem(){

        loading = false;
        // Takes the placeholder to be the last element, where addLoadingItem put it. Example: 10
        // requests plus the placeholder give size 11, so index 10 is removed and the 10 requests
        // remain.
        int position = items.size() - 1;
        LeaveRequest item = getItem(position);
        if(item != null){
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override public int getItemCount(){ return items == null ? 0 : items.size(); }

    @Override
    public int getItemViewType(int position){

        // Only the last position can be type 1, and only while loading is set. With 11 elements
        // and loading set, position 10 is the progress row and positions 0 to 9 are cards.
        return (position==items.size()-1&&loading)?1:0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){

        switch (getItemViewType(position)){

            case 0:
                final LeaveHolder leaveHolder = (LeaveHolder) holder;
                // Headings use the stored translations and fall back to English when a label is
                // null.
                leaveHolder.employeeCodeLabel.setText(labels.getLangEmployeeCode() == null ? "Employee Code" : labels.getLangEmployeeCode());
                leaveHolder.employeeNameLabel.setText(labels.getLangEmployeeName() == null ? "Employee Name" : labels.getLangEmployeeName());
                leaveHolder.departmentLabel.setText(labels.getLangDepartment() == null ? "Department" : labels.getLangDepartment());
                leaveHolder.jobLevelLabel.setText(labels.getLangJobLevel() == null ? "Job Level" : labels.getLangJobLevel());
                leaveHolder.leaveTypeLabel.setText(labels.getLangLeaveTypeName() == null ? "Leave Type Name" : labels.getLangLeaveTypeName());
                leaveHolder.approvalStatusLabel.setText(labels.getLangApprovalStatus() == null ? "Approval Status" : labels.getLangApprovalStatus());
                leaveHolder.dateLabel.setText(labels.getLangDate() == null ? "Date" : labels.getLangDate());
                leaveHolder.codeView.setText(items.get(position).getEmployeeCode());
                leaveHolder.nameView.setText(items.get(position).getEmployeeName());
                leaveHolder.deptView.setText(items.get(position).getDepartmentName());
                leaveHolder.levelView.setText(items.get(position).getLevelName());
                leaveHolder.typeView.setText(items.get(position).getLeaveTypeName());
                leaveHolder.statusView.setText(items.get(position).getApproveStatusName());
                // Shows the range as start date, " s/d ", end date, using the strings exactly as
                // the request holds them.
                leaveHolder.dateView.setText(items.get(position).getStartDate()+" s/d "+items.get(position).getEndDate());

                // The token and service go into adapter fields shared by all rows. The dialog
                // buttons read them when clicked, so they use the values from the latest bind.
                prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
                apiToken = prefs.getString("api_token", "");
                apiService = LeaveApiFactory.create(activity);
                // Each tap builds a fresh popup anchored to this card's button, with both entry
                // titles taken from the labels.
                leaveHolder.detailButton.setOnClickListener(view -> {
                    PopupMenu popup = new PopupMenu(activity, leaveHolder.detailButton);
                    popup.getMenuInflater().inflate(R.menu.menu_approval, popup.getMenu());
                    MenuItem approval = popup.getMenu().findItem(R.id.menu_approval);
                    MenuItem approve = popup.getMenu().findItem(R.id.menu_approve);
                    approval.setTitle(labels.getLangApprovalHistory() == null ? "Approval History" : labels.getLangApprovalHistory());
                    approve.setTitle(labels.getLangApprove() == null ? "Approve" : labels.getLangApprove());
                    popup.setOnMenuItemClickListener(menuItem -> {
                        switch (menuItem.getItemId()){
                            // Lists the request's document approvals in a dialog through
                            // ApprovalCommentAdapter; the list view, its layout manager and its
                            // adapter are kept on this holder.
                            case R.id.menu_approval: {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle("Leave Approver");
                                LayoutInflater inflater = activity.getLayoutInflater();
                                View v = inflater.inflate(R.layout.dialog_document_approval, null);
                                builder.setView(v);
                                final Dialog dialog = builder.create();
                                leaveHolder.approverList = (RecyclerView) v.findViewById(R.id.rv_document_approver);
                                leaveHolder.layoutManager = new LinearLayoutManager(activity);
                                leaveHolder.approverList.setLayoutManager(leaveHolder.layoutManager);
                                leaveHolder.approverAdapter = new ApprovalCommentAdapter(items.get(position).getDocumentApprovals(), activity);
                                leaveHolder.approverList.setAdapter(leaveHolder.approverAdapter);
                                dialog.show();
                                break;
                            }
                            case R.id.menu_approve: {
                                // Builds the approval dialog from activity_leave_approver_info.
                                // Its views are stored on the holder, so opening the dialog again
                                // replaces them, and the buttons read the comment from the newest
                                // dialog.
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle("Leave Approval");
                                LayoutInflater inflater = activity.getLayoutInflater();
                                View v = inflater.inflate(R.layout.activity_leave_approver_info, null);
                                builder.setView(v);
                                final Dialog dialog = builder.create();

                                leaveHolder.employeeEdit = (EditText) v.findViewById(R.id.et_employee_popup_approver_leave);
                                leaveHolder.typeEdit = (EditText) v.findViewById(R.id.et_type_popup_approver_leave);
                                leaveHolder.dateEdit = (EditText) v.findViewById(R.id.et_date_popup_approver_leave);
                                leaveHolder.descEdit = (EditText) v.findViewById(R.id.et_desc_popup_approver_leave);
                                leaveHolder.commentEdit = (EditText) v.findViewById(R.id.et_comment_popup_approver_leave);
                                leaveHolder.balanceEdit = (EditText) v.findViewById(R.id.et_leave_balance_popup_approver_leave);
                                leaveHolder.leaveCountEdit = (EditText) v.findViewById(R.id.et_leave_count_popup_approver_leave);
                                leaveHolder.afterBalanceEdit = (EditText) v.findViewById(R.id.et_after_balance_popup_approver_leave);
                                leaveHolder.employeeNameLayout = (TextInputLayout) v.findViewById(R.id.lang_employe_nameTl);
                                leaveHolder.leaveTypeLayout = (TextInputLayout) v.findViewById(R.id.lang_leave_type_nameTL);
                                leaveHolder.dateLayout = (TextInputLayout) v.findViewById(R.id.lang_dateTL);
                                leaveHolder.descriptionLayout = (TextInputLayout) v.findViewById(R.id.lang_descriptionTL);
                                leaveHolder.commentLayout = (TextInputLayout) v.findViewById(R.id.lang_commentTL);

                                // Field hints come from the labels with English fallbacks, like
                                // the card headings.
                                leaveHolder.employeeNameLayout.setHint(labels.getLangEmployeeName() == null ? "Employee Name" : labels.getLangEmployeeName());
                                leaveHolder.leaveTypeLayout.setHint(labels.getLangLeaveTypeName() == null ? "Leave Type Name" : labels.getLangLeaveTypeName());
                                leaveHolder.dateLayout.setHint(labels.getLangDate() == null ? "Date" : labels.getLangDate());
                                leaveHolder.descriptionLayout.setHint(labels.getLangDescription() == null ? "Description" : labels.getLangDescription());
                                leaveHolder.commentLayout.setHint(labels.getLangComment() == null ? "Comment" : labels.getLangComment());

                                leaveHolder.employeeEdit.setText(items.get(position).getEmployeeName());
                                leaveHolder.typeEdit.setText(items.get(position).getLeaveTypeName());
                                leaveHolder.dateEdit.setText(items.get(position).getStartDate()+" s/d "+items.get(position).getEndDate());
                                leaveHolder.descEdit.setText(items.get(position).getLeaveDescription());
                                leaveHolder.statusView.setText(items.get(position).getApproveStatusName());
                                leaveHolder.balanceEdit.setText(items.get(position).getLeaveBalance());
                                leaveHolder.leaveCountEdit.setText(items.get(position).getLeaveCount());
                                leaveHolder.afterBalanceEdit.setText(items.get(position).getAfterBalance());
                                leaveHolder.approveButton = (Button) v.findViewById(R.id.btn_approve_leave);
                                leaveHolder.approveButton.setText(labels.getLangApprove() == null ? "APPROVE" : labels.getLangApprove());
                                leaveHolder.approveButton.setOnClickListener(approveView -> {
                                    // Inside the lambda, this is the LeaveApprovalAdapter, so the
                                    // callback receives the adapter and the dialog. Approve sends
                                    // the comment as typed, even when it is empty, with the
                                    // literal "PUT" as the last argument.
                                    Call<ResponseBody> call = apiService.approve(items.get(position).getId().toString(), leaveHolder.commentEdit.getText().toString(), apiToken, "PUT");
                                    call.enqueue(new ApproveCallback2(this, dialog));
                                });
                                leaveHolder.rejectButton = (Button) v.findViewById(R.id.btn_reject_leave);
                                leaveHolder.rejectButton.setText(labels.getLangReject() == null ? "REJECT" : labels.getLangReject());
                                leaveHolder.rejectButton.setOnClickListener(rejectView -> {

                                    // Unlike approve, reject needs a comment: an empty field only
                                    // shows a toast, sends nothing and leaves the dialog open.
                                    if(!TextUtils.isEmpty(leaveHolder.commentEdit.getText().toString())) {
                                        Call<ResponseBody> call2 = apiService.reject(items.get(position).getId().toString(), leaveHolder.commentEdit.getText().toString(), apiToken, "PUT");
                                        call2.enqueue(new RejectWithCommentCallback(this, leaveHolder, dialog));
                                    }
                                    else {
                                        Toast.makeText(activity, "Comment must be filled", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                dialog.show();
                                break;
                            }
                        }

                        // Returning true marks the menu click as handled.
                        return true;
                    });
                    popup.show();
                });
                break;

            case 1:
                final ProgressHolder progressHolder = (ProgressHolder) holder;
                if(showProgress){
                    progressHolder.tapLayout.setVisibility(View.VISIBLE);
                    progressHolder.progressBar.setVisibility(View.GONE);
                } else{
                    progressHolder.tapLayout.setVisibility(View.GONE);
                    progressHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * View type 0 inflates a request card and type 1 the progress card, the only two values
     * getItemViewType returns.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType){

                case 0:
                    View card = inflater.inflate(R.layout.card_leave_approver, parent, false);
                    holder = new LeaveHolder(card);
                    break;
                case 1:
                    View progress = inflater.inflate(R.layout.card_progress, parent, false);
                    holder = new ProgressHolder(progress);
                    break;
        }

        return holder;
    }

    /**
     * Appends at the end and notifies only that index, so existing rows are not rebound.
     */
    public void addItem(LeaveRequest item){

        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Each item is appended and notified in turn; an empty list changes nothing.
     */
    public void addItems(List<LeaveRequest> itemList){

        for(LeaveRequest item : itemList){

            addItem(item);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as List.get does.
     */
    public LeaveRequest getItem(int position){

        return items.get(position);
    }

    /**
     * Rebinds only the last element, which is the progress row while loading is set, switching it
     * between spinner and retry layout.
     */
    public void setLoadingVisible(boolean value, String response){

        showProgress = value;
        notifyItemChanged(items.size() - 1);
    }

    public void onEmpty(){}

    /**
     * Holds a request card's views. The approver-list and dialog fields stay null until the
     * matching popup entry has been used on this card.
     */
    public class LeaveHolder extends RecyclerView.ViewHolder{

        TextView codeView;
        TextView nameView;
        TextView deptView;
        TextView levelView;
        TextView typeView;
        TextView dateView;
        ImageButton detailButton;
        LinearLayoutManager layoutManager;
        ApprovalCommentAdapter approverAdapter;
        RecyclerView approverList;
        EditText employeeEdit;
        EditText typeEdit;
        EditText dateEdit;
        EditText descEdit;
        EditText commentEdit;
        EditText balanceEdit;
        EditText leaveCountEdit;
        EditText afterBalanceEdit;
        TextView statusView;
        Button approveButton;
        Button rejectButton;
        TextView employeeCodeLabel;
        TextView employeeNameLabel;
        TextView departmentLabel;
        TextView jobLevelLabel;
        TextView leaveTypeLabel;
        TextView approvalStatusLabel;
        TextView dateLabel;
        TextInputLayout employeeNameLayout;
        TextInputLayout leaveTypeLayout;
        TextInputLayout dateLayout;
        TextInputLayout descriptionLayout;
        TextInputLayout commentLayout;

        LeaveHolder(View v){
            super(v);

            codeView = (TextView) v.findViewById(R.id.tv_approval_leave_code);
            nameView = (TextView) v.findViewById(R.id.tv_approval_leave_name);
            deptView = (TextView) v.findViewById(R.id.tv_approval_leave_dept);
            levelView = (TextView) v.findViewById(R.id.tv_approval_leave_level);
            typeView = (TextView) v.findViewById(R.id.tv_approval_leave_type);
            dateView = (TextView) v.findViewById(R.id.tv_approval_leave_date);
            detailButton = (ImageButton) v.findViewById(R.id.btn_detail_approver_leave);
            statusView = (TextView) v.findViewById(R.id.tv_approval_status);
            employeeCodeLabel = (TextView) v.findViewById(R.id.lang_employee_code);
            employeeNameLabel = (TextView) v.findViewById(R.id.lang_employe_name);
            departmentLabel = (TextView) v.findViewById(R.id.lang_departement);
            jobLevelLabel = (TextView) v.findViewById(R.id.lang_job_level);
            leaveTypeLabel = (TextView) v.findViewById(R.id.lang_leave_type_name);
            approvalStatusLabel = (TextView) v.findViewById(R.id.lang_approval_status);
            dateLabel = (TextView) v.findViewById(R.id.tv_date);
        }
    }

    /**
     * Progress row for the placeholder. Tapping its retry layout switches the row back to the
     * spinner and asks the listener to load again.
     */
    private class ProgressHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressHolder(View v){
            super(v);

            progressBar = (ProgressBar) v.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) v.findViewById(R.id.linearLayout_tap);

            tapLayout.setOnClickListener(this);
        }

        @Override public void onClick(View view){

            switch (view.getId()){

                case R.id.linearLayout_tap:
                    // The spinner is shown before onRefresh, so the row shows loading while the
                    // listener fetches.
                    setLoadingVisible(false, null);
                    listener.onRefresh();
                    break;
            }
        }
    }

    /**
     * Assigned on each bind of a request card; see onBindViewHolder.
     */
    private LeaveApi apiService;
    private String apiToken;
    SharedPreferences prefs;
}
