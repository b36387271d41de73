package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;
import androidx.fragment.app.m_2;

import app.hr.ShiftHistoryFragment;

/**
 * Only position 0 maps to a fragment. A pageCount above 1 yields null for every later position.
 */
public class NotesPagerAdapter extends m_2
{
    private int pageCount;
    public NotesPagerAdapter(i_2 fm, int pageCount)
    {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return pageCount;
    }

    @Override
    public Fragment c(int position)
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
