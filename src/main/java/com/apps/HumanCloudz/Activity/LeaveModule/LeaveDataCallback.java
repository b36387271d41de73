/*
 * Loads the first page of leave requests for LeaveHistoryActivity and updates that activity's
 * package-visible fields directly. On success it dismisses the loading dialog and refresh spinner,
 * switches between the empty-state image and the list, and installs a new adapter holding the
 * first page. When more pages exist, it also attaches a pagination scroll listener. HTTP errors
 * and transport failures become short toasts; detailed server messages are extracted with the
 * activity's parseErrors.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import app.leave4.LeaveRequest;
import app.leave4.LeaveResponse;

import com.apps.HumanCloudz.adapter.leave.LeaveHistoryAdapter;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the request sent by loadLeaves; the four strings record the search, date
 * range, sort field and order that the request was built with.
 */
class LeaveDataCallback implements Callback<LeaveResponse> {
    final LeaveHistoryActivity activity;
    final String searchQuery;
    final String dateRange;
    final String sortField;
    final String sortOrder;

    LeaveDataCallback(LeaveHistoryActivity activity, String searchQuery, String dateRange, String sortField, String sortOrder) {
        this.activity = activity;
        this.searchQuery = searchQuery;
        this.dateRange = dateRange;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> response) {
        // Checks the activity's current pendingCall rather than the call argument; loadLeaves
        // replaces pendingCall on every reload, so this guards against updating the screen once
        // that call is cancelled.
        if (!activity.pendingCall.isCanceled()) {
            activity.loadingDialog.dismiss();
            activity.swipeRefresh.setRefreshing(false);
            if (response.isSuccessful()) {
                // The data list of the page just fetched; an empty list means no leave matched the
                // applied filters.
                List<LeaveRequest> items = response.body().getResponses().getData();

                if (items.isEmpty()) {
                    activity.noDataImage.setVisibility(View.VISIBLE);
                    activity.historyList.setVisibility(View.GONE);
                } else {
                    activity.noDataImage.setVisibility(View.GONE);
                    activity.historyList.setVisibility(View.VISIBLE);

                    // A fresh adapter is created on every first-page load, so items from an
                    // earlier search or sort are dropped instead of appended to.
                    activity.leaveAdapter = new LeaveHistoryAdapter(activity, activity);
                    activity.historyList.setAdapter(activity.leaveAdapter);
                    activity.leaveAdapter.addItems(items);

                    // page is reset to 1 by loadLeaves, so with lastPage 3 the check 1 < 3 is
                    // true: a progress footer is shown and scrolling may fetch page 2; with
                    // lastPage 1 no listener is added.
                    if (activity.page < response.body().getResponses().getLastPage()) {
                        activity.leaveAdapter.showProgress();
                        activity.historyList.addOnScrollListener(new PaginationListener2(this, activity.layoutManager));
                    }
                }
            } else {
                switch (response.code()) {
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
                            // parseErrors appends into activity.errorBuilder and returns its whole
                            // content, so the builder is replaced first to keep text from an
                            // earlier error out of this message.
                            activity.errorBuilder = new StringBuilder();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            // The parsed text still holds JSON braces and quotes, for example the
                            // quoted message value, so these are stripped before Html.fromHtml
                            // turns any markup or entities into plain text.
                            String errorMessage = activity.parseErrors(jObjError.toString())
                                    .replace("{", "")
                                    .replace("}", "")
                                    .replace("\"", "");

                            Toast.makeText(activity, "error get data : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Call<LeaveResponse> call, Throwable t) {
        // Same cancel guard as onResponse: after a cancellation, no toast is shown and the dialog
        // is left alone.
        if (!activity.pendingCall.isCanceled()) {
            Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
            activity.loadingDialog.dismiss();
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
