/*
 * Shows one group described by Intent extras: its name, picture and member count, a paged list of
 * its posts, and one button whose action depends on the viewer's role. onCreate opens Realm for
 * the stored user profile and reads the extras. From owner and groupMemberId it picks Delete, Join
 * or Leave; Join and Leave then flip that state from the server's reply. onResume calls
 * loadGroupMembers, which fetches page 1, builds a fresh PostAdapter and a PagingScrollListener
 * that calls loadNextPage, sharing pageNumber, loadingMore and reachedEnd. onPause saves the
 * scroll position that the next first-page load restores, and cancels that pending load.
 */
package com.apps.HumanCloudz.Activity.GroupModule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.PostActivity;
import com.apps.HumanCloudz.adapter.group.PostAdapter;
import com.apps.HumanCloudz.listener.ValueCallback;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.pagination.PagingScrollListener;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.social4.SocialApi;
import app.social4.SocialApiFactory;
import config.ApiConfig;
import app.feed2.Post;
import app.feed2.PostResponse;
import app.group.GroupResponse;
import app.groups.ApiResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupDetailActivity extends AppCompatActivity implements RefreshListener, ValueCallback {
    /**
     * Collects text in parseErrorMessage, which appends to it and recurses into it; each error
     * branch swaps in a new builder first, otherwise text from an earlier error would lead the new
     * message.
     */
    StringBuilder errorBuilder = new StringBuilder();
    /**
     * Page sent by loadNextPage; loadGroupMembers resets it to 1 and the scroll listener adds 1
     * before each next-page request, so page 2 is the first one loadNextPage asks for.
     */
    int pageNumber = 1;
    String apiToken;
    /**
     * Saved in onPause and reapplied after the next successful first-page load; both start at 0,
     * so the first load scrolls to the top row with no offset.
     */
    int scrollPosition, scrollOffset;
    SharedPreferences preferences;
    /**
     * A non-empty owner marks the viewer as owner, and a non-empty groupMemberId marks a member
     * and is the id sent to leave. These extras are compared with equals, so each must arrive as a
     * string (empty rather than absent), or onCreate throws a NullPointerException.
     */
    String groupName, groupId, groupPicture, owner, memberCount, groupMemberId;
    TextView groupNameText, memberCountText;
    Button actionButton;
    ImageView groupImage, memberView, backButton, noDataImage;
    CardView postCard;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout refreshLayout;
    /**
     * Replaced by showLoadingDialog on every button action and dismissed in both callbacks of that
     * request.
     */
    private android.app.ProgressDialog progressDialog;
    Realm realm;
    EmployeeProfile userProfile;
    private SocialApi apiService;
    /**
     * Built only when the group has a picture, which is why onDestroy checks it for null.
     */
    private Picasso picasso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);

        // Realm.init has to run before the configuration is set and an instance opened;
        // deleteRealmIfMigrationNeeded makes a schema change wipe the stored data instead of
        // failing to open.
        Realm.init(this);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
        realm = Realm.getDefaultInstance();

        // profile of the signed-in user is stored under id 1
        RealmQuery<EmployeeProfile> realmQuery = realm.where(EmployeeProfile.class);
        realmQuery.equalTo("id", 1);
        // findFirst gives null when no row has id 1; userProfile is used only in the post card
        // handler to build the photo path.
        userProfile = realmQuery.findFirst();

        apiService = SocialApiFactory.create(this);
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Falls back to an empty string when no token is stored; the value is passed unchanged to
        // every request below.
        apiToken = preferences.getString("api_token", "");

        backButton = findViewById(R.id.back_button_socmed);
        noDataImage = findViewById(R.id.image_no_data);
        groupImage = findViewById(R.id.iv_image_group);
        memberView = findViewById(R.id.view_member);
        groupNameText = findViewById(R.id.tv_name_group);
        memberCountText = findViewById(R.id.tv_group_count);
        actionButton = findViewById(R.id.btn_action_group);
        postCard = findViewById(R.id.cv_post);
        refreshLayout = findViewById(R.id.SwipeRefreshLayout_group);
        // Pull-to-refresh reruns the first-page load, which resets paging state and builds a new
        // adapter.
        refreshLayout.setOnRefreshListener(this::loadGroupMembers);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView = findViewById(R.id.rv_group);
        recyclerView.setLayoutManager(layoutManager);

        backButton.setOnClickListener(view -> {
            finish();
        });

        Intent intent = getIntent();
        groupName = intent.getStringExtra("group_name");
        groupId = intent.getStringExtra("id_group");
        groupMemberId = intent.getStringExtra("id_group_member");
        groupPicture = intent.getStringExtra("group_picture");
        owner = intent.getStringExtra("owner");
        memberCount = intent.getStringExtra("group_member_count");

        memberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent membersIntent = new Intent(GroupDetailActivity.this, GroupMemberActivity.class);
                membersIntent.putExtra("group_name", groupName);
                membersIntent.putExtra("id_group", groupId);
                startActivity(membersIntent);
            }
        });

        groupNameText.setText(groupName);
        // The count arrives as a string, so only exactly "1" gets the singular label; "2" or "0"
        // read as Members.
        if (memberCount.equals("1")) {
            memberCountText.setText(memberCount + " Member");
        } else {
            memberCountText.setText(memberCount + " Members");
        }

        // An empty path leaves the layout's image; otherwise the path is appended to the API base
        // URL and the noavatar placeholder shows until the download completes.
        if (!groupPicture.equals("")) {
            String photoUrl = ApiConfig.getBaseUrl() + groupPicture;
            picasso = new Picasso
                    .Builder(this)
                    .build();
            RequestCreator requestCreator = picasso
                    .load(photoUrl);

            requestCreator.placeholder(R.drawable.noavatar);
            requestCreator.into(groupImage, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    Log.v("Picasso", "Could not fetch image");
                }
            });
        }

        // Three states: an owner sees Delete Group with posts shown, a non-member (empty
        // groupMemberId) sees Join Group with posts hidden, and a member sees Leave Group with
        // posts shown. Ownership is checked first, so it wins even when groupMemberId is also set.
        if (!owner.equals("")) {
            actionButton.setText("Delete Group");
            // setBackground exists only from API 16 (JELLY_BEAN), so older devices fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                actionButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_button_group_leave));
            } else {
                actionButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_button_group_leave));
            }
            postCard.setVisibility(View.VISIBLE);
            noDataImage.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            if (groupMemberId.equals("")) {
                actionButton.setText("Join Group");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    actionButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_button_search));
                } else {
                    actionButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_button_search));
                }
                postCard.setVisibility(View.GONE);
                noDataImage.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            } else {
                actionButton.setText("Leave Group");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    actionButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_button_group_leave));
                } else {
                    actionButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_button_group_leave));
                }
                postCard.setVisibility(View.VISIBLE);
                noDataImage.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

        // owner and groupMemberId are read at click time, so after a successful Join or Leave
        // updates groupMemberId the same button performs the opposite action.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!owner.equals("")) {
                    showLoadingDialog();
                    // Success closes the screen. Any failure dismisses the dialog first, then
                    // shows a per-status message.
                    apiService.deleteGroup("DELETE", apiToken, groupId).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            progressDialog.dismiss();
                            if (response.isSuccessful()) {
                                Toast.makeText(GroupDetailActivity.this, "Data Has Been Deleted !", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                int statusCode = response.code();
                                // 404, 429 and 500 get fixed toasts; any other status, for example
                                // 422, falls to the default branch, which shows the server's own
                                // message from the error body.
                                switch (statusCode) {
                                    case 404:
                                        Toast.makeText(GroupDetailActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 429:
                                        Toast.makeText(GroupDetailActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 500:
                                        Toast.makeText(GroupDetailActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                        break;
                                    default:
                                        try {
                                            errorBuilder = new StringBuilder();
                                            JSONObject jsonObjectError = new JSONObject(response.errorBody().string());
                                            String jsonError = jsonObjectError.toString();
                                            // Braces and quotes left from the JSON text are
                                            // stripped, so a collected "\"Name taken\"" is shown
                                            // as Name taken.
                                            String errorMessage = parseErrorMessage(jsonError).replace("{", "").replace("}", "").replace("\"", "");
                                            AlertDialogs.showWarningDialog(GroupDetailActivity.this, errorMessage);
                                        } catch (JSONException | IOException e) {
                                            // An error body that cannot be read or is not a JSON
                                            // object ends here with a generic toast instead of a
                                            // dialog.
                                            e.printStackTrace();
                                            Toast.makeText(GroupDetailActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A network failure only closes the dialog; the button keeps its
                            // state, so the same action can be tried again.
                            progressDialog.dismiss();
                        }
                    });
                } else {
                    if (groupMemberId.equals("")) {
                        showLoadingDialog();
                        // Joining sends the group id; the reply carries the new membership id and
                        // the updated member count, which replace the local values.
                        apiService.addGroupMemberResult("POST", apiToken, groupId).enqueue(new Callback<GroupResponse>() {
                            @Override
                            public void onResponse(Call<GroupResponse> call, Response<GroupResponse> response) {
                                progressDialog.dismiss();
                                if (response.isSuccessful()) {
                                    Toast.makeText(GroupDetailActivity.this, "Data Has Been Deleted !", Toast.LENGTH_SHORT).show();
                                    actionButton.setText("Leave Group");
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                        actionButton.setBackgroundDrawable(ContextCompat.getDrawable(GroupDetailActivity.this, R.drawable.shape_button_group_leave));
                                    } else {
                                        actionButton.setBackground(ContextCompat.getDrawable(GroupDetailActivity.this, R.drawable.shape_button_group_leave));
                                    }
                                    // Storing the returned id makes the next click take the leave
                                    // branch, which needs this id.
                                    groupMemberId = response.body().getResponses().getGroupMemberId().toString();
                                    // The singular/plural choice repeats the onCreate rule on the
                                    // server's count: only "1" reads as Member.
                                    if (response.body().getResponses().getMemberCount().toString().equals("1")) {
                                        memberCountText.setText(response.body().getResponses().getMemberCount() + " Member");
                                    } else {
                                        memberCountText.setText(response.body().getResponses().getMemberCount() + " Members");
                                    }
                                    postCard.setVisibility(View.VISIBLE);
                                    noDataImage.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    int statusCode = response.code();
                                    switch (statusCode) {
                                        case 404:
                                            Toast.makeText(GroupDetailActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                            break;
                                        case 429:
                                            Toast.makeText(GroupDetailActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                            break;
                                        case 500:
                                            Toast.makeText(GroupDetailActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                            break;
                                        default:
                                            try {
                                                errorBuilder = new StringBuilder();
                                                JSONObject jsonObjectError = new JSONObject(response.errorBody().string());
                                                String jsonError = jsonObjectError.toString();
                                                String errorMessage = parseErrorMessage(jsonError).replace("{", "").replace("}", "").replace("\"", "");
                                                AlertDialogs.showWarningDialog(GroupDetailActivity.this, errorMessage);
                                            } catch (JSONException | IOException e) {
                                                e.printStackTrace();
                                                Toast.makeText(GroupDetailActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<GroupResponse> call, Throwable t) {
                                progressDialog.dismiss();
                            }
                        });
                    } else {
                        showLoadingDialog();
                        // Leaving is keyed by the membership id rather than the group id.
                        apiService.deleteGroupMemberResult("DELETE", apiToken, groupMemberId).enqueue(new Callback<ApiResponse>() {
                            @Override
                            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                                progressDialog.dismiss();
                                if (response.isSuccessful()) {
                                    Toast.makeText(GroupDetailActivity.this, "Data Has Been Deleted !", Toast.LENGTH_SHORT).show();
                                    actionButton.setText("Join Group");
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                        actionButton.setBackgroundDrawable(ContextCompat.getDrawable(GroupDetailActivity.this, R.drawable.shape_button_search));
                                    } else {
                                        actionButton.setBackground(ContextCompat.getDrawable(GroupDetailActivity.this, R.drawable.shape_button_search));
                                    }
                                    // Clearing the id sends the next click back to the join
                                    // branch, and the posts are hidden as for a non-member.
                                    groupMemberId = "";
                                    if (response.body().getResponses().getMemberCount().toString().equals("1")) {
                                        memberCountText.setText(response.body().getResponses().getMemberCount() + " Member");
                                    } else {
                                        memberCountText.setText(response.body().getResponses().getMemberCount() + " Members");
                                    }
                                    postCard.setVisibility(View.GONE);
                                    noDataImage.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    int statusCode = response.code();
                                    switch (statusCode) {
                                        case 404:
                                            Toast.makeText(GroupDetailActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                            break;
                                        case 429:
                                            Toast.makeText(GroupDetailActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                            break;
                                        case 500:
                                            Toast.makeText(GroupDetailActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                            break;
                                        default:
                                            try {
                                                errorBuilder = new StringBuilder();
                                                JSONObject jsonObjectError = new JSONObject(response.errorBody().string());
                                                String jsonError = jsonObjectError.toString();
                                                String errorMessage = parseErrorMessage(jsonError).replace("{", "").replace("}", "").replace("\"", "");
                                                AlertDialogs.showWarningDialog(GroupDetailActivity.this, errorMessage);
                                            } catch (JSONException | IOException e) {
                                                e.printStackTrace();
                                                Toast.makeText(GroupDetailActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ApiResponse> call, Throwable t) {
                                progressDialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

        postCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path joins the stored profile's company id and photo name, e.g. company 5
                // and a.jpg give photo/comp_5/a.jpg; on return, onResume reloads the posts from
                // page 1.
                String photoUrl = "photo/comp_" + userProfile.getCompanyId() + "/" + userProfile.getPhoto();
                Intent postIntent = new Intent(GroupDetailActivity.this, PostActivity.class);
                postIntent.putExtra("photo_url", photoUrl);
                postIntent.putExtra("from_group", "yes");
                postIntent.putExtra("id_group", groupId);
                startActivityForResult(postIntent, 1);
            }
        });
    }

    /**
     * Each call creates a new non-cancelable dialog and overwrites progressDialog, so the callback
     * of the request just started is the one that dismisses it.
     */
    private void showLoadingDialog() {
        progressDialog = new android.app.ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * These callbacks from ValueCallback and RefreshListener do nothing here; refresh is driven by
     * the SwipeRefreshLayout listener set in onCreate.
     */
    @Override
    public void onShareRequested(int num, String pesan) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onToggled(Boolean toggled) {

    }

    @Override
    public void onStarRemoved(String szNama) {

    }

    @Override
    public void onEditRequested(int num, String pesan) {

    }

    /**
     * loadMembersCall is kept so onPause can cancel the first-page load and its callback can check
     * isCanceled; loadPostsCall holds the latest next-page request.
     */
    Call loadMembersCall, loadPostsCall;

    @Override
    protected void onPause() {
        super.onPause();
        // findFirstVisibleItemPosition returns NO_POSITION (-1) when no row is shown, which later
        // skips the restore. The offset is the first child's top minus the list's top padding, so
        // a row pushed 30px above the padded edge stores -30.
        scrollPosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = recyclerView.getChildAt(0);
        scrollOffset = (firstVisibleView == null) ? 0 : (firstVisibleView.getTop() - recyclerView.getPaddingTop());
        // Before any load has started loadMembersCall is null; the resulting NullPointerException
        // is caught and logged.
        try {
            loadMembersCall.cancel();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to the screen, so the post list is always
        // refetched from page 1.
        loadGroupMembers();
    }

    /**
     * True while a next page is in flight; the scroll listener reports it through isLoading.
     */
    private boolean loadingMore = false;
    /**
     * Set once the current page equals the last page; the scroll listener reports it through
     * isLastPage.
     */
    private boolean reachedEnd = false;

    public void loadNextPage() {
        // pageNumber has already been raised by the scroll listener, so this asks for the page
        // after the last one shown.
        loadPostsCall = apiService.getPostListByGroupPage(apiToken, String.valueOf(pageNumber), groupId);
        loadPostsCall.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                // On an HTTP error the adapter gets the status message as its error state and
                // loadingMore is left true.
                if (!response.isSuccessful()) {
                    postAdapter.setLoadingState(true, response.message());
                    return;
                }
                // The trailing loading row is removed before the new posts are added; another one
                // is added below only if more pages remain.
                postAdapter.removeLoadingItem();
                postAdapter.onLoadComplete();
                loadingMore = false;
                List<Post> datum = response.body().getResponse().getData();
                postAdapter.addItems(datum);
                // The view cache is sized to this page's count, e.g. 10 posts give a cache of 10,
                // replacing the first page's size.
                recyclerView.setItemViewCacheSize(datum.size());

                // Example: currentPage 2 with lastPage 3 adds a loading row for page 3, while 3 of
                // 3 sets reachedEnd.
                if (response.body().getResponse().getCurrentPage() < response.body().getResponse().getLastPage()) {
                    postAdapter.addLoadingItem();
                } else if (response.body().getResponse().getCurrentPage().equals(response.body().getResponse().getLastPage())) {
                    reachedEnd = true;
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                t.printStackTrace();
                postAdapter.setLoadingState(true, t.getMessage());
            }
        });
    }

    PostAdapter postAdapter;
    private PagingScrollListener pagingScrollListener;

    /**
     * Fetches the first page of the group's posts and rebuilds the list from scratch: a new
     * PostAdapter, the previous scroll listener removed, and a new listener attached only when
     * more pages exist.
     */
    public void loadGroupMembers() {
        // A reload starts paging over, so page, loading and end state are reset before the request.
        pageNumber = 1;
        loadingMore = false;
        reachedEnd = false;

        loadMembersCall = apiService.getPostListByGroup(apiToken, groupId);
        loadMembersCall.enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                // A response that arrives after onPause cancelled the call is not shown; the else
                // branch only closes its raw body.
                if (!loadMembersCall.isCanceled()) {
                    if (response.isSuccessful()) {
                        List<Post> result = response.body().getResponse().getData();
                        // An empty first page shows the no-data image and clears the list.
                        if (result.isEmpty()) {
                            noDataImage.setVisibility(View.VISIBLE);
                            recyclerView.setAdapter(null);
                            refreshLayout.setRefreshing(false);
                        } else {
                            noDataImage.setVisibility(View.GONE);
                            recyclerView.setItemViewCacheSize(result.size());
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            // A new adapter per load drops posts from earlier pages, matching
                            // pageNumber having been reset to 1.
                            postAdapter = new PostAdapter(GroupDetailActivity.this, GroupDetailActivity.this, refreshLayout, GroupDetailActivity.this);
                            recyclerView.setAdapter(postAdapter);
                            // Called after setAdapter, because animateRecyclerView calls the
                            // adapter's notifyDataSetChanged.
                            animateRecyclerView(recyclerView);
                            postAdapter.addItems(result);
                            // Removing the old listener keeps it from also firing page loads into
                            // the new adapter.
                            if (pagingScrollListener != null) {
                                recyclerView.removeOnScrollListener(pagingScrollListener);
                            }

                            // With a single page, no loading row or scroll listener is added, so
                            // scrolling never requests more.
                            if (response.body().getResponse().getCurrentPage() < response.body().getResponse().getLastPage()) {
                                postAdapter.addLoadingItem();

                                // The listener reads loadingMore and reachedEnd directly, and its
                                // loadNextPage sets loadingMore and raises pageNumber before
                                // delegating, e.g. the first trigger moves page 1 to 2.
                                recyclerView.addOnScrollListener(pagingScrollListener = new PagingScrollListener(layoutManager) {
                                    @Override
                                    public boolean isLoading() {
                                        return loadingMore;
                                    }

                                    @Override
                                    public boolean isLastPage() {
                                        return reachedEnd;
                                    }

                                    @Override
                                    protected void loadNextPage() {
                                        loadingMore = true;
                                        pageNumber = pageNumber + 1;
                                        GroupDetailActivity.this.loadNextPage();
                                    }
                                });
                            }
                            // restore the scroll position saved in onPause
                            if (scrollPosition != RecyclerView.NO_POSITION) {
                                layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                            }
                            refreshLayout.setRefreshing(false);
                        }
                    } else {
                        // An unsuccessful first page only stops the spinner and leaves the current
                        // list as it was.
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    try {
                        // Closing can throw IllegalStateException, which is caught and logged.
                        response.raw().body().close();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                // A cancel from onPause also arrives here; the toast is skipped for it, but the
                // spinner is still stopped.
                if (!call.isCanceled()) {
                    Toast.makeText(GroupDetailActivity.this, "Connection Failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Collects "message" values and array values from an error body, descending into "errors".
    public String parseErrorMessage(String json) throws IOException {
        // Reads only the top-level fields; for "errors" it recurses on that value's JSON text,
        // appending into the same errorBuilder and ignoring the returned string. Example:
        // {"message":"Invalid","errors":{"name":["required"]}} collects "Invalid" plus a line
        // break and "required", each still quoted; the caller then strips the quotes.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) {
                errorBuilder.append(field.getValue().toString());
            }

            if (field.getKey().equals("errors")) {
                parseErrorMessage(field.getValue().toString());
            }

            // Any field whose JSON text begins with "[" is appended on a new line with its
            // brackets removed, so ["a","b"] adds "a","b"; a plain string value begins with a
            // quote and is skipped here.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorBuilder
                        .append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return errorBuilder.toString();
    }

    /**
     * Sets the rise-up layout animation and runs it on the next layout; getAdapter() is
     * dereferenced, so an adapter must already be attached.
     */
    private void animateRecyclerView(RecyclerView rv) {
        Context context = rv.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_rise_up);
        rv.setLayoutAnimation(controller);
        rv.getAdapter().notifyDataSetChanged();
        rv.scheduleLayoutAnimation();
    }

    @Override
    protected void onDestroy() {
        // picasso exists only when the group had a picture; shutting it down ends that instance's
        // own threads.
        if (picasso != null) {
            picasso.shutdown();
        }
        // Closes the Realm instance opened by getDefaultInstance in onCreate.
        realm.close();
        super.onDestroy();
    }
}
