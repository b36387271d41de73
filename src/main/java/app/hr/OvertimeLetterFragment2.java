/*
 * Runs an overtime request form: it binds the layout's inputs, labels them from a cached
 * CloudRecord with English fallbacks, loads two parameter lists from the server into spinners, and
 * submits the form as a new entry or as an edit. onActivityCreated wires views and listeners and
 * builds the calc-type call; setUserVisibleHint chooses between a blank form and one prefilled
 * from the AttendanceModule host activity, then calls loadParamTypes. The two type requests share
 * loadedTypeCount, and typesLoaded opens the submit path once that counter reaches 2. onPause
 * cancels both requests and onResume restarts them when a cancel left the lists incomplete.
 * parseErrorMessages flattens a JSON error body into text.
 */
package app.hr;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.apps.HumanCloudz.AttendanceModule;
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

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.param.ParamRecord;
import app.param.ParamResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.HrApiFactory;
import api.HrService;
import api.global.GlobalApi;
import api.global.GlobalApiFactory;

public class OvertimeLetterFragment2 extends Fragment {
    /**
     * True when the page was opened to resubmit an existing entry; it selects the PUT request on
     * submit and the by-name preselection of both spinners after loading.
     */
    boolean isEditMode = false;
    RadioButton holidayYesButton;
    RadioButton holidayNoButton;
    RadioButton mealYesButton;
    RadioButton mealNoButton;
    Spinner overtimeTypeSpinner;
    Spinner calcTypeSpinner;
    EditText dateInput;
    EditText hourInput;
    EditText descriptionInput;
    EditText minuteInput;
    TextInputLayout minuteLayout;
    Button submitButton;
    EmployeeProfile settings;
    TextView progressText;
    AlertDialog progressDialog;
    AlertDialog.Builder progressDialogBuilder;
    View progressView;

    /**
     * Kept as a field so onPause can cancel it and onResume can test isCanceled; each load
     * enqueues a clone because a Retrofit Call can run only once.
     */
    Call overtimeTypesCall;
    /**
     * Built once in onActivityCreated; after each load it holds the clone that was last enqueued,
     * which is the copy onPause cancels.
     */
    Call calcTypesCall;

    /**
     * "1" or "0" after a meal radio button is picked or edit mode fills it, null after a
     * blank-form reset; sent to the server as is.
     */
    String mealFlag;
    String holidayFlag;
    String apiToken;
    String employeeCode;

    HrService overtimeService;
    AttendanceModule attendanceModule;
    Realm realm;
    SharedPreferences prefs;
    CloudRecord labels;

    private DatePickerDialog datePickerDialog;

    /**
     * The name lists back the spinner adapters and the id lists hold the matching ids in the same
     * order, so a spinner position indexes the id list directly at submit.
     */
    ArrayList<String> overtimeTypeNames;
    ArrayList<String> calcTypeNames;
    ArrayList<Integer> overtimeTypeIds;
    ArrayList<Integer> calcTypeIds;

    ArrayAdapter<String> overtimeTypeAdapter;
    ArrayAdapter<String> calcTypeAdapter;

    GlobalApi apiClient;

    int year, month, day;
    Date selectedDate;
    /**
     * Used both to parse the picker's value and to format the text shown in the date field and
     * sent to the server.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Created once and appended to by every parseErrorMessages call, recursive ones included, so
     * messages from earlier calls stay in the returned text.
     */
    StringBuilder errorMessages;
    /**
     * Mirrors the last setUserVisibleHint value; onActivityCreated and onResume only start a load
     * while it is true.
     */
    boolean visibleToUser;

