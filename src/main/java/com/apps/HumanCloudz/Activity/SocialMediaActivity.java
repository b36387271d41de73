/*
 * Shows a paged social feed in a Toro Container, a RecyclerView subclass, with pull-to-refresh and
 * an error layout that reloads on tap. onResume calls loadFirstPage each time the screen returns
 * to the foreground. That method builds a new adapter from page 1 and, when more pages exist, adds
 * a loading footer and a scroll listener. The listener reads the shared isLoading and isLastPage
 * flags and advances pageNumber before calling loadNextPage, which appends posts until the
 * server's current page reaches its last page. onPause saves the scroll position and cancels the
 * first-page request, and loadFirstPage restores that position after reloading.
 */
package com.apps.HumanCloudz.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.Activity.GroupModule.GroupListActivity;
import com.apps.HumanCloudz.adapter.SocialFeedAdapter;
import com.apps.HumanCloudz.listener.ValueCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.PagingScrollListener;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.feed2.Post;
import app.feed2.PostResponse;
import app.social4.SocialApi;
import app.social4.SocialApiFactory;

import im.ene.toro.widget.Container;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class SocialMediaActivity extends AppCompatActivity
        implements RefreshListener,
        ValueCallback {

    private Container recyclerContainer;
    private ProgressBar loadingBar;

    LinearLayoutManager layoutManager;
    /**
     * The first visible position before it went into the background
     */
    int scrollPosition;
    /**
     * The scroll offset before it went into the background
     */
    int scrollOffset;
    String apiToken;
    RelativeLayout errorLayout;
    SharedPreferences prefs;
    SocialFeedAdapter adapter;
    SwipeRefreshLayout swipeRefresh;

    private SocialApi apiService;
    ImageView backButton, groupButton;
    /**
     * Page number requested by loadNextPage; reset to 1 on each first-page load and incremented by
     * the scroll listener before each next-page request.
     */
    int pageNumber = 1;
    /**
     * Set true by the scroll listener and false only after a next page loads successfully, so a
     * failed page keeps the listener from requesting more.
     */
    private boolean isLoading = false;

    /**
     * Becomes true only when a next-page response reports that its current page equals its last
     * page.
     */
    private boolean isLastPage = false;
    Call firstPageCall;
    Call nextPageCall;

    Realm realm;
    CloudRecord labels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_media);

        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        TextView mTitle = ((TextView) findViewById(R.id.textView11));
        mTitle.setText(labels.si() == null ? "Social" : labels.si());
        backButton = findViewById(R.id.back_button_socmed);
        groupButton = findViewById(R.id.main_item_ic);
        groupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SocialMediaActivity.this, GroupListActivity.class);
                startActivity(intent);
            }
        });
        // Vertical and not reversed; this same manager is passed to the paging listener and used
        // to restore the scroll position.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        recyclerContainer = findViewById(R.id.rv_soc_media);
        recyclerContainer.setLayoutManager(layoutManager);
        Boolean alreadyLoaded = false;

        swipeRefresh = findViewById(R.id.SwipeRefreshLayoutSoc_Med);
        loadingBar = findViewById(R.id.loading_socmed);
        errorLayout = findViewById(R.id.error_connection_layout);
        errorLayout.setVisibility(View.GONE);
        recyclerContainer.setSaveEnabled(true);
        // Pull-to-refresh and tapping the error layout both reload from page 1, discarding posts
        // already appended.
        swipeRefresh.setOnRefreshListener(this::loadFirstPage);
        errorLayout.setOnClickListener(view -> this.loadFirstPage());

        apiService = SocialApiFactory.create(this);
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        String user_id = prefs.getString("login_id", "");
        backButton.setOnClickListener(view -> finish());

    }

    public void loadFirstPage() {
        loadingBar.setVisibility(View.VISIBLE);
        // Resets paging state so a reload starts again from page 1.
        pageNumber = 1;
        errorLayout.setVisibility(View.GONE);
        isLastPage = false;
        firstPageCall = apiService.getPostList(
                apiToken);
        firstPageCall.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                // onPause cancels this call, and a cancelled call must not touch the views.
                if (!call.isCanceled()) {

                    if (response.isSuccessful()) {
                        List<Post> posts = response.body().getResponse().getData();
                        // Caches as many item views as the first page has posts.
                        recyclerContainer.setItemViewCacheSize(posts.size());
                        recyclerContainer.setItemAnimator(new DefaultItemAnimator());
                        // A new adapter on every first-page load replaces all posts shown before.
                        adapter = new SocialFeedAdapter(SocialMediaActivity.this, SocialMediaActivity.this, swipeRefresh, SocialMediaActivity.this);
                        recyclerContainer.setAdapter(adapter);
                        runLayoutAnimation(recyclerContainer);
                        adapter.addPosts(posts);
                        // More pages exist when the current page is below the last; for example,
                        // current page 1 of last page 3 adds the footer and the paging listener.
                        if (response.body().getResponse().getCurrentPage() < response.body().getResponse().getLastPage()) {
                            adapter.showLoadingFooter();
                            recyclerContainer.addOnScrollListener(new PagingScrollListener(layoutManager) {
                                @Override
                                public boolean isLastPage() {
                                    return isLastPage;
                                }

                                @Override
                                public boolean isLoading() {
                                    return isLoading;
                                }

                                @Override
                                protected void loadNextPage() {
                                    isLoading = true;
                                    pageNumber++;
                                    SocialMediaActivity.this.loadNextPage();

                                }
                            });

                        }
                        // Restore previous scroll position
                        if (scrollPosition != RecyclerView.NO_POSITION) {
                            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                        }
                        loadingBar.setVisibility(View.INVISIBLE);
                        swipeRefresh.setRefreshing(false);
                        loadingBar.setVisibility(View.GONE);
                    } else {
                        loadingBar.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    try {
                        // Closes the body of a response that arrived after cancellation so its
                        // connection is released; an IllegalStateException is logged and ignored.
                        response.raw().body().close();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                // Failures caused by cancelling in onPause leave the error layout hidden.
                if (!call.isCanceled()) {
                    loadingBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    errorLayout.setVisibility(View.VISIBLE);
                }

            }

        });

    }

    /**
     * Requests the page held in pageNumber, which the caller must already have advanced; on
     * success it removes the footer, appends the posts and either shows the footer again or marks
     * the last page.
     */
    public void loadNextPage() {
        nextPageCall = apiService.getPostPage(
                apiToken,
                String.valueOf(pageNumber));
        nextPageCall.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                // A failed or empty response shows the adapter's retry state with the HTTP message
                // and leaves isLoading true, so scrolling requests no further pages.
                if (!response.isSuccessful() || response.body() == null) {
                    adapter.setRetryVisible(true, response.message());
                    return;
                }
                adapter.hideLoadingFooter();
                adapter.release();
                isLoading = false;
                List<Post> posts = response.body().getResponse().getData();
                adapter.addPosts(posts);
                recyclerContainer.setItemViewCacheSize(posts.size());
                if (response.body().getResponse().getCurrentPage() < response.body().getResponse().getLastPage()) {
                    adapter.showLoadingFooter();
                } else {
                    // For example, current page 3 with last page 3 sets isLastPage, which stops
                    // the scroll listener from loading more.
                    if (response.body().getResponse().getCurrentPage().equals(response.body().getResponse().getLastPage())) {
                        isLastPage = true;
                    }
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                t.printStackTrace();
                adapter.setRetryVisible(true, t.getMessage());
            }

        });

    }


    @Override
    public void onRefresh() {
        loadNextPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // firstPageCall is null until the first loadFirstPage has run, so the
            // NullPointerException is caught and logged.
            firstPageCall.cancel();
        } catch (NullPointerException np) {
            np.printStackTrace();
        }
        realm.close();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Get the scroll position before going into the background
        scrollPosition = layoutManager.findFirstVisibleItemPosition();
        View view = recyclerContainer.getChildAt(0);
        // Get the offset from the top of the view
        scrollOffset = view != null
                ? view.getTop() - recyclerContainer.getPaddingTop()
                : 0;
        try {
            // Cancelling here makes the pending callback skip its view updates, since onResume
            // will start a new first-page load.
            firstPageCall.cancel();
        } catch (NullPointerException np) {
            np.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFirstPage();
    }

    /**
     * Loads the rise-up layout animation and schedules it so every item animates on the next
     * layout pass after the data change.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_rise_up);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * The ValueCallback notifications are received but not acted on in this screen.
     */
    @Override
    public void onStarRemoved(String strText) {

    }

    @Override
    public void onEditRequested(int code, String message) {

    }

    @Override
    public void onToggled(Boolean is_active) {

    }

    @Override
    public void onShareRequested(int code, String message) {

    }
}
