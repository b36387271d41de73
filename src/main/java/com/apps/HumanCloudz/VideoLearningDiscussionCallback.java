/*
 * Handles the reply to posting a discussion comment from the VideoLearning screen. When the post
 * succeeds, it chains a second request that fetches the discussion list again. The nested callback
 * builds a new DiscussionAdapter from the returned data, sets it on the screen's list, shows a
 * toast and clears the comment input. Both handlers map 404, 500 and 429 to fixed toasts and turn
 * any other error body into text through the screen's parseMessages, shown in a toast. The list
 * request reads discussionService, apiToken and sessionPath from the screen, so those must be set
 * before a post returns.
 */
package com.apps.HumanCloudz;

import android.text.Html;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.DiscussionAdapter;

import java.io.IOException;
import java.util.List;

import app.discussion.CourseDiscussion;
import app.discussion.DiscussionResponse;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoLearningDiscussionCallback implements Callback<ResponseBody> {
    final VideoLearning learning;

    VideoLearningDiscussionCallback(VideoLearning learning) {
        this.learning = learning;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){
            // Reload the discussion list after the comment has been posted
            Call<DiscussionResponse> discussionCallback = learning.discussionService.getDiscussionList("GET", learning.apiToken, learning.sessionPath);

            // enqueue returns at once, and the outer onResponse ends before the list arrives; the
            // nested callback does all the list and input updates.
            discussionCallback.enqueue(new Callback<DiscussionResponse>() {
                @Override
                public void onResponse(Call<DiscussionResponse> call, Response<DiscussionResponse> response) {
                    if(response.isSuccessful()){
                        DiscussionResponse discussionResponse = response.body();
                        List<CourseDiscussion> courseDiscussion = discussionResponse.getResponses().getData();

                        DiscussionAdapter adapter = new DiscussionAdapter(courseDiscussion, learning);

                        adapter.notifyDataSetChanged();
                        adapter.notifyDataSetInvalidated();

                        // A new adapter is built and set on every reload, replacing the whole list
                        // instead of updating the previous adapter.
                        learning.discussionList.setAdapter(adapter);

                        Toast.makeText(learning, "Discussion has been updated", Toast.LENGTH_SHORT).show();
                        // The input is cleared only when the list fetch succeeds, so if the post
                        // worked but the fetch failed, the posted text stays in the box.
                        learning.discussionInput.setText("");
                    }else{
                        switch (response.code()){
                            case 404:
                                Toast.makeText(learning, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(learning, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(learning, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                try {
                                    learning.messageBuilder = new StringBuilder();
                                    JSONObject json = new JSONObject(response.errorBody().string());
                                    // Braces and double quotes are stripped from the parsed text
                                    // before it is rendered; for example, {"body":"required"}
                                    // becomes body:required.
                                    String errorMessages = learning.parseMessages(json.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                    // Html.fromHtml turns any markup in the message into styled
                                    // text, and toString keeps only the plain characters; for
                                    // example, <b>required</b> is shown as required.
                                    CharSequence html = Html.fromHtml(errorMessages);

                                    Toast.makeText(learning, "error get data : " + html.toString(), Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    // An unreadable or non-JSON error body is only logged, and no
                                    // toast is shown for that status.
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<DiscussionResponse> call, Throwable t) {

                }
            });
        }else{
            // Failure of the post itself is handled the same way as a failed list fetch, and no
            // list request is made.
            switch (response.code()){
                case 404:
                    Toast.makeText(learning, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(learning, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(learning, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    try {
                        learning.messageBuilder = new StringBuilder();
                        JSONObject json = new JSONObject(response.errorBody().string());
                        // As in the nested handler, braces and quotes are stripped and the result
                        // is passed through Html.fromHtml before the toast is shown.
                        String errorMessages = learning.parseMessages(json.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        CharSequence html = Html.fromHtml(errorMessages);

                        Toast.makeText(learning, "error get data : " + html.toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Reached when the post got no HTTP reply; the comment input keeps its text.
        Toast.makeText(learning, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
