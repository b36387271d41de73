/*
 * Hosts the main tabbed screen, where a bottom navigation bar and a four-page pager of dashboard,
 * news, notification and profile fragments stay in step, and currentTab lets Back return to the
 * first tab. onCreate opens the default Realm, reads the cached CloudRecord with id 1 for tab
 * titles, schedules a one-off notification job, checks for mock locations, asks for runtime
 * permissions and empties several cached profile tables. Granted permissions bind and start
 * NotifServices and build a GoogleApiClient, whose onConnected callback checks fine location again
 * and starts location updates. Each resume fetches header info that drives the notification badge,
 * a forced password-change dialog and an update prompt, and logout clears stored data and finishes
 * the activity.
 */
package com.apps.HumanCloudz.Activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.transition.Explode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.pager.FragmentListAdapter;

import app.hr5.HrApi;
import app.hr5.HrApiFactory;
import api.notification.NotificationApi;
import api.notification.NotificationApiFactory;

import com.apps.HumanCloudz.Activity.AbsenceBreakTime.AutomationAbsenceBreakTimeActivity;
import com.apps.HumanCloudz.Services.NotiServiceBroadcast;
import com.apps.HumanCloudz.Services.NotifServices;
import com.apps.HumanCloudz.View.CostumViewPager;
import com.apps.HumanCloudz.dashboard.DashboardFragment;
import com.apps.HumanCloudz.dashboard.NewsEventFragment;
import com.apps.HumanCloudz.dashboard.NotificationFragment;
import com.apps.HumanCloudz.dashboard.ProfileFragment;
import com.apps.HumanCloudz.dialog.LoadingDialog;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.listener.LifecycleCallback;
import com.apps.HumanCloudz.model.Account;
import com.apps.HumanCloudz.model.CachedSettingRecord;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.Item;
import com.apps.HumanCloudz.model.Profile;
import com.apps.HumanCloudz.model.Session;
import com.apps.HumanCloudz.model.Setting;
import com.apps.HumanCloudz.model.cache.AabiRecord;
import com.apps.HumanCloudz.model.cache.AnpwdRecord;
import com.apps.HumanCloudz.model.cache.LeftRecord;
import com.apps.HumanCloudz.model.cache.ReloadBeatingRecord;
import com.apps.HumanCloudz.model.address.AddressRecord;
import com.apps.HumanCloudz.model.db.EducationDb;
import com.apps.HumanCloudz.model.db.FamilyDb;
import com.apps.HumanCloudz.model.db.IdentityCard;
import com.apps.HumanCloudz.model.db.SocialMedia;
import com.apps.HumanCloudz.model.db.TrainingDb;
import com.apps.HumanCloudz.model.db.WorkExperience;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Trigger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.dashboard.DashboardResponse;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.SessionManager;

