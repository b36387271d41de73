/*
 * Supplies position suggestions for a token autocomplete field. keepObject decides which positions
 * match the typed text, and getView shows each match as its code and name joined by a dash.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.positions.Position;

import com.humancloudz.hci.R;

import com.tokenautocomplete.FilteredArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmailSuggestionAdapter extends FilteredArrayAdapter<Position> {

    private final List<Position> items;
    private final int layoutResource;
    Context context;

    public EmailSuggestionAdapter(Context context, int layoutResource, List<Position> items) {
        super(context, layoutResource, items);
        this.context = context;
        this.layoutResource = layoutResource;
        // A separate copy of the given list; getCount and getItem answer from it rather than from
        // the superclass's list.
        this.items = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Position getItem(int index) {
        return items.get(index);
    }

    @Override
    protected boolean keepObject(Position item, String constraint) {
        // Case-insensitive prefix match on code or name: the constraint Sal becomes sal, so a
        // position named Sales Staff is kept even if its code starts differently.
        constraint = constraint.toLowerCase();

        return  item.getPositionCode().toLowerCase().startsWith(constraint) ||
                item.getPositionName().toLowerCase().startsWith(constraint);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Any failure while building the row, such as a context that is not an Activity, is
        // printed, and the view is returned as it stands.
        try{
            if (view == null) {
                view = ((Activity) context).getLayoutInflater().inflate(layoutResource, parent, false);
            }
            Position pos = getItem(position);
            TextView textNameEmail = view.findViewById(R.id.tv_name_email);

            textNameEmail.setText(pos.getPositionCode() + " - " + pos.getPositionName());
        }catch (Exception e){
            e.printStackTrace();
        }



        return view;
    }
}
