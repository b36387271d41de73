/*
 * Picasso callback for a ClaimApproverAdapter's claimPhoto: after a successful load the photo's
 * height is set to WRAP_CONTENT so the view follows the image, and a failed load is only printed.
 */
package com.apps.HumanCloudz.adapter;

import android.view.ViewGroup;

import com.squareup.picasso.Callback;

class ImageLoadCallback2 implements Callback {
    final ClaimApproverAdapter adapter;

    ImageLoadCallback2(ClaimApproverAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        adapter.claimPhoto.requestLayout();
        adapter.claimPhoto.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }
}
