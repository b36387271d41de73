/*
 * Renders each received inventory transaction detail as a card, with captions read from a stored
 * label record. The constructor opens the default Realm, keeps a detached copy of the CloudRecord
 * with id 1 in labels, and closes the Realm, so binding never touches the database.
 * onBindViewHolder then writes three captions, plus the row's item name, quantity and description,
 * into the text views the holder looked up at inflation.
 */
package com.apps.HumanCloudz.adapter.inventory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

import app.inventory.TransactionDetail;

public class InventoryReceiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    List<TransactionDetail> items;
    CloudRecord labels;
    Realm realm;

    public InventoryReceiveAdapter(List<TransactionDetail> items, Activity activity) {
        this.items = items;

        // Realm must be initialised with a context before the configuration and instance calls
        // below.
        Realm.init(activity);

        RealmConfiguration.Builder configurationBuilder = new RealmConfiguration.Builder();
        // Realm deletes the stored file instead of migrating when the schema changed. The next
        // line makes this the process-wide default that every later getDefaultInstance() call
        // uses.
        configurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configurationBuilder.build());

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord found = query.findFirst();
        // copyFromRealm gives an unmanaged copy that stays readable after close(). When no record
        // has id 1, labels is null.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InventoryReceiveViewHolder inventoryReceiveViewHolder = (InventoryReceiveViewHolder) holder;
        TransactionDetail transactionDetail = items.get(position);

        // A null label value falls back to the fixed English caption.
        inventoryReceiveViewHolder.itemLabel.setText(labels.getItemNameLabel() == null ? "Item Name" : labels.getItemNameLabel());
        inventoryReceiveViewHolder.quantityLabel.setText(labels.getQtyReceiveLabel() == null ? "Qty Receive" : labels.getQtyReceiveLabel());
        inventoryReceiveViewHolder.descriptionLabel.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());

        inventoryReceiveViewHolder.itemName.setText(transactionDetail.getInventoryItem().getInventoryItemName());
        inventoryReceiveViewHolder.quantity.setText(transactionDetail.getQtyGive().toString());
        try {
            // If reading or setting the description throws a NullPointerException, the field is
            // blanked, so a recycled card keeps no earlier text.
            inventoryReceiveViewHolder.description.setText(transactionDetail.getDetailDescription());
        } catch (NullPointerException nullPointerException) {
            inventoryReceiveViewHolder.description.setText("");
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.card_inventory_recive, parent, false);
        return new InventoryReceiveViewHolder(view);
    }

    private class InventoryReceiveViewHolder extends RecyclerView.ViewHolder {
        TextView quantity, description, itemName, itemLabel, quantityLabel, descriptionLabel;

        InventoryReceiveViewHolder(View itemView) {
            super(itemView);

            itemName = itemView.findViewById(R.id.tv_item_name);
            quantity = itemView.findViewById(R.id.tv_qty_item);
            description = itemView.findViewById(R.id.tv_desc);

            itemLabel = itemView.findViewById(R.id.lang_item);
            quantityLabel = itemView.findViewById(R.id.lang_qty_receive);
            descriptionLabel = itemView.findViewById(R.id.lang_description);
        }
    }
}
