/*
 * Runs a leave request form that can either submit a new request or edit an existing one.
 * onActivityCreated opens the default Realm and reads the label record and employee profile with
 * id 1. It localizes the labels, fills the fields from the arguments and wires the date pickers
 * and the submit button. Leave types are fetched from the server into two parallel lists that back
 * the spinner, and the leave balance is fetched on every resume. setUserVisibleHint picks create
 * or edit mode from a one-shot flag on the host activity and refetches the types. The paused flag
 * makes type responses that arrive in the background be dropped and fetched again on resume.
 */
package app.hr;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.apps.HumanCloudz.LeaveModule;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.global.GlobalApi;
import api.global.GlobalApiFactory;
import app.leave5.LeaveApi;
import app.leave5.LeaveApiFactory;
import app.leave3.LeaveResponse;
import app.param.ParamRecord;
import app.param.ParamResponse;

public class AssignLeaveFragment extends Fragment {
    private DatePickerDialog datePicker;
    EditText startDateInput;
    EditText endDateInput;
    EditText descriptionInput;
    Realm realm;
    /**
     * Used both to parse the string built from a picker and to format it back, so the field gets
     * zero-padded text: a picker month index of 2 gives month 3, written as 03.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date selectedDate;
    /**
     * Today's date, captured once in onActivityCreated and used as the initial selection of both
     * pickers; a picked date does not update these.
     */
    int year,month,day;
    Spinner leaveTypeSpinner;
    SharedPreferences prefs;
    String apiToken;
    /**
     * leaveTypeNames and leaveTypeIds are filled together, so index i in both lists describes the
     * same type; the spinner position is used as an index into leaveTypeIds.
     */
    ArrayList<String> leaveTypeNames;
    ArrayList<Integer> leaveTypeIds;
    ArrayAdapter<String> spinnerAdapter;
    AlertDialog.Builder dialogBuilder;
    View dialogView;
    TextView progressText;
    AlertDialog progressDialog;
    Button submitButton;
    GlobalApi paramApi;
    LeaveApi balanceApi;
    /**
     * Recorded by setUserVisibleHint, which can run before the views exist; onActivityCreated
     * checks it so a page that is already visible still fetches its types.
     */
    boolean visibleToUser = false;
    String userId;
    TextView leaveBalanceText;
    EmployeeProfile userInfo;
    /**
     * Chooses between the submit dialog and the PUT edit dialog when the button is pressed.
     */
    boolean isEditMode =false;
    LeaveModule leaveModule;
    String idLeave, leaveStartDate, leaveEndDate, leaveDesc;
    /**
     * Shared by every parseErrorMessages call, including its recursive ones; nothing in this class
     * resets it, so each call appends to the text left by earlier calls.
     */
    StringBuilder errorBuilder = new StringBuilder();
    /**
     * True only after a successful leave type response; together with a non-empty id list it gates
     * the submit button.
     */
    boolean globalParamsLoaded = false;
    CloudRecord labels;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; only idLeave gets a default, while the other
        // values can stay null, which setText later shows as empty.
        idLeave = getArguments().getString("idLeave");
        if (idLeave == null)
            idLeave = "";
        leaveStartDate = getArguments().getString("leaveStartDate");
        leaveEndDate = getArguments().getString("leaveEndDate");
        getArguments().getString("leaveType");
        leaveDesc = getArguments().getString("leaveDesc");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_assign_leave, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Realm.init(getActivity());
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        // If the stored schema no longer matches the model classes, the local database is deleted
        // and rebuilt instead of migrated.
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigBuilder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        // This record must exist, because every label below dereferences it; each individual label
        // may be null and then falls back to the built-in English text.
        labels = labelQuery.findFirst();

        RealmQuery<EmployeeProfile> employeeQuery = realm.where(EmployeeProfile.class);
        employeeQuery.equalTo("id",1);
        // Profile with id 1, read only for its user id further down.
        userInfo = employeeQuery.findFirst();

        startDateInput = getActivity().findViewById(R.id.etDateAssignLeaveStart);
        endDateInput = getActivity().findViewById(R.id.etDateAssignLeaveEnd);
        submitButton = getActivity().findViewById(R.id.btn_submit_leave);
        descriptionInput = getActivity().findViewById(R.id.et_description_leave);
        leaveBalanceText = getActivity().findViewById(R.id.tv_leave_balance);
        leaveTypeSpinner = getActivity().findViewById(R.id.spin_leave);
        TextView langTxLeaveBalance = getActivity().findViewById(R.id.lang_leave_balance);
        TextView langTxType=getActivity().findViewById(R.id.lang_type);
        TextInputLayout langStartDate = getActivity().findViewById(R.id.lang_start_dateTL);
        TextInputLayout langEndDate = getActivity().findViewById(R.id.lang_end_dateTL);
        TextInputLayout langDescription = getActivity().findViewById(R.id.lang_descriptionTL);

