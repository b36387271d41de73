/*
 * Handles the reply to a first-page request for the overtime history list and updates the
 * activity's views directly. On success it either shows the empty-state image or builds a fresh
 * adapter. When more pages exist it also adds a load-more row and a LoadMoreListener. It keeps the
 * filter values of the request so that later pages are fetched with the same search, date range
 * and sort. Errors become short toasts, and a generic error body is turned into readable text
 * through the activity's collectErrorMessages.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.apps.HumanCloudz.adapter.overtime.OvertimeHistoryAdapter;

import java.io.IOException;
import java.util.List;

import app.overtime.EmployeeResponse;
import app.overtime.Overtime;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HistoryCallback implements Callback<EmployeeResponse> {
    /**
     * Filter values of the first-page request, read later by LoadMoreListener so every following
     * page uses the same query.
     */
    final String search;
    final String dateRange;
    final String sortColumn;
    final String sortOrder;
    final OvertimeFormHistoryActivity activity;

    HistoryCallback(OvertimeFormHistoryActivity activity,
                    String search,
                    String dateRange,
                    String sortColumn,
                    String sortOrder) {
        this.activity   = activity;
        this.search     = search;
        this.dateRange  = dateRange;
        this.sortColumn = sortColumn;
        this.sortOrder  = sortOrder;
    }

    @Override
    public void onResponse(@NonNull Call<EmployeeResponse> call, @NonNull Response<EmployeeResponse> response) {

        // Acts only while the activity's current first-page call is not canceled. onFailure
        // checks whether its own call was canceled.
        if (!activity.pendingCall.isCanceled()) {
            activity.loadingDialog.dismiss();
            activity.refreshLayout.setRefreshing(false);

            if (response.isSuccessful()) {
                // These are the items of page 1, because loadHistory resets pageNumber to 1 before
                // sending the request this callback answers.
                List<Overtime> historyItems = response.body().getResponses().getData();
                if (historyItems.isEmpty()) {
                    activity.noDataView.setVisibility(View.VISIBLE);
                    activity.historyList.setVisibility(View.GONE);
                } else {
                    activity.noDataView.setVisibility(View.GONE);
                    activity.historyList.setVisibility(View.VISIBLE);
                    // A new adapter is built for each first-page reply, so reloading replaces the
                    // old rows instead of appending to them.
                    activity.adapter = new OvertimeHistoryAdapter(activity, activity);
                    activity.historyList.setAdapter(activity.adapter);
                    activity.adapter.addItems(historyItems);
                    // pageNumber is 1 here. With lastPage 3, 1 < 3 adds the load-more row and a
                    // scroll listener. With lastPage 1, neither is added, so nothing ever asks for
                    // page 2.
                    if (activity.pageNumber <
                            response.body().getResponses().getLastPage()) {
                        activity.adapter.addLoadMoreItem();
                        activity.historyList.addOnScrollListener(new LoadMoreListener(this, activity.layoutManager));
                    }
                }
            } else {
                // 404, 500 and 429 get fixed messages. Every other status tries to show the
                // message carried in the error body.
                switch (response.code()) {
                    case 404:
                        Toast.makeText(activity, "Url Not Found",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 500:
                        Toast.makeText(activity, "Server Error",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 429:
                        Toast.makeText(activity, "Too Many Attempts",
                                Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        try {
                            //use the error
                            activity.errorBuilder = new StringBuilder();
                            // errorBuilder was reset just above because collectErrorMessages only
                            // appends to it. Braces and quotes are then stripped, and
                            // Html.fromHtml turns any markup into plain text before it is shown.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String errorResponse = Html.fromHtml(activity.collectErrorMessages(jObjError.toString())
                                    .replace("{", "").replace("}", "").replace("\"", "")).toString();
                            Toast.makeText(activity, "error get data : " + errorResponse, Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                }
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<EmployeeResponse> call, @NonNull final Throwable t) {

        // A canceled call stays silent. Any other failure is reported as no connection and stops
        // both progress indicators.
        if (!call.isCanceled()) {
            Toast.makeText(activity, "No Internet Access",
                    Toast.LENGTH_SHORT).show();
            activity.loadingDialog.dismiss();
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
