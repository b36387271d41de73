/*
 * Sets up a tabbed screen with a single History tab whose pages come from SettingsPagerAdapter.
 * The tab text uses the label record with id 1 when one exists. The toolbar and tab colours follow
 * a colour name stored in shared preferences. The pager and tabs are kept in step both ways:
 * swipes select tabs through TabLayoutOnPageChangeListener, and tab taps move the pager.
 */
package com.apps.HumanCloudz;

import app.pager.SettingsPagerAdapter;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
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

public class Pph21Module extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    SettingsPagerAdapter pagerAdapter;
    CloudRecord labels;
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pph21_module);
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> rowQuery = realm.where(CloudRecord.class).equalTo("id", 1);
        // labels may be null here, and the tab text below checks for that before reading the
        // history label.
        labels = rowQuery.findFirst();

        // The toolbar must be set as the action bar before the up-button and colour calls below
        // use getSupportActionBar.
        setSupportActionBar( (Toolbar)findViewById(R.id.toolbar_pph21));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabLayout = (TabLayout)findViewById(R.id.tab_pph21_module);

        tabLayout.addTab( tabLayout.newTab().setText(labels == null || labels.getHistoryLabel() == null ? "History" : labels.getHistoryLabel()) );
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        SharedPreferences prefs = getSharedPreferences("ColorPref",MODE_PRIVATE);
        // The stored colour is expected as at least two parts joined by "-". Only the second part
        // is compared, and values other than "red" or "blue", or without a "-", keep the layout's
        // default colours.
        String colorNameStr = prefs.getString("color","");
        String[] color = colorNameStr.split("-");
        if(color.length > 1 && color[1].equals("red")){
            // The tab strip and the action bar get the same colour, so they appear as one block.
            tabLayout.setBackgroundColor(getResources().getColor(R.color.md_red_800));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.md_red_800)));
        }
        if(color.length > 1 && color[1].equals("blue")){
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        }
        viewPager = (ViewPager)findViewById(R.id.pager_pph21_module);
        // The adapter receives the tab count, which is 1 after the single addTab call above.
        pagerAdapter = new SettingsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the page with the same index.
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
            case android.R.id.home:
                finish();
                break;
        }
        // After finishing on the up button, the item is still passed to the superclass, and its
        // return value is reported for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed without a null check, so this relies on onCreate having opened the instance.
        realm.close();
    }
}
