package com.google.android.gms.maps;

/**
 * Stands in for Google Maps' UiSettings (Google Maps for Android needs the Play services app and no registry here serves it): which map controls are shown.
 */
public final class UiSettings {
    boolean zoomControlsEnabled, myLocationButtonEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
