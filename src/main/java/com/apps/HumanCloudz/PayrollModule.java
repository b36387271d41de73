/*
 * Hosts the payroll section: a toolbar and a single History tab whose captions come from the
 * CloudRecord row with id 1 in Realm, with English defaults when null, above a ViewPager driven by
 * ReferencePagerAdapter. The tab strip and action bar may be recolored from the "color" entry in
 * the ColorPref preferences. Tabs and pages are kept in sync both ways through the listeners set
 * at the end of onCreate. The Realm opened in onCreate is closed in onDestroy.
 */
package com.apps.HumanCloudz;

import app.pager.ReferencePagerAdapter;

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

public class PayrollModule extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    ReferencePagerAdapter pagerAdapter;
    
    CloudRecord labels;
    Realm realm;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payroll_module);

        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id",1);
        labels = query.findFirst();
        
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_payroll);
        // The title is set on the toolbar before it becomes the support action bar, so the action
        // bar starts with this caption.
        toolbar.setTitle(labels.getPayrollLabel() == null ? "Payroll":labels.getPayrollLabel());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        tabLayout = (TabLayout) findViewById(R.id.tab_payroll_module);
        TabLayout.Tab history = tabLayout.newTab();
        history.setText(labels.getHistoryLabel() == null ? "History":labels.getHistoryLabel());
        tabLayout.addTab(history);

        String userColor = getSharedPreferences("ColorPref",MODE_PRIVATE).getString("color","");
        // Only the segment after the first hyphen is compared, so "x-red" and "x-red-dark" both
        // give "red". Any value other than "red" or "blue", or one without a hyphen such as a
        // missing preference, keeps the layout's own colors.
        String[] colorParts = userColor.split("-");
        String color = colorParts.length > 1 ? colorParts[1] : "";

        if (color.equals("red")){
            // Red and blue are the only themes handled; each paints the tab strip and the action
            // bar with the same color resource so they match.
            tabLayout.setBackgroundColor(getResources().getColor(R.color.md_red_800));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.md_red_800)));
        }

        if (color.equals("blue")){
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        }
        
        viewPager = (ViewPager) findViewById(R.id.pager_payroll_module);
        // Built after the History tab is added, so the adapter is given a page count of one.
        pagerAdapter = new ReferencePagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                // Selecting a tab moves the pager to the same index, so tab positions and page
                // indexes must line up.
                viewPager.setCurrentItem(tabs.getPosition());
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
        switch (item.getItemId()){
            case android.R.id.home:
                // With no break or return, a home press finishes the activity and then falls
                // through to the superclass handler, whose result is returned.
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
