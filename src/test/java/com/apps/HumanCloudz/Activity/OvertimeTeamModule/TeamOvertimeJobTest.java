package com.apps.HumanCloudz.Activity.OvertimeTeamModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.dashboard.DashboardFragment;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testsupport.HrAppTestBase;

/** Job 23: a head sends a team overtime letter for a subordinate; it is stored and listed in the team history. */
public class TeamOvertimeJobTest extends HrAppTestBase {

    @Test
    public void teamLetterNeedsANameThenIsStoredAndListed() {
        OvertimeTeamFormActivity.newRows.clear();
        login("budi@example.com");
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        ((DashboardFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_selection + ":0")).onTextReceived("overtime_team_submission");
        Intent open = nextStarted();
        assertEquals(OvertimeTeamFormActivity.class.getName(), open.getComponent().getClassName());
        OvertimeTeamFormActivity form = show(OvertimeTeamFormActivity.class, open);
        await(() -> form.employeeIds.size() > 1 && form.overtimeTypeIds.size() > 1 && form.calcTypeIds.size() > 1);
        assertNull(form.selectedEmployeeText.getHint()); // a new letter has no code yet, and no placeholder shows as one

        form.submitButton.performClick();
        assertEquals("Overtime letter team name must be filled ", ShadowToast.getTextOfLatestToast());

        form.nameInput.setText("Year end support");
        form.descriptionInput.setText("Weekend cover");
        form.addButton.performClick();
        // the values a row's spinners, date picker, radios and fields report to the form
        String[] row = {form.employeeIds.get(1).toString(), form.overtimeTypeIds.get(1).toString(), "2026-12-27", "1",
                form.calcTypeIds.get(1).toString(), "4", "0", "Server move", "1"};
        for (int code = 0; code < row.length; code++) form.onProgressUpdated(0, code, row[code]);
        form.submitButton.performClick();
        await(() -> "Overtime team request has been submitted".equals(ShadowToast.getTextOfLatestToast()));

        form.mainItemIcon.performClick();
        OvertimeTeamFormHistoryActivity history = show(OvertimeTeamFormHistoryActivity.class, nextStarted());
        await(() -> history.historyAdapter != null && history.historyAdapter.getItemCount() == 2);
    }
}
