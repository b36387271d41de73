/*
 * Tests the payroll adjustment approval screens with the helpers of ApprovalJobTestBase:
 * openApprovalList opens the list, openFirstRow opens a row's details, approve confirms and
 * expects a toast. One test makes the second page fail to check its retry row, and one checks that
 * the approval history shows an earlier decision's timestamp.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.PayrollModule.PayrollApprovalActivity;
import com.apps.HumanCloudz.Activity.PayrollModule.PayrollApprovalDetailsActivity;
import com.apps.HumanCloudz.Activity.PayrollModule.PayrollApprovalHistoryActivity;
import com.humancloudz.hci.R;

import org.junit.Test;

/** The approver opens a payroll adjustment from the list and approves it. */
public class PayrollAdjustmentJobTest extends ApprovalJobTestBase {

    @Test
    public void approverApprovesAPayrollAdjustmentFromTheList() {
        PayrollApprovalActivity list = openApprovalList(PayrollApprovalActivity.class);
        // The approve helper expects exactly this toast text after approving.
        approve(openFirstRow(list, PayrollApprovalDetailsActivity.class), "Data has been Approve");
    }

    @Test
    public void approvalListOffersARetryWhenTheServerRefusesTheSecondPage() throws Exception {
        // For i from 2 to 11 this adds ten adjustments with codes PA00012 to PA00021, all waiting
        // on approver 2; with the seeded one that makes eleven, one more than the first page.
        for (int i = 2; i <= 11; i++)
            insert("payroll_adjustment_parameter", "{payroll_adjustment_parameter_code: 'PA000" + (10 + i) + "', id_employee: 3, payroll_period: '2026-12', amount: 100000,"
                    + " payroll_adjustment_description: 'Bonus " + i + "', effective_date: '2026-12-01', parameter_name: 'Bonus', adjustment_type_name: 'Addition',"
                    + " id_approve_status: 1, id_current_approver: 2, document_approvals: [], payroll_adjustment_parameter_details: []}");
        PayrollApprovalActivity list = openApprovalList(PayrollApprovalActivity.class);
        RecyclerView rows = list.findViewById(R.id.lv_history);
        await(() -> ListRows.count(rows) == 11); // the first page and its loader row
        // The helper scrolls to the end after the server has started refusing, so the next-page
        // request fails.
        scrollToTheEndWhileTheServerRefuses(rows);
        awaitNetworkIdle();
        // Adapter position 10 is the loader row, and its visible tap layout offers the retry.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.linearLayout_tap).getVisibility());
    }

    @Test
    public void theApprovalHistoryShowsTheDateOfAnEarlierDecision() throws Exception {
        // Dewi approved the seeded adjustment before it came to Budi
        approvedEarlier("payroll_adjustment_parameter", 4, "2026-12-11 09:30:00");
        // Opens the first row's details; the main_item_ic button then starts the history screen.
        PayrollApprovalDetailsActivity detail = openFirstRow(openApprovalList(PayrollApprovalActivity.class), PayrollApprovalDetailsActivity.class);
        detail.findViewById(R.id.main_item_ic).performClick();
        RecyclerView trail = show(PayrollApprovalHistoryActivity.class, nextStarted()).findViewById(R.id.lv_history);
        // The first trail row must show the stored decision time exactly as approvedEarlier wrote
        // it.
        assertEquals("2026-12-11 09:30:00", ((TextView) ListRows.row(trail, 0).findViewById(R.id.tv_approval_date)).getText().toString());
    }
}
