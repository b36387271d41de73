/*
 * Handles the response to loadLoans' first-page request. It first stops both loading indicators.
 * On success it either shows the empty image or builds a new adapter with the first page and, when
 * more pages exist, attaches a LoanListScrollListener that carries this callback's query values.
 * With a non-empty refId the screen acts as a single-request lookup: an empty result finishes the
 * activity, and a hit opens LoanApprovalDetailsActivity for the first item with request code 1.
 * Error statuses become toasts, using the activity's parseErrors for codes other than 404, 500 and
 * 429.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.apps.HumanCloudz.adapter.loan.LoanApprovalAdapter;

import app.hr3.LoanRequest;
import app.hr3.PagedResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;

/**
 * The query is fixed when the request starts, so later pages requested through the scroll listener
 * use these values even if the activity's fields change in the meantime.
 */
class LoanListCallback implements Callback<PagedResponse> {
    final String refId;
    final String searchValue;
    final String sortColumn;
    final String sortOrder;
    final LoanApprovalActivity activity;

    LoanListCallback(LoanApprovalActivity activity, String refId, String searchValue, String sortColumn, String sortOrder) {
        this.activity = activity;
        this.refId = refId;
        this.searchValue = searchValue;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
        activity.loadingDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
        if (response.isSuccessful()) {
            // A successful response is assumed to have a body with a data list.
            List<LoanRequest> requests = response.body().getResponses().getData();
            if (requests.isEmpty()) {
                activity.emptyImage.setVisibility(View.VISIBLE);
                activity.historyList.setVisibility(View.GONE);
                // No matching request for the given refId ends the screen after a toast.
                if (!refId.equals("")) {
                    Toast.makeText(activity, "Data approval doesn't exist !", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            } else {
                activity.historyList.setVisibility(View.VISIBLE);

                if (!refId.equals("")){
                    activity.submitButton.setVisibility(View.GONE);
                }

                activity.emptyImage.setVisibility(View.GONE);
                // Each first-page load replaces the adapter, so items from an earlier load are
                // dropped.
                activity.loanAdapter = new LoanApprovalAdapter(activity, activity);
                activity.historyList.setAdapter(activity.loanAdapter);
                activity.loanAdapter.addItems(requests);
                // pageNumber is 1 here because loadLoans reset it; a last page of 3 adds a
                // progress row and starts scroll paging.
                if (activity.pageNumber < response.body().getResponses().getLastPage()) {
                    activity.loanAdapter.addProgress();
                    activity.historyList.addOnScrollListener(new LoanListScrollListener(this, activity.layoutManager));
                }

                if (!refId.equals("") && activity.autoOpenDetail){
                    // Copied into an ArrayList so the list can be passed as a Serializable extra.
                    ArrayList documentApprovals = new ArrayList<>(requests.get(0).getDocumentApprovals());
                    Intent i = new Intent(activity, LoanApprovalDetailsActivity.class);
                    i.putExtra("employee_name", requests.get(0).getEmployeeName());
                    i.putExtra("employee_code", requests.get(0).getEmployeeCode());
                    i.putExtra("department", requests.get(0).getDepartmentName());
                    i.putExtra("level", requests.get(0).getLevelName());
                    i.putExtra("id_loan", requests.get(0).getId().toString());
                    i.putExtra("type_loan", requests.get(0).getLoanTypeName());
                    i.putExtra("amount_loan", requests.get(0).getAmount().toString());
                    i.putExtra("period_loan", requests.get(0).getStartPeriod());
                    i.putExtra("tenor_loan", requests.get(0).getTenor().toString());
                    i.putExtra("installment_loan", requests.get(0).getInstallment().toString());
                    i.putExtra("desc_loan", requests.get(0).getLoanDescription());
                    i.putExtra("documentApprovals", documentApprovals);
                    // Request code 1 routes the result back to the activity's onActivityResult,
                    // which reloads after an approval.
                    activity.startActivityForResult(i, 1);
                }
            }

        } else {
            int statusCode = response.code();
            switch (statusCode) {
                case 404:
                    Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    try {
                        // parseErrors appends to this builder, so it is replaced first to drop
                        // text from an earlier error.
                        activity.errorBuilder = new StringBuilder();
                        String parsedString;
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        parsedString = activity.parseErrors(jsonObject.toString());
                        // Removes the braces and quotes left over from the JSON text of nested
                        // objects and strings.
                        parsedString = parsedString.replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(activity, "error get data : " + Html.fromHtml(parsedString).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error get data : " + statusCode, Toast.LENGTH_SHORT).show();
                    }
            }
        }
    }

    @Override
    public void onFailure(Call<PagedResponse> call, Throwable t) {
        activity.loadingDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
        Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
