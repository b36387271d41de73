/*
 * Handles the response to the history list's first-page request. It clears the loading indicators,
 * then either shows the no-data image or fills a fresh adapter with the rows. When more pages
 * exist, it attaches a HistoryPagingListener that carries this callback's query into later page
 * loads. Failed HTTP responses become toasts, and unlisted error codes are turned into text
 * through the activity's parseErrorMessage.
 */
package com.apps.HumanCloudz.Activity.OvertimeTeamModule;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.overtimeteam.OvertimeTeamAdapter;

import java.io.IOException;
import java.util.List;

import app.overtime2.OvertimeLetterResponse;
import app.overtime2.OvertimeLetterTeam;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoadCallback implements Callback<OvertimeLetterResponse> {

    final OvertimeTeamFormHistoryActivity historyActivity;
    /**
     * The query values are kept so HistoryPagingListener can request later pages with the same
     * search and sort as page 1.
     */
    final String searchKeyword;
    final String filterKeyword;
    final String sortColumn;
    final String sortOrder;

    LoadCallback(OvertimeTeamFormHistoryActivity historyActivity, String searchKeyword, String filterKeyword, String sortColumn, String sortOrder) {
        this.historyActivity = historyActivity;
        this.searchKeyword = searchKeyword;
        this.filterKeyword = filterKeyword;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<OvertimeLetterResponse> call, Response<OvertimeLetterResponse> response) {
        // Acts only on the activity's latest first-page call, so a superseded request is ignored.
        if (call == this.historyActivity.pendingCall && !call.isCanceled()) {
            this.historyActivity.progressDialog.dismiss();
            this.historyActivity.refreshLayout.setRefreshing(false);

            if (response.isSuccessful()) {
                List<OvertimeLetterTeam> results = response.body().getResponses().getData();
                if (results.isEmpty()) {
                    this.historyActivity.noDataImage.setVisibility(View.VISIBLE);
                    this.historyActivity.recyclerView.setVisibility(View.GONE);
                } else {
                    this.historyActivity.noDataImage.setVisibility(View.GONE);
                    this.historyActivity.recyclerView.setVisibility(View.VISIBLE);

                    // A new adapter replaces any earlier one, so a reload starts from only this
                    // page's rows.
                    this.historyActivity.historyAdapter = new OvertimeTeamAdapter(this.historyActivity, this.historyActivity);
                    this.historyActivity.recyclerView.setAdapter(this.historyActivity.historyAdapter);
                    this.historyActivity.historyAdapter.addItems(results);

                    // pageNumber is 1 here because loadData resets it before the call. With
                    // lastPage 3, 1 < 3 adds a loading footer and a scroll listener; with lastPage
                    // 1, neither is added.
                    if (this.historyActivity.pageNumber < response.body().getResponses().getLastPage()) {
                        this.historyActivity.historyAdapter.addLoadingItem();
                        this.historyActivity.recyclerView.addOnScrollListener(new HistoryPagingListener(this, this.historyActivity.layoutManager));
                    }
                }
            } else {
                switch (response.code()) {
                    case 404:
                        Toast.makeText(this.historyActivity, "Url Not Found", Toast.LENGTH_SHORT).show();
                        break;
                    case 500:
                        Toast.makeText(this.historyActivity, "Server Error", Toast.LENGTH_SHORT).show();
                        break;
                    case 429:
                        Toast.makeText(this.historyActivity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        try {
                            // errorMessages is cleared first because parseErrorMessage appends
                            // into it and recurses, so text from an earlier error would otherwise
                            // be repeated.
                            this.historyActivity.errorMessages = new StringBuilder();

                            String resbody = response.errorBody().string();
                            // Parsing here makes a non-JSON body fall through to the generic toast
                            // in the catch block.
                            JSONObject jsonObjectOrig = new JSONObject(resbody);
                            String message = jsonObjectOrig.toString();

                            // parseErrorMessage returns the JSON text of the values, so braces and
                            // quotes are stripped, leaving Invalid rather than "Invalid".
                            message = this.historyActivity.parseErrorMessage(message)
                                    .replace("{","")
                                    .replace("}","")
                                    .replace("\"","");

                            Toast.makeText(this.historyActivity, "error get data : " + Html.fromHtml(message), Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException  e) {
                            e.printStackTrace();
                            Toast.makeText(this.historyActivity, "error get data", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Call<OvertimeLetterResponse> call, Throwable t) {
        // Runs for any call that was not canceled, and clears both the dialog and the refresh
        // spinner so the screen is not left blocked.
        if (!call.isCanceled()) {
            Toast.makeText(this.historyActivity, "No Internet Access", Toast.LENGTH_SHORT).show();
            this.historyActivity.progressDialog.dismiss();
            this.historyActivity.refreshLayout.setRefreshing(false);
        }
    }

}
