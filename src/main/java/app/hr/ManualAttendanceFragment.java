/*
 * Provides a form for submitting or correcting a manual attendance entry made of a date, a
 * check-in time, a check-out time and a description. Date and time pickers fill the fields with
 * formatted text. Submit checks that the first three fields are filled, shows a blocking progress
 * dialog, and sends either an add request (POST) or an edit request (PUT). The choice depends on
 * isEdit. setUserVisibleHint switches the form into edit mode when the host activity has flagged a
 * selected entry, copying that entry's fields in. Localized labels come from a detached copy of
 * the Realm record with id 1.
 */
package app.hr;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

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

public class ManualAttendanceFragment extends Fragment {
    EditText etCheckIn, etCheckOut, etDate, etDescription;
    /**
     * Used both to parse the string built from the picker's numbers and to format it back, which
     * pads the day and month to two digits.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Holds the moment captured once in onActivityCreated. Picks never update it, so every picker
     * reopens at that initial date and time.
     */
    int year, month, day, hour, minute;
    HrService apiService;
    String apiToken;
    SharedPreferences prefs;
    boolean visible;
    /**
     * A field, not a local: parseErrors appends to it and never clears it, so the text from
     * earlier calls stays in the result.
     */
    StringBuilder messageBuilder = new StringBuilder();


    Button submitButton;
    /**
     * Holds the last parsed pick. Both time pickers write to selectedTime, so it always reflects
     * whichever of the two was used last.
     */
    Date selectedDate, selectedTime;
    DatePickerDialog datePickerDialog;
    TimePickerDialog timePickerDialog;
    /**
     * The host activity cast to AttendanceModule, assigned in setUserVisibleHint. It carries the
     * selected entry's fields and its pendingSelect flag.
     */
    AttendanceModule attendanceModule;

    /**
     * When true, submit sends an edit request for attendanceModule.entryId; when false, it sends
     * an add request.
     */
    Boolean isEdit;
    Realm realm;
    CloudRecord languageStrings;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manual_absen, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        etDate = getActivity().findViewById(R.id.et_date_manual_absen);
        etCheckIn = getActivity().findViewById(R.id.et_check_in_manual_absen);
        etCheckOut = getActivity().findViewById(R.id.et_check_out_manual_absen);
        etDescription = getActivity().findViewById(R.id.et_description_manual_absen);

