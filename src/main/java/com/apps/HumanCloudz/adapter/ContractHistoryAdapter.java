/*
 * Shows a list of contracts in a ListView-style adapter, one card per contract with its number,
 * period description and start and end dates. The constructor reads the label record with id 1
 * from the default Realm once. getView uses those labels for the three captions of each newly
 * inflated card. Recycled cards keep their captions through the holder stored in the view tag, so
 * on reuse only the contract values are rewritten.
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

import app.contract.Contract;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class ContractHistoryAdapter extends BaseAdapter {
    private List<Contract> history;
    Context context;
    Realm realm;
    CloudRecord labels;


    public ContractHistoryAdapter(List<Contract> history, Context context){
        this.history = history;
        this.context = context;
        Realm.init(context);
        // Sets the process-wide default Realm configuration; when the stored schema would need a
        // migration, the database file is deleted instead of migrated.
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        try {
            RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
            realmQuery.equalTo("id",1);
            CloudRecord found = realmQuery.findFirst();
            // copyFromRealm gives a detached object, so the labels stay readable after the Realm
            // is closed in the finally block; with no record of id 1, labels stays null.
            labels = found == null ? null : realm.copyFromRealm(found);
        } finally {
            realm.close();
        }
    }
    @Override
    public int getCount() {
        return history.size();
    }

    @Override
    public Object getItem(int position) {
        return history.get(position);
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContractHolder holder;

        // Captions are written only when a card is first inflated, because a recycled view already
        // carries them. The contract values below are written on every call, since a reused row
        // may now show a different contract.
        if(convertView==null) {
            holder = new ContractHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.card_contract_periode, null);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_type_history);
            holder.descriptionText = (TextView) convertView.findViewById(R.id.tv_contract_desctiption);
            holder.startDateText = (TextView) convertView.findViewById(R.id.tv_contract_start_date);
            holder.endDateText = (TextView) convertView.findViewById(R.id.tv_contract_end_date);
            holder.numberText = (TextView)convertView.findViewById(R.id.lang_contract_number);
            holder.titleText = (TextView)convertView.findViewById(R.id.textView);
            holder.dateText = (TextView)convertView.findViewById(R.id.tv_date);
            holder.numberText.setText(labels.getContractNumberLabel() == null ? "Contract Number" : labels.getContractNumberLabel());
            holder.titleText.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
            holder.dateText.setText(labels.getDateLabel() == null ? "Date" : labels.getDateLabel());
            convertView.setTag(holder);
        }
        else {
            holder = (ContractHolder) convertView.getTag();
        }
        holder.typeText.setText(this.history.get(position).getContractNumber());
        holder.descriptionText.setText(this.history.get(position).getContractPeriodDescription());
        holder.startDateText.setText(this.history.get(position).getStartDate());
        holder.endDateText.setText(this.history.get(position).getEndDate());
        return convertView;
    }
    /**
     * Caches the seven text views of one card so that recycling skips the findViewById lookups.
     */
    private static class ContractHolder {
        TextView typeText;
        TextView descriptionText;
        TextView startDateText;
        TextView endDateText;
        TextView numberText;
        TextView titleText;
        TextView dateText;
    }
}
