/*
 * Supplies paging for the group search grid through overrides that read and write the activity
 * reached via the SearchCallback: isLoading and isLastPage report its loading and lastPage flags,
 * and loadNextPage requests the next page with that callback's search text and sort field.
 */
package com.apps.HumanCloudz.Activity.GroupModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class EndlessScrollListener extends PagingScrollListener {

    final SearchCallback searchCallback;

    EndlessScrollListener(SearchCallback searchCallback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.searchCallback = searchCallback;
    }

    @Override
    public boolean isLoading() {
        return searchCallback.activity.loading;
    }

    @Override
    public boolean isLastPage() {
        return searchCallback.activity.lastPage;
    }

    @Override
    protected void loadNextPage() {

        // Loading is set before the request so isLoading reports it while the page is fetched;
        // loadGroups clears it only after a successful response.
        searchCallback.activity.loading = true;
        searchCallback.activity.page++;
        searchCallback.activity.loadGroups(searchCallback.searchText,searchCallback.sortBy);

    }
}
