/*
 * Handles the reply to the first-page loan history request that LoanFormHistoryActivity starts in
 * loadHistory. It closes the loading indicators and then either shows the no-data image or builds
 * a fresh LoanHistoryAdapter with the returned rows. When more pages exist it attaches a
 * HistoryPagingListener that carries this callback's search and sort values. Failed replies become
 * short toasts.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.apps.HumanCloudz.adapter.loan.LoanHistoryAdapter;

import java.io.IOException;
import java.util.List;

import app.hr.loan.ApiResponse;
import app.hr.loan.Loan;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HistoryCallback implements Callback<ApiResponse> {
    final LoanFormHistoryActivity activity;
    /**
     * Query values captured when the request was made; HistoryPagingListener reads them, so later
     * pages keep this search and sort even if the activity's fields change afterwards.
     */
    final String search;
    final String sortColumn;
    final String sortOrder;

    HistoryCallback(LoanFormHistoryActivity loanFormHistoryActivity, final String search, final String sortColumn, final String sortOrder) {
        this.activity = loanFormHistoryActivity;
        this.search = search;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(@NonNull final Call<ApiResponse> call, @NonNull final Response<ApiResponse> response) {
        // Checks the activity's current call rather than the call parameter, so a reply arriving
        // after that call was canceled changes nothing on screen.
        if (!activity.historyCall.isCanceled()){
            activity.progressDialog.dismiss();
            activity.swipeRefresh.setRefreshing(false);

            if (response.isSuccessful()) {
                List<Loan> items = response.body().getResponses().getData();

                if (items.isEmpty()) {
                    activity.noDataImage.setVisibility(View.VISIBLE);
                    activity.historyList.setVisibility(View.GONE);
                } else {
                    activity.noDataImage.setVisibility(View.GONE);
                    activity.historyList.setVisibility(View.VISIBLE);
                    // A new adapter replaces any earlier one, so a reload starts from an empty
                    // list instead of appending to old rows.
                    activity.historyAdapter = new LoanHistoryAdapter(activity, activity);
                    activity.historyList.setAdapter(activity.historyAdapter);
                    activity.historyAdapter.addItems(items);

                    // currentPage is 1 here because loadHistory resets it; with a last page of 3,
                    // for example, 1 < 3 adds a progress footer and the listener that fetches page
                    // 2.
                    if (activity.currentPage < response.body().getResponses().getLastPage()) {
                        activity.historyAdapter.addProgress();
                        activity.historyList.addOnScrollListener(new HistoryPagingListener(HistoryCallback.this, activity.layoutManager));
                    }

                }
            } else {
                String message;
                switch (response.code()) {
                    case 404:
                        message = "Url Not Found";
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        break;
                    case 500:
                        message = "Server Error";
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        break;
                    case 429:
                        message = "Too Many Attempts";
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        try {
                            // parseErrorMessages appends to this shared buffer, so it is emptied
                            // first to keep text from an earlier error out of this toast.
                            activity.messageBuffer = new StringBuilder();

                            JSONObject errorBody = new JSONObject(response.errorBody().string());
                            String errorParsed = activity.parseErrorMessages(errorBody.toString());
                            // Braces and double quotes left from the JSON text are stripped, and
                            // Html.fromHtml turns any markup or entities into plain text.
                            String parsing = errorParsed.replace("{", "")
                                    .replace("}", "")
                                    .replace("\"", "");
                            message = "error get data : " + Html.fromHtml(parsing).toString();
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            message = "error get data : " + response.code();
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(@NonNull final Call<ApiResponse> call, @NonNull final Throwable t) {
        if (!activity.historyCall.isCanceled()){
            Toast.makeText(activity,"No Internet Access", Toast.LENGTH_SHORT).show();

            activity.progressDialog.dismiss();
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
