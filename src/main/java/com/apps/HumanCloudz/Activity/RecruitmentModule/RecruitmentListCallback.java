/*
 * Handles the response to the page-1 request made by loadRecruitments. Unless the activity's
 * pendingCall was cancelled, it dismisses the loading indicators and toggles the empty-state
 * image, list and Approve All button. It also installs a fresh RecruitmentApprovalAdapter holding
 * the first page. The filter values it stores are reused by RecruitmentPagingScrollListener for
 * later pages. A load aimed at one event either opens that record's detail screen or closes the
 * activity when nothing came back, and HTTP errors become toasts or a warning dialog built from
 * the error body.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.recruitment.RecruitmentApprovalAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.hr.model2.ApiResponse;
import app.hr.model2.RecruitmentEvent;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RecruitmentListCallback implements Callback<ApiResponse> {
    final RecruitmentApprovalActivity activity;
    /**
     * Filter snapshot taken when the load started; later pages requested through the scroll
     * listener use these, not the activity's current fields.
     */
    final String idRef;
    final String query;
    final String dateRange;
    final String sortField;
    final String sortOrder;

    RecruitmentListCallback(RecruitmentApprovalActivity activity, String idRef, String query, String dateRange, String sortField, String sortOrder) {
        this.activity = activity;
        this.idRef = idRef;
        this.query = query;
        this.dateRange = dateRange;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Checks the activity's latest pendingCall, not the call parameter passed in.
        if(!activity.pendingCall.isCanceled()){
            activity.progressDialog.dismiss();
            activity.refreshLayout.setRefreshing(false);
            if (response.isSuccessful()) {

                List<RecruitmentEvent> data = response.body().getResponses().getData();
                if(data.isEmpty()) {
                    activity.noDataImage.setVisibility(View.VISIBLE);
                    activity.submitButton.setVisibility(View.GONE);
                    activity.historyList.setVisibility(View.GONE);

                    // In single-record mode an empty result shows the "doesn't exist" toast and
                    // closes the activity.
                    if(!idRef.equals("")) {
                        Toast.makeText(activity, "Data approval doesn't exist !", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                } else {
                    activity.historyList.setVisibility(View.VISIBLE);
                    activity.submitButton.setVisibility(View.VISIBLE);
                    // A single-record list never offers Approve All.
                    if(!idRef.equals("")) {
                        activity.submitButton.setVisibility(View.GONE);
                    }

                    activity.noDataImage.setVisibility(View.GONE);

                    // A new adapter per page-1 load, so a reload replaces the rows instead of
                    // appending to the old list.
                    activity.adapter = new RecruitmentApprovalAdapter(activity, activity);
                    activity.historyList.setAdapter(activity.adapter);

                    activity.adapter.addItems(data);
                    // currentPage is 1 here because loadRecruitments reset it before enqueueing.
                    // With a last page of 3, the load-more row shows and a scroll listener
                    // carrying this callback's filters is attached; with one page, neither
                    // happens.
                    if(activity.currentPage < response.body().getResponses().getLastPage()) {
                        activity.adapter.showLoadMore();
                        activity.historyList.addOnScrollListener(new RecruitmentPagingScrollListener(this, activity.layoutManager));
                    }

                    // Opened for a single referenced recruitment: go straight to its detail
                    if(!idRef.equals("")) {
                        if(activity.autoOpenDetail) {
                            // Only the first record is opened. The approvals are copied into an
                            // ArrayList, which is Serializable, so they can be passed through
                            // putExtra.
                            ArrayList documentApprovalList = new ArrayList<>(data.get(0).getDocumentApprovals());

                            Intent intent = new Intent(activity, RecruitmentApprovalDetailActivity.class);
                            intent.putExtra("id_recruitment", data.get(0).getId().toString());
                            intent.putExtra("employee_name", data.get(0).getEmployeeName());
                            intent.putExtra("employee_code", data.get(0).getEmployeeCode());
                            intent.putExtra("department", data.get(0).getDepartmentName());
                            intent.putExtra("level", data.get(0).getLevelName());
                            intent.putExtra("code_recruitment", data.get(0).getRecruitmentEventCode());
                            intent.putExtra("name_recruitment", data.get(0).getRecruitmentEventName());
                            intent.putExtra("work_location_recruitment", data.get(0).getOfficeName());
                            intent.putExtra("position_recruitment", data.get(0).getPositionName());
                            intent.putExtra("start_recruitment", data.get(0).getStartDate());
                            intent.putExtra("end_recruitment", data.get(0).getEndDate());
                            intent.putExtra("desc_recruitment", data.get(0).getRecruitmentEventDescription());
                            intent.putExtra("documentApprovals", documentApprovalList);

                            // Request code 1 is what onActivityResult checks before reloading
                            // after an approval.
                            activity.startActivityForResult(intent, 1);
                        }
                    }
                }

            } else {
                // 404, 429 and 500 get fixed toasts; any other code has its error body parsed into
                // a warning dialog.
                switch (response.code()) {
                    case 404:
                        Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                        break;
                    case 429:
                        Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                        break;
                    case 500:
                        Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        try {
                            // Fresh builder because collectErrorMessages only appends to it.
                            activity.errorBuilder = new StringBuilder();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String errorMessage = activity.collectErrorMessages(jObjError.toString());
                            // Strips the braces and quotes that collectErrorMessages keeps from
                            // the JSON text.
                            String errorMessageN = errorMessage.replace("{","").replace("}","").replace("\"","");
                            AlertDialogs.showWarningDialog(activity,errorMessageN);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        } else {
            // The call was cancelled: release the response body
            ResponseBody body = response.errorBody();
            // errorBody() is null for successful responses, so only failed responses have a body
            // to close here.
            if (body != null) {
                body.close();
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // The progress dialog is dismissed unless a newer load has replaced this cancelled call;
        // the toast and refresh reset happen only when this call was not cancelled.
        if (!call.isCanceled() || call == activity.pendingCall) {
            activity.progressDialog.dismiss();
        }
        if (!call.isCanceled()) {
            activity.refreshLayout.setRefreshing(false);
            Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        }
    }
}
