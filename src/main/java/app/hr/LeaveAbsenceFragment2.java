/*
 * Shows the user's leave-of-absence history as a paged list with a search box, a date-range
 * filter, a sort choice and a download dialog for choosing columns. Most triggers (typing, a
 * picked range, a sort change, swipe refresh, a reload tap, resuming after a cancel) go through
 * resetAndLoad. It sets a fresh layout manager, requests page 1, and stores the call so onPause
 * and onDestroy can cancel it; LeaveListCallback handles the answer. onRefresh goes through
 * fetchLeaves instead, which asks for pageNumber and writes into the existing adapter. The search
 * query, dateRange and sortColumn are the shared filter state read by every request.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.adapter.LeaveAdapter;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import api.HrApiFactory;
import api.HrService;

import app.leave2.LeaveAbsence;
import model.leave.LeaveHistoryResponse;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the range picker's listener through onDateSet and as a RefreshListener whose onRefresh
 * fetches the page in pageNumber again.
 */
public class LeaveAbsenceFragment2 extends Fragment implements DatePickerDialog.OnDateSetListener,RefreshListener {
    AttendanceModule attendanceModule;
    /**
     * Holds only the page-1 request from resetAndLoad. fetchLeaves' requests are never stored
     * here, so onPause and onDestroy cannot cancel them.
     */
    Call call;
    RecyclerView leaveRecyclerView;
    TextView dateRangeText;
    ImageButton dateRangeButton, resetButton,downloadImageButton,expandButton;
    LeaveAdapter adapter;
    /**
     * The page fetchLeaves asks for. resetAndLoad sets it back to 1.
     */
    int pageNumber =1;
    SearchView searchView;
    String apiToken;
    SharedPreferences preferences;
    /**
     * Empty until a range is picked, then "yyyy-MM-dd - yyyy-MM-dd". It is sent unchanged to both
     * the list requests and the download.
     */
    String dateRange;
    LinearLayoutManager layoutManager;
    ProgressBar progressBar;
    Spinner sortSpinner;
    AutoTransition transition;
    /**
     * True while the search box is open at WRAP_CONTENT height, false while it is collapsed to
     * height 0.
     */
    Boolean isExpanded;
    LinearLayout searchBoxLayout;
    SwipeRefreshLayout swipeRefresh;
    RelativeLayout reloadLayout,rootLayout;
    CheckBox selectAllCheck,typeCheck,dateCheck,descriptionCheck;
    String startDateText,endDateText;
    Date startDateValue,endDateValue;
    RequestBody tokenBody,descriptionBody,dateBody,searchBody,rangeBody,sortBody,orderBody,columnBody;
    /**
     * Insertion order is kept, so the parts go out as column[0], column[1] and so on, in the order
     * the boxes are tested.
     */
    LinkedHashMap<String, RequestBody> formParts=new LinkedHashMap<>();
    String sortColumn;
    FragmentManager fragmentManager;
    ArrayList<String> selectedColumns;
    Button dialogDownloadButton;
    private HrService apiService;





