package com.google.android.exoplayer2.upstream.cache;

/**
 * Stands in for ExoPlayer's Cache (ExoPlayer is served by no registry here): a media cache with a
 * byte budget.
 */
public interface Cache {
    long getCacheSpace();
}
