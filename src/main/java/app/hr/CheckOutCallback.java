/*
 * Reports the result of a check-out request on the attendance screen. On success it dismisses the
 * dialog, hides the check-out button and note, shows the server's check-out time and clears the
 * photo preview. Error handling matches the check-in callback: the error body is parsed as JSON
 * and passed through the fragment's formatMessage. Status 422 or 405 shows the result in a long
 * toast, and other statuses strip braces and quotes and decode it with Html.fromHtml first.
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
 * Both fields are set once, by the constructor, and the callback writes its results into the same
 * AttendanceFragment fields that the check-in path uses.
 */
class CheckOutCallback implements Callback<AttendanceResponse> {
    final AttendanceFragment fragment;
    final AlertDialog dialog;

    CheckOutCallback(AttendanceFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
        if (response.isSuccessful()) {
            // Unlike the check-in path, the dialog is dismissed before the views change, and no
            // record id is stored; only the check-out time is read from the body.
            dialog.dismiss();
            fragment.checkOutButton.setVisibility(View.GONE);
            fragment.checkOutNote.setVisibility(View.GONE);
            fragment.checkedOutLabel.setVisibility(View.VISIBLE);
            fragment.checkOutTimeText.setText(response.body().getData().getCheckOut());
            Toast.makeText(fragment.getActivity(), "Check out success", Toast.LENGTH_SHORT)
                    .show();
            fragment.photoView.setImageBitmap(null);
        } else {
            // Status 422 or 405 shows the formatted message in full; any other status that is not
            // 2xx takes the stripped Html.fromHtml path below.
            if (response.code() == 422 || response.code() == 405) {
                // errorBuffer gets a new empty StringBuilder before formatMessage runs on this
                // error body.
                fragment.errorBuffer = new StringBuilder();

                try {
                    JSONObject objects = new JSONObject(response.errorBody().string());

                    String errors = objects.toString();

                    Toast.makeText(fragment.getActivity(), fragment.formatMessage(errors), Toast.LENGTH_LONG)
                            .show();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.getActivity(), "Check out failed", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
            } else {
                try {
                    fragment.errorBuffer = new StringBuilder();
                    // The error body can be read only once. A JSON or I/O failure is logged with a
                    // generic toast, and the dialog is still dismissed.
                    JSONObject objects = new JSONObject(response.errorBody().string());

                    String errors = objects.toString();

                    // Braces and double quotes are removed, so a result such as {"a":"b"} becomes
                    // a:b before it is decoded.
                    String replace = fragment.formatMessage(errors)
                            .replace("{", "")
                            .replace("}", "")
                            .replace("\"", "");

                    Toast.makeText(fragment.getActivity(), Html.fromHtml(replace).toString(),
                            Toast.LENGTH_SHORT).show();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.getActivity(), "Check out failed", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
            }
        }
    }

    @Override
    public void onFailure(Call<AttendanceResponse> call, Throwable t) {
        // Reached when no HTTP response arrives; the throwable's own message is shown as the toast
        // text.
        Toast.makeText(fragment.getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
