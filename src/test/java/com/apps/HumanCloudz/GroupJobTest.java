/*
 * Drives the group screens as a user would, under Robolectric, after login() has stored a session.
 * Each test opens a screen with show(), follows navigation by reading the next launched intent
 * with nextStarted(), and uses await() so that assertions wait for server answers to reach the
 * views. Group rows are found by their visible name through row(). bookClubWith() prepares a group
 * detail screen holding one newly inserted post for the post tests. The row counts asserted below
 * assume two groups exist before any test adds more.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.GroupModule.GroupDetailActivity;
import com.apps.HumanCloudz.Activity.GroupModule.GroupListActivity;
import com.apps.HumanCloudz.Activity.GroupModule.GroupMemberActivity;
import com.apps.HumanCloudz.Activity.GroupModule.GroupSearchActivity;
import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.Activity.SocialMediaActivity;
import com.apps.HumanCloudz.dashboard.DashboardFragment;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.HrAppTestBase;

/** Groups from the new home's social screen: list, create, leave and join, members. */
public class GroupJobTest extends HrAppTestBase {

    /**
     * Scans every row and returns the index of the first row whose group-name text equals the
     * given name, or -1 when no row does. Because it is called inside await() conditions, -1 only
     * means the row has not arrived yet.
     */
    private int row(RecyclerView list, String name) {
        for (int i = 0; i < ListRows.count(list); i++)
            if (name.equals(((TextView) ListRows.row(list, i).findViewById(R.id.tv_name_group)).getText().toString())) return i;
        return -1;
    }

