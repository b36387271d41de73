/*
 * Backs a list view of Pph21Detail2 entries. Each row shows a running number, the parameter name
 * and the formatted amount. getView inflates card_pph21_detail only when no recycled view is
 * given, and keeps its text views in a PphViewHolder tag so reused rows skip findViewById.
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

import app.payroll3.Pph21Detail2;

public class PphDetailAdapter extends BaseAdapter {
    private List<Pph21Detail2> items;

    Context context;

    public PphDetailAdapter(List<Pph21Detail2> pph21Detail, Context context) {
        this.items = pph21Detail;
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PphDetailAdapter.PphViewHolder vh;
        View vi = convertView;

        // A null convertView means a fresh row; otherwise the view and its tagged holder are
        // reused, and only the texts change.
        if (convertView == null) {
            vh = new PphDetailAdapter.PphViewHolder();
            LayoutInflater  inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.card_pph21_detail, null);
            vh.idView = (TextView) vi.findViewById(R.id.tv_id_pph21_param);
            vh.descView = (TextView) vi.findViewById(R.id.tv_desc_pph21_param);
            vh.amountView = (TextView) vi.findViewById(R.id.tv_amount_pph21);
            vi.setTag(vh);
        } else {
            vh = (PphDetailAdapter.PphViewHolder) convertView.getTag();
        }

        // Numbering is one-based: position 0 shows 1.
        vh.idView.setText(String.valueOf(position+1));
        vh.descView.setText(items.get(position).getParameterName());
        // The pattern groups digits with the locale's separator and shows no fraction digits,
        // rounding half-even; for example, 1234567.6 becomes 1,234,568 in an English locale.
        String amount = new DecimalFormat("#,###,###").format(items.get(position).getAmount());
        vh.amountView.setText(amount);

        return vi;
    }

    private static class PphViewHolder {
        TextView idView;
        TextView descView;
        TextView amountView;
    }
}
