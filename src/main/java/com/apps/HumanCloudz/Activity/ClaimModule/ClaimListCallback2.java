/*
 * Handles the answer to the claim history request. On success it fills the history list with a new
 * adapter, or shows the no-data image when the list is empty. It adds an EndlessScrollListener
 * built on this callback while more pages remain. On error or failure it shows a toast. The
 * activity's dialog and refresh spinner are closed either way. The query, date range and sort
 * fields are stored for the scroll listener's later fetches.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.claim.ClaimHistoryAdapter;

import java.io.IOException;
import java.util.List;

import app.claim.Claim;
import app.claim.ClaimListResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClaimListCallback2 implements Callback<ClaimListResponse> {

    final ClaimFormHistoryActivity activity;
    final String searchQuery;
    final String dateRange;
    final String sortColumn;
    final String sortOrder;

    ClaimListCallback2(
            ClaimFormHistoryActivity activity,
            String searchQuery,
            String dateRange,
            String sortColumn,
            String sortOrder) {
        this.activity = activity;
        this.searchQuery = searchQuery;
        this.dateRange = dateRange;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<ClaimListResponse> call, Response<ClaimListResponse> response) {
        // Nothing happens while the activity's current claimCall is cancelled, so a cancelled
        // request changes no view and shows no toast.
        if (!activity.claimCall.isCanceled()) {
            activity.dialog.dismiss();
            activity.refreshLayout.setRefreshing(false);
            if (response.isSuccessful()) {
                // A successful response is read without a null check on the body or its responses.
                // An empty data list gives the no-data image instead of the list.
                List<Claim> historyList = response.body().getResponses().getData();
                if (historyList.isEmpty()) {
                    activity.noDataImage.setVisibility(View.VISIBLE);
                    activity.historyList.setVisibility(View.GONE);
                } else {
                    activity.noDataImage.setVisibility(View.GONE);
                    activity.historyList.setVisibility(View.VISIBLE);
                    // Each response builds a new adapter, so the list shows only this response's
                    // claims rather than adding them to earlier ones.
                    activity.historyAdapter = new ClaimHistoryAdapter(activity, activity);
                    activity.historyList.setAdapter(activity.historyAdapter);
                    activity.historyAdapter.addItems(historyList);
                    // For example, with page 1 and lastPage 3, a loading row and a scroll listener
                    // are added. With page 3 of 3, neither is added.
                    if (activity.page < response.body().getResponses().getLastPage()) {
                        activity.historyAdapter.showLoading();
                        activity.historyList.addOnScrollListener(
                                new EndlessScrollListener(this, activity.layoutManager));
                    }
                }
            } else {
                // The codes 404, 500 and 429 get fixed messages. Any other code has its error body
                // read as JSON and parsed.
                switch (response.code()) {
                    case 404:
                        Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                        break;
                    case 500:
                        Toast.makeText(
                                activity,
                                "Server Error",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 429:
                        Toast.makeText(
                                activity,
                                "Too Many Attempts",
                                Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        try {
                            StringBuilder sb = new StringBuilder();
                            activity.errorBuilder = sb;
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String errorData = activity.parseErrors(jObjError.toString());
                            // Braces and double quotes are removed from the parsed text. For
                            // example, {"amount":"required"} would show as amount:required.
                            // Html.fromHtml then turns any markup into plain text.
                            errorData = errorData.replace("{", "")
                                    .replace("}", "")
                                    .replace("\"", "");
                            Toast.makeText(
                                    activity,
                                    "error get data : " + Html.fromHtml(errorData).toString(),
                                    Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            // If the error body can't be read or isn't JSON, the toast shows only
                            // the status code.
                            e.printStackTrace();
                            Toast.makeText(
                                    activity,
                                    "error get data : " + response.code(),
                                    Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ClaimListResponse> call, Throwable t) {
        // The same cancellation check applies here. Every failure Retrofit reports gets the same
        // "No Internet Access" toast.
        if (!activity.claimCall.isCanceled()) {
            Toast.makeText(
                    activity,
                    "No Internet Access",
                    Toast.LENGTH_SHORT)
                    .show();
            // The dialog and spinner are closed on this path as well, so the screen never stays
            // busy after a failure.
            activity.dialog.dismiss();
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
