/*
 * Completes a delete request for an entry of the folders list held by a MenuClickListener's
 * adapter. A successful reply removes the entry and notifies RecyclerView. An error reply has its
 * JSON body reduced to a message by the adapter's parseErrorMessage, and that message is shown as
 * a toast. An unreadable body or a network failure shows a generic retry toast.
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

/**
 * Handles the server reply to deleting one item. The item is captured when the request is made
 * and its current position is looked up when the reply arrives.
 */
class ItemDeleteCallback implements Callback<ResponseBody> {
    final MenuClickListener listener;
    final Object item;

    /**
     * position must be valid in folders when the request is made, or get throws.
     */
    ItemDeleteCallback(MenuClickListener listener, int position) {
        this.listener = listener;
        this.item = listener.adapter.folders.get(position);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // remove the item from the data source
            int index = listener.adapter.folders.indexOf(item);
            // indexOf returns -1 if the entry left the list before the reply, and then nothing is
            // removed.
            if (index >= 0) {
                listener.adapter.folders.remove(index);

                listener.adapter.notifyItemRemoved(index);
                // Rows from index onward are rebound so their positions match the shortened list.
                listener.adapter.notifyItemRangeChanged(index, listener.adapter.getItemCount());
            }

            Toast.makeText(listener.adapter.activity, "Item success to delete", Toast.LENGTH_SHORT).show();
        } else {
            try {
                listener.adapter.messages = new StringBuilder();

                JSONObject json = new JSONObject(response.errorBody().string());

                // parse json data and get string
                String errors = listener.adapter.parseErrorMessage(json.toString());
                // Strips braces and double quotes, so {"name":"required"} becomes name:required.
                String parsedError = errors
                        .replace("{", "")
                        .replace("}", "")
                        .replace("\"", "");

                Toast.makeText(listener.adapter.activity, Html.fromHtml(parsedError).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException ex) {
                ex.printStackTrace();
                Toast.makeText(listener.adapter.activity, "Action failed, try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(listener.adapter.activity, "Action failed, try again", Toast.LENGTH_SHORT).show();
    }
}
