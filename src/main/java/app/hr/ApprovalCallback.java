/*
 * Reports the server's answer to a bulk approval request as a toast and closes the given dialog.
 * The owning fragment supplies the activity for the toasts and turns a 422 or 405 JSON error body
 * into the message text.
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
 * Callback for bulk approval. The dialog is dismissed when response.isSuccessful() holds, on network failure,
 * and after a 422/405 error body, whether or not it parses.
 */
class ApprovalCallback implements Callback<ResponseBody> {

	final AlertDialog dialog;

	final BusinessTripApprovalFragment fragment;

	ApprovalCallback( BusinessTripApprovalFragment fragment, AlertDialog alertDialog ) {

		this.fragment = fragment;

		dialog = alertDialog;
	}

	@Override
	public void onResponse(Call < ResponseBody > call, Response < ResponseBody > response) {
		if (response.isSuccessful()) {
			Toast.makeText(fragment.getActivity(), "All list has been approved", Toast.LENGTH_SHORT).show();
			dialog.dismiss();
		} else {
			if (response.code() == 422 || response.code() == 405) {
				try {
					fragment.messageBuilder = new StringBuilder();
					// The error body is read as a string and parsed as a JSON object. A body that
					// is not a JSON object throws JSONException and lands in the catch, which
					// shows a generic toast instead.
					JSONObject jsonObject = new JSONObject(response.errorBody().string());
					Toast.makeText(fragment.getActivity(), fragment.parseErrorMessages(jsonObject.toString()), Toast.LENGTH_LONG).show();
					dialog.dismiss();
				} catch (JSONException | IOException e) {
					e.printStackTrace();
					Toast.makeText(fragment.getActivity(), "Approval failed", Toast.LENGTH_LONG).show();
					dialog.dismiss();
				}
			}
		}
	}

	@Override
	public void onFailure(Call < ResponseBody > call , Throwable t) {
		Toast.makeText( fragment.getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
		dialog.dismiss();
	}
}
