/*
 * Shows a user's document locker on one Android screen. A navigation drawer picks one of five
 * listings (own locker, shared, recent, starred, trash); each is fetched through lockerService
 * with Retrofit and shown by DigiLockerAdapter in file or folder mode, which the options menu
 * toggles. Opening a folder pushes its id and name onto folderIdStack and breadcrumbs, and Back
 * pops them, while inFolder and currentFolderId decide what a reload targets. Uploads run from the
 * floating button through openFilePicker and onActivityResult, which copy picked content into the
 * cache directory and collect multipart parts until Save or Close.
 */
package com.apps.HumanCloudz;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.DigiLockerAdapter;
import com.apps.HumanCloudz.adapter.EmailCompletionView;
import com.apps.HumanCloudz.adapter.NameEmailAdapter;
import com.apps.HumanCloudz.adapter.UploadEmailAdapter4;
import com.apps.HumanCloudz.listener.ResultCallback;
import com.apps.HumanCloudz.listener.ValueCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;
import com.tokenautocomplete.TokenCompleteTextView;

import app.locker.DigitalLockerFactory;
import app.locker.DigitalLockerService;
import app.social3.SocialService;
import app.social3.SocialServiceFactory;

import app.files.FileItem;
import app.files.FolderItem;
import app.files.FolderResponse;
import data.user.Member;
import data.user.UserListResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own drawer listener and is passed twice to every DigiLockerAdapter it builds, once
 * as ValueCallback and once as ResultCallback. Row actions in the list therefore come back to
 * onResult, onEditRequested, onShareRequested, onToggled and onStarRemoved below.
 */
public class DigiLocker extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, ValueCallback, ResultCallback {

    /**
     * Shown only for the own-locker listing. onNavigationItemSelected hides it for the other four
     * listings, so uploads and new folders can only be started from there.
     */
    com.google.android.material.floatingactionbutton.FloatingActionButton addFab;
    /**
     * Created once in onCreate by DigitalLockerFactory, before the first load. Every listing,
     * upload, edit and share request in this class goes through it.
     */
    DigitalLockerService lockerService;
    LinearLayoutManager layoutManager;
    /**
     * apiToken is read from the HCIPref preferences in onCreate and defaults to empty when the key
     * is absent. lockerType holds myLocker, sharedLocker, recentLocker, starLocker or trashLocker
     * and must be set before a load starts, because the response handlers read it when they build
     * the adapter. contentType is overwritten for each picked file and keeps the previous file's
     * value if probing the new one throws.
     */
    String apiToken, lockerType, contentType;
    /**
     * recyclerView shows the current listing. uploadRecycler belongs to whichever add or replace
     * dialog was opened last, and onActivityResult fills that one.
     */
    RecyclerView recyclerView, uploadRecycler;
    /**
     * Replaced by a fresh instance on every successful load rather than updated in place.
     */
    DigiLockerAdapter adapter;
    /**
     * Hidden at the start of each load and shown only when the list that matches the current mode
     * comes back empty.
     */
    TextView emptyText;
    /**
     * Shared by every dialog this screen opens. Each opener assigns both fields anew, so they
     * always refer to the most recently built dialog.
     */
    AlertDialog.Builder dialogBuilder;
    View sheetView, dialogView;
    RelativeLayout addFileLayout, addFolderLayout;
    /**
     * One sheet instance serves every press of the floating button. Its content view is replaced
     * each time the button is pressed.
     */
    BottomSheetDialog bottomSheet;
    EditText folderNameInput;
    /**
     * Each caller makes it visible before a load. Every response and failure handler hides it
     * again.
     */
    ProgressBar progressBar;
    /**
     * Opened in onCreate on the default configuration and closed in onDestroy. labels is a managed
     * object read through this instance, so it cannot be read after the close.
     */
    Realm realm;
    /**
     * Display names of picked files, kept index-aligned with fileParts so that UploadEmailAdapter4
     * can show one row per part.
     */
    ArrayList<String> fileNames;
    /**
     * Multipart parts named filename[] for the add request. The replace dialog only checks its
     * size and sends filePart instead.
     */
    ArrayList<MultipartBody.Part> fileParts = new ArrayList<>();
    /**
     * Text parts for the multipart requests. The add, replace and share dialogs rebuild
     * apiTokenBody and methodBody when they open, and idBody captures currentFolderId at that
     * moment. The Change button switches methodBody to PUT.
     */
    RequestBody fileBody, methodBody, idBody, apiTokenBody,
            receiverBody;
    /**
     * Single part named filename, set only while allowMultiple is false. After several picks in
     * replace mode it holds the last one.
     */
    MultipartBody.Part filePart;
    /**
     * Request code passed to requestPermissions in onCreate and compared in
     * onRequestPermissionsResult.
     */
    private static int storagePermissionRequest = 280;
    /**
     * Kept as a field so that openFilePicker can build it in either branch and launch it once.
     */
    Intent chooserIntent;
    SharedPreferences prefs;
    SocialService socialService;
    /**
     * User ids chosen in the share dialog, stored as strings. The list is cleared when a share
     * dialog opens, grows when a suggestion is clicked and shrinks when a token is deleted. The
     * same id can appear twice if one user is picked twice.
     */
    ArrayList<String> selectedUserIds;
    /**
     * Drawer entry whose title each successful load rewrites with the used space. For example, a
     * used value of 250 gives "250 / 1000 MB".
     */
    MenuItem sizeMenuItem;
    /**
     * Label record with id 1, loaded from Realm in onCreate. Any getter that returns null falls
     * back to a built-in English text.
     */
    CloudRecord labels;
    CoordinatorLayout rootLayout;
    /**
     * Latest user search results. Suggestion clicks index into this list, so it must match the
     * adapter currently attached to the input.
     */
    List<Member> members;
    /**
     * currentFolderId is empty at top level and holds the decimal id of the open folder otherwise,
     * so Integer.valueOf is only applied to it while inFolder is true. shareType keeps the type of
     * the item being shared until the Share button reads it.
     */
    String currentFolderId, shareType;
    /**
     * Cache copies made from the latest picker result. The list is rebuilt on every result.
     */
    ArrayList<File> selectedFiles;
    /**
     * Ids of opened folders, outermost first. onResult pushes and onBackPressed pops, so the list
     * size is the current nesting depth.
     */
    ArrayList<Integer> folderIdStack;
    /**
     * Boxed flags. allowMultiple must be assigned before openFilePicker unboxes it; the add and
     * replace dialogs do this. inFolder is true while a folder's contents are on screen.
     */
    Boolean allowMultiple, inFolder;
    /**
     * Prefill for the rename dialog in onEditRequested. After its initial assignment, this class
     * only reads it.
     */
    public static String defaultFolderName = "";
    /**
     * Folder names pushed alongside folderIdStack. Only the last entry is ever read, as the title
     * for the folder being reloaded.
     */
    ArrayList<String> breadcrumbs;
    /**
     * Collects text across recursive parseErrorMessage calls. loadTrash replaces it with a new
     * builder before each parse, so messages from earlier failures are not repeated.
     */
    StringBuilder errorBuilder = new StringBuilder();
    /**
     * Name of the open folder, reused as the title when the options menu reloads that folder.
     */
    String currentFolderName;
    /**
     * Insertion-ordered, so the receivers[i] parts are sent in index order. The Share button
     * rebuilds it on each press.
     */
    LinkedHashMap<String, RequestBody> receiverParts = new LinkedHashMap<>();

