/*
 * This activity is the app's main screen. A bottom bar switches the fragment container
 * `fragmentku` between the dashboard, event and notification fragments. The side drawer stacks HR
 * section fragments on the back stack or starts other activities. Profile counts and badge numbers
 * come from asynchronous Retrofit calls: `loadProfile` sets `apiToken` from preferences and
 * `loadBadges` later sends it. The activity starts and binds `NotifServices` in `onStart` and
 * unbinds it on destroy or logout. Location updates run only after the Google API client connects
 * and fine-location permission is granted, and `onResume` blocks use of the app with a dialog
 * while mock locations are allowed.
 */
package com.apps.HumanCloudz;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import api.notification.NotificationApi;
import api.notification.NotificationApiFactory;
import app.social3.SocialService;
import app.social3.SocialServiceFactory;

import androidx.core.view.MenuItemCompat;

import com.apps.HumanCloudz.Services.NotifServices;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;

import app.hr.AttendanceFragment;
import app.hr.ClaimManagementFragment;
import app.hr.LeaveFragment;
import app.hr.LoanManagementFragment;
import app.hr.NewsEventsFragment;
import app.hr.NotificationFragment;
import app.hr.PayrollFragment;
import app.hr.PersonalManagementFragment;
import app.hr.PphFragment;
import app.hr.SettingFragment;
import app.hr.ShiftManagementFragment;
import app.hr.SocialMediaFragment;

import app.dashboard.DashboardResponse;
import app.follower.FollowerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.SessionManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Both location listener interfaces are implemented, but their callbacks are empty, so location
 * updates are requested without being read here. `onConnected` is the only connection callback
 * with a body, and the `CancelCallback` hook `onCancel` just refreshes the badges.
 */
