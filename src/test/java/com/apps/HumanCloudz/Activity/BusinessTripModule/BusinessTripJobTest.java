/*
 * Exercises business trips across both homes. The requester fills the form reached from the new
 * home's dashboard, and the head decides trips in the old home's Attendance module, on its
 * business-trip approval tab. Helpers chain the screens: form opens the form, approvalTab opens
 * the tab, decision finds a row by description and opens its dialog, and history with historyRow
 * reopen the requester's list to read results. logOut drains started intents so stale ones are not
 * read as the next screen. Further tests cover paging with a lost session, reloading after leaving
 * during a load, and an export that follows the search.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.SelectionActivity;
import com.apps.HumanCloudz.dashboard.DashboardFragment;
import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import session.SessionManager;
import testsupport.HrAppTestBase;

/** A business trip needs its dates and description; once sent it is stored, listed and decided by the head in the old home. */
public class BusinessTripJobTest extends HrAppTestBase {

    /**
     * Logs in and hands the dashboard fragment the submission key; the fragment starts the form,
     * so the started intent is checked for the right class before the activity is built.
     */
    private BusinessTripActivity form(String email) {
        login(email);
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        ((DashboardFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_selection + ":0")).onTextReceived("business_trip_submission");
        Intent open = nextStarted();
        assertEquals(BusinessTripActivity.class.getName(), open.getComponent().getClassName());
        return show(BusinessTripActivity.class, open);
    }

    @Test
    public void tripNeedsItsFieldsThenIsStoredListedAndDecidedWithTheHeadsComment() {
        BusinessTripActivity form = form("andi@example.com");

        // An empty submit must be refused, and the toast asserted is the start-date one.
        form.submitButton.performClick();
        assertEquals("Start Date Must Be Filled", ShadowToast.getTextOfLatestToast());

        form.startDateInput.setText("2027-02-01");
        form.endDateInput.setText("2027-02-03");
        form.descriptionInput.setText("Supplier visit in Bandung");
        form.submitButton.performClick();
        await(() -> "Business trip has been added".equals(ShadowToast.getTextOfLatestToast()));

        form.historyButton.performClick();
        BusinessTripHistoryActivity history = show(BusinessTripHistoryActivity.class, nextStarted());
        // Three entries: the two seeded trips plus the one just sent.
        await(() -> history.items != null && history.items.size() == 3);

        // Budi, Andi's head, rejects the new trip (not without a comment) and approves the seeded one
        logOut();
        // login returns the intent that opens the old home, so the head reaches the approval tab
        // from there.
        RecyclerView approvals = approvalTab(show(SelectionActivity.class, login("budi@example.com"))).findViewById(R.id.rv_approver_business_trip);
        Dialog reject = decision(approvals, "Supplier visit in Bandung");
        reject.findViewById(R.id.btn_reject_request_dialog).performClick();
        // Rejecting with an empty comment is refused by a toast; the same dialog is then filled in
        // and rejected again.
        assertEquals("Comment must be filled", ShadowToast.getTextOfLatestToast());
        ((EditText) reject.findViewById(R.id.et_comment_approver_dialog)).setText("Go in March instead");
        reject.findViewById(R.id.btn_reject_request_dialog).performClick();
        await(() -> "Data Has been Rejected".equals(ShadowToast.getTextOfLatestToast()));
        Dialog approve = decision(approvals, "Yogyakarta branch audit");
        ((EditText) approve.findViewById(R.id.et_comment_approver_dialog)).setText("Take the audit checklist");
        approve.findViewById(R.id.btn_approve_request_dialog).performClick();
        await(() -> "Data Has been Approved".equals(ShadowToast.getTextOfLatestToast()));

        // Andi reads each comment in the trip's approval trail
        BusinessTripHistoryActivity mine = history("andi@example.com");
        // trail ends every comment with a bar, so a trail of one decision reads as its comment
        // followed by a single bar.
        assertEquals("Go in March instead|", trail(historyRow(mine, "Supplier visit in Bandung")));
        assertEquals("Take the audit checklist|", trail(historyRow(mine, "Yogyakarta branch audit")));
    }

