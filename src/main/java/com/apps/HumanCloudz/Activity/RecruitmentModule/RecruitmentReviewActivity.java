/*
 * Shows a paged list of recruitment reviews, with a filter dialog for search text, sort field,
 * sort order and date range. onResume, swipe-to-refresh and an approve result all call
 * loadFirstPage. loadFirstPage resets paging, keeps the Retrofit call in call and passes the reply
 * to ReviewResponseCallback. That callback builds the adapter and attaches
 * ReviewPaginationListener, which bumps page and calls loadReviewPage for each later page. page,
 * isLoading and isLastPage are package fields shared by these classes, and sb gathers error text
 * across parseErrors calls.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.recruitment.RecruitmentReviewAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.recruitment.RecruitmentResponse;
import app.recruitment.RecruitmentSchedule;
import app.recruitment2.RecruitmentApi;
import app.recruitment2.RecruitmentApiFactory;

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

public class RecruitmentReviewActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener {
    ImageView backButton;
    ImageView filterButton;
    ImageView noDataImage;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    LinearLayoutManager layoutManager;
    SharedPreferences prefs;
    Realm realm;

    /**
     * The page last requested. loadFirstPage resets it to 1, ReviewPaginationListener raises it
     * before each next-page request, and loadReviewPage steps it back when that request fails.
     */
    int page = 1;
    /**
     * True while a next-page request is in flight; ReviewPaginationListener reports it through
     * isLoading().
     */
    boolean isLoading = false;
    /**
     * Set when a page reply shows the current page equals the last page; cleared by loadFirstPage.
     */
    boolean isLastPage = false;
    /**
     * Read once in onCreate from shared preferences, empty if none is stored, and sent with every
     * list request.
     */
    String apiToken;
    private RecruitmentApi recruitmentApi;
    ProgressDialog ld;
    /**
     * Created anew by ReviewResponseCallback for each non-empty first page. loadReviewPage appends
     * to it, so next pages rely on a first page having loaded.
     */
    RecruitmentReviewAdapter adapter;
    /**
     * Error text built up by parseErrors across its recursive calls; the caller resets it before
     * parsing a new error body.
     */
    StringBuilder sb = new StringBuilder();
    /**
     * Most recent first-page request; ReviewResponseCallback checks whether it was canceled before
     * touching the views.
     */
    Call<RecruitmentResponse> call;

    TextView filterLbl, sortByLbl, dateRangeLbl, datePickerTxt;
    Spinner filterSelect, sortBySelect;
    /**
     * Filter values passed with every list request. onCreate sets search and dateRange empty,
     * sortBy to created_at and sortOrder to desc.
     */
    String search,dateRange,sortBy,sortOrder;

    Button btnSearch;
    TextInputEditText searchEdt;

    ImageView clearSearchIcon;

    /**
     * Sort-order controls inside the filter dialog. They stay null until the dialog is first
     * opened, and each opening rebinds them to the new dialog's views.
     */
    LinearLayout descAction;
    LinearLayout ascAction;
    ImageView descIcon;
    ImageView ascIcon;
    TextView descLabel;
    TextView ascLabel;

    /**
     * Filter choices kept between dialog openings and restored into each new dialog; selectSpin is
     * the sort spinner position.
     */
    String savedSearch ="";
    String selectedDateRange = "";
    String dateRangeText;
    int selectSpin = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the first page with the current filters only for request code 1 with RESULT_OK
        // and a value_code extra of approve_success; every other result is ignored.
        if(requestCode == 1){
            if(resultCode == RESULT_OK){
                String valueCode = data.getStringExtra("value_code");
                switch (valueCode){
                    case  "approve_success":
                        loadFirstPage(search, dateRange, sortBy, sortOrder);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Highlights the ascending control with a blue background and a white icon and label, and
     * greys the descending one. Uses setBackgroundDrawable below API 16 and the theme-aware
     * getDrawable from API 21. Needs the filter dialog to have bound the action, icon and label
     * fields first.
     */
    void styleAscSelected() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //for Android 5.0 and above
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        } else {
            //for Android 4
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //for Android 5.0 and above
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        } else {
            //for Android 4
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }

    }

    /**
     * Mirror of styleAscSelected: descending gets the blue background and white icon and label,
     * and ascending turns grey.
     */
    void styleDescSelected() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //for Android 5.0 and above
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        } else {
            //for Android 4
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //for Android 5.0 and above
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        } else {
            //for Android 4
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_review);


        // Initialize object and variables
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // With this setting Realm deletes the local database instead of migrating it when the
        // stored schema no longer matches the model.
        builder.deleteRealmIfMigrationNeeded();
        final RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);
        // This instance stays open for the activity's life and is closed in onDestroy.
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        CloudRecord labels = labelQuery.findFirst();
        recruitmentApi = RecruitmentApiFactory.create(this);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");

        Calendar calendar = Calendar.getInstance();
        int yearC = calendar.get(Calendar.YEAR);
        int monthC = calendar.get(Calendar.MONTH);
        int dayC = calendar.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        backButton = findViewById(R.id.back_button);
        TextView modulName = findViewById(R.id.modul_name);
        filterButton = findViewById(R.id.main_item_ic);
        noDataImage = findViewById(R.id.image_no_data);
        recyclerView = findViewById(R.id.lv_history);
        swipeRefresh = findViewById(R.id.srl_history);
        search = "";
        dateRange = "";
        sortBy = "created_at";
        sortOrder = "desc";
        backButton.setOnClickListener(view -> {
            finish();
        });
        // A pull reloads from page 1 with the filter values current at the moment of the swipe.
        swipeRefresh.setOnRefreshListener(() -> loadFirstPage(search,dateRange, sortBy, sortOrder));

        // Each tap builds a new dialog and rebinds the dialog view fields to it, so the style
        // methods and listeners act on the dialog opened most recently.
        filterButton.setOnClickListener(view -> {
            final Dialog searchDialog = new Dialog(this);
            searchDialog.setContentView(R.layout.search_modal_new);
            searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            //Dialog Modal setup
            filterLbl = searchDialog.findViewById(R.id.lang_filter_tv);
            filterSelect = searchDialog.findViewById(R.id.spin_filter);

            sortByLbl = searchDialog.findViewById(R.id.lang_sort_tv);
            sortBySelect = searchDialog.findViewById(R.id.spin_sort);

            ImageButton ascDescBtn = searchDialog.findViewById(R.id.btn_sortby_asc_desc);

            dateRangeLbl = searchDialog.findViewById(R.id.lang_date_range_tv);
            datePickerTxt = searchDialog.findViewById(R.id.txtdate_range);

            searchEdt = searchDialog.findViewById(R.id.txtsearch);

            clearSearchIcon = searchDialog.findViewById(R.id.clear_search);
            btnSearch = searchDialog.findViewById(R.id.btnSearch);

            descAction = searchDialog.findViewById(R.id.desc_action);
            ascAction = searchDialog.findViewById(R.id.asc_action);
            descIcon = searchDialog.findViewById(R.id.iv_desc_icon);
            ascIcon = searchDialog.findViewById(R.id.iv_asc_icon);
            descLabel = searchDialog.findViewById(R.id.tv_desc_label);
            ascLabel = searchDialog.findViewById(R.id.tv_asc_label);

            // Make them not showing
            filterLbl.setVisibility(View.GONE);
            // The status filter label and spinner are both hidden on this screen; only sort and
            // date range are offered.
            filterSelect.setVisibility(View.GONE);

            sortByLbl.setVisibility(View.VISIBLE);
            sortBySelect.setVisibility(View.VISIBLE);

            dateRangeLbl.setVisibility(View.VISIBLE);
            datePickerTxt.setVisibility(View.VISIBLE);

            String[] spinArry = getResources().getStringArray(R.array.spRecruitmentReview);
            ArrayAdapter spinAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, spinArry);
            sortBySelect.setAdapter(spinAdapter);

            // Restores the search text from the last use of the dialog.
            if (!savedSearch.equals("")) {
                searchEdt.setText(savedSearch);
            }

            // A saved range is shown in the picker text, while dateRange, the value sent with
            // requests, is cleared whenever the dialog opens.
            if (!selectedDateRange.equals("")) {
                datePickerTxt.setText(selectedDateRange);
                dateRange = "";
            }

            // Any sortOrder other than desc is shown as ascending.
            if (sortOrder.equals("desc")) {
                styleDescSelected();
            } else {
                styleAscSelected();
            }

            //start listener
            descAction.setOnClickListener(v -> {
                // Tapping an order only changes sortOrder and the highlight; no request is made
                // here.
                sortOrder = "desc";
                styleDescSelected();
            });
            ascAction.setOnClickListener(v -> {
                sortOrder = "asc";
                styleAscSelected();
            });
            clearSearchIcon.setOnClickListener(new ReviewResetClickListener(RecruitmentReviewActivity.this));
            // The saved position is restored before the item listener is attached.
            sortBySelect.setSelection(selectSpin);
            sortBySelect.setOnItemSelectedListener(new ReviewSortSpinnerListener(RecruitmentReviewActivity.this));
            datePickerTxt.setOnClickListener(new ReviewDatePickerClickListener(RecruitmentReviewActivity.this));
            btnSearch.setOnClickListener(new ClearSearchListener(RecruitmentReviewActivity.this, searchDialog));

            searchDialog.show();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the list first loads here, and it reloads with the
        // current filters on every return to the screen.
        loadFirstPage(search, dateRange, sortBy, sortOrder);
    }

    @Override
    protected void onDestroy() {
        // Closes the instance opened in onCreate, skipping one that is null or already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Walks the top-level fields of a JSON error body, appends text to the shared sb and returns
     * all of it. A message field is appended as JSON text, quotes kept. An errors field is parsed
     * recursively into the same sb. A field whose text starts with [ is added on a new line
     * without brackets. Example: {"message":"Invalid","errors":{"email":["Required"]}} yields
     * "Invalid", then a line break and "Required" from the recursion, still quoted.
     * ReviewResponseCallback strips the quotes and braces.
     */
    public String parseErrors(String result) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode jsonNode = mapper.readTree(result);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = jsonNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: "+field.getKey()+"\tValue:"+field.getValue() );
            if (field.getKey().equals("message")) {
                sb.append(field.getValue().toString());
            } else if (field.getKey().equals("errors")) {
                // The return value is ignored because the recursion writes its text into the same
                // sb.
                parseErrors(field.getValue().toString());
            }
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                sb.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
            }
        }
        return sb.toString();
    }

    /**
     * Creates a new non-cancelable dialog on every call, dismissing one still showing. ld keeps
     * only the latest one, which the response callback dismisses.
     */
    void showLoading() {
        if (ld != null && ld.isShowing()) {
            ld.dismiss();
        }
        ld = new ProgressDialog(this);
        ld.setMessage("\tLoading...");
        ld.setCancelable(false);
        ld.show();
    }

    /*
     * loadFirstPage()
     *   shows the loading dialog, resets paging
     *   and requests the first page of reviews
     * */
    final void loadFirstPage(String search,String dateRange, String sortBy, String sortOrder) {
        showLoading();
        // A fresh layout manager is made on each load, and ReviewResponseCallback passes it to the
        // pagination listener it attaches.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);
        // Always asks for page 1. The two fixed strings list the columns sent alongside search and
        // dateRange. The call is kept in call so the callback can check whether it was canceled.
        call = recruitmentApi.getListReview(apiToken, "GET", "1", "recruitment_event_code, recruitment_event_name, recruitment_candidate_name, recruitment_question_name", search, "recruitment_event_test_item.start_date, recruitment_event_test_item.end_date", dateRange, sortBy, sortOrder, "android");
        // page and isLastPage are reset before the reply arrives, so the callback's page <
        // lastPage check compares against 1.
        page = 1;
        isLastPage = false;
        call.enqueue(new ReviewResponseCallback(RecruitmentReviewActivity.this, search, dateRange, sortBy, sortOrder));
    }

    /**
     * Does nothing; swipe-to-refresh reloads through the listener set in onCreate.
     */
    @Override
    public void onRefresh() {    }

    /**
     * Requests the page already raised by ReviewPaginationListener and appends it to the existing
     * adapter. With lastPage 3, page 2 replies with currentPage 2, below 3, so the load-more row
     * shows again. Page 3 replies with currentPage 3, equal to lastPage, so isLastPage turns true.
     */
    final void loadReviewPage(String search,String dateRange, String sortBy, String sortOrder) {
        recruitmentApi.getListReview(apiToken, "GET", String.valueOf(page), "recruitment_event_code, recruitment_event_name, recruitment_candidate_name, recruitment_question_name", search, "recruitment_event_test_item.start_date, recruitment_event_test_item.end_date", dateRange, sortBy, sortOrder, "android").enqueue(new Callback<RecruitmentResponse>() {
            @Override
            public void onResponse(Call<RecruitmentResponse> call, Response<RecruitmentResponse> response) {
                // On an error code or empty body, page steps back so the next scroll asks for the
                // same page again, and isLoading is cleared to allow that request.
                if (!response.isSuccessful() || response.body() == null) {
                    isLoading = false;
                    page--;
                    return;
                }
                // The load-more row is hidden before the items are added and shown again only if
                // more pages remain.
                adapter.hideLoadMore();
                adapter.onTapRetry();
                isLoading = false;
                List<RecruitmentSchedule> nextPage = response.body().getResponses().getData();
                adapter.addItems(nextPage);
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    adapter.showLoadMore();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    isLastPage = true;
                }
            }

            @Override
            public void onFailure(Call<RecruitmentResponse> call, Throwable t) {
                // A network failure rolls back page the same way an error reply does.
                isLoading = false;
                page--;
            }
        });
    }

    /**
     * Builds the display text for the picked range and keeps it in selectedDateRange so the next
     * dialog shows it; dateRange is not changed here.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int iYearStart, int iMonthStart, int iDayStart, int iYearEnd, int iMonthEnd, int iDayEnd) {
        Date dateStart = null;
        Date dateEnd = null;
        String format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try{
            // Months arrive zero-based, hence the +1. Parsing and then formatting pads the parts,
            // so month index 2 and day 5 become 03 and 05.
            dateStart = sdf.parse(iYearStart + "-" + (iMonthStart+1) + "-" + iDayStart);
            dateEnd = sdf.parse(iYearEnd + "-" + (iMonthEnd+1) + "-" + iDayEnd);

        }catch (ParseException e){
            e.printStackTrace();
        }

        dateRangeText = sdf.format(dateStart) + " - " + sdf.format(dateEnd);
        datePickerTxt.setText(dateRangeText);
        selectedDateRange = dateRangeText;
    }
}
