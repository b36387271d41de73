/*
 * Supplies a one-page pager with the location settings fragment at position 0. The caller's page
 * count is reported unchanged, and every other position returns null, so only a count of 1 maps
 * each page to a fragment.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.hr.SettingLocationFragment;

public class PolicyPagerAdapter extends FragmentStatePagerAdapter
{
    private int pageCount;
    public PolicyPagerAdapter(FragmentManager fm, int pageCount)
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
                return new SettingLocationFragment();
            default:
                break;
        }
        return null;
    }
}
