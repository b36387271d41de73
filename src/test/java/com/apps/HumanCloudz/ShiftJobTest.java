/*
 * Checks the shift history list, its search and date-range filter, the month calendar's events,
 * the Excel export and the week view, each after logging in as a seeded user. The history tests
 * rely on the fixed seeded weeks. The calendar and week view load from the current month onward,
 * so their rows are inserted with dates built from today. The calendar test checks that only the
 * logged-in employee's shift appears next to the holiday, not a colleague's shift on the same day.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.alamkanak.weekview.WeekViewEvent;
import com.apps.HumanCloudz.Activity.ShiftModule.CalendarActivity;
import com.apps.HumanCloudz.Activity.ShiftModule.ShiftActivity;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import testsupport.HrAppTestBase;

/** My shift history lists my shifts (in a period too); the shift calendar marks the holidays and my shift days and downloads my shifts. */
public class ShiftJobTest extends HrAppTestBase {

    /**
     * Walks the view tree depth first and collects each DatePicker in the order met. In the range
     * dialog, index 0 is therefore the first picker in layout order and index 1 the second. The
     * list passed in is returned so the call can start from a new ArrayList.
     */
    private static List<DatePicker> pickers(View view, List<DatePicker> out) {
        if (view instanceof DatePicker) out.add((DatePicker) view);
        else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pickers(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    @Test
    public void searchFiltersShiftHistory() throws Exception {
        login("andi@example.com");
        ShiftModule module = show(ShiftModule.class, new Intent(RuntimeEnvironment.getApplication(), ShiftModule.class));
        RecyclerView list = module.findViewById(R.id.lv_history_shift);
        await(() -> ListRows.count(list) == 2);
        ((SearchView) module.findViewById(R.id.sv_history_shift)).setQuery("Evening", false);
        // Searching "Evening" keeps one of the two rows, Week 52. The next test shows that Week
        // 52's name cell (tv_name_history_shift) reads Evening.
        await(() -> ListRows.count(list) == 1);
        assertEquals("Week 52", ((TextView) ListRows.row(list, 0).findViewById(R.id.tv_desc_history_shift)).getText().toString());
    }

    @Test
    public void shiftHistoryAndCalendarWithDownload() throws Exception {
        login("andi@example.com");
        ShiftModule module = show(ShiftModule.class, new Intent(RuntimeEnvironment.getApplication(), ShiftModule.class));
        RecyclerView list = module.findViewById(R.id.lv_history_shift);
        await(() -> ListRows.count(list) == 2);
        assertEquals("Week 52", ((TextView) ListRows.row(list, 0).findViewById(R.id.tv_desc_history_shift)).getText().toString());
        assertEquals("Evening", ((TextView) ListRows.row(list, 0).findViewById(R.id.tv_name_history_shift)).getText().toString());

        // a period inside a shift lists that shift
        module.findViewById(R.id.btn_date_range_history_shift).performClick();
        // Idling the main looper runs the click's pending work, so the range dialog exists before
        // the latest AlertDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog range = ShadowAlertDialog.getLatestAlertDialog();
        List<DatePicker> ends = pickers(range.getWindow().getDecorView(), new ArrayList<>());
        // DatePicker months count from 0, so 11 is December. The period 16 to 18 December 2026
        // falls inside the Week 51 shift only, which the single remaining row confirms.
        ends.get(0).updateDate(2026, 11, 16);
        ends.get(1).updateDate(2026, 11, 18);
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ListRows.count(list) == 1);
        assertEquals("Week 51", ((TextView) ListRows.row(list, 0).findViewById(R.id.tv_desc_history_shift)).getText().toString());

        // the calendar loads from this month on: a holiday on the 28th, and a shift that day of mine and of a colleague
        String day = new SimpleDateFormat("yyyy-MM-28").format(new java.util.Date());
        // The day is the 28th of the current month in yyyy-MM-dd form. Splitting on '-' gives year
        // and month strings, the month keeping its leading zero, for the calendar row's fields.
        String[] ymd = day.split("-");
        insert("calendar", "{title: 'Founders Day', cal_date: '" + day + "', start_year: " + ymd[0] + ", start_month: " + ymd[1] + ", start_day: 28, end_year: " + ymd[0] + ", end_month: " + ymd[1] + ", end_day: 28, class_name: 'holiday'}");
        // One shift row each for employee 1 and employee 3, with shift numbers equal to the
        // employee ids, both on the 28th. Employee 1 is the logged-in user, whose shift number 1
        // should appear.
        for (int employee : new int[]{1, 3}) insert("shift", "{id_employee: " + employee + ", id_shift_number: " + employee + ", start_date: '" + day + "', end_date: '" + day + "', shift_description: 'Extra'}");
        CalendarActivity calendar = show(CalendarActivity.class, new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class));
        CompactCalendarView month = calendar.findViewById(R.id.monthly_calendar);
        // The parse with a ParsePosition throws no checked exception, which this lambda could not
        // declare. The plain parse below may throw, which the test's throws Exception covers.
        await(() -> !month.getEvents(new SimpleDateFormat("yyyy-MM-dd").parse(day, new java.text.ParsePosition(0))).isEmpty());
        List<Event> events = month.getEvents(new SimpleDateFormat("yyyy-MM-dd").parse(day)); // the holiday and my shift, not a colleague's
        assertEquals(2, events.size());
        // The events are compared as sets because their order is not asserted. Shift number 1
        // shows as "Morning 07:00 - 15:00", the same span the week view test expects.
        assertEquals(java.util.Set.of("Founders Day", "Morning 07:00 - 15:00"), java.util.Set.of(events.get(0).getData(), events.get(1).getData()));

        File export = new File(calendar.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Shift.xls");
        calendar.findViewById(R.id.iv_download).performClick();
        // exportAll gets the select-all checkbox, the download button and the Shift.xls file
        // expected under the app's external Downloads directory.
        exportAll(R.id.cb_shift_select_all, R.id.btn_download_shift, export);
    }

    @Test
    public void calendarLetsTheUserOnWhenTheServerRefusesAnExpiredToken() {
        login("andi@example.com");
        RuntimeEnvironment.getApplication().getSharedPreferences("HCIPref", 0).edit().putString("api_token", "expired").commit();
        show(CalendarActivity.class, new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class));
        awaitNetworkIdle();
        // Calling isShowing on getLatestDialog requires that a dialog was opened at some point.
        // The test therefore checks that it was closed after the refused request, not that none
        // was shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void weekViewShowsAShiftOfTheCurrentMonthFromItsStartToItsEndTime() throws Exception {
        login("andi@example.com");
        java.time.LocalDate day = java.time.LocalDate.now().withDayOfMonth(12); // the week view opens on today's month
        insert("shift", "{id_employee: 1, id_shift_number: 1, start_date: '" + day + "', end_date: '" + day + "', shift_description: 'Extra'}");
        ShiftActivity screen = show(ShiftActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShiftActivity.class));
        awaitNetworkIdle();
        List<? extends WeekViewEvent> events = screen.onMonthChange(day.getYear(), day.getMonthValue()); // the week view counts months from 1
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<String> spans = new ArrayList<>();
        // Each event becomes "start - end" to the minute, so a shift on the 12th reads as that
        // date at 07:00, a dash, and the same date at 15:00.
        for (WeekViewEvent event : events) spans.add(time.format(event.getStartTime().getTime()) + " - " + time.format(event.getEndTime().getTime()));
        // spans.toString() is the failure message, so a miss lists every span the week view
        // produced for the month.
        assertTrue(spans.toString(), spans.contains(day + " 07:00 - " + day + " 15:00"));
    }
}
