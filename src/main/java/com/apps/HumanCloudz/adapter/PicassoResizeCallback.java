package com.apps.HumanCloudz.adapter;

import com.squareup.picasso.Callback;

/**
 * After Picasso loads the receipt, the photo's height is set to -2, which is
 * ViewGroup.LayoutParams.WRAP_CONTENT, so it follows the image.
 */
class PicassoResizeCallback implements Callback {
    final ClaimApproverAdapter holder;

    PicassoResizeCallback(ClaimApproverAdapter adapter) {
        this.holder = adapter;
    }

    @Override
    public void onSuccess() {
        ClaimApproverAdapter adapter = this.holder;
        adapter.receiptPhoto.requestLayout();
        adapter.receiptPhoto.getLayoutParams().height = -2;
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }

}
