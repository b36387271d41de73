/*
 * Creates a WeldaVioApi proxy from the Retrofit that RetrofitBuilder returns for the configured
 * base URL and the given Context.
 */
package app.shift5;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class WeldaVioApiFactory {
    public static WeldaVioApi create(Context context) {
        return RetrofitBuilder.build(ApiConfig.getBaseUrl(), context).create(WeldaVioApi.class);
    }
}
