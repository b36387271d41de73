/*
 * Feeds a ListView with one row per course session, showing the session name and the author of the
 * session's course path. getView inflates card_course_session only when no recycled row is passed
 * in, and caches the two TextViews in a holder stored as the row's tag. On every call it then
 * fills them from the list entry at that position.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.humancloudz.hci.R;

import java.util.List;
import java.util.Objects;

import app.course.CourseSession;

public class CourseSessionAdapter extends BaseAdapter {

    private List<CourseSession> sessions;
    Context context;

    public CourseSessionAdapter(List<CourseSession> sessions, Context context) {
        this.sessions = sessions;
        this.context = context;
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public Object getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Rows passed back as convertView already carry a CourseViewHolder tag from an earlier call,
     * so only their text is rewritten; an author value of "Admin" shows as "by Admin".
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        CourseViewHolder holder;

        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // requireNonNull makes a missing inflater service fail here with a
            // NullPointerException instead of at the inflate call.
            rowView = Objects.requireNonNull(inflater).inflate(R.layout.card_course_session, null);
            holder = new CourseViewHolder();
            holder.title = (TextView) rowView.findViewById(R.id.tv_course_session_learn_title);
            holder.createdBy = (TextView) rowView.findViewById(R.id.tv_session_create);
            rowView.setTag(holder);
        }else{
            holder = (CourseViewHolder) rowView.getTag();
        }

        holder.title.setText(sessions.get(position).getSessionName());
        holder.createdBy.setText("by " + sessions.get(position).getCoursePath().getAuthor());
        return rowView;
    }

    private static class CourseViewHolder {
        TextView title;
        TextView createdBy;
    }
}
