/*
 * Shows the inventory transaction details passed in by the launching intent as a list, and lets
 * the user approve the inventory record they belong to. onCreate reads the localized labels from
 * the Realm record with id 1, the API token from shared preferences, and the list and id from the
 * intent, then calls showList. Pull-to-refresh calls showList again on the same in-memory list and
 * makes no network request. The approve button opens a confirmation dialog whose positive action
 * sends the request and hands the result to InventoryApprovalCallback, which reads messageBuilder
 * and parseErrors from this activity.
 */
package com.apps.HumanCloudz.Activity.InventoryModule;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.adapter.inventory.InventoryReceiveAdapter;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.inventory.TransactionDetail;
import app.inventory3.InventoryApi;
import app.inventory3.InventoryApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class InventoryApprovalActivity extends AppCompatActivity {
    ImageView backButton;
    RecyclerView recyclerView;
    ImageView noDataImage;
    Button submitButton;
    SwipeRefreshLayout refreshLayout;
    LinearLayoutManager layoutManager;

    /**
     * Created once in onCreate and used only by the approve action of the confirmation dialog.
     */
    InventoryApi approvalService;
    SharedPreferences preferences;
    String apiToken;
    CloudRecord languageStrings;
    Realm realm;
    private ProgressDialog progressDialog;
    ArrayList<TransactionDetail> transactions;
    /**
     * Taken from the id_inventory extra of the launching intent; it is the only record identifier
     * sent with the approve request.
     */
    String inventoryId;
    /**
     * Collects text across the recursive parseErrors calls. It is package-visible so
     * InventoryApprovalCallback can replace it with an empty builder before each parse; without
     * that, text from earlier failures would be prepended.
     */
    StringBuilder messageBuilder = new StringBuilder();

    /**
     * Builds a new non-cancelable dialog on each call and stores it in progressDialog, replacing
     * any earlier one; showList dismisses it right after in both branches.
     */
    private void showLoading() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * Walks the top-level fields of a JSON object and appends to messageBuilder three kinds of
     * text: the raw JSON text of a message field with its quotes, whatever the recursion into an
     * errors field adds, and, for any field whose text starts with "[", a line break plus the
     * array text without brackets. For {"message":"Bad","errors":{"qty":["Required"]}} the result
     * is "Bad" in quotes, a line break, then "Required" in quotes. The errors object adds nothing
     * of its own because its text starts with "{".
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
                // The recursive call writes into the same messageBuilder, so its return value is
                // not needed here.
                parseErrors(field.getValue().toString());
            }
            String firstChar = field.getValue().toString().substring(0, 1);
            if (firstChar.equals("[")) {
                messageBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return messageBuilder.toString();
    }
    void showApproveDialog(){
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        // The localized question gets " ? " appended, while the English fallback already carries
        // its question mark.
        builder.setMessage(languageStrings.getAreYouSureText() == null ? "Are you sure ?" : languageStrings.getAreYouSureText()+" ? ");
        builder.setPositiveButton(languageStrings.getApproveText() == null ? "Approve" : languageStrings.getApproveText(), (dialog, which) -> {
            AlertDialog.Builder builderConnec = new AlertDialog.Builder(this);
            // The user cannot dismiss the connecting dialog; InventoryApprovalCallback closes it
            // on both success and failure.
            builderConnec.setCancelable(false);
            builderConnec.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
            AlertDialog dialogConnec = builderConnec.create();
            dialogConnec.show();
            // PUT is passed as an argument to receive, together with the token and the inventory
            // id.
            Call<ResponseBody> approve = approvalService.receive(apiToken, inventoryId, "PUT");
            approve.enqueue(new InventoryApprovalCallback(this, dialogConnec));
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Each call makes a new layout manager and, when the list has items, a new
     * InventoryReceiveAdapter, so every refresh starts from a fresh adapter over the same list.
     */
    void showList(){
        showLoading();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);
        // An empty list hides both the list and the approve button, so nothing can be approved
        // without transactions.
        if (transactions.isEmpty()) {
            progressDialog.dismiss();
            noDataImage.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            progressDialog.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            noDataImage.setVisibility(View.GONE);
            RecyclerView.Adapter<RecyclerView.ViewHolder> approvalAdapter = new InventoryReceiveAdapter(transactions,this);
            // The cache size equals the row count, so once a row view is created it stays cached
            // and is not rebound when it scrolls back into view.
            recyclerView.setItemViewCacheSize(transactions.size());
            approvalAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(approvalAdapter);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_approval);
        // Realm is set up here, before the first query. deleteRealmIfMigrationNeeded drops the
        // local database instead of migrating it when the schema no longer matches.
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = configBuilder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", Integer.valueOf(1));
        // The row with id 1 holds the localized labels; each label below falls back to an English
        // default when its getter returns null.
        languageStrings = (CloudRecord) realmQuery.findFirst();
        //inisialisasi service
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // A missing token is read as an empty string rather than null.
        apiToken = preferences.getString("api_token", "");
        approvalService = InventoryApiFactory.create(this);
        recyclerView = (RecyclerView) findViewById(R.id.lv_history);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_history);
        backButton = (ImageView) findViewById(R.id.back_button);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);
        submitButton = (Button) findViewById(R.id.btn_submit);
        Intent i = getIntent();
        // The intent must carry this list, because showList calls isEmpty on it.
        transactions = (ArrayList<TransactionDetail>) i.getSerializableExtra("transactionDetail");
        inventoryId = i.getStringExtra("id_inventory");
        backButton.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.modul_name)).setText(languageStrings.getUpdateStatusReceiverText() == null ? "Update Status Receiver" : languageStrings.getUpdateStatusReceiverText());
        submitButton.setText(languageStrings.getApproveText() == null ? "Approve" : languageStrings.getApproveText());
        showList();
        refreshLayout.setOnRefreshListener(() -> {
            showList();
            // showList runs synchronously, so the refresh indicator can be cleared straight after
            // it.
            refreshLayout.setRefreshing(false);
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showApproveDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // languageStrings belongs to this Realm instance, so the instance is closed only here,
        // once nothing reads the labels any more.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

}
