/*
 * Hosts the assessment module as two swipeable tabs, Assessment and Review, backed by a pager
 * adapter. Tab titles and the screen title come from the Realm labels record with id 1, and each
 * falls back to English when the record or the label is missing. The tab strip and the pager are
 * linked in both directions, so tapping a tab and swiping a page stay in step.
 */
package com.apps.HumanCloudz.Activity.AssessmentModule;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.apps.HumanCloudz.adapter.assessments.AssessmentPagerAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.google.android.material.tabs.TabLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

public class AssessmentModuleActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView backButton;

    CloudRecord labels;
    Realm realm;

    AssessmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_module);

        //Configure Realm
        Realm.init(this);
        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigurationBuilder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        // The record can be absent, which is why every label read below checks labels for null
        // first.
        labels = realmQuery.findFirst();

        backButton = (ImageView) findViewById(R.id.back_button_assessment);
        backButton.setOnClickListener(view -> {
            finish();
        });
        tabLayout = (TabLayout) findViewById(R.id.tab_assessment_module);

        TextView titleText        = findViewById(R.id.textView11);
        titleText.setText(labels == null || labels.getAssessmentLabel() == null ? "Assessment" : labels.getAssessmentLabel());

        // Tabs are added in order. Position 0 is Assessment and position 1 is Review, and the
        // pager adapter's pages must follow the same order.
        tabLayout.addTab(
                tabLayout.newTab().setText(labels == null || labels.getAssessmentLabel() == null ? "Assessment" : labels.getAssessmentLabel())
        );

        tabLayout.addTab(
                tabLayout.newTab().setText(labels == null || labels.getReviewLabel() == null ? "Review" : labels.getReviewLabel())
        );

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = (ViewPager) findViewById(R.id.pager_assessment_module);
        // The adapter is given the tab count, which is 2 here, so the number of pages matches the
        // number of tabs.
        pagerAdapter = new AssessmentPagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount());

        viewPager.setAdapter(pagerAdapter);
        // Swiping the pager moves the tab indicator.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the page at the same position.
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
        // The instance is closed only if it was opened and is still open, so a second close is
        // avoided.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

}
