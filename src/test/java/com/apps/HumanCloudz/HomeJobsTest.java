/*
 * Covers the login screen's forgot-password dialog and the old home screen. That includes its
 * unread badges, a deep link carried in the launch extras, the notification and event tabs, and a
 * return after the screen was left. Several tests destroy the activity while a latch holds back a
 * server answer, then release the answer. Those tests have no assertion and pass as long as
 * handling the late answer throws nothing. Other tests compare the server's stored rows, or the
 * live threads, before and after an action. The last test opens the new home with location granted
 * and the mock location setting removed.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import testsupport.HrAppTestBase;

/** On the login screen and the old home: forgot password, badge and deep links, the Event tab. */
public class HomeJobsTest extends HrAppTestBase {

    /**
     * Opens the dialog through fields of Login itself, enters the email and presses reset. The
     * caller checks the toast afterwards.
     */
    private void resetPassword(Login login, String email) {
        login.forgotPasswordText.performClick();
        Dialog popup = login.resetPasswordDialog;
        ((EditText) popup.findViewById(R.id.txtUserName)).setText(email);
        popup.findViewById(R.id.btnreset).performClick();
    }

    @Test
    public void forgotPasswordSendsTheLinkForAKnownEmailOnly() {
        Login login = show(Login.class, launch());
        resetPassword(login, "");
        // The empty email is checked without await(), so its toast must already be there when the
        // click returns.
        assertEquals("Email cant be empty", ShadowToast.getTextOfLatestToast());
        resetPassword(login, "andi@example.com");
        // The known and the unknown email both get their toast from a server answer, so both are
        // awaited. The unknown one shows the server's own message.
        await(() -> "Reset Password Link Already Sent To Your Email".equals(ShadowToast.getTextOfLatestToast()));
        resetPassword(login, "nobody@example.com");
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("We can't find a user with that e-mail address."));
    }

    @Test
    public void homeShowsUnreadCountAndNotificationLinkOpensLoanApproval() {
        // The notify and param extras make the home act on a notification link. It must launch the
        // loan module at once, and that module's pager must open on page 2.
        Intent open = login("andi@example.com").putExtra("notify", "yesOne").putExtra("param", "[\"#loan-approval\"]");
        SelectionActivity home = show(SelectionActivity.class, open);
        Intent module = nextStarted();
        assertEquals(LoanModule.class.getName(), module.getComponent().getClassName());
        BottomNavigationView nav = home.findViewById(R.id.tab_layout_selection);
        // The badge view is looked up again on each check, because it can be missing until the
        // unread count has arrived.
        await(() -> nav.findViewById(R.id.txt_notif_badge) != null
                && "1".contentEquals(((TextView) nav.findViewById(R.id.txt_notif_badge)).getText()));
        // The to-do badge must be visible and show two.
        await(() -> home.findViewById(R.id.tv_badge_todo).isShown() && "2".contentEquals(((TextView) home.findViewById(R.id.tv_badge_todo)).getText()));
        assertEquals(2, show(LoanModule.class, module).viewPager.getCurrentItem());
    }

    @Test
    public void oldHomeWithoutAStoredProfileLogsOut() {
        Intent open = login("andi@example.com");
        // the stored profile is gone, as after a wiped database
        Realm realm = Realm.getDefaultInstance();
        // Deletes every stored profile in a committed transaction and closes the instance, so the
        // home finds an empty store.
        realm.beginTransaction();
        realm.where(EmployeeProfile.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        SelectionActivity home = show(SelectionActivity.class, open);
        // With no profile, the home must start Login and finish itself.
        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void oldHomeLeftBeforeTheDashboardAnswers() throws Exception {
        Intent open = login("andi@example.com");
        // The latch holds the dashboard answer back until the activity has gone through its whole
        // life and been destroyed.
        java.util.concurrent.CountDownLatch answer = holdBackAnswersTo("api/dashboard/get");
        Robolectric.buildActivity(SelectionActivity.class, open).setup().pause().stop().destroy();
        // Releasing the latch delivers the answer to a destroyed screen.
        answer.countDown();
        awaitNetworkIdle();
    }

    @Test
    public void oldHomeLeftBeforeItsBadgesAreRefused() throws Exception {
        Intent open = login("andi@example.com");
        java.util.concurrent.CountDownLatch answer = holdBackAnswersTo("get-header-notif-info");
        Robolectric.buildActivity(SelectionActivity.class, open).setup().pause().stop().destroy();
        serverTokens().clear(); // the session has expired by the time the server answers
        answer.countDown();
        awaitNetworkIdle();
    }

    @Test
    public void oldHomeReturnedToKeepsOneImageLoader() {
        org.robolectric.android.controller.ActivityController<SelectionActivity> home =
                Robolectric.buildActivity(SelectionActivity.class, login("andi@example.com")).setup();
        // Counts the live Picasso-Dispatcher threads before and after three background-and-return
        // cycles. Equal counts show that returning to the screen starts no further image loader.
        long loaders = picassoThreads();
        for (int i = 0; i < 3; i++) home.pause().stop().restart().start().resume();
        assertEquals(loaders, picassoThreads());
    }

    private static long picassoThreads() {
        // Filters a snapshot of the live threads by exact name, so only threads still alive at the
        // call are counted.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Picasso-Dispatcher")).count();
    }

    @Test
    public void oldHomesNotificationUncheckedBeforeTheDeleteIsKept() throws Exception {
        SelectionActivity home = show(SelectionActivity.class, login("andi@example.com"));
        ((BottomNavigationView) home.findViewById(R.id.tab_layout_selection)).setSelectedItemId(R.id.navigation_notification);
        RecyclerView list = home.findViewById(R.id.lv_notification);
        await(() -> ListRows.count(list) == 2);
        // Both rows are checked first, then the second one is unchecked again.
        for (int i = 0; i < 2; i++) ListRows.row(list, i).findViewById(R.id.check_notif).performClick();
        // the user changes their mind about the second one
        View second = ListRows.row(list, 1);
        second.findViewById(R.id.check_notif).performClick();
        home.findViewById(R.id.btn_delete_notif).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitNetworkIdle();
        // The server's notification table must still hold a row whose subject matches the second
        // row's text, so only the first row was deleted.
        assertTrue(serverTables().get("notification").stream().anyMatch(n ->
                n.get("subject").getAsString().contentEquals(((TextView) second.findViewById(R.id.tv_card_notif_subject)).getText())));
    }

    @Test
    public void oldHomesSelectAllDeletesEveryLoadedNotificationNotOnlyTheRowsOnScreen() throws Exception {
        tenMoreNotificationsForAndi();
        SelectionActivity home = show(SelectionActivity.class, login("andi@example.com"));
        ((BottomNavigationView) home.findViewById(R.id.tab_layout_selection)).setSelectedItemId(R.id.navigation_notification);
        RecyclerView list = home.findViewById(R.id.lv_notification);
        // With the ten added notifications, the first load shows ten rows plus the load-more row.
        await(() -> ListRows.count(list) == 11); // ten rows and the load-more row
        awaitNetworkIdle();
        home.findViewById(R.id.btn_select_notif).performClick();
        // Idling the main looper lets select-all reach every loaded item before the delete is
        // pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.findViewById(R.id.btn_delete_notif).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitNetworkIdle();
        assertEquals(2, ListRows.count(list));
    }

    @Test
    public void oldHomesNotificationTabKeepsTheNewestSearchWhenAnOlderAnswerArrivesLast() throws Exception {
        SelectionActivity home = show(SelectionActivity.class, login("andi@example.com"));
        ((BottomNavigationView) home.findViewById(R.id.tab_layout_selection)).setSelectedItemId(R.id.navigation_notification);
        RecyclerView list = home.findViewById(R.id.lv_notification);
        await(() -> ListRows.count(list) == 2);
        SearchView search = home.findViewById(R.id.sv_notif);
        // The helper sends the older query "lea" and then the newer "leax", and lets the older
        // answer land last. The count it returns must match the newer query, which matches no
        // rows.
        assertEquals(0, rowsOnceTheOlderSearchAnswersLast(q -> search.setQuery(q, false), "lea", "leax",
                () -> ListRows.count(list), 0));
    }

    @Test
    public void oldHomesNotificationTabLeftWhileLoadingLoadsAgainOnReturn() {
        org.robolectric.android.controller.ActivityController<SelectionActivity> screen = Robolectric.buildActivity(SelectionActivity.class, login("andi@example.com")).setup();
        ((BottomNavigationView) screen.get().findViewById(R.id.tab_layout_selection)).setSelectedItemId(R.id.navigation_notification);
        RecyclerView list = screen.get().findViewById(R.id.lv_notification);
        await(() -> ListRows.count(list) == 2);
        ((SearchView) screen.get().findViewById(R.id.sv_notif)).setQuery("claim", false); // a load in flight
        leaveWhileLoadingAndReturn(screen);
        // After leaving and returning, the progress bar must be hidden and the single row matching
        // "claim" must be shown.
        assertEquals(View.GONE, screen.get().findViewById(R.id.pb_notif).getVisibility());
        assertEquals(1, ListRows.count(list));
    }

    @Test
    public void eventTabListsNewsAndSearchFilters() {
        SelectionActivity home = show(SelectionActivity.class, login("andi@example.com"));
        ((BottomNavigationView) home.findViewById(R.id.tab_layout_selection)).setSelectedItemId(R.id.navigation_event);
        RecyclerView list = home.findViewById(R.id.rv_news_event);
        // The tab lists three news items, and the search narrows them to one.
        await(() -> ListRows.count(list) == 3);
        ((SearchView) home.findViewById(R.id.sv_news_event)).setQuery("party", false);
        await(() -> ListRows.count(list) == 1);
    }

    @Test
    public void newHomeOpensOnAPhoneWithoutTheMockLocationSetting() {
        login("andi@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Writing null removes the mock location value. With location granted, the new home must
        // stay open.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "mock_location", null);
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        assertFalse(home.isFinishing());
    }
}
