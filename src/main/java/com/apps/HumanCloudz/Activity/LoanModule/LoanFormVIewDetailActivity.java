/*
 * Shows the installment breakdown of one loan, looked up by the id passed in the Intent under
 * id_loan. onCreate opens Realm for the header label, builds the loan API client, reads api_token
 * from shared preferences and then calls loadHistory. loadHistory asks for a filtered list limited
 * to one record. It fills the RecyclerView with a LoanDetailAdapter built from that record's
 * installments, type, amount, interest and total. On an error response, parseErrors walks the JSON
 * error body and collects its message and array values into the shared stringBuilder, which is
 * shown as a toast.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.loan2.LoanApi;
import app.loan2.LoanApiFactory;
import app.loan.LoanInstallment;
import app.loan.LoanResponse;

import com.apps.HumanCloudz.adapter.LoanDetailAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoanFormVIewDetailActivity extends AppCompatActivity {

    ImageView backButton, noDataImage;
    RecyclerView historyList;
    LinearLayoutManager layoutManager;
    String loanId;
    /**
     * Collects parseErrors output across calls and recursion, so the error path in loadHistory
     * replaces it with a fresh builder before parsing.
     */
    StringBuilder stringBuilder = new StringBuilder();

    CloudRecord labels;
    Realm realm;

    //LOAN SERVICE
    LoanApi loanService;
    String apiToken;
    SharedPreferences preferences;

    /**
     * Parse error body from json to some Strings.
     *
     * @param json : The whole json which contains error.
     * @return : The error message contents.
     * @throws IOException : The json could not be read.
     */
    public String parseErrors(String json) throws IOException {
        // Appends to the shared builder; the recursive call's return value is ignored. For
        // {"message":"Invalid","errors":{"amount":["Required"]}}, the message appends "Invalid"
        // still in JSON quotes. The errors object is recursed into, and its amount array starts
        // with "[", so a line separator and "Required" (brackets stripped, quotes kept) are
        // appended. The caller removes the quotes.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message"))
                stringBuilder.append(field.getValue());
            if (field.getKey().equals("errors"))
                parseErrors(field.getValue().toString());
            if (field.getValue().toString().substring(0, 1).equals("["))
                stringBuilder
                        .append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[", "").replace("]", ""));
        }
        return stringBuilder.toString();
    }

    /**
     * Fetch data from API and show in list view.
     */
    void loadHistory() {
        // A limit of 1, together with loanId, narrows the list query to the single loan being
        // viewed, ordered by creation time, newest first.
        String limit = "1";
        String filter = "loan_type.param_name, start_period, loan_description, current_approver.employee_name, " +
                "approve_status.param_name";
        String search = "";
        String sort = "loan.created_at";
        String order = "desc";
        loanService.getListFiltered("GET", apiToken, limit, filter, search, sort,
                order, loanId).enqueue(new Callback<LoanResponse>() {
            @Override
            public void onResponse(@NotNull Call<LoanResponse> call, @NotNull Response<LoanResponse> response) {
                if (response.isSuccessful()) {
                    // Assumes the body and its responses are present. An empty data list shows the no-data image.
                    if (response.body().getResponses().getData().isEmpty()) {
                        noDataImage.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Only the first record is read. Its installment list drives the rows, and the
                    // type, amount, interest and total are passed alongside to the adapter.
                    List<LoanInstallment> detailData = response.body().getResponses().getData().get(0).getListLoanDetail();
                    String loanType = response.body().getResponses().getData().get(0).getLoanTypeName();
                    Integer amount = response.body().getResponses().getData().get(0).getAmount();
                    // A null interest is replaced by the string "0" before it reaches the adapter.
                    String interest = response.body().getResponses().getData().get(0).getInterest() == null ? "0" :
                            response.body().getResponses().getData().get(0).getInterest();
                    Integer totalAmount = response.body().getResponses().getData().get(0).getTotalAmount();
                    if (detailData.isEmpty()) {
                        noDataImage.setVisibility(View.VISIBLE);
                    } else {
                        {
                            noDataImage.setVisibility(View.GONE);
                            LoanDetailAdapter detailAdapter = new
                                    LoanDetailAdapter(detailData, LoanFormVIewDetailActivity.this, loanType,
                                    amount, interest, totalAmount);
                            historyList.setLayoutManager(layoutManager);
                            historyList.setAdapter(detailAdapter);
                        }
                    }
                } else {
                    try {
                        // Reset first because parseErrors appends to this builder instead of
                        // starting fresh, and earlier text would otherwise be repeated.
                        stringBuilder = new StringBuilder();
                        JSONObject errorBody = new JSONObject(response.errorBody().string());
                        // Braces and double quotes left from the JSON values are stripped, then
                        // the text is rendered as HTML and reduced to plain text for the toast.
                        String errors = parseErrors(errorBody.toString()).replace("{", "")
                                .replace("}", "").replace("\"", "");
                        Toast.makeText(LoanFormVIewDetailActivity.this,
                                Html.fromHtml(errors).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        // An error body that is not valid JSON or cannot be read falls back to
                        // showing the HTTP status code.
                        Toast.makeText(LoanFormVIewDetailActivity.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<LoanResponse> call, @NotNull Throwable t) {
                // Runs when the request fails without any HTTP response; the list and empty-state
                // image are left unchanged.
                Toast.makeText(LoanFormVIewDetailActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_form_view_detail);

        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();

        // Load page labels from realm
        labels = realm.where(CloudRecord.class).equalTo("id", 1).findFirst();

        // Init Header label
        TextView title = findViewById(R.id.textView11);
        // A null label falls back to the built-in English title.
        title.setText(labels.getLoanViewDetail() == null ? "Loan View Detai" : labels.getLoanViewDetail());

        loanService = LoanApiFactory.create(this);

        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // Becomes an empty string when no token is stored, and is sent as-is with the request.
        apiToken = preferences.getString("api_token", "");

        backButton = findViewById(R.id.back_button);
        noDataImage = findViewById(R.id.image_no_data);

        historyList = findViewById(R.id.lv_history);
        layoutManager = new LinearLayoutManager(this);

        backButton.setOnClickListener(view -> finish());

        // Read before loadHistory, which sends it as the loan id in the query.
        loanId = getIntent().getStringExtra("id_loan");
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate once the activity is destroyed.
        realm.close();
    }
}
