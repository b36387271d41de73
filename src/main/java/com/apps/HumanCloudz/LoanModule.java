/*
 * Hosts three swipeable loan pages, labelled form, history and approval, in a ViewPager linked
 * both ways to a TabLayout. The tab and toolbar labels come from the Realm record with id 1, and
 * the tab and action-bar colours from a saved preference. Pages inside the pager can call openTab
 * to store a loan's values in the public fields and switch to another page, which then reads those
 * fields. The Realm instance opened in onCreate stays open for the activity's lifetime and is
 * closed in onDestroy.
 */
package com.apps.HumanCloudz;

import app.pager.LoanPagerAdapter;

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

public class LoanModule extends AppCompatActivity {
    ViewPager viewPager;
    LoanPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    CloudRecord labels;
    Realm realm;
    /**
     * Set by openTab so the receiving page can tell that it was opened with loan values to show.
     */
    public boolean selectionPending = false;
    /**
     * These public fields carry the values of the selected loan from openTab to whichever page is
     * shown next.
     */
    public String loanId;
    public String amount;
    public String startPeriod;
    public String tenor;
    public String installment;
    public String description;
    public String loanTypeName;

    /**
     * Stores the loan to edit before switching pages, so its values are already set when the page change
     * happens. selectionPending is set to true here and never cleared in this class.
     */
    public void openTab(int index, String loanId, String loanTypeName, String amount, String startPeriod, String tenor,
                        String installment, String description) {
        selectionPending = true;
        this.loanId = loanId;
        this.loanTypeName = loanTypeName;
        this.amount = amount;
        this.startPeriod = startPeriod;
        this.tenor = tenor;
        this.installment = installment;
        this.description = description;
        // Switching last means any listener triggered by the page change already sees the new
        // values.
        viewPager.setCurrentItem(index);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_module);

        //DB
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // Any schema change wipes the local database instead of migrating it, so data stored there
        // can be lost on upgrade.
        builder.deleteRealmIfMigrationNeeded();
        // The configuration becomes the process-wide default, which the other activities also set
        // before calling getDefaultInstance.
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        // The managed record stays readable only while realm is open; it is used below to label
        // the toolbar and tabs.
        labels = labelQuery.findFirst();

        Toolbar toolbar = findViewById(R.id.toolbar_loan);
        // A missing loan name falls back to "Loan"; the same name also prefixes the first tab,
        // e.g. a name of Credit gives "Form Credit".
        toolbar.setTitle(labels.getLoanName()==null?"Loan":labels.getLoanName());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabLayout = findViewById(R.id.tab_loan_module);
        TabLayout.Tab tbLoan = tabLayout.newTab();
        tbLoan.setText(labels.getLoanName()==null?"Form Loan":"Form "+labels.getLoanName());
        tabLayout.addTab(tbLoan);

        TabLayout.Tab tbHistory = tabLayout.newTab();
        tbHistory.setText(labels.getHistoryName()==null?"History":labels.getHistoryName());
        tabLayout.addTab(tbHistory);

        TabLayout.Tab tbApproval = tabLayout.newTab();
        tbApproval.setText(labels.getApprovalName()==null?"Approval":labels.getApprovalName());
        tabLayout.addTab(tbApproval);

        // 0 is TabLayout's fill gravity, so the three tabs share the full width.
        tabLayout.setTabGravity(0);

        Boolean withoutTab = false;

        SharedPreferences sharedPreferences = getSharedPreferences("ColorPref", MODE_PRIVATE);

        // Only the part after the first dash of "<prefix>-<name>" is used, e.g. "x-red" gives
        // "red". An unset preference is empty and has no second part, so it keeps the defaults.
        String color = sharedPreferences.getString("color", "");
        String[] colorSplit = color.split("-");
        color = colorSplit.length > 1 ? colorSplit[1] : "";

        if (color.equals("red")) {
            // Red and blue repaint both the tabs and the action bar; any other value leaves the
            // layout's colours.
            tabLayout.setBackgroundColor(getResources().getColor(R.color.md_red_800));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.md_red_800)));
        }

        if (color.equals("blue")) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        }

        viewPager = findViewById(R.id.pager_loan_module);
        // The adapter is given the tab count, 3 here, so the pages match the tabs built above.
        pagerAdapter = new LoanPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping the pager moves the tab indicator; the tab listener below handles the other
        // direction, tapping a tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // The optional FRAGMENT_ID extra picks the starting page.
        if (getIntent().hasExtra("FRAGMENT_ID")) {
            // Defaults to 0, the form page, if the extra is present but not an int.
            viewPager.setCurrentItem(getIntent().getIntExtra("FRAGMENT_ID", 0));
        }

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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                // There is no return here, so after finish the call still goes on to the
                // superclass handler.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the instance invalidates labels, so it must not be used after this point.
        realm.close();
    }
}
