/*
 * Lists resign requests awaiting approval in a RecyclerView. The constructor sets Realm's default
 * configuration and reads the CloudRecord with id 1 as a detached copy; its texts label the card
 * headers and menu items, with English fallbacks for any null label. Each card's detail button
 * opens a popup with two actions. One opens an approval-history dialog listing the request's
 * document approvals through PlainApprovalAdapter. The other opens an approve/reject dialog that
 * sends a PUT with the typed comment and passes the result to ApproveCallback5 or RejectCallback5
 * together with that dialog.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.approval.PlainApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import app.post.EmployeeApi;
import app.post.PostApiFactory;
import app.resign.ResignRequest;

import java.util.List;

public class PelvaTraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ResignRequest> items;
    SharedPreferences prefs;
    Activity activity;
    Realm realm;
    /**
     * Detached copy of the CloudRecord with id 1, or null when none exists; every bind and popup
     * reads its label getters.
     */
    CloudRecord labels;
    private String apiToken;
    private EmployeeApi apiService;


    public PelvaTraAdapter(List<ResignRequest> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // Realm.init must run before building a configuration. setDefaultConfiguration replaces
        // the process-wide default, so later getDefaultInstance calls anywhere in the app use it
        // too.
        Realm.init(activity);
        // With deleteRealmIfMigrationNeeded, a schema change wipes the stored data instead of
        // migrating it.
        RealmConfiguration.Builder realmBuilder = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmBuilder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord>query = realm.where(CloudRecord.class);
        query.equalTo("id",1);
        CloudRecord found = query.findFirst();
        // copyFromRealm returns an unmanaged copy, which stays readable after the close below; a
        // managed result would become invalid once the instance is closed.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ResignViewHolder resignViewHolder = (ResignViewHolder)holder;
        // Each header shows the stored label or an English default; for example, a null
        // getDepartmentName gives "Department".
        resignViewHolder.langDept.setText(labels.getDepartmentName() == null ? "Department" : labels.getDepartmentName());
        resignViewHolder.langCode.setText(labels.getEmployeeCode() == null ? "Employee Code" : labels.getEmployeeCode());
        resignViewHolder.langName.setText(labels.getEmployeeName() == null ? "Employee Name" : labels.getEmployeeName());
        resignViewHolder.langLevel.setText(labels.getJobLevelName() == null ? "Job Level" : labels.getJobLevelName());
        resignViewHolder.langReason.setText(labels.getReason() == null ? "Resign Reason" : labels.getReason());
        resignViewHolder.tvDateHeader.setText(labels.getEffectiveDate() == null ? "Date" : labels.getEffectiveDate());
        resignViewHolder.tvCode.setText(items.get(position).getEmployeeCode());
        resignViewHolder.tvName.setText(items.get(position).getEmployeeName());
        resignViewHolder.tvDept.setText(items.get(position).getDepartmentName());
        resignViewHolder.tvLevel.setText(items.get(position).getJobLevelName());
        resignViewHolder.tvDate.setText(items.get(position).getEffectiveDate());
        resignViewHolder.tvReason.setText(items.get(position).getReason());
        // Re-read on every bind into fields shared by all rows; both button handlers use whatever
        // values these fields hold when they are tapped.
        prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        apiService = PostApiFactory.create(activity);
        // A fresh PopupMenu is built on each tap, with titles taken from labels using the same
        // null fallback as the headers.
        resignViewHolder.btnDetail.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(activity, resignViewHolder.btnDetail);
            popup.getMenuInflater().inflate(R.menu.menu_approval, popup.getMenu());
            MenuItem viewHistory = popup.getMenu().findItem(R.id.menu_approval);
            MenuItem approveItem = popup.getMenu().findItem(R.id.menu_approve);
            viewHistory.setTitle(labels.getApprovalHistoryTitle() == null ? "Approval History" : labels.getApprovalHistoryTitle());
            approveItem.setTitle(labels.getApproveTitle() == null ? "Approve" : labels.getApproveTitle());

            popup.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()){
                    // Builds the approver dialog. The holder fields below are pointed at this
                    // dialog's views and are overwritten each time a dialog opens.
                    case R.id.menu_approval :
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Resign Approver");

                        View viewApprover = activity.getLayoutInflater().inflate(R.layout.dialog_document_approval,null);
                        builder.setView(viewApprover);
                        Dialog dialogApprover = builder.create();
                        resignViewHolder.approverList = viewApprover.findViewById(R.id.rv_document_approver);
                        resignViewHolder.layoutManager = new LinearLayoutManager(activity);
                        resignViewHolder.approverList.setLayoutManager(resignViewHolder.layoutManager);
                        resignViewHolder.approverAdapter = new PlainApprovalAdapter(items.get(position).getDocumentApprovals(), activity);
                        resignViewHolder.approverList.setAdapter(resignViewHolder.approverAdapter);
                        dialogApprover.show();
                        break;
                    // Pre-fills the approval dialog from the request so the approver sees who is
                    // resigning, when and why; only the comment is typed in.
                    case R.id.menu_approve :
                        AlertDialog.Builder resignBuilder = new AlertDialog.Builder(activity);
                        resignBuilder.setTitle("Resign Approval");
                        View viewResign = activity.getLayoutInflater().inflate(R.layout.layout_approval_resign,null);
                        resignBuilder.setView(viewResign);
                        Dialog dialogResign = resignBuilder.create();
                        resignViewHolder.etEmployee = viewResign.findViewById(R.id.et_employee_popup_approver_resign);
                        resignViewHolder.etDate = viewResign.findViewById(R.id.et_date_popup_approver_resign);
                        resignViewHolder.etReason = viewResign.findViewById(R.id.et_reason_popup_approver_resign);
                        resignViewHolder.etComment = viewResign.findViewById(R.id.et_comment_popup_approver_resign);
                        resignViewHolder.etEmployee.setText(items.get(position).getEmployeeName());
                        resignViewHolder.etDate.setText(items.get(position).getEffectiveDate());
                        resignViewHolder.etReason.setText(items.get(position).getReason());
                        resignViewHolder.btnApprove = viewResign.findViewById(R.id.btn_approve_resign);
                        resignViewHolder.btnApprove.setOnClickListener(v->{
                            // Approve and reject send the same arguments, the request id and the
                            // comment text read at tap time, and differ only in the API call and
                            // the callback that receives the dialog.
                            apiService.approveResign("PUT",apiToken,items.get(position).getId().toString(),resignViewHolder.etComment.getText().toString()).enqueue(new ApproveCallback5(this,dialogResign));
                        });
                        resignViewHolder.btnReject = viewResign.findViewById(R.id.btn_reject_resign);
                        resignViewHolder.btnReject.setOnClickListener(v->{
                            apiService.rejectResign("PUT",apiToken,items.get(position).getId().toString(),resignViewHolder.etComment.getText().toString()).enqueue(new RejectCallback5(this,dialogResign));
                        });
                        dialogResign.show();
                        break;
                }
                // Returning true marks every menu click as handled, including items with no case.
                return true;
            });
            popup.show();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_resign_approval, parent, false);
        ResignViewHolder holder = new ResignViewHolder(view);
        return holder;
    }

    /**
     * The constructor fills only the card's own views. The et*, btn*, approverList, layoutManager
     * and approverAdapter fields stay null until a popup action opens the matching dialog.
     */
    private class ResignViewHolder extends RecyclerView.ViewHolder {
        TextView tvCode, tvName, tvDept, tvLevel, tvReason, tvDate;
        ImageButton btnDetail;
        TextView langCode, langName, langDept, langLevel, langReason, tvDateHeader;
        EditText etEmployee, etDate, etReason, etComment;
        Button btnApprove, btnReject;
        RecyclerView approverList;
        LinearLayoutManager layoutManager;
        PlainApprovalAdapter approverAdapter;


        ResignViewHolder(View itemView) {
            super(itemView);
            tvCode = itemView.findViewById(R.id.tv_approval_resign_code);
            tvName = itemView.findViewById(R.id.tv_approval_resign_name);
            tvDept = itemView.findViewById(R.id.tv_approval_resign_dept);
            tvLevel = itemView.findViewById(R.id.tv_approval_resign_level);
            tvReason = itemView.findViewById(R.id.tv_approval_resign_reason);
            tvDate = itemView.findViewById(R.id.tv_approval_resign_date);
            btnDetail = itemView.findViewById(R.id.btn_detail_approver_resign);
            langCode = itemView.findViewById(R.id.lang_employee_code);
            langName = itemView.findViewById(R.id.lang_employee_name);
            langDept = itemView.findViewById(R.id.lang_departement);
            langLevel = itemView.findViewById(R.id.lang_job_level);
            langReason = itemView.findViewById(R.id.lang_resign_reason);
            tvDateHeader = itemView.findViewById(R.id.tv_date);
        }
    }
}
