/*
 * Backs a ListView of offices, each row showing an office's details and a settings button that
 * opens SettingLocationDialog for that office. The constructor configures Realm, copies the label
 * record out and closes its instance, so rows use only that copy and the list passed in. getView
 * inflates a row and fills its labels only when no recycled view is given. On every call it
 * rewrites the office values, the Enable or Disable status and the distance, and it replaces the
 * button's listener. That listener builds the dialog's extras partly from the row's displayed
 * texts and partly from the office at the same position.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.apps.HumanCloudz.SettingLocationDialog;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

import app.office2.Office;

public class SettingLocationAdapter extends BaseAdapter {

    Context context;
    /**
     * Kept by reference, so rows read it by position at call time.
     */
    private List<Office> items;
    Realm realm;
    /**
     * Detached copy of the label record, or null when none exists, so it stays readable after the
     * Realm instance closes.
     */
    CloudRecord labels;


    public SettingLocationAdapter(List<Office> items, Context context) {
        this.items = items;
        this.context = context;

        // Realm must be initialised before the default configuration is set. The label record
        // with id 1 supplies label texts and is null if absent.
        Realm.init(context);
        RealmConfiguration.Builder configurationBuilder= new RealmConfiguration.Builder();
        // On a schema change Realm deletes the stored file instead of migrating it, so stored
        // records, the label record included, can be lost.
        configurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configurationBuilder.build());
        realm= Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id",1);
        CloudRecord found = query.findFirst();
        // A managed object can't be read once its Realm is closed, which is why the record is
        // copied before the close on the next line.
        this.labels=found==null?null:realm.copyFromRealm(found);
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
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        SettingLocationViewHolder holder;

        // Views are looked up and labels set only for a fresh row. A recycled row keeps both, and
        // its holder comes back from the tag.
        if (convertView == null) {
            holder = new SettingLocationViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout root's own layout params are not applied.
            rowView = inflater.inflate(R.layout.card_setting_location, null);
            holder.nameView = (TextView) rowView.findViewById(R.id.tv_name_setting_location);
            holder.officeCodeView = (TextView) rowView.findViewById(R.id.tv_office_code_setting_location);
            holder.addressView = (TextView) rowView.findViewById(R.id.tv_office_address_setting_location);
            holder.geoView = (TextView) rowView.findViewById(R.id.tv_office_geo_setting_location);
            holder.descriptionView = (TextView) rowView.findViewById(R.id.tv_office_description_setting_location);
            holder.statusView = (TextView) rowView.findViewById(R.id.tv_office_status_setting_location);
            holder.settingButton = (ImageButton) rowView.findViewById(R.id.btn_setting_location);
            holder.maxDistanceView = (TextView) rowView.findViewById(R.id.tv_max_office_distance);

            holder.labelOfficeName = (TextView)rowView.findViewById(R.id.lang_office_name);
            holder.labelOfficeCode = (TextView)rowView.findViewById(R.id.lang_office_code);
            holder.labelOfficeAddress = (TextView)rowView.findViewById(R.id.lang_office_address);
            holder.labelDescription = (TextView)rowView.findViewById(R.id.lang_description);
            holder.labelStatus = (TextView)rowView.findViewById(R.id.lang_status);
            holder.labelMaxDistance = (TextView)rowView.findViewById(R.id.lang_maxx_absence_distance);

            holder.labelCity = (TextView)rowView.findViewById(R.id.lang_cityTL);

            // Address and geo location each go to two views, the plain ones and these newer ones,
            // and both views get the same value below.
            holder.addressNewView = (TextView) rowView.findViewById(R.id.tv_office_address_setting_location_new);
            holder.geoNewView = (TextView) rowView.findViewById(R.id.tv_office_geo_setting_location_);
            holder.cityView = (TextView) rowView.findViewById(R.id.tv_office_city);
            holder.parentView = (TextView) rowView.findViewById(R.id.tv_office_parent);

            holder.labelGeoLocation = (TextView)rowView.findViewById(R.id.lang_geo_locationTL);

            TextView labelParent = (TextView) rowView.findViewById(R.id.lang_parentTL);

            // Each label falls back to fixed English text when labels or its field is null.
            holder.labelOfficeName.setText(labels==null||labels.getOfficeName()==null?"Office Name":labels.getOfficeName());
            holder.labelOfficeCode.setText(labels==null||labels.getOfficeCode()==null?"Office Code":labels.getOfficeCode());
            holder.labelOfficeAddress.setText(labels==null||labels.getOfficeAddress()==null?"Office Address":labels.getOfficeAddress());
            holder.labelDescription.setText(labels==null||labels.getDescription()==null?"Description":labels.getDescription());
            holder.labelStatus.setText(labels==null||labels.getStatus()==null?"Status":labels.getStatus());
            holder.labelMaxDistance.setText(labels==null||labels.getMaxAbsenceDistance()==null?"Max absence distance":labels.getMaxAbsenceDistance());
            holder.labelCity.setText(labels==null||labels.getCity()==null?"City":labels.getCity());

            holder.labelGeoLocation.setText(labels==null||labels.getGeoLocation()==null?"Geo Location":labels.getGeoLocation());

            // Keeping the holder on the row lets later calls skip the lookups.
            rowView.setTag(holder);
        } else {
            holder = (SettingLocationViewHolder) convertView.getTag();
        }

        // Values are rewritten on every call because a recycled row may still show another office.
        holder.nameView.setText(items.get(position).getOfficeName());
        holder.officeCodeView.setText(items.get(position).getOfficeCode());
        holder.addressView.setText(items.get(position).getOfficeAddress());
        holder.geoView.setText(items.get(position).getGeoLocation());
        holder.descriptionView.setText(items.get(position).getOfficeDescription());
        holder.addressNewView.setText(items.get(position).getOfficeAddress());
        holder.geoNewView.setText(items.get(position).getGeoLocation());
        holder.cityView.setText(items.get(position).getCityName());
        holder.parentView.setText(items.get(position).getParent());

        // Only the value 1 shows Enable; any other value, such as 0, shows Disable.
        if (items.get(position).getIsActive() == 1) {
            holder.statusView.setText("Enable");
        } else {
            holder.statusView.setText("Disable");
        }

        // The distance is shown with a metre suffix, so 150 becomes 150m.
        holder.maxDistanceView.setText(items.get(position).getMaxAbsenceDistance() + "m");

        // Setting the listener on each call replaces the one left by the row's earlier office, so
        // a click uses this call's position and holder.
        holder.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SettingLocationDialog.class);
                // These five extras come from the texts just shown in the row, which hold the
                // values set above for this position.
                intent.putExtra("office_code", holder.officeCodeView.getText().toString());
                intent.putExtra("office_name", holder.nameView.getText().toString());
                intent.putExtra("office_address", holder.addressView.getText().toString());
                intent.putExtra("geo_location", holder.geoView.getText().toString());
                intent.putExtra("description", holder.descriptionView.getText().toString());
                // Status and id are sent as strings, while distance is passed as the item returns
                // it.
                intent.putExtra("is_active", items.get(position).getIsActive().toString());
                intent.putExtra("id", items.get(position).getId().toString());
                intent.putExtra("distance", items.get(position).getMaxAbsenceDistance());
                intent.putExtra("type", "setting");

                // missing city or parent ids fall back to "0"
                String city_id_sending_backend = items.get(position).getCityId();
                String parent_id_sending_backend = items.get(position).getParentId();
                // For example, an office with no city and parent id 12 sends 0 and 12.
                if (items.get(position).getCityId()==null){
                    city_id_sending_backend="0";
                }
                if (items.get(position).getParentId()==null){
                    parent_id_sending_backend="0";
                }
                intent.putExtra("id_city_send",city_id_sending_backend);
                intent.putExtra("id_parent_send",parent_id_sending_backend);

                context.startActivity(intent);
            }
        });

        return rowView;
    }

    private static class SettingLocationViewHolder {
        TextView nameView;
        TextView officeCodeView;
        TextView addressView;
        TextView geoView;
        TextView descriptionView;
        TextView statusView;
        TextView maxDistanceView;
        ImageButton settingButton;
        TextView labelOfficeName;
        TextView labelOfficeCode;
        TextView labelOfficeAddress;
        TextView labelDescription;
        TextView labelStatus;
        TextView labelMaxDistance;
        TextView labelGeoLocation;

        TextView labelCity;

        TextView addressNewView;
        TextView geoNewView;

        TextView cityView;
        TextView parentView;


    }
}