        submitButton = getActivity().findViewById(R.id.btn_submit_manual_absen);
        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);

        Realm.init(getActivity());
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration conf = builder.build();
        // Replaces the process-wide default configuration on every call; with
        // deleteRealmIfMigrationNeeded, a schema change wipes the stored data.
        Realm.setDefaultConfiguration(conf);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // The record with id 1 must exist. The hint lines below dereference it directly.
        // A detached copy: EditSubmitCallback may read it after onDestroyView closes the realm.
        languageStrings = realm.copyFromRealm(query.findFirst());


        TextInputLayout lang_attendanceTL = getActivity().findViewById(R.id.lang_attendanceTL);
        TextInputLayout lang_check_inTL = getActivity().findViewById(R.id.lang_check_inTL);
        TextInputLayout lang_check_outTL = getActivity().findViewById(R.id.lang_check_outTL);
        TextInputLayout lang_descriptionTLTL = getActivity().findViewById(R.id.lang_descriptionTLTL);

        // Each hint and label falls back to English text when the localized value is null.
        lang_attendanceTL.setHint(languageStrings.getLangAttendanceDate() == null ? "Attendance Date" : languageStrings.getLangAttendanceDate());
        lang_check_inTL.setHint(languageStrings.getLangCheckIn() == null ? "Check In" : languageStrings.getLangCheckIn());
        lang_check_outTL.setHint(languageStrings.getLangCheckOut() == null ? "Check out" : languageStrings.getLangCheckOut());
        lang_descriptionTLTL.setHint(languageStrings.getLangDescription() == null ? "Description" : languageStrings.getLangDescription());
        submitButton.setText(languageStrings.getLangSubmit() == null ? "Submit" : languageStrings.getLangSubmit());

        apiToken = prefs.getString("api_token", "");
        apiService = HrApiFactory.create(getContext());

        // The current time, taken once, serves as the initial value for every picker.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        // The form starts in add mode; only setUserVisibleHint switches it to edit.
        isEdit = false;

        etDate.setOnClickListener(view -> {
            datePickerDialog = new DatePickerDialog(getActivity(), R.style.Theme_AppCompat_Light_Dialog, (datePicker, pickedYear, monthProg, dayOfMonth) -> {
                try {
                    // The picker's month is zero-based, so 1 is added before the date string is
                    // built.
                    selectedDate = dateFormat.parse(pickedYear+"-"+(monthProg+1)+"-"+dayOfMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String dateString = dateFormat.format(selectedDate);
                etDate.setText(dateString);
        }, year, month, day);
        datePickerDialog.show();
        });


        etCheckIn.setOnClickListener(view -> {
        //start TimePicker in
        timePickerDialog = new TimePickerDialog(getActivity(), (timePicker, hourOfDay, pickedMinute) -> {
            try {
                // Example: hour 9 and minute 5 give "9:5", which parses and then formats as
                // "09:05" in the field.
                selectedTime = timeFormat.parse(hourOfDay+":"+pickedMinute);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        String timeString = timeFormat.format(selectedTime);
        etCheckIn.setText(timeString);
    }, hour, minute, true);
        timePickerDialog.show();
    });

        //start TimePicker out
        etCheckOut.setOnClickListener(view -> {
        // Reuses the same dialog field and selectedTime as the check-in picker; only the target
        // field differs.
        timePickerDialog = new TimePickerDialog(getActivity(), (timePicker, hourOfDay, pickedMinute) -> {
        try {
            selectedTime = timeFormat.parse(hourOfDay+":"+pickedMinute);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String timeString = timeFormat.format(selectedTime);
        etCheckOut.setText(timeString);
    }, hour, minute, true);
        timePickerDialog.show();
    });


        submitButton.setOnClickListener(view -> {
            final String defaultValue = AttendanceDefaults.DEFAULT_VALUE;
            final String empty = "";
            // Fields are checked in the order date, check-in, check-out, and only the first empty
            // one is reported. The description may be empty.
            if (TextUtils.isEmpty(etDate.getText().toString())) {
                Toast.makeText(getActivity(), "Attendance Date Must Be Filled", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(etCheckIn.getText().toString())) {
                Toast.makeText(getActivity(), "Check In Must Be Filled", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(etCheckOut.getText().toString())) {
                Toast.makeText(getActivity(), "Check Out Must Be Filled", Toast.LENGTH_SHORT).show();
            } else {
                if (!isEdit) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        // The view is inflated with no parent because the dialog attaches it
                        // later; the lint warning about that is suppressed.
                        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_connecting_progress, null);
                        dialogBuilder.setView(dialogView);
                        // The dialog cannot be cancelled by the user; it is handed to the request
                        // callback along with the fragment.
                        dialogBuilder.setCancelable(false);
                        final AlertDialog progDialog = dialogBuilder.create();
                        progDialog.show();
                        // In the add request, the third argument is sent empty, the default value
                        // fills two slots, and two more slots are sent empty.
                        apiService.addAttendanceManual("POST", apiToken, "", etDate.getText().toString(), etCheckIn.getText().toString(), etCheckOut.getText().toString(), defaultValue, defaultValue, empty, empty, etDescription.getText().toString())
                                .enqueue(new ResignSubmitCallback(this, progDialog));
                    } else {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_connecting_progress, null);
                        dialogBuilder.setView(dialogView);
                        dialogBuilder.setCancelable(false);
                        final AlertDialog progDialog = dialogBuilder.create();
                        progDialog.show();
                        // attendanceModule is non-null here because isEdit becomes true only after
                        // setUserVisibleHint has assigned it. entryId is sent in the slot that
                        // the add request leaves empty.
                        apiService.editAttendanceManual("PUT", apiToken, attendanceModule.entryId, etDate.getText().toString(), etCheckIn.getText().toString(), etCheckOut.getText().toString(), empty, empty, etDescription.getText().toString())
                                .enqueue(new EditSubmitCallback(this, progDialog));
                    }

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isClosed check makes repeated calls harmless; the field is kept, and languageStrings
        // stays readable because it is a detached copy.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        // Acts only when the page becomes visible and the view exists, since the branches below
        // write to the views.
        if (visible && getView() != null) {
            // The host activity must be an AttendanceModule, or this cast throws
            // ClassCastException.
            attendanceModule = (AttendanceModule) getActivity();
            // A pending selection is consumed once: its fields are copied in, edit mode is set,
            // and the flag is cleared, so the next time the page becomes visible the form resets.
            if (attendanceModule.pendingSelect) {
                etDate.setText(attendanceModule.entryDate);
                etCheckOut.setText(attendanceModule.checkOut);
                etCheckIn.setText(attendanceModule.checkIn);
                etDescription.setText(attendanceModule.description);
                isEdit = true;
                submitButton.setText(languageStrings.getLangEdit() == null ? "Edit" : languageStrings.getLangEdit());
                attendanceModule.pendingSelect = false;
            } else {
                isEdit = false;
                etDate.setText("");
                etCheckOut.setText("");
                etCheckIn.setText("");
                etDescription.setText("");
                submitButton.setText(languageStrings.getLangSubmit() == null ? "Submit" : languageStrings.getLangSubmit());
            }
        }
    }

    /**
     * Reads a JSON error body and collects its messages into messageBuilder. The "message" value
     * is appended in its JSON form, so quotes stay. The object under "errors" is re-serialized and
     * searched recursively. Any value whose JSON text starts with "[" goes on a new line with
     * every bracket removed. Example: {"message":"Bad","errors":{"date":["required"]}} yields
     * "Bad" in quotes, then a newline and "required" in quotes. A root that is not an object has
     * no fields and adds nothing.
     */
    public String parseErrors(String json) throws IOException {
        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(jsonFactory);
        String keyString;
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> fields = rootNode.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            keyString = field.getKey();
            // Logs every key and value at error level, including those inside the nested "errors"
            // object.
            Log.e("Value", "parse: " + "Key: " + keyString + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                messageBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The return value is not needed because the recursive call appends to the same
                // shared builder.
                parseErrors(field.getValue().toString());
            }
            // This check runs for every field, including "message". An array under "message" is
            // therefore appended twice: once with its brackets and once without.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                // The replace calls strip all brackets, including any inside the strings. The
                // commas and quotes between items remain, so ["a","b"] becomes "a","b".
                messageBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return messageBuilder.toString();
    }


}
