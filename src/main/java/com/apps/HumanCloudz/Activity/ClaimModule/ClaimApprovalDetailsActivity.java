/*
 * Shows one claim to an approver and sends the approver's decision to the server. onCreate reads
 * screen labels from the Realm record with id 1, falling back to English text for each missing
 * label. It then fills the claim fields from intent extras, loads the claimant's own photo through
 * Picasso and lists receipt photos through ClaimPhotoAdapter. approveClaim and rejectClaim block
 * the screen with progressDialog and send the typed comment through ClaimApi. On success they
 * return RESULT_OK to the caller and finish. On failure, parseErrors turns the error body into
 * text by appending to the shared errorText builder, so each caller resets that builder first.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.claim.ClaimPhotoAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import api.claim.ClaimApi;
import api.claim.ClaimApiFactory;

import app.PhotoItem;
import hr.welrolor.DocumentApproval;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.apps.HumanCloudz.listener.LoadCallback;

/**
 * Implements LoadCallback so the activity can pass itself to ClaimPhotoAdapter; the callback
 * bodies at the end of the class are empty.
 */
public class ClaimApprovalDetailsActivity extends AppCompatActivity implements LoadCallback {
    TextView employeeNameText,employeeCodeText,departmentText,
            claimDateText,claimTypeText,descriptionText,nominalText,
            claimDateLabel,claimTypeLabel,nominalLabel,descriptionLabel;

    RecyclerView photoList;
    CardView photoCard;
    ImageView photoView;
    ImageButton downloadButton;

    TextInputLayout commentLayout;
    TextInputEditText commentInput;
    Button rejectButton,approveButton;

    /**
     * Claim data copied from intent extras in onCreate; selfPhoto also serves as the file name for
     * the downloaded photo.
     */
    String apiToken,employeeName,employeeCode,department,level,claimDate,
            claimDescription,nominal,claimTypeName,selfPhoto,receiptPhoto,claimId;
    ArrayList<DocumentApproval> documentApprovals;
    /**
     * Receipt file names, split from receiptPhoto on ", ".
     */
    String[] photoNames;
    ClaimPhotoAdapter photoAdapter;

    RelativeLayout rootLayout;
    SharedPreferences prefs;

    ImageView mainIcon,backButton;
    TextView titleText;

    Realm realm;
    /**
     * Localized label record, read once in onCreate; every use in this class dereferences it
     * without a null check, so the record with id 1 must exist.
     */
    CloudRecord claimLabels;
    private ProgressDialog progressDialog;

    private ClaimApi approvalApi;
    /**
     * Buffer that parseErrors appends to; callers replace it with a new builder before each parse,
     * otherwise text from an earlier failure would be shown again.
     */
    StringBuilder errorText = new StringBuilder();

    /**
     * One PhotoItem per receipt file name, with only the name set, handed to ClaimPhotoAdapter.
     */
    List<PhotoItem> photoItems = new ArrayList<>();

