/*
 * Supplies a one-page pager whose position 0 is a new PPh history fragment. The count passed in is
 * returned by getCount, and getItem returns null for every position other than 0.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.hr.PphHistoryFragment;

public class SettingsPagerAdapter extends FragmentStatePagerAdapter
{
    int pageCount;
    public SettingsPagerAdapter(FragmentManager fm, int pageCount)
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
                return new PphHistoryFragment();
            default:
                break;
        }
        return null;
    }
}
