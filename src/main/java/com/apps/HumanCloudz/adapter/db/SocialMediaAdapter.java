/*
 * Edits social media entries held in Realm: each row has a name and a username input, a type
 * spinner and a delete control. Every user change is sent at once to the RecordCallback with the
 * record id, a field index (0 name, 1 username, 2 type, 3 delete flag), the value, and the section
 * key "social_media". The constructor sets the default Realm configuration, copies the CloudRecord
 * with id 1 out of Realm for the label texts, and then closes the instance. The three option lists
 * run in parallel, so index i of each describes the same spinner choice.
 */
package com.apps.HumanCloudz.adapter.db;

import android.app.Activity;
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
import com.apps.HumanCloudz.model.db.SocialMedia;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

public class SocialMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Live Realm results, read again on every bind and inside every listener, so ids are taken
     * when an event fires, using the position captured at bind time.
     */
    io.realm.RealmResults<SocialMedia> items;
    Activity activity;
    List<String> optionLabels;
    List<Integer> optionIds;
    List<String> optionKeys;
    RecordCallback listener;
    /**
     * Unmanaged copy of the CloudRecord with id 1, so it stays readable after the Realm is closed.
     * It is null when no such record exists, and onBindViewHolder reads it without a check, so
     * that record must exist before any row is bound.
     */
    CloudRecord labels;
    Realm realm;


    /**
     * spinnerIds, spinnerKeys and spinnerLabels must be the same length and in the same order,
     * because a spinner choice at index i reads index i from all three.
     */
    public SocialMediaAdapter(io.realm.RealmResults<SocialMedia> items, Activity activity, RecordCallback listener, List<Integer> spinnerIds, List<String> spinnerKeys, List<String> spinnerLabels) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
        optionIds = spinnerIds;
        optionKeys = spinnerKeys;
        optionLabels = spinnerLabels;

        Realm.init(activity);

        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        // When the stored schema differs from the model classes, Realm deletes the file instead of
        // migrating it, so local data is lost rather than converted.
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        // This replaces the app-wide default configuration that every later
        // Realm.getDefaultInstance call uses.
        Realm.setDefaultConfiguration(realmConfigurationBuilder.build());

        realm = Realm.getDefaultInstance();
        CloudRecord storedLabels = realm.where(CloudRecord.class).equalTo("id", 1).findFirst();
        // copyFromRealm detaches the labels before close, because a managed object cannot be read
        // after its Realm instance is closed.
        labels = (storedLabels == null) ? null : realm.copyFromRealm(storedLabels);
        EmployeeProfile profileDb = realm.where(EmployeeProfile.class).equalTo("id", 1).findFirst();
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SocialMediaViewHolder viewHolder = (SocialMediaViewHolder) holder;
        // Each label falls back to a fixed English text when the stored label is null.
        viewHolder.typeLabel.setText((labels.getSocialMediaTypeLabel() == null) ? "Social Media" : labels.getSocialMediaTypeLabel());
        viewHolder.nameLayout.setHint((labels.getNameLabel() == null) ? "Name" : labels.getNameLabel());
        viewHolder.usernameLayout.setHint((labels.getUsernameLabel() == null) ? "Username" : labels.getUsernameLabel());
        // The old watchers are detached before the stored values are loaded, so setText on a
        // recycled row does not report this record's text as an edit of the record the row showed
        // before. The watchers are null only on a holder's first bind.
        if (viewHolder.nameWatcher != null) {
            viewHolder.nameInput.removeTextChangedListener(viewHolder.nameWatcher);
            viewHolder.usernameInput.removeTextChangedListener(viewHolder.usernameWatcher);
        }
        viewHolder.nameInput.setText(items.get(position).getName());
        viewHolder.usernameInput.setText(items.get(position).getUsername());
        viewHolder.toggleCheck.setText((labels.getDeleteLabel() == null) ? "Delete" : labels.getDeleteLabel());

        // Only visible for records without a remote id (see below), and it removes the whole
        // record through onItemRemoved rather than flagging it.
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemRemoved(items.get(position).getId(), "social_media");
            }
        });

        // Fires on every character change and sends the full current text, not the delta, as field
        // 0. The id and key slots are sent empty.
        viewHolder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                listener.onRecordSavedDetailed(items.get(position).getId(), 0, charSequence.toString(), "", "","social_media");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        viewHolder.nameInput.addTextChangedListener(viewHolder.nameWatcher);

        // Same reporting as the name watcher, but for the username as field 1.
        viewHolder.usernameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                listener.onRecordSavedDetailed(items.get(position).getId(), 1, charSequence.toString(), "", "","social_media");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        viewHolder.usernameInput.addTextChangedListener(viewHolder.usernameWatcher);

        // Without option labels the spinner gets no adapter and no selection listener, so the type
        // cannot be changed.
        if (optionLabels != null) {
            // A new ArrayAdapter is made on each bind, so the spinner always lists optionLabels as
            // they are at bind time.
            viewHolder.typeAdapter = new ArrayAdapter<String>(activity,
                    android.R.layout.simple_spinner_dropdown_item,
                    optionLabels);
            viewHolder.typeSpinner.setAdapter(viewHolder.typeAdapter);

            // The stored type is matched against the labels by text, for example type "B" with
            // labels ["A", "B"] gives spinner position 1. An empty type skips the selection, and a
            // new adapter starts at its first entry.
            if (!items.get(position).getSocialMediaType().equals("")) {
                int spinnerPosition = viewHolder.typeAdapter.getPosition(items.get(position).getSocialMediaType());

                //set the default according to value
                viewHolder.typeSpinner.setSelection(spinnerPosition);
            }

            // Spinner also reports its initial selection once laid out, so binding can send the
            // preselected type back through this listener without a user choice.
            viewHolder.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Index i picks the same entry from all three lists. With i = 1, the callback
                    // gets optionLabels[1], optionIds[1] as a string, and optionKeys[1].
                    listener.onRecordSavedDetailed(items.get(position).getId(), 2, optionLabels.get(i), optionIds.get(i).toString(), optionKeys.get(i),"social_media");
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        // records without a server id get a delete button, the others a delete checkbox
        if (items.get(position).getRemoteId().equals("")) {
            viewHolder.toggleCheck.setVisibility(View.GONE);
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.toggleCheck.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.setVisibility(View.GONE);
        }

        // Only the exact string "on" counts as marked for deletion, and any other value shows the
        // box unchecked.
        if (items.get(position).getDeleteFlag().equals("on")) {
            viewHolder.toggleCheck.setChecked(true);
        } else {
            viewHolder.toggleCheck.setChecked(false);
        }

        // An OnClickListener, not a checked-change listener, so the setChecked calls above never
        // report. Only a user tap sends field 3 as "on" or "".
        viewHolder.toggleCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    listener.onRecordSavedDetailed(items.get(position).getId(), 3, "on", "", "","social_media");
                } else {
                    listener.onRecordSavedDetailed(items.get(position).getId(), 3, "", "", "","social_media");
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.card_social_media_edit, parent, false);
        return new SocialMediaViewHolder(v);
    }

    /**
     * Keeps the current watchers so the next bind can detach them before loading new text into the
     * inputs.
     */
    private class SocialMediaViewHolder extends RecyclerView.ViewHolder {

        TextView typeLabel;
        TextInputLayout nameLayout;
        TextInputLayout usernameLayout;
        TextWatcher nameWatcher;
        TextWatcher usernameWatcher;
        TextInputEditText nameInput;
        TextInputEditText usernameInput;
        ImageButton deleteButton;
        Spinner typeSpinner;
        CheckBox toggleCheck;
        ArrayAdapter<String> typeAdapter;

        SocialMediaViewHolder(View itemView) {
            super(itemView);

            typeLabel = itemView.findViewById(R.id.lang_social_media_type);
            nameLayout = itemView.findViewById(R.id.lang_social_media_name);
            usernameLayout = itemView.findViewById(R.id.lang_username);
            nameInput = itemView.findViewById(R.id.et_social_media_name);
            usernameInput = itemView.findViewById(R.id.et_username);
            deleteButton = itemView.findViewById(R.id.btn_delete_social_media);
            typeSpinner = itemView.findViewById(R.id.spin_social_media_type);
            toggleCheck = itemView.findViewById(R.id.cb_social_media);

        }
    }
}
