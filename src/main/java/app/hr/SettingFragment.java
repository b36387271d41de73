/*
 * Sets up a settings screen with one "Set Location" tab over a ViewPager. The pager gets its pages
 * from PolicyPagerAdapter, which is built with the tab count. Listeners keep the tab strip and the
 * pager in step in both directions.
 */
package app.hr;

import app.pager.PolicyPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

public class SettingFragment extends Fragment {

    PolicyPagerAdapter pagerAdapter;

    // Setting Set Location Tab
    TabLayout tabLayout;
    ViewPager viewPager;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setting Tab
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tab_setting);
        // Adds only one tab, so the tab count given to the adapter is 1.
        tabLayout.addTab(tabLayout.newTab().setText("Set Location"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = (ViewPager) getActivity().findViewById(R.id.pager_setting);
        // The child fragment manager ties the pager's fragments to this fragment's lifecycle.
        pagerAdapter = new PolicyPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping the pager moves the tab indicator. The tab listener below handles the other
        // direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Selecting a tab moves the pager to the page at the same position. Unselect and reselect
        // events do nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }
}
