/*
 * Shows the signed-in employee's profile screen and lets the user replace the profile photo.
 * onCreate opens the default Realm and reads the label record and the employee profile record,
 * both with id 1. It fills the headings and values from them and starts two Retrofit calls that
 * fill the social counts and the identity-card list asynchronously. Tapping the photo starts a
 * camera capture or a gallery pick; onActivityResult compresses the result into photoPart and
 * shows the edit button, whose confirmation runs uploadPhoto, which sends photoPart and stores the
 * new photo URL back into the Realm profile. The network callbacks share errorMessages with
 * parseErrorMessages to turn error bodies into toast text.
 */
package com.apps.HumanCloudz.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.UpdateProfileModule.UpdateProfileActivity;
import com.apps.HumanCloudz.ListFriendActivity;
import com.apps.HumanCloudz.adapter.identity.IdentityAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.follower.FollowerResponse;
import app.identity.IdentityCard;
import app.identity.IdentityResponse;
import app.model2.LoginResponse;
import app.post.EmployeeApi;
import app.post.PostApiFactory;
import app.social3.SocialService;
import app.social3.SocialServiceFactory;
import app.hr5.HrApi;
import app.hr5.HrApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import config.ApiConfig;

/**
 * Most fields are view references bound in onCreate, so any method that touches them must run
 * after that binding. This holds for loadFriendCounts and loadIdentityCards because onCreate calls
 * them only after binding the views they use.
 */
public class AccountDetailActivity extends AppCompatActivity {

    TextView bankAccountView;
    TextView departmentView;
    TextView positionView;
    TextView gradeView;
    TextView levelView;
    TextView divisionView;
    TextView officeAddressView;
    TextView birthView;
    TextView religionView;
    TextView bloodTypeView;
    TextView phoneNumberView;
    TextView phoneNumberBView;
    TextView emailAddressView;
    TextView homeAddressView;
    TextView personalEmailView;

    RelativeLayout contactLayout;
    RelativeLayout familyLayout;
    RelativeLayout educationLayout;
    RelativeLayout experienceLayout;
    RecyclerView identityList;

    TextView taxStatusView;
    TextView followingCountView;
    TextView followersCountView;
    TextView friendCountView;
    TextView ktpLocationView;

    TextView stateView;
    TextView cityView;
    TextView districtView;
    TextView subDistrictView;
    TextView postalCodeView;
    TextView citizenView;
    TextView hobbyView;

    TextView homeStateView;
    TextView homeCityView;
    TextView homeDistrictView;
    TextView homeSubDistrictView;
    TextView homePostalCodeView;
    TextView homeAddressDetailView;

    RelativeLayout multiLocationLayout;
    RelativeLayout companyDetailsLayout;
    RelativeLayout trainingInfoLayout;
    RelativeLayout socialMediaLayout;

    TextView absenceHomeView;
    TextView absenceDistanceView;

    RelativeLayout followingLayout;
    RelativeLayout followersLayout;
    RelativeLayout friendsLayout;

    TextView homeLocationView;

    ImageView profileImageView;
    ImageView profileEditButton;

    /**
     * Creates an empty file in the shared Pictures directory for the camera to write into, and
     * records its location in photoUri as a side effect. onActivityResult case 300 later reads
     * photoUri to find the captured image, so this must run before the capture intent starts.
     */
    private File createImageFile() throws IOException {

        // The name is "JPEG_" plus a yyyyMMdd_HHmmss stamp plus "_". createTempFile then inserts
        // its own unique digits before ".jpg", so two captures in the same second still get
        // different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Prefixing "file:" makes a string that Uri.parse turns into a file-scheme Uri; for an
        // absolute path /storage/emulated/0/Pictures/JPEG_x.jpg the stored value is
        // "file:/storage/emulated/0/Pictures/JPEG_x.jpg".
        photoUri = "file:" + imageFile.getAbsolutePath();
        return imageFile;
    }

    //variable for upload profile picture
    private String photoUri;
    /**
     * Loaded from preferences in onCreate and passed to every request; an absent key yields an
     * empty string rather than null.
     */
    String apiToken;
    int loginId;
    TextView employeeNameView, employeePositionView, employeeCodeView, employeeDateView;
    private ProgressDialog progressDialog;
    SharedPreferences prefs;

    TextView titleView;
    ImageView backButton, editProfileButton;
    /**
     * Shared buffer that parseErrorMessages appends to. Each error branch replaces it with a new
     * builder before parsing, so text from an earlier failure does not leak into the next toast.
     */
    StringBuilder errorMessages = new StringBuilder();
    String followingCount, followersCount, friendCount;
    EmployeeApi listService;
    SocialService infoService;
    HrApi uploadService;
    FragmentManager fragmentManager;
    int backStackCount;
    Realm realm;
    /**
     * photoBody and photoPart hold the most recently picked or captured image; onActivityResult
     * sets them and uploadPhoto sends them. A later pick overwrites both, so only the last chosen
     * image is uploaded.
     */
    RequestBody photoBody;
    MultipartBody.Part photoPart;

    /**
     * Fetches the employee's identity cards and shows them in a horizontally scrolling
     * RecyclerView. The layout manager is attached before the call is enqueued, so the adapter set
     * in the callback can lay out at once.
     */
    void loadIdentityCards() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        identityList.invalidate();
        identityList.setLayoutManager(manager);

