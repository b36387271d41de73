/*
 * Handles the server's reply to the follow request sent from the FOLLOW button of
 * ProfileDetailOtherEmployeeActivity, always acting on that owner activity. On success it shows a
 * toast and restarts the owner with its own intent so the profile is fetched again. On an HTTP
 * error it maps 404, 500 and 429 to fixed toasts; for any other code it builds the text from the
 * JSON error body through the owner's parseMessages and its shared errorMessages builder.
 */
package com.apps.HumanCloudz.Activity.ProfileDetailModule;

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

class FollowingAddCallback implements Callback<ResponseBody> {
  final ProfileDetailOtherEmployeeActivity owner;
  /**
   * The getUser profile response that was current when the FOLLOW button was wired.
   */
  final retrofit2.Response profileResponse;

  FollowingAddCallback(
      ProfileDetailOtherEmployeeActivity owner,
      retrofit2.Response profileResponse) {
    this.owner = owner;
    this.profileResponse = profileResponse;
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    if (response.isSuccessful()) {
      Toast.makeText(
              owner,
              "Following has been add",
              Toast.LENGTH_SHORT)
          .show();
      // Relaunching with the same intent keeps the login_id extra, so the new instance requests
      // the profile again and now shows UNFOLLOW and the new counts. The zero transitions around
      // finish and startActivity suppress the exit and enter animations, so the reload looks like
      // an in-place refresh.
      Intent intent = owner.getIntent();
      owner.finish();
      owner.overridePendingTransition(0, 0);
      owner.startActivity(intent);
      owner.overridePendingTransition(0, 0);

    } else {
      // Jika respons tidak berhasil
      switch (response.code()) {
        case 404:
          Toast.makeText(
                  owner,
                  "Url Not Found",
                  Toast.LENGTH_SHORT)
              .show();
          break;
        case 500:
          Toast.makeText(
                  owner,
                  "Server Error",
                  Toast.LENGTH_SHORT)
              .show();
          break;
        case 429:
          Toast.makeText(
                  owner,
                  "Too Many Attempts",
                  Toast.LENGTH_SHORT)
              .show();
          break;
        default:

          try {
            // parseMessages appends into this builder and recurses into it, so it is reset first;
            // otherwise text from an earlier error would be prefixed to this one.
            owner.errorMessages = new StringBuilder();
            // An error body that is not a JSON object throws JSONException and falls through to
            // the catch, which shows only the status code.
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            String stringResponse = jsonObject.toString();
            String errorMessage =
                owner.parseMessages(stringResponse)
                    .replace("{", "")
                    .replace("}", "")
                    .replace("\"", "");
            // Html.fromHtml turns any markup or entities left in the server message into plain
            // text.
            Toast.makeText(
                    owner,
                    "error get data : " + Html.fromHtml(errorMessage).toString(),
                    Toast.LENGTH_SHORT)
                .show();
          } catch (JSONException | IOException e) {
            e.printStackTrace();
            Toast.makeText(
                    owner,
                    "error get data : " + response.code(),
                    Toast.LENGTH_SHORT)
                .show();
          }
          break;
      }
    }
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable th) {
    // Runs when no HTTP response arrived at all, so every transport failure gets this same message
    // whatever the Throwable.
    Toast.makeText(this.owner, "No internet access", Toast.LENGTH_SHORT).show();
  }
}
