/*
 * Receives the first page requested by ClaimApproverFragment.refreshClaims and builds the list
 * from it, doing nothing visible once the fragment's current call has been cancelled. On success,
 * a new ClaimApproverAdapter with the returned claims replaces the old one, and the progress bar
 * and refresh spinner stop. When more pages exist, a load-more item is added, along with an
 * EndlessScrollListener3 built from this callback and the fragment's layout manager.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.ClaimApproverAdapter;

import java.util.List;

import hr.welrolor.ApiResponse;
import hr.welrolor.Claim;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClaimPageCallback implements Callback<ApiResponse> {
        final ClaimApproverFragment fragment;
        final String sortBy;
        ClaimPageCallback(ClaimApproverFragment fragment, String sortBy) {
            this.fragment = fragment;
            this.sortBy = sortBy;
        }
        @Override
        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            if (!fragment.call.isCanceled()) {
                if (response.isSuccessful()) {
                    List<Claim> claims = response.body()
                            .getResponses().getData();
                    fragment.adapter = new ClaimApproverAdapter(fragment, fragment.getActivity(),fragment.rootView,fragment);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.swipeRefreshLayout.setRefreshing(false);
                    fragment.adapter.addClaims(claims);
                    // page is 1 after refreshClaims, so with a last page of 3 the load-more item
                    // and scroll listener are added, and with 1 they are not.
                    if (fragment.page < response.body().getResponses().getLastPage()) {
                        fragment.adapter.addLoadMoreItem();
                        fragment.recyclerView.addOnScrollListener(new EndlessScrollListener3(this,fragment.layoutManager));
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.swipeRefreshLayout.setRefreshing(false);
                }
            } else if (response.errorBody() != null)
                response.errorBody().close();
        }

        @Override
        public void onFailure(Call<ApiResponse> call, Throwable t) {
            if (!fragment.call.isCanceled()) {
                Toast.makeText(fragment.getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
                fragment.swipeRefreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
            }
        }
    }
