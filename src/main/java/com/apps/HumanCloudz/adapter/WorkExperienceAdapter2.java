/*
 * Fills a ListView with work experience entries, setting the company, office, position and dates
 * on each row. The field captions come from one CloudRecord read from Realm when the adapter is
 * built, with an English default for any caption that is missing. Rows reuse their views through a
 * holder stored as the view's tag. Captions are therefore set once per inflated view, and entry
 * data on every call.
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

import app.employee.experience.WorkExperience;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class WorkExperienceAdapter2 extends BaseAdapter {

    List<WorkExperience> items;
    Context context;
    CloudRecord labels;
    Realm realm;

    public WorkExperienceAdapter2(List<WorkExperience> items, Context context) {
        this.items = items;
        this.context = context;

        Realm.init(context);
        RealmConfiguration.Builder realmConf = new RealmConfiguration.Builder();
        // This replaces the process-wide default Realm configuration. After a schema change, the
        // stored database is deleted instead of migrated.
        realmConf.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConf.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        // findFirst gives null when no record with id 1 exists, and getView reads labels without
        // a null check, so that record must exist before any row is drawn.
        CloudRecord found = labelQuery.findFirst();
        // copyFromRealm gives a detached copy, so labels can still be read after the Realm
        // instance is closed on the next line.
        labels = found == null ? null : realm.copyFromRealm(found);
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkExperienceViewHolder holder;

        // A null convertView means no recycled row is available. A new row is inflated, its views
        // are looked up once and kept in a holder, and the captions are applied at this point
        // because they do not change with position.
        if (convertView == null) {
            holder = new WorkExperienceViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.card_work_experience_new, null);

            holder.company = convertView.findViewById(R.id.tv_work_company);
            holder.office = convertView.findViewById(R.id.tv_work_office);
            holder.position = convertView.findViewById(R.id.tv_work_position);
            holder.startDate = convertView.findViewById(R.id.tv_work_start_date);
            holder.endDate = convertView.findViewById(R.id.tv_work_end_date);

            holder.langCompany = convertView.findViewById(R.id.lang_company);
            holder.langOffice = convertView.findViewById(R.id.lang_office);
            holder.langPosition = convertView.findViewById(R.id.lang_posisition);
            holder.langPeriod = convertView.findViewById(R.id.lang_period);

            // Each caption falls back to a fixed English word when the stored record has no value
            // for it; for example, it shows "Company" when getLangCompany returns null.
            holder.langCompany.setText(labels.getLangCompany() == null ? "Company" : labels.getLangCompany());
            holder.langOffice.setText(labels.getLangOffice() == null ? "Office" : labels.getLangOffice());
            holder.langPosition.setText(labels.getLangPosition() == null ? "Position" : labels.getLangPosition());
            holder.langPeriod.setText(labels.getLangPeriod() == null ? "Period" : labels.getLangPeriod());
            convertView.setTag(holder);
        } else {
            holder = (WorkExperienceViewHolder) convertView.getTag();
        }

        // Entry fields are set on every call, for new and recycled rows alike, so a reused row
        // never keeps the text of the previous entry.
        holder.company.setText(items.get(position).getCompanyName());
        holder.office.setText(items.get(position).getCompanyAddress());
        holder.position.setText(items.get(position).getPositionName());
        holder.startDate.setText(items.get(position).getStartDate());
        holder.endDate.setText(items.get(position).getEndDate());

        return convertView;
    }

    /**
     * Caches a row's text views so that recycled rows skip findViewById. The lang fields hold
     * captions and the other fields hold entry values.
     */
    private static class WorkExperienceViewHolder {
        TextView company;
        TextView office;
        TextView position;
        TextView startDate;
        TextView endDate;

        // lang
        TextView langCompany;
        TextView langOffice;
        TextView langPosition;
        TextView langPeriod;
    }
}