        // A non-null label gets " : " appended, so it matches the shape of the fallback text
        // "Leave Balance : ".
        langTxLeaveBalance.setText(labels.getLeaveBalanceLabel() == null ? "Leave Balance : " : labels.getLeaveBalanceLabel() + " : " );
        langTxType.setText(labels.getTypeLabel() == null ? "Type" : labels.getTypeLabel());
        langStartDate.setHint(labels.getStartDateLabel() == null ? "Start Date" : labels.getStartDateLabel());
        langEndDate.setHint(labels.getEndDateLabel() == null ? "End Date" : labels.getEndDateLabel());
        langDescription.setHint(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
        submitButton.setHint( labels.getSubmitLabel() == null ? "SUBMIT" : labels.getSubmitLabel());

        leaveTypeNames = new ArrayList<>();
        leaveTypeIds = new ArrayList<>();
        balanceApi = LeaveApiFactory.create(getContext());

        // The dialog cannot be cancelled by the user, so it stays up until a callback dismisses
        // it. A type response that arrives while the fragment is paused leaves it showing until
        // the types are fetched again on resume.
        dialogBuilder = new AlertDialog.Builder(getContext());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_connecting_progress,null);
        progressText = dialogView.findViewById(R.id.progress_text);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(dialogView);
        progressDialog = dialogBuilder.create();

