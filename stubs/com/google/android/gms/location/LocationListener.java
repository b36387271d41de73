package com.google.android.gms.location;

import android.location.Location;

/**
 * Stands in for Play services' fused-location LocationListener (the real Google Play services library needs the Play services app, which these machines lack).
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
