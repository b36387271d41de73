/*
 * Binds each stored family-member record to an editable card in a RecyclerView and reports every
 * edit through a RecordCallback instead of writing to the database itself. The constructor opens
 * Realm once to copy the localized label record. onBindViewHolder then applies those labels as
 * captions and hints, fills the fields from the row, and wires two text watchers, a date picker,
 * three spinners and a delete control. Each change is sent as the row id, a numeric field code, a
 * display value, an optional lookup id and the section tag "family". The three id/name list pairs
 * must stay index-aligned, because one spinner position picks from both lists of a pair.
 */
package com.apps.HumanCloudz.adapter.db;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.listener.RecordCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.db.FamilyDb;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FamilyInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Realm realm;
    /**
     * Detached copy of the CloudRecord with id 1, which holds the localized captions; it is null
     * when no such record exists.
     */
    CloudRecord labels;

    RecordCallback listener;

    /**
     * Held by the caller; the positions passed to onBindViewHolder index into it, and getItemCount
     * follows its size.
     */
    RealmResults<FamilyDb> items;
    Activity activity;

    /**
     * Index-aligned with occupationNames: the spinner shows the names, and position i also picks
     * the id sent to the listener. The relationship and education pairs below follow the same
     * rule.
     */
    List<Integer> occupationIds;
    List<String> occupationNames;

    List<Integer> relationshipIds;
    List<String> relationshipNames;

    List<Integer> educationIds;
    List<String> educationNames;

    /**
     * These hold the date the adapter was built, so every date picker opens on that day rather
     * than on the field's current value.
     */
    int year;
    int month;
    int day;
    /**
     * selectedDate and datePickerDialog are shared by all rows, and each picker callback
     * overwrites them.
     */
    Date selectedDate;
    private DatePickerDialog datePickerDialog;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public FamilyInformationAdapter(RealmResults<FamilyDb> items, Activity activity, List<Integer> occupationIds, List<String> occupationNames, List<Integer> relationshipIds, List<String> relationshipNames, List<Integer> educationIds, List<String> educationNames, RecordCallback listener){
        this.items = items;
        this.activity = activity;

        this.occupationIds = occupationIds;
        this.occupationNames = occupationNames;

        this.relationshipIds = relationshipIds;
        this.relationshipNames = relationshipNames;

        this.educationIds = educationIds;
        this.educationNames = educationNames;

        this.listener = listener;

        // Initialises Realm and replaces the default configuration, so building this adapter also
        // decides how later getDefaultInstance calls open the store. deleteRealmIfMigrationNeeded
        // drops local data instead of migrating when the schema changes.
        Realm.init(activity);
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        realmConfig.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfig.build());

        realm = Realm.getDefaultInstance();

        // Locale
        RealmQuery<CloudRecord> localeQuery = realm.where(CloudRecord.class);
        localeQuery.equalTo("id", 1);
        CloudRecord found = localeQuery.findFirst();
        // copyFromRealm detaches the record so its getters still work after the instance is closed
        // on the next line.
        this.labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();

        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int index) {
        // onCreateViewHolder only ever creates FamilyViewHolder, so this cast holds.
        FamilyViewHolder familyHolder = (FamilyViewHolder) holder;

        // Each caption falls back to fixed English text when its localized label is null.
        familyHolder.relationshipLabel.setText(this.labels.getRelationStatusLabel() == null ? "Relation Status" : this.labels.getRelationStatusLabel());
        familyHolder.educationLabel.setText(this.labels.getEducationLabel() == null ? "Education" : this.labels.getEducationLabel());
        familyHolder.occupationLabel.setText(this.labels.getJobLabel() == null ? "Job" : this.labels.getJobLabel());

        familyHolder.nameLayout.setHint(this.labels.getNameLabel() == null ? "Name" : this.labels.getNameLabel());
        familyHolder.birthDateLayout.setHint(this.labels.getBirthDateLabel() == null ? "Birth Date" : this.labels.getBirthDateLabel());
        familyHolder.contactLayout.setHint(this.labels.getContactNumberLabel() == null ? "Contact Number" : this.labels.getContactNumberLabel());

        familyHolder.deleteCheckBox.setText(labels.getDeleteLabel() == null ? "Delete" : labels.getDeleteLabel());

        // The old watchers are removed before setText. Otherwise, filling a recycled card would
        // report the newly loaded values as user edits, tagged with the row id from the card's
        // previous bind.
        familyHolder.nameField.removeTextChangedListener(familyHolder.nameWatcher);
        familyHolder.contactField.removeTextChangedListener(familyHolder.contactWatcher);
        familyHolder.nameField.setText(items.get(index).getName());
        familyHolder.birthDateField.setText(items.get(index).getBirthDate());
        familyHolder.contactField.setText(items.get(index).getContactNo());

        // Shown only for rows without a remote id. It asks the callback to delete the row at once
        // rather than flagging it.
        familyHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteRequested(items.get(index).getId(), "family");
            }
        });

        //EVENT LISTENER
        familyHolder.nameField.addTextChangedListener(familyHolder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Field code 0 is the name, sent with the whole current text on every keystroke.
                // index is the position captured at bind time, so the reported row stays fixed
                // until the card is rebound.
                listener.onFamilyFieldChanged(items.get(index).getId(), 0, s.toString(), "", "family");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        familyHolder.birthDateField.setOnClickListener((View v) -> {
            datePickerDialog = new DatePickerDialog(activity,
                R.style.Theme_AppCompat_Light_Dialog, (view, mYear, monthOfYear, dayOfMonth) -> {
                try {
                    // DatePickerDialog months are zero-based, hence the +1. Picking the third
                    // month and fifth day builds a string ending "-3-5", which this pattern parses
                    // and format then pads to "-03-05".
                    selectedDate = dateFormat.parse(mYear+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                } catch (ParseException e) { e.printStackTrace(); }

                String format = dateFormat.format(selectedDate);
                // Display Selected date in textbox
                familyHolder.birthDateField.setText(format);
                // Field code 3 is the birth date, already formatted as yyyy-MM-dd.
                listener.onFamilyFieldChanged(items.get(index).getId(), 3, format, "", "family");
            }, year, month, day);

            datePickerDialog.show();
        });

        familyHolder.contactField.addTextChangedListener(familyHolder.contactWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Field code 6 is the contact number.
                listener.onFamilyFieldChanged(items.get(index).getId(), 6, s.toString(), "", "family");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A new ArrayAdapter over the shared name list is built on every bind.
        familyHolder.relationshipAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, relationshipNames);
        familyHolder.relationshipSpinner.setAdapter(familyHolder.relationshipAdapter);
        // An empty stored value leaves the spinner at its default position. Otherwise the stored
        // text is looked up by exact match against relationshipNames.
        if (!this.items.get(index).getRelationStatus().equals("")) {
            int spinnerPosition = familyHolder.relationshipAdapter.getPosition(this.items.get(index).getRelationStatus());
            // select located position
            familyHolder.relationshipSpinner.setSelection(spinnerPosition);
        }
        familyHolder.relationshipSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Field code 1 sends the relationship name and its id, both taken from the same
                // position i.
                listener.onFamilyFieldChanged(items.get(index).getId(), 1, relationshipNames.get(i), relationshipIds.get(i).toString(), "family");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        familyHolder.educationAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, educationNames);
        familyHolder.educationSpinner.setAdapter(familyHolder.educationAdapter);
        if (!this.items.get(index).getEducation().equals("")) {
            int spinnerPosition = familyHolder.educationAdapter.getPosition(this.items.get(index).getEducation());
            // select located position
            familyHolder.educationSpinner.setSelection(spinnerPosition);
        }
        familyHolder.educationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Field code 4 sends the education name and its id.
                listener.onFamilyFieldChanged(items.get(index).getId(), 4, educationNames.get(i), educationIds.get(i).toString(), "family");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        familyHolder.occupationAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, occupationNames);
        familyHolder.occupationSpinner.setAdapter(familyHolder.occupationAdapter);
        if (!this.items.get(index).getJob().equals("")) {
            int spinnerPosition = familyHolder.occupationAdapter.getPosition(this.items.get(index).getJob());
            // select located position
            familyHolder.occupationSpinner.setSelection(spinnerPosition);
        }

        familyHolder.occupationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Field code 5 sends the job name and its id.
                listener.onFamilyFieldChanged(items.get(index).getId(), 5, occupationNames.get(i), occupationIds.get(i).toString(), "family");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Delete control: checkbox when a server id is set, button otherwise
        if(this.items.get(index).getRemoteId().equals("")) {
            // Rows with an empty remote id get the immediate-delete button. Rows with a remote id
            // get the checkbox, which only records a delete flag through field code 7.
            familyHolder.deleteCheckBox.setVisibility(View.GONE);
            familyHolder.deleteButton.setVisibility(View.VISIBLE);
        }else{
            familyHolder.deleteCheckBox.setVisibility(View.VISIBLE);
            familyHolder.deleteButton.setVisibility(View.GONE);
        }
        // The check state is set on every bind because a recycled card keeps the previous row's
        // state. Only the exact string "on" counts as checked.
        if(this.items.get(index).getDeleteFlag().equals("on")){
            familyHolder.deleteCheckBox.setChecked(true);
        }else{
            familyHolder.deleteCheckBox.setChecked(false);
        }
        familyHolder.deleteCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // By the time onClick runs, the click has already toggled the box, so isChecked is
                // the new state. Unchecking sends an empty string as the flag.
                if(((CheckBox)view).isChecked()) {
                    listener.onFamilyFieldChanged(items.get(index).getId(), 7, "on", "", "family");
                }else {
                    listener.onFamilyFieldChanged(items.get(index).getId(), 7, "", "", "family");
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // The second parameter is actually the view type, and one layout serves every row.
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_family_information_edit, parent, false);

        return new FamilyViewHolder(view);
    }

    /**
     * Holds the card's views, its spinner adapters and the watchers added on the last bind, so the
     * next bind can detach those watchers.
     */
    private class FamilyViewHolder extends RecyclerView.ViewHolder {
        TextView relationshipLabel;
        TextView educationLabel;
        TextView occupationLabel;

        TextInputLayout nameLayout;
        TextInputLayout birthDateLayout;
        TextInputLayout contactLayout;

        TextInputEditText nameField;
        TextInputEditText birthDateField;
        TextInputEditText contactField;

        Spinner relationshipSpinner;
        Spinner educationSpinner;
        Spinner occupationSpinner;
        CheckBox deleteCheckBox;
        ImageButton deleteButton;

        ArrayAdapter<String> relationshipAdapter;
        ArrayAdapter<String> educationAdapter;
        ArrayAdapter<String> occupationAdapter;

        TextWatcher nameWatcher;
        TextWatcher contactWatcher;

        FamilyViewHolder(View view){
            super(view);

            relationshipLabel = view.findViewById(R.id.lang_relationship);
            educationLabel = view.findViewById(R.id.lang_education);
            occupationLabel = view.findViewById(R.id.lang_occupation);

            nameLayout = view.findViewById(R.id.lang_name);
            birthDateLayout = view.findViewById(R.id.lang_date_of_birth);
            contactLayout = view.findViewById(R.id.lang_contact_number);

            nameField = view.findViewById(R.id.et_name);
            birthDateField = view.findViewById(R.id.et_date_of_birth);
            contactField = view.findViewById(R.id.et_contact_number);

            relationshipSpinner = view.findViewById(R.id.spin_relationship);
            educationSpinner = view.findViewById(R.id.spin_education);
            occupationSpinner = view.findViewById(R.id.spin_occupation);

            deleteButton = view.findViewById(R.id.btn_delete_identity_card);
            deleteCheckBox = view.findViewById(R.id.cb_delete_family);
        }
    }
}
