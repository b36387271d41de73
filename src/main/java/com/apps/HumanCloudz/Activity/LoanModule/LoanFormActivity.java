/*
 * Shows a loan request form that either creates a new loan or edits an existing one, chosen by the
 * "is_edit" intent extra. onCreate loads screen labels from a Realm record and the API token from
 * shared preferences, then starts two concurrent requests, for loan types and for start periods.
 * Each successful response raises a shared counter, and only when both have succeeded is
 * dataLoaded set and the progress dialog closed. Watchers on the amount, tenor and interest fields
 * recompute the installment as amount plus amount × rate / 100, divided by tenor. Submitting
 * requires both lists loaded and a confirmation, then sends an add (POST) or edit (PUT) request.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

import android.app.AlertDialog;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import com.apps.HumanCloudz.model.CloudRecord;
import api.global.GlobalApi;
import api.global.GlobalApiFactory;
import app.loan2.LoanApi;
import app.loan2.LoanApiFactory;
import app.param.ParamRecord;
import app.param.ParamResponse;
import m.codes.CodeName;
import m.codes.CodeResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoanFormActivity extends AppCompatActivity {
    ImageView backButton, historyButton;
    TextView subjectText, formSubjectText;
    EditText amountField, interestField, tenorField, installmentField, descriptionField;
    Button submitButton;
    Spinner loanTypeSpinner, periodSpinner;
    /**
     * Filled from intent extras in onCreate; in edit mode loanType is matched against loan type
     * names and loanPeriod against period codes once the lists arrive.
     */
    String apiToken, loanId, loanType, loanAmount, loanPeriod, loanTenor, loanInstallment, loanDescription;
    /**
     * Parallel lists: loanTypeNames, loanTypeIds and loanTypeRates share one index, as do
     * periodNames and periodValues, so a spinner position selects the matching id, rate or code.
     */
    ArrayList<String> loanTypeNames, periodNames, periodValues, loanTypeRates;
    ArrayList<Integer> loanTypeIds;
    ArrayAdapter<String> loanTypeAdapter;
    ArrayAdapter<String> periodAdapter;
    SharedPreferences prefs;
    AlertDialog.Builder dialogBuilder;
    AlertDialog progressDialog;
    GlobalApi paramService;
    LoanApi loanService;
    Realm realm;
    View progressView;
    CloudRecord labels;
    TextView progressText;
    /**
     * Accumulator that parseErrorMessages appends to, including from its recursive calls, so it
     * must be reset before each top-level parse.
     */
    StringBuilder errorMessage = new StringBuilder();
    /**
     * Counts successful responses from the two parameter requests; reaching 2 marks the form
     * ready.
     */
    int succeededRequests;
    Boolean isEdit;
    /**
     * Checked by the submit handler; a network failure on either request leaves or resets it to
     * false.
     */
    Boolean dataLoaded = false;
    // Guards the text watchers against reacting to their own updates
    boolean updating = false;

    // The submit button's click handler; the form callbacks reach the activity through it.
    abstract class LoanFormFragment implements View.OnClickListener {
        final LoanFormActivity activity = LoanFormActivity.this;
    }

    // Loads the loan types and the periods from the server
    private void fetchParams() {
        progressText.setText("Fetching Param Type From Server...");
        progressDialog.show();
        // Clearing before refetching keeps the parallel lists from collecting duplicate entries.
        succeededRequests = 0;
        periodNames.clear();
        loanTypeIds.clear();
        loanTypeRates.clear();
        loanTypeNames.clear();
        periodValues.clear();
        // Both requests are enqueued together and may complete in either order, so whichever
        // callback raises the counter to 2 closes the dialog.
        paramService.getLoanTypes(apiToken).enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                if (response.isSuccessful()) {
                    // The counter is raised before the list is filled, but both happen in the same
                    // callback, so the spinner is populated before the user can act.
                    succeededRequests++;
                    if (succeededRequests == 2) {
                        dataLoaded = true;
                        progressDialog.dismiss();
                    }
                    List<ParamRecord> rec = response.body().getResponses();
                    for (int i = 0; i < rec.size(); i++) {
                        loanTypeNames.add(rec.get(i).getParamName());
                        loanTypeIds.add(rec.get(i).getId());
                        // A missing rate is stored as "0" so the interest field always receives
                        // text that Double.parseDouble accepts.
                        if (rec.get(i).getDecValue() == null) {
                            loanTypeRates.add("0");
                        } else {
                            loanTypeRates.add(rec.get(i).getDecValue());
                        }
                    }
                    // The adapter wraps loanTypeNames, so spinner positions line up with
                    // loanTypeIds and loanTypeRates.
                    loanTypeAdapter = new ArrayAdapter<>(LoanFormActivity.this, android.R.layout.simple_spinner_dropdown_item, loanTypeNames);
                    loanTypeSpinner.setAdapter(loanTypeAdapter);
                    // isEdit, loanType and loanPeriod are assigned later in onCreate; this works
                    // because the response callbacks are delivered to the main thread after
                    // onCreate has returned.
                    if (isEdit) {
                        // Matches by display name, since the intent passes the loan type as its
                        // name.
                        int pos = loanTypeAdapter.getPosition(loanType);
                        loanTypeSpinner.setSelection(pos);
                    }
                    // Selection, including the initial one the spinner reports after an adapter is
                    // set, copies that type's rate into the disabled interest field, whose watcher
                    // then recomputes the installment.
                    loanTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            interestField.setText(loanTypeRates.get(position));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } else {
                    // An HTTP error closes the dialog without setting dataLoaded, so submitting
                    // reports that the parameters failed to load.
                    Toast.makeText(LoanFormActivity.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {
                Toast.makeText(LoanFormActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                // Either request failing marks the form not ready, even if the other one already
                // succeeded.
                dataLoaded = false;
            }
        });
        paramService.getLoanPeriodLoans(apiToken).enqueue(new Callback<CodeResponse>() {
            @Override
            public void onResponse(Call<CodeResponse> call, Response<CodeResponse> response) {
                // Only a successful response counts toward the two needed; an error closes the
                // dialog and leaves submitting blocked.
                if (response.isSuccessful()) succeededRequests++;
                if (succeededRequests == 2) {
                    progressDialog.dismiss();
                    dataLoaded = true;
                }
                if (response.isSuccessful()) {
                    List<CodeName> loans = response.body().getResponses();
                    for (int i = 0; i < loans.size(); i++) {
                        periodNames.add(loans.get(i).getName());
                        periodValues.add(loans.get(i).getCode());
                    }
                    periodAdapter = new ArrayAdapter<>(LoanFormActivity.this, android.R.layout.simple_spinner_dropdown_item, periodNames);
                    periodSpinner.setAdapter(periodAdapter);
                    if (isEdit) {
                        // Periods are matched by code; when no code matches, the first period
                        // stays selected.
                        int pos = 0;
                        for (int i = 0; i < periodValues.size(); i++) {
                            if (periodValues.get(i).equals(loanPeriod)) {
                                pos = i;
                                break;
                            }
                        }
                        periodSpinner.setSelection(pos);
                    }
                } else {
                    progressDialog.dismiss();
                    int code = response.code();

                    // Known statuses get a fixed message; any other status shows the message
                    // parsed from the error body.
                    switch (code) {
                        case 404:
                            Toast.makeText(LoanFormActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(LoanFormActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(LoanFormActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default: {

                            try {
                                // Reset because parseErrorMessages only appends; without this,
                                // earlier errors would repeat in the toast.
                                errorMessage = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                // Example: a body
                                // {"message":"Invalid","errors":{"amount":["required"]}} parses to
                                // "\"Invalid\"" plus a line break and "\"required\""; stripping
                                // braces and quotes leaves "Invalid" and "required" on two lines.
                                String error = parseErrorMessages(String.valueOf(jObjError)).replace("{", "").replace("}", "").replace("\"", "");
                                Toast.makeText(LoanFormActivity.this, "error get data : " + Html.fromHtml(error).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(LoanFormActivity.this, "error get data : " + code, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CodeResponse> call, Throwable t) {
                Toast.makeText(LoanFormActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                dataLoaded = false;
            }
        });
    }

    /**
     * Walks the top-level fields of a JSON object and appends selected values to errorMessage,
     * recursing into the "errors" object; it returns the whole accumulated text, not only what
     * this call added.
     */
    public String parseErrorMessages(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            // The value is appended in its JSON form, so a string keeps its quotes until the
            // caller strips them.
            if (field.getKey().equals("message")) {
                errorMessage.append(field.getValue().toString());
            }
            // Recursion appends into the same errorMessage, so nested per-field messages end up in
            // the result.
            if (field.getKey().equals("errors")) {
                parseErrorMessages(field.getValue().toString());
            }
            // Any value whose JSON text starts with "[" is an array; it goes on a new line with
            // its brackets removed, so ["a","b"] becomes "a","b".
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessage.append(System.getProperty("line.separator")).append(
                        field.getValue().toString()
                                .replace("[", "").
                                replace("]", ""));
            }
        }
        return errorMessage.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_loan_form);
        // Realm is initialised and given a default configuration that deletes the stored file when
        // the schema no longer matches, rather than migrating it.
        Realm.init(LoanFormActivity.this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // The labels come from the record with id 1; each text below falls back to an English
        // default when its label is null.
        labels = query.findFirst();
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // An absent token is sent as an empty string rather than skipping the requests.
        apiToken = prefs.getString("api_token", "");
        dialogBuilder = new AlertDialog.Builder(LoanFormActivity.this);
        progressView = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
        progressText = progressView.findViewById(R.id.progress_text);
        dialogBuilder.setView(progressView);
        // One dialog, with its text swapped through progressText, serves both parameter loading
        // and submission.
        progressDialog = dialogBuilder.create();
        paramService = GlobalApiFactory.create(this);
        loanService = LoanApiFactory.create(this);
        periodNames = new ArrayList<>();
        loanTypeNames = new ArrayList<>();
        periodValues = new ArrayList<>();
        loanTypeIds = new ArrayList<>();
        loanTypeRates = new ArrayList<>();
        succeededRequests = 0;
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        backButton = (ImageView) findViewById(R.id.back_button);
        historyButton = (ImageView) findViewById(R.id.main_item_ic);
        subjectText = findViewById(R.id.subject_page);
        formSubjectText = findViewById(R.id.form_subject);
        RelativeLayout topPanelLayout = (RelativeLayout) findViewById(R.id.topPanel);
        backButton.setOnClickListener(view -> finish());
        interestField = findViewById(R.id.tv_interest_loan_form);
        amountField = findViewById(R.id.tv_amount_loan_form);
        tenorField = findViewById(R.id.tv_tenor_loan_form);
        installmentField = findViewById(R.id.tv_installment_loan_form);
        descriptionField = findViewById(R.id.tv_desc_loan_form);
        submitButton = findViewById(R.id.btn_submit);
        loanTypeSpinner = findViewById(R.id.spinn_loan_type);
        periodSpinner = findViewById(R.id.spinn_period_loan);
        TextView loanTypeLabel = findViewById(R.id.lang_loan_type);
        TextView startPeriod = findViewById(R.id.lang_start_period);
        TextInputLayout amount = findViewById(R.id.lang_amountTL);
        TextInputLayout interest = findViewById(R.id.lang_interestTL);
        TextInputLayout tenor = findViewById(R.id.lang_tenorTL);
        TextInputLayout installment = findViewById(R.id.lang_installmentTL);
        TextInputLayout desc = findViewById(R.id.lang_descriptionTL);
        subjectText.setText(labels.getFormSubmission() == null ? "Form Submission" : labels.getFormSubmission());
        formSubjectText.setText(labels.getLoan() == null ? "Loan" : labels.getLoan());
        loanTypeLabel.setText(labels.getLoanType() == null ? "Loan Type" : labels.getLoanType());
        amount.setHint(labels.getAmount() == null ? "Amount" : labels.getAmount());
        startPeriod.setText(labels.getStartPeriod() == null ? "Start Period" : labels.getStartPeriod());
        interest.setHint(labels.getInterest() == null ? "interest" : labels.getInterest());
        tenor.setHint(labels.getTenor() == null ? "Tenor" : labels.getTenor());
        installment.setHint(labels.getInstallment() == null ? "Installment" : labels.getInstallment());
        desc.setHint(labels.getDescription() == null ? "Description" : labels.getDescription());

        // Called before the intent extras are read; the edit-mode selections in the callbacks rely
        // on those extras being set by the time responses arrive.
        fetchParams();
        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A US locale fixes the grouping separator to a comma, which every other parse of
                // the amount strips before converting.
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
                formatter.applyPattern("#,###,###");

                // The listener detaches itself so the setText below does not re-enter this
                // watcher.
                amountField.removeTextChangedListener(this);
                try {
                    int inilen, endlen;
                    inilen = amountField.getText().length();

                    // Existing separators are removed before parsing so the number can be
                    // regrouped from scratch.
                    String v = s.toString().replace(String.valueOf(formatter.getDecimalFormatSymbols().getGroupingSeparator()), "");
                    Number n = formatter.parse(v);
                    int cp = amountField.getSelectionStart();
                    amountField.setText(formatter.format(n));
                    endlen = amountField.getText().length();
                    // The cursor shifts by the change in length; typing the fourth digit of "1000"
                    // turns 4 characters into "1,000" (5), so a cursor at 4 moves to 5.
                    int sel = (cp + (endlen - inilen));
                    if (sel > 0 && sel <= amountField.getText().length()) {
                        amountField.setSelection(sel);
                    } else {
                        // Used when the shifted position falls outside the text, placing the
                        // cursor relative to the end.
                        amountField.setSelection(amountField.getText().length() - 1);
                    }
                } catch (ParseException nfe) {
                    nfe.printStackTrace();
                }

                amountField.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (updating) {
                    return;
                }
                DecimalFormat df = new DecimalFormat();
                df.setGroupingUsed(false);
                updating = true;
                // Runs before afterTextChanged, so the raw text may not be grouped yet; commas are
                // stripped either way.
                if (!s.toString().equals("")) {
                    Integer amountValue;
                    if (TextUtils.isEmpty(amountField.getText().toString())) {
                        amountValue = 0;
                    } else {
                        try {
                            // Text that does not fit an int, such as anything above 2,147,483,647,
                            // counts as 0 instead of throwing.
                            amountValue = Integer.parseInt(s.toString().replaceAll(",", ""));
                        } catch (NumberFormatException e) {
                            amountValue = 0;
                        }
                    }
                    Integer tenorValue;
                    if (TextUtils.isEmpty(tenorField.getText().toString())) {
                        tenorValue = 0;
                    } else {
                        tenorValue = Integer.parseInt(tenorField.getText().toString());
                    }
                    Double interestRate;
                    if (TextUtils.isEmpty(interestField.getText().toString())) {
                        interestRate = 0d;
                    } else {
                        interestRate = Double.parseDouble(interestField.getText().toString());

                    }
                    if (tenorValue != 0) {
                        // Example: amount 1,000,000, rate 10 and tenor 12 give
                        // (1,000,000 + 10,000 × 10) / 12 = 91,666.67, shown as "91,667". An amount
                        // of 150 at rate 10 adds 1.5 × 10 = 15.
                        int install = (int) Math.round((amountValue + (amountValue / 100.0) * interestRate) / tenorValue);

                        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
                        df.applyPattern("#,###,###");
                        String yourFormattedString = formatter.format(install);
                        installmentField.setText(yourFormattedString);
                    } else {
                        installmentField.setText("");
                    }
                } else {
                    installmentField.setText("");
                }

                updating = false;
            }

        });
        // Mirrors the amount watcher, recomputing the installment whenever the tenor changes, with
        // the tenor read from the new text.
        tenorField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (updating) {
                    return;
                }
                updating = true;
                if (!s.toString().equals("")) {
                    Integer tenorValue;
                    if (TextUtils.isEmpty(tenorField.getText().toString())) {
                        tenorValue = 0;
                    } else {
                        // An empty tenor clears the installment through the outer check, so this
                        // parse only sees non-empty text.
                        tenorValue = Integer.parseInt(s.toString());
                    }
                    Integer amountValue;
                    if (TextUtils.isEmpty(amountField.getText().toString())) {
                        amountValue = 0;
                    } else {
                        try {
                            amountValue = Integer.parseInt(amountField.getText().toString().replaceAll(",", ""));
                        } catch (NumberFormatException e) {
                            amountValue = 0;
                        }
                    }
                    Double interestRate;
                    if (TextUtils.isEmpty(interestField.getText().toString())) {
                        interestRate = 0d;
                    } else {
                        interestRate = Double.parseDouble(interestField.getText().toString());

                    }
                    if (tenorValue != 0) {
                        int install = (int) Math.round((amountValue + (amountValue / 100.0) * interestRate) / tenorValue);
                        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
                        formatter.applyPattern("#,###,###");
                        String yourFormattedString = formatter.format(install);
                        installmentField.setText(yourFormattedString);
                    } else {
                        installmentField.setText("");
                    }
                } else {
                    installmentField.setText("");
                }

                updating = false;

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The interest field only receives rates from the loan type spinner and cannot be typed
        // into.
        interestField.setEnabled(false);
        // Recomputes the installment whenever a loan type selection writes a new rate.
        interestField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (updating) {
                    return;
                }
                updating = true;
                if (!s.toString().equals("")) {
                    Double interestRate;
                    if (TextUtils.isEmpty(interestField.getText().toString())) {
                        interestRate = 0d;
                    } else {
                        interestRate = Double.parseDouble(interestField.getText().toString());

                    }
                    Integer amountValue;
                    if (TextUtils.isEmpty(amountField.getText().toString())) {
                        amountValue = 0;
                    } else {
                        try {
                            amountValue = Integer.parseInt(amountField.getText().toString().replaceAll(",", ""));
                        } catch (NumberFormatException e) {
                            amountValue = 0;
                        }
                    }
                    Integer tenorValue;
                    if (TextUtils.isEmpty(tenorField.getText().toString())) {
                        tenorValue = 0;
                    } else {
                        tenorValue = Integer.parseInt(tenorField.getText().toString());
                    }
                    // An empty or 0 tenor clears the installment instead of dividing.
                    if (tenorValue != 0) {
                        int print = (int) Math.round(((amountValue + (amountValue / 100.0) * interestRate) / tenorValue));
                        // A negative result, possible only from a rate below -100, is shown as 0.
                        if (print < 0) {
                            print = 0;
                        }
                        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
                        formatter.applyPattern("#,###,###");
                        String yourFormattedString = formatter.format(print);
                        installmentField.setText(yourFormattedString);
                    } else {
                        installmentField.setText("");
                    }
                } else {
                    installmentField.setText("");
                }

                updating = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Edit mode reads the existing loan from these extras; in create mode they are simply
        // null.
        Intent i = getIntent();
        isEdit = i.getBooleanExtra("is_edit", false);
        loanId = i.getStringExtra("id_loan");
        loanType = i.getStringExtra("type_loan");
        loanAmount = i.getStringExtra("amount_loan");
        loanPeriod = i.getStringExtra("period_loan");
        loanTenor = i.getStringExtra("tenor_loan");
        loanInstallment = i.getStringExtra("installment_loan");
        loanDescription = i.getStringExtra("desc_loan");
        i.getStringExtra("status_loan");

        // Setting the amount and tenor triggers their watchers, which compute an installment with
        // a rate of 0 because the loan types have not loaded yet.
        if (isEdit) {
            historyButton.setVisibility(View.GONE);
            submitButton.setText(labels.getEdit() == null ? "Edit" : labels.getEdit());
            amountField.setText(loanAmount);
            tenorField.setText(loanTenor);
            // Written after the tenor so the installment passed in the intent replaces the one the
            // watchers just computed.
            installmentField.setText(loanInstallment);
            descriptionField.setText(loanDescription);
        } else {
            submitButton.setText(labels.getSubmit() == null ? "Submit" : labels.getSubmit());
        }
        // The anonymous subclass of LoanFormFragment is what the response callbacks receive as
        // this.
        submitButton.setOnClickListener(new LoanFormFragment() {
            @Override
            public void onClick(View v) {
                // Submitting requires both requests to have succeeded and both lists to be
                // non-empty, so the spinner positions used below index real entries.
                if (dataLoaded && !loanTypeIds.isEmpty() && !periodValues.isEmpty()) {
                    // Amount, tenor and description must be non-empty; the installment and
                    // interest are derived and not checked.
                    if (!amountField.getText().toString().equals("") && !tenorField.getText().toString().equals("") && !descriptionField.getText().toString().equals("")) {
                        if (!isEdit) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoanFormActivity.this, R.style.MyDialogTheme);
                            builder.setTitle("Submit");
                            builder.setMessage("Do you want to Submit this Form?");
                            builder.setPositiveButton("Yes", (dialog, which) -> {
                                progressText.setText("Please Wait...");
                                progressDialog.show();
                                // Create mode sends an empty id where edit mode sends loanId, and
                                // passes "POST" as the final argument.
                                loanService.add(
                                        apiToken,
                                        "",
                                        loanTypeIds.get(loanTypeSpinner.getSelectedItemPosition()).toString(),
                                        amountField.getText().toString().replace(",", ""),
                                        periodValues.get(periodSpinner.getSelectedItemPosition()),
                                        tenorField.getText().toString(),
                                        installmentField.getText().toString().replace(",", ""),
                                        descriptionField.getText().toString(),
                                        interestField.getText().toString(),
                                        "POST"
                                ).enqueue(new AddFormResponseCallback(this));
                            })
                                    .setNegativeButton("No", null);
                            builder.show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoanFormActivity.this, R.style.MyDialogTheme);
                            builder.setTitle("Edit");
                            builder.setMessage("Do you want to Edit this Form?");
                            builder.setPositiveButton("Yes", (dialog, which) -> {
                                progressText.setText("Please Wait...");
                                progressDialog.show();
                                // Edit mode sends the loan id from the intent with the same field
                                // values, and passes "PUT" as the final argument.
                                loanService.edit(
                                        apiToken,
                                        loanId,
                                        loanTypeIds.get(loanTypeSpinner.getSelectedItemPosition()).toString(),
                                        amountField.getText().toString().replace(",", ""),
                                        periodValues.get(periodSpinner.getSelectedItemPosition()),
                                        tenorField.getText().toString(),
                                        installmentField.getText().toString().replace(",", ""),
                                        descriptionField.getText().toString(),
                                        interestField.getText().toString(),
                                        "PUT"
                                ).enqueue(new EditFormResponseCallback(this));
                            })
                                    .setNegativeButton("No", null);
                            builder.show();

                        }

                    } else {
                        Toast.makeText(LoanFormActivity.this, "Form cannot be empty", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoanFormActivity.this, "Global Param failed to call, refresh this page", Toast.LENGTH_SHORT).show();
                }


            }
        });
        // The history button is hidden in edit mode, so this only opens history from the create
        // form.
        historyButton.setOnClickListener(view -> {
            Intent intent = new Intent(LoanFormActivity.this, LoanFormHistoryActivity.class);
            startActivity(intent);
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate; the labels record is not read after this.
        realm.close();
    }
}
