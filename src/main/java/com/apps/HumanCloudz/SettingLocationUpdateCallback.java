/*
 * Handles the server's reply to updating a location from the SettingLocationDialog screen. A 2xx
 * status shows a toast and calls finish() on the screen. The statuses 404, 500 and 429 get fixed
 * toasts and keep the screen open. Any other status has its JSON error body turned into text by
 * the screen's parseErrors and shown in a warning dialog. onFailure covers requests with no HTTP
 * reply.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SettingLocationUpdateCallback implements Callback<ResponseBody> {
    final SettingLocationDialog dialog;

    SettingLocationUpdateCallback(SettingLocationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){
            Toast.makeText(dialog, "Data has been updated", Toast.LENGTH_SHORT).show();
            // Closing happens only on success, so after any error the user can change the entered
            // values and try again.
            dialog.finish();
        }else{
            switch (response.code()){
                case 404:
                    Toast.makeText(dialog, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(dialog, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(dialog, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    try {
                        dialog.errorMessage = new StringBuilder();
                        JSONObject json = new JSONObject(response.errorBody().string());
                        // Braces and double quotes are removed from the parsed text; for example,
                        // a result of {"name":"taken"} is shown as name:taken.
                        String errorMessages = dialog.parseErrors(json.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        AlertDialogs.showWarningDialog(dialog, errorMessages);
                    } catch (JSONException | IOException e) {
                        // A body that is not JSON or cannot be read is logged and a generic toast
                        // is shown instead of the warning dialog.
                        e.printStackTrace();
                        // The status code is appended, so for example a 422 whose body cannot be
                        // parsed shows "Server Error 422".
                        Toast.makeText(dialog, "Server Error " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Reached only when no HTTP reply arrived; the screen is left open.
        Toast.makeText(dialog, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
