/*
 * Picasso image-load callback whose success and error handlers both do nothing, so load results
 * are ignored.
 */
package com.apps.HumanCloudz.adapter;

import com.squareup.picasso.Callback;

class EmptyPicassoCallback implements Callback {

    EmptyPicassoCallback(SocialFeedAdapter owner) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception ex) {

    }
}
