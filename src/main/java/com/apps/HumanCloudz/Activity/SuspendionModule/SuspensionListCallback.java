/*
 * Handles the reply to a first-page request from loadData. It first clears the loading indicators,
 * then shows the empty state or builds a new adapter with the rows and, when more pages exist,
 * attaches a PaginationScrollListener that reuses the filters kept in this object. When the screen
 * was opened for one reference, an empty result closes it and a non-empty one opens the first
 * item's details with request code 1. Error statuses become short toast messages, with the error
 * body parsed for codes other than 429, 500 and 404.
 */
package com.apps.HumanCloudz.Activity.SuspendionModule;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.employees.Suspension;
import app.employees.SuspensionResponse;

import com.apps.HumanCloudz.adapter.approvals.SuspensionApprovalAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SuspensionListCallback implements Callback<SuspensionResponse> {
    /**
     * Filters from the originating loadData call, read by PaginationScrollListener so later pages
     * are requested with the same values.
     */
    final SuspensionApprovalActivity activity;
    final String idReference;
    final String searchKeyword;
    final String dateFilter;
    final String sortField;

    SuspensionListCallback(SuspensionApprovalActivity activity,
                           String idReference, String searchKeyword, String dateFilter, String sortField) {
        this.activity = activity;
        this.idReference = idReference;
        this.searchKeyword = searchKeyword;
        this.dateFilter = dateFilter;
        this.sortField = sortField;
    }

    @Override
    public void onResponse(Call<SuspensionResponse> call,
                  Response<SuspensionResponse> response) {
        // Runs for success and error statuses alike, so the blocking dialog and the swipe spinner
        // are cleared whenever an HTTP reply arrives.
        activity.progressDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);

        if (response.isSuccessful()) {
            List<Suspension> list = response.body().getResponses().getData();

            // An empty page hides the list and the bulk button and shows the empty image.
            if (list.isEmpty()) {
                activity.emptyImage.setVisibility(View.VISIBLE);
                activity.approveAllButton.setVisibility(View.GONE);
                activity.historyRecyclerView.setVisibility(View.GONE);
                // A reference that matches no rows leaves nothing to show, so a toast explains
                // this and the screen closes.
                if (!idReference.equals("")) {
                    Toast.makeText(activity, "Data approval doesn't exist !",
                            Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            } else {
                activity.historyRecyclerView.setVisibility(View.VISIBLE);
                activity.approveAllButton.setVisibility(View.VISIBLE);
                // Bulk approval is offered only for the full list, not for a single-reference
                // view.
                if (!idReference.equals("")) {
                    activity.approveAllButton.setVisibility(View.GONE);
                }
                activity.emptyImage.setVisibility(View.GONE);
                // A fresh adapter replaces any previous one, so a reload starts from an empty list
                // instead of appending to old rows.
                activity.resultAdapter = new SuspensionApprovalAdapter(activity, activity, activity);
                activity.historyRecyclerView.setAdapter(activity.resultAdapter);

                activity.resultAdapter.addItems(list);

                // pageNumber is 1 after loadData, so with a last page of 3 the footer is shown and
                // a scroll listener added, while a last page of 1 adds neither.
                if (activity.pageNumber < response.body().getResponses().getLastPage()) {
                    activity.resultAdapter.showLoadingItem();
                    activity.historyRecyclerView.addOnScrollListener(new PaginationScrollListener(
                            this,
                            activity.historyLayoutManager
                    ));
                }

                // Opened for a single reference: go straight to its details
                if (!idReference.equals("") && activity.openDetailOnFirst) {
                    // ArrayList implements Serializable, so the copy lets the approvals travel as
                    // a Serializable intent extra.
                    ArrayList docApList = new ArrayList<>(
                            list.get(0).getDocumentApprovals()
                    );
                    Intent detailIntent = new Intent(activity,
                            SuspensionApprovalDetailsActivity.class);
                    detailIntent.putExtra("id_suspension",
                            list.get(0).getId().toString());
                    detailIntent.putExtra("employee_name",
                            list.get(0).getEmployeeName());
                    detailIntent.putExtra("employee_code",
                            list.get(0).getEmployeeCode());
                    detailIntent.putExtra("department",
                            list.get(0).getDepartmentName());
                    detailIntent.putExtra("level",
                            list.get(0).getJobLevelName());
                    detailIntent.putExtra("suspension_date",
                            list.get(0).getSuspensionDate());
                    detailIntent.putExtra("suspension_date_start",
                            list.get(0).getStartDate());
                    detailIntent.putExtra("suspension_date_end",
                            list.get(0).getEndDate());
                    detailIntent.putExtra("suspension_desc",
                            list.get(0).getSuspensionDescription());
                    detailIntent.putExtra("documentApprovals",
                            docApList);
                    // Request code 1 is the code onActivityResult checks for the approve_success
                    // reply.
                    activity.startActivityForResult(detailIntent, 1);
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
                // For other statuses the error body is parsed as JSON and flattened by
                // parseErrorMessages, after the shared buffer is replaced because that method only
                // appends. Braces and quotes are then stripped and Html.fromHtml decodes any
                // markup, so {"message":"Bad"} shows as error get data : Bad.
                default:
                    try {
                        activity.errorMessages = new StringBuilder();
                        JSONObject jObjError;
                        jObjError = new JSONObject(response.errorBody().string());

                        String errorMessages = activity.parseErrorMessages(jObjError.toString());
                        errorMessages = errorMessages.replace("{", "");
                        errorMessages = errorMessages.replace("}", "");
                        errorMessages = errorMessages.replace("\"", "");

                        Toast.makeText(activity,
                                "error get data : " + Html.fromHtml(errorMessages).toString(), Toast.LENGTH_SHORT).show();
                    }
                    catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity,
                                "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<SuspensionResponse> call, Throwable t) {
        // Any failure without an HTTP reply clears the indicators and is reported as no internet
        // access, whatever its cause.
        activity.progressDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);

        Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
