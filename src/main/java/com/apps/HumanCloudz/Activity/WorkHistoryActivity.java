/*
 * Shows one employee's work history as a single list that mixes seven kinds of record: promotions,
 * mutations, demotions, warning letters, resigns, suspensions and suspension finals. onCreate
 * reads the screen labels from a local Realm record and starts a chain of Retrofit calls. Each
 * callback stores its kind in a static list when the response succeeds and then starts the next
 * request, and the two suspension kinds keep requesting pages until they reach their last page.
 * The final callback calls populateList, which turns every stored entry into a SortableItem tagged
 * with its kind label and list index, sorts the items and hands them to WorkHistoryAdapter. The
 * adapter is given this activity as its KeyValueCallback, and onKeyValue uses that label and index
 * to open a dialog with the entry and, on its Old tab, the entry after it in the same list.
 */
package com.apps.HumanCloudz.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.WorkHistoryModule.SuspensionApprovalDetailActivity;
import com.apps.HumanCloudz.adapter.WorkHistoryAdapter;
import com.apps.HumanCloudz.listener.KeyValueCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.post.EmployeeApi;
import app.post.PostApiFactory;
import app.position2.PositionAssignment;
import app.pelvatra.ResignRequest;
import app.pelvatra.ResignRequestResponse;
import app.sortable.SortableItem;
import app.suspension.SuspensionResponse;
import app.warning.WarningItem;
import app.warning.WarningResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to WorkHistoryAdapter as the KeyValueCallback. The loading dialog, the label
 * record and the static lists are shared by the request chain, populateList and the dialog code,
 * so the dialog methods index lists that the chain must already have filled.
 */
public class WorkHistoryActivity extends AppCompatActivity implements KeyValueCallback {

    SharedPreferences prefs;
    String apiToken;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * The seven kind lists are static, so they outlive this activity instance and every instance
     * sees them. Each holds the last data fetched for its kind, and populateList and the dialog
     * code index into them with the same positions. These five start as null and are replaced
     * whole by each successful response.
     */
    public static List<PositionAssignment> demotions;
    public static List<app.position.EmployeePosition> promotions;
    public static List<app.employee3.EmployeePosition> mutations;
    public static List<WarningItem> warningLetters;
    public static List<ResignRequest> resigns;
    /**
     * The two suspension lists start empty rather than null because their loaders page through
     * results and addAll into the existing list instead of replacing it.
     */
    public static  List<app.suspension2.Suspension> suspensions=new ArrayList<>();
    public static  List<app.suspension.Suspension> suspensionFinals=new ArrayList<>();

    /**
     * realm stays open from onCreate until onDestroy. labels is a detached copy of the label
     * record, so reading it does not need the Realm to be open.
     */
    Realm realm;
    CloudRecord labels;
    private EmployeeApi apiClient;
    /**
     * Created by showLoading at the start of a chain, then dismissed by populateList or by any
     * onFailure callback.
     */
    private ProgressDialog loadingDialog;
    ImageView noDataImage;
    /**
     * Collects the text built by parseErrorMessages, including its recursive calls. Each error
     * branch replaces it with a fresh builder before parsing, so text from an earlier error is not
     * repeated.
     */
    StringBuilder responseText = new StringBuilder();

