/*
 * Finishes a new overtime submission from the form's SubmitListener. On success the form stays
 * open and is cleared for another entry. On an HTTP error the server's messages are shown through
 * collectMessages. The progress dialog is dismissed on each path of both methods.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FormSaveCallback implements Callback<ResponseBody> {
    final OvertimeFormActivity.SubmitListener listener;

    FormSaveCallback(OvertimeFormActivity.SubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(listener.activity, "Data has been Added", Toast.LENGTH_SHORT).show();
            // Clears the date, hour and description fields, both holiday buttons, both meal-fee
            // buttons and the backup employee text. backupEmployeeId is also emptied, so the next
            // submission does not carry the previous backup over.
            listener.activity.overtimeDateEdit.setText("");
            listener.activity.holidayNoButton.setChecked(false);
            listener.activity.holidayYesButton.setChecked(false);
            listener.activity.mealNoButton.setChecked(false);
            listener.activity.mealYesButton.setChecked(false);
            listener.activity.overtimeHourEdit.setText("");
            listener.activity.descriptionEdit.setText("");
            listener.activity.progressDialog.dismiss();
            listener.activity.backupEmployeeId = "";
            listener.activity.backupEmployeeEdit.setText("");
            return;
        }

        // For 422 and 405, the collectMessages text is shown exactly as returned in a long toast,
        // with no brace or quote removal and no HTML conversion.
        if (response.code() == 422 || response.code() == 405) {
            try {
                listener.activity.errorBuffer = new StringBuilder();
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(listener.activity, listener.activity.collectMessages(jsonObject.toString()), Toast.LENGTH_LONG).show();
                listener.activity.progressDialog.dismiss();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                listener.activity.progressDialog.dismiss();
                Toast.makeText(listener.activity, "Data could not be saved", Toast.LENGTH_LONG).show();
            }
            return;
        }

        // Any other error status goes through brace and quote stripping and HTML conversion and is
        // shown in a short toast. A body that is not valid JSON falls back to Data could not be
        // saved.
        try {
            listener.activity.errorBuffer = new StringBuilder();
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            String errors = (listener.activity.collectMessages(jsonObject.toString())
                    .replace("{", "")
                    .replace("}", "")
                    .replace("\"", ""));
            Toast.makeText(listener.activity, Html.fromHtml(errors).toString(), Toast.LENGTH_SHORT).show();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            Toast.makeText(listener.activity, "Data could not be saved", Toast.LENGTH_SHORT).show();
        }
        listener.activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(listener.activity, "No internet access", Toast.LENGTH_SHORT).show();
        listener.activity.progressDialog.dismiss();
    }
}
