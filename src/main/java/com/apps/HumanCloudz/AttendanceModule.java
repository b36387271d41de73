/*
 * Hosts the attendance screens as fifteen tabs over a ViewPager and carries an entry's details
 * from one tab to another. onCreate reads the label record with id 1 from a local Realm database
 * to title the toolbar and each tab, applies the stored color scheme, and opens the page given by
 * the FRAGMENT_ID extra. Each openTab method stores an entry's details in the public fields, sets
 * pendingSelect, and then switches the pager to tabNum, leaving the details for code that reads
 * these fields. The Realm instance opened in onCreate is closed in onDestroy.
 */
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

public class AttendanceModule extends AppCompatActivity {

    Realm realm;
    /**
     * This is the stored label record with id 1; it stays tied to realm, which is closed in
     * onDestroy.
     */
    public CloudRecord labels;
    ViewPager viewPager;
    TabLayout tabLayout;
    RequestPagerAdapter pagerAdapter;
    /**
     * Each openTab method sets this to true, and nothing in this class clears it, so it only tells
     * that some openTab call has happened.
     */
    public boolean pendingSelect = false;
    /**
     * The openTab methods write these fields, each setting only its own subset, so values left by
     * an earlier call of a different method stay in place.
     */
    public String calcTypeName, leaveTypeName, overtimeTypeName, entryId, overtimeDate, overtimeHour, description, teamCode, teamName,
            teamDescription, entryDate, checkOut, checkIn;
    public List<OvertimeDetail> records;
    public int isHoliday, isExtraMealFee;

    /**
     * The team's id goes to entryId, the field every openTab method uses for the entry to edit.
     * Fields are set before setCurrentItem so they are already in place when the page changes.
     * viewPager only exists after onCreate.
     */
    public void openTabWithRecords(int tabNum, String id, String code, String name, String description, List<OvertimeDetail> records) {
        pendingSelect = true;
        this.entryId = id;
        teamCode = code;
        teamName = name;
        this.teamDescription = description;
        this.records = records;
        viewPager.setCurrentItem(tabNum);

    }
    /**
     * For a leave absence: its date, type name, description and id.
     */
    public void openTabWithPeriod(int tabNum, String date, String typeName, String description, String id){

        pendingSelect = true;
        this.entryDate = date;
        this.leaveTypeName = typeName;
        this.description = description;
        this.entryId = id;
        viewPager.setCurrentItem(tabNum);
    }
    /**
     * For an overtime letter; isHoliday and isExtraMealFee are 1 for yes.
     */
    public void openTabWithRange(int tabNum, String typeName, String date, int isHoliday, int isExtraMealFee, String calcTypeName, String hour, String description, String id) {
        pendingSelect = true;
        this.overtimeTypeName = typeName;
        this.overtimeDate = date;
        this.isHoliday = isHoliday;
        this.isExtraMealFee = isExtraMealFee;
        this.calcTypeName = calcTypeName;
        this.overtimeHour = hour;
        this.description = description;
        this.entryId = id;
        viewPager.setCurrentItem(tabNum);

    }

    /**
     * description and id go to the same fields the other openTab methods write, so each call
     * overwrites them.
     */
    public void openTabWithDetails(int tabNum, String date, String checkIn, String checkOut, String description, String id) {

        pendingSelect = true;
        this.entryDate = date;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.description = description;
        this.entryId = id;
        viewPager.setCurrentItem(tabNum);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_module);
        Toolbar toolbar = findViewById(R.id.toolbar_attendance);

        // Realm must be initialised with a context before any configuration or instance is made,
        // and the default configuration set here applies to the whole process.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // When the stored schema no longer matches the model classes, the local file is deleted
        // and recreated instead of migrated, which loses its records, the label record included.
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration balasDiaryConfiguration = builder.build();
        Realm.setDefaultConfiguration(balasDiaryConfiguration);


        realm = Realm.getDefaultInstance();

        // onCreate needs a stored CloudRecord with id 1: findFirst yields null otherwise, and the
        // getters below are called on the result without a check.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);

        labels = labelQuery.findFirst();

        // Every title below follows the same rule: the label record's value, or a fixed default when it
        // is null.
        String title = labels.getAttendanceTitle() == null ? "Attendance" : labels.getAttendanceTitle();

