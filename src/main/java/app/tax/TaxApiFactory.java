/*
 * Creates the TaxApi proxy from RetrofitBuilder's client, using ApiConfig's base URL and the given
 * Context.
 */
package app.tax;

import android.content.Context;

import config.ApiConfig;

import network.RetrofitBuilder;

public class TaxApiFactory {

    public static TaxApi create(Context context) {
        return RetrofitBuilder.getClient(ApiConfig.getBaseUrl(), context).create(TaxApi.class);
    }
}
