/*
 * Shows the claim history for the stored API token as a paged list, with filter, sort and export
 * options. First-page loads go through loadClaims. It resets page and isLastPage and hands the
 * current search text, date range, sort column and order to ClaimListCallback2. Later pages come
 * from loadNextPage, driven by EndlessScrollListener through the shared page, isLoading and
 * isLastPage fields. The filter dialog edits those query fields and reloads on Search; the
 * download dialog turns the same fields plus chosen columns into multipart parts for the export
 * call. Screen text comes from the CloudRecord with id 1 in Realm, and each label falls back to an
 * English default when null.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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

import com.apps.HumanCloudz.adapter.claim.ClaimHistoryAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import api.claim.ClaimApi;
import api.claim.ClaimApiFactory;
import app.claim.Claim;
import app.claim.ClaimListResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDateSetListener so the range picker opened from the filter dialog reports back
 * through onDateSet, and RefreshListener so onRefresh can re-request the current page.
 */
public class ClaimFormHistoryActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener {
    TextView titleText, dateRangeLabel, filterLabel, sortLabel, dateRangeText;
    ImageView backButton, filterButton, downloadIcon, noDataImage, descIcon, ascIcon, clearSearchButton;
    TextInputEditText searchInput;
    RecyclerView historyList;
    ClaimApi claimService;
    ClaimHistoryAdapter historyAdapter;
    SharedPreferences prefs;
    LinearLayoutManager layoutManager;
    ProgressDialog dialog;
    /**
     * The query that refresh, edit/delete results and first-page reloads use. The filter dialog
     * keeps its own text in searchText; the date range it picks or clears is dateRange itself.
     */
    String apiToken, searchQuery, dateRange, sortColumn, sortOrder;
    RelativeLayout rootLayout;
    /**
     * Bound anew each time the filter dialog opens; highlightDescending and highlightAscending act
     * on these, so they only work once that dialog has been built.
     */
    LinearLayout descAction, ascAction;
    Spinner sortSpinner, filterSpinner;
    Button searchButton, downloadButton;
    SwipeRefreshLayout refreshLayout;
    /**
     * Shared accumulator for parseErrors: its recursive calls append here, and the outer call
     * returns the builder's whole content.
     */
    StringBuilder errorBuilder = new StringBuilder();
    /**
     * Page number the next loadNextPage call asks for; loadClaims sets it back to 1 and
     * EndlessScrollListener increments it before each next-page request.
     */
    int page = 1;
    /**
     * isLoading is set by EndlessScrollListener and cleared when a next page's body arrives;
     * isLastPage is reset by loadClaims and set once the server reports its current page equals
     * its last page.
     */
    boolean isLoading = false, isLastPage = false;
    /**
     * Multipart text parts for the export request; tokenPart is built once in onCreate, while the
     * query parts are rebuilt each time the download dialog opens, so they hold the query as it
     * stood then.
     */
    RequestBody tokenPart, fieldsPart, dateRangePart, searchPart,
            datePart, sortColumnPart, sortOrderPart, columnPart;
    /**
     * Keys are column[0], column[1] and so on in the order columns were picked; LinkedHashMap
     * keeps that order in the request.
     */
    LinkedHashMap<String, RequestBody> columnParts = new LinkedHashMap<>();
    /**
     * Column names picked in the download dialog; emptied together with columnParts when that
     * dialog is dismissed.
     */
    ArrayList<String> selectedColumn;
    CheckBox checkEmployeeCode, checkEmployeeName, checkClaimCode, checkClaimName, checkClaimNominal,
            checkClaimType, checkClaimDescription, checkClaimDate, checkSelectAll;
    /**
     * Text last submitted from the filter dialog, used to refill its search box on reopening; kept
     * apart from searchQuery, which drives the requests.
     */
    String searchText = "";
    /**
     * Sort spinner index restored when the filter dialog reopens; Clear sets it back to 0, the
     * Time Created entry.
     */
    int sortPosition = 0;
    /**
     * Managed Realm object read from realm for every label on this screen; onDestroy closes that
     * realm.
     */
    CloudRecord labels;
    Realm realm;
    /**
     * Most recent first-page call started by loadClaims.
     */
    Call claimCall;
    TextView descLabel, ascLabel;

