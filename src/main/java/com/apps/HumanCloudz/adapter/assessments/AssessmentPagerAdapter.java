/*
 * Supplies two fragment pages to a pager: position 0 builds the assessment list fragment and
 * position 1 the review list fragment. The page count comes from the caller, and any position past
 * 1 yields null, so the count must not exceed 2.
 */
package com.apps.HumanCloudz.adapter.assessments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.apps.HumanCloudz.Activity.AssessmentModule.AssessmentFragment;
import com.apps.HumanCloudz.Activity.AssessmentModule.ReviewListFragment;

public class AssessmentPagerAdapter extends FragmentPagerAdapter {

    private int pageCount;

    public AssessmentPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is already held by
     * the manager, so pages are not rebuilt on every swipe.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new AssessmentFragment();
            case 1:
                return new ReviewListFragment();
            default:
                return null;
        }
    }
}
