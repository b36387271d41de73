/*
 * Tests the recruitment screens under different accounts. The approver's event list opens a detail
 * screen, which approves the event through a confirmation dialog and finishes. The detail's result
 * is fed back to the list, which must reload with the approval trail visible from the detail's
 * history screen. The reviewer's list opens a candidate's assessment, where a score and comment
 * are entered and submitted. Records inserted before login create a second page, which must still
 * load after a refused request, and a second review checks which test item an answer is stored
 * under.
 */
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

/** The approver approves a recruitment event; the reviewer scores a candidate. */
public class RecruitmentJobTest extends HrAppTestBase {

    @Test
    public void approverApprovesEvent() {
        login("dewi@example.com");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecruitmentApprovalActivity.class).putExtra("id_ref", "");
        RecruitmentApprovalActivity list = show(RecruitmentApprovalActivity.class, open);
        RecyclerView rows = list.findViewById(R.id.lv_history);
        // Exactly one event awaits this approver.
        await(() -> ListRows.count(rows) == 1);
        View row = ListRows.row(rows, 0);
        assertEquals("Backend hiring", ((TextView) row.findViewById(R.id.tv_recruitment_name)).getText().toString());
        row.findViewById(R.id.card_action).performClick();
        // The started intent is kept so the detail's result can be delivered back against it
        // below.
        Intent started = shadowOf(list).getNextStartedActivity();

        RecruitmentApprovalDetailActivity detail = show(RecruitmentApprovalDetailActivity.class, started);
        ((EditText) detail.findViewById(R.id.et_comment_approver_dialog)).setText("Approved");
        detail.findViewById(R.id.btn_approve).performClick();
        // The dialog's confirm button sends the approval, after which the detail finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_alert).performClick();
        await(detail::isFinishing);
        ShadowActivity result = shadowOf(detail);
        // Keeping the current adapter lets the wait below require a new one, so a list left as it
        // was cannot pass.
        RecyclerView.Adapter<?> before = rows.getAdapter();
        // Hands the detail's result code and data to the list as if the detail had returned to it.
        shadowOf(list).receiveResult(started, result.getResultCode(), result.getResultIntent());
        await(() -> rows.getAdapter() != before && ListRows.count(rows) == 1);

        // the reloaded event carries the approval trail, which the detail's history screen shows
        ListRows.row(rows, 0).findViewById(R.id.card_action).performClick();
        detail = show(RecruitmentApprovalDetailActivity.class, shadowOf(list).getNextStartedActivity());
        // The toolbar icon on the reopened detail opens the event's approval history.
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
        // The assessment holds nested lists: the first indicator of the first section is the
        // question to score.
        View question = ListRows.row(ListRows.row(detail.findViewById(R.id.rv_assessment), 0).findViewById(R.id.rv_assessment_indicator), 0);
        // The question's weight shows before any score is entered.
        assertEquals("10", ((TextView) question.findViewById(R.id.txt_bobot_score)).getText().toString());
        ((EditText) question.findViewById(R.id.et_comment)).setText("Solid answers");
        ((EditText) question.findViewById(R.id.txt_score)).setText("8");
        detail.findViewById(R.id.submit).performClick();
        await(detail::isFinishing);

