package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

/**
 * Stands in for Play services' (legacy) Places API keys (the real Google Play services library needs the Play services app, which these machines lack); nothing is called through them.
 */
public final class Places {
    public static final Api<Object> GEO_DATA_API = new Api<>("Places.GEO_DATA_API");
    public static final Api<Object> PLACE_DETECTION_API = new Api<>("Places.PLACE_DETECTION_API");

    private Places() {
    }
}
