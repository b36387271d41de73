/*
 * Builds a HealthService proxy from a Retrofit client made for the base URL that ApiConfig returns
 * at the time of each call.
 */
package app.health2;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

import retrofit2.Retrofit;

public class HealthServiceFactory {

    public static HealthService create(Context context){
        String url = ApiConfig.getBaseUrl();

        Retrofit retrofit = RetrofitBuilder.getClient(url,context);

        return retrofit.create(HealthService.class);
    }
}
