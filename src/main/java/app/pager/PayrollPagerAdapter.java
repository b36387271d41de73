/*
 * Supplies two pages: the profile info fragment at position 0 and the change-password fragment at
 * 1, each created new when the pager needs it. The page count comes from the caller, and positions
 * other than 0 and 1 return null.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.hr.ChangePasswordFragment;
import app.hr.ProfileInfoFragment;

public class PayrollPagerAdapter extends FragmentStatePagerAdapter {
    private int pageCount;
    public PayrollPagerAdapter(FragmentManager fm, int pageCount)
    {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
    @Override
    public Fragment getItem(int position)
    {
        switch (position)
        {
            case 0:
                return new ProfileInfoFragment();
            case 1:
                return new ChangePasswordFragment();
            default:
                break;
        }
        return null;
    }
}
