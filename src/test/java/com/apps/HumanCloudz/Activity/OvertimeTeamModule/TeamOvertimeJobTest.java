/*
 * Runs the team overtime letter flow from the dashboard to the server under Robolectric. The
 * dashboard fragment receives the text "overtime_team_submission", which starts
 * OvertimeTeamFormActivity. Each test fills rows by feeding values through onProgressUpdated(row,
 * code, value) after clicking addButton, then clicks submit. Results are read from toasts, an
 * alert dialog's title, the history screen's adapter, or the server's team list endpoint.
 * OvertimeTeamFormActivity.newRows is static, so it outlives any single form, and every test
 * clears it before doing anything else.
 */
package com.apps.HumanCloudz.Activity.OvertimeTeamModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.dashboard.DashboardFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.HrAppTestBase;

/** A head sends a team overtime letter for a subordinate; it is stored and listed in the team history. */
public class TeamOvertimeJobTest extends HrAppTestBase {

    @Test
    public void teamLetterNeedsANameThenIsStoredAndListed() {
        // Clearing the static row list here keeps rows left by an earlier test in the same run out
        // of this one.
        OvertimeTeamFormActivity.newRows.clear();
        login("budi@example.com");
        // The dashboard sits at position 0 of the selection view pager, so it is found by the
        // "android:switcher:<pager id>:0" tag that a FragmentPagerAdapter gives its pages.
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        ((DashboardFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_selection + ":0")).onTextReceived("overtime_team_submission");
        // onTextReceived does not open the form itself; it starts an activity, and nextStarted
        // returns that intent so its target class can be checked before the form is shown.
        Intent open = nextStarted();
        assertEquals(OvertimeTeamFormActivity.class.getName(), open.getComponent().getClassName());
        OvertimeTeamFormActivity form = show(OvertimeTeamFormActivity.class, open);
        // The rows below use index 1 of each id list, so each list must hold at least two entries
        // before anything is filled in.
        await(() -> form.employeeIds.size() > 1 && form.overtimeTypeIds.size() > 1 && form.calcTypeIds.size() > 1);
        assertNull(form.selectedEmployeeText.getHint()); // a new letter has no code yet, and no placeholder shows as one

        // No name has been typed yet, so the name check fails first. The expected toast text,
        // trailing space included, must match exactly.
        form.submitButton.performClick();
        assertEquals("Overtime letter team name must be filled ", ShadowToast.getTextOfLatestToast());

        form.nameInput.setText("Year end support");
        form.descriptionInput.setText("Weekend cover");
        // The new row is row 0, which the loop below fills.
        form.addButton.performClick();
        // the values a row's spinners, date picker, radios and fields report to the form
        String[] row = {form.employeeIds.get(1).toString(), form.overtimeTypeIds.get(1).toString(), "2026-12-27", "1",
                form.calcTypeIds.get(1).toString(), "4", "0", "Server move", "1"};
        // Each value is sent to row 0 with a code equal to its position in the array, so code 2
        // gets "2026-12-27" and code 7 gets "Server move".
        for (int code = 0; code < row.length; code++) form.onProgressUpdated(0, code, row[code]);
        form.submitButton.performClick();
        // Submission completes asynchronously, so the test polls for the success toast rather than
        // checking it right after the click.
        await(() -> "Overtime team request has been submitted".equals(ShadowToast.getTextOfLatestToast()));

        // The icon starts the history screen, and nextStarted returns that intent to show.
        form.mainItemIcon.performClick();
        OvertimeTeamFormHistoryActivity history = show(OvertimeTeamFormHistoryActivity.class, nextStarted());
        // The adapter is set only once the history has loaded, so the null check comes before the
        // count, which must be exactly two.
        await(() -> history.historyAdapter != null && history.historyAdapter.getItemCount() == 2);
    }

