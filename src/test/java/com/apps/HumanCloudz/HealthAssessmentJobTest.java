/*
 * Walks the health assessment screens: fetching the pending assessment, answering its questions,
 * then checking the result and history screens. The first test fetches the pending list through
 * the app's own service with the stored api_token and builds the item screen's intent from it. The
 * extras set here must therefore match what that screen reads. The question screen's adapter is
 * also driven directly, to check that answers belong to list positions and not to reused row
 * views. The history tests cover a search kept across pull-to-refresh and a refused next page
 * leaving the loaded rows in place.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.HealthAssessmentModule.HealthAssessmentHistoryActivity;
import com.apps.HumanCloudz.Activity.HealthAssessmentModule.HealthAssessmentItemActivity;
import com.apps.HumanCloudz.Activity.HealthAssessmentModule.HealthAssessmentQuestionActivity;
import com.apps.HumanCloudz.Activity.HealthAssessmentModule.HealthAssessmentResultActivity;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.health2.HealthServiceFactory;
import app.healthassessment.HealthAssessment;
import testsupport.HrAppTestBase;

/** Health assessment: the pending assessment is filled in, and the answer joins the history. */
public class HealthAssessmentJobTest extends HrAppTestBase {

    @Test
    public void employeeFillsInThePendingAssessment() throws Exception {
        login("andi@example.com");
        Context app = RuntimeEnvironment.getApplication();
        // The token is read from the same preferences that hold the session after login(), so the
        // service call is made as the logged-in user.
        String token = app.getSharedPreferences("HCIPref", Context.MODE_PRIVATE).getString("api_token", "");
        // the pending assessments, as the dashboard's prompt asks for them and its menu opens one
        List<HealthAssessment> pending = HealthServiceFactory.create(app).getHealthEmployeeList(token).execute().body().getResponses();
        HealthAssessment daily = pending.get(0);
        Intent open = new Intent(app, HealthAssessmentItemActivity.class)
                .putExtra("health_assessment_id", daily.getId().toString()).putExtra("health_assessment_name", daily.getName())
                .putExtra("start_date", daily.getStartDate()).putExtra("end_date", daily.getEndDate())
                .putExtra("type_assessment_code", daily.getTypeAssessmentCode()).putExtra("description", daily.getDescription())
                .putExtra("healthAssessmentItems", new ArrayList<>(daily.getItems()));
        HealthAssessmentItemActivity items = show(HealthAssessmentItemActivity.class, open);
        // Tapping the first item's card launches the question screen, which must show two
        // questions.
        ListRows.row(items.findViewById(R.id.lv_item), 0).findViewById(R.id.card_action).performClick();

        HealthAssessmentQuestionActivity questions = show(HealthAssessmentQuestionActivity.class, nextStarted());
        RecyclerView list = questions.findViewById(R.id.lv_item);
        await(() -> ListRows.count(list) == 2);
        // The two questions get different answers, no then yes, so each row holds a distinct
        // choice when the form is submitted.
        ListRows.row(list, 0).findViewById(R.id.radio_no).performClick();
        ListRows.row(list, 1).findViewById(R.id.radio_yes).performClick();
        questions.findViewById(R.id.btn_submit).performClick();
        // Submission counts as done once the question screen finishes. Only then are the toast and
        // the launch of the result screen checked.
        await(questions::isFinishing);
        assertEquals("Health assessment has been submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(HealthAssessmentResultActivity.class.getName(), nextStarted().getComponent().getClassName());

        HealthAssessmentHistoryActivity history = show(HealthAssessmentHistoryActivity.class, new Intent(app, HealthAssessmentHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.lv_history);
        // The answer that already existed plus the one just sent make two history rows.
        await(() -> ListRows.count(rows) == 2);
        // Both rows' dates are joined with spaces and searched for today's date in the same
        // format, so the check does not depend on row order.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), dates = "";
        for (int i = 0; i < 2; i++) dates += ((TextView) ListRows.row(rows, i).findViewById(R.id.tv_assessment_date)).getText() + " ";
        assertEquals(true, dates.contains(today));
        assertEquals("Daily health check", ((TextView) ListRows.row(rows, 0).findViewById(R.id.tv_assessment_name)).getText().toString());
    }

    @Test
    public void aRecycledQuestionRowShowsItsOwnAnswer() {
        login("andi@example.com");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HealthAssessmentQuestionActivity.class)
                .putExtra("type_assessment_code", "DAILY").putExtra("health_assessment_item_id", "1");
        RecyclerView list = show(HealthAssessmentQuestionActivity.class, open).findViewById(R.id.lv_item);
        await(() -> ListRows.count(list) == 2);
        // one row view answers the first question, then is scrolled onto the second
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder is bound in turn to positions 0 and 1, as RecyclerView does when it recycles
        // a row. A yes chosen at position 0 must not show at position 1, and must be back when
        // position 0 is bound again. The adapter therefore has to keep answers by position.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.radio_yes).performClick();
        adapter.bindViewHolder(row, 1);
        assertEquals(false, ((RadioButton) row.itemView.findViewById(R.id.radio_yes)).isChecked());
        adapter.bindViewHolder(row, 0);
        assertEquals(true, ((RadioButton) row.itemView.findViewById(R.id.radio_yes)).isChecked());
    }

    @Test
    public void historySearchStillAppliesAfterPullToRefresh() throws Exception {
        // The extra assessment, item and answer give the history a second row, and only that row
        // matches the search "Weekly".
        insert("health_assessment", "{health_assessment_name: 'Weekly wellness', start_date: '2026-12-01', end_date: '2026-12-31', description: 'Once a week',"
                + " type_assessment_code: 'OPTIONAL', health_assessment_item: []}");
        insert("health_assessment_item", "{id_health_assessment: 2, item_name: 'Sleep', time_type_name: 'Evening'}");
        insert("health_assessment_employee", "{id_employee: 1, id_health_assessment_item: 2, date: '2026-12-15', score_status_name: 'Healthy', description: 'Rested'}");
        login("andi@example.com");
        HealthAssessmentHistoryActivity history = show(HealthAssessmentHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), HealthAssessmentHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.lv_history);
        await(() -> ListRows.count(rows) == 2);

        search(history, "Weekly");
        await(() -> ListRows.count(rows) == 1);
        // The searched adapter is kept, so the wait below can tell when the refresh has installed
        // a new one.
        RecyclerView.Adapter<?> searched = rows.getAdapter();
        pullDown(history.findViewById(R.id.srl_history));
        await(() -> rows.getAdapter() != searched);
        // After the refresh the list still holds only the matching row, so the search text was
        // applied to the reloaded data.
        assertEquals(1, ListRows.count(rows));
        assertEquals("Weekly wellness", ((TextView) ListRows.row(rows, 0).findViewById(R.id.tv_assessment_name)).getText().toString());
    }

    @Test
    public void historyKeepsItsRowsWhenTheServerRefusesTheNextPage() throws Exception {
        // ten more answers: eleven, two pages
        for (int day = 1; day <= 10; day++)
            insert("health_assessment_employee", "{id_employee: 1, id_health_assessment_item: 1, date: '2026-12-0" + (day % 10) + "', score_status_name: 'Healthy', description: 'No symptoms'}");
        login("andi@example.com");
        HealthAssessmentHistoryActivity history = show(HealthAssessmentHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), HealthAssessmentHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.lv_history);
        // With the answer that already existed there are eleven in all: ten on the first page plus
        // the loading row.
        await(() -> ListRows.count(rows) == 11); // the first page and its loading row

        // the session has expired on the server when the second page is asked for
        serverTokens().clear();
        rows.scrollBy(0, 10000);
        awaitNetworkIdle();
        // The refused second page must leave the ten loaded rows and the loading row, 11 in all.
        assertEquals(11, ListRows.count(rows));
    }
}
