/*
 * Reports progress as current and max values with a tag, and reports step changes.
 */
package com.apps.HumanCloudz.listener;

public interface ProgressCallback {

    void onProgressUpdated(Integer current, Integer max, String tag);

    void onStepChanged(Integer step);
}
