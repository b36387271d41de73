/*
 * Returns a SocialService proxy from a Retrofit client that RetrofitBuilder makes for the base URL
 * ApiConfig gives on each call.
 */
package app.social3;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

import retrofit2.Retrofit;

public class SocialServiceFactory {

    public static SocialService create(Context context){
        String url = ApiConfig.getBaseUrl();
        Retrofit retrofit = RetrofitBuilder.getClient(url, context);


        return retrofit.create(SocialService.class);
    }
}
