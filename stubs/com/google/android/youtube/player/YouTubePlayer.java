package com.google.android.youtube.player;

/**
 * Stands in for the YouTube Android Player API's YouTubePlayer (a jar no registry serves, needing
 * the YouTube app): a plain stand-in for the player engine that remembers the cued video.
 */
public interface YouTubePlayer {
    void cueVideo(String videoId);

    /** Supplies players; the player view is one. */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
