/*
 * Lists payroll detail rows for a ListView-style BaseAdapter, reusing row views through a holder
 * kept in each view's tag. Every row shows the parameter name, the operator and the amount with
 * digit grouping, and rows alternate between two background colors by index.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.humancloudz.hci.R;

import java.text.DecimalFormat;
import java.util.List;

import app.payroll2.PayrollDetail2;

public class PayrollDetailAdapter2 extends BaseAdapter {
    private List<PayrollDetail2> items;
    Context context;

    public PayrollDetailAdapter2(List<PayrollDetail2> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView;
        final PayrollViewHolder payrollViewHolder;
        // A row is inflated only when no view is given for reuse; a reused view already carries
        // the holder set as its tag below.
        if (view == null) {
            payrollViewHolder = new PayrollViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.card_payroll_detail_new, null);

            payrollViewHolder.descText = (TextView) rowView.findViewById(R.id.tv_desc_payment_detail);
            payrollViewHolder.operatorText = (TextView) rowView.findViewById(R.id.tv_operator_payment_detail);
            payrollViewHolder.amountText = (TextView) rowView.findViewById(R.id.tv_amount_payment_detail);
            payrollViewHolder.rowLayout = (RelativeLayout) rowView.findViewById(R.id.layout_main);

            rowView.setTag(payrollViewHolder);
        } else {
            rowView = view;
            payrollViewHolder = (PayrollViewHolder) rowView.getTag();
        }
        // Odd indexes get the first color and even ones the second, so index 0 gets the second and
        // index 1 the first; both branches set a color, so a reused row never keeps the color it
        // had before.
        if (i % 2 == 1) {
            payrollViewHolder.rowLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            payrollViewHolder.rowLayout.setBackgroundColor(Color.parseColor("#F7F7F7"));
        }

        payrollViewHolder.descText.setText(items.get(i).getParameterName());
        payrollViewHolder.operatorText.setText(items.get(i).getOperator());

        // The pattern has no fraction digits, so the amount is rounded to a whole number and
        // grouped in threes; for example 1234567 prints as 1,234,567 where the default locale
        // groups with commas.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        String curFormat = formatter.format(items.get(i).getAmount());
        payrollViewHolder.amountText.setText(curFormat);

        return rowView;
    }

    private static class PayrollViewHolder {
        TextView descText;
        TextView operatorText;
        TextView amountText;
        RelativeLayout rowLayout;
    }

}
