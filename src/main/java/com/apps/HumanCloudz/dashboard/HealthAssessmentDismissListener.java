/*
 * Handles a tap on the close link of the health assessment dialog. It dismisses the fragment's
 * dialog and stores the callback's request date, formatted as yyyy-MM-dd, as the profile's health
 * assessment date in one transaction, so a later response for that same date does not show the
 * dialog again.
 */
package com.apps.HumanCloudz.dashboard;

import android.view.View;

import com.apps.HumanCloudz.model.EmployeeProfile;

import io.realm.RealmQuery;

class HealthAssessmentDismissListener implements View.OnClickListener {
    final HealthAssessmentCallback callback;

    HealthAssessmentDismissListener(HealthAssessmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.fragment.healthAssessmentDialog.dismiss();

        callback.fragment.realm.beginTransaction();

        RealmQuery<EmployeeProfile> employeeProfileQuery = callback.fragment.realm.where(EmployeeProfile.class);
        employeeProfileQuery.equalTo("id", 1);
        EmployeeProfile employeeProfile = employeeProfileQuery.findFirst();

        employeeProfile.setHealthAssessmentDate(callback.format.format(callback.date));

        callback.fragment.realm.commitTransaction();
    }
}
