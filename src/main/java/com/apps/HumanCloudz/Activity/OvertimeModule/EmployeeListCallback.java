/*
 * Handles the answer to a first-page employee search started by the select-employee screen's
 * refreshEmployees. It fills the list through a fresh adapter or shows the empty-state image. When
 * the server reports more pages, it attaches an EmployeeScrollListener that loads the rest through
 * fetchEmployees. Each answer is matched against the activity's current call so that an older
 * search can't overwrite a newer one.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.overtime.OvertimeEmployeeAdapter;

import java.io.IOException;
import java.util.List;

import app.employee.Employee;
import app.employee.EmployeeResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EmployeeListCallback implements Callback<EmployeeResponse> {
    final OvertimetimeSelectEmployeeActivity activity;
    /**
     * Kept so that later pages, loaded through the scroll listener, use the same search text as
     * the first page.
     */
    final String searchQuery;

    EmployeeListCallback(OvertimetimeSelectEmployeeActivity activity, String searchQuery) {
        this.activity = activity;
        this.searchQuery = searchQuery;
    }

    @Override
    public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
        // An answer to a search the user has since replaced is dropped.
        if (call != activity.call) return;
        // Stops the pull-to-refresh spinner whichever way the response turns out.
        activity.refreshLayout.setRefreshing(false);
        if (response.isSuccessful()) {
            List<Employee> rows = response.body().getResponses().getItems();
            if (rows.isEmpty()) {
                activity.noDataImage.setVisibility(View.VISIBLE);
                activity.employeeList.setVisibility(View.GONE);
            } else {
                activity.noDataImage.setVisibility(View.GONE);
                activity.employeeList.setVisibility(View.VISIBLE);
                // A new adapter replaces the old one, so rows from a previous search are not kept.
                activity.adapter = new OvertimeEmployeeAdapter(activity, activity, activity);
                activity.employeeList.setAdapter(activity.adapter);
                activity.adapter.addItems(rows);
                // page is 1 here, since refreshEmployees resets it. With a last page of 3 the
                // load-more footer appears and scrolling fetches page 2 next; with a last page of
                // 1 neither the footer nor the listener is added.
                if (activity.page < response.body().getResponses().getLastPage()) {
                    activity.adapter.showLoadMore();
                    activity.employeeList.addOnScrollListener(new EmployeeScrollListener(this, activity.layoutManager));
                }
            }
        } else {
            try {
                // Reset because collectErrorMessages appends to this shared buffer.
                activity.errorMessage = new StringBuilder();
                JSONObject jObj = new JSONObject(response.errorBody().string());
                String apiErrorMessage = activity.collectErrorMessages(jObj.toString()).replace("{", "").replace("}", "").replace("\"", "");
                Toast.makeText(activity, Html.fromHtml(apiErrorMessage).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<EmployeeResponse> call, Throwable t) {
        activity.refreshLayout.setRefreshing(false);
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
