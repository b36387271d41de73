/*
 * Shows a tax breakdown passed in by the caller: a list of detail rows plus monthly and yearly
 * totals. Label texts come from the Realm label record with id 1 and fall back to English
 * defaults. All data comes from intent extras, so nothing is fetched here. The Realm opened in
 * onCreate is closed in onDestroy.
 */
package com.apps.HumanCloudz;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.adapter.PphDetailAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

import app.payroll3.Pph21Detail2;

public class Pph21Detail extends AppCompatActivity {
    TextView  amountMonthView;
    TextView amountYearView;
    String amountMonth;
    String amountYear;
    ListView listView;
    Realm realm;
    CloudRecord labels;
    PphDetailAdapter detailAdapter;
    ArrayList<Pph21Detail2> arrayBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pph21_detail);
        // Realm is set up with a default configuration that deletes the data when a migration
        // would be needed, and the record with id 1 is then read as the label source.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> rowQuery = realm.where(CloudRecord.class).equalTo("id", 1);
        labels = rowQuery.findFirst();

        getSupportActionBar().setTitle("Pph21 Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView)findViewById(R.id.lv_pph21_detail);
        amountMonthView = (TextView)findViewById(R.id.tv_amount_month);
        amountYearView   = (TextView)findViewById(R.id.tv_amount_year);
        TextView lblDesc = (TextView)findViewById(R.id.lbl_description);
        TextView lblAmount = (TextView)findViewById(R.id.lang_amount);
        TextView lblAmountYear= (TextView)findViewById(R.id.amount_year_layout);
        TextView lblAmountMonth= (TextView)findViewById(R.id.amount_month_layout);

        lblDesc.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
        lblAmount.setText(labels.getAmountLabel() == null ? "Amount" : labels.getAmountLabel());
        // A stored label gets " : " appended, while the fallback strings already end with it, so
        // both forms read the same way.
        lblAmountYear.setText(labels.getAmountYearLabel() == null ? "Amount Year : " : labels.getAmountYearLabel() + " : ");
        lblAmountMonth.setText(labels.getAmountMonthLabel() == null ? "Amount Mount : " : labels.getAmountMonthLabel() + " : ");

        // The caller must put a serializable ArrayList of Pph21Detail2 under "arrayBundle" and the
        // totals under "amountMonth" and "amounthYear"; the keys must match exactly, or
        // getStringExtra returns null.
        arrayBundle = (ArrayList<Pph21Detail2>) getIntent().getSerializableExtra("arrayBundle");
        detailAdapter = new PphDetailAdapter(arrayBundle,this);
        amountMonth   = getIntent().getStringExtra("amountMonth");
        amountYear    =  getIntent().getStringExtra("amounthYear");
        amountYearView.setText(amountYear);
        amountMonthView.setText(amountMonth);
        listView.setAdapter(detailAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so any menu item counts as handled; only the up button
        // finishes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
