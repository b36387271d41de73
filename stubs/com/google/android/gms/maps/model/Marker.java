package com.google.android.gms.maps.model;

/**
 * Stands in for Google Maps' Marker (Google Maps for Android needs the Play services app and no registry here serves it): one pin placed on the map.
 */
public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() { return options.getPosition(); }

    public String getTitle() { return options.getTitle(); }
}
