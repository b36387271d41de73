/*
 * Drives the employee work-history screens end to end: after a real login, the timeline screen and
 * the profile module's record pages load from the server, and the tests tap rows, type searches
 * and start Excel exports. They then check what the screens and the saved workbook show. Each
 * export goes through assertExported, which hands the open dialog to the base class's exportAll
 * and looks for one expected row, with its cells joined by "|". Records that a test adds with
 * insert go in before login, so the screens load them with the rest.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.WorkHistoryActivity;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

import testsupport.HrAppTestBase;

/** The work-history timeline joins the employee's suspensions, resignation and warning letter; a step opens its details;
 *  the profile's promotion, mutation, demotion and warning-letter tabs export their records. */
public class WorkHistoryJobTest extends HrAppTestBase {

    @Test
    public void timelineListsEachRecordOpensTheWarningLetterAndItsTabExportsIt() throws Exception {
        login("citra@example.com");
        WorkHistoryActivity history = show(WorkHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WorkHistoryActivity.class));
        RecyclerView timeline = history.findViewById(R.id.rv_work_history);
        // The timeline fills asynchronously, so the test idles the main looper until all four
        // records are bound before it reads any row.
        await(() -> ListRows.count(timeline) == 4);
        for (int i = 0; i < 4; i++) {
            View row = ListRows.row(timeline, i);
            // Each row is bound afresh and checked by its date. Only the row dated 2026-06-10 gets
            // its view area clicked, so the latest alert dialog afterwards is that record's
            // detail.
            if ("2026-06-10".contentEquals(((TextView) row.findViewById(R.id.tv_date)).getText())) row.findViewById(R.id.cl_view).performClick();
        }
        AlertDialog details = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Repeated late arrival", ((TextView) details.findViewById(R.id.tv_desc_warning)).getText().toString());
        assertEquals("3", ((TextView) details.findViewById(R.id.tv_warning_number)).getText().toString());

        // FRAGMENT_ID 4 opens the profile on the page whose warning-letter download button is
        // tapped next. The other tests use 1 to 3 the same way for promotion, mutation and
        // demotion.
        ProfileModule profile = profileTab(4);
        profile.findViewById(R.id.btn_download_warning).performClick();
        // department, job level, date, number, description
        assertExported(profile, R.id.cb_warning_select_all, R.id.btn_download_warning_dialog, "WarningLetter.xls", "Finance|Staff|2026-06-10|3|Repeated late arrival");
    }

    @Test
    public void promotionAndMutationTabsExportTheirRecords() throws Exception {
        login("andi@example.com");
        // One profile screen serves both exports: once the promotion file is checked, the mutation
        // download is tapped on the same activity without reopening it.
        ProfileModule profile = profileTab(1);
        profile.findViewById(R.id.btn_download_promotion).performClick();
        // department, job level, position, office, effective date
        assertExported(profile, R.id.cb_promotion_select_all, R.id.btn_download_promotion_dialog, "Promotion.xls",
                "Information Technology|Staff|Software Engineer|Head Office|2021-01-01");
        profile.findViewById(R.id.btn_download_mutation).performClick();
        assertExported(profile, R.id.cb_mutation_select_all, R.id.btn_download_mutation_dialog, "Mutation.xls",
                "Information Technology|Staff|Software Engineer|Yogyakarta Branch|2019-07-01");
    }

    @Test
    public void demotionTabExportsItsRecords() throws Exception {
        // Inserted before login so the demotion page loads it. The export shows its ids as names;
        // for example, the job grade cell reads "Grade A" and office 1 reads "Head Office".
        insert("demotion", "{\"id\":1,\"id_employee\":1,\"effective_date\":\"2022-02-01\",\"id_department\":2,\"id_position\":2,\"id_job_level\":1,\"id_job_grade\":1,\"id_office_location\":1}");
        login("andi@example.com");
        ProfileModule profile = profileTab(3);
        profile.findViewById(R.id.btn_download_demotion).performClick();
        assertExported(profile, R.id.cb_demotion_select_all, R.id.btn_download_demotion_dialog, "Demotion.xls",
                "Information Technology|Staff|Grade A|Software Engineer|Head Office|2022-02-01");
    }

    @Test
    public void mutationSearchListsOnlyTheMatchingRecords() throws Exception {
        insert("mutation", "{\"id\":2,\"id_employee\":1,\"effective_date\":\"2020-03-01\",\"id_department\":2,\"id_position\":2,\"id_job_level\":1,\"id_office_location\":1}");
        login("andi@example.com");
        ProfileModule profile = profileTab(2);
        RecyclerView mutations = profile.findViewById(R.id.lv_mutation);
        // Two rows are expected: the seeded mutation plus the one just inserted.
        await(() -> ListRows.count(mutations) == 2);
        ((SearchView) profile.findViewById(R.id.sv_mutation)).setQuery("Yogyakarta", false);
        // setQuery with submit false only changes the text, so the filtering runs from the text
        // listener, and the count is read once its answer is handled. Only the seeded Yogyakarta
        // Branch mutation matches, because the inserted one is at office 1, which the demotion
        // export shows as Head Office.
        awaitNetworkIdle();
        assertEquals(1, ListRows.count(mutations));
    }

    @Test
    public void warningLetterSearchFindsTheLetterByDepartment() {
        login("citra@example.com");
        ProfileModule profile = profileTab(4);
        RecyclerView warnings = profile.findViewById(R.id.lv_warning);
        await(() -> ListRows.count(warnings) == 1);
        ((SearchView) profile.findViewById(R.id.sv_warning)).setQuery("Finance", false);
        awaitNetworkIdle();
        // The letter's department is Finance, as its export row shows, so the search keeps the
        // single row.
        assertEquals(1, ListRows.count(warnings));
    }

    private ProfileModule profileTab(int page) {
        // The page index travels as the FRAGMENT_ID extra; show then builds, sets up and idles the
        // activity.
        return show(ProfileModule.class, new Intent(RuntimeEnvironment.getApplication(), ProfileModule.class).putExtra("FRAGMENT_ID", page));
    }

    private void assertExported(ProfileModule profile, int selectAll, int download, String file, String row) throws Exception {
        List<String> rows = exportAll(selectAll, download, new File(profile.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), file));
        // The expected row must match a whole exported line exactly. On failure, the message lists
        // every line that was read, and exportAll has already deleted the file.
        assertTrue(rows.toString(), rows.contains(row));
    }
}
