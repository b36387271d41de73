/*
 * Drives paging for the leave list through the fragment held by its LeaveListCallback. The loading
 * and last-page answers come from the fragment's isLoading and allLoaded flags. Loading the next
 * page raises pageNumber and fetches leaves again with the search text, date range and sort
 * column.
 */
package app.hr;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class LeaveScrollListener2 extends PagingScrollListener {
    final LeaveListCallback listCallback;

    LeaveScrollListener2(LeaveListCallback listCallback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.listCallback = listCallback;
    }

    @Override
    public boolean isLoading() {
        return listCallback.fragment.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return listCallback.fragment.allLoaded;
    }

    @Override
    protected void loadNextPage() {
        // isLoading returns this flag, so it reads true as soon as the next page is asked for.
        listCallback.fragment.isLoading = true;

        listCallback.fragment.pageNumber = listCallback.fragment.pageNumber + 1;
        listCallback.fragment.fetchLeaves(listCallback.fragment.searchView.getQuery().toString(),
                listCallback.fragment.dateRange, listCallback.sortColumn);
    }
}
