/*
 * Lists loans as dashboard cards showing the loan type, the formatted installment and the
 * remaining tenor. The two field labels come from a CloudRecord read once from Realm in the
 * constructor. The record is detached before the Realm is closed, so later binding reads plain
 * fields without an open Realm.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.text.DecimalFormat;
import java.util.List;

import app.hr.model4.Loan;

public class LoanDashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    Realm realm;
    CloudRecord labels;
    private List<Loan> items;


    /**
     * The constructor initialises Realm and sets the process-wide default configuration, so later
     * getDefaultInstance calls anywhere use it. With deleteRealmIfMigrationNeeded, a schema change
     * wipes the stored data instead of migrating it.
     */
    public LoanDashboardAdapter(List<Loan> items, Context context) {
        this.items = items;
        this.context = context;
        Realm.init(context);
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        // label texts come from the stored record with id 1
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class).equalTo("id", 1);
        // findFirst returns null when no record with id 1 exists. onBindViewHolder calls labels
        // getters without a null check, so that record must exist.
        labels = query.findFirst();
        // copyFromRealm makes an unmanaged copy. This is needed because the managed object can't
        // be read once realm.close() runs below.
        labels = labels == null ? null : realm.copyFromRealm(labels);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LoanViewHolder.
        LoanViewHolder loanViewHolder = (LoanViewHolder) holder;

        loanViewHolder.loanTypeView.setText(items.get(position).getLoanType().getParamName());
        // The pattern groups digits in threes, so 1500000 becomes 1,500,000 where commas are the
        // grouping separator. The separator follows the default locale.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        loanViewHolder.installmentView.setText(formatter.format(items.get(position).getInstallment()));
        // For example, a left tenor of 3 shows "3 Month"; no plural form is chosen.
        loanViewHolder.leftLoanView.setText(items.get(position).getLeftTenor() + " Month");
        // A null label in the record falls back to the built-in English text.
        loanViewHolder.installmentLabelView.setText(labels.getInstallmentLabel() == null ? "Installment" : labels.getInstallmentLabel());
        loanViewHolder.leftLoanLabelView.setText(labels.getLeftLoanLabel() == null ? "Left Loan" : labels.getLeftLoanLabel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_loan_dashboard, parent, false);
        RecyclerView.ViewHolder holder = new LoanViewHolder(view);
        return holder;
    }

    private class LoanViewHolder extends RecyclerView.ViewHolder {
        TextView loanTypeView, installmentView, leftLoanView, installmentLabelView, leftLoanLabelView;

        LoanViewHolder(View itemView) {
            super(itemView);

            loanTypeView = (TextView) itemView.findViewById(R.id.tv_loan_type_dashboard);
            installmentView = (TextView) itemView.findViewById(R.id.tv_installment_dashboard);
            leftLoanView = (TextView) itemView.findViewById(R.id.tv_left_loan_dashboard);
            installmentLabelView = (TextView) itemView.findViewById(R.id.lang_installment);
            leftLoanLabelView = (TextView) itemView.findViewById(R.id.lang_left_loan);
        }
    }
}
