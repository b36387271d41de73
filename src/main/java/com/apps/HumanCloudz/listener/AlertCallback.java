package com.apps.HumanCloudz.listener;

/**
 * A quiz question's answer: a picked choice, or typed text.
 */
public interface AlertCallback {

    void onChoiceSelected(int questionId, String choiceId);

    void onAnswerTyped(int questionId, String answer);
}
