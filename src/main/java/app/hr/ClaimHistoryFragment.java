/*
 * Shows the signed-in employee's claim history in a paged list that can be filtered by search text
 * and a date range, sorted by a spinner column, and downloaded with chosen columns.
 * onActivityCreated opens Realm, reads the stored profile, looks up views and wires every
 * listener. Each filter change goes through refreshClaims, which resets paging to page 1 and keeps
 * the request in claimCall so ClaimHistoryCallback can ignore stale replies. loadClaims appends
 * later pages through the adapter, sharing pageNumber, loading and lastPageReached with the paging
 * code. onPause cancels claimCall, onResume reloads if it was cancelled, and onDestroy also closes
 * Realm.
 */
package app.hr;

import android.annotation.SuppressLint;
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

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.ClaimModule;
import com.apps.HumanCloudz.adapter.ClaimHistoryAdapter;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import api.claim.ClaimApi;
import api.claim.ClaimApiFactory;
import app.claim.Claim;
import app.claim.ClaimListResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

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
 * onDateSet receives the picked range from the date picker, and onRefresh is the RefreshListener
 * hook that loads further pages.
 */
public class ClaimHistoryFragment extends Fragment implements com.borax12.materialdaterangepicker.date.DatePickerDialog.OnDateSetListener, RefreshListener{
    //Api Service
    ClaimApi apiService;
    //Set Recycle View
    RecyclerView recyclerView;
    //Shared Preferences
    SharedPreferences prefs;
    //Set Search Bar
    SearchView searchView;
    //Set progress bar
    ProgressBar progressBar;
    //Set Date Range Button
    ButtonBarLayout dateRangeButton;
    //Set Date Range Text
    TextView dateRangeText;
    //Swipe Layout
    SwipeRefreshLayout swipeRefresh;
    /**
     * Filled from the picker in onDateSet and formatted as yyyy-MM-dd into the two text fields
     * below.
     */
    Date startDate;
    Date endDate;
    String startDateText;
    String endDateText;
    /**
     * Starts empty in onActivityCreated; after a pick it holds "start - end" in yyyy-MM-dd form
     * and is sent with every list request.
     */
    String dateRange;
    //Layout Manager
    LinearLayoutManager layoutManager;
    //ClaimAdapter
    ClaimHistoryAdapter adapter;
    //List
    public List<Claim> claims;
    //API Token
    String apiToken;
    //Initialize Fragment Manager
    FragmentManager fragmentManager;

    /**
     * The page loadClaims requests; refreshClaims resets it to 1 and the callbacks step it back by
     * one when a page fails.
     */
    int pageNumber = 1;
    String sortColumn;
    /**
     * Holds only the first-page request from refreshClaims; loadClaims keeps its call in a local
     * variable, so page requests are never stored here and onPause does not cancel them.
     */
    Call<ClaimListResponse> claimCall;
    Spinner sortSpinner;
    Boolean expanded;
    AutoTransition sectionTransition;
    ImageButton expandButton;
    /**
     * Read from Realm in onActivityCreated; its employee id is sent with every list request, so it
     * must be non-null before any load runs.
     */
    EmployeeProfile userAccount;
    Realm realm;

    //Search Bar String
    String searchQuery;

    //Relative Layout
    RelativeLayout rootLayout;

    LinearLayout searchBoxLayout;
    RelativeLayout reloadLayout;

    //Text View
    TextView noClaimsText;
    /**
     * The hosting activity cast to ClaimModule; the cast throws ClassCastException if the activity
     * is of another type.
     */
    ClaimModule claimModule;

