package com.apps.HumanCloudz.Activity.ResignationModule;

import android.view.View;

/**
 * The resignation form's submit-button listener; the add and edit callbacks reach the form
 * through its activity.
 */
abstract class ResignationFormActivityHandler implements View.OnClickListener {

    final ResignationFormActivity activity;

    ResignationFormActivityHandler(ResignationFormActivity activity) {
        this.activity = activity;
    }
}
