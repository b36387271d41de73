/*
 * Shows the signed-in user's leave history as a paged list, filtered by search text, a date range
 * and a sort column, and lets the user request a download of chosen columns. onActivityCreated
 * looks up the views and wires the listeners; it sends no request itself. Every filter change goes
 * through refresh, which resets paging to page 1, keeps the request in call and hands the answer
 * to LeaveCallback. LeaveCallback builds a fresh adapter and, when more pages exist, attaches a
 * LeaveScrollListener whose loadNextPage bumps page and calls fetchLeaves to append to that
 * adapter. The fields page, loading, lastPage, dateRange, sortBy and call are shared with both
 * helper classes.
 */
package app.hr;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.leave4.LeaveRequest;
import app.leave4.LeaveResponse;
import app.leave5.LeaveApi;
import app.leave5.LeaveApiFactory;

import com.apps.HumanCloudz.LeaveModule;
import com.apps.HumanCloudz.adapter.HistoryLeaveAdapter;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class HistoryLeaveFragment extends Fragment implements DatePickerDialog.OnDateSetListener, RefreshListener  {

    //Variable Definition
    private LeaveApi leaveApi;
    /**
     * Latest first-page request from refresh; LeaveCallback compares each answer against it to
     * drop stale ones, and the lifecycle methods cancel it. Requests from fetchLeaves are never
     * stored here.
     */
    Call call;

    /**
     * Both are rebuilt on every download click; the LinkedHashMap keeps insertion order, so the
     * parts go out as column[0], column[1] and so on in checkbox order.
     */
    ArrayList<String> selectedColumns;
    LinkedHashMap<String, RequestBody> columnParts = new LinkedHashMap<>();
    /**
     * Multipart text/plain values for the download request. tokenBody is built once in
     * onActivityCreated, and the rest are rebuilt each time the download dialog opens.
     */
    RequestBody tokenBody, fieldsBody, columnBody, dateFieldsBody, queryBody, dateRangeBody, sortBody, orderBody;

    LinearLayoutManager layoutManager;
    RelativeLayout rootLayout, reloadLayout;
    RecyclerView recyclerView;
    LeaveModule leaveModule;
    HistoryLeaveAdapter adapter;
    TextView dateRangeText;
    TextView emptyText;

    SwipeRefreshLayout refreshLayout;
    Button downloadButton;
    CheckBox selectAllCheckBox, dateFromCheckBox, dateToCheckBox, descriptionCheckBox, approverCheckBox, approveStatusCheckBox;
    ImageButton expandButton, resetButton, downloadIconButton, dateRangeButton;

    /**
     * Set only by onDateSet from the range picker's result.
     */
    Date startDate, endDate;

    AutoTransition transition;

    /**
     * Tracks whether seeMoreLayout is open; the expand button flips it.
     */
    Boolean expanded;
    /**
     * Paging state: page is the page number sent next, loading is true while a further page is
     * being fetched, and lastPage stops the scroll listener once the server's last page has
     * arrived.
     */
    boolean loading;
    int page;
    boolean lastPage;

    FragmentManager fragmentManager;

    /**
     * dateRange stays "" until a range is picked, then holds "yyyy-MM-dd - yyyy-MM-dd"; sortBy
     * holds the API column name chosen in the spinner.
     */
    String apiToken, sortBy, dateRange, query, startDateText, endDateText;

    SharedPreferences preferences;
    SearchView searchView;
    ProgressBar progressBar;
    LinearLayout seeMoreLayout;
    Spinner sortSpinner;

    //Scrolling Preset
    public HistoryLeaveFragment() {
        new HashSet<>();
        // Paging starts at page 1; refresh resets it to this value again.
        page = 1;
        loading = false;
        lastPage = false;
    }

    /**
     * Called through RefreshListener; re-requests the current page with the query field, not the
     * live search box text, and appends to the existing adapter.
     */
    @Override
    public void onRefresh() {
        fetchLeaves(query, dateRange, sortBy);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The token defaults to "" when none is stored, and it is sent as-is with every list and
        // download request.
        preferences = this.getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");

        // All views are looked up through the activity, so these ids must be in the activity's
        // view hierarchy, which includes this fragment's inflated layout by now.
        seeMoreLayout = (LinearLayout) getActivity().findViewById(R.id.layout_see_more_history_leave);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        leaveApi = LeaveApiFactory.create(getContext());

        recyclerView = (RecyclerView) getActivity().findViewById(R.id.lv_history_leave);
        emptyText = (TextView) getActivity().findViewById(R.id.tv_no_found_history_leave);
        dateRangeButton = (ImageButton) getActivity().findViewById(R.id.btn_date_range_history_leave);
        emptyText.setVisibility(View.GONE);
        dateRangeText = (TextView) getActivity().findViewById(R.id.tv_date_range_history_leave);
        downloadIconButton = (ImageButton) getActivity().findViewById(R.id.btn_download_history_leave);

        // The platform FragmentManager, as opposed to the androidx one used by the reset button;
        // the range picker dialog is shown with this one.
        fragmentManager = getActivity().getFragmentManager();

        searchView = (SearchView) getActivity().findViewById(R.id.sv_history_leave);
        expandButton = (ImageButton) getActivity().findViewById(R.id.view_history_leave_expand);

        resetButton = (ImageButton)  getActivity().findViewById(R.id.btn_reset_history_leave);

        progressBar = (ProgressBar) getActivity().findViewById(R.id.pb_history_leave);

        sortSpinner = (Spinner) getActivity().findViewById(R.id.sp_sort_by_history_leave);

        refreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.srl_history_leave);
        reloadLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_reload_history_leave);

        selectedColumns = new ArrayList<>();

        //Preset Fragment
        leaveModule = (LeaveModule) getActivity();
        reloadLayout.setVisibility(View.GONE);
        // The reload button and swipe-to-refresh both restart from page 1 with whatever text is in
        // the search box right now.
        reloadLayout.setOnClickListener(view -> refresh(searchView.getQuery().toString(), dateRange, sortBy));
        refreshLayout.setOnRefreshListener(() -> refresh(searchView.getQuery().toString(), dateRange, sortBy));
        rootLayout = (RelativeLayout) getActivity().findViewById(R.id.root_layout_leave);

        // Built once and reused by every download request.
        tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);

        // Default sort used until the spinner reports a selection.
        sortBy = "created_at";
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the spinner label to an API sort column, e.g. "End Date" becomes
                // "end_date", then reloads from page 1. A label outside these five leaves sortBy
                // unchanged and sends no request.
                String selected = sortSpinner.getSelectedItem().toString();
                switch (selected) {
                    case "Time Created":
                        sortBy = "created_at";
                        refresh(searchView.getQuery().toString(), dateRange, sortBy);
                        break;
                    case "Start Date":
                        sortBy = "start_date";
                        refresh(searchView.getQuery().toString(), dateRange, sortBy);
                        break;
                    case "End Date":
                        sortBy = "end_date";
                        refresh(searchView.getQuery().toString(), dateRange, sortBy);
                        break;
                    case "Current Approver":
                        sortBy = "current_approver";
                        refresh(searchView.getQuery().toString(), dateRange, sortBy);
                        break;
                    case "Approve Status":
                        sortBy = "approve_status";
                        refresh(searchView.getQuery().toString(), dateRange, sortBy);
                        break;
                    default:
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Shown until LeaveCallback hides it on success or failure.
        progressBar.setVisibility(View.VISIBLE);
        dateRange = "";
        // Detaching and reattaching rebuilds the fragment's view and runs this setup again, so
        // dateRange, sortBy and expanded return to their starting values.
        resetButton.setOnClickListener(view -> {
            progressBar.setVisibility(View.VISIBLE);
            // Rebuild this fragment through a fragment transaction
            androidx.fragment.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.detach(this);
            transaction.attach(this);
            transaction.commit();
        });


        //Expand Button
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }
        expanded = false;

        // One LayoutParams object is mutated by both branches: height 0 hides the extra filters,
        // and WRAP_CONTENT shows them.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();
        expandButton.setOnClickListener(view -> {
            if (!expanded) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                seeMoreLayout.setLayoutParams(layoutParams);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (expanded) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                layoutParams.height = 0;
                seeMoreLayout.setLayoutParams(layoutParams);
                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        //Date Range Button
        dateRangeButton.setOnClickListener(view -> {
            // Opens the range picker on today's date; the chosen range comes back to onDateSet
            // because this fragment is the listener.
            Calendar now = Calendar.getInstance();
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(HistoryLeaveFragment.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show(fragmentManager, "TimePickerDialog");
        });

        //Search Query
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Every keystroke sends a new first-page request without cancelling the previous
                // one. LeaveCallback keeps only the answer whose Call is still the latest, so
                // typing "abc" quickly shows results for "abc" alone.
                progressBar.setVisibility(View.VISIBLE);
                refresh(searchView.getQuery().toString(), dateRange, sortBy);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the default handling; the list already follows
                // each text change.
                return false;
            }
        });

        //Download Button
        downloadIconButton.setOnClickListener(view -> {
            Dialog downloadDialog;
            downloadDialog = new Dialog(getActivity());
            downloadDialog.setContentView(R.layout.dialog_download_leave);
            downloadDialog.setTitle("Choose Field To Download");

            // These bodies take the search text, dateRange and sortBy as they stand when the
            // dialog opens. Filter changes made while the dialog is open do not reach the
            // download.
            fieldsBody = RequestBody.create(MediaType.parse("text/plain"),
                    "leave_description, " +
                            "current_approver.employee_code, " +
                            "current_approver.employee_name, " +
                            "approve_status.param_code, " +
                            "approve_status.param_name");
            dateFieldsBody = RequestBody.create(MediaType.parse("text/plain"),
                    "start_date, " +
                            "end_date");
            queryBody = RequestBody.create(MediaType.parse("text/plain"), searchView.getQuery().toString());
            dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), dateRange);
            sortBody = RequestBody.create(MediaType.parse("text/plain"), sortBy);
            orderBody = RequestBody.create(MediaType.parse("text/plain"), "desc");

            selectAllCheckBox = downloadDialog.findViewById(R.id.cb_leave_select_all);
            dateFromCheckBox = downloadDialog.findViewById(R.id.cb_leave_date_from);
            dateToCheckBox = downloadDialog.findViewById(R.id.cb_leave_date_to);
            descriptionCheckBox = downloadDialog.findViewById(R.id.cb_leave_description);
            approverCheckBox = downloadDialog.findViewById(R.id.cb_leave_current_approver);
            approveStatusCheckBox = downloadDialog.findViewById(R.id.cb_leave_approve_status);

            downloadButton = downloadDialog.findViewById(R.id.btn_download_leave_dialog);

            // Select-all only pushes its state down to the five boxes; ticking or unticking a
            // single box leaves select-all as it is.
            selectAllCheckBox.setOnClickListener(v -> {
                if (selectAllCheckBox.isChecked()) {
                    dateFromCheckBox.setChecked(true);
                    dateToCheckBox.setChecked(true);
                    descriptionCheckBox.setChecked(true);
                    approverCheckBox.setChecked(true);
                    approveStatusCheckBox.setChecked(true);
                } else {
                    dateFromCheckBox.setChecked(false);
                    dateToCheckBox.setChecked(false);
                    descriptionCheckBox.setChecked(false);
                    approverCheckBox.setChecked(false);
                    approveStatusCheckBox.setChecked(false);
                }
            });

            downloadButton.setOnClickListener(clickedView -> {
                // Both collections are cleared first, so repeated clicks in the same dialog do not
                // pile up columns.
                selectedColumns.clear();
                columnParts.clear();
                // Columns are added in a fixed order. Ticking only the date-to and description
                // boxes yields column[0] for date-to and column[1] for description; with none
                // ticked, the request is sent with no column parts.
                if(dateFromCheckBox.isChecked()){selectedColumns.add(getString(R.string.leave_date_from));}
                if(dateToCheckBox.isChecked()){selectedColumns.add(getString(R.string.leave_date_to));}
                if(descriptionCheckBox.isChecked()){selectedColumns.add(getString(R.string.leave_description));}
                if(approverCheckBox.isChecked()){selectedColumns.add(getString(R.string.leave_current_approve));}
                if(approveStatusCheckBox.isChecked()){selectedColumns.add(getString(R.string.leave_approver));}
                // The snackbar appears before the request is queued, whatever the outcome.
                Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();

                for (int i = 0; i < selectedColumns.size(); i++)
                {
                    columnBody = RequestBody.create(MediaType.parse("text/plain"), selectedColumns.get(i));
                    columnParts.put("column[" + i + "]", columnBody);
                }

                // The dialog is passed to LeaveDownloadCallback along with this click's view.
                leaveApi.download(columnParts, tokenBody, fieldsBody, dateFieldsBody, queryBody, dateRangeBody, sortBody, orderBody)
                        .enqueue(new LeaveDownloadCallback(this, downloadDialog));

            });

            downloadDialog.setOnDismissListener(new ClearOnDismissListener2(this));
            downloadDialog.show();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_leave, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the refresh request; a pending fetchLeaves page request is not held in call
        // and keeps running.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The cancelled call is what onResume checks to decide whether to reload.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list when onPause cancelled the last request.
        if (call != null && call.isCanceled()) {
            refresh(searchView.getQuery().toString(), dateRange, sortBy);
        }
    }

    //Fetch Leaves
    public void fetchLeaves(String query, String dateRange, String sortBy){
        // Requests page number page with the same field list as refresh. It needs adapter to exist
        // already, which only LeaveCallback creates, so it must follow a successful refresh.
        leaveApi.getList(apiToken,
                "GET",
                String.valueOf(page),
                "leave_description, " +
                        "current_approver.employee_code, " +
                        "current_approver.employee_name, " +
                        "approve_status.param_code, " +
                        "approve_status.param_name",
                query,
                "start_date, end_date",
                dateRange,
                sortBy,
                "desc").enqueue(new Callback<LeaveResponse>() {
            @Override
            public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> response) {
                // On an error response the message goes into the load-more row and loading is not
                // cleared, so the scroll listener sends no further page request.
                if (!response.isSuccessful() || response.body() == null) {
                    adapter.setLoadMoreProgress(true, response.message());
                    return;
                }
                // The load-more row is removed and the adapter reset before this page's items are
                // appended.
                adapter.removeLoadMore();
                adapter.reset();
                loading = false;

                List<LeaveRequest> history = response.body().getResponses().getData();
                adapter.addItems(history);

                // Example: currentPage 2 with lastPage 3 adds the load-more row again, while
                // currentPage 3 sets lastPage and stops further paging.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    adapter.addLoadMore();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    lastPage = true;
                }
            }

            @Override
            public void onFailure(Call<LeaveResponse> call, Throwable t) {
                t.printStackTrace();
                // A network failure is shown in the load-more row, and loading stays set as on an
                // error response.
                adapter.setLoadMoreProgress(true, t.getMessage());
            }
        });
    }
    //Refresh Page
    public void refresh(String query, String dateRange, String sortBy)
    {
        progressBar.setVisibility(View.VISIBLE);
        reloadLayout.setVisibility(View.GONE);
        // A new LinearLayoutManager per refresh; LeaveCallback passes this same instance to the
        // scroll listener, so it must be the one attached to the RecyclerView.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // loading is not reset here, only page and lastPage.
        page = 1;
        lastPage = false;
        call =  leaveApi.getList(apiToken,
                "GET",
                String.valueOf(page),
                "leave_description, " +
                        "current_approver.employee_code, " +
                        "current_approver.employee_name, " +
                        "approve_status.param_code, " +
                        "approve_status.param_name",
                query,
                "start_date, end_date",
                dateRange,
                sortBy,
                "desc");
        // sortBy is captured in the callback, and later pages from the scroll listener use this
        // captured value.
        call.enqueue(new LeaveCallback(this, sortBy));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // The picker's months are zero-based, hence +1: monthOfYear 0 with day 5 becomes "Y-1-5",
        // which the formatter writes back as "Y-01-05".
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
        try {
            startDate = sdfs.parse(year + "-" + (monthOfYear+1) + "-" + dayOfMonth);
            endDate = sdfs.parse(yearEnd + "-" + (monthOfYearEnd+1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        startDateText = sdfs.format(startDate);
        endDateText = sdfs.format(endDate);

        // Example: a picked range gives "2023-01-05 - 2023-01-20", which is shown and sent as the
        // date filter, reloading from page 1.
        dateRange = startDateText+" - "+endDateText;
        dateRangeText.setText(dateRange);

        refresh(searchView.getQuery().toString(), dateRange, sortBy);
    }
}
