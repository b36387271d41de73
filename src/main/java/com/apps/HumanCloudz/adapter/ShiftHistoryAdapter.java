/*
 * Binds a list of shift schedules into cards, each showing the schedule's name, start and end
 * dates and description. Heading texts come from the CloudRecord with id 1. The constructor opens
 * Realm, copies that record out and closes Realm again, so labels stays readable after the Realm
 * is closed.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shift2.ShiftSchedule;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

/**
 * Single-type list of shift schedules. Label texts come from labels, with English defaults when a
 * label is null.
 */
public class ShiftHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ShiftSchedule> shifts;
    Realm realm;
    CloudRecord labels;

    public ShiftHistoryAdapter(List<ShiftSchedule> shifts, Context context) {
        this.shifts = shifts;

        // Like the claim adapter, each construction initialises Realm and replaces the default
        // configuration with one that deletes the database when a migration is needed.
        Realm.init(context);
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfig = realmConfigBuilder.build();
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // onBindViewHolder reads labels with no null check, so it must be present before rows
        // bind.
        CloudRecord found = query.findFirst();
        // copyFromRealm detaches the record before close. Without the copy, reading a managed
        // object after realm.close would fail. A missing record leaves labels null.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        // shifts must not be null; it comes straight from the caller and is used without copying.
        return shifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShiftViewHolder shiftViewHolder = (ShiftViewHolder) holder;

        shiftViewHolder.nameText.setText(shifts.get(position).getShiftNumberName());
        shiftViewHolder.startTimeText.setText(shifts.get(position).getStartDate());
        shiftViewHolder.endTimeText.setText(shifts.get(position).getEndDate());
        shiftViewHolder.descText.setText(shifts.get(position).getShiftDescription());
        shiftViewHolder.labelShiftName.setText(labels.getShiftNameLabel() == null ? "Shfit Name" : labels.getShiftNameLabel());
        // dateText receives label text from labels, not a value from the shift.
        shiftViewHolder.dateText.setText(labels.getDateLabel() == null ? "Date" : labels.getDateLabel());
        shiftViewHolder.labelDescription.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.card_history_shift, parent, false);
        return new ShiftViewHolder(view);
    }

    /**
     * Each card's views are looked up once here and reused on every bind.
     */
    private static class ShiftViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView startTimeText;
        TextView endTimeText;
        TextView descText;
        TextView labelShiftName;
        TextView dateText;
        TextView labelDescription;

        public ShiftViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name_history_shift);
            startTimeText = itemView.findViewById(R.id.tv_start_time_hitory_shift);
            endTimeText = itemView.findViewById(R.id.tv_end_time_hitory_shift);
            descText = itemView.findViewById(R.id.tv_desc_history_shift);
            labelShiftName = itemView.findViewById(R.id.lang_shift_name);
            dateText = itemView.findViewById(R.id.tv_date);
            labelDescription = itemView.findViewById(R.id.lang_description);
        }
    }
}
