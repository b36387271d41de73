/*
 * Finishes the unfriend flow once the refreshed friend list arrives, reaching the adapter and the
 * tapped row's holder through the delete callback's click listener. On success it tells the list
 * listener that data is ready, redraws the list and relabels the button as add friend. On failure
 * it shows a toast chosen by status code, and any other code parses the JSON error body into a
 * message. Both paths enable the button again, since the click listener disabled it before sending
 * the delete.
 */
package com.apps.HumanCloudz.adapter.group;

import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import app.social2.FriendResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

class FriendDeleteResponseCallback implements Callback<FriendResponse> {
    final FriendDeleteCallback deleteCallback;

    FriendDeleteResponseCallback(FriendDeleteCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    @Override
    public void onResponse(Call<FriendResponse> call, Response<FriendResponse> response) {
        FriendButtonClickListener clickListener = deleteCallback.clickListener;
        FriendListAdapter adapter = clickListener.adapter;

        // Success here depends only on the list refresh, because the delete reply itself was not
        // inspected.
        if (response.isSuccessful()) {
            adapter.friendListListener.onReady();
            adapter.notifyDataSetChanged();
            // The stored caption is uppercased, and the fallback is already in upper case.
            clickListener.holder.actionButton.setText(adapter.labels.getLangAddFriend() == null ? "ADD FRIEND" : adapter.labels.getLangAddFriend().toUpperCase());
            clickListener.holder.actionButton.setEnabled(true);
        } else {
            switch (response.code()) {
                case 404:
                    Toast.makeText(adapter.activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(adapter.activity, "Server Error", Toast.LENGTH_SHORT).show();

                    break;
                case 429:
                    Toast.makeText(adapter.activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    String jsonInString;
                    try {
                        // The buffer is reset first because parseErrorResponse appends to it and
                        // returns its whole content.
                        adapter.errorMessages = new StringBuilder();
                        // A body that is not a JSON object throws JSONException. That exception,
                        // like an IOException, is printed and shows a generic toast.
                        JSONObject mJsonObject = new JSONObject(response.errorBody().string());
                        jsonInString = mJsonObject.toString();
                        // Braces and quotes are stripped from the parsed text before Html.fromHtml
                        // decodes it for the toast.
                        jsonInString = adapter.parseErrorResponse(jsonInString);
                        jsonInString = jsonInString.replace("{", "");
                        jsonInString = jsonInString.replace("}", "");
                        jsonInString = jsonInString.replace("\"", "");
                        Toast.makeText(adapter.activity, "error get data : " + Html.fromHtml(jsonInString).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(adapter.activity, "error get data", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Re-enabled on every error path too, undoing the disable done before the delete call.
            clickListener.holder.actionButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(Call<FriendResponse> call, Throwable t) {

    }
}
