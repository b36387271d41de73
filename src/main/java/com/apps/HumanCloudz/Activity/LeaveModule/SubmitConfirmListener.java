/*
 * Runs when the user confirms a new leave submission. It checks that both dates are filled, then
 * shows the activity's loading dialog. Each form value is wrapped as a text/plain request body
 * stored on LeaveSubmissionActivity, and these are sent together with the activity's photo part
 * through leaveApi.addWithFile. The anonymous callback always dismisses the loading dialog. A
 * success clears the form and photo preview but keeps the screen open, and errors become toasts
 * built from the server's JSON error body through the activity's parseErrorMessages.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmitConfirmListener implements DialogInterface.OnClickListener {
    final LeaveSubmissionActivity activity;

    SubmitConfirmListener(LeaveSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only empty dates are rejected here; when either date is blank, no loading dialog is
        // shown and no request is sent.
        if (TextUtils.isEmpty(activity.etStartDate.getText().toString())) {
            Toast.makeText(activity, "Start Date should not empty", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(activity.etEndDate.getText().toString())) {
            Toast.makeText(activity, "End Date should not empty", Toast.LENGTH_SHORT).show();
        } else {
            // Shown before the request so that both onResponse and onFailure have a dialog to
            // dismiss.
            activity.showLoadingDialog();

            activity.tokenBody = RequestBody.create(MediaType.parse("text/plain"), activity.apiToken);
            activity.idBody = RequestBody.create(MediaType.parse("text/plain"), activity.idSite);
            activity.startDateBody = RequestBody.create(MediaType.parse("text/plain"), activity.etStartDate.getText().toString());
            activity.endDateBody = RequestBody.create(MediaType.parse("text/plain"), activity.etEndDate.getText().toString());
            // Uses the spinner's selected index to pick the id, so leaveTypeIds must be in the
            // same order as the spinner items.
            activity.typeBody = RequestBody.create(MediaType.parse("text/plain"), activity.leaveTypeIds.get(activity.spinLeave.getSelectedItemPosition()).toString());
            activity.descriptionBody = RequestBody.create(MediaType.parse("text/plain"), activity.etDescription.getText().toString());
            activity.methodBody = RequestBody.create(MediaType.parse("text/plain"), "POST");

            // The parts are passed in a fixed order: token, id, start date, end date, type,
            // description, method and photo.
            activity.leaveApi.addWithFile(activity.tokenBody, activity.idBody, activity.startDateBody, activity.endDateBody, activity.typeBody, activity.descriptionBody, activity.methodBody, activity.photoPart)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            activity.loadingDialog.dismiss();
                            if (response.isSuccessful()) {
                                // Unlike the edit path, a success keeps the activity open and
                                // clears the dates, description and photo for another entry.
                                Toast.makeText(activity, "Data has been added", Toast.LENGTH_SHORT).show();
                                activity.etEndDate.setText("");
                                activity.etStartDate.setText("");
                                activity.etDescription.setText("");
                                activity.photoPart = null;
                                activity.ivPhoto.setImageBitmap(null);
                                activity.btnGetPhoto.setVisibility(View.VISIBLE);
                                activity.cvPhotoTag.setVisibility(View.GONE);
                            } else {
                                // For 422 and 405 the parsed text is shown as-is in a long toast,
                                // without stripping braces or quotes; every other code is stripped
                                // and shown in a short toast.
                                if (response.code() == 422 || response.code() == 405) {
                                    try {
                                        // The activity gets a fresh errorMessage builder before
                                        // each parse.
                                        activity.errorMessage = new StringBuilder();
                                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                                        Toast.makeText(activity, activity.parseErrorMessages(jObjError.toString()), Toast.LENGTH_LONG).show();
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(activity, "Failed to submit leave", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    try {
                                        activity.errorMessage = new StringBuilder();
                                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                                        String errorMessage = activity.parseErrorMessages(jObjError.toString());
                                        // Removes braces and double quotes left from the JSON text
                                        // before showing it.
                                        errorMessage = errorMessage.replace("{", "");
                                        errorMessage = errorMessage.replace("}", "");
                                        errorMessage = errorMessage.replace("\"", "");
                                        Toast.makeText(activity, Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(activity, "Failed to submit leave", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A failure such as having no connection still dismisses the dialog,
                            // and the form keeps its values so the user can submit again.
                            activity.loadingDialog.dismiss();
                            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
