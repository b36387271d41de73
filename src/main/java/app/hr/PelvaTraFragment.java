/*
 * Shows a list of resign requests fetched from the API, which the user can search, sort and limit
 * to a picked date range. onActivityCreated binds views from the activity layout and wires the
 * spinner, search box, date button, reload and reset controls. Each of these calls loadApprovals
 * with the current query, dateRange and sortField. loadApprovals stores its request in call, which
 * onPause and onDestroy cancel and onResume starts again. Error bodies go through extractMessages,
 * which collects their text into the shared errorMessages builder.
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

import app.post.EmployeeApi;
import app.post.PostApiFactory;
import app.resign.ResignRequest;
import app.resign.ResignResponse;

import com.apps.HumanCloudz.adapter.PelvaTraAdapter;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PelvaTraFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    ProgressBar progressBar;
    /**
     * The latest request from loadApprovals. It stays null until the first load.
     */
    Call call;
    SearchView searchView;
    /**
     * Column name sent for sorting. The spinner sets it, and it is null until an option is chosen.
     */
    String sortField;
    Spinner sortSpinner;
    RelativeLayout rootLayout, reloadLayout;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private EmployeeApi apiService;
    ImageButton expandButton, resetButton, downloadButton;
    LinearLayout seeMoreLayout;
    String apiToken;
    SharedPreferences preferences;
    /**
     * Whether the see-more panel is open. The expand button toggles it.
     */
    Boolean expanded;
    /**
     * Empty until onDateSet fills it in the form "start - end".
     */
    String dateRange;
    /**
     * Builder shared by every extractMessages call, including its recursive calls. The caller
     * replaces it before each error.
     */
    StringBuilder errorMessages = new StringBuilder();
    String startDate, endDate;
    /**
     * Parsed ends of the picked range, kept only to format startDate and endDate.
     */
    Date fromDate, toDate;

    ButtonBarLayout dateRangeButton;
    TextView dateRangeText, noResultText;


    FragmentManager fragmentManager;
    /**
     * Collects error text from a JSON error body by walking only its top-level fields with
     * Jackson. It returns everything the shared builder holds, including text left from earlier
     * calls unless the builder was replaced first.
     */
    public String extractMessages(String jsonString) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        rootNode = mapper.readTree(jsonString);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            // Logs every top-level key and value, not just errors.
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // toString on a text node keeps its JSON quotes. For example, "message":"Bad"
                // appends "Bad" with its quotes, which the caller strips later.
                errorMessages.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields")) {
                // The recursion adds any nested "message" first, then the whole invalid_fields
                // node is appended as raw JSON.
                extractMessages(field.getValue().toString());
                errorMessages.append(field.getValue());
            }
        }

        return errorMessages.toString();
    }
    /**
     * Set only on KitKat or later. Every use of it is behind the same version check.
     */
    AutoTransition transition;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        // An absent token gives "", which is still sent with each request.
        preferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        seeMoreLayout = (LinearLayout) getActivity().findViewById(R.id.layout_see_more_resignApp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        apiService = PostApiFactory.create(getContext());
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.rv_resignApp);
        noResultText = (TextView) getActivity().findViewById(R.id.tv_no_found_resignApp);
        dateRangeButton = (ButtonBarLayout) getActivity().findViewById(R.id.btn_date_range_resignApp);
        noResultText.setVisibility(View.GONE);
        dateRangeText = (TextView) getActivity().findViewById(R.id.tv_date_range_resignApp);
        fragmentManager = getActivity().getFragmentManager();
        searchView = (SearchView) getActivity().findViewById(R.id.sv_resignApp);
        expandButton = (ImageButton) getActivity().findViewById(R.id.view_resignApp_expand);
        resetButton = (ImageButton) getActivity().findViewById(R.id.btn_reset_resignApp);
        progressBar = (ProgressBar) getActivity().findViewById(R.id.pb_resignApp);
        downloadButton = (ImageButton) getActivity().findViewById(R.id.btn_download_resignApp);
        downloadButton.setVisibility(View.INVISIBLE);
        reloadLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_reload_resignApp);
        // reloadLayout becomes visible only after a network failure. Tapping it repeats the load
        // with the current filters.
        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadApprovals(searchView.getQuery().toString(), dateRange, sortField);
            }
        });
        rootLayout = (RelativeLayout) getActivity().findViewById(R.id.resignApp_root_layout);
        //sort spinner
        sortSpinner = (Spinner) getActivity().findViewById(R.id.sp_sort_by_resignApp);
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Matches on the shown label text. A label not listed here changes nothing and
                // starts no load.
                switch (sortSpinner.getSelectedItem().toString()) {
                    case "Time Created":
                        // Hiding the bar here changes little, because loadApprovals shows it again
                        // right away.
                        progressBar.setVisibility(View.GONE);
                        sortField = "created_at";
                        loadApprovals(searchView.getQuery().toString(), dateRange, sortField);
                        break;
                    case "Effective Date":
                        progressBar.setVisibility(View.GONE);
                        sortField = "effective_date";
                        loadApprovals(searchView.getQuery().toString(), dateRange, sortField);
                        break;
                    case "Reason":
                        progressBar.setVisibility(View.GONE);
                        sortField = "reason";
                        loadApprovals(searchView.getQuery().toString(), dateRange, sortField);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        progressBar.setVisibility(View.VISIBLE);
        // Starts with no date filter. The reset button reruns this setup, so a reset also clears a
        // picked range.
        dateRange = "";

        // On reattach the view is rebuilt and this method runs again, so every control is rebound
        // and returns to its first state.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                // detach and re-attach this fragment to reload it
                FragmentTransaction refresh = getFragmentManager().beginTransaction();
                refresh.detach(PelvaTraFragment.this);
                refresh.attach(PelvaTraFragment.this);
                refresh.commit();

            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }
        expanded = false;
        // The same params object is changed and reapplied on each toggle, so both branches share
        // one height setting.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded == false) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        TransitionManager.beginDelayedTransition(rootLayout, transition);
                    }
                    // WRAP_CONTENT opens the panel to its full content height, and height 0
                    // collapses it again.
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    seeMoreLayout.setLayoutParams(params);
                    expanded = true;
                    expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
                } else if (expanded == true) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        TransitionManager.beginDelayedTransition(rootLayout, transition);
                    }
                    params.height = 0;
                    seeMoreLayout.setLayoutParams(params);
                    expanded = false;
                    expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
                }
            }
        });
        dateRangeButton.setOnClickListener((View v) -> {
         final Calendar calendar = Calendar.getInstance();
            // The range picker opens on today. The chosen range comes back through onDateSet,
            // because this fragment is the listener.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    PelvaTraFragment.this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                    );
            datePickerDialog.show(fragmentManager, "TimePickerDialog");

        });
        //search view
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled here.
                progressBar.setVisibility(View.VISIBLE);
                loadApprovals(searchView.getQuery().toString(), dateRange, sortField);
                return true;
            }

            // Each keystroke starts a new request and overwrites call, so only the latest request
            // is the one cancelled in onPause and onDestroy. An answer to an earlier request is
            // dropped.
            @Override
            public boolean onQueryTextChange(String newText) {
                progressBar.setVisibility(View.VISIBLE);
                loadApprovals(searchView.getQuery().toString(), dateRange, sortField);
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resign_approval, container, false);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Before any load call is null. The NullPointerException is caught and printed, so pausing
        // or closing early does not crash.
        try {
            call.cancel();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        try {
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
            loadApprovals(searchView.getQuery().toString(), dateRange, sortField);
        }
    }

    /**
     * Shows the progress bar, hides the reload view and sends one list request. Each call replaces
     * the previous one in call, and the callback fills the RecyclerView or shows an error.
     */
    private void loadApprovals(String searchQuery, String dateRange, String sortField) {
        reloadLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // A new layout manager is created and set on every load.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Sends the search text, date range and sort field together with fixed values, including a
        // list of columns and "desc".
        call = apiService.getPelvaTraList(
                "GET",
                apiToken,
                "1",
                "employee.employee_code, employee.employee_name, department_name, level_name, current_approver.employee_name, approve_status.param_name",
                searchQuery,
                "effective_date",
                dateRange,
                sortField,
                "desc"
        );
        call.enqueue(new Callback<ResignResponse>() {
            @Override
            public void onResponse(Call<ResignResponse> call, Response<ResignResponse> response) {
                // The parameter shadows the field, so the field is reached through
                // PelvaTraFragment.this. A stale answer leaves the progress bar and list to the
                // newer request.
                if (call != PelvaTraFragment.this.call) return;
                if (response.isSuccessful()) {

                    // Relies on a non-null body with a data list on every successful response.
                    List<ResignRequest> resignRequests = response.body().getResponses().getData();
                    PelvaTraAdapter reignApprovalAdapter= new PelvaTraAdapter(resignRequests, getActivity());
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setAdapter(reignApprovalAdapter);
                    // An empty list still sets an empty adapter, and the no-result text replaces
                    // it.
                    if (resignRequests.size() == 0) {
                        noResultText.setVisibility(View.VISIBLE);
                    } else {
                        noResultText.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    try {
                        // A fresh builder keeps messages from an earlier error out of this toast.
                        errorMessages = new StringBuilder();
                        JSONObject jObjError = null;
                        jObjError = new JSONObject(response.errorBody().string());
                        // Removes braces and quotes. For example, a builder holding "Bad" with its
                        // quotes becomes Bad, and nested invalid_fields JSON loses its braces.
                        String errorMsg = extractMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        // Html.fromHtml turns HTML entities or tags in the server text into plain
                        // characters.
                        Toast.makeText(getActivity(), Html.fromHtml(errorMsg).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e1) {
                        // Reached when the error body cannot be read or is not a JSON object.
                        Toast.makeText(getContext(), "Some thing wrong !", Toast.LENGTH_SHORT).show();
                        e1.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResignResponse> call, Throwable t) {
                // A call cancelled by onPause or onDestroy is no failure; onResume loads again.
                if (call.isCanceled()) return;
                Toast.makeText(getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                // Offers the reload view, because a failed request leaves the list as it was.
                reloadLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        progressBar.setVisibility(View.VISIBLE);
        try {
            // The picker's month is zero-based, so 1 is added. The parsed text may lack padding,
            // as in "-3-7".
            fromDate = simpleDateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            toDate = simpleDateFormat.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Formatting back through yyyy-MM-dd pads the parts, so "-3-7" becomes "-03-07".
        startDate = simpleDateFormat.format(fromDate);
        endDate = simpleDateFormat.format(toDate);
        // The two dates are joined with " - ". This same string is shown in dateRangeText and sent
        // to the API.
        dateRange = startDate + " - " + endDate;
        dateRangeText.setText(dateRange);

        loadApprovals(searchView.getQuery().toString(), dateRange, sortField);
    }
}
