package com.apps.HumanCloudz.adapter;

import android.view.ViewGroup;

import com.squareup.picasso.Callback;

/**
 * After Picasso loads the receipt, the photo's height is set to
 * ViewGroup.LayoutParams.WRAP_CONTENT, so it follows the image.
 */
class PicassoResizeCallback implements Callback {
    final ClaimApproverAdapter adapter;

    PicassoResizeCallback(ClaimApproverAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        adapter.receiptPhoto.requestLayout();
        adapter.receiptPhoto.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }

}
