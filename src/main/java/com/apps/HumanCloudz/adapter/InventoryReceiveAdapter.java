/*
 * Shows inventory transactions in a RecyclerView card list; tapping a card opens
 * InventoryApprovalActivity with that transaction's id and details. Captions come from the
 * CloudRecord with id 1 in the local Realm database. The constructor reads that record once and
 * keeps a detached copy, and every bind writes both values and captions.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.InventoryModule.InventoryApprovalActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.inventory.InventoryTransaction;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class InventoryReceiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<InventoryTransaction> items;
    Context context;
    Realm realm;
    CloudRecord labels;

    /**
     * The Realm default configuration is set here, and a schema mismatch deletes the local
     * database rather than migrating it.
     */
    public InventoryReceiveAdapter(List<InventoryTransaction> items, Context context) {
        this.items = items;
        this.context = context;
        Realm.init(context);
        final RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord record = query.findFirst();
        // A detached copy is kept because the Realm instance is closed right after the query, and
        // the labels are read later while binding.
        labels = record == null ? null : realm.copyFromRealm(record);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReceiveViewHolder viewHolder = (ReceiveViewHolder) holder;

        viewHolder.transactionCode.setText(items.get(position).getInventoryTransactionCode());
        viewHolder.transactionDate.setText(items.get(position).getInventoryTransactionDate());
        viewHolder.transactionType.setText(items.get(position).getTransactionTypeName());
        viewHolder.giver.setText(items.get(position).getGiverName());
        viewHolder.receiver.setText(items.get(position).getReceiverName());
        viewHolder.projectFrom.setText(items.get(position).getProjectFromName());
        viewHolder.projectTo.setText(items.get(position).getProjectToName());

        // Captions are rewritten on every bind. Each uses its English text when that field of
        // labels is null; the record itself is dereferenced directly here.
        viewHolder.codeLabel.setText(labels.getInventoryTransactionCodeLabel() == null ? "Inventory Transaction Code" : labels.getInventoryTransactionCodeLabel());
        viewHolder.dateLabel.setText(labels.getInventoryTransactionDateLabel() == null ? "Inventory Transaction Date" : labels.getInventoryTransactionDateLabel());
        viewHolder.typeLabel.setText(labels.getTransactionTypeLabel() == null ? "Transaction Type" : labels.getTransactionTypeLabel());
        viewHolder.giverLabel.setText(labels.getGiverLabel() == null ? "Giver" : labels.getGiverLabel());
        viewHolder.receiverLabel.setText(labels.getReceiverLabel() == null ? "Receiver" : labels.getReceiverLabel());
        viewHolder.projectFromLabel.setText(labels.getProjectFromLabel() == null ? "Project From" : labels.getProjectFromLabel());
        viewHolder.projectToLabel.setText(labels.getProjectToLabel() == null ? "Project To" : labels.getProjectToLabel());

        // The listener captures the position passed to this bind and uses it later to look up the
        // item when the card is tapped.
        viewHolder.detailCard.setOnClickListener(view -> {
            Intent intent = new Intent(context, InventoryApprovalActivity.class);
            // The details are copied into a raw ArrayList, which makes putExtra take its
            // Serializable overload. The detail elements therefore have to be serializable for the
            // extra to be written.
            ArrayList models = new ArrayList<>(items.get(position).getTransactionDetails());
            intent.putExtra("id_inventory", items.get(position).getId().toString());
            // The id is passed as a String, so the receiving activity has to read it back as one.
            intent.putExtra("transactionDetail", models);;
            ((Activity) context).startActivityForResult(intent,1);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the card's layout params from
        // the RecyclerView without adding the view twice.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_receive_, parent, false);
        return new ReceiveViewHolder(v);
    }

    /**
     * Looks up each value and caption view once per card so that binding does not search the
     * hierarchy again.
     */
    private class ReceiveViewHolder extends RecyclerView.ViewHolder {
        CardView detailCard;
        TextView transactionCode, transactionDate, transactionType, giver, receiver, projectFrom, projectTo;
        TextView codeLabel, dateLabel, typeLabel, giverLabel, receiverLabel, projectFromLabel, projectToLabel;

        ReceiveViewHolder(View v) {
            super(v);
            transactionCode = v.findViewById(R.id.tv_transaction_code_receive);
            transactionDate = v.findViewById(R.id.tv_transaction_date_receive);
            giver = v.findViewById(R.id.tv_giver_receive);
            receiver = v.findViewById(R.id.tv_receiver_receive);
            projectFrom = v.findViewById(R.id.tv_project_form_receive);
            projectTo = v.findViewById(R.id.tv_project_to_receiver);
            transactionType = v.findViewById(R.id.tv_transaction_type);

            codeLabel = v.findViewById(R.id.lang_inventory_transaction_code);
            dateLabel = v.findViewById(R.id.lang_inventory_transaction_date);
            typeLabel = v.findViewById(R.id.lang_transaction_typpe);
            giverLabel = v.findViewById(R.id.lang_giver);
            receiverLabel = v.findViewById(R.id.lang_receiver);
            projectFromLabel = v.findViewById(R.id.lang_project_from);
            projectToLabel = v.findViewById(R.id.lang_project_to);

            detailCard = v.findViewById(R.id.cv_action_detail);
        }
    }
}
