/*
 * Reports the outcome of deleting an overtime letter back to the detail screen that asked for it.
 * The detail activity enqueues the request with a progress dialog already showing and hands both
 * to this callback, which dismisses that dialog on every outcome. A success ends the detail screen
 * with an OK result carrying "delete_success"; any other outcome leaves it open and shows a toast.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.app.AlertDialog;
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

class DeleteOvertimeCallback implements Callback<ResponseBody> {
    /**
     * Screen that issued the delete; it supplies the error parser and the shared errorMessage
     * buffer that parser appends to.
     */
    final OvertimeFormHistoryDetailActivity activity;
    /**
     * Progress dialog that can't be cancelled, shown while the request runs.
     */
    final AlertDialog dialog;

    DeleteOvertimeCallback(OvertimeFormHistoryDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(activity, "Delete success", Toast.LENGTH_SHORT).show();
            Intent resultIntent = new Intent();
            resultIntent.putExtra("value_code", "delete_success");
            // The screen that opened the detail reads value_code from this intent to tell a delete
            // from an edit.
            activity.setResult(activity.RESULT_OK, resultIntent);
            activity.finish();
        } else {
            switch (response.code()) {
                case 404:
                    Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                // Any other status is expected to carry a JSON error body, which is turned into
                // readable text; if the body can't be read or parsed, the toast falls back to the
                // bare status code.
                default:
                    try {
                        // Reset first, because collectErrorMessages appends to this shared buffer
                        // and would otherwise repeat text from an earlier error.
                        activity.errorMessage = new StringBuilder();
                        JSONObject jObj = new JSONObject(response.errorBody().string());
                        String apiErrorMessage = activity.collectErrorMessages(jObj.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(activity, "error delete data : " + Html.fromHtml(apiErrorMessage).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error delete data : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A network failure closes the dialog and says so, and the detail screen stays open.
        dialog.dismiss();
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
