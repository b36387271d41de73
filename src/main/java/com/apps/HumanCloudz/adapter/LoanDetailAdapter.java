/*
 * Lists the installments of one loan. Each row shows loan-level values passed to the constructor
 * (type, amount, interest rate, total) next to that installment's amount, period, due date and
 * paid status. Labels come from the local Realm record with id 1, copied out before the realm is
 * closed, with fixed English fallbacks for missing values.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.text.DecimalFormat;
import java.util.List;

import app.loan.LoanInstallment;

public class LoanDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Declaring
    private List<LoanInstallment> loans;
    /**
     * Loan-level values are repeated unchanged on every row; only the installment fields vary by
     * position.
     */
    private String loanType, interestRate;
    private Integer amount, totalAmount;
    Realm realm;
    CloudRecord labels;

    // Initialize
    public LoanDetailAdapter(List<LoanInstallment> loans, Context context, String loanType, Integer amount, String interestRate, Integer totalAmount) {
        // loans must be non-null, since getItemCount reads its size directly.
        this.loans = loans;
        this.loanType = loanType;
        this.amount = amount;
        this.interestRate = interestRate;
        this.totalAmount = totalAmount;

        Realm.init(context);
        // A schema change deletes the local database instead of migrating it, and setting this
        // configuration as the default affects every later getDefaultInstance call in the process.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();

        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);

        labels = query.findFirst();
        // With no record, a new unmanaged CloudRecord is used, so labels is never null when rows
        // bind; otherwise the record is copied so it stays readable after the close below.
        labels = labels == null ? new CloudRecord() : realm.copyFromRealm(labels);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return loans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        LoanDetailAdapter.LoanViewHolder loanViewHolder = (LoanViewHolder) holder;

        loanViewHolder.langLoanType.setText(labels.getLoanTypeLabel() == null ? "Loan Type" : labels.getLoanTypeLabel());
        loanViewHolder.langAmount.setText(labels.getAmountLabel() == null ? "Amount" : labels.getAmountLabel());
        // The stored interest label gets " %" appended, while the fallback text already includes
        // it.
        loanViewHolder.langInterest.setText(labels.getInterestLabel() == null ? "Interest %" : labels.getInterestLabel() + " %");
        loanViewHolder.langInstallment.setText(labels.getInstallmentLabel() == null ? "Installment" : labels.getInstallmentLabel());
        loanViewHolder.langTotalAmount.setText(labels.getTotalAmountLabel() == null ? "Total Amount" : labels.getTotalAmountLabel());
        loanViewHolder.langPeriod.setText(labels.getPaymentPeriodLabel() == null ? "Payment Period" : labels.getPaymentPeriodLabel());
        loanViewHolder.langPaymentDate.setText(labels.getPaymentDateLabel() == null ? "Payment Date" : labels.getPaymentDateLabel());
        loanViewHolder.langStatus.setText(labels.getPaymentStatusLabel() == null ? "Payment Status" : labels.getPaymentStatusLabel());

        // Shows a one-based row number: position 0 displays 1.
        loanViewHolder.numberText.setText(String.valueOf(position + 1));
        loanViewHolder.loanTypeText.setText(loanType);

        // Formatting the Number
        DecimalFormat formatter = new DecimalFormat("#,###,###");

        // The "#,###,###" pattern groups digits in thousands with the locale's separator and shows
        // no fraction; 1500000 becomes 1,500,000 in a locale that groups with commas. Formatting a
        // null amount or totalAmount throws IllegalArgumentException.
        String yourFormattedString = formatter.format(amount);
        String totalAmountFormat = formatter.format(totalAmount);
        String installmentFormat = formatter.format(loans.get(position).getInstallment());

        loanViewHolder.amountText.setText(yourFormattedString);
        loanViewHolder.interestText.setText(interestRate + " %");
        loanViewHolder.totalAmountText.setText(totalAmountFormat);
        loanViewHolder.installmentText.setText(installmentFormat);
        loanViewHolder.periodText.setText(loans.get(position).getPaymentPeriod());
        loanViewHolder.dateText.setText(loans.get(position).getPaymentDate());

        // An isPaid of 0 leaves the status blank; any other value shows Paid.
        if(loans.get(position).getIsPaid() == 0){
            loanViewHolder.statusText.setText("");
        }else{
            loanViewHolder.statusText.setText("Paid");
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout; viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_dokument_loan_detail_new, parent, false);
        return new LoanViewHolder(view);
    }

    private class LoanViewHolder extends RecyclerView.ViewHolder {

        // Initialize Label Variable
        TextView numberText, loanTypeText, amountText, interestText,
                totalAmountText, installmentText, periodText, dateText, statusText;
        TextView langLoanType, langAmount, langInterest, langTotalAmount, langInstallment, langPeriod, langPaymentDate, langStatus;

        public LoanViewHolder(View view) {
            super(view);

            // Initialize View
            numberText = view.findViewById(R.id.number);
            loanTypeText = view.findViewById(R.id.tv_loan_type);
            amountText = view.findViewById(R.id.tv_amount);
            interestText = view.findViewById(R.id.tv_interest);
            totalAmountText = view.findViewById(R.id.tv_total_amount);
            installmentText = view.findViewById(R.id.tv_installment);
            periodText = view.findViewById(R.id.tv_payment_period);
            dateText = view.findViewById(R.id.tv_payment_date);
            statusText = view.findViewById(R.id.tv_status);

            langLoanType = view.findViewById(R.id.lang_loan_type);
            langAmount = view.findViewById(R.id.lang_amount);
            langInterest = view.findViewById(R.id.lang_interest);
            langTotalAmount = view.findViewById(R.id.lang_total_amount);
            langInstallment = view.findViewById(R.id.lang_installment);
            langPeriod = view.findViewById(R.id.lang_payment_period);
            langPaymentDate = view.findViewById(R.id.lang_payment_date);
            langStatus = view.findViewById(R.id.lang_status);
        }
    }


}
