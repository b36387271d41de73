/*
 * Creates the SocialApi proxy from RetrofitBuilder's client, using ApiConfig's base URL and the
 * given Context.
 */
package app.social4;

import android.content.Context;

import config.ApiConfig;

import network.RetrofitBuilder;

public class SocialApiFactory {

    public static SocialApi create(Context context) {
        return RetrofitBuilder.getClient(ApiConfig.getBaseUrl(), context).create(SocialApi.class);
    }
}
