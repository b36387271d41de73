/*
 * Binds each OvertimeDetail row of a team overtime form to a card with three spinners, a date
 * field, two yes/no radio pairs, hour, minute and description fields, and delete controls. User
 * edits are not written to the list here. Each one goes to the ProgressCallback as (position,
 * field code, string value), so the caller must update its items for a later rebind to show the
 * change. Field labels come from the Realm CloudRecord with id 1, with English fallbacks. An empty
 * string means unset throughout.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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

import app.overtime2.OvertimeDetail;

public class OvertimeTeamEditAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity context;
    /**
     * Read on every bind and never modified here. Its size is the row count.
     */
    private List<OvertimeDetail> items;
    private ProgressCallback listener;
    /**
     * Shared by all rows. Each holds the last radio value clicked in any row, "1" for Yes or "0"
     * for No.
     */
    String holidayValue;
    String extraMealValue;
    /**
     * Names and ids are parallel lists: the name at index i is the spinner entry for the id at
     * index i. The ids are looked up with indexOf on an Integer, so they must be stored as Integer
     * objects for a match.
     */
    private ArrayList typeNames;
    private ArrayList typeIds;
    private ArrayList calcTypeNames;
    private ArrayList calcTypeIds;
    private ArrayList employeeNames;
    private ArrayList employeeIds;
    /**
     * Used both to parse the date picked in the picker and to format the text shown and reported.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Created once in the adapter and never advanced, so every date picker opens on the date when
     * the adapter was built.
     */
    final Calendar calendar = Calendar.getInstance();
    Realm realm;
    private DatePickerDialog datePicker;
    /**
     * Scratch fields shared by all rows. They are filled just before a picker is created.
     */
    int year;
    int month;
    int dayOfMonth;
    Date selectedDate;
    CloudRecord labels;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        OvertimeTeamViewHolder overtimeTeamViewHolder = (OvertimeTeamViewHolder)viewHolder;
        overtimeTeamViewHolder.employeeLabel.setText(this.labels.getEmployeeName() == null ? "Employee Name" : this.labels.getEmployeeName());
        overtimeTeamViewHolder.overtimeTypeLabel.setText(this.labels.getOvertimeType() == null ? "Overtime Type" : this.labels.getOvertimeType());
        overtimeTeamViewHolder.overtimeDateLabel.setText(this.labels.getOvertimeDate() == null ? "Overtime Date" : this.labels.getOvertimeDate());
        overtimeTeamViewHolder.holidayLabel.setText(this.labels.getIsHoliday() == null ? "Is Holiday" : this.labels.getIsHoliday());
        overtimeTeamViewHolder.calcTypeLabel.setText(this.labels.getCalcType() == null ? "Calc Type" : this.labels.getCalcType());
        overtimeTeamViewHolder.hourLabel.setText(this.labels.getOvertimeHour() == null ? "Overtime Hour" : this.labels.getOvertimeHour());
        overtimeTeamViewHolder.minuteLabel.setText(this.labels.getOvertimeMinute() == null ? "Overtime Minute" : this.labels.getOvertimeMinute());
        overtimeTeamViewHolder.descriptionLabel.setText(this.labels.getOvertimeDescription() == null ? "Overtime Description" : this.labels.getOvertimeDescription());
        overtimeTeamViewHolder.extraMealLabel.setText(this.labels.getIsExtraMealFee() == null ? "Is Extra Meal Fee" : this.labels.getIsExtraMealFee());
        overtimeTeamViewHolder.statusLabel.setText(this.labels.getApprovalStatus() == null ? "Approval Status" : this.labels.getApprovalStatus());
        overtimeTeamViewHolder.deleteLabel.setText(this.labels.getDeleteLabel() == null ? "Delete" : this.labels.getDeleteLabel());
        overtimeTeamViewHolder.holidayYesRadio.setText(this.labels.getYesLabel() == null ? "Yes" : this.labels.getYesLabel());
        overtimeTeamViewHolder.extraMealYesRadio.setText(this.labels.getYesLabel() == null ? "Yes" : this.labels.getYesLabel());
        overtimeTeamViewHolder.holidayNoRadio.setText(this.labels.getNoLabel() == null ? "No" : this.labels.getNoLabel());
        overtimeTeamViewHolder.extraMealNoRadio.setText(this.labels.getNoLabel() == null ? "No" : this.labels.getNoLabel());
        // The spinner is only set up when ids exist. With an empty id list it is left untouched.
        if (this.employeeIds.size() != 0) {
            overtimeTeamViewHolder.employeeAdapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_dropdown_item, this.employeeNames);
            overtimeTeamViewHolder.employeeSpinner.setAdapter(overtimeTeamViewHolder.employeeAdapter);
            // Maps the stored id to a spinner index. For example, a first value of "42" with ids
            // [0, 17, 42] gives index 2, so the third name is selected.
            if (!this.items.get(position).getFirst().equals("")) {
                int index;
                // This loop only prints the ids and does not affect the selection.
                for (index = 0; index < this.employeeIds.size(); ++index) {
                    System.out.println("TR - listIdEmployeeChild id : " + this.employeeIds.get(index).toString());
                }
                index = this.employeeIds.indexOf(Integer.parseInt(this.items.get(position).getFirst()));
                System.out.println("TR - position_type : " + index);
                overtimeTeamViewHolder.employeeSpinner.setSelection(index);
            }
            overtimeTeamViewHolder.employeeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int selected, long l) {
                    // An entry whose id is 0 is never reported, so picking it leaves the caller's
                    // previous value in place.
                    if (OvertimeTeamEditAdapter.this.employeeIds.get(selected).toString().equals("0")) return;
                    // Code 0 is the employee id, the same field the bind reads from getFirst.
                    OvertimeTeamEditAdapter.this.listener.onProgressUpdated(position, 0, OvertimeTeamEditAdapter.this.employeeIds.get(selected).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        if (this.typeIds.size() != 0) {
            overtimeTeamViewHolder.overtimeTypeAdapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_dropdown_item, this.typeNames);
            overtimeTeamViewHolder.overtimeTypeSpinner.setAdapter(overtimeTeamViewHolder.overtimeTypeAdapter);
            // The overtime type is read from getSecond and reported with code 1, using the same
            // index lookup as the employee spinner.
            if (!this.items.get(position).getSecond().equals("")) {
                int typeIndex = this.typeIds.indexOf(Integer.parseInt(this.items.get(position).getSecond()));
                overtimeTeamViewHolder.overtimeTypeSpinner.setSelection(typeIndex);
            }
            overtimeTeamViewHolder.overtimeTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int selected, long l) {
                    if (OvertimeTeamEditAdapter.this.typeIds.get(selected).toString().equals("0")) return;
                    OvertimeTeamEditAdapter.this.listener.onProgressUpdated(position, 1, OvertimeTeamEditAdapter.this.typeIds.get(selected).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        if (this.calcTypeIds.size() != 0) {
            overtimeTeamViewHolder.calcTypeAdapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_dropdown_item, this.calcTypeNames);
            overtimeTeamViewHolder.calcTypeSpinner.setAdapter(overtimeTeamViewHolder.calcTypeAdapter);
            // The calc type is read from getFifth and reported with code 4.
            if (!this.items.get(position).getFifth().equals("")) {
                int calcTypeIndex = this.calcTypeIds.indexOf(Integer.parseInt(this.items.get(position).getFifth()));
                overtimeTeamViewHolder.calcTypeSpinner.setSelection(calcTypeIndex);
            }
            overtimeTeamViewHolder.calcTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int selected, long l) {
                    if (OvertimeTeamEditAdapter.this.calcTypeIds.get(selected).toString().equals("0")) return;
                    OvertimeTeamEditAdapter.this.listener.onProgressUpdated(position, 4, OvertimeTeamEditAdapter.this.calcTypeIds.get(selected).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        // Only the row position is passed on. Removing the row and refreshing the list are left to
        // the callback.
        overtimeTeamViewHolder.deleteButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                OvertimeTeamEditAdapter.this.listener.onStepChanged(position);
            }
        });
        if (!this.items.get(position).getThird().equals("")) {
            overtimeTeamViewHolder.dateEdit.setText(this.items.get(position).getThird());
        }
        overtimeTeamViewHolder.dateEdit.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The calendar's YEAR, MONTH (0-based) and DAY_OF_MONTH are
                // the form DatePickerDialog expects.
                OvertimeTeamEditAdapter.this.year = OvertimeTeamEditAdapter.this.calendar.get(Calendar.YEAR);
                OvertimeTeamEditAdapter.this.month = OvertimeTeamEditAdapter.this.calendar.get(Calendar.MONTH);
                OvertimeTeamEditAdapter.this.dayOfMonth = OvertimeTeamEditAdapter.this.calendar.get(Calendar.DAY_OF_MONTH);
                // The picker opens on the adapter's calendar date, not on the date already shown
                // in the field.
                OvertimeTeamEditAdapter.this.datePicker = new DatePickerDialog(OvertimeTeamEditAdapter.this.context, R.style.Theme_AppCompat_Light_Dialog, (datePicker, year, month, day) -> {
                    try {
                        // The picker's month is 0-based, hence the +1. Lenient numeric parsing
                        // accepts unpadded parts, so month index 2 and day 7 give "-3-7", which
                        // formats back as "-03-07".
                        OvertimeTeamEditAdapter.this.selectedDate = OvertimeTeamEditAdapter.this.dateFormat.parse(year + "-" + (month + 1) + "-" + day);
                    }
                    catch (ParseException parseException) {
                        parseException.printStackTrace();
                    }
                    // If parsing failed, the stack trace is printed and the previous selectedDate
                    // is formatted instead.
                    String string = OvertimeTeamEditAdapter.this.dateFormat.format(OvertimeTeamEditAdapter.this.selectedDate);
                    overtimeTeamViewHolder.dateEdit.setText(string);
                    // Code 2 carries the yyyy-MM-dd text, matching what the bind reads from
                    // getThird.
                    OvertimeTeamEditAdapter.this.listener.onProgressUpdated(position, 2, string);
                }, OvertimeTeamEditAdapter.this.year, OvertimeTeamEditAdapter.this.month, OvertimeTeamEditAdapter.this.dayOfMonth);
                OvertimeTeamEditAdapter.this.datePicker.show();
            }
        });
        // Only "1" checks Yes, and any other non-empty value checks No. An empty value clears both
        // radios.
        if (!this.items.get(position).getFourth().equals("")) {
            if (this.items.get(position).getFourth().equals("1")) {
                overtimeTeamViewHolder.holidayYesRadio.setChecked(true);
                overtimeTeamViewHolder.holidayNoRadio.setChecked(false);
            } else {
                overtimeTeamViewHolder.holidayNoRadio.setChecked(true);
                overtimeTeamViewHolder.holidayYesRadio.setChecked(false);
            }
        } else {
            overtimeTeamViewHolder.holidayYesRadio.setChecked(false);
            overtimeTeamViewHolder.holidayNoRadio.setChecked(false);
        }
        // Both radios are set explicitly on click, so they stay exclusive without a RadioGroup.
        // Code 3 carries "1" or "0" and matches getFourth.
        overtimeTeamViewHolder.holidayYesRadio.setOnClickListener(view -> {
            overtimeTeamViewHolder.holidayYesRadio.setChecked(true);
            overtimeTeamViewHolder.holidayNoRadio.setChecked(false);
            this.holidayValue = "1";
            this.listener.onProgressUpdated(position, 3, this.holidayValue);
        });
        overtimeTeamViewHolder.holidayNoRadio.setOnClickListener(view -> {
            overtimeTeamViewHolder.holidayYesRadio.setChecked(false);
            overtimeTeamViewHolder.holidayNoRadio.setChecked(true);
            this.holidayValue = "0";
            this.listener.onProgressUpdated(position, 3, this.holidayValue);
        });
        // The old watchers captured the previous position. Removing them before setText stops the
        // new row's text from being reported under that old position.
        overtimeTeamViewHolder.hourEdit.removeTextChangedListener(overtimeTeamViewHolder.hourWatcher);
        overtimeTeamViewHolder.minuteEdit.removeTextChangedListener(overtimeTeamViewHolder.minuteWatcher);
        overtimeTeamViewHolder.descriptionEdit.removeTextChangedListener(overtimeTeamViewHolder.descriptionWatcher);
        // The hour is read from getSixth. An empty value clears the field so no text from a
        // recycled view remains.
        if (!this.items.get(position).getSixth().equals("")) {
            overtimeTeamViewHolder.hourEdit.setText(this.items.get(position).getSixth());
        } else {
            overtimeTeamViewHolder.hourEdit.setText("");
        }
        overtimeTeamViewHolder.hourWatcher = new TextWatcher(){

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Code 5 reports every change, including an empty field, with no range check.
                OvertimeTeamEditAdapter.this.listener.onProgressUpdated(position, 5, charSequence.toString());
            }
        };
        overtimeTeamViewHolder.hourEdit.addTextChangedListener(overtimeTeamViewHolder.hourWatcher);
        if (!this.items.get(position).getSeventh().equals("")) {
            overtimeTeamViewHolder.minuteEdit.setText(this.items.get(position).getSeventh());
        } else {
            overtimeTeamViewHolder.minuteEdit.setText("");
        }
        overtimeTeamViewHolder.minuteWatcher = new TextWatcher(){

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String string = charSequence.toString();
                // An emptied minute field is not reported. A value over 60, for example "75",
                // shows a toast and is also not reported, so the caller keeps the last accepted
                // minute. Values from 0 to 60 are sent with code 6.
                if (TextUtils.isEmpty(string)) return;
                if (Integer.valueOf(string) > 60) {
                    Toast.makeText(OvertimeTeamEditAdapter.this.context, "overtime minute must be less than 61", Toast.LENGTH_SHORT).show();
                } else {
                    OvertimeTeamEditAdapter.this.listener.onProgressUpdated(position, 6, charSequence.toString());
                }
            }
        };
        overtimeTeamViewHolder.minuteEdit.addTextChangedListener(overtimeTeamViewHolder.minuteWatcher);
        // The description is read from getNinth but reported with code 7.
        if (!"".equals(this.items.get(position).getNinth())) {
            overtimeTeamViewHolder.descriptionEdit.setText(this.items.get(position).getNinth());
        } else {
            overtimeTeamViewHolder.descriptionEdit.setText("");
        }
        overtimeTeamViewHolder.descriptionWatcher = new TextWatcher(){

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                OvertimeTeamEditAdapter.this.listener.onProgressUpdated(position, 7, charSequence.toString());
            }
        };
        overtimeTeamViewHolder.descriptionEdit.addTextChangedListener(overtimeTeamViewHolder.descriptionWatcher);
        // The extra meal flag is read from getEighth and follows the same rule as the holiday
        // radios: "1" checks Yes, any other non-empty value checks No, and empty clears both.
        // Clicks report code 8.
        if (!this.items.get(position).getEighth().equals("")) {
            if (this.items.get(position).getEighth().equals("1")) {
                overtimeTeamViewHolder.extraMealYesRadio.setChecked(true);
                overtimeTeamViewHolder.extraMealNoRadio.setChecked(false);
            } else {
                overtimeTeamViewHolder.extraMealNoRadio.setChecked(true);
                overtimeTeamViewHolder.extraMealYesRadio.setChecked(false);
            }
        } else {
            overtimeTeamViewHolder.extraMealYesRadio.setChecked(false);
            overtimeTeamViewHolder.extraMealNoRadio.setChecked(false);
        }
        overtimeTeamViewHolder.extraMealYesRadio.setOnClickListener(view -> {
            overtimeTeamViewHolder.extraMealYesRadio.setChecked(true);
            overtimeTeamViewHolder.extraMealNoRadio.setChecked(false);
            this.extraMealValue = "1";
            this.listener.onProgressUpdated(position, 8, this.extraMealValue);
        });
        overtimeTeamViewHolder.extraMealNoRadio.setOnClickListener(view -> {
            overtimeTeamViewHolder.extraMealYesRadio.setChecked(false);
            overtimeTeamViewHolder.extraMealNoRadio.setChecked(true);
            this.extraMealValue = "0";
            this.listener.onProgressUpdated(position, 8, this.extraMealValue);
        });
        // The status text is read from getTenth. The delete controls below depend on it.
        overtimeTeamViewHolder.statusValue.setText(this.items.get(position).getTenth());
        // An empty status means the row is not saved yet,
        // so it gets the delete button and not the deletion checkbox.
        overtimeTeamViewHolder.deleteButton.setVisibility(View.GONE);
        // These defaults are reset on every bind before the status decides which control shows.
        overtimeTeamViewHolder.deleteLayout.setVisibility(View.VISIBLE);
        if (this.items.get(position).getTenth().equals("")) {
            overtimeTeamViewHolder.deleteButton.setVisibility(View.VISIBLE);
            overtimeTeamViewHolder.deleteLayout.setVisibility(View.GONE);
        } else if (this.items.get(position).getTenth().equals("Pending")) {
            // A "Pending" row hides the checkbox layout, and the button stays hidden from the
            // defaults, so no delete control is shown. Any other non-empty status shows the
            // checkbox.
            overtimeTeamViewHolder.deleteLayout.setVisibility(View.GONE);
        }
        // The check state comes from getTwelfth. Only "on" counts as checked.
        if (this.items.get(position).getTwelfth().equals("on")) {
            overtimeTeamViewHolder.deleteCheckBox.setChecked(true);
        } else {
            overtimeTeamViewHolder.deleteCheckBox.setChecked(false);
        }
        overtimeTeamViewHolder.deleteCheckBox.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Code 9 sends "on" when checked and "" when unchecked, the same values the bind
                // reads back.
                if (((CheckBox)view).isChecked()) {
                    OvertimeTeamEditAdapter.this.listener.onProgressUpdated(position, 9, "on");
                    return;
                }
                OvertimeTeamEditAdapter.this.listener.onProgressUpdated(position, 9, "");
            }
        });
    }

    /**
     * The name and id lists arrive in the order type names, type ids, calc type names, calc type
     * ids, employee names, employee ids. Each name list must match its id list in length and
     * order.
     */
    public OvertimeTeamEditAdapter(Activity activity, List<OvertimeDetail> list, ProgressCallback progressCallback, String string, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, ArrayList arrayList5, ArrayList arrayList6) {
        this.context = activity;
        this.items = list;
        this.listener = progressCallback;
        this.typeNames = arrayList;
        this.typeIds = arrayList2;
        this.calcTypeNames = arrayList3;
        this.calcTypeIds = arrayList4;
        this.employeeNames = arrayList5;
        this.employeeIds = arrayList6;
        // Each construction sets Realm's process-wide default configuration. That configuration
        // deletes the stored data when the schema changes instead of migrating it.
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        this.realm = Realm.getDefaultInstance();
        // The labels are the CloudRecord whose id is 1. findFirst gives the first match.
        RealmQuery<CloudRecord> realmQuery = this.realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        this.labels = realmQuery.findFirst();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // The card is inflated with the parent for layout parameters but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_overtime_team_edit, viewGroup, false);
        return new OvertimeTeamViewHolder(view);
    }

    /**
     * Holds the card's views, looked up once, plus the spinner adapters and text watchers that
     * belong to this holder.
     */
    private static class OvertimeTeamViewHolder
    extends RecyclerView.ViewHolder {
        EditText hourEdit;
        ImageButton deleteButton;
        ArrayAdapter<String> calcTypeAdapter;
        ArrayAdapter<String> employeeAdapter;
        Spinner employeeSpinner;
        ArrayAdapter<String> overtimeTypeAdapter;
        TextView calcTypeLabel;
        Spinner overtimeTypeSpinner;
        Spinner calcTypeSpinner;
        RadioButton holidayNoRadio;
        EditText dateEdit;
        TextView deleteLabel;
        LinearLayout deleteLayout;
        CheckBox deleteCheckBox;
        EditText descriptionEdit;
        EditText minuteEdit;
        TextView overtimeDateLabel;
        TextView holidayLabel;
        TextView extraMealLabel;
        TextView employeeLabel;
        TextView minuteLabel;
        RadioButton extraMealYesRadio;
        TextView overtimeTypeLabel;
        TextView statusLabel;
        RadioButton extraMealNoRadio;
        RadioButton holidayYesRadio;
        TextView statusValue;
        TextView hourLabel;
        TextView descriptionLabel;
        /**
         * These are kept so that the next bind of this holder can remove them before it sets new
         * text.
         */
        TextWatcher hourWatcher;
        TextWatcher minuteWatcher;
        TextWatcher descriptionWatcher;

        OvertimeTeamViewHolder(View view) {
            super(view);
            this.deleteButton = (ImageButton)view.findViewById(R.id.btn_delete_employee_selected);
            this.employeeSpinner = (Spinner)view.findViewById(R.id.spin_overtime_team_employee);
            this.overtimeTypeSpinner = (Spinner)view.findViewById(R.id.spin_overtime_type_employee);
            this.calcTypeSpinner = (Spinner)view.findViewById(R.id.spin_overtime_calc_type);
            this.employeeLabel = (TextView)view.findViewById(R.id.lang_overtime_letter_team_employee_tv);
            this.overtimeTypeLabel = (TextView)view.findViewById(R.id.lang_overtime_letter_team_overtime_type_tv);
            this.overtimeDateLabel = (TextView)view.findViewById(R.id.lang_overtime_letter_team_overtime_date_tv);
            this.holidayLabel = (TextView)view.findViewById(R.id.lang_overtime_letter_team_overtime_holiday_tv);
            this.calcTypeLabel = (TextView)view.findViewById(R.id.lang_overtime_letter_team_overtime_calc_tv);
            this.hourLabel = (TextView)view.findViewById(R.id.lang_overtime_letter_team_overtime_hour_tv);
            this.minuteLabel = (TextView)view.findViewById(R.id.lang_overtime_letter_team_overtime_minute_tv);
            this.descriptionLabel = (TextView)view.findViewById(R.id.lang_overtime_letter_team_overtime_desc_tv);
            this.extraMealLabel = (TextView)view.findViewById(R.id.lang_overtime_letter_team_overtime_extra_tv);
            this.statusLabel = (TextView)view.findViewById(R.id.lang_overtime_letter_team_overtime_status_tv);
            this.deleteLabel = (TextView)view.findViewById(R.id.lang_overtime_letter_team_overtime_delete_tv);
            this.statusValue = (TextView)view.findViewById(R.id.tv_overtime_letter_team_overtime_status);
            this.deleteLayout = (LinearLayout)view.findViewById(R.id.LL_delete);
            this.deleteCheckBox = (CheckBox)view.findViewById(R.id.chkdelete);
            this.dateEdit = (EditText)view.findViewById(R.id.et_overtime_letter_team_date);
            this.hourEdit = (EditText)view.findViewById(R.id.et_overtime_letter_team_hour);
            this.minuteEdit = (EditText)view.findViewById(R.id.et_overtime_letter_team_minute);
            this.descriptionEdit = (EditText)view.findViewById(R.id.et_overtime_letter_team_desce);
            this.holidayYesRadio = (RadioButton)view.findViewById(R.id.radio_holiday_yes);
            this.holidayNoRadio = (RadioButton)view.findViewById(R.id.radio_holiday_no);
            this.extraMealYesRadio = (RadioButton)view.findViewById(R.id.radio_extra_meal_yes);
            this.extraMealNoRadio = (RadioButton)view.findViewById(R.id.radio_extra_meal_no);
        }
    }
}
