/*
 * Creates the GlobalApi proxy from the Retrofit instance that RetrofitBuilder builds with
 * ApiConfig's config and the context.
 */
package api.global;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class GlobalApiFactory {
    public static GlobalApi create(Context context) {
        return RetrofitBuilder.build(ApiConfig.getConfig(), context).create(GlobalApi.class);
    }
}
