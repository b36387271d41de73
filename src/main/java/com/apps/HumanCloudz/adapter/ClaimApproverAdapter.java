/*
 * Shows claims awaiting approval as cards, with one optional footer row for paging, and lets the
 * approver act on each claim from a popup menu. The claims list holds both real claims and, while
 * footerAdded is true, a placeholder Claim as its last entry, which getItemViewType reports as
 * LOADING. addLoadMoreItem appends the footer, removeLoadMoreItem drops it, and
 * setTapToLoadVisible switches it between a spinner and a tap-to-retry layout whose tap calls
 * loadMoreListener.onRefresh. A card's menu opens either an approval-history dialog or an
 * approve/reject dialog that loads photos with Picasso and sends PUT requests through ClaimApi.
 * The dialog widgets live in adapter fields, so every later callback works on the most recently
 * opened dialog.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.approval.ApprovalSummaryAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.listener.LoadCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import api.claim.ClaimApi;
import api.claim.ClaimApiFactory;
import config.ApiConfig;
import app.PhotoItem;
import hr.welrolor.Claim;
import app.hr.ClaimApproverFragment;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Of the LoadCallback methods, only onPairLoaded does any work; the others have empty bodies.
 */
public class ClaimApproverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LoadCallback {

    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder switches on them. No
     * other value is produced.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * preferences, claimService and apiToken are set again each time an ITEM row binds, not in the
     * constructor. The click handlers read whatever the latest bind left in them.
     */
    SharedPreferences preferences;
    ClaimApi claimService;
    private RefreshListener loadMoreListener;
    /**
     * True while the last entry of claims is the pagination placeholder rather than a real claim.
     */
    private boolean footerAdded = false;

    /**
     * The approve/reject dialog's widgets are reassigned each time that dialog opens, replacing
     * those of any earlier dialog.
     */
    private EditText dateField,
            typeField, descField, nominalField, commentField;

    Button approveButton, rejectButton;
    TextView claimPhotoAttachment;
    RelativeLayout container;
    ImageView claimPhoto, receiptPhoto;
    RecyclerView receiptPhotoList;
    private NestedScrollView rootLayout;
    /**
     * Picks which part of the footer shows: the tap-to-retry layout when true, the spinner when
     * false.
     */
    private boolean tapToLoadVisible = false;

    String apiToken;

    /**
     * Real claims, followed by the placeholder Claim when footerAdded is true.
     */
    List<Claim> claims = new ArrayList<>();
    Activity activity;

    Realm realm;
    CloudRecord labels;
    CancelCallback cancelCallback;
    /**
     * Built lazily once from the application context and shared by every instance of this adapter.
     */
    private static Picasso sharedPicasso;

    /**
     * The fragment is kept as the RefreshListener that the footer's tap calls; cancelCallback is
     * stored separately as the CancelCallback.
     */
    public ClaimApproverAdapter(ClaimApproverFragment fragment, Activity activity, RelativeLayout container, CancelCallback cancelCallback) {
        this.activity = activity;
        this.container = container;
        loadMoreListener = fragment;
        this.cancelCallback = cancelCallback;

        // Each construction initialises Realm and replaces the default configuration. Because of
        // deleteRealmIfMigrationNeeded, a schema change wipes the local database instead of
        // migrating it.
        Realm.init(activity);
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfig = realmConfigBuilder.build();
        Realm.setDefaultConfiguration(realmConfig);
        // The instance stays open for the adapter's lifetime, because labels is a managed object
        // read from it later.
        realm = Realm.getDefaultInstance();

        // Selects the single CloudRecord whose id is 1. It supplies every label text below.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // onBindViewHolder and the dialogs read labels with no null check, so it must be present
        // before any row binds.
        labels = query.findFirst();
    }

