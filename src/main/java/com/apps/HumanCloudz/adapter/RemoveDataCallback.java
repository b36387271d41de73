/*
 * Handles the reply to deleting one OvertimeTeamAdapter2 item. A successful reply removes the item
 * at the position given at construction and refreshes the whole list, an error reply is parsed
 * into a toast, and a network failure shows a no-internet toast.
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

class RemoveDataCallback implements Callback<ResponseBody> {
    final OvertimeTeamAdapter2 owner;
    final int position;

    RemoveDataCallback(OvertimeTeamAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()) {
            // The index is the one captured when the callback was built.
            owner.items.remove(position);
            owner.notifyDataSetChanged();
            Toast.makeText(owner.activity, "Data has been Deleted", Toast.LENGTH_SHORT).show();
        } else {
            try {
                owner.messageBuilder = new StringBuilder();
                JSONObject error = new JSONObject(response.errorBody().string());
                // Braces and double quotes are stripped from the result of parseMessage before
                // Html.fromHtml renders it as plain text.
                String message = owner.parseMessage(error.toString()).replace("{", "").replace("}", "").replace("\"", "");
                Toast.makeText(owner.activity, Html.fromHtml(message).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(owner.activity, "Failed to delete data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(owner.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
