/*
 * Hosts a three-tab leave screen by wiring a TabLayout and ViewPager, both looked up in the
 * activity, to a LeavePagerAdapter, with tab clicks and page swipes kept in step. The tab bar
 * colour follows a setting stored in shared preferences. The fragment arguments decide which
 * adapter constructor is used and whether the pager opens on a given page instead of the first. A
 * "leaveHistory" argument set also passes one leave record's fields into the adapter.
 */
package app.hr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

import app.pager.LeavePagerAdapter;

public class LeaveFragment extends Fragment{
    ViewPager viewPager;
    TabLayout tabLayout;
    LeavePagerAdapter adapter;
    /**
     * Page the pager opens on when fromNotif ends up true; it comes from FRAGMENT_ID or, for
     * leaveHistory, from the position argument.
     */
    int tabPosition;
    Boolean fromNotif;

    String idLeave, tabName, leaveStartDate, leaveEndDate, leaveType, leaveDesc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_leave, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tabLayout = getActivity().findViewById(R.id.tab_leave);

        // The adapter is built with tabLayout.getTabCount(), so these three addTab calls must run
        // before any adapter is created; adding or removing a tab here changes the page count it
        // receives.
        tabLayout.addTab(tabLayout.newTab().setText("Form Leave"));
        tabLayout.addTab(tabLayout.newTab().setText("History"));
        tabLayout.addTab(tabLayout.newTab().setText("Approval Leave"));

        fromNotif = false;
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        SharedPreferences colorPref = getActivity().getSharedPreferences("ColorPref", Context.MODE_PRIVATE);
        String colorString =  colorPref.getString("color", "");
        // Only the second hyphen-separated part is compared, so a stored value such as "x-red"
        // gives "red"; the default empty string has no hyphen, gives an empty value and keeps the
        // layout's own background.
        String[] color = colorString.split("-");
        String colorVal = color.length > 1 ? color[1] : "";
        if(colorVal.equals("red")){
            tabLayout.setBackgroundColor(getResources().getColor(R.color.merah));
        }
        if(colorVal.equals("blue")){
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }

        try{
            // A numeric FRAGMENT_ID marks the fragment as opened from a notification. If there are
            // no arguments, the NullPointerException leaves tabPosition and fromNotif unchanged. A
            // missing or non-numeric value does the same through the NumberFormatException.
            tabPosition = Integer.valueOf(getArguments().getString("FRAGMENT_ID"));
            fromNotif = true;

        }catch (NullPointerException e){
            e.printStackTrace();
        } catch (NumberFormatException e){
            e.printStackTrace();
        }

        try{
            // Missing arguments map to the literal "null", which the switch below treats as a
            // plain open with no preset page.
            tabName = getArguments().getString("tabName");
        }catch (NullPointerException e){
            tabName = "null";
        }


        //initialize viewpager
        viewPager = getActivity().findViewById(R.id.leave_pager);
        // Each case overrides the fromNotif set above. "null" leaves the pager where it starts
        // even if FRAGMENT_ID was given. "fromNotif" keeps the FRAGMENT_ID page. "leaveHistory"
        // jumps to the page in its own position argument.
        switch (tabName){
            case "leaveHistory":
            {
                idLeave = getArguments().getString("idLeave");
                tabPosition = Integer.valueOf(getArguments().getString("position"));
                leaveStartDate = getArguments().getString("leaveStartDate");
                leaveEndDate = getArguments().getString("leaveEndDate");
                leaveType = getArguments().getString("leaveType");
                leaveDesc = getArguments().getString("leaveDesc");
                adapter = new LeavePagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), idLeave, leaveStartDate, leaveEndDate, leaveType, leaveDesc);
                fromNotif = true;
                break;
            }
            case "null":
            {
                adapter = new LeavePagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
                fromNotif = false;
                idLeave = "";
                break;
            }
            case "fromNotif":
            {
                adapter = new LeavePagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
                fromNotif = true;
                break;
            }
        }

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        if(fromNotif){
            int selectedPosition = tabPosition;
            viewPager.setCurrentItem(selectedPosition);
        }

        // Together with the page-change listener above, this moves the pager when a tab is tapped
        // while swipes move the tab highlight, so the two never disagree.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectedPosition = tab.getPosition();
                viewPager.setCurrentItem(selectedPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
}
