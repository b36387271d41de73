package app.api.base;

import config.ApiConfig;

import network.RetrofitBuilder;

/**
 * BaseServiceFactory is responsible for the creation of a BaseService instance.
 */
public class BaseServiceFactory {

    public static BaseService create() {
        return RetrofitBuilder.build(ApiConfig.getBaseUrl()).create(BaseService.class);
    }

}
