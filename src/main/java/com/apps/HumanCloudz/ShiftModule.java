/*
 * Activity that shows the shift screen as a tab bar over a ViewPager, with one tab whose label
 * comes from the Realm record with id 1. The pager adapter is built with the tab count, and two
 * listeners keep pager and tabs in step in both directions. Toolbar and tab colours follow the
 * theme saved in ColorPref, and an optional FRAGMENT_ID extra picks the opening page.
 */
package com.apps.HumanCloudz;

import app.pager.NotesPagerAdapter;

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

public class ShiftModule extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    NotesPagerAdapter pagerAdapter;
    Realm realm;
    CloudRecord lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_module);

        // The default configuration deletes the database on a schema change instead of migrating
        // it.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> records = realm.where(CloudRecord.class);
        records.equalTo("id",Integer.valueOf(1));
        lang = records.findFirst();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_shift);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        tabLayout = (TabLayout) findViewById(R.id.tab_shift_module);
        TabLayout.Tab tab = tabLayout.newTab();
        // Falls back to "Shift" when no label record exists or its label is null.
        tab.setText(lang == null || lang.getShiftLabel() == null ? "Shift" : lang.getShiftLabel());
        tabLayout.addTab(tab);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        SharedPreferences pref = this.getSharedPreferences("ColorPref", Context.MODE_PRIVATE);
        String color = pref.getString("color","");
        // The part after the first hyphen picks the theme, e.g. "x-red" gives "red". Themes other
        // than red and blue, and a value without a "-", keep the layout colours.
        String[] parts = color.split("-");
        String theme = parts.length > 1 ? parts[1] : "";
        if(theme.equals("red")){
            tabLayout.setBackgroundColor(getResources().getColor(R.color.md_red_800));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.md_red_800)));
        }if(theme.equals("blue")){
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        }
        viewPager = (ViewPager) findViewById(R.id.pager_shift_module);
        // The tab count, here one, is passed in when the adapter is built.
        pagerAdapter = new NotesPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Page swipes update the selected tab; the tab listener added below does the reverse.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        if(getIntent().hasExtra("FRAGMENT_ID")){
            // Starting page from the extra, with 0 if it holds no int.
            int position = getIntent().getIntExtra("FRAGMENT_ID",0);
            viewPager.setCurrentItem(position);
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
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate, skipping the call when it was never assigned.
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item is the Up arrow enabled in onCreate; it closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
