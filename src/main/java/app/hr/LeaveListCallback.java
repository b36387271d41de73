/*
 * Applies the first page of a leave-history request to LeaveAbsenceFragment2, reading and writing
 * its views, adapter, call and page counter directly. A successful response swaps in a new
 * LeaveAdapter holding the returned items, hides the loading and reload views, and switches the
 * empty-state text. When more pages remain, it attaches a LeaveScrollListener2 that is handed this
 * callback. A failure that did not come from cancelling fragment.call shows the reload view
 * instead.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.LeaveAdapter;

import java.util.List;

import app.leave2.LeaveAbsence;
import model.leave.LeaveHistoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LeaveListCallback implements Callback<LeaveHistoryResponse> {
    final LeaveAbsenceFragment2 fragment;
    final String sortColumn;

    LeaveListCallback(LeaveAbsenceFragment2 fragment, String sortColumn) {
        this.fragment = fragment;
        this.sortColumn = sortColumn;
    }

    @Override
    public void onResponse(Call<LeaveHistoryResponse> call2, Response<LeaveHistoryResponse> response) {
        // Only the answer to fragment.call, the latest resetAndLoad request, is shown.
        if (call2 != fragment.call) return;
        // A cancelled call's late result is dropped so it cannot overwrite the list.
        if (!fragment.call.isCanceled()) {
            if (response.isSuccessful()) {
                List<LeaveAbsence> results = response.body().getData().getItems();
                // A fresh adapter per response means items from earlier pages or earlier sorts are
                // discarded rather than appended to.
                fragment.adapter = new LeaveAdapter(fragment, fragment.getActivity(), fragment.attendanceModule);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.reloadLayout.setVisibility(View.GONE);
                // Stops the pull-to-refresh indicator whether or not a swipe started this load.
                fragment.swipeRefresh.setRefreshing(false);
                fragment.leaveRecyclerView.setAdapter(fragment.adapter);
                fragment.adapter.addItems(results);
                // For example, an empty items list leaves the recycler empty and shows noDataText.
                if (results.size() != 0) {
                    fragment.noDataText.setVisibility(View.GONE);
                } else {
                    fragment.noDataText.setVisibility(View.VISIBLE);
                }
                // Each reset removes earlier scroll listeners and adds one when its first page has more to come.
                fragment.leaveRecyclerView.clearOnScrollListeners();
                // For example, with pageNumber 1 and lastPage 3, 1 < 3, so a progress row is
                // requested and a scroll listener added; with lastPage 1 nothing is added and the
                // list ends here.
                if (fragment.pageNumber < response.body().getData().getLastPage().intValue()) {
                    fragment.adapter.showProgress();
                    fragment.leaveRecyclerView.addOnScrollListener(new LeaveScrollListener2(this, fragment.layoutManager));
                }

            } else {
                Toast.makeText(fragment.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void onFailure(Call<LeaveHistoryResponse> call2, Throwable t) {
        // Cancelling a Retrofit call also ends in onFailure, so this check keeps a deliberate
        // cancel from showing the no-internet toast and reload view.
        if (!fragment.call.isCanceled()) {
            Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
            fragment.progressBar.setVisibility(View.GONE);
            // reloadLayout replaces the spinner so the user is not left waiting on a load that has
            // ended.
            fragment.reloadLayout.setVisibility(View.VISIBLE);
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
