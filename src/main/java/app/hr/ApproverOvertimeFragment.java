/*
 * Lists overtime letters waiting for the user's approval, with search, sort, date-range filter and
 * paging, and offers an approve-all action. fetchFirstPage resets paging and stores the request in
 * currentCall, and ApproverOvertimeCallback draws the result. ApproverOvertimeScrollListener then
 * sets loading, bumps page and calls loadPage, which appends to the adapter and sets loading back
 * or lastPageReached. Search, sort, date and reload actions all restart at page 1 with the shared
 * search text, dateRange and sortField values. onPause cancels the current call, and onResume
 * refetches when it finds it cancelled.
 */
package app.hr;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.OvertimeApprovalAdapter;
import com.apps.HumanCloudz.listener.ReadyCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import api.HrApiFactory;
import api.HrService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.hr.model.Overtime;
import app.hr.model.OvertimeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproverOvertimeFragment extends Fragment implements DatePickerDialog.OnDateSetListener,ReadyCallback,RefreshListener {

    ButtonBarLayout dateRangeButton;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    TextView dateRangeText;
    Realm realm;
    SearchView searchView;
    Spinner sortSpinner;
    TextView emptyText;
    ProgressBar progressBar;
    RelativeLayout rootLayout;
    RelativeLayout reloadLayout;
    ImageButton expandButton;
    CloudRecord labels;
    OvertimeApprovalAdapter adapter;
    AutoTransition transition;
    
    
    Date endDate,startDate;
    String startDateText,endDateText;
    String sortField;
    /**
     * The newest first-page request; ApproverOvertimeCallback ignores responses from any other
     * call.
     */
    Call currentCall;
    SharedPreferences preferences;
    FragmentManager fragmentManager;
    String dateRange;
    HrService apiService;
    String apiToken;
    /**
     * A field rather than a local so recursive parseErrorMessage calls write into one buffer.
     * Each parseErrorMessage call clears it first, and a recursive call puts back the text that
     * was there before it.
     */
    StringBuilder errorMessage = new StringBuilder();
    boolean  expanded;
    /**
     * Page number sent by loadPage; the scroll listener increments it before each call, and
     * fetchFirstPage sets it back to 1.
     */
    int page = 1;
    /**
     * Set by the scroll listener and cleared only after a successful loadPage, so a failed page
     * load blocks further automatic page loads.
     */
    boolean loading = false;
    boolean lastPageReached = false;
    LinearLayout searchBox;

    public ApproverOvertimeFragment() {
    }

    // Collects the "message" field and array values, recursing into "errors".
    public String parseErrorMessage(String message){
        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(jsonFactory);
        JsonNode rootNode = null;
        errorMessage.setLength(0);
        try {
            rootNode = mapper.readTree(message);
            Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {
                Map.Entry<String,JsonNode> field = fieldsIterator.next();
                Log.e("Value", "parse: Key: "+field.getKey()+"\tValue:"+field.getValue());
                if(field.getKey().equals("message")){
                    errorMessage.append(field.getValue().toString());
                }
                if(field.getKey().equals("errors")){
                    String before = errorMessage.toString();
                    parseErrorMessage(field.getValue().toString());
                    errorMessage.insert(0, before);
                }
                if(field.getValue().toString().substring(0, 1).equals("[")) {
                    errorMessage.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorMessage.toString();
    }


    @Override
    public void onRefresh() {
        loadPage(searchView.getQuery().toString(),dateRange,sortField);
    }

    @Override
    public void onReady() {
        fetchFirstPage(searchView.getQuery().toString(),dateRange,sortField);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Realm.init(getActivity());
        RealmConfiguration.Builder realmConfigBuilder
                = new RealmConfiguration.Builder();
        // A changed stored schema wipes the local Realm data instead of migrating it.
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfig = realmConfigBuilder.build();
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();
        // The record with id 1 supplies the text for dialog messages and buttons; its null fields
        // fall back to English defaults.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();
        preferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token","");

        apiService = HrApiFactory.create(getContext());

        // Views are looked up through the activity, so the layout inflated in onCreateView must
        // already be attached when this runs.
        searchView =  getActivity().findViewById(R.id.sv_approver_overtime_letter);
        sortSpinner = getActivity().findViewById(R.id.sp_sort_by_approver_overtime_letter);
        dateRangeButton = getActivity().findViewById(R.id.btn_date_range_approver_overtime_letter);
        dateRangeText=  getActivity().findViewById(R.id.tv_date_range_approver_overtime_ltter);
        ImageButton reset = getActivity().findViewById(R.id.btn_reset_approver_overtime_letter);
        swipeRefresh = getActivity().findViewById(R.id.srl_approver_overtime_letter);
        recyclerView = getActivity().findViewById(R.id.rv_approver_overtime_letter);
        emptyText = getActivity().findViewById(R.id.tv_no_found_approver_overtime_letter);
        reloadLayout = getActivity().findViewById(R.id.rl_reload_approver_overtime_letter);
        progressBar = getActivity().findViewById(R.id.pb_approver_overtime_letter);
        expandButton = getActivity().findViewById(R.id.view_approver_expand_overtime_letter);
        rootLayout = getActivity().findViewById(R.id.root_layout_overtime_approver);
        searchBox =  getActivity().findViewById(R.id.search_box_over_time_letter_approver);
        fragmentManager =    getActivity().getFragmentManager();
        dateRange = "";
        // Matches the spinner's "Time Created" choice, so the default sort and that choice send
        // the same field.
        sortField = "overtime_letter.created_at";
        reloadLayout.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getContext());

        reloadLayout.setOnClickListener(v -> fetchFirstPage(searchView.getQuery().toString(),dateRange,sortField));

        swipeRefresh.setOnRefreshListener(() ->fetchFirstPage(searchView.getQuery().toString(),dateRange,sortField));

        // A fetch on every change of text starts a new currentCall each time, so only the newest
        // result is shown.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView itself, because typing
                // already triggers the search.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                fetchFirstPage(newText,dateRange,sortField);
                return true;
            }
        });

        dateRangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The dialog returns a start and an end date through onDateSet.
        dateRangeButton.setOnClickListener(view -> {
            Calendar now = Calendar.getInstance();
            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    ApproverOvertimeFragment.this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
            );
            dpd.show(fragmentManager, "TimePickerDialog");
        });

        // The transition is created only from KitKat on and used only above it, so the expand
        // handler never passes it null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }

        expanded = false;


        // The same LayoutParams object is changed on each toggle: height 0 hides the search box,
        // and WRAP_CONTENT shows it.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) searchBox.getLayoutParams();


        expandButton.setOnClickListener(v -> {
            if (!expanded) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }


                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                searchBox.setLayoutParams(lp);

                //Update the state
                expanded = true;

                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (expanded) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                lp.height = 0;
                searchBox.setLayoutParams(lp);
                //Update the state
                expanded = false;

                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Labels other than these two leave sortField unchanged and fetch nothing.
                switch (sortSpinner.getSelectedItem().toString()){
                    case "Time Created":
                        sortField = "overtime_letter.created_at";
                        fetchFirstPage(searchView.getQuery().toString(),dateRange,sortField);
                        break;
                    case "Overtime Date":
                        sortField = "overtime_date";
                        fetchFirstPage(searchView.getQuery().toString(),dateRange,sortField);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.menu_approve_all, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_approval_overtime_letter, container, false);



        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentCall != null) {
            // Cancels an in-flight request; Realm, opened in onActivityCreated, is closed below.
            currentCall.cancel();
        }
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens the approve-all confirmation. Null texts in labels fall
        // back to the English defaults.
        AlertDialog.Builder alertDialogueApprove= new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);

        // The approve-all request is sent only after the user confirms in this dialog.
        alertDialogueApprove.setMessage(labels.getApproveAllMessage() == null ? "Approve all list, are you sure ?":labels.getApproveAllMessage());
        alertDialogueApprove.setPositiveButton(labels.getApproveLabel() == null ? "Approve":labels.getApproveLabel(), (dialog, which) -> {
            AlertDialog.Builder alertDialogueLogin= new AlertDialog.Builder(getContext());
            // The progress dialog cannot be dismissed by the user; it is handed to
            // ApproveAllCallback5 together with this fragment.
            alertDialogueLogin.setCancelable(false);
            View view = getLayoutInflater().inflate(R.layout.dialog_connecting_progress,null);
            alertDialogueLogin.setView(view);
            AlertDialog connectingDialog = alertDialogueLogin.create();
            connectingDialog.show();
            apiService.approveAllOvertimeLetter(apiToken).enqueue(new ApproveAllCallback5(ApproverOvertimeFragment.this,connectingDialog));
        });
        AlertDialog customDialogue = alertDialogueApprove.create();
        customDialogue.show();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        try{
            // The cancel makes onResume fetch again, and it lets ApproverOvertimeCallback skip the
            // views when the cancelled call completes.
            currentCall.cancel();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list when onPause cancelled the last request.
        if (currentCall != null && currentCall.isCanceled()) {
            fetchFirstPage(searchView.getQuery().toString(),dateRange,sortField);
        }
    }


    final void loadPage(String search,String date,String sort){
        // Uses the same query as fetchFirstPage but with the page field, so the scroll listener
        // must increment page before this call.
        Call<OvertimeResponse> call = apiService.getOvertimeLetterApprovalList("GET",apiToken,String.valueOf(page),"overtime_letter.overtime_description",search,"overtime_date",date,sort,"desc");
        call.enqueue(new Callback<OvertimeResponse>() {
            @Override
            public void onResponse(Call<OvertimeResponse> call, Response<OvertimeResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    adapter.setShowRetry(true, response.message());
                    return;
                }
                adapter.hideLoadMore();
                adapter.release();
                loading = false;
                List<Overtime> overtimeList = response.body().getResponses().getData();
                adapter.addItems(overtimeList);

                // With a last page of 3, pages 1 and 2 show the load-more row, and page 3 sets
                // lastPageReached, so paging stops.
                if(response.body().getResponses().getCurrentPage()<response.body().getResponses().getLastPage()){
                    adapter.showLoadMore();
                }else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())){
                    lastPageReached = true;
                }
            }

            @Override
            public void onFailure(Call<OvertimeResponse> call, Throwable t) {
                t.printStackTrace();
                adapter.setShowRetry(true,t.getMessage());
            }
        });
    }

    private void fetchFirstPage(String query,String date,String sort) {
        // A fresh layout manager each time; the scroll listener added by the callback tracks this
        // new instance.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        reloadLayout.setVisibility(View.GONE);
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);

        currentCall=apiService.getOvertimeLetterApprovalList("GET",apiToken,"1","overtime_letter.overtime_description",query,"overtime_date",date,sort,"desc");
        // page and lastPageReached are reset here, before the response arrives, so paging restarts
        // from page 1.
        page = 1;
        lastPageReached = false;
        currentCall.enqueue(new ApproverOvertimeCallback(this,sort));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // The picker months start at 0, hence the +1. Parsing and formatting again adds padding,
        // so month 3, day 5 becomes "03" and "05".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            startDate = dateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            endDate = dateFormat.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startDateText = String.valueOf(dateFormat.format(startDate));
        endDateText = String.valueOf(dateFormat.format(endDate));
        // The joined "start - end" text is both displayed and sent as the date argument of the
        // list request.
        dateRange = startDateText + " - " + endDateText;
        dateRangeText.setText(dateRange);
        fetchFirstPage(searchView.getQuery().toString(),dateRange,sortField);
    }
}