public class SelectionNewActivity extends AppCompatActivity
        implements  com.google.android.gms.location.LocationListener,
        LocationListener,
        CancelCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LifecycleCallback
{

    /**
     * Opens AutomationAbsenceBreakTimeActivity when tapped; the listener is set in onCreate.
     */
    FloatingActionButton attendanceFab;
    /**
     * Set by serviceConnection once the bind completes and only meaningful while isBound is true.
     */
    NotifServices notifService;
    /**
     * Each unbindService call here is guarded by this flag and clears it afterwards, so an unbind
     * only runs while a binding is recorded.
     */
    boolean isBound;

    BottomNavigationView bottomNavigation;

    /**
     * Page indices 0 to 3 follow the bottom navigation order: home, news, notification, account.
     */
    CostumViewPager viewPager;

    /**
     * The row with id 1, or null when none is stored; onCreate reads the four tab titles from it.
     */
    CloudRecord cloudRecord;
    /**
     * Default Realm instance opened in onCreate and closed in onDestroy; every delete in this
     * class runs on it.
     */
    Realm realm;

    /**
     * Last item checked by the page-change listener, kept so that it can be unchecked on the next
     * page change.
     */
    MenuItem prevMenuItem;

    /**
     * Null until buildGoogleApiClient runs; startLocationUpdates checks it for null and for a live
     * connection before using it.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Last non-null fix from the fused provider, kept across checkMockLocation calls when a later
     * lookup returns nothing.
     */
    Location lastLocation;
    LoadingDialog loadingDialog;
    /**
     * Notification item of the bottom bar, looked up again on every loadNotifBadge call;
     * clearBadge expects it to be set already.
     */
    BottomNavigationItemView notificationItemView;
    /**
     * Inflated once and reused; it is attached to notificationItemView only while the unread count
     * is non-zero.
     */
    View badgeView;

    SharedPreferences preferences;
    /**
     * Read from the "api_token" key of HCIPref in onCreate, empty when absent; sent with the
     * password change and header-info requests.
     */
    String apiToken;
    TextView badgeText;

    NotificationApi notificationApi;

    /**
     * Shared by recursive parseErrorMessage calls, which append to it instead of returning parts;
     * loadNotifBadge replaces it before each parse so older messages do not reappear.
     */
    StringBuilder errorBuilder;

    /**
     * Index 0 to 3 of the chosen tab, written only by the navigation listener and onBackPressed,
     * not by the page-change listener.
     */
    int currentTab;

    /**
     * Static, so it outlives this activity; it is set from the server's default-password flag and
     * only changes when a response carries a non-null flag.
     */
    public static Boolean mustChangePassword = false;
    /**
     * Created on first use and reused by every later showChangePasswordDialog call.
     */
    Dialog changePasswordDialog;
    /**
     * Request code for the combined permission request in onCreate; onRequestPermissionsResult
     * handles it as case 600.
     */
    private static int locationPermissionRequest = 600;

    public static String assessmentStatus = "not_assessment";

    // Defines callbacks for service binding, passed to bindService()
    private ServiceConnection serviceConnection = new ServiceConnection() {

        // The cast only works when the bound service hands back its NotifServices.LocalBinder,
        // which gives direct access to the service object.
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            NotifServices.LocalBinder binder = (NotifServices.LocalBinder) service;
            notifService = binder.getService();
            isBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            isBound = false;
        }
    };

    /**
     * Starts on the first tab with an empty error buffer, before onCreate runs.
     */
    public SelectionNewActivity(){
        currentTab = 0;
        errorBuilder = new StringBuilder();
    }




    /**
     * Blocks the app when the system mock_location setting is on or the last fused fix came from a
     * mock provider: it stops and unbinds NotifServices, then shows a dialog that can only be
     * closed by finishing the activity. With neither location permission granted it returns at
     * once, so the check called from onCreate before the user answers the permission prompt does
     * nothing.
     */
    private void checkMockLocation(){

        FusedLocationProviderClient location_fuse = LocationServices.getFusedLocationProviderClient(this);

        // Both permissions must be missing to skip; either one is enough for getLastLocation to be
        // called.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            return;
        }

        // The listener is tied to this activity and runs later. It only keeps non-null locations,
        // so with no current location the check sees one from an earlier call, or none at all.
        location_fuse.getLastLocation().addOnCompleteListener(this, task -> {
            // A failed task is handled the same way as a missing fix.
            Location location = task.isSuccessful() ? task.getResult() : null;
            if (location != null) {
                lastLocation = location;
            }

            boolean isFromMockProvider = false;

            if(lastLocation != null){
                isFromMockProvider = lastLocation.isFromMockProvider();
            }

            // Either source alone is enough to block; with no fix ever seen only the system
            // setting counts.
            if (isMockLocationEnabled(this) || isFromMockProvider) {

                // A service that is both started and bound keeps running until it is stopped and
                // also unbound, so both steps are taken here.
                stopService(new Intent(SelectionNewActivity.this, NotifServices.class));

                if(isBound){
                    unbindService(serviceConnection);
                    isBound = false;
                }


                // setCancelable(false) below leaves the Close button, which finishes the activity,
                // as the only way out.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.MyDialogTheme);

                // set dialog message
                alertDialogBuilder
                        .setMessage("Please disable your mock locations and stop your fake GPS application")
                        .setCancelable(false)
                        .setPositiveButton("Close",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                finish();
                            }
                        });


                // create alert dialog
                android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                // show it
                alertDialog.show();
            }
        });

    }




    /**
     * Asks for fine location with request code 2 when it is missing and otherwise starts updates
     * right away; the list holds exactly one entry inside the branch, so its isEmpty check never
     * blocks the request.
     */
    private void requestLocationPermission(){
        int permissionState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> list = new ArrayList<>();


        if( permissionState != PackageManager.PERMISSION_GRANTED){
            list.add(Manifest.permission.ACCESS_FINE_LOCATION);

            if(!list.isEmpty()) {
                // onRequestPermissionsResult starts the updates when request code 2 is granted.
                ActivityCompat.requestPermissions(this,
                        list.toArray(new String[list.size()])
                        ,2);

            }

        }else{
            startLocationUpdates();

        }
    }

    /**
     * Returns without doing anything unless the client exists, is connected and fine location is
     * granted. GoogleApiClient.connect() is asynchronous, so calls made right after building the
     * client return quietly, and updates actually begin through onConnected and
     * requestLocationPermission.
     */
    private void startLocationUpdates(){
        if(googleApiClient != null &&
                googleApiClient.isConnected() &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED
        ){
            LocationRequest lr = new LocationRequest();

            // change update
            lr.setInterval(3000);
            lr.setFastestInterval(3000);
            lr.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            //display the location
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(lr);
            // The system location-settings dialog is offered without a "never" choice.
            builder.setAlwaysShow(true);
            // Fixes go to this activity's onLocationChanged; the request stays tied to
            // googleApiClient.
            LocationServices.FusedLocationApi.
                    requestLocationUpdates(googleApiClient,lr, this);

            LocationServices.SettingsApi.checkLocationSettings(googleApiClient,builder.build())
                    .setResultCallback(locationSettingsResult -> {
                        final Status statusd = locationSettingsResult.getStatus();
                        // 6: the location settings can be fixed by the user
                        if (statusd.getStatusCode() == 6) {
                            try{
                                // Opens the system dialog that lets the user switch on the needed
                                // location settings, with result code 1.
                                statusd.startResolutionForResult(SelectionNewActivity.this,
                                        1);
                            }catch (IntentSender.SendIntentException e){
                                // the settings dialog could not be shown
                            }
                        }
                    });


        }
    }

    private void logout(){
        SessionManager sessionManager = new SessionManager(getApplicationContext());

        String loginType = sessionManager.getLoginType();
        Log.d("jenis login",loginType);

        SharedPreferences todoPrefs = getSharedPreferences("todoPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = todoPrefs.edit();

        // commit() writes to disk synchronously, so the cleared preferences are stored before the
        // session is ended below.
        editor.clear();
        editor.commit();


        // Each table's deleteAllFromRealm() call sits between its own beginTransaction() and
        // commitTransaction(); keep that pairing when adding tables.
        RealmResults<Item> itr = realm.where(Item.class).findAll();
        realm.beginTransaction();
        itr.deleteAllFromRealm();
        realm.commitTransaction();


        RealmResults<CachedSettingRecord> second = realm.where(CachedSettingRecord.class).findAll();
        realm.beginTransaction();
        second.deleteAllFromRealm();
        realm.commitTransaction();


        RealmResults<Profile> third = realm.where(Profile.class).findAll();
        realm.beginTransaction();
        third.deleteAllFromRealm();
        realm.commitTransaction();


        RealmResults<Session> four = realm.where(Session.class).findAll();
        realm.beginTransaction();
        four.deleteAllFromRealm();
        realm.commitTransaction();


        RealmResults<Setting> five = realm.where(Setting.class).findAll();
        realm.beginTransaction();
        five.deleteAllFromRealm();
        realm.commitTransaction();


        RealmResults<Account> six = realm.where(Account.class).findAll();
        realm.beginTransaction();
        six.deleteAllFromRealm();
        realm.commitTransaction();


        RealmResults<EmployeeProfile> seven = realm.where(EmployeeProfile.class).findAll();
        realm.beginTransaction();
        seven.deleteAllFromRealm();
        realm.commitTransaction();


        loadingDialog.dismissDialog();


        Intent intent = new Intent(SelectionNewActivity.this,NotifServices.class);


        // The two branches differ only by the Facebook sign-out; any other login type leaves the
        // activity open after its data has been cleared.
        if(loginType.equals("0")){
            sessionManager.logoutUser();

            stopService(new Intent(SelectionNewActivity.this, NotifServices.class));
            if(isBound){
                unbindService(serviceConnection);
                isBound = false;
            }


            finish();
        }else if(loginType.equals("1")){
            com.facebook.login.LoginManager.getInstance().logOut();
            sessionManager.logoutUser();
            stopService(new Intent(SelectionNewActivity.this, NotifServices.class));
            if(isBound){
                unbindService(serviceConnection);
                isBound = false;
            }

            finish();
        }
    }

    /**
     * Binds and starts NotifServices only when the ActivityManager does not list it as running; if
     * it already runs, no new binding is made and isBound keeps its value. It is called from
     * onStart and after the combined permission request is granted.
     */
    private void bindNotifService(){
        if(!isServiceRunning(NotifServices.class)){

            Intent intent = new Intent(this,NotifServices.class);

            bindService(intent,serviceConnection, Context.BIND_AUTO_CREATE);
            startService(intent);
        }
    }

    /**
     * Auto-managing with client id 0 ties the connection to this activity's start and stop;
     * failures are reported to onConnectionFailed and a successful connection reaches onConnected,
     * which restarts the location flow.
     */
    private synchronized void buildGoogleApiClient(){
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.enableAutoManage(this,0,this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        googleApiClient = builder.build();
        googleApiClient.connect();
    }

    private void setupEnterTransition(){
        // Only on API 24 and above does the window enter with a 2000 ms explode transition; older
        // versions keep the default.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Explode exp = new Explode();
            exp.setDuration(2000);
            getWindow().setEnterTransition(exp);
        }
    }

    // collects "message" values and array values of the error JSON, recursing into "errors"
    public String parseErrorMessage(String errors  ) throws IOException {

        // Walks the top-level fields of the JSON. Example:
        // {"message":"Invalid","errors":{"email":["taken"]}} appends "Invalid" with its quotes,
        // then recurses into errors, where email's value starts with "[" so a line break and
        // "taken" with quotes but without brackets are appended. The recursive result is dropped
        // because both calls write into the same errorBuilder, and the returned text includes
        // anything already in it.
        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(jsonFactory);
        JsonNode rootNode = mapper.readTree(errors);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());

            if( (field.getKey()).equals("message")){
                errorBuilder.append( (field.getValue()).toString() );
            }

            if( (field.getKey()).equals("errors")){
                parseErrorMessage( (field.getValue()).toString() );
            }

            // Only array values start with "[", so this branch adds each array field on a new line
            // with its brackets removed.
            if( (field.getValue()).toString().substring(0,1).equals("[") ){
                errorBuilder.append(System.getProperty("line.separator")).append((field.getValue()).toString().replace("[","").replace("]",""));
            }

        }

        return errorBuilder.toString();
    }

    /**
     * Runs once the auto-managed client connects; a granted fine location now starts updates with
     * a connected client.
     */
    @Override
    public void onConnected(Bundle bundle){
        requestLocationPermission();

    }

    @Override
    public void onConnectionFailed(ConnectionResult result){

    }

    @Override
    public void onConnectionSuspended(int cause){

    }



    //location service


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }


    @Override
    public void onCancel(){

    }

    @Override
    public void onLocationChanged(Location location) {

    }



    //change password section


    void initData(){
    }

    /**
     * Reuses one Dialog but sets its content view again on every call, so the fields are new,
     * empty views each time. The dialog cannot be cancelled, so it only closes when the server
     * answers 201. Checks run in order (current, new and confirm not empty, then new equals
     * confirm), and the first failure shows its toast without sending anything.
     */
    void showChangePasswordDialog(){

        if (changePasswordDialog == null) {
            changePasswordDialog = new Dialog(this);
        }

        changePasswordDialog.setContentView(R.layout.popup_change_password_home);
        Window window = changePasswordDialog.getWindow();
        // Full screen width, height wrapped to the content, centred.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        changePasswordDialog.setCancelable(false);


        final EditText oldPassword = (EditText)changePasswordDialog.findViewById(R.id.txtPassword_old);
        final EditText newPassword = (EditText)changePasswordDialog.findViewById(R.id.txtPassword);
        final EditText confirmPassword = (EditText)changePasswordDialog.findViewById(R.id.txtPassword_confirm);


        Button b = (Button)changePasswordDialog.findViewById(R.id.btnreset);

        // The client is created once per call and captured by the click listener below.
        HrApi api = HrApiFactory.create(this);

        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(oldPassword.getText().toString().equals("")){
                    Toast.makeText(SelectionNewActivity.this, "Current Password cant be empty", Toast.LENGTH_SHORT).show();
                }else if(newPassword.getText().toString().equals("")){
                    Toast.makeText(SelectionNewActivity.this, "Password cant be empty", Toast.LENGTH_SHORT).show();
                }else if(confirmPassword.getText().toString().equals("")){
                    Toast.makeText(SelectionNewActivity.this, "Password confirm cant be empty", Toast.LENGTH_SHORT).show();
                }else if(!newPassword.getText().toString().equals(confirmPassword.getText().toString())){
                    Toast.makeText(SelectionNewActivity.this, "Password and Password confirm Not Match", Toast.LENGTH_SHORT).show();
                }else
                {

                    // Sends the token with all three values; only 201 closes the dialog, while 422
                    // and every other code keep it open with a toast.
                    api.editPassword(apiToken,"PUT",oldPassword.getText().toString(),newPassword.getText().toString(),confirmPassword.getText().toString()).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if(response.code() == 201 )
                            {
                                Toast.makeText(SelectionNewActivity.this, "Password has been update", Toast.LENGTH_SHORT).show();
                                changePasswordDialog.dismiss();

                            }else if (response.code() == 422 ){
                                Toast.makeText(SelectionNewActivity.this, "Password does not match, try again", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(SelectionNewActivity.this, "Password does not match", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Called for network failures as well as for responses that could not
                            // be handled.
                            Toast.makeText(SelectionNewActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();

                        }
                    });


                }
            }
        });
        if (!changePasswordDialog.isShowing()) {

            changePasswordDialog.show();

        }
    }

    /**
     * Schedules a non-recurring job for NotiServiceBroadcast tagged "notiServiceBroadcast", due
     * within 0 to 1 seconds. With setReplaceCurrent(false) a pending job with the same tag is kept
     * rather than replaced, and mustSchedule throws when the dispatcher cannot schedule it.
     * onCreate calls it on every creation.
     */
    public void scheduleNotiJob(){
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));

        Job.Builder oneoffJob = dispatcher.newJobBuilder()
                .setService(NotiServiceBroadcast.class)
                .setTag("notiServiceBroadcast")
                .setTrigger(Trigger.executionWindow(0, 1))
                .setRecurring(false)
                .setReplaceCurrent(false)
                .setConstraints(new int[]{2})
                .setLifetime(2);

        dispatcher.mustSchedule(oneoffJob.build());
    }

    /**
     * Fetches header info with apiToken and applies it in order: password flag, version check,
     * then the badge. It runs on every onResume and on onRefreshBadge, so the password dialog and
     * the update prompt can reappear each time.
     */
    public void loadNotifBadge(){
        // Takes the notification item view (index 2, the menu's third item) as the badge holder.
        notificationItemView = (BottomNavigationItemView) ((BottomNavigationMenuView) bottomNavigation.getChildAt(0)).getChildAt(2);
        if (badgeView == null) {
            // attachToRoot is false, so the badge is only created here; it is attached later, only
            // when the count is non-zero.
            badgeView = LayoutInflater.from(this).inflate(R.layout.badge_notification, bottomNavigation, false);
        }
        badgeText = (TextView) badgeView.findViewById(R.id.txt_notif_badge);
        // A new client is made on each call.
        notificationApi = NotificationApiFactory.create();


        //notif badge
        notificationApi.getHeaderNotifInfo(apiToken).enqueue(new Callback<DashboardResponse>() {

            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {

                if(response.isSuccessful()){

                    //ambil state biar tau reset password atau gak.
                    if(response.body().getResponses().getDefaultPassword() != null){
                        // A null flag keeps the earlier static value, so once it is true the
                        // dialog is shown on each load until the server sends false.
                        mustChangePassword = response.body().getResponses().getDefaultPassword();
                    }

                    if(mustChangePassword )
                    {
                        showChangePasswordDialog();
                    }

                    // ask for an update when the server reports a newer version code
                    try {
                        // Compares the installed versionCode with the server's integer code. For
                        // example, installed 12 and server 13 shows the dialog, while 12 against
                        // 12 leaves it hidden. The dialog is built on every successful response
                        // and only shown when the installed code is lower.
                        int appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                        int serverCode = response.body().getResponses().getAndroidVersionName();

                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(SelectionNewActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);

                        builder.setTitle("Information");
                        builder.setMessage("New version available in Play Store, please update your application for better service");

                        // Cannot be dismissed, so the user must pick Update or Log Out.
                        builder.setCancelable(false);

                        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Tries the Play Store app first; when no activity handles
                                    // that scheme, ActivityNotFoundException falls back to the
                                    // store web page.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.workforce")));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.workforce")));
                                }
                            }
                        });

                        builder.setNegativeButton("Log Out", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the stored data; the activity only finishes for login
                                // types "0" and "1".
                                logout();
                            }
                        });

                        Dialog dialog = builder.create();

                        if (appVersion < serverCode) {
                            dialog.show();
                        } else {
                            dialog.dismiss();
                        }

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }


                    // For a count such as 5 the badge shows "5". The view is removed before it is
                    // added so that it is never attached twice, because removing a view that is
                    // not a child changes nothing.
                    if(response.body().getResponses().getNotificationCount() != 0){
                        badgeText.setText(String.valueOf(response.body().getResponses().getNotificationCount()));
                        notificationItemView.removeView(badgeView);
                        notificationItemView.addView(badgeView);
                    }else {
                        // A zero count removes the badge from the notification item at index 2.
                        clearBadge(bottomNavigation,2);
                    }
                }else{

                    try {
                        // A fresh builder keeps this toast to the messages of this response only.
                        errorBuilder = new StringBuilder();

                        JSONObject errorJson = new JSONObject(response.errorBody().string());

                        String errorString = "";
                        // Braces and quotes are stripped and Html.fromHtml turns entities into
                        // plain text, so the example traced in parseErrorMessage becomes Invalid,
                        // then taken on the next line.
                        errorString = parseErrorMessage(errorJson.toString()).replace("{", "");
                        errorString = errorString.replace("}", "");

                        errorString = errorString.replace("\"", "");

                        Toast.makeText(SelectionNewActivity.this,
                                Html.fromHtml(errorString).toString(),
                                Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {

                Toast.makeText(getApplicationContext(),"No internet access",Toast.LENGTH_SHORT).show();
            }
        });

    }

    //end notif

    @Override
    public void onBackPressed() {
        // On the first tab Back leaves as usual; on any other tab it selects home, whose listener
        // moves the pager to page 0 and resets currentTab.
        if (currentTab == 0) {
            super.onBackPressed();
            finish();
        } else {
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
            currentTab = 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: Realm is initialised and given its default configuration before
        // getDefaultInstance, and realm and loadingDialog exist before the title block that may
        // call logout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_new);


        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        System.out.println("androidId : "+android_id);


        setupEnterTransition();
        // The token is only written to the log.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w("SelectionNewActivity", "FCM_ failed", task.getException());
                return;
            }
            String token = task.getResult().getToken();
            String msg = getString(R.string.msg_token_fmt, token);
            Log.w("SelectionNewActivity", "FCM_ Success TOKEN : "+ msg, task.getException());
        });



        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A schema change wipes the local database instead of migrating it.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());


        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        // Only the row with id 1 is read; findFirst gives null when it is missing.
        labelQuery.equalTo("id", 1);
        cloudRecord = labelQuery.findFirst();


        FirebaseAnalytics.getInstance(this);

        loadingDialog = new LoadingDialog(this);

        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        getSharedPreferences("RoleProverences", MODE_PRIVATE);
        // An empty token is still sent with later requests.
        apiToken = preferences.getString("api_token", "");
        preferences.getString("login_id","");
        initData();



        bottomNavigation = findViewById(R.id.tab_layout_selection);
        viewPager = findViewById(R.id.view_pager_selection);

        CoordinatorLayout cl = findViewById(R.id.root_dashboard);

        Menu menu = bottomNavigation.getMenu();
        MenuItem item_1 = menu.findItem(R.id.navigation_home);
        MenuItem item_2 = menu.findItem(R.id.navigation_news);
        MenuItem item_3 = menu.findItem(R.id.navigation_notification);
        MenuItem item_4 = menu.findItem(R.id.navigation_account);


        // tab titles from the cached settings, logging out when none are stored
        try {
            // A null cloudRecord throws here and the catch logs the user out, so a device without
            // cached settings cannot stay signed in; a null single title falls back to a default
            // such as "Dashboard".
            item_1.setTitle((cloudRecord.getHomeTitle() == null)?"Dashboard":cloudRecord.getHomeTitle());
            item_2.setTitle((cloudRecord.getInfoTitle() == null)?"Info":cloudRecord.getInfoTitle());
            item_3.setTitle((cloudRecord.getNotificationTitle() == null)?"Notification":cloudRecord.getNotificationTitle());
            item_4.setTitle((cloudRecord.getAccountTitle() == null)?"Account":cloudRecord.getAccountTitle());
        }catch (NullPointerException e){
            logout();
        }


        // The adapter is set before the listeners below, which rely on pages 0 to 3 existing.
        setupViewPager(viewPager);

        scheduleNotiJob();


        attendanceFab = findViewById(R.id.attendance_fab);
        attendanceFab.setOnClickListener(
                new View.OnClickListener() {

                    @Override

                    public void onClick(View v) {
                        Intent intent = new Intent(SelectionNewActivity.this, AutomationAbsenceBreakTimeActivity.class);
                        startActivity(intent);
                    }
                }
        );


        // Maps each menu id to pages 0 to 3 and records currentTab; returning true marks the item
        // as selected, and unknown ids return false.
        bottomNavigation.setOnNavigationItemSelectedListener(menuItem -> {

            switch (menuItem.getItemId()) {

                case R.id.navigation_home:
                    viewPager.setCurrentItem(0);
                    currentTab = 0;
                    return true;

                case R.id.navigation_news:
                    viewPager.setCurrentItem(1);
                    currentTab = 1;
                    return true;

                case R.id.navigation_notification:

                    viewPager.setCurrentItem(2);
                    currentTab = 2;
                    return true;

                case R.id.navigation_account:

                    viewPager.setCurrentItem(3);
                    currentTab = 3;
                    return true;


            }

            return false;
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {


            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bar in sync with swipes; on the first page change prevMenuItem is
                // null, so item 0 is unchecked instead.
                if (prevMenuItem != null ) {prevMenuItem.setChecked(false);}
                else{
                    bottomNavigation.getMenu().getItem(0).setChecked(false);
                }
                bottomNavigation.getMenu().getItem(position).setChecked(true);
                prevMenuItem = bottomNavigation.getMenu().getItem(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });


        // Routing values from the launching intent are only printed here.
        Bundle extras = getIntent().getExtras();
        String subject = extras.getString("subject","");
        String route_name = extras.getString("route_name");
        String route_params = extras.getString("route_params");
        String id_user = extras.getString("id_user");
        String id_ref = extras.getString("id_ref","");
        String table_ref = extras.getString("table_ref","");


        System.out.println("FCM_ subject : "+subject);
        System.out.println("FCM_ route_name : "+route_name);
        System.out.println("FCM_ route_params : "+route_params);
        System.out.println("FCM_ id_user : "+id_user);
        System.out.println("FCM_ id_ref : "+id_ref);
        System.out.println("FCM_ table_ref : "+table_ref);


        // Runs before the user has answered the permission request below, so on a first launch it
        // returns without checking.
        checkMockLocation();

        // On API 24 and above the five permissions are requested together with code 600, and
        // building the client waits for the result; below that the client is built at once. Its
        // connection is not ready yet, so the startLocationUpdates call that follows returns
        // without effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    locationPermissionRequest
            );
        }else{
            buildGoogleApiClient();
            startLocationUpdates();
        }


        //refresh table

        RealmResults<AddressRecord> address = realm.where(AddressRecord.class).findAll();
        realm.beginTransaction();
        address.deleteAllFromRealm();
        realm.commitTransaction();

        RealmResults<IdentityCard> identity_card = realm.where(IdentityCard.class).findAll();
        realm.beginTransaction();
        identity_card.deleteAllFromRealm();
        realm.commitTransaction();

        RealmResults<SocialMedia> social_media = realm.where(SocialMedia.class).findAll();
        realm.beginTransaction();
        social_media.deleteAllFromRealm();
        realm.commitTransaction();


        RealmResults<FamilyDb> family = realm.where(FamilyDb.class).findAll();
        realm.beginTransaction();
        family.deleteAllFromRealm();
        realm.commitTransaction();


        RealmResults<EducationDb> education = realm.where(EducationDb.class).findAll();
        realm.beginTransaction();
        education.deleteAllFromRealm();
        realm.commitTransaction();

        RealmResults<WorkExperience> work_experience = realm.where(WorkExperience.class).findAll();
        realm.beginTransaction();
        work_experience.deleteAllFromRealm();
        realm.commitTransaction();


        RealmResults<TrainingDb> training = realm.where(TrainingDb.class).findAll();
        realm.beginTransaction();
        training.deleteAllFromRealm();
        realm.commitTransaction();


        // The four result sets are fetched first so that all four deletes can run inside one write
        // transaction and are committed together.
        RealmResults<AnpwdRecord> anpwd = realm.where(AnpwdRecord.class).findAll();
        RealmResults<AabiRecord> aabi = realm.where(AabiRecord.class).findAll();
        RealmResults<LeftRecord> left = realm.where(LeftRecord.class).findAll();
        RealmResults<ReloadBeatingRecord> reload_beating = realm.where(ReloadBeatingRecord.class).findAll();

        // These four cache tables share a single beginTransaction() and commitTransaction() pair.
        realm.beginTransaction();
        anpwd.deleteAllFromRealm();
        aabi.deleteAllFromRealm();
        left.deleteAllFromRealm();
        reload_beating.deleteAllFromRealm();
        realm.commitTransaction();




    }

    /**
     * Only the first result is checked, which is fine location for both request codes. For code
     * 600, granting it calls startLocationUpdates (without effect until a client connects), binds
     * the service if it is not running and builds the client, whose onConnected call then starts
     * the updates.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                }
                break;
            }
            case 600: {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startLocationUpdates();
                    bindNotifService();

                    buildGoogleApiClient();

                }
            }
        }
    }

    /**
     * Refreshes the badge each time the screen returns, which also repeats the password and
     * version checks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadNotifBadge();
    }

    @Override
    protected void onStart() {
        // Binding runs on every start, but only happens when the service is not already running.
        super.onStart();
        bindNotifService();
    }

    @Override
    protected void onDestroy() {
        // The service is unbound before the Realm instance is closed and before super.onDestroy.
        if(isBound){
            unbindService(serviceConnection);
            isBound = false;
        }
        realm.close();
        super.onDestroy();
    }

    /**
     * Compares the fully qualified class name with each running service the ActivityManager
     * reports; Integer.MAX_VALUE sets no practical limit on the list. Since Android 8 this list
     * only includes the caller's own services.
     */
    private boolean isServiceRunning(Class<?> serviceClass){

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)){

            if(serviceClass.getName().equals(
                    service.service.getClassName()
            )){
                return true;
            }


        }
        return false;
    }

    /**
     * Expects loadNotifBadge to have set notificationItemView first. It detaches the shared badge
     * view, then removes the child at position 2 of the item at the given index; a
     * NullPointerException from that second step is printed and ignored.
     */
    public void clearBadge(BottomNavigationView bottomNav, int index) {


        notificationItemView.removeView(badgeView);
        try{

            System.out.println("TEST_ jalan");

            // the third child of the item view is the badge added by the app
            ((BottomNavigationItemView )((
                    BottomNavigationMenuView)bottomNav.getChildAt(0))
                    .getChildAt(index)).removeViewAt(2);


        }catch (NullPointerException e){
            System.out.println("TEST_ error : "+e.toString());

            e.printStackTrace();
        }


    }

    /**
     * LifecycleCallback hook that clears the badge on the notification tab, index 2.
     */
    @Override
    public void onClearBadge() {

        clearBadge(bottomNavigation, 2);

        System.out.println("TEST_ jalan");

    }

    /**
     * The order in which fragments are added fixes the page indices used by the bottom navigation.
     * An offscreen limit of 4 with four pages keeps every fragment alive, so switching tabs never
     * recreates one.
     */
    private void setupViewPager(ViewPager pager) {
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());

        DashboardFragment dashboardFragment = new DashboardFragment();
        NewsEventFragment newsEventFragment = new NewsEventFragment();
        NotificationFragment notificationFragment = new NotificationFragment();
        ProfileFragment profileFragment = new ProfileFragment();

        adapter.addFragment(dashboardFragment);
        adapter.addFragment(newsEventFragment);
        adapter.addFragment(notificationFragment);
        adapter.addFragment(profileFragment);

        pager.setOffscreenPageLimit(4);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }
        });

        pager.setAdapter(adapter);
    }

    /**
     * Reads the "mock_location" secure setting: null or "0" counts as off, and any other value,
     * such as "1", counts as on.
     */
    public static boolean isMockLocationEnabled(Context context) {

        String isMockLocation = android.provider.Settings.Secure.getString(context.getContentResolver(), "mock_location");
        return isMockLocation != null && !isMockLocation.equals("0");

    }


    /**
     * Fetches the header info again, which also repeats the password and version checks.
     */
    @Override
    public void onRefreshBadge() {

        loadNotifBadge();
    }
}
