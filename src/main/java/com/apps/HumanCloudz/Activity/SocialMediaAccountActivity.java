/*
 * Fetches the logged-in user's social media accounts from the server and shows them in a ListView,
 * or shows an empty-state image when there are none. onCreate opens Realm to read label record 1
 * for the title, reads the API token from shared preferences, builds the API client and then calls
 * loadAccounts once. The loadAccounts callback fills the list, or shows a toast chosen by the HTTP
 * status. For status codes not handled by name, the error body is flattened to text by
 * parseErrorMessage, which appends into the shared messageBuilder field; loadAccounts empties that
 * builder before each parse. The up button pops the fragment back stack, or finishes when it is
 * empty, and onDestroy closes Realm.
 */
package com.apps.HumanCloudz.Activity;

import android.content.Context;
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

import com.apps.HumanCloudz.adapter.SocialMediaAccountAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.post.EmployeeApi;
import app.post.PostApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.social.SocialMediaAccount;
import app.social.SocialMediaListResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialMediaAccountActivity extends AppCompatActivity {

    EmployeeApi apiService;
    SharedPreferences prefs;
    String apiToken;
    Realm realm;
    FragmentManager fragmentManager;
    CloudRecord labels;
    ListView listView;
    /**
     * Shared by every level of parseErrorMessage's recursion, so nested error objects add their
     * text to one result.
     */
    StringBuilder messageBuilder = new StringBuilder();
    ImageView noDataImage;
    int backStackCount;

    /** Ambil pesan ERROR dari respon server dengan format JSON */
    public String parseErrorMessage(String root) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(root);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")){
                messageBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")){;
                parseErrorMessage(field.getValue().toString());
            }
            // Catches array values at any level, such as the per-field lists inside "errors"; an
            // object value starts with "{" and is skipped here.
            if (field.getValue().toString().substring(0 , 1).equals("[")){

                messageBuilder.append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[","").replace("]",""));
            }

        }
        String outPut = messageBuilder.toString();
        return outPut;
    }

    void loadAccounts(){
        apiService.getSocialMediaList(apiToken)
                .enqueue(new Callback<SocialMediaListResponse>() {
                    @Override
                    public void onResponse(Call<SocialMediaListResponse> call, Response<SocialMediaListResponse> response) {
                        if (response.isSuccessful()){
                            // Assumes a successful response always carries a body with a data
                            // list.
                            List<SocialMediaAccount> apiReturn = response.body().getResponse().getData();
                            if (apiReturn.isEmpty()){
                                noDataImage.setVisibility(View.VISIBLE);
                            } else {
                                noDataImage.setVisibility(View.GONE);
                                SocialMediaAccountAdapter adapter = new SocialMediaAccountAdapter(apiReturn, SocialMediaAccountActivity.this);
                                listView.setAdapter(adapter);
                            }
                        } else {
                            // Statuses 404, 500 and 429 get fixed texts; any other status tries to
                            // show the server's own message.
                            switch (response.code()) {
                                case 404:
                                    Toast.makeText(SocialMediaAccountActivity.this , "Url Not Found" , Toast.LENGTH_SHORT).show();
                                    break;
                                case 500:
                                    Toast.makeText(SocialMediaAccountActivity.this , "Server Error" , Toast.LENGTH_SHORT).show();
                                    break;
                                case 429:
                                    Toast.makeText(SocialMediaAccountActivity.this , "Too Many Attempts" , Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    try {
                                        // Emptied first, or text from an earlier failed request
                                        // would be shown again.
                                        messageBuilder = new StringBuilder();
                                        // A body that is not a JSON object throws JSONException
                                        // here, and the catch shows the status code instead.
                                        JSONObject   jObjError = new JSONObject(response.errorBody().string());
                                        // Strips the braces and quotes left over from the JSON
                                        // text, turning "Invalid" with its quotes into plain
                                        // Invalid.
                                        String parsedMessage = parseErrorMessage(jObjError.toString())
                                                .replace("{","").replace("}","").replace("\"","");
                                        // Html.fromHtml turns any HTML tags or entities in the
                                        // server message into plain text.
                                        Toast.makeText(SocialMediaAccountActivity.this, "error get data : " + Html.fromHtml(parsedMessage).toString(), Toast.LENGTH_SHORT).show();
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(SocialMediaAccountActivity.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SocialMediaListResponse> call, Throwable t) {
                        // A network failure is treated like an empty list, so the empty-state
                        // image appears.
                        noDataImage.setVisibility(View.VISIBLE);
                        Toast.makeText(SocialMediaAccountActivity.this, "error get data : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_media_account);

        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        // When the stored schema no longer matches the model classes, local Realm data is deleted
        // instead of migrated.
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Falls back to a fixed title when label record 1 is missing or has no value.
        getSupportActionBar().setTitle(labels == null || labels.ti() == null ? "Social Media" : labels.ti());
        fragmentManager = getSupportFragmentManager();
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // login_id must hold an integer string; an empty or non-numeric value makes parseInt throw
        // here.
        int compannyId = Integer.parseInt(Objects.requireNonNull(prefs.getString("login_id", "")));
        apiToken = prefs.getString("api_token", "");
        apiService =
                PostApiFactory.create(this);
        listView = findViewById(R.id.lv_data);
        noDataImage = findViewById(R.id.image_no_data);
        // Runs only on creation, so the list is not reloaded when the screen resumes.
        loadAccounts();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    // A missing back-stack count is treated as zero, which closes the screen.
                    backStackCount = fragmentManager.getBackStackEntryCount();
                } catch (NullPointerException ex){
                    backStackCount = 0;
                }
                if (backStackCount == 0){
                    finish();
                } else {
                    fragmentManager.popBackStack();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only closes an instance that is still open, so onDestroy does not close the same
        // instance twice.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
