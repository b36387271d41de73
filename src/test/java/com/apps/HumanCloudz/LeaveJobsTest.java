/*
 * Runs the leave and leave-of-absence flows across two users. An employee sends a request, the
 * approving head decides it, and the employee sees the outcome in the history and detail screens.
 * RequestJobTestBase helpers open screens from home, find rows by their text, confirm dialogs,
 * export to a spreadsheet and record decisions, and logOut() switches users between the steps.
 * Many old-home tests share one pattern: load a list, start a search so a load is in flight, leave
 * and return, then check that the progress bar is hidden and the search result shown. The
 * pagination tests add rows so that a list spans two pages, then refuse or retry the second page.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.LeaveModule.LeaveApprovalActivity;
import com.apps.HumanCloudz.Activity.LeaveModule.LeaveApprovalDetailsActivity;
import com.apps.HumanCloudz.Activity.LeaveModule.LeaveHistoryActivity;
import com.apps.HumanCloudz.Activity.LeaveModule.LeaveHistoryDetailActivity;
import com.apps.HumanCloudz.Activity.LeaveModule.LeaveSubmissionActivity;
import com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsanceActivity;
import com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsanceApprovalActivity;
import com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsanceHistoryActivity;
import com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsanceHistoryDetailActivity;
import com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsenceApprovalDetailsActivity;
import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import app.hr.LeaveApprovalFragment;

/** A leave and a leave of absence with a photo are sent, listed (and exported), decided by the head, and show the outcome. */
public class LeaveJobsTest extends RequestJobTestBase {

    /**
     * Waits until the type spinner has an adapter, so no test sends the form before its leave
     * types have loaded.
     */
    private LeaveSubmissionActivity leaveForm() {
        LeaveSubmissionActivity form = fromHome(ANDI, "leave_submission", LeaveSubmissionActivity.class);
        Spinner types = form.findViewById(R.id.spin_leave);
        await(() -> types.getAdapter() != null);
        return form;
    }

    /**
     * Fills the start date, end date and description, submits, then confirms the dialog. Callers
     * pass empty strings to reach the form's own validation.
     */
    private static void send(Activity form, String start, String end, String description) {
        ((EditText) form.findViewById(R.id.etDateAssignLeaveStart)).setText(start);
        ((EditText) form.findViewById(R.id.etDateAssignLeaveEnd)).setText(end);
        ((EditText) form.findViewById(R.id.et_description_leave)).setText(description);
        form.findViewById(R.id.btnSubmit).performClick();
        confirm();
    }

