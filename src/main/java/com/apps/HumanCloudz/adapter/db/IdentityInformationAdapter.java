/*
 * Binds each stored identity-card record to an editable card in a RecyclerView and reports each
 * edit through a RecordCallback. Every report carries the row id, a numeric field code, the values
 * and the section tag "identity". The constructor reads a detached copy of the localized labels
 * from Realm. onBindViewHolder applies those labels, fills the fields from the row, and wires two
 * text watchers, two date pickers, a card-type spinner and a delete control. The card id, code and
 * name lists must stay index-aligned, since one spinner position selects from all three.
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
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.db.IdentityCard;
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

public class IdentityInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Realm realm;
    CloudRecord labels;

    RecordCallback listener;

    RealmResults<IdentityCard> items;
    /**
     * Parallel lists: spinner position i picks the name shown, plus the id and code sent on
     * change.
     */
    List<Integer> cardIds;
    List<String> cardCodes;
    List<String> cardNames;
    Activity activity;

    /**
     * These hold the date the adapter was built, and both date pickers open on that day.
     */
    int year;
    int month;
    int day;
    Date selectedDate;
    private DatePickerDialog datePickerDialog;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public IdentityInformationAdapter(RealmResults<IdentityCard> items, Activity activity, RecordCallback listener, List<Integer> cardIds, List<String> cardCodes, List<String> cardNames){
        this.items = items;
        this.activity = activity;
        this.listener = listener;

        this.cardIds = cardIds;
        this.cardCodes = cardCodes;
        this.cardNames = cardNames;

        // Replaces the default Realm configuration for every later getDefaultInstance call.
        // deleteRealmIfMigrationNeeded discards local data on a schema change instead of
        // migrating.
        Realm.init(activity);
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        realmConfig.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfig.build());

        realm = Realm.getDefaultInstance();

        // Localization
        RealmQuery<CloudRecord> localeQuery = realm.where(CloudRecord.class);
        localeQuery.equalTo("id", 1);
        CloudRecord found = localeQuery.findFirst();
        // The copy is detached so the labels outlive realm.close() below. It stays null when no
        // record with id 1 exists.
        this.labels = found == null ? null : realm.copyFromRealm(found);

        RealmQuery<EmployeeProfile> profileQuery = realm.where(EmployeeProfile.class);
        profileQuery.equalTo("id", 1);
        EmployeeProfile currentProfile = profileQuery.findFirst();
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
        IdentityViewHolder identityHolder = (IdentityViewHolder) holder;

        // Captions fall back to fixed English text when the label is null.
        identityHolder.cardLabel.setText(this.labels.getIdentityCardLabel() == null ? "Identity Card" : this.labels.getIdentityCardLabel());
        identityHolder.nameLayout.setHint(this.labels.getIdentityNameLabel() == null ? "Identity Name" : labels.getIdentityNameLabel());
        identityHolder.numberLayout.setHint(this.labels.getIdentityNumberLabel() == null ? "Identity Number" : labels.getIdentityNumberLabel());
        identityHolder.startPeriodLayout.setHint(this.labels.getStartPeriodLabel() == null ? "Start Period" : labels.getStartPeriodLabel());
        identityHolder.expiredPeriodLayout.setHint(this.labels.getExpiredPeriodLabel() == null ? "Expired Period" : labels.getExpiredPeriodLabel());
        identityHolder.deleteCheckBox.setText(labels.getDeleteLabel() == null ? "Delete" : labels.getDeleteLabel());

        // The previous bind's watchers are detached first; otherwise loading this row's values
        // with setText would reach the callback as edits.
        identityHolder.nameField.removeTextChangedListener(identityHolder.nameWatcher);
        identityHolder.numberField.removeTextChangedListener(identityHolder.numberWatcher);
        identityHolder.nameField.setText(items.get(index).getIdentityName());
        identityHolder.numberField.setText(items.get(index).getIdentityNo());
        // The date fields have no watchers and change only through the pickers below.
        identityHolder.startPeriodField.setText(items.get(index).getEffectiveDate());
        identityHolder.expiredPeriodField.setText(items.get(index).getExpiredDate());

        identityHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the row at once through onItemRemoved. This button is shown only for
                // rows without a remote id.
                listener.onItemRemoved(items.get(index).getId(), "identity");
            }
        });

        // Event Listener
        identityHolder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Field code 0 is the identity name; text fields leave the id and code slots as
                // empty strings.
                listener.onRecordSavedDetailed(items.get(index).getId(), 0, s.toString(), "", "", "identity");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The watcher is stored on the holder before it is added, so the next bind can remove it.
        identityHolder.nameField.addTextChangedListener(identityHolder.nameWatcher);

        identityHolder.numberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Field code 1 is the identity number.
                listener.onRecordSavedDetailed(items.get(index).getId(), 1, s.toString(), "", "", "identity");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        identityHolder.numberField.addTextChangedListener(identityHolder.numberWatcher);

        identityHolder.startPeriodField.setOnClickListener((View v) -> {
            datePickerDialog = new DatePickerDialog(activity,
                    R.style.Theme_AppCompat_Light_Dialog, (view, mYear, monthOfYear, dayOfMonth) -> {
                try {
                    // monthOfYear is zero-based, hence the +1. The parse-and-format round trip
                    // adds zero padding, so day 7 of the first month becomes "-01-07".
                    selectedDate = dateFormat.parse(mYear+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                } catch (ParseException e) { e.printStackTrace(); }

                String format = dateFormat.format(selectedDate);
                // Display Selected date in textbox
                identityHolder.startPeriodField.setText(format);
                // Field code 2 is the start date, sent as yyyy-MM-dd.
                listener.onRecordSavedDetailed(items.get(index).getId(), 2, format, "", "", "identity");
            }, year, month, day);

            datePickerDialog.show();
        });

        identityHolder.expiredPeriodField.setOnClickListener((View v) -> {
            datePickerDialog = new DatePickerDialog(activity,
                    R.style.Theme_AppCompat_Light_Dialog, (view, mYear, monthOfYear, dayOfMonth) -> {
                try {
                    selectedDate = dateFormat.parse(mYear+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                } catch (ParseException e) { e.printStackTrace(); }

                String format = dateFormat.format(selectedDate);
                // Display Selected date in textbox
                identityHolder.expiredPeriodField.setText(format);
                // Field code 3 is the expiry date. This picker shares the dialog and selectedDate
                // fields with the start-date picker.
                listener.onRecordSavedDetailed(items.get(index).getId(), 3, format, "", "", "identity");
            }, year, month, day);

            datePickerDialog.show();
        });

        identityHolder.cardAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, cardNames);
        identityHolder.cardSpinner.setAdapter(identityHolder.cardAdapter);
        // An empty stored type keeps the default selection. Otherwise the stored type is found
        // only if it equals an entry in cardNames.
        if (!this.items.get(index).getIdentityCardType().equals("")) {
            int spinnerPosition = identityHolder.cardAdapter.getPosition(items.get(index).getIdentityCardType());
            // select located position
            identityHolder.cardSpinner.setSelection(spinnerPosition);
        }
        identityHolder.cardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Field code 4 sends the card name, its id and its code, all from the same
                // position.
                listener.onRecordSavedDetailed(items.get(index).getId(), 4, cardNames.get(i), cardIds.get(i).toString(), cardCodes.get(i), "identity");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Delete control: checkbox when a server id is set, button otherwise
        if(this.items.get(index).getRemoteId().equals("")) {
            // An empty remote id gets the immediate-delete button. Otherwise the card shows a
            // checkbox that records a delete flag through field code 5.
            identityHolder.deleteCheckBox.setVisibility(View.GONE);
            identityHolder.deleteButton.setVisibility(View.VISIBLE);
        }else{
            identityHolder.deleteCheckBox.setVisibility(View.VISIBLE);
            identityHolder.deleteButton.setVisibility(View.GONE);
        }
        // The check state is reset on every bind because a recycled card may carry the last row's
        // state.
        if(this.items.get(index).getDeleteFlag().equals("on")) {
            identityHolder.deleteCheckBox.setChecked(true);
        }else {
            identityHolder.deleteCheckBox.setChecked(false);
        }
        identityHolder.deleteCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // isChecked already reflects this click. Unchecking sends an empty flag.
                if(((CheckBox)v).isChecked()) {
                    listener.onRecordSavedDetailed(items.get(index).getId(), 5, "on", "", "", "identity");
                }else {
                    listener.onRecordSavedDetailed(items.get(index).getId(), 5, "", "", "", "identity");
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // One layout serves every row, and the view-type argument is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_identity_edit, parent, false);

        return new IdentityViewHolder(view);
    }

    /**
     * Keeps the watcher references so onBindViewHolder can remove them when the card is rebound.
     */
    private class IdentityViewHolder extends RecyclerView.ViewHolder {
        TextView cardLabel;

        TextInputLayout nameLayout;
        TextInputLayout numberLayout;
        TextInputLayout startPeriodLayout;
        TextInputLayout expiredPeriodLayout;

        TextInputEditText nameField;
        TextInputEditText numberField;
        TextInputEditText startPeriodField;
        TextInputEditText expiredPeriodField;

        Spinner cardSpinner;
        CheckBox deleteCheckBox;
        ImageButton deleteButton;

        ArrayAdapter<String> cardAdapter;

        TextWatcher nameWatcher;
        TextWatcher numberWatcher;

        IdentityViewHolder(View view){
            super(view);

            cardLabel = view.findViewById(R.id.lang_identity_card);

            nameLayout = view.findViewById(R.id.lang_identity_name);
            numberLayout = view.findViewById(R.id.lang_identity_number);
            startPeriodLayout = view.findViewById(R.id.lang_period_start);
            expiredPeriodLayout = view.findViewById(R.id.lang_period_expired);

            nameField = view.findViewById(R.id.et_identity_name);
            numberField = view.findViewById(R.id.et_identity_number);
            startPeriodField = view.findViewById(R.id.et_period_start);
            expiredPeriodField = view.findViewById(R.id.et_period_expired);

            cardSpinner = view.findViewById(R.id.spin_identity_card);

            deleteCheckBox = view.findViewById(R.id.cb_delete_identity_card);
            deleteButton = view.findViewById(R.id.btn_delete_identity_card);
        }
    }
}
