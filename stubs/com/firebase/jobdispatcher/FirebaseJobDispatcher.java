package com.firebase.jobdispatcher;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for firebase-jobdispatcher's FirebaseJobDispatcher (no registry here serves it, and its
 * Google Play backend is missing here): a scheduled job's JobService is started once the start of
 * its execution window has passed. A job scheduled again under the same tag replaces the pending one.
 */
public final class FirebaseJobDispatcher {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(Job job) {
        HANDLER.removeCallbacksAndMessages(job.tag);
        Runnable start = () -> driver.getContext().startService(
                new Intent(driver.getContext(), job.service).putExtra(JobService.EXTRA_TAG, job.tag));
        HANDLER.postAtTime(start, job.tag, android.os.SystemClock.uptimeMillis() + job.trigger.windowStart * 1000L);
    }
}
