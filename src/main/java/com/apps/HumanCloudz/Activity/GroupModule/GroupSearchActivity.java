/*
 * Shows a searchable three-column grid of groups fetched page by page from the social API.
 * fetchGroups restarts at page one: it shows a blocking progress dialog, installs a new grid
 * layout, cancels any first-page request still in flight and hands the new response to a
 * SearchCallback, which builds the adapter and attaches the paging scroll listener. Later pages go
 * through loadGroups, which appends to that adapter using the shared page, loading and lastPage
 * fields. Submitting a search, clearing the search box, swipe-to-refresh, resume and cancel all
 * lead to fetchGroups with the current query and sort field.
 */
package com.apps.HumanCloudz.Activity.GroupModule;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.group.GroupAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.group2.Group;
import app.group2.GroupResponse;
import app.social4.SocialApi;
import app.social4.SocialApiFactory;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupSearchActivity extends AppCompatActivity implements RefreshListener, CancelCallback {

    private SocialApi apiService;
    ImageView backButton,noDataImage;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    SearchView searchView;
    String query,sortField,apiToken;
    ProgressDialog progressDialog;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    GroupAdapter adapter;
    /**
     * Page of the latest request: fetchGroups resets it to 1 and EndlessScrollListener increments
     * it before each loadGroups call.
     */
    int page = 1;
    boolean loading;
    boolean lastPage;
    /**
     * Accumulates text across parseErrors calls, recursive ones included, so SearchCallback
     * replaces it before each parse.
     */
    StringBuilder errorMessage = new StringBuilder();
    SharedPreferences prefs;
    /**
     * Holds only the first-page request so a new fetch can cancel it; page requests from
     * loadGroups are not kept here.
     */
    Call<GroupResponse> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_search);

        backButton = findViewById(R.id.back_button_socmed);
        swipeRefresh = findViewById(R.id.SwipeRefreshLayout_group);
        noDataImage = findViewById(R.id.image_no_data);
        recyclerView = findViewById(R.id.rv_group);
        searchView = findViewById(R.id.sv_group);

        backButton.setOnClickListener(v->finish());

        apiService = SocialApiFactory.create(this);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        prefs.getString("login_id", "");
        query = "";
        sortField = "group_name";

        swipeRefresh.setOnRefreshListener(() -> fetchGroups(query, sortField));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                query = s;
                fetchGroups(query, sortField);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Only an emptied box reloads at once, restoring the unfiltered list; other edits
                // wait for submit.
                if (s.equals("")) {
                    query = s;
                    fetchGroups(query, sortField);
                }
                return true;
            }
        });

    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs on first display and on every return to the screen, so the list is reloaded from
        // page one each time.
        fetchGroups(query,sortField);

    }

    private void fetchGroups(String searchText, String sortBy) {

        showProgressDialog();

        // Fresh managers on each fetch; SearchCallback gives this gridLayoutManager to the scroll
        // listener, so the listener tracks the manager set on the RecyclerView.
        gridLayoutManager = new GridLayoutManager(this,3);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.invalidate();
        recyclerView.setLayoutManager(gridLayoutManager);

        page = 1;
        lastPage = false;

        // Cancelling makes the older SearchCallback skip its work, since both its handlers check
        // isCanceled, so a slow earlier search cannot overwrite newer results.
        if (call != null) {
            call.cancel();
        }
        // Always requests page one in ascending order.
        call = apiService.getGroupList(apiToken,
                "1", "group_name", searchText, sortBy, "asc");
        call.enqueue(new SearchCallback(this,searchText,sortBy));

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCancel() {
        // A cancel notification restarts the current search from page one.
        fetchGroups(query,sortField);
    }



    /**
     * Requires adapter to exist, which SearchCallback creates before it attaches the scroll
     * listener that calls this method.
     */
    final void loadGroups(String searchText,String sortBy)
    {
        apiService.getGroupList(apiToken,
                String.valueOf(page), "group_name", searchText, sortBy, "asc").enqueue(new Callback<GroupResponse>() {
            @Override
            public void onResponse(Call<GroupResponse> call, Response<GroupResponse> response) {
                // On an HTTP error or empty body, loading stays true and the adapter shows a retry
                // row with the status message.
                if (!response.isSuccessful() || response.body() == null) {
                    adapter.setShowRetry(true, response.message());
                    return;
                }
                // The placeholder row is removed before appending so it does not end up between
                // old and new items.
                adapter.removeLoadingItem();
                adapter.resetPagination();
                loading = false;

                List<Group> results = response.body().getResponses().getData();
                adapter.addItems(results);

                // Example: current page 2 of 5 adds a new loading row; current page 5 of 5 sets
                // lastPage, so isLastPage then reports true.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    adapter.addLoadingItem();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    lastPage = true;
                }
            }

            @Override
            public void onFailure(Call<GroupResponse> call, Throwable t) {
                t.printStackTrace();
                // Network failure also leaves loading true and offers a retry row with the
                // exception message.
                adapter.setShowRetry(true,t.getMessage());
            }
        });
    }

    /**
     * Dismisses any dialog still showing so repeated fetches do not stack them; SearchCallback
     * dismisses the new one.
     */
    private void showProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    // Collects "message" values and array contents from an error body, descending into "errors"
    public String parseErrors(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        // Malformed JSON throws IOException here, which the caller catches.
        rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            // Appends the value's JSON text, so string values keep their quotes until the caller
            // strips them.
            if (field.getKey().equals("message")) {
                errorMessage.append(field.getValue().toString());
            }

            if (field.getKey().equals("errors")) {
                // The nested object is reparsed from its text and appends to the same builder, so
                // the returned string is not needed here.
                parseErrors(field.getValue().toString());
            }

            // A value whose JSON text starts with a bracket is an array: it goes on a new line
            // with brackets removed, e.g. ["required"] becomes "required" with quotes kept.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessage.append(System.getProperty("line.separator")).append(field.getValue().toString()
                        .replace("[", "")
                        .replace("]", ""));
            }
        }
        // Returns everything collected since errorMessage was last replaced, not only this call's
        // text.
        return errorMessage.toString();
    }
}
