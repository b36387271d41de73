/*
 * Handles the reply to the first-page request that refreshApprovals sends, and rebuilds the list
 * screen of WeldaVioApprovalActivity from it. It reads and writes the activity's package-private
 * fields directly, including the progress dialog, view visibility, the adapter and pageNumber. On
 * a non-empty page it installs a fresh adapter. When more pages remain, it attaches a
 * ShiftScrollPager that carries this callback's query values, so later pages are fetched with the
 * same filters. When an id reference is set, the first record's details screen opens at once, or
 * the screen closes if nothing came back.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.history.WeldaVioApprovalAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.v2.ShiftChangeRequest;
import app.v2.ShiftChangeRequestPageResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each refresh creates a new instance, so the pager built from it repeats exactly the query of
 * that refresh.
 */
class ShiftLoadCallback implements Callback<ShiftChangeRequestPageResponse> {
    final WeldaVioApprovalActivity weldaVioApprovalActivity;
    /**
     * An empty string selects the full list, and any other value switches to single-record mode;
     * equals is called on it, so it needs to be non-null.
     */
    final String idRef;
    final String searchQuery;
    final String dateRange;
    final String sortColumn;
    final String sortOrder;

    ShiftLoadCallback(WeldaVioApprovalActivity weldaVioApprovalActivity, String idRef, String searchQuery, String dateRange, String sortColumn, String sortOrder) {
        this.weldaVioApprovalActivity = weldaVioApprovalActivity;
        this.idRef = idRef;
        this.searchQuery = searchQuery;
        this.dateRange = dateRange;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<ShiftChangeRequestPageResponse> call, Response<ShiftChangeRequestPageResponse> response) {
        // Checks the cancel state of the request currently stored on the activity, not the call
        // passed in; refreshApprovals replaces that field on each refresh.
        if (!weldaVioApprovalActivity.call.isCanceled()) {
            weldaVioApprovalActivity.progressDialog.dismiss();
            weldaVioApprovalActivity.swipeRefresh.setRefreshing(false);
            if (response.isSuccessful()) {
                // On a 2xx reply, the body and its responses wrapper are read without a null
                // check.
                List<ShiftChangeRequest> datas = response.body().getResponses().getData();

                if (datas.isEmpty()) {
                    weldaVioApprovalActivity.noDataImage.setVisibility(View.VISIBLE);
                    weldaVioApprovalActivity.btnApproveAll.setVisibility(View.GONE);
                    weldaVioApprovalActivity.recyclerView.setVisibility(View.GONE);
                    // With an id reference, an empty result means the record is not found, so the
                    // user is told and the screen closes.
                    if (!idRef.equals("")) {
                        Toast.makeText(weldaVioApprovalActivity, "Data approval doesn't exist !", Toast.LENGTH_SHORT).show();
                        weldaVioApprovalActivity.finish();

                    }
                } else {
                    weldaVioApprovalActivity.recyclerView.setVisibility(View.VISIBLE);
                    weldaVioApprovalActivity.btnApproveAll.setVisibility(View.VISIBLE);
                    // Approve all is offered only for the full list, not when an id reference
                    // narrows it.
                    if (!idRef.equals("")) {
                        weldaVioApprovalActivity.btnApproveAll.setVisibility(View.GONE);
                    }
                    weldaVioApprovalActivity.noDataImage.setVisibility(View.GONE);
                    // A new adapter is made on every first-page load, so rows from earlier pages
                    // are discarded; the activity is passed in both argument positions.
                    weldaVioApprovalActivity.adapter = new WeldaVioApprovalAdapter(weldaVioApprovalActivity, weldaVioApprovalActivity);
                    weldaVioApprovalActivity.recyclerView.setAdapter(weldaVioApprovalActivity.adapter);

                    weldaVioApprovalActivity.adapter.addItems(datas);

                    // pageNumber is 1 after a refresh, so more pages remain when the server's last
                    // page is above that. For example, a last page of 3 shows the footer and
                    // attaches the pager, while a last page of 1 does neither.
                    if ( weldaVioApprovalActivity.pageNumber < response.body().getResponses().getLastPage()) {
                        weldaVioApprovalActivity.adapter.showFooter();
                        weldaVioApprovalActivity.recyclerView.addOnScrollListener(new ShiftScrollPager(this, weldaVioApprovalActivity.layoutManager));
                    }

                    // Only the first record of the page is sent to the details screen, each field
                    // as a string extra, and only while autoOpenDetail is true.
                    if (!idRef.equals("") && weldaVioApprovalActivity.autoOpenDetail) {
                        ArrayList documentApprovals = new ArrayList<>(datas.get(0).getDocumentApprovals());
                        Intent intent = new Intent(weldaVioApprovalActivity, WeldaVioApprovalDetailsActivity.class);
                        intent.putExtra("shift_id", datas.get(0).getId().toString());
                        intent.putExtra("employee_name", datas.get(0).getRequestEmployeeName());
                        intent.putExtra("shift_date", datas.get(0).getShiftDate());
                        intent.putExtra("shift_number", datas.get(0).getShiftNumberName());
                        intent.putExtra("shift_employee_switch", datas.get(0).getEmployeeNameSwitch());
                        intent.putExtra("shift_date_switch", datas.get(0).getShiftDateSwitch());
                        intent.putExtra("shift_number_switch", datas.get(0).getShiftNumberSwitchName());
                        intent.putExtra("shift_desc", datas.get(0).getDescription());
                        intent.putExtra("documentApprovals", documentApprovals);

                        // Request code 1 is the one onActivityResult checks before refreshing
                        // after an approval.
                        weldaVioApprovalActivity.startActivityForResult(intent, 1);
                    }
                }
            }else {

                // Codes 404, 500 and 429 get fixed messages, and any other error code has its JSON
                // body parsed for text.
                switch (response.code()){
                    case 404:
                        AlertDialogs.showWarningDialog(weldaVioApprovalActivity, "Url Not Found");
                        break;

                    case 500:
                        AlertDialogs.showWarningDialog(weldaVioApprovalActivity, "Server Error");
                        break;

                    case 429:
                        AlertDialogs.showWarningDialog(weldaVioApprovalActivity, "Too Many Attempts");
                        break;

                    default:
                        try {
                            // parseErrorMessages appends to this shared builder, so it is reset
                            // first to keep text from an earlier error out.
                            weldaVioApprovalActivity.errorMessages = new StringBuilder();

                            JSONObject jsonError = new JSONObject(response.errorBody().string());
                            // Strips the braces and double quotes that the JSON text of each value
                            // carries, leaving plain text.
                            String friendlyError = weldaVioApprovalActivity.parseErrorMessages(jsonError.toString()).replace("{", "").replace("}", "").replace("\"", "");

                            AlertDialogs.showWarningDialog(weldaVioApprovalActivity, friendlyError);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            AlertDialogs.showWarningDialog(weldaVioApprovalActivity, "Server Error");
                        }
                        break;
                }
            }
        }else {
            // For a cancelled request the raw body is closed unread, so its connection is
            // released.
            response.raw().body().close();
        }
    }

    @Override
    public void onFailure(Call<ShiftChangeRequestPageResponse> call, Throwable t) {
        // A transport failure shows the no-internet toast and clears both loading indicators,
        // unless the request was cancelled.
        if (!weldaVioApprovalActivity.call.isCanceled()) {
            Toast.makeText(weldaVioApprovalActivity, "No Internet Access", Toast.LENGTH_SHORT).show();
            weldaVioApprovalActivity.progressDialog.dismiss();
            weldaVioApprovalActivity.swipeRefresh.setRefreshing(false);
        }
    }
}
