/*
 * Edits the one stored personal-information row (id 1 in the local Realm) and two lists of
 * identity-card and social-media rows, writing each change to Realm as soon as the user makes it.
 * onCreate opens the default Realm, sets label text from the stored label row with English
 * fallbacks, and then starts six Retrofit requests for option lists. The gender, religion,
 * blood-type and citizenship requests each raise a flag and call checkLoadComplete. Only when all
 * four have succeeded does bindProfileFields fill the inputs, attach the save listeners and build
 * the four spinners. The identity-card and social-media type requests rebuild their RecyclerViews
 * instead, and the row adapters report edits and removals back through the RecordCallback methods
 * here, all against the single Realm instance that onDestroy closes.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.db.IdentityInformationAdapter;
import com.apps.HumanCloudz.adapter.db.SocialMediaAdapter;
import com.apps.HumanCloudz.listener.RecordCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.address.AddressRecord;
import com.apps.HumanCloudz.model.db.IdentityCard;
import com.apps.HumanCloudz.model.db.SocialMedia;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import app.hr5.HrApi;
import app.hr5.HrApiFactory;
import app.parameter2.Param;
import app.parameter2.ParamResponse;
import app.post.PostApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Serves as the RecordCallback for both row adapters. Edits made inside list rows arrive in
 * onRecordSavedDetailed and removals arrive in onItemRemoved. Each call is keyed by a type string,
 * "identity" or "social_media", that picks the Realm table.
 */
public class EditPersonalInformationActivity extends AppCompatActivity implements RecordCallback {

    /**
     * Read once in onCreate from the HCIPref store and sent with every option request. It is an
     * empty string when no token was stored.
     */
    String apiToken;
    /**
     * Built in onCreate before any load method runs. Each load method depends on it being set.
     */
    HrApi apiService;
    SharedPreferences preferences;
    TextView titleView, genderLabel, religionLabel, bloodTypeLabel, citizenLabel;
    ImageView backButton;
    TextInputEditText employeeNameInput, birthPlaceInput, birthDateInput, phoneNumberInput, mobileNumberInput, personalEmailInput, hobbyInput,
            employeeCodeInput;
    TextInputLayout employeeNameLayout, birthPlaceLayout, birthDateLayout, phoneNumberLayout, mobileNumberLayout, personalEmailLayout, hobbyLayout,
            employeeCodeLayout;

    Spinner genderSpinner, religionSpinner, bloodTypeSpinner, citizenSpinner;

    RecyclerView identityCardList, socialMediaList;
    Button addIdentityButton, addSocialMediaButton;

    /**
     * Parallel lists built from one option response, so index i in the ids, names and codes lists
     * always describes the same option. They stay null until bindProfileFields finds a non-empty
     * option list.
     */
    ArrayList<Integer> genderIds, religionIds, bloodTypeIds, citizenIds;
    ArrayList<String> genderNames, religionNames, bloodTypeNames, citizenNames;
    /**
     * The spinners display these codes lists, which are filled from each option's getParamName
     * value. The names lists are filled from getParamCode.
     */
    ArrayList<String> genderCodes, religionCodes, bloodTypeCodes, citizenCodes;

    /**
     * Created in bindProfileFields over the matching codes list. Their getPosition lookup finds
     * the stored value when a spinner is preselected.
     */
    ArrayAdapter<String> genderAdapter, religionAdapter, bloodTypeAdapter, citizenAdapter;

    /**
     * Same parallel layout for identity-card and social-media types, filled when the matching type
     * request succeeds with a non-empty list. Until then they are null and are passed to the row
     * adapters as they are.
     */
    ArrayList<Integer> identityCardIds, socialMediaIds;
    ArrayList<String> identityCardNames, socialMediaNames;
    ArrayList<String> identityCardCodes, socialMediaCodes;

    Realm realm;
    /**
     * Label row with id 1. Each label getter is checked for null in onCreate and replaced by an
     * English default when it is null.
     */
    CloudRecord labels;
    /**
     * The row with id 1 that this screen edits. bindProfileFields reloads it, but saveProfileField
     * queries its own local copy inside each transaction.
     */
    AddressRecord profile;
    /**
     * Shared buffer that collectErrorMessages appends to, including on its recursive calls. Every
     * error path creates a new builder before calling it, so text from an earlier failure is not
     * carried into the next toast.
     */
    StringBuilder errorMessages = new StringBuilder();
    /**
     * 0 until the gender request succeeds, then 1. Together with the other three loaded flags it
     * gates bindProfileFields, and no code sets it back to 0.
     */
    int genderLoaded = 0;
    /**
     * Starts empty and is replaced by the response list. If the server returns no items,
     * bindProfileFields skips building the gender spinner.
     */
    List<Param> genderOptions = new ArrayList<>();
    int citizenLoaded = 0;
    List<Param> citizenOptions = new ArrayList<>();
    int religionLoaded = 0;
    List<Param> religionOptions = new ArrayList<>();
    int bloodTypeLoaded = 0;
    List<Param> bloodTypeOptions = new ArrayList<>();
    /**
     * Replaced by the identity-card type response. It is only read while that response is being
     * handled.
     */
    List<Param> identityCardItems = new ArrayList<>();
    List<Param> socialMediaItems = new ArrayList<>();

