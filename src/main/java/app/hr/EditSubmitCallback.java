/*
 * Handles the reply to an attendance edit sent from ManualAttendanceFragment. Success clears the
 * date, check-in, check-out and description fields, sets isEdit false, restores the submit label
 * and closes the dialog. Status 405 and any other error status only show a toast and keep the
 * dialog open. A transport failure shows a toast and closes the dialog.
 */
package app.hr;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EditSubmitCallback implements Callback<ResponseBody> {
    final ManualAttendanceFragment owner;
    final androidx.appcompat.app.AlertDialog dialog;

    EditSubmitCallback(ManualAttendanceFragment fragment, androidx.appcompat.app.AlertDialog alertDialog) {
        this.owner = fragment;
        this.dialog = alertDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(owner.attendanceModule, "Data has been edit", Toast.LENGTH_SHORT).show();
            owner.isEdit = false;
            owner.etDate.setText("");
            owner.etCheckIn.setText("");
            owner.etCheckOut.setText("");
            owner.etDescription.setText("");
            // Falls back to the literal "Submit" when the language strings give no submit label.
            owner.submitButton.setText(owner.languageStrings.getSubmitText() == null ? "Submit" : owner.languageStrings.getSubmitText());
            dialog.dismiss();
        } else if (response.code() == 405) {
            Toast.makeText(owner.attendanceModule, " Data already in process approval", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(owner.attendanceModule, "Something wrong", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(owner.getActivity(), "No internet Access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

}