    @Test
    public void rowsOfAnAddFormLeftUnsentAreNotSentFromTheNextOne() {
        // newRows is cleared here too: this test depends on the first form's rows not reaching the
        // second form.
        OvertimeTeamFormActivity.newRows.clear();
        login("budi@example.com");
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        // The dashboard is kept in a variable because it starts two forms in turn.
        DashboardFragment dashboard = (DashboardFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_selection + ":0");
        dashboard.onTextReceived("overtime_team_submission");
        // This first form gets one filled row and is then closed without sending.
        OvertimeTeamFormActivity left = show(OvertimeTeamFormActivity.class, nextStarted());
        await(() -> left.employeeIds.size() > 1 && left.overtimeTypeIds.size() > 1 && left.calcTypeIds.size() > 1);
        left.addButton.performClick();
        String[] row = {left.employeeIds.get(1).toString(), left.overtimeTypeIds.get(1).toString(), "2026-12-27", "1",
                left.calcTypeIds.get(1).toString(), "4", "0", "Server move", "1"};
        for (int code = 0; code < row.length; code++) left.onProgressUpdated(0, code, row[code]);
        left.finish(); // back, nothing sent

        // A second form is started from the same dashboard. This form never has a row added, so
        // any employee it sends could only come from the first form.
        dashboard.onTextReceived("overtime_team_submission");
        OvertimeTeamFormActivity form = show(OvertimeTeamFormActivity.class, nextStarted());
        form.nameInput.setText("Holiday cover");
        // A name is typed so that the name check passes and the employee check runs. Its toast
        // shows that no rows were carried over.
        form.submitButton.performClick();
        assertEquals("Overtime letter team employee cant empty ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowRemovedAfterARefusedSendIsNotSent() throws Exception {
        OvertimeTeamFormActivity.newRows.clear();
        login("budi@example.com");
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        ((DashboardFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_selection + ":0")).onTextReceived("overtime_team_submission");
        OvertimeTeamFormActivity form = show(OvertimeTeamFormActivity.class, nextStarted());
        // The two rows use employees at index 1 and 2, so the employee list needs more than two
        // entries.
        await(() -> form.employeeIds.size() > 2 && form.overtimeTypeIds.size() > 1 && form.calcTypeIds.size() > 1);

        // a name of blanks passes the form, and the server refuses it
        form.nameInput.setText("  ");
        // Two rows are filled: r = 0 takes the employee at index 1, and r = 1 the employee at
        // index 2. All other values are the same in both.
        for (int r = 0; r < 2; r++) {
            form.addButton.performClick();
            String[] row = {form.employeeIds.get(r + 1).toString(), form.overtimeTypeIds.get(1).toString(), "2026-12-27", "1",
                    form.calcTypeIds.get(1).toString(), "4", "0", "Server move", "1"};
            for (int code = 0; code < row.length; code++) form.onProgressUpdated(r, code, row[code]);
        }
        form.submitButton.performClick();
        awaitNetworkIdle();
        // The server's refusal shows as an alert with this title, not a toast. awaitNetworkIdle
        // lets the request finish before the dialog is read.
        assertEquals("Warning Alert !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // the user names the letter, drops the second row and sends again: one letter goes out
        form.nameInput.setText("New year support");
        // Index 1 is the second row added in the loop above.
        form.onStepChanged(1);
        form.submitButton.performClick();
        await(() -> "Overtime team request has been submitted".equals(ShadowToast.getTextOfLatestToast()));
        // -1 stays if no letter with the name is found, so a missing letter fails with -1 and not
        // with a count.
        int letters = -1;
        // The server's list is read directly: responses.data holds one object per letter, and the
        // one with the new name gives its detail_count.
        for (JsonElement team : JsonParser.parseString(ask("api/overtime-letter-team/get-list")).getAsJsonObject()
                .getAsJsonObject("responses").getAsJsonArray("data"))
            if (team.getAsJsonObject().get("overtime_letter_team_name").getAsString().equals("New year support"))
                letters = team.getAsJsonObject().get("detail_count").getAsInt();
        // Exactly one detail means the row dropped after the refused send did not go out.
        assertEquals(1, letters);
    }
}
