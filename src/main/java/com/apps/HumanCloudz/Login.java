/*
 * Runs the sign-in screen. onCreate sets up the window, the default Realm, the phone-state
 * permission and the version label, then initViews wires the forgot-password dialog and the login
 * button. A login click checks both fields and sends the credentials with deviceId through
 * AuthApi. An HTTP 2xx answer whose status flag is true is written into Realm (labels, family
 * items, modules, menus, the EmployeeProfile row), into userStore, into the SessionManager and
 * into three SharedPreferences files, and then SelectionActivity opens. Error bodies from both
 * requests are flattened into toast text by extractMessage or extractErrors, which share the
 * errorMessages builder that each caller resets first. The one Realm instance is opened in
 * onCreate, used by the callbacks and closed in onDestroy.
 */
package com.apps.HumanCloudz;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.apps.HumanCloudz.database.LoadingDialog;
import com.apps.HumanCloudz.model.CachedSettingRecord;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.Item;
import com.apps.HumanCloudz.model.Account;
import com.apps.HumanCloudz.model.Profile;
import com.apps.HumanCloudz.model.Setting;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.SignInButton;
import com.humancloudz.hci.R;

import app.core.ComponentImpl;
import app.core.Dependencies;

import config.ApiConfig;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import api.auth.AuthApi;
import api.auth.AuthApiFactory;

import app.model2.ApiResponse;
import app.model2.Company;
import app.model2.Employee;
import app.model2.EmployeeLocation;
import app.model2.LocalizedStrings;
import app.model2.LoginResponse;
import app.model2.RecordRow;
import app.model2.UserAccount;
import app.model2.UserProfile;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.SessionManager;

/**
 * The fields are filled in onCreate and initViews. The login callback reads realm, userStore,
 * profileUpdater and loginButton directly, so all of them must be assigned before the first
 * request is sent, which onCreate does by running initViews and then creating profileUpdater
 * before any click can arrive.
 */
public class Login extends AppCompatActivity implements Dependencies {

    /**
     * Request code sent with the READ_PHONE_STATE request in requestPhoneStatePermission. It only
     * identifies the request; the permission grant itself does not write deviceId.
     */
    int permissionRequestCode = 10;
    TelephonyManager telephonyManager;
    /**
     * Starts as "" so the login click can test equals("") and ask for the permission again.
     * Whatever it holds at click time is sent as the third login argument, so it may still be ""
     * when the permission has not been granted.
     */
    String deviceId = "";

    /**
     * Set non-clickable while a login request runs, to block a second submit. Each refusal,
     * validation and error path sets it clickable again; the success path leaves it as is because
     * the activity finishes.
     */
    Button loginButton;
    Realm realm;

    /**
     * Created in onCreate before setContentView; onActivityResult forwards every result to it, so
     * it must exist before any activity result can arrive.
     */
    CallbackManager userSession;
    Button facebookButton;
    com.facebook.login.widget.LoginButton facebookLoginManager;

    /**
     * Created as the last step of onCreate, after initViews. This order works because it is only
     * read inside the login response callback, which cannot run until onCreate has returned and a
     * click has been handled.
     */
    SessionManager profileUpdater;

    /**
     * Shared by extractMessage and extractErrors, which only append to it and return its whole
     * content. A caller that does not replace it first gets the previous response's text in front
     * of the new one.
     */
    StringBuilder errorMessages = new StringBuilder();
    /**
     * packageInfo and versionName are filled in onCreate and again after each successful login.
     * They stay null if the package lookup throws, and the version label then reads "Ver null".
     */
    PackageInfo packageInfo;
    String versionName;

    /**
     * One Dialog instance serves every forgot-password click. It is created in initViews, its
     * content is set again on each click, and both reset-request callbacks dismiss it.
     */
    Dialog resetPasswordDialog;
    TextView versionText;
    /**
     * Store that the login writes its RecordRow values into (account, login type, landing,
     * attendance, avatar URL, signature path) and reads back by user id within the same callback.
     */
    LoadingDialog userStore;
    TextView forgotPasswordText;
    EditText userNameInput;
    EditText passwordInput;

