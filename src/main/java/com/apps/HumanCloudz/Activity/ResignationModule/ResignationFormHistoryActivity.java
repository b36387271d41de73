/*
 * Shows resignation requests fetched from the server in a RecyclerView, with on-screen texts taken
 * from a Realm label record and English fallbacks when a label is null. Four fields (keyword, date
 * filter, sort column and sort order) hold the query state: onCreate seeds them, and loadHistory
 * receives them on the first load, on swipe-to-refresh and when a returning screen reports an edit
 * or delete. Each tap on the filter button builds a new dialog, rebinds the shared view fields to
 * it and hands this activity to separate listener classes. pendingSearch, pendingDateRange and
 * sortIndex carry the dialog's inputs from one opening to the next. Failed responses become
 * toasts, and parseErrorMessages collects the error body's messages into a shared builder.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.approval3.ResignationHistoryAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.post.EmployeeApi;
import app.post.PostApiFactory;
import app.pelvatra.ResignRequest;
import app.pelvatra.ResignRequestResponse;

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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the result listener for the date-range picker and as a RefreshListener, whose method
 * has an empty body.
 */
public class ResignationFormHistoryActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener {

    ImageView backButton;
    ImageView filterButton;
    ImageView noDataImage;

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    SwipeRefreshLayout swipeRefresh;
    private ProgressDialog progressDialog;

    private EmployeeApi apiService;
    /**
     * Holds the most recent list request; both response callbacks check whether it was cancelled
     * before they touch the UI.
     */
    Call apiCall;

    SharedPreferences preferences;
    String apiToken;

    Spinner filterSpinner;
    TextInputEditText searchInput;
    Button searchButton;
    ImageView clearSearchButton;
    Spinner sortSpinner;

    TextView titleText;
    TextView filterLabel;
    TextView sortLabel;
    TextView dateRangeLabel;
    TextView dateRangeText;

    /**
     * Query state passed into every loadHistory call, set to an empty keyword, an empty date
     * filter, created_at and desc in onCreate.
     */
    String searchKeyword;
    String dateFilter;
    String sortColumn;
    String sortOrder;

    LinearLayout descAction;
    LinearLayout ascAction;

    ImageView descIcon;
    ImageView ascIcon;

    TextView descLabel;
    TextView ascLabel;

    CloudRecord labels;
    Realm realm;

    /**
     * Builder shared by parseErrorMessages and its recursive calls; the parser only appends to it,
     * so loadHistory replaces it before each parse.
     */
    StringBuilder errorMessages = new StringBuilder();
    /**
     * Inputs kept between openings of the filter dialog; an empty string means there is nothing to
     * restore.
     */
    String pendingSearch = "";
    String pendingDateRange = "";
    /**
     * Last range picked, formatted as start date, " - ", end date.
     */
    String dateRange;

    /**
     * Position applied to the sort spinner each time the dialog opens; it indexes the three-entry
     * sort array built there.
     */
    int sortIndex = 0;

    /**
     * Each call creates a new non-cancelable dialog and overwrites the field, so the callbacks
     * dismiss the dialog from the latest call.
     */
    private void showLoading() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Highlights the ascending toggle and greys the descending one. For each background, icon and
     * text colour it picks the call that suits the platform level. The views it changes are found
     * inside the filter dialog, so it can only run after a filter-button tap has assigned them.
     */
    void setAscendingSelected() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(
                    ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descAction.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(
                    ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascAction.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }
    }

    /**
     * Counterpart of setAscendingSelected: it gives the descending side the _blue background, the
     * _white icon and the putih text colour, and gives the ascending side the grey versions.
     */
    void setDescendingSelected() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(
                    ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descAction.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(
                    ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascAction.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 1 with RESULT_OK. A delete or edit success reloads the list
        // with the current query state so the change appears, and any other value_code is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            switch (data.getStringExtra("value_code")) {
                case "delete_success":
                case "edited_success":
                    loadHistory(searchKeyword, dateFilter, sortColumn, sortOrder);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resignation_form_history);

        // Realm gets a default configuration that drops the database when a migration would be
        // needed. The record with id 1 then supplies every label used on this screen and in the
        // filter dialog.
        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();

        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        preferences.getString("login_id", "");

        apiService = PostApiFactory.create(this);

        Calendar now = Calendar.getInstance();
        now.get(Calendar.YEAR);
        now.get(Calendar.MONTH);
        now.get(Calendar.DAY_OF_MONTH);

        /* Initiate button */
        backButton = (ImageView) findViewById(R.id.back_button);
        titleText = (TextView) findViewById(R.id.title);
        filterButton = (ImageView) findViewById(R.id.main_item_ic);
        ImageView downloadButton = (ImageView) findViewById(R.id.iv_download);

        /* Initiate layout */
        noDataImage = (ImageView) findViewById(R.id.image_no_data);

        /* Initiate RecyclerView */
        recyclerView = (RecyclerView) findViewById(R.id.lv_history);

        /* Initiate relative layout*/
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.root_layout);

