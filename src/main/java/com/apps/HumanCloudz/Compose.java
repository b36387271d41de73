/*
 * Runs the mail compose screen. It fills the form from intent extras for a new message, a draft, a
 * reply or a forward, collects recipient user ids and file attachments, and sends them as
 * multipart requests through mailApi. Recipient ids enter receiverIds from user lookups that
 * prefill a draft or reply, and from picks in the suggestion list that toField reloads on each
 * keystroke; removing a token takes its id out again. Picked files are copied into the cache
 * directory and held as parts in attachmentParts until Send or the back-press draft save posts
 * them. Failed requests have their error bodies flattened into toast text by parseErrorMessages
 * and parseError, which share errorBuilder, so callers reset it first.
 */
package com.apps.HumanCloudz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.EmailCompletionView;
import com.apps.HumanCloudz.adapter.UploadEmailAdapter;
import com.apps.HumanCloudz.adapter.NameEmailAdapter;
import com.apps.HumanCloudz.adapter.UploadEmailAdapter2;
import com.apps.HumanCloudz.adapter.UploadEmailAdapter3;
import com.apps.HumanCloudz.adapter.UploadEmailAdapter4;
import com.apps.HumanCloudz.listener.ListCallback;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;
import com.tokenautocomplete.TokenCompleteTextView;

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

import app.messages.DraftAttachment;
import app.messages.Receiver;
import app.inbox.InboxAttachment;
import app.mail.MailAttachment;
import app.mail2.MailService;
import app.mail2.MailServiceFactory;
import app.social3.SocialService;
import app.social3.SocialServiceFactory;
import data.user.Member;
import data.user.UserListResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that both edits and submits a message. onCreate must run before the menu or back
 * handlers, because it sets composeType, apiToken, messageId and mailApi, which those handlers
 * read.
 */
public class Compose extends AppCompatActivity implements ListCallback {

    /**
     * Send and the draft save read subject and content straight from these fields. fromField only
     * displays the stored user's email and is not read back.
     */
    EditText subjectField,fromField,contentField;
    /**
     * Its tokens are Member objects. Its token listener and item-click listener keep receiverIds
     * in step with what is shown.
     */
    EmailCompletionView toField;
    /**
     * receiverIds receives user ids as strings (from getId() or the "idReceiver" extra). Its
     * entries are what go into the receivers[i] parts.
     */
    ArrayList<String> receiverIds, attachmentNames, recipientNames;
    /**
     * messageId becomes the id part of each request. It is empty for a new message or a reply,
     * holds the draft id when a draft is edited, and holds the source message id on forward.
     * composeType picks the endpoint and falls back to compose.
     */
    String joinedRecipients, mimeType,forwardType,composeType,messageId,apiToken,userEmail,
            subject,message;
    /**
     * Plain-text multipart parts, rebuilt from the current field values before each request.
     * fileBody is reused for each attachment in turn.
     */
    RequestBody apiTokenBody, idBody, typeBody, subjectBody,
            contentBody, ccBody, fileBody, methodBody;
    /**
     * Holds only the files from the latest picker result and is replaced on each result. The parts
     * built from these files accumulate in attachmentParts.
     */
    ArrayList<File> attachmentFiles;
    Intent chooserIntent;
    RequestBody receiverBody;
    /**
     * onActivityResult compares against this request code to recognise a picker result. Because it
     * is a mutable static, changing it affects every instance.
     */
    public static int REQUEST_FILE_PICK = 100;
    /**
     * parseError appends into this builder, and parseErrorMessages returns its whole content. Each
     * error handler therefore assigns a fresh builder before parsing, or text from earlier errors
     * would be repeated.
     */
    StringBuilder errorBuilder = new StringBuilder();
    ProgressBar progressBar;
    SharedPreferences prefs;
    LinearLayoutManager layoutManager;
    ArrayList<MailAttachment> forwardSentList;
    ArrayList<InboxAttachment> forwardInboxList;
    /**
     * Maps part names receivers[0], receivers[1] and so on to receiver id bodies. A LinkedHashMap
     * keeps the parts in index order within the request.
     */
    LinkedHashMap<String, RequestBody> pendingParts = new LinkedHashMap<>();
    /**
     * Holds one attachment[] part for each file picked while this screen is alive. addSent,
     * addDraft and editDraft send these parts; the forward calls do not.
     */
    ArrayList<MultipartBody.Part> attachmentParts = new ArrayList<>();
    MailService mailApi;
    SocialService userApi;
    Realm realm;
    EmployeeProfile user;
    Bundle extras;
    /**
     * Receives the username of each recipient picked from the suggestion list, alongside its id in
     * receiverIds.
     */
    ArrayList<String> receiverUsernames;
    /**
     * The reply target from the extras. receiverUsername is looked up to show a token, and
     * receiverId is the value added to receiverIds.
     */
    String receiverId,receiverUsername;

