/*
 * Activity form for adding or editing an office, chosen by the "type" extra: "add" posts a new
 * office, while "setting" fills the fields from intent extras and sends a PUT edit. onCreate reads
 * the extras and the stored API token, starts two asynchronous loads that fill the city and parent
 * spinners, reads localized labels from the Realm record with id 1, and wires the radio, map and
 * save buttons. Spinner choices reach cityId and parentId through onItemSelected, and the map
 * screen returns coordinates through onActivityResult. The save handler reads all of these at
 * click time. Failed responses are shown in a warning dialog, with parseErrors flattening a JSON
 * error body into text held in the shared errorMessage builder.
 */
package com.apps.HumanCloudz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.city.City;
import app.city.CityListResponse;
import app.office3.OfficeLocationApi;
import app.office3.OfficeLocationApiFactory;
import app.v1.Office;
import app.v1.OfficeResponse;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingLocationDialog extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * Values passed in through intent extras; in "setting" mode they seed the form fields.
     */
    String officeCode;
    String officeName;
    String officeAddress;
    String geoLocation;
    String description;
    /**
     * Holds "1" or "0" as a string; the radio click handlers overwrite it and save sends it
     * unchanged.
     */
    String isActive;
    String id;
    String apiToken;
    /**
     * Mode flag compared against "setting" and "add" in onCreate, both loaders and the save
     * handler; any other value sets no title and makes save do nothing.
     */
    String type;
    EditText officeCodeField;
    EditText officeNameField;
    EditText officeAddressField;
    EditText geoLocationField;
    EditText descriptionField;
    EditText distanceField;
    int distance;
    RadioButton activeRadio;
    RadioButton disableRadio;
    ImageButton mapsButton;
    Button saveButton;
    Bundle extras;
    SharedPreferences prefs;
    Realm realm;
    CloudRecord lang;
    OfficeLocationApi apiService;

    SearchableSpinner citySpinner;
    /**
     * Parallel lists: spinner position i shows cityNames.get(i) and maps to cityIds.get(i) in
     * onItemSelected.
     */
    ArrayList<Integer> cityIds;
    ArrayList<String> cityNames;
    ArrayAdapter<String> cityAdapter;

    SearchableSpinner parentSpinner;
    /**
     * Parallel lists for the parent spinner, indexed the same way as the city lists.
     */
    ArrayList<Integer> parentIds;
    ArrayList<String> parentNames;
    ArrayAdapter<String> parentAdapter;

    /**
     * Selected ids as strings, with "0" meaning none; onCreate overwrites them from the extras and
     * onItemSelected overwrites them from the spinners.
     */
    String cityId = "0";
    String parentId = "0";

    /**
     * Requests the city list and, on success, puts a placeholder with id 0 ahead of the server
     * cities. For cities (5,"A") and (9,"B") the lists become ids [0,5,9] and names ["Select
     * City","A","B"]. An empty result leaves the spinner without an adapter.
     */
    void loadCities(){
        Call<CityListResponse> cityListResponseCall = apiService.getCityList("GET",apiToken,"0","city_name","");
        cityListResponseCall.enqueue(new Callback<CityListResponse>() {
            @Override
            public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                if (response.isSuccessful()) {

                    List<City> cities = response.body().getCities();
                    if (!cities.isEmpty()) {
                        cityIds.add(0);
                        cityNames.add("Select City");
                        for (int i = 0; i < cities.size(); i++) {
                            cityIds.add(cities.get(i).getCityId());
                            cityNames.add(cities.get(i).getCityName());

                        }
                        cityAdapter = new ArrayAdapter<String>(SettingLocationDialog.this, android.R.layout.simple_spinner_dropdown_item, cityNames);
                        // Drop down layout style - list view with radio button
                        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        citySpinner.setAdapter(cityAdapter);
                        citySpinner.setOnItemSelectedListener(SettingLocationDialog.this);
                        citySpinner.setTitle("Select City");

                        // In edit mode the spinner moves to the position of the incoming cityId;
                        // with ids [0,5,9] and cityId "5" that is position 1.
                        if(type.equals("setting")){
                            citySpinner.setSelection(cityIds.indexOf(Integer.valueOf(cityId)));
                        }


                    }

                } else {
                    // 429, 404 and 500 get fixed messages; any other status tries to read the
                    // error body as JSON and show its parsed text.
                    int statusCode = response.code();
                    switch (statusCode) {
                        case 429:
                            AlertDialogs.showWarningDialog(SettingLocationDialog.this,"Too Many Attempts");

                            break;
                        case 404:
                            AlertDialogs.showWarningDialog(SettingLocationDialog.this,"Url Not Found");

                            break;
                        case 500:
                            AlertDialogs.showWarningDialog(SettingLocationDialog.this,"Server Error");

                            break;
                        default:
                        try {
                            // parseErrors appends to the shared errorMessage, so it is replaced
                            // first to keep text from an earlier error out of this message.
                            errorMessage = new StringBuilder();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String error = parseErrors(jObjError.toString());
                            // parseErrors keeps values as JSON text, so braces and quotes are
                            // stripped for display; for example "\"Invalid\"" becomes Invalid.
                            error = error.replace("{", "").replace("}", "").replace("\"", "");
                            AlertDialogs.showWarningDialog(SettingLocationDialog.this,error);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            AlertDialogs.showWarningDialog(SettingLocationDialog.this,"Server Error " + statusCode);
                        }
                            break;
                    }
                }

            }
            @Override
            public void onFailure(Call<CityListResponse> call, Throwable t) {
                // Called when no HTTP response was received, such as on a network error.
                AlertDialogs.showWarningDialog(SettingLocationDialog.this,"Connection Failed");

            }


        });

    }

    /**
     * Same flow as loadCities for the parent spinner, fetching the office list. Each label joins
     * office code and name, e.g. "HQ - Head Office", after a placeholder with id 0 at position 0.
     */
    void loadParents(){
        Call<OfficeResponse> officeResponseCall = apiService.getListPaging("GET",apiToken,"0","","");
        officeResponseCall.enqueue(new Callback<OfficeResponse>() {
            @Override
            public void onResponse(Call<OfficeResponse> call, Response<OfficeResponse> response) {
                if (response.isSuccessful()) {

                    List<Office> offices = response.body().getResponses();
                    if (!offices.isEmpty()) {
                        parentIds.add(0);
                        parentNames.add("Select Parent");
                        for (int i = 0; i < offices.size(); i++) {
                            parentIds.add(offices.get(i).getId());
                            parentNames.add(offices.get(i).getOfficeCode()+" - "+offices.get(i).getOfficeName());

                        }
                        parentAdapter = new ArrayAdapter<String>(SettingLocationDialog.this, android.R.layout.simple_spinner_dropdown_item, parentNames);
                        // Drop down layout style - list view with radio button
                        parentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        parentSpinner.setAdapter(parentAdapter);
                        parentSpinner.setOnItemSelectedListener(SettingLocationDialog.this);
                        parentSpinner.setTitle("Select Parent");

                        if(type.equals("setting")){
                            parentSpinner.setSelection(parentIds.indexOf(Integer.valueOf(parentId)));
                        }


                    }

                } else {
                    int statusCode = response.code();
                    switch (statusCode) {
                        case 429:
                            AlertDialogs.showWarningDialog(SettingLocationDialog.this,"Too Many Attempts");

                            break;
                        case 404:
                            AlertDialogs.showWarningDialog(SettingLocationDialog.this,"Url Not Found");

                            break;
                        case 500:
                            AlertDialogs.showWarningDialog(SettingLocationDialog.this,"Server Error");

                            break;
                        default:
                            try {
                                errorMessage = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String error = parseErrors(jObjError.toString());
                                error = error.replace("{", "").replace("}", "").replace("\"", "");
                                AlertDialogs.showWarningDialog(SettingLocationDialog.this,error);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                AlertDialogs.showWarningDialog(SettingLocationDialog.this,"Server Error " + statusCode);
                            }
                            break;
                    }
                }

            }
            @Override
            public void onFailure(Call<OfficeResponse> call, Throwable t) {
                AlertDialogs.showWarningDialog(SettingLocationDialog.this,"Connection Failed");

            }


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 340 is the request code the maps button uses, so only results from that map screen fill
        // the geo field. A cancelled pick leaves the field unchanged.
        if (requestCode == 340) {
            if(resultCode == RESULT_OK){
                latLong = data.getStringExtra("latLong");
                geoLocationField.setText(latLong);
            }
        }
    }

    /**
     * Last coordinates returned by the map screen; the save handler reads geoLocationField, not
     * this field.
     */
    String latLong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_location_dialog);
        // Precondition: the launching intent carries extras, since every value below is read from
        // this bundle.
        extras = getIntent().getExtras();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        apiService = OfficeLocationApiFactory.create(this);
        prefs = this.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Empty string when no token is stored; it is passed unchanged to every API call.
        apiToken = prefs.getString("api_token","");
        officeCode = extras.getString("office_code");
        officeName = extras.getString("office_name");
        officeAddress = extras.getString("office_address");
        geoLocation = extras.getString("geo_location");
        description = extras.getString("description");
        isActive = extras.getString("is_active");
        type = extras.getString("type");
        id = extras.getString("id");
        // getInt gives 0 when "distance" is absent; only edit mode writes this value into the
        // field.
        distance = extras.getInt("distance");


        // Ids arrive as strings and are parsed with Integer.valueOf later to find spinner
        // positions in edit mode.
        cityId = extras.getString("id_city_send");
        parentId = extras.getString("id_parent_send");

        officeCodeField = findViewById(R.id.et_office_code);
        officeNameField = findViewById(R.id.et_office_name);
        officeAddressField = findViewById(R.id.et_office_address);
        geoLocationField = findViewById(R.id.et_office_geo_location);
        descriptionField = findViewById(R.id.et_office_description);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_status);
        activeRadio = (RadioButton) findViewById(R.id.radio_active);
        disableRadio = (RadioButton) findViewById(R.id.radio_disable);
        distanceField = findViewById(R.id.et_office_distance);
        mapsButton = findViewById(R.id.btn_maps);
        saveButton = findViewById(R.id.btn_save_office_information);
        citySpinner = findViewById(R.id.spinner_city);
        parentSpinner = findViewById(R.id.spinner_parent);


        // Both loads are asynchronous and their callbacks run on the main thread after onCreate
        // returns, so the lists created further down already exist when entries are added.
        loadCities();
        loadParents();



        // Realm uses a default configuration that deletes the database when its schema needs
        // migration, instead of migrating it.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);

        realm = Realm.getDefaultInstance();
        // The CloudRecord with id 1 holds the localized labels used below; each null label falls
        // back to an English default.
        RealmQuery<CloudRecord> records = realm.where(CloudRecord.class);
        records.equalTo("id",Integer.valueOf(1));
        lang = records.findFirst();

        TextInputLayout officeCodeLayout = (TextInputLayout) findViewById(R.id.lang_office_codeTL);
        TextInputLayout officeNameLayout = (TextInputLayout) findViewById(R.id.lang_office_nameTL);
        TextInputLayout officeAddressLayout = (TextInputLayout) findViewById(R.id.lang_office_addressTL);
        TextInputLayout geoLocationLayout = (TextInputLayout) findViewById(R.id.lang_geo_locationTL);
        TextInputLayout descriptionLayout = (TextInputLayout) findViewById(R.id.lang_descriptionTL);
        TextInputLayout distanceLayout = (TextInputLayout) findViewById(R.id.lang_maxx_absence_distanceTL);

        officeCodeLayout.setHint(lang.getOfficeCodeLabel() == null ? "Office Code" : lang.getOfficeCodeLabel());
        officeNameLayout.setHint(lang.getOfficeNameLabel() == null ? "Office Name" : lang.getOfficeNameLabel());
        officeAddressLayout.setHint(lang.getOfficeAddressLabel() == null ? "Office Address" : lang.getOfficeAddressLabel());
        geoLocationLayout.setHint(lang.getGeoLocationLabel() == null ? "Geo Location" : lang.getGeoLocationLabel());
        descriptionLayout.setHint(lang.getDescriptionLabel() == null ? "Description" : lang.getDescriptionLabel());
        distanceLayout.setHint(lang.getMaxAbsenceDistanceLabel() == null ? "Max Absence Distance" : lang.getMaxAbsenceDistanceLabel());
        activeRadio.setText(lang.getActiveLabel() == null ? "Active" : lang.getActiveLabel());
        disableRadio.setText(lang.getDisableLabel() == null ? "Disable" : lang.getDisableLabel());

        // Each radio click sets isActive and both checked states by hand, keeping the pair
        // exclusive and matching the value sent on save.
        activeRadio.setOnClickListener(v->{
            isActive = "1";
            activeRadio.setChecked(true);
            disableRadio.setChecked(false);
        });

        disableRadio.setOnClickListener(v->{
            isActive = "0";
            activeRadio.setChecked(false);
            disableRadio.setChecked(true);
        });

        // Opens the map picker with request code 340, which onActivityResult checks for.
        mapsButton.setOnClickListener(v->{
            Intent intent = new Intent(SettingLocationDialog.this,MapOfficeLocation.class);
            startActivityForResult(intent,340);
        });

        saveButton.setOnClickListener(v->{
            // Edit mode sends a PUT with the record id. Placeholder ids become empty strings so no
            // city or parent is sent: cityId "0" sends "", while "5" sends "5".
            if (type.equals("setting")) {
                String id_city_send = "";
                String id_parent_send = "";
                if (!cityId.equals("0")) id_city_send = cityId;
                if (!parentId.equals("0")) id_parent_send = parentId;
                apiService.edit(apiToken, id,
                        officeCodeField.getText().toString(),
                        officeNameField.getText().toString(),
                        officeAddressField.getText().toString(),
                        geoLocationField.getText().toString(),
                        descriptionField.getText().toString(),
                        distanceField.getText().toString(),
                        isActive,
                        "PUT",id_city_send,id_parent_send)
                        .enqueue(new SettingLocationUpdateCallback(SettingLocationDialog.this));
            }else if (type.equals("add")) {
                String id_city_send = "";
                String id_parent_send = "";
                if (!cityId.equals("0")) id_city_send = cityId;
                if (!parentId.equals("0")) id_parent_send = parentId;
                // Add mode posts the same fields, but this call takes isActive before the distance
                // text, the reverse of the edit call's argument order.
                apiService.add(apiToken, id,
                        officeCodeField.getText().toString(),
                        officeNameField.getText().toString(),
                        officeAddressField.getText().toString(),
                        geoLocationField.getText().toString(),
                        descriptionField.getText().toString(),
                        isActive,
                        distanceField.getText().toString(),
                        "POST",id_city_send,id_parent_send)
                        .enqueue(new SettingLocationAddCallback(SettingLocationDialog.this));
            }
        });

        cityIds = new ArrayList<>();
        cityNames = new ArrayList<>();

        parentNames = new ArrayList<>();
        parentIds = new ArrayList<>();

        // Edit mode fills the form from the extras and checks the radio matching isActive; a value
        // other than "1" or "0" leaves the radios as the layout set them.
        if(type.equals("setting")){
            getSupportActionBar().setTitle(lang.getEditOfficeLabel() == null ? "Edit Office" : lang.getEditOfficeLabel());
            saveButton.setText(lang.getEditLabel() == null ? "Edit" : lang.getEditLabel());
            officeCodeField.setText(officeCode);
            officeNameField.setText(officeName);
            officeAddressField.setText(officeAddress);
            geoLocationField.setText(geoLocation);
            descriptionField.setText(description);
            distanceField.setText(String.valueOf(distance));

            if(isActive.equals("1")) {activeRadio.setChecked(true);disableRadio.setChecked(false);}
            else if(isActive.equals("0")) {activeRadio.setChecked(false);disableRadio.setChecked(true);}
        }else if(type.equals("add")){
            getSupportActionBar().setTitle(lang.getAddOfficeLabel() == null ? "Add Office" : lang.getAddOfficeLabel());
            saveButton.setText(lang.getSaveLabel() == null ? "Save" : lang.getSaveLabel());
        }
    }

    /**
     * One listener serves both spinners, told apart by view id. Position i is mapped through the
     * matching id list, so choosing the placeholder at position 0 stores "0".
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if(adapterView.getId() == R.id.spinner_city) {
            System.out.println("DARI CITY");
            cityId = String.valueOf(cityIds.get(i));
        }

        if(adapterView.getId() == R.id.spinner_parent) {
            System.out.println("DARI PARENT");
            parentId = String.valueOf(parentIds.get(i));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Closes the Realm instance opened in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Shared accumulator for parseErrors and its recursive calls; callers replace it before each
     * parse.
     */
    StringBuilder errorMessage = new StringBuilder();

    /**
     * Walks the top-level fields of a JSON object: a "message" value is appended as JSON text, an
     * "errors" object is parsed recursively into the same builder, and any array value is appended
     * on a new line without its brackets. For {"message":"Invalid","errors":{"name":["required"]}}
     * the result is "Invalid" followed by a line with "required", both still quoted. On a parse
     * failure the trace is printed and whatever was gathered is returned.
     */
    public String parseErrors(String response){
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        try {
            rootNode = mapper.readTree(response);
            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {

                Map.Entry<String, JsonNode> field = fieldsIterator.next();
                Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
                if(field.getKey().equals("message")){
                    errorMessage.append(field.getValue().toString());
                }
                if(field.getKey().equals("errors")){
                    parseErrors(field.getValue().toString());
                }

                // Tests the first character of each value's JSON text, so only arrays match; an
                // "errors" object starts with "{" and is handled by the recursion above.
                if(field.getValue().toString().substring(0,1).equals("[")){
                    errorMessage.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorMessage.toString();
    }

}
