/*
 * Handles the response to the first-page history request that loadHistory enqueues. On success it
 * gives the activity's list a fresh adapter, or shows the empty-state image when no items come
 * back. When more pages exist, it adds a loading footer and a LeaveHistoryScrollListener that
 * carries this callback's filter values forward. On failure it shows a toast chosen by HTTP status
 * or built from the error body through the activity's parseErrors.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.s4.LeaveOfAbsenceHistoryAdapter;

import java.io.IOException;
import java.util.List;

import app.leave2.LeaveAbsence;
import model.leave.LeaveHistoryResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LeaveHistoryCallback implements Callback<LeaveHistoryResponse> {
    final LeaveOfAbsanceHistoryActivity activity;
    /**
     * These are the filters the request was made with. The scroll listener reuses them for later
     * pages, so every page follows the same search, range and sort.
     */
    final String searchKeyword;
    final String dateRangeParam;
    final String sortColumn;
    final String sortOrder;

    LeaveHistoryCallback(LeaveOfAbsanceHistoryActivity activity, String searchKeyword, String dateRangeParam, String sortColumn, String sortOrder) {
        this.activity = activity;
        this.searchKeyword = searchKeyword;
        this.dateRangeParam = dateRangeParam;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<LeaveHistoryResponse> call, Response<LeaveHistoryResponse> response) {
        // Checks activity.historyCall, the call from the latest loadHistory, not the call
        // parameter. If that call was cancelled, nothing on screen is touched.
        if (!activity.historyCall.isCanceled()) {
            // Both spinners stop before the body is read, so they end on success and on error
            // alike.
            activity.mProgressDialog.dismiss();
            activity.refreshLayout.setRefreshing(false);
            if (response.isSuccessful()) {
                List<LeaveAbsence> results = response.body().getData().getItems();
                if (results.isEmpty()) {
                    activity.noDataImage.setVisibility(View.VISIBLE);
                    activity.historyList.setVisibility(View.GONE);
                } else {
                    activity.noDataImage.setVisibility(View.GONE);
                    activity.historyList.setVisibility(View.VISIBLE);
                    // Each first-page response gets a new adapter, so a reload replaces the old
                    // rows instead of appending to them.
                    activity.historyAdapter = new LeaveOfAbsenceHistoryAdapter(activity, activity);
                    activity.historyList.setAdapter(activity.historyAdapter);
                    activity.historyAdapter.addItems(results);
                    // loadHistory sets currentPage to 1 before enqueueing, so this asks whether
                    // more than one page exists. For example, lastPage 3 gives 1 < 3, so the
                    // footer shows and the listener will fetch page 2.
                    if (activity.currentPage < response.body().getData().getLastPage()) {
                        activity.historyAdapter.showProgress();
                        activity.historyList.addOnScrollListener(new LeaveHistoryScrollListener(this, activity.layoutManager));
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
                            // parseErrors appends to this shared builder, so it is replaced first
                            // to keep text from an earlier failure out of the toast.
                            activity.errorMessages = new StringBuilder();
                            JSONObject mainO = new JSONObject(response.errorBody().string());
                            // Braces and double quotes are stripped from the collected text, then
                            // Html.fromHtml turns any markup or entities into plain characters.
                            String errorContent = (activity.parseErrors(mainO.toString()).replace("{", "")).replace("}", "").replace("\"", "");
                            Toast.makeText(activity, "error get data : " + Html.fromHtml(errorContent).toString(), Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            // When the body is not JSON or cannot be read, the toast falls back to
                            // the numeric status.
                            Toast.makeText(activity, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Call<LeaveHistoryResponse> call, Throwable t) {
        if (!activity.historyCall.isCanceled()) {
            // Any transport-level failure is reported as lost connectivity.
            Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
            activity.mProgressDialog.dismiss();
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
