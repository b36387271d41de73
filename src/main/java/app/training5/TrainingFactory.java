/*
 * Builds a TrainingService via RetrofitBuilder from the configured base URL and the given Android
 * context.
 */
package app.training5;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class TrainingFactory {
    public static TrainingService create(Context context) {
        return RetrofitBuilder.build(ApiConfig.getBaseUrl(), context).create(TrainingService.class);
    }
}
