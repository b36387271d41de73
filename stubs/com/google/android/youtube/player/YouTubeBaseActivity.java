package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stands in for the YouTube Android Player API's YouTubeBaseActivity (no registry serves that
 * API): the activity that hosts YouTubePlayerViews.
 */
public class YouTubeBaseActivity extends Activity {
}
