/*
 * Shows the leave requests that await the user's approval, with search, a date range filter, a
 * sort choice, page-by-page loading and an approve-all action. onActivityCreated looks up the
 * views, opens Realm, builds the service and wires every listener. Each filter change goes through
 * loadApprovals, which restarts at page 1 and hands the reply to ApprovalCallback2, while
 * onRefresh calls fetchApprovals to append the next page to the adapter. The fields page,
 * lastPage, sortField, dateRange, searchQuery and call carry the list state between these paths,
 * and onActivityCreated must have run before any load because it assigns the views and the
 * service.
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
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.LeaveApprovalAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.apps.HumanCloudz.model.CloudRecord;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import app.leave.LeaveRequest;
import app.leave.LeaveResponse;
import app.leave5.LeaveApi;
import app.leave5.LeaveApiFactory;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the picked date range through onDateSet, next-page requests through onRefresh and
 * reload requests through onCancel.
 */
public class LeaveApproverFragment extends Fragment implements DatePickerDialog.OnDateSetListener, RefreshListener, CancelCallback{

    /**
     * Built in onActivityCreated from LeaveApiFactory and used by every list request and by
     * approve-all.
     */
    private LeaveApi service;

    FragmentManager fragmentManager;
    TextView emptyText;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    CloudRecord labels;
    Realm realm;
    TextView dateRangeLabel;
    ImageButton dateRangeButton,resetButton;
    LinearLayoutManager layoutManager;
    LeaveApprovalAdapter adapter;
    ProgressBar progressBar;
    SharedPreferences preferences;
    String apiToken;
    SearchView searchView;
    ImageButton expandButton;
    Boolean expanded;
    LinearLayout seeMoreLayout;
    RelativeLayout rootView;
    /**
     * Shared by every parseErrors call, including its recursive calls, so text accumulates across
     * calls.
     */
    StringBuilder messageBuilder=new StringBuilder();
    int page = 1;
    boolean loading = false;
    /**
     * Set by fetchApprovals once the current page equals the last page, and cleared by
     * loadApprovals.
     */
    boolean lastPage = false;
    String startDateText,endDateText;
    Date startDate,endDate;
    RelativeLayout reloadLayout;
    Spinner sortSpinner;
    String sortField;
    /**
     * Either empty, meaning no date filter, or "start - end" with both dates as yyyy-MM-dd, as
     * built by onDateSet.
     */
    String dateRange;
    /**
     * The query from the most recent loadApprovals call, which onRefresh reuses rather than the
     * live search text.
     */
    String searchQuery;
    AutoTransition trm;
    /**
     * Holds only the first-page request from loadApprovals, so onPause, onResume and onDestroy act
     * on that request and not on next-page requests.
     */
    Call call;

