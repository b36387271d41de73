/*
 * Handles the reply to the delete request started from WeldaVioHistoryDetailActivity's
 * confirmation dialog. The progress dialog is dismissed first on every path. Success returns
 * RESULT_OK with value_code "delete_success" to the screen that opened the detail view and
 * finishes it; errors are shown in a warning dialog or a toast.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;

import java.io.IOException;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteCallback implements Callback<ResponseBody> {
    final WeldaVioHistoryDetailActivity activity;
    final AlertDialog dialog;

    DeleteCallback(WeldaVioHistoryDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        if(response.isSuccessful()){
            Toast.makeText(activity,"Delete success", Toast.LENGTH_SHORT).show();
            Intent data = new Intent();
            data.putExtra("value_code","delete_success");
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {

            //If url Not Found
            if (response.code() == 404) {
                AlertDialogs.showWarningDialog(activity, "Url Not Found");
            }
            else if (response.code() == 500) {//Server Error
                AlertDialogs.showWarningDialog(activity, "Server Error");
            }
            else if (response.code() == 429) {
                AlertDialogs.showWarningDialog(activity, "Too Many Attempts");
            }
            else{    //Other errors: show the message from the error body

                try {
                    // parseErrors appends to errorBuilder and never clears it, so the builder is
                    // replaced before each parse to keep text from an earlier failed delete out of
                    // this message.
                    activity.errorBuilder = new StringBuilder();
                    final JSONObject errorObject = new JSONObject(response.errorBody().string());
                    // Example: the body {"message":"Invalid
                    // data","errors":{"shift_date":["required"]}} parses to "Invalid data" and, on
                    // a new line, "required", both in quotes; stripping the quotes leaves Invalid
                    // data and required.
                    String errorMessage = activity.parseErrors(errorObject.toString()).replace("{", "").replace("}", "").replace("\"", "");

                    AlertDialogs.showWarningDialog(activity, errorMessage);

                } catch (JSONException | IOException e) {
                    // A body that fails to parse is logged, and a general warning is shown.
                    e.printStackTrace();
                    AlertDialogs.showWarningDialog(activity, "Delete failed");
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Any transport failure is shown as no internet access, and the detail screen stays open.
        dialog.dismiss();
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
