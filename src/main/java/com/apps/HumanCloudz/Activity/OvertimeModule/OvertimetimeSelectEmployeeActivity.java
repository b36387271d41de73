/*
 * Lets the user pick an employee for an overtime form from a searchable, paged list and returns
 * the pick as the activity result. refreshEmployees starts a first-page search when the screen
 * opens, when the list is pulled down and when typing pauses, and EmployeeListCallback fills the
 * list with the results. Later pages come from EmployeeScrollListener calling fetchEmployees,
 * which appends to the adapter. The page counter, the loading and last-page flags and the current
 * call are shared with those helper classes. A chosen row arrives through onKeyValueChanged and is
 * returned as an id and a name; back navigation returns RESULT_CANCELED.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.overtime.OvertimeEmployeeAdapter;
import com.apps.HumanCloudz.listener.KeyValueReceiver;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import api.global.GlobalApi;
import api.global.GlobalApiFactory;
import app.employee.Employee;
import app.employee.EmployeeResponse;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OvertimetimeSelectEmployeeActivity extends AppCompatActivity implements RefreshListener, KeyValueReceiver {
    /**
     * Shared buffer for collectErrorMessages; EmployeeListCallback resets it before each parse.
     */
    StringBuilder errorMessage = new StringBuilder();
    SharedPreferences prefs;
    GlobalApi apiService;
    RecyclerView employeeList;
    SwipeRefreshLayout refreshLayout;
    ImageView backButton, noDataImage;
    OvertimeEmployeeAdapter adapter;
    EditText searchInput;
    /**
     * searchText holds the latest typed text for the delayed search.
     */
    String apiToken, searchText;
    Handler searchHandler;
    /**
     * Page number of the most recent request. refreshEmployees resets it to 1, and
     * EmployeeScrollListener raises it before each later fetch.
     */
    int page = 1;
    /**
     * Reported to the scroll listener as its loading state; EmployeeScrollListener sets it and a
     * successful fetchEmployees clears it.
     */
    boolean isLoadingMore = false;
    boolean isLastPage = false;
    LinearLayoutManager layoutManager;
    /**
     * Latest first-page call; EmployeeListCallback ignores responses from any other call.
     */
    Call call;

    /**
     * Each new search gets a fresh layout manager and resets paging. It then replaces call, so an
     * answer to an earlier search is discarded when it arrives.
     */
    void refreshEmployees(String searchQuery) {
        layoutManager = new LinearLayoutManager(this);
        employeeList.invalidate();
        employeeList.setLayoutManager(layoutManager);
        page = 1;
        isLastPage = false;
        // The first page is requested as the literal "1", with the same columns and ordering as
        // later pages.
        call = apiService.getEmployeeList("GET", apiToken, "1", "employee_code, employee_name", searchQuery, "employee.created_at", "asc");
        call.enqueue(new EmployeeListCallback(this, searchQuery));
    }

    // Collects the message and error texts of an API error body into errorMessage.
    public String collectErrorMessages(String jsonString) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonString);

        // Walks the top-level fields and recurses into errors with the same buffer. Message text
        // and array values are appended as JSON text, quotes included, and callers strip the
        // quotes.
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")){
                errorMessage.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                collectErrorMessages(field.getValue().toString());
            }
            if (field.getValue().toString().substring(0,1).equals("[")) {
                errorMessage.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
            }
        }

        return errorMessage.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtimetime_select_employee);
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        apiService = GlobalApiFactory.create(this);
        RelativeLayout rootView = findViewById(R.id.root_layout);
        searchHandler = new Handler();
        refreshLayout = findViewById(R.id.srl_employee);
        employeeList = findViewById(R.id.lv_select_employee);
        noDataImage = findViewById(R.id.image_no_data);
        searchInput = findViewById(R.id.cari);
        backButton = findViewById(R.id.back_button);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        refreshEmployees("");

        // Pull-to-refresh repeats the search with whatever text is currently in the box.
        refreshLayout.setOnRefreshListener(() -> refreshEmployees(searchInput.getText().toString()));

        final Runnable searchRunnable = new Runnable() {
            @Override
            public void run() {
                refreshEmployees(searchText);
            }
        };

        // Reload the list one second after the last keystroke
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = s.toString();
                // Clearing all pending callbacks drops the search queued by the previous
                // keystroke. Typing "ann" quickly therefore sends one request, for "ann", a second
                // after the last letter.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(searchRunnable, 1000);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void fetchEmployees(String searchQuery) {
        // Requests the page held in the page field and appends the result to the existing adapter
        // rather than replacing it.
        apiService.getEmployeeList("GET", apiToken, String.valueOf(page), "employee_code, employee_name", searchQuery, "employee.created_at", "asc").enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                if(response.isSuccessful()){
                    adapter.hideLoadMore();
                    adapter.onLoadComplete();
                    isLoadingMore = false;
                    List<Employee> rows = response.body().getResponses().getItems();
                    adapter.addItems(rows);
                    // At current page 2 of 3 the footer comes back for another load. At 3 of 3,
                    // isLastPage is set, which EmployeeScrollListener then reports.
                    if(response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()){
                        adapter.showLoadMore();
                    } else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())){
                        isLastPage = true;
                    }
                } else {
                    // An error status shows the retry footer with the status message.
                    adapter.setProgressVisible(true, response.message());
                }
            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {
                t.printStackTrace();
                adapter.setProgressVisible(true, t.getMessage());
            }
        });
    }

    @Override
    public void onKeyValueChanged(String dataKey, String dataValue) {
        returnSelection(dataKey, dataValue);
    }

    void returnSelection(String selectedId, String selectedName) {
        Intent result = new Intent();
        result.putExtra("value_id_employee", selectedId);
        result.putExtra("value_name_employee", selectedName);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onRefresh() {
        // Refetches the current page number with an empty search.
        fetchEmployees("");
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels a search still waiting in the handler so it can't run after the screen is gone.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
