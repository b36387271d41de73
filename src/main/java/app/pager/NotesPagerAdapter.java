/*
 * Supplies a single-page pager whose only page, at position 0, is a new shift history fragment.
 * getCount returns whatever count was passed in, and any position beyond 0 yields null, so a count
 * of 1 matches the cases.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.hr.ShiftHistoryFragment;

public class NotesPagerAdapter extends FragmentStatePagerAdapter
{
    private int pageCount;
    public NotesPagerAdapter(FragmentManager fm, int pageCount)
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
                return new ShiftHistoryFragment();
            default:
                break;
        }
        return null;
    }
}
