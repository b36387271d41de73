/*
 * Receives the first-page result started by LoanHistoryFragment.fetchLoans and rebuilds the list
 * from it. On success it creates and attaches a new adapter, fills it, toggles the empty-results
 * text and stops the refresh spinner and progress bar. When more pages exist it shows the
 * load-more row and adds a LoanScrollListener that carries this callback's search text to later
 * page loads. An error status or network failure shows a toast and the reload panel.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import app.hr.loan.ApiResponse;
import app.hr.loan.Loan;

import com.apps.HumanCloudz.adapter.LoanHistoryAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoanPageCallback implements Callback<ApiResponse> {
    final LoanHistoryFragment fragment;
    final String searchQuery;

    LoanPageCallback(LoanHistoryFragment tempRef, String searchQuery) {
        this.fragment = tempRef;
        this.searchQuery = searchQuery;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

        // Responses of a call that was cancelled, by onPause, onDestroy or a newer fetch, are
        // ignored.
        if (!call.isCanceled()){
            if (response.isSuccessful()){
                List<Loan> items = response.body().getResponses().getData();

                // A new adapter for every first-page load drops the items of the previous search
                // or sort.
                fragment.loanAdapter  = new LoanHistoryAdapter(fragment, fragment.getActivity(),
                        fragment.loanModule);
                // The view cache is sized to the first page, e.g. 10 items keep 10 item views
                // cached.
                fragment.recyclerView.setItemViewCacheSize(items.size());
                fragment.loanAdapter.notifyDataSetChanged();

                fragment.recyclerView.setAdapter(fragment.loanAdapter);
                fragment.swipeRefresh.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);

                fragment.loanAdapter.addItems(items);

                if (items.size()==0){
                    fragment.noResultsView.setVisibility(View.VISIBLE);
                }else {
                    fragment.noResultsView.setVisibility(View.GONE);
                }

                // page is 1 here because fetchLoans reset it; with lastPage 3 the load-more row
                // and scroll listener are added, with lastPage 1 they are not.
                if (fragment.page < response.body().getResponses().getLastPage()){
                    fragment.loanAdapter.showLoadMore();
                    fragment.recyclerView.addOnScrollListener(new LoanScrollListener(this, fragment.layoutManager));
                }
            }else {
                Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                fragment.reloadLayout.setVisibility(View.VISIBLE);
                fragment.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        if (!call.isCanceled()) {
            Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
            fragment.reloadLayout.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
