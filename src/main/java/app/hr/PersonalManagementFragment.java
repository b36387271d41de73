/*
 * Builds a seven-tab personal-management screen whose ViewPager is driven by ResignPagerAdapter.
 * Tabs are added in a fixed order and coloured from the stored colour preference, and the pager
 * and tabs are linked both ways. The fragment arguments choose the adapter and the page to open:
 * "tabName" picks plain or resign-prefilled content, and "FRAGMENT_ID" or "position" gives the
 * starting page.
 */
package app.hr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.pager.ResignPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

public class PersonalManagementFragment extends Fragment {
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Index of the page to open at start, matching tab order from 0 for My Profile to 6 for
     * Approval Resign.
     */
    int selectedPosition;
    /**
     * True only when the arguments supply a page to open and the chosen case keeps it.
     */
    Boolean hasPendingSelection;
    ResignPagerAdapter pagerAdapter;
    String resignId,resignDate, resignReason, tabName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_personal_management, container, false);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Tab order fixes the indices that selectedPosition refers to; the adapter receives
        // tabLayout.getTabCount(), which is 7 after these additions.
        tabLayout = getActivity().findViewById(R.id.tab_layout_personal_management);
        TabLayout.Tab profileTab = tabLayout.newTab();
        profileTab.setText("My Profile");
        tabLayout.addTab(profileTab);
        TabLayout.Tab mutationTab = tabLayout.newTab();
        mutationTab.setText("Mutation");
        tabLayout.addTab(mutationTab);
        TabLayout.Tab promotionTab = tabLayout.newTab();
        promotionTab.setText("Promotion");
        tabLayout.addTab(promotionTab);
        TabLayout.Tab warningLetterTab = tabLayout.newTab();
        warningLetterTab.setText("Warning Letter");
        tabLayout.addTab(warningLetterTab);
        TabLayout.Tab formResignTab = tabLayout.newTab();
        formResignTab.setText("Form Resign");
        tabLayout.addTab(formResignTab);
        TabLayout.Tab resignTab = tabLayout.newTab();
        resignTab.setText("Resign");
        tabLayout.addTab(resignTab);
        TabLayout.Tab approvalResignTab = tabLayout.newTab();
        approvalResignTab.setText("Approval Resign");
        tabLayout.addTab(approvalResignTab);
        hasPendingSelection = false;

        tabLayout.setTabGravity(0);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ColorPref", Context.MODE_PRIVATE);
        String getColor = sharedPreferences.getString("color", "");
        // The stored value holds a '-' with the colour name after it; "x-red" gives "red".
        // Only "red" and "blue" change the background, and any other name leaves it unchanged.
        String splitColor[] = getColor.split("-");
        String color = splitColor.length > 1 ? splitColor[1] : "";

        if (color.equals("red")) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.merah));
        }
        if (color.equals("blue")) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
         // cek apakah mendapat nilai selectedPosition dari argumen
        try {
            // Missing arguments throw NullPointerException, and a missing or non-numeric
            // FRAGMENT_ID throws NumberFormatException from Integer.valueOf; either one leaves
            // hasPendingSelection false.
            selectedPosition = Integer.valueOf(getArguments().getString("FRAGMENT_ID"));
            hasPendingSelection = true;
        } catch (NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            // Without arguments the text "null" is used so the switch takes its plain case.
            tabName = getArguments().getString("tabName");
        }catch (NullPointerException e){
            tabName = "null";
        }

        viewPager = getActivity().findViewById(R.id.pager_personal_management);
        // The "null" case ignores any FRAGMENT_ID and opens the first page; "resign" takes its
        // page from "position" and passes id, date and reason to the adapter; "fromNotif" keeps
        // the FRAGMENT_ID page. Example: tabName "fromNotif" with FRAGMENT_ID "5" opens the Resign
        // tab.
        switch (tabName) {
            case "null":
                pagerAdapter = new ResignPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
                hasPendingSelection = false;
                resignId = "";
                break;
            case "resign":
                resignId = getArguments().getString("idResign");
                selectedPosition  = Integer.valueOf(getArguments().getString("position"));
                resignDate = getArguments().getString("resignDate");
                resignReason = getArguments().getString("resignReason");
                pagerAdapter = new ResignPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), resignId, resignDate, resignReason);
                hasPendingSelection = true;
                break;
            case "fromNotif":
                pagerAdapter = new ResignPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
                hasPendingSelection = true;
                break;
        }
        viewPager.setAdapter(pagerAdapter);
        // Page swipes update the selected tab here, and the tab listener below moves the pager on
        // taps, keeping the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Runs after setAdapter so the requested index refers to the adapter's pages.
        if(hasPendingSelection){
            viewPager.setCurrentItem(selectedPosition);
        }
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


}
