/*
 * Handles the answer to the overtime form request for OvertimeLetterFragment2, resetting that
 * fragment's form on success and showing a toast on every outcome. Each path, network failure
 * included, dismisses the fragment's progress dialog.
 */
package app.hr;

import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FormCallback implements Callback<ResponseBody> {
    final OvertimeLetterFragment2 owner;

    FormCallback(OvertimeLetterFragment2 olRe) {
        owner = olRe;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(owner.getActivity(), "Form submitted", Toast.LENGTH_SHORT).show();

            /**
             * Reset Form
             */
            owner.dateInput.setText("");
            // Both radio buttons of each yes/no pair are unchecked, leaving neither choice
            // selected.
            owner.holidayNoButton.setChecked(false);
            owner.holidayYesButton.setChecked(false);
            owner.mealNoButton.setChecked(false);
            owner.mealYesButton.setChecked(false);
            owner.hourInput.setText("");
            owner.descriptionInput.setText("");

            owner.progressDialog.dismiss();
        } else if (response.code() == 422 || response.code() == 405) {


            try {
                // A fresh builder goes into owner.errorMessages before owner.parseErrorMessages
                // turns the 422 or 405 error body into the long toast text.
                owner.errorMessages = new StringBuilder();


                JSONObject jObjError = new JSONObject(response.errorBody().string());

                Toast.makeText(owner.getActivity(), owner.parseErrorMessages(jObjError.toString()),Toast.LENGTH_LONG).show();
                owner.progressDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(owner.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
                owner.progressDialog.dismiss();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(owner.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
                owner.progressDialog.dismiss();
            }
        } else {
            Toast.makeText(owner.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
            owner.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // This covers requests that never got an HTTP response.
        Toast.makeText(owner.getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
        owner.progressDialog.dismiss();
    }
}