    /**
     * Builds a new non-cancelable dialog on each call, so the user cannot act again until a
     * network callback dismisses it.
     */
    private void showLoading(){
        progressDialog = new ProgressDialog(ClaimApprovalDetailsActivity.this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Sends the approval with the comment; the literal "PUT" is passed through to ClaimApi. A
     * non-2xx reply shows the server's messages as a toast rather than closing the screen.
     */
    void approveClaim(){
        showLoading();
        String com = commentInput.getText().toString();

        approvalApi.approveClaim(claimId,apiToken,com,"PUT").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()){
                    Toast.makeText(ClaimApprovalDetailsActivity.this, "Data has been Approve", Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent();
                    // The caller reads value_code from the result intent to learn the outcome.
                    intent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    try {
                        errorText = new StringBuilder();
                        JSONObject jsonObjectError;
                        // An error body that is not a JSON object lands in the catch below, which
                        // shows a generic toast.
                        jsonObjectError = new JSONObject(response.errorBody().string());

                        // Example: {"message":"Invalid","errors":{"comment":["required"]}} parses
                        // to "Invalid" then a new line and "required" once braces and quotes are
                        // stripped here.
                        String test = parseErrors(jsonObjectError.toString()).replace("{","").replace("}","").replace("\"","");
                        Toast.makeText(ClaimApprovalDetailsActivity.this, Html.fromHtml(test).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ClaimApprovalDetailsActivity.this, "Approval failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                // Any transport failure, such as a timeout or no connection, gets this same
                // message.
                Toast.makeText(ClaimApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same request shape as approveClaim but to rejectClaim; on success it reports the same
     * "approve_success" value_code as approval.
     */
    void rejectClaim(){
        showLoading();
        String com = commentInput.getText().toString();

        approvalApi.rejectClaim(claimId,apiToken,com,"PUT").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()){
                    Toast.makeText(ClaimApprovalDetailsActivity.this, "Data has been rejected", Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent();
                    intent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    // Codes 404, 500 and 429 get fixed messages without reading the body; any
                    // other code has its JSON error body parsed and shown in a warning dialog
                    // instead of a toast.
                    switch (response.code()){
                        case 404:
                            Toast.makeText(ClaimApprovalDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(ClaimApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(ClaimApprovalDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorText = new StringBuilder();
                                JSONObject jsonObjectError;
                                jsonObjectError = new JSONObject(response.errorBody().string());
                                String test = parseErrors(jsonObjectError.toString()).replace("{","").replace("}","").replace("\"","");

                                AlertDialogs.showWarningDialog(ClaimApprovalDetailsActivity.this,test);

                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(ClaimApprovalDetailsActivity.this, "Reject failed", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ClaimApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_approval_details);

        // The default configuration is set again on each onCreate; deleteRealmIfMigrationNeeded
        // makes a schema change wipe the local database instead of migrating it.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();

        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());

        realm = Realm.getDefaultInstance();

        RealmQuery realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        claimLabels = (CloudRecord) realmQuery.findFirst();

        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // The token defaults to an empty string when none is stored, and is sent as is in every
        // request and photo URL.
        apiToken = prefs.getString("api_token", "");

        approvalApi = ClaimApiFactory.create(this);

        rootLayout = findViewById(R.id.root_layout_news);

        backButton = findViewById(R.id.back_button);
        mainIcon = findViewById(R.id.main_item_ic);
        titleText = findViewById(R.id.textView11);

        backButton.setOnClickListener(v -> finish());

        employeeNameText = findViewById(R.id.tv_employee_name_approver);
        employeeCodeText = findViewById(R.id.tv_employee_code_approver);
        departmentText = findViewById(R.id.tv_departement_approver);
        claimDateText = findViewById(R.id.tv_claim_date_employee_claim_approver);
        claimTypeText = findViewById(R.id.tv_claim_type_employee_claim_approver);
        descriptionText = findViewById(R.id.tv_desc_employee_claim_approver);
        nominalText = findViewById(R.id.tv_nominal_employee_claim_approver);

        claimDateLabel = findViewById(R.id.lang_claim_date);
        claimTypeLabel = findViewById(R.id.lang_claim_type);
        nominalLabel = findViewById(R.id.lang_nominal);
        descriptionLabel = findViewById(R.id.lang_description);

        photoList = findViewById(R.id.rl_photo_multiple);
        photoCard = findViewById(R.id.cv_photo_tag);
        // Stays hidden unless a self photo name arrives in the extras.
        photoCard.setVisibility(View.GONE);
        photoView = findViewById(R.id.foto_tag);
        downloadButton = findViewById(R.id.iv_download);

        commentLayout = findViewById(R.id.lang_commentTL);
        commentInput = findViewById(R.id.et_comment_approver_dialog);
        rejectButton = findViewById(R.id.btn_reject);
        approveButton = findViewById(R.id.btn_approve);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        photoList.invalidate();
        photoList.setLayoutManager(mLayoutManager);

        // Each label uses the stored translation when present, else the English default.
        titleText.setText(claimLabels.getApprovalClaim() == null ? "Approval Claim" : claimLabels.getApprovalClaim());
        claimDateLabel.setText(claimLabels.getClaimDate() == null ? "Claim Date" : claimLabels.getClaimDate());
        claimTypeLabel.setText(claimLabels.getClaimType() == null ? "Claim Type" : claimLabels.getClaimType());
        descriptionLabel.setText(claimLabels.getDescription() == null ? "Description" : claimLabels.getDescription());
        nominalLabel.setText(claimLabels.getNominal() == null ? "Nominal" : claimLabels.getNominal());
        commentLayout.setHint(claimLabels.getComment() == null ? "Comment" : claimLabels.getComment());
        approveButton.setText(claimLabels.getApprove() == null ? "Approve" : claimLabels.getApprove());
        rejectButton.setText(claimLabels.getReject() == null ? "Reject" : claimLabels.getReject());

        Intent intent = getIntent();

        // The cast assumes the caller put an ArrayList of DocumentApproval; it is forwarded
        // unchanged to the history screen.
        documentApprovals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        claimId = intent.getStringExtra("id_claim");
        employeeName = intent.getStringExtra("employee_name");
        employeeCode = intent.getStringExtra("employee_code");
        department = intent.getStringExtra("department");
        level = intent.getStringExtra("level");

        claimDate = intent.getStringExtra("date_claim");
        claimDescription = intent.getStringExtra("desc_claim");
        nominal = intent.getStringExtra("nominal_claim");
        String statusClaim = intent.getStringExtra("status_claim");
        claimTypeName = intent.getStringExtra("type_name_claim");
        selfPhoto = intent.getStringExtra("photo_self_claim");
        receiptPhoto = intent.getStringExtra("photo_receipt_claim");

        employeeNameText.setText(employeeName);
        employeeCodeText.setText(employeeCode);
        // String concatenation turns a missing department or level extra into the text "null".
        departmentText.setText(department + " , " + level);
        claimDateText.setText(claimDate);
        claimTypeText.setText(claimTypeName);
        descriptionText.setText(claimDescription);
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
        // Drops the last five characters, then parses the rest: "150000.0000" becomes "150000",
        // formatted as "150,000" and shown as "Rp. 150,000". A null nominal, one shorter than five
        // characters, or a non-numeric remainder throws here.
        String yourFormattedString = decimalFormat.format (Long.parseLong(nominal.substring(0,nominal.length() - 5)));
        nominalText.setText("Rp. " + yourFormattedString);

        // A null and an empty name are both treated as having no self photo.
        String photo_self = selfPhoto == null ? "" : selfPhoto;
        if (!photo_self.equals("")){
            photoCard.setVisibility(View.VISIBLE);
            // The same URL, with the token as a query parameter, feeds both the thumbnail and the
            // zoom view.
            String photoUrl = ApiConfig.getBaseUrl()+"api/claim/download-photo?api_token="+apiToken+"&id="+claimId;

            RequestCreator creator = new Picasso.Builder(this).build().load(photoUrl);
            // fit() defers loading until photoView has been measured, then scales the image to fit
            // inside it.
            creator.fit();
            creator.centerInside();
            creator.placeholder(R.drawable.placeholder_image);
            creator.into(photoView);

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new zoom dialog and view are inflated on every tap.
                    AlertDialog.Builder builderZoom = new AlertDialog.Builder(ClaimApprovalDetailsActivity.this);
                    View zoomView = getLayoutInflater().inflate(R.layout.view_photo_full, null);
                    builderZoom.setView(zoomView);

                    Dialog dialog = builderZoom.create();

                    ZoomageView zoomageView = zoomView.findViewById(R.id.myZoomageView);

                    if (zoomLoader == null) zoomLoader = new Picasso.Builder(ClaimApprovalDetailsActivity.this).build();
                    zoomLoader.load(photoUrl)
                            .into(zoomageView, new com.squareup.picasso.Callback(){

                                // Both callbacks are empty, so a failed load leaves the zoom view
                                // blank with no message.
                                @Override
                                public void onSuccess() {}

                                @Override
                                public void onError(Exception e) {}

                            });

                    dialog.show();
                }
            });

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This snackbar has indefinite length, and both callbacks dismiss it.
                    Snackbar snackbar = Snackbar
                            .make(rootLayout, "Photo Starting Download", Snackbar.LENGTH_INDEFINITE);
                    snackbar.show();

                    // Downloads the self photo into the app's external Downloads directory under
                    // selfPhoto's name, then offers an OPEN action on a second snackbar.
                    approvalApi.downloadPhoto(apiToken,claimId).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            snackbar.dismiss();

                            File path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

                            FileOutputStream fileOutputStream;
                            try {
                                // resolveInside throws for names that escape the directory, such
                                // as "../x.jpg", which lands in the catch below and shows "File is
                                // invalid".
                                File file = resolveInside(path, selfPhoto);
                                // response.body() is null for a non-2xx response; the resulting
                                // NullPointerException is caught below and reported as an invalid
                                // file.
                                ResponseBody responseBody = response.body();
                                InputStream inputStream = responseBody.byteStream();
                                try {
                                    fileOutputStream = new FileOutputStream(file);
                                    // If the copy fails, the stream is closed, the partial file
                                    // deleted and the exception rethrown to the outer catch; the
                                    // finally closes responseBody on either path.
                                    try {
                                        IOUtils.copy(inputStream, fileOutputStream);
                                        fileOutputStream.close();
                                    } catch (IOException e) {
                                        fileOutputStream.close();
                                        file.delete();
                                        throw e;
                                    }
                                } finally {
                                    responseBody.close();
                                }

                                Snackbar snackbar = Snackbar
                                        .make(rootLayout, "Download Success", Snackbar.LENGTH_LONG);

                                snackbar.setAction("OPEN", view -> {
                                    // The authority is the package name plus ".provider", which
                                    // must match a FileProvider declared in the manifest for
                                    // getUriForFile to succeed.
                                    Uri uriFile = FileProvider.getUriForFile(ClaimApprovalDetailsActivity.this,getApplicationContext().getPackageName() + ".provider",file);

                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uriFile, "image/jpeg");

                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    // The read grant lets the receiving viewer open the content
                                    // URI.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    try {
                                        startActivity(intent);
                                    }
                                    catch (ActivityNotFoundException e) {
                                        Snackbar.make(rootLayout, "No Application available to view this file", Snackbar.LENGTH_LONG)
                                                .show();
                                    }
                                });

                                snackbar.show();

                            } catch (IOException | NullPointerException e) {
                                e.printStackTrace();
                                Toast.makeText(ClaimApprovalDetailsActivity.this, "File is invalid", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            snackbar.dismiss();
                            Toast.makeText(ClaimApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }

        String photo_items = receiptPhoto == null ? "" : receiptPhoto;
        if (!photo_items.equals("")){
            // "a.jpg, b.jpg" gives two names; a string that uses a bare comma without the
            // following space stays as a single name.
            photoNames = photo_items.split(", ");

            if (photoNames.length != 0){
                for (int n = 0; n < photoNames.length; n++){
                    photoItems.add(new PhotoItem(null, photoNames[n], null, null));
                }

                // The adapter gets the items, this activity twice, the mode string "edited", the
                // claim id and the snackbar root.
                photoAdapter = new ClaimPhotoAdapter(photoItems, this, this, "edited", claimId, rootLayout);
                photoList.setAdapter(photoAdapter);
            }
        }

        mainIcon.setOnClickListener(v -> {
            Intent historyIntent = new Intent(ClaimApprovalDetailsActivity.this, ClaimApprovalHistoryActivity.class);
            historyIntent.putExtra("documentApprovals", documentApprovals);
            // Opens the history screen with the same approval list, using request code 1.
            startActivityForResult(historyIntent,1);
        });

        rejectButton.setOnClickListener(v -> {
            // Reject and approve each build a confirm dialog from the delete_confirm layout; only
            // labels and listener classes differ.
            Dialog dialog = new Dialog(ClaimApprovalDetailsActivity.this);
            dialog.setContentView(R.layout.delete_confirm);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView confirmDelete = dialog.findViewById(R.id.text_action);
            Button close = dialog.findViewById(R.id.btn_cancle_alert);
            Button confirm = dialog.findViewById(R.id.btn_delete_alert);

            // " ?" is appended only to a stored label, since the default text already ends with
            // it.
            confirmDelete.setText(claimLabels.getAreYouSure() == null ? "Are you sure ?" : claimLabels.getAreYouSure() + " ?");
            confirm.setText(claimLabels.getReject() == null ? "REJECT" : claimLabels.getReject());
            close.setText(claimLabels.getCancel() == null ? "CANCEL" : claimLabels.getCancel());

            close.setOnClickListener(new DismissDialogClickListener(ClaimApprovalDetailsActivity.this, dialog));
            confirm.setOnClickListener(new RefreshDetailsClickListener(ClaimApprovalDetailsActivity.this, dialog));

            dialog.show();
        });

        approveButton.setOnClickListener(v -> {
            Dialog dialog = new Dialog(ClaimApprovalDetailsActivity.this);
            dialog.setContentView(R.layout.delete_confirm);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView confirmDelete = dialog.findViewById(R.id.text_action);
            Button close = dialog.findViewById(R.id.btn_cancle_alert);
            Button confirm = dialog.findViewById(R.id.btn_delete_alert);

            confirmDelete.setText(claimLabels.getAreYouSure() == null ? "Are you sure ?" : claimLabels.getAreYouSure() + " ?");
            confirm.setText(claimLabels.getApprove() == null ? "APPROVE" : claimLabels.getApprove());
            close.setText(claimLabels.getCancel() == null ? "CANCEL" : claimLabels.getCancel());

            close.setOnClickListener(new CloseDialogClickListener(ClaimApprovalDetailsActivity.this, dialog));
            confirm.setOnClickListener(new ConfirmDeleteClickListener(ClaimApprovalDetailsActivity.this, dialog));

            dialog.show();
        });
    }

    /** Built on the first photo tap and reused by later taps. */
    private Picasso zoomLoader;

    /**
     * Closes the Realm instance opened in onCreate and shuts down the zoom loader if a tap ever
     * created it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
        if (zoomLoader != null) {
            zoomLoader.shutdown();
        }
    }

    /**
     * Canonicalizes both paths so "..", "." and symbolic links are resolved before comparing. With
     * base "/dl", "a.jpg" gives "/dl/a.jpg" and passes, while "../a.jpg" gives "/a.jpg" and
     * throws. Adding the trailing separator stops a sibling such as "/dl2/a.jpg" from matching the
     * prefix "/dl".
     */
    private static File resolveInside(File base, String name) throws IOException {
        File file = new File(base, name);
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("Invalid file name");
        }
        return file;
    }

    /**
     * Walks the top-level fields of a JSON object and appends message text to errorText, recursing
     * into "errors"; it returns the whole builder, including text appended by earlier calls.
     */
    public String parseErrors(String stringJson) {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);

        JsonNode rootNode = null;
        try {
            rootNode = mapper.readTree(stringJson);
            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {

                Map.Entry<String, JsonNode> field = fieldsIterator.next();
                Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());

                // JsonNode.toString keeps the quotes of a text value, which is why callers strip
                // '"' afterwards.
                if (field.getKey().equals("message")){
                    errorText.append(field.getValue().toString());
                }
                // The recursive call appends into the same errorText; its return value is not
                // needed.
                if (field.getKey().equals("errors")){
                    parseErrors(field.getValue().toString());
                }if (field.getValue().toString().substring(0,1).equals("[")){
                    errorText.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorText.toString();
    }


    /**
     * Empty bodies: calls made through LoadCallback by the adapter have no effect in this
     * activity.
     */
    @Override
    public void onPairLoaded(String adr, String adt) {

    }

    @Override
    public void onNumberLoaded(Integer max) {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {

    }

}
