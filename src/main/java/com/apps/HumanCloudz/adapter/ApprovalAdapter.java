/*
 * Shows business trip requests that await approval in a RecyclerView, with an optional progress
 * row as the last entry for paging. The constructor sets the default Realm configuration and keeps
 * a detached copy of the CloudRecord with id 1, which supplies label texts; each label falls back
 * to an English default when its field is null. Each trip card has a button that opens a popup
 * menu. One choice opens an approve/reject dialog that sends the trip id and comment through
 * HrService with the stored api token. The other lists the trip's document approvals through
 * PendingApprovalAdapter. For paging, showLoading appends a placeholder trip and removeLoading
 * drops it, while setLoadingState switches that row between a spinner and a tap-to-retry layout
 * that calls the fragment's onRefresh.
 */
package com.apps.HumanCloudz.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.approval.PendingApprovalAdapter;
import com.apps.HumanCloudz.listener.ReadyCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import api.HrApiFactory;
import api.HrService;

import app.hr.BusinessTripApprovalFragment;
import app.hr2.BusinessTrip;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only inside the constructor, which closes it before returning.
     */
    Realm realm;
    /**
     * Copied out of Realm when found, so its getters keep working after the constructor closes the
     * Realm.
     */
    CloudRecord labels;
    /**
     * View type for a trip card; getItemViewType returns it for every position except a trailing
     * placeholder.
     */
    private final int VIEW_ITEM = 0;
    /**
     * View type for the trailing progress row, used only while loadingAtEnd is true.
     */
    private final int VIEW_PROG = 1;
    ReadyCallback readyCallback;
    Activity activity;
    /**
     * These three fields are overwritten on every item bind and read again when approve or reject
     * is clicked, so a request uses the values from the most recent bind of any row.
     */
    private HrService apiService;
    SharedPreferences prefs;
    String apiToken;
    List<BusinessTrip> items;
    /**
     * True while the last entry in items is the placeholder added by showLoading, which then
     * renders as the progress row.
     */
    private boolean loadingAtEnd = false;
    /**
     * When true, the progress row shows the tap layout instead of the spinner.
     */
    private boolean loadingVisible = false;
    /**
     * The fragment passed to the constructor; it is asked to load again when the user taps the
     * progress row.
     */
    private RefreshListener loadMoreListener;


    public ApprovalAdapter(BusinessTripApprovalFragment approvalFragment, Activity activity, ReadyCallback readyCallback){
        this.loadMoreListener = approvalFragment;
        this.activity = activity;
        this.readyCallback = readyCallback;
        items = new ArrayList<>();


        // Realm.init must run before the configuration is built and set as the default. The
        // default applies to every later getDefaultInstance call in the process, not just this
        // adapter.
        Realm.init(activity);
        RealmConfiguration.Builder realmConfBuilder = new RealmConfiguration.Builder();
        // A schema change wipes the local Realm file instead of throwing a migration error, so
        // cached records are lost after such a change.
        realmConfBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfBuilder.build());
        realm = Realm.getDefaultInstance();
        // Item rows read labels with no null check, so a CloudRecord with id 1
        // is expected to exist before any trip card binds.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();
        if (labels != null) {
            // copyFromRealm gives an unmanaged object, needed because the close below would make a
            // managed result unreadable.
            labels = realm.copyFromRealm(labels);
        }
        realm.close();


    }


    /**
     * Picks the layout and holder from the type given by getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_ITEM:
                v = inflater.inflate(R.layout.card_business_trip_approver, parent, false);
                vh = new ApproverHolder(v);
                break;
            case VIEW_PROG:
                v = inflater.inflate(R.layout.card_progress, parent, false);

                vh = new ProgressHolder(v);
                break;
        }

        return vh;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The type is recomputed from position, so a row holds the progress layout only while it
        // is last and loadingAtEnd is set.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_ITEM:
                final ApproverHolder approverHolder = (ApproverHolder) holder;

                // Each caption comes from the cached CloudRecord, with the English text used when
                // that field is null.
                approverHolder.employeeCodeLabel.setText(labels.getEmployeeCodeLabel() == null ?
                        "Employee Code" : labels.getEmployeeCodeLabel());
                approverHolder.employeeNameLabel.setText(labels.getEmployeeNameLabel() == null ?
                        "Employee Name" : labels.getEmployeeNameLabel());
                approverHolder.descriptionLabel.setText(labels.getDescriptionLabel() == null ?
                        "Description" : labels.getDescriptionLabel());
                approverHolder.jobLevelLabel.setText(labels.getJobLevelLabel() == null ?
                        "Job Level" : labels.getJobLevelLabel());
                approverHolder.startDateLabel.setText(labels.getStartDateLabel() == null ?
                        "Start Date" : labels.getStartDateLabel());
                approverHolder.endDateLabel.setText(labels.getEndDateLabel() == null ?
                        "End Date" : labels.getEndDateLabel());
                approverHolder.departmentLabel.setText(labels.getDepartmentLabel() == null ?
                        "Departement" : labels.getDepartmentLabel());


                // Each card field is read from the BusinessTrip at this adapter position.
                approverHolder.employeeCode.setText(items.get(position).getEmployeeCode());
                approverHolder.employeeName.setText(items.get(position).getEmployeeName());
                approverHolder.department.setText(items.get(position).getDepartmentName());
                approverHolder.jobLevel.setText(items.get(position).getLevelName());
                approverHolder.startDate.setText(items.get(position).getStartDate());
                approverHolder.endDate.setText(items.get(position).getEndDate());
                approverHolder.description.setText(items.get(position).getDescription());

                prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
                apiToken = prefs.getString("api_token", "");
                apiService = HrApiFactory.create(activity);

                // The listener captures this bind's position, and the dialogs it opens read the
                // trip at that index.
                approverHolder.letterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        PopupMenu popup = new PopupMenu(activity, approverHolder.letterButton);
                        MenuInflater inflater = new MenuInflater(activity);
                        inflater.inflate(R.menu.menu_approval, popup.getMenu());

                        popup.setOnMenuItemClickListener(item -> {
                            switch (item.getItemId()) {
                                // Each approve choice inflates a fresh dialog and stores its views
                                // on the holder, replacing those of any earlier dialog from this
                                // row.
                                case R.id.menu_approve:
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    builder.setTitle("Business Trip Approval");
                                    View dialogAprrover = activity.getLayoutInflater().inflate(R.layout.dialog_approver_business_trip, null);
                                    builder.setView(dialogAprrover);
                                    builder.setCancelable(true);
                                    AlertDialog alertDialog = builder.create();
                                    approverHolder.dialogEmployeeName = dialogAprrover.findViewById(R.id.et_employee_name_approver_dialog);
                                    approverHolder.dialogStartDate = dialogAprrover.findViewById(R.id.et_start_date_approver_dialog);
                                    approverHolder.dialogEndDate = dialogAprrover.findViewById(R.id.et_end_date_approver_dialog);
                                    approverHolder.dialogDescription = dialogAprrover.findViewById(R.id.et_deskripsi_approver_dialog);
                                    approverHolder.commentInput = dialogAprrover.findViewById(R.id.et_comment_approver_dialog);
                                    approverHolder.rejectButton = dialogAprrover.findViewById(R.id.btn_reject_request_dialog);
                                    approverHolder.approveButton = dialogAprrover.findViewById(R.id.btn_approve_request_dialog);
                                    approverHolder.employeeNameLayout = dialogAprrover.findViewById(R.id.lang_employe_nameTL);
                                    approverHolder.startDateLayout = dialogAprrover.findViewById(R.id.lang_start_dateTL);
                                    approverHolder.endDateLayout = dialogAprrover.findViewById(R.id.lang_end_dateTL);
                                    approverHolder.descriptionLayout = dialogAprrover.findViewById(R.id.lang_descriptionTL);
                                    approverHolder.commentLayout = dialogAprrover.findViewById(R.id.lang_commentTL);

                                    // Dialog hints reuse the same CloudRecord captions and English
                                    // fallbacks as the card labels.
                                    approverHolder.employeeNameLayout.setHint(labels.getEmployeeNameLabel() == null ?
                                            "Employee Name" : labels.getEmployeeNameLabel());
                                    approverHolder.startDateLayout.setHint(labels.getStartDateLabel() == null ?
                                            "Start Date" : labels.getStartDateLabel());
                                    approverHolder.endDateLayout.setHint(labels.getEndDateLabel() == null ?
                                            "End Date" : labels.getEndDateLabel());
                                    approverHolder.descriptionLayout.setHint(labels.getDescriptionLabel() == null ?
                                            "Description" : labels.getDescriptionLabel());
                                    approverHolder.commentLayout.setHint(labels.getCommentLabel() == null ?
                                            "Comment" : labels.getCommentLabel());
                                    approverHolder.rejectButton.setHint(labels.getRejectLabel() == null ?
                                            "Reject" : labels.getRejectLabel());
                                    approverHolder.approveButton.setHint(labels.getApproveLabel() == null ?
                                            "Approve" : labels.getApproveLabel());

                                    // Pre-fills the dialog with the selected trip's name, dates
                                    // and description.
                                    approverHolder.dialogEmployeeName.setText(items.get(position).getEmployeeName());
                                    approverHolder.dialogStartDate.setText(items.get(position).getStartDate());
                                    approverHolder.dialogEndDate.setText(items.get(position).getEndDate());
                                    approverHolder.dialogDescription.setText(items.get(position).getDescription());

                                    // Approval sends the comment as typed, so an empty comment is
                                    // allowed here, unlike reject.
                                    approverHolder.approveButton.setOnClickListener(view -> {

                                        String commentApprove = approverHolder.commentInput.getText().toString();

                                        // The call is enqueued, so it runs off the main thread.
                                        // Retrofit on Android delivers the callback on the main
                                        // thread, where the toasts and dismiss run.
                                        apiService.approveBusinessTrip("PUT", apiToken,
                                                items.get(position).getId().toString(), commentApprove)
                                                .enqueue(new Callback<ResponseBody>() {
                                                    @Override
                                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                        // The dialog closes only when response.isSuccessful() holds.
                                                        // Otherwise it stays open with the comment kept, so
                                                        // the user can retry.
                                                        if (response.isSuccessful()) {
                                                            Toast.makeText(activity, "Data Has been Approved", Toast.LENGTH_SHORT).show();
                                                            alertDialog.dismiss();
                                                        } else {
                                                            Toast.makeText(activity, "Something Wrong", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                        Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                    });

                                    approverHolder.rejectButton.setOnClickListener(view -> {

                                        String commentReject = approverHolder.commentInput.getText().toString();

                                        // TextUtils.isEmpty only checks for null or zero length.
                                        // For example, a comment of three spaces counts as filled
                                        // and is sent.
                                        if(!TextUtils.isEmpty(commentReject)){

                                            apiService.rejectBusinessTrip("PUT", apiToken,
                                                    items.get(position).getId().toString(),commentReject)
                                                    .enqueue(new Callback<ResponseBody>() {
                                                        @Override
                                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                            if (response.isSuccessful()) {
                                                                Toast.makeText(activity, "Data Has been Rejected", Toast.LENGTH_SHORT).show();
                                                                alertDialog.dismiss();
                                                            } else {
                                                                Toast.makeText(activity, "Something Wrong", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                            Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
                                                        }
                                                    });

                                        }else{
                                            Toast.makeText(activity,"Comment must be filled",Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    // Any dismissal, on success or by cancel, clears this dialog's
                                    // comment field.
                                    alertDialog.setOnDismissListener(dialog -> approverHolder.commentInput.setText(""));
                                    alertDialog.show();
                                    break;
                                // Shows the trip's document approvals in a list. The dialog has no
                                // buttons of its own, so it closes by back press or an outside
                                // tap.
                                case R.id.menu_approval:
                                    AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                                    builder2.setTitle("Business Trip Approval");
                                    View dialog = activity.getLayoutInflater().inflate(R.layout.dialog_document_approval, null);
                                    builder2.setView(dialog);
                                    Dialog dialog1 = builder2.create();
                                    approverHolder.approverList = dialog.findViewById(R.id.rv_document_approver);
                                    approverHolder.approverLayoutManager = new LinearLayoutManager(activity);
                                    approverHolder.approverList.setLayoutManager(approverHolder.approverLayoutManager);
                                    approverHolder.approverAdapter = new PendingApprovalAdapter(items.get(position).getDocumentApprovals(), activity);
                                    approverHolder.approverList.setAdapter(approverHolder.approverAdapter);
                                    dialog1.show();
                                    break;
                            }
                            // Returning false reports the menu click as unhandled, after the
                            // chosen dialog has already been shown.
                            return false;
                        });

                        popup.show();
                    }
                });

                break;

            // loadingVisible true shows the tap-to-retry layout and hides the spinner; false shows
            // the spinner.
            case VIEW_PROG:
                ProgressHolder loadingHolder = (ProgressHolder) holder;
                if (loadingVisible) {
                    loadingHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadingHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadingHolder.tapLayout.setVisibility(View.GONE);
                    loadingHolder.progressBar.setVisibility(View.VISIBLE);
                }

                break;
        }

    }

    public void reset() {
    }


    /**
     * Example: with 5 entries and loadingAtEnd set, position 4 is the progress row and positions 0
     * to 3 are cards. With an empty list, size minus one is -1, which matches no position.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == items.size() - 1 && loadingAtEnd) ? this.VIEW_PROG : this.VIEW_ITEM;
    }


    /**
     * Holder for the trailing row. Tapping its retry layout is the only way it asks the fragment
     * to load again.
     */
    private class ProgressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) v.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.linearLayout_tap) {
                // The row switches back to the spinner before the reload starts, so the user sees
                // loading rather than the retry layout.
                setLoadingState(false,null);
                loadMoreListener.onRefresh();
            }
        }

    }


    /**
     * Card views are found in the constructor. The dialog and approval-list fields stay null until
     * the matching menu choice first runs for this holder.
     */
    private class ApproverHolder extends RecyclerView.ViewHolder {
        TextView employeeCode;
        TextView employeeName;
        TextView department;
        TextView jobLevel;
        TextView startDate;
        TextView endDate;
        TextView description;
        ImageButton letterButton;
        TextView employeeCodeLabel;
        TextView employeeNameLabel;
        TextView descriptionLabel;
        TextView jobLevelLabel;
        TextView startDateLabel;
        TextView endDateLabel;
        TextView departmentLabel;

        /**
         * Views of the most recently opened approve/reject dialog from this row.
         */
        TextView dialogEmployeeName;
        TextView dialogStartDate;
        TextView dialogEndDate;
        TextView dialogDescription;
        TextView commentInput;
        Button rejectButton;
        Button approveButton;
        TextInputLayout employeeNameLayout;
        TextInputLayout startDateLayout;
        TextInputLayout endDateLayout;
        TextInputLayout descriptionLayout;
        TextInputLayout commentLayout;

        /**
         * Views of the most recently opened document-approval dialog from this row.
         */
        RecyclerView approverList;
        LinearLayoutManager approverLayoutManager;
        PendingApprovalAdapter approverAdapter;




        ApproverHolder(View v) {
            super(v);
            employeeCode = v.findViewById(R.id.tv_employee_code);
            employeeName = v.findViewById(R.id.tv_employee_name_approver);
            department = v.findViewById(R.id.tv_departement_approver);
            jobLevel = v.findViewById(R.id.tv_job_level_approver);
            startDate = v.findViewById(R.id.tv_tgl_mulai_approver);
            endDate = v.findViewById(R.id.tv_tgl_selesai_approver);
            description = v.findViewById(R.id.tv_deskripsi_approver);
            letterButton = v.findViewById(R.id.btn_approver_overtime_letter);
            employeeCodeLabel = v.findViewById(R.id.lang_employee_code);
            employeeNameLabel = v.findViewById(R.id.lang_employe_name);
            descriptionLabel = v.findViewById(R.id.lang_description);
            jobLevelLabel = v.findViewById(R.id.lang_job_level);
            startDateLabel = v.findViewById(R.id.lang_start_date);
            endDateLabel = v.findViewById(R.id.lang_end_date);
            departmentLabel = v.findViewById(R.id.lang_departement);
        }

    }


    /**
     * Appends at the end and announces the insert at the new last index.
     */
    public void addItem(BusinessTrip data){
        items.add(data);
        notifyItemInserted(items.size() - 1);
    }


    /**
     * Intended to run after showLoading while the placeholder is last. The flag is cleared first,
     * so nothing renders as progress after this call. On an empty list the lookup at -1 throws.
     */
    public void removeLoading() {
        this.loadingAtEnd = false;
        int position = items.size() - 1;
        BusinessTrip item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * The flag is set before the insert so that when the new last row binds, getItemViewType
     * already reports the progress type.
     */
    public void showLoading() {
        this.loadingAtEnd = true;
        addItem(new BusinessTrip());
    }


    /**
     * Sends one insert notification per element. Call removeLoading first: only the last position
     * is checked for the progress type, so items added after the placeholder would leave it
     * showing as an empty trip card.
     */
    public void addItems(List<BusinessTrip> dataResult) {
        for (BusinessTrip data : dataResult) {
            addItem(data);
        }
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public BusinessTrip getItem(int position) {
        return items.get(position);
    }

    /**
     * Rebinds only the last position, where the progress row sits.
     */
    public void setLoadingState(boolean loading, String msg) {
        this.loadingVisible = loading;
        notifyItemChanged(items.size() - 1);
    }
}
