/*
 * Shows a paginated, searchable and sortable list of loans and lets the user download chosen loan
 * columns. onActivityCreated binds views from the activity, reads the stored API token and wires
 * listeners; search changes, sort choices, swipe-to-refresh and the reload panel all go through
 * fetchLoans. fetchLoans resets paging to page 1, cancels the previous call and hands the response
 * to LoanPageCallback, which builds a new adapter and attaches LoanScrollListener to request later
 * pages through loadLoans. The fields page, loadingMore and lastPageReached are the paging state
 * shared with those helper classes. The download dialog turns checked boxes into multipart parts
 * and enqueues LoanDownloadCallback.
 */
package app.hr;

import android.app.Dialog;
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

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.hr.loan.ApiResponse;
import app.hr.loan.Loan;
import app.loan2.LoanApi;
import app.loan2.LoanApiFactory;

import com.apps.HumanCloudz.LoanModule;
import com.apps.HumanCloudz.adapter.LoanHistoryAdapter;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoanHistoryFragment extends Fragment implements RefreshListener {

    SharedPreferences preferences;
    LoanModule loanModule;
    String apiToken;
    RecyclerView recyclerView;
    LinearLayout seeMoreLayout;
    Spinner sortSpinner;
    RelativeLayout reloadLayout, rootLayout;
    SearchView searchView;
    SwipeRefreshLayout swipeRefresh;
    ImageButton expandButton;
    LinearLayoutManager layoutManager;
    LoanHistoryAdapter loanAdapter;
    ProgressBar progressBar;
    /**
     * Tracks whether the see-more panel is open; it is set to false before the expand button
     * listener is attached, so the first click always expands.
     */
    Boolean expanded;
    AutoTransition expandTransition;
    TextView noResultsView;
    /**
     * bodyColumns holds the API token and is built once in onActivityCreated; the other parts are
     * rebuilt each time the download dialog opens, and bodyDescriptor is reassigned for every
     * selected column.
     */
    RequestBody bodyDescriptor, bodyColumns, bodyColumnsSelected, bodyQuery, bodySortField, bodyOrder;
    /**
     * LinkedHashMap keeps the column[0], column[1] keys in insertion order in the request; a later
     * download using the same index replaces the part stored under that key.
     */
    LinkedHashMap<String, RequestBody> columnParamsMap = new LinkedHashMap<>();
    ImageButton downloadButton;
    CheckBox selectAllBox, loanTypeBox, descriptionBox, amountBox, startPeriodBox, tenorBox, installmentBox;
    Button downloadConfirmButton;
    String searchText, sortField;
    /**
     * Holds the string-resource labels of the checked download columns, appended in checkbox order
     * when the confirm button is pressed.
     */
    ArrayList<String> selectedColumns;

    /**
     * Holds only the most recent first-page request. LoanPageCallback drops any response once this
     * call is cancelled, so cancelling it before replacing it makes older requests stop updating the UI.
     */
    Call currentCall;
    LoanApi apiService;

    /**
     * Page number requested by loadLoans; fetchLoans resets it to 1 and LoanScrollListener adds
     * one before each further load.
     */
    int page = 1;
    /**
     * Set true by LoanScrollListener when a next-page request starts and back to false once that
     * page's body arrives; the scroll listener reports it through isLoading.
     */
    boolean loadingMore = false;
    /**
     * Becomes true when a later page reports its current page equal to the last page; fetchLoans
     * clears it for every new search or sort.
     */
    boolean lastPageReached = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the activity, which works here because the fragment's inflated
        // layout is already attached when onActivityCreated runs.
        searchView = getActivity().findViewById(R.id.srch_history_loan);
        recyclerView = getActivity().findViewById(R.id.lv_loan);
        downloadButton = getActivity().findViewById(R.id.btn_download_loan);
        // A missing token becomes "", so requests still go out.
        preferences = getActivity().getSharedPreferences("HCIPref",Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token","");
        rootLayout = getActivity().findViewById(R.id.root_layout_loan);
        reloadLayout = getActivity().findViewById(R.id.rl_reload_history_loan);
        reloadLayout.setVisibility(View.GONE);
        noResultsView = getActivity().findViewById(R.id.tv_no_found_history_loan);
        noResultsView.setVisibility(View.GONE);
        getActivity().getFragmentManager();

        expandButton = getActivity().findViewById(R.id.view_loan_expand);
        sortSpinner = getActivity().findViewById(R.id.sp_sort_by_history_loan);
        seeMoreLayout = getActivity().findViewById(R.id.layout_see_more_history_loan);
        progressBar = getActivity().findViewById(R.id.pb_history_loan);

        // The token is wrapped as plain text once, so the download request sends the token read at
        // this point.
        bodyColumns = RequestBody.create(
                MediaType.parse("text/plain"),
                apiToken
        );

        apiService = LoanApiFactory.create(getContext());
        selectedColumns = new ArrayList<>();
        // The cast requires the hosting activity to be a LoanModule; any other host throws
        // ClassCastException here.
        loanModule =  (LoanModule)getActivity();

        // The default matches the "Time Created" spinner entry, so requests sort by creation time
        // until another entry is picked.
        sortField = "loan.created_at";

        swipeRefresh = (SwipeRefreshLayout) getActivity().findViewById(R.id.srl_history_loan);

        // The reload panel hides itself and retries the first page with the current query and
        // sort.
        reloadLayout.setOnClickListener(view -> {
            reloadLayout.setVisibility(View.GONE);
            fetchLoans(searchView.getQuery().toString(),sortField);
        });

        // Refreshing restarts from page 1 through fetchLoans; LoanPageCallback stops the spinner
        // when the response or failure arrives.
        swipeRefresh.setOnRefreshListener(() -> fetchLoans(searchView.getQuery().toString(),sortField));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling, since
                // results already follow each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchText =s;
                // Each keystroke starts a new first-page request, and fetchLoans cancels the
                // previous one, so only the latest text's response updates the list.
                fetchLoans(s, sortField);
                return true;
            }
        });

        downloadButton.setOnClickListener(view -> {
            Dialog my_dialog_download = new Dialog(getActivity());
            my_dialog_download.setContentView(R.layout.dialog_download_loan);
            my_dialog_download.setTitle("Choose Field To Download");

            // This columns part is fixed and does not depend on the checkboxes; the checked boxes
            // travel separately as column[i] parts.
            String columns = "loan_type.param_name, start_period, loan_description, current_approver.employee_name";

            bodyColumnsSelected = RequestBody.create(
                    MediaType.parse("text/plain"),
                    columns
            );

            // Query and sort field are captured when the dialog opens, so changes made while it is
            // open do not affect this download.
            bodyQuery = RequestBody.create(
                    MediaType.parse("text/plain"),
                    searchView.getQuery().toString()
            );

            bodySortField = RequestBody.create(
                    MediaType.parse("text/plain"),
                    sortField
            );

            bodyOrder = RequestBody.create(
                    MediaType.parse("text/plain"),
                    "desc"
            );

            selectAllBox = my_dialog_download.findViewById(R.id.cb_loan_select_all);
            loanTypeBox = my_dialog_download.findViewById(R.id.cb_loan_type);
            descriptionBox = my_dialog_download.findViewById(R.id.cb_loan_description);
            amountBox = my_dialog_download.findViewById(R.id.cb_loan_amount);
            startPeriodBox = my_dialog_download.findViewById(R.id.cb_loan_start_period);
            tenorBox = my_dialog_download.findViewById(R.id.cb_loan_tenor);
            installmentBox = my_dialog_download.findViewById(R.id.cb_loan_installment);
            downloadConfirmButton = my_dialog_download.findViewById(R.id.btn_download_warning_dialog);

            // Inside this lambda this still refers to the fragment, so the listener reads the
            // checkbox fields assigned just above.
            selectAllBox.setOnClickListener(new SelectAllClickListener(this));
            downloadConfirmButton.setOnClickListener(downloadView -> {

                // Labels are added in fixed checkbox order; for example, with only amount and
                // tenor checked, column[0] is the amount label and column[1] the tenor label.
                if (loanTypeBox.isChecked()) {
                    selectedColumns.add(getString(R.string.loan_type));
                }
                if (descriptionBox.isChecked()) {
                    selectedColumns.add(getString(R.string.loan_description));
                }
                if (amountBox.isChecked()) {
                    selectedColumns.add(getString(R.string.loan_amount));
                }
                if (startPeriodBox.isChecked()) {
                    selectedColumns.add(getString(R.string.loan_start_period));
                }
                if (tenorBox.isChecked()) {
                    selectedColumns.add(getString(R.string.loan_tenor));
                }
                if (installmentBox.isChecked()) {
                    selectedColumns.add(getString(R.string.loan_installment));
                }

                Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();

                // Each selected column becomes a "column[i]" multipart part
                for (int x = 0; x < selectedColumns.size(); x++){
                    bodyDescriptor = RequestBody.create(
                            MediaType.parse("text/plain"),
                            selectedColumns.get(x)
                    );

                    columnParamsMap.put("column["+x+"]",bodyDescriptor);
                }

                // The whole map is sent together with the token, the fixed column list, the
                // captured query, the sort field and a fixed descending order.
                apiService.download(columnParamsMap, bodyColumns, bodyColumnsSelected, bodyQuery, bodySortField, bodyOrder).enqueue(new LoanDownloadCallback(this, my_dialog_download));
            });

            my_dialog_download.setOnDismissListener(new DismissClearListener(this));

            my_dialog_download.show();
        });

        // AutoTransition and TransitionManager need API 19 (KITKAT); on older devices
        // expandTransition stays null and the panel resizes without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            expandTransition = new AutoTransition();
            expandTransition.setDuration(200);
        }

        expanded = false;

        // The same LayoutParams object is edited on every click and reapplied, and setLayoutParams
        // triggers the relayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)seeMoreLayout.getLayoutParams();

        expandButton.setOnClickListener(view -> {
            if(!expanded){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, expandTransition);
                }
                // WRAP_CONTENT is inherited from ViewGroup.LayoutParams, so the RelativeLayout
                // constant works for these LinearLayout params too.
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                seeMoreLayout.setLayoutParams(params);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            }
            else if(expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, expandTransition);
                }
                // A height of 0 collapses the panel while keeping it in the layout.
                params.height = 0;
                seeMoreLayout.setLayoutParams(params);
                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android also reports the spinner's initial selection, which is what first loads
                // the list; labels are matched literally, and one not listed here leaves sortField
                // unchanged and fetches nothing.
                String item = sortSpinner.getSelectedItem().toString();
                switch (item){
                    case "Time Created":
                        sortField = "loan.created_at";
                        fetchLoans(searchView.getQuery().toString(),sortField);
                        break;
                    case "Loan Type":
                        sortField = "loan_type_name";
                        fetchLoans(searchView.getQuery().toString(),sortField);
                        break;
                    case "Amount":
                        sortField = "amount";
                        fetchLoans(searchView.getQuery().toString(),sortField);
                        break;
                    case "Start Period":
                        sortField = "start_period";
                        fetchLoans(searchView.getQuery().toString(),sortField);
                        break;
                    case "Tenor":
                        sortField = "tenor";
                        fetchLoans(searchView.getQuery().toString(),sortField);
                        break;
                    case "Installment":
                        sortField = "installment";
                        fetchLoans(searchView.getQuery().toString(),sortField);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflation happens here; views are looked up later in onActivityCreated.
        View view = inflater.inflate(R.layout.fragment_history_loan, container, false);
        return  view;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Cancelling makes LoanPageCallback ignore a response that arrives after the fragment is
        // gone.
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // When no fetch has run yet, currentCall is null and the resulting NullPointerException is
        // caught and printed.
        try{
            currentCall.cancel();
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloads the list when onPause cancelled the last request.
        if (currentCall != null && currentCall.isCanceled()) {
            fetchLoans(searchView.getQuery().toString(),sortField);
        }
    }

    /**
     * Starts a first-page load: shows the progress bar, installs a new layout manager, resets page
     * and lastPageReached, then replaces currentCall; LoanPageCallback later passes this layout
     * manager to the new scroll listener.
     */
    private void fetchLoans(String searchQuery, String sortField){
        progressBar.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        page = 1;
        lastPageReached = false;

        if (currentCall != null) {
            currentCall.cancel();
        }
        // The requested column list also includes approve_status.param_name, which the download
        // request leaves out.
        currentCall = apiService.getList("GET",apiToken,
                String.valueOf(page),
                "loan_type.param_name, start_period, loan_description, current_approver.employee_name, approve_status.param_name",
                searchQuery,
                sortField,
                "desc");
        // The callback keeps the search text so that later pages requested through its scroll
        // listener reuse it.
        currentCall.enqueue(new LoanPageCallback(this, searchQuery));
    }

    @Override
    public void onRefresh() {
        // Loads the current page value with the last typed text; searchText stays null until the
        // query first changes.
        loadLoans(searchText);
    }

    /**
     * Requests the current value of page, using the same sort field as the first page.
     */
    void loadLoans(String searchQuery){

        // Unlike fetchLoans, this call is not stored in currentCall, so pausing or a new search
        // does not cancel it.
        apiService.getList("GET",apiToken,
                String.valueOf(page),
                "loan_type.param_name, start_period, loan_description, current_approver.employee_name, approve_status.param_name",
                searchQuery,
                sortField,
                "desc").enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // A null body, as on an error status, shows the response message in the adapter's
                // progress row.
                if (response.body() == null) {
                    loanAdapter.setProgressVisible(true, response.message());
                    return;
                }
                loanAdapter.hideLoadMore();
                loanAdapter.reset();
                loadingMore = false;
                List<Loan> items = response.body().getResponses().getData();

                loanAdapter.addItems(items);

                // Example: currentPage 2 with lastPage 5 shows the load-more row; currentPage 5
                // with lastPage 5 sets lastPageReached.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()){
                    loanAdapter.showLoadMore();
                }else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    lastPageReached = true;
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                t.printStackTrace();
                // A network failure shows the throwable's message in the adapter's progress row.
                loanAdapter.setProgressVisible(true, t.getMessage());
            }
        });
    }


}