public class Utama extends AppCompatActivity
        implements  NavigationView.OnNavigationItemSelectedListener,
        com.google.android.gms.location.LocationListener, LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        CancelCallback {
    /**
     * Filled from the `HCIPref` preferences in `loadProfile`, then sent by `loadBadges`. Until
     * `loadProfile` has run it is null.
     */
    String apiToken;
    TextView nameView;
    TextView nikView;
    TextView followerCountView;
    TextView followingCountView;
    TextView friendCountView;
    SharedPreferences prefs;
    /**
     * The friend, follower and following click handlers pass this through `Integer.parseInt`, so
     * the stored `login_id` must be a decimal integer string when those views are tapped.
     */
    String loginId;
    Picasso picasso;
    Picasso.Builder picassoBuilder;
    /**
     * Created in `onCreate` and used by `loadProfile` on each resume, which the activity lifecycle
     * always runs afterwards.
     */
    SocialService userService;
    private GoogleApiClient apiClient;
    /**
     * The inbox frame and badge exist only after `onCreateOptionsMenu` has inflated the
     * `item_inbox` action view. `inboxMenuReady` records that point.
     */
    FrameLayout inboxFrame;
    TextView inboxBadgeView;
    CoordinatorLayout coordinatorLayout;
    /**
     * When true, the notification tab hands the launching intent's `listNotif` extra to
     * `NotificationFragment`. `onResume` sets it for the `yesOne` notify value. In the shown code,
     * only `onCreate` sets it back to false.
     */
    boolean openNotification;
    PackageInfo packageInfo;
    /**
     * Read from the `ColorPref` preferences; the part after the first dash picks the bar colours
     * in `onCreate`.
     */
    String colorTheme;
    /**
     * Recreated on each `loadBadges` call rather than kept between calls.
     */
    NotificationApi notifCountService;
    TextView notifBadgeView;
    TextView todoBadgeView;
    /**
     * Lets `onResume` refresh badges only once the inbox views from the options menu exist.
     */
    boolean inboxMenuReady = false;

    BottomNavigationView bottomNav;
    Bundle intentExtras;
    /**
     * Request code for fine-location permission requests. `onRequestPermissionsResult` matches it
     * with the literal 600, so both must change together.
     */
    private static int locationRequestCode = 600;

    /**
     * True from `onServiceConnected` until the service disconnects or logout unbinds. `onDestroy`
     * and logout check it because unbinding a connection that is not bound throws
     * `IllegalArgumentException`.
     */
    boolean serviceBound = false;
    NotifServices notifService;
    AutoTransition transition;
    /**
     * Bind callback for `NotifServices`. The cast to `LocalBinder` works only because the service
     * runs in this process and returns that binder type.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            NotifServices.LocalBinder binder = (NotifServices.LocalBinder) service;
            notifService = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };
    /**
     * Reads the secure `ALLOW_MOCK_LOCATION` setting as a string. Any value other than "0" counts
     * as enabled, so "1" returns true and "0" returns false.
     */
    public static boolean isMockLocationEnabled(Context context) {
        String mockSetting = android.provider.Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
        if (!mockSetting.equals("0")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on every `onResume`. It looks up the drawer header views again, reloads the token and
     * login id from preferences, and starts the social-info request that fills the three counters.
     * It also re-attaches the header click listeners and applies the bold font.
     */
    void loadProfile() {
        SimpleDateFormat simpleDateFormat;

        Date now = new Date();
        Log.d("set", "start");
        // The font is loaded from assets on each call and used only for the name and NIK views at
        // the end.
        Typeface font = Typeface.createFromAsset(getAssets(),
                "font/Aileron/Aileron-Bold.otf");

        NavigationView navView = findViewById(R.id.nav_view);
        // Index 0 is the navigation view's first header, which holds all the profile views looked
        // up below.
        View headerView = navView.getHeaderView(0);

        nameView = headerView.findViewById(R.id.tvNama);
        nikView = headerView.findViewById(R.id.tvNIK);
        friendCountView = headerView.findViewById(R.id.tv_friend_dashboard);
        followerCountView = headerView.findViewById(R.id.tv_follower_dashboard);
        followingCountView = headerView.findViewById(R.id.tv_following_dashboard);


        ImageView img = headerView.findViewById(R.id.iv_dashboard);
        ImageView company_logo = headerView.findViewById(R.id.img_company_logo);

        prefs = getSharedPreferences(
                "HCIPref", Context.MODE_PRIVATE);
        // The field copy is what `loadBadges` sends later. The local variable two lines down reads
        // the same key and is the one used for this request.
        apiToken = prefs.getString("api_token", "");
        loginId = prefs.getString("login_id", "");
        String apiToken = prefs.getString("api_token", "");
        Log.d("login_id", loginId);
        // The request is asynchronous, so the counters keep their old text until a response
        // arrives.
        userService.getSocialInfo(apiToken).enqueue(new Callback<FollowerResponse>() {
            @Override
            public void onResponse(Call<FollowerResponse> call, Response<FollowerResponse> response) {
                // A response without a body returns early, leaving the counters unchanged. The
                // failure callback below also leaves the counters as they are and shows nothing.
                if (response.body() == null) return;
                friendCountView.setText(response.body().getResponses().getFriendCount().toString());
                followerCountView.setText(response.body().getResponses().getFollowerCount().toString());
                followingCountView.setText(response.body().getResponses().getFollowingCount().toString());
            }

            @Override
            public void onFailure(Call<FollowerResponse> call, Throwable t) {

            }
        });

        // The three counter listeners open `ListFriendActivity` with the user id as an int. They
        // differ only in the `friend_type` extra, which is "friend", "follower" or "following".
        friendCountView.setOnClickListener(v -> {
            Intent faAdd = new Intent(this, ListFriendActivity.class);
            int userId = Integer.parseInt(loginId);
            faAdd.putExtra("login_id", userId);
            faAdd.putExtra("friend_type", "friend");
            startActivity(faAdd);
        });

        followerCountView.setOnClickListener(v -> {
            Intent faAdd = new Intent(this, ListFriendActivity.class);
            int userId = Integer.parseInt(loginId);
            faAdd.putExtra("login_id", userId);
            faAdd.putExtra("friend_type", "follower");
            startActivity(faAdd);
        });

        followingCountView.setOnClickListener(v -> {
            Intent faAdd = new Intent(this, ListFriendActivity.class);
            int userId = Integer.parseInt(loginId);
            faAdd.putExtra("login_id", userId);
            faAdd.putExtra("friend_type", "following");
            startActivity(faAdd);
        });

        // Tapping the name opens `ProfileDetailActivity` without extras.
        nameView.setOnClickListener(v -> {
            Intent faAdd = new Intent(this, ProfileDetailActivity.class);
            startActivity(faAdd);
        });

      
        simpleDateFormat = new SimpleDateFormat("hhmmss");
        String time  = simpleDateFormat.format(now);

        nameView.setTypeface(font);
        nikView.setTypeface(font);
    }
    /**
     * Selecting the item fires `navItemListener`, which installs the dashboard fragment if it is
     * not already shown.
     */
    void selectDashboardTab(){
        bottomNav.setSelectedItemId(R.id.navigation_dashboard);
    }
    /**
     * Child 0 of the bottom bar is its menu view. Within it, position 1 is the to-do tab and
     * position 2 the notification tab, and the badges are attached to those two tabs. The call
     * also updates the inbox badge in the action bar, so the inbox views from
     * `onCreateOptionsMenu` must already exist.
     */
    public void loadBadges(){
        BottomNavigationItemView todoTab;
        BottomNavigationItemView notifTab;
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNav.getChildAt(0);
        View notifItem = bottomNavigationMenuView.getChildAt(2);
        View todoItem = bottomNavigationMenuView.getChildAt(1);
        notifTab = (BottomNavigationItemView) notifItem;
        todoTab = (BottomNavigationItemView) todoItem;

        // Fresh badge views are inflated on every call. A count above zero replaces the tab's badge
        // with one, and a zero count removes the view at index 2.
        View nav_notif = LayoutInflater.from(this).inflate(R.layout.badge_notification, bottomNavigationMenuView, false);
        View nav_todo = LayoutInflater.from(this).inflate(R.layout.badge_todo, bottomNavigationMenuView, false);

        todoBadgeView = nav_todo.findViewById(R.id.txt_todo_badge);
        RelativeLayout todobadgeContainer = nav_todo.findViewById(R.id.bg_todo_badge);
        notifBadgeView = nav_notif.findViewById(R.id.txt_notif_badge);
        // A new API instance is created per call, and its callback runs after this method returns,
        // using the views captured above.
        notifCountService = NotificationApiFactory.create();
        notifCountService.getHeaderNotifInfo(apiToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                if (response.body() == null) return;
                // Debug log of the inbox count. It reads the response body before any of the badge
                // updates.
                Log.d("lala", "onResponse: " + response.body().getResponses().getInboxCount().toString());
                // Each tab is cleared before its fresh badge is added, so repeated calls do not
                // pile up badge views. For example, a to-do count of 3 followed by 0 adds one
                // badge, then removes it and adds none.
                clearBadge(bottomNav, 1);
                if(response.body().getResponses().getTodoListCount().intValue() != 0){
                    todoBadgeView.setText(String.valueOf(response.body().getResponses().getTodoListCount()));
                    todoTab.addView(nav_todo);
                }

                clearBadge(bottomNav, 2);
                if(response.body().getResponses().getNotificationCount().intValue() != 0){
                    notifBadgeView.setText(String.valueOf(response.body().getResponses().getNotificationCount()));
                    notifTab.addView(nav_notif);
                }

                // The inbox badge and its frame are hidden together when the count is zero.
                // Otherwise both are shown with the count as text, for example "5".
                if(response.body().getResponses().getInboxCount() == 0){
                    inboxBadgeView.setVisibility(View.GONE);
                    inboxFrame.setVisibility(View.GONE);
                }else{
                    inboxFrame.setVisibility(View.VISIBLE);
                    inboxBadgeView.setVisibility(View.VISIBLE);
                    inboxBadgeView.setText(response.body().getResponses().getInboxCount().toString());
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                // Only the failure path reports anything to the user; an empty body above returns
                // silently.
                Toast.makeText(Utama.this, "Failed to get number", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Called from `onConnected`. If the permission is already granted, updates start at once.
     * Otherwise one system request is made, and its result arrives in
     * `onRequestPermissionsResult`.
     */
    private void requestLocationPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // At most one permission is ever added, so the emptiness check below always passes in the
        // else branch.
        List<String> permissionsList = new ArrayList<>();
        if (permissionCheck == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!permissionsList.isEmpty()) {
                String[] requestPermissions = permissionsList.toArray(new String[permissionsList.size()]);
                // The request uses locationRequestCode, so a grant made here starts updates from
                // onRequestPermissionsResult.
                ActivityCompat
                        .requestPermissions(this,
                                requestPermissions,
                                locationRequestCode);
            }
        }
    }
    @Override
    public void onLocationChanged(Location location) {

    }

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
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * The only connection callback with a body. The permission check and the start of location
     * updates wait until the client is connected, because `startLocationUpdates` returns early
     * otherwise.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        requestLocationPermission();
    }

    /**
     * `startService` keeps the notification service alive beyond this binding. The bind with
     * `BIND_AUTO_CREATE` gives access to it through `serviceConnection`.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = new Intent(this, NotifServices.class);
        startService(intent);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns whatever fragment currently occupies `fragmentku`, or null before the first
     * transaction commits.
     */
    Fragment currentFragment(){
        return  getSupportFragmentManager().findFragmentById(R.id.fragmentku);
    }

    /**
     * Does nothing unless the client is connected and fine location is granted. It registers fused
     * updates every 3000 ms at high accuracy, then asks the settings API whether device settings
     * meet that request. `setAlwaysShow` makes the resolution dialog appear without a "never"
     * choice. On `SUCCESS`, the last location is read again. On `RESOLUTION_REQUIRED`, the system
     * dialog is started with request code 1, which `onActivityResult` handles. Other status codes
     * are ignored.
     */
    private void startLocationUpdates() {
        if (apiClient != null && apiClient.isConnected()) {
            int permissionCheck = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionCheck == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // The returned last location is discarded; only the update registration below
                // delivers locations, to the empty `onLocationChanged`.
                LocationServices.FusedLocationApi.getLastLocation(apiClient);
                LocationRequest mLocationRequest = new LocationRequest();
                mLocationRequest.setInterval(3000);
                mLocationRequest.setFastestInterval(3000);
                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                builder.addLocationRequest(mLocationRequest);
                builder.setAlwaysShow(true);

                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, mLocationRequest, this);
                PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(
                        apiClient, builder.build());
                result.setResultCallback((@NonNull LocationSettingsResult locationSettingsResult) -> {
                    final Status status = locationSettingsResult.getStatus();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            int settingsPermissionCheck = ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.ACCESS_FINE_LOCATION);
                            if (settingsPermissionCheck == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                                LocationServices.FusedLocationApi.getLastLocation(apiClient);
                            }
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                status.startResolutionForResult(Utama.this, 1);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                    }
                });
            }
        }
    }
    /**
     * Auto-manage with client id 0 ties connect and disconnect to this activity's lifecycle.
     * Connection failures go to the empty `onConnectionFailed`. The client connects immediately,
     * and `onConnected` continues the location flow.
     */
    private synchronized void buildGoogleApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(
                this
        );
        builder.enableAutoManage(this, 0, this);
        builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        builder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        builder.addApi(LocationServices.API);
        apiClient = builder.build();
        apiClient.connect();
    }
    /**
     * Request code 1 comes from the settings resolution dialog. `RESULT_OK` means the user
     * accepted the settings change, so the updates and settings check run again. Other codes fall
     * through to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    startLocationUpdates();
                }
                break;
        }
    }
    /**
     * The back key first closes an open drawer. With no support back-stack entries, it pops the
     * framework fragment manager's stack or finishes the activity. With exactly one entry, it
     * resets the bottom bar height before popping back to the root tab fragment. With more
     * entries, it only pops. Example: open Leave from the drawer (count 1, bar collapsed), then
     * press back: the bar is restored and the dashboard returns.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            int count = getSupportFragmentManager().getBackStackEntryCount();

            Log.d("layer",""+count);
                        if (count == 0) {
                            if (getFragmentManager().getBackStackEntryCount() > 0) {
                                getFragmentManager().popBackStack();
                            } else {
                                finish();
                            }
                        } else if(count == 1){
                            Utama.this.setBottomNavVisible(false);
                            super.onBackPressed();
                        }else{
                            super.onBackPressed();
                        }

        }
    }
    /**
     * The order matters here. The bottom bar listener is set before `selectDashboardTab` near the
     * end, so that selection installs the first fragment. `userService` is created here before
     * `onResume` calls `loadProfile`, and the Facebook SDK is initialised before logout can use
     * `LoginManager`.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_utama);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        bottomNav =  findViewById(R.id.tab_layout);
        bottomNav.setOnNavigationItemSelectedListener(navItemListener);

        coordinatorLayout = findViewById(R.id.coordinator_utama);

        openNotification = false;

        // On API 24 and above, fine location is requested at once. The result goes to
        // `onRequestPermissionsResult` under code 600.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
        }

        getSharedPreferences("VersionPref", Context.MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SharedPreferences pref = getSharedPreferences("ColorPref", Context.MODE_PRIVATE);
            colorTheme = pref.getString("color", "");

            // Example: a stored colour of "theme-red" splits into "theme" and "red", so the red
            // status bar and toolbar are applied. A value without a dash gives an empty key, which
            // leaves the layout's own colours.
            String[] colorParts = colorTheme.split("-");
            String colorKey = colorParts.length > 1 ? colorParts[1] : "";
            if (colorKey.equals("red")) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.merah_dark));
                toolbar.setBackgroundColor(getResources().getColor(R.color.merah));
            }
            if (colorKey.equals("blue")) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }

        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // When the drawer opens, the soft keyboard is hidden using the focused view's window
        // token. If nothing has focus, the token is null.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                inputMethodManager.hideSoftInputFromWindow(

                        (null == getCurrentFocus()) ? null :

                                getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

            }
        };
        // This replaces any earlier drawer listener, so the toggle is the only one receiving
        // drawer events.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        picassoBuilder = new Picasso.Builder(this);
        picasso = picassoBuilder.build();
        picasso.setLoggingEnabled(true);

        FacebookSdk.sdkInitialize(getApplicationContext());
        userService = SocialServiceFactory.create(this);

        LocationManager locationManager = (LocationManager) getSystemService(Context.
                LOCATION_SERVICE);

        NavigationView navigationView = findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);
        Menu menu = navigationView.getMenu();

        // For each signing certificate of the package named here, a SHA-1 digest is logged in
        // Base64. If that package is not installed, the exception is printed and setup carries on.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.humancloudz.hci.debug",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The bottom bar is selected first, so `currentFragment()` is non-null for the later tab
        // cases, which call `getTag()` on it without a null check. The Google API client is built
        // last.
        selectDashboardTab();
        buildGoogleApiClient();

    }

    /**
     * Each tab case replaces the container only when its tagged fragment is not already showing,
     * and then returns true so the bar marks the item selected. Otherwise it returns false and the
     * selection stays where it was. Only the dashboard case tolerates an empty container. Event
     * and notification replaces are not added to the back stack.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navItemListener = item -> {
        int id = item.getItemId();
        switch (id) {
            case R.id.navigation_dashboard:
                Fragment selectedFragment = null;

                try {
                    selectedFragment = currentFragment();
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

                // The dashboard is tagged "dashboard", and the other tab fragments use "Event" and
                // "Notification". These tag comparisons are case-sensitive.
                if (selectedFragment == null || !selectedFragment.getTag().equals("dashboard")) {
                    Fragment social = new SocialMediaFragment();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // POP_BACK_STACK_INCLUSIVE with a null name pops every back-stack entry. The
                    // dashboard replace is never added to the back stack, which leaves it as the
                    // root that onBackPressed returns to.
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentTransaction transaction = fragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out,
                                    R.anim.slide_up_in, R.anim.slide_up_out);
                    transaction.replace(R.id.fragmentku, social, "dashboard");
                    transaction.commit();

                    return true;
                }
                break;
            case R.id.navigation_event:
                if (!currentFragment().getTag().equals("Event")) {
                    selectedFragment = new NewsEventsFragment();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out,
                                    R.anim.slide_up_in, R.anim.slide_up_out);
                    transaction.replace(R.id.fragmentku, selectedFragment, "Event");
                    transaction.commit();

                    return true;
                }
                break;
            case R.id.navigation_notification:
                if (!currentFragment().getTag().equals("Notification")) {
                    selectedFragment = new NotificationFragment();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out,
                                    R.anim.slide_up_in, R.anim.slide_up_out);
                    // The `click` flag and the notification list travel to the fragment as
                    // arguments only when `onResume` saw the `yesOne` notify value.
                    if(openNotification) {
                        ArrayList<String> notifList = (ArrayList<String>) getIntent().getSerializableExtra("listNotif");
                        Bundle bundle = new Bundle();
                        bundle.putString("click", "yes");
                        bundle.putSerializable("listNotif", notifList);
                        selectedFragment.setArguments(bundle);
                    }
                    transaction.replace(R.id.fragmentku, selectedFragment, "Notification");
                    transaction.commit();

                    return true;
                }
                break;
        }
        return false;
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 600:
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(this.TELEPHONY_SERVICE);
                // an interrupted request delivers no results
                boolean phonecallAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (phonecallAccepted) {
                   startLocationUpdates();
                }
                break;
        }
    }
    /**
     * The inbox item gets the `item_inbox` layout as its action view. Its badge and frame stay
     * hidden until `loadBadges` receives counts. Once `inboxMenuReady` is set, later `onResume`
     * calls refresh the badges too. The action view's own button opens `EmailActivityDrawer`
     * through its own listener.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu_pojok_kanan_atas, menu);
        MenuItem menuItem= menu.findItem(R.id.pojok_inbox);


        MenuItemCompat.setActionView(menuItem, R.layout.item_inbox);
        RelativeLayout notifCount = (RelativeLayout) MenuItemCompat.getActionView(menuItem);


        inboxBadgeView = notifCount.findViewById(R.id.actionbar_notifcation_inbox);
        inboxFrame = notifCount.findViewById(R.id.frame_inbox);

        inboxBadgeView.setVisibility(View.GONE);
        inboxFrame.setVisibility(View.GONE);
        inboxMenuReady = true;
        loadBadges();
        notifCount.findViewById(R.id.buttonInbox).setOnClickListener((View view) -> {

            Intent emailIntent = new Intent(this,EmailActivityDrawer.class);
            startActivity(emailIntent);
        });

        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Unbinding does not stop a service started with `startService`. Only the logout branch stops
     * it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(serviceBound){
            unbindService(serviceConnection);
        }
    }
    /**
     * Handles the inbox item id by opening `EmailActivity`. Other ids go to the superclass, which
     * includes the drawer toggle handling set up in `onCreate`.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.pojok_inbox) {
            Intent intent = new Intent(this, EmailActivity.class);
            startActivity(intent);
            return true;
        }

            return super.onOptionsItemSelected(item);
    }
    /**
     * Runs on each return to the activity. It reloads the profile and reacts to a `notify` extra
     * on the launching intent, then checks the mock-location setting and refreshes badges if the
     * menu exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadProfile();


        intentExtras = getIntent().getExtras();
        // A missing extras bundle or missing `notify` key ends in the `NullPointerException`
        // catch. In that case the selected tab is left as it is.
        try {
            String notify = intentExtras.getString("notify");
            // "yes" selects the notification tab. "yesOne" also sets `openNotification`, so the
            // fragment receives the intent's notification list.
            if (notify.equals("yes")) {
                if(!currentFragment().getTag().equals("notification")){
                    bottomNav.setSelectedItemId(R.id.navigation_notification);
                }
            }else if(notify.equals("yesOne")){
                if(!currentFragment().getTag().equals("notification")){
                    openNotification = true;
                    bottomNav.setSelectedItemId(R.id.navigation_notification);
                }

            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The dialog cannot be cancelled, so the user must choose. "No" finishes the activity.
        // "Yes" runs the test-provider steps below and then opens the developer settings screen.
        if (isMockLocationEnabled(this)) {

            AlertDialog.Builder alertDialog= new AlertDialog.Builder
                    (this,R.style.MyDialogTheme);
            alertDialog.setMessage("Please disable your mock locations setting and stop your fake GPS application");
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        // The provider is the best enabled one for an empty `Criteria`, and all
                        // test-provider calls below use that name.
                        String provider = locationManager.getBestProvider(new Criteria(), true);
                        // Without fine or coarse location permission, the handler returns before
                        // the settings screen opens, and the dialog has already closed on the
                        // button press.
                        if (ContextCompat.checkSelfPermission(Utama.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Utama.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        Location loc = locationManager.getLastKnownLocation(provider);

                        // `getPreferences(0)` is this activity's own private preference file. The
                        // stored string is the `Location`'s text form, or "null" when no last
                        // location is known.
                        SharedPreferences sp = Utama.this.getPreferences(0);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("locationMock", String.valueOf(loc));
                        editor.apply();

                        // The test provider is added and toggled under the best enabled provider's
                        // name, then its status, location and enabled flags are cleared and it is
                        // removed. An IllegalArgumentException or SecurityException from these
                        // calls is shown as a toast, and the settings screen still opens.
                        locationManager.addTestProvider(provider, false, false,
                                false, false, false, true, true, 0, 5);
                        locationManager.setTestProviderEnabled(provider, true);
                        locationManager.setTestProviderEnabled(provider, false);


                        // Clean up in case mock location has already been enabled, orphan provider
                        locationManager.clearTestProviderStatus(provider);
                        locationManager.clearTestProviderLocation(provider);
                        locationManager.clearTestProviderEnabled(provider);
                        locationManager.removeTestProvider(provider);

                        // Unregisters this activity as a platform `LocationManager` listener. The
                        // fused updates registered through the Google API client are separate.
                        locationManager.removeUpdates(Utama.this);
                    } catch (IllegalArgumentException | SecurityException ille) {
                        Toast.makeText(Utama.this, ille.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                }
            });
            alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            AlertDialog dialog = alertDialog.create();
            dialog.show();
        }
        // Before the options menu exists, the inbox views are null, so badges are refreshed here
        // only after `onCreateOptionsMenu` has run once.
        if (inboxMenuReady)
            loadBadges();
    }

    /**
     * The `CancelCallback` hook reloads every badge count from the server.
     */
    @Override
    public void onCancel() {
        loadBadges();
    }

    /**
     * `index` is the tab position in the bottom bar. The badge that `loadBadges` appended to the
     * tab's view is expected at child position 2. A null menu view or tab is caught and logged
     * instead of propagating.
     */
    public void clearBadge(BottomNavigationView bottomNavigationView, int index) {
        try {
            BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
            BottomNavigationItemView v = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(index);
            v.removeViewAt(2);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Drawer selections either replace the container with a tagged section fragment on the back
     * stack, start another activity, or log out. The drawer is closed afterwards, and returning
     * true marks the item as selected. A section already showing under the same tag is not
     * replaced again.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Fragment currentFragment = currentFragment();
        final SessionManager mSessionManager = new SessionManager(getApplicationContext());


        // Login type "1" also signs out of the Facebook `LoginManager`; type "0" skips that step.
        // Both clear the session, stop and unbind the notification service, and finish. Any other
        // type only closes the drawer.
        if (id == R.id.nav_logout) {
            final SessionManager session = new SessionManager(
                    getApplicationContext());
            String jenisLogin = session.getLoginType();
            Log.d("jenis login",jenisLogin);
            Intent serviceIntent = new Intent(this, NotifServices.class);

            if (jenisLogin.equals("0")) {
                session.logoutUser();

                stopService(new Intent(this, NotifServices.class));
                if (serviceBound) {
                    unbindService(serviceConnection);
                    serviceBound = false;
                }
                finish();
            } else if (jenisLogin.equals("1")) {
                LoginManager.getInstance().logOut();
                session.logoutUser();
                stopService(new Intent(this, NotifServices.class));
                if (serviceBound) {
                    unbindService(serviceConnection);
                    serviceBound = false;
                }
                finish();
            }

        } else if(id == R.id.nav_dashboard){
            bottomNav.setSelectedItemId(R.id.navigation_dashboard);
            this.setBottomNavVisible(false);
        } else if (id == R.id.nav_personal_management) {
            FragmentTransaction transaction ;
            // Each section added here goes onto the back stack, so back returns to the previous
            // screen. `setBottomNavVisible(true)` collapses the bottom bar to zero height while
            // the section shows.
            if (!currentFragment.getTag().equals("personal")) {
                transaction =  getSupportFragmentManager().beginTransaction();
                PersonalManagementFragment fragment = new PersonalManagementFragment();
                transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out,
                        R.anim.slide_up_in, R.anim.slide_up_out);
                transaction.replace(R.id.fragmentku, fragment, "personal");
                transaction.addToBackStack(null);
                transaction.commit();
                Utama.this.setBottomNavVisible(true);
            }

        } else if(id == R.id.leave_management){
            if (!currentFragment.getTag().equals("leave")) {
                FragmentTransaction transaction ;
                transaction =  getSupportFragmentManager().beginTransaction();
                LeaveFragment fragment = new LeaveFragment();
                transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out,
                        R.anim.slide_up_in, R.anim.slide_up_out);
                transaction.replace(R.id.fragmentku, fragment, "leave");
                transaction.addToBackStack(null);
                transaction.commit();
                Utama.this.setBottomNavVisible(true);
            }
        }else if(id == R.id.attendance){
            // Attendance and claim release the Google API client first: auto-management is stopped
            // and the client is disconnected. After that, `startLocationUpdates` returns early
            // because `isConnected` is false.
            if (!currentFragment.getTag().equals("attendance")) {
                apiClient.stopAutoManage(this);
                apiClient.disconnect();
                FragmentTransaction transaction ;
                transaction =  getSupportFragmentManager().beginTransaction();
                AttendanceFragment fragment = new AttendanceFragment();
                transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out,
                        R.anim.slide_up_in, R.anim.slide_up_out);
                transaction.replace(R.id.fragmentku, fragment, "attendance");
                transaction.addToBackStack(null);
                transaction.commit();
                Utama.this.setBottomNavVisible(true);
            }
        }else if(id == R.id.shift_mangement){
            if (!currentFragment.getTag().equals("shift")) {
                FragmentTransaction transaction ;
                transaction =  getSupportFragmentManager().beginTransaction();
                ShiftManagementFragment fragment = new ShiftManagementFragment();
                transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out,
                        R.anim.slide_up_in, R.anim.slide_up_out);
                transaction.replace(R.id.fragmentku, fragment, "shift");
                getSupportFragmentManager().findFragmentByTag("shift");
                transaction.addToBackStack(null);
                transaction.commit();
                Utama.this.setBottomNavVisible(true);
            }
        }else if(id == R.id.loan_managemet_choice){
            if (!currentFragment.getTag().equals("loan")) {
                FragmentTransaction transaction ;
                transaction =  getSupportFragmentManager().beginTransaction();
                LoanManagementFragment fragment = new LoanManagementFragment();
                transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out,
                        R.anim.slide_up_in, R.anim.slide_up_out);
                transaction.replace(R.id.fragmentku, fragment, "loan");
                transaction.addToBackStack(null);
                transaction.commit();
                Utama.this.setBottomNavVisible(true);
            }
        }else if(id == R.id.claim_management){
            if (!currentFragment.getTag().equals("claim")) {
                apiClient.stopAutoManage(this);
                apiClient.disconnect();
                FragmentTransaction transaction ;
                transaction =  getSupportFragmentManager().beginTransaction();
                ClaimManagementFragment fragment = new ClaimManagementFragment();
                transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out,
                        R.anim.slide_up_in, R.anim.slide_up_out);
                transaction.replace(R.id.fragmentku, fragment, "claim");
                transaction.addToBackStack(null);
                transaction.commit();
                Utama.this.setBottomNavVisible(true);
            }
        }
        else if(id == R.id.nav_digital_locker){
            // The digital locker and info items start separate activities and leave the fragment
            // back stack untouched.
            Intent lockerIntent = new Intent(this, DigiLocker.class);
            startActivity(lockerIntent);
        }
        else if(id == R.id.nav_payroll){
            if (!currentFragment.getTag().equals("payroll")) {
                FragmentTransaction transaction ;
                transaction =  getSupportFragmentManager().beginTransaction();
                PayrollFragment fragment = new PayrollFragment();
                transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out,
                        R.anim.slide_up_in, R.anim.slide_up_out);
                transaction.replace(R.id.fragmentku, fragment, "payroll");
                transaction.addToBackStack(null);
                transaction.commit();
                Utama.this.setBottomNavVisible(true);
            }

        } else if (id == R.id.nav_academic_calendar) {
            // This drawer item opens `PphFragment` under the tag "Pph21", which is also the tag
            // its repeat check compares against.
            if (!currentFragment.getTag().equals("Pph21")) {
                FragmentTransaction transaction ;
                transaction =  getSupportFragmentManager().beginTransaction();
                PphFragment fragment = new PphFragment();
                transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out,
                        R.anim.slide_up_in, R.anim.slide_up_out);
                transaction.replace(R.id.fragmentku, fragment, "Pph21");
                transaction.addToBackStack(null);
                transaction.commit();
                Utama.this.setBottomNavVisible(true);
            }

        }  else if (id == R.id.nav_setting) {
            if (!currentFragment.getTag().equals("setting")) {
                FragmentTransaction transaction ;
                transaction =  getSupportFragmentManager().beginTransaction();
                SettingFragment fragment = new SettingFragment();
                transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out,
                        R.anim.slide_up_in, R.anim.slide_up_out);
                transaction.replace(R.id.fragmentku, fragment, "setting");
                transaction.addToBackStack(null);
                transaction.commit();
                Utama.this.setBottomNavVisible(true);
            }

        } else if (id == R.id.nav_info) {
            Intent intent = new Intent(this, About.class);
            startActivity(intent);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * The argument has this effect: false sets the bar height to `WRAP_CONTENT`, which shows it,
     * and true sets the height to 0, which collapses it. On API 19 and above, the change animates
     * over 200 ms as a delayed transition on `coordinatorLayout`. The cast requires the bar's
     * parent to be a `RelativeLayout`.
     */
    public void setBottomNavVisible(boolean toggle){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomNav.getLayoutParams();
        if(!toggle) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                TransitionManager.beginDelayedTransition(coordinatorLayout, transition);
            }
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            bottomNav.setLayoutParams(params);
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                TransitionManager.beginDelayedTransition(coordinatorLayout, transition);
            }
            params.height = 0;
            bottomNav.setLayoutParams(params);
        }
    }
}
