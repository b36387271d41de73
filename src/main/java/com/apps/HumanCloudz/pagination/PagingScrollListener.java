/*
 * Calls loadNextPage when a scroll brings the end of the list into view, unless isLoading or
 * isLastPage is true. Subclasses implement these three hooks.
 */
package com.apps.HumanCloudz.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagingScrollListener  extends RecyclerView.OnScrollListener {

    LinearLayoutManager layoutManager;

    public PagingScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // For example, with 10 items, the first visible at 6 and 4 children, 6 + 4 >= 10 starts a
        // load. An empty layout reports a first position of -1, which the last check rejects.
        if (!isLastPage() && !isLoading()
                && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition >= 0) { loadNextPage(); } }

    //Loads next pages items
    protected abstract void loadNextPage();

    //True while a page is being loaded
    public abstract boolean isLoading();

    //If last page is loaded, then no more page
    public abstract boolean isLastPage();

}
