/*
 * Lets the user edit two addresses kept in the local Realm AddressRecord row with id 1, the KTP
 * address and the home address, and writes each change into that row as it is made. onCreate opens
 * Realm, loads the label row and the address row, fills both state spinners from
 * UpdateProfileActivity.approvedStates and restores the text fields and checkboxes from the stored
 * values. Text watchers, click listeners and the map result call saveKtpField or saveHomeField
 * with a numeric option code that picks the field to write. A state, city or district choice in
 * onItemSelected asks EmployeeApi for the next level's list, rebuilds that spinner, pre-selects
 * the entry matching the stored name and only then stores the chosen level, so a stored address is
 * restored one level per response. Server errors are shown as toasts, with parseErrorMessages
 * flattening the JSON error body into text.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.apps.HumanCloudz.MapOfficeLocation;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.address.AddressRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.post.EmployeeApi;
import app.post.PostApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import m.region.city.City;
import m.region.city.CityResponse;
import m.region.district.District;
import m.region.district.DistrictResponse;
import m.region.subdistrict.SubDistrict;
import m.region.subdistrict.SubDistrictResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onItemSelected handles all eight spinners, so each branch there tells them apart by the
 * spinner's view id rather than by separate listener objects.
 */
public class EditAddressesActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Opened in onCreate and closed in onDestroy; every read and write in this activity goes
     * through it, so the save helpers must not run after onDestroy.
     */
    Realm realm;
    /**
     * CloudRecord row with id 1 that supplies the screen's label texts; onCreate falls back to
     * fixed English texts for each getter that returns null.
     */
    CloudRecord labels;
    /**
     * Set in onCreate and again in copyKtpAddressToHome. The stored names in it drive the
     * pre-selection searches, while the save helpers fetch their own copy of the row.
     */
    AddressRecord addressRecord;

    SharedPreferences sharedPreferences;
    EmployeeApi requestService;
    /**
     * Read once in onCreate from the "HCIPref" preferences and sent with every region list
     * request; it is an empty string when nothing is stored under "api_token".
     */
    String api_token;

    TextView titleTV, stateTV, cityTV, districtTV, subDistrictTV,
            statehomeTV, cityHomeTV, districtHomeTV, subDritrictHomeTV;
    TextInputLayout postalCodeLay, addressLay, postalCodeHomeLay, addressHomeLay;
    ImageView backButtonIV;

    TextInputEditText postalCodeET, addressET, postalCodeHomeET, addressHomeET, maxDistanceET;
    EditText ktpLocationET, homeLocationET;
    ImageButton ktpMapIB, homeMapIB;
    CardView homeInfoCV;
    CheckBox sameAddressCB, homeAbsenceCB;
    SearchableSpinner stateSP, citySP, districtSP, subDistrictSP,
            stateHomeSP, cityHomeSP, districtHomeSP, subDistrictHomeSP;

    /**
     * Each names list pairs with the ids list of the same level by index, so names.get(i) is shown
     * for ids.get(i). Index 0 of each holds a "- Select ... -" placeholder paired with id 0.
     */
    ArrayList<String> stateNames, cityNames, districtNames, subDistrictNames,
            stateHomeNames, cityHomeNames, districtHomeNames, subDistrictHomeNames;
    ArrayList<Integer> stateIds, cityIds, districtIds, subDistrictIds,
            stateHomeIds, cityHomeIds, districtHomeIds, subDistrictHomeIds;
    ArrayAdapter<String> stateAdapter, cityAdapter, districtAdapter, subDistrictAdapter,
            stateHomeAdapter, cityHomeAdapter, districtHomeAdapter, subDistrictHomeAdapter;

    /**
     * Shared by every call of parseErrorMessages, including its recursive calls, so the callers
     * replace it with a new builder before each parse; without that, text from an earlier error
     * would appear again.
     */
    StringBuilder errorMessageContain = new StringBuilder();
    /**
     * Last location returned by the map screen, in whatever text form it sends under the "latLong"
     * extra.
     */
    String latLong;
    /**
     * Tells onActivityResult which address the map result belongs to; set to "ktp" or "home"
     * before the map screen starts, and while it stays "" a result is ignored.
     */
    String onMap = "";

    /**
     * Walks the top-level fields of a JSON error body and appends selected values to
     * errorMessageContain, returning the builder's whole text. For
     * {"message":"Invalid","errors":{"a":["x"]}} it appends "Invalid" with its quotes, recurses
     * into the errors object where no key matches, then appends the object itself, giving
     * "Invalid"{"a":["x"]} before the callers strip braces and quotes.
     */
    public String parseErrorMessages(String apiMessage) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        // readTree throws IOException when the text is not valid JSON; callers catch it. For a
        // node that is not an object, fields() yields nothing, so an array value adds nothing
        // here.
        JsonNode rootNode = mapper.readTree(apiMessage);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: "+"Key: " + field.getKey() + "\tValue:" + field.getValue());
            // JsonNode.toString keeps the JSON quoting, so a text value arrives as "Invalid" with
            // quotes; the callers remove the quote characters afterwards.
            if (field.getKey().equals("message")) {
                errorMessageContain.append(field.getValue().toString());
            }
            // The recursive call parses the nested value's own message, errors and invalid_fields
            // keys first, and then the whole nested value is appended as JSON text, so the output
            // holds both.
            if (field.getKey().equals("errors")) {
                parseErrorMessages(field.getValue().toString());
                errorMessageContain.append(field.getValue());
            }
            if (field.getKey().equals("invalid_fields")) {
                parseErrorMessages(field.getValue().toString());
                errorMessageContain.append(field.getValue());
            }
        }
        // Because the builder is a field, the returned text also contains anything appended before
        // this call started, which is why callers reset it first.
        return errorMessageContain.toString();
    }

    /**
     * Used by both the back button and the toolbar back image, so both leave the screen the same
     * way through finish().
     */
    void exitActivity(){
        finish();
    }

    /**
     * Copies the KTP province, city, district and sub-district (ids and names), postal code and
     * address onto the home fields of the same row with id 1. Both queries return that one row, so
     * the copy happens within a single record; the location, absence flag and maximum distance are
     * left unchanged.
     */
    void copyKtpAddressToHome(){

        RealmQuery<AddressRecord> sourceRecordQuery = realm.where(AddressRecord.class);
        sourceRecordQuery.equalTo("id", 1);
        addressRecord = sourceRecordQuery.findFirst();

        // The setters below write to a managed Realm object, which Realm only allows inside a
        // write transaction, so the copy and the commit stay together.
        realm.beginTransaction();

        RealmQuery<AddressRecord> addressQuery = realm.where(AddressRecord.class);
        addressQuery.equalTo("id", 1);
        AddressRecord homeRecord = addressQuery.findFirst();
        homeRecord.setHomeProvinceId(addressRecord.getKtpProvinceId());
        homeRecord.setHomeState(addressRecord.getKtpState());
        homeRecord.setHomeCityId(addressRecord.getKtpCityId());
        homeRecord.setHomeCity(addressRecord.getKtpCity());
        homeRecord.setHomeDistrictId(addressRecord.getKtpDistrictId());
        homeRecord.setHomeDistrict(addressRecord.getKtpDistrict());
        homeRecord.setHomeSubDistrictId(addressRecord.getKtpSubDistrictId());
        homeRecord.setHomeSubDistrict(addressRecord.getKtpSubDistrict());
        homeRecord.setHomePostalCode(addressRecord.getKtpPostalCode());
        homeRecord.setHomeAddress(addressRecord.getKtpAddress());

        realm.commitTransaction();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 340 is the one both map buttons pass to startActivityForResult. A result
        // that is not RESULT_OK, or any other code, leaves the fields and the record unchanged.
        if (requestCode == 340 && resultCode == RESULT_OK) {
            if (onMap.equals("ktp")){
                latLong = data.getStringExtra("latLong");
                ktpLocationET.setText(latLong);
                // Option 6 of saveKtpField writes the KTP location; the id argument is unused for
                // that option, so an empty string is passed.
                saveKtpField(6, latLong, "");
            } else if (onMap.equals("home")) {
                latLong = data.getStringExtra("latLong");
                homeLocationET.setText(latLong);
                saveHomeField(6, latLong, "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy(); the Realm instance opened in onCreate is released here,
        // and any later callback that saves would find it closed.
        realm.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_addresses);

        // Realm.init must run before any configuration or instance call. The built configuration
        // becomes the process-wide default, so other screens calling getDefaultInstance get the
        // same settings.
        Realm.init(this);
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        // With this flag Realm deletes the stored database file instead of migrating it when the
        // model schema changes, so all cached rows, including the address row, are lost in that
        // case.
        realmConfig.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfig.build());
        realm = Realm.getDefaultInstance();

        // Label texts are read from the single CloudRecord row with id 1; the setText calls below
        // use labels without a null check, so that row must exist before this screen opens.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();

        RealmQuery<EmployeeProfile> employeeQuery = realm.where(EmployeeProfile.class);
        employeeQuery.equalTo("id", 1);
        EmployeeProfile employee = employeeQuery.findFirst();

        // The AddressRecord row with id 1 is the one every save helper writes to; the code below
        // reads its getters directly, so the row and its string fields are expected to be present.
        RealmQuery<AddressRecord> addressQuery = realm.where(AddressRecord.class);
        addressQuery.equalTo("id", 1);
        addressRecord = addressQuery.findFirst();

        requestService = PostApiFactory.create(this);

        sharedPreferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // getString returns the given default "" when no token has been stored.
        api_token = sharedPreferences.getString("api_token", "");

        titleTV = (TextView) findViewById(R.id.title);
        backButtonIV = (ImageView) findViewById(R.id.back_button);
        stateTV = (TextView) findViewById(R.id.lang_state);
        cityTV = (TextView) findViewById(R.id.lang_city);
        districtTV = (TextView) findViewById(R.id.lang_district);
        subDistrictTV = (TextView) findViewById(R.id.lang_sub_district);
        postalCodeLay = (TextInputLayout) findViewById(R.id.lang_postal_code);
        addressLay = (TextInputLayout) findViewById(R.id.lang_address);

        statehomeTV = (TextView) findViewById(R.id.lang_state_home);
        cityHomeTV = (TextView) findViewById(R.id.lang_city_home);
        districtHomeTV = (TextView) findViewById(R.id.lang_district_home);
        subDritrictHomeTV = (TextView) findViewById(R.id.lang_sub_district_home);
        postalCodeHomeLay = (TextInputLayout) findViewById(R.id.lang_postal_code_home);
        addressHomeLay = (TextInputLayout) findViewById(R.id.lang_address_home);

        homeAbsenceCB = (CheckBox) findViewById(R.id.cb_home_absence);
        homeInfoCV = (CardView) findViewById(R.id.cv_personal_information_home);
        sameAddressCB = (CheckBox) findViewById(R.id.cb_address_same);

        maxDistanceET = (TextInputEditText) findViewById(R.id.et_max_distance);
        postalCodeET = (TextInputEditText) findViewById(R.id.et_postal_code);
        addressET = (TextInputEditText) findViewById(R.id.et_address);
        ktpLocationET = (EditText) findViewById(R.id.et_geo_location_ktp);
        homeLocationET = (EditText) findViewById(R.id.et_geo_location_home);
        ktpMapIB = (ImageButton) findViewById(R.id.btn_maps_ktp);
        homeMapIB = (ImageButton) findViewById(R.id.btn_maps_home);
        stateSP = (SearchableSpinner) findViewById(R.id.spinner_state);
        // Registering this activity on each spinner routes every selection, including those made
        // by setSelection in code, into onItemSelected.
        stateSP.setOnItemSelectedListener(this);
        citySP = (SearchableSpinner) findViewById(R.id.spinner_city);
        citySP.setOnItemSelectedListener(this);
        districtSP = (SearchableSpinner) findViewById(R.id.spinner_district);
        districtSP.setOnItemSelectedListener(this);
        subDistrictSP = (SearchableSpinner) findViewById(R.id.spinner_sub_district);
        subDistrictSP.setOnItemSelectedListener(this);

        postalCodeHomeET = (TextInputEditText) findViewById(R.id.et_postal_code_home);
        addressHomeET = (TextInputEditText) findViewById(R.id.et_address_home);
        stateHomeSP = (SearchableSpinner) findViewById(R.id.spinner_state_home);
        stateHomeSP.setOnItemSelectedListener(this);
        cityHomeSP = (SearchableSpinner) findViewById(R.id.spinner_city_home);
        cityHomeSP.setOnItemSelectedListener(this);
        districtHomeSP = (SearchableSpinner) findViewById(R.id.spinner_district_home);
        districtHomeSP.setOnItemSelectedListener(this);
        subDistrictHomeSP = (SearchableSpinner) findViewById(R.id.spinner_sub_district_home);
        subDistrictHomeSP.setOnItemSelectedListener(this);

        // When the prefix label is null the title is "Edit Addresses"; otherwise it is the prefix,
        // a space and the address label, for example prefix "Edit" and label "Address" give "Edit
        // Address".
        titleTV.setText(labels.getTitlePrefix() == null ? "Edit Addresses" : labels.getTitlePrefix() +" "+ labels.getAddressLabel());
        stateTV.setText(labels.getStateLabel() == null ? "State" : labels.getStateLabel());
        cityTV.setText(labels.getCityLabel() == null ? "City" : labels.getCityLabel());
        districtTV.setText(labels.getDistrictLabel() == null ? "District" : labels.getDistrictLabel());
        subDistrictTV.setText(labels.getSubDistrictLabel() == null ? "Sub District" : labels.getSubDistrictLabel());
        postalCodeLay.setHint(labels.getPostalCodeLabel() == null ? "Postal Code" : labels.getPostalCodeLabel());
        addressLay.setHint(labels.getAddressLabel() == null ? "Address" : labels.getAddressLabel());

        statehomeTV.setText(labels.getStateHomeLabel() == null ? "State Home" : labels.getStateHomeLabel());
        cityHomeTV.setText(labels.getCityHomeLabel() == null ? "City Home" : labels.getCityHomeLabel());
        districtHomeTV.setText(labels.getDistrictHomeLabel() == null ? "District HOme" : labels.getDistrictHomeLabel());
        subDritrictHomeTV.setText(labels.getSubDistrictHomeLabel() == null ? "Sub District Home" : labels.getSubDistrictHomeLabel());
        postalCodeHomeLay.setHint(labels.getPostalCodeHomeLabel() == null ? "Postal Code Home" : labels.getPostalCodeHomeLabel());
        addressHomeLay.setHint(labels.getAddressHomeLabel() == null ? "Address Home" : labels.getAddressHomeLabel());

        backButtonIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitActivity();
            }
        });

        // Builds the KTP state lists with the placeholder at index 0 and then the approved states
        // in their list order, so position i in the spinner maps to stateIds.get(i); an empty
        // approved list leaves only the placeholder.
        stateIds = new ArrayList<>();
        stateNames = new ArrayList<>();
        stateIds.add(0);
        stateNames.add("- Select State -");
        for (int i = 0; i < UpdateProfileActivity.approvedStates.size(); i++) {
            stateIds.add(UpdateProfileActivity.approvedStates.get(i).getId());
            stateNames.add(UpdateProfileActivity.approvedStates.get(i).getStateName());
        }
        // The home spinner gets its own lists with the same content, so changes to one address's
        // state lists never affect the other spinner's adapter.
        stateHomeIds = new ArrayList<>();
        stateHomeNames = new ArrayList<>();
        stateHomeIds.add(0);
        stateHomeNames.add("- Select State -");
        for (int i = 0; i < UpdateProfileActivity.approvedStates.size(); i++) {
            stateHomeIds.add(UpdateProfileActivity.approvedStates.get(i).getId());
            stateHomeNames.add(UpdateProfileActivity.approvedStates.get(i).getStateName());
        }

        // The adapter holds a reference to stateNames, so the spinner shows that list's entries in
        // index order.
        stateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, stateNames);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSP.setAdapter(stateAdapter);
        // Pre-selects the first entry whose name contains the stored state name in any case. For
        // example, a stored "east" picks the first name containing "East". The stored name is
        // quoted inside a regex, so regex characters in it match as plain text. If
        // nothing matches, stateIndex keeps its initial 0 and the placeholder shows. An empty
        // stored name skips the search and also leaves the placeholder. The selection reaches
        // onItemSelected, which requests the cities for that state.
        if (!addressRecord.getKtpState().equals("")) {
            for (int i=0;i<stateNames.size();i++){
                if (stateNames.get(i).matches("(?i).*("+Pattern.quote(addressRecord.getKtpState())+").*")){
                    stateIndex = i;
                    break;
                }
            }
            stateSP.setSelection(stateIndex);
        }

        // Home state pre-selection follows the same case-insensitive contains search as the KTP
        // state above, using the stored home state and stateHomeIndex.
        stateHomeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, stateHomeNames);
        stateHomeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateHomeSP.setAdapter(stateHomeAdapter);
        if (!addressRecord.getHomeState().equals("")) {
            for (int i=0;i<stateHomeNames.size();i++){
                if (stateHomeNames.get(i).matches("(?i).*("+Pattern.quote(addressRecord.getHomeState())+").*")){
                    stateHomeIndex = i;
                    break;
                }
            }
            stateHomeSP.setSelection(stateHomeIndex);
        }

        // The stored text is set before the watcher is attached, so filling the field on start
        // does not trigger a save.
        postalCodeET.setText(addressRecord.getKtpPostalCode());
        postalCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saves on every character change, one Realm transaction per keystroke, using
                // option 4 for the KTP postal code.
                saveKtpField(4,s.toString(),"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        addressET.setText(addressRecord.getKtpAddress());
        addressET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveKtpField(5,s.toString(),"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // UpdateProfileActivity.defaultId is static and shared with that screen; 1 shows the home
        // address card with the box checked, any other value hides the card and unchecks the box.
        if (UpdateProfileActivity.defaultId == 1) {
            sameAddressCB.setChecked(true);
            homeInfoCV.setVisibility(View.VISIBLE);
        } else {
            sameAddressCB.setChecked(false);
            homeInfoCV.setVisibility(View.GONE);
        }

        // A click listener sees the box state after the toggle. Checked sets defaultId to 1 and
        // shows the home card; unchecked sets it to 0, hides the card and overwrites the home
        // fields with the KTP ones.
        sameAddressCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    UpdateProfileActivity.defaultId = 1;
                    homeInfoCV.setVisibility(View.VISIBLE);
                } else {
                    UpdateProfileActivity.defaultId = 0;
                    homeInfoCV.setVisibility(View.GONE);
                    // After this copy the home postal code and address fields on screen still show
                    // their old text, because only the Realm row is changed here.
                    copyKtpAddressToHome();
                }
            }
        });

        postalCodeHomeET.setText(addressRecord.getHomePostalCode());
        postalCodeHomeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveHomeField(4,s.toString(),"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        addressHomeET.setText(addressRecord.getHomeAddress());
        addressHomeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveHomeField(5,s.toString(),"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Locations are set without watchers; they change only through the map result handled in
        // onActivityResult.
        ktpLocationET.setText(addressRecord.getKtpLocation());
        homeLocationET.setText(addressRecord.getHomeLocation());
        // onMap is set before the map screen starts so that onActivityResult writes the returned
        // location to the KTP field; the home button below sets "home" with the same request code.
        ktpMapIB.setOnClickListener(view -> {
            Intent intent = new Intent(this, MapOfficeLocation.class);
            onMap = "ktp";
            startActivityForResult(intent, 340);
        });
        homeMapIB.setOnClickListener(view -> {
            Intent intent = new Intent(this, MapOfficeLocation.class);
            onMap = "home";
            startActivityForResult(intent, 340);
        });
        // The stored absence flag is a string: exactly "1" checks the box, and any other value,
        // including "0" or "", leaves it unchecked.
        if (addressRecord.getHomeAbsence().equals("1")){
            homeAbsenceCB.setChecked(true);
        } else {
            homeAbsenceCB.setChecked(false);
        }
        homeAbsenceCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox absenceCB = (CheckBox) view;
                // The flag is saved as "1" or "0" through option 7 of saveKtpField, which writes
                // the home absence field even though it is the KTP helper.
                if (absenceCB.isChecked())  saveKtpField(7,"1","");
                else saveKtpField(7,"0","");
            }
        });
        // Maximum distance is kept as text; whatever is typed, including an empty string, is
        // stored as is through option 8.
        maxDistanceET.setText(addressRecord.getMaxDistance());
        maxDistanceET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveKtpField(8,s.toString(),"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Current position in each list, also used as the result of the pre-selection searches.
     * stateIndex starts at 0, so when no state name matches, the placeholder at position 0 is
     * selected.
     */
    int stateIndex = 0, cityIndex = 0, districtIndex = 0, subDistrictIndex = 0;
    int stateHomeIndex = 0, cityHomeIndex = 0, districtHomeIndex = 0, subDistrictHomeIndex = 0;

    /**
     * Handles all eight spinners in two chains of four levels. A state, city or district choice
     * resets the next level's lists to the placeholder, requests that level for the chosen id and,
     * when the response succeeds, fills the next spinner and then saves the chosen level. A
     * sub-district choice only saves. For example, a stored KTP address is restored as state, then
     * cities arrive, city is selected, districts arrive and so on.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinner_state) {
            stateIndex = position;
            // The city lists are rebuilt for every state selection and filled only when the
            // response arrives. Until then cityIds holds only the placeholder, so a city chosen in
            // between from the old list is ignored.
            cityIds = new ArrayList<>();
            cityNames = new ArrayList<>();
            // The id at the chosen position, so the placeholder at position 0 requests cities for
            // id "0".
            String stateID = stateIds.get(stateIndex).toString();

            cityIds.add(0);
            cityNames.add("- Select City -");

            // The call runs asynchronously and its callback runs later on the main thread, so the
            // code after enqueue does not see the new city list yet.
            Call<CityResponse> cityToPost = requestService.getCityEmployeeList(
                    "GET",
                    api_token,
                    stateID
            );
            cityToPost.enqueue(new Callback<CityResponse>() {
                @Override
                public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                    // The city lists are filled from the response in order after the placeholder,
                    // keeping ids and names aligned by index.
                    if (response.isSuccessful()) {
                        List<City> responses = response.body().getResponses();
                        for (int i = 0; i < responses.size(); i++) {
                            cityIds.add(responses.get(i).getId());
                            cityNames.add(responses.get(i).getCityName());
                        }

                        // A new adapter is built over the refilled cityNames and attached,
                        // replacing the list the city spinner showed before.
                        cityAdapter = new ArrayAdapter<String>(EditAddressesActivity.this, android.R.layout.simple_spinner_dropdown_item, cityNames);
                        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        citySP.setAdapter(cityAdapter);
                        // Looks for the first city whose name contains the stored KTP city in any
                        // case; each miss resets cityIndex to 0, so the result is the matching
                        // position or 0. An empty stored city skips the search and selection.
                        if (!addressRecord.getKtpCity().equals("")) {
                            for (int i=0;i<cityNames.size();i++){
                                if (cityNames.get(i).matches("(?i).*("+Pattern.quote(addressRecord.getKtpCity())+").*")){
                                    cityIndex = i;
                                    break;
                                } else {
                                    cityIndex = 0;
                                }
                            }
                            citySP.setSelection(cityIndex);
                        }

                        // Saves the state chosen at position only after the cities have loaded; if
                        // the request fails, the stored state stays as before. Choosing the
                        // placeholder saves "- Select State -" with id "0".
                        saveKtpField(0,stateNames.get(position), stateIds.get(position).toString());
                    } else {
                        // 404, 429 and 500 get fixed messages; any other failing code has its
                        // error body parsed for a message.
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(EditAddressesActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(EditAddressesActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(EditAddressesActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                // The builder is reset so the message built here holds only this
                                // response's error text.
                                try {
                                    errorMessageContain = new StringBuilder();
                                    // JSONObject throws JSONException when the body is not a JSON
                                    // object; that case and an unreadable body are caught below,
                                    // printing the trace and showing no toast.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String message = jObjError.toString();
                                    message = parseErrorMessages(message);
                                    // Removes braces and quotes left by the JSON text, so
                                    // "Invalid"{"a":["x"]} becomes Invalida:[x].
                                    message = message.replace("{", "");
                                    message = message.replace("}", "");
                                    message = message.replace("\"", "");
                                    // Html.fromHtml turns any HTML markup or entities in the
                                    // message into plain text before it is shown.
                                    Toast.makeText(EditAddressesActivity.this, "Error get data city : " + Html.fromHtml(message).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<CityResponse> call, Throwable t) {

                }
            });
        }
        // The bound check skips selections that fall outside the current cityIds, such as
        // positions from the old adapter while the list holds only the placeholder.
        if (parent.getId() == R.id.spinner_city && position < cityIds.size()) {
            cityIndex = position;
            districtIds = new ArrayList<>();
            districtNames = new ArrayList<>();
            // The placeholder city at position 0 requests districts for id "0".
            String cityID = cityIds.get(cityIndex).toString();

            districtIds.add(0);
            districtNames.add("- Select District -");

            Call<DistrictResponse> districtToPost = requestService.getDistrictEmployeeList(
                    "GET",
                    api_token,
                    cityID
            );
            districtToPost.enqueue(new Callback<DistrictResponse>() {
                @Override
                public void onResponse(Call<DistrictResponse> call, Response<DistrictResponse> response) {
                    if (response.isSuccessful()) {
                        List<District> responses = response.body().getResponses();
                        for (int i = 0; i < responses.size(); i++) {
                            districtIds.add(responses.get(i).getId());
                            districtNames.add(responses.get(i).getDistrictName());
                        }

                        districtAdapter = new ArrayAdapter<String>(EditAddressesActivity.this, android.R.layout.simple_spinner_dropdown_item, districtNames);
                        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        districtSP.setAdapter(districtAdapter);
                        // Same case-insensitive contains search as for cities, against the stored
                        // KTP district; a miss or an empty stored name leads to position 0 or no
                        // selection.
                        if (!addressRecord.getKtpDistrict().equals("")) {
                            for (int i=0;i<districtNames.size();i++){
                                if (districtNames.get(i).matches("(?i).*("+Pattern.quote(addressRecord.getKtpDistrict())+").*")){
                                    districtIndex = i;
                                    break;
                                } else {
                                    districtIndex = 0;
                                }
                            }
                            districtSP.setSelection(districtIndex);
                        }

                        // The chosen city is saved with option 1 only after its districts load
                        // successfully.
                        saveKtpField(1,cityNames.get(position), cityIds.get(position).toString());
                    } else {
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(EditAddressesActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(EditAddressesActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(EditAddressesActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                try {
                                    errorMessageContain = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String message = jObjError.toString();
                                    message = parseErrorMessages(message);
                                    message = message.replace("{", "");
                                    message = message.replace("}", "");
                                    message = message.replace("\"", "");
                                    Toast.makeText(EditAddressesActivity.this, "Error get data district : " + Html.fromHtml(message).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictResponse> call, Throwable t) {

                }
            });
        }

        // Same pattern one level down: the chosen district requests its sub-districts, and the
        // district is saved only after they load.
        if (parent.getId() == R.id.spinner_district && position < districtIds.size()) {
            districtIndex = position;
            subDistrictIds = new ArrayList<>();
            subDistrictNames = new ArrayList<>();
            String districtID = districtIds.get(districtIndex).toString();

            subDistrictIds.add(0);
            subDistrictNames.add("- Select Sub District-");

            Call<SubDistrictResponse> subDistrictToPost = requestService.getSubDistrictEmployeeList(
                    "GET",
                    api_token,
                    districtID
            );
            subDistrictToPost.enqueue(new Callback<SubDistrictResponse>() {
                @Override
                public void onResponse(Call<SubDistrictResponse> call, Response<SubDistrictResponse> response) {
                    if (response.isSuccessful()) {
                        List<SubDistrict> responses = response.body().getResponses();
                        for (int i = 0; i < responses.size(); i++) {
                            subDistrictIds.add(responses.get(i).getId());
                            subDistrictNames.add(responses.get(i).getSubDistrictName());
                        }
                        subDistrictAdapter = new ArrayAdapter<String>(EditAddressesActivity.this, android.R.layout.simple_spinner_dropdown_item, subDistrictNames);
                        subDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        subDistrictSP.setAdapter(subDistrictAdapter);
                        // Pre-selects the first sub-district whose name contains the stored KTP
                        // sub-district in any case, or position 0 when none does.
                        if (!addressRecord.getKtpSubDistrict().equals("")) {
                            for (int i=0;i<subDistrictNames.size();i++){
                                if (subDistrictNames.get(i).matches("(?i).*("+Pattern.quote(addressRecord.getKtpSubDistrict())+").*")){
                                    subDistrictIndex = i;
                                    break;
                                } else {
                                    subDistrictIndex = 0;
                                }
                            }
                            subDistrictSP.setSelection(subDistrictIndex);
                        }

                        // Stores the district at the chosen position with option 2.
                        saveKtpField(2,districtNames.get(position),districtIds.get(position).toString());
                    } else {
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(EditAddressesActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(EditAddressesActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(EditAddressesActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                try {
                                    errorMessageContain = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String message = jObjError.toString();
                                    message = parseErrorMessages(message);
                                    message = message.replace("{", "");
                                    message = message.replace("}", "");
                                    message = message.replace("\"", "");
                                    Toast.makeText(EditAddressesActivity.this, "Error get data sub district : " + Html.fromHtml(message).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<SubDistrictResponse> call, Throwable t) {

                }
            });
        }

        // The last KTP level starts no request; the chosen sub-district name and id are saved at
        // once with option 3.
        if (parent.getId() == R.id.spinner_sub_district && position < subDistrictIds.size()) {
            saveKtpField(3,subDistrictNames.get(position), subDistrictIds.get(position).toString());
        }

        // The home chain repeats the KTP chain with the home lists, home spinners and
        // saveHomeField, so a home choice never changes the KTP lists or fields.
        if (parent.getId() == R.id.spinner_state_home) {
            stateHomeIndex = position;
            cityHomeIds = new ArrayList<>();
            cityHomeNames = new ArrayList<>();
            String stateID = stateHomeIds.get(stateHomeIndex).toString();

            cityHomeIds.add(0);
            cityHomeNames.add("- Select City -");

            Call<CityResponse> cityToPost = requestService.getCityEmployeeList(
                    "GET",
                    api_token,
                    stateID
            );
            cityToPost.enqueue(new Callback<CityResponse>() {
                @Override
                public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                    if (response.isSuccessful()) {
                        List<City> responses = response.body().getResponses();
                        for (int i = 0; i < responses.size(); i++) {
                            cityHomeIds.add(responses.get(i).getId());
                            cityHomeNames.add(responses.get(i).getCityName());
                        }

                        cityHomeAdapter = new ArrayAdapter<String>(EditAddressesActivity.this, android.R.layout.simple_spinner_dropdown_item, cityHomeNames);
                        cityHomeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cityHomeSP.setAdapter(cityHomeAdapter);
                        // Searches against the stored home city, so the home spinner restores its
                        // own value rather than the KTP one.
                        if (!addressRecord.getHomeCity().equals("")) {
                            for (int i=0;i<cityHomeNames.size();i++){
                                if (cityHomeNames.get(i).matches("(?i).*("+Pattern.quote(addressRecord.getHomeCity())+").*")){
                                    cityHomeIndex = i;
                                    break;
                                } else {
                                    cityHomeIndex = 0;
                                }
                            }
                            cityHomeSP.setSelection(cityHomeIndex);
                        }

                        // Saves the home state with option 0 of saveHomeField once the home cities
                        // have loaded.
                        saveHomeField(0,stateHomeNames.get(position), stateHomeIds.get(position).toString());
                    } else {
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(EditAddressesActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(EditAddressesActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(EditAddressesActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                try {
                                    errorMessageContain = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String message = jObjError.toString();
                                    message = parseErrorMessages(message);
                                    message = message.replace("{", "");
                                    message = message.replace("}", "");
                                    message = message.replace("\"", "");
                                    Toast.makeText(EditAddressesActivity.this, "Error get data city : " + Html.fromHtml(message).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<CityResponse> call, Throwable t) {

                }
            });
        }
        // Guarded by the size of cityHomeIds, which holds only the placeholder while a home city
        // request is pending.
        if (parent.getId() == R.id.spinner_city_home && position < cityHomeIds.size()) {
            cityHomeIndex = position;
            districtHomeIds = new ArrayList<>();
            districtHomeNames = new ArrayList<>();
            String cityID = cityHomeIds.get(cityHomeIndex).toString();

            districtHomeIds.add(0);
            districtHomeNames.add("- Select District -");

            Call<DistrictResponse> districtToPost = requestService.getDistrictEmployeeList(
                    "GET",
                    api_token,
                    cityID
            );
            districtToPost.enqueue(new Callback<DistrictResponse>() {
                @Override
                public void onResponse(Call<DistrictResponse> call, Response<DistrictResponse> response) {
                    if (response.isSuccessful()) {
                        List<District> responses = response.body().getResponses();
                        for (int i = 0; i < responses.size(); i++) {
                            districtHomeIds.add(responses.get(i).getId());
                            districtHomeNames.add(responses.get(i).getDistrictName());
                        }

                        districtHomeAdapter = new ArrayAdapter<String>(EditAddressesActivity.this, android.R.layout.simple_spinner_dropdown_item, districtHomeNames);
                        districtHomeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        districtHomeSP.setAdapter(districtHomeAdapter);
                        if (!addressRecord.getHomeDistrict().equals("")) {
                            for (int i=0;i<districtHomeNames.size();i++){
                                if (districtHomeNames.get(i).matches("(?i).*("+Pattern.quote(addressRecord.getHomeDistrict())+").*")){
                                    districtHomeIndex = i;
                                    break;
                                } else {
                                    districtHomeIndex = 0;
                                }
                            }
                            districtHomeSP.setSelection(districtHomeIndex);
                        }

                        // Saves the home city with option 1 only when its districts load
                        // successfully.
                        saveHomeField(1,cityHomeNames.get(position), cityHomeIds.get(position).toString());
                    } else {
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(EditAddressesActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(EditAddressesActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(EditAddressesActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                try {
                                    errorMessageContain = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String message = jObjError.toString();
                                    message = parseErrorMessages(message);
                                    message = message.replace("{", "");
                                    message = message.replace("}", "");
                                    message = message.replace("\"", "");
                                    Toast.makeText(EditAddressesActivity.this, "Error get data district : " + Html.fromHtml(message).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictResponse> call, Throwable t) {

                }
            });
        }

        // The chosen home district requests its sub-districts; the placeholder requests id "0".
        if (parent.getId() == R.id.spinner_district_home && position < districtHomeIds.size()) {
            districtHomeIndex = position;
            subDistrictHomeIds = new ArrayList<>();
            subDistrictHomeNames = new ArrayList<>();
            String districtID = districtHomeIds.get(districtHomeIndex).toString();

            subDistrictHomeIds.add(0);
            subDistrictHomeNames.add("- Select Sub District-");

            Call<SubDistrictResponse> subDistrictToPost = requestService.getSubDistrictEmployeeList(
                    "GET",
                    api_token,
                    districtID
            );
            subDistrictToPost.enqueue(new Callback<SubDistrictResponse>() {
                @Override
                public void onResponse(Call<SubDistrictResponse> call, Response<SubDistrictResponse> response) {
                    if (response.isSuccessful()) {
                        List<SubDistrict> responses = response.body().getResponses();
                        for (int i = 0; i < responses.size(); i++) {
                            subDistrictHomeIds.add(responses.get(i).getId());
                            subDistrictHomeNames.add(responses.get(i).getSubDistrictName());
                        }
                        subDistrictHomeAdapter = new ArrayAdapter<String>(EditAddressesActivity.this, android.R.layout.simple_spinner_dropdown_item, subDistrictHomeNames);
                        subDistrictHomeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        subDistrictHomeSP.setAdapter(subDistrictHomeAdapter);
                        if (!addressRecord.getHomeSubDistrict().equals("")) {
                            for (int i=0;i<subDistrictHomeNames.size();i++){
                                if (subDistrictHomeNames.get(i).matches("(?i).*("+Pattern.quote(addressRecord.getHomeSubDistrict())+").*")){
                                    subDistrictHomeIndex = i;
                                    break;
                                } else {
                                    subDistrictHomeIndex = 0;
                                }
                            }
                            subDistrictHomeSP.setSelection(subDistrictHomeIndex);
                        }

                        // Saves the home district with option 2 after the home sub-districts load.
                        saveHomeField(2,districtHomeNames.get(position),districtHomeIds.get(position).toString());
                    } else {
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(EditAddressesActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(EditAddressesActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(EditAddressesActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                try {
                                    errorMessageContain = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String message = jObjError.toString();
                                    message = parseErrorMessages(message);
                                    message = message.replace("{", "");
                                    message = message.replace("}", "");
                                    message = message.replace("\"", "");
                                    Toast.makeText(EditAddressesActivity.this, "Error get data sub district : " + Html.fromHtml(message).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<SubDistrictResponse> call, Throwable t) {

                }
            });
        }

        // The last home level saves straight away with option 3 and starts no request.
        if (parent.getId() == R.id.spinner_sub_district_home && position < subDistrictHomeIds.size()) {
            saveHomeField(3,subDistrictHomeNames.get(position), subDistrictHomeIds.get(position).toString());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Writes one KTP field of row id 1 in its own transaction. Options 0 to 3 store a region name
     * together with its id; 4 postal code, 5 address, 6 location, 7 home absence, 8 maximum
     * distance. Any other option commits a transaction with no change.
     */
    void saveKtpField(Integer option, String data, String id){
        realm.beginTransaction();
        RealmQuery<AddressRecord> addressQuery = realm.where(AddressRecord.class);
        addressQuery.equalTo("id", 1);
        // This local copy hides the field of the same name, so the write goes to a row fetched
        // inside this transaction rather than to the object held by the activity.
        AddressRecord addressRecord = addressQuery.findFirst();
        switch (option) {
            case 0:
                addressRecord.setKtpProvinceId(id);
                addressRecord.setKtpState(data);
                break;
            case 1:
                addressRecord.setKtpCityId(id);
                addressRecord.setKtpCity(data);
                break;
            case 2:
                addressRecord.setKtpDistrictId(id);
                addressRecord.setKtpDistrict(data);
                break;
            case 3:
                addressRecord.setKtpSubDistrictId(id);
                addressRecord.setKtpSubDistrict(data);
                break;
            case 4:
                addressRecord.setKtpPostalCode(data);
                break;
            case 5:
                addressRecord.setKtpAddress(data);
                break;
            case 6:
                addressRecord.setKtpLocation(data);
                break;
            // Home absence is written through the KTP helper; saveHomeField has no option for it.
            case 7:
                addressRecord.setHomeAbsence(data);
                break;
            case 8:
                addressRecord.setMaxDistance(data);
                break;
        }
        // Commits after the switch, so each call becomes one write, whichever option it carries.
        realm.commitTransaction();
    }

    /**
     * Home counterpart of saveKtpField on the same row: options 0 to 3 store name and id for
     * state, city, district and sub-district, 4 postal code, 5 address, 6 location. Options 7 and
     * 8 have no case here, so they commit with no change.
     */
    void saveHomeField(Integer option, String data, String id) {
        realm.beginTransaction();
        RealmQuery<AddressRecord> addressQuery = realm.where(AddressRecord.class);
        addressQuery.equalTo("id", 1);
        AddressRecord addressRecord = addressQuery.findFirst();
        switch (option) {
            case 0:
                addressRecord.setHomeProvinceId(id);
                addressRecord.setHomeState(data);
                break;
            case 1:
                addressRecord.setHomeCityId(id);
                addressRecord.setHomeCity(data);
                break;
            case 2:
                addressRecord.setHomeDistrictId(id);
                addressRecord.setHomeDistrict(data);
                break;
            case 3:
                addressRecord.setHomeSubDistrictId(id);
                addressRecord.setHomeSubDistrict(data);
                break;
            case 4:
                addressRecord.setHomePostalCode(data);
                break;
            case 5:
                addressRecord.setHomeAddress(data);
                break;
            case 6:
                addressRecord.setHomeLocation(data);
                break;
        }
        // One commit per call, so each typed character or spinner choice on the home side is
        // written on its own.
        realm.commitTransaction();
    }
}
