/*
 * Handles the reply to a first-page claim request. When the activity's current request has been
 * canceled it leaves the UI untouched. Otherwise it dismisses the progress UI and shows either the
 * empty state or a new adapter filled with page one, adding ClaimScrollListener when more pages
 * exist. With a reference id it finishes the screen on empty data or opens the detail screen for
 * the first claim. Error statuses become toasts.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.claim.ClaimApprovalAdapter;

import hr.welrolor.ApiResponse;
import hr.welrolor.Claim;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the query that produced page one; ClaimScrollListener reads these fields for every later
 * page.
 */
class ClaimListCallback implements Callback<ApiResponse> {
    final ClaimApprovalActivity activity;
    final String refId;
    final String searchFilter;
    final String dateFilter;
    final String sortColumn;
    final String sortOrder;

    ClaimListCallback(ClaimApprovalActivity activity,String refId,String searchFilter,String dateFilter,String sortColumn,String sortOrder){
        this.activity=activity;
        this.refId=refId;
        this.searchFilter=searchFilter;
        this.dateFilter=dateFilter;
        this.sortColumn=sortColumn;
        this.sortOrder=sortOrder;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Checks the activity's latest request, not `call`. When it was canceled the UI is left
        // untouched and only an error body is closed.
        if (!activity.claimRequest.isCanceled()) {
            activity.loadingDialog.dismiss();
            activity.swipeRefreshLayout.setRefreshing(false);
            if (response.isSuccessful()) {
                List<Claim> claimList = response.body().getResponses().getData();
                if (claimList.isEmpty()) {
                    activity.noDataImage.setVisibility(View.VISIBLE);
                    activity.approveAllButton.setVisibility(View.GONE);
                    activity.historyList.setVisibility(View.GONE);
                    // With a refId, an empty result shows a toast and closes the screen.
                    if (!refId.equals("")){
                        Toast.makeText(activity,"Data approval doesn't exist !",Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                } else {
                    activity.historyList.setVisibility(View.VISIBLE);
                    activity.approveAllButton.setVisibility(View.VISIBLE);
                    // Approve-all is offered only for the list without a reference id.
                    if (!refId.equals("")){
                        activity.approveAllButton.setVisibility(View.GONE);
                    }
                    activity.noDataImage.setVisibility(View.GONE);


                    //initialize adapter and recyclerview
                    activity.claimAdapter = new ClaimApprovalAdapter(activity, activity);
                    activity.historyList.setAdapter(activity.claimAdapter);
                    activity.claimAdapter.addItems(claimList);

                    //getLastPage() is the number of the last page

                    if (activity.page < response.body().getResponses().getLastPage()) {
                        activity.claimAdapter.startLoading();
                        activity.historyList.addOnScrollListener(new ClaimScrollListener(this, activity.layoutManager));
                    }

                    if (!refId.equals("") && activity.openDetailEnabled){
                        // Copied into an ArrayList so it can be passed through the Intent as a
                        // Serializable extra; its elements must be serializable too.
                        ArrayList documentApprovals=new ArrayList<>(claimList.get(0).getDocumentApprovals());

                        Intent intent=new Intent(activity,ClaimApprovalDetailsActivity.class);
                        intent.putExtra("employee_name",claimList.get(0).getEmployeeName());
                        intent.putExtra("employee_code",claimList.get(0).getEmployeeCode());
                        intent.putExtra("department",claimList.get(0).getDepartmentName());
                        intent.putExtra("level",claimList.get(0).getLevelName());

                        intent.putExtra("id_claim",claimList.get(0).getId().toString());
                        intent.putExtra("date_claim",claimList.get(0).getClaimDate());
                        intent.putExtra("desc_claim",claimList.get(0).getClaimDescription());
                        intent.putExtra("nominal_claim",claimList.get(0).getClaimNominal());
                        intent.putExtra("status_claim",claimList.get(0).getApproveStatusName());
                        intent.putExtra("type_name_claim",claimList.get(0).getClaimTypeName());
                        intent.putExtra("photo_self_claim",claimList.get(0).getClaimPhoto());
                        intent.putExtra("photo_receipt_claim",claimList.get(0).getReceiptPhoto());
                        intent.putExtra("documentApprovals",documentApprovals);
                        // The result comes back to onActivityResult under request code 1, which
                        // reloads the list on approve_success.
                        activity.startActivityForResult(intent,activity.APPROVAL_CALLBACK_ACTION);
                    }


                }
            } else {
                // 404, 500 and 429 get fixed messages; any other status tries to parse the error
                // body.
                switch (response.code()) {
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
                            // A fresh builder is needed because collectErrorMessages appends to
                            // the activity's shared one.
                            activity.errorMessages = new StringBuilder();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            // Braces and quotes are stripped from the collected JSON text, then
                            // Html.fromHtml converts any markup or entities to plain text.
                            String msg=activity.collectErrorMessages(jObjError.toString()).replace("{","").replace("}","").replace("\"","");

                            Spanned spanned=Html.fromHtml(msg);
                            Toast.makeText(activity, "error get data : " + spanned.toString(), Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        } else if (response.errorBody() != null) {
            response.errorBody().close();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // The dialog is dismissed even for a canceled request; only the refresh reset and the
        // toast are skipped then.
        activity.loadingDialog.dismiss();
        if (!activity.claimRequest.isCanceled()) {
            activity.swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        }
    }
}
