package android.support.v4.view;

import android.view.View;

/**
 * Stands in for the old support library's ViewCompat (com.android.support is served by no registry
 * here), which the served week-view and compact-calendar-view jars still call.
 */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
