package com.google.android.gms.maps;

/**
 * Stands in for Google Maps' OnMapReadyCallback (Google Maps for Android needs the Play services app and no registry here serves it).
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
