/*
 * Handles the reply to a leave deletion request started from LeaveHistoryDetailActivity. The
 * progress dialog passed in is closed first on every outcome. A success returns a "delete_success"
 * result to the calling screen and finishes it. Failures are reported with a toast, and for status
 * codes other than 404, 500 and 429 the error body is turned into text by the activity's
 * parseErrorMessages, which appends into the activity's errorBuilder.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.app.Activity;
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

class DeleteLeaveCallback implements Callback<ResponseBody> {
    final LeaveHistoryDetailActivity activity;
    final AlertDialog dialog;
    DeleteLeaveCallback(LeaveHistoryDetailActivity activity, AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Dismissed before any branch so the progress view closes whatever the status code is.
        dialog.dismiss();
        if(response.isSuccessful()){
            Toast.makeText(activity, "Delete success",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // The caller can read this string under the "value_code" extra to tell a deletion
            // apart from other results.
            intent.putExtra("value_code", "delete_success");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }else{
            switch (response.code())
            {
                case 404:
                    Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    try {
                        // Replaced because parseErrorMessages appends to this shared builder;
                        // without the reset, text from an earlier failed delete would be shown
                        // again.
                        activity.errorBuilder = new StringBuilder();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMessage = activity.parseErrorMessages(jObjError.toString());
                        // The parsed text keeps JSON punctuation, e.g. a message value appears as
                        // "Not allowed" with its quotes, so braces and double quotes are stripped
                        // to leave Not allowed.
                        errorMessage = errorMessage.replace("{","");
                        errorMessage = errorMessage.replace("}","");
                        errorMessage = errorMessage.replace("\"","");
                        Toast.makeText(activity, "error delete data : "+ Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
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
        // A transport failure only closes the progress dialog; no message is shown and the detail
        // screen stays open.
        dialog.dismiss();
    }
}
