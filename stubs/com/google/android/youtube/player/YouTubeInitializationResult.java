package com.google.android.youtube.player;

/**
 * Stands in for the YouTube Android Player API's YouTubeInitializationResult (no registry serves
 * that API): why a player could not be set up.
 */
public enum YouTubeInitializationResult {
    SUCCESS, INTERNAL_ERROR, SERVICE_MISSING, INVALID_APPLICATION_SIGNATURE
}
