/*
 * Lets the user create a new claim or edit an existing one by filling in a form, attaching a self
 * photo and any number of receipt photos, and sending it all as one multipart request. onCreate
 * loads the on-screen labels from a local Realm record and reads the edit extras from the intent.
 * It then starts the claim-type request, whose spinner listener fetches a balance for each type
 * and decides whether a family member can be picked. Camera results come back through
 * onActivityResult, which reads the shared pendingPhotoTarget to decide whether the photo joins
 * receiptParts and photoItems or replaces selfPart. A Google Play services client keeps
 * currentLocation for the map and for the request. Submitting is allowed only after the claim
 * types have loaded, and it calls either editClaim or addClaim depending on isEdit.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.claim.ClaimPhotoAdapter;
import com.apps.HumanCloudz.listener.LoadCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.Item;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import id.zelory.compressor.Compressor;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import api.claim.ClaimApi;
import api.claim.ClaimApiFactory;
import app.api.datetime.DateTimeService;
import app.api.datetime.DateTimeServiceFactory;
import api.global.GlobalApi;
import api.global.GlobalApiFactory;
import app.PhotoItem;
import app.ServerTimeResponse;
import app.claim.ClaimBalanceResponse;
import app.param.ParamRecord;
import app.param.ParamResponse;

import config.ApiConfig;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Carries four sets of callbacks. The map and Play services ones drive location. The LoadCallback
 * ones come from the photo adapter, which receives this activity in its constructor, and
 * onFinished is the only one that does any work.
 */
public class ClaimFormActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks, LocationListener, LoadCallback {

    RelativeLayout rootLayout;
    String apiToken;
    SharedPreferences prefs;
    /**
     * Holds localised texts for the screen. Any getter may return null, so each use falls back to
     * an English default.
     */
    CloudRecord labels;
    /**
     * Opened in onCreate and closed in onDestroy. Late balance callbacks check isClosed before
     * they query it.
     */
    Realm realm;

    ClaimApi claimApi;
    /**
     * Set from the "is_edit" extra. It picks prefilled fields, the "edited" photo mode and the
     * editClaim call instead of addClaim.
     */
    Boolean isEdit;
    Button selfPhotoButton, receiptButton;
    RecyclerView photoList;
    ImageButton deletePhotoButton,changePhotoButton,downloadSelfPhotoButton;
    /**
     * True only when edit mode starts with photos already on the server. Then the capture buttons
     * ask for confirmation before replacing them.
     */
    Boolean hasSelfPhoto,hasReceiptPhoto;
    /**
     * typeNames and typeIds are parallel lists, so a spinner position indexes both. The family
     * pair below follows the same rule.
     */
    ArrayList<String> typeNames;
    ArrayList<Integer> typeIds;
    ArrayList<String> familyNames;
    ArrayList<Integer> familyIds;
    ArrayAdapter<String> familyAdapter;
    ArrayAdapter<String> typeAdapter;
    /**
     * Stays null until the first balance response arrives. For that reason submit tests it with
     * Boolean.TRUE.equals rather than unboxing it.
     */
    Boolean hasFamily;
    DateTimeService timeApi;
    String serverDate;
    String formattedDate;
    private GoogleApiClient locationClient;
    GoogleMap googleMap;
    Boolean locationGranted = false;

    /**
     * The last known device fix. While it is null, submit sends an empty location field.
     */
    Location currentLocation;

    ImageView backButton,mainItemIcon;
    TextView subjectPage,progressText;
    TextInputEditText descriptionInput;
    TextInputEditText dateInput;
    TextInputEditText balanceInput;
    TextInputLayout dateLayout,nominalLayout,medicalBalanceLayout,descriptionLayout;
    TextView familyLabel, typeLabel,formSubject;
    Spinner claimTypeSpinner, familySpinner;
    EditText nominalInput;
    Button submitButton;

    ClaimPhotoAdapter photoAdapter;
    CardView photoTagCard;
    ImageView selfPhotoView;

    /**
     * receiptPart is the latest receipt part, kept so the matching PhotoItem can carry it.
     * selfPart is the only self photo sent with the form, and null means none.
     */
    MultipartBody.Part receiptPart;
    MultipartBody.Part selfPart;

    /**
     * Values from the launching intent. They are used only in edit mode, and claimId also builds
     * the photo download URLs.
     */
    String claimId, dateClaim, descClaim, nominalClaim, typeNameClaim, selfPhotoName, receiptPhotoNames;

    /**
     * Shared across the recursive calls of parseErrorMessages. Each caller replaces it with a
     * fresh builder before parsing, so messages from one error do not leak into the next.
     */
    StringBuilder errorBuilder = new StringBuilder();
    /**
     * Normalises the server date to year-month-day. SimpleDateFormat.parse reads only the leading
     * characters, so any time part after the date is ignored.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Used for both permission requests made by this screen.
     */
    int permissionRequestCode = 312;
    /**
     * dataLoaded becomes true only after a successful claim-type load. Submit refuses to proceed
     * while it is false.
     */
    Boolean isLoading = false, dataLoaded = false;

    /**
     * Built non-cancelable in onCreate before loadClaimTypes runs, because that method shows it at
     * once. submit shows the same dialog with a different text.
     */
    androidx.appcompat.app.AlertDialog progressDialog;
    androidx.appcompat.app.AlertDialog.Builder progressDialogBuilder;

