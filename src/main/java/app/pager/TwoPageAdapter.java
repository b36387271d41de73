/*
 * Supplies two pages, the inventory fragment at position 0 and the receive fragment at 1, creating
 * a new instance whenever the pager asks for one. The count given at construction is returned
 * unchanged, and positions beyond 1 fall through to null.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.apps.HumanCloudz.dashboard.InventoryFragment;
import com.apps.HumanCloudz.dashboard.ReceiveFragment;

public class TwoPageAdapter extends FragmentStatePagerAdapter
{
    private int pageCount;

    public TwoPageAdapter(FragmentManager fm, int pageCount)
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
                return new InventoryFragment();
            case 1:
                return new ReceiveFragment();
            default:
                break;
        }
        return null;
    }

}
