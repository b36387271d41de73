/*
 * Supplies a one-page pager whose position 0 is a new payroll history fragment. The page count is
 * stored as given and returned by getCount, while getItem returns null for any position other than
 * 0.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.hr.PayrollHistoryFragment;

public class ReferencePagerAdapter extends FragmentStatePagerAdapter
{
    int pageCount;
    public ReferencePagerAdapter(FragmentManager fm, int pageCount)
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
                return new PayrollHistoryFragment();
            default:
                break;
        }
        return null;
    }
}
