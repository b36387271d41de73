/*
 * Shows stock ledger entries in a RecyclerView, one card per entry with item code, item name and
 * four quantities. The constructor reads the label record with id 1 from the default Realm once,
 * and every bind reuses that copy to caption the card's fields, using English text for any label
 * that is null. A quantity that is null shows as empty text.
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

import app.inventory2.StockLedgerEntry;

import java.util.List;

public class InventoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Held by reference, not copied, so the count and rows follow any change the caller makes to
     * this list once the adapter is notified.
     */
    private List<StockLedgerEntry> items;
    Realm realm;
    /**
     * Detached copy of the label record, or a newly built record when Realm has none, so binds
     * never read from the Realm closed in the constructor.
     */
    CloudRecord labels;

    public InventoryAdapter(List<StockLedgerEntry> items, Context context) {
        this.items = items;

        Realm.init(context);
        RealmConfiguration.Builder realmConfiguration = new RealmConfiguration.Builder();
        // When the stored schema no longer matches the model classes, Realm deletes the database
        // file instead of migrating it, so saved labels can be lost and the English fallbacks take
        // over.
        realmConfiguration.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfiguration.build());

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);

        CloudRecord record = query.findFirst();
        // copyFromRealm makes an unmanaged object that stays readable after realm.close() on the
        // next line, which a managed query result would not.
        labels = (record == null) ? new CloudRecord() : realm.copyFromRealm(record);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InventoryViewHolder invent = (InventoryViewHolder) holder;
        invent.itemCodeView.setText(items.get(position).getInventoryItemCode());
        invent.itemNameView.setText(items.get(position).getInventoryItemName());
        // Each quantity getter may return null, and calling toString on null throws
        // NullPointerException, which the catch turns into empty text. For example, an entry whose
        // getQtyIn() is null shows its other three quantities and a blank Qty In field.
        try {
            invent.qtyBeginView.setText(items.get(position).getQtyBegin().toString());
        } catch(NullPointerException npe) {
            invent.qtyBeginView.setText("");
        }
        try {
            invent.qtyInView.setText(items.get(position).getQtyIn().toString());
        } catch(NullPointerException npe) {
            invent.qtyInView.setText("");
        }
        try {
            invent.qtyOutView.setText(items.get(position).getQtyOut().toString());
        } catch(NullPointerException npe) {
            invent.qtyOutView.setText("");
        }
        try {
            invent.qtyEndView.setText(items.get(position).getQtyEnd().toString());
        } catch(NullPointerException npe) {
            invent.qtyEndView.setText("");
        }

        // Any label that is null is replaced by the English caption written here, so each caption
        // view always gets some text.
        invent.itemCodeLabel.setText((labels.getItemCodeLabel() == null) ? "Item Code" : labels.getItemCodeLabel());
        invent.itemNameLabel.setText((labels.getItemNameLabel() == null) ? "Item name" : labels.getItemNameLabel());
        invent.qtyBeginLabel.setText((labels.getQtyBeginLabel() == null) ? "Qty Begin" : labels.getQtyBeginLabel());
        invent.qtyInLabel.setText((labels.getQtyInLabel() == null) ? "Qty In" : labels.getQtyInLabel());
        invent.qtyOutLabel.setText((labels.getQtyOutLabel() == null) ? "Qty Out" : labels.getQtyOutLabel());
        invent.qtyEndLabel.setText((labels.getQtyEndLabel() == null) ? "Qty End" : labels.getQtyEndLabel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.card_invent_, viewGroup, false);

        return new InventoryViewHolder(v);
    }

    /**
     * Looks up the six value views and six caption views once per inflated card, so each bind only
     * sets text.
     */
    private class InventoryViewHolder extends RecyclerView.ViewHolder {
        TextView itemCodeView, itemNameView, qtyBeginView, qtyEndView, qtyInView, qtyOutView;
        TextView itemCodeLabel, itemNameLabel, qtyBeginLabel, qtyEndLabel, qtyInLabel, qtyOutLabel;

        InventoryViewHolder(View v) {
            super(v);
            itemCodeView = (TextView) v.findViewById(R.id.tv_invent_item_code);
            itemNameView = (TextView) v.findViewById(R.id.tv_item_name_invent);
            qtyBeginView = (TextView) v.findViewById(R.id.tv_qty_begin_invent);
            qtyInView = (TextView) v.findViewById(R.id.tv_qty_in_invent);
            qtyOutView = (TextView) v.findViewById(R.id.tv_qty_out_invent);
            qtyEndView = (TextView) v.findViewById(R.id.tv_qty_end_invent);

            itemCodeLabel =  (TextView) v.findViewById(R.id.lang_item_code);
            itemNameLabel = (TextView) v.findViewById(R.id.lang_item_name);
            qtyBeginLabel = (TextView) v.findViewById(R.id.lang_qty_begin);
            qtyEndLabel = (TextView) v.findViewById(R.id.lang_qty_end);
            qtyInLabel = (TextView) v.findViewById(R.id.lang_qty_in);
            qtyOutLabel = (TextView) v.findViewById(R.id.lang_qty_out);
        }
    }

}
