/*
 * Screen that lists work-experience entries fetched with the stored API token, using a locally
 * stored CloudRecord for its title. Setup, up-button handling and the Realm lifecycle match the
 * training screen. fetchWorkExperience, however, sends every error status through collectMessages,
 * with no separate 404, 500 or 429 messages. collectMessages appends to the errorBuilder field,
 * which the caller resets before each parse.
 */
package com.apps.HumanCloudz.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.apps.HumanCloudz.adapter.WorkExperienceAdapter2;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.employee.experience.ExperienceResponse;
import app.employee.experience.WorkExperience;
import app.post.EmployeeApi;
import app.post.PostApiFactory;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class WorkExperienceActivity extends AppCompatActivity {
    String apiToken;
    SharedPreferences prefs;
    ListView listView;
    EmployeeApi apiService;
    ImageView noDataImage;
    int backStackCount;
    FragmentManager fragmentManager;
    Realm realm;
    CloudRecord labels;
    StringBuilder errorBuilder = new StringBuilder();

    // Appends the "message" text of an error JSON body and the contents of "invalid_fields".
    public String collectMessages(String messages) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(messages);
        // Only top-level keys are visited, and nested objects are reached through the
        // invalid_fields recursion.
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields")) {
                String fieldErrors = field.getValue().toString();
                // The recursion adds text only when the nested object itself holds a message or
                // invalid_fields key.
                collectMessages(fieldErrors);
                // The whole nested object is then appended as raw JSON.
                // {"message":"Bad","invalid_fields":{"name":"Required"}} builds
                // "Bad"{"name":"Required"}, which the caller strips to Badname:Required with no
                // separator.
                errorBuilder.append(field.getValue());
            }
        }
        String error = errorBuilder.toString();
        return error;
    }

    void fetchWorkExperience() {
        apiService.getWorkExperienceList(apiToken).enqueue(new Callback<ExperienceResponse>() {
            @Override
            public void onResponse(Call<ExperienceResponse> call, Response<ExperienceResponse> response) {
                if (response.isSuccessful()) {
                    List<WorkExperience> workExperiences;
                    // Entries sit under data, then workExperiences.
                    workExperiences = response.body().getData().getWorkExperiences();
                    if (workExperiences.isEmpty()) {
                        noDataImage.setVisibility(View.VISIBLE);
                    } else {
                        noDataImage.setVisibility(View.GONE);
                        WorkExperienceAdapter2 adapter = new WorkExperienceAdapter2(workExperiences, WorkExperienceActivity.this);
                        listView.setAdapter(adapter);
                    }
                } else {
                    // Every non-2xx status, 404 and 500 included, goes through body parsing.
                    try {
                        // Reset first, because collectMessages only appends to this field.
                        errorBuilder = new StringBuilder();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMessage = collectMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(WorkExperienceActivity.this, "error get work history : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException jsonException) {
                        jsonException.printStackTrace();
                        // Reached when the body cannot be read or is not a JSON object, in which
                        // case only the status code is shown.
                        Toast.makeText(WorkExperienceActivity.this, "error get work history : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ExperienceResponse> call, Throwable t) {
                // A failed call shows the no-data image as well as the error text.
                noDataImage.setVisibility(View.VISIBLE);
                Toast.makeText(WorkExperienceActivity.this, "error get work history : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_experience);
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A schema change wipes the local database instead of throwing a migration error.
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfig = builder.build();
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // The title line reads labels directly, so a CloudRecord with id 1 must already be stored;
        // findFirst gives null otherwise.
        labels = query.findFirst();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(labels.getExperienceLabel() == null ? "Experience" : labels.getExperienceLabel());
        fragmentManager = getSupportFragmentManager();
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // login_id must be a decimal string, because a missing key leaves an empty string and
        // parseInt throws.
        int employeeId = Integer.parseInt(Objects.requireNonNull(prefs.getString("login_id", "")));
        apiToken = prefs.getString("api_token", "");
        apiService = PostApiFactory.create(this);

        listView = findViewById(R.id.lv_work_experience);
        noDataImage = findViewById(R.id.image_no_data);
        // Started only after both views are bound, since the callback uses them.
        fetchWorkExperience();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isClosed check skips close on an instance that is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            try {
                // A null fragmentManager counts as an empty back stack, so the screen finishes.
                backStackCount = fragmentManager.getBackStackEntryCount();
            } catch (NullPointerException ex) {
                backStackCount = 0;
            }
            if (backStackCount == 0) {
                finish();
            } else {
                fragmentManager.popBackStack();
            }

        }
        return super.onOptionsItemSelected(item);
    }
}
