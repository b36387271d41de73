/*
 * Shows a searchable, paged list of team overtime letters. loadFirstPage cancels any earlier
 * first-page request, resets paging to page 1 and hands the result to OvertimeTeamCallback. That
 * callback builds the adapter and, when more pages remain, adds a scroll listener that calls
 * loadPage for each later page. loadPage adds a page to the existing adapter and updates the
 * shared page, loadingMore and lastPage fields. Search text changes, swipe refresh, the reload
 * layout and the sort spinner all restart at page 1, and parseMessage turns server error bodies
 * into text.
 */
package app.hr;

import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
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

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.adapter.OvertimeTeamAdapter2;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.overtime2.OvertimeLetterResponse;
import app.overtime2.OvertimeLetterTeam;

import api.HrService;
import api.HrApiFactory;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OvertimeTeamFragment extends Fragment implements DatePickerDialog.OnDateSetListener, RefreshListener {

    private HrService api;
    RecyclerView recyclerView;
    ImageButton expandButton;
    AutoTransition transition;
    LinearLayout searchBox;
    RelativeLayout rootLayout, reloadLayout;
    SearchView searchView;
    Spinner sortSpinner;
    Boolean expanded;
    ProgressBar progressBar;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefresh;
    TextView emptyText;
    String apiToken;
    AttendanceModule host;
    /**
     * OvertimeTeamCallback checks currentCall.isCanceled() before touching any view, so the latest
     * first-page call must be stored here.
     */
    Call currentCall;
    SharedPreferences prefs;

    String query, sortColumn;

    public OvertimeTeamFragment() {
        // Required empty public constructor

        new LinkedHashMap<>();
    }

    OvertimeTeamAdapter2 adapter;

    /**
     * Page number last requested. loadFirstPage resets it to 1, and OvertimeEndlessScrollListener
     * increments it before each loadPage.
     */
    int page = 1;
    /**
     * True while a later page is in flight. The scroll listener sets it, and loadPage clears it
     * when a response with a body arrives.
     */
    boolean loadingMore = false;
    /**
     * Set by loadPage once the current page equals the last page, and cleared again by
     * loadFirstPage.
     */
    boolean lastPage = false;
    /**
     * Shared output of parseMessage, which only appends; callers replace it before each parse.
     */
    StringBuilder errorMessages = new StringBuilder();

    // Collects the "message" and the listed error texts of a JSON error body.
    public String parseMessage(String messagex) {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        try {
            rootNode = mapper.readTree(messagex);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\t" + "Value:" + field.getValue());
            // The value is appended as JSON text, so a string message keeps its quotes.
            if (field.getKey().equals("message"))
                errorMessages.append(field.getValue().toString());

            if (field.getKey().equals("errors")) {
                // The errors object is parsed recursively into the same builder, so the arrays
                // inside it are picked up by the check below.
                parseMessage(field.getValue().toString());
            }
            // A field whose JSON text starts with [ is an array; it is appended on a new line
            // without brackets. For {"message":"Bad","errors":{"date":["Required"]}}, the result
            // is "Bad", a line separator, then "Required", each still quoted.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }

        }
        // Returns the whole builder, including anything appended before this call and by the
        // recursive calls.
        return errorMessages.toString();
    }

    @Override
    public void onRefresh() {
        loadPage(
                searchView.getQuery().toString(),
                query,
                sortColumn
        );
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // A missing token reads as an empty string and is sent as is.
        apiToken = prefs.getString("api_token", "");
        RequestBody tokenPart = RequestBody.create(MediaType.parse("text/plain"), apiToken);
        Calendar cal = Calendar.getInstance();
        int hari = cal.get(Calendar.YEAR);
        int bulan = cal.get(Calendar.MONTH);
        int tahun = cal.get(Calendar.DAY_OF_MONTH);
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        api = HrApiFactory.create(getContext());

        recyclerView = getActivity().findViewById(R.id.lv_spl_team);
        emptyText = getActivity().findViewById(R.id.tv_no_found_spl_team);
        emptyText.setVisibility(View.GONE);
        searchBox = getActivity().findViewById(R.id.search_box_ot_team);
        FragmentManager fm = getActivity().getFragmentManager();

        searchView = getActivity().findViewById(R.id.sv_spl_team);
        expandButton = getActivity().findViewById(R.id.view_spl_expand_team);
        swipeRefresh = getActivity().findViewById(R.id.srl_overtime_letter_team);
        progressBar = getActivity().findViewById(R.id.pb_spl_team);
        Boolean loading = true;

        sortSpinner = getActivity().findViewById(R.id.sp_sort_by_spl_team);
        reloadLayout = getActivity().findViewById(R.id.rl_reload_overtime_team);

        rootLayout = getActivity().findViewById(R.id.root_layout_overtime_team);
        // Default sort column, also the one chosen by the only spinner entry that is handled.
        sortColumn = "overtime_letter_team.created_at";
        layoutManager = new LinearLayoutManager(getContext());
        // The hosting activity must be an AttendanceModule, or this cast throws
        // ClassCastException.
        host = ((AttendanceModule) getActivity());
        new ArrayList<>();

        // Retrying after a failure restarts from the first page with the current search text.
        reloadLayout.setOnClickListener(view -> {
            loadFirstPage(
                    searchView.getQuery().toString(),
                    query,
                    sortColumn
            );
        });

        swipeRefresh.setOnRefreshListener(() -> {
            loadFirstPage(
                    searchView.getQuery().toString(),
                    query,
                    sortColumn
            );
        });

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selected = sortSpinner.getSelectedItem().toString();

                // Only the "Overtime Type" entry is handled; any other entry leaves the sort
                // column and the list as they are.
                switch (selected) {
                    case "Overtime Type":
                        sortColumn = "overtime_letter_team.created_at";
                        loadFirstPage(
                                searchView.getQuery().toString(),
                                query,
                                sortColumn
                        );
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stays visible until OvertimeTeamCallback's response or failure path hides it.
        progressBar.setVisibility(View.VISIBLE);
        // query stays empty in this class. It is passed as loadFirstPage's currentQuery, while the
        // search box text is passed as the query.
        query = "";

        // AutoTransition is created only on KitKat and later, and the expand button checks the
        // same level before using it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }
        expanded = false;

        // These layout params are fetched once and changed in place by the expand button:
        // WRAP_CONTENT shows the search box, and a height of 0 hides it.
        LinearLayout.LayoutParams parentLayoutParams = (LinearLayout.LayoutParams) searchBox.getLayoutParams();

        expandButton.setOnClickListener(view -> {
            if (expanded == false) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                parentLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                searchBox.setLayoutParams(parentLayoutParams);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (expanded == true) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                parentLayoutParams.height = 0;
                searchBox.setLayoutParams(parentLayoutParams);
                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each change in the text cancels the previous first-page request and starts a new
                // one from page 1. Submit returns false, so the SearchView handles it in its
                // default way.
                loadFirstPage(
                        searchView.getQuery().toString(),
                        query,
                        sortColumn
                );
                return true;
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int fromYear, int toYear, int fromMonth, int toMonth, int fromDay, int toDay) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are found later, in onActivityCreated.
        View rootView = inflater.inflate(R.layout.fragment_overtime_letter_team, container, false);

        return rootView;
    }

    /**
     * Fetches the page held in page, matching query against the three listed columns and sorting
     * by orderBy descending. The call is not stored in currentCall, so loadFirstPage does not
     * cancel it.
     */
    final void loadPage(String query, String currentQuery, String orderBy) {

        Call<OvertimeLetterResponse> apiCall = this.api.getOvertimeLetterTeamList(
                "GET",
                apiToken,
                String.valueOf(page),
                "overtime_letter_team.overtime_description, " +
                        "overtime_calc_type.param_name, " +
                        "overtime_type.param_name",
                query,
                orderBy,
                "desc");

        apiCall.enqueue(new Callback<OvertimeLetterResponse>() {
            @Override
            public void onResponse(Call<OvertimeLetterResponse> call, Response<OvertimeLetterResponse> response) {
                // A response without a body, such as an error status, shows the adapter's retry
                // with the HTTP message and leaves loadingMore set.
                if (response.body() == null) {
                    adapter.setRetryVisible(true, response.message());
                    return;
                }
                adapter.hideFooter();
                adapter.onLoadComplete();
                loadingMore = false;

                List<OvertimeLetterTeam> items = response.body().getResponses().getData();
                adapter.addItems(items);

                // If the current page is 2 of 3, the footer is shown for another load. If it is 3
                // of 3, lastPage is set and isLastPage stops further loads. equals compares the
                // boxed page numbers by value, which == would not do reliably.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    adapter.showFooter();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    lastPage = true;
                }
            }

            @Override
            public void onFailure(Call<OvertimeLetterResponse> call, Throwable t) {
                t.printStackTrace();
                // A network failure also leaves loadingMore set and shows the error text on the
                // adapter's retry.
                adapter.setRetryVisible(true, t.getMessage());
            }
        });
    }

    public void loadFirstPage(String query, String currentQuery, String orderBy) {
        // A new layout manager replaces the old one, and OvertimeTeamCallback hands this new one
        // to the scroll listener it creates.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);
        this.reloadLayout.setVisibility(View.GONE);
        // Cancelling the previous call makes its onFailure path see isCanceled and skip the view
        // updates.
        if (currentCall != null) {
            currentCall.cancel();
        }
        currentCall = api.getOvertimeLetterTeamList(
                "GET",
                apiToken,
                "1",
                "overtime_letter_team.overtime_description, " +
                        "overtime_calc_type.param_name, " +
                        "overtime_type.param_name",
                query,
                orderBy,
                "desc");
        // Reset after the call is built with a literal "1"; the scroll listener increments from
        // here.
        page = 1;
        lastPage = false;
        // orderBy is kept in the callback so that later pages keep this sort.
        currentCall.enqueue(new OvertimeTeamCallback(this, orderBy));


    }
}