    /**
     * Rows for the adapter, rebuilt from the seven static lists on every populateList call. Each
     * row carries only its kind label, date and index, not the record itself.
     */
    List<SortableItem> historyItems=new ArrayList<>();
    /**
     * Reset before each request and passed to the API. search and filter are always set to empty
     * here, and sortColumn names the creation column of the kind being requested.
     */
    String search,filter,sortColumn;
    /**
     * Next page to request for each suspension kind. Both start at 1 for every new activity and
     * are only ever incremented, which is what lets the page-1 check clear the static list left
     * from an earlier visit.
     */
    int suspensionPage=1;
    int suspensionFinalPage=1;
    ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_history);
        // Realm has to be initialised with a context before any configuration or instance is
        // created.
        Realm.init(this);

        RealmConfiguration.Builder builder_realm = new RealmConfiguration.Builder();
        // With this setting a schema change deletes the local database instead of migrating it, so
        // stored records, including the label record read below, are lost when the schema changes.
        builder_realm.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder_realm.build());

        // Only the record with id 1 is read. findFirst returns null when no such record exists,
        // and the copy that follows needs a record, so this screen needs that record to be
        // present.
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // copyFromRealm returns an unmanaged copy, so labels can still be read after realm is
        // closed in onDestroy.
        labels = realm.copyFromRealm(query.findFirst());

        TextView title = (TextView) findViewById(R.id.textView11);
        // labels supplies every translated label on this screen. Each label falls back to an
        // English default when its value is null.
        title.setText(labels.getLangWorkHistory() == null ? "Work History" : labels.getLangWorkHistory());

        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // The token is read once here and passed to all seven requests in the chain.
        apiToken = prefs.getString("api_token","");
        apiClient = PostApiFactory.create(WorkHistoryActivity.this);
        recyclerView=(RecyclerView)findViewById(R.id.rv_work_history);
        // A single layout manager is kept and is attached to the RecyclerView only when
        // populateList finds rows to show.
        layoutManager=new LinearLayoutManager(this);
        noDataImage=(ImageView)findViewById(R.id.image_no_data);

        backButton=(ImageView)findViewById(R.id.back_button_history_work_hhistory);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Starts the whole request chain. The list is shown only once the last call in the chain
        // reaches populateList.
        loadPromotions();

    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the progress window from outliving the activity when a request is
        // still running at destroy time. The null check covers a destroy that happens before
        // showLoading has run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Closing realm does not affect labels, which was copied out of it.
        realm.close();
        super.onDestroy();
    }

    /**
     * Last step of the chain. Requests one page of final suspensions, appends it to
     * suspensionFinals and calls itself for the next page until the current page equals the
     * response's last page, then builds the list with populateList. An error status also goes
     * straight to populateList and leaves suspensionFinals with whatever it already held, so the
     * rest of the history still shows.
     */
    void loadSuspensionFinals()
    {
        search="";filter="";sortColumn="suspension.created_at";
        // The page is sent as a string. The remaining arguments are fixed: a comma-separated
        // column list, the empty search and filter, the date column, the sort column and "desc".
        apiClient.getEmployeeFinalSuspensionList("GET", apiToken, String.valueOf(suspensionFinalPage),
                "suspension.suspension_code, suspension.suspension_type, current_approver.employee_name, approve_status.param_name",
                search, "suspension.suspension_date", filter, sortColumn, "desc")
                .enqueue(new Callback<SuspensionResponse>() {
                    @Override
                    public void onResponse(Call<SuspensionResponse> call, Response<SuspensionResponse> response) {
                        // isSuccessful is true for status codes 200 to 299. In that case the body
                        // and its data list are read without a null check.
                        if(response.isSuccessful()){
                            // the list is static, so entries from an earlier visit are dropped before the first page
                            if (suspensionFinalPage==1) {
                                suspensionFinals.clear();
                            }
                            suspensionFinals.addAll(response.body().getResponses().getData());
                            // Example: with a last page of 3, pages 1 and 2 each pass this test,
                            // increment the counter and recurse, and page 3 fails it and calls
                            // populateList, so three requests run one after another.
                            if (suspensionFinalPage<response.body().getResponses().getLastPage()) {
                                suspensionFinalPage++;
                                loadSuspensionFinals();
                            } else {
                                populateList();
                            }
                        } else {
                            // populateList runs before the toast, so the dialog closes and the
                            // list appears even when this kind failed.
                            populateList();
                            int statusCode  = response.code();
                            // Statuses 404, 429 and 500 get fixed messages. Any other error status
                            // has its body parsed for server-supplied text.
                            if (statusCode==404) {
                                Toast.makeText(WorkHistoryActivity.this,"Url Not Found",Toast.LENGTH_SHORT).show();
                            } else if (statusCode==429) {
                                Toast.makeText(WorkHistoryActivity.this,"Too Many Attempts",Toast.LENGTH_SHORT).show();
                            } else if (statusCode==500) {
                                Toast.makeText(WorkHistoryActivity.this,"Server Error",Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    // parseErrorMessages appends into this field, so the field has
                                    // to be reset before each parse.
                                    responseText = new StringBuilder();
                                    // The body is first parsed as a JSONObject. A body that is not
                                    // a JSON object throws JSONException, which is caught below
                                    // and only printed, so no toast appears for it.
                                    JSONObject errorJson = new JSONObject(response.errorBody().string());
                                    // Each message keeps its JSON quotes and, for objects, its
                                    // braces. These replace calls strip them, and Html.fromHtml
                                    // then turns any HTML entities or tags in the message into
                                    // plain text.
                                    String errorMessage = parseErrorMessages(errorJson.toString()).replace("{","").replace("}","").replace("\"","");
                                    Toast.makeText(WorkHistoryActivity.this,"get data suspension final : "+Html.fromHtml(errorMessage).toString(),Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SuspensionResponse> call, Throwable t) {
                        // A transport failure ends the chain here. The dialog is dismissed, no
                        // later kind is requested and populateList is not called, so the
                        // RecyclerView keeps whatever it showed before.
                        loadingDialog.dismiss();
                        Toast.makeText(WorkHistoryActivity.this,"No internet access",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sixth step. Pages through suspensions the same way loadSuspensionFinals pages through its
     * list, then hands over to loadSuspensionFinals. An error status also hands over, so a failure
     * here does not stop the final suspensions from loading.
     */
    void loadSuspensions()
    {
        search="";filter="";sortColumn="suspension.created_at";
        apiClient.getSuspensionList("GET", apiToken, String.valueOf(suspensionPage),
                "suspension.suspension_code, suspension_type.param_name, current_approver.employee_name, approve_status.param_name",
                search, "suspension.suspension_date", filter, sortColumn, "desc")
                .enqueue(new Callback<app.suspension2.ApiResponse>() {
                    @Override
                    public void onResponse(Call<app.suspension2.ApiResponse> call, Response<app.suspension2.ApiResponse> response) {
                        if(response.isSuccessful()){
                            // the list is static, so entries from an earlier visit are dropped before the first page
                            if (suspensionPage==1) {
                                suspensions.clear();
                            }
                            suspensions.addAll(response.body().getResponses().getData());
                            // Example: when the response reports a last page of 1, the first page
                            // fails this test at once and the chain moves to loadSuspensionFinals
                            // after a single request.
                            if (suspensionPage<response.body().getResponses().getLastPage()) {
                                suspensionPage++;
                                loadSuspensions();
                            } else {
                                loadSuspensionFinals();
                            }
                        } else {
                            loadSuspensionFinals();
                            int statusCode  = response.code();
                            if (statusCode==404) {
                                Toast.makeText(WorkHistoryActivity.this,"Url Not Found",Toast.LENGTH_SHORT).show();
                            } else if (statusCode==429) {
                                Toast.makeText(WorkHistoryActivity.this,"Too Many Attempts",Toast.LENGTH_SHORT).show();
                            } else if (statusCode==500) {
                                Toast.makeText(WorkHistoryActivity.this,"Server Error",Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    responseText = new StringBuilder();
                                    JSONObject errorJson = new JSONObject(response.errorBody().string());
                                    String errorMessage = parseErrorMessages(errorJson.toString()).replace("{","").replace("}","").replace("\"","");
                                    Toast.makeText(WorkHistoryActivity.this,"get data suspension : "+Html.fromHtml(errorMessage).toString(),Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<app.suspension2.ApiResponse> call, Throwable t) {
                        loadingDialog.dismiss();
                        Toast.makeText(WorkHistoryActivity.this,"No internet access",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fifth step. Requests only page 1 of resign requests and stores that page's items without
     * fetching further pages, unlike the suspension kinds. It then starts loadSuspensions whether
     * or not the response succeeded.
     */
    void loadResigns()
    {
        search="";filter="";sortColumn="created_at";
        apiClient.getResignList("GET", apiToken, "1",
                "reason, current_approver.employee_name, approve_status.param_name",
                search, "effective_date", filter, sortColumn, "desc")
                .enqueue(new Callback<ResignRequestResponse>() {
                    @Override
                    public void onResponse(Call<ResignRequestResponse> call, Response<ResignRequestResponse> response) {
                        if(response.isSuccessful()){
                            // The old list is emptied before the reference is replaced, so any
                            // other holder of that old list object also sees it empty. On an error
                            // status this branch is skipped and resigns keeps its previous
                            // contents.
                            if (resigns!=null) {
                                resigns.clear();
                            }
                            // If the payload's item list is null, resigns becomes null and
                            // populateList skips this kind.
                            resigns=response.body().getPayload().getItems();

                            loadSuspensions();
                        } else {

                            // Starting the next step before the toast keeps the chain going
                            // whatever status arrived.
                            loadSuspensions();

                            int statusCode  = response.code();
                            if (statusCode==404) {
                                Toast.makeText(WorkHistoryActivity.this,"Url Not Found",Toast.LENGTH_SHORT).show();
                            } else if (statusCode==429) {
                                Toast.makeText(WorkHistoryActivity.this,"Too Many Attempts",Toast.LENGTH_SHORT).show();
                            } else if (statusCode==500) {
                                Toast.makeText(WorkHistoryActivity.this,"Server Error",Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    responseText = new StringBuilder();
                                    JSONObject errorJson = new JSONObject(response.errorBody().string());
                                    String errorMessage = parseErrorMessages(errorJson.toString()).replace("{","").replace("}","").replace("\"","");
                                    Toast.makeText(WorkHistoryActivity.this,"get data resign : "+Html.fromHtml(errorMessage).toString(),Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResignRequestResponse> call, Throwable t) {
                        loadingDialog.dismiss();
                        Toast.makeText(WorkHistoryActivity.this,"No internet access",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fourth step. Requests page 1 of warning letters, stores it in warningLetters, then starts
     * loadResigns on success or on an error status.
     */
    void loadWarningLetters()
    {
        search="";filter="";sortColumn="warning_letter.created_at";
        apiClient.getEmployeeWarningLetterList("GET", apiToken, "1",
                "departement.departement_name, job_level.level_name, warning_letter.description",
                search, "warning_letter.warning_date", filter, sortColumn, "desc")
                .enqueue(new Callback<WarningResponse>() {
                    @Override
                    public void onResponse(Call<WarningResponse> call, Response<WarningResponse> response) {
                        if(response.isSuccessful()){
                            if (warningLetters!=null) {
                                warningLetters.clear();
                            }
                            warningLetters=response.body().getResponses().getData();
                            loadResigns();
                        } else {
                            loadResigns();
                            int statusCode  = response.code();
                            if (statusCode==404) {
                                Toast.makeText(WorkHistoryActivity.this,"Url Not Found",Toast.LENGTH_SHORT).show();
                            } else if (statusCode==429) {
                                Toast.makeText(WorkHistoryActivity.this,"Too Many Attempts",Toast.LENGTH_SHORT).show();
                            } else if (statusCode==500) {
                                Toast.makeText(WorkHistoryActivity.this,"Server Error",Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    responseText = new StringBuilder();
                                    JSONObject errorJson = new JSONObject(response.errorBody().string());
                                    String errorMessage = parseErrorMessages(errorJson.toString()).replace("{","").replace("}","").replace("\"","");
                                    Toast.makeText(WorkHistoryActivity.this,"get data warning letter : "+Html.fromHtml(errorMessage).toString(),Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<WarningResponse> call, Throwable t) {
                        loadingDialog.dismiss();
                        Toast.makeText(WorkHistoryActivity.this,"No internet access",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * First step, and the only one that opens the loading dialog. Requests page 1 of promotions
     * and moves on to loadMutations even when the server returns an error status.
     */
    void loadPromotions()
    {
        // Showing the dialog once here covers all seven requests, because the later steps only
        // dismiss it.
        showLoading();
        search="";filter="";sortColumn="promotion.created_at";
        apiClient.getEmployeePromotionList("GET", apiToken, "1",
                "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, position.position_name, office_location.office_name",
                search, "promotion.effective_date", filter, sortColumn, "desc")
                .enqueue(new Callback<app.position.PositionResponse>() {
                    @Override
                    public void onResponse(Call<app.position.PositionResponse> call, Response<app.position.PositionResponse> response) {
                        if(response.isSuccessful()){
                            if (promotions!=null) {
                                promotions.clear();
                            }
                            promotions=response.body().getResponses().getItems();
                            loadMutations();
                        } else {
                            // As in every step, the next request starts first and the toast for
                            // this kind's error follows.
                            loadMutations();
                            int statusCode  = response.code();
                            if (statusCode==404) {
                                Toast.makeText(WorkHistoryActivity.this,"Url Not Found",Toast.LENGTH_SHORT).show();
                            } else if (statusCode==429) {
                                Toast.makeText(WorkHistoryActivity.this,"Too Many Attempts",Toast.LENGTH_SHORT).show();
                            } else if (statusCode==500) {
                                Toast.makeText(WorkHistoryActivity.this,"Server Error",Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    responseText = new StringBuilder();
                                    JSONObject errorJson = new JSONObject(response.errorBody().string());
                                    String errorMessage = parseErrorMessages(errorJson.toString()).replace("{","").replace("}","").replace("\"","");
                                    Toast.makeText(WorkHistoryActivity.this,"get data promotion : "+Html.fromHtml(errorMessage).toString(),Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<app.position.PositionResponse> call, Throwable t) {
                        loadingDialog.dismiss();
                        Toast.makeText(WorkHistoryActivity.this,"No internet access",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Second step. Requests page 1 of mutations, stores it in mutations, then starts loadDemotions
     * on success or on an error status.
     */
    void loadMutations()
    {
        search="";filter="";sortColumn="mutation.created_at";
        // The literal "" in the search position has the same value as the search field, which was
        // just set to empty.
        apiClient.getEmployeeMutationList("GET", apiToken, "1",
                "department.department_name, job_level.level_name, position.position_name, office_location.office_name",
                "", "mutation.effective_date", filter, sortColumn, "desc")
                .enqueue(new Callback<app.employee3.PositionResponse>() {
                    @Override
                    public void onResponse(Call<app.employee3.PositionResponse> call, Response<app.employee3.PositionResponse> response) {
                        if(response.isSuccessful()){
                            if (mutations!=null) {
                                mutations.clear();
                            }
                            mutations=response.body().getResponses().getData();

                            loadDemotions();
                        } else {

                            loadDemotions();

                            int statusCode  = response.code();
                            if (statusCode==404) {
                                Toast.makeText(WorkHistoryActivity.this,"Url Not Found",Toast.LENGTH_SHORT).show();
                            } else if (statusCode==429) {
                                Toast.makeText(WorkHistoryActivity.this,"Too Many Attempts",Toast.LENGTH_SHORT).show();
                            } else if (statusCode==500) {
                                Toast.makeText(WorkHistoryActivity.this,"Server Error",Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    responseText = new StringBuilder();
                                    JSONObject errorJson = new JSONObject(response.errorBody().string());
                                    String errorMessage = parseErrorMessages(errorJson.toString()).replace("{","").replace("}","").replace("\"","");
                                    Toast.makeText(WorkHistoryActivity.this,"get data mutation : "+Html.fromHtml(errorMessage).toString(),Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<app.employee3.PositionResponse> call, Throwable t) {
                        loadingDialog.dismiss();
                        Toast.makeText(WorkHistoryActivity.this,"No internet access",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Third step. Requests page 1 of demotions, stores it in demotions, then starts
     * loadWarningLetters either way. Unlike the other requests, its column and date names carry no
     * table prefix.
     */
    void loadDemotions(){
        search="";filter="";sortColumn="demotion.created_at";
        apiClient.getEmployeeDemotionList("GET", apiToken, "1",
                "employee_code, employee_name, department_name, level_name, position_name, office_name",
                search, "effective_date", filter, sortColumn, "desc")
                .enqueue(new Callback<app.position2.PositionResponse>() {
                    @Override
                    public void onResponse(Call<app.position2.PositionResponse> call, Response<app.position2.PositionResponse> response) {
                        if(response.isSuccessful()){
                            if (demotions!=null) {
                                demotions.clear();
                            }
                            demotions=response.body().getResponses().getData();
                            loadWarningLetters();
                        } else {
                            loadWarningLetters();
                            int statusCode  = response.code();
                            if (statusCode==404) {
                                Toast.makeText(WorkHistoryActivity.this,"Url Not Found",Toast.LENGTH_SHORT).show();
                            } else if (statusCode==429) {
                                Toast.makeText(WorkHistoryActivity.this,"Too Many Attempts",Toast.LENGTH_SHORT).show();
                            } else if (statusCode==500) {
                                Toast.makeText(WorkHistoryActivity.this,"Server Error",Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    responseText = new StringBuilder();
                                    JSONObject errorJson = new JSONObject(response.errorBody().string());
                                    String errorMessage = parseErrorMessages(errorJson.toString()).replace("{","").replace("}","").replace("\"","");
                                    Toast.makeText(WorkHistoryActivity.this,"get data demotion : "+Html.fromHtml(errorMessage).toString(),Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<app.position2.PositionResponse> call, Throwable t) {
                        loadingDialog.dismiss();
                        Toast.makeText(WorkHistoryActivity.this,"No internet access",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Final step of every chain that completes. Rebuilds historyItems from the seven static lists
     * in a fixed order of kinds, sorts them with SortableItem.nameComparator and binds a new
     * adapter. Each row's key is the kind label with the same null fallback that onKeyValue uses,
     * and its index is the position in that kind's list, which is how a tap finds its record
     * again.
     */
    void populateList(){

        // The dialog is dismissed first, so it closes whether or not there is anything to show.
        loadingDialog.dismiss();
        if (!historyItems.isEmpty()) {
            historyItems.clear();
        }
        // Each kind is added only if its list is non-null and non-empty. A list is null when no
        // successful response has set it yet, or when a response supplied a null list.
        if (promotions!=null&&!promotions.isEmpty()){
            for (int i = 0; i < promotions.size(); i++) {
                // Example: with two promotions and one mutation, the rows before sorting are
                // (Promotion, date, 0), (Promotion, date, 1) and (Mutation, date, 0), so indexes
                // restart at 0 for each kind.
                historyItems.add(new SortableItem(labels.getLangPromotion()==null?"Promotion":labels.getLangPromotion(), promotions.get(i).getEffectiveDate(), i));
            }
        }
        if (mutations!=null&&!mutations.isEmpty()){
            for (int i = 0; i < mutations.size(); i++) {
                historyItems.add(new SortableItem(labels.getLangMutation()==null?"Mutation":labels.getLangMutation(), mutations.get(i).getEffectiveDate(), i));
            }
        }
        if (demotions!=null&&!demotions.isEmpty()){
            for (int i = 0; i < demotions.size(); i++) {
                historyItems.add(new SortableItem(labels.getLangDemotion()==null?"Demotion":labels.getLangDemotion(), demotions.get(i).getEffectiveDate(), i));
            }
        }
        if (warningLetters!=null&&!warningLetters.isEmpty()){
            for (int i = 0; i < warningLetters.size(); i++) {
                // Warning letters are placed by getWarningDate, whereas promotions, mutations,
                // demotions and resigns use their effective date.
                historyItems.add(new SortableItem(labels.getLangWarningLetter()==null?"Warning Letter":labels.getLangWarningLetter(), warningLetters.get(i).getWarningDate(), i));
            }
        }
        if (resigns!=null&&!resigns.isEmpty()){
            for (int i = 0; i < resigns.size(); i++) {
                historyItems.add(new SortableItem(labels.getLangResign()==null?"Resign":labels.getLangResign(), resigns.get(i).getEffectiveDate(), i));
            }
        }
        if (suspensions!=null&&!suspensions.isEmpty()){
            for (int i = 0; i < suspensions.size(); i++) {
                // suspensions supply getSuspensionDate and suspensionFinals supply
                // getFinalizationDate as their row dates.
                historyItems.add(new SortableItem(labels.getLangSuspension()==null?"Suspension":labels.getLangSuspension(), suspensions.get(i).getSuspensionDate(), i));
            }
        }
        if (suspensionFinals!=null&&!suspensionFinals.isEmpty()){
            for (int i = 0; i < suspensionFinals.size(); i++) {
                historyItems.add(new SortableItem(labels.getLangSuspensionFinal()==null?"Suspension Final":labels.getLangSuspensionFinal(), suspensionFinals.get(i).getFinalizationDate(), i));
            }
        }

        if (historyItems.isEmpty()) {
            noDataImage.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noDataImage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Sorting only reorders the rows. Each row keeps its own index, so taps still reach
            // the right record.
            Collections.sort(historyItems, SortableItem.nameComparator);
            recyclerView.setLayoutManager(layoutManager);
            // A new adapter is built on every call instead of updating an earlier one, and the
            // activity is passed as the callback for row taps.
            WorkHistoryAdapter adapter = new WorkHistoryAdapter(historyItems, WorkHistoryActivity.this, this);
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Collects error text from a JSON error body into responseText and returns it. It walks the
     * top-level fields of the given text. A "message" field is appended as JSON text, quotes
     * included. An "errors" field is parsed again by a recursive call that appends into the same
     * builder. Any field whose JSON text begins with "[" is appended on a new line with its
     * brackets removed. Example: {"message":"Invalid","errors":{"page":["required"]}} yields the
     * quoted message, a line break and the quoted "required", and the callers strip the quotes.
     */
    public String parseErrorMessages(String s) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper=new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(s);
        // fields() yields the entries of an object node. For any other root it yields nothing, and
        // the builder's current text is returned unchanged.
        Iterator<Map.Entry<String,JsonNode>> fieldsIterator=rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> entry = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + entry.getKey() + "\tValue:" + entry.getValue());
            // These checks are independent, so one field can match more than one of them. For
            // example, a "message" holding an array is appended once as-is and again on a new line
            // without brackets.
            if (entry.getKey().equals("message")) {
                responseText.append(entry.getValue().toString());
            }
            if (entry.getKey().equals("errors")) {
                parseErrorMessages(entry.getValue().toString());
            }
            // The first character of the value's JSON text is the test for an array. String and
            // object values are not appended by this check.
            if (entry.getValue().toString().substring(0,1).equals("[")) {
                // The platform line separator divides each array's items from the text before it.
                // Removing every bracket also flattens nested arrays into one comma-separated
                // line.
                responseText.append(System.getProperty("line.separator")).append(entry.getValue().toString().replace("[","").replace("]",""));
            }
        }
        // The result is the whole builder, so the recursive call above discards its return value
        // and its text is already in the same builder.
        return responseText.toString();
    }

    /**
     * A new dialog is created on every load. It cannot be cancelled by the user, so only
     * populateList, a failure callback or onDestroy closes it.
     */
    private void showLoading() {
        loadingDialog=new ProgressDialog(WorkHistoryActivity.this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * The key is the kind label and index is the entry's index in that kind's list,
     * both as stored in populateList. The dialog first shows that entry, with the New tab
     * selected.
     */
    @Override
    public void onKeyValue(String key, int index) {

        // Prints the tapped key and index to standard output.
        System.out.println("_TC data di klik : "+ key +" index ke : "+ index);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(WorkHistoryActivity.this);
        final AlertDialog dialog;

        LayoutInflater inflater = getLayoutInflater();
        // The dialog layout is inflated without a parent because AlertDialog attaches it through
        // setView.
        View dialogView = inflater.inflate(R.layout.shwo_work_history_dialog, null);

        //Init Layout
        dialogBuilder.setView(dialogView);

        dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        // A transparent window background lets the dialog layout's own background show instead of
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        ImageView iv =(ImageView)dialogView.findViewById(R.id.iv_type_dialog);

        ImageView close = (ImageView)dialogView.findViewById(R.id.close_);

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title_news_dialog);
        TextView tvDate = (TextView) dialogView.findViewById(R.id.tv_date_news_dialog);
        RelativeLayout newLayout = (RelativeLayout)dialogView.findViewById(R.id.work_new);
        RelativeLayout oldLayout = (RelativeLayout)dialogView.findViewById(R.id.work_old);
        TextView newText = (TextView)dialogView.findViewById(R.id.tv_new);
        TextView oldText = (TextView)dialogView.findViewById(R.id.tv_old);
        // The tab captions follow the same label-with-fallback rule as the rest of the screen.
        newText.setText(labels.getLangNew()==null?"New":labels.getLangNew());
        oldText.setText(labels.getLangOld()==null?"Old":labels.getLangOld());

        FrameLayout layoutNews = (FrameLayout)dialogView.findViewById(R.id.layout_work);

        // One inflater and one container are shared by the first display and by both tab
        // listeners. Each inflate method clears the container before adding to it, so the
        // container shows one entry at a time.
        LayoutInflater entryInflater = LayoutInflater.from(this);

        // isOlder records whether another entry follows the tapped one in its list, and the Old
        // tab relies on it.
        boolean isOlder=false;
        // The key is compared with each label in turn, using the same fallback as populateList, so
        // the first kind whose label equals the key wins. A key that matches no label leaves the
        // dialog without an entry.
        if (key.equals(labels.getLangPromotion()==null?"Promotion":labels.getLangPromotion())) {
            System.out.println("_TC data promotion : "+promotions.get(index).getEffectiveDate());
            iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_promotion_new,getApplicationContext().getTheme()));
            tvTitle.setText(labels.getLangPromotion()==null?"Promotion":labels.getLangPromotion());
            tvDate.setText(promotions.get(index).getEffectiveDate());
            // Example: with three promotions, index 0 or 1 sets isOlder to true, and index 2, the
            // last, sets it to false.
            isOlder=promotions.size()-1!=index?true:false;
            inflatePromotionLayout(entryInflater,layoutNews,index);
        } else if(key.equals(labels.getLangMutation()==null?"Mutation":labels.getLangMutation())) {
            System.out.println("_TC data di mutation : "+mutations.get(index).getEffectiveDate());
            iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_mutation_new,getApplicationContext().getTheme()));
            tvTitle.setText(labels.getLangMutation()==null?"Mutation":labels.getLangMutation());
            tvDate.setText(mutations.get(index).getEffectiveDate());
            isOlder=mutations.size()-1!=index?true:false;
            inflateMutationLayout(entryInflater,layoutNews,index);
        } else if(key.equals(labels.getLangDemotion()==null?"Demotion":labels.getLangDemotion())) {
            System.out.println("_TC data di demotion : "+demotions.get(index).getEffectiveDate());
            iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_demotion_new,getApplicationContext().getTheme()));
            tvTitle.setText(labels.getLangDemotion()==null?"Demotion":labels.getLangDemotion());
            tvDate.setText(demotions.get(index).getEffectiveDate());
            isOlder=demotions.size()-1!=index?true:false;
            inflateDemotionLayout(entryInflater,layoutNews,index);
        } else if(key.equals(labels.getLangWarningLetter()==null?"Warning Letter":labels.getLangWarningLetter())) {
            System.out.println("_TC data di warning : "+warningLetters.get(index).getWarningDate());
            iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_warning_new,getApplicationContext().getTheme()));
            tvTitle.setText(labels.getLangWarningLetter()==null?"Warning Letter":labels.getLangWarningLetter());
            tvDate.setText(warningLetters.get(index).getWarningDate());
            isOlder=warningLetters.size()-1!=index?true:false;
            inflateWarningLayout(entryInflater,layoutNews,index);
        } else if(key.equals(labels.getLangResign()==null?"Resign":labels.getLangResign())) {
            System.out.println("_TC data di resign : "+resigns.get(index).getEffectiveDate());
            iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_resign_new,getApplicationContext().getTheme()));
            tvTitle.setText(labels.getLangResign()==null?"Resign":labels.getLangResign());
            tvDate.setText(resigns.get(index).getEffectiveDate());
            isOlder=resigns.size()-1!=index?true:false;
            inflateResignLayout(entryInflater,layoutNews,index);
        } else if(key.equals(labels.getLangSuspension()==null?"Suspension":labels.getLangSuspension())) {
            System.out.println("_TC data di suspension : "+suspensions.get(index).getSuspensionDate());
            iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_suspension_new,getApplicationContext().getTheme()));
            tvTitle.setText(labels.getLangSuspension()==null?"Suspension":labels.getLangSuspension());
            tvDate.setText(suspensions.get(index).getSuspensionDate());
            isOlder=suspensions.size()-1!=index?true:false;
            inflateSuspensionLayout(entryInflater,layoutNews,index);
        } else if(key.equals(labels.getLangSuspensionFinal()==null?"Suspension Final":labels.getLangSuspensionFinal())) {
            System.out.println("_TC data di suspensionFinal : "+suspensionFinals.get(index).getFinalizationDate());
            iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_suspension_release_new,getApplicationContext().getTheme()));
            tvTitle.setText(labels.getLangSuspensionFinal()==null?"Suspension Final":labels.getLangSuspensionFinal());
            tvDate.setText(suspensionFinals.get(index).getFinalizationDate());
            isOlder=suspensionFinals.size()-1!=index?true:false;
            inflateSuspensionFinalLayout(entryInflater,layoutNews,index);
        }

        // Tapping New restyles both tabs to mark New as selected and shows the tapped entry at
        // index again, using the same key dispatch as the first display.
        newLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(WorkHistoryActivity.this, R.color.putih));
                newText.setTextColor(androidx.core.content.ContextCompat.getColor(WorkHistoryActivity.this, R.color.color_text_biru));
                oldLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(WorkHistoryActivity.this, R.color.color_back_dialog));
                oldText.setTextColor(androidx.core.content.ContextCompat.getColor(WorkHistoryActivity.this, R.color.color_text_dialog));
                if (key.equals(labels.getLangPromotion()==null?"Promotion":labels.getLangPromotion())) {
                    inflatePromotionLayout(entryInflater,layoutNews,index);
                } else if(key.equals(labels.getLangMutation()==null?"Mutation":labels.getLangMutation())) {
                    inflateMutationLayout(entryInflater,layoutNews,index);
                } else if(key.equals(labels.getLangDemotion()==null?"Demotion":labels.getLangDemotion())) {
                    inflateDemotionLayout(entryInflater,layoutNews,index);
                } else if(key.equals(labels.getLangWarningLetter()==null?"Warning Letter":labels.getLangWarningLetter())) {
                    inflateWarningLayout(entryInflater,layoutNews,index);
                } else if(key.equals(labels.getLangResign()==null?"Resign":labels.getLangResign())) {
                    inflateResignLayout(entryInflater,layoutNews,index);
                } else if(key.equals(labels.getLangSuspension()==null?"Suspension":labels.getLangSuspension())) {
                    inflateSuspensionLayout(entryInflater,layoutNews,index);
                } else if(key.equals(labels.getLangSuspensionFinal()==null?"Suspension Final":labels.getLangSuspensionFinal())) {
                    inflateSuspensionFinalLayout(entryInflater,layoutNews,index);
                }
            }
        });

        // A copy is needed because isOlder is reassigned above, so it is not effectively final and
        // the listener cannot capture it. key and index are never reassigned, so they are captured
        // directly.
        final boolean finalIsOlder = isOlder;
        oldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Old tab shows the entry at index + 1 in the same list, the next one in the
                // order the server returned. When the tapped entry is the last one, only a toast
                // appears and the tabs keep their styles.
                if (finalIsOlder) {
                    newLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(WorkHistoryActivity.this, R.color.color_back_dialog));
                    newText.setTextColor(androidx.core.content.ContextCompat.getColor(WorkHistoryActivity.this, R.color.color_text_dialog));
                    oldLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(WorkHistoryActivity.this, R.color.putih));
                    oldText.setTextColor(androidx.core.content.ContextCompat.getColor(WorkHistoryActivity.this, R.color.color_text_biru));
                    if (key.equals(labels.getLangPromotion()==null?"Promotion":labels.getLangPromotion())) {
                        // isOlder guarantees index + 1 is at most size - 1 for the list named
                        // by key, so this lookup stays in range.
                        inflatePromotionLayout(entryInflater,layoutNews,index+1);
                    } else if(key.equals(labels.getLangMutation()==null?"Mutation":labels.getLangMutation())) {
                        inflateMutationLayout(entryInflater,layoutNews,index+1);
                    } else if(key.equals(labels.getLangDemotion()==null?"Demotion":labels.getLangDemotion())) {
                        inflateDemotionLayout(entryInflater,layoutNews,index+1);
                    } else if(key.equals(labels.getLangWarningLetter()==null?"Warning Letter":labels.getLangWarningLetter())) {
                        inflateWarningLayout(entryInflater,layoutNews,index+1);
                    } else if(key.equals(labels.getLangResign()==null?"Resign":labels.getLangResign())) {
                        inflateResignLayout(entryInflater,layoutNews,index+1);
                    } else if(key.equals(labels.getLangSuspension()==null?"Suspension":labels.getLangSuspension())) {
                        inflateSuspensionLayout(entryInflater,layoutNews,index+1);
                    } else if(key.equals(labels.getLangSuspensionFinal()==null?"Suspension Final":labels.getLangSuspensionFinal())) {
                        inflateSuspensionFinalLayout(entryInflater,layoutNews,index+1);
                    }
                } else {
                    Toast.makeText(WorkHistoryActivity.this,"No previous data",Toast.LENGTH_SHORT).show();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Being cancelable lets a back press or a tap outside close the dialog, as well as the
        // close icon.
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * Shows the promotion at index in the dialog container. It replaces whatever entry was there,
     * starts the slide_prev animation on the new view, sets each caption from labels with an
     * English fallback and fills the values from promotions. index has to be inside promotions,
     * which holds when it comes from populateList or is index + 1 guarded by isOlder.
     */
    void inflatePromotionLayout(LayoutInflater inflater, FrameLayout frameLayout, int index) {

        View promotion = inflater.inflate(R.layout.layout_promotion_, null);
        frameLayout.removeAllViews();
        frameLayout.addView(promotion);
        // A start offset of 0 makes the slide begin at once rather than after any delay set in the
        // animation resource.
        Animation a = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_prev);
        a.setStartOffset(0);
        promotion.startAnimation(a);

        final TextView tvDepartement = (TextView) promotion.findViewById(R.id.tv_department_promotion);
        final TextView tvPositon = (TextView) promotion.findViewById(R.id.tv_position_promotion);
        final TextView tvOfficeLocation = (TextView) promotion.findViewById(R.id.tv_office_promotion);
        final TextView tvJobLevel = (TextView) promotion.findViewById(R.id.tv_job_level_promotion);
        final TextView tvGradeName = (TextView) promotion.findViewById(R.id.tv_job_grade);
        final TextView tvEffectiveDate = (TextView) promotion.findViewById(R.id.tv_effective_date_promotion);

        final TextView langDepartment = (TextView) promotion.findViewById(R.id.lang_department);
        final TextView langPosition = (TextView) promotion.findViewById(R.id.lang_position);
        final TextView langWorkLocation = (TextView) promotion.findViewById(R.id.lang_work_location);
        final TextView langJobLevel = (TextView) promotion.findViewById(R.id.lang_job_level);
        final TextView langJobGrade = (TextView) promotion.findViewById(R.id.lang_job_grade);
        final TextView langEffectiveDate = (TextView) promotion.findViewById(R.id.lang_effective_date);
        langDepartment.setText(labels.getLangDepartment()==null?"Department":labels.getLangDepartment());
        langPosition.setText(labels.getLangPosition()==null?"Position":labels.getLangPosition());
        langWorkLocation.setText(labels.getLangWorkLocation()==null?"Work Location":labels.getLangWorkLocation());
        langJobLevel.setText(labels.getLangJobLevel()==null?"Job Level":labels.getLangJobLevel());
        langJobGrade.setText(labels.getLangJobGrade()==null?"Job Grade":labels.getLangJobGrade());
        langEffectiveDate.setText(labels.getLangEffectiveDate()==null?"Effective Date":labels.getLangEffectiveDate());

        // Values are read from the static list at call time, so if a later load replaced
        // promotions, the same index reads the new data.
        tvDepartement.setText(promotions.get(index).getDepartmentName());
        tvJobLevel.setText(promotions.get(index).getJobLevelName());
        tvPositon.setText(promotions.get(index).getPositionName());
        tvOfficeLocation.setText(promotions.get(index).getOfficeName());
        tvEffectiveDate.setText(promotions.get(index).getEffectiveDate());
        // The grade field is filled from getGradeCode, under the job grade caption.
        tvGradeName.setText(promotions.get(index).getGradeCode());

    }

    /**
     * Shows the mutation at index in the same way as inflatePromotionLayout: it replaces the
     * container content, animates, sets the captions and fills the values from mutations. A
     * mutation has no grade field, and its location caption uses the Office label.
     */
    void inflateMutationLayout(LayoutInflater inflater, FrameLayout frameLayout, int index) {

        View mutation = inflater.inflate(R.layout.layout_mutation_, null);
        frameLayout.removeAllViews();
        frameLayout.addView(mutation);
        Animation a= AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_prev);
        a.setStartOffset(0);
        mutation.startAnimation(a);

        final TextView tvDepartement=(TextView)mutation.findViewById(R.id.tv_department_mutation);
        final TextView tvJobLevel=(TextView)mutation.findViewById(R.id.tv_job_level_mutation);
        final TextView tvPosition=(TextView)mutation.findViewById(R.id.tv_position_mutation);
        final TextView tvOfficeLocation=(TextView)mutation.findViewById(R.id.tv_office_mutation);
        final TextView tvEfectiveDate=(TextView)mutation.findViewById(R.id.tv_effective_date_mutation);

        final TextView langDepartment=(TextView)mutation.findViewById(R.id.lang_department);
        final TextView langJobLevel=(TextView)mutation.findViewById(R.id.lang_job_level);
        final TextView langPosition=(TextView)mutation.findViewById(R.id.lang_position);
        final TextView langOfficeLocation =(TextView)mutation.findViewById(R.id.lang_office);
        final TextView langEffectiveDate=(TextView)mutation.findViewById(R.id.lang_effective_date);
        langDepartment.setText(labels.getLangDepartment()==null?"Department":labels.getLangDepartment());
        langJobLevel.setText(labels.getLangJobLevel()==null?"Job Level":labels.getLangJobLevel());
        langPosition.setText(labels.getLangPosition()==null?"Position":labels.getLangPosition());
        langOfficeLocation.setText(labels.getLangOffice()==null?"Office":labels.getLangOffice());
        langEffectiveDate.setText(labels.getLangEffectiveDate()==null?"Effective Date":labels.getLangEffectiveDate());

        tvDepartement.setText(mutations.get(index).getDepartmentName());
        tvJobLevel.setText(mutations.get(index).getJobLevelName());
        tvPosition.setText(mutations.get(index).getPositionName());
        tvOfficeLocation.setText(mutations.get(index).getOfficeName());
        tvEfectiveDate.setText(mutations.get(index).getEffectiveDate());

    }

    /**
     * Same pattern for the demotion at index. Its location caption uses the Location label, and
     * the grade comes from getGradeCode.
     */
    void inflateDemotionLayout(LayoutInflater inflater, FrameLayout frameLayout, int index) {

        View demotion = inflater.inflate(R.layout.layout_demotion_, null);
        frameLayout.removeAllViews();
        frameLayout.addView(demotion);
        Animation a = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_prev);
        a.setStartOffset(0);
        demotion.startAnimation(a);

        final TextView tvDepartement = (TextView) demotion.findViewById(R.id.tv_department_demotion);
        final TextView tvPositon = (TextView) demotion.findViewById(R.id.tv_position_demotion);
        final TextView tvLocation = (TextView) demotion.findViewById(R.id.tv_location_demotion);
        final TextView tvJobLevel = (TextView) demotion.findViewById(R.id.tv_job_level_demotion);
        final TextView tvGradeName = (TextView) demotion.findViewById(R.id.tv_job_grade_demotion);
        final TextView tvEffectiveDate = (TextView) demotion.findViewById(R.id.tv_effective_date_demotion);

        final TextView langDepartment = (TextView) demotion.findViewById(R.id.lang_department);
        final TextView langPosition = (TextView) demotion.findViewById(R.id.lang_position);
        final TextView langLocation = (TextView) demotion.findViewById(R.id.lang_location);
        final TextView langJobLevel = (TextView) demotion.findViewById(R.id.lang_job_level);
        final TextView langJobGrade = (TextView) demotion.findViewById(R.id.lang_job_grade);
        final TextView langEffectiveDate = (TextView) demotion.findViewById(R.id.lang_effective_date);
        langDepartment.setText(labels.getLangDepartment()==null?"Department":labels.getLangDepartment());
        langJobLevel.setText(labels.getLangJobLevel()==null?"Job Level":labels.getLangJobLevel());
        langPosition.setText(labels.getLangPosition()==null?"Position":labels.getLangPosition());
        langLocation.setText(labels.getLangLocation()==null?"Location":labels.getLangLocation());
        langJobGrade.setText(labels.getLangJobGrade()==null?"Job Grade":labels.getLangJobGrade());
        langEffectiveDate.setText(labels.getLangEffectiveDate()==null?"Effective Date":labels.getLangEffectiveDate());

        tvDepartement.setText(demotions.get(index).getDepartmentName());
        tvPositon.setText(demotions.get(index).getPositionName());
        tvLocation.setText(demotions.get(index).getOfficeName());
        tvJobLevel.setText(demotions.get(index).getJobLevelName());
        tvGradeName.setText(demotions.get(index).getGradeCode());
        tvEffectiveDate.setText(demotions.get(index).getEffectiveDate());

    }

    /**
     * Shows the effective date, reason and approval status name of the resign request at index,
     * with their captions.
     */
    void inflateResignLayout(LayoutInflater inflater, FrameLayout frameLayout, int index) {

        View resign = inflater.inflate(R.layout.layout_resign_, null);
        frameLayout.removeAllViews();
        frameLayout.addView(resign);
        Animation a = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_prev);
        a.setStartOffset(0);
        resign.startAnimation(a);

        final TextView tvResignDate = (TextView) resign.findViewById(R.id.tv_resign_date);
        final TextView tvResignReason = (TextView) resign.findViewById(R.id.tv_resign_reason);
        final TextView tvResignStatus = (TextView) resign.findViewById(R.id.tv_resign_status);

        final TextView langEffectiveDate = (TextView) resign.findViewById(R.id.lang_effective_date);
        final TextView langReason = (TextView) resign.findViewById(R.id.lang_reason);
        final TextView langApprovalStatus = (TextView) resign.findViewById(R.id.lang_approval_status);
        langEffectiveDate.setText(labels.getLangEffectiveDate()==null?"Effective Date":labels.getLangEffectiveDate());
        langReason.setText(labels.getLangReason()==null?"Reason":labels.getLangReason());
        langApprovalStatus.setText(labels.getLangApprovalStatus()==null?"Approval Status":labels.getLangApprovalStatus());

        tvResignDate.setText(resigns.get(index).getEffectiveDate());
        tvResignReason.setText(resigns.get(index).getReason());
        tvResignStatus.setText(resigns.get(index).getApproveStatusName());

    }

    /**
     * Shows the warning letter at index from warningLetters. The warning number goes through
     * toString, so it has to be non-null for this view to be built.
     */
    void inflateWarningLayout(LayoutInflater inflater, FrameLayout frameLayout, int index) {

        View warning = inflater.inflate(R.layout.layout_warning_, null);
        frameLayout.removeAllViews();
        frameLayout.addView(warning);
        Animation a = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_prev);
        a.setStartOffset(0);
        warning.startAnimation(a);

        final TextView tvDepartement = (TextView) warning.findViewById(R.id.tv_department_warning);
        final TextView tvJobLevel = (TextView) warning.findViewById(R.id.tv_job_level_warning);
        final TextView tvEffectiveDate = (TextView) warning.findViewById(R.id.tv_effective_date_warning);
        final TextView tvWarningNumber = (TextView) warning.findViewById(R.id.tv_warning_number);
        final TextView tvDescription = (TextView) warning.findViewById(R.id.tv_desc_warning);

        final TextView langDepartment = (TextView) warning.findViewById(R.id.lang_department);
        final TextView langJobLevel = (TextView) warning.findViewById(R.id.lang_job_level);
        final TextView langEffectiveDate = (TextView) warning.findViewById(R.id.lang_effective_date);
        final TextView langWarningNumber = (TextView) warning.findViewById(R.id.lang_warning_number);
        final TextView langDescription = (TextView) warning.findViewById(R.id.lang_description);
        langDepartment.setText(labels.getLangDepartment()==null?"Department":labels.getLangDepartment());
        langJobLevel.setText(labels.getLangJobLevel()==null?"Job Level":labels.getLangJobLevel());
        langEffectiveDate.setText(labels.getLangEffectiveDate()==null?"Effective Date":labels.getLangEffectiveDate());
        langDescription.setText(labels.getLangDescription()==null?"Description":labels.getLangDescription());
        langWarningNumber.setText(labels.getLangWarningNumber()==null?"Warning Number":labels.getLangWarningNumber());

        tvDepartement.setText(warningLetters.get(index).getDepartmentName());
        tvJobLevel.setText(warningLetters.get(index).getJobLevelName());
        // The effective-date field is filled from getWarningDate, the same date that placed the
        // letter in the list.
        tvEffectiveDate.setText(warningLetters.get(index).getWarningDate());
        tvWarningNumber.setText(warningLetters.get(index).getWarningNo().toString());
        tvDescription.setText(warningLetters.get(index).getDescription());

    }

    /**
     * Shows the suspension at index with eight value fields, and makes the action row open
     * SuspensionApprovalDetailActivity with that suspension's document approvals.
     */
    void inflateSuspensionLayout(LayoutInflater inflater, FrameLayout frameLayout, int index) {

        View suspension = inflater.inflate(R.layout.layout_suspension_, null);
        frameLayout.removeAllViews();
        frameLayout.addView(suspension);
        Animation a = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_prev);
        a.setStartOffset(0);
        suspension.startAnimation(a);

final TextView tvSuspenseCode= (TextView) suspension.findViewById(R.id.tv_suspension_code);
final TextView tvSuspenseDate= (TextView) suspension.findViewById(R.id.tv_suspension_date);
final TextView tvSuspenseRequestBy= (TextView) suspension.findViewById(R.id.tv_suspension_request);
final TextView tvSuspenseType= (TextView) suspension.findViewById(R.id.tv_suspension_type);
final TextView tvSuspenseDate2= (TextView) suspension.findViewById(R.id.tv_suspension_date_);
final TextView tvSuspenseStatus= (TextView) suspension.findViewById(R.id.tv_suspension_status);
final TextView tvSuspenseCurrentAprover= (TextView) suspension.findViewById(R.id.tv_suspension_current);
final TextView tvSuspenseAprovalStatus= (TextView) suspension.findViewById(R.id.tv_suspension_approval);
final LinearLayout actionLayout=(LinearLayout)suspension.findViewById(R.id.action_);
        final TextView langSuspenseCode = (TextView) suspension.findViewById(R.id.lang_suspension_code);
        final TextView langSuspenseDate = (TextView) suspension.findViewById(R.id.lang_suspension_date);
        final TextView langSuspenseRequestBy = (TextView) suspension.findViewById(R.id.lang_request_by);
        final TextView langSuspenseType = (TextView) suspension.findViewById(R.id.lang_suspension_type);
        final TextView langSuspenseDate2 = (TextView) suspension.findViewById(R.id.lang_date);
        final TextView langSuspenseStatus = (TextView) suspension.findViewById(R.id.lang_suspension_status);
        final TextView langSuspenseCurrentAprover = (TextView) suspension.findViewById(R.id.lang_current_approver);
        final TextView langSuspenseAprovalStatus = (TextView) suspension.findViewById(R.id.lang_approval_status);
        langSuspenseCode.setText(labels.getLangSuspensionCode()==null?"Suspension Code":labels.getLangSuspensionCode());
        langSuspenseDate.setText(labels.getLangSuspensionDate()==null?"Suspension Date":labels.getLangSuspensionDate());
        langSuspenseRequestBy.setText(labels.getLangRequestBy()==null?"Request By":labels.getLangRequestBy());
        langSuspenseType.setText(labels.getLangSuspensionType()==null?"Suspension Type":labels.getLangSuspensionType());
        langSuspenseStatus.setText(labels.getLangSuspensionStatus()==null?"Suspension Status":labels.getLangSuspensionStatus());
        langSuspenseDate2.setText(labels.getLangDate()==null?"Date":labels.getLangDate());
        langSuspenseCurrentAprover.setText(labels.getLangCurrentApprover()==null?"Current Approver":labels.getLangCurrentApprover());
        langSuspenseAprovalStatus.setText(labels.getLangApprovalStatus()==null?"Approval Status":labels.getLangApprovalStatus());

tvSuspenseCode.setText(suspensions.get(index).getSuspensionCode());
tvSuspenseDate.setText(suspensions.get(index).getSuspensionDate());
tvSuspenseRequestBy.setText(suspensions.get(index).getRequestByName());
tvSuspenseType.setText(suspensions.get(index).getSuspensionTypeName());
// The period is shown as start and end joined by " - ". A null part appears as the text "null"
// through string concatenation.
tvSuspenseDate2.setText(suspensions.get(index).getStartDate()+" - "+suspensions.get(index).getEndDate());
tvSuspenseStatus.setText(suspensions.get(index).getSuspensionStatusName());
tvSuspenseCurrentAprover.setText(suspensions.get(index).getCurrentApproverName());
tvSuspenseAprovalStatus.setText(suspensions.get(index).getApproveStatusName());

// index is captured, so the action row opens the approvals of the suspension this view shows. The
// Old and New tabs build a new view with its own listener.
actionLayout.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        // The copy constructor needs a non-null collection. Copying into an ArrayList gives
        // putExtra a Serializable value, so each approval object must also be serializable for the
        // intent to carry it.
        ArrayList list=new ArrayList<>(suspensions.get(index).getDocumentApprovals());
        Intent intent=new Intent(WorkHistoryActivity.this,SuspensionApprovalDetailActivity.class);
        intent.putExtra("documentApprovals",list);
        // Started with request code 1, so any result comes back to this activity's
        // onActivityResult with that code.
        startActivityForResult(intent,1);
    }
});
    }

    /**
     * Shows the final suspension at index from suspensionFinals: the finalization code, date,
     * person and type, the suspension's own code, requester, type and period, and the finalization
     * description.
     */
    void inflateSuspensionFinalLayout(LayoutInflater inflater, FrameLayout frameLayout, int index) {

        View suspension = inflater.inflate(R.layout.layout_suspension_final_, null);
        frameLayout.removeAllViews();
        frameLayout.addView(suspension);
        Animation a = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_prev);
        a.setStartOffset(0);
        suspension.startAnimation(a);

        final TextView tvFCode= (TextView) suspension.findViewById(R.id.tv_finalization_code);
        final TextView tvFDate= (TextView) suspension.findViewById(R.id.tv_finalization_date);
        final TextView tvFBy= (TextView) suspension.findViewById(R.id.tv_finalization_request);
        final TextView tvFType= (TextView) suspension.findViewById(R.id.tv_finalization_type);
        final TextView tvSuspenseCode= (TextView) suspension.findViewById(R.id.tv_suspension_code);
        final TextView tvSuspenseRequestBy= (TextView) suspension.findViewById(R.id.tv_suspension_request);
        final TextView tvSuspenseType= (TextView) suspension.findViewById(R.id.tv_suspension_type);
        final TextView tvSuspenseDate= (TextView) suspension.findViewById(R.id.tv_suspension_date_);
        final TextView tvDeskripsi= (TextView) suspension.findViewById(R.id.tv_deskripsi);
        final TextView langFCode = (TextView) suspension.findViewById(R.id.lang_finalization_code);
        final TextView langFDate = (TextView) suspension.findViewById(R.id.lang_finalization_date);
        final TextView langFBy = (TextView) suspension.findViewById(R.id.lang_finalization_by);
        final TextView langFTtype = (TextView) suspension.findViewById(R.id.lang_finalization_type);
        final TextView langSuspenseCode = (TextView) suspension.findViewById(R.id.lang_suspension_code);
        final TextView langSuspenseRequestBy = (TextView) suspension.findViewById(R.id.lang_request_by);
        final TextView langSuspenseType = (TextView) suspension.findViewById(R.id.lang_suspension_type);
        final TextView langSuspenseDate = (TextView) suspension.findViewById(R.id.lang_date);
        final TextView langDeskripsi = (TextView) suspension.findViewById(R.id.lang_description);
        langSuspenseCode.setText(labels.getLangSuspensionCode()==null?"Suspension Code":labels.getLangSuspensionCode());
        langSuspenseType.setText(labels.getLangSuspensionType()==null?"Suspension Type":labels.getLangSuspensionType());
        langSuspenseDate.setText(labels.getLangDate()==null?"Date":labels.getLangDate());
        langDeskripsi.setText(labels.getLangDescription()==null?"Description":labels.getLangDescription());
        langSuspenseRequestBy.setText(labels.getLangRequestBy()==null?"Request By":labels.getLangRequestBy());
        langFCode.setText(labels.getLangFinalizationCode()==null?"Finalization Code":labels.getLangFinalizationCode());
        langFDate.setText(labels.getLangFinalizationDate()==null?"Finalization Date":labels.getLangFinalizationDate());
        langFBy.setText(labels.getLangFinalizationBy()==null?"Finalization By":labels.getLangFinalizationBy());
        langFTtype.setText(labels.getLangFinalizationType()==null?"Finalization Type":labels.getLangFinalizationType());

        tvFCode.setText(suspensionFinals.get(index).getSuspensionFinalCode());
        tvFDate.setText(suspensionFinals.get(index).getFinalizationDate());
        tvFBy.setText(suspensionFinals.get(index).getFinalizationByName());
        tvFType.setText(suspensionFinals.get(index).getFinalizationTypeName());
        tvSuspenseCode.setText(suspensionFinals.get(index).getSuspensionCode());
        tvSuspenseRequestBy.setText(suspensionFinals.get(index).getRequestByName());
        tvSuspenseType.setText(suspensionFinals.get(index).getSuspensionTypeName());
        // The period uses the same " - " joining of start and end as the suspension view.
        tvSuspenseDate.setText(suspensionFinals.get(index).getStartDate()+" - "+ suspensionFinals.get(index).getEndDate());
        tvDeskripsi.setText(suspensionFinals.get(index).getFinalizationDescription());
    }

}
