/*
 * Shows a paged feed of posts in a scrolling list. loadFirstPage runs on every resume, on
 * swipe-to-refresh and on a tap on the error view. It fetches the first page, builds a new
 * adapter, and attaches a paging scroll listener when more pages remain. The listener and
 * onRefresh call loadPage, which appends the page numbered by the shared page counter; loadingMore
 * and reachedEnd gate further requests. onPause records the scroll position and cancels the
 * first-page request. The recorded position is restored after the next first page loads.
 */
package app.hr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed2.Post;
import app.feed2.PostResponse;
import app.social4.SocialApi;
import app.social4.SocialApiFactory;

import com.apps.HumanCloudz.adapter.PostAdapter;
import com.apps.HumanCloudz.listener.ValueCallback;
import com.apps.HumanCloudz.pagination.PagingScrollListener;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import im.ene.toro.widget.Container;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialMediaFragment extends Fragment implements RefreshListener, ValueCallback {

    SwipeRefreshLayout swipeRefresh;
    /**
     * A RecyclerView subclass; animateList receives it as a RecyclerView.
     */
    private Container recyclerView;
    RelativeLayout errorLayout;
    private ProgressBar loadingBar;
    LinearLayoutManager layoutManager;

    String apiToken;
    SharedPreferences prefs;
    PostAdapter adapter;
    private SocialApi apiService;
    /**
     * Recorded in onPause and restored after the next first page loads. Before any pause, both are
     * 0, so the list scrolls to the top.
     */
    int firstVisiblePosition,topOffset;
    /**
     * call is the first-page request and the only one cancelled in onPause and onDestroy; pageCall
     * is the latest later-page request.
     */
    Call<PostResponse> call, pageCall;
    /**
     * The number of the last page requested. loadFirstPage resets it to 1, and the scroll listener
     * increments it before each loadPage.
     */
    int page = 1;
    /**
     * Set when the listener asks for a page. Only a successful page response clears it, so after a
     * failed page the listener requests nothing further.
     */
    private boolean loadingMore = false;
    private boolean reachedEnd = false;

    public SocialMediaFragment() {
        getActivity();
    }

    /**
     * Sets a layout animation, refreshes the adapter and schedules the animation so the items
     * animate in. The adapter must already be set.
     */
    private void animateList(RecyclerView recyclerView) {
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_rise_up));
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_soc_med_revision, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView = getActivity().findViewById(R.id.rv_soc_media);
        recyclerView.setLayoutManager(layoutManager);
        Boolean isScrolling = false;
        swipeRefresh = getActivity().findViewById(R.id.SwipeRefreshLayoutSoc_Med);
        loadingBar = getActivity().findViewById(R.id.loading_socmed);
        errorLayout = getActivity().findViewById(R.id.error_connection_layout);
        errorLayout.setVisibility(View.GONE);
        recyclerView.setSaveEnabled(true);
        // Swipe and a tap on the error view both restart from page 1 rather than continuing.
        swipeRefresh.setOnRefreshListener(this::loadFirstPage);
        errorLayout.setOnClickListener(v -> loadFirstPage());

    }

    @Override
    public void onRefresh() {
        loadPage();
    }

    public void loadFirstPage() {
        loadingBar.setVisibility(View.VISIBLE);
        page = 1;
        errorLayout.setVisibility(View.GONE);
        // The service and token are set here, and loadPage uses them, so loadFirstPage must run
        // first; onResume ensures it does.
        apiService = SocialApiFactory.create(getContext());
        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        reachedEnd = false;
        call = apiService.getPostList(apiToken);
        call.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, final Response<PostResponse> response) {
                // Checks the fragment's current call, not the parameter. A reply to a cancelled
                // request is dropped and its raw body closed.
                if (!SocialMediaFragment.this.call.isCanceled()) {
                    if (response.isSuccessful()) {
                        final List<Post> posts = response.body().getResponse().getData();
                        recyclerView.setItemViewCacheSize(posts.size());
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        // Each first load replaces the adapter, discarding posts from earlier
                        // pages.
                        adapter = new PostAdapter(getActivity(), SocialMediaFragment.this, swipeRefresh, SocialMediaFragment.this);
                        recyclerView.setAdapter(adapter);
                        animateList(recyclerView);
                        adapter.addPosts(posts);
                        // Example: current page 1 of 3 shows the loading footer and attaches the
                        // scroll listener; 1 of 1 attaches neither.
                        if (response.body().getResponse().getCurrentPage() < response.body().getResponse().getLastPage()) {
                            adapter.showLoading();
                            recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager) {
                                @Override
                                public boolean isLastPage() { return reachedEnd; }
                                @Override
                                public boolean isLoading() { return loadingMore; }
                                @Override
                                protected void loadNextPage() {
                                    // The flag is raised before the request so later scroll events
                                    // do not fire duplicates. page then goes from 1 to 2 before
                                    // loadPage reads it.
                                    loadingMore = true;
                                    page++;
                                    loadPage();
                                }
                            });
                        }
                        // findFirstVisibleItemPosition returns NO_POSITION for an empty list, in
                        // which case no scrolling is restored.
                        if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                            layoutManager.scrollToPositionWithOffset(firstVisiblePosition,topOffset);
                        }
                        loadingBar.setVisibility(View.INVISIBLE);
                        swipeRefresh.setRefreshing(false);
                        loadingBar.setVisibility(View.GONE);
                    } else {
                        loadingBar.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    try {
                        response.raw().body().close();
                    } catch (IllegalStateException e) {

                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                // A cancelled request also arrives here, so the check keeps a pause from showing
                // the error view.
                if (!SocialMediaFragment.this.call.isCanceled()) {
                    loadingBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void loadPage() {
        pageCall = apiService.getPostPage(apiToken, String.valueOf(page));
        pageCall.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                // On a bad status or empty body, the adapter enters retry mode with the HTTP
                // message, and the loading footer and the loadingMore flag are left as they are.
                if (!response.isSuccessful() || response.body() == null) {
                    adapter.setRetryMode(true, response.message());
                    return;
                }
                adapter.removeLoading();
                adapter.release();
                loadingMore = false;
                List<Post> posts = response.body().getResponse().getData();
                adapter.addPosts(posts);
                // The cache size becomes this page's count, not the total number of posts shown.
                recyclerView.setItemViewCacheSize(posts.size());
                // Example: page 2 of 3 shows the footer again, while page 3 of 3 sets reachedEnd,
                // and the listener then stops asking. equals compares the page numbers by value.
                if (response.body().getResponse().getCurrentPage() < response.body().getResponse().getLastPage()) {
                    adapter.showLoading();
                } else if (response.body().getResponse().getCurrentPage().equals(response.body().getResponse().getLastPage())) {
                   reachedEnd = true;
                }
            }
            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                t.printStackTrace();
                adapter.setRetryMode(true, t.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFirstPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The first child's offset is measured from the top padding. With a top of 40 and padding
        // of 16, the offset is 24, and the restore puts that item back at the same spot.
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        View view = recyclerView.getChildAt(0);
        topOffset = (view == null) ? 0 : (view.getTop() - recyclerView.getPaddingTop());
        try {
            // Only the first-page request is cancelled. Catching the exception covers a pause
            // before any request has been made.
            call.cancel();
        } catch (NullPointerException e) { e.printStackTrace();}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            call.cancel();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEditRequested(int code, String message) {

    }

    @Override
    public void onStarRemoved(String text) {

    }

    @Override
    public void onToggled(Boolean keyboard) {

    }

    @Override
    public void onShareRequested(int response, String message) {

    }

}
