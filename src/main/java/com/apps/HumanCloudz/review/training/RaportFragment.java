/*
 * Shows a paged training report with position, date range and sort filters, plus a download of the
 * report as a zip file. onCreateView reads UI labels from a local Realm record, wires the views
 * and calls refresh, which resets the pager state and sends the page-1 request that PageCallback
 * turns into a new adapter and scroll listener. Later pages go through loadRaport, called by
 * EndlessScrollListener on scroll and by onRefresh on retry; it appends rows and keeps loadingMore
 * and lastPageReached current. The package-visible fields are the state those two classes read and
 * write, so refresh must run before any loadRaport call, because the adapter exists only once a
 * first page has arrived. onDestroyView cancels the pending page-1 call and closes the Realm
 * opened in onCreateView.
 */
package com.apps.HumanCloudz.review.training;

import android.Manifest;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.TrainingModule.EmailSuggestionAdapter;
import com.apps.HumanCloudz.adapter.TrainingModule.RaportPositionFilter;
import com.apps.HumanCloudz.adapter.TrainingModule.TrainingReportAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;
import com.tokenautocomplete.TokenCompleteTextView;

import app.training5.TrainingFactory;
import app.training5.TrainingService;
import app.employee2.EmployeeDetail;
import app.employee2.EmployeeResponse;
import app.positions.Position;
import app.positions.PositionResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the range picker's result listener through onDateSet, as the retry hook through
 * onRefresh, and as a CancelCallback whose onCancel does nothing.
 */
public class RaportFragment extends Fragment implements DatePickerDialog.OnDateSetListener, RefreshListener, CancelCallback {

    /**
     * progressBar, noDataImage, recyclerView and refreshLayout are package-visible because
     * PageCallback shows and hides them.
     */
    ProgressBar progressBar;
    private Realm realm;
    ImageView noDataImage;
    RecyclerView recyclerView;
    private TrainingService apiService;
    private SharedPreferences prefs;
    /**
     * Replaced on every refresh and handed by PageCallback to each new EndlessScrollListener, so
     * the pager measures the manager currently attached.
     */
    LinearLayoutManager layoutManager;
    private AutoTransition expandTransition;
    SwipeRefreshLayout refreshLayout;
    private ImageButton expandButton;

    private RelativeLayout rootLayout;
    private LinearLayout seeMoreLayout;
    private Spinner sortSpinner;
    /**
     * True while the extra filter panel is open; only the expand button flips it.
     */
    boolean expanded;

    private LinearLayout descOptionButton;
    private LinearLayout ascOptionButton;

    private TextView descLabel;
    private TextView ascLabel;

    private ImageView descIcon;
    private ImageView ascIcon;

    /**
     * The 1-based number of the last page requested. refresh sets it to 1, EndlessScrollListener
     * adds one before each loadRaport, and a retry reuses it unchanged.
     */
    int page = 1;
    /**
     * Set by EndlessScrollListener when a page request starts and cleared only by a loadRaport
     * answer that has a body; while it is true, the pager requests nothing.
     */
    boolean loadingMore = false;
    /**
     * Set when an answer's current page equals its last page; the pager then stops, and only
     * refresh clears it.
     */
    boolean lastPageReached = false;

    /**
     * Accumulator written by extractErrorMessages, including its recursive calls. Each caller
     * replaces it with a new builder first, so text from an earlier error does not carry over.
     */
    StringBuilder errorBuilder = new StringBuilder();

    /**
     * The page-1 call from the latest refresh. The next refresh and onDestroyView cancel it, and
     * PageCallback checks it before touching views.
     */
    Call<EmployeeResponse> pendingCall;

    /**
     * Null until PageCallback receives a non-empty first page, and replaced on each such page.
     * loadRaport and the retry path rely on it being set.
     */
    TrainingReportAdapter adapter;

    /**
     * Comma-joined position ids, built only when Search is pressed.
     */
    String positionQuery = "";

    //Param
    private String apiToken;
    /**
     * Filter values sent with every report request. onDateSet and the reset button write
     * dateRange, and the order buttons write sortOrder.
     */
    private String employeeCodeFilter;
    private String dateRange;
    private String sortField;
    private String sortOrder;

