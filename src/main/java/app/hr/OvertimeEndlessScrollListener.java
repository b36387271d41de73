/*
 * Loads later pages of the overtime team list. Its loading and last-page answers come from flags
 * on the callback's fragment. Loading the next page bumps the fragment's page number and calls
 * loadPage with the search text and the callback's sort column.
 */
package app.hr;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class OvertimeEndlessScrollListener extends PagingScrollListener {

    final OvertimeTeamCallback callback;

    OvertimeEndlessScrollListener(OvertimeTeamCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLoading() {
        return callback.fragment.loadingMore;
    }

    @Override
    public boolean isLastPage() {
        return callback.fragment.lastPage;
    }

    @Override
    protected void loadNextPage() {
        // Set before the request so that isLoading reports true until loadPage's response with a
        // body clears it again.
        callback.fragment.loadingMore = true;
        callback.fragment.page++;
        callback.fragment.loadPage(
                callback.fragment.searchView.getQuery().toString(),
                callback.fragment.query,
                callback.sortColumn
        );
    }
}
