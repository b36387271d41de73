/*
 * Exercises the social screens: posting text and a photo, likes and comments, reporting another
 * author's post, friending and following, paging, and sharing a zoomed photo. Most tests reach the
 * feed through openFeed, as the home's social button does, and read rows with ListRows. Row 0 is
 * the write-a-post button and posts start at row 1, newest first. After a change made on another
 * screen, a test calls fetchFirstPage on the feed's Social activity and reads the reloaded rows,
 * so each check sees stored data, not only local UI state. Some tests clear the server's tokens or
 * stop the server to check that screens keep their data and stay usable when requests are refused
 * or fail.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.SocialMediaActivity;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.hr.SocialMediaFragment;

import testsupport.HrAppTestBase;

/** The social feed from the home's social button, and people reached from a post's author. */
public class SocialJobsTest extends HrAppTestBase {

    /**
     * Shows SelectionActivity from the Intent login returns, taps the social button and checks
     * that the started Intent targets Social before showing it. It returns the feed list, whose
     * context is that Social screen, which tests cast to reload the feed.
     */
    private RecyclerView openFeed(String email) {
        SelectionActivity home = show(SelectionActivity.class, login(email));
        home.findViewById(R.id.btn_social).performClick();
        Intent open = nextStarted();
        assertEquals(Social.class.getName(), open.getComponent().getClassName());
        return show(Social.class, open).findViewById(R.id.rv_soc_media);
    }

    /** The text of a view in a feed row (row 0 is the "write a post" button). */
    private static String text(RecyclerView feed, int row, int id) {
        return ((TextView) ListRows.row(feed, row).findViewById(id)).getText().toString();
    }

    private static String name(ListView list, int row) {
        // Asks the adapter for a new row view at the position, so the name comes from the
        // adapter's data whether or not that row is laid out on screen.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_name_friend_list)).getText().toString();
    }

    @Test
    public void feedListsSeededPostsAndANewPostIsStoredAndShown() {
        RecyclerView feed = openFeed("andi@example.com");
        // Three rows: the write-a-post button and the two seeded posts.
        await(() -> ListRows.count(feed) == 3);
        assertEquals("Anyone up for futsal on Friday?", text(feed, 1, R.id.tv_content_cv));

        ListRows.row(feed, 0).findViewById(R.id.btn_post).performClick();
        PostActivity post = show(PostActivity.class, nextStarted());
        post.postButton.performClick();
        // An empty post is refused with a toast and the screen stays open. After text is set, the
        // same button posts and the screen finishes.
        assertEquals("Cant post empty content", ShadowToast.getTextOfLatestToast());
        post.contentEdit.setText("Team lunch at noon");
        post.postButton.performClick();
        await(post::isFinishing);

        ((Social) feed.getContext()).fetchFirstPage();
        // Four rows with the new post at row 1 after reloading show that the post was stored and
        // that the feed lists newest first.
        await(() -> ListRows.count(feed) == 4 && "Team lunch at noon".equals(text(feed, 1, R.id.tv_content_cv)));
    }

