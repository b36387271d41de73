/*
 * Presents editable education entries and reports every edit to a RecordCallback instead of
 * writing to the entries itself. Each entry has a degree spinner, institution, location, start
 * year and end year fields, a delete button and a checkbox. Each change is sent with the entry's
 * getId() value, a field index and the new value, tagged "education". The indices are 0 for
 * degree, 1 for institution, 2 for location, 3 for start year, 4 for end year and 5 for the
 * checkbox, and the delete button calls onItemUpdated instead. The constructor keeps a detached
 * copy of the Realm record with id 1 for captions and closes its instance. On each bind, the old
 * text watchers are removed, stored values are written into the fields, and then new watchers are
 * attached.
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
import com.apps.HumanCloudz.model.db.EducationDb;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class EducationEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //attrribut
    io.realm.RealmResults<EducationDb> educations;
    /**
     * Used only inside the constructor, and closed before the constructor returns.
     */
    Realm realm;
    CloudRecord labels;
    Activity activity; // activity container
    /**
     * Receives every edit, deletion and checkbox change. This adapter never modifies the entries
     * directly.
     */
    RecordCallback listener;
    /**
     * These are parallel lists. The spinner shows degreeNames, and the chosen position indexes
     * both lists, so they must have the same length and order.
     */
    List<String> degreeNames;
    List<Integer> degreeIds;

    //contructor
    public EducationEditAdapter(io.realm.RealmResults<EducationDb> educations, Activity activity, List<Integer> degreeId, List<String> degreeName, RecordCallback l){
        // The results are kept as passed in, and getItemCount and each bind read them at call
        // time.
        this.educations =educations;
        this.activity = activity;
        this.degreeIds= degreeId;
        this.degreeNames= degreeName;
        this.listener = l;
        //init realm configuration
        Realm.init(activity);

        //connect to realm db
        RealmConfiguration.Builder configBuilder =new RealmConfiguration.Builder();
        // On a schema change Realm deletes the stored database instead of failing.
        configBuilder.deleteRealmIfMigrationNeeded();
        // This replaces the app-wide default configuration used by every later
        // Realm.getDefaultInstance call.
        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();

        //get data from realm db
        RealmQuery rq = realm.where(CloudRecord.class);
        rq.equalTo("id", 1);
        CloudRecord found = (CloudRecord) rq.findFirst();
        // copyFromRealm gives an unmanaged copy that stays readable after close. If no record has
        // id 1, labels stays null.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return educations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // init holder
        EducationViewHolder holder = (EducationViewHolder)viewHolder;

        //translate
        holder.degree.setText(labels.Ad() == null ? "Degree" : labels.Ad());
        // The degree caption and these hints come from the label record, falling back to the
        // literal text when a value is null.
        holder.institutionLayout.setHint(labels.kf() == null ? "Institution" : labels.kf());
        holder.locationLayout.setHint(labels.Cb() == null ? "Address" : labels.Cb());


        //values
        holder.institutionInput.removeTextChangedListener(holder.institutionWatcher);
        // Watchers added by an earlier bind of this holder are removed first. Otherwise the
        // setText calls below would fire them and report this entry's values against the entry the
        // holder showed before.
        holder.locationInput.removeTextChangedListener(holder.locationWatcher);
        holder.startYearInput.removeTextChangedListener(holder.startYearWatcher);
        holder.endYearInput.removeTextChangedListener(holder.endYearWatcher);
        // With no watcher attached, loading the stored values sends nothing to the listener.
        holder.institutionInput.setText(educations.get(i).getInstitutionName());
        holder.locationInput.setText(educations.get(i).getInstitutionAddress());
        holder.startYearInput.setText(educations.get(i).getStartYear());
        holder.endYearInput.setText(educations.get(i).getEndYear());


        //delete onclick
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request identifies the entry by its getId() value, not by its list
                // position.
                listener.onItemUpdated(educations.get(i).getId(), "education");
            }
        });

        //education
        holder.degreeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, degreeNames);
        // A new ArrayAdapter is built on every bind from the current degreeNames, so the spinner
        // always reflects that list.
        holder.degreeSpinner.setAdapter(holder.degreeAdapter);

        //value
        if (!educations.get(i).getDegree().equals("")) {
            // getPosition compares by equals against degreeNames and returns -1 when the stored
            // name is absent.
            int degreePosition = holder.degreeAdapter.getPosition(educations.get(i).getDegree());
            holder.degreeSpinner.setSelection(degreePosition);
        }

        //degree select
        holder.degreeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int degree_pos, long id) {

                // Field 0 sends the chosen name and its id as text, taken from the same position
                // in both lists. For example, position 2 sends degreeNames.get(2) and
                // degreeIds.get(2).toString().
                listener.onRecordSaved(educations.get(i).getId(), 0, degreeNames.get(degree_pos), degreeIds.get(degree_pos).toString(), "education");

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        //on change listener
        holder.institutionInput.addTextChangedListener(holder.institutionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // This reports the full current text on every change, not just at the end of
                // editing. For example, typing "ab" sends "a" and then "ab" for field 1.
                listener.onRecordSaved(educations.get(i).getId(), 1, charSequence.toString(), "", "education");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The watcher is stored on the holder as it is added, so the next bind of this holder can
        // remove it.
        holder.locationInput.addTextChangedListener(holder.locationWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Same per-keystroke report for the location field, using index 2.
                listener.onRecordSaved(educations.get(i).getId(), 2, charSequence.toString(), "", "education");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        holder.startYearInput.addTextChangedListener(holder.startYearWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Years are sent as raw text. Nothing here checks that they are numeric or that
                // the start comes before the end.
                listener.onRecordSaved(educations.get(i).getId(), 3, charSequence.toString(), "", "education");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        holder.endYearInput.addTextChangedListener(holder.endYearWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Same per-keystroke report for the end year, using index 4.
                listener.onRecordSaved(educations.get(i).getId(), 4, charSequence.toString(), "", "education");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // show mode education
        if (educations.get(i).getRemoteId().equals("")) {
            // An empty getRemoteId() shows the delete button and hides the checkbox, and any other
            // value does the reverse. getRemoteId() must not be null.
            holder.educationCheckbox.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);

        } else {
            holder.educationCheckbox.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
        }

        //select education
        if (educations.get(i).getDeleteFlag().equals("on")) {
            // The checkbox is checked only when the stored flag is exactly "on".
            holder.educationCheckbox.setChecked(true);
        } else {
            holder.educationCheckbox.setChecked(false);
        }
       // This is a click listener, not a checked-change listener, so the setChecked calls above
       // report nothing and only a user tap sends field 5.
       holder.educationCheckbox.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               boolean checked = ((CheckBox) view).isChecked();
               if (checked) {
                   // Sends "on" when checked and an empty string when unchecked, the same values
                   // the bind reads back to set the checkbox.
                   listener.onRecordSaved(educations.get(i).getId(), 5, "on", "", "education");
               } else {
                   listener.onRecordSaved(educations.get(i).getId(), 5, "", "", "education");
               }
           }
       });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_education_edit, viewGroup, false);
        return new EducationViewHolder(view);
    }

    private class EducationViewHolder extends RecyclerView.ViewHolder {
        //attribut
        TextView degree;
        TextInputLayout institutionLayout, locationLayout;
        TextInputEditText institutionInput, locationInput, startYearInput, endYearInput;
        Spinner degreeSpinner;
        ArrayAdapter<String> degreeAdapter;
        ImageButton deleteButton;
        CheckBox educationCheckbox;
        /**
         * Kept on each holder so the next bind can remove the exact watchers the previous bind
         * added.
         */
        TextWatcher institutionWatcher, locationWatcher, startYearWatcher, endYearWatcher;

        EducationViewHolder(@NonNull View itemView) {
            super(itemView);
            degree = itemView.findViewById(R.id.lang_degree);
            institutionLayout = itemView.findViewById(R.id.lang_institution);
            locationLayout = itemView.findViewById(R.id.lang_location);
            // The start and end year layouts are only looked up here and not kept, so their hints
            // stay as defined in the layout.
            TextInputLayout startLayout = itemView.findViewById(R.id.lang_start_year);
            TextInputLayout endYearLayout = itemView.findViewById(R.id.lang_end_year);

            institutionInput = itemView.findViewById(R.id.et_institution);
            locationInput = itemView.findViewById(R.id.et_location);
            startYearInput = itemView.findViewById(R.id.et_start_year);
            endYearInput = itemView.findViewById(R.id.et_end_year);

            degreeSpinner = itemView.findViewById(R.id.spin_degree);
            deleteButton = itemView.findViewById(R.id.btn_delete_education);
            educationCheckbox = itemView.findViewById(R.id.cb_education);
        }
    }

}
