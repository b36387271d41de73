/*
 * Handles the reply to resetAndLoad's first-page request. A successful reply with data installs a
 * new adapter with those items; if more pages exist, it also adds a loading row and a
 * PaginationScrollListener. An empty list shows the no-data image instead. An error body is
 * flattened by parseErrors into a toast, and any failure shows the reload panel. The search and
 * sort given to the constructor are passed on to later pages.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime.History;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.attendance.AttendanceHistoryAdapter;

import java.io.IOException;
import java.util.List;

import m.attendance.Attendance;
import m.attendance.PagedResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback implements Callback<PagedResponse> {

    final HistoryAbsenceNewActivity activity;
    final String searchParam;
    final String sortColumnParam;
    final String sortOrderParam;

    ResponseCallback(HistoryAbsenceNewActivity activity,String searchParam ,String sortColumnParam,String sortOrderParam) {
        this.activity = activity;
        this.searchParam = searchParam;
        this.sortColumnParam = sortColumnParam;
        this.sortOrderParam = sortOrderParam;
    }

    @Override
    public void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
        // This checks the activity's latest call rather than the call passed in, so a reply is
        // dropped whenever the most recent request has been cancelled.
        if (activity.currentCall.isCanceled()) {
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        activity.swipeRefresh.setRefreshing(false);

        if (response.isSuccessful()) {
            final List<Attendance> attendances = response.body().getResponses().getData();
            if (attendances.isEmpty()) {
                activity.noDataImage.setVisibility(View.VISIBLE);
                activity.reloadLayout.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.GONE);
            } else {
                activity.noDataImage.setVisibility(View.GONE);
                activity.reloadLayout.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.adapter = new AttendanceHistoryAdapter(activity, activity, activity.attendanceModule);
                activity.recyclerView.setAdapter(activity.adapter);
                activity.adapter.addItems(attendances);
                // page is still 1 here because resetAndLoad set it before enqueueing. With a last
                // page of 1, no loading row or scroll listener is added.
                if (activity.page < response.body().getResponses().getLastPage()) {
                    activity.adapter.addLoading();
                    activity.recyclerView.addOnScrollListener(new PaginationScrollListener(this,activity.layoutManager));
                }
            }
        } else {
            try {
                // parseErrors appends to errorBuilder, so it is replaced first to drop text left
                // from an earlier error. Braces and quotes are then removed, and the rest is read
                // as HTML for the toast.
                activity.errorBuilder = new StringBuilder();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                String html = activity.parseErrors(jObjError.toString());
                html = html.replace("{", "");
                html = html.replace("}", "");
                html = html.replace("\"", "");
                Toast.makeText(activity, "error get data : " + Html.fromHtml(html).toString(),
                        Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
            activity.reloadLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<PagedResponse> call, Throwable t) {
        // A cancelled call shows nothing. Otherwise the spinners stop and the reload panel offers
        // a retry.
        if (call.isCanceled()) {
            return;
        }
        Toast.makeText(activity, "Error Internet Connection :" + t.getMessage(), Toast.LENGTH_SHORT).show();
        activity.swipeRefresh.setRefreshing(false);
        activity.progressBar.setVisibility(View.GONE);
        activity.reloadLayout.setVisibility(View.VISIBLE);

    }
}
