/*
 * Handles the reply to the first-page review request that the fragment's reloadReviews starts. On
 * success it shows either the empty image or a new adapter holding the page's items. When more
 * pages remain, it adds a loading row and a scroll listener that fetches later pages with the
 * filters saved in this callback. Codes 404, 500 and 429 get fixed toasts. Any other error body is
 * turned into a warning dialog through the fragment's parseErrors, which writes into the
 * fragment's shared errorBuilder.
 */
package com.apps.HumanCloudz.Activity.AssessmentModule;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.assessments.ReviewAdapter;

import java.io.IOException;
import java.util.List;

import app.assessment2.AssessmentDetail;
import app.assessment2.AssessmentPageResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewCallback implements Callback<AssessmentPageResponse> {
    /**
     * The fragment whose views, paging state and adapter this callback updates directly.
     */
    final ReviewListFragment fragment;
    /**
     * These four filters are copied at request time, so the scroll listener asks for later pages
     * with the same search, date range and sort as page 1, even after the fragment's own fields
     * change.
     */
    final String searchQuery;
    final String dateFilter;
    final String sortField;
    final String sortOrder;

    ReviewCallback(ReviewListFragment fragment, String searchQuery, String dateFilter, String sortField, String sortOrder) {
        this.fragment = fragment;
        this.searchQuery = searchQuery;
        this.dateFilter = dateFilter;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<AssessmentPageResponse> call, Response<AssessmentPageResponse> response) {
        // Only the fragment's current first-page call is checked here. If it has been cancelled,
        // the reply is dropped and its raw response closed in the else branch.
        if(!fragment.call.isCanceled()) {
            fragment.swipeRefresh.setRefreshing(false);
            if (response.isSuccessful()) {
                // The page's items sit two levels down, in the response body's responses object.
                List<AssessmentDetail> items = response.body().getResponses().getData();
                // An empty first page hides the list and shows the no-data image instead.
                if(items.isEmpty()) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                }
                else {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.emptyView.setVisibility(View.GONE);
                    // A new adapter replaces any earlier one, so the list holds only this page's
                    // items rather than adding them to a previous search's results.
                    fragment.adapter = new ReviewAdapter(fragment, fragment.getActivity());
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.adapter.addItems(items);
                    // reloadReviews sets page to 1 before enqueueing, so this asks whether the
                    // server has more than one page. For example, a last page of 3 gives 1 < 3,
                    // which adds the loading row and listener; a last page of 1 adds neither.
                    if(fragment.page < response.body().getResponses().getLastPage()) {
                        fragment.adapter.showLoadingItem();
                        // The listener gets the layout manager that reloadReviews just installed,
                        // so it follows the list's current scroll position.
                        fragment.recyclerView.addOnScrollListener(new ReviewScrollListener(this, fragment.layoutManager));
                    }
                }
            } else {
                // Codes without their own case fall to default, where the error body is parsed for
                // server messages.
                switch (response.code()) {
                    case 404:
                        Toast.makeText(fragment.getActivity(), "Url Not Found", Toast.LENGTH_SHORT).show();
                        break;
                    case 500:
                        Toast.makeText(fragment.getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
                        break;
                    case 429:
                        Toast.makeText(fragment.getActivity(), "Too Many Attempts", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        try {
                            // parseErrors appends to this builder rather than creating its own, so
                            // it is replaced here to keep text from an earlier error out of the
                            // dialog.
                            fragment.errorBuilder = new StringBuilder();
                            JSONObject errorJson = new JSONObject( response.errorBody().string() );
                            // parseErrors keeps JSON quoting, so braces and quotes are stripped
                            // for display. A collected value "Required" shows as Required.
                            String error = fragment.parseErrors( errorJson.toString() ) .replace("{", "") .replace("}", "") .replace("\"", "");
                            AlertDialogs.showWarningDialog(fragment.getActivity(), error);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(fragment.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }
        else {
            // The body is never read on this path, so the raw response is closed to release its
            // connection.
            response.raw().close();
        }
    }

    @Override
    public void onFailure(Call<AssessmentPageResponse> call, Throwable t) {
        // A cancelled request, or one whose fragment is detached, is ignored. Any other transport
        // failure is reported as having no internet access.
        if (call.isCanceled() || fragment.getActivity() == null) {
            return;
        }
        fragment.swipeRefresh.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
