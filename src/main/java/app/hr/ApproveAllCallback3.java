/*
 * Handles the reply to the approve-all request sent from RequestApprovalFragment and reports the
 * outcome with toasts. On success it asks the fragment to reload its request list with the
 * fragment's current search text and sort column. Error bodies are turned into text by the
 * fragment's parseMessage.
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

/**
 * A 201 from response.code() reloads the list. A 422 or 405 shows the parsed error body as a long
 * toast. Any other code shows a generic short toast.
 */
class ApproveAllCallback3 implements Callback<ResponseBody> {
    final RequestApprovalFragment fragment;

    ApproveAllCallback3(RequestApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() == 201) {
            Toast.makeText(fragment.getActivity(), "All list has been approved", Toast.LENGTH_SHORT).show();
            fragment.loadRequests(fragment.query, fragment.sortColumn);
        } else if (response.code() == 422 || response.code() == 405) {
            try {
                // parseMessage only appends into the fragment's shared errorMessages builder, so
                // the builder is replaced first. Without this, text from an earlier error would be
                // shown again ahead of this one.
                fragment.errorMessages = new StringBuilder();
                JSONObject jObjError = new JSONObject(response.errorBody().string());

                Toast.makeText(fragment.getActivity(), fragment.parseMessage(jObjError.toString()), Toast.LENGTH_LONG).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Any transport failure is reported as no Internet access, whatever its cause, and the
        // list is not reloaded.
        Toast.makeText(fragment.getActivity(), "No Internet access", Toast.LENGTH_SHORT).show();
    }
}
