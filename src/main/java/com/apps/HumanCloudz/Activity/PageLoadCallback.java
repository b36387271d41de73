/*
 * Handles the reply to the first-page request made by loadFirstPage and ignores it once
 * callHistory is cancelled. It stops the spinners, then shows one of three outcomes: the empty
 * image, a new adapter filled with page 1, or the reload layout with a toast built by
 * parseErrorMessage. It keeps the query and sort it was created with for ScrollPaginationListener,
 * which it attaches when more pages remain.
 */
package com.apps.HumanCloudz.Activity;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.HistoryAbsenceAdapter;

import java.io.IOException;
import java.util.List;

import m.attendance.Attendance;
import m.attendance.PagedResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PageLoadCallback implements Callback<PagedResponse> {
    final String query, sortColumn, sortOrder;
    final HistoryAbsenceActivity activity;

    PageLoadCallback(HistoryAbsenceActivity activity, String query, String sortColumn, String sortOrder) {
        this.activity = activity;
        this.query = query;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {

        // Checks callHistory, the latest first-page call, rather than the call passed in.
        if (activity.callHistory.isCanceled()) return;
        activity.progressBar.setVisibility(View.GONE);
        activity.swipeRefreshLayout.setRefreshing(false);
        if (response.isSuccessful()) {
            // A successful response is expected to carry a body.
            List<Attendance> absenceHistory = response.body().getResponses().getData();
            if (absenceHistory.isEmpty()) {
                activity.noDataView.setVisibility(View.VISIBLE);
                activity.reloadLayout.setVisibility(View.GONE);
                activity.historyList.setVisibility(View.GONE);
            }else{
                activity.noDataView.setVisibility(View.GONE);
                activity.reloadLayout.setVisibility(View.GONE);
                activity.historyList.setVisibility(View.VISIBLE);
                // Each first-page reply replaces the adapter, dropping the rows of earlier loads.
                activity.adapter = new HistoryAbsenceAdapter(activity, activity, activity.attendanceModule);
                activity.historyList.setAdapter(activity.adapter);
                activity.adapter.addItems(absenceHistory);

                System.out.println("_TR pageAbsen : " + activity.pageAbsen);
                System.out.println("_TR getLastPage : " + response.body().getResponses().getLastPage());
                // Example: pageAbsen 1 with lastPage 4 shows the load-more row and adds a scroll
                // listener, while a single-page result adds neither.
                if (activity.pageAbsen < response.body().getResponses().getLastPage()) {
                    activity.adapter.showLoadMore();
                    activity.historyList.addOnScrollListener(new ScrollPaginationListener(PageLoadCallback.this, activity.linearLayoutManager));
                }
            }
        } else {
            try {
                // Uses a fresh builder so parseErrorMessage starts from empty text; braces and
                // quotes are then stripped from its output.
                activity.strBuilder = new StringBuilder();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                String err = activity.parseErrorMessage(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                Toast.makeText(activity, "error get data : " + Html.fromHtml(err).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
            activity.reloadLayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onFailure(Call<PagedResponse> call, Throwable th) {
        if (activity.callHistory.isCanceled()) return;
        Toast.makeText(activity, "Error Internet Connection :" + th.getMessage(), Toast.LENGTH_SHORT).show();
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.progressBar.setVisibility(View.GONE);
        activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
