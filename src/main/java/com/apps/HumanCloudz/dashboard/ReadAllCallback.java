/*
 * Handles the mark-all-read response for NotificationFragment. Success shows a toast, reloads the
 * list from page 1 and asks the host activity to clear its badge. Codes 404, 500 and 429 get fixed
 * messages; any other error code has its JSON body turned into a toast through
 * collectErrorMessages, and a transport failure shows a connection toast.
 */
package com.apps.HumanCloudz.dashboard;

import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReadAllCallback implements Callback<ResponseBody> {
    private final NotificationFragment fragment;

    ReadAllCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // On success the list reloads from page 1, and the host activity is told through
        // onClearBadge.
        if (response.isSuccessful()) {

            Toast.makeText(fragment.getActivity(), "Notify has been read", Toast.LENGTH_SHORT).show();
            fragment.loadList("");
            fragment.onDataLoaded();
            fragment.host.onClearBadge();
        } else {
            switch (response.code()) {
                case 404:
                    Toast.makeText(fragment.getActivity(), "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(fragment.getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(fragment.getActivity(), "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                // An error body that cannot be read or is not a JSON object falls back to a toast
                // with the bare status code, for example "error read all : 403".
                default:

                    try {
                        // Replaced first because collectErrorMessages appends to the fragment's
                        // shared buffer.
                        fragment.buf = new StringBuilder();

                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String msgErr = fragment.collectErrorMessages(jObjError.toString())
                                .replace("{", "")
                                .replace("}", "")
                                .replace("\"", "");

                        Toast.makeText(fragment.getActivity(), "error read all : " +
                                Html.fromHtml(msgErr).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(fragment.getActivity(), "error read all : " +
                                response.code(), Toast.LENGTH_SHORT).show();
                    }


                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(fragment.getActivity(), "Internet Problem, Try Again Later", Toast.LENGTH_SHORT).show();
    }
}
