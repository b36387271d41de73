/*
 * Shows questionnaire questions with yes/no radio buttons. The answer chosen at each position is
 * kept in the answers map, so recycled rows show the right choice when bound again. Each tap sets
 * both buttons, stores the answer in the map, and then reports the question's ID with "yes" or
 * "no" to the LogCallback.
 */
package com.apps.HumanCloudz.adapter.assessment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.healthassessment2.HealthAssessmentQuestionDetail;

import com.apps.HumanCloudz.listener.LogCallback;
import com.humancloudz.hci.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthAssessmentQuestionAdapter extends RecyclerView.Adapter {
    List<HealthAssessmentQuestionDetail> items;
    LogCallback answerListener;
    /**
     * Keyed by adapter position. A missing key means unanswered, and both buttons then show
     * unchecked. The keys stay correct only while the question list is not reordered or changed.
     */
    private final Map<Integer, Boolean> answers = new HashMap<>();
    public HealthAssessmentQuestionAdapter(List<HealthAssessmentQuestionDetail> questions, final Activity activity, LogCallback callback){
        items = questions;
        this.answerListener = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QuestionViewHolder questionHolder = (QuestionViewHolder)holder;
        questionHolder.questionText.setText(items.get(position).getQuestion());
        Boolean answer = answers.get(position);
        // Both states are set on every bind because a recycled holder keeps the checks of its
        // previous row. For example, a stored false gives yes unchecked and no checked; no entry
        // gives both unchecked.
        questionHolder.yesButton.setChecked(answer != null && answer);
        questionHolder.noButton.setChecked(answer != null && !answer);

        // Each listener sets both buttons itself, then stores the answer, then notifies the
        // callback, so the map already holds the answer when the callback runs.
        questionHolder.yesButton.setOnClickListener(view -> {
            questionHolder.yesButton.setChecked(true);
            questionHolder.noButton.setChecked(false);
            answers.put(position, true);
            // Reports the question's ID, not its position. Tapping the same button again reports
            // the same answer again.
            answerListener.onAnswerChanged(items.get(position).getId(), "yes");
        });

        questionHolder.noButton.setOnClickListener(view -> {
            questionHolder.yesButton.setChecked(false);
            questionHolder.noButton.setChecked(true);
            answers.put(position, false);
            answerListener.onAnswerChanged(items.get(position).getId(), "no");
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_health_assessmwnt_quest, parent, false);
        return new QuestionViewHolder(view);
    }

    private class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView questionText;
        RadioButton yesButton, noButton;
        QuestionViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tv_template_question);
            RadioGroup radioGroup = itemView.findViewById(R.id.radio_group_indicator);
            yesButton = itemView.findViewById(R.id.radio_yes);
            noButton = itemView.findViewById(R.id.radio_no);
        }
    }
}
