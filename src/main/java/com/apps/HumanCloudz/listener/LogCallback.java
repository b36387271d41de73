package com.apps.HumanCloudz.listener;

/**
 * What a question or review card reports as its text changes: an answer or score, an indicator's
 * comment, a category's notes.
 */
public interface LogCallback {

    void onNotesChanged(int position, String notes);
    void onCommentChanged(int id, String comment);
    void onAnswerChanged(int id, String answer);
}
