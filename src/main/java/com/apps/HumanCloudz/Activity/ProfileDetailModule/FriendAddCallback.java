/*
 * Processes the reply to the add-friend request that the ADD FRIEND button of
 * ProfileDetailOtherEmployeeActivity sends with the viewed user's id. Success restarts the owner
 * activity with its own intent so it fetches the profile again and switches the button to
 * UNFRIEND; errors show toasts prefixed "error : ", with the body text, when present, extracted by
 * the owner's parseMessages.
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

class FriendAddCallback implements Callback<ResponseBody> {
  final ProfileDetailOtherEmployeeActivity owner;
  final retrofit2.Response profileResponse;

  FriendAddCallback(
      ProfileDetailOtherEmployeeActivity owner,
      retrofit2.Response profileResponse) {
    this.owner = owner;
    this.profileResponse = profileResponse;
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    if (response.isSuccessful()) {
      // Shown before finish, so the toast stays visible across the restart.
      Toast.makeText(owner, "Friend has been add", Toast.LENGTH_SHORT).show();

      // The restarted instance reads the same login_id extra and requests the profile again, which
      // refreshes the friend count and button label; the zero transitions hide the animation.
      Intent intent = owner.getIntent();
      owner.finish();
      owner.overridePendingTransition(0, 0);
      owner.startActivity(intent);
      owner.overridePendingTransition(0, 0);

    } else {
      // Jika respons tidak berhasil
      switch (response.code()) {
        // 404, 500 and 429 get fixed messages without reading the error body.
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
            // The owner's builder must be cleared first because parseMessages only appends to it.
            owner.errorMessages = new StringBuilder();
            // A body that is not a JSON object ends in the catch below.
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            String stringResponse = jsonObject.toString();
            String errorMessage =
                owner.parseMessages(stringResponse)
                    .replace("{", "")
                    .replace("}", "")
                    .replace("\"", "");
            // Braces and quotes have been stripped, and fromHtml converts any remaining markup to
            // plain text.
            Toast.makeText(
                    owner,
                    "error : " + Html.fromHtml(errorMessage).toString(),
                    Toast.LENGTH_SHORT)
                .show();
          } catch (JSONException | IOException e) {
            e.printStackTrace();
            // Falls back to the bare status code when the body cannot be parsed.
            Toast.makeText(owner, "error : " + response.code(), Toast.LENGTH_SHORT).show();
          }
          break;
      }
    }
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable th) {
    // No HTTP reply was received, so one fixed message covers every transport error.
    Toast.makeText(this.owner, "No internet access", Toast.LENGTH_SHORT).show();
  }
}