        toolbar.setTitle(title);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabLayout = findViewById(R.id.tab_attendance_module);
        // Tabs are added in a fixed order, and that order gives the page positions 0 to 14 used by
        // FRAGMENT_ID and by every tabNum argument; for example, tabTitle4 is position 3.
        String tabTitle1 = labels.getClockInOutTitle() == null ? "Clock in/out" : labels.getClockInOutTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle1));
        String tabTitle2 = labels.getManualAttendanceTitle() == null ? "Manual Absen" : labels.getManualAttendanceTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle2));
        String tabTitle3 = labels.getHistoryTitle() == null ? "History" : labels.getHistoryTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle3));
        String tabTitle4 = labels.getFormOvertimeLetterTitle() == null ? "Form Overtime Letter" : labels.getFormOvertimeLetterTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle4));
        String tabTitle5 = labels.getOvertimeLetterTitle() == null ? "Overtime Letter" : labels.getOvertimeLetterTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle5));
        String tabTitle6 = labels.getFormOvertimeLetterTeamTitle() == null ? "Form Overtime Letter Team" : labels.getFormOvertimeLetterTeamTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle6));
        String tabTitle7 = labels.getOvertimeLetterTeamTitle() == null ? "Overtime Letter Team" : labels.getOvertimeLetterTeamTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle7));
        String tabTitle8 = labels.getFormLeaveOfAbsenceTitle() == null ? "Form Leave Of Absence" : labels.getFormLeaveOfAbsenceTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle8));
        String tabTitle9 = labels.getLeaveOfAbsenceTitle() == null ? "Leave Of Absence" : labels.getLeaveOfAbsenceTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle9));
        String tabTitle10 = labels.getFormBusinessTripTitle() == null ? "Form Business Trip" : labels.getFormBusinessTripTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle10));
        String tabTitle11 = labels.getBusinessTripHistoryTitle() == null ? "Business Trip History" : labels.getBusinessTripHistoryTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle11));
        String tabTitle12 = labels.getApprovalAttendanceTitle() == null ? "Approval Attendance" : labels.getApprovalAttendanceTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle12));
        String tabTitle13 = labels.getApprovalLeaveOfAbsenceTitle() == null ? "Approval Leave Of Absence" : labels.getApprovalLeaveOfAbsenceTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle13));
        String tabTitle14 = labels.getApprovalOvertimeLetterTitle() == null ? "Approval Overtime Letter" : labels.getApprovalOvertimeLetterTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle14));
        String tabTitle15 = labels.getApprovalBusinessTripTitle() == null ? "Approval Business Trip" : labels.getApprovalBusinessTripTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle15));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        SharedPreferences colorPref = getSharedPreferences("ColorPref", MODE_PRIVATE);

        // The stored value contains a '-' followed by a scheme name, such as "x-red". Only
        // "red" and "blue" recolor the bars; any other name keeps the layout colors.
        String[] color = colorPref.getString("color", "").split("-");

        // Splitting the empty default value yields one element, so the length check skips both
        // branches; a name without a dash, such as "red", also has length 1 and is ignored.
        if (color.length > 1 && color[1].equals("red")) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.md_red_800));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.md_red_800)));
        }
        if (color.length > 1 && color[1].equals("blue")) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        }

        viewPager = (ViewPager) findViewById(R.id.pager_attendance_module);
        // The adapter is built after all fifteen addTab calls, so it receives a count of 15 and
        // its pages match the tabs in order.
        pagerAdapter = new RequestPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());


        viewPager.setAdapter(pagerAdapter);

        // Swiping the pager moves the tab highlight; the tab listener below covers the other
        // direction, where a tab tap moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // This comes after setAdapter because ViewPager ignores setCurrentItem while it has no
        // adapter, and it clamps a position outside 0 to 14 to the nearest page.
        if (getIntent().hasExtra("FRAGMENT_ID")) {
            int i = getIntent().getIntExtra("FRAGMENT_ID", 0);
            viewPager.setCurrentItem(i);
        }

        // The listener is registered after the FRAGMENT_ID jump, so that jump reaches the tabs
        // only through the page-change listener.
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
            // The up arrow finishes the activity, the same as back.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance from onCreate, after which labels can no longer be read.
        realm.close();
    }

}
