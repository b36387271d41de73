/*
 * Lists people tied to a user or a post: friends, followers, following, or those who liked a post,
 * chosen by the friend_type extra. onCreate loads label record id 1 from Realm, reads the API
 * token from the HCIPref preferences, and takes login_id, post_id and friend_type from the intent.
 * It then builds the two services and calls loadFriendList, which picks the request and adapter
 * for the type and fills the ListView asynchronously, showing a placeholder when a list is empty.
 * Error responses become short toasts, with parseJsonMessages gathering text from an error body
 * into the shared errorBuilder. onResume reloads the list each time the screen returns to the
 * foreground.
 */
package com.apps.HumanCloudz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.adapter.FriendAdapter;
import com.apps.HumanCloudz.adapter.FriendListAdapter2;
import com.apps.HumanCloudz.adapter.FriendListAdapter3;
import com.apps.HumanCloudz.adapter.FriendListAdapter4;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.social4.SocialApi;
import app.social4.SocialApiFactory;
import app.social3.SocialService;
import app.social3.SocialServiceFactory;
import app.social.FollowerResponse;
import app.social.SocialConnection;
import app.social2.Friend;
import app.social2.FriendResponse;
import app.user.User;
import app.user.UserListResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

public class ListFriendActivity extends AppCompatActivity {

            ImageView noDataImage;
			
			Realm realm;
			
			CloudRecord labels;
		
	        ListView listView;

        String apiToken;
        String loginId;
        String friendType;
        String postId;
		SocialService friendService;
		SocialApi listService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		Realm.init(this);
		RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
		// A schema change wipes the database instead of migrating it.
		builder.deleteRealmIfMigrationNeeded();
		Realm.setDefaultConfiguration(builder.build());
		
		realm = Realm.getDefaultInstance();
		RealmQuery query = realm.where(CloudRecord.class);
		
		query.equalTo("id", 1);
		// labels supplies the action bar and menu titles; any null label falls back to an English
		// default.
		labels =(CloudRecord) query.findFirst();
		
		
		
        setContentView(R.layout.activity_list_friend);

        SharedPreferences preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // If no token was saved, an empty token is used and sent as it is with every request.
        apiToken = preferences.getString("api_token","");

            listView = (ListView) findViewById(R.id.lv_list_friend);
            noDataImage = (ImageView) findViewById(R.id.image_no_data);

