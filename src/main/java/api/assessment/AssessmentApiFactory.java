/*
 * Creates the AssessmentApi proxy from the Retrofit instance that RetrofitBuilder builds with
 * ApiConfig's config and the given context.
 */
package api.assessment;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class AssessmentApiFactory {
	public static AssessmentApi create(Context context) {
        return RetrofitBuilder.build(ApiConfig.getConfig(), context).create(AssessmentApi.class);
    }
}
