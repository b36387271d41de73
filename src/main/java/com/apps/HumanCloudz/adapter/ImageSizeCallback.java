/*
 * Picasso load callback for an approval row's photo. Once the image has loaded, the photo view's
 * height is switched to wrap its content, and load errors leave the view untouched.
 */
package com.apps.HumanCloudz.adapter;

import android.view.ViewGroup;

import com.squareup.picasso.Callback;

/*package*/ class ImageSizeCallback implements Callback {
    private final LeaveApprovalAdapter2.ApprovalViewHolder holder;

    ImageSizeCallback(LeaveApprovalAdapter2 outerAdapter, LeaveApprovalAdapter2.ApprovalViewHolder holder){
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.photoImage.requestLayout();
        holder.photoImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onError(Exception e) {

    }
}