        // The intent must carry extras, and friend_type must be set, because loadFriendList calls
        // equals on it.
        Bundle bundle = getIntent().getExtras();
                   getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // login_id is read as an int and kept as text, so 42 becomes "42" and a missing
                // key gives "0".
                loginId = String.valueOf(bundle.getInt("login_id"));
				postId = bundle.getString("post_id");
                friendType = bundle.getString("friend_type");
				friendService = SocialServiceFactory.create(this);
				listService = SocialApiFactory.create(this);
                // onResume runs right after onCreate and calls loadFriendList as well, so the list
                // is requested again there.
                loadFriendList();

    }

    /**
     * Exactly one branch runs, for friend, follower, following or list_like; any other type leaves
     * the title and list untouched. Each branch sets the title and then enqueues its call, and
     * Retrofit delivers the callback on the main thread, so the callback can update the views
     * directly.
     */
    public void loadFriendList(){


		if (friendType.equals("friend")) {
			getSupportActionBar().setTitle(labels.getFriendLabel() == null ? "Friend" : labels.getFriendLabel());
			
			// Friends come from friendService and are shown with FriendListAdapter4; the follower
			// and following branches use FriendListAdapter2 and FriendListAdapter3.
			retrofit2.Call<FriendResponse> call = friendService.getFriendList("GET", apiToken, loginId);
			call.enqueue(new Callback<FriendResponse>() {
					@Override
					public void onResponse(retrofit2.Call<FriendResponse> call, Response<FriendResponse> response) {
						if (response.isSuccessful()) {
							
							FriendResponse friendResponse = response.body();
							List<Friend> friendList = friendResponse.getResponses().getData();
							// An empty list shows the placeholder image and detaches any adapter
							// set by an earlier load.
							if (friendList.isEmpty()){
								noDataImage.setVisibility(View.VISIBLE);
								listView.setAdapter(null);
							}
							else{
								noDataImage.setVisibility(View.GONE);
								FriendListAdapter4 adapter = new FriendListAdapter4(ListFriendActivity.this, friendList);
								listView.setAdapter(adapter);
							}
						} else {
							// Statuses 404, 429 and 500 get fixed messages; any other status reads
							// the server's error body.
							int statusCode = response.code();
							switch (statusCode) {
								case 404:
									Toast.makeText(ListFriendActivity.this,"Url Not Found",Toast.LENGTH_SHORT).show();

									break;
								case 429:
									Toast.makeText(ListFriendActivity.this,"Too Many Attempts",Toast.LENGTH_SHORT).show();

									break;
								case 500:
									Toast.makeText(ListFriendActivity.this,"Server Error",Toast.LENGTH_SHORT).show();

									break;
								default:
									try {
										// parseJsonMessages appends to this shared builder, also
										// from its recursive calls, so it is reset here; without
										// the reset, text from an earlier error would be shown
										// again.
										errorBuilder = new StringBuilder();
										// The body is parsed as a JSON object, so a body that is
										// not an object throws JSONException and ends in the
										// generic toast. It is then serialized again for the
										// parser.
										JSONObject jObjError = new JSONObject(response.errorBody().string());
										// Braces and quotes left by node toString are stripped,
										// and Html.fromHtml turns the line breaks into spaces. For
										// a body with message "Invalid" and errors
										// {"name":["Required"]}, the builder gets "Invalid" and,
										// on a new line, "Required", and the toast ends with
										// Invalid Required.
										String message = parseJsonMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
										Toast.makeText(ListFriendActivity.this, "error get data : " +Html.fromHtml(message).toString(),Toast.LENGTH_SHORT).show();
									} catch (JSONException | IOException e) {
										e.printStackTrace();
										Toast.makeText(ListFriendActivity.this, "error get data", Toast.LENGTH_SHORT).show();
									}

									break;
							}
						}
					}

					@Override
					public void onFailure(retrofit2.Call<FriendResponse> call, Throwable t) {
						// Called when no usable response arrived, such as on a network error; only
						// a generic toast is shown and the list is left as it was.
						Toast.makeText(ListFriendActivity.this, "error get data", Toast.LENGTH_SHORT).show();
					}
				});
		}
		else if (friendType.equals("follower")) {
			getSupportActionBar().setTitle(labels.getFollowersLabel() == null ? "Followers" : labels.getFollowersLabel());
			
			retrofit2.Call<FollowerResponse> call = friendService.getFollowerList("GET", apiToken, loginId);
			call.enqueue(new Callback<FollowerResponse>() {
					@Override
					public void onResponse(retrofit2.Call<FollowerResponse> call, Response<FollowerResponse> response) {
						if (response.isSuccessful()) {
							
							FollowerResponse friendResponse = response.body();
							// Follower responses give their entries through getItems rather than
							// getData.
							List<SocialConnection> friendList = friendResponse.getResponses().getItems();
							if (friendList.isEmpty()){
								noDataImage.setVisibility(View.VISIBLE);
								listView.setAdapter(null);
							}
							else{
								noDataImage.setVisibility(View.GONE);
								FriendListAdapter2 adapter = new FriendListAdapter2(ListFriendActivity.this, friendList);
								listView.setAdapter(adapter);
							}
						} else {
							int statusCode = response.code();
							switch (statusCode) {
								case 404:
									Toast.makeText(ListFriendActivity.this,"Url Not Found",Toast.LENGTH_SHORT).show();

									break;
								case 429:
									Toast.makeText(ListFriendActivity.this,"Too Many Attempts",Toast.LENGTH_SHORT).show();

									break;
								case 500:
									Toast.makeText(ListFriendActivity.this,"Server Error",Toast.LENGTH_SHORT).show();

									break;
								default:
									try {
										// Reset for the same reason as in the friend branch.
										errorBuilder = new StringBuilder();
										JSONObject jObjError = new JSONObject(response.errorBody().string());
										String message = parseJsonMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
										Toast.makeText(ListFriendActivity.this, "error get data : " +Html.fromHtml(message).toString(),Toast.LENGTH_SHORT).show();
									} catch (JSONException | IOException e) {
										e.printStackTrace();
										Toast.makeText(ListFriendActivity.this, "error get data", Toast.LENGTH_SHORT).show();
									}

									break;
							}
						}
					}

					@Override
					public void onFailure(retrofit2.Call<FollowerResponse> call, Throwable t) {
						Toast.makeText(ListFriendActivity.this, "error get data", Toast.LENGTH_SHORT).show();
					}
				});
		}
		else if (friendType.equals("following")) {
			getSupportActionBar().setTitle(labels.getFollowingLabel() == null ? "Following" : labels.getFollowingLabel());



			// The request is built like the follower call, but the list is shown with
			// FriendListAdapter3.
			retrofit2.Call<FollowerResponse> call = friendService.getFollowingList("GET", apiToken, loginId);
			call.enqueue(new Callback<FollowerResponse>() {
					@Override
					public void onResponse(retrofit2.Call<FollowerResponse> call, Response<FollowerResponse> response) {
						if (response.isSuccessful()) {

							FollowerResponse friendResponse = response.body();
							List<SocialConnection> friendList = friendResponse.getResponses().getItems();
							if (friendList.isEmpty()) {
								noDataImage.setVisibility(View.VISIBLE);
								listView.setAdapter(null);
							} else {
								noDataImage.setVisibility(View.GONE);
								FriendListAdapter3 adapter = new FriendListAdapter3(ListFriendActivity.this, friendList);
								listView.setAdapter(adapter);
							}
						} else {
							int statusCode = response.code();
							switch (statusCode) {
								case 404:
									Toast.makeText(ListFriendActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();

									break;
								case 429:
									Toast.makeText(ListFriendActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();

									break;
								case 500:
									Toast.makeText(ListFriendActivity.this, "Server Error", Toast.LENGTH_SHORT).show();

									break;
								default:
									try {
										errorBuilder = new StringBuilder();
										JSONObject jObjError = new JSONObject(response.errorBody().string());
										String message = parseJsonMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
										Toast.makeText(ListFriendActivity.this, "error get data : " + Html.fromHtml(message).toString(), Toast.LENGTH_SHORT).show();
									} catch (JSONException | IOException e) {
										e.printStackTrace();
										Toast.makeText(ListFriendActivity.this, "error get data", Toast.LENGTH_SHORT).show();
									}

									break;
							}
						}
					}

					@Override
					public void onFailure(retrofit2.Call<FollowerResponse> call, Throwable t) {
						Toast.makeText(ListFriendActivity.this, "error get data", Toast.LENGTH_SHORT).show();
					}
				});
		}
		else if (friendType.equals("list_like")){
			getSupportActionBar().setTitle("People who liked");
			
			// Posts with postId instead of loginId and goes through listService rather than
			// friendService.
			retrofit2.Call<UserListResponse> call = listService.getFriendLikes("POST", apiToken, postId);
			call.enqueue(new Callback<UserListResponse>() {
					@Override
					public void onResponse(retrofit2.Call<UserListResponse> call, Response<UserListResponse> response) {
						// A null body counts as an error here. This branch never changes the
						// placeholder image, and an empty list is passed to the adapter as it is.
						if (response.isSuccessful() && response.body() != null) {
							List<User> userList = response.body().getResponses();
							FriendAdapter adapter = new FriendAdapter(ListFriendActivity.this, userList);
							listView.setAdapter(adapter);
						} else {
							Toast.makeText(ListFriendActivity.this, "error get data", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(retrofit2.Call<UserListResponse> call, Throwable t) {
						Toast.makeText(ListFriendActivity.this, "error get data", Toast.LENGTH_SHORT).show();
					}
				});
		}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        // The menu is created after onCreate, so labels is already loaded when the search
        // title is relabelled here.
        menu.findItem(R.id.item_search).setTitle(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());
        return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Shared by every parseJsonMessages call, including recursive ones, so nested text reaches the
     * caller through this builder rather than through return values; callers reset it before each
     * parse.
     */
    StringBuilder errorBuilder = new StringBuilder();

    // Collects "message" values and array contents of an error body, descending into "errors".
    public String parseJsonMessages(final String jsonString) throws IOException {
        
        ObjectMapper objectMapper = new ObjectMapper(new JsonFactory());
        JsonNode carsNode =  objectMapper.readTree(jsonString);
        
        Iterator<Map.Entry<String,JsonNode>> nodeItr =  carsNode .fields();
        while (nodeItr.hasNext()) {
            Map.Entry<String,JsonNode> obj =  nodeItr.next();
            // Every field is logged at error level with its key and value.
            Log.e("Value", "parse: Key: "+obj.getKey()+"\tValue:"+obj.getValue());
            if (obj.getKey().equals("message")){
                errorBuilder.append(obj.getValue().toString());
            }
            if (obj.getKey().equals("errors")){
                // The nested object is walked with the same builder; the returned string is
                // ignored because its text is already appended.
                parseJsonMessages(obj.getValue().toString());
            }

            // These three tests are independent, so one field can add text twice: a message field
            // holding ["Bad"] adds ["Bad"] and then, on a new line, "Bad" without the brackets.
            if (obj.getValue().toString().substring(0,1).equals("[")){
                errorBuilder.append(System.getProperty("line.separator")).append(obj.getValue().toString().replace("[","")
                        .replace("]",""));
            }

        }
        
        // Returns the whole builder, including anything appended before this call.
        return errorBuilder.toString();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Both handled items return true without calling the superclass.
                return true;
            case R.id.item_search:
                // ListPeopleActivity is started with no extras.
                Intent peopleIntent = new Intent(ListFriendActivity.this, ListPeopleActivity.class);
                startActivity(peopleIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();



        // Reloading on each resume refreshes the list after returning from another screen, such as
        // the search screen.
        loadFriendList();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // labels is tied to this instance, so the instance is closed only when the activity is
        // destroyed.
        realm.close();
    }
}
