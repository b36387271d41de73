/*
 * Supplies Member suggestions to a token autocomplete field and shows each one as its name
 * followed by its email in brackets. It keeps only members whose name or email begins with the
 * typed text, ignoring case.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.humancloudz.hci.R;

import com.tokenautocomplete.FilteredArrayAdapter;

import java.util.List;

import data.user.Member;

public class NameEmailAdapter extends FilteredArrayAdapter<Member> {

    private final int layoutResource;
    Context context;

    public NameEmailAdapter(Context context, int layoutResource, List<Member> items) {
        super(context, layoutResource, items);
        this.context = context;
        this.layoutResource = layoutResource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // Inflation goes through the Activity's layout inflater, so the context given to the
            // constructor must be an Activity. A recycled row view is reused without inflating a
            // new one.
            if (convertView == null)
                convertView = ((Activity)context).getLayoutInflater().inflate(layoutResource, parent, false);

            Member item = getItem(position);

            TextView tvNameEmail = convertView.findViewById(R.id.tv_name_email);
            tvNameEmail.setText(item.getName() + " (" + item.getEmail() + ") ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    protected boolean keepObject(Member item, String key) {
        // Both sides are lowercased and only a prefix match counts, so typing "jo" keeps a member
        // named "Joan" but typing "an" does not.
        String lookupKey = key.toLowerCase();
        return item.getName().toLowerCase().startsWith(lookupKey)
                || item.getEmail().toLowerCase().startsWith(lookupKey);
    }
}
