/*
 * Supplies contract rows to a list widget and reuses each inflated row through a holder stored as
 * the view's tag. The constructor sets Realm's default configuration, which discards the database
 * when a migration is needed. It then reads the CloudRecord whose id is 1 and keeps a detached
 * copy as the source of caption text. getView fills the per-row values on every call but fills the
 * captions only when it inflates a new row view. Any caption that is absent falls back to fixed
 * English text.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.humancloudz.hci.R;

import app.contract.Contract;
import com.apps.HumanCloudz.model.CloudRecord;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class ContractListAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so the caller's later changes to this list appear once the
     * adapter is told its data changed.
     */
    private List<Contract> items;

    Context context;
    Realm realm;
    CloudRecord labels;

    public ContractListAdapter(List<Contract> items, Context context) {
        this.items = items;
        this.context = context;

        // Setting the default configuration here affects every later Realm.getDefaultInstance call
        // in the process, not just this adapter.
        Realm.init(context);
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        realmConfig.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfig.build());
        this.realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> realmQuery = this.realm.where(CloudRecord.class);
        realmQuery.equalTo("id",1);
        CloudRecord found = realmQuery.findFirst();
        // copyFromRealm detaches the record so its getters keep working after the instance is
        // closed on the next line; a managed object read after close would throw.
        this.labels = found == null ? null : this.realm.copyFromRealm(found);
        this.realm.close();
    }

    @Override
    public int getCount() {
        return  items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ContractViewHolder holder;
        if (view == null) {
            holder = new ContractViewHolder();
            LayoutInflater viewInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root the inflater does not apply the layout params declared on the row's
            // root element.
            view = viewInflater.inflate(R.layout.card_contract_perion_new, null);

            holder.typeHistory = view.findViewById(R.id.tv_type_history);
            holder.description = view.findViewById(R.id.tv_contract_desctiption);
            holder.startDate = view.findViewById(R.id.tv_contract_start_date);
            holder.endDate = view.findViewById(R.id.tv_contract_end_date);

            // These captions depend only on labels, not on the row, so they are filled once
            // per inflated view and kept when the view is recycled.
            holder.contractNumber = view.findViewById(R.id.lang_contract_number);
            holder.contractNumber.setText(labels == null || labels.getContractNumber() == null ? "Contract Number" : labels.getContractNumber());
            
            holder.title = view.findViewById(R.id.textView);
            holder.title.setText(labels == null || labels.getDescription() == null ? "Description" : labels.getDescription());

            holder.date = view.findViewById(R.id.tv_date);
            holder.date.setText(labels == null || labels.getDate() == null ? "Date" : labels.getDate());

            view.setTag(holder);
        } else {
            holder = (ContractViewHolder) view.getTag();
        }

        // These setters run on every call, including for recycled views, so a reused row never
        // keeps the previous row's values.
        holder.typeHistory.setText(items.get(i).getContractPeriodDescription());
        holder.description.setText(items.get(i).getEndDate());
        holder.startDate.setText(items.get(i).getStartDate());
        holder.endDate.setText(items.get(i).getContractNumber());

        return view;
    }


    private static class ContractViewHolder {
        TextView typeHistory;
        TextView description;
        TextView startDate;
        TextView endDate;

        TextView contractNumber;
        TextView title;
        TextView date;
    }
}
