/*
 * Handles the answer to an overtime form update sent from OvertimeLetterFragment2. On success it
 * resets the owner's form to an empty, non-edit state. It dismisses the owner's progressDialog on
 * success, on a failed response and on a network failure.
 */
package app.hr;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FormUpdateCallback implements Callback<ResponseBody> {
    final OvertimeLetterFragment2 owner;

    FormUpdateCallback(final OvertimeLetterFragment2 temp) {
        this.owner = temp;
    }

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(owner.getActivity(), "Form updated", Toast.LENGTH_SHORT).show();
            // The owner stores isEditMode as a boxed Boolean, hence valueOf.
            this.owner.isEditMode = Boolean.valueOf(false);
            this.owner.dateInput.setText((CharSequence)"");
            this.owner.hourInput.setText((CharSequence)"");
            this.owner.descriptionInput.setText((CharSequence)"");
            // Uses the label from labels.Ki() when it is not null, else the fixed text "Submit".
            this.owner.submitButton.setText((this.owner.labels.Ki() == null) ? "Submit" : this.owner.labels.Ki());
            // Unchecking both buttons of each yes/no pair leaves neither the holiday nor the meal
            // choice selected.
            this.owner.holidayYesButton.setChecked(false);
            this.owner.holidayNoButton.setChecked(false);
            this.owner.mealYesButton.setChecked(false);
            this.owner.mealNoButton.setChecked(false);
            // Dismissing the dialog on success and on every error path keeps it from staying on
            // screen over the form.
            this.owner.progressDialog.dismiss();
        } else {
            Toast.makeText(this.owner.getActivity(), "Something wrong, check form, and try Again", Toast.LENGTH_SHORT).show();
            this.owner.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
        Toast.makeText(owner.getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
        owner.progressDialog.dismiss();
    }
}
