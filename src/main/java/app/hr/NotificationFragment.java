/*
 * Shows the user's notifications as a paged, searchable list with select-all and delete.
 * resetAndLoad clears the paging state and sends a page-1 request, keeping it in pendingCall.
 * NotificationPageCallback then builds a new NotificationAdapter and, when more pages exist,
 * attaches a PageScrollListener that advances page and calls loadNotifications. When the
 * fragment's "click" argument is "yes", the rows come from the "listNotif" argument instead, and
 * the first row is clicked automatically. page, isLoading, isLastPage, pendingCall and
 * notificationAdapter are shared with the two helper classes. The views must be bound in
 * onActivityCreated before any load runs.
 */
package app.hr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.SelectionActivity;
import com.apps.HumanCloudz.adapter.NotifAdapter;
import com.apps.HumanCloudz.adapter.NotificationAdapter;
import com.apps.HumanCloudz.listener.NamesCallback;
import com.apps.HumanCloudz.listener.RetryCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import java.util.ArrayList;
import java.util.List;

import app.notification2.Notification;
import app.notification2.NotificationResponse;
import notification.NotificationApi;
import notification.NotificationApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment implements NamesCallback,
        RefreshListener, RetryCallback {
    SearchView searchView;
    RecyclerView recyclerView;
    ArrayList<String> selectedItems;
    NotificationApi api;
    /**
     * selectedIds is the comma-joined id list from the last onNamesLoaded call and is sent by the
     * delete action. searchQuery is the search text that onRefresh passes on.
     */
    String apiToken, selectedIds, searchQuery;
    ProgressBar progressBar;
    NotificationAdapter notificationAdapter;
    /**
     * Latest page-1 request. NotificationPageCallback compares each answer against it, onPause
     * cancels it, and onResume reloads when it is cancelled.
     */
    Call pendingCall;
    /**
     * selecting records the state of the select-all toggle. visibleToUser is set by
     * setUserVisibleHint and decides whether loads start.
     */
    boolean selecting, visibleToUser;
    ImageButton deleteButton, selectButton;
    SwipeRefreshLayout refreshLayout;
    RelativeLayout reloadLayout;
    LinearLayoutManager layoutManager;

    /**
     * page is 1-based and is raised by PageScrollListener. isLoading stays true from loadNextPage
     * until a successful loadNotifications response. isLastPage is set once the current page
     * equals the last page.
     */
    private static final int PAGE_START = 1;
    boolean isLoading = false;
    boolean isLastPage = false;
    int page = PAGE_START;

    /**
     * Read again from the "click" argument on each resetAndLoad. It is "error" when the fragment
     * has no arguments.
     */
    private String clickValue = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity, so the fragment layout must already be
        // attached to it.
        recyclerView = getActivity().findViewById(R.id.lv_notification);
        searchView = getActivity().findViewById(R.id.sv_notif);
        deleteButton = getActivity().findViewById(R.id.btn_delete_notif);
        selectButton = getActivity().findViewById(R.id.btn_select_notif);
        progressBar = getActivity().findViewById(R.id.pb_notif);
        refreshLayout = getActivity().findViewById(R.id.srl_notif);
        // Pull-to-refresh and the reload panel both restart from page 1 with an empty search, not
        // the text in the search box.
        refreshLayout.setOnRefreshListener(()-> resetAndLoad(""));
        reloadLayout = getActivity().findViewById(R.id.rl_reload_notif);
        reloadLayout.setVisibility(View.GONE);
        reloadLayout.setOnClickListener(v -> {
            resetAndLoad("");
        });
        SharedPreferences pref = getActivity().getSharedPreferences(getResources().getString(R.string.HCIPref)
                , Context.MODE_PRIVATE);
        api = NotificationApiFactory.createNotificationApi();
        apiToken = pref.getString("api_token", "");
        selectedItems = new ArrayList<>();
        pref.getString("login_id", "");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke starts a new page-1 load, and pendingCall is replaced by the
                // newest request. NotificationPageCallback drops the earlier ones' answers.
                searchQuery = s;
                resetAndLoad(s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                searchQuery = s;
                resetAndLoad(s);
                return true;
            }
        });

        // Confirms before deleting the ids in selectedIds, as last set by onNamesLoaded.
        deleteButton.setOnClickListener(v -> {
            Log.d("List String", "onActivityCreated: " + selectedIds);
            new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme)
                    .setTitle("Delete")
                    .setMessage("Are You Sure")
                    .setPositiveButton("Delete", (dialog, which) -> {
                        // Inside the lambda, this is the fragment itself, because lambdas do not
                        // bring their own this.
                        api.deleteNotification("DELETE", apiToken, selectedIds).enqueue(new NotifyFragmentCallback(this));
                    })
                    .setNegativeButton("Cancel", null)
                    .create()
                    .show();

        });

        // Flips between selectAll and deselectAll on the adapter that the last successful page-1
        // load created.
        selectButton.setOnClickListener(v->{
            if(selecting == true){
                notificationAdapter.deselectAll();
                selecting = false;
            } else if (selecting == false){
                notificationAdapter.selectAll();
                selecting = true;
            }
        });

        // Covers the case where the page became visible before its views existed.
        // setUserVisibleHint covers the opposite order.
        if(visibleToUser) {
            resetAndLoad("");
        }
    }

    final void refreshActivity(){
        ((SelectionActivity) getActivity()).refreshNotificationBadge();
    }


    @Override
    public void onNamesLoaded(ArrayList<String> listString) {
        selectedItems=listString;
        // For example, ["3","7"] becomes "3,7".
        selectedIds = TextUtils.join(",", selectedItems);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a visible page drops its rows and cancels its request. Clearing the arguments makes
        // a later getString("click", "") return "", so the next load takes the normal paged path.
        if (visibleToUser) {
            recyclerView.getLayoutManager().removeAllViews();
            pendingCall.cancel();
            try {
                this.getArguments().clear();
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list when onPause cancelled the last request.
        if (pendingCall != null && pendingCall.isCanceled()) {
            resetAndLoad(searchView.getQuery().toString());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser=isVisibleToUser;
        getView();
        // Loads only once the view exists. Before that, onActivityCreated starts the load.
        if(getView() != null && visibleToUser) {
            resetAndLoad("");
        }

    }

    public void resetAndLoad(String search){
        // A new layout manager each time scrolls the list back to the top.
        // NotificationPageCallback passes this instance to PageScrollListener.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // The count check keeps repeated reloads from stacking divider lines.
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.invalidate();
        progressBar.setVisibility(View.VISIBLE);
        reloadLayout.setVisibility(View.GONE);
        // Resets the select-all toggle and the paging state, so later pages count up from 1 again.
        selecting = false;
        page = 1;
        isLastPage = false;
        try {
            clickValue = this.getArguments().getString("click", "");
        } catch (NullPointerException e){
            clickValue = "error";
        }
        // On the "yes" path the request is still sent, but its body is ignored. The rows shown are
        // the "listNotif" list passed in the arguments.
        if(clickValue.equals("yes")){
            pendingCall = api.getNotificationListFiltered("GET", apiToken, String.valueOf(page), "subject", search, "created_at", "desc");
            pendingCall.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    Bundle bundle = getArguments();
                    progressBar.setVisibility(View.GONE);
                    ArrayList<Notification> notifList = (ArrayList<Notification>) bundle.getSerializable("listNotif");
                    Log.e("lalala", "initDataNotif: "+notifList.size() );
                    NotifAdapter adapter = new NotifAdapter(getContext(), notifList, NotificationFragment.this);
                    recyclerView.setAdapter(adapter);
                    Handler handler = new Handler();
                    // The click is posted to a later message so that row 0 has been laid out and
                    // has a view holder to find.
                    handler.postDelayed(()-> recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_card_notif_subject).performClick(),1);

                    refreshActivity();
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    reloadLayout.setVisibility(View.VISIBLE);

                }
            });

        } else {
            // NotificationPageCallback handles the result and drops it if pendingCall has been
            // cancelled or replaced by a newer request.
            pendingCall = api.getNotificationListFiltered("GET", apiToken, String.valueOf(page), "subject", search, "created_at", "desc");
            pendingCall.enqueue(new NotificationPageCallback(NotificationFragment.this, search));
        }

    }

    /**
     * Fetches the page currently held in page for the scroll listener. The list is reset and
     * refilled from the response, and a loading row is added back when more pages follow. With
     * lastPage 3, for example, page 2 adds the loading row and page 3 sets isLastPage. Any failure
     * shows the adapter's retry row instead.
     */
    final void loadNotifications(String search){
        api.getNotificationListFiltered("GET", apiToken, String.valueOf(page), "subject", search, "created_at", "desc").enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    notificationAdapter.setShowRetry(true, response.message());
                    return;
                }
                notificationAdapter.removeLoadingItem();
                notificationAdapter.reset();
                isLoading=false;
                List<Notification> results = response.body().getResponses().getData();
                notificationAdapter.addItems(results);
                // The page numbers are boxed, so < unboxes them while equality goes through
                // equals.
                if(response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    notificationAdapter.addLoadingItem();
                    refreshActivity();
                } else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage()))
                    isLastPage = true ;
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                t.printStackTrace();
                notificationAdapter.setShowRetry(true,t.getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        loadNotifications(searchQuery);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onEnabledChanged(Boolean enabled) {

    }
}
