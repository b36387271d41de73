/*
 * Shows the signed-in user's payroll records one at a time and lets the user page through them,
 * open a breakdown list, fetch a PDF slip and export chosen columns. onCreate loads translated
 * labels from a Realm record and falls back to English text wherever a label is null. It then
 * requests the first page of records, sorted by payroll period, descending. Search, sort and
 * date-range choices are kept in activity fields that both the export request and the search
 * dialog read. The current record is chosen by currentIndex, and bindPayroll and bindPayrollList
 * must both run after it changes so the card and the breakdown list stay in step.
 */
package com.apps.HumanCloudz.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.apps.HumanCloudz.adapter.PayrollDetailAdapter2;
import com.apps.HumanCloudz.model.CloudRecord;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.payroll2.PayrollRecord;
import app.payroll2.PayrollResponse;

import com.apps.HumanCloudz.api.PayrollApi;
import com.apps.HumanCloudz.api.PayrollApiFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Is also the range listener for the date picker; onDateSet writes the chosen range into the
 * fields that later requests use.
 */
public class PayrollActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    /**
     * Request code passed with the permission request in onCreate, so a permission result can be
     * matched to it.
     */
    private static final int PERMISSION_REQUEST_CODE = 300;
    ImageView backButton, emptyImage, previousButton, nextButton, mainItemIcon, downloadIcon;
    Button detailButton, downloadPdfButton, downloadButton, searchButton;
    TextView periodView, amountView, transferDateView, cutOffView, allowanceDateView, descriptionView, filterLabel, sortLabel, dateRangeLabel, dateRangeText, descLabel, ascLabel;
    RelativeLayout headerLayout, rootLayout;
    ListView detailList;
    CardView cardView;
    /**
     * Opened in onCreate with the default instance and closed in onDestroy; the label record read
     * from it is only valid while this instance stays open.
     */
    Realm realm;

    /**
     * Holds the most recent loading dialog, so the loadPayrolls callbacks dismiss the one that
     * showLoading opened last.
     */
    private ProgressDialog progressDialog;

    /**
     * Shared buffer that parseMessages appends to, including from its recursive calls; each caller
     * replaces it with a new builder first so text from an earlier error is not carried over.
     */
    StringBuilder messageBuilder = new StringBuilder();

    /**
     * Builds a new non-cancelable dialog on each call, so the screen stays blocked until a network
     * callback dismisses it.
     */
    private void showLoading() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    PayrollApi apiService;
    TextInputEditText searchInput;
    Spinner filterSpinner, sortSpinner;
    LinearLayout descActionLayout, ascActionLayout;
    ImageView descIcon, ascIcon, clearSearchButton;
    /**
     * Replaced on each successful list response; every index lookup in this class goes through
     * currentIndex into this list.
     */
    List<PayrollRecord> payrolls;
    /**
     * Position of the shown record, kept between 0 and payrolls.size() - 1 by the next and
     * previous buttons.
     */
    int currentIndex = 0;
    /**
     * Set to 0 while the breakdown list is hidden and to 1 while it is shown; the detail button
     * flips it.
     */
    int detailsVisible = 0;

    CheckBox cbSelectAll, cbPeriod, cbTransferDate, cbCutOffStart, cbCutOffEnd, cbAllowanceStart, cbAllowanceEnd, cbAmount, cbDescription;

    //download dialog
    ArrayList<String> selectedColumns;

    /**
     * Export request parts built when the download dialog opens; the column bodies are rebuilt on
     * each press of its download button.
     */
    RequestBody columnBody, tokenBody, periodBody, transferDateBody, searchBody, dateRangeBody, sortFieldBody, sortOrderBody;
    /**
     * Insertion order is kept, so the parts go out in the order column[0], column[1] and so on.
     */
    LinkedHashMap<String, RequestBody> coulmnBodies = new LinkedHashMap<>();

    //start search
    String sortField, sortOrder;

    /**
     * Restored into the search box when the search dialog reopens, but only when it is not empty.
     */
    String searchQuery = "";
    /**
     * Copy of the last picked range, shown again in the search dialog's date field when it
     * reopens.
     */
    String dateRangeValue = "";
    /**
     * Spinner position that the search dialog restores, indexing the seven sort labels built
     * there.
     */
    int sortSelection = 0;

    SharedPreferences prefs;
    String apiToken;
    String searchText, dateRange;
    /**
     * Label record with id 1; every UI text in this class comes from its getters, with an English
     * default for each null one.
     */
    CloudRecord strings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payroll);
        // Realm must be initialised and given its default configuration before getDefaultInstance
        // is called below.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // If the stored schema no longer matches, Realm deletes the local database instead of
        // migrating it, so any saved label record is lost.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        // Reads the single label record with id 1; the null checks below only guard its fields,
        // not the record itself.
        RealmQuery<CloudRecord> rr = realm.where(CloudRecord.class);
        rr.equalTo("id", 1);
        strings = rr.findFirst();

        // Runtime permission requests exist only from API 23, and this path is taken from API 24
        // (N) upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String[] permission = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
            this.requestPermissions(permission, PERMISSION_REQUEST_CODE);
        }

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Built before the first load, because loadPayrolls and both download paths call through
        // this service.
        apiService = PayrollApiFactory.createPayrollApi(this);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // The saved token is sent with every request made here: as a plain string for the list and
        // the PDF, and as the tokenBody part for the export.
        apiToken = prefs.getString("api_token", "");

        // Built once, because the token does not change while this screen is open.
        tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);

        backButton = (ImageView) findViewById(R.id.back_button_history_payroll);
        emptyImage = (ImageView) findViewById(R.id.image_no_data);
        cardView = (CardView) findViewById(R.id.cv_payroll);
        previousButton = (ImageView) findViewById(R.id.previous_data);
        nextButton = (ImageView) findViewById(R.id.next_data);
        detailButton = (Button) findViewById(R.id.get_detail_payroll);
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        detailList = (ListView) findViewById(R.id.lv_payroll_detail);
        mainItemIcon = (ImageView) findViewById(R.id.main_item_ic);
        downloadIcon = (ImageView) findViewById(R.id.iv_download);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout_news);
        downloadPdfButton = (Button) findViewById(R.id.download_pdf);
        periodView = (TextView) findViewById(R.id.tv_payroll_period);
        amountView = (TextView) findViewById(R.id.tv_payroll_ammount);
        transferDateView = (TextView) findViewById(R.id.tv_payroll_transfer_date);
        cutOffView = (TextView) findViewById(R.id.tv_payroll_cut_off);
        allowanceDateView = (TextView) findViewById(R.id.tv_payroll_allowance_date);
        descriptionView = (TextView) findViewById(R.id.tv_payroll_description);

        TextView payroll = (TextView) findViewById(R.id.textView11);
        TextView amount = (TextView) findViewById(R.id.lang_amount_payroll);
        TextView transfer = (TextView) findViewById(R.id.lang_transfer_date);
        TextView cut = (TextView) findViewById(R.id.lang_payroll_cut_off);
        TextView allowance = (TextView) findViewById(R.id.lang_payroll_allowance_date);
        TextView deskripsi = (TextView) findViewById(R.id.lang_description);
        TextView deskripsi_header = (TextView) findViewById(R.id.lbl_description);
        TextView ammount = (TextView) findViewById(R.id.lang_amount);

        // Each label uses the stored translation when there is one and the English default when
        // its getter returns null.
        payroll.setText(strings.getPayroll() == null ? "Payroll" : strings.getPayroll());
        amount.setText(strings.getAmount() == null ? "Amount" : strings.getAmount());
        ammount.setText(strings.getAmount() == null ? "Amount" : strings.getAmount());
        transfer.setText(strings.getTransferDate() == null ? "Transfer Date" : strings.getTransferDate());
        cut.setText(strings.getCutOffDate() == null ? "Cut Off Date" : strings.getCutOffDate());
        allowance.setText(strings.getAllowanceDate() == null ? "Allowance Date" : strings.getAllowanceDate());
        deskripsi.setText(strings.getDescription() == null ? "Description" : strings.getDescription());
        deskripsi_header.setText(strings.getDescription() == null ? "Description" : strings.getDescription());
        // The translated word gets " PDF" added to it; the English default already includes it.
        downloadPdfButton.setText(strings.getDownload() == null ? "Download PDF" : strings.getDownload() + " PDF");

        selectedColumns = new ArrayList<>();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Starting state: no search text, no date range, and sorting by payroll period,
        // descending; the search dialog opens showing the descending style.
        searchText = "";
        dateRange = "";
        sortField = "payroll_period";
        sortOrder = "desc";

        // Sends the first request now; the navigation buttons below assume payrolls has been
        // filled by its response.
        loadPayrolls(searchText, dateRange, sortField, sortOrder);

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Stops at the last index; with three records, indexes 0 to 2 are valid, so a
                // press while on index 2 shows the "Last Data" toast.
                if (currentIndex < payrolls.size() - 1) {
                    currentIndex++;
                    bindPayroll();
                    bindPayrollList();
                } else {
                    Toast.makeText(PayrollActivity.this, strings.getLastData() == null ? "Last Data" : strings.getLastData(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is the lower bound; a press there only shows the "First Data" toast.
                if (currentIndex != 0) {
                    currentIndex--;
                    bindPayroll();
                    bindPayrollList();
                } else {
                    Toast.makeText(PayrollActivity.this, strings.getFirstData() == null ? "First Data" : strings.getFirstData(), Toast.LENGTH_SHORT).show();
                }

            }
        });

        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the breakdown hides the two icons for search and export; closing it
                // shows them again.
                if (detailsVisible == 0) {
                    detailsVisible = 1;
                    detailButton.setText(strings.getCloseDetails() == null ? "Close Details" : strings.getCloseDetails());
                    headerLayout.setVisibility(View.VISIBLE);
                    detailList.setVisibility(View.VISIBLE);
                    mainItemIcon.setVisibility(View.GONE);
                    downloadIcon.setVisibility(View.GONE);
                } else {
                    detailsVisible = 0;
                    detailButton.setText(strings.getViewDetails() == null ? "View Details" : strings.getViewDetails());
                    headerLayout.setVisibility(View.GONE);
                    detailList.setVisibility(View.GONE);
                    mainItemIcon.setVisibility(View.VISIBLE);
                    downloadIcon.setVisibility(View.VISIBLE);
                }
            }
        });

            // Fetches the PDF slip for the record that is shown, using its employee id and payroll
            // period.
            downloadPdfButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();

                    // Captured here so the file name and the OPEN action still use this record's
                    // period if the user pages on before the response arrives.
                    final String slipPeriod = payrolls.get(currentIndex).getPayrollPeriod();
                    apiService.downloadEmployeeSlip(apiToken, payrolls.get(currentIndex).getEmployeeId().toString(), payrolls.get(currentIndex).getPayrollPeriod()).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                // App-specific downloads directory on external storage, so the
                                // file belongs to this app and needs no storage permission to
                                // write.
                                File path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                // One file per period, so fetching the same period again
                                // overwrites the earlier slip.
                                File file = new File(path, "Slip-gaji-" + slipPeriod + ".pdf");

                                try (ResponseBody body = response.body();
                                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                    // Streams the body straight into the file, without holding the
                                    // whole PDF in memory.
                                    IOUtils.copy(body.byteStream(), fileOutputStream);
                                    // Closed here as well, so a failed flush is reported as a
                                    // failed download before the completed snackbar shows.
                                    fileOutputStream.close();

                                    Snackbar snackbar = Snackbar.make(rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                                    snackbar.setAction("OPEN", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            File path = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Slip-gaji-" + slipPeriod + ".pdf");

                                            Log.d("profiderName", "onClick: " + getApplicationContext().getPackageName());
                                            // The authority must match a FileProvider declared
                                            // under the package name plus ".provider"; a mismatch
                                            // throws before the viewer starts.
                                            Uri uri = FileProvider.getUriForFile(PayrollActivity.this, getApplicationContext().getPackageName() + ".provider", path);
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setDataAndType(uri, "application/pdf");

                                            // setFlags replaces every earlier flag, so the read
                                            // grant and no-history flags must be added after it,
                                            // as they are here.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                                            try {
                                                startActivity(intent);
                                            } catch (ActivityNotFoundException e) {
                                                Snackbar.make(rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    snackbar.show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // Removes a partly written file so a failed download does not
                                    // leave a broken PDF behind.
                                    file.delete();
                                    Snackbar.make(rootLayout, "Download failed", Snackbar.LENGTH_LONG).show();
                                }

                            } else {

                                try {
                                    // Reset before parsing, because parseMessages appends to this
                                    // shared builder.
                                    messageBuilder = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    // The extracted text still holds JSON braces and quotes, which
                                    // are stripped here; Html.fromHtml then turns any markup or
                                    // entities into plain text.
                                    String responseError = parseMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                    Toast.makeText(PayrollActivity.this, Html.fromHtml(responseError).toString(), Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                            Snackbar.make(rootLayout, "Download failed", Snackbar.LENGTH_LONG).show();
                        }
                    });

                }
            });

        // Opens the column chooser for exporting the list with the current search, date range and
        // sort.
        downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(PayrollActivity.this);
                dialog.setContentView(R.layout.dialog_download_payroll);
                dialog.setTitle(strings.getChooseFieldToDownload() == null ? "Choose Field To Download" : strings.getChooseFieldToDownload());
               Window window = dialog.getWindow();
                // Fills the screen width, so the column checkboxes are not squeezed into the
                // default dialog width.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);

                // These parts send the same values that loadPayrolls sends in the matching
                // positions: the two fixed field strings, searchText, dateRange, sortField and
                // sortOrder.
                periodBody = RequestBody.create(MediaType.parse("text/plain"), "payroll_period, payroll_description");
                transferDateBody = RequestBody.create(MediaType.parse("text/plain"), "transfer_date");
                searchBody = RequestBody.create(MediaType.parse("text/plain"), searchText);
                dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), dateRange);
                sortFieldBody = RequestBody.create(MediaType.parse("text/plain"), sortField);
                sortOrderBody = RequestBody.create(MediaType.parse("text/plain"), sortOrder);

                // Looked up again each time the dialog opens, so the fields always point at the
                // boxes of the dialog that is showing.
                cbSelectAll = (CheckBox) dialog.findViewById(R.id.cb_payroll_select_all);
                cbPeriod =(CheckBox) dialog.findViewById(R.id.cb_payroll_period);
                cbTransferDate = (CheckBox)dialog.findViewById(R.id.cb_payroll_transfer_date);
                cbCutOffStart = (CheckBox)dialog.findViewById(R.id.cb_payroll_cut_off_start_date);
                cbCutOffEnd = (CheckBox)dialog.findViewById(R.id.cb_payroll_cut_off_end_date);
                cbAllowanceStart = (CheckBox)dialog.findViewById(R.id.cb_payroll_allowance_start_date);
                cbAllowanceEnd = (CheckBox)dialog.findViewById(R.id.cb_payroll_allowance_end_date);
                cbAmount = (CheckBox) dialog.findViewById(R.id.cb_payroll_ammount);
                cbDescription = (CheckBox) dialog.findViewById(R.id.cb_payroll_description);

                downloadButton = (Button) dialog.findViewById(R.id.btn_download_payroll_dialog);

                cbSelectAll.setText(strings.getSelectAll() == null ? "Select All" : strings.getSelectAll());
                cbPeriod.setText(strings.getPayrollPeriod() == null ? "Payroll Period" : strings.getPayrollPeriod());
                cbTransferDate.setText(strings.getTransferDate() == null ? "Transfer Date" : strings.getTransferDate());
                cbCutOffStart.setText(strings.getCutOffStartDate() == null ? "Cut Off Start Date" : strings.getCutOffStartDate());
                cbCutOffEnd.setText(strings.getCutOffEndDate() == null ? "Cut Off End Date" : strings.getCutOffEndDate());
                cbAllowanceStart.setText(strings.getAllowanceStartDate() == null ? "Allowance Start Date" : strings.getAllowanceStartDate());
                cbAllowanceEnd.setText(strings.getAllowanceEndDate() == null ? "Allowance End Date" : strings.getAllowanceEndDate());
                cbAmount.setText(strings.getAmount() == null ? "Amount" : strings.getAmount());
                cbDescription.setText(strings.getDescription() == null ? "Description" : strings.getDescription());
                downloadButton.setText(strings.getDownload() == null ? "Download" : strings.getDownload());

                // Select-all copies its own state onto all eight boxes; unticking one box
                // afterward does not untick select-all.
                cbSelectAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(cbSelectAll.isChecked()){
                            cbPeriod.setChecked(true);
                            cbTransferDate.setChecked(true);
                            cbCutOffStart.setChecked(true);
                            cbCutOffEnd.setChecked(true);
                            cbAllowanceStart.setChecked(true);
                            cbAllowanceEnd.setChecked(true);
                            cbAmount.setChecked(true);
                            cbDescription.setChecked(true);
                        } else {
                            cbPeriod.setChecked(false);
                            cbTransferDate.setChecked(false);
                            cbCutOffStart.setChecked(false);
                            cbCutOffEnd.setChecked(false);
                            cbAllowanceStart.setChecked(false);
                            cbAllowanceEnd.setChecked(false);
                            cbAmount.setChecked(false);
                            cbDescription.setChecked(false);
                        }
                    }
                });

                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Column values come from string resources and are added in a fixed order,
                        // whatever order the boxes were ticked in. A press after a failed download
                        // starts again from an empty selection.
                        selectedColumns.clear();
                        coulmnBodies.clear();
                        if (cbPeriod.isChecked()) {
                            selectedColumns.add(getString(R.string.payroll_period));
                        }

                        if (cbTransferDate.isChecked()) {
                            selectedColumns.add(getString(R.string.payroll_transfer_date));
                        }

                        if (cbCutOffStart.isChecked()) {
                            selectedColumns.add(getString(R.string.payroll_cut_off_start_date));
                        }

                        if (cbCutOffEnd.isChecked()) {
                            selectedColumns.add(getString(R.string.payroll_cut_off_end_date));
                        }

                        if (cbAllowanceStart.isChecked()) {
                            selectedColumns.add(getString(R.string.payroll_allowance_start_date));
                        }

                        if (cbAllowanceEnd.isChecked()) {
                            selectedColumns.add(getString(R.string.payroll_allowance_end_date));
                        }

                        if (cbAmount.isChecked()) {
                            selectedColumns.add(getString(R.string.payroll_ammount));
                        }

                        if (cbDescription.isChecked()) {
                            selectedColumns.add(getString(R.string.payroll_description));
                        }

                        Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();

                        // Numbers the parts by position in the list; if only period and amount are
                        // ticked, they go out as column[0] and column[1].
                        for (int i = 0; i < selectedColumns.size(); i++) {
                            columnBody = RequestBody.create(MediaType.parse("text/plain"), selectedColumns.get(i));
                            coulmnBodies.put("column[" + i + "]", columnBody);

                        }
                        // The column map and the seven fixed parts go out in one request; the
                        // callback is given the dialog, so it can act on it when the response
                        // arrives.
                        apiService.downloadPayroll(coulmnBodies, tokenBody, periodBody, transferDateBody,
                                searchBody, dateRangeBody, sortFieldBody, sortOrderBody)
                                .enqueue(new PayrollDownloadCallback(PayrollActivity.this, dialog));


                    }
                });

                // Dismissing the dialog empties the selection, so the next dialog starts with no
                // columns.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        selectedColumns.clear();
                        coulmnBodies.clear();
                    }
                });


                dialog.show();
            }
        });

        // Opens the search dialog, which shows the current search text, date range, sort field and
        // sort order.
        mainItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(PayrollActivity.this);
                dialog.setContentView(R.layout.search_modal_new);

                // A transparent window background lets the rounded shape of the layout show
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                filterLabel = (TextView) dialog.findViewById(R.id.lang_filter_tv);
                filterSpinner = (Spinner) dialog.findViewById(R.id.spin_filter);
                sortLabel = (TextView) dialog.findViewById(R.id.lang_sort_tv);
                sortSpinner = (Spinner) dialog.findViewById(R.id.spin_sort);
                dateRangeLabel = (TextView) dialog.findViewById(R.id.lang_date_range_tv);
                dateRangeText = (TextView) dialog.findViewById(R.id.txtdate_range);
                searchInput = (TextInputEditText) dialog.findViewById(R.id.txtsearch);
                clearSearchButton = (ImageView) dialog.findViewById(R.id.clear_search);
                searchButton = (Button) dialog.findViewById(R.id.btnSearch);
                descActionLayout = (LinearLayout) dialog.findViewById(R.id.desc_action);
                ascActionLayout = (LinearLayout) dialog.findViewById(R.id.asc_action);
                descIcon = (ImageView) dialog.findViewById(R.id.iv_desc_icon);
                ascIcon = (ImageView) dialog.findViewById(R.id.iv_asc_icon);
                descLabel = (TextView) dialog.findViewById(R.id.tv_desc_label);
                ascLabel = (TextView) dialog.findViewById(R.id.tv_asc_label);

                 // Filtering is hidden on this screen; only sort and date range are offered.
                 filterLabel.setVisibility(View.GONE);
                 filterSpinner.setVisibility(View.GONE);
                sortLabel.setVisibility(View.VISIBLE);
                 sortSpinner.setVisibility(View.VISIBLE);
                  dateRangeLabel.setVisibility(View.VISIBLE);
                   dateRangeText.setVisibility(View.VISIBLE);

                searchInput.setHint(strings.getSearch() == null ? "Search" : strings.getSearch());
                searchButton.setText(strings.getSearch() == null ? "Search" : strings.getSearch());
                descLabel.setText(strings.getDescending() == null ? "Descending" : strings.getDescending());
                ascLabel.setText(strings.getAscending() == null ? "Ascending" : strings.getAscending());
                filterLabel.setText(strings.getFilter() == null ? "Filter" : strings.getFilter());
                sortLabel.setText(strings.getSort() == null ? "Sort" : strings.getSort());
                dateRangeLabel.setText(strings.getDateRange() == null ? "Date Range" : strings.getDateRange());
                dateRangeText.setText(strings.getDate() == null ? "Date.." : strings.getDate() + "..");


                // Spinner positions 0 to 6 follow this order, and sortSelection stores one of
                // these positions.
                String[] payrollSort = {
                        strings.getPayrollPeriod() == null ? "Payroll Period" : strings.getPayrollPeriod(),
                        strings.getTransferDate() == null ? "Transfer Date" : strings.getTransferDate(),
                        strings.getCutOffStartDate() == null ? "Cut Off Start Date" : strings.getCutOffStartDate(),
                        strings.getCutOffEndDate() == null ? "Cut Off End Date" : strings.getCutOffEndDate(),
                        strings.getAllowanceStartDate() == null ? "Allowance Start Date" : strings.getAllowanceStartDate(),
                        strings.getAllowanceEndDate() == null ? "Allowance End Date" : strings.getAllowanceEndDate(),
                        strings.getAmount() == null ? "Amount" : strings.getAmount(),
                };

                ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(PayrollActivity.this,
                        android.R.layout.simple_spinner_dropdown_item, payrollSort);
                sortSpinner.setAdapter(sortAdapter);

                // Only a non-empty saved query is put back, so the hint stays visible otherwise.
                if (!searchQuery.equals("")) {
                    searchInput.setText(searchQuery);
                }

                if (!dateRangeValue.equals("")) {
                    dateRangeText.setText(dateRangeValue);
                }

                // Any value other than "desc" gets the ascending style.
                if (sortOrder.equals("desc")) {
                    applyDescStyle();
                } else {
                    applyAscStyle();
                }

                // A tap changes sortOrder right away, before the search button is pressed, so the
                // export dialog also sees the new order.
                descActionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //set to descending attributes
                        sortOrder = "desc";
                        applyDescStyle();
                    }
                });

                ascActionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //set to ascending attributes
                        sortOrder = "asc";
                        applyAscStyle();
                    }
                });

                // These four listeners take the activity, and the search listener also takes the
                // dialog.
                clearSearchButton.setOnClickListener(new PayrollResetClickListener(PayrollActivity.this));
                // Restores the last chosen position before the listener is attached.
                sortSpinner.setSelection(sortSelection);
                sortSpinner.setOnItemSelectedListener(new PayrollSpinnerListener(PayrollActivity.this));
                dateRangeText.setOnClickListener(new PayrollDatePickerClickListener(PayrollActivity.this));
                searchButton.setOnClickListener(new PayrollSearchClickListener(PayrollActivity.this, dialog));
                dialog.show();
            }
        });
    }


    /**
     * Walks the top-level fields of an error body and collects the "message" value and anything
     * under "invalid_fields" into messageBuilder, then returns all that it holds. For
     * {"message":"Invalid","invalid_fields":{"x":"y"}} the result is "\"Invalid\"" followed by
     * {"x":"y"}, and the callers then strip it to Invalidx:y.
     */
    public String parseMessages(String response) {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        try {
            // Fields are read in the order they appear in the body, so the pieces join in that
            // order too.
            rootNode = mapper.readTree(response);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            // toString gives the JSON form, so a text value keeps its surrounding quotes; the
            // callers remove them.
            if ((field.getKey()).equals("message")) {
                messageBuilder.append(field.getValue().toString());
            }
            // The recursive call appends any nested "message" values first, and then the whole
            // invalid_fields JSON text is appended after them.
            if ((field.getKey()).equals("invalid_fields")) {
                parseMessages(field.getValue().toString());
                messageBuilder.append(field.getValue());
            }
        }
        // Returns everything in the shared builder, including text from the recursive calls.
        return messageBuilder.toString();
    }

    /**
     * Marks descending as chosen: the descending control gets the blue shape, white icon and white
     * text, and the ascending control turns grey.
     */
    void applyDescStyle() {
        // setBackground exists only from API 16 (Jelly Bean); older devices use the earlier
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }

        // The themed getDrawable overload needs API 21 (Lollipop); older devices use the unthemed
        // one.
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
            ascActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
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

    /**
     * Mirror of applyDescStyle: ascending gets the blue, white look, and descending turns grey.
     */
    void applyAscStyle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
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
            ascActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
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
     * Fills the card from the record at currentIndex; both date ranges are shown as start and end
     * joined by " - ".
     */
    void bindPayroll() {
        periodView.setText(payrolls.get(currentIndex).getPayrollPeriod());
        transferDateView.setText(((payrolls.get(currentIndex)).getTransferDate()));
        cutOffView.setText(((payrolls.get(currentIndex)).getCutoffStartDate()) + " - " + (payrolls.get(currentIndex)).getCutoffEndDate());
        allowanceDateView.setText((payrolls.get(currentIndex)).getAllowanceStartDate() + " - " + (payrolls.get(currentIndex)).getAllowanceEndDate());
        descriptionView.setText((payrolls.get(currentIndex)).getPayrollDescription());

        // Groups digits in threes and shows no decimals, so 12500000 is shown as 12,500,000 with
        // the default locale's separator, and any fraction is rounded away.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        String finalAmount = formatter.format((payrolls.get(currentIndex)).getAmount());
        amountView.setText(finalAmount);

    }

    /**
     * A new adapter is built for each record, so the breakdown list always shows the details of
     * the record at currentIndex.
     */
    void bindPayrollList() {
        PayrollDetailAdapter2 adapter = new PayrollDetailAdapter2((payrolls.get(currentIndex)).getDetails(), PayrollActivity.this);
        detailList.setAdapter(adapter);
    }

    /**
     * Shows the blocking loading dialog, which both callbacks dismiss. The search, date range and
     * sort values are passed through unchanged.
     */
    final void loadPayrolls(String search, String dateRange, String sortField, String sortOrder) {

        // Opened before the request, so the user cannot start a second load while one is still
        // running.
        showLoading();

        // The fixed values ("GET", "1" and the two field lists) are sent with every load; only the
        // last four arguments change between calls.
        apiService.getPayrollList("GET",apiToken, "1", "payroll_period, payroll_description", search, "transfer_date", dateRange, sortField, sortOrder).enqueue(new Callback<PayrollResponse>() {
            @Override
            public void onResponse(retrofit2.Call<PayrollResponse> call, Response<PayrollResponse> response) {
                // Dismissed first on every response, whether it succeeded or failed, so the screen
                // is never left blocked.
                progressDialog.dismiss();

                if (response.isSuccessful()) {
                    // The old list is emptied before being replaced by the list from this
                    // response.
                    if (payrolls != null) {
                        payrolls.clear();
                    }

                    // Replaces the list with the records from this response.
                    payrolls = (response.body().getResponses()).getData();

                    // An empty result hides the card and detail button and shows the empty image
                    // instead.
                    if (!payrolls.isEmpty()) {
                        emptyImage.setVisibility(View.GONE);
                        cardView.setVisibility(View.VISIBLE);
                        detailButton.setVisibility(View.VISIBLE);
                        bindPayroll();
                        bindPayrollList();
                    } else {
                        emptyImage.setVisibility(View.VISIBLE);
                        cardView.setVisibility(View.GONE);
                        detailButton.setVisibility(View.GONE);
                    }


                } else {
                    // 404, 500 and 429 each get a fixed message; any other code has its error body
                    // parsed for a message.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(PayrollActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(PayrollActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                            case 429:
                            Toast.makeText(PayrollActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // Reset so the toast only holds text from this error body.
                                messageBuilder = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String responseError = parseMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                Toast.makeText(PayrollActivity.this, "error get data : " + Html.fromHtml(responseError).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(PayrollActivity.this, "error get data", Toast.LENGTH_SHORT).show();
                            } 
                            break;
                    }
                }

            }

            @Override
            public void onFailure(retrofit2.Call<PayrollResponse> call, Throwable t) {
                // Reached when no HTTP response arrived at all, such as when the network is down;
                // the dialog is dismissed here too.
                progressDialog.dismiss();
                Toast.makeText(PayrollActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called by the range picker; the start and end months arrive zero-based.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart,
                          int dayStart, int yearEnd, int monthEnd,
                          int dayEnd) {

        // Parsing and formatting with the same pattern pads single digits, so month index 2 with
        // day 5 is built as "-3-5" and formatted as "-03-05".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date rangeStart = null;
        Date rangeEnd = null;

        try {
            // Adds 1 to the month because the picker counts January as 0.
            rangeStart = dateFormat.parse(yearStart + "-" + (monthStart + 1) + "-" +
                    dayStart);

            rangeEnd = dateFormat.parse(yearEnd + "-" + (monthEnd + 1) + "-" +
                    dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Writes into the dateRange field that the export dialog and later searches read, in the
        // form "start - end".
        this.dateRange = dateFormat.format(rangeStart) + " - " + dateFormat.format(rangeEnd);
        dateRangeText.setText(dateRange);
        // Kept so the search dialog shows the same range when it opens again.
        dateRangeValue = dateRange;

    }

    /**
     * Closes the Realm instance opened in onCreate; the label record cannot be read after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }


}