    ImageButton resetButton;
    ImageButton downloadButton;
    Button downloadDialogButton;
    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public ClaimHistoryFragment() {
        new SimpleDateFormat("yyyy-MM-dd");
    }
    /**
     * Uses the search box's live text and the current pageNumber, and goes through loadClaims, so
     * the page is appended rather than replacing the list.
     */
    @Override
    public void onRefresh() {
        loadClaims(searchView.getQuery().toString(), dateRange, sortColumn);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_history_claim, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {

        super.onActivityCreated(savedInstance);
        //Set Calender
        Calendar now = Calendar.getInstance();

        // Realm is set up on every run; deleteRealmIfMigrationNeeded makes a schema change wipe
        // the local data instead of throwing.
        Realm.init(getContext());
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());

        // Closes an instance left from an earlier run, such as after the reset button's detach and
        // attach, before a new one is opened.
        if (realm != null) {
            realm.close();
        }
        realm = Realm.getDefaultInstance();

        RealmQuery<EmployeeProfile> query = realm.where(EmployeeProfile.class);
        query.equalTo("id", 1);
        // findFirst gives null when no profile with id 1 is stored.
        userAccount = query.findFirst();

        Integer currentYear = now.get(Calendar.YEAR);
        Integer currentMonth = now.get(Calendar.MONTH);
        Integer currentDay = now.get(Calendar.DAY_OF_MONTH);

        apiService = ClaimApiFactory.create(getContext());

        // These lookups search the activity's whole view tree, so the ids must be unique within
        // the activity.
        recyclerView = getActivity().findViewById(R.id.lv_claim);
        searchView = getActivity().findViewById(R.id.srch_history_claim);
        progressBar = getActivity().findViewById(R.id.pb_claim);
        expandButton = getActivity().findViewById(R.id.view_claim_expand);
        dateRangeButton = getActivity().findViewById(R.id.btn_date_range_claim);
        swipeRefresh = getActivity().findViewById(R.id.srl_histoy_claim);
        dateRangeText = getActivity().findViewById(R.id.tv_date_range_promotion);
        downloadButton = getActivity().findViewById(R.id.btn_download_claim);
        resetButton = getActivity().findViewById(R.id.btn_reset_claim);
        rootLayout = getActivity().findViewById(R.id.root_layout_claim);
        reloadLayout = getActivity().findViewById(R.id.rl_reload_history_claim);
        reloadLayout.setVisibility(View.GONE);
        searchBoxLayout = getActivity().findViewById(R.id.search_box_claim_history);

        noClaimsText = getActivity().findViewById(R.id.tv_no_found_history_claim);
        noClaimsText.setVisibility(View.GONE);
        sortColumn = "created_at";
        sortSpinner = getActivity().findViewById(R.id.sp_sort_by_history_claim);
        prefs = this.getActivity().getSharedPreferences("HCIPref",Context.MODE_PRIVATE);
        // A missing token reads as an empty string.
        apiToken = prefs.getString("api_token", "");
        prefs.getString("login_id", "");
        // Built once here and reused by every download request from this view.
        apiTokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);
        // The activity's platform FragmentManager is the one the date picker dialog is shown with.
        fragmentManager = getActivity().getFragmentManager();
        progressBar.setVisibility(View.VISIBLE);

        //Loading Data
        dateRange = "";

        searchQuery="";
        claimModule = (ClaimModule) getActivity();
        selectedColumns = new ArrayList<String>();
        // The RecyclerView gets a layout manager only in refreshClaims, which replaces this one.
        layoutManager = new LinearLayoutManager(getContext());

        //Refresh Click Listener
        swipeRefresh.setOnRefreshListener( () -> {
            // Uses the stored searchQuery field rather than the search box text, and restarts from
            // page 1.
            refreshClaims(searchQuery, dateRange, sortColumn);
        });

        reloadLayout.setOnClickListener(view -> {
            reloadLayout.setVisibility(View.GONE);
            refreshClaims(searchQuery, dateRange, sortColumn);
        });

        //Set sort by spinner
        sortSpinner.setSelection(0);
        // Android reports the spinner's initial selection to this listener once it is laid out,
        // and that is what triggers the first refreshClaims.
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String chooseSort = sortSpinner.getSelectedItem().toString();
                // Selected text maps to a case number; for example "Claim Type" gives 2 and then
                // sorts by "claim_type". Any other text leaves -1, so nothing reloads.
                int switchCase = -1;
                switch (chooseSort){
                    case "Time Created":
                        switchCase = 0;
                        break;
                    case "Claim Date":
                        switchCase = 1;
                        break;
                    case "Claim Type":
                        switchCase = 2;
                        break;
                    case "Description":
                        switchCase = 3;
                        break;
                    case "Nominal":
                        switchCase = 4;
                        break;
                }

