/*
 * Receives the result of the unfollow request sent from the UNFOLLOW confirmation dialog in
 * ProfileDetailOtherEmployeeActivity. A 2xx reply shows a toast and restarts that activity with
 * its own intent, so the screen reloads from the server and the button returns to FOLLOW. Failed
 * replies follow the same mapping as the other social callbacks: fixed texts for 404, 500 and 429,
 * otherwise a message parsed from the JSON error body through the owner's errorMessages and
 * parseMessages.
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

class FollowingDeleteCallback implements Callback<ResponseBody> {
  final ProfileDetailOtherEmployeeActivity owner;
  /**
   * The getUser response whose follower id was sent in the delete request.
   */
  final retrofit2.Response profileResponse;

  FollowingDeleteCallback(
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
              "Following has been delete",
              Toast.LENGTH_SHORT)
          .show();
      // Finishing and starting the same intent reruns onCreate with the same extras; the two
      // overridePendingTransition(0, 0) calls remove the animations on both sides of the restart.
      Intent intent = owner.getIntent();
      owner.finish();
      owner.overridePendingTransition(0, 0);
      owner.startActivity(intent);
      owner.overridePendingTransition(0, 0);

    } else {
      // Jika respons tidak berhasil
      switch (response.code()) {
        // These three codes get fixed texts and the error body is never read for them.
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
            // Reset because parseMessages accumulates into the owner's builder across calls.
            owner.errorMessages = new StringBuilder();
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            String stringResponse = jsonObject.toString();
            // The parsed text still holds JSON punctuation, so braces and double quotes are
            // stripped before display; for example "\"Not allowed\"" becomes Not allowed.
            String errorMessage =
                owner.parseMessages(stringResponse)
                    .replace("{", "")
                    .replace("}", "")
                    .replace("\"", "");
            Toast.makeText(
                    owner,
                    "error get data : " + Html.fromHtml(errorMessage).toString(),
                    Toast.LENGTH_SHORT)
                .show();
          } catch (JSONException | IOException e) {
            // The status code alone is shown when the body cannot be read or parsed.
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
    // Covers transport failures only; the owner is not restarted, so the button keeps its UNFOLLOW
    // state.
    Toast.makeText(this.owner, "No internet access", Toast.LENGTH_SHORT).show();
  }
}
