/*
 * Shows the loan requests awaiting the user's approval as a paged list, with search, sort,
 * swipe-to-refresh and an approve-all action. fetchLoans starts over at page 1 and stores its
 * request in call. LoanListCallback builds a fresh adapter from the answer and, when more pages
 * exist, attaches a LoanListScrollListener, which raises page and calls fetchPage to append more
 * rows. The fields page, loading and lastPage are shared by these three classes, and fetchLoans
 * resets them before each new first page. Search text, the sort spinner, swipe-to-refresh, the
 * reload row and onResume all lead back to fetchLoans.
 */
package app.hr;

import android.app.AlertDialog;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.LoanApproverAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.hr3.LoanRequest;
import app.hr3.PagedResponse;
import app.loan2.LoanApi;
import app.loan2.LoanApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoanApproverFragment extends Fragment implements RefreshListener {

    /**
     * The page fetchPage asks for. fetchLoans sets it back to 1, the scroll listener increments
     * it, and LoanListCallback compares it with the server's last page.
     */
    int page = 1;

    /**
     * Read from shared preferences in onActivityCreated and sent with every list and approve-all
     * request.
     */
    String apiToken;
    /**
     * Server column name passed as the sort parameter; it starts as loan.created_at and the
     * spinner listener replaces it.
     */
    String sortField;
    LoanApi loanApi;
    /**
     * The latest first-page request. LoanListCallback compares against it to drop stale answers,
     * and onPause and onResume use it to cancel and reload. fetchPage's requests are not stored
     * here.
     */
    Call call;
    /**
     * Realm record whose texts label the approve-all dialog; findFirst yields null when no record
     * has id 1.
     */
    CloudRecord labels;

    SharedPreferences prefs;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    LoanApproverAdapter adapter;
    TextView emptyText;
    SearchView searchView;
    SwipeRefreshLayout refreshLayout;
    RelativeLayout reloadLayout, rootView;
    LinearLayout seeMoreLayout;
    AutoTransition transition;
    Realm realm;
    ProgressBar progressBar;
    Spinner sortSpinner;
    ImageButton expandButton;
    /**
     * Tracks whether seeMoreLayout is open; set false before the expand listener is attached.
     */
    Boolean expanded;

    /**
     * Set true by the scroll listener before fetchPage and back to false when that response
     * arrives or fetchLoans starts again from page 1.
     */
    boolean loading = false;
    /**
     * Set by fetchPage once the current page equals the server's last page, read by the scroll
     * listener to stop paging, and reset by fetchLoans.
     */
    boolean lastPage = false;
    /**
     * Filled by parseMessages and never emptied there, so text from earlier calls stays in its
     * result.
     */
    StringBuilder messageBuilder = new StringBuilder();

    /**
     * Uses the same search and sort as the first page, with a shorter field list. Each response
     * adds its rows after the earlier ones (the adapter's clear() removes nothing).
     */
    final void fetchPage(String search, String sort) {
        Call<PagedResponse> calls = loanApi.getListApproval("GET", apiToken, String.valueOf(page), "loan_type.param_name, start_period, loan_description", search, sort, "desc");
        calls.enqueue(new Callback<PagedResponse>() {
            @Override
            public void onResponse(@NonNull Call<PagedResponse> call, @NonNull Response<PagedResponse> response) {
                // A response without a body shows the adapter's load-more row with the HTTP status
                // message and skips the rest.
                if (response.body() == null) {
                    adapter.setLoadMoreVisible(true, response.message());
                    return;
                }
                adapter.hideLoading();
                adapter.clear();
                loading = false;
                List<LoanRequest> loans = response.body().getResponses().getData();
                adapter.addItems(loans);

                // Example: last page 3. An answer for page 2 adds a loading row again, and the
                // scroll listener may fetch page 3. An answer for page 3 sets lastPage, which
                // stops paging.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage())
                    adapter.showLoading();
                else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage()))
                    lastPage = true;
            }

            @Override
            public void onFailure(@NonNull Call<PagedResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                // A network failure on a later page shows the same load-more row, with the
                // exception message.
                adapter.setLoadMoreVisible(true, t.getMessage());
            }
        });
    }

    /**
     * RefreshListener callback. Like swipe-to-refresh, it reloads page 1 with an empty search,
     * whatever the search box holds.
     */
    @Override
    public void onRefresh() {
        fetchLoans("", sortField);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Realm is set up before the query. labels is the CloudRecord with id 1, whose custom
        // texts the approve-all dialog uses.
        Realm.init(getActivity());
        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        // When the stored schema needs a migration, the local Realm file is deleted and rebuilt
        // instead, so earlier cached records such as labels can be gone.
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigurationBuilder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        labels = realmQuery.findFirst();

        // Views are looked up through the activity, so the layout inflated in onCreateView must
        // already be attached when this runs.
        rootView = getActivity().findViewById(R.id.rootView);
        expandButton = getActivity().findViewById(R.id.btn_expandable_loan_approver);
        sortSpinner = getActivity().findViewById(R.id.sp_sort_by_loan_approver);
        recyclerView = getActivity().findViewById(R.id.lv_loan_approver);
        emptyText = getActivity().findViewById(R.id.tv_no_found_loan_approver);
        seeMoreLayout = getActivity().findViewById(R.id.layout_see_more_loan_approver);
        searchView = getActivity().findViewById(R.id.sv_search_loan_approver);
        progressBar = getActivity().findViewById(R.id.pb_loan_approver);
        refreshLayout = getActivity().findViewById(R.id.srl_loan_approver);
        reloadLayout = getActivity().findViewById(R.id.rl_reload_loan_approver);
        loanApi = LoanApiFactory.create(getContext());

        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // A missing token becomes the empty string, which is then sent as is.
        apiToken = prefs.getString("api_token", "");

        // The transition exists only on API 19 and up, and it is used only under the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }
        expanded = false;
        // One LayoutParams object is reused. Its height switches between 0, which collapses the
        // section, and WRAP_CONTENT, which opens it.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();
        // Each click flips the state, animating the root layout when possible and swapping the
        // arrow icon to match.
        expandButton.setOnClickListener(view -> {
            if (!expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                    TransitionManager.beginDelayedTransition(rootView, transition);
                }
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                seeMoreLayout.setLayoutParams(params);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                    TransitionManager.beginDelayedTransition(rootView, transition);
                }
                params.height = 0;
                seeMoreLayout.setLayoutParams(params);
                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchLoans("", sortField);
            }
        });

        // The reload row retries with the current search text and sort, after a failed first page.
        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchLoans(searchView.getQuery().toString(), sortField);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change starts a new request. Earlier ones are not cancelled here;
                // LoanListCallback drops their answers.
                fetchLoans(searchView.getQuery().toString(), sortField);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView, because text changes
                // already trigger the search.
                return false;
            }
        });


        //Sort dropdown initialization
        sortField = "loan.created_at";
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String itemSelected = sortSpinner.getSelectedItem().toString();

                switch (itemSelected) {
                    // Labels must match the spinner entries exactly; an unknown label leaves
                    // sortField unchanged. The spinner's first selection, made when it is laid
                    // out, keeps the sort of the first load and reloads nothing; switching back
                    // from another sort reloads.
                    case "Time Created":
                        if (sortField.equals("loan.created_at")) break;
                        sortField = "loan.created_at";
                        fetchLoans(searchView.getQuery().toString(), sortField);
                        break;
                    case "Start Period":
                        sortField = "start_period";
                        fetchLoans(searchView.getQuery().toString(), sortField);
                        break;
                    case "Installment":
                        sortField = "installment";
                        fetchLoans(searchView.getQuery().toString(), sortField);
                        break;
                    case "Loan Type":
                        sortField = "loan_type_name";
                        fetchLoans(searchView.getQuery().toString(), sortField);
                        break;
                    case "Amount":
                        sortField = "amount";
                        fetchLoans(searchView.getQuery().toString(), sortField);
                        break;
                    case "Tenor":
                        sortField = "tenor";
                        fetchLoans(searchView.getQuery().toString(), sortField);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // First load, with an empty search and the default sort.
        fetchLoans("", sortField);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.menu_approve_all, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_approver, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pending first-page request, then closes the Realm instance opened in
        // onActivityCreated.
        call.cancel();
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item id is checked, so every menu item selection opens this confirmation. Null texts
        // in labels fall back to the built-in English strings.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage((labels.getApproveAllMessage() == null) ? "Approve all list, are you sure ?" : labels.getApproveAllMessage());
        builder.setPositiveButton((labels.getApproveButtonText() == null) ? "Approve" : labels.getApproveButtonText(), (dialogInterface, i) -> {
            AlertDialog.Builder progressBuilder = new AlertDialog.Builder(getContext());
            // Not cancelable, so the progress dialog stays while approve-all runs;
            // ApproveAllCallback6 receives it.
            progressBuilder.setCancelable(false);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
            progressBuilder.setView(dialogView);
            AlertDialog dialog = progressBuilder.create();
            dialog.show();
            // this refers to the fragment here, since lambdas do not introduce their own this.
            Call approveCall = loanApi.approveAll(apiToken);
            approveCall.enqueue(new ApproveAllCallback6(this, dialog));
        });
        AlertDialog alert = builder.create();
        alert.show();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending first-page request. onResume sees the cancelled state and loads
        // again.
        call.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list when onPause cancelled the last request.
        if (call != null && call.isCanceled()) {
            fetchLoans(searchView.getQuery().toString(), sortField);
        }
    }

    /**
     * Collects readable text from a JSON error body into messageBuilder. A message field is
     * appended as JSON text with its quotes. An errors object is parsed recursively into the same
     * builder. Any array value is appended on a new line with its brackets removed. Example:
     * {"message":"Bad","errors":{"amount":["Required"]}} yields "Bad" then, on the next line,
     * "Required", each with its quotes. Unparsable input ends the loop silently, and the text
     * built so far is returned.
     */
    public String parseMessages(String body) {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);

        try {
            JsonNode rootNode = mapper.readTree(body);

            for (Iterator<Map.Entry<String, JsonNode>> it = rootNode.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> entry = it.next();
                Log.e("Value", "parse: " + "Key: " + entry.getKey() + "\t" + "Value:" + entry.getValue());

                if (entry.getKey().equals("message")) {
                    messageBuilder.append(entry.getValue().toString());
                }

                if (entry.getKey().equals("errors")) {
                    parseMessages(entry.getValue().toString());
                }

                if (entry.getValue().toString().substring(0, 1).equals("[")) {
                    messageBuilder.append(System.getProperty("line.separator")).append(entry.getValue().toString().replace("[", "").replace("]", ""));
                }
            }
        } catch (IOException e) {

        }

        return messageBuilder.toString();
    }

    public void fetchLoans(String search, String sort) {
        // A new layout manager each time, so that the scroll listener added by LoanListCallback
        // reads this list's positions.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        reloadLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Paging state is reset before the request, so scroll callbacks for an earlier list cannot
        // raise page past 1 for this one.
        page = 1;
        lastPage = false;
        loading = false;

        // Asks for page 1 in descending order, with the full field list; fetchPage asks for fewer
        // fields. The call is kept in the field so LoanListCallback can tell whether an answer is
        // still current.
        call = loanApi.getListApproval("GET", apiToken, "1", "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, loan_type.param_name, start_period, loan_description", search, sort, "desc");
        call.enqueue(new LoanListCallback(this, search, sort));
    }
}
