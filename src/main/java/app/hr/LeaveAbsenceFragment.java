/*
 * Drives a leave/absence form whose mode the host activity picks: setUserVisibleHint reads
 * AttendanceModule.pendingSelect, fills or clears the fields and calls loadTypeParams, which fills
 * parallel name, id and code lists that one spinner position indexes. onActivityCreated has to run
 * first, as it binds the views from the activity, reads the Realm label record and the stored API
 * token, and creates the progress dialog and HrService. A camera photo returns through
 * onActivityResult as a compressed multipart part, and submit sends either a multipart POST with
 * it or a PUT of plain fields for the edited entry.
 */
package app.hr;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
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

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.fragment.app.Fragment;

import api.HrApiFactory;
import api.HrService;

import app.leavetype.LeaveType;
import app.leavetype.LeaveTypeResponse;

import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import id.zelory.compressor.Compressor;

/**
 * Form for a leave/absence request. Create mode posts a multipart body with an optional photo.
 * Edit mode, entered when the host's pendingSelect is set, sends plain fields for
 * attendance.entryId.
 */
public class LeaveAbsenceFragment extends Fragment {

    /**
     * Used both to parse the picker's y-M-d string and to format it back; parsing accepts unpadded
     * parts, so month index 2 from the picker becomes "3" in the string and is written to the
     * field as "03".
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * fragmentVisible mirrors setUserVisibleHint and lets onActivityCreated fetch types only if
     * the page is already shown; editMode picks the PUT branch on submit; paramsLoaded is true
     * only after a successful type fetch and gates both submit branches.
     */
    boolean fragmentVisible = false, editMode = false, paramsLoaded = false;

    /**
     * Realm record with id 1 whose getters supply the label texts; each null getter falls back to
     * a fixed English label.
     */
    CloudRecord labels;

    AlertDialog.Builder dialogBuilder;

    AlertDialog progressDialog;

    TextView progressText;

    /**
     * Upload part for the photo; null until onActivityResult builds it, and reset to null when the
     * form returns to create mode.
     */
    MultipartBody.Part photoPart;

    RequestBody bodyToken, bodyEmpty, bodyDate, bodyType, bodyDescription, bodyMethod;

    /**
     * typeNames, typeIds and typeCodes are filled together in response order, so one spinner
     * position indexes the same type in all three.
     */
    ArrayList<String> typeNames;

    ArrayList<Integer> typeIds;

    View progressView;

    EditText dateInput, descriptionInput;

    Spinner typeSpinner;

    Button submitButton;

    Realm realm;

    Date selectedDate;

    private boolean paused;

    /** Set when a type response was dropped while paused, so onResume fetches the types again. */
    private boolean typesPendingOnResume;

    String defaultDate, defaultDescription;

    /**
     * photoUri holds "file:" plus the path of the file made by createImageFile and is read back in
     * onActivityResult.
     */
    String apiToken, photoUri;

    /**
     * Host activity, cast in setUserVisibleHint; its pendingSelect, entryDate, description,
     * leaveTypeName and entryId describe the entry to edit.
     */
    AttendanceModule attendance;

    HrService apiService;

    ArrayAdapter< String > typeAdapter;

    ImageView photoView;

    LinearLayout rootLayout;

    ButtonBarLayout buttonBar;

    private DatePickerDialog datePicker;

    /**
     * Today's date taken when views are bound; every picker opens on it, not on the date last
     * chosen.
     */
    int year, month, day;

    ArrayList< String > typeCodes = new ArrayList<>();