    public OvertimeLetterFragment2() {
        errorMessages = new StringBuilder();
        visibleToUser = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        return inflater.inflate(R.layout.fragment_form_over_time_letter, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // deleteRealmIfMigrationNeeded makes a schema change wipe the local database instead of
        // requiring a migration.
        Realm.init(getActivity());
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());

        realm = Realm.getDefaultInstance();
        RealmQuery realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        // Labels and user settings both come from the row whose id is 1; labels is read for every
        // caption below, so that row has to be present.
        labels = (CloudRecord) realmQuery.findFirst();

        ///Get User Setting
        RealmQuery realmQueryForUserSetting = realm.where(EmployeeProfile.class);
        realmQueryForUserSetting.equalTo("id", 1);
        settings = (EmployeeProfile) realmQueryForUserSetting.findFirst();

        // Views are looked up on the activity rather than on this fragment's root view, so the ids
        // resolve against the whole activity hierarchy.
        holidayYesButton = (RadioButton) getActivity().findViewById(R.id.radio_holiday_yes);
        holidayNoButton = (RadioButton) getActivity().findViewById(R.id.radio_holiday_no);
        mealYesButton = (RadioButton) getActivity().findViewById(R.id.radio_meal_yes);
        mealNoButton = (RadioButton) getActivity().findViewById(R.id.radio_meal_no);
        overtimeTypeSpinner = (Spinner) getActivity().findViewById(R.id.spin_spl_overtime_type);
        calcTypeSpinner = (Spinner) getActivity().findViewById(R.id.spin_spl_calc_type);
        dateInput = (EditText) getActivity().findViewById(R.id.et_overtime_date);
        hourInput = (EditText) getActivity().findViewById(R.id.et_overtime_hour);
        minuteInput = (EditText) getActivity().findViewById(R.id.et_overtime_minute);
        descriptionInput = (EditText) getActivity().findViewById(R.id.et_spl_description);
        submitButton = (Button) getActivity().findViewById(R.id.btn_submit_spl);
        minuteInput = (EditText) getActivity().findViewById(R.id.et_overtime_minute);
        minuteLayout = (TextInputLayout) getActivity().findViewById(R.id.il_overtime_minute);
        submitButton.setVisibility(View.VISIBLE);

        TextView overTimeLang = (TextView) getActivity().findViewById(R.id.lang_over_type);
        TextView isHolidayLang = (TextView) getActivity().findViewById(R.id.lang_is_holiday);
        TextView selectCalcType = (TextView) getActivity().findViewById(R.id.lang_select_calc_type);
        TextView isExtraMealLang = (TextView) getActivity().findViewById(R.id.lang_extra_meal);
        TextInputLayout overTimeDateLang = (TextInputLayout) getActivity().findViewById(R.id.lang_over_time_dateTL);
        TextInputLayout overTimeHourLang = (TextInputLayout) getActivity().findViewById(R.id.lang_over_time_hourTL);
        TextInputLayout overTimeDescLang = (TextInputLayout) getActivity().findViewById(R.id.lang_descriptionTL);


        // Each caption uses the stored label when it is non-null and otherwise a built-in English
        // string.
        holidayYesButton.setText(labels.getYesLabel() == null ? "Yes" : labels.getYesLabel());
        mealYesButton.setText(labels.getYesLabel() == null ? "Yes" : labels.getYesLabel());

        holidayNoButton.setText(labels.getNoLabel() == null ? "No" : labels.getNoLabel());
        mealNoButton.setText(labels.getNoLabel() == null ? "No" : labels.getNoLabel());

        submitButton.setText(labels.getSubmitLabel() == null ? "Submit" : labels.getSubmitLabel());
        overTimeLang.setText(labels.getOvertimeTypeLabel() == null ? "Overtime Type" : labels.getOvertimeTypeLabel());
        isHolidayLang.setText(labels.getIsHolidayLabel() == null ? "Is Holiday" : labels.getIsHolidayLabel());
        selectCalcType.setText(labels.getSelectCalcTypeLabel() == null ? "Select Calc Type" : labels.getSelectCalcTypeLabel());
        isExtraMealLang.setText(labels.getIsExtraMealFeeLabel() == null ? "Is Extra Meal Fee" : labels.getIsExtraMealFeeLabel());

        overTimeDescLang.setHint(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
        overTimeDateLang.setHint(labels.getOvertimeDateLabel() == null ? "Overtime Date" : labels.getOvertimeDateLabel());
        overTimeHourLang.setHint(labels.getOvertimeHourLabel() == null ? "Overtime Hour" : labels.getOvertimeHourLabel());
        minuteLayout.setHint(labels.getOvertimeMinuteLabel() == null ? "Overtime Minute" : labels.getOvertimeMinuteLabel());

        this.overtimeService = HrApiFactory.create(getContext());
        this.apiClient = GlobalApiFactory.create(getContext());

        overtimeTypeNames = new ArrayList<>();
        overtimeTypeIds = new ArrayList<>();
        calcTypeNames = new ArrayList<>();
        calcTypeIds = new ArrayList<>();

        /*Progress dialog definition*/
        progressDialogBuilder = new AlertDialog.Builder(getContext());
        progressDialogBuilder.setCancelable(false);
        progressView = getActivity().getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
        progressDialogBuilder.setView(progressView);
        progressDialog = progressDialogBuilder.create();

        progressText = (TextView) progressView.findViewById(R.id.progress_text);

        prefs = getActivity().getSharedPreferences("HCIPref", getActivity().MODE_PRIVATE);
        // An empty string is used when no token has been stored.
        apiToken = prefs.getString("api_token", "");
        prefs.getString("login_id", "");

        // Only the calc-type request is built here; the overtime-type request is built anew inside
        // loadParamTypes on every load.
        calcTypesCall = apiClient.getOvertimeCalcTypes(apiToken);

        // Covers a page that was marked visible before its views existed, since setUserVisibleHint
        // skips loading while getView() is null.
        if (visibleToUser) loadParamTypes();

        String.valueOf(settings.getUserSetting());

        loadedTypeCount = 0;


        // The picker always opens on today's date, because these fields are not updated after a
        // pick.
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);

        dateInput.setOnClickListener(v -> {
            datePickerDialog = new DatePickerDialog(getActivity(), R.style.Theme_AppCompat_Light_Dialog, (datePicker, y, m, d) -> {
                try {
                    // The picker's month is zero-based; y=Y, m=2, d=5 becomes "Y-3-5", which
                    // parses and is reformatted with padding as "Y-03-05".
                    selectedDate = dateFormat.parse(y + "-" + (m + 1) + "-" + d);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String select = dateFormat.format(selectedDate);
                dateInput.setText(select);

            }, year, month, day);

            datePickerDialog.show();
        });

        minuteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = s.toString();

                if (!TextUtils.isEmpty(text)) {

                    // Values above 60 show an error, so 60 is the largest accepted minute: 61 sets
                    // the message and 60 clears it. The check only changes the field's error
                    // display.
                    int value = Integer.valueOf(text);

                    if (value > 60) {
                        minuteLayout.setErrorEnabled(true);
                        minuteLayout.setError("overtime minute must be less than 61");
                    } else {
                        minuteLayout.setErrorEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each pair of radio buttons is toggled by hand, and every pick also stores the flag
        // string that is sent with the form.
        mealYesButton.setOnClickListener(v -> {

            mealYesButton.setChecked(true);
            mealNoButton.setChecked(false);

            mealFlag = "1";
        });

        mealNoButton.setOnClickListener(v -> {

            mealYesButton.setChecked(false);
            mealNoButton.setChecked(true);

            mealFlag = "0";
        });

        holidayYesButton.setOnClickListener(v -> {

            holidayYesButton.setChecked(true);
            holidayNoButton.setChecked(false);

            holidayFlag = "1";
        });

        holidayNoButton.setOnClickListener(v -> {

            holidayYesButton.setChecked(false);
            holidayNoButton.setChecked(true);

            holidayFlag = "0";
        });


        submitButton.setOnClickListener(v -> {

            // Both loads must have finished and both id lists must be non-empty, because the
            // selected spinner positions are used as indexes into those lists.
            if (typesLoaded && !overtimeTypeIds.isEmpty() && !calcTypeIds.isEmpty()) {
                if (!isEditMode) {

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                    dialogBuilder.setMessage("Submit form ?");
                    dialogBuilder.setPositiveButton("Yes", (dialog, id) -> {
                        progressText.setText("Please Wait...");
                        progressDialog.show();

                        int typeIndex = overtimeTypeSpinner.getSelectedItemPosition();
                        // Converting the selected position into an id relies on names and ids
                        // having been appended in the same order.
                        String overtimeTypeId = overtimeTypeIds.get(typeIndex).toString();

                        int typeIndex2 = calcTypeSpinner.getSelectedItemPosition();
                        String calcTypeId = calcTypeIds.get(typeIndex2).toString();

                        Call apiHR = overtimeService.addOvertimeLetter("POST",
                                apiToken,
                                employeeCode,
                                overtimeTypeId,
                                dateInput.getText().toString(),
                                holidayFlag,
                                calcTypeId,
                                hourInput.getText().toString(),
                                minuteInput.getText().toString(),
                                descriptionInput.getText().toString(),
                                mealFlag
                        );

                        // Inside the lambda, this is still the fragment, so FormCallback receives
                        // the fragment rather than the dialog listener.
                        apiHR.enqueue(new FormCallback(this));
                    });

                    dialogBuilder.setNegativeButton("No", null);

                    dialogBuilder.show();
                } else if (isEditMode) {
                    // Edit branch: the same fields are sent, but through editOvertimeLetter.
                    AlertDialog.Builder dialogBuilders = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                    dialogBuilders.setTitle("Edit");
                    dialogBuilders.setMessage("Dou you want to resubmit this form");
                    dialogBuilders.setPositiveButton("Yes", (dialog, id) -> {
                        progressText.setText("Please Wait...");
                        progressDialog.show();

                        int typeIndex = overtimeTypeSpinner.getSelectedItemPosition();
                        String overtimeTypeId = overtimeTypeIds.get(typeIndex).toString();

                        int typeIndex2 = calcTypeSpinner.getSelectedItemPosition();
                        String calcTypeId = calcTypeIds.get(typeIndex2).toString();

                        // Resubmission uses "PUT" and identifies the entry by
                        // attendanceModule.entryId from the host activity.
                        Call apiHR = overtimeService.editOvertimeLetter("PUT",
                                apiToken,
                                attendanceModule.entryId,
                                overtimeTypeId,
                                dateInput.getText().toString(),
                                holidayFlag,
                                calcTypeId,
                                hourInput.getText().toString(),
                                minuteInput.getText().toString(),
                                descriptionInput.getText().toString(),
                                mealFlag
                        );

                        // FormUpdateCallback receives the fragment, as in the create path.
                        apiHR.enqueue(new FormUpdateCallback(this));
                    });

                    dialogBuilders.setNegativeButton("No", null);

                    dialogBuilders.show();
                }
            } else {
                Toast.makeText(getContext(), "Global Param failed to call, refresh this page", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Set true only when loadedTypeCount reaches 2, and reset to false by an unsuccessful response
     * or an uncanceled failure of either request.
     */
    boolean typesLoaded = false;
    /**
     * Counts successful type responses in the current load; reset to 0 by onActivityCreated,
     * setUserVisibleHint and the onResume retry.
     */
    int loadedTypeCount;

    /**
     * Shows the progress dialog, clears all four lists and enqueues both type requests at once;
     * whichever succeeds second dismisses the dialog and sets typesLoaded.
     */
    private void loadParamTypes() {
        progressText.setText("Fetching Param Type From Server...");
        progressDialog.show();

        overtimeTypesCall = apiClient.getOvertimeTypes(apiToken);

        overtimeTypeNames.clear();
        overtimeTypeIds.clear();

        calcTypeNames.clear();
        calcTypeIds.clear();

        // The freshly built call is cloned before enqueueing, so the field refers to the copy that
        // is actually running.
        overtimeTypesCall = overtimeTypesCall.clone();
        overtimeTypesCall.enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                if (response.isSuccessful()) {
                    // The counter is advanced before the lists are filled. If overtime types
                    // answer first the count becomes 1 and the dialog stays; the calc-type success
                    // then makes it 2, dismissing the dialog and setting typesLoaded.
                    loadedTypeCount++;

                    if (loadedTypeCount == 2) {
                        progressDialog.dismiss();
                        typesLoaded = true;
                    }

                    List<ParamRecord> typeRecords = response.body().getResponses();

                    for (int count = 0; count < typeRecords.size(); count++) {
                        overtimeTypeNames.add(typeRecords.get(count).getParamName());
                        overtimeTypeIds.add(typeRecords.get(count).getId());
                    }

                    // An adapter is created only when records came back, so an empty result does
                    // not replace the spinner's adapter.
                    if (typeRecords.size() != 0) {
                        overtimeTypeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, overtimeTypeNames);
                        overtimeTypeSpinner.setAdapter(overtimeTypeAdapter);
                    }

                    // In edit mode the type is preselected by name from
                    // attendanceModule.overtimeTypeName.
                    if (isEditMode && overtimeTypeAdapter != null) {
                        // Preselection matches on the display name, so the host's stored name has
                        // to equal one of the returned param names.
                        overtimeTypeSpinner.setSelection(overtimeTypeAdapter.getPosition(attendanceModule.overtimeTypeName));
                    }
                } else {
                    Toast.makeText(getContext(), "Failed To Fetch Global Type Params", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    typesLoaded = false;
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {

                // A cancel from onPause is deliberately silent, so no error toast appears and
                // onResume can start the load again.
                if (overtimeTypesCall.isCanceled()) {
                } else {
                    Toast.makeText(getContext(), "Failed To Fetch Global Type Params", Toast.LENGTH_SHORT).show();
                    typesLoaded = false;
                    progressDialog.dismiss();
                }

            }
        });

        // Cloning lets the same request be sent again on every load, even though the original call
        // was built only once.
        calcTypesCall = calcTypesCall.clone();
        calcTypesCall.enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {

                if (response.isSuccessful()) {
                    loadedTypeCount++;

                    if (loadedTypeCount == 2) {
                        progressDialog.dismiss();
                        typesLoaded = true;
                    }

                    List<ParamRecord> typeRecords = response.body().getResponses();

                    for (int count = 0; count < typeRecords.size(); count++) {
                        calcTypeNames.add(typeRecords.get(count).getParamName());
                        calcTypeIds.add(typeRecords.get(count).getId());
                    }


                    if (typeRecords.size() != 0) {
                        calcTypeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, calcTypeNames);
                        calcTypeSpinner.setAdapter(calcTypeAdapter);
                    }

                    // Same by-name preselection as for overtime types, using the host's calc type
                    // name.
                    if (isEditMode) {
                        // In edit mode the calc type is preselected by name from
                        // attendanceModule.calcTypeName.
                        calcTypeSpinner.setSelection(calcTypeAdapter.getPosition(attendanceModule.calcTypeName));
                    }

                } else {
                    Toast.makeText(getContext(), "Failed to fetch global type params", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    typesLoaded = false;
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {

                // As above, a cancelled request produces no message and leaves the retry to
                // onResume.
                if (calcTypesCall.isCanceled()) {
                } else {
                    Toast.makeText(getContext(), "Failed to fetch global type params", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    typesLoaded = false;
                }


            }
        });
    }

    /**
     * Reacts only when the page becomes visible and its view exists; a hide just records the flag
     * and resets the counter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        loadedTypeCount = 0;

        if (getView() != null && visibleToUser) {
            // The host activity is cast to AttendanceModule, which carries the entry data for edit
            // mode.
            attendanceModule = (AttendanceModule) getActivity();
            visibleToUser = true;
            if (attendanceModule.pendingSelect) {

                // The flag is consumed here, so each request from the host prefills the form once;
                // later visits get a blank form.
                attendanceModule.pendingSelect = false;
                isEditMode = true;

                // The host activity's fields map to the form as follows: overtimeDate is the date,
                // isHoliday == 1 means holiday, overtimeHour is the hour, description is the
                // description, and isExtraMealFee == 1 means extra meal.
                dateInput.setText(attendanceModule.overtimeDate);

                // A host value of 1 means holiday and any other value means not a holiday; the
                // extra meal fee below uses the same rule.
                if (attendanceModule.isHoliday == 1) {

                    holidayYesButton.setChecked(true);
                    holidayNoButton.setChecked(false);
                    holidayFlag = "1";
                } else {

                    holidayNoButton.setChecked(true);
                    holidayYesButton.setChecked(false);
                    holidayFlag = "0";
                }

                hourInput.setText(attendanceModule.overtimeHour);
                descriptionInput.setText(attendanceModule.description);

                if (attendanceModule.isExtraMealFee == 1) {

                    mealYesButton.setChecked(true);
                    mealNoButton.setChecked(false);
                    mealFlag = "1";
                } else {

                    mealNoButton.setChecked(true);
                    mealYesButton.setChecked(false);
                    mealFlag = "0";
                }


                submitButton.setText(labels.getEditLabel() == null ? "Edit" : labels.getEditLabel());
            } else {
                // Blank form: flags go back to null and every radio button is unchecked, so
                // nothing is preselected until the user picks.
                isEditMode = false;
                holidayFlag = null;
                mealFlag = null;
                holidayYesButton.setChecked(false);
                holidayNoButton.setChecked(false);
                mealYesButton.setChecked(false);
                mealNoButton.setChecked(false);
                hourInput.setText("");
                descriptionInput.setText("");
                dateInput.setText("");
                submitButton.setText(labels.getSubmitLabel() == null ? "Submit" : labels.getSubmitLabel());

            }

            // Both parameter lists are fetched again every time the page becomes visible, in
            // either mode.
            loadParamTypes();
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Realm instance opened in onActivityCreated.
        realm.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Either call can still be null, the overtime call until the first load; the
            // NullPointerException is caught, and if calcTypesCall is null the overtime cancel is
            // skipped too.
            calcTypesCall.cancel();
            overtimeTypesCall.cancel();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // A retry runs only when the page is visible, fewer than two responses succeeded and
            // at least one request was cancelled, which is what onPause leaves behind.
            if (visibleToUser && loadedTypeCount < 2 && (calcTypesCall.isCanceled() || overtimeTypesCall.isCanceled())) {
                loadedTypeCount = 0;
                loadParamTypes();
            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * Walks the top-level fields of a JSON error body. For
     * {"message":"Bad","errors":{"hour":["req"]}} it appends "Bad" with its quotes, then recurses
     * into errors, where the array starts with "[" and adds a line break and "req" with quotes but
     * without brackets.
     */
    public String parseErrorMessages(String responseError) {

        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        try {
            rootNode = mapper.readTree(responseError);
        } catch (IOException e) {
            e.printStackTrace();
            // On unparsable input the text already gathered by earlier calls is returned
            // unchanged.
            return errorMessages.toString();
        }

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) {
                errorMessages.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The recursive call appends to the same builder; its return value is not needed.
                parseErrorMessages(field.getValue().toString());
            }
            // Only the first character of the value's JSON text is checked, so any array value, at
            // any level reached, gets a new line with its brackets stripped.
            if (field.getValue().toString().substring(0, 1).equals("[")) {

                errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return errorMessages.toString();
    }
}
