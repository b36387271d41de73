/*
 * Shows a person's profile: the signed-in user's, built from the locally stored EmployeeProfile,
 * or another user's, fetched from the social API. onCreate reads the local record and the stored
 * token, then branches on the int "login_id" extra. Zero or absent selects the own-profile path,
 * which hides the friend and follow buttons and calls loadProfile. Any other value calls getUser
 * and turns the response into button actions, details, counts and a photo. Both paths leave userId
 * and photoUrl for the tap handlers, and onDestroy releases the Realm and Picasso instances opened
 * in onCreate.
 */
package com.apps.HumanCloudz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.apps.HumanCloudz.model.EmployeeProfile;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import app.follower.FollowerResponse;
import app.social3.SocialService;
import app.social3.SocialServiceFactory;
import app.user2.UserProfileResponse;
import config.ApiConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Callback;
import retrofit2.Response;

public class ProfileDetailActivity extends AppCompatActivity {
    ImageView profileImage;
    TextView friendCount;
    TextView followersCount;
    TextView followingCount;
    TextView departmentDetail;
    TextView positionDetail;
    TextView addressDetail;
    ProgressBar photoProgress;
    Button friendButton;
    Button followButton;

    SocialService apiService;

    String loginId;
    String apiToken;
    String photoUrl;
    int userId;

    Realm realm;
    EmployeeProfile profile;

    SharedPreferences prefs;
    Bundle extras;

    // appended as query to the photo URL
    Date now = new Date();
    /**
     * The pattern is the 12-hour hour, then seconds, then minutes, so 14:05:37 gives "023705". The
     * stamp is taken once, when the activity object is created, and stays fixed for its lifetime.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("hhssmm");
    String cacheStamp = timeFormat.format(now);

    /**
     * A private instance built in onCreate and shut down in onDestroy, so every image load below
     * must happen between those two calls.
     */
    Picasso picasso;
    Picasso.Builder picassoBuilder;

    /**
     * The viewed user's response handler; the friend and following helpers reach the screen
     * through it.
     */
    abstract class ProfileDetailWrapper implements Callback<UserProfileResponse> {
        /**
         * Captured from the enclosing instance when the wrapper is created. Inside the lambdas of
         * onResponse, `this` means the wrapper, so the helper callbacks are handed the wrapper and
         * not the activity.
         */
        final ProfileDetailActivity activity = ProfileDetailActivity.this;
    }

