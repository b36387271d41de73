package com.apps.HumanCloudz.cache;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.exoplayer2.upstream.cache.p_2;
import com.google.android.exoplayer2.upstream.cache.q_2;

import i.a.a.f.g_2;
import i.a.a.f.i_2;

import java.io.File;

/**
 * Nothing in this class reads cacheSize after onCreate has passed it on.
 */
public class GlobalConfig extends MultiDexApplication {

    /**
     * 2 * 1024 * 1024L = 2,097,152; the L suffix makes the last multiply a long.
     */
    Long cacheSize = 2 * 1024 * 1024L;
    /**
     * Stays null until onCreate assigns it.
     */
    public i.a.a.f.b_2 imageLoader = null;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context is already attached.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // If getExternalCacheDir() returns null, File uses the child string alone, as a path from
        // the root.
        File imageCacheDir = new File(getExternalCacheDir(), "/Android/data/com.example.app/cache/");
        q_2 imageDownloadCache = new q_2(imageCacheDir, new p_2(cacheSize));

        i.a.a.f.b_2.a_2 imageLoaderBuilder = new i.a.a.f.b_2.a_2();
        imageLoaderBuilder.a(g_2.b);
        imageLoaderBuilder.a(imageDownloadCache);

        imageLoader = imageLoaderBuilder.a();

        i_2.a(this).a(imageLoader);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Also true for higher levels such as TRIM_MEMORY_COMPLETE; UI-hidden and running levels
        // skip this.
        if (level >= TRIM_MEMORY_BACKGROUND) {
            i_2.a(this).a();
        }
    }

}
