/*
 * Builds a Retrofit-backed LeaveApi from the configured base URL and the given Android context.
 */
package app.leave5;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class LeaveApiFactory {

    public static LeaveApi create(Context ctx) {
        return RetrofitBuilder.getClient(ApiConfig.getBaseUrl(), ctx)
                .create(LeaveApi.class);
    }
}