    @Test
    public void leaveNeedsItsDatesThenIsListedExportedApprovedAndShowsTheTrail() throws Exception {
        LeaveSubmissionActivity form = leaveForm();
        send(form, "", "", "");
        awaitToast("Start Date should not empty");

        send(form, "2027-01-04", "2027-01-05", "Wedding in Bali");
        awaitToast("Data has been added");
        form.findViewById(R.id.main_item_ic).performClick();
        LeaveHistoryActivity history = opened(LeaveHistoryActivity.class);
        rowWith(history, "Wedding in Bali");
        history.findViewById(R.id.iv_download).performClick();
        // The export is written to Leave.xls in the app's downloads folder. Rows come back with
        // their cells joined by "|", which the next check matches cell by cell.
        List<String> rows = exportAll(R.id.cb_leave_select_all, R.id.btn_download_leave_dialog,
                new File(history.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Leave.xls"));
        // type, start and end date, description, current approver, approval status
        assertTrue(rows.toString(), rows.contains("Annual Leave|2027-01-04|2027-01-05|Wedding in Bali|Budi Santoso|Pending"));

        logOut();
        // The head now logs in, finds the request by its start date and approves it with a
        // comment.
        LeaveApprovalActivity approvals = fromHome(BUDI, "leave_approval", LeaveApprovalActivity.class);
        decide(openRow(rowWith(approvals, "2027-01-04"), LeaveApprovalDetailsActivity.class), true, "Enjoy the wedding", "Data has been approved");

        logOut();
        fromHome(ANDI, "leave_submission", LeaveSubmissionActivity.class).findViewById(R.id.main_item_ic).performClick();
        View row = rowWith(opened(LeaveHistoryActivity.class), "Wedding in Bali");
        // Back as the employee, the history row must show the approval.
        assertTrue(text(row), text(row).contains("APPROVE"));
        assertNull(((TextView) row.findViewById(R.id.tv_approval_name)).getHint()); // no current approver now, and no placeholder in its place
        // The head's comment must appear in the detail trail together with the approver's name.
        assertTrue(text(rowWith(openRow(row, LeaveHistoryDetailActivity.class), "Enjoy the wedding")).contains("Budi"));
    }

    @Test
    public void leaveEndingBeforeItStartsIsRefusedWithTheServersMessage() {
        // The end date lies before the start date. The toast awaited is the server's validation
        // message.
        send(leaveForm(), "2027-01-05", "2027-01-04", "Backwards");
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("The end date must be a date after or equal to start date."));
    }

    @Test
    public void exportFromTheLeaveHistoryHoldsOnlyTheSearchedLeaves() throws Exception {
        leaveForm().findViewById(R.id.main_item_ic).performClick();
        LeaveHistoryActivity history = opened(LeaveHistoryActivity.class);
        // The unfiltered history is awaited first, so the search below replaces an already loaded
        // list.
        rowWith(history, "Family holiday");
        search(history, "Flu");
        RecyclerView list = history.findViewById(R.id.lv_history);
        await(() -> ListRows.count(list) == 1 && text(ListRows.row(list, 0)).contains("Flu"));

        history.findViewById(R.id.iv_download).performClick();
        List<String> rows = exportAll(R.id.cb_leave_select_all, R.id.btn_download_leave_dialog,
                new File(history.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Leave.xls"));
        // Every exported row must come from the searched leave, with "Flu" as a whole cell.
        assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.contains("|Flu|")));
        assertFalse(rows.toString(), rows.stream().anyMatch(row -> row.contains("Family holiday")));
    }

    @Test
    public void leaveHistoryRetriesARefusedSecondPage() throws Exception {
        // Eight added leaves plus the employee's three existing ones make eleven. That gives ten
        // on the first page with a load-more row, then one more leave.
        for (int i = 1; i <= 8; i++)
            insert("leave", "{id_employee: 1, id_leave_type: 10, start_date: '2026-07-0" + i + "', end_date: '2026-07-0" + i + "', leave_description: 'Day off " + i + "',"
                    + " id_approve_status: 1, id_current_approver: 2, created_at: '2026-06-0" + i + " 08:00:00', document_approvals: []}");
        leaveForm().findViewById(R.id.main_item_ic).performClick();
        RecyclerView list = opened(LeaveHistoryActivity.class).findViewById(R.id.lv_history);
        await(() -> ListRows.count(list) == 11); // the first page and its load-more row

        // The refused second page leaves the load-more row at position 10 as a retry.
        scrollToTheEndWhileTheServerRefuses(list);
        // Tapping the retry asks for the second page again. Position 10 then holds a leave of view
        // type 0, and the count stays 11.
        ListRows.row(list, 10).findViewById(R.id.linearLayout_tap).performClick();
        // the eleventh leave in place of the load-more row
        await(() -> ListRows.count(list) == 11 && list.getAdapter().getItemViewType(10) == 0);
    }

    @Test
    public void oldHomesLeaveHistoryLeftWhileLoadingLoadsAgainOnReturn() {
        show(SelectionActivity.class, login(ANDI)).findViewById(R.id.btn_leave).performClick();
        // Built through an ActivityController, so the test can move the screen through its pause
        // and resume steps itself.
        org.robolectric.android.controller.ActivityController<LeaveModule> screen = org.robolectric.Robolectric.buildActivity(LeaveModule.class, nextStarted()).setup();
        ((TabLayout) screen.get().findViewById(R.id.tab_leave_module)).getTabAt(1).select();
        RecyclerView list = screen.get().findViewById(R.id.lv_history_leave);
        await(() -> ListRows.count(list) == 3); // Andi's family holiday, flu and year end break
        ((androidx.appcompat.widget.SearchView) screen.get().findViewById(R.id.sv_history_leave)).setQuery("Flu", false); // a load in flight
        // Leaving while the "Flu" search loads and then returning must end with the progress bar
        // hidden and one row shown.
        leaveWhileLoadingAndReturn(screen);
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_history_leave).getVisibility());
        assertEquals(1, ListRows.count(list));
    }

    @Test
    public void leaveOfAbsenceWithAPickedPhotoIsStoredWithTheFileAndRejected() throws Exception {
        LeaveOfAbsanceActivity form = fromHome(ANDI, "absence_submission", LeaveOfAbsanceActivity.class);
        Spinner types = form.findViewById(R.id.spinn_leave_type);
        await(() -> types.getAdapter() != null);
        ((EditText) form.findViewById(R.id.et_date_leave_absence)).setText("2027-01-11");
        ((EditText) form.findViewById(R.id.et_desc_leave_absence)).setText("Doctor appointment");
        pickImage(form, "letter.jpg");
        form.findViewById(R.id.btn_submit).performClick();
        confirm();
        awaitToast("Data Has Been Added");
        form.findViewById(R.id.main_item_ic).performClick();
        rowWith(opened(LeaveOfAbsanceHistoryActivity.class), "Doctor appointment");

        logOut();
        LeaveOfAbsanceApprovalActivity approvals = fromHome(BUDI, "absence_approval", LeaveOfAbsanceApprovalActivity.class);
        LeaveOfAbsenceApprovalDetailsActivity detail = openRow(rowWith(approvals, "2027-01-11"), LeaveOfAbsenceApprovalDetailsActivity.class);
        RecyclerView files = detail.findViewById(R.id.rl_photo_multiple);
        assertEquals(1, ListRows.count(files));
        decide(detail, false, "Please bring the letter", "Data has been rejected");

        logOut();
        fromHome(ANDI, "absence_submission", LeaveOfAbsanceActivity.class).findViewById(R.id.main_item_ic).performClick();
        View row = rowWith(opened(LeaveOfAbsanceHistoryActivity.class), "Doctor appointment");
        assertTrue(text(row), text(row).contains("Reject"));
        rowWith(openRow(row, LeaveOfAbsanceHistoryDetailActivity.class), "Please bring the letter");
    }

    /** The old home's Leave module opened on its approval tab. */
    /** With the four leaves Budi has decided or awaits, eleven: two pages. */
    private void addSevenLeavesAwaitingBudi() throws Exception {
        // Each of the seven takes its leave code and start day from the loop index, and all await
        // current approver 2.
        for (int day = 1; day <= 7; day++)
            insert("leave", "{\"leave_code\": \"LV0010" + day + "\", \"id_employee\": 3, \"id_leave_type\": 10, \"start_date\": \"2027-03-0" + day
                    + "\", \"end_date\": \"2027-03-0" + day + "\", \"leave_description\": \"Errand\", \"id_approve_status\": 1, \"id_current_approver\": 2, \"document_approvals\": []}");
    }

    private LeaveModule leaveApprovalTab(SelectionActivity home) {
        home.findViewById(R.id.btn_leave).performClick();
        // Tab 2 is the approval tab. Idling the main looper for a second lets work posted with a
        // delay run before the list is read.
        LeaveModule module = opened(LeaveModule.class);
        ((TabLayout) module.findViewById(R.id.tab_leave_module)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return module;
    }

    @Test
    public void oldHomesLeaveApprovalsOfferAReloadWhenTheSessionHasExpired() {
        SelectionActivity home = show(SelectionActivity.class, login(BUDI));
        // the server no longer knows the stored session
        RuntimeEnvironment.getApplication().getSharedPreferences("HCIPref", 0).edit().putString("api_token", "expired").commit();
        View reload = leaveApprovalTab(home).findViewById(R.id.rl_reload_leave_approver);
        await(() -> reload.getVisibility() == View.VISIBLE);
    }

    @Test
    public void oldHomesLeaveApprovalsStartAgainFromTheFirstPageWhenTheSortChanges() throws Exception {
        addSevenLeavesAwaitingBudi();
        LeaveModule module = leaveApprovalTab(show(SelectionActivity.class, login(BUDI)));
        RecyclerView list = module.findViewById(R.id.lv_leave_approver);
        await(() -> ListRows.count(list) == 11); // the first page and its loading row
        // Scrolling to the loading row at position 10 asks for the second page.
        list.scrollToPosition(10);
        await(() -> text(ListRows.row(list, ListRows.count(list) - 1)).contains("2026-08-10")); // the second page: the oldest leave

        // The adapter from before the sort change is kept, so the wait can see the list rebuilt.
        RecyclerView.Adapter<?> before = list.getAdapter();
        ((Spinner) module.findViewById(R.id.sp_sort_by_leave_approver)).setSelection(1); // Start Date
        await(() -> list.getAdapter() != before && ListRows.count(list) > 0);
        // Sorted by start date, the first row must be the last of the seven added, whose start
        // date is latest. This shows the list restarted from page one instead of keeping the older
        // pages.
        assertTrue(text(ListRows.row(list, 0)), text(ListRows.row(list, 0)).contains("2027-03-07"));
    }

    @Test
    public void oldHomesLeaveApprovalsLoadTheNextPageWhenItsRetryRowIsTapped() throws Exception {
        addSevenLeavesAwaitingBudi();
        LeaveModule module = leaveApprovalTab(show(SelectionActivity.class, login(BUDI)));
        RecyclerView list = module.findViewById(R.id.lv_leave_approver);
        await(() -> ListRows.count(list) == 11); // the first page and its loading row
        scrollToTheEndWhileTheServerRefuses(list);
        // After the refusal, position 10 is the retry row, and tapping it must load the second
        // page.
        ListRows.row(list, 10).findViewById(R.id.linearLayout_tap).performClick();
        await(() -> text(ListRows.row(list, ListRows.count(list) - 1)).contains("2026-08-10")); // the second page: the oldest leave
    }

    @Test
    public void oldHomesLeaveApprovalsLeftWhileLoadingLoadAgainOnReturn() {
        show(SelectionActivity.class, login(BUDI)).findViewById(R.id.btn_leave).performClick();
        org.robolectric.android.controller.ActivityController<LeaveModule> screen = org.robolectric.Robolectric.buildActivity(LeaveModule.class, nextStarted()).setup();
        ((TabLayout) screen.get().findViewById(R.id.tab_leave_module)).getTabAt(2).select();
        RecyclerView list = screen.get().findViewById(R.id.lv_leave_approver);
        await(() -> ListRows.count(list) == 4); // the four leaves Budi has decided or awaits
        ((android.widget.SearchView) screen.get().findViewById(R.id.sv_leave_approver)).setQuery("Citra", false); // a load in flight
        leaveWhileLoadingAndReturn(screen);
        // After the return the progress bar must be hidden, and only the "Citra" row must remain.
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_leave_approver).getVisibility());
        assertEquals(1, ListRows.count(list));
    }

    @Test
    public void leaveApprovalsKeepTheirFirstPageWhenTheSessionEndsBeforeTheNext() throws Exception {
        addSevenLeavesAwaitingBudi();
        LeaveApprovalActivity approvals = fromHome(BUDI, "leave_approval", LeaveApprovalActivity.class);
        RecyclerView list = approvals.findViewById(R.id.lv_history);
        await(() -> ListRows.count(list) == 11); // the first page and its loading row
        // the server forgets every session, as when it expires
        serverTokens().clear();
        // Scrolling to the loading row asks for page two, which the server now refuses.
        list.scrollToPosition(10);
        awaitNetworkIdle();
        assertEquals(11, ListRows.count(list)); // the first page stays, and its last row offers another try
    }

    @Test
    public void oldHomesLeaveOfAbsenceApprovalsKeepThePickedDateRange() {
        AttendanceModule module = budisLeaveOfAbsenceApprovals();
        RecyclerView list = module.findViewById(R.id.lv_approval_leave_absence);
        await(() -> ListRows.count(list) == 2); // Citra's bank errand in December, Andi's late arrival in October
        for (Fragment f : module.getSupportFragmentManager().getFragments())
            if (f instanceof LeaveApprovalFragment) ((LeaveApprovalFragment) f).onDateSet(null, 2026, 11, 1, 2026, 11, 31); // December
        awaitNetworkIdle();
        assertEquals("2026-12-01 - 2026-12-31", ((TextView) module.findViewById(R.id.tv_date_range_approval)).getText().toString());
        // Only one of the two approvals falls inside the picked range.
        assertEquals(1, ListRows.count(list));
    }

    @Test
    public void oldHomesLeaveOfAbsenceApprovalsKeepTheNewestSearchWhenAnOlderAnswerArrivesLast() throws Exception {
        AttendanceModule module = budisLeaveOfAbsenceApprovals();
        RecyclerView list = module.findViewById(R.id.lv_approval_leave_absence);
        await(() -> ListRows.count(list) == 2); // Andi's "Traffic jam", Citra's "Bank errand"
        android.widget.SearchView search = module.findViewById(R.id.sv_approval);
        // After "r" and then "rr", the newer query's single row must survive the older answer
        // arriving last.
        assertEquals(1, rowsOnceTheOlderSearchAnswersLast(q -> search.setQuery(q, false), "r", "rr",
                () -> ListRows.count(list), 1));
    }

    @Test
    public void oldHomesLeaveOfAbsenceApprovalsLeftWhileLoadingLoadAgainOnReturn() {
        login(BUDI);
        org.robolectric.android.controller.ActivityController<AttendanceModule> screen = org.robolectric.Robolectric.buildActivity(AttendanceModule.class,
                new Intent(RuntimeEnvironment.getApplication(), AttendanceModule.class).putExtra("FRAGMENT_ID", 12)).setup();
        RecyclerView list = screen.get().findViewById(R.id.lv_approval_leave_absence);
        await(() -> ListRows.count(list) == 2);
        ((android.widget.SearchView) screen.get().findViewById(R.id.sv_approval)).setQuery("Bank", false); // a load in flight
        leaveWhileLoadingAndReturn(screen);
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_approval_leave_absence).getVisibility());
        // After the return the progress bar must be hidden, and one approval must match "Bank".
        assertEquals(1, ListRows.count(list));
    }

    @Test
    public void oldHomesLeaveOfAbsenceHistoryLeftWhileLoadingLoadsAgainOnReturn() {
        login(ANDI);
        org.robolectric.android.controller.ActivityController<AttendanceModule> screen = org.robolectric.Robolectric.buildActivity(AttendanceModule.class,
                new Intent(RuntimeEnvironment.getApplication(), AttendanceModule.class).putExtra("FRAGMENT_ID", 8)).setup();
        RecyclerView list = screen.get().findViewById(R.id.lv_leave_absence);
        await(() -> ListRows.count(list) == 1); // Andi's traffic jam
        ((androidx.appcompat.widget.SearchView) screen.get().findViewById(R.id.sv_leave_absence)).setQuery("Bank", false); // a load in flight
        leaveWhileLoadingAndReturn(screen);
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_leave_absence).getVisibility());
        // None of this employee's leaves of absence match "Bank", so the list ends empty.
        assertEquals(0, ListRows.count(list));
    }

    /** The user grants storage and camera, taps the photo button, and picks an image from a content provider. */
    private static void pickImage(Activity form, String name) throws Exception {
        // Granting these permissions first lets the form's photo button go straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // outside the cache, where the app copies the picked content under the same name
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A content uri under the app's FileProvider authority makes the pick arrive as provider
        // content, not as a file path.
        Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.humancloudz.hci.provider", image);
        // the picked content as the provider streams it
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new FileInputStream(image));
        form.findViewById(R.id.get_photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        // The photo button must ask for content with ACTION_GET_CONTENT. The result then returns
        // the uri as the picked image.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Budi opens the old home's attendance module at its leave-of-absence approvals tab. */
    private AttendanceModule budisLeaveOfAbsenceApprovals() {
        SelectionActivity home = show(SelectionActivity.class, login(BUDI));
        home.findViewById(R.id.btn_attendance).performClick();
        AttendanceModule module = show(AttendanceModule.class, nextStarted());
        ((TabLayout) module.findViewById(R.id.tab_attendance_module)).getTabAt(12).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return module;
    }
}
