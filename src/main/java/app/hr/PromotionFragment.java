/*
 * Lists employee promotions from the API in a RecyclerView, filtered by a search box, an optional
 * date range and a sort choice held in searchView, dateRange and sortColumn. Every control that
 * changes a filter shows the progress bar and calls loadPromotions with all three current values.
 * That call replaces the tracked call, so only the newest response updates the list. Failed calls
 * show a reload panel that repeats the request, server errors are flattened to text by
 * parseErrors, and the call is cancelled on pause and reissued on resume.
 */
package app.hr;

import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.PromotionAdapter;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.position.EmployeePosition;
import app.position.PositionResponse;
import app.post.EmployeeApi;
import app.post.PostApiFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Newest list request: loadPromotions replaces it on each load, its callback drops replies
     * from any other call, and onPause, onResume and onDestroy cancel or reissue it.
     */
    Call<PositionResponse> call;
    EmployeeApi apiService;
    RecyclerView recyclerView;
    LinearLayout seeMoreLayout;
    RelativeLayout rootLayout, reloadLayout;
    TextView emptyText, dateRangeText;
    FragmentManager fragmentManager;
    LinearLayoutManager layoutManager;
    SearchView searchView;
    String apiToken, startDateText, endDateText, dateRange, sortColumn;
    Date startDate, endDate;
    ProgressBar loadingBar;
    AutoTransition transition;
    /**
     * Whether the seeMoreLayout filter panel is open; only expandButton toggles it.
     */
    Boolean expanded;
    ImageButton expandButton, resetButton, downloadButton;
    ButtonBarLayout dateRangeButton;
    Button downloadDialogButton;
    Spinner sortSpinner;
    CheckBox effectiveDateCheck, departmentCheck, jobLevelCheck, positionCheck, officeCheck, selectAllCheck;
    /**
     * Form parts named column[0], column[1] and so on for the download request, filled by the
     * download dialog in tick order.
     */
    LinkedHashMap<String, RequestBody> columnParams = new LinkedHashMap<>();
    ArrayList<String> selectedColumns;
    /**
     * Multipart values for the download request: tokenBody is set once in onActivityCreated, the
     * rest by PromotionDownloadClickListener each time its dialog opens.
     */
    RequestBody columnBody, tokenBody, columnsBody, dateColumnBody, searchBody, dateRangeBody, sortByBody, orderBody;
    SharedPreferences prefs;

    /**
     * Collects text across the recursive calls of parseErrors; loadPromotions replaces it before
     * each parse so messages from earlier failures do not pile up.
     */
    StringBuilder errorMessages = new StringBuilder();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promotion, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstantState) {
        super.onActivityCreated(savedInstantState);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        prefs = this.getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        apiService = PostApiFactory.create(getContext());
        recyclerView = getActivity().findViewById(R.id.lv_promotion);
        seeMoreLayout = (LinearLayout) getActivity().findViewById(R.id.layout_see_more_promotion);
        emptyText = (TextView) getActivity().findViewById(R.id.tv_no_found_promotion);
        dateRangeButton = (ButtonBarLayout) getActivity().findViewById(R.id.btn_date_range_promotion);
        emptyText.setVisibility(View.GONE);

        dateRangeText = getActivity().findViewById(R.id.tv_date_range_promotion);
        fragmentManager = getActivity().getFragmentManager();
        searchView = (SearchView) getActivity().findViewById(R.id.sv_promotion);
        rootLayout = (RelativeLayout) getActivity().findViewById(R.id.root_layout_promotion);
        reloadLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_reload_promotion);
        // Retries with the filters as they stand now, not as they were when the failed call was
        // made.
        reloadLayout.setOnClickListener(v -> {
            loadPromotions(searchView.getQuery().toString(), dateRange, sortColumn);
        });
        selectedColumns = new ArrayList<>();

        layoutManager = new LinearLayoutManager(getContext());

        downloadButton = (ImageButton) getActivity().findViewById(R.id.btn_download_promotion);
        downloadButton.setVisibility(View.INVISIBLE);
        expandButton = (ImageButton) getActivity().findViewById(R.id.view_promotion_expand);
        resetButton = (ImageButton) getActivity().findViewById(R.id.btn_reset_promotion);
        // The token is read once from HCIPref here, so a token changed later is not used until
        // this setup runs again.
        tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);

        loadingBar = (ProgressBar) getActivity().findViewById(R.id.pb_promotion);
        sortSpinner = (Spinner) getActivity().findViewById(R.id.sp_sort_by_promotion);
        //default sort column name;
        sortColumn = "promotion.created_at";
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Matches on the displayed label text; a label not listed leaves sortColumn and
                // the list unchanged. Android also calls this when the spinner lays out its
                // initial selection, which can start the first load with the default sort.
                String sortName = sortSpinner.getSelectedItem().toString();
                switch (sortName) {
                    case "Time Created": {
                        loadingBar.setVisibility(View.VISIBLE);
                        sortColumn = "promotion.created_at";
                        loadPromotions(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    }
                    case "Department": {
                        loadingBar.setVisibility(View.VISIBLE);
                        sortColumn = "department.department_name";
                        loadPromotions(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    }
                    case "Job Level": {
                        loadingBar.setVisibility(View.VISIBLE);
                        sortColumn = "job_level.level_name";
                        loadPromotions(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    }
                    case "Position": {
                        loadingBar.setVisibility(View.VISIBLE);
                        sortColumn = "position.position_name";
                        loadPromotions(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    }
                    case "Office": {
                        loadingBar.setVisibility(View.VISIBLE);
                        sortColumn = "office_location.office_name";
                        loadPromotions(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    }
                    case "Effective Date": {
                        loadingBar.setVisibility(View.VISIBLE);
                        sortColumn = "promotion.effective_date";
                        loadPromotions(searchView.getQuery().toString(), dateRange, sortColumn);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The bar is hidden again only inside the loadPromotions callbacks.
        loadingBar.setVisibility(View.VISIBLE);
        //no date range filter by default
        dateRange = "";

        resetButton.setOnClickListener(v -> {
            loadingBar.setVisibility(View.VISIBLE);
            // Detaching and re-attaching the fragment tears down and rebuilds its view, so this
            // setup runs again and the search, date range, sort and panel state return to the
            // defaults set here.
            FragmentTransaction fragTransaction = getFragmentManager().beginTransaction();
            fragTransaction.detach(this);
            fragTransaction.attach(this);
            fragTransaction.commit();
        });

        //expand layout
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // The 200 ms animation is created only on KITKAT and newer, and every use below sits
            // behind the same check, so older devices resize the panel without animation.
            transition = new AutoTransition();
            transition.setDuration(200);
        }
        // One LayoutParams object is reused: the panel opens by setting its height to WRAP_CONTENT
        // and closes by setting it to 0, and setLayoutParams applies each change.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();
        expanded = false;
        expandButton.setOnClickListener(v -> {
            if (!expanded) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                seeMoreLayout.setLayoutParams(layoutParams);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (expanded) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                layoutParams.height = 0;
                seeMoreLayout.setLayoutParams(layoutParams);
                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        dateRangeButton.setOnClickListener(v -> {
            Calendar calendars = Calendar.getInstance();
            int year1 = calendars.get(Calendar.YEAR);
            int monthOfYear1 = calendars.get(Calendar.MONTH);
            int dayOfMonth1 = calendars.get(Calendar.DAY_OF_MONTH);
            // The picker starts at today's date, and the chosen range comes back to onDateSet
            // because this fragment is passed as the listener.
            DatePickerDialog dpd = DatePickerDialog.newInstance(PromotionFragment.this, year1, monthOfYear1, dayOfMonth1);
            dpd.show(fragmentManager, "TimePickerDialog");
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                loadingBar.setVisibility(View.VISIBLE);
                loadPromotions(searchView.getQuery().toString(), dateRange, sortColumn);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                loadingBar.setVisibility(View.VISIBLE);
                loadPromotions(searchView.getQuery().toString(), dateRange, sortColumn);
                return true;
            }
        });

        downloadButton.setOnClickListener(new PromotionDownloadClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a call cancelled by onPause is reissued; a call that finished or is still running
        // is left alone, so returning to the screen does not reload needlessly.
        if (call != null && call.isCanceled()) {
            loadingBar.setVisibility(View.VISIBLE);
            loadPromotions(searchView.getQuery().toString(), dateRange, sortColumn);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (call != null) {
            // Cancelling makes the callbacks return without touching the views, and lets onResume
            // see that a reload is needed.
            call.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same cancel on destroy, so a late reply does not update the views of a destroyed
        // fragment.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Walks the top-level keys of a JSON error body. It appends the raw JSON text of a "message"
     * value; for "invalid_fields" it first recurses into the value and then appends that value's
     * whole JSON text. Example: {"message":"Bad","invalid_fields":{"age":"required"}} appends
     * "Bad" with its quotes, the recursion adds nothing, then {"age":"required"} is appended; the
     * caller's stripping turns this into Badage:required. Throws IOException on text that is not
     * JSON.
     */
    public String parseErrors(String message) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(message);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            // Logs every key at error level, including keys that add nothing to the result.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorMessages.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields")) {
                // The recursion shares errorMessages, so a "message" nested inside invalid_fields
                // is appended before the invalid_fields text itself.
                parseErrors(field.getValue().toString());
                errorMessages.append(field.getValue());
            }
        }
        return errorMessages.toString();
    }

    /**
     * Builds one list request from the three filter values plus fixed arguments. It stores the
     * request in call before enqueueing so the callback can tell whether it is still the latest,
     * and hides the reload panel for the new attempt.
     */
    private void loadPromotions(String searchValue, String dateRangeValue, String sortByValue) {
        reloadLayout.setVisibility(View.GONE);
        // The fixed column list and the "promotion.effective_date" date column match what the
        // download dialog sends, and results are ordered descending by sortByValue.
        call = apiService.getEmployeePromotionList("GET", apiToken, "1", "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, position.position_name, office_location.office_name", searchValue, "promotion.effective_date", dateRangeValue, sortByValue, "desc");
        call.enqueue(new Callback<PositionResponse>() {
            @Override
            public void onResponse(Call<PositionResponse> call, Response<PositionResponse> response) {
                // Responses to any call other than the latest request in the field are ignored.
                if (call != PromotionFragment.this.call || PromotionFragment.this.call.isCanceled()) {
                    /* Request was cancelled explicitly */
                    return;
                }
                if (response.isSuccessful()) {
                    recyclerView.setLayoutManager(layoutManager);
                    /* Request was handled by a server */

                    //get response
                    List<EmployeePosition> leaveList = response.body().getResponses().getItems();
                    // A new adapter is built for each reply, so the list shows only this reply's
                    // items instead of adding to the old ones.
                    PromotionAdapter leaveAdapter = new PromotionAdapter(leaveList, getActivity());
                    //hide progress bar
                    loadingBar.setVisibility(View.GONE);
                    recyclerView.setAdapter(leaveAdapter);
                    // An empty reply still installs its adapter, which clears old rows, and then
                    // shows the no-results text.
                    if (leaveList.size() != 0) {
                        emptyText.setVisibility(View.GONE);
                    } else {
                        emptyText.setVisibility(View.VISIBLE);
                    }
                } else if (!response.isSuccessful()) {
                    //API failed
                    loadingBar.setVisibility(View.GONE);
                    reloadLayout.setVisibility(View.VISIBLE);
                    try {
                        // Reset before parsing because parseErrors appends to this field and also
                        // recurses into it.
                        errorMessages = new StringBuilder();
                        JSONObject errorJson = new JSONObject(response.errorBody().string());
                        String errorFormated = parseErrors(errorJson.toString());
                        // Braces and quotes left by the raw JSON text are removed, and
                        // Html.fromHtml turns entities and tags into plain text for the toast.
                        errorFormated = errorFormated.replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(getActivity(), Html.fromHtml(errorFormated).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PositionResponse> call, Throwable t) {
                // A cancelled latest call, as after onPause, ends here with no toast and no reload
                // panel.
                if (PromotionFragment.this.call.isCanceled()) {
                    /* Request was cancelled explicitly */
                    return;
                }
                // Any other failure is shown as a connectivity problem, with the reload panel
                // offered to retry using the current filters.
                Toast.makeText(getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
                loadingBar.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        loadingBar.setVisibility(View.VISIBLE);
        try {
            // Picker months are zero-based, hence the +1. Parsing and then formatting pads single
            // digits, so month index 2 and day 5 become "-03-05" in the text.
            startDate = simpleDateFormat.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            endDate = simpleDateFormat.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        startDateText = simpleDateFormat.format(startDate);
        endDateText = simpleDateFormat.format(endDate);

        // The "start - end" string is shown on screen and used by every later load. It is copied
        // into the download request the next time that dialog opens, and goes back to empty only
        // when this setup runs again.
        dateRange = startDateText + " - " + endDateText;
        dateRangeText.setText(dateRange);

        loadPromotions(searchView.getQuery().toString(), dateRange, sortColumn);
    }
}
