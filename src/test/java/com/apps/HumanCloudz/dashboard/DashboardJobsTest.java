/*
 * Checks the new home's dashboard and notification tabs against the server's seeded data for a
 * logged-in user. It covers the leave chart and unread badge, a to-do tick, the pay-slip password
 * gate, and marking, selecting and deleting notifications. Most tests open a tab through the base
 * class's tab, read rows by binding fresh view holders with row, and read the notification badge
 * with badge. Server state is changed before or during a test through serverTokens and
 * serverTables, to reach cases such as an expired session or a family record without an id.
 */
package com.apps.HumanCloudz.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.apps.HumanCloudz.Activity.PayrollActivity;
import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.Login;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** On the new home: its badge, the dashboard (leave chart, pay-slip password gate), the notification list. */
public class DashboardJobsTest extends NewHomeTestBase {

    @Test
    public void dashboardShowsLeaveChartAndBadge() {
        DashboardFragment dashboard = tab("andi@example.com", R.id.navigation_home, DashboardFragment.class);
        // The chart's data is set only after the leave figures arrive.
        await(() -> dashboard.leaveChart.getData() != null);
        assertEquals(6, dashboard.chartLabels.size());
        assertEquals(2, dashboard.leaveChart.getData().getDataSetCount());
        // Accepts a whole or decimal count, optionally negative, followed by "Day" or "Days", for
        // example "12 Days", "1 Day" or "-0.5 Days".
        assertTrue(dashboard.leaveRemainingText.getText().toString().matches("-?\\d+(\\.\\d+)? Days?"));
        // badge() returns null until the badge view exists, hence the null check before reading
        // its text.
        await(() -> badge() != null && "1".contentEquals(badge().getText()));
        View mail = null; // the main menu's Email tile carries the same count
        // Each row call binds a new holder, so a matching tile is bound a second time to keep its
        // view. If no tile says Email, mail stays null and the assertion below throws.
        for (int i = 0; i < dashboard.mainMenuRecycler.getAdapter().getItemCount(); i++)
            if ("Email".contentEquals(((TextView) row(dashboard.mainMenuRecycler, i).findViewById(R.id.tv_menu_list)).getText())) mail = row(dashboard.mainMenuRecycler, i);
        assertEquals(View.VISIBLE, mail.findViewById(R.id.layout_badge_menu).getVisibility());
        assertEquals("1", ((TextView) mail.findViewById(R.id.tv_badge_count)).getText().toString());
    }

    @Test
    public void aDoneTaskTheServerDoesNotReopenStaysTicked() throws Exception {
        DashboardFragment dashboard = tab("andi@example.com", R.id.navigation_home, DashboardFragment.class);
        // Rows are bound by hand, so the adapter only needs to exist, not to be laid out.
        await(() -> dashboard.todoRecycler.getAdapter() != null);
        View done = null;
        for (int i = 0; i < dashboard.todoRecycler.getAdapter().getItemCount(); i++)
            if ("Team retro".contentEquals(((TextView) row(dashboard.todoRecycler, i).findViewById(R.id.tv_subj_todo)).getText())) done = row(dashboard.todoRecycler, i);
        CheckBox box = done.findViewById(R.id.check_todo);
        // "Team retro" is seeded as done.
        assertTrue(box.isChecked());
        serverTokens().clear(); // the session has expired, so the server keeps the task done
        // The click sends a change that the server refuses without a session. The box must read
        // ticked again once that answer has been handled.
        box.performClick();
        awaitNetworkIdle();
        assertTrue(box.isChecked());
    }

