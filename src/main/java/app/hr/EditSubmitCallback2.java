/*
 * Completes an edit submitted from LeaveAbsenceFragment. On success it shows a toast, clears the
 * date and description inputs and tempText, dismisses the progress dialog, leaves edit mode and
 * sets the submit button back to the label from labels.Ki(), or "Submit" when that is null. An
 * unsuccessful response or a failure dismisses the dialog and shows a toast, keeping the inputs
 * and edit mode as they were.
 */
package app.hr;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EditSubmitCallback2 implements Callback<ResponseBody> {
    final LeaveAbsenceFragment hostFragment;

    EditSubmitCallback2(LeaveAbsenceFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(hostFragment.getActivity(), "Data Has Been Edited", Toast.LENGTH_SHORT).show();
            hostFragment.dateInput.setText("");
            hostFragment.descriptionInput.setText("");
            hostFragment.tempText = "";
            hostFragment.progressDialog.dismiss();
            hostFragment.editMode = false;
            hostFragment.submitButton.setText(hostFragment.labels.Ki() == null ? "Submit" : hostFragment.labels.Ki());


        } else {
            hostFragment.progressDialog.dismiss();
            Toast.makeText(hostFragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(hostFragment.getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
        hostFragment.progressDialog.dismiss();
    }
}
