/*
 * Lists warning letters for the stored API token, filtered by search text and an optional date
 * range, sorted by a column chosen in a spinner and always ordered descending. onActivityCreated
 * wires the views and listeners. Each listener updates the shared fields sortColumn, dateRange or
 * the search text and then calls loadWarnings. loadWarnings replaces the field call with a new
 * request, so only the newest request's response is drawn. A download dialog turns the checked
 * boxes into indexed column[i] parts and sends them with the current filters. Pausing cancels the
 * pending request, and resuming reissues it if it was cancelled.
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

import com.apps.HumanCloudz.adapter.WarningAdapter;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import app.post.EmployeeApi;
import app.post.PostApiFactory;
import app.warning.WarningItem;
import app.warning.WarningResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing the picker's listener lets the date range dialog report the chosen start and end
 * straight back to onDateSet.
 */
public class WarningLetterFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    SearchView searchView;
    RecyclerView recyclerView;
    private EmployeeApi apiService;
    FragmentManager fragmentManager;
    RelativeLayout reloadLayout,rootLayout;
    String apiToken;
    SharedPreferences preferences;
    /**
     * Holds the newest list request. loadWarnings overwrites it, onPause and onDestroy cancel it,
     * and the response callback compares against it to drop stale results. It stays null until the
     * first loadWarnings.
     */
    Call call;
    /**
     * True while the extra filter panel is open; only the expand button flips it.
     */
    Boolean expanded;
    LinearLayout seeMoreLayout;
    ImageButton expandButton,resetButton, downloadButton;
    AutoTransition expandTransition;
    TextView noWarningText, dateRangeText;
    /**
     * Text parts for the download request. tokenBody is built once; the filter parts are rebuilt
     * each time the dialog opens, so they hold the filters as they were at that moment.
     */
    RequestBody tokenBody, fieldsBody, dateRangeBody, dateBody, sortBody, descBody, queryBody, columnBody;
    /**
     * dateRange is the date filter sent with every request: empty means no range, otherwise it is
     * "start - end" in yyyy-MM-dd form, built in onDateSet.
     */
    String startDateText, endDateText, sortColumn, dateRange;
    Date startDate, endDate;
    ProgressBar progressBar;
    ButtonBarLayout dateRangeButton;

    //download stuff
    Button dialogDownloadButton;
    CheckBox selectAllCheckBox, departmentCheckBox, jobLevelCheckBox, dateCheckBox, numberCheckBox, descriptionCheckBox;
    /**
     * Display names of the checked columns, in checkbox order; emptied on each download click and
     * when the dialog closes.
     */
    ArrayList<String> selectedColumns;
    /**
     * Maps "column[0]", "column[1]", ... to parts. Insertion order is kept, so the parts are sent
     * in the same order as the checkboxes.
     */
    LinkedHashMap<String, RequestBody> columnParams = new LinkedHashMap<>();



    LinearLayoutManager layoutManager;
    Spinner sortSpinner;



    public WarningLetterFragment() {

        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_warning_letter, container, false);
    }

    /**
     * Views are looked up through the activity rather than the fragment's own view, so these ids
     * must be unique in the activity's hierarchy.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        preferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        // The token is wrapped once as a plain-text part and reused for every download request.
        tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);

        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");


        apiService = PostApiFactory.create(getContext());

        //===================================================================================================
        //ASSIGNING VARIABLES VALUES
        recyclerView = getActivity().findViewById(R.id.lv_warning);
        noWarningText = getActivity().findViewById(R.id.tv_no_found_warning);
        dateRangeButton = getActivity().findViewById(R.id.btn_date_range_warning);
        downloadButton = getActivity().findViewById(R.id.btn_download_warning);
        downloadButton.setVisibility(View.INVISIBLE);
        noWarningText.setVisibility(View.GONE);
        seeMoreLayout = getActivity().findViewById(R.id.layout_see_more_warning_letter);
        dateRangeText = getActivity().findViewById(R.id.tv_date_range_warning);
        // The framework android.app manager is kept, not the AndroidX one, because the date range
        // picker is shown through it.
        fragmentManager = getActivity().getFragmentManager();
        reloadLayout = getActivity().findViewById(R.id.rl_reload_warning_letter);
        searchView = getActivity().findViewById(R.id.sv_warning);
        rootLayout = getActivity().findViewById(R.id.root_layout_warning_letter);
        expandButton = getActivity().findViewById(R.id.view_warning_expand);
        resetButton = getActivity().findViewById(R.id.btn_reset_warning);
        progressBar = getActivity().findViewById(R.id.pb_warning);
        sortSpinner = getActivity().findViewById(R.id.sp_sort_by_warning);


        //VALUES FOR API CALL
        sortColumn = "warning_letter.created_at";


        //NECESSARY FOR RECYCLER VIEW
        layoutManager = new LinearLayoutManager(getContext());

        //Collecting selected items for download
        selectedColumns = new ArrayList<>();

        //=============================================================================
        //FOR QUERY CALL
        reloadLayout.setOnClickListener(v -> loadWarnings(searchView.getQuery().toString(), dateRange, sortColumn));

        //ASC AND DESC AND SORT
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The switch matches the visible label, so each case works only while the
                // spinner's entries match these strings exactly; a label with no matching case
                // does nothing.
                String departmentName = sortSpinner.getSelectedItem().toString();
                // Each case maps a label to a table-qualified column and reloads. For example,
                // "Letter Date" sets warning_letter.warning_date, and the next request sorts by
                // it, descending.
                switch (departmentName) {
                    case "Time Created":
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "warning_letter.created_at";
                        loadWarnings(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Department":
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "department.department_name";
                        loadWarnings(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Job Level":
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "job_level.level_name";
                        loadWarnings(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Letter Date":
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "warning_letter.warning_date";
                        loadWarnings(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Description":
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "warning_letter.description";
                        loadWarnings(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Warning Number":
                        progressBar.setVisibility(View.VISIBLE);
                        sortColumn = "warning_letter.warning_no";
                        loadWarnings(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //===========================================
        //showing all notification not in range
        progressBar.setVisibility(View.VISIBLE);
        // No load is started here. The first list request comes from the spinner listener when the
        // spinner reports its initial selection after layout, so the progress bar and the empty
        // range are set up before that.
        dateRange = "";

        //=============================================================================================================
        //RESETTING FRAGMENT
        resetButton.setOnClickListener(v -> {
            // Detaching and then attaching in one transaction rebuilds the fragment's view and
            // reruns this setup, so sortColumn and dateRange return to their defaults.
            progressBar.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
            fragmentManager.detach(this);
            fragmentManager.attach(this);
            fragmentManager.commit();
        });


        //=============================================================================
        //EXPAND ANIMATION ON API 19 AND ABOVE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            expandTransition = new AutoTransition();
            expandTransition.setDuration(200);
        }

        //===================================================================================================
        //EXPANDABLE BUTTON VALUE SETUP
        expanded = false;
        // The same LayoutParams object is changed and reapplied on each toggle; the new height
        // only takes effect through setLayoutParams.
        final LinearLayout.LayoutParams seeMoreParam = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();


        //==================================================================================================
        //EXPANDABLE BUTTON
        expandButton.setOnClickListener(v -> {
            // Collapsed means height 0 and expanded means WRAP_CONTENT. beginDelayedTransition has
            // to run before the height change so the transition captures the change and animates
            // it.
            if (!expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, expandTransition);
                }
                seeMoreParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                seeMoreLayout.setLayoutParams(seeMoreParam);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, expandTransition);
                }
                seeMoreParam.height = 0;
                seeMoreLayout.setLayoutParams(seeMoreParam);
                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        //=============================================================================
        //PICK START AND END DATE
        dateRangeButton.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            // The picker opens on today's date, and this fragment receives the chosen range in
            // onDateSet.
            DatePickerDialog dpd = DatePickerDialog.newInstance(WarningLetterFragment.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            dpd.show(fragmentManager, "TimePickerDialog");
        });


        //=============================================================================
        //FOR QUERY CALL
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                progressBar.setVisibility(View.VISIBLE);
                loadWarnings(searchView.getQuery().toString(), dateRange, sortColumn);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                progressBar.setVisibility(View.VISIBLE);
                loadWarnings(searchView.getQuery().toString(), dateRange, sortColumn);
                return true;
            }
        });

        //=============================================================================
        //DOWNLOAD WARNING LETTERS

        downloadButton.setOnClickListener(view -> {

            //ASSIGNING DIALOG DOWNLOAD TO THISCODE
            Dialog download = new Dialog(getActivity());
            download.setContentView(R.layout.dialog_download_warning);
            download.setTitle("Choose Field To Download");


            //ASSIGNING VALUES
            fieldsBody = RequestBody.create(MediaType.parse("text/plain"), "department.department_name, job_level.level_name, warning_letter.description");
            dateBody = RequestBody.create(MediaType.parse("text/plain"), "warning_letter.warning_date");
            queryBody = RequestBody.create(MediaType.parse("text/plain"), searchView.getQuery().toString());
            // dateRange is empty text until a range is picked, and that empty text is sent as is.
            dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), dateRange);
            sortBody = RequestBody.create(MediaType.parse("text/plain"), sortColumn);
            descBody = RequestBody.create(MediaType.parse("text/plain"),"desc");

            selectAllCheckBox = download.findViewById(R.id.cb_warning_select_all);
            departmentCheckBox = download.findViewById(R.id.cb_warning_department);
            jobLevelCheckBox = download.findViewById(R.id.cb_warning_job_level);
            dateCheckBox = download.findViewById(R.id.cb_warning_date);
            numberCheckBox = download.findViewById(R.id.cb_warning_number);
            descriptionCheckBox = download.findViewById(R.id.cb_warning_description);
            dialogDownloadButton = download.findViewById(R.id.btn_download_warning_dialog);

            // Select-all only pushes its own state down to the others; unchecking a single box
            // leaves select-all as it was.
            selectAllCheckBox.setOnClickListener(v1 -> {
                if (selectAllCheckBox.isChecked()) {
                    departmentCheckBox.setChecked(true);
                    jobLevelCheckBox.setChecked(true);
                    dateCheckBox.setChecked(true);
                    numberCheckBox.setChecked(true);
                    descriptionCheckBox.setChecked(true);
                } else {
                    departmentCheckBox.setChecked(false);
                    jobLevelCheckBox.setChecked(false);
                    dateCheckBox.setChecked(false);
                    numberCheckBox.setChecked(false);
                    descriptionCheckBox.setChecked(false);
                }
            });

            dialogDownloadButton.setOnClickListener(v1 -> {
                // Clearing first makes each click rebuild the columns from the current checkboxes,
                // so repeated clicks add no duplicate entries.
                selectedColumns.clear();
                columnParams.clear();

                if (departmentCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.warning_department));
                }
                if (jobLevelCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.warning_job_level));
                }
                if (dateCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.warning_date));
                }
                if (numberCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.warning_number));
                }
                if (descriptionCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.warning_description));
                }


                Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();

                // Example: with department and description checked, column[0] carries the
                // department label and column[1] the description label. If no box is checked, no
                // column parts are sent.
                for (int i = 0; i < selectedColumns.size(); i++) {
                    columnBody = RequestBody.create(MediaType.parse("text/plain"), selectedColumns.get(i));
                    columnParams.put("column["+i+"]", columnBody);
                }

                // The result goes to WarningLetterCallback, which receives this fragment and the
                // open dialog.
                apiService.downloadWarningLetters(columnParams, tokenBody, fieldsBody, dateBody, queryBody, dateRangeBody, sortBody,descBody)
                        .enqueue(new WarningLetterCallback(WarningLetterFragment.this, download));

            });

            // Closing the dialog in any way empties the selection, so the next dialog starts from
            // nothing.
            download.setOnDismissListener(dialog -> {
                selectedColumns.clear();
                columnParams.clear();
            });
            download.show();
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // call is null until the first request; the catch covers a destroy that comes before
            // any request was made.
            call.cancel();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Cancelling here is what lets onResume detect the interrupted request. Before any
            // request, call is null and the catch absorbs the exception.
            call.cancel();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause cancels any existing call, so after a pause this reloads with the current
        // filters. While call is still null, the spinner's initial selection starts the first load
        // instead.
        if (call != null && call.isCanceled()) {
            progressBar.setVisibility(View.VISIBLE);
            loadWarnings(searchView.getQuery().toString(), dateRange, sortColumn);
        }
    }

    /**
     * Sends a fixed field list and date column together with the search text q, the range dr and
     * the sort column order, always descending. The new request replaces call before it is
     * enqueued, which is what the stale-response check relies on.
     */
    private void loadWarnings(String q, String dr, String order) {
        reloadLayout.setVisibility(View.GONE);
        call = apiService.getEmployeeWarningLetterList(
                "GET", apiToken, "1",  "department.department_name, job_level.level_name, warning_letter.description",  q, "warning_letter.warning_date",  dr, order, "desc");
        call.enqueue(new Callback<WarningResponse>() {
            @Override
            public void onResponse(Call<WarningResponse> call, Response<WarningResponse> response) {
                // Skips the response unless this callback's own call is still the fragment's
                // latest request and was not cancelled.
                if (call != WarningLetterFragment.this.call || call.isCanceled()) return;
                // The shared layout manager is attached on each handled response, before the body
                // is checked.
                recyclerView.setLayoutManager(layoutManager);
                // A response with no body, such as an error status, hides the progress bar and
                // shows the retry row instead of the list.
                if (response.body() == null) {
                    progressBar.setVisibility(View.GONE);
                    reloadLayout.setVisibility(View.VISIBLE);
                    return;
                }
                List<WarningItem> warnings = response.body().getResponses().getData();
                WarningAdapter adapter = new WarningAdapter(warnings, getActivity());
                progressBar.setVisibility(View.GONE);
                recyclerView.setAdapter(adapter);

                // An empty result still installs an empty adapter, so old rows disappear, and the
                // "no warnings" text is shown instead.
                if (warnings.size() != 0){
                    noWarningText.setVisibility(View.GONE);
                } else {
                    noWarningText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<WarningResponse> call, Throwable t) {
                // This checks the fragment's current call, not the failed one. A cancel from
                // onPause also arrives here, and this return keeps that cancel from showing the
                // network toast.
                if (WarningLetterFragment.this.call.isCanceled()) return;
                Toast.makeText(getContext(), "No Internet Access", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    //DatePicker
    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {

        // A fresh formatter parses and re-formats the picked dates, so each part comes out
        // zero-padded.
        SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
        progressBar.setVisibility(View.VISIBLE);

        try {
            // Months arrive zero-based, so monthStart 0 becomes 1. Parsing and then formatting
            // pads single digits, so a day of 5 becomes 05.
            startDate = from.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            endDate = from.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startDateText = from.format(startDate);
        endDateText = from.format(endDate);
        // The same "start - end" text is shown to the user and sent as the date filter.
        dateRange = startDateText + " - " + endDateText;
        dateRangeText.setText(dateRange);
        loadWarnings(searchView.getQuery().toString(), dateRange, sortColumn);
    }
}
