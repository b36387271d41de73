/*
 * Lets the user edit family-member rows stored in the local Realm database. onCreate opens the
 * default Realm, reads the label record with id 1 for the title and add-button text, and starts
 * three separate API requests for relationship, education and occupation lookup lists. Each
 * successful response fills a pair of parallel id and name lists, sets its loaded flag and calls
 * refreshList. refreshList builds the FamilyInformationAdapter only once all three flags are 1, so
 * rows appear only after all three requests have succeeded. Edits come back through
 * onFamilyFieldChanged, one field per transaction, removals through onDeleteRequested, and
 * addFamily inserts a blank row. onDestroy closes the shared Realm.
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

import com.apps.HumanCloudz.adapter.db.FamilyInformationAdapter;
import com.apps.HumanCloudz.listener.RecordCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.db.FamilyDb;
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
import app.post.PostApiFactory;
import app.parameter2.Param;
import app.parameter2.ParamResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditFamilyInformationActivity extends AppCompatActivity implements RecordCallback {
    private TextView title;
    private ImageView backButton;
    private RecyclerView familyList;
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
     * Read from the HCIPref preferences, empty when nothing is stored, and sent with all three
     * lookup requests.
     */
    String apiToken;
    /**
     * Shared by parseErrorMessage and its recursive calls. Each error branch replaces it with a
     * new builder before parsing.
     */
    private StringBuilder errorMessage = new StringBuilder();
    List<Param> educations = new ArrayList<>();
    /**
     * 0 until the education response succeeds, then 1. refreshList checks this flag together with
     * the other two.
     */
    int educationLoaded = 0;
    /**
     * Parallel to educationNames. Index 0 holds id 0 and an empty name as a blank choice, and
     * index i holds item i-1 from the response. With items X (id 2) and Y (id 5), the ids are [0,
     * 2, 5].
     */
    ArrayList<Integer> educationIds;
    ArrayList<String> educationNames;

    List<Param> relationships = new ArrayList<>();
    /**
     * Same 0-then-1 rule as educationLoaded, set by the relationship response.
     */
    int relationshipLoaded = 0;
    /**
     * Built like educationIds, with id 0 and an empty name at index 0, from the
     * relationship-status list.
     */
    ArrayList<Integer> relationshipIds;
    ArrayList<String> relationshipNames;

    List<Param> occupations = new ArrayList<>();
    /**
     * Same 0-then-1 rule as educationLoaded, set by the occupation response.
     */
    int occupationLoaded = 0;
    /**
     * Built like educationIds, with id 0 and an empty name at index 0, from the job list.
     */
    ArrayList<Integer> occupationIds;
    ArrayList<String> occupationNames;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_family_information);
        // The default configuration must be set before getDefaultInstance.
        // deleteRealmIfMigrationNeeded wipes the stored data on a schema change instead of
        // migrating it.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        // findFirst returns null when no record with id 1 exists.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        RealmQuery<EmployeeProfile> queryProfile = realm.where(EmployeeProfile.class);
        queryProfile.equalTo("id", 1);
        EmployeeProfile eData = queryProfile.findFirst();

        RealmQuery<FamilyDb> familyDbRealmQuery = realm.where(FamilyDb.class);
        familyDbRealmQuery.equalTo("id", 1);
        FamilyDb familyDb = familyDbRealmQuery.findFirst();

        PostApiFactory.create(this);
        apiService = HrApiFactory.create(this);
        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");

        title = findViewById(R.id.title);
        backButton = findViewById(R.id.back_button);
        familyList = findViewById(R.id.rl_family_information);
        addButton = findViewById(R.id.add_family);

        // A null label falls back to fixed English text. The title uses the edit label plus the
        // label only when the label is present.
        addButton.setText(labels.getAddLabel() == null ? "Add Another" : labels.getAddLabel());
        title.setText(labels.getFamilyName() == null ? "Edit Family" : (labels.getEditLabel() == null ? "Edit" : labels.getEditLabel()) + " " + labels.getFamilyName());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFamily();
            }
        });
        // The three requests run concurrently and can finish in any order. Each success calls
        // refreshList, and only the last of the three actually builds the list.
        loadRelationships();
        loadEducations();
        loadOccupations();
    }

    /**
     * The other RecordCallback methods have no body here. This screen takes edits through
     * onFamilyFieldChanged and removals through onDeleteRequested.
     */
    @Override
    public void onRecordSaved(Integer recordId, Integer fieldIndex, String value, String optionId, String type) {

    }

    @Override
    public void onRecordSavedDetailed(Integer recordId, Integer fieldIndex, String value, String optionId, String subValue, String type) {

    }

    /**
     * Walks the top-level fields of a JSON object and appends to errorMessage. For "message" it
     * appends the value's JSON text, quotes included. For "invalid_fields" it appends what a
     * recursive parse adds and then the whole value's JSON text. With {"message":"Bad"}, the
     * builder ends as "Bad" with its quotes. The builder is not cleared here, so the returned
     * string holds everything appended since the caller last reset it.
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
        super.onDestroy();
        // Closes the Realm opened in onCreate. A lookup response can still arrive after this,
        // which is why refreshList checks isClosed before querying.
        realm.close();
    }

    /**
     * Fetches the education level lookup list. On any result it tries to rebuild the rows.
     */
    void loadEducations() {
        // Education levels come from the same getDegrees request that the education screen uses.
        // Retrofit runs the callback on the main thread.
        Call<ParamResponse> Call = apiService.getDegrees("GET", apiToken);
        Call.enqueue(new Callback<ParamResponse>() {

            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                if (response.isSuccessful()) {


                    educations = response.body().getResponses();
                    // The flag is set even for an empty list, which then keeps only the index-0
                    // entry and still triggers the list build.
                    educationLoaded = 1;
                    // Only a null list skips the rebuild. The flag is already 1 by this point, so
                    // a later refresh passes whatever the education lists held before.
                    if (educations != null) {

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
                            Toast.makeText(EditFamilyInformationActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(EditFamilyInformationActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(EditFamilyInformationActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                String error = "";
                                errorMessage = new StringBuilder();
                                JSONObject json = new JSONObject(response.errorBody().string());
                                // Braces and double quotes are stripped, and Html.fromHtml turns
                                // markup and entities into plain text. For example, "Bad"{"a":"b"}
                                // becomes Bada:b.
                                error = parseErrorMessage(json.toString()).replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");
                                Toast.makeText(EditFamilyInformationActivity.this, "Error get data education : " + Html.fromHtml(error).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                    }
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {
                // A failed request leaves educationLoaded at 0, so the list is never built during
                // this visit.
                Toast.makeText(EditFamilyInformationActivity.this, "Error get data education , please reopen this page", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the job list into occupationIds and occupationNames, with the same flag, rebuild and
     * error handling as loadEducations.
     */
    void loadOccupations() {
        Call<ParamResponse> Call = apiService.getJobs("GET", apiToken);
        Call.enqueue(new Callback<ParamResponse>() {

            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                if (response.isSuccessful()) {


                    occupations = response.body().getResponses();
                    occupationLoaded = 1;
                    // An empty list still passes this check, so the lists hold only the blank
                    // entry at index 0.
                    if (occupations != null) {

                        occupationIds = new ArrayList<>();
                        occupationNames = new ArrayList<>();
                        occupationIds.add(0);
                        occupationNames.add("");
                        for (int i = 0; i < occupations.size(); i++) {
                            occupationIds.add(occupations.get(i).getId());
                            occupationNames.add(occupations.get(i).getParamName());
                        }
                        refreshList();
                    }
                } else {
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(EditFamilyInformationActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(EditFamilyInformationActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(EditFamilyInformationActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                String error = "";
                                errorMessage = new StringBuilder();
                                JSONObject json = new JSONObject(response.errorBody().string());
                                error = parseErrorMessage(json.toString()).replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");
                                Toast.makeText(EditFamilyInformationActivity.this, "Error get data occupation : " + Html.fromHtml(error).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                    }
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {
                // A failed request leaves occupationLoaded at 0, so refreshList keeps skipping the
                // build.
                Toast.makeText(EditFamilyInformationActivity.this, "Error get data occupation , please reopen this page", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches relationship statuses into relationshipIds and relationshipNames, following the same
     * flow as the other two lookups.
     */
    void loadRelationships() {
        Call<ParamResponse> Call = apiService.getRelationStatuses("GET", apiToken);
        Call.enqueue(new Callback<ParamResponse>() {

            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                if (response.isSuccessful()) {


                    relationships = response.body().getResponses();
                    relationshipLoaded = 1;
                    if (relationships != null) {

                        relationshipIds = new ArrayList<>();
                        relationshipNames = new ArrayList<>();
                        relationshipIds.add(0);
                        relationshipNames.add("");
                        for (int i = 0; i < relationships.size(); i++) {
                            relationshipIds.add(relationships.get(i).getId());
                            relationshipNames.add(relationships.get(i).getParamName());
                        }
                        refreshList();
                    }
                } else {
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(EditFamilyInformationActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(EditFamilyInformationActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(EditFamilyInformationActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                String error = "";
                                errorMessage = new StringBuilder();
                                JSONObject json = new JSONObject(response.errorBody().string());
                                error = parseErrorMessage(json.toString()).replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");
                                Toast.makeText(EditFamilyInformationActivity.this, "Error get data relationship : " + Html.fromHtml(error).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                    }
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {
                // A failed request leaves relationshipLoaded at 0, so no rows are shown on this
                // screen.
                Toast.makeText(EditFamilyInformationActivity.this, "Error get data relationship , please reopen this page", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The new id is the highest existing id plus one, or 1 when there are none. With ids 1 and 3
     * the new one gets id 4. Every
     * field starts as an empty string, not null. refreshList only shows the new row once all three
     * lookups have loaded.
     */
    void addFamily() {
        RealmResults<FamilyDb> results = realm.where(FamilyDb.class).findAll();
        Number maxId = results.max("id");
        // The max id is read before the transaction opens. createObject must run inside an open
        // transaction.
        realm.beginTransaction();
        FamilyDb item = realm.createObject(FamilyDb.class);
        item.setId(maxId == null ? 1 : maxId.intValue() + 1);
        item.setBirthDate("");
        item.setName("");
        item.setIdJob("");
        item.setJob("");
        item.setRemoteId("");
        item.setIdEducation("");
        item.setEducation("");
        item.setIdRelationStatus("");
        item.setRelationStatus("");
        item.setContactNo("");
        item.setDeleteFlag("");
        realm.commitTransaction();
        refreshList();
    }

    /**
     * Makes a new layout manager and adapter over a fresh query of all rows on each call. The
     * adapter receives the lookup pairs in the order occupation, relationship, education, and
     * receives this activity twice.
     */
    void refreshList() {

        // The list is only built once all three lookup lists have been loaded
        if (!realm.isClosed() && relationshipLoaded == 1 && educationLoaded == 1 && occupationLoaded == 1) {
            RealmResults<FamilyDb> results = realm.where(FamilyDb.class).findAll();
            // An empty result still falls through and gets an adapter with no rows.
            if (results.isEmpty()) {
                showEmptyState();
            }
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            familyList.invalidate();
            familyList.setLayoutManager(layoutManager);
            FamilyInformationAdapter familyInformationAdapter = new FamilyInformationAdapter(results, this, occupationIds, occupationNames, relationshipIds, relationshipNames, educationIds, educationNames, this);
            familyList.setAdapter(familyInformationAdapter);
        }
    }

    void showEmptyState() {

    }

    /**
     * Writes one field of the FamilyDb row whose id is recordId. The transaction opens before the
     * lookup, so every write falls inside it. For example, index 1 with optionId "3" and value
     * "Spouse" sets idRelationStatus to "3" and relationStatus to "Spouse".
     */
    @Override
    public void onFamilyFieldChanged(Integer recordId, Integer fieldIndex, String value, String optionId, String type) {

        realm.beginTransaction();
        RealmQuery<FamilyDb> query = realm.where(FamilyDb.class);
        query.equalTo("id", recordId);
        FamilyDb familyDB = query.findFirst();

        switch (fieldIndex) {
            // For the lookup choices (1, 4, 5), optionId carries the chosen id and value carries
            // the display name.
            case 0:
                familyDB.setName(value);
                break;
            case 1:
                familyDB.setIdRelationStatus(optionId);
                familyDB.setRelationStatus(value);
                break;
            // Index 2 has no case. Like any unknown index, it commits with nothing changed.
            case 3:
                familyDB.setBirthDate(value);
                break;
            case 4:
                familyDB.setIdEducation(optionId);
                familyDB.setEducation(value);
                break;
            case 5:
                familyDB.setIdJob(optionId);
                familyDB.setJob(value);
                break;
            case 6:
                familyDB.setContactNo(value);
                break;
            case 7:
                // Only the flag value is stored. The row stays in the database until
                // onDeleteRequested removes it.
                familyDB.setDeleteFlag(value);
                break;
            default:
                break;

        }
        realm.commitTransaction();

    }

    /**
     * Deletes every FamilyDb row whose id equals recordId and ignores selected. The rebuild that
     * follows is skipped unless all three lookups have loaded.
     */
    @Override
    public void onDeleteRequested(Integer recordId, String selected) {
        realm.beginTransaction();
        RealmQuery<FamilyDb> query = realm.where(FamilyDb.class);
        query.equalTo("id", recordId);
        RealmResults<FamilyDb> data = query.findAll();
        data.deleteAllFromRealm();
        realm.commitTransaction();
        refreshList();
    }

    @Override
    public void onItemRemoved(Integer itemId, String items) {

    }

    @Override
    public void onItemUpdated(Integer recordId, String value) {

    }
}
