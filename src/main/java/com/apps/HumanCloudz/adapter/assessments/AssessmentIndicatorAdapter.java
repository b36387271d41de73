/*
 * Shows one category's indicators as numbered rows, each with one answer widget picked by its
 * question type code: comment field, yes/no pair, rating bar or numeric value. Values are only
 * displayed; no listener is attached, so changes made in the widgets are not passed on by this
 * class. The comment hint and yes/no texts come from the CloudRecord with id 1, loaded once in the
 * constructor in the same way as in AssessmentCategoryAdapter. categoryNumber, passed by the
 * parent card, prefixes every row number.
 */
package com.apps.HumanCloudz.adapter.assessments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import app.assessment.AssessmentIndicator;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class AssessmentIndicatorAdapter extends RecyclerView.Adapter {
    private List<AssessmentIndicator> indicators;
    Realm realm;
    /**
     * 1-based number of the parent category, used only in the row title.
     */
    int categoryNumber;
    /**
     * Unmanaged copy of record id 1, or null when none exists; supplies the comment, yes and no
     * labels.
     */
    CloudRecord labels;

    public AssessmentIndicatorAdapter(List<AssessmentIndicator> indicators, Activity activity, int categoryNumber) {
        this.indicators = indicators;
        this.categoryNumber = categoryNumber;

        // Runs once per adapter, and the category adapter builds a new one on each category bind,
        // so this setup and lookup repeat for each bound category.
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord found = query.findFirst();
        // The detached copy stays readable after the close below.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        // One row per indicator in the list passed in.
        return indicators.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IndicatorViewHolder viewHolder = (AssessmentIndicatorAdapter.IndicatorViewHolder) holder;
        int number = position + 1;
        // With categoryNumber 3, position 1 gives "3. 2. " before the indicator name.
        viewHolder.nameText.setText(categoryNumber+". "+number +". " + indicators.get(position).getTemplateIndicatorName());
        viewHolder.percentText.setText(indicators.get(position).getWeight() + "%");
        // Each label falls back to its default text when the record leaves it null.
        viewHolder.commentLayout.setHint(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());
        viewHolder.radioYes.setText(labels.getYesLabel() == null ? "Yes" : labels.getYesLabel());
        viewHolder.radioNo.setText(labels.getNoLabel() == null ? "No" : labels.getNoLabel());

        // Each branch shows one widget and hides the other three, because a reused holder may
        // still show the widget of its previous row. A code that matches none of the four changes
        // no visibility.
        if(indicators.get(position).getQuestionTypeCode().equals("FREE_TEXT")){
            viewHolder.commentLayout.setVisibility(View.VISIBLE);
            viewHolder.radioGroup.setVisibility(View.GONE);
            viewHolder.ratingBar.setVisibility(View.GONE);
            viewHolder.numericLayout.setVisibility(View.GONE);
            // A null comment becomes "" so the field is empty rather than showing "null".
            String comment = indicators.get(position).getComment() != null ? indicators.get(position).getComment() : "";
            viewHolder.commentEdit.setText(comment);
        }else if(indicators.get(position).getQuestionTypeCode().equals("IS_YESNO")){
            viewHolder.commentLayout.setVisibility(View.GONE);
            viewHolder.radioGroup.setVisibility(View.VISIBLE);
            viewHolder.ratingBar.setVisibility(View.GONE);
            viewHolder.numericLayout.setVisibility(View.GONE);
            // The score is truncated to int before the test, so 1.0 and 1.6 select Yes, while 0,
            // 0.9 and 2 select No.
            if((int) indicators.get(position).getScore().doubleValue() == 1){
                // Both buttons are set each time so a reused holder drops the choice of its
                // previous row.
                viewHolder.radioYes.setChecked(true);
                viewHolder.radioNo.setChecked(false);
            }else{
                viewHolder.radioYes.setChecked(false);
                viewHolder.radioNo.setChecked(true);
            }
        }else if(indicators.get(position).getQuestionTypeCode().equals("RATING")){
            viewHolder.commentLayout.setVisibility(View.GONE);
            viewHolder.radioGroup.setVisibility(View.GONE);
            viewHolder.ratingBar.setVisibility(View.VISIBLE);
            viewHolder.numericLayout.setVisibility(View.GONE);
            // The star count is converted through Double and truncated, so 5.0 gives 5 stars.
            int stars = (int)Double.valueOf(indicators.get(position).getRatingStar()).doubleValue();
            viewHolder.ratingBar.setNumStars(stars);
            // The score is shown as a float on the bar set up just above.
            float rating = (float) indicators.get(position).getScore().doubleValue();
            viewHolder.ratingBar.setRating(rating);
        }else if(indicators.get(position).getQuestionTypeCode().equals("PERCENTAGE")){
            viewHolder.commentLayout.setVisibility(View.GONE);
            viewHolder.radioGroup.setVisibility(View.GONE);
            viewHolder.ratingBar.setVisibility(View.GONE);
            viewHolder.numericLayout.setVisibility(View.VISIBLE);

            // The score is shown through its own toString, without the int truncation
            // ReviewIndicatorAdapter uses.
            viewHolder.valueNumeric.setText(indicators.get(position).getScore().toString());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.card_assessment_indicator, parent, false);
        return new IndicatorViewHolder(view);
    }

    /**
     * Looks up every widget of the row once; bind chooses which of them are visible.
     */
    private class IndicatorViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView percentText;
        TextInputLayout commentLayout;
        RadioGroup radioGroup;
        RadioButton radioYes,radioNo;
        RatingBar ratingBar;
        LinearLayout numericLayout;
        EditText valueNumeric;
        TextInputEditText commentEdit;

        IndicatorViewHolder(View itemView) {
            super(itemView);
            // The title view uses the id tv_template_category_name in card_assessment_indicator.
            nameText = itemView.findViewById(R.id.tv_template_category_name);
            percentText = itemView.findViewById(R.id.tv_persent);

            commentLayout = itemView.findViewById(R.id.lang_comment);
            radioGroup = itemView.findViewById(R.id.radio_group_indicator);
            ratingBar = itemView.findViewById(R.id.rating);
            numericLayout = itemView.findViewById(R.id.layout_numeric);
            commentEdit = itemView.findViewById(R.id.et_comment);
            radioYes = itemView.findViewById(R.id.radio_yes);
            radioNo = itemView.findViewById(R.id.radio_no);
            valueNumeric = itemView.findViewById(R.id.value_numeric);
        }
    }
}
