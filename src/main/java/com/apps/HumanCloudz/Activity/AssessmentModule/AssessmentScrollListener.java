/*
 * Requests the next page as the list scrolls, using the fragment's loading and reachedEnd flags
 * and the filters captured in the AssessmentCallback that created it.
 */
package com.apps.HumanCloudz.Activity.AssessmentModule;

import androidx.recyclerview.widget.LinearLayoutManager;

class AssessmentScrollListener extends com.apps.HumanCloudz.pagination.PagingScrollListener {
    final AssessmentCallback callback;

    AssessmentScrollListener(com.apps.HumanCloudz.Activity.AssessmentModule.AssessmentCallback callback, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLoading() {
        return callback.fragment.loading;
    }

    @Override
    public boolean isLastPage() {
        return callback.fragment.reachedEnd;
    }

    @Override
    protected void loadNextPage() {
        // loading is set before the request and cleared in loadAssessments' callbacks. The page is
        // raised first because loadAssessments reads currentPage.
        callback.fragment.loading = true;
        callback.fragment.currentPage++;
        callback.fragment.loadAssessments(callback.searchQuery, callback.dateFilter, callback.sortColumn, callback.sortOrder);
    }
}
