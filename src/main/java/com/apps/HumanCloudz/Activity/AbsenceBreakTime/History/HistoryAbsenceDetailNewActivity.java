/*
 * Shows one absence record passed in by Intent extras: date, approval status, check-in and
 * check-out times, locations, addresses, description and photos, with label text read from a
 * locally stored record. The approval status decides whether the edit and delete icons appear and
 * which colour backs the status text. Delete asks for confirmation and then sends a delete
 * request. History and edit each open another screen with request code 1, and onActivityResult
 * closes this screen with an "edited_success" result when the child screen reports one. The Realm
 * instance opened in onCreate is closed in onDestroy.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime.History;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.ManualAbsenceModule.ManualAbsenceActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import api.HrApiFactory;
import api.HrService;
import m.attendance.Approval;
import config.ApiConfig;

/**
 * Absence detail view (Edit | Delete | History)
 */
public class HistoryAbsenceDetailNewActivity extends AppCompatActivity {

    /**
     * Created in onCreate; confirmDelete uses it for the delete request.
     */
    private HrService apiService;
    // UI Components
    ImageView backButton, editButton, historyButton, deleteButton;
    /**
     * Read from the "HCIPref" file; it supplies the api token for the delete call and the photo
     * URLs.
     */
    SharedPreferences prefs;
    TextView dateText, approvalStatusText, checkInTimeText, checkOutTimeText, descriptionText,
            geoAddressInText, geoAddressOutText, checkInLocationText, checkOutLocationText;
    LinearLayout approvalBackground;
    CardView photoTagCard, actionOutCard, photoTagOutCard;
    ImageView checkInPhotoView, checkOutPhotoView;

    // Data Fields
    String absenceId, attendanceDate, statusAbsence, description,
            checkIn, checkOut, checkInPhoto, checkInLocation, checkOutPhoto, checkOutLocation, checkOutEdit, checkInEdit,
            geoAddressIn, geoAddressOut, apiToken;

