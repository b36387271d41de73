/*
 * Handles the result of a claim submission by writing straight into package-visible fields of
 * ClaimSubmissionFragment. Every branch dismisses the fragment's progressDialog. A 422 or 405
 * response has its error body parsed as JSON and turned into a message by the fragment's
 * parseErrors. Other error statuses and network failures show a generic toast.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a claim submission. On success it clears the form, hides both image
 * previews and drops the captured photos.
 */
class SubmitCallback implements Callback<ResponseBody> {
    /**
     * The fragment's widgets, lists and dialog are accessed directly, so their names must stay
     * package-visible.
     */
    final ClaimSubmissionFragment fragment;

    SubmitCallback(ClaimSubmissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(fragment.getActivity(), "Submit successful", Toast.LENGTH_SHORT).show();
            fragment.nominalInput.setText("");
            fragment.descriptionInput.setText("");
            fragment.receiptImage.setImageDrawable(null);
            fragment.selfImage.setImageDrawable(null);
            fragment.receiptImage.setVisibility(View.GONE);
            fragment.selfImage.setVisibility(View.GONE);
            // The photos belong to this claim, so the next one starts without them.
            fragment.receiptParts.clear();
            fragment.claimPart = null;
            fragment.receiptFiles = new ArrayList<>();
            // Detaching the adapter empties the list of pending uploads on screen.
            fragment.uploadList.setAdapter(null);
            fragment.progressDialog.dismiss();
        } else if (response.code() == 422 || response.code() == 405) {
            try {
                JSONObject jObjError = null;
                // A fresh StringBuilder is put in place before parseErrors runs.
                fragment.errorMessage = new StringBuilder();
                // The error body can be read only once; a body that is not JSON, or that fails to
                // read, goes to the catch below.
                jObjError = new JSONObject(response.errorBody().string());

                Toast.makeText(fragment.getActivity(), fragment.parseErrors(jObjError.toString()), Toast.LENGTH_LONG).show();
                fragment.progressDialog.dismiss();

            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), "Something wrong, try again", Toast.LENGTH_SHORT).show();
                fragment.progressDialog.dismiss();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Something wrong, try again", Toast.LENGTH_SHORT).show();
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Reached for transport failures; the form is kept so the user can submit again.
        Toast.makeText(fragment.getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        fragment.progressDialog.dismiss();
    }
}
