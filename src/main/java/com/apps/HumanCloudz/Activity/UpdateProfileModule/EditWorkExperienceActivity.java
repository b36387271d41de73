/*
 * Lets the user edit a list of work-experience entries stored in a local Realm database. onCreate
 * opens the default Realm, reads button and title text from the CloudRecord row with id 1, and
 * binds every WorkExperience row to a WorkExperienceAdapter that gets this activity as its
 * callback. The add button inserts a blank row with the next id and rebuilds the list.
 * onRangeRemoved writes one field of a row picked by column index, and onItemDeleted removes a row
 * and rebuilds the list. The shared realm field is opened in onCreate and closed in onDestroy.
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

import com.apps.HumanCloudz.adapter.db.WorkExperienceAdapter;
import com.apps.HumanCloudz.listener.DeleteCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.db.WorkExperience;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class EditWorkExperienceActivity extends AppCompatActivity implements DeleteCallback {
    SharedPreferences preferences;

    /**
     * Managed object for the CloudRecord row with id 1; it can only be read while realm stays
     * open.
     */
    CloudRecord labels;

    TextView title;
    ImageView backButton;
    RecyclerView workList;
    Button addButton;

    /**
     * Single Realm instance used by every query and transaction in this activity.
     */
    Realm realm;

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_work_experience);

        // Realm.init has to precede building the configuration. With deleteRealmIfMigrationNeeded,
        // a schema change deletes the local file, including stored work entries, instead of
        // migrating it.
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = configBuilder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();

        // Expects a CloudRecord row with id 1; without one findFirst returns null, and the label
        // calls below read it unchecked.
        RealmQuery<CloudRecord> clrQuery = realm.where(CloudRecord.class);
        clrQuery.equalTo("id", 1);
        labels = clrQuery.findFirst();

        RealmQuery<EmployeeProfile> employeeProfileQuery = realm.where(EmployeeProfile.class);
        employeeProfileQuery.equalTo("id", 1);
        EmployeeProfile employeeProfile = employeeProfileQuery.findFirst();

        RealmQuery<WorkExperience> workRQ = realm.where(WorkExperience.class);
        workRQ.equalTo("id", 1);
        WorkExperience workExperience = workRQ.findFirst();

        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        String apiTokenP = preferences.getString("api_token", "");

        title = findViewById(R.id.title);
        backButton = findViewById(R.id.back_button);
        workList = findViewById(R.id.rl_work_experience);
        addButton = findViewById(R.id.add_work_experience);

        addButton.setText(labels.getAddButtonLabel() == null ?
                "Add Another" : labels.getAddButtonLabel());
        // When the work label is set, the title becomes the edit label ("Edit" when that is
        // null), a space, then the work label.
        title.setText(labels.getWorkLabel() == null ?
                "Edit Work Experience" : (labels.getEditLabel() == null ? "Edit" : labels.getEditLabel()) + " " + labels.getWorkLabel());

        backButton.setOnClickListener(v -> goBack());

        addButton.setOnClickListener(v -> EditWorkExperienceActivity.this.addWorkExperience());

        loadWorkList();
    }

    void goBack() {
        // Edits need no save step on exit, since onRangeRemoved commits each field change
        // immediately.
        finish();
    }

    void addWorkExperience() {
        // The highest stored id is read before the transaction opens. The new row gets that id plus
        // one, so stored ids 1 and 3 give id 4.
        RealmResults<WorkExperience> workExperiences = realm.where(WorkExperience.class).findAll();
        Number maxId = workExperiences.max("id");

        realm.beginTransaction();
        WorkExperience workExperience = realm.createObject(WorkExperience.class);
        // When the table is empty, max gives null and the new row starts at id 1.
        workExperience.setId(maxId == null ? 1 : maxId.intValue() + 1);
        // Every text field starts as an empty string rather than null. remoteId is set only here;
        // onRangeRemoved never writes it.
        workExperience.setRemoteId("");
        workExperience.setCompanyName("");
        workExperience.setCompanyAddress("");
        workExperience.setPositionName("");
        workExperience.setStartDate("");
        workExperience.setEndDate("");
        workExperience.setDeleteFlag("");
        // Committing before loadWorkList lets the new query see the inserted row.
        realm.commitTransaction();

        loadWorkList();
    }

    /**
     * Builds a new layout manager and adapter over all WorkExperience rows on every call.
     * onCreate, addWorkExperience and onItemDeleted call it, so the screen follows each insert or
     * delete.
     */
    void loadWorkList() {
        RealmResults<WorkExperience> realmResults = realm.where(WorkExperience.class).findAll();
        if (realmResults.isEmpty()) {
            showEmpty();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        workList.invalidate();
        workList.setLayoutManager(layoutManager);
        WorkExperienceAdapter adapter = new WorkExperienceAdapter(realmResults, EditWorkExperienceActivity.this, EditWorkExperienceActivity.this);
        workList.setAdapter(adapter);
    }

    void showEmpty() {
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm before the base class teardown runs; unlike the training screen there
        // is no isClosed check.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    // Adapter callback
    @Override
    public void onRangeRemoved(Integer id, Integer start, String text) {
        // Query and update run inside one transaction. start selects the column: 0 company name, 1
        // company address, 2 position, 3 start date, 4 end date, 5 delete flag. So start 4 with
        // text "X" writes only the end date. Any other value matches no case and leaves the row as
        // it was.
        realm.beginTransaction();

        RealmQuery<WorkExperience> workExperienceRQ = realm.where(WorkExperience.class);
        workExperienceRQ.equalTo("id", id);
        // The id must belong to a stored row; findFirst returns null otherwise.
        WorkExperience workExperience = workExperienceRQ.findFirst();

        switch (start) {
            case 0:
                workExperience.setCompanyName(text);
                break;
            case 1:
                workExperience.setCompanyAddress(text);
                break;
            case 2:
                workExperience.setPositionName(text);
                break;
            case 3:
                workExperience.setStartDate(text);
                break;
            case 4:
                workExperience.setEndDate(text);
                break;
            case 5:
                // Case 5 only records the flag text; rows are actually removed in onItemDeleted.
                workExperience.setDeleteFlag(text);
                break;
        }

        realm.commitTransaction();
    }

    @Override
    public void onItemDeleted(Integer id, String text) {
        // Deletes all rows with this id, which is one row when ids come from addWorkExperience. It
        // then commits and reloads the list so the entry disappears from the screen.
        realm.beginTransaction();
        RealmQuery<WorkExperience> workDbRealmQuery = realm.where(WorkExperience.class);
        workDbRealmQuery.equalTo("id", id);
        RealmResults<WorkExperience> workExperiences = workDbRealmQuery.findAll();
        workExperiences.deleteAllFromRealm();
        realm.commitTransaction();

        loadWorkList();
    }
}
