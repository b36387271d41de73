package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.WorkHistoryActivity;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.HrAppTestBase;

/** Job 34: the work-history timeline joins the employee's suspensions, resignation and warning letter; a step opens its details. */
public class WorkHistoryJobTest extends HrAppTestBase {

    @Test
    public void timelineListsEachRecordAndOpensTheWarningLetter() {
        login("citra@example.com");
        WorkHistoryActivity history = show(WorkHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WorkHistoryActivity.class));
        RecyclerView timeline = history.findViewById(R.id.rv_work_history);
        await(() -> ListRows.count(timeline) == 4);
        for (int i = 0; i < 4; i++) {
            View row = ListRows.row(timeline, i);
            if ("2026-06-10".contentEquals(((TextView) row.findViewById(R.id.tv_date)).getText())) row.findViewById(R.id.cl_view).performClick();
        }
        AlertDialog details = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Repeated late arrival", ((TextView) details.findViewById(R.id.tv_desc_warning)).getText().toString());
        assertEquals("3", ((TextView) details.findViewById(R.id.tv_warning_number)).getText().toString());
    }
}
