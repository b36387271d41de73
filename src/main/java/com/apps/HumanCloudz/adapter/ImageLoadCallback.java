/*
 * Receives Picasso's success and error notifications for an image load and takes no action on
 * either.
 */
package com.apps.HumanCloudz.adapter;

import com.squareup.picasso.Callback;

class ImageLoadCallback implements Callback {
    ImageLoadCallback(PostAdapter postListAdapter) {}

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {

    }
}
