package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;
import androidx.fragment.app.o_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Position equals the order of addFragment calls; nothing reorders or removes pages.
 */
public class FragmentListAdapter extends o_2
{
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(i_2 fragmentManager)
    {
        super(fragmentManager);
    }

    @Override
    public int a()
    {
        return fragments.size();
    }

    @Override
    public Fragment c(int position)
    {
        // A position outside the list throws IndexOutOfBoundsException rather than returning null.
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment)
    {
        fragments.add(fragment);
    }
}
