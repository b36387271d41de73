/*
 * Feeds a ListView with one row per learning path, showing the path's title next to a caption
 * taken from the Realm label record with id 1. The record is loaded once in the constructor and
 * copied out of Realm before the instance is closed. getView sets the caption only when it
 * inflates a new row and reuses the cached holder for recycled rows.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

import app.coursepath.LearningPath;

public class VideoLearningAdapter extends BaseAdapter {

    private Context context;
    private List<LearningPath> items;
    Realm realm;
    CloudRecord labels;

    public VideoLearningAdapter(Context context, List<LearningPath> items) {
        this.context = context;
        this.items = items;
        // Each construction resets Realm's default configuration, and deleteRealmIfMigrationNeeded
        // drops the local data when the schema doesn't match.
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", Integer.valueOf(1));
        CloudRecord found = query.findFirst();
        labels = (found == null) ? null : realm.copyFromRealm(found);
        realm.close();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        VideoViewHolder holder;

        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.card_video_learning_, null);
            holder = new VideoViewHolder();
            holder.title = (TextView) rowView.findViewById(R.id.tv_video_learn_title);
            holder.language = (TextView) rowView.findViewById(R.id.lang_learn);
            // A null label gives "Learn : "; otherwise " : " is appended to the label, so "Study"
            // becomes "Study : ".
            holder.language.setText((labels.getLearnLabel() == null) ? "Learn : " : labels.getLearnLabel() + " : ");
            rowView.setTag(holder);
        }else{
            holder = (VideoViewHolder) rowView.getTag();
        }

        holder.title.setText(items.get(position).getTitle());
        return rowView;
    }

    private static class VideoViewHolder {
        TextView title;
        TextView language;
    }
}
