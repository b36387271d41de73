/*
 * Shows a form for creating or editing a leave-of-absence request. The form has a date chosen in a
 * picker dialog, a leave type chosen from a spinner filled by an API call, a description, and
 * image or PDF attachments, all sent as one multipart request. onCreate reads on-screen labels
 * from the Realm record with id 1 and edit data from the launching intent, then calls
 * loadLeaveTypes. Submission is refused until that call fills leaveTypeIds and sets paramsLoaded.
 * Each picked file passes through onActivityResult, which appends one part to photoParts and one
 * row to photoItems; the adapter callbacks trim both lists.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.PathUtils;
import com.apps.HumanCloudz.adapter.leave.AttachmentAdapter;
import com.apps.HumanCloudz.listener.LoadCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import api.HrApiFactory;
import api.HrService;
import app.leavetype.LeaveType;
import app.leavetype.LeaveTypeResponse;

import app.Attachment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import id.zelory.compressor.Compressor;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveOfAbsanceActivity extends AppCompatActivity implements LoadCallback {
    ImageView backButton;
    ImageView mainItemIcon;
    TextView subjectPageView, formSubjectView;
    RelativeLayout rootLayout;
    EditText dateEditText;
    EditText descriptionEditText;
    Spinner leaveTypeSpinner;
    Button getPhotoButton;
    ImageView photoTagImage, deletePhotoButton, changePhotoButton;
    CardView photoCard;
    Button submitButton;
    RecyclerView photoRecyclerView;
    AttachmentAdapter photoAdapter;
    AutoTransition transition;
    /**
     * True in edit mode when the intent carried at least one image or file URL. While true,
     * picking a new file first asks the user before clearing every existing attachment.
     */
    Boolean hasExistingPhoto;
    HrService apiService;
    /**
     * leaveTypeNames, leaveTypeIds and leaveTypeCodes are filled in one loop from each response
     * entry, so the spinner position the user picks is used to look up the id to send and the code
     * to test.
     */
    ArrayList<String> leaveTypeNames;
    ArrayList<Integer> leaveTypeIds;
    ArrayAdapter<String> leaveTypeAdapter;
    ArrayList<String> leaveImages, leaveFiles;
    Date selectedDate;
    SharedPreferences preferences;
    String apiToken, leaveId, leaveDate, leaveType, leaveDescription, photoUrl;
    ProgressDialog progressDialog;
    /**
     * Parses the picker's unpadded parts and formats them back zero-padded. For example, the fifth
     * of March is built as year-3-5 and shown as year-03-05, which is the text later sent as the
     * date field.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared accumulator for collectErrorMessages. Its recursive calls append to this same
     * builder, so a caller must replace it before each top-level call or earlier messages leak
     * into the next toast.
     */
    StringBuilder messageBuilder = new StringBuilder();
    Realm realm;
    CloudRecord langStrings;

    private DatePickerDialog datePickerDialog;
    /**
     * Chooses the submit path: addLeaveAbsence with an empty id and method POST, or
     * editLeaveAbsence with leaveId and method PUT.
     */
    boolean isEdit = false;
    /**
     * Becomes true only after a successful leave-type response and returns to false on an error
     * status or a network failure. Both submit branches check it.
     */
    boolean paramsLoaded = false;
    /**
     * Set between onPause and onResume. A leave-type response that arrives while this is true is
     * dropped, and the types are fetched again on resume.
     */
    private boolean paused;
    /**
     * Set when a leave-type response is discarded while paused. onResume clears it and calls
     * loadLeaveTypes exactly once.
     */
    private boolean leaveTypesPending;

    /**
     * Today's date, captured once in onCreate and used as the date picker's initial selection.
     */
    int currentYear, currentMonth, currentDay;
    ArrayList<String> leaveTypeCodes = new ArrayList<>();
    /**
     * Set by the spinner listener to whether the selected type's code equals "L03".
     */
    boolean isL03Selected;

    /**
     * Tag for file-picker requests, so onActivityResult ignores results that belong to other
     * requests.
     */
    int requestCode = 300;
    /**
     * Text parts of the multipart request, rebuilt each time the user confirms a submission.
     */
    RequestBody requestToken, requestId, requestDate, requestTypeId, requestDescription, requestMethod;
    MultipartBody.Part selectedPhotoPart;
    /**
     * Upload parts in pick order, sent with every submit. Cleared by onFinished and when the user
     * confirms replacing existing attachments, and trimmed by index in onNumberLoaded.
     */
    ArrayList<MultipartBody.Part> photoParts = new ArrayList<>();
    String mimeType;
    String fileName;
    /**
     * Rows shown by AttachmentAdapter. In edit mode the list starts with server URLs that have no
     * local file; picked files are appended after them.
     */
    List<Attachment> photoItems = new ArrayList<>();
    int permissionRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_of_absance);

        // Only year, month (zero-based, as Calendar gives it) and day are kept, matching what
        // DatePickerDialog expects as its initial values.
        Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
        currentMonth = cal.get(Calendar.MONTH);
        currentDay = cal.get(Calendar.DAY_OF_MONTH);

        backButton = (ImageView) findViewById(R.id.back_button);
        subjectPageView = (TextView) findViewById(R.id.subject_page);
        formSubjectView = (TextView) findViewById(R.id.form_subject);
        mainItemIcon = (ImageView) findViewById(R.id.main_item_ic);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout_news);
        dateEditText = (EditText) findViewById(R.id.et_date_leave_absence);
        leaveTypeSpinner = (Spinner) findViewById(R.id.spinn_leave_type);
        descriptionEditText = (EditText) findViewById(R.id.et_desc_leave_absence);
        submitButton = (Button) findViewById(R.id.btn_submit);
        getPhotoButton = (Button) findViewById(R.id.get_photo);
        photoCard = (CardView) findViewById(R.id.cv_photo_tag);
        photoTagImage = (ImageView) findViewById(R.id.foto_tag);
        deletePhotoButton = (ImageView) findViewById(R.id.iv_delete_photo);
        changePhotoButton = (ImageView) findViewById(R.id.iv_change_photo);
        photoRecyclerView = (RecyclerView) findViewById(R.id.rl_photo_multiple);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        photoRecyclerView.invalidate();
        photoRecyclerView.setLayoutManager(layout);

        photoCard.setVisibility(View.GONE);

        backButton.setOnClickListener(view -> finish());
        // Realm must be initialised and given a default configuration before getDefaultInstance.
        // This configuration deletes the stored database instead of migrating when the schema
        // changes. The instance is closed in onDestroy.
        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();
        // Each label below falls back to an English literal when the matching field of this record
        // is null.
        langStrings = realm.where(CloudRecord.class).equalTo("id", 1).findFirst();
        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // Token stored under "api_token", defaulting to an empty string. It is passed to the
        // leave-type call and sent as a text part on submit.
        apiToken = preferences.getString("api_token", "");
        apiService = HrApiFactory.create(this);
        leaveTypeNames = new ArrayList<>();
        leaveTypeIds = new ArrayList<>();

        TextInputLayout dateTL = (TextInputLayout) findViewById(R.id.lang_attendance_date);
        TextView typeTL = (TextView) findViewById(R.id.lang_type);
        TextInputLayout descTL = (TextInputLayout) findViewById(R.id.lang_descriptionTL);

        dateTL.setHint(langStrings.getAttendanceDateLabel() == null ? "Attendance Date" : langStrings.getAttendanceDateLabel());
        typeTL.setText(langStrings.getTypeLabel() == null ? "Type" : langStrings.getTypeLabel());
        descTL.setHint(langStrings.getDescriptionLabel() == null ? "Description" : langStrings.getDescriptionLabel());

        subjectPageView.setText(langStrings.getFormSubmissionTitle() == null ? "Form Submission" : langStrings.getFormSubmissionTitle());
        formSubjectView.setText(langStrings.getLeaveOfAbsenceTitle() == null ? "Leave Of Absence" : langStrings.getLeaveOfAbsenceTitle());
        Intent intent = getIntent();
        // The edit-mode extras: attachment URL lists, the leave id, date, type name and
        // description. leaveType must be a type name, because it is later matched against spinner
        // entries by text.
        leaveImages = (ArrayList<String>) intent.getSerializableExtra("leave_absence_image");
        leaveFiles = (ArrayList<String>) intent.getSerializableExtra("leave_absence_file");
        leaveId = intent.getStringExtra("id_leave");
        leaveDate = intent.getStringExtra("date_leave");
        leaveType = intent.getStringExtra("type_leave");
        leaveDescription = intent.getStringExtra("desc_leave");
        intent.getStringExtra("photo_leave");
        intent.getStringExtra("status_leave");
        isEdit = intent.getBooleanExtra("is_edit", false);

        hasExistingPhoto = false;

        if (isEdit) {
            mainItemIcon.setVisibility(View.GONE);
            submitButton.setText(langStrings.getEditLabel() == null ? "Edit" : langStrings.getEditLabel());
            dateEditText.setText(leaveDate);
            descriptionEditText.setText(leaveDescription);
            if (leaveImages.isEmpty() && leaveFiles.isEmpty()) {
                hasExistingPhoto = false;
            } else {
                hasExistingPhoto = true;
                for (int i = 0; i < leaveImages.size(); i++) {
                    photoItems.add(new Attachment(null, leaveImages.get(i), "image/*"));
                }
                for (int i = 0; i < leaveFiles.size(); i++) {
                    photoItems.add(new Attachment(null, leaveFiles.get(i), "application/pdf"));
                }

                photoAdapter = new AttachmentAdapter(photoItems, this, this, "edited", leaveId, rootLayout);
                photoRecyclerView.setAdapter(photoAdapter);
            }
        } else {
            mainItemIcon.setVisibility(View.VISIBLE);
            submitButton.setText(langStrings.getSubmitLabel() == null ? "Submit" : langStrings.getSubmitLabel());
        }

        // Runs after isEdit and leaveType are set, because the response handler uses them to
        // preselect the saved type when editing.
        loadLeaveTypes();

        dateEditText.setOnClickListener(view -> {
            // DatePickerDialog reports a zero-based month, hence month + 1 when building the
            // string to parse.
            datePickerDialog = new DatePickerDialog(this, R.style.Theme_AppCompat_Light_Dialog, (datePicker, year, month, dayOfMonth) -> {
                try {
                    selectedDate = dateFormat.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String strDate = dateFormat.format(selectedDate);
                dateEditText.setText(strDate);
            }, currentYear, currentMonth, currentDay);
            datePickerDialog.show();
        });
        // hasPermissions returns true only when all four permissions are granted. When any is
        // missing on API 23 and above, all four are requested together under
        // permissionRequestCode.
        String[] permissionRequest = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE

        };
        // Tapping the photo thumbnail opens a dialog holding a zoomable view, into which a freshly
        // built Picasso instance loads photoUrl.
        photoTagImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder al = new AlertDialog.Builder(LeaveOfAbsanceActivity.this);
                View view = getLayoutInflater().inflate(R.layout.view_photo_full, null);
                al.setView(view);
                Dialog dia = al.create();
                ZoomageView myView = (ZoomageView) view.findViewById(R.id.myZoomageView);
                Picasso picasso = new Picasso.Builder(LeaveOfAbsanceActivity.this).build();
                picasso.load(photoUrl).into(myView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
                dia.show();
            }
        });

        // Confirming deletion clears selectedPhotoPart, hides the photo card and shows the pick
        // button again. The list-based attachments in photoParts and photoItems are left as they
        // are.
        deletePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog deleteAlert = new Dialog(LeaveOfAbsanceActivity.this);
                deleteAlert.setContentView(R.layout.delete_confirm);
                deleteAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView actionText = (TextView) deleteAlert.findViewById(R.id.text_action);
                Button cancleAlert = (Button) deleteAlert.findViewById(R.id.btn_cancle_alert);
                Button deleteAlerts = (Button) deleteAlert.findViewById(R.id.btn_delete_alert);
                actionText.setText("Delete Photo ?");
                cancleAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteAlert.dismiss();
                    }
                });
                deleteAlerts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPhotoPart = null;
                        photoCard.setVisibility(View.GONE);
                        getPhotoButton.setVisibility(View.VISIBLE);
                        deleteAlert.dismiss();
                    }
                });
                deleteAlert.show();
            }
        });

        // The history shortcut can only be reached when creating, because the icon is hidden in
        // edit mode.
        mainItemIcon.setOnClickListener(view -> startActivity(new Intent(this, LeaveOfAbsanceHistoryActivity.class)));

        submitButton.setOnClickListener(view -> {

            if (!isEdit) {
                // Without loaded types there is no id to send, and leaveTypeIds.get below would
                // fail on an empty list. The user is told to reload instead.
                if (!paramsLoaded || leaveTypeIds.isEmpty()) {
                    Toast.makeText(this, "Global Param failed to call, refresh this page", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder aldb = new AlertDialog.Builder(this, R.style.MyDialogTheme);
                    aldb.setTitle("Submit");
                    aldb.setMessage("Do you want to Submit this Form ?");
                    aldb.setPositiveButton("Yes", (dialogInterface, i) -> {
                        showProgressDialog();
                        requestToken = RequestBody.create(MediaType.parse("text/plain"), apiToken);
                        requestId = RequestBody.create(MediaType.parse("text/plain"), "");
                        requestDate = RequestBody.create(MediaType.parse("text/plain"), dateEditText.getText().toString());
                        // The spinner adapter was built from leaveTypeNames in the same order as
                        // leaveTypeIds. For example, selecting the third name sends the third id,
                        // as text.
                        requestTypeId = RequestBody.create(MediaType.parse("text/plain"), leaveTypeIds.get(leaveTypeSpinner.getSelectedItemPosition()).toString());
                        requestDescription = RequestBody.create(MediaType.parse("text/plain"), descriptionEditText.getText().toString());
                        requestMethod = RequestBody.create(MediaType.parse("text/plain"), "POST");
                        // All of photoParts is sent, including parts added by earlier picks that
                        // were not removed.
                        apiService.addLeaveAbsence(requestToken, requestId, requestDate, requestTypeId, requestDescription, requestMethod, photoParts).enqueue(new AddLeaveCallback(LeaveOfAbsanceActivity.this));
                    }).setNegativeButton("No", null);
                    aldb.show();

                }
            } else {

                if (!paramsLoaded || leaveTypeIds.isEmpty()) {
                    Toast.makeText(this, "Global Param failed to call, refresh this page", Toast.LENGTH_SHORT).show();
                } else {

                    AlertDialog.Builder aldb = new AlertDialog.Builder(this, R.style.MyDialogTheme);
                    aldb.setTitle("Edit");
                    aldb.setMessage("Do You Want To Submit This Form ?");

                    aldb.setPositiveButton("Yes", (dialogInterface, i) -> {
                        showProgressDialog();
                        requestToken = RequestBody.create(MediaType.parse("text/plain"), apiToken);
                        // The edit request reuses the same fields but carries the existing leaveId
                        // and the method text "PUT".
                        requestId = RequestBody.create(MediaType.parse("text/plain"), leaveId);
                        requestDate = RequestBody.create(MediaType.parse("text/plain"), dateEditText.getText().toString());
                        requestTypeId = RequestBody.create(MediaType.parse("text/plain"), leaveTypeIds.get(leaveTypeSpinner.getSelectedItemPosition()).toString());
                        requestDescription = RequestBody.create(MediaType.parse("text/plain"), descriptionEditText.getText().toString());
                        requestMethod = RequestBody.create(MediaType.parse("text/plain"), "PUT");
                        apiService.editLeaveAbsence(requestToken, requestId, requestDate, requestTypeId, requestDescription, requestMethod, photoParts).enqueue(new EditLeaveCallback(LeaveOfAbsanceActivity.this));
                    }).setNegativeButton("No", null);
                    aldb.show();
                }
            }
        });

        getPhotoButton.setOnClickListener(view -> {
            // Below API 23 hasPermissions is always true. Above it, a missing permission triggers
            // a request whose result arrives in onRequestPermissionsResult, which calls
            // openFilePicker instead of repeating this click.
            boolean canAccessPhotos = hasPermissions(this, permissionRequest);

            if (!canAccessPhotos) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissionRequest, permissionRequestCode);
                }
            } else {
                if (hasExistingPhoto) {
                    AlertDialog.Builder alb = new AlertDialog.Builder(LeaveOfAbsanceActivity.this, R.style.MyDialogTheme);
                    alb.setTitle("Warning");
                    alb.setMessage("Do you want to replace your previous leave photo ? this action can not be undo");
                    alb.setPositiveButton("Change", (dialog, which) -> {
                        // After the user confirms replacement, both attachment lists are emptied
                        // before the picker opens, so the next upload holds only newly picked
                        // files.
                        if (!photoParts.isEmpty()) {
                            photoParts.clear();
                        }

                        if (!photoItems.isEmpty()) {
                            photoItems.clear();
                        }

                        try {
                            photoAdapter.notifyDataSetChanged();
                        } catch (NullPointerException e) {
                            System.out.println("error " + e);
                        }

                        hasExistingPhoto = false;
                        Intent pickFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        pickFileIntent.setType("*/*");
                        pickFileIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                        startActivityForResult(pickFileIntent, requestCode);
                    });
                    alb.show();
                } else {
                    Intent pickFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    pickFileIntent.setType("*/*");
                    pickFileIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                    startActivityForResult(pickFileIntent, requestCode);
                }
            }
        });

        changePhotoButton.setOnClickListener(view -> {
            // Unlike the pick button, this path never asks about existing attachments; the picked
            // file is simply appended.
            boolean canAccessPhotos = hasPermissions(this, permissionRequest);

            if (!canAccessPhotos) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissionRequest, permissionRequestCode);
                }
            } else {
                Intent pickFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pickFileIntent.setType("*/*");
                pickFileIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                startActivityForResult(pickFileIntent, requestCode);
            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the screen as backgrounded, so loadLeaveTypes' response handler defers its work.
        paused = true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == permissionRequestCode) {
            // Only the result for the storage read permission decides whether the picker opens.
            if (grantResults.length > 0 && hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openFilePicker();
            } else {
                Toast.makeText(this, "storage permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Retries a leave-type load that was discarded while paused.
        if (leaveTypesPending) {
            leaveTypesPending = false;
            loadLeaveTypes();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the getDefaultInstance call in onCreate.
        realm.close();
    }

    private void loadLeaveTypes() {
        // Every branch of the callback below dismisses this dialog: the paused branch, success, an
        // error status, and network failure.
        showProgressDialog();
        // Names and ids are cleared first so that a retry from onResume does not duplicate spinner
        // entries.
        leaveTypeNames.clear();
        leaveTypeIds.clear();

        Call<LeaveTypeResponse> call = apiService.getLeaveAbsenceTypeList(apiToken);
        call.enqueue(new Callback<LeaveTypeResponse>() {
            @Override
            public void onResponse(Call<LeaveTypeResponse> call, Response<LeaveTypeResponse> response) {
                // A response that arrives while paused is discarded and the types are fetched
                // again on resume.
                if (paused) {
                    call.cancel();
                    progressDialog.dismiss();
                    leaveTypesPending = true;
                } else {
                    if (response.isSuccessful()) {
                        progressDialog.dismiss();
                        paramsLoaded = true;
                        // The server's order becomes the spinner order, so spinner positions map
                        // straight to indices in the three lists.
                        List<LeaveType> responses = response.body().getResponses();
                        for (int i = 0; i < responses.size(); i++) {
                            leaveTypeNames.add(responses.get(i).getLeaveAbsenceTypeName());
                            leaveTypeIds.add(responses.get(i).getId());
                            leaveTypeCodes.add(responses.get(i).getLeaveAbsenceTypeCode());
                        }
                        leaveTypeAdapter = new ArrayAdapter<>(LeaveOfAbsanceActivity.this, android.R.layout.simple_spinner_dropdown_item, leaveTypeNames);
                        leaveTypeSpinner.setAdapter(leaveTypeAdapter);
                        if (isEdit) {
                            // getPosition matches the intent's type name against the entries by
                            // equality.
                            int typePosition = leaveTypeAdapter.getPosition(leaveType);
                            leaveTypeSpinner.setSelection(typePosition);
                        }
                        // Android calls onItemSelected once the spinner lays out its first
                        // selection, so isL03Selected also gets set without any user action.
                        leaveTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    // A 200 ms AutoTransition. beginDelayedTransition animates any
                                    // layout changes made to rootLayout during the same frame.
                                    // Both branches start it; only the flag differs.
                                    transition = new AutoTransition();
                                    transition.setDuration(200);
                                }
                                if (leaveTypeCodes.get(position).equals("L03")) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        TransitionManager.beginDelayedTransition(rootLayout, transition);
                                    }
                                    isL03Selected = true;
                                } else {
                                    isL03Selected = false;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        TransitionManager.beginDelayedTransition(rootLayout, transition);
                                    }
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        // 404, 500 and 429 get fixed messages. Any other status has its JSON error
                        // body parsed for readable text.
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(LeaveOfAbsanceActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(LeaveOfAbsanceActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(LeaveOfAbsanceActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;

                            default:
                                try {
                                    // Replaced before parsing, because collectErrorMessages
                                    // appends to this shared builder without resetting it.
                                    messageBuilder = new StringBuilder();
                                    // errorBody().string() reads the body stream, so it can be
                                    // read only once per response.
                                    JSONObject oj = new JSONObject(response.errorBody().string());
                                    // The collected text still carries JSON braces and quotes,
                                    // which are stripped here. Html.fromHtml then turns any markup
                                    // into plain text for the toast.
                                    String errorMessage = collectErrorMessages(oj.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                    Toast.makeText(LeaveOfAbsanceActivity.this, "Failed Fetch Global Type Params : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(LeaveOfAbsanceActivity.this, "Failed To Fetch Global Type Params", Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                        paramsLoaded = false;
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<LeaveTypeResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LeaveOfAbsanceActivity.this, "Failed To Fetch Global Type Params", Toast.LENGTH_SHORT).show();
                paramsLoaded = false;
            }
        });
    }

    /**
     * Walks the top-level fields of a JSON object. A "message" field is appended as JSON text,
     * quotes included. An "errors" object is walked recursively. For any field whose value's JSON
     * text starts with "[", a line break and the array text without brackets are appended.
     * Example: {"message":"Invalid","errors":{"date":["required"]}} collects "Invalid" and, on a
     * new line, "required" (quoted until the caller strips quotes). The "errors" value itself
     * starts with "{", so it adds nothing at the top level. The line order follows key order.
     */
    public String collectErrorMessages(String responseMessage) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        rootNode = mapper.readTree(responseMessage);
        // Jackson's fields() yields name/value entries of an object node; for an array node it
        // yields none.
        Iterator messagePayload = rootNode.fields();
        while (messagePayload.hasNext()) {

            Map.Entry field = (Map.Entry) messagePayload.next();
            Log.e("Value", "parse: Key: " + (String) field.getKey() + "\t" + "Value:" + field.getValue());
            if (((String) field.getKey()).equals("message")) {
                messageBuilder.append(((JsonNode) field.getValue()).toString());
            }
            if (((String) field.getKey()).equals("errors")) {
                collectErrorMessages(((JsonNode) field.getValue()).toString());
            }
            // Every JSON value's text is at least one character long, so substring(0, 1) always
            // has a first character to compare.
            if (((JsonNode) field.getValue()).toString().substring(0, 1).equals("[")) {
                messageBuilder.append(System.getProperty("line.separator")).append(((JsonNode) field.getValue()).toString().replace("[", "").replace("]", ""));
            }
        }
        return messageBuilder.toString();
    }

    /**
     * Returns false at the first permission that is not granted on API 23 and above. Returns true
     * when context or permissions is null, or below API 23.
     */
    boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                // Checks through this activity, whichever context was passed in.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void showProgressDialog() {
        // Creates a new dialog on each call and replaces the field, so a later dismiss only
        // reaches the dialog shown most recently. It cannot be cancelled, which keeps the user
        // from dismissing it while a request runs.
        progressDialog = new ProgressDialog(LeaveOfAbsanceActivity.this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    private void openFilePicker() {
        // Same flow as the pick button's click handler, reached once the permission request
        // returns a grant.
        if (hasExistingPhoto) {
            AlertDialog.Builder alb = new AlertDialog.Builder(LeaveOfAbsanceActivity.this, R.style.MyDialogTheme);
            alb.setTitle("Warning");
            alb.setMessage("Do you want to replace your previous leave photo ? this action can not be undo");
            alb.setPositiveButton("Change", (dialog, which) -> {
                if (!photoParts.isEmpty()) {
                    photoParts.clear();
                }

                if (!photoItems.isEmpty()) {
                    photoItems.clear();
                }

                try {
                    photoAdapter.notifyDataSetChanged();
                } catch (NullPointerException e) {
                    System.out.println("error " + e);
                }

                // Replacing the existing attachments is confirmed, so later picks append without
                // asking again.
                hasExistingPhoto = new Boolean(false);
                Intent pickFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pickFileIntent.setType("*/*");
                pickFileIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                startActivityForResult(pickFileIntent, requestCode);
            });
            alb.show();
        } else {
            Intent pickFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickFileIntent.setType("*/*");
            pickFileIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
            startActivityForResult(pickFileIntent, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result from this screen's own picker.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            Uri pathUri = data.getData();
            // The provider's display name becomes the multipart filename. It is null when the
            // provider reports no name.
            fileName = getDisplayName(pathUri);
            // requireNonNull throws NullPointerException when the result carries no URI.
            mimeType = getContentResolver().getType(Objects.requireNonNull(pathUri));
            File pathFile = null;
            Compressor mCompressor = null;

            // Images are compressed before upload; PDFs are copied into the cache unchanged
            if (!mimeType.equals("application/pdf")) {
                String path = PathUtils.getPath(LeaveOfAbsanceActivity.this, pathUri);
                File file = new File(path);
                try {
                    mCompressor = new Compressor(LeaveOfAbsanceActivity.this);
                    pathFile = mCompressor.compressToFile(file);

                } catch (IOException e) {
                    e.printStackTrace();
                    // The method returns before adding anything, so both attachment lists stay
                    // unchanged when compression fails.
                    Toast.makeText(this, "Failed to process the selected file", Toast.LENGTH_SHORT).show();
                    return;
                }

            } else {
                String cachedPath = copyUriToCachePath(pathUri);
                if (cachedPath == null) {
                    Toast.makeText(this, "Failed to process the selected file", Toast.LENGTH_SHORT).show();
                    return;
                }
                pathFile = new File(cachedPath);
            }

            // The part's content type is the resolver's MIME type. The "[]" suffix on the form
            // field lets several parts form one array field on the server.
            RequestBody photoBody = RequestBody.create(MediaType.parse(mimeType), pathFile);
            photoParts.add(MultipartBody.Part.createFormData("leave_absence_photo[]", fileName, photoBody));
            MultipartBody.Part.createFormData("leave_absence_photo[]", fileName, photoBody);
            photoItems.add(new Attachment(pathFile, fileName, mimeType));
            // A new adapter is built on each pick over the same photoItems list, now in
            // "submission" mode.
            photoAdapter = new AttachmentAdapter(photoItems, this, this, "submission", "", rootLayout);
            photoRecyclerView.setAdapter(photoAdapter);
        }
    }

    /**
     * Copies a content URI into cache/documentTMP under the last path component of its display
     * name. Returns the absolute path, or null when there is no name, the name resolves outside
     * that folder, or the copy left no file. Example: a display name of "../x.pdf" is reduced to
     * "x.pdf" by getName(), and the canonical-path check would catch anything that still escaped.
     * A later file with the same display name overwrites the earlier copy.
     */
    public String copyUriToCachePath(Uri uri) {


        String displayName = getDisplayName(uri);
        Uri input_uri = uri;

        if (!TextUtils.isEmpty(displayName)) {
            File root = new File(getCacheDir(), "documentTMP");
            if (!root.exists()) {
                root.mkdirs();
            }
            // getName() drops any directory parts of the display name before it is joined to root.
            File desFile = new File(root, new File(displayName).getName());
            try {
                String rootPath = root.getCanonicalPath() + File.separator;
                if (!desFile.getCanonicalPath().startsWith(rootPath)) {
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            copyStreamToFile(this, input_uri, desFile);
            // copyStreamToFile reports nothing itself: on an IOException it deletes the partial
            // file, and on a null stream it never creates one. Checking for the file is how
            // failure is detected here.
            if (!desFile.exists()) {
                return null;
            }

            return desFile.getAbsolutePath();
        }


        return null;
    }

    /**
     * try-with-resources closes both streams even when IOUtils.copy throws. A file that was only
     * partly written is then deleted.
     */
    public void copyStreamToFile(Context context, Uri uri, File outputFile) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            if (inputStream == null) {
                return;
            }
            try (OutputStream outputStream = new FileOutputStream(outputFile)) {
                IOUtils.copy(inputStream, outputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
            outputFile.delete();
        }
    }

    /**
     * Queries only the DISPLAY_NAME column. Returns null when the provider gives no cursor or no
     * rows, and the cursor is closed in every case.
     */
    public String getDisplayName(Uri uri) {
        String[] projection = {OpenableColumns.DISPLAY_NAME};
        String name = null;
        Cursor metaCursor = getContentResolver().query(uri, projection, null, null, null);
        if (metaCursor != null) {
            try {
                if (metaCursor.moveToFirst()) {
                    name = metaCursor.getString(0);
                }
            } finally {
                metaCursor.close();
            }
        }
        return name;
    }

    @Override
    public void onFinished() {
        if (!photoParts.isEmpty()) {
            photoParts.clear();
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {

    }

    @Override
    public void onNumberLoaded(Integer number) {
        // The upload part at that index is dropped here; the adapter removes the row from the
        // shared photoItems list itself, so remove(Object) below finds nothing to remove.
        photoParts.remove((int) number);
        // Integer is passed boxed here, so this calls remove(Object), which matches by equality
        // rather than by position.
        photoItems.remove(number);
    }

    @Override
    public void onPairLoaded(String requestType, String data) {

    }

}
