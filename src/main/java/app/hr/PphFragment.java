/*
 * Sets up the PPh21 screen as a tab bar with a single History tab bound to a ViewPager through
 * SettingsPagerAdapter. The tab bar's colour comes from the ColorPref "color" preference.
 * Listeners on the pager and on the tab bar keep the selected tab and the current page in step.
 */
package app.hr;

import app.pager.SettingsPagerAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

public class PphFragment extends Fragment {

    TabLayout tabLayout;
    ViewPager viewPager;
    SettingsPagerAdapter pagerAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tab_PPh21);
        // The tab is added before getTabCount is read below, so the adapter is built with a count
        // of one.
        tabLayout.addTab(tabLayout.newTab().setText("History"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The stored value is split on "-" and the second part is used. A value with no "-",
        // including the empty default, gives a one-element array and keeps the layout's
        // default background.
        String[] color = getActivity().getSharedPreferences("ColorPref", Context.MODE_PRIVATE)
                .getString("color", "").split("-");

        // color[1] cannot equal both strings, so at most one of these two checks changes the
        // background.
        if (color.length > 1 && color[1].equals("red")) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.merah));
        }

        if (color.length > 1 && color[1].equals("blue")) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }

        viewPager = (ViewPager) getActivity().findViewById(R.id.PPh21_pager);
        // The adapter receives the tab count so that it can match the number of pages to the tabs.
        pagerAdapter = new SettingsPagerAdapter(getChildFragmentManager(),
                tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // A page swipe updates the selected tab, while onTabSelected below moves the pager when a
        // tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pph21, container,
                false);
    }
}
