/*
 * Returns a RecruitmentApi proxy created from the Retrofit that RetrofitBuilder returns for the
 * configured base URL and the given Context.
 */
package app.recruitment2;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class RecruitmentApiFactory {
    public static RecruitmentApi create(Context context) {
        return RetrofitBuilder.build(ApiConfig.getBaseUrl(), context).create(RecruitmentApi.class);
    }
}
