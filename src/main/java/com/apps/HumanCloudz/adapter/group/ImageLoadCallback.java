/*
 * Passed to Picasso as the zoom dialog's load callback; it keeps no adapter reference and reacts
 * to neither outcome.
 */
package com.apps.HumanCloudz.adapter.group;

import com.squareup.picasso.Callback;

class ImageLoadCallback implements Callback {
    ImageLoadCallback(PostAdapter postAdapter) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {

    }
}
