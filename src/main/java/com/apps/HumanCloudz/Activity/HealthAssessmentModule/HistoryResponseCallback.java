/*
 * Handles the reply to the first-page request that HealthAssessmentHistoryActivity.loadHistory
 * sends. Whatever the outcome, it dismisses the progress dialog and stops the refresh spinner. A
 * successful reply replaces the activity's adapter, shows either the list or the no-data image,
 * and attaches a HistoryScrollListener when more pages exist. Error replies produce a toast chosen
 * by status code. For other codes, the error body goes through the activity's collectMessages. The
 * query values it holds let the scroll listener request later pages with the same query.
 */
package com.apps.HumanCloudz.Activity.HealthAssessmentModule;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.assessment.HealthAssessmentHistoryAdapter;

import java.io.IOException;
import java.util.List;

import app.assessment3.AssessmentResponse;
import app.assessment3.AssessmentScore;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HistoryResponseCallback implements Callback<AssessmentResponse> {
    final HealthAssessmentHistoryActivity activity;
    /**
     * The query captured when the request was made; HistoryScrollListener reads these for every
     * later page.
     */
    final String keyword;
    final String dateRange;
    final String sortColumn;
    final String sortOrder;

    HistoryResponseCallback(HealthAssessmentHistoryActivity activity, String keyword, String dateRange, String sortColumn, String sortOrder) {
        this.activity = activity;
        this.keyword = keyword;
        this.dateRange = dateRange;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<AssessmentResponse> call, Response<AssessmentResponse> response) {
        HistoryScrollListener scrollListener;
        activity.progressDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
        if (response.isSuccessful()) {
            // On a successful reply, the body and its data list are used without null checks.
            List<AssessmentScore> scoreList = response.body().getResponses().getData();
            if (scoreList.isEmpty()) {
                activity.noDataImage.setVisibility(View.VISIBLE);
                activity.historyList.setVisibility(View.GONE);
            } else {
                activity.noDataImage.setVisibility(View.GONE);
                activity.historyList.setVisibility(View.VISIBLE);
                // Each first-page reply gets a brand-new adapter, so items from an earlier query
                // are dropped rather than merged.
                activity.adapter = new HealthAssessmentHistoryAdapter(this.activity, activity);
                activity.historyList.setAdapter(activity.adapter);
                activity.adapter.addItems(scoreList);
                // page is 1 here because loadHistory reset it. If the last page is 3, the footer
                // and scroll listener are added. If it is 1, neither is added and nothing further
                // loads.
                if (activity.page < response.body().getResponses().getLastPage()) {
                    activity.adapter.addLoadingItem();
                    scrollListener = new HistoryScrollListener(this, activity.layoutManager);
                    activity.historyList.addOnScrollListener(scrollListener);
                }

            }
        } else {
            switch (response.code()) {
                case 404:
                    Toast.makeText(this.activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(this.activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(this.activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    // The buffer is replaced first because collectMessages only appends. Example:
                    // a body of {"message":"Invalid"} leaves the buffer holding "Invalid" in
                    // quotes; the braces and quotes are stripped, and Html.fromHtml turns any
                    // entities into text, giving the toast "error get data : Invalid". If reading
                    // or parsing fails, the toast shows the status code instead.
                    try {
                        this.activity.messageBuffer = new StringBuilder();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String Messages = this.activity.collectMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(this.activity, "error get data : " + Html.fromHtml(Messages).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this.activity, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
            }
        }
    }

    /**
     * A transport failure only hides the progress indicators; no message is shown.
     */
    @Override
    public void onFailure(Call<AssessmentResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
    }
}
