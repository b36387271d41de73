/*
 * Shows the account screen as two tabs, personal info and change password, whose pages come from
 * PayrollPagerAdapter. The title and tab texts come from the Realm label record with id 1, with
 * English fallbacks. The system back button does nothing here, so the toolbar's up button, which
 * finishes the activity, is the way out.
 */
package com.apps.HumanCloudz;

import app.pager.PayrollPagerAdapter;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

public class Profil extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    PayrollPagerAdapter pagerAdapter;
    Realm realm;
    CloudRecord labels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profil);
        // The toolbar is installed first because the up button and the title set below go through
        // getSupportActionBar.
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> rowQuery = realm.where(CloudRecord.class).equalTo("id", 1);
        // The record with id 1 supplies the title and both tab texts, and each null label falls
        // back to its English default.
        labels = rowQuery.findFirst();

        getSupportActionBar().setTitle(labels.getAccountInfoLabel() == null ? "Account Info" : labels.getAccountInfoLabel());

        tabLayout = (TabLayout)findViewById(R.id.tabs);
        tabLayout.addTab( tabLayout.newTab().setText(labels.getPersonalInfoLabel() == null ? "Personal Info" : labels.getPersonalInfoLabel()) );
        tabLayout.addTab( tabLayout.newTab().setText(labels.getChangePasswordLabel() == null ? "Change Password" : labels.getChangePasswordLabel()) );

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = (ViewPager)findViewById(R.id.container);
        // Reading the tab count after both addTab calls passes 2 to the adapter; a tab added after
        // this line would not change that number.
        pagerAdapter = new PayrollPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab taps move the pager, and the page listener above moves the tab on swipes, so
                // the two stay in step.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the up button is handled here; since back presses are ignored, it is the one
            // way this screen finishes itself.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

}