    /**
     * Fetches the recent listing from the same getLockerList endpoint as loadMyLocker; the only
     * difference is created_at and desc in the last two slots. type chooses which list the empty
     * message checks: file checks the files list, folder checks the folders list, and any other
     * value leaves the message hidden.
     */
    void loadRecent(String type) {
        emptyText.setVisibility(View.GONE);
        lockerService.getLockerList("GET", apiToken, "1",
                "", "", "created_at", "desc")
                .enqueue(new Callback<FolderResponse>() {
                    @Override
                    public void onResponse(Call<FolderResponse> call, Response<FolderResponse> response) {
                        // A non-2xx reply or an empty body only hides the spinner. The previous
                        // list stays on screen and no message is shown.
                        if (!response.isSuccessful() || response.body() == null) {
                            progressBar.setVisibility(View.GONE);
                            return;
                        }

                        List<FileItem> files = response.body().getResponses().getFiles();
                        List<FolderItem> folders = response.body().getResponses().getFolders();
                        // The adapter receives both lists plus type. The literal myLocker is
                        // passed for every listing, while lockerType carries the actual view.
                        adapter = new DigiLockerAdapter(lockerType,
                                files, folders, DigiLocker.this, type, "myLocker",
                                DigiLocker.this, DigiLocker.this, rootLayout);
                        recyclerView.setLayoutManager(layoutManager);
                        adapter.notifyDataSetChanged();
                        recyclerView.setAdapter(adapter);
                        sizeMenuItem.setTitle(response.body().getResponses().getInfoUsed()
                                + " / 1000 MB");

                        // Example: a file-mode reply with 0 files and 3 folders shows the empty
                        // message. The same reply in folder mode hides it.
                        if (type.equals("file")) {
                            if (files.size() == 0) {
                                emptyText.setVisibility(View.VISIBLE);
                            } else {
                                emptyText.setVisibility(View.GONE);
                            }
                        } else if (type.equals("folder")) {
                            if (folders.size() == 0) {
                                emptyText.setVisibility(View.VISIBLE);
                            } else {
                                emptyText.setVisibility(View.GONE);
                            }
                        }

                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<FolderResponse> call, Throwable t) {
                        // Retrofit reports transport errors and body decoding errors here. The
                        // toast shows the throwable's message.
                        Toast.makeText(DigiLocker.this, t.getMessage(),
                                Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Same flow as loadRecent, but it calls getShareList with every filter slot left empty.
     */
    void loadShared(String type) {

        emptyText.setVisibility(View.GONE);

        lockerService.getShareList("GET", apiToken, "1",
                "", "", "", "")
                .enqueue(new Callback<FolderResponse>() {
                    @Override
                    public void onResponse(Call<FolderResponse> call, Response<FolderResponse> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            progressBar.setVisibility(View.GONE);
                            return;
                        }

                        List<FileItem> files = response.body().getResponses().getFiles();
                        List<FolderItem> folders = response.body().getResponses().getFolders();
                        adapter = new DigiLockerAdapter(lockerType,
                                files, folders, DigiLocker.this, type, "myLocker",
                                DigiLocker.this, DigiLocker.this, rootLayout);
                        recyclerView.setLayoutManager(layoutManager);
                        adapter.notifyDataSetChanged();
                        recyclerView.setAdapter(adapter);
                        sizeMenuItem.setTitle(response.body().getResponses().getInfoUsed()
                                + " / 1000 MB");

                        if (type.equals("file")) {
                            if (files.size() == 0) {
                                emptyText.setVisibility(View.VISIBLE);
                            } else {
                                emptyText.setVisibility(View.GONE);
                            }
                        } else if (type.equals("folder")) {
                            if (folders.size() == 0) {
                                emptyText.setVisibility(View.VISIBLE);
                            } else {
                                emptyText.setVisibility(View.GONE);
                            }
                        }

                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<FolderResponse> call, Throwable t) {
                        Toast.makeText(DigiLocker.this, t.getMessage(),
                                Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Same flow as loadRecent, but it calls getStarredLockerList, which takes an extra trailing
     * argument set to 1. onStarRemoved also calls this method to refresh the list.
     */
    void loadStarred(String type) {
        emptyText.setVisibility(View.GONE);

        lockerService.getStarredLockerList("GET", apiToken, "1",
                "", "", "", "", "1")
                .enqueue(new Callback<FolderResponse>() {
                    @Override
                    public void onResponse(Call<FolderResponse> call, Response<FolderResponse> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            progressBar.setVisibility(View.GONE);
                            return;
                        }

                        List<FileItem> files = response.body().getResponses().getFiles();
                        List<FolderItem> folders = response.body().getResponses().getFolders();
                        adapter = new DigiLockerAdapter(lockerType,
                                files, folders, DigiLocker.this, type, "myLocker",
                                DigiLocker.this, DigiLocker.this, rootLayout);
                        recyclerView.setLayoutManager(layoutManager);
                        adapter.notifyDataSetChanged();
                        recyclerView.setAdapter(adapter);
                        sizeMenuItem.setTitle(response.body().getResponses().getInfoUsed()
                                + " / 1000 MB");
                        if (type.equals("file")) {
                            if (files.size() == 0) {
                                emptyText.setVisibility(View.VISIBLE);
                            } else {
                                emptyText.setVisibility(View.GONE);
                            }
                        } else if (type.equals("folder")) {
                            if (folders.size() == 0) {
                                emptyText.setVisibility(View.VISIBLE);
                            } else {
                                emptyText.setVisibility(View.GONE);
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<FolderResponse> call, Throwable t) {
                        Toast.makeText(DigiLocker.this, t.getMessage(),
                                Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Starts a picker for any openable content type. The picked items return through
     * onActivityResult under Compose.REQUEST_FILE_PICK. Multiple selection is requested on the
     * generic intent only when allowMultiple is true.
     */
    public void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Samsung's file manager is offered first when installed, with the generic picker as an alternative
        Intent samsungIntent = new Intent("com.sec.android" +
                ".app.myfiles.PICK_DATA");
        samsungIntent.putExtra("CONTENT_TYPE", "file/*");
        samsungIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // resolveActivity returns null when no installed activity handles the device-specific
        // action. In that case the chooser wraps only the generic intent.
        if ((getPackageManager().resolveActivity(samsungIntent,
                0)) != null) {
            chooserIntent =
                    Intent.createChooser(samsungIntent, "Open file");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intent});
            if (allowMultiple) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        } else {
            chooserIntent = Intent.createChooser(intent, "Open file");
            if (allowMultiple) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }

        try {
            // The request code belongs to Compose, so onActivityResult here accepts any result
            // that carries that code.
            startActivityForResult(chooserIntent, Compose.REQUEST_FILE_PICK);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "No suitable File Manager was found.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the picker result into cache-file copies and multipart parts. Results with another
     * request code, or without RESULT_OK, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        if (resultCode == Activity.RESULT_OK && requestCode ==
                Compose.REQUEST_FILE_PICK) {
            Uri uri;
            selectedFiles = new ArrayList<>();

            // A multiple selection arrives as ClipData. A single pick leaves getClipData null, so
            // the loop condition throws on its first check and the catch reads the one Uri from
            // getData instead.
            try {
                for (int i = 0; i < returnIntent.getClipData().getItemCount(); i++) {
                    uri = returnIntent.getClipData().getItemAt(i).getUri();
                    // Each Uri is copied into the cache directory. Entries without a usable
                    // display name come back as null and are skipped.
                    String path = getFilePath(uri, DigiLocker.this);
                    if (path != null) {
                        selectedFiles.add(new File(path));
                    }
                }
            } catch (NullPointerException ex) {
                uri = returnIntent.getData();
                String path = getFilePath(uri, DigiLocker.this);
                if (path != null) {
                    selectedFiles.add(new File(path));
                }
            }

            for (int f = 0; f < selectedFiles.size(); f++) {

                String filename = selectedFiles.get(f).getName();

                // The type comes from a URL connection opened on the cached copy. If that throws,
                // the field keeps the type of the previous file.
                try {
                    contentType =
                            selectedFiles.get(f)
                                    .toURL().openConnection().getContentType();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The part reads the cached copy rather than the original Uri, so that copy has to
                // stay on disk until the request body has been written.
                fileBody = RequestBody.create(MediaType
                                .parse(contentType),
                        selectedFiles.get(f));

                // In add mode, each file becomes one filename[] part. In replace mode, the file
                // also becomes filePart under the name filename, which is what the Change button
                // sends; the filename[] entry only lets that button see that something was picked.
                // With two picks in replace mode, filePart holds the second.
                if (allowMultiple) {
                    fileParts.add(MultipartBody.Part.createFormData("filename[]",
                            filename, fileBody));
                } else {
                    filePart = MultipartBody.Part.createFormData("filename",
                            filename, fileBody);
                    fileParts.add(MultipartBody.Part.createFormData("filename[]",
                            filename, fileBody));
                }

                // fileNames and fileParts grow in step, one entry per picked file. They are
                // cleared by the Save and Close buttons or by the replace dialog's dismiss listener.
                fileNames.add(filename);
            }

            // The adapter is rebuilt over the whole accumulated lists each time, so earlier picks
            // made in the same dialog stay listed.
            UploadEmailAdapter4 adapter4 =
                    new UploadEmailAdapter4(fileNames, fileParts,
                            getApplicationContext());

            uploadRecycler.setAdapter(adapter4);
        }
    }

    /**
     * Back first closes an open drawer, then climbs one folder level. It finishes the activity
     * only when no folder is open.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (folderIdStack.size() != 0) {
                // Index of the innermost folder. A value of 0 means exactly one folder is open, so
                // going back leaves folders entirely.
                int currentFolderPosition =
                        folderIdStack.size() - 1;
                if (currentFolderPosition == 0) {
                    inFolder = false;
                    currentFolderId = "";
                    // Passing the Integer element selects List.remove(Object), which removes the
                    // first entry equal to that id rather than removing by position.
                    folderIdStack.remove(folderIdStack.get(folderIdStack.size() - 1));
                    // Returning to top level reloads the current listing in folder mode, because
                    // the user was browsing folders.
                    switch (lockerType) {
                        case "myLocker":
                            getSupportActionBar().setTitle("My " +
                                    "Locker (Folder)");
                            progressBar.setVisibility(View.VISIBLE);
                            loadMyLocker("folder");
                            break;
                        case "sharedLocker":
                            getSupportActionBar().setTitle("Shared With Me (Folder)");
                            progressBar.setVisibility(View.VISIBLE);
                            loadShared("folder");
                            break;
                        case "recentLocker":
                            getSupportActionBar().setTitle("Recent (Folder)");
                            progressBar.setVisibility(View.VISIBLE);
                            loadRecent("folder");
                            break;
                        case "starLocker":
                            getSupportActionBar().setTitle("Starred (Folder)");
                            progressBar.setVisibility(View.VISIBLE);
                            loadStarred("folder");
                            break;
                        case "trashLocker":
                            getSupportActionBar().setTitle("Trash (Folder)");
                            progressBar.setVisibility(View.VISIBLE);
                            loadTrash("folder");
                            break;
                    }
                } else {
                    // More than one level deep: drop the current folder, then reload its parent
                    // using the id and name now at the top. Example: stack [12, 40] with
                    // breadcrumbs ending Docs, Reports becomes [12], and loadFolder(12, folder,
                    // Docs) runs.
                    progressBar.setVisibility(View.VISIBLE);
                    breadcrumbs.remove(breadcrumbs.size() - 1);
                    folderIdStack.remove(folderIdStack.get(folderIdStack.size() - 1));
                    currentFolderId = String.valueOf(folderIdStack.get(folderIdStack.size() - 1));
                    currentFolderName = breadcrumbs.get(breadcrumbs.size() - 1);
                    loadFolder(folderIdStack.get(folderIdStack.size() - 1), "folder", breadcrumbs.get(breadcrumbs.size() - 1));
                }
            } else {
                // No folder is open, so Back leaves the screen.
                finish();
            }

        }
    }

    /**
     * Sets up storage, the toolbar, dialogs and the drawer, then dispatches the first drawer item.
     * The fields that the loaders and onNavigationItemSelected read are assigned before that final
     * call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digi_locker);

        // On a schema mismatch the local database is deleted instead of migrated, so stored label
        // records are lost on such a change.
        Realm.init(this);
        RealmConfiguration.Builder realmBuilder =
                new RealmConfiguration.Builder();
        realmBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmBuilder.build());

        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> labelQuery =
                realm.where(CloudRecord.class);
        // labels is used below without a null check, so a record with id 1 has to exist already.
        labelQuery.equalTo("id", Integer.valueOf(1));
        labels = labelQuery.findFirst();

        Toolbar toolbar =
                (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Locker (File)");

        // Runtime permission requests exist from API 23 on. The reply arrives in
        // onRequestPermissionsResult with storagePermissionRequest.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{Manifest.permission
                            .WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE},
                    storagePermissionRequest);
        }

        bottomSheet = new BottomSheetDialog(this);

        prefs =
                getSharedPreferences("HCIPref",
                        Context.MODE_PRIVATE);

        // When the preference is missing, the empty default token is sent as is.
        apiToken = prefs.getString("api_token",
                "");

        socialService = SocialServiceFactory.create(this);

        // Navigation state starts at top level with no folders open.
        selectedUserIds = new ArrayList<>();
        currentFolderId = "";
        folderIdStack = new ArrayList<>();
        inFolder = false;
        progressBar = findViewById(R.id.pb_digilock);
        breadcrumbs = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);

        rootLayout = findViewById(R.id.root_layout_locker);

        addFab = findViewById(R.id.fab);
        // The floating button opens a bottom sheet with two actions: upload files and create a
        // folder. The sheet layout is inflated anew on each press, so its listeners are attached
        // to fresh views.
        addFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheetView =
                        getLayoutInflater().inflate(R.layout.sheet_add_file,
                                null);

                TextView newFileText =
                        sheetView.findViewById(R.id.lang_new_file);
                TextView newFolderText =
                        sheetView.findViewById(R.id.lang_new_folder);

                // Each label falls back to an English default when the Realm record has no value
                // for it.
                if (labels.getNewFileLabel() == null) {
                    newFileText.setText("New File");
                } else {
                    newFileText.setText(labels.getNewFileLabel());
                }

                if (labels.getNewFolderLabel() == null) {
                    newFolderText.setText("New Folder");
                } else {
                    newFolderText.setText(labels.getNewFolderLabel());
                }

                addFileLayout = sheetView.findViewById(R.id.add_file_layout);
                addFolderLayout = sheetView.findViewById(R.id.add_folder_layout);

                addFileLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Not cancelable by tapping outside, so the picks are only discarded
                        // through Save or Close.
                        dialogBuilder =
                                new AlertDialog.Builder(DigiLocker.this,
                                        R.style.MyDialogTheme);

                        dialogView =
                                getLayoutInflater().inflate(R.layout.dialog_locker_file_add, null);
                        dialogBuilder.setView(dialogView);
                        dialogBuilder.setCancelable(false);

                        // Token, method and target folder are fixed when the dialog opens. idBody
                        // holds currentFolderId at that moment, which is empty at top level.
                        apiTokenBody = RequestBody.create(MediaType
                                        .parse("text/plain"),
                                apiToken);

                        methodBody = RequestBody.create(MediaType
                                .parse("text/plain"), "POST");

                        idBody = RequestBody.create(MediaType
                                .parse("text/plain"), currentFolderId);

                        uploadRecycler = dialogView.findViewById(R.id.rv_digilock_file);
                        uploadRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                        ButtonBarLayout addFile = (ButtonBarLayout) dialogView.findViewById(R.id.btn_add_file_locker);

                        // The add dialog accepts several files. The replace dialog in
                        // onEditRequested sets this to false so each pick also fills filePart.
                        addFile.setOnClickListener(buttonView -> {
                            allowMultiple = true;
                            openFilePicker();
                            bottomSheet.dismiss();
                        });

                        dialogBuilder.setPositiveButton("Save", (dialog, which) -> {
                            // Nothing has been picked yet, so a warning is shown and the lists
                            // stay as they are.
                            if (fileParts.size() == 0) {
                                Snackbar snackbar = Snackbar.make(rootLayout,
                                        "Please Select File First", Snackbar.LENGTH_LONG);
                                snackbar.setAction("Action", null);
                                snackbar.show();
                            } else {
                                // All accumulated filename[] parts go into one request to the
                                // folder captured in idBody.
                                Call uploadCall = lockerService.addFile(apiTokenBody, methodBody, idBody, fileParts);

                                AlertDialog.Builder uploadBuilder = new AlertDialog.Builder(DigiLocker.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                                uploadBuilder.setCancelable(false);
                                View proDialog = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
                                TextView progDesc = proDialog.findViewById(R.id.progress_text);
                                progDesc.setText("Upload in progress");
                                uploadBuilder.setView(proDialog);
                                // Cancelling the call makes Retrofit report it as a failure to
                                // FileUploadCallback.
                                uploadBuilder.setNegativeButton("CANCEL", (dialogInterface, i) -> {
                                    uploadCall.cancel();
                                    Toast.makeText(DigiLocker.this, "Upload Cancel", Toast.LENGTH_SHORT).show();
                                });

                                AlertDialog uploadDialog = uploadBuilder.create();
                                uploadDialog.show();
                                uploadCall.enqueue(new FileUploadCallback(DigiLocker.this, uploadDialog));
                                // The lists are emptied once the call is queued, so the next add
                                // dialog starts with no picks.
                                fileParts.clear();
                                fileNames.clear();
                            }

                            bottomSheet.dismiss();
                        });

                        // Close discards the picks without sending anything.
                        dialogBuilder.setNegativeButton("Close", (dialog, which) -> {
                            fileParts.clear();
                            fileNames.clear();
                        });
                        dialogBuilder.show();
                        bottomSheet.dismiss();
                    }
                });

                addFolderLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialogBuilder = new AlertDialog.Builder(DigiLocker.this,
                                R.style.MyDialogTheme);
                        dialogView =
                                getLayoutInflater().inflate(R.layout.dialog_add_folder, null);
                        dialogBuilder.setView(dialogView);
                        dialogBuilder.setCancelable(true);

                        folderNameInput = dialogView.findViewById(R.id
                                .et_folder_name_locker);

                        // The folder is created inside currentFolderId, which is empty at top
                        // level. The typed name is sent unchanged, even when it is empty.
                        dialogBuilder.setPositiveButton("Add", (dialog, which) -> {
                            lockerService.addFolder(apiToken, "POST",
                                    currentFolderId, folderNameInput.getText().toString())
                                    .enqueue(new DigiLockerFolderCallback(DigiLocker.this));
                        });

                        dialogBuilder.show();
                        bottomSheet.dismiss();
                    }
                });

                bottomSheet.setContentView(sheetView);
                bottomSheet.show();
            }
        });

        DrawerLayout drawer =
                findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation icon to the drawer, and syncState draws the
        // icon in its current open or closed state.
        ActionBarDrawerToggle toggle =
                new ActionBarDrawerToggle(this, drawer, toolbar,
                        R.string.navigation_drawer_open,
                        R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView =
                findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        Menu navMenu = navigationView.getMenu();

        sizeMenuItem = navMenu.findItem(R.id.nav_size_locker);

        // Drawer titles use the stored labels where present, falling back to English defaults in
        // the same way as the sheet texts.
        if (labels.getMyLockerLabel() == null) {
            navMenu.findItem(R.id.nav_my_locker)
                    .setTitle("My Locker");
        } else {
            navMenu.findItem(R.id.nav_my_locker).
                    setTitle(labels.getMyLockerLabel());
        }

        if (labels.getSharedWithMeLabel() == null) {
            navMenu.findItem(R.id.nav_shared_locker)
                    .setTitle("Shared with me");
        } else {
            navMenu.findItem(R.id.nav_shared_locker)
                    .setTitle(labels.getSharedWithMeLabel());
        }

        if (labels.getRecentLabel() == null) {
            navMenu.findItem(R.id.nav_recent_locker)
                    .setTitle("Recent");
        } else {
            navMenu.findItem(R.id.nav_recent_locker)
                    .setTitle(labels.getRecentLabel());
        }

        if (labels.getStarredLabel() == null) {
            navMenu.findItem(R.id.nav_star_locker)
                    .setTitle("Starred");
        } else {
            navMenu.findItem(R.id.nav_star_locker)
                    .setTitle(labels.getStarredLabel());
        }

        if (labels.getTrashLabel() == null) {
            navMenu.findItem(R.id.nav_trash_locker)
                    .setTitle("Trash");
        } else {
            navMenu.findItem(R.id.nav_trash_locker)
                    .setTitle(labels.getTrashLabel());
        }

        if (labels.getExitLabel() == null) {
            navMenu.findItem(R.id.nav_exit_locker)
                    .setTitle("Exit");
        } else {
            navMenu.findItem(R.id.nav_exit_locker)
                    .setTitle(labels.getExitLabel());
        }

        layoutManager = new LinearLayoutManager(
                getApplicationContext());

        // Must be set before the first load builds an adapter from it.
        lockerType = "myLocker";

        // These views have to exist before the first load, because the response handlers read
        // them.
        recyclerView = (RecyclerView) findViewById(R
                .id.rv_locker);
        emptyText =
                (TextView) findViewById(R.id.tv_noFile_locker);
        emptyText.setVisibility(View.GONE);
        fileNames = new ArrayList<>();
        lockerService = DigitalLockerFactory
                .create(this);

        navigationView.setCheckedItem(R.id.nav_my_locker);
        // The first drawer item is handled as if it had been tapped. The switch in
        // onNavigationItemSelected acts on that item's id.
        onNavigationItemSelected(navigationView.getMenu()
                .getItem(0));
    }

    /**
     * Closes the Realm instance opened in onCreate; labels cannot be read after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.digi_locker, menu);

        // Only the support MenuBuilder offers setOptionalIconsVisible. Any other Menu
        // implementation is inflated without overflow icons.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m =
                    (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }

        return true;
    }

    /**
     * Switches the current view between file and folder mode. lockerType is first mapped to an
     * index from 0 to 4; an unknown value gives -1, and no case runs. Inside a folder, each view
     * reloads that folder with loadFolder. At top level, it reloads the view's own listing and
     * sets a matching title.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int item_id = item.getItemId();

        int index = -1;
        switch (lockerType) {
            case "myLocker":
                index = 0;
                break;
            case "sharedLocker":
                index = 1;
                break;
            case "recentLocker":
                index = 2;
                break;
            case "starLocker":
                index = 3;
                break;
            case "trashLocker":
                index = 4;
                break;
        }

        switch (index) {
            case 0:
                // Only some branches return true. The others fall through to
                // super.onOptionsItemSelected after their reload has started.
                if (item_id == R.id.action_folder) {
                    if (!inFolder) {
                        getSupportActionBar().setTitle("My Locker (Folder)");
                        progressBar.setVisibility(View.VISIBLE);
                        loadMyLocker("folder");
                        return true;
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        // Integer.valueOf parses currentFolderId, a decimal string set by onResult
                        // or onBackPressed while inFolder is true.
                        loadFolder(Integer.valueOf(currentFolderId), "folder", currentFolderName);
                    }

                } else if (item_id == R.id.action_file) {
                    if (!inFolder) {
                        getSupportActionBar().setTitle("My Locker (File)");
                        progressBar.setVisibility(View.VISIBLE);
                        loadMyLocker("file");
                        return true;
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        loadFolder(Integer.valueOf(currentFolderId), "file", currentFolderName);
                    }
                }
                break;
            case 1:
                // The shared, recent, starred and trash cases follow the same pattern as the case
                // above, with their own loader and titles.
                if (item_id == R.id.action_folder) {
                    if (!inFolder) {
                        getSupportActionBar().setTitle("Shared With me (Folder)");
                        progressBar.setVisibility(View.VISIBLE);
                        loadShared("folder");
                        return true;
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        loadFolder(Integer.valueOf(currentFolderId), "folder", currentFolderName);
                    }
                } else if (item_id == R.id.action_file) {
                    if (inFolder) {
                        progressBar.setVisibility(View.VISIBLE);
                        loadFolder(Integer.valueOf(currentFolderId), "file", currentFolderName);
                    } else {
                        getSupportActionBar().setTitle("Shared With Me (File)");
                        progressBar.setVisibility(View.VISIBLE);
                        loadShared("file");
                    }
                }
                break;
            case 2:
                if (item_id == R.id.action_folder) {
                    if (!inFolder) {
                        getSupportActionBar().setTitle("Recent (Folder)");
                        progressBar.setVisibility(View.VISIBLE);
                        loadRecent("folder");
                        return true;
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        loadFolder(Integer.valueOf(currentFolderId), "folder", currentFolderName);
                    }
                } else if (item_id == R.id.action_file) {
                    if (inFolder) {
                        progressBar.setVisibility(View.VISIBLE);
                        loadFolder(Integer.valueOf(currentFolderId), "file", currentFolderName);
                    } else {
                        getSupportActionBar().setTitle("Recent (File)");
                        progressBar.setVisibility(View.VISIBLE);
                        loadRecent("file");
                    }
                }
                break;
            case 3:
                if (item_id == R.id.action_folder) {
                    if (!inFolder) {
                        getSupportActionBar().setTitle("Starred (Folder)");
                        progressBar.setVisibility(View.VISIBLE);
                        loadStarred("folder");
                        return true;
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        loadFolder(Integer.valueOf(currentFolderId), "folder", currentFolderName);
                    }
                } else if (item_id == R.id.action_file) {
                    if (inFolder) {
                        progressBar.setVisibility(View.VISIBLE);
                        loadFolder(Integer.valueOf(currentFolderId), "file", currentFolderName);
                    } else {
                        getSupportActionBar().setTitle("Starred (File)");
                        progressBar.setVisibility(View.VISIBLE);
                        loadStarred("file");
                    }
                }
                break;
            case 4:
                if (item_id == R.id.action_folder) {
                    if (!inFolder) {
                        getSupportActionBar().setTitle("Trash (Folder)");
                        progressBar.setVisibility(View.VISIBLE);
                        loadTrash("folder");
                        return true;
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        loadFolder(Integer.valueOf(currentFolderId), "folder", currentFolderName);
                    }

                } else if (item_id == R.id.action_file) {
                    if (inFolder) {
                        progressBar.setVisibility(View.VISIBLE);
                        loadFolder(Integer.valueOf(currentFolderId), "file", currentFolderName);
                    } else {
                        getSupportActionBar().setTitle("Trash (File)");
                        progressBar.setVisibility(View.VISIBLE);
                        loadTrash("file");
                    }
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives the reply to the storage request made in onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The result arrays are empty when the request is interrupted
        if (requestCode == storagePermissionRequest && grantResults.length >= 2) {
            // The indexes follow the request order in onCreate: write first, read second.
            int writeRequest = grantResults[0];
            int readRequest = grantResults[1];
        }
    }

    /**
     * Fetches the user's own locker from getLockerList with empty filters and shows it in the
     * given mode. Handling matches loadRecent, except that the used-space title is set before the
     * adapter is attached.
     */
    void loadMyLocker(String type) {
        emptyText.setVisibility(View.GONE);

        lockerService.getLockerList("GET", apiToken, "1",
                "", "", "", "")
                .enqueue(new Callback<FolderResponse>() {
                    @Override
                    public void onResponse(Call<FolderResponse> call, Response<FolderResponse> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            progressBar.setVisibility(View.GONE);
                            return;
                        }

                        List<FileItem> files = response.body().getResponses().getFiles();
                        List<FolderItem> folders = response.body().getResponses().getFolders();
                        adapter = new DigiLockerAdapter(lockerType,
                                files, folders, DigiLocker.this, type, "myLocker",
                                DigiLocker.this, DigiLocker.this, rootLayout);
                        recyclerView.setLayoutManager(layoutManager);
                        adapter.notifyDataSetChanged();
                        sizeMenuItem.setTitle(response.body().getResponses().getInfoUsed()
                                + " / 1000 MB");
                        recyclerView.setAdapter(adapter);
                        if (type.equals("file")) {
                            if (files.size() == 0) {
                                emptyText.setVisibility(View.VISIBLE);
                            } else {
                                emptyText.setVisibility(View.GONE);
                            }
                        } else if (type.equals("folder")) {
                            if (folders.size() == 0) {
                                emptyText.setVisibility(View.VISIBLE);
                            } else {
                                emptyText.setVisibility(View.GONE);
                            }
                        }

                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<FolderResponse> call, Throwable t) {
                        Toast.makeText(DigiLocker.this, t.getMessage(),
                                Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Flattens a JSON error body into the shared errorBuilder and returns its contents, so callers
     * must reset the builder first. For each top-level field, it appends a message value, recurses
     * into an errors value, and appends any array value on a new line with its brackets removed.
     * Values come from JsonNode.toString, so strings keep their quotes. Example:
     * {"message":"Invalid","errors":{"name":["required"]}} appends "Invalid"; the recursion then
     * appends a line break and "required".
     */
    public String parseErrorMessage(String jsonString) throws IOException {
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonString);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            // Every key and value is logged at error level as it is visited.
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\t" + "Value:" + field.getValue());

            if (field.getKey().equals("message")) {
                errorBuilder.append(field.getValue().toString());
            }

            if (field.getKey().equals("errors")) {
                // The return value is not used, because the recursive call appends to the same
                // builder.
                parseErrorMessage(field.getValue().toString());
            }

            // A field counts as an array when its JSON text starts with [. This check runs for
            // every key, independent of the two checks above.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }

        return errorBuilder.toString();
    }

    /**
     * Fetches trashed items and shows them in the given mode. Unlike the other top-level listings,
     * a non-2xx reply becomes a toast built from the error body.
     */
    void loadTrash(String type) {
        emptyText.setVisibility(View.GONE);

        lockerService.getTrashedLockerList("GET", apiToken, "1",
                "", "", "", "", "1")
                .enqueue(new Callback<FolderResponse>() {
                    @Override
                    public void onResponse(Call<FolderResponse> call, Response<FolderResponse> response) {

                        if (response.isSuccessful()) {
                            List<FileItem> files = response.body().getResponses().getFiles();
                            List<FolderItem> folders = response.body().getResponses().getFolders();
                            adapter = new DigiLockerAdapter(lockerType,
                                    files, folders, DigiLocker.this, type, "myLocker",
                                    DigiLocker.this, DigiLocker.this, rootLayout);
                            recyclerView.setLayoutManager(layoutManager);
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                            sizeMenuItem.setTitle(response.body().getResponses().getInfoUsed()
                                    + " / 1000 MB");
                            if (type.equals("file")) {
                                if (files.size() == 0) {
                                    emptyText.setVisibility(View.VISIBLE);
                                } else {
                                    emptyText.setVisibility(View.GONE);
                                }
                            } else if (type.equals("folder")) {
                                if (folders.size() == 0) {
                                    emptyText.setVisibility(View.VISIBLE);
                                } else {
                                    emptyText.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // The body is parsed with org.json, serialised again and passed to
                            // parseErrorMessage. Braces and quotes are then stripped, and HTML
                            // markup is converted to plain text. With the example from
                            // parseErrorMessage, the toast shows Invalid and required.
                            try {
                                errorBuilder = new StringBuilder();
                                JSONObject jObjError =
                                        new JSONObject(response.errorBody().string());

                                String errorMessage = parseErrorMessage(jObjError.toString());
                                errorMessage = errorMessage.replace("{", "").replace("}", "").replace("\"", "");
                                String result = Html.fromHtml(errorMessage).toString();
                                Toast.makeText(DigiLocker.this,
                                        result,
                                        Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {

                                // A body that is not JSON, or cannot be read, only prints a stack
                                // trace. The spinner is still hidden below.
                                e.printStackTrace();
                            }
                        }

                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<FolderResponse> call, Throwable t) {
                        Toast.makeText(DigiLocker.this, t.getMessage(),
                                Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Lists one folder's contents by id and shows them in folderType mode. The action bar title
     * becomes / plus folderName only when the reply succeeds, for example /Docs. On failure, the
     * previous title stays and a toast is shown.
     */
    void loadFolder(int folder_id, String folderType, String folderName) {
        emptyText.setVisibility(View.GONE);

        lockerService.getLockerListByFolder("GET", apiToken, "1",
                "", "", "", "", String.valueOf(folder_id))
                .enqueue(new Callback<FolderResponse>() {
                    @Override
                    public void onResponse(Call<FolderResponse> call, Response<FolderResponse> response) {
                        if (response.isSuccessful()) {
                            getSupportActionBar().setTitle("/" + folderName);
                            List<FileItem> files = response.body().getResponses().getFiles();
                            List<FolderItem> folders = response.body().getResponses().getFolders();
                            adapter = new DigiLockerAdapter(lockerType,
                                    files, folders, DigiLocker.this, folderType, "myLocker",
                                    DigiLocker.this, DigiLocker.this, rootLayout);
                            recyclerView.setLayoutManager(layoutManager);
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                            sizeMenuItem.setTitle(response.body().getResponses().getInfoUsed()
                                    + " / 1000 MB");
                            if (folderType.equals("file")) {
                                if (files.size() == 0) {
                                    emptyText.setVisibility(View.VISIBLE);
                                } else {
                                    emptyText.setVisibility(View.GONE);
                                }
                            } else if (folderType.equals("folder")) {
                                if (folders.size() == 0) {
                                    emptyText.setVisibility(View.VISIBLE);
                                } else {
                                    emptyText.setVisibility(View.GONE);
                                }
                            }

                            progressBar.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(DigiLocker.this,
                                    "Failed to load file",
                                    Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<FolderResponse> call, Throwable t) {
                        Toast.makeText(DigiLocker.this, t.getMessage(),
                                Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Copies the content behind uri into the cache directory under its display name and returns
     * the copy's absolute path, or null when no usable name exists. File.getName strips any
     * directory part, so the copy lands directly in the cache directory; . and .. are rejected.
     * Example: display name report.pdf gives the path <cache>/report.pdf. A later pick with the
     * same name overwrites that copy. copyUriToFile returns no status, so the path is returned
     * whether or not the copy succeeded.
     */
    public String getFilePath(Uri uri, Activity activity) {
        String filename = getFileName(uri);
        if (filename != null) {
            filename = new File(filename).getName();
        }
        if (!TextUtils.isEmpty(filename) && !filename.equals(".") && !filename.equals("..")) {
            File file = new File(getCacheDir() + File.separator + filename);
            copyUriToFile(DigiLocker.this, uri, file);
            return file.getAbsolutePath(); // <- this is the final path to use
        }
        return null;
    }

    /**
     * Opens a replace dialog for a file or a rename dialog for a folder, both aimed at itemId. Any
     * other type does nothing.
     */
    @Override
    public void onEditRequested(int itemId, String type) {

        System.out.println("JENISNYA : " + type);
        if (type.equals("file")) {
            allowMultiple = false;
            dialogBuilder = new AlertDialog.Builder(DigiLocker.this,
                    R.style.MyDialogTheme);

            dialogView =
                    getLayoutInflater().inflate(R.layout.dialog_locker_file_add, null);
            dialogBuilder.setView(dialogView);

            apiTokenBody = RequestBody.create(MediaType
                            .parse("text/plain"),
                    apiToken);

            methodBody = RequestBody.create(MediaType
                    .parse("text/plain"), "POST");

            idBody = RequestBody.create(MediaType
                    .parse("text/plain"), currentFolderId);

            // Id of the file being replaced, sent as its own text part.
            RequestBody fileIdBody = RequestBody.create(MediaType
                    .parse("text/plain"), String.valueOf(itemId));

            uploadRecycler = dialogView.findViewById(R.id.rv_digilock_file);
            uploadRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

            ButtonBarLayout addFile = (ButtonBarLayout) dialogView.findViewById(R.id.btn_add_file_locker);

            // Unlike the add dialog, this picker does not dismiss the bottom sheet.
            addFile.setOnClickListener(view -> {
                openFilePicker();
            });

            // Change switches methodBody to PUT and sends it with the file id and filePart, which
            // holds the most recent pick. fileParts is only consulted to see whether anything was
            // picked.
            dialogBuilder.setPositiveButton("Change", (dialog, which) -> {
                if (fileParts.size() == 0) {
                    Snackbar snackbar = Snackbar.make(rootLayout,
                            "Please Select A File First", Snackbar.LENGTH_LONG);
                    snackbar.setAction("Action", null);
                    snackbar.show();
                } else {
                    methodBody = RequestBody.create(MediaType
                            .parse("text/plain"), "PUT");

                    Call call = lockerService.editFile(apiTokenBody, fileIdBody, methodBody, filePart);
                    call.enqueue(new DigiLockerUploadCallback(this));
                }
            });

            // Runs on every dismissal, including after Change, so picks never carry over into
            // another dialog.
            dialogBuilder.setOnDismissListener(dialog -> {
                fileParts.clear();
                fileNames.clear();
            });

            dialogBuilder.show();
        } else if (type.equals("folder")) {
            dialogBuilder = new AlertDialog.Builder(DigiLocker.this,
                    R.style.MyDialogTheme);
            dialogView =
                    getLayoutInflater().inflate(R.layout.dialog_add_folder, null);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(true);

            folderNameInput = dialogView.findViewById(R.id
                    .et_folder_name_locker);

            folderNameInput.setText(defaultFolderName);

            // Although the button says Add, it sends a PUT rename of folder itemId with the typed
            // name.
            dialogBuilder.setPositiveButton("Add", (dialog, which) -> {
                Call call =
                        lockerService.editFolder(apiToken, String.valueOf(itemId), folderNameInput.getText().toString(), "PUT");
                call.enqueue(new FolderRenameCallback(this));
            });

            dialogBuilder.show();
        }
    }

    /**
     * Reads the provider's display name for uri. It returns null when the query yields no cursor
     * or no rows. The finally block closes the cursor even if reading fails.
     */
    public String getFileName(Uri uri) {
        String result = null;
        String[] projection = {
                OpenableColumns.DISPLAY_NAME
        };
        Cursor cursor =
                getContentResolver().query(uri, projection,
                        null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    result = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Streams the content behind sourceUri into destinationFile, replacing its contents. A null
     * input stream returns early without creating the file. An IOException is printed and can
     * leave a partial file behind. closeQuietly accepts the null streams left by those early
     * exits.
     */
    public static void copyUriToFile(Context context,
                                     Uri sourceUri,
                                     File destinationFile) {
        InputStream sourceStream = null;
        OutputStream destinationStream = null;
        try {
            sourceStream = context.getContentResolver().openInputStream(sourceUri);

            if (sourceStream == null) {
                return;
            }
            destinationStream = new FileOutputStream(destinationFile);
            IOUtils.copy(sourceStream, destinationStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(sourceStream);
            IOUtils.closeQuietly(destinationStream);
        }
    }

    /**
     * Returns navigation to top level. Every drawer switch to a listing calls it, so the folder
     * stack from one view is not used in another.
     */
    private void resetFolderState() {
        inFolder = false;
        currentFolderId = "";
        folderIdStack.clear();
        breadcrumbs.clear();
    }

    /**
     * Switches to the chosen listing: it resets folder state, records lockerType, sets a file-mode
     * title and starts the load. The floating add button is shown only for the own locker. The
     * exit entry finishes the activity; any other id only closes the drawer. The method always
     * returns true.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int item_id = item.getItemId();

        switch (item_id) {
            case R.id.nav_my_locker:
                addFab.setVisibility(View.VISIBLE);
                resetFolderState();
                lockerType = "myLocker";
                getSupportActionBar().setTitle("My Locker (File)");
                progressBar.setVisibility(View.VISIBLE);
                loadMyLocker("file");
                item.setChecked(true);
                break;
            case R.id.nav_shared_locker:
                addFab.setVisibility(View.GONE);
                resetFolderState();
                lockerType = "sharedLocker";
                getSupportActionBar().setTitle("Shared With me (File)");
                progressBar.setVisibility(View.VISIBLE);
                loadShared("file");
                item.setChecked(true);
                break;
            case R.id.nav_recent_locker:
                addFab.setVisibility(View.GONE);
                resetFolderState();
                lockerType = "recentLocker";
                getSupportActionBar().setTitle("Recent (File)");
                progressBar.setVisibility(View.VISIBLE);
                loadRecent("file");
                item.setChecked(true);
                break;
            case R.id.nav_star_locker:
                addFab.setVisibility(View.GONE);
                resetFolderState();
                lockerType = "starLocker";
                getSupportActionBar().setTitle("Starred (File)");
                progressBar.setVisibility(View.VISIBLE);
                loadStarred("file");
                item.setChecked(true);
                break;
            case R.id.nav_trash_locker:
                addFab.setVisibility(View.GONE);
                resetFolderState();
                lockerType = "trashLocker";
                getSupportActionBar().setTitle("Trash (File)");
                progressBar.setVisibility(View.VISIBLE);
                loadTrash("file");
                item.setChecked(true);
                break;
            case R.id.nav_exit_locker:
                finish();
                break;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Opens the share dialog for one file or folder. Users are found by name search, and their ids
     * are collected in selectedUserIds.
     */
    @Override
    public void onShareRequested(int itemId, String type) {
        dialogBuilder = new AlertDialog.Builder(DigiLocker.this,
                R.style.MyDialogTheme);

        dialogView =
                getLayoutInflater().inflate(R.layout.dialog_share_locker, null);

        // The Share button reads this field after this method has returned.
        shareType = type;
        selectedUserIds.clear();

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        EmailCompletionView emailCompletionView =
                dialogView.findViewById(R.id.et_share_file);
        // Tapping a token deletes it, which fires onTokenRemoved below.
        emailCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete);
        emailCompletionView.setTokenListener(new TokenCompleteTextView.TokenListener<Member>() {
            @Override
            public void onTokenAdded(Member member) {

            }

            @Override
            public void onTokenRemoved(Member member) {
                // Removes the id in the same string form in which suggestion clicks add it. Only
                // one occurrence is removed.
                selectedUserIds.remove(String.valueOf(member.getId()));
            }
        });

        emailCompletionView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the text after the last comma-and-space separator is searched; for example,
                // Ann, Bo searches for Bo. Each text change starts a new request.
                List<String> inputParts = Arrays.asList(charSequence.toString().split(", "));
                String keyword = inputParts.get(inputParts.size() - 1);

                socialService.getUserList("GET",
                        apiToken, "1",
                        "users.name", keyword, "users.updated_at", "desc")
                        .enqueue(new Callback<UserListResponse>() {
                            @Override
                            public void onResponse(Call<UserListResponse> call,
                                                   Response<UserListResponse> response) {
                                if (!response.isSuccessful() || response.body() == null) {
                                    return;
                                }
                                // Each reply replaces both the members list and the suggestion
                                // adapter.
                                members = response.body().getData().getMembers();

                                NameEmailAdapter adapter =
                                        new NameEmailAdapter(DigiLocker.this,
                                                R.layout.card_email_people, members);
                                // The click position indexes into the latest members list, so a
                                // click is resolved against whichever reply arrived last.
                                emailCompletionView.setOnItemClickListener(
                                        (adapterView, view, position, id) -> selectedUserIds.add(members.get(position).getId().toString()));
                                emailCompletionView.setAdapter(adapter);
                            }

                            @Override
                            public void onFailure(Call<UserListResponse> call, Throwable t) {
                                Toast.makeText(DigiLocker.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        apiTokenBody = RequestBody.create(MediaType
                        .parse("text/plain"),
                apiToken);

        methodBody = RequestBody.create(MediaType
                .parse("text/plain"), "POST");

        RequestBody fileIdBody = RequestBody.create(MediaType
                .parse("text/plain"), String.valueOf(itemId));

        dialogBuilder.setPositiveButton("Share", (dialog, which) -> {
            // Selected ids become receivers[0], receivers[1] and so on. For example, ids 7 and 9
            // give receivers[0]=7 and receivers[1]=9.
            receiverParts.clear();
            for (int i = 0; i < selectedUserIds.size(); i++) {

                receiverBody = RequestBody.create(MediaType
                                .parse("text/plain"),
                        selectedUserIds.get(i));

                receiverParts.put("receivers[" + i + "]", receiverBody);
            }

            // The file and folder calls take the three text parts in different orders. All three
            // are RequestBody, so a swapped order would still compile. Any other shareType sends
            // nothing.
            if (shareType.equals("file")) {
                Call shareCall = lockerService.shareFile(methodBody, apiTokenBody, fileIdBody, receiverParts);
                shareCall.enqueue(new FileShareCallback(DigiLocker.this));
            } else if (shareType.equals("folder")) {
                Call shareCall = lockerService.shareFolder(methodBody, fileIdBody, apiTokenBody, receiverParts);
                shareCall.enqueue(new FolderShareCallback(DigiLocker.this));
            }
        });

        dialogBuilder.show();
    }

    /**
     * The reported toggle state is not acted on here.
     */
    @Override
    public void onToggled(Boolean toggled) {

    }

    /**
     * Only "file" or "folder" affect the empty message.
     */
    @Override
    public void onStarRemoved(String type) {
        // Reloads the starred listing in the given mode so the list reflects the change.
        loadStarred(type);
    }

    /**
     * Opens a folder tapped in the list. In trash, the folder is not opened and only a toast
     * appears. Otherwise the id is pushed, inFolder is set, and the contents load in file mode;
     * the name joins breadcrumbs after the load starts. Example: tapping folder 40 named Docs sets
     * currentFolderId to 40 and, once the reply arrives, the title to /Docs.
     */
    @Override
    public void onResult(int folder_id, String type, String folder_name) {
        if (lockerType.equals("trashLocker")) {
            Toast.makeText(DigiLocker.this,
                    "To view this folder, you need to restore it from your trash !", Toast.LENGTH_SHORT).show();
        } else {
            inFolder = true;
            currentFolderId = String.valueOf(folder_id);
            folderIdStack.add(folder_id);
            progressBar.setVisibility(View.VISIBLE);
            currentFolderName = folder_name;
            loadFolder(folder_id, "file", currentFolderName);
            breadcrumbs.add(folder_name);
        }
    }
}
