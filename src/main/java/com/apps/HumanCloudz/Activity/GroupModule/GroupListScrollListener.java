/*
 * Connects the PagingScrollListener base to GroupListActivity's paging state, which it reads
 * through the callback's activity reference. loadNextPage marks a load as in progress, advances
 * page and fetches it with the captured search and sort; loadGroups clears isLoading when the body
 * arrives.
 */
package com.apps.HumanCloudz.Activity.GroupModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class GroupListScrollListener extends PagingScrollListener {

    final GroupListCallback callback;

    GroupListScrollListener(GroupListCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLoading() {
        return callback.activity.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return callback.activity.isLastPage;
    }

    @Override
    protected void loadNextPage() {
        callback.activity.isLoading = true;
        callback.activity.page++;
        callback.activity.loadGroups(callback.searchText, callback.sortBy);

    }
}