    @Test
    public void paySlipPasswordGateOpensPayrollOnlyWithTheRightPassword() {
        DashboardFragment dashboard = tab("andi@example.com", R.id.navigation_home, DashboardFragment.class);
        await(() -> dashboard.mainMenuRecycler.getAdapter() != null);
        int payroll = -1;
        // The payroll item is found by title in mainMenuItems, and the same index is used as an
        // adapter position, which assumes the adapter lists the items in that order.
        for (int i = 0; i < dashboard.mainMenuItems.size(); i++) if ("payroll".equals(dashboard.mainMenuItems.get(i).getTitle())) payroll = i;
        assertTrue("payroll is on the menu", payroll >= 0);
        row(dashboard.mainMenuRecycler, payroll).findViewById(R.id.btn_icon_menu).performClick();
        EditText password = dashboard.payrollDialog.findViewById(R.id.txtPassword_payroll);
        View open = dashboard.payrollDialog.findViewById(R.id.btnreset);
        open.performClick();
        // An empty password is refused on the device, so the toast is read at once; the wrong
        // password needs the server's answer and is awaited.
        assertEquals("Password cant be empty", ShadowToast.getTextOfLatestToast());
        password.setText("wrong");
        open.performClick();
        await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        password.setText("slip123");
        open.performClick();
        // With slip123, the next started screen must be PayrollActivity.
        assertEquals(PayrollActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void notificationsListMarkAllReadClearsBadgeAndDeleteRemoves() {
        NotificationFragment notifications = tab("andi@example.com", R.id.navigation_notification, NotificationFragment.class);
        // Andi has two notifications seeded.
        await(() -> notifications.adapter != null && notifications.adapter.getItemCount() == 2);
        await(() -> badge() != null);
        notifications.markAllReadView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Notify has been read".equals(ShadowToast.getTextOfLatestToast()));
        // The wait ends when badge() returns null, that is, when the badge view is gone after
        // everything has been read.
        await(() -> badge() == null);

        // A long click on a row selects it and must show the delete icon.
        row(notifications.recyclerView, 0).findViewById(R.id.notif_list).performLongClick();
        assertEquals(View.VISIBLE, notifications.deleteIcon.getVisibility());
        notifications.deleteIcon.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Notify has been deleted".equals(ShadowToast.getTextOfLatestToast()));
        // One of the two notifications remains after the selected one is deleted.
        await(() -> notifications.adapter.getItemCount() == 1);
    }

    @Test
    public void aNotificationSelectedThenScrolledAwayAndBackIsStillDeleted() {
        NotificationFragment notifications = tab("andi@example.com", R.id.navigation_notification, NotificationFragment.class);
        await(() -> notifications.adapter != null && notifications.adapter.getItemCount() == 2);
        row(notifications.recyclerView, 0).findViewById(R.id.notif_list).performLongClick();
        // The selection made through the first holder must still hold after this rebinding: the
        // delete icon stays shown and the delete still removes one row.
        row(notifications.recyclerView, 0); // it leaves the screen and comes back, so it is bound again
        assertEquals(View.VISIBLE, notifications.deleteIcon.getVisibility());
        notifications.deleteIcon.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Notify has been deleted".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> notifications.adapter.getItemCount() == 1);
    }

    @Test
    public void selectAllDeletesEveryLoadedNotificationNotOnlyTheRowsOnScreen() throws Exception {
        tenMoreNotificationsForAndi();
        NotificationFragment notifications = tab("andi@example.com", R.id.navigation_notification, NotificationFragment.class);
        // Twelve notifications exist and one page holds ten, so the other two can be reached only
        // through the load-more row.
        await(() -> notifications.adapter != null && notifications.adapter.getItemCount() == 11); // ten rows and the load-more row
        // Any request the first page started is answered and handled before the selection begins.
        awaitNetworkIdle();
        row(notifications.recyclerView, 0).findViewById(R.id.notif_list).performLongClick();
        notifications.selectAllButton.performClick();
        // The main looper is idled so the select-all's work is done before the delete icon is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        notifications.deleteIcon.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Notify has been deleted".equals(ShadowToast.getTextOfLatestToast()));
        awaitNetworkIdle();
        // Deleting the ten loaded notifications leaves two of the twelve, and the adapter is
        // expected to hold two items once the follow-up requests are handled.
        assertEquals(2, notifications.adapter.getItemCount());
    }

    @Test
    public void aFamilyMemberWithoutAnIdStillLetsTheUserLogOut() throws Exception {
        login("andi@example.com");
        // Changing employee row 0 makes the home's sync run, and that sync receives family row 1
        // without an id.
        serverTables().get("employee").get(0).addProperty("employee_code", "EMP0099"); // changed on the server, so the home syncs it
        serverTables().get("family").get(1).remove("id");
        // The home is launched by hand instead of through tab, so the network can go idle and the
        // sync can finish before the tab is switched.
        home = show(SelectionNewActivity.class, launch());
        awaitNetworkIdle();
        ((BottomNavigationView) home.findViewById(R.id.tab_layout_selection)).setSelectedItemId(R.id.navigation_account);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment account = null;
        // This is the same lookup that tab uses. If no account fragment is found, account stays
        // null and the click below throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof ProfileFragment) account = (ProfileFragment) f;
        account.logoutButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Log-out must still reach Login with the family record that has no id.
        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
    }
}
