/*
 * Shows a paged, searchable list of mail for one of four folders, "inbox", "sent", "draft" or
 * "trash". The list comes from a remote service through Retrofit, and the folder titles come from
 * a local Realm record. The field currentFolder picks which loader, adapter, page counter and call
 * field are in use, and the menu, swipe refresh, search box and onResume all branch on it. A
 * first-page load builds a fresh layout manager and adapter and resets the paging flags. When more
 * pages exist, it attaches a scroll listener whose loadNextPage advances the folder's page counter
 * and calls loadMoreEmails, which appends to the adapter already shown. Adapters report checked
 * ids through onListLoaded, which stores them comma-joined for the delete request sent after the
 * user confirms.
 */
package com.apps.HumanCloudz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.view.MenuItemCompat;

import com.apps.HumanCloudz.adapter.DraftEmailAdapter;
import com.apps.HumanCloudz.adapter.EmailAdapter;
import com.apps.HumanCloudz.adapter.EmailAdapter2;
import com.apps.HumanCloudz.adapter.EmailAdapter3;
import com.apps.HumanCloudz.listener.ListCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.PagingScrollListener;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.humancloudz.hci.R;

import app.inbox.InboxMessage;
import app.inbox.InboxResponse;
import app.mail.Mail;
import app.mail.MailResponse;
import app.messages.Message;
import app.messages.MessageResponse;
import app.mail2.MailService;
import app.mail2.MailServiceFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives checked ids from the adapters through ListCallback.onListLoaded and next-page requests
 * through RefreshListener.onRefresh. Both callbacks act on whichever folder currentFolder names at
 * the time they run.
 */
public class EmailActivity extends AppCompatActivity implements ListCallback, RefreshListener {
    /**
     * Holds the CloudRecord with id 1, read in onCreate. Each folder title uses its label from
     * this record, and a null label falls back to the built-in name, for example "Inbox".
     */
    CloudRecord labels;
    RecyclerView recyclerView;
    MailService apiService;
    /**
     * There is one adapter per folder. Each first-page load of a folder replaces its adapter with
     * a new, empty instance, and loadMoreEmails appends later pages to whichever instance is
     * current.
     */
    EmailAdapter inboxAdapter;
    DraftEmailAdapter draftAdapter;
    EmailAdapter2 sentAdapter;
    EmailAdapter3 trashAdapter;
    String apiToken;
    ProgressBar progressBar;
    /**
     * Always one of "inbox", "sent", "draft" or "trash". Every switch and the else-if chain in
     * loadMoreEmails match these exact strings.
     */
    String currentFolder;
    /**
     * Comma-joined form of selectedEmails, built in onListLoaded. For example, the entries "12"
     * and "15" become "12,15". It is passed unchanged to the delete request of the current folder.
     */
    String selectedIds;
    ArrayList<String> selectedEmails;
    /**
     * Toggle state for the select-all menu item. Every first-page load resets it to false, so the
     * first select-all tap after a reload or a folder switch selects rather than deselects.
     */
    boolean allSelected;
    TextView emptyText;
    FloatingActionButton composeButton;
    SwipeRefreshLayout refreshLayout;
    SharedPreferences preferences;
    SearchView searchView;
    /**
     * Scroll state of the list, captured in onPause and handed back to the layout manager in
     * onResume; the inbox and sent reloads hand it to their new layout manager once the page arrives.
     */
    Parcelable layoutState;


