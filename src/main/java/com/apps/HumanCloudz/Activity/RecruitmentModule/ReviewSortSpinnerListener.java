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
        switch (activity.sortSpinner.getSelectedItem().toString()) {
            case "Recruitment Event Code":
                activity.sortField = "recruitment_event_code";
                activity.sortIndex = 0;
                break;
            case "Recruitment Event Name":
                activity.sortField = "recruitment_event_name";
                activity.sortIndex = 1;
                break;
            case "Recruitment Candidate Name":
                activity.sortField = "recruitment_candidate_name";
                activity.sortIndex = 2;
                break;
            case "Recruitment Question Name":
                activity.sortField = "recruitment_question_name";
                activity.sortIndex = 3;
                break;
            case "Start Date":
                activity.sortField = "recruitment_event_test_item.start_date";
                activity.sortIndex = 4;
                break;
            case "End Date":
                activity.sortField = "recruitment_event_test_item.end_date";
                activity.sortIndex = 5;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
