package com.google.android.exoplayer2.upstream.cache;

/**
 * Stands in for ExoPlayer's CacheEvictor (ExoPlayer is served by no registry here): decides how
 * large a cache may grow.
 */
public interface CacheEvictor {
    long getMaxBytes();
}