    /**
     * Lists attachments. Its adapter is swapped for whichever list applies: stored draft
     * attachments, forwarded attachments, or the names of newly picked files.
     */
    RecyclerView uploadList;

    //section upload file
    ArrayList<Receiver> receivers;
    /**
     * Draft attachments and draft receivers passed by the caller as serializable extras. Each is
     * null when the intent does not carry it.
     */
    ArrayList<DraftAttachment> attachments;


    @Override
    public void onListLoaded(ArrayList<String> recipients) {
        recipientNames = recipients;
    }

    /**
     * Parses a JSON error body and returns everything errorBuilder holds afterwards, including
     * text from earlier calls that were not reset. Example:
     * {"message":"Bad","invalid_fields":{"email":"x"}} yields "Bad"{"email":"x"}, which callers
     * strip of braces and quotes into Bad email:x.
     */
    public String parseErrorMessages(String response) {
        // A new mapper is built on every call, including the recursive calls made from parseError.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        try {
            rootNode = mapper.readTree(response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        parseError(rootNode);
        return errorBuilder.toString();
    }

    /**
     * Walks only the top-level fields of rootNode. It appends message values, and for
     * invalid_fields it first recurses into the nested object and then appends that object as raw
     * JSON. Any other keys are only logged.
     */
    private void parseError(JsonNode rootNode) {

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) {
                // toString on a text node keeps its JSON quotes, as in "Bad". Callers remove those
                // quotes together with braces.
                errorBuilder.append(field.getValue().toString());
            }

            if (field.getKey().equals("invalid_fields")) {
                // nested messages are collected into errorBuilder as well
                parseErrorMessages(field.getValue().toString());
                // The recursion adds text only when the nested object has its own message or
                // invalid_fields key. For a plain map such as {"email":"x"}, this append is the
                // only trace of it.
                errorBuilder.append(field.getValue());
            }

        }
    }

    /**
     * Builds a chooser for one or more openable files of any type and starts it with
     * REQUEST_FILE_PICK. The selection comes back in onActivityResult.
     */
    public void openFilePicker() {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("*/*");
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);

        PackageManager pm = getPackageManager();
        // An alternative pick action with its own CONTENT_TYPE extra. It is used only when
        // resolveActivity finds a handler for it.
        Intent samsungIntent = new Intent("com.sec.android.app.myfiles.PICK_DATA");

        samsungIntent.putExtra("CONTENT_TYPE", "file/*");
        samsungIntent.addCategory(Intent.CATEGORY_DEFAULT);

        // With no handler, the chooser wraps only the standard ACTION_GET_CONTENT intent.
        // Otherwise the alternative action leads and the standard intent is offered as an extra
        // choice through EXTRA_INITIAL_INTENTS.
        if (pm.resolveActivity(samsungIntent, 0) == null) {
            chooserIntent = Intent.createChooser(getContentIntent, "Open file");
            getContentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        } else {
            chooserIntent = Intent.createChooser(samsungIntent, "Open file");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{ getContentIntent });
            getContentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        try {
            // If nothing can handle the chooser, the catch below shows a toast instead of
            // crashing.
            startActivityForResult(chooserIntent, REQUEST_FILE_PICK);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "No suitable File Manager was found.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_FILE_PICK) {
                // Fresh list for this pick only. Parts from earlier picks stay in attachmentParts.
                attachmentFiles = new ArrayList<>();
                try {
                    // A multiple selection arrives as ClipData. A URI whose display name cannot be
                    // read gives a null path and is skipped.
                    for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                        Uri uriOrNull = intent.getClipData().getItemAt(i).getUri();
                        String path = getFilePath(uriOrNull, this);
                        if (path != null) {
                            attachmentFiles.add(new File(path));
                        }
                    }
                } catch (NullPointerException e) {
                    // When getClipData() returns null, the NullPointerException lands here and the
                    // single URI from getData() is used instead.
                    Uri uriOrNull = intent.getData();
                    attachmentFiles.add(new File(getFilePath(uriOrNull, this)));
                }

                for (int i = 0; i < attachmentFiles.size(); i++) {
                    String fileName = attachmentFiles.get(i).getName();
                    try {
                        // URLConnection derives the type from the cached file. The result stays in
                        // the mimeType field and is then used for this file's body.
                        mimeType = attachmentFiles.get(i).toURL().openConnection().getContentType();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fileBody = RequestBody.create(MediaType.parse(mimeType), attachmentFiles.get(i));
                    // Every file is added under the same part name, attachment[], with its cached
                    // file name as the filename.
                    attachmentParts.add(MultipartBody.Part.createFormData("attachment[]", fileName, fileBody));
                    attachmentNames.add(fileName);
                }
                // The adapter gets the full name and part lists, so the list shows every file
                // attached so far, not just this pick.
                UploadEmailAdapter4 uploadEmailAdapter4 = new UploadEmailAdapter4(attachmentNames, attachmentParts, getApplicationContext());
                uploadList.setAdapter(uploadEmailAdapter4);
                // The count is the total held in attachmentParts. For example, picking two files
                // and then one more shows 3.
                Toast.makeText(Compose.this, String.valueOf(attachmentParts.size()) + " File has been attached", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog alertDialog = new AlertDialog.Builder(
                Compose.this, R.style.MyDialogTheme).create();
        alertDialog.setMessage("Do you want to save move this message to draft ?");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saving a draft needs at least one receiver. With none, only the toast is
                        // shown and no request is made.
                        if(receiverIds.isEmpty()){
                            Toast.makeText(Compose.this, "receivers harus diisi", Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        }else{
                            // Defaults for a new draft are POST with empty id, type and cc parts.
                            // An opened draft switches to PUT with its id below.
                            apiTokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);
                            methodBody = RequestBody.create(MediaType.parse("text/plain"), "POST");
                            idBody = RequestBody.create(MediaType.parse("text/plain"), "");
                            typeBody = RequestBody.create(MediaType.parse("text/plain"), "");
                            ccBody = RequestBody.create(MediaType.parse("text/plain"), "");
                            subjectBody = RequestBody.create(MediaType.parse("text/plain"), subjectField.getText().toString());
                            contentBody = RequestBody.create(MediaType.parse("text/plain"), contentField.getText().toString());

                            // Receiver parts go into the same pendingParts map that Send uses, one
                            // per index.
                            for (int i = 0; i < receiverIds.size(); i++) {
                                receiverBody = RequestBody.create(MediaType.parse("text/plain"), receiverIds.get(i));
                                pendingParts.put("receivers["+i+"]", receiverBody);
                            }

                            // A composeType of draft means the screen was opened on a saved draft,
                            // so messageId names the draft to update.
                            if (composeType.equals("draft")){
                                methodBody = RequestBody.create(MediaType.parse("text/plain"), "PUT");
                                idBody = RequestBody.create(MediaType.parse("text/plain"), messageId);

                                mailApi.editDraft(methodBody, apiTokenBody, idBody, subjectBody, contentBody, typeBody, ccBody, pendingParts, attachmentParts)
                                        .enqueue(new Callback<ResponseBody>() {
                                            @Override
                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                if (response.isSuccessful()) {
                                                    Toast.makeText(Compose.this, "Email has been saved in draft", Toast.LENGTH_SHORT).show();
                                                    finish();
                                                } else {
                                                    // 422 is reported as an oversized attachment. Any
                                                    // other error code leaves the screen open with no
                                                    // message.
                                                    if (response.code() == 422){
                                                        Toast.makeText(Compose.this, "The file size may not be greater than 1 Mb", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                // A transport failure keeps the screen open with the
                                                // message, as a failed send does.
                                                Toast.makeText(Compose.this, t.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        });
                            }else{
                                // A new draft is posted with the POST method and an empty id part.
                                mailApi.addDraft(methodBody, apiTokenBody, idBody, subjectBody, contentBody, typeBody, ccBody, pendingParts, attachmentParts)
                                        .enqueue(new Callback<ResponseBody>() {
                                            @Override
                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                if (response.isSuccessful()) {
                                                    Toast.makeText(Compose.this, "Email has been saved in draft", Toast.LENGTH_SHORT).show();
                                                    finish();
                                                } else {
                                                    // Same handling as the edit path: only 422 produces
                                                    // a message, and the screen stays open on any error.
                                                    if (response.code() == 422){
                                                        Toast.makeText(Compose.this, "The file size may not be greater than 1 Mb", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                Toast.makeText(Compose.this, t.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        });
                            }


                        }


                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Discards the message: the activity finishes without sending any request.
                        finish();
                    }
                });

        alertDialog.show();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose);
        Realm.init(Compose.this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A schema change deletes the local Realm file instead of migrating it, so the data stored
        // there is lost in that case.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        // This instance stays open for the activity's whole life and is closed in onDestroy.
        realm = Realm.getDefaultInstance();
        RealmQuery<EmployeeProfile>  empQuery = realm.where(EmployeeProfile.class);
        empQuery.equalTo("id",1);
        // The profile row with id 1 supplies the sender address. user.getEmail() below expects
        // that row to exist.
        user = empQuery.findFirst();

        fromField = (EditText) findViewById(R.id.et_compose_from);
        contentField = (EditText) findViewById(R.id.et_compose_content);
        subjectField = (EditText) findViewById(R.id.et_compose_subject);
        toField = (EmailCompletionView) findViewById(R.id.et_compose_to);
        userApi = SocialServiceFactory.create(this);
        progressBar = (ProgressBar)findViewById(R.id.pb_email_send);
        layoutManager = new LinearLayoutManager(this.getApplicationContext());
        uploadList= (RecyclerView) findViewById(R.id.rv_compose_upload);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        uploadList.setLayoutManager(layoutManager);



        // These lists must exist before any listener or lookup callback below adds to them.
        receiverIds = new ArrayList<>();
        attachmentNames = new ArrayList<>();
        recipientNames = new ArrayList<>();
        composeType = "compose";


        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // If the preference is missing, the empty default is sent as the api token part.
        apiToken = prefs.getString("api_token", "");
        prefs.getString("login_id", "");
        userEmail = user.getEmail();
        fromField.setText(userEmail);
        extras = getIntent().getExtras();
        progressBar.setVisibility(View.GONE);

        receiverUsernames = new ArrayList<>();

        //section upload file
        attachments=(ArrayList<DraftAttachment>) getIntent().getSerializableExtra("attachmentArray");
        receivers= (ArrayList<Receiver>) getIntent().getSerializableExtra("receiverArray");

        forwardInboxList = (ArrayList<InboxAttachment>) getIntent().getSerializableExtra("listForwardInbox");
        forwardSentList = (ArrayList<MailAttachment>) getIntent().getSerializableExtra("listForwardSent");

        // Without extras the screen is a blank new message, which the else branch at the end
        // handles.
        if (extras != null) {
            messageId = extras.getString("id");
            //composeType = state dari activity lain (Draft, Reply, Forward)
            try{
                composeType = extras.getString("type");
            }catch (NullPointerException e){
                composeType = "compose";
            }

            // getString returns null for a missing key, and this check turns that into compose.
            if (composeType == null){
                composeType = "compose";
            }
            // The capitalised Subject and Message keys feed the draft case. Reply and forward read
            // the subject again under the lowercase key below.
            subject = extras.getString("Subject");
            message = extras.getString("Message");
            extras.getString("reply");
            receiverId = extras.getString("idReceiver");
            forwardType = extras.getString("typeForward");
            receiverUsername = extras.getString("usernameReceiver");

            if (message==null) {
                message = "";
            }
            subjectField.setText(subject);

            // The message may contain HTML. From API 24 the flags overload of fromHtml is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentField.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
            } else {
                contentField.setText(Html.fromHtml(message));
            }

            // For a draft with receivers, each receiver is looked up by username. The first match
            // becomes a token, and the receiver's own id goes into receiverIds. Responses can
            // arrive in any order, so receiverIds follows response order, not the order of
            // receivers.
            if (receivers!=null && composeType.equals("draft")){
                for (int i = 0; i < receivers.size(); i++) {
                    // A copy of the loop index, so the callback can read receivers.get(position)
                    // after the loop has moved on.
                    int position = i;
                    userApi.getUserList("GET", apiToken, "1", "users.name, users.email, users.username", receivers.get(i).getUsername(), "users.updated_at", "desc")
                            .enqueue(new Callback<UserListResponse>() {
                                @Override
                                public void onResponse(Call<UserListResponse> call, Response<UserListResponse> response) {
                                    if (response.isSuccessful()){
                                        // Only the first member of the lookup result is used.
                                        Member member = response.body().getData().getMembers().get(0);
                                        toField.addObjectSync(member);
                                        receiverIds.add(receivers.get(position).getId().toString());
                                    }
                                    else {
                                        // 404, 500 and 429 get fixed messages. For any other code,
                                        // the JSON error body is flattened by parseErrorMessages
                                        // and stripped of braces and quotes.
                                        switch (response.code()){
                                            case 404:
                                                Toast.makeText(Compose.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 500:
                                                Toast.makeText(Compose.this, "Server Error", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 429:
                                                Toast.makeText(Compose.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                                break;
                                            default:
                                                try {
                                                    errorBuilder = new StringBuilder();
                                                    JSONObject errorJson = null;
                                                    errorJson = new JSONObject(response.errorBody().string());
                                                    String errorMessage = parseErrorMessages(errorJson.toString()).replace("{", "").replace("}", "").replace("\"","");
                                                    Toast.makeText(Compose.this, "error get data : "+Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                                                } catch (JSONException | IOException e) {
                                                    e.printStackTrace();
                                                }
                                        }
                                    }

                                }


                                // Network failures are ignored here, so that receiver simply gets
                                // no token and no id.
                                @Override
                                public void onFailure(Call<UserListResponse> call, Throwable t) {

                                }
                            });

                    // Shows the draft's stored attachments. This sits inside the receiver loop, so
                    // a draft with an empty receiver list never reaches it.
                    if (attachments!=null){
                        UploadEmailAdapter2 attachmentList=new UploadEmailAdapter2(attachments,this,this);
                        uploadList.setAdapter(attachmentList);
                    }
                }

            }
            else if (composeType.equals("reply")){
                // A reply keeps its subject fixed: the field can be neither focused nor clicked.
                // messageId is cleared, so Send posts the reply as a new message.
                getSupportActionBar().setTitle("Reply");
                subjectField.setFocusable(false);
                subjectField.setClickable(false);
                messageId = "";

                subject = extras.getString("subject");
                subjectField.setText(subject);

                // Only the one reply target is looked up. receiverId from the extras, not the id
                // of the member found, is what gets added to receiverIds.
                userApi.getUserList("GET", apiToken, "1", "users.name, users.email, users.username", receiverUsername, "users.updated_at", "desc")
                        .enqueue(new Callback<UserListResponse>() {
                            @Override
                            public void onResponse(Call<UserListResponse> call, Response<UserListResponse> response) {
                                if (response.isSuccessful()){
                                    Member member = response.body().getData().getMembers().get(0);
                                    toField.addObjectSync(member);
                                    receiverIds.add(String.valueOf(receiverId));

                                }
                                else {
                                    // Same error mapping as the draft lookup: fixed texts for 404,
                                    // 500 and 429, and the flattened body otherwise.
                                    switch (response.code()){
                                        case 404:
                                            Toast.makeText(Compose.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                            break;
                                        case 500:
                                            Toast.makeText(Compose.this, "Server Error", Toast.LENGTH_SHORT).show();
                                            break;
                                        case 429:
                                            Toast.makeText(Compose.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                            break;
                                        default:
                                            try {
                                                errorBuilder = new StringBuilder();
                                                JSONObject errorJson = null;
                                                errorJson = new JSONObject(response.errorBody().string());
                                                String errorMessage = parseErrorMessages(errorJson.toString()).replace("{", "").replace("}", "").replace("\"","");
                                                Toast.makeText(Compose.this, "error get data : "+Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                                            } catch (JSONException | IOException e) {
                                                e.printStackTrace();
                                            }                                           }
                                }
                            }

                            @Override
                            public void onFailure(Call<UserListResponse> call, Throwable t) {

                            }
                        });

            }
            else if (composeType.equals("forward")){


                // Forward also locks the subject field. Its id and content come from the lowercase
                // extras below.
                getSupportActionBar().setTitle("Forward");
                subjectField.setFocusable(false);
                subjectField.setClickable(false);

                subject = extras.getString("subject");
                subjectField.setText(subject);

                // The forward endpoints receive this source message id as their id part.
                messageId = extras.getString("id");
                message = extras.getString("content");
                // The forwarded content is set as plain text, replacing the HTML rendering applied
                // earlier.
                contentField.setText(message);

                // Inbox attachments take priority when both forward lists are present.
                if (forwardInboxList!=null){
                    UploadEmailAdapter3 forwardAdapterInbox=new UploadEmailAdapter3(forwardInboxList,this);
                    uploadList.setAdapter(forwardAdapterInbox);
                }
                else if(forwardSentList!=null){
                    UploadEmailAdapter forwardAdapterSent=new UploadEmailAdapter(forwardSentList,Compose.this);
                    uploadList.setAdapter(forwardAdapterSent);
                }


            }
        }else{
            // A blank message still needs these to be non-null, because Send builds the id part
            // from messageId.
            subject = "";
            message = "";
            messageId = "";
        }

        // Tapping a token deletes it, and the deletion fires onTokenRemoved.
        toField.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete);
        toField.setTokenListener(new TokenCompleteTextView.TokenListener<Member>() {
            @Override
            public void onTokenRemoved(Member token) {
                // ArrayList.remove by value drops only the first equal id string. If an id was
                // added twice, one removal leaves one copy behind.
                receiverIds.remove(token.getId().toString());
            }

            @Override
            public void onTokenAdded(Member token) {

            }
        });

        // Used later by Send and by the back-press draft save.
        mailApi = MailServiceFactory.create(this);

        // Suggestions appear from the first typed character.
        toField.setThreshold(1);
        toField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the text after the last comma-space separator is searched. For example,
                // "Ann, bo" queries bo.
                List<String> contentSplit = Arrays.asList(charSequence.toString().split(", "));
                String query = contentSplit.get(contentSplit.size() - 1);

                // A lookup is sent on every text change. Each successful response installs its own
                // adapter and click listener, replacing the previous ones.
                userApi.getUserList("GET", apiToken, "1", "users.name, users.email, users.username", query, "users.updated_at", "desc")
                        .enqueue(new Callback<UserListResponse>() {
                            @Override
                            public void onResponse(Call<UserListResponse> call, Response<UserListResponse> response) {
                                if (response.isSuccessful()) {
                                    List<Member> employees = response.body().getData().getMembers();

                                    NameEmailAdapter nameAdapter = new NameEmailAdapter(Compose.this, R.layout.card_email_people, employees);
                                    // The listener captures this response's employees, so position
                                    // i indexes the same list that nameAdapter shows.
                                    toField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                            // receiverIds gets the user id and receiverUsernames gets
                                            // the username.
                                            receiverIds.add(employees.get(i).getId().toString());
                                            receiverUsernames.add(employees.get(i).getUsername());
                                        }
                                    });

                                    toField.setAdapter(nameAdapter);
                                }
                                else {
                                    // Same error mapping as the other lookups; a network failure
                                    // shows nothing.
                                    switch (response.code()){
                                        case 404:
                                            Toast.makeText(Compose.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                            break;
                                        case 500:
                                            Toast.makeText(Compose.this, "Server Error", Toast.LENGTH_SHORT).show();
                                            break;
                                        case 429:
                                            Toast.makeText(Compose.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                            break;
                                        default:
                                            try {
                                                errorBuilder = new StringBuilder();
                                                JSONObject errorJson = null;
                                                errorJson = new JSONObject(response.errorBody().string());
                                                String errorMessage = parseErrorMessages(errorJson.toString()).replace("{", "").replace("}", "").replace("\"","");
                                                Toast.makeText(Compose.this, "error get data : "+Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                                            } catch (JSONException | IOException e) {
                                                e.printStackTrace();
                                            }                                        }
                                }
                            }

                            @Override
                            public void onFailure(Call<UserListResponse> call, Throwable t) {

                            }
                        });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.compose, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_send) {
            progressBar.setVisibility(View.VISIBLE);
            // The recipient names joined with commas go into the cc part. For example, [a, b]
            // becomes a,b.
            joinedRecipients = TextUtils.join(",", recipientNames);

            methodBody = RequestBody.create(MediaType.parse("text/plain"), "POST");
            // Empty for a new message or a reply, the draft id for a draft, and the source id for
            // a forward.
            idBody = RequestBody.create(MediaType.parse("text/plain"), messageId);
            typeBody = RequestBody.create(MediaType.parse("text/plain"), "");
            apiTokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);
            ccBody = RequestBody.create(MediaType.parse("text/plain"), joinedRecipients);
            subjectBody = RequestBody.create(MediaType.parse("text/plain"), subjectField.getText().toString());
            contentBody = RequestBody.create(MediaType.parse("text/plain"), contentField.getText().toString());
            // Receivers are rebuilt from receiverIds on every Send, each under its index key.
            for (int i = 0; i < receiverIds.size(); i++) {
                receiverBody = RequestBody.create(MediaType.parse("text/plain"), receiverIds.get(i));
                pendingParts.put("receivers["+i+"]", receiverBody);

            }

            Log.d("okhttp", "onOptionsItemSelected: " + pendingParts.values());

            if (composeType.equals("compose")||composeType.equals("draft")||composeType.equals("reply")){
                // These types need at least one receiver. Without one, the progress bar is hidden
                // and no request is made.
                if(receiverIds.isEmpty()){
                    Toast.makeText(this, "receivers harus diisi", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }else{
                    mailApi.addSent(methodBody, apiTokenBody, idBody, subjectBody, contentBody, typeBody, ccBody , pendingParts, attachmentParts)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // Success means exactly status 201. Any other code goes to the
                                    // else branch.
                                    if (response.isSuccessful() && response.code()==201) {
                                        Toast.makeText(Compose.this, "Email has been sent", Toast.LENGTH_SHORT).show();
                                        progressBar.setVisibility(View.GONE);
                                        finish();
                                    } else {
                                        if (response.code() == 422){
                                            Toast.makeText(Compose.this, "The file size may not be greater than 1 Mb", Toast.LENGTH_SHORT).show();
                                            progressBar.setVisibility(View.GONE);
                                        }
                                        else {
                                            // Other errors are shown as the flattened error text,
                                            // without the prefix that the lookup errors use.
                                            try {
                                                errorBuilder = new StringBuilder();
                                                JSONObject errorJson = null;
                                                errorJson = new JSONObject(response.errorBody().string());
                                                String errorMessage = parseErrorMessages(errorJson.toString()).replace("{", "").replace("}", "").replace("\"","");
                                                Toast.makeText(Compose.this, Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                                            } catch (JSONException | IOException e) {
                                                e.printStackTrace();
                                            }
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    Toast.makeText(Compose.this, t.getMessage(), Toast.LENGTH_LONG).show();
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                }

            }
            else if(composeType.equals("forward")){

                // A forward carries only the method, token, source id and receiver parts; subject,
                // content, cc and new attachments are not sent. This branch does not check
                // receiverIds for emptiness, and a forwardType other than inbox or sent sends
                // nothing.
                if (forwardType.equals("inbox")){
                    mailApi.forwardInbox(methodBody, apiTokenBody, idBody , pendingParts)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // Any answer other than 201 is reported with a generic
                                    // message.
                                    if (response.isSuccessful() && response.code() == 201) {
                                        Toast.makeText(Compose.this, "Email has been forwarded", Toast.LENGTH_SHORT).show();
                                        progressBar.setVisibility(View.GONE);
                                        finish();

                                    } else{
                                        Toast.makeText(Compose.this, "Something Wrong", Toast.LENGTH_SHORT).show();
                                        progressBar.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    Toast.makeText(Compose.this, t.getMessage(), Toast.LENGTH_LONG).show();
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                }
                else if (forwardType.equals("sent")){
                    mailApi.forwardSent(methodBody, apiTokenBody, idBody , pendingParts)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // Same rule as the inbox forward: only 201 finishes the
                                    // screen.
                                    if (response.isSuccessful() && response.code() == 201) {
                                        Toast.makeText(Compose.this, "Email has been forwarded", Toast.LENGTH_SHORT).show();
                                        progressBar.setVisibility(View.GONE);
                                        finish();
                                    } else{
                                        Toast.makeText(Compose.this, "Something Wrong", Toast.LENGTH_SHORT).show();
                                        progressBar.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    Toast.makeText(Compose.this, t.getMessage(), Toast.LENGTH_LONG).show();
                                    progressBar.setVisibility(View.GONE);

                                }
                            });
                }
            }

        } else if (id == R.id.menu_attachment) {
            // The picker result comes back through onActivityResult.
            openFilePicker();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the content behind uri into the cache directory and returns the copy's path. For
     * example, a display name of report.pdf gives <cacheDir>/report.pdf. It returns null when no
     * display name can be read.
     */
    public String getFilePath(Uri uri, Activity activity) {
        String fileName = getFileName(uri);
        if (!TextUtils.isEmpty(fileName)) {
            // only the last path segment is used so the copy stays inside the cache directory
            File copyFile = new File(getCacheDir() + File.separator + new File(fileName).getName());
            // The path is returned after this call whether or not the copy wrote anything.
            copyUriToFile(this, uri, copyFile);

            return copyFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * Returns the DISPLAY_NAME of the content, or null when the provider returns no cursor or no
     * rows.
     */
    public String getFileName(Uri uri) {
        String result = null;
        String[] projection = {OpenableColumns.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Only the first row is read. The projection has one column, hence index 0.
                    result = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }


        return result;
    }

    /**
     * Streams the content into copyFile with commons-io IOUtils.copy. A null stream or an
     * IOException ends the method without throwing, so the caller gets no signal of either.
     */
    public static void copyUriToFile(Context context, Uri uri, File copyFile) {
        try {
            InputStream input = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null. In that case no file is created.
            if (input == null) {
                return;
            }
            // FileOutputStream truncates an existing file, so a later pick with the same display
            // name replaces the earlier cached copy.
            OutputStream output = new FileOutputStream(copyFile);

            org.apache.commons.io.IOUtils.copy(input, output);

            input.close();
            output.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
