package com.google.android.gms.common.api;

/**
 * Stands in for Play services' Result (the real Google Play services library needs the Play services app, which these machines lack).
 */
public interface Result {
    Status getStatus();
}
