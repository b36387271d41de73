package com.apps.HumanCloudz.Activity.OvertimeModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.dashboard.DashboardFragment;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.HrAppTestBase;

/** Job 22: an overtime letter sent from the home's submission menu is stored and listed in its history. */
public class OvertimeLetterJobTest extends HrAppTestBase {

    private OvertimeFormActivity openForm() {
        login("andi@example.com");
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        ((DashboardFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_selection + ":0")).onTextReceived("overtime_submission");
        Intent open = nextStarted();
        assertEquals(OvertimeFormActivity.class.getName(), open.getComponent().getClassName());
        OvertimeFormActivity form = show(OvertimeFormActivity.class, open);
        await(() -> form.overtimeTypeAdapter != null && form.calcTypeAdapter != null);
        return form;
    }

    private static void send(OvertimeFormActivity form) {
        form.submitButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void sentLetterIsStoredAndListed() {
        OvertimeFormActivity form = openForm();
        form.overtimeDateEdit.setText("2026-12-20");
        form.holidayNoButton.performClick();
        form.mealYesButton.performClick();
        form.overtimeHourEdit.setText("2");
        form.overtimeMinuteEdit.setText("30");
        form.descriptionEdit.setText("Year end release");
        send(form);
        await(() -> "Data has been Added".equals(ShadowToast.getTextOfLatestToast()));

        form.mainItemIcon.performClick();
        OvertimeFormHistoryActivity history = show(OvertimeFormHistoryActivity.class, nextStarted());
        await(() -> history.adapter != null && history.adapter.getItemCount() == 3);
    }

    @Test
    public void letterWithoutDateIsRefusedWithTheServersMessage() {
        OvertimeFormActivity form = openForm();
        form.overtimeHourEdit.setText("2");
        send(form);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("The overtime date field is required."));
        assertTrue(form.progressDialog != null && !form.progressDialog.isShowing());
    }
}
