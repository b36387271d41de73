/*
 * Handles the answer to the first page requested by loadLeaves. It rebuilds the list adapter,
 * toggles the empty view and the Approve All button, and attaches a PaginationListener when more
 * pages remain. For a list opened with an id_ref, it either closes on an empty result or opens the
 * first item's details. The query parameters sit in final fields so PaginationListener fetches
 * later pages with the same search, range and sort. Error statuses become toasts, using
 * parseErrorMessages for bodies without a fixed message.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.leave.LeaveApprovalAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.leave.LeaveRequest;
import app.leave.LeaveResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads and writes the activity's package-visible views and fields directly rather than through
 * methods.
 */
class LoadCallback implements Callback<LeaveResponse> {
    final LeaveApprovalActivity leaveActivity;
    /**
     * referenceId is the filter the load was made with; an empty value means the ordinary list.
     */
    final String referenceId;
    final String query;
    final String dateRange;
    final String sortColumn;
    final String sortOrder;

    LoadCallback(LeaveApprovalActivity leaveActivity,
                 String referenceId,
                 String query,
                 String dateRange,
                 String sortColumn,
                 String sortOrder) {
        this.leaveActivity = leaveActivity;
        this.referenceId = referenceId;
        this.query = query;
        this.dateRange = dateRange;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> retrofitResponse) {
        // Checks the activity's latest first-page call rather than the call passed in, so an
        // answer is dropped once that call has been cancelled.
        if (!leaveActivity.currentCall.isCanceled()) {
            // Dismiss dialog
            leaveActivity.loadingDialog.dismiss();
            leaveActivity.refreshLayout.setRefreshing(false);
            if (retrofitResponse.isSuccessful()) {
                // Populate the list with data
                List<LeaveRequest> items = retrofitResponse.body().getResponses().getData();

                // Display no data view if empty
                if (items.isEmpty()) {
                    leaveActivity.noDataImage.setVisibility(View.VISIBLE);
                    leaveActivity.submitButton.setVisibility(View.GONE);
                    leaveActivity.historyList.setVisibility(View.GONE);
                    if (!referenceId.equals("")) {
                        Toast.makeText(
                                leaveActivity,
                                "Data approval doesn't exist !",
                                Toast.LENGTH_SHORT
                        )
                                .show();
                        leaveActivity.finish();
                    }
                } else {
                    leaveActivity.historyList.setVisibility(View.VISIBLE);
                    leaveActivity.submitButton.setVisibility(View.VISIBLE);
                    // Approve All is offered only for the general list, not for a single
                    // reference.
                    if (!referenceId.equals("")) {
                        leaveActivity.submitButton.setVisibility(View.GONE);
                    }
                    leaveActivity.noDataImage.setVisibility(View.GONE);
                    // Each first-page load gets a new adapter, so items from earlier loads are
                    // dropped rather than merged.
                    leaveActivity.adapter = new LeaveApprovalAdapter(leaveActivity, leaveActivity);
                    // Caching as many item views as the page holds keeps that page's rows from
                    // being rebound while scrolling.
                    leaveActivity.historyList.setItemViewCacheSize(items.size());

                    leaveActivity.adapter.notifyDataSetChanged();
                    leaveActivity.historyList.setAdapter(leaveActivity.adapter);
                    leaveActivity.adapter.addItems(items);

                    // Call adapter to show next page
                    if (leaveActivity.page < retrofitResponse.body().getResponses().getLastPage()) {
                        leaveActivity.adapter.showLoadMore();

                        // Attach listener for pagination
                        leaveActivity.historyList.addOnScrollListener(
                                new PaginationListener(
                                        LoadCallback.this,
                                        leaveActivity.layoutManager
                                )
                        );
                    }

                    // Open the first item detail directly for approval by id_ref
                    if (!referenceId.equals("") && leaveActivity.openFirstDetail) {
                        // putExtra takes a Serializable, which ArrayList is and List in general is
                        // not.
                        ArrayList documentApprovals = new ArrayList<>(items.get(0).getDocumentApprovals());
                        Intent myIntent = new Intent(leaveActivity, LeaveApprovalDetailsActivity.class);
                        myIntent.putExtra(
                                "id_leave",
                                items.get(0).getId().toString()
                        );
                        myIntent.putExtra(
                                "employee_code",
                                items.get(0).getEmployeeCode()
                        );
                        myIntent.putExtra(
                                "employee_name",
                                items.get(0).getEmployeeName()
                        );
                        myIntent.putExtra(
                                "departement_name",
                                items.get(0).getDepartmentName()
                        );
                        myIntent.putExtra(
                                "level_name",
                                items.get(0).getLevelName()
                        );
                        myIntent.putExtra(
                                "leave_type_name",
                                items.get(0).getLeaveTypeName()
                        );
                        myIntent.putExtra(
                                "leave_date_start",
                                items.get(0).getStartDate()
                        );
                        myIntent.putExtra(
                                "leave_date_end",
                                items.get(0).getEndDate()
                        );
                        myIntent.putExtra(
                                "leave_photo",
                                items.get(0).getLeavePhoto()
                        );
                        myIntent.putExtra(
                                "fileType",
                                items.get(0).getFileType() != null ? items.get(0).getFileType() : ""
                        );
                        myIntent.putExtra(
                                "leave_desc",
                                items.get(0).getLeaveDescription()
                        );
                        myIntent.putExtra(
                                "leave_balance",
                                items.get(0).getLeaveBalance()
                        );
                        myIntent.putExtra(
                                "leave_count",
                                items.get(0).getLeaveCount()
                        );
                        myIntent.putExtra(
                                "after_balance",
                                items.get(0).getAfterBalance()
                        );
                        myIntent.putExtra(
                                "documentApprovals",
                                documentApprovals
                        );
                        // Request code 1 sends the detail's result to onActivityResult, which
                        // reloads on approve_success.
                        leaveActivity.startActivityForResult(myIntent, 1);
                    }
                }

            } else {
                // Statuses 404, 500 and 429 get fixed texts; any other status tries to read a JSON
                // error body.
                switch (retrofitResponse.code()) {
                    case 404:
                        Toast.makeText(leaveActivity, "Url Not Found", Toast.LENGTH_SHORT).show();
                        break;
                    case 500:
                        Toast.makeText(leaveActivity, "Server Error", Toast.LENGTH_SHORT).show();
                        break;
                    case 429:
                        Toast.makeText(leaveActivity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        try {
                            // Reset here because parseErrorMessages appends, so the builder holds
                            // only this response's messages.
                            leaveActivity.errorMessages = new StringBuilder();
                            // Parsing into a JSONObject first makes a non-JSON body fail here with
                            // JSONException and fall through to the status-code toast.
                            JSONObject jsonObject = new JSONObject(retrofitResponse.errorBody().string());
                            String data = jsonObject.toString();
                            // Strips braces left by nested objects and quotes from string values,
                            // then fromHtml turns any HTML entities or tags in the messages into
                            // plain text.
                            data = leaveActivity.parseErrorMessages(data)
                                    .replace("{", "")
                                    .replace("}", "")
                                    .replace("\"", "");
                            Toast.makeText(leaveActivity, "error get data : " + Html.fromHtml(data).toString(), Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            // A body that can't be read or isn't JSON shows the status code.
                            e.printStackTrace();
                            Toast.makeText(leaveActivity, "error get data : " + retrofitResponse.code(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Call<LeaveResponse> call, Throwable t) {
        // Unlike onResponse, the progress dialog is dismissed even when currentCall.isCanceled() is true.
        // The refresh spinner and toast are not.
        leaveActivity.loadingDialog.dismiss();
        if (!leaveActivity.currentCall.isCanceled()) {
            leaveActivity.refreshLayout.setRefreshing(false);
            Toast.makeText(leaveActivity, "No Internet Access", Toast.LENGTH_SHORT).show();
        }
    }
}
