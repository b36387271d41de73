/*
 * Handles the server reply to adding a manual absence from the entry form. The dialog is dismissed
 * first. On success it confirms, clears the date, check-in, check-out and description fields and
 * resets both spinners. Error statuses show either a fixed message or text drawn from the JSON
 * error body, and a failed call reports no connection and closes the dialog.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

class SubmitCallback implements Callback<ResponseBody> {
    final ManualAbsenceActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    SubmitCallback(ManualAbsenceActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(activity, "Data Has Been Added", Toast.LENGTH_SHORT).show();
            activity.dateField.setText("");
            activity.checkInField.setText("");
            activity.checkOutField.setText("");
            activity.descriptionField.setText("");
            // Selection 0 puts each spinner back on its first item, ready for the next entry.
            activity.checkInSpinner.setSelection(0);
            activity.checkOutSpinner.setSelection(0);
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
                // Statuses other than 500, 429 and 404 go through the activity's
                // parseErrorMessages after messageBuilder is given a fresh builder.
                default:
                    try {
                        activity.messageBuilder = new StringBuilder();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String json = activity.parseErrorMessages(jObjError.toString());
                        // Braces and double quotes are stripped from the parsed text, then
                        // Html.fromHtml yields plain text, so a result of {"check_in":"invalid"}
                        // shows as check_in:invalid.
                        String cleanedJson = json.replace("{", "")
                                .replace("}", "")
                                .replace("\"", "");
                        String preventHtmlCode = Html.fromHtml(cleanedJson).toString();
                        Toast.makeText(activity, "error submit : " + preventHtmlCode, Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        // When the body can't be read or isn't JSON, the toast falls back to the
                        // status code, for example error submit : 422.
                        Toast.makeText(activity, "error submit : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
