/*
 * Hosts three tabs over a ViewPager, with tab titles taken from the Realm record with id 1 or
 * fixed defaults. Tab taps move the pager and pager swipes move the tab indicator, so both stay in
 * step. The page shown first can be chosen by the launching intent.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import app.pager.DirectoryPagerAdapter;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.apps.HumanCloudz.model.CloudRecord;
import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

public class TrainingTabViewActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ImageView backButton;
    ViewPager viewPager;
    DirectoryPagerAdapter pagerAdapter;
    CloudRecord labels;
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_training_tab_view);

        // Realm setup and the label lookup must come before the tabs, which read labels. The
        // record must exist, because labels is used without a null check.
        Realm.init(this);
        RealmConfiguration.Builder realmConfiguration = new RealmConfiguration.Builder();
        realmConfiguration.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfiguration.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        labels = realmQuery.findFirst();

        backButton = findViewById(R.id.back_button_training);
        backButton.setOnClickListener(view -> finish());

        tabLayout = findViewById(R.id.tab_training_module);
        tabLayout.addTab(tabLayout.newTab().setText(labels.getTrainingTabName()==null?"Training":labels.getTrainingTabName()));
        tabLayout.addTab(tabLayout.newTab().setText(labels.getReviewTabName()==null?"Review":labels.getReviewTabName()));
        tabLayout.addTab(tabLayout.newTab().setText(labels.getReportTabName()==null?"Raport":labels.getReportTabName()));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = findViewById(R.id.pager_inventory_module);

        // The page count is taken from the tabs just added, so the adapter gets 3. Adding or
        // removing a tab above changes that number.
        pagerAdapter = new DirectoryPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        // This listener updates the selected tab when the user swipes, and the tab listener below
        // does the reverse.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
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

        // The screen opens on the tab a notification names, else on the first page.
        String position = getIntent().getStringExtra("position_training");
        // The extra is a string: null gives page 0, and "2" opens the third tab. Text that is not
        // a number throws NumberFormatException.
        viewPager.setCurrentItem(Integer.valueOf(position == null ? "0" : position));
    }

    @Override
    protected void onDestroy() {
        // The Realm is closed after super.onDestroy; labels cannot be read after this point.
        super.onDestroy();
        realm.close();
    }
}
