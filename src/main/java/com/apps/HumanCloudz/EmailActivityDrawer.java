/*
 * Shows the signed-in user's mail in one RecyclerView behind a navigation drawer, switching
 * between inbox, sent, draft and trash folders. Choosing a folder, typing a search or resuming the
 * screen calls a load method. That method resets paging state, fetches page one from the
 * MailService and installs a freshly built adapter. Later pages come through loadPage, triggered
 * by a scroll listener that is attached only when more pages exist. currentFolder, currentFilter,
 * the per-folder page counters and the loading and reachedEnd flags are shared by every path, and
 * adapters report checked rows through onListLoaded, whose joined ids feed the per-folder delete
 * calls.
 */
package com.apps.HumanCloudz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.DraftEmailAdapter;
import com.apps.HumanCloudz.adapter.EmailAdapter;
import com.apps.HumanCloudz.adapter.EmailAdapter2;
import com.apps.HumanCloudz.adapter.EmailAdapter3;
import com.apps.HumanCloudz.listener.ListCallback;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.pagination.PagingScrollListener;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.inbox.InboxMessage;
import app.inbox.InboxResponse;
import app.mail.Mail;
import app.mail.MailResponse;
import app.messages.Message;
import app.messages.MessageResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import app.mail2.MailService;
import app.mail2.MailServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own drawer item listener, the ListCallback the adapters report selections to
 * (each adapter receives this activity at construction) and the RefreshListener whose onRefresh
 * re-requests the current page.
 */
