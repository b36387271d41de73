package com.google.android.gms.location;

/**
 * Stands in for Play services' LocationSettingsStatusCodes (the real Google Play services library needs the Play services app, which these machines lack).
 */
public final class LocationSettingsStatusCodes {
    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
