/*
 * A text field that turns chosen Member objects into tokens, each drawn as an email_token TextView
 * showing the member's name. defaultObject returns null for any typed text instead of building a
 * Member from it.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.humancloudz.hci.R;

import com.tokenautocomplete.TokenCompleteTextView;

import data.user.Member;

public class EmailCompletionView extends TokenCompleteTextView<Member> {

    public EmailCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(Member member) {
        LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getParent() only supplies layout parameters; false keeps the token view unattached.
        TextView view = (TextView) l.inflate(R.layout.email_token, (ViewGroup) getParent(), false);
        view.setText(member.getName());

        return view;
    }

    @Override
    protected Member defaultObject(String completionText) {
        return null;
    }
}
