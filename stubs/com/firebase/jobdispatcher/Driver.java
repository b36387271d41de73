package com.firebase.jobdispatcher;

import android.content.Context;

/**
 * Stands in for firebase-jobdispatcher's Driver (no registry here serves firebase-jobdispatcher):
 * the backend that runs scheduled jobs.
 */
public interface Driver {
    Context getContext();
}
