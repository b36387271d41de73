/*
 * Handles the page-1 response started by loadBusinessTrips. It first dismisses the loading dialog
 * and the swipe spinner. It then either shows the empty state or installs a fresh adapter with the
 * data; when more pages exist it also adds a loading row and a BusinessTripScrollListener that
 * carries this callback's query forward. With an id_ref, an empty result closes the screen and a
 * non-empty one opens the first trip's detail screen once. Error statuses become toasts.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.hr2.BusinessTrip;
import app.hr2.BusinessTripResponse;
import com.apps.HumanCloudz.adapter.businesstrip.BusinessTripApprovalAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BusinessTripLoadCallback implements Callback<BusinessTripResponse> {
    /**
     * Query values captured when the request was made; the scroll listener reads them, so later
     * pages repeat this query even if the activity's fields change meanwhile.
     */
    final BusinessTripApprovalActivity activity;
    final String idRef;
    final String keyword;
    final String dateRange;
    final String sortBy;
    final String sortOrder;

    BusinessTripLoadCallback(BusinessTripApprovalActivity activity,
                             String idRef,
                             String keyword,
                             String dateRange,
                             String sortBy,
                             String sortOrder) {
        this.activity = activity;
        this.idRef = idRef;
        this.keyword = keyword;
        this.dateRange = dateRange;
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(Call<BusinessTripResponse> call, Response<BusinessTripResponse> response) {
        // Checks the activity's stored call, which may be newer than the call argument. When that
        // call was cancelled, the views are left untouched and the raw response is closed.
        if (!this.activity.call.isCanceled()) {
            this.activity.loadingDialog.dismiss();
            this.activity.refreshLayout.setRefreshing(false);

            if (response.isSuccessful()) {
                List<BusinessTrip> data = response.body()
                        .getResponses()
                        .getData();

                // An empty page hides the list and the approve-all button and shows the no-data
                // image.
                if (data.isEmpty()) {
                    this.activity.noDataImage.setVisibility(View.VISIBLE);
                    this.activity.submitButton.setVisibility(View.GONE);
                    this.activity.historyList.setVisibility(View.GONE);


                    // When opened for a specific id_ref, an empty result shows a toast and
                    // finishes the activity.
                    if (!this.idRef.equals( "" )) {
                        Toast.makeText( this.activity, "Data approval doesn't exist !", Toast.LENGTH_SHORT ).show();

                        this.activity.finish();
                    }
                } else {
                    this.activity.historyList.setVisibility(View.VISIBLE);
                    this.activity.submitButton.setVisibility(View.VISIBLE);

                    // The approve-all button stays hidden in the id-filtered view.
                    if (!this.idRef.equals( "" )) {
                        this.activity.submitButton.setVisibility(View.GONE);
                    }

                    this.activity.noDataImage.setVisibility(View.GONE);

                    // A new adapter on every page-1 load replaces any rows from earlier loads.
                    this.activity.adapter = new BusinessTripApprovalAdapter(this.activity, this.activity);

                    this.activity.historyList.setAdapter(this.activity.adapter);

                    this.activity.adapter.addItems(data);

                    // pageNumber is 1 at this point, so any last page above 1 adds a loading row
                    // and a scroll listener for the pages after it.
                    if (this.activity.pageNumber < response.body().getResponses().getLastPage()) {
                        this.activity.adapter.addLoadingRow();

                        this.activity.historyList.addOnScrollListener(new BusinessTripScrollListener(this, this.activity.layoutManager));
                    }

                    // if route has given id ref or there is id_ref. if id_ref exists, the apps will automatically redirect to detail page.
                    if (!this.idRef.equals( "" ) && this.activity.shouldOpenDetail) {

                        // The approvals are copied into an ArrayList so the whole list can be
                        // passed as a single Serializable extra.
                        ArrayList arrayList = new ArrayList<>(data.get( 0 ).getDocumentApprovals());

                        Intent navigate = new Intent( this.activity, BusinessTripApprovalDetailActivity.class );
                        navigate.putExtra( "id_business_trip", data.get(0).getId().toString() );
                        navigate.putExtra( "employee_name", data.get(0).getEmployeeName() );
                        navigate.putExtra( "employee_code", data.get(0).getEmployeeCode() );
                        navigate.putExtra( "department", data.get(0).getDepartmentName() );
                        navigate.putExtra( "level", data.get(0).getLevelName() );
                        navigate.putExtra( "start_date_business_trip", data.get(0).getStartDate() );
                        navigate.putExtra( "end_date_business_trip", data.get(0).getEndDate() );
                        navigate.putExtra( "desc_business_trip", data.get(0).getDescription() );
                        navigate.putExtra( "documentApprovals", arrayList );
                        // Request code 1 is the one onActivityResult checks for approve_success.
                        this.activity.startActivityForResult( navigate, 1 );

                        // Cleared so that later reloads, such as the one after returning from the
                        // detail screen, do not open it again.
                        this.activity.shouldOpenDetail = false;
                    }
                }

            } else {
                // 404, 500 and 429 get fixed texts; any other status has its error body parsed for
                // messages.
                switch (response.code()) {
                    case 404:
                        Toast.makeText(this.activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                        break;

                    case 500:
                        Toast.makeText(this.activity, "Server Error", Toast.LENGTH_SHORT).show();
                        break;

                    case 429:
                        Toast.makeText(this.activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        try {
                            // A new builder is required because extractErrorMessages appends to
                            // whatever errorMessages already holds.
                            this.activity.errorMessages = new StringBuilder();
                            JSONObject obj = new JSONObject(response.errorBody().string());
                            // Braces and quotes left over from the JSON text are stripped before
                            // the text is shown.
                            String trace = this.activity.extractErrorMessages(obj.toString()).replace("{", "").replace("}", "").replace("\"", "");
                            Toast.makeText(this.activity, "error get data : " + Html.fromHtml(trace).toString(), Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            // If the body cannot be read or parsed, only the status code is shown.
                            Toast.makeText(this.activity, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        } else {
            response.raw().close();
        }
    }

    @Override
    public void onFailure(Call<BusinessTripResponse> call, Throwable t) {
        // Any transport failure is reported as no internet access, after the same dismissal of the
        // loading indicators as in onResponse.
        this.activity.loadingDialog.dismiss();
        this.activity.refreshLayout.setRefreshing( false );

        Toast.makeText( this.activity, "No Internet Access", Toast.LENGTH_SHORT ).show();
    }
}
