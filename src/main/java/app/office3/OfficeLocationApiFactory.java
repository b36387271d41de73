/*
 * Builds an OfficeLocationApi proxy from the Retrofit that RetrofitBuilder returns for the
 * configured base URL and the given Context.
 */
package app.office3;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class OfficeLocationApiFactory {
    public static OfficeLocationApi create(Context context) {
        return RetrofitBuilder.build(ApiConfig.getBaseUrl(), context).create(OfficeLocationApi.class);
    }
}
