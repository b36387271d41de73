/*
 * Handles the reply to the delete request that OvertimeTeamAdapter's delete button sends. It
 * closes the progress dialog first. On success it removes the row at the stored position and
 * refreshes the list. On any other reply it turns the error body into a toast, using the adapter's
 * messageBuilder and buildMessage.
 */
package com.apps.HumanCloudz.adapter.overtimeteam;

import android.app.AlertDialog;
import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteCallback implements Callback<ResponseBody> {
        /**
         * Adapter index captured when the row was bound; it is used unchanged when the reply
         * arrives.
         */
        private final int position;
        private final AlertDialog progressDialog;
        private final OvertimeTeamAdapter adapter;
        DeleteCallback(OvertimeTeamAdapter adapter, AlertDialog dialog, int pos) {
            this.adapter = adapter;
            this.progressDialog = dialog;
            this.position = pos;
        }


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        progressDialog.dismiss();
        if(response.isSuccessful()) {
            adapter.items.remove(position);
            adapter.notifyDataSetChanged();
            Toast.makeText(adapter.activity, "Data has been Deleted", Toast.LENGTH_SHORT).show();
        }else{
            try {
                // buildMessage appends to this shared buffer instead of starting fresh, so it is
                // reset here; without this, text from an earlier error would be shown again.
                adapter.messageBuilder = new StringBuilder();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                String message = adapter.buildMessage(jObjError.toString());
                // Strips the braces and quotes that buildMessage keeps from the JSON text, e.g.
                // "Invalid" becomes Invalid.
                message = message.replace("{","").replace("}","").replace("\"","");
                Toast.makeText(adapter.activity, Html.fromHtml(message).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(adapter.activity, "Data could not be deleted", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Retrofit calls this when no HTTP reply was received at all.
        progressDialog.dismiss();
        Toast.makeText(adapter.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
