/*
 * Displays an employee's profile: the current user's own cached profile when the intent's login_id
 * extra is 0 or missing, otherwise another user's profile fetched from the server. onCreate opens
 * Realm to read the label record and the cached profile (both id 1) and reads the login id and API
 * token from the "HCIPref" preferences. For another user it enqueues SocialService.getUser; the
 * response callback fills the texts, loads the photo with Picasso and wires the friend and follow
 * buttons to add or delete requests. Those requests report to the four Friend/Following callbacks,
 * which share this activity's errorMessages and parseMessages and restart it on success. onDestroy
 * shuts down this activity's Picasso instance and closes Realm.
 */
package com.apps.HumanCloudz.Activity.ProfileDetailModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;

import app.social3.SocialService;
import app.social3.SocialServiceFactory;
import app.user2.UserProfileResponse;
import config.ApiConfig;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Aktivitas ini menampilkan detail profil karyawan lain yang dipilih.
 * Pengguna dapat melihat informasi dasar, status teman/pengikut, serta melakukan
 * aksi seperti menambah teman atau mengikuti.
 */
public class ProfileDetailOtherEmployeeActivity extends AppCompatActivity {
  // Variabel untuk menyimpan preferensi bersama (dipisahkan untuk data pengguna saat ini)
  SharedPreferences prefs;

  // Variabel untuk data pengguna
  String loginId, apiToken;

  // Layanan API untuk operasi sosial (menambah teman, mengikuti, dll.)
  SocialService apiService;

  // Komponen UI
  TextView titleText, nameText, dateText, codeText, positionText, followingCountText, followersCountText,
      friendCountText, friendsText, followersText, followingText;
  /**
   * Their labels and click actions are set only after getUser succeeds; in own-profile mode both
   * are hidden.
   */
  Button friendButton, followerButton;
  ImageView profileImage, backButton;

  // Cache lokal (Realm) untuk data yang disimpan sebelumnya
  EmployeeProfile employeeProfile;
  /**
   * Record with id 1; onCreate reads the screen labels from it, with an English fallback for each
   * null field.
   */
  CloudRecord labels;
  /**
   * Opened in onCreate and closed in onDestroy; labels and employeeProfile are managed objects
   * read through it, so they are only usable while it is open.
   */
  Realm realm;

  // Picasso untuk pemuatan gambar dan builder-nya
  Picasso.Builder picassoBuilder;
  /**
   * A per-activity instance made from its own Builder, which onDestroy shuts down.
   */
  Picasso picasso;

  // Variabel dan bundel untuk data yang diteruskan dari aktivitas sebelumnya
  Bundle extras;
  /**
   * Also read inside the Picasso error callbacks, so a retry reuses the URL of the last load that
   * was started.
   */
  String imageUrl;

  // Stempel waktu untuk cache-busting gambar
  Date now = new Date();
  /**
   * The pattern is 12-hour hour, seconds, then minutes; at 10:25:07 it yields "100725".
   */
  SimpleDateFormat timeFormat = new SimpleDateFormat("hhssmm");
  /**
   * Computed once per activity instance, so all loads in this instance share it, while a restart
   * from a callback creates a new value.
   */
  String timestamp = timeFormat.format(now);

  /**
   * Shared with parseMessages and the four callbacks; every caller shown resets it before parsing,
   * because parseMessages only appends.
   */
  StringBuilder errorMessages = new StringBuilder();

  /**
   * Mem-parsing string JSON dan mengekstrak isi "message" serta
   * mengumpulkan detail error bersarang.
   */
  public String parseMessages(String message) throws IOException {
    // Parse the JSON-formatted string
    JsonFactory factory = new JsonFactory();
    // readTree throws an IOException for malformed JSON, which propagates to the caller's catch.
    ObjectMapper mapper = new ObjectMapper(factory);
    JsonNode rootNode = mapper.readTree(message);

    // Walks only this node's top-level fields; nested objects are reached through the recursion on
    // "errors".
    Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
    String name;

    while (fieldsIterator.hasNext()) {
      Map.Entry<String, JsonNode> field = fieldsIterator.next();
      // Every key and value is written to logcat at error level.
      Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
      name = field.getKey();
      if (name.equals("message")) {
        // The value is appended in its JSON form, quotes included; callers strip the quotes
        // afterwards.
        errorMessages.append(field.getValue().toString());
      }

      if (name.equals("errors")) {
        // The recursive call appends into the same builder, so its return value is not needed to
        // collect the nested messages.
        parseMessages(field.getValue().toString());
      }

      // A field whose JSON text starts with "[" is an array and goes on a new line without
      // brackets. Example: {"message":"Invalid","errors":{"email":["Taken"]}} appends "Invalid"
      // with quotes, then the recursion appends a line break and "Taken" with quotes; after the
      // callers strip quotes this reads Invalid, newline, Taken.
      if (field.getValue().toString().substring(0, 1).equals("[")) {
        errorMessages.append(System.getProperty("line.separator"))
            .append(field.getValue().toString().replace("[", "").replace("]", ""));
      }

    }

    // Returns the whole builder, including anything appended before this call.
    return errorMessages.toString();

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile_detail_other_employee);

