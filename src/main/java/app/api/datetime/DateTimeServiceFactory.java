package app.api.datetime;

import android.content.Context;

import config.ApiConfig;

import network.RetrofitBuilder;

/**
 * DateTimeServiceFactory is responsible for the creation of a DateTimeService instance.
 */
public class DateTimeServiceFactory {

    /**
     * Builds against the shared base URL, handing the caller's Context to the builder.
     */
    public static DateTimeService create(Context context) {
        return RetrofitBuilder.build(ApiConfig.getBaseUrl(), context).create(DateTimeService.class);
    }
}
