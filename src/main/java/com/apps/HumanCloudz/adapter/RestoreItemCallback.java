/*
 * Handles the server's reply to restoring an item from the adapter's folder list. On success the
 * item at the stored position is removed from the list and the rows from that position on are
 * rebound so their positions shift. On an error status the JSON error body is turned into a short
 * message, and a read or parse failure or a request failure shows a generic toast instead.
 */
package com.apps.HumanCloudz.adapter;

import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestoreItemCallback implements Callback<ResponseBody> {

    final MenuClickListener listener;
    final int position;

    RestoreItemCallback(MenuClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            listener.adapter.folders.remove(position);
            listener.adapter.notifyItemRemoved(position);
            // getItemCount is read after the removal, so it is the new count. Removing position 2
            // of five items marks positions 2 onward as changed.
            listener.adapter.notifyItemRangeChanged(position,listener.adapter.getItemCount());

            Toast.makeText(listener.adapter.activity, "Item success to restore", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The adapter gets an empty messages buffer before parseErrorMessage runs.
                listener.adapter.messages = new StringBuilder();
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                // Each {, } and double quote is stripped from the parsed text, so {"name":"bad"}
                // would read name:bad.
                String errors = listener.adapter.parseErrorMessage(errorJson.toString())
                        .replace("{", "").replace("}", "").replace("\"", "");
                Toast.makeText(listener.adapter.activity, Html.fromHtml(errors).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                // A parse or read failure is logged and a generic message is shown.
                e.printStackTrace();
                Toast.makeText(listener.adapter.activity, "Action failed, try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(listener.adapter.activity, "Action failed, try again", Toast.LENGTH_SHORT).show();
    }
}
