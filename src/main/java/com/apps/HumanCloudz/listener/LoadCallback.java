/*
 * Callbacks for a loaded bitmap, an integer code, a key-value pair and a completion signal.
 */
package com.apps.HumanCloudz.listener;

import android.graphics.Bitmap;

public interface LoadCallback {

    void onBitmapLoaded(Bitmap bitmap);
    void onNumberLoaded(Integer code);
    void onPairLoaded(String key, String value);
    void onFinished();
}
