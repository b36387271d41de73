/*
 * Shows one category's indicators in a review as numbered rows and reports each change to a
 * LogCallback, keyed by the indicator's template id. Per question type, bind shows one widget,
 * fills it from the stored answer and then attaches listeners. Comment edits go to
 * onCommentChanged; yes/no taps, rating changes and the numeric plus and minus buttons go to
 * onAnswerChanged as strings. Before any value is filled in, the previous comment watcher and
 * rating listener are taken off, so the filling is not reported as a user change. Labels come once
 * from the CloudRecord with id 1, as in the other adapters.
 */
package com.apps.HumanCloudz.adapter.assessments;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.listener.LogCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import app.assessment2.AssessmentIndicator;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class ReviewIndicatorAdapter extends RecyclerView.Adapter {
    private List<AssessmentIndicator> indicators;
    Realm realm;
    /**
     * 1-based number of the parent category, used only as the title prefix.
     */
    int categoryNumber;
    /**
     * The same callback the parent category adapter uses; every row reports to it.
     */
    LogCallback answerListener;
    /**
     * Unmanaged copy of record id 1, or null when none exists; supplies the comment, yes and no
     * labels.
     */
    CloudRecord labels;

    public ReviewIndicatorAdapter(List<AssessmentIndicator> indicators, Activity activity, int categoryNumber, LogCallback answerListener) {
        this.indicators = indicators;
        this.categoryNumber = categoryNumber;
        this.answerListener = answerListener;

        // Same Realm setup and lookup as the other adapters, repeated for each adapter built
        // during a category bind.
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord found = query.findFirst();
        // The detached copy stays readable once the Realm is closed below.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        // One row per indicator.
        return indicators.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReviewIndicatorViewHolder viewHolder = (ReviewIndicatorViewHolder) holder;
        int number = position + 1;

        // The yes and no labels are set as the radio buttons' hints, which a TextView shows only
        // while its text is empty.
        viewHolder.commentLayout.setHint(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());
        viewHolder.radioNo.setHint(labels.getNoLabel() == null ? "No" : labels.getNoLabel());
        viewHolder.radioYes.setHint(labels.getYesLabel() == null ? "Yes" : labels.getYesLabel());

        // With categoryNumber 2, position 2 gives "2. 3. " before the indicator name.
        viewHolder.nameText.setText(categoryNumber + ". " + number + ". " + indicators.get(position).getTemplateIndicatorName());
        viewHolder.percentText.setText(indicators.get(position).getWeight() + "%");
        // Each case shows one widget and hides the rest, because the holder may be reused from a
        // row of another type. A code matching no case leaves the widgets and listeners as the
        // previous bind left them.
        switch (indicators.get(position).getQuestionTypeCode()) {
            case "FREE_TEXT":
                viewHolder.commentLayout.setVisibility(View.VISIBLE);
                viewHolder.radioGroup.setVisibility(View.GONE);
                viewHolder.ratingBar.setVisibility(View.GONE);
                viewHolder.numericLayout.setVisibility(View.GONE);

                // A null comment becomes "" so the field shows nothing rather than "null".
                String comment = indicators.get(position).getComment() != null ? indicators.get(position).getComment() : "";
                // The watcher of the row this holder showed before is taken off first.
                viewHolder.commentEdit.removeTextChangedListener(viewHolder.commentWatcher);
                // No watcher is attached while this runs, so the prefill is not sent to
                // onCommentChanged.
                viewHolder.commentEdit.setText(comment);

                // Kept in the holder so the next bind can detach it before filling the field
                // again.
                viewHolder.commentEdit.addTextChangedListener(viewHolder.commentWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each keystroke sends the full current text. The indicator is looked up
                        // from the bind-time position when the text changes, so typing "ab" sends
                        // "a", then "ab".
                        answerListener.onCommentChanged(indicators.get(position).getTemplateIndicatorId(), s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


                break;
            case "IS_YESNO":
                viewHolder.commentLayout.setVisibility(View.GONE);
                viewHolder.radioGroup.setVisibility(View.VISIBLE);
                viewHolder.ratingBar.setVisibility(View.GONE);
                viewHolder.numericLayout.setVisibility(View.GONE);

                // The score is truncated to int, so 1.0 or 1.5 selects Yes, while 0, 0.5 or 2
                // selects No.
                if ((int) indicators.get(position).getScore().doubleValue() == 1) {
                    viewHolder.radioYes.setChecked(true);
                    viewHolder.radioNo.setChecked(false);
                } else {
                    viewHolder.radioYes.setChecked(false);
                    viewHolder.radioNo.setChecked(true);
                }
                // setOnClickListener replaces the listener from the previous bind, so nothing
                // needs removing. The setChecked calls above fire no click, so only a user tap
                // sends "1".
                viewHolder.radioYes.setOnClickListener(view -> {
                    viewHolder.radioYes.setChecked(true);
                    viewHolder.radioNo.setChecked(false);
                    answerListener.onAnswerChanged(indicators.get(position).getTemplateIndicatorId(), "1");
                });

                // A tap on No checks it, clears Yes and sends "0".
                viewHolder.radioNo.setOnClickListener(view -> {
                    viewHolder.radioYes.setChecked(false);
                    viewHolder.radioNo.setChecked(true);
                    answerListener.onAnswerChanged(indicators.get(position).getTemplateIndicatorId(), "0");
                });
                break;
            case "RATING":
                viewHolder.commentLayout.setVisibility(View.GONE);
                viewHolder.radioGroup.setVisibility(View.GONE);
                viewHolder.ratingBar.setVisibility(View.VISIBLE);
                viewHolder.numericLayout.setVisibility(View.GONE);

                // The star count is converted through Double and truncated, so 5.0 gives 5 stars.
                int stars = (int) Double.valueOf(indicators.get(position).getRatingStar()).doubleValue();
                // The listener of the row this holder showed before is taken off first.
                viewHolder.ratingBar.setOnRatingBarChangeListener(null);
                viewHolder.ratingBar.setNumStars(stars);
                float rating = (float) indicators.get(position).getScore().doubleValue();
                // No listener is attached yet, so showing the stored score is not reported.
                viewHolder.ratingBar.setRating(rating);

                // Reports every later change, whether from the user or not, because fromUser is
                // ignored. The float becomes a string, so 3.5 sends "3.5" and 4 sends "4.0".
                viewHolder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        answerListener.onAnswerChanged(indicators.get(position).getTemplateIndicatorId(), String.valueOf(rating));
                    }
                });
                break;
            case "PERCENTAGE":
                viewHolder.commentLayout.setVisibility(View.GONE);
                viewHolder.radioGroup.setVisibility(View.GONE);
                viewHolder.ratingBar.setVisibility(View.GONE);
                viewHolder.numericLayout.setVisibility(View.VISIBLE);
                // The score is truncated to int, so 42.9 shows "42".
                int value = (int) indicators.get(position).getScore().doubleValue();
                viewHolder.valueNumeric.setText(String.valueOf(value));
                // Both buttons read the field's current text, not the stored score, so a typed
                // value is the starting point.
                viewHolder.minusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Text that is not a plain integer, an emptied field included, makes parseInt
                        // throw NumberFormatException, and the tap is then ignored.
                        int lastValue;
                        try {
                            lastValue = Integer.parseInt(viewHolder.valueNumeric.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Zero is the floor: at "0" a tap changes nothing and sends nothing, while
                        // at "5" it shows and sends "4".
                        if (lastValue > 0) {
                            lastValue--;
                            viewHolder.valueNumeric.setText(String.valueOf(lastValue));
                            answerListener.onAnswerChanged(indicators.get(position).getTemplateIndicatorId(), String.valueOf(lastValue));
                        }
                    }
                });
                viewHolder.plusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int lastValue;
                        try {
                            lastValue = Integer.parseInt(viewHolder.valueNumeric.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // There is no upper bound: "100" becomes "101", and "101" is sent.
                        lastValue++;
                        viewHolder.valueNumeric.setText(String.valueOf(lastValue));
                        answerListener.onAnswerChanged(indicators.get(position).getTemplateIndicatorId(), String.valueOf(lastValue));
                    }
                });
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the inflated row itself, so attachToRoot is false.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.card_review_indicator, parent, false);
        return new ReviewIndicatorViewHolder(view);
    }

    private class ReviewIndicatorViewHolder extends RecyclerView.ViewHolder {
        /**
         * The watcher now attached to commentEdit; null until the first FREE_TEXT bind of this
         * holder.
         */
        TextWatcher commentWatcher;
        TextView nameText;
        TextView percentText;
        TextInputLayout commentLayout;
        RadioGroup radioGroup;
        RadioButton radioYes, radioNo;
        RatingBar ratingBar;
        LinearLayout numericLayout;
        EditText valueNumeric;
        TextInputEditText commentEdit;
        /**
         * The minus and plus images step the numeric value for PERCENTAGE rows.
         */
        ImageView minusButton, plusButton;

        ReviewIndicatorViewHolder(View itemView) {
            super(itemView);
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
            // These ids must exist in card_review_indicator, because bind sets click listeners on
            // both views without a null check.
            minusButton = itemView.findViewById(R.id.iv_min_count);
            plusButton = itemView.findViewById(R.id.iv_plus_count);

        }
    }
}
