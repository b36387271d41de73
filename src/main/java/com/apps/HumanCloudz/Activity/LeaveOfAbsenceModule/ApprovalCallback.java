/*
 * Handles the reply to the first-page request that the activity's loadFirstPage starts, and
 * updates the screen from it. A successful reply builds a new list adapter and switches between
 * the empty image and the list. When more pages exist, it attaches an ApprovalScrollListener that
 * carries this callback's query values, so later pages repeat the same query. With a reference id
 * the screen works on one record: it closes if nothing matches, otherwise it opens the detail
 * screen for the first result. Error replies and failures become toasts, and every view it touches
 * belongs to the shared activity.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import app.leave2.LeaveAbsence;
import app.leave2.LeaveResponse;

import com.apps.HumanCloudz.adapter.s4.LeaveOfAbsenceApprovalAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApprovalCallback implements Callback<LeaveResponse> {
    /**
     * Filter, date range, sort and reference values of this request, kept so the scroll listener
     * can ask for later pages with the identical query.
     */
    final String referenceId;
    final LeaveOfAbsanceApprovalActivity activity;
    final String filterText;
    final String dateRange;
    final String sortColumn;
    final String sortOrder;

    ApprovalCallback(LeaveOfAbsanceApprovalActivity activity, String referenceId, String filterText, String dateRange, String sortColumn, String sortOrder) {
        this.activity = activity;
        this.referenceId = referenceId;
        this.filterText = filterText;
        this.dateRange = dateRange;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> response) {
        // The activity's currentCall is the request this callback belongs to; once that call is
        // canceled the reply is dropped and no view is touched.
        if (!activity.currentCall.isCanceled()) {
            // Closes the dialog shown by loadFirstPage and stops the swipe spinner, whichever way
            // the reply went.
            activity.loadingDialog.dismiss();
            activity.historyRefresh.setRefreshing(false);


            if (response.isSuccessful()) {
                List<LeaveAbsence> results = response.body().getResponses().getData();

                if (results.isEmpty()) {
                    activity.noDataImage.setVisibility(View.VISIBLE);
                    activity.submitButton.setVisibility(View.GONE);
                    activity.historyList.setVisibility(View.GONE);

                    // A non-empty referenceId means one record was requested; an empty reply then
                    // leaves nothing to show, so the screen closes after the toast.
                    if (!referenceId.equals("")) {
                        Toast.makeText(activity,
                                "Data approval doesn't exist !"
                                , Toast.LENGTH_SHORT).show();

                        activity.finish();
                    }
                } else {
                    activity.historyList.setVisibility(View.VISIBLE);
                    activity.submitButton.setVisibility(View.VISIBLE);

                    // Approve All applies only to the list view, so it stays hidden when a single
                    // reference is shown.
                    if (!referenceId.equals("")) {
                        activity.submitButton.setVisibility(View.GONE);
                    }

                    activity.noDataImage.setVisibility(View.GONE);


                    // A new adapter for every first page drops the items of any earlier query
                    // before the new results are added.
                    activity.historyAdapter = new LeaveOfAbsenceApprovalAdapter(activity, activity);
                    activity.historyList.setAdapter(activity.historyAdapter);

                    activity.historyAdapter.addItems(results);
                    // pageNumber is 1 here because loadFirstPage resets it. With lastPage 3 the
                    // footer spinner shows and scrolling asks for page 2; with lastPage 1 no
                    // listener is added.
                    if(activity.pageNumber < (response.body().getResponses().getLastPage())){
                        activity.historyAdapter.showProgress();
                        activity.historyList.addOnScrollListener(new ApprovalScrollListener(this, activity.layoutManager));
                    }


                    // For a single record the first result opens in the detail screen. Request
                    // code 1 is matched in the activity's onActivityResult, which reloads the list
                    // when it gets approve_success.
                    if(!referenceId.equals("") && activity.autoOpenDetail){
                        // The list is copied into an ArrayList so it can go through putExtra as a
                        // Serializable extra.
                        ArrayList documentApprovals = new ArrayList<>(results.get(0).getDocumentApprovals());

                        Intent intent = new Intent(activity, LeaveOfAbsenceApprovalDetailsActivity.class);
                        intent.putExtra("id_leave", results.get(0).getId().toString());
                        intent.putExtra("employee_name", results.get(0).getEmployeeName());
                        intent.putExtra("employee_code", results.get(0).getEmployeeCode());
                        intent.putExtra("department", results.get(0).getDepartmentName());
                        intent.putExtra("level", results.get(0).getLevelName());
                        intent.putExtra("date_leave", results.get(0).getLeaveAbsenceDate());
                        intent.putExtra("type_leave", results.get(0).getLeaveAbsenceTypeName());
                        intent.putExtra("desc_leave", results.get(0).getLeaveAbsenceDescription());
                        intent.putExtra("photo_leave", results.get(0).getLeaveAbsencePhoto());
                        intent.putExtra("documentApprovals", documentApprovals);

                        activity.startActivityForResult(intent, 1);
                    }
                }
            } else {

                // 404, 500 and 429 get fixed messages; any other status has its error body parsed
                // for the text to show.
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
                            // parseErrorMessages appends into this builder, so the builder is
                            // reset first to keep out text from an earlier error.
                            activity.errorMessages = new StringBuilder();
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());

                            String jsonString = jsonObject.toString();
                            // The braces and quotes left over from each value's JSON text are
                            // stripped, and the remaining text is read as HTML for the toast.
                            jsonString = activity.parseErrorMessages(jsonString).replace("{", "").replace("}", "").replace("\"", "");
                            Spanned spannedMessages = Html.fromHtml(jsonString);
                            Toast.makeText(activity, "error get data : " + spannedMessages.toString(), Toast.LENGTH_SHORT).show();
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
    public void onFailure(retrofit2.Call<LeaveResponse> call, Throwable t) {
        // The loading dialog is closed even when the call was canceled; only the spinner reset and
        // the toast are skipped in that case.
        activity.loadingDialog.dismiss();
        if (!activity.currentCall.isCanceled()) {
            activity.historyRefresh.setRefreshing(false);
            Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        }
    }
}
