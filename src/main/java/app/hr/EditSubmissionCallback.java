/*
 * Handles the reply to an edited claim submission from ClaimSubmissionFragment and dismisses the
 * fragment's progressDialog in every outcome, so the fragment must create it before sending. A
 * successful edit clears the nominal and description inputs and both images, sets pendingFlag to
 * false, and hides the old-photo layout. An unsuccessful reply or a network failure only shows a
 * toast.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EditSubmissionCallback implements Callback<ResponseBody> {
        private final ClaimSubmissionFragment fragment;
        EditSubmissionCallback(ClaimSubmissionFragment claimSubmissionFragment) {
            fragment = claimSubmissionFragment;
        }
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.isSuccessful()) {
                Toast.makeText(fragment.getActivity(), "Edit Submission successful", Toast.LENGTH_SHORT).show();
                fragment.nominalInput.setText("");
                fragment.descriptionInput.setText("");
                // Clearing the drawables empties both image views for the next entry.
                fragment.receiptImage.setImageDrawable(null);
                fragment.selfImage.setImageDrawable(null);
                fragment.pendingFlag = false;
                fragment.oldPhotoLayout.setVisibility(View.GONE);
                fragment.oldPhotoLayout.setVisibility(View.GONE);
                fragment.progressDialog.dismiss();
            } else {
                Toast.makeText(fragment.getActivity(), "Something wrong, try again", Toast.LENGTH_SHORT).show();
                fragment.progressDialog.dismiss();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            Toast.makeText(fragment.getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
            fragment.progressDialog.dismiss();
        }
    }
