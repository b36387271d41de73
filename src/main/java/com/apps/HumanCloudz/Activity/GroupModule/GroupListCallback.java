/*
 * Handles the page-one response sent by GroupListActivity.refreshGroups and writes straight into
 * the activity's fields. It closes the progress dialog and the refresh spinner, then shows either
 * the empty-state image or a new adapter filled with the groups. When more pages exist, it
 * installs a GroupListScrollListener that carries this callback's search text and sort into later
 * loadGroups calls. Error statuses become toasts or a warning dialog.
 */
package com.apps.HumanCloudz.Activity.GroupModule;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.group.GroupListAdapter;

import java.io.IOException;
import java.util.List;

import app.socialgroup.SocialGroup;
import app.socialgroup.SocialGroupResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

class GroupListCallback implements Callback<SocialGroupResponse> {

    final GroupListActivity activity;
    /**
     * The filter and sort this page was requested with; kept so that next-page loads use the same
     * ones.
     */
    final String searchText;
    final String sortBy;

    GroupListCallback(GroupListActivity activity, String searchText, String sortBy) {
        this.activity = activity;
        this.searchText = searchText;
        this.sortBy = sortBy;
    }

    @Override
    public void onResponse(Call<SocialGroupResponse> call, Response<SocialGroupResponse> response) {
        // While the activity's current group call is canceled, the response is ignored entirely,
        // including the dialog and spinner.
        if (activity.groupCall.isCanceled())
            return;
        activity.progressDialog.dismiss();
        activity.swipeRefresh.setRefreshing(false);
        if (response.isSuccessful()){
            List<SocialGroup> groups = response.body().getPayload().getData();
            if (groups.isEmpty()){
                activity.noDataImage.setVisibility(View.VISIBLE);
                activity.groupRecycler.setVisibility(View.GONE);
            }else {
                activity.noDataImage.setVisibility(View.GONE);
                activity.groupRecycler.setVisibility(View.VISIBLE);
                // A new adapter replaces the old one on each page-one result, so rows from an
                // earlier search are not kept.
                activity.groupAdapter = new GroupListAdapter(activity,activity,activity);
                activity.groupRecycler.setAdapter(activity.groupAdapter);
                activity.groupAdapter.addItems(groups);

                // activity.page is 1 here after the reset in refreshGroups. For example, a last
                // page of 3 shows the load-more row and attaches a single listener, because older
                // ones are cleared first; a last page of 1 attaches none, so no further pages are
                // requested.
                if (activity.page < response.body().getPayload().getLastPage()){
                    activity.groupAdapter.showLoadMore();
                    activity.groupRecycler.clearOnScrollListeners();
                    activity.groupRecycler.addOnScrollListener(new GroupListScrollListener(this, activity.gridLayoutManager));
                }
            }
        }else {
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
                        // Reset because extractMessages appends to the activity's shared builder.
                        activity.errorBuilder   = new StringBuilder();
                        String errorMsg = null;
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        errorMsg = jObjError.toString();
                        errorMsg = activity.extractMessages(errorMsg);
                        errorMsg = errorMsg.replace("{", "");
                        errorMsg = errorMsg.replace("}", "");
                        errorMsg = errorMsg.replace("\"", "");

                        AlertDialogs.showWarningDialog(activity, errorMsg);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                    }
            }
        }

    }

    @Override
    public void onFailure(Call<SocialGroupResponse> call, Throwable t) {
        // Canceled calls end silently; any other failure is reported as having no internet access.
        if (call.isCanceled())
            return;
        Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
        activity.swipeRefresh.setRefreshing(false);
    }
}
