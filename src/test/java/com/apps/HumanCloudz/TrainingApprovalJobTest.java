/*
 * Robolectric tests of the training approval list, its detail and its approval trail, run as the
 * approver of the seeded participants, with the list opened with an empty id_ref extra. One test
 * pads the participant table past one page and retries a refused next page from the load-more row.
 * The other approves the only registration, returns the detail's result to the list so that it
 * reloads, and then follows the reloaded row through the detail to the history screen.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.TrainingModule.TrainingApprovalActivity;
import com.apps.HumanCloudz.Activity.TrainingModule.TrainingApprovalDetailsActivity;
import com.apps.HumanCloudz.Activity.TrainingModule.TrainingApprovalHistoryListActivity;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testsupport.HrAppTestBase;

/** The approver approves a training registration; its approval trail then shows the approval. */
public class TrainingApprovalJobTest extends HrAppTestBase {

    @Test
    public void approverRetriesARefusedSecondPage() throws Exception {
        // i runs from 2 to 11, adding ten participants; with the seeded one that makes eleven, one
        // more than the first page shows.
        for (int i = 2; i <= 11; i++)
            insert("training_participant", "{id_training: 1, id_employee: 3, id_approve_status: 1, id_current_approver: 2, document_approvals: []}");
        login("budi@example.com");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrainingApprovalActivity.class).putExtra("id_ref", "");
        RecyclerView rows = show(TrainingApprovalActivity.class, open).findViewById(R.id.lv_history);
        await(() -> ListRows.count(rows) == 11); // the first page and its load-more row

        // The inherited helper scrolls to the end while the server refuses the next page.
        scrollToTheEndWhileTheServerRefuses(rows);
        // Row 10 is still the load-more row after the refusal, and tapping it retries that page.
        ListRows.row(rows, 10).findViewById(R.id.linearLayout_tap).performClick();
        // the eleventh registration in place of the load-more row
        await(() -> ListRows.count(rows) == 11 && rows.getAdapter().getItemViewType(10) == 0);
    }

    @Test
    public void approverApprovesParticipant() {
        login("budi@example.com");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrainingApprovalActivity.class).putExtra("id_ref", "");
        TrainingApprovalActivity list = show(TrainingApprovalActivity.class, open);
        RecyclerView rows = list.findViewById(R.id.lv_history);
        // Only the seeded registration is pending, so the list shows a single row.
        await(() -> ListRows.count(rows) == 1);
        View row = ListRows.row(rows, 0);
        assertEquals("Leadership Basics", ((TextView) row.findViewById(R.id.tv_training_name)).getText().toString());
        // The card starts the detail, and the list's shadow hands back that intent so its result
        // can be returned to the list later.
        row.findViewById(R.id.card_action).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();

        TrainingApprovalDetailsActivity detail = show(TrainingApprovalDetailsActivity.class, started);
        ((EditText) detail.findViewById(R.id.et_comment_approver_dialog)).setText("Go ahead");
        detail.findViewById(R.id.btn_approve).performClick();
        // Approving asks for confirmation in a dialog, and this button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_alert).performClick();
        await(detail::isFinishing);
        ShadowActivity result = shadowOf(detail);
        // The detail finishes with RESULT_OK, which the list receives below.
        assertEquals(Activity.RESULT_OK, result.getResultCode());

        // The old adapter is kept so the wait can tell that a reload happened: the list must
        // install a new adapter, not merely still show one row.
        RecyclerView.Adapter<?> before = rows.getAdapter();
        // receiveResult delivers the detail's result to the list the way the system would.
        shadowOf(list).receiveResult(started, result.getResultCode(), result.getResultIntent());
        await(() -> rows.getAdapter() != before && ListRows.count(rows) == 1);

        // the reloaded row carries the approval trail, which the detail's history screen shows
        ListRows.row(rows, 0).findViewById(R.id.card_action).performClick();
        // The reloaded row opens a fresh detail, and its icon leads to the history screen.
        detail = show(TrainingApprovalDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        detail.findViewById(R.id.main_item_ic).performClick();
        TrainingApprovalHistoryListActivity trail = show(TrainingApprovalHistoryListActivity.class, shadowOf(detail).getNextStartedActivity());
        View step = ListRows.row(trail.findViewById(R.id.lv_history_approval), 0);
        // The first step of the trail reads Approved and carries the comment typed in the detail.
        assertEquals("Approved", ((TextView) step.findViewById(R.id.tv_approval_status)).getText().toString());
        assertEquals("Go ahead", ((TextView) step.findViewById(R.id.tv_approval_comment)).getText().toString());
    }
}
