/*
 * Shows a paged, searchable and sortable list of overtime letter team records fetched through
 * HrService. onCreate loads display labels from the Realm record with id 1 and requests page 1
 * through loadData. LoadCallback then fills the list and attaches HistoryPagingListener, which
 * calls loadMoreData for each further page. The search dialog writes the shared query fields
 * (searchKeyword, sortColumn, sortOrder, sortIndex) that swipe refresh, onRefresh and the apply
 * button read back. Paging state lives in pageNumber, isLoading and hasReachedEnd, which loadData
 * resets and the page callbacks update.
 */
package com.apps.HumanCloudz.Activity.OvertimeTeamModule;

import android.app.Dialog;
import android.app.ProgressDialog;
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

import com.apps.HumanCloudz.adapter.overtimeteam.OvertimeTeamAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import api.HrApiFactory;
import api.HrService;
import app.overtime2.OvertimeLetterResponse;
import app.overtime2.OvertimeLetterTeam;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OvertimeTeamFormHistoryActivity extends AppCompatActivity implements RefreshListener, DatePickerDialog.OnDateSetListener {

    /**
     * descIcon and ascIcon, like descLabel, ascLabel, descLayout and ascLayout below, belong to
     * the search dialog and are assigned only when it opens, so applyAscendingStyle and
     * applyDescendingStyle must not run before that.
     */
    ImageView backButton,
            searchButton,
            noDataImage,
            clearSearchButton,
            descIcon,
            ascIcon;
    TextView titleText,
            filterLabel,
            sortLabel,
            dateRangeLabel,
            dateRangeText,
            descLabel,
            ascLabel;
    Spinner filterSpinner,
            sortSpinner;
    Button applyButton;
    /**
     * Replaced by each showLoading call; LoadCallback dismisses whichever dialog this field holds
     * at that moment.
     */
    ProgressDialog progressDialog;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    private HrService historyService;
    SharedPreferences prefs;
    /**
     * These query fields hold the latest search and sort: the dialog and SortItemSelectedListener
     * write them, and refresh paths read them. filterKeyword is set empty in onCreate and not
     * changed by this class.
     */
    String apiToken,
            searchKeyword,
            filterKeyword,
            sortColumn,
            sortOrder;
    /**
     * Accumulator shared by parseErrorMessage and its recursive calls; callers clear it before a
     * new top-level parse.
     */
    StringBuilder errorMessages = new StringBuilder();
    /**
     * 1-based page to fetch next: loadData sets it to 1, and HistoryPagingListener increments it
     * before calling loadMoreData.
     */
    int pageNumber = 1;
    /**
     * True while a next page is in flight; loadMoreData clears it only on a successful response.
     */
    boolean isLoading = false;
    boolean hasReachedEnd = false;
    /**
     * Kept across dialog openings to refill the search box; the clear button resets these and
     * sortIndex.
     */
    String savedSearch = "";
    String savedDateRange = "";
    /**
     * Spinner position matching sortColumn, set by SortItemSelectedListener and restored when the
     * dialog reopens.
     */
    int sortIndex = 0;
    OvertimeTeamAdapter historyAdapter;
    LinearLayout descLayout,
            ascLayout;
    TextInputEditText searchInput;
    /**
     * Realm-managed record of display labels; any getter may return null, and each use here falls
     * back to an English default.
     */
    CloudRecord labels;
    Realm realm;

    /**
     * Holds the latest first-page call; LoadCallback touches views only for this call while it is
     * not canceled.
     */
    Call pendingCall;

    /**
     * Non-cancelable, so the user cannot dismiss it while page 1 loads; LoadCallback dismisses the
     * dialog held in this field.
     */
    private void showLoading(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Marks ascending as chosen: the ascending control turns blue with a white icon and label, and
     * the descending one turns grey. Each step branches on SDK level, using setBackgroundDrawable
     * before Jelly Bean and the theme-aware getDrawable from Lollipop.
     */
    void applyAscendingStyle(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else { descLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey)); }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        } else { descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey)); }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else { descLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey)); }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else { ascLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue)); }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        } else { ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white)); }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else { ascLabel.setTextColor(ContextCompat.getColor(this, R.color.putih)); }
    }

    /**
     * Mirror of applyAscendingStyle with the colors swapped, highlighting descending.
     */
    void applyDescendingStyle(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else { descLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue)); }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        } else { descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white)); }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else { descLabel.setTextColor(ContextCompat.getColor(this, R.color.putih)); }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else { ascLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey)); }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        } else { ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey)); }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else { ascLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey)); }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime_team_form_history);
        // Realm.init must precede building the configuration and calling getDefaultInstance;
        // deleteRealmIfMigrationNeeded drops stored data instead of failing when the schema has
        // changed.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        // The labels record is the one with id 1; findFirst returns null if no such record exists.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        String loginId = prefs.getString("login_id","");
        historyService = HrApiFactory.create(this);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);

        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title);
        searchButton = findViewById(R.id.main_item_ic);
        ImageView downloadButton = findViewById(R.id.iv_download);
        noDataImage = findViewById(R.id.image_no_data);
        recyclerView = findViewById(R.id.lv_history);
        RelativeLayout rootLayout = findViewById(R.id.root_layout);

        backButton.setOnClickListener(v -> finish());
        titleText.setText(labels.getHistoryLabel() == null ? "History" : labels.getHistoryLabel());
        refreshLayout = findViewById(R.id.srl_history);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");

        searchKeyword = "";
        filterKeyword = "";
        // The initial sort is newest-first by creation time; the sort spinner replaces sortColumn
        // with one of its own column names.
        sortColumn = "overtime_letter_team.created_at";
        sortOrder = "desc";

        loadData(searchKeyword, filterKeyword, sortColumn, sortOrder);
        // Swipe refresh reloads with the searchKeyword field, which the dialog's apply button
        // writes; the dialog also changes sortColumn and sortOrder.
        refreshLayout.setOnRefreshListener(() -> loadData(searchKeyword, filterKeyword, sortColumn, sortOrder));

        // Each tap builds a new dialog and rebinds the dialog view fields, so the listeners below
        // always act on the visible dialog.
        searchButton.setOnClickListener(v -> {
            Dialog dialog = new Dialog(OvertimeTeamFormHistoryActivity.this);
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
            applyButton = dialog.findViewById(R.id.btnSearch);
            descLayout = dialog.findViewById(R.id.desc_action);
            ascLayout = dialog.findViewById(R.id.asc_action);
            descIcon = dialog.findViewById(R.id.iv_desc_icon);
            ascIcon = dialog.findViewById(R.id.iv_asc_icon);
            descLabel = dialog.findViewById(R.id.tv_desc_label);
            ascLabel = dialog.findViewById(R.id.tv_asc_label);
            // Only search and sort are offered; the filter and date range controls are hidden.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);

            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);

            dateRangeLabel.setVisibility(View.GONE);
            dateRangeText.setVisibility(View.GONE);
            searchInput.setHint(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());
            applyButton.setText(labels.getSearchLabel() != null ? labels.getSearchLabel() : "Search");
            descLabel.setText(labels.getDescendingLabel() == null ? "Descending" : labels.getDescendingLabel());
            ascLabel.setText(labels.getAscendingLabel() == null ? "Ascending" : labels.getAscendingLabel());
            filterLabel.setText(labels.getFilterLabel() == null ? "Filter" : labels.getFilterLabel());
            sortLabel.setText(labels.getSortLabel() == null ? "Sort" : labels.getSortLabel());
            dateRangeLabel.setText(labels.getDateRangeLabel() == null ? "Date Range" : labels.getDateRangeLabel());
            dateRangeText.setText(labels.getDateLabel() == null ? "Date.." : labels.getDateLabel() + "..");

            // The order of this array defines spinner positions 0 to 6, which
            // SortItemSelectedListener mirrors in sortIndex; these label-or-default expressions
            // must match the ones it compares against.
            String[] sortArray = {
                    labels.getOvertimeLetterTeamCodeLabel() == null ? "Overtime Letter Team Code" : labels.getOvertimeLetterTeamCodeLabel(),
                    labels.getOvertimeLetterTeamNameLabel() == null ? "Overtime Letter Team Name" : labels.getOvertimeLetterTeamNameLabel(),
                    labels.getOvertimeLetterTeamDescriptionLabel() == null ? "Overtime Letter Team Description" : labels.getOvertimeLetterTeamDescriptionLabel(),
                    labels.getDetailCountLabel() == null ? "Detail Count" : labels.getDetailCountLabel(),
                    labels.getApproveCountLabel() == null ? "Approve Count" : labels.getApproveCountLabel(),
                    labels.getRejectCountLabel() == null ? "Reject Count" : labels.getRejectCountLabel(),
                    labels.getStatusLabel() == null ? "Status" : labels.getStatusLabel()
            };
            ArrayAdapter sortSpinnerArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, sortArray);
            sortSpinner.setAdapter(sortSpinnerArrayAdapter);

            // Restores the previous search text, keeping the input in step with searchKeyword
            // after an apply.
            if (!savedSearch.equals("")) { searchInput.setText(savedSearch);}

            if (!savedDateRange.equals("")) { dateRangeText.setText(savedDateRange);}

            // Restores the highlight from sortOrder; any value other than "desc" shows ascending.
            if(sortOrder.equals("desc")){
                applyDescendingStyle();
            } else {
                applyAscendingStyle();
            }

            // Changes sortOrder at once without reloading, so a swipe refresh after closing the
            // dialog without applying still uses the new order.
            descLayout.setOnClickListener(view -> {
                sortOrder = "desc";
                applyDescendingStyle();
            });

            ascLayout.setOnClickListener(view -> {
                sortOrder = "asc";
                applyAscendingStyle();
            });

            // Resets the saved values and the dialog's controls to their defaults without
            // reloading; the list changes only when apply is pressed or the list is refreshed.
            clearSearchButton.setOnClickListener(view -> {
                savedSearch = "";
                savedDateRange = "";
                sortIndex = 0;
                sortSpinner.setSelection(sortIndex);
                searchInput.setText(savedSearch);
                dateRangeText.setText(labels.getDateLabel() == null ? "Date.." : labels.getDateLabel() + "..");
                sortOrder = "desc";
                applyDescendingStyle();
            });

            dateRangeText.setOnClickListener(view -> {
                Calendar today = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(OvertimeTeamFormHistoryActivity.this,
                        today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
                );
                dpd.show(getFragmentManager(), "TimePickerDialog");
            });

            sortSpinner.setSelection(sortIndex);
            sortSpinner.setOnItemSelectedListener(new SortItemSelectedListener(OvertimeTeamFormHistoryActivity.this));

            // Apply copies the input into both savedSearch and searchKeyword so later refreshes
            // keep the search. It then reloads page 1 with the current sort, passing
            // savedDateRange as the filter argument.
            applyButton.setOnClickListener(view -> {
                savedSearch = Objects.requireNonNull(searchInput.getText()).toString();
                searchKeyword = savedSearch;
                loadData(savedSearch, savedDateRange, sortColumn, sortOrder);
                dialog.dismiss();
            });

            dialog.show();
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year_end, int monthOfYear_end, int dayOfMonth_end, int year_start, int monthOfYear_start, int dayOfMonth_start) {
    }

    /**
     * Fetches the page in pageNumber with the given query and appends it to the existing
     * historyAdapter, so it relies on LoadCallback having created that adapter first.
     */
    final void loadMoreData(String searchKeyword, String filterKeyword, String sortColumn, String sortOrder) {
        historyService.getOvertimeLetterTeamList(
                "GET",
                apiToken,
                String.valueOf(pageNumber),
                "overtime_letter_team_code, overtime_letter_team_name, overtime_letter_team_description",
                searchKeyword,
                sortColumn,
                sortOrder
        ).enqueue(new Callback<OvertimeLetterResponse>() {
            @Override
            public void onResponse(Call<OvertimeLetterResponse> call, Response<OvertimeLetterResponse> response) {
                // On an error status or a missing body, the adapter shows a retry with the HTTP
                // message, and isLoading stays true.
                if (!response.isSuccessful() || response.body() == null) {
                    historyAdapter.setShowRetry(true, response.message());
                    return;
                }
                historyAdapter.removeLoadingItem();

                historyAdapter.reset();

                // Cleared here, so HistoryPagingListener.isLoading reports false again.
                isLoading = false;
                List<OvertimeLetterTeam> results = response.body().getResponses().getData();
                historyAdapter.addItems(results);
                int currentPage = response.body().getResponses().getCurrentPage();

                // With lastPage 3, page 2 adds a new loading footer and page 3 sets hasReachedEnd.
                // equals compares the boxed page values, and a currentPage above lastPage changes
                // neither.
                if (currentPage < response.body().getResponses().getLastPage()) {
                    historyAdapter.addLoadingItem();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    hasReachedEnd = true;
                }
            }

            @Override
            public void onFailure(Call<OvertimeLetterResponse> call, Throwable t) {
                t.printStackTrace();

                // Failure shows the throwable's message in the adapter's retry; isLoading stays
                // true, as in the error branch.
                historyAdapter.setShowRetry(true, t.getMessage());
            }
        });
    }

    /**
     * Reissues the request for the current pageNumber with the activity's current query fields,
     * without changing pageNumber.
     */
    @Override
    public void onRefresh() {
        loadMoreData(searchKeyword, filterKeyword, sortColumn, sortOrder);
    }

    /**
     * Resets paging to page 1 and starts a fresh first-page request. The filter argument goes only
     * to LoadCallback, while the request carries the search, sort column and order.
     */
    private void loadData(String search, String filter, String sortBy, String sortSchem) {
        showLoading();
        // A new layout manager per load means the HistoryPagingListener attached later watches the
        // manager actually in use.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);

        pageNumber = 1;
        hasReachedEnd = false;

        // pendingCall is assigned before enqueue so LoadCallback can match this call; an earlier
        // call still in flight is no longer pendingCall, so its response is ignored.
        pendingCall = historyService.getOvertimeLetterTeamList(
                "GET",
                apiToken,
                "1",
                "overtime_letter_team_code, overtime_letter_team_name, overtime_letter_team_description",
                search,
                sortBy,
                sortSchem
        );

        pendingCall.enqueue(new LoadCallback(this,search,filter,sortBy,sortSchem));
    }

    // Collects "message" values and array values from an error body, descending into "errors".
    public String parseErrorMessage(String message) throws IOException {
        // Returns everything in errorMessages, including text from earlier calls, so callers clear
        // it first. For example, {"message":"Invalid","errors":{"name":["required"]}} appends
        // "Invalid" with its quotes, then the recursion adds a line separator and "required" with
        // its quotes but without brackets.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        com.fasterxml.jackson.databind.JsonNode rootNode = mapper.readTree(message);

        Iterator<Map.Entry<String, com.fasterxml.jackson.databind.JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, com.fasterxml.jackson.databind.JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: "+ "Key: " +  field.getKey() + "\tValue:" + field.getValue());

            if( field.getKey().equals("message") ){
                errorMessages.append(field.getValue().toString());
            }

            if( field.getKey().equals("errors") ){
                // The nested result is not used directly, because the recursive call appends into
                // the same errorMessages.
                parseErrorMessage(field.getValue().toString());
            }

            // Array values are detected by their JSON text starting with "["; their brackets are
            // stripped but inner quotes and commas stay, so ["a","b"] becomes "a","b".
            if ( field.getValue().toString().substring(0,1).equals("[") ) {
                errorMessages.append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[","").replace("]",""));
            }
        }

        return errorMessages.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate; labels, being Realm-managed, is not usable
        // afterwards.
        if (realm != null) {
            realm.close();
        }
    }
}
