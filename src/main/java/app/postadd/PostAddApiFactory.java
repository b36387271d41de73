/*
 * Creates the PostAddApi proxy from RetrofitBuilder's client, using ApiConfig's base URL and the
 * given Context.
 */
package app.postadd;

import android.content.Context;

import config.ApiConfig;

import network.RetrofitBuilder;

public class PostAddApiFactory {

    public static PostAddApi create(Context context) {
        return RetrofitBuilder.getClient(ApiConfig.getBaseUrl(), context).create(PostAddApi.class);
    }
}
