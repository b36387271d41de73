package com.apps.HumanCloudz;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

import app.overtime2.OvertimeDetail;
import app.pager.RequestPagerAdapter;
import com.apps.HumanCloudz.model.CloudRecord;

/**
 * Hosts the attendance pages in a ViewPager with fifteen tabs. Each tab title comes from the
 * stored CloudRecord and falls back to fixed text when that field is null.
 */
public class AttendanceModule extends AppCompatActivity {

    Realm realm;
    public CloudRecord profile;
    ViewPager viewPager;
    TabLayout tabLayout;
    RequestPagerAdapter pagerAdapter;
    /**
     * Every openTab method sets this to true before switching pages; nothing in this class sets it
     * back to false.
     */
    public boolean pendingSelect = false;
    public String filterCode, filterName, filterStart, filterEnd, filterType, filterStatus, filterDate, requestId, requestStatus,
            requestType, noteText, reasonText, placeText;
    public List<OvertimeDetail> records;
    public int startHour, endHour;

    /**
     * Arguments land in fields with different names: Id goes to filterEnd, status to requestId,
     * type to requestStatus. Fields are set before setCurrentItem so they are already in place
     * when the page changes. viewPager only exists after onCreate.
     */
    public void openTabWithRecords(int tabNum, String Id, String status, String type, String requestType, List<OvertimeDetail> records) {
        pendingSelect = true;
        this.filterEnd = Id;
        requestId = status;
        requestStatus = type;
        this.requestType = requestType;
        this.records = records;
        viewPager.setCurrentItem(tabNum);

    }
    /**
     * note goes to noteText, code to filterName, status to filterDate, Id to filterEnd.
     */
    public void openTabWithPeriod(int tabNum, String note, String code, String status, String Id){

        pendingSelect = true;
        this.noteText = note;
        this.filterName = code;
        this.filterDate = status;
        this.filterEnd = Id;
        viewPager.setCurrentItem(tabNum);
    }
    /**
     * name goes to filterStart, code to filterType, type to filterCode; start and end are stored
     * as whole hours.
     */
    public void openTabWithRange(int tabNum, String name, String code, int start, int end, String type, String status, String date, String Id) {
        pendingSelect = true;
        this.filterStart = name;
        this.filterType = code;
        this.startHour = start;
        this.endHour = end;
        this.filterCode = type;
        this.filterStatus = status;
        this.filterDate = date;
        this.filterEnd = Id;
        viewPager.setCurrentItem(tabNum);

    }

    /**
     * date goes to filterDate and Id to filterEnd, the same fields the other openTab methods
     * write, so each call overwrites them.
     */
    public void openTabWithDetails(int tabNum, String note, String place, String reason, String date, String Id) {

        pendingSelect = true;
        this.noteText = note;
        this.placeText = place;
        this.reasonText = reason;
        this.filterDate = date;
        this.filterEnd = Id;
        viewPager.setCurrentItem(tabNum);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_module);
        Toolbar toolbar = findViewById(R.id.toolbar_attendance);

        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration balasDiaryConfiguration = builder.build();
        Realm.setDefaultConfiguration(balasDiaryConfiguration);


        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);

        profile = query.findFirst();

        // Every title below follows the same rule: the profile's value, or a fixed default when it
        // is null.
        String title = profile.getAttendanceTitle() == null ? "Attendance" : profile.getAttendanceTitle();

        toolbar.setTitle(title);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabLayout = findViewById(R.id.tab_attendance_module);
        String tabTitle1 = profile.getClockInOutTitle() == null ? "Clock in/out" : profile.getClockInOutTitle();
        // The pager is sized from getTabCount(), so adding, removing or reordering tabs here
        // changes the pages RequestPagerAdapter receives and the indices FRAGMENT_ID refers to.
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle1));
        String tabTitle2 = profile.getManualAttendanceTitle() == null ? "Manual Absen" : profile.getManualAttendanceTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle2));
        String tabTitle3 = profile.getHistoryTitle() == null ? "History" : profile.getHistoryTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle3));
        String tabTitle4 = profile.getFormOvertimeLetterTitle() == null ? "Form Overtime Letter" : profile.getFormOvertimeLetterTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle4));
        String tabTitle5 = profile.getOvertimeLetterTitle() == null ? "Overtime Letter" : profile.getOvertimeLetterTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle5));
        String tabTitle6 = profile.getFormOvertimeLetterTeamTitle() == null ? "Form Overtime Letter Team" : profile.getFormOvertimeLetterTeamTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle6));
        String tabTitle7 = profile.getOvertimeLetterTeamTitle() == null ? "Overtime Letter Team" : profile.getOvertimeLetterTeamTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle7));
        String tabTitle8 = profile.getFormLeaveOfAbsenceTitle() == null ? "Form Leave Of Absence" : profile.getFormLeaveOfAbsenceTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle8));
        String tabTitle9 = profile.getLeaveOfAbsenceTitle() == null ? "Leave Of Absence" : profile.getLeaveOfAbsenceTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle9));
        String tabTitle10 = profile.getFormBusinessTripTitle() == null ? "Form Business Trip" : profile.getFormBusinessTripTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle10));
        String tabTitle11 = profile.getBusinessTripHistoryTitle() == null ? "Business Trip History" : profile.getBusinessTripHistoryTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle11));
        String tabTitle12 = profile.getApprovalAttendanceTitle() == null ? "Approval Attendance" : profile.getApprovalAttendanceTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle12));
        String tabTitle13 = profile.getApprovalLeaveOfAbsenceTitle() == null ? "Approval Leave Of Absence" : profile.getApprovalLeaveOfAbsenceTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle13));
        String tabTitle14 = profile.getApprovalOvertimeLetterTitle() == null ? "Approval Overtime Letter" : profile.getApprovalOvertimeLetterTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle14));
        String tabTitle15 = profile.getApprovalBusinessTripTitle() == null ? "Approval Business Trip" : profile.getApprovalBusinessTripTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle15));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        SharedPreferences colorPref = getSharedPreferences("ColorPref", MODE_PRIVATE);

        // The stored value contains a '-' followed by a scheme name, such as "x-red". Only
        // "red" and "blue" recolor the bars; any other name keeps the layout colors.
        String[] color = colorPref.getString("color", "").split("-");

        if (color.length > 1 && color[1].equals("red")) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.md_red_800));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.md_red_800)));
        }
        if (color.length > 1 && color[1].equals("blue")) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        }

        viewPager = (ViewPager) findViewById(R.id.pager_attendance_module);
        // Must come after all tabs are added so the count is fifteen.
        pagerAdapter = new RequestPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());


        viewPager.setAdapter(pagerAdapter);

        // Keeps the tab strip in step with swipes; the tab listener below moves the pager when a
        // tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // The optional FRAGMENT_ID extra picks the starting page; the 0 default is never used
        // because hasExtra guards the read.
        if (getIntent().hasExtra("FRAGMENT_ID")) {
            int i = getIntent().getIntExtra("FRAGMENT_ID", 0);
            viewPager.setCurrentItem(i);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

}
