/*
 * Handles the result of submitting a sick-leave entry from LeaveAbsenceFragment, and every path
 * dismisses the fragment's progressDialog. Success clears the date and description inputs, drops
 * photoPart and hides the photo preview. On an error response, a missing photo while l03Selected
 * is set is reported first. Otherwise a 422 or 405 body is parsed as JSON and turned into a long
 * toast through collectMessages, and any other status shows a fixed failure message.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

class SickLetterCallback implements Callback<ResponseBody> {

    final LeaveAbsenceFragment fragment;

    SickLetterCallback(LeaveAbsenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(fragment.getActivity(), "Data Has Been Added", Toast.LENGTH_SHORT)
                    .show();
            fragment.dateInput.setText("");
            fragment.descriptionInput.setText("");
            // photoPart is cleared so that the next submission starts with no photo attached.
            fragment.photoPart = null;
            fragment.photoView.setImageBitmap(null);
            fragment.photoView.setVisibility(View.GONE);
            fragment.progressDialog.dismiss();
        } else {
            // This check runs before the status code is read, so with l03Selected set and no
            // photo, the fixed photo message replaces any server error.
            if (fragment.l03Selected && fragment.photoPart == null) {
                fragment.progressDialog.dismiss();
                Toast.makeText(fragment.getActivity(),
                        "Must capture sick letter photo", Toast.LENGTH_SHORT).show();
            } else if (response.code() == 422 || response.code() == 405) {
                try {
                    // errorMessages gets a new empty StringBuilder before collectMessages runs on
                    // this body.
                    fragment.errorMessages = new StringBuilder();
                    // The error body can be read only once.
                    JSONObject objects = new JSONObject(response.errorBody().string());

                    String errors = objects.toString();

                    String replace = fragment.collectMessages(errors);

                    Toast.makeText(fragment.getActivity(), replace, Toast.LENGTH_LONG)
                            .show();
                    // The try block dismisses the dialog after the toast, and the catch dismisses
                    // it as well, so either outcome closes it.
                    fragment.progressDialog.dismiss();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    fragment.progressDialog.dismiss();
                    Toast.makeText(fragment.getActivity(), "Failed to submit data",
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                fragment.progressDialog.dismiss();
                Toast.makeText(fragment.getActivity(), "Failed to submit data",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Any failure of the call, whatever the Throwable, shows this fixed message before the
        // dialog closes.
        Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT)
                .show();
        fragment.progressDialog.dismiss();
    }
}
