/*
 * Shows a read-only list of yes/no answers already given. Each row gets the question text and two
 * disabled radio buttons: an answer choice of 1 checks yes, and any other value checks no. The
 * adapter only reads the list passed to its constructor. HealthAssessmentHistoryAdapter creates
 * one of these each time it opens an answer dialog.
 */
package com.apps.HumanCloudz.adapter.assessment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.assessment3.AssessmentAnswer;

import com.humancloudz.hci.R;

import java.util.List;

public class HealthAssessmentAnswerAdapter extends RecyclerView.Adapter {
    List<AssessmentAnswer> answers;
    public HealthAssessmentAnswerAdapter(List<AssessmentAnswer> answers){
        this.answers = answers;
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AnswerViewHolder answerHolder = (AnswerViewHolder)holder;
        answerHolder.questionText.setText(answers.get(position).getQuestion());
        // Disabling both buttons keeps the stored answer from being changed by a tap. Both checked
        // states are still set below because a recycled holder keeps the checks of the row it
        // showed before.
        answerHolder.yesButton.setEnabled(false);
        answerHolder.noButton.setEnabled(false);
        // Only 1 counts as yes; for example 0, 2 or -1 all show no as checked.
        if (answers.get(position).getAnswerChoice() == 1) {
            answerHolder.yesButton.setChecked(true);
            answerHolder.noButton.setChecked(false);
        }else {
            answerHolder.yesButton.setChecked(false);
            answerHolder.noButton.setChecked(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as HealthAssessmentQuestionAdapter, so the view IDs looked up
        // in AnswerViewHolder must exist in that layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_health_assessmwnt_quest, parent, false);
        return new AnswerViewHolder(view);
    }

    private class AnswerViewHolder extends RecyclerView.ViewHolder {
        TextView questionText;
        RadioButton yesButton, noButton;
        AnswerViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tv_template_question);
            RadioGroup radioGroup = itemView.findViewById(R.id.radio_group_indicator);
            yesButton = itemView.findViewById(R.id.radio_yes);
            noButton = itemView.findViewById(R.id.radio_no);
        }
    }

}
