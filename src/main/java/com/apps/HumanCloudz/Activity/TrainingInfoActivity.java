/*
 * Screen that lists training records fetched with the stored API token, taking its title from a
 * locally stored CloudRecord. onCreate opens Realm, reads that record and loads the token from the
 * HCIPref preferences, then starts fetchTrainingInfo, whose callback fills the list or shows the
 * no-data image. Error bodies are turned into readable text by collectMessages, which appends to
 * the errorBuilder field, so callers reset that builder before each use. The up button pops a
 * fragment when the back stack has one and otherwise closes the screen.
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

import com.apps.HumanCloudz.adapter.TrainingInfoAdapter;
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

import app.post.EmployeeApi;
import app.post.PostApiFactory;
import app.training3.TrainingRecord;
import app.training3.TrainingResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class TrainingInfoActivity extends AppCompatActivity {
    String apiToken;
    ListView listView;
    EmployeeApi apiService;
    SharedPreferences prefs;
    int backStackCount;
    ImageView noDataImage;
    FragmentManager fragmentManager;
    Realm realm;
    CloudRecord labels;
    /**
     * Shared across recursive collectMessages calls, which is how nested messages end up in one
     * string.
     */
    StringBuilder errorBuilder = new StringBuilder();

    // Appends the "message" text and any array values of an error JSON body, descending into "errors".
    public String collectMessages(String messages) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(messages);

        // fields() walks only the top-level keys of this object, and nested objects are reached
        // through the recursion below.
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // toString keeps JSON quoting, so "Bad date" is appended with its quotes and the
                // caller strips them later.
                errorBuilder.append(field.getValue().toString());

            }

            if (field.getKey().equals("errors")) {
                String fieldErrors = field.getValue().toString();
                // The recursion's return value is not needed because it appends into the same
                // errorBuilder.
                collectMessages(fieldErrors);
            }

            // An array value's text starts with "[", so {"errors":{"date":["Required"]}} adds a
            // line break and "Required". Object and string values start with "{" or a quote and
            // are skipped here.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }

        String error = errorBuilder.toString();
        return error;
    }

    void fetchTrainingInfo() {
        apiService.getEmployeeTrainingList(apiToken).enqueue(new Callback<TrainingResponse>() {
            @Override
            public void onResponse(Call<TrainingResponse> call, Response<TrainingResponse> response) {
                if (response.isSuccessful()) {
                    List<TrainingRecord> trainingRecords;
                    // The record list sits two levels down, under responses and then data.
                    trainingRecords = response.body().getResponses().getData();
                    if (trainingRecords.isEmpty()) {
                        // An empty list only shows the image and leaves the list's adapter
                        // unchanged.
                        noDataImage.setVisibility(View.VISIBLE);
                    } else {
                        noDataImage.setVisibility(View.GONE);
                        TrainingInfoAdapter adapter = new TrainingInfoAdapter(trainingRecords, TrainingInfoActivity.this);
                        listView.setAdapter(adapter);
                    }
                } else {
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(TrainingInfoActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(TrainingInfoActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(TrainingInfoActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // Reset first, because collectMessages only appends and would
                                // otherwise repeat text from an earlier error.
                                errorBuilder = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                // For {"message":"Invalid","errors":{"date":["Required"]}} this
                                // yields Invalid, a line break and Required once quotes and braces
                                // are stripped.
                                String errorMessage = collectMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                Toast.makeText(TrainingInfoActivity.this, "error get data : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();

                            } catch (JSONException | IOException jsonException) {
                                jsonException.printStackTrace();
                                Toast.makeText(TrainingInfoActivity.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                            }
                    }
                }
            }

            @Override
            public void onFailure(Call<TrainingResponse> call, Throwable t) {
                // With no response at all, the screen falls back to the no-data image.
                noDataImage.setVisibility(View.VISIBLE);
                Toast.makeText(TrainingInfoActivity.this, "error get data : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_info);
        // Realm must be initialised before the configuration is built or any instance is opened.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A schema change wipes the local database instead of throwing a migration error, so
        // stored labels may be gone after an upgrade.
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfig = builder.build();
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // findFirst gives null when no CloudRecord has id 1, and the title line below reads labels
        // directly. That row must therefore already be stored before this screen opens.
        labels = query.findFirst();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(labels.getTrainingInfoLabel() == null ? "Training Info" : labels.getTrainingInfoLabel());
        fragmentManager = getSupportFragmentManager();
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // login_id must hold a decimal number, because with the key missing the empty default
        // makes parseInt throw.
        int employeeId = Integer.parseInt(Objects.requireNonNull(prefs.getString("login_id", "")));
        apiToken = prefs.getString("api_token", "");
        apiService = PostApiFactory.create(this);

        listView = findViewById(R.id.lv_data);
        noDataImage = findViewById(R.id.image_no_data);
        // Called last, since its callback uses listView and noDataImage.
        fetchTrainingInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            // Closing the instance also invalidates labels, which is a live Realm object.
            realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            try {
                // A null fragmentManager is treated as an empty back stack.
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
        // The superclass result is returned even after the up press has been handled here.
        return super.onOptionsItemSelected(item);
    }
}
