/*
 * Renders question groups from the training2 model as cards. Each card has an optional title and a
 * nested vertical list of its questions, driven by a TrainingQuizAdapter. Each nested list gets
 * the running number of its first question and the shared AlertCallback, so answers from every
 * card reach one listener.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.training2.QuestionGroup;

import com.apps.HumanCloudz.listener.AlertCallback;
import com.humancloudz.hci.R;

import java.util.List;

public class EvaluationQuizGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<QuestionGroup> groups;
    private Activity activity;
    AlertCallback listener;

    private class QuizSectionHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        RecyclerView questionList;
        LinearLayoutManager layoutManager;

        QuizSectionHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_question_title);
            questionList = itemView.findViewById(R.id.rv_list_learning_quiz_questions);
        }
    }
    public EvaluationQuizGroupAdapter(List<QuestionGroup> groups, Activity activity, AlertCallback listener) {
        this.groups = groups;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuizSectionHolder quizSectionHolder = (QuizSectionHolder) holder;
        quizSectionHolder.titleText.setText(groups.get(position).getQuestionTitle());
        // Visibility is set in both branches because holders are recycled between groups, and an
        // empty title must not leave a blank header.
        if (groups.get(position).getQuestionTitle().equals("")) {
            quizSectionHolder.titleText.setVisibility(View.GONE);
        } else {
            quizSectionHolder.titleText.setVisibility(View.VISIBLE);
        }
        quizSectionHolder.layoutManager = new LinearLayoutManager(activity);
        // Empty groups get a null adapter so a recycled card shows no leftover questions. Only
        // non-empty groups get a layout manager and a numbered adapter.
        if (!groups.get(position).getQuestions().isEmpty()) {
            // The start number is one plus the question counts of earlier groups. With groups of
            // 4, 0 and 2 questions, position 2 starts at 5, since the empty group adds nothing.
            int startNumber = 1;
            for (int i = 0; i < position; i++) {
                startNumber += groups.get(i).getQuestions().size();
            }
            TrainingQuizAdapter adapter = new TrainingQuizAdapter(groups.get(position).getQuestions(), activity, startNumber, listener);
            (quizSectionHolder).questionList.setLayoutManager(quizSectionHolder.layoutManager);
            (quizSectionHolder).questionList.setAdapter(adapter);
        } else {
            (quizSectionHolder).questionList.setAdapter(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_training_evaluation_quiz, parent, false);
        return new QuizSectionHolder(view);
    }
}
