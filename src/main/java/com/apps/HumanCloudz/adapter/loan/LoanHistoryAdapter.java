/*
 * Shows the signed-in user's loan history as a paged list of cards, ending in a load-more footer.
 * Each Loan card shows type, amount, start period, tenor, installment, remaining debt, status and
 * current approver, under captions taken from a detached CloudRecord loaded once in the
 * constructor. The footer works through a placeholder Loan: addProgress sets progressShown and
 * appends it, removeProgress drops it, and getItemViewType marks the last position as type 1 while
 * the flag is set. The footer's tap area resets retry and calls the RefreshListener. Tapping a
 * loan card starts LoanFormActionActivity for a result, carrying the loan's fields and approval
 * steps.
 */
package com.apps.HumanCloudz.adapter.loan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.LoanModule.LoanFormActionActivity;
import com.apps.HumanCloudz.Activity.LoanModule.LoanFormHistoryActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.hr.loan.Loan;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LoanHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is set while the last list element is the footer placeholder.
     */
    private boolean progressShown = false;
    /**
     * This decides whether the footer shows the tap-to-retry layout (true) or the spinner (false).
     */
    private boolean showRetry = false;
    private List<Loan> items = new ArrayList<>();
    private RefreshListener loadMoreListener;
    Activity activity;
    Realm realm;
    /**
     * This is an unmanaged copy of the CloudRecord with id 1, or null when none is stored; it
     * holds the captions shown on each loan card.
     */
    CloudRecord languageLabels;

    public LoanHistoryAdapter(LoanFormHistoryActivity context, Activity activity) {
        this.activity = activity;
        // The history activity serves as the load-more listener, which requires it to implement
        // RefreshListener.
        this.loadMoreListener = context;

        // This must precede any Realm configuration. It also replaces the app-wide default
        // configuration, which discards the stored data on a schema change rather than migrating
        // it.
        Realm.init(activity);
        RealmConfiguration.Builder builder=new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm= Realm.getDefaultInstance();
        // label texts for the current language
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord found = query.findFirst();
        // copyFromRealm detaches the record, so languageLabels remains usable after realm.close()
        // on the next line.
        languageLabels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    public void addProgress() {
        progressShown = true;
        // The empty Loan only fills the footer position; it is bound as a footer because its
        // position reports type 1.
        addItem(new Loan());
    }

    public void removeProgress() {
        // This expects the placeholder to be last. With an empty list, getItem(-1) throws
        // IndexOutOfBoundsException.
        progressShown = false;
        int position = items.size() - 1;
        Loan item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (items == null) ? 0 : items.size();
    }

    // the last item is the load-more footer while progress is shown
    @Override
    public int getItemViewType(int position) {
        // For example, with 6 loans plus the placeholder (size 7), position 6 is type 1 and
        // positions 0 to 5 are type 0; with progressShown false, all 7 positions would be type 0.
        return (position == items.size() - 1 && progressShown) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, int position) {
        switch (getItemViewType(position)) {
            case 0:
                HistoryViewHolder Hvh = (HistoryViewHolder) view;
                // Every caption uses the stored translation when non-null and an English default
                // otherwise; the tenor fallback is the lowercase "tenor".
                Hvh.langLoanType.setText(languageLabels.getLoanType() == null ? "Loan Type" : languageLabels.getLoanType());
                Hvh.langAmount.setText(languageLabels.getAmount() == null ? "Amount" : languageLabels.getAmount());
                Hvh.langStartPeriod.setText(languageLabels.getStartPeriod() == null ? "Start Period" : languageLabels.getStartPeriod());
                Hvh.langTenor.setText(languageLabels.getTenor() == null ? "tenor" : languageLabels.getTenor());
                Hvh.langInstallment.setText(languageLabels.getInstallment() == null ? "Installment" : languageLabels.getInstallment());
                Hvh.langApprovalStatus.setText(languageLabels.getApprovalStatus() == null ? "Approval Status" : languageLabels.getApprovalStatus());
                Hvh.langRemainDebt.setText(languageLabels.getRemainingDebt() == null ? "Remaining Debt" : languageLabels.getRemainingDebt());
                Hvh.langApprovalName.setText(languageLabels.getCurrentApproverName() == null ? "Current Approver Name" : languageLabels.getCurrentApproverName());
                // The pattern groups by thousands and drops fraction digits. For example, an
                // installment of 1250000 prints as "1,250,000", with the separator set by the
                // default locale.
                DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
                String tempInstallment = decimalFormat.format(items.get(position).getInstallment());
                String tempAmount = decimalFormat.format(items.get(position).getAmount());
                String tempDebt = decimalFormat.format(items.get(position).getRemainingDebt());
                Hvh.typeText.setText(items.get(position).getLoanTypeName());
                Hvh.amountText.setText(tempAmount);
                Hvh.periodText.setText(items.get(position).getStartPeriod());
                // getTenor() is dereferenced through toString(), so it must be non-null for every
                // real loan.
                Hvh.tenorText.setText(items.get(position).getTenor().toString());
                Hvh.installmentText.setText(tempInstallment);
                Hvh.statusText.setText(items.get(position).getApproveStatusName());
                Hvh.approverNameText.setText(items.get(position).getCurrentApproverName());
                Hvh.remainingDebtText.setText(tempDebt);

                // Only the text colour depends on the status here; the status text itself was set
                // above.
                String statusText = items.get(position).getApproveStatusName();
                // A switch on a null String throws NullPointerException. A status colour is set
                // for these three exact, case-sensitive names; any other name gets the layout's one.
                switch (statusText) {
                    case "Pending":
                        Hvh.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_pending));
                        break;
                    case "Approved":
                        Hvh.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_approve));
                        break;
                    case "Reject":
                        Hvh.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_reject));
                        break;
                    default:
                        Hvh.statusText.setTextColor(Hvh.defaultStatusColors);
                        break;
                }

                // The listener is replaced on every bind, so a recycled card always opens the loan
                // it currently shows.
                Hvh.actionCard.setOnClickListener(v -> {
                    Intent i = new Intent(activity, LoanFormActionActivity.class);
                    // noDelete defaults to false and is overwritten only when the loan carries a
                    // non-null value, so the extra is never null.
                    Boolean noDelete = false;
                    if (items.get(position).getNoDelete() != null) noDelete = items.get(position).getNoDelete();
                    List<?> dataDocs = items.get(position).getDocumentApprovals();
                    // The approval steps are copied into an ArrayList so they travel as a
                    // Serializable extra; their element type must also be serializable.
                    ArrayList<?> mDoc = new ArrayList<>(dataDocs);
                    // getLoanId(), getAmount(), getTenor() and getInstallment() are turned into
                    // strings with toString(), so none may be null.
                    i.putExtra("id_loan", items.get(position).getLoanId().toString());
                    i.putExtra("type_loan", items.get(position).getLoanTypeName());
                    i.putExtra("amount_loan", items.get(position).getAmount().toString());
                    i.putExtra("period_loan", items.get(position).getStartPeriod());
                    i.putExtra("tenor_loan", items.get(position).getTenor().toString());
                    i.putExtra("installment_loan", items.get(position).getInstallment().toString());
                    i.putExtra("desc_loan", items.get(position).getLoanDescription());
                    i.putExtra("status_loan", items.get(position).getApproveStatusName());
                    i.putExtra("no_delete", noDelete);
                    i.putExtra("documentApprovals", mDoc);
                    // Request code 1 routes the outcome of the action screen to this activity's
                    // onActivityResult.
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
        // This is returned as null only for a viewType other than 0 or 1, which getItemViewType
        // never produces.
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the view itself; parent
                // supplies the layout params.
                View v = inflater.inflate(R.layout.card_history_loan_new, parent, false);
                vh = new HistoryViewHolder(v);
                break;
            case 1:
                View progressView = inflater.inflate(R.layout.card_progress, parent, false);
                vh = new ProgressViewHolder(progressView);
                break;
        }
        return vh;
    }

    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView typeText, amountText, periodText, tenorText, installmentText,
                statusText, remainingDebtText, approverNameText,
                langLoanType, langAmount, langStartPeriod, langTenor, langInstallment, langApprovalStatus,
                langRemainDebt, langApprovalName;
        CardView actionCard;
        ColorStateList defaultStatusColors;

        HistoryViewHolder(View view) {
            super(view);
            typeText = view.findViewById(R.id.tv_history_loan_type);
            amountText = view.findViewById(R.id.tv_history_loan_amount);

            periodText = view.findViewById(R.id.tv_history_loan_period);
            tenorText = view.findViewById(R.id.tv_history_loan_tenor);
            installmentText = view.findViewById(R.id.tv_history_loan_installment);
            statusText = view.findViewById(R.id.tv_history_loan_status);
            // The colours are captured right after lookup and before any bind recolours the view;
            // the default status branch reapplies them.
            defaultStatusColors = statusText.getTextColors();
            remainingDebtText = view.findViewById(R.id.tv_remain_debt);
            ImageButton actionBtn = view.findViewById(R.id.btn_detail_history_loan);
            approverNameText = view.findViewById(R.id.tv_approval_name);

            langLoanType = view.findViewById(R.id.lang_loan_type);
            langAmount = view.findViewById(R.id.lang_amount);
            langStartPeriod = view.findViewById(R.id.lang_start_period);
            langTenor = view.findViewById(R.id.lang_tenor);
            langInstallment = view.findViewById(R.id.lang_installment);
            langApprovalStatus = view.findViewById(R.id.lang_approval_status);
            langRemainDebt = view.findViewById(R.id.lang_remain_debt);
            langApprovalName = view.findViewById(R.id.lang_approval_name);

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
            // The holder listens to its own tap area and checks the view id in onClick.
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.linearLayout_tap) {
                // Retry is turned off first so the footer switches back to the spinner, then the
                // listener loads the next page.
                setShowRetry(false, null);
                loadMoreListener.onRefresh();
            }
        }
    }

    public void addItem(Loan e) {
        items.add(e);
        // Each insert is notified at the index just filled, which is the last one.
        notifyItemInserted(getItemCount() - 1);
    }

    public void addItems(List<Loan> data) {
        // Loans are appended one by one with a notification each, keeping the order of data.
        for (Loan e : data) {
            addItem(e);
        }
    }

    public Loan getItem(int position) {
        return items.get(position);
    }

    public void setShowRetry(boolean showRetry, String desc) {
        this.showRetry = showRetry;
        // This refreshes only the last row, which is the footer only while progressShown is true.
        notifyItemChanged(getItemCount() - 1);
    }

    public void reset() {

    }
}
