/*
 * Shows the outcome of a Retrofit call as toasts and writes into ResignFragment's fields directly.
 * A 2xx status empties the date and reason fields. Any other status resets the fragment's
 * errorMessages, passes the error body through parseErrors, cleans the text and shows it. A
 * transport failure shows a connectivity message.
 */
package app.hr;

import android.text.Html;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the result of a new resignation sent from ResignFragment: clears the form on success,
 * otherwise shows the returned errors.
 */
class ResponseCallback implements Callback<ResponseBody> {
    final ResignFragment fragment;

    ResponseCallback(ResignFragment resignFragment) {
        fragment = resignFragment;
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(fragment.getActivity(), "Data has been added", Toast.LENGTH_SHORT).show();
            fragment.dateField.setText("");
            fragment.reasonField.setText("");
        } else {
            try {
                fragment.errorMessages = new StringBuilder();
                // Reading the error body and parsing it as a JSON object can each fail, with
                // IOException or JSONException, and both fall to the generic toast below.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                // Every brace and double quote is removed from parseErrors' result, so a fragment
                // such as {"date":"x"} would show as date:x.
                String s = fragment.parseErrors(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                // Html.fromHtml turns any markup or entities in the message into plain text before
                // the toast.
                Toast.makeText(fragment.getActivity(), Html.fromHtml(s).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                Toast.makeText(fragment.getContext(), "Some thing wrong !", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        // This runs only when no HTTP response arrived, so every throwable here gets the same
        // message.
        Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
