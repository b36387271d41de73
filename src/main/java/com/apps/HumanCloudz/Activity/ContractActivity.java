/*
 * Shows the user's contract periods from the employee API in a ListView, with a placeholder image
 * when there are none or the call fails. onCreate opens the default Realm, takes the action bar
 * title from the stored label row when one exists, reads the API token from shared preferences and
 * starts loadContracts. Unsuccessful responses are turned into a toast by parseErrors, which
 * appends into the shared messageBuilder field. Up navigation pops a fragment if one is on the
 * back stack and otherwise finishes the activity.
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

import app.contract.Contract;
import app.contract.ContractResponse;
import app.post.EmployeeApi;
import app.post.PostApiFactory;
import com.apps.HumanCloudz.adapter.ContractListAdapter;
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

public class ContractActivity extends AppCompatActivity {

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
     * Accumulator for parseErrors, replaced before each error parse. Nested calls append into this
     * same instance.
     */
    StringBuilder messageBuilder = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contract);

        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        // A schema mismatch wipes the local Realm file instead of migrating it.
        configBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfiguration = configBuilder.build();
        Realm.setDefaultConfiguration(realmConfiguration);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // findFirst returns null when no row has id 1, and the title expression below checks for
        // that.
        labels = query.findFirst();

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Either a missing row or a missing contract title falls back to the default title.
        getSupportActionBar().setTitle(labels == null || labels.getContractTitle() == null ? "Contract" : labels.getContractTitle());

        fragmentManager = getSupportFragmentManager();
        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);

        Integer.parseInt(Objects.requireNonNull(preferences.getString("login_id", "")));
        apiToken = preferences.getString("api_token", "");
        apiService = PostApiFactory.create(this);

        listView = findViewById(R.id.lv_contract_periode);
        noDataImage = findViewById(R.id.image_no_data);

        loadContracts();
    }

    // Collects "message" values and invalid field entries from an error response body.
    public String parseErrors(String jsonString) {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator;
        try {
            rootNode = mapper.readTree(jsonString);
            fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {
                Map.Entry<String, JsonNode> field = fieldsIterator.next();
                Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
                if (field.getKey().equals("message")) {
                    messageBuilder.append(field.getValue().toString());
                }

                // The recursive call first collects any "message" keys nested inside
                // invalid_fields, then the whole invalid_fields value is appended as raw JSON. For
                // example, {"message":"Invalid","invalid_fields":{"start":"bad"}} builds
                // "Invalid"{"start":"bad"}, which the caller strips to Invalidstart:bad.
                if (field.getKey().equals("invalid_fields")) {
                    parseErrors(field.getValue().toString());
                    messageBuilder.append(field.getValue());
                }
            }
        } catch (IOException e) {
            // Malformed JSON ends up here, and the text gathered so far is returned.
            e.printStackTrace();
        }
        return messageBuilder.toString();
    }

    void loadContracts() {
        // Retrofit delivers these callbacks on the main thread, so the views are updated directly.
        apiService.getContractPeriodList(apiToken).enqueue(new Callback<ContractResponse>() {
            @Override
            public void onResponse(Call<ContractResponse> call, Response<ContractResponse> response) {
                if (response.isSuccessful()) {
                    List<Contract> contracts = response.body().getResponses().getData();
                    // An empty list shows the placeholder; a non-empty one hides it and installs a
                    // new adapter.
                    if (contracts.isEmpty()) {
                        noDataImage.setVisibility(View.VISIBLE);
                    } else {
                        noDataImage.setVisibility(View.GONE);
                        ContractListAdapter adapter = new ContractListAdapter(contracts, ContractActivity.this);
                        listView.setAdapter(adapter);
                    }
                } else {
                    // Every unsuccessful status goes through the error-body parse, with no codes
                    // handled separately.
                    try {
                        messageBuilder = new StringBuilder();
                        // The body can be read only once. A body that is not a JSON object throws
                        // JSONException, and the catch shows the status code instead.
                        JSONObject mainObject = new JSONObject(response.errorBody().string());
                        // Stripping braces and quotes turns the raw invalid_fields JSON into plain
                        // key:value text.
                        String message = parseErrors(mainObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(ContractActivity.this, "error get contract : " + Html.fromHtml(message).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ContractActivity.this, "error get contract : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ContractResponse> call, Throwable t) {
                // Any failure shows the placeholder, and the toast carries the exception's
                // message.
                noDataImage.setVisibility(View.VISIBLE);
                Toast.makeText(ContractActivity.this, "error get contract : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The isClosed check means close runs only on an instance that is still open, before the
        // superclass teardown.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            try {
                backStackCount = fragmentManager.getBackStackEntryCount();
            } catch (NullPointerException e) {
                backStackCount = 0;
            }
            // With no back stack entries, the up button finishes the activity; otherwise only the
            // top fragment is popped.
            if (backStackCount == 0) {
                finish();
            } else {
                fragmentManager.popBackStack();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
