/*
 * Creates an EmployeeApi proxy through RetrofitBuilder, using ApiConfig's base URL and the
 * caller's Context.
 */
package app.post;

import android.content.Context;

import config.ApiConfig;

import network.RetrofitBuilder;

public class PostApiFactory {

    public static EmployeeApi create(Context context) {
        return RetrofitBuilder.getClient(ApiConfig.getBaseUrl(), context).create(EmployeeApi.class);
    }
}
