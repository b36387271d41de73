/*
 * Turns the sort spinner's selection on TrainingActivity into an API sort column and a stored
 * index.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.view.View;
import android.widget.AdapterView;

class TrainingFilterSelectListener implements AdapterView.OnItemSelectedListener {
    private final TrainingActivity activity;

    TrainingFilterSelectListener(TrainingActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        String selectedItem = activity.sortSpinner.getSelectedItem().toString();

        // Only the exact English texts match. For example, "Training Name" sets training_name and
        // index 1. Any other text leaves sortColumn and sortSelected unchanged.
        switch (selectedItem) {
            case "Training Code":
                activity.sortColumn = "training_code";
                activity.sortSelected = 0;
                break;

            case "Training Name":
                activity.sortColumn = "training_name";
                activity.sortSelected = 1;
                break;
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
