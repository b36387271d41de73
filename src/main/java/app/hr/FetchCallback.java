/*
 * Handles page-1 list answers for AttendanceApproverFragment. It replaces the adapter with a fresh
 * one holding the new items, hides the progress and refresh indicators and toggles the empty text.
 * When more pages exist it shows load-more and adds an EndlessScrollListener that reuses this
 * callback's sort column. Answers to superseded or cancelled calls change nothing, and errors show
 * the reload panel.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.apps.HumanCloudz.adapter.AttendanceApprovalAdapter;

import java.util.List;

import app.model.ApiResponse;
import app.model.Attendance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FetchCallback implements Callback<ApiResponse> {
    final AttendanceApproverFragment fragment;
    final String sortColumn;

    FetchCallback(AttendanceApproverFragment fragment, String sortColumn) {
        this.fragment = fragment;
        this.sortColumn = sortColumn;
    }

    @Override
    public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
        // An answer to a request that loadAttendance has since replaced is dropped.
        if (call != fragment.call) return;
        // A call cancelled in onPause or onDestroy leaves the UI untouched.
        if(!fragment.call.isCanceled()) {
            if (response.isSuccessful()) {
                List<Attendance> list = response.body().getResponses().getData();
                fragment.adapter = new AttendanceApprovalAdapter(fragment, fragment.getActivity(), fragment);
                fragment.pb.setVisibility(View.GONE);
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.attendanceSwipeRefresh.setRefreshing(false);
                fragment.adapter.addItems(list);
                fragment.reloadLayout.setVisibility(View.GONE);
                // An empty first page shows the no-results text instead of a blank list.
                if (list.size() != 0) {
                    fragment.emptyText.setVisibility(View.GONE);
                } else {
                    fragment.emptyText.setVisibility(View.VISIBLE);
                }
                // loadAttendance reset page to 1, so with lastPage 3 the listener will fetch pages
                // 2 and 3; with lastPage 1 nothing more is loaded.
                if (fragment.page < response.body().getResponses().getLastPage()) {
                    fragment.adapter.showLoadMore();
                    fragment.recyclerView.addOnScrollListener(new EndlessScrollListener(this, fragment.linearLayoutManager));
                }
            } else {
                Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                fragment.reloadLayout.setVisibility(View.VISIBLE);
                fragment.pb.setVisibility(View.GONE);
                fragment.attendanceSwipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
        // Network errors show the reload panel unless the current call was cancelled.
        if(!fragment.call.isCanceled()) {
            fragment.pb.setVisibility(View.GONE);
            fragment.reloadLayout.setVisibility(View.VISIBLE);
            fragment.attendanceSwipeRefresh.setRefreshing(false);
        }
    }
}
