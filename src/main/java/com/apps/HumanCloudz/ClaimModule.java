/*
 * Hosts the claim screens as three tabs over a ViewPager and passes a chosen claim's details
 * between them. onCreate reads the label record with id 1 from a local Realm database to title the
 * toolbar and tabs, applies the stored color scheme, and opens the page named by the FRAGMENT_ID
 * extra. openTabWithDetails stores the claim in the public fields, sets tabSelected and switches
 * the pager. The Realm instance from onCreate is closed in onDestroy.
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

import app.pager.ClaimPagerAdapter;
import com.apps.HumanCloudz.model.CloudRecord;

public class ClaimModule extends AppCompatActivity {

    Realm realm;
    CloudRecord labels;
    ViewPager viewPager;
    TabLayout tabLayout;
    ClaimPagerAdapter pagerAdapter;
    /**
     * openTabWithDetails sets this to true, and nothing in this class resets it.
     */
    public Boolean tabSelected = false;
    /**
     * These public fields hold the last claim passed to openTabWithDetails; all of them except
     * claimTypeName are null before the first call.
     */
    public String claimId, claimDate, claimDescription, claimTypeName, claimNominal, claimPhoto, receiptPhoto;


    /**
     * Stores the claim's details for the edit form, then switches the page.
     */
    public void openTabWithDetails(int tabNum, String id, String date, String description, String typeName, String nominal, String photo,
                                   String receipt) {

        tabSelected = true;
        this.claimId = id;
        this.claimDate = date;
        this.claimDescription = description;
        this.claimTypeName = typeName;
        this.claimNominal = nominal;
        this.claimPhoto = photo;
        this.receiptPhoto = receipt;
        // The fields are written before the switch, so they are in place by the time the page
        // changes.
        viewPager.setCurrentItem(tabNum);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_module);

        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A schema mismatch deletes and recreates the local file, which drops the stored labels.
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration balasDiaryConfiguration = builder.build();
        Realm.setDefaultConfiguration(balasDiaryConfiguration);


        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);

        // onCreate needs a stored CloudRecord with id 1, because the getters below run on the
        // findFirst result without a null check.
        labels = labelQuery.findFirst();

        Toolbar toolbar = findViewById(R.id.toolbar_claim);

        String title = labels.getClaimTitle() == null ? "Claim" : labels.getClaimTitle();

        toolbar.setTitle(title);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabLayout = (TabLayout) findViewById(R.id.tab_claim_module);
        // The first tab uses the same claim label and default as the toolbar title.
        String tabTitle1 = labels.getClaimTitle() != null ? labels.getClaimTitle() : "Claim";
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle1));
        String tabTitle2 = labels.getHistoryTitle() == null ? "History" : labels.getHistoryTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle2));
        String tabTitle3 = labels.getApprovalTitle() == null ? "Approval" : labels.getApprovalTitle();
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle3));

        Boolean tabSelected = false;
        // claimTypeName holds the four-letter string "null", not a null reference, until
        // openTabWithDetails stores a type name.
        claimTypeName = "null";
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        SharedPreferences colorPref = getSharedPreferences("ColorPref", MODE_PRIVATE);

        // An empty value, or one without a dash, splits to a single element, so neither color
        // branch runs; "x-blue" gives "blue" at index 1.
        String[] color = colorPref.getString("color", "").split("-");

        if (color.length > 1 && color[1].equals("red")) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.md_red_800));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.md_red_800)));
        }
        if (color.length > 1 && color[1].equals("blue")) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        }

        viewPager = (ViewPager) findViewById(R.id.pager_claim_module);
        // The adapter is built after the three addTab calls, so it receives a count of 3, and
        // pages 0 to 2 match the tabs in order.
        pagerAdapter = new ClaimPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // This is read after setAdapter because ViewPager ignores a jump while it has no adapter;
        // a position beyond 2 is clamped to the last page.
        if (getIntent().hasExtra("FRAGMENT_ID")) {
            int i = getIntent().getIntExtra("FRAGMENT_ID", 0);
            viewPager.setCurrentItem(i);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab tap moves the pager, and the page-change listener above moves the
                // highlight when the user swipes.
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
        // Closes the instance opened in onCreate, after which labels can no longer be used.
        realm.close();
    }
}