    /**
     * Shows the non-cancelable progress dialog, empties names and ids, then fetches the type list.
     * A response that arrives while paused is cancelled and fills nothing; onResume asks again.
     */
    private void loadTypeParams() {

        // Needs onActivityCreated to have run, because the dialog, the lists and apiService are
        // all created there.
        progressText.setText("Fetching Param Type...");

        progressDialog.show();

        // Clearing before the request keeps a second load from appending a duplicate set of types
        // to the lists.
        typeNames.clear();

        typeIds.clear();

        typeCodes.clear();

        apiService.getLeaveAbsenceTypeList( apiToken ).enqueue(new Callback< LeaveTypeResponse >() {

            @Override
            public void onResponse(Call < LeaveTypeResponse > call, Response< LeaveTypeResponse > response) {
                if( paused ) {
                    call.cancel();

                    // The dialog is dismissed even for a dropped response, so it does not stay up
                    // over the paused screen.
                    progressDialog.dismiss();

                    typesPendingOnResume = true;
                } else {
                    if ( response.isSuccessful() ) {

                        paramsLoaded = true;

                        progressDialog.dismiss();

                        List< LeaveType > list = response.body().getResponses();

                        // Each LeaveType adds one entry to each list, keeping the three aligned by
                        // index.
                        for(int i = 0; i < list.size(); ++i ) {

                            typeNames.add(list.get(i).getLeaveAbsenceTypeName());

                            typeIds.add(list.get(i).getId());

                            typeCodes.add(list.get(i).getLeaveAbsenceTypeCode());
                        }

                        typeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, typeNames);

                        typeSpinner.setAdapter( typeAdapter );

                        if ( editMode ) {

                            // The edited entry's type is matched by name against the spinner
                            // items, not by its id.
                            typeSpinner.setSelection( typeAdapter.getPosition( attendance.leaveTypeName ));
                        }

                        typeSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView< ? > adapterView, View view, int i, long l) {

                                // AutoTransition exists from API 19; below that transition stays
                                // unset and both beginDelayedTransition calls are skipped by the
                                // same check.
                                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {

                                    transition = new AutoTransition();

                                    transition.setDuration( 200 );
                                }

                                // Only the code "L03" sets l03Selected; either way the next layout
                                // change of rootLayout animates over 200 ms.
                                if ( typeCodes.get( i ).equals( "L03" )) {

                                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {

                                        TransitionManager.beginDelayedTransition(rootLayout, transition);
                                    }

                                    l03Selected = true;
                                } else {

                                    l03Selected = false;

                                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {

                                        TransitionManager.beginDelayedTransition(rootLayout, transition);
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView< ? > adapterView) {

                            }
                        });
                    } else {

                        Toast.makeText(getActivity(), "Failed Fetch Global Type Params", Toast.LENGTH_SHORT).show();

                        // Leaving paramsLoaded false makes both submit branches refuse with a
                        // toast until types load again.
                        paramsLoaded = false;

                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call< LeaveTypeResponse > call, Throwable t) {
                // Unlike onResponse, a failure is not checked against paused, so no reload is
                // scheduled for onResume.
                progressDialog.dismiss();
                Toast.makeText(getContext(), "Failed To Fetch Global Type Params", Toast.LENGTH_SHORT).show();

                paramsLoaded = false;
            }
        });
    }

    String tempText;

