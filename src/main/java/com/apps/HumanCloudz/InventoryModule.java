/*
 * Shows an inventory screen with two tabs over a pager. onCreate opens the default Realm and reads
 * the label record with id 1. It uses that record's inventory and receive labels for the toolbar
 * and tabs, falling back to fixed English text when a label is null. The tab count is handed to
 * TwoPageAdapter, and two listeners keep tabs and pages in step in both directions. The Realm
 * instance stays open for the activity's lifetime and is closed in onDestroy.
 */
package com.apps.HumanCloudz;

import app.pager.TwoPageAdapter;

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

public class InventoryModule extends AppCompatActivity {

			TabLayout tabLayout;
            
            TwoPageAdapter pagerAdapter;
            
			ViewPager viewPager;
			
			CloudRecord labels;
			
			Realm realm;
			

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_module);

			tabLayout = (TabLayout) findViewById(R.id.tab_inventory_module);
		
		Realm.init(this);
		RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
		// A schema change deletes the stored database instead of migrating it, so saved records,
		// the labels included, are lost at that point.
		builder.deleteRealmIfMigrationNeeded();
		Realm.setDefaultConfiguration(builder.build());
		
		realm = Realm.getDefaultInstance();
		RealmQuery query = realm.where(CloudRecord.class);
		
		query.equalTo("id", 1);
		labels =(CloudRecord) query.findFirst();
		
    	Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_inventory);
		toolbar.setTitle(labels.getInventoryLabel() == null ? "Inventory" : labels.getInventoryLabel());
		
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	
	//TabInitiator
	tabLayout.addTab(tabLayout.newTab().setText(labels.getInventoryLabel() != null? labels.getInventoryLabel() : "Inventory"));
	tabLayout.addTab(tabLayout.newTab().setText(labels.getReceiveLabel() == null? "Receive" : labels.getReceiveLabel()));
	
	tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
	//Adapter Initiator
    	viewPager = (ViewPager) findViewById(R.id.pager_inventory_module);
    	// getTabCount is read after both tabs were added, so the adapter gets a count of 2, one
    	// page per tab.
    	pagerAdapter = new TwoPageAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
    	viewPager.setAdapter(pagerAdapter);
    	
		
    	// Swiping the pager selects the matching tab; the tab listener below does the reverse,
    	// setting the page from the tapped tab's position.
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
    	
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()){
	
			case android.R.id.home:
				finish();
				break;
		}
		// The home case still falls through to the superclass, and the superclass result is what
		// is returned.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onDestroy() {
		// labels was read through this instance, so the instance is only closed as the activity is
		// torn down.
		realm.close();
		super.onDestroy();
	}
	
}
