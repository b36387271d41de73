/*
 * Shows loan requests awaiting approval in a RecyclerView, each as a card of employee and loan
 * details, plus a trailing row showing a spinner or a tap-to-load prompt while paging. Card and
 * dialog labels come from the Realm record with id 1, each falling back to an English default when
 * null. A card's edit button opens a popup leading either to a dialog listing the request's
 * document approvals or to one whose Approve and Reject buttons send PUT requests through LoanApi.
 * Paging relies on call order: showLoading appends a placeholder and hideLoading removes it before
 * addItems adds the next page.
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
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.approval.ApprovalDateAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import app.loan2.LoanApi;
import app.loan2.LoanApiFactory;
import app.hr3.LoanRequest;
import app.hr.LoanApproverFragment;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import retrofit2.Call;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LoanApproverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * While true, the last entry in items is the placeholder from showLoading, and getItemViewType
     * draws it as the progress row.
     */
    private boolean showingLoading = false;
    /**
     * Chooses what the progress row shows: the tap prompt when true, the spinner when false.
     */
    private boolean showTapToLoad = false;
    private List<LoanRequest> items = new ArrayList<>();
    /**
     * Told to load the next page when the tap prompt is pressed.
     */
    private RefreshListener loadMoreListener;
    /**
     * apiToken and apiService are refreshed on every card bind and read by the approve and reject
     * handlers when tapped, so they hold the values from the latest bind.
     */
    private String apiToken;
    private LoanApi apiService;
    RefreshListener pagingListener;
    Activity activity;
    CloudRecord labels;
    SharedPreferences preferences;
    Realm realm;

    // ctr
    public LoanApproverAdapter(LoanApproverFragment loanApproverFragment, Activity activity, RefreshListener pagingListener) {

        this.activity = activity;
        // The fragment is stored as the load-more listener, so it must be a RefreshListener.
        this.loadMoreListener = loanApproverFragment;
        this.pagingListener = pagingListener;

        /** realm **/
        Realm.init(activity);

        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        // When the stored schema differs from the model classes, the local Realm file is deleted
        // instead of migrated, so any saved label record is lost and must be stored again.
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        // This replaces the process-wide default configuration that every later
        // Realm.getDefaultInstance call in the app uses.
        Realm.setDefaultConfiguration(realmConfigurationBuilder.build());

        // This realm stays open for the adapter's lifetime. Realm objects are tied to the thread
        // that opened them, so labels must only be read on that thread.
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        // Every card and dialog label is read from this record, with no null check on labels.
        // The record with id 1 must therefore exist before rows are bound.
        labels = realmQuery.findFirst();
    }

    // loading layout
    public void showLoading() {
        // The flag is set before the placeholder is added so that, when the insertion is drawn,
        // getItemViewType already treats the new last row as the progress row.
        showingLoading = true;
        addItem(new LoanRequest());
    }

    public void hideLoading() {
        showingLoading = false;
        // Removes the last item on the assumption that it is the placeholder from showLoading; on
        // an empty list get(-1) throws, so this must follow a matching showLoading.
        int loading_index = items.size() - 1;
        LoanRequest item = items.get(loading_index);
        if (item != null) {
            items.remove(loading_index);
            notifyItemRemoved(loading_index);
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // implement onBindViewHolder, onCreateViewHolder, getItemViewType, getItemCount
    // ---------------------------------------------------------------------------------------------------------------------
    @Override
    public int getItemCount() {

        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the progress row, and only while showingLoading is set;
        // with 5 items and the flag set, position 4 returns 1 and positions 0 to 3 return 0.
        return (position == items.size() - 1 && showingLoading) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int item_type = getItemViewType(position);
        // Type 0 is a loan card and type 1 the progress row; onCreateViewHolder builds the
        // matching holder class for each, so the casts below hold.
        if (item_type == 0) {

            // Each label uses the Realm text when it is non-null and the English default
            // otherwise, so an empty string from Realm still replaces the default.
            final LoanApproverViewHolder loanApproverHolder = (LoanApproverViewHolder) holder;

            // from realm
            loanApproverHolder.codeLabel.setText(labels.getEmployeeCodeLabel() == null ? "Employee Code" : labels.getEmployeeCodeLabel());
            loanApproverHolder.nameLabel.setText(labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel());
            loanApproverHolder.deptLabel.setText(labels.getDeptLabel() == null ? "Department Name" : labels.getDeptLabel());
            loanApproverHolder.jobLevelLabel.setText(labels.getJobLevelLabel() == null ? "Job Level" : labels.getJobLevelLabel());
            loanApproverHolder.loanTypeLabel.setText(labels.getLoanTypeLabel() == null ? "Loan Type" : labels.getLoanTypeLabel());
            loanApproverHolder.amountLabel.setText(labels.getAmountLabel() == null ? "Amount" : labels.getAmountLabel());
            loanApproverHolder.startPeriodLabel.setText(labels.getStartPeriodLabel() == null ? "Start Period" : labels.getStartPeriodLabel());
            loanApproverHolder.tenorLabel.setText(labels.getTenorLabel() == null ? "Tenor" : labels.getTenorLabel());
            loanApproverHolder.installmentLabel.setText(labels.getInstallmentLabel() == null ? "Installment" : labels.getInstallmentLabel());

            // value
            DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
            // The pattern groups digits in threes with the default locale's separator and rounds
            // to a whole number, so 1500000 shows as 1,500,000 in an English locale; the value
            // must be a Number for format to accept it.
            String decimal_amount = decimalFormat.format(items.get(position).getAmount());
            String decimal_installment = decimalFormat.format(items.get(position).getInstallment());

            loanApproverHolder.codeText.setText(items.get(position).getEmployeeCode());
            loanApproverHolder.nameText.setText(items.get(position).getEmployeeName());
            loanApproverHolder.deptNameText.setText(items.get(position).getDepartmentName());
            loanApproverHolder.jobLevelText.setText(items.get(position).getLevelName());
            loanApproverHolder.loanTypeText.setText(items.get(position).getLoanTypeName());
            loanApproverHolder.amountText.setText(decimal_amount);
            loanApproverHolder.startPeriodText.setText(items.get(position).getStartPeriod());
            // getTenor must not be null here, since toString is called on it.
            loanApproverHolder.tenorText.setText(items.get(position).getTenor().toString());
            loanApproverHolder.installmentText.setText(decimal_installment);

            // token
            preferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
            // A missing token is read as an empty string.
            apiToken = preferences.getString("api_token", "");
            apiService = LoanApiFactory.create(activity);

            // The handlers below capture this bind's position and call items.get(position) only
            // when tapped, so they act on whatever item sits at that index by then; rebinding
            // after the list changes keeps them in step.
            loanApproverHolder.editButton.setOnClickListener(v -> {
                /** Instance of PopupMenu **/
                PopupMenu lPopup = new PopupMenu(activity, loanApproverHolder.editButton);
                // The menu resource must contain menu_approval and menu_approve, since their
                // titles are set without a null check.
                lPopup.getMenuInflater().inflate(R.menu.menu_approval, lPopup.getMenu());

                MenuItem itemMenuApproval = lPopup.getMenu().findItem(R.id.menu_approval);
                MenuItem itemMenuApprove = lPopup.getMenu().findItem(R.id.menu_approve);

                itemMenuApproval.setTitle(labels.getApprovalHistoryLabel() == null ? "Approval History" : labels.getApprovalHistoryLabel());
                itemMenuApprove.setTitle(labels.getApproveLabel() == null ? "Approve" : labels.getApproveLabel());

                lPopup.setOnMenuItemClickListener(item -> {

                    switch (item.getItemId()) {

                        // Opens a dialog listing the request's document approvals in a vertical
                        // list; the list views and adapter are kept on the card's holder and
                        // replaced each time the dialog opens.
                        case R.id.menu_approval:{

                            /** Instance of AlertDialog Builder & title **/
                            AlertDialog.Builder lAlertDialog = new AlertDialog.Builder(activity);
                            lAlertDialog.setTitle("Loan Approver");

                            /** Inflate view **/
                            LayoutInflater lLayoutInflater = activity.getLayoutInflater();
                            View lCustomLayout = lLayoutInflater.inflate(R.layout.dialog_document_approval, null);

                            lAlertDialog.setView(lCustomLayout);
                            Dialog lDialog = lAlertDialog.create();

                            loanApproverHolder.documentList = lCustomLayout.findViewById(R.id.rv_document_approver);

                            /** linear layout manager and adapter for the list **/
                            loanApproverHolder.documentLayoutManager = new LinearLayoutManager(activity);
                            loanApproverHolder.documentList.setLayoutManager(loanApproverHolder.documentLayoutManager);

                            loanApproverHolder.documentAdapter = new ApprovalDateAdapter(items.get(position).getDocumentApprovals(), activity);
                            loanApproverHolder.documentList.setAdapter(loanApproverHolder.documentAdapter);

                            /** Show dialog **/
                            lDialog.show();
                        }
                        break;

                        // Opens a dialog prefilled from the request with an editable comment,
                        // where Approve and Reject each send the request id and that comment.
                        case R.id.menu_approve: {

                            /** Instance of AlertDialog Builder & title **/
                            AlertDialog.Builder lAlertDialog_2 = new AlertDialog.Builder(activity);
                            lAlertDialog_2.setTitle("Loan Approval");

                            LayoutInflater lLayoutInflater_2 = activity.getLayoutInflater();
                            View lCustomLayout_2 = lLayoutInflater_2.inflate(R.layout.activity_loan_approver_info, null);

                            lAlertDialog_2.setView(lCustomLayout_2);
                            Dialog lDialog_2 = lAlertDialog_2.create();

                            loanApproverHolder.typeInput = lCustomLayout_2.findViewById(R.id.et_type_popup_approver_loan);
                            loanApproverHolder.amountInput = lCustomLayout_2.findViewById(R.id.et_amount_popup_approver_loan);
                            loanApproverHolder.periodInput = lCustomLayout_2.findViewById(R.id.et_periode_popup_approver_loan);
                            loanApproverHolder.installmentInput = lCustomLayout_2.findViewById(R.id.et_installment_popup_approver_loan);
                            loanApproverHolder.descriptionInput = lCustomLayout_2.findViewById(R.id.et_description_popup_approver_loan);
                            loanApproverHolder.commentInput = lCustomLayout_2.findViewById(R.id.et_comment_popup_approver_loan);

                            loanApproverHolder.loanTypeLayout = lCustomLayout_2.findViewById(R.id.lang_loan_typeTL);
                            loanApproverHolder.amountLayout = lCustomLayout_2.findViewById(R.id.lang_amountTL);
                            loanApproverHolder.startPeriodLayout = lCustomLayout_2.findViewById(R.id.lang_start_periodTL);
                            loanApproverHolder.installmentLayout = lCustomLayout_2.findViewById(R.id.lang_installmentTL);
                            loanApproverHolder.descriptionLayout = lCustomLayout_2.findViewById(R.id.lang_descriptionTL);
                            loanApproverHolder.commentLayout = lCustomLayout_2.findViewById(R.id.lang_commentTL);

                            // from realm
                            loanApproverHolder.loanTypeLayout.setHint(labels.getLoanTypeLabel() == null ? "Loan Type" : labels.getLoanTypeLabel());
                            loanApproverHolder.amountLayout.setHint(labels.getAmountLabel() == null ? "Amount" : labels.getAmountLabel());
                            loanApproverHolder.startPeriodLayout.setHint(labels.getStartPeriodLabel() == null ? "Start Period" : labels.getStartPeriodLabel());
                            loanApproverHolder.installmentLayout.setHint(labels.getInstallmentLabel() == null ? "Installment" : labels.getInstallmentLabel());
                            loanApproverHolder.descriptionLayout.setHint(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
                            loanApproverHolder.commentLayout.setHint(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());

                            // from value
                            loanApproverHolder.typeInput.setText(items.get(position).getLoanTypeName());
                            // Amount and installment are copied from the card's formatted text,
                            // not from the raw numbers, so the field shows 1,500,000 rather than
                            // 1500000.
                            loanApproverHolder.amountInput.setText(loanApproverHolder.amountText.getText().toString());
                            loanApproverHolder.periodInput.setText(items.get(position).getStartPeriod());
                            loanApproverHolder.installmentInput.setText(loanApproverHolder.installmentText.getText().toString());
                            loanApproverHolder.descriptionInput.setText(items.get(position).getLoanDescription());

                            // Approve
                            loanApproverHolder.approveButton = lCustomLayout_2.findViewById(R.id.btn_approve_loan);
                            loanApproverHolder.approveButton.setText(labels.getApproveLabel() == null ? "Approve" : labels.getApproveLabel());

                            // Each tap reads the comment at that moment, so an empty field sends
                            // an empty string, and enqueues a new PUT request whose result goes to
                            // ApproveCallback4 together with this adapter and the dialog.
                            loanApproverHolder.approveButton.setOnClickListener(button -> {
                                Call call = apiService.approve(items.get(position).getId().toString(),
                                        loanApproverHolder.commentInput.getText().toString(), apiToken, "PUT");

                                call.enqueue(new ApproveCallback4(LoanApproverAdapter.this, lDialog_2));
                            });

                            // Reject
                            loanApproverHolder.rejectButton = lCustomLayout_2.findViewById(R.id.btn_reject_loan);
                            loanApproverHolder.rejectButton.setText(labels.getRejectLabel() == null ? "Reject" : labels.getRejectLabel());

                            // Reject mirrors Approve with apiService.reject and RejectCallback4,
                            // sending the same id, comment and token.
                            loanApproverHolder.rejectButton.setOnClickListener(button -> {
                                Call call = apiService.reject(items.get(position).getId().toString(),
                                        loanApproverHolder.commentInput.getText().toString(), apiToken, "PUT");

                                call.enqueue(new RejectCallback4(LoanApproverAdapter.this, lDialog_2));
                            });

                            /** Showing Alert Message **/
                            lDialog_2.show();
                        }
                        break;
                    }
                    // Returning true marks the menu click as handled for every item, including ids
                    // not matched above.
                    return true;
                });

                lPopup.show();
            });

        } else if (item_type == 1) {

            // The progress row shows exactly one of the tap prompt and the spinner, chosen by
            // showTapToLoad at bind time.
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            if (showTapToLoad) {
                progressViewHolder.tapLayout.setVisibility(View.VISIBLE);
                progressViewHolder.progressBar.setVisibility(View.GONE);
            } else {
                progressViewHolder.tapLayout.setVisibility(View.GONE);
                progressViewHolder.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a view type other than 0 or 1, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                // Inflating with the parent but without attaching gives the card the parent's
                // layout params, and RecyclerView attaches it itself.
                View card = inflater.inflate(R.layout.card_loan_approver, parent, false);
                viewHolder = new LoanApproverViewHolder(card);
                break;
            case 1:
                View progressView = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new ProgressViewHolder(progressView);
                break;
        }
        return viewHolder;
    }

    /**
     * Holder for the progress row: the spinner shows while a page loads, and the tap layout lets
     * the user ask for the next page.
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
            if (v.getId() == R.id.linearLayout_tap) {
                // The row is redrawn as a spinner before the listener is told to load the next
                // page.
                setLoadMoreVisible(false, null);
                loadMoreListener.onRefresh();
            }
        }
    }

    /**
     * Holder for a loan card: the card's text views and edit button are looked up once here, while
     * dialog inputs, buttons and the document list are assigned only when a dialog opens.
     */
    private class LoanApproverViewHolder extends RecyclerView.ViewHolder {

        TextView codeText, nameText, deptNameText, jobLevelText, loanTypeText, amountText, startPeriodText, tenorText, installmentText,
                codeLabel, nameLabel, deptLabel, jobLevelLabel, loanTypeLabel, amountLabel, startPeriodLabel, tenorLabel, installmentLabel;

        ImageButton editButton;
        EditText typeInput, amountInput, periodInput, installmentInput, descriptionInput, commentInput;
        Button approveButton, rejectButton;
        LinearLayoutManager documentLayoutManager;
        RecyclerView documentList;
        ApprovalDateAdapter documentAdapter;
        TextInputLayout loanTypeLayout, amountLayout, startPeriodLayout, installmentLayout, descriptionLayout, commentLayout;

        LoanApproverViewHolder(View itemView) {
            super(itemView);

            codeText = itemView.findViewById(R.id.tv_code_employee_loan_approver);
            nameText = itemView.findViewById(R.id.tv_name_employee_loan_approver);
            deptNameText = itemView.findViewById(R.id.tv_dept_name_employee_loan_approver);
            jobLevelText = itemView.findViewById(R.id.tv_job_level_employee_loan_approver);
            loanTypeText = itemView.findViewById(R.id.tv_loan_type_employee_loan_approver);
            amountText = itemView.findViewById(R.id.tv_amount_employee_loan_approver);
            startPeriodText = itemView.findViewById(R.id.tv_start_periode_loan_approver);
            tenorText = itemView.findViewById(R.id.tv_tenor_loan_approver);
            installmentText = itemView.findViewById(R.id.tv_installment_loan_approver);
            editButton = itemView.findViewById(R.id.btn_edit_approver_loan);

            codeLabel = itemView.findViewById(R.id.lang_employee_code);
            nameLabel = itemView.findViewById(R.id.lang_employe_name);
            deptLabel = itemView.findViewById(R.id.lang_departement_name);
            jobLevelLabel = itemView.findViewById(R.id.lang_job_level);
            loanTypeLabel = itemView.findViewById(R.id.lang_loan_type);
            amountLabel = itemView.findViewById(R.id.lang_amount);
            startPeriodLabel = itemView.findViewById(R.id.lang_start_period);
            tenorLabel = itemView.findViewById(R.id.lang_tenor);
            installmentLabel = itemView.findViewById(R.id.lang_installment);
        }
    }

    /**
     * Each added item is announced as an insertion at the new last index; adding to a list of 3
     * items announces index 3.
     */
    public void addItem(LoanRequest item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Notifies once per item. While showingLoading is set, the placeholder is no longer last after
     * this and the newest item would be drawn as the progress row, so hideLoading must come first.
     */
    public void addItems(List<LoanRequest> loanList) {
        for (LoanRequest item : loanList) {
            addItem(item);
        }
    }

    /**
     * Reads one index back from the given position: getItem(1) returns the first item and
     * getItem(0) throws.
     */
    public LoanRequest getItem(int position) {
        return items.get(position - 1);
    }

    /**
     * Only the last row is redrawn, which is the progress row while showingLoading is set.
     */
    public void setLoadMoreVisible(boolean stat, String msg) {
        showTapToLoad = stat;
        notifyItemChanged(items.size() - 1);
    }

    public void clear() {
    }
}
