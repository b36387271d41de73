package com.google.android.gms.common.api;

/**
 * Stands in for Play services' ResultCallback (the real Google Play services library needs the Play services app, which these machines lack).
 */
public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