    /**
     * Makes a new progress dialog on every call and stores it in dialog; setCancelable(false)
     * stops the back key or an outside tap from dismissing it while loadClaims waits for page one.
     */
    private void showProgress() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("\tLoading...");
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Marks Descending as the active sort direction: blue background, white icon and white text on
     * descAction, grey on ascAction. The Build checks use setBackgroundDrawable before Jelly Bean
     * and the theme-aware getDrawable from Lollipop on.
     */
    void highlightDescending() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(ClaimFormHistoryActivity.this, R.drawable.shape_desc_blue));
        else
            descAction.setBackground(ContextCompat.getDrawable(ClaimFormHistoryActivity.this, R.drawable.shape_desc_blue));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        else
            descLabel.setTextColor(ContextCompat.getColor(ClaimFormHistoryActivity.this, R.color.putih));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(ClaimFormHistoryActivity.this, R.drawable.shape_asc_grey));
        else
            ascAction.setBackground(ContextCompat.getDrawable(ClaimFormHistoryActivity.this, R.drawable.shape_asc_grey));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        else
            ascLabel.setTextColor(ContextCompat.getColor(ClaimFormHistoryActivity.this, R.color.color_text_searc_grey));
    }

    /**
     * Only request code 1 is handled. When the launched screen returns OK with value_code
     * edited_success or delete_success, the list reloads from page one with the stored query so
     * the change shows. Other codes and cancellations leave the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            switch (resultCode) {
                case RESULT_OK:
                    String code = data.getStringExtra("value_code");

                    switch (code) {
                        case "edited_success":
                            loadClaims(searchQuery, dateRange, sortColumn, sortOrder);
                            break;
                        case "delete_success":
                            loadClaims(searchQuery, dateRange, sortColumn, sortOrder);
                            break;
                    }
                    break;
                case RESULT_CANCELED:
                    break;
            }
        }
    }

    /**
     * Binds the screen, reads the API token from the HCIPref preferences and sets the default
     * query: no search, no date range, newest created first. It then opens Realm for labels,
     * starts the first load and wires the swipe refresh, download and filter actions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_form_history);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title);
        filterButton = findViewById(R.id.main_item_ic);
        downloadIcon = findViewById(R.id.iv_download);
        noDataImage = findViewById(R.id.image_no_data);
        historyList = findViewById(R.id.lv_history);
        rootLayout = findViewById(R.id.root_layout);
        backButton.setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.srl_history);
        claimService = ClaimApiFactory.create(this);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        searchQuery = "";
        dateRange = "";
        // Starting order is claim.created_at descending, which the filter dialog shows as the
        // Descending highlight because sortOrder is desc.
        sortColumn = "claim.created_at";
        sortOrder = "desc";
        selectedColumn = new ArrayList<>();
        // apiToken and tokenPart are read once per activity instance and reused by every list and
        // export request.
        tokenPart = RequestBody.create(MediaType.parse("text/plain"), apiToken);
        //realm
        Realm.init(this);
        // Realm is set up and made the default here; deleteRealmIfMigrationNeeded wipes stored
        // data on a schema change instead of migrating it.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
        realm = Realm.getDefaultInstance();
        // Labels live in the CloudRecord whose id is 1; findFirst returns that one record.
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        labels = realmQuery.findFirst();
        String loginID = prefs.getString("login_id", "");
        titleText.setText(labels.getHistoryLabel() == null ? "History" : labels.getHistoryLabel());

        loadClaims(searchQuery, dateRange, sortColumn, sortOrder);
        // Pull to refresh always restarts at page one with the stored query, unlike onRefresh,
        // which re-requests the current page.
        refreshLayout.setOnRefreshListener(() -> loadClaims(searchQuery, dateRange, sortColumn, sortOrder));
        // Each tap builds a new download dialog, and the export uses the search, date range and
        // sort as stored at the moment it opens.
        downloadIcon.setOnClickListener(v -> {
            Dialog dialogDownload = new Dialog(ClaimFormHistoryActivity.this);
            dialogDownload.setContentView(R.layout.dialog_download_claim);
            dialogDownload.setTitle(labels.getChooseFieldToDownloadLabel()
                    == null ? "Choose Field To Download"
                    : labels.getChooseFieldToDownloadLabel());
            Window window = dialogDownload.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            // Fixed field list sent with every export; only the search, date range and sort parts
            // vary between requests.
            fieldsPart = RequestBody.create(MediaType.parse("text/plain"),
                    "claim_description, " +
                            "current_approver.employee_code , current_approver.employee_name, " +
                            "approve_status.param_code, approve_status.param_name");
            // dateRangePart names the date columns, while datePart carries the picked range text
            // itself, which is empty when no range is set.
            dateRangePart = RequestBody.create(MediaType.parse("text/plain"), "start_date, end_date");
            searchPart = RequestBody.create(MediaType.parse("text/plain"), searchQuery);
            datePart = RequestBody.create(MediaType.parse("text/plain"), dateRange);
            sortColumnPart = RequestBody.create(MediaType.parse("text/plain"), sortColumn);
            sortOrderPart = RequestBody.create(MediaType.parse("text/plain"), sortOrder);
            checkEmployeeCode = dialogDownload.findViewById(R.id.cb_claim_employee_code);
            checkEmployeeName = dialogDownload.findViewById(R.id.cb_claim_employee_name);
            checkClaimCode = dialogDownload.findViewById(R.id.cb_claim_code);
            checkClaimName = dialogDownload.findViewById(R.id.cb_claim_name);
            checkClaimNominal = dialogDownload.findViewById(R.id.cb_claim_nominal);
            checkClaimType = dialogDownload.findViewById(R.id.cb_claim_type);
            checkClaimDescription = dialogDownload.findViewById(R.id.cb_claim_description);
            checkClaimDate = dialogDownload.findViewById(R.id.cb_claim_date);
            checkSelectAll = dialogDownload.findViewById(R.id.cb_claim_select_all);
            downloadButton = dialogDownload.findViewById(R.id.btn_download_claim_dialog);
            checkSelectAll.setText(labels.getSelectAllLabel()
                    == null ? "Select All"
                    : labels.getSelectAllLabel());
            checkEmployeeCode.setText(labels.getEmployeeCodeLabel()
                    == null ? "Employee Code"
                    : labels.getEmployeeCodeLabel());
            checkEmployeeName.setText(labels.getEmployeeNameLabel()
                    == null ? "Employee Name"
                    : labels.getEmployeeNameLabel());
            checkClaimCode.setText(labels.getClaimCodeLabel()
                    == null ? "Claim Code"
                    : labels.getClaimCodeLabel());
            checkClaimName.setText(labels.getClaimNameLabel()
                    == null ? "Claim Name"
                    : labels.getClaimNameLabel());
            checkClaimNominal.setText(labels.getClaimNominalLabel()
                    == null ? "Claim Nominal"
                    : labels.getClaimNominalLabel());
            checkClaimType.setText(labels.getClaimTypeLabel()
                    == null ? "Claim Type"
                    : labels.getClaimTypeLabel());
            checkClaimDescription.setText(labels.getClaimDescriptionLabel()
                    == null ? "Claim Description"
                    : labels.getClaimDescriptionLabel());
            checkClaimDate.setText(labels.getClaimDateLabel()
                    == null ? "Claim Date"
                    : labels.getClaimDateLabel());
            downloadButton.setText(labels.getDownloadLabel()
                    == null ? "Download"
                    : labels.getDownloadLabel());
            // Select All only pushes its own state onto the eight boxes; ticking boxes one by one
            // never changes Select All.
            checkSelectAll.setOnClickListener(checkBox -> {
                if (checkSelectAll.isChecked()) {
                    checkEmployeeCode.setChecked(true);
                    checkEmployeeName.setChecked(true);
                    checkClaimCode.setChecked(true);
                    checkClaimName.setChecked(true);
                    checkClaimNominal.setChecked(true);
                    checkClaimType.setChecked(true);
                    checkClaimDescription.setChecked(true);
                    checkClaimDate.setChecked(true);
                } else {
                    checkEmployeeCode.setChecked(false);
                    checkEmployeeName.setChecked(false);
                    checkClaimCode.setChecked(false);
                    checkClaimName.setChecked(false);
                    checkClaimNominal.setChecked(false);
                    checkClaimType.setChecked(false);
                    checkClaimDescription.setChecked(false);
                    checkClaimDate.setChecked(false);
                }
            });
            // Collects ticked boxes in a fixed order. With Employee Code and Claim Date ticked,
            // selectedColumn holds those two strings and the request gets column[0] and column[1].
            // With nothing ticked, no column parts are sent.
            downloadButton.setOnClickListener(button -> {
                if (checkEmployeeCode.isChecked()) selectedColumn.add(getString(R.string.claim_employee_code));
                if (checkEmployeeName.isChecked()) selectedColumn.add(getString(R.string.claim_employee_name));
                if (checkClaimCode.isChecked()) selectedColumn.add(getString(R.string.claim_code));
                if (checkClaimName.isChecked()) selectedColumn.add(getString(R.string.claim_name));
                if (checkClaimNominal.isChecked()) selectedColumn.add(getString(R.string.claim_nominal));
                if (checkClaimType.isChecked()) selectedColumn.add(getString(R.string.claim_type));
                if (checkClaimDescription.isChecked()) selectedColumn.add(getString(R.string.claim_description));
                if (checkClaimDate.isChecked()) selectedColumn.add(getString(R.string.claim_date));
                Snackbar.make(rootLayout, "Download started",
                        Snackbar.LENGTH_LONG).show();
                // Keys come from the list index, so put replaces any entry already stored under
                // the same index.
                for (int i = 0; i < selectedColumn.size(); i++) {
                    columnPart = RequestBody.create(MediaType.parse("text/plain"), selectedColumn.get(i));
                    columnParts.put("column[" + i + "]", columnPart);
                }
                // Inside the lambda, this is still the activity, and DownloadFileResponseCallback
                // receives it together with the dialog.
                claimService.downloadClaims(columnParts, tokenPart, fieldsPart, dateRangePart,
                        searchPart, datePart, sortColumnPart, sortOrderPart
                ).enqueue(new DownloadFileResponseCallback(this, dialogDownload));
            });

            // Clearing both collections on dismiss keeps one dialog's column choices out of the
            // next dialog's request.
            dialogDownload.setOnDismissListener(dialogInterface -> {
                selectedColumn.clear();
                columnParts.clear();
            });
            dialogDownload.show();
        });

        // Builds a new filter dialog on each tap and rebinds the shared view fields to it, so
        // onDateSet and the highlight methods act on the dialog currently shown.
        filterButton.setOnClickListener(v -> {
            final Dialog searchDialog = new Dialog(ClaimFormHistoryActivity.this);
            searchDialog.setContentView(R.layout.search_modal_new);
            searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            //binding layout
            filterLabel = searchDialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = searchDialog.findViewById(R.id.spin_filter);
            sortLabel = searchDialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = searchDialog.findViewById(R.id.spin_sort);
            dateRangeLabel = searchDialog.findViewById(R.id.lang_date_range_tv);
            dateRangeText = searchDialog.findViewById(R.id.txtdate_range);
            searchInput = searchDialog.findViewById(R.id.txtsearch);
            clearSearchButton = searchDialog.findViewById(R.id.clear_search);
            searchButton = searchDialog.findViewById(R.id.btnSearch);
            descAction = searchDialog.findViewById(R.id.desc_action);
            ascAction = searchDialog.findViewById(R.id.asc_action);
            descIcon = searchDialog.findViewById(R.id.iv_desc_icon);
            ascIcon = searchDialog.findViewById(R.id.iv_asc_icon);
            descLabel = searchDialog.findViewById(R.id.tv_desc_label);
            ascLabel = searchDialog.findViewById(R.id.tv_asc_label);
            // set label
            filterLabel.setVisibility(View.GONE);
            // Only the sort and date range controls are shown here; the filter label and spinner
            // stay hidden.
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeText.setVisibility(View.VISIBLE);
            searchInput.setHint(labels.getSearchLabel()
                    == null ? "Search"
                    : labels.getSearchLabel());
            searchButton.setText(labels.getSearchLabel()
                    != null ? labels.getSearchLabel()
                    : "Search");
            descLabel.setText(labels.getDescendingLabel()
                    == null ? "Descending"
                    : labels.getDescendingLabel());
            ascLabel.setText(labels.getAscendingLabel()
                    == null ? "Ascending"
                    : labels.getAscendingLabel());
            filterLabel.setText(labels.getFilterLabel()
                    == null ? "Filter"
                    : labels.getFilterLabel());
            sortLabel.setText(labels.getSortLabel()
                    == null ? "Sort"
                    : labels.getSortLabel());
            dateRangeLabel.setText(labels.getDateRangeLabel()
                    == null ? "Date Range"
                    : labels.getDateRangeLabel());
            // Placeholder is the date label followed by two dots, or Date.. when the label is
            // null; Clear restores the same text.
            dateRangeText.setText(labels.getDateLabel()
                    == null ? "Date.."
                    : labels.getDateLabel() + "..");
            // Seven sort options in a fixed order; spinner positions index into this array, and
            // position 0 is Time Created.
            final String[] items = new String[]{
                    labels.getTimeCreatedLabel()
                            == null ? "Time Created" : labels.getTimeCreatedLabel(),
                    labels.getClaimDateLabel()
                            == null ? "Claim Date" : labels.getClaimDateLabel(),
                    labels.getClaimTypeLabel()
                            == null ? "Claim Type" : labels.getClaimTypeLabel(),
                    labels.getDescriptionLabel()
                            == null ? "Description" : labels.getDescriptionLabel(),
                    labels.getNominalLabel()
                            == null ? "Nominal" : labels.getNominalLabel(),
                    labels.getCurrentApproverNameLabel()
                            == null ? "Current Approver Name" : labels.getCurrentApproverNameLabel(),
                    labels.getApprovalStatusLabel()
                            == null ? "Approval Status" : labels.getApprovalStatusLabel()};
            ArrayAdapter sortAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items);
            sortSpinner.setAdapter(sortAdapter);
            //remember search filter
            if (!searchText.equals("")) searchInput.setText(searchText);
            // Restores the last submitted search text, the picked range and the sort direction; an
            // empty string means there is nothing to restore.
            if (!dateRange.equals("")) dateRangeText.setText(dateRange);
            if (sortOrder.equals("desc")) {
                highlightDescending();
            } else {
                highlightAscending();
            }
            // Tapping a direction writes sortOrder at once, so even without Search, the next swipe
            // refresh or download uses it.
            descAction.setOnClickListener(layout -> {
                sortOrder = "desc";
                highlightDescending();
            });
            ascAction.setOnClickListener(layout -> {
                sortOrder = "asc";
                highlightAscending();
            });

            // Resets the dialog state, dateRange included. Nothing reloads until Search is tapped.
            clearSearchButton.setOnClickListener(button -> {
                searchText = "";
                dateRange = "";
                sortPosition = 0;
                sortSpinner.setSelection(sortPosition);//sorting name created at
                searchInput.setText(searchText);
                dateRangeText.setText(labels.getDateLabel()
                        == null ? "Date.."
                        : labels.getDateLabel() + "..");
                sortOrder = "desc";
                highlightDescending();
            });
            // The picker opens on today's date and reports the chosen start and end through
            // onDateSet.
            dateRangeText.setOnClickListener(textView -> {//dateRange
                Calendar today = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog
                        .newInstance(ClaimFormHistoryActivity.this,
                                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                dpd.show(getFragmentManager(), "TimePickerDialog");
            });
            // Restores the earlier spinner position before ClaimSortSelectionListener is attached.
            sortSpinner.setSelection(sortPosition);
            sortSpinner.setOnItemSelectedListener(new ClaimSortSelectionListener(this));
            // Copies the box into searchText to refill the dialog and into searchQuery for
            // refreshes, downloads and edit reloads, then reloads from page one and closes.
            // requireNonNull throws if the field has no Editable.
            searchButton.setOnClickListener(button -> {
                searchText = Objects.requireNonNull(searchInput.getText()).toString();
                searchQuery = searchText;
                loadClaims(searchText, dateRange, sortColumn, sortOrder);
                searchDialog.dismiss();
            });
            searchDialog.show();
        });
    }

    /**
     * Asks again for the page number currently in page, with the stored query, without resetting
     * page or the list.
     */
    @Override
    public void onRefresh() {
        loadNextPage(searchQuery, dateRange, sortColumn, sortOrder);
    }

    /**
     * Flattens a JSON error body into errorBuilder and returns its whole content. A message field
     * is appended, and an errors object is walked by a recursive call into the same builder. Any
     * field whose value is an array goes on a new line with brackets removed. For
     * {"message":"Invalid","errors":{"claim_date":["required"]}} the result is "Invalid", a line
     * break, then "required", each still in JSON quotes. Malformed JSON makes readTree throw
     * IOException to the caller.
     */
    public String parseErrors(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;

        rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            // toString on a text node keeps its JSON quotes, so the message is appended quoted.
            if (field.getKey().equals("message")) {
                errorBuilder.append(field.getValue().toString());
            }
            // The recursive call's return value is ignored; its text is already in the shared
            // builder.
            if (field.getKey().equals("errors")) {
                parseErrors(field.getValue().toString());
            }
            // Array values start with [ in their JSON form; stripping the brackets leaves the
            // quoted, comma-separated items.
            if (field.getValue().toString().substring(0, 1).equals("["))
                errorBuilder.
                        append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
        }
        return errorBuilder.toString();
    }

    /**
     * Starts over from page one. It shows progress, gives the list a new layout manager, resets
     * page and isLastPage, then requests page 1 with the given query. ClaimListCallback2 keeps its
     * own copy of that query, which EndlessScrollListener reuses for later pages.
     */
    private void loadClaims(String searchQuery, String dateRange, String sortColumn, String sortOrder) {
        showProgress();
        layoutManager = new LinearLayoutManager(this);
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);
        // drop listeners of earlier loads so paging follows the current query
        historyList.clearOnScrollListeners();
        page = 1;
        isLastPage = false;
        // The field list and the claim_date date column match the ones loadNextPage sends, so
        // later pages line up with the first.
        claimCall = claimService.getClaimList(apiToken, "GET", "1",
                "claim_description, claim_type.param_name, " +
                        "current_approver.employee_name, approve_status.param_name",
                searchQuery, "claim_date", dateRange, sortColumn, sortOrder);
        claimCall
                .enqueue(new ClaimListCallback2(this, searchQuery, dateRange, sortColumn, sortOrder));
    }

    /**
     * Requests the page held in page with the given query and appends the result to the adapter
     * instead of replacing the list.
     */
    void loadNextPage(String searchQuery, String dateRange, String sortColumn, String sortOrder) {
        claimService.getClaimList(apiToken, "GET", String.valueOf(page),
                "claim_description, claim_type.param_name, " +
                        "current_approver.employee_name, approve_status.param_name",
                searchQuery, "claim_date", dateRange, sortColumn, sortOrder
        ).enqueue(new Callback<ClaimListResponse>() {
            @Override
            public void onResponse(Call<ClaimListResponse> call, Response<ClaimListResponse> response) {
                // No body, as with an error status, puts the adapter in its error state with the
                // HTTP message and stops before any paging flags change.
                if (response.body() == null) {
                    historyAdapter.setShowError(true, response.message());
                    return;
                }
                // Removes the loading footer before new items are appended.
                historyAdapter.hideLoading();
                historyAdapter.reset();
                isLoading = false;
                List<Claim> result = response.body().getResponses().getData();
                historyAdapter.addItems(result);
                // Current below last means more pages exist, so the footer comes back: current 2
                // of 5 shows it, while current 5 of 5 sets isLastPage.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    historyAdapter.showLoading();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    isLastPage = true;
                }
            }

            // Network or parsing failures show the adapter's error state with the throwable's
            // message.
            @Override
            public void onFailure(Call<ClaimListResponse> call, Throwable t) {
                t.printStackTrace();
                historyAdapter.setShowError(true, t.getMessage());
            }
        });
    }

    /**
     * Receives the picked start and end, builds yyyy-MM-dd strings from them and writes the range
     * into dateRange and the open dialog's dateRangeText.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        Date startDate = null, endDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Picker months are 0-based, hence the +1. Parsing and reformatting pads single
            // digits, so monthStart 2 becomes 3 and is written as 03, and day 7 as 07.
            String sdate = yearStart + "-" + (monthStart + 1) + "-" + dayStart;
            startDate = sdf.parse(sdate);
            String edate = yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd;
            endDate = sdf.parse(edate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Stored as "start - end" in dateRange, which the dialog also shows.
        dateRange = sdf.format(startDate) + " - " + sdf.format(endDate);
        dateRangeText.setText(dateRange);
    }

    /**
     * Mirror of highlightDescending: Ascending gets the blue look and Descending goes grey, with
     * the same API-level branches.
     */
    void highlightAscending() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(ClaimFormHistoryActivity.this, R.drawable.shape_desc_grey));
        else
            descAction.setBackground(ContextCompat.getDrawable(ClaimFormHistoryActivity.this, R.drawable.shape_desc_grey));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        else
            descLabel.setTextColor(ContextCompat.getColor(ClaimFormHistoryActivity.this, R.color.color_text_searc_grey));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(ClaimFormHistoryActivity.this, R.drawable.shape_asc_blue));
        else
            ascAction.setBackground(ContextCompat.getDrawable(ClaimFormHistoryActivity.this, R.drawable.shape_asc_blue));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        else
            ascLabel.setTextColor(ContextCompat.getColor(ClaimFormHistoryActivity.this, R.color.putih));
    }

    /**
     * Closes the Realm instance opened in onCreate, after which the managed labels object can no
     * longer be read.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