    @Override
    public void onCreate (Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without this the host never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater inflater){

        /*
         * Inflates the approve-all options menu
         */
        getActivity().getMenuInflater().inflate(R.menu.menu_approve_all,menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_leave_approver, container, false);
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        final Calendar calendar = Calendar.getInstance();
        int yy= calendar.get(Calendar.YEAR);
        int mm= calendar.get(Calendar.MONTH);
        int dd= calendar.get(Calendar.DAY_OF_MONTH);
        Realm.init(getActivity());
        RealmConfiguration.Builder builder= new RealmConfiguration.Builder();
        // A schema change makes Realm delete the stored data instead of requiring a migration.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        // onActivityCreated can run again on the same instance, for example after the reset button
        // detaches and reattaches it, so the earlier Realm instance is closed before a new one is
        // taken.
        if (realm != null) {
            realm.close();
        }
        realm= Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query= realm.where(CloudRecord.class);
        // labels is the stored CloudRecord this query returns. Its texts fill the
        // approve-all dialog.
        query.equalTo("id",1);
        labels= query.findFirst();

        // Views are looked up through the activity, so the layout from onCreateView must already
        // be attached to it.
        rootView=(RelativeLayout)Objects.requireNonNull(getActivity()).findViewById(R.id.rootView);
        seeMoreLayout = (LinearLayout) getActivity().findViewById(R.id.layout_see_more_leave_approver);
        swipeRefresh = (SwipeRefreshLayout)getActivity().findViewById(R.id.srl_leave_approver);
        service= LeaveApiFactory.create(getContext());
        recyclerView= (RecyclerView)getActivity().findViewById(R.id.lv_leave_approver);
        emptyText=(TextView) getActivity().findViewById(R.id.tv_no_found_leave_approver);
        dateRangeButton=(ImageButton)getActivity().findViewById(R.id.btn_date_range_leave_approver);
        emptyText.setVisibility(View.GONE);
        dateRangeLabel=(TextView)getActivity().findViewById(R.id.tv_date_range_leave_approver);
        fragmentManager= getActivity().getFragmentManager();
        searchView = (SearchView)getActivity().findViewById(R.id.sv_leave_approver);
        expandButton = (ImageButton)getActivity().findViewById(R.id.view_leave_approver_expand);
        resetButton=(ImageButton)getActivity().findViewById(R.id.btn_reset_leave_approver);
        progressBar = (ProgressBar)getActivity().findViewById(R.id.pb_leave_approver);
        sortSpinner = (Spinner)getActivity().findViewById(R.id.sp_sort_by_leave_approver);
        reloadLayout=(RelativeLayout)getActivity().findViewById(R.id.rl_reload_leave_approver);
        reloadLayout.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getContext());
        // Tapping the reload area repeats the load with the current search text, date range and
        // sort.
        reloadLayout.setOnClickListener(view -> loadApprovals(searchView.getQuery().toString(),dateRange,sortField));
        // Pull-to-refresh loads with an empty query and no date range but keeps the sort, while
        // the search view text and date label stay unchanged.
        swipeRefresh.setOnRefreshListener(()-> loadApprovals("","",sortField));
        // No load is started directly in this method; the first request comes from a listener
        // firing, such as the spinner's initial selection callback.
        sortField="created_at";

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Display text that matches none of the cases leaves switcher at -1, so no case
                // below runs and nothing reloads.
                String sort=sortSpinner.getSelectedItem().toString();
                int switcher = -1;
                switch (sort){
                    case "Time Created":
                        switcher=0;
                        break;
                    case "Start Date":
                        switcher=1;
                        break;
                    case "End Date":
                        switcher=2;
                        break;
                    case "Current Approver":
                        switcher=3;
                        break;
                    case "Approve Status":
                        switcher=4;
                        break;
                }

