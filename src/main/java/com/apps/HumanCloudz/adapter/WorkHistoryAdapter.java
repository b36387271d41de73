/*
 * Shows a vertical timeline of work history entries, picking each entry's icon by matching its
 * code against type labels from the CloudRecord with id 1, which the constructor loads once from
 * Realm. The first row hides its top connector line and the last row hides its bottom one. Tapping
 * a card hands the entry's code and rank to the KeyValueCallback.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.listener.KeyValueCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

import app.sortable.SortableItem;

public class WorkHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private KeyValueCallback listener;
    private List<SortableItem> items;
    Realm realm;
    /**
     * A detached copy of the label record, so it can still be read after the Realm is closed.
     */
    CloudRecord typeLabels;

    public WorkHistoryAdapter(List<SortableItem> items, Context context, KeyValueCallback listener) {
        this.items = items;
        this.listener = listener;

        Realm.init(context);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        // Realm is set up with a default configuration that deletes the database file when its
        // schema needs a migration, instead of migrating it.
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // copyFromRealm gives a plain object that stays readable after close; the result of
        // findFirst goes straight in, so a CloudRecord with id 1 must exist.
        typeLabels = realm.copyFromRealm(query.findFirst());
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final WorkHistoryViewHolder workHistoryViewHolder = (WorkHistoryViewHolder) holder;

        // For a list with one entry the same row is both first and last, so both lines are hidden.
        if (position == 0) {
            workHistoryViewHolder.lineTop.setVisibility(View.GONE);
        } else {
            workHistoryViewHolder.lineTop.setVisibility(View.VISIBLE);
        }
        if (position == items.size()-1) {
            workHistoryViewHolder.lineBottom.setVisibility(View.GONE);
        } else {
            workHistoryViewHolder.lineBottom.setVisibility(View.VISIBLE);
        }

        // Each label falls back to an English default when the record's label is null, and the
        // checks run in a fixed order where the first match wins; for example, a code of
        // "Mutation" with a null mutation label gets the mutation icon.
        if (items.get(position).getCode().equals(typeLabels.getPromotionLabel() == null ? "Promotion" : typeLabels.getPromotionLabel())) {
            workHistoryViewHolder.typeIcon.setImageResource(R.drawable.ic_promotion_new);
        }
        else if (items.get(position).getCode().equals(typeLabels.getMutationLabel() == null ? "Mutation" : typeLabels.getMutationLabel())) {
            workHistoryViewHolder.typeIcon.setImageResource(R.drawable.ic_mutation_new);
        }
        else if (items.get(position).getCode().equals(typeLabels.getDemotionLabel() == null ? "Demotion" : typeLabels.getDemotionLabel())) {
            workHistoryViewHolder.typeIcon.setImageResource(R.drawable.ic_demotion_new);
        }
        else if (items.get(position).getCode().equals(typeLabels.getWarningLetterLabel() == null ? "Warning Letter" : typeLabels.getWarningLetterLabel())) {
            workHistoryViewHolder.typeIcon.setImageResource(R.drawable.ic_warning_new);
        }
        else if (items.get(position).getCode().equals(typeLabels.getResignLabel() == null ? "Resign" : typeLabels.getResignLabel())) {
            workHistoryViewHolder.typeIcon.setImageResource(R.drawable.ic_resign_new);
        }
        else if (items.get(position).getCode().equals(typeLabels.getSuspensionLabel() == null ? "Suspension" : typeLabels.getSuspensionLabel())) {
            workHistoryViewHolder.typeIcon.setImageResource(R.drawable.ic_suspension_new);
        }
        else if (items.get(position).getCode().equals(typeLabels.getSuspensionFinalLabel() == null ? "Suspension Final" : typeLabels.getSuspensionFinalLabel())) {
            workHistoryViewHolder.typeIcon.setImageResource(R.drawable.ic_suspension_release_new);
        }
        else {
            // A code that matches none of the labels clears typeIcon.
            workHistoryViewHolder.typeIcon.setImageDrawable(null);
        }

        // The code goes in the type field and the name in the date field.
        workHistoryViewHolder.typeText.setText(items.get(position).getCode());
        workHistoryViewHolder.dateText.setText(items.get(position).getName());
        // The listener keeps the position from this bind and reads the entry at that index when
        // the card is tapped.
        workHistoryViewHolder.cardLayout.setOnClickListener(v -> {
            listener.onKeyValue(items.get(position).getCode(),items.get(position).getRank());
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_work_history, parent, false);
        return new WorkHistoryViewHolder(view);

    }

    private class WorkHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView dateText;
        ImageView typeIcon;
        LinearLayout lineTop;
        LinearLayout lineBottom;
        ConstraintLayout cardLayout;

        WorkHistoryViewHolder(View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.image_type_history);
            ImageView viewIcon = itemView.findViewById(R.id.image_view_history);
            typeText = itemView.findViewById(R.id.tv_type_history);
            dateText = itemView.findViewById(R.id.tv_date);
            // The top and bottom connector lines are shown or hidden in onBindViewHolder based on
            // the row's place in the list.
            lineTop = itemView.findViewById(R.id.line_atas);
            lineBottom = itemView.findViewById(R.id.line_bawah);
            cardLayout = itemView.findViewById(R.id.cl_view);

        }
    }
}
