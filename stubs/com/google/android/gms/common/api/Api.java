package com.google.android.gms.common.api;

/**
 * Stands in for Play services' Api (the real Google Play services library needs the Play services app, which these machines lack): names one service a GoogleApiClient connects to.
 */
public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
