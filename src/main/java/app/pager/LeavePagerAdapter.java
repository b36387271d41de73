/*
 * Supplies the leave screen's tabs in a fixed order: the leave request form, the leave history and
 * the approver list. The longer constructor stores an existing leave's id, dates, type and
 * description, and getItem copies them into the form's arguments each time the form page is built.
 * With the short constructor those fields stay null.
 */
package app.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.hr.AssignLeaveFragment;
import app.hr.HistoryLeaveFragment;
import app.hr.LeaveApproverFragment;

public class LeavePagerAdapter extends FragmentStatePagerAdapter {
    private int pageCount;
    private String leaveId;
    private String leaveStartDate;
    private String leaveEndDate;
    private String leaveType;
    private String leaveDesc;

    public LeavePagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    public LeavePagerAdapter(FragmentManager fm, int pageCount, String leaveId, String leaveStartDate,
                             String leaveEndDate, String leaveType, String leaveDesc) {
        super(fm);
        this.pageCount = pageCount;
        this.leaveId = leaveId;
        this.leaveStartDate = leaveStartDate;
        this.leaveEndDate = leaveEndDate;
        this.leaveType = leaveType;
        this.leaveDesc = leaveDesc;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                Fragment fragment = new AssignLeaveFragment();
                // The bundle is always attached here, so the form always receives these five keys;
                // after the short constructor every value is null.
                Bundle bundle = new Bundle();

                bundle.putString("idLeave", leaveId);
                bundle.putString("leaveStartDate", leaveStartDate);
                bundle.putString("leaveEndDate", leaveEndDate);
                bundle.putString("leaveType", leaveType);
                bundle.putString("leaveDesc", leaveDesc);
                fragment.setArguments(bundle);
                return fragment;
            case 1:
                return new HistoryLeaveFragment();
            case 2:
                return new LeaveApproverFragment();
            // Positions past 2 return null, so pageCount should stay at 3 or less.
            default:
                break;
        }
        return null;
    }
}
