/*
 * Shows a month calendar of shift events loaded from the server, with a list of the events on the
 * selected day below it. onCreate loads a label record from Realm, wires the views and listeners,
 * shows a progress dialog, and requests events from the first day of the current month to the last
 * day of the month four months later. Each successful response is appended to allEvents and drawn
 * as colored dots, and showEventsForDate filters allEvents by date text to fill the list.
 * Scrolling past the loaded range fetches another four months. DownloadClickListener writes the
 * download dialog's views and request parts into this activity's fields.
 */
package com.apps.HumanCloudz.Activity.ShiftModule;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.calendar.CalendarDetailAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.humancloudz.hci.R;

import app.calendar.CalendarEvent;
import app.calendar.CalendarResponse;
import app.shift5.WeldaVioApi;
import app.shift5.WeldaVioApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarActivity extends AppCompatActivity {

    TextView monthText, dateText, progressText;
    AlertDialog progressDialog;
    SharedPreferences prefs;
    /**
     * endDateString is the last loaded day as yyyy-MM-dd; onMonthScroll compares against it and
     * moves it forward after each extra fetch. shownDateString is the day whose list is showing,
     * refreshed by fetchEvents as data arrives.
     */
    String apiToken, endDateString, shownDateString;
    WeldaVioApi apiService;
    CloudRecord labels;
    CompactCalendarView calendarView;
    SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
    Realm realm;
    /**
     * Shared accumulator for collectMessages, including its recursive calls; fetchEvents replaces
     * it before each error-body parse so old messages are dropped.
     */
    StringBuilder messageBuilder = new StringBuilder();
    /**
     * events holds only the latest response, while allEvents keeps every response and is the only
     * source for the per-day list.
     */
    List<CalendarEvent> events;
    List<CalendarEvent> allEvents = new ArrayList<>();
    /**
     * Parses dates joined from year, month and day pieces. Numeric fields accept unpadded digits
     * when parsing, so pieces Y, 3 and 7 give "Y-3-7", which parses to midnight of that day.
     */
    SimpleDateFormat localeDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE , dd MMMM yyyy");
    String datePattern = "yyyy-MM-dd";
    SimpleDateFormat datePatternFormat = new SimpleDateFormat(datePattern);
    ImageView downloadIcon, backButton;
    CheckBox shiftNameBox, startDateBox, endDateBox, descriptionBox, selectAllBox;
    Button downloadButton;
    RelativeLayout rootLayout;
    /**
     * Filled by the download dialog and cleared on each download click and when the dialog closes.
     * columnParts keeps insertion order, so keys run column[0], column[1] and so on.
     */
    ArrayList<String> selectedColumns;
    RequestBody tokenPart, columnsPart, endDatePart, filterPart, searchPart, orderByPart, orderPart, columnPart;
    LinkedHashMap<String, RequestBody> columnParts = new LinkedHashMap<>();
    /**
     * rangeEnd falls inside the last loaded month; endDateString holds that month's last day.
     * startDate is midnight on the first day of the current month.
     */
    Date rangeEnd, startDate;
    Date today = new Date();


    /**
     * Calendar set to the current instant in the default time zone.
     */
    private static Calendar currentCalendar() {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(new Date());
        return calendar;
    }

    /**
     * Sets the calendar to midnight of its day, so a month start becomes the first instant of that
     * month.
     */
    private static void clearTime(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0); //set hours to zero
        cal.set(Calendar.MINUTE, 0); // set minutes to zero
        cal.set(Calendar.SECOND, 0); //set seconds to zero

        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Asynchronous request for events between two yyyy-MM-dd strings. The call passes "GET" and
     * the stored token as its first two arguments. Retrofit runs the callback on the main thread,
     * and every branch dismisses progressDialog.
     */
    void fetchEvents(String startDate, String endDate) {
        Call<CalendarResponse> listShift = apiService.getCalendarList("GET",
                apiToken, startDate, endDate);
        listShift.enqueue(new Callback<CalendarResponse>() {
            @Override
            public void onResponse(Call<CalendarResponse> call, Response<CalendarResponse> response) {
                if (response.isSuccessful()) {

                    // allEvents is extended before the loop, so each showEventsForDate call inside
                    // the loop already sees the whole response.
                    events = response.body().getResponses();
                    allEvents.addAll(response.body().getResponses());
                    progressDialog.dismiss();

                    // Each event's class name picks a dot color, and its start year, month and day
                    // give the dot's time. A ParseException skips only that event; the rest still
                    // get added.
                    for (int i = 0; i < events.size(); i++) {
                        try {

                            com.github.sundeepk.compactcalendarview.domain.Event ev;
                            // Reads the same list as events. Any unlisted class name falls to
                            // default, which uses the "bg-primary" color.
                            switch (response.body().getResponses().get(i).getClassName()) {
                                case "bg-primary":
                                    ev = new com.github.sundeepk.compactcalendarview.domain.Event(Color.parseColor("#286090"),
                                            localeDateFormat.parse(events.get(i).getStartYear() + "-" +
                                                    events.get(i).getStartMonth() + "-" + events.get(i).getStartDay()).getTime(), events.get(i).getTitle());
                                    break;
                                case "bg-gray-active":
                                    ev = new com.github.sundeepk.compactcalendarview.domain.Event(Color.parseColor("#B5BBC8"),
                                            localeDateFormat.parse(events.get(i).getStartYear() + "-" +
                                                    events.get(i).getStartMonth() + "-" + events.get(i).getStartDay()).getTime(), events.get(i).getTitle());

                                    break;
                                case "bg-green":
                                    ev = new com.github.sundeepk.compactcalendarview.domain.Event(Color.parseColor("#5AA85C"),
                                            localeDateFormat.parse(events.get(i).getStartYear() + "-" +
                                                    events.get(i).getStartMonth() + "-" + events.get(i).getStartDay()).getTime(), events.get(i).getTitle());
                                    break;
                                case "bg-orange":
                                    ev = new com.github.sundeepk.compactcalendarview.domain.Event(Color.parseColor("#F08434"),
                                            localeDateFormat.parse(events.get(i).getStartYear() + "-" +
                                                    events.get(i).getStartMonth() + "-" + events.get(i).getStartDay()).getTime(), events.get(i).getTitle());
                                    break;
                                case "bg-red":
                                    ev = new com.github.sundeepk.compactcalendarview.domain.Event(Color.parseColor("#B25BB5"),
                                            localeDateFormat.parse(events.get(i).getStartYear() + "-" +
                                                    events.get(i).getStartMonth() + "-" + events.get(i).getStartDay()).getTime(), events.get(i).getTitle());
                                    break;
                                case "bg-maroon":
                                    ev = new com.github.sundeepk.compactcalendarview.domain.Event(Color.parseColor("#DA4760"),
                                            localeDateFormat.parse(events.get(i).getStartYear() + "-" +
                                                    events.get(i).getStartMonth() + "-" + events.get(i).getStartDay()).getTime(), events.get(i).getTitle());
                                    break;
                                default:
                                    ev = new com.github.sundeepk.compactcalendarview.domain.Event(Color.parseColor("#286090"),
                                            localeDateFormat.parse(events.get(i).getStartYear() + "-" +
                                                    events.get(i).getStartMonth() + "-" + events.get(i).getStartDay()).getTime(), events.get(i).getTitle());
                                    break;
                            }
                            calendarView.addEvent(ev);
                            // Refreshes the shown day's list after each added event, so it also
                            // includes events from this response.
                            showEventsForDate(shownDateString);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    progressDialog.dismiss();
                    // 404, 500 and 429 get fixed toasts; any other status has its error body
                    // parsed for messages.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(CalendarActivity.this,
                                    "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(CalendarActivity.this,
                                    "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(CalendarActivity.this,
                                    "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // Reset first, because collectMessages appends to this field
                                // instead of starting empty.
                                messageBuilder = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                // Body {"message":"Invalid","errors":{"date":["required"]}} gives
                                // "Invalid" from message, then a newline and "required" from the
                                // array inside errors. Stripping braces and quotes leaves Invalid
                                // and required on two lines, and Html.fromHtml turns entities into
                                // plain text.
                                String output = collectMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                Toast.makeText(CalendarActivity.this, "error get data : " + Html.fromHtml(output).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException ex) {
                                ex.printStackTrace();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<CalendarResponse> call, Throwable t) {
                // Runs when no HTTP response arrives or the body cannot be converted; the toast
                // text is fixed either way.
                progressDialog.dismiss();
                Toast.makeText(CalendarActivity.this,
                        "No Internet Access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds the list from allEvents each time, with a new layout manager and adapter.
     * getCalDate must match date exactly as text, and callers pass yyyy-MM-dd. A date with no
     * events gives an empty list.
     */
    void showEventsForDate(String date) {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        RecyclerView rv = findViewById(R.id.lv_detail_date);
        rv.invalidate();
        rv.setLayoutManager(manager);

        List<CalendarEvent> eventsToday = new ArrayList<>();
        for (int i = 0; i < allEvents.size(); i++) {
            if (allEvents.get(i).getCalDate().equals(date)) {
                eventsToday.add(allEvents.get(i));
            }
        }

        CalendarDetailAdapter adapter = new CalendarDetailAdapter(eventsToday, CalendarActivity.this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // deleteRealmIfMigrationNeeded wipes the local database on a schema change instead of
        // migrating it. This configuration becomes the default for later getDefaultInstance calls.
        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();

        RealmConfiguration realmConfiguration = config.build();
        Realm.setDefaultConfiguration(realmConfiguration);
        realm = Realm.getDefaultInstance();

        // The record with id 1 supplies the page subject; a null subject falls back to "Calendar".
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        TextView subjectTV = findViewById(R.id.subject_page);
        subjectTV.setText(labels.getSubject() == null ? "Calendar" : labels.getSubject());

        downloadIcon = findViewById(R.id.iv_download);
        backButton = findViewById(R.id.back_button);
        rootLayout = findViewById(R.id.root_layout);

        backButton.setOnClickListener(view -> finish());
        apiService = WeldaVioApiFactory.create(this);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // A missing token becomes an empty string and is still sent with requests.
        apiToken = prefs.getString("api_token", "");
        calendarView = findViewById(R.id.monthly_calendar);
        monthText = findViewById(R.id.tv_calendar_month);
        dateText = findViewById(R.id.tv_date);
        monthText.setText(monthFormat.format(calendarView.getFirstDayOfCurrentMonth()));
        selectedColumns = new ArrayList<>();


        // Each tap builds a fresh download dialog.
        downloadIcon.setOnClickListener(new DownloadClickListener(this));

        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onMonthScroll(Date date) {
                monthText.setText(monthFormat.format(calendarView.getFirstDayOfCurrentMonth()));
                SimpleDateFormat sdfDateClick = new SimpleDateFormat("yyyy-MM-dd");
                String date1 = sdfDateClick.format(date);
                System.out.println("TR date1  : " + date1);
                System.out.println("TR dateEndString  : " + endDateString);
                Date date1Format = null, date2Format = null;
                try {
                    date1Format = sdfDateClick.parse(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    date2Format = sdfDateClick.parse(endDateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                System.out.println("TR date 1 sebelum date 2 : " + date1Format.compareTo(date2Format));
                // Past the loaded range: load the next four months
                if (date1Format.compareTo(date2Format) > 0) {

                    // With loading through the end of month M+4, scrolling to M+5 gives a range
                    // from its first day to the last day of M+9. endDateString moves there before
                    // the response arrives, so scrolling inside that range will not request it
                    // again.
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    c.add(Calendar.MONTH, 4);

                    rangeEnd = c.getTime();
                    Calendar endCal = currentCalendar();
                    endCal.setTime(rangeEnd);
                    endCal.set(Calendar.DATE, endCal.getActualMaximum(Calendar.DATE));
                    endDateString = apiDateFormat.format(endCal.getTime());
                    fetchEvents(date1, endDateString);
                }
            }

            @Override
            public void onDayClick(Date date) {
                String scrollDate = apiDateFormat.format(date);
                shownDateString = scrollDate;
                String dayDate = dayFormat.format(date);
                dateText.setText(dayDate);
                showEventsForDate(scrollDate);
            }
        });

        // progressText is set before show so the dialog opens with its message.
        AlertDialog.Builder progressDialogbuilder = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
        progressText = dialogLayout.findViewById(R.id.progress_text);
        progressText.setText("Get event from service");
        progressDialogbuilder.setView(dialogLayout);
        // Not cancelable. fetchEvents dismisses it on any response or a network failure.
        progressDialogbuilder.setCancelable(false);
        progressDialog = progressDialogbuilder.create();
        progressDialog.show();

        // getActualMinimum gives day 1, and clearTime makes startDate midnight, the start of the
        // first requested day.
        Calendar beginCal = currentCalendar();
        beginCal.set(Calendar.DATE, beginCal.getActualMinimum(Calendar.DATE));
        clearTime(beginCal);
        startDate = beginCal.getTime();

        //Get the date 4 month from the start date
        Calendar c = Calendar.getInstance();
        // Day 1 of this month plus four months lands in month M+4. endCal then moves to that
        // month's last day, so the first fetch spans five calendar months: the current one and the
        // four after it.
        c.set(Calendar.DATE, 1);

        Calendar d = Calendar.getInstance();
        d.setTime(c.getTime());
        d.add(Calendar.MONTH, 4);

        rangeEnd = d.getTime();

        Calendar endCal = currentCalendar();
        endCal.setTime(rangeEnd);
        endCal.set(Calendar.DATE, endCal.getActualMaximum(Calendar.DATE));
        endDateString = apiDateFormat.format(endCal.getTime());

        // The list starts on today; its entries appear once the first response fills allEvents.
        shownDateString = apiDateFormat.format(today);
        String dateToday = dayFormat.format(today);
        dateText.setText(dateToday);

        System.out.println("TR date begining : " + datePatternFormat.format(startDate));
        System.out.println("TR date dateEndString : " + endDateString);

        // The only fetch in onCreate; later fetches come only from onMonthScroll.
        fetchEvents(datePatternFormat.format(startDate), endDateString);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate.
        realm.close();
    }

    /**
     * Walks the top-level fields of rawJson. A "message" field is appended as JSON text, quotes
     * included. An "errors" field is parsed again recursively into the same builder. Any field
     * whose JSON text starts with "[" is appended on a new line with its brackets removed. The
     * return value is the builder's whole content, including text appended before this call.
     */
    public String collectMessages(String rawJson) throws IOException {
        String messageString;
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(rawJson);


        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());


            if (field.getKey().equals("message")) {
                messageBuilder.append(field.getValue().toString());
            }

            if (field.getKey().equals("errors")) {
                collectMessages(field.getValue().toString());
            }

            // A field's JSON text is never empty (an empty string node reads as two quotes), so
            // substring(0, 1) always has a character. An array under "message" meets both this
            // rule and the message rule.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messageBuilder.
                        append(System.getProperty("line.separator")).
                        append(field.getValue().toString().replace("[", "").replace("]", ""));
            }

        }

        messageString = messageBuilder.toString();
        return messageString;
    }
}
