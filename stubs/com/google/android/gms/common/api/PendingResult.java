package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for Play services' PendingResult (the real Google Play services library needs the Play services app, which these machines lack): a result already known, delivered to the callback
 * on the main thread.
 */
public final class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
