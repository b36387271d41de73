/*
 * Handles the server reply to deleting a manual absence from its detail screen. The dialog is
 * closed first. Success hands an OK result with value_code delete_success back to the caller and
 * finishes the screen. Errors 500, 429 and 404 get fixed messages, and any other status is turned
 * into readable text from the JSON error body.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

class DeleteCallback implements Callback<ResponseBody> {
    final ManualAbsenceDetailActivity activity;
    final AlertDialog dialog;

    DeleteCallback(ManualAbsenceDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(activity, "Delete success", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("value_code", "delete_success");
            // The result must be set before finish() for it to reach the caller.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            switch (response.code()) {
                case 500:
                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    try {
                        activity.messageBuilder = new StringBuilder();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());

                        // extractMessages runs after messageBuilder was replaced above; its output
                        // then loses every brace and double quote, so a returned text like
                        // {"date":"required"} becomes date:required.
                        String json = activity.extractMessages(jObjError.toString());
                        String cleanedJson = json.replace("{", "")
                                .replace("}", "")
                                .replace("\"", "");
                        // Html.fromHtml turns any markup or entities left in the message into
                        // plain text for the toast.
                        String preventHtmlCode = Html.fromHtml(cleanedJson).toString();
                        Toast.makeText(activity, "error delete data : " + preventHtmlCode, Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        // If the body can't be read or parsed, only the status code is shown, such
                        // as error delete data : 422.
                        Toast.makeText(activity, "error delete data : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        dialog.dismiss();
    }
}
