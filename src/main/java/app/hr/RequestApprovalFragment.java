/*
 * Lists employee requests awaiting approval. The whole first page reloads whenever the search
 * text, the sort spinner, a swipe refresh or onCancel asks for it. loadRequests cancels the
 * previous request and keeps the newest one in currentCall. The approve-all button confirms
 * through a dialog and then sends the request answered by ApproveAllCallback3. That callback
 * reloads the list on success and uses parseMessage to show error bodies.
 */
package app.hr;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.EmployeeRequestAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.approval.EmployeeRequest;
import app.approval.EmployeeRequestResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.hr5.HrApi;
import app.hr5.HrApiFactory;

public class RequestApprovalFragment extends Fragment implements CancelCallback {
    SearchView searchView;
    Spinner sortSpinner;
    RecyclerView recyclerView;
    RelativeLayout reloadLayout;
    ImageButton approveButton;
    HrApi apiService;
    SwipeRefreshLayout swipeRefresh;
    String apiToken;
    String query;
    /**
     * Last request started by loadRequests; it is cancelled when the next one starts.
     */
    Call<EmployeeRequestResponse> currentCall;

    /**
     * Set by the sort spinner; before any entry is chosen it is null and is passed on as is.
     */
    String sortColumn;
    /**
     * Filled by parseMessage, which only appends; ApproveAllCallback3 replaces it before each
     * parse.
     */
    StringBuilder errorMessages = new StringBuilder();
    LinearLayoutManager layoutManager;
    /**
     * Items of the last 201 response, the same list handed to the adapter.
     */
    List<EmployeeRequest> items;
    ProgressBar progressBar;
    TextView emptyText;


    /**
     * Always asks for page 1, matching query against the seven listed columns and sorting by
     * orderBy descending. This class does no paging.
     */
    void loadRequests(String query, String orderBy) {
        // The swipe indicator is stopped at once, and the progress bar stands in for it until the
        // response or failure arrives.
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.VISIBLE);

        Call<EmployeeRequestResponse> apiCall = apiService.getEmployeeRequestApprovals(
                "GET",
                apiToken,
                "1",
                "employee_request.employee_request_code, " +
                        "applicant.employee_code, " +
                        "applicant.employee_name, " +
                        "department_name, " +
                        "office_name, " +
                        "approve_status.param_name, " +
                        "current_approver.employee_name",
                query,
                orderBy,
                "desc");
        // The older call is cancelled before the new one is stored, so currentCall always holds
        // the newest request.
        if (currentCall != null) {
            currentCall.cancel();
        }
        currentCall = apiCall;
        apiCall.enqueue(new Callback<EmployeeRequestResponse>() {
            @Override
            public void onResponse(Call<EmployeeRequestResponse> call, Response<EmployeeRequestResponse> response) {
                reloadLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Only a 201 from response.code() fills the list. Any other result just hides the
                // loaders, leaving the previous items and empty text as they were.
                if (response.code() == 201) {
                    // Each 201 builds a new adapter over the new items, replacing the previous
                    // list as a whole.
                    items = response.body().getResponses().getData();

                    EmployeeRequestAdapter adapter = new EmployeeRequestAdapter(items, getActivity(), RequestApprovalFragment.this);

                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);

                    if (items.size() == 0) {
                        emptyText.setVisibility(View.VISIBLE);
                    } else {
                        emptyText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<EmployeeRequestResponse> call, Throwable t) {
                // A cancelled call has been replaced by a newer one, whose loaders must be left as
                // they are.
                if (call.isCanceled()) {
                    return;
                }
                reloadLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // getActivity is null once the fragment is detached, and the toast needs a
                // context.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "No Internet access", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onCancel() {
        loadRequests(query, sortColumn);
    }

    // Collects the "message" and the listed error texts of a JSON error body.
    public String parseMessage(String messagex) {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        try {
            rootNode = mapper.readTree(messagex);
        } catch (IOException e) {
            e.printStackTrace();
            // A body that is not valid JSON returns whatever the builder already holds, without
            // reading any fields.
            return errorMessages.toString();
        }

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\t" + "Value:" + field.getValue());
            if (field.getKey().equals("message"))
                errorMessages.append(field.getValue().toString());

            if (field.getKey().equals("errors")) {
                parseMessage(field.getValue().toString());
            }
            // For {"message":"Denied","errors":{"id":["Taken"]}}, message adds "Denied" with its
            // quotes. The errors recursion then sees the id array and adds a line separator and
            // "Taken". The errors object itself starts with { and adds nothing at this level.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }

        }
        return errorMessages.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are found in the inflated root, and every listener is set up before the view is
        // returned.
        View rootView = inflater.inflate(R.layout.fragment_employee_request_approval, container, false);

        searchView = (SearchView) rootView.findViewById(R.id.sv_request_approval);
        sortSpinner = (Spinner) rootView.findViewById(R.id.sp_sort_by_request_approval);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_request_approval);
        reloadLayout = rootView.findViewById(R.id.rl_reload_request_approval);
        approveButton = rootView.findViewById(R.id.btn_request_approval);
        emptyText = (TextView) rootView.findViewById(R.id.tv_no_found_request_approval);
        emptyText.setVisibility(View.GONE);
        progressBar = rootView.findViewById(R.id.pb_request_approval);
        swipeRefresh = rootView.findViewById(R.id.srl_request_employee);

        layoutManager = new LinearLayoutManager(getContext());

        apiService = HrApiFactory.create(getContext());
        // requireNonNull throws if the fragment is not attached; a missing token reads as an empty
        // string.
        apiToken = (Objects.requireNonNull(this.getActivity()).getSharedPreferences("HCIPref", Context.MODE_PRIVATE)).getString("api_token", "");

        query = "";

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // query follows the search box, so the spinner, swipe refresh and onCancel reuse
                // the latest text.
                query = s;
                loadRequests(query, sortColumn);
                return true;
            }
        });

        // Nothing is sent until the positive button is pressed, since the dialog sets no other
        // button.
        approveButton.setOnClickListener(v -> {
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog);
            alert.setTitle("Approve All");
            alert.setMessage("All list will be approve, Are you sure ?");
            alert.setPositiveButton("Approve", (dialog, whichButton) -> {
                Call<ResponseBody> apiCall = apiService.approveAllEmployeeRequests(
                        "POST",
                        apiToken);

                // ApproveAllCallback3 reports the result and reloads the list on a 201.
                apiCall.enqueue(new ApproveAllCallback3(RequestApprovalFragment.this));
            });
            AlertDialog dialog = alert.create();
            dialog.show();
        });

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selected = sortSpinner.getSelectedItem().toString();

                // Each known label maps to a column name passed as orderBy and reloads the list;
                // any other label changes nothing.
                switch (selected) {
                    case "Time Created":
                        sortColumn = "employee_request.created_at";
                        loadRequests(query, sortColumn);
                        break;
                    case "Employee Code":
                        sortColumn = "applicant.employee_code";
                        loadRequests(query, sortColumn);
                        break;
                    case "Employee Name":
                        sortColumn = "applicant.employee_name";
                        loadRequests(query, sortColumn);
                        break;
                    case "Department":
                        sortColumn = "department_name";
                        loadRequests(query, sortColumn);
                        break;
                    case "Work Location":
                        sortColumn = "office_name";
                        loadRequests(query, sortColumn);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A swipe reloads page 1 with the current search text and sort column.
        swipeRefresh.setOnRefreshListener(() -> {
            loadRequests(query, sortColumn);
        });

        return rootView;
    }
}
