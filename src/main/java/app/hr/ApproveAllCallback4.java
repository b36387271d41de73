/*
 * Reports the result of a bulk approval request to the user. A 2xx status shows a confirmation. A
 * 422 or 405 status has its JSON error body turned into toast text by LeaveApprovalFragment's
 * parseErrorMessage. Any other status, or an error body that cannot be read or parsed, shows a
 * fixed failure message.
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

/**
 * Handles the approve-all response. Every outcome shows a toast and closes the dialog.
 */
class ApproveAllCallback4 implements Callback<ResponseBody> {
    /**
     * Supplies the activity used for each toast, plus the error-message buffer and the parser used
     * on the 422/405 path.
     */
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
                // The body is read as a string and parsed as a JSON object, then serialized back
                // to text for the parser. A body that cannot be read or is not JSON lands in the
                // catch below.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(parentFragment.getActivity(), parentFragment.parseErrorMessage(jObjError.toString()), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(parentFragment.getActivity(), "Approve all failed", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        } else {
            Toast.makeText(parentFragment.getActivity(), "Approve all failed", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Runs when no HTTP response was obtained, so there is no status code or body to inspect.
        Toast.makeText(parentFragment.getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
