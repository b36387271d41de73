/*
 * Handles the response to a request made from a ManualAttendanceFragment. It shows a toast and
 * dismisses the given dialog. A 201 clears four of the fragment's fields, a 422 or 405 shows the
 * error text built by the fragment's parseErrors, and any other code or a transport failure gets a
 * fixed message.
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

class ResignSubmitCallback implements Callback<ResponseBody> {

    final ManualAttendanceFragment fragment;
    final androidx.appcompat.app.AlertDialog dialog;

    ResignSubmitCallback(ManualAttendanceFragment fragment, androidx.appcompat.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() == 201) {
            Toast.makeText(fragment.getActivity(), "Data Has Been Added", Toast.LENGTH_SHORT).show();
            fragment.etDate.setText("");
            fragment.etCheckIn.setText("");
            fragment.etCheckOut.setText("");
            fragment.etDescription.setText("");
            dialog.dismiss();
        } else if (response.code() == 422 || response.code() == 405) {
            try {
                // The fragment's messageBuilder is given a fresh builder just before its
                // parseErrors runs.
                fragment.messageBuilder = new StringBuilder();
                // The error body goes through JSONObject and back to a string before it is parsed.
                // If the body cannot be read or is not a JSON object, the catch blocks only print
                // the trace, so no toast is shown and the dialog stays open.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getActivity(), fragment.parseErrors(jsonObject.toString()), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Any failure to complete the call is reported as no internet access.
        Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
