/*
 * Shows pages that the user cannot swipe: both touch handlers return false, so pages change only
 * from code. Each constructor uses reflection to swap ViewPager's private scroller for a
 * FixedSpeedScroller, so every programmatic page change animates over 350 ms with deceleration.
 */
package com.apps.HumanCloudz.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CostumViewPager extends ViewPager {

    public CostumViewPager(Context context) {
        super(context);

        initScroller();
    }

    // Replaces ViewPager's internal scroller field ("mScroller", or "j" if renamed) with a fixed-duration one
    private void initScroller() {

        try {
            Class<?> viewpager = ViewPager.class;
            Field scroller;
            try {
                scroller = viewpager.getDeclaredField("mScroller");
            } catch (NoSuchFieldException e) {
                scroller = viewpager.getDeclaredField("j");
            }
            scroller.setAccessible(true);
            scroller.set(this, new FixedSpeedScroller(getContext()));
        } catch (Exception e) {
            // Any reflection failure is caught and only printed, whether neither field is found or
            // access is denied. ViewPager then keeps its stock scroller and default durations.
            e.printStackTrace();
        }
    }

    public CostumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        initScroller();
    }

    // Swiping is disabled; pages change only programmatically
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * This is a non-static inner class, and its DecelerateInterpolator makes each 350 ms scroll
     * slow down as it nears the target page.
     */
    public class FixedSpeedScroller extends Scroller {

        public FixedSpeedScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }


        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {

            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }

}
