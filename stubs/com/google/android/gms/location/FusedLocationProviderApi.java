package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Play services' FusedLocationProviderApi (the real Google Play services library needs the Play services app, which these machines lack). Locations come from Android's
 * LocationManager (GPS and network providers), which a run can set.
 */
public class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

    static Location lastKnown(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location best = null;
        for (String provider : lm.getProviders(false)) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException | IllegalArgumentException notAllowed) {
                // a provider without permission gives nothing
            }
        }
        return best;
    }

    /** As in Play services, a client that hasn't connected yet gets no location (null). */
    public Location getLastLocation(GoogleApiClient client) {
        return client.isConnected() ? lastKnown(client.getContext()) : null;
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager lm = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null || listener == null) return;
        removeLocationUpdates(client, listener);
        android.location.LocationListener forward = listener::onLocationChanged;
        registered.put(listener, forward);
        for (String provider : lm.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue; // it repeats the other providers' fixes
            try {
                lm.requestLocationUpdates(provider, request.interval, 0f, forward, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException notAllowed) {
                // a provider without permission gives nothing
            }
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener forward = registered.remove(listener);
        LocationManager lm = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (forward != null && lm != null) lm.removeUpdates(forward);
    }
}
