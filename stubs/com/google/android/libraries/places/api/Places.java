package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Stands in for the Places SDK's Places (the Places SDK needs Google servers these machines cannot reach and no registry here serves it).
 */
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
