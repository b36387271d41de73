/*
 * Links the shared paging scroll listener to the activity's pagination state. It reads isLastPage
 * and isLoading from the activity. To load the next page it marks loading, increments pageNumber
 * and fetches with the query captured in the BusinessTripLoadCallback that created it.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class BusinessTripScrollListener extends PagingScrollListener {
    final BusinessTripLoadCallback callback;

    BusinessTripScrollListener(BusinessTripLoadCallback callback, LinearLayoutManager layoutManager) {
        super( layoutManager );
        this.callback = callback;
    }

    @Override
    public boolean isLastPage() {
        return this.callback.activity.isLastPage;
    }

    @Override
    public boolean isLoading() {
        return this.callback.activity.isLoading;
    }

    @Override
    protected void loadNextPage() {
        // isLoading is set before the request so further scrolling waits until fetchBusinessTrips
        // clears it.
        this.callback.activity.isLoading = true;
        this.callback.activity.pageNumber += 1;
        this.callback.activity.fetchBusinessTrips(
                this.callback.keyword,
                this.callback.dateRange,
                this.callback.sortBy,
                this.callback.sortOrder,
                this.callback.idRef
        );
    }
}
