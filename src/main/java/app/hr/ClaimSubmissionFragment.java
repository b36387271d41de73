/*
 * Collects one expense claim and uploads it as a multipart request, either as a new claim or as an
 * edit of an existing one. The host ClaimModule supplies the edit data, and each time the tab
 * becomes visible, setUserVisibleHint resets the photo state, fills or clears the form, and
 * reloads the claim types. Choosing a type fetches its balance and decides whether the family
 * spinner shows; that spinner is filled from locally stored Item records. Camera captures fill the
 * receipt list or the self-photo part, chosen by captureTarget. GoogleApiClient callbacks supply
 * lastLocation, which the submit handler sends as latitude and longitude.
 */
package app.hr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.ClaimModule;
import com.apps.HumanCloudz.listener.LoadCallback;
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
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import id.zelory.compressor.Compressor;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.PhotoItem;
import app.ServerTimeResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.datetime.DateTimeService;
import app.api.datetime.DateTimeServiceFactory;
import api.global.GlobalApi;
import api.global.GlobalApiFactory;
import api.claim.ClaimApi;
import api.claim.ClaimApiFactory;
import app.param.ParamRecord;
import app.param.ParamResponse;
import app.claim.ClaimBalanceResponse;
import config.ApiConfig;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.Item;
import com.apps.HumanCloudz.adapter.ReceiptFileAdapter;

/**
 * Serves as its own map-ready, API-client, location and LoadCallback listener, so every
 * asynchronous result comes back to the methods of this one instance.
 */
public class ClaimSubmissionFragment extends Fragment implements OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks, LocationListener, LoadCallback {
    /**
     * Built in connectLocationClient and auto-managed by the host activity; stays null if building
     * it threw, which onPause tolerates.
     */
    private GoogleApiClient locationClient;
    /**
     * Set only by updateLocation, and only while it is still null; the submit handler sends it as
     * "lat,lng", or sends an empty field when it is null.
     */
    Location lastLocation;
    int permissionRequestCode = 312;
    int cameraRequestCode = 300;
    /**
     * Chooses what onActivityResult does with a capture: 0 adds a receipt photo and 1 replaces the
     * self photo. It must be set before the camera starts.
     */
    int captureTarget;
    /**
     * Looked up on the first onConnected; enableMyLocation does nothing while it is null.
     */
    SupportMapFragment mapFragment;
    GoogleMap map;
    /**
     * Shared buffer that parseErrors and its recursive calls append to; each call returns its
     * whole content.
     */
    StringBuilder errorMessage  = new StringBuilder();
    /**
     * Photos shown by the receipt list adapter. It is replaced with a new empty list on every
     * setUserVisibleHint call.
     */
    List<PhotoItem> receiptFiles;
    ClaimApi claimApi;
    ClaimModule claimModule;
    /**
     * Holds only the latest receipt capture; the edit request sends this single part.
     */
    MultipartBody.Part receiptPart;
    /**
     * Self-photo part under the field "claim_photo"; it stays null until the user captures one.
     */
    MultipartBody.Part claimPart;
    /**
     * Every receipt captured since the last visibility change; the add request sends the whole
     * list.
     */
    ArrayList<MultipartBody.Part> receiptParts = new ArrayList<>();
    ArrayAdapter<String> typeAdapter;
    String apiToken;
    GlobalApi listService;
    CloudRecord labels;
    Spinner claimTypeSpinner;
    Spinner familySpinner;
    RecyclerView uploadList;
    TextView familyLabel;
    Realm realm;
    /**
     * typeNames and typeIds are parallel lists, so a spinner position indexes both.
     */
    ArrayList<String> typeNames;
    ArrayList<Integer> typeIds;
    SharedPreferences prefs;
    ArrayAdapter<String> familyAdapter;
    /**
     * Parallel to familyIds; both are rebuilt from Realm on each balance response that allows
     * family use.
     */
    ArrayList<String> familyNames;
    ArrayList<Integer> familyIds;
    /**
     * Checked in the claim-type response; when true, the response is dropped.
     */
    boolean loadCancelled = false;
    /**
     * Becomes true only after claim types load; the submit handler refuses to send while it is
     * false.
     */
    boolean dataLoaded = false;
    Boolean pendingFlag;
    /**
     * These two become true when the edit prefill finds a stored photo. The capture buttons then
     * ask for confirmation before replacing it.
     */
    Boolean hasReceiptPhoto;
    Boolean hasSelfPhoto;
    Button submitButton;
    ImageView receiptImage;
    ImageView selfImage;
    ButtonBarLayout receiptButton;
    ButtonBarLayout selfButton;

