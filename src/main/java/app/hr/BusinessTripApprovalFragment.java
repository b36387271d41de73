/*
 * Shows a paged list of business-trip approvals that the user can filter by search text and a date
 * range, sort by one column, and approve all at once. Search text, date range and sort column live
 * in fields, and each change goes through reloadList, which cancels the first-page request held in
 * pendingCall and enqueues a new one for BusinessTripPageCallback. That callback builds the
 * adapter and, when more pages exist, attaches BusinessTripPagingListener, whose loadNextPage
 * raises page and calls fetchPage. onPause cancels pendingCall, onResume reloads when it was
 * cancelled, and onDestroy cancels it and closes the Realm opened in onActivityCreated.
 */
package app.hr;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.HrApiFactory;
import api.HrService;

import app.hr2.BusinessTrip;
import app.hr2.BusinessTripResponse;

import com.apps.HumanCloudz.adapter.ApprovalAdapter;
import com.apps.HumanCloudz.listener.ReadyCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessTripApprovalFragment extends Fragment implements
        DatePickerDialog.OnDateSetListener, ReadyCallback, RefreshListener {

    /**
     * Replaced with a new instance on every reloadList; BusinessTripPageCallback reads the current
     * one when a first page arrives and hands it to the paging listener.
     */
    LinearLayoutManager layoutManager;
    /**
     * Opened in onActivityCreated and closed in onDestroy.
     */
    Realm realm;
    /**
     * Label record with id 1 from Realm; its non-null values replace built-in texts such as the
     * approve-all message and button.
     */
    CloudRecord labels;
    /**
     * One-based page number that fetchPage sends; reloadList resets it to 1 and
     * BusinessTripPagingListener increments it before each later fetch.
     */
    int page = 1;
    /**
     * This is a field shared with the recursive calls; parseErrorMessages empties it before it
     * returns.
     */
    StringBuilder messageBuilder = new StringBuilder();
    /**
     * True from loadNextPage until fetchPage receives a page body; BusinessTripPagingListener
     * reports it through isLoading.
     */
    boolean loadingMore = false;
    /**
     * Set when a fetched page's current page equals its last page; reloadList clears it for each
     * new search.
     */
    boolean lastPage = false;

    /**
     * Flattens a JSON error body into display text by walking the top-level fields: a "message"
     * value is appended, an "errors" value is parsed again by recursion, and any array value is
     * added after a line separator. Values are appended in their JSON text form, so strings keep
     * their quotes. Example: {"message":"Bad","errors":{"name":["required"]}} yields "Bad" in
     * quotes, a line separator, then "required" in quotes.
     */
    public String parseErrorMessages(String apiResponse) throws IOException {

        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(apiResponse);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: Key: " +  field.getKey() + "\t" + "Value:" + field.getValue());
            if (field.getKey().equals("message")) {


               messageBuilder.append(field.getValue().toString());

            }
            // The recursive call writes into the same messageBuilder and returns everything
            // gathered so far, outer text included; appending that value back onto the emptied
            // builder keeps outer and nested text in order.
            if (field.getKey().equals("errors")) {
                messageBuilder.append(parseErrorMessages(field.getValue().toString()));
            }
            // Any field, "message" and "errors" included, whose JSON text starts with '[' is also
            // added here with every bracket stripped, so ["a","b"] becomes "a","b".
            if (field.getValue().toString().substring(0, 1).equals("[")) {

                messageBuilder.append(System.getProperty("line.separator"));
                messageBuilder.append(field.getValue().toString().replace("[", "").replace("]", ""));

            }

        }

        String messages = messageBuilder.toString();
        messageBuilder.setLength(0);
        return messages;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Realm setup must run before the label lookup below; deleteRealmIfMigrationNeeded drops
        // the local database instead of failing when the stored schema does not match.
        Realm.init(getActivity());
        RealmConfiguration.Builder configurationBuilder = new RealmConfiguration.Builder();
        configurationBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration configuration = configurationBuilder.build();
        Realm.setDefaultConfiguration(configuration);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();
        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Every list and approve-all request sends this token.
        apiToken = prefs.getString("api_token", "");

        apiService = HrApiFactory.create(getContext());
        searchView = getActivity().findViewById(R.id.sv_approver_business_trip);
        sortSpinner = getActivity().findViewById(R.id.sp_sort_by_approver_business_trip);
        dateRangeButton = getActivity().findViewById(R.id.btn_date_range_approver_business_trip);
        dateRangeText = getActivity().findViewById(R.id.tv_date_range_approver_business_trip);
        ImageButton reset = getActivity().findViewById(R.id.btn_reset_approver_business_trip);
        swipeRefresh = getActivity().findViewById(R.id.srl_approver_business_trip);
        recyclerView = getActivity().findViewById(R.id.rv_approver_business_trip);
        noDataText = getActivity().findViewById(R.id.tv_no_found_approver_business_trip);
        reloadLayout = getActivity().findViewById(R.id.rl_reload_approver_business_trip);
        progressBar = getActivity().findViewById(R.id.pb_approver_business_trip);
        expandButton = getActivity().findViewById(R.id.view_approver_expand_business_trip);
        rootLayout = getActivity().findViewById(R.id.root_layout_business_trip_approver);
        searchBox = getActivity().findViewById(R.id.search_box_over_business_trip_approver);
        fragmentManager = getActivity().getFragmentManager();
        // Defaults: no date range text, and rows sorted by creation time, which every request
        // pairs with "desc".
        dateRange = "";
        sortColumn = "business_trip.created_at";
        reloadLayout.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getContext());

        // Both the reload panel and swipe-to-refresh restart from page 1 with the current search,
        // date range and sort.
        reloadLayout.setOnClickListener(v -> reloadList(searchView.getQuery().toString(), dateRange, sortColumn));

        swipeRefresh.setOnRefreshListener(() -> reloadList(searchView.getQuery().toString(), dateRange, sortColumn));

        // Each keystroke reloads the list; submit returns false so the SearchView keeps its
        // default submit handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                reloadList(s, dateRange, sortColumn);
                return true;
            }
        });

        dateRangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Opens the range picker on today's date; the chosen range comes back through onDateSet.
        dateRangeButton.setOnClickListener(v -> {

            final Calendar calendar = Calendar.getInstance();
            DatePickerDialog dpd;
            dpd = DatePickerDialog
                    .newInstance(BusinessTripApprovalFragment.this,
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                    );

            dpd.show(fragmentManager, "TimePickerDialog");

        });

        // The transition exists only from KitKat on, and the toggle below uses it only above
        // KitKat, so on older devices the height change applies without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            expandTransition = new AutoTransition();
            expandTransition.setDuration(200);
        }
        expanded = false;

        // The same LayoutParams object is changed and reapplied on each toggle: height 0 hides the
        // search box and WRAP_CONTENT shows it.
        android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) this.searchBox.getLayoutParams();

        this.expandButton.setOnClickListener(v -> {
            if (!BusinessTripApprovalFragment.this.expanded) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(BusinessTripApprovalFragment.this.rootLayout, expandTransition);
                }
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                searchBox.setLayoutParams(params);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (BusinessTripApprovalFragment.this.expanded) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(BusinessTripApprovalFragment.this.rootLayout, expandTransition);
                }
                params.height = 0;
                searchBox.setLayoutParams(params);
                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

               // Maps the displayed label to the server column used for sorting, then reloads; a
               // label matching no case leaves sortColumn unchanged and does not reload.
               switch (sortSpinner.getSelectedItem().toString()) {
                   case "Employee Code":
                       sortColumn = "employee.employee_code";
                       reloadList(searchView.getQuery().toString(), dateRange, sortColumn);
                       break;
                   case "Employee Name":
                       sortColumn = "employee.employee_name";
                       reloadList(searchView.getQuery().toString(), dateRange, sortColumn);
                       break;
                   case "Departemen":
                       sortColumn = "department.department_name";
                       reloadList(searchView.getQuery().toString(), dateRange, sortColumn);
                       break;
                   case "Job Level":
                       sortColumn = "job_level.level_name";
                       reloadList(searchView.getQuery().toString(), dateRange, sortColumn);
                       break;
                   case "Start Date":
                       sortColumn = "business_trip.start_date";
                       reloadList(searchView.getQuery().toString(), dateRange, sortColumn);
                       break;
                   case "End Date":
                       sortColumn = "business_trip.end_date";
                       reloadList(searchView.getQuery().toString(), dateRange, sortColumn);
                       break;
                   case "Description":
                       sortColumn = "business_trip.business_trip_description";
                       reloadList(searchView.getQuery().toString(), dateRange, sortColumn);
                       break;
               }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Months arrive zero-based, so one is added; the unpadded text still parses under yyyy-MM-dd
     * and format pads it back, so month index 2, day 7 becomes -03-07. The "start - end" text is
     * shown, sent as the date filter, and the list reloads from page 1.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            startDate = sdf.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            endDate = sdf.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        startDateText = sdf.format(startDate);
        endDateText =  sdf.format(endDate);
        dateRange = startDateText + " - " + endDateText;
        dateRangeText.setText(dateRange);
        reloadList(searchView.getQuery().toString(), dateRange, sortColumn);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_approval_business_trip, container, false);

    }

    Spinner sortSpinner;

    Date startDate;
    Date endDate;
    SearchView searchView;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    RelativeLayout reloadLayout;
    ProgressBar progressBar;
    HrService apiService;
    String apiToken;
    /**
     * Replaced by BusinessTripPageCallback on each successful first page; fetchPage adds later
     * pages to it.
     */
    ApprovalAdapter tripAdapter;
    String startDateText;
    String endDateText;
    /**
     * Whether the search box is shown; expandButton toggles it.
     */
    boolean expanded;
    /**
     * Empty, or "start - end" in yyyy-MM-dd as built by onDateSet.
     */
    String dateRange;
    RelativeLayout rootLayout;
    ImageButton expandButton;
    LinearLayout searchBox;
    AutoTransition expandTransition;
    TextView noDataText;
    ButtonBarLayout dateRangeButton;
    TextView dateRangeText;
    SharedPreferences prefs;
    FragmentManager fragmentManager;
    /**
     * Server column for sorting; every request pairs it with "desc".
     */
    String sortColumn;
    /**
     * Holds only the first-page request from reloadList; fetchPage requests are not stored here,
     * so the cancels in onPause and onDestroy reach only the first-page request.
     */
    Call pendingCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        getActivity().getMenuInflater().inflate(R.menu.menu_approve_all, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * Any menu item opens the approve-all confirmation. Dialog text and the button label come from
     * labels, with a built-in English fallback when either value is null. Both branches
     * send the same request.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);

        if (labels.ic() == null) {
            alertDialogBuilder.setMessage("Approve all list, are you sure ?");
        } else {
            alertDialogBuilder.setMessage(labels.ic());
        }

        if (labels.gc() == null) {
            alertDialogBuilder.setPositiveButton("Approve", (dialog, which) -> {
                android.app.AlertDialog.Builder alertinfo;
                alertinfo = new android.app.AlertDialog.Builder(getContext());
                // The progress dialog cannot be dismissed by the user; it is handed to
                // ApprovalCallback together with the fragment.
                alertinfo.setCancelable(false);
                LayoutInflater layoutInflater = getLayoutInflater();
                alertinfo.setView(layoutInflater.inflate(R.layout.dialog_connecting_progress, null));

                android.app.AlertDialog alertDialogInfo = alertinfo.create();
                alertDialogInfo.show();
                apiService.approveAllBusinessTrip(apiToken)
                        .enqueue(new ApprovalCallback(BusinessTripApprovalFragment.this, alertDialogInfo));

            });
        } else {
            alertDialogBuilder.setPositiveButton(labels.gc(), (dialog, which) -> {
                android.app.AlertDialog.Builder alertinfo;
                alertinfo = new android.app.AlertDialog.Builder(getContext());
                alertinfo.setCancelable(false);
                LayoutInflater layoutInflater = getLayoutInflater();
                alertinfo.setView(layoutInflater.inflate(R.layout.dialog_connecting_progress, null));

                android.app.AlertDialog alertDialogInfo = alertinfo.create();
                alertDialogInfo.show();
                apiService.approveAllBusinessTrip(apiToken)
                        .enqueue(new ApprovalCallback(BusinessTripApprovalFragment.this, alertDialogInfo));

            });
        }

        android.app.AlertDialog alertDialogAndroid = alertDialogBuilder.create();
        alertDialogAndroid.show();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the outstanding first-page request before the Realm is closed.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list when onPause cancelled the last request.
        if (pendingCall != null && pendingCall.isCanceled()) {
            reloadList(searchView.getQuery().toString(), dateRange, sortColumn);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pendingCall is null until the first reloadList; the NullPointerException from that case
        // is caught and logged.
        try {
            pendingCall.cancel();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the page currently held in page with the current filters, through fetchPage rather
     * than restarting at page 1.
     */
    @Override
    public void onRefresh() {
        fetchPage(searchView.getQuery().toString(), dateRange, sortColumn);
    }

    /**
     * Restarts the list from page 1 with the current filters.
     */
    @Override
    public void onReady() {
        reloadList(searchView.getQuery().toString(), dateRange, sortColumn);
    }

    /**
     * Requests the page held in page with the same columns as reloadList. With a body it calls
     * removeLoading and reset on the adapter, clears loadingMore, adds the items, then calls
     * showLoading when the current page is below the last page, or sets lastPage when they are
     * equal; a current page above the last does neither. Example with last page 3: pages 1 and 2
     * call showLoading, page 3 sets lastPage. A null body or a failure calls setLoadingState(true,
     * message).
     */
    final void fetchPage(String searchQuery, String dateRange, String sortColumn) {

        apiService
                .getBusinessTripApprovalList(
                        "GET",
                        apiToken,
                        String.valueOf(page),
                        "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, business_trip.business_trip_description",
                        searchQuery,
                        "business_trip.start_date, business_trip.end_date",
                        dateRange,
                        sortColumn,
                        "desc")
                .enqueue(new Callback<BusinessTripResponse>() {
                    @Override
                    public void onResponse(Call<BusinessTripResponse> call, Response<BusinessTripResponse> response) {

                        if (response.body() == null) {
                            tripAdapter.setLoadingState(true, response.message());
                            return;
                        }

                        tripAdapter.removeLoading();
                        tripAdapter.reset();
                        loadingMore = false;

                        List<BusinessTrip> businessTrips = response.body().getResponses().getData();
                        tripAdapter.addItems(businessTrips);

                        if(response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()){
                            tripAdapter.showLoading();
                        }else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())){
                            lastPage = true;
                        }

                    }

                    @Override
                    public void onFailure(Call<BusinessTripResponse> call, Throwable t) {
                        t.printStackTrace();
                        tripAdapter.setLoadingState(true, t.getMessage());
                    }
                });
    }

    /**
     * Starts the list over: a fresh layout manager, spinner shown, no-data and reload panels
     * hidden, the previous first-page request cancelled and page 1 requested. page and lastPage
     * are reset before the response arrives, so paging resumes from 1 once
     * BusinessTripPageCallback attaches its listener.
     */
    private void reloadList(String search, String dateRange, String sortColumn) {

        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        progressBar.setVisibility(View.VISIBLE);
        noDataText.setVisibility(View.GONE);
        reloadLayout.setVisibility(View.GONE);
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);

        if (pendingCall != null) {
            pendingCall.cancel();
        }

        pendingCall = apiService
                .getBusinessTripApprovalList(
                        "GET",
                        apiToken,
                        "1",
                        "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, business_trip.business_trip_description",
                        search,
                        "business_trip.start_date, business_trip.end_date",
                        dateRange,
                        sortColumn,
                        "desc");

        page = 1;
        lastPage = false;

        pendingCall.enqueue(new BusinessTripPageCallback(this, sortColumn));

    }

}
