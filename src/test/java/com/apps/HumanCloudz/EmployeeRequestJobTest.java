/*
 * Tests employee data-change requests from the approver's side, using the shared approval steps
 * from ApprovalJobTestBase. budi opens the list, opens the single request and approves it. A
 * second test checks that the list falls back to its English module title when stored labels are
 * gone. A third test checks that the approval history shows the time of an earlier decision.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.EmployeeRequestModule.EmployeeRequestApprovalActivity;
import com.apps.HumanCloudz.Activity.EmployeeRequestModule.EmployeeRequestApprovalDetailsActivity;
import com.apps.HumanCloudz.Activity.EmployeeRequestModule.EmployeeRequestApprovalHistoryActivity;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The approver opens an employee data-change request from the list and approves it. */
public class EmployeeRequestJobTest extends ApprovalJobTestBase {

    @Test
    public void approverApprovesAnEmployeeRequestFromTheList() {
        // openApprovalList logs in as budi, the seeded approver, and opens the list with an empty
        // id_ref.
        EmployeeRequestApprovalActivity list = openApprovalList(EmployeeRequestApprovalActivity.class);
        RecyclerView rows = list.findViewById(R.id.lv_history);
        await(() -> ListRows.count(rows) == 1);
        // The single row shows the request's work location.
        assertEquals("Head Office", ((TextView) ListRows.row(rows, 0).findViewById(R.id.tv_work_location_request)).getText().toString());
        // approve taps approve, confirms in the dialog, and waits for this toast and for the
        // detail screen to finish.
        approve(openFirstRow(list, EmployeeRequestApprovalDetailsActivity.class), "Data has been Approve");
    }

    @Test
    public void approvalListOpensWithEnglishLabelsWhenTheStoredLabelsAreGone() {
        login("andi@example.com"); // andi approves nobody
        // With the stored labels removed, the module title must still read in English. The empty
        // list then shows the no-data image.
        forgetStoredLabels();
        EmployeeRequestApprovalActivity list = show(EmployeeRequestApprovalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmployeeRequestApprovalActivity.class).putExtra("id_ref", ""));
        assertEquals("Approval Employee Request", ((TextView) list.findViewById(R.id.modul_name)).getText().toString());
        await(() -> list.findViewById(R.id.image_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theApprovalHistoryShowsTheDateOfAnEarlierDecision() throws Exception {
        // Dewi approved the seeded request before it came to Budi
        approvedEarlier("employee_request", 4, "2026-12-11 09:30:00");
        EmployeeRequestApprovalDetailsActivity detail = openFirstRow(openApprovalList(EmployeeRequestApprovalActivity.class), EmployeeRequestApprovalDetailsActivity.class);
        // The detail screen's icon starts the approval history, and the first history row must
        // show the stored timestamp unchanged.
        detail.findViewById(R.id.main_item_ic).performClick();
        RecyclerView trail = show(EmployeeRequestApprovalHistoryActivity.class, nextStarted()).findViewById(R.id.lv_history_business_trip);
        assertEquals("2026-12-11 09:30:00", ((TextView) ListRows.row(trail, 0).findViewById(R.id.tv_approval_date)).getText().toString());
    }
}
