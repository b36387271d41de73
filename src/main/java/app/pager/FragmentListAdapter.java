/*
 * Backs a pager with fragments the caller adds in order. The list size is the page count, and
 * position n returns the nth fragment added. The FragmentPagerAdapter base keeps these fragments
 * in the fragment manager instead of recreating them.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter
{
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        // A position outside the list makes ArrayList.get throw.
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment)
    {
        fragments.add(fragment);
    }
}
