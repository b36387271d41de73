/*
 * Drives a leave request form. It reads cached labels and the employee profile from the default
 * Realm, loads the leave balance and the list of leave types from the server, and lets the user
 * pick dates, a type, a description and an optional image or PDF attachment. onCreate wires every
 * control and starts the two network loads. loadLeaveTypes fills parallel name and id lists, and
 * the edit handler later indexes them by spinner position. A picked file flows through
 * onActivityResult into the shared photoPart field, which the edit request sends. Intent extras
 * choose between creating a new leave and editing an existing one.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.apps.HumanCloudz.Activity.PathUtils;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import api.global.GlobalApi;
import api.global.GlobalApiFactory;
import app.leave5.LeaveApi;
import app.leave5.LeaveApiFactory;
import app.leave3.LeaveResponse;
import app.param.ParamRecord;
import app.param.ParamResponse;

import config.ApiConfig;

import id.zelory.compressor.Compressor;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One screen serves both creating and editing a leave. Most fields are shared state between
 * onCreate's listeners and the asynchronous callbacks, so the order in which they are set matters
 * more than their declarations suggest.
 */
public class LeaveSubmissionActivity extends AppCompatActivity {
    ImageView backButton, historyButton;
    TextView tvSubjectPage, tvFormSubject;
    SharedPreferences preferences;
    /**
     * Shared accumulator for parseErrorMessages. Each error path replaces it with a new builder
     * before parsing, because the parser only appends and would otherwise repeat text from an
     * earlier failure.
     */
    StringBuilder errorMessage = new StringBuilder();
    String apiToken;
    CloudRecord cloudRecord;
    EmployeeProfile employeeProfile;

    Realm realm;
    Picasso picasso;

    Button btnSubmit, btnGetPhoto;
    CardView cvPhotoTag;
    ImageView ivPhoto;
    ImageButton btnDeletePhoto, btnChangePhoto, btnDownloadPhoto;
    TextView tvPdfName;

    /**
     * Parses the picker's unpadded year-month-day string and formats it back zero-padded, so month
     * 3 and day 7 come out as "03" and "07".
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DatePickerDialog datePickerDialog;
    EditText etStartDate, etEndDate;
    EditText etDescription;

    Date selectedDate;

    /**
     * Today's date, captured once in onCreate. Both date pickers open on it rather than on the
     * date already typed into the field.
     */
    int currentYear, currentMonth;
    int currentDay;
    Spinner spinLeave;

    String idSite;

    /**
     * Parallel lists filled in server order. The name and the id at the same index describe one
     * leave type, so the spinner position picks the id that the edit request sends.
     */
    ArrayList<String> leaveTypeNames;
    ArrayList<Integer> leaveTypeIds;
    ArrayAdapter<String> leaveTypeAdapter;

    GlobalApi globalApi;
    LeaveApi leaveApi;

    TextView progressText;
    TextView tvLeaveBalance;

    View progressView;
    AlertDialog.Builder progressBuilder;
    AlertDialog progressDialog;

    /**
     * isEdit comes from the launching intent. paramLoaded turns true only on a successful leave
     * type response, and the submit button checks it.
     */
    boolean isEdit = false, paramLoaded = false;

    /**
     * Request code that ties onActivityResult to the picker started in openFilePicker.
     */
    int fileRequestCode = 300;
    /**
     * Attachment part for the multipart edit request; null means no new file. The picker sets it,
     * and deleting the attachment or choosing a type without photo support clears it.
     */
    MultipartBody.Part photoPart;
    RequestBody tokenBody, idBody, startDateBody, endDateBody, typeBody, descriptionBody, methodBody;
    ProgressDialog loadingDialog;

    /**
     * True while the form shows an attachment already stored on the server. It decides whether the
     * viewers load from the server or from selectedFile, and whether the picker asks before
     * replacing. onCreate sets it to false before any listener can read it.
     */
    Boolean hasPreviousPhoto;
    String idLeave, startDateLeave, endDateLeave, descLeave, photoLeave, typeNameLeave, fileType, mimeType, selectedFileName;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    int permissionRequestCode = 1;
    /**
     * Local copy of the chosen attachment: the compressed image, or the PDF copied into the cache
     * folder.
     */
    File selectedFile = null;

