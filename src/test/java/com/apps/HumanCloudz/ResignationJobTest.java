/*
 * Drives the resignation screens under Robolectric: the form's submit and its empty-reason check,
 * the history list, the approver's list and detail, and two tabs of ProfileModule chosen by its
 * FRAGMENT_ID extra. FRAGMENT_ID 7 opens the resign-approval tab (rv_resignApp, sv_resignApp,
 * pb_resignApp) and 6 the resign tab (rv_resign, sv_resign). Each test logs in first, so the
 * stored session decides whose rows the server returns. Several tests then check how the tabs
 * react when a search is overtaken by a newer one, the token has expired, or the screen goes away
 * while a load is still open.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.ResignationModule.ResignationApprovalActivity;
import com.apps.HumanCloudz.Activity.ResignationModule.ResignationApprovalDetailsActivity;
import com.apps.HumanCloudz.Activity.ResignationModule.ResignationFormActivity;
import com.apps.HumanCloudz.Activity.ResignationModule.ResignationFormHistoryActivity;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;



/** A resignation is sent from its form, stored and listed in its history; the approver approves one. */
public class ResignationJobTest extends ApprovalJobTestBase {

    @Test
    public void resignationSentFromTheFormIsStoredAndListedInItsHistory() {
        login("andi@example.com");
        // The form is started directly by an explicit Intent, not from a home menu, so the login
        // above is the only setup it gets.
        ResignationFormActivity form = show(ResignationFormActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResignationFormActivity.class));
        ((EditText) form.findViewById(R.id.et_date_resign)).setText("2027-03-31");
        ((EditText) form.findViewById(R.id.et_desc_resign_form)).setText("Moving abroad");
        form.findViewById(R.id.btn_submit).performClick();
        // Submit only asks for confirmation; clicking the positive button of the latest
        // AlertDialog is what sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The toast text is compared exactly, so any change to the screen's success message breaks
        // this wait.
        await(() -> "Date has been added".equals(ShadowToast.getTextOfLatestToast()));

