/*
 * Builds the overtime request form, used both to file a new request and to resubmit an existing
 * one when the launching intent sets is_edit. On create it reads cached labels and the profile
 * from Realm, binds the views and starts two parallel requests that fill the overtime-type and
 * calc-type spinners. The shared responseCount and dataLoaded fields decide when the progress
 * dialog closes and whether submit is allowed. The submit click maps the spinner positions back to
 * server ids and sends either a POST for a new letter or a PUT for an edit. Choosing a backup
 * employee goes through a child activity whose result comes back in onActivityResult.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import app.param.ParamRecord;
import app.param.ParamResponse;
import api.HrApiFactory;
import api.HrService;
import api.global.GlobalApi;
import api.global.GlobalApiFactory;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OvertimeFormActivity extends AppCompatActivity {
    // realm
    Realm realm;
    /**
     * Row with id 1 from Realm, or an empty unmanaged record when none exists; every label getter
     * is null-checked before use, so each view falls back to its default text.
     */
    CloudRecord languageLabels;
    /**
     * May stay null when no profile row with id 1 exists, which is why its one use in onCreate is
     * guarded.
     */
    EmployeeProfile userProfile;
    // pref
    SharedPreferences prefs;
    /**
     * Read from shared preferences with an empty-string default and passed as the token argument
     * of every API call.
     */
    String apiToken;
    // generic views
    RelativeLayout rootLayout;
    ImageView backButton,mainItemIcon;
    TextView subjectPage, formSubject;
    RelativeLayout topPanel;
    RadioButton holidayYesButton,holidayNoButton,mealYesButton,mealNoButton;
    /**
     * Sent to the server as the strings "1" or "0", set only by the radio listeners or by
     * edit-mode setup; in a new form they stay null until a button is tapped.
     */
    String isHoliday,mealFee;
    EditText backupEmployeeEdit, overtimeDateEdit,overtimeHourEdit,overtimeMinuteEdit,descriptionEdit;
    /**
     * backupEmployeeId starts empty and is cleared again before submit whenever the selected
     * overtime type does not need a backup.
     */
    String selectedEmployeeName,selectedEmployeeId,backupEmployeeId = "",backupEmployeeName;
    TextInputLayout overtimeMinuteLayout, backupLayout;

    // param spinners
    ArrayList<String> overtimeTypeNames;//store param names
    /**
     * Kept parallel to overtimeTypeNames: index i in both lists comes from the same record, so a
     * spinner position can look up the server id.
     */
    ArrayList<Integer> overtimeTypeIds;//store param ids
    ArrayList<String> calcTypeNames;
    ArrayList<Integer> calcTypeIds;
    ArrayAdapter<String> overtimeTypeAdapter;
    ArrayAdapter<String> calcTypeAdapter;
    Spinner overtimeTypeSpinner;
    Spinner calcTypeSpinner;
    /**
     * Used only as a template; each fetch enqueues a clone, because a Retrofit Call can be
     * executed once while clones can run again.
     */
    Call overtimeTypeCall;//param request call from global Param Parameter Api
    Call calcTypeCall;

    // variables for edit operation
    String requestId;
    Boolean isEdit = false;
    /**
     * Values of the existing request, copied from intent extras in onCreate and used to prefill
     * the form and restore spinner selections in edit mode.
     */
    String overtimeId,overtimeType,overtimeDate,holidayFlag,extraMealFlag,calcType,overtimeHour,overtimeMinute,overtimeDesc;

    // date variables
    private DatePickerDialog datePickerDialog;
    int year,month,dayOfMonth;
    /**
     * Used both to parse the picker's unpadded date string and to format it back, so the field
     * always shows zero-padded yyyy-MM-dd.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date selectedDate;

    // alert dialog to show progress
    AlertDialog.Builder dialogBuilder;
    AlertDialog progressDialog;
    TextView progressText;
    View dialogView;
    /**
     * Counts successful param responses; reaching 2 means both spinner lists are loaded.
     */
    int responseCount;

    // API services
    HrService submitRepository;
    GlobalApi globalApi;

    // error variables
    StringBuilder errorBuffer = new StringBuilder();

    /**
     * Set only when both param requests succeed; the submit click refuses to send anything while
     * it is false.
     */
    boolean dataLoaded = false;
    /**
     * Updated by the overtime-type spinner listener; when false, submit clears backupEmployeeId so
     * no stale backup is sent.
     */
    boolean backupRequired = false;

    // load param data
    private void fetchParamTypes(){
        // Requires calcTypeCall to be created first, which onCreate does just before calling this;
        // the progress dialog then stays up until both responses succeed or one of them fails.
        progressText.setText("Fetching Param Type From Server...");
        progressDialog.show();

        //calling params
        overtimeTypeCall = globalApi.getOvertimeTypes(apiToken);// make overtime request
        // Clearing before the async callbacks append stops a repeated fetch from duplicating
        // entries and keeps names and ids aligned.
        overtimeTypeNames.clear();
        overtimeTypeIds.clear();
        calcTypeNames.clear();
        calcTypeIds.clear();

        // get overtime type
        overtimeTypeCall.clone().enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                if (response.isSuccessful()) {
                    // Only a successful response counts, so responseCount reaches 2 only when both
                    // requests succeed, whatever order they finish in.
                    responseCount++;
                    // Whichever of the two callbacks finishes second closes the dialog and opens
                    // the submit path.
                    if(responseCount == 2){
                        progressDialog.dismiss();
                        dataLoaded = true;
                    }
                    // Names and ids are appended together from the same record, which keeps the
                    // two lists index-aligned.
                    final List<ParamRecord> records = response.body().getResponses();
                    for (int i = 0; i < records.size(); i++) {
                        overtimeTypeNames.add(records.get(i).getParamName());
                        overtimeTypeIds.add(records.get(i).getId());
                    }
                    // With no records no adapter is set and the id list stays empty, which on its
                    // own blocks submit.
                    if (records.size() != 0) {
                        overtimeTypeAdapter = new ArrayAdapter<String>(OvertimeFormActivity.this, android.R.layout.simple_spinner_dropdown_item, overtimeTypeNames);
                        overtimeTypeSpinner.setAdapter(overtimeTypeAdapter);

                        if(isEdit){
                            // Matches by display name, because the edit intent carries the type
                            // name rather than its id.
                            overtimeTypeSpinner.setSelection(overtimeTypeAdapter.getPosition(overtimeType));
                        }

                        overtimeTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The captured records list shares its indexing with the adapter,
                                // so the selected position gives the matching param code.
                                String code = records.get(position).getParamCode();
                                // OT02 needs a backup employee
                                if (code.equals("OT02")) {
                                    // Selecting this code shows the backup field and requires a
                                    // backup; any other code hides it and drops the requirement.
                                    backupLayout.setVisibility(View.VISIBLE);
                                    backupRequired =  true;
                                } else {
                                    backupRequired = false;
                                    backupLayout.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                } else {
                    // for showing error
                    try {
                        // collectMessages appends to this shared buffer, so it must be reset
                        // before each error parse or older messages would repeat.
                        errorBuffer = new StringBuilder();
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());//gather json error
                        // For an error body {"message":"Invalid","errors":{"date":["required"]}},
                        // collectMessages yields "Invalid" in quotes, a line break, then
                        // "required" in quotes; stripping braces and quotes leaves Invalid and
                        // required.
                        String error = collectMessages(jsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(OvertimeFormActivity.this, Html.fromHtml(error).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();//show error on console
                        Toast.makeText(OvertimeFormActivity.this, "Failed To Fetch Global Type Params", Toast.LENGTH_SHORT).show();
                    }
                    // A failed request closes the dialog even if the other call is still running,
                    // and leaves dataLoaded false so submit stays blocked.
                    progressDialog.dismiss();
                    dataLoaded = false;
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable throwable) {
                // A cancelled call reports no error and leaves the dialog as it is.
                if(!overtimeTypeCall.isCanceled()) {
                    Toast.makeText(OvertimeFormActivity.this, "Failed To Fetch Global Type Params", Toast.LENGTH_SHORT).show();
                    dataLoaded = false;
                    progressDialog.dismiss();
                }
            }
        });

        // get calc type
        calcTypeCall.clone().enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                if (response.isSuccessful()) {
                    // Like the overtime-type callback, only a successful response counts toward
                    // the two.
                    responseCount++;
                    if(responseCount == 2){
                        progressDialog.dismiss();
                        dataLoaded = true;
                    }
                    // Names and ids are appended in the same loop so that a calc spinner position
                    // indexes calcTypeIds directly.
                    final List<ParamRecord> records = response.body().getResponses();
                    for (int i = 0; i < records.size(); i++) {
                        calcTypeNames.add(records.get(i).getParamName());
                        calcTypeIds.add(records.get(i).getId());
                    }
                    if (records.size() != 0) {
                        calcTypeAdapter = new ArrayAdapter<String>(OvertimeFormActivity.this, android.R.layout.simple_spinner_dropdown_item, calcTypeNames);
                        calcTypeSpinner.setAdapter(calcTypeAdapter);
                    }
                    // The adapter exists only when records were returned, hence the size check
                    // before restoring the saved calc type by its name.
                    if(isEdit && records.size() != 0){
                        calcTypeSpinner.setSelection(calcTypeAdapter.getPosition(calcType));
                    }

                } else {
                    // for showing error
                    try {
                        // Reset for the same reason as in the overtime-type callback, since both
                        // error paths share the buffer.
                        errorBuffer = new StringBuilder();
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());//gather json error
                        String error = collectMessages(jsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");

                        Toast.makeText(OvertimeFormActivity.this, Html.fromHtml(error).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();//show error on console
                        Toast.makeText(OvertimeFormActivity.this, "Failed to fetch global type params", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                    // Either failure leaves dataLoaded false, even if the other request already
                    // succeeded.
                    dataLoaded = false;
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable throwable) {
                // Same cancelled-call rule as the overtime-type request.
                if(!calcTypeCall.isCanceled()) {
                    Toast.makeText(OvertimeFormActivity.this, "Failed to fetch global type params", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    dataLoaded = false;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime_form);

        /******REALM configuration and calling ********/
        Realm.init(this);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // If the stored schema no longer matches the model classes, the local database is deleted
        // instead of migrated, so cached labels and profile may be gone.
        builder.deleteRealmIfMigrationNeeded();

        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        // Labels and profile both live in a single row with id 1.
        query.equalTo("id", 1);

        // findFirst returns null when no row with id 1 exists; an empty unmanaged record then
        // makes every label lookup below fall back to its default text.
        languageLabels = query.findFirst();
        if (languageLabels == null) {
            languageLabels = new CloudRecord();
        }

        RealmQuery<EmployeeProfile> profileQuery = realm.where(EmployeeProfile.class);
        profileQuery.equalTo("id", 1);
        // findFirst returns null when no such row exists; only the guarded block below reads it.
        userProfile = profileQuery.findFirst();

        /********* Initialization global Programs******/
        // API initialization
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        // Two separate API clients: HrService for posting the form, GlobalApi for the spinner
        // params.
        submitRepository = HrApiFactory.create(OvertimeFormActivity.this);
        globalApi = GlobalApiFactory.create(OvertimeFormActivity.this);
        //Date setting
        Calendar calendar = Calendar.getInstance();
        // Starting date for the picker; Calendar.MONTH is zero-based, which the picker expects
        // as-is.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        /*****Variable Manipulation *******/
        // xml binding
        rootLayout = findViewById(R.id.root_layout);
        backButton = findViewById(R.id.back_button);
        mainItemIcon = findViewById(R.id.main_item_ic);
        subjectPage = findViewById(R.id.subject_page);
        formSubject = findViewById(R.id.form_subject);
        topPanel = findViewById(R.id.topPanel);
        // Bound here although the field is declared further down near the nested listener class.
        submitButton = findViewById(R.id.btn_submit);

        //back button binding
        backButton.setOnClickListener(v -> finish());

        holidayYesButton = findViewById(R.id.radio_holiday_yes);
        holidayNoButton = findViewById(R.id.radio_holiday_no);
        mealYesButton = findViewById(R.id.radio_meal_yes);
        mealNoButton = findViewById(R.id.radio_meal_no);

        overtimeTypeSpinner = findViewById(R.id.spin_spl_overtime_type);
        calcTypeSpinner = findViewById(R.id.spin_spl_calc_type);

        overtimeDateEdit = findViewById(R.id.et_overtime_date);
        overtimeHourEdit = findViewById(R.id.et_overtime_hour);
        overtimeMinuteEdit = findViewById(R.id.et_overtime_minute);

        descriptionEdit = findViewById(R.id.et_spl_description);
        overtimeMinuteEdit =  findViewById(R.id.et_overtime_minute);

        overtimeMinuteLayout = findViewById(R.id.il_overtime_minute);

        backupLayout = findViewById(R.id.lang_employee_backupTL);
        backupEmployeeEdit = findViewById(R.id.et_employee_backup);

        //languages xml view by id
        TextView overTypeLang = findViewById(R.id.lang_over_type);
        TextView holidayLang = findViewById(R.id.lang_is_holiday);
        TextView selectCalcLang = findViewById(R.id.lang_select_calc_type);
        TextView extraMealLang = findViewById(R.id.lang_extra_meal);
        TextInputLayout overDateLang = findViewById(R.id.lang_over_time_dateTL);
        TextInputLayout overHourLang = findViewById(R.id.lang_over_time_hourTL);
        TextInputLayout descLang = findViewById(R.id.lang_descriptionTL);

        //languages manipulations
        subjectPage.setText(languageLabels.getFormSubmissionLabel() == null ? "Form Submission": languageLabels.getFormSubmissionLabel());
        formSubject.setText(languageLabels.getOvertimeLetterLabel() == null ? "Overtime Letter": languageLabels.getOvertimeLetterLabel());
        holidayYesButton.setText((languageLabels.getYesLabel() == null ? "Yes": languageLabels.getYesLabel()));
        mealYesButton.setText((languageLabels.getYesLabel() == null ? "Yes": languageLabels.getYesLabel()));
        holidayNoButton.setText((languageLabels.getNoLabel() == null ? "No": languageLabels.getNoLabel()));
        mealNoButton.setText((languageLabels.getNoLabel() == null ? "No": languageLabels.getNoLabel()));

        overTypeLang.setText(languageLabels.getOvertimeTypeLabel() == null ? "Overtime Type": languageLabels.getOvertimeTypeLabel());
        holidayLang.setText((languageLabels.getIsHolidayLabel() == null ? "Is Holiday": languageLabels.getIsHolidayLabel()));
        selectCalcLang.setText((languageLabels.getSelectCalcTypeLabel() == null ? "Select Calc Type": languageLabels.getSelectCalcTypeLabel()));
        extraMealLang.setText(languageLabels.getIsExtraMealFeeLabel() == null ? "Is Extra Meal Fee": languageLabels.getIsExtraMealFeeLabel());

        descLang.setHint((languageLabels.getDescriptionLabel() == null ? "Description": languageLabels.getDescriptionLabel()));
        overDateLang.setHint(languageLabels.getOvertimeDateLabel() == null ? "Overtime Date": languageLabels.getOvertimeDateLabel());
        overHourLang.setHint((languageLabels.getOvertimeHourLabel() == null ? "Overtime Hour": languageLabels.getOvertimeHourLabel()));
        overtimeMinuteLayout.setHint(languageLabels.getOvertimeMinuteLabel() == null ? "Overtime Minute": languageLabels.getOvertimeMinuteLabel());

        //string params array instance initiation to store param values from communication from api
        overtimeTypeNames = new ArrayList<>();
        overtimeTypeIds = new ArrayList<>();
        calcTypeNames = new ArrayList<>();
        // The lists must exist before fetchParamTypes runs, because it clears them and the
        // callbacks append to them.
        calcTypeIds = new ArrayList<>();

        // linking progress dialog with xml
        dialogBuilder = new AlertDialog.Builder(this);
        // Not cancelable, so only the request callbacks can close it once it is shown.
        dialogBuilder.setCancelable(false);
        dialogView = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
        dialogBuilder.setView(dialogView);
        progressDialog = dialogBuilder.create();

        // The single text view inside the dialog layout, reused for both the loading and the
        // submitting messages.
        progressText = dialogView.findViewById(R.id.progress_text);

        // initialize API call for calc types
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        prefs.getString("login_id", "");
        // Must be created before fetchParamTypes, which enqueues a clone of it.
        calcTypeCall = globalApi.getOvertimeCalcTypes(apiToken);

        //Initiate Param fetch process
        fetchParamTypes();
        if (userProfile != null) {
            String.valueOf(userProfile.getEmployeeId());
        }
        // Resetting after the calls are enqueued still works, because Retrofit on Android delivers
        // callbacks on the main thread, which cannot happen before onCreate returns.
        responseCount = 0;

        // action binding for all post elements

        //Date Picker Binding
        overtimeDateEdit.setOnClickListener(v -> {
            // The dialog opens at the date captured in onCreate, not at the last date picked.
            datePickerDialog = new DatePickerDialog(this, R.style.Theme_AppCompat_Light_Dialog,(view, year, month, dayOfMonth) -> {
                try {
                    // Month is zero-based and unpadded, so picking 5 March 2024 builds "2024-3-5",
                    // which the lenient parse accepts and format turns into "2024-03-05".
                    selectedDate = dateFormat.parse(year+ "-" + (month+1) + "-" + dayOfMonth);//date from picker is converted into Date type
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String stringDate = dateFormat.format(selectedDate);
                overtimeDateEdit.setText(stringDate);
            }, year, month, dayOfMonth);
            datePickerDialog.show();
        });

        //Overtime Minute watching
        overtimeMinuteEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // Typing 75 shows the error; 60 or less clears it. The check only marks the field and
            // does not block submit.
            public void onTextChanged(CharSequence s, int start, int before, int count) {  // flag minutes above 60
                String value = s.toString();
                if (!TextUtils.isEmpty(value)) {
                    // Runs on every keystroke; an empty field skips the check entirely.
                    int minute = Integer.valueOf(value);
                    if (minute > 60) {
                        overtimeMinuteLayout.setErrorEnabled(true);
                        overtimeMinuteLayout.setError("overtime minute must be less than 61");
                    } else {
                        overtimeMinuteLayout.setErrorEnabled(false);
                    }
                }
            }
        });
        // Each pair of yes and no buttons is kept mutually exclusive by hand, and the tapped
        // button records "1" or "0" for submit.
        mealYesButton.setOnClickListener(v -> {
            mealYesButton.setChecked(true);
            mealNoButton.setChecked(false);
            mealFee = "1";
        });

        mealNoButton.setOnClickListener(v -> {
            mealYesButton.setChecked(false);
            mealNoButton.setChecked(true);
            mealFee = "0";
        });

        holidayYesButton.setOnClickListener(v -> {
            holidayYesButton.setChecked(true);
            holidayNoButton.setChecked(false);
            isHoliday = "1";
        });

        holidayNoButton.setOnClickListener(v -> {
            holidayYesButton.setChecked(false);
            holidayNoButton.setChecked(true);
            isHoliday = "0";
        });


        // edit mode setup
        Intent intent = getIntent();
        // The extras below are read whether or not is_edit is set, but they only shape the form in
        // edit mode.
        isEdit = intent.getBooleanExtra("is_edit",false);
        overtimeId = intent.getStringExtra("id_overtime");
        overtimeType = intent.getStringExtra("type_overtime");
        overtimeDate = intent.getStringExtra("date_overtime");
        holidayFlag = intent.getStringExtra("is_holiday_overtime");
        extraMealFlag = intent.getStringExtra("is_extra_overtime");
        calcType = intent.getStringExtra("cal_type_overtime");
        overtimeHour = intent.getStringExtra("hour_overtime");
        overtimeMinute = intent.getStringExtra("minute_overtime");
        overtimeDesc = intent.getStringExtra("desc_overtime");

        backupEmployeeId = intent.getStringExtra("id_employee_backup");
        backupEmployeeName = intent.getStringExtra("name_employee_backup");

        // In edit mode the history icon is hidden and every field is prefilled from the extras;
        // the spinners are set later, when their data arrives.
        if(isEdit){
            mainItemIcon.setVisibility(View.GONE);
            submitButton.setText(languageLabels.getEditLabel() == null ? "Edit" : languageLabels.getEditLabel());

            overtimeDateEdit.setText(overtimeDate);
            // A flag of 1 selects yes and any other number selects no; the string is parsed
            // directly, so it has to hold a number.
            if((Integer.valueOf(holidayFlag)) == 1){
                holidayYesButton.setChecked(true);
                holidayNoButton.setChecked(false);
                isHoliday = "1";
            }else {
                holidayNoButton.setChecked(true);
                holidayYesButton.setChecked(false);
                isHoliday = "0";
            }
            overtimeHourEdit.setText(overtimeHour);
            overtimeMinuteEdit.setText(overtimeMinute);
            descriptionEdit.setText(overtimeDesc);

            if((Integer.valueOf(extraMealFlag)) == 1){
                mealYesButton.setChecked(true);
                mealNoButton.setChecked(false);
                mealFee = "1";
            }else {
                mealNoButton.setChecked(true);
                mealYesButton.setChecked(false);
                mealFee = "0";
            }
            // Only the name is shown; the id from the extra is already held in backupEmployeeId
            // and is sent unless the type no longer needs a backup.
            backupEmployeeEdit.setText(backupEmployeeName);

        } else {
            submitButton.setText(languageLabels.getSubmitLabel() == null ? "Submit" : languageLabels.getSubmitLabel());
        }

        // binding submit button
        submitButton.setOnClickListener(new SubmitListener() {
            @Override
            public void onClick(View v) {
                // Both id lists must be non-empty, because the selected spinner positions are used
                // as indexes into them below.
                if(dataLoaded && !overtimeTypeIds.isEmpty() && !calcTypeIds.isEmpty()) {
                    // check for edit
                    if(!isEdit){
                        // Clearing here means a backup chosen under an OT02 type and then
                        // abandoned by switching type is not sent.
                        if (!backupRequired) {
                            backupEmployeeId = "";
                        }

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(OvertimeFormActivity.this, R.style.MyDialogTheme);
                        alertDialog.setMessage("Submit form ?");

                        alertDialog.setPositiveButton("Yes", (dialog, which) -> {
                            progressText.setText("Please Wait...");
                            progressDialog.show();

                            // Spinner positions map to server ids through the parallel id lists;
                            // the other values are sent as the raw field text.
                            Call submitCall = submitRepository.addOvertimeLetterWithBackup("POST", apiToken, requestId,
                                    overtimeTypeIds.get(overtimeTypeSpinner.getSelectedItemPosition()).toString(),
                                    overtimeDateEdit.getText().toString(), isHoliday,
                                    calcTypeIds.get(calcTypeSpinner.getSelectedItemPosition()).toString(), overtimeHourEdit.getText().toString(),
                                    overtimeMinuteEdit.getText().toString(), descriptionEdit.getText().toString(), mealFee, backupEmployeeId);

                            // Inside this lambda, this is the SubmitListener instance, not the
                            // activity.
                            submitCall.enqueue(new FormSaveCallback(this));


                        });
                        alertDialog.setNegativeButton("No", null);

                        alertDialog.show();

                    }else {
                        if (isEdit) {

                            if (!backupRequired) {
                                backupEmployeeId = "";
                            }

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(OvertimeFormActivity.this, R.style.MyDialogTheme);
                            alertDialog.setTitle("Edit");
                            alertDialog.setMessage("Dou you want to resubmit this form");

                            alertDialog.setPositiveButton("Yes", (dialog, which) -> {
                                progressText.setText("Please Wait...");
                                progressDialog.show();

                                // Edits use PUT and pass overtimeId in place of the request id
                                // used by the POST path.
                                Call resubmitCall = submitRepository.editOvertimeLetterWithBackup("PUT", apiToken, overtimeId,
                                        overtimeTypeIds.get(overtimeTypeSpinner.getSelectedItemPosition()).toString(),
                                        overtimeDateEdit.getText().toString(), isHoliday,
                                        calcTypeIds.get(calcTypeSpinner.getSelectedItemPosition()).toString(),
                                        overtimeHourEdit.getText().toString(),
                                        overtimeMinuteEdit.getText().toString(),
                                        descriptionEdit.getText().toString(), mealFee, backupEmployeeId);

                                // As with the save callback, this is the SubmitListener instance,
                                // which exposes the activity through its field.
                                resubmitCall.enqueue(new FormEditCallback(this));

                            });
                            alertDialog.setNegativeButton("No", null);

                            alertDialog.show();
                        }
                    }
                }else {
                    // Shown when either param request failed or returned no records; the page must
                    // be reopened to fetch again.
                    Toast.makeText(OvertimeFormActivity.this, "Global Param failed to call, refresh this page", Toast.LENGTH_SHORT).show();
                }
            }

        });
        // click listener
        mainItemIcon.setOnClickListener(v -> {
            startActivity(new Intent(OvertimeFormActivity.this, OvertimeFormHistoryActivity.class));
        });

        // Hidden at start; it only appears once the overtime-type listener sees code OT02 after
        // the params load.
        backupLayout.setVisibility(View.GONE);
        backupEmployeeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OvertimeFormActivity.this, OvertimetimeSelectEmployeeActivity.class);
                // Request code 1 is the one onActivityResult checks to read back the chosen
                // employee.
                startActivityForResult(intent, 1);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1 that return RESULT_OK are read; anything else leaves the
        // current backup unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                selectedEmployeeId = data.getStringExtra("value_id_employee");
                selectedEmployeeName = data.getStringExtra("value_name_employee");
                // Each extra is applied only when present, so a missing value keeps the earlier
                // name or id.
                if (selectedEmployeeName != null) {
                    backupEmployeeEdit.setText(selectedEmployeeName);
                }
                if (selectedEmployeeId != null) {
                    backupEmployeeId = selectedEmployeeId;
                }
            }
        }
    }

    Button submitButton;
    /**
     * Base for the submit click listener; it exposes the enclosing activity through a field, so
     * code holding this listener can reach the activity.
     */
    abstract class SubmitListener implements View.OnClickListener {
        final OvertimeFormActivity activity = OvertimeFormActivity.this;
    }
    // collects "message" values and array values (recursing into "errors") into errorBuffer
    public String collectMessages(String jsonDataString) throws IOException {
        // Walks the top-level fields of the JSON text and adds to errorBuffer; callers reset the
        // buffer first, because recursive calls add to the same one.
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonDataString);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());
            // A text node's toString keeps its surrounding quotes; the callers strip them
            // afterwards.
            if (field.getKey().equals("message")) {
                errorBuffer.append(field.getValue().toString());
            }
            // Nested errors are parsed again from their JSON text, which appends their messages
            // and arrays to the same buffer.
            if (field.getKey().equals("errors")) {
                collectMessages(field.getValue().toString());
            }
            // Any field whose value is an array adds a line break and the array text with its
            // brackets removed, for example ["required"] becomes "required" in quotes.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorBuffer.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));

            }
        }

        // Returns everything gathered so far, including what the recursive calls added.
        return errorBuffer.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Realm instance opened in onCreate is closed here; the cached labels record is not
        // used after this point.
        if (realm != null) {
            realm.close();
        }
    }
}
