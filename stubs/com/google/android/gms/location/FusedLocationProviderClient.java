package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.Task;

/**
 * Stands in for Play services' FusedLocationProviderClient (the real Google Play services library needs the Play services app, which these machines lack): the last location comes from
 * Android's LocationManager.
 */
public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        return Task.forResult(FusedLocationProviderApi.lastKnown(context));
    }
}
