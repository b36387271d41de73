/*
 * Returns an HrService proxy from the Retrofit instance that RetrofitBuilder builds from
 * ApiConfig's config and the context.
 */
package api;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class HrApiFactory {

    public static HrService create(Context context) {
        return RetrofitBuilder.build(ApiConfig.getConfig(), context).create(HrService.class);
    }
}
