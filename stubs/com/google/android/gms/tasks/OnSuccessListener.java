package com.google.android.gms.tasks;

/**
 * Stands in for Play services' OnSuccessListener (the real Google Play services library needs the Play services app, which these machines lack).
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
