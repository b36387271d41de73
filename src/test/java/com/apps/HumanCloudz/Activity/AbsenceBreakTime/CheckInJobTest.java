package com.apps.HumanCloudz.Activity.AbsenceBreakTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.Services.LocationService;
import com.humancloudz.hci.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import testsupport.HrAppTestBase;

/** Check in with a photo at the office from the new home's attendance button; automatic attendance. */
public class CheckInJobTest extends HrAppTestBase {

    /** Logs in, stands the device at (lat, lng) and taps the attendance button of the new home; returns what it starts. */
    private Intent openIntent(double lat, double lng) {
        login("andi@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        fix(lat, lng);
        SelectionNewActivity home = show(SelectionNewActivity.class, launch());
        home.findViewById(R.id.attendance_fab).performClick();
        Intent open = nextStarted();
        assertEquals(AutomationAbsenceBreakTimeActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /** The check-in screen at (lat, lng), once it has the location and the offices. */
    private AutomationAbsenceBreakTimeActivity open(double lat, double lng) {
        AutomationAbsenceBreakTimeActivity screen = show(AutomationAbsenceBreakTimeActivity.class, openIntent(lat, lng));
        await(() -> screen.currentLocation != null && !screen.offices.isEmpty() && screen.checkInButton.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** The GPS gives a fix at (lat, lng). */
    private static void fix(double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);
    }

    private static void takePhoto(AutomationAbsenceBreakTimeActivity screen, View button) {
        button.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        screen.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void checkInAtTheHeadOfficeIsStoredAndShown() throws Exception {
        AutomationAbsenceBreakTimeActivity screen = open(-6.2089, 106.8457);
        takePhoto(screen, screen.checkInButton);
        await(() -> "Check in success".equals(ShadowToast.getTextOfLatestToast()));
        // the screen reloads today's record from the server: checked in, so break and check-out are offered
        await(() -> screen.checkOutButton.getVisibility() == View.VISIBLE);
        assertTrue(screen.attendanceId != null && !"-".contentEquals(screen.checkInTimeText.getText()));
        assertEquals(View.GONE, screen.checkInButton.getVisibility());
        // the address sent with the check-in is what the history shows as its location
        assertEquals("Jl. Sudirman 1, Jakarta", JsonParser.parseString(ask("api/attendance/get")).getAsJsonObject()
                .getAsJsonObject("attendance").get("geo_address_in").getAsString());
    }

    @Test
    public void checkInOnAPhoneWritingArabicDigitsIsStoredForToday() throws Exception {
        AutomationAbsenceBreakTimeActivity screen = open(-6.2089, 106.8457);
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            takePhoto(screen, screen.checkInButton);
            await(() -> "Check in success".equals(ShadowToast.getTextOfLatestToast()));
            awaitNetworkIdle();
        } finally {
            Locale.setDefault(locale); // the server stand-in runs in this JVM and dates by its default locale too
        }
        // the server finds the record under today's date, so the screen offers check-out
        screen.refreshAttendance();
        awaitNetworkIdle();
        assertEquals(View.VISIBLE, screen.checkOutButton.getVisibility());
        assertTrue(JsonParser.parseString(ask("api/attendance/get")).getAsJsonObject()
                .getAsJsonObject("attendance").get("check_in").getAsString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void checkInSentAfterTheScreenWasRebuiltWhileTheCameraWasOpen() {
        ActivityController<AutomationAbsenceBreakTimeActivity> controller = Robolectric.buildActivity(AutomationAbsenceBreakTimeActivity.class, openIntent(-6.2089, 106.8457)).setup();
        AutomationAbsenceBreakTimeActivity first = controller.get();
        await(() -> first.currentLocation != null && first.checkInButton.getVisibility() == View.VISIBLE);
        first.checkInButton.performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(first).getNextStartedActivityForResult().intent.getAction());
        // the phone is turned while the camera is open: the system saves the screen and builds it anew
        AutomationAbsenceBreakTimeActivity screen = controller.recreate().get();
        await(() -> screen.currentLocation != null && !screen.offices.isEmpty());
        screen.onActivityResult(AutomationAbsenceBreakTimeActivity.CAMERA_REQUEST, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        screen.findViewById(R.id.btn_send).performClick();
        await(() -> "Check in success".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void checkInFarFromEveryOfficeIsRefused() {
        AutomationAbsenceBreakTimeActivity screen = open(-6.9, 107.6);
        takePhoto(screen, screen.checkInButton);
        await(() -> "You are outside the office area".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, screen.attendanceId);
    }

    @Test
    public void automaticAttendanceSwitchStartsTheLocationService() {
        AutomationAbsenceBreakTimeActivity screen = open(-6.2089, 106.8457);
        screen.automationSwitch.setChecked(true);
        // the last service started (the home starts its notification service before)
        List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        Intent service = started.get(started.size() - 1);
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
    }

    /**
     * Andi turns automatic attendance on at the start hour of his shift (a morning shift is added for today) standing at
     * (lat, lng); four fixes later (after the first, each before the server has answered the last, unless answered), today's
     * stored record, after the screen has shown it checked in.
     */
    private JsonObject checkInAutomatically(double lat, double lng) throws Exception {
        return checkInAutomatically(lat, lng, true);
    }

    private JsonObject checkInAutomatically(double lat, double lng, boolean answered) throws Exception {
        TimeZone zone = TimeZone.getDefault();
        String today = java.time.LocalDate.now(ZoneOffset.UTC).toString();
        insert("shift", "{id_employee: 1, id_shift_number: 1, start_date: '" + today + "', end_date: '" + today + "'}");
        AutomationAbsenceBreakTimeActivity screen = open(lat, lng);
        String start = JsonParser.parseString(ask("api/shift/get-list-detail?where_date_value=" + today + "%20-%20" + today)).getAsJsonObject()
                .getAsJsonObject("responses").getAsJsonArray("data").get(0).getAsJsonObject().get("start_time").getAsString();
        // a device whose clock shows that start hour, inside the check-in window
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", Integer.parseInt(start.split(":")[0]) - LocalTime.now(ZoneOffset.UTC).getHour())));
        ServiceController<LocationService> service = null;
        try {
            screen.automationSwitch.setChecked(true);
            List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
            service = Robolectric.buildService(LocationService.class, started.get(started.size() - 1)).create().startCommand(0, 1);
            for (int i = 0; i < 4; i++) { // a fix every 2 s at the same place
                fix(lat, lng);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                if (answered || i == 0) awaitNetworkIdle();
            }
            awaitNetworkIdle();
            // Andi's two seeded days and today's
            assertEquals(3, JsonParser.parseString(ask("api/attendance/get-list")).getAsJsonObject().getAsJsonObject("responses").get("total").getAsInt());
            screen.refreshAttendance();
            await(() -> screen.checkOutButton.getVisibility() == View.VISIBLE && !"-".contentEquals(screen.checkInTimeText.getText()));
            screenshot(screen);
            return JsonParser.parseString(ask("api/attendance/get")).getAsJsonObject().getAsJsonObject("attendance");
        } finally {
            TimeZone.setDefault(zone);
            if (service != null) service.destroy();
        }
    }

    @Test
    public void automaticAttendanceChecksInOnceAtTheNearestOffice() throws Exception {
        JsonObject attendance = checkInAutomatically(-6.2089, 106.8457);
        assertEquals(1, attendance.get("id_office_location_in").getAsInt());
        assertEquals("Head Office", attendance.get("office_name_in").getAsString());
    }

    @Test
    public void automaticAttendanceChecksInOnceWhenFixesComeFasterThanTheServer() throws Exception {
        assertEquals("Head Office", checkInAutomatically(-6.2089, 106.8457, false).get("office_name_in").getAsString());
    }

    @Test
    public void automaticAttendanceChecksInOnceAtHome() throws Exception {
        // Andi's home, Jl. Merdeka 10 (home 1); Head Office is also id 1
        JsonObject attendance = checkInAutomatically(-6.2000, 106.8166);
        assertTrue(attendance.get("id_office_location_in").isJsonNull());
        assertEquals(1, attendance.get("id_home_location_in").getAsInt());
        assertEquals("Jl. Merdeka 10", attendance.get("office_name_in").getAsString());
    }
}
