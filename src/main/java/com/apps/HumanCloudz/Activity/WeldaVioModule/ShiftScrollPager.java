/*
 * Drives endless scrolling for the approval list. The base listener reads isLoading and
 * isLastPage, which come straight from the activity's flags, and calls loadNextPage. That method
 * marks the list as loading, advances pageNumber and fetches using the query values kept by the
 * ShiftLoadCallback that built this pager.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class ShiftScrollPager extends PagingScrollListener {
    final ShiftLoadCallback shiftLoadCallback;

    ShiftScrollPager(ShiftLoadCallback shiftLoadCallback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.shiftLoadCallback = shiftLoadCallback;
    }

    @Override
    public boolean isLoading() {
        return shiftLoadCallback.weldaVioApprovalActivity.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return shiftLoadCallback.weldaVioApprovalActivity.isLastPage;
    }

    @Override
    protected void loadNextPage() {
        // Set before the fetch, so isLoading reports true while this page is in flight; the
        // fetch's response handler clears it once a page with a body arrives.
        shiftLoadCallback.weldaVioApprovalActivity.isLoading = true;

        shiftLoadCallback.weldaVioApprovalActivity.pageNumber = shiftLoadCallback.weldaVioApprovalActivity.pageNumber + 1;
        shiftLoadCallback.weldaVioApprovalActivity.fetchApprovals(shiftLoadCallback.searchQuery,
                shiftLoadCallback.dateRange, shiftLoadCallback.sortColumn, shiftLoadCallback.sortOrder, shiftLoadCallback.idRef);
    }
}
