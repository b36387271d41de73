/*
 * Picasso image-load callback whose success and error handlers do nothing.
 */
package com.apps.HumanCloudz.adapter;

import com.squareup.picasso.Callback;

class ImageLoadCallback3 implements Callback {
    ImageLoadCallback3(LeaveApprovalAdapter2 adapter) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception exception) {
    }
}
