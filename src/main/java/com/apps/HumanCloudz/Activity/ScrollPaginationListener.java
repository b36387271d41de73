/*
 * Loads further history pages while the list scrolls, reading the activity's isLastPage and
 * isLoading through the PageLoadCallback that created it.
 */
package com.apps.HumanCloudz.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class ScrollPaginationListener extends PagingScrollListener {

    final PageLoadCallback pageLoadCallback;

    ScrollPaginationListener(PageLoadCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.pageLoadCallback = callback;
    }

    @Override
    public boolean isLastPage(){
        return pageLoadCallback.activity.isLastPage;
    }
    @Override
    public boolean isLoading(){
        return pageLoadCallback.activity.isLoading;
    }

    // Requests the following page with the filters of the first load
    @Override
    protected void loadNextPage() {
        // isLoading is raised before the request, and pageAbsen is incremented first so the call
        // asks for the new page.
        pageLoadCallback.activity.isLoading = true;
        pageLoadCallback.activity.pageAbsen++;
        pageLoadCallback.activity.loadNextPage(pageLoadCallback.query, pageLoadCallback.activity.dateRange, pageLoadCallback.sortColumn, pageLoadCallback.sortOrder);
    }
}
