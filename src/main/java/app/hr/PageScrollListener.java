/*
 * Connects the shared paging scroll logic to the fragment's own state. It reads isLoading and
 * isLastPage from the fragment through the callback. On loadNextPage it marks a load as running,
 * moves page forward by one and requests that page with the callback's search text.
 */
package app.hr;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class PageScrollListener extends PagingScrollListener {
    final NotificationPageCallback callback;
    PageScrollListener(NotificationPageCallback callback,LinearLayoutManager layoutManager){
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLoading() {
        return callback.fragment.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return callback.fragment.isLastPage;
    }

    @Override
    protected void loadNextPage() {
        // Set before the request, so isLoading reports true until loadNotifications handles a
        // successful answer.
        callback.fragment.isLoading = true;
        callback.fragment.page++;
        callback.fragment.loadNotifications(callback.query);
    }
}
