/*
 * Drives the back-dated attendance approval flow on Robolectric, one screen at a time, with each
 * screen built from the intent the previous one started. In the first test the head logs in and
 * the new home's dashboard fragment is handed the approval key. The intent it starts must open the
 * approval activity, whose list must hold exactly the one pending request before approve-all is
 * confirmed. The second test seeds an earlier decision, then walks from list row to details screen
 * to history screen and reads the date shown for that decision.
 */
package com.apps.HumanCloudz.Activity.AttendanceBackDateModule;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.dashboard.DashboardFragment;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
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
        // The dashboard fragment starts the screen instead of returning it, so the started intent
        // is read and its target class checked before the activity is built from it.
        Intent open = nextStarted();
        assertEquals(AttendanceBackApprovalActivity.class.getName(), open.getComponent().getClassName());
        AttendanceBackApprovalActivity approvals = show(AttendanceBackApprovalActivity.class, open);
        // The list loads asynchronously; waiting for exactly one entry also shows that no other
        // request is waiting for this approver.
        await(() -> approvals.mDataApprovals != null && approvals.mDataApprovals.size() == 1);
        assertEquals("AB00001", approvals.mDataApprovals.get(0).getAttendanceBackdateCode());

        approvals.btnSubmit.performClick();
        // Approve-all only asks for confirmation; pressing the positive button is what sends the
        // request whose success toast is awaited.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "All list has been approved".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theApprovalHistoryShowsTheDateOfAnEarlierDecision() throws Exception {
        // Dewi approved Citra's request before it came to Budi
        approvedEarlier("attendance_backdate", 4, "2026-12-11 09:30:00");
        login("budi@example.com");
        // Here the approval screen is opened directly by intent, with an empty id_ref extra,
        // rather than through the dashboard.
        AttendanceBackApprovalActivity approvals = show(AttendanceBackApprovalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AttendanceBackApprovalActivity.class).putExtra("id_ref", ""));
        RecyclerView list = approvals.findViewById(R.id.lv_history);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Creating and binding the holder by hand gives a row carrying the first entry's data
        // without relying on the list being laid out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.card_action).performClick();
        // Tapping the detail screen's icon starts the history screen, which is then built from
        // that started intent.
        show(AttendanceBackApprovalDetailsActivity.class, nextStarted()).findViewById(R.id.main_item_ic).performClick();
        RecyclerView trail = show(AttendanceBackApprovalHistoryActivity.class, nextStarted()).findViewById(R.id.lv_history);
        row = trail.getAdapter().createViewHolder(trail, 0);
        trail.getAdapter().bindViewHolder(row, 0);
        assertEquals("2026-12-11 09:30:00", ((TextView) row.itemView.findViewById(R.id.tv_approval_date)).getText().toString());
    }
}
