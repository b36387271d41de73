/*
 * Tests the assessment screens for both sides of a review: budi reaches andi's review through the
 * module's reviewer list, and andi opens their own assessment. openReview first overwrites the
 * categories of the first seeded assessment in the server tables, so that a test controls which
 * categories and indicators the review detail shows. Some tests drive the nested category and
 * indicator RecyclerViews through their adapters directly. Others submit the review and read the
 * result back from view state, toasts, or the score stored in the server table. The last test
 * checks that the reviewer list's date range still applies to a later search.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.AssessmentModule.AssessmentDetailsActivity;
import com.apps.HumanCloudz.Activity.AssessmentModule.AssessmentModuleActivity;
import com.apps.HumanCloudz.Activity.AssessmentModule.ReviewDetailsActivity;
import com.apps.HumanCloudz.Activity.AssessmentModule.ReviewListFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;
import testsupport.HrAppTestBase;

/** Assessments: the reviewer scores and comments on an employee's assessment, which then shows as reviewed with its stars and score. */
public class AssessmentJobTest extends HrAppTestBase {

    /**
     * Shows the module and returns its reviewer list once it holds exactly one row. The caller
     * must log in first, because the list loads for the current user.
     */
    private RecyclerView reviews() {
        AssessmentModuleActivity module = show(AssessmentModuleActivity.class, new Intent(RuntimeEnvironment.getApplication(), AssessmentModuleActivity.class));
        // rv_reviewer is not found right after the activity is shown, so the test waits until the
        // view exists before reading it.
        await(() -> module.findViewById(R.id.rv_reviewer) != null);
        RecyclerView list = module.findViewById(R.id.rv_reviewer);
        await(() -> ListRows.count(list) == 1);
        return list;
    }

    /** budi opens andi's review, its categories replaced by the given ones. */
    private ReviewDetailsActivity openReview(String categories) throws Exception {
        // Gson's JsonObject.add replaces an existing member of the same name. This puts the given
        // categories on the first seeded assessment before the review is opened and its detail
        // loaded.
        serverTables().get("assessment").get(0).add("assessment_categories", com.google.gson.JsonParser.parseString(categories));
        login("budi@example.com");
        // There is a single review row, so its card is the one to tap.
        ListRows.row(reviews(), 0).findViewById(R.id.card_action).performClick();
        return show(ReviewDetailsActivity.class, nextStarted());
    }

