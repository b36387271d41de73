/*
 * Drives paging for the claim list by reporting the activity's loadingMore and lastPageReached
 * flags. When asked for the next page, it sets loadingMore, advances page and calls loadMoreClaims
 * with the filters kept by the callback that created it.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class ClaimScrollListener extends PagingScrollListener {
    final ClaimListCallback callback;

    ClaimScrollListener(ClaimListCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLoading() {

        return callback.activity.loadingMore;
    }

    @Override
    public boolean isLastPage() {
        return callback.activity.lastPageReached;
    }

    @Override
    protected void loadNextPage() {
        callback.activity.loadingMore=true;
        callback.activity.page=callback.activity.page+1;
        callback.activity.loadMoreClaims(callback.searchFilter,callback.dateFilter,callback.sortColumn,callback.sortOrder,callback.refId
        );

    }
}
