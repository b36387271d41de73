/*
 * Shows one payroll entry: the take-home total and the list of detail rows arrive as intent
 * extras, while the column headings and title are read from the CloudRecord row with id 1 in
 * Realm, with English defaults when a label is null. The detail rows are handed to
 * PayrollDetailAdapter for the list view. The Realm instance opened in onCreate is closed in
 * onDestroy, before the superclass teardown.
 */
package com.apps.HumanCloudz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.api.PayrollApiFactory;
import app.payroll2.PayrollDetail2;

import com.apps.HumanCloudz.adapter.PayrollDetailAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class PayrollDetail extends AppCompatActivity {
    
    ListView reportList;
    TextView totalText;
    SharedPreferences prefs;
    Bundle extras;
    ArrayList<PayrollDetail2> details;
    String total;

    CloudRecord labels;
    Realm realm;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payroll_detail);
        PayrollApiFactory.createPayrollApi(PayrollDetail.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        reportList = (ListView) findViewById(R.id.report_list);
        totalText = (TextView) findViewById(R.id.tv_tot_detail);

        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id",1);
        labels = query.findFirst();

        TextView descriptionText = (TextView) findViewById(R.id.lbl_description);
        TextView amountText = (TextView) findViewById(R.id.lang_amount);
        // Each heading falls back to its English default only when the label is null; an empty
        // label is shown as empty text.
        descriptionText.setText(labels.getDescriptionLabel() == null ? "Description":labels.getDescriptionLabel());
        amountText.setText(labels.getAmountLabel() == null ? "Amount":labels.getAmountLabel());

        getSupportActionBar().setTitle(labels.getPayrollDetailLabel() == null ? "Payroll Detail":labels.getPayrollDetailLabel());
        prefs = getSharedPreferences("HCIPref",MODE_PRIVATE);
        prefs.getString("api_token","");
        
        extras = getIntent().getExtras();
        extras.getString("payroll_id");
        // The "thp" extra is shown exactly as passed, with no number formatting here.
        total = extras.getString("thp");
        totalText.setText(total);
        
        details = new ArrayList<>();
        // The list is deserialized from the "payroll_detail" extra sent by the caller; it must be
        // an ArrayList of PayrollDetail2 or the cast fails.
        details = (ArrayList<PayrollDetail2>) getIntent().getSerializableExtra("payroll_detail");
        PayrollDetailAdapter adapter = new PayrollDetailAdapter(details,this);
        reportList.setAdapter(adapter);
        
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        // After finishing on the home button, the superclass result is still returned, because the
        // break only leaves the switch.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        realm.close();
        super.onDestroy();
    }
}
