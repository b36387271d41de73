/*
 * Shows the resignation requests awaiting approval and lets the user search, sort and date-filter
 * them through a modal. onCreate loads UI labels from the local Realm record with id 1, reads the
 * API token, and calls loadResignations. Pull-to-refresh and an "approve_success" result from the
 * detail screen call loadResignations again, each time with the shared query fields. When an
 * "id_ref" extra is given, the list is narrowed to that record and its details open automatically,
 * or the screen closes if nothing comes back. parseErrors turns error responses into toast text.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.approval3.ResignationApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import app.post.EmployeeApi;
import app.post.PostApiFactory;
import app.resign.ResignRequest;
import app.resign.ResignResponse;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResignationApprovalActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    ImageView backButton;
    TextView moduleName;
    ImageView mainItemIcon;
    ImageView noDataImage;
    RecyclerView historyList;
    SwipeRefreshLayout swipeRefresh;

    LinearLayoutManager layoutManager;
    private EmployeeApi apiService;
    SharedPreferences prefs;
    String apiToken;
    CloudRecord labels;
    Realm realm;
    private ProgressDialog loadingDialog;

    Button searchButton;
    TextInputEditText searchInput;
    ImageView clearSearchButton;
    TextView filterLabel;
    TextView sortLabel;
    Spinner filterSpinner;
    Spinner sortSpinner;
    TextView dateRangeLabel;
    TextView dateRangeText;
    /**
     * Text of the last range picked in onDateSet. It is written back into the date field when the
     * modal reopens; empty means no range was picked.
     */
    String dateRangeSelection = "";
    String dateRange;
    LinearLayout descAction;
    LinearLayout ascAction;
    ImageView descIcon;
    ImageView ascIcon;
    TextView descLabel;
    TextView ascLabel;

    String searchValue;
    /**
     * Sent with each request right after the "effective_date" argument. It is reset to empty in
     * onCreate and whenever the modal reopens with a picked range.
     */
    String dateRangeFilter;
    String sortColumn;
    String sortOrder;
    /**
     * Restored into the search box each time the modal opens; while it is empty the box keeps its
     * hint.
     */
    String searchQuery = "";
    /**
     * Shared accumulator that parseErrors appends to, including during its recursive calls.
     * Callers replace it before each parse so that text from an earlier error does not repeat.
     */
    StringBuilder errorMessages = new StringBuilder();
    /**
     * The latest list request. onFailure checks its cancel flag to decide whether to report the
     * failure.
     */
    Call activeCall;

    /**
     * Position in the sort spinner that is reapplied when the modal opens. It indexes the
     * sortOptions array, where 0 is the time-created option.
     */
    int sortSelection = 0;
    /**
     * Empty means the full list. A non-empty value selects the filtered endpoint and enables the
     * automatic detail opening and closing in loadResignations.
     */
    String refId = "";
    /**
     * When true and refId is set, a non-empty result opens the details of the first returned
     * record.
     */
    boolean openDetailOnLoad = true;

    /**
     * A new non-cancellable dialog is created on each call and the field points at the newest one.
     * The response callbacks dismiss whichever dialog the field holds at that moment.
     */
    private void showLoading() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in loadResignations. Only the
        // "approve_success" value triggers a reload; a cancelled or different result leaves the
        // list as it is.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("value_code");
                switch (result) {
                    case "approve_success":
                        loadResignations(
                                searchValue,
                                dateRangeFilter,
                                sortColumn,
                                sortOrder,
                                refId
                        );
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resignation_approval);
        // Realm must be initialised before the default configuration is set and an instance is
        // opened. If the stored schema does not match, deleteRealmIfMigrationNeeded deletes the
        // local database instead of migrating it.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        // labels is the single CloudRecord with id 1. Its getters are null-checked one by one, but
        // the record itself is used as though present.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // The token defaults to an empty string when none is saved and is sent with every list
        // request.
        apiToken = prefs.getString("api_token", "");
        apiService = PostApiFactory.create(this);

        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        backButton = findViewById(R.id.back_button);
        moduleName = findViewById(R.id.modul_name);
        mainItemIcon = findViewById(R.id.main_item_ic);
        noDataImage = findViewById(R.id.image_no_data);
        historyList = findViewById(R.id.lv_history);
        swipeRefresh = findViewById(R.id.srl_history);

        // The pattern used for all labels: a null stored label falls back to a fixed English text.
        moduleName.setText(labels.getApprovalResignationLabel() == null ? "Approval Resignation" : labels.getApprovalResignationLabel());
        // Initial query: no search text, no date range, and newest created first.
        searchValue = "";
        dateRangeFilter = "";
        sortColumn = "created_at";
        sortOrder = "desc";
        Intent intent = getIntent();

        // getStringExtra returns null when the extra is absent, and that case is turned into the
        // empty string that the refId checks expect.
        refId = intent.getStringExtra("id_ref") == null ? "" : intent.getStringExtra("id_ref");

        backButton.setOnClickListener(v -> finish());
        loadResignations(
                searchValue,
                dateRangeFilter,
                sortColumn,
                sortOrder,
                refId
        );
        // Refresh reads the fields at the moment of the swipe, so sort or order changes made in
        // the modal apply even if Search was not pressed.
        swipeRefresh.setOnRefreshListener(() -> loadResignations(
                searchValue,
                dateRangeFilter,
                sortColumn,
                sortOrder,
                refId
        ));
        mainItemIcon.setOnClickListener(view -> {
                // The modal is rebuilt on every tap, and its views are rebound to the activity
                // fields, so the highlight methods and the listeners act on the modal currently
                // shown.
                final Dialog searchModal = new Dialog(ResignationApprovalActivity.this);
                searchModal.setContentView(R.layout.search_modal_new);
                searchModal.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                filterLabel = searchModal.findViewById(R.id.lang_filter_tv);
                filterSpinner = searchModal.findViewById(R.id.spin_filter);
                sortLabel = searchModal.findViewById(R.id.lang_sort_tv);
                sortSpinner = searchModal.findViewById(R.id.spin_sort);
                dateRangeLabel = searchModal.findViewById(R.id.lang_date_range_tv);
                dateRangeText = searchModal.findViewById(R.id.txtdate_range);
                searchInput = searchModal.findViewById(R.id.txtsearch);
                clearSearchButton = searchModal.findViewById(R.id.clear_search);
                searchButton = searchModal.findViewById(R.id.btnSearch);

                descAction = searchModal.findViewById(R.id.desc_action);
                ascAction = searchModal.findViewById(R.id.asc_action);
                descIcon = searchModal.findViewById(R.id.iv_desc_icon);
                ascIcon = searchModal.findViewById(R.id.iv_asc_icon);

                descLabel = searchModal.findViewById(R.id.tv_desc_label);
                ascLabel = searchModal.findViewById(R.id.tv_asc_label);

                // This screen has no filter option; only sort and date range are offered.
                filterLabel.setVisibility(View.GONE);
                filterSpinner.setVisibility(View.GONE);
                sortLabel.setVisibility(View.VISIBLE);
                sortSpinner.setVisibility(View.VISIBLE);
                dateRangeLabel.setVisibility(View.VISIBLE);
                dateRangeText.setVisibility(View.VISIBLE);

                searchInput.setHint(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());
                searchButton.setText(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());
                descLabel.setText(labels.getDescendingLabel() == null ? "Descending" : labels.getDescendingLabel());
                ascLabel.setText(labels.getAscendingLabel() == null ? "Ascending" : labels.getAscendingLabel());
                filterLabel.setText(labels.getFilterLabel() == null ? "Filter" : labels.getFilterLabel());
                sortLabel.setText(labels.getSortLabel() == null ? "Sort" : labels.getSortLabel());
                dateRangeLabel.setText(labels.getDateRangeLabel() == null ? "Date Range" : labels.getDateRangeLabel());
                // Either branch ends with "..", the default "Date.." or the stored label with ".."
                // appended.
                dateRangeText.setText(labels.getDateLabel() == null ? "Date.." : labels.getDateLabel() + "..");

                // The order of this array defines the spinner positions stored in sortSelection,
                // from 0 for time created to 5 for effective date.
                String[] sortOptions = {
                        labels.getTimeCreatedLabel() == null ? "Time Created" : labels.getTimeCreatedLabel(),
                        labels.getEmployeeCodeLabel() == null ? "Employee Code" : labels.getEmployeeCodeLabel(),
                        labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel(),
                        labels.getDepartmentLabel() == null ? "Department" : labels.getDepartmentLabel(),
                        labels.getJobLevelLabel() == null ? "Job Level" : labels.getJobLevelLabel(),
                        labels.getEffectiveDateLabel() == null ? "Effective Date" : labels.getEffectiveDateLabel()
                };
                ArrayAdapter<String> adapterSortOptions = new ArrayAdapter<>(ResignationApprovalActivity.this, android.R.layout.simple_spinner_dropdown_item, sortOptions);
                sortSpinner.setAdapter(adapterSortOptions);

                if (!searchQuery.equals("")) {
                    searchInput.setText(searchQuery);
                }
                // When a range was picked earlier, its text is shown again and dateRangeFilter is
                // set to empty.
                if (!dateRangeSelection.equals("")) {
                    dateRangeText.setText(dateRangeSelection);
                    dateRangeFilter="";
                }
                // Any sortOrder other than "desc" is shown as ascending.
                if (sortOrder.equals("desc")) {
                    highlightDescending();
                } else {
                    highlightAscending();
                }

                // The toggles change sortOrder at once, before Search is pressed, so the next load
                // from any path uses the new order.
                descAction.setOnClickListener(v -> {
                    sortOrder="desc";
                    highlightDescending();
                });
                ascAction.setOnClickListener(v -> {
                    sortOrder="asc";
                    highlightAscending();
                });

                // Each listener receives this activity so it can reach the shared fields. Only the
                // search listener also gets the modal, which it needs to close.
                clearSearchButton.setOnClickListener(new ResignationApprovalResetListener(ResignationApprovalActivity.this));

                // The last chosen position is restored before the selection listener is attached.
                sortSpinner.setSelection(sortSelection);
                sortSpinner.setOnItemSelectedListener(new ApprovalFilterListener(ResignationApprovalActivity.this));
                dateRangeText.setOnClickListener(new ResignationApprovalDatePickerListener(ResignationApprovalActivity.this));
                searchButton.setOnClickListener(new ResignationApprovalSubmitListener(ResignationApprovalActivity.this, searchModal));

                searchModal.show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The instance opened in onCreate is closed here. The isClosed check avoids closing it
        // twice.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    // Appends "message" and array values of an error JSON (walking into "errors") to errorMessages.
    public String parseErrors(String jsonString) throws IOException {
        // Jackson walks the JSON tree here. Values keep their JSON form in toString, so strings
        // come with their quotes.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonString);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());
            // Example: for {"message":"Invalid","errors":{"name":["required"]}}, "message" appends
            // "Invalid" with its quotes.
            if (field.getKey().equals("message")) {
                errorMessages.append(field.getValue().toString());
            }
            // The "errors" value is an object, so it is parsed again through a recursive call, and
            // its array fields append to the same errorMessages.
            if (field.getKey().equals("errors")) {
                parseErrors(field.getValue().toString());
            }
            // Array values are added on a new line with their brackets removed. In the example,
            // name adds a line separator followed by "required" with its quotes; the caller strips
            // those quotes afterwards.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        // The result holds everything appended since the caller last reset errorMessages, not just
        // the text from this call.
        return errorMessages.toString();
    }

    /**
     * The parameters shadow the fields of the same names, and callers pass those fields. Inside
     * the response callback, refId is the value captured when the call was made.
     */
    final void loadResignations(
            String searchValue,
            String dateRangeFilter,
            String sortColumn,
            String sortOrder,
            String refId
    ) {
        showLoading();

        // A new layout manager is set on every load, before the adapter is replaced in the
        // response callback.
        layoutManager = new LinearLayoutManager(this);
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);

        // An empty refId selects the full-list endpoint. Otherwise the filtered endpoint is used,
        // with the same fixed arguments plus refId at the end.
        if (refId.equals("")) {
            activeCall = apiService.getPelvaTraList(
                    "GET",
                    apiToken,
                    "1",
                    "employee_code, employee_name, department_name, level_name",
                    searchValue,
                    "effective_date",
                    dateRangeFilter,
                    sortColumn,
                    sortOrder
            );
        } else {
            activeCall = apiService.getPelvaTraFilteredList(
                    "GET",
                    apiToken,
                    "1",
                    "employee_code, employee_name, department_name, level_name",
                    searchValue,
                    "effective_date",
                    dateRangeFilter,
                    sortColumn,
                    sortOrder,
                    refId
            );
        }
        activeCall.enqueue(new Callback<ResignResponse>() {
            @Override
            public void onResponse(Call<ResignResponse> call, Response<ResignResponse> response) {
                // On any HTTP response the loading dialog is closed and the refresh indicator is
                // stopped before the status is examined.
                loadingDialog.dismiss();
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful()) {
                    // Records are read from body().getResponses().getData() on a successful
                    // response.
                    List<ResignRequest> pelvaTra = response.body().getResponses().getData();
                    // An empty result shows the no-data image. With a refId, it also shows a toast
                    // and closes the screen, because the referenced request was not returned.
                    if (pelvaTra.isEmpty()) {
                        noDataImage.setVisibility(View.VISIBLE);
                        historyList.setVisibility(View.GONE);
                        if (!refId.equals("")) {
                            Toast.makeText(ResignationApprovalActivity.this, "Data approval doesn't exist !", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        historyList.setVisibility(View.VISIBLE);
                        noDataImage.setVisibility(View.GONE);
                        // The adapter is rebuilt from the fresh list on every successful non-empty
                        // load.
                        ResignationApprovalAdapter adapter = new ResignationApprovalAdapter(pelvaTra, ResignationApprovalActivity.this);
                        historyList.setAdapter(adapter);
                        if (!refId.equals("")) {
                            if (openDetailOnLoad) {
                                // Only the first record is opened. Its approval entries are copied
                                // into an ArrayList so that putExtra stores them as a Serializable
                                // extra.
                                ArrayList documentApprovals = new ArrayList<>(pelvaTra.get(0).getDocumentApprovals());
                                Intent passData = new Intent(ResignationApprovalActivity.this, ResignationApprovalDetailsActivity.class);
                                passData.putExtra("employee_code", pelvaTra.get(0).getEmployeeCode());
                                passData.putExtra("employee_name", pelvaTra.get(0).getEmployeeName());
                                passData.putExtra("departement_name", pelvaTra.get(0).getDepartmentName());
                                passData.putExtra("level_name", pelvaTra.get(0).getJobLevelName());
                                passData.putExtra("id_resign", pelvaTra.get(0).getId().toString());
                                passData.putExtra("date_resign", pelvaTra.get(0).getEffectiveDate());
                                passData.putExtra("reason_resign", pelvaTra.get(0).getReason());
                                passData.putExtra("status_resign", pelvaTra.get(0).getApproveStatusName());
                                passData.putExtra("documentApprovals", documentApprovals);
                                // Request code 1 routes the detail screen's result back to
                                // onActivityResult, which reloads the list after an approval.
                                startActivityForResult(passData, 1);
                            }
                        }
                    }
                } else {
                    // 404, 500 and 429 get fixed messages; every other failing status goes through
                    // parseErrors.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(ResignationApprovalActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(ResignationApprovalActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(ResignationApprovalActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // Reset before parsing because parseErrors only appends.
                                errorMessages = new StringBuilder();
                                JSONObject jsonRESULTS = new JSONObject(response.errorBody().string());
                                // Braces and quotes left from the JSON text are removed, and
                                // Html.fromHtml renders any markup before the text goes into the
                                // toast.
                                String message = parseErrors(jsonRESULTS.toString())
                                        .replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");
                                Toast.makeText(ResignationApprovalActivity.this, "error get data : " + Html.fromHtml(message), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(ResignationApprovalActivity.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResignResponse> call, Throwable t) {
                loadingDialog.dismiss();
                // For a cancelled call the dialog is still dismissed, but no toast is shown and
                // the refresh indicator is not touched.
                if (!activeCall.isCanceled()) {
                    swipeRefresh.setRefreshing(false);
                    Toast.makeText(ResignationApprovalActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = dateFormat.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            endDate = dateFormat.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The range is shown as "start - end" and saved in dateRangeSelection so that the modal
        // shows it again. dateRangeFilter is not changed here.
        dateRange = dateFormat.format(startDate) + " - " + dateFormat.format(endDate);
        dateRangeText.setText(dateRange);
        dateRangeSelection = dateRange;
    }

    /**
     * Marks ascending as active: the descending box, icon and text turn grey and the ascending
     * ones turn blue and white. Devices before JELLY_BEAN use setBackgroundDrawable. LOLLIPOP and
     * later load drawables with the app theme.
     */
    void highlightAscending() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        } else {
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
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }
    }

    /**
     * Mirror of highlightAscending: descending becomes blue with a white icon and text, and
     * ascending turns grey, with the same version branches.
     */
    void highlightDescending() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        } else {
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
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }
    }
}
