/*
 * Shows a list of news and events that is searched on the server as the user types.
 * onActivityCreated wires the RecyclerView and the search box, creates the API service and reads
 * the stored API token. onResume starts an unfiltered load, and each text change starts a filtered
 * one. Each successful response replaces the adapter with the new results. The in-flight request
 * is cancelled whenever a newer search starts, the fragment pauses or the fragment is destroyed.
 */
package app.hr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.information.InformationItem;
import app.information.InformationResponse;
import app.news.DashboardNewsFactory;
import app.news.DashboardNewsService;

import com.apps.HumanCloudz.adapter.NewsEventAdapter;
import com.humancloudz.hci.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsEventsFragment extends Fragment{

    RecyclerView recyclerView;
    DashboardNewsService apiService;

    SearchView searchView;

    SharedPreferences preferences;
    String apiToken;
    LinearLayoutManager layoutManager;

    /**
     * Null until the first searchNews call; onResume makes that call, so it is set before onPause
     * or onDestroy use it.
     */
    Call request;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news_and_events, container, false);
        return view;

    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView = getActivity().findViewById(R.id.rv_news_event);
        searchView = getActivity().findViewById(R.id.sv_news_event);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        apiService = DashboardNewsFactory.create(getContext());

        preferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // An empty token is sent when none is stored.
        apiToken = preferences.getString("api_token", "");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; searching
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke starts a new request, and searchNews cancels the one before it.
                searchNews(newText);
                return true;
            }
        });
    }

    /**
     * Each call cancels and replaces request, so only the latest call stays in flight for
     * onPause and onDestroy to cancel.
     */
    void searchNews(String keyword) {
        if (request != null) {
            request.cancel();
        }
        // Only the keyword varies between calls; the other arguments are passed exactly as
        // written.
        request = apiService.getNewsList("GET", apiToken, "1", "title, content",
                keyword, "undefined", "undefined");

        request.enqueue(new Callback<InformationResponse>() {
            @Override
            public void onResponse(Call<InformationResponse> call, Response<InformationResponse> response) {
                // A failed status or empty body leaves the list that is currently shown.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                List<InformationItem> newsItem = response.body().getResponses().getData();

                // A new adapter is built for each response, replacing the whole list.
                NewsEventAdapter adapter = new NewsEventAdapter(newsItem, getActivity());

                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<InformationResponse> call, Throwable t) {
                // Cancelling a call makes Retrofit invoke onFailure; this check keeps the toast
                // from showing for the cancels in searchNews, onPause and onDestroy.
                if (!call.isCanceled()) {
                    Toast.makeText(getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads with an empty keyword on every resume, including the first display.
        searchNews("");
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the pending request while the fragment is not visible; onResume starts a fresh
        // one.
        request.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        request.cancel();
    }
}
