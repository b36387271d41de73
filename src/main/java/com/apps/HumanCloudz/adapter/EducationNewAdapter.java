/*
 * Fills an AdapterView with education cards built from the card_education_new layout, one per
 * Education item. The constructor reads the label record with id 1 from Realm, keeps a detached
 * copy and closes the Realm before any row is drawn. getView inflates a card only when no recycled
 * view is given, stores a holder of its text views as the view's tag, and rebinds the item's
 * degree, institution, address and years on every call. Unlike EducationAdapter, the years go to
 * setText as the getters return them, without a toString call.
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

import app.education.Education;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

/**
 * BaseAdapter for education entries using the card_education_new layout. Field labels come from
 * the stored label record, with English text when a label is null.
 */
public class EducationNewAdapter extends BaseAdapter {

    Context context;
    Realm realm;
    /**
     * Detached label copy shared by all rows, or null when no record with id 1 is stored.
     */
    CloudRecord labels;
    /**
     * Held by reference; getCount and getView read it on each call, so its current contents decide
     * what is shown.
     */
    private List<Education> items;

    public EducationNewAdapter(List<Education> items, Context context){
        this.items = items;
        this.context = context;

        // Runs once per adapter. labels is read here and shared by every row, so it must not be
        // null: the first inflated row reads its labels.
        Realm.init(context);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        // Each adapter here sets the default configuration again, and Realm discards the stored
        // file on a schema mismatch rather than migrating it.
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> cloudQuery = realm.where(CloudRecord.class);
        cloudQuery.equalTo("id", 1);
        CloudRecord found = cloudQuery.findFirst();
        // The detached copy stays usable after realm.close, which would invalidate a managed
        // object.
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        EducationNewHolder holder = null;

        if(view == null){
            holder = new EducationNewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null parent means the root's XML layout params are ignored when inflating.
            view = inflater.inflate(R.layout.card_education_new, null);

            holder.degreeView = (TextView) view.findViewById(R.id.tv_education_degree);
            holder.institutionView = (TextView) view.findViewById(R.id.tv_education_institution);
            holder.locationView = (TextView) view.findViewById(R.id.tv_education_location);
            holder.startYearView = (TextView) view.findViewById(R.id.tv_education_start_year);
            holder.endYearView = (TextView) view.findViewById(R.id.tv_education_end_year);
            holder.langDegreeView = (TextView) view.findViewById(R.id.lang_degree);
            holder.langInstitutionView = (TextView) view.findViewById(R.id.lang_institution);
            holder.langLocationView = (TextView) view.findViewById(R.id.lang_location);
            holder.langPeriodView = (TextView) view.findViewById(R.id.lang_period);

            // Localized labels, falling back to English defaults
            holder.langDegreeView.setText(labels.getLangDegree() == null ? "Degree" : labels.getLangDegree());
            // Every label falls back to fixed English text independently, so a label record can
            // override some labels and leave the rest.
            holder.langInstitutionView.setText(labels.getLangInstitution() == null ? "Institution" : labels.getLangInstitution());
            holder.langLocationView.setText(labels.getLangLocation() == null ? "Location" : labels.getLangLocation());
            holder.langPeriodView.setText(labels.getLangPeriod() == null ? "Period" : labels.getLangPeriod());

            // The tag carries the holder to later calls, where the else branch reads it back
            // instead of searching the view tree again.
            view.setTag(holder);
        } else {
            holder = (EducationNewHolder) view.getTag();
        }

        // Item fields are rebound on every call because a recycled card still holds the text of
        // the item it showed before.
        holder.degreeView.setText(items.get(position).getDegreeName());
        holder.institutionView.setText(items.get(position).getInstitutionName());
        holder.locationView.setText(items.get(position).getInstitutionAddress());
        holder.startYearView.setText(items.get(position).getStartYear());
        holder.endYearView.setText(items.get(position).getEndYear());

        return view;
    }

    /**
     * Cached view references for one card, filled only when the card is first inflated.
     */
    private static class EducationNewHolder{
        TextView degreeView;
        TextView institutionView;
        TextView locationView;
        TextView startYearView;
        TextView endYearView;
        TextView langDegreeView;
        TextView langInstitutionView;
        TextView langLocationView;
        TextView langPeriodView;
    }
}
