/*
 * Handles the page-1 answer for resetAndLoad's normal path. It ignores answers to cancelled or
 * superseded requests. On success it puts a new NotificationAdapter on the list and fills it, and
 * when more pages exist it adds a loading row and a PageScrollListener that keeps the search text.
 * On an error it shows the reload panel.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.NotificationAdapter;

import java.util.List;

import app.notification2.Notification;
import app.notification2.NotificationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationPageCallback implements Callback<NotificationResponse> {
    final NotificationFragment fragment;
    /**
     * Kept so that later pages, fetched through PageScrollListener, use the same search text.
     */
    final String query;
    NotificationPageCallback(NotificationFragment fragment, String query){
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
        // An answer to a search the user has since replaced is dropped.
        if (call != fragment.pendingCall) return;
        // Set when onPause cancelled the request.
        if(!fragment.pendingCall.isCanceled()) {
            if (response.isSuccessful()) {
                List<Notification> results = response.body().getResponses().getData();
                // The fragment is passed for each of the adapter's three callback arguments.
                fragment.notificationAdapter = new NotificationAdapter(fragment.getActivity(),
                        fragment, fragment, fragment);
                // Caches as many views as page 1 returned; 20 results, for example, cache 20
                // views.
                fragment.recyclerView.setItemViewCacheSize(results.size());
                fragment.notificationAdapter.notifyDataSetChanged();
                fragment.recyclerView.setAdapter(fragment.notificationAdapter);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.refreshLayout.setRefreshing(false);
                fragment.notificationAdapter.addItems(results);
                fragment.refreshActivity();

                // page is still 1 here. With lastPage 4, for example, a loading row and scroll
                // paging are added.
                if (fragment.page < response.body().getResponses().getLastPage()) {
                    fragment.notificationAdapter.addLoadingItem();
                    fragment.recyclerView.addOnScrollListener(new PageScrollListener(this, fragment.layoutManager));
                }
            } else {
                Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                fragment.reloadLayout.setVisibility(View.VISIBLE);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onFailure(Call<NotificationResponse> call, Throwable t) {
        // A cancel from onPause also arrives here, and those failures stay silent.
        if(!fragment.pendingCall.isCanceled()) {
            Toast.makeText(fragment.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            fragment.reloadLayout.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