    View rootView;
    AlertDialog.Builder dialogBuilder;
    AlertDialog progressDialog;
    TextView progressText;
    /**
     * Last value passed to setUserVisibleHint; onCreateView uses it to decide whether to load
     * claim types at once.
     */
    boolean visible = false;
    /**
     * Chooses between the edit request and the add request when submitting, and turns on the
     * edit-only handling in the photo and type code.
     */
    boolean editing = false;
    Boolean locationGranted;
    LinearLayout oldReceiptLayout;
    LinearLayout oldPhotoLayout;
    TextView oldReceiptText;
    TextView oldPhotoText;
    /**
     * Stays null until a balance response arrives, which is why the submit handler tests it with
     * Boolean.TRUE.equals.
     */
    Boolean hasFamily;
    EditText dateInput;
    EditText descriptionInput;
    EditText nominalInput;
    DateTimeService dateTimeService;
    String formattedDate;
    String serverDate;
    /**
     * Used both to parse and to format the server time. DateFormat.parse(String) ignores text
     * after the date part, so formatting again keeps only the day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    EditText balanceInput;
    /**
     * Read only in the claim-type failure callback, where it suppresses the toast.
     */
    private boolean detached = false;



    /**
     * Gives one grid column per full 180 dp of screen width. For example, 1080 px at density 3.0
     * is 360 dp, which yields 2 columns; the cast truncates fractions.
     */
    private int getSpanCount()
    {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int spanCount = (int) (dpWidth / 180);
        return spanCount;
    }

