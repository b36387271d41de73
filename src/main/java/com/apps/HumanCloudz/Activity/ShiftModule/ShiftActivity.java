/*
 * Shows the signed-in user's shifts in two linked views: a scrollable one-day or four-day week
 * view and a compact month calendar with a dot per shift. onCreate wires the views, shows a
 * progress dialog that the user cannot cancel, builds the API service and then calls loadShifts.
 * loadShifts fetches shifts in the background, stores them in the shared shifts list, sets
 * dataLoaded and fills the month calendar. Until dataLoaded is set, onMonthChange returns an empty
 * list; after that it rebuilds week-view events from the same list. The day, four-day and month
 * buttons, event clicks and month-day clicks share selectedDay, isEventSelected and isFourDayMode
 * to decide which day the week view jumps to.
 */
package com.apps.HumanCloudz.Activity.ShiftModule;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekViewEvent;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.humancloudz.hci.R;

import app.calendar.CalendarEvent;
import app.calendar.CalendarResponse;
import app.shift5.WeldaVioApi;
import app.shift5.WeldaVioApiFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the week view's month loader, so onMonthChange must return only the events that fall in
 * the requested year and month.
 */
public class ShiftActivity extends AppCompatActivity implements MonthLoader.MonthChangeListener {

    SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    SimpleDateFormat eventDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    WeekView weekView;
    Calendar selectedDay;
    WeldaVioApi eventService;
    AlertDialog progressDialog;
    TextView progressText;

    /**
     * Set just before a programmatic day-button click, so that the click uses selectedDay instead
     * of the week view's first visible day.
     */
    boolean isEventSelected;
    boolean isFourDayMode;
    boolean dataLoaded = false;

    CompactCalendarView monthlyCalendar;
    Button monthButton;
    Button dayButton;
    Button fourDayButton;
    LinearLayout calendarMonthLayout;
    TextView monthTitle;
    ImageView backButton;
    List<CalendarEvent> shifts;

    SharedPreferences prefs;
    String apiToken;

