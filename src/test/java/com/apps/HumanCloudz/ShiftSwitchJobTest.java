/*
 * Covers the shift switch request screens named WeldaVio: the requester's history, the approver's
 * list, detail and approval history, and paging of both lists when the server refuses the second
 * page. tenMoreRequests adds ten requests to the one seeded, so the lists hold eleven and need a
 * second page after the first ten. One test also checks the English titles the approval screens
 * fall back to once the stored labels are removed.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioApprovalActivity;
import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioApprovalDetailsActivity;
import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioApprovalHistoryActivity;
import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioHistoryActivity;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shift switch requests ("WeldaVio"): the requester's history lists them; the approver approves one. */
public class ShiftSwitchJobTest extends ApprovalJobTestBase {

    @Test
    public void requesterHistoryListsTheStoredRequest() {
        login("andi@example.com");
        WeldaVioHistoryActivity history = show(WeldaVioHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WeldaVioHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.lv_history);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The single seeded request's shift number cell reads "Morning".
        assertEquals("Morning", ((TextView) ListRows.row(rows, 0).findViewById(R.id.tv_shift_number_switch)).getText().toString());
    }

    @Test
    public void approverApprovesAShiftSwitchFromTheList() {
        WeldaVioApprovalActivity list = openApprovalList(WeldaVioApprovalActivity.class);
        approve(openFirstRow(list, WeldaVioApprovalDetailsActivity.class), "Data has been Approve");
    }

    @Test
    public void historyRetriesARefusedPageInTheOrderItsFirstPageWasLoaded() throws Exception {
        // The extra requests go in before login and before the screen loads, so the first page
        // already holds ten of the eleven.
        tenMoreRequests();
        login("andi@example.com");
        WeldaVioHistoryActivity history = show(WeldaVioHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WeldaVioHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.lv_history);
        await(() -> ListRows.count(rows) == 11); // the newest ten and the load-more row

        // Ascending is tapped in the search dialog, which is closed without searching
        history.findViewById(R.id.main_item_ic).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.asc_action).performClick();
        dialog.dismiss();

        // The helper scrolls to the end while the server refuses the next page. Tapping
        // linearLayout_tap on the load-more row at index 10 then retries that page.
        scrollToTheEndWhileTheServerRefuses(rows);
        ListRows.row(rows, 10).findViewById(R.id.linearLayout_tap).performClick();
        // the oldest request in place of the load-more row, not the newest again
        await(() -> ListRows.count(rows) == 11 && rows.getAdapter().getItemViewType(10) == 0);
        // Newest first, the second page holds only the oldest request, the seeded "Doctor
        // appointment". Had the retry used the Ascending choice left in the dialog, it would have
        // loaded the oldest of the other ten instead.
        assertEquals("Doctor appointment", ((TextView) ListRows.row(rows, 10).findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void approvalListKeepsItsLoadMoreRowWhenTheServerRefusesTheSecondPage() throws Exception {
        tenMoreRequests();
        WeldaVioApprovalActivity list = openApprovalList(WeldaVioApprovalActivity.class);
        RecyclerView rows = list.findViewById(R.id.lv_history);
        await(() -> ListRows.count(rows) == 11); // the first page and its load-more row
        scrollToTheEndWhileTheServerRefuses(rows);
        assertEquals(11, ListRows.count(rows));
        // Eleven rows remain and the load-more row at index 10 stays visible, so the user can
        // still tap it to retry after the refusal.
        assertEquals(View.VISIBLE, ListRows.row(rows, 10).findViewById(R.id.linearLayout_tap).getVisibility());
    }

    @Test
    public void approvalScreensOpenWithEnglishLabelsWhenTheStoredLabelsAreGone() {
        login("budi@example.com");
        // The stored labels are removed after login, so both approval screens must fall back to
        // the English titles asserted below.
        forgetStoredLabels();
        WeldaVioApprovalActivity list = show(WeldaVioApprovalActivity.class, new Intent(RuntimeEnvironment.getApplication(), WeldaVioApprovalActivity.class).putExtra("id_ref", ""));
        WeldaVioApprovalDetailsActivity detail = openFirstRow(list, WeldaVioApprovalDetailsActivity.class);
        assertEquals("Approval Shift Switch", ((TextView) detail.findViewById(R.id.textView11)).getText().toString());
        // main_item_ic on the detail opens its approval history, which is shown from the next
        // started Intent.
        detail.findViewById(R.id.main_item_ic).performClick();
        WeldaVioApprovalHistoryActivity history = show(WeldaVioApprovalHistoryActivity.class, nextStarted());
        assertEquals("History Details", ((TextView) history.findViewById(R.id.textView11)).getText().toString());
    }

    /** Ten more of Andi's requests await Budi, made after the seeded one: eleven, two pages. */
    private void tenMoreRequests() throws Exception {
        // i runs from 2 to 11, so the dates run from the 12th to the 21st and the descriptions
        // from "Swap 2" to "Swap 11". Each has employee 1 asking to swap with employee 3, with
        // employee 2 as the current approver.
        for (int i = 2; i <= 11; i++)
            insert("shift_switch_request", "{id_employee: 1, shift_date: '2030-01-" + (10 + i) + "', id_shift_number: 2, id_employee_switch: 3, shift_date_switch: '2030-01-" + (10 + i) + "',"
                    + " id_shift_number_switch: 1, description: 'Swap " + i + "', id_approve_status: 1, id_current_approver: 2, document_approvals: [], created_at: '2030-01-" + (10 + i) + " 08:00:00'}");
    }
}
