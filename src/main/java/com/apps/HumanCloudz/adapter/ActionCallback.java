/*
 * Handles the reply to a delete request started from a menu listener. On an HTTP success it
 * removes the row at the stored position from the owner adapter's list and animates the removal.
 * Otherwise it turns the server's JSON error body into a short toast. It reaches the adapter's
 * list, activity and error parser only through the owner passed in.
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

class ActionCallback implements Callback<ResponseBody> {
    final int position;
    final MenuClickListener owner;

    ActionCallback(MenuClickListener owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure, meaning no reply at all, only shows a toast and leaves the list
        // unchanged.
        Toast.makeText(owner.adapter.activity, "Action failed, try again", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            owner.adapter.files.remove(position);
            owner.adapter.notifyItemRemoved(position);
            // Rows after the removed one move up by one, so they are rebound to match their new
            // positions.
            owner.adapter.notifyItemRangeChanged(position, owner.adapter.getItemCount());
            Toast.makeText(owner.adapter.activity, "Item success to delete", Toast.LENGTH_SHORT).show();
        } else {
            // Show the server's error message
            try {
                JSONObject jObjError;
                String message;
                owner.adapter.messages = new StringBuilder();

                jObjError = new JSONObject(response.errorBody().string());
                // Braces and double quotes are stripped from the parsed text, so {"a":"b"} would
                // become a:b. Html.fromHtml then turns any markup into plain text for the toast.
                message = owner.adapter.parseErrorMessage(jObjError.toString()).replace("{", "").replace("}", "").replace("\"","");
                Toast.makeText(owner.adapter.activity, Html.fromHtml(message).toString(), Toast.LENGTH_SHORT).show();
            }
            catch(JSONException | IOException e) {
                // An unreadable or non-JSON error body is only logged, and no toast appears.
                e.printStackTrace();
            }
        }
    }

}
