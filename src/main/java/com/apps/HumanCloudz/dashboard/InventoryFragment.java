/*
 * Shows a searchable, sortable list of stock entries fetched from a remote API. onCreateView opens
 * the default Realm and reads the label record with id 1 to caption the sort controls. It then
 * wires the swipe refresh, search box, sort spinner and asc/desc toggles. Each of these writes the
 * shared searchQuery, sortField or sortOrder fields and calls loadInventory with all three.
 * loadInventory enqueues the request, and only the reply to the newest request updates the list,
 * the no-data image or an error toast. parseErrors turns an error body into toast text;
 * onDestroyView closes the Realm opened in onCreateView.
 */
package com.apps.HumanCloudz.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.InventoryAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.inventory2.StockLedgerEntry;
import app.inventory2.StockLedgerResponse;
import app.inventory3.InventoryApi;
import app.inventory3.InventoryApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class InventoryFragment extends Fragment {
    RecyclerView recyclerView;
    InventoryApi inventoryApi;
    SharedPreferences sharedPreferences;
    /**
     * Current query state read by every reload: sortField holds a server column name and sortOrder
     * is "asc" or "desc".
     */
    String apiToken, sortField, searchQuery, sortOrder;
    InventoryAdapter inventoryAdapter;
    //Layout Manager
    LinearLayoutManager layoutManager;

    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout rootLayout;
    ProgressBar progressBar;
    ImageView noDataImage;
    /**
     * Realm-managed label record, usable only while realm is open; its getters return null for
     * captions that are not set.
     */
    private CloudRecord labels;
    private Realm realm;
    private LinearLayout descAction, ascAction;
    private ImageView descIcon, ascIcon;
    private TextView descLabel, ascLabel;
    /**
     * Counts issued loads so a reply can tell whether a newer request has replaced it; for
     * example, typing "a" then "ab" issues requests 1 and 2, and a late reply to 1 is ignored.
     */
    private int loadRequestId;

    //Animation
    SearchView searchView;
    ImageButton expandButton;
    LinearLayout seeMoreLayout;

    AutoTransition transition;
    /**
     * Whether seeMoreLayout is currently shown at its content height.
     */
    boolean expanded;
    Spinner sortSpinner;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_inventory_new, container, false);
        // Realm must be initialised with a context before a configuration is set; requireNonNull
        // throws if the fragment is not attached.
        Realm.init(Objects.requireNonNull(getActivity()));
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        // A schema change wipes the local database instead of failing, so stored labels are lost
        // in that case.
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        // This instance stays open for the view's lifetime and is closed in onDestroyView.
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        // findFirst returns null when no record with id 1 exists.
        labels = labelQuery.findFirst();

        recyclerView = view.findViewById(R.id.rv_inventory);
        // Attached to recyclerView only when a response arrives.
        layoutManager = new LinearLayoutManager(getContext());
        swipeRefreshLayout = view.findViewById(R.id.srl_inventory);
        rootLayout = view.findViewById(R.id.root_layout_invent);
        progressBar = view.findViewById(R.id.pb_inventory);
        noDataImage = view.findViewById(R.id.image_no_data);

        descAction = (LinearLayout) view.findViewById(R.id.desc_action);
        ascAction = (LinearLayout) view.findViewById(R.id.asc_action);
        descIcon = (ImageView) view.findViewById(R.id.iv_desc_icon);
        ascIcon = (ImageView) view.findViewById(R.id.iv_asc_icon);
        descLabel = (TextView) view.findViewById(R.id.tv_desc_label);
        ascLabel = (TextView) view.findViewById(R.id.tv_asc_label);


        // Below KitKat, transition stays null and the expand button resizes without animation; the
        // click handler checks the same version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }

        //Component Animation
        searchView = view.findViewById(R.id.sv_inventory);
        expandButton = view.findViewById(R.id.btn_inventory_expand);
        seeMoreLayout = view.findViewById(R.id.layout_see_more_inventory);
        sortSpinner = view.findViewById(R.id.sp_sort_by_inventory);

        TextView makeText = (TextView) view.findViewById(R.id.textView14);
        // A label stored in the label record replaces the built-in English text. A null label falls back
        // to the default.
        makeText.setText(labels.getSortLabel() == null ? "Sort : " : labels.getSortLabel() + " : ");


        // The spinner listener matches selections by text, not position, so these captions must
        // stay in step with the comparisons in onItemSelected.
        String[] sort = new String[]{
                labels.getTimeCreatedLabel() == null ? "Time Created" : labels.getTimeCreatedLabel(),
                labels.getItemCodeLabel() == null ? "Item Code" : labels.getItemCodeLabel(),
                labels.getItemNameLabel() == null ? "Item Name" : labels.getItemNameLabel(),
                labels.getQtyStockLabel() == null ? "Qty Stock" : labels.getQtyStockLabel()};

        ArrayAdapter<String> sortAdapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, sort);
        sortSpinner.setAdapter(sortAdapter);


        sharedPreferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);

        //Deklarasi Variable
        apiToken = sharedPreferences.getString("api_token", "");
        // Start state: newest created first, with no search text.
        sortField = "inventory_stock.created_at";
        searchQuery = "";
        sortOrder = "desc";

        inventoryApi = InventoryApiFactory.create(getActivity());

        // Pull-to-refresh repeats the current query; the refresh indicator is cleared in the
        // response or failure callback.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadInventory(searchQuery, sortField, sortOrder);
            }
        });

        // The spinner usually reports its initial selection once laid out, which sends a second
        // identical load; the request counter lets only the later reply through.
        loadInventory(searchQuery, sortField, sortOrder);

        // Captured once and changed in place: height 0 hides the panel, WRAP_CONTENT shows it.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();


        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!expanded) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // The transition must begin before the height changes so the change is
                        // animated.
                        TransitionManager.beginDelayedTransition(rootLayout, transition);
                    }

                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    seeMoreLayout.setLayoutParams(layoutParams);

                    expanded = true;
                    expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
                } else if (expanded) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        TransitionManager.beginDelayedTransition(rootLayout, transition);
                    }
                    layoutParams.height = 0;
                    seeMoreLayout.setLayoutParams(layoutParams);
                    expanded = false;
                    expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
                }
            }
        });

        // Every text change, including clearing the box, sends a new request; submit returns false
        // so SearchView keeps its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchQuery = newText;
                loadInventory(searchQuery, sortField, sortOrder);
                return true;
            }
        });

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the shown caption back to a server column using the same label-or-default
                // expressions that built the array; for example, choosing "Qty Stock" sets
                // sortField to "qty_end". If two captions were equal, the first match would win.
                String item = sortSpinner.getSelectedItem().toString();
                if (item.equals(labels.getTimeCreatedLabel() == null ? "Time Created" : labels.getTimeCreatedLabel())) {
                    sortField = "inventory_stock.created_at";
                    loadInventory(searchQuery, sortField, sortOrder);
                } else if (item.equals(labels.getItemCodeLabel() == null ? "Item Code" : labels.getItemCodeLabel())) {
                    sortField = "inventory_item_code";
                    loadInventory(searchQuery, sortField, sortOrder);
                } else if (item.equals(labels.getItemNameLabel() == null ? "Item Name" : labels.getItemNameLabel())) {
                    sortField = "inventory_item_name";
                    loadInventory(searchQuery, sortField, sortOrder);
                } else if (item.equals(labels.getQtyStockLabel() == null ? "Qty Stock" : labels.getQtyStockLabel())) {
                    sortField = "qty_end";
                    loadInventory(searchQuery, sortField, sortOrder);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Selects descending order: the desc control turns blue with white icon and text, the asc
        // control turns grey, then the list reloads.
        descAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOrder = "desc";


                //set layout by SDK
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_blue));
                } else {
                    descAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_blue));
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white,
                            getActivity().getApplicationContext().getTheme()));
                } else {
                    descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descLabel.setTextColor(getResources().getColor(R.color.putih));
                } else {
                    descLabel.setTextColor(ContextCompat.getColor(getActivity(),
                            R.color.putih));
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ascAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_grey));
                } else {
                    ascAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_grey));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey,
                            getActivity().getApplicationContext().getTheme()));
                } else {
                    ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
                } else {
                    ascLabel.setTextColor(ContextCompat.getColor(getActivity(),
                            R.color.color_text_searc_grey));
                }

                loadInventory(searchQuery, sortField, sortOrder);
            }
        });

        // Mirror of the desc handler: asc becomes blue and white, desc grey, then the list
        // reloads.
        ascAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOrder = "asc";


                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_grey));
                } else {
                    descAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_grey));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey,
                            getActivity().getApplicationContext().getTheme()));
                } else {
                    descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
                } else {
                    descLabel.setTextColor(ContextCompat.getColor(getActivity(),
                            R.color.color_text_searc_grey));
                }


                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ascAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_blue));
                } else {
                    ascAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_blue));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white,
                            getActivity().getApplicationContext().getTheme()));
                } else {
                    ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ascLabel.setTextColor(getResources().getColor(R.color.putih));
                } else {
                    ascLabel.setTextColor(ContextCompat.getColor(getActivity(),
                            R.color.putih));
                }

                loadInventory(searchQuery, sortField, sortOrder);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing invalidates labels, so no listener may read it after this point.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Shared accumulator for parseErrors, which only appends, so callers must reset it before each
     * parse.
     */
    StringBuilder errorBuilder = new StringBuilder();

    // Collects the "message" and "invalid_fields" entries of an error body, recursing into nested fields.
    public String parseErrors(String json) {

        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(jsonFactory);

        JsonNode actualObj = null;
        try {
            // Malformed JSON throws here and skips to the catch, returning whatever text the
            // builder already holds.
            actualObj = mapper.readTree(json);

            // For a non-object root, such as an array, this iterator is empty and nothing is
            // appended.
            Iterator<Map.Entry<String, JsonNode>> itr = actualObj.fields();

            while (itr.hasNext()) {
                Map.Entry<String, JsonNode> entry = itr.next();
                Log.e("Value", "parse: Key: " + entry.getKey() + "\tValue:" + entry.getValue());

                if (entry.getKey().equals("message")) {
                    // toString keeps JSON quoting, so a text message is appended with its quotes.
                    errorBuilder.append(entry.getValue().toString());
                }
                if (entry.getKey().equals("invalid_fields")) {
                    // The recursive call appends any nested message to the same builder before the
                    // raw object itself is added. For
                    // {"message":"Invalid","invalid_fields":{"name":"required"}} the result is
                    // "Invalid" followed by {"name":"required"}, each still in JSON form.
                    parseErrors(entry.getValue().toString());
                    errorBuilder.append(entry.getValue());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorBuilder.toString();
    }


    /**
     * Shows the progress bar and enqueues the request; Retrofit on Android runs the callbacks on
     * the main thread, so they may touch views directly.
     */
    private void loadInventory(String query, String field, String order) {
        progressBar.setVisibility(View.VISIBLE);
        // Captured per call; the callback compares it with the field to detect newer requests.
        final int requestId = ++loadRequestId;
        // The other arguments are fixed: the method name, the page value "1" and the searched
        // columns; only query, field and order vary.
        final Call<StockLedgerResponse> response = inventoryApi.getStockList("GET", apiToken, "1", "inventory_item_code, inventory_item_name",
                query, field, order);
        response.enqueue(new Callback<StockLedgerResponse>() {
            @Override
            public void onResponse(Call<StockLedgerResponse> call, Response<StockLedgerResponse> response) {
                // A stale reply or a detached fragment leaves the views untouched; the newer
                // request's own callback clears the progress bar and refresh indicator.
                if (requestId != loadRequestId || getActivity() == null) {
                    return;
                }
                recyclerView.setLayoutManager(layoutManager);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // The adapter is rebuilt for each reply, replacing the previous list entirely.
                    List<StockLedgerEntry> list = response.body().getResponses().getData();
                    if (!list.isEmpty()) {
                        noDataImage.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        inventoryAdapter = new InventoryAdapter(list, getContext());
                        recyclerView.setAdapter(inventoryAdapter);
                    } else {
                        noDataImage.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // 429, 500 and 404 get fixed texts; any other error status shows the messages
                    // from the server's body.
                    switch (response.code()) {
                        case 429:
                            Toast.makeText(getActivity(), "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 404:
                            Toast.makeText(getActivity(), "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // Reset first because parseErrors appends to this field.
                                errorBuilder = new StringBuilder();
                                // The error body can be read only once; it is parsed here and
                                // re-serialised for parseErrors.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String errorText = parseErrors(jObjError.toString());
                                // Stripping braces and quotes turns nested JSON into plain text,
                                // so the earlier example shows as Invalidname:required;
                                // Html.fromHtml then removes markup and decodes entities.
                                errorText = errorText.replace("{", "");
                                errorText = errorText.replace("}", "");
                                errorText = errorText.replace("\"", "");

                                Toast.makeText(getActivity(), "error get data : "
                                        + Html.fromHtml(errorText).toString(), Toast.LENGTH_SHORT).show();

                            } catch (JSONException | IOException ex) {
                                // If the body cannot be read or parsed, the status code is shown.
                                ex.printStackTrace();
                                Toast.makeText(getActivity(), "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                            }

                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<StockLedgerResponse> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
                }
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
