/*
 * Robolectric tests that reach the history screen the way a user does, through login, the new
 * home, the dashboard's manual attendance command, the manual form and its history icon. Each test
 * then waits with await until the adapter holds the expected number of days, drives the filter
 * dialog found by ShadowDialog.getLatestDialog, and checks the list, the exported rows or the
 * detail screen. Exported rows are compared as pipe-joined text, one string per row.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime.History;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupMenu;

import com.apps.HumanCloudz.Activity.ManualAbsenceModule.ManualAbsenceActivity;
import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.dashboard.DashboardFragment;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.List;

import testsupport.HrAppTestBase;

/** The attendance history lists the user's days, newest first, exports them, and opens one day's detail. */
public class AttendanceHistoryJobTest extends HrAppTestBase {

    /** Andi's attendance history, opened from the manual attendance form of the new home. */
    private HistoryAbsenceNewActivity openHistory() {
        // The day counts the tests expect (two, on 2026-12-14 and 2026-12-15) belong to Andi, so
        // the login has to come before the home is shown.
        login("andi@example.com");
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        ((DashboardFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_selection + ":0")).onTextReceived("manual_attendance_submission");
        // The dashboard is looked up under the tag FragmentPagerAdapter gives page 0 of
        // view_pager_selection; its onTextReceived call starts the manual form that nextStarted
        // returns here.
        ManualAbsenceActivity form = show(ManualAbsenceActivity.class, nextStarted());
        form.findViewById(R.id.main_item_ic).performClick();
        Intent open = nextStarted();
        // The intent is checked before it is shown, so a wrong target fails at this step and not
        // inside show.
        assertEquals(HistoryAbsenceNewActivity.class.getName(), open.getComponent().getClassName());
        return show(HistoryAbsenceNewActivity.class, open);
    }

    @Test
    public void historyListsOwnDaysExportsThemAndOpensTheDetail() throws Exception {
        HistoryAbsenceNewActivity history = openHistory();
        // Andi's two seeded days
        await(() -> history.adapter != null && history.adapter.getItemCount() == 2);
        // iv_download opens the export dialog; exportAll is given its select-all box, its download
        // button and Attendance.xls in the app's Downloads directory, and returns the file's rows.
        history.findViewById(R.id.iv_download).performClick();
        List<String> rows = exportAll(R.id.cb_attendance_select_all, R.id.btn_download_attendance_dialog,
                new File(history.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Attendance.xls"));
        // date, check in and out, locations in and out, description, current approver, approval status
        assertTrue(rows.toString(), rows.contains("2026-12-15|08:10:00|17:20:00|-6.2088,106.8456|-6.2088,106.8456|Office|Budi Santoso|Pending"));

        // Position 0 is the newest day because the list is ordered newest first; its Detail menu
        // item starts the detail screen.
        history.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_menu_action).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_detail));
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(HistoryAbsenceDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        HistoryAbsenceDetailNewActivity day = show(HistoryAbsenceDetailNewActivity.class, detail);
        // the newest day, 2026-12-15, still waits for approval
        assertEquals("08:10:00", day.checkInTimeText.getText().toString());
        // The approval status reaches the detail screen as the extra status_absence, so it is read
        // from the intent.
        assertEquals("Pending", detail.getStringExtra("status_absence"));
    }

    @Test
    public void exportAfterReopeningTheFilterKeepsThePickedDateRange() throws Exception {
        HistoryAbsenceNewActivity history = openHistory();
        await(() -> history.adapter != null && history.adapter.getItemCount() == 2);
        // the filter: only 2026-12-14 (the picker gives zero-based months)
        history.findViewById(R.id.main_item_ic).performClick();
        // Calling onDateSet directly skips the range picker; start and end are both given as
        // (2026, 11, 14), so the range is a single day.
        history.onDateSet(null, 2026, 11, 14, 2026, 11, 14);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSearch).performClick();
        await(() -> history.adapter.getItemCount() == 1);
        // the filter is opened again, still showing that range, and closed
        history.findViewById(R.id.main_item_ic).performClick();
        // Dismissing instead of searching must keep the picked range for the export, which then
        // has to hold the 14th and leave out the 15th.
        ShadowDialog.getLatestDialog().dismiss();

