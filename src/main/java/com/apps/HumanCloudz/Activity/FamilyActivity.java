/*
 * Shows the signed-in employee's family members in a list fetched from the server. onCreate opens
 * the local Realm store to read the screen title, reads the API token from the "HCIPref"
 * preferences, finds the list and the empty-state image, and then calls loadFamily. The callback
 * in loadFamily either fills the list through FamilyListAdapter or shows the empty-state image. On
 * an HTTP error it resets messageBuilder and hands the error body to parseErrors, which writes
 * into that shared builder. The Realm instance opened in onCreate is closed in onDestroy.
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

import app.family.FamilyMember;
import app.family.FamilyResponse;
import app.post.EmployeeApi;
import app.post.PostApiFactory;

import com.apps.HumanCloudz.adapter.FamilyListAdapter;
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

public class FamilyActivity extends AppCompatActivity
{
    /**
     * Opened in onCreate and closed in onDestroy; labels is a Realm-managed object from this
     * instance, so it can only be read while the instance is open.
     */
    Realm realm;
    CloudRecord labels;

    FragmentManager fragmentManager;
    int backStackCount;

    SharedPreferences prefs;
    String apiToken;

    ListView listView;
    EmployeeApi apiClient;

    ImageView noDataImage;

    /**
     * Shared accumulator for parseErrors: recursive calls append to it rather than return their
     * own strings, so a caller must replace it with a new builder before each parse.
     */
    StringBuilder messageBuilder = new StringBuilder();

    // Collects "message" values and nested "invalid_fields" from an error body into messageBuilder
    public String parseErrors(String output) throws IOException
    {
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        // readTree throws IOException when the body is not valid JSON; loadFamily catches it and
        // shows the generic error toast.
        JsonNode rootNode = mapper.readTree(output);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext())
        {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\t" +"Value:" + field.getValue());
            if (field.getKey().equals("message"))
            {
                // toString on a JSON text node keeps the surrounding quotes, so {"message":"Bad"}
                // appends "Bad" with its quotes; the caller strips the quotes later, and the toast
                // reads Bad.
                messageBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields"))
            {
                // The recursive call adds any "message" keys inside the object to the same
                // builder, and then the object itself is appended in JSON form; the caller later
                // removes its braces and quotes.
                parseErrors(field.getValue().toString());
                messageBuilder.append(field.getValue());
            }
        }
        return messageBuilder.toString();
    }
    void loadFamily()
    {
        apiClient.getFamilyList(apiToken)
            .enqueue(new Callback<FamilyResponse>()
            {
                @Override
                public void onResponse(Call<FamilyResponse> call, Response<FamilyResponse> response)
                {
                    // Only 2xx codes reach this branch; a successful reply with an empty list
                    // shows the placeholder image and sets no adapter.
                    if (response.isSuccessful())
                    {
                        FamilyResponse responses = response.body();
                        List<FamilyMember> items = responses.getResponses().getData();

                        if (items.isEmpty())
                        {
                            noDataImage.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            noDataImage.setVisibility(View.GONE);
                            FamilyListAdapter adapter = new FamilyListAdapter(items, FamilyActivity.this);
                            listView.setAdapter(adapter);
                        }
                    }
                    else
                    {
                        try {
                            // Cleared here because parseErrors only appends, so text from an
                            // earlier failed request would otherwise appear again in this toast.
                            messageBuilder = new StringBuilder();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String s = parseErrors(jObjError.toString());

                            // Removing braces and double quotes turns the JSON fragments from
                            // parseErrors into plain text; Html.fromHtml then decodes any HTML
                            // tags or entities in the server message.
                            s = s.replace("{", "");
                            s = s.replace("}", "");
                            s = s.replace("\"", "");

                            Toast.makeText(FamilyActivity.this, "error get family : " + Html.fromHtml(s).toString(), Toast.LENGTH_SHORT).show();
                        }
                        catch (JSONException | IOException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(FamilyActivity.this, "error get family", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                @Override
                public void onFailure(Call<FamilyResponse> call, Throwable t)
                {
                    // Transport or conversion failures show the empty-state image, as an empty
                    // list does, together with a generic toast.
                    noDataImage.setVisibility(View.VISIBLE);
                    Toast.makeText(FamilyActivity.this, "error get family", Toast.LENGTH_SHORT).show();
                }
            });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family);

        Realm.init(this);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // When the stored schema differs from the model classes, the local database is deleted
        // instead of migrated, so the label record can be absent and labels can be null.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());

        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Falls back to "Family" when the label record with id 1 or its family title is missing.
        getSupportActionBar().setTitle(labels == null || labels.getFamilyTitle() == null ? "Family" : labels.getFamilyTitle());

        fragmentManager = getSupportFragmentManager();
            prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
            // Needs a stored numeric login_id; with the default empty string or non-digit text,
            // parseInt throws NumberFormatException and onCreate stops before loadFamily is
            // called.
            Integer.parseInt(Objects.requireNonNull(this.prefs.getString("login_id", "")));
        apiToken = this.prefs.getString("api_token","");

        listView = findViewById(R.id.lv_family);
        apiClient = PostApiFactory.create(this);
        noDataImage = findViewById(R.id.image_no_data);
        // Runs last because the callback writes to listView and noDataImage, which must already be
        // assigned.
        loadFamily();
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
                    // Up navigation: with no fragment back-stack entries the activity finishes,
                    // otherwise only the top transaction is popped; in both cases the event is
                    // still passed to the superclass.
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
