package com.apps.HumanCloudz;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShareCallback implements Callback<ResponseBody> {
    final PostDetailActivity activity;

    ShareCallback(PostDetailActivity activity){
        this.activity=activity;
    }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (!response.isSuccessful()) {
                return;
            }
            // The share count rises locally by one, with no re-fetch.
            activity.shareTotal++;
            activity.sharesCountView.setText(String.valueOf(activity.shareTotal) + " Share");
            // After a successful response the toggle stays unclickable for the rest of this screen. On
            // failure it is left as it was.
            activity.shareToggle.setClickable(false);
            Toast.makeText(activity, "Post has been shared in your timeline", Toast.LENGTH_SHORT).show();
        }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
