/*
 * Handles the answer to a leave edit sent from AssignLeaveFragment. On success it clears the
 * owner's form and returns it to its normal submit state. Other outcomes only show a toast.
 */
package app.hr;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EditDataCallback implements Callback<ResponseBody> {
    final AssignLeaveFragment owner;

    EditDataCallback(final AssignLeaveFragment temp) {
        this.owner = temp;
    }

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(owner.getActivity(), "Data Has Been Edited", Toast.LENGTH_SHORT).show();

            // Blanks the three inputs so the edited entry is no longer shown in the form.
            owner.startDateInput.setText("");
            owner.endDateInput.setText("");
            owner.descriptionInput.setText("");
            // Clearing idLeave and isEditMode together takes the fragment out of edit mode.
            owner.idLeave = "";
            owner.isEditMode = false;
            // Falls back to "SUBMIT" when the submit label is null.
            owner.submitButton.setText((owner.labels.getSubmitLabel() == null) ? "SUBMIT" : owner.labels.getSubmitLabel());
        } else {
            // The form keeps its values here, so the user can correct them and send again.
            Toast.makeText(owner.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
        Toast.makeText(owner.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
