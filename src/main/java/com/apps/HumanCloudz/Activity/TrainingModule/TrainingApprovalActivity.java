/*
 * Lists the training approvals waiting for the user, with pull-to-refresh, paging, a search and
 * sort dialog and an approve-all action. onCreate reads the UI labels from the Realm record with
 * id 1 and the API token from shared preferences, then loadFirstPage requests page 1 behind a
 * loading dialog, and ApprovalResponseCallback fills a fresh adapter. Later pages come from
 * ScrollPaginationListener through loadPage, whose responses append to that same adapter. The
 * fields page, loading, lastPage, currentCall and adapter are the state these classes share. refId
 * chooses between the full list endpoint and the per-participant endpoint.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.TrainingModule.TrainingApprovalAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.training5.TrainingFactory;
import app.training5.TrainingService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.hr6.TrainingRecord;
import app.hr6.TrainingResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingApprovalActivity
        extends AppCompatActivity
        implements DatePickerDialog.OnDateSetListener, RefreshListener, CancelCallback {


    /**
     * Collects text across recursive collectMessages calls and is never cleared here, so each
     * caller must reset it before a new top-level call.
     */
    StringBuilder messageBuilder = new StringBuilder();
    private TrainingService apiService;
    SharedPreferences prefs;
    /**
     * One-based page number sent to the API. loadFirstPage resets it to 1 and
     * ScrollPaginationListener increments it before each loadPage.
     */
    int page = 1;
    /**
     * Set true by ScrollPaginationListener and cleared only when loadPage gets a response with a
     * body.
     */
    boolean loading = false;
    /**
     * Set once a loadPage response reports its current page equal to the last page, which stops
     * further scroll-triggered loads.
     */
    boolean lastPage = false;
    String apiToken, filterName, filterValue, sortColumn, sortOrder;
    LinearLayoutManager layoutManager;
    RecyclerView historyView;
    TrainingApprovalAdapter adapter;
    CloudRecord labels;
    TextView titleText, filterLabel, sortLabel, dateRangeLabel, dateRangeText;
    SwipeRefreshLayout refreshLayout;
    Realm realm;
    ImageView backButton, moduleIcon, noDataImage, clearSearchButton;
    ProgressDialog loadingDialog;
    Button approveAllButton, searchButton;
    /**
     * When not empty, these are written back into the search dialog each time it opens.
     */
    String searchQuery = "", dateRangeQuery = "";
    Spinner filterSpinner, sortSpinner;
    /**
     * Position in the sort spinner restored when the dialog opens, indexing the four sort labels
     * built in onCreate.
     */
    int sortIndex = 0;
    /**
     * An empty value selects the general approval list. Any other value selects the
     * per-participant endpoint and single-record behaviour.
     */
    String refId = "";
    LinearLayout descButton, ascButton;
    ImageView descIcon, ascIcon;
    TextView descText, ascText;
    TextInputEditText searchInput;
    /**
     * The first-page request. ApprovalResponseCallback checks it for cancellation before touching
     * the views.
     */
    Call currentCall;
    /**
     * When true, a first page in reference mode opens the details of its first record right away.
     */
    boolean detailOnSingleResult = true;

    /**
     * Builds a new non-cancellable dialog on each call and stores it in loadingDialog, which
     * ApprovalResponseCallback dismisses.
     */
    private void showLoading() {
        loadingDialog = new ProgressDialog(TrainingApprovalActivity.this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefresh() {
        // The retry tap asks again for the page that failed, with the current query.
        loadPage(filterName, filterValue, sortColumn, sortOrder, refId);
    }

    /**
     * Asks for confirmation before approving everything. Each label falls back to an English
     * default when the Realm record has no value for it.
     */
    void showApproveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(TrainingApprovalActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(labels.getAreYouSureLabel() == null ? "Are you sure ?" : labels.getAreYouSureLabel());
        builder.setPositiveButton(labels.getApproveLabel() == null ? "Approve" : labels.getApproveLabel(), (dialogInterface, i) -> {
            // A non-cancellable progress dialog stays up while the approve-all request runs, and
            // it is passed to ApprovalRequestCallback along with this activity.
            AlertDialog.Builder progressBuilder = new AlertDialog.Builder(TrainingApprovalActivity.this);
            progressBuilder.setCancelable(false);
            LayoutInflater layoutInflater = getLayoutInflater();
            View dialogView = layoutInflater.inflate(R.layout.dialog_connecting_progress, null);
            progressBuilder.setView(dialogView);
            final AlertDialog dialog = progressBuilder.create();
            dialog.show();

            apiService.approveAllTraining(apiToken)
                    .enqueue(new ApprovalRequestCallback(TrainingApprovalActivity.this, dialog));

        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onDateSet(
            DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
    }

    /**
     * Marks ascending as chosen: the ascending button gets the blue shape with a white icon and
     * text, and the descending button turns grey. It acts on the views bound by the most recent
     * search dialog.
     */
    void selectAscending() {
        int sdk = Build.VERSION.SDK_INT;

        // Descending Button
        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            descButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }

        Drawable descIc;
        // The themed getDrawable overload exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIc = getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme());
        } else {
            descIc = getResources().getDrawable(R.drawable.ic_desc_grey);
        }
        descIcon.setImageDrawable(descIc);

        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            descText.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descText.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }

        // Ascending Button
        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            ascButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        }

        Drawable ascIc;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIc = getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme());
        } else {
            ascIc = getResources().getDrawable(R.drawable.ic_asc_white);
        }
        ascIcon.setImageDrawable(ascIc);

        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            ascText.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascText.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }
    }

    /**
     * Mirror of selectAscending: descending becomes blue with white content and ascending turns
     * grey.
     */
    void selectDescending() {
        int sdk = Build.VERSION.SDK_INT;

        // Descending Button
        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            descButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }

        Drawable descIc;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIc = getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme());
        } else {
            descIc = getResources().getDrawable(R.drawable.ic_desc_white);
        }
        descIcon.setImageDrawable(descIc);

        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            descText.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descText.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }

        // Ascending Button
        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            ascButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        }

        Drawable ascIc;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIc = getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme());
        } else {
            ascIc = getResources().getDrawable(R.drawable.ic_asc_grey);
        }
        ascIcon.setImageDrawable(ascIc);

        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            ascText.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascText.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the details screen opened by ApprovalResponseCallback. A successful
        // approval there reloads the list from page 1 with the current query.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String result;
                result = data.getStringExtra("value_code");
                switch (result) {
                    case "approve_success":
                        loadFirstPage(filterName, filterValue, sortColumn, sortOrder, refId);
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_approval);

        // Sets up the default Realm before reading labels. deleteRealmIfMigrationNeeded drops the
        // stored data instead of migrating it when the schema has changed.
        Realm.init(TrainingApprovalActivity.this);
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigBuilder.build());
        realm = Realm.getDefaultInstance();
        // labels is the CloudRecord with id 1. Its getters are read throughout this screen with
        // hard-coded fallbacks for null values.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        apiService = TrainingFactory.create(this);
        // The token is read from the "HCIPref" store and becomes an empty string when it has never
        // been saved.
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.modul_name);
        moduleIcon = findViewById(R.id.main_item_ic);
        noDataImage = findViewById(R.id.image_no_data);
        approveAllButton = findViewById(R.id.btn_submit);
        // Kept hidden until ApprovalResponseCallback gets a non-empty page outside reference mode.
        approveAllButton.setVisibility(View.GONE);
        historyView = findViewById(R.id.lv_history);
        refreshLayout = findViewById(R.id.srl_history);
        titleText.setText(labels.getApprovalTrainingLabel() == null ? "Approval Training" : labels.getApprovalTrainingLabel());
        approveAllButton.setText(labels.getApproveAllLabel() == null ? "Approve All" : labels.getApproveAllLabel());

        // Default query: no filter, newest participants first by training_participant.created_at.
        filterName = "";
        filterValue = "";
        sortColumn = "training_participant.created_at";
        sortOrder = "desc";

        refId = getIntent().getStringExtra("id_ref");
        backButton.setOnClickListener(view -> finish());

        // The refresh lambda reads the fields when the gesture fires, so a sort order changed in
        // the search dialog is used by the next pull-to-refresh.
        loadFirstPage(filterName, filterValue, sortColumn, sortOrder, refId);
        refreshLayout.setOnRefreshListener(() -> loadFirstPage(filterName, filterValue, sortColumn, sortOrder, refId));

        approveAllButton.setOnClickListener(v -> {
            showApproveDialog();
        });

        // The dialog's views are bound to fields each time it opens, so selectAscending and
        // selectDescending always change the latest dialog.
        moduleIcon.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(TrainingApprovalActivity.this);
            dialog.setContentView(R.layout.search_modal_new);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            filterLabel = dialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = dialog.findViewById(R.id.spin_filter);
            sortLabel = dialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = dialog.findViewById(R.id.spin_sort);
            dateRangeLabel = dialog.findViewById(R.id.lang_date_range_tv);
            dateRangeText = dialog.findViewById(R.id.txtdate_range);
            searchInput = dialog.findViewById(R.id.txtsearch);
            clearSearchButton = dialog.findViewById(R.id.clear_search);
            searchButton = dialog.findViewById(R.id.btnSearch);
            descButton = dialog.findViewById(R.id.desc_action);
            ascButton = dialog.findViewById(R.id.asc_action);
            descIcon = dialog.findViewById(R.id.iv_desc_icon);
            ascIcon = dialog.findViewById(R.id.iv_asc_icon);
            descText = dialog.findViewById(R.id.tv_desc_label);
            ascText = dialog.findViewById(R.id.tv_asc_label);

            // Only searching and sorting are offered here. The filter spinner and date range are
            // hidden.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.GONE);
            dateRangeText.setVisibility(View.GONE);
            searchInput.setHint(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());
            searchButton.setText(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());
            descText.setText(labels.getDescendingLabel() == null ? "Descending" : labels.getDescendingLabel());
            ascText.setText(labels.getAscendingLabel() == null ? "Ascending" : labels.getAscendingLabel());
            filterLabel.setText(labels.getFilterLabel() == null ? "Filter" : labels.getFilterLabel());
            sortLabel.setText(labels.getSortLabel() == null ? "Sort" : labels.getSortLabel());
            dateRangeLabel.setText(labels.getDateRangeLabel() == null ? "Date Range" : labels.getDateRangeLabel());
            dateRangeText.setText(labels.getDateLabel() == null ? "Date.." : labels.getDateLabel() + "..");

            // The order of these four entries is what sortIndex and the spinner positions refer
            // to.
            String[] sortItem = new String[]{
                    labels.getTrainingCodeLabel() == null ? "Training Code" : labels.getTrainingCodeLabel(),
                    labels.getTrainingNameLabel() == null ? "Training Name" : labels.getTrainingNameLabel(),
                    labels.getEmployeeCodeLabel() == null ? "Employee Code" : labels.getEmployeeCodeLabel(),
                    labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel()
            };
            @SuppressLint("ResourceType") final ArrayAdapter<String> sortAdapter = new ArrayAdapter<String>(TrainingApprovalActivity.this, android.R.layout.simple_spinner_dropdown_item, sortItem);
            sortSpinner.setAdapter(sortAdapter);

            if (!searchQuery.equals("")) {
                searchInput.setText(searchQuery);
            }
            // Showing a stored date range also clears filterValue.
            if (!dateRangeQuery.equals("")) {
                dateRangeText.setText(dateRangeQuery);
                filterValue = "";
            }

            // Shows the sort direction currently held in sortOrder.
            if (sortOrder.equals("desc")) selectDescending();
            else selectAscending();

            // These buttons change only sortOrder and the buttons' look. No request is made until
            // something else reloads the list.
            descButton.setOnClickListener(v -> {
                sortOrder = "desc";
                selectDescending();
            });
            ascButton.setOnClickListener(v -> {
                sortOrder = "asc";
                selectAscending();
            });

            clearSearchButton.setOnClickListener(new ApprovalResetClickListener(this));

            sortSpinner.setSelection(sortIndex);
            sortSpinner.setOnItemSelectedListener(new ApprovalFilterSelectListener(this));

            dateRangeText.setOnClickListener(new ApprovalDatePickerListener(this));

            searchButton.setOnClickListener(new ApprovalSearchClickListener(this, dialog));

            dialog.show();
        });

    }

    /**
     * Walks the top-level fields of an error body with Jackson and appends to messageBuilder: a
     * "message" value is added as JSON text, an "errors" object is walked the same way, and any
     * array value is added on a new line with its brackets removed. For
     * {"message":"Invalid","errors":{"name":["required"]}} the builder ends up as "Invalid" then a
     * newline then "required", both still in quotes, which ApprovalResponseCallback strips. The
     * recursive call's return value is ignored because it writes to the same builder.
     */
    public String collectMessages(String jsonString) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        rootNode = mapper.readTree(jsonString);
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
            String input = field.getValue().toString();
            String firstChar = input.substring(0, 1);
            if (firstChar.equals("[")) {
                messageBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return messageBuilder.toString();
    }

    final void loadPage(String nameFilter, String filter, String sort, String ascending, String refId) {
        if (refId.equals("")) {
            // The page number comes from the page field, not from the parameters. The fixed list
            // of column names is sent with every request.
            apiService.getApprovalList("GET", apiToken, String.valueOf(page), "employee.employee_code, employee.employee_name, training_code, training_name", nameFilter, sort, ascending)
                    .enqueue(new Callback<TrainingResponse>() {
                        @Override
                        public void onResponse(Call<TrainingResponse> call, Response<TrainingResponse> response) {
                            // A response without a body marks the footer as failed with the HTTP
                            // message. loading stays true, so scrolling asks for nothing more
                            // until the failed page is requested again.
                            if (response.body() == null) {
                                adapter.setLoadMoreState(true, response.message());
                                return;
                            }
                            // The load-more footer is removed before the new rows are appended.
                            adapter.removeLoadMore();
                            adapter.release();
                            loading = false;
                            List<TrainingRecord> data = response.body().getResponses().getData();
                            adapter.addItems(data);
                            // With current page 2 of 3 a new footer is added. With 3 of 3 lastPage
                            // becomes true and ScrollPaginationListener stops.
                            if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                                adapter.addLoadMore();
                            } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                                lastPage = true;
                            }
                        }

                        @Override
                        public void onFailure(Call<TrainingResponse> call, Throwable t) {
                            t.printStackTrace();
                            adapter.setLoadMoreState(true, t.getMessage());
                        }
                    });
        } else {
            // Same handling as the list branch, but the per-participant endpoint also receives
            // refId.
            apiService.getApprovalListByParticipant("GET", apiToken, String.valueOf(page), "employee.employee_code, employee.employee_name, training_code, training_name", nameFilter, sort, ascending, refId)
                    .enqueue(new Callback<TrainingResponse>() {
                        @Override
                        public void onResponse(Call<TrainingResponse> call, Response<TrainingResponse> response) {
                            if (response.body() == null) {
                                adapter.setLoadMoreState(true, response.message());
                                return;
                            }
                            adapter.removeLoadMore();
                            adapter.release();
                            loading = false;
                            List<TrainingRecord> data = response.body().getResponses().getData();
                            adapter.addItems(data);
                            if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                                adapter.addLoadMore();
                            } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                                lastPage = true;
                            }
                        }

                        @Override
                        public void onFailure(Call<TrainingResponse> call, Throwable t) {
                            t.printStackTrace();
                            adapter.setLoadMoreState(true, t.getMessage());
                        }
                    });
        }
    }

    /**
     * Starts a fresh listing: it shows the loading dialog and installs a new layout manager, which
     * ApprovalResponseCallback later hands to ScrollPaginationListener.
     */
    final void loadFirstPage(String nameFilter, String filter, String sort, String ascending, String refId) {
        showLoading();
        layoutManager = new LinearLayoutManager(TrainingApprovalActivity.this);
        historyView.invalidate();
        historyView.setLayoutManager(layoutManager);

        // Paging state is reset so the scroll listener and ApprovalResponseCallback count from
        // page 1 again.
        page = 1;
        lastPage = false;

        if (refId.equals("")) {
            currentCall = apiService.getApprovalList("GET", apiToken, "1", "employee.employee_code, employee.employee_name, training_code, training_name", nameFilter, sort, ascending);
        } else {
            currentCall = apiService.getApprovalListByParticipant("GET", apiToken, "1", "employee.employee_code, employee.employee_name, training_code, training_name", nameFilter, sort, ascending, refId);
        }
        // The call is kept in currentCall before it is enqueued, so the callback can check it for
        // cancellation. The callback receives the query values for later pages.
        currentCall.enqueue(new ApprovalResponseCallback(this, refId, nameFilter, filter, sort, ascending));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate. After this, the managed labels object can no longer
        // be read.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

}
