/*
 * Builds the Retrofit client for DigitalLockerService from the configured base URL and the
 * caller's Android context.
 */
package app.locker;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class DigitalLockerFactory {
    public static DigitalLockerService create(Context context) {
        return RetrofitBuilder
                .build(ApiConfig.getBaseUrl(), context)
                .create(DigitalLockerService.class);
    }
}
