/*
 * Handles the answer to the first-page review request that the fragment enqueues. On success it
 * builds a new adapter and fills it with the returned items, or shows the empty-state image when
 * there are none. When more pages exist, it shows the load-more row and attaches a scroll listener
 * built from this callback and the fragment's layout manager. HTTP 404, 429 and 500 map to fixed
 * warning dialogs, and other codes have their error body turned into dialog text by the fragment's
 * parseErrorMessage. It reads and writes the fragment's package-visible fields directly, so
 * loadReviews must set reviewCall, page and layoutManager before enqueueing it.
 */
package com.apps.HumanCloudz.review.training;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.TrainingModule.TrainingReviewAdapter;

import java.io.IOException;
import java.util.List;

import app.training.review.ReviewAssignment;
import app.training.review.ReviewResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewLoadCallback implements Callback<ReviewResponse> {

    /**
     * Search, date range and sort values of the load that created this callback. They travel with
     * it into the scroll listener built below.
     */
    final ReviewTrainingFragment fragment;
    final String searchQuery;
    final String dateRangeFilter;
    final String sortColumn;
    final String sortOrder;

    ReviewLoadCallback(ReviewTrainingFragment fragment, String search, String dateRange, String column, String order) {
        this.fragment = fragment;
        searchQuery = search;
        dateRangeFilter = dateRange;
        sortColumn = column;
        sortOrder = order;
    }

    @Override
    public void onResponse(Call<ReviewResponse> call, Response<ReviewResponse> response) {

        // Checks the fragment's current reviewCall, not the call argument; when that call is
        // cancelled, the views are left alone and only the raw response is closed.
        if (!fragment.reviewCall.isCanceled()) {

            fragment.progressBar.setVisibility(View.GONE);
            fragment.swipeRefresh.setRefreshing(false);

            if (response.isSuccessful()) {

                List<ReviewAssignment> items = response.body().getResponses().getData();

                if (items.isEmpty()) {
                    fragment.noDataImage.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                } else {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.noDataImage.setVisibility(View.GONE);

                    // A new adapter is built for each first-page answer, so items from an earlier
                    // search or sort are not kept; the fragment fills the first and third
                    // constructor arguments.
                    fragment.reviewAdapter = new TrainingReviewAdapter(fragment, fragment.getActivity(), fragment);
                    fragment.recyclerView.setAdapter(fragment.reviewAdapter);

                    fragment.reviewAdapter.addItems(items);

                    // page was reset to 1 by loadReviews; with a last page of 3 the load-more row
                    // and listener are added, with a last page of 1 neither is.
                    if (fragment.page < response.body().getResponses().getLastPage()) {
                        fragment.reviewAdapter.showLoadMore();
                        fragment.recyclerView.addOnScrollListener(new EndlessScrollListener2(this, fragment.layoutManager));
                    }

                }

            } else {
                switch (response.code()) {
                    case 404:
                        AlertDialogs.showWarningDialog(fragment.getActivity(), "Url Not Found");
                        break;
                    case 429:
                        AlertDialogs.showWarningDialog(fragment.getActivity(), "Too Many Attempts");
                        break;
                    case 500:
                        AlertDialogs.showWarningDialog(fragment.getActivity(), "Server Error");
                        break;
                    default:
                        try {
                            // Reset the accumulated error message before parsing
                            fragment.errorBuilder = new StringBuilder();

                            // The error body is read as text once, parsed as JSON and written back
                            // to text for parseErrorMessage; invalid JSON or a read error falls to
                            // the Server Error dialog.
                            JSONObject errorJson = new JSONObject(response.errorBody().string());

                            // Strips the braces and the quotes that the JSON text of the message
                            // still carries, so a message of "Invalid" shows as Invalid.
                            String message = fragment.parseErrorMessage(errorJson.toString()).replace("{","").replace("}","").replace("\"","");

                            // show alert dialog message
                            AlertDialogs.showWarningDialog(fragment.getActivity(), message);

                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            AlertDialogs.showWarningDialog(fragment.getActivity(), "Server Error");
                        }

                }
            }

        } else {
            response.raw().close();
        }

    }

    @Override
    public void onFailure(Call<ReviewResponse> call, Throwable t) {
        // A call cancelled by loadReviews ends here; returning early leaves alone the spinner that
        // the newer load has just shown.
        if (call.isCanceled()) {
            return;
        }
        fragment.progressBar.setVisibility(View.GONE);
        fragment.swipeRefresh.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
    }

}
