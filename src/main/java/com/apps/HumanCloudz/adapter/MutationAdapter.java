/*
 * Shows a list of EmployeePosition records, one card per record with department, job level,
 * position, office and effective date. The constructor reads labels once from the Realm
 * CloudRecord with id 1 and copies them out of Realm so the instance can be closed. Each label
 * falls back to English text when the record or the field is missing.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

import app.employee3.EmployeePosition;

public class MutationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; it must be non-null, because getItemCount calls size on it.
     */
    private List<EmployeePosition> items;
    Context context;
    Realm realm;
    CloudRecord labels;

    public MutationAdapter(List<EmployeePosition> items, Context context) {
        this.items = items;
        this.context = context;

        // Installs a default configuration that deletes the database rather than migrating it.
        // This replaces the default for every later getDefaultInstance call.
        Realm.init(this.context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration conf = builder.build();
        Realm.setDefaultConfiguration(conf);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord found = query.findFirst();
        // copyFromRealm gives a detached object, so labels stays readable after the close below.
        // When no record exists, labels is null and every label uses its default.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MutationViewHolder viewHolder = (MutationViewHolder) holder;
        viewHolder.department.setText(items.get(position).getDepartmentName());
        viewHolder.jobLevel.setText(items.get(position).getJobLevelName());
        viewHolder.position.setText(items.get(position).getPositionName());
        viewHolder.office.setText(items.get(position).getOfficeName());
        viewHolder.effectiveDate.setText(items.get(position).getEffectiveDate());

        // Example: with no CloudRecord, or one whose department label is null, this shows
        // "Department".
        viewHolder.departmentLabel.setText(labels == null || labels.getDepartmentLabel() == null ? "Department" : labels.getDepartmentLabel());
        viewHolder.positionLabel.setText(labels == null || labels.getPositionLabel() == null ? "Position" : labels.getPositionLabel());
        viewHolder.jobLevelLabel.setText(labels == null || labels.getJobLevelLabel() == null ? "Job Level" : labels.getJobLevelLabel());
        viewHolder.officeLabel.setText(labels == null || labels.getOfficeLabel() == null ? "Office" : labels.getOfficeLabel());
        viewHolder.effectiveDateLabel.setText(labels == null || labels.getEffectiveDateLabel() == null ? "Effective Date" : labels.getEffectiveDateLabel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout's width and height attributes are not applied, and
        // RecyclerView assigns default layout params to the card.
        View v = LayoutInflater.from(context).inflate(R.layout.card_mutation, null, false);
        return new MutationViewHolder(v);
    }

    /**
     * Holds the five value views and their five label views for one card.
     */
    private class MutationViewHolder extends RecyclerView.ViewHolder {
        TextView department;
        TextView jobLevel;
        TextView position;
        TextView office;
        TextView effectiveDate;

        TextView departmentLabel;
        TextView jobLevelLabel;
        TextView positionLabel;
        TextView officeLabel;
        TextView effectiveDateLabel;

        public MutationViewHolder(View itemView) {
            super(itemView);
            department = itemView.findViewById(R.id.tv_department_mutation);
            jobLevel = itemView.findViewById(R.id.tv_job_level_mutation);
            position = itemView.findViewById(R.id.tv_position_mutation);
            office = itemView.findViewById(R.id.tv_office_mutation);
            effectiveDate = itemView.findViewById(R.id.tv_effective_date_mutation);

            departmentLabel = itemView.findViewById(R.id.lang_departement);
            jobLevelLabel = itemView.findViewById(R.id.textView);
            positionLabel = itemView.findViewById(R.id.lang_posisition);
            officeLabel = itemView.findViewById(R.id.lang_office);
            effectiveDateLabel = itemView.findViewById(R.id.lang_effecvite);
        }
    }
}
