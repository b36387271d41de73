/*
 * Sets up the payroll screen as a tab bar with a single HISTORY tab bound to a ViewPager. The tab
 * count is read after the tab is added and passed to ReferencePagerAdapter. A listener on each
 * side keeps the selected tab and the current page in step. The tab bar's colour comes from the
 * "color" value in the ColorPref preferences.
 */
package app.hr;

import app.pager.ReferencePagerAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

public class PayrollFragment extends Fragment {

    TabLayout tabLayout;
    ViewPager viewPager;
    ReferencePagerAdapter pagerAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tabLayout = (TabLayout)getActivity().findViewById(R.id.tab_payroll);
        // The tab is added before getTabCount is read further down, so the pager adapter receives
        // a count of one.
        tabLayout.addTab(tabLayout.newTab().setText("HISTORY"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The stored value is split on "-" and only its second part is checked: "x-red" gives
        // R.color.merah, "x-blue" gives colorPrimary, and a value with no "-" keeps the layout's
        // background.
        String[] color = getActivity().getSharedPreferences("ColorPref", Context.MODE_PRIVATE)
                .getString("color", "").split("-");

        if (color.length > 1 && color[1].equals("red")){
            tabLayout.setBackgroundColor(getResources().getColor(R.color.merah));
        }

        if (color.length > 1 && color[1].equals("blue")){
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }

        viewPager = (ViewPager)getActivity().findViewById(R.id.payroll_pager);
        // getChildFragmentManager is used because the pages are fragments nested inside this one.
        pagerAdapter = new ReferencePagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping the pager selects the matching tab; the tab listener below updates the pager in
        // the other direction.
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
        return inflater.inflate(R.layout.fragment_payroll, container,
                false);
    }
}
