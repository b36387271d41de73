/*
 * Applies a successful unlike on PostDetailActivity as the counterpart of LikeCallback. A success
 * lowers commentTotal and likeStatus by one each, redraws the like count from commentTotal and
 * sets likeToggle activated. Every outcome makes the toggle clickable again, and a transport
 * failure also shows a toast.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UnlikeCallback implements Callback<ResponseBody> {
    final PostDetailActivity.PostDetailWrapper holder;

        UnlikeCallback(PostDetailActivity.PostDetailWrapper holder)
        {
            this.holder = holder;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                        holder.activity.likeToggle.setClickable(true);
                        return;
                }
                // Mirrors LikeCallback: each counter drops by one on a successful HTTP response,
                // with no lower bound.
                holder.activity.commentTotal--;
                holder.activity.likeStatus--;
                // From commentTotal 1 the text becomes "0 Like"; from 0 it would read "-1 Like".
                holder.activity.likeCountView.setText(holder.activity.commentTotal + " Like");
                holder.activity.likeToggle.setActivated(true);
                holder.activity.likeToggle.setClickable(true);
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The toggle is restored before the toast, matching the order in LikeCallback's
                // failure path.
                holder.activity.likeToggle.setClickable(true);
            Toast.makeText(holder.activity, "No internet access", Toast.LENGTH_SHORT).show();
        }
}
