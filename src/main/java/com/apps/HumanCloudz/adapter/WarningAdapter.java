/*
 * Lists warning letters in a RecyclerView, showing department, job level, date, letter number and
 * description next to captions. Captions are read once in the constructor from the CloudRecord
 * with id 1 in the local Realm database and kept as a detached copy. Each bind writes both the
 * values and the captions.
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

import app.warning.WarningItem;

public class WarningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WarningItem> items;
    Realm realm;
    CloudRecord labels;

    /**
     * The default Realm configuration set here deletes the local database when the schema no
     * longer matches.
     */
    public WarningAdapter(List<WarningItem> items, Context context) {
        this.items = items;
        Realm.init(context);
        final RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord found = query.findFirst();
        // The record is copied out because the Realm instance closes on the next line and the
        // labels are used later during binding.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WarningViewHolder viewHolder = (WarningViewHolder) holder;

        viewHolder.department.setText(items.get(position).getDepartmentName());
        viewHolder.jobLevel.setText(items.get(position).getJobLevelName());
        viewHolder.effectiveDate.setText(items.get(position).getWarningDate());
        // The warning number is an object that is converted to text, so a null number would throw
        // here.
        viewHolder.warningNumber.setText(items.get(position).getWarningNo().toString());
        viewHolder.description.setText(items.get(position).getDescription());

        // Each caption falls back to English when its field is null; the labels record itself is
        // dereferenced directly.
        viewHolder.departmentLabel.setText(labels.getDepartmentLabel() == null ? "Department" : labels.getDepartmentLabel());
        viewHolder.descriptionLabel.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
        viewHolder.jobLevelLabel.setText(labels.getJobLevelLabel() == null ? "Job Level" : labels.getJobLevelLabel());
        viewHolder.effectiveDateLabel.setText(labels.getEffectiveDateLabel() == null ? "Effective Date" : labels.getEffectiveDateLabel());
        viewHolder.warningNumberLabel.setText(labels.getWarningLetterLabel() == null ? "Warning Letter" : labels.getWarningLetterLabel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the card's own layout_ attributes are not applied, and the
        // RecyclerView supplies default layout params instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_warning, null);
        return new WarningViewHolder(view);
    }

    /**
     * Holds the value and caption views found once per card so that binding can reuse them.
     */
    private class WarningViewHolder extends RecyclerView.ViewHolder {
        TextView department, jobLevel, warningNumber, description, effectiveDate;
        TextView departmentLabel, jobLevelLabel, warningNumberLabel, descriptionLabel, effectiveDateLabel;

        public WarningViewHolder(View view) {
            super(view);
            department = view.findViewById(R.id.tv_department_warning);
            jobLevel = view.findViewById(R.id.tv_job_level_warning);
            effectiveDate = view.findViewById(R.id.tv_effective_date_warning);
            warningNumber = view.findViewById(R.id.tv_warning_number);
            description = view.findViewById(R.id.tv_desc_warning);

            departmentLabel = view.findViewById(R.id.lang_departement);
            jobLevelLabel = view.findViewById(R.id.textView);
            warningNumberLabel = view.findViewById(R.id.lang_warning_number);
            descriptionLabel = view.findViewById(R.id.lang_description);
            effectiveDateLabel = view.findViewById(R.id.lang_effecvite);
        }
    }
}