        startDateInput.setText(leaveStartDate);
        endDateInput.setText(leaveEndDate);
        descriptionInput.setText(leaveDesc);

        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        startDateInput.setOnClickListener(view -> {
            datePicker = new DatePickerDialog(getActivity(), R.style.Theme_AppCompat_Light_Dialog,
                    (datePicker, year, month, day) -> {
                        try {
                            // DatePickerDialog reports months from 0, hence the +1; a pick of
                            // month 0, day 7 builds "-1-7" after the year, which formats as
                            // "-01-07".
                            selectedDate = dateFormat.parse(year + "-" + (month + 1) + "-" + day);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String date = dateFormat.format(selectedDate);
                        startDateInput.setText(date);
                    }, year, month, day);
            datePicker.show();
        });


        endDateInput.setOnClickListener(view -> {
            // Unlike the start picker, this one uses the default dialog theme; the result handling
            // is otherwise identical.
            datePicker = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {
                try {
                    selectedDate = dateFormat.parse(year + "-" + (month + 1) + "-" + day);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String date = dateFormat.format(selectedDate);
                endDateInput.setText(date);
            }, year, month, day);
            datePicker.show();
        });

        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // The token is the first argument of every API call in this class; it is an empty string
        // when nothing is stored.
        apiToken = prefs.getString("api_token", "");
        prefs.getString("login_id", "");

        userId = String.valueOf(userInfo.getUserId());

        // If the visibility hint has not arrived yet, setUserVisibleHint triggers the fetch later
        // once the view exists.
        if (visibleToUser){
            fetchParamTypes();
        }

        submitButton.setOnClickListener(view -> {
            // Both checks are needed: a successful response with no records still sets
            // globalParamsLoaded but leaves the id list empty.
            if (globalParamsLoaded && !leaveTypeIds.isEmpty()) {
                if (!isEditMode) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                    dialog
                            .setTitle("Submit")
                            .setMessage("Do you want to Submit this Form ?")
                            .setPositiveButton("Yes", new AddDataClickListener(AssignLeaveFragment.this))
                            .setNegativeButton("No", null);
                    dialog.show();
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                    dialog
                            .setTitle("Edit")
                            .setMessage("Do you want to Submit this Form?")
                            .setPositiveButton("Yes", (dialogInterface, i) -> balanceApi.edit(apiToken, leaveModule.leaveId, startDateInput.getText().toString(),
                                    endDateInput.getText().toString(), leaveTypeIds.get(leaveTypeSpinner.getSelectedItemPosition()).toString(),
                                    descriptionInput.getText().toString(), "PUT")
                                    .enqueue(new EditDataCallback(AssignLeaveFragment.this)))
                            .setNegativeButton("No", null);
                    dialog.show();
                }
            } else {
                // The context here is the host activity cast in setUserVisibleHint.
                Toast.makeText(leaveModule, "Global Param failed to call, refresh this page", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * True between onPause and onResume; only the leave type callbacks read it.
     */
    private boolean paused;

    /** Set when a type response was dropped while paused, so onResume fetches the types again. */
    private boolean typesPendingOnResume;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is fetched on every resume, including the first, and its callback does not
        // check the paused flag.
        fetchLeaveBalance();
        paused = false;
        // Replays a type fetch whose response was dropped while the fragment was paused.
        if (typesPendingOnResume) {
            typesPendingOnResume = false;
            fetchParamTypes();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the instance opened in onActivityCreated; the label and profile objects read from
        // it should not be used after this.
        if (realm != null)
            realm.close();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // The host activity must be a LeaveModule, otherwise this cast throws ClassCastException.
        leaveModule = (LeaveModule)getActivity();
        // Before the view exists, only the visibility flag is stored, and onActivityCreated acts
        // on it.
        if (getView() != null) {
            if (visibleToUser) {
                visibleToUser = true;
                // The activity asks for edit mode once; the flag is consumed here
                if (leaveModule.editRequested) {
                    isEditMode = true;
                    leaveModule.editRequested = false;
                    startDateInput.setText(leaveModule.leaveStartDate);
                    endDateInput.setText(leaveModule.leaveEndDate);
                    descriptionInput.setText(leaveModule.leaveDesc);
                    submitButton.setText(labels.getEditLabel() == null ? "EDIT": labels.getEditLabel() );
                } else {
                    // A create visit clears every field, so text from an earlier edit does not
                    // carry over into a new request.
                    isEditMode = false;
                    descriptionInput.setText("");
                    startDateInput.setText("");
                    endDateInput.setText("");
                    submitButton.setText(labels.getSubmitLabel() == null ? "SUBMIT" : labels.getSubmitLabel());
                }
                // Types are fetched again every time the page becomes visible, in both modes.
                fetchParamTypes();
            }
        }
    }

    private void fetchParamTypes(){
        progressText.setText("Fetching Param Type From Server...");
        progressDialog.show();
        // The lists are cleared before the request so a second fetch does not append to the
        // previous entries.
        leaveTypeNames.clear();
        leaveTypeIds.clear();
        paramApi = GlobalApiFactory.create(getContext());
        paramApi.getLeaveTypes(apiToken)
                .enqueue(new Callback<ParamResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ParamResponse> call, @NonNull Response<ParamResponse> response) {
                        // A response while paused is thrown away and the dialog stays up; onResume
                        // sees typesPendingOnResume and fetches again, and that response dismisses
                        // it.
                        if (paused) {
                            call.cancel();
                            typesPendingOnResume = true;
                        } else if (response.isSuccessful()) {
                            globalParamsLoaded = true;
                            progressDialog.dismiss();
                            // The body is assumed non-null whenever the response is successful.
                            List<ParamRecord> records = response.body().getResponses();
                            for (int i = 0; i < records.size(); i++) {
                                leaveTypeNames.add(records.get(i).getParamName());
                                leaveTypeIds.add(records.get(i).getId());
                            }
                            // With zero records the spinner keeps whatever adapter it had before.
                            if (records.size() != 0) {
                                spinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, leaveTypeNames);
                                leaveTypeSpinner.setAdapter(spinnerAdapter);

                                if (isEditMode) {
                                    // Matches by display name; getPosition returns -1 when the
                                    // name is absent, and the spinner then stays on its first
                                    // item.
                                    int positionToSelect = spinnerAdapter.getPosition(leaveModule.leaveType);
                                    if (positionToSelect >= 0)
                                        leaveTypeSpinner.setSelection(positionToSelect);
                                }


                            }
                        } else {
                            Toast.makeText(getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            globalParamsLoaded = false;
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ParamResponse> call, @NonNull Throwable t) {
                        // A failure while paused is dropped without setting typesPendingOnResume,
                        // so the dialog stays up until some later fetchParamTypes call finishes.
                        if (paused)
                            call.cancel();
                        else {
                            Toast.makeText(getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
                            globalParamsLoaded = false;
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    private void fetchLeaveBalance(){
        balanceApi.getBalance(apiToken).enqueue(new Callback<LeaveResponse>() {
            @Override
            public void onResponse(@NonNull Call<LeaveResponse> call, @NonNull Response<LeaveResponse> response) {
                if (response.isSuccessful()) {
                    // Only a 500 response shows a toast; other error codes leave the previous
                    // balance text as it is.
                    leaveBalanceText.setText(response.body().getResponse().getBalance());
                } else {
                    if (response.code() == 500) {
                        Toast.makeText(getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LeaveResponse> call, @NonNull Throwable t) {
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "No internet accesss", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Collects "message" and array values of an error JSON, descending into "errors"
    public String parseErrorMessages(String json) {
        // Example: {"message":"Invalid","errors":{"date":["required"]}} appends "Invalid" with its
        // JSON quotes, then the recursive call on the errors object appends a line break and
        // "required", still quoted. The errors object itself starts with "{" and adds nothing at
        // the top level.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode;
        try {
            rootNode = mapper.readTree(json);
            Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {
                Map.Entry<String, JsonNode> field = fieldsIterator.next();
                Log.e("Value", "parse: Key: " + field.getKey()  + "\tValue:" + field.getValue());
                if (field.getKey().equals("message")){
                    errorBuilder.append(field.getValue().toString());
                }

                if (field.getKey().equals("errors")){
                    // The recursive result is ignored; nested text reaches the caller only through
                    // the shared errorBuilder.
                    parseErrorMessages(field.getValue().toString());
                }

                // An array value of any key is flattened by removing its brackets, so ["a","b"]
                // becomes "a","b".
                if (field.getValue().toString().substring(0,1).equals("[")){
                    errorBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorBuilder.toString();

    }
}
