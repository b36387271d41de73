/*
 * Drives the profile-update screen: it shows section links, lets the user replace the profile
 * photo, and sends locally held profile data to the server in one multipart call. onCreate opens
 * the default Realm, caches the id-1 row of each stored class, wires the views and calls
 * loadApprovalStatus. Unless the server reports a PENDING update, that call copies EmployeeProfile
 * into an AddressRecord, starts the asynchronous loads that seed list tables lacking a cached row,
 * and enables the submit button. submitUpdate reads every row of seven Realm classes, turns them
 * into text parts and bracket-keyed map entries, and calls updateEmployee. On success,
 * clearRealmAndReload empties those same seven classes and starts the load cycle again.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.annotation.SuppressLint;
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
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.address.AddressRecord;
import com.apps.HumanCloudz.model.db.EducationDb;
import com.apps.HumanCloudz.model.db.FamilyDb;
import com.apps.HumanCloudz.model.db.IdentityCard;
import com.apps.HumanCloudz.model.db.SocialMedia;
import com.apps.HumanCloudz.model.db.TrainingDb;
import com.apps.HumanCloudz.model.db.WorkExperience;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.hr.model3.EmployeeResponse;
import app.education.Education;
import app.education.EducationResponse;
import app.employee.experience.ExperienceResponse;
import app.family.FamilyMember;
import app.family.FamilyResponse;
import app.identity.IdentityResponse;
import m.region.state.State;
import m.region.state.StateResponse;
import app.social.SocialMediaAccount;
import app.social.SocialMediaListResponse;
import app.training3.TrainingRecord;
import app.training3.TrainingResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.post.EmployeeApi;
import app.post.PostApiFactory;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import id.zelory.compressor.Compressor;

public class UpdateProfileActivity extends AppCompatActivity {


    public static int defaultId = 1;
    /**
     * Each showLoadingDialog call replaces this reference with a new dialog. A dismiss in any
     * callback closes whichever dialog the field holds at that moment. For example, when
     * loadApprovalStatus succeeds, it dismisses its own dialog and then calls loadStates, which
     * shows a second one that only the states callback dismisses.
     */
    private ProgressDialog progressDialog;
    /**
     * Set by createImageFile to "file:" followed by the absolute path of the temp file.
     * onSaveInstanceState stores it and onCreate restores it, so a camera result with request code
     * 300 can still find its file after the activity is recreated. Request 300 parses this value,
     * so it must be set before the camera result arrives.
     */
    private String photoFileUri;
    /**
     * Read in onCreate from the "api_token" preference. It falls back to an empty string when the
     * key is absent. Every request in this class passes it, and submitUpdate also sends it as
     * tokenBody.
     */
    String apiToken;
    SharedPreferences preferences;

    /**
     * Opened in onCreate with getDefaultInstance and closed in onDestroy. Every query, transaction
     * and cached row in this class goes through this one instance.
     */
    Realm realm;
    /**
     * The cached rows below each hold the row with id 1 of their declared Realm class, looked up
     * once in onCreate.
     * A null value means that class has no id-1 row yet, and the matching load method then fetches
     * it from the server. After onCreate, only clearRealmAndReload reassigns them, to null.
     */
    CloudRecord labels;
    /**
     * The EmployeeProfile row with id 1. onCreate reads its photo URL right away, and
     * saveTmpPersonalInformation copies its fields, so the row must already exist in Realm before
     * this screen opens.
     */
    EmployeeProfile personalInformationDb;
    AddressRecord addressRow;
    IdentityCard identityDb;
    SocialMedia socialMediaRow;
    FamilyDb familyRow;
    EducationDb educationRow;
    WorkExperience workExperienceRow;
    TrainingDb trainingRow;
    /**
     * Built once in onCreate by PostApiFactory.create(this). Every load method and submitUpdate
     * make their calls through it.
     */
    EmployeeApi employeeApi;
    /**
     * A separate Picasso instance owned by this activity. onCreate builds it to load the profile
     * photo, and onDestroy shuts it down.
     */
    Picasso picasso;

    TextView tvTitle, tvStatusApproval, langPersonalInformation, langAddress, langFamilyInformation, langEducation, langWorkExperience, langTrainingInformation;
    ImageView ivProfilePic, ivBack, ivHistory;
    Button btnSubmit;

    /**
     * Stays null until loadStates gets its first successful response. Each later success replaces
     * the whole list. Because the field is static, the last list outlives this activity instance.
     */
    public static List<State> approvedStates;

    LinearLayout llPersonalInformation, llAddresses, llFamilyInformation, llEducation, llWorkExperience, llTrainingInformation, statusLastApprove;
    /**
     * The accumulator that parseErrorMessage appends to, including from its recursive calls. Every
     * error branch assigns a fresh builder before it calls parseErrorMessage, so text from an
     * earlier error is not carried into the next message.
     */
    StringBuilder jsonErrorBuilder = new StringBuilder();


    /**
     * Each map collects one field of every row of a list section under a bracketed index key. For
     * example, with two family rows familyNameParts holds "family[0][name]" and "family[1][name]".
     * LinkedHashMap keeps insertion order, so the parts go out in index order. The maps are
     * fields and are emptied at the start of each submit; a put for the same
     * key replaces its body. The RequestBody beside each map only ever holds the last row's value.
     */
    LinkedHashMap<String, RequestBody> familyIdParts = new LinkedHashMap<>();
    RequestBody familyIdBody;
    LinkedHashMap<String, RequestBody> familyNameParts = new LinkedHashMap<>();
    RequestBody familyNameBody;
    LinkedHashMap<String, RequestBody> familyRelationParts = new LinkedHashMap<>();
    RequestBody familyRelationBody;
    LinkedHashMap<String, RequestBody> familyBirthDateParts = new LinkedHashMap<>();
    RequestBody familyBirthDateBody;
    LinkedHashMap<String, RequestBody> familyEducationParts = new LinkedHashMap<>();
    RequestBody familyEducationBody;
    LinkedHashMap<String, RequestBody> familyJobParts = new LinkedHashMap<>();
    RequestBody familyJobBody;
    LinkedHashMap<String, RequestBody> familyContactParts = new LinkedHashMap<>();
    RequestBody familyContactBody;
    LinkedHashMap<String, RequestBody> familyDeleteParts = new LinkedHashMap<>();
    RequestBody familyDeleteBody;

    LinkedHashMap<String, RequestBody> educationIdParts = new LinkedHashMap<>();
    RequestBody educationIdBody;
    LinkedHashMap<String, RequestBody> educationDegreeParts = new LinkedHashMap<>();
    RequestBody educationDegreeIdBody;
    LinkedHashMap<String, RequestBody> educationInstitutionParts = new LinkedHashMap<>();
    RequestBody educationInstitutionNameBody;
    LinkedHashMap<String, RequestBody> educationAddressParts = new LinkedHashMap<>();
    RequestBody educationInstitutionAddressBody;
    LinkedHashMap<String, RequestBody> educationStartParts = new LinkedHashMap<>();
    RequestBody educationStartYearBody;
    LinkedHashMap<String, RequestBody> educationEndParts = new LinkedHashMap<>();
    RequestBody educationEndYearBody;
    LinkedHashMap<String, RequestBody> educationDeleteParts = new LinkedHashMap<>();
    RequestBody educationDeleteBody;

    LinkedHashMap<String, RequestBody> workIdParts = new LinkedHashMap<>();
    RequestBody workIdBody;
    LinkedHashMap<String, RequestBody> workCompanyParts = new LinkedHashMap<>();
    RequestBody workCompanyNameBody;
    LinkedHashMap<String, RequestBody> workAddressParts = new LinkedHashMap<>();
    RequestBody workCompanyAddressBody;
    LinkedHashMap<String, RequestBody> workPositionParts = new LinkedHashMap<>();
    RequestBody workPositionNameBody;
    LinkedHashMap<String, RequestBody> workStartParts = new LinkedHashMap<>();
    RequestBody workStartDateBody;
    LinkedHashMap<String, RequestBody> workEndParts = new LinkedHashMap<>();
    RequestBody workEndDateBody;
    LinkedHashMap<String, RequestBody> workDeleteParts = new LinkedHashMap<>();
    RequestBody workDeleteBody;

    LinkedHashMap<String, RequestBody> identityIdParts = new LinkedHashMap<>();
    RequestBody identityCardIdBody;
    LinkedHashMap<String, RequestBody> identityTypeParts = new LinkedHashMap<>();
    RequestBody identityCardTypeBody;
    LinkedHashMap<String, RequestBody> identityNameParts = new LinkedHashMap<>();
    RequestBody identityCardNameBody;
    LinkedHashMap<String, RequestBody> identityNoParts = new LinkedHashMap<>();
    RequestBody identityCardNoBody;
    LinkedHashMap<String, RequestBody> identityEffectiveParts = new LinkedHashMap<>();
    RequestBody identityCardEffectiveBody;
    LinkedHashMap<String, RequestBody> identityExpiredParts = new LinkedHashMap<>();
    RequestBody identityCardExpiredBody;
    LinkedHashMap<String, RequestBody> identityDeleteParts = new LinkedHashMap<>();
    RequestBody identityCardDeleteBody;

    LinkedHashMap<String, RequestBody> socialIdParts = new LinkedHashMap<>();
    RequestBody socialMediaIdBody;
    LinkedHashMap<String, RequestBody> socialNameParts = new LinkedHashMap<>();
    RequestBody socialMediaNameBody;
    LinkedHashMap<String, RequestBody> socialUsernameParts = new LinkedHashMap<>();
    RequestBody socialMediaUsernameBody;
    LinkedHashMap<String, RequestBody> socialTypeParts = new LinkedHashMap<>();
    RequestBody socialMediaTypeBody;
    LinkedHashMap<String, RequestBody> socialDeleteParts = new LinkedHashMap<>();
    RequestBody socialMediaDeleteBody;

    LinkedHashMap<String, RequestBody> trainingIdParts = new LinkedHashMap<>();
    RequestBody trainingIdBody;
    LinkedHashMap<String, RequestBody> trainingNameParts = new LinkedHashMap<>();
    RequestBody trainingNameBody;
    LinkedHashMap<String, RequestBody> trainingInstitutionParts = new LinkedHashMap<>();
    RequestBody trainingInstitutionNameBody;
    LinkedHashMap<String, RequestBody> trainingStartParts = new LinkedHashMap<>();
    RequestBody trainingStartDateBody;
    LinkedHashMap<String, RequestBody> trainingEndParts = new LinkedHashMap<>();
    RequestBody trainingEndDateBody;
    LinkedHashMap<String, RequestBody> trainingDescriptionParts = new LinkedHashMap<>();
    RequestBody trainingDescriptionBody;
    LinkedHashMap<String, RequestBody> trainingDeleteParts = new LinkedHashMap<>();
    RequestBody trainingDeleteBody;


    /**
     * Starts empty and is assigned only in the PENDING branch of loadApprovalStatus. The six
     * section click handlers compare it with "PENDING" to decide whether to open an edit screen.
     * Clicks made before the status response arrives see the empty value and open their screen.
     */
    String approvalStatus = "";

    /**
     * Null until a photo is taken or picked in onActivityResult. It is passed to
     * updateEmployee as it stands, so a submit without a new photo passes null here. A
     * later pick replaces the earlier part.
     */
    MultipartBody.Part employeePhotoPart = null;


    /**
     * The personal-information parts that submitUpdate fills from the AddressRecord row. A field
     * whose null branch has no else keeps whatever it held before: null on the first submit, or
     * the previous submit's value later. Only the bodies listed in the updateEmployee call are
     * actually sent.
     */
    RequestBody methodBody, tokenBody, fullNameBody, nicknameBody, emailBody, mobileNumberBody,
            sexBody, birthPlaceBody, birthDateBody, religionBody, bloodTypeBody, genderIdBody, religionIdBody, citizenshipIdBody,
            bloodTypeIdBody, ktpAddressBody, identityNoBody, identityNameBody, citizenshipBody, effectiveDateBody, expiredDateBody,
            ktpProvinceIdBody, homeAddressBody, homeProvinceIdBody, birthCityIdBody, employeeCodeBody, ktpPostalCodeBody,
            homePostalCodeBody, employeeNameBody, homeCityIdBody, homeDistrictIdBody, galleryPhotoBody;

    /**
     * The temp file name is "JPEG_", then a yyyyMMdd_HHmmss stamp of the current time, then an
     * underscore. createTempFile adds unique digits and ".jpg" and creates an empty file in the
     * public Pictures directory. photoFileUri is set before the return, so the later camera result
     * can find the same file. An IOException from createTempFile reaches the caller, and
     * photoFileUri is then left unchanged.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp =
                new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        photoFileUri = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Builds a new non-cancelable dialog on every call and stores it in progressDialog. Because it
     * cannot be cancelled, only a dismiss from a callback removes it.
     */
    private void showLoadingDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading... Get data profile");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The back key and the back icon both end the screen here. Neither path saves or submits
     * anything.
     */
    void closeActivity() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in onCreate, or the camera file path is lost when the
        // activity is recreated.
        outState.putString("photoFileUri", photoFileUri);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the activity is destroyed before onCreate reaches
        // the line that builds picasso.
        if (picasso != null) {
            picasso.shutdown();
        }
        // Pairs with the getDefaultInstance call in onCreate. Realm objects and results read from
        // this instance become unusable after close.
        realm.close();
        super.onDestroy();
    }

    /**
     * Empties each given map in place instead of replacing it. The same map objects are therefore
     * reused by every submit.
     */
    private void clearParts(Map<?, ?>... maps) {
        for (Map<?, ?> map : maps) {
            map.clear();
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Asks the server for the employee's update status, using "GET" as the method argument, and
     * makes the screen follow it. A non-PENDING status seeds local data and enables submit.
     * PENDING disables submit and blocks the section screens. Both clearRealmAndReload and
     * onCreate end by calling this method.
     */
    void loadApprovalStatus() {
        showLoadingDialog();
        employeeApi.getEmployeeList("GET", apiToken).enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                progressDialog.dismiss();

                if (response.isSuccessful()) {
                    // An empty status hides the status row entirely. Any other value shows the row
                    // with the status text. A null status would fail on this equals call.
                    if (response.body().getResponses().getEmployeeUpdateStatus().equals(""))
                        statusLastApprove.setVisibility(View.GONE);
                    else
                        statusLastApprove.setVisibility(View.VISIBLE);
                    tvStatusApproval.setText(response.body().getResponses().getEmployeeUpdateStatus());

                    // Only APPROVE, PENDING and REJECT get a color. Any other status keeps the
                    // text view's current color.
                    switch (response.body().getResponses().getEmployeeUpdateStatus()) {
                        case "APPROVE":
                            tvStatusApproval.setTextColor(ContextCompat.getColor(UpdateProfileActivity.this, R.color.text_approve));
                            break;
                        case "PENDING":
                            tvStatusApproval.setTextColor(ContextCompat.getColor(UpdateProfileActivity.this, R.color.text_pending));
                            break;
                        case "REJECT":
                            tvStatusApproval.setTextColor(ContextCompat.getColor(UpdateProfileActivity.this, R.color.text_reject));
                            break;
                    }
                    // saveTmpPersonalInformation runs synchronously before the loads. Each load
                    // method only sends a request when its cached row is null, and the responses
                    // can arrive in any order. btnSubmit is enabled right away, without waiting
                    // for those responses.
                    if (!response.body().getResponses().getEmployeeUpdateStatus().equals("PENDING")) {
                        saveTmpPersonalInformation();
                        loadIdentity();
                        loadSocialMedia();
                        loadFamily();
                        loadEducation();
                        loadWorkExperience();
                        loadTraining();
                        loadStates();

                        btnSubmit.setEnabled(true);
                    } else {
                        // The PENDING branch starts no load and records the status, which makes
                        // every section click show a toast instead of opening an edit screen.
                        btnSubmit.setEnabled(false);
                        approvalStatus = response.body().getResponses().getEmployeeUpdateStatus();
                    }

                } else {
                    // 404, 500 and 429 each show a fixed toast. Any other failure code goes to
                    // default, which parses the error body.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(UpdateProfileActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(UpdateProfileActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;

                        case 429:
                            Toast.makeText(UpdateProfileActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;

                        default:
                            try {
                                // parseErrorMessage appends to this field, so a fresh builder
                                // keeps text from an earlier error out of this message.
                                jsonErrorBuilder = new StringBuilder();
                                // The error body can be read only once. If it is not a JSON
                                // object, the JSONException is caught and only a stack trace is
                                // printed, with no toast.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String parseMessage = parseErrorMessage(jObjError.toString());
                                // The builder holds raw JSON text, so braces and quotes are
                                // stripped. For example, {"message":"Bad"} leaves "\"Bad\"" in the
                                // builder, and after these replacements the message is just Bad.
                                parseMessage = parseMessage.replace("{", "");
                                parseMessage = parseMessage.replace("}", "");
                                parseMessage = parseMessage.replace("\"", "");
                                // Html.fromHtml turns any HTML markup or entities in the server
                                // text into plain characters before the message is shown.
                                Toast.makeText(UpdateProfileActivity.this, "Error get data approval : " + Html.fromHtml(parseMessage).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable throwable) {
                // A transport failure, with no HTTP response at all, only dismisses the dialog and
                // shows a generic toast.
                progressDialog.dismiss();
                Toast.makeText(UpdateProfileActivity.this, "Error get data approval , please reopen this page", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes every row of the seven working classes in one transaction, then reloads from the
     * server. EmployeeProfile and CloudRecord are not touched, so the source row for
     * saveTmpPersonalInformation and the screen labels survive. This method is called after a
     * successful submit.
     */
    void clearRealmAndReload() {
        RealmResults<AddressRecord> toBeDeletedPersonalInformation = realm.where(AddressRecord.class).findAll();
        RealmResults<IdentityCard> toBeDeletedIdentity = realm.where(IdentityCard.class).findAll();
        RealmResults<SocialMedia> toBeDeletedSocialMedia = realm.where(SocialMedia.class).findAll();
        RealmResults<FamilyDb> toBeDeletedFamily = realm.where(FamilyDb.class).findAll();
        RealmResults<EducationDb> toBeDeletedEducation = realm.where(EducationDb.class).findAll();
        RealmResults<WorkExperience> toBeDeletedWorkExperience = realm.where(WorkExperience.class).findAll();
        RealmResults<TrainingDb> toBeDeletedTraining = realm.where(TrainingDb.class).findAll();

        // The seven deletes share one transaction, so they commit together.
        realm.beginTransaction();
        toBeDeletedPersonalInformation.deleteAllFromRealm();
        toBeDeletedIdentity.deleteAllFromRealm();
        toBeDeletedSocialMedia.deleteAllFromRealm();
        toBeDeletedFamily.deleteAllFromRealm();
        toBeDeletedEducation.deleteAllFromRealm();
        toBeDeletedWorkExperience.deleteAllFromRealm();
        toBeDeletedTraining.deleteAllFromRealm();
        realm.commitTransaction();
        // The deleted rows can no longer be used through these references. Setting them to null
        // also makes the guard in each load method and in saveTmpPersonalInformation fetch or copy
        // the data again.
        addressRow = null;
        identityDb = null;
        socialMediaRow = null;
        familyRow = null;
        educationRow = null;
        workExperienceRow = null;
        trainingRow = null;
        // Fetches the status again and reruns the loads. Their null checks now see the cleared
        // row references.
        loadApprovalStatus();
    }

    /**
     * Fetches the state list into the static approvedStates, using "GET" as the method argument.
     * On failure it only dismisses its dialog and shows no message.
     */
    void loadStates() {
        showLoadingDialog();
        employeeApi.getStateEmployeeList("GET", apiToken).enqueue(new Callback<StateResponse>() {
            @Override
            public void onResponse(Call<StateResponse> call, Response<StateResponse> response) {
                progressDialog.dismiss();

                if (response.isSuccessful()) {
                    approvedStates = response.body().getResponses();
                } else {
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(UpdateProfileActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(UpdateProfileActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;

                        case 429:
                            Toast.makeText(UpdateProfileActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;

                        default:
                            try {
                                jsonErrorBuilder = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String parseMessage = parseErrorMessage(jObjError.toString());
                                parseMessage = parseMessage.replace("{", "");
                                parseMessage = parseMessage.replace("}", "");
                                parseMessage = parseMessage.replace("\"", "");
                                Toast.makeText(UpdateProfileActivity.this, "Error get data state : " + Html.fromHtml(parseMessage).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<StateResponse> call, Throwable throwable) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Seeds EducationDb rows from the server, but only while educationRow, the EducationDb row
     * with id 1, is null. An empty list writes nothing, so the request repeats on every open until
     * the server returns at least one record. Unlike loadApprovalStatus, no loading dialog is
     * shown.
     */
    void loadEducation() {

        if (educationRow == null) {
            Call<EducationResponse> call = employeeApi.getEducationList(apiToken);
            call.enqueue(new Callback<EducationResponse>() {
                @Override
                public void onResponse(Call<EducationResponse> call, Response<EducationResponse> response) {
                    if (response.isSuccessful()) {
                        List<Education> employeeEducationEntities = response.body().getResponses().getData();
                        if (!employeeEducationEntities.isEmpty()) {
                            // Record i gets local id i + 1. For example, three records get ids 1,
                            // 2 and 3, so any non-empty response creates the id-1 row that the
                            // guard looks for. educationRow itself is not updated here. It is read
                            // again only in onCreate.
                            int id = 0;
                            for (int i = 0; i < employeeEducationEntities.size(); i++, id++) {
                                // Each record is written in its own transaction, so the records
                                // committed before an exception stay in Realm.
                                realm.beginTransaction();
                                // createObject without a primary-key value only works on a class
                                // that has no primary key. The id is therefore a plain field set
                                // in the next step.
                                EducationDb educationDb = realm.createObject(EducationDb.class);
                                educationDb.setId(id + 1);

                                // The server id is stored as text and is later sent as
                                // education[i][id]. Unlike the other fields, it has no null check,
                                // so getId() must not be null.
                                educationDb.setRemoteId(employeeEducationEntities.get(i).getId().toString());

                                // Each nullable server field becomes an empty string. This keeps
                                // the getters non-null when submitUpdate passes them to
                                // RequestBody.create.
                                if (employeeEducationEntities.get(i).getIdDegree() != null) {
                                    educationDb.setIdDegree(employeeEducationEntities.get(i).getIdDegree().toString());
                                } else {
                                    educationDb.setIdDegree("");
                                }
                                if (employeeEducationEntities.get(i).getDegreeName() != null) {
                                    educationDb.setDegree(employeeEducationEntities.get(i).getDegreeName());
                                } else {
                                    educationDb.setDegree("");
                                }
                                if (employeeEducationEntities.get(i).getInstitutionName() != null) {
                                    educationDb.setInstitutionName(employeeEducationEntities.get(i).getInstitutionName());
                                } else {
                                    educationDb.setInstitutionName("");
                                }
                                if (employeeEducationEntities.get(i).getInstitutionAddress() != null) {
                                    educationDb.setInstitutionAddress(employeeEducationEntities.get(i).getInstitutionAddress());
                                } else {
                                    educationDb.setInstitutionAddress("");
                                }
                                if (employeeEducationEntities.get(i).getStartYear() != null) {
                                    educationDb.setStartYear(employeeEducationEntities.get(i).getStartYear());
                                } else {
                                    educationDb.setStartYear("");
                                }
                                if (employeeEducationEntities.get(i).getEndYear() != null) {
                                    educationDb.setEndYear(employeeEducationEntities.get(i).getEndYear());
                                } else {
                                    educationDb.setEndYear("");
                                }

                                // An empty flag means the row is kept. submitUpdate adds a delete
                                // part only for rows whose flag equals "on".
                                educationDb.setDeleteFlag("");


                                realm.commitTransaction();
                            }
                        }

                    } else {
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(UpdateProfileActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;

                            case 500:
                                Toast.makeText(UpdateProfileActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;

                            case 429:
                                Toast.makeText(UpdateProfileActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;

                            default:
                                try {
                                    jsonErrorBuilder = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String parseMessage = parseErrorMessage(jObjError.toString());
                                    parseMessage = parseMessage.replace("{", "");
                                    parseMessage = parseMessage.replace("}", "");
                                    parseMessage = parseMessage.replace("\"", "");
                                    Toast.makeText(UpdateProfileActivity.this, "Error get data education : " + Html.fromHtml(parseMessage).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }

                }

                @Override
                public void onFailure(Call<EducationResponse> call, Throwable t) {
                    Toast.makeText(UpdateProfileActivity.this, "Error get data education please reopen this page", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Seeds FamilyDb rows, but only while familyRow, the FamilyDb row with id 1, is null. Local
     * ids and the empty-list behavior follow loadEducation: ids are 1..n in response order, and
     * nothing is written for an empty list.
     */
    void loadFamily() {

        if (familyRow == null) {
            Call<FamilyResponse> call = employeeApi.getFamilyList(apiToken);
            call.enqueue(new Callback<FamilyResponse>() {
                @Override
                public void onResponse(Call<FamilyResponse> call, Response<FamilyResponse> response) {
                    if (response.isSuccessful()) {
                        List<FamilyMember> familyMemberEntities = response.body().getResponses().getData();
                        if (!familyMemberEntities.isEmpty()) {
                            int id = 0;
                            for (int i = 0; i < familyMemberEntities.size(); i++, id++) {
                                realm.beginTransaction();
                                FamilyDb familyDb = realm.createObject(FamilyDb.class);
                                // Ids run 1..n in response order, as in loadEducation. This
                                // creates the id-1 row the guard checks.
                                familyDb.setId(id + 1);

                                // The server id is sent back as family[i][id]. There is no null
                                // check on it.
                                familyDb.setRemoteId(familyMemberEntities.get(i).getId().toString());

                                if (familyMemberEntities.get(i).getName() != null) {
                                    familyDb.setName(familyMemberEntities.get(i).getName());
                                } else {
                                    familyDb.setName("");
                                }
                                // Numeric ids are stored as text. submitUpdate later maps the
                                // value "0" to an empty part for the relation, education and job
                                // ids.
                                if (familyMemberEntities.get(i).getIdRelationStatus() != null) {
                                    familyDb.setIdRelationStatus(familyMemberEntities.get(i).getIdRelationStatus().toString());
                                } else {
                                    familyDb.setIdRelationStatus("");
                                }
                                if (familyMemberEntities.get(i).getRelationStatusName() != null) {
                                    familyDb.setRelationStatus(familyMemberEntities.get(i).getRelationStatusName());
                                } else {
                                    familyDb.setRelationStatus("");
                                }
                                if (familyMemberEntities.get(i).getBirthDate() != null) {
                                    familyDb.setBirthDate(familyMemberEntities.get(i).getBirthDate());
                                } else {
                                    familyDb.setBirthDate("");
                                }
                                if (familyMemberEntities.get(i).getIdEducation() != null) {
                                    familyDb.setIdEducation(familyMemberEntities.get(i).getIdEducation().toString());
                                } else {
                                    familyDb.setIdEducation("");
                                }
                                if (familyMemberEntities.get(i).getEducationName() != null) {
                                    familyDb.setEducation(familyMemberEntities.get(i).getEducationName());
                                } else {
                                    familyDb.setEducation("");
                                }
                                if (familyMemberEntities.get(i).getIdJob() != null) {
                                    familyDb.setIdJob(familyMemberEntities.get(i).getIdJob().toString());
                                } else {
                                    familyDb.setIdJob("");
                                }
                                if (familyMemberEntities.get(i).getJobName() != null) {
                                    familyDb.setJob(familyMemberEntities.get(i).getJobName());
                                } else {
                                    familyDb.setJob("");
                                }
                                if (familyMemberEntities.get(i).getContactNo() != null) {
                                    familyDb.setContactNo(familyMemberEntities.get(i).getContactNo());
                                } else {
                                    familyDb.setContactNo("");
                                }
                                // Starts unflagged. Only a flag equal to "on" adds a
                                // family[i][delete] part on submit.
                                familyDb.setDeleteFlag("");


                                realm.commitTransaction();
                            }
                        }

                    } else {
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(UpdateProfileActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;

                            case 500:
                                Toast.makeText(UpdateProfileActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;

                            case 429:
                                Toast.makeText(UpdateProfileActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;

                            default:
                                try {
                                    jsonErrorBuilder = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String parseMessage = parseErrorMessage(jObjError.toString());
                                    parseMessage = parseMessage.replace("{", "");
                                    parseMessage = parseMessage.replace("}", "");
                                    parseMessage = parseMessage.replace("\"", "");
                                    Toast.makeText(UpdateProfileActivity.this, "Error get data family : " + Html.fromHtml(parseMessage).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<FamilyResponse> call, Throwable t) {
                    Toast.makeText(UpdateProfileActivity.this, "Error get data family please reopen this page", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Copies the EmployeeProfile row into a new AddressRecord with primary key 1, but only while
     * addressRow, the AddressRecord row with id 1, is null. The guard keeps a second object with
     * that key from being created. personalInformationDb must be non-null; onCreate already reads
     * its photo URL. Values are copied as they are, nulls included, and submitUpdate decides per
     * field what a null becomes.
     */
    void saveTmpPersonalInformation() {

        // The guard matters because createObject with primary key 1 throws when a row with that
        // key already exists.
        if (addressRow == null) {
            realm.beginTransaction();
            // The primary key is fixed at 1. submitUpdate reads this row back with get(0), since
            // it is the only AddressRecord.
            AddressRecord tmpAddressRecord = realm.createObject(AddressRecord.class, 1);
            tmpAddressRecord.setFullName(personalInformationDb.getFullName());
            tmpAddressRecord.setNickname(personalInformationDb.getNickname());
            tmpAddressRecord.setEmail(personalInformationDb.getPersonalEmail());
            tmpAddressRecord.setMobileNumber(personalInformationDb.getMobileNumber());
            tmpAddressRecord.setSex(personalInformationDb.getSex());
            tmpAddressRecord.setBirthPlace(personalInformationDb.getBirthPlace());
            tmpAddressRecord.setBirthDate(personalInformationDb.getBirthDate());
            tmpAddressRecord.setReligion(personalInformationDb.getReligion());
            tmpAddressRecord.setBloodType(personalInformationDb.getBloodType());
            tmpAddressRecord.setCitizenship(personalInformationDb.getCitizenship());
            tmpAddressRecord.setIdentityNo(personalInformationDb.getIdentityNo());
            tmpAddressRecord.setIdentityName(personalInformationDb.getIdentityName());
            tmpAddressRecord.setEffectiveDate(personalInformationDb.getEffectiveDate());
            tmpAddressRecord.setExpiredDate(personalInformationDb.getExpiredDate());
            tmpAddressRecord.setKtpAddress(personalInformationDb.getKtpAddress());
            tmpAddressRecord.setKtpPostalCode(personalInformationDb.getKtpPostalCode());
            tmpAddressRecord.setKtpProvinceId(personalInformationDb.getKtpProvinceId());
            tmpAddressRecord.setKtpCityId(personalInformationDb.getKtpCityId());
            tmpAddressRecord.setKtpDistrictId(personalInformationDb.getKtpDistrictId());
            tmpAddressRecord.setKtpSubDistrictId(personalInformationDb.getKtpSubDistrictId());
            tmpAddressRecord.setKtpState(personalInformationDb.getKtpState());
            tmpAddressRecord.setKtpCity(personalInformationDb.getKtpCity());
            tmpAddressRecord.setKtpDistrict(personalInformationDb.getKtpDistrict());
            tmpAddressRecord.setKtpSubDistrict(personalInformationDb.getKtpSubDistrict());
            tmpAddressRecord.setHomeAddress(personalInformationDb.getHomeAddress());
            tmpAddressRecord.setHomePostalCode(personalInformationDb.getHomePostalCode());
            tmpAddressRecord.setHomeProvinceId(personalInformationDb.getHomeProvinceId());
            tmpAddressRecord.setHomeCityId(personalInformationDb.getHomeCityId());
            tmpAddressRecord.setHomeDistrictId(personalInformationDb.getHomeDistrictId());
            tmpAddressRecord.setHomeSubDistrictId(personalInformationDb.getHomeSubDistrictId());
            tmpAddressRecord.setHomeState(personalInformationDb.getHomeState());
            tmpAddressRecord.setHomeCity(personalInformationDb.getHomeCity());
            tmpAddressRecord.setHomeDistrict(personalInformationDb.getHomeDistrict());
            tmpAddressRecord.setHomeSubDistrict(personalInformationDb.getHomeSubDistrict());
            tmpAddressRecord.setKtpLocation(personalInformationDb.getKtpLocation());
            tmpAddressRecord.setHomeLocation(personalInformationDb.getHomeLocation());
            tmpAddressRecord.setHomeAbsence(personalInformationDb.getAbsenceHome());
            tmpAddressRecord.setMaxDistance(personalInformationDb.getAbsenceDistance());
            tmpAddressRecord.setMaritalStatus(personalInformationDb.getMaritalStatus());
            tmpAddressRecord.setEmployeeCode(personalInformationDb.getEmployeeCode());
            tmpAddressRecord.setEmployeeName(personalInformationDb.getEmployeeName());
            tmpAddressRecord.setHobby(personalInformationDb.getHobby());
            tmpAddressRecord.setWorkEmail(personalInformationDb.getWorkEmail());
            tmpAddressRecord.setBirthCityId(personalInformationDb.getBirthCityId());
            tmpAddressRecord.setReligionId(personalInformationDb.getReligionId());
            tmpAddressRecord.setGenderId(personalInformationDb.getGenderId());
            tmpAddressRecord.setBloodTypeId(personalInformationDb.getBloodTypeId());
            tmpAddressRecord.setCitizenshipId(personalInformationDb.getCitizenshipId());
            tmpAddressRecord.setEmployeeId(personalInformationDb.getEmployeeId());
            realm.commitTransaction();
        }
    }

    /**
     * Seeds TrainingDb rows, but only while trainingRow, the TrainingDb row with id 1, is null. Ids
     * are 1..n in response order, and an empty list writes nothing, as in loadEducation.
     */
    void loadTraining() {
        if (trainingRow == null) {
            Call<TrainingResponse> call = employeeApi.getEmployeeTrainingList(apiToken);
            call.enqueue(new Callback<TrainingResponse>() {
                @Override
                public void onResponse(Call<TrainingResponse> call, Response<TrainingResponse> response) {
                    if (response.isSuccessful()) {
                        List<TrainingRecord> trainingRecordEntities = response.body().getResponses().getData();
                        if (!trainingRecordEntities.isEmpty()) {
                            int id = 0;
                            for (int i = 0; i < trainingRecordEntities.size(); i++, id++) {
                                realm.beginTransaction();
                                TrainingDb trainingDb = realm.createObject(TrainingDb.class);
                                // Ids run 1..n in response order. That order, and not the server
                                // id, decides which index each row gets on submit.
                                trainingDb.setId(id + 1);

                                // The server id is sent back as employee_training[i][id]. There is
                                // no null check on it.
                                trainingDb.setRemoteId(trainingRecordEntities.get(i).getId().toString());

                                if (trainingRecordEntities.get(i).getTrainingName() != null) {
                                    trainingDb.setTrainingName(trainingRecordEntities.get(i).getTrainingName());
                                } else {
                                    trainingDb.setTrainingName("");
                                }
                                if (trainingRecordEntities.get(i).getInstitutionName() != null) {
                                    trainingDb.setInstitutionName(trainingRecordEntities.get(i).getInstitutionName());
                                } else {
                                    trainingDb.setInstitutionName("");
                                }
                                if (trainingRecordEntities.get(i).getStartDate() != null) {
                                    trainingDb.setStartDate(trainingRecordEntities.get(i).getStartDate());
                                } else {
                                    trainingDb.setStartDate("");
                                }
                                if (trainingRecordEntities.get(i).getEndDate() != null) {
                                    trainingDb.setEndDate(trainingRecordEntities.get(i).getEndDate());
                                } else {
                                    trainingDb.setEndDate("");
                                }
                                if (trainingRecordEntities.get(i).getDescription() != null) {
                                    trainingDb.setDescription(trainingRecordEntities.get(i).getDescription());
                                } else {
                                    trainingDb.setDescription("");
                                }
                                // Starts unflagged. Only "on" adds an employee_training[i][delete]
                                // part.
                                trainingDb.setDeleteFlag("");


                                realm.commitTransaction();
                            }
                        }

                    } else {
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(UpdateProfileActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;

                            case 500:
                                Toast.makeText(UpdateProfileActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;

                            case 429:
                                Toast.makeText(UpdateProfileActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;

                            default:
                                try {
                                    jsonErrorBuilder = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String parseMessage = parseErrorMessage(jObjError.toString());
                                    parseMessage = parseMessage.replace("{", "");
                                    parseMessage = parseMessage.replace("}", "");
                                    parseMessage = parseMessage.replace("\"", "");
                                    Toast.makeText(UpdateProfileActivity.this, "Error get data work experience : " + Html.fromHtml(parseMessage).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }

                }

                @Override
                public void onFailure(Call<TrainingResponse> call, Throwable t) {
                    Toast.makeText(UpdateProfileActivity.this, "Error get data training please reopen this page", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Handles the two photo sources started from the chooser in onCreate: 200 for the gallery and
     * 300 for the camera. Any other request code, or a result other than RESULT_OK, changes
     * nothing. On success, employeePhotoPart is replaced and the preview shows the new image. An
     * IOException shows its message in a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (resultCode == RESULT_OK) {
            Log.d("image", "success");
            switch (requestCode) {
                case 200://gallery

                    // The gallery returns a content Uri in the intent data. getRealPathFromUri
                    // turns it into a file path, because Compressor works on File objects.
                    Uri selectedImage = data.getData();
                    try {
                        String path = getRealPathFromUri(selectedImage, UpdateProfileActivity.this);
                        File actualImage = new File(path);
                        // Two separate compressions of the original file: a file for the upload
                        // part and a bitmap for the preview.
                        File compressedImage = new Compressor(this).compressToFile(actualImage);
                        Bitmap v = new Compressor(this).compressToBitmap(actualImage);
                        // The part name "employee_photo" and the compressed file's name form the
                        // multipart field that updateEmployee receives.
                        galleryPhotoBody = RequestBody.create(MediaType.parse("image/jpg"), compressedImage);
                        employeePhotoPart = MultipartBody.Part.createFormData("employee_photo", compressedImage.getName(),
                                galleryPhotoBody);
                        ivProfilePic.setImageBitmap(v);
                    } catch (IOException e) {
                        Toast.makeText(UpdateProfileActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 300://camera

                    // The camera writes to the file named in EXTRA_OUTPUT. The intent data is not
                    // used here, so the path comes back from photoFileUri, which onCreate restores
                    // if the activity was recreated.
                    Uri takePhoto = Uri.parse(photoFileUri);
                    try {
                        File actualImage = new File(getRealPathFromUri(takePhoto, UpdateProfileActivity.this));
                        Bitmap v = new Compressor(this).compressToBitmap(actualImage);
                        ExifInterface f = new ExifInterface(actualImage.getAbsolutePath());
                        Matrix matrix = new Matrix();
                        // The EXIF angle, for example 90 for a ROTATE_90 tag, rotates only the
                        // preview bitmap. The uploaded file is compressed from the original file
                        // without this rotation.
                        int orientation = getImageRotation(this, takePhoto, actualImage);
                        matrix.postRotate(orientation);
                        Bitmap rotatedBitmap = Bitmap.createBitmap(v, 0, 0, v.getWidth(), v.getHeight(), matrix, true);

                        // The upload part is built the same way as in the gallery case, under the
                        // same "employee_photo" name.
                        File compressedImage = new Compressor(this).compressToFile(actualImage);
                        ivProfilePic.setImageBitmap(rotatedBitmap);
                        RequestBody imageFile = RequestBody.create(
                                MediaType.parse("image/jpg"), compressedImage);
                        employeePhotoPart = MultipartBody.Part.createFormData("employee_photo",
                                compressedImage.getName(),
                                imageFile);
                    } catch (IOException e) {
                        Toast.makeText(UpdateProfileActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    }

    /**
     * Sets up Realm, caches the id-1 rows, reads the token, fills the labels, loads the photo and
     * wires every click handler. It then starts loadApprovalStatus. The CloudRecord and
     * EmployeeProfile rows with id 1 must already exist, because they are used here without a null
     * check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The restore happens before anything else, so a camera result delivered after recreation
        // can still locate its file.
        if (savedInstanceState != null) {
            photoFileUri = savedInstanceState.getString("photoFileUri");
        }

        setContentView(R.layout.activity_update_profile);

        // Realm must be initialised before a configuration is built or an instance is opened.
        Realm.init(this);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // When the stored schema no longer matches the model classes, the whole local database is
        // deleted and recreated instead of migrated, so every cached row is lost.
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        // Setting the default configuration affects every later getDefaultInstance call in the
        // process, not only this one.
        Realm.setDefaultConfiguration(config);

        realm = Realm.getDefaultInstance();

        // Every cached-row lookup below uses this same id. The load methods give the first server
        // record id 1, so a match means that section was seeded before.
        Integer recordId = 1;

        RealmQuery<CloudRecord> allHCICloudz = realm.where(CloudRecord.class);
        allHCICloudz.equalTo("id", recordId);
        labels = allHCICloudz.findFirst();

        RealmQuery<EmployeeProfile> allEmployeeProfileRecord = realm.where(EmployeeProfile.class);
        allEmployeeProfileRecord.equalTo("id", recordId);
        personalInformationDb = allEmployeeProfileRecord.findFirst();

        RealmQuery<AddressRecord> allTmpEMployeeProfile = realm.where(AddressRecord.class);
        allTmpEMployeeProfile.equalTo("id", recordId);
        addressRow = allTmpEMployeeProfile.findFirst();

        RealmQuery<IdentityCard> allIdentity = realm.where(IdentityCard.class);
        allIdentity.equalTo("id", recordId);
        identityDb = allIdentity.findFirst();

        RealmQuery<SocialMedia> tmpSocialListRealmResults = realm.where(SocialMedia.class);
        tmpSocialListRealmResults.equalTo("id", recordId);
        socialMediaRow = tmpSocialListRealmResults.findFirst();

        RealmQuery<FamilyDb> tmpFamilyListRealmResults = realm.where(FamilyDb.class);
        tmpFamilyListRealmResults.equalTo("id", recordId);
        familyRow = tmpFamilyListRealmResults.findFirst();

        RealmQuery<EducationDb> tmpEducationRealmResult = realm.where(EducationDb.class);
        tmpEducationRealmResult.equalTo("id", recordId);
        educationRow = tmpEducationRealmResult.findFirst();

        RealmQuery<WorkExperience> tmpWorkExperiencesRealmresult = realm.where(WorkExperience.class);
        tmpWorkExperiencesRealmresult.equalTo("id", recordId);
        workExperienceRow = tmpWorkExperiencesRealmresult.findFirst();

        RealmQuery<TrainingDb> allTrainingRecord = realm.where(TrainingDb.class);
        allTrainingRecord.equalTo("id", recordId);
        trainingRow = allTrainingRecord.findFirst();


        employeeApi = PostApiFactory.create(this);

        // Reads the private "HCIPref" preferences. A missing key gives an empty string rather than
        // null.
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        String loginId = preferences.getString("login_id", "");


        tvTitle = findViewById(R.id.title);
        ivBack = findViewById(R.id.back_button);
        btnSubmit = findViewById(R.id.btn_submit);
        ivProfilePic = findViewById(R.id.iv_pic_profile);
        tvStatusApproval = findViewById(R.id.tv_status_approval);
        statusLastApprove = findViewById(R.id.status_last_approve);
        ivHistory = findViewById(R.id.iv_history);


        langPersonalInformation = findViewById(R.id.lang_personal_information);
        langAddress = findViewById(R.id.lang_address);
        langFamilyInformation = findViewById(R.id.lang_family_information);
        langEducation = findViewById(R.id.lang_education);
        langWorkExperience = findViewById(R.id.lang_work_experience);
        langTrainingInformation = findViewById(R.id.lang_training_information);

        llPersonalInformation = findViewById(R.id.ll_personal_information);
        llAddresses = findViewById(R.id.ll_addresses);
        llFamilyInformation = findViewById(R.id.ll_family_information);
        llEducation = findViewById(R.id.ll_education);
        llWorkExperience = findViewById(R.id.ll_work_experience);
        llTrainingInformation = findViewById(R.id.ll_training_information);

        // labels, the CloudRecord row with id 1, must exist before this screen opens. Each
        // title falls back to its English default when its stored value is null.
        tvTitle.setText(labels.getEditAccountTitle() == null ? "Edit Account" : labels.getEditAccountTitle());
        langPersonalInformation.setText(labels.getPersonalInformationTitle() == null ? "Personal Information" : labels.getPersonalInformationTitle());
        langAddress.setText(labels.getAddressTitle() == null ? "Address" : labels.getAddressTitle());
        langFamilyInformation.setText(labels.getFamilyInformationTitle() == null ? "Family Information" : labels.getFamilyInformationTitle());
        langEducation.setText(labels.getEducationTitle() == null ? "Education" : labels.getEducationTitle());
        langWorkExperience.setText(labels.getWorkExperienceTitle() == null ? "Work Experience" : labels.getWorkExperienceTitle());
        langTrainingInformation.setText(labels.getTrainingInformationTitle() == null ? "Training Information" : labels.getTrainingInformationTitle());
        btnSubmit.setText(labels.getSubmitText() == null ? "Submit" : labels.getSubmitText());
        // The stored photo URL is loaded into the avatar. The noavatar placeholder shows while the
        // image loads, and onError only logs a message.
        String photoUrl = personalInformationDb.getPhotoUrl();
        picasso = new Picasso.Builder(this).build();
        RequestCreator requestCreator = picasso.load(photoUrl);
        requestCreator.placeholder(R.drawable.noavatar);
        requestCreator.into(ivProfilePic, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                Log.v("Picasso", "Could not fetch image");
            }
        });

        // Each of the six section rows follows the same rule. When approvalStatus is "PENDING", a
        // toast is shown and no screen opens. Otherwise the matching edit activity starts.
        llPersonalInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approvalStatus.equals("PENDING"))
                    Toast.makeText(UpdateProfileActivity.this, "Ada pengajuan yang membutuhkan approval ", Toast.LENGTH_SHORT).show();
                else {
                    Intent intent = new Intent(UpdateProfileActivity.this, EditPersonalInformationActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Same PENDING rule as the personal-information row, for the address screen.
        llAddresses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approvalStatus.equals("PENDING"))
                    Toast.makeText(UpdateProfileActivity.this, "Ada pengajuan yang membutuhkan approval ", Toast.LENGTH_SHORT).show();
                else {
                    Intent intent = new Intent(UpdateProfileActivity.this, EditAddressesActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Same PENDING rule, for the family screen.
        llFamilyInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approvalStatus.equals("PENDING"))
                    Toast.makeText(UpdateProfileActivity.this, "Ada pengajuan yang membutuhkan approval ", Toast.LENGTH_SHORT).show();
                else {
                    Intent intent = new Intent(UpdateProfileActivity.this, EditFamilyInformationActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Same PENDING rule, for the education screen.
        llEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approvalStatus.equals("PENDING"))
                    Toast.makeText(UpdateProfileActivity.this, "Ada pengajuan yang membutuhkan approval ", Toast.LENGTH_SHORT).show();
                else {
                    Intent intent = new Intent(UpdateProfileActivity.this, EditEducationActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Same PENDING rule, for the work-experience screen.
        llWorkExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approvalStatus.equals("PENDING"))
                    Toast.makeText(UpdateProfileActivity.this, "Ada pengajuan yang membutuhkan approval ", Toast.LENGTH_SHORT).show();
                else {
                    Intent intent = new Intent(UpdateProfileActivity.this, EditWorkExperienceActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Same PENDING rule, for the training screen.
        llTrainingInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approvalStatus.equals("PENDING"))
                    Toast.makeText(UpdateProfileActivity.this, "Ada pengajuan yang membutuhkan approval ", Toast.LENGTH_SHORT).show();
                else {
                    Intent intent = new Intent(UpdateProfileActivity.this, EditTrainingActivity.class);
                    startActivity(intent);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        // The row is printed to standard output first. submitUpdate then only shows a confirmation
        // dialog, and nothing is sent until the user confirms.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printPersonalInformationDb();
                submitUpdate();
            }
        });

        // Unlike the section rows, the history screen opens whatever the approval status is.
        ivHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(UpdateProfileActivity.this, HistoryUpdateprofileActivity.class);
                startActivity(intent);
            }
        });
        // The status request is asynchronous, so the listener set up after this call is in place
        // before any response can arrive.
        loadApprovalStatus();

        // The chooser lists Camera at index 0 and Gallery at index 1. Their request codes, 300 and
        // 200, must match the switch in onActivityResult.
        ivProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(UpdateProfileActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle("Choose Upload Method")
                        .setNegativeButton("Cancel", null)
                        .setItems(new String[]{"Camera", "Gallery"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    Log.d("Action", "Camera");
                                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // Without an app that can handle the capture intent, choosing
                                    // Camera does nothing.
                                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                                        File photoFile = null;
                                        try {
                                            // If the file cannot be created, photoFile stays null
                                            // and the camera is not launched.
                                            photoFile = createImageFile();
                                        } catch (IOException ex) {
                                            Log.i("LOG", "IOException");
                                        }

                                        if (photoFile != null) {
                                            // A default VM policy lets a file:// Uri be handed to the camera app
                                            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                            StrictMode.setVmPolicy(builder.build());
                                            // The camera writes the full image to this file. That
                                            // is why onActivityResult reads the picture from
                                            // photoFileUri instead of from the result intent.
                                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                            startActivityForResult(takePictureIntent, 300);
                                        }
                                    }
                                } else if (which == 1) {
                                    // Opens a picker for any image type. The selected Uri comes
                                    // back in the intent data under request code 200.
                                    Intent pickerIntent = new Intent(Intent.ACTION_PICK);
                                    pickerIntent.setType("image/*");
                                    startActivityForResult(pickerIntent, 200);
                                }
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    /**
     * Seeds WorkExperience rows, but only while workExperienceRow, the WorkExperience row with id 1,
     * is null. Ids are 1..n in response order, and an empty list writes nothing.
     */
    void loadWorkExperience() {
        // Unlike the other lists, this response nests its records under
        // getData().getWorkExperiences().
        if (workExperienceRow == null) {
            Call<ExperienceResponse> call = employeeApi.getWorkExperienceList(apiToken);
            call.enqueue(new Callback<ExperienceResponse>() {
                @Override
                public void onResponse(Call<ExperienceResponse> call, Response<ExperienceResponse> response) {
                    if (response.isSuccessful()) {
                        // The full name is needed because the imported WorkExperience is the Realm
                        // class from model.db.
                        List<app.employee.experience.WorkExperience> workExperienceEntities = response.body().getData().getWorkExperiences();
                        if (!workExperienceEntities.isEmpty()) {
                            int id = 0;
                            for (int i = 0; i < workExperienceEntities.size(); i++, id++) {
                                realm.beginTransaction();
                                WorkExperience workExperience = realm.createObject(WorkExperience.class);
                                // Ids run 1..n in response order. That sets the index used for the
                                // work_experience[i] keys on submit.
                                workExperience.setId(id + 1);

                                // The server id is sent back as work_experience[i][id]. There is
                                // no null check on it.
                                workExperience.setRemoteId(workExperienceEntities.get(i).getId().toString());

                                if (workExperienceEntities.get(i).getCompanyName() != null) {
                                    workExperience.setCompanyName(workExperienceEntities.get(i).getCompanyName());
                                } else {
                                    workExperience.setCompanyName("");
                                }
                                if (workExperienceEntities.get(i).getCompanyAddress() != null) {
                                    workExperience.setCompanyAddress(workExperienceEntities.get(i).getCompanyAddress());
                                } else {
                                    workExperience.setCompanyAddress("");
                                }
                                if (workExperienceEntities.get(i).getPositionName() != null) {
                                    workExperience.setPositionName(workExperienceEntities.get(i).getPositionName());
                                } else {
                                    workExperience.setPositionName("");
                                }
                                if (workExperienceEntities.get(i).getStartDate() != null) {
                                    workExperience.setStartDate(workExperienceEntities.get(i).getStartDate());
                                } else {
                                    workExperience.setStartDate("");
                                }
                                if (workExperienceEntities.get(i).getEndDate() != null) {
                                    workExperience.setEndDate(workExperienceEntities.get(i).getEndDate());
                                } else {
                                    workExperience.setEndDate("");
                                }
                                // Starts unflagged. Only "on" adds a work_experience[i][delete]
                                // part.
                                workExperience.setDeleteFlag("");


                                realm.commitTransaction();
                            }
                        }

                    } else {
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(UpdateProfileActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;

                            case 500:
                                Toast.makeText(UpdateProfileActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;

                            case 429:
                                Toast.makeText(UpdateProfileActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;

                            default:
                                try {
                                    jsonErrorBuilder = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String parseMessage = parseErrorMessage(jObjError.toString());
                                    parseMessage = parseMessage.replace("{", "");
                                    parseMessage = parseMessage.replace("}", "");
                                    parseMessage = parseMessage.replace("\"", "");
                                    Toast.makeText(UpdateProfileActivity.this, "Error get data work experience : " + Html.fromHtml(parseMessage).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }

                }

                @Override
                public void onFailure(Call<ExperienceResponse> call, Throwable t) {
                    Toast.makeText(UpdateProfileActivity.this, "Error get data work experience please reopen this page", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Seeds IdentityCard rows from the server, but only while identityDb, the IdentityCard row
     * with id 1, is null. Ids run 1..n in response order, and an empty list writes nothing, so the
     * request repeats on each open until at least one card exists.
     */
    void loadIdentity() {
        if (identityDb == null) {
            Call<IdentityResponse> call = employeeApi.getIdentityCardList(apiToken);
            call.enqueue(new Callback<IdentityResponse>() {
                @Override
                public void onResponse(Call<IdentityResponse> call, Response<IdentityResponse> response) {
                    if (response.isSuccessful()) {
                        // The full name is needed because the imported IdentityCard is the Realm
                        // class from model.db.
                        List<app.identity.IdentityCard> employeeIdentityCardEntities = response.body().getResponses().getData();
                        if (!employeeIdentityCardEntities.isEmpty()) {
                            int id = 0;
                            for (int i = 0; i < employeeIdentityCardEntities.size(); i++, id++) {
                                realm.beginTransaction();
                                IdentityCard identityCard = realm.createObject(IdentityCard.class);
                                identityCard.setId(id + 1);

                                // The server key for a card comes from getCardId, not getId as in
                                // the other sections. It is sent back as identity_card[i][id].
                                identityCard.setRemoteId(employeeIdentityCardEntities.get(i).getCardId().toString());

                                if (employeeIdentityCardEntities.get(i).getIdentityName() != null) {
                                    identityCard.setIdentityName(employeeIdentityCardEntities.get(i).getIdentityName());
                                } else {
                                    identityCard.setIdentityName("");
                                }
                                if (employeeIdentityCardEntities.get(i).getIdentityNo() != null) {
                                    identityCard.setIdentityNo(employeeIdentityCardEntities.get(i).getIdentityNo());
                                } else {
                                    identityCard.setIdentityNo("");
                                }
                                if (employeeIdentityCardEntities.get(i).getCardTypeId() != null) {
                                    identityCard.setCardTypeId(employeeIdentityCardEntities.get(i).getCardTypeId().toString());
                                } else {
                                    identityCard.setCardTypeId("");
                                }
                                if (employeeIdentityCardEntities.get(i).getCardTypeName() != null) {
                                    identityCard.setIdentityCardType(employeeIdentityCardEntities.get(i).getCardTypeName());
                                } else {
                                    identityCard.setIdentityCardType("");
                                }
                                // The file reference is stored locally, but submitUpdate sends no
                                // part for it.
                                if (employeeIdentityCardEntities.get(i).getIdentityFile() != null) {
                                    identityCard.setIdentityFile(employeeIdentityCardEntities.get(i).getIdentityFile());
                                } else {
                                    identityCard.setIdentityFile("");
                                }
                                if (employeeIdentityCardEntities.get(i).getEffectiveDate() != null) {
                                    identityCard.setEffectiveDate(employeeIdentityCardEntities.get(i).getEffectiveDate());
                                } else {
                                    identityCard.setEffectiveDate("");
                                }
                                if (employeeIdentityCardEntities.get(i).getExpiredDate() != null) {
                                    identityCard.setExpiredDate(employeeIdentityCardEntities.get(i).getExpiredDate());
                                } else {
                                    identityCard.setExpiredDate("");
                                }
                                // Starts unflagged. Only "on" adds an identity_card[i][delete]
                                // part.
                                identityCard.setDeleteFlag("");


                                realm.commitTransaction();
                            }
                        }

                    } else {
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(UpdateProfileActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;

                            case 500:
                                Toast.makeText(UpdateProfileActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;

                            case 429:
                                Toast.makeText(UpdateProfileActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;

                            default:
                                try {
                                    jsonErrorBuilder = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String parseMessage = parseErrorMessage(jObjError.toString());
                                    parseMessage = parseMessage.replace("{", "");
                                    parseMessage = parseMessage.replace("}", "");
                                    parseMessage = parseMessage.replace("\"", "");
                                    Toast.makeText(UpdateProfileActivity.this, "Error get data identity : " + Html.fromHtml(parseMessage).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }

                }

                @Override
                public void onFailure(Call<IdentityResponse> call, Throwable t) {
                    Toast.makeText(UpdateProfileActivity.this, "Error get data identity please reopen this page", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Seeds SocialMedia rows, but only while socialMediaRow, the SocialMedia row with id 1, is null.
     * Ids are 1..n in response order, and an empty list writes nothing.
     */
    void loadSocialMedia() {
        if (socialMediaRow == null) {
            Call<SocialMediaListResponse> call = employeeApi.getSocialMediaList(apiToken);
            call.enqueue(new Callback<SocialMediaListResponse>() {
                @Override
                public void onResponse(Call<SocialMediaListResponse> call, Response<SocialMediaListResponse> response) {
                    if (response.isSuccessful()) {
                        // This response reads its list through getResponse(), not the
                        // getResponses() used by the other sections.
                        List<SocialMediaAccount> socialMediaAccountEntities = response.body().getResponse().getData();
                        if (!socialMediaAccountEntities.isEmpty()) {
                            int id = 0;
                            for (int i = 0; i < socialMediaAccountEntities.size(); i++, id++) {
                                realm.beginTransaction();
                                SocialMedia socialMedia = realm.createObject(SocialMedia.class);
                                // Ids run 1..n in response order, which makes the first account
                                // the id-1 row the guard checks.
                                socialMedia.setId(id + 1);

                                socialMedia.setRemoteId(socialMediaAccountEntities.get(i).getId().toString());

                                if (socialMediaAccountEntities.get(i).getName() != null) {
                                    socialMedia.setName(socialMediaAccountEntities.get(i).getName());
                                } else {
                                    socialMedia.setName("");
                                }
                                if (socialMediaAccountEntities.get(i).getUsername() != null) {
                                    socialMedia.setUsername(socialMediaAccountEntities.get(i).getUsername());
                                } else {
                                    socialMedia.setUsername("");
                                }
                                if (socialMediaAccountEntities.get(i).getIdSocialMediaType() != null) {
                                    socialMedia.setIdSocialMediaType(socialMediaAccountEntities.get(i).getIdSocialMediaType().toString());
                                } else {
                                    socialMedia.setIdSocialMediaType("");
                                }
                                if (socialMediaAccountEntities.get(i).getSocialMediaType() != null) {
                                    socialMedia.setSocialMediaType(socialMediaAccountEntities.get(i).getSocialMediaType());
                                } else {
                                    socialMedia.setSocialMediaType("");
                                }
                                // The URL is stored locally, but submitUpdate sends no part for
                                // it.
                                if (socialMediaAccountEntities.get(i).getUrl() != null) {
                                    socialMedia.setUrl(socialMediaAccountEntities.get(i).getUrl());
                                } else {
                                    socialMedia.setUrl("");
                                }

                                // Starts unflagged. Only "on" adds a social_media[i][delete] part.
                                socialMedia.setDeleteFlag("");

                                realm.commitTransaction();
                            }
                        }

                    } else {
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(UpdateProfileActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;

                            case 500:
                                Toast.makeText(UpdateProfileActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;

                            case 429:
                                Toast.makeText(UpdateProfileActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;

                            default:
                                try {
                                    jsonErrorBuilder = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String parseMessage = parseErrorMessage(jObjError.toString());
                                    parseMessage = parseMessage.replace("{", "");
                                    parseMessage = parseMessage.replace("}", "");
                                    parseMessage = parseMessage.replace("\"", "");
                                    Toast.makeText(UpdateProfileActivity.this, "Error get data social media : " + Html.fromHtml(parseMessage).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }

                }

                @Override
                public void onFailure(Call<SocialMediaListResponse> call, Throwable t) {
                    Toast.makeText(UpdateProfileActivity.this, "Error get data social media please reopen this page", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Queries every row of the seven working classes, then asks for confirmation. Only the Update
     * button builds and sends the request. These results update automatically, so the handler sees
     * the rows as they are when the button is pressed, not when the dialog was opened.
     */
    void submitUpdate() {


        RealmResults<AddressRecord> tmpAddressRecordRealmResults = realm.where(AddressRecord.class).findAll();
        RealmResults<EducationDb> tmpEducationList = realm.where(EducationDb.class).findAll();
        RealmResults<IdentityCard> tmpIdentityList = realm.where(IdentityCard.class).findAll();
        RealmResults<FamilyDb> tmpFamilyList = realm.where(FamilyDb.class).findAll();
        RealmResults<SocialMedia> tmpSocialList = realm.where(SocialMedia.class).findAll();
        RealmResults<WorkExperience> tmpWorkList = realm.where(WorkExperience.class).findAll();
        RealmResults<TrainingDb> tmpTrainingList = realm.where(TrainingDb.class).findAll();

        // Cancel closes the dialog and nothing is sent or cleared.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UpdateProfileActivity.this, R.style.MyDialogTheme);
        alertDialogBuilder.setTitle("Update information");
        alertDialogBuilder
                .setMessage("Are you sure update ? ")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        // The maps are emptied before being refilled. Without this, a submit with
                        // two family rows after one with three would still carry the family[2]
                        // keys from the earlier submit.
                        showLoadingDialog();
                        clearParts(familyIdParts, familyNameParts, familyRelationParts, familyBirthDateParts,
                                familyEducationParts, familyJobParts, familyContactParts, familyDeleteParts,
                                educationIdParts, educationDegreeParts, educationInstitutionParts, educationAddressParts,
                                educationStartParts, educationEndParts, educationDeleteParts,
                                workIdParts, workCompanyParts, workAddressParts, workPositionParts,
                                workStartParts, workEndParts, workDeleteParts,
                                identityIdParts, identityTypeParts, identityNameParts, identityNoParts,
                                identityEffectiveParts, identityExpiredParts, identityDeleteParts,
                                socialIdParts, socialNameParts, socialUsernameParts, socialTypeParts, socialDeleteParts,
                                trainingIdParts, trainingNameParts, trainingInstitutionParts, trainingStartParts,
                                trainingEndParts, trainingDescriptionParts, trainingDeleteParts);
                        // The personal parts are rebuilt only when an AddressRecord exists.
                        // Otherwise every personal body keeps its earlier value, or null.
                        if (!tmpAddressRecordRealmResults.isEmpty()) {

                            // The method name "PUT" and the token go out as ordinary text parts of
                            // the multipart request.
                            methodBody = RequestBody.create(MediaType.parse("text/plain"), "PUT");
                            tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);
                            // Three null rules apply in this block. Some fields, like this one,
                            // are skipped when null and keep their earlier body. Others fall back
                            // to an empty part. Id fields also treat "0" as unset.
                            if (tmpAddressRecordRealmResults.get(0).getFullName() != null) {
                                fullNameBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getFullName());
                            }
                            if (tmpAddressRecordRealmResults.get(0).getNickname() != null) {
                                nicknameBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getNickname());
                            }
                            if (tmpAddressRecordRealmResults.get(0).getEmail() != null) {
                                emailBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getEmail());
                            }
                            if (tmpAddressRecordRealmResults.get(0).getMobileNumber() != null) {
                                mobileNumberBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getMobileNumber());
                            }
                            // A null sex value is sent as an empty part rather than skipped.
                            if (tmpAddressRecordRealmResults.get(0).getSex() != null) {
                                sexBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getSex());
                            } else
                                sexBody = RequestBody.create(MediaType.parse("text/plain"), "");
                            if (tmpAddressRecordRealmResults.get(0).getBirthPlace() != null) {
                                birthPlaceBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getBirthPlace());
                            } else
                                birthPlaceBody = RequestBody.create(MediaType.parse("text/plain"), "");
                            if (tmpAddressRecordRealmResults.get(0).getBirthDate() != null) {
                                birthDateBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getBirthDate());
                            }
                            if (tmpAddressRecordRealmResults.get(0).getReligion() != null) {
                                religionBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getReligion());
                            }
                            if (tmpAddressRecordRealmResults.get(0).getBloodType() != null) {
                                bloodTypeBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getBloodType());
                            }

                            // "0" counts as no selection. For example, a genderId of "0" leaves
                            // genderIdBody unassigned, null on the first submit, instead of
                            // sending "0".
                            if (tmpAddressRecordRealmResults.get(0).getGenderId() != null && !tmpAddressRecordRealmResults.get(0).getGenderId().equals("0")) {
                                genderIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getGenderId());
                            }

                            if (tmpAddressRecordRealmResults.get(0).getReligionId() != null && !tmpAddressRecordRealmResults.get(0).getReligionId().equals("0")) {
                                religionIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getReligionId());
                            }
                            if (tmpAddressRecordRealmResults.get(0).getCitizenshipId() != null && !tmpAddressRecordRealmResults.get(0).getCitizenshipId().equals("0")) {
                                citizenshipIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getCitizenshipId());
                            }
                            if (tmpAddressRecordRealmResults.get(0).getBloodTypeId() != null && !tmpAddressRecordRealmResults.get(0).getBloodTypeId().equals("0")) {
                                bloodTypeIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getBloodTypeId());
                            }


                            // From here the address and identity fields fall back to an empty part
                            // when they are null.
                            if (tmpAddressRecordRealmResults.get(0).getKtpAddress() != null) {
                                ktpAddressBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getKtpAddress());
                            } else
                                ktpAddressBody = RequestBody.create(MediaType.parse("text/plain"), "");

                            if (tmpAddressRecordRealmResults.get(0).getIdentityNo() != null) {
                                identityNoBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getIdentityNo());
                            } else
                                identityNoBody = RequestBody.create(MediaType.parse("text/plain"), "");

                            if (tmpAddressRecordRealmResults.get(0).getIdentityName() != null) {
                                identityNameBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getIdentityName());
                            } else
                                identityNameBody = RequestBody.create(MediaType.parse("text/plain"), "");

                            if (tmpAddressRecordRealmResults.get(0).getCitizenship() != null) {
                                citizenshipBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getCitizenship());
                            } else
                                citizenshipBody = RequestBody.create(MediaType.parse("text/plain"), "");

                            if (tmpAddressRecordRealmResults.get(0).getEffectiveDate() != null) {
                                effectiveDateBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getEffectiveDate());
                            } else
                                effectiveDateBody = RequestBody.create(MediaType.parse("text/plain"), "");
                            if (tmpAddressRecordRealmResults.get(0).getExpiredDate() != null) {
                                expiredDateBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getExpiredDate());
                            } else
                                expiredDateBody = RequestBody.create(MediaType.parse("text/plain"), "");

                            // The "0" rule also covers the KTP province, home province and birth
                            // city ids. The home address text is checked against "0" as well.
                            if (tmpAddressRecordRealmResults.get(0).getKtpProvinceId() != null && !tmpAddressRecordRealmResults.get(0).getKtpProvinceId().equals("0")) {
                                ktpProvinceIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getKtpProvinceId());
                            }
                            if (tmpAddressRecordRealmResults.get(0).getHomeAddress() != null && !tmpAddressRecordRealmResults.get(0).getHomeAddress().equals("0")) {
                                homeAddressBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getHomeAddress());
                            }
                            if (tmpAddressRecordRealmResults.get(0).getHomeProvinceId() != null && !tmpAddressRecordRealmResults.get(0).getHomeProvinceId().equals("0")) {
                                homeProvinceIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getHomeProvinceId());
                            }
                            if (tmpAddressRecordRealmResults.get(0).getBirthCityId() != null && !tmpAddressRecordRealmResults.get(0).getBirthCityId().equals("0")) {
                                birthCityIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getBirthCityId());
                            }

                            if (tmpAddressRecordRealmResults.get(0).getEmployeeCode() != null) {
                                employeeCodeBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getEmployeeCode());
                            } else
                                employeeCodeBody = RequestBody.create(MediaType.parse("text/plain"), "");
                            if (tmpAddressRecordRealmResults.get(0).getKtpPostalCode() != null) {
                                ktpPostalCodeBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getKtpPostalCode());
                            } else
                                ktpPostalCodeBody = RequestBody.create(MediaType.parse("text/plain"), "");
                            if (tmpAddressRecordRealmResults.get(0).getHomePostalCode() != null) {
                                homePostalCodeBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getHomePostalCode());
                            } else
                                homePostalCodeBody = RequestBody.create(MediaType.parse("text/plain"), "");

                            if (tmpAddressRecordRealmResults.get(0).getEmployeeName() != null) {
                                employeeNameBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getEmployeeName());
                            } else
                                employeeNameBody = RequestBody.create(MediaType.parse("text/plain"), "");
                            // The home city and district ids have no "0" check. A "0" is sent as
                            // it is, and null becomes an empty part.
                            if (tmpAddressRecordRealmResults.get(0).getHomeCityId() != null) {
                                homeCityIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getHomeCityId());
                            } else
                                homeCityIdBody = RequestBody.create(MediaType.parse("text/plain"), "");
                            if (tmpAddressRecordRealmResults.get(0).getHomeDistrictId() != null) {
                                homeDistrictIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpAddressRecordRealmResults.get(0).getHomeDistrictId());
                            } else
                                homeDistrictIdBody = RequestBody.create(MediaType.parse("text/plain"), "");
                        }

                        // The index i is the row's position in the results, not its local id. For
                        // example, two rows produce family[0][...] and family[1][...]. Every value
                        // goes to RequestBody.create, which needs non-null strings. The load
                        // methods store "" for missing server values.
                        if (!tmpFamilyList.isEmpty()) {
                            for (int i = 0; i < tmpFamilyList.size(); i++) {
                                familyIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpFamilyList.get(i).getRemoteId());
                                familyNameBody = RequestBody.create(MediaType.parse("text/plain"), tmpFamilyList.get(i).getName());

                                // A relation id of "0" is sent as an empty part. The education and
                                // job ids below follow the same rule.
                                if (!tmpFamilyList.get(i).getIdRelationStatus().equals("0")) {
                                    familyRelationBody = RequestBody.create(MediaType.parse("text/plain"), tmpFamilyList.get(i).getIdRelationStatus());
                                } else {
                                    familyRelationBody = RequestBody.create(MediaType.parse("text/plain"), "");
                                }
                                familyBirthDateBody = RequestBody.create(MediaType.parse("text/plain"), tmpFamilyList.get(i).getBirthDate());
                                if (!tmpFamilyList.get(i).getIdEducation().equals("0")) {
                                    familyEducationBody = RequestBody.create(MediaType.parse("text/plain"), tmpFamilyList.get(i).getIdEducation());
                                } else {
                                    familyEducationBody = RequestBody.create(MediaType.parse("text/plain"), "");
                                }
                                if (!tmpFamilyList.get(i).getIdJob().equals("0")) {
                                    familyJobBody = RequestBody.create(MediaType.parse("text/plain"), tmpFamilyList.get(i).getIdJob());
                                } else {
                                    familyJobBody = RequestBody.create(MediaType.parse("text/plain"), "");
                                }
                                familyContactBody = RequestBody.create(MediaType.parse("text/plain"), tmpFamilyList.get(i).getContactNo());
                                // The delete body is built for every row but only used when the
                                // flag is "on". For example, if rows 0 and 2 are flagged, only
                                // family[0][delete] and family[2][delete] are added, and those
                                // rows still send all their other fields.
                                familyDeleteBody = RequestBody.create(MediaType.parse("text/plain"), tmpFamilyList.get(i).getDeleteFlag());


                                familyIdParts.put("family[" + i + "][id]", familyIdBody);
                                familyNameParts.put("family[" + i + "][name]", familyNameBody);
                                familyRelationParts.put("family[" + i + "][id_relation_status]", familyRelationBody);
                                familyBirthDateParts.put("family[" + i + "][birth_date]", familyBirthDateBody);
                                familyEducationParts.put("family[" + i + "][id_education]", familyEducationBody);
                                familyJobParts.put("family[" + i + "][id_job]", familyJobBody);
                                familyContactParts.put("family[" + i + "][contact_no]", familyContactBody);

                                if (tmpFamilyList.get(i).getDeleteFlag().equals("on")) {
                                    familyDeleteParts.put("family[" + i + "][delete]", familyDeleteBody);
                                }
                            }
                        }


                        // The degree id has no "0" check and is sent as it is stored.
                        if (!tmpEducationList.isEmpty()) {
                            for (int i = 0; i < tmpEducationList.size(); i++) {
                                educationIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpEducationList.get(i).getRemoteId());
                                educationDegreeIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpEducationList.get(i).getIdDegree());
                                educationInstitutionNameBody = RequestBody.create(MediaType.parse("text/plain"), tmpEducationList.get(i).getInstitutionName());
                                educationInstitutionAddressBody = RequestBody.create(MediaType.parse("text/plain"), tmpEducationList.get(i).getInstitutionAddress());
                                educationStartYearBody = RequestBody.create(MediaType.parse("text/plain"), tmpEducationList.get(i).getStartYear());
                                educationEndYearBody = RequestBody.create(MediaType.parse("text/plain"), tmpEducationList.get(i).getEndYear());
                                educationDeleteBody = RequestBody.create(MediaType.parse("text/plain"), tmpEducationList.get(i).getDeleteFlag());


                                educationIdParts.put("education[" + i + "][id]", educationIdBody);
                                educationDegreeParts.put("education[" + i + "][id_degree]", educationDegreeIdBody);
                                educationInstitutionParts.put("education[" + i + "][institution_name]", educationInstitutionNameBody);
                                educationAddressParts.put("education[" + i + "][institution_address]", educationInstitutionAddressBody);
                                educationStartParts.put("education[" + i + "][start_year]", educationStartYearBody);
                                educationEndParts.put("education[" + i + "][end_year]", educationEndYearBody);

                                // Only rows flagged "on" get an education[i][delete] entry.
                                if (tmpEducationList.get(i).getDeleteFlag().equals("on")) {
                                    educationDeleteParts.put("education[" + i + "][delete]", educationDeleteBody);
                                }
                            }
                        }

                        // Same index scheme under work_experience[i]. Every field is sent for
                        // every row.
                        if (!tmpWorkList.isEmpty()) {
                            for (int i = 0; i < tmpWorkList.size(); i++) {
                                workIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpWorkList.get(i).getRemoteId());
                                workCompanyNameBody = RequestBody.create(MediaType.parse("text/plain"), tmpWorkList.get(i).getCompanyName());
                                workCompanyAddressBody = RequestBody.create(MediaType.parse("text/plain"), tmpWorkList.get(i).getCompanyAddress());
                                workPositionNameBody = RequestBody.create(MediaType.parse("text/plain"), tmpWorkList.get(i).getPositionName());
                                workStartDateBody = RequestBody.create(MediaType.parse("text/plain"), tmpWorkList.get(i).getStartDate());
                                workEndDateBody = RequestBody.create(MediaType.parse("text/plain"), tmpWorkList.get(i).getEndDate());
                                workDeleteBody = RequestBody.create(MediaType.parse("text/plain"), tmpWorkList.get(i).getDeleteFlag());


                                workIdParts.put("work_experience[" + i + "][id]", workIdBody);
                                workCompanyParts.put("work_experience[" + i + "][company_name]", workCompanyNameBody);
                                workAddressParts.put("work_experience[" + i + "][company_address]", workCompanyAddressBody);
                                workPositionParts.put("work_experience[" + i + "][position_name]", workPositionNameBody);
                                workStartParts.put("work_experience[" + i + "][start_date]", workStartDateBody);
                                workEndParts.put("work_experience[" + i + "][end_date]", workEndDateBody);

                                // Only rows flagged "on" get a work_experience[i][delete] entry.
                                if (tmpWorkList.get(i).getDeleteFlag().equals("on")) {
                                    workDeleteParts.put("work_experience[" + i + "][delete]", workDeleteBody);
                                }
                            }
                        }

                        // Same index scheme under identity_card[i]. The card type id is sent
                        // without a "0" check.
                        if (!tmpIdentityList.isEmpty()) {
                            for (int i = 0; i < tmpIdentityList.size(); i++) {
                                identityCardIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpIdentityList.get(i).getRemoteId());
                                identityCardTypeBody = RequestBody.create(MediaType.parse("text/plain"), tmpIdentityList.get(i).getCardTypeId());
                                identityCardNameBody = RequestBody.create(MediaType.parse("text/plain"), tmpIdentityList.get(i).getIdentityName());
                                identityCardNoBody = RequestBody.create(MediaType.parse("text/plain"), tmpIdentityList.get(i).getIdentityNo());
                                identityCardEffectiveBody = RequestBody.create(MediaType.parse("text/plain"), tmpIdentityList.get(i).getEffectiveDate());
                                identityCardExpiredBody = RequestBody.create(MediaType.parse("text/plain"), tmpIdentityList.get(i).getExpiredDate());
                                identityCardDeleteBody = RequestBody.create(MediaType.parse("text/plain"), tmpIdentityList.get(i).getDeleteFlag());


                                identityIdParts.put("identity_card[" + i + "][id]", identityCardIdBody);
                                identityTypeParts.put("identity_card[" + i + "][id_identity_card_type]", identityCardTypeBody);
                                identityNameParts.put("identity_card[" + i + "][identity_name]", identityCardNameBody);
                                identityNoParts.put("identity_card[" + i + "][identity_no]", identityCardNoBody);
                                identityEffectiveParts.put("identity_card[" + i + "][effective_date]", identityCardEffectiveBody);
                                identityExpiredParts.put("identity_card[" + i + "][expired_date]", identityCardExpiredBody);

                                if (tmpIdentityList.get(i).getDeleteFlag().equals("on")) {
                                    identityDeleteParts.put("identity_card[" + i + "][delete]", identityCardDeleteBody);
                                }
                            }
                        }


                        // Same index scheme under social_media[i]. The social media type id is
                        // sent as the type part.
                        if (!tmpSocialList.isEmpty()) {
                            for (int i = 0; i < tmpSocialList.size(); i++) {
                                socialMediaIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpSocialList.get(i).getRemoteId());
                                socialMediaNameBody = RequestBody.create(MediaType.parse("text/plain"), tmpSocialList.get(i).getName());
                                socialMediaUsernameBody = RequestBody.create(MediaType.parse("text/plain"), tmpSocialList.get(i).getUsername());
                                socialMediaTypeBody = RequestBody.create(MediaType.parse("text/plain"), tmpSocialList.get(i).getIdSocialMediaType());
                                socialMediaDeleteBody = RequestBody.create(MediaType.parse("text/plain"), tmpSocialList.get(i).getDeleteFlag());


                                socialIdParts.put("social_media[" + i + "][id]", socialMediaIdBody);
                                socialNameParts.put("social_media[" + i + "][name]", socialMediaNameBody);
                                socialUsernameParts.put("social_media[" + i + "][username]", socialMediaUsernameBody);
                                socialTypeParts.put("social_media[" + i + "][id_social_media_type]", socialMediaTypeBody);

                                if (tmpSocialList.get(i).getDeleteFlag().equals("on")) {
                                    socialDeleteParts.put("social_media[" + i + "][delete]", socialMediaDeleteBody);
                                }
                            }
                        }

                        // Same index scheme under employee_training[i], including the description.
                        if (!tmpTrainingList.isEmpty()) {
                            for (int i = 0; i < tmpTrainingList.size(); i++) {
                                trainingIdBody = RequestBody.create(MediaType.parse("text/plain"), tmpTrainingList.get(i).getRemoteId());
                                trainingNameBody = RequestBody.create(MediaType.parse("text/plain"), tmpTrainingList.get(i).getTrainingName());
                                trainingInstitutionNameBody = RequestBody.create(MediaType.parse("text/plain"), tmpTrainingList.get(i).getInstitutionName());
                                trainingStartDateBody = RequestBody.create(MediaType.parse("text/plain"), tmpTrainingList.get(i).getStartDate());
                                trainingEndDateBody = RequestBody.create(MediaType.parse("text/plain"), tmpTrainingList.get(i).getEndDate());
                                trainingDescriptionBody = RequestBody.create(MediaType.parse("text/plain"), tmpTrainingList.get(i).getDescription());
                                trainingDeleteBody = RequestBody.create(MediaType.parse("text/plain"), tmpTrainingList.get(i).getDeleteFlag());


                                trainingIdParts.put("employee_training[" + i + "][id]", trainingIdBody);
                                trainingNameParts.put("employee_training[" + i + "][training_name]", trainingNameBody);
                                trainingInstitutionParts.put("employee_training[" + i + "][institution_name]", trainingInstitutionNameBody);
                                trainingStartParts.put("employee_training[" + i + "][start_date]", trainingStartDateBody);
                                trainingEndParts.put("employee_training[" + i + "][end_date]", trainingEndDateBody);
                                trainingDescriptionParts.put("employee_training[" + i + "][description]", trainingDescriptionBody);

                                // Only rows flagged "on" get an employee_training[i][delete]
                                // entry.
                                if (tmpTrainingList.get(i).getDeleteFlag().equals("on")) {
                                    trainingDeleteParts.put("employee_training[" + i + "][delete]", trainingDeleteBody);
                                }
                            }
                        }

                        // Every body and map is passed, even when null or empty. The order here
                        // must match the parameter order of updateEmployee.
                        Call<ResponseBody> s = employeeApi.updateEmployee(methodBody, tokenBody, null, employeePhotoPart, employeeNameBody, genderIdBody,
                                birthPlaceBody, birthDateBody, religionIdBody, bloodTypeIdBody, citizenshipIdBody, ktpProvinceIdBody, null, null, null, ktpPostalCodeBody,
                                ktpAddressBody, null, mobileNumberBody, emailBody, null, homeProvinceIdBody, homeCityIdBody, homeDistrictIdBody, null,
                                homePostalCodeBody, homeAddressBody, familyIdParts, familyNameParts, familyRelationParts, familyBirthDateParts,
                                familyEducationParts, familyJobParts, familyContactParts, familyDeleteParts, educationIdParts, educationDegreeParts, educationInstitutionParts, educationAddressParts,
                                educationStartParts, educationEndParts, educationDeleteParts, workIdParts, workCompanyParts, workAddressParts, workPositionParts, workStartParts, workEndParts,
                                workDeleteParts, identityIdParts, identityTypeParts, identityNameParts, identityNoParts, identityEffectiveParts,
                                identityExpiredParts, identityDeleteParts, socialIdParts, socialNameParts, socialUsernameParts, socialTypeParts, socialDeleteParts,
                                trainingIdParts, trainingNameParts, trainingInstitutionParts, trainingStartParts, trainingEndParts, trainingDescriptionParts, trainingDeleteParts);

                        // Success drops the local working rows and reloads them through
                        // clearRealmAndReload, so later edits start from the server's data.
                        // employeePhotoPart is not reset here.
                        s.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                progressDialog.dismiss();

                                if (response.isSuccessful()) {
                                    Toast.makeText(UpdateProfileActivity.this, "Data Has Been Send !", Toast.LENGTH_SHORT).show();
                                    clearRealmAndReload();
                                } else {
                                    switch (response.code()) {
                                        case 404:
                                            Toast.makeText(UpdateProfileActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                            break;

                                        case 500:
                                            Toast.makeText(UpdateProfileActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                            break;

                                        case 429:
                                            Toast.makeText(UpdateProfileActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                            break;

                                        // Unlike the load methods, this branch shows the stripped
                                        // message in a warning dialog, without the Html.fromHtml
                                        // step.
                                        default:
                                            try {
                                                jsonErrorBuilder = new StringBuilder();
                                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                                String parseMessage = parseErrorMessage(jObjError.toString());
                                                parseMessage = parseMessage.replace("{", "");
                                                parseMessage = parseMessage.replace("}", "");
                                                parseMessage = parseMessage.replace("\"", "");
                                                AlertDialogs.showWarningDialog(UpdateProfileActivity.this, parseMessage);
                                            } catch (JSONException | IOException e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                                // A transport failure only closes the loading dialog. No message
                                // is shown and the local rows stay as they were.
                                progressDialog.dismiss();
                            }
                        });
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Prints the toString of the first AddressRecord to standard output, under a fixed prefix.
     * Nothing is printed when there is none. The submit button calls it before submitUpdate.
     */
    void printPersonalInformationDb() {
        RealmResults<AddressRecord> tmpPersonalInformationDb = realm.where(AddressRecord.class).findAll();
        if (!tmpPersonalInformationDb.isEmpty()) {
            System.out.println("TRTRTR " + " tmpPersonalInformationDB_list : " + tmpPersonalInformationDb.get(0).toString());
        }
    }


    /**
     * Queries the Uri with every column. When there is no cursor, the Uri's own path is returned.
     * Otherwise the DATA column of the first row is returned, which requires the provider to
     * expose that column. The cursor is closed in finally, even when reading throws.
     */
    private String getRealPathFromUri(Uri contentUri, Activity activity) {
        Cursor cursor = activity.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                return cursor.getString(index);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Walks the top-level fields and appends to jsonErrorBuilder. A "message" value is appended as
     * JSON text, quotes included. An "errors" or "invalid_fields" value is parsed recursively,
     * then appended whole. The method returns the builder's full contents.
     */
    public String parseErrorMessage(String message) {
        ObjectMapper mapper;
        JsonFactory factory = new JsonFactory();
        mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        JsonNode messageNode = null;

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = null;
        try {
            // A body that Jackson cannot parse ends in the catch below. The builder is then
            // returned with whatever it already held.
            rootNode = mapper.readTree(message);
            fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {
                Map.Entry<String, JsonNode> field = fieldsIterator.next();
                Log.e("Value", "parse: Key: " + field.getKey() + "\t" + "Value:" + field.getValue());
                // field.getValue().toString() keeps the JSON quotes. For "message":"Invalid", the
                // builder gets "\"Invalid\"", and the callers strip the quotes later.
                if (field.getKey().equals("message"))
                    jsonErrorBuilder.append(field.getValue().toString());
                // The recursive call's return value is ignored. It contributes only through the
                // shared builder. For {"message":"Invalid","errors":{"email":["taken"]}}, the
                // builder ends as "\"Invalid\"{\"email\":[\"taken\"]}", and after stripping the
                // caller shows Invalid email:[taken].
                if (field.getKey().equals("errors")) {
                    messageNode = rootNode.get(field.getKey());
                    parseErrorMessage(messageNode.toString());
                    jsonErrorBuilder.append(field.getValue());
                }
                // Handled the same way as "errors": nested message keys first, then the raw JSON
                // of the whole value.
                if (field.getKey().equals("invalid_fields")) {
                    messageNode = rootNode.get(field.getKey());
                    parseErrorMessage(messageNode.toString());
                    jsonErrorBuilder.append(field.getValue());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonErrorBuilder.toString();
    }

    /**
     * Returns the angle used to rotate the camera preview. Only ORIENTATION_ROTATE_90,
     * ORIENTATION_ROTATE_180 and ORIENTATION_ROTATE_270 give a nonzero value, 90, 180 and 270.
     * Every other tag, an undefined or
     * missing one included, and any exception while reading the file give 0. The Uri is used only
     * for notifyChange; the angle comes from the file's EXIF data.
     */
    public static int getImageRotation(Context contex, Uri imageUri, File file) {
        int uriRotation =0;
        try {
            // The Uri is used only for this change notification. The angle itself comes from the
            // file's EXIF data.
            contex.getContentResolver().notifyChange(imageUri, null);
            ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        }

       catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for every orientation except the three rotate cases, and after any exception, so
        // the result is 0.
        return uriRotation;
    }

}
