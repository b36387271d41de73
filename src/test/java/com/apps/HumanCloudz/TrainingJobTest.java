/*
 * Robolectric tests of the training hub, TrainingTabViewActivity, and the screens it leads to:
 * registering, a module's quiz, a trainee review, and the report tab with its paging, search and
 * download. Private helpers log in a seeded user, open the hub on a tab passed as a string extra
 * and wait for its lists to fill. The report tests build the hub through an ActivityController so
 * they can pause, stop and destroy it while the test server holds back an answer, and then release
 * that answer or stop the server. Those tests have no assertion and pass when nothing throws. Rows
 * are read through ListRows, and toasts, dialogs and popups through Robolectric shadows.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.TrainingModule.ReviewDetailsActivity;
import com.apps.HumanCloudz.Activity.TrainingModule.TrainingEvaluationActivity;
import com.apps.HumanCloudz.Activity.TrainingModule.TrainingModuleActivity;
import com.apps.HumanCloudz.Activity.TrainingModule.TrainingModuleLearningActivity;
import com.apps.HumanCloudz.Activity.TrainingModule.TrainingTabViewActivity;
import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import testsupport.HrAppTestBase;

/** The training hub: register, take a module's quiz, review a trainee, the report and its download. */
public class TrainingJobTest extends HrAppTestBase {

