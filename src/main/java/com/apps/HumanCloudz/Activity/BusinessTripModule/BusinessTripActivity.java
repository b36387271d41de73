/*
 * Shows a form for submitting a new business trip or editing an existing one. onCreate loads
 * localized labels from the Realm record with id 1, with English fallbacks, reads the API token
 * from preferences, and uses intent extras to choose edit mode and prefill the fields. The date
 * fields open pickers that write yyyy-MM-dd text. Submit checks the three fields in order, shows a
 * progress dialog the user cannot cancel, and enqueues either an add call or a PUT edit call.
 * parseMessages flattens a JSON response body into display text.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import com.apps.HumanCloudz.model.CloudRecord;
import api.HrApiFactory;
import api.HrService;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class BusinessTripActivity extends AppCompatActivity {
    ImageView backButton;
    TextView subjectView, titleView, addressNote;
    HrService api;
    /**
     * tripId, startDate, endDate and description come only from intent extras; in create mode they
     * stay null and are never read.
     */
    String tripId, startDate, endDate, description, apiToken;
    EditText startDateInput, endDateInput, descriptionInput;
    TextInputLayout startDateLayout, endDateLayout, descriptionLayout;
    SharedPreferences preferences;
    /**
     * Today's year, month index and day, used as the starting selection of both date pickers.
     */
    int currentYear, currentMonth, currentDay;
    private DatePickerDialog datePickerDialog;
    SimpleDateFormat dateFormat;
    /**
     * Shared by both pickers; each selection overwrites it before it is formatted.
     */
    Date selectedDate;
    Realm realm;
    Button submitButton;
    CloudRecord languageText;
    ImageView historyButton;
    Boolean isEdit;
    /**
     * Accumulates the output of parseMessages across calls and recursive calls; nothing shown
     * clears it.
     */
    StringBuilder messageBuilder = new StringBuilder();

    public BusinessTripActivity() {
        // One pattern both parses the picker's assembled string and formats the text placed in the
        // fields and sent to the API.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_trip);
        backButton = findViewById(R.id.back_button_business_trip);
        subjectView = findViewById(R.id.subject_page);
        historyButton = findViewById(R.id.main_item_ic);
        backButton.setOnClickListener(v -> finish());
        // Realm must be initialised and given its default configuration before getDefaultInstance
        // is called; with deleteRealmIfMigrationNeeded, a schema change deletes stored data
        // instead of migrating it.
        Realm.init(this);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", Integer.valueOf(1));
        // findFirst returns null when no record has id 1, and the label getters below are called
        // on it directly, so that record must already exist.
        languageText = query.findFirst();
        // If no token has been saved, an empty token is used.
        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        api = HrApiFactory.create(this);
        addressNote = findViewById(R.id.lang_must_write_the_fill_address_of_the_destination);
        submitButton = findViewById(R.id.btn_submit_business_trip);
        titleView = findViewById(R.id.lang_title);
        // Each label falls back to built-in English text when the stored translation is null.
        subjectView.setText(languageText.getFormSubmission() == null ? "Form Submission" : languageText.getFormSubmission());
        titleView.setText(languageText.getBusinessTrip() == null ? "Business Trip" : languageText.getBusinessTrip());
        // The "*" prefix is added only to the translated text, because the default string already
        // starts with one.
        addressNote.setText(languageText.getMustWriteFullAddress() == null ? "*Must write the full address of the destination" : "*" + languageText.getMustWriteFullAddress());
        startDateLayout = findViewById(R.id.lang_start_dateTL);
        endDateLayout = findViewById(R.id.lang_end_dateTL);
        descriptionLayout = findViewById(R.id.lang_business_trip_desTL);
        startDateInput = findViewById(R.id.et_start_date_business_trip);
        endDateInput = findViewById(R.id.et_end_date_business_trip);
        descriptionInput = findViewById(R.id.et_desc_business_trip);
        startDateLayout.setHint(languageText.getStartDate() == null ? "Start Date" : languageText.getStartDate());
        endDateLayout.setHint(languageText.getEndDate() == null ? "End Date" : languageText.getEndDate());
        descriptionLayout.setHint(languageText.getBusinessTripDescription() == null ? "Business Trip Description" : languageText.getBusinessTripDescription());
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        // Overwritten below by the is_edit extra, which also defaults to false.
        isEdit = false;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        Intent intent = getIntent();
        tripId = intent.getStringExtra("id_business_trip");
        startDate = intent.getStringExtra("start_date_business_trip");
        endDate = intent.getStringExtra("end_date_business_trip");
        description = intent.getStringExtra("desc_business_trip");
        isEdit = intent.getBooleanExtra("is_edit", false);
        // Edit mode hides the history button, relabels submit and prefills all three fields from
        // the extras.
        if (isEdit) {
            historyButton.setVisibility(View.GONE);
            submitButton.setText(languageText.getEdit() == null ? "Edit" : languageText.getEdit());
            startDateInput.setText(startDate);
            endDateInput.setText(endDate);
            descriptionInput.setText(description);
        } else {
            historyButton.setVisibility(View.VISIBLE);
            submitButton.setText(languageText.getSubmit() == null ? "Submit" : languageText.getSubmit());
        }
        // The picker always opens at today's date, not at the date already in the field.
        startDateInput.setOnClickListener(v -> {
            datePickerDialog = new DatePickerDialog(this,R.style.Theme_AppCompat_Light_Dialog,(view, year, monthOfYear, dayOfMonth) -> {
                try {
                    // monthOfYear is zero-based, hence the +1; for example year Y, monthOfYear 2
                    // and day 5 build "Y-3-5".
                    selectedDate = dateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Formatting pads the parsed date, so "Y-3-5" becomes "Y-03-05".
                String formattedDate = dateFormat.format(selectedDate);
                startDateInput.setText(formattedDate);
            }, currentYear, currentMonth, currentDay);
            datePickerDialog.show();
        });
        endDateInput.setOnClickListener(v -> {
            datePickerDialog = new DatePickerDialog(this, R.style.Theme_AppCompat_Light_Dialog,(view, year, monthOfYear, dayOfMonth) -> {
                try {
                    selectedDate = dateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String formattedDate = dateFormat.format(selectedDate);
                endDateInput.setText(formattedDate);
            }, currentYear, currentMonth, currentDay);
            datePickerDialog.show();
        });
        // Both branches check start date, end date and description in that order and stop at the
        // first empty one; they differ only in the request they send.
        submitButton.setOnClickListener(v -> {
            if (!isEdit) {
                if (TextUtils.isEmpty(startDateInput.getText().toString())) {
                    Toast.makeText(this, "Start Date Must Be Filled", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(endDateInput.getText().toString())) {
                    Toast.makeText(this, "End Date Must Be Filled", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(descriptionInput.getText().toString())) {
                    Toast.makeText(this, "Description Must Be Filled", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
                    builder.setCancelable(false);
                    // The dialog is not cancelable and this handler never dismisses it, so it is
                    // passed to the callback along with the activity.
                    AlertDialog progressDialog = builder.create();
                    progressDialog.show();
                    // Creates a trip with an empty string as the second argument and the three
                    // field values as text.
                    api.addBusinessTrip(apiToken, "", startDateInput.getText().toString(), endDateInput.getText().toString(), descriptionInput.getText().toString())
                            .enqueue(new BusinessTripSubmitCallback(this, progressDialog));
                }
            } else {
                if (TextUtils.isEmpty(startDateInput.getText().toString())) {
                    Toast.makeText(this, "Start Date Must Be Filled", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(endDateInput.getText().toString())) {
                    Toast.makeText(this, "End Date Must Be Filled", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(descriptionInput.getText().toString())) {
                    Toast.makeText(this, "Description Must Be Filled", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
                    builder.setCancelable(false);
                    AlertDialog progressDialog = builder.create();
                    progressDialog.show();
                    // Sends "PUT" as the first argument with the tripId received from the intent,
                    // so editing depends on that extra.
                    api.editBusinessTrip("PUT", apiToken, tripId, startDateInput.getText().toString(), endDateInput.getText().toString(), descriptionInput.getText().toString())
                            .enqueue(new BusinessTripEditCallback(this, progressDialog));
                }
            }
        });
        // Opens the history list; the button is visible only in create mode.
        historyButton.setOnClickListener(v -> startActivity(new Intent(this, BusinessTripHistoryActivity.class)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate.
        if (realm != null) {
            realm.close();
        }
    }

    // Collects the "message" value and array values of a JSON response, descending into "errors".
    public String parseMessages(String input) throws IOException {
        JsonFactory f = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(f);
        // readTree throws IOException on malformed input, and that exception propagates to the
        // caller.
        JsonNode rootNode = mapper.readTree(input);
        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {
                Map.Entry<String,JsonNode> field = fieldsIterator.next();
                Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
                // JsonNode.toString gives JSON text, so a string value is appended with its
                // quotes.
                if (field.getKey().equals("message"))
                    messageBuilder.append(field.getValue().toString());
                if (field.getKey().equals("errors")) {
                    String message = field.getValue().toString();
                    // The recursive call appends to the same messageBuilder and its return value
                    // is ignored, so nested messages reach the caller only through that shared
                    // field.
                    parseMessages(message);

                }
                // Any array value is appended on a new line with its brackets removed. For
                // example, {"message":"Invalid","errors":{"start_date":["Required"]}} yields
                // "Invalid" in quotes, then a line separator and "Required" in quotes, added
                // during the recursion into errors.
                if (field.getValue().toString().substring(0,1).equals("["))
                    messageBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
            }
        // Returns everything in the builder, including text from earlier calls.
        return messageBuilder.toString();
        }
    }
