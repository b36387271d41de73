/*
 * Shows pages of PayrollAdjustment cards, with an optional loader row at the end of the list.
 * Callers call showLoader to append a blank placeholder, which is drawn as a spinner while loading
 * is true, and hideLoader to remove it again. addItem and addItems append real rows. setLoadFailed
 * switches the placeholder to a tap-to-retry area, and tapping that area clears the failure and
 * calls the RefreshListener's onRefresh. Tapping a data card opens PayrollApprovalDetailsActivity
 * with that adjustment's fields as extras and request code 1.
 */
package com.apps.HumanCloudz.adapter.approval2;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.PayrollModule.PayrollApprovalActivity;
import com.apps.HumanCloudz.Activity.PayrollModule.PayrollApprovalDetailsActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.hr4.PayrollAdjustment;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PayrollApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Realm realm;
    private RefreshListener payrollActivity;
    /**
     * True between showLoader and hideLoader. Together with the position check in getItemViewType,
     * it decides whether the last row is the loader.
     */
    private boolean loading = false;
    /**
     * Read only when the loader row is bound. It chooses between the spinner and the retry area.
     */
    private boolean loadFailed = false;
    Activity activity;
    /**
     * While loading, this list also holds the placeholder adjustment, so getItemCount counts the
     * loader row as an item.
     */
    List<PayrollAdjustment> items = new ArrayList<>();

    /**
     * The activity is stored as a RefreshListener, which the retry tap calls. The separate
     * Activity is used to build and start the details Intent.
     */
    public PayrollApprovalAdapter(PayrollApprovalActivity payrollActivity, Activity activity) {
        this.activity = activity;
        this.payrollActivity = payrollActivity;

        Realm.init(activity);
        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigurationBuilder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        CloudRecord labels = labelQuery.findFirst();
    }

    /**
     * loading is set before the placeholder is added, so when the inserted last row is bound,
     * getItemViewType already returns the loader type for it.
     */
    public void showLoader() {
        loading = true;
        addItem(new PayrollAdjustment());
    }

    /**
     * Removes whatever is last, so call this only while the placeholder is the last item. On an
     * empty list, position is -1 and getItem throws IndexOutOfBoundsException.
     */
    public void hideLoader() {
        loading = false;
        int position = items.size() - 1;
        PayrollAdjustment item = getItem(position);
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
        // the last row shows the loader while loading
        if (position == items.size() - 1 && loading) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 0:
                PayrollViewHolder payrollHolder = (PayrollViewHolder) holder;
                payrollHolder.nameText.setText(items.get(position).getEmployeeName());
                payrollHolder.codeText.setText(items.get(position).getEmployeeCode());
                payrollHolder.departmentText.setText(items.get(position).getOfficeName());
                payrollHolder.claimText.setText(items.get(position).getAdjustmentTypeName());
                payrollHolder.dateText.setText(items.get(position).getPayrollPeriod());

                // The amount goes through its string form into Long.parseLong, so it must print as
                // a plain integer. A value such as "1500.5", or "null", throws
                // NumberFormatException.
                String mAmount = String.valueOf(items.get(position).getAmount());
                // The pattern groups digits in threes with the default locale's separator. In an
                // English locale, 1500000 becomes "1,500,000", which the next lines turn into "RP.
                // 1,500,000".
                DecimalFormat neatFormat = new DecimalFormat("#,###,###");
                String res = neatFormat.format(Long.parseLong(mAmount));

                String formattedAmount = "RP. "+res;
                payrollHolder.amountText.setText(formattedAmount);
                // The lambda reads items at the position captured when this row was bound, not the
                // holder's current adapter position.
                payrollHolder.actionCard.setOnClickListener((View view)-> {
                    // ArrayList is Serializable, so copying the lists lets them travel through
                    // putExtra. Their elements must be serializable as well for the Intent to be
                    // delivered.
                    ArrayList mDocument = new ArrayList<>(items.get(position).getDocumentApprovals());
                    ArrayList mParameterDetail = new ArrayList<>(items.get(position).getPayrollAdjustmentParameterDetails());
                    Intent intent = new Intent(activity, PayrollApprovalDetailsActivity.class);
                    // getId() and getAmount() must be non-null here because toString() is called
                    // on them.
                    intent.putExtra("payroll_id", items.get(position).getId().toString());
                    intent.putExtra("payroll_adjustment_parameter_code", items.get(position).getPayrollAdjustmentParameterCode());
                    intent.putExtra("payroll_employee_name", items.get(position).getEmployeeName());
                    intent.putExtra("payroll_employee_code", items.get(position).getEmployeeCode());
                    intent.putExtra("payroll_effective_date", items.get(position).getEffectiveDate());
                    intent.putExtra("payroll_period", items.get(position).getPayrollPeriod());
                    intent.putExtra("payroll_work_location", items.get(position).getOfficeName());
                    intent.putExtra("payroll_parameter", items.get(position).getParameterName());
                    intent.putExtra("payroll_adjusment_type", items.get(position).getAdjustmentTypeName());
                    intent.putExtra("payroll_amount", items.get(position).getAmount().toString());
                    intent.putExtra("payroll_desc", items.get(position).getPayrollAdjustmentDescription());
                    intent.putExtra("payroll_documentApprovals", mDocument);
                    intent.putExtra("payroll_payrollAdjustmentParameterDetails", mParameterDetail);
                    // The result comes back with request code 1 to the activity's
                    // onActivityResult.
                    activity.startActivityForResult(intent, 1);

                });

                break;

            case 1:
                LoadMoreViewHolder loadingViewHolder = (LoadMoreViewHolder) holder;
                // Exactly one of the retry area and the spinner is visible, depending on
                // loadFailed.
                if (loadFailed) {
                    loadingViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.progress.setVisibility(View.GONE);
                } else {
                    loadingViewHolder.tapLayout.setVisibility(View.GONE);
                    loadingViewHolder.progress.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Stays null for any viewType other than 0 or 1, but getItemViewType only produces those
        // two values.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View outletView = inflater.inflate(R.layout.card_claim_approver_new, parent, false);
                viewHolder = new PayrollViewHolder(outletView);
                break;
            case 1:

                View loadingView = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(loadingView);

                break;
        }
        return viewHolder;
    }

    private static class PayrollViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView codeText;
        TextView departmentText;
        TextView claimText;
        TextView amountText;
        TextView dateText;
        CardView actionCard;

        public PayrollViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = (TextView)itemView.findViewById(R.id.tv_employee_name_approver);
            codeText = (TextView)itemView.findViewById(R.id.tv_employee_code_approver);
            departmentText = (TextView)itemView.findViewById(R.id.tv_departement_approver);
            claimText = (TextView)itemView.findViewById(R.id.tv_claim_name);
            amountText = (TextView)itemView.findViewById(R.id.tv_nominal_approver);
            dateText = (TextView)itemView.findViewById(R.id.tv_date_approver);
            actionCard = (CardView)itemView.findViewById(R.id.card_action);
        }
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ProgressBar progress;
        LinearLayout tapLayout;

        LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);

            progress = (ProgressBar)itemView.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout)itemView.findViewById(R.id.linearLayout_tap);
            // The holder handles its own taps on the retry area.
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.linearLayout_tap:
                    // Clearing the failure first rebinds the last row as a spinner before the
                    // listener starts loading again.
                    setLoadFailed(false, null);
                    payrollActivity.onRefresh();
                    break;
            }
        }
    }

    /**
     * Each insertion is notified separately, so addItems on a batch of n items sends n
     * notifyItemInserted calls.
     */
    public void addItem(PayrollAdjustment item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<PayrollAdjustment> items) {
        for (PayrollAdjustment item : items) {
            addItem(item);
        }
    }

    public PayrollAdjustment getItem(int position) {
        return items.get(position);
    }

    /**
     * The messages argument is not used. Only the last position is rebound, which assumes the
     * loader row is last.
     */
    public void setLoadFailed(boolean loadFailed, String messages) {
        this.loadFailed = loadFailed;
        notifyItemChanged(items.size() - 1);
    }

    public void refresh() {
    }
}