        // Calls onResume by hand so the list reloads after the detail closes.
        list.onResume();
        // After the reload, the single row must show the Reviewed status.
        await(() -> ListRows.count(rows) == 1 && "Reviewed".contentEquals(((TextView) ListRows.row(rows, 0).findViewById(R.id.tv_status)).getText()));
    }

    @Test
    public void approverListLoadsTheSecondPageWhenARefusedRequestIsRetried() throws Exception {
        // ten more events await Dewi: eleven, two pages
        for (int i = 2; i <= 11; i++)
            insert("recruitment_event", "{recruitment_event_code: 'RE000" + i + "', recruitment_event_name: 'Hiring round " + i + "', start_date: '2027-02-01',"
                    + " end_date: '2027-02-20', recruitment_event_description: 'Round " + i + "', id_employee: 2, id_position: 2, id_office_location: 1,"
                    + " id_approve_status: 1, id_current_approver: 4, document_approvals: []}");
        login("dewi@example.com");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecruitmentApprovalActivity.class).putExtra("id_ref", "");
        RecruitmentApprovalActivity list = show(RecruitmentApprovalActivity.class, open);
        RecyclerView rows = list.findViewById(R.id.lv_history);
        await(() -> ListRows.count(rows) == 11); // the first page and its load-more row

        // Scrolls to the load-more row while the server refuses the next-page request.
        scrollToTheEndWhileTheServerRefuses(rows);
        // Tapping the last row, the load-more row, retries the page.
        ListRows.row(rows, ListRows.count(rows) - 1).findViewById(R.id.linearLayout_tap).performClick();
        // the eleventh event in place of the load-more row
        await(() -> ListRows.count(rows) == 11 && rows.getAdapter().getItemViewType(10) == 0);
        // The eleventh row must be bound with an event name, not left blank.
        assertEquals(false, ((TextView) ListRows.row(rows, 10).findViewById(R.id.tv_recruitment_name)).getText().toString().isEmpty());
    }

    @Test
    public void reviewAnswersAreStoredForTheReviewedTestItem() throws Exception {
        // Adds a second review for the same reviewer, scoring test item 5, so the stored answer
        // can be traced to it.
        insert("recruitment_review", "{id_reviewer: 2, id_recruitment_event: 1, recruitment_event_name: 'Backend hiring', recruitment_event_code: 'RE00001',"
                + " id_recruitment_candidate: 2, recruitment_candidate_name: 'Fajar Nugroho', recruitment_candidate_code: 'CAN002', id_recruitment_event_test_item: 5,"
                + " recruitment_question_name: 'Coding test', start_date: '2027-01-12', end_date: '2027-01-12', review_status: 'In Progress', review_score: null,"
                + " recruitment_question: [{recruitment_question_title: 'Skills', recruitment_question_detail: [{id: 1, question_description: 'Java knowledge', question_score: 10}]}]}");
        login("budi@example.com");
        RecruitmentReviewActivity list = show(RecruitmentReviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecruitmentReviewActivity.class));
        RecyclerView rows = list.findViewById(R.id.lv_history);
        await(() -> ListRows.count(rows) == 2);
        // The two reviews may come back in either order, so fajar is 0 when row 0 shows that
        // candidate and 1 otherwise.
        int fajar = "Fajar Nugroho".contentEquals(((TextView) ListRows.row(rows, 0).findViewById(R.id.tv_candidate_name)).getText()) ? 0 : 1;
        ListRows.row(rows, fajar).findViewById(R.id.card_action).performClick();

        RecruitmentReviewDetailsActivity detail = show(RecruitmentReviewDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        View question = ListRows.row(ListRows.row(detail.findViewById(R.id.rv_assessment), 0).findViewById(R.id.rv_assessment_indicator), 0);
        ((EditText) question.findViewById(R.id.txt_score)).setText("7");
        detail.findViewById(R.id.submit).performClick();
        await(detail::isFinishing);
        // the answer is kept with the coding test it scores (5), not with the review (2)
        assertEquals(true, ask("api/recruitment-event/get-list-review").contains("\"recruitment_test_detail\":[{\"id_recruitment_question\":\"1\",\"id_recruitment_test_item\":\"5\""));
    }

    @Test
    public void reviewListLoadsTheSecondPageOnTheNextScrollAfterARefusal() throws Exception {
        // ten more reviews for Budi: eleven, two pages
        for (int i = 2; i <= 11; i++)
            insert("recruitment_review", "{id_reviewer: 2, id_recruitment_event: 1, recruitment_event_name: 'Backend hiring', recruitment_event_code: 'RE00001',"
                    + " id_recruitment_candidate: " + i + ", recruitment_candidate_name: 'Candidate " + i + "', recruitment_candidate_code: 'CAN0" + i + "',"
                    + " id_recruitment_event_test_item: 1, recruitment_question_name: 'Technical interview', start_date: '2027-01-10', end_date: '2027-01-10',"
                    + " review_status: 'In Progress', review_score: null, recruitment_question: []}");
        login("budi@example.com");
        RecruitmentReviewActivity list = show(RecruitmentReviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecruitmentReviewActivity.class));
        RecyclerView rows = list.findViewById(R.id.lv_history);
        await(() -> ListRows.count(rows) == 11); // the first page and its load-more row

        scrollToTheEndWhileTheServerRefuses(rows);
        // A small upward scroll is a new scroll event, and it must retry the refused page load.
        rows.scrollBy(0, -10); // the user scrolls on
        // all eleven reviews, the eleventh in place of the load-more row
        await(() -> ListRows.count(rows) == 11 && rows.getAdapter().getItemViewType(10) == 0);
        // Waits for any further request to finish, and then checks that no extra page was appended
        // and the count is still 11.
        awaitNetworkIdle();
        assertEquals(11, ListRows.count(rows));
    }
}
