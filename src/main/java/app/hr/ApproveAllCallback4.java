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

/**
 * Handles the approve-all response. Success and 422/405 toast, then close the dialog. Any other
 * status, or an error body that cannot be read or parsed, leaves the dialog open.
 */
class ApproveAllCallback4 implements Callback<ResponseBody> {
    final LeaveApprovalFragment parentFragment;
    final AlertDialog dialog;

    ApproveAllCallback4(LeaveApprovalFragment fragment, AlertDialog dialog) {
        this.parentFragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(parentFragment.getActivity(), "All list has been approved", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else if (response.code() == 422 || response.code() == 405) {
            try {
                // Replaced before parseErrorMessage so earlier messages are not repeated.
                parentFragment.errorMessages = new StringBuilder();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(parentFragment.getActivity(), parentFragment.parseErrorMessage(jObjError.toString()), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(parentFragment.getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
