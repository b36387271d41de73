/*
 * Shows a paged history of shift switch requests from a remote API, with a search dialog that sets
 * search text, a date range and the sort order. onCreate reads UI labels cached in Realm and the
 * stored API token, then calls loadHistory for page 1. WeldaVioHistoryCallback handles that first
 * page. When more pages exist it attaches WeldaVioHistoryScrollListener, which increments
 * pageNumber and calls fetchHistory to append later pages. The filter fields, pageNumber,
 * isLoading and isLastPage are shared by these three classes. Dialog edits are held in pending
 * fields and only become the active filters when Search is pressed.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.history.WeldaVioHistoryAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.shift5.WeldaVioApi;
import app.shift5.WeldaVioApiFactory;
import app.weldavio.WeldaVioRequest;
import app.weldavio.WeldaVioResponse;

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

public class WeldaVioHistoryActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener {
    WeldaVioApi apiService;
    WeldaVioHistoryAdapter historyAdapter;
    ProgressDialog progressDialog;
    RecyclerView historyList;
    SwipeRefreshLayout swipeRefresh;
    ImageView backButton, mainItemIcon, noDataImage;
    TextView titleView;
    LinearLayout ascAction,descAction;
    ImageView ascIcon,descIcon;
    TextView ascLabel,descLabel;
    /**
     * Spinner position restored each time the dialog opens; the clear button resets it to 0.
     */
    int sortPosition;
    SharedPreferences prefs;
    String apiToken;
    Realm realm;
    CloudRecord labels;
    LinearLayoutManager layoutManager;
    /**
     * Buffer that recursive parseErrorMessages calls append to; the callback replaces it with a
     * new builder before each parse so earlier errors do not carry over.
     */
    StringBuilder errorMessages = new StringBuilder();
    /**
     * These are the filters pull-to-refresh and onRefresh reuse. onCreate sets them to their
     * defaults, and Search to the dialog's inputs.
     */
    String searchFilter, dateFilter, sortColumn, sortOrder; //Search filter stuff
    /**
     * Views of the search dialog, rebound each time the dialog opens; the highlight methods and
     * onDateSet act on whichever dialog was opened last.
     */
    TextView filterLabel,sortLabel,dateRangeLabel,dateRangeValue;
    TextInputEditText searchInput;
    ImageView clearSearch;
    Button searchButton;
    /**
     * searchText remembers the last submitted text; pendingDateRange and pendingSortOrder are what
     * the dialog shows and what Search copies into the active filters.
     */
    String searchText = "", pendingDateRange = "", pendingSortOrder = "desc";
    Spinner filterSpinner, sortSpinner;
    /**
     * The latest page-1 call; the callback checks its canceled state before touching any views.
     */
    Call<WeldaVioResponse> historyCall;
    /**
     * Page sent by fetchHistory; loadHistory resets it to 1 and the scroll listener increments it
     * before each fetch.
     */
    int pageNumber = 1;
    /**
     * Read by the scroll listener; it sets this true before a fetch, and fetchHistory sets it
     * false on a successful body.
     */
    boolean isLoading = false;
    /**
     * Set once the response's current page equals its last page; loadHistory clears it for a new
     * query.
     */
    boolean isLastPage = false;
    /**
     * Creates a new non-cancelable dialog on each call and keeps only the latest one in
     * progressDialog, which the callback dismisses on response or failure.
     */
    private void  showLoading(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Marks ascending as chosen: blue background with a white icon and text, while descending is
     * greyed. It may only run after the dialog lambda has bound these views. Jelly Bean checks
     * pick setBackground over the older setBackgroundDrawable, and Lollipop checks pick the
     * theme-aware getDrawable.
     */
    void highlightAscending(){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_desc_grey));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_desc_grey));
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, this.getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this,R.color.color_text_searc_grey));
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_asc_blue));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_asc_blue));
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, this.getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this,R.color.putih));
        }
    }

    /**
     * Mirror of highlightAscending: descending gets the blue background and white icon and text,
     * and ascending is greyed.
     */
    void  highlightDescending(){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_desc_blue));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_desc_blue));
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, this.getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this,R.color.putih));
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_asc_grey));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_asc_grey));
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, this.getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this,R.color.color_text_searc_grey));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; any other code or result leaves the list
        // unchanged.
        if(requestCode == 1) {
            if(resultCode == Activity.RESULT_OK) {
                // Reload the list after a request was edited or deleted
                switch (data.getStringExtra("value_code"))
                {
                    // Both outcomes restart from page 1 with the active filters, not the pending
                    // dialog values.
                    case "delete_success":
                        loadHistory(searchFilter,dateFilter,sortColumn,sortOrder);
                        break;
                    case "edited_success":
                        loadHistory(searchFilter,dateFilter,sortColumn,sortOrder);
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_switch_history);
        // Realm must be initialized and given its default configuration before getDefaultInstance.
        // With deleteRealmIfMigrationNeeded, a schema change wipes the local cache instead of
        // migrating it.
        Realm.init(this);
        RealmConfiguration.Builder realmBuilder = new RealmConfiguration.Builder();
        realmBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmBuilder.build());
        realm=Realm.getDefaultInstance();
        // Screen labels come from the record with id 1.
        RealmQuery<CloudRecord> cmsQuery = realm.where(CloudRecord.class);
        cmsQuery.equalTo("id", 1);
        labels = cmsQuery.findFirst();
        // Without a cached record, a new CloudRecord stands in, and each null label below falls
        // back to its English default.
        if (labels == null) {
            labels = new CloudRecord();
        }
        apiService= WeldaVioApiFactory.create(this);
        prefs=getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Sent with every history request; it is an empty string when no token is stored.
        apiToken=prefs.getString("api_token","");
        backButton=(ImageView)findViewById(R.id.back_button);
        titleView=(TextView)findViewById(R.id.title);
        mainItemIcon=(ImageView)findViewById(R.id.main_item_ic);
        noDataImage=(ImageView)findViewById(R.id.image_no_data);
        historyList=(RecyclerView)findViewById(R.id.lv_history);
        RelativeLayout loadingLayout = (RelativeLayout)findViewById(R.id.root_layout);
        swipeRefresh=(SwipeRefreshLayout)findViewById(R.id.srl_history);
        titleView.setText(labels.getHistoryLabel()==null? "History": labels.getHistoryLabel());
        backButton.setOnClickListener(view->finish());

        // Initial query: no search text, no date range, newest created first.
        searchFilter = "";
        dateFilter = "";
        sortColumn = "shift_switch_request.created_at";
        sortOrder = "desc";
        loadHistory(searchFilter,dateFilter,sortColumn,sortOrder);
        // Pull-to-refresh reruns page 1 with the active filters, replacing the list and its
        // adapter.
        swipeRefresh.setOnRefreshListener(() -> loadHistory(searchFilter,dateFilter,sortColumn,sortOrder));
        // The dialog and its view fields are rebuilt on every tap, so state that must survive
        // reopening lives in the activity's pending fields.
        mainItemIcon.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.search_modal_new);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            filterLabel=(TextView)dialog.findViewById(R.id.lang_filter_tv);
            filterSpinner=(Spinner)dialog.findViewById(R.id.spin_filter);
            sortLabel=(TextView)dialog.findViewById(R.id.lang_sort_tv);
            sortSpinner=(Spinner)dialog.findViewById(R.id.spin_sort);
            dateRangeLabel=(TextView)dialog.findViewById(R.id.lang_date_range_tv);
            dateRangeValue=(TextView)dialog.findViewById(R.id.txtdate_range);
            searchInput=(TextInputEditText) dialog.findViewById(R.id.txtsearch);
            clearSearch=(ImageView)dialog.findViewById(R.id.clear_search);
            searchButton =(Button)dialog.findViewById(R.id.btnSearch);
            descAction=(LinearLayout)dialog.findViewById(R.id.desc_action);
            ascAction=(LinearLayout)dialog.findViewById(R.id.asc_action);
            descIcon=(ImageView)dialog.findViewById(R.id.iv_desc_icon);
            ascIcon=(ImageView)dialog.findViewById(R.id.iv_asc_icon);
            descLabel=(TextView)dialog.findViewById(R.id.tv_desc_label);
            ascLabel=(TextView)dialog.findViewById(R.id.tv_asc_label);
            // This screen hides the filter spinner and shows the sort and date range controls.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeValue.setVisibility(View.VISIBLE);
            searchInput.setHint(labels.getSearchLabel()==null?"Search":labels.getSearchLabel());
            searchButton.setText(labels.getSearchLabel()!=null ? labels.getSearchLabel() : "Search");
            descLabel.setText(labels.getDescendingLabel()==null?"Descending":labels.getDescendingLabel());
            ascLabel.setText(labels.getAscendingLabel()==null?"Ascending":labels.getAscendingLabel());
            filterLabel.setText(labels.getFilterLabel()==null?"Filter":labels.getFilterLabel());
            sortLabel.setText(labels.getSortLabel()==null?"Sort":labels.getSortLabel());
            dateRangeLabel.setText(labels.getDateRangeLabel()==null?"Date Range":labels.getDateRangeLabel());
            // A cached date label gets ".." appended; the default already has it.
            dateRangeValue.setText(labels.getDateLabel()==null?"Date..":labels.getDateLabel()+"..");
            // Eight entries in fixed order. Position 0, the time-created option, is the one the
            // clear button resets to.
            String[] mySpinnerDataList = {labels.getTimeCreatedLabel()==null?"Time Created":labels.getTimeCreatedLabel(),
                    labels.getShiftDateLabel()==null?"Shift Date":labels.getShiftDateLabel(),
                    labels.getShiftNumberLabel()==null?"Shift Number":labels.getShiftNumberLabel(),
                    labels.getEmployeeSwitchLabel()==null?"Employee Switch":labels.getEmployeeSwitchLabel(),
                    labels.getShiftDateSwitchLabel()==null?"Shift Date Switch":labels.getShiftDateSwitchLabel(),
                    labels.getShiftNumberSwitchLabel()==null?"Shift Number Switch":labels.getShiftNumberSwitchLabel(),
                    labels.getCurrentApproverNameLabel()==null?"Current Approver Name":labels.getCurrentApproverNameLabel(),
                    labels.getApprovalStatusLabel()==null?"Approval Status":labels.getApprovalStatusLabel()};
            ArrayAdapter<String> mySpinnerAdapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, mySpinnerDataList);
            sortSpinner.setAdapter(mySpinnerAdapter);
            // Restores the last submitted text and the picked range when the dialog is reopened.
            if(!searchText.equals("")) {
                searchInput.setText(searchText);
            }
            if(!pendingDateRange.equals("")) {
                dateRangeValue.setText(pendingDateRange);
            }
            // The toggle highlight follows the pending order, so an unsubmitted choice survives
            // reopening.
            if(pendingSortOrder.equals("desc")) {
                highlightDescending();
            } else {
                highlightAscending();
            }
            // The toggles change only the pending order. It is sent when Search is pressed.
            descAction.setOnClickListener(v -> {
                pendingSortOrder="desc";
                highlightDescending();
            });
            ascAction.setOnClickListener(v -> {
                pendingSortOrder="asc";
                highlightAscending();
            });
            // Resets dialog inputs and the pending sort order without reloading. The list keeps
            // its current results until Search is pressed.
            clearSearch.setOnClickListener(v -> {
                searchText = "";
                pendingDateRange = "";
                sortPosition = 0;
                sortSpinner.setSelection(sortPosition);
                searchInput.setText(searchText);
                dateRangeValue.setText(labels.getDateLabel()==null?"Date..":labels.getDateLabel()+"..");
                pendingSortOrder = "desc";
                highlightDescending();
            });
            dateRangeValue.setOnClickListener(v -> {
                Calendar now = Calendar.getInstance();
                // Both ends of the range picker open on today, and the result arrives in this
                // activity's onDateSet.
                DatePickerDialog tdpd = DatePickerDialog.newInstance(WeldaVioHistoryActivity.this,now.get(Calendar.YEAR),now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));
                tdpd.show(getFragmentManager(), "TimePickerDialog");
            });
            // The saved position is applied before the listener is attached.
            sortSpinner.setSelection(sortPosition);
            sortSpinner.setOnItemSelectedListener(new HistorySortListener(this));
            // Applies the typed text, the picked range and the order as a fresh page-1 query,
            // then closes the dialog.
            searchButton.setOnClickListener(v -> {
                // requireNonNull throws if the field's text is null rather than sending "null".
                searchText = Objects.requireNonNull(searchInput.getText()).toString();
                searchFilter = searchText;
                dateFilter = pendingDateRange;
                sortOrder = pendingSortOrder;
                loadHistory(searchFilter,dateFilter,sortColumn,sortOrder);
                dialog.dismiss();
            });
            dialog.show();
        });
    }

    /**
     * Fetches the current pageNumber with the active filters and appends the results, unlike
     * pull-to-refresh, which restarts at page 1.
     */
    @Override
    public void onRefresh() {
        fetchHistory(searchFilter,dateFilter,sortColumn,sortOrder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate; the labels record read through it must not be
        // used afterwards.
        realm.close();
    }

    /**
     * Appends one later page to the existing adapter. The column lists match loadHistory, so only
     * the page number differs from the first request. The arguments are the filters saved in the
     * callback, which the scroll listener passes in.
     */
    final void fetchHistory(String searchTerms, String filterTerms, String sortTerms, String orderTerms){
        apiService.getSwitchList("GET",
                apiToken,
                String.valueOf(pageNumber),
                "employee_switch.employee_name, shift_number.shift_number_name, shift_number_switch.shift_number_name",
                searchTerms,
                "shift_switch_request.shift_date",
                filterTerms,
                sortTerms,
                orderTerms).enqueue(new Callback<WeldaVioResponse>() {
            @Override
            public void onResponse(Call<WeldaVioResponse> call, Response<WeldaVioResponse> response) {
                // On an error status or empty body, the adapter's progress row shows the response
                // message, and isLoading is left unchanged.
                if (!response.isSuccessful() || response.body() == null) {
                    historyAdapter.setProgressVisible(true,response.message());
                    return;
                }
                // The footer is hidden and release called before appending, then isLoading is
                // cleared so the listener can request the next page.
                historyAdapter.hideFooter();
                historyAdapter.release();
                isLoading = false;
                List<WeldaVioRequest> queryList = response.body().getResponses().getData();
                historyAdapter.addItems(queryList);
                // With current page 2 and last page 3, the footer is shown for another load; at
                // page 3 of 3, isLastPage becomes true and paging stops.
                if (response.body().getResponses().getCurrentPage()<response.body().getResponses().getLastPage()) {
                    historyAdapter.showFooter();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    isLastPage = true;
                }
            }
            @Override
            public void onFailure(Call<WeldaVioResponse> call, Throwable t) {
                t.printStackTrace();
                // A network failure shows the exception message in the adapter's progress row.
                historyAdapter.setProgressVisible(true,t.getMessage());
            }
        });
    }

    /**
     * Starts a query from scratch. It shows the loading dialog, installs a new layout manager,
     * which is the one the scroll listener later receives, and resets pageNumber and isLastPage.
     * The call is kept in historyCall. WeldaVioHistoryCallback receives copies of the filter
     * arguments for later pages and builds a new adapter for the results.
     */
    private void  loadHistory(String searchTerms, String filterTerms,String sortTerms, String orderTerms){
        showLoading();
        layoutManager = new LinearLayoutManager(this);
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);
        pageNumber = 1;
        isLastPage = false;
        historyCall=apiService.getSwitchList("GET",
                apiToken,
                "1",
                "employee_switch.employee_name, shift_number.shift_number_name, shift_number_switch.shift_number_name",
                searchTerms,
                "shift_switch_request.shift_date",
                filterTerms,
                sortTerms,
                orderTerms);
        historyCall.enqueue(new WeldaVioHistoryCallback(this, searchTerms, filterTerms,sortTerms, orderTerms));
    }

    /**
     * Walks the top-level fields of an error body. A "message" value is appended as its JSON text,
     * quotes included. An "errors" object is parsed recursively through the same loop. Any value
     * whose JSON text starts with "[" goes on a new line with its brackets removed. For
     * {"message":"Invalid","errors":{"date":["Required"]}}, the buffer becomes "Invalid" then a
     * line with "Required". The errors object itself starts with "{", so it is not appended at the
     * top level. The recursive return value is ignored because the shared buffer already holds its
     * text.
     */
    public String parseErrorMessages(String recursiveJson) throws IOException {

        // Initializing the object mapper from Jackson.
        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper objectMapper = new ObjectMapper(jsonFactory);

        // Getting the root node.
        JsonNode rootNode = objectMapper.readTree(recursiveJson);

        // Use an iterator to loop over the field names contained within the JSON.
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> entry = fieldsIterator.next();
            // Every field is logged at error level, including nested ones.
            Log.e("Value", "parse: Key: " + entry.getKey() + "\tValue:" + entry.getValue());

            if (entry.getKey().equals("message")) {
                errorMessages.append(entry.getValue().toString());
            }
            if(entry.getKey().equals("errors")){
                parseErrorMessages(entry.getValue().toString());
            }
            // Array values such as ["A","B"] become "A","B"; the callback strips the quotes
            // afterwards.
            if(entry.getValue().toString().substring(0,1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append(entry.getValue().toString().replace("[", "").replace("]",""));
            }
        }
        // Returning the collected messages.
        return errorMessages.toString();
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
            // Parsing and reformatting pads the fields: year Y, month 0 and day 5 become "Y-1-5"
            // and are formatted as "Y-01-05". The picker's months start at 0, hence the +1.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strEndDate = null;
            String strStartDate = null;
            Date startDate = null;
            Date endDate = null;
            try {
                startDate = sdf.parse(startYear + "-" + (startMonth + 1) + "-" + startDay);
                endDate = sdf.parse(endYear + "-" + (endMonth + 1) + "-" + endDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            strStartDate = sdf.format(startDate);
            strEndDate = sdf.format(endDate);
        // Stored as "start - end". pendingDateRange is what Search sends.
        pendingDateRange = strStartDate + " - " + strEndDate;
        // Updates the label of the dialog opened last.
        dateRangeValue.setText(pendingDateRange);
    }
}
