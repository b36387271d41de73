/*
 * Feeds a ListView-style widget with one row per PayrollDetail2 entry. Each row shows a 1-based
 * number, the parameter name, the operator and the grouped amount. getView reuses a recycled row
 * when one is passed in, reaching its TextViews through the PayrollDetailHolder kept in the view's
 * tag. Only a fresh row is inflated and has its views looked up.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.humancloudz.hci.R;

import java.text.DecimalFormat;
import java.util.List;

import app.payroll2.PayrollDetail2;

public class PayrollDetailAdapter extends BaseAdapter {

    private List<PayrollDetail2> items;
    Context context;

    public PayrollDetailAdapter(List<PayrollDetail2> data, Context context) {
        this.items = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reads the list passed to the constructor, so a null list makes this throw.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PayrollDetailHolder holder;
        if (view == null) {
            holder = new PayrollDetailHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating without a parent means this call applies no parent layout parameters to
            // the card's root.
            view = inflater.inflate(R.layout.card_payroll_detail, null);
            holder.numberText = view.findViewById(R.id.tv_no_payment_detail);
            holder.descriptionText = view.findViewById(R.id.tv_desc_payment_detail);
            holder.operatorText = view.findViewById(R.id.tv_operator_payment_detail);
            holder.amountText = view.findViewById(R.id.tv_amount_payment_detail);

            // Storing the holder in the tag lets a recycled row skip the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (PayrollDetailHolder) view.getTag();
        }
        // The index is 0-based, so the first row shows "1".
        holder.numberText.setText(String.valueOf(i + 1));
        holder.descriptionText.setText(items.get(i).getParameterName());
        holder.operatorText.setText(items.get(i).getOperator());
        final DecimalFormat formatter = new DecimalFormat("#,###,###");
        // DecimalFormat.format needs getAmount to return a Number; 2500000 becomes "2,500,000"
        // with the default locale's grouping separator.
        String amountFormatted = formatter.format(items.get(i).getAmount());
        holder.amountText.setText(amountFormatted);
        return view;
    }

    private static class PayrollDetailHolder {
        TextView numberText, descriptionText, operatorText, amountText;
    }
}