    private ButtonBarLayout dateRangeButton;

    private TextView dateRangeText;
    private ImageButton resetFilterButton;
    ImageButton downloadButton;
    // Labels
    private CloudRecord labels;
    Button searchButton;
    RaportPositionFilter positionFilter;
    /**
     * Ids and names of the positions picked from the suggestion list, in pick order.
     * selectedPositions also decides which report endpoint refresh and loadRaport call.
     */
    ArrayList<String> selectedPositions;
    ArrayList<String> selectedPositionNames;
    private FragmentManager fragmentManager;
    private Date startDate;
    private Date endDate;
    private String startDateText;
    private String endDateText;
    private String dateRangeLabel;
    int permissionRequestCode = 312;

    /**
     * The order matters: Realm is opened and the labels record read before any label text is set,
     * and apiToken and apiService are prepared before the first refresh and before any listener
     * can fire.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_raport, container, false);

        // Realm is initialised and given its default configuration each time the view is created,
        // before the instance is opened.
        Realm.init(Objects.requireNonNull(getActivity()));
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        // On a schema mismatch, the local database is deleted rather than migrated.
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());
        // This instance stays open for the life of the view and is closed in onDestroyView.
        realm = Realm.getDefaultInstance();

        // The record with id 1 supplies the UI labels. Each use below falls back to a fixed
        // English text when a getter returns null.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);

        labels = labelQuery.findFirst();

        //runtime permissions for hal 23 and above
        if (needsRuntimePermissions()) {
            String[] PERMISSIONS = {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };

            // requestPermissions exists only from API 23, so the call carries its own SDK guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PERMISSIONS, permissionRequestCode);
            }
        }

        // android.transition arrived in API 19. Below KitKat, expandTransition stays null, and the
        // expand button's matching check skips the animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            expandTransition = new AutoTransition();
            expandTransition.setDuration(200);
        }

        SearchView searchView = (SearchView) view.findViewById(R.id.sv_raport);

        expandButton = (ImageButton) view.findViewById(R.id.btn_raport_expand);
        seeMoreLayout = (LinearLayout) view.findViewById(R.id.layout_see_more_raport);
        sortSpinner = (Spinner) view.findViewById(R.id.sp_sort_by_raport);
        rootLayout = (RelativeLayout) view.findViewById(R.id.root_layout_raport);

        descOptionButton = (LinearLayout) view.findViewById(R.id.desc_action);
        ascOptionButton = (LinearLayout) view.findViewById(R.id.asc_action);

        descIcon = (ImageView) view.findViewById(R.id.iv_desc_icon);
        ascIcon = (ImageView) view.findViewById(R.id.iv_asc_icon);

        descLabel = (TextView) view.findViewById(R.id.tv_desc_label);
        ascLabel = (TextView) view.findViewById(R.id.tv_asc_label);

        //Required View
        noDataImage = (ImageView) view.findViewById(R.id.image_no_data_raport);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_history_raport);
        recyclerView = (RecyclerView) view.findViewById(R.id.lv_raport);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_raport);

        dateRangeButton = (ButtonBarLayout) view.findViewById(R.id.btn_date_range_history);
        dateRangeText = (TextView) view.findViewById(R.id.tv_date_range_history);
        dateRangeText.setText(labels.getDateRangeLabel() == null ? "Date Range" : labels.getDateRangeLabel());
        resetFilterButton = (ImageButton) view.findViewById(R.id.btn_reset_filter);
        positionFilter = (RaportPositionFilter) view.findViewById(R.id.et_position_to_);
        searchButton = (Button) view.findViewById(R.id.btnSearch);
        downloadButton = (ImageButton) view.findViewById(R.id.btn_download_raport);

        // The platform FragmentManager is kept because the date range dialog is shown through it.
        fragmentManager = getActivity().getFragmentManager();

        TextView labelSearchBy = (TextView) view.findViewById(R.id.textView14);
        labelSearchBy.setText(labels.getSortLabel() == null ? "Sort : " : labels.getSortLabel()+" : ");

        searchButton.setText(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());

        String sortByBefore = labels.getTimeCreatedLabel() == null ? "Time Created" : labels.getTimeCreatedLabel();
        String sortByBefore2 = labels.getEmployeeCodeLabel() == null ? "Employee Code" : labels.getEmployeeCodeLabel();
        String sortByBefore3 = labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel();
        String sortByBefore4 = labels.getPositionLabel() == null ? "Position" : labels.getPositionLabel();

        // The spinner listener matches a selection by this same display text, so the
        // label-or-default expressions here and in the listener must stay identical.
        String[] sortBy = new String[]{
                sortByBefore,
                sortByBefore2,
                sortByBefore3,
                sortByBefore4
        };

        ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, sortBy);
        sortSpinner.setAdapter(sortAdapter);

        apiService = TrainingFactory.create(getActivity());
        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // With no saved token, an empty string is sent on every request.
        apiToken = prefs.getString("api_token", "");

        //Params Init
        employeeCodeFilter = "";
        dateRange = "";
        sortField = "";
        sortOrder = "";
        selectedPositions = new ArrayList<>();
        selectedPositionNames = new ArrayList<>();

        // First load with no filters; its PageCallback creates the adapter that later pages need.
        refresh(employeeCodeFilter, dateRange, sortField, sortOrder, positionQuery);

        // Pull to refresh reuses the fields as they are now. A picked date range applies at once,
        // but positionQuery changes only on Search, while the endpoint choice follows
        // selectedPositions.
        refreshLayout.setOnRefreshListener(() -> {
            refresh(employeeCodeFilter, dateRange, sortField, sortOrder, positionQuery);
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The snackbar stays up until the download answer or failure dismisses it.
                Snackbar downloadSnackbar = Snackbar.make(rootLayout, "Download Raport is starting download", Snackbar.LENGTH_INDEFINITE);
                downloadSnackbar.show();

                apiService.downloadTrainingPdf(apiToken).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        downloadSnackbar.dismiss();
                        // An answer that arrives after the user has left the report is dropped.
                        if (!isAdded()) return;
                        if (response.isSuccessful()) {
                            // The fixed file name means each download overwrites the previous file
                            // in the app's own external downloads folder.
                            File downloadFolder = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                            File downloaded = new File(downloadFolder, "Training_raport.zip");
                            FileOutputStream fos;
                            try {
                                fos = new FileOutputStream(downloaded);
                                // Streams the whole body into the file; an IOException here skips
                                // the completion snackbar.
                                IOUtils.copy(response.body().byteStream(), fos);

                                Snackbar completeSnackbar = Snackbar.make(rootLayout, "Download Complete", Snackbar.LENGTH_LONG);
                                completeSnackbar.setAction("OPEN", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The path is rebuilt because the tap can come well after
                                        // the download. getUriForFile needs a FileProvider
                                        // declared for the authority packageName.provider whose
                                        // paths cover this folder; otherwise it throws.
                                        File downloaded = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Training_raport.zip");
                                        Uri zipUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", downloaded);
                                        Intent openIntent = new Intent(Intent.ACTION_VIEW);
                                        openIntent.setDataAndType(zipUri, "application/zip");
                                        openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // The read grant lets the receiving viewer open the
                                        // content URI.
                                        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        openIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                                        try {
                                            getActivity().startActivity(openIntent);
                                        } catch (ActivityNotFoundException e) {
                                            Snackbar errorSnackbar = Snackbar.make(rootLayout, "No Application available to view this file", Snackbar.LENGTH_LONG);
                                            errorSnackbar.show();
                                        }

                                    }
                                });
                                completeSnackbar.show();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Same handling as in PageCallback: three fixed messages chosen by
                            // status, otherwise the server's JSON error text.
                            switch (response.code()) {
                                case 404:
                                    AlertDialogs.showWarningDialog(getActivity(), "Url Not Found");
                                    break;

                                case 500:
                                    AlertDialogs.showWarningDialog(getActivity(), "Server Error");
                                    break;

                                case 429:
                                    AlertDialogs.showWarningDialog(getActivity(), "Too Many Attempts");
                                    break;

                                default:
                                    try {
                                        // Emptied first because extractErrorMessages appends to
                                        // it.
                                        errorBuilder = new StringBuilder();
                                        JSONObject errorJson = new JSONObject(response.errorBody().string());
                                        String errorMessage = extractErrorMessages(errorJson.toString())
                                                .replace("{", "")
                                                .replace("}", "")
                                                .replace("\"", "");

                                        AlertDialogs.showWarningDialog(getActivity(), errorMessage);
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                        AlertDialogs.showWarningDialog(getActivity(), "Server Error");
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        downloadSnackbar.dismiss();
                        Snackbar.make(rootLayout, "Download failed", Snackbar.LENGTH_LONG).show();
                    }
                });

            }
        });

        // Both branches below edit this one params object: a height of WRAP_CONTENT opens the
        // panel, and 0 collapses it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();

        expandButton.setOnClickListener(v -> {
            if (!expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, expandTransition);
                }
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                seeMoreLayout.setLayoutParams(params);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, expandTransition);
                }

                params.height = 0;
                seeMoreLayout.setLayoutParams(params);
                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner also fires this once when the adapter is first set, with the first entry
                // selected.
                String selectedItem = sortSpinner.getSelectedItem().toString();
                if (selectedItem.equals(labels.getTimeCreatedLabel() == null ? "Time Created" : labels.getTimeCreatedLabel())) {
                    sortField = "";
                } else if (selectedItem.equals(labels.getEmployeeCodeLabel() == null ? "Employee Code" : labels.getEmployeeCodeLabel())) {
                    sortField = "";
                } else if (selectedItem.equals(labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel())) {
                    sortField = "";
                } else if (selectedItem.equals(labels.getPositionLabel() == null ? "Position" : labels.getPositionLabel())) {
                    sortField = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Marks descending as chosen. sortOrder is set, then the descending option gets the blue
        // background, white icon and putih text while ascending is greyed. The SDK branches use
        // setBackgroundDrawable below API 16 and the themed getDrawable from API 21.
        descOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOrder = "";
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descOptionButton.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_blue));
                } else {
                    descOptionButton.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_blue));
                }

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
                    ascOptionButton.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_grey));
                } else {
                    ascOptionButton.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_grey));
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
            }
        });
        // Mirror of the descending handler with the colours swapped. Neither handler reloads; the
        // new order applies on the next Search or refresh.
        ascOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOrder = "";
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descOptionButton.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_grey));
                } else {
                    descOptionButton.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_grey));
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
                    ascOptionButton.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_blue));
                } else {
                    ascOptionButton.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_blue));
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
            }
        });

        // Tapping a token deletes it, which fires onTokenRemoved below.
        positionFilter.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete);
        positionFilter.setTokenListener(new TokenCompleteTextView.TokenListener<Position>() {
            @Override
            public void onTokenRemoved(Position position) {
                // List.remove drops only the first matching id, so a position picked twice stays
                // selected once.
                selectedPositions.remove(position.getId().toString());
            }

            @Override
            public void onTokenAdded(Position position) {

            }
        });

        positionFilter.setThreshold(1);

        positionFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only the text after the last ", " is looked up. For "A, Bo" the query is "Bo";
                // for "A, " split drops the trailing empty part, so the query is "A".
                List<String> inputParts = Arrays.asList(s.toString().split(", "));
                String currentInput = inputParts.get(inputParts.size() - 1);

                // Each text change sends its own request and none is cancelled, so whichever
                // answer arrives last sets the suggestions.
                apiService.getPositionList("GET", apiToken, "0", "position_name", currentInput).enqueue(new Callback<PositionResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<PositionResponse> call, @NonNull Response<PositionResponse> response) {
                        // Suggestions that arrive after the user has left the report are dropped.
                        if (!isAdded()) return;
                        if (response.isSuccessful()) {
                            List<Position> positions = response.body().getResponses();
                            // An empty answer leaves the previous suggestions and click handler in
                            // place.
                            if (!positions.isEmpty()) {
                                EmailSuggestionAdapter suggestionAdapter = new EmailSuggestionAdapter(getActivity(), R.layout.card_email_people, positions);
                                // The handler indexes this answer's positions list, so it is
                                // replaced together with the adapter built from that list.
                                positionFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        selectedPositions.add(positions.get(position).getId().toString());
                                        selectedPositionNames.add(positions.get(position).getPositionName());
                                    }
                                });
                                positionFilter.setAdapter(suggestionAdapter);
                            }

                        } else {
                            // Same status handling as the first-page and download answers.
                            switch (response.code()) {
                                case 404:
                                    AlertDialogs.showWarningDialog(getActivity(), "Url Not Found");
                                    break;

                                case 500:
                                    AlertDialogs.showWarningDialog(getActivity(), "Server Error");
                                    break;

                                case 429:
                                    AlertDialogs.showWarningDialog(getActivity(), "Too Many Attempts");
                                    break;

                                default:
                                    try {
                                        errorBuilder = new StringBuilder();
                                        JSONObject errorJson = new JSONObject(response.errorBody().string());
                                        String errorMessage = extractErrorMessages(errorJson.toString())
                                                .replace("{", "")
                                                .replace("}", "")
                                                .replace("\"", "");

                                        AlertDialogs.showWarningDialog(getActivity(), errorMessage);
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                        AlertDialogs.showWarningDialog(getActivity(), "Server Error");
                                    }
                                    break;
                            }
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<PositionResponse> call, @NonNull Throwable t) {

                    }
                });

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dateRangeButton.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            // The picker opens on today's date and reports the chosen range to onDateSet on this
            // fragment.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    RaportFragment.this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.show(fragmentManager, "TimePickerDialog");
        });

        resetFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Reset Text
                dateRangeText.setText(labels.getDateRangeLabel() == null ? "Date Range" : labels.getDateRangeLabel());

                //Reset Params
                dateRange = "";
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Joins ids in pick order: ["3","7","12"] gives "3,7,12", and no selection gives
                // an empty query.
                if (!selectedPositions.isEmpty()) {
                    for (int i = 0; i < selectedPositions.size(); i++) {
                        if (i == 0) {
                            positionQuery = selectedPositions.get(i);
                        } else {
                            positionQuery += ",";
                            positionQuery += selectedPositions.get(i);
                        }
                    }
                } else {
                    positionQuery = "";
                }

                // Search restarts the list from page 1 with the current filters.
                refresh(employeeCodeFilter, dateRange, sortField, sortOrder, positionQuery);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer to the list's first page that arrives after the view is gone is dropped.
        pendingCall.cancel();
        // Balances the getDefaultInstance call in onCreateView.
        realm.close();
    }

    /**
     * True from API 23, where dangerous permissions are granted at run time.
     */
    private boolean needsRuntimePermissions() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Walks the top-level fields of a JSON error. A message value is appended, an errors object is
     * walked recursively into the same builder, and each array value is appended on a new line
     * with its brackets removed. Example: {"message":"Invalid data","errors":{"name":["Name
     * required"]}} gives "Invalid data" in quotes, a line break, then "Name required" in quotes;
     * callers strip the quotes and braces afterwards.
     */
    public String extractErrorMessages(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        // Malformed JSON makes readTree throw, and the caller receives it as an IOException.
        rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\t" + "Value:" + field.getValue());
            if (field.getKey().equals("message")) {
                // Text values keep their JSON quotes here, and the callers strip them.
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The returned string is ignored; the nested messages land in the shared
                // errorBuilder.
                extractErrorMessages(field.getValue().toString());
            }
            // Only an array's JSON text starts with [, since text values begin with a quote and
            // objects with a brace.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return errorBuilder.toString();
    }

    /**
     * Requests the fragment's current page for the scroll pager or a retry, using the position
     * endpoint when any position is selected. A null body or a failure puts the adapter into its
     * retry state and leaves loadingMore true, so scrolling cannot request again until onRefresh
     * repeats the same page number.
     */
    final void loadRaport(String employeeCode, String dateRange, String sortField, String sortOrder, String positionQuery) {
        if (selectedPositions.isEmpty()) {
            // The same fixed arguments as refresh are sent, so later pages match the first.
            apiService.getTrainingReportList("GET", apiToken, String.valueOf(page), "employee_code, employee_name, position_name", employeeCode, "", dateRange, sortField, sortOrder).enqueue(new Callback<EmployeeResponse>() {
                @Override
                public void onResponse(@NonNull Call<EmployeeResponse> call, @NonNull Response<EmployeeResponse> response) {
                    if (response.body() == null) {
                        // A non-2xx answer has no body; its HTTP status text is passed to the
                        // adapter with the retry flag.
                        adapter.setRetryState(true, response.message());
                        return;
                    }
                    adapter.hideLoadMore();
                    adapter.refresh();
                    // Cleared only once a body has arrived, which lets the pager ask for the next
                    // page.
                    loadingMore = false;
                    List<EmployeeDetail> rows = response.body().getResponses().getData();
                    adapter.addItems(rows);
                    // With lastPage 3, the answer for page 2 shows the footer again, and the
                    // answer for page 3 sets lastPageReached, which stops the pager.
                    if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                        adapter.showLoadMore();
                    } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                        lastPageReached = true;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<EmployeeResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    adapter.setRetryState(true, t.getMessage());
                }
            });
        } else {
            // Same handling as the branch above, for the position-filtered endpoint.
            apiService.getTrainingReportListByPosition("GET", apiToken, String.valueOf(page), "employee_code, employee_name, position_name", employeeCode, "", dateRange, sortField, sortOrder, positionQuery).enqueue(new Callback<EmployeeResponse>() {
                @Override
                public void onResponse(@NonNull Call<EmployeeResponse> call, @NonNull Response<EmployeeResponse> response) {
                    if (response.body() == null) {
                        adapter.setRetryState(true, response.message());
                        return;
                    }
                    adapter.hideLoadMore();
                    adapter.refresh();
                    loadingMore = false;
                    List<EmployeeDetail> rows = response.body().getResponses().getData();
                    adapter.addItems(rows);
                    if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                        adapter.showLoadMore();
                    } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                        lastPageReached = true;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<EmployeeResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    adapter.setRetryState(true, t.getMessage());
                }
            });
        }
    }

    /**
     * Starts the list over: a fresh layout manager, page 1, cleared flags, and a new page-1
     * request whose answer PageCallback handles with these filter values.
     */
    private void refresh(String employeeCode, String dateRange, String sortField, String sortOrder, String positionQuery) {
        // reset pager state on refresh
        progressBar.setVisibility(View.VISIBLE);
        // A new manager for each refresh starts the list from its first row.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);

        page = 1;
        lastPageReached = false;
        loadingMore = false;

        // the previous first-page call is cancelled so a late answer cannot replace this one
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        // The endpoint follows selectedPositions, the current token picks, not positionQuery.
        if (selectedPositions.isEmpty()) {
            // request
            pendingCall = apiService.getTrainingReportList("GET", apiToken, "1", "employee_code, employee_name, position_name", employeeCode, "", dateRange, sortField, sortOrder);
            pendingCall.enqueue(new PageCallback(this, employeeCode, dateRange, sortField, sortOrder, positionQuery));
        } else {
            // request
            pendingCall = apiService.getTrainingReportListByPosition("GET", apiToken, "1", "employee_code, employee_name, position_name", employeeCode, "", dateRange, sortField, sortOrder, positionQuery);
            pendingCall.enqueue(new PageCallback(this, employeeCode, dateRange, sortField, sortOrder, positionQuery));
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            startDate = dateFormat.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            endDate = dateFormat.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        startDateText = dateFormat.format(startDate);
        endDateText = dateFormat.format(endDate);

        dateRangeLabel = startDateText + " - " + endDateText;
        dateRangeText.setText(dateRangeLabel);
        // Stored for the next Search or refresh; picking a range does not reload by itself.
        dateRange = dateRangeLabel;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefresh() {
        // The retry tap asks again for the page that failed, with the current query.
        loadRaport(employeeCodeFilter, dateRange, sortField, sortOrder, positionQuery);
    }
}
