package com.apps.HumanCloudz.dashboard;

import android.widget.Toast;

import app.notification2.NotificationResponse;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

class DeleteNotifyCallback implements Callback<NotificationResponse> {

    private final NotificationFragment fragment;

    DeleteNotifyCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every response, including non-2xx codes, reloads from page 1; a non-2xx code shows an error
     * toast in place of the deleted one. Only transport failures reach onFailure.
     */
    @Override
    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
        if (response.isSuccessful()) {
            Toast.makeText(fragment.getActivity(), "Notify has been deleted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getActivity(), "Notify could not be deleted, Try Again Later", Toast.LENGTH_SHORT).show();
        }

        fragment.loadList("");

    }

    @Override
    public void onFailure(Call<NotificationResponse> call, Throwable t) {
        Toast.makeText(fragment.getActivity(), "Internet Problem, Try Again Later", Toast.LENGTH_SHORT).show();
    }
}
