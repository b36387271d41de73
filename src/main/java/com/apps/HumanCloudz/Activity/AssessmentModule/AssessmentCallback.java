/*
 * Handles the reply to the first-page request that AssessmentFragment.resetAndLoad sends, and
 * writes straight into the fragment's views and fields. A non-empty page gets a fresh adapter. If
 * more pages follow, it attaches an AssessmentScrollListener that holds this callback, so later
 * pages are fetched with the filters captured here. Failed statuses end in a toast or a warning
 * dialog built from the error body.
 */
package com.apps.HumanCloudz.Activity.AssessmentModule;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.assessments.AssessmentAdapter;

import java.io.IOException;
import java.util.List;

import app.assessment.AssessmentResponse;
import app.assessment.AssessmentReview;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AssessmentCallback implements Callback<AssessmentResponse> {
    final AssessmentFragment fragment;
    /**
     * Search text, date filter and sort settings as they were when page 1 was requested; the
     * scroll listener reads these, so every later page uses the same filters as the first.
     */
    final String searchQuery;
    final String dateFilter;
    final String sortColumn;
    final String sortOrder;

    AssessmentCallback(AssessmentFragment fragment, String searchQuery, String dateFilter, String sortColumn, String sortOrder) {
        this.fragment = fragment;
        this.searchQuery = searchQuery;
        this.dateFilter = dateFilter;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<AssessmentResponse> call, Response<AssessmentResponse> response) {
        // request is the fragment's latest first-page call; if it was cancelled, the reply is
        // dropped and its raw body closed so the connection is released.
        if (!fragment.request.isCanceled()) {
            fragment.swipeRefresh.setRefreshing(false);
            if (response.isSuccessful()) {
                // A successful status is taken to carry a body; the item list alone decides
                // between the empty image and the list.
                List<AssessmentReview> assessmentReviews = response.body().getResponses().getItems();
                if (assessmentReviews.isEmpty()) {
                    fragment.emptyImage.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                } else {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.emptyImage.setVisibility(View.GONE);

                    // A new adapter replaces any earlier one, so a reload starts from an empty
                    // list instead of appending to the old results.
                    fragment.adapter = new AssessmentAdapter(fragment, fragment.getActivity());
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.adapter.addItems(assessmentReviews);

                    // currentPage is 1 here because resetAndLoad sets it before enqueueing; with
                    // lastPage 3, the loading row is shown and scrolling can fetch page 2.
                    if (fragment.currentPage < response.body().getResponses().getLastPage()) {
                        fragment.adapter.showLoadingItem();
                        fragment.recyclerView.addOnScrollListener(new AssessmentScrollListener(this, fragment.layoutManager));
                    }
                }
            } else {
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
                            // parseErrors appends to this fragment-wide builder, so it is emptied
                            // first or messages from an earlier error would be shown again.
                            fragment.errorMessages = new StringBuilder();

                            // Example: a body of
                            // {"message":"Invalid","errors":{"name":["required"]}} comes back from
                            // parseErrors as "Invalid" and "required" on two lines, still quoted;
                            // the replace calls strip the quotes and braces.
                            JSONObject jsonError = new JSONObject(response.errorBody().string());
                            String parsedErrors = fragment.parseErrors(jsonError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                            AlertDialogs.showWarningDialog(fragment.getActivity(), parsedErrors);

                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(fragment.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }

                        break;
                }
            }
        } else {
            response.raw().close();
        }
    }

    @Override
    public void onFailure(Call<AssessmentResponse> call, Throwable t) {
        // Runs for network or conversion failures and stops the refresh spinner regardless of
        // cancellation.
        fragment.swipeRefresh.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
