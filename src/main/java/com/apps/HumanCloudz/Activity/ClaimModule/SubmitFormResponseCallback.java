/*
 * Handles the server reply to a new claim sent through ClaimFormActivity's ClaimFormHandler. On
 * success it shows a toast and clears the form in place: the nominal and description inputs, the
 * receipt parts and photo items, the self photo and its tag card, and re-enables the self photo
 * button; the activity stays open. 422 and 405 show the parsed error text, 404, 429 and 500 show
 * fixed toasts, and other statuses show cleaned parsed text.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmitFormResponseCallback implements Callback<ResponseBody> {

    final ClaimFormActivity.ClaimFormHandler handler;

    SubmitFormResponseCallback(ClaimFormActivity.ClaimFormHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(handler.activity, "Submit successful", Toast.LENGTH_SHORT).show();

            handler.activity.nominalInput.setText("");
            handler.activity.descriptionInput.setText("");
            if (!handler.activity.receiptParts.isEmpty()) {
                handler.activity.receiptParts.clear();
            }
            if (!handler.activity.photoItems.isEmpty()) {
                handler.activity.photoItems.clear();
            }
            // A NullPointerException here, for example when photoAdapter was never created, is
            // printed and ignored so the rest of the reset still runs.
            try {
                handler.activity.photoAdapter.notifyDataSetChanged();
            } catch (NullPointerException e) {
                System.out.println("error " + e);
            }
            handler.activity.selfPhotoView.setImageDrawable(null);
            handler.activity.photoTagCard.setVisibility(View.GONE);
            handler.activity.selfPhotoButton.setEnabled(true);
            handler.activity.progressDialog.dismiss();
        } else {
            switch (response.code()) {
                case 422:
                case 405:
                    try {
                        // Unlike the default branch, this text is shown as parseErrorMessages
                        // returns it, with no stripping or HTML decoding, and for longer.
                        handler.activity.errorBuilder = new StringBuilder();
                        JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(handler.activity, handler.activity.parseErrorMessages(errorJsonObject.toString()), Toast.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(handler.activity, "Something wrong, try again", Toast.LENGTH_SHORT).show();
                    }
                    break;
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
                        // Braces and double quotes are removed, then Html.fromHtml turns entities
                        // such as &lt; into <.
                        String error = handler.activity.parseErrorMessages(errorJsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(handler.activity, Html.fromHtml(error).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(handler.activity, "Something wrong, try again", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // After the switch, so every error status, including the parse-failure fallbacks,
            // closes the progress dialog.
            handler.activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A network failure shows a toast and closes the progress dialog; the form contents are
        // kept.
        Toast.makeText(handler.activity, "No internet connection", Toast.LENGTH_SHORT).show();
        handler.activity.progressDialog.dismiss();
    }
}