        // The token is the only argument; the service client decides the endpoint and the HTTP
        // method.
        Call<IdentityResponse> requests = listService.getIdentityCardList(apiToken);
        requests.enqueue(new Callback<IdentityResponse>() {
            @Override
            public void onResponse(Call<IdentityResponse> call, Response<IdentityResponse> response) {
                if (response.isSuccessful()) {
                    // The body, its responses wrapper and the data list are dereferenced directly,
                    // so a successful response must carry all three.
                    List<IdentityCard> responses = response.body().getResponses().getData();
                    // An empty list leaves the RecyclerView without a new adapter, so nothing is
                    // drawn for it.
                    if (!responses.isEmpty()) {
                        IdentityAdapter adapter = new IdentityAdapter(responses, AccountDetailActivity.this);
                        identityList.setAdapter(adapter);
                    }
                } else {
                    // Three status codes get fixed messages. Any other code reaches default, where
                    // the error body is parsed for its message and invalid_fields entries.
                    int responseCode = response.code();
                    switch (responseCode) {
                        case 404:
                            Toast.makeText(AccountDetailActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(AccountDetailActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;

                        case 429:
                            Toast.makeText(AccountDetailActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;

                        default:
                            try {
                                errorMessages = new StringBuilder();
                                JSONObject jsonObject = null;
                                // Wrapping the body in JSONObject first means a body that is not a
                                // JSON object throws JSONException, which is caught below, so no
                                // toast appears for it.
                                jsonObject = new JSONObject(response.errorBody().string());
                                // The braces and quotes are stripped because parseErrorMessages
                                // returns raw JSON text. Html.fromHtml then turns any HTML
                                // entities in the message into plain characters.
                                String error = parseErrorMessages(jsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                Toast.makeText(AccountDetailActivity.this, "error get data : " + Html.fromHtml(error).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                            break;

                    }
                }
            }

            @Override
            public void onFailure(Call<IdentityResponse> call, Throwable t) {
                // onFailure runs for transport or conversion errors such as a lost connection, not
                // for HTTP error codes, which arrive in onResponse.
                Toast.makeText(AccountDetailActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the following, follower and friend counts and writes them into the three count
     * views; the fields keep the last values as strings.
     */
    void loadFriendCounts() {
        Call<FollowerResponse> loadInfo = infoService.getSocialInfo(apiToken);
        loadInfo.enqueue(new Callback<FollowerResponse>() {
            @Override
            public void onResponse(Call<FollowerResponse> call, Response<FollowerResponse> response) {
                if (response.isSuccessful()) {
                    // Each count is turned into text with toString, so the response must supply
                    // all three counts as non-null values.
                    followingCount = response.body().getResponses().getFollowingCount().toString();
                    followersCount = response.body().getResponses().getFollowerCount().toString();
                    friendCount = response.body().getResponses().getFriendCount().toString();

                    // The views are written on the callback thread; Retrofit on Android delivers
                    // callbacks on the main thread, which view updates require.
                    friendCountView.setText(friendCount);
                    followersCountView.setText(followersCount);
                    followingCountView.setText(followingCount);
                } else {
                    // Unlike loadIdentityCards and uploadPhoto, this method sends every
                    // non-success code, 404 and 500 included, through the error-body parse.
                    try {
                        errorMessages = new StringBuilder();
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject(response.errorBody().string());
                        String error = parseErrorMessages(jsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(AccountDetailActivity.this, "error get info : " + Html.fromHtml(error).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<FollowerResponse> call, Throwable t) {
                Toast.makeText(AccountDetailActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends photoPart as a multipart upload, together with the token and a "PUT" method name as
     * plain-text parts, under a blocking progress dialog. It expects onActivityResult to have set
     * photoPart; the edit button that calls it becomes visible only after a successful pick or
     * capture.
     */
    void uploadPhoto() {
        showProgressDialog();

        // The method name is sent as its own form part beside the token.
        RequestBody httpMethod = RequestBody.create(MediaType.parse("text/plain"), "PUT");
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(apiToken));
        Call<LoginResponse> call = uploadService.editAccountPhoto(token, httpMethod, photoPart);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Both callbacks dismiss the dialog first, so it closes whatever the outcome.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(AccountDetailActivity.this, "Data Has Been Updated", Toast.LENGTH_SHORT).show();

                    // The returned photo path is joined to ApiConfig.getBaseUrl below, so it is
                    // used as a path under the API base.
                    String url = response.body().getUserInfo().getUserInfo().getPhotoPath();
                    // hhmmss uses the 12-hour clock, so for a path "/photo/a.jpg" uploaded at
                    // 14:05:09 the stored value becomes the base URL plus "/photo/a.jpg?020509".
                    SimpleDateFormat timeStamp = new SimpleDateFormat("hhmmss");
                    String currentTimeStamp = timeStamp.format(new Date());
                    // the time stamp keeps the image loader from showing the cached old photo
                    url += "?"+currentTimeStamp;
                    // Realm allows changes to a managed object only inside a write transaction, so
                    // setPhotoUrl is wrapped in begin and commit; the next onCreate then loads the
                    // new URL through Picasso.
                    realm.beginTransaction();
                    employeeProfile.setPhotoUrl(ApiConfig.getBaseUrl()+url);
                    realm.commitTransaction();
                    // Hiding the button means another upload needs a fresh pick or capture, which
                    // shows it again. The preview already shows the chosen image, so it is not
                    // reloaded from the new URL here.
                    profileEditButton.setVisibility(View.GONE);
                } else {

                    int responseCode = response.code();
                    switch (responseCode) {
                        case 404:
                            Toast.makeText(AccountDetailActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(AccountDetailActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(AccountDetailActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorMessages = new StringBuilder();
                                JSONObject jsonObject;
                                jsonObject = new JSONObject(response.errorBody().string());
                                String error = parseErrorMessages(jsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                Toast.makeText(AccountDetailActivity.this, "error upload data : " + Html.fromHtml(error).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AccountDetailActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A cancelled pick or capture leaves the preview, photoPart and
        // the hidden edit button untouched.
        if (resultCode == RESULT_OK) {
            profileEditButton.setVisibility(View.VISIBLE);
            Log.d("image", "success");
            // Request code 200 is the gallery pick and 300 the camera capture, matching the
            // startActivityForResult calls in the photo dialog; other codes do nothing.
            switch (requestCode) {

                case 200:
                    // selected image uri
                    Uri selectedImageUri = data.getData();
                    try {
                        //get real path and compress the original picture
                        String realPath = getFilePathFromUri(selectedImageUri, this);
                        // getFilePathFromUri returns null when the provider has no row or no DATA
                        // column. Throwing here routes that case to the toast in the catch below.
                        if (realPath == null) {
                            throw new IOException("Could not read the selected image");
                        }
                        File picture = new File(realPath);
                        // The compressed copy is what gets uploaded. The bitmap below, also
                        // produced by the Compressor from the original file, is only the on-screen
                        // preview.
                        File compressedPicture = new id.zelory.compressor.Compressor(this).compressToFile(picture);

                        //preview the direct gallery's picture
                        Bitmap myBitmap = new id.zelory.compressor.Compressor(this).compressToBitmap(picture);
                        photoBody = RequestBody.create(MediaType.parse("image/jpg"), compressedPicture);
                        // The multipart field is named "photo" and carries the compressed file's
                        // own name.
                        photoPart = MultipartBody.Part.createFormData("photo", compressedPicture.getName(), photoBody);
                        profileImageView.setImageBitmap(myBitmap);
                    } catch (IOException e) {
                        // The exception text, including the one thrown above for an unreadable
                        // pick, is shown as a toast. photoPart and photoBody keep their previous
                        // values.
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 300:
                    // photoUri was filled by createImageFile when the capture started. The camera
                    // wrote the full image to that file, so the result intent's data is not read
                    // in this branch.
                    Uri cameraPhotoUri = Uri.parse(photoUri);
                    try {
                        // For a file: Uri the resolver finds no provider and returns no cursor, so
                        // getFilePathFromUri gives the path after the scheme.
                        File pictureCam = new File(getFilePathFromUri(cameraPhotoUri, this));
                        //preview original picture
                        Bitmap bitmapCam = new id.zelory.compressor.Compressor(this).compressToBitmap(pictureCam);
                        ExifInterface ei = new ExifInterface(pictureCam.getAbsolutePath());

                        //fix rotation
                        Matrix matrix = new Matrix();
                        // The preview is rotated by the EXIF angle so that a portrait capture
                        // displays upright. getExifRotation yields 0, 90 or 180, and filter=true
                        // smooths the rotated pixels.
                        matrix.postRotate(getExifRotation(this, cameraPhotoUri, pictureCam));
                        Bitmap myBitmap = Bitmap.createBitmap(bitmapCam, 0, 0, bitmapCam.getWidth(), bitmapCam.getHeight(),
                                matrix, true);

                        //compress the picture for upload
                        File compressedCam = new id.zelory.compressor.Compressor(this).compressToFile(pictureCam);

                        //set bitmap to layout item
                        profileImageView.setImageBitmap(myBitmap);

                        //convert to RequestBody and create multipart request
                        photoBody = RequestBody.create(MediaType.parse("image/png"), compressedCam);
                        // The rotation above applies only to the preview bitmap; the uploaded part
                        // is compressed from the file as captured.
                        photoPart = MultipartBody.Part.createFormData("photo", compressedCam.getName(), photoBody);


                    } catch (IOException e) {
                        // As in the gallery branch, a failure leaves the previous photoPart in
                        // place and only shows the message.
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);

        //ask permission for android 7 or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The runtime request covers the camera and the shared-storage access that the capture
            // file and the gallery path lookups use. Its results arrive through
            // onRequestPermissionsResult, not through onActivityResult.
            requestPermissions(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 300);
        }

        // Realm.init must run before any configuration or instance is created. The default
        // configuration is set here, and the instance is kept in realm for the whole activity,
        // including the write in uploadPhoto.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // With this flag a schema change deletes the local database instead of migrating it, so
        // stored records are discarded rather than converted.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        // Both lookups take the record with id 1 and are used without null checks, so that label
        // record and that profile record must already exist when this screen opens.
        labels = labelQuery.findFirst();

        RealmQuery<EmployeeProfile> realmQuery = realm.where(EmployeeProfile.class);
        realmQuery.equalTo("id", 1);
        employeeProfile = realmQuery.findFirst();

        backButton = (ImageView) findViewById(R.id.back_button);
        editProfileButton = (ImageView) findViewById(R.id.menu_edit_profile);
        titleView = (TextView) findViewById(R.id.title);

        // Each heading uses the stored label when present and an English default when the label is
        // null; an empty stored label is shown as it is.
        titleView.setText(labels.getTitle() == null ? "Account Detail" : labels.getTitle());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit-profile screen opens on top of this one. All values here are filled
                // only in onCreate, so they are not refreshed when the user returns.
                Intent intent = new Intent(AccountDetailActivity.this, UpdateProfileActivity.class);
                startActivity(intent);
            }
        });

        TextView tvFriend = (TextView) findViewById(R.id.tv_friend);
        TextView tvfollower = (TextView) findViewById(R.id.tv_followers);
        TextView tvFollowing = (TextView) findViewById(R.id.tv_following);

        TextView taxStatus = (TextView) findViewById(R.id.tax);
        TextView bankAccount = (TextView) findViewById(R.id.lang_bank_account);

        TextView tvDepartment = (TextView) findViewById(R.id.tv_lang_department);
        TextView tvPosition = (TextView) findViewById(R.id.tv_lang_position);
        TextView tvGrade = (TextView) findViewById(R.id.tv_lang_grade);
        TextView tvLevel = (TextView) findViewById(R.id.tv_lang_level);
        TextView tvDivision = (TextView) findViewById(R.id.tv_lang_division);
        TextView tvWorkLocation = (TextView) findViewById(R.id.tv_lang_work_location);
        TextView tvBirth = (TextView) findViewById(R.id.tv_lang_birth);
        TextView tvReligion = (TextView) findViewById(R.id.tv_lang_religion);
        TextView tvBlood = (TextView) findViewById(R.id.tv_lang_blood_type);
        TextView tvPhone = (TextView) findViewById(R.id.tv_lang_phone_number);
        TextView tvHp = (TextView) findViewById(R.id.tv_lang_handphone_number);
        TextView tvEmail = (TextView) findViewById(R.id.tv_lang_email_address);
        TextView tvPersonalEmail = (TextView) findViewById(R.id.tv_lang_personal_email);
        TextView tvCitizen = (TextView) findViewById(R.id.tv_lang_citizen);
        TextView tvHobby = (TextView) findViewById(R.id.tv_lang_hobby);

        TextView tvState = (TextView) findViewById(R.id.tv_lang_state);
        TextView tvCity = (TextView) findViewById(R.id.tv_lang_city);
        TextView tvDistrict = (TextView) findViewById(R.id.tv_lang_district);
        TextView tvSubDistrict = (TextView) findViewById(R.id.tv_lang_sub_district);
        TextView tvPostalCode = (TextView) findViewById(R.id.tv_lang_postal_code);
        TextView tvAddress = (TextView) findViewById(R.id.tv_lang_employee_address);

        TextView tvStateHome = (TextView) findViewById(R.id.tv_lang_state_home);
        TextView tvCityHome = (TextView) findViewById(R.id.tv_lang_city_home);
        TextView tvDistrictHome = (TextView) findViewById(R.id.tv_lang_district_home);
        TextView tvSubDistrictHome = (TextView) findViewById(R.id.tv_lang_sub_district_home);
        TextView tvPostalCodeHome = (TextView) findViewById(R.id.tv_lang_postal_code_home);
        TextView tvAddressHome = (TextView) findViewById(R.id.tv_lang_home_address_home);

        TextView tvContract = (TextView) findViewById(R.id.tv_lang_contract);
        TextView tvFamily = (TextView) findViewById(R.id.tv_lang_family);
        TextView tvEdu = (TextView) findViewById(R.id.tv_lang_education);
        TextView tvExp = (TextView) findViewById(R.id.tv_lang_experience);
        TextView tvMulti = (TextView) findViewById(R.id.tv_lang_multi_location);
        TextView tvComp = (TextView) findViewById(R.id.tv_lang_company_detail);
        TextView tvTraining = (TextView) findViewById(R.id.tv_lang_training_info);
        TextView tvSoc = (TextView) findViewById(R.id.tv_lang_social_media);

        // The same null-to-default rule applies to every heading below, one getter per view.
        tvContract.setText(labels.getContract() == null ? "Contract" : labels.getContract());
        tvFamily.setText(labels.getFamily() == null ? "Family" : labels.getFamily());
        tvEdu.setText(labels.getEducation() == null ? "Education" : labels.getEducation());
        tvExp.setText(labels.getExperience() == null ? "Experience" : labels.getExperience());
        tvMulti.setText(labels.getMultiLocation() == null ? "Multi Location" : labels.getMultiLocation());
        tvComp.setText(labels.getCompanyDetail() == null ? "Company Detail" : labels.getCompanyDetail());
        tvTraining.setText(labels.getTrainingInfo() == null ? "Training Info" : labels.getTrainingInfo());
        tvSoc.setText(labels.getSocialMedia() == null ? "Social Media" : labels.getSocialMedia());

        tvFriend.setText(labels.getFriend() == null ? "Friend" : labels.getFriend());
        tvfollower.setText(labels.getFollowers() == null ? "Followers" : labels.getFollowers());
        tvFollowing.setText(labels.getFollowing() == null ? "Following" : labels.getFollowing());

        taxStatus.setText(labels.getTaxStatus() == null ? "Tax Status" : labels.getTaxStatus());
        bankAccount.setText(labels.getBankAccount() == null ? "Bank Account" : labels.getBankAccount());

        tvDepartment.setText(labels.getDepartment() == null ? "Department" : labels.getDepartment());
        tvPosition.setText(labels.getPosition() == null ? "Position" : labels.getPosition());
        tvGrade.setText(labels.getGrade() == null ? "Grade" : labels.getGrade());
        tvLevel.setText(labels.getLevel() == null ? "Level" : labels.getLevel());
        tvDivision.setText(labels.getDivision() == null ? "Division" : labels.getDivision());
        tvWorkLocation.setText(labels.getWorkLocation() == null ? "Work Location" : labels.getWorkLocation());

        tvBirth.setText(labels.getBirth() == null ? "Birth" : labels.getBirth());
        tvReligion.setText(labels.getReligion() == null ? "Religion" : labels.getReligion());
        tvBlood.setText(labels.getBloodType() == null ? "Blood Type" : labels.getBloodType());
        tvPhone.setText(labels.getPhoneNumber() == null ? "Phone Number" : labels.getPhoneNumber());
        tvHp.setText(labels.getHandphoneNumber() == null ? "Handphone Number" : labels.getHandphoneNumber());
        tvEmail.setText(labels.getEmailAddress() == null ? "Email Address" : labels.getEmailAddress());
        tvPersonalEmail.setText(labels.getPersonalEmail() == null ? "Personal Email" : labels.getPersonalEmail());
        tvCitizen.setText(labels.getCitizen() == null ? "Citizen" : labels.getCitizen());
        tvHobby.setText(labels.getHobby() == null ? "Hobby" : labels.getHobby());

        tvState.setText(labels.getState() == null ? "State" : labels.getState());
        tvCity.setText(labels.getCity() == null ? "City" : labels.getCity());
        tvDistrict.setText(labels.getDistrict() == null ? "District" : labels.getDistrict());
        tvSubDistrict.setText(labels.getSubDistrict() == null ? "Sub District" : labels.getSubDistrict());
        tvPostalCode.setText(labels.getPostalCode() == null ? "Postal Code" : labels.getPostalCode());
        tvAddress.setText(labels.getEmployeeAddress() == null ? "Employee Address" : labels.getEmployeeAddress());

        tvStateHome.setText(labels.getStateHome() == null ? "State Home" : labels.getStateHome());
        tvCityHome.setText(labels.getCityHome() == null ? "City Home" : labels.getCityHome());
        tvDistrictHome.setText(labels.getDistrictHome() == null ? "District Home" : labels.getDistrictHome());
        tvSubDistrictHome.setText(labels.getSubDistrictHome() == null ? "Sub District Home" : labels.getSubDistrictHome());
        tvPostalCodeHome.setText(labels.getPostalCodeHome() == null ? "Postal Code Home" : labels.getPostalCodeHome());
        tvAddressHome.setText(labels.getEmployeeAddressHome() == null ? "Employee Address Home" : labels.getEmployeeAddressHome());

        fragmentManager = getSupportFragmentManager();
        // The login id and the API token come from the private "HCIPref" preferences file.
        prefs = getSharedPreferences(
                "HCIPref", Context.MODE_PRIVATE);
        // login_id is stored as a string and must hold a decimal integer. A missing key gives "",
        // which Integer.parseInt rejects with NumberFormatException.
        loginId = Integer.parseInt(Objects.requireNonNull(prefs.getString("login_id", "")));
        apiToken = prefs.getString("api_token", "");
        // The three service clients must exist before loadFriendCounts and loadIdentityCards run
        // further down.
        infoService = SocialServiceFactory.create(this);
        listService = PostApiFactory.create(this);
        uploadService = HrApiFactory.create(this);

        profileImageView = (ImageView) findViewById(R.id.iv_dashboard_profile);
        employeeNameView = (TextView) findViewById(R.id.tv_name_employee);
        employeePositionView = (TextView) findViewById(R.id.tv_posisition_employee);
        employeeCodeView = (TextView) findViewById(R.id.tv_code_employee);
        employeeDateView = (TextView) findViewById(R.id.tv_date_employee);
        friendCountView = (TextView) findViewById(R.id.tv_friend_count);
        followersCountView = (TextView) findViewById(R.id.tv_followers_count);
        followingCountView = (TextView) findViewById(R.id.tv_following_count);
        identityList = (RecyclerView) findViewById(R.id.rl_card_identity);
        followingLayout = (RelativeLayout) findViewById(R.id.rl_following_count);
        followersLayout = (RelativeLayout) findViewById(R.id.rl_follower_count);
        friendsLayout = (RelativeLayout) findViewById(R.id.rl_friend_count);
        profileEditButton = (ImageView) findViewById(R.id.imageView7);
        // The edit button starts hidden and is shown only once onActivityResult receives an image,
        // so the upload dialog is reachable only after a photo has been chosen.
        profileEditButton.setVisibility(View.GONE);

        taxStatusView = (TextView) findViewById(R.id.tax_status);
        bankAccountView = (TextView) findViewById(R.id.bank_account);

        departmentView = (TextView) findViewById(R.id.tv_departement);

        positionView = (TextView) findViewById(R.id.tv_posisition);
        gradeView = (TextView) findViewById(R.id.tv_grade);
        levelView = (TextView) findViewById(R.id.tv_level);
        divisionView = (TextView) findViewById(R.id.tv_division);
        officeAddressView = (TextView) findViewById(R.id.tv_office_address);
        birthView = (TextView) findViewById(R.id.tv_birth);
        religionView = (TextView) findViewById(R.id.tv_religion);
        bloodTypeView = (TextView) findViewById(R.id.tv_blood_type);
        phoneNumberView = (TextView) findViewById(R.id.tv_phone_number);
        phoneNumberBView = (TextView) findViewById(R.id.tv_phone_number_b);
        emailAddressView = (TextView) findViewById(R.id.tv_email_address);

        homeAddressView = (TextView) findViewById(R.id.tv_home_address);
        TextView emlName = (TextView) findViewById(R.id.tv_name_employee_card);
        TextView emlTypeId = (TextView) findViewById(R.id.tv_name_employee_type_id);
        TextView emlTypeIdNumber = (TextView) findViewById(R.id.tv_name_employee_type_id_number);
        TextView emlTypeIdExp = (TextView) findViewById(R.id.tv_name_employee_type_id_number_exp);
        personalEmailView = (TextView) findViewById(R.id.tv_email_personal);
        citizenView = (TextView) findViewById(R.id.tv_citizen);
        hobbyView = (TextView) findViewById(R.id.tv_hobby);
        stateView = (TextView) findViewById(R.id.tv_state);
        cityView = (TextView) findViewById(R.id.tv_city);
        districtView = (TextView) findViewById(R.id.tv_district);
        subDistrictView = (TextView) findViewById(R.id.tv_sub_district);
        postalCodeView = (TextView) findViewById(R.id.tv_postal_code);
        homeStateView = (TextView) findViewById(R.id.tv_state_home);
        homeCityView = (TextView) findViewById(R.id.tv_city_home);
        homeDistrictView = (TextView) findViewById(R.id.tv_district_home);
        homeSubDistrictView = (TextView) findViewById(R.id.tv_sub_district_home);
        homePostalCodeView = (TextView) findViewById(R.id.tv_postal_code_home);
        homeAddressDetailView = (TextView) findViewById(R.id.tv_home_address_home);
        ktpLocationView = (TextView) findViewById(R.id.tv_geo_location_ktp);
        homeLocationView = (TextView) findViewById(R.id.tv_geo_location_home);

        contactLayout = (RelativeLayout) findViewById(R.id.rl_contact);
        familyLayout = (RelativeLayout) findViewById(R.id.rl_family);
        educationLayout = (RelativeLayout) findViewById(R.id.rl_education);
        experienceLayout = (RelativeLayout) findViewById(R.id.rl_exp);
        multiLocationLayout = (RelativeLayout) findViewById(R.id.rl_multi_location);
        companyDetailsLayout = (RelativeLayout) findViewById(R.id.rl_company_details);
        trainingInfoLayout = (RelativeLayout) findViewById(R.id.rl_training_info);
        socialMediaLayout = (RelativeLayout) findViewById(R.id.rl_sosmed);

        absenceHomeView = (TextView) findViewById(R.id.tv_employee_absence_home);
        absenceDistanceView = (TextView) findViewById(R.id.tv_employee_absence_home_distance);

        // Both calls need apiToken, their service clients and the views they fill, all bound
        // above. Their callbacks arrive later on the main thread, after onCreate has filled the
        // profile fields below.
        loadFriendCounts();
        loadIdentityCards();

        employeeNameView.setText(employeeProfile.getName());
        employeePositionView.setText(employeeProfile.getPosition());
        employeeCodeView.setText(employeeProfile.getCode());
        employeeDateView.setText(employeeProfile.getDate());
        String url = employeeProfile.getPhotoUrl();
        // A new Picasso instance is built here. The noavatar drawable shows while loading; no
        // error drawable is set, so a failed load writes only a log line and leaves the
        // placeholder.
        Picasso picasso = new Picasso.Builder(this).build();
        RequestCreator requestCreator = picasso.load(url);
        requestCreator.placeholder(R.drawable.noavatar);
        requestCreator.into(profileImageView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                Log.v("Picasso", "Could not fetch image");
            }
        });

        taxStatusView.setText(employeeProfile.getTaxStatus());
        // Null bank parts become empty strings so that the checks below can compare them. If both
        // are empty the view shows " - "; otherwise the two are joined by a space, e.g. "Bank
        // 12345", or " 12345" when only the number is known.
        String bankName = "";
        String bankNumber = "";

        if (employeeProfile.getBankName() != null) {
            bankName = employeeProfile.getBankName();
        }

        if (employeeProfile.getBankNumber() != null) {
            bankNumber = employeeProfile.getBankNumber();
        }

        if (bankName.equals("") && bankNumber.equals("")) {
            bankAccountView.setText(" - ");
        } else {
            bankAccountView.setText(bankName + " " + bankNumber);
        }

        departmentView.setText(employeeProfile.getDepartment());
        positionView.setText(employeeProfile.getPosition());
        gradeView.setText(employeeProfile.getGrade());
        levelView.setText(employeeProfile.getLevel());
        String divisionText = employeeProfile.getDivision();
        // An empty division falls back to the department name. equals is called on getDivision, so
        // it must not return null.
        if (divisionText.equals("")) {
            divisionView.setText(employeeProfile.getDepartment());
        } else {
            divisionView.setText(divisionText);
        }
        officeAddressView.setText(employeeProfile.getOfficeAddress());
        // Birth place and date are joined as "place, date"; string concatenation prints a null
        // part as the text "null".
        birthView.setText(employeeProfile.getBirthPlace()+", "+employeeProfile.getBirthDate());
        religionView.setText(employeeProfile.getReligion());
        bloodTypeView.setText(employeeProfile.getBloodType());
        phoneNumberView.setText(employeeProfile.getPhone());
        phoneNumberBView.setText(employeeProfile.getHandphone());
        emailAddressView.setText(employeeProfile.getEmail());

        personalEmailView.setText(employeeProfile.getPersonalEmail());
        stateView.setText(employeeProfile.getState());
        cityView.setText(employeeProfile.getCity());
        districtView.setText(employeeProfile.getDistrict());
        subDistrictView.setText(employeeProfile.getSubDistrict());
        postalCodeView.setText(employeeProfile.getPostalCode());
        homeAddressView.setText(employeeProfile.getHomeAddress());

        ktpLocationView.setText(employeeProfile.getKtpLocation());
        homeStateView.setText(employeeProfile.getHomeState());
        homeCityView.setText(employeeProfile.getHomeCity());
        homeDistrictView.setText(employeeProfile.getHomeDistrict());
        homeSubDistrictView.setText(employeeProfile.getHomeSubDistrict());
        homePostalCodeView.setText(employeeProfile.getHomePostalCode());
        homeAddressDetailView.setText(employeeProfile.getHomeAddressDetail());
        homeLocationView.setText(employeeProfile.getHomeLocation());
        // Only the exact string "1" shows Yes; any other value, "0" or "true" included, shows No.
        // getAbsenceHome must not be null.
        if (employeeProfile.getAbsenceHome().equals("1")) {
            absenceHomeView.setText("Yes");
        } else {
            absenceHomeView.setText("No");
        }
        absenceDistanceView.setText(employeeProfile.getAbsenceDistance());

        citizenView.setText(employeeProfile.getCitizen());
        hobbyView.setText(employeeProfile.getHobby());

        // Each detail row opens its own screen without extras.
        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountDetailActivity.this, ContractActivity.class);
                startActivity(intent);
            }
        });
        familyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountDetailActivity.this, FamilyActivity.class);
                startActivity(intent);
            }
        });
        educationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountDetailActivity.this, EducationActivity.class);
                startActivity(intent);
            }
        });
        experienceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountDetailActivity.this, WorkExperienceActivity.class);
                startActivity(intent);
            }
        });

        // The three count tiles open the same ListFriendActivity with the login id. They differ
        // only in friend_type: "friend", "follower" or "following".
        friendsLayout.setOnClickListener(v -> {
            Intent friendsIntent = new Intent(AccountDetailActivity.this, ListFriendActivity.class);
            Bundle extras = new Bundle();
            extras.putInt("login_id", loginId);
            extras.putString("friend_type", "friend");
            friendsIntent.putExtras(extras);
            startActivity(friendsIntent);
        });

        followersLayout.setOnClickListener(v -> {
            Intent friendsIntent = new Intent(AccountDetailActivity.this, ListFriendActivity.class);
            Bundle extras = new Bundle();
            extras.putInt("login_id", loginId);
            extras.putString("friend_type", "follower");
            friendsIntent.putExtras(extras);
            startActivity(friendsIntent);

        });

        followingLayout.setOnClickListener(v -> {
            Intent friendsIntent = new Intent(AccountDetailActivity.this, ListFriendActivity.class);
            Bundle extras = new Bundle();
            extras.putInt("login_id", loginId);
            extras.putString("friend_type", "following");
            friendsIntent.putExtras(extras);
            startActivity(friendsIntent);
        });

        // The dialog lists Camera at index 0 and Gallery at index 1, and which carries that index.
        // Cancel just closes it.
        profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(AccountDetailActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle("Choose Upload Method")
                        .setNegativeButton("Cancel", null)
                        .setItems(new String[]{"Camera", "Gallery"}, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The 'which' argument contains the index position
                                // of the selected item
                                if (which == 0) {
                                    Log.d("Action", "Camera");
                                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                                    // resolveActivity returns null when no app can handle the
                                    // capture intent, and in that case the tap does nothing.
                                    if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                                        // Create the File where the photo should go
                                        File photoFile = null;
                                        try {
                                            // createImageFile also sets photoUri, which the camera
                                            // branch of onActivityResult reads. On failure
                                            // photoFile stays null and no capture starts.
                                            photoFile = createImageFile();
                                        } catch (IOException ex) {
                                            // Error occurred while creating the File
                                            Log.i("LOG", "IOException");
                                            Toast.makeText(AccountDetailActivity.this, "Unable to create image file",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                        // Continue only if the File was successfully created
                                        if (photoFile != null) {
                                            // A VM policy built with no detections replaces the
                                            // current one, so passing a file: Uri to another app
                                            // in EXTRA_OUTPUT does not raise
                                            // FileUriExposedException on Android 7 and above.
                                            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                            StrictMode.setVmPolicy(builder.build());
                                            // With EXTRA_OUTPUT set, the camera app writes the
                                            // full-size image into photoFile instead of returning
                                            // a thumbnail in the result data.
                                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                                    Uri.fromFile(photoFile));
                                            startActivityForResult(cameraIntent, 300);
                                        }
                                    }
                                } else if (which == 1) {
                                    Intent pictureActionIntent = new Intent(Intent.ACTION_PICK);
                                    pictureActionIntent.setType("image/*");
                                    startActivityForResult(pictureActionIntent, 200);
                                }
                            }
                        }).create().show();
            }
        });

        profileEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation guards uploadPhoto. Cancel only closes the dialog and keeps
                // photoPart for a later try.
                AlertDialog.Builder builder = new AlertDialog.Builder(AccountDetailActivity.this, R.style.MyDialogTheme);
                builder.setTitle("Account");
                builder.setMessage("Are you sure change profile picture ? ")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The positive button closes the dialog by itself, and then
                                // uploadPhoto shows its own progress dialog.
                                uploadPhoto();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
        });

        multiLocationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountDetailActivity.this, MultiOfficeActivity.class);
                startActivity(intent);
            }
        });

        companyDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountDetailActivity.this, CompanyDetailsActivity.class);
                startActivity(intent);
            }
        });

        trainingInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountDetailActivity.this, TrainingInfoActivity.class);
                startActivity(intent);
            }
        });

        socialMediaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountDetailActivity.this, SocialMediaAccountActivity.class);
                startActivity(intent);
            }
        });

    }

    // toolbar home button: pop the fragment back stack or close the activity
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the toolbar home item is handled here; other items go straight to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:

                // getBackStackEntryCount is guarded, so a missing fragmentManager counts as an
                // empty stack and closes the activity.
                try {
                    backStackCount = fragmentManager.getBackStackEntryCount();
                } catch (NullPointerException e) {
                    backStackCount = 0;
                }

                // With no fragments stacked the activity finishes; otherwise only the top fragment
                // is popped and the activity stays open.
                if (backStackCount == 0) {
                    finish();
                } else {
                    fragmentManager.popBackStack();
                }
        }

        // The superclass result is returned even after the home item has been handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Walks the top-level fields of a JSON error body and writes into the shared errorMessages
     * buffer, returning its text. Each "message" value is appended. For "invalid_fields" the
     * method first recurses into the nested object and then appends that object's whole JSON text.
     * Callers reset the buffer first. For {"message":"Bad","invalid_fields":{"name":"required"}}
     * the result is "Bad"{"name":"required"}, which callers strip to Badname:required.
     */
    public String parseErrorMessages(String jsonStrError) throws JSONException, IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        // On malformed text readTree throws a Jackson exception that is a subclass of IOException,
        // so the callers' IOException catch covers it.
        JsonNode rootNode = mapper.readTree(jsonStrError);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            // Every field is logged at error level with its key and value, whether or not it is
            // used.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // The value's toString is its JSON form, so a text message is appended with its
                // surrounding quotes.
                errorMessages.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields")) {
                // The recursive call's return value is ignored and matters only through what it
                // appends to errorMessages, so a nested "message" key lands in the buffer before
                // the nested object's text.
                parseErrorMessages(field.getValue().toString());
                errorMessages.append(field.getValue());
            }
        }
        // The returned text covers everything appended since the caller last reset errorMessages,
        // including the text appended by recursive calls.
        return errorMessages.toString();
    }

    /**
     * Returns the first row's MediaStore DATA column, or null when there is no row or no such
     * column. When the resolver gives no cursor, the URI's own path is returned, e.g. a file: URI
     * yields its filesystem path.
     */
    private String getFilePathFromUri(Uri contentUri, Activity activity) {
        //method to retrieve file path from uri
        Cursor cursor = activity.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null)
            return contentUri.getPath();

        try {
            if (!cursor.moveToFirst())
                return null;
            // getColumnIndex returns -1 when the DATA column is absent, and the check below turns
            // that into null instead of calling getString with a bad index.
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return column_index < 0 ? null : cursor.getString(column_index);
        } finally {
            // The finally block closes the cursor on every return inside the try, both the null
            // results and the found path.
            cursor.close();
        }
    }

    /**
     * Reads the EXIF orientation tag of the file and maps it to an angle for Matrix.postRotate:
     * ROTATE_180 gives 180 and ROTATE_90 gives 90. Any other tag value, undefined included, leaves
     * 0. Any exception while reading also yields 0 after the stack trace is printed.
     */
    public static int getExifRotation(Context ctx, Uri uri, File file) {
        int rotate = 0;
        try {
            // Observers of this Uri are notified of a change before the tag is read.
            ctx.getContentResolver().notifyChange(uri, null);
            int orientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Each call creates a new non-cancelable dialog and stores it in progressDialog, where the
     * upload callbacks dismiss it.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        // Non-cancelable means back presses and outside taps cannot close it, so only a callback's
        // dismiss does.
        progressDialog.setCancelable(false);
        progressDialog.show();

    }
    /**
     * The Realm-managed profile record with id 1. onCreate reads it for display, and uploadPhoto
     * writes its photo URL inside a transaction on the realm opened in onCreate.
     */
    EmployeeProfile employeeProfile;
    /**
     * The record with id 1 whose getters supply the heading texts. Any null getter falls back to
     * the English text given in onCreate.
     */
    CloudRecord labels;

}
