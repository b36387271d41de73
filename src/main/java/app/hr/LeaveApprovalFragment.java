/*
 * Shows the leave-of-absence requests awaiting the user's approval as a paged, searchable,
 * sortable list with an optional date-range filter and an approve-all action. Every filter change,
 * pull-to-refresh, reload tap and return from pause goes through loadList. loadList resets to page
 * 1 and keeps the request in call; ApprovalResponseCallback then draws that page, and later pages
 * come from loadPage, which appends to the adapter. The search text, dateRange and sortColumn are
 * the shared filter state read by each reload. Texts for the approve-all dialog come from a local
 * Realm record, and the stored API token is sent with every request.
 */
package app.hr;

import android.app.AlertDialog;
import android.app.FragmentManager;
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
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.LeaveApprovalAdapter2;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.apps.HumanCloudz.model.CloudRecord;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import api.HrApiFactory;
import api.HrService;

import app.leave2.LeaveAbsence;
import app.leave2.LeaveResponse;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the listener for the date-range picker, as a RefreshListener whose onRefresh calls
 * loadPage, and as a CancelCallback that reloads page 1.
 */
public class LeaveApprovalFragment extends Fragment implements DatePickerDialog.OnDateSetListener, RefreshListener,CancelCallback {

  private HrService apiService;
    RecyclerView recyclerView;
    LeaveApprovalAdapter2 adapter;
    SwipeRefreshLayout swipeRefresh;
    TextView dateRangeText,emptyText;
    ImageButton dateRangeButton;
    Spinner sortSpinner;
    AutoTransition transition;
    ImageButton expandButton,resetButton;
    Boolean expanded;
    LinearLayout searchBox;
    RelativeLayout rootLayout,reloadLayout;
    SearchView searchView;
    /**
     * The page number loadPage sends; loadList resets it to 1, and the first-page callback
     * compares it with the last page.
     */
    int page = 1;
    LinearLayoutManager layoutManager;
  CloudRecord labels;

    String apiToken;
    String dateRange;
    String sortColumn;
    Date startDate;
    Date endDate;
    /**
     * Text gathered across parseErrorMessage calls, including recursive ones; nothing in this
     * class clears it.
     */
    StringBuilder errorMessages = new StringBuilder();
    FragmentManager fragmentManager;
    SharedPreferences prefs;
    Realm realm;
    /**
     * The newest page-1 request; ApprovalResponseCallback ignores any response that does not
     * belong to it, and onPause and onDestroy cancel it.
     */
    Call call;
    ProgressBar progressBar;

