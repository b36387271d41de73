/*
 * Shows a paged list of the user's health assessment history, fetched from a remote service, with
 * a search dialog for keyword, date range and sort order. loadHistory resets paging and asks for
 * page 1. HistoryResponseCallback handles that reply: it builds a fresh adapter and, when more
 * pages exist, attaches a HistoryScrollListener, which advances page and calls fetchHistory to
 * append later pages. The callback and the listener read and write this activity's fields
 * directly, including page, loading, lastPage, adapter, layoutManager and messageBuffer. onCreate
 * must run first because it sets realm, labels, session and apiToken, which every request and
 * dialog use.
 */
package com.apps.HumanCloudz.Activity.HealthAssessmentModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.assessment.HealthAssessmentHistoryAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.assessment3.AssessmentResponse;
import app.assessment3.AssessmentScore;
import app.health2.HealthService;
import app.health2.HealthServiceFactory;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthAssessmentHistoryActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener {
    ImageView backButton, mainItemIcon, noDataImage, clearSearchIcon;
    TextView titleView, filterLabel, sortLabel, dateRangeLabel;
    TextView dateRangeText;
    Spinner filterSpinner, sortSpinner;
    Button searchButton;
    ProgressDialog progressDialog;
    SwipeRefreshLayout refreshLayout;
    HealthService session;
    RecyclerView historyList;
    TextInputEditText searchInput;
    HealthAssessmentHistoryAdapter adapter;
    /**
     * keyword, dateRange, sortColumn and sortOrder are the query that pull-to-refresh repeats.
     * searchText and dateRangeValue are what the search dialog shows when it is reopened.
     */
    String keyword, dateRange, sortColumn, sortOrder, apiToken, searchText = "", dateRangeValue = "";
    /**
     * page is the page number sent by fetchHistory. loadHistory resets it to 1, and
     * HistoryScrollListener increments it before each next-page request.
     */
    int page = 1, sortIndex = 0;
    LinearLayout ascActionLayout, descActionLayout;
    TextView ascLabel, descLabel;
    ImageView ascIcon, descIcon;
    /**
     * Set by HistoryScrollListener when a next-page request starts and cleared by a successful
     * fetchHistory reply, so the scroll listener does not start a second request meanwhile.
     */
    boolean loading = false;
    /**
     * Becomes true when the server's current page equals its last page; loadHistory resets it for
     * a new query.
     */
    boolean lastPage = false;
    Realm realm;
    SharedPreferences prefs;
    CloudRecord labels;
    Call call;
    LinearLayoutManager layoutManager;
    /**
     * Accumulates error text across the recursive calls of collectMessages, which append to it
     * rather than return separate strings; HistoryResponseCallback replaces it with an empty
     * builder before each parse.
     */
    StringBuilder messageBuffer = new StringBuilder();

    /**
     * Builds a new non-cancelable dialog on each call and keeps only the latest in progressDialog,
     * which HistoryResponseCallback dismisses when the first-page reply or failure arrives.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Styles the ascending toggle as selected and the descending one as unselected. It only
     * changes appearance; callers set sortOrder. The views belong to the search dialog, so this
     * works only after the dialog has bound them. The branches pick setBackgroundDrawable before
     * Jelly Bean and the theme-aware getDrawable from Lollipop on.
     */
    void showAscendingSelected() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }

        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }
    }

    /**
     * Mirror of showAscendingSelected: the descending toggle gets the selected look and the
     * ascending one the grey look.
     */
    void showDescendingSelected() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }

        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }

    }


    /**
     * Realm.init and setDefaultConfiguration must run before getDefaultInstance. With
     * deleteRealmIfMigrationNeeded, a schema change wipes the local database instead of migrating
     * it. labels is used without a null check, so this screen assumes the record with id 1 exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_assessment_history);
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        // The label record with id 1 supplies the screen labels. Each label falls back to an
        // English default when it is null.
        RealmQuery<CloudRecord> realmOldSetting = realm.where(CloudRecord.class);
        realmOldSetting.equalTo("id", 1);
        labels = realmOldSetting.findFirst();
        session = HealthServiceFactory.create(this);
        Calendar calendar = Calendar.getInstance();
        int yearNow = calendar.get(Calendar.YEAR);
        int monthNow = calendar.get(Calendar.MONTH);
        int dayNow = calendar.get(Calendar.DAY_OF_MONTH);

        backButton = (ImageView) findViewById(R.id.back_button);
        titleView = (TextView) findViewById(R.id.title);
        mainItemIcon = (ImageView) findViewById(R.id.main_item_ic);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);
        historyList = (RecyclerView) findViewById(R.id.lv_history);
        RelativeLayout root = (RelativeLayout) findViewById(R.id.root_layout);

        backButton.setOnClickListener(v -> finish());

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_history);
        // Initial query: no keyword, no date range, and newest first by creation time.
        keyword = "";
        dateRange = "";
        sortColumn = "health_assessment_employee.created_at";
        sortOrder = "desc";
        titleView.setText(labels.getHistoryLabel() == null ? "History" : labels.getHistoryLabel());
        loadHistory(keyword, dateRange, sortColumn, sortOrder);

        // Pull-to-refresh reloads page 1 from the current fields, so a sort-order tap or a picked
        // date range takes effect on refresh even if Search was not pressed.
        refreshLayout.setOnRefreshListener(() -> {
            loadHistory(keyword, dateRange, sortColumn, sortOrder);
        });

        // A new dialog is built on each tap, and its views are stored in activity fields so that
        // the toggle stylers and onDateSet can reach them; the fields always point at the most
        // recent dialog.
        mainItemIcon.setOnClickListener(v -> {

            final Dialog dialog = new Dialog(HealthAssessmentHistoryActivity.this);
            dialog.setContentView(R.layout.search_modal_new);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            filterLabel = (TextView) dialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = (Spinner) dialog.findViewById(R.id.spin_filter);
            sortLabel = (TextView) dialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = (Spinner) dialog.findViewById(R.id.spin_sort);
            dateRangeLabel = (TextView) dialog.findViewById(R.id.lang_date_range_tv);
            dateRangeText = (TextView) dialog.findViewById(R.id.txtdate_range);
            searchInput = (TextInputEditText) dialog.findViewById(R.id.txtsearch);
            clearSearchIcon = (ImageView) dialog.findViewById(R.id.clear_search);
            searchButton = (Button) dialog.findViewById(R.id.btnSearch);
            descActionLayout = (LinearLayout) dialog.findViewById(R.id.desc_action);
            ascActionLayout = (LinearLayout) dialog.findViewById(R.id.asc_action);
            descIcon = (ImageView) dialog.findViewById(R.id.iv_desc_icon);
            ascIcon = (ImageView) dialog.findViewById(R.id.iv_asc_icon);
            descLabel = (TextView) dialog.findViewById(R.id.tv_desc_label);
            ascLabel = (TextView) dialog.findViewById(R.id.tv_asc_label);

            // The filter row is hidden; only the sort and date-range controls are offered.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);

            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);

            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeText.setVisibility(View.VISIBLE);

            searchInput.setHint(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());
            searchButton.setText(labels.getSearchLabel() != null ? labels.getSearchLabel() : "Search");
            descLabel.setText(labels.getDescendingLabel() == null ? "Descending" : labels.getDescendingLabel());
            ascLabel.setText(labels.getAscendingLabel() == null ? "Ascending" : labels.getAscendingLabel());
            filterLabel.setText(labels.getFilterLabel() == null ? "Filter" : labels.getFilterLabel());
            sortLabel.setText(labels.getSortLabel() == null ? "Sort" : labels.getSortLabel());
            dateRangeLabel.setText(labels.getDateRangeLabel() == null ? "Date Range" : labels.getDateRangeLabel());
            // When a date label exists, two dots are appended to it; a null label gives the
            // literal "Date..".
            dateRangeText.setText(labels.getDateLabel() == null ? "Date.." : labels.getDateLabel() + "..");

            // Fixed English sort names; the chosen position is remembered in sortIndex.
            String[] sortValues = new String[]{"Time Created", "Health Assessment Name", "Time Type", "Assessment Location", "Assessment Date", "Status"};
            ArrayAdapter<String> sortAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, sortValues);
            sortSpinner.setAdapter(sortAdapter);

            /* set previously filter **/
            if (!searchText.equals(""))
                searchInput.setText(searchText);

            if (!dateRangeValue.equals(""))
                dateRangeText.setText(dateRangeValue);


            // Styles the toggles to match the sort order kept from the last dialog or refresh.
            if (sortOrder.equals("desc")) {
                showDescendingSelected();
            } else {
                showAscendingSelected();
            }

            // A tap changes sortOrder at once, before Search is pressed.
            descActionLayout.setOnClickListener(view -> {
                sortOrder = "desc";
                showDescendingSelected();
            });

            ascActionLayout.setOnClickListener(view -> {
                sortOrder = "asc";
                showAscendingSelected();
            });

            // Clears the dialog back to the defaults: empty text, placeholder date label, first
            // sort entry and descending order. It does not touch keyword or dateRange, which
            // Search and the date picker set.
            clearSearchIcon.setOnClickListener(view -> {
                searchText = "";
                dateRangeValue = "";
                sortIndex = 0;
                sortSpinner.setSelection(sortIndex);
                searchInput.setText(searchText);
                dateRangeText.setText(labels.getDateLabel() == null ? "Date.." : labels.getDateLabel() + "..");
                sortOrder = "desc";
                showDescendingSelected();
            });

            // Opens the range picker at today's date; this activity is the listener, so the picked
            // range arrives in onDateSet.
            dateRangeText.setOnClickListener(view -> {
                Calendar cal = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(HealthAssessmentHistoryActivity.this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                dpd.show(getFragmentManager(), "TimePickerDialog");
            });

            // Restores the remembered sort position before attaching the listener, which receives
            // this activity.
            sortSpinner.setSelection(sortIndex);
            sortSpinner.setOnItemSelectedListener(new SortSelectionListener(this));
            // requireNonNull throws if the field's text is null. The search uses searchText and
            // dateRangeValue, and keyword is updated so that refresh repeats the search.
            searchButton.setOnClickListener(view -> {
                searchText = Objects.requireNonNull(searchInput.getText()).toString();
                keyword = searchText;
                loadHistory(searchText, dateRangeValue, sortColumn, sortOrder);
                dialog.dismiss();
            });
            dialog.show();
        });
    }


    @Override
    public void onDateSet(DatePickerDialog view, int yearFrom, int monthFrom, int dayFrom, int yearTo, int monthTo, int dayTo) {
        // The picker's months are zero-based, hence the +1. For example, month 2 and day 5 give
        // year-3-5. Parsing with yyyy-MM-dd and formatting again pads this to year-03-05, so the
        // stored range reads "year-03-05 - year-03-09".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateFrom = null;
        Date dateTo = null;
        try {
            dateFrom = dateFormat.parse(yearFrom + "-" + (monthFrom + 1) + "-" + dayFrom);
            dateTo = dateFormat.parse(yearTo + "-" + (monthTo + 1) + "-" + dayTo);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Writes the range into dateRange, which refresh uses, into the dialog's text, and into
        // dateRangeValue, so that a reopened dialog shows it.
        dateRange = dateFormat.format(dateFrom) + " - " + dateFormat.format(dateTo);
        dateRangeText.setText(dateRange);
        dateRangeValue = dateRange;
    }

    /**
     * Starts a new query: it shows progress, gives the list a new layout manager and resets page
     * and lastPage. It always requests page "1", whatever the page field held.
     */
    private void loadHistory(String keyword, String dateRange, String sortColumn, String sortOrder) {
        showProgress();
        layoutManager = new LinearLayoutManager(this);
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);
        page = 1;
        lastPage = false;
        call = session.getHealthHistoryList(apiToken, "GET", "1", "", keyword, "health_assessment.start_date, health_assessment.end_date", dateRange, sortColumn, sortOrder);

        // The callback captures the query values, so later pages repeat this exact query even if
        // the fields change afterwards.
        call.enqueue(new HistoryResponseCallback(this, keyword, dateRange, sortColumn, sortOrder));
    }

    /**
     * Walks the top-level fields of a JSON error body. The text of a "message" field, still
     * quoted, is appended to messageBuffer. An "errors" object is parsed again recursively, and
     * that recursion appends to the same buffer, so its return value is not needed. Any field
     * whose JSON text starts with "[" adds a new line and the array text without brackets.
     * Example: {"errors":{"name":["required"]}} recurses into {"name":[...]} and appends a line
     * break plus "required" with its quotes, which the caller strips.
     */
    public String collectMessages(String response) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(response);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                messageBuffer.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                collectMessages(field.getValue().toString());
            }
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messageBuffer.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return messageBuffer.toString();
    }


    /**
     * Left empty; the swipe gesture is handled by the listener set on refreshLayout in onCreate.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Closes the Realm opened in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Requests the page in the page field with the given query; HistoryScrollListener calls it
     * after incrementing page. On success it removes the loading footer, clears loading and
     * appends the items. Another footer is added while the current page is below the last page,
     * and lastPage is set when they are equal. For example, page 2 of 3 adds a footer, and page 3
     * of 3 sets lastPage. An unsuccessful reply, a missing body or a transport failure asks the
     * adapter to show retry with the message.
     */
    final void fetchHistory(String keyword, final String dateRange, final String sortColumn, String sortOrder) {
        session.getHealthHistoryList(apiToken, "GET", String.valueOf(page), "", keyword, "health_assessment.start_date, health_assessment.end_date", dateRange, sortColumn, sortOrder)
                .enqueue(new Callback<AssessmentResponse>() {
            @Override
            public void onResponse(Call<AssessmentResponse> call, Response<AssessmentResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    adapter.setRetryVisible(true, response.message());
                    return;
                }
                adapter.removeLoadingItem();
                adapter.onLoadComplete();
                loading = false;
                List<AssessmentScore> results = response.body().getResponses().getData();
                adapter.addItems(results);
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    adapter.addLoadingItem();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    lastPage = true;
                }

            }

            @Override
            public void onFailure(Call<AssessmentResponse> call, Throwable t) {
                t.printStackTrace();
                adapter.setRetryVisible(true, t.getMessage());
            }
        });
    }

}
