/*
 * Connects PagingScrollListener to the fragment's paging fields. It reports loading and lastPage
 * to the base class. When that class asks for the next page, it marks loading, advances page and
 * calls fetchPage with the search and sort of the LoanListCallback that added it.
 */
package app.hr;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class LoanListScrollListener extends PagingScrollListener {
      private final LoanListCallback callback;

      LoanListScrollListener(final LoanListCallback callback, final LinearLayoutManager layoutManager) {
          super(layoutManager);
          this.callback = callback;
      }

      @Override
      public boolean isLoading() {
          return callback.fragment.loading;
      }

      @Override
      public boolean isLastPage() {
          return callback.fragment.lastPage;
      }

      @Override
      protected void loadNextPage() {
          callback.fragment.loading = true;
          callback.fragment.page++;
          callback.fragment.fetchPage(callback.search, callback.sort);
      }
    }
