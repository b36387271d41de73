/*
 * Reports the result of the approve-all request sent from ClaimApproverFragment's menu and closes
 * the progress dialog it was given. A successful reply shows a short toast. A 422 or 405 reply has
 * its error body turned into text by the fragment's parseErrorMessages and shown in a long toast.
 * A network failure shows a no-internet toast.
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

 class ApproveAllCallback2 implements Callback<ResponseBody> {
        private final ClaimApproverFragment fragment;
        private final AlertDialog dialog;
        ApproveAllCallback2(ClaimApproverFragment fragment, AlertDialog dialog) {
            this.fragment = fragment;
            this.dialog = dialog;
        }
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.isSuccessful()) {
                Toast.makeText(fragment.getActivity(), "All list been approved", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            } else if (response.code() == 422 || response.code() == 405){
                try {
                    // parseErrorMessages appends to this shared builder, so it is replaced first;
                    // otherwise text from an earlier error reply would be repeated here.
                    fragment.errorBuilder = new StringBuilder();
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    Toast.makeText(fragment.getActivity(), fragment.parseErrorMessages(jsonObject.toString()), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            Toast.makeText(fragment.getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
