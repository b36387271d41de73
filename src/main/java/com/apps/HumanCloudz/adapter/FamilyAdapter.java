/*
 * Backs a ListView of family members, turning each FamilyMember into a card row. The constructor
 * configures Realm, copies the label record out and closes its instance, so getView works only
 * from that copy and the list it was given. getView inflates a row and builds its holder only when
 * no recycled view is passed in, and sets the label texts at that point. The member values are
 * rewritten on every call because a recycled row may still show another member.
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

import app.family.FamilyMember;

/**
 * ListView adapter for family members. Label texts come from the stored label record with id 1.
 */
public class FamilyAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied, so count, item and row values are all read from it at call
     * time.
     */
    private List<FamilyMember> items;
    /**
     * Closed at the end of the constructor, so it can't be queried afterwards.
     */
    Realm realm;
    /**
     * Detached copy of the label record, or null when none exists. Each label in getView falls
     * back to fixed English text when this or its field is null.
     */
    CloudRecord labels;


    Context context;

    public FamilyAdapter(List<FamilyMember> items, Context context) {
        this.items = items;
        this.context = context;
        // Realm must be initialised before the default configuration is set. The label record is copied
        // out so the instance opened here can be closed.
        Realm.init(context);
        RealmConfiguration.Builder configurationBuilder= new RealmConfiguration.Builder();
        // On a schema change Realm deletes the stored file instead of migrating it, so stored
        // records, the label record included, can be lost.
        configurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configurationBuilder.build());
        realm= Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id",1);
        // findFirst gives null when there is no label record with id 1.
        CloudRecord found = query.findFirst();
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

        View rowView =convertView;
        FamilyViewHolder holder;


        // A null convertView means there is no row to reuse. Otherwise the holder saved by setTag
        // is taken back and no views are looked up.
        if(convertView==null){
            holder = new FamilyViewHolder();
            LayoutInflater inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout root's own layout params are not applied.
            rowView= inflater.inflate(R.layout.card_family,null);

            holder.nameView = (TextView) rowView.findViewById(R.id.tv_family_name);
            holder.relationStatusView = (TextView) rowView.findViewById(R.id.tv_family_relation_status);
            holder.birthDateView = (TextView) rowView.findViewById(R.id.tv_family_birth_date);
            holder.educationView = (TextView) rowView.findViewById(R.id.tv_family_education);
            holder.jobView = (TextView) rowView.findViewById(R.id.tv_family_job);

            holder.labelName = (TextView) rowView.findViewById(R.id.lang_name);
            holder.labelBirthDate = (TextView) rowView.findViewById(R.id.lang_birth_date);
            holder.labelEducation = (TextView) rowView.findViewById(R.id.lang_education);
            holder.labelJob = (TextView) rowView.findViewById(R.id.lang_job);
            holder.labelRelationStatus = (TextView) rowView.findViewById(R.id.lang_relation_status);


            holder.labelName.setText(labels==null||labels.getName()==null?"Name":labels.getName());
            holder.labelBirthDate.setText(labels==null||labels.getBirthDate()==null?"Birth Date":labels.getBirthDate());
            holder.labelEducation.setText(labels==null||labels.getEducation()==null?"Education":labels.getEducation());
            holder.labelJob.setText(labels==null||labels.getJob()==null?"Job":labels.getJob());
            holder.labelRelationStatus.setText(labels==null||labels.getRelationStatus()==null?"Relation Status":labels.getRelationStatus());

            // Keeping the holder on the row lets later calls skip the findViewById lookups.
            rowView.setTag(holder);
        }else{
            holder=(FamilyViewHolder) convertView.getTag();
        }

        // Each value is looked up again by position. For example, position 2 shows the third
        // member's name, relation, birth date, education and job.
        holder.nameView.setText(items.get(position).getName());
        holder.relationStatusView.setText(items.get(position).getRelationStatusName());
        holder.birthDateView.setText(items.get(position).getBirthDate());
        holder.educationView.setText(items.get(position).getEducationName());
        holder.jobView.setText(items.get(position).getJobName());

        return rowView;
    }

    private static class FamilyViewHolder{
        TextView nameView;
        TextView relationStatusView;
        TextView birthDateView;
        TextView educationView;
        TextView jobView;

        TextView labelName;
        TextView labelRelationStatus;
        TextView labelBirthDate;
        TextView labelEducation;
        TextView labelJob;
    }
}
