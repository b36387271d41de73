package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentApprovalActivity;
import com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentApprovalDetailActivity;
import com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentApprovalHistoryActivity;
import com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentReviewActivity;
import com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentReviewDetailsActivity;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testsupport.HrAppTestBase;

/** Job 31: the approver approves a recruitment event; the reviewer scores a candidate. */
public class RecruitmentJobTest extends HrAppTestBase {

    @Test
    public void approverApprovesEvent() {
        login("dewi@example.com");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecruitmentApprovalActivity.class).putExtra("id_ref", "");
        RecruitmentApprovalActivity list = show(RecruitmentApprovalActivity.class, open);
        RecyclerView rows = list.findViewById(R.id.lv_history);
        await(() -> ListRows.count(rows) == 1);
        View row = ListRows.row(rows, 0);
        assertEquals("Backend hiring", ((TextView) row.findViewById(R.id.tv_recruitment_name)).getText().toString());
        row.findViewById(R.id.card_action).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();

        RecruitmentApprovalDetailActivity detail = show(RecruitmentApprovalDetailActivity.class, started);
        ((EditText) detail.findViewById(R.id.et_comment_approver_dialog)).setText("Approved");
        detail.findViewById(R.id.btn_approve).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_alert).performClick();
        await(detail::isFinishing);
        ShadowActivity result = shadowOf(detail);
        RecyclerView.Adapter<?> before = rows.getAdapter();
        shadowOf(list).receiveResult(started, result.getResultCode(), result.getResultIntent());
        await(() -> rows.getAdapter() != before && ListRows.count(rows) == 1);

        // the reloaded event carries the approval trail, which the detail's history screen shows
        ListRows.row(rows, 0).findViewById(R.id.card_action).performClick();
        detail = show(RecruitmentApprovalDetailActivity.class, shadowOf(list).getNextStartedActivity());
        detail.findViewById(R.id.main_item_ic).performClick();
        RecruitmentApprovalHistoryActivity trail = show(RecruitmentApprovalHistoryActivity.class, shadowOf(detail).getNextStartedActivity());
        View step = ListRows.row(trail.findViewById(R.id.lv_history_business_trip), 0);
        assertEquals("Approved", ((TextView) step.findViewById(R.id.tv_approval_status)).getText().toString());
        assertEquals("Dewi Anggraini", ((TextView) step.findViewById(R.id.tv_approver_name)).getText().toString());
    }

    @Test
    public void reviewerScoresCandidate() {
        login("budi@example.com");
        RecruitmentReviewActivity list = show(RecruitmentReviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecruitmentReviewActivity.class));
        RecyclerView rows = list.findViewById(R.id.lv_history);
        await(() -> ListRows.count(rows) == 1);
        ListRows.row(rows, 0).findViewById(R.id.card_action).performClick();

        RecruitmentReviewDetailsActivity detail = show(RecruitmentReviewDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        View question = ListRows.row(ListRows.row(detail.findViewById(R.id.rv_assessment), 0).findViewById(R.id.rv_assessment_indicator), 0);
        assertEquals("10", ((TextView) question.findViewById(R.id.txt_bobot_score)).getText().toString());
        ((EditText) question.findViewById(R.id.et_comment)).setText("Solid answers");
        ((EditText) question.findViewById(R.id.txt_score)).setText("8");
        detail.findViewById(R.id.submit).performClick();
        await(detail::isFinishing);

        list.onResume();
        await(() -> ListRows.count(rows) == 1 && "Reviewed".contentEquals(((TextView) ListRows.row(rows, 0).findViewById(R.id.tv_status)).getText()));
    }
}
