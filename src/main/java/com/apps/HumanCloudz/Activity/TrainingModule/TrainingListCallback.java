/*
 * Handles the response to the first-page request made by TrainingActivity.loadFirstPage. It keeps
 * the query values it was created with so the TrainingPagingScrollListener it attaches can ask for
 * later pages with the same search and sort. On success it shows either the no-data image or the
 * list; on an error status it shows a warning dialog, parsing the error body for every status
 * other than 404, 500 and 429.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;

import java.io.IOException;
import java.util.List;

import app.training.model.ApiResponse;
import app.training.model.Training;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TrainingListCallback implements Callback<ApiResponse> {

    /**
     * Activity whose paging fields, views and adapter this callback reads and updates.
     */
    final TrainingActivity trainingActivity;
    final String searchKeyword;
    final String dateFilter;
    final String sortColumn;
    final String sortOrder;

    TrainingListCallback(TrainingActivity trainingActivity, String searchKeyword, String dateFilter, String sortColumn, String sortOrder) {
        this.trainingActivity = trainingActivity;
        this.searchKeyword = searchKeyword;
        this.dateFilter = dateFilter;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

        // Checks the activity's current request, not the call passed in; when that one was
        // cancelled, the raw response is closed and no view is touched.
        if (!this.trainingActivity.request.isCanceled()) {
            this.trainingActivity.loadingDialog.dismiss();
            this.trainingActivity.refreshLayout.setRefreshing(false);

            if (response.isSuccessful()) {

                List<Training> list = response.body().getResponses().getData();
                if (list.isEmpty()) {
                    this.trainingActivity.noDataImage.setVisibility(View.VISIBLE);
                    this.trainingActivity.recyclerView.setVisibility(View.GONE);
                } else {
                    this.trainingActivity.recyclerView.setVisibility(View.VISIBLE);
                    this.trainingActivity.noDataImage.setVisibility(View.GONE);
                    this.trainingActivity.recyclerView.setAdapter(this.trainingActivity.adapter);
                    this.trainingActivity.adapter.addAll(list);
                    // page is 1 after loadFirstPage, so with lastPage 1 no load-more row or scroll
                    // listener is added, and with lastPage 3 both are.
                    if (this.trainingActivity.page < response.body().getResponses().getLastPage()) {
                        this.trainingActivity.adapter.showLoadMore();
                        // The listener shares this callback's query values and the activity's
                        // current layout manager.
                        this.trainingActivity.recyclerView.addOnScrollListener(new TrainingPagingScrollListener(this, this.trainingActivity.layoutManager));
                    }
                }

            } else {

                switch (response.code()) {
                    case 404:
                        AlertDialogs.showWarningDialog(this.trainingActivity, "Url Not Found");
                        break;
                    case 500:
                        AlertDialogs.showWarningDialog(this.trainingActivity, "Server Error");
                        break;
                    case 429:
                        AlertDialogs.showWarningDialog(this.trainingActivity, "Too Many Attempts");
                        break;
                    default:
                        try {
                            // Cleared first because parseErrors appends to this shared buffer.
                            trainingActivity.errorMessage = new StringBuilder();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String finalErrText = trainingActivity.parseErrors(jObjError.toString());
                            // Strips the braces and quotes left from the JSON text, so "Invalid"
                            // becomes Invalid.
                            finalErrText = finalErrText.replace("{", "").replace("}", "").replace("\"", "");
                            AlertDialogs.showWarningDialog(this.trainingActivity, finalErrText);
                        } catch (JSONException | IOException IO) {
                            // A body that cannot be read or is not a JSON object falls back to the
                            // generic message.
                            IO.printStackTrace();
                            AlertDialogs.showWarningDialog(this.trainingActivity, "Server Error");
                        }
                        break;
                }

            }
        } else {
            response.raw().close();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {

        // Any transport failure, not only a lost connection, ends the loading state and shows the
        // same toast.
        this.trainingActivity.loadingDialog.dismiss();
        this.trainingActivity.refreshLayout.setRefreshing(false);
        Toast.makeText(this.trainingActivity, "No Internet Access", android.widget.Toast.LENGTH_SHORT).show();

    }

}
