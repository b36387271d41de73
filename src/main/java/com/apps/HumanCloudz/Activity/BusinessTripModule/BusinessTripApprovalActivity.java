/*
 * Shows the business trip approval list in a paged RecyclerView. It adds a search modal for
 * keyword, date range, sort field and sort order, and a button that calls the approve-all
 * endpoint. onCreate reads label text from the Realm CloudRecord with id 1, the API token from the
 * HCIPref preferences and an optional id_ref extra, then calls loadBusinessTrips.
 * loadBusinessTrips resets paging and hands page 1 to BusinessTripLoadCallback. Later pages come
 * from fetchBusinessTrips, which BusinessTripScrollListener triggers through the pageNumber,
 * isLoading and isLastPage fields shared with this class. Each request uses the id-filtered
 * endpoint when idRef is non-empty and the plain list endpoint otherwise.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.HrApiFactory;
import api.HrService;
import app.hr2.BusinessTrip;
import app.hr2.BusinessTripResponse;
import com.apps.HumanCloudz.adapter.businesstrip.BusinessTripApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;

public class BusinessTripApprovalActivity extends AppCompatActivity
        implements DatePickerDialog.OnDateSetListener, RefreshListener {

    /** Setting treshold for pagination **/
    int pageNumber = 1;
    /**
     * Set true by the scroll listener just before it asks for the next page, and set false again
     * only when fetchBusinessTrips gets a successful response with a body, so the listener does
     * not start a second page while one is in flight.
     */
    boolean isLoading = false;
    /**
     * Reset to false by loadBusinessTrips and set true once a fetched page reports a current page
     * equal to its last page; the scroll listener reads it to stop asking for more pages.
     */
    boolean isLastPage = false;

    /** Prepareation for setting global variable **/
    ImageView backButton;
    /**
     * Values kept between openings of the search modal: each time the modal opens, non-empty
     * values are written back into its inputs, and onDateSet stores the chosen range text in
     * savedDateRange.
     */
    String savedSearch = "",
            savedDateRange = "";
    SharedPreferences prefs;
    /**
     * Created in onCreate by HrApiFactory; every list, paging and approve-all request goes through
     * it.
     */
    private HrService apiService;
    /**
     * Read from HCIPref under api_token, with an empty default, and sent as the token argument of
     * every request.
     */
    String apiToken;
    LinearLayoutManager layoutManager;
    RecyclerView historyList;
    /**
     * Replaced by a new adapter in BusinessTripLoadCallback whenever a first page has data;
     * fetchBusinessTrips appends later pages to whichever adapter is current at that moment.
     */
    BusinessTripApprovalAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    /**
     * A new dialog is created by every showLoading call, that is once per loadBusinessTrips, and
     * BusinessTripLoadCallback dismisses it.
     */
    ProgressDialog loadingDialog;
    /**
     * The latest page-1 request built by loadBusinessTrips; BusinessTripLoadCallback checks
     * whether this stored call was cancelled before it touches any view.
     */
    Call<BusinessTripResponse> call;
    /**
     * Position restored on the sort spinner each time the modal opens; it indexes the seven-entry
     * itemSorts array built there.
     */
    int sortSelection = 0;
    /**
     * Current query used by the swipe refresh, onRefresh and the reload after an approval;
     * onCreate starts them as empty keyword, empty date range, business_trip.created_at and desc.
     */
    String keyword,
            dateRange,
            sortBy,
            sortOrder;

    /** Modal Search and Filter **/
    Button searchButton;
    String selectedDateRange;
    TextInputEditText searchInput;
    ImageView clearSearchButton, filterButton, noDataImage;
    Spinner filterSpinner, sortSpinner;
    TextView dateRangeText, filterLabel, sortLabel, dateRangeLabel;
    LinearLayout descAction, ascAction;
    ImageView descIcon, ascIcon;
    TextView descLabel, ascLabel;
    /**
     * Accumulator filled by extractErrorMessages, including its recursive calls, which all append
     * to this same builder; a caller must replace it before parsing a new error body, as
     * BusinessTripLoadCallback does.
     */
    StringBuilder errorMessages = new StringBuilder();

    /** Some Helper **/
    boolean shouldOpenDetail = true;

    /** Some Helper **/
    Realm realm;
    /**
     * Localised label set read from Realm; every use in this screen falls back to an English
     * literal when the getter returns null.
     */
    CloudRecord labels;

    /** Submit Button **/
    Button submitButton;

    /**
     * The dialog is not cancelable, so it stays on screen until the load callback dismisses it.
     */
    private void showLoading() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * RefreshListener callback. Unlike the swipe handler, it calls fetchBusinessTrips, so it
     * requests the current pageNumber again and appends to the existing adapter instead of
     * starting over at page 1.
     */
    @Override
    public void onRefresh() {
        fetchBusinessTrips(
                this.keyword,
                this.dateRange,
                this.sortBy,
                this.sortOrder,
                this.idRef
        );
    }

    /**
     * Asks for confirmation and offers only a positive button. Pressing it shows a non-cancelable
     * progress dialog and sends the approve-all request, which carries only the API token.
     * ApprovalCallback receives both this activity and the progress dialog.
     */
    void showApproveDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.Theme_AppCompat_Light_Dialog_Alert);

        builder.setMessage(labels.getLabelConfirmation() == null ? "Are you sure ?" : labels.getLabelConfirmation());
        builder.setPositiveButton(labels.getLabelApprove() == null ? "Approve" : labels.getLabelApprove(), (
                (dialog, which) -> {

                    AlertDialog.Builder pBuilder = new AlertDialog.Builder(this);
                    pBuilder.setCancelable(false);

                    View pView = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
                    pBuilder.setView(pView);

                    final AlertDialog pDialog = pBuilder.create();

                    pDialog.show();

                    apiService.approveAllBusinessTrip(this.apiToken).enqueue(new ApprovalCallback(this, pDialog));
                }
        ));
        final AlertDialog alertSubmit = builder.create();
        alertSubmit.show();
    }

    /**
     * Empty means the full list. A non-empty value, taken from the id_ref extra, sends every
     * request to the id-filtered endpoint and makes the first successful load open the detail
     * screen of the first returned trip.
     */
    String idRef = "";

    /**
     * Styles ascending as selected (blue background, white icon and white label) and descending as
     * unselected (grey). It uses views bound when the modal opens, so it may only run after the
     * filter button has been tapped. Each step branches on API level: setBackground is used from
     * Jelly Bean on and the themed getDrawable from Lollipop on.
     */
    void highlightAscending() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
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
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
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
     * Mirror of highlightAscending: descending gets the blue background with a white icon and
     * label, and ascending turns grey. It likewise needs the modal's views to be bound already.
     */
    void highlightDescending() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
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
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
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


    /**
     * Closes the Realm instance opened in onCreate, from which labels was read.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Request code 1 belongs to the detail screen started by BusinessTripLoadCallback. A RESULT_OK
     * reply whose value_code is approve_success reloads page 1 with the current filters; other
     * codes fall through the switch without effect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String code = data.getStringExtra("value_code");
                switch (code) {
                    case "approve_success":
                        loadBusinessTrips(
                                this.keyword,
                                this.dateRange,
                                this.sortBy,
                                this.sortOrder,
                                this.idRef
                        );
                        break;

                }

            }
        }
    }

    /**
     * Order matters here. Realm must be set up and labels read before any label text is applied.
     * The views, apiService, token, default query and idRef must all exist before
     * loadBusinessTrips runs near the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_trip_approval);
        // deleteRealmIfMigrationNeeded makes Realm delete the local database, instead of migrating
        // it, when the stored schema no longer matches.
        Realm.init(this);
        RealmConfiguration.Builder configuration = new RealmConfiguration.Builder();
        configuration.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configuration.build());
        realm = Realm.getDefaultInstance();

        // All screen labels come from the single CloudRecord row whose id is 1.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        this.backButton = findViewById(R.id.back_button_business_trip_history);
        this.filterButton = findViewById(R.id.main_item_ic);

        /** Initiate no Data Image View **/
        this.noDataImage = findViewById(R.id.image_no_data);
        this.submitButton = findViewById(R.id.btn_submit_business_trip);
        // Stays hidden until a first page with data arrives; BusinessTripLoadCallback then shows
        // it only when no idRef is set.
        this.submitButton.setVisibility(View.GONE);


        this.historyList = findViewById(R.id.lv_history_business_trip);

        TextView labelApprovalHeader = findViewById(R.id.textView11);
        labelApprovalHeader.setText(labels.getLabelApprovalBusinessTrip() == null ? "Approval Business Trip" : labels.getLabelApprovalBusinessTrip());

        this.submitButton.setText(labels.getLabelApproveAll() == null ? "Approve All" : labels.getLabelApproveAll());

        /** Initiate the refresh layout **/
        this.refreshLayout = findViewById(R.id.srl_history_business_trip);

        this.apiService = HrApiFactory.create(this);

        this.prefs = BusinessTripApprovalActivity.this.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);

        this.apiToken = prefs.getString("api_token", "");

        this.keyword = "";
        this.dateRange = "";
        this.sortBy = "business_trip.created_at";
        // Default order is newest creation time first, which is also why the modal initially
        // highlights the descending toggle.
        this.sortOrder = "desc";

        /** get the id ref or id reference **/
        if (this.getIntent().getStringExtra("id_ref") != null) {
            // The extra is read only when present, so idRef keeps its empty default otherwise.
            this.idRef = this.getIntent().getStringExtra("id_ref");
        }

        /** show Modal for search **/
        this.filterButton.setOnClickListener(v -> {

            // A new dialog is built on every tap and its views are rebound to the activity's
            // fields, so the highlight methods and onDateSet always act on the most recently
            // opened modal.
            final Dialog searchModal = new Dialog(BusinessTripApprovalActivity.this);
            searchModal.setContentView(R.layout.search_modal_new);
            searchModal.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            /*** Initialize modal's view***/
            filterLabel = searchModal.findViewById(R.id.lang_filter_tv);
            filterSpinner = searchModal.findViewById(R.id.spin_filter);
            sortLabel = searchModal.findViewById(R.id.lang_sort_tv);
            sortSpinner = searchModal.findViewById(R.id.spin_sort);
            dateRangeLabel = searchModal.findViewById(R.id.lang_date_range_tv);
            dateRangeText = searchModal.findViewById(R.id.txtdate_range);
            searchInput = searchModal.findViewById(R.id.txtsearch);
            clearSearchButton = searchModal.findViewById(R.id.clear_search);
            searchButton = searchModal.findViewById(R.id.btnSearch);
            descAction = searchModal.findViewById(R.id.desc_action);
            ascAction = searchModal.findViewById(R.id.asc_action);
            descIcon = searchModal.findViewById(R.id.iv_desc_icon);
            ascIcon = searchModal.findViewById(R.id.iv_asc_icon);
            descLabel = searchModal.findViewById(R.id.tv_desc_label);
            ascLabel = searchModal.findViewById(R.id.tv_asc_label);

            // The filter row is hidden on this screen; only keyword, sort and date range are
            // offered.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);

            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);

            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeText.setVisibility(View.VISIBLE);

            /*** Set everything label text ***/
            searchInput.setHint(labels.getLabelSearch() == null ? "Search" : labels.getLabelSearch());
            searchButton.setText(labels.getLabelSearch() == null ? "Search" : labels.getLabelSearch());
            descLabel.setText(labels.getLabelDescending() == null ? "Descending" : labels.getLabelDescending());
            ascLabel.setText(labels.getLabelAscending() == null ? "Ascending" : labels.getLabelAscending());
            filterLabel.setText(labels.getLabelFilter() == null ? "Filter" : labels.getLabelFilter());
            sortLabel.setText(labels.getLabelSort() == null ? "Sort" : labels.getLabelSort());
            dateRangeLabel.setText(labels.getLabelDateRange() == null ? "Date Range" : labels.getLabelDateRange());
            dateRangeText.setText((labels.getLabelDate() == null ? "Date.." : labels.getLabelDate() + ".."));

            // The order of these seven entries defines the spinner positions that sortSelection
            // stores and FieldSelectedListener receives.
            final String[] itemSorts = new String[]{
                    (labels.getLabelEmployeeCode() == null ? "Employee Code" : labels.getLabelEmployeeCode()),
                    (labels.getLabelEmployeeName() == null ? "Employee Name" : labels.getLabelEmployeeName()),
                    (labels.getLabelDepartment() == null ? "Department" : labels.getLabelDepartment()),
                    (labels.getLabelJobLevel() == null ? "Job Level" : labels.getLabelJobLevel()),
                    (labels.getLabelStartDate() == null ? "Start Date" : labels.getLabelStartDate()),
                    (labels.getLabelEndDate() == null ? "End Date" : labels.getLabelEndDate()),
                    (labels.getLabelDescription() == null ? "Description" : labels.getLabelDescription())
            };

            ArrayAdapter<String> adapter = new ArrayAdapter<>(BusinessTripApprovalActivity.this, android.R.layout.simple_spinner_dropdown_item, itemSorts);

            sortSpinner.setAdapter(adapter);

            /** Set Default Input value **/
            if (!this.savedSearch.equals("")) {
                searchInput.setText(this.savedSearch);
            }

            if (!this.savedDateRange.equals("")) {
                dateRangeText.setText(this.savedDateRange);
                this.dateRange = "";
            }

            /** highlight given asc or desc **/
            if (sortOrder.equals("desc")) {
                highlightDescending();
            } else {
                highlightAscending();
            }
            /** interaction by user **/
            descAction.setOnClickListener(layout -> {
                this.sortOrder = "desc";
                highlightDescending();
            });

            ascAction.setOnClickListener(layout -> {
                this.sortOrder = "asc";
                highlightAscending();
            });

            // The helper listeners get this activity so they can read and write its shared query
            // fields; the search button's listener also gets the modal itself.
            clearSearchButton.setOnClickListener(new ClearFilterListener(this));

            // The stored position is applied before the selection listener is attached.
            sortSpinner.setSelection(sortSelection);
            sortSpinner.setOnItemSelectedListener(new FieldSelectedListener(this));

            dateRangeText.setOnClickListener(new DatePickerClickListener(this));
            searchButton.setOnClickListener(new SaveApprovalClickListener(this, searchModal));
            searchModal.show();
        });

        /** Fetch API Data **/
        this.loadBusinessTrips(
                this.keyword,
                this.dateRange,
                this.sortBy,
                this.sortOrder,
                this.idRef
        );

        /** Reload the first page on swipe refresh **/
        this.refreshLayout.setOnRefreshListener(() -> loadBusinessTrips(
                this.keyword,
                this.dateRange,
                this.sortBy,
                this.sortOrder,
                this.idRef
        ));

        this.backButton.setOnClickListener(v -> finish());

        /** submit button listener **/
        this.submitButton.setOnClickListener(v -> {
            /** function to run for submission**/
            showApproveDialog();
        });

    }

    /**
     * Method to Fetch datas.
     */
    final void fetchBusinessTrips(String keyword,
                                  String dateRange,
                                  String sortBy,
                                  String sortOrder,
                                  String idRef) {
        // Requests the current pageNumber with the given query and appends results to the current
        // adapter, so a loadBusinessTrips response must already have created that adapter. The
        // searched columns and the date columns go as comma-separated lists, the same lists
        // loadBusinessTrips sends.
        if (idRef.equals("")) {
            this.apiService.getBusinessTripApprovalList(
                    "GET",
                    apiToken,
                    String.valueOf(pageNumber),
                    "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, business_trip.business_trip_description",
                    keyword,
                    "business_trip.start_date, business_trip.end_date",
                    dateRange,
                    sortBy,
                    sortOrder
            ).enqueue(new Callback<BusinessTripResponse>() {
                @Override
                public void onResponse(Call<BusinessTripResponse> call, Response<BusinessTripResponse> response) {
                    // On a successful response, the loading row is removed and isLoading cleared
                    // first, so the scroll
                    // listener can ask again. If current page < last page, another loading row is
                    // added, and if they are equal, paging stops. For example, page 2 of 3 adds a
                    // row, while page 3 of 3 sets isLastPage.
                    if (!response.isSuccessful() || response.body() == null) {
                        // On an error status or a missing body, the adapter shows its retry
                        // control with the HTTP message; the loading row and isLoading stay as
                        // they were.
                        adapter.setRetryVisible(true, response.message());
                        return;
                    }
                    adapter.removeLoadingRow();
                    adapter.onLoadFinished();
                    isLoading = false;
                    List<BusinessTrip> businessTripList = response.body().getResponses().getData();
                    adapter.addItems(businessTripList);

                    if ((response.body().getResponses().getCurrentPage()) < (response.body().getResponses().getLastPage())) {
                        adapter.addLoadingRow();
                    } else if ((response.body().getResponses().getCurrentPage()).equals(response.body().getResponses().getLastPage())) {
                        isLastPage = true;
                    }
                }

                @Override
                public void onFailure(Call<BusinessTripResponse> call, Throwable t) {
                    t.printStackTrace();
                    adapter.setRetryVisible(true, t.getMessage());
                }
            });
        } else {
            // Same request with idRef added as the last argument; the response handling below
            // matches the unfiltered branch.
            this.apiService.getBusinessTripApprovalByIdFilter(
                    "GET",
                    apiToken,
                    String.valueOf(pageNumber),
                    "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, business_trip.business_trip_description",
                    keyword,
                    "business_trip.start_date, business_trip.end_date",
                    dateRange,
                    sortBy,
                    sortOrder,
                    idRef
            ).enqueue(new Callback<BusinessTripResponse>() {
                @Override
                public void onResponse(Call<BusinessTripResponse> call, Response<BusinessTripResponse> response) {
                    if (!response.isSuccessful() || response.body() == null) {
                        adapter.setRetryVisible(true, response.message());
                        return;
                    }
                    adapter.removeLoadingRow();
                    adapter.onLoadFinished();
                    isLoading = false;
                    List<BusinessTrip> businessTripList = response.body().getResponses().getData();
                    adapter.addItems(businessTripList);

                    if ((response.body().getResponses().getCurrentPage()) < (response.body().getResponses().getLastPage())) {
                        adapter.addLoadingRow();
                    } else if ((response.body().getResponses().getCurrentPage()).equals(response.body().getResponses().getLastPage())) {
                        isLastPage = true;
                    }
                }

                @Override
                public void onFailure(Call<BusinessTripResponse> call, Throwable t) {
                    t.printStackTrace();
                    adapter.setRetryVisible(true, t.getMessage());
                }
            });
        }
    }

    /**
     * Loads the first page again and resets the pagination state.
     */
    final void loadBusinessTrips(String keyword,
                                 String dateRange,
                                 String sortBy,
                                 String sortOrder,
                                 String idRef) {
        // Shows the blocking dialog and gives the list a fresh layout manager, which
        // BusinessTripLoadCallback later passes to the scroll listener. It asks for page "1"
        // explicitly rather than using pageNumber. It then resets pageNumber and isLastPage before
        // enqueuing, so paging set up by the callback starts counting from page 1.
        showLoading();

        /** identify layout position **/
        this.layoutManager = new LinearLayoutManager(BusinessTripApprovalActivity.this);

        this.historyList.invalidate();

        this.historyList.setLayoutManager(this.layoutManager);

        /** Tell the apps where we get the data **/
        if (idRef.equals("")) {
            call = apiService.getBusinessTripApprovalList(
                    "GET",
                    this.apiToken, "1",
                    "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, business_trip.business_trip_description",
                    keyword,
                    "business_trip.start_date, business_trip.end_date",
                    dateRange,
                    sortBy,
                    sortOrder
            );
        } else {
            call = apiService.getBusinessTripApprovalByIdFilter(
                    "GET",
                    this.apiToken, "1",
                    "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, business_trip.business_trip_description",
                    keyword,
                    "business_trip.start_date, business_trip.end_date",
                    dateRange,
                    sortBy,
                    sortOrder,
                    idRef
            );
        }

        // Reset after the call is built and before it is enqueued; the callback compares
        // pageNumber with the last page to decide whether to add a loading row.
        this.pageNumber = 1;
        this.isLastPage = false;

        /** Perform API Request **/
        call.enqueue(new BusinessTripLoadCallback(
                this,
                idRef,
                keyword,
                dateRange,
                sortBy,
                sortOrder
        ));
    }

    /**
     * After Date Range hit the button save, listener will triggered and write value into text view
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year,
                          int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // Builds each date as year-month-day text, adding 1 to the zero-based month, then parses
        // and formats it again to zero-pad. For example, monthOfYear 2 and day 5 become Y-3-5,
        // which formats as Y-03-05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        Date endDate = null;
        try {
            String startText = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            startDate = sdf.parse(startText);
            String endText = yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd;
            endDate = sdf.parse(endText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The range text is START - END. It is shown in the modal and kept in savedDateRange,
        // while the dateRange field is not changed here.
        selectedDateRange = sdf.format(startDate) + " - " + sdf.format(endDate);
        dateRangeText.setText(selectedDateRange);
        savedDateRange = selectedDateRange;
    }

    /**
     * Walks the top-level fields of a JSON error body. A message field adds its JSON text, quotes
     * included. An errors field is parsed again recursively into the same builder. Any field whose
     * JSON text starts with [ is added on a new line with its brackets removed. For example,
     * {"errors":{"name":["required"]}} recurses and adds a line break followed by "required". If
     * parsing fails, the builder's current contents are returned.
     */
    public String extractErrorMessages(String errorBody) {
        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(jsonFactory);
        JsonNode rootNode = null;

        try {
            rootNode = mapper.readTree(errorBody);
        } catch (IOException e) {
            e.printStackTrace();
            return errorMessages.toString();
        }

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorMessages.append(field.getValue().toString());
            }

            if (field.getKey().equals("errors")) {
                extractErrorMessages(field.getValue().toString());
            }


            // This check runs for every field, including message and errors, so an array-valued
            // message is added twice: once as raw JSON above and once here on a new line.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "")
                        .replace("]", ""));
            }
        }

        return errorMessages.toString();
    }

}
