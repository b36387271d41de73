package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.dashboard.DashboardFragment;
import com.humancloudz.hci.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;

/** The steps the request jobs (leave, leave of absence, loan, claim) share: submit, list, decide, and see the outcome. */
abstract class RequestJobTestBase extends ApprovalJobTestBase {
    static final String ANDI = "andi@example.com", BUDI = "budi@example.com";

    /** Logs in and opens the screen the new home's dashboard menu opens for this key. */
    <T extends Activity> T fromHome(String email, String key, Class<T> cls) {
        login(email);
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        ((DashboardFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_selection + ":0")).onTextReceived(key);
        return opened(cls);
    }

    <T extends Activity> T opened(Class<T> cls) {
        Intent open = nextStarted();
        assertEquals(cls.getName(), open.getComponent().getClassName());
        return show(cls, open);
    }

    /** Ends the session as the More sheet's log out does; the next login is another user's. */
    void logOut() {
        new SessionManager(RuntimeEnvironment.getApplication()).logoutUser();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    /** Accepts the latest confirm dialog (platform or AppCompat). */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
    }

    void awaitToast(String text) {
        await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Waits until a row of the screen's list (R.id.lv_history) shows the text; returns that row, bound. */
    View rowWith(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.lv_history);
        View[] row = new View[1];
        try {
            await(() -> {
                for (int i = 0; i < ListRows.count(list); i++) if (text(row[0] = ListRows.row(list, i)).contains(text)) return true;
                return false;
            });
        } catch (AssertionError e) {
            StringBuilder rows = new StringBuilder();
            for (int i = 0; i < ListRows.count(list); i++) rows.append("\n").append(text(ListRows.row(list, i)));
            throw new AssertionError(screen.getClass().getSimpleName() + " shows no row with " + text + ":" + rows + " " + ShadowToast.getTextOfLatestToast());
        }
        return row[0];
    }

    /** Taps the row's card and shows the detail it opens. */
    <T extends Activity> T openRow(View row, Class<T> detail) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        row.findViewById(R.id.card_action).performClick();
        return opened(detail);
    }

    /** The approver's decision in an approval detail: comment, approve or reject, confirm, the screen's toast. */
    void decide(Activity detail, boolean approve, String comment, String toast) {
        ((EditText) detail.findViewById(R.id.et_comment_approver_dialog)).setText(comment);
        detail.findViewById(approve ? R.id.btn_approve : R.id.btn_reject).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_alert).performClick();
        awaitToast(toast);
    }

    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
