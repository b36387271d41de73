package app.hr;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.LoanApproverAdapter;

import java.util.List;

import app.hr3.LoanRequest;
import app.hr3.PagedResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First-page result for fetchLoans. search and sort are kept so later pages fetched by the scroll
 * listener use the same query.
 */
class LoanListCallback implements Callback<PagedResponse> {
    final LoanApproverFragment fragment;
    final String search;
    final String sort;

    LoanListCallback(LoanApproverFragment fragment_, String search_, String sort_) {
        this.fragment = fragment_;
        this.search = search_;
        this.sort = sort_;
    }

    @Override
    public void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
        // An answer to a search the user has since replaced is dropped.
        if (call != fragment.call) return;
        if (response.isSuccessful()) {
            final List<LoanRequest> loans = response.body().getResponses().getData();
            fragment.adapter = new LoanApproverAdapter(fragment, fragment.getActivity(), fragment);
            // Cache size equals the page's item count, so every row of this page stays cached.
            fragment.recyclerView.setItemViewCacheSize(loans.size());
            fragment.adapter.notifyDataSetChanged();
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.adapter.addItems(loans);
            fragment.refreshLayout.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);

            if (loans.size() == 0) {
                fragment.emptyText.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyText.setVisibility(View.GONE);
            }

            // Example: page 1 with last page 3 adds the loading row and a scroll listener. Each
            // such response adds another listener.
            if (fragment.page < response.body().getResponses().getLastPage()) {
                fragment.adapter.showLoading();
                fragment.recyclerView.addOnScrollListener(new LoanListScrollListener(this, fragment.layoutManager));
            }
        } else {
            // When isSuccessful() is false, the reload row is shown and the progress indicators stop.
            Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
            fragment.reloadLayout.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Same recovery as an error response, with a different toast. A call cancelled by onPause or
     * onDestroy is no failure, so nothing is shown; onResume loads again. A failed search the user
     * has since replaced is dropped, as its answer would be.
     */
    @Override
    public void onFailure(Call<PagedResponse> call, Throwable t) {
        if (call.isCanceled() || call != fragment.call) return;
        Toast.makeText(fragment.getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
        fragment.reloadLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.refreshLayout.setRefreshing(false);
    }
}
