/*
 * Backs a RecyclerView of the user's claim history, using the same trailing-placeholder footer
 * while another page loads. The constructor copies the CloudRecord labels with id 1 out of Realm.
 * Binding a row shows the amount with an "Rp " prefix, refreshes the api client and token fields,
 * and wires an overflow menu. The menu offers three actions: approval history in a dialog with
 * DocumentApprovalAdapter, edit (handing the row's fields to ClaimModule.openTabWithDetails) and
 * delete (a confirmed deleteClaim call handled by DeleteItemCallback). Edit and delete are hidden
 * for pending claims. Tapping the footer switches it to its spinner and calls the RefreshListener.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.ClaimModule;
import com.apps.HumanCloudz.adapter.approval.DocumentApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.claim.Claim;
import app.hr.ClaimHistoryFragment;
import api.claim.ClaimApi;
import api.claim.ClaimApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ClaimHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for every row; while loadMoreActive is set, its last entry is a blank Claim
     * that renders as the footer.
     */
    List<Claim> items = new ArrayList<>();
    private boolean loadMoreActive = false;
    /**
     * True shows the footer's tap layout and hides its spinner; false does the reverse.
     */
    private boolean progressVisible = false;
    private RefreshListener loadMoreListener;
    /**
     * Created again on each bind and read later by the delete confirmation, together with token.
     */
    private ClaimApi api;
    String token;
    SharedPreferences prefs;
    Activity activity;
    Realm realm;
    CloudRecord labels;
    /**
     * Receives edit requests from the row menu.
     */
    private ClaimModule claimModule;

    public ClaimHistoryAdapter(ClaimHistoryFragment loadMore, Activity activity, ClaimModule claimModule) {
        this.activity = activity;
        this.loadMoreListener = loadMore;
        this.claimModule = claimModule;

        // labels is read once here and must be non-null by bind time, because every label
        // lookup dereferences it.
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A schema change wipes the local database instead of failing, which can leave no label
        // record with id 1.
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id",1);
        labels = query.findFirst();
        if (labels != null) {
            // The unmanaged copy stays readable after realm.close() below.
            labels = realm.copyFromRealm(labels);
        }
        realm.close();
    }

    // 0: claim row, 1: load-more footer
    @Override
    public int getItemViewType(int position) {
        // For example, with 20 claims plus the placeholder while loadMoreActive is set, only
        // position 20 becomes the footer.
        if (position == items.size() - 1 && loadMoreActive) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (type) {
            case 0:
                View view = inflater.inflate(R.layout.card_history_claim, viewGroup, false);
                viewHolder = new ClaimHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.card_progress, viewGroup, false);
                viewHolder = new ClaimProgressHolder(view);
                break;
            // Unreachable in practice, because getItemViewType returns only 0 or 1.
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The type comes from the position, so the cast below matches the holder built for that
        // type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:

                final ClaimHolder claimHolder = (ClaimHolder) viewHolder;

                // Stored label text when it is non-null, otherwise the English literal.
                claimHolder.langNominal.setText(labels.getNominalLabel() == null ? "Nominal" : labels.getNominalLabel());
                claimHolder.langDescription.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
                claimHolder.langClaimType.setText(labels.getClaimTypeLabel() == null ? "Claim Type" : labels.getClaimTypeLabel());
                claimHolder.dateLabel.setText(labels.getDateLabel() == null ? "Date" : labels.getDateLabel());
                claimHolder.langApprovalStatus.setText(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel());

                // drops the last five characters (decimal part) before formatting the amount
                final DecimalFormat formatter = new DecimalFormat("#,###,###");
                // For "1250000.0000", the last five characters ".0000" are dropped, leaving
                // "1250000". That formats as "1,250,000" with the default locale's separator and
                // shows as "Rp 1,250,000". A value shorter than five characters makes substring
                // throw, and any leftover non-digits make parseLong throw NumberFormatException.
                String amount = items.get(position).getClaimNominal().substring(0, items.get(position).getClaimNominal().length() - 5);
                String amountFormatted = formatter.format(Long.parseLong(amount));

                claimHolder.amountText.setText("Rp " + amountFormatted);

                // The client and token are reloaded on every bind; the delete request reads
                // whichever values the latest bind stored.
                api = ClaimApiFactory.create(activity);

                prefs = this.activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
                token = prefs.getString("api_token", "");

                claimHolder.descriptionText.setText(items.get(position).getClaimDescription());
                claimHolder.typeText.setText(items.get(position).getClaimTypeName());
                claimHolder.dateText.setText(items.get(position).getClaimDate());
                claimHolder.statusText.setText(items.get(position).getApproveStatusName());

                // Builds a new PopupMenu per tap, capturing this bind's position, its holder and
                // the trimmed amount string.
                claimHolder.menuButton.setOnClickListener(v -> {
                    PopupMenu popupMenu = new PopupMenu(activity, claimHolder.menuButton);
                    MenuInflater inflater = new MenuInflater(activity);
                    inflater.inflate(R.menu.menu_approver, popupMenu.getMenu());


                    MenuItem editMenu = popupMenu.getMenu().findItem(R.id.menu_approve_edit);
                    MenuItem approvalHistoryMenu = popupMenu.getMenu().findItem(R.id.menu_approve_approval);
                    MenuItem deleteMenu = popupMenu.getMenu().findItem(R.id.menu_approve_delete);

                    approvalHistoryMenu.setTitle(labels.getApprovalHistoryLabel() == null ? "Approval History" : labels.getApprovalHistoryLabel());
                    editMenu.setTitle(labels.getEditLabel() == null ? "Edit" : labels.getEditLabel());
                    deleteMenu.setTitle(labels.getDeleteLabel() == null ? "Delete" : labels.getDeleteLabel());

                    // A claim whose status name is exactly "Pending" offers only approval history;
                    // any other status also offers edit and delete.
                    if (items.get(position).getApproveStatusName().equals("Pending")) {
                        approvalHistoryMenu.setVisible(true);
                        editMenu.setVisible(false);
                        deleteMenu.setVisible(false);
                    } else {
                        approvalHistoryMenu.setVisible(true);
                        editMenu.setVisible(true);
                        deleteMenu.setVisible(true);
                    }


                    popupMenu.setOnMenuItemClickListener(item -> {
                        switch (item.getItemId()) {
                            case R.id.menu_approve_approval:
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle("Claim Approval");
                                final LayoutInflater inflater1 = activity.getLayoutInflater();
                                final View dialogView = inflater1.inflate(R.layout.dialog_document_approval, null);
                                builder.setView(dialogView);

                                final AlertDialog dialog = builder.create();

                                claimHolder.documentRecyclerView = dialogView.findViewById(R.id.rv_document_approver);
                                claimHolder.documentLayoutManager = new LinearLayoutManager(activity);
                                // The approval list for the dialog is built from the claim's
                                // document approvals and stored on the row holder, replacing any
                                // earlier one.
                                claimHolder.documentAdapter = new DocumentApprovalAdapter(items.get(position).getDocumentApprovals(), activity);
                                claimHolder.documentRecyclerView.setLayoutManager(claimHolder.documentLayoutManager);
                                claimHolder.documentRecyclerView.setAdapter(claimHolder.documentAdapter);
                                dialog.show();
                                break;
                            case R.id.menu_approve_edit:
                                // A null photo or receipt becomes an empty string before being
                                // handed on.
                                String fileURL = items.get(position).getClaimPhoto() == null ? "" : items.get(position).getClaimPhoto();
                                String receiptURL = items.get(position).getReceiptPhoto() == null ? "" : items.get(position).getReceiptPhoto();
                                // Passes the unformatted trimmed amount, for example "1250000",
                                // rather than the displayed "Rp 1,250,000".
                                claimModule.openTabWithDetails(0, items.get(position).getId().toString(), items.get(position).getClaimDate(), items.get(position).getClaimDescription(), items.get(position).getClaimTypeName(), amount, fileURL, receiptURL);
                                break;
                            case R.id.menu_approve_delete:
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
                                builder2.setMessage("Are you sure want to delete this item ?");
                                // Delete runs only after the user confirms; "Cancel" just
                                // dismisses the dialog.
                                builder2.setPositiveButton("Yes", (dialog2, which) -> {
                                    // The qualified ClaimHistoryAdapter.this reads the adapter's
                                    // fields from inside the nested lambdas. The call is enqueued
                                    // asynchronously, and DeleteItemCallback receives the adapter
                                    // and the position captured at bind time.
                                    ClaimHistoryAdapter.this.api.deleteClaim("DELETE", ClaimHistoryAdapter.this.token, items.get(position).getId().toString())
                                            .enqueue(new DeleteItemCallback(this, position));
                                }).setNegativeButton("Cancel", null);
                                builder2.show();
                                break;
                        }
                        // Returning true marks the menu click as handled.
                        return true;
                    });
                    popupMenu.show();
                });
                break;
            case 1:
                final ClaimProgressHolder claimProgressHolder = (ClaimProgressHolder) viewHolder;
                // The footer swaps between the tap layout and the spinner according to
                // progressVisible.
                if (progressVisible) {
                    claimProgressHolder.tapLayout.setVisibility(View.VISIBLE);
                    claimProgressHolder.progressBar.setVisibility(View.GONE);
                } else {
                    claimProgressHolder.tapLayout.setVisibility(View.GONE);
                    claimProgressHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public void showLoadMore() {
        // Sets the flag, then appends the blank placeholder that getItemViewType treats as the
        // footer.
        loadMoreActive = true;
        addItem(new Claim());
    }

    public void removeLoadMore() {
        // Expects the placeholder to be the last entry; on an empty list, items.get(-1) throws
        // IndexOutOfBoundsException.
        loadMoreActive = false;
        int position = items.size() - 1;
        Claim item = items.get(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return items == null ? 0 : items.size();
    }

    public void addItem(Claim item) {
        items.add(item);
        // One insert notification at the new end position.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * The parameter shadows the field, so the loop reads the argument, adding and notifying one
     * element at a time.
     */
    public void addItems(List<Claim> items) {
        for (Claim item : items) {
            addItem(item);
        }
    }

    public Claim getItem(int position) {
        return items.get(position - 1);
    }

    public void setProgressVisible(boolean visible, String dummyParam) {
        progressVisible = visible;
        // Rebinds only the last row, where the footer sits while loadMoreActive is set.
        notifyItemChanged(items.size() - 1);
    }

    public void release() {
    }

    /**
     * Row views plus the approval-list slots that the history dialog fills in.
     */
    private class ClaimHolder extends RecyclerView.ViewHolder {
        TextView amountText, descriptionText, typeText, dateText, statusText;
        ImageButton menuButton;
        RecyclerView documentRecyclerView;
        LinearLayoutManager documentLayoutManager;
        DocumentApprovalAdapter documentAdapter;
        TextView langNominal;
        TextView langDescription;
        TextView langClaimType;
        TextView dateLabel;
        TextView langApprovalStatus;

        public ClaimHolder(View view) {
            super(view);
            this.amountText = view.findViewById(R.id.tv_nominal_claim);
            this.descriptionText = view.findViewById(R.id.tv_desc_claim);
            this.typeText = view.findViewById(R.id.tv_type_claim);
            this.dateText = view.findViewById(R.id.tv_date_claim);
            this.menuButton = view.findViewById(R.id.btn_menu_claim);
            this.statusText = view.findViewById(R.id.tv_status_claim);

            this.langNominal = view.findViewById(R.id.lang_nominal);
            this.langDescription = view.findViewById(R.id.lang_description);
            this.langClaimType = view.findViewById(R.id.lang_claim_type);
            this.dateLabel = view.findViewById(R.id.tv_date);
            this.langApprovalStatus = view.findViewById(R.id.lang_approval_status);

        }
    }


    //view holder for progress bar and load more
    private class ClaimProgressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Spinner that the footer shows while a page is loading.
         */
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ClaimProgressHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) v.findViewById(R.id.linearLayout_tap);

            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linearLayout_tap:
                    // Shows the spinner first, then asks the listener for the next page.
                    setProgressVisible(false, null);
                    loadMoreListener.onRefresh();
                    break;
            }
        }
    }

}
