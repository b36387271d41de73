/*
 * Hosts the leave screen: a toolbar and three tabs (form, history, approval) over a pager driven
 * by LeavePagerAdapter. onCreate opens the default Realm and loads label record id 1 for tab and
 * toolbar text, with English fallbacks. It tints the tab bar and action bar from a saved colour
 * theme and can open on the page named by the FRAGMENT_ID extra. Pages call editLeave to hand
 * leave details to the form page through the public fields, which are state shared between this
 * activity and its pages.
 */
package com.apps.HumanCloudz;

import app.pager.LeavePagerAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.apps.HumanCloudz.model.CloudRecord;
import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

public class LeaveModule extends AppCompatActivity {
	
	TabLayout tabLayout;
	
	LeavePagerAdapter pagerAdapter;
	
	ViewPager viewPager;
	
	CloudRecord labels;
	
	Realm realm;
	
	public String leaveType;
	public String leaveStartDate;
	public String leaveEndDate;
	public String leaveDesc;
	public String leaveId;
	
	/**
	 * Stays true from editLeave until the form page clears it, marking the public leave fields as
	 * pending input for that page.
	 */
	public boolean editRequested = false;
	
	/**
	 * The shared form values and editRequested are set before the page switch, so a page
	 * reacting to the switch already sees them. The flag is only set here; the form page clears
	 * it once it has taken the values.
	 */
	public void editLeave(int index, String leaveId, String leaveType, String leaveStartDate, String leaveEndDate, String leaveDesc){
		this.leaveId = leaveId;
		this.leaveType = leaveType;
		this.leaveStartDate = leaveStartDate;
		this.leaveEndDate = leaveEndDate;
		this.leaveDesc = leaveDesc;
		this.editRequested = true;
		
		viewPager.setCurrentItem(index);
	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_module);
		
		tabLayout = (TabLayout) findViewById(R.id.tab_leave_module);
		
		Realm.init(this);
		RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
		// A schema change wipes the database rather than migrating it.
		builder.deleteRealmIfMigrationNeeded();
		Realm.setDefaultConfiguration(builder.build());
		
		realm = Realm.getDefaultInstance();
		RealmQuery query = realm.where(CloudRecord.class);
		
		// Record id 1 holds the screen labels; each null label falls back to the English text
		// given beside it.
		query.equalTo("id", 1);
		labels =(CloudRecord) query.findFirst();
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_leave);
		toolbar.setTitle(labels.getLeaveLabel() == null ? "Leave" : labels.getLeaveLabel());
		
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		//TabInitiator
		tabLayout.addTab(tabLayout.newTab().setText(labels.getFormLeaveLabel() == null? "Form Leave" : labels.getFormLeaveLabel()));
		tabLayout.addTab(tabLayout.newTab().setText(labels.getHistoryLabel() == null? "History" : labels.getHistoryLabel()));
		tabLayout.addTab(tabLayout.newTab().setText(labels.getApprovalLeaveLabel() == null? "Approval Leave" : labels.getApprovalLeaveLabel()));
		
		Boolean approveAccess = false;
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		
		SharedPreferences colorPreferences = getSharedPreferences("ColorPref", Context.MODE_PRIVATE);
		
		// The stored value is split on '-', and its second part names the theme: "x-red" gives
		// "red". A value with no '-', including the empty default, splits to length 1 and so to an
		// empty theme, which matches neither branch and keeps the layout's colours.
		String colorData = colorPreferences.getString("color", "");
		String[] splitColor = colorData.split("-");
		String colorTheme = splitColor.length > 1 ? splitColor[1] : "";
		
		if (colorTheme.equals("red")){
			tabLayout.setBackgroundColor(getResources().getColor(R.color.md_red_800));
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.md_red_800)));
		}
		
		if (colorTheme.equals("blue")){
			tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
		}
		
		//Adapter Initiator
		viewPager = (ViewPager) findViewById(R.id.pager_leave_module);
		// Created after the three tabs are added, so the adapter gets a count of 3.
		pagerAdapter = new LeavePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
		viewPager.setAdapter(pagerAdapter);
		
		// Registered before the FRAGMENT_ID jump, so that jump also moves the tab highlight to the
		// same page.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		
		if (getIntent().hasExtra("FRAGMENT_ID")){
			// The default 0 is never used because hasExtra was checked first; the extra is used
			// directly as the page index.
			int fragmentId = getIntent().getIntExtra("FRAGMENT_ID", 0);
			viewPager.setCurrentItem(fragmentId);
		}
		
		
		
		// Tab taps set the pager page, which completes the two-way link with the page change
		// listener.
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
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
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()){
			
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// labels belongs to this Realm instance, so the instance is closed only as the activity is
		// destroyed.
		realm.close();
	}
	
}
