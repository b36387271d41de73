/*
 * Shows a paged, searchable and sortable list of overtime letters and lets the user download
 * chosen columns of it. The search text, sort spinner, date range picker, swipe refresh and reload
 * view all lead to refresh with the current query, dateRange and sortColumn. refresh fetches page
 * 1 and hands the answer to OvertimeLetterCallback, whose scroll listener later raises page and
 * calls loadPage to append further pages. Only the page-1 request is kept in call, which onPause
 * cancels and onResume re-runs. The download dialog builds a column[i] map and request bodies and
 * sends them with OvertimeDownloadCallback.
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
import android.view.WindowManager;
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
import com.apps.HumanCloudz.adapter.OvertimeAdapter;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import api.HrApiFactory;
import api.HrService;

import app.overtime.EmployeeResponse;
import app.overtime.Overtime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Many fields are package-private because OvertimeLetterCallback and its scroll listener read and
 * write them directly.
 */
public class OvertimeLetterFragment extends Fragment implements DatePickerDialog.OnDateSetListener, RefreshListener {

    private HrService apiService;

    Button dialogDownloadButton;

    RecyclerView recyclerView;

    AutoTransition transition;

    ButtonBarLayout dateRangeButton;
    TextView noDataText;
    TextView dateRangeText;
    LinearLayout searchBoxLayout;
    FragmentManager fragmentManager;
    SearchView searchView;
    ImageButton expandButton;
    /**
     * Tracks whether the search box is open; it starts false, matching the collapsed layout height
     * of 0 that the expand button toggles.
     */
    Boolean isExpanded;
    OvertimeAdapter adapter;
    Spinner sortSpinner;
    ImageButton resetButton;
    ImageButton downloadButton;
    RelativeLayout rootLayout;
    RelativeLayout reloadLayout;
    AttendanceModule attendanceModule;

    /**
     * These bodies are rebuilt each time the download dialog opens; columnBody is overwritten once
     * per selected column.
     */
    RequestBody columnBody;
    RequestBody apiTokenBody;
    RequestBody fieldsBody;
    RequestBody queryBody;
    RequestBody dateColumnBody;
    RequestBody dateRangeBody;
    RequestBody sortBody;
    RequestBody orderBody;

    CheckBox typeCheckBox;
    CheckBox dateCheckBox;
    CheckBox holidayCheckBox;
    CheckBox calcTypeCheckBox;
    CheckBox hoursCheckBox;
    CheckBox extraMealCheckBox;
    CheckBox descriptionCheckBox;
    CheckBox selectAllCheckBox;

    /**
     * One-based number of the last page requested: refresh resets it to 1 and the scroll listener
     * increments it before loadPage.
     */
    int page = 1;
    LinearLayoutManager layoutManager;
    /**
     * Insertion order keeps the keys as column[0], column[1] and so on in the order the columns
     * were added; the map is emptied when the dialog closes.
     */
    LinkedHashMap<String, RequestBody> columnParams = new LinkedHashMap<String, RequestBody>();

    /**
     * Holds only the page-1 request from refresh; loadPage's requests are not stored here, so
     * onPause and onDestroy do not cancel them.
     */
    Call call;
    ProgressBar progressBar;

    /**
     * loading is raised by the scroll listener and cleared by loadPage's callback; lastPage is
     * reset by refresh and set once the server reports the last page.
     */
    boolean loading = false;
    boolean lastPage = false;

    /**
     * Empty until a range is picked, then "start - end" with both dates as yyyy-MM-dd.
     */
    String dateRange;

    ArrayList<String> selectedColumns;
    String apiToken;
    SharedPreferences preferences;

    SwipeRefreshLayout refreshLayout;
    String startDateText;
    Date startDate;
    Date endDate;
    String endDateText;
    String sortColumn;

