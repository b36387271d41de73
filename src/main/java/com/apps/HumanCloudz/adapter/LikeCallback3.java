package com.apps.HumanCloudz.adapter;

import n.d0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeCallback3 implements Callback<d0> {
    final SocialFeedAdapter owner;
    final SocialFeedAdapter.PostViewHolder holder;

    LikeCallback3(SocialFeedAdapter adapter, SocialFeedAdapter.PostViewHolder holder) {
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<d0> call, Response<d0> response) {
        owner.likeCount++;
        owner.likeState++;
        owner.currentPost.setLikeState(Integer.valueOf(owner.likeState));
        owner.currentPost.setLikeCount(Integer.valueOf(owner.likeCount));
        this.holder.likeCountText.setText(owner.likeCount + " Like");
        this.holder.likeToggle.setActivated(false);
        this.holder.likeToggle.setClickable(true);
    }

    @Override
    public void onFailure(Call<d0> call, Throwable t) {
        this.holder.likeToggle.setClickable(true);
    }
}
