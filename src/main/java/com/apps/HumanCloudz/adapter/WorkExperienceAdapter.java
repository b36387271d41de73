/*
 * Fills card_work_experience rows of a ListView with each work experience's company, address,
 * position and dates. The constructor loads captions from the Realm record with id 1 into a
 * detached copy and closes Realm, and getView then uses that copy. Captions are written only when
 * a row view is first created, while the data fields are rewritten on every call.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.humancloudz.hci.R;
import com.apps.HumanCloudz.model.CloudRecord;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

import app.employee.experience.WorkExperience;

public class WorkExperienceAdapter extends BaseAdapter {
    Context context;
    Realm realm;
    CloudRecord labels;
    /**
     * The list is held by reference, so later changes to the caller's list show up once
     * notifyDataSetChanged is called.
     */
    List<WorkExperience> workExperiences;

    public WorkExperienceAdapter(List<WorkExperience> list, Context context1) {
        this.workExperiences = list;
        this.context = context1;
        // Must come before any other Realm use in this constructor.
        Realm.init(context1);

        RealmConfiguration.Builder build = new RealmConfiguration.Builder();
        // A schema mismatch deletes the local database instead of migrating it, and the caption
        // record goes with it.
        build.deleteRealmIfMigrationNeeded();
        // Sets the process-wide default that getDefaultInstance uses just below.
        Realm.setDefaultConfiguration(build.build());
        // A Realm instance and the objects it returns are confined to the thread that opened it.
        this.realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = this.realm.where(CloudRecord.class);
        // Captions are looked up by the fixed id 1.
        query.equalTo("id", Integer.valueOf(1));
        // findFirst returns null when nothing matches. getView reads the captions in labels without a
        // check, so a matching record has to exist.
        CloudRecord found = query.findFirst();
        // Keep a detached copy so the instance can be closed right away.
        this.labels = found == null ? null : this.realm.copyFromRealm(found);
        this.realm.close();
    }

    public int getCount() {
        return this.workExperiences.size();
    }

    public Object getItem(int i) {
        return this.workExperiences.get(i);
    }

    public long getItemId(int i) {
        // Item ids are all 0, so the list cannot tell rows apart by id.
        return 0;
    }

    public View getView(int i, View convertView, ViewGroup viewGroup) {
        WorkExperienceViewHolder holder;
        // Only fresh rows get inflated and captioned, while a reused row keeps its holder and
        // captions in the tag.
        if (convertView == null) {
            holder = new WorkExperienceViewHolder();
            // Inflating with a null parent drops the root's layout parameters from the XML.
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.card_work_experience, null);
            holder.companyText = (TextView) convertView.findViewById(R.id.tv_work_company);
            holder.officeText = (TextView) convertView.findViewById(R.id.tv_work_office);
            holder.positionText = (TextView) convertView.findViewById(R.id.tv_work_position);
            holder.startDateText = (TextView) convertView.findViewById(R.id.tv_work_start_date);
            holder.endDateText = (TextView) convertView.findViewById(R.id.tv_work_end_date);
            holder.companyLabel = (TextView) convertView.findViewById(R.id.lang_company);
            holder.officeLabel = (TextView) convertView.findViewById(R.id.lang_office);
            holder.positionLabel = (TextView) convertView.findViewById(R.id.lang_posisition);
            holder.periodLabel = (TextView) convertView.findViewById(R.id.lang_period);
            // Each null caption falls back to English text, so a null company caption shows
            // "Company".
            holder.companyLabel.setText(labels.getCompanyLabel() == null ? "Company" : labels.getCompanyLabel());
            holder.officeLabel.setText(labels.getOfficeLabel() == null ? "Office" : labels.getOfficeLabel());
            holder.positionLabel.setText(labels.getPositionLabel() == null ? "Position" : labels.getPositionLabel());
            holder.periodLabel.setText(labels.getPeriodLabel() == null ? "Period" : labels.getPeriodLabel());

            convertView.setTag(holder);
        } else {
            holder = (WorkExperienceViewHolder) convertView.getTag();
        }

        // Data fields are rebound on every call because a reused row may still show an earlier
        // entry.
        holder.companyText.setText(workExperiences.get(i).getCompanyName());
        // The office line shows the company address value.
        holder.officeText.setText(workExperiences.get(i).getCompanyAddress());
        holder.positionText.setText(workExperiences.get(i).getPositionName());
        holder.startDateText.setText(workExperiences.get(i).getStartDate());
        holder.endDateText.setText(workExperiences.get(i).getEndDate());
        return convertView;
    }

    private static class WorkExperienceViewHolder {
        TextView companyLabel;
        TextView companyText;
        TextView officeLabel;
        TextView officeText;
        TextView positionLabel;
        TextView positionText;
        TextView periodLabel;
        TextView startDateText;
        TextView endDateText;
    }
}
