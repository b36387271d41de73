/*
 * Shows a profile module screen with a toolbar and nine tabs above a ViewPager. The tab titles
 * come from the locally stored CloudRecord with id 1, each falling back to an English default when
 * its label is null. Tab and page selection are kept in step by two listeners, one for each
 * direction, and an int FRAGMENT_ID extra picks the starting page. Toolbar and tab colours follow
 * the stored colour preference. The options menu, titled from the same record, opens the account
 * info or more screens.
 */
package com.apps.HumanCloudz;

import app.pager.ResignPagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.apps.HumanCloudz.model.CloudRecord;
import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

public class ProfileModule extends AppCompatActivity{

    TabLayout tabLayout;
    ViewPager pager;
    ResignPagerAdapter pagerAdapter;
    SharedPreferences colorPrefs;
    Toolbar toolbar;

    Realm realm;
    CloudRecord labels;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The record is loaded in onCreate because onCreateOptionsMenu, which runs later, also
        // reads labels.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        // findFirst returns null when no record has id 1. labels is dereferenced just below, so
        // that record must exist before this screen opens.
        labels = labelQuery.findFirst();

        setContentView(R.layout.activity_profile_module);
        toolbar = (Toolbar) findViewById(R.id.toolbar_profile);
        setSupportActionBar(toolbar);
        // The profile label serves both as the toolbar title and, below, as the first tab's text.
        String myPageTitle = labels.getProfileLabel() == null ? "Profile" : labels.getProfileLabel();
        getSupportActionBar().setTitle(myPageTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabLayout = (TabLayout) findViewById(R.id.tab_profile_module);
        pager = (ViewPager)findViewById(R.id.pager_profile_module);

        String myPage = labels.getProfileLabel() != null ? labels.getProfileLabel(): "Profile";
        tabLayout.addTab(tabLayout.newTab().setText(myPage));

        String myPromotion = labels.getPromotionLabel() == null ? "Promotion" : labels.getPromotionLabel();
        tabLayout.addTab(tabLayout.newTab().setText(myPromotion));

        String myMutation = labels.getMutationLabel() == null ? "Mutation" : labels.getMutationLabel();
        tabLayout.addTab(tabLayout.newTab().setText(myMutation));

        String myDemotion = labels.getDemotionLabel() == null ? "Demotion" : labels.getDemotionLabel();
        tabLayout.addTab(tabLayout.newTab().setText(myDemotion));

        String myWarningLetter = labels.getWarningLetterLabel() == null ? "Warning Letter" : labels.getWarningLetterLabel();
        tabLayout.addTab(tabLayout.newTab().setText(myWarningLetter));

        String myFormResign = labels.getFormResignLabel() == null ? "Form Resign" : labels.getFormResignLabel();
        tabLayout.addTab(tabLayout.newTab().setText(myFormResign));

        String mySubmitResign = labels.getResignLabel() == null ? "Resign" : labels.getResignLabel();
        tabLayout.addTab(tabLayout.newTab().setText(mySubmitResign));

        String myApprovalResign = labels.getApprovalResignLabel() == null ? "Approval Resign" : labels.getApprovalResignLabel();
        tabLayout.addTab(tabLayout.newTab().setText(myApprovalResign));

        String myEmployeeRequestApproval = labels.getEmployeeRequestApprovalLabel() == null ? "Employee Request Approval" : labels.getEmployeeRequestApprovalLabel();
        tabLayout.addTab(tabLayout.newTab().setText(myEmployeeRequestApproval));

        // GRAVITY_FILL spreads the tabs across the available width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        //get color scheme
        colorPrefs = getSharedPreferences("ColorPref", Context.MODE_PRIVATE);
        String colorTheme = colorPrefs.getString("color","");
        String[] colorArray = colorTheme.split("-");
        String colorName = colorArray.length > 1 ? colorArray[1] : "";

        if(colorName.equals("red")){
            tabLayout.setBackgroundColor(getResources().getColor(R.color.md_red_800));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.md_red_800)));
        }
        if(colorName.equals("blue")){
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        }

        // The adapter receives the tab count, nine here, so adding or removing a tab above changes
        // the count it is given.
        pagerAdapter = new ResignPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        pager.setAdapter(pagerAdapter);
        // Page swipes move the tab selection, and the tab listener added below does the reverse,
        // so the two stay in step.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // The extra is read only when present, so a missing one keeps the first page, while a
        // present one is used directly as a page index.
        if(getIntent().hasExtra("FRAGMENT_ID")){
            int fragmentId = getIntent().getIntExtra("FRAGMENT_ID",0);
            pager.setCurrentItem(fragmentId);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
    protected void onDestroy() {
        super.onDestroy();
        // labels is a managed object of this Realm, so it must not be read after close, for
        // example by a late menu call.
        realm.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both items must exist in menu_profille, since their titles are set on findItem's result
        // without a check.
        getMenuInflater().inflate(R.menu.menu_profille, menu);

        MenuItem moreInfo = menu.findItem(R.id.menu_more_information);
        MenuItem accountInfo = menu.findItem(R.id.menu_account_info);

        String defaultAccountInfoTitle = "Account Info";
        String defaultMoreTitle = "More";

        accountInfo.setTitle(labels.getAccountInfoLabel() == null ? defaultAccountInfoTitle: labels.getAccountInfoLabel());
        moreInfo.setTitle(labels.getMoreLabel() == null ? defaultMoreTitle: labels.getMoreLabel());

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each case starts its screen or finishes and then falls through to the superclass result,
        // so true is never returned directly here.
        switch (id){
            case R.id.menu_account_info:
                startActivity(new Intent(this, Profil.class));
                break;
            case R.id.menu_more_information:
                startActivity(new Intent(this, MorePersonalManagement.class));
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
