/*
 * Exercises overtime letters. On the requester's side the tests cover the form reached through the
 * dashboard key, its history with search and pull-to-refresh, the backup-employee picker and
 * server validation. On the head's side, the approver tab in the old home's Attendance module is
 * tested for paging under a date range, out-of-order search answers, reloading after leaving
 * mid-load, and the approve dialog for a letter without minutes. openForm waits for both of the
 * form's adapters, and the approver-tab helper waits for the network to go idle, so each test
 * starts from a loaded screen. send presses submit and confirms the dialog.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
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

import java.time.Duration;

import app.hr.ApproverOvertimeFragment;
import testsupport.HrAppTestBase;

/** An overtime letter sent from the home's submission menu is stored and listed in its history. */
public class OvertimeLetterJobTest extends HrAppTestBase {

    /**
     * Logs in as the requester, hands the dashboard fragment the submission key and checks the
     * started intent before building the form.
     */
    private OvertimeFormActivity openForm() {
        login("andi@example.com");
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        ((DashboardFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_selection + ":0")).onTextReceived("overtime_submission");
        Intent open = nextStarted();
        assertEquals(OvertimeFormActivity.class.getName(), open.getComponent().getClassName());
        OvertimeFormActivity form = show(OvertimeFormActivity.class, open);
        // Both adapters stay null until loaded; waiting for them keeps field input from racing
        // their setup.
        await(() -> form.overtimeTypeAdapter != null && form.calcTypeAdapter != null);
        return form;
    }

    /** Budi's attendance module on its overtime-letter approver tab, with the tab's first answer in. */
    private AttendanceModule budisApproverTab() {
        // login returns the intent of the old home, from which the attendance button starts the
        // module.
        SelectionActivity home = show(SelectionActivity.class, login("budi@example.com"));
        home.findViewById(R.id.btn_attendance).performClick();
        AttendanceModule module = show(AttendanceModule.class, nextStarted());
        ((TabLayout) module.findViewById(R.id.tab_attendance_module)).getTabAt(13).select();
        // Idling one second lets tab index 13 switch and its fragment start; waiting for network
        // idle then lets its first request answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitNetworkIdle();
        return module;
    }

    private static void send(OvertimeFormActivity form) {
        // Submit only asks for confirmation; the positive button is what sends the letter.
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
        // Three letters: the two seeded ones plus the one just sent.
        await(() -> history.adapter != null && history.adapter.getItemCount() == 3);
    }

