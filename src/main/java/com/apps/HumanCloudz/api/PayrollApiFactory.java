/*
 * Builds a PayrollApi through RetrofitBuilder from ApiConfig's base URL and the given Context.
 */
package com.apps.HumanCloudz.api;

import android.content.Context;

import config.ApiConfig;
import network.RetrofitBuilder;

public class PayrollApiFactory {
    public static PayrollApi createPayrollApi(Context context) {
        return RetrofitBuilder.build(ApiConfig.getBaseUrl(), context).create(PayrollApi.class);
    }
}
