/*
 * Shows one mail folder (inbox, sent, draft or trash, chosen by the "emailType" intent extra) as a
 * paged list with search, pull-to-refresh and multi-select delete. Each folder's load method
 * resets the shared paging state and fetches page 1 through MailService. It then installs a fresh
 * adapter and, when more pages exist, attaches a PagingScrollListener whose loadNextPage
 * increments that folder's page counter and calls loadCurrentPage to append the next page. The
 * paging flags, search text and layout manager are shared by all four folders and only ever
 * describe the folder in emailType. Adapters hand back selected ids through onListLoaded for the
 * delete button, and onRefresh re-requests the current page. Folder titles come from a Realm
 * record read in onCreate, and that Realm instance is closed in onDestroy.
 */
package com.apps.HumanCloudz.Activity.EmailModule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.DraftEmailAdapter;
import com.apps.HumanCloudz.adapter.EmailAdapter;
import com.apps.HumanCloudz.adapter.EmailAdapter2;
import com.apps.HumanCloudz.adapter.EmailAdapter3;
import com.apps.HumanCloudz.listener.ListCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.PagingScrollListener;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.mail2.MailService;
import app.mail2.MailServiceFactory;
import app.inbox.InboxMessage;
import app.inbox.InboxResponse;
import app.mail.Mail;
import app.mail.MailResponse;
import app.messages.Message;
import app.messages.MessageResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ListCallback so adapters can report the selected rows, and RefreshListener so the
 * current page can be requested again; every adapter is built with this activity in all three
 * constructor arguments.
 */
public class EmailOpenMenuActivity extends AppCompatActivity implements ListCallback, RefreshListener {

