/*
 * Robolectric tests of the suspension approval list, its detail and its approval history, driven
 * through inherited helpers that open the approver's list, open its first row and approve it. Rows
 * are added to the server's suspension table before the list opens, which controls how many pages
 * it has. One test swaps the list's private token by reflection so that its later requests are
 * refused.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.SuspendionModule.SuspensionApprovalActivity;
import com.apps.HumanCloudz.Activity.SuspendionModule.SuspensionApprovalDetailsActivity;
import com.apps.HumanCloudz.Activity.SuspendionModule.SuspensionApprovalHistoryActivity;
import com.humancloudz.hci.R;

import org.junit.Test;

import java.lang.reflect.Field;

/** The approver opens a suspension from the list and approves it. */
public class SuspensionJobTest extends ApprovalJobTestBase {

    @Test
    public void approverApprovesASuspensionFromTheList() {
        SuspensionApprovalActivity list = openApprovalList(SuspensionApprovalActivity.class);
        approve(openFirstRow(list, SuspensionApprovalDetailsActivity.class), "Data has been approved");
    }

    @Test
    public void aSecondPageRefusedForAnExpiredSessionLeavesTheListOpen() throws Exception {
        // ten more suspensions for Budi fill the first page; the seeded one comes on the second
        for (int i = 0; i < 10; i++)
            insert("suspension", "{id_employee: 3, id_requester: 2, request_by: 2, id_suspension_type: 87, suspension_date: '2026-12-1" + i
                    + "', start_date: '2026-12-20', end_date: '2026-12-21', suspension_description: 'Late " + i + "', id_approve_status: 1,"
                    + " id_current_approver: 2, document_approvals: []}");
        SuspensionApprovalActivity list = openApprovalList(SuspensionApprovalActivity.class);
        RecyclerView rows = list.findViewById(R.id.lv_history);
        // The seeded row and the ten inserted ones make eleven suspensions, more than the first
        // page holds, so the adapter ends with a loading row.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 11); // ten rows and the loading row

        // apiToken is private, so reflection replaces it; every request this list sends afterwards
        // carries a token the server refuses.
        Field token = SuspensionApprovalActivity.class.getDeclaredField("apiToken");
        token.setAccessible(true);
        token.set(list, "expired"); // the session ends while the list is open
        // The list is measured and laid out at a fixed size so that scrollBy has laid-out rows to
        // move past and reaches the end that asks for the next page.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.scrollBy(0, 10000);
        // Wait until the refused page request has settled before checking the list.
        awaitNetworkIdle();
        // The refusal leaves the list at eleven items: it neither clears them nor adds any.
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void theApprovalHistoryShowsTheDateOfAnEarlierDecision() throws Exception {
        // Citra approved the seeded suspension before it came to Budi
        approvedEarlier("suspension", 3, "2026-12-11 09:30:00");
        SuspensionApprovalDetailsActivity detail = openFirstRow(openApprovalList(SuspensionApprovalActivity.class), SuspensionApprovalDetailsActivity.class);
        // The icon starts the approval history screen, whose intent nextStarted then returns.
        detail.findViewById(R.id.main_item_ic).performClick();
        RecyclerView trail = show(SuspensionApprovalHistoryActivity.class, nextStarted()).findViewById(R.id.lv_history_business_trip);
        // The first trail row must show the decision time given to approvedEarlier exactly as
        // stored, without reformatting.
        assertEquals("2026-12-11 09:30:00", ((TextView) ListRows.row(trail, 0).findViewById(R.id.tv_approval_date)).getText().toString());
    }
}
