/*
 * Feeds scroll-driven paging from the activity's shared fields: it reports isLoading and
 * hasReachedEnd and, on a next-page request, advances pageNumber.
 */
package com.apps.HumanCloudz.Activity.OvertimeTeamModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class HistoryPagingListener extends PagingScrollListener {

    final LoadCallback callback;

    HistoryPagingListener(LoadCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLastPage() {
        return this.callback.historyActivity.hasReachedEnd;
    }

    @Override
    public boolean isLoading() {
        return this.callback.historyActivity.isLoading;
    }

    @Override
    protected void loadNextPage() {
        // The flag is set before the request; loadMoreData reads the new pageNumber (1 becomes 2)
        // with the query captured by the first-page callback.
        this.callback.historyActivity.isLoading = true;
        this.callback.historyActivity.pageNumber += 1;
        this.callback.historyActivity.loadMoreData(this.callback.searchKeyword, this.callback.filterKeyword, this.callback.sortColumn, this.callback.sortOrder);
    }

}
