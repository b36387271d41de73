/*
 * Creates a Retrofit-backed DashboardNewsService using the configured base URL and the given
 * Android context.
 */
package app.news;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class DashboardNewsFactory {
    public static DashboardNewsService create(Context context) {
        return RetrofitBuilder.build(ApiConfig.getBaseUrl(), context).create(DashboardNewsService.class);
    }
}
