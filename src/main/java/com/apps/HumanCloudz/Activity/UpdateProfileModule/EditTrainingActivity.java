/*
 * Lets the user edit a list of training entries kept in a local Realm database. onCreate opens the
 * default Realm, takes button and title text from the CloudRecord row with id 1, and then calls
 * loadTrainingList, which binds every TrainingDb row to a TrainingInformationAdapter with this
 * activity as its callback. The add button inserts a blank row and rebuilds the list.
 * onRangeChanged writes one field of a row chosen by column index, and onItemAdded deletes a row
 * and rebuilds the list. All of these share the one realm field, which onDestroy closes.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.db.TrainingInformationAdapter;
import com.apps.HumanCloudz.listener.RangeCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.db.TrainingDb;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class EditTrainingActivity extends AppCompatActivity implements RangeCallback {
    SharedPreferences preferences;

    /**
     * Managed Realm object for the CloudRecord row with id 1, so it stays readable only while
     * realm is open.
     */
    CloudRecord labels;

    TextView title;
    ImageView backButton;
    RecyclerView trainingList;
    Button addButton;

    /**
     * Opened in onCreate and used by every read and write below; each write runs between
     * beginTransaction and commitTransaction on this instance.
     */
    Realm realm;

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isClosed check stops a close call on an instance that is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_training);

        // Realm.init must run before the builder is used. deleteRealmIfMigrationNeeded makes a
        // schema change wipe the local file instead of migrating it, so stored training rows are
        // lost in that case.
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = configBuilder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();

        // Needs a CloudRecord row with id 1: findFirst gives null when there is none, and the
        // label reads below use labels without a check.
        RealmQuery<CloudRecord> clrQuery = realm.where(CloudRecord.class);
        clrQuery.equalTo("id", 1);
        labels = clrQuery.findFirst();

        RealmQuery<EmployeeProfile> employeeProfileQuery = realm.where(EmployeeProfile.class);
        employeeProfileQuery.equalTo("id", 1);
        EmployeeProfile employeeProfile = employeeProfileQuery.findFirst();

        RealmQuery<TrainingDb> trainingRQ = realm.where(TrainingDb.class);
        trainingRQ.equalTo("id", 1);
        TrainingDb trainingDb = trainingRQ.findFirst();

        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        String apiTokenP = preferences.getString("api_token", "");

        title = findViewById(R.id.title);
        backButton = findViewById(R.id.back_button);
        trainingList = findViewById(R.id.rl_training_information);
        addButton = findViewById(R.id.add_training_information);

        addButton.setText(labels.getAddButtonLabel() == null ?
                "Add Another" : labels.getAddButtonLabel());
        // When the training label is set, the title becomes the edit label ("Edit" when that is
        // null), a space, then the training label.
        title.setText(labels.getTrainingLabel() == null ?
                "Edit Training Information" : (labels.getEditLabel() == null ? "Edit" : labels.getEditLabel()) + " " + labels.getTrainingLabel());

        backButton.setOnClickListener(v -> goBack());

        addButton.setOnClickListener(v -> EditTrainingActivity.this.addTraining());

        loadTrainingList();
    }

    void goBack() {
        // Nothing is saved here, because each field change is already committed in onRangeChanged
        // as it arrives.
        finish();
    }

    void addTraining() {
        // The highest stored id is read before the transaction opens. The new row's id is that
        // value plus one, so with a highest id of 3 the new row gets id 4.
        RealmResults<TrainingDb> tdbList = realm.where(TrainingDb.class).findAll();
        Number maxId = tdbList.max("id");

        realm.beginTransaction();
        TrainingDb trainingDb = realm.createObject(TrainingDb.class);
        // With no rows, max returns null, so the first entry gets id 1.
        trainingDb.setId(maxId == null ? 1 : maxId.intValue() + 1);
        // Every text field starts as an empty string rather than null. remoteId is set only here;
        // onRangeChanged never writes it.
        trainingDb.setRemoteId("");
        trainingDb.setTrainingName("");
        trainingDb.setInstitutionName("");
        trainingDb.setStartDate("");
        trainingDb.setEndDate("");
        trainingDb.setDescription("");
        trainingDb.setDeleteFlag("");
        // The commit comes before loadTrainingList so that its fresh query includes the new row.
        realm.commitTransaction();

        loadTrainingList();
    }

    /**
     * Queries all TrainingDb rows and installs a new layout manager and a new adapter on every
     * call. onCreate, addTraining and onItemAdded call it so the list matches the table after each
     * insert or delete.
     */
    void loadTrainingList() {
        RealmResults<TrainingDb> realmResults = realm.where(TrainingDb.class).findAll();
        if (realmResults.isEmpty()) {
            showEmpty();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        trainingList.invalidate();
        trainingList.setLayoutManager(layoutManager);
        TrainingInformationAdapter adapter = new TrainingInformationAdapter(realmResults, EditTrainingActivity.this, EditTrainingActivity.this);
        trainingList.setAdapter(adapter);
    }

    void showEmpty() {
    }

    // Adapter Callback

    @Override
    public void onRangeChanged(Integer id, Integer start, String text) {
        // The lookup and the write share one transaction. start selects the column: 0 training
        // name, 1 institution, 2 start date, 3 end date, 4 description, 5 delete flag. For
        // example, start 2 with text "X" sets only the start date. Any other value matches no
        // case, and the commit changes nothing.
        realm.beginTransaction();

        RealmQuery<TrainingDb> tdbQ = realm.where(TrainingDb.class);
        tdbQ.equalTo("id", id);
        // id must name an existing row, because findFirst returns null for an unknown id.
        TrainingDb trainingDb = tdbQ.findFirst();

        switch (start) {
            case 0:
                trainingDb.setTrainingName(text);
                break;
            case 1:
                trainingDb.setInstitutionName(text);
                break;
            case 2:
                trainingDb.setStartDate(text);
                break;
            case 3:
                trainingDb.setEndDate(text);
                break;
            case 4:
                trainingDb.setDescription(text);
                break;
            case 5:
                // Case 5 only stores the flag text on the row; removing rows happens in
                // onItemAdded.
                trainingDb.setDeleteFlag(text);
                break;
        }

        realm.commitTransaction();
    }

    @Override
    public void onItemAdded(Integer id, String text) {
        // Deletes every row whose id matches, which is at most one row when all rows came from
        // addTraining. The commit runs before the list is rebuilt so the removed row is gone from
        // the new query.
        realm.beginTransaction();
        RealmQuery<TrainingDb> workDbRealmQuery = realm.where(TrainingDb.class);
        workDbRealmQuery.equalTo("id", id);
        RealmResults<TrainingDb> trainingDbs = workDbRealmQuery.findAll();
        trainingDbs.deleteAllFromRealm();
        realm.commitTransaction();

        loadTrainingList();
    }
}
