package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioApprovalActivity;
import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioApprovalDetailsActivity;
import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioHistoryActivity;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 26: shift switch requests ("WeldaVio"): the requester's history lists them; the approver approves one. */
public class ShiftSwitchJobTest extends ApprovalJobTestBase {

    @Test
    public void requesterHistoryListsTheStoredRequest() {
        login("andi@example.com");
        WeldaVioHistoryActivity history = show(WeldaVioHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WeldaVioHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.lv_history);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("Morning", ((TextView) ListRows.row(rows, 0).findViewById(R.id.tv_shift_number_switch)).getText().toString());
    }

    @Test
    public void approverApprovesAShiftSwitchFromTheList() {
        WeldaVioApprovalActivity list = openApprovalList(WeldaVioApprovalActivity.class);
        approve(openFirstRow(list, WeldaVioApprovalDetailsActivity.class), "Data has been Approve");
    }
}
