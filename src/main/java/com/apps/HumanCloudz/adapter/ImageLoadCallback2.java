package com.apps.HumanCloudz.adapter;

import android.view.ViewGroup;

import com.squareup.picasso.Callback;

class ImageLoadCallback2 implements Callback {
    final ClaimApproverAdapter holder;

    ImageLoadCallback2(ClaimApproverAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        // Once the image has loaded, the photo's height switches to WRAP_CONTENT so the view fits
        // the image.
        holder.claimPhoto.requestLayout();
        holder.claimPhoto.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }
}