    /**
     * If READ_PHONE_STATE is already granted, the device id is read at once. Otherwise, on API 23
     * and later, the runtime request is started; it answers asynchronously, so deviceId keeps its
     * old value for this call. Below API 23 there are no runtime requests, so nothing is asked.
     */
    private void requestPhoneStatePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            // getDeviceId needs READ_PHONE_STATE, which is why the permission check comes first.
            deviceId = telephonyManager.getDeviceId();
        } else {
            String[] permissions = {"android.permission.READ_PHONE_STATE"};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions, permissionRequestCode);
            }
        }
    }

    /**
     * Parses the text into a Jackson tree and walks only its top-level fields, logging each key
     * and value. A "message" value is appended in its JSON form, so a string keeps its quotes. For
     * "invalid_fields", the nested object is walked recursively and then appended whole. Example:
     * {"message":"Bad","invalid_fields":{"email":"x"}} appends "Bad" in quotes, the recursion
     * finds no message key, and then {"email":"x"} is appended.
     */
    public String extractMessage(String inputString) throws IOException {
        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper objectMapper = new ObjectMapper(jsonFactory);
        // readTree throws a JsonProcessingException, which is an IOException, on malformed text. A
        // top-level value that is not an object yields no fields, and the method then returns the
        // builder unchanged.
        JsonNode jsonNode = objectMapper.readTree(inputString);
        Iterator<Map.Entry<String, JsonNode>> fields = jsonNode.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> entry = fields.next();
            Log.e("Value", "parse: " + "Key: " + entry.getKey() + "\tValue:" + entry.getValue());
            if (entry.getKey().equals("message")) {
                errorMessages.append(entry.getValue().toString());
            }
            if (entry.getKey().equals("invalid_fields")) {
                // The recursive call's return value is ignored. Its only effect is what it appends
                // to the shared builder before the raw node is appended on the next line.
                extractMessage(entry.getValue().toString());
                errorMessages.append(entry.getValue());
            }
        }
        return errorMessages.toString();
    }

    /**
     * Same walk as extractMessage, but it collects the "errors" key instead of "message". Example:
     * {"errors":{"email":["taken"]}} appends {"email":["taken"]}, and the caller's stripping turns
     * that into email:[taken]. A nested "invalid_fields" is still handled by extractMessage, so
     * inside it only "message" keys are collected.
     */
    public String extractErrors(String inputString) throws IOException {
        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper objectMapper = new ObjectMapper(jsonFactory);
        JsonNode jsonNode = objectMapper.readTree(inputString);
        Iterator<Map.Entry<String, JsonNode>> fields = jsonNode.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> entry = fields.next();
            Log.e("Value", "parse: " + "Key: " + entry.getKey() + "\tValue:" + entry.getValue());
            if (entry.getKey().equals("errors")) {
                errorMessages.append(entry.getValue().toString());
            }
            if (entry.getKey().equals("invalid_fields")) {
                extractMessage(entry.getValue().toString());
                errorMessages.append(entry.getValue());
            }
        }
        return errorMessages.toString();
    }

    /**
     * Shows a blocking progress dialog and sends the address to forgotPassword asynchronously.
     * Both callbacks close the reset dialog and the progress dialog. A 2xx answer shows the
     * sent-link toast; any other status is parsed with extractErrors; a transport failure closes
     * the dialogs without a message.
     */
    void requestPasswordReset(String email) {

        // Not cancelable, so it stays up until one of the two callbacks dismisses it; nothing else
        // closes it.
        final ProgressDialog _progressDialog = new ProgressDialog(this);
        _progressDialog.setMessage("\tLoading...");
        _progressDialog.setCancelable(false);
        _progressDialog.show();

        final AuthApi authApi = AuthApiFactory.create(this);
        authApi.forgotPassword(email).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                resetPasswordDialog.dismiss();
                _progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(Login.this, "Reset Password Link Already Sent To Your Email", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // A fresh builder, so only this response's errors are shown, because
                        // extractErrors appends to whatever the field holds.
                        errorMessages = new StringBuilder();

                        // The error body can be read only once. A non-object body throws
                        // JSONException, and a general failure message is shown instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // Stripping removes braces and double quotes but keeps colons, commas and
                        // brackets; Html.fromHtml then turns entities such as &amp; into plain
                        // characters. Example: {"errors":{"email":["taken"]}} ends up as
                        // email:[taken] in the toast.
                        String msg = extractErrors(jObjError.toString()).replace("{","").replace("}","").replace("\"","");
                        Toast.makeText(Login.this, Html.fromHtml(msg).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(Login.this, "Reset password failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Called on transport errors. Only the two dialogs are closed; no toast tells the user
            // the request failed.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                resetPasswordDialog.dismiss();
                _progressDialog.dismiss();
            }
        });
    }


    /**
     * Must run after setContentView, because every findViewById here reads the inflated layout. It
     * only registers listeners; no request is sent until a click.
     */
    void initViews() {

        new ComponentImpl(this);

        SignInButton _googleButton = findViewById(R.id.signin);

        loginButton = findViewById(R.id.btnLogin);
        userNameInput = findViewById(R.id.txtUserName);
        passwordInput = findViewById(R.id.txtPassword);
        forgotPasswordText = findViewById(R.id.tvForgotPassword);

        // A single Dialog is kept; each click below calls setContentView again, so the EditText
        // and reset button are new views with a new listener every time.
        resetPasswordDialog = new Dialog(this);
        forgotPasswordText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                resetPasswordDialog.setContentView(R.layout.popup_reset_password);
                Window window = resetPasswordDialog.getWindow();
                // Full-width, content-height window centred on screen; the layout must be set
                // first, because getWindow is configured after setContentView.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);

                final EditText etFullName = resetPasswordDialog.findViewById(R.id.txtUserName);
                Button btnReset = resetPasswordDialog.findViewById(R.id.btnreset);
                btnReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String email = etFullName.getText().toString();
                        // Only an exactly empty field is rejected. The text is not trimmed here,
                        // unlike the login fields, so a whitespace-only address is sent to the
                        // server.
                        if(etFullName.getText().toString().equals(""))
                        {
                            Toast.makeText(Login.this, "Email cant be empty", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            requestPasswordReset(email);
                        }
                    }
                });
                resetPasswordDialog.show();
            }
        });

        CallbackManager.Factory.create();

        // A click runs the permission retry, shows a progress dialog, disables the button,
        // validates both fields and either stops with a toast or starts the login request.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The permission request answers asynchronously, so even when it is granted now,
                // this click still sends the deviceId value held at this moment.
                if (deviceId.equals("")) {
                    requestPhoneStatePermission();
                }

                // Built and shown before validation, so every early exit below has to dismiss it
                // and make the button clickable again.
                final AlertDialog.Builder builder = new AlertDialog.Builder(Login.this);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
                builder.setView(dialogView);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.show();
                loginButton.setClickable(false);

                // Both values are trimmed, so leading or trailing spaces are never sent, even in a
                // password.
                String email = userNameInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();

                // Constant sent as the fourth login argument alongside the email, password and
                // deviceId.
                String id = "android.com.humancloudz";
                final AuthApi authApi = AuthApiFactory.create(Login.this);

                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(Login.this, "please input valid email", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    loginButton.setClickable(true);
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(Login.this, "please input valid password", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    loginButton.setClickable(true);
                } else {
                    // Asynchronous. Retrofit on Android delivers both callbacks on the main
                    // thread, which is what lets them touch views and the main-thread Realm
                    // instance.
                    authApi.login(email, password, deviceId, id).enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, final Response<LoginResponse> response) {

                            // isSuccessful only means an HTTP 2xx status. Login success at the
                            // application level is the separate flag response.body().getStatus(), checked
                            // first; a refused login returns there. The body and the nested
                            // profile objects are dereferenced without null checks.
                            if (response.isSuccessful()) {

                                Log.i("information", "succes");
                                if (!response.body().getStatus()) {
                                    Toast.makeText(Login.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    loginButton.setClickable(true);
                                    dialog.dismiss();
                                    return;
                                }
                                // Profile, account, company and employee objects that every later
                                // step reads; none of them is checked for null.
                                final UserProfile _userProfile = response.body().getUserInfo();
                                final UserAccount _userAccount = response.body().getUserLogin();
                                final Company _company = _userProfile.getCompInfo();
                                final Employee _employee = _userProfile.getUserInfo();

                                final ApiResponse _api = _userProfile.getLangData();
                                final LocalizedStrings _language = _api.getApps();
                                _api.getAuth();
                                _api.getPagination();
                                _api.getPasswords();
                                _api.getValidation();

                                //region save to local database
                                realm.beginTransaction();
                                try {
                                    // saveLabels copies each label from _language into the managed
                                    // row; the catch block below saves the same labels.
                                    CloudRecord _setting = realm.createObject(CloudRecord.class, 1);
                                    saveLabels(_setting, _language);

                                    realm.commitTransaction();
                                } catch (RealmPrimaryKeyConstraintException e) {
                                    // the settings row already exists: update it instead
                                    RealmQuery<CloudRecord> _cloud = realm.where(CloudRecord.class);
                                    _cloud.equalTo("id", 1);
                                    CloudRecord _setting = _cloud.findFirst();
                                    saveLabels(_setting, _language);

                                    realm.copyToRealmOrUpdate(_setting);
                                    realm.commitTransaction();
                                }

                                // Each family becomes an Item row after a header row at position 0
                                // labelled " - ". Example: families [{id 7, "Spouse"}] gives (0,"
                                // - ") and then (7,"Spouse"). Existing Item rows are not deleted
                                // here. A null family list throws NullPointerException before any
                                // transaction starts, and the catch below absorbs it.
                                try {
                                    if (!_employee.getFamilies().isEmpty()) {
                                        realm.beginTransaction();
                                        Item _headerProject = realm.createObject(Item.class);
                                        _headerProject.setPosition(0);
                                        _headerProject.setLabel(" - ");
                                        realm.commitTransaction();

                                        for(int dp = 0; dp <_employee.getFamilies().size() ; dp++)
                                        {
                                            realm.beginTransaction();
                                            Item _project = realm.createObject(Item.class);
                                            // The family id, not the loop index, is stored as the
                                            // position, so positions follow server ids and may
                                            // have gaps.
                                            _project.setPosition(_employee.getFamilies().get(dp).getId());
                                            _project.setLabel(_employee.getFamilies().get(dp).getName());
                                            realm.commitTransaction();
                                        }
                                    }
                                } catch (NullPointerException _error) {
                                    _error.printStackTrace();
                                }

                                // Each module name becomes a CachedSettingRecord whose id is its
                                // list index, for example ["leave","claim"] gives (0,"leave") and
                                // (1,"claim"). A null module list throws in the size() call inside
                                // println, before any write, and is caught below.
                                try {
                                    System.out.println("_t user module size : "+ _userProfile.getUserModule().size());
                                    if (!_userProfile.getUserModule().isEmpty()) {
                                        for(int dp = 0; dp <_userProfile.getUserModule().size() ; dp++)
                                        {
                                            realm.beginTransaction();
                                            CachedSettingRecord _project = realm.createObject(CachedSettingRecord.class);
                                            _project.setId(dp);
                                            _project.setName(_userProfile.getUserModule().get(dp));
                                            realm.commitTransaction();
                                        }
                                    }
                                } catch (NullPointerException _error) {
                                    _error.printStackTrace();
                                    System.out.println("_t user module error : "+_error);
                                }

                                // The new home's menus from the module item keys (the keys DashboardFragment.onTextReceived
                                // opens): "..._submission" keys fill the submission menu, "..._approval" keys the approval
                                // menu, the rest the main grid. The previous user's menus are dropped first.
                                if (_userProfile.getUserModuleItem() != null) {
                                    // One transaction deletes all three menu tables and inserts
                                    // the new keys, so the menus change all at once at commit.
                                    // When getUserModuleItem is null, this block is skipped and
                                    // the previous menus stay.
                                    realm.beginTransaction();
                                    realm.where(Profile.class).findAll().deleteAllFromRealm();
                                    realm.where(Setting.class).findAll().deleteAllFromRealm();
                                    realm.where(Account.class).findAll().deleteAllFromRealm();
                                    for (String _key : _userProfile.getUserModuleItem()) {
                                        // Label examples: "overtime_approval" becomes "Overtime
                                        // approval" and goes to Account; "attendance" becomes
                                        // "Attendance" and goes to Profile. Only the first letter
                                        // is upper-cased, and every underscore becomes a space.
                                        String _label = _key.equals("message") ? "Email" : Character.toUpperCase(_key.charAt(0)) + _key.substring(1).replace('_', ' '); // DashboardMenuAdapter badges the "Email" tile
                                        // The suffix tests are exclusive: a key ends with at most
                                        // one of the two suffixes, and all other keys fall to
                                        // Profile.
                                        if (_key.endsWith("_submission")) { Setting _menu = realm.createObject(Setting.class); _menu.setTitle(_key); _menu.setName(_label); }
                                        else if (_key.endsWith("_approval")) { Account _menu = realm.createObject(Account.class); _menu.setTitle(_key); _menu.setName(_label); }
                                        else { Profile _menu = realm.createObject(Profile.class); _menu.setTitle(_key); _menu.setName(_label); }
                                    }
                                    realm.commitTransaction();
                                }
                                //endregion

                                String key = "";
                                // Empty when the position object is null; the value feeds both
                                // token_key and the landing row.
                                try { key = _employee.getPosition().getPositionName(); } catch (NullPointerException e) { }
                                // passThrough returns its second argument, so token_key is the
                                // guarded key from the line above.
                                String token_key = passThrough(key,  key);

                                // Each guarded read below keeps "" when any link in its chain is
                                // null. A getter that itself returns null still stores null. Each
                                // local takes whatever its right-hand getter returns, whatever its
                                // name: _logo holds the employee status name and _hpNumber holds
                                // the religion name.
                                String _logo = "";
                                try { _logo = _employee.getEmployeeStatus().getParamName(); } catch (NullPointerException e) { }

                                String _fullName = "";
                                try { _fullName = _employee.getJobGrade().getGradeName(); } catch (NullPointerException e) { }

                                String _employeeAddress = "";
                                try { _employeeAddress = _employee.getJobLevel().getLevelName(); } catch (NullPointerException e) { }

                                String _hpNumber = "";
                                try { _hpNumber = _employee.getReligion().getParamName(); } catch (NullPointerException e) { }

                                String _employeeEmail = "";
                                try { _employeeEmail = _employee.getBloodType().getParamName(); } catch (NullPointerException e) { }

                                String _departmentName = "";
                                // The same bank-code name is read again further down into
                                // _staffDivision, so both locals hold equal values.
                                try { _departmentName = _employee.getBankCode().getParamName(); } catch (NullPointerException e) { }

                                String _photoID = "";
                                int _bankID = 0;
                                String _bankName = "";
                                // The three values come from the same getOfficeLocation() object. If it is null,
                                // both strings fall back to empty, and _bankID keeps its initial
                                // 0.
                                try {
                                    _photoID = _employee.getOfficeLocation().getOfficeAddress();
                                    _bankName = _employee.getOfficeLocation().getGeoLocation();
                                    _bankID = _employee.getOfficeLocation().getId();
                                } catch (NullPointerException e) {
                                    _bankName = "";
                                    _photoID = "";
                                }

                                String _jabatan = "";
                                try { _jabatan = _employee.getTaxStatus().getParamName(); } catch (NullPointerException e) { }

                                String _staffGrade = "";
                                try { _staffGrade = _employee.getBankAccountNumber(); } catch (NullPointerException e) { }

                                String _staffLevel = "";
                                try { _staffLevel = _employee.getBankAccountName(); } catch (NullPointerException e) { }

                                String _staffDivision = "";
                                try { _staffDivision = _employee.getBankCode().getParamName(); } catch (NullPointerException e) { }

                                String _staffZone = "";
                                try { _staffZone = _employee.getPersonalEmail(); } catch (NullPointerException e) { }

                                String _staffRegion = "";
                                try { _staffRegion = _employee.getCitizenName(); } catch (NullPointerException e) { }

                                String _staffCategory = "";
                                try { _staffCategory = _employee.getHobby(); } catch (NullPointerException e) { }

                                String _ptkpStatus = "";
                                try { _ptkpStatus = _employee.getPostalCode(); } catch (NullPointerException e) { }

                                String _zipCode = "";
                                // The four reads from getSubDistrict() are guarded separately. A
                                // null sub-district turns all four locals into "", and each is
                                // passed to its own RecordRow position.
                                try { _zipCode = _employee.getSubDistrict().getStateName(); } catch (NullPointerException e) { }

                                String _province = "";
                                try { _province = _employee.getSubDistrict().getCityName(); } catch (NullPointerException e) { }

                                String _city = "";
                                try { _city = _employee.getSubDistrict().getDistrictName(); } catch (NullPointerException e) { }

                                String _district = "";
                                try { _district = _employee.getSubDistrict().getSubDistrictName(); } catch (NullPointerException e) { }

                                String _nationality = "";
                                // These read the same four names from getSubDistrictHome() and
                                // feed the later positions of the first RecordRow.
                                try { _nationality = _employee.getSubDistrictHome().getStateName(); } catch (NullPointerException e) { }

                                String _state = "";
                                try { _state = _employee.getSubDistrictHome().getCityName(); } catch (NullPointerException e) { }

                                String _religion = "";
                                try { _religion = _employee.getSubDistrictHome().getDistrictName(); } catch (NullPointerException e) { }

                                String _stringRace = "";
                                try { _stringRace = _employee.getSubDistrictHome().getSubDistrictName(); } catch (NullPointerException e) { }

                                String _race = "";
                                try { _race = _employee.getPostalCodeHome(); } catch (NullPointerException e) { }

                                String _bloodType = "";
                                try { _bloodType = _employee.getEmployeeAddressHome(); } catch (NullPointerException e) { }

                                // A refused login (flag false) has already returned at the top,
                                // before the local writes above, so this always holds here.
                                if (response.body().getStatus()) {
                                    Log.i("API", response.body().getApiToken());

                                    // The RecordRow constructor arguments are positional, so the
                                    // order must match the constructor exactly. Some values, such
                                    // as _fullName and _company.getIsActive(), are passed in two positions,
                                    // and two slots receive empty strings.
                                    RecordRow row = new RecordRow(_userAccount.getId(), _employee.getId(), _company.getCompanyName(), _company.getCompanyAddress(), _company.getCompanyDescription(), _company.getIsActive(), _company.getCompanyCode(), _company.getCompanyLogo(), _company.getLogoPath(),
                                            _employee.getPhotoPath(), _employee.getEmployeeAddress(), _employee.getDepartment().getDepartmentName(), _employee.getGender().getParamName(), token_key, _userProfile.getUserType(),

                                            _userAccount.getName(), _userAccount.getEmail(), _userAccount.getIdFacebook(), _userAccount.getIdGoogle(), _userAccount.getIsActive(), _userAccount.getUsername(), _userAccount.getSkinFront(), _userAccount.getSkinBack(),
                                            _userAccount.getIdLanguage(), _userAccount.getGender(), _userAccount.getUserPhoto(), _userAccount.getCompDbConnection(), response.body().getApiToken(), "", "", _bankName, _company.getIsActive(),

                                            _jabatan, _logo, _fullName, _employeeAddress, _hpNumber, _employeeEmail, _departmentName, _employee.getJoinDate(),
                                            _employee.getResignDate(), _fullName, _employee.getBirthPlace(), _employee.getBirthDate(), _employee.getPhoneNo(), _employee.getHandphoneNo(), _employee.getDivisionName(), _employee.getSubDivisionName(), _photoID,
                                            _bankID, _staffGrade, _staffLevel, _staffDivision, _staffZone, _staffRegion, _staffCategory, _zipCode, _province, _city, _district,
                                            _ptkpStatus, _nationality, _state, _religion, _stringRace, _race, _bloodType);

                                    // Must come before the getAccount calls below, which
                                    // dereference their result at once; they rely on this row
                                    // being stored under _userAccount.getId().
                                    userStore.saveAccount(row);
                                    // Opens its own write transaction. Every transaction above has
                                    // been committed by this point, and Realm throws if
                                    // beginTransaction is called while one is open, so this call
                                    // has to stay outside any transaction.
                                    saveEmployeeProfile(_userAccount, _employee, _company);
                                    // Stores "0" as this user's login type; getLoginType reads it
                                    // back a few lines below for the session.
                                    userStore.saveLoginType(_userAccount.getId(), "0");
                                    // This is a different RecordRow constructor with 24 positional
                                    // arguments. _employee.getDepartment() and the other direct
                                    // calls here are not guarded the way the values read above
                                    // are.
                                    RecordRow landing = new RecordRow(_userAccount.getId(), _userAccount.getName(), _userAccount.getGender(), _employee.getJoinDate(), _employee.getResignDate(), _employee.getIdTaxStatus(),
                                            _employee.getIdBankCode(), _logo, _employee.getDepartment().getDepartmentName(), key, _fullName, _employeeAddress, _employee.getDivisionName(), _employee.getSubDivisionName(), _employee.getBirthPlace(),
                                            _employee.getBirthDate(), _hpNumber, _employeeEmail, _employee.getPhoneNo(), _employee.getHandphoneNo(), _employee.getEmployeeEmail(), _photoID, _employee.getEmployeeAddress(), _bankID);

                                    // The landing row is stored after the account row and the
                                    // profile, and before the session is created from the stored
                                    // account.
                                    userStore.saveLanding(landing);

                                    // userStore.getAccount(_userAccount.getId()) is called twice, and
                                    // each result is dereferenced at once. It must therefore
                                    // return a record for this user once the rows above have been
                                    // passed in.
                                    profileUpdater.createLoginSession(null, null,
                                            userStore.getAccount(_userAccount.getId()).getExtraTwo(),
                                            userStore.getLoginType(_userAccount.getId()),
                                            String.valueOf(userStore.getAccount(_userAccount.getId()).getLevel())
                                    );

                                    //save color pref
                                    SharedPreferences color = getSharedPreferences("ColorPref", Context.MODE_PRIVATE);
                                    // The colour string is stored under the key "color" and read
                                    // from getUserInfo().getCompInfo().getSkinFront() without a null
                                    // check.
                                    SharedPreferences.Editor editor_color = color.edit();
                                    editor_color.putString("color", response.body().getUserInfo().getCompInfo().getSkinFront());
                                    editor_color.apply();

                                    try {
                                        // Repeats the onCreate lookup so the version written to
                                        // VersionPref below comes from this run. A failed lookup
                                        // leaves the earlier value in place.
                                        packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                        versionName = packageInfo.versionName;
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }

                                    SharedPreferences apkVersion = getSharedPreferences("VersionPref", Context.MODE_PRIVATE);
                                    SharedPreferences proverences = getSharedPreferences("RoleProverences", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor_roles = proverences.edit();

                                    // Both lists are copied into JSON array text, for example
                                    // ["admin","hr"], so they can be kept as single strings.
                                    // Neither list is checked for null before its loop.
                                    List<String> userRole = response.body().getUserInfo().getUserAccess();
                                    List<String> roleProverences = response.body().getUserInfo().getRoleAccess();

                                    JSONArray userRoleArray = new JSONArray();
                                    JSONArray roleProverencesArray = new JSONArray();

                                    for (String role : userRole) {
                                        userRoleArray.put(role);
                                    }

                                    for (String role : roleProverences) {
                                        roleProverencesArray.put(role);
                                    }

                                    // Stored under the keys "userAccess" and "roleAccess" in
                                    // RoleProverences, as JSON array text rather than string sets.
                                    editor_roles.putString("userAccess", userRoleArray.toString());
                                    editor_roles.putString("roleAccess", roleProverencesArray.toString());
                                    editor_roles.apply();

                                    SharedPreferences.Editor editVersion = apkVersion.edit();
                                    // The version name and code come from packageInfo, which must
                                    // be non-null by now for versionCode to be read.
                                    editVersion.putString("version", versionName);
                                    editVersion.putInt("versionCode", packageInfo.versionCode);
                                    editVersion.apply();

                                    //region avatar url
                                    if (userStore.getAccount(_userAccount.getId()).getImagePath().equals("/hci/public/images/noavatar.png")) {
                                        // The match is an exact string comparison against the
                                        // default avatar path. Any other value, including an empty
                                        // one, takes the timestamped branch.
                                        // userStore.getAccount(_userAccount.getId()) must return a record here,
                                        // since getImagePath() and getLevel() are called on it directly.
                                        userStore.saveAvatarUrl(userStore.getAccount(_userAccount.getId()).getLevel(), ApiConfig.getBaseUrl() + _employee.getPhotoPath());
                                    } else {
                                        // timestamp query parameter forces the avatar to be reloaded
                                        String timeStamp = new SimpleDateFormat("hhmmss").format(new Date());
                                        // hh is the 12-hour clock, so at 14:05:09 the suffix is
                                        // ?020509, and the same suffix comes back every twelve
                                        // hours. getLevel() of the stored account is passed as the
                                        // first argument in both branches.
                                        userStore.saveAvatarUrl(userStore.getAccount(_userAccount.getId()).getLevel(), ApiConfig.getBaseUrl() + _employee.getPhotoPath() + "?" + timeStamp);
                                    }
                                    //endregion

                                    RecordRow attendanceSO = new RecordRow(_userAccount.getId(), _userAccount.getName(), _employee.getEmployeeAddress(), _userAccount.getEmail());
                                    userStore.saveAttendance(attendanceSO);
                                    // When getOfficeLocation() is null, an empty path is passed instead, so this
                                    // call always receives a non-null string.
                                    try {
                                        String _ttdPath = _employee.getOfficeLocation().getGeoLocation();
                                        userStore.saveSignaturePath(userStore.getAccount(_userAccount.getId()).getLevel(), _ttdPath);
                                    } catch ( NullPointerException e) {
                                        userStore.saveSignaturePath(userStore.getAccount(_userAccount.getId()).getLevel(), "");
                                    }

                                    // The dialog is closed before leaving, because
                                    // openSelectionScreen finishes this activity.
                                    dialog.dismiss();
                                    openSelectionScreen();
                                }
                            } else {

                                // Any non-2xx status lands here; the status code is only logged.
                                Log.d("Error Message", String.valueOf(response.code()));
                                loginButton.setClickable(true);
                                try {

                                    // A fresh builder, so messages from an earlier failed attempt
                                    // are not shown again.
                                    errorMessages = new StringBuilder();
                                    // errorBody().string() consumes the body and can be read only
                                    // once. A body that is not a JSON object throws JSONException,
                                    // and a general failure message is shown instead.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    // The login error uses extractMessage, which collects the
                                    // "message" key, while the reset flow uses extractErrors.
                                    // Example: {"message":"Invalid credentials"} becomes "Invalid
                                    // credentials" in quotes, and the stripping removes the quotes
                                    // before the toast.
                                    String msg = extractMessage(jObjError.toString()).replace("{","").replace("}","").replace("\"","");
                                    Toast.makeText(Login.this, Html.fromHtml(msg).toString(), Toast.LENGTH_SHORT).show();

                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(Login.this, "Login failed", Toast.LENGTH_SHORT).show();
                                }
                                // Runs after either the parsed toast or the fallback toast, so the
                                // dialog closes in both cases.
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {
                            // Retrofit also reports some failures other than a lost connection
                            // here, but the same text is shown for every one of them.
                            Toast.makeText(Login.this, "no internet access", Toast.LENGTH_SHORT).show();
                            Log.d("Login", "onFailure: " + t.getMessage());
                            loginButton.setClickable(true);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Copies the labels of the login answer into the settings row, each into the column the
     * screens read it back from. Runs inside the caller's write transaction.
     */
    private static void saveLabels(CloudRecord _setting, LocalizedStrings _language) {
        // Each managed setter writes one column of the row, and the caller's commit keeps it. The
        // numbers are neither contiguous nor in order (value1, value3 to value5 and value7 to
        // value9 are never set), so look for an existing setter before adding one.
        _setting.setValue2(_language.getOfficeLocation());
        _setting.setValue6(_language.getAccountSetting());
        _setting.setValue10(_language.getJob());
        _setting.setValue11(_language.getWarning());
        _setting.setValue12(_language.getShare());
        _setting.setValue13(_language.getTaxStatus());
        _setting.setValue28(_language.getFinalizationBy());
        _setting.setValue32(_language.getReviewDate());
        _setting.setValue33(_language.getCompanySetting());
        _setting.setValue34(_language.getDegree());
        _setting.setValue35(_language.getInbox());
        _setting.setValue36(_language.getBankAccount());
        _setting.setValue37(_language.getFinalizationType());
        _setting.setValue38(_language.getPersonalInfo());
        _setting.setValue39(_language.getSoftwareInformation());
        _setting.setValue41(_language.getInstitution());
        _setting.setValue51(_language.getSent());
        _setting.setValue52(_language.getGrade());
        _setting.setValue109(_language.getMandatoryHour());
        _setting.setValue116(_language.getPersonalInformation());
        _setting.setValue117(_language.getLogOut());
        _setting.setValue120(_language.getLocation());
        _setting.setValue127(_language.getFormLeave());
        _setting.setValue129(_language.getDraft());
        _setting.setValue131(_language.getLevel());
        _setting.setValue132(_language.getTrainingHour());
        _setting.setValue135(_language.getDepartment());
        _setting.setValue138(_language.getPeriod());
        _setting.setValue141(_language.getApprovalLeave());
        _setting.setValue146(_language.getSetting());
        _setting.setValue147(_language.getBirth());
        _setting.setValue148(_language.getMyProfile());
        _setting.setValue204(_language.getCompany());
        _setting.setValue206(_language.getLeaveBalance());
        _setting.setValue210(_language.getSetLocation());
        _setting.setValue213(_language.getHandphoneNumber());
        _setting.setValue215(_language.getPhoneNumber());
        _setting.setValue219(_language.getShift());
        _setting.setValue221(_language.getIdCardType());
        _setting.setValue224(_language.getLeaveTypeName());
        _setting.setValue225(_language.getOfficeName());
        _setting.setValue226(_language.getEmailAddress());
        _setting.setValue227(_language.getDisable());
        _setting.setValue228(_language.getEdit());
        _setting.setValue229(_language.getAttendance());
        _setting.setValue230(_language.getIdCardNo());
        _setting.setValue231(_language.getApproval());
        _setting.setValue232(_language.getOfficeCode());
        _setting.setValue233(_language.getPersonalEmail());
        _setting.setValue234(_language.getMarkAllRead());
        _setting.setValue235(_language.getEducation());
        _setting.setValue236(_language.getLeave());
        _setting.setValue237(_language.getChangeLanguage());
        _setting.setValue238(_language.getLoanType());
        _setting.setValue239(_language.getCitizen());
        _setting.setValue240(_language.getReadAllNotification());
        _setting.setValue241(_language.getWeldaVioRequest());
        _setting.setValue242(_language.getUpdateStatusReceiver());
        _setting.setValue243(_language.getEmail());
        _setting.setValue244(_language.getPosition());
        _setting.setValue245(_language.getLoan());
        _setting.setValue246(_language.getInterest());
        _setting.setValue247(_language.getMaxAbsenceDistance());
        _setting.setValue248(_language.getHobby());
        _setting.setValue249(_language.getReadAll());
        _setting.setValue250(_language.getShiftDate());
        _setting.setValue251(_language.getShiftName());
        _setting.setValue252(_language.getStartPeriod());
        _setting.setValue301(_language.getEditOffice());
        _setting.setValue302(_language.getState());
        _setting.setValue303(_language.getTodo());
        _setting.setValue304(_language.getSelectShiftNumber());
        _setting.setValue305(_language.getCycle());
        _setting.setValue306(_language.getPayroll());
        _setting.setValue307(_language.getClockInOut());
        _setting.setValue308(_language.getTenor());
        _setting.setValue309(_language.getAddOffice());
        _setting.setValue310(_language.getDistrict());
        _setting.setValue311(_language.getFormSubmission());
        _setting.setValue312(_language.getShiftDateSwitch());
        _setting.setValue313(_language.getReviewer());
        _setting.setValue314(_language.getEndDate());
        _setting.setValue315(_language.getProfile());
        _setting.setValue316(_language.getInventory());
        _setting.setValue317(_language.getAmount());
        _setting.setValue318(_language.getElearning());
        _setting.setValue319(_language.getSubDistrict());
        _setting.setValue320(_language.getSelectWeldaVioNumber());
        _setting.setValue322(_language.getScore());
        _setting.setValue323(_language.getLeaveRemaining());
        _setting.setValue324(_language.getHistory());
        _setting.setValue325(_language.getLearn());
        _setting.setValue326(_language.getPostalCode());
        _setting.setValue327(_language.getOfficeNameIn());
        _setting.setValue328(_language.getShiftNumber());
        _setting.setValue329(_language.getReviewStatus());
        _setting.setValue330(_language.getLeaveAndLeaveOfAbsence());
        _setting.setValue331(_language.getFormOvertimeLetter());
        _setting.setValue332(_language.getEmployeeAddress());
        _setting.setValue333(_language.getOfficeNameOut());
        _setting.setValue334(_language.getEmployeeSwitch());
        _setting.setValue335(_language.getAssessmentStatus());
        _setting.setValue336(_language.getAttendanceAndOvertime());
        _setting.setValue337(_language.getOvertimeLetter());
        _setting.setValue338(_language.getClaimType());
        _setting.setValue339(_language.getCourseSession());
        _setting.setValue340(_language.getStateHome());
        _setting.setValue341(_language.getAttendanceDescription());
        _setting.setValue342(_language.getShiftNumberSwitch());
        _setting.setValue343(_language.getEditAccount());
        _setting.setValue344(_language.getJoinDate());
        _setting.setValue345(_language.getFormLeaveOfAbsence());
        _setting.setValue346(_language.getClaimDate());
        _setting.setValue347(_language.getCityHome());
        _setting.setValue348(_language.getCurrentApproverName());
        _setting.setValue349(_language.getApprovalWeldaVio());
        _setting.setValue350(_language.getFamilyInformation());
        _setting.setValue351(_language.getReligion());
        _setting.setValue352(_language.getInstallment());
        _setting.setValue401(_language.getLeaveOfAbsence());
        _setting.setValue402(_language.getClaimPhoto());
        _setting.setValue403(_language.getDistrictHome());
        _setting.setValue404(_language.getApprovalAdjustmentParameter());
        _setting.setValue405(_language.getTrainingInformation());
        _setting.setValue406(_language.getResignDate());
        _setting.setValue407(_language.getLeftLoan());
        _setting.setValue408(_language.getFormBusinessTrip());
        _setting.setValue409(_language.getClaimPhotoAttach());
        _setting.setValue410(_language.getRemainingDebt());
        _setting.setValue411(_language.getSubDistrictHome());
        _setting.setValue412(_language.getAdjustmentCode());
        _setting.setValue413(_language.getAddAnother());
        _setting.setValue414(_language.getSave());
        _setting.setValue415(_language.getMutation());
        _setting.setValue416(_language.getBusinessTripHistory());
        _setting.setValue417(_language.getPayrollPeriod());
        _setting.setValue418(_language.getLoanViewDetail());
        _setting.setValue419(_language.getPostalCodeHome());
        _setting.setValue420(_language.getPayrollParameter());
        _setting.setValue421(_language.getIdentityCard());
        _setting.setValue422(_language.getPromotion());
        _setting.setValue423(_language.getApprovalAttendance());
        _setting.setValue424(_language.getTransferDate());
        _setting.setValue425(_language.getTotalAmount());
        _setting.setValue426(_language.getEmployeeAddressHome());
        _setting.setValue427(_language.getAdjustmentType());
        _setting.setValue428(_language.getExpiredPeriod());
        _setting.setValue429(_language.getWarningLetter());
        _setting.setValue430(_language.getApprovalLeaveAbsence());
        _setting.setValue431(_language.getPaymentPeriod());
        _setting.setValue432(_language.getApprovalRecruitment());
        _setting.setValue433(_language.getIdentityNumber());
        _setting.setValue434(_language.getFormResign());
        _setting.setValue435(_language.getApprovalOvertime());
        _setting.setValue436(_language.getAllowanceDate());
        _setting.setValue437(_language.getDateRange());
        _setting.setValue438(_language.getEventCode());
        _setting.setValue439(_language.getResignation());
        _setting.setValue440(_language.getApprovalBusinessTrip());
        _setting.setValue441(_language.getPayrollDetail());
        _setting.setValue442(_language.getMultiLocation());
        _setting.setValue443(_language.getProfileChangeApproval());
        _setting.setValue444(_language.getApprovalResignation());
        _setting.setValue445(_language.getAmountYear());
        _setting.setValue446(_language.getCompanyDetail());
        _setting.setValue447(_language.getApprovalEmployeeRequest());
        _setting.setValue448(_language.getAmountMonth());
        _setting.setValue449(_language.getFormOvertimeLetterTeam());
        _setting.setValue450(_language.getTrainingInfo());
        _setting.setValue451(_language.getFinishDate());
        _setting.setValue452(_language.getAccountInfo());
        _setting.setValue501(_language.getEmployeeName());
        _setting.setValue502(_language.getReceive());
        _setting.setValue503(_language.getOvertimeLetterTeamCode());
        _setting.setValue504(_language.getSocialMedia());
        _setting.setValue505(_language.getDeleteData());
        _setting.setValue506(_language.getApprovalTraining());
        _setting.setValue507(_language.getSort());
        _setting.setValue508(_language.getEmployeePosition());
        // value727 and value728 sit inside the 5xx run. Order does not matter, because each call
        // writes a separate column of the same row.
        _setting.setValue727(_language.getCurrentApprover());
        _setting.setValue728(_language.getNewFile());
        _setting.setValue509(_language.getSelfPhoto());
        _setting.setValue510(_language.getItemCode());
        _setting.setValue511(_language.getOvertimeLetterTeam());
        _setting.setValue512(_language.getContactNumber());
        _setting.setValue513(_language.getTrainingCode());
        _setting.setValue514(_language.getEmployeeGrade());
        _setting.setValue515(_language.getCheckIn());
        _setting.setValue516(_language.getItemName());
        _setting.setValue729(_language.getWarningNumber());
        _setting.setValue517(_language.getSubmission());
        _setting.setValue518(_language.getIdentityName());
        _setting.setValue519(_language.getApproveAll());
        _setting.setValue520(_language.getOpenPayrollMenu());
        _setting.setValue521(_language.getStartDate());
        _setting.setValue522(_language.getEmployeeLevel());
        _setting.setValue523(_language.getCheckOut());
        _setting.setValue524(_language.getQtyBegin());
        _setting.setValue525(_language.getCalendar());
        _setting.setValue526(_language.getCompanyNumber());
        _setting.setValue527(_language.getApprovalAttendanceBackdate());
        _setting.setValue528(_language.getAddress());
        _setting.setValue529(_language.getDivision());
        _setting.setValue530(_language.getQtyIn());
        _setting.setValue730(_language.getViewAccountDetail());
        _setting.setValue731(_language.getOpen());
        _setting.setValue732(_language.getMoreInformation());
        _setting.setValue733(_language.getBusinessTripDescription());
        _setting.setValue734(_language.getNewFolder());
        _setting.setValue735(_language.getSuspension());
        _setting.setValue736(_language.getSuspensionCode());
        _setting.setValue531(_language.getDeductionNumber());
        _setting.setValue532(_language.getAttendanceBackdateCode());
        _setting.setValue533(_language.getBloodType());
        _setting.setValue534(_language.getAttendanceDate());
        _setting.setValue535(_language.getQtyOut());
        _setting.setValue536(_language.getSocial());
        _setting.setValue538(_language.getDeductionName());
        _setting.setValue539(_language.getDoYouWantToReplaceYourPreviousPhoto());
        _setting.setValue540(_language.getOfficeAddress());
        _setting.setValue737(_language.getOvertimeLetterTeamName());
        _setting.setValue738(_language.getLearningPath());
        _setting.setValue541(_language.getApprovalHistory());
        _setting.setValue542(_language.getQtyEnd());
        _setting.setValue543(_language.getAccount());
        _setting.setValue544(_language.getTrainingName());
        _setting.setValue546(_language.getClaimCode());
        _setting.setValue547(_language.getStatus());
        _setting.setValue548(_language.getJobLevel());
        _setting.setValue549(_language.getOvertimeType());
        _setting.setValue550(_language.getInventoryTransactionCode());
        _setting.setValue551(_language.getInstitutionName());
        _setting.setValue552(_language.getClaimName());
        _setting.setValue601(_language.getCloseDetails());
        _setting.setValue602(_language.getBirthDate());
        _setting.setValue603(_language.getOffice());
        _setting.setValue604(_language.getOvertimeDate());
        _setting.setValue608(_language.getInventoryTransactionDate());
        _setting.setValue609(_language.getAssessment());
        _setting.setValue610(_language.getUsername());
        _setting.setValue611(_language.getClaimNominal());
        _setting.setValue612(_language.getCutOffStartDate());
        _setting.setValue613(_language.getBirthPlace());
        _setting.setValue614(_language.getEffectiveDate());
        _setting.setValue615(_language.getIsHoliday());
        _setting.setValue616(_language.getTransactionType());
        _setting.setValue617(_language.getUnfriend());
        _setting.setValue618(_language.getClaimDescription());
        _setting.setValue619(_language.getCutOffEndDate());
        _setting.setValue620(_language.getChangePassword());
        _setting.setValue621(_language.getTemplate());
        _setting.setValue622(_language.getDate());
        _setting.setValue623(_language.getCalcType());
        _setting.setValue624(_language.getGiver());
        _setting.setValue625(_language.getManualAttendance());
        _setting.setValue626(_language.getAddFriend());
        _setting.setValue627(_language.getApprovalClaim());
        _setting.setValue628(_language.getAllowanceStartDate());
        _setting.setValue629(_language.getReason());
        _setting.setValue630(_language.getOvertimeHour());
        _setting.setValue631(_language.getReceiver());
        _setting.setValue632(_language.getBusinessTrip());
        _setting.setValue633(_language.getWorkHistory());
        _setting.setValue634(_language.getLeaveCount());
        _setting.setValue635(_language.getAllowanceEndDate());
        _setting.setValue636(_language.getCity());
        _setting.setValue637(_language.getTodoList());
        _setting.setValue638(_language.getSubmit());
        _setting.setValue639(_language.getOvertimeMinute());
        _setting.setValue640(_language.getProjectFrom());
        _setting.setValue641(_language.getNewLabel());
        _setting.setValue642(_language.getAfterBalance());
        _setting.setValue643(_language.getYearlyAmount());
        _setting.setValue644(_language.getMobileNumber());
        _setting.setValue645(_language.getApprovalStatus());
        _setting.setValue646(_language.getIsExtraMealFee());
        _setting.setValue647(_language.getProjectTo());
        _setting.setValue648(_language.getOld());
        _setting.setValue649(_language.getLeaveAbsenceDescription());
        _setting.setValue650(_language.getMonthlyAmount());
        _setting.setValue651(_language.getName());
        _setting.setValue652(_language.getEmployeeCode());
        _setting.setValue701(_language.getType());
        _setting.setValue702(_language.getAddTask());
        _setting.setValue703(_language.getSuspensionFinal());
        // value739 to value741 are interleaved with the 70x run for the same reason; every label
        // still reaches its own numbered column.
        _setting.setValue739(_language.getContactPeriod());
        _setting.setValue740(_language.getDepartmentName());
        _setting.setValue741(_language.getTraining());
        _setting.setValue704(_language.getLoanDescription());
        _setting.setValue705(_language.getReview());
        _setting.setValue706(_language.getResignReason());
        _setting.setValue707(_language.getUploadPhoto());
        _setting.setValue708(_language.getSubject());
        _setting.setValue709(_language.getHistoryDetails());
        _setting.setValue710(_language.getApprovalLoan());
        _setting.setValue711(_language.getRaport());
        _setting.setValue712(_language.getViewDetails());
        _setting.setValue713(_language.getEmployeeRequestCode());
        _setting.setValue714(_language.getLeaveAbsenceDate());
        _setting.setValue715(_language.getDueDate());
        _setting.setValue716(_language.getApprovalDate());
        _setting.setValue717(_language.getEmployeeBackup());
        _setting.setValue718(_language.getTrainingMethod());
        _setting.setValue719(_language.getNo());
        _setting.setValue720(_language.getWorkLocation());
        _setting.setValue721(_language.getLeaveAbsenceType());
        _setting.setValue722(_language.getFinish());
        _setting.setValue723(_language.getJobGrade());
        _setting.setValue724(_language.getOvertimeDescription());
        _setting.setValue725(_language.getRegister());
        _setting.setValue726(_language.getYes());
        _setting.setValue742(_language.getSuspensionDate());
        _setting.setValue743(_language.getOvertimeLetterTeamDescription());
        _setting.setValue744(_language.getSubjectPath());
        _setting.setValue745(_language.getMyLocker());
        _setting.setValue746(_language.getEvent());
        _setting.setValue747(_language.getFamily());
        _setting.setValue748(_language.getApprove());
        // No value749 setter is called, and nothing is written between value752 and value801.
        _setting.setValue750(_language.getSharedWithMe());
        _setting.setValue751(_language.getInfo());
        _setting.setValue752(_language.getDetailCount());
        _setting.setValue801(_language.getTakeQuiz());
        _setting.setValue802(_language.getMore());
        _setting.setValue803(_language.getWorkExperience());
        _setting.setValue805(_language.getApproveAllList());
        _setting.setValue806(_language.getRecent());
        _setting.setValue808(_language.getSearch());
        _setting.setValue809(_language.getSuspensionType());
        _setting.setValue810(_language.getApproveCount());
        _setting.setValue811(_language.getSubjectSession());
        _setting.setValue812(_language.getFriend());
        _setting.setValue813(_language.getIdCard());
        _setting.setValue814(_language.getApproverName());
        _setting.setValue815(_language.getStarred());
        _setting.setValue816(_language.getViewWorkHistory());
        _setting.setValue817(_language.getSuspensionStatus());
        _setting.setValue818(_language.getRejectCount());
        _setting.setValue819(_language.getQuiz());
        _setting.setValue820(_language.getNotification());
        _setting.setValue821(_language.getFollowing());
        _setting.setValue822(_language.getContractNumber());
        _setting.setValue823(_language.getComment());
        _setting.setValue824(_language.getTrash());
        _setting.setValue825(_language.getTermsAndCondition());
        _setting.setValue826(_language.getFinalizationCode());
        _setting.setValue827(_language.getAnswer());
        _setting.setValue828(_language.getDashboard());
        _setting.setValue829(_language.getFollower());
        _setting.setValue831(_language.getRelationStatus());
        _setting.setValue832(_language.getReject());
        _setting.setValue833(_language.getExit());
        _setting.setValue834(_language.getAccountDetail());
        _setting.setValue835(_language.getFinalizationDate());
        _setting.setValue836(_language.getQuestion());
        _setting.setValue837(_language.getAreYouSure());
        _setting.setValue838(_language.getDelete());
        _setting.setValue839(_language.getCancel());
        _setting.setValue840(_language.getPaymentDate());
        _setting.setValue841(_language.getPleaseEnterYourNewPassword());
        _setting.setValue842(_language.getNoCourseFound());
        _setting.setValue843(_language.getNoSessionInThisCourse());
        _setting.setValue844(_language.getNotes());
        _setting.setValue845(_language.getPassword());
        _setting.setValue846(_language.getPasswordConfirm());
        _setting.setValue847(_language.getShareAndUpdateYourPost());
        _setting.setValue848(_language.getDescription());
        _setting.setValue849(_language.getActive());
        _setting.setValue850(_language.getLike());
        _setting.setValue851(_language.getDownload());
        _setting.setValue852(_language.getStock());
        _setting.setValue901(_language.getQtyStock());
        _setting.setValue902(_language.getCurrentPassword());
        _setting.setValue903(_language.getQtyReceive());
        _setting.setValue904(_language.getEmployeeStatus());
        _setting.setValue905(_language.getClaim());
        _setting.setValue906(_language.getChooseFieldToDownload());
        _setting.setValue907(_language.getNominal());
        _setting.setValue908(_language.getCaptureReceipt());
        _setting.setValue909(_language.getNominalBalance());
        _setting.setValue910(_language.getSelectAll());
        _setting.setValue911(_language.getAscending());
        _setting.setValue912(_language.getDescending());
        _setting.setValue913(_language.getCutOffDate());
        _setting.setValue914(_language.getContract());
        _setting.setValue915(_language.getFilter());
        _setting.setValue916(_language.getGender());
        _setting.setValue917(_language.getExperience());
        _setting.setValue918(_language.getEditedDate());
        _setting.setValue919(_language.getGeoLocation());
        _setting.setValue920(_language.getPaymentStatus());
        _setting.setValue921(_language.getTimeCreated());
        _setting.setValue922(_language.getEventDate());
        _setting.setValue923(_language.getDemotion());
        _setting.setValue924(_language.getApprovalSuspension());
        _setting.setValue925(_language.getMustWriteTheFullAddressOfTheDestination());
        _setting.setValue926(_language.getPleaseEnterYourPassword());
        _setting.setValue927(_language.getPasswordCantBeEmpty());
        _setting.setValue928(_language.getLastData());
        _setting.setValue929(_language.getFirstData());
        // Last column written. Columns not listed here keep whatever value the row held before,
        // since the existing row is updated in place.
        _setting.setValue930(_language.getRequestBy());
    }

    /**
     * finish() after startActivity removes the login screen from the back stack, so Back from the
     * selection screen does not return here.
     */
    public void openSelectionScreen() {
        Intent launchNextActivity;
        launchNextActivity = new Intent(this, SelectionActivity.class);
        startActivity(launchNextActivity);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Facebook CallbackManager, so results of activities it
        // started reach its registered callbacks.
        userSession.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // A Handler built with no looper argument uses the current thread's looper, here the main
        // thread, so the flag is reset on the same thread that reads it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Set only by onBackPressed and cleared by its delayed runnable.
     */
    boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the framework
        // throws, so these calls have to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Created before any Facebook flow can start, so onActivityResult always has a manager to
        // forward to.
        userSession = CallbackManager.Factory.create();
        setContentView(R.layout.activity_login);
        // Built before initViews so the login callback can write to it.
        userStore = new LoadingDialog(this);
        FacebookSdk.sdkInitialize(this.getApplicationContext());

        // Realm.init must run before any configuration is built. With
        // deleteRealmIfMigrationNeeded, a schema change deletes the local file instead of
        // migrating it, so cached labels, menus and the profile row are rebuilt by the next login.
        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());

        // Thread-confined instance for the main thread, kept for the activity's lifetime and used
        // by the Retrofit callbacks on that thread.
        realm = Realm.getDefaultInstance();

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // Asked at start-up, so the id may already be known before the first login click.
        requestPhoneStatePermission();

        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionText = findViewById(R.id.version_text);
        // Shows the name read just above; a failed lookup leaves it null and the label reads "Ver
        // null".
        versionText.setText("Ver " + versionName);

        // Logs a Base64 SHA-1 digest of each signing certificate of the named package. A package
        // that is not installed throws NameNotFoundException, which is caught, so start-up
        // continues.
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.user.aplikasi",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Runs after setContentView, realm and userStore exist, since its listeners use them.
        initViews();

        profileUpdater = new SessionManager(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // Closes the instance from onCreate; each getDefaultInstance needs a matching close.
        realm.close();
        super.onDestroy();
    }

    /**
     * Forwards a click on facebookButton to the Facebook login widget by performing a click on it;
     * any other view is ignored.
     */
    public void onFacebookClick(View v) {
        if (v == facebookButton) facebookLoginManager.performClick();
    }

    /** A value read through a chain of getters; a null anywhere in the chain reads as "". */
    interface Value {
        Object get();
    }

    /**
     * Returns "" when the value is null or when any getter in the chain throws
     * NullPointerException; other exceptions pass through. Otherwise String.valueOf is used, so an
     * Integer 5 gives "5". Example: text(() -> employee.getGender().getId()) with a null gender
     * gives "".
     */
    static String text(Value value) {
        try {
            Object o = value.get();
            return o == null ? "" : String.valueOf(o);
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * Keeps the signed-in employee of the login answer as the EmployeeProfile row with id 1, which
     * the homes, the account screens and the forms read. A null from the server is stored as "".
     */
    void saveEmployeeProfile(final UserAccount account, final Employee employee, final Company company) {
        // One transaction writes the whole row. It must start with none open, which the login
        // callback ensures by committing all earlier ones.
        realm.beginTransaction();
        EmployeeProfile p = realm.where(EmployeeProfile.class).equalTo("id", 1).findFirst();
        // Row id 1 is reused, so the next user's login overwrites this row field by field instead
        // of adding a new row.
        if (p == null) p = realm.createObject(EmployeeProfile.class, 1);
        p.setUserId(text(() -> account.getId()));
        p.setLanguageId(text(() -> account.getIdLanguage()));
        p.setEmployeeId(text(() -> employee.getId()));
        p.setName(text(() -> employee.getEmployeeName()));
        // The alias columns are copied from the managed row just written, so every alias holds
        // exactly the value text() returned above.
        p.setEmployeeName(p.getName());
        p.setFullName(p.getName());
        p.setCode(text(() -> employee.getEmployeeCode()));
        p.setEmployeeCode(p.getCode());
        p.setEmployeeNo(p.getCode());
        p.setJoinDate(text(() -> employee.getJoinDate()));
        p.setDate(p.getJoinDate());
        p.setResignDate(text(() -> employee.getResignDate()));
        p.setEmail(text(() -> account.getEmail()));
        p.setWorkEmail(text(() -> employee.getEmployeeEmail()));
        p.setPersonalEmail(text(() -> employee.getPersonalEmail()));
        p.setDepartment(text(() -> employee.getDepartment().getDepartmentName()));
        p.setDivision(text(() -> employee.getDivisionName()));
        p.setPosition(text(() -> employee.getPosition().getPositionName()));
        p.setLevel(text(() -> employee.getJobLevel().getLevelName()));
        p.setGrade(text(() -> employee.getJobGrade().getGradeName()));
        p.setEmployeeStatus(text(() -> employee.getEmployeeStatus().getParamName()));
        p.setOfficeLocation(text(() -> employee.getOfficeLocation().getOfficeName()));
        p.setOfficeAddress(text(() -> employee.getOfficeLocation().getOfficeAddress()));
        p.setBirthPlace(text(() -> employee.getBirthPlace()));
        p.setBirthDate(text(() -> employee.getBirthDate()));
        p.setGender(text(() -> employee.getGender().getParamCode()));
        p.setGenderId(text(() -> employee.getGender().getId()));
        p.setSex(text(() -> employee.getGender().getParamName()));
        p.setReligion(text(() -> employee.getReligion().getParamName()));
        p.setReligionId(text(() -> employee.getReligion().getId()));
        p.setBloodType(text(() -> employee.getBloodType().getParamName()));
        p.setBloodTypeId(text(() -> employee.getBloodType().getId()));
        p.setCitizen(text(() -> employee.getCitizen().getParamName()));
        p.setCitizenship(p.getCitizen());
        p.setCitizenshipId(text(() -> employee.getCitizen().getId()));
        p.setTaxStatus(text(() -> employee.getTaxStatus().getParamName()));
        p.setPhone(text(() -> employee.getPhoneNo()));
        p.setPhoneNumber(p.getPhone());
        p.setHandphone(text(() -> employee.getHandphoneNo()));
        p.setMobileNumber(p.getHandphone());
        p.setHobby(text(() -> employee.getHobby()));
        p.setAddress(text(() -> employee.getEmployeeAddress()));
        p.setKtpAddress(p.getAddress());
        p.setState(text(() -> employee.getSubDistrict().getStateName()));
        p.setKtpState(p.getState());
        p.setCity(text(() -> employee.getSubDistrict().getCityName()));
        p.setKtpCity(p.getCity());
        p.setDistrict(text(() -> employee.getSubDistrict().getDistrictName()));
        p.setKtpDistrict(p.getDistrict());
        p.setSubDistrict(text(() -> employee.getSubDistrict().getSubDistrictName()));
        p.setKtpSubDistrict(p.getSubDistrict());
        p.setKtpProvinceId(text(() -> employee.getSubDistrict().getStateId()));
        p.setKtpCityId(text(() -> employee.getSubDistrict().getCityId()));
        p.setKtpDistrictId(text(() -> employee.getSubDistrict().getDistrictId()));
        p.setKtpSubDistrictId(text(() -> employee.getSubDistrict().getId()));
        p.setPostalCode(text(() -> employee.getPostalCode()));
        p.setKtpPostalCode(p.getPostalCode());
        p.setHomeAddress(text(() -> employee.getEmployeeAddressHome()));
        p.setHomeState(text(() -> employee.getSubDistrictHome().getStateName()));
        p.setHomeCity(text(() -> employee.getSubDistrictHome().getCityName()));
        p.setHomeDistrict(text(() -> employee.getSubDistrictHome().getDistrictName()));
        p.setHomeSubDistrict(text(() -> employee.getSubDistrictHome().getSubDistrictName()));
        p.setHomeProvinceId(text(() -> employee.getSubDistrictHome().getStateId()));
        p.setHomeCityId(text(() -> employee.getSubDistrictHome().getCityId()));
        p.setHomeDistrictId(text(() -> employee.getSubDistrictHome().getDistrictId()));
        p.setHomeSubDistrictId(text(() -> employee.getSubDistrictHome().getId()));
        p.setHomePostalCode(text(() -> employee.getPostalCodeHome()));
        // Cleared first, so a user without address entries does not keep the previous user's
        // locations. In the loop, a later entry of the same type overwrites an earlier one, so
        // [home A, home B] keeps B.
        p.setHomeLocation("");
        p.setKtpLocation("");
        if (employee.getAddress() != null) for (EmployeeLocation a : employee.getAddress()) {
            if ("home".equals(a.getType())) p.setHomeLocation(text(() -> a.getGeoLocation()));
            if ("ktp".equals(a.getType())) p.setKtpLocation(text(() -> a.getGeoLocation()));
        }
        p.setAbsenceHome(text(() -> employee.getHomeActive()));
        p.setAbsenceDistance(text(() -> employee.getMaxDistanceHome()));
        p.setBankName(text(() -> employee.getBankCode().getParamName()));
        p.setBankAccountNumber(text(() -> employee.getBankAccountNumber()));
        p.setBankNumber(p.getBankAccountNumber());
        p.setBankAccountName(text(() -> employee.getBankAccountName()));
        p.setCompanyId(text(() -> company.getId()));
        p.setCompanyCode(text(() -> company.getCompanyCode()));
        p.setCompanyLogoPath(text(() -> company.getLogoPath()));
        p.setPhoto(text(() -> employee.getEmployeePhoto()));
        p.setPhotoFile(p.getPhoto());
        p.setPhotoName(p.getPhoto());
        p.setImagePath(text(() -> employee.getPhotoPath()));
        // The base URL is prefixed to the stored path; an empty path leaves just the base URL.
        p.setPhotoUrl(ApiConfig.getBaseUrl() + p.getImagePath());
        p.setAvatarUrl(p.getPhotoUrl());
        p.setImageUrl(p.getPhotoUrl());
        // Only filled when null, so a date already in the row survives a new login; this method
        // sets no other value for it.
        if (p.getHealthAssessmentDate() == null) p.setHealthAssessmentDate("");
        realm.commitTransaction();
    }

    private String passThrough(String token_key, String s) {
        return s;

    }

}
