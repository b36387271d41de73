/*
 * Loads a list of PPh21 tax records from a TaxApi endpoint and shows one record at a time in a
 * card: its period, yearly and monthly amounts and description, plus a detail list. The shared
 * currentIndex selects that record, and the next and previous buttons move it and rebind the card
 * and the list. Screen text comes from the Realm CloudRecord with id 1, and each label falls back
 * to an English default when its text is null. searchText, sortColumn and sortOrder feed the list
 * request, and the download dialog reads them at the moment it opens. The search dialog edits
 * sortOrder and hands its other actions to listener objects that receive this activity.
 */
package com.apps.HumanCloudz.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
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

import app.tax.TaxApi;
import app.tax.TaxApiFactory;

import com.apps.HumanCloudz.adapter.Pph21Adapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.payroll3.Pph21Record;
import app.payroll3.Pph21Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PPh21Activity extends AppCompatActivity {

    CloudRecord texts;
    SharedPreferences preferences;
    String apiToken;
    ImageView noDataImage, nextButton, previousButton;
    RelativeLayout rootLayout, headerLayout;
    LinearLayout dialogLayout;
    TextView periodText, yearAmountText, monthAmountText, descriptionText, dateRangeLabel, dateRangeText;
    Button detailButton, searchButton, downloadButton;
    ImageView backButton, searchIcon, downloadIcon, clearSearchButton, descIcon, ascIcon;
    ListView detailList;
    /**
     * Position in pph21Items of the record on screen. The navigation buttons move it only inside
     * 0..size-1.
     */
    int currentIndex = 0;
    /**
     * Detail panel toggle: 0 means collapsed, 1 means expanded.
     */
    int detailsExpanded = 0;
    TaxApi apiService;
    /**
     * Null until the first successful fetch. Each successful response replaces it, and bindSummary
     * and bindDetailAdapter read from it.
     */
    List<Pph21Record> pph21Items;
    TextInputEditText searchInput;
    TextView filterLabel, sortLabel;
    Spinner filterSpinner, sortSpinner;
    LinearLayout descActionLayout, ascActionLayout;
    TextView descLabel, ascLabel;
    /**
     * Put back into the search box each time the search dialog opens, unless it is empty.
     */
    String savedSearch = "";
    /**
     * Request parameters. fetchData takes them as arguments, and the download dialog turns them
     * into multipart parts.
     */
    String searchText, sortColumn, sortOrder;
    /**
     * Spinner position that is restored each time the search dialog is rebuilt.
     */
    int sortSpinnerPosition = 0;
    Realm realm;
    CardView cardView;
    CheckBox checkPeriod, checkSelectAll, checkAmountYear, checkAmountMonth, checkDescription;
    /**
     * Resource strings for the columns ticked in the download dialog. The download button fills it
     * and the dialog's dismiss listener empties it.
     */
    ArrayList<String> selectedColumns;
    RequestBody searchBody,tokenBody,sortColumnBody,sortOrderBody,periodBody,columnBody;
    /**
     * Multipart column parts keyed "column[0]", "column[1]" and so on. A LinkedHashMap keeps them
     * in insertion order.
     */
    LinkedHashMap<String, RequestBody> columnParts = new LinkedHashMap<>();
    /**
     * Buffer shared by parseErrorMessages and its recursive calls. fetchData resets it before each
     * parse, so only the current error's text builds up.
     */
    StringBuilder errorMessage = new StringBuilder();

    private ProgressDialog loadingDialog;

    /**
     * Creates a new non-cancelable dialog on each call and stores it in loadingDialog. fetchData's
     * callbacks dismiss it on success and on failure.
     */
    private void showLoading(){
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pph21);

        // Realm must be initialised before the default configuration is set and an instance is
        // opened. deleteRealmIfMigrationNeeded wipes the local database on a schema change instead
        // of throwing.
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfig = configBuilder.build();
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();

        // All screen text comes from the single CloudRecord whose id is 1.
        RealmQuery<CloudRecord> rq = realm.where(CloudRecord.class);
        rq.equalTo("id", 1);
        texts = rq.findFirst();
        // An unmanaged, empty record makes every label fall back to its English default.
        if (texts == null) {
            texts = new CloudRecord();
        }

        // Built before fetchData is called, since the request goes through this service.
        apiService = TaxApiFactory.create(PPh21Activity.this);

        preferences = this.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // An empty token is sent as is when none has been stored.
        apiToken = preferences.getString("api_token", "");

        backButton = findViewById(R.id.back_button_history_pph);
        noDataImage = findViewById(R.id.image_no_data);
        cardView = findViewById(R.id.cv_pph21);
        previousButton = findViewById(R.id.previous_data);
        nextButton = findViewById(R.id.next_data);
        periodText = findViewById(R.id.tv_pph21_period);
        yearAmountText = findViewById(R.id.tv_pph21_ammount_year);
        monthAmountText = findViewById(R.id.tv_pph21_ammount_month);
        descriptionText = findViewById(R.id.tv_pph21_description);
        detailButton = findViewById(R.id.get_detail_pph21);
        headerLayout = findViewById(R.id.header_layout);
        detailList = findViewById(R.id.lv_pph21_detail);
        searchIcon = findViewById(R.id.main_item_ic);
        downloadIcon = findViewById(R.id.iv_download);
        rootLayout = findViewById(R.id.root_layout_news);

        TextView yearAmountLabel = findViewById(R.id.lang_amount_payroll);
        TextView monthAmountLabel = findViewById(R.id.lang_monthly_amount);
        TextView descriptionLabel = findViewById(R.id.lang_description);
        TextView labelDescription = findViewById(R.id.lbl_description);
        TextView labelAmount = findViewById(R.id.lang_amount);

        // Each label uses the stored text when it is non-null, otherwise the English default in
        // the ternary.
        yearAmountLabel.setText(texts.getYearAmountLabel() == null ? "Yearly Amount":texts.getYearAmountLabel());
        monthAmountLabel.setText(texts.getMonthAmountLabel() == null ? "Monthly Amount":texts.getMonthAmountLabel());
        descriptionLabel.setText(texts.getDescriptionLabel() == null ? "Description":texts.getDescriptionLabel());
        labelDescription.setText(texts.getDescriptionLabel() == null ? "Description":texts.getDescriptionLabel());
        labelAmount.setText(texts.getAmountLabel() == null ? "Amount":texts.getAmountLabel());

        // First load: no search text, sorted by pph21_period in descending order. These are the
        // same fields the download dialog reads later.
        searchText = "";
        sortColumn = "pph21_period";
        sortOrder = "desc";
        fetchData(searchText, sortColumn, sortOrder);

        backButton.setOnClickListener(v -> finish());

        selectedColumns = new ArrayList<>();

        // Moves forward only while a later record exists. With 3 records and currentIndex 2, a
        // press shows the "Last Data" toast and leaves the index unchanged.
        nextButton.setOnClickListener(view -> {
            if(currentIndex < pph21Items.size()-1){
                currentIndex++;
                bindSummary();
                bindDetailAdapter();
            }else{
                Toast.makeText(this, texts.getLastDataMessage() == null ? "Last Data":texts.getLastDataMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Moves back only while currentIndex is above 0. At 0 it shows the "First Data" toast
        // instead.
        previousButton.setOnClickListener(view -> {
            if(currentIndex != 0){
                currentIndex--;
                bindSummary();
                bindDetailAdapter();
            }else{
                Toast.makeText(this, texts.getFirstDataMessage() == null ? "First Data":texts.getFirstDataMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Shows the detail header and list and hides the search and download icons while expanded.
        // A second press restores both the icons and the button text.
        detailButton.setOnClickListener(view -> {
            if(detailsExpanded == 0){
                detailsExpanded = 1;
                detailButton.setText(texts.getCloseDetailsLabel() == null ? "Close Details":texts.getCloseDetailsLabel());
                headerLayout.setVisibility(View.VISIBLE);
                detailList.setVisibility(View.VISIBLE);
                searchIcon.setVisibility(View.GONE);
                downloadIcon.setVisibility(View.GONE);
            }else{
                detailsExpanded = 0;
                detailButton.setText(texts.getViewDetailsLabel() == null ? "View Details":texts.getViewDetailsLabel());
                headerLayout.setVisibility(View.GONE);
                detailList.setVisibility(View.GONE);
                searchIcon.setVisibility(View.VISIBLE);
                downloadIcon.setVisibility(View.VISIBLE);
            }
        });

            // Builds a fresh download dialog on every tap, stretched to full width and centred.
            downloadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Dialog dialog = new Dialog(PPh21Activity.this);
                    dialog.setContentView(R.layout.dialog_download_pph21);

                    dialog.setTitle(texts.getChooseFieldTitle() == null ? "Choose Field To Download":texts.getChooseFieldTitle());

                    Window window = dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);

                    // These parts capture searchText, sortColumn, sortOrder and the token as they
                    // are when the dialog opens; changes made afterwards are not included in this
                    // download.
                    periodBody = RequestBody.create(MediaType.parse("text/plain"), "pph21_period, pph21_description");
                    // These four parts are built with searchText, sortColumn and sortOrder as they
                    // are right now, before any checkbox is chosen.
                    searchBody = RequestBody.create(MediaType.parse("text/plain"), searchText);
                    tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);
                    sortColumnBody = RequestBody.create(MediaType.parse("text/plain"), sortColumn);
                    sortOrderBody = RequestBody.create(MediaType.parse("text/plain"), sortOrder);

                    checkPeriod = dialog.findViewById(R.id.cb_pph21_period);
                    checkAmountYear = dialog.findViewById(R.id.cb_pph21_amount_year);
                    checkAmountMonth = dialog.findViewById(R.id.cb_pph21_amount_month);
                    checkDescription = dialog.findViewById(R.id.cb_pph21_description);
                    checkSelectAll = dialog.findViewById(R.id.cb_pph21_select_all);
                    downloadButton = dialog.findViewById(R.id.btn_download_pph21_dialog);
                    dialogLayout = dialog.findViewById(R.id.root_layout_pph21_dialog);

                    checkSelectAll.setText(texts.getSelectAllLabel() == null ? "Select All":texts.getSelectAllLabel());
                    // The "PPH21 " prefix is added only to the stored label, because the English
                    // default already contains it.
                    checkPeriod.setText(texts.getPph21PeriodLabel() == null ? "PPH21 Period":"PPH21 " + texts.getPph21PeriodLabel());
                    checkAmountYear.setText(texts.getAmountYearLabel() == null ? "Amount Year":texts.getAmountYearLabel());
                    checkAmountMonth.setText(texts.getAmountMonthLabel() == null ? "Amount Month":texts.getAmountMonthLabel());
                    checkDescription.setText(texts.getDescriptionLabel() == null ? "Description":texts.getDescriptionLabel());
                    downloadButton.setText(texts.getDownloadLabel() == null ? "Download":texts.getDownloadLabel());

                    // Select All forces the four column boxes to its own checked state.
                    checkSelectAll.setOnClickListener(view -> {
                        if(checkSelectAll.isChecked()){
                            checkPeriod.setChecked(true);
                            checkAmountYear.setChecked(true);
                            checkAmountMonth.setChecked(true);
                            checkDescription.setChecked(true);
                        }else{
                            checkPeriod.setChecked(false);
                            checkAmountYear.setChecked(false);
                            checkAmountMonth.setChecked(false);
                            checkDescription.setChecked(false);
                        }
                    });

                    // Adds the checked columns in a fixed order: period, yearly amount, monthly
                    // amount, description. The values are string resources, not the on-screen
                    // labels.
                    downloadButton.setOnClickListener(view -> {

                        if (checkPeriod.isChecked()){
                            selectedColumns.add(getString(R.string.pph21_period));
                        }
                        if (checkAmountYear.isChecked()){
                            selectedColumns.add(getString(R.string.amount_year));
                        }
                        if(checkAmountMonth.isChecked()){
                            selectedColumns.add(getString(R.string.amoount_month));
                        }
                        if(checkDescription.isChecked()){
                            selectedColumns.add(getString(R.string.pph21_description));
                        }

                        Snackbar.make(dialogLayout, "Download started",Snackbar.LENGTH_SHORT).show();

                        // Each selected column becomes its own part keyed by its index. For
                        // example, with period and description ticked this gives column[0]=period
                        // and column[1]=description.
                        for (int i = 0; i < selectedColumns.size(); i++){
                            columnBody = RequestBody.create(MediaType.parse("text/plain"), selectedColumns.get(i));
                            String key = "column["+i+"]";
                            columnParts.put(key,columnBody);
                        }

                        // The dialog is passed into the callback along with the activity.
                        apiService.downloadPph21(columnParts,tokenBody,periodBody,searchBody,sortColumnBody,sortOrderBody).enqueue(new PPh21DownloadCallback(PPh21Activity.this, dialog));
                    });

                    // Clearing both collections on dismiss keeps columns chosen in one dialog out
                    // of the next one.
                    dialog.setOnDismissListener(dialog1 -> {
                        selectedColumns.clear();
                        columnParts.clear();
                    });


                    dialog.show();
                }
            });

        // Reuses a shared search layout: the filter and date-range controls are hidden and only
        // search and sort are shown.
        searchIcon.setOnClickListener(view -> {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.search_modal_new);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            filterLabel = dialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = dialog.findViewById(R.id.spin_filter);
            sortLabel = dialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = dialog.findViewById(R.id.spin_sort);
            dateRangeLabel = dialog.findViewById(R.id.lang_date_range_tv);
            dateRangeText = dialog.findViewById(R.id.txtdate_range);
            searchInput = dialog.findViewById(R.id.txtsearch);
            clearSearchButton = dialog.findViewById(R.id.clear_search);
            searchButton = dialog.findViewById(R.id.btnSearch);
            descActionLayout = dialog.findViewById(R.id.desc_action);
            ascActionLayout = dialog.findViewById(R.id.asc_action);
            descIcon = dialog.findViewById(R.id.iv_desc_icon);
            ascIcon = dialog.findViewById(R.id.iv_asc_icon);
            descLabel = dialog.findViewById(R.id.tv_desc_label);
            ascLabel = dialog.findViewById(R.id.tv_asc_label);

            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.GONE);
            dateRangeText.setVisibility(View.GONE);
            searchInput.setHint(texts.getSearchLabel() == null ? "Search":texts.getSearchLabel());
            searchButton.setText(texts.getSearchLabel() == null ? "Search":texts.getSearchLabel());
            descLabel.setText(texts.getDescendingLabel() == null ? "Descending":texts.getDescendingLabel());
            ascLabel.setText(texts.getAscendingLabel() == null ? "Ascending":texts.getAscendingLabel());
            filterLabel.setText(texts.getFilterLabel() == null ? "Filter":texts.getFilterLabel());
            sortLabel.setText(texts.getSortLabel() == null ? "Sort":texts.getSortLabel());
            dateRangeLabel.setText(texts.getDateRangeLabel() == null ? "Date Range":texts.getDateRangeLabel());
            dateRangeText.setText(texts.getDateLabel() == null ? "Date..":texts.getDateLabel() + "..");


            // Spinner entries in order: time created, PPH21 period, yearly amount, monthly amount.
            // The "PPH21 " prefix follows the same rule as in the download dialog.
            String[] sort={texts.getTimeCreatedLabel() == null ? "Time Created":texts.getTimeCreatedLabel(),
                    texts.getPph21PeriodLabel() == null ? "PPH21 Period":"PPH21 " + texts.getPph21PeriodLabel(),
                    texts.getAmountYearLabel() == null ? "Amount Year":texts.getAmountYearLabel(),
                    texts.getAmountMonthLabel() == null ? "Amount Month":texts.getAmountMonthLabel()};
            ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,sort);
            sortSpinner.setAdapter(adapter);

            if(!savedSearch.equals("")){
                searchInput.setText(savedSearch);
            }

            // The highlighted direction starts from the current sortOrder, so a reopened dialog
            // shows the last choice.
            if(sortOrder.equals("desc")){
                applyDescendingStyle();
            }else{
                applyAscendingStyle();
            }

            // Changes only the shared sortOrder and the highlight; nothing is requested here.
            descActionLayout.setOnClickListener(v -> {
                sortOrder = "desc";
                applyDescendingStyle();
            });

            ascActionLayout.setOnClickListener(v -> {
                sortOrder = "asc";
                applyAscendingStyle();
            });

            // The clear, spinner and search actions are handled by separate listener objects that
            // receive this activity, and the search listener also receives the dialog.
            clearSearchButton.setOnClickListener(new PPh21ClearClickListener(PPh21Activity.this));
            sortSpinner.setSelection(sortSpinnerPosition);
            sortSpinner.setOnItemSelectedListener(new PPh21SpinnerListener(PPh21Activity.this));
            searchButton.setOnClickListener(new PPh21SearchClickListener(PPh21Activity.this, dialog));
            dialog.show();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate.
        realm.close();
    }

    /**
     * Walks the top-level fields of a JSON error body and appends into errorMessage. A "message"
     * value is added as its JSON text. An "errors" object is parsed recursively into the same
     * buffer. Any field whose JSON text starts with "[" is added on a new line with the brackets
     * removed. For example, {"message":"Invalid","errors":{"name":["Required"]}} produces
     * "Invalid" in quotes, a newline, then "Required" in quotes.
     */
    public String parseErrorMessages(String jsError) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsError);

        Iterator<Map.Entry<String,JsonNode>> fieldsIterator  = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String,JsonNode> field = fieldsIterator.next();
            // Logs every key and value it visits, including those inside nested "errors" objects.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) errorMessage.append(field.getValue().toString());

            // The recursive call's return value is ignored; its appends land in the shared
            // errorMessage.
            if (field.getKey().equals("errors"))parseErrorMessages(field.getValue().toString());

            // The first character of the value's JSON text marks an array. An object value starts
            // with "{" and is skipped here.
            if(field.getValue().toString().substring(0,1).equals("[")) {
                errorMessage.append(System.getProperty("line.separator"))
                            .append(field.getValue().toString()
                                         .replace("[", "")
                                         .replace("]",""));
            }

        }

        // Returns the whole buffer, so a nested call's result already includes text appended by
        // its caller.
        return errorMessage.toString();
    }

    /**
     * Shows the loading dialog and then enqueues an asynchronous list request. The callbacks run
     * later, and the first thing each one does is dismiss that dialog. The method and the two
     * fixed column and page-style arguments are passed unchanged.
     */
    final void fetchData(String search, String orderBy, String order){

        showLoading();

        apiService.getPph21List("GET",apiToken,"1", "pph21_period, pph21_description", search, orderBy, order).enqueue(new Callback<Pph21Response>() {
            @Override
            public void onResponse(Call<Pph21Response> call, Response<Pph21Response> response) {

                loadingDialog.dismiss();
                if(response.isSuccessful()){

                    // Empties the old list before the reference is replaced with the new body's
                    // data.
                    if(pph21Items != null){
                        pph21Items.clear();
                    }

                    pph21Items = response.body().getResponses().getData();

                    // An empty result hides the card and the detail button and shows the no-data
                    // image instead.
                    if(!pph21Items.isEmpty()){
                        noDataImage.setVisibility(View.GONE);
                        cardView.setVisibility(View.VISIBLE);
                        detailButton.setVisibility(View.VISIBLE);
                        bindSummary();
                        bindDetailAdapter();
                    }else{
                        noDataImage.setVisibility(View.VISIBLE);
                        cardView.setVisibility(View.GONE);
                        detailButton.setVisibility(View.GONE);
                    }

                }else{

                    // 404, 429 and 500 get fixed messages. Any other failure status has its error
                    // body parsed for a message.
                    switch (response.code()){

                            case 404:
                                Toast.makeText(PPh21Activity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;

                        case 429:
                            Toast.makeText(PPh21Activity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(PPh21Activity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;

                        default:
                            try {
                                // Starts a fresh buffer so text from an earlier error is not
                                // repeated.
                                errorMessage = new StringBuilder();
                                JSONObject jsError = new JSONObject(response.errorBody().string());

                                String parsedErrorMessage = parseErrorMessages(jsError.toString());

                                // Strips braces and double quotes from the parsed text. In the
                                // example above this gives "Invalid", a newline, then "Required".
                                String trimsErrorMessage = parsedErrorMessage.replace("{","").replace("}","").replace("\"","");

                                // Html.fromHtml turns any markup or entities in the message into
                                // plain text before the toast is shown.
                                Toast.makeText(PPh21Activity.this, "error get data : "+Html.fromHtml(trimsErrorMessage).toString(), Toast.LENGTH_SHORT).show();

                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }

            }

            @Override
            public void onFailure(Call<Pph21Response> call, Throwable t) {
                // Every transport failure, whatever its cause, is reported as no internet access.
                loadingDialog.dismiss();
                Toast.makeText(PPh21Activity.this, "No internet access", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Fills the card from the record at currentIndex. The caller must make sure pph21Items is
     * non-empty and the index is in range.
     */
    void bindSummary(){
        periodText.setText(pph21Items.get(currentIndex).getPph21Period());
        // The pattern groups digits in threes with the default locale's separator and has no
        // fraction digits. Rounding is half-even, so 12500000.4 shows as 12,500,000 and 1234.5 as
        // 1,234 in an English locale.
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
        String finalAmountYear = decimalFormat.format(pph21Items.get(currentIndex).getAmountYear());
        String finalAmountMonth = decimalFormat.format(pph21Items.get(currentIndex).getAmountMonth());
        yearAmountText.setText(finalAmountYear);
        monthAmountText.setText(finalAmountMonth);
        descriptionText.setText(pph21Items.get(currentIndex).getPph21Description());
    }

    /**
     * Builds a new adapter over the current record's detail rows on each call. Next and previous
     * call it so the list follows the card.
     */
    void bindDetailAdapter() {
        Pph21Adapter adapter = new Pph21Adapter(pph21Items.get(currentIndex).getPph21Details(),PPh21Activity.this);
        detailList.setAdapter(adapter);
    }

    /**
     * Highlights the descending control with the blue shape, white icon and white text, and greys
     * out the ascending one. Each step picks the API by SDK level: setBackgroundDrawable before
     * Jelly Bean, and themed getDrawable from Lollipop on.
     */
    void applyDescendingStyle(){
        if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            descActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_desc_blue));
        }else{
            descActionLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_desc_blue));
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        }else{
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        }else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_asc_grey));
        }else {
            ascActionLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_asc_grey));
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        }else{
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        }else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }
    }

    /**
     * Mirror of applyDescendingStyle: the ascending control gets the blue shape and white icon and
     * text, and the descending one is greyed out. The same SDK-level branches are used.
     */
    void applyAscendingStyle(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_desc_grey));
        }else {
            descActionLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_desc_grey));
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        }else{
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        }else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_asc_blue));
        }else {
            ascActionLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_asc_blue));
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        }else{
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        }else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }
    }
}
