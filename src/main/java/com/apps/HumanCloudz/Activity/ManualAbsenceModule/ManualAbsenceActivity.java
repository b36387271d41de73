/*
 * Lets a user submit a new manual attendance record, or edit one passed in through the intent,
 * with a date, check-in and check-out times, a location for each and a description. onCreate loads
 * screen labels from Realm, reads the intent extras that choose submit or edit mode, and starts an
 * asynchronous load that fills both location spinners. Each onResume builds a Play services client
 * whose onConnected starts fused location updates; onLocationChanged stores the coordinates a new
 * submission sends and closes the screen on a mock location. Spinner picks become location ids in
 * onItemSelected, and the submit button sends either a POST add or a PUT edit through the HR
 * service.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.apps.HumanCloudz.Activity.AbsenceBreakTime.History.HistoryAbsenceNewActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import api.HrApiFactory;
import api.HrService;

import app.attendance2.AttendanceResponse;
import app.attendance2.EmployeeLocation;
import app.attendance2.EmployeeOffice;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import model.OfficeLocation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own map, Play services connection, fused location and spinner selection callback, so
 * the fields below are shared between those callbacks and the click listeners set up in onCreate.
 */
public class ManualAbsenceActivity extends AppCompatActivity implements
        OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks, LocationListener, AdapterView.OnItemSelectedListener {
    ImageView backButton,historyButton;
    TextView pageSubject,formSubject;
    EditText dateField,checkInField,checkOutField,descriptionField;
    /**
     * Shared by every parseErrorMessages call, including its recursive ones, and never reset, so
     * text collects across calls.
     */
    StringBuilder messageBuilder = new StringBuilder();
    /**
     * Both parses the picker's joined values and formats the field text, so month index 2 and day
     * 5 come out zero-padded as -03-05.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Parses the picker's "H:m" text and formats it zero-padded, so hour 9 and minute 5 become
     * 09:05.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    GoogleMap map;
    Location lastLocation;
    /**
     * Set to true only in startLocationUpdates when fine location is already granted; no shown
     * code sets it back to false.
     */
    boolean hasLocationPermission;
    private GoogleApiClient googleApiClient;
    SupportMapFragment mapFragment;
    Realm realm;
    Date pickedDate;
    Date pickedTime;
    private DatePickerDialog datePickerDialog;
    TimePickerDialog timePickerDialog;
    /**
     * Captured once in onCreate from the current calendar and used as the pickers' starting
     * values; month is zero-based as Calendar gives it.
     */
    int year,month,day,hour,minute;
    /**
     * Read from the "is_edit" extra, false when absent; chooses the edit or submit branch in
     * onCreate, in the pickers, on submit and when preselecting spinners.
     */
    Boolean isEdit;
    /**
     * Identifies the permission request made in startLocationUpdates.
     */
    int locationRequestCode = 312;
    Button submitButton;
    /**
     * Both come from HrApiFactory.create; one loads the location list, the other sends the add and
     * edit calls.
     */
    HrService attendanceService,officeLocationService;
    /**
     * absenceStatus is set to "" in onCreate when its extra is missing, so the equals("Reject")
     * checks never meet null; currentLatLng holds "lat,lng" and is written only by
     * onLocationChanged.
     */
    String api_token,absenceStatus = "",absenceId,attendanceDate,checkIn,checkOut,description,currentLatLng,checkInLocation,checkOutLocation;
    SharedPreferences preferences;
    CloudRecord labels;
    /**
     * Kept one position behind locationNames, whose index 0 is the placeholder, so onItemSelected
     * reads entry position - 1.
     */
    ArrayList<OfficeLocation> officeLocations = new ArrayList<>();
    ArrayList<String>locationNames = new ArrayList<>();
    SearchableSpinner checkInSpinner,checkOutSpinner;
    /**
     * Start empty and are sent as they are if the user picks nothing; a pick stores an office id
     * or "home-" plus an employee location id.
     */
    String selectedCheckInLocation = "",selectedCheckOutLocation = "";
    ArrayAdapter<String>checkInAdapter,checkOutAdapter;

    /**
     * Runs from onConnected. When fine location is not yet granted it asks for it and, unless an
     * earlier call already set hasLocationPermission, starts no updates this time.
     */
    private void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            hasLocationPermission = true;
        } else {
            // The request is asynchronous, so this call goes on with hasLocationPermission
            // unchanged instead of waiting for the answer.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
        }
        if(hasLocationPermission){
            // Seeds lastLocation only while it is still null; after that onLocationChanged keeps
            // it current.
            if (lastLocation == null) {
                if (googleApiClient != null) {
                    googleApiClient.connect();
                    googleApiClient.isConnected();
                    lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                }
            }
            LocationRequest locationRequest = LocationRequest.create();
            // High accuracy with a 2000 ms interval, so fixes arrive about every two seconds while
            // updates run.
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(2000);
            // Returns without requesting updates unless fine or coarse location is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Updates are requested only when googleApiClient.isConnected() returns true. Otherwise
            // currentLatLng keeps its last value, which is null before any fix.
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            }
        }
    }
    /**
     * Runs from onMapReady with map already set; turns on the my-location layer and its button
     * only when fine or coarse location is granted.
     */
    private void updateLocationUI() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Log.e("Eror", "updateLocationUI: " + map);
        map.setMyLocationEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
    }

    /**
     * Builds officeLocations and the name list behind both spinners. Index 0 of the names is a
     * placeholder. Each office follows it, and for flexible offices the office's
     * employee locations come right after it. For example, office A (flexible, two home locations)
     * and office B give names [placeholder, A, addrA1, addrA2, B].
     */
    void loadOfficeLocations() {
        // Asynchronous; Retrofit on Android runs these callbacks on the main thread, so they can
        // touch the spinners directly.
        officeLocationService.getOfficeLocationEmployee(api_token).enqueue(new Callback<AttendanceResponse>() {
            @Override
            public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
                // An unsuccessful response does nothing, so the spinners stay without an adapter.
                if (response.isSuccessful()) {
                    List<EmployeeOffice>datas = response.body().getPayload().getEmployeeOffices();

                    for(int i = 0; i<datas.size(); i++){
                        // The name list is rebuilt from officeLocations after this loop,
                        // so clearing here only drops anything left from an earlier fill.
                        locationNames.clear();
                        String officeLocationIdText;

                        // A null office id text is stored as "".
                        if(response.body().getPayload().getEmployeeOffices().get(i).getOfficeLocationIdText() != null){
                            officeLocationIdText = response.body().getPayload().getEmployeeOffices().get(i).getOfficeLocationIdText();
                        }else{
                            officeLocationIdText = "";
                        }

                        // Each office is added with type "office" and its numeric id as text,
                        // before any of its employee locations.
                        officeLocations.add(new OfficeLocation(response.body().getPayload().getEmployeeOffices().get(i).getName(),
                                response.body().getPayload().getEmployeeOffices().get(i).getOfficeLocationId().toString(), officeLocationIdText, "office"));

                        // A null flag counts as 0, so only offices whose flag is exactly 1 add
                        // their employee locations.
                        int isFlexible = response.body().getPayload().getEmployeeOffices().get(i).getIsFlexible() != null ? response.body().getPayload().getEmployeeOffices().get(i).getIsFlexible() : 0;

                        if(isFlexible == 1) {
                            if(response.body().getPayload().getEmployeeOffices().get(i).getEmployeeLocations() != null &&
                                    !response.body().getPayload().getEmployeeOffices().get(i).getEmployeeLocations().isEmpty()) {
                                List<EmployeeLocation> staff = response.body().getPayload().getEmployeeOffices().get(i).getEmployeeLocations();

                                for (int idx = 0; idx < staff.size(); idx++) {
                                    String staffAddress;
                                    if (staff.get(idx).getAddress() != null) {
                                        staffAddress = staff.get(idx).getAddress();
                                    } else {
                                        staffAddress = "";
                                    }
                                    // Employee locations use the address, or "" when it is null,
                                    // as the shown name, and type "home" with no id text.
                                    officeLocations.add(new OfficeLocation(staffAddress, staff.get(idx).getId().toString(), "", "home"));
                                }
                            }
                        }
                    }

                    // The placeholder keeps position one ahead of officeLocations.
                    locationNames.add("----- Select Office Location -----");

                    // Names are appended in officeLocations order, so each spinner position maps
                    // straight to an entry.
                    for (int x = 0; x<officeLocations.size(); x++){
                        locationNames.add(officeLocations.get(x).getName());
                    }

                    // Both spinners get their own adapter over the same locationNames list.
                    checkInAdapter = new ArrayAdapter<String>(ManualAbsenceActivity.this, android.R.layout.simple_spinner_dropdown_item, locationNames);
                    checkInAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    checkInSpinner.setAdapter(checkInAdapter);


                    // In edit mode, picks the first name containing the passed location,
                    // case-insensitively; Pattern.quote keeps regex characters in it literal.
                    // Without a match the index stays 0. A passed "-" already matches the
                    // placeholder at 0, so that spinner stays on the placeholder.
                    if(isEdit && checkInLocation != null){
                        int selectedIndex = 0;
                        for(int y = 0; y<locationNames.size(); y++){
                            if(locationNames.get(y).matches("(?i).*(" + Pattern.quote(checkInLocation) + ").*"))
                            {
                                selectedIndex = y;
                                break;
                            }
                        }

                        // The selection reaches onItemSelected, which sets selectedCheckInLocation
                        // from the entry at that position.
                        checkInSpinner.setSelection(selectedIndex);

                        // Locks the spinner only when a real location was passed; "-" leaves it
                        // open for a choice.
                        if(!checkInLocation.equals("-")) {
                            checkInSpinner.setEnabled(false);
                        }
                    }

                    checkOutAdapter = new ArrayAdapter<String>(ManualAbsenceActivity.this, android.R.layout.simple_spinner_dropdown_item, locationNames);
                    checkOutAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    checkOutSpinner.setAdapter(checkOutAdapter);


                    // Same preselect and lock rules as for check-in, applied to the check-out
                    // spinner and its passed location.
                    if(isEdit && checkOutLocation != null){
                        int selectedIndex = 0;
                        for(int y = 0; y<locationNames.size(); y++){
                            if(locationNames.get(y).matches("(?i).*(" + Pattern.quote(checkOutLocation) + ").*"))
                            {
                                selectedIndex = y;
                                break;
                            }
                        }

                        checkOutSpinner.setSelection(selectedIndex);

                        if(!checkOutLocation.equals("-")) {
                            checkOutSpinner.setEnabled(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                // A failed call only shows a toast; both spinners stay empty.
                Toast.makeText(ManualAbsenceActivity.this, "Failed to load office locations", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs on every onResume. The client is auto-managed by this activity, reports failures to
     * onConnectionFailed and calls onConnected, which continues the location flow. Any exception
     * is printed and swallowed, leaving googleApiClient as it was.
     */
    public void buildGoogleApiClient() {
        try {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.enableAutoManage(this, this);
            builder.addConnectionCallbacks(this);
            builder.addApi(LocationServices.API);
            builder.addApi(com.google.android.gms.location.places.Places.GEO_DATA_API);
            builder.addApi(com.google.android.gms.location.places.Places.PLACE_DETECTION_API);
            googleApiClient = builder.build();
            googleApiClient.connect();
            googleApiClient.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_absence);

        pageSubject = findViewById(R.id.subject_page);
        formSubject = findViewById(R.id.form_subject);
        historyButton = findViewById(R.id.main_item_ic);
        backButton = findViewById(R.id.back_button);
        checkInSpinner = findViewById(R.id.spin_location_in);
        checkInSpinner.setOnItemSelectedListener(this);
        checkOutSpinner = findViewById(R.id.spin_location_out);
        checkOutSpinner.setOnItemSelectedListener(this);

        backButton.setOnClickListener(v -> {
            finish();
        });

        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        // On a schema change Realm deletes the local file instead of migrating, so stored labels
        // may be gone and the defaults below apply.
        configBuilder.deleteRealmIfMigrationNeeded();

        // Build the Realm configuration
        RealmConfiguration config = configBuilder.build();

        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();

        // Labels come from the record with id 1; if none exists an empty CloudRecord is used,
        // whose null getters select the English defaults.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();
        if (labels == null) {
            labels = new CloudRecord();
        }

        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // Falls back to "" when no token is stored; requests are still sent with it.
        api_token = preferences.getString("api_token","");
        officeLocationService = HrApiFactory.create(this);
        TextInputLayout attendanceTL = findViewById(R.id.lang_attendanceTL);
        TextInputLayout checkInTL = findViewById(R.id.lang_check_inTL);
        TextInputLayout checkOutTL = findViewById(R.id.lang_check_outTL);
        TextInputLayout descriptionTL = findViewById(R.id.lang_descriptionTLTL);

        // Each label uses the stored text when it is non-null, else a fixed English default.
        pageSubject.setText(labels.getFormSubmissionTitle() == null ? "Form Submission":labels.getFormSubmissionTitle());
        formSubject.setText(labels.getManualAttendanceTitle() == null ? "Manual Attendance":labels.getManualAttendanceTitle());
        attendanceTL.setHint(labels.getAttendanceDateLabel() == null ? "Attendance Date":labels.getAttendanceDateLabel());
        checkInTL.setHint(labels.getCheckInLabel() == null ? "Check In":labels.getCheckInLabel());
        checkOutTL.setHint(labels.getCheckOutLabel() == null ? "Check out":labels.getCheckOutLabel());
        descriptionTL.setHint(labels.getDescriptionLabel() == null ? "Description":labels.getDescriptionLabel());
        dateField = findViewById(R.id.et_date_manual_absen);
        checkInField = findViewById(R.id.et_check_in_manual_absen);
        checkOutField = findViewById(R.id.et_check_out_manual_absen);
        descriptionField = findViewById(R.id.et_description_manual_absen);
        submitButton = findViewById(R.id.btn_submit_manua_absen);
        historyButton.setOnClickListener(view -> {
            startActivity(new Intent(ManualAbsenceActivity.this, HistoryAbsenceNewActivity.class));
        });

        // Any extra not supplied is null; the null checks below depend on that.
        Intent sourceIntent = getIntent();
        absenceId = sourceIntent.getStringExtra("id_absence");
        attendanceDate = sourceIntent.getStringExtra("attendance_date");
        checkIn = sourceIntent.getStringExtra("check_in");
        checkOut =  sourceIntent.getStringExtra("check_out");
        description = sourceIntent.getStringExtra("attendance_description");
        absenceStatus = sourceIntent.getStringExtra("status_absence");
        checkInLocation = sourceIntent.getStringExtra("check_in_location");
        checkOutLocation = sourceIntent.getStringExtra("check_out_location");

        isEdit = sourceIntent.getBooleanExtra("is_edit",false);

        // Runs after isEdit and the two location extras are read, because its response handler
        // uses them to preselect the spinners.
        loadOfficeLocations();

        if(absenceStatus == null){
            absenceStatus = "";
        }

        // Edit mode locks the date, and each time field that came with a value; a "Reject" status
        // unlocks all three afterwards, so it overrides those locks.
        if(isEdit){
            //EDIT
            historyButton.setVisibility(View.GONE);
            submitButton.setText(labels.getEditButtonLabel() == null ? "Edit":labels.getEditButtonLabel());

            dateField.setText(attendanceDate);
            checkInField.setText(checkIn);
            checkOutField.setText(checkOut);
            descriptionField.setText(description);

            dateField.setEnabled(false);

            if(checkIn != null){
                checkInField.setEnabled(false);
            }
            if(checkOut != null){
                checkOutField.setEnabled(false);
            }
            if (absenceStatus.equals("Reject")){
                checkInField.setEnabled(true);
                checkOutField.setEnabled(true);
                dateField.setEnabled(true);
            }
        }else{
            //SUBMIT
            historyButton.setVisibility(View.VISIBLE);

            submitButton.setText(labels.getSubmitButtonLabel() == null ? "Submit":labels.getSubmitButtonLabel());
        }

        attendanceService = HrApiFactory.create(this);
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY) ;
        minute = c.get(Calendar.MINUTE);
        // The picker only opens for a new record or a rejected one; in edit mode otherwise the
        // click does nothing.
        dateField.setOnClickListener(view -> {

            datePickerDialog = new DatePickerDialog(ManualAbsenceActivity.this,
                    R.style.Theme_AppCompat_Light_Dialog,(datePicker, year, monthOfYear, dayOfMonth) -> {

                try {
                    // Adds 1 because the picker's month is zero-based; month index 0 and day 7
                    // give "-1-7", which is then formatted to zero-padded text.
                    pickedDate = dateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String strCreatedDate = dateFormat.format(pickedDate);
                dateField.setText(strCreatedDate);
            }, year, month, day);
            if(!isEdit){
                datePickerDialog.show();
            }

            if(absenceStatus.equals("Reject")){
                datePickerDialog.show();
            }
        });

        // Opens a 24-hour picker starting at the time captured in onCreate; in edit mode it opens
        // only when no check-in was passed or the status is "Reject".
        checkInField.setOnClickListener(view -> {
            timePickerDialog = new TimePickerDialog(ManualAbsenceActivity.this,
                    R.style.Theme_AppCompat_Light_Dialog,(timePicker, hourOfDay, minuteOfDay) -> {

                try {
                    // Hour 9 and minute 5 give "9:5", which timeFormat turns into 09:05 for the
                    // field.
                    pickedTime = timeFormat.parse(hourOfDay + ":" + minuteOfDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String strCreatedTime = timeFormat.format(pickedTime);
                checkInField.setText(strCreatedTime);



            }, hour, minute, true);

            if(!isEdit){
                timePickerDialog.show();
            }else{
                if(checkIn == null){
                    timePickerDialog.show();
                }
                if(absenceStatus.equals("Reject")){
                    timePickerDialog.show();
                }
            }

        });

        // Same rules as the check-in picker, gated on whether a check-out value was passed.
        checkOutField.setOnClickListener(view -> {
            timePickerDialog = new TimePickerDialog(ManualAbsenceActivity.this,
                    R.style.Theme_AppCompat_Light_Dialog,(timePicker, hourOfDay, minuteOfDay) -> {

                try {
                    pickedTime = timeFormat.parse(hourOfDay + ":" + minuteOfDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String strCreatedTime = timeFormat.format(pickedTime);
                checkOutField.setText(strCreatedTime);

            }, hour, minute, true);
            if(!isEdit){
                timePickerDialog.show();
            }else{
                if(checkOut == null){
                    timePickerDialog.show();
                }
                if(absenceStatus.equals("Reject")){
                    timePickerDialog.show();
                }
            }
        });

        // Needs only a non-empty date; the time, location and description fields may be sent
        // empty.
        submitButton.setOnClickListener(view -> {
            // Takes currentLatLng as it is at click time, which is null when no fix has come in
            // yet.
            String locationString = currentLatLng;
            System.out.println("_TR location : " + locationString);
            if(TextUtils.isEmpty(dateField.getText().toString())){
                Toast.makeText(ManualAbsenceActivity.this,"Attendance Date Must Be Filled",Toast.LENGTH_SHORT).show();
            }else{
                if(!isEdit){
                    AlertDialog.Builder builder = new AlertDialog.Builder(ManualAbsenceActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.dialog_connecting_progress, null);
                    builder.setView(dialogView);
                    builder.setCancelable(false);
                    // A non-cancelable progress dialog is handed to the callback along with the
                    // activity.
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // A new record sends the same coordinates for both check-in and check-out,
                    // next to the chosen spinner ids.
                    attendanceService.addAttendanceManual("POST", api_token,"",
                            dateField.getText().toString(),checkInField.getText().toString(),checkOutField.getText().toString(),
                            locationString,locationString,selectedCheckInLocation,selectedCheckOutLocation,descriptionField.getText().toString()).enqueue(new SubmitCallback(ManualAbsenceActivity.this,dialog));
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(ManualAbsenceActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.dialog_connecting_progress, null);
                    builder.setView(dialogView);
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // An edit sends absenceId from the intent and the spinner ids, but no
                    // coordinates.
                    attendanceService.editAttendanceManual("PUT", api_token,absenceId,dateField.getText().toString(),checkInField.getText().toString(),checkOutField.getText().toString(),
                            selectedCheckInLocation,selectedCheckOutLocation,descriptionField.getText().toString()).enqueue(new ManualAbsenceEditCallback(ManualAbsenceActivity.this,dialog));
                }
            }


        });

        LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
    }


    /**
     * Fires for both spinners, including selections made by setSelection in loadOfficeLocations,
     * and tells them apart by view id.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // position indexes locationNames, one ahead of officeLocations (0 is the placeholder, which
        // leaves the earlier selection). For example, a home entry with id 12 becomes "home-12",
        // and an office with id 12 becomes "12".
        if(parent.getId() == R.id.spin_location_in && position > 0) {
            OfficeLocation picked = officeLocations.get(position - 1);
            if(picked.getType().equals("home")) {
                selectedCheckInLocation = "home-" + picked.getId();
            }else if(picked.getType().equals("office")){
                selectedCheckInLocation = picked.getId();
            }
        }

        // Same mapping as for check-in, written to selectedCheckOutLocation.
        if(parent.getId() == R.id.spin_location_out && position > 0) {
            OfficeLocation picked = officeLocations.get(position - 1);
            if(picked.getType().equals("home")) {
                selectedCheckOutLocation = "home-" + picked.getId();
            }else if(picked.getType().equals("office")){
                selectedCheckOutLocation = picked.getId();
            }
        }
    }

    /**
     * Leaves both stored selections as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * A mock fix shows a toast and closes the screen. Any other fix replaces lastLocation and sets
     * currentLatLng, so latitude 1.5 and longitude 103.8 give "1.5,103.8".
     */
    @Override
    public void onLocationChanged(Location location) {
        if(!location.isFromMockProvider()){
            lastLocation = location;
            currentLatLng = location.getLatitude() + "," + location.getLongitude();
        }else{
            Toast.makeText(ManualAbsenceActivity.this,"Please disable your fake location",Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Builds and connects a new client on each resume; connecting leads on to onConnected.
     */
    @Override
    public void onResume() {
        super.onResume();
        buildGoogleApiClient();

    }

    /**
     * Closes the Realm instance opened in onCreate, unless it is already closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Reads JSON and appends to the shared messageBuilder. A "message" value is added as JSON
     * text, quotes included; an "errors" value is parsed again by a recursive call. Any value
     * whose JSON text starts with "[" goes on a new line with its brackets removed. For
     * {"message":"Bad","errors":{"date":["Required"]}} the result is "Bad" in quotes, a line
     * break, then "Required" in quotes.
     */
    public String parseErrorMessages(String inputJSONData) {
        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(jsonFactory);
        JsonNode rootNode = null;

        try {
            rootNode = mapper.readTree(inputJSONData);
        } catch (IOException e) {
            e.printStackTrace();
            // Unparseable input returns whatever text the builder already holds.
            return messageBuilder.toString();
        }
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\t"
                    + "Value:" + field.getValue());
            if(field.getKey().equals("message")){
                String messages = field.getValue().toString();
                messageBuilder.append(messages);
            }
            if(field.getKey().equals("errors")){
                String messages = field.getValue().toString();
                parseErrorMessages(messages);


            }

            // Also applies to the values met inside the recursive errors call, which is where the
            // field arrays are added.
            if(field.getValue().toString().substring(0,1).equals("[")){
                messageBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
            }
        }
        return messageBuilder.toString();

    }

    /**
     * Shows a toast only; no location updates start, since onConnected is not reached.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(this, "Map can't load", Toast.LENGTH_SHORT).show();

    }

    /**
     * Stores the map for updateLocationUI, which needs it set before enabling the my-location
     * layer.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;
        updateLocationUI();
    }

    /**
     * Starts location updates first, then looks up the map fragment once; if the layout has no
     * fragment with that id, no map is requested and onMapReady never runs.
     */
    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
        if (mapFragment == null) {
            mapFragment =
                    (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        }
    }

    /**
     * Does nothing; the client's state is left as it is until the next onResume builds a new one.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }


}
