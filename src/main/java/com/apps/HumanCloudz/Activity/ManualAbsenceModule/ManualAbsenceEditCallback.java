package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the server's reply to an edit submitted from ManualAbsenceActivity, reading and changing
 * that activity's fields directly. The progress dialog passed in is dismissed on every outcome. On
 * success the form is cleared and edit mode switched off. The activity then finishes with
 * RESULT_OK and value_code "edited_success", the code ManualAbsenceDetailActivity forwards to its
 * own caller. On an error status it shows a toast, either a fixed message for 404, 500 or 429 or
 * text built from the JSON error body.
 */
class ManualAbsenceEditCallback implements Callback<ResponseBody> {
    final ManualAbsenceActivity activity;
    final AlertDialog progressDialog;

    ManualAbsenceEditCallback(ManualAbsenceActivity activity, AlertDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
        progressDialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(activity, "Data has been edit", Toast.LENGTH_SHORT).show();
            // Spinners return to their first item and the text fields are emptied, so the form no
            // longer holds the edited entry.
            activity.checkInSpinner.setSelection(0);
            activity.checkOutSpinner.setSelection(0);
            activity.isEdit = false;
            activity.dateField.setText("");
            activity.checkOutField.setText("");
            activity.checkInField.setText("");
            activity.descriptionField.setText("");
            activity.submitButton.setText(activity.labels.getSubmitLabel() == null ? "Submit" : activity.labels.getSubmitLabel());
            Intent i = new Intent();
            i.putExtra("value_code", "edited_success");
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
        } else {
            int errorCode = response.code();
            switch (errorCode) {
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
                        // The activity's shared messageBuilder is replaced before the body is
                        // parsed.
                        activity.messageBuilder = new StringBuilder();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String parseMessage = activity.parseErrorMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        String txt = Html.fromHtml(parseMessage).toString();
                        Toast.makeText(activity, "error submit : " + txt, Toast.LENGTH_SHORT).show();
                    } catch (
                            JSONException | IOException e) {
                        e.printStackTrace();
                        // If the body cannot be read or parsed, the numeric status code is shown
                        // instead, e.g. "error submit : 422".
                        Toast.makeText(activity, "error submit : " + errorCode, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Transport failures are reported as no internet access before the dialog is dismissed.
        Toast.makeText(activity, "No internet Access", Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
}
