/*
 * Closes the post detail screen once a request gets any HTTP response, error statuses included.
 * Only a transport failure keeps the screen open, with a no-internet toast.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PostDetailFinishCallback implements Callback<ResponseBody>{
    final PostDetailActivity.PostDetailWrapper holder;

    PostDetailFinishCallback(PostDetailActivity.PostDetailWrapper holder)
    {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // There is no isSuccessful check, so a 404 or 500 reply closes the screen as well.
        holder.activity.finish();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(holder.activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
