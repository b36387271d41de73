/*
 * Shows the categories of a review as numbered cards whose notes field is editable. Each edit goes
 * to a LogCallback keyed by the card's position. Each card also has a collapsible nested list of
 * ReviewIndicatorAdapter rows that get the same callback, so every change in the review reaches
 * one listener. The reviews list is never changed here; the callback is the only way edited values
 * leave the adapter. As in the other adapters, the constructor copies the labels from the
 * CloudRecord with id 1 out of the default Realm, then closes it.
 */
package com.apps.HumanCloudz.adapter.assessments;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.listener.LogCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import app.assessment2.AssessmentCategory;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class ReviewCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Read on each bind; a card's number and its notes position both come from its index in this
     * list.
     */
    List<AssessmentCategory>  reviews;
    Activity activity;
    Realm realm;
    /**
     * Unmanaged copy of record id 1, or null when none exists; supplies the comment hint.
     */
    CloudRecord labels;
    /**
     * Shared with each nested ReviewIndicatorAdapter, so notes, answers and comments all go to
     * this one callback.
     */
    LogCallback answerListener;

    public ReviewCategoryAdapter( List<AssessmentCategory>  reviews, Activity activity, LogCallback answerListener) {
        this.reviews = reviews;
        this.activity = activity;
        this.answerListener = answerListener;

        // Same setup as the other adapters; it resets the process-wide default configuration and
        // deletes stored data on a schema change rather than migrating it.
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord found = query.findFirst();
        // Detached so the labels remain readable after the Realm closes on the next line.
        this.labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        // One card per category.
        return reviews.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReviewCategoryViewHolder viewHolder = (ReviewCategoryViewHolder) holder;
        int number = position + 1;

        // The hint falls back to "Comment" when the record has no comment label.
        viewHolder.commentLayout.setHint(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());
        viewHolder.nameText.setText(number + ". " + reviews.get(position).getTemplateCategoryName());
        String des_template = reviews.get(position).getTemplateCategoryDescription() == null ? "" : reviews.get(position).getTemplateCategoryDescription();
        viewHolder.descriptionText.setText("  " + des_template);
        viewHolder.percentText.setText(reviews.get(position).getWeight() + "%");
        // The category's description fills the notes field; null becomes "" so the field does not
        // show "null".
        String des_category = reviews.get(position).getDescription() != null ? reviews.get(position).getDescription() : "";
        // The watcher of the row this holder showed before is taken off first.
        viewHolder.notesEdit.removeTextChangedListener(viewHolder.notesWatcher);
        // The text is set while no watcher is attached, so filling the field during bind is not
        // reported as an edit.
        viewHolder.notesEdit.setText(des_category);
        // The watcher is kept in the holder so the next bind can remove it. Otherwise watchers
        // would pile up on a reused field, and old ones would report edits under positions the
        // holder no longer shows.
        viewHolder.notesEdit.addTextChangedListener(viewHolder.notesWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke sends the bind-time position and the whole current text through
                // onNotesChanged. Typing "ok" sends "o", then "ok".
                answerListener.onNotesChanged(position, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The listener uses only the holder's views, so it stays right when the holder is reused.
        viewHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shows or hides this card's indicators depending on whether they are
                // visible now.
                if (viewHolder.indicatorLayout.getVisibility() != View.VISIBLE) {
                    viewHolder.menuButton.setImageResource(R.drawable.ic_down_page_new);
                    viewHolder.indicatorLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.menuButton.setImageResource(R.drawable.ic_next_page_new);
                    viewHolder.indicatorLayout.setVisibility(View.GONE);
                }
            }
        });

        // A new layout manager is made each bind but used only when there are indicators.
        viewHolder.layoutManager = new LinearLayoutManager(activity);
        // With no indicators, the nested list's adapter is cleared during this bind.
        if(!reviews.get(position).getIndicators().isEmpty()){
            // Passing number and answerListener makes rows under card 2 read "2. 1.", "2. 2.", and
            // their changes reach the same callback as the notes.
            ReviewIndicatorAdapter indicatorAdapter = new ReviewIndicatorAdapter(reviews.get(position).getIndicators(),activity,number,answerListener);
            viewHolder.indicatorList.setLayoutManager(viewHolder.layoutManager);
            viewHolder.indicatorList.setAdapter(indicatorAdapter);
        } else {
            // Without this a reused holder would keep the indicator rows of the category it showed
            // before.
            viewHolder.indicatorList.setAdapter(null);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.card_review_category, parent, false);
        return new ReviewCategoryViewHolder(view);
    }

    private class ReviewCategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * The watcher now attached to notesEdit; null until the holder's first bind.
         */
        TextWatcher notesWatcher;
        RecyclerView indicatorList;
        TextView nameText, descriptionText,percentText;
        TextInputLayout commentLayout;
        LinearLayout headerLayout, indicatorLayout;
        TextInputEditText notesEdit ;
        ImageView menuButton;

        LinearLayoutManager layoutManager;

        ReviewCategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_template_category_name);
            descriptionText = itemView.findViewById(R.id.tv_template_category_description);
            percentText = itemView.findViewById(R.id.tv_persent);
            notesEdit = itemView.findViewById(R.id.et_notes_indicator);
            headerLayout = itemView.findViewById(R.id.layout_awal);
            indicatorLayout = itemView.findViewById(R.id.assessment_indicator);
            menuButton = itemView.findViewById(R.id.btn_menu_attendance_history);
            indicatorList = itemView.findViewById(R.id.rv_assessment_indicator);
            // Only the hint of this layout is set, from labels.
            commentLayout = itemView.findViewById(R.id.lang_comment);
        }
    }
}
