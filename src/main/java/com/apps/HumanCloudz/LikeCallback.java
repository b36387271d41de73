/*
 * Applies a successful like on PostDetailActivity. On success, the activity's commentTotal and
 * likeStatus counters each rise by one, the like count text is rewritten from commentTotal, and
 * likeToggle is set not activated. On an error status or transport failure, only the toggle is
 * made clickable again, plus a toast on failure.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeCallback implements Callback<ResponseBody> {
    final PostDetailActivity.PostDetailWrapper holder;

    LikeCallback(PostDetailActivity.PostDetailWrapper holder)
    {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            holder.activity.likeToggle.setClickable(true);
            return;
        }
        // Counters are updated locally on a successful HTTP response, with no re-fetch. Each call adds one.
        holder.activity.commentTotal++;
        holder.activity.likeStatus++;
        // If commentTotal was 4 before the call, the text becomes "5 Like".
        holder.activity.likeCountView.setText(holder.activity.commentTotal + " Like");
        // Set to false here and to true by UnlikeCallback, so each successful call flips the
        // toggle's activated state.
        holder.activity.likeToggle.setActivated(false);
        holder.activity.likeToggle.setClickable(true);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        holder.activity.likeToggle.setClickable(true);
        Toast.makeText(holder.activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
