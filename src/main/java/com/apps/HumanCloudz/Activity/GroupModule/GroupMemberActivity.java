/*
 * Lists the members of one group, identified by the group_name and id_group extras of the starting
 * intent, using the stored API token. loadMembers requests the list sorted by users.name in
 * ascending order and shows either a FriendListAdapter or the empty-state image. The adapter also
 * receives this activity, which implements ReadyCallback, and onReady reloads the unfiltered list.
 * Error bodies go through extractMessages, which appends to the shared errorBuilder.
 */
package com.apps.HumanCloudz.Activity.GroupModule;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.adapter.group.FriendListAdapter;
import com.apps.HumanCloudz.listener.ReadyCallback;
import app.social4.SocialApi;
import app.social4.SocialApiFactory;
import app.people.PeopleResponse;
import app.people.UserProfile;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class GroupMemberActivity extends AppCompatActivity implements ReadyCallback {

    ImageView backButton,noDataImage;
    SharedPreferences prefs;
    /**
     * groupId and groupName come from the intent; groupId is sent with every member request, and
     * loginId is passed to the adapter.
     */
    String apiToken,loginId,groupName,groupId;
    private SocialApi apiService;
    TextView titleText;
    ListView memberList;
    private ProgressDialog progressDialog;
    /**
     * Collects text across extractMessages and its recursive calls; the error handler replaces it
     * with a new builder before each parse.
     */
    StringBuilder errorBuilder = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);

        apiService = SocialApiFactory.create(this);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token","");

        RelativeLayout layout = findViewById(R.id.root_layout);
        titleText = findViewById(R.id.textView11);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);
        backButton = (ImageView) findViewById(R.id.back_button_socmed);
        memberList = findViewById(R.id.lv_list_member);

        backButton.setOnClickListener(v -> {
            finish();
        });

        // getStringExtra returns null for a missing extra, in which case the title shows nothing
        // and groupId is null.
        Intent intent = getIntent();
        groupName = intent.getStringExtra("group_name");
        groupId = intent.getStringExtra("id_group");
        loginId = prefs.getString("login_id","");
        titleText.setText(groupName);

        // Initial load with no search text.
        loadMembers("");
    }

    /**
     * Each call makes a new non-cancelable dialog and replaces the field, so the response handlers
     * dismiss only the latest one.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Requests the group's members with the given search text, the literal method GET, the sort
     * column users.name, an empty string for the sixth argument and ascending order. A non-empty
     * payload gets a new list adapter, and an empty one removes the adapter. 404, 500 and 429 get
     * fixed toasts; other statuses have their JSON error body reduced by extractMessages and shown
     * in a toast. A network failure only closes the progress dialog.
     */
    public void loadMembers(String searchText) {

        showProgress();

        apiService.getGroupMemberList("GET",groupId,apiToken,"users.name",searchText,"","asc").enqueue(new Callback<PeopleResponse>() {
            @Override
            public void onResponse(Call<PeopleResponse> call, Response<PeopleResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()){
                    List<UserProfile> memberData = response.body().getPayload().getData();
                    // An empty result shows the placeholder image and clears the list view.
                    if (memberData.isEmpty()){
                        noDataImage.setVisibility(View.VISIBLE);
                        memberList.setAdapter(null);
                    }else {
                        noDataImage.setVisibility(View.GONE);
                        FriendListAdapter memberAdapter = new FriendListAdapter(GroupMemberActivity.this, memberData,loginId,GroupMemberActivity.this);
                        memberList.setAdapter(memberAdapter);
                    }

                }else {
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(GroupMemberActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(GroupMemberActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(GroupMemberActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // Reset first, because extractMessages appends to this shared
                                // builder.
                                errorBuilder   = new StringBuilder();
                                String errorMsg = null;
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                errorMsg = jObjError.toString();
                                errorMsg = extractMessages(errorMsg);
                                errorMsg = errorMsg.replace("{", "");
                                errorMsg = errorMsg.replace("}", "");
                                errorMsg = errorMsg.replace("\"", "");
                                // Html.fromHtml turns what is left into plain text, decoding any
                                // HTML entities, before it is shown.
                                android.widget.Toast.makeText(GroupMemberActivity.this,"error get data : "+Html.fromHtml(errorMsg).toString(),android.widget.Toast.LENGTH_SHORT).show();

                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(GroupMemberActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                            }
                    }
                }
            }

            @Override
            public void onFailure(Call<PeopleResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Works like GroupListActivity.extractMessages: message values are appended, errors is parsed
     * recursively into the same builder, and every array value adds its items on a new line
     * without brackets. For example, {"message":"Invalid","errors":{"q":["Too short"]}} yields
     * "Invalid" and then a line with "Too short", with the quotes left for the caller to strip.
     */
    public String extractMessages(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
        for (; fieldsIterator.hasNext();) {
            Map.Entry<String,JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\t" + "Value:" + field.getValue());
            if (field.getKey().equals("message"))
            {
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors"))
            {
                extractMessages(field.getValue().toString());
            }
            if (field.getValue().toString().substring(0,1).equals("[")) {
                errorBuilder.append( System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
            }
        }
        return errorBuilder.toString();
    }


    @Override
    public void onReady() {
        loadMembers("");
    }
}
