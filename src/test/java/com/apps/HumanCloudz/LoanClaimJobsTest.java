/*
 * Drives the loan and claim screens end to end on Robolectric against the test server set up by
 * RequestJobTestBase. Most scenarios log in as ANDI or BUDI and open a screen. The loan tests fill
 * the form, check the grouped amount and the computed installment, then have the approver decide
 * and the applicant read the outcome. The older LoanModule and ClaimModule tabs are covered for
 * paging, sorting, searching, lifecycle interruptions and refused sessions. The claim tests grant
 * permissions, simulate a GPS fix and write a small JPEG to the capture intent's output path.
 * Tests shape the server with insert, serverTables, serverTokens or by stopping it, and read rows
 * through ListRows, whose count of -1 for a list without an adapter keeps count-based waits from
 * passing before the list exists.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.ClaimModule.ClaimApprovalActivity;
import com.apps.HumanCloudz.Activity.ClaimModule.ClaimApprovalDetailsActivity;
import com.apps.HumanCloudz.Activity.ClaimModule.ClaimFormActivity;
import com.apps.HumanCloudz.Activity.ClaimModule.ClaimFormHistoryActivity;
import com.apps.HumanCloudz.Activity.ClaimModule.ClaimFormHistoryDetailActivity;
import com.apps.HumanCloudz.Activity.LoanModule.LoanApprovalActivity;
import com.apps.HumanCloudz.Activity.LoanModule.LoanApprovalDetailsActivity;
import com.apps.HumanCloudz.Activity.LoanModule.LoanFormActionActivity;
import com.apps.HumanCloudz.Activity.LoanModule.LoanFormActivity;
import com.apps.HumanCloudz.Activity.LoanModule.LoanFormHistoryActivity;
import com.apps.HumanCloudz.Activity.LoanModule.LoanFormHistoryDetailActivity;
import com.apps.HumanCloudz.Activity.LoanModule.LoanFormVIewDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** A loan and a claim with a receipt are sent, listed, decided by the head, and show the outcome. */
public class LoanClaimJobsTest extends RequestJobTestBase {

    /**
     * Runs the whole loan path in one test: the form refuses a submit without an amount, the loan
     * is then sent, the head approves it, and the applicant finds the approval note in the trail.
     */
    @Test
    public void loanInstallmentIsComputedThenTheLoanIsListedApprovedAndShowsTheTrail() {
        LoanFormActivity form = fromHome(ANDI, "loan_submission", LoanFormActivity.class);
        Spinner types = form.findViewById(R.id.spinn_loan_type), periods = form.findViewById(R.id.spinn_period_loan);
        // Both spinners are filled from server lookups, so selecting a type before their adapters
        // exist would have nothing to select.
        await(() -> types.getAdapter() != null && periods.getAdapter() != null);
        types.setSelection(1); // Personal Loan, 8 %
        EditText amount = form.findViewById(R.id.tv_amount_loan_form), tenor = form.findViewById(R.id.tv_tenor_loan_form);
        // The interest field is filled from the chosen type after the selection, so waiting for 8
        // keeps the installment below from being computed without a rate.
        await(() -> "8".equals(((EditText) form.findViewById(R.id.tv_interest_loan_form)).getText().toString()));
        ((EditText) form.findViewById(R.id.tv_desc_loan_form)).setText("New laptop");
        // Only the tenor and the description are set and the amount is left blank, so the first
        // submit must be refused.
        tenor.setText("12");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Form cannot be empty", ShadowToast.getTextOfLatestToast());

        // The field regroups its digits as they are set, so the value read back has commas. Eight
        // percent of 1,200,000 is 96,000, and 1,296,000 over 12 months gives the 108,000 checked
        // below.
        amount.setText("1200000");
        assertEquals("1,200,000", amount.getText().toString());
        // (1,200,000 + 12,000 x 8) / 12
        assertEquals("108,000", ((EditText) form.findViewById(R.id.tv_installment_loan_form)).getText().toString());
        form.findViewById(R.id.btn_submit).performClick();
        // The submit goes through a confirmation step, and the success toast is awaited only after
        // that step is accepted.
        confirm();
        awaitToast("Data has been Added");
        // On the form, main_item_ic opens the history list, where the new loan must appear under
        // its grouped amount.
        form.findViewById(R.id.main_item_ic).performClick();
        rowWith(opened(LoanFormHistoryActivity.class), "1,200,000");

        // Logging out first makes the approval list load under the head's session rather than
        // ANDI's.
        logOut();
        LoanApprovalActivity approvals = fromHome(BUDI, "loan_approval", LoanApprovalActivity.class);
        // BUDI approves with a note, and ANDI's trail is later searched for that same note, which
        // ties the two halves of the test together.
        decide(openRow(rowWith(approvals, "1,200,000"), LoanApprovalDetailsActivity.class), true, "Approved for 12 months", "Data has been Approve");

        logOut();
        fromHome(ANDI, "loan_submission", LoanFormActivity.class).findViewById(R.id.main_item_ic).performClick();
        View row = rowWith(opened(LoanFormHistoryActivity.class), "1,200,000");
        // The row's own text is the failure message, so a failing run shows which status the row
        // had.
        assertTrue(text(row), text(row).contains("Approved"));
        // bt_approval on the action screen leads to the history detail, whose rows carry each
        // decision's note.
        openRow(row, LoanFormActionActivity.class).findViewById(R.id.bt_approval).performClick();
        rowWith(opened(LoanFormHistoryDetailActivity.class), "Approved for 12 months");
    }

