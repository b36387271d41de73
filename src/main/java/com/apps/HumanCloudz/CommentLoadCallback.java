/*
 * Refreshes the comment list of CommentActivity after a comment request completes. onResponse
 * never looks at the first response: any HTTP status starts getPostList for the stored postId. On
 * success, the comments chosen by commentsOfThePost go into a new CommentListAdapter and the input
 * is cleared. Every outcome of the reload, and a transport failure of the first request, makes
 * sendButton clickable again and hides the progress bar.
 */
package com.apps.HumanCloudz;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.CommentListAdapter;

import java.util.List;

import app.feed2.PostComment;
import app.feed2.PostResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CommentLoadCallback implements Callback<ResponseBody> {
    final CommentActivity activity;
    /**
     * Id of the post to reload. It is kept because the second request needs it after the first
     * call has returned.
     */
    final String postId;

    CommentLoadCallback(CommentActivity activity, String postId)
    {
        this.activity = activity;
        this.postId=postId;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Runs even for error statuses such as 400 or 500, so the list is reloaded whether or not
        // the comment was stored.
        activity.commentService.getPostList(postId).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                if (response.isSuccessful()) {
                    // The post is found by its id, as in CommentActivity.
                    List<PostComment> comments = activity.commentsOfThePost(response.body().getResponse().getData());
                    CommentListAdapter commentRecyclerAdapter = new CommentListAdapter(activity, comments);
                    activity.commentList.setAdapter(commentRecyclerAdapter);
                    activity.commentInput.setText("");
                }
                else {
                    Toast.makeText(activity, "somethng wrong", Toast.LENGTH_SHORT).show();
                }
                // Send is re-enabled after the reload, whether it succeeds or fails.
                activity.sendButton.setClickable(true);
                activity.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                Toast.makeText(activity, "Time Out Or Not Internet Connection", Toast.LENGTH_SHORT).show();
                activity.sendButton.setClickable(true);
                activity.progressBar.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure of the first request skips the reload but restores the button and
        // progress bar like the other paths.
        Toast.makeText(activity, "Not Internet Connection", Toast.LENGTH_SHORT).show();
        activity.sendButton.setClickable(true);
        activity.progressBar.setVisibility(View.GONE);
    }
}
