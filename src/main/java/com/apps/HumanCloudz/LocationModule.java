/*
 * Shows a single "Set Location" page in a ViewPager under a TabLayout, with the toolbar and tab
 * labels taken from the Realm record with id 1. Realm is configured and opened in onCreate and
 * closed in onDestroy, and the up arrow finishes the activity.
 */
package com.apps.HumanCloudz;

import app.pager.PolicyPagerAdapter;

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

public class LocationModule extends AppCompatActivity {
    ViewPager viewPager;
    PolicyPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    CloudRecord labels;
    Realm realm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_dialog);

        //DB
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A schema change wipes the local database rather than migrating it, matching the setup in
        // the other module screens.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        // The title and tab label below read from this result, with defaults when no record with id 1 exists.
        labels = labelQuery.findFirst();

        Toolbar toolbar = findViewById(R.id.toolbar_location);
        setSupportActionBar(toolbar);
        // Both a missing record and a missing name fall back to "Setting"; the tab label below
        // uses the same check.
        getSupportActionBar().setTitle(labels==null||labels.getSettingName()==null?"Setting":labels.getSettingName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabLayout = findViewById(R.id.tab_setting);
        TabLayout.Tab tbLocation = tabLayout.newTab();
        tbLocation.setText(labels==null||labels.getLocationName()==null?"Set Location":labels.getLocationName());
        tabLayout.addTab(tbLocation);
        // 0 is TabLayout's fill gravity, so the single tab takes the full width.
        tabLayout.setTabGravity(0);

        viewPager = findViewById(R.id.pager_setting);
        // The tab count, 1 here, sets how many pages the pager adapter provides.
        pagerAdapter = new PolicyPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // The page listener and the tab listener below keep the pager and the tab selection in
        // step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate; labels can no longer be read after this.
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                // Without a return, control continues to the superclass handler after finish.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