    /**
     * Creates an empty file in the public Pictures directory with a timestamped "JPEG_" prefix,
     * random digits from createTempFile and a ".jpg" suffix, and records its path in photoUri for
     * onActivityResult. An IOException reaches the camera click handler, which then starts no
     * camera.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        photoUri = "file:" + image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // deleteRealmIfMigrationNeeded makes a schema change drop the stored data instead of
        // failing to open the default Realm.
        io.realm.Realm.init( getActivity());

        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();

        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();

        // Precondition: a CloudRecord with id 1 is expected, since its label getters are called
        // below without a check for a missing record.
        RealmQuery query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = (CloudRecord) query.findFirst();

        //binding ui
        dateInput = (EditText) getActivity().findViewById(R.id.et_date_leave_absence);
        typeSpinner = (Spinner) getActivity().findViewById(R.id.spinn_leave_type);
        descriptionInput = (EditText) getActivity().findViewById(R.id.et_desc_leave_absence);
        submitButton = (Button) getActivity().findViewById(R.id.btn_submit_leave_absence);
        Button cancelButton = ((Button) getActivity().findViewById(R.id.btn_cancel_leave_absence));
        buttonBar = (ButtonBarLayout) getActivity().findViewById(R.id.btn_upload_receipt);
        rootLayout = (LinearLayout) getActivity().findViewById(R.id.root_layout_leave_absence_form);
        photoView = (ImageView) getActivity().findViewById(R.id.img_sick_letter_photo);

        dateInput.setText( defaultDate );
        descriptionInput.setText( defaultDescription );

        TextView labelAttendanceDate = (TextView) getActivity().findViewById(R.id.lang_attendance_date);
        TextView labelType = (TextView) getActivity().findViewById(R.id.lang_type);
        TextView labelUploadPhoto = (TextView) getActivity().findViewById(R.id.lang_upload_photo);
        TextInputLayout labelDescriptionTL = (TextInputLayout) getActivity().findViewById(R.id.lang_descriptionTL);

        labelAttendanceDate.setText( labels.getAttendanceDateLabel() == null ? "Attendance Date" : labels.getAttendanceDateLabel() );
        labelType.setText( labels.getTypeLabel() == null ? "Type" : labels.getTypeLabel() );
        labelUploadPhoto.setText( labels.getUploadPhotoLabel() == null ? "Upload Photo" : labels.getUploadPhotoLabel() );
        labelDescriptionTL.setHint( labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel() );
        submitButton.setText( labels.getSubmitLabel() == null ? "Submit" : labels.getSubmitLabel() );

        // One non-cancelable dialog serves both the type fetch and submits; callers swap its text
        // through progressText before showing it.
        dialogBuilder = new AlertDialog.Builder(getContext());
        progressView = getActivity().getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
        progressText = (TextView) progressView.findViewById(R.id.progress_text);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(progressView);
        progressDialog = dialogBuilder.create();

        //create api service
        apiService = HrApiFactory.create(getContext());

        typeNames = new ArrayList<>();

        typeIds = new ArrayList<>();

        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // An absent token yields an empty string, which is still sent with every request.
        apiToken = prefs.getString("api_token", "");

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        buttonBar.setOnClickListener(v -> {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a photo activity to handle the intent
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    Log.i(getActivity().toString(), ex.getMessage());
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                    startActivityForResult(takePictureIntent, photoRequestCode);
                }
            }
        });

        //date picker dialog listener
        dateInput.setOnClickListener(v -> {

            datePicker = new DatePickerDialog( getActivity(), R.style.Theme_AppCompat_Light_Dialog, (view1, year1, month1, dayOfMonth) -> {
                try {
                    selectedDate = dateFormat.parse(year1+"-"+(month1+1)+"-"+dayOfMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String date = dateFormat.format(selectedDate);

                dateInput.setText(date);
            }, year, month, day);

            datePicker.show();
        });

        //parameter params type
        if( fragmentVisible ) {

            loadTypeParams();
        }

        //submit button listener
        submitButton.setOnClickListener(view -> {

            if (!editMode) {

                // Both branches refuse to submit until a type fetch has succeeded with at least
                // one type, since the selected position indexes typeIds.
                if( !paramsLoaded || typeIds.isEmpty() ) {

                    Toast.makeText( getActivity(), "Global Param failed to call, refresh this page", Toast.LENGTH_SHORT).show();
                } else {

                    AlertDialog.Builder alert = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                    alert.setTitle("Submit");

                    alert.setMessage("Do you want to Submit this Form ?");

                    //send to server
                    alert.setPositiveButton("Yes", ( dialog, which ) -> {
                        progressText.setText("Please Wait...");

                        progressDialog.show();

                        // The token, an empty value, date, type id, description and the method
                        // name "POST" go as text/plain parts in the order addLeaveAbsenceFile
                        // takes them.
                        bodyToken = RequestBody.create(MediaType.parse("text/plain"), apiToken);

                        bodyEmpty = RequestBody.create(MediaType.parse("text/plain"), "");

                        bodyDate = RequestBody.create(MediaType.parse("text/plain"), dateInput.getText().toString());

                        bodyType = RequestBody.create(MediaType.parse("text/plain"), typeIds.get(typeSpinner.getSelectedItemPosition()).toString());

                        bodyDescription = RequestBody.create(MediaType.parse("text/plain"), descriptionInput.getText().toString());

                        bodyMethod = RequestBody.create(MediaType.parse("text/plain"), "POST");



                        // photoPart is null when no photo was taken, and Retrofit leaves a null
                        // part out of the body; inside the lambda this is the fragment, which
                        // SickLetterCallback receives.
                        apiService.addLeaveAbsenceFile(bodyToken, bodyEmpty, bodyDate, bodyType, bodyDescription, bodyMethod, photoPart)
                                .enqueue( new SickLetterCallback( this ));
                    });

                    alert.setNegativeButton("No", null);

                    alert.show();
                }
            } else {

                if( !paramsLoaded || typeIds.isEmpty() ) {

                    Toast.makeText( getActivity(), "Global Param failed to call, refresh this page", Toast.LENGTH_SHORT).show();
                } else {

                    AlertDialog.Builder alert = new AlertDialog.Builder( getContext(), R.style.MyDialogTheme );

                    alert.setTitle("Edit");

                    alert.setMessage("Do You Want To Submit This Form ?");

                    alert.setPositiveButton("Yes", ( dialog, which ) -> {
                        progressText.setText("Please Wait...");

                        progressDialog.show();

                        // The edit sends plain strings with the entry id and "PUT" and no photo,
                        // so a photo taken in edit mode is not uploaded.
                        apiService.editLeaveAbsence(apiToken, attendance.entryId, dateInput.getText().toString(),
                                typeIds.get(typeSpinner.getSelectedItemPosition()).toString(), descriptionInput.getText().toString(), "PUT")
                                .enqueue(new EditSubmitCallback2(this));
                    });

                    alert.setNegativeButton("No", null);

                    alert.show();
                }
            }
        });
    }

    int photoRequestCode = 300;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every RESULT_OK result is handled as the camera photo; the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            try {

                Uri tempUri = Uri.parse(photoUri);
                // The stored "file:" Uri is resolved to a path by getPathFromUri, then compressed
                // twice: once to a file for upload and once to a bitmap for the preview.
                File fileRaw = new File(getPathFromUri(tempUri, getActivity()));
                File compress = new Compressor( getContext() ).compressToFile( fileRaw );
                Bitmap bitMap = new Compressor( getContext() ).compressToBitmap( fileRaw );
                RequestBody photoFile = RequestBody.create(MediaType.parse("image/jpeg"), compress);
                // The form field is "leave_absence_photo" and the compressed file's name gets
                // ".jpeg" appended, so a name like JPEG_x_123.jpg is sent as JPEG_x_123.jpg.jpeg.
                photoPart = MultipartBody.Part.createFormData("leave_absence_photo", compress.getName() + ".jpeg", photoFile);
                photoView.setVisibility(View.VISIBLE);
                photoView.setImageBitmap(bitMap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_leave_of_absence, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Closes the Realm opened in onActivityCreated; a recreated view opens a new instance
        // there.
        if ( realm != null && !realm.isClosed() ) {
            realm.close();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // paused is read by the type-list callback to drop responses that arrive while the
        // fragment is in the background.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        paused = false;

        // Reloads types exactly once for a response dropped during the pause.
        if ( typesPendingOnResume ) {
            typesPendingOnResume = false;

            loadTypeParams();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        fragmentVisible = isVisibleToUser;

        View view = getView();

        // The host must be an AttendanceModule, since this cast runs on every visibility change.
        attendance = (AttendanceModule) getActivity();

        // Fields are only touched once the view exists, because the input views are bound in
        // onActivityCreated.
        if (null != view && fragmentVisible) {
            fragmentVisible = true;

            // pendingSelect is consumed here, so the next time the page is shown without a new
            // selection it opens in create mode with an empty form.
            if ( attendance.pendingSelect) {
                editMode = true;
                attendance.pendingSelect = false;
                //isi field
                dateInput.setText( attendance.entryDate );
                descriptionInput.setText( attendance.description );
                submitButton.setText( labels.getEditLabel() == null ? "Edit" : labels.getEditLabel() );
            } else {
                // Create mode drops any photo part and preview and empties the fields; the type
                // list is then reloaded in both modes.
                editMode = false;
                // ganti btn text into submit
                photoView.setVisibility( View.GONE );
                photoPart = null;
                photoView.setImageBitmap( null );
                dateInput.setText("");
                descriptionInput.setText("");
                submitButton.setText( labels.getSubmitLabel() == null ? "Submit" : labels.getSubmitLabel() );
            }

            loadTypeParams();
        }
    }

    // Collects "message" values and array values of an error JSON, descending into "errors"
    public String collectMessages(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        // Each call parses the given text again, and nested "errors" objects are passed back in as
        // their JSON text.
        JsonNode rootNode = mapper.readTree(json);
        Iterator< Map.Entry< String, JsonNode >> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry< String, JsonNode > field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if( field.getKey().equals("message") ) {
                // The node's toString keeps JSON quoting, so a message value Invalid is appended
                // as "Invalid" with its quotes.
                errorMessages.append(field.getValue().toString());
            }
            if ( field.getKey().equals("errors")) {
                collectMessages(field.getValue().toString());
            }
            // Any field whose JSON text starts with "[" is appended on a new line with every
            // square bracket removed; for {"message":"Bad","errors":{"date":["required"]}} the
            // result is "Bad" then, on a new line, "required", each still quoted.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append( System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]",""));
            }
        }
        // errorMessages is a field that is never cleared here, so a second call returns the
        // earlier messages followed by the new ones.
        return errorMessages.toString();
    }

    StringBuilder errorMessages = new StringBuilder();

    /**
     * Reads the MediaStore DATA column from the first row when the resolver returns a cursor,
     * closing it either way; with no cursor it falls back to the Uri's own path, which for
     * "file:/x/y.jpg" is "/x/y.jpg".
     */
    private String getPathFromUri(Uri uri, Activity activity) {
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
        if( cursor != null ){
            try {
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    SharedPreferences prefs;

    AutoTransition transition;

    /**
     * Set by the type spinner listener; true only while the selected type's code is "L03".
     */
    boolean l03Selected = false;
}
