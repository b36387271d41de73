/*
 * Token-entry text field whose tokens are positions, each drawn as a small chip that shows only
 * the position name.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.positions.Position;

import com.humancloudz.hci.R;

public class RaportPositionFilter extends com.tokenautocomplete.TokenCompleteTextView<Position> {

    public RaportPositionFilter(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected View getViewForObject(Position item) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The chip is inflated against the field's parent without attaching and is cast to
        // TextView, so the email_token layout's root must be a TextView.
        TextView view = (TextView) inflater.inflate(R.layout.email_token,
                (ViewGroup) getParent(), false);
        view.setText(item.getPositionName());

        return view;
    }

    /**
     * Typed text is never turned into a position.
     */
    @Override
    protected Position defaultObject(String completionText) {
        return null;
    }
}
