/*
 * Creates the AuthApi proxy from the Retrofit instance that RetrofitBuilder builds with
 * ApiConfig's config and context.
 */
package api.auth;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class AuthApiFactory {
	public static AuthApi create(Context context) {
        return RetrofitBuilder.build(ApiConfig.getConfig(), context).create(AuthApi.class);
    }
}
