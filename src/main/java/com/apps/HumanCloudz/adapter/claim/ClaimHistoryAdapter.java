/*
 * Feeds a paged list of claims to a RecyclerView, with a trailing row that shows either a spinner
 * or a tap-to-retry area while the next page is pending. The hosting activity adds rows through
 * addItem or addItems and brackets each page load with showLoading and hideLoading. setShowError
 * turns the trailing row into the retry state, and a tap there clears it and asks the activity, as
 * RefreshListener, to refresh. Normal rows show a claim's amount, texts and status, take their
 * captions from a CloudRecord read once from Realm, and open the detail screen when tapped.
 */
package com.apps.HumanCloudz.adapter.claim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.ClaimModule.ClaimFormHistoryActivity;
import com.apps.HumanCloudz.Activity.ClaimModule.ClaimFormHistoryDetailActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import api.claim.ClaimApiFactory;
import app.claim.Claim;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

 public class ClaimHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * These view types are returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final static int NORMAL = 0;
    private final static int PROGRESS = 1;
    SharedPreferences prefs;
    Realm realm;
    CloudRecord labels;

    private List<Claim> items;
    private Activity activity;

    private RefreshListener listener;


    /**
     * True between showLoading and hideLoading; while it is set, the last row is treated as the
     * progress row.
     */
    private boolean loading;
    /**
     * Chooses what the progress row shows: the retry area when true, the spinner when false.
     */
    private boolean showError;

    public ClaimHistoryAdapter(ClaimFormHistoryActivity context, Activity activity) {
        this.loading = false;
        this.showError = false;
        this.items = new ArrayList<>();
        this.activity = activity;
        // The activity doubles as the refresh listener, so its onRefresh is what a tap on the
        // retry area triggers.
        this.listener = context;
        // Sets the process-wide default configuration, reads the CloudRecord with id 1 and keeps a
        // detached copy, so the captions stay readable after the Realm is closed. labels is null
        // when no such record exists.
        Realm.init(activity);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord record = query.findFirst();
        labels = record == null ? null : realm.copyFromRealm(record);
        realm.close();
    }

    public void showLoading() {
        this.loading = true;
        // An empty Claim is appended as a placeholder; because it sits in the last position, it
        // becomes the progress row while loading is true.
        addItem(new Claim());
    }

    /**
     * Call this before the new page's items are added: it removes whatever row is last, relying on
     * that row being the placeholder from showLoading.
     */
    public void hideLoading() {
        this.loading = false;
        int position = items.size()-1;
        Claim item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be a progress row, and only while loading is set. For
        // example, with 5 rows and loading on, position 4 is PROGRESS and positions 0 to 3 are
        // NORMAL.
        return (position == items.size() - 1 && loading) ? PROGRESS : NORMAL;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch(getItemViewType(position)) {

            case NORMAL:
                HistoryHolder normalHolder = (HistoryHolder) holder;

                normalHolder.labelNominal.setText(labels.getNominalLabel()==null ? "Nominal" : labels.getNominalLabel());
                normalHolder.labelDescription.setText(labels.getDescriptionLabel()==null ? "Description" : labels.getDescriptionLabel());
                normalHolder.labelClaimType.setText(labels.getClaimTypeLabel()==null ? "Claim Type" : labels.getClaimTypeLabel());
                normalHolder.labelDate.setText(labels.getDateLabel()==null ? "Date" : labels.getDateLabel());
                normalHolder.labelApprovalStatus.setText(labels.getApprovalStatusLabel()==null ? "Approval Status" : labels.getApprovalStatusLabel());
                normalHolder.labelApproverName.setText(labels.getCurrentApproverLabel()==null ? "Current Approver Name" : labels.getCurrentApproverLabel());

                // The nominal carries a five-character suffix that is cut off before formatting
                String nominal = items.get(position).getClaimNominal();
                String nominalDigits = nominal.substring(0, nominal.length() - 5);
                Long result = Long.parseLong(nominalDigits);

                // Worked example: a nominal made of "1500000" plus five more characters keeps
                // "1500000", which is formatted as "1,500,000" using the default locale's grouping
                // separator and shown after "Rp ". Long.parseLong throws NumberFormatException
                // when what remains is not an integer.
                DecimalFormat formatter = new DecimalFormat("#,###,###");
                String yourFormattedString = formatter.format(result);

                normalHolder.nominalText.setText("Rp "+yourFormattedString);
                normalHolder.descriptionText.setText(items.get(position).getClaimDescription());
                normalHolder.typeText.setText(items.get(position).getClaimTypeName());
                normalHolder.dateText.setText(items.get(position).getClaimDate());
                normalHolder.statusText.setText(items.get(position).getApproveStatusName());
                normalHolder.approverText.setText(items.get(position).getCurrentApproverName());

                ClaimApiFactory.create(activity);
                prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
                prefs.getString("api_token", "");

                // The colour follows the exact status name, and other names get the layout's. A null
                // status throws NullPointerException in the switch.
                String status = items.get(position).getApproveStatusName();

                switch (status) {
                    case "Approved":
                        normalHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_approve));
                        break;
                    case "Reject":
                        normalHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_reject));
                        break;
                    case "Pending":
                        normalHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_pending));
                        break;
                    default:
                        normalHolder.statusText.setTextColor(normalHolder.defaultStatusColors);
                        break;
                }

                // The listener captures the position of this bind, so a tap sends the fields of
                // the claim at that index.
                normalHolder.cardAction.setOnClickListener(v -> {

                    Intent intent = new Intent(activity, ClaimFormHistoryDetailActivity.class);
                    // The approvals are copied into a fresh ArrayList, or an empty one when the
                    // claim has none, so the detail screen always finds a list under
                    // "documentApprovals".
                    ArrayList approvalList = items.get(position).getDocumentApprovals() != null ? new ArrayList<>(items.get(position).getDocumentApprovals()) : new ArrayList<>();

                    // The id is sent as a String; the other fields are passed exactly as the claim
                    // returns them.
                    intent.putExtra("id_claim", items.get(position).getId().toString());
                    intent.putExtra("date_claim", items.get(position).getClaimDate());
                    intent.putExtra("desc_claim", items.get(position).getClaimDescription());
                    intent.putExtra("nominal_claim", items.get(position).getClaimNominal());
                    intent.putExtra("status_claim", items.get(position).getApproveStatusName());
                    intent.putExtra("type_name_claim", items.get(position).getClaimTypeName());
                    intent.putExtra("photo_self_claim", items.get(position).getClaimPhoto());
                    intent.putExtra("photo_receipt_claim", items.get(position).getReceiptPhoto());
                    intent.putExtra("documentApprovals", approvalList);

                    // Request code 1 lets the activity recognise the detail screen's result in
                    // onActivityResult.
                    activity.startActivityForResult(intent,1);
                });
                break;
            case PROGRESS:
                ProgressHolder progressHolder = (ProgressHolder) holder;

                // setShowError rebinds this row through notifyItemChanged, which switches it
                // between these two states.
                if (showError) {
                    progressHolder.tapLayout.setVisibility(View.VISIBLE);
                    progressHolder.progressBar.setVisibility(View.GONE);
                }
                else {
                    progressHolder.tapLayout.setVisibility(View.GONE);
                    progressHolder.progressBar.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null only for a view type other than the two that getItemViewType returns.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch(viewType) {

            case NORMAL:
                View historyView = inflater.inflate(R.layout.card_history_claim_new,parent,false);
                viewHolder = new HistoryHolder(historyView);
                break;
            case PROGRESS:

                View progressView = inflater.inflate(R.layout.card_progress,parent,false);
                viewHolder = new ProgressHolder(progressView);
                break;
        }
        return viewHolder;
    }

    public void addItem(Claim item) {

        items.add(item);
        // Only the appended position is notified, so the existing rows are not rebound.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Each element goes through addItem, which gives one insert notification per claim.
     */
    public void addItems(List<Claim> items) {
        for (Claim item : items) {
            addItem(item);
        }
    }

    public Claim getItem(int position) {
        return this.items.get(position);
    }

    /**
     * The message is ignored; only the flag changes, and the last row is rebound so the progress
     * row redraws in its new state.
     */
    public void setShowError(boolean show, String message) {
        this.showError = show;
        notifyItemChanged(items.size() - 1);
    }

    public void reset() {
    }

    private class HistoryHolder extends RecyclerView.ViewHolder {

        TextView nominalText;
        TextView descriptionText;
        TextView typeText;
        TextView dateText;
        TextView statusText;
        TextView approverText;
        TextView labelNominal;
        TextView labelDescription;
        TextView labelClaimType;
        TextView labelDate;
        TextView labelApprovalStatus;
        TextView labelApproverName;
        CardView cardAction;
        ColorStateList defaultStatusColors;

        public HistoryHolder(View view) {
            super(view);

            nominalText = view.findViewById(R.id.tv_nominal_claim);
            descriptionText = view.findViewById(R.id.tv_desc_claim);
            typeText = view.findViewById(R.id.tv_type_claim);
            dateText = view.findViewById(R.id.tv_date_claim);
            statusText = view.findViewById(R.id.tv_status_claim);
            // Captured before any bind tints the status, so the default branch can restore the
            // layout's colour on recycled cards.
            defaultStatusColors = statusText.getTextColors();
            approverText = view.findViewById(R.id.tv_approval_name);
            labelNominal = view.findViewById(R.id.lang_nominal);
            labelDescription = view.findViewById(R.id.lang_description);
            labelClaimType = view.findViewById(R.id.lang_claim_type);
            labelDate = view.findViewById(R.id.tv_date);
            labelApprovalStatus = view.findViewById(R.id.lang_approval_status);
            labelApproverName = view.findViewById(R.id.lang_approval_name);
            cardAction = view.findViewById(R.id.card_action);
        }
    }

    private class ProgressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressHolder(View view) {
            super(view);

            progressBar = view.findViewById(R.id.load_more_progress);
            tapLayout = view.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only taps on the retry area act. The error flag is cleared first so the rebound row
            // shows the spinner again, and then the listener loads the page once more.
            switch (v.getId()) {
                case R.id.linearLayout_tap:
                    setShowError(false,null);
                    listener.onRefresh();
                    break;
            }
        }
    }




}
