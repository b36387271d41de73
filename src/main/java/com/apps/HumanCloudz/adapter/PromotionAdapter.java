/*
 * Binds a list of employee positions to promotion cards. Each card shows department, job level,
 * position, office, effective date and grade code next to localized captions. The constructor sets
 * Realm's default configuration, copies the label record with id 1 out of Realm and closes the
 * instance, so binding reads only a detached object. Captions and values are both set on every
 * bind, and a caption falls back to English text when its label has no value.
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

import app.position.EmployeePosition;

public class PromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Detached label record, or null when no record with id 1 exists.
     */
    CloudRecord labels;
    Realm realm;
    /**
     * The caller's list is held by reference, so the caller must notify the adapter after changing
     * it.
     */
    private List<EmployeePosition> items;

    public PromotionAdapter(List<EmployeePosition> items, Context context){
            this.items = items;

        // Every construction reinitializes Realm and replaces the default configuration. With
        // deleteRealmIfMigrationNeeded, a schema change wipes the local database instead of
        // failing.
        Realm.init(context);

        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();

        configBuilder.deleteRealmIfMigrationNeeded();

        Realm.setDefaultConfiguration(configBuilder.build());

        realm = Realm.getDefaultInstance();

        // Record holding the localized labels
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", Integer.valueOf(1));
        // onBindViewHolder dereferences labels, so the record with id 1 must exist before the
        // first bind.
        CloudRecord managed = query.findFirst();
        // An unmanaged copy is kept so the Realm instance can be closed here.
        labels = managed == null ? null : realm.copyFromRealm(managed);
        realm.close();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and false lets RecyclerView attach the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_promotion, parent, false);
        return new PromotionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromotionViewHolder viewHolder = (PromotionViewHolder) holder;

        // Each row reads the item at its adapter position, and getItemCount bounds the positions
        // to the list's size.
        viewHolder.department.setText(items.get(position).getDepartmentName());
        viewHolder.jobLevel.setText(items.get(position).getJobLevelName());
        viewHolder.position.setText(items.get(position).getPositionName());
        viewHolder.office.setText(items.get(position).getOfficeName());
        viewHolder.effectiveDate.setText(items.get(position).getEffectiveDate());
        viewHolder.jobGrade.setText(items.get(position).getGradeCode());

        // Caption text is the same for every row but is written on each bind, so any holder, new
        // or recycled, gets both captions and values.
        viewHolder.langDepartment.setText(labels.getLangDepartment() == null ? "Department" : labels.getLangDepartment());
        viewHolder.langPosition.setText(labels.getLangPosition() == null ? "Position" : labels.getLangPosition());
        // The job level caption goes into the view with id textView, which is held in the field
        // named label.
        viewHolder.label.setText(labels.getLangJobLevel() == null ? "Job Level" : labels.getLangJobLevel());
        viewHolder.langOffice.setText(labels.getLangOffice() == null ? "Office" : labels.getLangOffice());
        viewHolder.langEffectiveDate.setText(labels.getLangEffectiveDate() == null ? "Effective Date" : labels.getLangEffectiveDate());
        viewHolder.langJobGrade.setText(labels.getLangJobGrade() == null ? "Job Grade" : labels.getLangJobGrade());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches each card's value and caption views, found once when the holder is created.
     */
    private class PromotionViewHolder extends RecyclerView.ViewHolder {
        TextView department;
        TextView jobLevel;
        TextView position;
        TextView office;
        TextView effectiveDate;
        TextView jobGrade;

        TextView langDepartment;
        TextView langPosition;
        TextView langOffice;
        TextView langEffectiveDate;
        TextView langJobGrade;
        TextView label;

        public PromotionViewHolder(View view){
            super(view);

            department = (TextView) view.findViewById(R.id.tv_department_promotion);
            jobLevel = (TextView) view.findViewById(R.id.tv_job_level_promotion);
            position = (TextView) view.findViewById(R.id.tv_position_promotion);
            office = (TextView) view.findViewById(R.id.tv_office_promotion);
            effectiveDate = (TextView) view.findViewById(R.id.tv_effective_date_promotion);
            jobGrade = (TextView) view.findViewById(R.id.tv_job_grade);

            langDepartment = (TextView) view.findViewById(R.id.lang_departement);
            label = (TextView) view.findViewById(R.id.textView);
            langPosition = (TextView) view.findViewById(R.id.lang_posisition);
            langOffice = (TextView) view.findViewById(R.id.lang_office);
            langEffectiveDate = (TextView) view.findViewById(R.id.lang_effecvite);
            langJobGrade = (TextView) view.findViewById(R.id.lang_job_grade);
        }
    }
}
