/*
 * Handles the outcome of the unfriend request that the owner's confirmation dialog sends with the
 * id of the current friend record. A 2xx reply toasts and restarts
 * ProfileDetailOtherEmployeeActivity with its own intent so the profile reloads and the button
 * shows ADD FRIEND again. Other replies map 404, 500 and 429 to fixed toasts; any other code is
 * explained from the JSON error body through the owner's parseMessages, or by a "Failed to delete
 * friend" toast carrying the status code when that body can't be read.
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

class FriendDeleteCallback implements Callback<ResponseBody> {
  final ProfileDetailOtherEmployeeActivity owner;
  /**
   * The getUser response whose friend id was sent in the delete request.
   */
  final retrofit2.Response profileResponse;

  FriendDeleteCallback(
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
              "Friend has been delete",
              Toast.LENGTH_SHORT)
          .show();
      // Restarting with the same intent reruns onCreate against the same login_id extra, so the
      // counts and labels come fresh from the server; the zero transitions make it look like a
      // refresh.
      Intent intent = owner.getIntent();
      owner.finish();
      owner.overridePendingTransition(0, 0);
      owner.startActivity(intent);
      owner.overridePendingTransition(0, 0);

    } else {
      // Jika respons tidak berhasil
      switch (response.code()) {
        // Only these three codes bypass the error body.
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
            // parseMessages appends to this shared builder, so it starts empty for each error.
            owner.errorMessages = new StringBuilder();
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            String stringResponse = jsonObject.toString();
            String errorMessage =
                owner.parseMessages(stringResponse)
                    .replace("{", "")
                    .replace("}", "")
                    .replace("\"", "");
            Toast.makeText(
                    owner,
                    "error : " + Html.fromHtml(errorMessage).toString(),
                    Toast.LENGTH_SHORT)
                .show();
          } catch (JSONException | IOException e) {
            e.printStackTrace();
            // For example, an unreadable 403 reply shows "Failed to delete friend (403)".
            Toast.makeText(
                    owner,
                    "Failed to delete friend (" + response.code() + ")",
                    Toast.LENGTH_SHORT)
                .show();
          }
          break;
      }
    }
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable th) {
    // Fires when the request got no HTTP response; the screen is left unchanged.
    Toast.makeText(
            this.owner,
            "No internet access",
            Toast.LENGTH_SHORT)
        .show();
  }
}
