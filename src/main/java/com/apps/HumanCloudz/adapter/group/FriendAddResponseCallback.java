/*
 * Finishes the add-friend flow once the refreshed friend list arrives, reaching the adapter and
 * the tapped row's holder through the add callback's click listener. On success it tells the list
 * listener that data is ready, relabels the button as unfriend, redraws the list and enables the
 * button. On failure it shows a toast chosen by status code. Any other code turns the JSON error
 * body into a message through the adapter's parser.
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

class FriendAddResponseCallback implements Callback<FriendResponse> {
    final FriendAddCallback addCallback;

    FriendAddResponseCallback(FriendAddCallback addCallback) {
        this.addCallback = addCallback;
    }

    @Override
    public void onResponse(Call<FriendResponse> call, Response<FriendResponse> response) {
        FriendButtonClickListener clickListener = addCallback.clickListener;
        FriendListAdapter adapter = clickListener.adapter;

        if(response.isSuccessful()) {
            adapter.friendListListener.onReady();
            // The stored caption is uppercased, and the fallback is already in upper case.
            clickListener.holder.actionButton.setText(adapter.labels.getLangUnfriend() == null ? "UNFRIEND" : adapter.labels.getLangUnfriend().toUpperCase());
            // Redraws every row, so other rows also pick up any change in the shared friends list.
            adapter.notifyDataSetChanged();
            clickListener.holder.actionButton.setEnabled(true);
        } else {
            switch(response.code())
            {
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
                        // errorBody().string() consumes the body, so it is read only once here,
                        // and the JSON is then serialised again for the parser.
                        JSONObject mJsonObject = new JSONObject(response.errorBody().string());
                        jsonInString = mJsonObject.toString();
                        jsonInString = adapter.parseErrorResponse(jsonInString);
                        // Braces and quotes are stripped, then Html.fromHtml decodes any HTML. A
                        // JSONException or IOException is printed and shows a generic toast.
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
        }
    }

    @Override
    public void onFailure(Call<FriendResponse> call, Throwable t) {

    }
}
