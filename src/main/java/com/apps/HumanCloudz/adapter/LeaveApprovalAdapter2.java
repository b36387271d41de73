/*
 * Drives a paged list of leave absence requests for an approver. Display labels are read once, in
 * the constructor, from the local Realm record with id 1, then used for every card and dialog.
 * There are two kinds of row: leave cards, and a trailing load-more row backed by a placeholder
 * LeaveAbsence that showProgress appends and hideProgress removes. Each card's button opens a
 * popup that shows either the approver status list or an approve/reject dialog; that dialog sends
 * PUT requests through HrService with the token stored in shared preferences. Tapping the retry
 * row clears the retry state and asks the fragment to refresh.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.approval.ApprovalStatusAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import api.HrApiFactory;
import api.HrService;
import app.hr.LeaveApprovalFragment;
import app.leave2.LeaveAbsence;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import config.ApiConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * View type 0 binds a leave card and view type 1 the load-more row, so onCreateViewHolder and
 * onBindViewHolder must agree on these two numbers.
 */
public class LeaveApprovalAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Declaring Variable
    private HrService approvalApi;
    /**
     * Re-read from the "HCIPref" preferences on each card bind and read by the click handlers when
     * they fire, so it holds whatever token was stored at the latest bind.
     */
    private String apiToken;
    SharedPreferences prefs;
    /**
     * True while the last entry of items is the placeholder added by showProgress; getItemViewType
     * relies on this to draw that entry as the load-more row.
     */
    private boolean showingProgress = false;
    /**
     * Chooses what the load-more row shows: the tap-to-retry layout when true, the spinner when
     * false.
     */
    private boolean showRetry = false;
    List<LeaveAbsence> items = new ArrayList<>();
    Activity activity;
    /**
     * The fragment given to the constructor; its onRefresh is called when the retry row is tapped.
     */
    private RefreshListener listener;
    CancelCallback cancelCallback;
    Realm realm;
    CloudRecord labels;
    /**
     * Built lazily by getPicasso, then shared by the thumbnail and full-size loads.
     */
    private Picasso picasso;

    public LeaveApprovalAdapter2(LeaveApprovalFragment leaveApprovalFragment, Activity activity, CancelCallback cancelCallback) {
        this.activity = activity;
        listener = leaveApprovalFragment;
        this.cancelCallback = cancelCallback;
        // Realm must be initialised with a context before a configuration is built or an instance
        // opened.
        Realm.init(activity);
        // A schema change deletes the local database instead of migrating it, which also discards
        // the stored labels.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();

        // Sets the process-wide default, so every later getDefaultInstance call, here or
        // elsewhere, uses this configuration.
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);

        CloudRecord found = query.findFirst();
        // copyFromRealm detaches the record so its getters keep working after the realm is closed
        // below; when no record with id 1 exists, labels is set to null.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    /**
     * Sets the flag before appending the empty placeholder, so when the inserted row binds,
     * getItemViewType already reports it as the load-more row.
     */
    public void showProgress(){
        showingProgress = true;
        LeaveAbsence item = new LeaveAbsence();
        addItem(item);
    }

    /**
     * Assumes showProgress ran last: it removes whatever non-null entry is at the end, which is
     * the placeholder only if nothing was appended after it. On an empty list, items.get(-1)
     * throws.
     */
    public void hideProgress(){
        showingProgress = false;
        int position = items.size() - 1;
        LeaveAbsence item = items.get(position);
        if(item != null){
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the load-more row. With five items and showingProgress
        // true, position 4 gives 1 and positions 0 to 3 give 0; with the flag false, every
        // position gives 0.
        return (position == items.size() - 1 && showingProgress) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int itemViewType = getItemViewType(position);
        switch (itemViewType){

            case 0:
                // Binding View
                ApprovalViewHolder itemViewHolder = (ApprovalViewHolder) holder;

                // Each label falls back to a fixed English text when the stored record has no
                // value for it.
                itemViewHolder.langEmployeeName.setText(labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel());
                itemViewHolder.langLeaveDate.setText(labels.getLeaveDateLabel() == null ? "Leave Absence Date" : labels.getLeaveDateLabel());
                itemViewHolder.langLeaveType.setText(labels.getLeaveTypeLabel() == null ? "Leave Absence Type" : labels.getLeaveTypeLabel());
                itemViewHolder.langDescription.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
                itemViewHolder.langApprovalStatus.setText(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel());



                itemViewHolder.nameText.setText(items.get(position).getEmployeeName());
                itemViewHolder.dateText.setText(items.get(position).getLeaveAbsenceDate());
                itemViewHolder.typeText.setText(items.get(position).getLeaveAbsenceTypeName());
                itemViewHolder.descText.setText(items.get(position).getLeaveAbsenceDescription());
                itemViewHolder.statusText.setText(items.get(position).getApproveStatusName());

                // The token and API client are fetched again on every bind; the handlers below
                // read the apiToken and approvalApi fields at click time, not copies taken here.
                prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
                apiToken = prefs.getString("api_token","");

                approvalApi = HrApiFactory.create(activity);

                // Every handler inside this listener looks up items.get(position) with the
                // position passed to this bind call.
                itemViewHolder.editButton.setOnClickListener(v -> {
                    PopupMenu popupMenu = new PopupMenu(activity, itemViewHolder.editButton);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_approval, popupMenu.getMenu());
                    // historyMenuItem holds menu_approval, which is titled with the approval
                    // history label and opens the approver status list. approvalMenuItem opens the
                    // approve/reject dialog.
                    MenuItem historyMenuItem = popupMenu.getMenu().findItem(R.id.menu_approval);
                    MenuItem approvalMenuItem = popupMenu.getMenu().findItem(R.id.menu_approve);

                    historyMenuItem.setTitle(labels.getApprovalHistoryLabel() == null ? "Approval History" : labels.getApprovalHistoryLabel());
                    approvalMenuItem.setTitle(labels.getApproveLabel() == null ? "Approve" : labels.getApproveLabel());

                    // Returns true for every menu entry, marking the click as handled.
                    popupMenu.setOnMenuItemClickListener(item -> {
                        switch (item.getItemId()){
                            case R.id.menu_approval:

                                // Populate Dialog
                                AlertDialog.Builder builderApproverStatus = new AlertDialog.Builder(activity);
                                builderApproverStatus.setTitle("Leave Absence Approver");
                                View viewAprroverStatus = activity.getLayoutInflater().inflate(R.layout.dialog_document_approval, null);
                                builderApproverStatus.setView(viewAprroverStatus);
                                Dialog dialogApprover = builderApproverStatus.create();

                                // The approver list lives inside the dialog view, and its adapter
                                // is given the document approvals of the leave request at this
                                // position.
                                itemViewHolder.approverList = viewAprroverStatus.findViewById(R.id.rv_document_approver);
                                itemViewHolder.approverLayoutManager = new LinearLayoutManager(activity);
                                itemViewHolder.approverList.setLayoutManager(itemViewHolder.approverLayoutManager);
                                itemViewHolder.approverAdapter = new ApprovalStatusAdapter(items.get(position).getDocumentApprovals(), activity);
                                itemViewHolder.approverList.setAdapter(itemViewHolder.approverAdapter);

                                dialogApprover.show();

                                break;

                            case R.id.menu_approve:

                                // Declaring Dialog For Add Approval
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle("Leave Absence Approval");
                                View view = activity.getLayoutInflater().inflate(R.layout.add_approval_leave_absence, null);
                                builder.setView(view);
                                // Created before the buttons are wired because ApproveCallback7
                                // and RejectCallback7 receive this dialog.
                                Dialog dialogApproval = builder.create();

                                itemViewHolder.nameEdit = view.findViewById(R.id.et_name_popup_approval_leave_absence);
                                itemViewHolder.dateEdit = view.findViewById(R.id.et_date_popup_approval_leave_absence);
                                itemViewHolder.typeEdit = view.findViewById(R.id.et_type_popup_approval_leave_absence);
                                itemViewHolder.descEdit = view.findViewById(R.id.et_desc_popup_approval_leave_absence);
                                itemViewHolder.commentEdit = view.findViewById(R.id.et_comment_popup_approval_leave_absence);
                                itemViewHolder.fileNameText = view.findViewById(R.id.file_name);
                                itemViewHolder.photoImage = view.findViewById(R.id.img_leave_absence);

                                // INITIALIZE IMAGE AND FILE NAME
                                itemViewHolder.photoImage.setVisibility(View.GONE);
                                itemViewHolder.fileNameText.setVisibility(View.GONE);

                                itemViewHolder.langEmployeeNameLayout = view.findViewById(R.id.lang_employe_nameTL);
                                itemViewHolder.langLeaveDateLayout = view.findViewById(R.id.lang_leave_absence_dateTL);
                                itemViewHolder.langLeaveTypeLayout = view.findViewById(R.id.lang_leave_absence_typeTL);
                                itemViewHolder.langDescriptionLayout = view.findViewById(R.id.lang_descriptionTL);
                                itemViewHolder.langCommentLayout = view.findViewById(R.id.lang_commentTL);

                                itemViewHolder.langEmployeeNameLayout.setHint(labels.getEmployeeNameLabel() == null ? "Employee name" : labels.getEmployeeNameLabel());
                                itemViewHolder.langLeaveDateLayout.setHint(labels.getLeaveDateLabel() == null ? "Leave Absence Date" : labels.getLeaveDateLabel());
                                itemViewHolder.langLeaveTypeLayout.setHint(labels.getLeaveTypeLabel() == null ? "Leave Absence Type" : labels.getLeaveTypeLabel());
                                itemViewHolder.langDescriptionLayout.setHint(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
                                itemViewHolder.langCommentLayout.setHint(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());

                                // The photo and file name stay hidden unless the request has a
                                // photo route; only then are the thumbnail, the full-size view and
                                // the download wired.
                                if (items.get(position).getLeaveAbsencePhotoRoute() != null) {
                                    itemViewHolder.fileNameText.setVisibility(View.VISIBLE);
                                    itemViewHolder.photoImage.setVisibility(View.VISIBLE);
                                    itemViewHolder.fileNameText.setText(items.get(position).getLeaveAbsencePhoto());

                                    Picasso picasso = getPicasso();
                                    // The same URL, carrying the token and the request id as query
                                    // parameters, serves both the thumbnail and the full-size
                                    // view; for id 42 it ends in "&id=42".
                                    String url = ApiConfig.getBaseUrl() + "api/leave-absence/download-photo?api_token=" + apiToken + "&id=" + items.get(position).getId();
                                    RequestCreator requestCreator = picasso.load(url);
                                    // fit scales the download to the ImageView's measured size and
                                    // centerCrop trims the overflow, so Picasso waits until the
                                    // view has been laid out before decoding.
                                    requestCreator.fit();
                                    requestCreator.centerCrop();
                                    requestCreator.into(itemViewHolder.photoImage, new ImageSizeCallback(this, itemViewHolder));

                                    itemViewHolder.photoImage.setOnClickListener(thumbnail -> {
                                        AlertDialog.Builder builder3 = new AlertDialog.Builder(activity);
                                        View view2 = activity.getLayoutInflater().inflate(R.layout.view_photo_full, null);
                                        builder3.setView(view2);
                                        Dialog dialog3 = builder3.create();

                                        itemViewHolder.fullPhotoImage = view2.findViewById(R.id.img_leave_absence_full);
                                        itemViewHolder.zoomageView = view2.findViewById(R.id.myZoomageView);

                                        Picasso picasso2 = getPicasso();

                                        // The full-size view loads the URL without fit or crop,
                                        // into the zoomable view rather than into fullPhotoImage.
                                        picasso2.load(url).into(itemViewHolder.zoomageView, new ImageLoadCallback3(this));

                                        dialog3.show();

                                    });



                                    itemViewHolder.fileNameText.setOnClickListener(fileNameView -> {
                                        Toast.makeText(activity, "Downloading..", Toast.LENGTH_SHORT).show();
                                        // The toast is shown before enqueuing because the request
                                        // runs asynchronously; DownloadCallback2 handles the
                                        // result and is given this row's position.
                                        approvalApi.downloadPhoto(apiToken, items.get(position).getId().toString()).enqueue(new DownloadCallback2(this, position));
                                    });

                                }

                                itemViewHolder.nameEdit.setText(items.get(position).getEmployeeName());
                                itemViewHolder.dateEdit.setText(items.get(position).getLeaveAbsenceDate());
                                itemViewHolder.typeEdit.setText(items.get(position).getLeaveAbsenceTypeName());
                                itemViewHolder.descEdit.setText(items.get(position).getLeaveAbsenceDescription());


                                // Approve and reject buttons
                                itemViewHolder.approveButton = view.findViewById(R.id.btn_approve_leave_absence);
                                itemViewHolder.approveButton.setText(labels.getApproveLabel() == null ? "APPROVE" : labels.getApproveLabel());
                                // Approval is sent even with an empty comment, and the comment
                                // text is read at click time, not when the dialog opens.
                                itemViewHolder.approveButton.setOnClickListener(button -> approvalApi.approveLeaveAbsence("PUT", apiToken,
                                        items.get(position).getId().toString(),itemViewHolder.commentEdit.getText().toString())
                                .enqueue(new ApproveCallback7(this, dialogApproval)));

                                itemViewHolder.rejectButton = view.findViewById(R.id.btn_reject_leave_absence);
                                itemViewHolder.rejectButton.setText(labels.getRejectLabel() == null ? "REJECT" : labels.getRejectLabel());
                                itemViewHolder.rejectButton.setOnClickListener(button -> {

                                    // A rejection needs a comment: with an empty field, only a
                                    // toast is shown and no request is made.
                                    if(!TextUtils.isEmpty(itemViewHolder.commentEdit.getText().toString())){
                                        approvalApi.rejectLeaveAbsence("PUT", apiToken, items.get(position).getId().toString(),
                                                itemViewHolder.commentEdit.getText().toString())
                                                .enqueue(new RejectCallback7(this, dialogApproval));
                                    }else{
                                        Toast.makeText(activity, "Comment must be filled", Toast.LENGTH_SHORT).show();
                                    }

                                });

                                // Shown only after every field and button is wired, so the dialog
                                // opens with the request data already filled in.
                                dialogApproval.show();
                                break;
                        }
                        return true;
                    });

                    popupMenu.show();

                });
                break;

            case 1:

                // LOAD MORE FUNCTION
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                // Rebound through setShowRetry, which notifies the last position whenever the flag
                // changes.
                if(showRetry){
                    progressViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    progressViewHolder.progressBar.setVisibility(View.GONE);
                }else{
                    progressViewHolder.tapLayout.setVisibility(View.GONE);
                    progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                }

                break;

        }


    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for a view type other than 0 or 1; getItemViewType never returns any other
        // value.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType){

            case 0:
                View card = inflater.inflate(R.layout.card_approval_leave_absence, parent, false);
                viewHolder = new ApprovalViewHolder(card);
                break;

            case 1: // Load More
                View progressView = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new ProgressViewHolder(progressView);
                break;

        }

        return viewHolder;
    }

    public void addItem(LeaveAbsence parcelWith){
        items.add(parcelWith);
        // Notifies the index the new item now occupies, which equals the old size.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Appends after the current last entry, so hideProgress must run first while the placeholder
     * is present; otherwise the placeholder is no longer last and the final new item is drawn as
     * the load-more row.
     */
    public void addItems(List<LeaveAbsence> parcelWithList){
        for(LeaveAbsence item: parcelWithList){
            addItem(item);
        }
    }

    public LeaveAbsence getItem(int position){
        // Positions are one-based here: getItem(1) returns the first entry and getItem(0) throws.
        return items.get(position - 1);
    }

    public void setShowRetry(boolean show, String text){
        showRetry = show;
        // Rebinds the last position, which is the load-more row while it is shown; with six
        // entries it notifies position 5.
        notifyItemChanged(items.size() - 1);
    }

    /**
     * A private Picasso instance, separate from the library's shared singleton, built on first use
     * and kept for the adapter's lifetime.
     */
    private Picasso getPicasso() {
        if (picasso == null) {
            picasso = new Picasso.Builder(activity).build();
        }
        return picasso;
    }

    // VIEW HOLDER
    public class ApprovalViewHolder extends RecyclerView.ViewHolder {
        /**
         * Card views are found in the constructor. The edit, photo, button and approver-list
         * fields stay unset until a popup handler opens a dialog and assigns them, and each new
         * dialog replaces the previous one's views.
         */
        TextView nameText, dateText, typeText, descText, fileNameText;
        EditText nameEdit, dateEdit, typeEdit, descEdit, commentEdit;
        ImageButton editButton;
        ImageView photoImage, fullPhotoImage;
        TextView statusText;
        Button approveButton, rejectButton;
        LinearLayoutManager approverLayoutManager;
        RecyclerView approverList;
        ApprovalStatusAdapter approverAdapter;
        ZoomageView zoomageView;

        TextView langEmployeeName, langLeaveDate, langLeaveType, langDescription, langApprovalStatus;
        TextInputLayout langEmployeeNameLayout, langLeaveDateLayout, langLeaveTypeLayout, langDescriptionLayout, langCommentLayout;

        ApprovalViewHolder(View v1) {
            super(v1);
            nameText = v1.findViewById(R.id.tv_name_approval_leave_absence);
            dateText = v1.findViewById(R.id.tv_date_approval_leave_absence);
            typeText = v1.findViewById(R.id.tv_type_approval_leave_absence);
            descText = v1.findViewById(R.id.tv_desc_approval_leave_absence);
            editButton = v1.findViewById(R.id.btn_edit_approval_leave_absence);
            statusText = v1.findViewById(R.id.tv_status_leave_absence);

            langEmployeeName = v1.findViewById(R.id.lang_employe_name);
            langLeaveDate = v1.findViewById(R.id.lang_leave_absence_date);
            langLeaveType = v1.findViewById(R.id.lang_leave_absence_type);
            langDescription = v1.findViewById(R.id.lang_description);
            langApprovalStatus = v1.findViewById(R.id.lang_approval_status);

            // Looked up in the card layout here; the approval dialog later reassigns these fields
            // to the views in its own layout.
            langEmployeeNameLayout = v1.findViewById(R.id.lang_employe_nameTL);
            langLeaveDateLayout = v1.findViewById(R.id.lang_leave_absence_dateTL);
            langLeaveTypeLayout = v1.findViewById(R.id.lang_leave_absence_typeTL);
            langDescriptionLayout = v1.findViewById(R.id.lang_descriptionTL);
            langCommentLayout = v1.findViewById(R.id.lang_commentTL);

        }
    }


    // PROGRESS LOAD MORE
    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The views of the load-more row; tapLayout is the only view registered with this holder's
         * click listener.
         */
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressViewHolder(View v1){
            super(v1);

            progressBar = v1.findViewById(R.id.load_more_progress);
            tapLayout = v1.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clears the retry state first, so the row rebinds as a spinner, then asks the
            // fragment to load again.
            if(v.getId() == R.id.linearLayout_tap){
                // CATCH EVENT LINEAR LAYOUT
                LeaveApprovalAdapter2.this.setShowRetry(false, null);
                listener.onRefresh();
            }

        }
    }

    public void reset() {
    }
}
