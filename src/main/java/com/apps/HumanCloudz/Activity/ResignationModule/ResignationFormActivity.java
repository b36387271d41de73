/*
 * Collects a resignation date and reason and submits them as a new request, or edits an existing
 * one when the launching intent sets is_edit. The date comes from a DatePickerDialog and is
 * written as yyyy-MM-dd; labels and the API token are loaded from the stored CloudRecord and
 * shared preferences as on the approval screens. The submit button asks for confirmation in an
 * AlertDialog, then sends addResign as a POST or editResign as a PUT and hands the response to
 * ResignationFormAddCallback or ResignationFormEditCallback. parseErrors fills the shared
 * messageBuilder from a server error body.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.post.EmployeeApi;
import app.post.PostApiFactory;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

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

public class ResignationFormActivity extends AppCompatActivity {
    TextView formSubject;
    EditText dateInput;
    EditText descriptionInput;
    CloudRecord labels;
    Realm realm;
    SharedPreferences prefs;
    String accessToken;
    EmployeeApi apiService;

    /**
     * Set once to today's date in onCreate and never changed, so the picker always opens on the
     * day the screen was created, not on the last chosen date.
     */
    int pickerYear, pickerMonth, pickerDay;
    private DatePickerDialog datePicker;

    /**
     * Used both to parse the picker's unpadded text and to format it back with two-digit month and
     * day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date selectedDate;

    Button submitButton;
    ImageView historyButton;

    String resignId;
    String dateResign;
    String reasonResign;
    ImageView backButton;
    TextView subjectPage;
    /**
     * parseErrors appends here; no code in this activity replaces the builder, so text from
     * repeated errors accumulates.
     */
    StringBuilder messageBuilder = new StringBuilder();

    /**
     * Read from the is_edit extra, defaulting to false, and checked again on every submit click.
     */
    Boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resignation_form);
        Realm.init(ResignationFormActivity.this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A schema mismatch deletes the local database instead of migrating it, which also drops
        // the stored labels.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        // labels is dereferenced below without a null check, so the CloudRecord with id 1 must
        // already be stored.
        labels = labelQuery.findFirst();
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // An absent token yields an empty string, which is still sent with both requests.
        accessToken = prefs.getString("api_token", "");

        RelativeLayout rlRoot = findViewById(R.id.root_layout);

        backButton = findViewById(R.id.back_button);
        historyButton = findViewById(R.id.main_item_ic);
        subjectPage = findViewById(R.id.subject_page);
        formSubject = findViewById(R.id.form_subject);
        RelativeLayout topPanel = findViewById(R.id.topPanel);
        submitButton = findViewById(R.id.btn_submit);

        // Must run before the submit button can send anything, since both requests go through
        // apiService.
        initNetworkService();

        backButton.setOnClickListener(v -> {
            finish();
        });

        final Calendar c = Calendar.getInstance();
        pickerYear = c.get(Calendar.YEAR);
        pickerMonth = c.get(Calendar.MONTH);
        pickerDay = c.get(Calendar.DAY_OF_MONTH);

        TextView dateText = findViewById(R.id.tv_date);
        TextInputLayout reasonLayout = findViewById(R.id.lang_reasonTL);
        dateInput = findViewById(R.id.et_date_resign);
        descriptionInput = findViewById(R.id.et_desc_resign_form);

        // Required fields get a leading asterisk, added in front of stored labels and already part
        // of the defaults.
        dateText.setText(labels.getDate() == null ? "* Date" : "* " + labels.getDate());
        reasonLayout.setHint(labels.getReason() == null ? "* Reason" : "* " + labels.getReason());
        subjectPage.setText(labels.getFormSubmission() == null ? "Form Submission" : labels.getFormSubmission());
        formSubject.setText(labels.getResign() == null ? "Resign" : labels.getResign());
        dateInput.setOnClickListener(view -> {

            datePicker = new DatePickerDialog(ResignationFormActivity.this, R.style.Theme_AppCompat_Light_Dialog,
                    (datePicker, year, month, day) -> {
                try {
                    // DatePicker months are zero-based, hence the plus one: month index 2 and day
                    // 5 give "-3-5", which parse accepts and format then writes as "-03-05".
                    selectedDate = dateFormat.parse(year + "-" + (month + 1) + "-" + day);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String text = dateFormat.format(selectedDate);
                dateInput.setText(text);
            }, pickerYear, pickerMonth, pickerDay);
            datePicker.show();
        });

        Intent intent = getIntent();
        resignId = intent.getStringExtra("id_resign");
        dateResign = intent.getStringExtra("date_resign");
        reasonResign = intent.getStringExtra("reason_resign");
        isEdit = intent.getBooleanExtra("is_edit", false);

        // In edit mode the history icon is hidden and both fields start with the existing date and
        // reason from the intent.
        if (isEdit) {
            historyButton.setVisibility(View.GONE);
            submitButton.setText(labels.getEdit() == null ? "Edit" : labels.getEdit());
            dateInput.setText(dateResign);
            descriptionInput.setText(reasonResign);
        } else {
            submitButton.setText(labels.getSubmit() == null ? "Submit" : labels.getSubmit());
        }

        // An anonymous subclass of ResignationFormActivityHandler overrides onClick; inside its
        // lambdas this refers to that handler, which is what the response callbacks receive.
        submitButton.setOnClickListener(new ResignationFormActivityHandler(ResignationFormActivity.this) {
            public void onClick(View v) {
                // Only new submissions are checked for empty fields; the edit path goes straight
                // to the confirmation.
                if (!isEdit) {
                    if (dateInput.getText().toString().equals("")
                            || descriptionInput.getText().toString().equals("")) {
                        Toast.makeText(ResignationFormActivity.this, "Form cannot be empty", Toast.LENGTH_SHORT).show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ResignationFormActivity.this, R.style.MyDialogTheme);
                        builder.setTitle("Submit");
                        builder.setMessage("Do you want to Submit this Form?");
                        // The request is built when Yes is tapped, so it sends the field values at
                        // that moment rather than at the first click.
                        builder.setPositiveButton("Yes", (dialogInterface, i) ->
                                apiService.addResign("POST", accessToken, dateInput.getText().toString(),
                                        descriptionInput.getText().toString()).enqueue(new ResignationFormAddCallback(this)));
                        builder.setNegativeButton("Cancel", null);
                        builder.show();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ResignationFormActivity.this, R.style.MyDialogTheme);
                    builder.setTitle("Edit");
                    builder.setMessage("Do you want to Edit this Form?");
                    // editResign takes the resignation id from the intent as its first argument,
                    // ahead of the method string and token.
                    builder.setPositiveButton("Yes", (dialogInterface, i) ->
                            apiService.editResign(resignId, "PUT", accessToken, dateInput.getText().toString(),
                                    descriptionInput.getText().toString()).enqueue(new ResignationFormEditCallback(this)));
                    builder.setNegativeButton("Cancel", null);
                    builder.show();
                }
            }
        });

        historyButton.setOnClickListener(v -> {
            Intent historyIntent = new Intent(ResignationFormActivity.this, ResignationFormHistoryActivity.class);
            // Opens ResignationFormHistoryActivity with no extras and without waiting for a
            // result.
            startActivity(historyIntent);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate; labels cannot be read after this.
        realm.close();
    }

    private void initNetworkService() {

        apiService = PostApiFactory.create(this);
    }

    // Collects "message" and array values of an error JSON, recursing into "errors"
    public String parseErrors(String response) throws IOException {
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        // readTree throws on text that is not JSON, and that IOException propagates to the caller.
        JsonNode rootNode = mapper.readTree(response);
        // Only object fields are walked; an array or plain value gives an empty iterator and the
        // builder is returned unchanged.
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: Key: " + field.getKey() + "\t" + "Value:" + field.getValue());
            if (field.getKey().equals("message")) {
                // toString gives the JSON form, so a string value keeps its quotes for the caller
                // to strip.
                messageBuilder.append((field.getValue()).toString());
            }
            if (field.getKey().equals("errors")) {
                // The recursive result is ignored because it appends to the same messageBuilder;
                // an array nested under errors is added by the bracket check one level down.
                parseErrors((field.getValue()).toString());
            }
            // Any field whose JSON form starts with a bracket is treated as a list of messages and
            // added on a new line with the brackets removed.
            if ((field.getValue()).toString().substring(0, 1).equals("[")) {
                messageBuilder.append(System.getProperty("line.separator"))
                        .append((field.getValue()).toString()
                                .replace("[", "")
                                .replace("]", ""));
            }

        }
        // Returns everything in messageBuilder, including text appended by earlier calls.
        return messageBuilder.toString();
    }
}
