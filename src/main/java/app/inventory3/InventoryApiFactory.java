/*
 * Builds a Retrofit-backed InventoryApi from the configured base URL and the given Android
 * context.
 */
package app.inventory3;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class InventoryApiFactory {

    public static InventoryApi create(Context ctx) {
        return RetrofitBuilder.getClient(ApiConfig.getBaseUrl(), ctx).create(InventoryApi.class);
    }
}