    public LeaveAbsenceFragment2() {

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The service must exist before any listener below can fire, since each of them calls it.
        apiService = HrApiFactory.create(getContext());

        leaveRecyclerView=(RecyclerView)getActivity().findViewById(R.id.lv_leave_absence);

        noDataText=(TextView)getActivity().findViewById(R.id.tv_no_found_leave_absence);
        dateRangeButton=(ImageButton)getActivity().findViewById(R.id.btn_date_range_leave_absence);
        // noDataText is declared at the bottom of the class. It starts hidden and nothing here
        // shows it again.
        noDataText.setVisibility(View.GONE);

        dateRangeText=(TextView)getActivity().findViewById(R.id.tv_date_range_leave_absence);
        fragmentManager=getActivity().getFragmentManager();

        searchView=(SearchView)getActivity().findViewById(R.id.sv_leave_absence);
        expandButton=(ImageButton)getActivity().findViewById(R.id.view_leave_absence_expand);
        swipeRefresh=(SwipeRefreshLayout)getActivity().findViewById(R.id.srl_leave_of_absence);
        resetButton=(ImageButton)getActivity().findViewById(R.id.btn_reset_leave_absence);
        progressBar=(ProgressBar)getActivity().findViewById(R.id.pb_leave_absence);
        sortSpinner=(Spinner)getActivity().findViewById(R.id.sp_sort_by_leave_absence);
        downloadImageButton=(ImageButton)getActivity().findViewById(R.id.btn_download_leave_absence);
        rootLayout=(RelativeLayout)getActivity().findViewById(R.id.root_layout_leave_absence);
        searchBoxLayout=(LinearLayout)getActivity().findViewById(R.id.search_box_leave_of_absence);
        reloadLayout=(RelativeLayout)getActivity().findViewById(R.id.rl_reload_leave_of_absence);
        selectedColumns=new ArrayList<>();
        attendanceModule=(AttendanceModule)getActivity();




        // This default matches the spinner's "Time Created" case, so requests made before any sort
        // change use the same column.
        sortColumn="leave_absence.created_at";
        reloadLayout.setVisibility(View.GONE);
        reloadLayout.setOnClickListener(v -> resetAndLoad(searchView.getQuery().toString(),dateRange, sortColumn));
        swipeRefresh.setOnRefreshListener(() -> resetAndLoad(searchView.getQuery().toString(), dateRange,sortColumn));
        // Each known label sets its server column and restarts from page 1; an unknown label
        // changes nothing. No other step in onActivityCreated requests the list, so the first load
        // starts when Android reports the spinner's initial selection, by which time dateRange is
        // already empty.
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                switch (sortSpinner.getSelectedItem().toString()){
                    case "Time Created":
                        sortColumn="leave_absence.created_at";
                        resetAndLoad(searchView.getQuery().toString(),dateRange, sortColumn);
                        break;
                    case "Leave Absence Date":
                        sortColumn="leave_absence_date";
                        resetAndLoad(searchView.getQuery().toString(),dateRange, sortColumn);
                        break;
                    case "Leave Absence Type":
                        sortColumn="leave_absence_type";
                        resetAndLoad(searchView.getQuery().toString(),dateRange, sortColumn);
                        break;
                    case "Description":
                        sortColumn="leave_absence_description";
                        resetAndLoad(searchView.getQuery().toString(),dateRange, sortColumn);
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The progress bar stays visible until the first answer. dateRange starts empty because it
        // is concatenated and wrapped in request bodies that need a string.
        progressBar.setVisibility(View.VISIBLE);
        dateRange="";


        resetButton.setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);

            // Detach and reattach this fragment to rebuild it
            FragmentTransaction fragmentTransaction=getFragmentManager().beginTransaction();
            fragmentTransaction.detach(LeaveAbsenceFragment2.this);
            fragmentTransaction.attach(LeaveAbsenceFragment2.this);
            fragmentTransaction.commit();
        });

        // Below KitKat, transition stays null and the search box opens and closes without
        // animation, because each use is behind the same check.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }
        isExpanded=false;
        // The same params object is changed and set again each time. setLayoutParams is what makes
        // the new height take effect.
        final LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) searchBoxLayout.getLayoutParams();
        expandButton.setOnClickListener(v -> {
            if(!isExpanded){
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout,transition);
                }
                params.height=LinearLayout.LayoutParams.WRAP_CONTENT;
                searchBoxLayout.setLayoutParams(params);
                isExpanded=true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            }

            else if(isExpanded){
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout,transition);
                }
                // A height of 0 hides the search box but keeps it in the layout, so WRAP_CONTENT
                // can bring it back.
                params.height=0;
                searchBoxLayout.setLayoutParams(params);
                isExpanded=false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        preferences=getActivity().getSharedPreferences("HCIPref",Context.MODE_PRIVATE);
        // A missing token reads as an empty string rather than null, so RequestBody.create always
        // gets a string.
        apiToken=preferences.getString("api_token","");
        tokenBody=RequestBody.create(MediaType.parse("text/plain"), apiToken);
        





        // The picker opens on today's date. Its answer arrives in onDateSet with both ends of the
        // range.
        dateRangeButton.setOnClickListener(v -> {
            final Calendar calendar1=Calendar.getInstance();
            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    LeaveAbsenceFragment2.this,
                    calendar1.get(Calendar.YEAR),
                    calendar1.get(Calendar.MONTH),
                    calendar1.get(Calendar.DAY_OF_MONTH)
            );

            // The picker is shown with the activity's framework FragmentManager, saved earlier in
            // fragmentManager.
            dpd.show(fragmentManager, "TimePickerDialog");
        });



        // Submitting returns false so the SearchView does its default action. Each text change,
        // including every keystroke, restarts from page 1, and the newest call replaces the stored
        // one.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                progressBar.setVisibility(View.VISIBLE);
                resetAndLoad(searchView.getQuery().toString(),dateRange, sortColumn);
                return true;
            }
        });


        downloadImageButton.setOnClickListener(view -> {
            final Dialog dialog=new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_download_leave_absence);
            dialog.setTitle("Choose Field To Download");
            Window window=dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);

            // These bodies are made when the dialog opens, so they carry the search, range and
            // sort in force at that moment, with order fixed at "desc".
            descriptionBody=RequestBody.create(MediaType.parse("text/plain"), "leave_absence_description");
            dateBody=RequestBody.create(MediaType.parse("text/plain"),"leave_absence_date");
            searchBody=RequestBody.create(MediaType.parse("text/plain"), searchView.getQuery().toString());
            rangeBody=RequestBody.create(MediaType.parse("text/plain"), dateRange);
            sortBody=RequestBody.create(MediaType.parse("text/plain"), sortColumn);
            orderBody=RequestBody.create(MediaType.parse("text/plain"),"desc");
            selectAllCheck=(CheckBox)dialog.findViewById(R.id.cb_leave_absence_select_all);
            typeCheck=(CheckBox)dialog.findViewById(R.id.cb_leave_absence_type);
            dateCheck=(CheckBox)dialog.findViewById(R.id.cb_leave_absence_date);
            descriptionCheck=(CheckBox)dialog.findViewById(R.id.cb_leave_absence_description);
            dialogDownloadButton=(Button)dialog.findViewById(R.id.btn_download_leave_absence_dialog);

            // Select all only pushes its own state onto the three boxes. Unticking one box later
            // does not untick select all.
            selectAllCheck.setOnClickListener(view1 -> {
                if(selectAllCheck.isChecked()){
                    typeCheck.setChecked(true);
                    dateCheck.setChecked(true);
                    descriptionCheck.setChecked(true);
                }
                else{
                    typeCheck.setChecked(false);
                    dateCheck.setChecked(false);
                    descriptionCheck.setChecked(false);
                }
            });

            // selectedColumns is cleared on each press and on dismiss, so each press sends only
            // the columns checked at that moment.
            dialogDownloadButton.setOnClickListener(view1 -> {
                selectedColumns.clear();
                formParts.clear();
                // Columns are added in the order date, type, description. With date and
                // description checked, column[0] is the date label and column[1] is the
                // description label.
                if(dateCheck.isChecked()){selectedColumns.add(getString(R.string.leave_absence_date));}
                if(typeCheck.isChecked()){selectedColumns.add(getString(R.string.leave_absence_type));}
                if(descriptionCheck.isChecked()){selectedColumns.add(getString(R.string.leave_absence_description));}

                // The snackbar appears before the request is sent, whatever the download's
                // outcome.
                Snackbar.make(rootLayout,"Download started", Snackbar.LENGTH_LONG).show();
                for (int count = 0; count < selectedColumns.size(); count++) {
                    columnBody=RequestBody.create(MediaType.parse("text/plain"), selectedColumns.get(count));
                    formParts.put("column[" + count + "]",columnBody);
                }
                // LeaveDownloadCallback2 gets the fragment and the dialog, so it can act on the
                // dialog when the download answers.
                apiService.downloadLeaveAbsence(formParts,tokenBody,descriptionBody,dateBody,searchBody,
                        rangeBody,sortBody,orderBody)
                .enqueue(new LeaveDownloadCallback2(LeaveAbsenceFragment2.this,dialog));
            });

            // Dismissing empties both collections, so reopening the dialog starts with no columns
            // from an earlier selection.
            dialog.setOnDismissListener(dialogInterface -> {
                formParts.clear();
                selectedColumns.clear();
            });


            dialog.show();

        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are looked up later in onActivityCreated through the activity, which works
        // only once this layout is attached.
        return inflater.inflate(R.layout.fragment_leave_of_absence, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Canceling retrofit call
        if (call != null) {
            // Cancelling on destroy stops a late answer from touching views that are gone.
            call.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //Canceling retrofit call
        if (call != null) {
            // Cancelling here marks call as cancelled, which is the signal onResume checks to
            // reload.
            call.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list when onPause cancelled the last request.
        if (call != null && call.isCanceled()) {
            resetAndLoad(searchView.getQuery().toString(), dateRange, sortColumn);
        }
    }
    //Reloads the current page
    @Override
    public void onRefresh() {
        // pageNumber is passed unchanged. Nothing in the shown code raises it, so this refetches
        // whichever page it currently names.
        fetchLeaves(searchView.getQuery().toString(),dateRange,sortColumn);
    }

    //Load data and applying pagination
    final void fetchLeaves(String values, String date, String sort) {

        // Same query as resetAndLoad, but for pageNumber. The call is not stored, so it is not
        // cancelled on pause.
        apiService.getLeaveAbsenceList("GET",apiToken,String.valueOf(pageNumber),
                "approve_status.param_name, current_approver.employee_name, leave_absence_type_name, leave_absence_description",
                values,"leave_absence_date", date,sort, "desc").enqueue(new Callback<LeaveHistoryResponse>() {
            @Override
            public void onResponse(Call<LeaveHistoryResponse> call2, Response<LeaveHistoryResponse> response) {
                // A missing body turns the adapter's retry row on with the HTTP message. The
                // adapter must already be set, since it is used here without a check.
                if(response.body()==null){
                    adapter.setShowRetry(true,response.message());
                    return;
                }
                // The progress row is hidden and the adapter reset before this page's items are
                // added, and isLoading is cleared so paging can go on.
                adapter.hideProgress();
                adapter.reset();
                isLoading=false;
                List<LeaveAbsence> results=response.body().getData().getItems();
                adapter.addItems(results);
                // If currentPage 2 is below lastPage 5, a progress row is shown for more. If
                // currentPage and lastPage are both 5, equals compares the values and allLoaded
                // becomes true.
                if( response.body().getData().getCurrentPage().intValue()
                        < response.body().getData().getLastPage().intValue()){
                    adapter.showProgress();
                }
                else if(response.body().getData().getCurrentPage().equals(response.body().getData().getLastPage())){
                    allLoaded=true;
                }

            }
            @Override
            public void onFailure(Call<LeaveHistoryResponse> call2, Throwable t) {
                t.printStackTrace();
                // A network or parsing failure shows the retry row with the exception's message.
                adapter.setShowRetry(true,t.getMessage());
            }
        });



    }



    /**
     * Every reset starts from page 1 with a new layout manager, so the scroll position is lost.
     * pageNumber and allLoaded are reset before the call is enqueued, and LeaveListCallback gets
     * the sort used.
     */
    private void resetAndLoad(String values, String date,String sort){

        progressBar.setVisibility(View.VISIBLE);
        reloadLayout.setVisibility(View.GONE);
        layoutManager=new LinearLayoutManager(getActivity().getApplicationContext());
        leaveRecyclerView.invalidate();
        leaveRecyclerView.setLayoutManager(layoutManager);
        call=apiService.getLeaveAbsenceList("GET",apiToken,"1",
                "approve_status.param_name, current_approver.employee_name, leave_absence_type_name, leave_absence_description",
                values,"leave_absence_date",date, sort,"desc");
        pageNumber=1;
        allLoaded=false;
        call.enqueue(new LeaveListCallback(this, sort));
    }



    /**
     * The picker's months are zero-based, hence the +1. A month index of 2 and a day of 7 give
     * "-3-7", which formatting pads to "-03-07".
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        try {
            startDateValue=sdf.parse(year + "-" + (monthOfYear+1) + "-" + dayOfMonth);
            endDateValue=sdf.parse(yearEnd + "-" + (monthOfYearEnd+ 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startDateText=sdf.format(startDateValue);
        endDateText=sdf.format(endDateValue);
        // The range is sent as "start - end" with a space on each side of the dash, and it
        // restarts the list from page 1.
        dateRange=startDateText+" - "+endDateText;
        dateRangeText.setText(dateRange);
        resetAndLoad(searchView.getQuery().toString(),dateRange,sortColumn);
    }

    TextView noDataText;
    /**
     * isLoading is cleared by fetchLeaves' answer. allLoaded is set when the current page equals
     * the last page and cleared by resetAndLoad.
     */
    boolean isLoading=false,allLoaded=false;
}
