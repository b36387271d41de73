/*
 * ListView adapter that shows one row per CoursePath, with the course path name as the title and a
 * fixed "Take Course" label. getView uses the view-holder pattern: a new row is inflated only when
 * no recycled view is passed in, and its TextViews are cached in the row's tag for later binds.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.humancloudz.hci.R;

import app.coursepath.CoursePath;

import java.util.List;

public class CoursePathVideoAdapter extends BaseAdapter {

    /**
     * The caller's list is used as given; getCount and getItem read it directly on every call.
     */
    List<CoursePath> courses;
    Context context;
    public CoursePathVideoAdapter(List<CoursePath> dataCourse, Context context){
        this.courses=dataCourse;
        this.context=context;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Cached child views of one row, kept in the row's tag so recycled rows skip findViewById.
     */
    private static class CourseVideoHolder{
        TextView titleText;
        TextView courseLabel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CourseVideoHolder holder;

        View rowView = convertView;
        if (convertView == null) {

            holder = new CourseVideoHolder();

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout params declared on the root of the row layout
            // are not applied.
            rowView = inflater.inflate(R.layout.card_course_path_video_, null);

            holder.titleText = (TextView) rowView.findViewById(R.id.tv_course_path_learn_title);
            holder.courseLabel = rowView.findViewById(R.id.lbl_title_course);
            rowView.setTag(holder);
        } else {
            // A recycled row always carries the holder set when it was first inflated.
            holder = (CourseVideoHolder) convertView.getTag();

        }
        holder.titleText.setText(courses.get(position).getCoursePathName());
        // Set on every bind because recycled rows reuse the same TextView.
        holder.courseLabel.setText("Take Course");
        return rowView;
    }
}
