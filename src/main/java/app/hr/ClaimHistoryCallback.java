/*
 * Shows the first page of claims that refreshClaims requests, writing straight into the fragment's
 * package-visible fields. A reply is used only if its call is still fragment.claimCall and that
 * call is not cancelled. On success it hides the refresh and progress indicators and installs a
 * new adapter filled with the returned claims. It also toggles the empty-list text and, when more
 * pages exist, shows a load-more row and attaches a scroll listener. A cancelled call's raw body
 * is closed, and a failure shows a toast and the reload layout.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.ClaimHistoryAdapter;

import app.claim.ClaimListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClaimHistoryCallback implements Callback<ClaimListResponse>{

    /**
     * Its views, adapter, claim list and paging fields are read and replaced directly by both
     * callbacks.
     */
    final ClaimHistoryFragment fragment;
    final String sortColumn;
    ClaimHistoryCallback(ClaimHistoryFragment fragment, String sortColumn) {
        this.fragment = fragment;
        this.sortColumn = sortColumn;
    }

    @Override
    public void onResponse(Call<ClaimListResponse> call, Response<ClaimListResponse> response) {
        // Only the answer to the fragment's latest call is shown, and only while that call has
        // not been cancelled.
        if (call != fragment.claimCall) return;
        if(!fragment.claimCall.isCanceled()){
            if(response.isSuccessful()){
                fragment.swipeRefresh.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                //Get Claim Response
                fragment.claims = response.body().getResponses().getData();
                // A new adapter is built for each first-page reply, so rows from an earlier search
                // or sort are dropped rather than appended to.
                fragment.adapter = new ClaimHistoryAdapter(fragment, fragment.getActivity(), fragment.claimModule);
                fragment.adapter.notifyDataSetChanged();
                fragment.recyclerView.setAdapter(fragment.adapter);
                if (fragment.claims.size() == 0){
                    fragment.noClaimsText.setVisibility(View.VISIBLE);
                }else{
                    fragment.noClaimsText.setVisibility(View.GONE);
                }
                fragment.adapter.addItems(fragment.claims);


                // refreshClaims sets pageNumber to 1 before enqueuing, so with lastPage 3 the
                // load-more row is shown and a scroll listener is attached; with lastPage 1
                // neither happens.
                if (fragment.pageNumber < response.body().getResponses().getLastPage()){
                    fragment.adapter.showLoadMore();
                    fragment.recyclerView.addOnScrollListener(new EndlessScrollListener2(this, fragment.layoutManager));
                }
            }else{
                Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                fragment.swipeRefresh.setRefreshing(false);
            }
        }else{
            // The call was cancelled: close the response
            try {
                response.raw().body().close();
            }catch (IllegalStateException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ClaimListResponse> call, Throwable t) {
        // Only the fragment's current call is checked for cancellation here; the failed call
        // itself is not compared with it.
        if(!fragment.claimCall.isCanceled()){
            Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
            fragment.swipeRefresh.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.reloadLayout.setVisibility(View.VISIBLE);
        }
    }
}
