/*
 * Runs as an Android service that follows the device's position through the Google Play services
 * fused location client and uses each fix to check the user in to, or out of, attendance. onCreate
 * builds the client and, on Android O and later, shows a foreground notification. onStartCommand
 * holds a partial wake lock and connects, and onConnected starts the updates that arrive in
 * onLocationChanged. Each fix that is not from a mock provider measures the distance to the cached
 * office list and, depending on shift hours and check-in state kept in fields, sends a check-in or
 * check-out request. The first fix and every 90th fix after it also refresh shift hours, office
 * locations and attendance state; those asynchronous callbacks write the fields that later fixes
 * read.
 */
package com.apps.HumanCloudz.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.apps.HumanCloudz.Activity.AbsenceBreakTime.AutomationAbsenceBreakTimeActivity;
import com.apps.HumanCloudz.pagination.PagingState;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.humancloudz.hci.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.MapMarker;
import app.model2.Office;

import app.attendance.AttendanceResponse;
import app.attendance2.EmployeeLocation;
import app.attendance2.EmployeeOffice;
import app.shift.Shift;
import app.shift.ShiftResponse;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.HrApiFactory;
import api.HrService;
import app.shift5.WeldaVioApi;
import app.shift5.WeldaVioApiFactory;

public class LocationService extends Service implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Tag used for every log line written by the service.
     */
    private final String logTag = LocationService.class.getSimpleName();
    /**
     * Built by createLocationRequest2 and passed to requestLocationUpdates in
     * startLocationUpdates, so buildGoogleApiClient must run before updates start.
     */
    protected LocationRequest locationRequest;
    /**
     * Created once in buildGoogleApiClient; onStartCommand connects it, and onDestroy stops
     * updates and disconnects it.
     */
    protected GoogleApiClient googleApiClient;
    /**
     * Plain-text request parts; the token and location parts are rebuilt on every fix.
     */
    RequestBody userTokenBody;
    RequestBody locationBody;

    RequestBody checkInBody;
    RequestBody remarksBody;
    RequestBody attendanceIdBody;
    /**
     * Returned from onBind; LocalBinder declares no members, so a bound client gets a connection
     * but no methods to call.
     */
    IBinder binder = new LocalBinder();
    GoogleApiAvailability apiAvailability;
    HrService attendanceApi;
    /**
     * Hour and minute of the current fix, compared against the shift hours to open the check-in
     * and check-out windows.
     */
    int currentHour;
    int currentMinute;
    PowerManager.WakeLock wakeLock;
    private Boolean playServicesAvailable = false;
    /**
     * Zero means no open attendance record; it is set by a successful check-in or by the overview
     * refresh, and it selects between the check-in and check-out branches.
     */
    int attendanceId = 0;
    String checkOutId;
    String nearestAddress;
    int nearestDistance;
    int allowedRadius;
    /**
     * 99 marks the shift hours as not yet loaded; both must be replaced by the shift refresh
     * before either branch can run.
     */
    int checkInStartHour = 99;
    int checkOutStartHour = 99;
    /**
     * Starts at 99 and is recomputed on each fix once offices are known; it is compared against
     * allowedRadius.
     */
    int distanceDifference = 99;
    /**
     * isCheckedIn picks the check-out branch, while isCheckingIn blocks a second check-in request
     * while one is still in flight.
     */
    boolean isCheckedIn;
    private boolean isCheckingIn;
    WeldaVioApi officeApi;
    /**
     * Starts at 90 so that the very first fix triggers the server refresh.
     */
    int pollCount = 90;
    /**
     * Scratch fields used while parsing office coordinates; location is overwritten once per
     * parsed office and is a different variable from the fix passed to onLocationChanged.
     */
    Double latitude;
    Double longitude;
    Location location;
    /**
     * Rebuilt in the office-location callback; officeIds and names also get entries for offices
     * that have no coordinates, so their indexes need not match those of offices.
     */
    ArrayList<Integer> officeIds = new ArrayList<>();
    ArrayList<Location> locations = new ArrayList<>();
    private boolean isConnecting;
    ArrayList<String> names = new ArrayList<>();
    ArrayList<Office> offices = new ArrayList<>();

    /**
     * Needs apiAvailability to be assigned first, which onCreate does before it calls this method.
     */
    private boolean isPlayServicesAvailable() {
        return apiAvailability.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
    }

    /**
     * Rebuilt on every fix, with the device position first (value 0) followed by one marker per
     * office (value 240).
     */
    ArrayList<MapMarker> markers;

    /**
     * Requests high-accuracy fixes every 2 s, at most one per second, and allows batching of up to
     * 3 s; at 2 s, the 90-fix refresh cycle lasts about three minutes.
     */
    protected void createLocationRequest2() {
        Log.i(logTag, "createLocationRequest()");

        // Create the location request to start receiving updates
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(2000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setMaxWaitTime(3000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    protected void startLocationUpdates() {
        Log.i(logTag, "Started Location Updates");

        // Returns without requesting updates when neither fine nor coarse location permission is
        // granted; nothing retries later, so the service then receives no fixes.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission
                        .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    protected void stopLocationUpdates() {
        Log.i(logTag, "Stopped Location Updates");
        // Called from onDestroy only when the client is connected.
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The only place where updates start, so fixes begin only after the connect call from
        // onStartCommand succeeds.
        startLocationUpdates();

    }

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Order matters: apiAvailability feeds isPlayServicesAvailable, and buildGoogleApiClient
        // creates the client that onStartCommand and onDestroy dereference.
        apiAvailability = GoogleApiAvailability.getInstance();
        isConnecting = false;
        PendingIntent.getService(this, 1, new Intent(this, LocationService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        playServicesAvailable = isPlayServicesAvailable();
        buildGoogleApiClient();

        // The channel and the foreground notification exist only on Android O and later; on older
        // versions the service runs without startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            String channelName = "Tracking location for automation attendance";
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);


            // Tapping the persistent notification opens the attendance activity, reusing an
            // existing instance through CLEAR_TOP and SINGLE_TOP.
            Intent intent = new Intent(this, AutomationAbsenceBreakTimeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);


            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            notificationBuilder.setContentTitle("Automation Absence Running");
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setContentText((CharSequence) "to on/off go to attendance module");
            notificationBuilder.setContentIntent(pendingIntent);
            // Foreground notification id 1; the check-in and check-out alerts use ids 2 and 3, so
            // none of them replaces another.
            startForeground(1, notificationBuilder.build());
            // Set to true while the service is in the foreground and reset to false in onDestroy.
            PagingState.loading = true;
        }

    }

    @Override
    public void onDestroy() {
        isConnecting = false;
        // Releases the wake lock acquired in onStartCommand and clears it so that a new one is
        // created if the service starts again.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }

        Log.e(logTag, "Location Client: ON DESTROY");
        super.onDestroy();
        PagingState.loading = false;
        // Updates are removed only on a connected client; disconnect runs either way.
        if (googleApiClient.isConnected()) {
            stopLocationUpdates();
        }
        googleApiClient.disconnect();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Mock-provider fixes are dropped entirely: no check-in, no refresh, and pollCount is not
        // advanced.
        if (location.isFromMockProvider()) {

        } else {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

            markers = new ArrayList<>();

            markers.add(new MapMarker(new LatLng(location.getLatitude(), location.getLongitude()), "My Location", "address", 0));

            //get current date & next week date
            String today = sdf2.format(cal.getTime());
            // today is formatted before cal moves; DAY_OF_WEEK 2 is Monday of the current week,
            // and adding 7 days gives the next Monday. Neither change touches the hour or minute
            // read below.
            cal.set(Calendar.DAY_OF_WEEK, 2);
            String monday = sdf2.format(cal.getTime());
            cal.add(Calendar.DATE, 7);
            String sunday = sdf2.format(cal.getTime());

            //Get saved preference values
            SharedPreferences preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
            // Both default to an empty string; with an empty token the periodic refresh is
            // skipped, so shift hours stay at 99 and no check-in happens.
            String token = preferences.getString("api_token", "");
            String loginId = preferences.getString("login_id", "");

            currentHour = cal.get(Calendar.HOUR_OF_DAY);
            currentMinute = cal.get(Calendar.MINUTE);
            // Both API clients are created again on every fix.
            attendanceApi = HrApiFactory.create(this);

            Log.e(logTag, "onLocationChanged: " + pollCount + "s");
            Log.e(logTag, "Location Receiver [Location Changed]: " + location.getLatitude() + ", " + location.getLongitude() + ", " + cal.getTime() + ", Hours: " + currentHour + ":" + currentMinute);

            officeApi = WeldaVioApiFactory.create(this);

            // offices stays empty until the office-location callback fills it; until then the
            // nearest-office values and distanceDifference keep their earlier values.
            if (!offices.isEmpty()) {
                for (int x = 0; x < offices.size(); x++) {
                    markers.add(new MapMarker(new LatLng(offices.get(x).getLocation().getLatitude(), offices.get(x).getLocation().getLongitude()), offices.get(x).getName(), "address", 240));
                }
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (int i = 0; i < markers.size(); i++) {
                    builder.include(new LatLng(
                            markers.get(i).getPosition().latitude,
                            markers.get(i).getPosition().longitude));
                }
                double distance;
                // distanceTo gives metres as a float; the "####" pattern rounds to a whole number
                // with no grouping, so 152.6 becomes "153" and then the int 153.
                for (int x = 0; x < offices.size(); x++) {
                    distance = location.distanceTo(offices.get(x).getLocation());
                    DecimalFormat df = new DecimalFormat("####");
                    offices.get(x).setDistance(Integer.valueOf(df.format(distance)));

                    Log.e("Nearby\u00a0office\u00a0name", "onLocationChanged: " + distance + ", " + offices.get(x).getDistance() + ", " + offices.get(x).getName());
                }

                // Each call scans the whole list; distance, radius and address all come from the
                // office with the smallest distance.
                nearestDistance = findNearestOffice(offices).getDistance();
                allowedRadius = findNearestOffice(offices).getRadius();
                nearestAddress = findNearestOffice(offices).getAddress();

                float accuracy = location.getAccuracy();

                // Takes the smaller of the raw distance and the distance less the accuracy radius:
                // distance 120 with accuracy 30 gives 90, while distance 20 with accuracy 50 gives
                // |20-50| = 30 > 20, so 20.
                if (nearestDistance < Math.abs(nearestDistance - Math.round(accuracy))) {
                    distanceDifference = nearestDistance;
                } else {
                    distanceDifference = Math.abs(nearestDistance - Math.round(accuracy));
                }
            }

            //Check In | Check Out
            userTokenBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(token));
            // Coordinates are sent as "latitude,longitude" in a plain-text part.
            String coordinate = location.getLatitude() + "," + location.getLongitude();
            locationBody = RequestBody.create(MediaType.parse("text/plain"), coordinate);
            remarksBody = RequestBody.create(MediaType.parse("text/plain"), "Check in by automation attendance");

            if (!isCheckedIn) {
                // Check-in needs both shift hours loaded and no open attendance id.
                if (checkInStartHour != 99 && checkOutStartHour != 99 && attendanceId == 0) {
                    // The hour window is the shift start hour plus or minus one: a start of 8
                    // accepts hours 7, 8 and 9. The adjusted distance must also be within the
                    // nearest office's radius.
                    if (!isCheckingIn && (currentHour <= checkInStartHour + 1) && (currentHour >= checkInStartHour - 1) && !offices.isEmpty() && distanceDifference <= allowedRadius) {
                        checkInBody = RequestBody.create(MediaType.parse("text/plain"), nearestAddress);

                        Log.e(logTag, "onLocationChanged: call check in");

                        // Set before enqueue so that fixes arriving before the response cannot
                        // send a duplicate check-in.
                        isCheckingIn = true;
                        Call<AttendanceResponse> addAttendance = attendanceApi.addAttendance(userTokenBody, locationBody, checkInBody, remarksBody);
                        addAttendance.enqueue(new Callback<AttendanceResponse>() {
                            @Override
                            public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
                                // Cleared on every response and on failure; after a non-success
                                // response isCheckedIn stays false, so the next qualifying fix
                                // tries again.
                                isCheckingIn = false;
                                if (response.isSuccessful()) {
                                    Log.e(logTag, "Location Receiver [Location Changed] : Already Absen ");
                                    // Stored so that the check-out branch can send it as the
                                    // attendance id.
                                    attendanceId = response.body().getData().getId();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        String channelId = "channel_check_in";

                                        String channelName = "Tracking location for automation attendance";
                                        NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                                        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                        manager.createNotificationChannel(chan);
                                    }
                                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(LocationService.this, "channel_check_in");
                                    notificationBuilder.setSmallIcon(R.drawable.ic_stat_name);
                                    notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                                    notificationBuilder.setContentTitle("Worktrack Notification");
                                    notificationBuilder.setColor(getResources().getColor(R.color.md_blue_800));
                                    notificationBuilder.setContentText((CharSequence) "You are Already Check In");
                                    notificationBuilder.setTicker("You are already absen");

                                    // Request code 12 with FLAG_CANCEL_CURRENT, distinct from
                                    // check-out's 14, so the two alerts keep separate intents.
                                    Intent resultIntent = new Intent(LocationService.this, AutomationAbsenceBreakTimeActivity.class);
                                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(LocationService.this);
                                    stackBuilder.addNextIntentWithParentStack(resultIntent);
                                    PendingIntent resultPendingIntent =
                                            PendingIntent.getActivity(
                                                    LocationService.this,
                                                    12,
                                                    resultIntent,
                                                    PendingIntent.FLAG_CANCEL_CURRENT
                                            );
                                    notificationBuilder.setContentIntent(resultPendingIntent);
                                    NotificationManager mNotifyMgr =
                                            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                    notificationBuilder.setDefaults(3);
                                    notificationBuilder.setAutoCancel(true);
                                    // Alert id 2, so a later check-in alert replaces this one but
                                    // not the foreground or check-out notifications.
                                    mNotifyMgr.notify(2, notificationBuilder.build());
                                    // From here on, fixes go to the check-out branch.
                                    isCheckedIn = true;
                                }
                            }

                            @Override
                            public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                                isCheckingIn = false;
                                Log.e(logTag, "Location Receiver [Location Changed] : " + t.getMessage());
                            }
                        });
                    }
                }
            } else if ((checkInStartHour != 99) && checkOutStartHour != 99 && attendanceId != 0) {
                // The window runs from the shift end hour through five hours after it: an end of
                // 17 accepts hours 17 to 22, inside the same radius rule as check-in.
                if ((currentHour >= checkOutStartHour) && (currentHour <= checkOutStartHour + 5) && !offices.isEmpty() && distanceDifference <= allowedRadius) {
                    // "PUT" travels as a plain-text part beside the attendance id and the nearest
                    // address; checkInBody is reused here for that address.
                    RequestBody methodBody = RequestBody.create(MediaType.parse("text/plain"), "PUT");
                    attendanceIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(attendanceId));
                    checkInBody = RequestBody.create(MediaType.parse("text/plain"), nearestAddress);
                    RequestBody checkOutIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(checkOutId));

                    Call<AttendanceResponse> checkOut = attendanceApi.editAttendanceLocationOut(userTokenBody, locationBody,
                            methodBody, attendanceIdBody, checkInBody);
                    checkOut.enqueue(new Callback<AttendanceResponse>() {
                        @Override
                        public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
                            // Only status 201 counts as a completed check-out here, unlike the
                            // isSuccessful test used for check-in.
                            if (response.code() == 201) {
                                Log.e(logTag, "Location Receiver [Location Changed] : Already Checkout ");
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    String channelId = "channel_check_out";

                                    String channelName = "Tracking location for automation attendance";
                                    NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                    manager.createNotificationChannel(chan);
                                }
                                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(LocationService.this, "channel_check_out");
                                notificationBuilder.setSmallIcon(R.drawable.ic_stat_name);
                                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                                notificationBuilder.setContentTitle("Worktrack Notification");
                                notificationBuilder.setColor(getResources().getColor(R.color.md_blue_800));
                                notificationBuilder.setContentText((CharSequence) "You are already Check Out");
                                notificationBuilder.setTicker("You are already Check Out");


                                Intent resultIntent = new Intent(LocationService.this, AutomationAbsenceBreakTimeActivity.class);
                                TaskStackBuilder stackBuilder = TaskStackBuilder.create(LocationService.this);
                                stackBuilder.addNextIntentWithParentStack(resultIntent);
                                PendingIntent resultPendingIntent =
                                        PendingIntent.getActivity(
                                                LocationService.this,
                                                14,
                                                resultIntent,
                                                PendingIntent.FLAG_CANCEL_CURRENT
                                        );
                                notificationBuilder.setContentIntent(resultPendingIntent);
                                NotificationManager mNotifyMgr =
                                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                notificationBuilder.setDefaults(3);
                                notificationBuilder.setAutoCancel(true);
                                // Alert id 3, kept apart from the check-in alert's id 2.
                                mNotifyMgr.notify(3, notificationBuilder.build());
                                // attendanceId keeps its value, so the check-in branch (which
                                // needs 0) cannot run again until the overview refresh sees a 405
                                // and resets it.
                                isCheckedIn = false;
                            }
                        }

                        @Override
                        public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                        }
                    });
                }
            }


            // Runs on the first fix and then every 90 fixes: pollCount is reset to 0 and
            // incremented to 1, so it reaches 90 again on the 91st fix.
            if (pollCount == 90) {
                if (!token.equals("")) {
                    // Requests the shifts for a range made of today's date joined to itself with "
                    // - ".
                    Call<ShiftResponse> fullShiftList = officeApi.getShiftDetailList("GET", token, today + " - " + today);
                    fullShiftList.enqueue(new Callback<ShiftResponse>() {
                        @Override
                        public void onResponse(Call<ShiftResponse> call, Response<ShiftResponse> response) {
                            if (response.isSuccessful()) {
                                // Only the first shift is used, and only the hour before the first
                                // colon: "08:30:00" gives 8 and "17:00" gives 17. An empty list
                                // throws IndexOutOfBoundsException, which is caught and leaves the
                                // earlier hours in place.
                                List<Shift> shiftResponse = response.body().getResponses().getData();
                                try {
                                    if (shiftResponse.get(0).getStartTime() != null) {
                                        String[] inTime = shiftResponse.get(0).getStartTime().split(":");
                                        checkInStartHour = Integer.valueOf(inTime[0]);
                                    }
                                    if (shiftResponse.get(0).getEndTime() != null) {
                                        String[] outTime = shiftResponse.get(0).getEndTime().split(":");
                                        checkOutStartHour = Integer.valueOf(outTime[0]);
                                    }
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ShiftResponse> call, Throwable t) {

                        }
                    });
                    Call<app.attendance2.AttendanceResponse> officeLocation = attendanceApi.getOfficeLocationEmployee(token);
                    officeLocation.enqueue(new Callback<app.attendance2.AttendanceResponse>() {
                        @Override
                        public void onResponse(Call<app.attendance2.AttendanceResponse> call, Response<app.attendance2.AttendanceResponse> response) {
                            if (response.isSuccessful()) {
                                // A fresh list replaces offices instead of clearing it; officeIds,
                                // names and locations are cleared and refilled alongside it.
                                offices = new ArrayList<>();
                                officeIds.clear();
                                names.clear();
                                locations.clear();
                                List<EmployeeOffice> employeeOffices = response.body().getData().getOffices();
                                for (int x = 0; x < employeeOffices.size(); x++) {
                                    String geoCoordinate = response.body().getData().getOffices().get(x).getGeoCoordinate();
                                    officeIds.add(response.body().getData().getOffices().get(x).getOfficeLocationId());
                                    names.add(response.body().getData().getOffices().get(x).getName());

                                    if (geoCoordinate != null) {
                                        // Spaces are removed and the string is split on the comma,
                                        // so "1.5, 2.25" becomes latitude 1.5 and longitude 2.25.
                                        String[] coordinate = geoCoordinate.replace(" ", "").split(",");
                                        latitude = Double.parseDouble(coordinate[0]);
                                        longitude = Double.parseDouble(coordinate[1]);

                                        // Each office gets its own Location, named after the
                                        // office, and stored both in locations and in the Office
                                        // entry.
                                        LocationService.this.location = new Location(employeeOffices.get(x).getName());
                                        LocationService.this.location.setLatitude(latitude);
                                        LocationService.this.location.setLongitude(longitude);
                                        locations.add(LocationService.this.location);
                                        String flexible;
                                        // A null flexible value is stored as an empty string.
                                        if (response.body().getData().getOffices().get(x).getFlexible() != null) {
                                            flexible = response.body().getData().getOffices().get(x).getFlexible();
                                        } else {
                                            flexible = "";
                                        }

                                        // Distance starts at 0 and is filled in by the next fix;
                                        // entries added here are typed "office" and keep the
                                        // server's id text.
                                        offices.add(new Office(response.body().getData().getOffices().get(x).getRadius(), response.body().getData().getOffices().get(x).getName(), 0, LocationService.this.location, response.body().getData().getOffices().get(x).getOfficeLocationIdText().toString(), flexible, "office"));
                                        // Defaults to 0 when the office has no radius; only the
                                        // office's extra locations below use this value.
                                        Integer radius = 0;

                                        if (response.body().getData().getOffices().get(x).getRadius() != null) {
                                            radius = response.body().getData().getOffices().get(x).getRadius();
                                        }

                                        // Extra locations are read only for offices that have
                                        // coordinates themselves, because this block sits inside
                                        // that check.
                                        if (response.body().getData().getOffices().get(x).getLocations() != null && !response.body().getData().getOffices().get(x).getLocations().isEmpty()) {
                                            List<EmployeeLocation> employeeLocations = response.body().getData().getOffices().get(x).getLocations();

                                            for (int y = 0; y < employeeLocations.size(); y++) {
                                                String coordinates = employeeLocations.get(y).getGeoCoordinate();
                                                officeIds.add(radius);
                                                names.add(employeeLocations.get(y).getName());

                                                if (coordinates != null) {
                                                    String[] coo = coordinates.replace(" ", "").split(",");
                                                    latitude = Double.parseDouble(coo[0]);
                                                    longitude = Double.parseDouble(coo[1]);

                                                    LocationService.this.location = new Location(employeeOffices.get(x).getName());
                                                    LocationService.this.location.setLatitude(latitude);
                                                    LocationService.this.location.setLongitude(longitude);
                                                    locations.add(LocationService.this.location);

                                                    // Each extra location becomes an Office entry typed
                                                    // "home" with id "home-" plus its own id and the
                                                    // parent's radius, so the nearest-office search
                                                    // includes it too.
                                                    offices.add(new Office(radius, employeeLocations.get(y).getName(), 0, LocationService.this.location, "home-" + employeeLocations.get(y).getId(), "", "home"));
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<app.attendance2.AttendanceResponse> call, Throwable t) {

                        }

                        // END Office Locations

                    });
                    // Status 201 means an open attendance record, with its id stored; 405 means
                    // none, clearing the state. Any other status leaves the fields unchanged.
                    Call<AttendanceResponse> attendanceOverview = attendanceApi.getAttendanceOverview(token);
                    attendanceOverview.enqueue(new Callback<AttendanceResponse>() {
                        @Override
                        public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
                            if (response.code() == 201) {
                                isCheckedIn = true;

                                attendanceId = response.body().getData().getId();

                                // A missing check-out value throws NullPointerException on
                                // toString and is stored as an empty string.
                                try {
                                    checkOutId = response.body().getData().getCheckOut().toString();
                                } catch (NullPointerException e) {
                                    checkOutId = "";
                                }

                            } else if (response.code() == 405) {
                                isCheckedIn = false;
                                attendanceId = 0;
                            }
                        }

                        @Override
                        public void onFailure(Call<AttendanceResponse> call, Throwable t) {

                        }

                        // END Check In/Check Out

                    });
                }


                // Reset inside the refresh block so that the increment below brings the count to
                // 1.
                pollCount = 0;
            }

            pollCount++;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // One partial wake lock is created per service instance and acquired without a timeout
        // only if not already held; onDestroy releases it.
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "aWakeLock");
        }
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }

        // isConnecting stops repeated start commands from calling connect again while a connection
        // attempt is pending; onConnectionFailed and onDestroy clear it.
        if (playServicesAvailable && !googleApiClient.isConnected() && !isConnecting) {
            if (!googleApiClient.isConnected() || !googleApiClient.isConnecting() && !isConnecting) {
                Log.e(logTag, "Location Client not connected, connecting...");
                isConnecting = true;
                googleApiClient.connect();
            }
            Log.e(logTag, "Location Client: onStartCommand");

        }
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not read here, so a null one on restart changes nothing.
        return START_STICKY;
    }

    protected synchronized void buildGoogleApiClient() {

        Log.i(logTag, "Building GoogleApiClient");
        // The client is built only once, but the location request is rebuilt on every call.
        if (googleApiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
            builder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
            builder.addApi((com.google.android.gms.common.api.Api) LocationServices.API);
            googleApiClient = builder.build();
        }

        createLocationRequest2();

    }

    @Override
    public void onConnectionSuspended(int cause) {

        Log.e(logTag, "Location Client: ON CONNECTED");
        // Reconnects right away after a suspension; once connected again, onConnected restarts the
        // updates.
        googleApiClient.connect();
    }

    /**
     * Linear scan for the smallest distance; with strict less-than, ties keep the earlier entry,
     * so distances 300, 120, 120 select the second. An empty list throws, and the caller checks
     * for that first.
     */
    private Office findNearestOffice(ArrayList<Office> allOffices) {
        Office temp = allOffices.get(0);
        for (int x = 0; x < allOffices.size(); x++) {
            if (allOffices.get(x).getDistance() < temp.getDistance()) {
                temp = allOffices.get(x);
            }
        }
        return temp;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Clearing the flag lets the next onStartCommand try to connect again.
        this.isConnecting = false;
        Log.e(logTag, "Location Client: ON CONNECTION FAILED");
        result.hasResolution();
    }

    public class LocalBinder extends Binder {
    }
}
