/*
 * Shows a single "Shift" tab above a ViewPager whose NotesPagerAdapter is sized from the tab
 * count. The tab bar colour comes from the part of the ColorPref "color" value after the first
 * dash. A numeric FRAGMENT_ID argument chooses the starting page. A page-change listener moves the
 * tab when the page changes, and a tab listener moves the page when a tab is tapped.
 */
package app.hr;

import app.pager.NotesPagerAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

public class ShiftManagementFragment extends Fragment {

    TabLayout tabs;
    ViewPager pager;
    NotesPagerAdapter adapter;
    int fragmentId;
    Boolean hasFragmentId;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_shift_management, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //tabs management
        tabs = (TabLayout) getActivity().findViewById(R.id.tab_shift_management);
        tabs.addTab(tabs.newTab().setText("Shift"));
        // This flag stays false unless FRAGMENT_ID is parsed below.
        hasFragmentId = false;
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        SharedPreferences prefs = getActivity().getSharedPreferences("ColorPref", Context.MODE_PRIVATE);
        // The part after the first "-" is read; a value without a "-", such as a missing
        // preference, gives an empty colour.
        String [] clr = (prefs.getString("color","")).split("-");
        String color = clr.length > 1 ? clr[1] : "";
        // For a value such as "theme-red", clr[1] is "red". "theme-red-dark" also gives "red",
        // because only index 1 is read. Any colour other than red or blue leaves the background
        // unchanged.
        if (color.equals("red")) {
            tabs.setBackgroundColor(getResources().getColor(R.color.merah));
        }
        if (color.equals("blue")) {
            tabs.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }

        //FRAGMENT ID TO STORE THE DATA BASE ON WHAT FRAGMENT TO OPEN
        try {
            // A missing arguments bundle throws NullPointerException, and a missing or non-numeric
            // value throws NumberFormatException. Both are caught, so the pager stays on its first
            // page. For "0" the first page is selected explicitly.
            fragmentId = Integer.valueOf(getArguments().getString("FRAGMENT_ID"));
            hasFragmentId = true;
        } catch (NullPointerException | NumberFormatException ne) {
            ne.printStackTrace();
        }

        //Pager View Management
        pager = (ViewPager) getActivity().findViewById(R.id.shift_pager);
        // The page count passed to the adapter is the tab count, one tab here.
        adapter = new NotesPagerAdapter(getChildFragmentManager(), tabs.getTabCount());
        pager.setAdapter(adapter);
        // Together with the tab listener below, this keeps the selected tab and the shown page in
        // step in both directions.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        if (hasFragmentId) {
            pager.setCurrentItem(fragmentId);
        }

        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
