/*
 * Lists Pph21Detail2 items in a ListView, one row each with the parameter name and a grouped
 * amount, on alternating background colours. Rows are inflated once and reused through a
 * ViewHolder kept in the view's tag.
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

import app.payroll3.Pph21Detail2;

public class Pph21Adapter extends BaseAdapter{
    Context context;
    private List<Pph21Detail2> items;

    public Pph21Adapter(List<Pph21Detail2> items, Context context) {
        this.items = items;
        this.context = context;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates the layout and caches its views in the tag; a recycled row takes its
        // holder back from the tag, so findViewById runs only once per row view.
        if (convertView==null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.card_pph21_detail_new, null);

            holder.descView = (TextView) convertView.findViewById(R.id.tv_desc_pph21_param);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_amount_pph21);
            holder.layoutMain = (RelativeLayout) convertView.findViewById(R.id.layout_main);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Even positions get grey and odd positions white, so row 0 is grey and row 1 white; both
        // branches set a colour because a recycled view keeps its old one.
        if (position % 2 == 1)
        {
            holder.layoutMain.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        else
        {
            holder.layoutMain.setBackgroundColor(Color.parseColor("#F7F7F7"));
        }


        holder.descView.setText(items.get(position).getParameterName());

        // The pattern groups digits by threes and has no decimals, so 1234567 shows as 1,234,567
        // in a locale that uses commas, and any fraction is rounded half-even.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        String yourFormattedString = formatter.format(items.get(position).getAmount());

        holder.amountView.setText(yourFormattedString);

        return convertView;
    }

    private static class ViewHolder {
        TextView descView;
        TextView amountView;
        RelativeLayout layoutMain;
    }
}
