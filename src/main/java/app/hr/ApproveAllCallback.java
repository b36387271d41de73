/*
 * Handles the server's answer to the approve-all request that AttendanceApproverFragment sends
 * after the user confirms. It shows a toast for the outcome and closes the progress dialog the
 * fragment opened; every path through onResponse and onFailure dismisses that dialog.
 */
package app.hr;

import android.app.AlertDialog;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApproveAllCallback implements Callback<ResponseBody> {
    final AttendanceApproverFragment fragment;
    final AlertDialog dialog;

    ApproveAllCallback(AttendanceApproverFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(fragment.getActivity(), "All list has been approved", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else if (response.code() == 422 || response.code() == 405) {
            try {
                // collectErrors appends into this shared builder, also in its recursive calls, so
                // it is replaced first to keep text from an earlier failure out of this message.
                fragment.errorBuilder = new StringBuilder();
                // Parsing into JSONObject and back turns a body that is not a JSON object into a
                // JSONException, which falls to the generic toast below.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getActivity(), fragment.collectErrors(jObjError.toString()), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), "Approve all failed", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Approve all failed", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        dialog.dismiss();
    }
}
