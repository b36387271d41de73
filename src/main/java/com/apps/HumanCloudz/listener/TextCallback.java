/*
 * Delivers received text and, separately, a completion signal.
 */
package com.apps.HumanCloudz.listener;

public interface TextCallback {

    void onTextReceived(String text);

    void onComplete();
}
