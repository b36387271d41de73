/*
 * Single callback that reports an integer code with a tag and a note.
 */
package com.apps.HumanCloudz.listener;

public interface ResultCallback {

    void onResult(int code, String tag, String note);
}
