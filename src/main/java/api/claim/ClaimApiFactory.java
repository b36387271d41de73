/*
 * Creates the ClaimApi proxy from the Retrofit instance that RetrofitBuilder builds with
 * ApiConfig's config and context.
 */
package api.claim;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class ClaimApiFactory {
	public static ClaimApi create(Context context) {
        return RetrofitBuilder.build(ApiConfig.getConfig(), context).create(ClaimApi.class);
    }

}
