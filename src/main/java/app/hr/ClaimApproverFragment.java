/*
 * Shows the claims waiting for approval in a paged list and offers approve-all from the options
 * menu; each list request carries the saved API token, the search text, an optional date range and
 * a sort column. onActivityCreated opens Realm for the labels record, finds the views, and wires
 * the date picker, the expandable search box, swipe refresh and the sort spinner. The picker,
 * swipe refresh and spinner each end in refreshClaims. refreshClaims stores its first-page request
 * in call, which ClaimPageCallback and loadClaims check to drop stale or cancelled replies.
 * onPause cancels that call, onResume reloads after such a cancel, and onDestroy also closes
 * Realm.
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.claim.ClaimApi;
import api.claim.ClaimApiFactory;

import com.apps.HumanCloudz.adapter.ClaimApproverAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import hr.welrolor.ApiResponse;
import hr.welrolor.Claim;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimApproverFragment extends Fragment implements DatePickerDialog.OnDateSetListener, RefreshListener ,CancelCallback {
    Realm realm;
    /**
     * Realm record with id 1; findFirst gives null when it is absent. Its texts, when not null,
     * replace the approve-all dialog defaults. It must exist before the menu is used, since
     * onOptionsItemSelected reads it directly.
     */
    CloudRecord labels;
    RecyclerView recyclerView;
    SearchView searchView;
    Date startDate, endDate;
    SharedPreferences prefs;
    /**
     * dateRange stays null until onDateSet runs and is then sent as "start - end" with every
     * refresh; sortColumn starts as "created_at" and follows the sort spinner.
     */
    String apiToken, startDateText, endDateText,dateRange,sortColumn;
    LinearLayoutManager layoutManager;
    ProgressBar progressBar;
    ClaimApproverAdapter adapter;
    /**
     * Latest first-page request from refreshClaims, and null until the first refresh.
     * ClaimPageCallback ignores replies once it is cancelled, and loadClaims drops pages started
     * before it was replaced. onPause and onDestroy cancel it, and onResume reloads when it is
     * cancelled.
     */
    Call<ApiResponse> call;
    ClaimApi apiService;
    ButtonBarLayout dateRangeButton;
    TextView dateRangeText;
    Spinner sortSpinner;
    FragmentManager fragmentManager;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageButton expandButton;
    LinearLayout searchBox;
    /**
     * Boxed flag set to false in onActivityCreated before the expand listener can read it;
     * unboxing it while still null would throw.
     */
    Boolean expanded;
    RelativeLayout rootView;
    AutoTransition transition;
    int page = 1;
    /**
     * Shared by parseErrorMessages and its recursive calls; callers replace it before parsing a
     * new reply so text does not pile up.
     */
    StringBuilder errorBuilder = new StringBuilder();
    //List pagination
    boolean loading = false;
    /**
     * loadClaims sets lastPage when the reply's current page equals its last page, and clears
     * loading for each page it accepts or drops; refreshClaims clears lastPage.
     */
    boolean lastPage = false;

    /**
     * Walks the top-level fields of a JSON error object and returns everything errorBuilder holds.
     * A "message" value is appended, an "errors" object is walked the same way by recursion, and
     * any array value is added on a new line without brackets. For
     * {"message":"Bad","errors":{"nominal":["Required"]}} the result is "Bad" in quotes, a line
     * break, then "Required" in quotes.
     */
    public String parseErrorMessages(String json) throws IOException {

        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String,JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // toString gives the JSON form, so a string message keeps its double quotes.
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The nested call writes into the same builder, so its return value is not needed.
                parseErrorMessages(field.getValue().toString());
            }

            // Arrays such as per-field validation lists are flattened: ["A","B"] becomes "A","B"
            // with quotes and comma kept. Every bracket in the text is removed, nested ones
            // included.
            if (field.getValue().toString().substring(0,1).equals("[")) {
                errorBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]",""));
            }
        }
        return errorBuilder.toString();
    }

    /**
     * Reloads page 1 with the current search text, date range and sort column when the
     * CancelCallback is invoked.
     */
    @Override
    public void onCancel() {
        refreshClaims(searchView.getQuery().toString(), dateRange, sortColumn);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Realm.init(getActivity());
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A schema change deletes the local database instead of failing to open it, which also
        // discards the stored labels record.
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> cloudrecordQuery = realm.where(CloudRecord.class);
        cloudrecordQuery.equalTo("id", Integer.valueOf(1));
        labels = cloudrecordQuery.findFirst();
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.lv_claim_approver);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        apiService = ClaimApiFactory.create(getContext());
        searchView = (SearchView) getActivity().findViewById(R.id.srch_claim_approver);
        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        searchBox = (LinearLayout)getActivity().findViewById(R.id.search_box_claim);
        dateRangeButton = (ButtonBarLayout)getActivity().findViewById(R.id.btn_date_range_approval_claim);
        dateRangeText = (TextView)getActivity().findViewById(R.id.tv_date_range_approval_claim);
        sortSpinner = (Spinner) getActivity().findViewById(R.id.sp_sort_by_approval_claim);
        progressBar=(ProgressBar)getActivity().findViewById(R.id.pb_claim_approval);
        expandButton =(ImageButton) getActivity().findViewById(R.id.view_approval_claim_expand);
        rootView =(RelativeLayout) getActivity().findViewById(R.id.claim_root_view);
        // An empty string is sent as the token when none has been saved.
        apiToken = prefs.getString("api_token","");
        layoutManager = new LinearLayoutManager(getContext());
        // AutoTransition needs API 19; on older releases transition stays null, and the guarded
        // calls in the expand listener skip the animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }
        fragmentManager = getActivity().getFragmentManager();
        swipeRefreshLayout =(SwipeRefreshLayout)getActivity().findViewById(R.id.srl_approval_claim);
        dateRangeButton.setOnClickListener(view -> {
            Calendar calendar = Calendar.getInstance();
            // The fragment is the picker's listener, so the chosen range arrives in onDateSet,
            // which then triggers the reload.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(ClaimApproverFragment.this,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show(fragmentManager, "TimePickerDialog");
        });
        sortColumn = "created_at";
        expanded = false;
        // Both branches change this one LayoutParams object. Height 0 hides the search box,
        // WRAP_CONTENT sizes it to its content, and setLayoutParams applies the change.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchBox.getLayoutParams();
        expandButton.setOnClickListener(view -> {
            if (!expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootView, transition);
                }
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                searchBox.setLayoutParams(params);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootView, transition);
                }
                params.height = 0;
                searchBox.setLayoutParams(params);
                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        // Pulling down reloads page 1 with the current filters; ClaimPageCallback stops the
        // refresh spinner when the reply is handled.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshClaims(searchView.getQuery().toString(), dateRange, sortColumn);
        });

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Displayed labels map to server sort columns. Renaming a spinner entry without
                // updating this switch leaves the sort unchanged and skips the reload. Android
                // also reports the initial selection, and that issues the first load, since
                // onResume loads only a list that onPause cancelled.
                switch (sortSpinner.getSelectedItem().toString()) {
                    case "Time Created":
                        sortColumn= "created_at";
                        refreshClaims(searchView.getQuery().toString(), dateRange, sortColumn);

                        break;
                    case "Nominal":
                        sortColumn = "claim_nominal";
                        refreshClaims(searchView.getQuery().toString(), dateRange, sortColumn);

                        break;
                    case "Description":
                        sortColumn = "claim_description";
                        refreshClaims(searchView.getQuery().toString(), dateRange, sortColumn);

                        break;
                    case "Claim Type":
                        sortColumn = "claim_type";
                        refreshClaims(searchView.getQuery().toString(), dateRange, sortColumn);

                        break;
                    case "Claim Date":
                        sortColumn = "claim_date";
                        refreshClaims(searchView.getQuery().toString(), dateRange, sortColumn);

                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the options menu callbacks are not called for this fragment, and the
        // approve-all item would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.menu_approve_all,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_claim_approver, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // call is null until the first refresh, and the caught NullPointerException covers that
        // case.
        try {
            call.cancel();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens the approve-all confirmation. Texts from labels replace the
        // defaults when they are not null.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(labels.getApproveAllConfirmText() == null ? "Approve all list, are you sure ?" : labels.getApproveAllConfirmText());
        // Approving shows a non-cancelable progress dialog and sends the approve-all request;
        // ApproveAllCallback2 receives that dialog so it can close it when the reply is handled.
        builder.setPositiveButton(labels.getApproveText() == null ? "Approve": labels.getApproveText(),(dialog, which) -> {
            AlertDialog.Builder progressBuilder = new AlertDialog.Builder(getContext());
            progressBuilder.setCancelable(false);
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.dialog_connecting_progress, null);
            progressBuilder.setView(dialogLayout);
            AlertDialog progressDialog = progressBuilder.create();
            progressDialog.show();
            apiService.approveAll(apiToken)
                    .enqueue(new ApproveAllCallback2(this,progressDialog));
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The confirmation is shown whatever item was chosen; the return value is left to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling lets onResume see isCanceled and reload; the catch covers the case with no
        // request yet.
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
            refreshClaims(searchView.getQuery().toString(), dateRange, sortColumn);
        }
    }

    /**
     * Fetches the page numbered by page and appends it to the current adapter. pageCall records
     * which first-page request was current when this page was asked for, so a reply that arrives
     * after refreshClaims replaced call is dropped. The field list and "claim_date" match what
     * refreshClaims sends, keeping later pages consistent with page 1.
     */
    void loadClaims(String query, String dateRange, String sortColumn) {
        final Call<ApiResponse> pageCall = call;
        apiService.getApprovalList(apiToken,"GET",String.valueOf(page),"employee.employee_name, employee.employee_code, claim.claim_description, claim_type.param_name",query,"claim_date",dateRange,sortColumn,"desc")
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // A page of an earlier query is dropped once a newer refresh has started.
                        if (pageCall != ClaimApproverFragment.this.call) {
                            loading = false;
                            return;
                        }
                        // An error reply or empty body leaves the rows in place and shows the
                        // adapter's tap-to-load item with the response message.
                        if (!response.isSuccessful() || response.body() == null) {
                            adapter.setTapToLoadVisible(true, response.message());
                            return;
                        }
                        adapter.removeLoadMoreItem();
                        adapter.clearState();
                        loading = false;
                        List<Claim> newClaims = response.body()
                                .getResponses().getData();
                        adapter.addClaims(newClaims);
                        // Both page numbers are Integer: the less-than test unboxes them, while
                        // equality uses equals because == would compare object identity. With
                        // current 2 and last 3 a load-more item is added; with 3 and 3 lastPage is
                        // set.
                        if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage())
                            adapter.addLoadMoreItem();
                        else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses()
                                .getLastPage()))
                            lastPage = true;
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        t.printStackTrace();
                        adapter.setTapToLoadVisible(true,t.getMessage());
                    }
                });
    }

    /**
     * Starts a new list from page 1. The request is stored in call before it is enqueued, so
     * ClaimPageCallback and loadClaims treat it as current. page and lastPage are reset for the
     * pagination that follows, and a fresh layout manager resets the list.
     */
    public void refreshClaims(String query, String dateRange, String sorteColumn) {

        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);
        progressBar.setVisibility(View.VISIBLE);
        call = apiService.getApprovalList(apiToken,"GET","1","employee.employee_name, employee.employee_code, claim.claim_description, claim_type.param_name",query,"claim_date",dateRange,sorteColumn,"desc");
        page = 1;
        lastPage = false;
        call.enqueue(new ClaimPageCallback(this,sorteColumn));
    }

    /**
     * The picker gives zero-based months, so 1 is added. Parsing with "yyyy-MM-dd" accepts single
     * digits and formatting pads them, so month index 2 and day 5 become "-3-5" and then "-03-05".
     * The two dates form "start - end", which is shown and sent with the refresh.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            startDate = dateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            endDate = dateFormat.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startDateText = dateFormat.format(startDate);
        endDateText = dateFormat.format(endDate);
        dateRange = startDateText + " - " + endDateText;
        dateRangeText.setText(dateRange);
        refreshClaims(searchView.getQuery().toString(), dateRange, sortColumn);
    }

    @Override
    public void onRefresh() {

    }
}
