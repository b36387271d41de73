/*
 * Plays a single YouTube video whose id comes from the launching Intent's "video" extra. onCreate
 * inflates the layout, initializes the YouTubePlayerView with this activity as the listener, and
 * then reads the id. When initialization succeeds, the player cues that video; a failed
 * initialization is ignored.
 */
package com.apps.HumanCloudz;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.humancloudz.hci.R;

public class YoutubePlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener{

    private YouTubePlayerView playerView;
    Intent intent;
    String videoId;
    /**
     * Initialize Player
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its own state, for example after a configuration change, so the
        // video is cued only on a fresh start.
        if (!wasRestored) {

            // cueVideo loads the video's thumbnail and metadata without starting playback; the
            // user presses play.
            player.cueVideo(videoId);
        }
    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult
                                            errorReason) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        playerView = findViewById(R.id.youtube_view);
        // The activity itself is the listener, so one of the two initialization callbacks above
        // receives the result.
        playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
        intent = getIntent();
        // videoId stays null when the "video" extra is absent.
        videoId=intent.getStringExtra("video");
    }
}