    public void loadShifts () {
        // The week view opens on today and asks onMonthChange for that month and the months
        // either side of it, so the request runs from the first day of the previous month to the
        // last day of the next. Shifts outside it are never fetched.
        Calendar from = Calendar.getInstance();
        from.set(Calendar.DAY_OF_MONTH, 1);
        from.add(Calendar.MONTH, -1);
        // Cloned so that moving the end date does not also move the start. Example: if today is in
        // month 3, from is day 1 of month 2, and to is day 1 of month 5 minus one day, which is
        // the last day of month 4.
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.MONTH, 3);
        to.add(Calendar.DAY_OF_MONTH, -1);
        Call<CalendarResponse> eventList = eventService.getCalendarList("GET", apiToken, dateFormat.format(from.getTime()), dateFormat.format(to.getTime()));
        eventList.enqueue(new Callback<CalendarResponse>() {
            @Override
            public void onResponse(Call<CalendarResponse> call, Response<CalendarResponse> response) {
                // On an HTTP error or an empty body, the dialog is closed but shifts and
                // dataLoaded stay unchanged, so the week view keeps showing nothing.
                if (!response.isSuccessful() || response.body() == null) {
                    progressDialog.dismiss();
                    Toast.makeText(ShiftActivity.this, "Could not load shifts", Toast.LENGTH_SHORT).show();
                    return;
                }
                shifts = response.body().getResponses();
                weekView.notifyDatasetChanged();
                dataLoaded = true;
                // Clears any dots already on the month calendar so that filling it again does not
                // show each shift twice.
                monthlyCalendar.removeAllEvents();
                progressDialog.dismiss();
                // Adds one dot per shift on its start day only. A shift whose start parts do not
                // parse as yyyy-MM-dd is skipped, and the others are still added.
                for (int i = 0; i < shifts.size(); i++) {
                    try {
                        // Uses the same colour as the week-view events built in onMonthChange, so
                        // a shift looks the same in both views.
                        int color = Color.parseColor("#FF0398BE");

                        com.github.sundeepk.compactcalendarview.domain.Event event =
                                new com.github.sundeepk.compactcalendarview.domain.Event(color,
                                        dateFormat.parse(shifts.get(i).getStartYear() + "-" + shifts.get(i).getStartMonth() + "-" + shifts.get(i).getStartDay()).getTime(),
                                        shifts.get(i).getTitle());

                        monthlyCalendar.addEvent(event);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CalendarResponse> call, Throwable t) {
                // Runs when no HTTP response arrived at all, as opposed to the error response
                // handled above.
                progressDialog.dismiss();
                Toast.makeText(ShiftActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift);

        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // If no token is stored, the empty default is sent to the service as-is.
        apiToken = prefs.getString("api_token", "");

        // init views
        weekView = (WeekView) findViewById(R.id.weekView);
        weekView.setMonthChangeListener(this);
        selectedDay = Calendar.getInstance();

        dayButton = (Button) findViewById(R.id.btn_calendar_day);
        fourDayButton = (Button) findViewById(R.id.btn_calendar_4day);
        monthButton = (Button) findViewById(R.id.btn_calendar_month);
        calendarMonthLayout = (LinearLayout) findViewById(R.id.layout_calendar_monthly);
        monthTitle = (TextView) findViewById(R.id.tv_calendar_month);
        monthlyCalendar = (CompactCalendarView) findViewById(R.id.monthly_calendar);

        progressText = (TextView) findViewById(R.id.progress_text);

        Button infoButton = (Button) findViewById(R.id.btn_color_information);

        // progress dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(ShiftActivity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
        // Replaces the reference taken from the activity layout, so progressText now points to the
        // dialog's own text view.
        progressText = view.findViewById(R.id.progress_text);
        // Starts in four-day mode, so the first event click switches the view to a single day.
        isFourDayMode = true;
        progressText.setText("Get event from service");
        builder.setView(view);
        builder.setCancelable(false);
        progressDialog = builder.create();
        // The dialog cannot be cancelled and is closed only by loadShifts' callbacks.
        progressDialog.show();

        // init event service API
        eventService = WeldaVioApiFactory.create(this);
        monthTitle.setText(monthFormat.format(monthlyCalendar.getFirstDayOfCurrentMonth()));
        calendarMonthLayout.setVisibility(View.GONE);

        isEventSelected = false;
        dayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarMonthLayout.setVisibility(View.GONE);

                // A user's click keeps the day currently shown. A click made from an event or a
                // month day has already set selectedDay and isEventSelected.
                if (!isEventSelected) {
                    selectedDay = weekView.getFirstVisibleDay();
                }

                weekView.setNumberOfVisibleDays(1);
                weekView.goToDate(selectedDay);
                isFourDayMode = false;
                // Resets the flag so that the next user click again takes the visible day.
                isEventSelected = false;
            }
        });

        fourDayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarMonthLayout.setVisibility(View.GONE);

                if (!isEventSelected) {
                    selectedDay = weekView.getFirstVisibleDay();
                }

                weekView.setNumberOfVisibleDays(4);
                weekView.goToDate(selectedDay);
                isFourDayMode = true;
                isEventSelected = false;
            }
        });

        weekView.setOnEventClickListener(new WeekView.EventClickListener() {
            @Override
            public void onEventClick(WeekViewEvent event, RectF eventRect) {
                // Clicking an event only does something in four-day mode. It sets the flag and the
                // day before clicking the day button, because otherwise the handler would
                // overwrite selectedDay with the first visible day.
                if (isFourDayMode) {
                    isEventSelected = true;
                    selectedDay = event.getStartTime();
                    dayButton.performClick();
                }
            }
        });

        monthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows the month panel. The week view keeps its mode until the day or
                // four-day button hides the panel again.
                calendarMonthLayout.setVisibility(View.VISIBLE);
            }
        });

        weekView.setScrollListener(new WeekView.ScrollListener() {
            @Override
            public void onFirstVisibleDayChanged(Calendar oldFirstVisibleDay, Calendar newFirstVisibleDay) {
                // Makes the week view reload its events each time the first visible day changes.
                weekView.notifyDatasetChanged();
            }
        });

        monthlyCalendar.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                monthTitle.setText(monthFormat.format(monthlyCalendar.getFirstDayOfCurrentMonth()));
            }

            @Override
            public void onDayClick(Date dateClicked) {
                monthlyCalendar.setCurrentDate(dateClicked);
                // Same order as for an event click: the flag and the day are set before the click
                // so that the day view opens on the tapped date.
                isEventSelected = true;
                selectedDay = toCalendar(dateClicked);
                dayButton.performClick();
            }
        });

        loadShifts();
    }

    @Override
    public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
        // Each call rebuilds events from the whole shifts list and keeps only those starting in
        // the requested month. While no data has loaded, it returns an empty list.
        List<WeekViewEvent> events = new ArrayList<>();
        // Reused for every shift in the loop. Each WeekViewEvent gets its own startDate and
        // endDate instead.
        final Calendar startTime = Calendar.getInstance();
        final Calendar endTime = Calendar.getInstance();

        if (dataLoaded) {
            for (int i = 0; i < shifts.size(); i++) {
                // A day without start and end times (a holiday) fails to parse and is left out.
                try {
                    startTime.setTime(eventDateFormat.parse(shifts.get(i).getStartYear() + "-" + shifts.get(i).getStartMonth() + "-" + shifts.get(i).getStartDay() + " " + shifts.get(i).getStartTime()));
                    endTime.setTime(eventDateFormat.parse(shifts.get(i).getEndYear() + "-" + shifts.get(i).getEndMonth() + "-" + shifts.get(i).getEndDay() + " " + shifts.get(i).getEndTime()));
                    WeekViewEvent event = null;
                    Date shiftStartDate= eventDateFormat.parse(shifts.get(i).getStartYear() + "-" + shifts.get(i).getStartMonth() + "-" + shifts.get(i).getStartDay() + " " + shifts.get(i).getStartTime());
                    Date shiftEndDate= eventDateFormat.parse(shifts.get(i).getEndYear() + "-" + shifts.get(i).getEndMonth() + "-" + shifts.get(i).getEndDay() + " " + shifts.get(i).getEndTime());
                    String start = timeFormat.format(shiftStartDate);
                    String end = timeFormat.format(shiftEndDate);
                    // Starts from now and copies over the parsed date and time, so seconds and
                    // milliseconds come from the current time.
                    Calendar startDate = Calendar.getInstance();

                    startDate.set(Calendar.DATE, startTime.get(Calendar.DATE));
                    startDate.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY));
                    startDate.set(Calendar.MINUTE, startTime.get(Calendar.MINUTE));

                    startDate.set(Calendar.MONTH, startTime.get(Calendar.MONTH));
                    startDate.set(Calendar.YEAR, startTime.get(Calendar.YEAR));

                    // Cloned from the start and then given the end's date and time, so a night
                    // shift ends on its own end day. For example, a 22:00 start and a 06:00 end on
                    // the next day span the night.
                    Calendar endDate = (Calendar) startDate.clone();

                    endDate.set(Calendar.HOUR_OF_DAY, endTime.get(Calendar.HOUR_OF_DAY));
                    endDate.set(Calendar.MINUTE, endTime.get(Calendar.MINUTE));
                    endDate.set(Calendar.YEAR, endTime.get(Calendar.YEAR));
                    endDate.set(Calendar.MONTH, endTime.get(Calendar.MONTH));
                    endDate.set(Calendar.DATE, endTime.get(Calendar.DATE));

                    // The event id is the shift's index in shifts. The title reads like "title
                    // (08:00 - 16:00) ".
                    event = new WeekViewEvent(i, shifts.get(i).getTitle() + " (" + start + " - " + end + ") ",  startDate, endDate);
                    event.setColor(Color.parseColor("#FF0398BE"));

                    // Both the year and the month are compared; the week view counts months from 1.
                    if (startDate.get(Calendar.YEAR) == newYear && startDate.get(Calendar.MONTH) + 1 == newMonth) {
                        events.add(event);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        return events;
    }

    /**
     * Wraps a Date in a Calendar for the default time zone and locale, as the week view's goToDate
     * needs a Calendar.
     */
    public static Calendar toCalendar(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }
}
