/*
 * Handles the server reply to an edited leave submission made from LeaveSubmissionActivity. The
 * activity's loading dialog is dismissed on every outcome. On success the form fields, photo part
 * and photo preview are reset, edit mode is turned off, "edited_success" is returned to the
 * caller, and the screen finishes. Error replies become toasts: 404, 500 and 429 get fixed texts,
 * and any other code has its JSON body turned into text by the activity's parseErrorMessages.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EditLeaveCallback implements Callback<ResponseBody> {
    final LeaveSubmissionActivity activity;

    EditLeaveCallback(LeaveSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        activity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(activity, "Data Has Been Edited", Toast.LENGTH_SHORT).show();
            activity.etStartDate.setText("");
            activity.etEndDate.setText("");
            activity.etDescription.setText("");
            activity.photoPart = null;
            activity.cvPhotoTag.setVisibility(View.GONE);
            // Leaving edit mode and restoring the button label put the form back into create mode.
            activity.isEdit = false;
            // The localized submit label comes from the activity's CloudRecord, with "SUBMIT" used
            // when that record has no label.
            activity.btnSubmit.setText(activity.cloudRecord.getSubmitLabel() == null ? "SUBMIT" : activity.cloudRecord.getSubmitLabel());
            activity.photoPart = null;
            activity.ivPhoto.setImageBitmap(null);
            activity.btnGetPhoto.setVisibility(View.VISIBLE);
            activity.cvPhotoTag.setVisibility(View.GONE);

            Intent intent = new Intent();
            // LeaveHistoryDetailActivity checks for this exact string under request code 1 and
            // then finishes itself with the same result, so both screens close together.
            intent.putExtra("value_code", "edited_success");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }else{
            switch (response.code()) {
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
                        // The activity gets a fresh errorMessage builder before its
                        // parseErrorMessages runs for this response.
                        activity.errorMessage = new StringBuilder();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMessage = activity.parseErrorMessages(jObjError.toString());
                        // Braces and double quotes are removed from the parsed text before it is
                        // shown, so JSON punctuation does not appear in the toast.
                        errorMessage = errorMessage.replace("{", "");
                        errorMessage = errorMessage.replace("}", "");
                        errorMessage = errorMessage.replace("\"", "");
                        Toast.makeText(activity, "error edit : "+Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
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
        // On a transport failure the dialog closes and a toast is shown, but the form keeps the
        // values the user entered.
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
