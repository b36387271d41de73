/*
 * Shows a searchable, sortable list of resignation requests filtered by an optional date range,
 * loaded from EmployeeApi.getResignList with the token saved in the "HCIPref" preferences.
 * onActivityCreated looks up the views and wires the listeners; the search box, sort spinner, date
 * range picker and reload area each call loadResigns with the current query and the dateRange and
 * sortField fields, which hold the shared filter state. loadResigns keeps only its latest call in
 * resignCall, which onPause and onDestroy cancel and onResume reissues. Error bodies are flattened
 * into a toast by parseErrorMessage.
 */
package app.hr;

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

import com.apps.HumanCloudz.adapter.ResignAdapter;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.post.EmployeeApi;
import app.post.PostApiFactory;
import app.pelvatra.ResignRequest;
import app.pelvatra.ResignRequestResponse;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

public class ResignFragment2 extends Fragment implements DatePickerDialog.OnDateSetListener {

    SearchView searchView;
    RecyclerView resignList;

    String apiToken;
    /**
     * Empty until a range is picked, then holds "start - end" in yyyy-MM-dd form; it is passed as
     * is to every load.
     */
    String dateRange;
    String startDateText;
    String endDateText;
    /**
     * Null until the sort spinner selects one of its three known labels.
     */
    String sortField;
    TextView dateRangeText;
    TextView noDataText;
    private EmployeeApi apiService;

    SharedPreferences prefs;
    LinearLayoutManager layoutManager;

    /* Displaying Calendar Picker*/
    FragmentManager fragmentManager;

    /* Calendar Data */
    Date startDate;
    Date endDate;

    RelativeLayout rootLayout;
    ButtonBarLayout dateRangeButton;
    ImageButton expandButton;
    /**
     * Records whether seeMoreLayout is open; onActivityCreated starts it as false.
     */
    Boolean expanded;
    ImageButton resetButton;

    ProgressBar loadingBar;
    RelativeLayout reloadLayout;
    Spinner sortSpinner;

    /**
     * Holds only the most recent request and is null until the first load.
     */
    Call resignCall;

    /**
     * Shared by every parseErrorMessage call, recursive ones included, and replaced by an empty
     * builder before each error is parsed in loadResigns.
     */
    StringBuilder errorMessage = new StringBuilder();

    /**
     * Collects the "message" and "invalid_fields" entries of an error JSON into errorMessage.
     */
    public String parseErrorMessage(String message) throws IOException {

        ObjectMapper mapper;
        JsonFactory jsonFactory = new JsonFactory();

        mapper = new ObjectMapper(jsonFactory);

        // Walks only the top-level fields. For "message" its JSON text, quotes included, is
        // appended; for "invalid_fields" a recursive call first parses the nested value, appending
        // any inner "message" entries, and then the nested JSON text is appended whole. Example:
        // {"message":"Invalid","invalid_fields":{"reason":"required"}} yields
        // "Invalid"{"reason":"required"}.
        JsonNode rootNode = mapper.readTree(message);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorMessage.append(field.getValue().toString());
            }


