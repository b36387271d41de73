/*
 * Turns the sort spinner's displayed label into the API sort field and records the matching
 * spinner index on the review screen.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.view.View;
import android.widget.AdapterView;

class ReviewSortSpinnerListener implements AdapterView.OnItemSelectedListener {
    final RecruitmentReviewActivity activity;

    ReviewSortSpinnerListener(RecruitmentReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Matching uses the selected item's label text, not the position argument. A label outside
        // these six leaves both sortBy and selectSpin unchanged.
        switch (activity.sortBySelect.getSelectedItem().toString()) {
            case "Recruitment Event Code":
                activity.sortBy = "recruitment_event_code";
                // selectSpin keeps the spinner index so the same option can be selected again
                // later; reset sets it back to 0.
                activity.selectSpin = 0;
                break;
            case "Recruitment Event Name":
                activity.sortBy = "recruitment_event_name";
                activity.selectSpin = 1;
                break;
            case "Recruitment Candidate Name":
                activity.sortBy = "recruitment_candidate_name";
                activity.selectSpin = 2;
                break;
            case "Recruitment Question Name":
                activity.sortBy = "recruitment_question_name";
                activity.selectSpin = 3;
                break;
            case "Start Date":
                // Date sorts use a field path with a dot prefix, unlike the plain column names
                // above.
                activity.sortBy = "recruitment_event_test_item.start_date";
                activity.selectSpin = 4;
                break;
            case "End Date":
                activity.sortBy = "recruitment_event_test_item.end_date";
                activity.selectSpin = 5;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