    /**
     * Clears the flag before removing, so getItemViewType stops reporting LOADING even if no row
     * is removed. The row removed is always the last one, and the null check reads that same row.
     */
    public void removeLoadMoreItem() {
        footerAdded = false;
        // On an empty list the position is -1, so result is null and nothing is removed or
        // notified.
        int position = claims.size() - 1;
        Claim result = position >= 0 ? claims.get(position) : null;

        if (result != null) {
            claims.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return claims == null ? 0 : claims.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with ten claims plus a footer (11 entries), only position 10 is LOADING
        // while footerAdded holds. Once the flag is cleared, the same position is an ITEM.
        return (position == claims.size() - 1 && footerAdded) ? LOADING : ITEM;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // Stays null for any viewType other than ITEM or LOADING, but getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                View card = mInflater.inflate(R.layout.card_claim_approver, parent, false);
                viewHolder = new ClaimViewHolder(card);
                break;
            case LOADING:
                View progressView = mInflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new ProgressViewHolder(progressView);
                break;
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is worked out again from the position and the current footer flag, rather than
        // read from the holder.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM:
                final ClaimViewHolder claimViewHolder = (ClaimViewHolder) holder;

                // Each label takes its text from labels and falls back to an English default when
                // the getter returns null.
                claimViewHolder.labelEmployeeCode.setText(labels.getEmployeeCodeLabel() == null ? "Employee Code" : labels.getEmployeeCodeLabel());
                claimViewHolder.labelEmployeeName.setText(labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel());
                claimViewHolder.labelDepartment.setText(labels.getDepartmentNameLabel() == null ? "Department Name" : labels.getDepartmentNameLabel());
                claimViewHolder.labelJobLevel.setText(labels.getJobLevelLabel() == null ? "Job Level" : labels.getJobLevelLabel());
                claimViewHolder.labelClaimDate.setText(labels.getClaimDateLabel() == null ? "Claim Date" : labels.getClaimDateLabel());
                claimViewHolder.labelClaimType.setText(labels.getClaimTypeLabel() == null ? "Claim Type" : labels.getClaimTypeLabel());
                claimViewHolder.labelDescription.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
                claimViewHolder.labelNominal.setText(labels.getNominalLabel() == null ? "Nominal" : labels.getNominalLabel());

                String nominalString = claims.get(position).getClaimNominal();

                // the nominal value carries a 5-character decimal suffix that is cut off before formatting
                int indexAmount = nominalString.length() - 5;
                DecimalFormat formatter = new DecimalFormat("#,###,###");
                // Worked example: "1250000.0000" has 12 characters, so index is 7, the prefix
                // "1250000" parses to 1250000, and it formats as "1,250,000". A value shorter than
                // five characters makes substring throw. A prefix that is not a whole number makes
                // parseLong throw.
                String yourFormattedString = formatter.format(Long.parseLong(nominalString.substring(0, indexAmount)));

                claimViewHolder.codeText.setText(claims.get(position).getEmployeeCode());
                claimViewHolder.nameText.setText(claims.get(position).getEmployeeName());
                claimViewHolder.departmentText.setText(claims.get(position).getDepartmentName());
                claimViewHolder.jobLevelText.setText(claims.get(position).getLevelName());
                claimViewHolder.claimDateText.setText(claims.get(position).getClaimDate());
                claimViewHolder.descText.setText(claims.get(position).getClaimDescription());
                claimViewHolder.nominalText.setText(yourFormattedString);
                claimViewHolder.claimTypeText.setText(claims.get(position).getClaimTypeName());
                // A new ClaimApi and a fresh token read happen on every bind, so both fields
                // always reflect the most recent bind.
                claimService = ClaimApiFactory.create(activity);
                preferences = activity.getSharedPreferences("HCIPref", Activity.MODE_PRIVATE);
                apiToken = preferences.getString("api_token", "");

                // The lambdas keep the bind-time position and call claims.get(position) only when
                // clicked. The claim they act on is whichever one sits at that index at click
                // time.
                claimViewHolder.menuButton.setOnClickListener((view) -> {
                    PopupMenu popupMenu = new PopupMenu(activity, claimViewHolder.menuButton);
                    MenuInflater inflater = new MenuInflater(activity);
                    inflater.inflate(R.menu.menu_approval, popupMenu.getMenu());
                    MenuItem approval = popupMenu.getMenu().findItem(R.id.menu_approval);
                    MenuItem approve = popupMenu.getMenu().findItem(R.id.menu_approve);

                    approval.setTitle(labels.getApprovalHistoryLabel() == null ? "Approval History" : labels.getApprovalHistoryLabel());
                    approve.setTitle(labels.getApproveLabel() == null ? "Approve" : labels.getApproveLabel());

                    // Returning true marks every menu click as handled, including items with no
                    // case below.
                    popupMenu.setOnMenuItemClickListener((item) -> {
                        switch (item.getItemId()) {
                            case R.id.menu_approval:
                                AlertDialog.Builder builderApprovalHistory = new AlertDialog.Builder(activity);
                                builderApprovalHistory.setTitle("Claim Approval");
                                View viewApprovalHistory = activity.getLayoutInflater().inflate(R.layout.dialog_document_approval, null);
                                builderApprovalHistory.setView(viewApprovalHistory);
                                AlertDialog dialogApprovalHistory = builderApprovalHistory.create();
                                // The history list's views and adapter are stored on the holder.
                                // Its rows come from the claim's document approvals.
                                claimViewHolder.approverList = viewApprovalHistory.findViewById(R.id.rv_document_approver);
                                claimViewHolder.approverLayoutManager = new LinearLayoutManager(activity);
                                claimViewHolder.approverList.setLayoutManager(claimViewHolder.approverLayoutManager);
                                claimViewHolder.approverAdapter = new ApprovalSummaryAdapter(claims.get(position).getDocumentApprovals(), activity);
                                claimViewHolder.approverList.setAdapter(claimViewHolder.approverAdapter);
                                dialogApprovalHistory.show();
                                break;
                            case R.id.menu_approve:
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle("Claim Approval");
                                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_claim_approver, null);
                                builder.setView(dialogView);
                                AlertDialog dialog = builder.create();
                                // Writing these lookups into adapter fields is what lets
                                // onPairLoaded and the button handlers reach the dialog that is
                                // now open.
                                dateField = dialogView.findViewById(R.id.et_date_popup_approver_claim);
                                typeField = dialogView.findViewById(R.id.et_type_popup_approver_claim);
                                descField = dialogView.findViewById(R.id.et_desc_popup_approver_claim);
                                nominalField = dialogView.findViewById(R.id.et_nominal_popup_approver_claim);
                                approveButton = dialogView.findViewById(R.id.btn_approve_claim);
                                rejectButton = dialogView.findViewById(R.id.btn_reject_claim);
                                claimPhotoAttachment = dialogView.findViewById(R.id.tv_claim_photo_attachment);
                                commentField = dialogView.findViewById(R.id.et_comment_popup_approver_claim);
                                claimPhoto = dialogView.findViewById(R.id.iv_claim_photo_attachment);
                                receiptPhoto = dialogView.findViewById(R.id.iv_receipt_photo_attachment);
                                FrameLayout claimPhotoLayout = dialogView.findViewById(R.id.fl_claim_photo_attachment);
                                FrameLayout receiptPhotoLayout = dialogView.findViewById(R.id.fl_receipt_photo_attachment);
                                receiptPhotoList = dialogView.findViewById(R.id.rv_receipt_photo);
                                rootLayout = dialogView.findViewById(R.id.root_layout_dialog);

                                claimViewHolder.dateLayout = dialogView.findViewById(R.id.lang_dateTL);
                                claimViewHolder.typeLayout = dialogView.findViewById(R.id.lang_typeTL);
                                claimViewHolder.descriptionLayout = dialogView.findViewById(R.id.lang_descriptionTL);
                                claimViewHolder.nominalLayout = dialogView.findViewById(R.id.lang_nominalTL);
                                claimViewHolder.commentLayout = dialogView.findViewById(R.id.lang_commentTL);
                                claimViewHolder.labelCaptureReceipt = dialogView.findViewById(R.id.lang_capture_receiptB);
                                claimViewHolder.labelClaimPhoto = dialogView.findViewById(R.id.lang_claim_photoB);

                                // Hints and button texts follow the same rule as the card: use the
                                // label when it is non-null, otherwise an English default.
                                claimViewHolder.dateLayout.setHint(labels.getDateLabel() == null ? "Date" : labels.getDateLabel());
                                claimViewHolder.typeLayout.setHint(labels.getTypeLabel() == null ? "Type" : labels.getTypeLabel());
                                claimViewHolder.descriptionLayout.setHint(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
                                claimViewHolder.nominalLayout.setHint(labels.getNominalLabel() == null ? "Nominal" : labels.getNominalLabel());
                                claimViewHolder.commentLayout.setHint(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());
                                claimViewHolder.labelCaptureReceipt.setText(labels.getCaptureReceiptLabel() == null ? "Capture Receipt" : labels.getCaptureReceiptLabel());
                                claimViewHolder.labelClaimPhoto.setText(labels.getClaimPhotoLabel() == null ? "Claim Photo" : labels.getClaimPhotoLabel());
                                claimPhotoAttachment.setText(labels.getClaimPhotoAttachmentLabel() == null ? "Claim Photo Attachment" : labels.getClaimPhotoAttachmentLabel());
                                approveButton.setText(labels.getApproveLabel() == null ? "Approve" : labels.getApproveLabel());
                                rejectButton.setText(labels.getRejectLabel() == null ? "Reject" : labels.getRejectLabel());

                                dateField.setText(claims.get(position).getClaimDate());
                                typeField.setText(claims.get(position).getClaimTypeName());
                                descField.setText(claims.get(position).getClaimDescription());
                                // This replaces the label text set just above, so the attachment
                                // view shows the claim's photo value, not the label.
                                claimPhotoAttachment.setText(claims.get(position).getClaimPhoto());
                                List<PhotoItem> mListItem = new ArrayList<>();
                                // The receipt field is split on ", ". For example, "a.jpg, b.jpg"
                                // gives two PhotoItems. An empty string gives one item with an
                                // empty name, and a null value makes split throw.
                                List<String> filenames = Arrays.asList(claims.get(position).getReceiptPhoto().split(", "));
                                for (String filename : filenames) {
                                    mListItem.add(new PhotoItem(filename));
                                }
                                // This adapter is passed in together with the "approver" mode, the
                                // claim id and the dialog's scroll root.
                                ReceiptFileAdapter receiptFileAdapter = new ReceiptFileAdapter(mListItem, activity, this,
                                        "approver", claims.get(position).getId().toString(), rootLayout);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                                receiptPhotoList.setAdapter(receiptFileAdapter);
                                receiptPhotoList.setLayoutManager(layoutManager);

                                List<String> photoItems = new ArrayList<>();

                                // The application context is used so the shared Picasso instance
                                // does not keep a reference to this activity.
                                if (sharedPicasso == null) {
                                    sharedPicasso = new Picasso.Builder(activity.getApplicationContext()).build();
                                }
                                Picasso picasso = sharedPicasso;

                                if (TextUtils.isEmpty(claims.get(position).getReceiptPhoto())) {
                                    receiptPhoto.setVisibility(View.GONE);
                                } else {
                                    // Only the last filename is previewed: for "a.jpg, b.jpg" the
                                    // URL asks for b.jpg. The claim id and the API token go in as
                                    // query parameters, and fit with centerInside scales the image
                                    // to fit inside the view's bounds.
                                    RequestCreator requestCreator = picasso.load(ApiConfig.getBaseUrl() + "api/claim/download-receipt-photo?api_token=" + apiToken + "&id=" + claims.get(position).getId().toString() + "&filename=" + filenames.get(filenames.size() - 1));
                                    requestCreator.fit();
                                    requestCreator.centerInside();
                                    requestCreator.into(receiptPhoto, new PicassoResizeCallback(this));
                                }

                                if (TextUtils.isEmpty(claims.get(position).getClaimPhoto())) {
                                    claimPhoto.setVisibility(View.GONE);
                                } else {
                                    // The claim photo is requested by claim id alone. The image
                                    // view is hidden when the claim has no photo value.
                                    RequestCreator request = picasso.load(ApiConfig.getBaseUrl() + "api/claim/download-photo?api_token=" + apiToken + "&id=" + claims.get(position).getId().toString());
                                    request.fit();
                                    request.centerInside();
                                    request.into(claimPhoto, new ImageLoadCallback2(this));
                                }

                                // The download listener gets the adapter, the row position and the
                                // dialog, so it can reach the claim and the open dialog.
                                claimPhotoAttachment.setOnClickListener(new ClaimPhotoDownloadListener(this, position, dialog));

                                String nominalValue = claims.get(position).getClaimNominal();
                                int index = nominalValue.length() - 5;
                                DecimalFormat form = new DecimalFormat("#,###,###");
                                // Uses the same five-character cut and grouping as the card, so
                                // "1250000.0000" appears as "1,250,000" here too.
                                String nominal = form.format(Long.parseLong(nominalValue.substring(0, index)));
                                nominalField.setText(nominal);
                                // Approval needs a second confirmation. Only its positive button
                                // enqueues the asynchronous PUT, and ApproveCallback receives both
                                // this adapter and the outer dialog.
                                approveButton.setOnClickListener((v) -> {
                                    new AlertDialog.Builder(activity,
                                            R.style.MyDialogTheme)
                                            .setTitle("Warning !")
                                            .setMessage("Are you sure ?")
                                            .setPositiveButton("APPROVE", (dialog1, which) -> {
                                                claimService.approveClaimById(claims.get(position).getId().toString(), apiToken, "PUT")
                                                        .enqueue(new ApproveCallback(this, dialog));
                                            }).setNegativeButton("Cancel", null)
                                            .create().show();
                                });
                                rejectButton.setOnClickListener((v) -> {
                                    // Rejection is blocked with a toast while the comment is
                                    // empty. The comment text is read again when the confirmation
                                    // is accepted, so edits made in between are what gets sent.
                                    if (!TextUtils.isEmpty(commentField.getText())) {
                                        new AlertDialog.Builder(activity,
                                                R.style.MyDialogTheme)
                                                .setTitle("Warning !")
                                                .setMessage("Are you sure ?")
                                                .setPositiveButton("Reject", (dialog1, which) -> {
                                                    claimService.rejectClaim(claims.get(position).getId().toString(), apiToken, commentField.getText().toString(), "PUT")
                                                            .enqueue(new DeleteCallback2(this, dialog));
                                                }).setNegativeButton("Cancel", null)
                                                .create().show();
                                    } else {
                                        Toast.makeText(activity, "For reject please fill comment first", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // The dialog is shown only after every field, image request and
                                // listener has been set up.
                                dialog.show();
                                break;
                        }
                        return true;
                    });
                    popupMenu.show();
                });
                break;
            case LOADING:
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                // The footer shows exactly one of the two views, so a retry tap and the spinner
                // are never visible together.
                if (tapToLoadVisible) {
                    progressViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    progressViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    progressViewHolder.tapLayout.setVisibility(View.GONE);
                    progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    /*
        Helpers - Pagination
   _________________________________________________________________________________________________
    */

    public void addLoadMoreItem() {
        // The flag is set before inserting, so the insert notification already sees the new last
        // row as LOADING.
        footerAdded = true;
        // The placeholder carries no data. It never reaches the ITEM branch of onBindViewHolder
        // while footerAdded stays true.
        addClaim(new Claim());
    }

    public void addClaim(Claim claim) {
        claims.add(claim);
        notifyItemInserted(claims.size() - 1);
    }

    /**
     * The parameter shadows the field. Each incoming claim is appended one by one with its own
     * insert notification.
     */
    public void addClaims(List<Claim> claims) {
        for (Claim claim : claims) {
            addClaim(claim);
        }
    }

    public Claim getClaim(int position) {
        // Positions are treated as one-based here: getClaim(1) returns the first entry, and
        // getClaim(0) throws.
        return claims.get(position - 1);
    }

    public void setTapToLoadVisible(boolean visible, String operation) {
        this.tapToLoadVisible = visible;
        // Rebinding only the last index is enough, because that is where the footer sits when one
        // has been added.
        notifyItemChanged(claims.size() - 1);
    }

    /**
     * Besides the card's own views, this holds views filled in later by the menu dialogs: history
     * list, hint layouts and photo labels.
     */
    private static class ClaimViewHolder extends RecyclerView.ViewHolder {
        TextInputLayout dateLayout, typeLayout, descriptionLayout, nominalLayout, commentLayout;
        TextView labelClaimPhoto, labelCaptureReceipt;
        RecyclerView approverList;
        LinearLayoutManager approverLayoutManager;
        ApprovalSummaryAdapter approverAdapter;
        TextView codeText, nameText, departmentText, jobLevelText, claimDateText,
                claimTypeText, descText, nominalText;
        ImageButton menuButton;
        TextView labelEmployeeCode, labelEmployeeName, labelDepartment, labelJobLevel, labelClaimDate,
                labelClaimType, labelDescription, labelNominal;

        public ClaimViewHolder(View itemView) {
            super(itemView);
            codeText = itemView.findViewById(R.id.tv_code_employee_claim_approver);
            nameText = itemView.findViewById(R.id.tv_name_employee_claim_approver);
            departmentText = itemView.findViewById(R.id.tv_dept_name_employee_claim_approver);
            jobLevelText = itemView.findViewById(R.id.tv_job_level_employee_claim_approver);
            claimDateText = itemView.findViewById(R.id.tv_claim_date_employee_claim_approver);
            descText = itemView.findViewById(R.id.tv_desc_employee_claim_approver);
            nominalText = itemView.findViewById(R.id.tv_nominal_employee_claim_approver);
            claimTypeText = itemView.findViewById(R.id.tv_claim_type_employee_claim_approver);
            menuButton = itemView.findViewById(R.id.btn_menu_approver);
            labelEmployeeCode = itemView.findViewById(R.id.lang_employee_code);
            labelEmployeeName = itemView.findViewById(R.id.lang_employe_name);
            labelDepartment = itemView.findViewById(R.id.lang_departement_name);
            labelJobLevel = itemView.findViewById(R.id.lang_job_level);
            labelClaimDate = itemView.findViewById(R.id.lang_claim_date);
            labelClaimType = itemView.findViewById(R.id.lang_claim_type);
            labelDescription = itemView.findViewById(R.id.lang_description);
            labelNominal = itemView.findViewById(R.id.lang_nominal);
        }
    }

    /**
     * Non-static so its tap can reach this adapter's setTapToLoadVisible and loadMoreListener.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.load_more_progress);
            tapLayout = v.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.linearLayout_tap) {
                // Switching back to the spinner before calling onRefresh keeps the footer from
                // offering a second tap while the next page loads.
                setTapToLoadVisible(false, null);
                loadMoreListener.onRefresh();
            }
        }

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {

    }

    @Override
    public void onNumberLoaded(Integer number) {

    }

    @Override
    public void onFinished() {

    }

    public void clearState() {

    }

    /**
     * Builds a new Picasso with logging for each call instead of using sharedPicasso. It loads the
     * named receipt file for the given claim id into receiptPhoto, which belongs to the most
     * recently opened dialog, using the token from the latest bind.
     */
    @Override
    public void onPairLoaded(String fileName, String id) {
        Picasso.Builder builder = new Picasso.Builder(activity);
        builder.loggingEnabled(true);
        Picasso picasso = builder.build();
        RequestCreator request = picasso.load(ApiConfig.getBaseUrl() + "api/claim/download-receipt-photo?api_token=" + apiToken + "&id=" + id + "&filename=" + fileName);
        request.fit();
        request.into(receiptPhoto);
    }
}