    // For Date picker
    private DatePickerDialog datePickerDialog;
    /**
     * Today's date, taken in onCreate, is the date the birth-date picker first shows, whatever
     * birth date is stored.
     */
    int currentYear,currentMonth,currentDay;
    /**
     * Used both to parse the picker's unpadded text and to format the stored value. A picked birth
     * date is therefore saved with a two-digit month and day.
     */
    SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the last date parsed from the picker. Only the date-set callback reads it, to format
     * it.
     */
    Date birthDate;

    //implement interface and override methods
    @Override
    public void onRecordSaved(Integer id, Integer fieldIndex, String value, String optionId, String type) {

    }

    /**
     * Applies one field edit from a row adapter to the matching Realm row. The type string picks
     * the table, id picks the row, and fieldIndex picks the setter. The lookup and the write share
     * one transaction, and a type other than the two handled strings leaves Realm untouched.
     */
    @Override
    public void onRecordSavedDetailed(Integer id, Integer fieldIndex, String value, String optionId, String subValue, String type) {
        if (type.equals("identity")) {

            // The transaction opens before the query, so the row found and the row written belong
            // to one write.
            realm.beginTransaction();
            RealmQuery<IdentityCard> query = realm.where(IdentityCard.class);
            query.equalTo("id", id);
            IdentityCard record = query.findFirst();

            // For an identity row, fieldIndex 0–5 picks which setter gets the value. Index 4 also
            // takes optionId and subValue. Any other index leaves the row unchanged.
            switch (fieldIndex) {
                case 0: {
                    record.setIdentityName(value);
                    break;
                }
                case 1: {
                    record.setIdentityNo(value);
                    break;
                }
                case 2: {
                    record.setEffectiveDate(value);
                    break;
                }
                case 3: {
                    record.setExpiredDate(value);
                    break;
                }
                case 4: {
                    record.setCardTypeId(optionId);
                    record.setIdentityCardType(value);
                    record.setIdentityCardCode(subValue);
                    break;
                }
                case 5: {
                    record.setDeleteFlag(value);
                    break;
                }
            }

            realm.commitTransaction();

        } else if (type.equals("social_media")) {

            realm.beginTransaction();
            RealmQuery<SocialMedia> query = realm.where(SocialMedia.class);
            query.equalTo("id", id);
            SocialMedia record = query.findFirst();

            // For a social-media row, indexes 0–3 are handled, and index 2 also takes optionId
            // and subValue. Other indexes change nothing.
            switch (fieldIndex) {
                case 0: {
                    record.setName(value);
                    break;
                }
                case 1: {
                    record.setUsername(value);
                    break;
                }
                case 2: {
                    record.setIdSocialMediaType(optionId);
                    record.setSocialMediaType(value);
                    record.setSocialMediaCode(subValue);
                    break;
                }
                case 3: {
                    record.setDeleteFlag(value);
                    break;
                }
            }

            realm.commitTransaction();

        }
    }

    @Override
    public void onDeleteRequested(Integer id, String type) {

    }

    @Override
    public void onFamilyFieldChanged(Integer id, Integer fieldIndex, String value, String optionId, String type) {

    }

    /**
     * Deletes the rows of the chosen table whose id matches and then rebuilds that list, so the
     * list shows what is left in Realm. Because findAll is used rather than findFirst, rows that
     * share an id are all removed together.
     */
    @Override
    public void onItemRemoved(Integer id, String type) {

        if (type.equals("identity")) {

            realm.beginTransaction();
            final RealmQuery<IdentityCard> query = realm.where(IdentityCard.class);
            query.equalTo("id", id);
            final RealmResults<IdentityCard> result = query.findAll();
            result.deleteAllFromRealm();
            realm.commitTransaction();

            // Rebuilding the list after the commit makes the new adapter read the table with the
            // row already gone.
            refreshIdentityList();

        } else if (type.equals("social_media")) {

            realm.beginTransaction();
            final RealmQuery<SocialMedia> query = realm.where(SocialMedia.class);
            query.equalTo("id", id);
            final RealmResults<SocialMedia> result = query.findAll();
            result.deleteAllFromRealm();
            realm.commitTransaction();

            // Same step for the social-media list, after its delete has been committed.
            refreshSocialList();

        }

    }

    @Override
    public void onItemUpdated(Integer id, String type) {

    }

