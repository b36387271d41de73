/*
 * Handles the server's answer to a date edit sent from ResignFragment. On success it empties the
 * date and reason fields, relabels the button to SUBMIT and hides cancel; on an error status it
 * shows the server's messages as a toast, and on a network failure a fixed message.
 */
package app.hr;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DateEditCallback implements Callback<ResponseBody> {
    final ResignFragment fragment;

    DateEditCallback(ResignFragment resignFragment) {
        fragment = resignFragment;
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(fragment.getActivity(), "Date has been edited", Toast.LENGTH_SHORT).show();
            fragment.dateField.setText("");
            fragment.reasonField.setText("");
            fragment.submitButton.setText("SUBMIT");
            fragment.cancelButton.setVisibility(View.GONE);
        } else {
            try {
                // A new errorMessages builder is set before fragment.parseErrors runs, and braces
                // and quotes are stripped from its result.
                fragment.errorMessages = new StringBuilder();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                String s = fragment.parseErrors(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                // Html.fromHtml turns any markup or entities in the messages into plain text.
                Toast.makeText(fragment.getActivity(), Html.fromHtml(s).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                Toast.makeText(fragment.getContext(), "Some thing wrong !", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
