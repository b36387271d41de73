package com.google.android.gms.maps.model;

/**
 * Stands in for Google Maps' BitmapDescriptor (Google Maps for Android needs the Play services app and no registry here serves it): how a marker is drawn; here its hue.
 */
public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
