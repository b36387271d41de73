/*
 * Shows a paged social feed in a Toro Container, with pull-to-refresh and the current user's photo
 * at the top. onResume, the swipe gesture and a tap on the error layout all call fetchFirstPage.
 * On success it builds a fresh PostAdapter and, when more pages exist, attaches a scroll listener
 * whose loadNextPage calls fetchPage. fetchPage appends each later page or puts the adapter into
 * retry mode. The listener and fetchPage's callbacks share currentPage, loadingMore and
 * endReached. onPause saves where the list was scrolled, and the next successful first-page load
 * scrolls back there.
 */
package com.apps.HumanCloudz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.social4.SocialApi;
import app.social4.SocialApiFactory;
import app.feed2.Post;
import app.feed2.PostResponse;

import com.apps.HumanCloudz.adapter.PostAdapter;
import com.apps.HumanCloudz.listener.ValueCallback;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.pagination.PagingScrollListener;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import im.ene.toro.widget.Container;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

import config.ApiConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Social extends AppCompatActivity implements RefreshListener, ValueCallback{

    /**
     * Re-requests the page already in currentPage without changing it. After a failed page load
     * this asks for that same page again, unlike the swipe gesture, which reloads from page 1.
     */
    @Override
    public void onRefresh() {
        fetchPage();
    }
    LinearLayoutManager layoutManager;
    String photoPath;
    SwipeRefreshLayout refreshLayout;
    /**
     * 1-based page number. fetchFirstPage resets it to 1, and it only goes up in loadNextPage,
     * just before fetchPage.
     */
    int currentPage = 1;
    private ProgressBar progressBar;
    /**
     * Set in loadNextPage and cleared only after a successful page response, so after a failed
     * page isLoading stays true and the listener asks for nothing more. fetchFirstPage does not
     * reset it.
     */
    private boolean loadingMore = false;
    /**
     * Cleared by fetchFirstPage and set by fetchPage when the response's current page equals its
     * last page; the scroll listener reads it through isLastPage.
     */
    private boolean endReached = false;
    /**
     * Written in onPause. The offset is the first child's top minus the container's top padding.
     * For example, a row scrolled 30 px above a container with no padding gives -30, which
     * scrollToPositionWithOffset puts back.
     */
    int scrollPosition,scrollOffset;
    private SocialApi socialHelper;
    String apiToken;
    Call firstPageCall,nextPageCall;
    PostAdapter postAdapter;
    RelativeLayout errorLayout;
    ImageView photoView;
    private Container feedContainer;
    /**
     * A Picasso instance owned by this activity, with logging on, built in onCreate and shut down
     * in onDestroy.
     */
    Picasso.Builder picassoBuilder;
    Picasso picasso;
    SharedPreferences preferences;
    EmployeeProfile currentUser;
    /**
     * Opened in onCreate and closed in onDestroy. currentUser is read from it, so it cannot be
     * used after the close.
     */
    Realm realm;
    /**
     * Kept so a later first-page load can remove the old listener before adding a new one. Without
     * that, each onResume or refresh would add another listener, each calling loadNextPage.
     */
    private RecyclerView.OnScrollListener pagingListener;

    /**
     * These ValueCallback methods have empty bodies, so edit, share, star and toggle events do
     * nothing on this screen.
     */
    @Override
    public void onEditRequested(int itemId, String type) {

    }

    @Override
    public void onShareRequested(int itemId, String type) {

    }

    @Override
    public void onStarRemoved(String type) {

    }

    @Override
    public void onToggled(Boolean onToggled) {

    }

    /**
     * Reloads from page 1: it shows the spinner, hides the error view and clears endReached. On
     * success it replaces the adapter instead of clearing the old one, which drops every later
     * page.
     */
    public void fetchFirstPage(){

        progressBar.setVisibility(View.VISIBLE);
        currentPage = 1;
        errorLayout.setVisibility(View.GONE);
        endReached = false;
        // Kept in a field so onPause and onDestroy can cancel it. The callbacks below check their
        // own call, so a cancelled earlier call shows nothing.
        firstPageCall = socialHelper.getPostList(apiToken);
        firstPageCall.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {


                // Views are updated only when call.isCanceled() is false. Otherwise the raw
                // response is only closed and nothing is shown.
                if (!call.isCanceled()) {
                    if (response.isSuccessful()){


                        List<Post> posts = response.body().getResponse().getData();
                        // The view cache is sized to this page's post count; 10 posts keep up to
                        // 10 off-screen rows alive.
                        feedContainer.setItemViewCacheSize(posts.size());
                        feedContainer.setItemAnimator(new DefaultItemAnimator());
                        postAdapter = new PostAdapter(Social.this, Social.this, refreshLayout, Social.this);
                        feedContainer.setAdapter(postAdapter);
                        // The animation is only scheduled here; it plays on the next layout pass,
                        // after addPosts below has filled the new adapter.
                        runLayoutAnimation(feedContainer);

                        postAdapter.addPosts(posts);

                        // Paging is only set up when more pages exist. With current page 1 and
                        // last page 3, a loading row is shown and a listener is attached. If page
                        // 1 is the last page, nothing more is ever fetched. The listener of an
                        // earlier load is removed first.
                        if (pagingListener != null) {
                            feedContainer.removeOnScrollListener(pagingListener);
                        }
                        if (response.body().getResponse().getCurrentPage() < response.body().getResponse().getLastPage()){
                            postAdapter.showLoading();
                            feedContainer.addOnScrollListener(pagingListener = new PagingScrollListener(layoutManager) {
                                @Override
                                public boolean isLastPage() {
                                    return endReached;
                                }
                                @Override
                                public boolean isLoading() {
                                    return loadingMore;
                                }
                                @Override
                                protected void loadNextPage() {
                                    // loadingMore is set before the request starts, so isLoading
                                    // returns true while it is in flight and further scrolling
                                    // asks for nothing more.
                                    loadingMore = true;
                                    currentPage++;
                                    fetchPage();
                                }
                            });
                        }

                        // Restore the scroll position saved in onPause
                        if (scrollPosition != RecyclerView.NO_POSITION) {
                            // Runs for any saved position, including the initial 0 before the
                            // first onPause; an empty list's NO_POSITION is skipped.
                            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                        }

                        progressBar.setVisibility(View.INVISIBLE);
                        // Stops the swipe-refresh spinner when the load came from the gesture.
                        refreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);


                    } else{
                        // A non-2xx first page hides both spinners and shows the error layout;
                        // tapping it calls fetchFirstPage again.
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        errorLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    try {
                        // The underlying OkHttp body is closed, and any IllegalStateException from
                        // that is only printed.
                        response.raw().body().close();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {

                // Retrofit reports a cancelled call through onFailure. This check keeps a cancel
                // from onPause or onDestroy from showing the error layout.
                if (!call.isCanceled()) {
                    progressBar.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    errorLayout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Requests the page number in currentPage and appends its posts under the ones shown. It needs
     * postAdapter, which only a successful fetchFirstPage creates. On a non-2xx response, an empty
     * body or a failure, it leaves currentPage and loadingMore as they are and asks the adapter to
     * show retry mode with the message.
     */
    public void fetchPage(){

        nextPageCall = socialHelper.getPostPage(apiToken, String.valueOf(currentPage));
        nextPageCall.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    postAdapter.setRetryMode(true, response.message());
                    return;
                }

                // The loading row is removed before the new posts are added, then shown again at
                // the end below if more pages remain.
                postAdapter.removeLoading();
                postAdapter.release();

                loadingMore = false;

                List<Post> posts = response.body().getResponse().getData();
                postAdapter.addPosts(posts);
                // The cache is resized to this page's count alone, not to the total number of
                // posts shown.
                feedContainer.setItemViewCacheSize(posts.size());

                // With current page 2 and last page 3, the loading row comes back. With 3 and 3,
                // endReached is set and isLastPage stops the listener. A current page past the
                // last matches neither branch.
                if (response.body().getResponse().getCurrentPage() < response.body().getResponse().getLastPage()){
                    postAdapter.showLoading();
                } else if (response.body().getResponse().getCurrentPage().equals(response.body().getResponse().getLastPage())){
                    endReached = true;
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                t.printStackTrace();
                postAdapter.setRetryMode(true, t.getMessage());
            }
        });
    }

    /**
     * Sets up the toolbar, Realm, the list, the API client and token, the photo and the theme
     * colour, but fetches no posts; the first load comes from onResume, which always follows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.social_toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Social Media");

        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // With this option, a schema change deletes the stored data instead of failing to open it.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<EmployeeProfile> mRealmQuery = realm.where(EmployeeProfile.class);
        mRealmQuery.equalTo("id", 1);
        // photoPath below reads this EmployeeProfile with id 1, so that record must exist before
        // this screen opens.
        currentUser = mRealmQuery.findFirst();

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        feedContainer = (Container) findViewById(R.id.rv_soc_media);
        photoView = findViewById(R.id.iv_social_photo);
        feedContainer.setLayoutManager(layoutManager);

        Boolean cancelFetch = Boolean.valueOf(false);
        refreshLayout = findViewById(R.id.SwipeRefreshLayoutSoc_Med);
        progressBar = findViewById(R.id.loading_socmed);
        errorLayout = findViewById(R.id.error_connection_layout);
        errorLayout.setVisibility(View.GONE);

        feedContainer.setSaveEnabled(true);

        refreshLayout.setOnRefreshListener(() ->{

            fetchFirstPage();

        });

        errorLayout.setOnClickListener(view ->{
            fetchFirstPage();
        });

        socialHelper = SocialApiFactory.create(this);
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // The token is an empty string when none is stored, and it is sent as it is.
        apiToken = preferences.getString("api_token", "");
        String loginId = preferences.getString("login_id", "");
        // For example, company id 7 and photo a.jpg give photo/comp_7/a.jpg, which is appended to
        // the base URL below.
        photoPath = "photo/comp_"+currentUser.getCompanyId()+"/"+currentUser.getPhoto();

        picassoBuilder = new Picasso.Builder(this);
        picassoBuilder.loggingEnabled(true);
        picasso = picassoBuilder.build();
        RequestCreator requestCreator = picasso.load(ApiConfig.getBaseUrl()+photoPath);
        requestCreator.placeholder(R.drawable.noavatar);
        requestCreator.into(photoView);

        photoView.setOnClickListener( v -> {
            Intent goProfile = new Intent(Social.this, ProfileDetailActivity.class);
            goProfile.putExtra("login_id", 0);
            startActivity(goProfile);
        });
        // The preferences field is reassigned here, so from now on it points at ColorPref, not
        // HCIPref.
        preferences = getSharedPreferences("ColorPref", Context.MODE_PRIVATE);
        String color = preferences.getString("color", "");
        // The stored color holds a hyphen with the theme name after it, e.g. "x-red"; an empty or
        // hyphen-free value keeps the layout's colors. Only "red" and "blue" recolor the action bar.
        String[] parts = color.split("-");
        String theme = parts.length > 1 ? parts[1] : "";
        if (theme.equals("red")) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.md_red_700)));
        } else if (theme.equals("blue")){
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        }

    }


    /**
     * firstPageCall is null only if fetchFirstPage never ran; the catch covers that case.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
        picasso.shutdown();

        try{
            firstPageCall.cancel();
        } catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            // This opens the profile and finishes this screen, unlike the photo tap, which leaves
            // this screen on the back stack.
            case R.id.menu_profile_social:
                Intent goProfile = new Intent(this, ProfileDetailActivity.class);
                startActivity(goProfile);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // NO_POSITION when nothing is laid out, and the restore step then skips it.
        scrollPosition = layoutManager.findFirstVisibleItemPosition();


        View currentRecyclerView = feedContainer.getChildAt(0);
        scrollOffset = 0;
        if (null != currentRecyclerView) {
            scrollOffset = (currentRecyclerView.getTop() - feedContainer.getPaddingTop());
        }
        try{
            // Cancelling makes the callbacks show nothing, so the load started by the next
            // onResume is the only one that updates the views.
            firstPageCall.cancel();
        } catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start after onCreate, so the
        // feed is always reloaded from page 1.
        fetchFirstPage();

    }

    /**
     * getAdapter must not be null here, so call this only after setAdapter. notifyDataSetChanged
     * makes the next layout run the rise-up animation.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_rise_up);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
