/*
 * Handles the reply to the Retrofit call that submits a new leave entry from
 * LeaveOfAbsanceActivity. Success shows a toast and clears the date and description fields and
 * both photo lists, so the screen stays open for another entry. An error reply shows a fixed toast
 * for 404, 500 and 429; for other codes it shows the server's messages from collectErrorMessages.
 * A call that gets no HTTP response shows a connection toast. The progress dialog is dismissed in
 * both onResponse and onFailure.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddLeaveCallback implements Callback<ResponseBody> {
    final LeaveOfAbsanceActivity activity;
    AddLeaveCallback(LeaveOfAbsanceActivity a) { this.activity = a; }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // Dismissed before branching, so every reply closes it, whether it succeeded or not.
        activity.progressDialog.dismiss();

        if(response.isSuccessful()){

            Toast.makeText(activity, "Data Has Been Added" , Toast.LENGTH_SHORT).show();
            activity.dateEditText.setText("");
            activity.descriptionEditText.setText("");
            // Both photo lists are emptied so the next entry starts without attachments.
            if(!activity.photoParts.isEmpty()) activity.photoParts.clear();
            if(!activity.photoItems.isEmpty()) activity.photoItems.clear();
            try{
                // Refreshes the list so the removed photos disappear. A null adapter throws
                // NullPointerException, which is caught and printed so the success path still
                // finishes.
                activity.photoAdapter.notifyDataSetChanged();
            }catch(NullPointerException e){
                System.out.println("error " + e);
            }

        }else{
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
                        // An unreadable body raises IOException and a non-JSON one raises
                        // JSONException. Both show the status code, for example "error add : 422".
                        jsonObject  = new JSONObject(response.errorBody().string());
                        // Braces and double quotes are stripped, so {"x"} becomes x. Html.fromHtml
                        // then drops markup and decodes entities such as &amp;.
                        String errorMessages = activity.collectErrorMessages(jsonObject.toString())
                                                  .replace("{", "")
                                                  .replace("}", "")
                                                  .replace("\"", "");
                        Toast.makeText(activity, Html.fromHtml(errorMessages).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error add : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "No Internet Access" , Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
    }
}
