/*
 * Handles the server's answer to an "approve all" request made from a LoanApproverFragment, and
 * closes the confirmation dialog it was given. On success it shows a short toast. On a 422 or 405
 * it reads the JSON error body, turns it into text with the fragment's parseMessages and shows
 * that as a long toast. A network failure shows a toast and closes the dialog.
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

class ApproveAllCallback6 implements Callback<ResponseBody> {
    final LoanApproverFragment fragment;
    final AlertDialog approveAllConfirmDialog;

    ApproveAllCallback6(final LoanApproverFragment temp, final AlertDialog val) {
        this.fragment = temp;
        this.approveAllConfirmDialog = val;
    }

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(this.fragment.getActivity(), "All list been approved", Toast.LENGTH_SHORT).show();
            this.approveAllConfirmDialog.dismiss();
        } else if (response.code() == 422 || response.code() == 405) {
            try {
                // Resets the fragment's shared messageBuilder before parseMessages runs.
                this.fragment.messageBuilder = new StringBuilder();
                JSONObject jObjError = null;
                jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(this.fragment.getActivity(), this.fragment.parseMessages(jObjError.toString()), Toast.LENGTH_LONG).show();
                this.approveAllConfirmDialog.dismiss();
            } catch (JSONException | IOException e1) {
                // An unreadable or non-JSON error body is only logged, so the dialog stays open.
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
        Toast.makeText(this.fragment.getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
        this.approveAllConfirmDialog.dismiss();
    }
}