    // The submit button's click handler; the form callbacks reach the activity through it.
    abstract class ClaimFormHandler implements View.OnClickListener {
        /**
         * Captures the enclosing activity when the anonymous handler is created. The submit
         * callbacks receive the handler, not the activity.
         */
        final ClaimFormActivity activity = ClaimFormActivity.this;
    }

    /**
     * Shows the progress dialog and fetches the claim types. On success it fills the parallel
     * lists, installs the spinner adapter, preselects the edited type and attaches the listener
     * that loads a balance for each selection. On an error status it shows a message chosen by
     * status code, clears dataLoaded and closes the dialog.
     */
    private void loadClaimTypes() {
        progressDialog.show();
        // Cleared first so that a repeated load does not append duplicates.
        typeIds.clear();
        typeNames.clear();
        GlobalApi globalApi = GlobalApiFactory.create(this);
        globalApi.getClaimTypes(apiToken)
                .enqueue(new Callback<ParamResponse>() {
                    @Override
                    public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                        // When isLoading is true the response is dropped and the dialog stays up.
                        // Otherwise the response is handled below.
                        if (isLoading) {
                            call.cancel();
                        } else {
                            if (response.isSuccessful()) {
                                progressDialog.dismiss();
                                dataLoaded = true;
                                // A successful response is expected to carry a body. Each record
                                // adds its name and id at the same index.
                                List<ParamRecord> records = response.body().getResponses();
                                int loopCount;
                                for (loopCount = 0; loopCount < records.size(); loopCount++) {
                                    typeNames.add(records.get(loopCount).getParamName());
                                    typeIds.add(records.get(loopCount).getId());
                                }
                                // With zero records no adapter or listener is installed. typeIds
                                // stays empty, so submit is still refused even though dataLoaded
                                // is true.
                                if (records.size() != 0) {
                                    typeAdapter = new ArrayAdapter<>(ClaimFormActivity.this, android.R.layout.simple_spinner_dropdown_item, typeNames);
                                    claimTypeSpinner.setAdapter(typeAdapter);
                                    if (isEdit) {
                                        // Matching is by exact name, so the type name passed in
                                        // the intent must equal a param name from the server.
                                        claimTypeSpinner.setSelection(typeNames.indexOf(typeNameClaim));
                                    }
                                    // A Spinner also reports its first selection after layout. So
                                    // the balance for the initial or preselected type loads
                                    // without the user touching it.
                                    claimTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                                               // Sends the id at the selected position, converted
                                               // to a string.
                                               claimApi.getClaimBalance("GET", apiToken, typeIds.get(position).toString())
                                                    .enqueue(new Callback<ClaimBalanceResponse>() {
                                                        @Override
                                                        public void onResponse(Call<ClaimBalanceResponse> call, Response<ClaimBalanceResponse> response) {
                                                            // Skips the update if the activity's Realm was
                                                            // already closed by onDestroy.
                                                            if (response.isSuccessful() && !realm.isClosed()) {
                                                                balanceInput.setText(response.body().getBalance());
                                                                // 0 means the claim type is not usable by family.
                                                                // Any other value shows the family picker and sets
                                                                // hasFamily.
                                                                int isFamily = response.body().getClaimBalance().getIsUseableByFamily();
                                                                if (isFamily == 0) {
                                                                    familyLabel.setVisibility(View.GONE);
                                                                    familySpinner.setVisibility(View.GONE);
                                                                    hasFamily = false;
                                                                } else {
                                                                    hasFamily = true;
                                                                    familyLabel.setVisibility(View.VISIBLE);
                                                                    familySpinner.setVisibility(View.VISIBLE);
                                                                    // Rebuilt from every Item in Realm on each
                                                                    // selection. The label becomes the display text and
                                                                    // the position becomes the id sent at submit.
                                                                    familyNames.clear();
                                                                    familyIds.clear();
                                                                    List<Item> records = realm.where(Item.class).findAll();
                                                                    int loopCount;
                                                                    for (loopCount = 0; loopCount < records.size(); loopCount++) {
                                                                        familyNames.add(records.get(loopCount).getLabel());
                                                                        familyIds.add(records.get(loopCount).getPosition());
                                                                    }
                                                                    // With no Item rows the previous family adapter, if
                                                                    // any, is left in place.
                                                                    if (records.size() != 0) {
                                                                        familyAdapter = new ArrayAdapter<>(ClaimFormActivity.this, android.R.layout.simple_spinner_dropdown_item, familyNames);
                                                                        familySpinner.setAdapter(familyAdapter);
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<ClaimBalanceResponse> call, Throwable t) {
                                                            Toast.makeText(ClaimFormActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                                                            }
                                                        });
                                                    }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                            } else {
                                // 404, 500 and 429 get fixed messages. Any other code is read as a
                                // JSON error body and turned into readable text.
                                String errorMessage = "";
                                switch (response.code()) {
                                    case 404:
                                        Toast.makeText(ClaimFormActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 500:
                                        Toast.makeText(ClaimFormActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 429:
                                        Toast.makeText(ClaimFormActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                        break;

                                    default:
                                        try {
                                            // Reset because parseErrorMessages only appends to
                                            // this builder.
                                            errorBuilder = new StringBuilder();
                                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                                            // The builder holds raw JSON text fragments, so braces
                                            // and quotes are stripped before display.
                                            errorMessage = parseErrorMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                            // Html.fromHtml decodes any HTML entities in the
                                            // server message before it is shown.
                                            Toast.makeText(ClaimFormActivity.this, "error get data : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();

                                        } catch (JSONException | IOException e) {
                                            e.printStackTrace();
                                            // Reached when the error body is not JSON or cannot be
                                            // read. In that case only the status code is shown.
                                            Toast.makeText(ClaimFormActivity.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                                        }
                                }
                                // Runs for every error status. Clearing dataLoaded keeps submit
                                // blocked until a later load succeeds.
                                progressDialog.dismiss();
                                dataLoaded = false;
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ParamResponse> call, Throwable t) {
                        // Network failure closes the dialog and also leaves submit blocked.
                        Toast.makeText(ClaimFormActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        dataLoaded = false;
                    }
                });

    }

    /**
     * Both capture paths use the same request code. onActivityResult tells them apart by
     * pendingPhotoTarget, not by this code.
     */
    int requestCode = 300;
    /**
     * Holds the "file:"-prefixed path of the file last created by createImageFile.
     * onActivityResult reads it, so it must be set before the camera starts.
     */
    private String photoPath;
    int pendingPhotoTarget; // 0 = submission receipt list, 1 = self photo

    /**
     * Marks the result as a self photo, creates a target file and starts the camera with
     * EXTRA_OUTPUT pointing at that file. The camera therefore writes the full image there instead
     * of returning a thumbnail.
     */
    private void dispatchCameraIntent() {
        pendingPhotoTarget = 1; // self foto
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // With no app able to handle the capture intent, nothing happens.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                Log.i(toString(), ex.getMessage());
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Installing a freshly built VM policy clears the earlier VM checks, including the
                // one that throws when a file Uri leaves the app. That lets the Uri.fromFile extra
                // below reach the camera.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    /**
     * Every receipt part sent with the form. Captures append to it, and it is emptied by the
     * replace confirmation and by onFinished.
     */
    ArrayList<MultipartBody.Part> receiptParts = new ArrayList<>();
    /**
     * Backing list for the photo adapter. In edit mode it is prefilled with server file names that
     * have no file, part or bitmap.
     */
    List<PhotoItem> photoItems = new ArrayList<>();

    /**
     * Builds a name of the form JPEG_yyyyMMdd_HHmmss_. createTempFile then adds generated digits
     * and the ".jpg" suffix, so two captures within the same second still get distinct files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Uses the shared public Pictures directory. Writing there depends on the storage
        // permissions requested in onCreate.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // The "file:" prefix makes Uri.parse produce a file-scheme Uri in onActivityResult.
        photoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Makes sure location permission is held. On the first call with a client it connects and
     * reads the last known fix, closing the screen if the fix is mocked. It returns without moving
     * the map on that call. A later call that already has a fix centres the map on it.
     */
    private void updateLocation() {

        int permissioncheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissioncheck == PackageManager.PERMISSION_GRANTED) {
            locationGranted = true;
        } else {
            // The request is asynchronous, so this call continues with whatever locationGranted
            // held before.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
        }

        if (locationGranted) {
            if (currentLocation == null) {
                if (locationClient != null) {
                    locationClient.connect();
                    // getLastLocation returns null when the device has no recent fix. In that case
                    // currentLocation stays null and a later call tries again.
                    currentLocation = LocationServices.FusedLocationApi.getLastLocation(locationClient);
                    if (currentLocation != null) {
                        // A fix from a mock provider shows a warning and ends the screen, so no
                        // claim can be sent with it.
                        if (currentLocation.isFromMockProvider()) {
                            Toast.makeText(this, "please disable fake location",
                                    Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                        LocationRequest mLocationRequest = LocationRequest.create();
                        mLocationRequest.setPriority(100);
                        mLocationRequest.setInterval(100L);
                    }
                    // Returning here means the first successful fetch does not move the camera.
                    // The map is centred on the next call, for example from onMapReady.
                    return;
                }
            }
            LatLng userLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            // Zoom 18 shows close street detail. The move is skipped until onMapReady has stored
            // the map.
            if (googleMap != null) googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 18));
        }
    }
    SupportMapFragment mapFragment;

    /**
     * Greater than LOLLIPOP_MR1 (22) means API 23 and up. For example, a device on API 23 passes
     * and one on API 22 does not.
     */
    private boolean isAboveMarshmallow() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Turns on the blue location dot and the my-location button once the map fragment exists and
     * either fine or coarse location is granted. googleMap is set in onMapReady before this runs.
     */
    private void enableMyLocation() {
        if (mapFragment == null)
            return;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            return;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Runs when the Play services client connects. It tries the location first, then looks up
        // the map fragment a single time, and getMapAsync later leads to onMapReady.
        updateLocation();
        if (mapFragment == null) {
            mapFragment =
                    (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragmentClaim);
            if (mapFragment != null)
                mapFragment.getMapAsync(this);
        }
    }

    /**
     * Goes on to updateLocation only when fine location is already granted.
     */
    public void checkLocationPermission() {
        int permissioncheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissioncheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            updateLocation();
        }
    }

    /**
     * Builds the Play services client with the location and Places APIs. enableAutoManage ties
     * connect and disconnect to this activity's start and stop, and sends failures to
     * onConnectionFailed. Any exception is printed, so the form still works without location.
     */
    public void buildApiClient() {
        try {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.enableAutoManage(this, this);
            builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
            builder.addApi(LocationServices.API);
            builder.addApi(com.google.android.gms.location.places.Places.GEO_DATA_API);
            builder.addApi(com.google.android.gms.location.places.Places.PLACE_DETECTION_API);

            locationClient = builder.build();
            locationClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                Uri photoUri = Uri.parse(photoPath);
                // getRealPathFromUri falls back to the Uri's own path when the resolver returns no
                // cursor.
                File imageFile = new File(getRealPathFromUri(photoUri, this));
                // Both the compressed file used for upload and the preview bitmap are produced
                // from the original capture.
                File compressedImageFile = new Compressor(this).compressToFile(imageFile);
                Bitmap compressedBitmap = new Compressor(this).compressToBitmap(imageFile);
                if (pendingPhotoTarget == 0) {
                    RequestBody receiptRequestFile =
                            RequestBody.create(MediaType.parse("image/jpeg"), compressedImageFile);

                    // Each receipt is added under the array field "receipt_photo[]", with ".jpeg"
                    // appended to the compressed file's name. Several captures therefore become
                    // several parts of the same field.
                    receiptParts.add(MultipartBody.Part.createFormData("receipt_photo[]", compressedImageFile.getName() + ".jpeg", receiptRequestFile));

                    // The same request body is kept in receiptPart so the new PhotoItem carries
                    // its own part.
                    receiptPart = MultipartBody.Part.createFormData("receipt_photo[]", compressedImageFile.getName() + ".jpeg", receiptRequestFile);
                    photoItems.add(new PhotoItem(compressedImageFile, compressedImageFile.getName(), receiptPart, compressedBitmap));
                    // A new adapter in "submission" mode with an empty claim id is built on every
                    // capture, rather than notifying the old one.
                    photoAdapter = new ClaimPhotoAdapter(photoItems, this, this, "submission", "", rootLayout);
                    photoList.setAdapter(photoAdapter);

                } else if (pendingPhotoTarget == 1) {
                    // A freshly captured self photo exists only locally. So delete and change are
                    // shown and download is hidden.
                    deletePhotoButton.setVisibility(View.VISIBLE);
                    changePhotoButton.setVisibility(View.VISIBLE);
                    downloadSelfPhotoButton.setVisibility(View.GONE);
                    // Lets the full-size viewer show the local file while hasSelfPhoto is false.
                    claimPhotoPath = photoPath;
                    RequestBody selfPhotoFile =
                            RequestBody.create(MediaType.parse("image/jpeg"), compressedImageFile);
                    selfPart = MultipartBody.Part.createFormData("claim_photo", compressedImageFile.getName() + ".jpeg", selfPhotoFile);
                    photoTagCard.setVisibility(View.VISIBLE);
                    selfPhotoView.setImageBitmap(compressedBitmap);
                    // The self photo button stays disabled until the photo is deleted. Only the
                    // change button can retake it meanwhile.
                    selfPhotoButton.setEnabled(false);
                }
            } catch (IOException e) {
                // A compression failure is printed, and the earlier photo state stays as it was.
                e.printStackTrace();
            }
        }
    }

    private String claimPhotoPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_form);
        // On API 23 and up, location, camera and both storage permissions are requested together.
        // The rest of onCreate does not wait for the answer.
        if (isAboveMarshmallow()) {
            String[] permissionList = {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(permissionList, permissionRequestCode);
        }

        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        backButton = (ImageView) findViewById(R.id.back_button);
        mainItemIcon = (ImageView) findViewById(R.id.main_item_ic);
        subjectPage = (TextView) findViewById(R.id.subject_page);
        formSubject = (TextView) findViewById(R.id.form_subject);
        RelativeLayout topPanel = (RelativeLayout) findViewById(R.id.topPanel);
        dateLayout = (TextInputLayout) findViewById(R.id.lang_attendanceTL);
        medicalBalanceLayout = (TextInputLayout) findViewById(R.id.lang_medical_balanceTL);
        nominalLayout = (TextInputLayout) findViewById(R.id.lang_nominalTL);
        descriptionLayout = (TextInputLayout) findViewById(R.id.lang_descriptionTL);
        typeLabel = (TextView) findViewById(R.id.lang_type);
        familyLabel = (TextView) findViewById(R.id.lang_family);
        dateInput = (TextInputEditText) findViewById(R.id.et_date_claim);
        balanceInput = (TextInputEditText) findViewById(R.id.et_nominal_balance);
        nominalInput = findViewById(R.id.et_nominal_claim);
        descriptionInput = (TextInputEditText) findViewById(R.id.et_desc_leave_absence);
        claimTypeSpinner = (Spinner) findViewById(R.id.spinn_claim_type);
        familySpinner = (Spinner) findViewById(R.id.spinner_family);
        receiptButton = (Button) findViewById(R.id.get_photo_receipt);
        selfPhotoButton = (Button) findViewById(R.id.get_photo_self);
        submitButton = (Button) findViewById(R.id.btn_submit);
        photoList = (RecyclerView) findViewById(R.id.rl_photo_multiple);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        photoList.invalidate();
        photoList.setLayoutManager(layoutManager);
        photoTagCard = (CardView) findViewById(R.id.cv_photo_tag);
        selfPhotoView = (ImageView) findViewById(R.id.foto_tag);
        deletePhotoButton = (ImageButton) findViewById(R.id.iv_delete_photo);
        downloadSelfPhotoButton = (ImageButton) findViewById(R.id.iv_download_self_photo);
        changePhotoButton = (ImageButton) findViewById(R.id.iv_change_photo);

        backButton.setOnClickListener(view -> finish());

        mainItemIcon.setOnClickListener(view -> startActivity(new Intent(this, ClaimFormHistoryActivity.class)));

        // deleteRealmIfMigrationNeeded wipes the local database when the schema changes. The
        // labels and family items read here would then be gone.
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        // The screen's texts come from the CloudRecord whose id is 1.
        query.equalTo("id", Integer.valueOf(1));
        labels = query.findFirst();

        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // Falls back to an empty token when none is stored.
        apiToken = prefs.getString("api_token", "");
        claimApi = ClaimApiFactory.create(ClaimFormActivity.this);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Each text uses the stored label when present and the English default otherwise.
        subjectPage.setText(labels.getFormSubmissionLabel() == null ? "Form Submission" : labels.getFormSubmissionLabel());
        formSubject.setText(labels.getClaimLabel() == null ? "Claim" : labels.getClaimLabel());
        dateLayout.setHint(labels.getDateLabel() == null ? "Date" : labels.getDateLabel());
        descriptionLayout.setHint(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
        nominalLayout.setHint(labels.getNominalLabel() == null ? "Nominal" : labels.getNominalLabel());
        medicalBalanceLayout.setHint(labels.getNominalBalanceLabel() == null ? "Nominal Balance" : labels.getNominalBalanceLabel());
        typeLabel.setText(labels.getTypeLabel() == null ? "Type" : labels.getTypeLabel());
        receiptButton.setText(labels.getCaptureReceiptLabel() == null ? "Capture Receipt" : labels.getCaptureReceiptLabel());
        selfPhotoButton.setText(labels.getSelfPhotoLabel() == null ? "Self Photo" : labels.getSelfPhotoLabel());
        familyLabel.setText(labels.getFamilyLabel() == null ? "Family" : labels.getFamilyLabel());

        // Created before loadClaimTypes, which clears and fills them.
        typeNames = new ArrayList<>();
        typeIds = new ArrayList<>();
        familyNames = new ArrayList<>();
        familyIds = new ArrayList<>();
        timeApi = DateTimeServiceFactory.create(ClaimFormActivity.this);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Connecting the client leads to onConnected and from there to the location and map setup.
        buildApiClient();

        // progressText is kept so submit can change the dialog's message before showing it.
        progressDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View progressDialogView = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
        progressText = (TextView) progressDialogView.findViewById(R.id.progress_text);
        progressDialogBuilder.setView(progressDialogView);
        progressDialogBuilder.setCancelable(false);
        progressDialog = progressDialogBuilder.create();

        // Starts the first claim-type load. Submit stays blocked until it succeeds.
        loadClaimTypes();

        // Reformats the nominal amount with grouping commas as the user types. For example "12345"
        // with the cursor at 5 becomes "12,345". The length grows by 1, so the cursor moves to 6,
        // the end.
        nominalInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                //get formatter class
                DecimalFormat formatter = (DecimalFormat) DecimalFormat.getNumberInstance(new Locale("en", "US"));

                // The pattern has no fraction digits, so the text is always shown as a grouped
                // whole number.
                formatter.applyPattern("#,###,###");

                //to prevent from looping call
                nominalInput.removeTextChangedListener(this);

                try {

                    int cursorPosition = nominalInput.getText().length();
                    //the grouping separator is removed before parsing
                    Number inputValue = formatter.parse(editable.toString().replace(String.valueOf(formatter.getDecimalFormatSymbols().getGroupingSeparator()), ""));
                    int originalCursorPos = nominalInput.getSelectionStart();
                    nominalInput.setText(formatter.format(inputValue));
                    int lengthDifference = nominalInput.getText().length() - cursorPosition;
                    originalCursorPos += lengthDifference;
                    // Keeps the cursor where the user typed, shifted by how much the text grew or
                    // shrank. When the shifted position falls outside the text, the cursor goes
                    // just before the last character.
                    if (originalCursorPos > 0 && originalCursorPos <= nominalInput.getText().length()) {
                        nominalInput.setSelection(originalCursorPos);
                    } else {
                        nominalInput.setSelection(nominalInput.getText().length() - 1);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //re-attach the watcher after formatting
                nominalInput.addTextChangedListener(this);
            }
        });

        hasSelfPhoto = false;
        photoTagCard.setVisibility(View.GONE);

        // When a server photo exists, the user must confirm replacing it. After confirming, the
        // flag is cleared so the viewer shows the new local photo and later presses ask nothing.
        selfPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasSelfPhoto) {
                    androidx.appcompat.app.AlertDialog.Builder builder =
                            new androidx.appcompat.app.AlertDialog.Builder(ClaimFormActivity.this, R.style.MyDialogTheme);
                    builder.setTitle(labels.getWarningLabel() == null ? "Warning" : labels.getWarningLabel());
                    builder.setMessage(labels.getReplacePhotoLabel() == null ? "Do you want to replace your previous photo ?" : labels.getReplacePhotoLabel()+" ?");
                    builder.setPositiveButton(labels.getYesLabel() == null ? "Yes" : labels.getYesLabel(), (di, which) -> {
                        dispatchCameraIntent();
                        hasSelfPhoto = false;
                    });
                    builder.show();
                } else {
                    dispatchCameraIntent();
                }
            }
        });

        // Retakes the self photo without confirmation. The result replaces selfPart through the
        // same path.
        changePhotoButton.setOnClickListener(view -> dispatchCameraIntent());

        // After confirmation, drops selfPart so the form is sent without a self photo. It also
        // hides the preview and re-enables the self photo button.
        deletePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(ClaimFormActivity.this);
                dialog.setContentView(R.layout.delete_confirm);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                TextView text_area_layout = (TextView) dialog.findViewById(R.id.text_action);
                Button btn_cancle = (Button) dialog.findViewById(R.id.btn_cancle_alert);
                Button btn_delete = (Button) dialog.findViewById(R.id.btn_delete_alert);

                text_area_layout.setText(labels.getAreYouSureLabel() == null ? "Are you sure ?" : labels.getAreYouSureLabel()+" ?");
                btn_delete.setText(labels.getDeleteLabel() == null ? "DELETE" : labels.getDeleteLabel());
                btn_cancle.setText(labels.getCancelLabel() == null ? "CANCEL" : labels.getCancelLabel());

                btn_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selfPart = null;
                        photoTagCard.setVisibility(View.GONE);
                        selfPhotoButton.setEnabled(true);
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });

        hasReceiptPhoto = false;
        // While server receipts exist, confirming replaces them all: the parts and items are
        // cleared before the camera starts. Without server receipts, each capture is simply
        // appended.
        receiptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasReceiptPhoto) {
                        androidx.appcompat.app.AlertDialog.Builder builder =
                                new androidx.appcompat.app.AlertDialog.Builder(ClaimFormActivity.this, R.style.MyDialogTheme);
                        builder.setTitle(labels.getWarningLabel() == null ? "Warning" : labels.getWarningLabel());
                        builder.setMessage(labels.getReplacePhotoLabel() == null ? "Do you want to replace your previous photo ?" : labels.getReplacePhotoLabel()+" ?");
                        builder.setPositiveButton(labels.getYesLabel() == null ? "Yes" : labels.getYesLabel(), (di, which) -> {
                                pendingPhotoTarget = 0;
                                hasReceiptPhoto = false;
                                if(!receiptParts.isEmpty()) receiptParts.clear();
                                if(!photoItems.isEmpty()) photoItems.clear();
                                // Refreshes the list to empty. If no adapter was set yet, the null
                                // pointer is caught and printed.
                                try {
                                    photoAdapter.notifyDataSetChanged();
                                } catch (NullPointerException e) {
                                    System.out.println("error "+e);
                                }
                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                                    File photoFile = null;
                                    try {
                                        photoFile = createImageFile();
                                    } catch (IOException ex) {
                                        Log.i(toString(), ex.getMessage());
                                    }
                                    // Continue only if the File was successfully created
                                    if (photoFile != null) {
                                        StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
                                        StrictMode.setVmPolicy(policyBuilder.build());

                                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                        startActivityForResult(takePictureIntent, requestCode);
                                    }
                                }
                        });
                        builder.show();
                } else {
                    // New receipts are appended to any captured earlier in this session.
                    pendingPhotoTarget = 0;
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                        File photoFile = null;
                        try {
                            photoFile = createImageFile();
                        } catch (IOException ex) {
                            Log.i(toString(), ex.getMessage());
                        }
                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                            StrictMode.setVmPolicy(builder.build());

                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                            startActivityForResult(takePictureIntent, requestCode);
                        }
                    }
                }
            }
        });

        Intent receivedIntent = getIntent();
        isEdit = receivedIntent.getBooleanExtra("is_edit", false);
        claimId = receivedIntent.getStringExtra("id_claim");
        dateClaim = receivedIntent.getStringExtra("date_claim");
        descClaim = receivedIntent.getStringExtra("desc_claim");
        nominalClaim = receivedIntent.getStringExtra("nominal_claim");
        receivedIntent.getStringExtra("status_claim");
        typeNameClaim = receivedIntent.getStringExtra("type_name_claim");
        selfPhotoName = receivedIntent.getStringExtra("photo_self_claim");
        receiptPhotoNames = receivedIntent.getStringExtra("photo_receipt_claim");

        // Edit mode hides the history icon and the local photo controls and shows download. It
        // prefills the fields, and the nominal text goes through the watcher, so "1500000" appears
        // as "1,500,000".
        if (isEdit) {
            mainItemIcon.setVisibility(View.GONE);
            deletePhotoButton.setVisibility(View.GONE);
            changePhotoButton.setVisibility(View.GONE);
            downloadSelfPhotoButton.setVisibility(View.VISIBLE);
            submitButton.setText(labels.getEditLabel() == null ? "Edit" : labels.getEditLabel());
            dateInput.setText(dateClaim);
            descriptionInput.setText(descClaim);
            nominalInput.setText(nominalClaim);

            // A null or empty name means the claim has no self photo.
            if ((selfPhotoName == null ? "" : selfPhotoName).equals("")) {
                hasSelfPhoto = false;
            } else {
                hasSelfPhoto = true;
                photoTagCard.setVisibility(View.VISIBLE);

                // The photo is fetched by claim id with the token in the query string. The
                // placeholder is shown while it loads.
                String url = ApiConfig.getBaseUrl() + "api/claim/download-photo?api_token=" + apiToken + "&id=" + claimId;
                RequestCreator requestCreator = getPhotoLoader().load(url);
                // fit waits for the view's measured size, and centerInside scales the photo to fit
                // without cropping.
                requestCreator.fit();
                requestCreator.centerInside();
                requestCreator.placeholder(R.drawable.placeholder_image);
                requestCreator.into(selfPhotoView);
            }

            if (receiptPhotoNames == null) receiptPhotoNames = "";

            if (receiptPhotoNames.equals("")) {
                hasReceiptPhoto = false;
            } else {
                hasReceiptPhoto = true;
                // Receipt names arrive as one ", "-separated string. For example "a.jpg, b.jpg"
                // gives two items that have a name but no file, part or bitmap.
                receiptPhotoArray = receiptPhotoNames.split(", ");

                if(Integer.valueOf(receiptPhotoArray.length) != 0) {
                    for (int i=0;i<receiptPhotoArray.length;i++){
                        photoItems.add(new PhotoItem(null, receiptPhotoArray[i], null, null));
                    }
                    // The "edited" mode and the claim id go to the adapter with these name-only
                    // items.
                    photoAdapter = new ClaimPhotoAdapter(photoItems, this, this, "edited", claimId, rootLayout);
                    photoList.setAdapter(photoAdapter);
                }
            }
        } else {
            downloadSelfPhotoButton.setVisibility(View.GONE);
            // A new claim takes its date from the server, not the device. The date field stays
            // empty if the call or parsing fails.
            timeApi.getCurrentDateTime(apiToken)
                    .enqueue(new Callback<ServerTimeResponse>() {
                        @Override
                        public void onResponse(Call<ServerTimeResponse> call, Response<ServerTimeResponse> response) {
                            if (response.isSuccessful()) {
                                // The server's date-time string is parsed, and only its leading
                                // year-month-day part is kept.
                                serverDate = response.body().getDateTime();
                                Date date = new Date();
                                try {
                                    date = dateFormat.parse(serverDate);
                                    formattedDate = dateFormat.format(date);
                                    dateInput.setText(formattedDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    errorBuilder = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    // Same error flattening as the claim-type load.
                                    String errorMessage = parseErrorMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                    Toast.makeText(ClaimFormActivity.this, "error get time server : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(ClaimFormActivity.this, "error get time server : " + response.code(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ServerTimeResponse> call, Throwable t) {
                        }
                    });

            mainItemIcon.setVisibility(View.VISIBLE);
            submitButton.setText(labels.getSubmitLabel() == null ? "Submit" : labels.getSubmitLabel());
        }

        // Shows a persistent notice, downloads the self photo and saves it under selfPhotoName in
        // the app's own Downloads directory. On success it offers OPEN to view the file in another
        // app.
        downloadSelfPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Snackbar downloadSnackbar = Snackbar.make(rootLayout, "Photo Starting Download", Snackbar.LENGTH_INDEFINITE);
                downloadSnackbar.show();
                claimApi.downloadPhoto(apiToken, claimId)
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                downloadSnackbar.dismiss();
                                File folder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                File photoFile = new File(folder, selfPhotoName);
                                // try-with-resources closes both the body and the file. A null
                                // body raises a NullPointerException, which ends up in the catch
                                // below and shows "File is invalid".
                                try (ResponseBody body = response.body();
                                     FileOutputStream outputStream = new FileOutputStream(photoFile)) {
                                    org.apache.commons.io.IOUtils.copy(body.byteStream(), outputStream);
                                    final Snackbar snackbar = Snackbar.make(rootLayout, "Download Success", Snackbar.LENGTH_LONG);
                                    snackbar.setAction("OPEN", view -> {
                                        File actualPhoto = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), selfPhotoName);
                                        // FileProvider builds a content Uri for the saved file
                                        // under the package name plus ".provider" authority.
                                        // FLAG_GRANT_READ_URI_PERMISSION lets the viewer app read
                                        // it.
                                        Uri fileUri = FileProvider.getUriForFile(ClaimFormActivity.this, ClaimFormActivity.this.getApplicationContext().getPackageName() + ".provider", actualPhoto);

                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(fileUri, "image/jpeg");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                                        try {
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            Snackbar.make(rootLayout, "No Application available to view this file", Snackbar.LENGTH_LONG).show();
                                        }
                                    });
                                    snackbar.show();
                                } catch (IOException | NullPointerException e) {
                                    e.printStackTrace();
                                    Toast.makeText(ClaimFormActivity.this, "File is invalid", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {

                            }
                        });
            }
        });

        // Opens a zoomable dialog. It loads the server photo while hasSelfPhoto is true and the
        // locally captured file otherwise.
        selfPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ClaimFormActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                int layoutResource = R.layout.view_photo_full;
                View dialogView = inflater.inflate(layoutResource, null);
                dialogBuilder.setView(dialogView);
                final Dialog alertDialog = dialogBuilder.create();
                ZoomageView imageView = (ZoomageView) dialogView.findViewById(R.id.myZoomageView);
                if(hasSelfPhoto){ getPhotoLoader().load(ApiConfig.getBaseUrl()+"api/claim/download-photo?api_token="+apiToken+"&id="+claimId).into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError(Exception e) {
                    }
                }); }
                else { getPhotoLoader().load(claimPhotoPath).into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError(Exception e) {
                    }
                }); }

                alertDialog.show();
            }
        });

        submitButton.setOnClickListener(new ClaimFormHandler() {
            @Override
            public void onClick(View view) {
                // Submit needs a successful claim-type load with at least one type. Otherwise the
                // user is asked to reload the page.
                if(dataLoaded && !typeIds.isEmpty()) {
                    androidx.appcompat.app.AlertDialog.Builder builder =
                            new androidx.appcompat.app.AlertDialog.Builder(ClaimFormActivity.this, R.style.MyDialogTheme);
                    builder.setTitle("Warning !");
                    if (isEdit) {
                        builder.setMessage("Are you sure want to edit your submission claim ?");
                    } else {
                        builder.setMessage("Are you sure want to submit your claim ?");
                    }


                    // Each form value is sent as its own text/plain part next to the token and the
                    // photo parts.
                    builder.setPositiveButton("Submit", (di, which) -> {
                        progressText.setText("Please Wait...");
                        progressDialog.show();
                        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), apiToken);
                        // The spinner position indexes typeIds, which is filled in the same order
                        // as the spinner's names.
                        RequestBody claimtype = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(typeIds.get(claimTypeSpinner.getSelectedItemPosition())));
                        RequestBody family;
                        // The family field is sent empty when the type is not usable by family,
                        // when no family items exist, or when the selected item's position is 0.
                        if (Boolean.TRUE.equals(hasFamily)) {
                            if (familyIds.isEmpty() || familyIds.get(familySpinner.getSelectedItemPosition()) == 0) {
                                family = RequestBody.create(MediaType.parse("text/plain"), "");
                            } else {
                                family = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(familyIds.get(familySpinner.getSelectedItemPosition())));
                            }
                        } else {
                            family = RequestBody.create(MediaType.parse("text/plain"), "");
                        }

                        RequestBody desc = RequestBody.create(MediaType.parse("text/plain"), descriptionInput.getText().toString().trim());
                        // Strips the watcher's grouping commas, so "1,500,000" is sent as
                        // "1500000".
                        RequestBody nominal = RequestBody.create(MediaType.parse("text/plain"), nominalInput.getText().toString().replace(",", ""));
                        RequestBody date = RequestBody.create(MediaType.parse("text/plain"), dateInput.getText().toString().trim());
                        RequestBody location;
                        // With no fix, the dialog is closed, a notice is shown and the location
                        // field is sent empty.
                        if (currentLocation == null) {
                            location = RequestBody.create(MediaType.parse("text/plain"), "");
                            Toast.makeText(ClaimFormActivity.this, "Location Not Found", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        } else {
                            location = RequestBody.create(MediaType.parse("text/plain"), currentLocation.getLatitude() + "," + currentLocation.getLongitude());
                        }
                        // An edit also sends the claim id and a "PUT" text part. A new claim omits
                        // both, and both use the same receipt list and self part.
                        if (isEdit) {
                            RequestBody idClaim = RequestBody.create(MediaType.parse("text/plain"), claimId);
                            RequestBody header = RequestBody.create(MediaType.parse("text/plain"), "PUT");
                            // The callbacks get the handler, from which they reach the activity
                            // through its activity field.
                            claimApi.editClaim(header, token, idClaim, claimtype, desc, date, location, nominal, receiptParts, selfPart, family)
                                    .enqueue(new EditFormResponseCallback(this));
                        } else {
                            claimApi.addClaim(token, claimtype, desc, date, location, nominal, receiptParts, selfPart, family)
                                    .enqueue(new SubmitFormResponseCallback(this));

                        }
                    });

                    // A null listener makes Cancel just close the confirmation.
                    builder.setNegativeButton("Cancel", null);
                    builder.create();
                    builder.show();
                } else {
                    Toast.makeText(ClaimFormActivity.this, "Global Param failed to call, refresh this page", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        Toast.makeText(this, String.valueOf(location), Toast.LENGTH_SHORT).show();
    }

    /**
     * When the resolver returns a cursor, reads the DATA column of the first row. Otherwise
     * returns the Uri's path, so "file:/x/JPEG_1.jpg" gives "/x/JPEG_1.jpg".
     */
    private String getRealPathFromUri(Uri contentUri, Activity activity) {
        Cursor cursor = activity.getContentResolver().query(contentUri, null, null, null, null);

        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(index);
        }
    }

    /**
     * Filled from the comma-separated receipt names in edit mode.
     */
    String receiptPhotoArray[];

    /**
     * Flattens a JSON error into text in errorBuilder. It appends "message", recurses into
     * "errors", and appends any array value on a new line without brackets. For example
     * {"message":"Invalid","errors":{"date":["required"]}} gives "Invalid" then "required" on the
     * next line once callers strip the quotes.
     */
    public String parseErrorMessages(String body) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        rootNode = mapper.readTree(body);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) errorBuilder.append(field.getValue().toString());
            // The recursive call appends to the same builder, so nested field errors join the
            // top-level message.
            if (field.getKey().equals("errors")) parseErrorMessages(field.getValue().toString());
            // Checks the JSON text's first character. Objects and plain strings are skipped, and
            // only arrays add a line.
            if (field.getValue().toString().substring(0, 1).equals("["))
                errorBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
        }
        // Returns everything in the shared builder, including text from earlier calls. That is why
        // callers reset it before a new parse.
        return errorBuilder.toString();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        checkLocationPermission();
        enableMyLocation();
    }

    @Override
    public void onFinished() {
        if (!receiptParts.isEmpty()) receiptParts.clear();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onNumberLoaded(Integer number) {

    }

    @Override
    public void onPairLoaded(String firstPhotoName, String secondPhotoName) {

    }

    /** One image loader for the screen's photos, shut down with the screen. */
    private Picasso photoLoader;

    /**
     * Creates the loader on first use and reuses it for every photo on this screen.
     */
    private Picasso getPhotoLoader() {
        if (photoLoader == null) photoLoader = new Picasso.Builder(this).build();
        return photoLoader;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
        if (photoLoader != null) photoLoader.shutdown();
    }
}