    /**
     * Fills the claim-type spinner from the server and attaches the listener that loads balance
     * and family data. The progress dialog shown here is dismissed on success, on error, or on
     * failure.
     */
    private void loadClaimTypes(){
        progressDialog.show();
        typeIds.clear();
        typeNames.clear();
        // A new API instance is created on every load.
        listService = GlobalApiFactory.create(getContext());
        listService.getClaimTypes(apiToken).enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                // Responses that arrive after loading was cancelled are discarded.
                if(loadCancelled) {
                    call.cancel();
                } else {
                    if(response.isSuccessful()) {
                        progressDialog.dismiss();
                        dataLoaded = true;
                        // A successful response is expected to carry a body with a response list.
                        List<ParamRecord> types = response.body().getResponses();
                        for (int i = 0; i < types.size(); i++) {
                            typeNames.add(types.get(i).getParamName());
                            typeIds.add(types.get(i).getId());
                        }
                        // With an empty list, no adapter or listener is set and typeIds stays
                        // empty, so the submit handler refuses to send.
                        if (types.size() != 0) {
                            typeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, typeNames);
                            claimTypeSpinner.setAdapter(typeAdapter);
                            // In edit mode the type is preselected by matching its name to the
                            // host's claimTypeName.
                            if(editing)
                                claimTypeSpinner.setSelection(typeNames.indexOf(claimModule.claimTypeName));

                            // Setting the adapter makes the spinner report its initial selection
                            // once laid out, so the balance of the first or preselected type is
                            // fetched without a tap.
                            claimTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // The balance endpoint receives "GET" as its first argument
                                    // and the selected type's id as a string.
                                    claimApi.getClaimBalance("GET", apiToken, typeIds.get(position).toString()).enqueue(new Callback<ClaimBalanceResponse>() {
                                        @Override
                                        public void onResponse(Call<ClaimBalanceResponse> call, Response<ClaimBalanceResponse> response) {
                                            // The Realm is checked because this response can
                                            // arrive after onDestroyView has closed it.
                                            if(response.isSuccessful() && !realm.isClosed()){
                                                balanceInput.setText(response.body().getBalance());
                                                // A flag of 0 hides the family controls and marks
                                                // the claim as having no family; any other value
                                                // shows them and reloads the choices.
                                                if(response.body().getClaimBalance().getIsUseableByFamily() == 0){
                                                    familyLabel.setVisibility(View.GONE);
                                                    familySpinner.setVisibility(View.GONE);
                                                    hasFamily = false;
                                                } else {
                                                    hasFamily = true;
                                                    familyLabel.setVisibility(View.VISIBLE);
                                                    familySpinner.setVisibility(View.VISIBLE);
                                                    familyNames.clear();
                                                    familyIds.clear();
                                                    // Family choices are every Item in the local Realm,
                                                    // with the label as the visible text and the
                                                    // position as the id sent to the server.
                                                    List<Item> clearedItems = realm.where(Item.class).findAll();
                                                    for (int i = 0; i < clearedItems.size(); i++) {
                                                        familyNames.add(clearedItems.get(i).getLabel());
                                                        familyIds.add((clearedItems.get(i).getPosition()));
                                                    }
                                                    // When no Item records exist, the previous adapter
                                                    // stays in place while familyIds is empty, and the
                                                    // submit handler then sends an empty family value.
                                                    if (clearedItems.size() != 0) {
                                                        familyAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, familyNames);
                                                        familySpinner.setAdapter(familyAdapter);
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ClaimBalanceResponse> call, Throwable t) {
                                            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
                                        }
                                    });

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        }

                    } else {
                        // A non-success HTTP status leaves dataLoaded false, so submission stays
                        // blocked until the next reload.
                        Toast.makeText(getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        dataLoaded = false;
                    }
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {
                // The two branches differ only in whether a toast appears; both dismiss the dialog
                // and mark data as not loaded.
                if(detached) {
                    call.cancel();
                    progressDialog.dismiss();
                    dataLoaded = false;
                } else {
                    Toast.makeText(getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    dataLoaded = false;
                }
            }
        });
    }

    /**
     * Starts a self-photo capture into a new file; the receipt button builds its own capture
     * intent inline with captureTarget 0.
     */
    private void launchCamera() {
        captureTarget = 1;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File imageFile = null;
            try {
                imageFile = createImageFile();
            } catch (IOException e) {
                Log.i(getActivity().toString(), e.getMessage());
            }
            // Continue only if the File was successfully created
            if (imageFile != null) {
                // Installs an empty VM policy, which drops the current detection rules. This lets
                // a file URI go to the camera app on newer platforms, where file URI exposure is
                // otherwise detected.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                Uri photoUri = Uri.fromFile(imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                // This extra asks the camera to open facing front, and is added only when the
                // device reports a front camera.
                if(hasFrontCamera(getContext())){
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                }
                startActivityForResult(intent, cameraRequestCode);
            }
        }
    }

    /**
     * Creates a file named "JPEG_" plus a timestamp, plus the digits that createTempFile adds and
     * ".jpg", in the public Pictures directory. It also stores the file's path as a "file:" URI
     * string in photoUri, which onActivityResult reads later.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File image = File.createTempFile(imageFileName, ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));

        this.photoUri = "file:" + image.getAbsolutePath();

        return image;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture is processed; the path comes from photoUri rather than from
        // the returned intent, because EXTRA_OUTPUT wrote the image to that file.
        if(resultCode == Activity.RESULT_OK){
            try {
                Uri savedUri = Uri.parse(this.photoUri);
                File takenPhoto = new File(getRealPath(savedUri, getActivity()));

                // The photo is compressed twice: once to a file for upload and once to a bitmap
                // for the preview.
                File compressed = new Compressor(getContext()).compressToFile(takenPhoto);
                Bitmap bitmap = new Compressor(getContext()).compressToBitmap(takenPhoto);
                if(captureTarget == 0) {
                    RequestBody photoBody = RequestBody.create(MediaType.parse("image/jpeg"), compressed);
                    // Receipts go in the array field "receipt_photo[]", and ".jpeg" is appended to
                    // the compressed file's name.
                    receiptParts.add(MultipartBody.Part.createFormData("receipt_photo[]", compressed.getName() + ".jpeg", photoBody));

                    // A second part is built from the same body so that receiptPart holds the
                    // latest capture for the edit request, while receiptParts keeps every capture
                    // for the add request.
                    this.receiptPart = MultipartBody.Part.createFormData("receipt_photo[]", compressed.getName() + ".jpeg", photoBody);
                    receiptFiles.add(new PhotoItem(compressed, compressed.getName(), this.receiptPart, bitmap));
                    // A new adapter with the whole list is set after each capture, with this
                    // fragment as its LoadCallback.
                    ReceiptFileAdapter adapter = new ReceiptFileAdapter(receiptFiles, getActivity(), this, "submission");
                    uploadList.setAdapter(adapter);

                    receiptImage.setVisibility(View.VISIBLE);
                    receiptImage.setImageBitmap(bitmap);

                    if(editing){
                        Boolean receiptReplaced = true;
                        oldReceiptLayout.setVisibility(View.GONE);
                    }

                } else if (captureTarget == 1){
                    RequestBody photoBody = RequestBody.create(MediaType.parse("image/jpeg"), compressed);
                    this.claimPart = MultipartBody.Part.createFormData("claim_photo", compressed.getName() + ".jpeg", photoBody);
                    selfImage.setVisibility(View.VISIBLE);
                    selfImage.setImageBitmap(bitmap);

                    if(editing){
                        oldPhotoLayout.setVisibility(View.GONE);
                        Boolean selfPhotoReplaced = true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the "file:" URI string written by createImageFile and read back in onActivityResult.
     */
    private String photoUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_submission_claim, container, false);

