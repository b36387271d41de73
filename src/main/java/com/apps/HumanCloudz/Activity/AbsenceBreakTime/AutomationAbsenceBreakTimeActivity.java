/*
 * Drives today's attendance from one screen. refreshAttendance loads the record and shows the
 * buttons that fit it. A button press checks for a location fix and opens the camera,
 * onActivityResult saves the photo to the cache and shows a preview, and the send button calls
 * submit. submit takes the office list fetched in onCreate and the latest fix, picks the allowed
 * place, and sends the action named by pendingAction to one of three endpoints. Location updates
 * run between onResume and onPause and keep currentLocation and currentLatLng up to date.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Services.LocationService;
import com.apps.HumanCloudz.adapter.TakeBreakAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.PagingState;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import api.HrApiFactory;
import api.HrService;
import app.attendance.Attendance;
import app.attendance.AttendanceResponse;
import app.attendance.BreakTime;
import app.attendance2.EmployeeLocation;
import app.attendance2.EmployeeOffice;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's attendance: check in, take a break, back to work and check out, each with a photo and
 * the current location at the nearest allowed office (or home). The switch turns automatic
 * attendance (LocationService) on and off.
 */
public class AutomationAbsenceBreakTimeActivity extends AppCompatActivity implements LocationListener {
    /**
     * Request codes that onActivityResult and onRequestPermissionsResult check to tell the camera
     * result and the location permission answer apart.
     */
    static final int CAMERA_REQUEST = 21, LOCATION_REQUEST = 22;
    TextView checkInTimeText, checkOutTimeText, dateText, locationText;
    View previewLayout, actionLayout, actionBottomLayout;
    ImageView photoPreview;
    Button checkInButton, breakButton, backToWorkButton, checkOutButton;
    EditText descriptionInput;
    SwitchCompat automationSwitch;
    RecyclerView breakList;
    Bitmap photoBitmap;
    File photoFile;
    Uri photoUri;
    String photoBase64;
    /**
     * Id of today's record, set by refreshAttendance and sent with check-out, break and
     * back-to-work requests.
     */
    Integer attendanceId;
    /**
     * pendingAction is one of "in", "break", "back" or "out"; takePhoto sets it and submit reads
     * it. currentLatLng is the "lat,lng" text of the last accepted fix.
     */
    String apiToken, pendingAction, currentLatLng;
    Location currentLocation;
    /**
     * Starts empty, so nearestPlace finds nothing until the office request in onCreate succeeds.
     */
    List<EmployeeOffice> offices = new ArrayList<>();
    /**
     * Shared buffer that parseErrorMessages appends to.
     */
    StringBuilder errorMessages = new StringBuilder();
    HrService hrService;
    CloudRecord labels;
    /**
     * Makes onResume ask for location permission at most once per activity instance, so a refusal
     * does not bring the dialog back on every resume.
     */
    boolean locationPermissionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored so that a camera result arriving after the activity was recreated still knows
        // which action the photo belongs to.
        if (savedInstanceState != null) pendingAction = savedInstanceState.getString("pendingAction");
        setContentView(R.layout.activity_automation_absence_break_time);
        Realm.init(this);
        Realm realm = Realm.getDefaultInstance();
        // Labels come from the CloudRecord with id 1. The record is copied out of Realm so its
        // getters still work after realm.close() below.
        CloudRecord found = realm.where(CloudRecord.class).equalTo("id", 1).findFirst();
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
        SharedPreferences prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        hrService = HrApiFactory.create(this);

