/*
 * Records a clock-in or clock-out as a photo plus a GPS fix: onViewCreated loads the allowed
 * offices and today's record, onResume and onPause start and stop location updates, and each
 * button runs takePhoto, whose camera result arrives in onActivityResult. That handler saves the
 * picture, matches the nearest office and sends a multipart request. Shared fields link the steps:
 * currentLocation gates both buttons, checkInId gates check-out, and offices feeds the office
 * match.
 */
package app.hr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.apps.HumanCloudz.Activity.AbsenceBreakTime.AutomationAbsenceBreakTimeActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import api.HrApiFactory;
import api.HrService;
import app.attendance.Attendance;
import app.attendance.AttendanceResponse;
import app.attendance2.EmployeeOffice;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The clock-in / clock-out page of the attendance module: each button takes a photo, then sends it
 * with the current location and the nearest allowed office.
 */
public class AttendanceFragment extends Fragment implements LocationListener {
    /**
     * Request codes for the camera; onActivityResult uses them to choose the photo field name and
     * whether to add or edit the attendance record.
     */
    static final int CHECK_IN_PHOTO = 31, CHECK_OUT_PHOTO = 32;
    Button checkInButton, checkOutButton;
    TextView checkInNote, checkOutNote, checkedInLabel, checkedOutLabel, checkInTimeText, checkOutTimeText;
    ImageView photoView;
    EditText descriptionInput;
    /**
     * Null until today's record arrives; while null, check-out is refused, and once set it is sent
     * as the id of the record a check-out edits.
     */
    Integer checkInId;
    /**
     * Shared by every formatMessage call and never emptied in this class, so earlier text stays at
     * the front.
     */
    StringBuilder errorBuffer = new StringBuilder();
    String apiToken;
    /**
     * Latest non-mock fix; null until one arrives, which blocks both buttons.
     */
    Location currentLocation;
    /**
     * Empty until the office request succeeds, then replaced by its list, not added to.
     */
    List<EmployeeOffice> offices = new ArrayList<>();
    HrService hrService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkInButton = view.findViewById(R.id.btn_check_in);
        checkOutButton = view.findViewById(R.id.btn_check_out);
        checkInNote = view.findViewById(R.id.tv_check_in_note);
        checkOutNote = view.findViewById(R.id.tv_check_out_note);
        checkedInLabel = view.findViewById(R.id.tv_checked_in);
        checkedOutLabel = view.findViewById(R.id.tv_checked_out);
        checkInTimeText = view.findViewById(R.id.tv_check_in_time);
        checkOutTimeText = view.findViewById(R.id.tv_check_out_time);
        photoView = view.findViewById(R.id.photo_preview);
        descriptionInput = view.findViewById(R.id.et_description);
        Realm.init(getActivity());
        Realm realm = Realm.getDefaultInstance();
        // Only the record with id 1 is read; a missing record or a null label falls back to the
        // default text.
        CloudRecord labels = realm.where(CloudRecord.class).equalTo("id", 1).findFirst();
        checkInButton.setText(labels == null || labels.getCheckInLabel() == null ? "Check In" : labels.getCheckInLabel());
        checkOutButton.setText(labels == null || labels.getCheckOutLabel() == null ? "Check Out" : labels.getCheckOutLabel());
        // Closed only after both labels are read, since a Realm object cannot be read once its
        // instance is closed.
        realm.close();
        apiToken = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE).getString("api_token", "");
        hrService = HrApiFactory.create(getActivity());
        checkInButton.setOnClickListener(v -> takePhoto(CHECK_IN_PHOTO));
        checkOutButton.setOnClickListener(v -> takePhoto(CHECK_OUT_PHOTO));

        hrService.getOfficeLocationEmployee(apiToken).enqueue(new Callback<app.attendance2.AttendanceResponse>() {
            @Override
            public void onResponse(Call<app.attendance2.AttendanceResponse> call, Response<app.attendance2.AttendanceResponse> response) {
                // On any other outcome offices keeps its previous value, by default the empty
                // list.
                if (response.isSuccessful() && response.body().getPayload() != null && response.body().getPayload().getOfficeLocationAttendances() != null) {
                    offices = response.body().getPayload().getOfficeLocationAttendances();
                }
            }

            @Override
            public void onFailure(Call<app.attendance2.AttendanceResponse> call, Throwable t) {
            }
        });
        // Today's record decides which of the two buttons is still open.
        hrService.getAttendance(apiToken).enqueue(new Callback<AttendanceResponse>() {
            @Override
            public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
                Attendance today = response.body() == null ? null : response.body().getAttendance();
                // A response arriving after the view is gone changes nothing, not even checkInId.
                if (today == null || getView() == null) return;
                checkInId = today.getId();
                if (today.getCheckIn() != null) showDone(checkInButton, checkInNote, checkedInLabel, checkInTimeText, today.getCheckIn());
                if (today.getCheckOut() != null) showDone(checkOutButton, checkOutNote, checkedOutLabel, checkOutTimeText, today.getCheckOut());
            }

            @Override
            public void onFailure(Call<AttendanceResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Swaps an action for its result: the button and its note are hidden, the done label shown and
     * the time written as given.
     */
    static void showDone(Button button, TextView note, TextView doneLabel, TextView timeText, String time) {
        button.setVisibility(View.GONE);
        note.setVisibility(View.GONE);
        doneLabel.setVisibility(View.VISIBLE);
        timeText.setText(time);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Location updates are not started on this pass; without the permission takePhoto
            // keeps refusing since currentLocation stays null.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 33);
            return;
        }
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            // The cached fix is used at once, so a photo can be taken before the first update
            // arrives.
            if (last != null) onLocationChanged(last);
            // Asks for a fix every 2000 ms with no minimum distance; onPause removes the
            // registration for all providers at once.
            manager.requestLocationUpdates(provider, 2000, 0, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Mock fixes are dropped, leaving the previous location in place.
        if (!location.isFromMockProvider()) currentLocation = location;
    }

    /**
     * Checks run in order: location first, then for check-out a known record; only when both pass
     * is the camera opened with the given code as the request code.
     */
    void takePhoto(int requestCode) {
        if (currentLocation == null) {
            Toast.makeText(getActivity(), "Location not found, please turn on your GPS", Toast.LENGTH_SHORT).show();
        } else if (requestCode == CHECK_OUT_PHOTO && checkInId == null) {
            Toast.makeText(getActivity(), "Please check in first", Toast.LENGTH_SHORT).show();
        } else {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without EXTRA_OUTPUT the camera app returns a small thumbnail bitmap under the "data"
        // extra; a cancelled capture or a missing bitmap ends here.
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null || data.getExtras().get("data") == null) return;
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        // The millisecond timestamp keeps names apart between captures, and the same name becomes
        // the upload's file name.
        File file = new File(getActivity().getCacheDir(), "attendance_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; a false return from compress is turned into an IOException so
            // both failures share one message.
            if (!photo.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("Photo not saved");
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Failed to save photo", Toast.LENGTH_SHORT).show();
            return;
        }
        photoView.setImageBitmap(photo);
        // A null result means no allowed office matched the fix; the photo stays in the preview
        // but nothing is sent.
        String[] place = AutomationAbsenceBreakTimeActivity.nearestPlace(offices, currentLocation);
        if (place == null) {
            Toast.makeText(getActivity(), "You are outside the office area", Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
        // The progress dialog cannot be dismissed by the user; it is handed to the request's
        // callback.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        MediaType plain = MediaType.parse("text/plain");
        RequestBody token = RequestBody.create(plain, apiToken);
        // Sent as "latitude,longitude" in one field, for example a fix at -6.2, 106.8 gives
        // "-6.2,106.8".
        RequestBody location = RequestBody.create(plain, currentLocation.getLatitude() + "," + currentLocation.getLongitude());
        RequestBody description = RequestBody.create(plain, descriptionInput.getText().toString());
        // place[0] holds the office value; when it is null the office part itself is passed as
        // null.
        RequestBody office = place[0] == null ? null : RequestBody.create(plain, place[0]);
        boolean checkIn = requestCode == CHECK_IN_PHOTO;
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData(checkIn ? "check_in_photo" : "check_out_photo", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        if (checkIn) {
            hrService.addAttendanceLocation(token, location, description, office, photoPart).enqueue(new CheckInCallback(this, dialog));
        } else {
            // Check-out edits the record named by checkInId, with "PUT" sent as a plain text field
            // alongside it.
            hrService.editAttendanceLocation(token, location, RequestBody.create(plain, "PUT"), RequestBody.create(plain, String.valueOf(checkInId)), office, description, photoPart)
                    .enqueue(new CheckOutCallback(this, dialog));
        }
    }

    /**
     * Gathers "message" and every array of the error JSON (recursing into "errors") into
     * errorBuffer, one array per line.
     */
    String formatMessage(String json) {
        try {
            // For {"message":"Invalid","errors":{"photo":["required"]}} the loop appends Invalid,
            // recurses into errors and there adds a line break and "required" with its quotes,
            // since only the brackets are stripped.
            Iterator<Map.Entry<String, JsonNode>> fields = new ObjectMapper().readTree(json).fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                if (field.getKey().equals("message")) errorBuffer.append(field.getValue().asText());
                if (field.getKey().equals("errors")) formatMessage(field.getValue().toString());
                if (field.getValue().isArray()) {
                    errorBuffer.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorBuffer.toString();
    }
}
