/*
 * Shows a searchable, sortable, date-filtered list of employee mutations and lets the user export
 * it. onActivityCreated looks up the views and wires the listeners. The sort spinner, search box,
 * reload area, date picker and resume all call loadMutations with the current search text,
 * dateRange and sortColumn. loadMutations keeps its request in call and fills the RecyclerView
 * from the reply, while onPause and onDestroy cancel it. The request bodies, check boxes,
 * selectedFields and columnParts are package-visible so DownloadClickListener can build the export
 * from the same state.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.employee3.EmployeePosition;
import app.employee3.PositionResponse;
import app.post.EmployeeApi;
import app.post.PostApiFactory;

import com.apps.HumanCloudz.adapter.MutationAdapter;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.humancloudz.hci.R;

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

public class MutationFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * dateRange holds the start - end text once a range is picked, and sortColumn holds a server
     * column name; both are passed to every load and to the download request.
     */
    String startDate, endDate, sortColumn, dateRange, apiToken;
    RequestBody fieldsBody, columnBody, effectiveDateBody, queryBody, dateRangeBody, sortBody, sortOrderBody, tokenBody;
    TextView noResultsText, dateRangeText;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    ImageButton expandButton, resetButton, downloadButton;
    ButtonBarLayout dateRangeButton;
    ProgressBar progressBar;
    SearchView searchView;
    RelativeLayout rootLayout, reloadLayout;
    AutoTransition transition;
    Button dialogDownloadButton;
    CheckBox selectAllCheckBox, departmentCheckBox, jobLevelCheckBox, positionCheckBox, officeCheckBox, effectiveDateCheckBox;
    SharedPreferences prefs;
    Spinner sortSpinner;
    Boolean expanded;
    LinearLayout seeMoreLayout;
    /**
     * call is the latest list request. It stays null until the first load, and onResponse compares
     * against it to drop replies from older requests.
     */
    Call call;
    EmployeeApi apiService;
    FragmentManager fragmentManager;
    Date startDateValue, endDateValue;
    ArrayList<String> selectedFields;
    /**
     * Keys are column[0], column[1] and so on, filled by the download dialog; insertion order is
     * kept.
     */
    LinkedHashMap<String, RequestBody> columnParts = new LinkedHashMap<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // apiToken is read once here and sent with each list request; it is also wrapped in
        // tokenBody for downloads.
        apiToken = prefs.getString("api_token", "");
        seeMoreLayout = getActivity().findViewById(R.id.layout_see_more_mutation);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        apiService = PostApiFactory.create(getContext());
        recyclerView = getActivity().findViewById(R.id.lv_mutation);
        noResultsText = getActivity().findViewById(R.id.tv_no_found_mutation);
        dateRangeButton = getActivity().findViewById(R.id.btn_date_range_mutation);
        noResultsText.setVisibility(View.GONE);
        dateRangeText = getActivity().findViewById(R.id.tv_date_range_mutation);
        fragmentManager = getActivity().getFragmentManager();
        searchView = getActivity().findViewById(R.id.sv_mutation);
        expandButton = getActivity().findViewById(R.id.view_mutation_expand);
        resetButton = getActivity().findViewById(R.id.btn_reset_mutation);
        layoutManager = new LinearLayoutManager(getContext());
        progressBar = getActivity().findViewById(R.id.pb_mutation);
        reloadLayout = getActivity().findViewById(R.id.rl_reload_mutation);
        // The reload area appears after a failed or empty-body response and retries with the
        // current filters.
        reloadLayout.setOnClickListener(view -> loadMutations(searchView.getQuery().toString(), dateRange, sortColumn));
        rootLayout = getActivity().findViewById(R.id.mutation_root_layout);
        downloadButton = getActivity().findViewById(R.id.btn_download_mutation);
        downloadButton.setVisibility(View.INVISIBLE);
        sortSpinner = getActivity().findViewById(R.id.sp_sort_by_mutation);
        selectedFields = new ArrayList<>();
        tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);
        // Default sort, matching the spinner's Time Created entry.
        sortColumn = "mutation.created_at";
        // Android reports the spinner's initial selection to onItemSelected, so this listener also
        // drives the first list load.
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            String sortSpinnerValue = "";
            int spinnerItemValue = -1;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerIndex, long l) {
                // The displayed label is matched to an index and the index to a column, so Job
                // Level gives 2 and then job_level.level_name. Any other label gives -1, which
                // matches no case and starts no load.
                sortSpinnerValue = sortSpinner.getSelectedItem().toString();
                switch (sortSpinnerValue) {
                    case "Time Created":
                        spinnerItemValue = 0;
                        break;
                    case "Department":
                        spinnerItemValue = 1;
                        break;
                    case "Job Level":
                        spinnerItemValue = 2;
                        break;
                    case "Position":
                        spinnerItemValue = 3;
                        break;
                    case "Office":
                        spinnerItemValue = 4;
                        break;
                    case "Effective Date":
                        spinnerItemValue = 5;
                        break;
                    default:
                        spinnerItemValue = -1;
                        break;
                }

                switch (spinnerItemValue) {
                    case 0:
                        // Each case shows the progress bar and stores the column in sortColumn, so
                        // later searches and downloads reuse it, then reloads.
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "mutation.created_at";
                        loadMutations(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case 1:
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "department.department_name";
                        loadMutations(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case 2:
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "job_level.level_name";
                        loadMutations(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case 3:
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "position.position_name";
                        loadMutations(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case 4:
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "office_location.office_name";
                        loadMutations(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case 5:
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "mutation.effective_date";
                        loadMutations(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        progressBar.setVisibility(View.VISIBLE);
        // dateRange starts empty and is filled only by onDateSet.
        dateRange = "";
        resetButton.setOnClickListener(view -> {
            progressBar.setVisibility(View.VISIBLE);
            // Detach and re-attach this fragment to reload it from scratch
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.detach(MutationFragment.this);
            fragmentTransaction.attach(MutationFragment.this);
            fragmentTransaction.commit();
        });
        // Transitions are created and started only on KITKAT or newer; older devices resize
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }
        expanded = false;
        // The same LayoutParams object is captured by the toggle below and changed in place:
        // height 0 hides seeMoreLayout and WRAP_CONTENT shows it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)seeMoreLayout.getLayoutParams();
        expandButton.setOnClickListener(view -> {
            if (!expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                seeMoreLayout.setLayoutParams(params);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                params.height = 0;
                seeMoreLayout.setLayoutParams(params);
                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });
        // The picker opens on today's date and is shown with the platform FragmentManager from
        // getActivity(); its result arrives in onDateSet.
        dateRangeButton.setOnClickListener(view -> {
            Calendar now = Calendar.getInstance();
            DatePickerDialog dateRangePickerDialog =
                    DatePickerDialog.newInstance(
                            MutationFragment.this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH));
            dateRangePickerDialog.show(fragmentManager, "TimePickerDialog");
        });
        // Submit and every text change each start a new load, so typing sends one request per
        // change, and onResponse ignores all but the latest through the call check.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                progressBar.setVisibility(View.VISIBLE);
                loadMutations(searchView.getQuery().toString(), dateRange, sortColumn);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                progressBar.setVisibility(View.VISIBLE);
                loadMutations(searchView.getQuery().toString(), dateRange, sortColumn);
                return true;
            }
        });
        downloadButton.setOnClickListener(new DownloadClickListener(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates the layout; the views are looked up later in onActivityCreated through
        // getActivity().
        return inflater.inflate(R.layout.fragment_mutation, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // call is null until the first load, so a NullPointerException is caught here and in
        // onPause.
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
            loadMutations(searchView.getQuery().toString(), dateRange, sortColumn);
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

    /**
     * query, whereQuery and sort are the search text, date range and sort column. Each call
     * replaces the call field before it is enqueued.
     */
    private void loadMutations(String query, String whereQuery, String sort) {
        reloadLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Apart from token, search text, date range and sort column, every parameter is fixed, and
        // the order is always "desc".
        call = apiService.getEmployeeMutationList("GET", apiToken,"1", "department.department_name, job_level.level_name, position.position_name, office_location.office_name", query, "mutation.effective_date", whereQuery, sort, "desc");
        call.enqueue(new Callback<PositionResponse>() {
            @Override
            public void onResponse(@NonNull Call<PositionResponse> call, @NonNull Response<PositionResponse> response) {
                // Applies only the answer to the fragment's current call, and only if onPause or
                // onDestroy have not cancelled it.
                if (call == MutationFragment.this.call && !call.isCanceled()) {
                    // A reply with no body shows the reload area instead of touching the list.
                    if (response.body() == null) {
                        progressBar.setVisibility(View.GONE);
                        reloadLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    List<EmployeePosition> positionList = response.body().getResponses().getData();
                    // A new adapter is built for each reply rather than the existing one being
                    // updated.
                    recyclerView.setLayoutManager(layoutManager);
                    MutationAdapter adapter = new MutationAdapter(positionList, getActivity());
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setAdapter(adapter);
                    // An empty list still sets the adapter, clearing the old rows, and shows the
                    // no-results text.
                    if (positionList.size() != 0) {
                        noResultsText.setVisibility(View.GONE);
                    } else {
                        noResultsText.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<PositionResponse> call, @NonNull Throwable t) {
                // Calls cancelled by onPause or onDestroy also arrive here and are skipped, so
                // pausing shows no toast.
                if (!call.isCanceled()) {
                    Toast.makeText(getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    reloadLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart,
                         int dayStart, int yearEnd, int monthEnd,
                         int dayEnd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        progressBar.setVisibility(View.VISIBLE);
        try {
            // Picker months are zero-based, so 1 is added: month index 2 and day 5 build "-3-5",
            // which formatting below turns back into "-03-05".
            startDateValue = dateFormat.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            endDateValue = dateFormat.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startDate = dateFormat.format(startDateValue);
        endDate = dateFormat.format(endDateValue);
        // The two dates joined by " - " are both shown and sent, as the list's where query and
        // later as the download's date range.
        dateRange = startDate + " - " + endDate;
        dateRangeText.setText(dateRange);
        loadMutations(searchView.getQuery().toString(), dateRange, sortColumn);
    }
}
