/*
 * Shows a searchable, sortable and date-filterable list of received inventory transactions fetched
 * from the inventory API. onCreateView loads display labels from a local Realm record and wires
 * the search box, sort spinner, ascending and descending controls, date range picker and reset
 * button. Each of these updates one of four shared fields (query, sortColumn, sortOrder,
 * dateFilter) and then calls fetchTransactions with all four. fetchTransactions cancels any call
 * still in flight and enqueues a new one. Its callback fills the RecyclerView, shows the no-data
 * image, or turns an error body into a toast through parseErrorMessages.
 */
package com.apps.HumanCloudz.dashboard;

import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.InventoryReceiveAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.inventory.InventoryTransaction;
import app.inventory.InventoryTransactionResponse;
import app.inventory3.InventoryApi;
import app.inventory3.InventoryApiFactory;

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
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is itself the range picker's listener, so onDateSet receives the chosen start and
 * end dates.
 */
public class ReceiveFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    ImageView noDataImage;
    RecyclerView recyclerView;
    SharedPreferences preferences;
    InventoryApi apiService;
    InventoryReceiveAdapter adapter;
    LinearLayoutManager layoutManager;
    ProgressBar progressBar;
    /**
     * Current search text, sort column, sort direction and date filter. Every fetch sends all
     * four, so changing one keeps the other three as they were last set.
     */
    String query;
    String sortColumn;
    /**
     * Read once from preferences in onCreateView; an empty string is used when no token is stored.
     */
    String apiToken;
    String sortOrder;
    String dateFilter;
    SwipeRefreshLayout refreshLayout;
    SearchView searchView;

    // expand
    AutoTransition transition;
    LinearLayout seeMoreLayout;
    ImageButton expandButton;
    Spinner sortSpinner;
    /**
     * False on creation, matching the collapsed state. The expand button toggles it together with
     * the height of seeMoreLayout.
     */
    boolean expanded;
    private LinearLayout descAction;
    private LinearLayout ascAction;
    private ImageView descIcon;
    private ImageView ascIcon;
    private TextView descLabel;
    private TextView ascLabel;
    RelativeLayout rootLayout;
    /**
     * Realm record with id 1 that holds display texts. Each getter may return null, in which case
     * an English default is shown. It is a live Realm object, so it can be read only while realm
     * stays open.
     */
    private CloudRecord labels;
    private Realm realm;
    private ButtonBarLayout dateRangeButton;
    private TextView dateRangeLabel;
    private ImageButton resetFilterButton;
    /**
     * The activity's platform android.app manager, which is the type passed to the range picker's
     * show call.
     */
    private FragmentManager fragmentManager;
    private Date startDate;
    private Date endDate;
    private String startDateText;
    private String endDateText;
    private String dateRangeText;
    /**
     * The last enqueued request, kept so that the next fetch can cancel it before starting its
     * own.
     */
    private Call<InventoryTransactionResponse> transactionsCall;

    /**
     * Collects text across the recursive parseErrorMessages calls. The error branch replaces it
     * with a fresh builder before each parse, so text from earlier errors does not carry over.
     */
    StringBuilder errorBuilder = new StringBuilder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receive_new, container, false);

        // Sets up the default Realm before getDefaultInstance below. On a schema change the local
        // database is deleted instead of migrated, so locally stored records such as the label
        // record are lost.
        Realm.init(Objects.requireNonNull(getActivity()));
        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigurationBuilder.build());

        realm = Realm.getDefaultInstance();
        // Looks up the single label record by id 1 only.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();

        descAction = (LinearLayout) view.findViewById(R.id.desc_action);
        ascAction = (LinearLayout) view.findViewById(R.id.asc_action);

        descIcon = (ImageView) view.findViewById(R.id.iv_desc_icon);
        ascIcon = (ImageView) view.findViewById(R.id.iv_asc_icon);

        descLabel = (TextView) view.findViewById(R.id.tv_desc_label);
        ascLabel = (TextView) view.findViewById(R.id.tv_asc_label);

        dateRangeButton = (ButtonBarLayout) view.findViewById(R.id.btn_date_range_history);
        dateRangeLabel = (TextView) view.findViewById(R.id.tv_date_range_history);

        // Every label in this fragment follows the same pattern: the stored text if present,
        // otherwise an English default.
        dateRangeLabel.setText(labels.getDateRangeLabel() == null ? "Date Range" : labels.getDateRangeLabel());

        resetFilterButton = (ImageButton) view.findViewById(R.id.btn_reset_filter);

        fragmentManager = getActivity().getFragmentManager();

        noDataImage = (ImageView) view.findViewById(R.id.image_no_data_receive);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_receive);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_receive);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_receive);
        layoutManager = new LinearLayoutManager(getContext());
        preferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        apiService = InventoryApiFactory.create(getContext());
        // Defaults are newest created first, no search text and no date filter. created_at matches
        // the spinner's first item, so the initial list and the spinner agree.
        sortColumn = "created_at";
        query = "";
        sortOrder = "desc";
        dateFilter = "";

        // Pull-to-refresh repeats the current request. The refresh spinner is turned off in the
        // response and failure callbacks.
        refreshLayout.setOnRefreshListener(() -> fetchTransactions(query, sortColumn, sortOrder, dateFilter));

        // Starts the first load. onResume fetches right after this, so this first call is usually
        // cancelled and replaced by the second.
        fetchTransactions(query, sortColumn, sortOrder, dateFilter);

        // expand
        rootLayout = (RelativeLayout) view.findViewById(R.id.root_layout_invent);
        searchView = (SearchView) view.findViewById(R.id.sv_receive);
        seeMoreLayout = (LinearLayout)view.findViewById(R.id.layout_see_more_receive);
        expandButton = (ImageButton)view.findViewById(R.id.btn_receive_expand);
        sortSpinner = (Spinner) view.findViewById(R.id.sp_sort_by_receive);

        TextView sortLabel = (TextView)view.findViewById(R.id.textView14);
        sortLabel.setText(labels.getSortLabel() == null ? "Sort : "
                : labels.getSortLabel() + " : ");

        // Item order matters only for display. The listener below maps the chosen text, not its
        // position, back to a column.
        String[] sortSpinnerItems = new String[]{
                labels.getTimeCreatedLabel() == null ? "Time Created" : labels.getTimeCreatedLabel(),
                labels.getTransactionCodeLabel() == null ? "Inventory Transaction Code" : labels.getTransactionCodeLabel(),
                labels.getTransactionDateLabel() == null ? "Inventory Transaction Date" : labels.getTransactionDateLabel(),
                labels.getGiverLabel() == null ? "Giver" : labels.getGiverLabel()
        };

        ArrayAdapter sortSpinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, sortSpinnerItems);

        sortSpinner.setAdapter(sortSpinnerAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A fetch starts on every keystroke. fetchTransactions cancels the previous call,
                // so only the latest search fills the list.
                query = newText;
                fetchTransactions(query, sortColumn, sortOrder, dateFilter);
                return true;
            }
        });

        // The AutoTransition is created only on KitKat and later, and it is used only behind the
        // same check. Older devices therefore resize the section without animation and never touch
        // the unset field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }

        // The same params object is edited and reassigned on each click, and setLayoutParams makes
        // the layout apply the new height. A height of 0 hides the section; WRAP_CONTENT shows it
        // at its natural size.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();

        expandButton.setOnClickListener(view1 -> {
            if (!expanded) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Must run before the height change, so the transition captures the old bounds
                    // and animates to the new ones.
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }

                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                seeMoreLayout.setLayoutParams(params);

                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);

            } else {

                if (expanded) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        TransitionManager.beginDelayedTransition(rootLayout, transition);
                    }

                    params.height = 0;
                    seeMoreLayout.setLayoutParams(params);

                    expanded = false;
                    expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
                }
            }
        });

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected text is compared with each label, resolved the same way as when the
                // items were built. If two labels resolve to the same text, the earlier branch
                // wins. Android usually reports the initial selection once after the adapter is
                // set, which triggers a fetch for created_at.
                String sortBy = sortSpinner.getSelectedItem().toString();

                if (sortBy.equals(labels.getTimeCreatedLabel() == null ? "Time Created" : labels.getTimeCreatedLabel())) {
                    sortColumn = "created_at";

                    fetchTransactions(query, sortColumn, sortOrder, dateFilter);
                } else if (sortBy.equals(labels.getTransactionCodeLabel() == null ? "Inventory Transaction Code" : labels.getTransactionCodeLabel())) {
                    sortColumn = "inventory_transaction_code";

                    fetchTransactions(query, sortColumn, sortOrder, dateFilter);
                } else if (sortBy.equals(labels.getTransactionDateLabel() == null ? "Inventory Transaction Date" : labels.getTransactionDateLabel())) {
                    sortColumn = "inventory_transaction_date";

                    fetchTransactions(query, sortColumn, sortOrder, dateFilter);
                } else if (sortBy.equals(labels.getGiverLabel() == null ? "Giver" : labels.getGiverLabel())) {
                    sortColumn = "giver.employee_name";

                    fetchTransactions(query, sortColumn, sortOrder, dateFilter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        descAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the descending control active (blue background, white icon and text) and
                // the ascending control inactive (grey), then reloads. The ascending handler below
                // is the mirror image, so the two must be kept in step if the styles change.
                sortOrder = "desc";

                // setBackground exists only from Jelly Bean (API 16) on, so older versions use
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_blue));
                } else {
                    descAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_blue));
                }
                // The theme-aware getDrawable overload exists only from Lollipop (API 21) on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getActivity().getApplicationContext().getTheme()));
                } else {
                    descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descLabel.setTextColor(getResources().getColor(R.color.putih));
                } else {
                    descLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.putih));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ascAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_grey));
                } else {
                    ascAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_grey));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getActivity().getApplicationContext().getTheme()));
                } else {
                    ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
                } else {
                    ascLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_text_searc_grey));
                }

                fetchTransactions(query, sortColumn, sortOrder, dateFilter);
            }
        });

        ascAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrder = "asc";

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_grey));
                } else {
                    descAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_grey));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getActivity().getApplicationContext().getTheme()));
                } else {
                    descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
                } else {
                    descLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_text_searc_grey));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ascAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_blue));
                } else {
                    ascAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_blue));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getActivity().getApplicationContext().getTheme()));
                } else {
                    ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ascLabel.setTextColor(getResources().getColor(R.color.putih));
                } else {
                    ascLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.putih));
                }

                fetchTransactions(query, sortColumn, sortOrder, dateFilter);
            }
        });

        // Opens the range picker on today's date. The result arrives in onDateSet on this
        // fragment.
        dateRangeButton.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
            );
            dpd.show(fragmentManager, "TimePickerDialog");
        });

        resetFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the date filter and its label. The search text and sort settings
                // stay as they are.
                dateRangeLabel.setText(labels.getDateRangeLabel() == null ? "Date Range" : labels.getDateRangeLabel());
                dateFilter = "";

                fetchTransactions(query, sortColumn, sortOrder, dateFilter);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        Log.e("DEBUG", "onResume of LoginFragment");
        super.onResume();
        // Reloads each time the fragment resumes, so returning to it shows fresh data with the
        // current filters.
        fetchTransactions(query, sortColumn, sortOrder, dateFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Realm opened in onCreateView. labels must not be read after this point.
        realm.close();
    }

    // Collects the "message" and "invalid_fields" entries of an error body, descending into "invalid_fields"
    public String parseErrorMessages(String inputMessage) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);

        JsonNode rootNode = mapper.readTree(inputMessage);

        // Walks only the top-level keys of this node; fields() yields nothing for arrays or plain
        // values.
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) {
                // toString on a text node keeps its JSON quotes, so "Invalid" is appended with its
                // quotes, which the caller strips later.
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields")) {
                // The recursive call's return value is ignored. It appends any message nested in
                // invalid_fields to the shared builder, and then the whole invalid_fields object
                // is appended as JSON text. Example:
                // {"message":"Invalid","invalid_fields":{"name":"required"}} builds
                // "Invalid"{"name":"required"}, which the caller turns into Invalidname:required.
                parseErrorMessages(field.getValue().toString());
                errorBuilder.append(field.getValue());
            }
        }

        return errorBuilder.toString();
    }

    private void fetchTransactions(String searchKey, String sortBy, String orderBy, String filterDate) {
        // Shown at the start of every fetch and hidden again by the callbacks.
        progressBar.setVisibility(View.VISIBLE);

        String method = "GET";
        String apiKey = apiToken;
        // These values are fixed for every request. Only the search text, date range, sort column
        // and sort direction vary between calls.
        String status = "1";
        String typeTrans = "inventory_transaction_code, giver.employee_name";
        String query = searchKey;
        String fieldDay = "inventory_transaction_date";
        String dateDay = filterDate;
        String order = sortBy;
        String orderType = orderBy;

        // Cancelling the previous call makes its onFailure run with isCanceled true, which returns
        // early. A stale request therefore cannot hide the progress bar that belongs to the newer
        // one.
        if (transactionsCall != null) {
            transactionsCall.cancel();
        }
        Call<InventoryTransactionResponse> transactionsResponseCall = apiService.getReceiveList(method, apiKey, status, typeTrans, query, fieldDay, dateDay, order, orderType);
        transactionsCall = transactionsResponseCall;

        transactionsResponseCall.enqueue(new Callback<InventoryTransactionResponse>() {
            @Override
            public void onResponse(Call<InventoryTransactionResponse> call, Response<InventoryTransactionResponse> response) {
                // Both indicators are cleared before the outcome is checked, so they stop for
                // success and error alike.
                refreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    List<InventoryTransaction> transactionList = response.body().getResponses().getData();

                    // An empty data list shows the no-data image instead of an empty RecyclerView.
                    if (!transactionList.isEmpty()) {
                        noDataImage.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        // A new adapter is built for each successful response, so the whole list
                        // is replaced rather than updated in place.
                        adapter = new InventoryReceiveAdapter(transactionList, getContext());

                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                    } else {
                        noDataImage.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Only the error branch checks for a detached fragment, because the toasts
                    // need the activity as their context.
                    if (getActivity() == null) {
                        return;
                    }
                    // 404, 500 and 429 get fixed messages. The body of any other status is parsed
                    // for server messages.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(getActivity(), "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(getActivity(), "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorBuilder = new StringBuilder();

                                // errorBody().string() consumes the body, so it can be read only
                                // once. A body that is not a JSON object throws JSONException,
                                // which shows the status code instead.
                                JSONObject jsonErrorMessage = new JSONObject(response.errorBody().string());
                                // Braces and quotes are removed from the collected text, and
                                // Html.fromHtml below turns any HTML entities in it into plain
                                // characters.
                                String errorMessage = parseErrorMessages(jsonErrorMessage.toString()).replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");

                                Toast.makeText(getActivity(), "error get data : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                            }

                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<InventoryTransactionResponse> call, Throwable t) {
                // A cancelled call has been replaced by a newer fetch, which now owns the
                // indicators. Other failures just stop the indicators and show no message.
                if (call.isCanceled()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthOfYearStart, int dayOfMonthStart, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // Picker months are zero-based, hence the +1. Parsing and then formatting pads single
        // digits, so month index 2 and day 5 become -03-05 in the text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            startDate = simpleDateFormat.parse(yearStart + "-" + (monthOfYearStart + 1) + "-" + dayOfMonthStart);
            endDate = simpleDateFormat.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        startDateText = simpleDateFormat.format(startDate);
        endDateText = simpleDateFormat.format(endDate);

        // The label and the filter sent to the API use the same "start - end" text.
        dateRangeText = startDateText + " - " + endDateText;

        dateRangeLabel.setText(dateRangeText);

        dateFilter = dateRangeText;
        // dateFilter is stored first, so later searches or sort changes keep this range.
        fetchTransactions(query, sortColumn, sortOrder, dateRangeText);
    }
}
