/*
 * Handles the reply to saving changes to an existing leave entry from LeaveOfAbsanceActivity. The
 * progress dialog is dismissed on every outcome. Success returns RESULT_OK with value_code
 * "edited_success" and finishes the activity, unlike AddLeaveCallback, which clears the form and
 * stays. Failures show fixed toasts for 404, 500 and 429 and server messages for other codes; a
 * call with no reply shows a connection toast.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.app.Activity;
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

class EditLeaveCallback implements Callback<ResponseBody> {
    final LeaveOfAbsanceActivity activity;
    EditLeaveCallback(LeaveOfAbsanceActivity a) { this.activity = a; }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // Dismissed before finish() runs on success, so the dialog is not still showing when the
        // activity goes away.
        activity.progressDialog.dismiss();

        if(response.isSuccessful()){

            Toast.makeText(activity, "Data Has Been Edited" , Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            // "edited_success" is the edit counterpart of the "delete_success" that
            // DeleteLeaveCallback returns.
            intent.putExtra("value_code" , "edited_success");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();

        }else{
            // These three codes get fixed messages. Any other code, such as 422, parses the JSON
            // error body.
            switch (response.code()){
                case 404:
                    Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(activity, "Server Error" , Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(activity, "Too Many Attempts" , Toast.LENGTH_SHORT).show();
                    break;
                default:
                    try {
                        activity.messageBuilder = new StringBuilder();
                        JSONObject jsonObject = null;
                        jsonObject  = new JSONObject(response.errorBody().string());
                        // Braces and quotes are stripped, so {"x"} becomes x, and Html.fromHtml
                        // removes markup. If reading or parsing fails, the status code is shown.
                        String errorMessages = activity.collectErrorMessages(jsonObject.toString())
                                                  .replace("{", "")
                                                  .replace("}", "")
                                                  .replace("\"", "");
                        Toast.makeText(activity, Html.fromHtml(errorMessages).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error edit : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The form keeps what was typed, because neither finish nor field clearing runs here.
        Toast.makeText(activity, "No Internet Access" , Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
    }
}
