/*
 * Shows training records in a ListView, each row with name, institution, start and end dates and
 * description. Caption texts for those fields come from the CloudRecord with id 1, which is read
 * once in the constructor and copied out of Realm so the Realm can be closed straight away.
 * getView falls back to fixed English captions for any null label. Rows are recycled through a
 * tag-held view holder, so captions are set once per inflated view and the record fields are set
 * on every call.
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

import app.training3.TrainingRecord;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class TrainingInfoAdapter extends BaseAdapter{
    List<TrainingRecord> items;
    Context context;
    /**
     * Detached copy of CloudRecord id 1, or null when none is stored.
     */
    CloudRecord labels;
    Realm realm;
    public TrainingInfoAdapter(List<TrainingRecord> items,Context context){
        this.items = items;
        this.context = context;

        // Installs the same default Realm configuration as PostAdapter, wiping stored data when a
        // migration would be needed.
        Realm.init(context);
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        realmConfig.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfig.build());
        this.realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query =realm.where(CloudRecord.class);
        query.equalTo("id",1);
        CloudRecord results =  query.findFirst();
        // copyFromRealm detaches the object so its getters keep working after close(); a managed
        // object would throw IllegalStateException once its Realm is closed.
        labels = results == null ? null : realm.copyFromRealm(results);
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrainingViewHolder holder;
        if (convertView == null){

            //membuat dan initialisasi

            holder = new TrainingViewHolder();

            //inflat nya

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

            // With a null parent, the layout parameters on the root of card_training_info are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.card_training_info, null);

            holder.nameView = convertView.findViewById(R.id.tv_training_name);
            holder.institutionView = convertView.findViewById(R.id.tv_institution_name);
            holder.startDateView = convertView.findViewById(R.id.tv_tanggal_mulai);
            holder.endDateView = convertView.findViewById(R.id.tv_tanggal_selesai);
            holder.descriptionView = convertView.findViewById(R.id.tv_desc);

            holder.langNameView = convertView.findViewById(R.id.tv_lang_training_name);
            holder.langInstitutionView = convertView.findViewById(R.id.tv_lang_institution_name);
            holder.langStartView = convertView.findViewById(R.id.tv_lang_start_date);
            holder.langEndView = convertView.findViewById(R.id.tv_lang_end_date);
            holder.langDescriptionView = convertView.findViewById(R.id.tv_lang_description);

            // Captions do not depend on the row, so they are set only when a view is first
            // inflated; each null label falls back to its English default.
            String trainingNameText = labels.getTrainingNameLabel() == null ?"Training Name":labels.getTrainingNameLabel();
            String institutionNameText = labels.getInstitutionNameLabel() == null ?"Institution Name":labels.getInstitutionNameLabel();
            String startDateText = labels.getStartDateLabel() == null ?"Start Date":labels.getStartDateLabel();
            String endDateText = labels.getEndDateLabel() == null ?"End Date":labels.getEndDateLabel();
            String descriptionText = labels.getDescriptionLabel() == null ?"Description":labels.getDescriptionLabel();

            holder.langNameView.setText(trainingNameText);
            holder.langInstitutionView.setText(institutionNameText);
            holder.langStartView.setText(startDateText);
            holder.langEndView.setText(endDateText);
            holder.langDescriptionView.setText(descriptionText);

            convertView.setTag(holder);

        }
        else {


            holder = (TrainingViewHolder) convertView.getTag();
        }

        // Record fields are set on every call because a recycled view still shows the previous
        // row's values.
        holder.nameView.setText(items.get(position).getTrainingName());
        holder.institutionView.setText(items.get(position).getInstitutionName());
        holder.startDateView.setText(items.get(position).getStartDate());
        holder.endDateView.setText(items.get(position).getEndDate());
        holder.descriptionView.setText(items.get(position).getDescription());

        return convertView;
    }

    /**
     * Keeps the row's views so recycled rows skip findViewById; the lang views hold captions and
     * the others hold record values.
     */
    private static class  TrainingViewHolder {

        TextView nameView;
        TextView institutionView;
        TextView startDateView;
        TextView endDateView;
        TextView descriptionView;
        TextView langNameView;
        TextView langInstitutionView;
        TextView langStartView;
        TextView langEndView;
        TextView langDescriptionView;
    }

}
