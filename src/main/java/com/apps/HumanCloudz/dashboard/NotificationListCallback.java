/*
 * Applies the page 1 result of a list load started by loadList. It dismisses the loading dialog,
 * builds a new adapter over the returned rows or shows the no-data image when there are none, and
 * turns an error body into a toast through collectErrorMessages. The stored query is read by
 * NotificationScrollListener, so later pages repeat the same search.
 */
package com.apps.HumanCloudz.dashboard;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.NotificationAdapter2;

import java.io.IOException;
import java.util.List;

import app.notification2.Notification;
import app.notification2.NotificationResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

class NotificationListCallback implements Callback<NotificationResponse> {

    final NotificationFragment fragment;
    final String query;

    NotificationListCallback(NotificationFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {

        fragment.loadingDialog.dismiss();
        // Views are updated only while the fragment's current call is not cancelled, for example
        // after onPause; the dialog is dismissed in either case.
        if (!fragment.currentCall.isCanceled()) {
            fragment.swipeRefresh.setRefreshing(false);
            if (response.isSuccessful()) {
                List<Notification> posts = response.body().getResponses().getData();

                //listener for no data check
                if (!posts.isEmpty()) {
                    //yah data
                    fragment.recyclerView.setVisibility(View.VISIBLE);//re visibilty untuk api call
                    fragment.noData.setVisibility(View.GONE);

                    //insert data to adapter
                    fragment.adapter = new NotificationAdapter2(fragment.getActivity(), fragment, fragment, fragment);
                    fragment.recyclerView.setItemViewCacheSize(posts.size());
                    fragment.adapter.notifyDataSetChanged();
                    fragment.recyclerView.setAdapter(fragment.adapter);

                    //insert first data to collection
                    fragment.adapter.addItems(posts);

                    fragment.onDataLoaded();


                    // fragment.page is 1 here because loadList just reset it. When more pages
                    // exist, a load-more row and a scroll listener are added; loadList has already
                    // removed older listeners.
                    if (fragment.page < response.body().getResponses().getLastPage()) {
                        fragment.adapter.showLoadMoreItem();
                        fragment.recyclerView.addOnScrollListener(new NotificationScrollListener(NotificationListCallback.this, fragment.layoutManager));
                    }


                } else {
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.noData.setVisibility(View.VISIBLE);
                }

            } else {

                try {
                    // Reset because collectErrorMessages appends to this shared buffer.
                    fragment.buf = new StringBuilder();
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    String msgErr = fragment.collectErrorMessages(jObjError.toString())
                            .replace("{", "")
                            .replace("}", "")
                            .replace("\"", "");

                    Toast.makeText(fragment.getActivity(), "error get data : " +
                            Html.fromHtml(msgErr).toString(), Toast.LENGTH_SHORT).show();

                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.getActivity(), "error get data", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    public void onFailure(Call<NotificationResponse> call, Throwable t) {
        fragment.loadingDialog.dismiss();
        // A cancel from loadList or onPause also arrives here and ends without a toast.
        if (call.isCanceled()) {
            return;
        }
        Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
