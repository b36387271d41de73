/*
 * Lists the office locations used for attendance, fetched from the server. onCreate sets up the
 * local Realm store for the title label, reads the API token from the "HCIPref" preferences, finds
 * the list and placeholder views, and then calls loadOffices. The callback in loadOffices fills
 * the list through LocationListAdapter or shows the placeholder. For HTTP 404, 500 and 429 it
 * shows fixed texts; for any other error it resets messageBuilder and passes the error body to
 * parseErrors. The home button pops a fragment or finishes, and onDestroy closes the Realm
 * instance.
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

import app.office.OfficeLocation;
import app.office.OfficeResponse;
import app.post.EmployeeApi;
import app.post.PostApiFactory;

import com.apps.HumanCloudz.adapter.LocationListAdapter;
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

public class MultiOfficeActivity extends AppCompatActivity
{
    SharedPreferences prefs;
    FragmentManager fragmentManager;
    int backStackCount;

    String apiToken;

    EmployeeApi apiClient;
    ListView listView;
    ImageView noDataImage;

    /**
     * Shared accumulator written by parseErrors and by its recursive calls; loadOffices replaces
     * it before each parse so old messages do not carry over.
     */
    StringBuilder messageBuilder = new StringBuilder();

    CloudRecord labels;
    Realm realm;

    // Collects "message" values and array values (also inside "errors") from an error body into messageBuilder
    public String parseErrors(String output) throws IOException
    {
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        // Invalid JSON makes readTree throw IOException, which the error branch in loadOffices
        // catches before showing the generic toast.
        JsonNode rootNode = mapper.readTree(output);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext())
        {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\t" +"Value:" + field.getValue());
            if (field.getKey().equals("message"))
            {
                messageBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors"))
            {
                // Recurses into the "errors" object so its fields go through the same checks and
                // their message text lands in the same builder.
                parseErrors(field.getValue().toString());
            }
            // Checks whether the JSON form of the value starts with "[": for example,
            // {"message":"Bad","errors":{"name":["required"]}} yields "Bad" in quotes, then a line
            // separator and "required" in quotes from the nested array, while the "errors" object
            // itself starts with "{" and is not appended.
            if (field.getValue().toString().substring(0, 1).equals("["))
            {
                // The brackets are removed here, and the quotes are removed later by the caller,
                // so each array ends up as its own plain-text line in the toast.
                messageBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return messageBuilder.toString();
    }

    void loadOffices()
    {
        apiClient.getOfficeLocationAttendanceList(apiToken)
            .enqueue(new Callback<OfficeResponse>()
            {
                @Override
                public void onResponse(Call<OfficeResponse> call, Response<OfficeResponse> response)
                {
                    if (response.isSuccessful())
                    {
                        OfficeResponse officeResponse = response.body();
                        List<OfficeLocation> items = officeResponse.getResponses().getData();

                        if (items.isEmpty())
                        {
                            noDataImage.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            noDataImage.setVisibility(View.GONE);
                            LocationListAdapter locationAdapter = new LocationListAdapter(items, MultiOfficeActivity.this);
                            listView.setAdapter(locationAdapter);
                        }
                    }
                    else
                    {
                        // These three codes show fixed texts without reading the body; any other
                        // non-2xx code is parsed for server messages.
                        switch (response.code())
                        {
                            case 404:
                                Toast.makeText(MultiOfficeActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(MultiOfficeActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            case 429 :
                                Toast.makeText(MultiOfficeActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                try
                                {
                                    // Reset because parseErrors only appends; without this, text
                                    // from an earlier error would repeat in the toast.
                                    messageBuilder = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String s = parseErrors(jObjError.toString());

                                    // Removing braces and quotes turns the collected JSON
                                    // fragments into readable text; Html.fromHtml then decodes any
                                    // HTML in the server message.
                                    s = s.replace("{", "");
                                    s = s.replace("}", "");
                                    s = s.replace("\"", "");

                                    Toast.makeText(MultiOfficeActivity.this, "error get data : " + Html.fromHtml(s).toString(), Toast.LENGTH_SHORT).show();
                                }
                                catch (JSONException | IOException e)
                                {
                                    e.printStackTrace();
                                    Toast.makeText(MultiOfficeActivity.this, "error get data", Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<OfficeResponse> call, Throwable t)
                {
                    // Any transport or conversion failure shows this text, and the placeholder
                    // keeps its current visibility.
                    Toast.makeText(MultiOfficeActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
                }
            });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_office);

        Realm.init(this);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A schema change deletes the local database instead of migrating it, which can leave the
        // label record with id 1 absent.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());

        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Falls back to "Multi Location" when the stored title is null.
        getSupportActionBar().setTitle(labels.getMultiLocationTitle() == null ? "Multi Location" : labels.getMultiLocationTitle());

        fragmentManager = getSupportFragmentManager();
        prefs = getSharedPreferences( "HCIPref", Context.MODE_PRIVATE );
        // Needs a stored numeric login_id; an empty or non-digit value makes parseInt throw
        // NumberFormatException, and the office request is never sent.
        Integer.parseInt(Objects.requireNonNull(prefs.getString("login_id", "")));
        apiToken = this.prefs.getString("api_token", "");
        apiClient = PostApiFactory.create(this);
        listView = findViewById(R.id.lv_data);
        noDataImage = findViewById(R.id.image_no_data);
        // Called after listView and noDataImage are assigned, because the callback writes to both.
        loadOffices();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (realm != null)
        {
            realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                try
                {
                    // With no fragment back-stack entries the activity finishes, otherwise only
                    // the top transaction is popped; the event then still goes to the superclass.
                    backStackCount = fragmentManager.getBackStackEntryCount();
                }
                catch (NullPointerException e)
                {
                    backStackCount = 0;
                }
                if (backStackCount == 0)
                {
                    finish();
                }
                else
                {
                    fragmentManager.popBackStack();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
