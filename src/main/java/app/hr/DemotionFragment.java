/*
 * Shows a searchable, sortable, date-filtered list of demotion records and keeps it in step with
 * the user's filters. onActivityCreated looks up the views and attaches listeners; the search box,
 * sort spinner, date-range picker and reload area all call fetchDemotions with the current query,
 * dateRange and sortColumn. fetchDemotions cancels any request still in flight before starting a
 * new one. Its callback either fills the RecyclerView with a fresh DemotionAdapter or turns the
 * server's error body into a toast through extractErrorMessages. The pause, resume and destroy
 * callbacks cancel the pending request and restart it, so a response never lands on a paused
 * screen.
 */
package app.hr;

import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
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

import com.apps.HumanCloudz.adapter.DemotionAdapter;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.position2.PositionAssignment;
import app.position2.PositionResponse;
import app.post.EmployeeApi;
import app.post.PostApiFactory;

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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the date-range picker's listener, so a chosen range comes back through onDateSet
 * and triggers a refetch.
 */
public class DemotionFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    RecyclerView recyclerView;
    EmployeeApi apiService;
    SharedPreferences preferences;
    /**
     * dateRange and sortColumn hold the current filter state; every refetch path reads them rather
     * than taking them from the widgets again.
     */
    String apiToken, dateRange, sortColumn;
    RelativeLayout rootLayout, reloadLayout;
    LinearLayout seeMoreLayout;
    /**
     * Holds only the latest list request; each fetch cancels and replaces it, and the callbacks
     * check their own call, so once it is cancelled a late response is ignored.
     */
    Call<PositionResponse> pendingCall;
    TextView noDataText, dateRangeText;
    AutoTransition transition;
    /**
     * Tracks whether the extra filter panel (seeMoreLayout) is open; the expand button flips it on
     * each click.
     */
    Boolean expanded;
    ImageButton expandButton, resetButton, downloadImageButton;
    ButtonBarLayout dateRangeLayout;
    FragmentManager fragmentManager;
    Spinner sortSpinner;
    Date fromDate, toDate;
    String fromDateText, toDateText;

    SearchView searchView;
    ProgressBar progressBar;
    Button dialogDownloadButton;
    /**
     * Filled elsewhere for the download dialog and emptied by DismissListener when that dialog
     * closes, so an old column choice does not carry into the next download.
     */
    ArrayList<String> selectedColumns;
    LinearLayoutManager layoutManager;
    RequestBody fieldsBody;
    RequestBody effectiveDateBody;
    RequestBody searchBody;
    RequestBody dateRangeBody;
    RequestBody sortColumnBody;
    RequestBody orderBody;
    RequestBody apiTokenBody;
    RequestBody columnBody;

    CheckBox selectAllCheckBox;
    CheckBox departmentCheckBox;
    CheckBox jobLevelCheckBox;
    CheckBox jobGradeCheckBox;
    CheckBox positionCheckBox;
    CheckBox officeCheckBox;
    CheckBox effectiveDateCheckBox;
    /**
     * Insertion-ordered, so parameters come out in the order they were added; DismissListener
     * clears it together with selectedColumns.
     */
    LinkedHashMap<String, RequestBody> columnParams = new LinkedHashMap<>();
    /**
     * Shared by the recursive calls of extractErrorMessages, which only append to it; the error
     * branch of fetchDemotions replaces it before each parse so old messages do not build up.
     */
    StringBuilder errorMessages = new StringBuilder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demotion, container, false);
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
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a cancelled call leads to a refetch; a call that already finished is not cancelled,
        // so resuming after a completed load does not reload.
        if (pendingCall != null && pendingCall.isCanceled()) {
            progressBar.setVisibility(View.VISIBLE);
            fetchDemotions(searchView.getQuery().toString(), dateRange, sortColumn);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Calendar cal = Calendar.getInstance();
        cal.get(Calendar.YEAR);
        cal.get(Calendar.MONTH);
        cal.get(Calendar.DAY_OF_MONTH);

        preferences = Objects.requireNonNull(getActivity()).getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");


        apiService = PostApiFactory.create(getContext());
        recyclerView = getActivity().findViewById(R.id.lv_demotion);
        seeMoreLayout = getActivity().findViewById(R.id.layout_see_more_demotion);
        noDataText = getActivity().findViewById(R.id.tv_no_found_demotion);
        dateRangeLayout = getActivity().findViewById(R.id.btn_date_range_demotion);
        noDataText.setVisibility(View.GONE);
        dateRangeText = getActivity().findViewById(R.id.tv_date_range_demotion);
        fragmentManager = getActivity().getFragmentManager();
        searchView = getActivity().findViewById(R.id.sv_demotion);
        rootLayout = getActivity().findViewById(R.id.root_layout_demotion);
        reloadLayout = getActivity().findViewById(R.id.rl_reload_demotion);
        // This area is made visible only by onFailure, so tapping it retries the same query, range
        // and sort after a network error.
        reloadLayout.setOnClickListener((View v) -> fetchDemotions(searchView.getQuery().toString(), dateRange, sortColumn));
        selectedColumns = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext());
        downloadImageButton  = getActivity().findViewById(R.id.btn_download_demotion);
        downloadImageButton.setVisibility(View.INVISIBLE);

        expandButton =  getActivity().findViewById(R.id.view_demotion_expand);
        resetButton = getActivity().findViewById(R.id.btn_reset_demotion);
        apiTokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);

        progressBar = getActivity().findViewById(R.id.pb_demotion);

        sortSpinner = getActivity().findViewById(R.id.sp_sort_by_demotion);

        // Initial sort column, used until the spinner picks one of the listed labels.
        sortColumn = "demotion.created_at";

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedSortBy = sortSpinner.getSelectedItem().toString();
                // The case labels must match the spinner's display strings exactly; each maps to
                // the column name sent as the sort key.
                switch (selectedSortBy) {
                    case "Department":
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "department_name";
                        fetchDemotions(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Job Level":
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "level_name";
                        fetchDemotions(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Job Grade":
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "grade_code";
                        fetchDemotions(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Position":
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "position_name";
                        fetchDemotions(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Office Name":
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "office_name";
                        fetchDemotions(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                     case "Effective Date":
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "effective_date";
                        fetchDemotions(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    // Any other label leaves sortColumn unchanged and sends no request.
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



        progressBar.setVisibility(View.VISIBLE);
        // Empty until a range is picked; the empty string is what goes into requests until then.
        dateRange = "";
        resetButton.setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            // Detaching and re-attaching the fragment destroys and recreates its view, which runs
            // the setup again and returns every filter to its starting value.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.detach(DemotionFragment.this);
            fragmentTransaction.attach(DemotionFragment.this);
            fragmentTransaction.commit();
        });
        // AutoTransition exists only from API 19, so it is created only there, and every use below
        // is guarded by the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }


        // The expand and collapse branches both change this single params object and set it back,
        // so the height they switch between is always that of seeMoreLayout.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();
        expanded = false;

        expandButton.setOnClickListener(view -> {
            if (!expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                // Switching between WRAP_CONTENT and 0 shows or hides the panel, and the delayed
                // transition animates the change over 200 ms.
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


        dateRangeLayout.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The picker opens on today's date, and the chosen start and end come back to
            // onDateSet.
            DatePickerDialog dpd = DatePickerDialog.newInstance(DemotionFragment.this, year, month, day);
            dpd.show(fragmentManager, "TimePickerDialog");

        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // A fetch runs on every keystroke, but each new one cancels the one before, so
                // only the latest query's result is shown.
                progressBar.setVisibility(View.VISIBLE);
                fetchDemotions(searchView.getQuery().toString(), dateRange, sortColumn);

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                progressBar.setVisibility(View.VISIBLE);
                fetchDemotions(searchView.getQuery().toString(), dateRange, sortColumn);
                return true;
            }
        });

        downloadImageButton.setOnClickListener(new DownloadClickListener2(this));


    }

    // Collects the "message" and nested "invalid_fields" entries of an error body into errorMessages.
    public String extractErrorMessages(String errorBody) throws IOException {
        // Walks the top-level fields of the error JSON. For
        // {"message":"Bad","invalid_fields":{"search":"x"}} it appends "Bad" with its quotes,
        // recurses into invalid_fields (which has neither key, so nothing is added), then appends
        // {"search":"x"}, giving "Bad"{"search":"x"}.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(errorBody);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {

                errorMessages.append(field.getValue().toString());

            }
            // The recursive call picks up any "message" nested inside invalid_fields, and the
            // whole object is then appended as raw JSON text after it.
            if (field.getKey().equals("invalid_fields")) {
                extractErrorMessages(field.getValue().toString());
                errorMessages.append(field.getValue());


            }
        }
        return errorMessages.toString();
    }

    /**
     * Fetches with a fixed column list, a fixed "effective_date" field and "desc", changing only
     * the search, date range and sort column. The new call is kept in pendingCall so lifecycle
     * callbacks and later fetches can cancel it.
     */
    private void fetchDemotions(String search, String dateRange, String sortColumn) {
        reloadLayout.setVisibility(View.GONE);
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        pendingCall = apiService.getEmployeeDemotionList("GET", apiToken, "1", "employee_code, employee_name, department_name, level_name, position_name, office_name", search, "effective_date", dateRange, sortColumn, "desc");
        pendingCall.enqueue(new Callback<PositionResponse>() {
            @Override
            public void onResponse(Call<PositionResponse> call, Response<PositionResponse> response) {

                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        // A new adapter is built for each successful response and replaces the old
                        // one, so the list always shows exactly the latest result.
                        recyclerView.setLayoutManager(layoutManager);
                        List<PositionAssignment> positionAssignmentList = response.body().getResponses().getData();
                        final DemotionAdapter demotionAdapter = new DemotionAdapter(positionAssignmentList, getActivity());
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setAdapter(demotionAdapter);


                        // An empty result still sets an empty adapter, which clears stale rows,
                        // and shows the no-data text instead.
                        if (positionAssignmentList.size() != 0) {
                            noDataText.setVisibility(View.GONE);

                        } else {
                            noDataText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        try {
                            errorMessages = new StringBuilder();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());

                            // Braces and quotes are removed from the collected text, so
                            // "Bad"{"search":"x"} becomes Badsearch:x; Html.fromHtml then turns
                            // any markup or entities into plain text for the toast.
                            String errorMessage = extractErrorMessages(jObjError.toString()).replace("{","").replace("}","").replace("\"","");
                            Toast.makeText(getActivity(), Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PositionResponse> call, Throwable t) {
                // Cancelled calls also end up here; skipping them stops an intentional cancel from
                // being reported as lost connectivity.
                if (!call.isCanceled()) {
                    Toast.makeText(getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    reloadLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Turns the picked start and end into a "yyyy-MM-dd - yyyy-MM-dd" range, shows it and
     * refetches with it.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");


        progressBar.setVisibility(View.VISIBLE);


        try {
            // The picker's month is zero-based, hence the +1. Parsing then formatting zero-pads
            // the parts, so month 2 and day 5 become "03" and "05" in the range text.
            fromDate = dateFormatter.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            toDate = dateFormatter.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fromDateText = dateFormatter.format(fromDate);
        toDateText = dateFormatter.format(toDate);
        dateRange = fromDateText + " - " + toDateText;
        dateRangeText.setText(dateRange);
        fetchDemotions(searchView.getQuery().toString(), dateRange, sortColumn);

    }
}
