/*
 * Shows employee requests as cards, with captions taken from the cached Realm record with id 1 and
 * English text used for any null caption. Each card's menu button opens a popup with three
 * actions. One shows a dialog listing the request's document approvals. One opens an approve or
 * reject dialog that sends the typed comment through HrApi and hands the reply, together with the
 * dialog, to SubmitCallback or RejectCallback2. The last starts a detail screen with the request's
 * details. parseMessages turns a JSON error reply into display text, using the shared
 * messageBuilder as its buffer.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.DetailEmployeeRequestApproval;
import com.apps.HumanCloudz.adapter.approval.ApprovalCommentAdapter2;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.approval.EmployeeRequest;
import app.hr5.HrApi;
import app.hr5.HrApiFactory;

public class EmployeeRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    private List<EmployeeRequest> employeeRequests;
    CancelCallback cancelCallback;
    Realm realm;
    private String token;
    CloudRecord labels;
    /**
     * Scratch buffer for parseMessages, and the method and all its recursive calls write into this
     * one instance.
     */
    StringBuilder messageBuilder = new StringBuilder();

    public EmployeeRequestAdapter(List<EmployeeRequest> list, Activity activity, CancelCallback cancelCallback) {
        this.employeeRequests = list;
        this.activity = activity;
        this.cancelCallback = cancelCallback;
        // Realm.init must run before any other Realm call, so it comes first.
        Realm.init(activity);

        RealmConfiguration.Builder build = new RealmConfiguration.Builder();
        // When the stored schema no longer matches, the local Realm file is deleted instead of
        // migrated, which also drops the caption record.
        build.deleteRealmIfMigrationNeeded();
        // The default configuration is process-wide, and the other adapters here set the same one
        // each time they are built.
        Realm.setDefaultConfiguration(build.build());
        // The Realm instance is confined to the thread that opened it. The record is copied out
        // so the instance can be closed here.
        this.realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = this.realm.where(CloudRecord.class);
        // The captions live in the single record whose id is 1.
        labelQuery.equalTo("id", Integer.valueOf(1));
        // findFirst returns null when nothing matches. onBindViewHolder reads the captions in labels
        // without a check, so a matching record has to exist.
        CloudRecord found = labelQuery.findFirst();
        this.labels = found == null ? null : this.realm.copyFromRealm(found);
        this.realm.close();
    }

    public int getItemCount() {
        return this.employeeRequests.size();
    }

    /**
     * Every bind re-applies the captions, request fields, token and menu handler, since a holder
     * may have shown another request before.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        final EmployeeRequestViewHolder holder2 = (EmployeeRequestViewHolder) holder;
        // Each caption falls back to fixed English text when the record's value is null, so a null
        // department caption shows "Department".
        holder2.departmentLabel.setText(labels.getDepartmentLabel() == null ? "Department" : labels.getDepartmentLabel());
        holder2.requestCodeLabel.setText(labels.getEmployeeRequestCodeLabel() == null ? "Employee Request Code" : labels.getEmployeeRequestCodeLabel());
        holder2.employeeCodeLabel.setText(labels.getEmployeeCodeLabel() == null ? "Employee Code" : labels.getEmployeeCodeLabel());
        holder2.employeeNameLabel.setText(labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel());
        holder2.locationLabel.setText(labels.getWorkLocationLabel() == null ? "Work Location" : labels.getWorkLocationLabel());

        holder2.requestCodeText.setText(this.employeeRequests.get(i).getEmployeeRequestCode());
        holder2.employeeCodeText.setText(this.employeeRequests.get(i).getApplicantCode());
        holder2.employeeNameText.setText(this.employeeRequests.get(i).getApplicantName());
        holder2.departmentText.setText(this.employeeRequests.get(i).getDepartmentName());
        holder2.locationText.setText(this.employeeRequests.get(i).getOfficeName());
        // A fresh client is made per bind, and the approve and reject handlers below capture this
        // one.
        final HrApi hrApi = HrApiFactory.create(this.activity);
        // The token goes into a field that the handlers read when clicked, so they send the token
        // from the most recent bind.
        this.token = this.activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE).getString("api_token", "");
        holder2.menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The popup is built anew on each press and anchored to this row's menu button.
                PopupMenu popupMenu = new PopupMenu(EmployeeRequestAdapter.this.activity, holder2.menuButton);
                new MenuInflater(EmployeeRequestAdapter.this.activity).inflate(R.menu.menu_employee_request, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.item_approval_history:
                                AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeRequestAdapter.this.activity);
                                builder.setTitle("Leave Approver");
                                View view = EmployeeRequestAdapter.this.activity.getLayoutInflater().inflate(R.layout.dialog_document_approval, null);
                                builder.setView(view);
                                Dialog dialog = builder.create();
                                // The dialog's list and its adapter are stored on the row holder
                                // and overwritten each time the history is opened.
                                holder2.approverList = (RecyclerView) view.findViewById(R.id.rv_document_approver);
                                holder2.layoutManager = new LinearLayoutManager(EmployeeRequestAdapter.this.activity);
                                holder2.approverList.setLayoutManager(holder2.layoutManager);
                                // The list shows the document approvals of the request at position
                                // i, as captured at bind time.
                                holder2.approverAdapter = new ApprovalCommentAdapter2(EmployeeRequestAdapter.this.employeeRequests.get(i).getDocumentApprovals(), EmployeeRequestAdapter.this.activity);
                                holder2.approverList.setAdapter(holder2.approverAdapter);
                                dialog.show();
                                break;
                            case R.id.item_approve_request:
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(EmployeeRequestAdapter.this.activity);
                                builder2.setTitle("Employee Request Approval");
                                View view2 = EmployeeRequestAdapter.this.activity.getLayoutInflater().inflate(R.layout.dialog_employee_request_approval, null);
                                // The dialog's views are kept on the holder, so reopening the
                                // dialog replaces them. The handlers below read commentInput from
                                // the holder, which means from the latest dialog.
                                holder2.applicantNameInput = (EditText) view2.findViewById(R.id.et_dialog_applicant_name);
                                holder2.requestCodeInput = (EditText) view2.findViewById(R.id.et_dialog_employee_request_code);
                                holder2.commentInput = (EditText) view2.findViewById(R.id.et_dialog_comment_employee_request);
                                holder2.rejectButton = (Button) view2.findViewById(R.id.btn_reject_employee_request);
                                holder2.approveButton = (Button) view2.findViewById(R.id.btn_approve_employee_request);
                                // The code and name fields are prefilled from the request, and
                                // only the comment is sent.
                                holder2.requestCodeInput.setText(EmployeeRequestAdapter.this.employeeRequests.get(i).getEmployeeRequestCode());
                                holder2.applicantNameInput.setText(EmployeeRequestAdapter.this.employeeRequests.get(i).getApplicantName());

                                builder2.setView(view2);
                                AlertDialog alertDialog = builder2.create();
                                holder2.rejectButton.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View view) {
                                        // Sends "PUT", the token, the request id as text and the
                                        // comment typed so far. RejectCallback2 gets the adapter
                                        // and this dialog.
                                        hrApi.rejectEmployeeRequest("PUT", EmployeeRequestAdapter.this.token, EmployeeRequestAdapter.this.employeeRequests.get(i).getId().toString(), holder2.commentInput.getText().toString()).enqueue(new RejectCallback2(EmployeeRequestAdapter.this, alertDialog));
                                    }
                                });
                                holder2.approveButton.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View view) {
                                        // Takes the same arguments as the reject call but goes
                                        // through approveEmployeeRequest, with SubmitCallback
                                        // handling the reply.
                                        hrApi.approveEmployeeRequest("PUT", EmployeeRequestAdapter.this.token, EmployeeRequestAdapter.this.employeeRequests.get(i).getId().toString(), holder2.commentInput.getText().toString()).enqueue(new SubmitCallback(EmployeeRequestAdapter.this, alertDialog));
                                    }
                                });
                                alertDialog.show();
                                break;

                            case R.id.item_view_detail:
                                Intent intent = new Intent(EmployeeRequestAdapter.this.activity, DetailEmployeeRequestApproval.class);
                                Bundle bundle = new Bundle();
                                // putSerializable needs the details object to be Serializable at
                                // run time, or the cast throws ClassCastException.
                                bundle.putSerializable("EmployeeBundle", (Serializable) EmployeeRequestAdapter.this.employeeRequests.get(i).getEmployeeRequestDetails());
                                // The details travel in a nested Bundle under "EmployeeDetail",
                                // while the code and applicant name are plain string extras.
                                intent.putExtra("EmployeeDetail", bundle);
                                intent.putExtra("EmployeeRequestCode", EmployeeRequestAdapter.this.employeeRequests.get(i).getEmployeeRequestCode());
                                intent.putExtra("ApplicantName", EmployeeRequestAdapter.this.employeeRequests.get(i).getApplicantName());
                                EmployeeRequestAdapter.this.activity.startActivity(intent);
                                break;
                        }
                        // Returning true marks any clicked item as handled, including ids the
                        // switch does not match.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EmployeeRequestViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_employee_request_approval, viewGroup, false));
    }

    /**
     * Takes a JSON object and walks its top-level fields in order. A "message" field adds its JSON
     * text, an "errors" field is parsed recursively, and any array field adds a new line plus its
     * text without brackets. For example, {"message":"Invalid","errors":{"comment":["required"]}}
     * first adds "Invalid" with its quotes, since a text node's JSON form keeps them. The nested
     * call then gives a line separator plus "required" in quotes, and the saved text is put in
     * front, so the result is the two quoted words on separate lines. Malformed JSON raises
     * IOException from readTree.
     */
    public String parseMessages(String str) throws IOException {
        // fields() yields nothing for a root that is not an object, such as an array or a number,
        // so the result is then empty.
        Iterator fields = new ObjectMapper(new JsonFactory()).readTree(str).fields();
        this.messageBuilder.setLength(0);
        while (fields.hasNext()) {
            Map.Entry entry = (Map.Entry) fields.next();
            // Every key and value is written to the error log, nested ones included.
            Log.e("Value", "parse: Key: " + ((String) entry.getKey()) + "\tValue:" + entry.getValue());
            if (((String) entry.getKey()).equals("message")) {
                this.messageBuilder.append(((JsonNode) entry.getValue()).toString());
            }
            if (((String) entry.getKey()).equals("errors")) {
                // The nested call clears messageBuilder and collects its own text, so the text
                // gathered so far is put back in front of it.
                String gathered = this.messageBuilder.toString();
                parseMessages(((JsonNode) entry.getValue()).toString());
                this.messageBuilder.insert(0, gathered);
            }
            // Checks the first character of the value's JSON text, and only arrays start with "[".
            if (((JsonNode) entry.getValue()).toString().substring(0, 1).equals("[")) {
                // All brackets in the text are removed, nested ones too, while quotes and commas
                // remain, so ["a","b"] becomes "a","b".
                this.messageBuilder.append(System.getProperty("line.separator")).append(((JsonNode) entry.getValue()).toString().replace("[", "").replace("]", ""));
            }
        }
        // messageBuilder is cleared at the start of each call, so the result holds only the text
        // of this response.
        return this.messageBuilder.toString();
    }

    /**
     * The dialog-related fields stay null until the matching menu action runs for this row.
     */
    private class EmployeeRequestViewHolder extends RecyclerView.ViewHolder {
        ApprovalCommentAdapter2 approverAdapter;
        RecyclerView approverList;
        EditText applicantNameInput;
        Button approveButton;
        EditText commentInput;
        TextView departmentLabel;
        TextView departmentText;
        TextView employeeCodeLabel;
        TextView employeeCodeText;
        TextView employeeNameLabel;
        TextView employeeNameText;
        LinearLayoutManager layoutManager;
        TextView locationLabel;
        TextView locationText;
        ImageButton menuButton;
        TextView requestCodeLabel;
        EditText requestCodeInput;
        TextView requestCodeText;
        Button rejectButton;

        public EmployeeRequestViewHolder(View view) {
            super(view);
            this.requestCodeText = (TextView) view.findViewById(R.id.tv_employee_request_code);
            this.employeeCodeText = (TextView) view.findViewById(R.id.tv_employee_code_request);
            this.employeeNameText = (TextView) view.findViewById(R.id.tv_employee_name_request);
            this.departmentText = (TextView) view.findViewById(R.id.tv_employee_department_request);
            this.locationText = (TextView) view.findViewById(R.id.tv_work_location_request);
            this.menuButton = (ImageButton) view.findViewById(R.id.btn_menu_employee_request);
            requestCodeLabel = (TextView) view.findViewById(R.id.lang_employe_request_code);
            employeeCodeLabel = (TextView) view.findViewById(R.id.lang_employee_code);
            employeeNameLabel = (TextView) view.findViewById(R.id.lang_employe_name);
            departmentLabel = (TextView) view.findViewById(R.id.lang_departement);
            locationLabel = (TextView) view.findViewById(R.id.lang_work_location);
        }
    }
}
