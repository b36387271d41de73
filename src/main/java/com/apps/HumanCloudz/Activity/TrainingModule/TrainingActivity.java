/*
 * Shows a paged list of training records fetched through TrainingService, with a dialog for search
 * text and for sort column and direction. loadFirstPage resets paging and hands its call to
 * TrainingListCallback, which fills the adapter and, when more pages exist, attaches a
 * TrainingPagingScrollListener. That listener increments page and calls loadPage, which appends
 * the next page. The fields page, loading and endReached are the paging state shared by these
 * three classes, and searchKeyword, sortColumn and sortOrder hold the current query. The initial
 * onCreate call, swipe refresh and onCancel restart from page 1, while onRefresh requests the
 * current page again.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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

import app.training.model.ApiResponse;
import app.training.model.Training;
import app.training5.TrainingFactory;
import app.training5.TrainingService;

import com.apps.HumanCloudz.adapter.TrainingModule.TrainingListAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener, CancelCallback {

    /**
     * Retrofit service built in onCreate by TrainingFactory; every list request in this class goes
     * through it.
     */
    private TrainingService apiService;
    /**
     * Replaced by each showLoading call and dismissed by TrainingListCallback; loadPage never
     * shows it, so later pages load without a blocking dialog.
     */
    ProgressDialog loadingDialog;
    SharedPreferences preferences;
    /**
     * Accumulates text across the recursive parseErrors calls; TrainingListCallback replaces it
     * with an empty builder before each parse so text from an earlier error does not carry over.
     */
    StringBuilder errorMessage = new StringBuilder();
    RecyclerView recyclerView;
    TrainingListAdapter adapter;
    /**
     * One-based number of the last requested page; loadFirstPage resets it to 1 and
     * TrainingPagingScrollListener increments it before calling loadPage.
     */
    int page = 1;
    /**
     * loading is set by the scroll listener before a next-page request and cleared when loadPage
     * gets a usable response; endReached becomes true once the server reports the current page
     * equal to the last page, and the scroll listener reads both.
     */
    boolean loading = false, endReached = false;
    /**
     * Written back into the search box each time the dialog opens, unless it is empty.
     */
    String searchText = "";
    LinearLayoutManager layoutManager;
    /**
     * The call issued by the latest loadFirstPage; TrainingListCallback checks whether it was
     * cancelled before touching any view.
     */
    Call request;
    Realm realm;
    /**
     * searchKeyword, dateFilter, sortColumn and sortOrder make up the current query reused by
     * refresh, cancel and paging; savedDateRange keeps the last picked range text for the dialog.
     * Only savedDateRange starts as an empty string, the others stay null until onCreate or
     * onDateSet sets them.
     */
    String apiToken, searchKeyword, dateFilter, sortColumn, sortOrder, formattedDateRange, savedDateRange = "";
    ImageView backButton, ascIcon, descIcon, noDataImage, filterButton;
    TextView filterLabel, sortLabel, dateRangeLabel, dateRangeTextView, ascLabel, descLabel;
    /**
     * These dialog views, like those in the line above and below, are rebound to the newest search
     * dialog each time it opens.
     */
    Spinner filterSpinner, sortSpinner;
    Button searchButton;
    LinearLayout descAction, ascAction;
    TextInputEditText searchInput;
    SwipeRefreshLayout refreshLayout;
    /**
     * Index restored into the sort spinner when the dialog opens.
     */
    int sortSelected = 0;

    /**
     * Non-cancelable, so back or an outside tap cannot close it while the first page loads.
     */
    private void showLoading() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading..." );
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Requests the page number currently held in page again, with the current query, through the
     * appending path of loadPage.
     */
    @Override
    public void onRefresh() {
        loadPage(searchKeyword, dateFilter, sortColumn, sortOrder);
    }

    /**
     * Highlights the ascending toggle in the open search dialog with shape_asc_blue, ic_asc_white
     * and putih text, and greys the descending one. It uses the view fields bound when the dialog
     * was built, so it must only run after that; the SDK checks use setBackground and themed
     * getDrawable where available and the older calls otherwise.
     */
    void setAscSelected(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }else{
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }else{
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        }else{
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }else{
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        }
    }

    /**
     * Mirror of setAscSelected: highlights the descending toggle and greys the ascending one, with
     * the same need for bound dialog views and the same SDK fallbacks.
     */
    void setDescSelected(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }else{
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }else{
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        }else{
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }else{
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);

        // Realm must be initialised before the default configuration is set and before
        // getDefaultInstance below.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // The local database is deleted instead of failing when the stored schema no longer
        // matches the model classes.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());

        // Opened here and closed in onDestroy.
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", Integer.valueOf(1));
        CloudRecord labels = labelQuery.findFirst();

        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(v -> {
            finish();
        });

        filterButton = (ImageView) findViewById(R.id.main_item_ic);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_history);
        recyclerView = (RecyclerView) findViewById(R.id.lv_training);
        // Must exist before loadFirstPage runs at the end of onCreate.
        apiService = TrainingFactory.create(TrainingActivity.this);

        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Empty string when no token has been stored; it is sent as is with every request.
        apiToken = preferences.getString("api_token", "");

        // Default query: no search text, newest first by training.created_at.
        searchKeyword = "";
        dateFilter = "";
        sortColumn = "training.created_at";
        sortOrder = "desc";

        // Builds a new dialog on every tap and rebinds the shared view fields to it, so the sort
        // styling methods and onDateSet act on this newest dialog.
        filterButton.setOnClickListener(v -> {
            Dialog Search_dialog = new Dialog(TrainingActivity.this);
            Search_dialog.setContentView(R.layout.search_modal_new);
            Search_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            filterLabel = (TextView) Search_dialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = (Spinner) Search_dialog.findViewById(R.id.spin_filter);
            sortLabel = (TextView) Search_dialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = (Spinner) Search_dialog.findViewById(R.id.spin_sort);
            ImageButton asc_desc = (ImageButton) Search_dialog.findViewById(R.id.btn_sortby_asc_desc);
            dateRangeLabel = (TextView) Search_dialog.findViewById(R.id.lang_date_range_tv);
            dateRangeTextView = (TextView) Search_dialog.findViewById(R.id.txtdate_range);
            searchInput = Search_dialog.findViewById(R.id.txtsearch);
            ImageView searchClearButton = Search_dialog.findViewById(R.id.clear_search);
            searchButton = Search_dialog.findViewById(R.id.btnSearch);
            descAction = Search_dialog.findViewById(R.id.desc_action);
            ascAction = Search_dialog.findViewById(R.id.asc_action);
            descIcon = Search_dialog.findViewById(R.id.iv_desc_icon);
            ascIcon = Search_dialog.findViewById(R.id.iv_asc_icon);
            descLabel = Search_dialog.findViewById(R.id.tv_desc_label);
            ascLabel = Search_dialog.findViewById(R.id.tv_asc_label);

            // Only the sort controls and search box are shown; the filter spinner and the date
            // range row stay hidden.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.GONE);
            dateRangeTextView.setVisibility(View.GONE);

            String[] sortItems = getResources().getStringArray(R.array.spTrainingList);
            ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(TrainingActivity.this, android.R.layout.simple_spinner_dropdown_item, sortItems);
            sortSpinner.setAdapter(sortAdapter);

            if(!searchText.equals("")){
                searchInput.setText(searchText);
            }
            // A previously picked range is shown again, and dateFilter is cleared at the same
            // time.
            if(!savedDateRange.equals("")){
                dateRangeTextView.setText(savedDateRange);
                dateFilter = "";
            }

            // Shows the current direction on open; tapping a toggle changes sortOrder at once,
            // before any search runs.
            if (sortOrder.equals("desc")) {
                setDescSelected();
            }else{
                setAscSelected();
            }

            descAction.setOnClickListener(view -> {
                sortOrder = "desc";
                setDescSelected();
            });

            ascAction.setOnClickListener(view -> {
                sortOrder = "asc";
                setAscSelected();
            });

            // Restores the last chosen sort index before the selection listener is attached.
            sortSpinner.setSelection(sortSelected);
            sortSpinner.setOnItemSelectedListener(new TrainingFilterSelectListener(this));

            dateRangeTextView.setOnClickListener(new TrainingDatePickerListener(this));
            searchButton.setOnClickListener(new TrainingSearchClickListener(this, Search_dialog));

            Search_dialog.show();
        });

        // First load with the default query; pull to refresh below makes the same call, so it
        // always restarts from page 1 with the current query.
        loadFirstPage(searchKeyword, dateFilter, sortColumn, sortOrder);

        refreshLayout.setOnRefreshListener(() -> {
            loadFirstPage(searchKeyword, dateFilter, sortColumn, sortOrder);
        });

    }

    // Collects the message and the error lists of an error response into errorMessage.
    public String parseErrors(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        String key;

        // Walks only the top-level fields of this node; a nested object is handled by the
        // recursive call for the errors key. Example:
        // {"message":"Invalid","errors":{"name":["required"]}} appends "Invalid" with its quotes,
        // then the recursion appends a line break and "required" with its quotes.
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            key = field.getKey();
            Log.e("Value", "parse: Key: " + key + "\t" + "Value:" + field.getValue());

            if (key.equals("message")) {
                errorMessage.append(field.getValue().toString());
            }
            // The recursive call writes into the same errorMessage, so its return value is not
            // needed.
            if (key.equals("errors")) {
                parseErrors(field.getValue().toString());
            }
            // Any array value under any key is appended on its own line without its brackets, so
            // ["a","b"] adds "a","b".
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessage.append(System.getProperty("line.separator") + field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        // Returns the whole buffer, including anything appended before this call.
        return errorMessage.toString();
    }

    /**
     * Restarts the list: shows the blocking dialog, installs a fresh layout manager, requests page
     * 1 and resets page and endReached so paging can run again. The call is kept in request so
     * TrainingListCallback can tell whether it was cancelled.
     */
    final void loadFirstPage(String searchKeyword, String dateFilter, String sortColumn, String sortOrder) {
        showLoading();
        // The scroll listener attached later is given this manager, so it must be the one set on
        // recyclerView.
        layoutManager = new LinearLayoutManager(TrainingActivity.this);
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);

        request = apiService.getTrainingList(
                "GET", apiToken, "1", "training_code, training_name", searchKeyword, "", "", sortColumn, sortOrder
        );

        page = 1;
        endReached = false;
        request.enqueue(new TrainingListCallback(this, searchKeyword, dateFilter, sortColumn, sortOrder));
    }

    /**
     * Fetches the page number held in page and appends its items to the adapter that the first
     * page filled; paging uses the query values passed in, which TrainingPagingScrollListener
     * takes from its TrainingListCallback.
     */
    final void loadPage(String searchKeyword, String dateFilter, String sortColumn, String sortOrder) {
        apiService.getTrainingList("GET", apiToken, String.valueOf(page), "training_code, training_name", searchKeyword, "", "",sortColumn, sortOrder)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, final Response<ApiResponse> response) {

                        // A failed status or a missing body shows the adapter's load-more error
                        // with the HTTP message; loading is not cleared on this path.
                        if (!response.isSuccessful() || response.body() == null) {
                            adapter.setLoadMoreError(true, response.message());
                            return;
                        }
                        // The load-more row is removed before the new items are added so it does
                        // not sit between pages.
                        TrainingActivity.this.adapter.removeLoadMore();

                        TrainingActivity.this.adapter.reset();
                        loading = false;
                        List<Training> list = response.body().getResponses().getData();
                        adapter.addAll(list);

                        // Example: currentPage 2 of lastPage 3 shows a new load-more row; 3 of 3
                        // sets endReached, which stops the scroll listener. If currentPage exceeds
                        // lastPage neither branch runs.
                        if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                            adapter.showLoadMore();
                        } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                            endReached = true;
                        }

                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        t.printStackTrace();
                        // Network or conversion failures show the throwable's message in the
                        // load-more error.
                        adapter.setLoadMoreError(true, t.getMessage());
                    }
                });
    }

    /**
     * Picker months are zero-based, hence the +1. The parts are joined without padding, parsed,
     * then formatted back as yyyy-MM-dd, so month index 0 and day 5 come out as 01 and 05. The
     * result is shown in the dialog's date field and kept in savedDateRange for the next time the
     * dialog opens.
     */
    @Override
    public void onDateSet(DatePickerDialog view,
                          int yearStart, int monthStart, int dayStart,
                          int yearEnd, int monthEnd,
                          int dayEnd) {

        SimpleDateFormat format;
        format = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null, endDate = null;

        try {
            startDate = format.parse(yearStart+"-"+(monthStart+1)+"-"+dayStart);
            endDate = format.parse(yearEnd+"-"+(monthEnd+1)+"-"+dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        formattedDateRange = format.format(startDate) + " - " + format.format(endDate);

        dateRangeTextView.setText(formattedDateRange);
        savedDateRange = formattedDateRange;
    }

    /**
     * Called through CancelCallback; reloads from page 1 with the current query.
     */
    @Override
    public void onCancel() {
        loadFirstPage(searchKeyword, dateFilter, sortColumn, sortOrder);
    }

    @Override
    protected void onDestroy() {
        // Closes the instance opened in onCreate; the isClosed check avoids closing it twice.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