        /* Back button listener */
        backButton.setOnClickListener(v -> finish());

        // Any label getter may return null, and then the fixed English text is shown instead; the
        // same pattern repeats for every label below.
        titleText.setText(labels.getHistoryTitle() == null ? "History" : labels.getHistoryTitle());

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_history);

        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // This token is sent with every list request; if the key is missing it becomes an empty
        // string.
        apiToken = preferences.getString("api_token", "");

        // The first query has no keyword and no date filter, and lists the newest created first.
        searchKeyword = "";
        dateFilter = "";
        sortColumn = "created_at";
        sortOrder = "desc";

        loadHistory(searchKeyword, dateFilter, sortColumn, sortOrder);
        // Pull-to-refresh reuses whatever query state the fields hold at that moment, rather than
        // resetting it.
        swipeRefresh.setOnRefreshListener(() -> loadHistory(searchKeyword, dateFilter, sortColumn, sortOrder));

        // A new Dialog is built on every tap and the view fields below are reassigned to it, so
        // setAscendingSelected and setDescendingSelected always work on the newest dialog's views.
        filterButton.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.search_modal_new);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            filterLabel = (TextView) dialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = (Spinner) dialog.findViewById(R.id.spin_filter);
            sortLabel = (TextView) dialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = (Spinner) dialog.findViewById(R.id.spin_sort);
            dateRangeLabel = (TextView) dialog.findViewById(R.id.lang_date_range_tv);
            dateRangeText = (TextView) dialog.findViewById(R.id.txtdate_range);
            searchInput = (TextInputEditText) dialog.findViewById(R.id.txtsearch);
            clearSearchButton = (ImageView) dialog.findViewById(R.id.clear_search);
            searchButton = (Button) dialog.findViewById(R.id.btnSearch);

            // The filter spinner and its label are hidden, leaving only sorting, date range and
            // keyword search on this screen.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeText.setVisibility(View.VISIBLE);

            descAction = (LinearLayout) dialog.findViewById(R.id.desc_action);
            ascAction = (LinearLayout) dialog.findViewById(R.id.asc_action);

            descIcon = (ImageView) dialog.findViewById(R.id.iv_desc_icon);
            ascIcon = (ImageView) dialog.findViewById(R.id.iv_asc_icon);

            descLabel = (TextView) dialog.findViewById(R.id.tv_desc_label);
            ascLabel = (TextView) dialog.findViewById(R.id.tv_asc_label);

            searchInput.setHint(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());
            searchButton.setText(labels.getSearchLabel() != null ? labels.getSearchLabel() : "Search");

            descLabel.setText(labels.getDescendingLabel() == null ? "Descending" : labels.getDescendingLabel());
            ascLabel.setText(labels.getAscendingLabel() == null ? "Ascending" : labels.getAscendingLabel());

            filterLabel.setText(labels.getFilterLabel() == null ? "Filter" : labels.getFilterLabel());
            sortLabel.setText(labels.getSortLabel() == null ? "Sort" : labels.getSortLabel());
            dateRangeLabel.setText(labels.getDateRangeLabel() == null ? "Date Range" : labels.getDateRangeLabel());
            dateRangeText.setText((labels.getDateLabel() == null ? "Date.." : (labels.getDateLabel() + "..")));

            // Order matters because sortIndex selects by position: 0 is time created, 1 is
            // effective date and 2 is reason.
            String[] sort =
                    {
                            labels.getTimeCreatedLabel() == null ? "Time Created" : labels.getTimeCreatedLabel(),
                            labels.getEffectiveDateLabel() == null ? "Effective Date" : labels.getEffectiveDateLabel(),
                            labels.getReasonLabel() == null ? "Reason" : labels.getReasonLabel()
                    };

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, sort);
            sortSpinner.setAdapter(dataAdapter);

            // Puts back the keyword and the shown range from an earlier opening of the dialog.
            if (!pendingSearch.equals("")) {
                searchInput.setText(pendingSearch);
            }

            if (!pendingDateRange.equals("")) {
                dateRangeText.setText(pendingDateRange);
                dateFilter = "";
            }

            // Sets the two toggles to match the current sortOrder before the dialog appears.
            if (sortOrder.equals("desc"))
                setDescendingSelected();
            else
                setAscendingSelected();

            // A tap on a direction changes sortOrder at once, without waiting for the search
            // button. Swipe-to-refresh reads the same field, so a later refresh uses the new
            // direction even if the dialog was closed without searching.
            descAction.setOnClickListener(view -> {
                sortOrder = "desc";
                setDescendingSelected();
            });

            ascAction.setOnClickListener(view -> {
                sortOrder = "asc";
                setAscendingSelected();
            });

            clearSearchButton.setOnClickListener(new ResignationHistoryResetListener(this));

            // The saved position is applied before the sort listener is attached.
            sortSpinner.setSelection(sortIndex);
            sortSpinner.setOnItemSelectedListener(new ResignationHistorySortListener(this));

            dateRangeText.setOnClickListener(new ResignationHistoryDatePickerListener(this));

            searchButton.setOnClickListener(new ResignationHistoryFilterListener(this, dialog));

            /* Show dialog */
            dialog.show();
        });
    }

    /* Get error messages */
    public String parseErrorMessages(String json) throws IOException {
        // Reads the JSON into a tree and walks only its top-level fields; a nested object is
        // reached through the errors branch.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> entry = fieldsIterator.next();

            // Every top-level field is logged at error level before it is checked.
            Log.e("Value", ("parse: Key: " + entry.getKey() + "\tValue:" + entry.getValue()));

            // A message value is appended in its JSON form, so a string keeps its quotes until the
            // caller strips them.
            if (entry.getKey().equals("message")) {
                errorMessages.append((entry.getValue()).toString());
            }

            // The recursive call appends into the same builder, so its return value is not needed
            // here.
            if (entry.getKey().equals("errors")) {
                parseErrorMessages(entry.getValue().toString());
            }

            // Any value whose JSON text begins with a bracket, such as a list of field errors, is
            // added on a new line with the brackets removed.
            if (entry.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator"))
                        .append(entry.getValue().toString().replace("[", "").replace("]", ""));
            }
        }

        // Example: for {"message":"Invalid","errors":{"reason":["required"]}} the message adds
        // "Invalid" with its quotes. The errors branch recurses, and there ["required"] starts
        // with a bracket, so a line separator and "required" are added. Back at the top, the
        // errors object starts with a brace, so nothing more is added. After the caller strips the
        // quotes, the text is Invalid, a new line, then required.
        return errorMessages.toString();
    }

    /* Get API */
    final void loadHistory(String keyword, String dateRange, String sortKey, String sortMode) {
        // Shows the loading dialog, gives the list a new layout manager and queues the request
        // asynchronously; the callbacks below dismiss the dialog and stop the refresh spinner.
        showLoading();
        /* Initiate layout manager */
        layoutManager = new LinearLayoutManager(this);
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);
        // The call is kept in apiCall so that both callbacks can skip all UI work once it has been
        // cancelled.
        apiCall = apiService.getResignList("GET", apiToken, "1", "reason, current_approver.employee_name, approve_status.param_name", keyword, "effective_date", dateRange, sortKey, sortMode);

        apiCall.enqueue(new Callback<ResignRequestResponse>() {
            @Override
            public void onResponse(Call<ResignRequestResponse> call, Response<ResignRequestResponse> response) {
                if (!apiCall.isCanceled()) {
                    progressDialog.dismiss();
                    swipeRefresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        List<ResignRequest> resignResponse = response.body().getPayload().getItems();

                        /* Set layout according to object condition */
                        if (resignResponse.isEmpty()) {
                            noDataImage.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            noDataImage.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            /* Set instance/variable */
                            ResignationHistoryAdapter adapter = new ResignationHistoryAdapter(resignResponse, ResignationFormHistoryActivity.this);

                            /* Set adapter */
                            recyclerView.setAdapter(adapter);
                        }
                    } else {
                        // 404, 500 and 429 get fixed messages, and any other error code goes on to
                        // parsing the error body.
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(ResignationFormHistoryActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(ResignationFormHistoryActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(ResignationFormHistoryActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                try {
                                    // The builder is replaced first because parseErrorMessages
                                    // only appends, so text from an earlier failure would
                                    // otherwise appear again.
                                    errorMessages = new StringBuilder();
                                    JSONObject errorObj = new JSONObject(response.errorBody().string());
                                    // Quotes and braces left from the JSON text are removed, and
                                    // Html.fromHtml turns any markup or entities in the messages
                                    // into plain text.
                                    String errors = parseErrorMessages(errorObj.toString())
                                            .replace("{", "").replace("}", "").replace("\"", "");

                                    Toast.makeText(ResignationFormHistoryActivity.this, "error get data : " + Html.fromHtml(errors).toString(), Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(ResignationFormHistoryActivity.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResignRequestResponse> call, Throwable t) {
                if (!apiCall.isCanceled()) {
                    // Every failure that reaches onFailure is reported with this same message.
                    Toast.makeText(ResignationFormHistoryActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    swipeRefresh.setRefreshing(false);
                }
            }
        });

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // The picker's month is zero-based, so one is added to it. The unpadded string is then
        // parsed and formatted again with yyyy-MM-dd, which pads month and day: monthOfYear 0 with
        // dayOfMonth 7 comes out as 01 and 07.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null, endDate = null;

        try {
            startDate = sdf.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            endDate = sdf.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The range goes both into the dialog's text and into pendingDateRange, so the next
        // opening of the dialog shows it again.
        dateRange = sdf.format(startDate) + " - " + sdf.format(endDate);

        dateRangeText.setText(dateRange);
        pendingDateRange = dateRange;
    }

    @Override
    public void onRefresh() {
        /* No implementation */
    }
}
