/*
 * Lists the user's PPh21 history records and exports chosen columns to a spreadsheet file. A
 * change of the sort spinner or of the search text calls loadHistory. loadHistory builds a list
 * request from the query and sortColumn, stores it in historyCall and, on success, swaps in a new
 * Pph21Adapter2, dropping responses to any older call. The download button opens a dialog whose
 * checkboxes pick the columns; confirm turns them into column[i] parts and passes the request to
 * DownloadCallback, which writes the file. The confirm and dismiss handlers share selectedColumns
 * and columnParams, and both clear them.
 */
package app.hr;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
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

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.Pph21Adapter2;
import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.payroll3.Pph21Record;
import app.payroll3.Pph21Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.tax.TaxApi;
import app.tax.TaxApiFactory;

public class PphHistoryFragment extends Fragment {

    Spinner sortSpinner;
    RecyclerView historyList;
    ProgressBar progressBar;
    TextView noDataText;
    SearchView searchView;
    LinearLayout searchBox;
    ImageButton expandButton;
    ImageButton downloadButton;
    RelativeLayout rootLayout;
    LinearLayout dialogRootLayout;
    LinearLayoutManager layoutManager;
    CheckBox periodCheckBox;
    CheckBox amountYearCheckBox;
    CheckBox amountMonthCheckBox;
    CheckBox descriptionCheckBox;
    CheckBox selectAllCheckBox;
    Button downloadConfirmButton;

    /**
     * These are multipart text parts for the download request; they are rebuilt each time the
     * download dialog opens.
     */
    RequestBody periodBody;
    /**
     * Holds the last part made in the confirm loop; each part is also put into columnParams.
     */
    RequestBody pendingSelectBody;
    RequestBody apiTokenBody;
    RequestBody searchBody;
    RequestBody sortBody;
    RequestBody descBody;

    Pph21Adapter2 adapter;
    AutoTransition transition;
    TaxApi apiService;
    /**
     * The most recent list request; both callbacks compare against it so that stale responses are
     * ignored.
     */
    Call<Pph21Response> historyCall;

    /**
     * Keys run "column[0]", "column[1]" and so on, and LinkedHashMap keeps them in insertion
     * order, so the columns reach the request in the order they were added.
     */
    LinkedHashMap<String, RequestBody> columnParams = new LinkedHashMap<>();

    /**
     * Tracks whether the search box is open; the expand button reads it and flips it.
     */
    boolean expanded;
    /**
     * Stays null until the spinner first reports a selection; search and download then reuse the
     * last chosen column.
     */
    String sortColumn;
    String apiToken;
    SharedPreferences prefs;

    /**
     * Refilled from the checkboxes on each confirm press and emptied again on dismiss.
     */
    ArrayList<String> selectedColumns;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        apiService = TaxApiFactory.create(getContext());
        prefs = getContext().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Reads api_token from HCIPref, or an empty string when none is stored.
        apiToken = prefs.getString("api_token", "");

        historyList = (RecyclerView) getActivity().findViewById(R.id.rv_pph21);
        progressBar = (ProgressBar) getActivity().findViewById(R.id.pb_history_pph21);
        noDataText = (TextView) getActivity().findViewById(R.id.tv_no_data_pph21);
        searchView = (SearchView) getActivity().findViewById(R.id.srch_history_pph21);
        searchBox = (LinearLayout) getActivity().findViewById(R.id.search_box_pph21);
        expandButton = (ImageButton) getActivity().findViewById(R.id.view_pph21_expand);
        rootLayout = (RelativeLayout) getActivity().findViewById(R.id.root_pph21);
        sortSpinner = (Spinner) getActivity().findViewById(R.id.sp_sort_by_history_pph21);
        downloadButton = (ImageButton) getActivity().findViewById(R.id.btn_download_pph21);

        // A single manager is created here and set on the list again on each successful load.
        layoutManager = new LinearLayoutManager(getContext());

        expanded = false;
        selectedColumns = new ArrayList<>();

        sortSpinner.setSelection(0);

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen item's text is matched against four labels; any other text leaves
                // sortSelected at -1, and then nothing is loaded and sortColumn stays as it was.
                String selectedCase = sortSpinner.getSelectedItem().toString();
                int sortSelected = -1;

                switch (selectedCase) {
                    case "Time Created":
                        sortSelected = 0;
                        break;
                    case "Pph21 Period":
                        sortSelected = 1;
                        break;
                    case "Amount Year":
                        sortSelected = 2;
                        break;
                    case "Amount Month":
                        sortSelected = 3;
                        break;
                }

