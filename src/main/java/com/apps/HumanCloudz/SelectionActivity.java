/*
 * Runs the app's main screen, where a bottom navigation bar drives a three-page pager (dashboard,
 * notifications, events) and a fourth item opens a profile bottom sheet instead of a page. On
 * creation it opens the default Realm and reads the label and profile records with id 1. It also
 * schedules a one-off notification job, loads social counts and may route a notification tap
 * straight to a module screen. Alongside this runs a location path: a mock-location check, a
 * permission request, a GoogleApiClient whose connection leads to high-accuracy updates, and a
 * bound notification service that is not started once a mock location has been detected. A local
 * broadcast, each resume and onCancel refresh the notification badge and the update prompt from a
 * single server call, and logout clears local data, stops the service and finishes the activity.
 */
package com.apps.HumanCloudz;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.transition.Explode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.apps.HumanCloudz.Services.NotiServiceBroadcast;
import com.apps.HumanCloudz.Services.NotifServices;
import com.apps.HumanCloudz.View.CostumViewPager;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.Item;
import com.facebook.login.LoginManager;
import com.firebase.jobdispatcher.Constraint;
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
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.pager.FragmentListAdapter;
import api.notification.NotificationApi;
import api.notification.NotificationApiFactory;
import app.social3.SocialService;
import app.social3.SocialServiceFactory;
import app.hr.DashboardFragment;
import app.hr.NewsEventsFragment;
import app.hr.NotificationFragment;
import app.dashboard.DashboardResponse;
import app.follower.FollowerResponse;
import app.notification2.NotificationResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import session.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectionActivity extends AppCompatActivity implements CancelCallback, com.google.android.gms.location.LocationListener, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{
    /**
     * Pager position recorded by the navigation listener; onBackPressed uses the value 0 to choose
     * between leaving the activity and returning to the dashboard tab.
     */
    int currentTabIndex;
    /**
     * Set from the binder in serviceConnection once the bind started by bindNotifService
     * completes.
     */
    NotifServices notifService;
    /**
     * Guards every unbindService call in this class, so a connection that is not bound is not
     * unbound; the unbind sites in checkMockLocation and logout reset it themselves.
     */
    boolean serviceBound;
    /**
     * Set when checkMockLocation shows its blocking dialog; from then on bindNotifService neither
     * binds nor starts the service for this activity instance.
     */
    boolean mockLocationBlocked;
    /**
     * Set to true when a notification route opens AttendanceModule for the attendance or
     * business-trip targets.
     */
    public boolean attendanceOpened;
    /**
     * Last menu item checked by the pager's page listener; null until the first page change, when
     * item 0 is unchecked instead.
     */
    MenuItem selectedMenuItem;
    CostumViewPager viewPager;
    BottomNavigationView navigationView;
    TextView badgeCountText;
    /**
     * hciPrefs supplies the API token and login id; rolePrefs supplies the userAccess JSON array
     * text.
     */
    SharedPreferences hciPrefs,rolePrefs;
    /**
     * apiToken goes with every server call made here and is an empty string when none is stored;
     * the three counts stay null until the social info call succeeds, so a profile sheet opened
     * earlier gets null texts.
     */
    String apiToken,followingCount,followersCount,friendCount;
    /**
     * Realm record with id 1 that holds the menu and sheet label texts; any label that is null
     * falls back to a built-in English text, while a missing record makes the menu setup in
     * onCreate throw and log out.
     */
    CloudRecord labels;
    /**
     * Realm record with id 1 that provides the name and photo URL shown in the profile sheet.
     */
    EmployeeProfile userProfile;
    /**
     * Default Realm instance opened in onCreate and closed in onDestroy; logout also uses it to
     * delete all Item rows.
     */
    Realm realm;
    /**
     * Built the first time the profile sheet opens and reused by later openings; onDestroy shuts
     * it down only if it was built.
     */
    Picasso sheetPicasso;
    FirebaseAnalytics analytics;
    NotificationApi notifCountService;
    /**
     * Item view at index 1 of the navigation menu view, refetched on each badge refresh; the badge
     * view is inflated once and then reused.
     */
    BottomNavigationItemView notificationTab;
    View badgeView;
    SocialService accountService;
    /**
     * Access strings parsed from the userAccess preference; the profile sheet shows the company
     * setting entry only when this list contains "manage-company-setting".
     */
    ArrayList<String> userAccessList;
    JSONArray accessArray;
    /**
     * Menu id of the last pager tab chosen; the profile sheet restores it on dismiss so the more
     * item does not stay selected.
     */
    int selectedTabId;
    /**
     * Last non-null fix returned by getLastLocation in checkMockLocation; a later call of that
     * method reads it to see whether the fix came from a mock provider.
     */
    Location lastLocation;
    /**
     * Created by buildApiClient with auto-management, so the client connects and disconnects with
     * the activity's start and stop.
     */
    private GoogleApiClient googleApiClient;
    /**
     * onRequestPermissionsResult reacts only to this request code, which both onCreate and
     * requestLocationPermission use.
     */
    private static int locationRequestCode=600;

    /**
     * Starts at tab index 0, which matches the dashboard selection that onCreate makes.
     */
    public SelectionActivity(){
        currentTabIndex = 0;
    }

    /**
     * Receives the binder from the bind started in bindNotifService and keeps the service instance
     * for the activity.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires NotifServices to hand out its LocalBinder when bound; any other
            // binder type would throw ClassCastException here.
            NotifServices.LocalBinder binder = (NotifServices.LocalBinder) service;
            notifService = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this only when the service's process is lost, not after unbindService,
            // which is why each unbind site clears the flag itself.
            serviceBound = false;
        }
    };

    /**
     * Judges the result by grantResults[0] alone. onCreate asks for fine and coarse location
     * together, so fine denied with coarse granted gives locationAccepted false and nothing
     * starts; a cancelled request gives an empty array and is also treated as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == locationRequestCode){
            TelephonyManager tMgr =(TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
            boolean locationAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (locationAccepted) {
                startLocationUpdates();
                // Binding is skipped inside bindNotifService when a mock location was detected or
                // the service is already running.
                bindNotifService();
                // When no client exists yet, startLocationUpdates finds none and does nothing.
                // Updates then begin once the new client connects and onConnected reaches
                // requestLocationPermission and then startLocationUpdates. A client that already
                // exists is kept, since a second auto-managed client with id 0 would throw.
                if (googleApiClient == null) {
                    buildApiClient();
                }
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Each connection goes back through requestLocationPermission, which either starts updates
        // when fine location is held or asks for it again with locationRequestCode.
        requestLocationPermission();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Receives the fused updates that startLocationUpdates requests with this activity as
     * listener; lastLocation is filled only from getLastLocation in checkMockLocation.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Reads the legacy ALLOW_MOCK_LOCATION secure setting and treats every value other than "0" as
     * enabled; for example "1" gives true and "0" gives false.
     */
    public static boolean isMockLocationEnabled(Context context) {
        String isMockLocation = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
        return !isMockLocation.equals("0");
    }

    /**
     * Blocks the screen when mock locations look enabled. If neither fine nor coarse location is
     * held it returns at once, so on a first launch without permissions neither the last-location
     * lookup nor the settings check runs.
     */
    private void checkMockLocation(){
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=  PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Registering the listener with the activity ties it to the activity's lifecycle, so the
        // callback is removed when the activity stops.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    // Only the first non-null fix can trigger a second check; later fixes just
                    // replace lastLocation.
                    boolean firstFix = lastLocation == null;
                    lastLocation = location;
                    // The recheck runs only when the setting reads "0", since otherwise the outer
                    // call has already blocked. For example, on a fresh activity with the setting
                    // at "0" and a fix from a mock provider, firstFix is true, the recheck sees
                    // lastLocation mocked, and the dialog appears.
                    if (firstFix && location.isFromMockProvider() && !isMockLocationEnabled(SelectionActivity.this)) {
                        checkMockLocation();
                    }
                }
            }
        });

        // The success listener above runs later, on the main thread. This check therefore sees the
        // location stored by an earlier call: null on a fresh activity, which counts as not
        // mocked. A first fix that is mocked runs this check again from the listener.
        boolean checkModLoc;
        if(lastLocation != null){
            checkModLoc = lastLocation.isFromMockProvider();
        }
        else{
            checkModLoc = false;
        }
        // Setting the flag before anything else makes later bindNotifService calls from onStart or
        // a permission grant skip the service, and the service is both stopped and unbound so that
        // it can actually end.
        if(isMockLocationEnabled(this) || checkModLoc){
            mockLocationBlocked = true;
            stopService(new Intent(this, NotifServices.class));
            if(serviceBound){
                unbindService(serviceConnection);
                serviceBound = false;
            }
            // The dialog cannot be cancelled by back or an outside touch, so its single button,
            // which finishes the activity, is the only way out.
            AlertDialog.Builder mockLocationBuilder = new AlertDialog.Builder(this,R.style.MyDialogTheme);
            mockLocationBuilder.setMessage("Please disable your mock locations and stop your fake GPS application");
            mockLocationBuilder.setCancelable(false);
            mockLocationBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });


            AlertDialog mockLocationDialog = mockLocationBuilder.create();
            mockLocationDialog.show();
        }
    }


    /**
     * If fine location is already granted, updates start directly. Otherwise the permission is
     * requested with locationRequestCode.
     */
    private void requestLocationPermission(){
        // Checks fine location only; coarse location alone is treated as not granted and leads to
        // a new request.
        int locationPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (locationPermissionCheck != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                        locationRequestCode);
            }
        }else{
            startLocationUpdates();
        }
    }

    /**
     * Returns without doing anything if the client is missing, not yet connected, or fine location
     * is not held. Each of those cases is retried later: onConnected covers the connection,
     * onRequestPermissionsResult covers the grant, and onActivityResult covers a settings
     * resolution.
     */
    private void startLocationUpdates(){
        if(googleApiClient != null){
           if(googleApiClient.isConnected()) {
               if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                   // Asks for high-accuracy fixes every 3000 ms, and no faster than every 3000 ms.
                   LocationRequest locationRequest = new LocationRequest();
                   locationRequest.setInterval(3000);
                   locationRequest.setFastestInterval(3000);
                   locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                   // The settings check uses the same request, and setAlwaysShow(true) makes the
                   // resolution dialog appear without a "never" option.
                   LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                   builder.addLocationRequest(locationRequest);
                   builder.setAlwaysShow(true);
                   // Updates are registered before the settings result arrives, so they stay
                   // registered whatever that result is. A repeat call with the same listener
                   // replaces the earlier request in the fused API rather than adding a second
                   // one.
                   LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                   LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
                           .setResultCallback(result -> {
                               final Status status = result.getStatus();
                               switch (status.getStatusCode()) {
                                   case LocationSettingsStatusCodes.SUCCESS:
                                       break;
                                   // The resolution dialog is launched with request code 1, which
                                   // onActivityResult matches to retry startLocationUpdates.
                                   case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                       try {
                                           // Show the dialog by calling startResolutionForResult(),
                                           // and check the result in onActivityResult().
                                           status.startResolutionForResult(SelectionActivity.this, 1);
                                       } catch (IntentSender.SendIntentException e) {
                                           // Ignore the error.
                                       }
                                       break;
                                   // Settings cannot be changed from here, so nothing further
                                   // happens and the registered updates remain as they are.
                                   case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                       break;
                               }
                           });
               }
           }
        }
    }

    private void logout(){
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        String jenisLogin = sessionManager.getLoginType();
        Log.d("jenis login", jenisLogin);
        SharedPreferences todoPrefs = getSharedPreferences("todoPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edtDeleteClaim = todoPrefs.edit();
        edtDeleteClaim.clear();
        // commit writes synchronously, so the preferences are empty before the Realm deletion
        // begins.
        edtDeleteClaim.commit();
        RealmResults<Item> realmResults = realm.where(Item.class).findAll();
        // Realm allows writes only inside a transaction, so the delete is wrapped by
        // beginTransaction and commitTransaction.
        realm.beginTransaction();
        realmResults.deleteAllFromRealm();
        realm.commitTransaction();

        Intent stopNotiServiceIntent = new Intent(SelectionActivity.this, NotifServices.class);
        if(jenisLogin.equals("0")){
            sessionManager.logoutUser();

            // A service that was both started and bound ends only after it is stopped and every
            // client has unbound, so both steps are taken before finishing.
            stopService(new Intent(SelectionActivity.this, NotifServices.class));
            if(serviceBound){
                unbindService(serviceConnection);
                serviceBound = false;
            }
            // finish only schedules the activity's end; when logout is called from onCreate, the
            // rest of onCreate still runs.
            finish();
        } else if(jenisLogin.equals("1")){
            LoginManager.getInstance().logOut();
            sessionManager.logoutUser();

            stopService(new Intent(SelectionActivity.this, NotifServices.class));
            if(serviceBound){
                unbindService(serviceConnection);
                serviceBound = false;
            }

            finish();
        }
    }

    /**
     * Request code 1 comes from the location-settings resolution in startLocationUpdates.
     * RESULT_OK means the user accepted the change, so updates are requested again, and other
     * results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                startLocationUpdates();
            }
        }
    }

    /**
     * Does nothing when a mock location was detected or a NotifServices instance is already
     * running. Otherwise it binds with BIND_AUTO_CREATE and also starts the service, so the
     * service can outlive this activity's binding. After the activity is recreated while the
     * service still runs, no bind happens and serviceBound stays false.
     */
    private void bindNotifService(){
        if(mockLocationBlocked || isServiceRunning(NotifServices.class))
        {

        }
        else
        {
            Intent bindIntent = new Intent(SelectionActivity.this, NotifServices.class);
            bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            startService(bindIntent);
        }
    }


    /**
     * Registers the activity as auto-manager with client id 0, which ties connect and disconnect
     * to onStart and onStop. The explicit connect call starts the first connection right away, and
     * a successful connection reaches onConnected.
     */
    synchronized private void buildApiClient() {
        GoogleApiClient.Builder client = new GoogleApiClient.Builder(this);
        client.enableAutoManage(this, 0, this);
        client.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks)this);
        client.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        client.addApi(LocationServices.API);

        googleApiClient = client.build();
        googleApiClient.connect();
    }

    /**
     * On API 24 and above, sets a 2000 ms explode animation as the window's enter transition;
     * older versions get no transition.
     */
    private void setupEnterTransition(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Explode explode = new Explode();
            explode.setDuration(2000);
            getWindow().setEnterTransition(explode);

        }
    }

    /**
     * Schedules a one-off NotiServiceBroadcast job tagged "notiServiceBroadcast" that may run
     * within 0 to 1 seconds once any network is available. Because setReplaceCurrent is false, a
     * pending job with the same tag is kept rather than replaced when onCreate runs again.
     * mustSchedule throws if the dispatcher cannot schedule the job.
     */
    public void scheduleNotificationJob(){

        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));

        Job.Builder builder = dispatcher.newJobBuilder();
        builder.setService(NotiServiceBroadcast.class );
        builder.setTag("notiServiceBroadcast");
        builder.setTrigger(Trigger.executionWindow(0, 1));
        builder.setRecurring(false);
        builder.setReplaceCurrent(false);
        builder.setConstraints(new int[] {Constraint.ON_ANY_NETWORK});
        builder.setLifetime(2);
        dispatcher.mustSchedule(builder.build());
    }

    /**
     * A single getHeaderNotifInfo call serves two purposes: it may show the update prompt and it
     * sets the badge count. It reads navigationView, so it must run only after onCreate has
     * assigned that view, which is the case for onResume, the broadcast receiver and the "yesOne"
     * path.
     */
    public void refreshNotificationBadge(){
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        // The notification tab is assumed to be child 1 of the menu view, matching pager position
        // 1. The badge view is inflated once and reused on later calls.
        notificationTab = (BottomNavigationItemView) menuView.getChildAt(1);
        if (badgeView == null) {
            badgeView = LayoutInflater.from(this)
                    .inflate(R.layout.badge_notification, navigationView, false);
            badgeCountText = (TextView) badgeView.findViewById(R.id.txt_notif_badge);
        }

        // A new API instance is created on every refresh; the response is delivered on the main
        // thread, where the dialog and badge views are changed.
        notifCountService = NotificationApiFactory.create();
        Call<DashboardResponse> callService = notifCountService.getHeaderNotifInfo(apiToken);
        callService.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                if(response.isSuccessful()){
                    try {
                        PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                        // The installed versionCode is compared with the integer that the server
                        // returns through getAndroidVersionName.
                        int currentVersionCode = info.versionCode;

                        final int latestVersionCode = response.body().getResponses().getAndroidVersionName();

                        AlertDialog.Builder updateDialogBuilder = new AlertDialog.Builder(SelectionActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                        updateDialogBuilder.setTitle("Information");
                        updateDialogBuilder.setMessage("New version available in Play Store, please update your application for better service");
                        updateDialogBuilder.setCancelable(false);
                        updateDialogBuilder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            }
                        });

                        updateDialogBuilder.setNegativeButton("Log Out", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                logout();
                            }
                        });
                        // The dialog is built on every successful response but shown only when the
                        // installed code is lower. For example, 80 against 82 shows it, and 82
                        // against 82 does not. It cannot be cancelled, so the user must choose
                        // Update or Log Out. The Update button closes it, and the next resume
                        // shows it again if the app is still older.
                        final AlertDialog updateDialog = updateDialogBuilder.create();
                        if (currentVersionCode < latestVersionCode) {
                            updateDialog.show();
                        }
                        else{
                            updateDialog.dismiss();
                        }

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    // A count of 0 removes child index 2 of tab 1, which relies on the badge
                    // having been added as the item view's third child.
                    if(response.body().getResponses().getNotificationCount()==0){
                        removeBadgeView(navigationView,1);
                    }
                    else{
                        // The badge is removed before it is added, so it is attached at most once
                        // however many refreshes arrive; for example, a count of 5 shows "5".
                        badgeCountText.setText(String.valueOf(response.body().getResponses().getNotificationCount()));
                        notificationTab.removeView(badgeView);
                        notificationTab.addView(badgeView);
                    }

                }else{
                    // A non-2xx response only shows a toast and leaves the badge and the version
                    // prompt untouched.
                    Toast.makeText(getApplicationContext(), "Something wrong",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "No internet access",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Local broadcasts on "intentKey" reach this receiver between its registration in onCreate and
     * its removal in onDestroy. Each one refreshes the badge and asks the dashboard page to reload
     * its badges.
     */
    private BroadcastReceiver tabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String dashboardCount = intent.getStringExtra("key");
            refreshNotificationBadge();
            // Looks up page 0 by the "android:switcher:<pager id>:<position>" tag; when no
            // fragment carries that tag the result is null and only the badge is refreshed.
            DashboardFragment dashFrag=(DashboardFragment)getSupportFragmentManager().findFragmentByTag("android:switcher:"+R.id.view_pager_selection+":"+0);
            if(dashFrag != null) {
                dashFrag.loadBadges();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // On the dashboard tab, back leaves the activity; on any other tab it returns to the
        // dashboard instead.
        if(this.currentTabIndex == 0){
            super.onBackPressed();
            finish();
        }else{
            // Changing the selection calls the navigation listener, which moves the pager to page
            // 0 and also records index 0.
            this.navigationView.setSelectedItemId(R.id.navigation_dashboard);
            currentTabIndex = 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);

        setupEnterTransition();
        // Realm is initialised and given a new default configuration on every creation.
        // deleteRealmIfMigrationNeeded wipes the local database after a schema change instead of
        // migrating it, which can leave the label and profile records missing.
        Realm.init(this);
        RealmConfiguration.Builder realmCfgBuilder = new RealmConfiguration.Builder();
        realmCfgBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmCfg = realmCfgBuilder.build();
        Realm.setDefaultConfiguration(realmCfg);
        realm = Realm.getDefaultInstance();

        // findFirst returns null when no row has id 1, and that null is kept in labels or
        // userProfile.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();

        RealmQuery<EmployeeProfile> profileQuery = realm.where(EmployeeProfile.class);
        profileQuery.equalTo("id", 1);
        userProfile = profileQuery.findFirst();

        analytics = FirebaseAnalytics.getInstance(this);

        navigationView = (BottomNavigationView) findViewById(R.id.tab_layout_selection);
        viewPager = (CostumViewPager) findViewById(R.id.view_pager_selection);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.root_dashboard);

        // The shift mode is turned off before the titles are set, while the menu view still has
        // its original item views.
        disableShiftMode(navigationView);
        selectedTabId = R.id.navigation_dashboard;
        Menu menuNavbar = navigationView.getMenu();
        MenuItem menuDashboard = menuNavbar.findItem(R.id.navigation_dashboard);
        MenuItem menuNotification = menuNavbar.findItem(R.id.navigation_notification);
        MenuItem menuEvent = menuNavbar.findItem(R.id.navigation_event);
        MenuItem menuMore = menuNavbar.findItem(R.id.navigation_more);

        // A null labels record throws at its first getter, and the handler logs the user out; a
        // single null label only falls back to its default text.
        try{
            menuDashboard.setTitle(labels.getDashboardLabel() == null ? "Dashboard" : labels.getDashboardLabel());
            menuNotification.setTitle(labels.getNotificationLabel() == null ? "Notification" : labels.getNotificationLabel());
            menuEvent.setTitle(labels.getEventLabel() == null ? "Event" : labels.getEventLabel());
            menuMore.setTitle(labels.getAccountLabel() == null ? "Account" : labels.getAccountLabel());
        }catch (NullPointerException e){
            logout();
        }

        // The pager adapter is set up before the navigation and page listeners, which refer to its
        // three pages by index.
        setupViewPager(viewPager);
        scheduleNotificationJob();

        accountService = SocialServiceFactory.create(this);

        hciPrefs = this.getSharedPreferences("HCIPref", MODE_PRIVATE);
        rolePrefs = this.getSharedPreferences("RoleProverences", MODE_PRIVATE);

        // With no stored token, the empty string is still sent with every call made by this
        // activity.
        apiToken = hciPrefs.getString("api_token", "");
        String loginId = hciPrefs.getString("login_id", "");
        LocalBroadcastManager.getInstance(this).registerReceiver(tabReceiver,
                new IntentFilter("intentKey"));

        String userAccess = rolePrefs.getString("userAccess", "");

        // The default empty preference is not valid JSON, so parsing throws, the exception is
        // caught, and accessArray stays null.
        try {
            accessArray = new JSONArray(userAccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userAccessList = new ArrayList<String>();

        // The emptiness check stops the loop from running over the null array; for example,
        // ["manage-company-setting","x"] yields a list of two strings.
        if(!userAccess.isEmpty()){
            for (int i = 0; i < accessArray.length(); i++) {
                try {
                    userAccessList.add(accessArray.get(i).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        SharedPreferences versionPref = getSharedPreferences("VersionPref", MODE_PRIVATE);
        int appVersion = versionPref.getInt("versionCode", 0);
        // A stored versionCode below 75 forces a logout, and so does a missing value, which reads
        // as the default 0.
        if(75 > appVersion){
            logout();
        }

        // The three counts are saved as strings for the profile sheet; a failure only shows a
        // toast, and the counts stay null.
        Call<FollowerResponse> followerService = accountService.getSocialInfo(apiToken);
        followerService.enqueue(new Callback<FollowerResponse>() {
            @Override
            public void onResponse(Call<FollowerResponse> call, Response<FollowerResponse> response) {
                if(response.isSuccessful()){
                    followingCount = response.body().getResponses().getFollowingCount().toString();
                    followersCount = response.body().getResponses().getFollowerCount().toString();
                    friendCount = response.body().getResponses().getFriendCount().toString();
                }else{
                    Toast toastMess = Toast.makeText(SelectionActivity.this, "Failed to get account information",
                            Toast.LENGTH_SHORT);
                    toastMess.show();
                }
            }

            @Override
            public void onFailure(Call<FollowerResponse> call, Throwable t) {
                Toast toastMess = Toast.makeText(SelectionActivity.this, "No internet access",
                        Toast.LENGTH_SHORT);
                toastMess.show();
            }
        });

        // Runs before the permission request, so it does nothing until a location permission is
        // held, as on a first launch.
        checkMockLocation();

        // On API 24 and above both permissions are requested directly, and
        // onRequestPermissionsResult goes on to build the client. If the permissions were already
        // granted, the result arrives without a dialog and follows the same path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                    locationRequestCode);
        }else{
            // Below API 24 the client is built at once. startLocationUpdates then finds it not yet
            // connected and does nothing, and onConnected carries on through
            // requestLocationPermission.
            buildApiClient();
            startLocationUpdates();
        }

        // The first three items move the pager to pages 0 to 2 and record the index and menu id,
        // while the more item opens the profile sheet instead of a page. Returning true lets the
        // more item appear selected until the sheet's dismiss handler restores selectedTabId.
        navigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.navigation_dashboard:
                                viewPager.setCurrentItem(0);
                                currentTabIndex = 0;
                                selectedTabId = R.id.navigation_dashboard;
                                return true;
                            case R.id.navigation_notification:
                                viewPager.setCurrentItem(1);
                                selectedTabId = R.id.navigation_notification;
                                currentTabIndex = 1;
                                return true;
                            case R.id.navigation_event:
                                viewPager.setCurrentItem(2);
                                selectedTabId = R.id.navigation_event;
                                currentTabIndex = 2;
                                return true;

                            case R.id.navigation_more:
                                View sheetView = getLayoutInflater().inflate(R.layout.window_profile, null);
                                final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(SelectionActivity.this, R.style.AppBottomSheetDialogTheme);
                                TextView tvNameProfile = (TextView) sheetView.findViewById(R.id.tv_name_profile);
                                TextView tvFriendCount = (TextView) sheetView.findViewById(R.id.tv_friend_count);
                                TextView tvFollowersCount = (TextView) sheetView.findViewById(R.id.tv_followers_count);
                                TextView tvFollowingCount = (TextView) sheetView.findViewById(R.id.tv_following_count);

                                ImageView profilePhoto = (ImageView) sheetView.findViewById(R.id.profile_photo_more);
                                RelativeLayout rlFriendInfo = (RelativeLayout) sheetView.findViewById(R.id.rl_friend_info);
                                LinearLayout llFriendInfo = (LinearLayout) sheetView.findViewById(R.id.ll_friend_info);

                                TextView tvFriend = (TextView) sheetView.findViewById(R.id.tv_friend);
                                TextView tvFollowing = (TextView) sheetView.findViewById(R.id.tv_following);
                                TextView tvFollowers = (TextView) sheetView.findViewById(R.id.tv_followers);
                                TextView companySettingText = (TextView) sheetView.findViewById(R.id.lang_company_setting);
                                TextView accountSettingText = (TextView) sheetView.findViewById(R.id.lang_account_setting);
                                TextView softwareInfoText = (TextView) sheetView.findViewById(R.id.lang_software_info);
                                TextView logoutText = (TextView) sheetView.findViewById(R.id.lang_logout);

                                // Only custom labels are upper-cased; the built-in fallbacks are
                                // already written in capitals.
                                tvFriend.setText(labels.getFriendLabel() == null ? "FRIEND" : labels.getFriendLabel().toUpperCase());
                                tvFollowing.setText(labels.getFollowingLabel() == null ? "FOLLOWING" : labels.getFollowingLabel().toUpperCase());
                                tvFollowers.setText(labels.getFollowersLabel() == null ? "FOLLOWERS" : labels.getFollowersLabel().toUpperCase());
                                companySettingText.setText(labels.getCompanySettingLabel() == null ? "Company Setting" : labels.getCompanySettingLabel());
                                accountSettingText.setText(labels.getAccountSettingLabel() == null ? "Account Setting" : labels.getAccountSettingLabel());
                                softwareInfoText.setText(labels.getSoftwareInfoLabel() == null ? "Software Information" : labels.getSoftwareInfoLabel());
                                logoutText.setText(labels.getLogoutLabel() == null ? "Log Out" : labels.getLogoutLabel());

                                // Both the friend info row and its layout open
                                // ProfileDetailActivity with login_id 0.
                                rlFriendInfo.setOnClickListener(new View.OnClickListener(){
                                    @Override
                                    public void onClick(View v) {
                                        Intent profileIntent = new Intent(SelectionActivity.this, ProfileDetailActivity.class);
                                        profileIntent.putExtra("login_id", 0);
                                        startActivity(profileIntent);
                                    }
                                });

                                llFriendInfo.setOnClickListener(new View.OnClickListener(){
                                    @Override
                                    public void onClick(View v) {
                                        Intent profileIntent = new Intent(SelectionActivity.this, ProfileDetailActivity.class);
                                        profileIntent.putExtra("login_id", 0);
                                        startActivity(profileIntent);
                                    }
                                });

                                // The same Picasso instance is reused each time the sheet opens,
                                // and its logging is switched on again on each opening.
                                if (sheetPicasso == null) {
                                    sheetPicasso = new Picasso.Builder(SelectionActivity.this).build();
                                }
                                Picasso picp = sheetPicasso;
                                picp.setLoggingEnabled(true);
                                // The photo URL comes from the Realm profile record, and the
                                // no-avatar drawable is shown while the image loads.
                                RequestCreator urlAva = picp.load(userProfile.getPhotoUrl());

                                urlAva.placeholder(R.drawable.noavatar);
                                urlAva.into(profilePhoto);

                                // Before the social info call succeeds these counts are null.
                                tvFriendCount.setText(friendCount);
                                tvFollowersCount.setText(followersCount);
                                tvFollowingCount.setText(followingCount);

                                LinearLayout menuLogOut = (LinearLayout) sheetView.findViewById(R.id.menu_log_out);
                                LinearLayout menuSystemInfo = (LinearLayout) sheetView.findViewById(R.id.menu_software_information);
                                LinearLayout menuCompanySetting = (LinearLayout) sheetView.findViewById(R.id.menu_company_setting);
                                LinearLayout menuAccountSetting = (LinearLayout) sheetView.findViewById(R.id.menu_account_setting);

                                // The company setting entry is hidden unless the access list holds
                                // exactly "manage-company-setting".
                                if(userAccessList.contains("manage-company-setting")){
                                    menuCompanySetting.setVisibility(View.VISIBLE);
                                }else{
                                    menuCompanySetting.setVisibility(View.GONE);
                                }

                                tvNameProfile.setText(userProfile.getName());

                                menuLogOut.setOnClickListener(new View.OnClickListener(){
                                    @Override
                                    public void onClick(View v) {
                                        logout();
                                    }
                                });

                                // Logs a VIEW_ITEM analytics event with fixed id, name and
                                // category values before opening About.
                                menuSystemInfo.setOnClickListener(new View.OnClickListener(){
                                    @Override
                                    public void onClick(View v) {
                                        Intent aboutIntent = new Intent(SelectionActivity.this, About.class);
                                        Bundle params = new Bundle();
                                        params.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
                                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "dashboard");
                                        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "fragment");
                                        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
                                        startActivity(aboutIntent);
                                    }
                                });

                                menuCompanySetting.setOnClickListener(new View.OnClickListener(){
                                    @Override
                                    public void onClick(View v) {
                                        Intent locationIntent = new Intent(SelectionActivity.this, LocationModule.class);
                                        startActivity(locationIntent);
                                    }
                                });

                                menuAccountSetting.setOnClickListener(new View.OnClickListener(){
                                    @Override
                                    public void onClick(View v) {
                                        Intent accountIntent = new Intent(SelectionActivity.this, Profil.class);
                                        startActivity(accountIntent);
                                    }
                                });

                                mBottomSheetDialog.setContentView(sheetView);
                                mBottomSheetDialog.setCanceledOnTouchOutside(true);

                                // Restoring the saved id calls the navigation listener again,
                                // which moves the pager back to the page shown before the sheet.
                                mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        navigationView.setSelectedItemId(selectedTabId);
                                    }
                                });

                                mBottomSheetDialog.show();

                                return true;
                            default:
                                return false;
                        }
                    }
                });

        // Keeps the navigation check state in step with swipes. For example, a first swipe from
        // page 0 to page 2 unchecks item 0, because selectedMenuItem is still null, then checks
        // item 2 and stores it.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (selectedMenuItem != null) {
                    selectedMenuItem.setChecked(false);
                } else {
                    navigationView.getMenu().getItem(0).setChecked(false);
                }
                navigationView.getMenu().getItem(i).setChecked(true);
                selectedMenuItem = navigationView.getMenu().getItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        Intent intent = getIntent();

        // "yes" opens the notifications page; "yesOne" shows a progress dialog, refreshes the
        // badge, waits for the notification list call, and then opens a module chosen by the
        // "param" extra.
        if(intent.hasExtra("notify")) {
            String showTab = intent.getStringExtra("notify");
            if (showTab.equals("yes")) {
                viewPager.setCurrentItem(1);
            }else if(showTab.equals("yesOne")){
                AlertDialog.Builder dialog = new AlertDialog.Builder(SelectionActivity.this);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
                dialog.setView(dialogView);
                AlertDialog progressDialog = dialog.create();
                progressDialog.show();

                refreshNotificationBadge();
                // The badge is removed right away, but the refresh answer arrives later and adds
                // it back if the count is not zero.
                removeBadgeView(navigationView,1);

                String param = intent.getStringExtra("param");
                final Context activity = this;
                Call<NotificationResponse> callAttendance = notification.NotificationApiFactory.createNotificationApi().getNotificationList(apiToken);

                // Routing happens only after this call succeeds; on success or failure the
                // progress dialog is dismissed.
                callAttendance.enqueue(new Callback<NotificationResponse>() {
                    @Override
                    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                        if (response.isSuccessful()) {
                            progressDialog.dismiss();
                            Intent moduleIntent;
                            // Each route sets "tabName" to "fromNotif" and passes the FRAGMENT_ID
                            // given here to the target module. A param that matches no case
                            // dismisses the dialog and opens nothing.
                            switch (param) {
                                case "[\"#attendance\"]":
                                    moduleIntent = new Intent(activity, AttendanceModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 2);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    attendanceOpened = true;
                                    break;
                                case "social-work-people":
                                    // Forwards login_id, name and photo_path from the launching
                                    // intent to the profile screen.
                                    Intent socialIntent;
                                    int loginId = getIntent().getIntExtra("login_id",0);
                                    String name = getIntent().getStringExtra("name");
                                    String photoPath = getIntent().getStringExtra("photo_path");

                                    socialIntent = new Intent(activity, ProfileDetailActivity.class);
                                    socialIntent.putExtra("login_id", loginId);
                                    socialIntent.putExtra("name", name);
                                    socialIntent.putExtra("photo_path", photoPath);
                                    startActivity(socialIntent);
                                    break;
                                case "[\"#business-trip\"]":
                                    moduleIntent = new Intent(activity, AttendanceModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 10);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    attendanceOpened = true;
                                    break;
                                case "[\"#leave\"]":
                                    moduleIntent = new Intent(activity, LeaveModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 1);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#overtime-letter-approval\"]":
                                    moduleIntent = new Intent(activity, AttendanceModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 13);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#leave-absence\"]":
                                    moduleIntent = new Intent(activity, AttendanceModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 8);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#shift-request\"]":
                                    moduleIntent = new Intent(activity, ShiftModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 0);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#attendance-approval\"]":
                                    moduleIntent = new Intent(activity, AttendanceModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 11);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#leave-approval\"]":
                                    moduleIntent = new Intent(activity, LeaveModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 2);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#business-trip-approval\"]":
                                    moduleIntent = new Intent(activity, AttendanceModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 14);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#leave-absence-approval\"]":
                                    moduleIntent = new Intent(activity, AttendanceModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 12);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#shift-request-approval\"]":
                                    moduleIntent = new Intent(activity, ShiftModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 0);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#loan\"]":
                                    moduleIntent = new Intent(activity, LoanModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 1);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#loan-approval\"]":
                                    moduleIntent = new Intent(activity, LoanModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 2);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#claim\"]":
                                    moduleIntent = new Intent(activity, ClaimModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 1);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#claim-approval\"]":
                                    moduleIntent = new Intent(activity, ClaimModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 2);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#resign\"]":
                                    moduleIntent = new Intent(activity, ProfileModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 6);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#resign-approval\"]":
                                    moduleIntent = new Intent(activity, ProfileModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 7);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                                case "[\"#form-overtime-letter\"]":
                                    moduleIntent = new Intent(activity, AttendanceModule.class);
                                    moduleIntent.putExtra("FRAGMENT_ID", 4);
                                    moduleIntent.putExtra("tabName", "fromNotif");
                                    startActivity(moduleIntent);
                                    break;
                            }
                        } else {
                            // A non-2xx answer shows a toast and dismisses the dialog without
                            // opening any screen.
                            Toast toastMess = Toast.makeText(activity, "something wrong, try again",
                                    Toast.LENGTH_SHORT);
                            toastMess.show();
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationResponse> call, Throwable t) {
                        Toast toastMess = Toast.makeText(activity, "Failed get Notification, internet connection error",
                                Toast.LENGTH_SHORT);
                        toastMess.show();
                        progressDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Unbinds only when bound and does not stop the service, so a service started by
     * bindNotifService keeps running after the activity ends; the receiver, Picasso and Realm are
     * released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(serviceBound){
            unbindService(serviceConnection);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tabReceiver);
        if(sheetPicasso != null){
            sheetPicasso.shutdown();
        }
        realm.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground fetches the badge count and version again.
        refreshNotificationBadge();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding is attempted on every start; bindNotifService's checks prevent a second start
        // while the service runs or after a mock location was found.
        bindNotifService();
    }

    @Override
    public void onCancel() {
        // The CancelCallback hook refreshes the badge in the same way as a resume.
        refreshNotificationBadge();
    }

    /**
     * Removes child index 2 of the item at itemPosition; a NullPointerException from an unexpected
     * view structure is caught and only printed.
     */
    public void removeBadgeView(BottomNavigationView mView, int itemPosition) {
        try {
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) mView.getChildAt(0);
            BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(itemPosition);
            itemView.removeViewAt(2);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses reflection to set the menu view's private "mShiftingMode" field to false, so every item
     * keeps its label at a fixed width. When the field does not exist or cannot be written, the
     * error is logged and the default behaviour stays.
     */
    private void disableShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            // Setting each item's checked state again makes the item views redraw with the changed
            // mode.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }

    /**
     * Page order is dashboard 0, notifications 1 and events 2. The navigation listener, the badge
     * index and the page 0 tag lookup in tabReceiver all depend on this order.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentListAdapter viewPagerListAdapter = new FragmentListAdapter(getSupportFragmentManager());
        DashboardFragment dashboardFragment = new DashboardFragment();
        NotificationFragment notificationFragment = new NotificationFragment();
        NewsEventsFragment newsEventsFragment = new NewsEventsFragment();


        viewPagerListAdapter.addFragment(dashboardFragment);
        viewPagerListAdapter.addFragment(notificationFragment);
        viewPagerListAdapter.addFragment(newsEventsFragment);
        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setAdapter(viewPagerListAdapter);
    }

    /**
     * Scans the running services, with the limit set to Integer.MAX_VALUE, and returns true on the
     * first whose class name equals the given class's name.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


}