    /**
     * Runs loadPage rather than refresh, so it requests the current page number and appends to the
     * existing adapter instead of starting over.
     */
    @Override
    public void onRefresh() {
        loadPage(searchView.getQuery().toString(), dateRange, sortColumn);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Calendar calendar = Calendar.getInstance();
        int currYear = calendar.get(Calendar.YEAR);
        int currMonth = calendar.get(Calendar.MONTH);
        int currDay = calendar.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        apiService = HrApiFactory.create(getContext());
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.lv_spl);
        noDataText = (TextView) getActivity().findViewById(R.id.tv_no_found_spl);
        dateRangeButton = (ButtonBarLayout) getActivity().findViewById(R.id.btn_date_range_spl);
        noDataText.setVisibility(View.GONE);
        dateRangeText = (TextView) getActivity().findViewById(R.id.tv_date_range_spl);
        searchBoxLayout = (LinearLayout) getActivity().findViewById(R.id.search_box_ot);
        // The platform fragment manager, used only to show the date range picker.
        fragmentManager = getActivity().getFragmentManager();
        searchView = (SearchView) getActivity().findViewById(R.id.sv_spl);
        expandButton = (ImageButton) getActivity().findViewById(R.id.view_spl_expand);
        resetButton = (ImageButton) getActivity().findViewById(R.id.btn_reset_spl);
        refreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.srl_overtime_letter);
        progressBar = (ProgressBar) getActivity().findViewById(R.id.pb_spl);
        Boolean isLaunched = true;
        sortSpinner = (Spinner) getActivity().findViewById(R.id.sp_sort_by_spl);
        downloadButton = (ImageButton) getActivity().findViewById(R.id.btn_download_overtime);
        rootLayout = (RelativeLayout) getActivity().findViewById(R.id.root_layout_overtime);
        reloadLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_reload_overtime);

        // Matches the spinner's "Time Created" entry, so the list starts sorted by creation time.
        sortColumn = "overtime_letter.created_at";
        // The scroll listener from the first page takes this layout manager; refresh replaces it
        // before each new first page.
        layoutManager = new LinearLayoutManager(getContext());
        // The hosting activity must be an AttendanceModule or this cast throws; the adapter
        // receives it.
        attendanceModule = (AttendanceModule) getActivity();
        selectedColumns = new ArrayList<String>();

        reloadLayout.setOnClickListener(v -> {
            refresh(searchView.getQuery().toString(), dateRange, sortColumn);
        });

        refreshLayout.setOnRefreshListener(
                () -> {
                    refresh(searchView.getQuery().toString(), dateRange, sortColumn);
                }
        );

        // Android also reports the spinner's first selection once it is laid out, which starts the
        // first load, since nothing else in this method calls refresh. A label that matches no
        // case changes nothing and does not reload.
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (sortSpinner.getSelectedItem().toString()) {
                    case "Time Created":
                        sortColumn = "overtime_letter.created_at";
                        refresh(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;

                    case "Overtime Type":
                        sortColumn = "overtime_type_name";
                        refresh(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;

                    case "Overtime Date":
                        sortColumn = "overtime_date";
                        refresh(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;

                    case "Is Holiday":
                        sortColumn = "is_holiday";
                        refresh(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;

                    case "Overtime Hours":
                        sortColumn = "overtime_hours";
                        refresh(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;

                    case "Calc Type":
                        sortColumn = "overtime_calc_type_name";
                        refresh(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;

                    case "Is Extra Meal Fee":
                        sortColumn = "is_extra_meal_fee";
                        refresh(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        progressBar.setVisibility(View.VISIBLE);
        // Set before any listener can call refresh, so the list requests and the download body get
        // an empty string rather than null.
        dateRange = "";

        // Detach and reattach this fragment to reset the screen
        resetButton.setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.detach(OvertimeLetterFragment.this);
            fragmentTransaction.attach(OvertimeLetterFragment.this);
            fragmentTransaction.commit();
        });

        // AutoTransition and TransitionManager exist only from API 19, so older devices resize the
        // search box without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }

        isExpanded = false;
        // The same LayoutParams object is changed and reapplied: a height of WRAP_CONTENT opens
        // the search box and 0 collapses it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchBoxLayout.getLayoutParams();

        expandButton.setOnClickListener(v -> {
            if (!isExpanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                searchBoxLayout.setLayoutParams(params);
                isExpanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (isExpanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                params.height = 0;
                searchBoxLayout.setLayoutParams(params);
                isExpanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        // The token is read once here, with "" if none is stored; list requests send it as a
        // string and downloads as a text/plain body.
        preferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        apiTokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);

        dateRangeButton.setOnClickListener(v -> {
            // The picker opens on today's date, and its result comes back through onDateSet.
            Calendar pickerCalendar = Calendar.getInstance();
            int year = pickerCalendar.get(Calendar.YEAR);
            int month = pickerCalendar.get(Calendar.MONTH);
            int day = pickerCalendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dpd = DatePickerDialog.newInstance(OvertimeLetterFragment.this, year, month, day);
            dpd.show(fragmentManager, "TimePickerDialog");
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submission to SearchView, since filtering already happens
                // on each text change.
                return false;
            }

            // Every keystroke restarts the list from page 1 with the new query. Earlier requests
            // are not cancelled; OvertimeLetterCallback drops their answers.
            @Override
            public boolean onQueryTextChange(String s) {
                refresh(searchView.getQuery().toString(), dateRange, sortColumn);
                return true;
            }
        });

        downloadButton.setOnClickListener(v -> {
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_download_overtime);
            dialog.setTitle("Choose Field To Download");
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            // These bodies capture the query, date range and sort column as they are when the
            // dialog opens, with the order fixed at desc, so changes made while the dialog is open
            // are not sent.
            fieldsBody = RequestBody.create(MediaType.parse("text/plain"),
                    "overtime_letter.overtime_description, overtime_calc_type.param_name, overtime_type.param_name");
            dateColumnBody = RequestBody.create(MediaType.parse("text/plain"), "overtime_date");
            queryBody = RequestBody.create(MediaType.parse("text/plain"), searchView.getQuery().toString());
            dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), dateRange);
            sortBody = RequestBody.create(MediaType.parse("text/plain"), sortColumn);
            orderBody = RequestBody.create(MediaType.parse("text/plain"), "desc");

            selectAllCheckBox = (CheckBox) dialog.findViewById(R.id.cb_overtime_select_all);
            typeCheckBox = (CheckBox) dialog.findViewById(R.id.cb_overtime_type);
            dateCheckBox = (CheckBox) dialog.findViewById(R.id.cb_overtime_date);
            holidayCheckBox = (CheckBox) dialog.findViewById(R.id.cb_overtime_holiday);
            calcTypeCheckBox = (CheckBox) dialog.findViewById(R.id.cb_overtime_calc_type);
            hoursCheckBox = (CheckBox) dialog.findViewById(R.id.cb_overtime_hours);
            extraMealCheckBox = (CheckBox) dialog.findViewById(R.id.cb_overtime_extra_meal);
            descriptionCheckBox = (CheckBox) dialog.findViewById(R.id.cb_overtime_description);
            dialogDownloadButton = (Button) dialog.findViewById(R.id.btn_download_overtime_dialog);

            // Checking or unchecking select all sets every column box to the same state;
            // unchecking one column box does not change select all.
            selectAllCheckBox.setOnClickListener(v1 -> {
                if (selectAllCheckBox.isChecked()) {
                    typeCheckBox.setChecked(true);
                    dateCheckBox.setChecked(true);
                    holidayCheckBox.setChecked(true);
                    calcTypeCheckBox.setChecked(true);
                    hoursCheckBox.setChecked(true);
                    extraMealCheckBox.setChecked(true);
                    descriptionCheckBox.setChecked(true);
                } else {
                    typeCheckBox.setChecked(false);
                    dateCheckBox.setChecked(false);
                    holidayCheckBox.setChecked(false);
                    calcTypeCheckBox.setChecked(false);
                    hoursCheckBox.setChecked(false);
                    extraMealCheckBox.setChecked(false);
                    descriptionCheckBox.setChecked(false);
                }
            });

            // Column labels come from string resources and are added in checkbox order; with only
            // type and hours checked, column[0] is the type label and column[1] the hours label.
            dialogDownloadButton.setOnClickListener(v1 -> {
                if (typeCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_type));
                }

                if (dateCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_date));
                }

                if (holidayCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_holiday));
                }

                if (calcTypeCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_calc_type));
                }

                if (hoursCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_hours));
                }

                if (extraMealCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_is_extra_meal));
                }

                if (descriptionCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_description));
                }

                Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();

                for (int index = 0; index < selectedColumns.size(); index++) {
                    columnBody = RequestBody.create(MediaType.parse("text/plain"), selectedColumns.get(index));
                    columnParams.put("column[" + index + "]", columnBody);
                }

                // Inside the lambda this is the fragment, which OvertimeDownloadCallback receives
                // along with the dialog.
                apiService.downloadOvertimeLetter(columnParams, apiTokenBody, fieldsBody, dateColumnBody, queryBody,
                        dateRangeBody, sortBody, orderBody).enqueue(new OvertimeDownloadCallback(this, dialog));
            });

            // Emptying both collections on dismiss means the next dialog starts with no columns
            // selected.
            dialog.setOnDismissListener(dialogInterface -> {
                selectedColumns.clear();
                columnParams.clear();
            });

            dialog.show();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here, but its views are found through the activity in
        // onActivityCreated, once the view exists.
        return inflater.inflate(R.layout.fragment_overtime_letter, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // call stays null until the first refresh, hence the check.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing before any refresh has run leaves call null, which this catch absorbs.
        try {
            call.cancel();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list when onPause cancelled the last request.
        if (call != null && call.isCanceled()) {
            refresh(searchView.getQuery().toString(), dateRange, sortColumn);
        }
    }

    /**
     * Requests the page held in the page field, not a parameter. A null body shows a retry row
     * with the response message. Otherwise the placeholder is replaced by the new items and
     * loading is cleared.
     */
    final void loadPage(String query, String dateRange, String sortColumn) {
        apiService.getOvertimeLetterList("GET", apiToken, String.valueOf(page),
                "overtime_letter.overtime_description, overtime_calc_type.param_name, overtime_type.param_name", query,
                "overtime_date",
                dateRange, sortColumn, "desc").enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                if (response.body() == null) {
                    adapter.setShowRetry(true, response.message());
                    return;
                }
                adapter.removePlaceholder();
                adapter.release();
                loading = false;
                List<Overtime> overtimes = response.body().getResponses().getData();
                adapter.addItems(overtimes);

                // With current page 2 of 3 a new placeholder row is added; with 3 of 3 lastPage
                // becomes true and the scroll listener stops asking for more.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    adapter.addPlaceholder();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    lastPage = true;
                }
            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable throwable) {
                throwable.printStackTrace();
                adapter.setShowRetry(true, throwable.getMessage());
            }
        });
    }

    public void refresh(String query, String dateRange, String sortColumn) {
        // A new layout manager puts the reloaded list back at the top and is the one the new
        // scroll listener binds to.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);
        reloadLayout.setVisibility(View.GONE);
        // The request is stored in call before it is enqueued, so OvertimeLetterCallback's check
        // that call is the same as fragment.call matches only this latest request.
        call = apiService.getOvertimeLetterList("GET", apiToken, "1",
                "overtime_letter.overtime_description, overtime_calc_type.param_name, overtime_type.param_name", query,
                "overtime_date", dateRange, sortColumn, "desc");
        // page and lastPage are reset before the answer arrives, because the callback compares
        // page with the server's last page.
        page = 1;
        lastPage = false;
        call.enqueue(new OvertimeLetterCallback(this, sortColumn));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int startYear, int startMonth, int startDay, int endYear, int endMonth,
            int endDay) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The picker's months count from 0, hence the +1; parsing and then formatting pads
            // each part, so month index 0 becomes "1" and then "01".
            startDate = dateFormat.parse(startYear + "-" + (startMonth + 1) + "-" + startDay);
            endDate = dateFormat.parse(endYear + "-" + (endMonth + 1) + "-" + endDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        startDateText = dateFormat.format(startDate);
        endDateText = dateFormat.format(endDate);
        // The range text goes both to the label and, through refresh, to the list request; the
        // download dialog reads it when opened.
        dateRange = startDateText + " - " + endDateText;
        dateRangeText.setText(dateRange);
        refresh(searchView.getQuery().toString(), dateRange, sortColumn);
    }
}
