/*
 * Pages LeaveApprovalFragment's approval list. isLastPage and isLoading report the fragment's
 * lastPage and loading flags. loadNextPage marks loading, moves to the next page, and calls
 * loadPage with the current search text, the fragment's date range and the sort column saved in
 * approvalResponseCallback.
 */
package app.hr;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

        class EndlessScrollListener4 extends PagingScrollListener {

            final ApprovalResponseCallback approvalResponseCallback;

            EndlessScrollListener4(ApprovalResponseCallback approvalResponseCallback,
                LinearLayoutManager linearLayoutManager) {
                super(linearLayoutManager);
                this.approvalResponseCallback = approvalResponseCallback;
            }

            @Override
            public boolean isLastPage() {
                return approvalResponseCallback.fragment.lastPage;
            }

            @Override
            public boolean isLoading() {
                return approvalResponseCallback.fragment.loading;
            }

            @Override
            protected void loadNextPage() {
                LeaveApprovalFragment fragment = approvalResponseCallback.fragment;
                // Raising loading before page changes means scroll events that arrive while the
                // request runs see a load in progress, so they don't request the next page again.
                fragment.loading = true;
                fragment.page = fragment.page + 1;
                fragment.loadPage(fragment.searchView.getQuery().toString(),
                    fragment.dateRange,
                    approvalResponseCallback.sortColumn);
            }
        }
