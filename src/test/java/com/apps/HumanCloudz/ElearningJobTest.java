/*
 * Follows an employee from an e-learning path down to a session video and its discussion. The path
 * grid leads to CoursePathVideo. There, a course tap opens a dialog of sessions, and a session tap
 * starts VideoLearning with the video code in the intent. The second test opens VideoLearning
 * directly with the extras a session tap supplies, then sends an empty comment.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.HrAppTestBase;

/** E-learning: a learning path's course, its session's video, and a comment added to its discussion. */
public class ElearningJobTest extends HrAppTestBase {

    @Test
    public void employeeWatchesASessionAndJoinsItsDiscussion() {
        login("andi@example.com");
        ElearingModule paths = show(ElearingModule.class, new Intent(RuntimeEnvironment.getApplication(), ElearingModule.class));
        GridView grid = paths.findViewById(R.id.gv_video);
        // The grid shows two learning paths. The test opens the first.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 0, 0);

        CoursePathVideo courses = show(CoursePathVideo.class, nextStarted());
        ListView courseList = courses.findViewById(R.id.lv_course_path);
        await(() -> courseList.getAdapter() != null && courseList.getAdapter().getCount() == 1);
        courseList.performItemClick(null, 0, 0);
        // A course tap opens a dialog, not a new screen, so the session list is read from the
        // latest dialog.
        Dialog sessions = ShadowDialog.getLatestDialog();
        ListView sessionList = sessions.findViewById(R.id.lv_course_session);
        await(() -> sessionList.getAdapter() != null && sessionList.getAdapter().getCount() == 1);
        sessionList.performItemClick(null, 0, 0);

        Intent watch = nextStarted();
        // The session tap passes the video code as the "videoCode" extra.
        assertEquals("dQw4w9WgXcQ", watch.getStringExtra("videoCode"));
        VideoLearning video = show(VideoLearning.class, watch);
        YouTubePlayerView player = video.findViewById(R.id.youtube_view_id);
        // The player view's first child is read as a TextView. It must show the same code that the
        // intent carried.
        assertEquals("dQw4w9WgXcQ", ((TextView) player.getChildAt(0)).getText().toString());
        ListView discussion = video.findViewById(R.id.lvDiscussion);
        await(() -> discussion.getAdapter() != null && discussion.getAdapter().getCount() == 1);

        ((EditText) video.findViewById(R.id.et_discussion)).setText("Which book do you recommend?");
        video.findViewById(R.id.btn_discussion_send).performClick();
        await(() -> "Discussion has been updated".equals(ShadowToast.getTextOfLatestToast()));
        // The sent comment joins the single existing one, and the input box is cleared afterwards.
        assertEquals(2, discussion.getAdapter().getCount());
        assertEquals("", ((EditText) video.findViewById(R.id.et_discussion)).getText().toString());
    }

    @Test
    public void anEmptyCommentIsRefusedWithTheServersMessage() {
        login("andi@example.com");
        // These extras replace the trip through paths, courses and sessions, so only the
        // discussion part is tested.
        Intent watch = new Intent(RuntimeEnvironment.getApplication(), VideoLearning.class)
                .putExtra("videoCode", "dQw4w9WgXcQ").putExtra("idSessionPath", "1").putExtra("titleVideo", "Feedback that works")
                .putExtra("author", "Dewi Anggraini");
        VideoLearning video = show(VideoLearning.class, watch);
        // Nothing has been typed. String.valueOf turns a missing toast into the text "null", so
        // contains can run on every poll until the server's validation message appears.
        video.findViewById(R.id.btn_discussion_send).performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("The discuss description field is required."));
    }
}
