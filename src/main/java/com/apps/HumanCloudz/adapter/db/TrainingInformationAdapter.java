/*
 * Edits training entries held in Realm: each row has training name, institution, start date, end
 * date and description inputs plus a delete control. Each change goes to
 * RangeCallback.onRangeChanged with the record id, a field index (0 name, 1 institution, 2 start,
 * 3 end, 4 description, 5 delete flag) and the new value. The constructor sets the default Realm
 * configuration, keeps an unmanaged copy of the CloudRecord with id 1 for labels, and notes the
 * current date. Date fields are not typed into: a tap opens a DatePickerDialog, and the chosen
 * date is written back as yyyy-MM-dd and reported.
 */
package com.apps.HumanCloudz.adapter.db;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.listener.RangeCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.db.TrainingDb;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TrainingInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Live Realm results. Listeners look up the record id at event time from the position captured
     * when the row was bound.
     */
    io.realm.RealmResults<TrainingDb> items;
    Activity activity;
    RangeCallback listener;
    /**
     * Null when no CloudRecord with id 1 exists, yet onBindViewHolder reads it without a check, so
     * that record must exist before rows are bound.
     */
    CloudRecord labels;
    Realm realm;

    //calendar stuff
    Date selectedDate;
    /**
     * One formatter is shared by every row and both date pickers. The pattern fixes the stored
     * form, with a four-digit year and zero-padded month and day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Holds the most recently opened dialog, and each tap on a date field replaces it.
     */
    private DatePickerDialog datePicker;
    /**
     * Set once in the constructor to the date the adapter was created. Month is zero-based as
     * Calendar gives it, which matches what DatePickerDialog expects. Every picker opens on this
     * date, not on the field's stored value.
     */
    int year, month, day;

    public TrainingInformationAdapter(io.realm.RealmResults<TrainingDb> items, Activity activity, RangeCallback listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;

        Realm.init(activity);

        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        // Schema mismatches delete the local Realm file rather than migrate it, and the
        // configuration becomes the app-wide default.
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigurationBuilder.build());

        realm = Realm.getDefaultInstance();
        CloudRecord found = realm.where(CloudRecord.class).equalTo("id", 1).findFirst();
        // Copied out so the labels stay readable after the Realm is closed on the next line.
        labels = (found == null) ? null : realm.copyFromRealm(found);
        realm.close();

        Calendar calendar = Calendar.getInstance();

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TrainingViewHolder viewHolder = (TrainingViewHolder) holder;
        // Each hint falls back to a fixed English text when its stored label is null.
        viewHolder.trainingNameLayout.setHint((labels.getTrainingNameLabel() == null) ? "Training Name" : labels.getTrainingNameLabel());
        viewHolder.institutionLayout.setHint((labels.getInstitutionNameLabel() == null) ? "Institution Name" : labels.getInstitutionNameLabel());
        viewHolder.startDateLayout.setHint((labels.getStartDateLabel() == null) ? "Start Date" : labels.getStartDateLabel());
        viewHolder.endDateLayout.setHint((labels.getEndDateLabel() == null) ? "End Date" : labels.getEndDateLabel());
        viewHolder.descriptionLayout.setHint((labels.getDescriptionLabel() == null) ? "Description" : labels.getDescriptionLabel());
        viewHolder.toggleCheck.setText((labels.getDeleteLabel() == null) ? "Delete" : labels.getDeleteLabel());
        // The three text watchers are removed before the stored values are loaded, so filling a
        // recycled row does not report its text as an edit of the row's previous record. The date
        // fields have no watcher, so their setText never reports.
        viewHolder.trainingNameInput.removeTextChangedListener(viewHolder.trainingNameWatcher);
        viewHolder.institutionInput.removeTextChangedListener(viewHolder.institutionWatcher);
        viewHolder.descriptionInput.removeTextChangedListener(viewHolder.descriptionWatcher);
        viewHolder.trainingNameInput.setText(items.get(position).getTrainingName());
        viewHolder.institutionInput.setText(items.get(position).getInstitutionName());
        viewHolder.startDateInput.setText(items.get(position).getStartDate());
        viewHolder.endDateInput.setText(items.get(position).getEndDate());
        viewHolder.descriptionInput.setText(items.get(position).getDescription());

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visible only for records without a remote id, and it reports the record id with
                // the section key through onItemAdded.
                listener.onItemAdded(items.get(position).getId(), "training_information");
            }
        });

        // The watcher is assigned inside the call so the holder keeps it for removal on the next
        // bind. Each character change sends the whole text as field 0.
        viewHolder.trainingNameInput.addTextChangedListener(viewHolder.trainingNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                listener.onRangeChanged(items.get(position).getId(), 0, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        viewHolder.institutionInput.addTextChangedListener(viewHolder.institutionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Sends the full institution text as field 1 on every change.
                listener.onRangeChanged(items.get(position).getId(), 1, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The picker result is the only way this field changes, and it is reported explicitly
        // because the field has no watcher.
        viewHolder.startDateInput.setOnClickListener(view -> {
            // The lambda's year and month parameters shadow the fields. Month is zero-based here,
            // hence the +1 below.
            datePicker = new DatePickerDialog(activity, R.style.Theme_AppCompat_Light_Dialog, (view1, year, month, dayOfMonth) -> {
                try {
                    // Builds an unpadded string that the formatter accepts. The fifth day of the
                    // third month gives month 2, then "-3-5", and formatting it back yields
                    // "-03-05".
                    selectedDate = dateFormat.parse(year + "-" + (month + 1) + "-" + dayOfMonth);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Re-formatting gives the zero-padded yyyy-MM-dd text that is both shown and
                // reported.
                String date = dateFormat.format(selectedDate);
                viewHolder.startDateInput.setText(date);
                // Reports the start date as field 2 after the view is updated.
                listener.onRangeChanged(items.get(position).getId(), 2, date);
            }, year, month, day);
            datePicker.show();
        });

        viewHolder.endDateInput.setOnClickListener(view -> {
            // Same flow as the start date, but it writes the end date field and reports it as
            // field 3.
            datePicker = new DatePickerDialog(activity, R.style.Theme_AppCompat_Light_Dialog, (view1, year, month, dayOfMonth) -> {
                try {
                    selectedDate = dateFormat.parse(year + "-" + (month + 1) + "-" + dayOfMonth);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String date = dateFormat.format(selectedDate);
                viewHolder.endDateInput.setText(date);
                listener.onRangeChanged(items.get(position).getId(), 3, date);
            }, year, month, day);
            datePicker.show();
        });

        // Sends the full description text as field 4 on every change.
        viewHolder.descriptionInput.addTextChangedListener(viewHolder.descriptionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                listener.onRangeChanged(items.get(position).getId(), 4, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // records without a server id get a delete button, the others a delete checkbox
        if (items.get(position).getRemoteId().equals("")) {
            viewHolder.toggleCheck.setVisibility(View.GONE);
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.toggleCheck.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.setVisibility(View.GONE);
        }

        // Only the exact value "on" checks the box, and any other flag shows it unchecked.
        if (items.get(position).getDeleteFlag().equals("on")) {
            viewHolder.toggleCheck.setChecked(true);
        } else {
            viewHolder.toggleCheck.setChecked(false);
        }

        // A click listener rather than a checked-change listener, so the setChecked calls above
        // stay silent. A user tap sends field 5 as "on" when checked or "" when cleared.
        viewHolder.toggleCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    listener.onRangeChanged(items.get(position).getId(), 5, "on");
                } else {
                    listener.onRangeChanged(items.get(position).getId(), 5, "");
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.card_training_information_edit, parent, false);
        return new TrainingViewHolder(v);
    }

    /**
     * Keeps references to the three text watchers so onBindViewHolder can detach them before
     * reusing the row for another record.
     */
    private class TrainingViewHolder extends RecyclerView.ViewHolder {

        TextInputLayout trainingNameLayout;
        TextInputLayout institutionLayout;
        TextInputLayout startDateLayout;
        TextInputLayout endDateLayout;
        TextInputLayout descriptionLayout;
        TextInputEditText trainingNameInput;
        TextInputEditText institutionInput;
        TextInputEditText startDateInput;
        TextInputEditText endDateInput;
        TextInputEditText descriptionInput;
        ImageButton deleteButton;
        CheckBox toggleCheck;
        TextWatcher trainingNameWatcher;
        TextWatcher institutionWatcher;
        TextWatcher descriptionWatcher;

        TrainingViewHolder(View itemView) {
            super(itemView);

            trainingNameLayout = itemView.findViewById(R.id.lang_training_name);
            institutionLayout = itemView.findViewById(R.id.lang_institution_name);
            startDateLayout = itemView.findViewById(R.id.lang_start_date);
            endDateLayout = itemView.findViewById(R.id.lang_end_date);
            descriptionLayout = itemView.findViewById(R.id.lang_description);
            trainingNameInput = itemView.findViewById(R.id.et_training_name);
            institutionInput = itemView.findViewById(R.id.et_institution_name);
            startDateInput = itemView.findViewById(R.id.et_start_date);
            endDateInput = itemView.findViewById(R.id.et_end_date);
            descriptionInput = itemView.findViewById(R.id.et_description);
            deleteButton = itemView.findViewById(R.id.btn_delete_training_information);
            toggleCheck = itemView.findViewById(R.id.cb_delete_training_info);
        }
    }
}