                switch (switchCase){
                    case 0:
                        sortColumn = "created_at";
                        refreshClaims(searchQuery, dateRange, sortColumn);
                        break;
                    case 1:
                        sortColumn = "claim_date";
                        refreshClaims(searchQuery, dateRange, sortColumn);
                        break;
                    case 2:
                        sortColumn = "claim_type";
                        refreshClaims(searchQuery, dateRange, sortColumn);
                        break;
                    case 3:
                        sortColumn = "claim_description";
                        refreshClaims(searchQuery, dateRange, sortColumn);
                        break;
                    case 4:
                        sortColumn = "claim_nominal";
                        refreshClaims(searchQuery, dateRange, sortColumn);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //Expand Search Box
        expanded = false;
        // AutoTransition and TransitionManager need API 19; on older devices the height changes
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            sectionTransition = new AutoTransition();
            sectionTransition.setDuration(200);
        }
        // Fetched once and changed in place by the toggle below; the cast needs the search box's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchBoxLayout.getLayoutParams();
        expandButton.setOnClickListener(view -> {
            // WRAP_CONTENT opens the search box and height 0 collapses it, with the icon swapped
            // to match.
            if(!expanded){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, sectionTransition);
                }
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                searchBoxLayout.setLayoutParams(layoutParams);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            }else if (expanded){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, sectionTransition);
                }
                layoutParams.height = 0;
                searchBoxLayout.setLayoutParams(layoutParams);
                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        //Date Range Button Menu
        dateRangeButton.setOnClickListener(view -> {
            // The picker opens on today's date, and onDateSet receives the chosen range.
            Calendar c = Calendar.getInstance();
            com.borax12.materialdaterangepicker.date.DatePickerDialog dpd = com.borax12.materialdaterangepicker.date.DatePickerDialog.newInstance(
                    ClaimHistoryFragment.this,
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
            );
            dpd.show(fragmentManager, "TimePickerDialog");
        });

        //Search Query
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchQuery) {
                // Returning false leaves submit to the SearchView's default handling, since
                // reloads already happen on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String inputQuery) {
                // Every keystroke starts a new first-page request, and replacing claimCall makes
                // ClaimHistoryCallback drop replies to earlier keystrokes.
                searchQuery=inputQuery;
                refreshClaims(searchQuery, dateRange, sortColumn);
                return true;
            }
        });

        //Reset Reload
        resetButton.setOnClickListener(view -> {
            progressBar.setVisibility(View.VISIBLE);
            // Detaching and attaching in one transaction rebuilds the view, so onCreateView and
            // onActivityCreated run again and every filter returns to its default.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.detach(this);
            ft.attach(this);
            ft.commit();
        });

        //Download Button

        downloadButton.setOnClickListener(view -> {
            // A new dialog is built on each press, and the bodies below capture searchQuery,
            // dateRange and sortColumn as they are at that moment.
            Dialog downloadDialog = new Dialog(getActivity());
            downloadDialog.setContentView(R.layout.dialog_download_claim);
            downloadDialog.setTitle("Choose Field To Download");
            fieldsBody = RequestBody.create(MediaType.parse("text/plain"), "claim_description, current_approver.employee_code, current_approver.employee_name, approve_status.param_code, approve_status.param_name");
            dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), "start_date, end_date");
            searchBody = RequestBody.create(MediaType.parse("text/plain"), searchQuery);
            dateRangeTextBody = RequestBody.create(MediaType.parse("text/plain"), dateRange);
            sortBody = RequestBody.create(MediaType.parse("text/plain"), sortColumn);
            orderBody = RequestBody.create(MediaType.parse("text/plain"), "desc");

            cbEmployeeCode = downloadDialog.findViewById(R.id.cb_claim_employee_code);
            cbEmployeeName = downloadDialog.findViewById(R.id.cb_claim_employee_name);
            cbClaimCode = downloadDialog.findViewById(R.id.cb_claim_code);
            cbClaimName = downloadDialog.findViewById(R.id.cb_claim_name);
            cbClaimNominal = downloadDialog.findViewById(R.id.cb_claim_nominal);
            cbClaimType = downloadDialog.findViewById(R.id.cb_claim_type);
            cbClaimDescription = downloadDialog.findViewById(R.id.cb_claim_description);
            cbClaimDate = downloadDialog.findViewById(R.id.cb_claim_date);

            cbSelectAll = downloadDialog.findViewById(R.id.cb_claim_select_all);

            downloadDialogButton = downloadDialog.findViewById(R.id.btn_download_claim_dialog);

            // Select-all sets or clears all eight column boxes to match its own state.
            cbSelectAll.setOnClickListener(dialogView -> {
                if(cbSelectAll.isChecked()){
                    cbEmployeeCode.setChecked(true);
                    cbEmployeeName.setChecked(true);
                    cbClaimCode.setChecked(true);
                    cbClaimName.setChecked(true);
                    cbClaimNominal.setChecked(true);
                    cbClaimType.setChecked(true);
                    cbClaimDescription.setChecked(true);
                    cbClaimDate.setChecked(true);
                }else{
                    cbEmployeeCode.setChecked(false);
                    cbEmployeeName.setChecked(false);
                    cbClaimCode.setChecked(false);
                    cbClaimName.setChecked(false);
                    cbClaimNominal.setChecked(false);
                    cbClaimType.setChecked(false);
                    cbClaimDescription.setChecked(false);
                    cbClaimDate.setChecked(false);
                }
            });

            // Columns are added in checkbox order, so ticking only name and date sends
            // column[0]=name and column[1]=date. The list and map are cleared on each press, so
            // pressing again in the same dialog sends each ticked column once.
            downloadDialogButton.setOnClickListener(dialogView -> {
                selectedColumns.clear();
                columnMap.clear();
                if(cbEmployeeCode.isChecked()){
                    selectedColumns.add(getString(R.string.claim_employee_code));
                }

                if(cbEmployeeName.isChecked()){
                    selectedColumns.add(getString(R.string.claim_employee_name));
                }

                if(cbClaimCode.isChecked()){
                    selectedColumns.add(getString(R.string.claim_code));
                }

                if(cbClaimName.isChecked()){
                    selectedColumns.add(getString(R.string.claim_name));
                }

                if(cbClaimNominal.isChecked()){
                    selectedColumns.add(getString(R.string.claim_nominal));
                }

                if(cbClaimType.isChecked()){
                    selectedColumns.add(getString(R.string.claim_type));
                }

                if(cbClaimDescription.isChecked()){
                    selectedColumns.add(getString(R.string.claim_description));
                }

                if(cbClaimDate.isChecked()){
                    selectedColumns.add(getString(R.string.claim_date));
                }
                // The snackbar is shown before the request is enqueued, whatever its outcome.
                Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();

                // Keys follow list order, so two ticked columns give "column[0]" and "column[1]";
                // the LinkedHashMap keeps that order. With nothing ticked an empty map is still
                // sent.
                for(int i=0; i< selectedColumns.size(); i++){
                    columnBody = RequestBody.create(MediaType.parse("text/plain"), selectedColumns.get(i));
                    columnMap.put("column["+i+"]", columnBody);
                }

                // Inside a lambda, this is the fragment, so the download callback gets the
                // fragment and the dialog.
                apiService.downloadClaims(columnMap, apiTokenBody, fieldsBody, dateRangeBody, searchBody, dateRangeTextBody, sortBody, orderBody)
                        .enqueue(new ClaimExcelDownloadCallback(this, downloadDialog));
            });

            // Closing the dialog clears the chosen columns, so the next dialog starts with none.
            downloadDialog.setOnDismissListener(dialogInterface -> {
                selectedColumns.clear();
                columnMap.clear();
            });
            downloadDialog.show();
        });
    }
    /**
     * Text parts for the download request, set in the download dialog.
     */
    RequestBody fieldsBody, columnBody, apiTokenBody, dateRangeBody, searchBody, dateRangeTextBody, sortBody, orderBody;
    ArrayList<String> selectedColumns;
    LinkedHashMap<String, RequestBody> columnMap = new LinkedHashMap<>();
    CheckBox cbEmployeeCode;
    CheckBox cbEmployeeName;
    CheckBox cbClaimCode;
    CheckBox cbClaimName;
    CheckBox cbClaimNominal;
    CheckBox cbClaimType;
    CheckBox cbClaimDescription;
    CheckBox cbClaimDate;
    CheckBox cbSelectAll;

    @Override
    public void onDestroy(){
        super.onDestroy();
        // The pending first-page call is cancelled before Realm is closed.
        if (claimCall != null) {
            claimCall.cancel();
        }
        if (realm != null) {
            realm.close();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Before any refresh, claimCall is null; the resulting NullPointerException is caught and
        // logged.
        try{
            claimCall.cancel();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list when onPause cancelled the last request.
        if (claimCall != null && claimCall.isCanceled()) {
            refreshClaims(searchView.getQuery().toString(), dateRange, sortColumn);
        }
    }

    // Loads the next page of claims and appends it to the current list
    final void loadClaims(String searchQuery, String dateRange, String sortColumn) {
        // The field list and page differ from refreshClaims: this asks for pageNumber and includes
        // claim.claim_description.
        Call<ClaimListResponse> claimCall = this.apiService.getEmployeeClaimList(this.apiToken, "GET", String.valueOf(pageNumber), "claim.claim_description, claim_description, claim_type.param_name, current_approver.employee_name, approve_status.param_name", searchQuery, "claim_date", dateRange, sortColumn, "desc", String.valueOf(this.userAccount.getEmployeeId()));
        claimCall.enqueue(new Callback<ClaimListResponse>() {
            @Override
            public void onResponse(Call<ClaimListResponse> call, Response<ClaimListResponse> response) {
                // The load-more row is removed and loading cleared before the body is checked, so
                // an error reply does not block the next attempt.
                adapter.removeLoadMore();
                adapter.release();
                loading = false;

                // A reply without a body, such as an error status, steps pageNumber back, for
                // example from 3 to 2, and shows the message in the progress row.
                if (response.body() == null) {
                    pageNumber--;
                    adapter.setProgressVisible(true, response.message());
                    return;
                }

                List<Claim> data = response.body().getResponses().getData();
                adapter.addItems(data);


                // With current page 2 of 5 another load-more row is shown; with 5 of 5
                // lastPageReached is set; if current is past last, neither happens.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()){
                    adapter.showLoadMore();
                }else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())){
                    lastPageReached = true;

                }
            }

            @Override
            public void onFailure(Call<ClaimListResponse> call, Throwable t) {
                t.printStackTrace();
                // The page is asked for again on the next scroll.
                loading = false;
                pageNumber--;
                adapter.setProgressVisible(true, t.getMessage());
            }
        });
    }

    // Reloads the list from the first page
    public void refreshClaims(final String searchQuery, final String dateRange, final String sortColumn) {
        // A new layout manager resets the list to the top; ClaimHistoryCallback hands this same
        // instance to the scroll listener.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);
        progressBar.setVisibility(View.VISIBLE);
        // Always asks for page "1" and is stored in claimCall so older replies can be told apart.
        claimCall = apiService.getEmployeeClaimList(apiToken, "GET", "1", "claim_description, claim_type.param_name, current_approver.employee_name, approve_status.param_name", searchQuery, "claim_date", dateRange, sortColumn, "desc", String.valueOf(userAccount.getEmployeeId()));
        // Reset before enqueue so ClaimHistoryCallback compares page 1 with the last page when the
        // reply comes.
        pageNumber = 1;
        lastPageReached = false;
        reloadLayout.setVisibility(View.GONE);
        claimCall.enqueue(new ClaimHistoryCallback(this, sortColumn));
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onDateSet(com.borax12.materialdaterangepicker.date.DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        // The picker's months are zero-based, hence the +1; month 0 is parsed as "1" and formatted
        // back as "01".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        progressBar.setVisibility(View.VISIBLE);
        try {
            startDate = sdf.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            endDate = sdf.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        startDateText = sdf.format(startDate);
        endDateText = sdf.format(endDate);

        // The text shown is exactly the value sent as the date-range filter.
        dateRange = startDateText + " - " + endDateText;
        dateRangeText.setText(dateRange);
        refreshClaims(searchView.getQuery().toString(), dateRange, sortColumn);
    }

    /**
     * Cleared by both paging callbacks when a page request ends.
     */
    boolean loading = false;
    /**
     * Set when the current page equals the last page, and reset by refreshClaims.
     */
    boolean lastPageReached = false;

}
