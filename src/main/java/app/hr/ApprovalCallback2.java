/*
 * Handles the answer to a leave-approval list request made by LeaveApproverFragment. A good answer
 * fills a new LeaveApprovalAdapter with the page's requests and switches the progress, refresh,
 * reload and empty views. When fragment.page is below the server's last page, it also adds a
 * loading row and a PageScrollListener2 built on this callback. Both handlers leave cancelled
 * calls alone, and onResponse also leaves alone any call other than fragment.call.
 */
package app.hr;

import android.view.View;

import com.apps.HumanCloudz.adapter.LeaveApprovalAdapter;

import java.util.List;

import app.leave.LeaveRequest;
import app.leave.LeaveResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApprovalCallback2 implements Callback<LeaveResponse> {
    final LeaveApproverFragment fragment;
    /**
     * These are the search text, date range and sort column of the request this callback answers,
     * kept with the callback that PageScrollListener2 is handed.
     */
    final String query,dateRange,sortField;

    ApprovalCallback2(LeaveApproverFragment fragment, String query, String dateRange, String sortField) {
        this.fragment =  fragment;
        this.query=query;
        this.dateRange=dateRange;
        this.sortField=sortField;
    }

    @Override
    public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> successResponse) {
        // An answer to a search the user has since replaced is dropped.
        if (call != fragment.call) return;
        // A call that has been cancelled changes no view.
        if (!call.isCanceled())
        {
            // An error status or a missing body shows the reload layout in place of the list and
            // stops both progress indicators.
            if (!successResponse.isSuccessful() || successResponse.body() == null) {
                fragment.swipeRefresh.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.reloadLayout.setVisibility(View.VISIBLE);
                return;
            }
            List<LeaveRequest> results = successResponse.body().getResponses().getData();
            // Each good response gets a fresh adapter, so the list holds only the requests from
            // this response.
            fragment.adapter = new LeaveApprovalAdapter(fragment, fragment.getActivity(), fragment);

            // The view cache is sized to the item count. For example, 10 requests keep up to 10
            // rows cached off screen.
            fragment.recyclerView.setItemViewCacheSize(results.size());
            fragment.adapter.notifyDataSetChanged();
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.adapter.addItems(results);
            fragment.reloadLayout.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.swipeRefresh.setRefreshing(false);
            if (results.size() != 0) fragment.emptyText.setVisibility(View.GONE);
            else fragment.emptyText.setVisibility(View.VISIBLE);

            // When more pages remain, a loading row and a scroll listener are added. Listeners from
            // earlier responses are removed first.
            fragment.recyclerView.clearOnScrollListeners();
            // Page 1 with lastPage 3 adds a loading row and a listener. Page 3 of 3 adds neither,
            // so scrolling fetches nothing more.
            if(fragment.page<successResponse.body().getResponses().getLastPage()){
                fragment.adapter.addLoadingItem();
                fragment.recyclerView.addOnScrollListener(new PageScrollListener2(this,fragment.layoutManager));
            }
        }
    }

    @Override
    public void onFailure(Call<LeaveResponse> call, Throwable t) {
        // Retrofit also reports a cancelled call here, and that case must not show the reload
        // layout.
        if (!call.isCanceled()){
            fragment.swipeRefresh.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.reloadLayout.setVisibility(View.VISIBLE);
        }
    }
}
