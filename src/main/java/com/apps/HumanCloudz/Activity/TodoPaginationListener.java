package com.apps.HumanCloudz.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class TodoPaginationListener extends PagingScrollListener {
    final TodoListCallback callback;

    TodoPaginationListener(TodoListCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }
    @Override
    public boolean isLastPage() {
        return this.callback.detailsActivity.lastPage;
    }

    @Override
    public boolean isLoading() {
        return this.callback.detailsActivity.isLoading;
    }

    @Override
    protected void loadNextPage() {
        // Marks loading first so further scroll events don't request the same page twice. It then
        // advances the page, for example from 1 to 2, and loads it with the refresh's query.
        this.callback.detailsActivity.isLoading = true;
        this.callback.detailsActivity.page = callback.detailsActivity.page + 1;
        callback.detailsActivity.loadTodos(callback.query);
    }
}