    @Override
    public void onCancel() {
        loadList(searchView.getQuery().toString(), dateRange, sortColumn);
    }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    return inflater.inflate(
        R.layout.fragment_approval_leave_of_absence,
        container,
        false);
  }
  @Override
  public void onRefresh(){
      // Requests the page held in page with the current filters; loadPage appends to the list
      // rather than replacing it.
      loadPage(searchView.getQuery().toString(), dateRange, sortColumn);
  }
    /**
     * loadPage sets loading back to false and sets lastPage once the current page equals the last
     * page; loadList clears lastPage.
     */
    boolean loading = false;
    boolean lastPage = false;
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Realm.init(getActivity());
      RealmConfiguration.Builder config = new RealmConfiguration.Builder();
      // On a schema change the local database is deleted rather than migrated, which loses its
      // stored records.
      config.deleteRealmIfMigrationNeeded();
      Realm.setDefaultConfiguration(config.build());
      realm = Realm.getDefaultInstance();
      RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
      labelQuery.equalTo("id", 1);
      // The record with id 1 holds the approve-all dialog texts; each text falls back to a
      // built-in default when its getter returns null.
      labels = labelQuery.findFirst();
    Calendar cal = Calendar.getInstance();
      cal.get(Calendar.YEAR);
      cal.get(Calendar.MONTH);
      cal.get(Calendar.DAY_OF_MONTH);
      new SimpleDateFormat("yyyy-MM-dd");
    apiService = HrApiFactory.create(getContext());
    recyclerView = (RecyclerView)getActivity().findViewById(R.id.lv_approval_leave_absence);
      emptyText  = (TextView) getActivity().findViewById(R.id.tv_no_found_approval_leave_absence);
      emptyText.setVisibility(View.GONE);
    dateRangeButton = (ImageButton) getActivity().findViewById(R.id.btn_date_range_approval);
    dateRangeText =(TextView) getActivity().findViewById(R.id.tv_date_range_approval);
      fragmentManager = getActivity().getFragmentManager();
      searchView = (SearchView) getActivity().findViewById(R.id.sv_approval);
    expandButton = (ImageButton) getActivity().findViewById(R.id.view_approval_expand);
      resetButton = (ImageButton)getActivity().findViewById(R.id.btn_reset_approval);
      progressBar = (ProgressBar) getActivity().findViewById(R.id.pb_approval_leave_absence);
      progressBar.setVisibility(View.VISIBLE);
    searchBox = (LinearLayout) getActivity().findViewById(R.id.search_box_leave_of_absence_approver);
    rootLayout = (RelativeLayout)getActivity().findViewById(R.id.root_layout_leave_absence_approver);
    sortSpinner = (Spinner)getActivity().findViewById(R.id.sp_sort_by_approval);
      swipeRefresh = (SwipeRefreshLayout) getActivity().findViewById(R.id.srl_approval_leave_absence);

      // Pull-to-refresh starts again from page 1 with the current filters.
      swipeRefresh.setOnRefreshListener(() -> loadList(searchView.getQuery().toString(), dateRange, sortColumn));
      reloadLayout = (RelativeLayout)getActivity().findViewById(R.id.rl_reload_approval_leave_absence);
      reloadLayout.setVisibility(View.GONE);
      // Tapping the reload panel, which is shown after a failed first-page load, retries that
      // load.
      reloadLayout.setOnClickListener(view1 -> loadList(searchView.getQuery().toString(), dateRange, sortColumn));
      // These defaults hold until the spinner or the date picker changes them; an empty dateRange
      // is sent unchanged.
      sortColumn = "leave_absence.created_at";
      dateRange = "";
      sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
          // Labels that match none of the cases below leave sortColumn unchanged and start no
          // load.
          String selectedLabel = sortSpinner.getSelectedItem().toString();
          switch (selectedLabel) {
              case "Employee Name":
                  sortColumn = "employee_name";
                  loadList(searchView.getQuery().toString(), dateRange, sortColumn);
                  break;
              case "Leave of Absence Date":
                  sortColumn = "leave_absence_date";
                  loadList(searchView.getQuery().toString(), dateRange, sortColumn);
                  break;
              case "Leave Absence Type":
                  sortColumn = "leave_absence_type_name";
                  loadList(searchView.getQuery().toString(), dateRange, sortColumn);
                  break;
              case "Time Created":
                  sortColumn = "leave_absence.created_at";
                  loadList(searchView.getQuery().toString(), dateRange, sortColumn);
                  break;

          }

      }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {

          }
      });
    resetButton.setOnClickListener(view12 -> {
        progressBar.setVisibility(View.VISIBLE);
        androidx.fragment.app.FragmentTransaction t = getFragmentManager().beginTransaction();
        // Detaching and reattaching rebuilds the fragment's view, so onDestroyView closes Realm
        // and onActivityCreated runs again, resetting the sort to creation time and clearing the
        // date range.
        t.detach(LeaveApprovalFragment.this).attach(LeaveApprovalFragment.this).commit();



    });
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) transition = new AutoTransition();
      expanded = false;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) transition.setDuration(200);
      // The same params object is changed and reapplied on each toggle; a height of 0 collapses
      // the search box and WRAP_CONTENT opens it.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchBox.getLayoutParams();
      expandButton.setOnClickListener(view1 -> {
          if (expanded == false) {
              // The height change is animated over 200 ms only on KitKat or later; on older
              // devices the box jumps straight to its new size.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                  TransitionManager.beginDelayedTransition(rootLayout, transition);

              params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
              searchBox.setLayoutParams(params);
              expanded = true;
              expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
          } else if (expanded == true) {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                  TransitionManager.beginDelayedTransition(rootLayout, transition);
              params.height = 0;
              searchBox.setLayoutParams(params);
              expanded = false;
              expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
          }
      });
      // A missing token yields the empty string, which is still sent with
      // every request.
      prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
      apiToken = prefs.getString("api_token", "");
      dateRangeButton.setOnClickListener(view1 -> {
          Calendar now = Calendar.getInstance();
          // The picker opens on today's date and calls onDateSet with both ends of the chosen
          // range.
          DatePickerDialog dpd = DatePickerDialog.newInstance(LeaveApprovalFragment.this,
                  now.get(Calendar.YEAR),
                  now.get(Calendar.MONTH),
                  now.get(Calendar.DAY_OF_MONTH)
          );
          dpd.show(fragmentManager, "TimePickerDialog");
      });
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {

          // Returning false leaves submit to the SearchView's default handling, since loading
          // already happens as the text changes.
          return false;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
          progressBar.setVisibility(View.VISIBLE);
          // Each keystroke starts a new page-1 request; ApprovalResponseCallback then ignores the
          // replaced request's answer because it no longer matches call.
          loadList(searchView.getQuery().toString(), dateRange, sortColumn);
          return true;
      }
  });
  }

    @Override
    public void onDestroy() {
     super.onDestroy();
        // The catch covers call still being null when no list load has started.
        try{
            call.cancel();
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Realm is closed together with the view, and onActivityCreated opens it again when the
        // view is rebuilt.
        if (realm != null && !realm.isClosed()) realm.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        try{
        call.cancel();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list when onPause cancelled the last request.
        if (call != null && call.isCanceled()) {
            loadList(searchView.getQuery().toString(), dateRange, sortColumn);
        }
    }

    /*
    setup OptionMenu
    */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
       getActivity().getMenuInflater().inflate(R.menu.menu_approve_all,menu);
       super.onCreateOptionsMenu(menu, inflater);
    }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
        // The confirmation opens for whichever item arrives here.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(),R.style.Theme_AppCompat_Light_Dialog_Alert);
        alertDialogBuilder.setMessage(labels.getApproveAllMessage()==null? "Approve all list, are you sure ?":labels.getApproveAllMessage());
        //confirm approve all
      alertDialogBuilder.setPositiveButton(
          labels.getApproveLabel()==null?"Approve":labels.getApproveLabel(),
          (dialogInterface, which) ->  {
              AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
              builder.setCancelable(false);
              android.view.LayoutInflater inflater = getLayoutInflater();
              android.view.View v = inflater.inflate(R.layout.dialog_connecting_progress, null);
              builder.setView(v);
              AlertDialog dialog = builder.create();
              dialog.show();
              // ApproveAllCallback4 receives this fragment and the non-cancelable progress dialog
              // shown above.
              apiService.approveAllLeaveAbsence(apiToken).enqueue(new ApproveAllCallback4(this,dialog));
          });

      alertDialogBuilder.create().show();
      // The dialog is shown without waiting for the user's answer, and the item is passed on to
      // the default handling.
      return super.onOptionsItemSelected(item);
  }



    // load pagination

    final void loadPage(String search, String dateRange, String sort) {
        // Fetches page number `page` and appends it to the existing adapter. The search field list
        // here matches the one in loadList.
        apiService.getLeaveAbsenceApprovalList("GET", apiToken,String.valueOf(page),"employee.employee_name, leave_absence.leave_absence_description",search,"leave_absence_date",dateRange,sort,"desc")
                .enqueue(new Callback<LeaveResponse>() {
                    @Override
                    public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> response) {
                        // Retrofit gives a null body for an error status, so the footer becomes a
                        // retry row showing the HTTP status message and nothing is appended.
                        if (response.body() == null) {
                            adapter.setShowRetry(true, response.message());
                            return;
                        }
                        adapter.hideProgress();
                        adapter.reset();

                        loading = false;
                        List<LeaveAbsence> list = response.body().getResponses().getData();
                        adapter.addItems(list);

                        // With current page 2 and last page 3, the footer spinner is shown again
                        // for the next load. At page 3 of 3, lastPage becomes true and no footer
                        // is added.
                        if (response.body().getResponses().getCurrentPage() < response.body().getResponses()
                                .getLastPage()) {

                            adapter.showProgress();
                        } else if (response.body().getResponses().getCurrentPage()
                                .equals(response.body().getResponses().getLastPage())) {
                            lastPage = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaveResponse> call, Throwable throwable) {
                        throwable.printStackTrace();
                        // The retry row shows the failure message, and onRefresh asks for the
                        // same page again.
                        adapter.setShowRetry(true,throwable.getMessage());
                    }
                });
    }
    /**
     * Parses a JSON error body and collects its top-level message and every array-valued field
     * with the brackets stripped; by recursing, it does the same for an errors object. For
     * example, an errors object holding name: ["required"] adds a line separator followed by
     * "required", with its quotes kept, because toString gives JSON text. The return value is
     * everything gathered in errorMessages so far. readTree throws IOException on malformed JSON.
     */
    public String parseErrorMessage(String body) throws IOException {
        JsonNode jsonNode;
        JsonFactory factory = new JsonFactory();
        ObjectMapper objectMapper = new ObjectMapper(factory);
        jsonNode = objectMapper.readTree(body);
        Iterator<Map.Entry<String, JsonNode>> itr = jsonNode.fields();
        while (itr.hasNext()) {
            Map.Entry<String, JsonNode> field = itr.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorMessages.append(field.getValue().toString());

            }
            if (field.getKey().equals("errors")) {
                parseErrorMessage(field.getValue().toString());
            }
            // Arrays are picked out by the first character of their JSON text; a text value starts
            // with a quote and an object with a brace, so neither of them matches.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return errorMessages.toString();
    }


    /**
     * Starts over at page 1 with a new layout manager, a hidden reload panel and a visible
     * spinner. The request's Call is kept in call before it is enqueued, so the callback's
     * identity check matches it.
     */
    public void loadList(String search, String dateRange, String sort) {
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);

        progressBar.setVisibility(View.VISIBLE);
        reloadLayout.setVisibility(View.GONE);
        call = apiService.getLeaveAbsenceApprovalList("GET", apiToken,"1","employee.employee_name, leave_absence.leave_absence_description"
                ,search,"leave_absence_date",dateRange,sort,"desc");

        // Reset before enqueue so that the callback sees page 1 when it compares it with the last
        // page.
        page = 1;
        lastPage = false;
        call.enqueue(new ApprovalResponseCallback(this,sort));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      progressBar.setVisibility(View.VISIBLE);
      try {
          startDate = dateFormat.parse(String.valueOf(year+"-" +(month +1)+"-"+day));
          endDate   = dateFormat.parse(String.valueOf(yearEnd + "-" +(monthOfYearEnd + 1)+"-"+dayOfMonthEnd));
      } catch (ParseException e) {
          e.printStackTrace();
      }
      // Parsing and then formatting pads each field, so a month of 3 and a day of 5 come out as 03
      // and 05.
      String start = dateFormat.format(startDate);
      String end = dateFormat.format(endDate);
      dateRange = start + " - " + end;
      dateRangeText.setText(dateRange);
      loadList(searchView.getQuery().toString(), dateRange, sortColumn);

  }
}