    // Inisialisasi Realm
    Realm.init(this);
    RealmConfiguration.Builder builder =
        new RealmConfiguration.Builder();
    // When the stored schema no longer matches the model classes, the database file is deleted
    // instead of migrated.
    builder.deleteRealmIfMigrationNeeded();
    // Sets the process-wide default, so other code calling Realm.getDefaultInstance gets this
    // configuration.
    Realm.setDefaultConfiguration(builder.build());
    realm = Realm.getDefaultInstance();
    RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
    labelQuery.equalTo("id", 1);
    // labels supplies every label below and is read without a null check, so this lookup must
    // return a record.
    labels = labelQuery.findFirst();
    RealmQuery<EmployeeProfile> employeeProfileQuery = realm.where(EmployeeProfile.class);
    employeeProfileQuery.equalTo("id", 1);
    // The logged-in user's cached profile; only the own-profile branch reads it, for the photo
    // URL.
    employeeProfile = employeeProfileQuery.findFirst();

    prefs = this.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
    // Both values default to empty strings when missing; apiToken is sent with every social
    // request below.
    loginId = prefs.getString("login_id", "");
    apiToken = prefs.getString("api_token", "");

    backButton = findViewById(R.id.back_button);
    titleText = findViewById(R.id.title);
    // Each label falls back to a fixed English text when its stored field is null.
    titleText.setText(labels.getTitle() == null ? "Account Detail" : labels.getTitle());
    backButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Simply finishes, returning to the previous screen without a result.
            finish();
          }
        });

    friendsText = findViewById(R.id.tv_friend);
    followersText = findViewById(R.id.tv_followers);
    followingText = findViewById(R.id.tv_following);

    friendsText.setText(labels.getFriendLabel() == null ? "Friend" : labels.getFriendLabel());
    followersText.setText(labels.getFollowersLabel() == null ? "Followers" : labels.getFollowersLabel());
    followingText.setText(labels.getFollowingLabel() == null ? "Following" : labels.getFollowingLabel());

    profileImage = findViewById(R.id.iv_dashboard_profile);
    nameText = findViewById(R.id.tv_name_employee);
    positionText = findViewById(R.id.tv_posisition_employee);
    codeText = findViewById(R.id.tv_code_employee);
    dateText = findViewById(R.id.tv_date_employee);
    friendCountText = findViewById(R.id.tv_friend_count);
    followersCountText = findViewById(R.id.tv_followers_count);
    followingCountText = findViewById(R.id.tv_following_count);
    friendButton = findViewById(R.id.btn_friend);
    followerButton = findViewById(R.id.btn_follower);

    RelativeLayout rl_following_count = findViewById(R.id.rl_following_count);
    RelativeLayout rl_follower_count = findViewById(R.id.rl_follower_count);
    RelativeLayout rl_friend_count = findViewById(R.id.rl_friend_count);

    extras = getIntent().getExtras();

    picassoBuilder = new Picasso.Builder(this);
    picasso = picassoBuilder.build();
    // Picasso then logs each request to logcat.
    picasso.setLoggingEnabled(true);

    // 0 is both the default for a missing key and the marker for showing the user's own profile.
    int loginIdBundle = extras.getInt("login_id", 0);

    if (loginIdBundle == 0) {

      // Friend and follow actions make no sense on one's own profile, so both buttons are removed
      // from the layout.
      friendButton.setVisibility(View.GONE);
      followerButton.setVisibility(View.GONE);

      // Requires the stored login_id to be decimal digits; the empty default would throw
      // NumberFormatException.
      final int userId = Integer.parseInt(loginId);

      imageUrl = employeeProfile.getImageUrl();

      // If the first load fails, onError retries the same URL once and a second failure is only
      // logged.
      picasso
          .load(employeeProfile.getImageUrl())
          .into(
              profileImage,
              new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                  Log.v("Picasso", "fetch image success in try again.");
                }

                @Override
                public void onError(Exception e) {
                  // Coba muat ulang sekali lagi jika gagal
                  picasso
                      .load(employeeProfile.getImageUrl())
                      .into(
                          profileImage,
                          new com.squareup.picasso.Callback() {
                            @Override
                            public void onError(Exception e) {
                              Log.v("Picasso", "Could not fetch image");
                            }

                            @Override
                            public void onSuccess() {}
                          });
                }
              });

    } else {
      // Final so that the button lambdas below can capture it.
      final int userId = extras.getInt("login_id");
      String name = extras.getString("name");
      String photoPath = extras.getString("photo_path");

      // create an instance of the social service
      apiService = SocialServiceFactory.create(this);
      // The social service is created here only; in own-profile mode apiService stays null.
      Call<UserProfileResponse> call = apiService.getUser(apiToken, String.valueOf(userId));

      // Runs asynchronously; until a reply arrives the texts and buttons keep their layout
      // defaults.
      call.enqueue(
          new Callback<UserProfileResponse>() {

            @Override
            public void onResponse(
                Call<UserProfileResponse> call, Response<UserProfileResponse> response) {

              if (response.isSuccessful()) {

                // A non-null friend object means the two users are already friends; its own id,
                // not userId, is what deleteFriend receives.
                if (response.body().getFriend() != null) {

                  friendButton.setText("UNFRIEND");
                  // Removing a friend asks for confirmation first, while adding a friend or a
                  // follow sends the request at once.
                  friendButton.setOnClickListener(
                      view -> {
                        final AlertDialog.Builder dialog =
                            new AlertDialog.Builder(
                                ProfileDetailOtherEmployeeActivity.this,
                                R.style.MyDialogTheme);
                        dialog.setTitle("Warning");
                        dialog.setMessage("Are you sure want to unfriend this user ?");
                        dialog.setPositiveButton(
                            "Unfriend",
                            (dialogInterface, i) ->
                                apiService
                                    .deleteFriend(
                                        "DELETE",
                                        apiToken,
                                        response
                                            .body()
                                            .getFriend()
                                            .getId()
                                            .toString())
                                    .enqueue(new FriendDeleteCallback(ProfileDetailOtherEmployeeActivity.this, response)));
                        dialog.setNegativeButton("Cancel", null);
                        dialog.create().show();
                      });
                } else {
                  friendButton.setText("ADD FRIEND");
                  // Adding sends the viewed user's id; FriendAddCallback restarts the screen on
                  // success.
                  friendButton.setOnClickListener(
                      view ->
                          apiService
                              .addFriend(
                                  "POST",
                                  apiToken,
                                  String.valueOf(
                                      userId))
                              .enqueue(new FriendAddCallback(ProfileDetailOtherEmployeeActivity.this, response)));
                }

                // A non-null follower object means the current user already follows this user, so
                // the button offers UNFOLLOW with that record's id.
                if (response.body().getFollower() != null) {

                  followerButton.setText("UNFOLLOW");
                  followerButton.setOnClickListener(
                      view -> {
                        final AlertDialog.Builder dialog =
                            new AlertDialog.Builder(
                                ProfileDetailOtherEmployeeActivity.this,
                                R.style.MyDialogTheme);
                        dialog.setTitle("Warning");
                        dialog.setMessage("Are you sure want to unfollow this user ?");
                        dialog.setPositiveButton(
                            "Unfollow",
                            (dialogInterface, i) ->
                                apiService
                                    .deleteFollowing(
                                        "DELETE",
                                        apiToken,
                                        response
                                            .body()
                                            .getFollower()
                                            .getId()
                                            .toString())
                                    .enqueue(new FollowingDeleteCallback(ProfileDetailOtherEmployeeActivity.this, response)));

                        dialog.setNegativeButton("Cancel", null);
                        dialog.create().show();
                      });
                } else {
                  followerButton.setText("FOLLOW");
                  followerButton.setOnClickListener(
                      view ->
                          apiService
                              .addFollowing(
                                  "POST",
                                  apiToken,
                                  String.valueOf(
                                      userId))
                              .enqueue(new FollowingAddCallback(ProfileDetailOtherEmployeeActivity.this, response)));
                }

                // These chains expect the body to contain user and userInfo.employee objects.
                nameText.setText(response.body().getUser().getName());
                positionText.setText(response.body().getUserInfo().getEmployee().getPosition());
                codeText.setText(response.body().getUserInfo().getEmployee().getCode());
                dateText.setText(response.body().getUserInfo().getEmployee().getDate());
                // String.valueOf keeps setText from treating the int count as a string resource
                // id.
                friendCountText.setText(String.valueOf(response.body().getFriendCount()));
                followersCountText.setText(String.valueOf(response.body().getFollowerCount()));
                followingCountText.setText(String.valueOf(response.body().getFollowingCount()));

                // Only an exact match with this default avatar path takes the first branch.
                if (photoPath.equals("/hci/public/images/noavatar.png")) {
                  // Buang awalan "/hci/public" dari path avatar bawaan
                  imageUrl = ApiConfig.getBaseUrl() + photoPath.substring(11);
                  // "/hci/public" is 11 characters, so "/hci/public/images/noavatar.png" loads
                  // from the base URL plus "/images/noavatar.png"; unlike other photos, this URL
                  // gets no timestamp query.
                  picasso
                      .load(imageUrl)
                      .placeholder(R.drawable.noavatar)
                      .into(
                          profileImage,
                          new com.squareup.picasso.Callback() {
                            // One retry with the same URL and placeholder; its null callback means
                            // a second failure gets no further retry.
                            @Override
                            public void onError(Exception e) {
                              picasso
                                  .load(imageUrl)
                                  .placeholder(R.drawable.noavatar)
                                  .into(profileImage, null);
                            }

                            @Override
                            public void onSuccess() {}
                          });
                } else {
                  // Example: photoPath "/img/a.jpg" at 10:25:07 gives the base URL plus
                  // "/img/a.jpg?100725".
                  imageUrl = ApiConfig.getBaseUrl() + photoPath + "?" + timestamp;
                  picasso
                      .load(imageUrl)
                      .placeholder(R.drawable.noavatar)
                      .into(
                          profileImage,
                          new com.squareup.picasso.Callback() {
                            @Override
                            public void onError(Exception e) {
                              picasso
                                  .load(imageUrl)
                                  .placeholder(R.drawable.noavatar)
                                  .into(profileImage, null);
                            }

                            @Override
                            public void onSuccess() {}
                          });
                }

              } else {
                // Jika respons tidak berhasil
                switch (response.code()) {
                  // 404, 500 and 429 get fixed messages without reading the error body.
                  case 404:
                    Toast.makeText(
                        ProfileDetailOtherEmployeeActivity.this,
                        "Url Not Found",
                        Toast.LENGTH_SHORT)
                        .show();
                    break;
                  case 500:
                    Toast.makeText(
                        ProfileDetailOtherEmployeeActivity.this,
                        "Server Error",
                        Toast.LENGTH_SHORT)
                        .show();
                    break;
                  case 429:
                    Toast.makeText(
                        ProfileDetailOtherEmployeeActivity.this,
                        "Too Many Attempts",
                        Toast.LENGTH_SHORT)
                        .show();
                    break;
                  default:

                    try {

                      // Cleared first because parseMessages accumulates into this field.
                      errorMessages = new StringBuilder();
                      JSONObject jsonObject = new JSONObject(response.errorBody().string());
                      String stringResponse = jsonObject.toString();
                      String errorMessage =
                          parseMessages(stringResponse)
                              .replace("{", "")
                              .replace("}", "")
                              .replace("\"", "");
                      Toast.makeText(
                          ProfileDetailOtherEmployeeActivity.this,
                          "error get data : " + Html.fromHtml(errorMessage).toString(),
                          Toast.LENGTH_SHORT)
                          .show();
                    } catch (JSONException | IOException e) {
                      e.printStackTrace();
                      // Unlike the callback classes, this fallback does not show the status code.
                      Toast.makeText(
                          ProfileDetailOtherEmployeeActivity.this,
                          "error get data",
                          Toast.LENGTH_SHORT)
                          .show();
                    }
                    break;
                }
              }
            }

            // Transport failures are not reported, so the screen keeps its layout defaults.
            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {}
          });
    }
  }

  @Override
  protected void onDestroy() {
    // Releases the per-activity Picasso instance and the Realm opened in onCreate; a restart from
    // a callback opens fresh ones in the new instance.
    if (picasso != null) {
      picasso.shutdown();
    }
    if (realm != null) {
      realm.close();
    }
    super.onDestroy();
  }
}
