/*
 * Shows PPh21 records as cards in a RecyclerView and opens the Pph21Detail screen for a chosen
 * record. The constructor sets Realm's default configuration and keeps the label record as a live
 * managed object, leaving the Realm instance open so that object can still be read on each bind.
 * onCreateViewHolder inflates a card, and its holder looks up the views once. onBindViewHolder
 * fills the labels, the text and the formatted amounts. It also sets the detail button to pass
 * that record's detail list and the same formatted strings to the next screen.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payroll3.Pph21Record;
import com.apps.HumanCloudz.Pph21Detail;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for PPh21 records. Label texts come from the stored label record, and amounts are
 * formatted before display and before being passed on.
 */
public class Pph21Adapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    private List<Pph21Record> items;
    /**
     * Stays open after the constructor, since labels is read through it on every bind.
     */
    Realm realm;
    CloudRecord labels;

    public Pph21Adapter2(List<Pph21Record> items, Activity activity){
        this.items= items;
        this.activity = activity;

        Realm.init(activity);
        RealmConfiguration.Builder configurationBuilder= new RealmConfiguration.Builder();
        // On a schema change Realm deletes the stored file instead of migrating it.
        configurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configurationBuilder.build());
        realm= Realm.getDefaultInstance();

        // The label record with id 1 supplies the label texts. findFirst returns null when there
        // is no such record.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id",1);
        labels = query.findFirst();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Pph21ViewHolder card_holder = (Pph21ViewHolder) holder;

        // Each label falls back to fixed English text when its labels field is null. The
        // transfer-date view gets the monthly amount label.
        card_holder.labelAmountPayroll.setText(labels==null||labels.getAmountYear()==null?"Amount year":labels.getAmountYear());
        card_holder.labelTransferDate.setText(labels==null||labels.getAmountMonth()==null?"Amount Mount":labels.getAmountMonth());
        card_holder.labelDescription.setText(labels==null||labels.getDescription()==null?"Description":labels.getDescription());

        card_holder.descriptionView.setText(items.get(position).getPph21Description());
        card_holder.periodView.setText(items.get(position).getPph21Period());

        // No decimal places are kept and digits are grouped in threes. For example, 12500000
        // becomes 12,500,000 in a comma-grouping locale, and 1234.5 rounds half-even to 1,234.
        DecimalFormat formatter= new DecimalFormat("#,###,###");
        String ammount_year = formatter.format(items.get(position).getAmountYear());
        String ammount_month = formatter.format(items.get(position).getAmountMonth());

        card_holder.amountYearView.setText(ammount_year);
        card_holder.amountMonthView.setText(ammount_month);

        // The listener is replaced on each bind and captures this bind's position and formatted
        // strings, so the next screen gets the same text the card shows.
        card_holder.detailButton.setOnClickListener(v->{
            Intent pph21_detail = new Intent(activity, Pph21Detail.class);
            // The detail list is wrapped in a new ArrayList, which is Serializable, so it can
            // travel as an Intent extra.
            pph21_detail.putExtra("arrayBundle", new ArrayList(items.get(position).getPph21Details()));
            pph21_detail.putExtra("amountMonth",ammount_month);
            // These key strings must match the ones Pph21Detail reads, spelling included.
            pph21_detail.putExtra("amounthYear",ammount_year);
            activity.startActivity(pph21_detail);
        });


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the card the RecyclerView's layout
        // params, and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_pph21,parent,false);
        return new Pph21ViewHolder(view);
    }

    private class Pph21ViewHolder extends RecyclerView.ViewHolder{
        TextView periodView;
        TextView amountYearView;
        TextView amountMonthView;
        TextView descriptionView;
        ImageButton detailButton;
        TextView labelAmountPayroll;
        TextView labelTransferDate;
        TextView labelDescription;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        public Pph21ViewHolder(View v){
            super(v);
            periodView = (TextView) v.findViewById(R.id.tv_pph21_period);
            amountYearView = (TextView) v.findViewById(R.id.tv_pph21_ammount_year);
            amountMonthView = (TextView) v.findViewById(R.id.tv_pph21_ammount_month);
            descriptionView = (TextView) v.findViewById(R.id.tv_pph21_description);
            detailButton = (ImageButton) v.findViewById(R.id.btn_pph21_detail);

            labelAmountPayroll = (TextView) v.findViewById(R.id.lang_amount_payroll);
            labelTransferDate = (TextView) v.findViewById(R.id.lang_transfer_date);
            labelDescription = (TextView) v.findViewById(R.id.lang_description);
        }
    }
}
