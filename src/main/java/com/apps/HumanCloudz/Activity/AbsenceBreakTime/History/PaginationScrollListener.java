/*
 * Pages the history list. It reports isLoading and isLastPage from the activity that it reaches
 * through its ResponseCallback, and asks that activity for the next page.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime.History;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class PaginationScrollListener extends PagingScrollListener {
    final ResponseCallback responseCallback;
    @Override
    public boolean isLastPage() {
        return responseCallback.activity.isLastPage;
    }

    PaginationScrollListener(ResponseCallback responseCallback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.responseCallback = responseCallback;
    }

    @Override
    public boolean isLoading() {
        return responseCallback.activity.isLoading;
    }

    @Override
    protected void loadNextPage() {
        // Marks a load in progress and increments page before fetchAttendance sends it. Search and
        // sort come from the callback, and the date range is read from the activity at this
        // moment.
        responseCallback.activity.isLoading = true;
        responseCallback.activity.page = responseCallback.activity.page + 1;
        responseCallback.activity.fetchAttendance(responseCallback.searchParam, responseCallback.activity.dateRange,
                responseCallback.sortColumnParam, responseCallback.sortOrderParam);
    }
}
