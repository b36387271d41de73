package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.AbsenceBreakTime.History.HistoryAbsenceNewActivity;
import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.dashboard.DashboardFragment;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.HrAppTestBase;

/** Jobs 14 and 16: a manual attendance sent from the home's menu is stored, then approved by the head. */
public class ManualAttendanceJobTest extends HrAppTestBase {

    private Intent fromDashboard(String email, String key) {
        login(email);
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        ((DashboardFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_selection + ":0")).onTextReceived(key);
        return nextStarted();
    }

    @Test
    public void manualAttendanceIsStoredAndListedInHistory() {
        Intent open = fromDashboard("andi@example.com", "manual_attendance_submission");
        assertEquals(ManualAbsenceActivity.class.getName(), open.getComponent().getClassName());
        ManualAbsenceActivity form = show(ManualAbsenceActivity.class, open);
        form.dateField.setText("2026-12-11");
        form.checkInField.setText("08:00");
        form.checkOutField.setText("17:00");
        form.descriptionField.setText("Client visit");
        form.submitButton.performClick();
        await(() -> "Data Has Been Added".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", form.dateField.getText().toString());

        form.historyButton.performClick();
        HistoryAbsenceNewActivity history = show(HistoryAbsenceNewActivity.class, nextStarted());
        // Andi's two seeded days and the new one
        RecyclerView list = history.findViewById(R.id.lv_history);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void manualAttendanceWithoutDateIsRefused() {
        ManualAbsenceActivity form = show(ManualAbsenceActivity.class, fromDashboard("andi@example.com", "manual_attendance_submission"));
        form.checkInField.setText("08:00");
        form.submitButton.performClick();
        assertEquals("Attendance Date Must Be Filled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headApprovesAllPendingAttendance() {
        Intent open = fromDashboard("budi@example.com", "manual_absence_approval");
        assertEquals(ManualAbsenceApprovalActivity.class.getName(), open.getComponent().getClassName());
        ManualAbsenceApprovalActivity approvals = show(ManualAbsenceApprovalActivity.class, open);
        // Andi's and Citra's days wait for Budi, their head
        await(() -> approvals.listAdapter != null && approvals.listAdapter.getItemCount() > 0);
        approvals.approveAllButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "All list has been approved".equals(ShadowToast.getTextOfLatestToast()));
    }
}