    //pagination
    int inboxPage,sentPage,trashPage,draftPage;
    /**
     * Shared by all four folders. A scroll listener's loadNextPage sets it to true, and it is
     * cleared only when a next page arrives successfully. While it is true, the listeners report
     * busy through isLoading().
     */
    private boolean loadingMore = false;
    /**
     * Set by loadMoreEmails when a response's current page equals its last page. It is reported
     * through isLastPage() and reset by every first-page load.
     */
    private boolean lastPageReached = false;
    /**
     * Replaced on every first-page load. The scroll listener and the saved-state restore both use
     * the instance that is current when the response arrives.
     */
    LinearLayoutManager layoutManager;
    /**
     * Only the most recent request per folder is kept. Each load overwrites the field (a first-page
     * load cancels the folder's previous request first), onDestroy cancels what is stored here, and,
     * apart from the first pages, the response handlers check these fields rather than the call
     * they were given.
     */
    Call inboxCall,sentCall,trashCall,draftCall;
    /**
     * Opened in onCreate and closed in onDestroy. The labels record is a managed object of this
     * instance, so it can be read only while the instance is open.
     */
    Realm realm;
    /**
     * Search text of the last first-page load. loadMoreEmails sends it again so that later pages
     * follow the same filter as page one.
     */
    String currentQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Realm must be initialised and given its default configuration before getDefaultInstance
        // is called.
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        // If the stored schema no longer matches, the local file is deleted instead of migrated,
        // and the label record is lost with it.
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();
        // Looks up the single record with id 1. findFirst returns it as a managed object, or null
        // if no such record is stored.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id",Integer.valueOf(1));
        labels = labelQuery.findFirst();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_email);
        // The screen opens on the inbox, so the title starts as the inbox label.
        getSupportActionBar().setTitle(labels.getInboxLabel()==null?"Inbox":labels.getInboxLabel());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.rv_email);
        progressBar = findViewById(R.id.pb_email);
        refreshLayout = findViewById(R.id.emailRefresh);
        // Stays hidden until a load starts. Every first-page load shows it and hides it again when
        // the request ends.
        progressBar.setVisibility(View.GONE);
        currentFolder = "inbox";
        selectedEmails = new ArrayList<>();
        composeButton = findViewById(R.id.fab_compose);
        emptyText = findViewById(R.id.tv_notfound_email);
        // A missing token reads as an empty string and is still sent with every request.
        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // Every list and delete request sends this value as its token argument.
        apiToken = preferences.getString("api_token","");
        apiService = MailServiceFactory.create(this);
        // loadInboxEmails also sets the page to 1; this line just starts the screen on the first
        // inbox page.
        inboxPage = 1;
        loadInboxEmails("");

        // Reloads the first page of the current folder with an empty query. This replaces
        // currentQuery, so pulling to refresh drops any search text.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                switch (currentFolder){
                    case "inbox":
                        loadInboxEmails("");
                        break;
                    case "sent":
                        loadSentEmails("");
                        break;
                    case "trash":
                        loadTrashEmails("");
                        break;
                    case "draft":
                        loadDraftEmails("");
                        break;
                }
            }
        });

        emptyText.setVisibility(View.GONE);
        // Opens the compose screen. The list is not reloaded here; onResume reloads the inbox or
        // sent folder when the user returns.
        composeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent composeIntent = new Intent(EmailActivity.this,Compose.class);
                startActivity(composeIntent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_email,menu);
        MenuItem mSearchMenuItem = menu.findItem(R.id.menu_search_email);
        MenuItem mSentMenuItem = menu.findItem(R.id.menu_sent);
        MenuItem mInboxMenuItem = menu.findItem(R.id.menu_inbox);
        MenuItem mDraftMenuItem = menu.findItem(R.id.menu_draft);
        MenuItem mTrashMenuItem = menu.findItem(R.id.menu_trash);
        // Menu titles follow the same label-or-default rule as the action bar title.
        mSentMenuItem.setTitle(labels.getSentLabel()==null?"Sent":labels.getSentLabel());
        mInboxMenuItem.setTitle(labels.getInboxLabel()==null?"Inbox":labels.getInboxLabel());
        mDraftMenuItem.setTitle(labels.getDraftLabel()==null?"Draft":labels.getDraftLabel());
        mTrashMenuItem.setTitle(labels.getTrashLabel()==null?"Trash":labels.getTrashLabel());

        // The search box lives in the menu, so searchView stays null until this method runs.
        // onBackPressed relies on it having been set.
        searchView = (SearchView)MenuItemCompat.getActionView(mSearchMenuItem);

        // Both submitting and each text change start a first-page load of the current folder. Each
        // load cancels the folder's earlier call, so while the user types, only the latest request
        // changes the list.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                switch (currentFolder){
                    case "inbox":
                        loadInboxEmails(query);
                        break;
                    case "sent":
                        loadSentEmails(query);
                        break;
                    case "trash":
                        loadTrashEmails(query);
                        break;
                    case "draft":
                        loadDraftEmails(query);
                        break;
                }
                // Returning true marks the submit as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                switch (currentFolder){
                    case "inbox":
                        loadInboxEmails(newText);
                        break;
                    case "sent":
                        loadSentEmails(newText);
                        break;
                    case "trash":
                        loadTrashEmails(newText);
                        break;
                    case "draft":
                        loadDraftEmails(newText);
                        break;
                }
                return true;
            }
        });

        return true;
    }

    /**
     * Cancelling a call makes its first-page handlers return early on isCanceled. The Realm
     * instance is closed last, after which labels can no longer be read.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(inboxCall!=null)
            inboxCall.cancel();
        if(draftCall!=null)
            draftCall.cancel();
        if(trashCall!=null)
            trashCall.cancel();
        if(sentCall!=null)
            sentCall.cancel();
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_inbox:
                getSupportActionBar().setTitle(labels.getInboxLabel()==null?"Inbox":labels.getInboxLabel());
                currentFolder = "inbox";
                // Switching folders starts again from page 1. The loader also resets the shared
                // paging flags.
                inboxPage = 1;

                loadInboxEmails("");
                break;
            // Toggles selection in the adapter of the current folder. allSelected is shared by all
            // folders and decides the direction of the toggle.
            case R.id.menu_select_all:
                switch (currentFolder){
                    case "inbox":
                        // A true value means the last tap selected everything, so this tap clears
                        // the selection.
                        if(allSelected){
                            inboxAdapter.deselectAllItems();;
                            allSelected = false;
                        }else if(inboxAdapter!=null){
                            inboxAdapter.selectAllItems();
                            allSelected = true;
                        }
                        break;
                    case "sent" :
                        if(allSelected){
                            sentAdapter.deselectAll();;
                            allSelected = false;
                        }else if(sentAdapter!=null){
                            sentAdapter.selectAll();
                            allSelected = true;
                        }
                        break;
                    case "draft" :
                        if(allSelected){
                            draftAdapter.deselectAll();;
                            allSelected = false;
                        }else if(draftAdapter!=null){
                            draftAdapter.selectAll();
                            allSelected = true;
                        }
                        break;
                    case "trash":
                        if(allSelected){
                            trashAdapter.deselectAll();;
                            allSelected = false;
                        }else if(trashAdapter!=null){
                            trashAdapter.selectAll();
                            allSelected = true;
                        }
                        break;


                }
                break;
            case R.id.menu_delete_email:
                // selectedEmails is filled only through onListLoaded. With nothing checked, the
                // menu item does nothing and no dialog appears.
                if(selectedEmails.size()!=0){
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this,R.style.MyDialogTheme);
                    alertDialog.setMessage("Are You Sure want to delete this email ?");
                    alertDialog.setPositiveButton("Delete", (dialog, which) -> {
                        // The folder is read when Delete is pressed, not when the dialog opens.
                        // Each folder uses its own delete call and its own callback class, built
                        // with this activity.
                        switch (currentFolder){
                            case "inbox":
                                apiService.deleteInbox("DELETE",apiToken,selectedIds).enqueue(
                                        new EmailActivityDeleteCallback(this)
                                );
                                break;
                            case "sent":
                                apiService.deleteSent("DELETE",apiToken,selectedIds).enqueue(
                                        new EmailActivityDeleteShortCallback(this)
                                );
                                break;
                            case "draft":
                                apiService.deleteDraft("DELETE",apiToken,selectedIds).enqueue(
                                        new EmailActivityDeleteLaterCallback(this)
                                );
                                break;
                            case "trash":
                                apiService.deleteTrash("DELETE",apiToken,selectedIds).enqueue(
                                        new EmailActivityPermanentDeleteCallback(this)
                                );
                                break;
                        }
                    });
                    alertDialog.setNegativeButton("Cancel", null);
                    alertDialog.create().show();
                }
                break;
            case R.id.menu_sent:
                getSupportActionBar().setTitle(labels.getSentLabel()==null?"Sent":labels.getSentLabel());
                currentFolder = "sent";
                sentPage = 1;
                loadSentEmails("");

                break;
            case R.id.menu_draft:
                getSupportActionBar().setTitle(labels.getDraftLabel()==null?"Draft":labels.getDraftLabel());
                currentFolder = "draft";
                draftPage = 1;
                loadDraftEmails("");

                break;
            case R.id.menu_trash:
                getSupportActionBar().setTitle(labels.getTrashLabel()==null?"Trash":labels.getTrashLabel());
                currentFolder = "trash";
                trashPage = 1;
                loadTrashEmails("");

                break;
            case android.R.id.home:
                // overridePendingTransition called right after finish sets the animation for
                // leaving this screen.
                finish();
                applyExitTransition();
                break;
            default:
                break;
        }
        // The superclass result is returned, not true, even for the items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the scroll position of whichever layout manager is current, so it can be applied
        // again after the reload in onResume.
        layoutState = recyclerView.getLayoutManager().onSaveInstanceState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved position is applied to the current layout manager. For inbox and sent, the
        // reload below replaces that manager, and its response handler applies layoutState again.
        recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
        // Only the inbox and sent folders are reloaded on resume. On first start onResume follows
        // onCreate, so the inbox request started there is cancelled and replaced by this one.
        switch (currentFolder){
            case "inbox":
                loadInboxEmails("");
                getSupportActionBar().setTitle(labels.getInboxLabel()==null?"Inbox":labels.getInboxLabel());
                break;
            case "sent":
                loadSentEmails("");
                getSupportActionBar().setTitle(labels.getSentLabel()==null?"Sent":labels.getSentLabel());
                break;
        }
    }
    //Fetch Inbox EMails
    final void loadInboxEmails(String query){
        // A fresh layout manager starts at the top. Any saved position is applied only after the
        // new items are in the adapter.
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
        // These flags are shared across folders, so each first-page load resets them before its
        // request. Otherwise a last-page or busy state left by another folder would block paging.
        allSelected = false;
        progressBar.setVisibility(View.VISIBLE);
        inboxPage = 1;
        lastPageReached = false;
        loadingMore = false;
        currentQuery = query;
        // Cancels the folder's previous request, whether it was a first or a later page, so that
        // only this new call updates the list.
        if(inboxCall!=null)
            inboxCall.cancel();
        // loadMoreEmails repeats these arguments in the same order, changing only the page number
        // and taking the query from currentQuery.
        inboxCall = apiService.getInboxList("GET",apiToken,String.valueOf(inboxPage),"message, subject, users.name",query,"created_at","desc");
        inboxCall.enqueue(new Callback<InboxResponse>() {
            @Override
            public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
                // The call is checked before touching any view, so a response for a request
                // that was cancelled changes nothing.
                if(call.isCanceled()){
                    Log.d("Status", "onResponse: Cancel");
                }else{
                    if(response.isSuccessful()){
                        // On success the body is read without a null check, through getResponses()
                        // and then getData().
                        List<InboxMessage> mails = response.body().getResponses().getData();
                        // A new adapter starts empty. Rows from earlier pages or earlier searches
                        // are dropped, and this page is added below.
                        inboxAdapter = new EmailAdapter(EmailActivity.this,EmailActivity.this,EmailActivity.this);
                        inboxAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(inboxAdapter);
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        // The empty-list text follows the size of the first page only; later pages
                        // do not change it.
                        if(mails.size()==0){
                            emptyText.setVisibility(View.VISIBLE);
                        }else{
                            emptyText.setVisibility(View.GONE);
                        }
                        inboxAdapter.addAll(mails);
                        // The position is applied after addAll so the rows it points to exist.
                        // Clearing layoutState afterwards makes later loads start at the top.
                        layoutManager.onRestoreInstanceState(layoutState);
                        layoutState = null;
                        // Example: with inboxPage 1 and a last page of 3, a loading footer and a
                        // scroll listener are added. With a last page of 1, neither is added, and
                        // the list stays one page long.
                        if(inboxPage < response.body().getResponses().getLastPage()){
                            inboxAdapter.addLoadingFooter();
                            // Each listener is tied to the layout manager of this load. Its
                            // loadNextPage sets loadingMore before advancing the page, so a second
                            // scroll event reads busy and does not request again.
                            recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager) {
                                @Override
                                public boolean isLoading() {
                                    return loadingMore;
                                }

                                @Override
                                public boolean isLastPage() {
                                    return lastPageReached;
                                }

                                @Override
                                protected void loadNextPage() {
                                    loadingMore = true;
                                    inboxPage++;
                                    loadMoreEmails();
                                }
                            });
                        }

                    }else{
                        // On an error status the previous adapter stays on screen; only the
                        // loading indicators are cleared.
                        Toast.makeText(EmailActivity.this, "Something Wrong", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<InboxResponse> call, Throwable t) {
                // Retrofit also reports a cancelled call through onFailure. Returning early keeps
                // a superseded load from showing a toast or hiding the progress bar that a newer
                // load has shown.
                if(call.isCanceled()) return;
                Toast.makeText(EmailActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }
    //Fetch Sent Emails
    final void loadSentEmails(String query){
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
        lastPageReached = false;
        allSelected = false;
        sentPage = 1;
        currentQuery = query;
        loadingMore = false;
        progressBar.setVisibility(View.VISIBLE);
        if(sentCall!=null)
            sentCall.cancel();
        // Unlike the inbox request, the field list here omits "users.name".
        sentCall = apiService.getSentList("GET",apiToken,String.valueOf(sentPage),"message, subject",query,"created_at","desc");
        sentCall.enqueue(new Callback<MailResponse>() {
            @Override
            public void onResponse(Call<MailResponse> call, Response<MailResponse> response) {
                if(call.isCanceled()){
                    Log.d("Status", "onResponse: Cancel");
                }else{
                    if(response.isSuccessful()){
                        // The sent body is read through getResponse(), not getResponses() as in
                        // the other folders.
                        List<Mail> mails = response.body().getResponse().getData();
                        sentAdapter = new EmailAdapter2(EmailActivity.this,EmailActivity.this,EmailActivity.this);
                        sentAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(sentAdapter);
                        progressBar.setVisibility(View.GONE);
                        if(mails.size()==0){
                            emptyText.setVisibility(View.VISIBLE);
                        }else{
                            emptyText.setVisibility(View.GONE);
                        }
                        refreshLayout.setRefreshing(false);
                        sentAdapter.addAll(mails);
                        // The saved position is applied after the rows are added, then cleared,
                        // the same as in the inbox load.
                        layoutManager.onRestoreInstanceState(layoutState);
                        layoutState = null;
                        // The rule is the same as for the inbox: page 1 below the last page adds a
                        // footer and a listener that pages through sentPage.
                        if(sentPage < response.body().getResponse().getLastPage()){
                            sentAdapter.addLoadingFooter();
                            recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager) {
                                @Override
                                public boolean isLoading() {
                                    return loadingMore;
                                }

                                @Override
                                public boolean isLastPage() {
                                    return lastPageReached;
                                }

                                @Override
                                protected void loadNextPage() {
                                    loadingMore = true;
                                    sentPage++;
                                    loadMoreEmails();
                                }
                            });
                        }
                    }else{
                        Toast.makeText(EmailActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<MailResponse> call, Throwable t) {
                if(call.isCanceled()) return;
                Toast.makeText(EmailActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    //Fetch Trash Emails
    final void loadTrashEmails(String query){
        // Same flow as the inbox load, using trashPage, trashCall and trashAdapter. Its response
        // types come from the app.mail.model package.
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
        allSelected = false;
        lastPageReached = false;
        trashPage = 1;
        currentQuery = query;
        loadingMore = false;
        progressBar.setVisibility(View.VISIBLE);
        if(trashCall!=null)
            trashCall.cancel();
        // The trash request passes "origin_created_at" where the other folders pass "created_at".
        trashCall = apiService.getTrashList("GET",apiToken,String.valueOf(trashPage),"message, subject",query,"origin_created_at","desc");
        trashCall.enqueue(new Callback<app.mail.model.MailResponse>() {
            @Override
            public void onResponse(Call<app.mail.model.MailResponse> call, Response<app.mail.model.MailResponse> response) {
                if(call.isCanceled()){
                    Log.d("Status", "onResponse: Cancel");
                }else{
                    if(response.isSuccessful()){
                        List<app.mail.model.Mail> mails = response.body().getResponses().getData();
                        trashAdapter = new EmailAdapter3(EmailActivity.this,EmailActivity.this,EmailActivity.this);
                        trashAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(trashAdapter);
                        if(mails.size()==0){
                            emptyText.setVisibility(View.VISIBLE);
                        }else{
                            emptyText.setVisibility(View.GONE);
                        }
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        // layoutState is neither applied nor cleared here, so a position saved in
                        // onPause stays stored until the next inbox or sent load.
                        trashAdapter.addAll(mails);
                        // Example: trashPage 1 with a last page of 2 adds a footer and a listener.
                        // The listener's loadNextPage makes trashPage 2 and calls loadMoreEmails.
                        if(trashPage < response.body().getResponses().getLastPage()){
                            trashAdapter.addLoadingFooter();
                            recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager) {
                                @Override
                                public boolean isLoading() {
                                    return loadingMore;
                                }

                                @Override
                                public boolean isLastPage() {
                                    return lastPageReached;
                                }

                                @Override
                                protected void loadNextPage() {
                                    loadingMore = true;
                                    trashPage++;
                                    loadMoreEmails();
                                }
                            });

                        }
                    }else{
                        Toast.makeText(EmailActivity.this, "Somehting Wrong", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<app.mail.model.MailResponse> call, Throwable t) {
                if(call.isCanceled()) return;
                Toast.makeText(EmailActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    //Fetch Draft emails
    final void loadDraftEmails(String query){
        // Same flow as the inbox load, using draftPage, draftCall and draftAdapter. Like the trash
        // load, it does not touch layoutState.
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
        allSelected = false;
        lastPageReached = false;
        draftPage = 1;
        currentQuery = query;
        loadingMore = false;
        progressBar.setVisibility(View.VISIBLE);
        if(draftCall!=null)
            draftCall.cancel();
        // The draft request sends the same field list as sent and trash.
        draftCall = apiService.getDraftList("GET",apiToken,String.valueOf(draftPage),"message, subject",query,"created_at","desc");
        draftCall.enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                if(call.isCanceled()){
                    Log.d("Status", "onResponse: Cancel");
                }else{
                    if(response.isSuccessful()){
                        List<Message> mails = response.body().getResponses().getData();
                        draftAdapter = new DraftEmailAdapter(EmailActivity.this,EmailActivity.this,EmailActivity.this);
                        draftAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(draftAdapter);
                        if(mails.size()==0){
                            emptyText.setVisibility(View.VISIBLE);
                        }else{
                            emptyText.setVisibility(View.GONE);
                        }
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        draftAdapter.addAll(mails);
                        // A draft listfolder gets a footer and a scroll listener only while
                        // draftPage is below the last page reported in the response.
                        if(draftPage < response.body().getResponses().getLastPage()){
                            draftAdapter.addLoadingFooter();
                            recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager) {
                                @Override
                                public boolean isLoading() {
                                    return loadingMore;
                                }

                                @Override
                                public boolean isLastPage() {
                                    return lastPageReached;
                                }

                                @Override
                                protected void loadNextPage() {
                                    loadingMore = true;
                                    draftPage++;
                                    loadMoreEmails();
                                }
                            });
                        }
                    }else{
                        Toast.makeText(EmailActivity.this, "Something Wrong", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                if(call.isCanceled()) return;
                Toast.makeText(EmailActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onListLoaded(ArrayList<String> emails) {
        // Replaces the whole selection with the list the adapter passes in. For example, ["7","9"]
        // makes selectedIds "7,9", and an empty list makes it an empty string.
        this.selectedEmails = emails;
        this.selectedIds = TextUtils.join(",",selectedEmails);
    }

    @Override
    public void onRefresh() {
        loadMoreEmails();
    }
    protected void applyExitTransition()
    {
        // Used after finish and after the default back action, so both ways of leaving this screen
        // play the same animation.
        overridePendingTransition(R.anim.enter_from_left, R.anim.ext_to_right);
    }
    @Override
    public void onBackPressed () {
        // A back press first collapses an open search box. Only when the box is already collapsed
        // does back leave the screen.
        if(!searchView.isIconified()){
            searchView.setIconified(true);
        }else{
            super.onBackPressed();
            applyExitTransition();
        }
    }
    // Requests more emails for the current folder and appends them to its adapter
    public void loadMoreEmails(){
        if(currentFolder.equals("inbox")){
            // Unlike the first-page loads, this does not cancel the earlier call. It overwrites
            // inboxCall, and its handler checks that field rather than the call it was given.
            inboxCall = apiService.getInboxList("GET",apiToken,String.valueOf(inboxPage),"message, subject, users.name",currentQuery,"created_at","desc");
            inboxCall.enqueue(new Callback<InboxResponse>() {
                @Override
                public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
                    if(!inboxCall.isCanceled()){
                        // On an error status the loading footer stays, and loadingMore stays true,
                        // so scrolling asks for nothing more until a retry through onRefresh
                        // succeeds.
                        if(!response.isSuccessful()){
                            inboxAdapter.showRetry(true,"Something Wrong");
                            return;
                        }
                        // The footer is removed before the new rows are added, then added back if
                        // more pages remain, so it always sits after the last row.
                        inboxAdapter.removeLoadingFooter();
                        inboxAdapter.hideRetry();
                        loadingMore = false;
                        List<InboxMessage> mails = response.body().getResponses().getData();
                        inboxAdapter.addAll(mails);
                        // Example: current page 2 of 3 adds the footer again. Page 3 of 3 sets
                        // lastPageReached. If the current page is above the last page, neither
                        // branch runs.
                        if(response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()){
                            inboxAdapter.addLoadingFooter();
                        }else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())){
                            lastPageReached = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<InboxResponse> call, Throwable t) {
                    // A failure shows the retry row with the exception message and leaves
                    // loadingMore set, as the error-status branch does.
                    t.printStackTrace();
                    inboxAdapter.showRetry(true,t.getMessage());
                }
            });
        }else if(currentFolder.equals("sent")){
            // Same flow as the inbox branch, using sentPage, sentCall and sentAdapter. The body is
            // read through getResponse().
            sentCall = apiService.getSentList("GET",apiToken,String.valueOf(sentPage),"message, subject",currentQuery,"created_at","desc");
            sentCall.enqueue(new Callback<MailResponse>() {
                @Override
                public void onResponse(Call<MailResponse> call, Response<MailResponse> response) {
                    if(!sentCall.isCanceled()){
                        if(!response.isSuccessful()){
                            sentAdapter.showRetry(true,"Something Wrong");
                            return;
                        }
                        sentAdapter.removeLoadingFooter();
                        sentAdapter.hideRetry();
                        loadingMore = false;
                        List<Mail> mails = response.body().getResponse().getData();
                        sentAdapter.addAll(mails);
                        // Same footer and last-page rule as the inbox branch, applied to the sent
                        // response.
                        if(response.body().getResponse().getCurrentPage() < response.body().getResponse().getLastPage()){
                            sentAdapter.addLoadingFooter();
                        }else if(response.body().getResponse().getCurrentPage().equals(response.body().getResponse().getLastPage())){
                            lastPageReached = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<MailResponse> call, Throwable t) {
                    t.printStackTrace();
                    sentAdapter.showRetry(true,t.getMessage());
                }
            });
        }else if(currentFolder.equals("draft")){
            // Same flow as the inbox branch, using draftPage, draftCall and draftAdapter.
            draftCall = apiService.getDraftList("GET",apiToken,String.valueOf(draftPage),"message, subject",currentQuery,"created_at","desc");
            draftCall.enqueue(new Callback<MessageResponse>() {
                @Override
                public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                    if(!draftCall.isCanceled()){
                        if(!response.isSuccessful()){
                            draftAdapter.showRetry(true,"Something Wrong");
                            return;
                        }
                        draftAdapter.removeLoadingFooter();
                        draftAdapter.hideRetry();
                        loadingMore = false;
                        List<Message> mails = response.body().getResponses().getData();
                        draftAdapter.addAll(mails);
                        // For example, current page 1 of 1 sets lastPageReached and adds no
                        // footer.
                        if(response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()){
                            draftAdapter.addLoadingFooter();
                        }else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())){
                            lastPageReached = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<MessageResponse> call, Throwable t) {
                    t.printStackTrace();
                    draftAdapter.showRetry(true,t.getMessage());
                }
            });
        }else if(currentFolder.equals("trash")){
            // Same flow as the inbox branch, using trashPage, trashCall and trashAdapter, with the
            // trash sort argument "origin_created_at".
            trashCall = apiService.getTrashList("GET",apiToken,String.valueOf(trashPage),"message, subject",currentQuery,"origin_created_at","desc");
            trashCall.enqueue(new Callback<app.mail.model.MailResponse>() {
                @Override
                public void onResponse(Call<app.mail.model.MailResponse> call, Response<app.mail.model.MailResponse> response) {
                    if(!trashCall.isCanceled()){
                        if(!response.isSuccessful()){
                            trashAdapter.showRetry(true,"Something Wrong");
                            return;
                        }
                        trashAdapter.removeLoadingFooter();
                        trashAdapter.hideRetry();
                        loadingMore = false;
                        List<app.mail.model.Mail> mails = response.body().getResponses().getData();
                        trashAdapter.addAll(mails);
                        // The same paging rule as the other folders; it compares the page numbers
                        // carried in the trash response.
                        if(response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()){
                            trashAdapter.addLoadingFooter();
                        }else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())){
                            lastPageReached = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<app.mail.model.MailResponse> call, Throwable t) {
                    t.printStackTrace();
                    trashAdapter.showRetry(true,t.getMessage());
                }
            });
        }
    }
}
