package com.apps.HumanCloudz.Activity.BusinessTripModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.dashboard.DashboardFragment;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testsupport.HrAppTestBase;

/** Job 24: a business trip needs its dates and description; once sent it is stored and listed in the history. */
public class BusinessTripJobTest extends HrAppTestBase {

    @Test
    public void tripNeedsItsFieldsThenIsStoredAndListed() {
        login("andi@example.com");
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        ((DashboardFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_selection + ":0")).onTextReceived("business_trip_submission");
        Intent open = nextStarted();
        assertEquals(BusinessTripActivity.class.getName(), open.getComponent().getClassName());
        BusinessTripActivity form = show(BusinessTripActivity.class, open);

        form.submitButton.performClick();
        assertEquals("Start Date Must Be Filled", ShadowToast.getTextOfLatestToast());

        form.startDateInput.setText("2027-02-01");
        form.endDateInput.setText("2027-02-03");
        form.descriptionInput.setText("Supplier visit in Bandung");
        form.submitButton.performClick();
        await(() -> "Business trip has been added".equals(ShadowToast.getTextOfLatestToast()));

        form.historyButton.performClick();
        BusinessTripHistoryActivity history = show(BusinessTripHistoryActivity.class, nextStarted());
        await(() -> history.items != null && history.items.size() == 3);
    }
}