    /**
     * Copies department, position, address and name from profile, which onCreate must have loaded
     * and which must be non-null. It then replaces apiService with a new service and requests the
     * counts. Each call sends a new request, so a first start with no extras requests twice: once
     * from onCreate and once from onResume.
     */
    public void loadProfile(){
        departmentDetail.setText(profile.getDepartment());
        positionDetail.setText(profile.getPosition());
        addressDetail.setText(profile.getAddress());
        apiService = SocialServiceFactory.create(this);
        getSupportActionBar().setTitle(profile.getName());
        // Only the token is sent, so the counts are those of the token's own account. On failure
        // or an error status the three count views keep whatever text they already had.
        apiService.getSocialInfo(apiToken).enqueue(new Callback<FollowerResponse>() {
            @Override
            public void onResponse(retrofit2.Call<FollowerResponse> call, Response<FollowerResponse> response) {
                if (response.body() == null) return;
                friendCount.setText(String.valueOf(response.body().getResponses().getFriendCount()));
                followersCount.setText(String.valueOf(response.body().getResponses().getFollowerCount()));
                followingCount.setText(String.valueOf(response.body().getResponses().getFollowingCount()));
            }

            @Override
            public void onFailure(retrofit2.Call<FollowerResponse> call, Throwable t) {

            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // deleteRealmIfMigrationNeeded makes a schema change wipe the local database instead of
        // migrating it. The configuration set here becomes the default for every later
        // getDefaultInstance call in the process.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        // Reads the single profile row keyed by id 1. findFirst yields null when no such row
        // exists, and the own-profile path and loadProfile both read from it, so that row must be
        // there.
        RealmQuery<EmployeeProfile> profileQuery = realm.where(EmployeeProfile.class);
        profileQuery.equalTo("id", 1);
        profile = profileQuery.findFirst();

        // Both keys default to the empty string. apiToken goes into every API call below, and
        // loginId is parsed as the user's own id.
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        loginId = prefs.getString("login_id","");
        apiToken = prefs.getString("api_token","");

        profileImage = (ImageView) findViewById(R.id.img_profile_detail);
        friendCount = (TextView) findViewById(R.id.tv_friend_count);
        followersCount = (TextView) findViewById(R.id.tv_followers_count);
        followingCount = (TextView) findViewById(R.id.tv_following_count);
        departmentDetail = (TextView) findViewById(R.id.departement_detail);
        positionDetail = (TextView) findViewById(R.id.position_detail);
        addressDetail = (TextView) findViewById(R.id.address_detail);
        TextView semesterText = (TextView) findViewById(R.id.tv_semester_layout);
        photoProgress = (ProgressBar) findViewById(R.id.progressBarfotoProfile);
        friendButton = (Button) findViewById(R.id.btn_friend);
        followButton = (Button) findViewById(R.id.btn_follower);

        // The extra "login_id" is read as an int, unlike the String stored under the same key in
        // prefs. With no extras, or no such key, userId is 0, which selects the own-profile path
        // below.
        extras = getIntent().getExtras();
        picassoBuilder = new Picasso.Builder(this);
        picasso = picassoBuilder.build();
        picasso.setLoggingEnabled(true);
        userId = extras != null ? extras.getInt("login_id", 0) : 0;
        if(userId==0){
            //To your self profile
            friendButton.setVisibility(View.GONE);
            followButton.setVisibility(View.GONE);
            // Integer.parseInt throws NumberFormatException when the stored login_id is empty or
            // not a number, so this path needs a stored numeric id.
            userId = Integer.parseInt(loginId);
            // The stored URL is kept as it is, with no cacheStamp, for the zoom screen.
            photoUrl = profile.getPhotoUrl();

            //Only display
            picasso.load(profile.getPhotoUrl()).into(profileImage, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    Log.v( "Picasso","fetch image success in try again.");
                    photoProgress.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception exception) {
                    picasso.load(profile.getPhotoUrl()).into(profileImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            photoProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.v( "Picasso","Could not fetch image");
                        }
                    });
                }
            });

            loadProfile();

        } else {
            //To another user

            //Get extras
            userId = extras.getInt("login_id", 0);
            // The toolbar title and photo path come from the caller's extras, not from the API
            // response.
            String name = extras.getString("name");
            getSupportActionBar().setTitle(name);
            String photoPath = extras.getString("photo_path");

            //Get user info from api
            apiService = SocialServiceFactory.create(this);
            // Sends the token together with the viewed user's id. Every screen update happens in
            // onResponse, so until getUser answers, the friend and follow buttons have no click
            // listeners set by this code.
            apiService.getUser(apiToken, String.valueOf(userId)).enqueue(new ProfileDetailWrapper() {
                @Override
                public void onResponse(retrofit2.Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                    // An error status has no body; the screen then stays as it is.
                    if (response.body() == null) return;

                    // A non-null friend record means the two users are already friends. The button
                    // then offers unfriend behind a confirmation dialog; otherwise it adds a
                    // friend directly.
                    if(response.body().getFriend()!=null){
                        friendButton.setText("UNFRIEND");
                        friendButton.setOnClickListener((View v) -> {
                            AlertDialog.Builder confirmAlert = new AlertDialog.Builder(ProfileDetailActivity.this, R.style.MyDialogTheme);
                            confirmAlert.setTitle("Warning");
                            confirmAlert.setMessage("Are you sure want to unfriend this user ?");
                            confirmAlert.setPositiveButton("Unfriend", (dialog, which) -> {
                                // The friend id comes from the response captured when the listener
                                // was set. `this` here is the enclosing wrapper, not the activity.
                                apiService.deleteFriend("DELETE", apiToken, response.body().getFriend().getId().toString()).enqueue(new FriendDeleteCallback(this));
                            });
                            confirmAlert.setNegativeButton("Cancel", null);
                            confirmAlert.create().show();
                        });
                    } else {
                        friendButton.setText("ADD FRIEND");
                        friendButton.setOnClickListener((View v) -> {
                            // addFriend targets the viewed user's id, not a friend record id.
                            apiService.addFriend("POST", apiToken, String.valueOf(userId)).enqueue(new FriendAddCallback(this));
                        });
                    }

                    // Same scheme as the friend button, keyed on the follower record: unfollow
                    // sends that record's id, while follow sends userId.
                    if(response.body().getFollower()!=null){
                        followButton.setText("UNFOLLOW");
                        followButton.setOnClickListener((View v) -> {
                            AlertDialog.Builder confirmAlert = new AlertDialog.Builder(ProfileDetailActivity.this, R.style.MyDialogTheme);
                            confirmAlert.setTitle("Warning");
                            confirmAlert.setMessage("Are you sure want to unfollow this user ?");
                            confirmAlert.setPositiveButton("Unfollow", (dialog, which) -> {
                                apiService.deleteFollowing("DELETE", apiToken, response.body().getFollower().getId().toString()).enqueue(new FollowingDeleteCallback(this));
                            });
                            confirmAlert.setNegativeButton("Cancel", null);
                            confirmAlert.create().show();
                        });
                    } else {
                        followButton.setText("FOLLOW");
                        followButton.setOnClickListener((View v) -> {
                            apiService.addFollowing("POST", apiToken, String.valueOf(userId)).enqueue(new FollowingAddCallback(this));
                        });
                    }
                    // Details and counts here belong to the viewed user and come from the getUser
                    // response. getUserInfo and getEmployee must be non-null for these calls.
                    departmentDetail.setText(response.body().getUserInfo().getEmployee().getDepartment());
                    positionDetail.setText(response.body().getUserInfo().getEmployee().getPosition());
                    addressDetail.setText(response.body().getUserInfo().getEmployee().getAddress());
                    friendCount.setText(String.valueOf(response.body().getFriendCount()));
                    followersCount.setText(String.valueOf(response.body().getFollowerCount()));
                    followingCount.setText(String.valueOf(response.body().getFollowingCount()));

                    // photo_path must be present in the extras, since equals is called on it. For
                    // the default avatar the first 11 characters, "/hci/public", are dropped, so
                    // the URL becomes base + "/images/noavatar.png" with no cacheStamp.
                    if(photoPath.equals("/hci/public/images/noavatar.png")){
                        photoUrl = ApiConfig.getBaseUrl() + photoPath.substring(11);
                        RequestCreator imageRequest = picasso.load(photoUrl);
                        imageRequest.placeholder(R.drawable.noavatar);
                        imageRequest.into(profileImage, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                photoProgress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception exception) {
                                // One retry with the same URL. Unlike the own-profile path, the
                                // progress bar is hidden whether the retry succeeds or fails.
                                RequestCreator imageRequest = picasso.load(photoUrl);
                                imageRequest.placeholder(R.drawable.noavatar);
                                imageRequest.into(profileImage, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        photoProgress.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        photoProgress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        });
                    } else {
                        // Any other path is appended whole, with cacheStamp as the query. For
                        // example, "/photos/a.jpg" gives base + "/photos/a.jpg?023705", and a
                        // screen created at another time asks for a different URL.
                        photoUrl = ApiConfig.getBaseUrl() + photoPath + "?" + cacheStamp;
                        RequestCreator imageRequest = picasso.load(photoUrl);
                        imageRequest.placeholder(R.drawable.noavatar);
                        imageRequest.into(profileImage, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                photoProgress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception exception) {
                                // Same single retry with the same URL; the progress bar is hidden
                                // either way.
                                RequestCreator imageRequest = picasso.load(photoUrl);
                                imageRequest.placeholder(R.drawable.noavatar);
                                imageRequest.into(profileImage, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        photoProgress.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        photoProgress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        });
                    }

                }

                @Override
                public void onFailure(retrofit2.Call<UserProfileResponse> call, Throwable t) {

                }
            });

        }

