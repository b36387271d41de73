/*
 * Shows assessment categories as numbered cards, each with a collapsible nested list of its
 * indicators built by AssessmentIndicatorAdapter. The constructor reads the label texts once from
 * the CloudRecord with id 1 in the default Realm, then closes the Realm. onBindViewHolder fills a
 * card's texts from its category and labels and wires the header tap that expands or collapses the
 * indicator section. It also gives the nested list a fresh adapter that carries the card's number.
 */
package com.apps.HumanCloudz.adapter.assessments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.assessment.AssessmentCategory;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class AssessmentCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference as passed in; getItemCount and every bind read it directly.
     */
    private List<AssessmentCategory> categories;
    Activity activity;
    Realm realm;
    /**
     * Unmanaged copy of record id 1, or null when no such record exists; it supplies the
     * description label.
     */
    CloudRecord labels;

    public AssessmentCategoryAdapter(List<AssessmentCategory> categories, Activity activity) {
        this.categories = categories;
        this.activity = activity;

        // Realm.init must run before any instance is opened. Setting the default configuration
        // here changes it for every later getDefaultInstance call in the process. With
        // deleteRealmIfMigrationNeeded, a schema change deletes the stored file instead of
        // migrating it.
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // onBindViewHolder reads a label from labels without a null check, so the query on
        // "id" 1 must return a record.
        CloudRecord found = query.findFirst();
        // copyFromRealm detaches the record, so its getters still work after the close on the next
        // line; a managed object cannot be read once its Realm is closed.
        this.labels = found == null ? null : realm.copyFromRealm(found);
        // The instance is opened only for this one lookup, so it is released right away.
        realm.close();
    }

    @Override
    public int getItemCount() {
        // One card per category; an empty list shows no cards.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // Positions start at 0 and labels at 1, so position 0 shows "1. " before the name.
        int number = position + 1;

        viewHolder.nameText.setText(number + ". " + categories.get(position).getTemplateCategoryName());
        // A null description would print as "null" through concatenation, so it becomes ""
        // instead.
        String des_template = categories.get(position).getTemplateCategoryDescription() == null ? "" : categories.get(position).getTemplateCategoryDescription();
        viewHolder.descriptionText.setText("  " + des_template);
        viewHolder.percentText.setText(categories.get(position).getWeight() + "%");
        String des_category = categories.get(position).getCategoryDescription() != null ? categories.get(position).getCategoryDescription() : "";
        // Without a stored label the prefix is "Description : ". A label "Info" with description
        // "Goals" shows "Info : Goals".
        viewHolder.assessmentDescriptionText.setText((labels.getDescriptionLabel() == null ? "Description : " : labels.getDescriptionLabel() + " : ") + des_category);
        // Setting a new listener on every bind replaces the old one. The listener reads the
        // holder's own views, so it works no matter which row the holder now shows.
        viewHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shows or hides this card's indicators depending on whether they are
                // visible now.
                if (viewHolder.indicatorLayout.getVisibility() != View.VISIBLE) {
                    // The down icon marks an expanded card and the next icon a collapsed one.
                    viewHolder.menuButton.setImageResource(R.drawable.ic_down_page_new);
                    viewHolder.indicatorLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.menuButton.setImageResource(R.drawable.ic_next_page_new);
                    viewHolder.indicatorLayout.setVisibility(View.GONE);
                }
            }
        });

        // A new layout manager is made on every bind and kept in the holder; only the non-empty
        // branch uses it.
        viewHolder.layoutManager = new LinearLayoutManager(activity);
        // With no indicators, the nested list's adapter is cleared during this bind.
        if(!categories.get(position).getIndicators().isEmpty()){
            // The row's number becomes the indicators' prefix, so the second category gives
            // "2. 1.", "2. 2.".
            AssessmentIndicatorAdapter indicatorAdapter = new AssessmentIndicatorAdapter(categories.get(position).getIndicators(),activity,number);
            // The layout manager is set before the adapter so the nested list can lay out its
            // rows.
            viewHolder.indicatorList.setLayoutManager(viewHolder.layoutManager);
            viewHolder.indicatorList.setAdapter(indicatorAdapter);
        } else {
            // A reused holder would otherwise keep the indicator rows of the category it showed
            // before.
            viewHolder.indicatorList.setAdapter(null);
        }



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is
        // passed only to resolve layout params.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.card_assessment_category, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * Looks the card's views up once, so binding does not search the view tree again.
     */
    private class CategoryViewHolder extends RecyclerView.ViewHolder {
        RecyclerView indicatorList;
        TextView nameText, descriptionText,percentText,assessmentDescriptionText;
        LinearLayout headerLayout,indicatorLayout;
        ImageView menuButton;

        /**
         * Replaced on each bind.
         */
        LinearLayoutManager layoutManager;

        CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_template_category_name);
            descriptionText = itemView.findViewById(R.id.tv_template_category_description);
            percentText = itemView.findViewById(R.id.tv_persent);
            assessmentDescriptionText = itemView.findViewById(R.id.tv_assessment_category_description);
            headerLayout = itemView.findViewById(R.id.layout_awal);
            indicatorLayout = itemView.findViewById(R.id.assessment_indicator);
            menuButton = itemView.findViewById(R.id.btn_menu_attendance_history);
            indicatorList = itemView.findViewById(R.id.rv_assessment_indicator);
        }
    }
}
