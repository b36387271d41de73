/*
 * Renders question groups from the training4 model as cards. Each card has an optional title and a
 * nested vertical list of that group's questions. For each group it works out the running number
 * of the group's first question. It passes the questions, that number and the shared AlertCallback
 * to a QuizQuestionAdapter, so answers from every card reach one listener.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.training4.TrainingQuestionGroup;

import com.apps.HumanCloudz.listener.AlertCallback;
import com.humancloudz.hci.R;

import java.util.List;

public class EvaluationQuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<TrainingQuestionGroup> groups;
    private Activity activity;
    AlertCallback listener;

    private class QuizGroupHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        RecyclerView questionList;
        LinearLayoutManager layoutManager;

        QuizGroupHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_question_title);
            questionList = itemView.findViewById(R.id.rv_list_learning_quiz_questions);
        }
    }
    public EvaluationQuizAdapter(List<TrainingQuestionGroup> groups, Activity activity, AlertCallback listener) {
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
        QuizGroupHolder quizGroupHolder = (QuizGroupHolder) holder;
        quizGroupHolder.titleText.setText(groups.get(position).getQuestionTitle());
        // An empty title hides the header entirely. Visibility is set in both branches because a
        // recycled holder may still carry the previous group's setting.
        if (groups.get(position).getQuestionTitle().equals("")) {
            quizGroupHolder.titleText.setVisibility(View.GONE);
        } else {
            quizGroupHolder.titleText.setVisibility(View.VISIBLE);
        }
        quizGroupHolder.layoutManager = new LinearLayoutManager(activity);
        // The start number is one plus the question counts of all earlier groups. With groups of 3
        // and 2 questions, the group at position 2 starts at 6.
        int questionNumber = 1;
        for (int i = 0; i < position; i++) {
            questionNumber += groups.get(i).getQuestions().size();
        }
        // A group with no questions gets a null adapter, so a recycled card does not keep showing
        // another group's questions.
        if (!groups.get(position).getQuestions().isEmpty()) {
            QuizQuestionAdapter adapter = new QuizQuestionAdapter(groups.get(position).getQuestions(), activity, questionNumber, listener);
            (quizGroupHolder).questionList.setLayoutManager(quizGroupHolder.layoutManager);
            (quizGroupHolder).questionList.setAdapter(adapter);
        } else {
            (quizGroupHolder).questionList.setAdapter(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_training_evaluation_quiz, parent, false);
        return new QuizGroupHolder(view);
    }
}