public class EmailActivityDrawer extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ListCallback, RefreshListener {
/**
 * Keeps the search, delete and select-all items in fields because onListLoaded later toggles their
 * visibility, so this method has to have run before any selection callback arrives.
 */
@Override
public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.email_activity_drawer, menu);
    searchMenuItem = menu.findItem(R.id.action_email_search);
    deleteMenuItem = menu.findItem(R.id.menu_delete_email);
    selectAllMenuItem = menu.findItem(R.id.menu_select_all);




    searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
    // Both submitting and each text change reload the current folder from page one with the query
    // as filter, so every keystroke starts a new request; a folder value outside the four cases
    // leaves the list untouched.
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            switch (currentFolder){
                case "inbox"    :   loadInbox(s);
                    break;
                case "draft"    :   loadDraft(s);
                    break;
                case "trash"    :   loadTrash(s);
                    break;
                case "sent"     :   loadSent(s);
                    break;
            }

            return true;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            switch (currentFolder){
                case "inbox"    :   loadInbox(s);
                    break;
                case "draft"    :   loadDraft(s);
                    break;
                case "trash"    :   loadTrash(s);
                    break;
                case "sent"     :   loadSent(s);
                    break;
            }

            return true;
        }
    });
    return true;
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()){
        // Leaves the screen without calling exitWithAnimation, unlike the drawer's exit entry.
        case R.id.nav_exit_locker   :
            finish();

            break;
        // allSelected works as a toggle: one tap asks the current folder's adapter to select every
        // row, the next asks it to deselect them; every load method resets it to false, so the
        // first tap after a reload always selects.
        case R.id.menu_select_all:
            switch (currentFolder){
                case "inbox"    :   if (allSelected){
                    inboxAdapter.deselectAllItems();
                    allSelected = false;
                }else if (!allSelected){
                    // In the inbox case the activity's own selection list is emptied before the
                    // adapter is asked to select every row.
                    selectedItems.clear();
                    inboxAdapter.selectAllItems();
                    allSelected = true;
                }
                    break;
                case "draft"    :   if (allSelected){
                    draftAdapter.deselectAll();
                    allSelected = false;
                }else if (!allSelected){
                    draftAdapter.selectAll();
                    allSelected = true;
                }
                    break;
                case "trash"    :   if (allSelected){
                    trashAdapter.deselectAll();
                    allSelected = false;
                }else if (!allSelected){
                    trashAdapter.selectAll();
                    allSelected = true;
                }
                    break;
                case "sent"     :   if (allSelected){
                    sentAdapter.deselectAll();
                    allSelected = false;
                }else if (!allSelected){
                    sentAdapter.selectAll();
                    allSelected = true;
                }
                    break;
            }
            break;


        // With an empty selection this item does nothing; otherwise a confirmation dialog is shown
        // and nothing is sent until the user taps Delete.
        case R.id.menu_delete_email :   if (selectedItems.size() == 0){

        }else {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(EmailActivityDrawer.this, R.style.MyDialogTheme);
            dialogBuilder.setMessage("Are You Sure want to delete this email ?");
            // Each folder has its own delete request and its own callback class, all given this
            // activity; selectedIds is the comma-joined string from onListLoaded, and the leading
            // "DELETE" mirrors the "GET" passed by the list requests.
            dialogBuilder.setPositiveButton("Delete", (dialogInterface, i) -> {
                switch (currentFolder){
                    case "inbox"    :   apiService.deleteInbox("DELETE",apiToken,selectedIds).enqueue(new EmailActivityDrawerDeleteCallback(EmailActivityDrawer.this));
                        break;
                    case "trash"    :  apiService.deleteTrash("DELETE",apiToken,selectedIds).enqueue(new PermanentDeleteEmailCallback(EmailActivityDrawer.this));
                        break;
                    case "draft"    :   apiService.deleteDraft("DELETE",apiToken,selectedIds).enqueue(new DeleteEmailCallback(EmailActivityDrawer.this));
                        break;
                    case "sent"     :  apiService.deleteSent("DELETE",apiToken,selectedIds).enqueue(new EmailActivityDrawerDeleteShortCallback(EmailActivityDrawer.this));
                        break;
                }

            });
            // A null listener makes Cancel just dismiss the dialog.
            dialogBuilder.setNegativeButton("Cancel",null);

            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }

            break;
    }
    return super.onOptionsItemSelected(item);
}

    @Override
    protected void onDestroy() {
        // Releases the Realm instance opened in onCreate and the Picasso instance built there with
        // its own Builder rather than the shared singleton, so shutting it down affects only this
        // screen's loader.
        super.onDestroy();
        realm.close();
        picasso.shutdown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Captures the list's scroll state so onResume can hand it back to the layout manager.
        layoutState = recyclerView.getLayoutManager().onSaveInstanceState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);

        // Inbox and sent are refetched from page one with an empty filter every time the screen
        // returns, which also clears any search; draft and trash keep the rows they showed.
        switch (currentFolder) {
            case "inbox":
                loadInbox("");
                break;
            case "sent":
                loadSent("");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }else if (!searchView.isIconified()){
            searchView.setIconified(true);
        }
        else {
            super.onBackPressed();
            // Called after super.onBackPressed so the reverse slide replaces the default finishing
            // transition.
            exitWithAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the slide-in transition used when this screen opens; exitWithAnimation plays the
        // matching leave transition.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_email_drawer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title starts as "Inbox" and each successful folder load overwrites it with that
        // folder's name.
        getSupportActionBar().setTitle("Inbox");

        // The same "HCIPref" file is opened again below as tokenPreferences to read the api token.
        hciPreferences              =   getSharedPreferences("HCIPref", MODE_PRIVATE);
        String login_id             =   hciPreferences.getString("login_id","");
        Realm.init(this);

        // deleteRealmIfMigrationNeeded makes Realm discard the local database rather than migrate
        // it when the schema changes, so stored profile data is lost after a model change.
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        realmConfig.deleteRealmIfMigrationNeeded();

        Realm.setDefaultConfiguration(realmConfig.build());
        realm = Realm.getDefaultInstance();

        // The signed-in profile is taken as the EmployeeProfile row whose id is 1; user is
        // dereferenced straight away, so that row must already be stored before this screen opens.
        RealmQuery<EmployeeProfile> query = realm.where(EmployeeProfile.class);
        query.equalTo("id", 1);

        user                        =   query.findFirst();

        userEmail                   =   user.getEmail();
        userName                    =   user.getName();

        recyclerView                =   (RecyclerView) findViewById(R.id.rv_email);
        progressBar                 =   (ProgressBar) findViewById(R.id.pb_email);
        refreshLayout               =   (SwipeRefreshLayout) findViewById(R.id.emailRefresh);

        progressBar.setVisibility(View.GONE);
        selectedItems               =   new ArrayList<>();
        emptyView                   =   (TextView) findViewById(R.id.tv_notfound_email);

        tokenPreferences            =   getSharedPreferences("HCIPref",MODE_PRIVATE);
        // A missing token yields an empty string, which is still passed to every request.
        apiToken                    =   tokenPreferences.getString("api_token","");

        apiService                  =   MailServiceFactory.create(this);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(view -> startActivity(new Intent(EmailActivityDrawer.this, Compose.class)));

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Links the toolbar's drawer icon to the drawer; syncState makes the icon match whether
        // the drawer starts open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The header is the first view of the navigation panel and holds the user's email, name
        // and photo.
        View headerView = navigationView.getHeaderView(0);
        emailText   = (TextView)headerView.findViewById(R.id.tv_email_email);
        nameText    = (TextView)headerView.findViewById(R.id.tv_name_email);
        userPhotoView   = (ImageView)headerView.findViewById(R.id.iv_userPhoto_email);
        emailText.setText(userEmail);
        nameText.setText(userName);
        // A dedicated Picasso instance, released in onDestroy, loads the profile photo, showing
        // the noavatar drawable until the image arrives; the callback ignores both success and
        // error.
        picasso = (new Picasso.Builder(this)).build();
        picasso.setLoggingEnabled(true);
        RequestCreator creator = picasso.load(user.getPhotoUrl());
        creator.placeholder(R.drawable.noavatar);
        creator.into(userPhotoView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        // Marks the inbox entry as checked and passes the menu's first item to
        // onNavigationItemSelected, so the first load happens here; the inbox loads only if that
        // first item's id is nav_inbox.
        navigationView.setCheckedItem(R.id.nav_inbox);
        onNavigationItemSelected(navigationView.getMenu().getItem(0));


    }

    /**
     * Maps each drawer entry to a folder: it records currentFolder, resets that folder's page to 1
     * and loads it with an empty filter; the exit entry finishes with the leave animation. The
     * drawer closes for every entry, and returning true marks the tapped item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
@Override
public boolean onNavigationItemSelected(MenuItem item) {
    // Handle navigation view item clicks here.
    int id = item.getItemId();

    if ( id == R.id.nav_inbox) {
        currentFolder = "inbox";
        inboxPage = 1;
        item.setChecked(true);
        loadInbox("");
    } else if ( id == R.id.nav_sent) {
        currentFolder = "sent";
        sentPage = 1;
        item.setChecked(true);
        loadSent("");
    } else if ( id == R.id.nav_draft) {

        currentFolder = "draft";
        draftPage = 1;
        loadDraft("");
        item.setChecked(true);
    } else if ( id == R.id.nav_trash) {
        currentFolder = "trash";
        trashPage = 1;
        loadTrash("");
        item.setChecked(true);
    } else if (id == R.id.nav_email_exit) {
        finish();
        exitWithAnimation();
    }

    DrawerLayout drawer = (DrawerLayout) this.findViewById(R.id.drawer_layout);
    drawer.closeDrawer(GravityCompat.START);

    return true;
}
    ////////////////////////////////////////////////////////////////   Inbox   ///////////////////////////////////////////
    final void loadInbox(String filter){
        // Rebuilds the inbox list from page one. A new LinearLayoutManager is created on each call
        // because the scroll listener attached below is bound to it, and clearing the old
        // listeners first stops a listener left by an earlier folder or search from paging with
        // the wrong counter.
        layoutManager   =   new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
        allSelected     =   false;
        loading         =   false;
        currentFilter   =   filter;
        recyclerView.clearOnScrollListeners();
        progressBar.setVisibility(View.VISIBLE);
        inboxPage       =   1;
        reachedEnd      =   false;
        // Arguments in order: the "GET" marker, the token, the page number as text, the field list
        // "message, subject, users.name", the filter text, then created_at in descending order.
        apiService
                  .getInboxList("GET", apiToken, String.valueOf(inboxPage), "message, subject, users.name", filter, "created_at", "desc")
                .enqueue(new Callback<InboxResponse>() {
            @Override
            public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
                // A response without a body, such as an HTTP error status, is passed to onFailure
                // with the status message, so it gets the same toast and spinner reset as a
                // network failure.
                if (response.body() == null) {
                    onFailure(call, new Exception(response.message()));
                    return;
                }
                // The title changes only on success, so after a failed load the toolbar still
                // shows the previous folder's name.
                getSupportActionBar().setTitle("Inbox");
                List<InboxMessage> messages   = response.body().getResponses().getItems();
                // A fresh adapter for each load discards rows from earlier pages, folders or
                // searches; addItems then fills it with page one.
                inboxAdapter = new EmailAdapter(EmailActivityDrawer.this, EmailActivityDrawer.this,EmailActivityDrawer.this);
                inboxAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(inboxAdapter);
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                if (messages.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.GONE);
                }
                inboxAdapter.addItems(messages);

                // Worked example: with lastPage 3, page 1 loads, a footer shows and the listener
                // is attached; its loadNextPage sets loading, raises inboxPage to 2 and calls
                // loadPage, which appends. When page 3 arrives, currentPage equals lastPage and
                // reachedEnd becomes true, so isLastPage stops further requests. With a single
                // page, no listener is attached.
                if (inboxPage < response.body().getResponses().getLastPage()){
                    inboxAdapter.showLoadMore();
                    recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager) {
                        @Override
                        public boolean isLoading() {
                            return loading;
                        }

                        @Override
                        public boolean isLastPage() {
                            return reachedEnd;
                        }

                        @Override
                        protected void loadNextPage() {
                            loading     = true;
                            inboxPage++;
                            loadPage();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<InboxResponse> call, Throwable t) {
                // Every failure shows this same text whatever the cause, including the body-less
                // responses routed here above.
                Toast.makeText(EmailActivityDrawer.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }
    //////////////////////////////////////////////Inbox Ends /////////////////////////////////////////
    final void loadSent(String filter) {
        layoutManager   =   new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
        reachedEnd      =   false;
        allSelected     =   false;
        loading         =   false;
        currentFilter   =   filter;
        recyclerView.clearOnScrollListeners();
        sentPage        =   1;
        progressBar.setVisibility(View.VISIBLE);
        apiService.getSentList("GET", apiToken, String.valueOf(sentPage), "message, subject", filter, "created_at", "desc")
                .enqueue(new Callback<MailResponse>() {
                    @Override
                    public void onResponse(Call<MailResponse> call, Response<MailResponse> response) {
                        if (response.body() == null) {
                            onFailure(call, new Exception(response.message()));
                            return;
                        }
                        getSupportActionBar().setTitle("Sent");
                        List<Mail> mails  = response.body().getResponse().getItems();
                        sentAdapter = new EmailAdapter2(EmailActivityDrawer.this, EmailActivityDrawer.this,EmailActivityDrawer.this);
                        sentAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(sentAdapter);
                        progressBar.setVisibility(View.GONE);
                        if (mails.size() == 0){
                            emptyView.setVisibility(View.VISIBLE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                        }
                        refreshLayout.setRefreshing(false);
                        sentAdapter.addItems(mails);

                        // sentPage is always 1 at this point, so the footer and scroll listener
                        // appear only when the server reports more than one page.
                        if (sentPage < response.body().getResponse().getLastPage()){
                            sentAdapter.addLoadMore();
                            recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager) {
                                @Override
                                public boolean isLoading() {
                                    return loading;
                                }

                                @Override
                                public boolean isLastPage() {
                                    return reachedEnd;
                                }

                                @Override
                                protected void loadNextPage() {
                                    loading     =   true;
                                    sentPage++;
                                    loadPage();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<MailResponse> call, Throwable t) {
                        Toast.makeText(EmailActivityDrawer.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Same flow as loadInbox for drafts, using DraftEmailAdapter, whose rows are added with
     * addEmails and whose footer is added with addLoadingItem.
     */
    final void loadDraft(String filter){
        layoutManager   =   new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
        allSelected     =   false;
        reachedEnd      =   false;
        draftPage       =   1;
        loading         =   false;
        currentFilter   =   filter;
        recyclerView.clearOnScrollListeners();
        progressBar.setVisibility(View.VISIBLE);
        apiService.getDraftList("GET", apiToken, String.valueOf(draftPage), "message, subject", filter, "created_at", "desc")
                .enqueue(new Callback<MessageResponse>() {

            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new Exception(response.message()));
                    return;
                }
                getSupportActionBar().setTitle("Draft");
                List<Message> messages  = response.body().getResponses().getItems();
                draftAdapter =   new DraftEmailAdapter(EmailActivityDrawer.this, EmailActivityDrawer.this,EmailActivityDrawer.this);
                draftAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(draftAdapter);
                if (messages.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.GONE);
                }
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                draftAdapter.addEmails(messages);

                if (draftPage < response.body().getResponses().getLastPage()){
                    draftAdapter.addLoadingItem();
                    recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager) {
                        @Override
                        public boolean isLoading() {
                            return loading;
                        }

                        @Override
                        public boolean isLastPage() {
                            return reachedEnd;
                        }

                        @Override
                        protected void loadNextPage() {
                            loading     =   true;
                            draftPage++;
                            loadPage();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                Toast.makeText(EmailActivityDrawer.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }
    /**
     * Same flow as loadInbox for trash, except that it orders by origin_created_at rather than
     * created_at and parses the reply into app.mail.model.MailResponse, a different type from the
     * sent folder's app.mail.MailResponse.
     */
    final void loadTrash(String filter){
        layoutManager   =   new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.invalidate();
        allSelected     =   false;
        reachedEnd      =   false;
        trashPage       =   1;
        loading         =   false;
        currentFilter   =   filter;
        recyclerView.clearOnScrollListeners();
        progressBar.setVisibility(View.VISIBLE);


        apiService
                .getTrashList("GET", apiToken, String.valueOf(trashPage), "message, subject", filter, "origin_created_at", "desc")
                .enqueue(new Callback<app.mail.model.MailResponse>() {
                    @Override
                    public void onResponse(Call<app.mail.model.MailResponse> call, Response<app.mail.model.MailResponse> response) {
                        if (response.body() == null) {
                            onFailure(call, new Exception(response.message()));
                            return;
                        }
                        getSupportActionBar().setTitle("Trash");
                        List<app.mail.model.Mail> mails   = response.body().getResponses().getItems();
                        trashAdapter = new EmailAdapter3(EmailActivityDrawer.this, EmailActivityDrawer.this,EmailActivityDrawer.this);
                        trashAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(trashAdapter);
                        if (mails.size() == 0){
                            emptyView.setVisibility(View.VISIBLE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                        }
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        trashAdapter.addEmails(mails);
                        if (trashPage < response.body().getResponses().getLastPage()){
                            trashAdapter.showLoadMore();
                            recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager) {
                                @Override
                                public boolean isLoading() {
                                    return loading;
                                }

                                @Override
                                public boolean isLastPage() {
                                    return reachedEnd;
                                }

                                @Override
                                protected void loadNextPage() {
                                    loading         =   true;
                                    trashPage++;
                                    loadPage();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<app.mail.model.MailResponse> call, Throwable t) {
                        Toast.makeText(EmailActivityDrawer.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Swipe-to-refresh calls loadPage, which requests the folder's current page number and appends
     * those rows; it does not restart from page one.
     */
    @Override
    public void onRefresh() {
        loadPage();
    }

    // Loads the current page of the selected folder and appends it to the list
    public void loadPage(){
        // Each branch relies on the adapter built by the last load call for that folder and on the
        // page counter the scroll listener just raised. On success it resets the adapter's footer,
        // clears loading, appends the rows, and then either restores the footer or marks
        // reachedEnd.
        switch (currentFolder){
            case "sent" :
                apiService.getSentList("GET", apiToken, String.valueOf(sentPage), "message, subject", currentFilter, "created_at", "desc")
                          .enqueue(new Callback<MailResponse>() {
                    @Override
                    public void onResponse(Call<MailResponse> call, Response<MailResponse> response) {
                        if (response.body() == null) {
                            onFailure(call, new Exception(response.message()));
                            return;
                        }
                        sentAdapter.removeLoadMore();
                        sentAdapter.reset();
                        loading     =   false;
                        List<Mail> mails   = response.body().getResponse().getItems();
                        sentAdapter.addItems(mails);
                        // getCurrentPage().equals shows these are boxed numbers that < unboxes. A
                        // current page below lastPage restores the footer, one equal to lastPage
                        // sets reachedEnd, and one above lastPage changes neither.
                        if (response.body().getResponse().getCurrentPage() < response.body().getResponse().getLastPage()){
                            sentAdapter.addLoadMore();
                        }
                        else if(response.body().getResponse().getCurrentPage().equals(response.body().getResponse().getLastPage())){
                            reachedEnd  =   true;
                        }
                    }

                    @Override
                    public void onFailure(Call<MailResponse> call, Throwable t) {
                        // On failure loading stays true, so isLoading keeps reporting a request in
                        // flight; the adapter's footer receives the error message.
                        t.printStackTrace();
                        sentAdapter.setLoadMoreProgress(true,t.getMessage());
                    }
                });
                break;
            case "inbox" :
                apiService
                        .getInboxList("GET", apiToken, String.valueOf(inboxPage), "message, subject, users.name", currentFilter, "created_at", "desc")
                        .enqueue(new Callback<InboxResponse>() {
                    @Override
                    public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
                        if (response.body() == null) {
                            onFailure(call, new Exception(response.message()));
                            return;
                        }
                        inboxAdapter.hideLoadMore();
                        inboxAdapter.onLoadFinished();
                        loading     =   false;
                        List<InboxMessage> messages   = response.body().getResponses().getItems();
                        inboxAdapter.addItems(messages);
                        // Same three outcomes as the sent branch, read through getResponses().
                        if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()){
                            inboxAdapter.showLoadMore();
                        }
                        else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())){
                            reachedEnd  =   true;
                        }
                    }

                    @Override
                    public void onFailure(Call<InboxResponse> call, Throwable t) {
                        t.printStackTrace();
                        inboxAdapter.setProgressVisible(true,t.getMessage());
                    }
                });
                break;
            case "draft" :
                apiService
                        .getDraftList("GET", apiToken, String.valueOf(draftPage), "message, subject", currentFilter, "created_at", "desc")
                            .enqueue(new Callback<MessageResponse>() {
                    @Override
                    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                        if (response.body() == null) {
                            onFailure(call, new Exception(response.message()));
                            return;
                        }
                        draftAdapter.resetLoadState();
                        draftAdapter.removeLoadingItem();
                        loading     =   false;
                        List<Message> messages   = response.body().getResponses().getItems();
                        draftAdapter.addEmails(messages);
                        // Draft pages restore their footer with addLoadingItem, the same call
                        // loadDraft uses for page one.
                        if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()){
                            draftAdapter.addLoadingItem();
                        }
                        else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())){
                            reachedEnd  =   true;
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageResponse> call, Throwable t) {
                        t.printStackTrace();
                        draftAdapter.setTapToLoadState(true,t.getMessage());
                    }
                });
                break;
            case "trash" :
                // Uses the same origin_created_at ordering as loadTrash, so appended pages
                // continue page one's order.
                apiService.getTrashList("GET", apiToken, String.valueOf(trashPage), "message, subject", currentFilter, "origin_created_at", "desc")
                .enqueue(new Callback<app.mail.model.MailResponse>() {
                    @Override
                    public void onResponse(Call<app.mail.model.MailResponse> call, Response<app.mail.model.MailResponse> response) {

                        if (response.body() == null) {
                            onFailure(call, new Exception(response.message()));
                            return;
                        }
                        trashAdapter.removeLoadMore();
                        trashAdapter.reset();
                        loading     =   false;
                        List<app.mail.model.Mail> mails   = response.body().getResponses().getItems();
                        trashAdapter.addEmails(mails);
                        if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()){
                            trashAdapter.showLoadMore();
                        }
                        else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())){
                            reachedEnd  =   true;
                        }
                    }

                    @Override
                    public void onFailure(Call<app.mail.model.MailResponse> call, Throwable t) {
                        t.printStackTrace();
                        trashAdapter.setFooterFlag(true,t.getMessage());
                    }
                });
                break;
        }
    }
    /**
     * Plays the leave transition in the reverse direction of onCreate's slide-in; it is called
     * right after finish or super.onBackPressed so it replaces the default finishing animation.
     */
    protected void exitWithAnimation(){
        overridePendingTransition(R.anim.enter_from_left, R.anim.ext_to_right);
    }
    @Override
    public void onListLoaded(ArrayList<String> items){
        selectedItems   =   items;
        if (selectedItems.size() > 0) {
            searchMenuItem.setVisible(false);
            deleteMenuItem.setVisible(true);
            selectAllMenuItem.setVisible(true);
        } else {
            searchMenuItem.setVisible(true);
            deleteMenuItem.setVisible(false);
            selectAllMenuItem.setVisible(false);
        }
        selectedIds =   TextUtils.join(",", selectedItems);
    }

    Realm realm;
    Picasso picasso;
    RecyclerView recyclerView;
    ImageView userPhotoView;
    MenuItem searchMenuItem;
    MenuItem deleteMenuItem;
    MenuItem selectAllMenuItem;
    TextView nameText;
    TextView emailText;

    SharedPreferences hciPreferences;
    LinearLayoutManager layoutManager;
    EmailAdapter inboxAdapter;
    TextView emptyView;
    ProgressBar progressBar;
    String userEmail;
    String userName;
    ArrayList<String> selectedItems;
    SwipeRefreshLayout refreshLayout;
    EmployeeProfile user;
    DraftEmailAdapter draftAdapter;
    EmailAdapter2 sentAdapter;
    EmailAdapter3 trashAdapter;
    SearchView searchView;
    MailService apiService;
    SharedPreferences tokenPreferences;
    /**
     * One page counter per folder: each load method resets its own to 1, and its scroll listener
     * increments it before calling loadPage, which sends it as text.
     */
    int inboxPage;
    int trashPage;
    int sentPage;
    int draftPage;


    // FLAGS
    boolean allSelected;
    /**
     * Set by loadPage once the last page arrives; read through the scroll listener's isLastPage.
     */
    private boolean reachedEnd = false;
    /**
     * True while a next-page request is in flight; set in loadNextPage and cleared only when
     * loadPage succeeds.
     */
    private boolean loading = false;


    /**
     * Holds "inbox", "sent", "draft" or "trash"; it is null until a drawer entry sets it, and
     * search, select-all, delete, resume and loadPage all switch on it.
     */
    String currentFolder;
    /**
     * The last search text, reused by loadPage so that later pages keep the same filter; it starts
     * empty.
     */
    String currentFilter = "";
    String apiToken;
    /**
     * Comma-joined selected ids built by onListLoaded and sent as the delete request's argument.
     */
    String selectedIds;

    /**
     * Layout manager state captured in onPause and handed back in onResume.
     */
    Parcelable layoutState;
}
