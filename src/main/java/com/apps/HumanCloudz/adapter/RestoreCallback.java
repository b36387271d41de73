/*
 * Handles the reply to a restore request for the trash entry at a given position in the adapter's
 * files list. On success it removes that entry and shows a confirmation. On an error reply it
 * turns the JSON error body into toast text, falling back to a generic message if the body cannot
 * be read or parsed.
 */
package com.apps.HumanCloudz.adapter;

import android.text.Html;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestoreCallback implements Callback<ResponseBody> {
    /**
     * The position is fixed when the request starts and is used as-is when the reply arrives.
     */
    public RestoreCallback(MenuClickListener menuClickListener, int position) {
        this.listener = menuClickListener;
        this.position = position;
    }

    final MenuClickListener listener;
    final int position;

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        // On response.isSuccessful(), the entry leaves the trash list. The range change makes later rows
        // rebind with their shifted positions.
        if (response.isSuccessful()) {
            listener.adapter.files.remove(position);
            listener.adapter.notifyItemRemoved(position);
            listener.adapter.notifyItemRangeChanged(position, listener.adapter.getItemCount());
            Toast.makeText(listener.adapter.activity, "Item success to restore", Toast.LENGTH_SHORT).show();
        } else {
            try {
                listener.adapter.messages = new StringBuilder();
                // JSONException (body not a JSON object) and IOException (body unreadable) both
                // lead to the generic toast below.
                JSONObject jsonError = new JSONObject(response.errorBody().string());
                String error = listener.adapter.parseErrorMessage(jsonError.toString());
                // Strips braces and double quotes. For example, {"name":"taken"} would become
                // name:taken.
                error = error.replace("{","");
                error = error.replace("}","");
                error = error.replace("\"","");
                // Html.fromHtml turns HTML entities and tags in the text into plain characters
                // before showing it.
                Toast.makeText(listener.adapter.activity, Html.fromHtml(error).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(listener.adapter.activity, "Action failed, try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        // Transport failure with no HTTP response; the list is left unchanged.
        Toast.makeText(listener.adapter.activity, "Action failed, try again", Toast.LENGTH_SHORT).show();
    }
}
