package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;
import androidx.fragment.app.m_2;

import app.hr.PphHistoryFragment;

/**
 * Single page. Any pageCount above 1 makes positions from 1 on return null.
 */
public class SettingsPagerAdapter extends m_2
{
    int pageCount;
    public SettingsPagerAdapter(i_2 fm, int pageCount)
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
                return new PphHistoryFragment();
            default:
                break;
        }
        return null;
    }
}
