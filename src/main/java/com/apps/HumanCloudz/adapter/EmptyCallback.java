/*
 * Gives a Retrofit callback for ResponseBody calls that ignores both the response and any failure,
 * for requests whose result is not used.
 */
package com.apps.HumanCloudz.adapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EmptyCallback implements Callback<ResponseBody> {

    EmptyCallback(NotificationAdapter notificationAdapter){}

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {}

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {}
}
