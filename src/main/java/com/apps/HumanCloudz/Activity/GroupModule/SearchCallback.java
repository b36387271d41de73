/*
 * Handles the first-page response that fetchGroups requests, working directly on the activity's
 * fields. When the call was not cancelled it closes the progress dialog and the refresh spinner,
 * then either shows the empty-state image, or builds a new adapter with the groups and, if more
 * pages exist, adds a loading row and one EndlessScrollListener. For failed responses, codes 500,
 * 404 and 429 get a short toast, and any other code has its error body parsed through the
 * activity's parseErrors into a warning dialog. The stored searchText and sortBy let the scroll
 * listener request later pages of the same search.
 */
package com.apps.HumanCloudz.Activity.GroupModule;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.group.GroupAdapter;

import app.group2.Group;
import app.group2.GroupResponse;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchCallback implements Callback<GroupResponse>
{
    /**
     * EndlessScrollListener reads these to reach the activity and to repeat the search that
     * produced this page.
     */
    final GroupSearchActivity activity;
    final String searchText;
    final String sortBy;

    SearchCallback(GroupSearchActivity activity, String searchText, String sortBy) {
        this.activity = activity;
        this.searchText = searchText;
        this.sortBy = sortBy;
    }

    @Override
    public void onResponse(Call<GroupResponse> call, Response<GroupResponse> response) {
        // A cancelled call belongs to a replaced search, so the screen is left to the newer
        // request.
        if(!call.isCanceled())
        {
            activity.progressDialog.dismiss();
            activity.swipeRefresh.setRefreshing(false);
            if(response.isSuccessful())
            {
                List<Group> groups = response.body().getResponses().getData();
                if(groups.isEmpty())
                {
                    activity.noDataImage.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                }
                else
                {
                    activity.noDataImage.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.VISIBLE);

                    // A new adapter per first page drops the previous search's items; loadGroups
                    // later appends to this one.
                    activity.adapter = new GroupAdapter(activity, activity, activity);
                    activity.recyclerView.setAdapter(activity.adapter);

                    activity.adapter.addItems(groups);

                    // page is 1 here after the reset in fetchGroups; e.g. lastPage 3 adds a
                    // loading row and a scroll listener, lastPage 1 adds neither.
                    if (activity.page < response.body().getResponses().getLastPage()) {
                        activity.adapter.addLoadingItem();
                        // Clearing first keeps a single paging listener across repeated searches.
                        activity.recyclerView.clearOnScrollListeners();
                        activity.recyclerView.addOnScrollListener(new EndlessScrollListener(this, activity.gridLayoutManager));

                    }
                }

            }
            else
            {
                switch (response.code())
                {
                    case 500:
                        Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                        break;
                    case 404:
                        Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                        break;
                    case 429:
                        Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        try {
                            // parseErrors appends to errorMessage, so it is replaced first to drop
                            // text from earlier errors.
                            activity.errorMessage = new StringBuilder();
                            JSONObject object = new JSONObject(response.errorBody().string());
                            // Braces and quotes left from the JSON text are stripped so the dialog
                            // shows plain messages.
                            String error = activity.parseErrors(object.toString())
                                    .replace("{", "")
                                    .replace("}", "")
                                    .replace("\"", "");
                            AlertDialogs.showWarningDialog(activity, error);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }

    }

    @Override
    public void onFailure(Call<GroupResponse> call, Throwable t) {
        if(!call.isCanceled())
        {
            // Shows a no-internet toast for any transport failure that is not a cancel, and clears
            // both progress indicators.
            Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
            activity.progressDialog.dismiss();
            activity.swipeRefresh.setRefreshing(false);

        }
    }
}
