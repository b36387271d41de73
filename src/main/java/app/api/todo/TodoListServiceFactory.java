package app.api.todo;

import android.content.Context;

import config.ApiConfig;

import network.RetrofitBuilder;

public class TodoListServiceFactory {

    /**
     * Each call goes through the builder again, so callers should keep the result.
     */
    public static TodoListService create(Context context) {
        return RetrofitBuilder.build(ApiConfig.getBaseUrl(), context).create(TodoListService.class);
    }
}
