/*
 * Validates the leave form held by an AssignLeaveFragment when the dialog button is pressed, then
 * posts the entry through that fragment's balanceApi and reports the outcome with toasts. The form
 * views, token, user id and progress dialog all belong to the owning fragment, so it must have set
 * them up before the dialog can be clicked. Once the request is sent, every response and failure
 * path dismisses the progress dialog.
 */
package app.hr;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddDataClickListener implements DialogInterface.OnClickListener {
    final AssignLeaveFragment owner;

    AddDataClickListener(AssignLeaveFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {


        // The start date is checked before the end date, so only the first empty field is reported
        // and no request is sent.
        if (TextUtils.isEmpty(owner.startDateInput.getText().toString())) {
            Toast.makeText(owner.getActivity(), "Start Date should not empty", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(owner.endDateInput.getText().toString())) {
            Toast.makeText(owner.getActivity(), "End Date should not empty", Toast.LENGTH_SHORT).show();
        } else {
            owner.progressText.setText("Please Wait...");
            owner.progressDialog.show();
            // The leave type id is taken from leaveTypeIds at the spinner's selected position, so
            // that list must line up with the spinner items; selecting the third item sends
            // leaveTypeIds.get(2).
            owner.balanceApi.add(owner.apiToken, owner.userId,
                    owner.startDateInput.getText().toString(),
                    owner.endDateInput.getText().toString(),
                    owner.leaveTypeIds.get(owner.leaveTypeSpinner.getSelectedItemPosition()).toString(),
                    owner.descriptionInput.getText().toString(),
                    "POST")
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                Toast.makeText(owner.getActivity(), "Data has been added", Toast.LENGTH_SHORT).show();
                                // Only the two date fields and the description are cleared; the
                                // leave type selection stays as it was.
                                owner.endDateInput.setText("");
                                owner.startDateInput.setText("");
                                owner.descriptionInput.setText("");
                                owner.progressDialog.dismiss();
                            } else if (response.code() == 422 || response.code() == 405) {
                                try {
                                    // For 422 and 405 the error body is parsed as JSON and the
                                    // text from owner.parseErrorMessages is shown; a fresh builder
                                    // is stored in owner.errorBuilder first.
                                    owner.errorBuilder= new StringBuilder();

                                    JSONObject jObjError = new JSONObject(response.errorBody().string());

                                    Toast.makeText(owner.getActivity(), owner.parseErrorMessages(jObjError.toString()),Toast.LENGTH_LONG).show();
                                    owner.progressDialog.dismiss();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(owner.getActivity(), "Something Wrong or Date has been already exist", Toast.LENGTH_SHORT).show();
                                    owner.progressDialog.dismiss();
                                }

                            } else {
                                Toast.makeText(owner.getActivity(), "Something Wrong or Date has been already exist", Toast.LENGTH_SHORT).show();
                                owner.progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Toast.makeText(owner.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                            owner.progressDialog.dismiss();
                        }
                    });
        }
    }
}