            if (field.getKey().equals("invalid_fields")) {
                message= field.getValue().toString();
                parseErrorMessage(message);
                errorMessage.append(field.getValue().toString());
            }


        }

        return errorMessage.toString();

    }

    LinearLayout seeMoreLayout;
    AutoTransition transition;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // The token defaults to an empty string when none was saved, and is read once here for
        // every later load.
        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");

        // Views are found through getActivity().findViewById, which needs the layout inflated in
        // onCreateView to be in the activity's hierarchy by now.
        seeMoreLayout = (LinearLayout) getActivity().findViewById(R.id.layout_see_more_resign);


        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");


        /**
         * Retrofit Initialization
         */
        apiService = PostApiFactory.create(getContext());


        resignList = (RecyclerView) getActivity().findViewById(R.id.rv_resign);
        noDataText = (TextView) getActivity().findViewById(R.id.tv_no_found_resign);
        dateRangeButton = (ButtonBarLayout) getActivity().findViewById(R.id.btn_date_range_resign);
        noDataText.setVisibility(View.GONE);
        dateRangeText = (TextView) getActivity().findViewById(R.id.tv_date_range_resign);
        fragmentManager = getActivity().getFragmentManager();
        searchView = (SearchView) getActivity().findViewById(R.id.sv_resign);


        expandButton = (ImageButton) getActivity().findViewById(R.id.view_resign_expand);
        resetButton = (ImageButton) getActivity().findViewById(R.id.btn_reset_resign);
        loadingBar = (ProgressBar) getActivity().findViewById(R.id.pb_resign);
        reloadLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_reload_resign);

        // Tapping the reload area, shown after a network failure, repeats the load with the
        // current filters.
        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadResigns(searchView.getQuery().toString(), dateRange, sortField);
            }
        });

        rootLayout = (RelativeLayout) getActivity().findViewById(R.id.resign_root_layout);

        sortSpinner = (Spinner) getActivity().findViewById(R.id.sp_sort_by_resign);
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected label, not its position, chooses the sort field; any label other
                // than these three leaves sortField unchanged and loads nothing. The loading bar
                // hidden here is shown again at once by loadResigns.
                String spinnerValue = sortSpinner.getSelectedItem().toString();

                switch (spinnerValue){
                    case "Time Created":
                        loadingBar.setVisibility(View.GONE);
                        sortField = "created_at";
                        loadResigns(searchView.getQuery().toString(), dateRange,sortField);
                        break;

                    case "Effective Date":
                        loadingBar.setVisibility(View.GONE);
                        sortField = "effective_date";
                        loadResigns(searchView.getQuery().toString(), dateRange,sortField);
                        break;
                    case "Reason":
                        loadingBar.setVisibility(View.GONE);
                        sortField = "reason";
                        loadResigns(searchView.getQuery().toString(), dateRange,sortField);
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        loadingBar.setVisibility(View.VISIBLE);

        // Loads made before a range is picked send an empty range.
        dateRange = "";
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loadingBar.setVisibility(View.VISIBLE);
                // Reset detaches and reattaches this fragment in one transaction, so its view is
                // torn down and rebuilt instead of each filter being cleared by hand.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(ResignFragment2.this);
                ft.attach(ResignFragment2.this);
                ft.commit();
            }
        });




        // AutoTransition and TransitionManager need API 19, so on older devices the see-more area
        // opens and closes without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }

        expanded = false;

        // The same LayoutParams object is changed and set back on each toggle; setLayoutParams is
        // what makes the new height take effect.
        final LinearLayout.LayoutParams seeMoreParams = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //If see more are collapsed
                if (!expanded) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        TransitionManager.beginDelayedTransition(rootLayout, transition);
                    }

                    // Opening sets the height to WRAP_CONTENT so the area takes its content's
                    // size; closing sets it back to 0.
                    seeMoreParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    seeMoreLayout.setLayoutParams(seeMoreParams);
                    expanded = true;
                    expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);

                }
                //If see more are expanded
                else if (expanded) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        TransitionManager.beginDelayedTransition(rootLayout, transition);
                    }

                    seeMoreParams.height = 0;
                    seeMoreLayout.setLayoutParams(seeMoreParams);
                    expanded = false;
                    expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);

                }

            }
        });

        //Implement date range into textview by clicking
        dateRangeButton.setOnClickListener(view -> {

            Calendar calendar = Calendar.getInstance();
            DatePickerDialog datePickerDialog;
            // The picker opens on today's date and reports both ends of the chosen range to
            // onDateSet on this fragment.
            datePickerDialog = DatePickerDialog.newInstance(
                    ResignFragment2.this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );

            datePickerDialog.show(fragmentManager, "TimePickerDialog");
        });


        // Submitting and every change to the text both start a new load, so typing sends one
        // request per change; the identity check in loadResigns drops the older ones.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {

                loadingBar.setVisibility(View.VISIBLE);
                loadResigns(searchView.getQuery().toString(), dateRange, sortField);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                loadingBar.setVisibility(View.VISIBLE);
                loadResigns(searchView.getQuery().toString(), dateRange, sortField);

                return true;
            }
        });

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_resign, container, false);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // Before the first load resignCall is null; the resulting NullPointerException is
            // caught and logged.
            resignCall.cancel();
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try{
            // Cancelling here makes the pending call report to onFailure as cancelled, which
            // onResume then takes as the sign to reload.
            resignCall.cancel();
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list when onPause cancelled the last request.
        if (resignCall != null && resignCall.isCanceled()) {
            loadResigns(searchView.getQuery().toString(), dateRange, sortField);
        }
    }

    /**
     * @param query : query of search view
     * @param dateRange : Date range String with format start_date - end_date
     * @param sortField : Sort field
     */
    private void loadResigns(String query, String dateRange, String sortField) {

        // Each load hides the reload area and shows the loading bar; the handlers hide the bar
        // again on every path except a cancelled or outdated call.
        reloadLayout.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);

        // A new LinearLayoutManager is set on every load, replacing the previous one.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        resignList.setLayoutManager(layoutManager);


        // The query, dateRange and sortField are passed through unchanged; the other arguments are
        // fixed strings, with the order always "desc".
        resignCall = apiService.getResignList(
                "GET",
                apiToken,
                "1",
                "reason, current_approver.employee_name, approve_status.param_name",
                query,
                "effective_date",
                dateRange,
                sortField,
                "desc");


        // Each call replaces resignCall, so onPause and onDestroy can only cancel the most recent
        // request. An answer to an earlier request that arrives afterwards is dropped.
        resignCall.enqueue(new Callback<ResignRequestResponse>() {
            @Override
            public void onResponse(Call<ResignRequestResponse> call, Response<ResignRequestResponse> response) {
                if (call != resignCall) return;

                if (response.isSuccessful()) {

                    // Each successful answer builds a new ResignAdapter from the payload items,
                    // replacing whatever list was shown.
                    List<ResignRequest> actionList = response.body().getPayload().getItems();


                    ResignAdapter resignAdapter = new ResignAdapter(actionList, getActivity());
                    loadingBar.setVisibility(View.GONE);
                    resignList.setAdapter(resignAdapter);

                    // An empty item list still sets an adapter but also shows the no-data text.
                    if (actionList.size() == 0) {
                        noDataText.setVisibility(View.VISIBLE);
                    } else {
                        noDataText.setVisibility(View.GONE);
                    }


                } else {
                    loadingBar.setVisibility(View.GONE);
                    try {
                        // Every unsuccessful status code, not only validation errors, goes through
                        // this parse; the builder is emptied first so text from an earlier error
                        // does not carry over.
                        errorMessage = new StringBuilder();


                        JSONObject jObjError = new JSONObject(response.errorBody().string());

                        // Braces and double quotes are stripped and the rest passes through
                        // Html.fromHtml; the parseErrorMessage example becomes
                        // Invalidreason:required.
                        String resultErrorMessage = parseErrorMessage(jObjError.toString())
                                .replace("{","").replace("}","").replace("\"","");

                        Toast.makeText(getActivity(), Html.fromHtml(resultErrorMessage).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        // Unreadable or non-JSON error bodies fall back to a fixed message.
                        Toast.makeText(getContext(), "Some thing wrong !", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }




                }
            }

            @Override
            public void onFailure(Call<ResignRequestResponse> call, Throwable t) {

                // Retrofit also reports a cancelled call here. One cancelled by onPause or
                // onDestroy is no failure, so nothing is shown; onResume loads again. A failed
                // earlier request is dropped, as its answer would be.
                if (call.isCanceled() || call != resignCall) return;
                Toast.makeText(getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
                loadingBar.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);

            }
        });

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        // Months from the picker are zero-based, hence the +1. The parts are not zero-padded, so
        // month index 2 and day 7 give "-3-7"; parsing and reformatting with yyyy-MM-dd turns them
        // into "03" and "07".
        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        String dateEnd = yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd;

        loadingBar.setVisibility(View.VISIBLE);

        try {
            startDate = formatter.parse(date);
            endDate = formatter.parse(dateEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        startDateText = formatter.format(startDate);
        endDateText = formatter.format(endDate);
        // The range text is both shown on screen and sent as the filter for an immediate reload.
        dateRange = startDateText + " - " + endDateText;
        dateRangeText.setText(dateRange);
        loadResigns(searchView.getQuery().toString(), dateRange, sortField);
    }


}
