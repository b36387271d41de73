/*
 * Connects the paging scroll listener to TrainingActivity's paging state: endReached and loading
 * are reported through isLastPage and isLoading, and loadNextPage marks loading, advances page and
 * calls loadPage with the query captured by the TrainingListCallback that created it.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class TrainingPagingScrollListener extends PagingScrollListener {

    final TrainingListCallback listCallback;

    TrainingPagingScrollListener(TrainingListCallback listCallback, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.listCallback = listCallback;
    }

    @Override
    public boolean isLastPage() {
        return this.listCallback.trainingActivity.endReached;
    }

    @Override
    public boolean isLoading() {
        return this.listCallback.trainingActivity.loading;
    }

    @Override
    protected void loadNextPage() {

        // Set before the request so isLoading reports it while the request runs; loadPage clears
        // it on a usable response.
        this.listCallback.trainingActivity.loading = true;
        this.listCallback.trainingActivity.page++;
        this.listCallback.trainingActivity.loadPage(this.listCallback.searchKeyword, this.listCallback.dateFilter, listCallback.sortColumn, listCallback.sortOrder);

    }

}