    RecyclerView recyclerView;
    /**
     * One adapter field per folder. Since emailType never changes after onCreate, only the field
     * matching it is ever set, and each first-page load replaces it with a new instance.
     */
    EmailAdapter inboxAdapter;
    EmailAdapter2 sentAdapter;
    EmailAdapter3 trashAdapter;
    /**
     * Read once in onCreate and never reassigned. Every switch and the branches of loadCurrentPage
     * dispatch on it, and a value other than the four folder names loads nothing.
     */
    String emailType;
    ImageView backButton;
    ImageView filterButton;
    TextView titleText;
    MailService mailService;
    SharedPreferences preferences;
    /**
     * Sent with every list and delete request; it is an empty string when the preference has no
     * "api_token" entry.
     */
    String apiToken;
    /**
     * Managed Realm object used only for the folder titles; it belongs to realm and can be read
     * only while that instance is open.
     */
    CloudRecord labels;
    ProgressBar progressBar;
    SwipeRefreshLayout refreshLayout;
    /**
     * Replaced on each first-page load, and the PagingScrollListener attached afterwards is built
     * on the same instance, so the list and its listener always share one manager.
     */
    LinearLayoutManager layoutManager;
    DraftEmailAdapter draftAdapter;
    /**
     * Starts as an empty list owned by the activity, so it becomes non-empty only when
     * onListLoaded replaces it with the adapter's list.
     */
    ArrayList<String> selectedItems;
    /**
     * Hold the most recently started request of each folder; next-page callbacks compare their own
     * call against these to drop responses from requests that were replaced.
     */
    Call inboxCall, draftCall;
    int inboxPage;
    Realm realm;
    /**
     * Accumulator shared by extractMessages and its recursive calls; every error path empties it
     * first, because extractMessages only appends.
     */
    StringBuilder messageBuilder = new StringBuilder();
    /**
     * True from the moment a scroll triggers a next-page request until that request succeeds; a
     * failed next page leaves it true, so isLoading keeps reporting a load in progress.
     */
    private boolean loading = false;
    /**
     * Set only when a next-page response reports its current page equal to the last page, and
     * cleared by every first-page load of any folder.
     */
    private boolean lastPageReached = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_open_menu);
        RelativeLayout root_layout = findViewById(R.id.root_layout);
        backButton = findViewById(R.id.back_button);
        deleteButton = findViewById(R.id.main_item_delete);
        titleText = findViewById(R.id.subject_page);
        backButton.setOnClickListener(v -> {
            finish();
        });
        Intent intent = getIntent();
        // The extra must be present: the String switches below throw NullPointerException on null.
        emailType = intent.getStringExtra("emailType");
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // With deleteRealmIfMigrationNeeded, Realm deletes the local file instead of failing when
        // the stored schema no longer matches the model classes, so cached records are lost in
        // that case.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        // Opened here and closed in onDestroy; each getDefaultInstance call must be matched by one
        // close.
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // The record with id 1 supplies folder titles; findFirst returns null when no such record
        // exists.
        labels = query.findFirst();
        filterButton = findViewById(R.id.main_item_ic);
        // Plays the slide animations for the transition into this screen.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        recyclerView = findViewById(R.id.rv_email);
        progressBar = findViewById(R.id.pb_email);
        refreshLayout = findViewById(R.id.emailRefresh);
        // Hidden at first; each first-page load shows it and hides it again on success, error or
        // failure.
        progressBar.setVisibility(View.GONE);
        selectedItems = new ArrayList<>();
        emptyView = findViewById(R.id.tv_notfound_email);

        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        mailService = MailServiceFactory.create(this);
        // The inbox load resets this to 1 again, so the value here matters only before any load.
        inboxPage = 1;

        // Loads page 1 of the chosen folder with no search text; a stored title wins and the fixed
        // English word is used only when that title is null.
        switch (emailType) {
            case "inbox":
                titleText.setText(labels.getInboxTitle() == null ? "Inbox" : labels.getInboxTitle());
                loadInbox("");
                break;
            case "sent":
                titleText.setText(labels.getSentTitle() == null ? "Sent" : labels.getSentTitle());
                loadSent("");
                break;
            case "draft":
                titleText.setText(labels.getDraftTitle() == null ? "Draft" : labels.getDraftTitle());
                loadDraft("");
                break;
            case "trash":
                titleText.setText(labels.getTrashTitle() == null ? "Trash" : labels.getTrashTitle());
                loadTrash("");
                break;
        }

        // Builds a new dialog on every click, so its views and listeners are rebound each time and
        // the fields below point at the latest dialog.
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(EmailOpenMenuActivity.this);
                dialog.setContentView(R.layout.search_modal_new);
                // A transparent window background leaves only the layout's own background visible
                // around the modal.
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
                ascDescCard = dialog.findViewById(R.id.asc_desc);
                // Hides the filter, sort, date range and order controls, so the dialog offers only
                // the search field with its clear and search buttons.
                filterLabel.setVisibility(View.GONE);
                filterSpinner.setVisibility(View.GONE);
                sortLabel.setVisibility(View.GONE);
                sortSpinner.setVisibility(View.GONE);
                dateRangeLabel.setVisibility(View.GONE);
                dateRangeText.setVisibility(View.GONE);
                ascDescCard.setVisibility(View.GONE);
                // Pre-fills the field with the last search, so reopening the dialog shows what the
                // list was filtered by.
                if(!searchQuery.equals("")){
                    searchInput.setText(searchQuery);
                }
                clearSearchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only empties the text; the list is not reloaded until the search button
                        // is pressed.
                        searchQuery = "";
                        searchInput.setText(searchQuery);
                    }
                });
                searchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The typed text is kept in searchQuery and passed to the page loads of
                        // the open folder.
                        searchQuery = searchInput.getText().toString();
                        // The chosen load restarts paging at page 1 and stores the text in
                        // currentSearchTxt, so pages fetched by scrolling use the same filter.
                        switch (emailType) {
                            case "inbox":
                                titleText.setText(labels.getInboxTitle() == null ? "Inbox" : labels.getInboxTitle());
                                loadInbox(searchQuery);
                                break;
                            case "sent":
                                titleText.setText(labels.getSentTitle() == null ? "Sent" : labels.getSentTitle());
                                loadSent(searchQuery);
                                break;
                            case "draft":
                                titleText.setText(labels.getDraftTitle() == null ? "Draft" : labels.getDraftTitle());
                                loadDraft(searchQuery);
                                break;
                            case "trash":
                                titleText.setText(labels.getTrashTitle() == null ? "Trash" : labels.getTrashTitle());
                                loadTrash(searchQuery);
                                break;
                        }
                        // The dialog closes at once; the list updates later, when the enqueued
                        // response arrives.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Pull-to-refresh reloads page 1 with an empty search, so it drops any active filter while
        // searchQuery still holds the text for the dialog.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                switch (emailType) {
                    case "inbox":
                        loadInbox("");
                        break;

                    case "sent":
                        loadSent("");
                        break;

                    case "draft":
                        loadDraft("");
                        break;
                    case "trash":
                        loadTrash("");
                        break;
                }
            }
        });
        // Runs before any response of the load started above is delivered, because enqueue returns
        // immediately and the callback runs later.
        emptyView.setVisibility(View.GONE);

        // Inside the lambda below, this is the EmailActionCallbacks listener rather than the
        // activity, so each delete callback receives the listener and can reach the screen through
        // its activity field.
        deleteButton.setOnClickListener(new EmailActionCallbacks() {
            @Override
            public void onClick(View v) {
                // selectedItems can be non-empty only after onListLoaded, which also fills
                // selectedIds.
                if (selectedItems.size() != 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(EmailOpenMenuActivity.this, R.style.MyDialogTheme);
                    builder.setMessage("Are You Sure want to delete this email ?");
                    builder.setPositiveButton("Delete", (dialog, which) -> {
                        // selectedIds is the comma-joined id list, for example 12,15. Each folder
                        // uses its own delete endpoint and its own callback class for the
                        // response.
                        switch (emailType) {
                            case "inbox":
                                mailService.deleteInbox("DELETE", apiToken, selectedIds).enqueue(new EmailDeletedReloadCallback(this));
                                break;
                            case "sent":
                                mailService.deleteSent("DELETE", apiToken, selectedIds).enqueue(new EmailDeletedCallback(this));
                                break;

                            case "draft":
                                mailService.deleteDraft("DELETE", apiToken, selectedIds).enqueue(new EmailDeletedRefreshCallback(this));
                                break;
                            case "trash":
                                mailService.deleteTrash("DELETE", apiToken, selectedIds).enqueue(new EmailPermanentDeleteCallback(this));
                                break;
                        }
                    });
                    // A null listener means Cancel only dismisses the dialog and nothing is sent.
                    builder.setNegativeButton("Cancel", null);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else
                    Toast.makeText(EmailOpenMenuActivity.this, "Please choose item to delete", Toast.LENGTH_SHORT).show();
            }
        });


    }
    /**
     * Also runs right after onCreate on first start, so page 1 is requested from both methods.
     * Later, every return to this screen reloads page 1 with an empty search.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (emailType) {
            case "inbox":
                titleText.setText(labels.getInboxTitle() == null ? "Inbox" : labels.getInboxTitle());
                loadInbox("");
                break;
            case "sent":
                titleText.setText(labels.getSentTitle() == null ? "Sent" : labels.getSentTitle());
                loadSent("");
                break;
            case "draft":
                titleText.setText(labels.getDraftTitle() == null ? "Draft" : labels.getDraftTitle());
                loadDraft("");
                break;
            case "trash":
                titleText.setText(labels.getTrashTitle() == null ? "Trash" : labels.getTrashTitle());
                loadTrash("");
                break;
        }
    }

    Call sentCall, trashCall;
    /**
     * Page counters of the other folders: set to 1 by the folder's first-page load, then
     * incremented by loadNextPage before loadCurrentPage reads them.
     */
    int sentPage, trashPage, draftPage;
    ImageView deleteButton, emptyView;
    Spinner filterSpinner, sortSpinner;
    TextInputEditText searchInput;
    Button searchButton;
    ImageView clearSearchButton;
    TextView filterLabel, sortLabel, dateRangeLabel, dateRangeText;
    /**
     * Text last confirmed or cleared in the search dialog; it persists across dialog openings, and
     * an empty string means no filter.
     */
    String searchQuery = "";
    /**
     * Search text of the listing now shown. loadCurrentPage sends this and not searchQuery, so
     * clearing the dialog field alone does not change later pages.
     */
    String currentSearchTxt = "";
    CardView ascDescCard;
    /**
     * Restarts the inbox listing at page 1 with searchTxt, replacing the adapter and any earlier
     * scroll listener.
     */
    final void loadInbox(String searchTxt) {
        // The scroll listener is tied to one layout manager, so both are replaced together on
        // every first-page load.
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
        progressBar.setVisibility(View.VISIBLE);
        // Paging state is reset before the request so a new listener never starts from flags left
        // by an earlier listing.
        inboxPage = 1;
        lastPageReached = false;
        loading = false;
        currentSearchTxt = searchTxt;
        // Without this, listeners from an earlier listing would stay attached and keep
        // incrementing page counters and requesting pages.
        recyclerView.clearOnScrollListeners();
        // Arguments are method, token, page "1", the fields searched, the search text, the sort
        // column and the direction, newest first.
        inboxCall = mailService.getInboxList("GET", apiToken, String.valueOf(inboxPage), "message, subject, users.name", searchTxt, "created_at", "desc");
        inboxCall.enqueue(new Callback<InboxResponse>() {
            @Override
            public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
                // Checks the inboxCall field, which at this point refers to the most recent inbox
                // request, not necessarily this call.
                if (!inboxCall.isCanceled()) {
                    if (response.isSuccessful()) {
                        List<InboxMessage> messages = response.body().getPage().getItems();
                        // A new adapter on each first-page load drops the rows of the earlier
                        // listing instead of appending to them.
                        inboxAdapter = new EmailAdapter(EmailOpenMenuActivity.this, EmailOpenMenuActivity.this, EmailOpenMenuActivity.this);
                        inboxAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(inboxAdapter);
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        // The empty view depends only on this first page; later pages never change
                        // it.
                        if (messages.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        inboxAdapter.addItems(messages);
                        // Example: with a last page of 3, page 1 < 3 adds the footer and the
                        // listener; with a last page of 1, no listener is attached and the list
                        // simply ends.
                        if (inboxPage < response.body().getPage().getLastPage().intValue()) {
                            inboxAdapter.showLoadMore();
                            recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager) {


                                @Override
                                public boolean isLoading() {
                                    return loading;
                                }

                                @Override
                                public boolean isLastPage() {
                                    return lastPageReached;
                                }

                                @Override
                                protected void loadNextPage() {
                                    // loading is set before the request starts, so isLoading
                                    // blocks further triggers until the page arrives.
                                    loading = true;
                                    inboxPage++;
                                    loadCurrentPage();
                                }
                            });
                        }

                    } else {
                        // 404, 500 and 429 get fixed messages; any other status tries to show the
                        // server's own text.
                        switch (response.code()) {
                            case 404:

                                Toast.makeText(EmailOpenMenuActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(EmailOpenMenuActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(EmailOpenMenuActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;

                            default:
                                // If the error body cannot be read or is not a JSON object, a
                                // general toast appears. The spinner and refresh indicator are
                                // still hidden after the switch.
                                try {
                                    // extractMessages appends to messageBuilder, so it is emptied
                                    // first; otherwise text from an earlier error would appear
                                    // again.
                                    messageBuilder = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String errorMessage = extractMessages(jObjError.toString());
                                    // Removes the braces and JSON quotes left in the collected
                                    // text, for example "Invalid" becomes Invalid.
                                    errorMessage = errorMessage.replace("{", "").replace("}", "").replace("\"", "");

                                    // Html.fromHtml interprets markup and entities in the server
                                    // text, and toString keeps only the plain characters.
                                    Toast.makeText(EmailOpenMenuActivity.this, "error get data : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                                    break;
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(EmailOpenMenuActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                }
                        }
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    // A cancelled inbox call touches no views, so the spinner and refresh state
                    // stay as they are.
                    Log.d("Status", "onResponse: Cancel");
                }
            }

            @Override
            public void onFailure(Call<InboxResponse> call, Throwable t) {
                // Every transport failure gets the same message; the spinner and the refresh
                // indicator are hidden so the screen is not left waiting.
                Toast.makeText(EmailOpenMenuActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Same flow as loadInbox for sent mail: EmailAdapter2, addLoadMore as its footer call, and
     * only message and subject searched.
     */
    final void loadSent(String searchTxt) {
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
        lastPageReached = false;
        loading = false;
        currentSearchTxt = searchTxt;
        recyclerView.clearOnScrollListeners();
        // The page counter is reset after the old listeners are removed and before the request;
        // all reset steps finish before enqueue.
        sentPage = 1;
        progressBar.setVisibility(View.VISIBLE);
        sentCall = mailService.getSentList("GET", apiToken, String.valueOf(sentPage), "message, subject", searchTxt, "created_at", "desc");
        sentCall.enqueue(new Callback<MailResponse>() {
            @Override
            public void onResponse(Call<MailResponse> call, Response<MailResponse> response) {
                // Reads the sentCall field, so the check applies to the latest sent request.
                if (!sentCall.isCanceled()) {
                    if (response.isSuccessful()) {
                        List<Mail> mailList = response.body().getPage().getItems();
                        // The new adapter replaces the rows of any earlier sent listing.
                        sentAdapter = new EmailAdapter2(EmailOpenMenuActivity.this, EmailOpenMenuActivity.this, EmailOpenMenuActivity.this);
                        sentAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(sentAdapter);
                        progressBar.setVisibility(View.GONE);
                        if (mailList.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        refreshLayout.setRefreshing(false);
                        sentAdapter.addItems(mailList);
                        // Attaches the scroll listener only when more than one page exists, for
                        // example a last page of 2.
                        if (sentPage < response.body().getPage().getLastPage().intValue()) {
                            sentAdapter.addLoadMore();
                            recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager) {


                                @Override
                                public boolean isLoading() {
                                    return loading;
                                }

                                @Override
                                public boolean isLastPage() {
                                    return lastPageReached;
                                }

                                @Override
                                protected void loadNextPage() {
                                    // Increments sentPage before loadCurrentPage, which reads the
                                    // counter to choose the page.
                                    loading = true;
                                    sentPage++;
                                    loadCurrentPage();
                                }
                            });
                        }

                    } else {
                        switch (response.code()) {
                            case 404:

                                Toast.makeText(EmailOpenMenuActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(EmailOpenMenuActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(EmailOpenMenuActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;

                            default:
                                try {
                                    // Reset for the same reason as in the inbox error path:
                                    // extractMessages only appends.
                                    messageBuilder = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String errorMessage = extractMessages(jObjError.toString());
                                    errorMessage = errorMessage.replace("{", "").replace("}", "").replace("\"", "");

                                    Toast.makeText(EmailOpenMenuActivity.this, "error get data : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                                    break;
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(EmailOpenMenuActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                }
                        }
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    Log.d("Status", "onResponse: Cancel");
                }
            }

            @Override
            public void onFailure(Call<MailResponse> call, Throwable t) {
                // Failure handling matches the other folders: a toast, then both progress
                // indicators are hidden.
                Toast.makeText(EmailOpenMenuActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Same flow for trash, but the rows are sorted by origin_created_at and the response and item
     * types come from app.mail.model, not the app.mail types used for sent mail.
     */
    final void loadTrash(String searchTxt) {
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
        lastPageReached = false;
        loading = false;
        currentSearchTxt = searchTxt;
        recyclerView.clearOnScrollListeners();
        trashPage = 1;
        progressBar.setVisibility(View.VISIBLE);

        // Page 1 of trash, searched in message and subject and ordered by origin_created_at,
        // newest first.
        trashCall = mailService.getTrashList("GET", apiToken, String.valueOf(trashPage), "message, subject", searchTxt, "origin_created_at", "desc");
        trashCall.enqueue(new Callback<app.mail.model.MailResponse>() {
            @Override
            public void onResponse(Call<app.mail.model.MailResponse> call, Response<app.mail.model.MailResponse> response) {
                if (!trashCall.isCanceled()) {
                    if (response.isSuccessful()) {
                        List<app.mail.model.Mail> mailList = response.body().getPage().getItems();
                        // EmailAdapter3 is fed through addEmails and uses showLoadMore for its
                        // footer.
                        trashAdapter = new EmailAdapter3(EmailOpenMenuActivity.this, EmailOpenMenuActivity.this, EmailOpenMenuActivity.this);
                        trashAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(trashAdapter);
                        if (mailList.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }

                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        trashAdapter.addEmails(mailList);

                        // More pages exist only when trashPage 1 is below the reported last page.
                        if (trashPage < response.body().getPage().getLastPage().intValue()) {
                            trashAdapter.showLoadMore();
                            recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager) {


                                @Override
                                public boolean isLoading() {
                                    return loading;
                                }

                                @Override
                                public boolean isLastPage() {
                                    return lastPageReached;
                                }

                                @Override
                                protected void loadNextPage() {
                                    // Blocks further triggers, then advances trashPage for
                                    // loadCurrentPage.
                                    loading = true;
                                    trashPage++;
                                    loadCurrentPage();
                                }
                            });
                        }

                    } else {
                        switch (response.code()) {
                            case 404:

                                Toast.makeText(EmailOpenMenuActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(EmailOpenMenuActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(EmailOpenMenuActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;

                            default:
                                try {
                                    // Emptied before extractMessages for the same reason as in the
                                    // other folders.
                                    messageBuilder = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String errorMessage = extractMessages(jObjError.toString());
                                    errorMessage = errorMessage.replace("{", "").replace("}", "").replace("\"", "");

                                    Toast.makeText(EmailOpenMenuActivity.this, "error get data : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                                    break;
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(EmailOpenMenuActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                }
                        }
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    Log.d("Status", "onResponse: Cancel");
                }
            }

            @Override
            public void onFailure(Call<app.mail.model.MailResponse> call, Throwable t) {
                Toast.makeText(EmailOpenMenuActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    // Fetches the current page of the open folder and appends it to its adapter.
    public void loadCurrentPage() {
        // The page number is the folder counter already advanced by loadNextPage, and the search
        // text is currentSearchTxt, so every later page matches the filter of page 1.
        if (emailType.equals("inbox")) {
            inboxCall = mailService.getInboxList("GET", apiToken, String.valueOf(inboxPage), "message, subject, users.name", currentSearchTxt, "created_at", "desc");
            inboxCall.enqueue(new Callback<InboxResponse>() {
                @Override
                public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
                    // Identity against the field drops responses from a request that a first-page
                    // load or a later page request has since replaced.
                    if (call == inboxCall && !call.isCanceled()) {
                        // On error, loading stays true and inboxPage is not rolled back, so
                        // onRefresh requests the same page again. For example, a failed page 3
                        // leaves inboxPage at 3 and the retry asks for 3.
                        if (!response.isSuccessful()) {
                            inboxAdapter.setProgressVisible(true, response.message());
                            return;
                        }
                        // The footer is taken off before appending so the new rows follow the last
                        // real item.
                        inboxAdapter.hideLoadMore();
                        inboxAdapter.onLoadFinished();
                        // Clearing loading lets the scroll listener trigger the next page again.
                        loading = false;
                        List<InboxMessage> messages = response.body().getPage().getItems();
                        inboxAdapter.addItems(messages);

                        // Example: current 2 of last 3 shows the footer again, and 3 of 3 sets
                        // lastPageReached. equals compares the boxed values by value, and a
                        // current page above the last page hits neither branch and leaves the flag
                        // unchanged.
                        if (response.body().getPage().getCurrentPage() < response.body().getPage().getLastPage()) {
                            inboxAdapter.showLoadMore();
                        } else if (response.body().getPage().getCurrentPage().equals(response.body().getPage().getLastPage())) {
                            lastPageReached = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<InboxResponse> call, Throwable t) {
                    // Failures of replaced calls are ignored, just as their responses are.
                    if (call != inboxCall) return;
                    t.printStackTrace();
                    inboxAdapter.setProgressVisible(true, t.getMessage());
                }
            });


        } else if (emailType.equals("sent")) {
            // Sent branch with the same steps, using EmailAdapter2's removeLoadMore, reset and
            // addLoadMore for the footer and load state.
            sentCall = mailService.getSentList("GET", apiToken, String.valueOf(sentPage), "message, subject", currentSearchTxt, "created_at", "desc");
            sentCall.enqueue(new Callback<MailResponse>() {
                @Override
                public void onResponse(Call<MailResponse> call, Response<MailResponse> response) {
                    // Stale or cancelled sent responses are dropped, so only the newest page
                    // request can change the adapter.
                    if (call == sentCall && !call.isCanceled()) {
                        if (!response.isSuccessful()) {
                            sentAdapter.setLoadMoreProgress(true, response.message());
                            return;
                        }
                        // Footer and load state are cleared before appending, then loading is
                        // released for the listener.
                        sentAdapter.removeLoadMore();
                        sentAdapter.reset();
                        loading = false;
                        List<Mail> mailList = response.body().getPage().getItems();
                        sentAdapter.addItems(mailList);

                        if (response.body().getPage().getCurrentPage() < response.body().getPage().getLastPage()) {
                            sentAdapter.addLoadMore();
                        } else if (response.body().getPage().getCurrentPage().equals(response.body().getPage().getLastPage())) {
                            lastPageReached = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<MailResponse> call, Throwable t) {
                    if (call != sentCall) return;
                    t.printStackTrace();
                    sentAdapter.setLoadMoreProgress(true, t.getMessage());
                }
            });


        } else if (emailType.equals("draft")) {
            // Draft branch uses draftPage and DraftEmailAdapter's loading item and tap-to-load
            // state.
            draftCall = mailService.getDraftList("GET", apiToken, String.valueOf(draftPage), "message, subject", currentSearchTxt, "created_at", "desc");
            draftCall.enqueue(new Callback<MessageResponse>() {
                @Override
                public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                    if (call == draftCall && !call.isCanceled()) {
                        if (!response.isSuccessful()) {
                            // The error message goes to the adapter and loading stays true, so
                            // retrying depends on onRefresh.
                            draftAdapter.setTapToLoadState(true, response.message());
                            return;
                        }
                        draftAdapter.removeLoadingItem();
                        draftAdapter.resetLoadState();
                        loading = false;
                        List<Message> mailList = response.body().getPage().getItems();
                        draftAdapter.addEmails(mailList);

                        if (response.body().getPage().getCurrentPage() < response.body().getPage().getLastPage()) {
                            draftAdapter.addLoadingItem();
                        } else if (response.body().getPage().getCurrentPage().equals(response.body().getPage().getLastPage())) {
                            // Reaching the last page stops the listener through isLastPage.
                            lastPageReached = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<MessageResponse> call, Throwable t) {
                    if (call != draftCall) return;
                    t.printStackTrace();
                    draftAdapter.setTapToLoadState(true, t.getMessage());
                }
            });


        } else if (emailType.equals("trash")) {
            // Trash branch keeps the origin_created_at sort of loadTrash so appended pages follow
            // the same order.
            trashCall = mailService.getTrashList("GET", apiToken, String.valueOf(trashPage), "message, subject", currentSearchTxt, "origin_created_at", "desc");
            trashCall.enqueue(new Callback<app.mail.model.MailResponse>() {
                @Override
                public void onResponse(Call<app.mail.model.MailResponse> call, Response<app.mail.model.MailResponse> response) {
                    if (call == trashCall && !call.isCanceled()) {
                        if (!response.isSuccessful()) {
                            // On error, trashPage stays advanced, so a later onRefresh asks for
                            // the same page.
                            trashAdapter.setFooterFlag(true, response.message());
                            return;
                        }
                        trashAdapter.removeLoadMore();
                        trashAdapter.reset();
                        loading = false;
                        List<app.mail.model.Mail> mailList = response.body().getPage().getItems();
                        trashAdapter.addEmails(mailList);

                        if (response.body().getPage().getCurrentPage() < response.body().getPage().getLastPage()) {
                            trashAdapter.showLoadMore();
                        } else if (response.body().getPage().getCurrentPage().equals(response.body().getPage().getLastPage())) {
                            // Marks the end for the trash listing only until the next first-page
                            // load resets it.
                            lastPageReached = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<app.mail.model.MailResponse> call, Throwable t) {
                    if (call != trashCall) return;
                    t.printStackTrace();
                    trashAdapter.setFooterFlag(true, t.getMessage());
                }
            });


        }

    }

    /**
     * Same flow for drafts: Message items, DraftEmailAdapter fed through addEmails, and
     * addLoadingItem as the footer call.
     */
    final void loadDraft(String searchTxt) {
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
        lastPageReached = false;
        loading = false;
        currentSearchTxt = searchTxt;
        recyclerView.clearOnScrollListeners();
        draftPage = 1;
        progressBar.setVisibility(View.VISIBLE);
        // Page 1 of drafts, searched in message and subject and sorted by created_at, newest
        // first.
        draftCall = mailService.getDraftList("GET", apiToken, String.valueOf(draftPage), "message, subject", searchTxt, "created_at", "desc");
        draftCall.enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                if (!draftCall.isCanceled()) {
                    if (response.isSuccessful()) {
                        List<Message> mailList = response.body().getPage().getItems();
                        // The new adapter replaces the rows of any earlier draft listing.
                        draftAdapter = new DraftEmailAdapter(EmailOpenMenuActivity.this, EmailOpenMenuActivity.this, EmailOpenMenuActivity.this);
                        draftAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(draftAdapter);
                        if (mailList.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }

                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        draftAdapter.addEmails(mailList);

                        // The listener is added only when draftPage 1 is below the last page.
                        if (draftPage < response.body().getPage().getLastPage().intValue()) {
                            draftAdapter.addLoadingItem();
                            recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager) {


                                @Override
                                public boolean isLoading() {
                                    return loading;
                                }

                                @Override
                                public boolean isLastPage() {
                                    return lastPageReached;
                                }

                                @Override
                                protected void loadNextPage() {
                                    // loading is raised first, then draftPage is advanced for
                                    // loadCurrentPage.
                                    loading = true;
                                    draftPage++;
                                    loadCurrentPage();
                                }
                            });
                        }

                    } else {
                        switch (response.code()) {
                            case 404:

                                Toast.makeText(EmailOpenMenuActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(EmailOpenMenuActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(EmailOpenMenuActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;

                            default:
                                try {
                                    // Emptied first, since extractMessages only appends to
                                    // messageBuilder.
                                    messageBuilder = new StringBuilder();
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String errorMessage = extractMessages(jObjError.toString());
                                    errorMessage = errorMessage.replace("{", "").replace("}", "").replace("\"", "");

                                    Toast.makeText(EmailOpenMenuActivity.this, "error get data : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                                    break;
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(EmailOpenMenuActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                }
                        }
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    Log.d("Status", "onResponse: Cancel");
                }
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                // The draft list keeps whatever rows it showed before; only the progress
                // indicators are reset.
                Toast.makeText(EmailOpenMenuActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    // Collects "message" values, nested "errors" and array texts of an error response into messageBuilder.
    public String extractMessages(String passedString) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        // Malformed text makes readTree throw an IOException subtype, which reaches the caller's
        // catch block.
        rootNode = mapper.readTree(passedString);
        // Iterates only the top-level fields of an object; a root that is not an object yields no
        // fields.
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            // Logs every key and value at error level, including those that add nothing to the
            // result.
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // The value's JSON text keeps its quotes, for example "Invalid"; the caller strips
                // them afterwards.
                messageBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The recursive call appends into the same builder, and its return value is not
                // needed because the full text is read from messageBuilder at the end.
                extractMessages(field.getValue().toString());
            }
            // Any array value, at any level reached, is appended on a new line without brackets.
            // JSON text is never empty, so substring(0, 1) always has a character. Example:
            // {"message":"Invalid","errors":{"email":["required"]}} yields "Invalid", then a line
            // break and "required".
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messageBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        // Returns everything in the builder, including text appended before this call if the
        // caller did not empty it.
        return messageBuilder.toString();
    }

    /**
     * Comma-joined ids for the delete endpoints; it is set only by onListLoaded.
     */
    String selectedIds;

    /**
     * The delete button's listener; the delete callbacks reach the screen through it.
     */
    abstract class EmailActionCallbacks implements View.OnClickListener {
        /**
         * Lets a listener instance, including the one passed to the delete callbacks, reach the
         * activity.
         */
        final EmailOpenMenuActivity activity = EmailOpenMenuActivity.this;
    }

    @Override
    public void onListLoaded(ArrayList<String> selectedItems) {
        // Keeps the adapter's list and joins it, for example ["12","15"] gives "12,15"; an empty
        // list gives an empty string.
        this.selectedItems = selectedItems;
        selectedIds = TextUtils.join(",", this.selectedItems);
    }

    @Override
    public void onRefresh() {
        // This is RefreshListener's onRefresh, not the pull-to-refresh handler; it repeats the
        // request for the page counter as it stands, which is the retry path after a failed next
        // page.
        loadCurrentPage();
    }

    @Override
    protected void onDestroy() {
        // Closes the instance opened in onCreate before the activity is torn down; labels cannot
        // be read after this.
        realm.close();
        super.onDestroy();
    }
}
