/*
 * Lets the user edit the education entries stored in the local Realm database. onCreate opens the
 * default Realm and reads the label record with id 1, which supplies the title and add-button
 * text. It then requests the degree list from the HR API. When that list arrives, refreshList
 * binds every EducationDb row to an EducationEditAdapter, together with the degree ids and names,
 * and passes this activity, which implements RecordCallback, as the way back in. onRecordSaved
 * writes one field per call in its own transaction, onItemUpdated deletes a row and rebuilds the
 * list, and addEducation inserts a blank row. Every method shares the one Realm instance, which
 * onDestroy closes.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.db.EducationEditAdapter;
import com.apps.HumanCloudz.listener.RecordCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.db.EducationDb;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.hr5.HrApi;
import app.hr5.HrApiFactory;
import app.parameter2.Param;
import app.parameter2.ParamResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditEducationActivity extends AppCompatActivity implements RecordCallback {

    private TextView title;
    private ImageView backButton;
    private RecyclerView educationList;
    private Button addButton;
    Realm realm;
    HrApi apiService;
    /**
     * Label record with id 1. Where one of its getters returns null, fixed English text is shown
     * instead.
     */
    CloudRecord labels;
    SharedPreferences preferences;
    /**
     * Read from the HCIPref preferences, empty when nothing is stored, and sent with the degree
     * request.
     */
    String apiToken;
    /**
     * Collects text across recursive parseErrorMessage calls. The error branch replaces it with a
     * new builder before each parse, so messages from earlier failures do not carry over.
     */
    private StringBuilder errorMessage = new StringBuilder();

    List<Param> educations = new ArrayList<>();
    /**
     * Set to 1 after a successful degree response, whether or not the list is empty.
     */
    int educationLoaded;
    /**
     * Parallel to educationNames. Index 0 holds id 0 and an empty name as a blank choice, and
     * index i holds degree i-1. With degrees A (id 7) and B (id 9), the ids are [0, 7, 9] and the
     * names are ["", A, B].
     */
    ArrayList<Integer> educationIds;
    ArrayList<String> educationNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_education);

        // The default configuration must be set before getDefaultInstance.
        // deleteRealmIfMigrationNeeded wipes the stored data when the schema changes instead of
        // migrating it, so local rows are lost in that case.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        // findFirst returns null when no record with id 1 exists.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        apiService = HrApiFactory.create(this);
        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");

        title = findViewById(R.id.title);
        backButton = findViewById(R.id.back_button);
        educationList = findViewById(R.id.rl_education);
        addButton = findViewById(R.id.add_education);

        // A null label falls back to fixed English text. The title uses the edit label plus the
        // label only when the label is present.
        addButton.setText(labels.getAddLabel() == null ? "Add Another" : labels.getAddLabel());
        title.setText(labels.getEducationLabel() == null ? "Edit Education" : (labels.getEditLabel() == null ? "Edit" : labels.getEditLabel()) + " " + labels.getEducationLabel());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addEducation();
            }
        });
        // The rows are first built from the degree callback, so they appear only after a
        // successful, non-empty degree response, or later through addEducation or a removal.
        loadEducations();

    }

    @Override
    public void onRecordSaved(Integer recordId, Integer fieldIndex, String value, String optionId, String type) {
        // Writes one field of the EducationDb record with this id. The transaction opens before
        // the lookup, so every write falls inside it. An unmatched fieldIndex commits with nothing
        // changed.
        realm.beginTransaction();
        RealmQuery<EducationDb> query = realm.where(EducationDb.class);
        query.equalTo("id", recordId);
        EducationDb educationDb = query.findFirst();

        switch (fieldIndex) {
            case 0:
                // For the degree choice, optionId carries the degree id and value carries the
                // display name.
                educationDb.setIdDegree(optionId);
                educationDb.setDegree(value);
                break;
            case 1:
                educationDb.setInstitutionName(value);
                break;
            case 2:
                educationDb.setInstitutionAddress(value);
                break;
            case 3:
                educationDb.setStartYear(value);
                break;
            case 4:
                educationDb.setEndYear(value);
                break;
            case 5:
                // Only the flag value is stored. The row itself stays in the database.
                educationDb.setDeleteFlag(value);
                break;
        }
        realm.commitTransaction();

    }

    /**
     * The other RecordCallback methods have no body here. This screen takes edits through
     * onRecordSaved and removals through onItemUpdated.
     */
    @Override
    public void onRecordSavedDetailed(Integer recordId, Integer fieldIndex, String value, String optionId, String subValue, String type) {

    }

    /**
     * Walks the top-level fields of a JSON object and appends to the shared errorMessage. For
     * "message" it appends that value's JSON text, quotes included. For "invalid_fields" it first
     * appends whatever a recursive parse of the value adds, then the value's own JSON text. With
     * {"message":"Bad","invalid_fields":{"message":"x"}}, the builder receives "Bad", then "x",
     * then {"message":"x"}. The builder is never cleared here, so the caller resets it. The return
     * value is the builder's full content.
     */
    public String parseErrorMessage(String data) throws IOException {
        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper objectMapper = new ObjectMapper(jsonFactory);

        JsonNode rootNode = objectMapper.readTree(data);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorMessage.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields")) {
                parseErrorMessage(field.getValue().toString());
                errorMessage.append(field.getValue());
            }
        }

        return errorMessage.toString();
    }

    void goBack() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        // The Realm is closed only while it is still open.
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void onFamilyFieldChanged(Integer recordId, Integer fieldIndex, String value, String optionId, String type) {

    }

    void loadEducations() {
        // Retrofit delivers the callback on the main thread, so it can show toasts and rebuild the
        // list directly.
        Call<ParamResponse> Call = apiService.getDegrees("GET", apiToken);
        Call.enqueue(new Callback<ParamResponse>() {

            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                if (response.isSuccessful()) {


                    educations = response.body().getResponses();
                    educationLoaded = 1;
                    // An empty list leaves educationIds and educationNames unassigned and skips
                    // the rebuild.
                    if (!educations.isEmpty()) {

                        educationIds = new ArrayList<>();
                        educationNames = new ArrayList<>();
                        educationIds.add(0);
                        educationNames.add("");
                        for (int i = 0; i < educations.size(); i++) {
                            educationIds.add(educations.get(i).getId());
                            educationNames.add(educations.get(i).getParamName());
                        }
                        refreshList();
                    }
                } else {
                    // Codes 404, 500 and 429 get fixed messages. Any other code parses the JSON
                    // error body.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(EditEducationActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(EditEducationActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(EditEducationActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                String error = "";
                                errorMessage = new StringBuilder();
                                JSONObject json = new JSONObject(response.errorBody().string());
                                // Braces and double quotes are stripped from the collected text,
                                // and Html.fromHtml turns markup and entities into plain text. For
                                // example, "Bad"{"a":"b"} becomes Bada:b.
                                error = parseErrorMessage(json.toString()).replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");
                                Toast.makeText(EditEducationActivity.this, "Error get data education : " + Html.fromHtml(error).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                    }
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {
                // Runs when the request itself fails, for example without a network.
                Toast.makeText(EditEducationActivity.this, "Error get data education , please reopen this page", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The new id is the highest existing id plus one. With ids 1, 3 and 4 the new one gets id 5. Every
     * field starts as an empty string, not null.
     */
    void addEducation() {
        RealmResults<EducationDb> results = realm.where(EducationDb.class).findAll();
        Number maxId = results.max("id");
        // The max id is read before the transaction opens. createObject has to run inside an open
        // transaction.
        realm.beginTransaction();
        EducationDb item = realm.createObject(EducationDb.class);
        item.setId(maxId == null ? 1 : maxId.intValue() + 1);
        item.setRemoteId("");
        item.setIdDegree("");
        item.setDegree("");
        item.setInstitutionName("");
        item.setInstitutionAddress("");
        item.setStartYear("");
        item.setEndYear("");
        item.setDeleteFlag("");
        realm.commitTransaction();
        refreshList();
    }

    /**
     * Makes a new layout manager and adapter over a fresh query of all rows on each call. The
     * degree lists are passed as they stand, so they are null until a degree response has filled
     * them.
     */
    void refreshList() {
        RealmResults<EducationDb> results = realm.where(EducationDb.class).findAll();
        // An empty result still falls through and gets an adapter with no rows.
        if (results.isEmpty()) {
            showEmptyState();
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        educationList.invalidate();
        educationList.setLayoutManager(layoutManager);
        EducationEditAdapter educationEditAdapter = new EducationEditAdapter(results, this, educationIds, educationNames, this);
        educationList.setAdapter(educationEditAdapter);
    }

    void showEmptyState() {

    }

    /**
     * Deletes every EducationDb row whose id equals recordId, ignores value, and then rebuilds the
     * list from what remains.
     */
    @Override
    public void onItemUpdated(Integer recordId, String value) {
        RealmQuery<EducationDb> query = realm.where(EducationDb.class);
        query.equalTo("id", recordId);
        RealmResults<EducationDb> result = query.findAll();
        realm.beginTransaction();
        result.deleteAllFromRealm();
        realm.commitTransaction();
        refreshList();
    }

    @Override
    public void onDeleteRequested(Integer selectedId, String selected) {

    }

    @Override
    public void onItemRemoved(Integer itemId, String items) {

    }

}
