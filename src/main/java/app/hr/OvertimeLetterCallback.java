/*
 * Loads the first page of the overtime letter list and sets up paging for the rest. refresh
 * enqueues the first-page request with this callback, which reads and writes the fragment's
 * package-private fields rather than holding its own list state. On success it builds a new
 * adapter, fills it and toggles the loading and empty-list views. When more pages exist it adds a
 * placeholder row and a scroll listener. That listener raises the fragment's page and calls
 * loadPage, whose own callback appends later pages.
 */
package app.hr;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.adapter.OvertimeAdapter;
import com.apps.HumanCloudz.pagination.PagingScrollListener;

import java.util.List;

import app.overtime.EmployeeResponse;
import app.overtime.Overtime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OvertimeLetterCallback implements Callback<EmployeeResponse> {

    /**
     * Captured when refresh starts this request, so every later page the scroll listener asks for
     * keeps the sort order of the first page.
     */
    final String sortColumn;
    final OvertimeLetterFragment fragment;

    OvertimeLetterCallback(OvertimeLetterFragment fragment, String sortColumn) {
        this.fragment = fragment;
        this.sortColumn = sortColumn;
    }

    @Override
    public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
        // An answer to a search the user has since replaced is dropped.
        if (call != fragment.call) return;
        if (!fragment.call.isCanceled()) {
            if (response.isSuccessful()) {
                List<Overtime> overtimes = response.body().getResponses().getData();
                // A fresh adapter per first page drops whatever an earlier search, sort or date
                // range had listed.
                fragment.adapter = new OvertimeAdapter(fragment, fragment.getActivity(), fragment.attendanceModule);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.refreshLayout.setRefreshing(false);
                fragment.recyclerView.setAdapter(fragment.adapter);

                if (overtimes.size() != 0) {
                    fragment.noDataText.setVisibility(View.GONE);
                } else {
                    fragment.noDataText.setVisibility(View.VISIBLE);
                }

                fragment.adapter.addItems(overtimes);

                // After refresh, page is 1, so a last page of 3 adds a placeholder row and a
                // listener for the remaining pages, while a last page of 1 adds neither.
                if (fragment.page < response.body().getResponses().getLastPage()) {
                    fragment.adapter.addPlaceholder();
                    fragment.recyclerView.addOnScrollListener(new OvertimeLetterScrollListener(this,
                            fragment.layoutManager));
                }
            } else {
                Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                fragment.refreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<EmployeeResponse> call, Throwable throwable) {
        // A call cancelled in onPause or onDestroy also ends up here through Retrofit, and this
        // check keeps that case silent.
        if (!fragment.call.isCanceled()) {
            Toast.makeText(fragment.getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
            fragment.reloadLayout.setVisibility(View.VISIBLE);
            fragment.refreshLayout.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

    static class OvertimeLetterScrollListener extends PagingScrollListener {

        final OvertimeLetterCallback callback;

        OvertimeLetterScrollListener(OvertimeLetterCallback callback, LinearLayoutManager layoutManager) {
            super(layoutManager);
            this.callback = callback;
        }

        @Override
        public boolean isLastPage() {
            return callback.fragment.lastPage;
        }

        @Override
        public boolean isLoading() {
            return callback.fragment.loading;
        }

        @Override
        protected void loadNextPage() {
            // Set before the request is sent so isLoading reports true, and the next page is not
            // asked for again, until loadPage's callback clears it.
            callback.fragment.loading = true;
            callback.fragment.page++;
            callback.fragment.loadPage(callback.fragment.searchView.getQuery().toString(), callback.fragment.dateRange,
                    callback.sortColumn);
        }
    }
}
