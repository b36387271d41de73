/*
 * Handles the reply to an edit request sent through Retrofit. On success it shows a toast, returns
 * RESULT_OK with value_code set to edited_success to the screen that started this one, and
 * finishes the activity. Status 404, 500 and 429 get fixed messages; any other failing code has
 * its JSON error body parsed by the activity's parseErrors and shown with punctuation removed.
 * When no reply arrives at all, a no-connection toast is shown.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResignationFormEditCallback implements Callback<ResponseBody> {

    /**
     * Gives access to the form activity, which is used for the toasts, the result and error
     * parsing.
     */
    final ResignationFormActivityHandler handler;

    ResignationFormEditCallback(ResignationFormActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(
            Call<ResponseBody> call,
            Response<ResponseBody> response) {

        // isSuccessful is true for status codes 200 to 299.
        if (response.isSuccessful()) {
            Toast.makeText(handler.activity, "Data Has Been Edited", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // The calling screen can read value_code from the result intent to tell a finished
            // edit from other results.
            intent.putExtra("value_code", "edited_success");
            // The result is set before finish, so it is delivered when this activity closes.
            handler.activity.setResult(Activity.RESULT_OK, intent);
            handler.activity.finish();

        } else {
            // Any code other than these three, for example 400 or 422, goes to the default branch.
            switch (response.code()) {
                case 404:
                    Toast.makeText(handler.activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(handler.activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(
                            handler.activity,
                            "Too Many Attempts",
                            Toast.LENGTH_SHORT
                    ).show();
                    break;
                default:

                    try {

                        // The activity's shared message buffer is replaced with an empty one, so
                        // its earlier content is dropped before this parse.
                        handler.activity.messageBuilder = new StringBuilder();

                        // The error body can be read only once. A body that is not JSON ends in
                        // the catch, which shows a generic failure message.
                        JSONObject jsonObject = new JSONObject(
                                response.errorBody().string());

                        String errorResponse = handler.activity.parseErrors(
                                jsonObject.toString()
                        );

                        // Strip JSON punctuation so only the message text is shown
                        errorResponse = errorResponse.replace("{", "");
                        errorResponse = errorResponse.replace("}", "");
                        // For example, a parsed text of {"Invalid date"} becomes Invalid date once
                        // the braces and quotes are removed.
                        errorResponse = errorResponse.replace("\"", "");

                        // Html.fromHtml turns HTML tags and entities in the text into plain
                        // characters before the toast shows it.
                        Toast.makeText(
                                handler.activity,
                                Html.fromHtml(errorResponse).toString(),
                                Toast.LENGTH_SHORT
                        ).show();

                    } catch (JSONException | IOException jsonError) {

                        // This catch covers both a body that is not JSON and a failed read of the
                        // body stream; the activity stays open in both cases.
                        jsonError.printStackTrace();
                        Toast.makeText(handler.activity, "Data could not be saved", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    }

    /**
     * Retrofit calls this instead of onResponse when no HTTP reply arrives. The activity stays
     * open, so the edit can be sent again.
     */
    @Override
    public void onFailure(
            Call<ResponseBody> call,
            Throwable throwable) {

        Toast.makeText(handler.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
