/*
 * Handles the server reply to an edited claim sent through ClaimFormActivity's ClaimFormHandler.
 * The progress dialog is dismissed before anything else. On success the activity finishes with
 * RESULT_OK and value_code edited_success, the code ClaimFormHistoryDetailActivity checks for.
 * 404, 429 and 500 get fixed toasts, other error statuses are parsed from the JSON body through
 * parseErrorMessages, and a network failure shows a connectivity toast.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EditFormResponseCallback implements Callback<ResponseBody> {

    final ClaimFormActivity.ClaimFormHandler handler;

    EditFormResponseCallback(ClaimFormActivity.ClaimFormHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        handler.activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(handler.activity, "Data Has Been Edited", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("value_code", "edited_success");
            handler.activity.setResult(Activity.RESULT_OK, intent);
            handler.activity.finish();
        } else {
            switch (response.code()) {
                // These three statuses show fixed text without reading the error body.
                case 404:
                    Toast.makeText(handler.activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(handler.activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(handler.activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    try {
                        handler.activity.errorBuilder = new StringBuilder();
                        JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                        // Braces and double quotes are stripped and Html.fromHtml decodes
                        // entities, so text {"name":"a &amp; b"} ends up as name:a & b.
                        String error = handler.activity.parseErrorMessages(errorJsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(handler.activity, Html.fromHtml(error).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(handler.activity, "Something wrong, try again", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(handler.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        handler.activity.progressDialog.dismiss();
    }
}
