/*
 * Handles the answer to the page-1 request that the fragment's refresh sends. A successful
 * non-empty answer installs a new adapter with the rows and, when more pages exist, a scroll
 * listener that carries this callback's filters into later loadRaport calls. An empty answer swaps
 * the list for the no-data image. HTTP errors and network failures become warning dialogs or a
 * toast.
 */
package com.apps.HumanCloudz.review.training;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.TrainingModule.TrainingReportAdapter;

import java.io.IOException;
import java.util.List;

import app.employee2.EmployeeDetail;
import app.employee2.EmployeeResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PageCallback implements Callback<EmployeeResponse> {

    final RaportFragment fragment;
    /**
     * These hold the filter values of the refresh that created this callback.
     * EndlessScrollListener reuses them for every later page, so they stay fixed until the next
     * refresh.
     */
    final String employeeCode;
    final String dateRange;
    final String sortField;
    final String sortOrder;
    final String positionQuery;

    PageCallback(RaportFragment fragment, String employeeCode, String dateRange, String sortField, String sortOrder, String positionQuery) {
        this.fragment = fragment;
        this.employeeCode = employeeCode;
        this.dateRange = dateRange;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        this.positionQuery = positionQuery;
    }

    @Override
    public void onResponse(@NonNull Call<EmployeeResponse> call, @NonNull Response<EmployeeResponse> response) {
        // The check reads the fragment's latest page-1 call, not the call argument. When that call
        // was cancelled, the raw response is closed unread and no view is touched.
        if (!fragment.pendingCall.isCanceled()) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.refreshLayout.setRefreshing(false);
            if (response.isSuccessful()) {
                List<EmployeeDetail> rows = response.body().getResponses().getData();
                if (rows.isEmpty()) {
                    fragment.noDataImage.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                } else {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.noDataImage.setVisibility(View.GONE);
                    // Each non-empty first page builds a fresh adapter, so rows from an earlier
                    // query are dropped; loadRaport later appends to this instance.
                    fragment.adapter = new TrainingReportAdapter(fragment, fragment.getActivity(), fragment);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.adapter.addItems(rows);
                    // With lastPage 1, neither the footer nor the listener is added and no further
                    // page is requested; with lastPage 4, both are added after page 1.
                    if (fragment.page < response.body().getResponses().getLastPage()) {
                        fragment.adapter.showLoadMore();
                        fragment.recyclerView.addOnScrollListener(new EndlessScrollListener(this, fragment.layoutManager));
                    }
                }
            } else {
                switch (response.code()) {
                    case 404:
                        AlertDialogs.showWarningDialog(fragment.getActivity(), "Url Not Found");
                        break;

                    case 500:
                        AlertDialogs.showWarningDialog(fragment.getActivity(), "Server Error");
                        break;

                    case 429:
                        AlertDialogs.showWarningDialog(fragment.getActivity(), "Too Many Attempts");
                        break;

                    default:
                        try {
                            // extractErrorMessages appends to this shared builder, so it is
                            // emptied first. Example: the body {"message":"Invalid token"} yields
                            // the text in quotes, and the stripping below leaves Invalid token.
                            fragment.errorBuilder = new StringBuilder();
                            JSONObject errorJson = new JSONObject(response.errorBody().string());
                            String errorMessage = fragment.extractErrorMessages(errorJson.toString())
                                    .replace("{", "")
                                    .replace("}", "")
                                    .replace("\"", "");

                            AlertDialogs.showWarningDialog(fragment.getActivity(), errorMessage);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            AlertDialogs.showWarningDialog(fragment.getActivity(), "Server Error");
                        }
                        break;
                }
            }
        } else {
            response.raw().close();
        }
    }

    @Override
    public void onFailure(@NonNull Call<EmployeeResponse> call, @NonNull Throwable t) {
        // Cancellation by refresh or onDestroyView arrives here and is ignored without any
        // message.
        if (call.isCanceled()) {
            return;
        }
        fragment.progressBar.setVisibility(View.GONE);
        fragment.refreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
