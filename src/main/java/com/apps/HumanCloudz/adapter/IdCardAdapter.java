/*
 * Fills card_id_card rows of a ListView with each identity card's type, name, number and validity
 * dates. Field captions come from the Realm record with id 1, copied out in the constructor so
 * that getView works on a detached object. Captions are set only when a row view is first
 * inflated, while the card values are rewritten on every call.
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

import app.identity.IdentityCard;

public class IdCardAdapter extends BaseAdapter {
    private List<IdentityCard> idCards;
    Context context;
    Realm realm;
    CloudRecord labels;

    public IdCardAdapter(List<IdentityCard> list, Context context) {
        this.idCards = list;
        this.context = context;
        // Realm.init has to come before building the configuration or opening an instance.
        Realm.init(context);
        RealmConfiguration.Builder build = new RealmConfiguration.Builder();
        // A schema change deletes the local database rather than migrating it, so the caption
        // record is lost with it.
        build.deleteRealmIfMigrationNeeded();
        // Replaces the process-wide default configuration with the same settings on every
        // construction.
        Realm.setDefaultConfiguration(build.build());
        // A Realm instance is confined to the thread that opened it. The record is copied out so
        // it stays readable after the instance is closed.
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        // Only the record whose id is 1 is read.
        labelQuery.equalTo("id", Integer.valueOf(1));
        // findFirst returns null when nothing matches. getView reads the captions in labels without a
        // check, so a matching record has to exist.
        CloudRecord found = labelQuery.findFirst();
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    public int getCount() {
        return this.idCards.size();
    }

    public Object getItem(int i) {
        return this.idCards.get(i);
    }

    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        IdCardViewHolder holder;
        // A null convertView means there is no row to recycle. The holder is then built, the
        // captions are written and the holder is stored in the tag.
        if (convertView == null) {
            holder = new IdCardViewHolder();
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.card_id_card, null);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_idCard_type);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_idCard_name);
            holder.numberText = (TextView) convertView.findViewById(R.id.tv_idCard_no);
            holder.startDateText = (TextView) convertView.findViewById(R.id.tv_idCard_start_date);
            holder.endDateText = (TextView) convertView.findViewById(R.id.tv_idcard_end_date);
            holder.typeLabel = (TextView) convertView.findViewById(R.id.lang_id_card_type);
            holder.nameLabel = (TextView) convertView.findViewById(R.id.lang_name);
            holder.numberLabel = (TextView) convertView.findViewById(R.id.lang_id_card_no);
            holder.periodLabel = (TextView) convertView.findViewById(R.id.lang_period);
            // A null caption falls back to English text such as "ID Card Type", and reused rows
            // keep the captions set here.
            holder.typeLabel.setText(labels.getIdCardTypeLabel() == null ? "ID Card Type" : labels.getIdCardTypeLabel());
            holder.numberLabel.setText(labels.getIdCardNoLabel() == null ? "ID Card No" : labels.getIdCardNoLabel());
            holder.nameLabel.setText(labels.getNameLabel() == null ? "Name" : labels.getNameLabel());
            holder.periodLabel.setText(labels.getPeriodLabel() == null ? "Period" : labels.getPeriodLabel());

            convertView.setTag(holder);
        } else {
            holder = (IdCardViewHolder) convertView.getTag();
        }

        // Card values are rebound on every call because a recycled row may still show another
        // card.
        holder.typeText.setText(this.idCards.get(i).getCardTypeName());
        holder.nameText.setText(this.idCards.get(i).getIdentityName());
        holder.numberText.setText(this.idCards.get(i).getIdentityNo());
        // Start and end dates are shown as given, with no formatting.
        holder.startDateText.setText(this.idCards.get(i).getEffectiveDate());
        holder.endDateText.setText(this.idCards.get(i).getExpiredDate());
        return convertView;
    }

    private static class IdCardViewHolder {
        TextView nameLabel;
        TextView nameText;
        TextView numberLabel;
        TextView numberText;
        TextView endDateText;
        TextView periodLabel;
        TextView startDateText;
        TextView typeLabel;
        TextView typeText;
    }
}
