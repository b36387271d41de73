/*
 * Handles the response to the first-page request enqueued by loadPayrolls, writing straight into
 * the activity's fields and views. On success it shows either the empty state or a new
 * PayrollApprovalAdapter, and installs a PayrollPaginationListener when more pages remain. With a
 * non-empty idRef it also opens the details screen for the first result. Unsuccessful statuses
 * become warning dialogs, with other error bodies turned into text through parseErrorMessages.
 */
package com.apps.HumanCloudz.Activity.PayrollModule;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.approval2.PayrollApprovalAdapter;

import app.hr4.ApiResponse;
import app.hr4.PayrollAdjustment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PayrollResponseCallback implements Callback<ApiResponse> {
    final PayrollApprovalActivity activity;
    final String idRef;
    /**
     * Criteria of the request this callback answers; PayrollPaginationListener reads them so
     * further pages use the same search.
     */
    final String searchQuery, filterValue, sortField, sortOrder;

    PayrollResponseCallback(PayrollApprovalActivity activity, String idRef, String searchQuery, String filterValue, String sortField, String sortOrder) {
        this.activity = activity;
        this.idRef = idRef;
        this.searchQuery = searchQuery;
        this.filterValue = filterValue;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // The check reads the activity's current pendingCall, not the call passed in; when that is
        // canceled the UI is left untouched and only the raw response body is closed.
        if (!activity.pendingCall.isCanceled()) {
            activity.loadingDialog.dismiss();
            activity.swipeRefresh.setRefreshing(false);
            if (response.isSuccessful()) {
                List<PayrollAdjustment> results = response.body().getResponses().getData();
                // An empty first page shows the no-data image; when the screen was opened for a
                // specific idRef there is nothing to show, so it toasts and finishes.
                if (results.isEmpty()) {
                    activity.noDataImage.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                    if (!idRef.equals("")) {
                        Toast.makeText(activity, "Data approval doesn't exist !", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                } else {
                    activity.noDataImage.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    // A new adapter for each first-page load discards items left from any earlier
                    // load.
                    activity.adapter = new PayrollApprovalAdapter(activity, activity);
                    activity.recyclerView.setAdapter(activity.adapter);
                    activity.adapter.addItems(results);
                    // Old scroll listeners are removed so that only one paginator, tied to this
                    // callback's criteria, remains.
                    activity.recyclerView.clearOnScrollListeners();
                    // Paging is enabled only while activity.pageNumber is below the last page:
                    // with pageNumber 1 and last page 3 a loader row and the paginator are added,
                    // with last page 1 neither is.
                    if (activity.pageNumber < response.body().getResponses().getLastPage()) {
                        activity.adapter.showLoader();
                        activity.recyclerView.addOnScrollListener(new PayrollPaginationListener(this, activity.layoutManager));
                    }
                    // The first result is opened directly; its lists are copied into ArrayLists so
                    // the Serializable putExtra overload accepts them, and request code 1 brings
                    // an approve_success result back to onActivityResult.
                    if (!idRef.equals("") && activity.shouldOpenDetails) {
                        ArrayList documentApprovals = new ArrayList(results.get(0).getDocumentApprovals());
                        ArrayList payrollAdjustmentParameterDetails = new ArrayList(results.get(0).getPayrollAdjustmentParameterDetails());
                        Intent intent = new Intent(activity, PayrollApprovalDetailsActivity.class);
                        intent.putExtra("payroll_id", results.get(0).getId().toString());
                        intent.putExtra("payroll_adjustment_parameter_code", results.get(0).getPayrollAdjustmentParameterCode());
                        intent.putExtra("payroll_employee_name", results.get(0).getEmployeeName());
                        intent.putExtra("payroll_effective_date", results.get(0).getEffectiveDate());
                        intent.putExtra("payroll_period", results.get(0).getPayrollPeriod());
                        intent.putExtra("payroll_work_location", results.get(0).getOfficeName());
                        intent.putExtra("payroll_parameter", results.get(0).getParameterName());
                        intent.putExtra("payroll_adjusment_type", results.get(0).getAdjustmentTypeName());
                        intent.putExtra("payroll_amount", results.get(0).getAmount().toString());
                        intent.putExtra("payroll_desc", results.get(0).getPayrollAdjustmentDescription());
                        intent.putExtra("payroll_documentApprovals", documentApprovals);
                        intent.putExtra("payroll_payrollAdjustmentParameterDetails", payrollAdjustmentParameterDetails);
                        activity.startActivityForResult(intent, 1);
                    }
                }
            } else {
                // Status codes 404, 429 and 500 get fixed messages; any other unsuccessful code is
                // read from the error body.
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
                            // errorMessages is reset first because parseErrorMessages appends to
                            // it; braces and quotes are then stripped, leaving message text and
                            // array items on separate lines.
                            activity.errorMessages = new StringBuilder();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String errorMsg = activity.parseErrorMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                            AlertDialogs.showWarningDialog(activity, errorMsg);

                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            AlertDialogs.showWarningDialog(activity, "Something went wrong");
                        }
                        break;
                }

            }
        } else {
            response.raw().body().close();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // The loading dialog is dismissed even for a canceled call, but the refresh spinner and
        // the toast are skipped in that case; every failure is reported as missing internet
        // access.
        activity.loadingDialog.dismiss();
        if (!activity.pendingCall.isCanceled()) {
            activity.swipeRefresh.setRefreshing(false);
            Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        }
    }
}
