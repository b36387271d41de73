/*
 * Handles the reply to the first-page request for profile-update approvals that loadApprovals
 * sends, and writes the results straight into that activity's views and fields. It keeps the
 * filter and sort values of that request, so the paging scroll listener it installs asks for later
 * pages with the same values. A non-empty result gets a new adapter in the list. When the screen
 * was opened for one reference, it can jump to that item's details screen.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.db.UpdateApproverAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.hr.approval.ApiResponse;
import app.hr.approval.EmployeeUpdate;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApprovalLoadCallback implements Callback<ApiResponse> {
    final UpdateProfileApprovalActivity activity;
    /**
     * An empty referenceId means the full list. Any other value hides Approve All, finishes the
     * screen on an empty result and allows the details screen to open directly.
     */
    final String referenceId;
    final String statusFilter;
    final String dateFilter;
    final String sortColumn;
    final String sortOrder;

    ApprovalLoadCallback(UpdateProfileApprovalActivity activity, String referenceId, String statusFilter, String dateFilter, String sortColumn, String sortOrder) {
        this.activity=activity;
        this.referenceId=referenceId;
        this.statusFilter=statusFilter;
        this.dateFilter=dateFilter;
        this.sortColumn=sortColumn;
        this.sortOrder=sortOrder;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Both the dialog and the swipe spinner stop before the status check, so they end on
        // success and on error alike.
        activity.loadingDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
        if (response.isSuccessful()) {
            List<EmployeeUpdate> results = response.body().getResponses().getItems();
            if (results.isEmpty()) {
                activity.noDataImage.setVisibility(View.VISIBLE);
                activity.submitButton.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.GONE);
                if (!referenceId.equals("")) {
                    Toast.makeText(activity, "Data approval doesn't exist !", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            } else {
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.submitButton.setVisibility(View.VISIBLE);
                if (!referenceId.equals("")) {
                    activity.submitButton.setVisibility(View.GONE);
                }
                activity.noDataImage.setVisibility(View.GONE);
                // A new adapter replaces any earlier one, so a reload or refresh drops items from
                // earlier pages instead of appending to them.
                activity.approvalAdapter = new UpdateApproverAdapter(activity, activity);
                activity.recyclerView.setAdapter(activity.approvalAdapter);
                activity.approvalAdapter.addItems(results);
                // more pages on the server: show the footer and load the rest while scrolling
                if (activity.currentPage < response.body().getResponses().getLastPage()) {
                    activity.approvalAdapter.showProgress();
                    // loadApprovals clears scroll listeners before each request, so only this
                    // listener pages the current result. currentPage is 1 here; for example,
                    // lastPage 3 leaves two more pages to fetch.
                    activity.recyclerView.addOnScrollListener(new ApprovalPagingScrollListener(this, activity.layoutManager));
                }
                // opened for a single reference: go straight to its details
                if (!referenceId.equals("") && activity.autoOpenDetail){
                    // Only the first item is opened. Its lists are copied into ArrayLists so they
                    // go into the Intent through the Serializable putExtra overload.
                    ArrayList approvalArrayList = new ArrayList<>(results.get(0).getDocumentApprovals());
                    ArrayList employeeUpdateDetails = new ArrayList<>(results.get(0).getEmployeeUpdateDetail());
                    Intent intent = new Intent(activity, UpdateProfileApprovalDetailsActivity.class);
                    intent.putExtra("employee_name", results.get(0).getApplicantName());
                    intent.putExtra("employee_code", results.get(0).getApplicantCode());
                    intent.putExtra("department", results.get(0).getDepartmentName());
                    intent.putExtra("level", results.get(0).getLevelName());
                    intent.putExtra("id_update_profile", results.get(0).getUpdateId().toString());
                    intent.putExtra("date_update_profile", results.get(0).getDate());
                    intent.putExtra("office_name_update_profile", results.get(0).getOfficeName());
                    intent.putExtra("documentApprovals",approvalArrayList);
                    intent.putExtra("employeeUpdateDetail",employeeUpdateDetails);
                    // Request code 1 is what onActivityResult checks; an "approve_success" result
                    // reloads the list.
                    activity.startActivityForResult(intent, 1);
                }
            }

        } else {
            switch (response.code()) {
                case 429:
                    Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    try {
                        // parseErrorMessages only appends to errorBuilder, so it is reset here;
                        // otherwise text from an earlier error would remain.
                        activity.errorBuilder = new StringBuilder();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorText = activity.parseErrorMessages(jObjError.toString());
                        // The parsed text still holds JSON quotes and braces; for example, a
                        // message comes back as "Invalid" with its quotes, and these replaces
                        // strip them.
                        errorText = errorText.replace("{", "");
                        errorText = errorText.replace("}", "");
                        errorText = errorText.replace("\"", "");
                        Toast.makeText(activity, "error get data : " + Html.fromHtml(errorText), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // A body that cannot be read is only logged, and no toast is shown.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        activity.loadingDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
        Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
