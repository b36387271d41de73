/*
 * Shows a three-tab claim screen (Claim, History, Approval) whose pages come from a
 * ClaimPagerAdapter inside a ViewPager. All setup happens in onActivityCreated. It builds the
 * tabs, tints the tab bar from a saved colour preference and reads the "tabName" argument. That
 * argument decides how the adapter is constructed and whether the pager jumps to a given page.
 * Finally the tabs and the pager are linked in both directions, so a swipe moves the tab indicator
 * and a tab tap moves the pager.
 */
package app.hr;

import app.pager.ClaimPagerAdapter;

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

public class ClaimManagementFragment extends Fragment {
    TabLayout tabLayout;
    ViewPager viewPager;
    ClaimPagerAdapter adapter;
    /**
     * Page index taken from the arguments; it is applied only when shouldSelectTab ends up true.
     */
    int position;
    Boolean shouldSelectTab;
    String tabName;

    /**
     * Claim values copied out of the arguments in the "Claim" case and handed to the adapter's
     * longer constructor.
     */
    String idClaim, claimDate, claimType, claimDescription, claimNominal,
            claimReceiptPhoto, claimPhoto;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_claim_management, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views are found through the activity, which works because onCreateView has already
        // inflated and attached this fragment's layout by the time onActivityCreated runs.
        tabLayout = getActivity().findViewById(R.id.tab_claim);
        // Tabs are added in the order Claim, History, Approval, giving indices 0, 1 and 2, so
        // getTabCount() passes 3 to the adapter.
        TabLayout.Tab tabClaim = tabLayout.newTab();
        tabClaim.setText("Claim");
        tabLayout.addTab(tabClaim);

        TabLayout.Tab tabHistory = tabLayout.newTab();
        tabHistory.setText("History");
        tabLayout.addTab(tabHistory);

        TabLayout.Tab tabApproval = tabLayout.newTab();
        tabApproval.setText("Approval");
        tabLayout.addTab(tabApproval);
        // Defaults hold until the arguments are read below.
        shouldSelectTab = false;
        tabName = "null";
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        SharedPreferences ColorPref = getActivity().getSharedPreferences("ColorPref", Context.MODE_PRIVATE);
        String color_code = ColorPref.getString("color", "");
        // The colour name is the second dash-separated piece: "theme-red" splits to
        // ["theme","red"] and gives "red", while a value with no dash gives a single piece and so
        // "".
        String[] pieces = color_code.split("-");
        String color = pieces.length > 1 ? pieces[1] : "";

        // Only "red" and "blue" change the background; any other value keeps the layout's own
        // colour.
        if (color.equals("red"))
            tabLayout.setBackgroundColor(getResources().getColor(R.color.merah));

        if (color.equals("blue"))
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // When the fragment was created without arguments, getArguments() is null, and the caught
        // NullPointerException routes it to the "null" case.
        try {
            tabName = getArguments().getString("tabName");
        } catch (NullPointerException e) {
            tabName = "null";
        }

        viewPager = getActivity().findViewById(R.id.claim_pager);

        switch (tabName) {
            case "Claim":
                // The page index arrives as a string and is parsed here; a non-numeric value
                // throws NumberFormatException.
                position = Integer.valueOf(getArguments().getString("position"));
                idClaim = getArguments().getString("idClaim");
                claimDate = getArguments().getString("claim_date");
                claimType = getArguments().getString("claim_type");
                claimDescription = getArguments().getString("claim_description");
                claimNominal = getArguments().getString("claim_nominal");
                claimReceiptPhoto = getArguments().getString("claim_receipt_photo");
                claimPhoto = getArguments().getString("claim_photo");
                adapter = new ClaimPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(),
                        idClaim, claimDate, claimType, claimDescription, claimNominal,
                        claimReceiptPhoto, claimPhoto);
                shouldSelectTab = true;
                break;
            // Opened from a notification: plain adapter, with the target page read from
            // "FRAGMENT_ID".
            case "fromNotif":
                adapter = new ClaimPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
                position = Integer.valueOf(getArguments().getString("FRAGMENT_ID"));
                shouldSelectTab = true;
                break;
            case "null":
                adapter = new ClaimPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
                shouldSelectTab = false;
                break;
        }

        // The adapter is set before setCurrentItem so the requested page exists when the pager
        // jumps to it.
        viewPager.setAdapter(adapter);

        // Keeps the tab indicator in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        if (shouldSelectTab) {
            viewPager.setCurrentItem(position);
        }
        // The reverse link: tapping a tab moves the pager to the same index.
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
}