    @Test
    public void groupIsCreatedLeftAndJoinedWithItsMembersListed() {
        login("andi@example.com");
        // The dashboard is looked up by the tag FragmentPagerAdapter gives the page at position 0
        // of view_pager_selection. The lookup fails if the pager's adapter or page order changes.
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        ((DashboardFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_selection + ":0")).onTextReceived("social");
        // Saying "social" to the dashboard must launch the social media screen, so the launched
        // intent's target is checked before that screen is shown.
        Intent open = nextStarted();
        assertEquals(SocialMediaActivity.class.getName(), open.getComponent().getClassName());
        // The icon on the social screen leads to the group list, which starts with two groups.
        show(SocialMediaActivity.class, open).findViewById(R.id.main_item_ic).performClick();
        GroupListActivity groups = show(GroupListActivity.class, nextStarted());
        RecyclerView list = groups.findViewById(R.id.rv_group);
        await(() -> ListRows.count(list) == 2);

        // The add button opens a dialog, which is read back as the latest dialog.
        groups.findViewById(R.id.main_add_group).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_name_group)).setText("Chess Club");
        ((EditText) add.findViewById(R.id.et_desc_group)).setText("Lunch-time chess");
        add.findViewById(R.id.btn_create_group).performClick();
        // Creation is confirmed by a toast first. The list must then reload to three rows that
        // include the new group, and row() keeps returning -1 until it does.
        await(() -> "Data Has Been Added !".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> ListRows.count(list) == 3 && row(list, "Chess Club") >= 0);
        assertEquals("1 Member", ((TextView) ListRows.row(list, row(list, "Chess Club")).findViewById(R.id.tv_count_member)).getText().toString()); // its creator

        ListRows.row(list, row(list, "Book Club")).findViewById(R.id.btn_icon_group).performClick();
        GroupDetailActivity detail = show(GroupDetailActivity.class, nextStarted());
        Button action = detail.findViewById(R.id.btn_action_group);
        TextView count = detail.findViewById(R.id.tv_group_count);
        // The user starts as a member of the two-member Book Club. Leaving must flip the button to
        // Join and drop the count from 2 to 1, and joining must restore 2. The final leave leaves
        // one member, which the member screen below must list.
        assertEquals("Leave Group", action.getText().toString());
        action.performClick();
        await(() -> "Join Group".equals(action.getText().toString()));
        assertEquals("1 Member", count.getText().toString());
        action.performClick();
        await(() -> "Leave Group".equals(action.getText().toString()));
        assertEquals("2 Members", count.getText().toString());
        action.performClick();
        await(() -> "Join Group".equals(action.getText().toString()));

        detail.findViewById(R.id.view_member).performClick();
        GroupMemberActivity members = show(GroupMemberActivity.class, nextStarted());
        ListView memberList = members.findViewById(R.id.lv_list_member);
        // The member screen uses a plain ListView, so the wait checks that an adapter exists
        // before counting its single remaining member.
        await(() -> memberList.getAdapter() != null && memberList.getAdapter().getCount() == 1);
    }

    @Test
    public void groupWithoutNameIsRefused() {
        login("andi@example.com");
        // Opens the group list straight from an intent, because only the dialog's validation
        // matters here.
        GroupListActivity groups = show(GroupListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupListActivity.class));
        groups.findViewById(R.id.main_add_group).performClick();
        // Create is pressed with the name left empty. The refusal is read from the latest alert
        // dialog's message through its shadow.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_create_group).performClick();
        await(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("The group name field is required"));
    }

    @Test
    public void aGroupCreatedWithoutAPictureAfterOneWithAPictureHasNone() throws Exception {
        login("andi@example.com");
        GroupListActivity groups = show(GroupListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupListActivity.class));
        RecyclerView list = groups.findViewById(R.id.rv_group);
        await(() -> ListRows.count(list) == 2);
        // A real 16 by 16 JPEG is written to the cache directory, so the picked uri points at a
        // readable image file.
        File photo = new File(groups.getCacheDir(), "board.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        groups.findViewById(R.id.main_add_group).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.iv_image_group).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Gallery
        // Choosing the gallery starts an activity for result on the group list. Its result is fed
        // back with the photo's file uri, as if the user had picked it.
        shadowOf(groups).receiveResult(shadowOf(groups).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) add.findViewById(R.id.et_name_group)).setText("Chess Club");
        add.findViewById(R.id.btn_create_group).performClick();
        // The group with a picture raises the count from two to three.
        await(() -> ListRows.count(list) == 3);

        // The second group is made in a fresh dialog with only a name, so the picture chosen for
        // the previous group must not reach it. It raises the count to four.
        groups.findViewById(R.id.main_add_group).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.et_name_group)).setText("Choir");
        second.findViewById(R.id.btn_create_group).performClick();
        await(() -> ListRows.count(list) == 4);
        // Reads the stored group back from the server's list endpoint, filtered on its name.
        String stored = ask("api/group/get-list?page=1&where_field=group_name&where_value=Choir");
        // The check looks for the key followed by an opening quote. It passes when the picture is
        // null or absent, and fails when any string, even an empty one, was stored.
        assertTrue(stored.contains("\"group_name\":\"Choir\"") && !stored.contains("\"group_picture\":\""));
    }

    @Test
    public void searchedGroupsLoadTheirSecondPageOnScroll() throws Exception {
        // Ten inserted groups plus the two that already exist make twelve. The first load shows
        // ten rows plus a loading row (11). After the scroll, the second page's two rows replace
        // the loading row, giving 12.
        for (int i = 1; i <= 10; i++) insert("group", "{group_name: 'Club " + i + "', id_user: 2, created_at: '2026-11-01 08:00:00'}"); // twelve groups, two pages
        login("andi@example.com");
        GroupSearchActivity search = show(GroupSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupSearchActivity.class));
        RecyclerView list = search.findViewById(R.id.rv_group);
        await(() -> ListRows.count(list) == 11); // the first page and its loading row
        // Scrolling far past the content reaches the end of the list, which is where the next page
        // is asked for.
        list.scrollBy(0, 10000);
        awaitNetworkIdle();
        assertEquals(12, ListRows.count(list));
    }

    @Test
    public void theGroupListLoadsItsSecondPageOnScroll() throws Exception {
        for (int i = 1; i <= 10; i++) { // twelve groups of Andi's, two pages
            insert("group", "{group_name: 'Club " + i + "', id_user: 2, created_at: '2026-11-01 08:00:00'}");
            // Each new group gets a membership row for user 1, so all twelve show in this user's
            // list. The ids 2 + i, from 3 to 12, are the ids the ten inserts are expected to
            // receive after the two existing groups.
            insert("group_member", "{id_group: " + (2 + i) + ", id_user: 1}");
        }
        login("andi@example.com");
        GroupListActivity groups = show(GroupListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupListActivity.class));
        RecyclerView list = groups.findViewById(R.id.rv_group);
        await(() -> ListRows.count(list) == 11); // the first page and its loading row
        list.scrollBy(0, 10000);
        awaitNetworkIdle();
        assertEquals(12, ListRows.count(list));
    }

    /** Andi opens the Book Club (group 2, he is a member) after a post was made in it; row 1 is that post. */
    private RecyclerView bookClubWith(String postJson) throws Exception {
        login("andi@example.com");
        insert("post", postJson);
        GroupDetailActivity detail = show(GroupDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)
                .putExtra("group_name", "Book Club").putExtra("id_group", "2").putExtra("id_group_member", "4")
                .putExtra("group_picture", "").putExtra("owner", "").putExtra("group_member_count", "2"));
        RecyclerView posts = detail.findViewById(R.id.rv_group);
        // Waiting for exactly two rows makes sure the single inserted post has loaded before
        // callers touch row 1.
        await(() -> ListRows.count(posts) == 2);
        return posts;
    }

    @Test
    public void aGroupPostWithAPercentSignIsShown() throws Exception {
        RecyclerView posts = bookClubWith("{\"id_user\":2,\"content\":\"Dues are 50% paid\",\"id_group\":2,\"created_at\":\"2026-12-01 08:00:00\"}");
        // The content holds a percent sign followed by text, and it must be shown exactly as
        // stored.
        assertEquals("Dues are 50% paid", ((TextView) ListRows.row(posts, 1).findViewById(R.id.tv_content_cv)).getText().toString());
    }

    @Test
    public void aGroupPostDeletedAfterTheSessionExpiredStaysListed() throws Exception {
        RecyclerView posts = bookClubWith("{\"id_user\":1,\"content\":\"Next read: Dune\",\"id_group\":2,\"created_at\":\"2026-12-01 08:00:00\"}");
        // Pending requests are allowed to settle first, so only the delete meets the cleared
        // tokens.
        awaitNetworkIdle();
        // With the server's tokens cleared, the delete is refused as if the session had expired.
        // The post must stay listed, keeping the count at 2.
        serverTokens().clear();
        ListRows.row(posts, 1).findViewById(R.id.btn_socmed_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        awaitNetworkIdle();
        assertEquals(2, ListRows.count(posts));
    }

    @Test
    public void aZoomedGroupPhotoIsSharedWithoutExposingAFilePath() throws Exception {
        RecyclerView posts = bookClubWith("{\"id_user\":2,\"content\":\"\",\"filename\":\"cover.jpg\",\"media_type\":\"image\",\"id_group\":2,\"created_at\":\"2026-12-01 08:00:00\"}");
        // Tapping the photo opens a zoom dialog, whose positive button shares the image.
        ListRows.row(posts, 1).findViewById(R.id.img_post_upload_card).performClick();
        android.os.StrictMode.setVmPolicy(new android.os.StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyDeathOnFileUriExposure().build()); // as Android sets it for apps targeting API 24+
        // While this policy is in force, any file uri leaving the app throws during the click. The
        // finally block restores LAX, so later tests do not run under it.
        try {
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler
        } finally {
            android.os.StrictMode.setVmPolicy(android.os.StrictMode.VmPolicy.LAX);
        }
        Intent chooser;
        // Skips every screen launched earlier in the test until the share chooser turns up.
        while (!Intent.ACTION_CHOOSER.equals((chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getAction())) { } // the screens opened before
        // The shared stream is read from the intent wrapped inside the chooser. A content scheme
        // means it is handed over through a provider rather than as a file path.
        assertEquals("content", ((android.net.Uri) ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