        history.findViewById(R.id.iv_download).performClick();
        List<String> rows = exportAll(R.id.cb_attendance_select_all, R.id.btn_download_attendance_dialog,
                new File(history.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Attendance.xls"));
        assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.startsWith("2026-12-14|")));
        assertTrue(rows.toString(), rows.stream().noneMatch(row -> row.startsWith("2026-12-15|")));
    }

    @Test
    public void resetAfterPickingAnotherSortColumnListsNewestCreatedFirst() throws Exception {
        // a day entered late: created last, checked in earliest
        insert("attendance", "{id_employee: 1, attendance_date: '2026-12-13', check_in: '07:00:00', check_out: '16:00:00', attendance_description: 'Late entry', id_approve_status: 1, id_current_approver: 2, created_at: '2026-12-16 09:00:00'}");
        // a spinner tells its listener of a new selection at its next layout, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            HistoryAbsenceNewActivity history = openHistory();
            await(() -> history.adapter != null && history.adapter.getItemCount() == 3);
            history.findViewById(R.id.main_item_ic).performClick();
            android.app.Dialog filter = ShadowDialog.getLatestDialog();
            ((android.widget.Spinner) filter.findViewById(R.id.spin_sort)).setSelection(2); // Check In
            // Idling the main looper lets the spinner lay out and report the Check In selection,
            // so the reset below has a different sort column to undo.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The late entry was checked in earliest but created last, so it comes first only if
            // the reset goes back to ordering by creation, newest first.
            filter.findViewById(R.id.clear_search).performClick();
            awaitNetworkIdle();
            assertEquals("Late entry", history.adapter.getItem(0).getAttendanceDescription());
        } finally {
            // Cleared in finally so that the tests after this one run with the spinner behaviour
            // they had before, even when an assertion fails.
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    @Test
    public void pullAfterResettingTheDateRangeListsEveryDay() throws Exception {
        HistoryAbsenceNewActivity history = openHistory();
        await(() -> history.adapter != null && history.adapter.getItemCount() == 2);
        history.findViewById(R.id.main_item_ic).performClick();
        history.onDateSet(null, 2026, 11, 14, 2026, 11, 14); // only 2026-12-14
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSearch).performClick();
        await(() -> history.adapter.getItemCount() == 1);
        history.findViewById(R.id.main_item_ic).performClick();
        // clear_search drops the one-day range; the count going back to 2 shows the reset reload
        // happened before the pull.
        ShadowDialog.getLatestDialog().findViewById(R.id.clear_search).performClick();
        await(() -> history.adapter.getItemCount() == 2);
        // The pull reloads with whatever range the screen still holds; still seeing both days
        // shows it did not fall back to the old one-day range.
        pullDown(history.swipeRefresh);
        awaitNetworkIdle();
        assertEquals(2, history.adapter.getItemCount());
    }

    @Test
    public void resetAfterPickingAscendingShowsDescendingPicked() {
        HistoryAbsenceNewActivity history = openHistory();
        await(() -> history.adapter != null && history.adapter.getItemCount() == 2);
        history.findViewById(R.id.main_item_ic).performClick();
        android.app.Dialog filter = ShadowDialog.getLatestDialog();
        // Ascending is picked and the filter is reset in the same dialog, with no search between.
        filter.findViewById(R.id.asc_action).performClick();
        filter.findViewById(R.id.clear_search).performClick();
        // the order the next search uses, descending, is the one drawn picked (white on blue)
        assertEquals("desc", history.sortOrder);
        // Checking the label colour as well as sortOrder catches a dialog that resets the value
        // but still draws ascending as the picked one.
        assertEquals(history.getColor(R.color.putih), ((android.widget.TextView) filter.findViewById(R.id.tv_desc_label)).getCurrentTextColor());
    }

    @Test
    public void oldHomesAttendanceHistoryLeftWhileLoadingLoadsAgainOnReturn() {
        login("andi@example.com");
        // AttendanceModule is the old home; the extra FRAGMENT_ID 2 is what makes it show the
        // history list lv_history checked below.
        org.robolectric.android.controller.ActivityController<AttendanceModule> screen = org.robolectric.Robolectric.buildActivity(AttendanceModule.class,
                new Intent(RuntimeEnvironment.getApplication(), AttendanceModule.class).putExtra("FRAGMENT_ID", 2)).setup();
        androidx.recyclerview.widget.RecyclerView list = screen.get().findViewById(R.id.lv_history);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2); // Andi's two seeded days
        ((androidx.appcompat.widget.SearchView) screen.get().findViewById(R.id.sv_history)).setQuery("Pending", false); // a load in flight
        // The screen is left with the query's load still in flight and then brought back;
        // afterwards the progress bar must be hidden and the list must hold only the one row that
        // matches Pending.
        leaveWhileLoadingAndReturn(screen);
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_history).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
