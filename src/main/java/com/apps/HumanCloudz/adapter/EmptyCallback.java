package com.apps.HumanCloudz.adapter;

import n.d0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ignores both the response and any failure. The constructor argument is not kept.
 */
class EmptyCallback implements Callback<d0> {

    EmptyCallback(NotificationAdapter notificationAdapter){}

    @Override
    public void onResponse(Call<d0> call, Response<d0> response) {}

    @Override
    public void onFailure(Call<d0> call, Throwable t) {}
}
