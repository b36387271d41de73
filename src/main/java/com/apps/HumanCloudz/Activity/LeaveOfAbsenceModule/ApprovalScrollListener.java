/*
 * Feeds the activity's paging flags to the PagingScrollListener base. When the base asks for more,
 * it requests the next page with the query values held by the ApprovalCallback that attached this
 * listener.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class ApprovalScrollListener extends PagingScrollListener {
    final ApprovalCallback callback;

    ApprovalScrollListener(ApprovalCallback approvalCallback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = approvalCallback;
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
        // isLoading is set before the request so that further scrolling cannot ask again; the
        // success handler in fetchPage clears it.
        callback.activity.isLoading = true;
        LeaveOfAbsanceApprovalActivity activity = callback.activity;
        activity.pageNumber++;
        activity.fetchPage(callback.filterText, callback.dateRange, callback.sortColumn, callback.sortOrder, callback.referenceId);
    }
}