        form.findViewById(R.id.main_item_ic).performClick();
        // main_item_ic on the form opens the history; nextStarted hands over the Intent that click
        // started, so the history is shown as the app launched it.
        ResignationFormHistoryActivity history = show(ResignationFormHistoryActivity.class, nextStarted());
        RecyclerView rows = history.findViewById(R.id.lv_history);
        // One item proves the request just sent was stored. The null check keeps the condition
        // from throwing before the list has an adapter.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void formRefusesAnEmptyReason() {
        login("andi@example.com");
        ResignationFormActivity form = show(ResignationFormActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResignationFormActivity.class));
        ((EditText) form.findViewById(R.id.et_date_resign)).setText("2027-03-31");
        // Only the date is filled and the description is left empty. The toast is read at once,
        // with no dialog and no wait, so the refusal must happen inside the click itself.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Form cannot be empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileResignApprovalTabStopsItsProgressWhenTheSessionHasExpired() {
        login("budi@example.com");
        // the server no longer knows the stored session
        RuntimeEnvironment.getApplication().getSharedPreferences("HCIPref", 0).edit().putString("api_token", "expired").commit();
        // With the stored token replaced, the server refuses the load. Once the network is idle,
        // the tab's progress bar must be gone rather than left spinning.
        ProfileModule profile = show(ProfileModule.class, new Intent(RuntimeEnvironment.getApplication(), ProfileModule.class).putExtra("FRAGMENT_ID", 7));
        awaitNetworkIdle();
        assertEquals(View.GONE, profile.findViewById(R.id.pb_resignApp).getVisibility());
    }

    @Test
    public void profileResignApprovalTabKeepsTheNewestSearchWhenAnOlderAnswerArrivesLast() throws Exception {
        login("budi@example.com");
        ProfileModule profile = show(ProfileModule.class, new Intent(RuntimeEnvironment.getApplication(), ProfileModule.class).putExtra("FRAGMENT_ID", 7));
        RecyclerView rows = profile.findViewById(R.id.rv_resignApp);
        await(() -> ListRows.count(rows) == 1); // Citra's
        SearchView search = profile.findViewById(R.id.sv_resignApp);
        // The helper gets the query setter, an older query "Cit", a newer one "Citx", a row
        // counter and 0. The assertion needs 0 rows: the list must show the newer query's result
        // even when the answer to "Cit" comes last.
        assertEquals(0, rowsOnceTheOlderSearchAnswersLast(q -> search.setQuery(q, false), "Cit", "Citx",
                () -> ListRows.count(rows), 0));
    }

    @Test
    public void approverApprovesAResignationFromTheList() {
        ResignationApprovalActivity list = openApprovalList(ResignationApprovalActivity.class);
        // The string is the message this module shows after approving. The wording differs per
        // module; the shift switch test passes "Data has been Approve".
        approve(openFirstRow(list, ResignationApprovalDetailsActivity.class), "Data has been approved");
    }

    @Test
    public void profilesResignTabKeepsTheNewestSearchWhenAnOlderAnswerArrivesLast() throws Exception {
        login("citra@example.com");
        ProfileModule profile = show(ProfileModule.class, new Intent(RuntimeEnvironment.getApplication(), ProfileModule.class).putExtra("FRAGMENT_ID", 6));
        RecyclerView rows = profile.findViewById(R.id.rv_resign);
        await(() -> ListRows.count(rows) == 1); // "Continuing studies"
        SearchView search = profile.findViewById(R.id.sv_resign);
        // "Cont" matches the one seeded reason "Continuing studies" and "Contract" does not. So 0
        // rows is what the newer search must leave once the older answer arrives last.
        assertEquals(0, rowsOnceTheOlderSearchAnswersLast(q -> search.setQuery(q, false), "Cont", "Contract",
                () -> ListRows.count(rows), 0));
    }

    @Test
    public void profileResignApprovalTabLeftWhileLoadingLoadsAgainOnReturn() {
        login("budi@example.com");
        // buildActivity(...).setup() is used instead of show so the test keeps the controller and
        // can drive pause, stop and destroy itself.
        ActivityController<ProfileModule> screen = Robolectric.buildActivity(ProfileModule.class, new Intent(RuntimeEnvironment.getApplication(), ProfileModule.class).putExtra("FRAGMENT_ID", 7)).setup();
        RecyclerView rows = screen.get().findViewById(R.id.rv_resignApp);
        await(() -> ListRows.count(rows) == 1);
        ((SearchView) screen.get().findViewById(R.id.sv_resignApp)).setQuery("Cit", false); // a load in flight
        leaveWhileLoadingAndReturn(screen);
        // After leaving and returning, neither the reload layout nor the progress bar may still be
        // visible. Either would mean the interrupted load was not started again.
        assertEquals(View.GONE, screen.get().findViewById(R.id.rl_reload_resignApp).getVisibility());
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_resignApp).getVisibility());
    }

    @Test
    public void profilesResignTabClosedWhileLoadingDoesNotCrash() {
        login("citra@example.com");
        ActivityController<ProfileModule> screen = Robolectric.buildActivity(ProfileModule.class, new Intent(RuntimeEnvironment.getApplication(), ProfileModule.class).putExtra("FRAGMENT_ID", 6)).setup();
        RecyclerView rows = screen.get().findViewById(R.id.rv_resign);
        await(() -> ListRows.count(rows) == 1);
        ((SearchView) screen.get().findViewById(R.id.sv_resign)).setQuery("Cont", false); // a load in flight
        awaitAnswersNotYetHandled(); // the user leaves before the list takes the answer
        // The test has no assertion. It passes if the answer that arrives after destroy is handled
        // without throwing.
        screen.pause().stop().destroy();
        awaitNetworkIdle();
    }

    @Test
    public void profilesResignTabClosedWhileAnOlderSearchIsUnansweredDoesNotCrashWhenThatSearchFails() throws Exception {
        login("citra@example.com");
        ActivityController<ProfileModule> screen = Robolectric.buildActivity(ProfileModule.class, new Intent(RuntimeEnvironment.getApplication(), ProfileModule.class).putExtra("FRAGMENT_ID", 6)).setup();
        RecyclerView rows = screen.get().findViewById(R.id.rv_resign);
        await(() -> ListRows.count(rows) == 1);
        SearchView search = screen.get().findViewById(R.id.sv_resign);
        olderSearchHeldBackOnceTheNewerIsShown(q -> search.setQuery(q, false), "Cont", "Contract", () -> ListRows.count(rows), 0); // the older search, left unanswered
        screen.pause().stop().destroy();
        server.stop(); // the network is gone: the older search fails
        // Nothing is asserted: the test passes only if the failure of the older search, delivered
        // after destroy, throws nothing.
        awaitNetworkIdle();
    }
}