        // On API levels above 22, asks at runtime for location, camera and storage access; the
        // answer arrives in onRequestPermissionsResult.
        if(needsRuntimePermissions()){
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, permissionRequestCode);
        }

        // Sets the default Realm configuration, which deletes the database when a schema migration
        // is needed. The instance opened here is closed in onDestroyView.
        Realm.init(getActivity());
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);

        // The CloudRecord with id 1 supplies the screen's labels. It must exist, because the label
        // code below calls its getters without a null check.
        labels = query.findFirst();
        // An empty token is used when none is stored.
        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        Boolean hasServerDate = false;
        Boolean locationGranted = false;

        typeNames = new ArrayList<>();
        typeIds = new ArrayList<>();

        familyNames = new ArrayList<>();
        familyIds = new ArrayList<>();

        // The progress dialog cannot be dismissed by the user; each code path that shows it must
        // dismiss it.
        dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
        progressText = (TextView) dialogLayout.findViewById(R.id.progress_text);
        dialogBuilder.setView(dialogLayout);
        dialogBuilder.setCancelable(false);
        progressDialog = dialogBuilder.create();


        // Loads now only if the tab was already marked visible before its view existed; otherwise
        // setUserVisibleHint loads once the view exists.
        if (visible) {
            loadClaimTypes();
        }

        claimApi = ClaimApiFactory.create(getContext());

        dateInput = rootView.findViewById(R.id.etDateSubmissionClaim);
        descriptionInput = rootView.findViewById(R.id.et_description_claim);
        nominalInput = rootView.findViewById(R.id.et_nominal_claim);


        ImageView calButton = rootView.findViewById(R.id.btnDateSubmissionClaim);

        receiptButton = (ButtonBarLayout) rootView.findViewById(R.id.btn_capture_receipt_claim);
        receiptImage = (ImageView) rootView.findViewById(R.id.img_capture_receipt_claim);
        selfImage = (ImageView) rootView.findViewById(R.id.img_capture_self_claim);
        selfButton = (ButtonBarLayout) rootView.findViewById(R.id.btn_self_capture);
        oldPhotoText = (TextView) rootView.findViewById(R.id.tv_old_photo_claim);
        oldReceiptText = (TextView) rootView.findViewById(R.id.tv_old_receipt_photo_claim);
        oldPhotoLayout = (LinearLayout) rootView.findViewById(R.id.ll_old_photo_layout_claim);

        uploadList = (RecyclerView) rootView.findViewById(R.id.rv_upload_name);
        balanceInput = (EditText) rootView.findViewById(R.id.et_nominal_balance);

        TextInputLayout dateTL = (TextInputLayout) rootView.findViewById(R.id.lang_dateTL);
        TextInputLayout descTL = (TextInputLayout) rootView.findViewById(R.id.lang_descriptionTL);
        TextInputLayout nominalTL = (TextInputLayout) rootView.findViewById(R.id.lang_nominalTL);
        TextInputLayout balancedTL = (TextInputLayout) rootView.findViewById(R.id.lang_medical_balanceTL);

        familyLabel = (TextView) rootView.findViewById(R.id.lang_family);
        familySpinner = (Spinner) rootView.findViewById(R.id.spinner_family);

        // Family controls start hidden until a balance response marks the type as usable by
        // family.
        familyLabel.setVisibility(View.GONE);
        familySpinner.setVisibility(View.GONE);

        TextView typeLabel = (TextView) rootView.findViewById(R.id.lang_type);
        TextView receiptLabel = (TextView) rootView.findViewById(R.id.lang_capture_receipt);
        TextView selfLabel = (TextView) rootView.findViewById(R.id.lang_self_photo);
        // Finds the same view as the familyLabel field, through the same id.
        TextView familyLabel = (TextView) rootView.findViewById(R.id.lang_family);

        // Each label falls back to a fixed English text when the stored label is null.
        dateTL.setHint(labels.getDateLabel() == null ? "Date" : labels.getDateLabel());
        descTL.setHint(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
        nominalTL.setHint(labels.getNominalLabel() == null ? "Nominal" : labels.getNominalLabel());
        balancedTL.setHint(labels.getNominalBalanceLabel() == null ? "Nominal Balance" : labels.getNominalBalanceLabel());
        typeLabel.setText(labels.getTypeLabel() == null ? "Type" : labels.getTypeLabel());
        receiptLabel.setText(labels.getCaptureReceiptLabel() == null ? "Capture Receipt" : labels.getCaptureReceiptLabel());
        selfLabel.setText(labels.getSelfPhotoLabel() == null ? "Self Photo" : labels.getSelfPhotoLabel());
        familyLabel.setText(labels.getFamilyLabel() == null ? "Family" : labels.getFamilyLabel());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), getSpanCount());
        uploadList.setLayoutManager(gridLayoutManager);

        oldReceiptLayout = (LinearLayout) rootView.findViewById(R.id.ll_old_receipt_photo_layout_claim);
        claimTypeSpinner = (Spinner) rootView.findViewById(R.id.spinner_claim);
        submitButton = (Button) rootView.findViewById(R.id.btn_submit_claim);
        submitButton.setText(labels.getSubmitLabel() == null ? "Submit" : labels.getSubmitLabel());

        receiptImage.setVisibility(View.GONE);
        selfImage.setVisibility(View.GONE);

        Calendar newCalendar = Calendar.getInstance();
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH);
        int day = newCalendar.get(Calendar.DAY_OF_MONTH);


        // The date field cannot be edited; its value comes from the server time request below.
        dateInput.setEnabled(false);
        dateTimeService = DateTimeServiceFactory.create(getContext());

        Boolean oldPhotoExist = false;
        Boolean oldReceiptExist = false;

        hasReceiptPhoto = false;
        hasSelfPhoto = false;

        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // The connection finishes asynchronously in onConnected, which starts the location and map
        // setup.
        this.connectLocationClient();

        // Reformats the amount with grouping separators as the user types, and keeps the cursor in
        // place relative to the digits.
        nominalInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable editable)
            {
                DecimalFormat decimalFormat = new DecimalFormat("#,###,###");

                // The watcher removes itself before setText and adds itself back at the end,
                // because setText would otherwise call afterTextChanged again without end.
                nominalInput.removeTextChangedListener(this);

                try {
                    int inilen, endlen;
                    inilen = nominalInput.getText().length();
                    // Separators are stripped before parsing. For example, with ',' as separator,
                    // typing "12345" gives "12,345": inilen 5, cursor 5, endlen 6, so the
                    // selection becomes 6. Fractional input is rounded away because the pattern
                    // has no fraction digits.
                    String v = editable.toString().replace(String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()), "");
                    Number n = decimalFormat.parse(v);

                    int cp = nominalInput.getSelectionStart();
                    nominalInput.setText(decimalFormat.format(n));
                    endlen = nominalInput.getText().length();
                    int sel = (cp + (endlen - inilen));
                    // A computed position that falls outside the text puts the cursor one before
                    // the end.
                    if (sel > 0 && sel <= nominalInput.getText().length()) {
                        nominalInput.setSelection(sel);
                    } else {
                        nominalInput.setSelection(nominalInput.getText().length()-1);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                nominalInput.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });

        // Fills the date with the server's current day. A missing body or a failed call leaves the
        // field empty.
        dateTimeService.getCurrentDateTime(apiToken).enqueue(new Callback<ServerTimeResponse>() {
            @Override
            public void onResponse(Call<ServerTimeResponse> call, Response<ServerTimeResponse> response) {
                if (response.body() == null) return;
                serverDate = response.body().getDateTime();
                try {
                    Date parsedDate = dateFormat.parse(serverDate);
                    formattedDate = dateFormat.format(parsedDate);
                    dateInput.setText(formattedDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ServerTimeResponse> call, Throwable t) {

            }
        });


        // When an edited claim already has a stored receipt, the user must confirm before the
        // capture starts. The capture is built inline and is the same as launchCamera except for
        // captureTarget 0 and no front-camera extra.
        receiptButton.setOnClickListener(v -> {
            // hasReceiptPhoto is reset only on the next visibility change, so every later tap in
            // the same session asks again.
            if(this.hasReceiptPhoto == true){

                AlertDialog.Builder builder = new AlertDialog.Builder(ClaimSubmissionFragment.this.getContext(), R.style.MyDialogTheme);
                builder.setTitle("Warning");
                builder.setMessage("Do you want to replace your previous claim receipt photo ? this action can not be undo");
                builder.setPositiveButton("Change",  (dialog, which) -> {
                    // Confirming hides the old receipt row before the camera opens, even if the
                    // capture is then cancelled.
                    oldReceiptLayout.setVisibility(View.GONE);
                    captureTarget = 0;
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Ensure that there's a camera activity to handle the intent
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        // Create the File where the photo should go
                        File imageFile = null;
                        try {
                            imageFile = createImageFile();
                        } catch (IOException e) {
                            Log.i(getActivity().toString(), e.getMessage());
                        }
                        // Continue only if the File was successfully created
                        if (imageFile != null) {
                            StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
                            StrictMode.setVmPolicy(policyBuilder.build());
                            Uri photoUri = Uri.fromFile(imageFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            startActivityForResult(intent, cameraRequestCode);
                        }
                    }
                });
                builder.show();

            } else {
                captureTarget = 0;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File imageFile = null;
                    try {
                        imageFile = createImageFile();
                    } catch (IOException e) {
                        Log.i(getActivity().toString(), e.getMessage());
                    }
                    // Continue only if the File was successfully created
                    if (imageFile != null) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        Uri photoUri = Uri.fromFile(imageFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(intent, cameraRequestCode);
                    }
                }

            }
        });
        // Same confirmation flow as the receipt button, but for the stored self photo; the capture
        // itself goes through launchCamera.
        selfButton.setOnClickListener(v -> {
            if(this.hasSelfPhoto == true){
                AlertDialog.Builder builder = new AlertDialog.Builder(ClaimSubmissionFragment.this.getContext(), R.style.MyDialogTheme);
                builder.setTitle("Warning");
                builder.setMessage("Do you want to replace your previous self photo ? this action can not be undo");
                builder.setPositiveButton("Change",  (dialog, which) -> {
                    oldPhotoLayout.setVisibility(View.GONE);
                    launchCamera();

                });
                builder.show();
            } else {
                launchCamera();
            }
        });

        submitButton.setOnClickListener(v-> {
            // Sending requires loaded claim types, plus a non-empty description and amount,
            // followed by a confirmation dialog.
            if (dataLoaded == true && !typeIds.isEmpty()){
                if(TextUtils.isEmpty(descriptionInput.getText().toString())) {
                    Toast.makeText(getActivity(), "Description can't be empty", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(nominalInput.getText().toString())) {
                    Toast.makeText(getActivity(), "Nominal can't be empty", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
                    builder.setTitle("Warning !");
                    if (editing)
                        builder.setMessage("Are you sure want to edit your submission claim ?");
                    else
                        builder.setMessage("Are you sure want to submit your claim ?");
                    builder.setPositiveButton("Submit", (dialog, which) -> {
                        progressText.setText("Please Wait...");
                        progressDialog.show();

                        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), apiToken);
                        // The selected spinner position indexes typeIds, which works because the
                        // lists were built in parallel with the adapter's names.
                        RequestBody claimType = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(typeIds.get(claimTypeSpinner.getSelectedItemPosition())));

                        RequestBody claimFamily;

                        // An empty string is sent when the type does not allow family use, when no
                        // family records exist, or when the selected family id is 0.
                        if (Boolean.TRUE.equals(hasFamily)) {
                            if (familyIds.isEmpty() || familyIds.get(familySpinner.getSelectedItemPosition()) == 0) {
                                claimFamily = RequestBody.create(MediaType.parse("text/plain"), "");
                            } else {
                                claimFamily = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(familyIds.get(familySpinner.getSelectedItemPosition())));
                            }
                        } else {
                            claimFamily = RequestBody.create(MediaType.parse("text/plain"), "");
                        }

                        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), descriptionInput.getText().toString().trim());
                        // Grouping separators added by the formatter are removed so the server gets plain
                        // digits, for example "12,345" becomes "12345".
                        RequestBody reference = RequestBody.create(MediaType.parse("text/plain"), nominalInput.getText().toString().replace(String.valueOf(new DecimalFormat("#,###,###").getDecimalFormatSymbols().getGroupingSeparator()), ""));
                        RequestBody date = RequestBody.create(MediaType.parse("text/plain"), dateInput.getText().toString().trim());
                        RequestBody location;

                        // With no location yet, a toast appears and the dialog is dismissed. The
                        // request below is still built and sent, with an empty location field.
                        if (this.lastLocation == null) {
                            location = RequestBody.create(MediaType.parse("text/plain"), "");
                            Toast.makeText(getActivity(), "Location Not Found", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        } else {
                            location = RequestBody.create(MediaType.parse("text/plain"), this.lastLocation.getLatitude() + "," + this.lastLocation.getLongitude());
                        }


                        // Edits send the method name "PUT" as a form field together with the claim
                        // id from claimId. Only the last receipt part is sent.
                        if (editing == true) {
                            String claimId = claimModule.claimId;
                            RequestBody claimIdRequest = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(claimId));
                            RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "PUT");

                            (claimApi.editClaim(action, token, claimIdRequest, claimType, description, date, location, reference, this.receiptPart, this.claimPart, claimFamily)).enqueue(new EditSubmissionCallback(this));

                        } else {
                            (claimApi.addClaim(token, claimType, description, date, location, reference, this.receiptParts, this.claimPart, claimFamily)).enqueue(new SubmitCallback(this));
                        }

                    });
                    builder.setNegativeButton("Cancel", null);
                    builder.create();
                    builder.show();
                }
            } else {
                // Shown when the claim types never loaded or came back empty; reloading the tab
                // retries the load.
                Toast.makeText(getActivity(), "Global Param failed to call, refresh this page", Toast.LENGTH_SHORT).show();
            }
        });

        oldReceiptText.setVisibility(View.GONE);
        oldPhotoText.setVisibility(View.GONE);

        return rootView;
    }

    /**
     * Closing Realm here is why the balance callback checks isClosed before it reads family
     * records.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    private Picasso imageLoader;

    /**
     * Creates this fragment's own Picasso instance on first use; onDestroy shuts it down and
     * clears it.
     */
    private Picasso getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new Picasso.Builder(getContext()).build();
        }
        return imageLoader;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageLoader != null) {
            imageLoader.shutdown();
            imageLoader = null;
        }
    }

    /**
     * True from API level 23 up, where dangerous permissions must be granted at runtime.
     */
    private boolean needsRuntimePermissions() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Shows the raw location string, using the host ClaimModule as the toast context.
     */
    @Override
    public void onLocationChanged(Location location) {
        Toast.makeText(claimModule, String.valueOf(location), Toast.LENGTH_SHORT).show();
    }

    /**
     * Releases the auto-managed client when the fragment pauses; the NullPointerException is
     * caught for the case where connectLocationClient never built the client.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            locationClient.stopAutoManage(getActivity());
            locationClient.disconnect();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Calls updateLocation only when fine location is already granted; otherwise nothing further
     * happens here.
     */
    public void checkLocationPermission(){
        int fineLocationPermissionState = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> requiredPermissions = new ArrayList<String>();

        if (fineLocationPermissionState != PackageManager.PERMISSION_GRANTED) {
            requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            updateLocation();
        }

    }

    /**
     * A result with this fragment's request code marks location as granted and tries to read the
     * last location. enableMyLocation runs for every request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            locationGranted = true;
            updateLocation();
        }
        enableMyLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The pager calls this on every tab change, possibly before the view exists, so photo and
     * upload state is reset first and the form work happens only once getView is non-null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;
        // The host activity must be a ClaimModule, because the cast here would fail otherwise.
        claimModule = (ClaimModule) getActivity();
        receiptFiles = new ArrayList<>();
        receiptParts.clear();
        receiptPart = null;
        claimPart = null;
        if (getView() != null){

            if (this.visible) {
                this.visible = true;
                // tabSelected is consumed here and reset, so the edit prefill happens once per
                // selection from the host. claimPhoto names the stored self photo, receiptPhoto
                // the receipt file, and claimId is the claim id in the URLs.
                if(claimModule.tabSelected == true) {
                    this.editing = true;
                    this.claimModule.tabSelected = false;
                    this.dateInput.setText(claimModule.claimDate);
                    descriptionInput.setText(claimModule.claimDescription);
                    nominalInput.setText(claimModule.claimNominal);
                    submitButton.setText(labels.getEditLabel() == null ? "Edit" : labels.getEditLabel());
                    // An empty string from the host means there is no stored photo; the value must
                    // not be null, because equals is called on it.
                    if (claimModule.claimPhoto.equals("")) {
                        hasSelfPhoto = false;
                    } else {
                        selfImage.setVisibility(View.VISIBLE);
                        oldPhotoText.setVisibility(View.VISIBLE);
                        oldPhotoText.setText(claimModule.claimPhoto);
                        hasSelfPhoto = true;

                        // Loads the stored self photo from a URL built from the configured base,
                        // the token and the claim id, scaled to fit the view with a placeholder
                        // while loading.
                        String imageUrl = ApiConfig.getBaseUrl() + "api/claim/download-photo?api_token=" + apiToken + "&id=" + claimModule.claimId;

                        RequestCreator requestCreator = getImageLoader()
                                .load(imageUrl);

                        requestCreator.fit();
                        requestCreator.centerInside();
                        requestCreator.placeholder(R.drawable.placeholder_image);
                        requestCreator.into(selfImage);
                    }

                    if (claimModule.receiptPhoto.equals("")) {
                        hasReceiptPhoto = false;
                    } else {
                        receiptImage.setVisibility(View.VISIBLE);
                        oldReceiptText.setVisibility(View.VISIBLE);
                        oldReceiptText.setText(claimModule.receiptPhoto);
                        hasReceiptPhoto = true;

                        // The receipt URL also carries the stored file name, and the image is
                        // loaded unscaled.
                        String imageUrl = ApiConfig.getBaseUrl() + "api/claim/download-receipt-photo?api_token=" + apiToken + "&id=" + claimModule.claimId + "&filename=" + claimModule.receiptPhoto;

                        RequestCreator requestCreator = getImageLoader()
                                .load(imageUrl);
                        requestCreator.placeholder(R.drawable.placeholder_image);
                        requestCreator.into(receiptImage);
                    }
                } else {
                    // In new-claim mode the form is cleared and the date is fetched again from the
                    // server.
                    this.editing = false;
                    this.dateInput.setText("");
                    this.fetchDefaultDate();
                    descriptionInput.setText("");
                    nominalInput.setText("");
                    receiptImage.setVisibility(View.GONE);
                    selfImage.setVisibility(View.GONE);
                    oldReceiptText.setVisibility(View.GONE);
                    oldPhotoText.setVisibility(View.GONE);
                    submitButton.setText(labels.getSubmitLabel() == null ? "Submit" : labels.getSubmitLabel());
                }
                // Types reload on every visible selection in both modes, so the edit-mode
                // preselection in loadClaimTypes sees the current host data.
                loadClaimTypes();
            }
        }
    }

    private static boolean hasFrontCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FRONT);
    }

    /**
     * Uses the resolver's DATA column when a cursor is returned, and falls back to the URI's own
     * path when the query returns null.
     */
    private String getRealPath(Uri uri, Activity activity) {
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        }
    }

    /**
     * Turns on the map's my-location layer and button once the map fragment exists and either fine
     * or coarse location is granted.
     */
    private void enableMyLocation() {
        if (mapFragment == null) return; // not ready yet
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.map.setMyLocationEnabled(true);
        this.map.getUiSettings().setMyLocationButtonEnabled(true);
    }

    /**
     * Reached through getMapAsync in onConnected; the map is stored before the permission check so
     * that enableMyLocation can use it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        checkLocationPermission();
        enableMyLocation();
    }

    /**
     * Requests fine location through the activity when it is missing. When granted, it reads the
     * last known location once; after that it only centres the map on it.
     */
    private void updateLocation(){
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            locationGranted = true;
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, permissionRequestCode);
        }
        if(Boolean.TRUE.equals(locationGranted)){
            // A fix is read only while none is stored and the client exists; once lastLocation is
            // set, later calls take the map branch instead.
            if (lastLocation == null && locationClient != null){
                locationClient.connect();
                lastLocation = LocationServices.FusedLocationApi.getLastLocation(locationClient);
                if (lastLocation != null) {
                    // A fix from a mock provider shows a toast and closes the host activity.
                    if(lastLocation.isFromMockProvider()){
                        Toast.makeText(getActivity(), "please disable fake location", Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                        return;
                    }
                    LocationRequest mLocationRequest = LocationRequest.create();
                    mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    mLocationRequest.setInterval(100);
                    return;
                }
            } else if (this.map != null && this.lastLocation != null) {
                // Centres the map on the stored fix at zoom level 18.
                this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude()), 18));
            }

        }
    }

    /**
     * Runs after connectLocationClient connects. It updates the location first, then finds the
     * child map fragment once and asks for the map, which leads to onMapReady.
     */
    @Override
    public void onConnected(Bundle bundle) {
        updateLocation();

        if (mapFragment == null) {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragmentClaim);
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        }

    }

    /**
     * Builds a client with the location and places APIs, auto-managed by the host activity with
     * this fragment as the failure listener. Any exception is printed and leaves locationClient
     * null.
     */
    public void connectLocationClient() {

        try {
            GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(getActivity());
            apiClientBuilder.enableAutoManage(getActivity(),this);
            apiClientBuilder.addConnectionCallbacks(this);
            apiClientBuilder.addApi(LocationServices.API);
            apiClientBuilder.addApi(com.google.android.gms.location.places.Places.GEO_DATA_API);
            apiClientBuilder.addApi(com.google.android.gms.location.places.Places.PLACE_DETECTION_API);
            this.locationClient = apiClientBuilder.build();
            this.locationClient.connect();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Same request and handling as the date fetch in onCreateView, used when the tab switches to
     * new-claim mode.
     */
    void fetchDefaultDate(){
        dateTimeService.getCurrentDateTime(apiToken).enqueue(new Callback<ServerTimeResponse>() {
            @Override
            public void onResponse(Call<ServerTimeResponse> call, Response<ServerTimeResponse> response) {
                if (response.body() == null) return;
                serverDate = response.body().getDateTime();
                try {
                    Date parsedDate = dateFormat.parse(serverDate);
                    formattedDate = dateFormat.format(parsedDate);
                    dateInput.setText(formattedDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ServerTimeResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Walks the top-level fields of a JSON error body and appends readable text to errorMessage.
     * Values are appended as JSON text, so a "message" string keeps its quotes.
     */
    public String parseErrors(String jsonString) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonString);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String,JsonNode> field = fieldsIterator.next();
            Log.e("Value","parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if(field.getKey().equals("message")){
                errorMessage.append(field.getValue().toString());
            }
            // The "errors" value is parsed again as its own JSON document, so its array fields are
            // added by the recursive call. For example, {"errors":{"date":["required"]}} adds a
            // new line followed by "required" in quotes.
            if(field.getKey().equals("errors")){
                String msg = field.getValue().toString();
                parseErrors(msg);
            }
            int pos = 0;
            // A value whose JSON text starts with '[' is added on a new line with its brackets
            // removed. JsonNode text is never empty, so this substring does not fail.
            if (field.getValue().toString().substring(pos, pos + 1).equals("[")){
                errorMessage.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
            }
        }
        return errorMessage.toString();
    }

    /**
     * The receipt adapter calls this through LoadCallback; the preview is cleared and hidden.
     */
    @Override
    public void onFinished() {
        receiptImage.setImageBitmap(null);
        receiptImage.setVisibility(View.GONE);
    }

    /**
     * The receipt adapter supplies a bitmap to show in the receipt preview.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        receiptImage.setImageBitmap(bitmap);
    }

    @Override
    public void onNumberLoaded(Integer number) {

    }

    @Override
    public void onPairLoaded(String key, String value) {

    }

}
