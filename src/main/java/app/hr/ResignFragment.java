/*
 * Shows a resignation form with a date and a reason, and sends it as a new record or as an edit of
 * an existing one. onCreate reads the record id, date and reason from the fragment arguments
 * before onActivityCreated runs, and onActivityCreated uses them to choose between new-form and
 * edit mode. onActivityCreated also loads the label texts from the Realm record with id 1 and
 * reads the API token from preferences. The click handlers then send addResign or editResign.
 * parseErrors turns an error response into text, and onDestroyView closes the Realm opened in
 * onActivityCreated.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.apps.HumanCloudz.model.CloudRecord;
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
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import app.post.EmployeeApi;
import app.post.PostApiFactory;

public class ResignFragment extends Fragment {

    Button submitButton, cancelButton;
    EditText dateField, reasonField;

    Realm realm;
    EmployeeApi api;
    CloudRecord labels;

    private DatePickerDialog datePickerDialog;

    int year, month, day;
    Date selectedDate;
    SharedPreferences prefs;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared buffer that parseErrors appends to and returns in full, so it keeps whatever earlier
     * calls added unless something clears it.
     */
    StringBuilder errorMessages = new StringBuilder();

    /**
     * An empty resignId means new-form mode; onCreate turns a missing argument into "" so the
     * equals checks below never see null.
     */
    String apiToken, resignId, initialDate, initialReason;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_form_resign, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dateField = getActivity().findViewById(R.id.et_date_resign);
        reasonField = getActivity().findViewById(R.id.et_desc_resign_form);
        submitButton = getActivity().findViewById(R.id.btn_submit_resign);
        cancelButton = getActivity().findViewById(R.id.btn_cancel_resign);
        api = PostApiFactory.create(getContext());
        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // A missing token becomes "", which is still sent with each request.
        apiToken = prefs.getString("api_token", "");

        // Today's date, captured once here, is the date the picker opens on; picking a date does
        // not update these fields.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        Realm.init(getActivity());

        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        // If the stored schema no longer matches the model, the local Realm data is deleted
        // instead of migrated.
        configBuilder.deleteRealmIfMigrationNeeded();

        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = (CloudRecord) query.findFirst();

        TextView tvDate = getActivity().findViewById(R.id.tv_date);
        TextInputLayout lang_reasonTL = getActivity().findViewById(R.id.lang_reasonTL);

        // Each label falls back to built-in English text when the stored record has none; the date
        // and reason labels get a "* " prefix.
        tvDate.setText((labels.getDateLabel() == null) ? "* Date" : "* " + labels.getDateLabel());
        lang_reasonTL.setHint((labels.getReasonLabel() == null) ? "* Reason" : "* " + labels.getReasonLabel());
        submitButton.setText((labels.getSubmitLabel() == null) ? "SUBMIT" : labels.getSubmitLabel());

        // Edit mode fills the fields with the values passed in the arguments and shows the cancel
        // button.
        if (!resignId.equals("")) {
            submitButton.setText("EDIT");
            cancelButton.setVisibility(View.VISIBLE);
            dateField.setText(initialDate);
            reasonField.setText(initialReason);
        }

        dateField.setOnClickListener(v -> {
            datePickerDialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
                try {
                    // monthOfYear is zero-based, so 0 is sent as "1"; format then pads single
                    // digits, giving "01" in the field.
                    selectedDate = this.dateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String date = dateFormat.format(selectedDate);
                dateField.setText(date);
            }, year, month, day);
            datePickerDialog.show();

        });

        submitButton.setOnClickListener(view -> {
            // Only emptiness is checked; the date and reason text are sent as typed.
            if (dateField.getText().toString().equals("") || reasonField.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Form cannot be empty", Toast.LENGTH_SHORT).show();
            } else {
                // With no id a POST is sent through addResign; otherwise editResign is called with
                // the id and "PUT". Either request is sent only after the user confirms with Yes,
                // and it reads the field text at that moment.
                if (resignId.equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                    builder.setTitle("Submit");
                    builder.setMessage("Do you want to Submit this Form?");
                    builder.setPositiveButton("Yes", (dialog, ok) -> {
                        api.addResign("POST", apiToken, dateField.getText().toString(), reasonField.getText().toString()).enqueue(new ResponseCallback(this));
                    }).setNegativeButton("Cancel", null);
                    builder.show();
                } else {
                    AlertDialog.Builder builderEdit = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                    builderEdit.setTitle("Edit");
                    builderEdit.setMessage("Do you want to Edit this Form?");
                    builderEdit.setPositiveButton("Yes", (dialog, ok) -> {
                        api.editResign(resignId, "PUT", apiToken, dateField.getText().toString(), reasonField.getText().toString()).enqueue(new DateEditCallback(this));
                    }).setNegativeButton("Cancel", null);
                    builderEdit.show();
                }
            }
        });

        cancelButton.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
            builder.setTitle("Warning");
            builder.setMessage("Cancel Edit?");
            builder.setPositiveButton("Yes", (dialog, ok) -> {
                // Clearing resignId returns the form to new-form mode, so the next submit takes
                // the addResign path.
                cancelButton.setVisibility(View.GONE);
                submitButton.setText("SUBMIT");
                resignId = "";
                dateField.setText("");
                reasonField.setText("");
            }).setNegativeButton("No", null);
            builder.show();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; the date and reason keys may be absent and then
        // stay null.
        resignId = getArguments().getString("idResign");
        if (resignId == null) {
            resignId = "";
        }
        initialDate = getArguments().getString("resignDate");
        initialReason = getArguments().getString("resignReason");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field after closing means a repeated call does nothing.
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    // Collects "message" and nested "invalid_fields" entries of an error response into errorMessages.
    public String parseErrors(String json) throws IOException {
        // Walks only the top-level fields of the given JSON and calls itself for the
        // invalid_fields value.
        ObjectMapper mapper = new ObjectMapper(new JsonFactory());
        JsonNode root = mapper.readTree(json);

        Iterator<Map.Entry<String, JsonNode>> nodeIterator = root.fields();

        while (nodeIterator.hasNext()) {
            Map.Entry<String, JsonNode> entry = nodeIterator.next();
            // Every top-level key and value is logged at error level.
            Log.e("Value", "parse: Key: " + entry.getKey() + "\tValue:" + entry.getValue());
            if (entry.getKey().equals("message")) {
                // toString keeps the JSON quotes, so a message of x is appended as "x" with the
                // quotes.
                errorMessages.append(entry.getValue().toString());
            }
            if (entry.getKey().equals("invalid_fields")) {
                // The recursion appends any message found inside invalid_fields, and then the raw
                // JSON of the whole object is appended too. For
                // {"message":"x","invalid_fields":{"date":["y"]}} the result is "x"{"date":["y"]}.
                parseErrors(entry.getValue().toString());
                errorMessages.append(entry.getValue());
            }
        }
        return errorMessages.toString();
    }
}
