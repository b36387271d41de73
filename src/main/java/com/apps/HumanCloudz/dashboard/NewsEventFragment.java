/*
 * Shows a paged, searchable list of news items fetched from the dashboard news service, with
 * labels taken from a locally stored CloudRecord. loadNews starts a search at page 1 and hands the
 * first page to NewsListCallback. That callback builds the adapter and attaches an
 * EndlessScrollListener, and the listener then calls fetchNews for each later page. The fields
 * page, loadingMore, endReached, loadCall, loadingDialog, newsAdapter, newsList and noDataImage
 * are shared with those two classes, and together they decide when more pages are fetched.
 */
package com.apps.HumanCloudz.dashboard;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.NewsEventAdapter2;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.information.InformationItem;
import app.information.InformationResponse;
import app.news.DashboardNewsFactory;
import app.news.DashboardNewsService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsEventFragment extends Fragment implements RefreshListener, CancelCallback {
    /**
     * Accumulates text across recursive parseErrorMessages calls, so it must be replaced with an
     * empty builder before each parse.
     */
    StringBuilder errorMessages = new StringBuilder();
    @Override
    public void onCancel() {

    }
    private CloudRecord language;
    private SharedPreferences prefs;
    private String apiToken;
    NewsEventAdapter2 newsAdapter;
    private TextView filterLabel;
    private TextView sortLabel;
    private TextView dateRangeLabel;
    private TextView dateRangeText;
    ImageView noDataImage;
    LinearLayoutManager layoutManager;
    RecyclerView newsList;
    private DashboardNewsService apiService;
    private Realm realm;
    private TextInputEditText searchInput;
    private Spinner filterSpinner;
    private Spinner sortSpinner;
    private CardView ascDescCard;
    private Button searchButton;
    private ImageView clearButton;
    private String searchQuery = "";
    private ImageView searchIcon;
    ProgressDialog loadingDialog;
    /**
     * Paging state is package-private so EndlessScrollListener and NewsListCallback can read and
     * change it; loadNews resets page and endReached for each new search.
     */
    boolean endReached = false;
    boolean loadingMore = false;
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news2, container, false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Realm.init(Objects.requireNonNull(getActivity()));
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // When the stored schema no longer matches, the local database is deleted and recreated
        // rather than migrated.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        // Expects the CloudRecord with id 1 to exist, because its labels are read without a null
        // check on the record itself.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        language = query.findFirst();

        apiService = DashboardNewsFactory.create(getContext());

        //language
        TextView tv_lang_list_news_event = getActivity().findViewById(R.id.lang_title_info);
        // Each label falls back to a fixed English text when the record's value is null.
        tv_lang_list_news_event.setText(language.getInfoLabel() == null ? "Info" : language.getInfoLabel());

        prefs =getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        Integer.parseInt(Objects.requireNonNull(prefs.getString("login_id", "")));
        apiToken = prefs.getString("api_token","");
        newsList = getActivity().findViewById(R.id.rv_news_event);
        searchIcon= getActivity().findViewById(R.id.main_item_ic);
        noDataImage = getActivity().findViewById(R.id.image_no_data);
        // The first load uses an empty query, which matches the initial value of searchQuery.
        loadNews("");
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.search_modal_new);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                filterLabel = dialog.findViewById(R.id.lang_filter_tv);
                filterSpinner = dialog.findViewById(R.id.spin_filter);
                sortLabel = dialog.findViewById(R.id.lang_sort_tv);
                sortSpinner = dialog.findViewById(R.id.spin_sort);
                dateRangeLabel = dialog.findViewById(R.id.lang_date_range_tv);
                dateRangeText = dialog.findViewById(R.id.txtdate_range);
                searchInput = dialog.findViewById(R.id.txtsearch);
                searchInput.setHint(language.getSearchLabel() == null?"Search":language.getSearchLabel());
                clearButton = dialog.findViewById(R.id.clear_search);
                searchButton = dialog.findViewById(R.id.btnSearch);
                searchButton.setText(language.getSearchLabel() == null?"Search":language.getSearchLabel());
                ascDescCard = dialog.findViewById(R.id.asc_desc);

                // Only the text search is used here, so the modal's filter, sort, date range and
                // order controls are hidden.
                filterLabel.setVisibility(View.GONE);
                filterSpinner.setVisibility(View.GONE);
                sortLabel.setVisibility(View.GONE);
                sortSpinner.setVisibility(View.GONE);
                dateRangeLabel.setVisibility(View.GONE);
                dateRangeText.setVisibility(View.GONE);
                ascDescCard.setVisibility(View.GONE);

                // Reopening the dialog shows the query of the current search.
                if (!searchQuery.equals("")){
                    searchInput.setText(searchQuery);
                }

                clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing only empties the field and the stored query; the list is not
                        // reloaded until Search is pressed.
                        searchQuery = "";
                        searchInput.setText(searchQuery);
                    }
                });

                searchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The stored query is what onRefresh and later pages reuse, so it is
                        // updated before the reload.
                        searchQuery = searchInput.getText().toString();
                        loadNews(Objects.requireNonNull(searchQuery));
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

    }
    /**
     * Requests the page held in the page field, with fixed search fields and newest-first
     * ordering, and appends the result to the existing adapter.
     */
    final void fetchNews(String searchQuery) {
        apiService.getNewsList("GET",apiToken, String.valueOf(page), "title, content", searchQuery,
                "created_at", "desc").enqueue(new Callback<InformationResponse>() {        @Override
                                                        public void onResponse(Call<InformationResponse> call, Response<InformationResponse> response) {
                                                            // On an error status or empty body, loadingMore is
                                                            // left unchanged and the adapter is asked to show a
                                                            // retry option with the HTTP message.
                                                            if (!response.isSuccessful() || response.body() == null) {
                                                                newsAdapter.setShowRetry(true, response.message());
                                                                return;
                                                            }
                                                            newsAdapter.removeLoadingItem();
                                                            newsAdapter.reset();
                                                            // Clearing the flag lets the scroll listener request
                                                            // the next page.
                                                            loadingMore = false;
                                                            List<InformationItem> news = response.body().getResponses().getData();
                                                            newsAdapter.addItems(news);

                                                            // Example: current page 2 of last page 5 adds a
                                                            // loading footer for page 3, while page 5 of 5 sets
                                                            // endReached so no further page is requested.
                                                            if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                                                                newsAdapter.addLoadingItem();
                                                            } else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                                                                endReached = true;
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<InformationResponse> call, Throwable t) {
                                                            t.printStackTrace();
                                                            // Network failures also end in the retry option,
                                                            // with the exception's message.
                                                            newsAdapter.setShowRetry(true, t.getMessage());
                                                        }
                                                    }
        );
    }
    private void showLoading() {
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("\tLoading...");
        // The dialog can be dismissed by the user; otherwise NewsListCallback dismisses it when
        // the first page answers.
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    /**
     * After a failure, page still holds the page that failed, so this retries the same page.
     */
    @Override
    public void onRefresh() {
        // This fetches the current page value with the stored searchQuery.
        fetchNews(searchQuery);
    }

    /**
     * Holds the latest first-page request; NewsListCallback checks it to decide whether a response
     * still applies.
     */
    Call loadCall;

    void loadNews(String searchQuery) {
        showLoading();
        // Each new search starts over from page 1 with paging allowed again.
        page = 1;
        endReached = false;
        // A fresh layout manager is created because the new EndlessScrollListener is bound to this
        // instance.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        newsList.setLayoutManager(layoutManager);
        // Scroll listeners of earlier searches carry their old query.
        newsList.clearOnScrollListeners();
        // The previous first-page call is cancelled, so a late answer cannot replace this one.
        if (loadCall != null) {
            loadCall.cancel();
        }
        // The first page is always requested as "1", regardless of the current page value.
        loadCall = apiService.getNewsList("GET",apiToken, "1", "title, content",
                searchQuery, "created_at", "desc");
        loadCall.enqueue(new NewsListCallback(this,searchQuery));
    }

    // Collects the "message" and "invalid_fields" values of an error body into errorMessages
    public String parseErrorMessages(String jsonString) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        // Only object nodes yield fields below; for any other JSON value the loop does nothing and
        // the builder's current text is returned.
        JsonNode rootNode = mapper.readTree(jsonString);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value","parse: "+"Key: " + field.getKey() + "\tValue:" + field.getValue());
            // The node's toString keeps JSON quoting, so a message of Bad is appended as "Bad"
            // with quotes.
            if (field.getKey().equals("message")){
                errorMessages.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields")){
                // The recursive call writes into the same builder and its return value is not
                // used, after which the raw nested object is appended too. Example:
                // {"message":"Bad","invalid_fields":{"title":"required"}} gives
                // "Bad"{"title":"required"}.
                parseErrorMessages(field.getValue().toString());
                errorMessages.append(field.getValue());
            }
        }
        // Returns the whole builder, including anything appended by earlier calls that were not
        // reset.
        return errorMessages.toString();
    }
}