        // Passes photoUrl as it stands at tap time. On the other-user path it is still null until
        // getUser has answered.
        profileImage.setOnClickListener((View v) -> {
            Intent intent = new Intent(this, ZoomImage.class);
            intent.putExtra("photo_path", photoUrl);
            startActivity(intent);
        });

        // Each count opens the list screen for userId, which on the own-profile path is the parsed
        // stored id. friend_type is "friend" here and "follower" and "following" in the two
        // handlers below.
        friendCount.setOnClickListener((View v) -> {
            Intent intent = new Intent(this, ListFriendActivity.class);
            intent.putExtra("login_id", userId);
            intent.putExtra("friend_type", "friend");
            startActivity(intent);
        });

        followersCount.setOnClickListener((View v) -> {
            Intent intent = new Intent(this, ListFriendActivity.class);
            intent.putExtra("login_id", userId);
            intent.putExtra("friend_type", "follower");
            startActivity(intent);
        });

        followingCount.setOnClickListener((View v) -> {
            Intent intent = new Intent(this, ListFriendActivity.class);
            intent.putExtra("login_id", userId);
            intent.putExtra("friend_type", "following");
            startActivity(intent);
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow enabled in onCreate closes this screen; other items go to the
                // superclass.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate, after which profile can no longer be read, then
        // shuts down the private Picasso instance.
        super.onDestroy();
        realm.close();
        picasso.shutdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return, so with no extras the details and counts
        // are refreshed each time. An intent with extras but a zero login_id is not refreshed
        // here.
        if(extras==null)
            loadProfile();
    }
}
