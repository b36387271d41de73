/*
 * Builds a Retrofit-backed LoanApi from the configured base URL and the given context.
 */
package app.loan2;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class LoanApiFactory {
    public static LoanApi create(Context context) {
        return RetrofitBuilder.getClient(ApiConfig.getBaseUrl(), context).create(LoanApi.class);
    }
}
