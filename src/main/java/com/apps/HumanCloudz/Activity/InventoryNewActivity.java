/*
 * Shows a two-tab inventory screen whose tab captions come from the locally stored label record,
 * with a fallback for each caption. TwoPageAdapter supplies the pages, and two listeners keep the
 * tab strip and the pager on the same page. The back image closes the activity, and onDestroy
 * closes the Realm instance.
 */
package com.apps.HumanCloudz.Activity;

import app.pager.TwoPageAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.apps.HumanCloudz.model.CloudRecord;
import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

public class InventoryNewActivity extends AppCompatActivity
{
    ImageView backButton;
    TabLayout tabLayout;
    ViewPager viewPager;
    TwoPageAdapter pagerAdapter;

    CloudRecord labels;
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_new);

        Realm.init(this);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        // deleteRealmIfMigrationNeeded deletes the local database on a schema change instead of
        // migrating it, so the label record with id 1 can be missing and labels can be null.
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        backButton = findViewById(R.id.back_button_inventory);
        backButton.setOnClickListener((View view) -> finish());

        tabLayout = findViewById(R.id.tab_inventory_module);
        // Each caption falls back to "Stock" or "Receive" when the label record or that title is
        // missing.
        tabLayout.addTab(tabLayout.newTab().setText(labels == null || labels.getStockTitle() == null ? "Stock" : labels.getStockTitle()));
        tabLayout.addTab(tabLayout.newTab().setText(labels == null || labels.getReceiveTitle() == null ? "Receive" : labels.getReceiveTitle()));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = findViewById(R.id.pager_inventory_module);
        // The tabs are added first, so getTabCount passes 2 to TwoPageAdapter.
        pagerAdapter = new TwoPageAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        // Swiping the pager selects the matching tab, and tapping a tab moves the pager through
        // onTabSelected; re-selecting a tab does nothing.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }

        });
    }

    @Override
    protected void onDestroy()
    {
        // The Realm instance is closed before super.onDestroy; labels cannot be read after this
        // point.
        if (realm != null)
        {
            realm.close();
        }
        super.onDestroy();
    }
}
