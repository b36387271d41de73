/*
 * Shows the signed-in user's list of people from a remote service and lets the user filter it with
 * a search box. loadPeople fetches the unfiltered list when the screen is created and again each
 * time it resumes; the search listener sends the same request with the typed query. Every response
 * goes through the same steps: a non-empty list gets a new FriendListAdapter, an empty one swaps
 * the list for a placeholder image, and an error is shown as a toast. For error codes without a
 * fixed message, parseErrors gathers text from the JSON error body into the shared errorMessages
 * builder.
 */
package com.apps.HumanCloudz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.adapter.FriendListAdapter;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.social3.SocialService;
import app.social3.SocialServiceFactory;
import app.friend.Friend;
import app.friend.FriendResponse;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class ListPeopleActivity extends AppCompatActivity {

    /**
     * List of people; it is hidden while noDataImage is shown and shown again when a response has
     * rows.
     */
    ListView peopleList;
    /**
     * API token read from the "HCIPref" preferences in onCreate; it is an empty string if none was
     * stored, and it is sent with every request.
     */
    String apiToken;
    SearchView searchView;
    ImageView noDataImage;
    /**
     * Accumulator for parseErrors, shared across its recursive calls; each error handler replaces
     * it with a new builder first, so text from an earlier error does not carry over.
     */
    StringBuilder errorMessages = new StringBuilder();

    /**
     * Retrofit service built in onCreate; it must exist before loadPeople or any search runs.
     */
    SocialService apiClient;

    /**
     * The most recent search request, kept so the next keystroke or submit can cancel it;
     * loadPeople's requests are not stored here.
     */
    Call<FriendResponse> searchCall;

    private void loadPeople() {
        // Requests the full list with an empty search string, sorted by name ascending; the search
        // calls below differ only in the fifth argument, which carries the query.
        Call<FriendResponse> call = apiClient.getPeopleList("GET", apiToken, "1", "name, company_name", "", "name", "asc");
        // enqueue runs the request off the main thread and delivers onResponse or onFailure on the
        // main thread, which is why the callbacks can touch views directly.
        call.enqueue(new Callback<FriendResponse>() {
            @Override
            public void onResponse(Call<FriendResponse> call, Response<FriendResponse> response) {
                // isSuccessful covers HTTP 2xx only; anything else, including 4xx bodies with
                // validation messages, goes to the switch below.
                if (response.isSuccessful()) {
                    FriendResponse peopleModel = response.body();
                    List<Friend> data = peopleModel.getResponses().getData();
                    // An empty result shows the placeholder image instead of the list.
                    if (data.isEmpty()) {
                        noDataImage.setVisibility(View.VISIBLE);
                        peopleList.setVisibility(View.GONE);
                    } else {
                        peopleList.setVisibility(View.VISIBLE);
                        noDataImage.setVisibility(View.GONE);
                        // A new adapter is built per response rather than updating the old one, so
                        // each response fully replaces what was shown before.
                        FriendListAdapter listPeopleAdapter = new FriendListAdapter(ListPeopleActivity.this, data);
                        peopleList.setAdapter(listPeopleAdapter);
                    }

                } else {
                    // These three codes get fixed messages; every other non-2xx code has its error
                    // body parsed for messages from the server.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(ListPeopleActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(ListPeopleActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(ListPeopleActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // Reset before parsing so only this response's messages are
                                // collected.
                                errorMessages = new StringBuilder();
                                // The error body can be read only once; it is parsed as JSON and
                                // turned back into a string for parseErrors.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String errorsMessageAll = parseErrors(jObjError.toString());
                                // Strips the braces and quotes that JsonNode.toString leaves
                                // around values, e.g. "\"Invalid\"" becomes Invalid.
                                errorsMessageAll = errorsMessageAll.replace("{", "");
                                errorsMessageAll = errorsMessageAll.replace("}", "");
                                errorsMessageAll = errorsMessageAll.replace("\"", "");
                                // Html.fromHtml turns any HTML entities or tags in the server text
                                // into plain characters for the toast.
                                Toast.makeText(ListPeopleActivity.this, "error get data : " + Html.fromHtml(errorsMessageAll).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                // Unparseable error bodies only print a stack trace; no toast is
                                // shown in that case.
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<FriendResponse> call, Throwable t) {
                // Network-level failures such as no connection or a timeout land here with the
                // exception message.
                Toast.makeText(ListPeopleActivity.this, "error get data : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Walks the top-level fields of a JSON string and appends text to errorMessages, returning the
     * builder's whole content; because the builder is shared, the returned text includes
     * everything appended by earlier and nested calls since the last reset. Example:
     * {"message":"Invalid","errors":{"name":["required"]}} appends "Invalid" with its quotes from
     * message, then recurses into errors, where name's array value starts with "[" and appends a
     * line separator plus "required" in quotes with the brackets removed.
     */
    public String parseErrors(String errors) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(errors);
        Iterator<java.util.Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            java.util.Map.Entry<String, JsonNode> field = fieldsIterator.next();
            // Every field seen, nested ones included, is written to the error log.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // The value's toString keeps JSON quoting, so a string value arrives wrapped in
                // quotes; the callers strip those later.
                errorMessages = errorMessages.append(field.getValue().toString());
            }
            //recursively parse, if the key is errors
            if (field.getKey().equals("errors")) {
                // The return value of the nested call is not needed, since it appends into the
                // same errorMessages builder.
                parseErrors(field.getValue().toString());
            }
            // Array values are flattened by dropping their brackets, so ["a","b"] adds "a","b" on
            // a new line.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));

            }
        }
        return errorMessages.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_list_people);
        SharedPreferences sharedPreferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // The token is read once here and reused by every request this activity makes.
        apiToken = sharedPreferences.getString("api_token", "");
        peopleList = findViewById(R.id.lv_people);
        searchView = findViewById(R.id.search_people);
        noDataImage = findViewById(R.id.image_no_data);
        Button buttonSearch = findViewById(R.id.button_people_search);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search People");

        apiClient = SocialServiceFactory.create(this);

        //Choosing last position to put
        int index = peopleList.getFirstVisiblePosition();
        View v = peopleList.getChildAt(0);
        int top = (v == null) ? 0 : (v.getTop() - peopleList.getPaddingTop());
        peopleList.setSelectionFromTop(index, top);

        // onResume calls loadPeople as well, so on first start the list is requested twice;
        // whichever response arrives last sets the adapter.
        loadPeople();

        // Both submitting and every text change send a request with the current query. A new
        // request cancels the one still pending, so only the latest query's response is shown.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Cancelling the previous call makes Retrofit deliver onFailure for it instead of
                // onResponse, and that callback is empty, so a stale result cannot overwrite a
                // newer one.
                if (searchCall != null) {
                    searchCall.cancel();
                }
                // Reads the query from the SearchView itself; on submit this is the same text as
                // the query parameter.
                Call<FriendResponse> call = apiClient.getPeopleList("GET", apiToken, "1", "name, company_name", searchView.getQuery().toString(), "name", "asc");
                searchCall = call;
                call.enqueue(new Callback<FriendResponse>() {
                    @Override
                    public void onResponse(Call<FriendResponse> call, Response<FriendResponse> response) {
                        if (response.isSuccessful()) {
                            FriendResponse classFriendModel = response.body();
                            List<Friend> data = classFriendModel.getResponses().getData();

                            if (data.isEmpty()) {
                                noDataImage.setVisibility(View.VISIBLE);
                                peopleList.setVisibility(View.GONE);
                            } else {
                                peopleList.setVisibility(View.VISIBLE);
                                noDataImage.setVisibility(View.GONE);
                                FriendListAdapter listPeopleAdapter = new FriendListAdapter(ListPeopleActivity.this, data);
                                peopleList.setAdapter(listPeopleAdapter);
                            }

                        } else {
                            switch (response.code()) {
                                case 404:
                                    Toast.makeText(ListPeopleActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                    break;
                                case 500:
                                    Toast.makeText(ListPeopleActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                    break;
                                case 429:
                                    Toast.makeText(ListPeopleActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    try {
                                        errorMessages = new StringBuilder();
                                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                                        String errorsMessageAll = parseErrors(jObjError.toString());
                                        errorsMessageAll = errorsMessageAll.replace("{", "");
                                        errorsMessageAll = errorsMessageAll.replace("}", "");
                                        errorsMessageAll = errorsMessageAll.replace("\"", "");
                                        Toast.makeText(ListPeopleActivity.this, "error get data : " + Html.fromHtml(errorsMessageAll).toString(), Toast.LENGTH_SHORT).show();
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FriendResponse> call, Throwable t) {
                    }
                });
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke, including clearing the box, which sends an empty query
                // and so fetches the full list again.
                if (searchCall != null) {
                    searchCall.cancel();
                }
                Call<FriendResponse> call = apiClient.getPeopleList("GET", apiToken, "1", "name, company_name", searchView.getQuery().toString(), "name", "asc");
                searchCall = call;
                call.enqueue(new Callback<FriendResponse>() {
                    @Override
                    public void onResponse(Call<FriendResponse> call, Response<FriendResponse> response) {
                        if (response.isSuccessful()) {
                            FriendResponse peopleModel = response.body();
                            List<Friend> data = peopleModel.getResponses().getData();
                            if (data.isEmpty()) {
                                noDataImage.setVisibility(View.VISIBLE);
                                peopleList.setVisibility(View.GONE);
                            } else {
                                peopleList.setVisibility(View.VISIBLE);
                                noDataImage.setVisibility(View.GONE);
                                FriendListAdapter listPeopleAdapter = new FriendListAdapter(ListPeopleActivity.this, data);
                                peopleList.setAdapter(listPeopleAdapter);
                            }

                        } else {
                            switch (response.code()) {
                                case 404:
                                    Toast.makeText(ListPeopleActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                    break;
                                case 500:
                                    Toast.makeText(ListPeopleActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                    break;
                                case 429:
                                    Toast.makeText(ListPeopleActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    try {
                                        errorMessages = new StringBuilder();
                                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                                        String errorsMessageAll = parseErrors(jObjError.toString());
                                        errorsMessageAll = errorsMessageAll.replace("{", "");
                                        errorsMessageAll = errorsMessageAll.replace("}", "");
                                        errorsMessageAll = errorsMessageAll.replace("\"", "");
                                        Toast.makeText(ListPeopleActivity.this, "error get data : " + Html.fromHtml(errorsMessageAll).toString(), Toast.LENGTH_SHORT).show();
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FriendResponse> call, Throwable t) {
                    }
                });
                // Returning false lets the SearchView apply its default behaviour for text changes
                // as well.
                return false;
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow, enabled in onCreate, closes this screen instead of going
            // to a parent activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the unfiltered list each time the screen comes back to the foreground; a search
        // in progress is not resent.
        loadPeople();
    }
}
