package com.google.android.gms.tasks;

/**
 * Stands in for Play services' OnCompleteListener (the real Google Play services library needs the Play services app, which these machines lack).
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
