/*
 * Hosts the loan screen as three tabs (Form Loan, History, Approval) over a ViewPager fed by
 * LoanPagerAdapter. Two listeners keep tab selection and page swipes in sync in both directions.
 * The arguments decide which adapter is built and which page opens first. With no arguments the
 * default adapter starts on the first page, "loan" passes the loan details to the adapter and
 * opens the page given in "position", and "fromNotif" opens the page given in FRAGMENT_ID. The tab
 * bar colour comes from a stored colour preference.
 */
package app.hr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.pager.LoanPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

public class LoanManagementFragment extends Fragment {
    TabLayout tabLayout;
    ViewPager viewPager;
    LoanPagerAdapter pagerAdapter;
    int fragmentId;
    Boolean shouldSelectTab;
    String tabName,loanId,loanType,loanAmount,loanPeriod,loanTenor,loanInstallment,loanDesc;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loan_management, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tabLayout = getActivity().findViewById(R.id.tab_loan);
        tabLayout.addTab(tabLayout.newTab().setText("Form Loan"));
        tabLayout.addTab(tabLayout.newTab().setText("History"));
        tabLayout.addTab(tabLayout.newTab().setText("Approval"));
        // Becomes true only when a page index was read successfully, or when a case below forces
        // it.
        shouldSelectTab = false;
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        SharedPreferences sharedPref = getActivity().getSharedPreferences("ColorPref", Context.MODE_PRIVATE);
        String color = sharedPref.getString("color", "");
        // Only "red" and "blue" after the dash change the background; a value without a dash
        // keeps the default.
        String[] mainColor = color.split("-");
        String colorCode = mainColor.length > 1 ? mainColor[1] : "";
        if (colorCode.equals("red")) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.merah));
        }
        if (colorCode.equals("blue")) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }

        try {
            // Missing arguments throw NullPointerException, and a missing or non-numeric
            // FRAGMENT_ID throws NumberFormatException; both are caught, and the tab flag then
            // stays false.
            fragmentId = Integer.valueOf(getArguments().getString("FRAGMENT_ID"));
            shouldSelectTab = true;
        } catch (NullPointerException nfe) {
            nfe.printStackTrace();
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        try {
            // Missing arguments become the text "null", which the switch treats as the default
            // case; when arguments exist they must contain tabName, because switching on a null
            // string throws.
            tabName = getArguments().getString("tabName");
        } catch (NullPointerException nfe) {
            tabName = "null";
        }
        viewPager = getActivity().findViewById(R.id.loan_pager);
        switch (tabName){
            case "null":
                pagerAdapter = new LoanPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
                // Opens on the first page even if FRAGMENT_ID was parsed above.
                shouldSelectTab = false;
                loanId = "";
                break;
            case "loan":
                loanId = getArguments().getString("idLoan");
                // For a loan record the page index comes from "position", which replaces any
                // FRAGMENT_ID value; it must be a numeric string.
                fragmentId = Integer.valueOf(getArguments().getString("position"));
                loanType = getArguments().getString("loanType");
                loanAmount = getArguments().getString("loanAmount");
                loanPeriod = getArguments().getString("loanPeriod");
                loanTenor = getArguments().getString("loanTenor");
                loanInstallment = getArguments().getString("loanInstallment");
                loanDesc = getArguments().getString("loanDesc");
                pagerAdapter = new LoanPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(),loanId,loanType,loanAmount,loanPeriod,loanTenor,loanInstallment,loanDesc);
                shouldSelectTab = true;
                break;
            case "fromNotif":
                pagerAdapter = new LoanPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
                // Keeps the FRAGMENT_ID page parsed above.
                shouldSelectTab = true;
                break;
        }
        viewPager.setAdapter(pagerAdapter);
        // Swipes move the tab highlight; the tab listener below does the reverse.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        if (shouldSelectTab) {
            viewPager.setCurrentItem(fragmentId);
        }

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
