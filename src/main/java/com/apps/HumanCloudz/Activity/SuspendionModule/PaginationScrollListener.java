/*
 * Supplies paging decisions for the suspension list: isLastPage and isLoading read the activity's
 * shared flags, and loadNextPage advances the activity's page counter and fetches that page with
 * the filters held by the callback that created this listener.
 */
package com.apps.HumanCloudz.Activity.SuspendionModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class PaginationScrollListener extends PagingScrollListener {

    final SuspensionListCallback callback;

    PaginationScrollListener(SuspensionListCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLastPage() {
        return callback.activity.lastPage;
    }

    @Override
    public boolean isLoading() {
        return callback.activity.loading;
    }

    @Override
    protected void loadNextPage() {
        callback.activity.loading = true;
        callback.activity.pageNumber += 1;
        // Sort order is read from the activity when this runs, so a direction changed in the
        // search dialog applies to later pages, while keyword, date range, sort field and
        // reference come from the callback.
        callback.activity.loadMore(callback.searchKeyword, callback.dateFilter, callback.sortField, callback.activity.sortOrder, callback.idReference);
    }
}
