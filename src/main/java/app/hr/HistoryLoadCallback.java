/*
 * Handles the page-1 reply of each list load started by resetAndFetch. A successful reply puts a
 * new adapter on the fragment's RecyclerView, fills it and stops the refresh spinner. When more
 * pages exist, it also adds a progress row and a PaginationScrollListener that carries this
 * callback's sortColumn into later loads. An error status or transport failure shows a toast and
 * the reload layout instead.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.AttendanceHistoryAdapter;

import java.util.List;

import m.attendance.Attendance;
import m.attendance.PagedResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HistoryLoadCallback implements Callback<PagedResponse> {
    final AttendanceHistoryFragment fragment;
    final String sortColumn;

    HistoryLoadCallback(AttendanceHistoryFragment fragment, String sortColumn) {
        this.fragment = fragment;
        this.sortColumn = sortColumn;
    }

    @Override
    public void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
        // An answer to a search the user has since replaced is dropped.
        if (call != fragment.pendingCall) return;
        if (!fragment.pendingCall.isCanceled()) {
            if (response.isSuccessful()) {
                fragment.progressBar.setVisibility(View.GONE);
                List<Attendance> result = response.body().getResponses().getData();
                fragment.adapter = new AttendanceHistoryAdapter(fragment.getActivity(), fragment, fragment.attendanceModule);
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.refreshLayout.setRefreshing(false);
                fragment.adapter.addItems(result);
                // pageNumber is 1 here, so lastPage 3 adds the progress row and scroll listener,
                // while lastPage 1 leaves the list without them.
                if (fragment.pageNumber < response.body().getResponses().getLastPage()) {
                    fragment.adapter.addProgress();
                    fragment.recyclerView.addOnScrollListener(new PaginationScrollListener(this, fragment.layoutManager));
                }
            } else {
                Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                fragment.refreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.reloadLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onFailure(Call<PagedResponse> call, Throwable t) {
        // A cancel from onPause arrives here as a failure, and this check keeps it from showing an
        // error; onResume then reloads.
        if (!fragment.pendingCall.isCanceled()) {
            Toast.makeText(fragment.getActivity(), "Error Internet Connection :" + t.getMessage(), Toast.LENGTH_SHORT).show();
            fragment.refreshLayout.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.reloadLayout.setVisibility(View.VISIBLE);
        }
    }
}