    /**
     * With a null tab the extra is left off and the hub opens on its default tab; otherwise the
     * index travels as a string, for example "1" for the review tab that budisReviews opens.
     */
    private TrainingTabViewActivity hub(String tab) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrainingTabViewActivity.class);
        return show(TrainingTabViewActivity.class, tab == null ? open : open.putExtra("position_training", tab));
    }

    /**
     * Always acts on the first row. Its menu button opens a PopupMenu, and the item is chosen by
     * calling the popup's click listener with the menu item found by id.
     */
    private void menu(RecyclerView list, int item) {
        ListRows.row(list, 0).findViewById(R.id.btn_menu_action_training).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /** Citra's one training opened from its row menu. */
    private TrainingModuleActivity citrasTrainingModules() {
        login("citra@example.com");
        RecyclerView trainings = hub(null).findViewById(R.id.lv_training_training);
        // This user has exactly one training, whose row menu's open item starts the modules
        // screen.
        await(() -> ListRows.count(trainings) == 1);
        menu(trainings, R.id.menu_open);
        return show(TrainingModuleActivity.class, nextStarted());
    }

    /** Budi's review tab with its one review listed. */
    private RecyclerView budisReviews() {
        login("budi@example.com");
        // Tab "1" holds the review list.
        RecyclerView reviews = hub("1").findViewById(R.id.lv_review);
        await(() -> ListRows.count(reviews) == 1);
        return reviews;
    }

    /** The hub as the user leaves it later, on its report tab once the trainings have loaded. */
    private org.robolectric.android.controller.ActivityController<TrainingTabViewActivity> hubOnTheReportTab() {
        // setup() takes the hub through create to resume, and the controller is returned so
        // callers can later pause, stop and destroy it.
        org.robolectric.android.controller.ActivityController<TrainingTabViewActivity> hub = org.robolectric.Robolectric.buildActivity(
                TrainingTabViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrainingTabViewActivity.class)).setup();
        awaitNetworkIdle();
        ((TabLayout) hub.get().findViewById(R.id.tab_training_module)).getTabAt(2).select();
        await(() -> hub.get().findViewById(R.id.lv_raport) != null);
        return hub;
    }

    /** Whether a shown view of the screen (a snackbar's among them) reads the text. */
    private static boolean shows(View view, String text) {
        // Only a TextView that is shown and whose text matches exactly counts, so a hidden view
        // with the same text does not.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        // Searches every child depth-first and stops at the first match; a leaf that does not
        // match returns false.
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The first group's second question, then its first again, as the user scrolls back up. */
    private static void assertQuestionsKeepTheirNumbers(RecyclerView groups) {
        // Row 1 is read before row 0, which binds the rows out of order; each number must still
        // come from its row's position followed by a dot and a space.
        RecyclerView questions = ListRows.row(groups, 0).findViewById(R.id.rv_list_learning_quiz_questions);
        assertEquals("2. ", ((TextView) ListRows.row(questions, 1).findViewById(R.id.tv_number)).getText().toString());
        assertEquals("1. ", ((TextView) ListRows.row(questions, 0).findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void participantTakesTheModuleQuizWhichThenCloses() {
        TrainingModuleActivity modules = citrasTrainingModules();
        // The first path's card starts the learning screen, and its intent is kept so the same
        // screen can be shown again after the quiz.
        ListRows.row(modules.findViewById(R.id.lv_list_learning_path), 0).findViewById(R.id.card_action).performClick();
        Intent learn = nextStarted();
        TrainingModuleLearningActivity learning = show(TrainingModuleLearningActivity.class, learn);
        View quiz = learning.findViewById(R.id.btn_take_quiz);
        // The quiz button becomes visible only once the learning data has loaded.
        await(() -> quiz.getVisibility() == View.VISIBLE);

        quiz.performClick();
        TrainingEvaluationActivity evaluation = show(TrainingEvaluationActivity.class, nextStarted());
        RecyclerView groups = evaluation.findViewById(R.id.lv_list_learning_quiz);
        await(() -> ListRows.count(groups) == 1);
        RecyclerView questions = ListRows.row(groups, 0).findViewById(R.id.rv_list_learning_quiz_questions);
        ((EditText) ListRows.row(questions, 0).findViewById(R.id.et_essay)).setText("Specific and timely");
        ((RadioButton) ListRows.row(questions, 1).findViewById(90)).setChecked(true);
        // The first question is answered in its essay field and the second by checking the radio
        // button whose view id is 90; submitting then asks for confirmation.
        evaluation.findViewById(R.id.submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(evaluation::isFinishing);
        assertEquals("Data has been submitted", ShadowToast.getTextOfLatestToast());

        // The learning screen is shown again from the same intent; with the quiz already taken,
        // its button must end up GONE.
        View quizAgain = show(TrainingModuleLearningActivity.class, learn).findViewById(R.id.btn_take_quiz);
        await(() -> quizAgain.getVisibility() == View.GONE);
    }

    @Test
    public void quizQuestionsKeepTheirNumbersWhenShownAgain() {
        TrainingModuleActivity modules = citrasTrainingModules();
        ListRows.row(modules.findViewById(R.id.lv_list_learning_path), 0).findViewById(R.id.card_action).performClick();
        View quiz = show(TrainingModuleLearningActivity.class, nextStarted()).findViewById(R.id.btn_take_quiz);
        await(() -> quiz.getVisibility() == View.VISIBLE);
        quiz.performClick();
        RecyclerView groups = show(TrainingEvaluationActivity.class, nextStarted()).findViewById(R.id.lv_list_learning_quiz);
        await(() -> ListRows.count(groups) == 1);
        assertQuestionsKeepTheirNumbers(groups);
    }

    @Test
    public void aSessionWithAShortYouTubeLinkOpensItsVideo() throws Exception {
        // The first session of the first module's course path is given a short-form video link
        // before login, which changes how that session's row opens.
        serverTables().get("training").get(0).getAsJsonArray("training_modules").get(0).getAsJsonObject().getAsJsonObject("course_path")
                .getAsJsonArray("course_session_paths").get(0).getAsJsonObject().addProperty("course_session_youtube", "https://youtu.be/dQw4w9WgXcQ");
        TrainingModuleActivity modules = citrasTrainingModules();
        ListRows.row(modules.findViewById(R.id.lv_list_learning_path), 0).findViewById(R.id.card_action).performClick();
        TrainingModuleLearningActivity learning = show(TrainingModuleLearningActivity.class, nextStarted());
        ListRows.row(learning.findViewById(R.id.lv_list_learning_path), 0).findViewById(R.id.card_action).performClick();
        // The session row must start VideoLearning for that short link.
        assertEquals(VideoLearning.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void reviewerCompletesTheReviewANotificationOpens() {
        RecyclerView reviews = budisReviews();
        // A review not yet done reads OPEN.
        assertEquals("OPEN", ((TextView) ListRows.row(reviews, 0).findViewById(R.id.tv_status)).getText().toString());
        ListRows.row(reviews, 0).findViewById(R.id.card_action).performClick();
        ReviewDetailsActivity detail = show(ReviewDetailsActivity.class, nextStarted());
        RecyclerView groups = detail.findViewById(R.id.lv_list_review_question);
        await(() -> ListRows.count(groups) == 1);
        RecyclerView questions = ListRows.row(groups, 0).findViewById(R.id.rv_list_learning_quiz_questions);
        ((RadioButton) ListRows.row(questions, 0).findViewById(90)).setChecked(true);
        ((EditText) detail.findViewById(R.id.et_notes)).setText("Leads stand-ups well");
        // Checking one choice (radio id 90) and writing notes is enough to submit; confirming in
        // the dialog then finishes the detail.
        detail.findViewById(R.id.submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(detail::isFinishing);

        // Opening the review tab again reloads the list, and the wait polls until its one row
        // reads Review Complete.
        RecyclerView again = hub("1").findViewById(R.id.lv_review);
        await(() -> ListRows.count(again) == 1
                && "Review Complete".equals(((TextView) ListRows.row(again, 0).findViewById(R.id.tv_status)).getText().toString()));
    }

    @Test
    public void reviewQuestionsKeepTheirNumbersWhenShownAgain() {
        RecyclerView reviews = budisReviews();
        ListRows.row(reviews, 0).findViewById(R.id.card_action).performClick();
        RecyclerView groups = show(ReviewDetailsActivity.class, nextStarted()).findViewById(R.id.lv_list_review_question);
        await(() -> ListRows.count(groups) == 1);
        assertQuestionsKeepTheirNumbers(groups);
    }

    @Test
    public void reviewSubmittedAfterItsQuestionsFailedToLoadWarns() throws Exception {
        RecyclerView reviews = budisReviews();
        // The tokens are cleared after the review list has loaded, so the detail's request for its
        // questions is refused.
        serverTokens().clear();
        ListRows.row(reviews, 0).findViewById(R.id.card_action).performClick();
        ReviewDetailsActivity detail = show(ReviewDetailsActivity.class, nextStarted());
        detail.findViewById(R.id.submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Submitting and confirming with no questions loaded must show an alert with this message.
        await(() -> "Review data is not loaded".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void aSubmittedTrainingSearchStaysWhenTheListIsPulledDown() throws Exception {
        // A deep copy of the seeded training with its own code and name adds a second training, so
        // the search has one row to filter out.
        com.google.gson.JsonObject safety = serverTables().get("training").get(0).deepCopy();
        safety.addProperty("training_code", "TR00002");
        safety.addProperty("training_name", "Safety Induction");
        insert("training", safety.toString());
        login("citra@example.com");
        TrainingTabViewActivity hub = hub(null);
        RecyclerView trainings = hub.findViewById(R.id.lv_training_training);
        await(() -> ListRows.count(trainings) == 2);
        ((SearchView) hub.findViewById(R.id.sv_training)).setQuery("Safety", true);
        await(() -> ListRows.count(trainings) == 1);

        // After the pull-to-refresh reload the list must still show only the match, so the refresh
        // keeps the submitted query.
        pullDown(hub.findViewById(R.id.srl_history_training));
        awaitNetworkIdle();
        assertEquals(1, ListRows.count(trainings));
    }

    @Test
    public void reportLeftWhileItsListFailsOnTheNetwork() throws Exception {
        login("andi@example.com");
        // The report list's answer is held back so the hub can be destroyed while that request is
        // still pending.
        holdBackAnswersTo("get-list-training-raport");
        hubOnTheReportTab().pause().stop().destroy();
        // The failure then reaches a hub that no longer exists; the test passes if nothing throws
        // once the network idles.
        server.stop(); // the network is gone before the list arrives
        awaitNetworkIdle();
    }

    @Test
    public void reportLeftBeforeItsDownloadArrives() throws Exception {
        login("andi@example.com");
        org.robolectric.android.controller.ActivityController<TrainingTabViewActivity> hub = hubOnTheReportTab();
        awaitNetworkIdle();
        // The latch holds back the download's answer; counting it down after destroy delivers that
        // answer to a hub that is already gone.
        java.util.concurrent.CountDownLatch answer = holdBackAnswersTo("download-pdf");
        hub.get().findViewById(R.id.btn_download_raport).performClick();
        hub.pause().stop().destroy();
        answer.countDown();
        awaitNetworkIdle();
    }

    @Test
    public void reportLeftBeforeThePositionsTypedArrive() throws Exception {
        login("andi@example.com");
        org.robolectric.android.controller.ActivityController<TrainingTabViewActivity> hub = hubOnTheReportTab();
        awaitNetworkIdle();
        java.util.concurrent.CountDownLatch answer = holdBackAnswersTo("position/get-list");
        ((EditText) hub.get().findViewById(R.id.et_position_to_)).setText("Engineer");
        hub.pause().stop().destroy();
        answer.countDown();
        awaitNetworkIdle();
    }

    @Test
    public void aReportDownloadThatFailsOnTheNetworkSaysSo() {
        login("andi@example.com");
        TrainingTabViewActivity hub = hubOnTheReportTab().get();
        awaitNetworkIdle();
        // With the server stopped, the download request fails on the network.
        server.stop(); // the network is gone
        hub.findViewById(R.id.btn_download_raport).performClick();
        awaitNetworkIdle();
        // Idling the main looper for a second gives the failure message time to appear on screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View screen = hub.getWindow().getDecorView();
        assertTrue(shows(screen, "Download failed"));
        // The starting message must not be shown once the download has failed.
        assertTrue(!shows(screen, "Download Raport is starting download"));
    }

    @Test
    public void reportPulledDownAfterAFailedNextPageStillPages() throws Exception {
        for (int i = 0; i < 10; i++) // ten more report rows than the seeded two: two pages
            insert("training_raport", "{id_employee: 1, id_position: 1, dec_value: 40, duration: 4, date_from: '2026-01-01', date_to: '2026-12-31'}");
        login("andi@example.com");
        TrainingTabViewActivity hub = hubOnTheReportTab().get();
        RecyclerView report = hub.findViewById(R.id.lv_raport);
        // The rows fill two pages: the first shows ten rows plus the load-more row.
        await(() -> ListRows.count(report) == 11); // ten rows and the load-more row
        scrollToTheEndWhileTheServerRefuses(report);
        // A pull-to-refresh after the refused next page must reset paging. Scrolling to the end
        // then loads the second page, so all twelve rows show and the load-more row is gone.
        pullDown(hub.findViewById(R.id.srl_history_raport));
        awaitNetworkIdle();
        report.scrollBy(0, 10000);
        awaitNetworkIdle();
        assertEquals(12, ListRows.count(report));
    }

    @Test
    public void aReportSearchAnsweredBeforeTheOneBeforeItKeepsItsRows() throws Exception {
        login("andi@example.com");
        RecyclerView report = hubOnTheReportTab().get().findViewById(R.id.lv_raport);
        await(() -> ListRows.count(report) == 2);
        // a range that holds no report, searched, then reset and searched again before the first answer
        com.apps.HumanCloudz.review.training.RaportFragment raport = androidx.fragment.app.FragmentManager.findFragment(report);
        // onDateSet is called directly with a start and end date (year, month index, day), which
        // sets the range filter without a picker.
        raport.onDateSet(null, 2026, 0, 1, 2026, 0, 31);
        // Only requests whose text carries that date filter are held back, so the first search
        // waits while the search after the reset goes straight through.
        java.util.concurrent.CountDownLatch older = holdBackAnswersTo("where_date_value=2026");
        RecyclerView.Adapter<?> before = report.getAdapter();
        raport.getView().findViewById(R.id.btnSearch).performClick();
        raport.getView().findViewById(R.id.btn_reset_filter).performClick();
        raport.getView().findViewById(R.id.btnSearch).performClick();
        // The newer answer arrives first and installs a new adapter.
        await(() -> report.getAdapter() != before); // the newer search's rows are shown
        older.countDown();
        awaitNetworkIdle();
        // The older, empty answer is released afterwards and must not hide the list that the newer
        // search filled.
        assertEquals(View.VISIBLE, report.getVisibility());
    }

    @Test
    public void employeeRegistersAndTheReportDownloads() {
        login("andi@example.com");
        TrainingTabViewActivity hub = hub(null);
        RecyclerView trainings = hub.findViewById(R.id.lv_training_training);
        await(() -> ListRows.count(trainings) == 1);
        // Registering asks for confirmation, and the positive button confirms.
        menu(trainings, R.id.menu_register);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "Data has been send".equals(ShadowToast.getTextOfLatestToast()));

        ((TabLayout) hub.findViewById(R.id.tab_training_module)).getTabAt(2).select();
        await(() -> hub.findViewById(R.id.lv_raport) != null);
        RecyclerView report = hub.findViewById(R.id.lv_raport);
        await(() -> ListRows.count(report) == 2);
        String hours = ((TextView) ListRows.row(report, 0).findViewById(R.id.tv_raport_training_hour)).getText() + " "
                + ((TextView) ListRows.row(report, 1).findViewById(R.id.tv_raport_training_hour)).getText();
        // The two report rows may come in either order, so both orders of the hours are accepted.
        assertTrue(hours, hours.equals("8 16") || hours.equals("16 8"));
        // The report is saved as a zip in the app's external Downloads directory.
        File zip = new File(hub.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "Training_raport.zip");
        hub.findViewById(R.id.btn_download_raport).performClick();
        // A non-empty file shows the download was written; deleting it keeps the file from
        // carrying over to later tests.
        await(() -> zip.length() > 0);
        assertTrue(zip.delete());
    }
}
