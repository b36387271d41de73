/*
 * Reports the result of a check-in request on the attendance screen. On success it hides the
 * check-in button and note, shows the server's check-in time, stores the returned record id in
 * checkInId and clears the photo preview. An error body is parsed as JSON and shown in a toast
 * through the fragment's formatMessage, after errorBuffer is replaced with a new empty
 * StringBuilder. Status 422 or 405 shows that text as is; any other error status first strips
 * braces and double quotes and passes the text through Html.fromHtml.
 */
package app.hr;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;

import app.attendance.AttendanceResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the check-in result by writing straight into AttendanceFragment's views and fields. The
 * dialog is dismissed on every outcome.
 */
class CheckInCallback implements Callback<AttendanceResponse> {

    final AttendanceFragment fragment;
    final AlertDialog dialog;

    CheckInCallback(AttendanceFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
        // isSuccessful covers statuses 200 to 299, and Retrofit's body() is non-null only then, so
        // only this branch reads the body.
        if (response.isSuccessful()) {
            Toast.makeText(fragment.getActivity(), "Check in success", Toast.LENGTH_SHORT)
                    .show();

            fragment.checkInButton.setVisibility(View.GONE);
            fragment.checkInNote.setVisibility(View.GONE);
            fragment.checkedInLabel.setVisibility(View.VISIBLE);
            fragment.checkInTimeText.setText(response.body().getData().getCheckIn());
            // The time text and the id both come from the same data object in the response body.
            fragment.checkInId = response.body().getData().getId();
            fragment.photoView.setImageBitmap(null);

            dialog.dismiss();
        } else {
            // Status 422 or 405 shows the formatted message in full in a long toast; other error
            // statuses use the shorter, stripped form in the next branch.
            if (response.code() == 422 || response.code() == 405) {
                fragment.errorBuffer = new StringBuilder();

                try {
                    // The error body can be read only once. A parse or read failure is logged
                    // with a generic toast, and the dialog is still dismissed.
                    JSONObject objects = new JSONObject(response.errorBody().string());

                    String errors = objects.toString();

                    Toast.makeText(fragment.getActivity(), fragment.formatMessage(errors), Toast.LENGTH_LONG)
                            .show();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.getActivity(), "Check in failed", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
            } else {
                try {
                    fragment.errorBuffer = new StringBuilder();
                    JSONObject objects = new JSONObject(response.errorBody().string());

                    String errors = objects.toString();

                    // The replace calls remove JSON punctuation from the formatted text: if
                    // formatMessage returned {"time":"late"}, the result would be time:late.
                    String replace = fragment.formatMessage(errors)
                            .replace("{", "")
                            .replace("}", "")
                            .replace("\"", "");

                    // Html.fromHtml turns any markup or entities left in the text into plain
                    // characters before toString.
                    Toast.makeText(fragment.getActivity(), Html.fromHtml(replace).toString(),
                            Toast.LENGTH_SHORT).show();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.getActivity(), "Check in failed", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
            }
        }
    }

    @Override
    public void onFailure(Call<AttendanceResponse> call, Throwable t) {
        // Retrofit calls this when no HTTP response is received, for example on a network error or
        // a timeout.
        Toast.makeText(fragment.getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