    @Test
    public void photoPostWithoutTextShowsItsPhotoInTheFeedAndItsDetail() throws Exception {
        RecyclerView feed = openFeed("andi@example.com");
        await(() -> ListRows.count(feed) == 3);
        ListRows.row(feed, 0).findViewById(R.id.btn_post).performClick();
        PostActivity post = show(PostActivity.class, nextStarted());
        File photo = new File(post.getCacheDir(), "lunch.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a small, real 16 by 16 JPEG so the Uri handed back from the gallery points to
            // a decodable file.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        post.findViewById(R.id.btn_upload_image_bar).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Gallery
        // The gallery request the screen started is answered with RESULT_OK and the file's Uri.
        // The post then has a photo and no text.
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        post.postButton.performClick();
        await(post::isFinishing);

        ((Social) feed.getContext()).fetchFirstPage();
        await(() -> ListRows.count(feed) == 4);
        assertEquals(View.VISIBLE, ListRows.row(feed, 1).findViewById(R.id.img_post_upload_card).getVisibility());
        // the post's detail, opened as a notification of the post opens it
        PostDetailActivity detail = show(PostDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("idUser", "3"));
        // The detail has loaded once the author's name reads Andi Pratama; its photo view must
        // then be visible as in the feed.
        await(() -> "Andi Pratama".contentEquals(((TextView) detail.findViewById(R.id.tv_name_cv)).getText()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_post_upload_card).getVisibility());
    }

    @Test
    public void anotherAuthorsPostIsReportedWithAReason() {
        login("andi@example.com");
        PostDetailActivity detail = show(PostDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("idUser", "1"));
        await(() -> "Budi Santoso".contentEquals(detail.nameView.getText()));
        // On a post by Budi, opened while Andi is logged in, the button held in deleteButton opens
        // a report dialog instead; its list must offer six reasons.
        detail.deleteButton.performClick();
        androidx.appcompat.app.AlertDialog report = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(6, report.getListView().getCount());
    }

    @Test
    public void likeRaisesTheCountAndACommentIsAdded() {
        RecyclerView feed = openFeed("andi@example.com");
        await(() -> ListRows.count(feed) == 3);
        assertEquals("0 Like", text(feed, 1, R.id.tv_like_count));
        ListRows.row(feed, 1).findViewById(R.id.btn_like).performClick();
        // The futsal post at row 1 starts at "0 Like", and one tap must raise it to "1 Like"
        // without a reload.
        await(() -> "1 Like".equals(text(feed, 1, R.id.tv_like_count)));

        ListRows.row(feed, 1).findViewById(R.id.btn_comment).performClick();
        CommentActivity comments = show(CommentActivity.class, nextStarted());
        await(() -> comments.commentList.getAdapter() != null && comments.commentList.getAdapter().getCount() == 1);
        comments.commentInput.setText("I'll bring the ball");
        comments.sendButton.performClick();
        await(() -> comments.commentList.getAdapter().getCount() == 2);

        ((Social) feed.getContext()).fetchFirstPage();
        // After the reload both changes must be stored: the like kept, and the seeded comment plus
        // the new one counted as "2 Comment".
        await(() -> "1 Like".equals(text(feed, 1, R.id.tv_like_count)) && "2 Comment".equals(text(feed, 1, R.id.tv_comment_count)));
    }

    @Test
    public void commentsOfThePostTappedAreShownAfterANewPostArrives() throws Exception {
        RecyclerView feed = openFeed("andi@example.com");
        await(() -> ListRows.count(feed) == 3);
        insert("post", "{id_user: 2, content: 'Lunch at noon?', is_public: 1, is_comp: 1, created_at: '2026-12-17 12:00:00'}"); // newer than the feed read
        ListRows.row(feed, 1).findViewById(R.id.btn_comment).performClick(); // the futsal post, with Citra's comment
        CommentActivity comments = show(CommentActivity.class, nextStarted());
        awaitNetworkIdle();
        // Exactly the futsal post's single comment must show, even though a newer post now exists
        // that the feed has not yet listed.
        assertEquals(1, comments.commentList.getAdapter().getCount());
        comments.commentInput.setText("I'll bring the ball");
        comments.sendButton.performClick();
        awaitNetworkIdle();
        // Sending adds the new comment to that same post's list, making two.
        assertEquals(2, comments.commentList.getAdapter().getCount());
    }

    @Test
    public void unlikingALikedPostLowersTheCount() {
        RecyclerView feed = openFeed("andi@example.com");
        await(() -> ListRows.count(feed) == 3);
        // Row 2 is a post Andi has already liked, showing "2 Like". The tap unlikes it to "1
        // Like", and the reload below confirms the unlike was stored.
        assertEquals("2 Like", text(feed, 2, R.id.tv_like_count));
        ListRows.row(feed, 2).findViewById(R.id.btn_like).performClick();
        await(() -> "1 Like".equals(text(feed, 2, R.id.tv_like_count)));

        ((Social) feed.getContext()).fetchFirstPage();
        await(() -> "1 Like".equals(text(feed, 2, R.id.tv_like_count)));
    }

    @Test
    public void befriendingAndFollowingAnAuthorIsStoredAndListed() {
        RecyclerView feed = openFeed("dewi@example.com");
        await(() -> ListRows.count(feed) == 3);
        assertEquals("Budi Santoso", text(feed, 2, R.id.tv_name_cv));
        // Dewi opens Budi's profile by tapping his name on row 2; before any action it offers ADD
        // FRIEND and FOLLOW.
        ListRows.row(feed, 2).findViewById(R.id.tv_name_cv).performClick();
        Intent open = nextStarted();
        ProfileDetailActivity profile = show(ProfileDetailActivity.class, open);
        await(() -> "ADD FRIEND".equals(profile.friendButton.getText().toString()));
        assertEquals("FOLLOW", profile.followButton.getText().toString());

        profile.friendButton.performClick();
        await(() -> "Friend has been add".equals(ShadowToast.getTextOfLatestToast()));
        // The profile is opened again after each action, so each check reads the next started
        // ProfileDetailActivity, not the earlier one.
        ProfileDetailActivity befriended = show(ProfileDetailActivity.class, nextStarted());
        await(() -> "UNFRIEND".equals(befriended.friendButton.getText().toString()));
        befriended.followButton.performClick();
        await(() -> "Following has been add".equals(ShadowToast.getTextOfLatestToast()));
        ProfileDetailActivity followed = show(ProfileDetailActivity.class, nextStarted());
        await(() -> "UNFOLLOW".equals(followed.followButton.getText().toString()));
        // Budi's friend count reads 2 once Dewi's request is stored, and the friend list opened
        // from it holds two, with Dewi at position 1.
        assertEquals("2", followed.friendCount.getText().toString());

        followed.friendCount.performClick();
        ListFriendActivity friends = show(ListFriendActivity.class, nextStarted());
        await(() -> friends.listView.getAdapter() != null && friends.listView.getAdapter().getCount() == 2);
        assertEquals("Dewi", name(friends.listView, 1).split(" ")[0]);

        followed.followingCount.performClick(); // Budi follows Andi
        ListFriendActivity following = show(ListFriendActivity.class, nextStarted());
        await(() -> following.listView.getAdapter() != null && following.listView.getAdapter().getCount() == 1);
        assertEquals("Andi Pratama", name(following.listView, 0));
    }

    @Test
    public void unfriendingAfterTheSessionExpiredKeepsTheFriendList() throws Exception {
        login("andi@example.com");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ListFriendActivity.class).putExtra("login_id", 1).putExtra("friend_type", "friend");
        ListFriendActivity friends = show(ListFriendActivity.class, open);
        await(() -> friends.listView.getAdapter() != null && friends.listView.getAdapter().getCount() == 2);
        awaitNetworkIdle();

        // Clearing the server's token store invalidates the logged-in session, so the unfriend
        // request is refused.
        serverTokens().clear();
        View unfriend = friends.listView.getAdapter().getView(0, null, friends.listView).findViewById(R.id.btn_list_friend_button);
        unfriend.performClick();
        awaitNetworkIdle();
        // The refused unfriend must leave both friends listed and the button enabled, so the user
        // can try again.
        assertEquals(2, friends.listView.getAdapter().getCount());
        assertTrue(unfriend.isEnabled());
    }

