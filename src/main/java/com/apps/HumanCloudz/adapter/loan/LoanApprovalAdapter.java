/*
 * Shows a paged list of loan requests for an approver, with a load-more footer at the end. The
 * footer is an empty LoanRequest placeholder appended by addProgress and removed by
 * removeProgress. While progressShown is true, the last position is view type 1 and shows either a
 * spinner or, after setShowRetry(true, ...), a tap area. Tapping that area clears the retry state
 * and asks the RefreshListener to load again. addItems appends after whatever is last, so
 * removeProgress has to run first, or the placeholder ends up among the requests as a normal row.
 * Tapping a request card opens LoanApprovalDetailsActivity for a result.
 */
package com.apps.HumanCloudz.adapter.loan;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.LoanModule.LoanApprovalActivity;
import com.apps.HumanCloudz.Activity.LoanModule.LoanApprovalDetailsActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.hr3.LoanRequest;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LoanApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is true while the last element is the footer placeholder rather than a real request.
     */
    private boolean progressShown = false;
    /**
     * This selects what the footer shows: the tap-to-retry area when true, the spinner when false.
     */
    private boolean showRetry = false;
    private List<LoanRequest> items = new ArrayList<>();
    Realm realm;
    private RefreshListener loadMoreListener;
    Activity activity;

    public LoanApprovalAdapter(LoanApprovalActivity context, Activity activity) {
        this.activity = activity;
        // The activity passed as context is used as the load-more listener, so that activity type
        // must implement RefreshListener.
        this.loadMoreListener = context;

        // Realm is initialised and the global default configuration is replaced on every
        // construction. The configuration drops the stored data when the schema changes instead of
        // migrating.
        Realm.init(activity);
        RealmConfiguration.Builder builder=new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm= Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord languageLabels = query.findFirst();
        realm.close();
    }

    public void addProgress() {
        progressShown = true;
        // For example, with 10 requests, adding the placeholder makes size 11, and position 10
        // then reports type 1 while the flag is set.
        addItem(new LoanRequest());
    }

    public void removeProgress() {
        // The list must not be empty, because getItem(-1) throws IndexOutOfBoundsException. The
        // null check only skips removal when a null element was stored at the end.
        progressShown = false;
        int position = items.size() - 1;
        LoanRequest item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (items == null) ? 0 : items.size();
    }

    // the last item is the load-more footer while progress is shown
    @Override
    public int getItemViewType(int position) {
        // With 11 elements and progressShown true, position 10 is the footer (type 1) and
        // positions 0 to 9 are requests (type 0). When the flag is false, every position is a
        // request.
        return (position == items.size() - 1 && progressShown) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ApprovalViewHolder Avh = (ApprovalViewHolder) view;
                Avh.employeeNameText.setText(items.get(position).getEmployeeName());
                Avh.employeeCodeText.setText(items.get(position).getEmployeeCode());
                // This shows the department and level joined by " , ".
                Avh.departmentText.setText(items.get(position).getDepartmentName()+" , "+items.get(position).getLevelName());
                Avh.loanNameText.setText(items.get(position).getLoanTypeName());
                // The pattern groups digits in threes and keeps no fraction digits. For example,
                // 2500000 becomes "2,500,000", with the grouping separator taken from the default
                // locale.
                DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
                String tempAmount = decimalFormat.format(items.get(position).getAmount());
                Avh.nominalText.setText("RP. "+tempAmount);
                // The listener is set again on every bind, replacing the one left from the card's
                // previous item.
                Avh.actionCard.setOnClickListener(v -> {
                    List<?> dataDocs = items.get(position).getDocumentApprovals();
                    // The copy is an ArrayList, which is Serializable, so putExtra accepts it. Its
                    // elements must be serializable too for the intent to be delivered.
                    ArrayList<?> mDoc = new ArrayList<>(dataDocs);
                    Intent i = new Intent(activity, LoanApprovalDetailsActivity.class);
                    i.putExtra("employee_name", items.get(position).getEmployeeName());
                    i.putExtra("employee_code", items.get(position).getEmployeeCode());
                    i.putExtra("department", items.get(position).getDepartmentName());
                    i.putExtra("level", items.get(position).getLevelName());
                    // The id, amount, tenor and installment are sent as strings through
                    // toString(), so each must be non-null.
                    i.putExtra("id_loan", items.get(position).getId().toString());
                    i.putExtra("type_loan", items.get(position).getLoanTypeName());
                    i.putExtra("amount_loan", items.get(position).getAmount().toString());
                    i.putExtra("period_loan", items.get(position).getStartPeriod());
                    i.putExtra("tenor_loan", items.get(position).getTenor().toString());
                    i.putExtra("installment_loan", items.get(position).getInstallment().toString());
                    i.putExtra("desc_loan", items.get(position).getLoanDescription());
                    i.putExtra("documentApprovals", mDoc);
                    // The result comes back to this activity's onActivityResult with request code
                    // 1.
                    activity.startActivityForResult(i, 1);
                });

                break;
            case 1:
                ProgressViewHolder pvh = (ProgressViewHolder) view;
                // showRetry switches the footer between the tap-to-load layout and the
                // spinner.
                if (showRetry) {
                    pvh.tapLayout.setVisibility(View.VISIBLE);
                    pvh.progressBar.setVisibility(View.GONE);
                } else {
                    pvh.tapLayout.setVisibility(View.GONE);
                    pvh.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // vh stays null for any viewType other than 0 or 1, but getItemViewType only returns those
        // two.
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View v = inflater.inflate(R.layout.card_loan_approver_new, parent, false);
                vh = new ApprovalViewHolder(v);
                break;
            case 1:
                View progressView = inflater.inflate(R.layout.card_progress, parent, false);
                vh = new ProgressViewHolder(progressView);
                break;
        }
        return vh;
    }

    private class ApprovalViewHolder extends RecyclerView.ViewHolder {
        TextView employeeNameText, employeeCodeText, departmentText, loanNameText, nominalText;
        CardView actionCard;

        ApprovalViewHolder(View view) {
            super(view);
            employeeNameText = view.findViewById(R.id.tv_employee_name_approver);
            employeeCodeText = view.findViewById(R.id.tv_employee_code_approver);
            departmentText = view.findViewById(R.id.tv_departement_approver);
            loanNameText = view.findViewById(R.id.tv_loan_name);
            nominalText = view.findViewById(R.id.tv_nominal_approver);

            actionCard = view.findViewById(R.id.card_action);
        }

    }

    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.load_more_progress);
            tapLayout = view.findViewById(R.id.linearLayout_tap);
            // The holder is its own click listener, and onClick filters by view id.
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.linearLayout_tap) {
                // Retry is cleared before the reload is requested, so the footer shows the spinner
                // while loading runs.
                setShowRetry(false, null);
                loadMoreListener.onRefresh();
            }
        }
    }

    public void addItem(LoanRequest e) {
        items.add(e);
        // The notification targets the new last index, which is the position just appended.
        notifyItemInserted(getItemCount() - 1);
    }

    public void addItems(List<LoanRequest> data) {
        // Each element is inserted and notified one at a time, in list order.
        for (LoanRequest e : data) {
            addItem(e);
        }
    }

    public LoanRequest getItem(int position) {
        return items.get(position);
    }

    public void setShowRetry(boolean showRetry, String desc) {
        this.showRetry = showRetry;
        // Only the last position is refreshed, so this has a visible effect only while the footer
        // is the last row.
        notifyItemChanged(getItemCount() - 1);
    }

    public void reset() {

    }
}
