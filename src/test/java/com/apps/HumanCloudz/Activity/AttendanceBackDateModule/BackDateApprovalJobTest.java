package com.apps.HumanCloudz.Activity.AttendanceBackDateModule;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.dashboard.DashboardFragment;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.HrAppTestBase;

/** The head sees Citra's back-dated attendance request and approves all. */
public class BackDateApprovalJobTest extends HrAppTestBase {

    @Test
    public void headApprovesAllBackDatedAttendance() {
        login("budi@example.com");
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        ((DashboardFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_selection + ":0")).onTextReceived("attendance_backdate_approval");
        Intent open = nextStarted();
        assertEquals(AttendanceBackApprovalActivity.class.getName(), open.getComponent().getClassName());
        AttendanceBackApprovalActivity approvals = show(AttendanceBackApprovalActivity.class, open);
        await(() -> approvals.mDataApprovals != null && approvals.mDataApprovals.size() == 1);
        assertEquals("AB00001", approvals.mDataApprovals.get(0).getAttendanceBackdateCode());

        approvals.btnSubmit.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "All list has been approved".equals(ShadowToast.getTextOfLatestToast()));
    }
}
