/*
 * Binds position-assignment records to RecyclerView cards, one card per record, each with six
 * value fields and their captions. As in the list adapters, the constructor sets Realm's default
 * configuration, loads CloudRecord id 1 as a detached copy and closes the instance, so binding
 * reads captions without a live database. Each bind takes values from the record at that index and
 * caption text from the copy. It uses fixed English captions when the copy or a single caption is
 * null.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.position2.PositionAssignment;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class DemotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the caller's changes show after the adapter is notified.
     */
    private List<PositionAssignment> items;

    Realm realm;
    CloudRecord labels;

    /**
     * The context is used only to initialize Realm and is not stored.
     */
    public DemotionAdapter(List<PositionAssignment> items, Context context) {
        this.items = items;

        Realm.init(context);
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        realmConfig.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfig.build());
        this.realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> realmQuery = this.realm.where(CloudRecord.class);
        realmQuery.equalTo("id",1);
        // findFirst returns null when no record with id 1 exists; labels then stays null and every
        // caption uses its fallback.
        this.labels = realmQuery.findFirst();
        if (this.labels != null) {
            // Detaching before close keeps the getters usable in onBindViewHolder after the Realm
            // instance is closed.
            this.labels = this.realm.copyFromRealm(this.labels);
        }
        this.realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder propertyViewHolder, int i) {
        // The cast holds because onCreateViewHolder returns only DemotionViewHolder, whatever the
        // view type.
        DemotionViewHolder holder = (DemotionViewHolder) propertyViewHolder;
        holder.department.setText(items.get(i).getDepartmentName());
        holder.position.setText(items.get(i).getPositionName());
        holder.location.setText(items.get(i).getOfficeName());
        holder.jobLevel.setText(items.get(i).getJobLevelName());
        holder.jobGrade.setText(items.get(i).getGradeCode());
        holder.effectiveDate.setText(items.get(i).getEffectiveDate());

        // label key
        holder.departmentLabel.setText(labels == null || labels.getDepartmentLabel() == null ? "Department" : labels.getDepartmentLabel());
        // Captions are set again on every bind, unlike the list adapters, which set them once per
        // inflated view; the result is the same because labels never changes after construction.
        holder.positionLabel.setText(labels == null || labels.getPositionLabel() == null ? "Position" : labels.getPositionLabel());
        holder.jobLevelLabel.setText(labels == null || labels.getJobLevelLabel() == null ? "Job Level" : labels.getJobLevelLabel());
        holder.locationLabel.setText(labels == null || labels.getLocationLabel() == null ? "Location" : labels.getLocationLabel());
        holder.effectiveDateLabel.setText(labels == null || labels.getEffectiveDateLabel() == null ? "Effective Date" : labels.getEffectiveDateLabel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false resolves the card's layout params against the
        // RecyclerView without adding the view, which RecyclerView does itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_demotion, parent, false);
        RecyclerView.ViewHolder holder = new DemotionViewHolder(v);
        return holder;
    }

    /**
     * Looks up every text view once when a card is created, so binding does no findViewById calls.
     */
    private class DemotionViewHolder extends RecyclerView.ViewHolder {

        TextView department, position, location, jobLevel, jobGrade, effectiveDate;
        TextView departmentLabel, positionLabel, locationLabel, jobLevelLabel, jobGradeLabel, effectiveDateLabel;

        public DemotionViewHolder(View v) {
            super(v);
            department = v.findViewById(R.id.tv_department_demotion);
            position = v.findViewById(R.id.tv_position_demotion);
            location = v.findViewById(R.id.tv_location_demotion);
            jobLevel = v.findViewById(R.id.tv_job_level_demotion);
            jobGrade = v.findViewById(R.id.tv_job_grade_demotion);
            effectiveDate = v.findViewById(R.id.tv_effective_date_demotion);

            // label key
            departmentLabel = v.findViewById(R.id.lang_departement);
            positionLabel = v.findViewById(R.id.lang_position);
            locationLabel = v.findViewById(R.id.lang_location);
            jobLevelLabel = v.findViewById(R.id.lang_job_level);
            jobGradeLabel = v.findViewById(R.id.lang_job_grade);
            effectiveDateLabel = v.findViewById(R.id.lang_effective_date);
        }

    }
}
