package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for ExoPlayer's SimpleExoPlayerView (ExoPlayer is served by no registry here): a plain
 * stand-in for the video surface, a frame that holds the player's place in the layout.
 */
public class SimpleExoPlayerView extends FrameLayout {
    private boolean useController = true;

    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }
}
