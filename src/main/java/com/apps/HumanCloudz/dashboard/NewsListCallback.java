/*
 * Handles the answer to the first-page request of a search started by NewsEventFragment.loadNews.
 * On success, it replaces the list's adapter with a new one holding the first page. When more
 * pages exist, it adds a loading footer and an EndlessScrollListener bound to this callback and
 * its query. Empty results switch to the no-data image, and error bodies are parsed into a short
 * toast.
 */
package com.apps.HumanCloudz.dashboard;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.NewsEventAdapter2;

import java.io.IOException;
import java.util.List;

import app.information.InformationItem;
import app.information.InformationResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NewsListCallback implements Callback<InformationResponse> {
    final NewsEventFragment fragment;
    final String searchQuery;
    NewsListCallback(NewsEventFragment newsEventFragment, String searchQuery) {
        this.fragment = newsEventFragment;
        this.searchQuery = searchQuery;
    }

    @Override
    public void onResponse(Call<InformationResponse> call, Response<InformationResponse> response) {

        // The loading dialog is dismissed even when the response is later ignored.
        fragment.loadingDialog.dismiss();
        // Checks the fragment's latest call, not the call passed in.
        if (!fragment.loadCall.isCanceled()) {
            if (response.isSuccessful()) {
                // A successful response is assumed to have a body.
                List<InformationItem> newsList = response.body().getResponses().getData();

                if (!newsList.isEmpty()) {
                    fragment.newsList.setVisibility(View.VISIBLE);
                    fragment.noDataImage.setVisibility(View.GONE);
                    // A new adapter for each search drops any rows of the previous search.
                    fragment.newsAdapter = new NewsEventAdapter2(fragment.getActivity(), fragment);
                    fragment.newsList.setAdapter(fragment.newsAdapter);
                    fragment.newsAdapter.addItems(newsList);

                    // Example: page 1 with last page 3 adds the footer and scroll listener, while
                    // a single page of results adds neither.
                    if (fragment.page < response.body().getResponses().getLastPage()) {
                        fragment.newsAdapter.addLoadingItem();
                        fragment.newsList.addOnScrollListener(new EndlessScrollListener(this, fragment.layoutManager));
                    }
                }else{
                    fragment.newsList.setVisibility(View.GONE);
                    fragment.noDataImage.setVisibility(View.VISIBLE);

                }
            } else {
                try {
                    // parseErrorMessages appends to this builder, so it is reset before each
                    // parse.
                    fragment.errorMessages = new StringBuilder();
                    String errorResponse = response.errorBody().string();
                    JSONObject json = new JSONObject(errorResponse);
                    String errorMessages = fragment.parseErrorMessages(json.toString());
                    // Removing braces and quotes turns "Bad"{"title":"required"} into
                    // Badtitle:required.
                    errorMessages = errorMessages.replace("{","");
                    errorMessages = errorMessages.replace("}","");
                    errorMessages = errorMessages.replace("\"","");
                    Toast.makeText(fragment.getActivity(), "error get data News Event : " + Html.fromHtml(errorMessages).toString(), Toast.LENGTH_SHORT).show();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.getActivity(), "error get data News Event : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<InformationResponse> call, Throwable t) {

        // loadNews cancels the older call after loadingDialog already points to the new search's
        // dialog, so returning here keeps that dialog open and shows no toast.
        if (call.isCanceled()) {
            return;
        }
        fragment.loadingDialog.dismiss();
        Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
    }

}
