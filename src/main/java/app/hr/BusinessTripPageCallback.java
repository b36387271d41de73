/*
 * Handles the first-page response that reloadList enqueues: it hides the progress indicators,
 * shows or hides the no-data text, puts a new ApprovalAdapter with the items on the RecyclerView
 * and, when more pages remain, calls showLoading and attaches a BusinessTripPagingListener for
 * later pages. An unsuccessful response shows a toast, and a failure also shows the reload panel.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import app.hr2.BusinessTrip;
import app.hr2.BusinessTripResponse;

import com.apps.HumanCloudz.adapter.ApprovalAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BusinessTripPageCallback implements Callback<BusinessTripResponse> {
    final BusinessTripApprovalFragment fragment;
    /**
     * Sort column in effect when this load started; later pages use it while search text and date
     * range are read from the fragment each time.
     */
    final String sortColumn;

    BusinessTripPageCallback(BusinessTripApprovalFragment fragment, String sort) {
        this.fragment = fragment;
        this.sortColumn = sort;
    }

    @Override
    public void onResponse(Call<BusinessTripResponse> call, Response<BusinessTripResponse> response) {

        // Checks the fragment's current pendingCall; when that was cancelled the body is not used
        // and the raw response is closed.
        if ( !fragment.pendingCall.isCanceled()) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.swipeRefresh.setRefreshing(false);
            if (response.isSuccessful()) {
                List<BusinessTrip> businessTrips = response.body().getResponses().getData();

                if (businessTrips.size() == 0) {
                    fragment.noDataText.setVisibility(View.VISIBLE);
                } else  {
                    fragment.noDataText.setVisibility(View.GONE);
                }

                fragment.tripAdapter = new ApprovalAdapter(fragment, fragment.getActivity(), fragment);
                fragment.recyclerView.setAdapter(fragment.tripAdapter);
                fragment.tripAdapter.addItems(businessTrips);

                // page is 1 here after reloadList, so any last page above 1 adds the loading row
                // and the scroll listener, and a single page adds neither.
                if (fragment.page < response.body().getResponses().getLastPage())
                {
                    fragment.tripAdapter.showLoading();
                    fragment.recyclerView.addOnScrollListener(new BusinessTripPagingListener(this, fragment.layoutManager));
                }

            } else {
                Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
            }
        }else{
            response.raw().close();
        }

    }

    @Override
    public void onFailure(Call<BusinessTripResponse> call, Throwable t) {
        // A cancelled call, as from onPause or a newer reload, leaves the screen untouched.
        if ( !call.isCanceled()){
            fragment.progressBar.setVisibility(View.GONE);
            fragment.swipeRefresh.setRefreshing(false);
            Toast.makeText(fragment.getContext(), "No Internet Access", Toast.LENGTH_SHORT).show();
            fragment.reloadLayout.setVisibility(View.VISIBLE);
        }
    }
}
