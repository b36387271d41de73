/*
 * Handles the server's reply to a request that adds a post from PostActivity. A successful HTTP
 * response hides the progress bar, re-enables the post button and finishes the activity with
 * RESULT_OK and a boolean extra "post" set to true, so the screen that launched it can tell a post
 * was made. An error response has its body parsed as JSON and passed through the activity's
 * parseErrors, and the result is shown as a toast. If the body can't be read or isn't JSON, a
 * generic toast is shown and the progress bar and button are restored.
 */
package com.apps.HumanCloudz;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

class AddPostCallback implements retrofit2.Callback<ResponseBody>{
    final PostActivity activity;

    AddPostCallback(PostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()){
            Toast.makeText(activity, "Post has been added", Toast.LENGTH_SHORT).show();
            activity.progressBar.setVisibility(View.GONE);
            activity.postButton.setActivated(true);
            activity.postButton.setEnabled(true);
            Intent result = new Intent();
            result.putExtra("post", true);
            // setResult has to run before finish, or the result never reaches the launching
            // activity.
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();

        }else {
            try {
                // The activity's errorMessages field gets a fresh builder before each parse.
                activity.errorMessages = new StringBuilder();
                // errorBody().string() consumes the body. A read error lands in the IOException
                // branch below.
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                // Braces and double quotes are stripped, then Html.fromHtml reduces any markup or
                // entities to plain text. For example, {"title":"required"} becomes
                // title:required.
                String errorMessage = activity.parseErrors(errorJson.toString()).replace("{","").replace("}", "").replace("\"", "");
                Toast.makeText(activity, Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
            }catch (JSONException | IOException e){
                e.printStackTrace();
                Toast.makeText(activity, "Post could not be added", Toast.LENGTH_SHORT).show();
                activity.progressBar.setVisibility(View.GONE);
                activity.postButton.setActivated(true);
                activity.postButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "Time out or no internet connection", Toast.LENGTH_SHORT).show();
    }
}
