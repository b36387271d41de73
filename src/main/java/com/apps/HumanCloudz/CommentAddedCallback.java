/*
 * Reacts to the result of adding a comment on PostDetailActivity. A successful add starts a second
 * request, getPost with the activity's postId and apiToken. The comments from that reply replace
 * the list adapter, clear the input and update the count text. Each path through both callbacks
 * ends by making sendCommentButton clickable again, so a send that disabled the button gets it
 * back on every outcome.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import com.apps.HumanCloudz.adapter.CommentRecyclerAdapter;

import java.util.List;

import app.feed.PostsResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CommentAddedCallback implements Callback<ResponseBody> {
    final PostDetailActivity activity;

    CommentAddedCallback(PostDetailActivity activity){
        this.activity=activity;
    }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Runs for any HTTP response to the add request; only a successful one chains the
                // reload, so the list reflects the new comment.
                if (!response.isSuccessful()) {
                        Toast.makeText(activity, "Comment could not be added", Toast.LENGTH_SHORT).show();
                        activity.sendCommentButton.setClickable(true);
                        return;
                }
                // The reload is a PostsResponse whose first post carries the fresh comment list,
                // including the one just added.
                activity.postService.getPost(activity.postId, activity.apiToken, "GET").enqueue(new Callback<PostsResponse>() {
                        @Override
                        public void onResponse(Call<PostsResponse> call, Response<PostsResponse> response) {
                                // A null body is handled like an error status: the list and input
                                // are left as they were, and only the button is restored.
                                if (!response.isSuccessful() || response.body() == null) {
                                        activity.sendCommentButton.setClickable(true);
                                        return;
                                }
                                // Only element 0 of getPost() is read, so the reply must hold at
                                // least one post.
                                List songCommentses = response.body().getPost().get(0).getComments();
                                CommentRecyclerAdapter commentRecyclerAdapter = new CommentRecyclerAdapter(activity, songCommentses);
                                activity.commentList.setAdapter(commentRecyclerAdapter);
                                activity.commentInput.setText("");
                                // With three comments the text reads "3 Comment"; the word stays
                                // singular for any count.
                                activity.commentCountView.setText(songCommentses.size() + " Comment");
                                activity.sendCommentButton.setClickable(true);
                                Toast.makeText(activity, "Comment has been added", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(Call<PostsResponse> call, Throwable t) {
                                Toast.makeText(activity, "Not Internet Connection", Toast.LENGTH_SHORT).show();
                                activity.sendCommentButton.setClickable(true);
                        }

                });
        }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // This is a transport failure of the add request itself, so no reload is attempted.
        Toast.makeText(activity, "Not Internet Connection", Toast.LENGTH_SHORT).show();
        activity.sendCommentButton.setClickable(true);
    }
}
