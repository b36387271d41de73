/*
 * Creates the HrApi proxy from RetrofitBuilder's client, using ApiConfig's base URL and the given
 * Context.
 */
package app.hr5;

import android.content.Context;

import config.ApiConfig;

import network.RetrofitBuilder;

public class HrApiFactory {

    public static HrApi create(Context context) {
        return RetrofitBuilder.getClient(ApiConfig.getBaseUrl(), context).create(HrApi.class);
    }
}
