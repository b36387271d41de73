/*
 * Creates a MailService proxy on a Retrofit client built for ApiConfig's base URL, which is looked
 * up afresh on every call.
 */
package app.mail2;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

import retrofit2.Retrofit;

public class MailServiceFactory {
    public static MailService create(Context context){
        String url = ApiConfig.getBaseUrl();

        Retrofit retrofit = RetrofitBuilder.getClient(url,context);

        return retrofit.create(MailService.class);
    }
}
