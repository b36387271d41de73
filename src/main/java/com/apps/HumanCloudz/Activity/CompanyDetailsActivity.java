/*
 * Shows a list of company records fetched from the employee API, or a placeholder image when the
 * list is empty. onCreate opens the default Realm, reads the stored label row to title the action
 * bar, loads the API token from shared preferences and builds the API service, then calls
 * loadCompanyDetails. The asynchronous callback either fills the ListView through
 * CompanyDetailAdapter or turns an error response into a toast, using parseErrors and the shared
 * messageBuilder field. The Realm instance stays open for the activity's lifetime and is closed in
 * onDestroy.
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

import app.deduction.DeductionIdentity;
import app.deduction.DeductionResponse;
import app.post.EmployeeApi;
import app.post.PostApiFactory;
import com.apps.HumanCloudz.adapter.CompanyDetailAdapter;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyDetailsActivity extends AppCompatActivity {

    SharedPreferences preferences;
    FragmentManager fragmentManager;
    int backStackCount;
    String apiToken;
    EmployeeApi apiService;
    ListView listView;
    Realm realm;
    CloudRecord labels;
    ImageView noDataImage;
    /**
     * Shared accumulator for parseErrors. The error branch replaces it before each parse so text
     * from an earlier failure is not carried over, and recursive calls append to this same
     * instance.
     */
    StringBuilder messageBuilder = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_company_details);
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        // If the stored schema no longer matches the model classes, Realm deletes the local
        // database file instead of migrating it, so cached rows, including the label row, are
        // lost.
        configBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfiguration = configBuilder.build();
        Realm.setDefaultConfiguration(realmConfiguration);
        // Each getDefaultInstance call opens a reference-counted instance on this thread, and the
        // close in onDestroy matches it.
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // The row with id 1 holds the display labels. findFirst returns an object backed by the
        // open Realm, so it can be read only while realm stays open.
        labels = query.findFirst();

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(labels.getCompanyDetailTitle() == null ? "Company Detail" : labels.getCompanyDetailTitle());

        fragmentManager = getSupportFragmentManager();
        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);

        Integer.parseInt(Objects.requireNonNull(preferences.getString("login_id", "")));
        // A missing token becomes an empty string, which is still passed to the API call.
        apiToken = preferences.getString("api_token", "");
        apiService = PostApiFactory.create(this);

        listView = findViewById(R.id.lv_data);
        noDataImage = findViewById(R.id.image_no_data);

        loadCompanyDetails();
    }

    // Collects "message" values and array values from an error response body.
    public String parseErrors(String jsonString) {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator;
        try {
            // Malformed text makes readTree throw a JsonProcessingException, which is an
            // IOException. The catch below then returns whatever was appended before the failure.
            rootNode = mapper.readTree(jsonString);
            fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {
                Map.Entry<String, JsonNode> field = fieldsIterator.next();
                Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
                if (field.getKey().equals("message")) {
                    // A text node's toString keeps its JSON quotes, so "Bad" is appended with its
                    // quote marks, and the caller strips them afterwards.
                    messageBuilder.append(field.getValue().toString());
                }

                if (field.getKey().equals("errors")) {
                    // The recursion appends into the same messageBuilder, and its return value is
                    // ignored. For example, {"message":"Bad","errors":{"name":["required"]}}
                    // appends "Bad" at the top level. Inside errors, the name value starts with
                    // "[", which adds a line break and "required". After the caller strips the
                    // quotes, the result is Bad, then required on the next line.
                    parseErrors(field.getValue().toString());
                }

                // At any nesting level, a field whose serialized value is a JSON array is added on
                // its own line with the brackets removed. Its elements stay comma-separated, so
                // ["a","b"] becomes "a","b".
                if (field.getValue().toString().substring(0, 1).equals("[")) {
                    messageBuilder.append(System.getProperty("line.separator"))
                            .append(field.getValue().toString().replace("[", "")
                                    .replace("]", ""));
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return messageBuilder.toString();
    }

    void loadCompanyDetails() {
        // Retrofit runs the request in the background and delivers onResponse or onFailure on the
        // main thread, so the callbacks can touch views directly.
        apiService.getCompanyDetailList(apiToken).enqueue(new Callback<DeductionResponse>() {
            @Override
            public void onResponse(Call<DeductionResponse> call, Response<DeductionResponse> response) {
                if (response.isSuccessful()) {
                    List<DeductionIdentity> companyData = response.body().getResponses().getData();
                    if (companyData.isEmpty()) {
                        noDataImage.setVisibility(View.VISIBLE);
                    } else {
                        noDataImage.setVisibility(View.GONE);
                        CompanyDetailAdapter adapter = new CompanyDetailAdapter(companyData, CompanyDetailsActivity.this);
                        listView.setAdapter(adapter);
                    }
                } else {
                    // 404, 500 and 429 get fixed messages. Any other unsuccessful code is
                    // explained from the error body.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(CompanyDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(CompanyDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(CompanyDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                messageBuilder = new StringBuilder();
                                // string() consumes the error body, so it can be read once.
                                // Parsing it into a JSONObject makes a body that is not a JSON
                                // object throw JSONException, and the catch then shows the bare
                                // status code.
                                JSONObject mainObject = new JSONObject(response.errorBody().string());
                                // Stripping braces and quotes flattens object text left inside
                                // array elements, as well as the quoted values, into plain words.
                                String message = parseErrors(mainObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                // Html.fromHtml interprets any markup or entities in the server
                                // text before it is shown.
                                Toast.makeText(CompanyDetailsActivity.this, "error get data : " + Html.fromHtml(message).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(CompanyDetailsActivity.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<DeductionResponse> call, Throwable t) {
                // Runs when no HTTP response arrived or the call threw while building or reading
                // it, and each such case gets the same message.
                Toast.makeText(CompanyDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            try {
                // If the count cannot be read, it is treated as zero, so the home button finishes
                // the activity.
                backStackCount = fragmentManager.getBackStackEntryCount();
            } catch (NullPointerException e) {
                backStackCount = 0;
            }
            // With no fragment entries on the back stack, the up button closes the activity;
            // otherwise it only pops the top fragment.
            if (backStackCount == 0) {
                finish();
            } else {
                fragmentManager.popBackStack();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