        ((TextView) findViewById(R.id.subject_page)).setText(label(labels == null ? null : labels.getAttendanceTitle(), "Attendance"));
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        dateText = findViewById(R.id.tv_attendance_date);
        checkInTimeText = findViewById(R.id.tv_check_in_time);
        checkOutTimeText = findViewById(R.id.tv_check_out_time);
        locationText = findViewById(R.id.tv_location);
        breakList = findViewById(R.id.rv_take_a_break);
        breakList.setLayoutManager(new LinearLayoutManager(this));
        previewLayout = findViewById(R.id.layout_preview);
        actionLayout = findViewById(R.id.layout_action);
        actionBottomLayout = findViewById(R.id.layout_action_bottom);
        photoPreview = findViewById(R.id.photo_preview);
        descriptionInput = findViewById(R.id.et_description);
        checkInButton = findViewById(R.id.btn_check_in);
        breakButton = findViewById(R.id.btn_take_break);
        backToWorkButton = findViewById(R.id.btn_back_to_work);
        checkOutButton = findViewById(R.id.btn_check_out);
        checkInButton.setText(label(labels == null ? null : labels.getCheckInLabel(), "Check In"));
        checkOutButton.setText(label(labels == null ? null : labels.getCheckOutLabel(), "Check Out"));
        checkInButton.setOnClickListener(v -> takePhoto("in"));
        breakButton.setOnClickListener(v -> takePhoto("break"));
        backToWorkButton.setOnClickListener(v -> takePhoto("back"));
        checkOutButton.setOnClickListener(v -> takePhoto("out"));
        findViewById(R.id.btn_send).setOnClickListener(v -> submit());
        findViewById(R.id.btn_cancel_photo).setOnClickListener(v -> {
            previewLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
            actionBottomLayout.setVisibility(View.VISIBLE);
        });

        // The switch shows whether LocationService is running in the foreground.
        automationSwitch = findViewById(R.id.switch_automation);
        automationSwitch.setChecked(PagingState.loading);
        // Turning the switch on starts LocationService with startForegroundService, which requires
        // the service to call startForeground soon after starting. Turning it off stops the
        // service.
        automationSwitch.setOnCheckedChangeListener((button, on) -> {
            Intent service = new Intent(this, LocationService.class);
            if (on) {
                ContextCompat.startForegroundService(this, service);
            } else {
                stopService(service);
            }
        });

