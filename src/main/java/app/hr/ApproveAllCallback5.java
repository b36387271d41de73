/*
 * Reports to the user how an approve-all request from ApproverOvertimeFragment ended, and
 * dismisses the AlertDialog given at construction on each reported outcome. A success shows a
 * confirmation toast. A 422 or 405 status has its error body parsed as JSON and shown through
 * owner.parseErrorMessage. A network failure shows a no-internet toast.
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

//Handles the response of the approve-all request
class ApproveAllCallback5 implements Callback<ResponseBody> {
    final ApproverOvertimeFragment owner;
    final AlertDialog dialog;

    ApproveAllCallback5(ApproverOvertimeFragment owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(owner.getActivity(), "All list has been approved", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else if(response.code()==422 || response.code()==405) {
            try {
                owner. errorMessage = new StringBuilder();
                // errorBody().string() reads the whole body once; an unreadable body throws
                // IOException and non-JSON text throws JSONException, and both go to the generic
                // failure toast below.
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                Toast.makeText(owner.getActivity(), owner. parseErrorMessage(errorJson.toString()), Toast.LENGTH_LONG).show();
                dialog.dismiss();

            } catch (JSONException | IOException e1) {
                e1.printStackTrace();
                Toast.makeText(owner.getActivity(), "Approval failed", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }

        }

    }

    /**
     * Retrofit calls this when no HTTP response was received, so every such case is shown as lost
     * connectivity.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(owner.getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
