/*
 * Finishes an overtime edit submission started by the form's SubmitListener, whose activity it
 * uses for toasts, the result and the progress dialog. On success it returns RESULT_OK with
 * value_code set to edited_success to the screen that opened the form, then closes the form. On an
 * HTTP error, the body's messages go through collectMessages into a toast and the form stays open.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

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

class FormEditCallback implements Callback<ResponseBody> {
    final OvertimeFormActivity.SubmitListener listener;

    FormEditCallback(OvertimeFormActivity.SubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(listener.activity, "Data Has Been Edited", Toast.LENGTH_SHORT).show();
            Intent result = new Intent();
            result.putExtra("value_code", "edited_success");
            listener.activity.setResult(Activity.RESULT_OK, result);
            listener.activity.finish();
            // finish() only schedules the close, so the progress dialog can still be dismissed
            // after it.
            listener.activity.progressDialog.dismiss();
            return;
        }

        // Every error status, 422 included, has its braces and quotes stripped and its HTML
        // converted before it is shown. If the body is not valid JSON, the toast says Data could
        // not be saved instead.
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
        // The progress dialog is dismissed here as well, so a failed connection does not leave the
        // form blocked.
        Toast.makeText(listener.activity, "No internet access", Toast.LENGTH_SHORT).show();
        listener.activity.progressDialog.dismiss();
    }
}