                // Example: choosing "Amount Year" gives 2, sets sortColumn to amount_year and
                // reloads with the current search text.
                if (sortSelected == 0) {
                    sortColumn = "pph21.updated_at";
                    loadHistory(searchView.getQuery().toString(), sortColumn);
                } else if (sortSelected == 1) {
                    sortColumn = "pph21_period";
                    loadHistory(searchView.getQuery().toString(), sortColumn);
                } else if (sortSelected == 2) {
                    sortColumn = "amount_year";
                    loadHistory(searchView.getQuery().toString(), sortColumn);
                } else if (sortSelected == 3) {
                    sortColumn = "amount_month";
                    loadHistory(searchView.getQuery().toString(), sortColumn);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, because each
                // keystroke has already reloaded the list.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // One request is made per text change. Only the response to the latest request
                // replaces the adapter.
                loadHistory(newText, sortColumn);
                return true;
            }
        });

        // AutoTransition and beginDelayedTransition exist only from KitKat onward; on older
        // versions the box changes height without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }

        // The same LayoutParams object is edited in each branch and applied again, and
        // setLayoutParams makes the new height take effect.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchBox.getLayoutParams();
        expandButton.setOnClickListener(view -> {
            if (!expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }

                // Open means the height follows the content. The closed branch sets the height to
                // 0, which hides the box while keeping it in the layout.
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                searchBox.setLayoutParams(params);

                expanded = true;

                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }

                params.height = 0;
                searchBox.setLayoutParams(params);

                expanded = false;

                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        downloadButton.setOnClickListener(view -> {
            // A new Dialog and new checkbox references are created on every press, so the fields
            // always point at the latest dialog's views.
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_download_pph21);

            dialog.setTitle("Choose Field To Download");

            //params for download
            periodBody =
                    RequestBody.create(MediaType.parse("text/plain"), "pph21_period, pph21_description");  //set pph21 filter
            // The search text and sortColumn are captured here, when the dialog opens, so changes
            // made while it is open are not sent.
            searchBody =
                    RequestBody.create(MediaType.parse("text/plain"), searchView.getQuery().toString());   //set search filter
            apiTokenBody =
                    RequestBody.create(MediaType.parse("text/plain"), apiToken);   //set api_token
            sortBody =
                    RequestBody.create(MediaType.parse("text/plain"), sortColumn); //set sorting column
            descBody =
                    RequestBody.create(MediaType.parse("text/plain"), "desc"); //set descend/ascend sorting

            //link check box in dialog to object
            periodCheckBox = (CheckBox) dialog.findViewById(R.id.cb_pph21_period);
            amountYearCheckBox = (CheckBox) dialog.findViewById(R.id.cb_pph21_amount_year);
            amountMonthCheckBox = (CheckBox) dialog.findViewById(R.id.cb_pph21_amount_month);
            descriptionCheckBox = (CheckBox) dialog.findViewById(R.id.cb_pph21_description);
            selectAllCheckBox = (CheckBox) dialog.findViewById(R.id.cb_pph21_select_all);
            downloadConfirmButton = (Button) dialog.findViewById(R.id.btn_download_pph21_dialog);
            dialogRootLayout = (LinearLayout) dialog.findViewById(R.id.root_layout_pph21_dialog);

            //select all checkbox
            selectAllCheckBox.setOnClickListener(new SelectAllListener(this));

            // Each confirm rebuilds the selection from scratch, so a second press sends the boxes
            // checked at that moment rather than adding to the earlier selection.
            downloadConfirmButton.setOnClickListener(itemView -> {
                selectedColumns.clear();
                columnParams.clear();

                //check status of checkbox in dialog
                if (periodCheckBox.isChecked()) {
                    // Column names come from string resources and are added in a fixed order:
                    // period, amount year, amount month, then description.
                    selectedColumns.add(getString(R.string.pph21_period));
                }
                if (amountYearCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.amount_year));
                }
                if (amountMonthCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.amoount_month));
                }
                if (descriptionCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.pph21_description));
                }

                // With no box checked, the loop below adds nothing and the request goes out with
                // an empty column map.
                Snackbar.make(dialogRootLayout, "Download started",
                        Snackbar.LENGTH_LONG).show();

                //put the params download into the column map
                for (int i = 0; i < selectedColumns.size(); i++) {
                    // Example: if period and description are checked, column[0] is the period name
                    // and column[1] is the description name, because indexes follow the list and
                    // not the checkbox.
                    pendingSelectBody =
                            RequestBody.create(MediaType.parse("text/plain"), selectedColumns.get(i));
                    columnParams.put("column[" + i + "]", pendingSelectBody);
                }

                //api download
                apiService.downloadPph21(
                        columnParams,
                        apiTokenBody,
                        periodBody,
                        searchBody,
                        sortBody,
                        descBody
                ).enqueue(new DownloadCallback(this, dialog));
            });

            //on close dialog
            dialog.setOnDismissListener(itemDialog -> {
                // Any dismissal, including the one DownloadCallback performs, empties both
                // collections so that the next dialog starts with no selection.
                selectedColumns.clear();
                columnParams.clear();
            });
            dialog.show();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_pph21, container,
                false);
    }


    /**
     * Hides the no-data text, shows the progress bar and sends a list request with fixed method,
     * "1" and field arguments, filtered by filter and sorted in descending order by sort.
     * historyCall is assigned before enqueue so that the callbacks can tell when a newer request
     * has replaced it.
     */
    private void loadHistory(String filter, String sort) {
        noDataText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        historyCall = apiService.getPph21List(
                "GET",
                apiToken,
                "1",
                "pph21_period, pph21_description",
                filter,
                sort,
                "desc"
        );
        historyCall.enqueue(new Callback<Pph21Response>() {

            @Override
            public void onResponse(Call<Pph21Response> call, Response<Pph21Response> response) {
                // A newer loadHistory call has replaced historyCall, so this response is discarded
                // and the newer one updates the view.
                if (call != historyCall) return;
                if (response.isSuccessful()) {
                    historyList.setLayoutManager(layoutManager);

                    List<Pph21Record> data = response.body().getResponses().getData();

                    // The off-screen view cache is sized to the list length, so that many
                    // off-screen rows are kept without being rebound.
                    historyList.setItemViewCacheSize(data.size());

                    adapter = new Pph21Adapter2(data, getActivity());
                    historyList.setAdapter(adapter);

                    progressBar.setVisibility(View.GONE);

                    // An empty result shows the no-data text. The progress bar is hidden on every
                    // path that is not discarded.
                    if (data.size() == 0) {
                        noDataText.setVisibility(View.VISIBLE);
                    } else {
                        noDataText.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Pph21Response> call, Throwable t) {
                // Stale calls are dropped as in onResponse; getActivity is also checked because it
                // returns null after detach.
                if (call != historyCall || getActivity() == null) return;
                Toast.makeText(getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
