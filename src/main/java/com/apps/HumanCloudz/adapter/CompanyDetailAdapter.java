/*
 * Feeds a ListView with one card per deduction identity. Each card fills four value fields from
 * the list item and four caption fields from localized labels. The constructor sets Realm's
 * default configuration, reads the label record with id 1 into a detached copy and closes the
 * instance, so getView works only with plain objects. getView reuses rows through a view holder
 * kept in each row's tag. Captions are written once when a row is inflated, and values on every
 * call.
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

import app.deduction.DeductionIdentity;

public class CompanyDetailAdapter extends BaseAdapter {

    /**
     * Holds a detached copy of the label record, or null when no record with id 1 was found.
     */
    CloudRecord labels;
    List<DeductionIdentity> items;
    Context context;
    Realm realm;

    public CompanyDetailAdapter(List<DeductionIdentity> items, Context context){

        this.items = items;
        this.context = context;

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
        // getView calls methods on labels without checking it, so the record with id 1 must be
        // present when the first row is inflated.
        CloudRecord found = query.findFirst();
        // copyFromRealm gives an object that stays readable after the close on the next line. A
        // managed result would become invalid once the instance is closed.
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View row = view;
        CompanyDetailViewHolder viewHolder;

        // A null view means there is no row to recycle. A recycled row already carries its holder,
        // with captions set, in its tag.
        if (view == null){

            viewHolder = new CompanyDetailViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the layout params on the card's root element are
            // not applied.
            row = inflater.inflate(R.layout.card_company_detail, null);

            viewHolder.identityName = (TextView) row.findViewById(R.id.tv_identity_name);
            viewHolder.companyNumber = (TextView) row.findViewById(R.id.tv_company_no);
            viewHolder.deductionNumber = (TextView) row.findViewById(R.id.tv_deduction_no);
            viewHolder.deductionName = (TextView) row.findViewById(R.id.tv_deduction_name);

            viewHolder.langIdentityName = (TextView) row.findViewById(R.id.tv_lang_identity_name);
            viewHolder.langCompanyNumber = (TextView) row.findViewById(R.id.tv_lang_company_number);
            viewHolder.langDeductionNumber = (TextView) row.findViewById(R.id.tv_lang_deduction_number);
            viewHolder.langDeductionName = (TextView) row.findViewById(R.id.tv_lang_deduction_name);

            // Each caption falls back to English text when the label record has no value for it.
            viewHolder.langIdentityName.setText(labels.getLangIdentityName() == null ? "Identity Name" : labels.getLangIdentityName());
            viewHolder.langCompanyNumber.setText(labels.getLangCompanyNumber() == null ? "Company Number" : labels.getLangCompanyNumber());
            viewHolder.langDeductionNumber.setText(labels.getLangDeductionNumber() == null ? "Deduction Number" : labels.getLangDeductionNumber());
            viewHolder.langDeductionName.setText(labels.getLangDeductionName() == null ? "Deduction Name" : labels.getLangDeductionName());

            row.setTag(viewHolder);
        } else {
            viewHolder = (CompanyDetailViewHolder) view.getTag();
        }

        // Values are rebound on every call, because a recycled row still shows the previous item's
        // data.
        viewHolder.identityName.setText(items.get(position).getIdentityName());
        viewHolder.companyNumber.setText(items.get(position).getCompanyNo());
        viewHolder.deductionNumber.setText(items.get(position).getDeductionNo());
        viewHolder.deductionName.setText(items.get(position).getDeductionName());

        return row;
    }

    /**
     * Caches a row's view lookups so that findViewById runs only once per inflated row.
     */
    private static class CompanyDetailViewHolder {
        TextView identityName;
        TextView companyNumber;
        TextView deductionNumber;
        TextView deductionName;

        TextView langIdentityName;
        TextView langCompanyNumber;
        TextView langDeductionNumber;
        TextView langDeductionName;
    }
}
