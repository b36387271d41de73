/*
 * Creates a new fragment for each page of a FragmentStatePagerAdapter. The page count comes from
 * the constructor, not from the switch.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.hr.ContractPeriodFragment;
import app.hr.EducationFragment;
import app.hr.FamilyFragment;
import app.hr.IdCardFragment;
import app.hr.WorkExperienceFragment;

/**
 * The personal-record pages of MorePersonalManagement, in the order of its tabs: contract period,
 * family, education, work experience and ID card.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    int pageCount;

    /**
     * If pageCount is above 5, positions 4 and beyond all fall to the default branch.
     */
    public TabPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ContractPeriodFragment();
            case 1:
                return new FamilyFragment();
            case 2:
                return new EducationFragment();
            case 3:
                return new WorkExperienceFragment();
            // Besides position 4, the default branch also catches any higher position, so these
            // return IdCardFragment too.
            default:
                return new IdCardFragment();
        }
    }
}