    @Test
    public void loanFormWhoseServerListsNoLoanTypesRefusesTheSubmitInsteadOfCrashing() throws Exception {
        // An empty table makes the type lookup succeed with no entries, which is a different case
        // from a failed call.
        serverTables().put("loan_type", new java.util.ArrayList<>()); // the type lookup answers []
        LoanFormActivity form = fromHome(ANDI, "loan_submission", LoanFormActivity.class);
        Spinner types = form.findViewById(R.id.spinn_loan_type), periods = form.findViewById(R.id.spinn_period_loan);
        // The adapters are still set when there are no types, so the wait passes and the form can
        // be filled.
        await(() -> types.getAdapter() != null && periods.getAdapter() != null);
        ((EditText) form.findViewById(R.id.tv_amount_loan_form)).setText("1200000");
        ((EditText) form.findViewById(R.id.tv_tenor_loan_form)).setText("12");
        ((EditText) form.findViewById(R.id.tv_desc_loan_form)).setText("New laptop");
        // No type can be selected, so the submit has no type parameters to use and must answer
        // with the toast below instead of throwing.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Global Param failed to call, refresh this page", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The in-rID qualifier runs this test in an Indonesian locale, where digits are grouped with
     * dots, so the same 1,200,000 at 8 % over 12 months must read 1.200.000 and 108.000.
     */
    @Test
    @Config(qualifiers = "in-rID")
    public void oldHomeLoanTabComputesTheInstallmentWhereDigitsAreGroupedWithDots() {
        // btn_loan on SelectionActivity opens the LoanModule tabs that the oldHome tests exercise.
        show(SelectionActivity.class, login(ANDI)).findViewById(R.id.btn_loan).performClick();
        LoanModule module = opened(LoanModule.class);
        Spinner types = module.findViewById(R.id.spinn_loan_type), periods = module.findViewById(R.id.spinn_period_loan);
        await(() -> types.getAdapter() != null && periods.getAdapter() != null);
        types.setSelection(1); // Personal Loan, 8 %
        await(() -> "8".equals(((EditText) module.findViewById(R.id.tv_interest_loan_form)).getText().toString()));
        EditText amount = module.findViewById(R.id.tv_amount_loan_form);
        amount.setText("1200000");
        // The amount is checked before the tenor is set, so the grouping must happen on entry and
        // not only when the installment is computed.
        assertEquals("1.200.000", amount.getText().toString());
        ((EditText) module.findViewById(R.id.tv_tenor_loan_form)).setText("12");
        // The installment is read with no wait right after the tenor is set, so the test expects
        // it to be computed as soon as the amount and tenor are both present.
        assertEquals("108.000", ((EditText) module.findViewById(R.id.tv_installment_loan_form)).getText().toString());
    }

    /**
     * BUDI approves the pending loan through the row menu, and his server session is removed just
     * before the approve button in the dialog is pressed.
     */
    @Test
    public void oldHomeLoanApprovalRefusedForAnExpiredSessionKeepsTheDialogOpen() throws Exception {
        show(SelectionActivity.class, login(BUDI)).findViewById(R.id.btn_loan).performClick();
        LoanModule module = opened(LoanModule.class);
        ((TabLayout) module.findViewById(R.id.tab_loan_module)).getTabAt(2).select();
        // lv_loan_approver is the list on the third tab, the tab at index 2.
        RecyclerView list = module.findViewById(R.id.lv_loan_approver);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0); // Citra's pending loan
        // The holder is built with view type 0 instead of through ListRows.row, so this relies on
        // the first row being a plain loan row.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.btn_edit_approver_loan).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is never tapped on screen. Its shadow's listener is called directly with the
        // approve item, as a tap on that item would do.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_approve));
        // The approve item opens a dialog, and the latest dialog is taken to be that one.
        Dialog approval = ShadowDialog.getLatestDialog();

        serverTokens().clear(); // the session ends before the approver decides
        approval.findViewById(R.id.btn_approve_loan).performClick();
        // Waiting for the network lets the refused request return before the dialog and the toast
        // are checked.
        awaitNetworkIdle();
        // A refused approval must leave the dialog showing.
        assertTrue(approval.isShowing());
        assertEquals("Approval failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oldHomeLoanApprovalsLoadTheSecondPageWhenScrolledToTheEnd() throws Exception {
        // At this point eleven rows are listed: ten loans and a loading row.
        RecyclerView list = budisTwoPagesOfLoanApprovals();
        // Position 10 is the loading row, and scrolling to it is what asks for the next page.
        list.scrollToPosition(10);
        awaitNetworkIdle();
        assertEquals(12, ListRows.count(list)); // the first page and the second's two loans
        assertTrue(text(ListRows.row(list, 11)).contains("6,000,000")); // Andi's loan that Budi approved, the oldest
    }

    /**
     * A search on the history tab starts a load, and the screen is left and reopened while that
     * load runs. On return, the progress bar must be hidden and the search's result must be shown.
     */
    @Test
    public void oldHomeLoanHistoryLeftWhileLoadingLoadsAgainOnReturn() {
        show(SelectionActivity.class, login(ANDI)).findViewById(R.id.btn_loan).performClick();
        // buildActivity with the intent from the home button keeps a controller for this screen,
        // so the test can pause, stop and resume it later.
        org.robolectric.android.controller.ActivityController<LoanModule> screen = org.robolectric.Robolectric.buildActivity(LoanModule.class, nextStarted()).setup();
        ((TabLayout) screen.get().findViewById(R.id.tab_loan_module)).getTabAt(1).select();
        RecyclerView list = screen.get().findViewById(R.id.lv_loan);
        await(() -> ListRows.count(list) == 1); // Andi's home repair
        ((androidx.appcompat.widget.SearchView) screen.get().findViewById(R.id.srch_history_loan)).setQuery("Motor", false); // a load in flight
        leaveWhileLoadingAndReturn(screen);
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_history_loan).getVisibility());
        // A count of 0 rather than -1 means the adapter exists and the search for Motor matched no
        // loan.
        assertEquals(0, ListRows.count(list));
    }

    @Test
    public void oldHomeLoanApprovalsLeftWhileLoadingLoadAgainOnReturn() {
        show(SelectionActivity.class, login(BUDI)).findViewById(R.id.btn_loan).performClick();
        org.robolectric.android.controller.ActivityController<LoanModule> screen = org.robolectric.Robolectric.buildActivity(LoanModule.class, nextStarted()).setup();
        ((TabLayout) screen.get().findViewById(R.id.tab_loan_module)).getTabAt(2).select();
        RecyclerView list = screen.get().findViewById(R.id.lv_loan_approver);
        await(() -> ListRows.count(list) == 2); // Citra's pending loan and Andi's that Budi approved
        ((androidx.appcompat.widget.SearchView) screen.get().findViewById(R.id.sv_search_loan_approver)).setQuery("Cit", false); // a load in flight
        leaveWhileLoadingAndReturn(screen);
        // Both the reload panel and the progress bar must be hidden after the return.
        assertEquals(View.GONE, screen.get().findViewById(R.id.rl_reload_loan_approver).getVisibility());
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_loan_approver).getVisibility());
    }

    @Test
    public void oldHomeLoanApprovalsClosedWhileAnOlderSearchIsUnansweredDoNotCrashWhenThatSearchFails() throws Exception {
        show(SelectionActivity.class, login(BUDI)).findViewById(R.id.btn_loan).performClick();
        org.robolectric.android.controller.ActivityController<LoanModule> screen = org.robolectric.Robolectric.buildActivity(LoanModule.class, nextStarted()).setup();
        ((TabLayout) screen.get().findViewById(R.id.tab_loan_module)).getTabAt(2).select();
        RecyclerView list = screen.get().findViewById(R.id.lv_loan_approver);
        await(() -> ListRows.count(list) == 2);
        androidx.appcompat.widget.SearchView search = screen.get().findViewById(R.id.sv_search_loan_approver);
        // The helper receives a way to type a query, the two queries, a row counter and the count
        // expected. The older query is the one the server leaves unanswered.
        olderSearchHeldBackOnceTheNewerIsShown(q -> search.setQuery(q, false), "Cit", "Citra", () -> ListRows.count(list), 1); // the older search, left unanswered
        // The screen is destroyed while that search is still pending.
        screen.pause().stop().destroy();
        server.stop(); // the network is gone: the older search fails
        // The test makes no assertion: it passes if the failed answer that reaches the destroyed
        // screen throws nothing.
        awaitNetworkIdle();
    }

    @Test
    public void oldHomeLoanApprovalsReloadedAfterAFailedPageStillLoadTheSecondPage() throws Exception {
        RecyclerView list = budisTwoPagesOfLoanApprovals();
        // The next page is refused first, so row 10 is tapped below to load again.
        scrollToTheEndWhileTheServerRefuses(list);
        ListRows.row(list, 10).findViewById(R.id.linearLayout_tap).performClick(); // the first page again
        awaitNetworkIdle();
        // After the reload, scrolling to the end must fetch the second page again. Twelve rows
        // mean it arrived exactly once.
        list.scrollToPosition(10);
        awaitNetworkIdle();
        assertEquals(12, ListRows.count(list));
    }

    @Test
    public void oldHomeLoanApprovalsSortedBackToTimeCreatedListTheNewestFirstAgain() throws Exception {
        // This extra loan for BUDI has the largest amount and, by its created time, is the oldest,
        // so sorting by amount and sorting by time put different loans first.
        insert("loan", "{\"id_employee\": 3, \"id_loan_type\": 30, \"amount\": 90000000, \"installment\": 9000000, \"tenor\": 10, \"interest\": \"5\", \"start_period\": \"2026-02\","
                + " \"loan_description\": \"House\", \"id_approve_status\": 1, \"id_current_approver\": 2, \"created_at\": \"2026-01-05 08:00:00\", \"document_approvals\": [], \"list_loan_detail\": []}");
        show(SelectionActivity.class, login(BUDI)).findViewById(R.id.btn_loan).performClick();
        LoanModule module = opened(LoanModule.class);
        ((TabLayout) module.findViewById(R.id.tab_loan_module)).getTabAt(2).select();
        RecyclerView list = module.findViewById(R.id.lv_loan_approver);
        // The three rows are this loan, Citra's and Andi's.
        await(() -> ListRows.count(list) == 3);
        Spinner sort = module.findViewById(R.id.sp_sort_by_loan_approver);
        sort.setSelection(4); // Amount
        await(() -> text(ListRows.row(list, 0)).contains("90,000,000")); // the oldest loan, the largest
        sort.setSelection(0); // Time Created
        // The network is allowed to settle before the first row is read, so that row comes from
        // the answer sorted by time.
        awaitNetworkIdle();
        assertTrue(text(ListRows.row(list, 0)), text(ListRows.row(list, 0)).contains("24,000,000")); // Citra's, the newest
    }

    /** Ten loans awaiting Budi, newer than Citra's, make two pages of his loan approvals; returns the list once the first is shown. */
    private RecyclerView budisTwoPagesOfLoanApprovals() throws Exception {
        // The days 11 to 20 each have two digits, so every concatenated timestamp keeps the same
        // fixed width; a start below 10 would produce a one-digit day.
        for (int day = 11; day <= 20; day++) // ten loans awaiting Budi, newer than Citra's
            insert("loan", "{\"id_employee\": 3, \"id_loan_type\": 30, \"amount\": 1000000, \"installment\": 100000, \"tenor\": 10, \"interest\": \"5\", \"start_period\": \"2027-02\","
                    + " \"loan_description\": \"Errand\", \"id_approve_status\": 1, \"id_current_approver\": 2, \"created_at\": \"2027-01-" + day + " 08:00:00\", \"document_approvals\": [], \"list_loan_detail\": []}");
        show(SelectionActivity.class, login(BUDI)).findViewById(R.id.btn_loan).performClick();
        LoanModule module = opened(LoanModule.class);
        ((TabLayout) module.findViewById(R.id.tab_loan_module)).getTabAt(2).select();
        RecyclerView list = module.findViewById(R.id.lv_loan_approver);
        await(() -> ListRows.count(list) == 11); // the first page and its loading row
        return list;
    }

    /** The claim forms' permissions are granted and the device stands at the head office. */
    private static void grantedAtTheOffice() {
        Context app = RuntimeEnvironment.getApplication();
        // The location, camera and storage permissions are granted in advance, so the claim forms
        // find them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix at the coordinates that a later test expects to find stored as the claim's
        // geo_location.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.2089);
        here.setLongitude(106.8457);
        // The fix gets the current time instead of being left with a zero timestamp.
        here.setTime(System.currentTimeMillis());
        // The provider is enabled before the location is simulated, so the fix arrives through an
        // active GPS provider.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
    }

    @Test
    public void claimWithAReceiptAtTheUsersLocationIsStoredAndRejected() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        grantedAtTheOffice();
        // Registering a handler for ACTION_IMAGE_CAPTURE lets a lookup for that intent find an
        // activity in Robolectric's package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        ClaimFormActivity form = fromHome(ANDI, "claim_submission", ClaimFormActivity.class);
        Spinner family = form.findViewById(R.id.spinner_family);
        EditText date = form.findViewById(R.id.et_date_claim);
        // The form is ready once the family spinner has an adapter and the date field holds text.
        await(() -> family.getAdapter() != null && date.length() > 0); // Medical: family members from the login's Item rows
        ((EditText) form.findViewById(R.id.et_nominal_claim)).setText("150000");
        ((EditText) form.findViewById(R.id.et_desc_leave_absence)).setText("Dentist for my son");
        form.findViewById(R.id.get_photo_receipt).performClick();
        // The receipt button starts the capture intent for a result, and the shadow records that
        // intent without launching anything.
        ShadowActivity.IntentForResult shot = shadowOf(form).getNextStartedActivityForResult();
        Uri target = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 16 by 16 JPEG is written to the EXTRA_OUTPUT path, where the form looks for the
        // captured photo.
        try (FileOutputStream out = new FileOutputStream(target.getPath())) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK is delivered with the same intent, after which the photo list must show
        // exactly one entry.
        shadowOf(form).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(1, ListRows.count(form.findViewById(R.id.rl_photo_multiple)));
        form.findViewById(R.id.btn_submit).performClick();
        confirm();
        awaitToast("Submit successful");
        // The absence of a Location Not Found toast shows that the simulated fix was read at
        // submit.
        assertFalse(ShadowToast.showedToast("Location Not Found"));
        form.findViewById(R.id.main_item_ic).performClick();
        rowWith(opened(ClaimFormHistoryActivity.class), "Dentist for my son");

        logOut();
        ClaimApprovalActivity approvals = fromHome(BUDI, "claim_approval", ClaimApprovalActivity.class);
        // Amounts are listed grouped, so the 150000 typed by ANDI is looked for as 150,000.
        ClaimApprovalDetailsActivity detail = openRow(rowWith(approvals, "150,000"), ClaimApprovalDetailsActivity.class);
        RecyclerView receipts = detail.findViewById(R.id.rl_photo_multiple);
        // The approver's detail must show the one receipt that was sent with the claim.
        assertEquals(1, ListRows.count(receipts));
        // Passing false rejects the claim, and the note is later looked for in ANDI's history
        // detail.
        decide(detail, false, "Receipt is unreadable", "Data has been rejected");

        logOut();
        fromHome(ANDI, "claim_submission", ClaimFormActivity.class).findViewById(R.id.main_item_ic).performClick();
        View row = rowWith(opened(ClaimFormHistoryActivity.class), "Dentist for my son");
        assertTrue(text(row), text(row).contains("Reject"));
        rowWith(openRow(row, ClaimFormHistoryDetailActivity.class), "Receipt is unreadable");
    }

    /**
     * Two claims are sent from the same tab, with a receipt photographed only for the first. The
     * server's list must hold a photo for the first claim and none for the second.
     */
    @Test
    public void oldHomeClaimTabSendsAReceiptOnlyWithTheClaimItWasTakenFor() throws Exception {
        grantedAtTheOffice();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        show(SelectionActivity.class, login(ANDI)).findViewById(R.id.btn_claim).performClick();
        ClaimModule module = opened(ClaimModule.class);
        await(() -> ((Spinner) module.findViewById(R.id.spinner_claim)).getAdapter() != null);
        ((EditText) module.findViewById(R.id.et_description_claim)).setText("Taxi to the airport");
        ((EditText) module.findViewById(R.id.et_nominal_claim)).setText("120000");
        module.findViewById(R.id.btn_capture_receipt_claim).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(module).getNextStartedActivityForResult();
        try (FileOutputStream out = new FileOutputStream(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(module).receiveResult(shot.intent, Activity.RESULT_OK, null);
        module.findViewById(R.id.btn_submit_claim).performClick();
        confirm();
        awaitToast("Submit successful");

        // Clearing the toasts keeps the second awaitToast from matching the toast of the first
        // claim.
        ShadowToast.reset();
        ((EditText) module.findViewById(R.id.et_description_claim)).setText("Parking at the airport");
        ((EditText) module.findViewById(R.id.et_nominal_claim)).setText("40000");
        module.findViewById(R.id.btn_submit_claim).performClick();
        confirm();
        awaitToast("Submit successful");
        JsonObject taxi = null, parking = null;
        // ask fetches the server's claim list, and each claim is picked out by its description.
        for (JsonElement c : JsonParser.parseString(ask("api/claim/get-list")).getAsJsonObject().getAsJsonObject("responses").getAsJsonArray("data")) {
            String description = c.getAsJsonObject().get("claim_description").getAsString();
            if (description.equals("Taxi to the airport")) taxi = c.getAsJsonObject();
            if (description.equals("Parking at the airport")) parking = c.getAsJsonObject();
        }
        // If either claim is missing, its variable stays null and this check throws, which fails
        // the test.
        assertTrue(taxi.has("receipt_photo") && !taxi.get("receipt_photo").isJsonNull());
        // The failure message is the parking claim's receipt_photo value, so a wrongly sent photo
        // shows up in the report.
        assertFalse(String.valueOf(parking.get("receipt_photo")), parking.has("receipt_photo") && !parking.get("receipt_photo").isJsonNull());
    }

    @Test
    public void oldHomeClaimTabWithLocationGrantedStoresTheClaimsLocation() throws Exception {
        // grantedAtTheOffice sets the fix whose coordinates the server must store with this claim.
        grantedAtTheOffice();
        show(SelectionActivity.class, login(ANDI)).findViewById(R.id.btn_claim).performClick();
        ClaimModule module = opened(ClaimModule.class);
        await(() -> ((Spinner) module.findViewById(R.id.spinner_claim)).getAdapter() != null);
        ((EditText) module.findViewById(R.id.et_description_claim)).setText("Parking at the client");
        ((EditText) module.findViewById(R.id.et_nominal_claim)).setText("75000");
        module.findViewById(R.id.btn_submit_claim).performClick();
        confirm();
        awaitToast("Submit successful");
        // the only claim made at the head office
        assertTrue(ask("api/claim/get-list").contains("\"geo_location\":\"-6.2089,106.8457\""));
    }

    @Test
    public void oldHomeClaimHistoryLeftWhileLoadingLoadsAgainOnReturn() {
        show(SelectionActivity.class, login(ANDI)).findViewById(R.id.btn_claim).performClick();
        org.robolectric.android.controller.ActivityController<ClaimModule> screen = org.robolectric.Robolectric.buildActivity(ClaimModule.class, nextStarted()).setup();
        ((TabLayout) screen.get().findViewById(R.id.tab_claim_module)).getTabAt(1).select();
        RecyclerView list = screen.get().findViewById(R.id.lv_claim);
        await(() -> ListRows.count(list) == 2); // Andi's taxi and clinic visit
        ((androidx.appcompat.widget.SearchView) screen.get().findViewById(R.id.srch_history_claim)).setQuery("Taxi", false); // a load in flight
        leaveWhileLoadingAndReturn(screen);
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_claim).getVisibility());
        // Only the taxi claim matches Taxi, so one row must remain after the return.
        assertEquals(1, ListRows.count(list));
    }

    @Test
    public void oldHomeClaimApprovalsLeftWhileLoadingLoadAgainOnReturn() throws Exception {
        show(SelectionActivity.class, login(BUDI)).findViewById(R.id.btn_claim).performClick();
        org.robolectric.android.controller.ActivityController<ClaimModule> screen = org.robolectric.Robolectric.buildActivity(ClaimModule.class, nextStarted()).setup();
        ((TabLayout) screen.get().findViewById(R.id.tab_claim_module)).getTabAt(2).select();
        RecyclerView list = screen.get().findViewById(R.id.lv_claim_approver);
        // Three claims await BUDI before the search narrows the list.
        await(() -> ListRows.count(list) == 3);
        ((androidx.appcompat.widget.SearchView) screen.get().findViewById(R.id.srch_claim_approver)).setQuery("dinner", false);
        pullDown(screen.get().findViewById(R.id.srl_approval_claim)); // a load in flight
        leaveWhileLoadingAndReturn(screen);
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_claim_approval).getVisibility());
        // After the return, exactly one claim matches dinner.
        assertEquals(1, ListRows.count(list));
    }

    @Test
    public void oldHomeClaimHistoryDeleteRefusedForAnExpiredSessionKeepsTheClaimListed() throws Exception {
        show(SelectionActivity.class, login(ANDI)).findViewById(R.id.btn_claim).performClick();
        ClaimModule module = opened(ClaimModule.class);
        ((TabLayout) module.findViewById(R.id.tab_claim_module)).getTabAt(1).select();
        RecyclerView list = module.findViewById(R.id.lv_claim);
        await(() -> ListRows.count(list) == 2); // Andi's taxi (pending) and clinic visit (approved)
        // The clinic row is picked by its text, so the test does not depend on the list's order.
        View clinic = text(ListRows.row(list, 0)).contains("Clinic visit") ? ListRows.row(list, 0) : ListRows.row(list, 1);
        clinic.findViewById(R.id.btn_menu_claim).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The delete item of the row menu leads to the confirmation that is accepted below, after
        // the session has ended.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_approve_delete));

        serverTokens().clear(); // the session ends before the delete is confirmed
        confirm();
        awaitNetworkIdle();
        // The refused delete leaves both claims listed, and the clinic visit among them.
        assertEquals(2, ListRows.count(list));
        String rows = text(ListRows.row(list, 0)) + text(ListRows.row(list, 1));
        assertTrue(rows, rows.contains("Clinic visit"));
    }

    @Test
    public void claimHistoryExportAfterASearchHoldsOnlyTheSearchedClaims() throws Exception {
        fromHome(ANDI, "claim_submission", ClaimFormActivity.class).findViewById(R.id.main_item_ic).performClick();
        ClaimFormHistoryActivity history = opened(ClaimFormHistoryActivity.class);
        // Waiting for the clinic row ensures the full list is shown first, so the drop to one row
        // proves the search was applied.
        rowWith(history, "Clinic visit");
        search(history, "Taxi");
        await(() -> ListRows.count(history.findViewById(R.id.lv_history)) == 1);

        // iv_download opens the export dialog. The select-all box and the download button passed
        // below write Claim.xls, whose rows are then returned.
        history.findViewById(R.id.iv_download).performClick();
        List<String> rows = exportAll(R.id.cb_claim_select_all, R.id.btn_download_claim_dialog,
                new File(history.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Claim.xls"));
        assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.contains("Taxi to client")));
        assertFalse(rows.toString(), rows.stream().anyMatch(row -> row.contains("Clinic visit")));
    }

    @Test
    public void loanHistoryExportFollowsTheAscendingOrderPicked() throws Exception {
        // The extra Used car loan is the one that the ascending order must place after Home
        // repair.
        insert("loan", "{\"loan_code\":\"LN00003\",\"id_employee\":1,\"id_loan_type\":30,\"amount\":3000000,\"installment\":262500,"
                + "\"tenor\":12,\"interest\":\"5\",\"start_period\":\"2027-01\",\"loan_date\":\"2026-12-10\",\"loan_description\":\"Used car\","
                + "\"id_approve_status\":1,\"id_current_approver\":2,\"created_at\":\"2026-12-10 10:00:00\"}");
        fromHome(ANDI, "loan_submission", LoanFormActivity.class).findViewById(R.id.main_item_ic).performClick();
        LoanFormHistoryActivity history = opened(LoanFormHistoryActivity.class);
        rowWith(history, "3,000,000");
        // On the history screen, main_item_ic opens the filter dialog instead of a list.
        history.findViewById(R.id.main_item_ic).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.asc_action).performClick();
        filter.findViewById(R.id.btnSearch).performClick();
        // The filtered list is taken as loaded once the 6,000,000 row appears.
        rowWith(history, "6,000,000");

        history.findViewById(R.id.iv_download).performClick();
        List<String> rows = exportAll(R.id.cb_loan_select_all, R.id.btn_download_warning_dialog,
                new File(history.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Loan.xls"));
        String all = String.join("\n", rows);
        // indexOf returns -1 for a missing text, so Home repair must be present, and a missing
        // Used car fails the comparison as well.
        assertTrue(all, all.indexOf("Home repair") >= 0 && all.indexOf("Home repair") < all.indexOf("Used car"));
    }

    @Test
    public void loanDetailOfALoanTheServerNoLongerHasShowsNoData() {
        login(ANDI);
        LoanFormVIewDetailActivity detail = show(LoanFormVIewDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoanFormVIewDetailActivity.class).putExtra("id_loan", "99"));
        // The detail screen must end by showing the no-data image.
        await(() -> detail.findViewById(R.id.image_no_data).getVisibility() == View.VISIBLE);
    }
}
