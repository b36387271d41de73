/*
 * Feeds a spinner with rows that pair an icon with a label, both taken from two parallel arrays at
 * the same index.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.humancloudz.hci.R;

public class IconSpinnerAdapter extends BaseAdapter{

    LayoutInflater inflater;
    private int[] icons;
    private String[] labels;
    public IconSpinnerAdapter(Context context, int[] icons, String[] labels){
        this.icons = icons;
        this.labels = labels;
        inflater = LayoutInflater.from(context);

    }
    @Override
    public int getCount() {
        // The row count comes from labels, so icons must be at least as long, or getView throws
        // ArrayIndexOutOfBoundsException.
        return labels.length;
    }
    @Override
    public Object getItem(int i) {
        return null;
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call instead of reusing the view passed in.
        view = inflater.inflate(R.layout.spinner_item_post, null);
        ImageView ic = (ImageView) view.findViewById(R.id.iv_spin_post);
        TextView label = (TextView) view.findViewById(R.id.tv_spin_post);
        ic.setImageResource(icons[i]);
        label.setText(labels[i]);

        return view;
    }
}
