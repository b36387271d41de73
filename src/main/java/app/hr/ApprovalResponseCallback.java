/*
 * Applies the answer to a first-page leave approval request to the owning LeaveApprovalFragment,
 * reading and writing its views and fields directly. On success it installs a fresh adapter
 * holding the returned rows and hides the spinner, the refresh indicator and the reload panel. It
 * also shows the empty text when no rows came back and sets up paging when more pages exist. On an
 * error status or a network failure it shows a toast and the reload panel instead. loadList must
 * set fragment.call, layoutManager and page before enqueueing this callback, because all three are
 * read here.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.LeaveApprovalAdapter2;

import java.util.List;

import app.leave2.LeaveAbsence;
import app.leave2.LeaveResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    class ApprovalResponseCallback implements  Callback<LeaveResponse>{

        final LeaveApprovalFragment fragment;
        final String sortColumn;
        ApprovalResponseCallback(LeaveApprovalFragment fragment, String sortColumn){
            this.fragment = fragment;
            this.sortColumn = sortColumn;
        }

        @Override
        public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> response) {
            // Only the answer to fragment.call, the newest page-1 request, is shown. Responses
            // arriving after onPause or onDestroy cancelled it are ignored.
            if (call != fragment.call) return;
            if(!fragment.call.isCanceled()){
            if (response.isSuccessful()) {
                List<LeaveAbsence> list = response.body().getResponses().getData();
                // A new adapter is built on every first-page load, so rows appended by earlier
                // paging are dropped rather than merged.
                fragment.adapter = new LeaveApprovalAdapter2(fragment, fragment.getActivity(), fragment);
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.swipeRefresh.setRefreshing(false);
                fragment.reloadLayout.setVisibility(View.GONE);
                fragment.adapter.addItems(list);
                if(list.size()!=0) {
                    fragment.emptyText.setVisibility(View.GONE);
                }else {
                    fragment.emptyText.setVisibility(View.VISIBLE);
                }
                // page is 1 here. With last page 3 the footer row and scroll listener are added;
                // with last page 1 neither is. Scroll listeners from earlier loads are removed.
                fragment.recyclerView.clearOnScrollListeners();
                if (fragment.page < response.body().getResponses().getLastPage()) {
                    fragment.adapter.showProgress();

                    // The listener receives this callback and the layout manager that loadList has
                    // just created.
                    fragment.recyclerView.addOnScrollListener(new EndlessScrollListener4(this, fragment.layoutManager));
                }

            } else {
                Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                fragment.reloadLayout.setVisibility(View.VISIBLE);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.swipeRefresh.setRefreshing(false);
            }
        }}

        @Override
        public void onFailure(Call<LeaveResponse> call, Throwable throwable) {
            // Retrofit reports a cancelled call through onFailure, so this check stops
            // cancellations from onPause and onDestroy from showing the offline toast.
            if(!fragment.call.isCanceled()) {
                Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
                fragment.reloadLayout.setVisibility(View.VISIBLE);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.swipeRefresh.setRefreshing(false);
            }
        }
    }
