/*
 * Covers manual attendance end to end: the form opened through the dashboard's submission key, its
 * required date, the stored record read back through the attendance list API, and the history row
 * and detail screen. The head's approval list is also covered, with approve-all, a sort choice
 * kept when the search reopens, and reloading after leaving during a load. fromDashboard logs in,
 * hands the key to the dashboard fragment and returns the intent it starts, which tests either
 * check for the right class or build directly.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.AbsenceBreakTime.History.HistoryAbsenceDetailNewActivity;
import com.apps.HumanCloudz.Activity.AbsenceBreakTime.History.HistoryAbsenceNewActivity;
import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.dashboard.DashboardFragment;
import com.humancloudz.hci.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import testsupport.HrAppTestBase;

/** A manual attendance sent from the home's menu is stored, then approved by the head. */
public class ManualAttendanceJobTest extends HrAppTestBase {

    private Intent fromDashboard(String email, String key) {
        login(email);
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        ((DashboardFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_selection + ":0")).onTextReceived(key);
        // The dashboard fragment starts the next screen, so its intent is returned for the caller
        // to check or show.
        return nextStarted();
    }

    @Test
    public void manualAttendanceIsStoredAndListedInHistory() throws Exception {
        Intent open = fromDashboard("andi@example.com", "manual_attendance_submission");
        assertEquals(ManualAbsenceActivity.class.getName(), open.getComponent().getClassName());
        ManualAbsenceActivity form = show(ManualAbsenceActivity.class, open);
        form.dateField.setText("2026-12-11");
        form.checkInField.setText("07:30");
        form.checkOutField.setText("16:00");
        // check in at Andi's home (home 1, listed before his ID-card address of the same text), check out at the head office (office 1)
        await(() -> form.checkInSpinner.getAdapter() != null && form.checkOutSpinner.getAdapter() != null);
        // pick is used instead of setting positions directly, so the first matching entry is taken
        // when two entries share the text.
        pick(form.checkInSpinner, "Jl. Merdeka 10");
        pick(form.checkOutSpinner, "Head Office");
        form.descriptionField.setText("Working from home then office");
        screenshot(form);
        form.submitButton.performClick();
        await(() -> "Data Has Been Added".equals(ShadowToast.getTextOfLatestToast()));
        // An empty date field afterwards shows the form was reset after the successful send.
        assertEquals("", form.dateField.getText().toString());
        JsonObject stored = null;
        // ask returns the raw API answer; the day with the chosen date is taken from
        // responses.data, and if none matches, stored stays null and the next line fails.
        for (JsonElement day : JsonParser.parseString(ask("api/attendance/get-list")).getAsJsonObject().getAsJsonObject("responses").getAsJsonArray("data"))
            if ("2026-12-11".equals(day.getAsJsonObject().get("attendance_date").getAsString())) stored = day.getAsJsonObject();
        // Check-in must be stored as a home location with no office location, and check-out as an
        // office location, showing each spinner pick lands in the right column.
        assertEquals(1, stored.get("id_home_location_in").getAsInt());
        assertTrue(stored.get("id_office_location_in").isJsonNull());
        assertEquals(1, stored.get("id_office_location_out").getAsInt());

        form.historyButton.performClick();
        HistoryAbsenceNewActivity history = show(HistoryAbsenceNewActivity.class, nextStarted());
        // Andi's two seeded days and the new one, first (the list is newest entered first)
        RecyclerView list = history.findViewById(R.id.lv_history);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        screenshot(history);
        // findViewHolderForAdapterPosition needs the row to be laid out; position 0 is the newest
        // entry.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2026-12-11", ((TextView) row.findViewById(R.id.tv_date_history_absen)).getText().toString());
        row.findViewById(R.id.btn_menu_action).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is invoked directly with the detail item, standing in for a tap on
        // it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_detail));
        // The detail is started by the history activity, so its intent is read from that
        // activity's own shadow.
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(HistoryAbsenceDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        HistoryAbsenceDetailNewActivity day = show(HistoryAbsenceDetailNewActivity.class, detail);
        assertEquals("Jl. Merdeka 10", ((TextView) day.findViewById(R.id.tv_check_in_location)).getText().toString());
        assertEquals("Head Office", ((TextView) day.findViewById(R.id.tv_check_out_location)).getText().toString());
    }

    /** Picks the first entry of that name in the spinner, as a tap in its list does. */
    private void pick(Spinner spinner, String name) {
        // Scans from the last index down to 1, overwriting position on each match, so the lowest
        // matching index wins; with matches at 1 and 3, position becomes 3 and then 1. Index 0 is
        // never taken, so a name found only there leaves -1 and fails.
        int position = -1;
        for (int i = spinner.getAdapter().getCount() - 1; i > 0; i--) if (name.equals(spinner.getAdapter().getItem(i))) position = i;
        assertTrue(name, position > 0);
        spinner.setSelection(position);
        // Idling lets the selection listener run, as it would after a real tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void manualAttendanceWithoutDateIsRefused() {
        ManualAbsenceActivity form = show(ManualAbsenceActivity.class, fromDashboard("andi@example.com", "manual_attendance_submission"));
        form.checkInField.setText("08:00");
        form.submitButton.performClick();
        // Only the check-in time is set, so the refusal must name the missing date.
        assertEquals("Attendance Date Must Be Filled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headApprovesAllPendingAttendance() {
        Intent open = fromDashboard("budi@example.com", "manual_absence_approval");
        assertEquals(ManualAbsenceApprovalActivity.class.getName(), open.getComponent().getClassName());
        ManualAbsenceApprovalActivity approvals = show(ManualAbsenceApprovalActivity.class, open);
        // Andi's and Citra's days wait for Budi, their head
        await(() -> approvals.listAdapter != null && approvals.listAdapter.getItemCount() > 0);
        // Approve-all asks for confirmation; the positive button is what sends the approval.
        approvals.approveAllButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "All list has been approved".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sortByAttendanceDescriptionIsShownAgainWhenTheSearchReopens() {
        ManualAbsenceApprovalActivity approvals = show(ManualAbsenceApprovalActivity.class, fromDashboard("budi@example.com", "manual_absence_approval"));
        await(() -> approvals.listAdapter != null);
        approvals.searchIcon.performClick();
        // the last of the nine sort entries, Attendance Description
        approvals.sortSpinner.setSelection(8);
        shadowOf(Looper.getMainLooper()).idle();
        // Searching applies the chosen sort; the search panel is then reopened, and the spinner
        // must still show index 8 instead of resetting.
        approvals.searchButton.performClick();
        awaitNetworkIdle();
        approvals.searchIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, approvals.sortSpinner.getSelectedItemPosition());
    }

    @Test
    public void oldHomesAttendanceApprovalsLeftWhileLoadingLoadAgainOnReturn() {
        login("budi@example.com");
        // FRAGMENT_ID 11 opens the module straight on the attendance approval list, so the
        // controller can drive its lifecycle.
        org.robolectric.android.controller.ActivityController<AttendanceModule> screen = org.robolectric.Robolectric.buildActivity(AttendanceModule.class,
                new Intent(RuntimeEnvironment.getApplication(), AttendanceModule.class).putExtra("FRAGMENT_ID", 11)).setup();
        RecyclerView list = screen.get().findViewById(R.id.lv_approver);
        // Three pending days are listed before the search.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        ((android.widget.SearchView) screen.get().findViewById(R.id.sv_approver)).setQuery("Branch", false); // a load in flight
        leaveWhileLoadingAndReturn(screen);
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_approver).getVisibility());
        // After returning, the spinner must be hidden and only the search's single match listed.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
