/*
 * Shows social media accounts in a list, one inflated card per account with its name, username and
 * platform type. The constructor reads the profile record with id 1 from the default Realm once.
 * getView uses that record only while creating a new row, to set the three caption texts. A
 * recycled row keeps the captions from when it was made, and only the three value texts are
 * rebound for each position.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.social.SocialMediaAccount;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

/**
 * Adapter to manage list of social media accounts.
 */

public class SocialMediaAccountAdapter extends BaseAdapter {

    /**
     * The caller's own list object, not a copy; count, item lookups and row texts all read it
     * directly.
     */
    List<SocialMediaAccount> items;
    Context context;
    Realm realm;
    CloudRecord labels;

    public SocialMediaAccountAdapter(List<SocialMediaAccount> items, Context context) {
        this.items = items;
        this.context = context;
        Realm.init(context);
        // deleteRealmIfMigrationNeeded drops the stored data rather than failing when the schema
        // has changed; the configuration becomes the process-wide default that getDefaultInstance
        // opens.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(realmConfiguration);
        this.realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        // getView falls back to fixed label texts when the query finds no record.
        this.labels = realmQuery.findFirst();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so the list gets no stable ids from this adapter.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        SocialMediaViewHolder viewHolder;
        View rowView;

        // No view to recycle: a new card is inflated, and its six text views are looked up once
        // and kept in a holder stored as the row's tag.
        if (view == null) {
            viewHolder = new SocialMediaViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.card_social_media_account, null);
            viewHolder.nameView = rowView.findViewById(R.id.tv_nama);
            viewHolder.usernameView = rowView.findViewById(R.id.tv_username);
            viewHolder.socialMediaView = rowView.findViewById(R.id.tv_sosmed);
            viewHolder.nameLabel = rowView.findViewById(R.id.tv_lang_name);
            viewHolder.usernameLabel = rowView.findViewById(R.id.tv_lang_username);
            viewHolder.socialMediaLabel = rowView.findViewById(R.id.tv_lang_social_media);

            // Each label falls back to fixed English text when there is no profile or it has no value for it.
            viewHolder.nameLabel.setText(this.labels == null || this.labels.getNameLabel() == null ? "Name" : this.labels.getNameLabel());
            viewHolder.usernameLabel.setText(this.labels == null || this.labels.getUsernameLabel() == null ? "Username" : this.labels.getUsernameLabel());
            viewHolder.socialMediaLabel.setText(this.labels == null || this.labels.getSocialMediaLabel() == null ?  "Social Media" : this.labels.getSocialMediaLabel());

            rowView.setTag(viewHolder);
        } else {
            // A recycled row already has its captions, so only the value texts below change.
            viewHolder = (SocialMediaViewHolder) view.getTag();
            rowView = view;
        }

        viewHolder.nameView.setText(items.get(i).getName());
        viewHolder.usernameView.setText(items.get(i).getUsername());
        viewHolder.socialMediaView.setText(items.get(i).getSocialMediaType());


        return rowView;
    }
    private static class SocialMediaViewHolder {
        TextView nameView, usernameView, socialMediaView;
        TextView nameLabel, usernameLabel, socialMediaLabel;

    }
}
