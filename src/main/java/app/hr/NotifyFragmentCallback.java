/*
 * Reports the result of a notification delete request on NotificationFragment. Any HTTP response
 * shows a success or error toast and then calls resetAndLoad with an empty string to refresh the
 * list. A network failure only shows a toast and leaves the list as it is.
 */
package app.hr;

import android.widget.Toast;

import app.notification2.NotificationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotifyFragmentCallback implements Callback<NotificationResponse> {
    final NotificationFragment fragment;

    NotifyFragmentCallback(NotificationFragment tempRef) {
        this.fragment = tempRef;
    }

    /**
     * Retrofit calls this for any HTTP status. An error response shows an error message and
     * still reloads the list.
     */
    @Override
    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {

        if (response.isSuccessful()) {
            Toast.makeText(fragment.getActivity(),
                    "Notify has been deleted",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getActivity(),
                    "Notify could not be deleted, Try Again Later",
                    Toast.LENGTH_SHORT).show();
        }
        fragment.resetAndLoad("");

    }

    @Override
    public void onFailure(Call<NotificationResponse> call, Throwable t) {

        // No reload happens here, so the list keeps showing its state from before the attempt.
        Toast.makeText(fragment.getActivity(),
                "Internet Problem, Try Again Later",
                Toast.LENGTH_SHORT).show();
    }
}
