/*
 * Loads the first page of training approvals into TrainingApprovalActivity once the request
 * started by loadFirstPage returns. On success it switches between the empty-state image and the
 * list, builds a fresh adapter for the page and, when more pages exist, attaches a
 * ScrollPaginationListener that reuses the query values stored here. On an error status it shows a
 * warning dialog, and for unlisted codes it builds the text from the error body with
 * activity.collectMessages. The results reach the screen only while the activity's currentCall is
 * not cancelled.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.TrainingModule.TrainingApprovalAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.hr6.TrainingRecord;
import app.hr6.TrainingResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the query that produced this page so that ScrollPaginationListener can ask for later pages
 * with the same filter and sort values.
 */
class ApprovalResponseCallback implements Callback<TrainingResponse> {
    final TrainingApprovalActivity activity;
    final String refId;
    final String filterName;
    final String filterValue;
    final String sortColumn;
    final String sortOrder;

    ApprovalResponseCallback(TrainingApprovalActivity activity, String refId, String filterName, String filterValue, String sortColumn, String sortOrder) {
        this.activity = activity;
        this.refId = refId;
        this.filterName = filterName;
        this.filterValue = filterValue;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<TrainingResponse> call, Response<TrainingResponse> response) {
        // The check reads activity.currentCall, not the call passed in, so a cancelled current
        // request leaves the loading dialog, refresh spinner and list untouched.
        if (!activity.currentCall.isCanceled()) {
            activity.loadingDialog.dismiss();
            activity.refreshLayout.setRefreshing(false);
            if (response.isSuccessful()) {
                List<TrainingRecord> data = response.body().getResponses().getData();
                if (data.isEmpty()) {
                    activity.noDataImage.setVisibility(View.VISIBLE);
                    activity.approveAllButton.setVisibility(View.GONE);
                    activity.historyView.setVisibility(View.GONE);
                    // A non-empty refId means one participant's record was asked for, so an empty
                    // result closes the screen instead of leaving an empty list.
                    if (!refId.equals("")) {
                        Toast.makeText(activity, "Data approval doesn't exist !", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                } else {
                    activity.historyView.setVisibility(View.VISIBLE);
                    activity.approveAllButton.setVisibility(View.VISIBLE);
                    // In single-reference mode the approve-all action is hidden even though rows
                    // are shown.
                    if (!refId.equals("")) {
                        activity.approveAllButton.setVisibility(View.GONE);
                    }
                    activity.noDataImage.setVisibility(View.GONE);
                    // A new adapter replaces any earlier one, so rows from previous pages are
                    // dropped on every first-page load. Items are added after the adapter is
                    // attached.
                    activity.adapter = new TrainingApprovalAdapter(activity, activity);
                    activity.historyView.setItemViewCacheSize(data.size());
                    activity.adapter.notifyDataSetChanged();
                    activity.historyView.setAdapter(activity.adapter);
                    activity.adapter.addItems(data);
                    // loadFirstPage has reset page to 1, so with a lastPage of 3 this adds the
                    // load-more footer and the scroll listener, while a lastPage of 1 adds
                    // neither.
                    if (activity.page < response.body().getResponses().getLastPage()) {
                        activity.adapter.addLoadMore();
                        activity.historyView.addOnScrollListener(new ScrollPaginationListener(ApprovalResponseCallback.this, activity.layoutManager));
                    }

                    // Opens the details of the first record with request code 1. The activity's
                    // onActivityResult watches that code and reloads page 1 when it gets
                    // "approve_success".
                    if (!refId.equals("") && activity.detailOnSingleResult) {
                        // Copied into an ArrayList so the approvals travel in the intent as a
                        // Serializable extra.
                        ArrayList documentApproval = new ArrayList<>(data.get(0).getDocumentApprovals());

                        Intent intent = new Intent(activity, TrainingApprovalDetailsActivity.class);
                        intent.putExtra("id_training_approval", data.get(0).getId().toString());
                        intent.putExtra("id_training", data.get(0).getIdTraining().toString());
                        intent.putExtra("employee_code", data.get(0).getEmployeeCode());
                        intent.putExtra("employee_name", data.get(0).getEmployeeName());
                        intent.putExtra("department_name", data.get(0).getDepartmentName());
                        intent.putExtra("level_name", data.get(0).getLevelName());
                        intent.putExtra("training_code", data.get(0).getTrainingCode());
                        intent.putExtra("training_name", data.get(0).getTrainingName());
                        intent.putExtra("documentApprovals", documentApproval);
                        activity.startActivityForResult(intent, 1);
                    }
                }
            } else {
                switch (response.code()) {
                    case 404:
                        AlertDialogs.showWarningDialog(activity, "Url Not Found");
                        break;
                    case 500:
                        AlertDialogs.showWarningDialog(activity, "Server Error");
                        break;
                    case 429:
                        AlertDialogs.showWarningDialog(activity, "Too Many Attempts");
                        break;
                    default:
                        try {
                            // collectMessages appends to the shared messageBuilder, so it is
                            // emptied first to keep text from earlier errors out of this message.
                            activity.messageBuilder = new StringBuilder();
                            JSONObject errors = new JSONObject(response.errorBody().string());
                            // collectMessages returns raw JSON text, so braces and double quotes
                            // are removed before it is shown.
                            String pesan = activity.collectMessages(errors.toString()).replace("{", "").replace("}", "").replace("\"", "");
                            AlertDialogs.showWarningDialog(activity, pesan);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            AlertDialogs.showWarningDialog(activity, "Server Error");
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Call<TrainingResponse> call, Throwable t) {
        // The loading dialog is dismissed even for a cancelled call. The spinner and toast are
        // left alone in that case.
        activity.loadingDialog.dismiss();
        if (!activity.currentCall.isCanceled()) {
            activity.refreshLayout.setRefreshing(false);
            Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        }
    }
}