        // Fetches the offices where the employee may record attendance. The list is replaced only
        // when both the payload and its list are present; otherwise the earlier list is kept.
        hrService.getOfficeLocationEmployee(apiToken).enqueue(new Callback<app.attendance2.AttendanceResponse>() {
            @Override
            public void onResponse(Call<app.attendance2.AttendanceResponse> call, Response<app.attendance2.AttendanceResponse> response) {
                if (response.isSuccessful() && response.body().getPayload() != null && response.body().getPayload().getOfficeLocationAttendances() != null) {
                    offices = response.body().getPayload().getOfficeLocationAttendances();
                }
            }

            @Override
            public void onFailure(Call<app.attendance2.AttendanceResponse> call, Throwable t) {
                Toast.makeText(AutomationAbsenceBreakTimeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Runs alongside the office request, so the two answers may arrive in either order.
        refreshAttendance();
    }

    /**
     * Returns the server-supplied label, or the fallback when it is null. An empty string is kept
     * as it is.
     */
    static String label(String value, String fallback) {
        return value == null ? fallback : value;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pendingAction", pendingAction);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without fine-location permission no updates are requested: the first resume asks once
        // and returns, and onRequestPermissionsResult calls onResume again after a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!locationPermissionRequested) {
                locationPermissionRequested = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
            }
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Every enabled provider is used. Its last known fix is applied at once, so a location can
        // be available before the first update. Updates are then requested at most every 2000 ms
        // with no minimum distance.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) onLocationChanged(last);
            manager.requestLocationUpdates(provider, 2000, 0, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for the location request re-runs onResume. A refusal leaves currentLocation
        // as it was, so takePhoto keeps refusing if no fix ever arrived.
        if (requestCode == LOCATION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) onResume();
    }

    @Override
    public void onLocationChanged(Location location) {
        // A fix from a mock provider closes the screen, as on the manual attendance form.
        if (location.isFromMockProvider()) {
            Toast.makeText(this, "Please disable your fake location", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Each accepted fix replaces the previous one. submit uses this latest fix, not the fix
        // current when the photo was taken.
        currentLocation = location;
        currentLatLng = location.getLatitude() + "," + location.getLongitude();
        locationText.setText(currentLatLng);
    }

    /**
     * Shows today's record: check-in and check-out times, breaks, and the buttons that fit its
     * state (no record: check in; checked in: break or back to work, and check out; checked out:
     * none).
     */
    public void refreshAttendance() {
        // The date shown is the device's current date, not one from the server.
        dateText.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        hrService.getAttendance(apiToken).enqueue(new Callback<AttendanceResponse>() {
            @Override
            public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
                // A missing body, as on an error response, is treated like having no record, so
                // only the check-in button shows.
                Attendance today = response.body() == null ? null : response.body().getAttendance();
                attendanceId = today == null ? null : today.getId();
                boolean checkedIn = today != null && today.getCheckIn() != null;
                // Check-out counts only when a check-in exists.
                boolean checkedOut = checkedIn && today.getCheckOut() != null;
                List<BreakTime> breaks = today == null || today.getBreakTime() == null ? new ArrayList<>() : today.getBreakTime();
                // On break means the last break in the list has no end yet. For example, breaks
                // [10:00-10:15, 12:00-open] show back to work and hide break and check out.
                boolean onBreak = !breaks.isEmpty() && breaks.get(breaks.size() - 1).getEndBreak() == null;
                checkInTimeText.setText(checkedIn ? today.getCheckIn() : "-");
                checkOutTimeText.setText(checkedOut ? today.getCheckOut() : "-");
                breakList.setAdapter(new TakeBreakAdapter(breaks, AutomationAbsenceBreakTimeActivity.this));
                // Check out is hidden while on break, so a break must be closed before checking
                // out. Once checked out, all four buttons are hidden.
                checkInButton.setVisibility(checkedIn ? View.GONE : View.VISIBLE);
                breakButton.setVisibility(checkedIn && !checkedOut && !onBreak ? View.VISIBLE : View.GONE);
                backToWorkButton.setVisibility(checkedIn && !checkedOut && onBreak ? View.VISIBLE : View.GONE);
                checkOutButton.setVisibility(checkedIn && !checkedOut && !onBreak ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                Toast.makeText(AutomationAbsenceBreakTimeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void takePhoto(String action) {
        // A fix is required before the camera opens, because submit needs currentLocation to find
        // the place.
        if (currentLocation == null) {
            Toast.makeText(this, "Location not found, please turn on your GPS", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before the camera starts so the result can be matched to the button that was
        // pressed.
        pendingAction = action;
        // ACTION_IMAGE_CAPTURE without an output Uri returns only a small thumbnail bitmap in the
        // "data" extra, which onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and results from other requests are ignored, and the preview stays
        // hidden.
        if (requestCode != CAMERA_REQUEST || resultCode != RESULT_OK || data == null || data.getExtras() == null) return;
        photoBitmap = (Bitmap) data.getExtras().get("data");
        if (photoBitmap == null) return;
        // A timestamped name gives each photo its own cache file.
        photoFile = new File(getCacheDir(), "attendance_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            // compress returns false when it cannot write. That case is turned into an IOException
            // so the same catch reports it.
            if (!photoBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("Photo not saved");
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to save photo", Toast.LENGTH_SHORT).show();
            return;
        }
        photoUri = Uri.fromFile(photoFile);
        photoPreview.setImageBitmap(photoBitmap);
        // The preview replaces the action buttons until the user sends or cancels.
        previewLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.GONE);
        actionBottomLayout.setVisibility(View.GONE);
    }

    /**
     * The place the user stands at: {office id, home id, address}, the nearest office whose
     * max_absence_distance covers the location or, for a flexible office, the nearest of the
     * employee's home addresses within max_distance_home. Null when none is near enough.
     */
    public static String[] nearestPlace(List<EmployeeOffice> offices, Location here) {
        // Offices and homes compete in one scan, and the closest candidate within its own limit
        // wins. Example: office A at 120 m with limit 100 is skipped, office B at 300 m with no
        // limit is taken, then a home at 50 m within a max_distance_home of 200 replaces it.
        String[] best = null;
        float bestDistance = Float.MAX_VALUE;
        for (EmployeeOffice office : offices) {
            float d = distance(here, office.getGeoLocation());
            // A null max_absence_distance means that office has no limit.
            if (d < bestDistance && (office.getMaxAbsenceDistance() == null || d <= office.getMaxAbsenceDistance())) {
                bestDistance = d;
                // An office result carries the office id and address, with a null home id.
                best = new String[]{String.valueOf(office.getOfficeLocationId()), null, office.getOfficeAddress()};
            }
            // Homes are checked only for offices whose flexible flag is the string "1", against
            // that office's home limit.
            if ("1".equals(office.getFlexibleOffice()) && office.getAddresses() != null) {
                for (EmployeeLocation home : office.getAddresses()) {
                    float h = distance(here, home.getGeoLocation());
                    if (h < bestDistance && (office.getMaxDistanceHome() == null || h <= office.getMaxDistanceHome())) {
                        bestDistance = h;
                        // A home result carries the home id and address, with a null office id.
                        best = new String[]{null, String.valueOf(home.getLocationId()), home.getHomeAddress()};
                    }
                }
            }
        }
        return best;
    }

    static float distance(Location here, String geo) {
        // A missing or comma-less geo text yields Float.MAX_VALUE, so that place can never be the
        // nearest.
        if (geo == null || !geo.contains(",")) return Float.MAX_VALUE;
        // Spaces are removed, and the first two comma-separated parts are read as latitude and
        // longitude. For example, "1.5, 2.5" gives 1.5 and 2.5.
        String[] latLng = geo.replace(" ", "").split(",");
        float[] result = new float[1];
        // distanceBetween writes the distance in metres into result[0].
        Location.distanceBetween(here.getLatitude(), here.getLongitude(), Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]), result);
        return result[0];
    }

    static RequestBody text(String value) {
        // A null value yields a null part, which Retrofit leaves out of the multipart request.
        return value == null ? null : RequestBody.create(MediaType.parse("text/plain"), value);
    }

    void submit() {
        // If the office list has not arrived yet, no place is found and the user gets the
        // outside-area message.
        String[] place = nearestPlace(offices, currentLocation);
        if (place == null) {
            Toast.makeText(this, "You are outside the office area", Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A non-cancelable progress dialog blocks the screen. It is handed to the callback for the
        // request.
        builder.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        Date now = new Date();
        // Time and date are formatted with Locale.US so the digits stay ASCII whatever the device
        // language.
        String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(now);
        RequestBody description = text(descriptionInput.getText().toString());
        // The photo's form field depends on the action: check_in_photo for in, check_out_photo for
        // out, and photo for break and back.
        MultipartBody.Part photo = MultipartBody.Part.createFormData(pendingAction.equals("in") ? "check_in_photo" : pendingAction.equals("out") ? "check_out_photo" : "photo",
                photoFile.getName(), RequestBody.create(MediaType.parse("image/jpeg"), photoFile));
        // Check in creates the record. Check out, break and back edit the record that attendanceId
        // points to, with a method field of PUT.
        switch (pendingAction) {
            case "in":
                hrService.addAttendanceCheckIn(text(apiToken), text(currentLatLng), description, text(place[0]), text(place[1]), text(place[2]),
                        text(time), text(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now)), photo).enqueue(new CheckInCallback(this, dialog));
                break;
            case "out":
                hrService.editAttendanceCheckOut(text(apiToken), text(currentLatLng), text("PUT"), text(String.valueOf(attendanceId)), text(place[0]), text(place[1]),
                        text(place[2]), description, text(time), photo).enqueue(new CheckOutCallback(this, dialog));
                break;
            default:
                // Break and back share one endpoint. They are told apart by the "break" or "back"
                // text and by the toast title passed to the callback.
                boolean toBreak = pendingAction.equals("break");
                hrService.editAttendanceDetailed(text(apiToken), text(currentLatLng), text("PUT"), text(String.valueOf(attendanceId)), text(place[0]), text(place[1]),
                        text(place[2]), description, text(toBreak ? "break" : "back"), text("0"), null, photo)
                        .enqueue(new ActionResponseCallback(this, dialog, toBreak ? "Take a break" : "Back to work"));
        }
    }

    /**
     * Collects "message" and every array in the error JSON (recursing into "errors") into
     * errorMessages, one array per line.
     */
    public String parseErrorMessages(String json) {
        try {
            // Walks only the top-level fields of the given JSON.
            Iterator<Map.Entry<String, JsonNode>> fields = new ObjectMapper().readTree(json).fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                // The message value is appended as JSON text, so a string keeps its quotes.
                if (field.getKey().equals("message")) errorMessages.append(field.getValue().toString());
                // The errors object is turned back into text and parsed again, so its arrays are
                // added by the recursive call.
                if (field.getKey().equals("errors")) parseErrorMessages(field.getValue().toString());
                if (field.getValue().isArray()) {
                    // Each array goes on a new line with its brackets removed. For example,
                    // {"name":["required"]} under errors adds the line "required", still in double
                    // quotes.
                    errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
                }
            }
        } catch (IOException e) {
            // Malformed JSON is only logged, and whatever was already collected is returned.
            e.printStackTrace();
        }
        return errorMessages.toString();
    }
}
