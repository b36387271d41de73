/*
 * Reports the outcome of a request that TrainingListAdapter enqueues, showing it on the adapter's
 * activity. A successful reply shows a short toast and calls the adapter's cancel callback. A
 * failed reply shows a fixed warning for codes 500, 429 and 404. Any other code has its JSON error
 * body turned into text through the adapter's parseMessages, which appends into the adapter's
 * shared messageBuffer. A transport failure only shows a toast.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EvaluationSubmitCallback implements Callback<ResponseBody> {
    final TrainingListAdapter owner;

    EvaluationSubmitCallback(TrainingListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast toast = Toast.makeText(owner.activity, "Data has been send", Toast.LENGTH_SHORT);
            toast.show();
            // The cancel callback is the hook the adapter's owner supplied, so a successful
            // request hands control back to that owner.
            owner.callback.onCancel();
        } else
            switch (response.code()) {
                case 500:
                    AlertDialogs.showWarningDialog(owner.activity, "Server Error");
                    break;
                case 429:
                    AlertDialogs.showWarningDialog(owner.activity, "Too Many Attempts");
                    break;
                case 404:
                    AlertDialogs.showWarningDialog(owner.activity, "Url Not Found");
                    break;
                default:
                    JSONObject jObjError;
                    try {

                        // parseMessages appends into this shared buffer, including from its
                        // recursive calls, so the buffer is emptied first to keep earlier messages
                        // out of this dialog.
                        owner.messageBuffer = new StringBuilder();
                        jObjError = new JSONObject(response.errorBody().string());
                        String result = owner.parseMessages(jObjError.toString());
                        // The leftover JSON punctuation is stripped from the text. For example, a
                        // body {"message":"Invalid"} yields "Invalid" with quotes from
                        // parseMessages, and these replaces leave Invalid.
                        result = result.replace("{", "");
                        result = result.replace("}", "");
                        result = result.replace("\"", "");
                        AlertDialogs.showWarningDialog(owner.activity, result);

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        AlertDialogs.showWarningDialog(owner.activity, "Server Error");
                    }
                    break;
            }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast toast = Toast.makeText(owner.activity, "No Internet Access", Toast.LENGTH_SHORT);
        toast.show();

    }
}
