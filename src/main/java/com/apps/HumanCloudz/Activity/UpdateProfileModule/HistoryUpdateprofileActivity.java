/*
 * Shows a paged list of employee profile-update records from the employee API, with
 * swipe-to-refresh and loading of further pages as the user scrolls. onCreate reads a label record
 * from the local Realm store for the title, takes the API token from shared preferences, builds
 * the API service and calls loadFirstPage. loadFirstPage resets paging state, fetches page 1,
 * creates the adapter and, when more pages exist, attaches a scroll listener whose loadNextPage
 * increments currentPage and calls loadPage. currentPage, isLoading and isLastPage are shared by
 * these callbacks and the listener, and error bodies are flattened into warning text through the
 * shared messageBuilder.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.db.HistoryUpdateAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.PagingScrollListener;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.hr.approval.ApiResponse;
import app.hr.approval.EmployeeUpdate;
import app.post.EmployeeApi;
import app.post.PostApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryUpdateprofileActivity extends AppCompatActivity implements RefreshListener {

    ImageView backButton;
    ImageView noDataImage;
    Realm realm;
    CloudRecord labels;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView historyList;
    ProgressBar progressBar;
    SharedPreferences preferences;
    String apiToken;

    EmployeeApi apiService;
    LinearLayoutManager layoutManager;
    /**
     * Stays null until loadFirstPage receives a non-empty first page; loadPage and its callbacks
     * call methods on it.
     */
    HistoryUpdateAdapter adapter = null;
    Call<ApiResponse> firstPageCall;
    /**
     * One-based page number, sent to the API as a string and advanced only by the scroll
     * listener's loadNextPage.
     */
    int currentPage = 1;
    /**
     * These two flags are read live by the scroll listener's isLoading and isLastPage overrides.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    /**
     * Accumulator that extractMessages appends to across its recursive calls; the error path
     * replaces it with a new builder before each parse.
     */
    StringBuilder messageBuilder = new StringBuilder();

    /**
     * Fetches the page held in currentPage and appends its items below the existing ones, so the
     * adapter must already exist.
     */
    private void loadPage() {

        apiService.getEmployeeUpdateList("GET", apiToken,String.valueOf(currentPage))
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // A failed status or empty body shows a retry row with the HTTP status
                        // message instead of appending anything.
                        if (!response.isSuccessful() || response.body() == null) {
                            adapter.setShowRetry(true, response.message());
                            return;
                        }
                        adapter.setShowRetry(false, null);
                        adapter.hideProgress();
                        isLoading = false;
                        List<EmployeeUpdate> records = response.body().getResponses().getItems();
                        adapter.addItems(records);
                        // With lastPage 3, page 2 (2 < 3) shows the progress footer again, and
                        // page 3 (equal) sets isLastPage so the listener stops asking for more.
                        if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) adapter.showProgress();
                        else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) isLastPage = true;
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        t.printStackTrace();
                        adapter.setShowRetry(true, t.getMessage());
                    }
                });
    }

    /**
     * Re-requests currentPage without changing it, so it repeats the last page attempted rather
     * than advancing.
     */
    @Override
    public void onRefresh() {
        loadPage();
    }

    /**
     * Hides both the list and the empty-state image so only the spinner shows until the first
     * response arrives.
     */
    void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        historyList.setVisibility(View.GONE);
        noDataImage.setVisibility(View.GONE);
    }

    /**
     * Restarts paging from page 1; used on first open and on every swipe-to-refresh.
     */
    public void loadFirstPage(){
        layoutManager = new LinearLayoutManager(getApplicationContext());
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);

        firstPageCall = apiService.getEmployeeUpdateList("GET", apiToken,"1");

        // Paging state is reset before the request, so a listener attached earlier does not see
        // stale flags.
        currentPage = 1;
        isLastPage = false;
        isLoading = false;
        // Removing old listeners keeps repeated refreshes from stacking several paging listeners
        // on the list.
        historyList.clearOnScrollListeners();
        firstPageCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Both spinners are hidden whatever the outcome, including the error branches
                // below.
                progressBar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful()) {
                    List<EmployeeUpdate> records = response.body().getResponses().getItems();
                    if (records.isEmpty()) {
                        noDataImage.setVisibility(View.VISIBLE);
                        historyList.setVisibility(View.GONE);
                    } else {
                        noDataImage.setVisibility(View.GONE);
                        historyList.setVisibility(View.VISIBLE);
                        // A fresh adapter on each successful first load makes a refresh replace
                        // the old rows instead of appending to them.
                        adapter = new HistoryUpdateAdapter(HistoryUpdateprofileActivity.this, HistoryUpdateprofileActivity.this);
                        historyList.setAdapter(adapter);
                        adapter.addItems(records);
                        // Pagination is only wired up when more pages remain
                        if (currentPage < response.body().getResponses().getLastPage()) {
                            adapter.showProgress();
                            historyList.addOnScrollListener(new PagingScrollListener(layoutManager) {
                                @Override
                                public boolean isLastPage() {
                                    return isLastPage;
                                }

                                @Override
                                public boolean isLoading() {
                                    return isLoading;
                                }

                                @Override
                                protected void loadNextPage() {
                                    isLoading = true;
                                    currentPage++;
                                    loadPage();
                                }
                            });
                        }
                    }
                } else {

                    // 404, 500 and 429 get fixed toasts; any other failing status falls through to
                    // parsing the error body.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(HistoryUpdateprofileActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(HistoryUpdateprofileActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(HistoryUpdateprofileActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // Cleared first, since extractMessages keeps appending to whatever
                                // the builder already holds.
                                messageBuilder = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                // An error body of
                                // {"message":"Bad","invalid_fields":{"email":"taken"}} yields
                                // "Bad" followed by {"email":"taken"}, and stripping braces and
                                // quotes leaves Bademail:taken.
                                String messages = extractMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                AlertDialogs.showWarningDialog(HistoryUpdateprofileActivity.this, messages);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                    }
                }

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                Toast.makeText(HistoryUpdateprofileActivity.this, "Network Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_updateprofile);
        // Realm is set up with a default configuration that deletes the local database rather than
        // migrating it when the schema changes.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration configuration = builder.build();
        Realm.setDefaultConfiguration(configuration);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // Only the record with id 1 is read; it holds the labels used for the screen title.
        labels = query.findFirst();

        backButton = (ImageView) findViewById(R.id.back_button_history);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);
        swipeRefresh = (SwipeRefreshLayout)findViewById(R.id.srl_history);
        historyList = (RecyclerView) findViewById(R.id.lv_history);
        progressBar = (ProgressBar)findViewById(R.id.pb_history);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView title = (TextView)findViewById(R.id.textView11);
        // Falls back to "History" when the stored title is unset.
        title.setText( labels.getHistoryTitle() == null ? "History" :labels.getHistoryTitle() );
        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // An empty string is used when no token has been saved.
        apiToken = preferences.getString("api_token", "");
        apiService = PostApiFactory.create(HistoryUpdateprofileActivity.this);

        // The spinner shows before the request starts, so the list stays hidden until
        // loadFirstPage's callback decides what to display.
        showLoading();
        loadFirstPage();

        // A swipe reloads from page 1 rather than calling loadPage, so the list is rebuilt from
        // scratch.
        swipeRefresh.setOnRefreshListener(() -> {
            loadFirstPage();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate.
        if (realm != null) realm.close();
    }

    // Collects "message" and nested "invalid_fields" entries of an error body
    public String extractMessages(String s) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper  mapper = new ObjectMapper (factory);
        JsonNode rootNode = null;
        rootNode = mapper.readTree(s);
        // Only top-level fields are walked here; nested objects are reached by the recursive call
        // below.
        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String,JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\t" +
                    "Value:" + field.getValue());
            if(field.getKey().equals("message")) {
                // JsonNode.toString keeps the JSON quotes around text values, which the caller
                // strips afterwards.
                messageBuilder.append(field.getValue().toString());
            }
            if(field.getKey().equals("invalid_fields")){
                // The recursive call appends any nested "message" fields to the same builder, and
                // then the whole invalid_fields object is appended as JSON text.
                extractMessages(field.getValue().toString());
                messageBuilder.append(field.getValue());
            }

        }
        // Returns everything the builder holds, including text appended by earlier calls that were
        // not preceded by a reset.
        return messageBuilder.toString();
    }

}
