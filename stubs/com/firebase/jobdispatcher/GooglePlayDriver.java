package com.firebase.jobdispatcher;

import android.content.Context;

/**
 * Stands in for firebase-jobdispatcher's GooglePlayDriver, whose Google Play services backend these
 * machines lack: jobs are run by starting their JobService on this context.
 */
public final class GooglePlayDriver implements Driver {
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
