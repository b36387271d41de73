/*
 * Handles the server's reply to a new-loan submission from LoanFormFragment. On success the form's
 * input fields are cleared. A 422 or 405 reply is parsed as JSON and condensed by the fragment's
 * extractMessages into a long toast. Other statuses, unreadable bodies and transport failures show
 * a short generic toast.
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

/**
 * Result of adding a loan. The progress dialog is closed on every path, including when a 422/405
 * error body cannot be read or parsed.
 */
class FormSubmitCallback implements Callback<ResponseBody> {
    final LoanFormFragment fragment;

    FormSubmitCallback(LoanFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {

            Toast.makeText(fragment.getActivity(), "Data has been Added", Toast.LENGTH_SHORT).show();

            // The form is emptied only on success, so a rejected entry stays on screen. Emptying
            // amount and tenor also fires their text watchers, which blank the installment when
            // the changed text is empty.
            fragment.amountInput.setText("");
            fragment.tenorInput.setText("");
            fragment.installmentInput.setText("");
            fragment.interestInput.setText("");
            fragment.descriptionInput.setText("");

            fragment.progressDialog.dismiss();
        } else if(response.code() == 422 || response.code() == 405) {
            try {
                // extractMessages appends into this field instead of building a new string. It is
                // replaced here so that messages from an earlier error do not appear in this
                // toast.
                fragment.errorMessage = new StringBuilder();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getActivity(), fragment.extractMessages(jObjError.toString()), Toast.LENGTH_LONG).show();
                fragment.progressDialog.dismiss();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                fragment.progressDialog.dismiss();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(fragment.getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
        fragment.progressDialog.dismiss();
    }
}
