/*
 * Handles the page-1 response started by loadHistory and keeps that query's filters, so the scroll
 * listener it attaches can fetch later pages with the same criteria. Unless historyCall is
 * canceled, it dismisses the loading dialog and stops the refresh spinner. It then shows either
 * the no-data image or a new adapter filled with the first page. HTTP errors become warning
 * dialogs, and failures become a toast.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.history.WeldaVioHistoryAdapter;

import java.io.IOException;
import java.util.List;

import app.weldavio.WeldaVioRequest;
import app.weldavio.WeldaVioResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WeldaVioHistoryCallback implements Callback<WeldaVioResponse> {
    /**
     * Filters copied at request time, so later pages keep this query's criteria even if the dialog
     * changes the active filters.
     */
    final WeldaVioHistoryActivity activity;
    final String searchText;
    final String dateFilter;
    final String sortColumn;
    final String sortOrder;


    WeldaVioHistoryCallback(WeldaVioHistoryActivity weldaVioHistoryActivity, String searchTerms, String filterTerms, String sortTerms, String orderTerms) {

        activity = weldaVioHistoryActivity;
        searchText = searchTerms;
        dateFilter = filterTerms;
        sortColumn = sortTerms;
        sortOrder = orderTerms;
    }

    @Override
    public void onResponse(Call<WeldaVioResponse> call, Response<WeldaVioResponse> response) {
        // Checks the activity's latest page-1 call, not the call passed in.
        if(!activity.historyCall.isCanceled()) {
            JSONObject jObjError;
            activity.progressDialog.dismiss();
            activity.swipeRefresh.setRefreshing(false);
            if (response.isSuccessful()) {
                List<WeldaVioRequest> queryList = response.body().getResponses().getData();
                if (queryList.isEmpty()) {
                    activity.noDataImage.setVisibility(View.VISIBLE);
                    activity.historyList.setVisibility(View.GONE);
                } else {
                    activity.noDataImage.setVisibility(View.GONE);
                    activity.historyList.setVisibility(View.VISIBLE);
                    // A new adapter replaces any earlier one, so previously appended pages are
                    // dropped.
                    activity.historyAdapter = new WeldaVioHistoryAdapter(activity, activity);
                    activity.historyList.setAdapter(activity.historyAdapter);
                    activity.historyAdapter.addItems(queryList);
                    // pageNumber is 1 here, as loadHistory set it. With a last page of 4, the
                    // footer is shown and a scroll listener is added using the layout manager from
                    // loadHistory.
                    if (activity.pageNumber < response.body().getResponses().getLastPage()) {
                        activity.historyAdapter.showFooter();
                        activity.historyList.addOnScrollListener(new WeldaVioHistoryScrollListener(this, activity.layoutManager));
                    }
                }
            } else {
                // Three status codes get fixed texts; any other error body is parsed for its
                // messages.
                switch (response.code()) {
                    case 404:
                        AlertDialogs.showWarningDialog(activity, "Url Not Found");
                        break;
                    case 429:
                        AlertDialogs.showWarningDialog(activity, "Too Many Attempts");
                        break;
                    case 500:
                        AlertDialogs.showWarningDialog(activity, "Server Error");
                        break;
                    default:
                        try {
                            // The buffer is reset so only this response's messages are shown.
                            activity.errorMessages=new StringBuilder();
                            jObjError = new JSONObject(response.errorBody().string());
                            String messageForDialog=activity.parseErrorMessages(jObjError.toString());
                            // Strips braces and quotes left from the JSON text, so "Invalid" shows
                            // as Invalid.
                            messageForDialog = messageForDialog.replace("{","").replace("}","").replace("\"","");
                            AlertDialogs.showWarningDialog(activity,messageForDialog);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            // An unreadable error body falls back to the generic server error
                            // text.
                            AlertDialogs.showWarningDialog(activity, "Server Error");
                        }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<WeldaVioResponse> call, Throwable t) {
        // Same cancel check as onResponse; the dialog and spinner are cleared after the toast.
        if(!activity.historyCall.isCanceled()) {
            Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
            activity.progressDialog.dismiss();
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
