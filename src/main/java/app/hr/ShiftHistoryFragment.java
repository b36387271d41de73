/*
 * Shows a searchable, sortable, date-filtered list of shift history and offers a download of it.
 * onActivityCreated finds views through the host activity, reads the stored API token and wires
 * listeners. The search box, sort spinner, date range picker, swipe refresh and reload area all
 * lead into loadShifts, which cancels any request still in flight and fills the RecyclerView from
 * the response. The current date range and sort column live in fields shared with
 * ShiftDownloadClickListener, which reads them when its dialog opens. Reset detaches and
 * reattaches the fragment so that setup runs again from the defaults.
 */
package app.hr;

import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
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
import android.widget.Toast;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.ShiftHistoryAdapter;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.humancloudz.hci.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import app.shift2.ShiftResponse;
import app.shift2.ShiftSchedule;
import app.shift5.WeldaVioApi;
import app.shift5.WeldaVioApiFactory;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiftHistoryFragment extends Fragment implements
        DatePickerDialog.OnDateSetListener {

    /**
     * dateRange is empty until a range is picked, then holds two yyyy-MM-dd dates joined by
     * space-hyphen-space; sortColumn holds the server column name chosen through the spinner.
     */
    String apiToken, startDateString, endDateString, dateRange, sortColumn;
    LinearLayout seeMoreLayout;
    Button downloadShiftButton;
    SearchView searchView;
    /**
     * Tracks whether the extra filter area is open; the expand button flips it on each tap.
     */
    Boolean expanded;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    RelativeLayout reloadLayout, rootLayout;
    TextView noDataText, dateRangeText;
    ButtonBarLayout dateRangeButton;
    ProgressBar progressBar;
    ImageButton expandButton, resetButton, downloadHistoryButton;
    SwipeRefreshLayout swipeRefresh;
    Spinner sortSpinner;
    SharedPreferences preferences;
    AutoTransition transition;
    WeldaVioApi apiService;
    Date startDate, endDate;
    FragmentManager fragmentManager;
    /**
     * The most recent list request, replaced on each loadShifts call; it stays null until the
     * first load.
     */
    Call call;
    CheckBox shiftNameCheckBox, startDateCheckBox, endDateCheckBox, descriptionCheckBox, selectAllCheckBox;
    /**
     * Column names chosen in the download dialog; it is created during setup and emptied when the
     * dialog is dismissed.
     */
    ArrayList<String> selectedColumns;
    /**
     * Multipart column parts keyed column[i], filled in the same order as selectedColumns.
     */
    LinkedHashMap<String, RequestBody> columnParts = new LinkedHashMap<>();
    RequestBody tokenBody, fieldsBody, datesFieldsBody, queryBody, dateRangeBody,
            sortColumnBody, orderBody, columnBody;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_history_shift, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        apiService = WeldaVioApiFactory.create(getContext());
        // Views are found through the host activity, so each ID must resolve in the activity's
        // current view hierarchy, and an ID that is not there yields null.
        recyclerView = getActivity().findViewById(R.id.lv_history_shift);
        noDataText = getActivity().findViewById(R.id.tv_no_found_history_shift);
        dateRangeButton = getActivity().findViewById(R.id.btn_date_range_history_shift);
        downloadHistoryButton = getActivity().findViewById(R.id.btn_download_history_shift);
        noDataText.setVisibility(View.GONE);
        seeMoreLayout = getActivity().findViewById(R.id.layout_see_more_history_shift);
        rootLayout = getActivity().findViewById(R.id.shift_root_layout);
        dateRangeText = getActivity().findViewById(R.id.tv_date_range_history_shift);
        fragmentManager = getActivity().getFragmentManager();
        searchView = getActivity().findViewById(R.id.sv_history_shift);
        swipeRefresh = getActivity().findViewById(R.id.srl_shift);
        expandButton = getActivity().findViewById(R.id.view_history_shift_expand);
        resetButton = getActivity().findViewById(R.id.btn_reset_history_shift);
        progressBar = getActivity().findViewById(R.id.pb_history_shift);
        sortSpinner = getActivity().findViewById(R.id.sp_sort_by_history_shift);
        reloadLayout = getActivity().findViewById(R.id.rl_reload_shift);

        // The reload area, which is shown after a network failure, retries with the current search
        // text, date range and sort column.
        reloadLayout.setOnClickListener(v -> {
            loadShifts(searchView.getQuery().toString(), dateRange, sortColumn);
        });

        swipeRefresh.setOnRefreshListener(() -> {
            loadShifts(searchView.getQuery().toString(), dateRange, sortColumn);
        });
        selectedColumns = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext());

        // Default sort by time created
        sortColumn = "shift.created_at";

        // Choosing an item maps its label to a server sort column and reloads with it; the search
        // text and date range are read fresh each time.
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Labels are matched as exact text, so they must equal the spinner entries; an
                // unmatched label leaves selectInt at -1, the second switch then does nothing, and
                // the previous sort and list stay in place.
                String selectedItem = sortSpinner.getSelectedItem().toString();
                int selectInt = -1;
                switch (selectedItem) {
                    case "Time Created":
                        selectInt = 0;
                        break;
                    case "Shift Name":
                        selectInt = 1;
                        break;
                    case "Start Date":
                        selectInt = 2;
                        break;
                    case "End Date":
                        selectInt = 3;
                        break;
                    case "Start Time":
                        selectInt = 4;
                        break;
                    case "End Time":
                        selectInt = 5;
                        break;
                }
                // For example, the label Start Time gives 4, which sets sortColumn to
                // shift_number.start_time before reloading.
                switch (selectInt) {
                    case 0:
                        sortColumn = "shift.created_at";
                        loadShifts(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case 1:
                        sortColumn = "shift_number_name";
                        loadShifts(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case 2:
                        sortColumn = "shift.start_date";
                        loadShifts(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case 3:
                        sortColumn = "shift.end_date";
                        loadShifts(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case 4:
                        sortColumn = "shift_number.start_time";
                        loadShifts(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case 5:
                        sortColumn = "shift_number.end_time";
                        loadShifts(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The progress bar stays visible until a load's response or failure hides it.
        progressBar.setVisibility(View.VISIBLE);
        // Loads send this empty range until the picker sets a real one; a reset runs this line
        // again, so the range is cleared.
        dateRange = "";
        // Detaching and reattaching this fragment in one transaction rebuilds its view, so this
        // setup runs again with the default sort column and an empty range.
        resetButton.setOnClickListener(view -> {
            progressBar.setVisibility(View.VISIBLE);
            final FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.detach(ShiftHistoryFragment.this);
            ft.attach(ShiftHistoryFragment.this);
            ft.commit();
        });

        // AutoTransition needs API 19, so on older devices transition stays null and the expand
        // toggle changes height without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }

        // One LayoutParams instance is kept and changed by the toggle: height 0 hides the extra
        // area and WRAP_CONTENT shows it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();

        expanded = false;
        // The delayed transition has to begin before the height change; otherwise that change
        // would not be animated.
        expandButton.setOnClickListener(view -> {
            if (!expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                seeMoreLayout.setLayoutParams(layoutParams);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                layoutParams.height = 0;
                seeMoreLayout.setLayoutParams(layoutParams);
                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        // The token read here is sent with every load and every download.
        preferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // A missing token falls back to an empty string, which is then sent as it is.
        apiToken = preferences.getString("api_token", "");

        dateRangeButton.setOnClickListener(view -> {
            Calendar c = Calendar.getInstance();
            // The picker opens on today's date and reports both ends of the chosen range to
            // onDateSet through this fragment.
            DatePickerDialog materialDateRangePickerFragment = DatePickerDialog.newInstance(ShiftHistoryFragment.this,
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
            );

            materialDateRangePickerFragment.show(fragmentManager, "TimePickerDialog");
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView, since a load already
                // happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke reloads; because loadShifts cancels the previous call, only the
                // latest query's response reaches the list.
                loadShifts(searchView.getQuery().toString(), dateRange, sortColumn);
                return true;
            }
        });

        // The download dialog reads and writes this fragment's fields directly through the
        // listener it is given.
        downloadHistoryButton.setOnClickListener(new ShiftDownloadClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        call.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here makes a pending list callback take its canceled branch and return
        // without touching the views.
        call.cancel();
    }

    /**
     * Every list refresh goes through this method; the query, range and sort come from the caller,
     * while the token and API service come from fields.
     */
    public void loadShifts(String query, String dateRange, String sortColumn) {
        progressBar.setVisibility(View.VISIBLE);
        reloadLayout.setVisibility(View.GONE);
        recyclerView.setLayoutManager(layoutManager);

        // Cancelling the previous request first means its callback sees isCanceled and returns
        // early, so an older response cannot overwrite the result of a newer request.
        if (call != null) {
            call.cancel();
        }
        // Apart from the query, range and sort column, the arguments are fixed, and the field
        // lists match the ones the download dialog sends.
        call = apiService.getShiftList("GET", apiToken, "1", "shift_number_name, shift_description", query, "start_date, end_date", dateRange, sortColumn, "");

        call.enqueue(new Callback<ShiftResponse>() {
            @Override
            public void onResponse(Call<ShiftResponse> call, Response<ShiftResponse> response) {
                // A response that arrives for a canceled call still has its raw body closed so
                // OkHttp can release the connection, and is then ignored.
                if (call.isCanceled()) {
                    try {
                        response.raw().body().close();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    return;//the call was canceled - ignore the onResponse
                }

                // On success a new adapter built from the returned data replaces the old one, and
                // the swipe refresh indicator stops.
                if (response.isSuccessful()) {
                    List<ShiftSchedule> shifts = response.body().getResponses().getData();
                    ShiftHistoryAdapter shiftHistoryAdapter = new ShiftHistoryAdapter(shifts, getActivity());
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setAdapter(shiftHistoryAdapter);
                    swipeRefresh.setRefreshing(false);
                    // An empty result still sets an adapter with no rows, and the no-data text is
                    // shown instead.
                    if (shifts.size() != 0) {
                        noDataText.setVisibility(View.GONE);
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-success HTTP status keeps the reload area hidden, so retrying needs a
                    // swipe refresh or a new search, sort or range.
                    Toast.makeText(getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    reloadLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ShiftResponse> call, Throwable t) {
                // A canceled call leaves the UI alone, because whatever canceled it, a newer load
                // or onPause, is responsible for the views.
                if (call.isCanceled()) {
                    return; //the call was canceled - ignore the onFailure
                }
                Toast.makeText(getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                // Only network failures show the reload area for a retry.
                reloadLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);

            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The picker gives zero-based months, hence the +1; unpadded parts still parse, so
            // month index 0 and day 5 become -1-5 and are later formatted back as -01-05.
            startDate = sdf.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            endDate = sdf.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both ends are reformatted with zero padding before the range text is built, so the text
        // shown and the text sent use the same form.
        startDateString = sdf.format(startDate);
        endDateString = sdf.format(endDate);
        // This replaces the field that later loads and downloads read, and the first reload uses
        // it straight away.
        dateRange = startDateString + " - " + endDateString;
        dateRangeText.setText(dateRange);
        loadShifts(searchView.getQuery().toString(), dateRange, sortColumn);
    }
}
