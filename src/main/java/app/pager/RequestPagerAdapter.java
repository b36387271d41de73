/*
 * Supplies up to fifteen request and approval pages in a fixed order. They run from attendance,
 * manual attendance and attendance history, through overtime, leave absence and business trip
 * pages, to four approver lists. The constructor used decides what the editable pages receive: the
 * attendance and overtime constructors share recordId for pages 1 and 3, the leave constructor
 * fills page 7, and the short one fills none. getCount returns the caller's count, so a count of 3
 * shows only positions 0 to 2.
 */
package app.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.hr.ApproverOvertimeFragment;
import app.hr.AttendanceApproverFragment;
import app.hr.AttendanceHistoryFragment;
import app.hr.BusinessTripApprovalFragment;
import app.hr.BusinessTripFormFragment;
import app.hr.BusinessTripHistoryFragment;
import app.hr.LeaveAbsenceFragment;
import app.hr.LeaveAbsenceFragment2;
import app.hr.LeaveApprovalFragment;
import app.hr.ManualAttendanceFragment;
import app.hr.OvertimeLetterFragment;
import app.hr.OvertimeLetterFragment2;
import app.hr.OvertimeTeamFragment;
import app.hr.OvertimeTeamFragment2;
import app.hr.AttendanceFragment;

public class RequestPagerAdapter extends FragmentStatePagerAdapter
{
    private int pageCount;
    //term manual attedance
    private String recordId = "";
    private String attendanceDate;
    private String checkIn;
    private String checkOut;
    private String attendanceDesc;

    //term overtime
    private String overtimeType;
    private String overtimeDate;
    private String overtimeHour;
    private String overtimeDesc;
    private String calcType;
    /**
     * These flags are ints, so with any constructor but the overtime one they stay 0. That 0 is
     * what page 3 sends if recordId is non-empty.
     */
    private int isExtraMeal;
    private int isHoliday;

    //leave term
    private String leaveId;
    private String leaveDate;
    private String leaveType;
    private String leaveDesc;

    /**
     * Leaves recordId at its empty default, so pages 1 and 3 carry only empty ids.
     */
    public RequestPagerAdapter(FragmentManager fm, int pageCount, String leaveId,
                               String leaveDate, String leaveType, String leaveDesc){
        super(fm);
        this.pageCount = pageCount;
        this.leaveId = leaveId;
        this.leaveDate = leaveDate;
        this.leaveType = leaveType;
        this.leaveDesc = leaveDesc;
    }

    /**
     * Sets the same recordId the overtime constructor uses. When it is non-empty, page 3 also gets
     * this id as idOvertimeLetter, with null overtime strings and zero flags.
     */
    public RequestPagerAdapter(FragmentManager fm, int pageCount, String recordId, String attendanceDate,
                               String checkIn, String checkOut, String attendanceDesc){
        super(fm);
        this.pageCount = pageCount;
        this.attendanceDate = attendanceDate;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.attendanceDesc = attendanceDesc;
        this.recordId = recordId;
    }

    /**
     * Fills recordId plus the overtime fields. Page 1 then gets this id under idAttendance, with
     * null attendance details if the id is non-empty.
     */
    public RequestPagerAdapter(FragmentManager fm, int pageCount, String recordId, String overtimeType,
                               String overtimeDate, String overtimeHour, String overtimeDesc,
                               String calcType, int isExtraMeal, int isHoliday) {
        super(fm);
        this.pageCount = pageCount;
        this.recordId = recordId;
        this.overtimeType = overtimeType;
        this.overtimeDate = overtimeDate;
        this.overtimeHour = overtimeHour;
        this.overtimeDesc = overtimeDesc;
        this.calcType = calcType;
        this.isExtraMeal = isExtraMeal;
        this.isHoliday = isHoliday;
    }

    public RequestPagerAdapter(FragmentManager fm, int pageCount){
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
    @Override
    public Fragment getItem(int position)
    {
        switch (position)
        {
            case 0:
                return new AttendanceFragment();
            case 1:
                Fragment attendanceFragment = new ManualAttendanceFragment();
                Bundle attendanceArgs = new Bundle();
                // The id key is put even when empty, so the form always finds idAttendance. With
                // recordId "" it reads "" and gets no other keys; an id such as "7" adds date,
                // check-in, check-out and description.
                attendanceArgs.putString("idAttendance", recordId);
                if (!recordId.equals("")) {
                    attendanceArgs.putString("attendance_date", attendanceDate);
                    attendanceArgs.putString("check_in", checkIn);
                    attendanceArgs.putString("check_out", checkOut);
                    attendanceArgs.putString("description", attendanceDesc);
                }
                attendanceFragment.setArguments(attendanceArgs);
                return attendanceFragment;
            case 2:
                return new AttendanceHistoryFragment();
            case 3:
                Fragment overtimeFragment = new OvertimeLetterFragment2();
                Bundle overtimeArgs = new Bundle();
                // The same pattern as the attendance page: the id is always present, and the
                // detail keys only for a non-empty recordId. The two flags go in with putInt
                // rather than putString.
                overtimeArgs.putString("idOvertimeLetter", recordId);

                if (!recordId.equals("")) {
                    overtimeArgs.putString("overtime_type", overtimeType);
                    overtimeArgs.putString("overtime_date", overtimeDate);
                    overtimeArgs.putInt("is_holiday", isHoliday);
                    overtimeArgs.putString("calc_type", calcType);
                    overtimeArgs.putString("overtime_hour", overtimeHour);
                    overtimeArgs.putString("overtime_description", overtimeDesc);
                    overtimeArgs.putInt("is_extra_meal", isExtraMeal);
                }
                overtimeFragment.setArguments(overtimeArgs);
                return overtimeFragment;
            case 4:
                return new OvertimeLetterFragment();
            case 5:
                return new OvertimeTeamFragment2();
            case 6:
                return new OvertimeTeamFragment();
            case 7:
                Bundle bundle;
                // The leave absence form always gets its four keys; with any constructor other
                // than the leave one they hold null.
                Fragment fragment = new LeaveAbsenceFragment();
                bundle = new Bundle();

                bundle.putString("idLeaveAbsence", leaveId);
                bundle.putString("leaveAbsenceDate", leaveDate);
                bundle.putString("leaveAbsenceType", leaveType);
                bundle.putString("leaveAbsenceDesc", leaveDesc);
                fragment.setArguments(bundle);
                return fragment;
            case 8:
                return new LeaveAbsenceFragment2();
            case 9:
                return new BusinessTripFormFragment();
            case 10:
                return new BusinessTripHistoryFragment();
            case 11:
                return new AttendanceApproverFragment();
            case 12:
                return new LeaveApprovalFragment();
            case 13:
                return new ApproverOvertimeFragment();
            case 14:
                return new BusinessTripApprovalFragment();
            // Positions above 14 return null.
            default:
                break;
        }
        return null;
    }
}
