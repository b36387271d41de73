/*
 * Shows a five-tab screen whose title and tab captions come from the CloudRecord row with id 1 in
 * the default Realm, each falling back to a fixed English caption when its label is null. onCreate
 * configures Realm, reads the labels, builds the tabs, then sizes a TabPagerAdapter from the tab
 * count so pages and tabs match one to one. Tab selection and page swipes are linked in both
 * directions. The Realm opened in onCreate stays open while the activity lives and is closed in
 * onDestroy.
 */
package com.apps.HumanCloudz;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.pager.TabPagerAdapter;

import com.apps.HumanCloudz.model.CloudRecord;
import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

public class MorePersonalManagement extends AppCompatActivity {

    CloudRecord labels;
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_personal_management);

        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // If the stored schema no longer matches the model classes, the whole local database is
        // deleted and recreated instead of migrated, so cached rows such as the labels row are
        // lost.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id",1);
        labels = query.findFirst();

        // Labels from the record are upper-cased for display, while the fallback strings are
        // already written in capitals.
        getSupportActionBar().setTitle(labels.getMoreInformationLabel() == null ? "More Information":labels.getMoreInformationLabel().toUpperCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        TabLayout.Tab contractPeriod = tabLayout.newTab();
        contractPeriod.setText(labels.getContractPeriodLabel()==null ? "CONTRACT PERIOD":labels.getContractPeriodLabel().toUpperCase());
        tabLayout.addTab(contractPeriod);
        TabLayout.Tab family = tabLayout.newTab();
        family.setText(labels.getFamilyLabel()==null ? "FAMILY":labels.getFamilyLabel().toUpperCase());
        tabLayout.addTab(family);
        TabLayout.Tab education = tabLayout.newTab();
        education.setText(labels.getEducationLabel()==null ? "EDUCATION":labels.getEducationLabel().toUpperCase());
        tabLayout.addTab(education);
        TabLayout.Tab work = tabLayout.newTab();
        work.setText(labels.getWorkExperienceLabel()==null? "WORK EXPERIENCE":labels.getWorkExperienceLabel().toUpperCase());
        tabLayout.addTab(work);
        TabLayout.Tab idCard = tabLayout.newTab();
        idCard.setText(labels.getIdCardLabel()==null ? "ID CARD":labels.getIdCardLabel().toUpperCase());
        tabLayout.addTab(idCard);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is built after all five tabs are added because its page count is read from
        // the tab layout at this point; a tab added later would have no page.
        final TabPagerAdapter adapter = new TabPagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager selects the matching tab, and the tab listener below moves the pager
        // the other way, so the two stay in step.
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
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
