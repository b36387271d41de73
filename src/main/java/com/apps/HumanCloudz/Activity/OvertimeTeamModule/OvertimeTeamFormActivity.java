/*
 * Android screen for creating a new overtime letter team or editing an existing one: a team name,
 * a description and a list of per-employee overtime rows. In new mode the rows live in the static
 * newRows list of OvertimeInfo. In edit mode the serialized OvertimeDetail list from the intent
 * becomes the static editRows. The row adapters report field edits through onProgressUpdated and
 * row removals through onStepChanged. The submit button checks every row, rebuilds the multipart
 * maps keyed overtime_letter[i][field], then calls submitForm to add or updateForm to edit. The
 * overtime type, calc type and employee lookup lists load asynchronously in onCreate and are
 * handed to each new adapter.
 */
package com.apps.HumanCloudz.Activity.OvertimeTeamModule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.OvertimeTeamAdapter;
import com.apps.HumanCloudz.adapter.OvertimeTeamEditAdapter;
import com.apps.HumanCloudz.listener.ProgressCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.humancloudz.hci.R;

import api.HrApiFactory;
import api.HrService;
import api.global.GlobalApi;
import api.global.GlobalApiFactory;

import app.orgtree.OrgTreeItem;
import app.orgtree.OrgTreeResponse;
import app.param.ParamRecord;
import app.param.ParamResponse;
import app.overtime2.OvertimeDetail;
import app.overtime2.OvertimeInfo;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OvertimeTeamFormActivity extends AppCompatActivity implements ProgressCallback {

    /**
     * Created in onCreate and used by submitForm and updateForm; the lookup calls go through a
     * separate GlobalApi instead.
     */
    HrService apiService;
    //use for the new form add employee to submit an overtime letter team
    ArrayList<String> overtimeTypeNames;
    /**
     * Each names list and its ids list are filled in step by the load methods, so the name at
     * index i pairs with the id at index i. Index 0 always holds a prompt text with id 0.
     */
    ArrayList<Integer> overtimeTypeIds;
    ArrayList<String> calcTypeNames;
    ArrayList<Integer> calcTypeIds;
    ArrayList<String> employeeNames;
    ArrayList<Integer> employeeIds;

    private ProgressDialog progressDialog;
    Handler handler = new Handler();

    /**
     * Static, so the rows outlive a recreated activity and are shared with the adapter by
     * reference. onCreate clears them only on a fresh start in new mode.
     */
    public static final List<OvertimeInfo> newRows = new ArrayList<>();
    /**
     * Not final, because edit mode replaces it with the list taken from the intent, and later
     * field edits write into that list.
     */
    public static List<OvertimeDetail> editRows = new ArrayList<>();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    RequestBody tokenBody;
    RequestBody teamIdBody;
    RequestBody nameBody;
    RequestBody descriptionBody;
    /**
     * Shared by every recursive parseErrorMessages call, so all their text ends up in one buffer.
     * Each error callback replaces it with a new builder before parsing.
     */
    StringBuilder errorBuilder = new StringBuilder();
    /**
     * One map per row field, keyed by a row-indexed form name. clearParts empties them before the
     * submit handler refills them, and the maps are then passed whole as multipart parts.
     */
    LinkedHashMap<String, RequestBody> employeeParts = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> overtimeTypeParts = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> dateParts = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> holidayParts = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> calcTypeParts = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> hourParts = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> minuteParts = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> mealFeeParts = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> rowDescriptionParts = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> letterIdParts = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> deleteParts = new LinkedHashMap<>();
    RequestBody employeeBody;
    RequestBody overtimeTypeBody;
    RequestBody dateBody;
    RequestBody holidayBody;
    RequestBody calcTypeBody;
    RequestBody hourBody;
    RequestBody minuteBody;
    RequestBody mealFeeBody;
    RequestBody rowDescriptionBody;
    RequestBody letterIdBody;
    RequestBody deleteBody;
    /**
     * Holds the literal text PUT, sent as an extra form part on edits only.
     */
    RequestBody methodBody;

    //use for edit or filled the form with the value from overtime letter team information
    ArrayList<OvertimeDetail> serializedRows;
    String overtimeTeamId;
    String teamCode;
    String teamName;
    String teamDescription;

    /**
     * Chooses which row list addRow, onProgressUpdated, onStepChanged and the submit handler work
     * on, and which request is sent.
     */
    Boolean isEdit = false;

    String apiToken;
    CloudRecord labels;
    SharedPreferences preferences;

    /**
     * Opened in onCreate to read the label record and closed in onDestroy.
     */
    Realm realm;

    ImageView backButton;
    ImageView mainItemIcon;
    TextView subjectPage;
    TextView formSubject;

    TextView codeLabel;
    TextView nameLabel;
    TextView descriptionLabel;

    EditText descriptionInput;
    EditText nameInput;
    Button submitButton;
    RecyclerView itemList;
    FloatingActionButton addButton;
    TextView selectedEmployeeText;

    LinearLayoutManager layoutManager;
    OvertimeTeamAdapter newRowAdapter;
    OvertimeTeamEditAdapter editRowAdapter;

    /**
     * Non-cancelable, so the user can't dismiss it. The delayed runnable in onCreate dismisses it,
     * and edit mode is the only caller.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading get data ...");
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    /**
     * Walks the top-level fields of a JSON object and appends readable text to errorBuilder. The
     * returned string is the whole buffer, including text added by earlier or recursive calls. For
     * {"message":"Invalid","errors":{"name":["required"]}} the buffer becomes "Invalid" in quotes,
     * then a line break and "required" in quotes. The callers then strip the quotes and braces.
     */
    public String parseErrorMessages(String text) throws IOException {
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(text);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            // JsonNode.toString gives JSON text, so a text value is appended with its surrounding
            // quotes. The caller removes those quotes afterwards.
            if (field.getKey().equals("message")) {
                errorBuilder.append(field.getValue().toString());
            }
            // Recursion into the nested errors object. Its return value is ignored because it
            // writes into the same errorBuilder.
            if (field.getKey().equals("errors")) {
                parseErrorMessages(field.getValue().toString());
            }
            // Any field whose JSON text starts with "[" is treated as a message list: a line break
            // is added, then the text without brackets. For ["a","b"] this appends "a","b" in
            // quotes. An object value such as errors starts with "{" and is skipped here.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorBuilder.append(System.getProperty("line.separator")).
                        append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return errorBuilder.toString();
    }

    /**
     * Appends one row and rebuilds the list. On an empty list every field is blank. Otherwise
     * fields two to nine of the last row are copied, so the new row repeats the type, date,
     * holiday, calc type, hour, minute, meal fee and description but leaves the employee empty.
     */
    void addRow() {
        if (isEdit == true) {
            if (editRows.isEmpty()) {
                editRows.add(new OvertimeDetail("", "", "", "", "", "", "", "", "", "", "", "", ""));
                refreshEditRowList();
            } else {
                int sizeEdit = editRows.size()-1;
                // The edit row keeps its tenth to thirteenth fields blank. Its overtime letter id
                // and delete values are therefore empty, which marks it as a row not yet saved on
                // the server.
                editRows.add(new OvertimeDetail("", editRows.get(sizeEdit).getSecond(), editRows.get(sizeEdit).getThird(), editRows.get(sizeEdit).getFourth(), editRows.get(sizeEdit).getFifth(),
                        editRows.get(sizeEdit).getSixth(), editRows.get(sizeEdit).getSeventh(), editRows.get(sizeEdit).getEighth(), editRows.get(sizeEdit).getNinth(), "", "", "", ""));
                refreshEditRowList();
            }
        } else {
            if (newRows.isEmpty()) {
                newRows.add(new OvertimeInfo("", "", "", "", "", "", "", "", ""));
                refreshNewRowList();
            } else {
                int sizeNewRows = newRows.size()-1;
                newRows.add(new OvertimeInfo("", newRows.get(sizeNewRows).getSecond(), newRows.get(sizeNewRows).getThird(), newRows.get(sizeNewRows).getFourth(), newRows.get(sizeNewRows).getFifth(),
                        newRows.get(sizeNewRows).getSixth(), newRows.get(sizeNewRows).getSeventh(), newRows.get(sizeNewRows).getEighth(), newRows.get(sizeNewRows).getNinth()));
                refreshNewRowList();
            }
        }
    }

    /**
     * Empties all eleven part maps. Without this, keys from a longer earlier attempt would remain:
     * after removing a row, overtime_letter[2][...] would still be sent from a previous three-row
     * fill.
     */
    private void clearParts() {
        employeeParts.clear();
        overtimeTypeParts.clear();
        dateParts.clear();
        holidayParts.clear();
        calcTypeParts.clear();
        hourParts.clear();
        minuteParts.clear();
        mealFeeParts.clear();
        rowDescriptionParts.clear();
        letterIdParts.clear();
        deleteParts.clear();
    }

    /**
     * Sends a new team. The token, an empty team id, the name and the description go as text
     * parts, along with the nine row maps; the letter id and delete maps are not sent. On success
     * the form is reset and the activity stays open for another entry.
     */
    void submitForm() {
        tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);
        teamIdBody = RequestBody.create(MediaType.parse("text/plain"), "");
        nameBody = RequestBody.create(MediaType.parse("text/plain"), this.nameInput.getText().toString());
        descriptionBody = RequestBody.create(MediaType.parse("text/plain"), this.descriptionInput.getText().toString());

        apiService.addOvertimeLetterTeam(tokenBody, teamIdBody, nameBody, descriptionBody, employeeParts, overtimeTypeParts,
                dateParts, holidayParts, calcTypeParts, hourParts, minuteParts, rowDescriptionParts,
                mealFeeParts).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime team request has been submitted", Toast.LENGTH_SHORT).show();
                    // Clearing the static rows and then refreshing shows an empty list. The name
                    // and description fields are blanked as well.
                    newRows.clear();
                    employeeParts.clear();
                    overtimeTypeParts.clear();
                    dateParts.clear();
                    holidayParts.clear();
                    calcTypeParts.clear();
                    hourParts.clear();
                    minuteParts.clear();
                    rowDescriptionParts.clear();
                    mealFeeParts.clear();
                    nameInput.setText("");
                    descriptionInput.setText("");
                    refreshNewRowList();
                } else {
                    // Codes 404, 500 and 429 get a fixed toast. Any other error code is read as a
                    // JSON body and shown in a warning dialog. If the body is not JSON, a generic
                    // failure toast is shown.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(OvertimeTeamFormActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(OvertimeTeamFormActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(OvertimeTeamFormActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // parseErrorMessages appends to errorBuilder, so without this
                                // reset an earlier error's text would show again in the new
                                // dialog.
                                errorBuilder = new StringBuilder();
                                JSONObject jsonObject = null;
                                jsonObject = new JSONObject(response.errorBody().string());
                                // Removes the braces and quotes that the JSON text leaves behind,
                                // so the dialog shows only the message words and line breaks.
                                String errorMessage = parseErrorMessages(jsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                AlertDialogs.showWarningDialog(OvertimeTeamFormActivity.this, errorMessage);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(OvertimeTeamFormActivity.this, "Overtime team request failed", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(OvertimeTeamFormActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends an edit of an existing team. It uses the team id from the intent and also sends the
     * delete and letter id maps plus the PUT method part. On success it returns RESULT_OK with
     * value_code edited_success to the caller and finishes. The maps are not cleared here because
     * the activity closes.
     */
    void updateForm() {
        tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);
        teamIdBody = RequestBody.create(MediaType.parse("text/plain"), this.overtimeTeamId);
        nameBody = RequestBody.create(MediaType.parse("text/plain"), this.nameInput.getText().toString());
        descriptionBody = RequestBody.create(MediaType.parse("text/plain"), this.descriptionInput.getText().toString());
        methodBody = RequestBody.create(MediaType.parse("text/plain"), "PUT");

        apiService.editOvertimeLetterTeam(tokenBody, teamIdBody, nameBody, descriptionBody, employeeParts, overtimeTypeParts, dateParts,
                holidayParts, calcTypeParts, hourParts, minuteParts, rowDescriptionParts, mealFeeParts,
                deleteParts, letterIdParts, methodBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime team request edited has been submitted", Toast.LENGTH_SHORT).show();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("value_code", "edited_success");
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                } else {
                    // Same code handling as submitForm: fixed toasts for 404, 500 and 429, and a
                    // parsed JSON message dialog for any other code.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(OvertimeTeamFormActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(OvertimeTeamFormActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(OvertimeTeamFormActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorBuilder = new StringBuilder();
                                JSONObject jsonObject = null;
                                jsonObject = new JSONObject(response.errorBody().string());
                                String errorMessage = parseErrorMessages(jsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                AlertDialogs.showWarningDialog(OvertimeTeamFormActivity.this, errorMessage);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(OvertimeTeamFormActivity.this, "Overtime team request failed", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(OvertimeTeamFormActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds the calc type lists with only the prompt entry, then returns before the request
     * completes. A successful response appends each record's name and id in response order. A
     * failed or unsuccessful call leaves just the prompt.
     */
    void loadCalcTypes() {
        GlobalApi globalApi = GlobalApiFactory.create(this);
        calcTypeNames = new ArrayList<>();
        calcTypeIds = new ArrayList<>();
        calcTypeNames.add("Select Overtime Calc Type");
        calcTypeIds.add(0);

        globalApi.getOvertimeCalcTypes(apiToken).enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                if (response.isSuccessful()) {
                    ParamResponse body = response.body();
                    List<ParamRecord> responses = body.getResponses();
                    for (int i = 0; i < responses.size(); i++) {
                        calcTypeNames.add(responses.get(i).getParamName());
                        calcTypeIds.add(responses.get(i).getId());
                    }
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Same pattern as loadCalcTypes for the employees returned by getChildEmployees. Each label
     * reads code, space, dash, space, name; for example code E01 gives "E01 - " followed by the
     * name.
     */
    void loadEmployees(){
        GlobalApi globalApi = GlobalApiFactory.create(this);
        employeeNames = new ArrayList<>();
        employeeIds = new ArrayList<>();
        employeeNames.add("Select Employee");
        employeeIds.add(0);

        globalApi.getChildEmployees(apiToken).enqueue(new Callback<OrgTreeResponse>() {
            @Override
            public void onResponse(Call<OrgTreeResponse> call, Response<OrgTreeResponse> response) {
                if (response.isSuccessful()) {
                    OrgTreeResponse body = response.body();
                    List<OrgTreeItem> responses = body.getResponses();

                    for (int i = 0; i < responses.size(); i++) {
                        // The displayed text joins code and name, while the id list keeps only the
                        // numeric employee id used for the row's first field.
                        employeeNames.add(responses.get(i).getEmployeeCode() + " - " + responses.get(i).getEmployeeName());
                        employeeIds.add(responses.get(i).getEmployeeId());
                    }
                }
            }

            @Override
            public void onFailure(Call<OrgTreeResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Same pattern for overtime types, with the prompt text "Select Overtime Type" at index 0 and
     * id 0.
     */
    void loadOvertimeTypes() {
        GlobalApi globalApi = GlobalApiFactory.create(this);
        overtimeTypeNames = new ArrayList<>();
        overtimeTypeIds = new ArrayList<>();
        overtimeTypeNames.add("Select Overtime Type");
        overtimeTypeIds.add(0);

        globalApi.getOvertimeTypes(apiToken).enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                if (response.isSuccessful()) {
                    ParamResponse body = response.body();
                    List<ParamRecord> responses = body.getResponses();
                    for (int i = 0; i < responses.size(); i++) {
                        overtimeTypeNames.add(responses.get(i).getParamName());
                        overtimeTypeIds.add(responses.get(i).getId());
                    }
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Builds a new layout manager and adapter on every call instead of updating the existing one,
     * so the whole list redraws from newRows. The activity is passed both as context and as the
     * ProgressCallback that receives row edits and removals.
     */
    void refreshNewRowList() {
        layoutManager = new LinearLayoutManager(this);
        itemList.setLayoutManager(layoutManager);
        // The lookup lists are passed as they are now. If a load has not finished yet, the adapter
        // gets lists that hold only the prompt entry at this point.
        newRowAdapter = new OvertimeTeamAdapter(this, OvertimeTeamFormActivity.newRows, this,
                this.apiToken, overtimeTypeNames, overtimeTypeIds, calcTypeNames, calcTypeIds, employeeNames, employeeIds);
        newRowAdapter.notifyDataSetChanged();
        itemList.setAdapter(newRowAdapter);
    }

    /**
     * Edit-mode counterpart of refreshNewRowList, backed by editRows and OvertimeTeamEditAdapter.
     */
    void refreshEditRowList() {
        layoutManager = new LinearLayoutManager(this);
        itemList.setLayoutManager(layoutManager);
        editRowAdapter = new OvertimeTeamEditAdapter(this, OvertimeTeamFormActivity.editRows, this,
                this.apiToken, overtimeTypeNames, overtimeTypeIds, calcTypeNames, calcTypeIds, employeeNames, employeeIds);
        editRowAdapter.notifyDataSetChanged();
        itemList.setAdapter(editRowAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime_team_form);

        //load the stored record that holds the screen labels
        Realm.init(this);
        // deleteRealmIfMigrationNeeded drops the stored data instead of failing when the schema
        // changes. Labels then fall back to the defaults only if the record is recreated
        // elsewhere.
        RealmConfiguration.Builder configurationBuilder = new RealmConfiguration.Builder();
        configurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configurationBuilder.build());

        // The code below calls getters on labels directly, so a CloudRecord with id 1 must exist
        // before this screen opens.
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();

        //token
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Falls back to an empty token when none is stored, and every request then sends that
        // value.
        apiToken = preferences.getString("api_token", "");

        apiService = HrApiFactory.create(this);
        GlobalApi globalApi = GlobalApiFactory.create(this);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        RelativeLayout rootLayout = findViewById(R.id.root_layout);
        backButton = findViewById(R.id.back_button);
        mainItemIcon = findViewById(R.id.main_item_ic);
        subjectPage = findViewById(R.id.subject_page);
        formSubject = findViewById(R.id.form_subject);
        RelativeLayout topPanel = findViewById(R.id.topPanel);
        submitButton = findViewById(R.id.btn_submit);

        backButton.setOnClickListener(v -> finish());
        // Each label uses the stored text when present and falls back to a fixed English string
        // when it is null.
        subjectPage.setText(labels.getSubjectPage() == null ? "Form Submission" : labels.getSubjectPage());
        formSubject.setText(labels.getFormSubject() == null ? "Overtime Letter Team" : labels.getFormSubject());

        codeLabel = findViewById(R.id.lang_overtime_letter_team_code_tv);
        nameLabel = findViewById(R.id.lang_overtime_letter_team_nama_tv);
        descriptionLabel = findViewById(R.id.lang_overtime_letter_team_decription_tv);
        selectedEmployeeText = findViewById(R.id.tv_code_employee_selected);
        descriptionInput = findViewById(R.id.et_overtime_letter_team_description);
        nameInput = findViewById(R.id.et_overtime_letter_team_nama);
        itemList = findViewById(R.id.lv_overtime_team_add);
        addButton = findViewById(R.id.add_list_team);
        codeLabel.setText(labels.getCodeLabel() == null ? "Overtime Letter Team Code" : labels.getCodeLabel());
        nameLabel.setText(labels.getNameLabel() == null ? "Name" : labels.getNameLabel());
        descriptionLabel.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());

        // Every tap appends one row through addRow in the current mode.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OvertimeTeamFormActivity.this.addRow();
            }
        });

        // These three calls run asynchronously. The adapters are built later, so the lists may or
        // may not be filled when the rows are first shown.
        loadOvertimeTypes();
        loadCalcTypes();
        loadEmployees();

        // In new mode these extras can be absent and then read as null. Only the edit branch uses
        // them.
        Intent previousIntent = getIntent();
        isEdit = previousIntent.getBooleanExtra("is_edit", false);
        serializedRows = (ArrayList<OvertimeDetail>) previousIntent.getSerializableExtra("overtimeLetterTeamObjects");
        overtimeTeamId = previousIntent.getStringExtra("id_overtime_team");
        teamCode = previousIntent.getStringExtra("code_overtime_team");
        teamName = previousIntent.getStringExtra("name_overtime_team");
        teamDescription = previousIntent.getStringExtra("desc_overtime_team");
        if (!isEdit) {
            // A non-null savedInstanceState means a recreation such as a rotation, so rows already
            // typed are kept in the static list.
            if (savedInstanceState == null) {
                newRows.clear();
            }
            submitButton.setText(labels.getSubmitButton() == null ? "Submit" : labels.getSubmitButton());
        } else {
            // The history icon is hidden while editing, so its click handler can only fire in new
            // mode.
            mainItemIcon.setVisibility(View.GONE);
            submitButton.setText(labels.getEditButton() == null ? "Edit" : labels.getEditButton());

            selectedEmployeeText.setText(teamCode);
            nameInput.setText(teamName);
            descriptionInput.setText(teamDescription);

            // From here on, edits change the intent's list object itself, since editRows now
            // points to it.
            OvertimeTeamFormActivity.editRows = serializedRows;

            // Show a loading dialog, then list the rows after five seconds
            showProgressDialog();
            // Clearing pending callbacks first leaves at most one delayed refresh queued. The
            // adapter is built only after the five-second wait, by which time the lookup responses
            // may have filled the lists; nothing waits for them directly.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    refreshEditRowList();
                }
            }, 5000);

        }

        // Checks run in order: the name must be non-empty, then the current mode's list must have
        // a row, then each row field. The first failure shows a toast and stops the submit.
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (nameInput.getText().toString().equals("")) {
                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime letter team name must be filled ", Toast.LENGTH_SHORT).show();
                } else {
                    // Submitting needs at least one row in the list of the current mode.
                    if (isEdit ? editRows.isEmpty() : newRows.isEmpty()) {
                        Toast.makeText(OvertimeTeamFormActivity.this, "Overtime letter team employee cant empty ", Toast.LENGTH_SHORT).show();
                    } else {
                        if (isEdit) {
                            // Set when any row fails. The first blank field in the first bad row
                            // wins, and the reported number is 1-based: a blank date in the row at
                            // index 2 shows "Overtime date 3 must be filled". The description
                            // (ninth field) is never checked and may be empty.
                            boolean checker = false;
                            for (int i = 0; i < editRows.size(); i++) {
                                if (editRows.get(i).getFirst().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Employee " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                } else if (editRows.get(i).getSecond().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime type " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                } else if (editRows.get(i).getThird().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime date " + (i + 1) + " must be filled", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                } else if (editRows.get(i).getFourth().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime holiday " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                } else if (editRows.get(i).getFifth().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime calc type " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                } else if (editRows.get(i).getSixth().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime hour " + (i + 1) + " must be filled", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                } else if (editRows.get(i).getSeventh().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime minute " + (i + 1) + " must be filled", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                } else if (editRows.get(i).getEighth().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime extra meal fee " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                }else{
                                    continue;
                                }
                            }
                            // Runs only when every row passed. The maps are refilled from scratch
                            // so their keys match the current row positions.
                            if (!checker) {
                                clearParts();
                                for (int i = 0; i < editRows.size(); i++) {
                                    employeeBody = RequestBody.create(MediaType.parse("text/plain"), editRows.get(i).getFirst());
                                    overtimeTypeBody = RequestBody.create(MediaType.parse("text/plain"), editRows.get(i).getSecond());
                                    dateBody = RequestBody.create(MediaType.parse("text/plain"), editRows.get(i).getThird());
                                    holidayBody = RequestBody.create(MediaType.parse("text/plain"), editRows.get(i).getFourth());
                                    calcTypeBody = RequestBody.create(MediaType.parse("text/plain"), editRows.get(i).getFifth());
                                    hourBody = RequestBody.create(MediaType.parse("text/plain"), editRows.get(i).getSixth());
                                    minuteBody = RequestBody.create(MediaType.parse("text/plain"), editRows.get(i).getSeventh());
                                    mealFeeBody = RequestBody.create(MediaType.parse("text/plain"), editRows.get(i).getEighth());
                                    rowDescriptionBody = RequestBody.create(MediaType.parse("text/plain"), editRows.get(i).getNinth());
                                    // Only edit rows send the eleventh field as the overtime
                                    // letter id and the twelfth as the delete flag. The tenth and
                                    // thirteenth fields are never sent.
                                    letterIdBody = RequestBody.create(MediaType.parse("text/plain"), editRows.get(i).getEleventh());
                                    deleteBody = RequestBody.create(MediaType.parse("text/plain"), editRows.get(i).getTwelfth());

                                    // Keys are indexed by row position; row 0's employee, for
                                    // example, goes under overtime_letter[0][id_employee]. The
                                    // maps are cleared before filling, so only the current rows
                                    // are sent, and LinkedHashMap sends the parts in row order.
                                    employeeParts.put("overtime_letter[" + i + "][id_employee]", employeeBody);
                                    overtimeTypeParts.put("overtime_letter[" + i + "][id_overtime_type]", overtimeTypeBody);
                                    dateParts.put("overtime_letter[" + i + "][overtime_date]", dateBody);
                                    holidayParts.put("overtime_letter[" + i + "][is_holiday]", holidayBody);
                                    calcTypeParts.put("overtime_letter[" + i + "][id_overtime_calc_type]", calcTypeBody);
                                    hourParts.put("overtime_letter[" + i + "][overtime_hour]", hourBody);
                                    minuteParts.put("overtime_letter[" + i + "][overtime_minute]", minuteBody);
                                    rowDescriptionParts.put("overtime_letter[" + i + "][overtime_description]", rowDescriptionBody);
                                    mealFeeParts.put("overtime_letter[" + i + "][is_extra_meal_fee]", mealFeeBody);
                                    letterIdParts.put("overtime_letter[" + i + "][id_overtime_letter]", letterIdBody);
                                    deleteParts.put("overtime_letter[" + i + "][delete]", deleteBody);
                                }
                                // Called only after all eleven maps are filled for every row,
                                // since updateForm reads them as fields.
                                OvertimeTeamFormActivity.this.updateForm();
                            }
                        }else{
                            // Same checks as the edit branch, applied to newRows.
                            boolean checker = false;
                            for (int i = 0; i < newRows.size(); i++) {
                                if (newRows.get(i).getFirst().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Employee " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                } else if (newRows.get(i).getSecond().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime type " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                } else if (newRows.get(i).getThird().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime date " + (i + 1) + " must be filled", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                } else if (newRows.get(i).getFourth().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime holiday " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                } else if (newRows.get(i).getFifth().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime calc type " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                } else if (newRows.get(i).getSixth().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime hour " + (i + 1) + " must be filled", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                } else if (newRows.get(i).getSeventh().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime minute " + (i + 1) + " must be filled", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                } else if (newRows.get(i).getEighth().equals("")) {
                                    Toast.makeText(OvertimeTeamFormActivity.this, "Overtime extra meal fee " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    checker = true;
                                    break;
                                }else{
                                    continue;
                                }
                            }
                            if (!checker) {
                                clearParts();
                                // New rows send nine fields each; no letter id or delete part
                                // exists for them.
                                for (int i = 0; i < newRows.size(); i++) {
                                    employeeBody = RequestBody.create(MediaType.parse("text/plain"), newRows.get(i).getFirst());
                                    overtimeTypeBody = RequestBody.create(MediaType.parse("text/plain"), newRows.get(i).getSecond());
                                    dateBody = RequestBody.create(MediaType.parse("text/plain"), newRows.get(i).getThird());
                                    holidayBody = RequestBody.create(MediaType.parse("text/plain"), newRows.get(i).getFourth());
                                    calcTypeBody = RequestBody.create(MediaType.parse("text/plain"), newRows.get(i).getFifth());
                                    hourBody = RequestBody.create(MediaType.parse("text/plain"), newRows.get(i).getSixth());
                                    minuteBody = RequestBody.create(MediaType.parse("text/plain"), newRows.get(i).getSeventh());
                                    mealFeeBody = RequestBody.create(MediaType.parse("text/plain"), newRows.get(i).getEighth());
                                    rowDescriptionBody = RequestBody.create(MediaType.parse("text/plain"), newRows.get(i).getNinth());

                                    employeeParts.put("overtime_letter[" + i + "][id_employee]", employeeBody);
                                    overtimeTypeParts.put("overtime_letter[" + i + "][id_overtime_type]", overtimeTypeBody);
                                    dateParts.put("overtime_letter[" + i + "][overtime_date]", dateBody);
                                    holidayParts.put("overtime_letter[" + i + "][is_holiday]", holidayBody);
                                    calcTypeParts.put("overtime_letter[" + i + "][id_overtime_calc_type]", calcTypeBody);
                                    hourParts.put("overtime_letter[" + i + "][overtime_hour]", hourBody);
                                    minuteParts.put("overtime_letter[" + i + "][overtime_minute]", minuteBody);
                                    rowDescriptionParts.put("overtime_letter[" + i + "][overtime_description]", rowDescriptionBody);
                                    mealFeeParts.put("overtime_letter[" + i + "][is_extra_meal_fee]", mealFeeBody);
                                }
                                // submitForm reads the nine row maps filled just above.
                                OvertimeTeamFormActivity.this.submitForm();
                            }
                        }
                    }
                }
            }
        });

        // Opens the history screen; the icon is only visible in new mode.
        mainItemIcon.setOnClickListener(view -> {
            Intent intent = new Intent(OvertimeTeamFormActivity.this, OvertimeTeamFormHistoryActivity.class);
            startActivity(intent);
        });


    }

    /**
     * Adapters report a field edit by row position and a type code. Codes 0 to 6 set the first to
     * seventh fields. Code 7 sets the ninth field (description) and code 8 sets the eighth (meal
     * fee), so those two are swapped relative to field order. Unknown codes are ignored.
     */
    @Override
    public void onProgressUpdated(Integer pos, Integer type, String value) {
        switch (type) {
            case 0:
                // pos must be a valid index in the current mode's list, or get throws
                // IndexOutOfBoundsException.
                if (isEdit) {
                    editRows.get(pos).setFirst(value);
                } else {
                    newRows.get(pos).setFirst(value);
                }
                break;
            case 1:
                if (isEdit) {
                    editRows.get(pos).setSecond(value);
                } else {
                    newRows.get(pos).setSecond(value);
                }
                break;
            case 2:
                if (isEdit) {
                    editRows.get(pos).setThird(value);
                } else {
                    newRows.get(pos).setThird(value);
                }
                break;
            case 3:
                if (isEdit) {
                    editRows.get(pos).setFourth(value);
                } else {
                    newRows.get(pos).setFourth(value);
                }
                break;
            case 4:
                if (isEdit) {
                    editRows.get(pos).setFifth(value);
                } else {
                    newRows.get(pos).setFifth(value);
                }
                break;
            case 5:
                if (isEdit) {
                    editRows.get(pos).setSixth(value);
                } else {
                    newRows.get(pos).setSixth(value);
                }
                break;
            case 6:
                if (isEdit) {
                    editRows.get(pos).setSeventh(value);
                } else {
                    newRows.get(pos).setSeventh(value);
                }
                break;
            case 7:
                if (isEdit) {
                    editRows.get(pos).setNinth(value);
                } else {
                    newRows.get(pos).setNinth(value);
                }
                break;
            case 8:
                if (isEdit) {
                    editRows.get(pos).setEighth(value);
                } else {
                    newRows.get(pos).setEighth(value);
                }
                break;
            case 9:
                // Writes the twelfth field, sent as the delete part, to editRows whatever the
                // mode. OvertimeInfo rows have no such field.
                editRows.get(pos).setTwelfth(value);
                break;
            default:
                break;
        }

    }

    /**
     * Removes the reported row and rebuilds the list, so later rows shift down one place. With
     * three rows, removing position 1 makes the old row 2 become row 1, and it is sent under
     * overtime_letter[1][...] on the next submit.
     */
    @Override
    public void onStepChanged(Integer position) {
        if (isEdit){
            // The int cast selects List.remove(int index). Passing the Integer would call
            // remove(Object) and look for an equal element instead.
            editRows.remove((int) position);
            refreshEditRowList();
        }else{
            newRows.remove((int) position);
            refreshNewRowList();
        }


    }

    /**
     * Cancels the pending delayed refresh so it can't run after the activity is gone, and closes
     * the Realm instance opened in onCreate. The static row lists are left as they are and outlive
     * the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (realm != null) {
            realm.close();
        }
    }
}
