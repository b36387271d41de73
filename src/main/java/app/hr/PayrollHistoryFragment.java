/*
 * Shows the user's payroll history as a searchable, sortable list filtered by a transfer-date
 * range, and exports chosen columns as an Excel file. onActivityCreated finds the views on the
 * host activity and attaches listeners. Search text, swipe-to-refresh, reset, the sort choice, a
 * picked date range and every onResume all call loadPayroll with the current query, dateRange and
 * sortColumn. loadPayroll keeps only the newest request in call, so late answers from older
 * requests are dropped. The download button opens a checkbox dialog whose selection is posted as
 * multipart parts and handled by PayrollDownloadCallback, which also uses this fragment's
 * rootLayout.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.PayrollHistoryAdapter;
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

import com.apps.HumanCloudz.api.PayrollApi;
import com.apps.HumanCloudz.api.PayrollApiFactory;

import app.payroll2.PayrollRecord;
import app.payroll2.PayrollResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayrollHistoryFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    PayrollApi apiService;
    ListView payrollList;
    SearchView searchView;
    LinearLayout searchBox;
    ButtonBarLayout dateRangeButton;
    TextView dateRangeText;
    FragmentManager fragmentManager;
    /**
     * Tracks whether the search box is open. It starts false in onActivityCreated and is flipped
     * only by the expand button.
     */
    Boolean expanded;
    ImageButton expandButton;
    ImageButton downloadButton;
    ImageButton resetButton;
    /**
     * PayrollDownloadCallback also reads this layout to anchor its Snackbars.
     */
    RelativeLayout rootLayout;
    AutoTransition transition;
    Spinner sortSpinner;
    /**
     * This is the server column to sort by. It starts as payroll_period and changes only through
     * the sort spinner.
     */
    String sortColumn;
    ProgressBar progressBar;
    /**
     * Either empty, which means no date filter, or "yyyy-MM-dd - yyyy-MM-dd" as built in
     * onDateSet.
     */
    String dateRange = "";
    /**
     * Holds only the most recent list request. Each loadPayroll replaces it, and the callbacks
     * ignore any answering call that is not this one.
     */
    Call call;
    SharedPreferences prefs;
    String apiToken;
    CheckBox selectAllCheck;
    CheckBox periodCheck;
    CheckBox transferDateCheck;
    CheckBox cutOffStartCheck;
    CheckBox cutOffEndCheck;
    CheckBox allowanceStartCheck;
    CheckBox allowanceEndCheck;
    CheckBox amountCheck;
    CheckBox descriptionCheck;
    Button dialogDownloadButton;
    ArrayList<String> selectedColumns;
    /**
     * The text/plain multipart parts below are sent with each download. token is built once in
     * onActivityCreated, and the rest are rebuilt each time the dialog opens.
     */
    RequestBody token;
    RequestBody columns;
    RequestBody transferDate;
    RequestBody search;
    RequestBody date;
    RequestBody sort;
    RequestBody order;
    /**
     * A LinkedHashMap iterates in insertion order, so the parts go out as column[0], column[1] and
     * so on, matching the order of selectedColumns.
     */
    LinkedHashMap<String, RequestBody> columnsSelected = new LinkedHashMap<>();
    RequestBody column;

    SwipeRefreshLayout refreshLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        // The token part is built once here. A token stored later is not used by downloads until
        // onActivityCreated runs again.
        token = RequestBody.create(MediaType.parse("text/plain"), apiToken);
        // Views are looked up through the activity, so the layout inflated in onCreateView must
        // already be in the activity's view hierarchy.
        payrollList = (ListView) getActivity().findViewById(R.id.lv_payroll);
        searchView = (SearchView) getActivity().findViewById(R.id.srch_history_payroll);
        expandButton = (ImageButton) getActivity().findViewById(R.id.view_payroll_expand);
        downloadButton = (ImageButton) getActivity().findViewById(R.id.btn_download_payroll);
        apiService = PayrollApiFactory.createPayrollApi(getContext());
        sortSpinner = (Spinner) getActivity().findViewById(R.id.sp_sort_by_history_payroll);
        rootLayout = (RelativeLayout) getActivity().findViewById(R.id.root_layout_payroll);
        dateRangeText = (TextView) getActivity().findViewById(R.id.tv_date_range_payroll);
        resetButton = (ImageButton) getActivity().findViewById(R.id.btn_reset_payroll);
        progressBar = (ProgressBar) getActivity().findViewById(R.id.pb_history_payroll);
        fragmentManager = getActivity().getFragmentManager();
        dateRangeButton = (ButtonBarLayout) getActivity().findViewById(R.id.btn_date_range_payroll);
        searchBox = (LinearLayout) getActivity().findViewById(R.id.search_box_payroll);
        selectedColumns = new ArrayList<>();
        sortColumn = "payroll_period";

        refreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.srl_history_payroll);
        // The refresh indicator is turned off in loadPayroll's callbacks, but only by the callback
        // for the current call.
        refreshLayout.setOnRefreshListener(() -> {
            loadPayroll(searchView.getQuery().toString(),dateRange,sortColumn);
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                loadPayroll(s,dateRange,sortColumn);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke starts a new request. Earlier in-flight requests are not
                // cancelled, but their results are ignored by the check in loadPayroll.
                loadPayroll(s,dateRange,sortColumn);
                return true;
            }
        });

        resetButton.setOnClickListener(v1 -> {
            // Only the date filter is cleared. The search text and the sort column stay as they
            // are.
            dateRange = "";
            dateRangeText.setText("Date Range");
            loadPayroll(searchView.getQuery().toString(),dateRange,sortColumn);
        });

        downloadButton.setOnClickListener(v1 -> {

            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_download_payroll);
            dialog.setTitle("Choose Field To Download");

            // These fields are sent with every download whatever boxes are ticked. search, date
            // and sort are captured when the dialog opens, so filter changes made while it is open
            // are not included.
            columns = RequestBody.create(MediaType.parse("text/plain"), "payroll_period, payroll_description");
            transferDate = RequestBody.create(MediaType.parse("text/plain"), "payroll_header.transfer_date");
            search = RequestBody.create(MediaType.parse("text/plain"), searchView.getQuery().toString());
            date = RequestBody.create(MediaType.parse("text/plain"), dateRange);
            sort = RequestBody.create(MediaType.parse("text/plain"), sortColumn);
            order = RequestBody.create(MediaType.parse("text/plain"), "desc");

            selectAllCheck = (CheckBox) dialog.findViewById(R.id.cb_payroll_select_all);
            periodCheck = (CheckBox) dialog.findViewById(R.id.cb_payroll_period);
            transferDateCheck = (CheckBox) dialog.findViewById(R.id.cb_payroll_transfer_date);
            cutOffStartCheck = (CheckBox) dialog.findViewById(R.id.cb_payroll_cut_off_start_date);
            cutOffEndCheck = (CheckBox) dialog.findViewById(R.id.cb_payroll_cut_off_end_date);
            allowanceStartCheck = (CheckBox) dialog.findViewById(R.id.cb_payroll_allowance_start_date);
            allowanceEndCheck = (CheckBox) dialog.findViewById(R.id.cb_payroll_allowance_end_date);
            amountCheck = (CheckBox) dialog.findViewById(R.id.cb_payroll_ammount);
            descriptionCheck = (CheckBox) dialog.findViewById(R.id.cb_payroll_description);
            dialogDownloadButton = (Button) dialog.findViewById(R.id.btn_download_payroll_dialog);
            // Select-all copies its own state to all eight boxes. Unticking a single box
            // afterwards leaves select-all ticked.
            selectAllCheck.setOnClickListener(v2 -> {
                if(selectAllCheck.isChecked()){
                    periodCheck.setChecked(true);
                    transferDateCheck.setChecked(true);
                    cutOffStartCheck.setChecked(true);
                    cutOffEndCheck.setChecked(true);
                    allowanceStartCheck.setChecked(true);
                    allowanceEndCheck.setChecked(true);
                    amountCheck.setChecked(true);
                    descriptionCheck.setChecked(true);
                }
                else {
                    periodCheck.setChecked(false);
                    transferDateCheck.setChecked(false);
                    cutOffStartCheck.setChecked(false);
                    cutOffEndCheck.setChecked(false);
                    allowanceStartCheck.setChecked(false);
                    allowanceEndCheck.setChecked(false);
                    amountCheck.setChecked(false);
                    descriptionCheck.setChecked(false);
                }
            });
            dialogDownloadButton.setOnClickListener(v2 -> {

                // Names are appended in this fixed order, whatever order the boxes were ticked in.
                // The lists are emptied on each press and on dismiss, so a second press in the
                // same dialog starts from an empty selection.
                selectedColumns.clear();
                columnsSelected.clear();
                if(periodCheck.isChecked()){
                    selectedColumns.add(getString(R.string.payroll_period));
                }
                if(transferDateCheck.isChecked()){
                    selectedColumns.add(getString(R.string.payroll_transfer_date));
                }
                if(cutOffStartCheck.isChecked()){
                    selectedColumns.add(getString(R.string.payroll_cut_off_start_date));
                }
                if(cutOffEndCheck.isChecked()){
                    selectedColumns.add(getString(R.string.payroll_cut_off_end_date));
                }
                if(allowanceStartCheck.isChecked()){
                    selectedColumns.add(getString(R.string.payroll_allowance_start_date));
                }
                if(allowanceEndCheck.isChecked()){
                    selectedColumns.add(getString(R.string.payroll_allowance_end_date));
                }
                if(amountCheck.isChecked()){
                    selectedColumns.add(getString(R.string.payroll_ammount));
                }
                if(descriptionCheck.isChecked()){
                    selectedColumns.add(getString(R.string.payroll_description));
                }

                // The message is shown before the request is enqueued. With no boxes ticked, the
                // request still goes out with no column parts.
                Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();

                // Each selected column is sent as its own part named column[i]
                for (int i = 0; i < selectedColumns.size(); i++) {
                    column = RequestBody.create(MediaType.parse("text/plain"),selectedColumns.get(i));
                    columnsSelected.put("column["+i+"]", column);
                }

                // The dialog is passed along so the callback can dismiss it once the file has been
                // saved.
                apiService.downloadPayroll(columnsSelected, token, columns, transferDate, search, date, sort, order).enqueue(new PayrollDownloadCallback(PayrollHistoryFragment.this, dialog));

            });
            // However the dialog is dismissed, the shared lists are emptied so no selection
            // carries over to the next dialog.
            dialog.setOnDismissListener(dialog1 -> {
                selectedColumns.clear();
                columnsSelected.clear();
            });
            dialog.show();
        });




        // AutoTransition and beginDelayedTransition need API 19. On older devices the height still
        // changes, just without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }
        // The same params object is changed and reapplied on every toggle: height 0 hides the
        // search box and WRAP_CONTENT shows it.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchBox.getLayoutParams();
        expanded = false;
        expandButton.setOnClickListener(v1 -> {
            if(!expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                searchBox.setLayoutParams(params);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            }
            else if(expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                params.height = 0;
                searchBox.setLayoutParams(params);
                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        sortSpinner.setSelection(0);
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // The visible item text is matched against fixed labels. A label not listed here
                // leaves sortColumn unchanged and starts no reload.
                switch (sortSpinner.getSelectedItem().toString()){
                    case "Payroll Period":
                        sortColumn = "payroll_period";
                        loadPayroll(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Transfer Date":
                        sortColumn = "transfer_date";
                        loadPayroll(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Cut Off Start Date":
                        sortColumn = "cutoff_start_date";
                        loadPayroll(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Cut Off End Date":
                        sortColumn = "cutoff_end_date";
                        loadPayroll(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Allowance Start Date":
                        sortColumn = "allowance_start_date";
                        loadPayroll(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "allowance_end_date":
                        sortColumn = "allowance_end_date";
                        loadPayroll(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    case "Amount":
                        sortColumn = "amount";
                        loadPayroll(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The picker opens on today's date, and the chosen range is delivered to onDateSet(...) below.
        dateRangeButton.setOnClickListener(v1 -> {
            Calendar now = Calendar.getInstance();
            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    PayrollHistoryFragment.this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)

            );

            dpd.show(fragmentManager, "TimePickerDialog");
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_payroll, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the latest call makes its callback see isCanceled() and skip updating the
        // destroyed fragment's views.
        call.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads the list with the current query, date range and
        // sort.
        loadPayroll(searchView.getQuery().toString(), dateRange, sortColumn);
    }

    /**
     * The order (desc), the column list and the date field (transfer_date) are fixed here. Only
     * the search text, the date range and the sort column vary between calls.
     */
    private void loadPayroll(String search, String dateRange, String sortBy){
        progressBar.setVisibility(View.VISIBLE);
        String order = "desc";
        String column = "payroll_period, payroll_description";
        String date = "transfer_date";

        // Overwriting call here is what makes any still-pending older request stale.
        call = apiService.getPayrollList("GET", apiToken, "1", column, search, date, dateRange, sortBy, order);
        call.enqueue(new Callback<PayrollResponse>() {
            @Override
            public void onResponse(Call<PayrollResponse> call, Response<PayrollResponse> response) {
                // The progress bar is hidden for every response, including stale ones, before the
                // staleness check.
                progressBar.setVisibility(View.GONE);
                // Results of a request cancelled in onDestroy or replaced by a newer one are ignored
                if(call == PayrollHistoryFragment.this.call && !call.isCanceled()) {
                    if (response.isSuccessful()) {
                        // A new adapter replaces the old one on each load, so the list is rebuilt
                        // from the response alone.
                        List<PayrollRecord> payroll = response.body().getResponses().getData();
                        PayrollHistoryAdapter adapter = new PayrollHistoryAdapter(payroll, getActivity());
                        payrollList.setAdapter(adapter);
                        refreshLayout.setRefreshing(false);
                    } else {
                        Toast.makeText(getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
                        refreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<PayrollResponse> call, Throwable t) {
                // For a failure, the progress bar and refresh indicator are reset only when the
                // current call fails.
                if(call == PayrollHistoryFragment.this.call && !call.isCanceled()) {
                    Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // monthOfYear is zero-based, so 1 is added. The pattern parses single-digit parts and pads
        // them when formatting; for example, month value 4 becomes "5" when parsed and "05" in
        // dateRange.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date start = null;
        Date end = null;
        try {
            start = sdf.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            end = sdf.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The range is stored as "start - end" and sent unchanged as the date filter in later list
        // requests and downloads.
        dateRange = sdf.format(start) + " - " + sdf.format(end);
        dateRangeText.setText(dateRange);
        loadPayroll(searchView.getQuery().toString(), dateRange, sortColumn);
    }

}
