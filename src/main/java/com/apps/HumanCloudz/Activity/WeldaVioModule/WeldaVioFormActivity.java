/*
 * Shows a form for requesting a shift switch, in two modes: a new request, or an edit of an
 * existing one passed in through Intent extras. The first step is to pick a shift date. That loads
 * the shift numbers and candidate employees for the date, and choosing an employee then loads the
 * shift numbers that can be switched to. A settings request fills isDifferentDate, which decides
 * whether the switch date copies the shift date or is picked on its own. All requests are
 * asynchronous Retrofit calls, and their callbacks fill parallel name and id lists that back the
 * spinners. Submit sends the selected ids by POST for a new request or PUT for an edit, and every
 * error response goes through the same code-based handling and JSON error parsing.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.parameter.ParameterResponse;
import app.shift3.EmployeeOption;
import app.shift3.ShiftNumber;
import app.shift3.ShiftResponse;
import app.shift4.WeldaVio;
import app.shift4.WeldaVioResponse;
import app.shift5.WeldaVioApi;
import app.shift5.WeldaVioApiFactory;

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

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeldaVioFormActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * The name and id lists come in pairs that share an index: the name at position i is shown in
     * a spinner and the id at i is what gets sent, so the two lists of a pair must always be
     * filled and cleared together.
     */
    ArrayList<String> employeeNames;
    ArrayList<String> shiftNumberNames;
    ArrayList<String> switchShiftNames;
    ArrayList<Integer> shiftNumberIds;
    ArrayList<Integer> employeeIds;
    ArrayList<Integer> switchShiftIds;
    /**
     * Each adapter wraps its names list directly, so clearing the adapter also empties that list.
     * The adapters stay null until the first successful load creates them, which is why the code
     * clears them inside NullPointerException catches.
     */
    ArrayAdapter<String> employeeAdapter;
    ArrayAdapter<String> shiftNumberAdapter;
    ArrayAdapter<String> switchShiftAdapter;
    Realm realm;
    TextView formSubject;
    TextView subjectPage;
    Button submitButton;
    private ProgressDialog progressDialog;
    EditText shiftDateEdit;
    EditText switchDateEdit;
    EditText descriptionEdit;
    Spinner shiftNumberSpinner;
    Spinner shiftNumberSwitchSpinner;
    SearchableSpinner employeeSpinner;
    WeldaVioApi apiService;
    /**
     * Shared accumulator for parseErrorMessages. Each error handler replaces it with a new builder
     * before parsing, so text from an earlier error is not carried into the next dialog.
     */
    StringBuilder errorBuilder = new StringBuilder();
    /**
     * The pattern is lenient on parse, so single-digit months and days are accepted. Formatting
     * always pads them to two digits.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date selectedDate;
    private DatePickerDialog datePicker;
    /**
     * year, month and day hold today's date, read once in onCreate, and serve as the start date of
     * both pickers. The picker lambdas take parameters with the same names, which hide these
     * fields, so picking a date never changes them. selectedEmployeeId stays 0 until an employee
     * is picked, and 0 is also the id of the blank placeholder entry.
     */
    int year,month,day,selectedEmployeeId = 0;
    ImageView backButton, mainItemIcon;
    /**
     * isDifferentDate becomes true only when the DIFFERENT_DATE setting arrives with value 1, and
     * nothing in this class sets it back to false. differentDateValue is the raw value and is sent
     * as a string with every shift lookup. It is 0 until the settings response arrives.
     */
    boolean isDifferentDate = false;
    int differentDateValue = 0;
    /**
     * Localized labels read from Realm. If no stored record exists, an empty CloudRecord is used
     * and every label falls back to its English default.
     */
    CloudRecord labels;
    SharedPreferences prefs;
    String apiToken;

    // Edit
    Boolean isEdit;
    /**
     * Edit-mode values copied from the Intent extras as strings. The integer ids among them are
     * turned back into numbers with Integer.valueOf when they are looked up in the id lists.
     */
    String switchId;
    String shiftDate;
    String shiftNumberId;
    String employeeSwitchId;
    String shiftDateSwitch;
    String shiftNumberSwitchId;
    String description;

    /**
     * Builds a new non-cancelable dialog on each call, so the user cannot dismiss it. Each submit
     * callback, on success or failure, must call dismiss on progressDialog, which refers to the
     * most recent dialog.
     */
    private void showLoading(){
        progressDialog = new ProgressDialog(WeldaVioFormActivity.this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Walks the top-level fields of a JSON error body and appends to errorBuilder rather than to a
     * local buffer. Example with {"message":"Invalid","errors":{"shift_date":["required"]}}: the
     * message field appends "Invalid" with its quotes. The errors field recurses into
     * {"shift_date":["required"]}, where the array value appends a line break and then "required"
     * with its brackets removed. The recursive return value is ignored, because the appends
     * already sit in the shared builder. Callers then strip braces and quotes, which gives
     * "Invalid", a line break and "required".
     */
    public String parseErrorMessages(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorBuilder.append(field.getValue().toString());
            }
            // The recursion reads the nested object's fields with the same rules, so arrays of
            // field messages inside "errors" reach the builder.
            if (field.getKey().equals("errors")) {
                parseErrorMessages(field.getValue().toString());
            }
            // Checks only the first character of the value's JSON text. Array values start with
            // "[", while strings start with a quote and objects with "{", so only array values get
            // the line-break-and-unbracketed form.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorBuilder.append(System.getProperty("line.separator"));
                errorBuilder.append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return errorBuilder.toString();
    }

    /**
     * Requests the parameter list of type shift_switch_setting and reads the one with code
     * DIFFERENT_DATE. The call is asynchronous, so any load that onCreate starts right after it
     * may go out while differentDateValue is still 0 and isDifferentDate is still false.
     */
    void loadSettings(){
        apiService.getGlobalParamList("GET", apiToken,"1","param_type, param_code, param_name, param_description","shift_switch_setting",
                "created_at", "desc").enqueue(new Callback<ParameterResponse>() {
                    @Override
                    public void onResponse(Call<ParameterResponse> call, Response<ParameterResponse> response) {
                        if (response.isSuccessful()) {
                            for (int x = 0; x < response.body().getResponses().getParameters().size(); x++){
                                if (response.body().getResponses().getParameters().get(x).getParamCode().equals("DIFFERENT_DATE")){
                                    // Stored before the check so that the raw value, not only the
                                    // boolean, is forwarded to the later shift lookups.
                                    differentDateValue = response.body().getResponses().getParameters().get(x).getIsActive();
                                    if (response.body().getResponses().getParameters().get(x).getIsActive() == 1){
                                        isDifferentDate = true;
                                        System.out.println("__TRUE");
                                    }
                                }

                            }

                        } else {
                            // Same pattern as every other callback in this class: 404, 500 and 429
                            // get fixed messages, and any other failed status shows the parsed
                            // server error body.
                            switch (response.code()) {
                                case 404:
                                    AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Url Not Found");
                                    break;
                                case 500:
                                    AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Server Error");
                                    break;
                                case 429:
                                    AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Too Many Attempts");
                                    break;
                                default:
                                    try {
                                        errorBuilder = new StringBuilder();
                                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                                        // Braces and double quotes are stripped after parsing, so
                                        // JSON punctuation left in the builder, such as the quotes
                                        // around string values, does not show in the dialog.
                                        String errorMessage = parseErrorMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                        AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, errorMessage);
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                        AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Server Error");
                                    }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ParameterResponse> call, Throwable t) {
                        // Network-level failures, such as no connection or a timeout, end up here
                        // instead of in onResponse.
                        System.out.println("_RR error getTodoParam : "+t.toString());
                        Toast.makeText(WeldaVioFormActivity.this, "Error internet connection, try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_switch_form);

        // Realm has to be initialised and its default configuration set before getDefaultInstance.
        // deleteRealmIfMigrationNeeded means a schema change wipes the local database instead of
        // migrating it, so stored labels may be gone and the defaults used.
        Realm.init(this);
        RealmConfiguration.Builder configuration = new RealmConfiguration.Builder();
        configuration.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configuration.build());

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query =  realm.where(CloudRecord.class);
        // Labels are stored as a single record with id 1.
        query.equalTo("id", 1);
        labels = query.findFirst();
        if (labels == null) {
            labels = new CloudRecord();
        }

        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        // The API client and the token read from the HCIPref preferences are used by every request
        // below. If no token is stored, an empty string is sent.
        apiService = WeldaVioApiFactory.create(this);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");

        RelativeLayout mainForm = (RelativeLayout)findViewById(R.id.root_layout);
        backButton = (ImageView)findViewById(R.id.back_button);
        mainItemIcon = (ImageView)findViewById(R.id.main_item_ic);
        subjectPage = (TextView)findViewById(R.id.subject_page);
        formSubject = (TextView)findViewById(R.id.form_subject);
        submitButton = (Button)findViewById(R.id.btn_submit);
        TextInputLayout tLShiftDate = (TextInputLayout) findViewById(R.id.lang_shift_date);
        TextView tVShiftNumber = (TextView)findViewById(R.id.lang_select_shift_number);
        TextInputLayout tLSwitchDate = (TextInputLayout) findViewById(R.id.lang_shift_date_switch);
        TextView tVWeldaVioNumber = (TextView)findViewById(R.id.lang_select_shift_switch_number);
        TextInputLayout tLDescription = (TextInputLayout)findViewById(R.id.lang_description);

        // Each label falls back to a fixed English text when the stored value is null, which is
        // always the case when the empty CloudRecord fallback is in use.
        subjectPage.setText(labels.getFormSubmission() == null ? "Form Submission" : labels.getFormSubmission());
        formSubject.setText(labels.getWeldaVioRequest() == null ? "Shift Switch Request" : labels.getWeldaVioRequest());
        tLShiftDate.setHint(labels.getShiftDate() == null ? "Shift Date" : labels.getShiftDate());
        tVShiftNumber.setText(labels.getSelectShiftNumber() == null ? "Select Shift Number" : labels.getSelectShiftNumber());
        tLSwitchDate.setHint(labels.getShiftDateSwitch() == null ? "Shift Date Switch" : labels.getShiftDateSwitch());
        tVWeldaVioNumber.setText(labels.getSelectWeldaVioNumber() == null ? "Select Shift Switch Number" : labels.getSelectWeldaVioNumber());
        tLDescription.setHint(labels.getDescription() == null ? "Description" : labels.getDescription());

        backButton.setOnClickListener(view -> {
            finish();
        });
        mainItemIcon.setOnClickListener(view -> {
            // The history screen is reachable only in new-request mode, because edit mode hides
            // this icon below.
            Intent intent = new Intent(this, WeldaVioHistoryActivity.class);
            startActivity(intent);
        });

        shiftDateEdit = (EditText)findViewById(R.id.et_date_shift);
        RelativeLayout topPanel = (RelativeLayout)findViewById(R.id.topPanel);
        shiftNumberSpinner = (Spinner)findViewById(R.id.spin_shift_number);
        employeeSpinner = (SearchableSpinner) findViewById(R.id.spinner_employee);
        switchDateEdit = (EditText)findViewById(R.id.et_date_switch);
        shiftNumberSwitchSpinner = (Spinner)findViewById(R.id.spin_shift_number_switch);
        descriptionEdit = (EditText)findViewById(R.id.et_desc_shift);

        employeeNames = new ArrayList<String>();
        employeeIds = new ArrayList<Integer>();
        shiftNumberIds = new ArrayList<Integer>();
        shiftNumberNames = new ArrayList<String>();
        switchShiftIds = new ArrayList<Integer>();
        switchShiftNames = new ArrayList<String>();

        // Settings are requested before the edit-mode loads so that the settings response has the
        // best chance of arriving first, but nothing waits for it.
        loadSettings();
        // Edit
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("is_edit", false);
        switchId = intent.getStringExtra("id_WeldaVio");
        intent.getStringExtra("WeldaVio_id_employee");
        shiftDate = intent.getStringExtra("WeldaVio_shift_date");
        shiftNumberId = intent.getStringExtra("WeldaVio_id_shift_number");
        employeeSwitchId = intent.getStringExtra("WeldaVio_id_employee_switch");
        shiftDateSwitch = intent.getStringExtra("WeldaVio_shift_date_switch");
        shiftNumberSwitchId = intent.getStringExtra("WeldaVio_id_shift_number_switch");
        description = intent.getStringExtra("WeldaVio_description");
        intent.getStringExtra("WeldaVio_approve_status_name");
        // Edit mode fills the text fields from the extras and starts both lookups right away. When
        // their responses arrive, they select the spinner rows that match the passed ids.
        if (isEdit) {
            mainItemIcon.setVisibility(View.GONE);
            submitButton.setText(labels.getEdit() == null ? "Edit" : labels.getEdit());
            shiftDateEdit.setText(shiftDate);
            switchDateEdit.setText(shiftDateSwitch);
            descriptionEdit.setText(description);
            loadShiftNumbers(shiftDate);
            // Runs in parallel with loadShiftNumbers, using the passed ids and not spinner
            // positions, so it does not depend on the shift-number response arriving first.
            loadSwitchShifts(shiftNumberId, employeeSwitchId, shiftDateSwitch);
        }
        else {
            mainItemIcon.setVisibility(View.VISIBLE);
            submitButton.setText(labels.getSubmit() == null ? "Submit" : labels.getSubmit());
        }


        // The picker always opens at today's date, read in onCreate, and not at the date already
        // in the field.
        shiftDateEdit.setOnClickListener(view -> {
            datePicker = new DatePickerDialog(
                    this,
                    R.style.Theme_AppCompat_Light_Dialog,
                    (datePicker, year, month, dayOfMonth) -> {
                        try {
                            // The picker's month is zero-based, hence the +1. For example, picker
                            // month 2 and day 5 build the text -3-5, and the parse-then-format
                            // round trip turns it into the padded form -03-05.
                            selectedDate = dateFormat.parse(year + "-" + (month+1) + "-" + dayOfMonth);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String date = dateFormat.format(selectedDate);
                        shiftDateEdit.setText(date);
                        // Autofill Switch Date if same Date is permitted
                        if (!isDifferentDate)
                            switchDateEdit.setText(date);
                        else
                            switchDateEdit.setText("");

                        // loadShiftNumbers appends to these lists, so they are emptied first.
                        // Without this, results for the new date would be added after the old
                        // date's entries and the positions would no longer match.
                        employeeNames.clear();
                        employeeIds.clear();
                        shiftNumberIds.clear();
                        shiftNumberNames.clear();
                        loadShiftNumbers(date);
                    },
                    year,
                    month,
                    day
            );
            datePicker.show();
        });

        switchDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a different date is not allowed, tapping the switch date does nothing,
                // because the field already copies the shift date.
                if (isDifferentDate) {
                    datePicker = new DatePickerDialog(
                            WeldaVioFormActivity.this,
                            R.style.Theme_AppCompat_Light_Dialog,
                            (datePicker, year, month, dayOfMonth) -> {
                                try {
                                    selectedDate = dateFormat.parse(year + "-" + (month+1) + "-" + dayOfMonth);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                String date = dateFormat.format(selectedDate);
                                switchDateEdit.setText(date);
                                if (shiftNumberIds.isEmpty()) return;
                                // Uses the shift number at the current spinner position; nothing
                                // is loaded until shift numbers exist for the chosen shift date.
                                int shiftNumberId = shiftNumberIds.get(shiftNumberSpinner.getSelectedItemPosition());
                                switchShiftIds.clear();
                                switchShiftNames.clear();
                                // Uses the employee chosen earlier. If none was chosen,
                                // selectedEmployeeId is still 0 and 0 is sent.
                                loadSwitchShifts(String.valueOf(shiftNumberId), String.valueOf(selectedEmployeeId), date);
                            },
                            year,
                            month,
                            day
                    );
                    datePicker.show();
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The dialog is shown before the request is built. All four callback paths below
                // dismiss it.
                showLoading();
                String shiftDate = shiftDateEdit.getText().toString();
                String switchDate = switchDateEdit.getText().toString();
                String description = descriptionEdit.getText().toString();
                String shiftNumberId = "";
                // String.valueOf turns an unchosen employee into the text "0".
                String employeeId = String.valueOf(selectedEmployeeId);
                String shiftNumberSwitchId = "";

                // If the id lookup throws IndexOutOfBoundsException, the id stays an empty
                // string and is still sent.
                try {
                    shiftNumberId = shiftNumberIds.get(shiftNumberSpinner.getSelectedItemPosition()).toString();
                }
                catch (IndexOutOfBoundsException ex) { /* Do nothing */}
                try {
                    shiftNumberSwitchId = switchShiftIds.get(shiftNumberSwitchSpinner.getSelectedItemPosition()).toString();
                }
                catch (IndexOutOfBoundsException ex) { /* Do nothing */ }
                // The edit path sends switchId through PUT. The add path passes an empty string in
                // the same position and uses POST.
                if (isEdit) {
                    apiService.editSwitch("PUT",apiToken,switchId, shiftDate, shiftNumberId, employeeId, switchDate, shiftNumberSwitchId,
                            description).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            progressDialog.dismiss();
                            if (response.isSuccessful()) {
                                Toast.makeText(WeldaVioFormActivity.this, "Data Has Been Edited", Toast.LENGTH_SHORT).show();
                                // The caller gets RESULT_OK with value_code edited_success, and
                                // the screen closes.
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("value_code", "edited_success");
                                setResult(Activity.RESULT_OK,returnIntent);
                                finish();
                            }
                            else {
                                switch (response.code()) {
                                    case 404:
                                        AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Url Not Found");
                                        break;
                                    case 500:
                                        AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Server Error");
                                        break;
                                    case 429:
                                        AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Too Many Attempts");
                                        break;
                                    default:
                                        try {
                                            // A new builder before parsing, because
                                            // parseErrorMessages appends to the field.
                                            errorBuilder = new StringBuilder();
                                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                                            String errorMessage = parseErrorMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                            AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, errorMessage);
                                        } catch (JSONException | IOException e) {
                                            e.printStackTrace();
                                            Toast.makeText(WeldaVioFormActivity.this, "Failed to edit data, try again", Toast.LENGTH_SHORT).show();
                                        }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(WeldaVioFormActivity.this, "Error internet connection, try again", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                else {
                    // On success the form is reset in place instead of closing, so another request
                    // can be entered.
                    apiService.addSwitch("POST",apiToken,"",shiftDate, shiftNumberId, employeeId, switchDate, shiftNumberSwitchId,
                            description).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            progressDialog.dismiss();
                            if (response.isSuccessful()) {
                                Toast.makeText(WeldaVioFormActivity.this, "Data has been added", Toast.LENGTH_LONG).show();
                                switchDateEdit.setText("");
                                shiftDateEdit.setText("");
                                descriptionEdit.setText("");

                                // The lists are cleared as well as the adapters, so the ids sent
                                // next cannot come from the previous submission.
                                employeeNames.clear();
                                employeeIds.clear();
                                shiftNumberIds.clear();
                                shiftNumberNames.clear();
                                switchShiftIds.clear();
                                switchShiftNames.clear();
                                shiftNumberAdapter.clear();
                                employeeAdapter.clear();
                                switchShiftAdapter.clear();
                            }
                            else {
                                switch (response.code()) {
                                    case 404:
                                        AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Url Not Found");
                                        break;
                                    case 500:
                                        AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Server Error");
                                        break;
                                    case 429:
                                        AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Too Many Attempts");
                                        break;
                                    default:
                                        try {
                                            errorBuilder = new StringBuilder();
                                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                                            String errorMessage = parseErrorMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                            AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, errorMessage);
                                        } catch (JSONException | IOException e) {
                                            e.printStackTrace();
                                            Toast.makeText(WeldaVioFormActivity.this, "Failed to add data, try again", Toast.LENGTH_SHORT).show();
                                        }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(WeldaVioFormActivity.this, "Error internet connection, try again", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        });
    }

    /**
     * Runs when the adapter is set and on every employee choice. It records the employee id and,
     * when an employee is chosen, starts a new switch-shift lookup for the currently selected
     * shift number and the text in the switch date field.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the employee spinner registers this listener, so the position indexes employeeIds; position 0
        // is the placeholder id 0, which stands for no employee chosen and skips the switch-shift
        // request.
        this.selectedEmployeeId = employeeIds.get(position);
        if (isEdit) {
            // Edit mode always searches with the switch date already in the field, whatever the
            // date setting is.
            int shiftNumberId = shiftNumberIds.get(shiftNumberSpinner.getSelectedItemPosition());
            if (selectedEmployeeId != 0)
                loadSwitchShifts(String.valueOf(shiftNumberId), String.valueOf(selectedEmployeeId), switchDateEdit.getText().toString());
            try {
                // loadSwitchShifts has already emptied the backing lists and its request is still
                // pending, so this clear runs before the new results arrive. The response then
                // sets a fresh adapter.
                switchShiftAdapter.clear();
            }
            catch (NullPointerException npe) {
                //empty otomatis
            }
        }
        else {
            // With different dates allowed, the switch date is blanked, so the user has to pick it
            // again. Picking it triggers the lookup with the current employee.
            if (isDifferentDate) {
                switchDateEdit.setText("");
            }
            else {
                // When the switch date copies the shift date, the lookup can run at once, because
                // that date is already in the field.
                int shiftNumberId = shiftNumberIds.get(shiftNumberSpinner.getSelectedItemPosition());
                if (selectedEmployeeId != 0)
                    loadSwitchShifts(String.valueOf(shiftNumberId), String.valueOf(selectedEmployeeId), switchDateEdit.getText().toString());
            }
            try {
                switchShiftAdapter.clear();
            }
            catch (NullPointerException npe) {
                //empty otomatis
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Asks for the shift numbers and candidate employees on the given shift date. Results are
     * appended, not replaced, so callers must clear the four lists first, as the shift-date picker
     * does.
     */
    void loadShiftNumbers(String date) {
        // differentDateValue is sent as its string form, "0" until the settings response has set
        // it.
        apiService.getNumberByDate("GET", apiToken, "shift_date", date, String.valueOf(differentDateValue)).enqueue(new Callback<ShiftResponse>() {
            @Override
            public void onResponse(Call<ShiftResponse> call, Response<ShiftResponse> response) {
                if (response.isSuccessful()) {
                    List<ShiftNumber> shiftNumbers = response.body().getResponses().getShiftNumbers();
                    if (!shiftNumbers.isEmpty()) {
                        for (int i = 0; i < shiftNumbers.size(); i++) {
                            shiftNumberIds.add(shiftNumbers.get(i).getNumberId());
                            shiftNumberNames.add(shiftNumbers.get(i).getText());
                        }
                        shiftNumberAdapter = new ArrayAdapter<String>(
                                WeldaVioFormActivity.this, android.R.layout.simple_spinner_dropdown_item, shiftNumberNames);
                        shiftNumberSpinner.setAdapter(shiftNumberAdapter);
                        if (isEdit) {
                            // The saved shift number id from the extras is matched by value to its
                            // position. If the id is not in the list, indexOf gives -1.
                            shiftNumberSpinner.setSelection(shiftNumberIds.indexOf(Integer.valueOf(shiftNumberId)));
                        }

                        // The employee list is built only when shift numbers came back, so a date
                        // with no shift numbers leaves the employee spinner empty.
                        List<EmployeeOption> employeeOptions = response.body().getResponses().getEmployeeSwitchs();
                        if (!employeeOptions.isEmpty()) {
                            // Placeholder row at position 0 with id 0 and a blank name. Every real
                            // employee is therefore shifted by one position, which keeps the
                            // positions and employeeIds aligned for onItemSelected.
                            employeeIds.add(0);
                            employeeNames.add("");
                            for (int i = 0; i < employeeOptions.size(); i++) {
                                employeeIds.add(employeeOptions.get(i).getOptionId());
                                employeeNames.add(employeeOptions.get(i).getText());
                            }
                            employeeAdapter = new ArrayAdapter<String>(
                                    WeldaVioFormActivity.this, android.R.layout.simple_spinner_dropdown_item, employeeNames);
                            employeeAdapter.setDropDownViewResource(
                                    android.R.layout.simple_spinner_dropdown_item);
                            employeeSpinner.setAdapter(employeeAdapter);
                            // The listener is attached after the adapter, and this spinner is the
                            // only one that uses it.
                            employeeSpinner.setOnItemSelectedListener(WeldaVioFormActivity.this);
                            employeeSpinner.setTitle("Select Employee");
                            if (isEdit) {
                                // Matches the saved employee id to its position. This selection
                                // can also fire onItemSelected, which starts a switch-shift
                                // lookup.
                                employeeSpinner.setSelection(employeeIds.indexOf(Integer.valueOf(employeeSwitchId)));
                            }
                        }

                    }
                    else {
                        // An empty result clears all three spinners. Each adapter may not exist
                        // yet, so each clear is guarded on its own.
                        try {
                            shiftNumberAdapter.clear();
                        }
                        catch (NullPointerException npe) {
                            //empty otomatis
                        }
                        try {
                            employeeAdapter.clear();
                        }
                        catch (NullPointerException npe) {
                            //empty otomatis
                        }
                        try {
                            switchShiftAdapter.clear();
                        }
                        catch (NullPointerException npe) {
                            //empty otomatis
                        }
                    }
                } else {
                    switch (response.code()) {
                        case 404:
                            AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Url Not Found");
                            break;
                        case 500:
                            AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Server Error");
                            break;
                        case 429:
                            AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Too Many Attempts");
                            break;
                        default:
                            try {
                                errorBuilder = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String errorMessage = parseErrorMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, errorMessage);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Server Error");
                            }
                    }
                }
            }

            @Override
            public void onFailure(Call<ShiftResponse> call, Throwable t) {
                Toast.makeText(WeldaVioFormActivity.this, "Error internet connection, try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces, rather than appends to, the switch-shift options for a shift number, employee and
     * switch date. The lists are emptied synchronously before the request, so for the moment the
     * old adapter shows an empty list until the response sets a new one.
     */
    void loadSwitchShifts(String shiftNum, String employeeId, String dateSwitch) {
        switchShiftIds.clear();
        switchShiftNames.clear();
        // The fixed argument id_employee_switch comes before the three lookup values, followed by
        // the date setting as a string.
        apiService.getSwitchNumberByDate("GET",apiToken,"id_employee_switch", shiftNum, employeeId, dateSwitch, String.valueOf(differentDateValue)).enqueue(new Callback<WeldaVioResponse>() {
                    @Override
                    public void onResponse(Call<WeldaVioResponse> call, Response<WeldaVioResponse> response) {
                        if (response.isSuccessful()) {
                            List<WeldaVio> weldaVio = response.body().getResponses().getShiftNumberSwitches();
                            if (!weldaVio.isEmpty()) {
                                for (int i = 0; i < weldaVio.size(); i++) {
                                    switchShiftIds.add(weldaVio.get(i).getId());
                                    switchShiftNames.add(weldaVio.get(i).getText());
                                }
                                switchShiftAdapter = new ArrayAdapter<String>(
                                        WeldaVioFormActivity.this, android.R.layout.simple_spinner_dropdown_item, switchShiftNames);
                                shiftNumberSwitchSpinner.setAdapter(switchShiftAdapter);

                                if (isEdit) {
                                    // In edit mode the saved switch shift id from the extras is
                                    // selected by value. It has to run after the adapter is set,
                                    // or there is no row to select.
                                    shiftNumberSwitchSpinner.setSelection(switchShiftIds.indexOf(Integer.valueOf(shiftNumberSwitchId)));
                                }
                            }
                            else {
                                // No switch shifts for this choice: the adapter is cleared, and
                                // because it shares its list with switchShiftNames, the spinner
                                // empties. The guard covers the case where no adapter was ever
                                // created.
                                try {
                                    switchShiftAdapter.clear();
                                }
                                catch (NullPointerException npe) {
                                    //empty otomatis
                                }
                            }
                        }
                        else {
                            switch (response.code()) {
                                case 404:
                                    AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Url Not Found");
                                    break;
                                case 500:
                                    AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Server Error");
                                    break;
                                case 429:
                                    AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Too Many Attempts");
                                    break;
                                default:
                                    try {
                                        errorBuilder = new StringBuilder();
                                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                                        String errorMessage = parseErrorMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                        AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, errorMessage);
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                        AlertDialogs.showWarningDialog(WeldaVioFormActivity.this, "Server Error");
                                    }
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<WeldaVioResponse> call, Throwable t) {
                        Toast.makeText(WeldaVioFormActivity.this, "Error internet connection, try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Realm instance opened in onCreate is closed here, and the guard skips an instance
        // that is missing or already closed. A labels object read from Realm cannot be used once
        // the instance is closed.
        if (realm != null && !realm.isClosed())
            realm.close();
    }
}