    /**
     * Fetches leave types with the stored token and rebuilds the spinner. The lists are cleared
     * first so a repeated call does not add duplicates. The shared progress dialog covers the
     * screen until a response or a failure arrives.
     */
    private void loadLeaveTypes(){
        progressText.setText("Fetching Param Type From Server...");
        progressDialog.show();
        leaveTypeNames.clear();
        leaveTypeIds.clear();
        globalApi = GlobalApiFactory.create(this);
        globalApi.getLeaveTypes(apiToken).enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                // paramLoaded is set before the body is read. An empty list leaves the spinner
                // without an adapter, so its selected position stays negative and submit stays
                // blocked.
                if(response.isSuccessful()){
                    paramLoaded = true;
                    progressDialog.dismiss();
                    final List<ParamRecord> params = response.body().getResponses();
                    for (int i = 0; i < params.size(); i++) {
                        leaveTypeNames.add(params.get(i).getParamName());
                        leaveTypeIds.add(params.get(i).getId());
                    }
                    if (params.size() != 0) {
                        leaveTypeAdapter = new ArrayAdapter<>(LeaveSubmissionActivity.this, android.R.layout.simple_spinner_dropdown_item, leaveTypeNames);
                        spinLeave.setAdapter(leaveTypeAdapter);
                        // In edit mode the spinner moves to the leave's saved type by its name.
                        // ArrayAdapter.getPosition returns -1 when that name is not among the
                        // loaded types.
                        if (isEdit){
                            int position = leaveTypeAdapter.getPosition(typeNameLeave);
                            spinLeave.setSelection(position);

                        }
                        // Shows or hides the attachment controls whenever the chosen type changes.
                        spinLeave.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                try {
                                    // The position indexes params directly, because the adapter was
                                    // built from params in the same order. Only types with
                                    // getUsePhoto() == 1 offer an attachment. Switching to any
                                    // other type drops a pending file, so it is not uploaded.
                                    if (params.get(position).getUsePhoto() == 1){
                                        btnGetPhoto.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        btnGetPhoto.setVisibility(View.GONE);
                                        cvPhotoTag.setVisibility(View.GONE);
                                        photoPart = null;
                                    }
                                }catch (NullPointerException npe){
                                    System.out.println("error : " + npe);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    }
                }else{
                    // The error body is parsed as JSON and flattened by parseErrorMessages, then
                    // braces and quotes are stripped for the toast; an unreadable body falls back
                    // to a fixed message. paramLoaded is not set on this path, so submit stays
                    // blocked.
                    try {
                        errorMessage = new StringBuilder();
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String result = parseErrorMessages(jsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(LeaveSubmissionActivity.this, Html.fromHtml(result).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(LeaveSubmissionActivity.this, "Global Param failed to call, refresh this page", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {
                Toast.makeText(LeaveSubmissionActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                // A network failure leaves paramLoaded false, so submit reports the load problem
                // instead of indexing empty lists.
                paramLoaded = false;
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows the balance with a singular or plural unit. A balance of "1" or "0.5" parses to at
     * most 1 and gets " Day"; "2.5" gets " Days". A missing body, response or balance string
     * throws NullPointerException in parseDouble or a getter, and the catch shows "0 Day".
     */
    private void loadLeaveBalance() {
        leaveApi.getBalance(apiToken).enqueue(new Callback<LeaveResponse>() {
            @Override
            public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> response) {
                if(response.isSuccessful()){
                    try {
                        if (Double.parseDouble(response.body().getResponse().getBalance()) <= 1) {
                            tvLeaveBalance.setText(response.body().getResponse().getBalance() + " Day");
                        }
                        else {
                            tvLeaveBalance.setText(response.body().getResponse().getBalance() + " Days");
                        }
                    }catch (NullPointerException npe){
                        tvLeaveBalance.setText("0 Day");
                    }
                }else{
                    // Common statuses get fixed messages. Other codes show the server's JSON error
                    // text, or the numeric code when the body cannot be parsed.
                    switch (response.code()){
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                            Toast.makeText(LeaveSubmissionActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case HttpURLConnection.HTTP_NOT_FOUND:
                            Toast.makeText(LeaveSubmissionActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(LeaveSubmissionActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorMessage = new StringBuilder();
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                String result = parseErrorMessages(jsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                Toast.makeText(LeaveSubmissionActivity.this, "Error get balance : " + Html.fromHtml(result).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(LeaveSubmissionActivity.this, "Error get balance : " + response.code(), Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<LeaveResponse> call, Throwable t) {
                Toast.makeText(LeaveSubmissionActivity.this, "No internet accesss", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a new non-cancelable progress dialog and stores it in loadingDialog. The field is
     * overwritten on each call, so only the latest dialog can be reached through it.
     */
    final void showLoadingDialog() {
        loadingDialog = new ProgressDialog(LeaveSubmissionActivity.this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Opens a content picker limited to images and PDFs. When a stored attachment exists, the user
     * confirms first, and choosing Change clears hasPreviousPhoto so the viewers switch to the
     * newly picked local file. The dialog has no negative button, so dismissing it keeps the
     * stored attachment.
     */
    private void openFilePicker() {
        if (hasPreviousPhoto) {
            androidx.appcompat.app.AlertDialog.Builder builderSingle = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.MyDialogTheme);
            builderSingle.setTitle("Warning");
            builderSingle.setMessage("Do you want to replace your previous leave photo ?");

            builderSingle.setPositiveButton("Change", (dialog, which) -> {
                hasPreviousPhoto = false;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // The wildcard type lets EXTRA_MIME_TYPES narrow the choice to both images and
                // PDFs; a single concrete type here would allow only that type.
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                startActivityForResult(intent, fileRequestCode);
            });

            builderSingle.show();

        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
            startActivityForResult(intent, fileRequestCode);
        }
    }

    /**
     * Turns the picked content into a local file and wraps it as the leave_photo multipart part,
     * named after the display name. It then switches the attachment card to show the file: a PDF
     * shows its name, and an image shows the decoded bitmap.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == fileRequestCode) {
                Uri uri = data.getData();
                selectedFileName = getFileName(uri);
                // The MIME type reported by the resolver chooses the handling path and also
                // becomes the Content-Type of the uploaded part.
                mimeType = getContentResolver().getType(Objects.requireNonNull(uri));

                File file;
                // Images are re-encoded by Compressor into a new file. PDFs are copied from
                // the content stream into the cache directory, so both cases end with a File that
                // RequestBody can send.
                if (!mimeType.equals("application/pdf")) {
                    // PathUtils resolves the content URI to a file path that Compressor can read.
                    // If compression fails, the method returns before photoPart or the card
                    // change, so the earlier attachment state stays as it was.
                    String filePath = PathUtils.getPath(this, uri);
                    file = new File(filePath);
                    try {
                        selectedFile = new Compressor(this).compressToFile(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Failed to read the selected file", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // getDocumentPath returns null when the display name is missing or resolves
                    // outside the cache folder. The method then stops without touching photoPart.
                    String documentPath = getDocumentPath(uri);
                    if (documentPath == null) {
                        Toast.makeText(this, "Failed to read the selected file", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedFile = new File(documentPath);
                }
                RequestBody foto = RequestBody.create(MediaType.parse(mimeType), selectedFile);

                // Decoding a PDF path gives a null bitmap. That does no harm, because the bitmap
                // is shown only in the image branch below.
                Bitmap myBitmap = BitmapFactory.decodeFile(selectedFile.getPath());
                photoPart = MultipartBody.Part.createFormData("leave_photo", selectedFileName, foto);

                // A newly picked file can be deleted or changed. The download button is only for
                // the server copy, so it is hidden.
                btnDeletePhoto.setVisibility(View.VISIBLE);
                btnChangePhoto.setVisibility(View.VISIBLE);
                btnDownloadPhoto.setVisibility(View.GONE);
                btnGetPhoto.setVisibility(View.GONE);
                cvPhotoTag.setVisibility(View.VISIBLE);

                if (mimeType.equals("application/pdf")) {
                    tvPdfName.setVisibility(View.VISIBLE);
                    ivPhoto.setVisibility(View.GONE);
                    tvPdfName.setText(selectedFileName);
                } else {
                    tvPdfName.setVisibility(View.GONE);
                    ivPhoto.setVisibility(View.VISIBLE);
                    ivPhoto.setImageBitmap(myBitmap);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_submission);

        final Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        currentDay = c.get(Calendar.DAY_OF_MONTH);

        //VIEW
        backButton = findViewById(R.id.back_button);
        tvSubjectPage = findViewById(R.id.subject_page);
        tvFormSubject = findViewById(R.id.form_subject);
        historyButton = findViewById(R.id.main_item_ic);
        btnSubmit = findViewById(R.id.btnSubmit);
        RelativeLayout rlRoot = findViewById(R.id.root_layout_news);

        btnGetPhoto = findViewById(R.id.get_photo);
        cvPhotoTag = findViewById(R.id.cv_photo_tag);
        ivPhoto = findViewById(R.id.foto_tag);
        tvPdfName = findViewById(R.id.nama_file_pdf);
        btnDeletePhoto = findViewById(R.id.iv_delete_photo);
        btnChangePhoto = findViewById(R.id.iv_change_photo);
        btnDownloadPhoto = findViewById(R.id.iv_download_self_photo);

        backButton.setOnClickListener(v -> finish());

        cvPhotoTag.setVisibility(View.GONE);
        btnGetPhoto.setVisibility(View.GONE);

        //Realm setup
        Realm.init(this);
        final RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();

        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();

        //Realm query
        final RealmQuery query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        cloudRecord = (CloudRecord) query.findFirst();

        final RealmQuery profileQuery = realm.where(EmployeeProfile.class);
        profileQuery.equalTo("id", 1);
        employeeProfile = (EmployeeProfile) profileQuery.findFirst();

        // The token stored under api_token is passed to the type, balance, edit and download
        // requests and to the image URL. A missing key gives an empty string.
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        preferences.getString("login_id", "");

        leaveApi = LeaveApiFactory.create(this);

        idSite = String.valueOf(employeeProfile.getIdSite());
        // Each label uses the cached translation and falls back to an English default when that
        // translation is null.
        tvSubjectPage.setText((cloudRecord.getLangFormSubmission() == null) ? "Form Submission" : cloudRecord.getLangFormSubmission());
        tvFormSubject.setText((cloudRecord.getLangLeave() == null) ? "Leave" : cloudRecord.getLangLeave());
        etStartDate = findViewById(R.id.etDateAssignLeaveStart);
        etEndDate = findViewById(R.id.etDateAssignLeaveEnd);
        etDescription = findViewById(R.id.et_description_leave);
        tvLeaveBalance = findViewById(R.id.tv_leave_balance);
        spinLeave = findViewById(R.id.spin_leave);

        TextView tv_lang_leave_balance = findViewById(R.id.lang_leave_balance);
        TextView tv_lang_type = findViewById(R.id.lang_type);
        TextInputLayout til_lang_start_date = findViewById(R.id.lang_start_dateTL);
        TextInputLayout til_lang_end_date = findViewById(R.id.lang_end_dateTL);
        TextInputLayout til_lang_description = findViewById(R.id.lang_descriptionTL);

        tv_lang_leave_balance.setText((cloudRecord.getLangLeaveBalance() == null) ? "Leave Balance : " : cloudRecord.getLangLeaveBalance() + " : ");
        tv_lang_type.setText((cloudRecord.getLangType() == null) ? "Type" : cloudRecord.getLangType());
        til_lang_start_date.setHint(cloudRecord.getLangStartDate() == null ? "Start Date" : cloudRecord.getLangStartDate());
        til_lang_end_date.setHint(cloudRecord.getLangEndDate() == null ? "End Date" : cloudRecord.getLangEndDate());
        til_lang_description.setHint(cloudRecord.getLangDescription() == null ? "Description" : cloudRecord.getLangDescription());
        btnSubmit.setHint(cloudRecord.getLangSubmit() == null ? "SUBMIT" : cloudRecord.getLangSubmit());

        //Init ArrayList
        leaveTypeNames = new ArrayList<>();
        leaveTypeIds = new ArrayList<>();

        //Init Custom AlertDialog
        progressBuilder = new AlertDialog.Builder(LeaveSubmissionActivity.this);
        progressView = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
        progressText = (TextView) progressView.findViewById(R.id.progress_text);
        progressBuilder.setCancelable(false);
        progressBuilder.setView(progressView);
        progressDialog = progressBuilder.create();

        // Extras from the launching screen. In edit mode they fill in the form and supply idLeave
        // and photoLeave for the edit, preview and download requests.
        Intent mIntent = getIntent();
        idLeave = mIntent.getStringExtra("id_leave");
        startDateLeave = mIntent.getStringExtra("start_date_leave");
        endDateLeave = mIntent.getStringExtra("end_date_leave");
        descLeave = mIntent.getStringExtra("desc_leave");
        mIntent.getStringExtra("status_leave");
        photoLeave = mIntent.getStringExtra("photo_leave");
        typeNameLeave = mIntent.getStringExtra("type_name_leave");
        // fileType "pdf" marks a stored PDF. Any other value is treated as an image and loaded
        // from the server.
        fileType = mIntent.getStringExtra("fileType");
        // Without the extra, isEdit is false, which selects create mode.
        isEdit = mIntent.getBooleanExtra("is_edit", false);
        hasPreviousPhoto = false;

        if (isEdit) {
            btnDeletePhoto.setVisibility(View.GONE);
            btnChangePhoto.setVisibility(View.GONE);
            btnDownloadPhoto.setVisibility(View.VISIBLE);
            historyButton.setVisibility(View.GONE);

            btnSubmit.setText((cloudRecord.getLangEdit() == null) ? "Edit" : cloudRecord.getLangEdit());
            etStartDate.setText(startDateLeave);
            etEndDate.setText(endDateLeave);
            etDescription.setText(descLeave);

            // In edit mode photo_leave must be present. An empty string means there is no stored
            // attachment; any other value shows the card with either the PDF name or the server
            // image.
            if (photoLeave.equals("")) {
                hasPreviousPhoto = false;
            } else {
                cvPhotoTag.setVisibility(View.VISIBLE);
                btnGetPhoto.setVisibility(View.GONE);
                hasPreviousPhoto = true;

                if (fileType.equals("pdf")) {
                    tvPdfName.setVisibility(View.VISIBLE);
                    ivPhoto.setVisibility(View.GONE);
                    tvPdfName.setText(photoLeave);
                } else {
                    tvPdfName.setVisibility(View.GONE);
                    ivPhoto.setVisibility(View.VISIBLE);
                    // The image is fetched from the download endpoint with the token and leave id
                    // as query parameters, then scaled to fit inside the view.
                    String url = ApiConfig.getBaseUrl() + "api/leave/download-photo?api_token=" + apiToken + "&id=" + idLeave;
                    picasso = new Picasso.Builder(this).build();
                    RequestCreator es = picasso.load(url);
                    es.fit();
                    es.centerInside();
                    es.placeholder(R.drawable.placeholder_image);
                    es.into(ivPhoto);
                }
            }
        } else {
            btnDownloadPhoto.setVisibility(View.GONE);
            historyButton.setVisibility(View.VISIBLE);
            btnSubmit.setText(cloudRecord.getLangSubmit() == null ? "Submit" : cloudRecord.getLangSubmit());
        }

        // Both requests are enqueued and run independently. Only the type load shows the progress
        // dialog.
        loadLeaveBalance();
        loadLeaveTypes();

        etStartDate.setOnClickListener(v -> {
            // The picker's month is zero-based, so one is added before parsing. Year Y, month 2,
            // day 7 becomes "Y-3-7", and format writes it back as "Y-03-07".
            datePickerDialog = new DatePickerDialog(LeaveSubmissionActivity.this, R.style.Theme_AppCompat_Light_Dialog, (datePicker, year, month, day) -> {

                try {
                    selectedDate = dateFormat.parse(year + "-" + (month + 1) + "-" + day);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String formattedStartDate = dateFormat.format(selectedDate);

                etStartDate.setText(formattedStartDate);
            }, currentYear, currentMonth, currentDay);

            datePickerDialog.show();
        });

        etEndDate.setOnClickListener(v -> {
            datePickerDialog = new DatePickerDialog(LeaveSubmissionActivity.this, R.style.Theme_AppCompat_Light_Dialog, (datePicker, year, month, day) -> {

                try {
                    selectedDate = dateFormat.parse(year + "-" + (month + 1) + "-" + day);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String formattedEndDate = dateFormat.format(selectedDate);

                etEndDate.setText(formattedEndDate);
            }, currentYear, currentMonth, currentDay);
            datePickerDialog.show();
        });

        String[] appPerms;

        // All four permissions must be granted before the picker opens. hasPermissions checks each
        // one in this order.
        appPerms = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        btnGetPhoto.setOnClickListener(v -> {
            if (!hasPermissions(LeaveSubmissionActivity.this, appPerms)) {
                // hasPermissions reports true below API 23, so this branch is reached only on
                // newer versions, where requestPermissions exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(appPerms, permissionRequestCode);
                }
            } else {
                openFilePicker();
            }
        });

        btnChangePhoto.setOnClickListener(v -> {
            if (!hasPermissions(LeaveSubmissionActivity.this, appPerms)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(appPerms, permissionRequestCode);
                }
            } else {
                openFilePicker();
            }
        });

        // Opens the local PDF through the app's FileProvider, whose authority is the package name
        // plus ".provider", with a read grant. While a stored server PDF is shown,
        // hasPreviousPhoto is true and the tap does nothing.
        tvPdfName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasPreviousPhoto) {
                    Uri mUri = FileProvider.getUriForFile(
                            LeaveSubmissionActivity.this,
                            getApplicationContext()
                                    .getPackageName() + ".provider", selectedFile);

                    final Intent intent = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(mUri, "application/pdf")
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(LeaveSubmissionActivity.this, "No Application available to view this file", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        });
        // Shows the attachment full size in a zoomable dialog. A stored image is loaded again from
        // the server, and a local one is decoded from selectedFile. picasso is built here when
        // onCreate did not build it, so onDestroy can still shut it down.
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(LeaveSubmissionActivity.this);
                final View view = getLayoutInflater().inflate(R.layout.view_photo_full, null);
                alert.setView(view);

                final Dialog dialog = alert.create();

                ZoomageView myZoomageView = view.findViewById(R.id.myZoomageView);


                if (hasPreviousPhoto) {
                    String url = ApiConfig.getBaseUrl() + "api/leave/download-photo?api_token=" + apiToken + "&id=" + idLeave;
                    if (picasso == null) {
                        picasso = new Picasso.Builder(LeaveSubmissionActivity.this).build();
                    }
                    picasso
                            .load(url)
                            .into(myZoomageView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(selectedFile.getPath());
                    myZoomageView.setImageBitmap(bitmap);
                }

                dialog.show();
            }
        });

        // Removing the attachment clears only photoPart and the card; hasPreviousPhoto and
        // selectedFile keep their values. The next edit request then carries no file part.
        btnDeletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog customDialog = new Dialog(LeaveSubmissionActivity.this);
                customDialog.setContentView(R.layout.delete_confirm);

                customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView tv_text_action = customDialog.findViewById(R.id.text_action);
                Button btn_cancle_alert = customDialog.findViewById(R.id.btn_cancle_alert);
                Button btn_delete_alert = customDialog.findViewById(R.id.btn_delete_alert);

                tv_text_action.setText("Delete Photo ?");

                btn_cancle_alert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });

                btn_delete_alert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoPart = null;
                        cvPhotoTag.setVisibility(View.GONE);
                        btnGetPhoto.setVisibility(View.VISIBLE);
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
            }
        });

        // Submit needs loaded types and a non-negative spinner position, because the edit request
        // reads leaveTypeIds at that position.
        btnSubmit.setOnClickListener(v -> {
            if (!paramLoaded || spinLeave.getSelectedItemPosition() < 0) {
                Toast.makeText(LeaveSubmissionActivity.this, "Global Param failed to call, refresh this page", Toast.LENGTH_SHORT).show();
            } else {
                // A new leave is passed to SubmitConfirmListener. An edit is built inline as
                // multipart text fields after the user confirms.
                if (!isEdit) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LeaveSubmissionActivity.this, R.style.MyDialogTheme);

                    alertDialogBuilder.setTitle("Submit");
                    alertDialogBuilder
                            .setMessage("Do you want to Submit this Form ?")
                            .setPositiveButton("Yes", new SubmitConfirmListener(LeaveSubmissionActivity.this))
                            .setNegativeButton("No", null);

                    AlertDialog alertDialog = alertDialogBuilder.create();

                    alertDialog.show();
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LeaveSubmissionActivity.this, R.style.MyDialogTheme);

                    alertDialogBuilder.setTitle("Edit");
                    alertDialogBuilder
                            .setMessage("Do you want to Submit this Form?")
                            .setPositiveButton("Yes", (dialog, id) -> {
                                showLoadingDialog();

                                // Each field is sent as a text/plain part taken from the form at
                                // confirm time. The extra method part carries the value PUT, and
                                // photoPart is whatever the attachment controls last left,
                                // possibly null.
                                tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);
                                idBody = RequestBody.create(MediaType.parse("text/plain"), idLeave);
                                startDateBody = RequestBody.create(MediaType.parse("text/plain"), etStartDate.getText().toString());
                                endDateBody = RequestBody.create(MediaType.parse("text/plain"), etEndDate.getText().toString());
                                // Works only because leaveTypeIds and the adapter share one order.
                                // Spinner position 2 sends the id of the third type the server
                                // returned.
                                typeBody = RequestBody.create(MediaType.parse("text/plain"), leaveTypeIds.get(spinLeave.getSelectedItemPosition()).toString());
                                descriptionBody = RequestBody.create(MediaType.parse("text/plain"), etDescription.getText().toString());
                                methodBody = RequestBody.create(MediaType.parse("text/plain"), "PUT");

                                leaveApi.editWithFile(tokenBody, idBody, startDateBody, endDateBody, typeBody, descriptionBody, methodBody, photoPart).enqueue(new EditLeaveCallback(LeaveSubmissionActivity.this));
                            })
                            .setNegativeButton("No", null);

                    AlertDialog alertDialog = alertDialogBuilder.create();

                    alertDialog.show();
                }
            }
        });

        historyButton.setOnClickListener(v -> startActivity(new Intent(LeaveSubmissionActivity.this, LeaveHistoryActivity.class)));

        btnDownloadPhoto.setOnClickListener(v -> {
            Toast.makeText(this, "Downloading..", Toast.LENGTH_SHORT).show();

            // Requests the stored attachment by token, leave id and stored file name, the same
            // values used for the preview URL.
            leaveApi.downloadPhoto(apiToken, idLeave, photoLeave).enqueue(new LeaveSubmissionDownloadCallback(LeaveSubmissionActivity.this));
        });
    }

    /**
     * Runs after the system permission dialog. It checks the permissions again and continues
     * straight to the picker, so the user does not have to tap the attachment button a second
     * time.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Every requested permission must be granted before the picker opens.
            if (grantResults.length > 0 && hasPermissions(this, permissions)) {
                openFilePicker();
            } else {
                Toast.makeText(LeaveSubmissionActivity.this, "permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Closes the Realm opened in onCreate and shuts down the Picasso instance built on this
     * screen, if one was built.
     */
    @Override
    protected void onDestroy() {
        if (realm != null) {
            realm.close();
        }
        if (picasso != null) {
            picasso.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Walks the JSON object's fields and appends to the shared errorMessage. It adds the value of
     * "message", adds each array value on a new line with its brackets removed, and recurses into
     * an "errors" object. The recursive return value is ignored because the same builder already
     * holds that text.
     */
    public String parseErrorMessages(String responseMessage) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;

        // For a root that is not an object, fields() yields nothing and the builder comes back
        // unchanged. For {"message":"Invalid","errors":{"end_date":["Required"]}} it holds
        // "Invalid" and then "Required" on a new line, each still in quotes until the caller
        // strips them.
        rootNode = mapper.readTree(responseMessage);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorMessage.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                parseErrorMessages(field.getValue().toString());
            }
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessage.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return errorMessage.toString();
    }

    //FOR PDF//
    public String getDocumentPath(Uri uri) {
        String fileName = null;
        fileName = getFileName(uri);
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        //cache dir
        File fileDir = new File(getCacheDir(), "documentTMP");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        File file = new File(fileDir, new File(fileName).getName());
        try {
            if (!file.getCanonicalPath().startsWith(fileDir.getCanonicalPath() + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        copyToFile(this, uri, file);

        String filePathDocument = file.getAbsolutePath();
        return filePathDocument;
    }

    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an API level below 23 counts as granted. The check uses the activity's own
     * checkSelfPermission, not the context it is given.
     */
    boolean hasPermissions(Context context, String... Perms) {

        if ((context != null) && (Perms != null)) {
            for (String perm : Perms) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Streams the content URI into the file. A null stream or an IOException ends the copy without
     * notice, and closeQuietly closes both streams in every case, including when they are null.
     */
    public void copyToFile(Context context, Uri uri, File file) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return;
            }
            // Write the data of document in file
            out = new FileOutputStream(file);
            IOUtils.copy(in, out);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
    }

    /**
     * Queries only the display name column and returns the first row's value. It returns null when
     * the provider gives no cursor or no rows, and the finally block closes the cursor either way.
     */
    public String getFileName(Uri uri) {
        String result = null;
        String[] projection = {MediaStore.MediaColumns.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    result = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }
}
