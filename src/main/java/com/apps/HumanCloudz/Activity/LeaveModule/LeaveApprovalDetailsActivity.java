/*
 * Shows one leave request to an approver and lets the approver approve or reject it with a
 * comment. The employee, dates, balances and description all come from string extras of the
 * launching intent. onCreate loads the localized labels from the Realm record with id 1 and the
 * API token from shared preferences, fills the views, and shows the attachment either as an image
 * loaded with Picasso or, when fileType is pdf, as a file name. Approve and reject each go through
 * a confirmation dialog; approveLeave or rejectLeave then sends a request with the comment. On
 * success the activity returns RESULT_OK with a value_code extra and finishes; on an HTTP error,
 * parseErrors turns the body into text through the shared messageBuilder.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.leave.Approval;
import app.leave5.LeaveApi;
import app.leave5.LeaveApiFactory;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveApprovalDetailsActivity extends AppCompatActivity {

    /**
     * Approval entries from the documentApprovals extra; this screen only passes them on to
     * LeaveApprovalHistoryActivity.
     */
    ArrayList<Approval> documentApprovals;

    TextView moduleNameView;
    ImageView backButton;
    TextView employeeNameView;
    TextView departmentView;
    TextView employeeCodeView;
    TextView dateView;
    TextView descriptionView;
    TextView leaveTypeView;
    TextView leaveBalanceView;
    TextView leaveCountView;
    TextView afterBalanceView;
    CardView photoCard;
    TextView fileNameView;
    TextView pdfFileNameView;
    ImageView photoView;
    ImageButton downloadButton;
    TextInputEditText commentInput;
    Button rejectButton;
    Button approveButton;
    RelativeLayout rootLayout;
    TextView langDescription;
    TextView langLeaveTypeName;
    TextView langAttendanceDate;
    TextView langEmployeeCode;
    ImageView mainItemIcon;
    String leaveId;
    /**
     * Collects text for parseErrors. Both request callbacks replace it with a new builder before
     * parsing, so text from an earlier failure does not carry over.
     */
    StringBuilder messageBuilder = new StringBuilder();

    //prefrence dataObtain
    String apiToken;
    SharedPreferences preferences;
    //Service
    private LeaveApi leaveService;
    String employeeCode;
    String employeeName;
    String departmentName;
    String levelName;
    String leaveTypeName;
    String leaveDateStart;
    String leaveDateEnd;
    String leavePhoto;
    String leaveDescription;
    String leaveBalance;
    String leaveCount;
    String afterBalance;
    /**
     * Chooses the attachment view: the value pdf shows only the file name, and any other value
     * shows the image preview.
     */
    String fileType;
    Realm realm;
    private ProgressDialog progressDialog;
    CloudRecord languageStrings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval_details);
        // Realm is configured before the query below. deleteRealmIfMigrationNeeded drops the local
        // database rather than migrating it when the schema changes.
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = configBuilder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", Integer.valueOf(1));
        // The row with id 1 holds the localized labels; every label set from it falls back to an
        // English default when its getter returns null.
        languageStrings = (CloudRecord) realmQuery.findFirst();
        //inisialisasi Data Obtain
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // A missing token is read as an empty string.
        apiToken = preferences.getString("api_token", "");
        //Iinisialisasi Service
        leaveService = LeaveApiFactory.create(this);
        Intent i = getIntent();
        documentApprovals = (ArrayList<Approval>) i.getSerializableExtra("documentApprovals");
        leaveId = i.getStringExtra("id_leave");
        // getStringExtra returns null for any extra the launching intent did not put; the
        // TextViews set directly from these fields show a null value as empty text.
        employeeCode = i.getStringExtra("employee_code");
        employeeName = i.getStringExtra("employee_name");
        departmentName = i.getStringExtra("departement_name");
        levelName = i.getStringExtra("level_name");
        leaveTypeName = i.getStringExtra("leave_type_name");
        leaveDateStart = i.getStringExtra("leave_date_start");
        leaveDateEnd = i.getStringExtra("leave_date_end");
        leavePhoto = i.getStringExtra("leave_photo");
        leaveDescription = i.getStringExtra("leave_desc");
        leaveBalance = i.getStringExtra("leave_balance");
        leaveCount = i.getStringExtra("leave_count") ;
        afterBalance = i.getStringExtra("after_balance");
        fileType = i.getStringExtra("fileType");

        backButton = (ImageView) findViewById(R.id.back_button);
        mainItemIcon = (ImageView) findViewById(R.id.main_item_ic);
        moduleNameView = (TextView) findViewById(R.id.module_name);
        approveButton = (Button) findViewById(R.id.btn_approve);
        rejectButton = (Button) findViewById(R.id.btn_reject);
        employeeNameView = (TextView) findViewById(R.id.tv_employee_name_approver);
        departmentView = (TextView) findViewById(R.id.tv_departement_approver);
        employeeCodeView = (TextView) findViewById(R.id.tv_employee_code_approver);
        dateView = (TextView) findViewById(R.id.tv_date_leave_approver);
        descriptionView = (TextView) findViewById(R.id.tv_desc_attendance_approver);
        leaveTypeView = (TextView) findViewById(R.id.tv_leave_type_name_approver);
        leaveBalanceView = (TextView) findViewById(R.id.tv_leave_balance);
        leaveCountView = (TextView) findViewById(R.id.tv_leave_count);
        afterBalanceView = (TextView) findViewById(R.id.tv_leave_after_balance);
        photoCard = (CardView) findViewById(R.id.cv_photo_tag);
        photoView = (ImageView) findViewById(R.id.foto_approval);
        downloadButton = (ImageButton) findViewById(R.id.iv_download_photo);
        fileNameView = (TextView) findViewById(R.id.file_name);
        pdfFileNameView = (TextView) findViewById(R.id.nama_file_pdf);
        commentInput = (TextInputEditText) findViewById(R.id.et_comment_approver_dialog);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout_news);
        langDescription = (TextView) findViewById(R.id.lang_description);
        langLeaveTypeName = (TextView) findViewById(R.id.lang_leave_type_name);
        langAttendanceDate = (TextView) findViewById(R.id.lang_attendance_date);
        langEmployeeCode = (TextView) findViewById(R.id.lang_employee_code);
        TextView langLeaveBalance = (TextView) findViewById(R.id.lang_leave_balance);
        TextView langLeaveCount = (TextView) findViewById(R.id.lang_leave_count);
        TextView langAfterBalance = (TextView) findViewById(R.id.lang_leave_after_balance);

        backButton.setOnClickListener(v -> finish());
        moduleNameView.setText(languageStrings.getApprovalLeaveText() == null ? "Approval Leave" : languageStrings.getApprovalLeaveText());
        langEmployeeCode.setText(languageStrings.getEmployeeCodeText() == null ? "Employee Code" : languageStrings.getEmployeeCodeText());
        langAttendanceDate.setText(languageStrings.getDateText() == null ? "Date" : languageStrings.getDateText());
        langLeaveTypeName.setText(languageStrings.getLeaveTypeNameText() == null ? "Leave Type Name" : languageStrings.getLeaveTypeNameText());
        langLeaveBalance.setText(languageStrings.getLeaveBalanceText() == null ? "Leave Balance" : languageStrings.getLeaveBalanceText());
        langLeaveCount.setText(languageStrings.getLeaveCountText() == null ? "Leave Count" : languageStrings.getLeaveCountText());
        langAfterBalance.setText(languageStrings.getAfterBalanceText() == null ? "After Balance" : languageStrings.getAfterBalanceText());
        langDescription.setText(languageStrings.getDescriptionText() == null ? "Description" : languageStrings.getDescriptionText());
        approveButton.setText(languageStrings.getApproveText() == null ? "APPROVE" : languageStrings.getApproveText());
        rejectButton.setText(languageStrings.getRejectText() == null ? "REJECT" : languageStrings.getRejectText());

        employeeNameView.setText(employeeName);
        // Department and level are shown together, in the form department , level.
        departmentView.setText(departmentName+" , "+levelName);
        employeeCodeView.setText(employeeCode);
        // The start and end dates are shown exactly as received, joined by s/d.
        dateView.setText(leaveDateStart+" s/d "+ leaveDateEnd);
        descriptionView.setText(leaveDescription);
        leaveTypeView.setText(leaveTypeName);
        leaveBalanceView.setText(leaveBalance);
        leaveCountView.setText(leaveCount);
        afterBalanceView.setText(afterBalance);

        mainItemIcon.setOnClickListener(v -> {
            Intent intent = new Intent(LeaveApprovalDetailsActivity.this, LeaveApprovalHistoryActivity.class);
            intent.putExtra("documentApprovals",documentApprovals);
            // Request code 1 marks the result that comes back from the history screen.
            startActivityForResult(intent,1);
        });

        // The attachment card appears only when the intent carried leave_photo. fileType is then
        // read too, so the intent must carry it along with the photo name.
        if (leavePhoto != null){
            photoCard.setVisibility(View.VISIBLE);
            // Both name views get the same file name; the visibility settings below decide which
            // one is shown.
            fileNameView.setText(leavePhoto);
            pdfFileNameView.setText(leavePhoto);
            if (fileType.equals("pdf")){
                pdfFileNameView.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
                fileNameView.setVisibility(View.GONE);
            }
            else {
                pdfFileNameView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                fileNameView.setVisibility(View.VISIBLE);
                // One Picasso instance is built here and captured by the click listener below, so
                // the preview and the full-size view both load through it.
                Picasso picasso = new Picasso.Builder(this).build();
                // The image is fetched by leave id from the base URL in ApiConfig, with the API
                // token as a query parameter; the file name is not part of this URL.
                String url = ApiConfig.getBaseUrl() + "api/leave/download-photo?api_token=" + apiToken + "&id=" + leaveId;
                RequestCreator rc = picasso.load(url);
                // fit resizes the image to the measured size of the view, and centerCrop fills the
                // view by cropping whichever side overflows.
                rc.fit();
                rc.centerCrop();
                // Both callbacks are empty, so a failed load leaves the image view as it was and
                // shows no message.
                rc.into(photoView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
                // Tapping the preview opens a dialog with a ZoomageView and loads the same URL
                // again, without fit or centerCrop.
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(LeaveApprovalDetailsActivity.this);
                        View view = getLayoutInflater().inflate(R.layout.view_photo_full, null);
                        builder.setView(view);
                        Dialog dialog = builder.create();
                        ZoomageView viewPhoto = view.findViewById(R.id.myZoomageView);
                        RequestCreator creator = picasso.load(url);
                        creator.into(viewPhoto, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                        dialog.show();
                    }
                });
            }
            // The download button is wired whenever there is an attachment, for a PDF and for an
            // image alike.
            downloadButton.setOnClickListener(view -> {
                Snackbar mSnackBar;
                // The snackbar is indefinite and stays until something dismisses it. It is handed
                // to DownloadSnackbarCallback together with the activity.
                mSnackBar = Snackbar.make(rootLayout,
                        "Photo Starting Download",
                        Snackbar.LENGTH_INDEFINITE);
                mSnackBar.show();
                // Unlike the preview URL, the download request sends the file name as well as the
                // token and the leave id.
                Call<ResponseBody> call = leaveService.downloadPhoto(apiToken, leaveId,leavePhoto);
                call.enqueue(new DownloadSnackbarCallback(this, mSnackBar));
            });
        }
        else {
            photoCard.setVisibility(View.GONE);
        }

        // Reject and approve share the delete_confirm layout; its delete button serves as the
        // confirm button and gets the reject or approve label.
        rejectButton.setOnClickListener(view -> {
            Dialog dialog = new Dialog(LeaveApprovalDetailsActivity.this);
            dialog.setContentView(R.layout.delete_confirm);
            // Clears the window background so only the layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView confirmText = dialog.findViewById(R.id.text_action);
            Button batal = dialog.findViewById(R.id.btn_cancle_alert);
            Button ok = dialog.findViewById(R.id.btn_delete_alert);
            confirmText.setText(languageStrings.getAreYouSureText() == null ? "Are you sure ?" : languageStrings.getAreYouSureText()+" ?");
            ok.setText(languageStrings.getRejectText() == null ? "REJECT" : languageStrings.getRejectText());
            batal.setText(languageStrings.getCancelText() == null ? "CANCEL" : languageStrings.getCancelText());
            batal.setOnClickListener(v -> dialog.dismiss());

            ok.setOnClickListener(v -> {
                // The confirmation closes before rejectLeave shows its progress dialog, so only
                // one dialog is visible at a time.
                dialog.dismiss();
                rejectLeave();
            });
            dialog.show();


        });
        // The same dialog as for reject, with approveLeave as the confirm action.
        approveButton.setOnClickListener(view -> {
            Dialog dialog = new Dialog(LeaveApprovalDetailsActivity.this);
            dialog.setContentView(R.layout.delete_confirm);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView confirmText = dialog.findViewById(R.id.text_action);
            Button batal = dialog.findViewById(R.id.btn_cancle_alert);
            Button ok = dialog.findViewById(R.id.btn_delete_alert);
            confirmText.setText(languageStrings.getAreYouSureText() == null ? "Are you sure ?" : languageStrings.getAreYouSureText()+" ?");
            ok.setText(languageStrings.getApproveText() == null ? "APPROVE" : languageStrings.getApproveText());
            batal.setText(languageStrings.getCancelText() == null ? "CANCEL" : languageStrings.getCancelText());
            batal.setOnClickListener(v -> dialog.dismiss());

            ok.setOnClickListener(v -> {
                dialog.dismiss();
                approveLeave();
            });
            dialog.show();

        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing Realm makes languageStrings unusable, which is fine because the labels are only
        // read while the screen is alive.
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Each call builds a new non-cancelable dialog and replaces the field, so the request
     * callbacks dismiss the most recently shown one.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(LeaveApprovalDetailsActivity.this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Sends the comment as it stands when the user confirms, which may be empty, together with the
     * leave id and the token; PUT is passed as an argument.
     */
    final void approveLeave(){
        showProgressDialog();
        String comment = commentInput.getText().toString();
        Call<ResponseBody> call = leaveService.approve(leaveId,comment, apiToken, "PUT");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first, so the progress dialog closes on success and on every error
                // path.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(LeaveApprovalDetailsActivity.this,"Data has been approved",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // The caller receives RESULT_OK with value_code set to approve_success, and
                    // this screen closes.
                    intent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Every HTTP error status, including 404 and 500, leads to the parsed-body
                    // toast here; rejectLeave maps some codes to fixed texts first.
                    try {
                        messageBuilder = new StringBuilder();
                        // The body must be a JSON object. Anything else shows a general message.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String json = jObjError.toString();
                        // Braces and quotes are stripped from the parsed text, and Html.fromHtml
                        // then turns it into plain text, so HTML entities in the server message
                        // are resolved.
                        String message = parseErrors(json).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(LeaveApprovalDetailsActivity.this, Html.fromHtml(message).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(LeaveApprovalDetailsActivity.this, "Failed to approve data", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LeaveApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same request shape and progress handling as approveLeave, with reject in place of approve.
     */
    final void rejectLeave() {
        showProgressDialog();
        String comment = commentInput.getText().toString();
        Call<ResponseBody> call = leaveService.reject(leaveId,comment, apiToken, "PUT");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()){
                    Toast.makeText(LeaveApprovalDetailsActivity.this,"Data has been rejected",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // A successful reject returns the same value_code as approval,
                    // approve_success, so this extra does not tell reject apart from approve.
                    intent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else {
                    // 404, 500 and 429 get fixed messages without the body being read. Any other
                    // status has its body parsed and shown in a warning dialog instead of a toast.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(LeaveApprovalDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(LeaveApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(LeaveApprovalDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                         default:
                                    try {
                                        messageBuilder = new StringBuilder();
                                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                                        String json = jObjError.toString();
                                        // A parsed text of "Already processed" in quotes reaches
                                        // the warning dialog as Already processed, without quotes.
                                        String message = parseErrors(json).replace("{", "").replace("}", "").replace("\"", "");
                                        AlertDialogs.showWarningDialog(LeaveApprovalDetailsActivity.this, message);
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(LeaveApprovalDetailsActivity.this, "Failed to reject data", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached only when no HTTP response arrives, so the progress dialog has to be
                // dismissed here as well.
                progressDialog.dismiss();
                Toast.makeText(LeaveApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the top-level fields of a JSON object into messageBuilder. A message field adds its
     * JSON text with quotes, an errors field is parsed recursively, and any field whose text
     * begins with "[" adds a line break and its contents. For
     * {"message":"Denied","errors":{"comment":["Too long"]}} the result is "Denied" in quotes, a
     * line break, then "Too long" in quotes; the callers then strip the quotes.
     */
    public String parseErrors(String jsonString) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        rootNode = mapper.readTree(jsonString);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                messageBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The recursion appends to the same messageBuilder, so the nested messages end up
                // in the return value of the outer call.
                parseErrors(field.getValue().toString());
            }
            // A field whose JSON text starts with "[" is an array. Its text is appended with the
            // brackets removed, so ["a","b"] becomes "a","b" with the quotes and comma kept.
            String firstChar = field.getValue().toString().substring(0, 1);
            if (firstChar.equals("[")) {
                messageBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return messageBuilder.toString();
    }
}