                // Each case sets the API sort column and reloads, for example "Start Date" gives
                // switcher 1 and sortField "start_date".
                switch (switcher){
                    case 0:
                        sortField="created_at";
                        loadApprovals(searchView.getQuery().toString(),dateRange,sortField);
                        break;
                    case 1:
                        sortField="start_date";
                        loadApprovals(searchView.getQuery().toString(),dateRange,sortField);
                        break;
                    case 2:
                        sortField="end_date";
                        loadApprovals(searchView.getQuery().toString(),dateRange,sortField);
                        break;
                    case 3:
                        sortField="current_approver";
                        loadApprovals(searchView.getQuery().toString(),dateRange,sortField);
                        break;
                    case 4:
                        sortField="approve_status";
                        loadApprovals(searchView.getQuery().toString(),dateRange,sortField);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        progressBar.setVisibility(View.VISIBLE);
        // The empty range means the first load is not filtered by date.
        dateRange="";
        // Detaching and reattaching the same fragment rebuilds its view and runs onActivityCreated
        // again, which restores sortField "created_at", an empty dateRange and a collapsed panel.
        resetButton.setOnClickListener(view -> {
            progressBar.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.detach(LeaveApproverFragment.this);
            fragmentTransaction.attach(LeaveApproverFragment.this);
            fragmentTransaction.commit();
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // AutoTransition needs API 19, so on older versions trm stays null and the panel
            // changes size without animation.
            trm = new AutoTransition();
            trm.setDuration(200);
        }
        expanded = false;
        // The same LayoutParams object is changed on every toggle, and setLayoutParams reapplies
        // it so the new height takes effect.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();
        // Expanding sets the height to WRAP_CONTENT and collapsing sets it to 0, and
        // beginDelayedTransition before the change animates it over 200 ms.
        expandButton.setOnClickListener(view-> {
            if (!expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    TransitionManager.beginDelayedTransition(rootView, trm);
                }

                p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                seeMoreLayout.setLayoutParams(p);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    TransitionManager.beginDelayedTransition(rootView, trm);
                }
                p.height = 0;
                seeMoreLayout.setLayoutParams(p);
                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        preferences=getActivity().getSharedPreferences("HCIPref",Context.MODE_PRIVATE);
        // Read once here, with an empty string when the key is absent, and sent with every
        // request.
        apiToken=preferences.getString("api_token","");
        dateRangeButton.setOnClickListener(view -> {
            Calendar now = Calendar.getInstance();
            // The range picker starts on today for both ends and reports the chosen range to
            // onDateSet.
            DatePickerDialog dpd = DatePickerDialog.newInstance(LeaveApproverFragment.this,now.get(Calendar.YEAR),now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));
            dpd.show(fragmentManager,"TimePickerDialog");
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                progressBar.setVisibility(View.VISIBLE);
                // Every change of the text starts a full reload from page 1, and returning true
                // marks the event as handled.
                loadApprovals(searchView.getQuery().toString(),dateRange,sortField);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                progressBar.setVisibility(View.VISIBLE);
                loadApprovals(searchView.getQuery().toString(),dateRange,sortField);
                return true;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {

        // Every item in this menu opens the approve-all confirmation. The message and button label
        // come from labels, with fixed text when either is null.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(labels.getApproveAllMessage()==null?"Approve all list, are you sure ?":labels.getApproveAllMessage());
        builder.setPositiveButton(labels.getApproveLabel() == null ? "Approve" : labels.getApproveLabel(), (dialog, which) -> {
            // A non-cancelable progress dialog stays up while approveAll runs, and
            // ApproveListCallback receives both this fragment and the dialog.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            dialogBuilder.setCancelable(false);
            dialogBuilder.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress,null));
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
            service.approveAll(apiToken).enqueue(new ApproveListCallback(this, alertDialog));
        });
        builder.create().show();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSet (DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try
        {
            // The picker's months count from 0, hence the +1, and parsing then formatting pads the
            // parts, so month 0 and day 5 become -01-05.
            startDate = sdf.parse(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
            endDate = sdf.parse(yearEnd+"-"+(monthOfYearEnd+1)+"-"+dayOfMonthEnd);

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        startDateText = sdf.format(startDate);
        endDateText = sdf.format(endDate);
        // This string is both shown in the label and sent as the date filter.
        dateRange =startDateText+" - "+endDateText;
        dateRangeLabel.setText(dateRange);
        loadApprovals(searchView.getQuery().toString(),dateRange,sortField);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list when onPause cancelled the last request.
        if (call != null && call.isCanceled()) {
            loadApprovals(searchView.getQuery().toString(),dateRange,sortField);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onCancel() {
        // Reloads from page 1 with the search text, date range and sort now in effect.
        loadApprovals(searchView.getQuery().toString(),dateRange,sortField);
    }

    @Override
    public void onRefresh() {
        // Requests whatever page the field holds, using searchQuery from the last loadApprovals
        // call.
        fetchApprovals(searchQuery,dateRange,sortField);
    }

    /**
     * Requests one page with the same search columns, date columns and descending order as
     * loadApprovals, and appends its rows to the adapter.
     */
    final void fetchApprovals(String query, String dateIntervals, String sort){
        service.getListApproval(apiToken,"GET", String.valueOf(page),"employee.employee_code, employee.employee_name, department_name, level_name, approve_status.param_name, current_approver.employee_name",query,"start_date, end_date",dateIntervals,sort,"desc").enqueue(new Callback<LeaveResponse>() {
            @Override
            public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> response) {
                // A reply without a body adds no rows and shows the reply message in the adapter's
                // loading row.
                if (response.body() == null) {
                    adapter.setLoadingVisible(true, response.message());
                    return;
                }
                // The pending loading row is removed before the new rows are added, so at most one
                // loading row is created per reply.
                adapter.removeLoadingItem();
                adapter.onEmpty();
                LeaveApproverFragment.this.loading = false;
                List<LeaveRequest> results = response.body().getResponses().getData();
                adapter.addItems(results);

                // Compares page numbers from the reply, so page 2 of 5 adds a loading row for the
                // next page and page 5 of 5 marks the list as complete.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    adapter.addLoadingItem();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    LeaveApproverFragment.this.lastPage = true;
                }
            }

            @Override
            public void onFailure(Call<LeaveResponse> call, Throwable t) {
                t.printStackTrace();
                // The failure message is shown in the loading row, and no rows are added.
                adapter.setLoadingVisible(true,t.getMessage());
            }

        });
    }

    /**
     * Walks the top-level fields of a JSON object and builds an error text in messageBuilder. A
     * "message" value is appended as its JSON text, an "errors" value is parsed recursively into
     * the same builder, and any array value is appended on a new line with its brackets removed.
     * For {"errors":{"name":["required"]}} the recursion appends a line break and "required" with
     * its quotes.
     */
    public String parseErrors(String json) throws IOException {
        JsonFactory factory=new JsonFactory();
        JsonNode rootNode=null;
        Iterator<Map.Entry<String,JsonNode>> fieldsIterator;
        Map.Entry<String,JsonNode> field;
        ObjectMapper mapper= new ObjectMapper(factory);
        rootNode=mapper.readTree(json);
        fieldsIterator=rootNode.fields();
        while (fieldsIterator.hasNext()){
            field=fieldsIterator.next();
            Log.e("Value","parse: Key: "+ field.getKey()+"\tValue:"+field.getValue());
            if(field.getKey().equals("message")){
                messageBuilder.append(field.getValue().toString());
            }
            if(field.getKey().equals("errors")){
                parseErrors(field.getValue().toString());
            }
            if(field.getValue().toString().substring(0,1).equals("[")){
                messageBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
            }
        }
        // Returns the whole builder, which also holds text from earlier calls.
        return messageBuilder.toString();
    }

    /**
     * Reloads from scratch from the first page. A fresh layout manager is set before
     * the request because ApprovalCallback passes fragment.layoutManager to PageScrollListener.
     */
    public void loadApprovals(String query, String timeIntervals, String sortField){
        progressBar.setVisibility(View.VISIBLE);
        // Resetting page and lastPage makes the paging code start again from the first page.
        page = 1;
        lastPage = false;
        searchQuery = query;
        // Stored in call so that onPause and onDestroy can cancel it and onResume can detect the
        // cancellation.
        call = service.getListApproval(apiToken,"GET", String.valueOf(page),"employee.employee_code, employee.employee_name, department_name, level_name, approve_status.param_name, current_approver.employee_name",query,"start_date, end_date",timeIntervals,sortField,"desc");
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // The reload area is hidden at the start of each load, and the callback decides whether it
        // is shown again.
        reloadLayout.setVisibility(View.GONE);
        // The callback receives the same query, range and sort, so any follow-up request it makes
        // keeps these filters.
        call.enqueue(new ApprovalCallback2(this,query,timeIntervals,sortField));
    }

}
