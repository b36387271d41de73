/*
 * Handles the reply to the page-one request for attendance approvals that
 * ManualAbsenceApprovalActivity sends, and writes straight into that activity's views and fields.
 * On success it builds a fresh adapter. When the server reports more pages, it attaches a
 * PaginationScrollListener that reads the query stored here to fetch later pages. A non-empty
 * reference id puts the list into single-record mode: an empty result closes the activity, and a
 * match opens the details screen for the first item while showDetails is set. Network failures and
 * error statuses end as short toast messages.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import app.model.ApiResponse;
import app.model.Attendance;

import com.apps.HumanCloudz.adapter.AttendanceApprovalAdapter2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApprovalListCallback implements Callback<ApiResponse> {

    final ManualAbsenceApprovalActivity activity ;
    final String referenceId;

    /**
     * Copies of the page-one query. PaginationScrollListener reads these rather than the
     * activity's fields, so later pages repeat page one's query even after the search dialog
     * changes the activity's sortOrder.
     */
    final String filterValue;
    final String dateFilter;
    final String sortColumn;
    final String sortOrder;

    ApprovalListCallback( ManualAbsenceApprovalActivity activityRef, String idRef, String filter, String dateRange, String sortBy, String sort) {
       activity = activityRef;
       referenceId = idRef;
       filterValue = filter;
       dateFilter = dateRange;
       sortColumn = sortBy;
       sortOrder = sort;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // The check reads the activity's latest pendingCall, not the call argument, so it skips a
        // reply only when that newest page-one call was cancelled.
        if(!activity.pendingCall.isCanceled()) {

            ArrayList approvalArrayList;
            activity.progressDialog.dismiss();
            activity.refreshLayout.setRefreshing(false);

            if (response.isSuccessful()) {

                List<Attendance> incomingList = response.body().getResponses().getData();

                if (incomingList.isEmpty()) {
                    activity.noDataImage.setVisibility(View.VISIBLE);
                    activity.approveAllButton.setVisibility(View.GONE);
                    activity.historyList.setVisibility(View.GONE);

                    // An empty result for a specific reference id means the requested approval is
                    // not in the list, so the user is told and the screen closes.
                    if (!referenceId.equals("")) {
                        Toast.makeText(activity, "Data approval doesn't exist !", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }

                } else {

                    activity.historyList.setVisibility(View.VISIBLE);
                    activity.approveAllButton.setVisibility(View.VISIBLE);

                    // Approve All is offered only in list mode; single-record mode always hides
                    // it.
                    if (!referenceId.equals("")) {
                        activity.approveAllButton.setVisibility(View.GONE);
                    }

                    activity.noDataImage.setVisibility(View.GONE);
                    // A new adapter for every page-one reply drops the rows of any earlier query
                    // before the new items are added.
                    activity.listAdapter = new AttendanceApprovalAdapter2(activity, activity);
                    activity.historyList.setAdapter(activity.listAdapter);

                    activity.listAdapter.addItems(incomingList);

                    // Earlier listeners are removed so an old query cannot keep paging. A new
                    // listener is added only if currentPage, which fetchApprovals set to 1, is
                    // below lastPage: a lastPage of 3 adds it and a lastPage of 1 does not.
                    activity.historyList.clearOnScrollListeners();
                    if (activity.currentPage < response.body().getResponses().getLastPage()) {
                        activity.listAdapter.showLoadMore();
                        activity.historyList.addOnScrollListener(new PaginationScrollListener(this, activity.layoutManager));
                    }

                    // Request code 1 lets the activity's onActivityResult reload from page one
                    // when the details screen returns approve_success.
                    if (!referenceId.equals("") && activity.showDetails) {

                        approvalArrayList = new ArrayList<>(incomingList.get(0).getDocumentApprovals());

                        Intent intent = new Intent(activity, ManualAbsenceApprovalDetailsActivity.class);
                        intent.putExtra("id_absence", incomingList.get(0).getId().toString());
                        intent.putExtra("employee_name", incomingList.get(0).getEmployeeName());
                        intent.putExtra("employee_code", incomingList.get(0).getEmployeeCode());
                        intent.putExtra("department", incomingList.get(0).getDepartmentName());
                        intent.putExtra("level", incomingList.get(0).getLevelName());
                        intent.putExtra("attendance_date", incomingList.get(0).getAttendanceDate());
                        intent.putExtra("attendance_check_in", incomingList.get(0).getCheckIn());
                        intent.putExtra("attendance_check_out", incomingList.get(0).getCheckOut());
                        intent.putExtra("attendance_desc", incomingList.get(0).getAttendanceDescription());
                        intent.putExtra("documentApprovals", approvalArrayList);

                        activity.startActivityForResult(intent, 1);
                    }

                }
            } else {
                // Status codes 429, 404 and 500 get fixed texts. Any other status tries to read a
                // JSON error body and show the messages collected from it.
                switch (response.code()) {
                    case 429:
                        Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                        break;
                    case 404:
                        Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                        break;
                    case 500:
                        Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        try {
                            // collectMessages appends to this shared builder and returns its whole
                            // contents, so it is reset first; otherwise messages from an earlier
                            // error would repeat.
                            activity.errorMessages = new StringBuilder();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            // The collected text still holds JSON braces and quotes, which are
                            // stripped here. Html.fromHtml then turns any markup or entities into
                            // plain text.
                            String errorMessages = activity. collectMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");

                            Toast.makeText(activity, "error get data : " + Html.fromHtml(errorMessages).toString(), Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                        }


                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // The progress dialog is dismissed before the cancellation check, so it closes even when
        // the call was cancelled.
        activity.progressDialog.dismiss();
        if(!activity.pendingCall.isCanceled()) {
            activity.refreshLayout.setRefreshing(false);
            Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        }
    }
}