    /**
     * Flattens a JSON error body into the shared errorMessages buffer and returns the whole
     * buffer. Only the keys "message" and "invalid_fields" add text, and every key is logged.
     * Example: for {"message":"Bad","invalid_fields":{"message":"x"}} it appends "Bad" with its
     * quotes, then recurses into the nested object to append "x" quoted, then appends
     * {"message":"x"}. Callers then strip the braces and quotes, leaving Badxmessage:x.
     */
    public String collectErrorMessages(String response) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(response);
        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String,JsonNode> field = fieldsIterator.next();
            Log.e("Value","parse: Key: "+field.getKey() + "\tValue:" + field.getValue());
            // Jackson's toString on a text node keeps the JSON quotation marks. This is why
            // callers remove every double quote from the result.
            if (field.getKey().equals("message")){
                errorMessages.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields")){
                // The recursive call writes into the same buffer, because errorMessages is a field
                // rather than a local. After it returns, the raw JSON text of the node is appended
                // as well.
                collectErrorMessages(field.getValue().toString());
                errorMessages.append(field.getValue());
            }
        }
        // Returns everything in the buffer, including text added by recursive calls and anything
        // the caller left there. Each caller therefore resets the buffer first.
        return errorMessages.toString();
    }

    /**
     * Ends the activity without sending anything. Every field change has already been written to
     * Realm when it was made.
     */
    void closeScreen() {
        finish();
    }

    /**
     * Back takes the same path as the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        closeScreen();
    }

    /**
     * The order matters here. Realm must be open before the label row is read, the views must be
     * bound before labels and listeners are set, and the loads must come last, because their
     * callbacks touch both the views and Realm.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_personal_information);

        // Captured once, so the picker always opens on the date the screen was created.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Initialize realm
        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        // When the stored schema does not match the current models, Realm deletes the local file
        // instead of migrating it. Every stored row is lost in that case, including the id 1 rows
        // read below.
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        // This single instance serves every query and transaction in the activity until onDestroy
        // closes it.
        realm = Realm.getDefaultInstance();

        // Each single-row record used on this screen is looked up with id 1.
        Integer record_id = 1;

        RealmQuery<CloudRecord> cloudRecordQuery = realm.where(CloudRecord.class);
        cloudRecordQuery.equalTo("id", record_id);
        labels = cloudRecordQuery.findFirst();
        RealmQuery<EmployeeProfile> employeeProfileQuery = realm.where(EmployeeProfile.class);
        employeeProfileQuery.equalTo("id", record_id);
        EmployeeProfile employee = employeeProfileQuery.findFirst();
        RealmQuery<AddressRecord> addressRecordQuery = realm.where(AddressRecord.class);
        addressRecordQuery.equalTo("id", record_id);
        profile = addressRecordQuery.findFirst();
        RealmQuery<IdentityCard> identityCardQuery = realm.where(IdentityCard.class);
        identityCardQuery.equalTo("id", record_id);
        IdentityCard identityCard = identityCardQuery.findFirst();
        RealmQuery<SocialMedia> socialMediaQuery = realm.where(SocialMedia.class);
        socialMediaQuery.equalTo("id", record_id);
        SocialMedia socialMedia = socialMediaQuery.findFirst();

        // Initialize api services for Http connection
        PostApiFactory.create(this);
        // Used by all six load methods. Each request runs asynchronously, and its callback reports
        // back to this activity.
        apiService = HrApiFactory.create(this);

        // get preference store
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // When no token was stored, the empty-string default is sent with the requests.
        apiToken = preferences.getString("api_token", "");

        // Match Java & XML components
        titleView = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.back_button);

        employeeNameInput = (TextInputEditText) findViewById(R.id.et_employee_name);
        birthPlaceInput = (TextInputEditText) findViewById(R.id.et_place_of_birth);
        birthDateInput = (TextInputEditText) findViewById(R.id.et_date_of_birth);
        phoneNumberInput = (TextInputEditText) findViewById(R.id.et_phone_number);
        mobileNumberInput = (TextInputEditText) findViewById(R.id.et_mobile_number);
        personalEmailInput = (TextInputEditText) findViewById(R.id.et_personal_email);
        hobbyInput = (TextInputEditText) findViewById(R.id.et_hobby);
        employeeCodeInput = (TextInputEditText) findViewById(R.id.et_employee_code);

        genderSpinner = (Spinner) findViewById(R.id.spin_gender);
        religionSpinner = (Spinner) findViewById(R.id.spin_religion);
        bloodTypeSpinner = (Spinner) findViewById(R.id.spin_blood_type);
        citizenSpinner = (Spinner) findViewById(R.id.spin_citizen);

        genderLabel = (TextView) findViewById(R.id.lang_gender);
        religionLabel = (TextView) findViewById(R.id.lang_religion);
        bloodTypeLabel = (TextView) findViewById(R.id.lang_blood_type);
        citizenLabel = (TextView) findViewById(R.id.lang_citizen);

        employeeNameLayout = (TextInputLayout) findViewById(R.id.lang_employee_name);
        birthPlaceLayout = (TextInputLayout) findViewById(R.id.lang_place_of_birth);
        birthDateLayout = (TextInputLayout) findViewById(R.id.lang_date_of_birth);
        phoneNumberLayout = (TextInputLayout) findViewById(R.id.lang_phone_number);
        mobileNumberLayout = (TextInputLayout) findViewById(R.id.lang_mobile_number);
        personalEmailLayout = (TextInputLayout) findViewById(R.id.lang_personal_email);
        employeeCodeLayout = (TextInputLayout) findViewById(R.id.lang_employee_code);
        hobbyLayout = (TextInputLayout) findViewById(R.id.lang_hobby);

        identityCardList = (RecyclerView) findViewById(R.id.rl_card_identity);
        addIdentityButton = (Button) findViewById(R.id.add_identity_card);

        socialMediaList = (RecyclerView) findViewById(R.id.rl_social_media);
        addSocialMediaButton = (Button) findViewById(R.id.add_social_media);


        // set labels
        titleView.setText(labels.gh() == null ? "Edit Personal Information" : labels.Vd() + " " + labels.gh());
        genderLabel.setText(labels.Re() == null ? "Gender" : labels.Re());
        religionLabel.setText(labels.Mh() == null ? "Religion" : labels.Mh());
        bloodTypeLabel.setText(labels.Bc() == null ? "Blood Type" : labels.Bc());
        citizenLabel.setText(labels.Qc() == null ? "Citizen" : labels.Qc());
        employeeCodeLayout.setHint(labels.ge() == null ? "Employee Code" : labels.ge());
        employeeNameLayout.setHint(labels.je() == null ? "Employee Name" : labels.je());
        birthPlaceLayout.setHint(labels.Ac() == null ? "Birth Place" : labels.Ac());
        birthDateLayout.setHint(labels.zc() == null ? "Birth Date" : labels.zc());
        phoneNumberLayout.setHint(labels.hh() == null ? "Phone Number" : labels.hh());
        mobileNumberLayout.setHint(labels.eg() == null ? "Mobile Number" : labels.eg());
        personalEmailLayout.setHint(labels.eh() == null ? "Personal Email" : labels.eh());
        hobbyLayout.setHint(labels.Ye() == null ? "Hobby" : labels.Ye());
        // Both add buttons share one label value.
        addIdentityButton.setText(labels.yb() == null ? "Add Another" : labels.yb());
        addSocialMediaButton.setText(labels.yb() == null ? "Add Another" : labels.yb());

        // button and actions
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });

        // Each press appends a blank row to Realm and rebuilds the identity list, so the new row
        // shows up ready for editing.
        addIdentityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addIdentityCard();
            }
        });

        addSocialMediaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSocialMedia();
            }
        });

        // load param data
        loadGenders();
        loadReligions();
        loadBloodTypes();
        loadCitizens();
        loadIdentityCards();
        loadSocialMedia();

    }

    /**
     * Fetches the gender options with the stored token. On success it stores the list, sets
     * genderLoaded and asks checkLoadComplete whether all four option lists are in. Status codes
     * 404, 500 and 429 show fixed messages. Other error codes have their JSON body flattened into
     * the toast. Any failure leaves genderLoaded at 0, so the profile fields are not bound for the
     * rest of this screen's life.
     */
    void loadGenders() {

        Call<ParamResponse> call = apiService.getGenders("GET", apiToken);

        call.enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, retrofit2.Response<ParamResponse> response) {
                if ( response.isSuccessful() ){
                    // The field is replaced wholesale by the response list. An empty list still
                    // counts as loaded and only skips the gender spinner.
                    genderOptions = response.body().getResponses();
                    genderLoaded = 1;
                    checkLoadComplete();

                }else{

                    int statusCode  = response.code();
                    switch (statusCode) {
                        case 404:
                            Toast.makeText(EditPersonalInformationActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(EditPersonalInformationActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(EditPersonalInformationActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // Starts a fresh buffer so the toast shows only this response's
                                // messages.
                                errorMessages = new StringBuilder();
                                JSONObject error = null;
                                // The body is read as text and parsed by JSONObject first. A body
                                // that is not JSON therefore goes to the JSONException branch
                                // instead of reaching Jackson.
                                error = new JSONObject(response.errorBody().string());
                                // Braces and quotes are stripped, and Html.fromHtml resolves
                                // markup and entities. For example, a flattened "Bad""x" becomes
                                // Badx in the toast.
                                String message = collectErrorMessages(error.toString()).replace("{","").replace("}","").replace("\"","");
                                Toast.makeText(EditPersonalInformationActivity.this, "Error get data gender : " + Html.fromHtml(message).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                // If the error body is not JSON, a general message is shown. If it
                                // cannot be read, only a stack trace is printed.
                                e.printStackTrace();
                                Toast.makeText(EditPersonalInformationActivity.this, "Error get data gender , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                }
            }

            // Network or conversion failures only show a toast. The loaded flag stays at 0.
            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {
                Toast.makeText(EditPersonalInformationActivity.this, "Error get data gender , please reopen this page", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same flow as loadGenders for religion options. Success sets religionLoaded, and any failure
     * leaves it at 0, so binding never happens.
     */
    void loadReligions() {

        Call<ParamResponse> call = apiService.getReligions("GET", apiToken);

        call.enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, retrofit2.Response<ParamResponse> response) {
                if ( response.isSuccessful() ){
                    religionOptions = response.body().getResponses();
                    religionLoaded = 1;
                    checkLoadComplete();

                }else{

                    int statusCode  = response.code();
                    switch (statusCode) {
                        case 404:
                            Toast.makeText(EditPersonalInformationActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(EditPersonalInformationActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(EditPersonalInformationActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorMessages = new StringBuilder();
                                JSONObject error = null;
                                error = new JSONObject(response.errorBody().string());
                                String message = collectErrorMessages(error.toString()).replace("{","").replace("}","").replace("\"","");
                                Toast.makeText(EditPersonalInformationActivity.this, "Error get data religion : " + Html.fromHtml(message).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(EditPersonalInformationActivity.this, "Error get data religion , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {
                Toast.makeText(EditPersonalInformationActivity.this, "Error get data religion , please reopen this page", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same flow as loadGenders for blood-type options, which gate binding through bloodTypeLoaded.
     */
    void loadBloodTypes() {

        Call<ParamResponse> call = apiService.getBloodTypes("GET", apiToken);

        call.enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, retrofit2.Response<ParamResponse> response) {
                if ( response.isSuccessful() ){
                    bloodTypeOptions = response.body().getResponses();
                    bloodTypeLoaded = 1;
                    checkLoadComplete();

                }else{

                    int statusCode  = response.code();
                    switch (statusCode) {
                        case 404:
                            Toast.makeText(EditPersonalInformationActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(EditPersonalInformationActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(EditPersonalInformationActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorMessages = new StringBuilder();
                                JSONObject error = null;
                                error = new JSONObject(response.errorBody().string());
                                String message = collectErrorMessages(error.toString()).replace("{","").replace("}","").replace("\"","");
                                Toast.makeText(EditPersonalInformationActivity.this, "Error get data blood type : " + Html.fromHtml(message).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(EditPersonalInformationActivity.this, "Error get data blood type , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {
                Toast.makeText(EditPersonalInformationActivity.this, "Error get data blood type , please reopen this page", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same flow as loadGenders for citizenship options, which gate binding through citizenLoaded.
     */
    void loadCitizens() {

        Call<ParamResponse> call = apiService.getCitizens("GET", apiToken);

        call.enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, retrofit2.Response<ParamResponse> response) {
                if ( response.isSuccessful() ){
                    citizenOptions = response.body().getResponses();
                    citizenLoaded = 1;
                    checkLoadComplete();

                }else{

                    int statusCode  = response.code();
                    switch (statusCode) {
                        case 404:
                            Toast.makeText(EditPersonalInformationActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(EditPersonalInformationActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(EditPersonalInformationActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorMessages = new StringBuilder();
                                JSONObject error = null;
                                error = new JSONObject(response.errorBody().string());
                                String message = collectErrorMessages(error.toString()).replace("{","").replace("}","").replace("\"","");
                                Toast.makeText(EditPersonalInformationActivity.this, "Error get data citizen : " + Html.fromHtml(message).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(EditPersonalInformationActivity.this, "Error get data citizen , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {
                Toast.makeText(EditPersonalInformationActivity.this, "Error get data citizen , please reopen this page", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Fetches the identity-card types. No loaded flag is involved, so this request does not gate
     * profile binding. A non-empty list builds the three parallel type lists and rebuilds the
     * identity RecyclerView with them. An empty list leaves the lists and the view as they were.
     * An error body that fails to parse as JSON shows no toast.
     */
    void loadIdentityCards() {

        Call<ParamResponse> call = apiService.getIdentityCardTypes("GET", apiToken);

        call.enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, retrofit2.Response<ParamResponse> response) {
                if ( response.isSuccessful() ){
                    identityCardItems = response.body().getResponses();

                    if (!identityCardItems.isEmpty()){

                        identityCardIds = new ArrayList<Integer>();
                        identityCardNames = new ArrayList<String>();
                        identityCardCodes = new ArrayList<String>();

                        // Builds the three type lists in the same order, so the adapter can match
                        // a card type's id, name and code by one index.
                        for (int i = 0; i < identityCardItems.size(); i++) {
                            identityCardIds.add(identityCardItems.get(i).getId());
                            identityCardNames.add(identityCardItems.get(i).getParamCode());
                            identityCardCodes.add(identityCardItems.get(i).getParamName());
                        }

                        // Rebuilding here gives the adapter the type lists that were null when the
                        // list was first drawn.
                        refreshIdentityList();
                    }

                }else{

                    int statusCode  = response.code();
                    switch (statusCode) {
                        case 404:
                            Toast.makeText(EditPersonalInformationActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(EditPersonalInformationActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(EditPersonalInformationActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorMessages = new StringBuilder();
                                JSONObject error = null;
                                error = new JSONObject(response.errorBody().string());
                                String message = collectErrorMessages(error.toString()).replace("{","").replace("}","").replace("\"","");
                                Toast.makeText(EditPersonalInformationActivity.this, "Error get data identity card : " + Html.fromHtml(message).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {
                Toast.makeText(EditPersonalInformationActivity.this, "Error get data identity card , please reopen this page", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same flow as loadIdentityCards for social-media types. On success it fills the social type
     * lists and rebuilds the social-media RecyclerView.
     */
    void loadSocialMedia() {

        Call<ParamResponse> call = apiService.getSocialMediaTypes("GET", apiToken);

        call.enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, retrofit2.Response<ParamResponse> response) {
                if ( response.isSuccessful() ){
                    socialMediaItems = response.body().getResponses();

                    if (!socialMediaItems.isEmpty()){

                        socialMediaIds = new ArrayList<Integer>();
                        socialMediaNames = new ArrayList<String>();
                        socialMediaCodes = new ArrayList<String>();

                        // One pass keeps the social-media ids, names and codes aligned by index.
                        for (int i = 0; i < socialMediaItems.size(); i++) {
                            socialMediaIds.add(socialMediaItems.get(i).getId());
                            socialMediaNames.add(socialMediaItems.get(i).getParamCode());
                            socialMediaCodes.add(socialMediaItems.get(i).getParamName());
                        }

                        refreshSocialList();
                    }

                }else{

                    int statusCode  = response.code();
                    switch (statusCode) {
                        case 404:
                            Toast.makeText(EditPersonalInformationActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(EditPersonalInformationActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(EditPersonalInformationActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorMessages = new StringBuilder();
                                JSONObject error = null;
                                error = new JSONObject(response.errorBody().string());
                                String message = collectErrorMessages(error.toString()).replace("{","").replace("}","").replace("\"","");
                                Toast.makeText(EditPersonalInformationActivity.this, "Error get data identity card : " + Html.fromHtml(message).toString() + " , please reopen this page", Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {
                Toast.makeText(EditPersonalInformationActivity.this, "Error get data identity card , please reopen this page", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Appends a blank identity row to Realm and rebuilds the list, so the new row can be filled in
     * through the adapter.
     */
    void addIdentityCard() {

        // The highest id is taken before the new object exists. It is the base for the value passed
        // to setId below.
        RealmResults<IdentityCard> records = realm.where(IdentityCard.class).findAll();
        // max returns null when the table is empty, and the setId below turns that case into 1.
        Number maxId = records.max("id");

        realm.beginTransaction();

        IdentityCard item = realm.createObject(IdentityCard.class);

        // With 3 as the highest stored identity id, this passes 4.
        item.setId(maxId == null ? 1 : maxId.intValue() + 1);
        // Every text field starts as an empty string rather than null, so code that reads the new
        // row gets text it can compare.
        item.setRemoteId("");
        item.setIdentityName("");
        item.setIdentityNo("");
        item.setCardTypeId("");
        item.setIdentityCardCode("");
        item.setIdentityCardType("");
        item.setEffectiveDate("");
        item.setExpiredDate("");
        item.setDeleteFlag("");

        realm.commitTransaction();

        refreshIdentityList();

    }

    /**
     * Appends a blank social-media row the same way addIdentityCard does, with ids continuing from
     * the highest social-media id.
     */
    void addSocialMedia() {

        RealmResults<SocialMedia> records = realm.where(SocialMedia.class).findAll();
        // Read before the transaction begins. A null result for an empty table gives the first row
        // id 1.
        Number maxId = records.max("id");

        realm.beginTransaction();

        SocialMedia item = realm.createObject(SocialMedia.class);

        // With 2 as the highest stored social-media id, this passes 3.
        item.setId(maxId == null ? 1 : maxId.intValue() + 1);
        // Every field starts as an empty string, matching the blank identity rows.
        item.setRemoteId("");
        item.setName("");
        item.setUsername("");
        item.setIdSocialMediaType("");
        item.setSocialMediaCode("");
        item.setSocialMediaType("");
        item.setDeleteFlag("");

        realm.commitTransaction();

        refreshSocialList();

    }

    /**
     * Builds a new layout manager and a new adapter over all identity rows each time it is called,
     * instead of updating the old adapter. The isClosed check makes a late network response return
     * quietly after onDestroy. When the table is empty, onEmptyIdentityCards runs, but the adapter
     * is still set with the empty results.
     */
    void refreshIdentityList() {

        if (realm.isClosed()) return;
        RealmResults<IdentityCard> records = realm.where(IdentityCard.class).findAll();

        if (records.isEmpty()) {
            onEmptyIdentityCards();
        }

        LinearLayoutManager llm = new LinearLayoutManager(this);
        identityCardList.invalidate();
        identityCardList.setLayoutManager(llm);

        // The activity is passed in twice, and the type lists go in as they currently are. Those
        // lists are still null if the type request has not yet succeeded.
        IdentityInformationAdapter cla = new IdentityInformationAdapter(records, EditPersonalInformationActivity.this, EditPersonalInformationActivity.this,
                identityCardIds, identityCardNames, identityCardCodes);
        identityCardList.setAdapter(cla);

    }

    /**
     * Same rebuild for the social-media rows. It is called after an add, after a removal and when
     * the type list arrives.
     */
    void refreshSocialList() {

        if (realm.isClosed()) return;
        RealmResults<SocialMedia> records = realm.where(SocialMedia.class).findAll();

        if (records.isEmpty()) {
            onEmptySocialMedia();
        }

        LinearLayoutManager llm = new LinearLayoutManager(this);
        socialMediaList.invalidate();
        socialMediaList.setLayoutManager(llm);

        // Passes the activity twice, together with the social type lists, which are null until
        // loadSocialMedia succeeds.
        SocialMediaAdapter cla = new SocialMediaAdapter(records, EditPersonalInformationActivity.this, EditPersonalInformationActivity.this,
                socialMediaIds, socialMediaNames, socialMediaCodes);
        socialMediaList.setAdapter(cla);

    }

    /**
     * Fills the form from the id 1 row and wires every input to saveProfileField. The text values
     * are set before any watcher is attached. The spinners are built only for option lists that
     * came back non-empty. It runs only from checkLoadComplete, once all four option lists have
     * arrived.
     */
    void bindProfileFields() {

        Integer record_id = 1;

        RealmQuery<AddressRecord> addressRecordQuery = realm.where(AddressRecord.class);
        addressRecordQuery.equalTo("id", record_id);
        // Reloads the row, because the copy read in onCreate was fetched before any option data
        // arrived.
        profile = addressRecordQuery.findFirst();

        // setText runs before the watchers below are attached, so filling the inputs does not
        // write the same values back to Realm.
        employeeNameInput.setText(profile.getEmployeeName());
        birthPlaceInput.setText(profile.getBirthPlace());
        birthDateInput.setText(profile.getBirthDate());
        phoneNumberInput.setText(profile.getPhoneNumber());
        mobileNumberInput.setText(profile.getMobileNumber());
        personalEmailInput.setText(profile.getEmail());
        hobbyInput.setText(profile.getHobby());
        employeeCodeInput.setText(profile.getEmployeeCode());

        // Each watcher saves on every text change, which makes every keystroke its own Realm
        // transaction. The first argument selects the setter in saveProfileField: 0 name, 2 birth
        // place, 7 phone, 8 mobile, 9 email, 10 hobby, 11 employee code.
        employeeNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveProfileField(0, s.toString(), "");
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        birthPlaceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveProfileField(2, s.toString(), "");
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The birth date is picked rather than typed. A click opens a picker set to today's date,
        // and the chosen day is shown and saved as field 3.
        birthDateInput.setOnClickListener(v -> {
            datePickerDialog = new DatePickerDialog(this, R.style.Theme_AppCompat_Light_Dialog,
                    (view, year, month, dayOfMonth) -> {
                        try {
                            // The picker's month is zero-based, hence the plus one. Picking month
                            // index 2 and day 7 gives the text Y-3-7, and the format call below
                            // turns it into Y-03-07.
                            birthDate = dateFormat.parse( year + "-" + (month+1) + "-" +dayOfMonth );
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The reformatted text, not the raw picker values, is what the input shows
                        // and what Realm stores.
                        String format = dateFormat.format(birthDate);
                        birthDateInput.setText(format);
                        saveProfileField(3, format, "");
                    }, currentYear, currentMonth, currentDay);
            datePickerDialog.show();
        });

        phoneNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveProfileField(7, s.toString(), "");
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mobileNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveProfileField(8, s.toString(), "");
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        personalEmailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveProfileField(9, s.toString(), "");
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        hobbyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveProfileField(10, s.toString(), "");
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        employeeCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveProfileField(11, s.toString(), "");
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Built only when gender options arrived. The spinner lists the getParamName values, and
        // selecting position i saves that name together with the id at the same index.
        if (!genderOptions.isEmpty()){

            genderIds = new ArrayList<Integer>();
            genderNames = new ArrayList<String>();
            genderCodes = new ArrayList<String>();

            for (int i = 0; i < genderOptions.size(); i++) {
                genderIds.add(genderOptions.get(i).getId());
                genderNames.add(genderOptions.get(i).getParamCode());
                genderCodes.add(genderOptions.get(i).getParamName());
            }

            genderAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, genderCodes);
            genderSpinner.setAdapter(genderAdapter);

            // An empty stored value keeps the default position. Otherwise the stored name is
            // looked up in the displayed list, and getPosition gives -1 when the name is not found
            // there.
            if (!profile.getSex().equals("")) {
                int spinnerPosition = genderAdapter.getPosition(profile.getSex());
                genderSpinner.setSelection(spinnerPosition);
            }

            genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // Field 1 stores the displayed name as the value and the option id, as text,
                    // as the sub-value.
                    saveProfileField(1, genderCodes.get(position), genderIds.get(position).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {

                }
            });

        }

        // Religion spinner, built the same way as the gender spinner. A selection saves field 4
        // with the name and its id.
        if (!religionOptions.isEmpty()){

            religionIds = new ArrayList<Integer>();
            religionNames = new ArrayList<String>();
            religionCodes = new ArrayList<String>();

            for (int i = 0; i < religionOptions.size(); i++) {
                religionIds.add(religionOptions.get(i).getId());
                religionNames.add(religionOptions.get(i).getParamCode());
                religionCodes.add(religionOptions.get(i).getParamName());
            }

            religionAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, religionCodes);
            religionSpinner.setAdapter(religionAdapter);

            if (!profile.getReligion().equals("")) {
                int spinnerPosition = religionAdapter.getPosition(profile.getReligion());
                religionSpinner.setSelection(spinnerPosition);
            }

            religionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    saveProfileField(4, religionCodes.get(position), religionIds.get(position).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {

                }
            });

        }

        // Blood-type spinner, built the same way. A selection saves field 5.
        if (!bloodTypeOptions.isEmpty()){

            bloodTypeIds = new ArrayList<Integer>();
            bloodTypeNames = new ArrayList<String>();
            bloodTypeCodes = new ArrayList<String>();

            for (int i = 0; i < bloodTypeOptions.size(); i++) {
                bloodTypeIds.add(bloodTypeOptions.get(i).getId());
                bloodTypeNames.add(bloodTypeOptions.get(i).getParamCode());
                bloodTypeCodes.add(bloodTypeOptions.get(i).getParamName());
            }

            bloodTypeAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, bloodTypeCodes);
            bloodTypeSpinner.setAdapter(bloodTypeAdapter);

            if (!profile.getBloodType().equals("")) {
                int spinnerPosition = bloodTypeAdapter.getPosition(profile.getBloodType());
                bloodTypeSpinner.setSelection(spinnerPosition);
            }

            bloodTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    saveProfileField(5, bloodTypeCodes.get(position), bloodTypeIds.get(position).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {

                }
            });

        }

        // Citizenship spinner, built the same way. A selection saves field 6.
        if (!citizenOptions.isEmpty()){

            citizenIds = new ArrayList<Integer>();
            citizenNames = new ArrayList<String>();
            citizenCodes = new ArrayList<String>();

            for (int i = 0; i < citizenOptions.size(); i++) {
                citizenIds.add(citizenOptions.get(i).getId());
                citizenNames.add(citizenOptions.get(i).getParamCode());
                citizenCodes.add(citizenOptions.get(i).getParamName());
            }

            citizenAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, citizenCodes);
            citizenSpinner.setAdapter(citizenAdapter);

            if (!profile.getCitizenship().equals("")) {
                int spinnerPosition = citizenAdapter.getPosition(profile.getCitizenship());
                citizenSpinner.setSelection(spinnerPosition);
            }

            citizenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    saveProfileField(6, citizenCodes.get(position), citizenIds.get(position).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {

                }
            });

        }


    }

    /**
     * Called after each of the four option loads succeeds, and the last one to arrive finds every
     * flag at 1. Example: with gender, religion and citizenship done and blood type still 0,
     * nothing happens; when blood type arrives, all four are 1 and bindProfileFields runs.
     */
    void checkLoadComplete() {
        // Returns without binding when onDestroy has already closed the Realm, since binding would
        // query it.
        if (realm.isClosed()) return;
        if ( genderLoaded == 1 && religionLoaded == 1 && bloodTypeLoaded == 1 && citizenLoaded == 1 ){
            bindProfileFields();
        }
    }

    /**
     * Writes one profile field to the id 1 row inside its own transaction. fieldId picks the
     * setter. For 1, 4, 5 and 6, value is the option's displayed name and subValue is its id. The
     * other cases ignore subValue, and an id outside 0 to 11 commits with no change.
     */
    void saveProfileField(Integer fieldId, String value, String subValue){

        realm.beginTransaction();

        Integer record_id = 1;
        RealmQuery<AddressRecord> addressRecordQuery = realm.where(AddressRecord.class);
        addressRecordQuery.equalTo("id", record_id);
        // Queried again inside the transaction, instead of using the profile field, so the write
        // goes to the row found in this same transaction.
        AddressRecord profile = addressRecordQuery.findFirst();

        switch (fieldId) {
            case 0: {
                profile.setEmployeeName(value);
                break;
            }
            case 1: {
                profile.setGenderId(subValue);
                profile.setSex(value);
                break;
            }
            case 2: {
                profile.setBirthPlace(value);
                break;
            }
            case 3: {
                profile.setBirthDate(value);
                break;
            }
            case 4: {
                profile.setReligionId(subValue);
                profile.setReligion(value);
                break;
            }
            case 5: {
                profile.setBloodTypeId(subValue);
                profile.setBloodType(value);
                break;
            }
            case 6: {
                profile.setCitizenshipId(subValue);
                profile.setCitizenship(value);
                break;
            }
            case 7: {
                profile.setPhoneNumber(value);
                break;
            }
            case 8: {
                profile.setMobileNumber(value);
                break;
            }
            case 9: {
                profile.setEmail(value);
                break;
            }
            case 10: {
                profile.setHobby(value);
                break;
            }
            case 11: {
                profile.setEmployeeCode(value);
                break;
            }
        }

        realm.commitTransaction();

    }

    void onEmptyIdentityCards() {

    }

    void onEmptySocialMedia() {

    }

    /**
     * The isClosed checks in checkLoadComplete and the refresh methods test for this close when a
     * response arrives after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

}
