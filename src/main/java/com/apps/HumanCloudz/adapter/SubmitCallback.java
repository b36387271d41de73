/*
 * Handles the reply to a submission made from EmployeeRequestAdapter while an AlertDialog is open.
 * A 201 reply shows a toast, runs the owner's cancel callback and closes the dialog. A 422 or 405
 * reply has its error body turned into a toast through the owner's parseMessages, and the dialog
 * is closed.
 */
package com.apps.HumanCloudz.adapter;

import android.app.AlertDialog;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmitCallback implements Callback<ResponseBody> {
    final EmployeeRequestAdapter owner;
    final AlertDialog dialog;

    SubmitCallback(EmployeeRequestAdapter adapter, AlertDialog alertDialog) {
        this.owner = adapter;
        this.dialog = alertDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Any status other than 201, 422 or 405 is ignored, and the dialog stays open.
        if (response.code() == 201) {
            Toast.makeText(owner.activity, "", Toast.LENGTH_SHORT).show();
            owner.cancelCallback.onCancel();
            this.dialog.dismiss();
        } else if (response.code() == 422 || response.code() == 405) {
            try {
                // A fresh builder is placed on the owner before parseMessages runs. If the body
                // cannot be read or is not JSON, the error is only logged and the dialog stays
                // open.
                owner.messageBuilder = new StringBuilder();
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(owner.activity, owner.parseMessages(jsonObject.toString()), Toast.LENGTH_LONG).show();
                this.dialog.dismiss();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The dialog is left open; only a toast is shown.
        Toast.makeText(owner.activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