    @Test
    public void approverListWithADateRangeLoadsItsSecondPage() throws Exception {
        // ten new letters fill the first page; the two seeded ones for Budi come on the second
        for (int i = 0; i < 10; i++)
            insert("overtime_letter", "{id_employee: 1, id_overtime_type: 40, id_overtime_calc_type: 45, overtime_date: '2026-12-2" + i
                    + "', overtime_hour: 2, overtime_minute: 0, overtime_description: 'Stock take " + i + "', is_holiday: 0, is_extra_meal_fee: 0,"
                    + " id_approve_status: 1, id_current_approver: 2, editable: true, document_approvals: []}");
        AttendanceModule module = budisApproverTab();
        RecyclerView list = module.findViewById(R.id.rv_approver_overtime_letter);
        // The unfiltered adapter is kept so the wait below can tell when the date filter has
        // installed a new one.
        RecyclerView.Adapter<?> unfiltered = list.getAdapter();

        // The approver fragment is found among the module's fragments, and the last such instance
        // is kept.
        ApproverOvertimeFragment approver = null;
        for (Fragment f : module.getSupportFragmentManager().getFragments())
            if (f instanceof ApproverOvertimeFragment) approver = (ApproverOvertimeFragment) f;
        approver.onDateSet(null, 2026, 11, 1, 2026, 11, 31); // the range picker answers with December
        // the first page of December: ten rows and the load-more row
        await(() -> list.getAdapter() != unfiltered && list.getAdapter().getItemCount() == 11);
        // Idling one second before scrolling lets pending main-thread work from the first page
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // scrolling down loads the second page: the two seeded letters in place of the load-more row
        list.scrollBy(0, 10000);
        // 12 = the ten new letters + the two seeded ones, with the load-more row gone.
        await(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void approverListKeepsTheNewestSearchWhenAnOlderAnswerArrivesLast() throws Exception {
        AttendanceModule module = budisApproverTab();
        RecyclerView list = module.findViewById(R.id.rv_approver_overtime_letter);
        await(() -> list.getAdapter().getItemCount() == 3); // "Release deployment", "Data migration", "Closing report"
        androidx.appcompat.widget.SearchView search = module.findViewById(R.id.sv_approver_overtime_letter);
        // The base-class helper is given how to set a query, the older query r and the newest re,
        // and how to count rows; of the three rows, two contain re, so the count must be 2, not
        // the three r matches.
        assertEquals(2, rowsOnceTheOlderSearchAnswersLast(q -> search.setQuery(q, false), "r", "re",
                () -> list.getAdapter().getItemCount(), 2));
    }

    @Test
    public void approverListLeftWhileLoadingLoadsAgainOnReturn() {
        login("budi@example.com");
        // FRAGMENT_ID 13 opens the module on the same tab index the approver-tab helper selects.
        org.robolectric.android.controller.ActivityController<AttendanceModule> screen = org.robolectric.Robolectric.buildActivity(AttendanceModule.class,
                new Intent(RuntimeEnvironment.getApplication(), AttendanceModule.class).putExtra("FRAGMENT_ID", 13)).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_approver_overtime_letter);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        ((SearchView) screen.get().findViewById(R.id.sv_approver_overtime_letter)).setQuery("Closing", false); // a load in flight
        leaveWhileLoadingAndReturn(screen);
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_approver_overtime_letter).getVisibility());
        // After returning, the spinner must be hidden and only the single match for Closing
        // listed.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void approveDialogOpensForALetterWithoutMinutes() throws Exception {
        // The inserted letter has hours but a null minute, the case the approve dialog must
        // handle.
        insert("overtime_letter", "{id_employee: 1, id_overtime_type: 40, id_overtime_calc_type: 45, overtime_date: '2026-12-28',"
                + " overtime_hour: 3, overtime_minute: null, overtime_description: 'Server move', is_holiday: 0, is_extra_meal_fee: 0,"
                + " id_approve_status: 1, id_current_approver: 2, editable: true, document_approvals: []}");
        RecyclerView list = budisApproverTab().findViewById(R.id.rv_approver_overtime_letter);
        RecyclerView.Adapter adapter = list.getAdapter();
        View row = null;
        // Every row is bound, and the last one whose description matches is kept; rows without the
        // description view are skipped.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView description = holder.itemView.findViewById(R.id.tv_description_overtime_letter_approver);
            if (description != null && "Server move".contentEquals(description.getText())) row = holder.itemView;
        }
        row.findViewById(R.id.btn_approver_overtime_letter).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the approve item, and the dialog it opens
        // is then read.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_approve));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The hour must show 3 and the null minute an empty field.
        assertEquals("3", ((EditText) dialog.findViewById(R.id.et_hour_ot_approver_dialog)).getText().toString());
        assertEquals("", ((EditText) dialog.findViewById(R.id.et_minute_ot_approver_dialog)).getText().toString());
    }

    @Test
    public void pullToRefreshKeepsTheSearchAppliedToTheHistory() throws Exception {
        login("andi@example.com");
        OvertimeFormHistoryActivity history = show(OvertimeFormHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OvertimeFormHistoryActivity.class));
        // Two letters before filtering; the search must narrow them to one.
        await(() -> history.adapter != null && history.adapter.getItemCount() == 2);
        history.filterButton.performClick();
        history.searchInput.setText("Release");
        history.searchButton.performClick();
        await(() -> history.adapter.getItemCount() == 1);

        // pullDown comes from the base class; once the network is idle the count must still be 1,
        // so the refresh kept the search term.
        pullDown(history.refreshLayout);
        awaitNetworkIdle();
        assertEquals(1, history.adapter.getItemCount());
    }

    @Test
    public void overtimeLetterTabKeepsTheNewestSearchWhenAnOlderAnswerArrivesLast() throws Exception {
        login("andi@example.com");
        // FRAGMENT_ID 4 opens the module on the requester's overtime-letter list.
        AttendanceModule module = show(AttendanceModule.class, new Intent(RuntimeEnvironment.getApplication(), AttendanceModule.class).putExtra("FRAGMENT_ID", 4));
        RecyclerView rows = module.findViewById(R.id.lv_spl);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        SearchView search = module.findViewById(R.id.sv_spl);
        // Relx matches nothing; an older Rel answer arriving last must not replace that empty
        // result, so the count stays 0.
        assertEquals(0, rowsOnceTheOlderSearchAnswersLast(q -> search.setQuery(q, false), "Rel", "Relx",
                () -> rows.getAdapter().getItemCount(), 0));
    }

    @Test
    public void overtimeLetterTabLeftWhileLoadingLoadsAgainOnReturn() {
        login("andi@example.com");
        org.robolectric.android.controller.ActivityController<AttendanceModule> screen = org.robolectric.Robolectric.buildActivity(AttendanceModule.class,
                new Intent(RuntimeEnvironment.getApplication(), AttendanceModule.class).putExtra("FRAGMENT_ID", 4)).setup();
        RecyclerView rows = screen.get().findViewById(R.id.lv_spl);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        ((SearchView) screen.get().findViewById(R.id.sv_spl)).setQuery("Release", false); // a load in flight
        leaveWhileLoadingAndReturn(screen);
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_spl).getVisibility());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheBackupPickerWithBackPicksNoOne() {
        OvertimeFormActivity form = openForm();
        form.backupEmployeeEdit.performClick();
        // The backup field starts the picker activity, whose intent is kept to route its result
        // back.
        Intent pick = nextStarted();
        OvertimetimeSelectEmployeeActivity picker = show(OvertimetimeSelectEmployeeActivity.class, pick);
        picker.findViewById(R.id.back_button).performClick();
        // Robolectric does not deliver the picker's result on its own, so the picker's result code
        // and intent are passed back to the form.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Leaving with back must leave the backup field empty.
        assertEquals("", form.backupEmployeeEdit.getText().toString());
    }

    @Test
    public void letterWithoutDateIsRefusedWithTheServersMessage() {
        OvertimeFormActivity form = openForm();
        // Only the hour is set, so the server must reject the missing date.
        form.overtimeHourEdit.setText("2");
        send(form);
        // The server's validation message is matched as a substring of the toast text.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("The overtime date field is required."));
        // After the failure the progress dialog must exist and no longer be showing.
        assertTrue(form.progressDialog != null && !form.progressDialog.isShowing());
    }
}
