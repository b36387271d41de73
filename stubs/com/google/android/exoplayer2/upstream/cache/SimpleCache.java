package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

/**
 * Stands in for ExoPlayer's SimpleCache (ExoPlayer is served by no registry here): a cache kept in
 * one folder, as large as its evictor allows.
 */
public final class SimpleCache implements Cache {
    private final File cacheDir;
    private final CacheEvictor evictor;

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
    }

    @Override
    public long getCacheSpace() {
        return evictor.getMaxBytes();
    }
}
