/*
 * Shows the user's notifications in a paged RecyclerView fetched from the notification API, with
 * search, swipe refresh, multi-select delete and mark-all-read. onActivityCreated reads the UI
 * labels from the local Realm record with id 1 and the API token from shared preferences, then
 * wires every button. loadList resets paging and fetches page 1 for NotificationListCallback,
 * whose scroll listener fetches later pages through loadNotifications using the shared page,
 * loading and lastPage fields. The adapter reports selection back through onEnabledChanged and
 * onNamesLoaded. Delete and read-all responses go to DeleteNotifyCallback and ReadAllCallback,
 * which reload through loadList.
 */
package com.apps.HumanCloudz.dashboard;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notification2.Notification;
import app.notification2.NotificationResponse;

import notification.NotificationApi;
import notification.NotificationApiFactory;

import com.apps.HumanCloudz.adapter.NotificationAdapter2;
import com.apps.HumanCloudz.adapter.NotifAdapter2;
import com.apps.HumanCloudz.listener.LifecycleCallback;
import com.apps.HumanCloudz.listener.NamesCallback;
import com.apps.HumanCloudz.listener.RetryCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment implements NamesCallback, RefreshListener, RetryCallback {

    /**
     * Buffer that collectErrorMessages appends to, including in its recursive calls; every caller
     * replaces it with a new StringBuilder before parsing, so text from an earlier error is not
     * repeated.
     */
    StringBuilder buf = new StringBuilder();


    Realm realm;
    TextView markAllReadView, filterLabel, sortLabel, dateRangeLabel, dateRangeText;
    TextInputEditText searchInput;
    ImageView filterButton, clearSearchButton, backButton, selectAllButton, deleteIcon;
    /**
     * Latest list call. loadList cancels it before starting a new one, onPause cancels it, and
     * NotificationListCallback checks it before touching the views.
     */
    Call<NotificationResponse> currentCall;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notiv, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        //setting view from Realm Center
        Realm.init(Objects.requireNonNull(getActivity()));
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        // Any schema change deletes the local Realm file instead of migrating it, so stored
        // records are lost rather than converted.
        realmConfig.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfig.build());
        realm = Realm.getDefaultInstance();
        // The record with id 1 holds the UI labels; each label read in this class falls back to a
        // fixed English text when its getter returns null.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();

        TextView profileTitle = getActivity().findViewById(R.id.lang_title_notiv);
        profileTitle.setText(labels.getNotificationTitle() == null ? "Notification" : labels.getNotificationTitle());


        //sharedPref
        pref = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        //the stored login id must be numeric
        Integer.parseInt(Objects.requireNonNull(pref.getString("login_id", "")));
        apiToken = pref.getString("api_token", "");

        //define api call
        apiService = NotificationApiFactory.createNotificationApi();
        idList = new ArrayList<>();

        // The host activity must implement LifecycleCallback or this cast throws
        // ClassCastException; the host is later asked to refresh and clear the badge.
        host = (LifecycleCallback) getActivity();//get containers activity view


        //setting up list views
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView = getActivity().findViewById(R.id.rv_notification);

        //swipeRefresh is layout scroller for reload data
        swipeRefresh = getActivity().findViewById(R.id.srl_notif);
        //no data image
        noData = getActivity().findViewById(R.id.image_no_data_notif);

        markAllReadView = getActivity().findViewById(R.id.mark_all_read);
        markAllReadView.setText(labels.getMarkAllText() == null ? "Mark All Read" : labels.getMarkAllText());

        filterButton = getActivity().findViewById(R.id.main_item_icc);
        backButton = getActivity().findViewById(R.id.back_buttong_notif);
        selectAllButton = getActivity().findViewById(R.id.iv_select_all_notif);
        deleteIcon = getActivity().findViewById(R.id.iv_delete_notif);

        //init visibility
        if (!selectionMode) {
            backButton.setVisibility(GONE);
            selectAllButton.setVisibility(GONE);
            deleteIcon.setVisibility(GONE);

            markAllReadView.setVisibility(VISIBLE);
            filterButton.setVisibility(VISIBLE);
        }

        //button back handler
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving selection mode restores the normal toolbar and reloads page 1, which
                // builds a new adapter and so drops the old selection.
                if (selectionMode) {
                    selectionMode = false;
                    backButton.setVisibility(GONE);
                    selectAllButton.setVisibility(GONE);
                    deleteIcon.setVisibility(GONE);

                    markAllReadView.setVisibility(VISIBLE);
                    filterButton.setVisibility(VISIBLE);

                    loadList("");
                }
            }
        });

        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectMode tracks the select-all toggle and is separate from selectionMode: the
                // first tap selects every row, the second deselects all and also leaves selection
                // mode. loadList resets selectMode to false.
                if (selectMode) {
                    adapter.deselectAll();
                    selectMode = false;
                    selectionMode = false;

                    backButton.setVisibility(GONE);
                    selectAllButton.setVisibility(GONE);
                    deleteIcon.setVisibility(GONE);

                    markAllReadView.setVisibility(VISIBLE);
                    filterButton.setVisibility(VISIBLE);

                } else if (!selectMode) {
                    adapter.selectAll();
                    selectMode = true;
                }

            }
        });

        //del handler when idlist containing
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a label the message is that label plus " ? ", otherwise the fixed prompt.
                // The positive button deletes the ids in selectedIdsStr, the comma-joined list
                // last set by onNamesLoaded.
                new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).
                        setTitle(labels.getDeleteText() == null ? "Delete" : labels.getDeleteText()).
                        setMessage(labels.getDeleteMessage() == null ? "Are You Sure ? " : labels.getDeleteMessage() + " ? ").
                        setPositiveButton(labels.getDeleteText() != null ? labels.getDeleteText() : "Delete", (dialog, which) -> {

                            apiService.deleteNotification("DELETE", apiToken, selectedIdsStr)
                                    .enqueue(new DeleteNotifyCallback(NotificationFragment.this));

                        })
                        .setNegativeButton(labels.getCancelText() == null ? "Cancel" : labels.getCancelText(), null)
                        .create()
                        .show();
            }
        });
        //mark all read handler


        markAllReadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).
                        setTitle(labels.getNotificationTitle() == null ? "Notification" : labels.getNotificationTitle()).
                        setMessage(labels.getReadAllMessage() == null ? "Read All Notification ? " : labels.getReadAllMessage() + " ? ").
                        setPositiveButton(labels.getReadAllText() == null ? "Read All" : labels.getReadAllText(), (dialog, which) -> {

                            // The PUT result goes to ReadAllCallback, which on success reloads the
                            // list and asks the host to clear its badge.
                            apiService.readAllNotifications("PUT", apiToken)
                                    .enqueue(new ReadAllCallback(NotificationFragment.this));

                        })
                        .setNegativeButton(labels.getCancelText() == null ? "Cancel" : labels.getCancelText(), null)
                        .create()
                        .show();
            }
        });


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList("");
                // The spinner is stopped at once; the non-cancelable dialog shown by loadList acts
                // as the progress indicator, and NotificationListCallback stops the spinner again
                // when it gets a response.
                swipeRefresh.setRefreshing(false);
            }
        });


        //load data
        if (userVisible) {
            // Loads here only if the page is already visible; otherwise setUserVisibleHint starts
            // the first load once it becomes visible.
            loadList("");
        }

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search dialog hides its filter, sort, date range and order controls, leaving
                // only the text field and buttons.
                final Dialog diag = new Dialog(getActivity());
                diag.setContentView(R.layout.search_modal_new);
                diag.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                filterLabel = diag.findViewById(R.id.lang_filter_tv);
                filterSpinner = diag.findViewById(R.id.spin_filter);
                sortLabel = diag.findViewById(R.id.lang_sort_tv);
                sortSpinner = diag.findViewById(R.id.spin_sort);
                dateRangeLabel = diag.findViewById(R.id.lang_date_range_tv);
                dateRangeText = diag.findViewById(R.id.txtdate_range);
                searchInput = diag.findViewById(R.id.txtsearch);
                searchInput.setHint(labels.getSearchText() == null ? "Search" : labels.getSearchText());
                clearSearchButton = diag.findViewById(R.id.clear_search);
                searchButton = diag.findViewById(R.id.btnSearch);
                searchButton.setText(labels.getSearchText() != null ? labels.getSearchText() : "Search");
                ascDescCard = diag.findViewById(R.id.asc_desc);

                //hide sort,date pickerlayout
                filterLabel.setVisibility(GONE);
                filterSpinner.setVisibility(GONE);
                sortLabel.setVisibility(GONE);
                sortSpinner.setVisibility(GONE);
                dateRangeLabel.setVisibility(GONE);
                dateRangeText.setVisibility(GONE);
                ascDescCard.setVisibility(GONE);
                //end view

                if (!searchText.equals(""))
                    searchInput.setText(searchText);

                clearSearchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing resets the saved query but does not reload; the list changes
                        // only when Search is pressed.
                        searchText = "";
                        searchInput.setText(searchText);
                    }
                });

                searchButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The typed text is kept in searchText, so the dialog is pre-filled next
                        // time, and it becomes loadList's subject query.
                        searchText = searchInput.getText().toString();
                        loadList(Objects.requireNonNull(searchText));
                        diag.dismiss();
                    }
                });
                diag.show();
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();

        // Only a visible page clears its rows and cancels its call. Clearing the arguments removes
        // the "click" flag, so later loadList calls take the normal branch instead of showing the
        // passed list again. A fragment without arguments throws NullPointerException here, which
        // is caught.
        if (userVisible) {
            recyclerView.getLayoutManager().removeAllViews();
            currentCall.cancel();
            try {
                getArguments().clear();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Realm instance opened in onActivityCreated.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // The hint can arrive before the view exists; then only the flag is stored, and
        // onActivityCreated performs the first load.
        if (getView() == null)
            return;
        else if (userVisible) {
            loadList(""); // load list
        }
    }


    /**
     * Restarts the list from page 1 with the given query. It resets paging and select-all state,
     * gives the RecyclerView a new layout manager, removes old scroll listeners, cancels the
     * previous call and then fetches page 1. The result goes to NotificationListCallback unless
     * the arguments carry click "yes".
     */
    public void loadList(final String query) {
        showLoadingDialog();

        selectMode = false;
        page = 1;
        lastPage = false;
        //init linear layoutmanager
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        //connect with recyclerview
        recyclerView.setLayoutManager(layoutManager);
        // Scroll listeners of earlier loads carry their old query.
        recyclerView.clearOnScrollListeners();
        // The previous first-page call is cancelled, so a late answer cannot replace this one.
        if (currentCall != null) {
            currentCall.cancel();
        }
        //check bundle
        try {
            clickFlag = getArguments().getString("click", "");
        } catch (NullPointerException ex) {
            // Missing arguments throw NullPointerException and set "error", which, like any value
            // other than "yes", takes the normal branch.
            clickFlag = "error";
        }
        //opened from a clicked notification: show the list passed in the arguments
        if (clickFlag.equals("yes")) {
            // The page 1 call is still made, but its body is not used. On success the list shown
            // is the one passed in the arguments under "listNotif".
            currentCall = apiService.getNotificationListFiltered("GET", apiToken, String.valueOf(page), "subject", query, "created_at", "desc");
            //call api
            currentCall.enqueue(new Callback<NotificationResponse>() {

                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);


                        //fetch from arguments
                        ArrayList<Notification> arrayClickedItem = (ArrayList<Notification>) getArguments().getSerializable("listNotif");
                        NotifAdapter2 clickListAdapter = new NotifAdapter2(getContext(), arrayClickedItem, NotificationFragment.this);
                        recyclerView.setAdapter(clickListAdapter);

                        // After a 1 ms delay, which gives the RecyclerView a chance to lay out,
                        // the first row's subject view is clicked in code. If that row is not
                        // bound yet, the holder is null and nothing is clicked.
                        new Handler().postDelayed(() -> {
                            RecyclerView.ViewHolder firstHolder = recyclerView.findViewHolderForAdapterPosition(0);
                            if (firstHolder != null) {
                                firstHolder.itemView.findViewById(R.id.tv_card_notif_subject).performClick();
                            }
                        }, 1);

                        onDataLoaded();

                    } else {

                        try {

                            // buf is reset because collectErrorMessages appends to it. A body that
                            // is not a JSON object throws JSONException and gives the plain toast.
                            // Braces and quotes left in the collected text are stripped, so
                            // "Invalid" becomes Invalid.
                            buf = new StringBuilder();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String msgErr = collectErrorMessages(jObjError.toString())
                                    .replace("{", "")
                                    .replace("}", "")
                                    .replace("\"", "");

                            Toast.makeText(getActivity(), "error get data : " +
                                    Html.fromHtml(msgErr).toString(), Toast.LENGTH_SHORT).show();

                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "error get data", Toast.LENGTH_SHORT).show();
                        }

                    }

                }

                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    // A call cancelled by a newer loadList or by onPause also lands here; it only
                    // dismisses the dialog and shows no network toast.
                    if (call.isCanceled()) {
                        return;
                    }
                    Toast.makeText(getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
                }
            });
        } else {

            currentCall = apiService.getNotificationListFiltered("GET", apiToken, String.valueOf(page), "subject", query, "created_at", "desc");

            //call api
            currentCall.enqueue(new NotificationListCallback(this, query));

        }

    }


    /**
     * Walks the fields of a JSON object and appends to buf: the value of "message", a line break
     * plus the unbracketed text of each array value, and, through recursion, the contents of
     * "errors". Example: {"message":"Invalid","errors":{"email":["required"]}} first appends
     * "Invalid" with its quotes; the recursion then sees email with ["required"] and appends a
     * line break and "required". The recursive call's return value is ignored because the result
     * builds up in buf.
     */
    public String collectErrorMessages(String jsonArray)
            throws IOException {

        JsonFactory factory = new
                JsonFactory();
        ObjectMapper mapper = new
                ObjectMapper(factory);

        JsonNode rootNode = mapper.readTree(jsonArray);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());


            if (field.getKey().equals("message")) {
                // Jackson's toString keeps JSON quoting, so text values arrive quoted and callers
                // strip the quotes.
                buf.append(field.getValue().toString());

            }
            if (field.getKey().equals("errors")) {

                collectErrorMessages(field.getValue().toString());

            }
            // A value whose text starts with [ is an array; its brackets are removed and it goes
            // on a new line. This check also runs for the "message" and "errors" fields.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                buf
                        .append(System.getProperty("line.separator"))
                        .append(field
                                .getValue().toString().replace("[", "")
                                .replace("]", ""));
            }


        }

        return buf.toString();
    }


    @Override
    public void onEnabledChanged(Boolean selectionMode) {
        this.selectionMode = selectionMode;

        if (!this.selectionMode) {
            backButton.setVisibility(GONE);
            selectAllButton.setVisibility(GONE);
            deleteIcon.setVisibility(GONE);

            markAllReadView.setVisibility(VISIBLE);
            filterButton.setVisibility(VISIBLE);
        } else {
            backButton.setVisibility(VISIBLE);
            selectAllButton.setVisibility(VISIBLE);
            deleteIcon.setVisibility(VISIBLE);

            markAllReadView.setVisibility(GONE);
            filterButton.setVisibility(GONE);
        }
    }

    @Override
    public void onNamesLoaded(ArrayList<String> names) {
        // Receives the ids of the selected rows. An empty list ends selection mode; the ids are
        // joined for the delete call, so [4, 9] becomes "4,9".
        idList = names;

        if (idList.isEmpty()) {
            selectionMode = false;
            backButton.setVisibility(GONE);
            selectAllButton.setVisibility(GONE);
            deleteIcon.setVisibility(GONE);

            markAllReadView.setVisibility(VISIBLE);
            filterButton.setVisibility(VISIBLE);

        }

        System.out.println("_t idList : " + idList);

        selectedIdsStr = TextUtils.join(",", idList);
        System.out.println("_t listIdStr : " + selectedIdsStr);

    }

    @Override
    public void onRetry() {
        // Asks the host activity to refresh its notification badge.
        host.onRefreshBadge();
    }

    @Override
    public void onRefresh() {

        // Retries the current page without advancing page, so a failed page 2 is fetched again as
        // page 2, with an empty query.
        loadNotifications("");

    }


    /**
     * Fetches page and appends it to the existing adapter, which therefore must already exist from
     * loadList's callback. On an error or empty body the adapter shows a retry row, and loading
     * stays true, which blocks the scroll listener until a page succeeds. On success loading is
     * cleared. While pages remain, the load-more row comes back; when the current page equals the
     * last page (for example 3 of 3), lastPage is set and further loads stop.
     */
    final void loadNotifications(final String subject) {

        apiService.getNotificationListFiltered("GET", apiToken, String.valueOf(page), "subject", subject, "created_at", "desc")
                .enqueue(new Callback<NotificationResponse>() {
                    @Override
                    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            adapter.setShowRetry(true, response.message());
                            return;
                        }
                        adapter.removeLoadMoreItem();
                        adapter.resetState();
                        loading = false;
                        List<Notification> posts = response.body().getResponses().getData();
                        adapter.addItems(posts);
                        if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                            adapter.showLoadMoreItem();
                            onDataLoaded();
                        } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                            lastPage = true;
                        }

                    }

                    @Override
                    public void onFailure(Call<NotificationResponse> call, Throwable t) {
                        t.printStackTrace();
                        adapter.setShowRetry(true, t.getMessage());
                    }
                });
    }

    final void onDataLoaded() {

    }

    private void showLoadingDialog() {
        // Each load creates a new non-cancelable dialog in loadingDialog, and the list callbacks
        // dismiss whichever one is stored there, so the screen is blocked until page 1 answers or
        // fails.
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();

    }

    /* global variable section*/
    NotificationAdapter2 adapter;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    NotificationApi apiService;
    ProgressDialog loadingDialog;
    boolean userVisible;
    CloudRecord labels;

    Spinner filterSpinner, sortSpinner;
    Button searchButton;
    CardView ascDescCard;

    /**
     * Paging state shared with NotificationScrollListener and loadNotifications: page is the last
     * requested page, lastPage stops further loads, and loading blocks a second request while one
     * is running.
     */
    int page = 1;
    String clickFlag = "";
    boolean lastPage = false;


    ArrayList<String> idList;
    boolean selectMode = false;
    /**
     * Comma-joined form of idList, sent by the delete button.
     */
    String selectedIdsStr;
    boolean loading = false;

    LifecycleCallback host;
    ImageView noData;
    String apiToken;
    SharedPreferences pref;

    //for filter section
    Boolean selectionMode = false;
    /**
     * Last search text, kept between dialog openings.
     */
    String searchText = "";
    SwipeRefreshLayout swipeRefresh;


}
