package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stands in for the YouTube Android Player API's YouTubePlayerView (no registry serves that API,
 * and it needs the YouTube app). A plain stand-in: initialize hands the listener a player at once,
 * and the view shows the id of the video cued on it.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView label;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        addView(label);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, videoId -> label.setText(videoId), false);
    }
}
