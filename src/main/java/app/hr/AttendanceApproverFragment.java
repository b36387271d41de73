/*
 * Shows a paged, searchable, sortable list of attendance entries awaiting approval, with a
 * date-range filter and an approve-all menu action. Search edits, sort choices, picked ranges,
 * swipe refresh, reload taps and resuming after a cancelled request all go through loadAttendance,
 * which resets paging and enqueues page 1 with FetchCallback. That callback builds a fresh adapter
 * and, when more pages exist, adds an EndlessScrollListener that raises page and calls
 * fetchAttendance to append later pages. page, isLoading and isLastPage are shared across these
 * classes, and call holds only the newest first-page request.
 */
package app.hr;

import android.app.AlertDialog;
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
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.AttendanceApprovalAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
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

import api.HrApiFactory;
import api.HrService;
import app.model.ApiResponse;
import app.model.Attendance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceApproverFragment extends Fragment implements DatePickerDialog.OnDateSetListener, RefreshListener, CancelCallback {

    private HrService apiService;
    String apiToken;
    Realm realm;
    CloudRecord labels;
    FragmentManager fragmentManager;

    /**
     * The latest first-page request made by loadAttendance; FetchCallback ignores answers to any
     * other call, and onPause and onDestroy cancel it. It is null until the first load, a case the
     * NullPointerException catches in those methods cover.
     */
    Call<ApiResponse> call;
    ProgressBar pb;
    SwipeRefreshLayout attendanceSwipeRefresh;
    ImageButton dateButton, expandButton, resetButton;
    SearchView searchView;
    Spinner sortSpinner;
    AutoTransition transition;
    RecyclerView recyclerView;
    TextView emptyText, dateRangeText;
    SharedPreferences sharedPreferences;
    RelativeLayout reloadLayout, rl;
    LinearLayout searchBox;

    LinearLayoutManager linearLayoutManager;
    AttendanceApprovalAdapter adapter;
    /**
     * Number of the last requested page: loadAttendance resets it to 1 and EndlessScrollListener
     * increments it before each fetchAttendance call.
     */
    int page = 1;
    /**
     * True while a next-page request is in flight; EndlessScrollListener sets it and
     * fetchAttendance clears it when a body arrives.
     */
    boolean isLoading = false;
    /**
     * Set by fetchAttendance once the server's current page equals its last page, and reset by
     * loadAttendance.
     */
    boolean isLastPage = false;
    /**
     * Whether the search box is expanded; its height is WRAP_CONTENT when true and 0 when false.
     */
    Boolean isExpanded;

    Date startDate, endDate;
    String startDateString, endDateString;
    /**
     * Range filter sent with every list request, formatted by onDateSet as start and end joined by
     * " - ".
     */
    String dateRangeStringForAPICall;
    /**
     * Accumulates text for collectErrors across its recursive calls; callers replace it before
     * each use.
     */
    StringBuilder errorBuilder = new StringBuilder();
    /**
     * Column the list is ordered by, always descending; chosen from the sort spinner.
     */
    String sortQuery;

    public AttendanceApproverFragment() { }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Realm is initialised and its default configuration set here, so getDefaultInstance opens
        // a store that is wiped instead of migrated when the schema changes.
        Realm.init(getActivity());

        RealmConfiguration.Builder builder
                = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfig = builder.build();

        Realm.setDefaultConfiguration(realmConfig);
        // Closes a Realm kept from an earlier run of this method before opening another, so
        // instances are not left open.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        realm = Realm.getDefaultInstance();
        // Label texts come from the CloudRecord whose id is 1; findFirst gives null if there is
        // none.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        apiService = HrApiFactory.create(getContext());
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.lv_approver);
        emptyText = (TextView) getActivity().findViewById(R.id.tv_no_found_approver);
        dateButton = (ImageButton) getActivity().findViewById(R.id.btn_date_range_approver);
        emptyText.setVisibility(View.GONE);
        dateRangeText = (TextView) getActivity().findViewById(R.id.tv_date_range_approver);
        fragmentManager = getActivity().getFragmentManager();
        searchView = (SearchView) getActivity().findViewById(R.id.sv_approver);
        expandButton = (ImageButton) getActivity().findViewById(R.id.view_approver_expand);
        resetButton = (ImageButton) getActivity().findViewById(R.id.btn_reset_approver);
        linearLayoutManager = new LinearLayoutManager(getContext());

        pb = (ProgressBar) getActivity().findViewById(R.id.pb_approver);
        attendanceSwipeRefresh = (SwipeRefreshLayout) getActivity().findViewById(R.id.srl_attendance_approver);
        searchBox = (LinearLayout) getActivity().findViewById(R.id.search_box_attendance_approve);
        rl = (RelativeLayout) getActivity().findViewById(R.id.root_layout_attendance_approve);
        sortSpinner = getActivity().findViewById(R.id.sp_sort_by_approver);
        reloadLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_reload_attendance_approver);
        // Default order is by creation time, matching the spinner's "Time Created" entry.
        sortQuery = "attendance.created_at";
        reloadLayout.setVisibility(View.GONE);
        // The reload panel, shown by FetchCallback after a failure, retries with the current
        // search text, range and sort.
        reloadLayout.setOnClickListener(view -> loadAttendance(searchView.getQuery().toString(), dateRangeStringForAPICall, sortQuery));
        attendanceSwipeRefresh.setOnRefreshListener(() -> {
            loadAttendance(searchView.getQuery().toString(), dateRangeStringForAPICall, sortQuery);
        });
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each label maps to a server column, e.g. "Check In" becomes "check_in"; a label
                // not listed here leaves sortQuery unchanged and loads nothing.
                String sort = sortSpinner.getSelectedItem().toString();
                switch (sort) {
                    case "Time Created": {
                        AttendanceApproverFragment.this.sortQuery = "attendance.created_at";
                        loadAttendance(searchView.getQuery().toString(), dateRangeStringForAPICall, AttendanceApproverFragment.this.sortQuery);
                        break;
                    }
                    case "Attendance Date": {
                        AttendanceApproverFragment.this.sortQuery = "attendance_date";
                        loadAttendance(searchView.getQuery().toString(), dateRangeStringForAPICall, AttendanceApproverFragment.this.sortQuery);
                        break;
                    }
                    case "Check In": {
                        AttendanceApproverFragment.this.sortQuery = "check_in";
                        loadAttendance(searchView.getQuery().toString(), dateRangeStringForAPICall, AttendanceApproverFragment.this.sortQuery);
                        break;
                    }
                    case "Check Out": {
                        AttendanceApproverFragment.this.sortQuery = "check_out";
                        loadAttendance(searchView.getQuery().toString(), dateRangeStringForAPICall, AttendanceApproverFragment.this.sortQuery);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // FetchCallback hides the progress bar again when an answer arrives.
        pb.setVisibility(View.VISIBLE);

        // An empty range is sent until onDateSet stores a picked one.
        dateRangeStringForAPICall = "";
        // Detach and re-attach this fragment to rebuild it with the default filters
        resetButton.setOnClickListener(view -> {
            pb.setVisibility(View.VISIBLE);
            FragmentTransaction ft;
            ft = getFragmentManager().beginTransaction();
            ft.detach(AttendanceApproverFragment.this);
            ft.attach(AttendanceApproverFragment.this);
            ft.commit();
        });
        // AutoTransition is only created on KitKat and later, and the toggle below only animates
        // there; older versions change the height without animation.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }
        isExpanded = false;
        // The same params object is edited and reapplied on each toggle, so only its height and
        // isExpanded change.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)searchBox.getLayoutParams();
        expandButton.setOnClickListener(view -> {
            if (!isExpanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rl, transition);
                }
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                searchBox.setLayoutParams(lp);
                isExpanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (isExpanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rl, transition);
                }
                lp.height = 0;
                searchBox.setLayoutParams(lp);
                isExpanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });
        sharedPreferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Token sent with every request; an empty string is used when none is stored.
        apiToken = sharedPreferences.getString("api_token", "");
        dateButton.setOnClickListener(view -> {
            Calendar now = Calendar.getInstance();
            // The picker opens on today's date and reports the chosen start and end to onDateSet,
            // since this fragment is its listener.
            DatePickerDialog dpd = DatePickerDialog.newInstance(AttendanceApproverFragment.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            dpd.show(fragmentManager, "TimePickerDialog");
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; the list is
                // already reloaded on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke starts a new page-1 request; replacing call makes FetchCallback
                // drop answers to the earlier ones.
                pb.setVisibility(View.VISIBLE);
                loadAttendance(searchView.getQuery().toString(), dateRangeStringForAPICall, sortQuery);
                return true;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the approve-all item would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.menu_approve_all, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attendance_approver, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cancelling makes FetchCallback skip its UI updates for this request; the catch
            // covers the case where no load was ever started.
            call.cancel();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Releases the Realm opened in onActivityCreated.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is not checked, so any option routed here opens the approve-all confirmation.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        // When ic() and gc() of labels are not null, they replace the default message and
        // button label.
        alertDialog.setMessage(labels.ic() == null ? "Approve all list, are you sure ?" : labels.ic()+" ?");
        alertDialog.setPositiveButton(labels.gc() == null ? "Approve" : labels.gc(), (dialogInterface, i) -> {
            // The progress dialog cannot be dismissed by the user; ApproveAllCallback closes it on
            // every outcome.
            AlertDialog.Builder progressBuilder = new AlertDialog.Builder(getContext());
            progressBuilder.setCancelable(false);
            View progressView = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
            progressBuilder.setView(progressView);
            AlertDialog dialog = progressBuilder.create();
            dialog.show();
            apiService.approveAllAttendance(apiToken).enqueue(new ApproveAllCallback(AttendanceApproverFragment.this, dialog));
        });
        alertDialog.create().show();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Cancelling here leaves call in a cancelled state, which onResume checks to reload.
            call.cancel();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list when onPause cancelled the last request.
        if (call != null && call.isCanceled()) {
            loadAttendance(searchView.getQuery().toString(), dateRangeStringForAPICall, sortQuery);
        }
    }

    @Override
    public void onRefresh() {
        // Retries the current page as a next-page request with page unchanged; unlike onCancel it
        // does not restart from page 1.
        fetchAttendance(searchView.getQuery().toString(), dateRangeStringForAPICall, sortQuery);
    }

    @Override
    public void onCancel() {
        // Restarts the list from page 1 with the current filters.
        loadAttendance(searchView.getQuery().toString(), dateRangeStringForAPICall, sortQuery);
    }

    /**
     * Requests the page numbered by page and appends its items to the existing adapter. The
     * request is not stored in call, so onPause does not cancel it and FetchCallback's stale check
     * does not apply.
     */
    final void fetchAttendance(String v_filter, String v_range_filter, String sortColumn) {
        // The same searchable columns, range column and descending order as loadAttendance are
        // sent, so appended pages follow the first page's query.
        apiService.getAttendanceApprovalList(
                "GET",
                apiToken,
                String.valueOf(page),
                "employee.employee_code, employee.employee_name, department.department_name, attendance.attendance_description, job_level.level_name",
                v_filter,
                "attendance_date",
                v_range_filter,
                sortColumn,
                "desc").enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null) {
                    // A missing body, as on an error status, shows the adapter's progress row with
                    // the HTTP message instead of items.
                    adapter.setProgressVisible(true, response.message());
                    return;
                }
                // The load-more row is removed before the new items are added, then shown again
                // only if more pages remain.
                adapter.removeLoadMore();
                adapter.release();
                isLoading = false;
                List<Attendance> list = response.body().getResponses().getData();
                adapter.addItems(list);
                // With current page 2 of last page 3, load-more is shown again; on page 3 of 3
                // isLastPage becomes true.
                if(response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    adapter.showLoadMore();
                } else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    isLastPage = true;
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                t.printStackTrace();
                adapter.setProgressVisible(true, t.getMessage());
            }
        });
    }

    // Collects "message" and array values of a JSON error body, descending into "errors"
    public String collectErrors(String s) throws IOException {
        // Example: {"message":"Invalid","errors":{"date":["required"]}} appends "Invalid" with its
        // quotes, then the recursive call on the errors object appends a line break and
        // "required"; the errors object itself starts with { and adds nothing.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(s);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // toString keeps the JSON quotes around a text value.
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The recursive call appends to the same errorBuilder, so its return value is not
                // needed.
                collectErrors(field.getValue().toString());
            }
            // Array values go on a new line with every bracket removed, so ["a","b"] becomes
            // "a","b".
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorBuilder
                        .append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[", "")
                                .replace("]", ""));
            }
        }
        // Returns the whole builder, including anything appended before this call.
        return errorBuilder.toString();
    }

    public void loadAttendance(String v_filter, String v_range_filter, String sortColumn) {
        // A new layout manager is set on each load, and FetchCallback hands this one to its
        // EndlessScrollListener.
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.invalidate();
        recyclerView.setLayoutManager(linearLayoutManager);
        pb.setVisibility(View.VISIBLE);
        // Always page 1; the request is stored in call before enqueueing so FetchCallback can tell
        // it is the newest.
        call = apiService.getAttendanceApprovalList(
                "GET",
                apiToken,
                "1",
                "employee.employee_code, employee.employee_name, department.department_name, attendance.attendance_description, job_level.level_name",
                v_filter,
                "attendance_date",
                v_range_filter,
                sortColumn,
                "desc");
        reloadLayout.setVisibility(View.GONE);
        // Paging state is reset so the next scroll listener continues from page 2.
        page = 1;
        isLastPage = false;

        call.enqueue(new FetchCallback(this, sortColumn));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        pb.setVisibility(View.VISIBLE);
        try {
            // Months arrive zero-based, so monthStart 0 and dayStart 5 in year Y give "Y-1-5",
            // which the pattern still parses; format then pads it to "Y-01-05".
            startDate = sdf.parse(yearStart+"-"+ (monthStart + 1)  +"-"+dayStart);
            endDate = sdf.parse(yearEnd+"-"+ (monthEnd + 1)  +"-"+dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        startDateString = sdf.format(startDate);
        endDateString = sdf.format(endDate);
        // The range is sent and shown as "start - end", e.g. "Y-01-05 - Y-01-20".
        dateRangeStringForAPICall = startDateString + " - " + endDateString;
        dateRangeText.setText(dateRangeStringForAPICall);
        loadAttendance(searchView.getQuery().toString(), dateRangeStringForAPICall, sortQuery);
    }
}
