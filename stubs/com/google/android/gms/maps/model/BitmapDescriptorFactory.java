package com.google.android.gms.maps.model;

/**
 * Stands in for Google Maps' BitmapDescriptorFactory (Google Maps for Android needs the Play services app and no registry here serves it).
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** A default pin in the given hue, 0 to 360 degrees. */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