    @Test
    public void approveAllInTheOldHomesToolbarAsksThenApprovesTheList() {
        // The head opens the approval tab and waits until at least one trip is listed, since
        // approving all needs something to approve.
        AttendanceModule module = approvalTab(show(SelectionActivity.class, login("budi@example.com")));
        RecyclerView list = module.findViewById(R.id.rv_approver_business_trip);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The approve-all action sits in the module's toolbar; its click opens a confirmation
        // dialog whose positive button sends the approval.
        module.findViewById(R.id.toolbar_attendance).findViewById(R.id.action_approve_all).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "All list has been approved".equals(ShadowToast.getTextOfLatestToast()));

        // Andi's pending trip shows approved in his history
        TextView status = historyRow(history("andi@example.com"), "Yogyakarta branch audit").findViewById(R.id.tv_approver_status_business_trip);
        assertEquals("Approved", status.getText().toString());
    }

    @Test
    public void aSecondApprovalPageRefusedInTheOldHomeOffersTapToRetry() throws Exception {
        // ten more pending trips of Andi fill the first page; the seeded one comes on the second
        for (int i = 0; i < 10; i++)
            insert("business_trip", "{id_employee: 1, start_date: '2027-02-1" + i + "', end_date: '2027-02-2" + i
                    + "', business_trip_description: 'Visit " + i + "', id_approve_status: 1, id_current_approver: 2, document_approvals: []}");
        AttendanceModule module = approvalTab(show(SelectionActivity.class, login("budi@example.com")));
        RecyclerView list = module.findViewById(R.id.rv_approver_business_trip);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11); // ten rows and the loading row

        serverTokens().clear(); // the session ends while the list is open
        // Scrolling far down asks for the second page after the server tokens were cleared, so
        // that request is refused.
        list.scrollBy(0, 10000);
        awaitNetworkIdle();
        // The short extra idle lets the adapter apply the failure to its last row before that row
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Position 10 is the row after the ten trips, the loading row; its tap-to-retry area must
        // now be visible.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.linearLayout_tap).getVisibility());
    }

    @Test
    public void oldHomesApprovalsLeftWhileLoadingLoadAgainOnReturn() {
        login("budi@example.com");
        // FRAGMENT_ID 14 opens the module straight on the same tab index that approvalTab selects,
        // so no home screen is needed and the controller can be driven through its lifecycle.
        org.robolectric.android.controller.ActivityController<AttendanceModule> screen = org.robolectric.Robolectric.buildActivity(AttendanceModule.class,
                new Intent(RuntimeEnvironment.getApplication(), AttendanceModule.class).putExtra("FRAGMENT_ID", 14)).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_approver_business_trip);
        // Two trips are listed before the search starts.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ((androidx.appcompat.widget.SearchView) screen.get().findViewById(R.id.sv_approver_business_trip)).setQuery("Yogyakarta", false); // a load in flight
        // leaveWhileLoadingAndReturn comes from the base class; afterwards the spinner must be
        // hidden and only the single search match listed.
        leaveWhileLoadingAndReturn(screen);
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_approver_business_trip).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void exportFromTheHistoryHoldsOnlyTheSearchedTrips() throws Exception {
        BusinessTripActivity form = form("andi@example.com");
        form.historyButton.performClick();
        BusinessTripHistoryActivity history = show(BusinessTripHistoryActivity.class, nextStarted());
        // Two seeded trips before filtering; the search must narrow them to one.
        await(() -> history.items != null && history.items.size() == 2);
        search(history, "Yogyakarta");
        await(() -> history.items != null && history.items.size() == 1);

        // The download icon opens the export dialog; exportAll is given its select-all box, its
        // download button and the expected file, and returns the rows read back.
        history.findViewById(R.id.iv_download).performClick();
        List<String> rows = exportAll(R.id.cb_claim_select_all, R.id.btn_download_dialog,
                new File(history.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Business_trip.xls"));
        // The searched trip must be in the file and the other seeded trip must not, showing the
        // export follows the filter rather than the whole history.
        assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.contains("Yogyakarta branch audit")));
        assertFalse(rows.toString(), rows.stream().anyMatch(row -> row.contains("Client workshop in Surabaya")));
    }

    /** The old home's Attendance module opened on its business-trip approval tab. */
    private AttendanceModule approvalTab(SelectionActivity home) {
        // The old home's attendance button starts the module; the started intent is checked before
        // the activity is built and tab index 14 is selected.
        home.findViewById(R.id.btn_attendance).performClick();
        Intent open = nextStarted();
        assertEquals(AttendanceModule.class.getName(), open.getComponent().getClassName());
        AttendanceModule module = show(AttendanceModule.class, open);
        ((TabLayout) module.findViewById(R.id.tab_attendance_module)).getTabAt(14).select();
        // Idling one second lets the tab switch and its fragment begin loading before callers look
        // up the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return module;
    }

    /** The approver's dialog, opened from the menu of the trip's row. */
    private Dialog decision(RecyclerView approvals, String description) {
        // Every row is bound in turn; rows without the description view fail the null check and
        // are skipped, as are rows with another description.
        await(() -> approvals.getAdapter() != null && approvals.getAdapter().getItemCount() > 0);
        for (int i = 0; i < approvals.getAdapter().getItemCount(); i++) {
            View row = row(approvals, i);
            TextView text = row.findViewById(R.id.tv_deskripsi_approver);
            if (text == null || !description.contentEquals(text.getText())) continue;
            // The row's menu button opens a popup; its listener is called directly with the
            // approve item, and the dialog it opens is returned, carrying both the approve and
            // reject buttons.
            row.findViewById(R.id.btn_approver_overtime_letter).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_approve));
            return ShadowDialog.getLatestDialog();
        }
        // Failing with the description named makes a missing trip clear instead of returning null.
        throw new AssertionError(description + " is not in the approval list");
    }

    /** Logs out and in again as the requester; returns the trip history the form opens. */
    private BusinessTripHistoryActivity history(String email) {
        // Logging out first lets form log in as the given requester and open the history from the
        // form's button.
        logOut();
        form(email).historyButton.performClick();
        return show(BusinessTripHistoryActivity.class, nextStarted());
    }

    /** The history's row of the trip, bound. */
    private View historyRow(BusinessTripHistoryActivity history, String description) {
        // Waits for a loaded list, then scans it for the description; with no match, get throws
        // once i passes the end.
        await(() -> history.items != null && !history.items.isEmpty());
        int i = 0;
        while (!description.equals(history.items.get(i).getBusinessTripDescription())) i++;
        return row(history.findViewById(R.id.lv_history_business_trip), i);
    }

    /** Opens the row's detail; returns the comments of its approval trail. */
    private String trail(View historyRow) {
        // The row's card opens the trip's detail screen, whose list holds the approval trail.
        historyRow.findViewById(R.id.card_action).performClick();
        RecyclerView trail = show(BusinessTripHistoryDetailActivity.class, nextStarted()).findViewById(R.id.lv_history_business_trip);
        StringBuilder comments = new StringBuilder();
        // Each trail row's comment is appended with a bar, so rows with comments A and B give
        // A|B|.
        for (int j = 0; j < trail.getAdapter().getItemCount(); j++)
            comments.append(((TextView) row(trail, j).findViewById(R.id.tv_approval_comment)).getText()).append('|');
        return comments.toString();
    }

    /**
     * Raw types let one helper bind any adapter; a holder of the position's own view type is
     * created and bound, giving the row's view without layout or scrolling.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void logOut() {
        // Ends the session, then drains every pending started-activity intent so later nextStarted
        // calls do not pick up screens started before or by the logout.
        new SessionManager(RuntimeEnvironment.getApplication()).logoutUser();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }
}
