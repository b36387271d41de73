/*
 * Handles the answer to the first-page request that refresh sends: it replaces the fragment's
 * adapter, fills the list, sets the empty text, progress bar and reload layout, and attaches a
 * LeaveScrollListener when more pages exist. It keeps the sortBy used for that request so later
 * pages are fetched with the same sort.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.HistoryLeaveAdapter;

import java.util.List;

import app.leave4.LeaveRequest;
import app.leave4.LeaveResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LeaveCallback implements Callback<LeaveResponse> {
    /**
     * Fields are read by LeaveScrollListener to reach the fragment's paging state and the sort
     * used by this request.
     */
    final HistoryLeaveFragment fragment;
    final String sortBy;

    LeaveCallback(HistoryLeaveFragment fragment, String sortBy) {
        this.fragment = fragment;
        this.sortBy = sortBy;
    }

    @Override
    public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> response) {
        // An answer to a search the user has since replaced is dropped.
        if (call != fragment.call) return;
        // A call cancelled by onPause leaves the views untouched; onResume reloads instead.
        if (!fragment.call.isCanceled()) {
            if (response.isSuccessful()) {
                // On success the body and its responses are read without a null check.
                List<LeaveRequest> team = response.body().getResponses().getData();
                // A new adapter per refresh discards the rows of any earlier search, sort or page.
                fragment.adapter = new HistoryLeaveAdapter(fragment, fragment.getActivity(), fragment.leaveModule);
                // The view cache is sized to this page's item count.
                fragment.recyclerView.setItemViewCacheSize(team.size());
                fragment.adapter.notifyDataSetChanged();
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.reloadLayout.setVisibility(View.GONE);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.refreshLayout.setRefreshing(false);
                fragment.adapter.addItems(team);
                if (team.size() != 0) {
                    fragment.emptyText.setVisibility(View.GONE);
                } else {
                    fragment.emptyText.setVisibility(View.VISIBLE);
                }

                // Example: page 1 with lastPage 3 adds the load-more row and a scroll listener. A
                // single page adds neither. Scroll listeners from earlier refreshes are removed.
                fragment.recyclerView.clearOnScrollListeners();
                if (fragment.page < response.body().getResponses().getLastPage()) {
                    fragment.adapter.addLoadMore();
                    fragment.recyclerView.addOnScrollListener(new LeaveScrollListener(this, fragment.layoutManager));
                }
            } else {
                // A non-success response shows the reload layout so the user can retry through
                // refresh.
                Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                fragment.reloadLayout.setVisibility(View.VISIBLE);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onFailure(Call<LeaveResponse> call, Throwable t) {
        // Cancellation reported through onFailure is silenced by this check; only real failures
        // show the toast and the reload layout.
        if (!fragment.call.isCanceled()) {
            Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
            fragment.progressBar.setVisibility(View.GONE);
            fragment.reloadLayout.setVisibility(View.VISIBLE);
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
