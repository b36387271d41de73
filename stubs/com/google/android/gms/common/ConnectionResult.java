package com.google.android.gms.common;

/**
 * Stands in for Play services' ConnectionResult (the real Google Play services library needs the Play services app, which these machines lack): the outcome of connecting to a service.
 */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** Whether the user could fix the failure through a resolution; the stand-in offers none. */
    public boolean hasResolution() {
        return false;
    }
}
