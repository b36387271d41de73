/*
 * Builds one editable form card for each team overtime entry, covering the employee, the type, the
 * calculation type, the date, a holiday flag, hours, minutes, a description and an extra-meal
 * flag. onBindViewHolder fills each card from the OvertimeInfo at its position. It reports every
 * edit through ProgressCallback.onProgressUpdated(position, fieldCode, value), where the field
 * codes are 0 employee, 1 type, 2 date, 3 holiday, 4 calc type, 5 hour, 6 minute, 7 description
 * and 8 extra meal. The delete button calls onStepChanged(position). The adapter never writes into
 * overtimeItems itself, so the caller must update the list from these callbacks for values to
 * survive rebinding. Captions come from a CloudRecord row read once from Realm when the adapter is
 * built.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.listener.ProgressCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.overtime2.OvertimeInfo;

public class OvertimeTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read-only here; the stored ids and texts are strings, and an empty string means not set.
     */
    private List<OvertimeInfo> overtimeItems;
    /**
     * Each names list pairs index by index with its ids list, because the spinners show the names
     * and the callbacks report the id at the same index. The ids must be Integer objects, since
     * bound values are matched with indexOf(Integer.parseInt(...)).
     */
    private ArrayList employeeNames;
    private ArrayList employeeIds;
    private ArrayList typeNames;
    private ArrayList typeIds;
    private ArrayList calcTypeNames;
    private ArrayList calcTypeIds;
    private ProgressCallback listener;
    Activity activity;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Captured when the adapter is built, so the date picker always opens on that day rather than
     * on the row's current date.
     */
    final Calendar calendar = Calendar.getInstance();
    private DatePickerDialog datePicker;
    int pickerYear, pickerMonth, pickerDay;
    Date selectedDate;

    /**
     * Shared by every row; each radio click sets one of these and reports it straight away, so
     * they only hold the most recent click.
     */
    String holidayValue;
    String extraMealValue;

    Realm realm;
    CloudRecord labels;

    public OvertimeTeamAdapter(Activity activity, List<OvertimeInfo> overtimeItems, ProgressCallback listener, String id_general_param, ArrayList typeNames, ArrayList typeIds, ArrayList calcTypeNames, ArrayList calcTypeIds, ArrayList employeeNames, ArrayList employeeIds) {
        this.activity = activity;
        this.overtimeItems = overtimeItems;
        this.listener = listener;
        this.typeNames = typeNames;
        this.typeIds = typeIds;
        this.calcTypeNames = calcTypeNames;
        this.calcTypeIds = calcTypeIds;
        this.employeeNames = employeeNames;
        this.employeeIds = employeeIds;


        // Same default Realm setup as the other adapters: init, then a configuration that deletes
        // the database when a migration would be needed.
        Realm.init(activity);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();
        // The record is copied out of Realm before the instance closes, so labels stays readable
        // afterwards. If no record with id 1 exists, labels stays null, and onBindViewHolder needs
        // it to be non-null.
        if (labels != null)
            labels = realm.copyFromRealm(labels);
        realm.close();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View card = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_overtime_team, viewGroup, false);
        RecyclerView.ViewHolder vh = new OvertimeViewHolder(card);
        return vh;
    }

    @Override
    public int getItemCount() {
        return overtimeItems.size();
    }

    private static class OvertimeViewHolder extends RecyclerView.ViewHolder {
        ImageButton deleteButton;
        Spinner employeeSpinner, typeSpinner, calcTypeSpinner;
        TextView employeeLabel, typeLabel, dateLabel, holidayLabel, calcTypeLabel, hourLabel, minuteLabel, descriptionLabel, extraMealLabel;
        EditText dateField, hourField, minuteField, descriptionField;
        RadioButton holidayYesButton, holidayNoButton, extraMealYesButton, extraMealNoButton;
        ArrayAdapter<String> employeeAdapter, typeAdapter, calcTypeAdapter;
        /**
         * Kept on the holder so that the next bind can detach them before loading the next row's
         * text.
         */
        TextWatcher hourWatcher, minuteWatcher, descriptionWatcher;

        OvertimeViewHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.btn_delete_employee_selected);

            employeeSpinner = itemView.findViewById(R.id.spin_overtime_team_employee);
            typeSpinner = itemView.findViewById(R.id.spin_overtime_type_employee);
            calcTypeSpinner = itemView.findViewById(R.id.spin_overtime_calc_type);

            //current language
            employeeLabel = itemView.findViewById(R.id.lang_overtime_letter_team_employee_tv);
            typeLabel = itemView.findViewById(R.id.lang_overtime_letter_team_overtime_type_tv);
            dateLabel = itemView.findViewById(R.id.lang_overtime_letter_team_overtime_date_tv);
            holidayLabel = itemView.findViewById(R.id.lang_overtime_letter_team_overtime_holiday_tv);
            calcTypeLabel = itemView.findViewById(R.id.lang_overtime_letter_team_overtime_calc_tv);
            hourLabel = itemView.findViewById(R.id.lang_overtime_letter_team_overtime_hour_tv);
            minuteLabel = itemView.findViewById(R.id.lang_overtime_letter_team_overtime_minute_tv);
            descriptionLabel = itemView.findViewById(R.id.lang_overtime_letter_team_overtime_desc_tv);
            extraMealLabel = itemView.findViewById(R.id.lang_overtime_letter_team_overtime_extra_tv);

            dateField = itemView.findViewById(R.id.et_overtime_letter_team_date);
            hourField = itemView.findViewById(R.id.et_overtime_letter_team_hour);
            minuteField = itemView.findViewById(R.id.et_overtime_letter_team_minute);
            descriptionField = itemView.findViewById(R.id.et_overtime_letter_team_desce);
            holidayYesButton = itemView.findViewById(R.id.radio_holiday_yes);
            holidayNoButton = itemView.findViewById(R.id.radio_holiday_no);
            extraMealYesButton = itemView.findViewById(R.id.radio_extra_meal_yes);
            extraMealNoButton = itemView.findViewById(R.id.radio_extra_meal_no);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        OvertimeViewHolder vh1 = (OvertimeViewHolder) viewHolder;

        //current language
        vh1.employeeLabel.setText((labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel()));
        vh1.typeLabel.setText((labels.getOvertimeTypeLabel() == null ? "Overtime Type" : labels.getOvertimeTypeLabel()));
        vh1.dateLabel.setText((labels.getOvertimeDateLabel() == null ? "Overtime Date" : labels.getOvertimeDateLabel()));
        vh1.holidayLabel.setText((labels.getIsHolidayLabel() == null ? "Is Holiday" : labels.getIsHolidayLabel()));
        vh1.calcTypeLabel.setText((labels.getCalcTypeLabel() == null ? "Calc Type" : labels.getCalcTypeLabel()));
        vh1.hourLabel.setText((labels.getOvertimeHourLabel() == null ? "Overtime Hour" : labels.getOvertimeHourLabel()));
        vh1.minuteLabel.setText((labels.getOvertimeMinuteLabel() == null ? "Overtime Minute" : labels.getOvertimeMinuteLabel()));
        vh1.descriptionLabel.setText((labels.getOvertimeDescriptionLabel() == null ? "Overtime Description" : labels.getOvertimeDescriptionLabel()));
        vh1.extraMealLabel.setText((labels.getIsExtraMealFeeLabel() == null ? "Is Extra Meal Fee" : labels.getIsExtraMealFeeLabel()));
        vh1.holidayYesButton.setText((labels.getYesLabel() == null ? "Yes" : labels.getYesLabel()));
        vh1.extraMealYesButton.setText((labels.getYesLabel() == null ? "Yes" : labels.getYesLabel()));
        vh1.holidayNoButton.setText((labels.getNoLabel() == null ? "No" : labels.getNoLabel()));
        vh1.extraMealNoButton.setText((labels.getNoLabel() == null ? "No" : labels.getNoLabel()));

        // employee
        if (employeeIds.size() != 0) {
            vh1.employeeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, employeeNames);
            vh1.employeeSpinner.setAdapter(vh1.employeeAdapter);

            if (!overtimeItems.get(position).getEmployeeId().equals(""))
            {
                String employeeId = overtimeItems.get(position).getEmployeeId();
                // Finds where the stored id sits in the id list. For a stored employee id of "12"
                // with employeeIds [0, 7, 12], it selects index 2.
                int employeeIndex = employeeIds.indexOf(Integer.parseInt(employeeId));

                vh1.employeeSpinner.setSelection(employeeIndex);
            }

            vh1.employeeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // An entry whose id is 0 is never reported. Spinner also calls this for the
                    // selection set during binding, so a stored id can be reported back unchanged.
                    if (!employeeIds.get(i).toString().equals("0"))
                        listener.onProgressUpdated(position, 0, employeeIds.get(i).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        // type
        if (typeIds.size() != 0) {
            vh1.typeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, typeNames);
            vh1.typeSpinner.setAdapter(vh1.typeAdapter);

            if (!overtimeItems.get(position).getOvertimeTypeId().equals(""))
            {
                String typeId = overtimeItems.get(position).getOvertimeTypeId();
                int typeIndex = typeIds.indexOf(Integer.parseInt(typeId));

                vh1.typeSpinner.setSelection(typeIndex);
            }

            vh1.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (!typeIds.get(i).toString().equals("0"))
                        listener.onProgressUpdated(position, 1, typeIds.get(i).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        // calculation type
        if (calcTypeIds.size() != 0) {
            vh1.calcTypeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, calcTypeNames);
            vh1.calcTypeSpinner.setAdapter(vh1.calcTypeAdapter);

            if (!overtimeItems.get(position).getCalcTypeId().equals(""))
            {
                String calcTypeId = overtimeItems.get(position).getCalcTypeId();
                int calcTypeIndex = calcTypeIds.indexOf(Integer.parseInt(calcTypeId));

                vh1.calcTypeSpinner.setSelection(calcTypeIndex);
            }

            vh1.calcTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (!calcTypeIds.get(i).toString().equals("0"))
                        listener.onProgressUpdated(position, 4, calcTypeIds.get(i).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        vh1.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the listener to drop this row, using the position captured when the row was
                // bound.
                listener.onStepChanged(position);
            }
        });


        // date
        if (!overtimeItems.get(position).getOvertimeDate().equals(""))
            vh1.dateField.setText(overtimeItems.get(position).getOvertimeDate());
        else
            vh1.dateField.setText("");

        vh1.dateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerYear = calendar.get(Calendar.YEAR);
                pickerMonth = calendar.get(Calendar.MONTH);
                pickerDay = calendar.get(Calendar.DAY_OF_MONTH);

                datePicker = new DatePickerDialog(activity, R.style.Theme_AppCompat_Light_Dialog, (datePicker, year, month, day) -> {

                    try {
                        // DatePicker months start at 0, so the month is increased by 1. The
                        // unpadded text, such as year-3-7, still parses because SimpleDateFormat
                        // accepts single digits for MM and dd, and format then writes it as
                        // year-03-07.
                        selectedDate = dateFormat.parse(year + "-" + (month + 1) + "-" + day);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    String chosenDate = dateFormat.format(selectedDate);

                    vh1.dateField.setText(chosenDate);
                    listener.onProgressUpdated(position, 2, chosenDate);
                }, pickerYear, pickerMonth, pickerDay);
                datePicker.show();
            }
        });

        // holiday
        if (!overtimeItems.get(position).getIsHoliday().equals("")) {
            if (overtimeItems.get(position).getIsHoliday().equals("1")) {
                vh1.holidayYesButton.setChecked(true);
                vh1.holidayNoButton.setChecked(false);
            }
            else {
                vh1.holidayNoButton.setChecked(true);
                vh1.holidayYesButton.setChecked(false);
            }
        }
        else {
            vh1.holidayYesButton.setChecked(false);
            vh1.holidayNoButton.setChecked(false);
        }

        vh1.holidayYesButton.setOnClickListener(view -> {
            vh1.holidayYesButton.setChecked(true);
            vh1.holidayNoButton.setChecked(false);
            holidayValue = "1";

            listener.onProgressUpdated(position, 3, holidayValue);
        });

        vh1.holidayNoButton.setOnClickListener(view -> {
            vh1.holidayYesButton.setChecked(false);
            vh1.holidayNoButton.setChecked(true);
            holidayValue = "0";

            listener.onProgressUpdated(position, 3, holidayValue);
        });

        // hour
        if (vh1.hourWatcher != null)
            vh1.hourField.removeTextChangedListener(vh1.hourWatcher);
        if (!overtimeItems.get(position).getOvertimeHour().equals(""))
            vh1.hourField.setText(overtimeItems.get(position).getOvertimeHour());
        else
            vh1.hourField.setText("");

        vh1.hourWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reported on every keystroke, including when the field is emptied.
                listener.onProgressUpdated(position, 5, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        vh1.hourField.addTextChangedListener(vh1.hourWatcher);

        // minute
        if (vh1.minuteWatcher != null)
            vh1.minuteField.removeTextChangedListener(vh1.minuteWatcher);
        if (!overtimeItems.get(position).getOvertimeMinute().equals(""))
            vh1.minuteField.setText(overtimeItems.get(position).getOvertimeMinute());
        else
            vh1.minuteField.setText("");

        vh1.minuteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String minute = charSequence.toString();
                // Empty text is not reported, so clearing the field leaves the last reported
                // minute in place.
                if (!TextUtils.isEmpty(minute))
                {
                    int minuteValue = Integer.valueOf(minute);
                    // 60 is the largest value passed on. For example, 45 is reported with code 6,
                    // while 75 only shows a toast and nothing is reported.
                    if (minuteValue > 60)
                        Toast.makeText(activity, "overtime minute must be less than 61", Toast.LENGTH_SHORT).show();
                    else
                        listener.onProgressUpdated(position, 6, charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        vh1.minuteField.addTextChangedListener(vh1.minuteWatcher);

        // description
        if (vh1.descriptionWatcher != null)
            vh1.descriptionField.removeTextChangedListener(vh1.descriptionWatcher);
        // Here TextUtils.isEmpty also covers a null description, which the other fields compare
        // with equals("") instead.
        if (!TextUtils.isEmpty(overtimeItems.get(position).getDescription()))
            vh1.descriptionField.setText(overtimeItems.get(position).getDescription());
        else
            vh1.descriptionField.setText("");

        vh1.descriptionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                listener.onProgressUpdated(position, 7, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        vh1.descriptionField.addTextChangedListener(vh1.descriptionWatcher);

        // extra meal
        if (!overtimeItems.get(position).getIsExtraMeal().equals("")) {
            if (overtimeItems.get(position).getIsExtraMeal().equals("1")) {
                vh1.extraMealYesButton.setChecked(true);
                vh1.extraMealNoButton.setChecked(false);
            }
            else {
                vh1.extraMealNoButton.setChecked(true);
                vh1.extraMealYesButton.setChecked(false);
            }
        }
        else {
            vh1.extraMealYesButton.setChecked(false);
            vh1.extraMealNoButton.setChecked(false);
        }

        vh1.extraMealYesButton.setOnClickListener(view -> {
            vh1.extraMealYesButton.setChecked(true);
            vh1.extraMealNoButton.setChecked(false);
            extraMealValue = "1";

            listener.onProgressUpdated(position, 8, extraMealValue);
        });

        vh1.extraMealNoButton.setOnClickListener(view -> {
            vh1.extraMealYesButton.setChecked(false);
            vh1.extraMealNoButton.setChecked(true);
            extraMealValue = "0";

            listener.onProgressUpdated(position, 8, extraMealValue);
        });
    }
}