    @Test
    public void profilesOpenedAfterTheSessionExpiredKeepTheirCounts() throws Exception {
        login("andi@example.com");
        // Tokens are cleared before either profile opens, so both profiles' loads are refused.
        serverTokens().clear();
        ProfileDetailActivity own = show(ProfileDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity.class));
        ProfileDetailActivity other = show(ProfileDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity.class)
                .putExtra("login_id", 2).putExtra("name", "Budi Santoso").putExtra("photo_path", "/hci/public/images/noavatar.png"));
        awaitNetworkIdle();
        assertEquals("Andi Pratama", own.getSupportActionBar().getTitle().toString());
        // The action bar still shows the logged-in user's stored name, while both friend counts
        // stay empty instead of showing a wrong number.
        assertEquals("", own.friendCount.getText().toString());
        assertEquals("", other.friendCount.getText().toString());
    }

    @Test
    public void feedLeftAndReturnedToWhileLoadingShowsNoError() {
        login("andi@example.com");
        ActivityController<Social> controller = Robolectric.buildActivity(Social.class, new Intent(RuntimeEnvironment.getApplication(), Social.class)).create().start().resume();
        // The screen is paused and resumed before its first load can finish. Once the three rows
        // arrive, the error layout must still be hidden.
        Social social = controller.pause().resume().visible().get();
        RecyclerView feed = social.findViewById(R.id.rv_soc_media);
        await(() -> ListRows.count(feed) == 3);
        assertEquals(View.GONE, social.errorLayout.getVisibility());
    }

    @Test
    public void feedFragmentListsTheSeededPosts() {
        login("andi@example.com");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A bare AppCompatActivity hosts the fragment, so the feed is loaded by
        // SocialMediaFragment alone. commitNow attaches it before the list is looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SocialMediaFragment()).commitNow();
        RecyclerView feed = host.findViewById(R.id.rv_soc_media);
        await(() -> ListRows.count(feed) == 3); // the "write a post" button and the two posts
        assertEquals("Anyone up for futsal on Friday?", text(feed, 1, R.id.tv_content_cv));
    }

    @Test
    public void socialScreenLoadsTheNextPageWhenScrolledToTheEnd() throws Exception {
        // Ten more posts by Andi, at hours 10 to 19 of one day, give more rows than one page
        // holds; the first load must already show over ten.
        for (int i = 0; i < 10; i++) insert("post", "{id_user: 1, content: 'Note " + i + "', is_public: 1, is_comp: 1, created_at: '2026-12-14 1" + i + ":00:00'}");
        login("andi@example.com");
        SocialMediaActivity feed = show(SocialMediaActivity.class, new Intent(RuntimeEnvironment.getApplication(), SocialMediaActivity.class));
        RecyclerView list = feed.findViewById(R.id.rv_soc_media);
        await(() -> ListRows.count(list) > 10);
        int first = ListRows.count(list);
        // Scrolling to the last loaded row must fetch the next page, so the count grows past
        // first.
        list.scrollToPosition(first - 1);
        await(() -> ListRows.count(list) > first);
    }

    @Test
    public void zoomedPhotoIsSharedWithoutExposingAFilePath() throws Exception {
        insert("post", "{id_user: 1, content: '', filename: 'lunch.jpg', media_type: 'image', is_public: 1, is_comp: 1, created_at: '2026-12-14 10:00:00'}");
        RecyclerView feed = openFeed("andi@example.com");
        await(() -> ListRows.count(feed) == 4);
        ListRows.row(feed, 1).findViewById(R.id.img_post_upload_card).performClick();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyDeathOnFileUriExposure().build()); // as Android sets it for apps targeting API 24+
        try {
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler
        } finally {
            // The lax policy is restored even if the click throws, so later tests are not killed
            // by file Uri exposure.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        }
        Intent chooser;
        // Skips the activities started earlier until the chooser. If none is left,
        // getNextStartedActivity returns null and the loop throws, failing the test.
        while (!Intent.ACTION_CHOOSER.equals((chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getAction())) { } // the screens opened before
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream must be a content Uri. A file Uri would already have killed the VM
        // under the policy set during the click.
        assertEquals("content", ((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
