package com.google.android.exoplayer2.upstream.cache;

/**
 * Stands in for ExoPlayer's LeastRecentlyUsedCacheEvictor (ExoPlayer is served by no registry
 * here): keeps a cache within maxBytes.
 */
public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public long getMaxBytes() {
        return maxBytes;
    }
}