    @Test
    public void reviewerOpensASecondCategoryWithOneTap() throws Exception {
        // Two categories, each with no indicators, so tapping a row only toggles its expanded
        // panel.
        ReviewDetailsActivity detail = openReview("[{id_assessment_template_category: 1, template_category_name: 'Delivery', weight: 50, assessment_indicators: []},"
                + " {id_assessment_template_category: 2, template_category_name: 'Teamwork', weight: 50, assessment_indicators: []}]");
        RecyclerView categories = detail.findViewById(R.id.rv_assessment);
        // The first category is opened first, so the tap on the second happens while another
        // category is already expanded.
        ListRows.row(categories, 0).findViewById(R.id.layout_awal).performClick();
        View second = ListRows.row(categories, 1);
        second.findViewById(R.id.layout_awal).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.assessment_indicator).getVisibility());
    }

    @Test
    public void reviewerEmptiesAPercentageAndTapsPlus() throws Exception {
        // The indicator starts at a percentage of 75.
        ReviewDetailsActivity detail = openReview("[{id_assessment_template_category: 1, template_category_name: 'Delivery', weight: 100, assessment_indicators:"
                + " [{id_assessment_template_indicator: 1, template_indicator_name: 'Uptime', weight: 100, score: 75, rating_star: 5, question_type_code: 'PERCENTAGE'}]}]");
        View indicator = ListRows.row(ListRows.row(detail.findViewById(R.id.rv_assessment), 0).findViewById(R.id.rv_assessment_indicator), 0);
        EditText value = indicator.findViewById(R.id.value_numeric);
        value.setText("");
        // After the field is emptied, the plus tap must leave it empty and not write a number into
        // it.
        indicator.findViewById(R.id.iv_plus_count).performClick();
        assertEquals("", value.getText().toString());
    }

    @Test
    public void reviewerScrollsPastARatingWithoutChangingIt() throws Exception {
        ReviewDetailsActivity detail = openReview("[{id_assessment_template_category: 1, template_category_name: 'Delivery', weight: 100, assessment_indicators:"
                + " [{id_assessment_template_indicator: 1, template_indicator_name: 'Quality', weight: 50, score: 0, rating_star: 5, question_type_code: 'RATING'},"
                + " {id_assessment_template_indicator: 2, template_indicator_name: 'Speed', weight: 50, score: 3, rating_star: 5, question_type_code: 'RATING'}]}]");
        // Indicators live in a RecyclerView nested inside category row 0.
        RecyclerView indicators = ListRows.row(detail.findViewById(R.id.rv_assessment), 0).findViewById(R.id.rv_assessment_indicator);
        // one row view shows the first indicator, then is scrolled onto the second
        RecyclerView.Adapter adapter = indicators.getAdapter();
        // A single holder is bound to position 0 and then position 1, as happens when RecyclerView
        // recycles a row view during a scroll. The holder first shows Quality at score 0, then
        // Speed at score 3.
        RecyclerView.ViewHolder row = adapter.createViewHolder(indicators, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        detail.findViewById(R.id.submit).performClick();
        await(detail::isFinishing);
        // The stored score is "3" after submitting, which the test takes to mean that rebinding
        // did not change either indicator's rating.
        assertEquals("3", serverTables().get("assessment").get(0).get("score").getAsString());
    }

    @Test
    public void employeeOpensOwnAssessment() {
        login("andi@example.com");
        AssessmentModuleActivity module = show(AssessmentModuleActivity.class, new Intent(RuntimeEnvironment.getApplication(), AssessmentModuleActivity.class));
        RecyclerView mine = module.findViewById(R.id.rv_assessment);
        await(() -> ListRows.count(mine) == 1);
        ListRows.row(mine, 0).findViewById(R.id.card_action).performClick();
        AssessmentDetailsActivity detail = show(AssessmentDetailsActivity.class, nextStarted());
        // The cycle label combines the cycle name with its start and end dates inside square
        // brackets.
        assertEquals("2026 H2 [ 2026-12-01 - 2026-12-31 ]", ((TextView) detail.findViewById(R.id.tv_cycle)).getText().toString());
        assertEquals(1, ListRows.count(detail.findViewById(R.id.rv_assessment)));
    }

    @Test
    public void reviewerSubmitsAReview() {
        login("budi@example.com");
        RecyclerView list = reviews();
        // The row shows the employee code, then a dash, then the name.
        assertEquals("EMP001 - Andi Pratama", ((TextView) ListRows.row(list, 0).findViewById(R.id.tv_employee)).getText().toString());
        ListRows.row(list, 0).findViewById(R.id.card_action).performClick();
        ReviewDetailsActivity detail = show(ReviewDetailsActivity.class, nextStarted());
        ((EditText) detail.findViewById(R.id.et_notes)).setText("Solid delivery this half");
        View category = ListRows.row(detail.findViewById(R.id.rv_assessment), 0);
        // the category note is typed into the box under the category's "Comment" label
        ((TextInputLayout) category.findViewById(R.id.lang_comment)).getEditText().setText("Ships on time");
        ((RatingBar) ListRows.row(category.findViewById(R.id.rv_assessment_indicator), 0).findViewById(R.id.rating)).setRating(4);
        detail.findViewById(R.id.submit).performClick();
        await(detail::isFinishing);
        // The detail screen finishes before the toast is read, so the toast comes from the
        // completed submit.
        assertEquals("Data has been submitted", ShadowToast.getTextOfLatestToast());

        // The list is shown afresh and reloaded. The status label changes to "Reviewed" only after
        // that load, hence the wait.
        RecyclerView again = reviews();
        await(() -> "Reviewed".equals(((TextView) ListRows.row(again, 0).findViewById(R.id.tv_review_status)).getText().toString()));

        // the assessed employee sees the reviewer's stars, category note and the score
        new SessionManager(RuntimeEnvironment.getApplication()).logoutUser();
        login("andi@example.com");
        AssessmentModuleActivity module = show(AssessmentModuleActivity.class, new Intent(RuntimeEnvironment.getApplication(), AssessmentModuleActivity.class));
        RecyclerView mine = module.findViewById(R.id.rv_assessment);
        await(() -> ListRows.count(mine) == 1);
        // andi's row shows the score as "4".
        assertEquals("4", ((TextView) ListRows.row(mine, 0).findViewById(R.id.score)).getText().toString());
        ListRows.row(mine, 0).findViewById(R.id.card_action).performClick();
        View seen = ListRows.row(show(AssessmentDetailsActivity.class, nextStarted()).findViewById(R.id.rv_assessment), 0);
        // The category description ends with the reviewer's note after a colon, so only the ending
        // is compared.
        assertTrue(((TextView) seen.findViewById(R.id.tv_assessment_category_description)).getText().toString().endsWith(": Ships on time"));
        // A delta of 0 requires exactly four stars.
        assertEquals(4f, ((RatingBar) ListRows.row(seen.findViewById(R.id.rv_assessment_indicator), 0).findViewById(R.id.rating)).getRating(), 0f);
    }

    @Test
    public void reviewerDateRangeStillFiltersALaterSearch() {
        login("budi@example.com");
        RecyclerView list = reviews();
        // FragmentManager.findFragment returns the fragment whose view holds the list, which
        // receives the date callback.
        ReviewListFragment reviewer = FragmentManager.findFragment(list);
        // a range before the cycle (2026-12-01 to 2026-12-31) leaves no review
        reviewer.onDateSet(null, 2026, 0, 1, 2026, 0, 31);
        awaitNetworkIdle();
        // With no review in range, the list is hidden rather than shown empty.
        assertEquals(View.GONE, list.getVisibility());
        // a search afterwards keeps the range the label still shows
        ((SearchView) reviewer.getView().findViewById(R.id.sv_reviewer)).setQuery("Andi", true);
        awaitNetworkIdle();
        // The list stays hidden, so the reload used the date range as well as the search text.
        assertEquals(View.GONE, list.getVisibility());
    }
}
