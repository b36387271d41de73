/*
 * Shows the result of a first-page request for overtime letters awaiting approval, on the fragment
 * that started it. Only the response to the fragment's current call reaches the views. It fills a
 * fresh adapter, toggles the empty-list text, and, when more pages exist, adds a scroll listener
 * that carries this callback's sort value into later page loads.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.OvertimeApprovalAdapter;

import java.util.List;

import app.hr.model.Overtime;
import app.hr.model.OvertimeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApproverOvertimeCallback implements Callback<OvertimeResponse> {
    final ApproverOvertimeFragment fragment;
    final String sort;

    ApproverOvertimeCallback(ApproverOvertimeFragment overtimeApproverForm, String sort) {
        this.fragment = overtimeApproverForm;
        this.sort = sort;
    }

    @Override
    public void onResponse(Call<OvertimeResponse> call, Response<OvertimeResponse> response) {
        // An answer to a search the user has since replaced is dropped.
        if (call != fragment.currentCall) return;
        // A call cancelled by onPause or onDestroy still arrives here, so its raw body is closed
        // and no view is touched.
        if(fragment.currentCall.isCanceled()){
            response.raw().close();
        }else {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.swipeRefresh.setRefreshing(false);
            if (response.isSuccessful()) {
                List<Overtime> overtimeList = response.body().getResponses().getData();

                if(overtimeList.size()==0){
                    fragment.emptyText.setVisibility(View.VISIBLE);
                }else{
                    fragment.emptyText.setVisibility(View.GONE);

                }
                // A new adapter per first-page result drops every item from earlier searches or
                // page loads.
                fragment.adapter = new OvertimeApprovalAdapter(fragment, fragment.getActivity(), fragment);
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.adapter.addItems(overtimeList);

                // page is 1 after fetchFirstPage, so a last page of 3 shows the load-more row and
                // attaches paging, while a last page of 1 attaches nothing.
                if (fragment.page < response.body().getResponses().getLastPage()) {

                    fragment.adapter.showLoadMore();
                    fragment.recyclerView.addOnScrollListener(new ApproverOvertimeScrollListener(this,fragment.layoutManager));
                }
            } else {
                Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<OvertimeResponse> call, Throwable t) {
        // A cancelled call also fails here, and only a real failure shows the reload layout, which
        // restarts the first-page fetch when tapped.
        if(!fragment.currentCall.isCanceled()){
            fragment.progressBar.setVisibility(View.GONE);
            fragment.swipeRefresh.setRefreshing(false);
            Toast.makeText(fragment.getContext(), "No Internet Access", Toast.LENGTH_SHORT).show();
            fragment.reloadLayout.setVisibility(View.VISIBLE);
        }
    }
}
