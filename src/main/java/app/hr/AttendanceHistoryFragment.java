/*
 * Shows attendance records fetched with the stored API token as a paged list that the user can
 * filter by search text and date range, sort by one of four columns and export to a spreadsheet.
 * onActivityCreated looks the views up from the host activity and wires every listener.
 * resetAndFetch then loads page 1 through HistoryLoadCallback, and PaginationScrollListener calls
 * fetchAttendance for the pages after it. pageNumber, isLoading, isLastPage, adapter,
 * layoutManager, pendingCall, dateRange and sortColumn are shared with those helper classes.
 * pendingCall is cancelled in onPause and onDestroy, and onResume reloads when it finds that call
 * cancelled.
 */
package app.hr;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.adapter.AttendanceHistoryAdapter;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import m.attendance.Attendance;
import m.attendance.PagedResponse;

import api.HrApiFactory;
import api.HrService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceHistoryFragment extends Fragment implements DatePickerDialog.OnDateSetListener, RefreshListener {
    private static final String DATETIMEPICKER_TAG = "TimePickerDialog";
    /**
     * Page requested by the next fetchAttendance call; resetAndFetch sets it back to 1 and
     * PaginationScrollListener increments it before each further load.
     */
    int pageNumber = 1;
    ButtonBarLayout dateRangeButton;
    TextView noHistoryText;
    TextView dateRangeText;
    Date startDate, endDate;
    /**
     * dateRange is empty until a range is picked and then reads "start - end" in yyyy-MM-dd form;
     * sortColumn holds the server column name chosen by the spinner.
     */
    String startDateText, endDateText, dateRange, sortColumn;
    LinearLayout searchBoxLayout;
    ImageButton expandButton, resetButton, downloadButton;
    SearchView searchView;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    /**
     * Only the page-1 call from the latest resetAndFetch is kept here; HistoryLoadCallback ignores
     * replies from any other call, and the lifecycle methods cancel it.
     */
    Call<PagedResponse> pendingCall;
    SharedPreferences prefs;
    String apiToken;
    CheckBox selectAllCheckBox, dateCheckBox, checkInCheckBox, checkOutCheckBox, locationInCheckBox, locationOutCheckBox, descriptionCheckBox;
    Button dialogDownloadButton;
    RelativeLayout reloadLayout, rootLayout;
    /**
     * PaginationScrollListener reads both flags to decide whether to ask for another page; it sets
     * isLoading true, and a good fetchAttendance reply sets it false.
     */
    boolean isLoading = false;
    boolean isLastPage = false;
    /**
     * Replaced with a new instance by HistoryLoadCallback on every successful first page.
     */
    AttendanceHistoryAdapter adapter;
    LinearLayoutManager layoutManager;
    AttendanceModule attendanceModule;
    Boolean isExpanded;
    Spinner sortSpinner;
    /**
     * Multipart fields column[0], column[1] and onward, built from the checked boxes; the
     * LinkedHashMap keeps them in index order, and they are cleared before each build and when the
     * dialog closes.
     */
    LinkedHashMap<String, RequestBody> columnParts = new LinkedHashMap<>();
    FragmentManager fragmentManager;
    AutoTransition transition;
    ArrayList<String> selectedColumns;
    RequestBody apiTokenBody, columnPart, columnsBody, dateBody, orderBody, searchBody, sortBody, rangeBody;
    private HrService apiService;

    @Override
    public void onRefresh() {
        // Re-requests the current pageNumber with the current filters and appends to the existing
        // adapter, rather than restarting at page 1 as resetAndFetch does.
        fetchAttendance(searchView.getQuery().toString(), dateRange, sortColumn);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        selectedColumns = new ArrayList<>();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The service must exist before any listener below can call resetAndFetch or
        // fetchAttendance.
        apiService = HrApiFactory.create(getContext());
        recyclerView = getActivity().findViewById(R.id.lv_history);

        noHistoryText = getActivity().findViewById(R.id.tv_no_found_history);
        dateRangeButton = getActivity().findViewById(R.id.btn_date_range_history);
        noHistoryText.setVisibility(View.GONE);
        dateRangeText = getActivity().findViewById(R.id.tv_date_range_history);

        searchBoxLayout = getActivity().findViewById(R.id.search_box_history_absen);
        // dpd.show below takes this platform android.app.FragmentManager, not the androidx manager
        // the reset button uses.
        fragmentManager = getActivity().getFragmentManager();

        refreshLayout = getActivity().findViewById(R.id.srl_history_absen);
        searchView = getActivity().findViewById(R.id.sv_history);
        expandButton = getActivity().findViewById(R.id.view_history_expand);
        resetButton = getActivity().findViewById(R.id.btn_reset_history);
        progressBar = getActivity().findViewById(R.id.pb_history);
        sortSpinner = getActivity().findViewById(R.id.sp_sort_by_history);
        rootLayout = getActivity().findViewById(R.id.root_layout_attendance);
        downloadButton = getActivity().findViewById(R.id.btn_download_attendance);
        reloadLayout = getActivity().findViewById(R.id.rl_reload_history_absence);
        // Hidden until a first-page load fails, after which tapping it retries from page 1.
        reloadLayout.setVisibility(View.GONE);
        // The host activity has to be an AttendanceModule, otherwise this cast throws
        // ClassCastException.
        attendanceModule = (AttendanceModule) getActivity();


        // AutoTransition and TransitionManager exist from KitKat on; below that, transition stays
        // null and the search panel changes size without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.transition = new AutoTransition();
            transition.setDuration(200);
        }

        layoutManager = new LinearLayoutManager(getContext());

        // Default sort, used until the spinner reports a choice.
        sortColumn = "attendance.created_at";
        // Pull-to-refresh restarts from page 1 with the current search, range and sort.
        refreshLayout.setOnRefreshListener(() -> resetAndFetch(searchView.getQuery().toString(), dateRange, sortColumn));

        reloadLayout.setOnClickListener(view -> resetAndFetch(searchView.getQuery().toString(), dateRange, sortColumn));

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedSort = sortSpinner.getSelectedItem().toString();

                // Each spinner label maps to a server column name; a label not listed leaves
                // sortColumn and the list unchanged.
                switch (selectedSort) {
                    case "Time Created":
                        sortColumn = "attendance.created_at";
                        resetAndFetch(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Attendance Date":
                        sortColumn = "attendance_date";
                        resetAndFetch(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Check In":
                        sortColumn = "check_in";
                        resetAndFetch(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Check Out":
                        sortColumn = "check_out";
                        resetAndFetch(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Sent as an empty string in every request until onDateSet fills it.
        dateRange = "";

        // re-creates this fragment by detaching and attaching it again
        resetButton.setOnClickListener(view -> {
            // Because this method reassigns sortColumn, dateRange and isExpanded, the rebuilt
            // fragment starts again with those defaults.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.detach(AttendanceHistoryFragment.this);
            fragmentTransaction.attach(AttendanceHistoryFragment.this);
            fragmentTransaction.commit();
        });

        isExpanded = false;
        // p is captured once and changed by both branches: height 0 hides the search box and
        // WRAP_CONTENT shows it.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) searchBoxLayout.getLayoutParams();
        expandButton.setOnClickListener(v -> {
            if (!isExpanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // beginDelayedTransition has to run before the layout params change so that
                    // the change animates over 200 ms.
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                searchBoxLayout.setLayoutParams(p);
                isExpanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (isExpanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                p.height = 0;
                searchBoxLayout.setLayoutParams(p);
                isExpanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);

            }
        });

        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // The token is read once and reused by list and download requests; a missing entry becomes
        // an empty string.
        apiToken = prefs.getString("api_token", "");
        apiTokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);

        dateRangeButton.setOnClickListener(view -> {
            Calendar now1 = Calendar.getInstance();
            // The picker opens on today's date and reports the chosen range to onDateSet, because
            // this fragment is its listener.
            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    AttendanceHistoryFragment.this, now1.get(Calendar.YEAR),
                    now1.get(Calendar.MONTH),
                    now1.get(Calendar.DAY_OF_MONTH)
            );

            dpd.show(fragmentManager, DATETIMEPICKER_TAG);

        });

        downloadButton.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_download_attendance);
            dialog.setTitle("Choose Field To Download");

            final Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);

            // These bodies are built when the dialog opens, so the search text, range and sort in
            // the export are the ones in effect at that moment, not later edits.
            columnsBody = RequestBody.create(MediaType.parse("text/plain"), "attendance.attendance_description, approve_status.param_name");
            dateBody = RequestBody.create(MediaType.parse("text/plain"), "attendance_date");
            searchBody = RequestBody.create(MediaType.parse("text/plain"), searchView.getQuery().toString());
            rangeBody = RequestBody.create(MediaType.parse("text/plain"), dateRange);
            sortBody = RequestBody.create(MediaType.parse("text/plain"), sortColumn);
            orderBody = RequestBody.create(MediaType.parse("text/plain"), "desc");

            selectAllCheckBox = (CheckBox) dialog.findViewById(R.id.cb_attendance_select_all);
            dateCheckBox = (CheckBox) dialog.findViewById(R.id.cb_attendance_date);
            checkInCheckBox = (CheckBox) dialog.findViewById(R.id.cb_attendance_check_in);
            checkOutCheckBox = (CheckBox) dialog.findViewById(R.id.cb_attendance_check_out);
            locationInCheckBox = (CheckBox) dialog.findViewById(R.id.cb_attendance_location_in);
            locationOutCheckBox = (CheckBox) dialog.findViewById(R.id.cb_attendance_location_out);
            descriptionCheckBox = (CheckBox) dialog.findViewById(R.id.cb_attendance_description);

            dialogDownloadButton = (Button) dialog.findViewById(R.id.btn_download_attendance_dialog);

            // Select-all only pushes its own state to the six boxes; unticking one box afterwards
            // does not clear select-all.
            selectAllCheckBox.setOnClickListener(view1 -> {
                if (selectAllCheckBox.isChecked()) {
                    dateCheckBox.setChecked(true);
                    checkInCheckBox.setChecked(true);
                    checkOutCheckBox.setChecked(true);
                    locationInCheckBox.setChecked(true);
                    locationOutCheckBox.setChecked(true);
                    descriptionCheckBox.setChecked(true);
                } else {
                    dateCheckBox.setChecked(false);
                    checkInCheckBox.setChecked(false);
                    checkOutCheckBox.setChecked(false);
                    locationInCheckBox.setChecked(false);
                    locationOutCheckBox.setChecked(false);
                    descriptionCheckBox.setChecked(false);
                }
            });

            dialogDownloadButton.setOnClickListener(view1 -> {
                selectedColumns.clear();
                columnParts.clear();

                // Columns are added in a fixed order. If only check-in and description are ticked,
                // column[0] carries the check-in string and column[1] the description string; with
                // none ticked the request is still sent with no column parts.
                if (dateCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.attendance_date));
                }
                if (checkInCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.attendance_check_in));
                }
                if (checkOutCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.attendance_check_out));
                }
                if (locationInCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.attendance_location_in));
                }
                if (locationOutCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.attendance_location_out));
                }
                if (descriptionCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.attendance_description));
                }

                Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();

                // each selected column is sent as an indexed multipart field
                for (int index = 0; index < selectedColumns.size(); index++) {
                    columnPart = RequestBody.create(MediaType.parse("text/plain"), selectedColumns.get(index));
                    columnParts.put("column[" + index + "]",
                            columnPart);
                }

                // Inside the lambda this is the fragment, which the callback needs for its
                // activity and rootLayout, and the dialog is passed so it can be dismissed on
                // success.
                apiService.downloadAttendance(columnParts, apiTokenBody, columnsBody, dateBody, searchBody, rangeBody, sortBody, orderBody).enqueue(new AttendanceDownloadCallback(this, dialog));
            });

            // Clearing on dismiss makes the next dialog start with no leftover columns; the
            // callback's dismiss comes after the request has already been built, so it does not
            // affect that request.
            dialog.setOnDismissListener(dialog1 -> {
                selectedColumns.clear();
                columnParts.clear();
            });

            dialog.show();
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, since
                // onQueryTextChange has already applied the query.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke restarts from page 1 and replaces pendingCall; earlier calls are
                // not cancelled, but their replies fail the pendingCall check in
                // HistoryLoadCallback.
                progressBar.setVisibility(View.VISIBLE);
                resetAndFetch(searchView.getQuery().toString(), dateRange, sortColumn);
                return true;
            }
        });

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // Views are looked up from the activity later in onActivityCreated, after this layout is
        // attached.
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // pendingCall stays null until the first resetAndFetch, and the catch covers a pause
        // before that.
        try {
            pendingCall.cancel();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list when onPause cancelled the last request.
        if (pendingCall != null && pendingCall.isCanceled()) {
            resetAndFetch(searchView.getQuery().toString(), dateRange, sortColumn);
        }
    }


    // loads the current page and appends it to the adapter
    final void fetchAttendance(String query, String dateRange, final String sortColumn) {
        // Unlike resetAndFetch, this call is not stored in pendingCall, so lifecycle cancelling
        // and the stale-reply check don't cover it.
        apiService.getAttendanceList("GET", apiToken, String.valueOf(pageNumber), "attendance.attendance_description, approve_status.param_name", query, "attendance_date", dateRange, sortColumn, "desc")
                .enqueue(new Callback<PagedResponse>() {
                    @Override
                    public void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            // Turns the trailing progress row into an error state that carries the
                            // HTTP status message.
                            adapter.setProgressState(true, response.message());
                            return;
                        }
                        adapter.removeProgress();
                        adapter.reset();

                        isLoading = false;

                        List<Attendance> result = response.body().getResponses().getData();
                        adapter.addItems(result);

                        // current < last adds a progress row for the next page, and equal pages
                        // mark the end so the scroll listener stops; current 2 of 3 adds the row,
                        // and 3 of 3 sets isLastPage.
                        if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                            adapter.addProgress();
                        } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                            isLastPage = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<PagedResponse> call, Throwable t) {
                        t.printStackTrace();
                        // A transport error shows its message in the same progress row.
                        adapter.setProgressState(true, t.getMessage());
                    }
                });
    }

    // reloads the list from the first page
    public void resetAndFetch(String query, String dateRange, final String sortColumn) {
        // A new layout manager on each reset is what HistoryLoadCallback hands to the scroll
        // listener, so that listener tracks the manager actually attached.
        layoutManager = new LinearLayoutManager(this.getActivity().getApplicationContext());
        progressBar.setVisibility(View.VISIBLE);
        reloadLayout.setVisibility(View.GONE);
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);
        // Page "1" is requested here and pageNumber is reset to match, so scrolling continues from
        // page 2.
        pendingCall = apiService.getAttendanceList("GET", apiToken, "1", "attendance.attendance_description, approve_status.param_name", query, "attendance_date", dateRange, sortColumn, "desc");

        pageNumber = 1;
        isLastPage = false;

        // The callback stores sortColumn, so pages loaded by scrolling keep this sort while
        // reading search text and range live.
        pendingCall.enqueue(new HistoryLoadCallback(this, sortColumn));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // Months arrive 0-based, hence the +1; the built string is not padded, so month 0 and
            // day 5 give "-1-5", which parses, and format then writes "01" and "05".
            startDate = dateFormat.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            endDate = dateFormat.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        startDateText = dateFormat.format(startDate);
        endDateText = dateFormat.format(endDate);
        dateRange = startDateText + " - " + endDateText;
        dateRangeText.setText(dateRange);

        resetAndFetch(searchView.getQuery().toString(), dateRange, sortColumn);
    }

}
