/*
 * Fills CoursePathVideo's session list from a CourseSessionResponse. The progress indicator is
 * hidden first on any HTTP response. A successful response stores the sessions on the activity,
 * binds them to a CourseSessionAdapter and shows the empty-state text only when the list has no
 * items. Statuses 404, 500 and 429 get fixed toasts. Any other error status has its body parsed as
 * JSON and passed through collectErrorMessages, after activity.errorBuilder is replaced by a new
 * builder. A transport failure writes an error text into the empty-state view.
 */
package com.apps.HumanCloudz;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.CourseSessionAdapter;

import java.io.IOException;

import app.course.CourseSessionResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CoursePathVideoCallback implements Callback<CourseSessionResponse> {
    final CoursePathVideo activity;

    CoursePathVideoCallback(CoursePathVideo activity)
    {
        this.activity = activity;
    }

        @Override
        public void onResponse(Call<CourseSessionResponse> call, Response<CourseSessionResponse> response) {
                activity.sessionProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // The list is stored on activity.sessions as well as handed to the adapter, so
                    // the activity holds the same list the adapter shows.
                    activity.sessions = response.body().getResponses().getData();
                    CourseSessionAdapter courseSessionAdapter = new CourseSessionAdapter(activity.sessions, activity);
                    activity.sessionList.setAdapter(courseSessionAdapter);
                    // With 0 items the empty text is shown. With 1 or more it is hidden, which
                    // also clears an empty state left by an earlier load.
                    if (activity.sessions.size() == 0) {
                        activity.sessionEmptyText.setVisibility(View.VISIBLE);
                    } else {
                        activity.sessionEmptyText.setVisibility(View.GONE);
                    }
                }else {
                    int statusCode = response.code();
                    // For example, 422 matches none of the cases, so it reaches default and the
                    // server's own messages are shown.
                    switch (statusCode) {
                        case 404:
                            Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                activity.errorBuilder = new StringBuilder();
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                // Braces and double quotes are removed after collectErrorMessages,
                                // so {"email":"taken"} reads email:taken in the toast, after the
                                // "error get data : " prefix.
                                String msg = activity.collectErrorMessages(jsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                Toast.makeText(activity, "error get data : " + Html.fromHtml(msg).toString(), Toast.LENGTH_SHORT).show();
                            }catch (JSONException | IOException e){
                                // A body that is not valid JSON or can't be read is logged, and a
                                // toast with the status code is shown.
                                e.printStackTrace();
                                Toast.makeText(activity, "error get data : " + statusCode, Toast.LENGTH_SHORT).show();
                            }
                    }
                }
        }

    @Override
    public void onFailure(Call<CourseSessionResponse> call, Throwable t) {
        // The progress indicator is hidden here too, so it is cleared on both the response and the
        // failure path.
        activity.sessionEmptyText.setText("Error Internet Access, Try Again");
        activity.sessionProgress.setVisibility(View.GONE);
    }
}