    /**
     * Replaced in onCreate by the list from the intent, then handed unchanged to the history
     * screen.
     */
    ArrayList<Approval> documentApprovals = new ArrayList<>();
    /**
     * parseErrorMessages appends to this buffer and never clears it, so each call returns all text
     * gathered since the buffer was created.
     */
    StringBuilder errorMessages = new StringBuilder();
    /**
     * Walks the top-level fields of a JSON error object and returns the buffer's text. For
     * {"message":"Bad","errors":{"date":["required"]}} it appends "Bad" with its quotes. It then
     * recurses into errors and adds a line break followed by "required" with its quotes. The
     * errors object itself is not added, because its text starts with "{".
     */
    public String parseErrorMessages(final String jsonStr) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonStr);
        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String,JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: "+ "Key: " + field.getKey() + "\tValue:" + field.getValue());
            // JsonNode.toString keeps JSON quoting, so a text value is appended with its double
            // quotes.
            if ((field.getKey()).equals("message")) {
                errorMessages.append(field.getValue().toString());
            }
            if ((field.getKey()).equals("errors")) {
                // The nested object is parsed into the same buffer. The return value is ignored
                // because the buffer already holds the text.
                this.parseErrorMessages(field.getValue().toString());
            }
            // Any value whose JSON text starts with "[" is an array. It goes on a new line with
            // its brackets removed, so ["a","b"] becomes "a","b".
            if ((field.getValue().toString()).substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append((field.getValue().toString()).replace("[", "").replace("]", ""));
            }
        }
        return errorMessages.toString();
    }

    /**
     * Show confirmation dialog before delete
     */
    void confirmDelete() {
        // The dialog theme is given explicitly, so the confirmation uses the AppCompat light alert
        // style.
        final android.app.AlertDialog.Builder confirmBuilder = new android.app.AlertDialog.Builder(HistoryAbsenceDetailNewActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        // Labels fall back to English defaults when the label value is null.
        confirmBuilder.setMessage(labels.getDeleteDataLabel() == null ? "Delete data ?" : labels.getDeleteDataLabel() + " ?");
        confirmBuilder.setPositiveButton(labels.getYesLabel() == null ? "Yes" : labels.getYesLabel(), (dialog, which) -> {
            // Not cancelable, so the user cannot dismiss the wait dialog while the delete request
            // is running.
            final android.app.AlertDialog.Builder progressDialog = new android.app.AlertDialog.Builder(HistoryAbsenceDetailNewActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));

            final android.app.AlertDialog alertDialog = progressDialog.create();
            alertDialog.show();
            
            // The method argument "DELETE", the stored token and this record's id go to the API.
            // The shown progress dialog is passed to DeleteAbsenceCallback, which receives the
            // outcome.
            apiService.deleteAttendance("DELETE", apiToken, absenceId).enqueue(new DeleteAbsenceCallback(HistoryAbsenceDetailNewActivity.this, alertDialog));
        });
        android.app.AlertDialog confirmDialog = confirmBuilder.create();
        confirmDialog.show();
    }

    /**
     * Request code 1 is
     * used by both the history and edit launches. Only a result whose value_code is
     * "edited_success" is passed up, and then this screen closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // equals is called on the constant, so a missing value_code extra gives false instead
            // of an exception.
            if ("edited_success".equals(intent.getStringExtra("value_code"))) {
                Intent passIntent = new Intent();
                passIntent.putExtra("value_code", "edited_success");
                // The same value_code is passed up, so the screen that opened this one receives
                // the edit result as if it came directly.
                setResult(Activity.RESULT_OK, passIntent);
                finish();
            }
        }
    }

    /**
     * The CloudRecord row with id 1. Its getters supply the label text, and a null from a getter
     * falls back to an English default.
     */
    CloudRecord labels;
    Realm realm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history_absence_detail_new);

        // Initialize Realm
        Realm.init(this);
        RealmConfiguration.Builder configBuildr = new RealmConfiguration.Builder();
        // On a schema change the local database is deleted instead of migrated.
        configBuildr.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuildr.build());
        // Kept in a field so onDestroy can close it. labels stays readable only while this
        // instance is open.
        realm = Realm.getDefaultInstance();

        // Load labels from Realm
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        // Set UI labels or default values
        TextView labelCheckIn = findViewById(R.id.tv_check_in);
        TextView labelLocation = findViewById(R.id.tv_location);
        TextView labelCheckOut = findViewById(R.id.tv_check_out);
        TextView labelLocationOut = findViewById(R.id.tv_location_out);
        TextView labelDescription = findViewById(R.id.lang_desc);

        // Each label falls back to an English default when its label getter returns null.
        labelCheckIn.setText(labels.getCheckInLabel() == null ? "Check In" : labels.getCheckInLabel());
        labelCheckOut.setText(labels.getCheckOutLabel() == null ? "Check Out" : labels.getCheckOutLabel());
        labelLocation.setText(labels.getLocationLabel() == null ? "Location" : labels.getLocationLabel());
        // Both location captions use the same label value.
        labelLocationOut.setText(labels.getLocationLabel() == null ? "Location" : labels.getLocationLabel());
        labelDescription.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());

        apiService = HrApiFactory.create(this);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // A missing token gives an empty string, and that empty string is still sent with the
        // delete request and the photo URLs.
        apiToken = prefs.getString("api_token", "");
        String loginId = prefs.getString("login_id", "");

        backButton = findViewById(R.id.back_button);

        ImageView imageNoData = findViewById(R.id.image_no_data);

        editButton = findViewById(R.id.iv_edit);
        deleteButton = findViewById(R.id.iv_delete);
        historyButton = findViewById(R.id.iv_history);

        dateText = findViewById(R.id.date_absence);
        approvalStatusText = findViewById(R.id.status_approval);
        approvalBackground = findViewById(R.id.background_approval);

        checkInTimeText = findViewById(R.id.tv_check_in_time);
        checkInLocationText = findViewById(R.id.tv_check_in_location);
        geoAddressInText = findViewById(R.id.tv_geo_address_in);
        geoAddressOutText = findViewById(R.id.tv_geo_address_out);
        photoTagCard = findViewById(R.id.cv_photo_tag);
        checkInPhotoView = findViewById(R.id.photo_check_in);
        actionOutCard = findViewById(R.id.card_action_out);
        checkOutTimeText = findViewById(R.id.tv_check_out_time);
        checkOutLocationText = findViewById(R.id.tv_check_out_location);
        photoTagOutCard = findViewById(R.id.cv_photo_tag_out);
        checkOutPhotoView = findViewById(R.id.photo_check_out);

        descriptionText = findViewById(R.id.tv_attendance_description);
        RecyclerView breakTimeRecyclerView = findViewById(R.id.rv_take_a_break);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        backButton.setOnClickListener(v -> finish());

        // Get data from intent
        Intent detailIntent = getIntent();
        // The approval list arrives as a Serializable extra and is passed on the same way to the
        // history screen.
        documentApprovals = (ArrayList<Approval>) detailIntent.getSerializableExtra("documentApprovals");
        ArrayList breakTimeList = (ArrayList) detailIntent.getSerializableExtra("breakTimeArrayList");

        absenceId = detailIntent.getStringExtra("id_absence");
        attendanceDate = detailIntent.getStringExtra("attendance_date");
        // The edit versions of the check-in and check-out times are kept apart from the display
        // values and are sent only to the edit screen.
        checkInEdit = detailIntent.getStringExtra("check_in_edit");
        checkIn = detailIntent.getStringExtra("check_in");
        checkInPhoto = detailIntent.getStringExtra("check_in_photo");
        checkInLocation = detailIntent.getStringExtra("check_in_location");
        checkOutEdit = detailIntent.getStringExtra("check_out_edit");
        checkOut = detailIntent.getStringExtra("check_out");
        checkOutPhoto = detailIntent.getStringExtra("check_out_photo");
        checkOutLocation = detailIntent.getStringExtra("check_out_location");
        geoAddressIn = detailIntent.getStringExtra("geo_address_in");
        geoAddressOut = detailIntent.getStringExtra("geo_address_out");
        statusAbsence = detailIntent.getStringExtra("status_absence");
        description = detailIntent.getStringExtra("attendance_description");

        // A switch on a null String throws, so a null status becomes "", which matches no case
        // below.
        String statusString = statusAbsence == null ? "" : statusAbsence;

        // Show/hide edit and delete icons based on status and check-in/out times
        switch (statusString) {
            case "Approved":
                // For an approved record, the icons are hidden only when both times are non-empty.
                // For example, approved with a check-out of "" keeps edit and delete visible.
                if (!checkIn.equals("") && !checkOut.equals("")) {
                    editButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                } else {
                    editButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                }
                break;
            case "Reject":
                editButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                break;
            // Any status other than the three named ones leaves the icons as the layout sets them.
            case "Pending":
                editButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                break;
        }

        dateText.setText(attendanceDate);
        approvalStatusText.setText(statusString);

        // Set approval background color based on status
        int sdkVersion = Build.VERSION.SDK_INT;
        try {
            switch (statusString) {
                case "Approved":
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        approvalBackground.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.text_approve));
                    } else {
                        approvalBackground.setBackground(ContextCompat.getDrawable(this, R.color.text_approve));
                    }
                    break;
                case "Pending":
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        approvalBackground.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.text_pending));
                    } else {
                        approvalBackground.setBackground(ContextCompat.getDrawable(this, R.color.text_pending));
                    }
                    break;
                case "Reject":
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        approvalBackground.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.text_reject));
                    } else {
                        approvalBackground.setBackground(ContextCompat.getDrawable(this, R.color.text_reject));
                    }
                    break;
            }
        } catch (NullPointerException e) {
            System.out.println(e);
        }

        checkInTimeText.setText(checkIn);
        checkInLocationText.setText(checkInLocation);
        descriptionText.setText(description);
        geoAddressInText.setText(geoAddressIn);
        geoAddressOutText.setText(geoAddressOut);
        // Hidden by default and shown only when a check-in photo filename is present.
        photoTagCard.setVisibility(View.GONE);
        // One loader serves both photos and their zoomed views on this screen.
        Picasso picasso = new Picasso.Builder(this).build();

        if (!checkInPhoto.equals("")) {
            photoTagCard.setVisibility(View.VISIBLE);
            // The query string carries the token, the record id, the date and the photo filename.
            // For id 7 and file a.jpg it ends with "&id=7&attendance_date=…&filename=a.jpg".
            String photoUrl = ApiConfig.getBaseUrl() + "api/attendance/download-photo?api_token=" + apiToken + "&id=" + absenceId + "&attendance_date=" + attendanceDate + "&filename=" + checkInPhoto;
            // The printed copy has the token value replaced by ***, so the log line does not
            // contain it.
            System.out.println("RRR url_self : " + photoUrl.replace("api_token=" + apiToken, "api_token=***"));
            RequestCreator s3In = picasso.load(photoUrl);
            // fit waits until the view is measured and resizes to it. centerInside then keeps the
            // whole image inside those bounds, and the placeholder shows until loading ends.
            s3In.fit();
            s3In.centerInside();
            s3In.placeholder(R.drawable.placeholder_image);
            s3In.into(checkInPhotoView);
            checkInPhotoView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Show photo in a dialog
                    android.app.AlertDialog.Builder imageDialog = new android.app.AlertDialog.Builder(HistoryAbsenceDetailNewActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.view_photo_full, null);
                    imageDialog.setView(dialogView);

                    android.app.AlertDialog dialog = imageDialog.create();

                    ZoomageView zoomageView = (ZoomageView) dialogView.findViewById(R.id.myZoomageView);
                    // The full view loads the same URL without fit, so the zoom view gets the
                    // image at its decoded size.
                    RequestCreator photoRequest = picasso.load(photoUrl);
                    // Both callback methods are empty, so a success or an error triggers nothing
                    // further.
                    photoRequest.into(zoomageView, new Callback() {
                        public void onSuccess() {
                        }

                        public void onError(Exception e) {
                        }
                    });
                    // The load runs asynchronously, so the dialog can open before the image
                    // arrives.
                    dialog.show();
                }
            });
        }

        // An empty check-out time hides the whole check-out card, including its photo.
        if (checkOut.equals("")) {
            actionOutCard.setVisibility(View.GONE);
        } else {
            actionOutCard.setVisibility(View.VISIBLE);
            checkOutTimeText.setText(checkOut);
            checkOutLocationText.setText(checkOutLocation);
            photoTagOutCard.setVisibility(View.GONE);
            // The check-out photo card is shown only when a check-out filename is present, using
            // the same URL form as check-in.
            if (!checkOutPhoto.equals("")) {
                photoTagOutCard.setVisibility(View.VISIBLE);
                String photoUrlOut = ApiConfig.getBaseUrl() + "api/attendance/download-photo?api_token=" + apiToken + "&id=" + absenceId + "&attendance_date=" + attendanceDate + "&filename=" + checkOutPhoto;
                System.out.println("RRR url_self out : " + photoUrlOut.replace("api_token=" + apiToken, "api_token=***"));
                RequestCreator s3Out = picasso.load(photoUrlOut);
                s3Out.fit();
                s3Out.centerInside();
                s3Out.placeholder(R.drawable.placeholder_image);
                s3Out.into(checkOutPhotoView);
                checkOutPhotoView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Show photo out in a dialog
                        android.app.AlertDialog.Builder imageDialog = new android.app.AlertDialog.Builder(HistoryAbsenceDetailNewActivity.this);
                        LayoutInflater inflater = getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.view_photo_full, null);
                        imageDialog.setView(dialogView);
                        android.app.AlertDialog dialog = imageDialog.create();
                        ZoomageView imageView = (ZoomageView) dialogView.findViewById(R.id.myZoomageView);
                        RequestCreator photoRequest = picasso.load(photoUrlOut);
                        // As with the check-in photo, the callback does nothing on success or
                        // error.
                        photoRequest.into(imageView, new Callback() {
                            public void onSuccess() {
                            }

                            public void onError(Exception e) {
                            }
                        });
                        dialog.show();
                    }
                });
            }
        }

        deleteButton.setOnClickListener(v -> {
            confirmDelete();
        });

        historyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Request code 1 here matches the check in onActivityResult, so an
                // "edited_success" result from this path also closes the screen.
                Intent appIntent = new Intent(HistoryAbsenceDetailNewActivity.this, HistoryAbsenceDocumentApprovallNewActivity.class);
                appIntent.putExtra("documentApprovals", documentApprovals);
                startActivityForResult(appIntent, 1);
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent appIntent = new Intent(HistoryAbsenceDetailNewActivity.this, ManualAbsenceActivity.class);
                appIntent.putExtra("id_absence", absenceId);
                appIntent.putExtra("attendance_date", attendanceDate);
                // The edit screen receives the edit time values under the ordinary check_in and
                // check_out keys.
                appIntent.putExtra("check_in", checkInEdit);
                appIntent.putExtra("check_out", checkOutEdit);
                appIntent.putExtra("attendance_description", description);
                appIntent.putExtra("status_absence", statusAbsence);
                appIntent.putExtra("check_in_location", checkInLocation);
                appIntent.putExtra("check_out_location", checkOutLocation);
                // is_edit set to true is sent together with the record id, so the form opens on
                // this record.
                appIntent.putExtra("is_edit", true);
                startActivityForResult(appIntent, 1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            // After close, labels can no longer be read, so nothing should use it after this
            // point.
            realm.close();
        }
    }
}
