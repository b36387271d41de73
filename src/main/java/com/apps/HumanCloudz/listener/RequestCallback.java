package com.apps.HumanCloudz.listener;

/**
 * Each carries a question's id and the text typed for it.
 */
public interface RequestCallback {

    void onAnswerChanged(int questionId, String answer);

    void onScoreChanged(int questionId, String score);
}
