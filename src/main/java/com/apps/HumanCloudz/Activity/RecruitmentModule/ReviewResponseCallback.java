/*
 * Handles the reply to a first-page review request from loadFirstPage. It keeps that request's
 * search, date range and sort values so later pages use the same filters. It dismisses the loading
 * dialog and the swipe spinner, then does one of three things. It shows the no-data image, or
 * builds a new adapter, fills it and attaches ReviewPaginationListener when more pages exist, or
 * reports the error by toast or warning dialog.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.recruitment.RecruitmentReviewAdapter;

import java.io.IOException;
import java.util.List;

import app.recruitment.RecruitmentResponse;
import app.recruitment.RecruitmentSchedule;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewResponseCallback implements Callback<RecruitmentResponse> {
    /**
     * The activity whose views and paging fields this callback updates; ReviewPaginationListener
     * also reaches the activity through this field.
     */
    final RecruitmentReviewActivity activity;
    final String search;
    final String dateRange;
    final String sortBy;
    final String sortOrder;

    ReviewResponseCallback(final RecruitmentReviewActivity activity, String search, String dateRange, String sortBy, String sortOrder) {
        this.activity = activity;
        this.search = search;
        this.dateRange = dateRange;
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<RecruitmentResponse> call, Response<RecruitmentResponse> response) {
        List<RecruitmentSchedule> recruitmentScheduleList;
        // Checks the activity's latest first-page call, not the call passed in. If that was
        // canceled, the reply is dropped and only the error body is closed.
        if (!activity.call.isCanceled()) {
            activity.ld.dismiss();
            activity.swipeRefresh.setRefreshing(false);
            if (response.isSuccessful()) {
                recruitmentScheduleList = response.body().getResponses().getData();
                if (recruitmentScheduleList.isEmpty()) {
                    // Show the no-data image
                    activity.noDataImage.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                } else {
                    // Display data on recycler view
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    activity.noDataImage.setVisibility(View.GONE);

                    // A new adapter replaces the old list entirely, so each reload starts from the
                    // first page's items alone.
                    activity.adapter = new RecruitmentReviewAdapter(activity, activity);
                    activity.recyclerView.setAdapter(activity.adapter);
                    activity.adapter.addItems(recruitmentScheduleList);

                    // page is 1 here after loadFirstPage, so with lastPage 1 no load-more row or
                    // scroll listener is added.
                    if (activity.page < response.body().getResponses().getLastPage()) {
                        activity.adapter.showLoadMore();
                        activity.recyclerView.addOnScrollListener(new ReviewPaginationListener(this, activity.layoutManager));
                    }
                }
            } else {
                // Error handler
                //convert error response to string
                switch (response.code()) {
                    // Codes 404, 500 and 429 get fixed messages; any other code has its JSON body
                    // parsed for field errors.
                    case 404:
                        Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                        break;
                    case 500:
                        Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                        break;
                    case 429:
                        Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        try {
                            // parseErrors appends to the shared builder, so it is reset first to
                            // drop text left from an earlier error.
                            activity.sb = new StringBuilder();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            // Braces and quotes left from the JSON text are stripped before
                            // display.
                            String parseMsg = activity.parseErrors(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                            AlertDialogs.showWarningDialog(activity, parseMsg);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }

                }
            }
        } else if (response.errorBody() != null) {
            response.errorBody().close();
        }
    }

    @Override
    public void onFailure(Call<RecruitmentResponse> call, Throwable t) {
        //Error handler
        activity.ld.dismiss();
        // ld is dismissed above even when the call was canceled; the refresh reset and the toast
        // happen only when the latest call was not canceled.
        if (!activity.call.isCanceled()) {
            activity.swipeRefresh.setRefreshing(false);
            Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        }
    }
}
