/*
 * Shows office locations in a list widget: one row per OfficeLocation, with its office name under
 * a caption. The constructor sets Realm's default configuration, copies CloudRecord id 1 out of
 * the database and closes the instance. getView inflates a row only when no recycled view is
 * supplied. It sets the caption once per inflated row and sets the office name on every call.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.humancloudz.hci.R;

import app.office.OfficeLocation;
import com.apps.HumanCloudz.model.CloudRecord;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class LocationListAdapter extends BaseAdapter {

    /**
     * Package-private and held by reference, so other classes in this package can read or change
     * the backing list.
     */
    List<OfficeLocation> items;

    Context context;
    Realm realm;
    CloudRecord labels;

    public LocationListAdapter(List<OfficeLocation> items, Context context) {
        this.items = items;
        this.context = context;

        Realm.init(context);
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        realmConfig.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfig.build());
        this.realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> realmQuery = this.realm.where(CloudRecord.class);
        realmQuery.equalTo("id",1);
        CloudRecord found = realmQuery.findFirst();
        // The detached copy stays readable after close; if no record with id 1 exists, labels is
        // null.
        this.labels = found == null ? null : this.realm.copyFromRealm(found);
        this.realm.close();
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LocationViewHolder holder;
        if (view == null) {
            holder = new LocationViewHolder();
            LayoutInflater viewInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = viewInflater.inflate(R.layout.card_multi_office_location, null);

            holder.officeLocation = view.findViewById(R.id.tv_office_location);

            // label
            holder.officeLocationLabel = view.findViewById(R.id.lang_office_location);
            // This line needs labels to be non-null, which means a CloudRecord with id 1 was
            // present when the adapter was built; only a null caption value falls back to "Office
            // Location".
            holder.officeLocationLabel.setText(labels.getOfficeLocationLabel() == null ? "Office Location" : labels.getOfficeLocationLabel());

            view.setTag(holder);
        } else {
            // A recycled view carries the holder that was set as its tag when it was first
            // inflated.
            holder = (LocationViewHolder) view.getTag();
        }

        // Runs for new and recycled rows alike, so each row shows the name at its own index.
        holder.officeLocation.setText(items.get(i).getOfficeName());
        return view;
    }

    private static class LocationViewHolder {
        TextView officeLocation;
        TextView officeLocationLabel;
    }
}
