/*
 * Feeds a ListView with one card per payroll record, showing the period, transfer date, cut-off
 * and allowance ranges, a formatted amount and a description. The constructor loads the Realm
 * label record with id 1 once. getView uses that record to caption a card only when it inflates a
 * new row, then fills the values from the record at that position on every call. The detail button
 * opens PayrollDetail with the record's id, detail list and formatted amount.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.apps.HumanCloudz.PayrollDetail;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.payroll2.PayrollRecord;

public class PayrollHistoryAdapter extends BaseAdapter {

    private List<PayrollRecord> items;
    Context context;
    Realm realm;
    /**
     * Detached copy of the label record, or null when none exists; it is read only while rows are
     * inflated.
     */
    CloudRecord labels;

    public PayrollHistoryAdapter(List<PayrollRecord> items, Context context) {
        this.items = items;
        this.context = context;

        // Realm is initialized and its default configuration reset on each construction;
        // deleteRealmIfMigrationNeeded discards the local database instead of failing on a schema
        // change.
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", Integer.valueOf(1));
        CloudRecord found = query.findFirst();
        // copyFromRealm is needed because the instance is closed two lines later, after which a
        // managed object could no longer be read.
        labels = (found == null) ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        PayrollViewHolder holder;

        // Only a freshly inflated row gets a holder and captions; recycled rows already carry
        // both, so captions are set once per row view, not once per position.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.card_history_payroll, null);
            holder = new PayrollViewHolder();
            holder.period = (TextView) rowView.findViewById(R.id.tv_periode_history_payroll);
            holder.transferDate = (TextView) rowView.findViewById(R.id.tv_transfer_date_history_payroll);
            holder.cutOffStart = (TextView) rowView.findViewById(R.id.tv_start_cut_off_history_payroll);
            holder.cutOffEnd = (TextView) rowView.findViewById(R.id.tv_end_cut_off_history_payroll);
            holder.allowanceStart = (TextView) rowView.findViewById(R.id.tv_start_allowance_history_payroll);
            holder.allowanceEnd = (TextView) rowView.findViewById(R.id.tv_end_allowance_history_payroll);
            holder.amount = (TextView) rowView.findViewById(R.id.tv_amount_history_payroll);
            holder.description = (TextView) rowView.findViewById(R.id.tv_desc_history_payroll);
            holder.detailButton = (ImageButton) rowView.findViewById(R.id.btn_detail_payroll);
            holder.langPeriod = (TextView) rowView.findViewById(R.id.lang_payroll_period);
            holder.langTransferDate = (TextView) rowView.findViewById(R.id.lang_transfer_date);
            holder.langCutOffDate = (TextView) rowView.findViewById(R.id.lang_cut_off_date);
            holder.langAllowanceDate = (TextView) rowView.findViewById(R.id.lang_allowance_date);
            holder.langAmount = (TextView) rowView.findViewById(R.id.lang_amount);
            holder.langDescription = (TextView) rowView.findViewById(R.id.lang_description);

            // Each caption falls back to its English text when the matching label is null.
            holder.langPeriod.setText((labels.getPayrollPeriodLabel() == null) ? "Payroll Period" : labels.getPayrollPeriodLabel());
            holder.langTransferDate.setText((labels.getTransferDateLabel() == null) ? "Transfer Date" : labels.getTransferDateLabel());
            holder.langCutOffDate.setText((labels.getCutOffDateLabel() == null) ? "Cut Off Date" : labels.getCutOffDateLabel());
            holder.langAllowanceDate.setText((labels.getAllowanceDateLabel() == null) ? "Allowance Date" : labels.getAllowanceDateLabel());
            holder.langAmount.setText((labels.getAmountLabel() == null) ? "Amount" : labels.getAmountLabel());
            holder.langDescription.setText((labels.getDescriptionLabel() == null) ? "Description" : labels.getDescriptionLabel());

            rowView.setTag(holder);
        }else{
            holder = (PayrollViewHolder) rowView.getTag();
        }

        holder.period.setText(items.get(position).getPayrollPeriod());
        holder.transferDate.setText(items.get(position).getTransferDate());
        holder.cutOffStart.setText(items.get(position).getCutoffStartDate());
        holder.cutOffEnd.setText(items.get(position).getCutoffEndDate());
        holder.allowanceStart.setText(items.get(position).getAllowanceStartDate());
        holder.allowanceEnd.setText(items.get(position).getAllowanceEndDate());
        // The pattern has no fraction digits, so amounts are rounded with DecimalFormat's default
        // half-even mode and grouped in threes with the locale's separator: 1234567.5 becomes
        // "1,234,568" in an English locale, and 2500 becomes "2,500".
        DecimalFormat format = new DecimalFormat("#,###,###");
        String amount = format.format(items.get(position).getAmount());
        holder.amount.setText(amount);
        holder.description.setText(items.get(position).getPayrollDescription());

        // A new listener is set on every call because the button may be recycled from another
        // position; it captures this position and the formatter.
        holder.detailButton.setOnClickListener(view -> {
            Intent detailIntent = new Intent(context, PayrollDetail.class);
            detailIntent.putExtra("payroll_id", items.get(position).getRecordId().toString());
            // The details are copied into an ArrayList so the Serializable overload of putExtra
            // applies; "thp" carries the same formatted text shown on the card.
            detailIntent.putExtra("payroll_detail", new ArrayList<>(items.get(position).getDetails()));
            detailIntent.putExtra("thp", format.format(items.get(position).getAmount()));
            context.startActivity(detailIntent);
        });
        return rowView;
    }

    private static class PayrollViewHolder {
        TextView period;
        TextView transferDate;
        TextView cutOffStart;
        TextView cutOffEnd;
        TextView allowanceStart;
        TextView allowanceEnd;
        TextView amount;
        TextView description;
        ImageButton detailButton;
        TextView langPeriod;
        TextView langTransferDate;
        TextView langCutOffDate;
        TextView langAllowanceDate;
        TextView langAmount;
        TextView langDescription;
    }
}
