/*
 * Application class that, on create, builds a Toro player config with looping media sources and an
 * LRU-evicted ExoPlayer SimpleCache, and keeps it in the public playerConfig field. When memory is
 * trimmed at background level or higher, it asks Toro to clean up.
 */
package com.apps.HumanCloudz.cache;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import im.ene.toro.exoplayer.MediaSourceBuilder;
import im.ene.toro.exoplayer.ToroExo;

import java.io.File;

public class GlobalConfig extends MultiDexApplication {

    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, the most the evictor keeps before it drops the least
     * recently used cached data.
     */
    Long cacheSize = 2 * 1024 * 1024L;
    public im.ene.toro.exoplayer.Config playerConfig = null;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        File videoCacheDir = new File(getExternalCacheDir(), "/Android/data/com.example.app/cache/");
        SimpleCache videoCache = new SimpleCache(videoCacheDir, new LeastRecentlyUsedCacheEvictor(cacheSize));

        im.ene.toro.exoplayer.Config.Builder playerConfigBuilder = new im.ene.toro.exoplayer.Config.Builder();
        playerConfigBuilder.setMediaSourceBuilder(MediaSourceBuilder.LOOPING);
        playerConfigBuilder.setCache(videoCache);

        playerConfig = playerConfigBuilder.build();

        ToroExo.with(this).getCreator(playerConfig);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_BACKGROUND is 40, so levels 60 and 80 also trigger cleanup, while 20 (UI
        // hidden) does not.
        if (level >= TRIM_MEMORY_BACKGROUND) {
            ToroExo.with(this).cleanUp();
        }
    }

}
