/*
 * Presents a paged list of notifications in a RecyclerView, with a trailing placeholder row that
 * shows a progress bar or a tap-to-retry panel while more items load. Each row is styled by read
 * state, shows a relative age and carries a checkbox; the selected ids are kept in selectedIds and
 * reported to a NamesCallback. Tapping a subject marks the notification read on the server and
 * opens a screen chosen from its route. The placeholder is a blank Notification appended to the
 * same list, so removeLoadingItem has to run before further items are added.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.ClaimModule;
import com.apps.HumanCloudz.LeaveModule;
import com.apps.HumanCloudz.LoanModule;
import com.apps.HumanCloudz.PostDetailActivity;
import com.apps.HumanCloudz.ProfileDetailActivity;
import com.apps.HumanCloudz.ProfileModule;
import com.apps.HumanCloudz.ShiftModule;
import com.apps.HumanCloudz.listener.RetryCallback;
import com.apps.HumanCloudz.listener.NamesCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.hr.NotificationFragment;
import app.notification2.Notification;
import notification.NotificationApi;
import notification.NotificationApiFactory;
import config.ApiConfig;

import com.github.marlonlom.utilities.timeago.TimeAgo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * There are two view types; getItemViewType returns VIEW_TYPE_LOADING for the last position
     * only while the placeholder is shown.
     */
    private final static int VIEW_TYPE_ITEM = 0;
    private final static int VIEW_TYPE_LOADING = 1;

    /**
     * Ids are stored as strings, and a contains check precedes every add to avoid duplicates; this
     * same list object is passed to the listener each time, so the listener also sees later
     * changes.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();

    /**
     * While true, each bound row adds its own id and shows checked; selectAll sets it and
     * deselectAll clears it.
     */
    private Boolean selectAll = false;
    /**
     * True while the last list entry is the blank placeholder rather than a real notification.
     */
    private boolean showingLoadMore = false;
    /**
     * Chooses which of the placeholder's two views is visible: the retry panel when true, the
     * progress bar otherwise.
     */
    private boolean showRetry = false;
    private List<Notification> notifications = new ArrayList<>();

    private NotificationApi notificationService;
    private Activity activity;
    private RefreshListener loadMoreListener;
    private RetryCallback actionListener;
    private NamesCallback selectionListener;
    private String apiToken;
    SharedPreferences prefs;

    /**
     * The fragment doubles as the load-more listener. The token is read once from the "HCIPref"
     * preferences, so a token saved later is not picked up by this adapter.
     */
    public NotificationAdapter(Activity activity, NamesCallback selectionListener, NotificationFragment fragment, RetryCallback actionListener) {
        this.activity = activity;
        this.selectionListener = selectionListener;
        this.loadMoreListener = fragment;
        this.actionListener = actionListener;
        prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token","");
        notificationService = NotificationApiFactory.createNotificationApi();
    }

    @Override
    public int getItemCount() {
        // The null check keeps the count at 0 if the list is ever null.
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 21 entries and showingLoadMore true, position 20 is the loading row and
        // positions 0 to 19 are items; with the flag false, every position is an item.
        return (position == notifications.size() - 1 && showingLoadMore) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_LOADING:
                LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
                if (showRetry) {
                    loadMoreHolder.tapToLoad.setVisibility(View.VISIBLE);
                    loadMoreHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadMoreHolder.tapToLoad.setVisibility(View.GONE);
                    loadMoreHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case VIEW_TYPE_ITEM:
                final NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;

                notificationHolder.subject.setText(notifications.get(position).getSubject());

                // isRead equal to 1 gives a white background and normal text; any other value
                // gives the tinted background and bold text, so a recycled row is always restyled.
                if (notifications.get(position).getIsRead() == 1) {
                    notificationHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));
                    notificationHolder.subject.setTypeface(notificationHolder.subject.getTypeface(), Typeface.NORMAL);

                } else {
                    notificationHolder.container.setBackgroundColor(Color.parseColor("#2088C8F7"));
                    notificationHolder.subject.setTypeface(notificationHolder.subject.getTypeface(), Typeface.BOLD);

                }

                long currentTime = System.currentTimeMillis();
                // The pattern is parsed in the device's default time zone; on a ParseException
                // oldTime stays 0, so TimeAgo measures from the epoch.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long oldTime = 0L;
                try {
                    oldTime = dateFormat.parse(notifications.get(position).getCreatedAt()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                notificationHolder.time.setText(TimeAgo.using(oldTime));

                // Runs on every bind. While selectAll is set, each bound row adds its id once and
                // shows checked. Otherwise it shows checked only if its id is already selected. The
                // listener gets the list after each bind.
                if (selectAll) {
                    if (!selectedIds.contains(notifications.get(position).getId().toString())) {
                        selectedIds.add(notifications.get(position).getId().toString());
                    }
                    notificationHolder.checkBox.setChecked(true);
                    selectionListener.onNamesLoaded(selectedIds);
                } else if (!selectAll) {
                    notificationHolder.checkBox.setChecked(selectedIds.contains(notifications.get(position).getId().toString()));
                    selectionListener.onNamesLoaded(selectedIds);
                }

                // Listeners are replaced on every bind, so they act on the position this holder
                // was last bound to. A checkbox click adds the id when checked and removes it when
                // unchecked.
                notificationHolder.checkBox.setOnClickListener(v -> {
                    String id = notifications.get(position).getId().toString();
                    // CheckBox toggles its state before the click listener runs, so isChecked
                    // already reflects the new state here.
                    if (notificationHolder.checkBox.isChecked()) {
                        if (!selectedIds.contains(id)) {
                            selectedIds.add(id);
                        }
                    } else {
                        // remove(Object) deletes the first equal string and does nothing if the id
                        // is absent.
                        selectedIds.remove(id);
                    }
                    selectionListener.onNamesLoaded(selectedIds);
                });

                ApiConfig.init();

                notificationHolder.subject.setOnClickListener(v -> {
                    // The callback runs first; the row is then restyled as read locally, without
                    // waiting for the server reply handled by EmptyCallback.
                    actionListener.onRetry();

                    notificationHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));
                    notificationHolder.subject.setTypeface(null, Typeface.NORMAL);

                    // mark the notification as read on the server
                    notificationService.editNotification("PUT", apiToken, notifications.get(position).getId().toString(), "1").enqueue(new EmptyCallback(this));

                    // Routes are compared by exact string equality, in order, and the first match
                    // wins; an unmatched route opens nothing. Most branches open a module with
                    // FRAGMENT_ID choosing the tab and tabName set to "fromNotif". routeParams is
                    // read before the two routeName tests, so it must be non-null for those routes
                    // as well.
                    if (notifications.get(position).getRouteParams().equals("[\"#attendance\"]")) {
                        Intent intent = new Intent(activity, AttendanceModule.class);
                        intent.putExtra("FRAGMENT_ID", 2);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#attendance-approval\"]")) {
                        Intent intent = new Intent(activity, AttendanceModule.class);
                        intent.putExtra("FRAGMENT_ID", 11);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#leave-absence\"]")) {
                        Intent intent = new Intent(activity, AttendanceModule.class);
                        intent.putExtra("FRAGMENT_ID", 8);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#leave-absence-approval\"]")) {
                        Intent intent = new Intent(activity, AttendanceModule.class);
                        intent.putExtra("FRAGMENT_ID", 12);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#form-overtime-letter\"]")) {
                        Intent intent = new Intent(activity, AttendanceModule.class);
                        intent.putExtra("FRAGMENT_ID", 4);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#overtime-letter-approval\"]")) {
                        Intent intent = new Intent(activity, AttendanceModule.class);
                        intent.putExtra("FRAGMENT_ID", 13);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#claim\"]")) {
                        Intent intent = new Intent(activity, ClaimModule.class);
                        intent.putExtra("FRAGMENT_ID", 1);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#claim-approval\"]")) {
                        Intent intent = new Intent(activity, ClaimModule.class);
                        intent.putExtra("FRAGMENT_ID", 2);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#shift-request\"]")) {
                        Intent intent = new Intent(activity, ShiftModule.class);
                        intent.putExtra("FRAGMENT_ID", 0);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#shift-request-approval\"]")) {
                        Intent intent = new Intent(activity, ShiftModule.class);
                        intent.putExtra("FRAGMENT_ID", 0);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#resign\"]")) {
                        Intent intent = new Intent(activity, ProfileModule.class);
                        intent.putExtra("FRAGMENT_ID", 6);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#resign-approval\"]")) {
                        Intent intent = new Intent(activity, ProfileModule.class);
                        intent.putExtra("FRAGMENT_ID", 7);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#employee-request-approval\"]")) {
                        Intent intent = new Intent(activity, ProfileModule.class);
                        intent.putExtra("FRAGMENT_ID", 8);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#leave\"]")) {
                        Intent intent = new Intent(activity, LeaveModule.class);
                        intent.putExtra("FRAGMENT_ID", 1);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#leave-approval\"]")) {
                        Intent intent = new Intent(activity, LeaveModule.class);
                        intent.putExtra("FRAGMENT_ID", 2);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#loan\"]")) {
                        Intent intent = new Intent(activity, LoanModule.class);
                        intent.putExtra("FRAGMENT_ID", 1);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#loan-approval\"]")) {
                        Intent intent = new Intent(activity, LoanModule.class);
                        intent.putExtra("FRAGMENT_ID", 2);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteName().equals("social-work-people")) {
                        // Opens a profile from the login id, name and photo path carried in the
                        // notification's user info.
                        int loginId = notifications.get(position).getUserInfoRouteParams().getUserId();
                        String name = notifications.get(position).getUserInfoRouteParams().getName();
                        String photoPath = notifications.get(position).getUserInfoRouteParams().getPhotoPath();
                        Intent intent = new Intent(activity, ProfileDetailActivity.class);
                        intent.putExtra("login_id", loginId);
                        intent.putExtra("name", name);
                        intent.putExtra("photo_path", photoPath);
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteName().equals("social-work-post")) {
                        String postUserId = notifications.get(position).getRouteParam();
                        // Keeps the text after the last slash: "a/b/42" gives "42"; with no slash,
                        // lastIndexOf returns -1 and the whole string is kept.
                        String idUser = postUserId.substring(postUserId.lastIndexOf('/') + 1);
                        Intent intent = new Intent(activity, PostDetailActivity.class);
                        intent.putExtra("idUser",idUser);
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#business-trip\"]")) {
                        Intent intent = new Intent(activity, AttendanceModule.class);
                        intent.putExtra("FRAGMENT_ID", 10);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    } else if(notifications.get(position).getRouteParams().equals("[\"#business-trip-approval\"]")) {
                        Intent intent = new Intent(activity, AttendanceModule.class);
                        intent.putExtra("FRAGMENT_ID", 14);
                        intent.putExtra("tabName", "fromNotif");
                        activity.startActivity(intent);

                    }


                });


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a view type other than the two constants, which getItemViewType
        // never returns.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View v = inflater.inflate(R.layout.card_notif, parent, false);
                NotificationAdapter.NotificationViewHolder holder = new NotificationAdapter.NotificationViewHolder(v);
                viewHolder = holder;
                break;
            case VIEW_TYPE_LOADING:
                View progressView = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(progressView);
                break;
        }
        return viewHolder;
    }

    public void addItem(Notification notification) {
        notifications.add(notification);
        // Notifies a single insertion at the new last index, so only that row is bound instead of
        // the whole list.
        notifyItemInserted(notifications.size() - 1);
    }

    /**
     * Each item is inserted and notified one at a time through addItem.
     */
    public void addItems(List<Notification> newItems) {
        for (Notification notification : newItems) {
            addItem(notification);
        }

    }

    /**
     * The flag is set before the blank item is added, so when the new last position is bound it is
     * treated as the loading row.
     */
    public void addLoadingItem() {
        showingLoadMore = true;
        addItem(new Notification());
    }

    public Notification getNotification(int i) {
        return this.notifications.get(i - 1);
    }

    /**
     * Expects the last entry to be the placeholder added by addLoadingItem; on an empty list,
     * get(-1) throws IndexOutOfBoundsException.
     */
    public void removeLoadingItem() {
        showingLoadMore = false;
        int position = notifications.size() - 1;
        Notification item = notifications.get(position);
        if (null != item) {
            notifications.remove(position);
            notifyItemRemoved(position);
        }
    }



    public void reset() {
    }

    /**
     * Rebinds only the last position, where the placeholder sits while loading, to switch between
     * the progress bar and the retry panel.
     */
    public void setShowRetry(boolean showRetry, String retryMessage) {
        this.showRetry = showRetry;
        notifyItemChanged(notifications.size() - 1);
    }

    /**
     * Selects every loaded notification, reports the list and rebinds every row.
     */
    public void selectAll() {
        Log.e("onClickSelectAll", "yes");
        selectAll = true;
        selectedIds.clear();
        // The bound skips the placeholder: with 21 entries and showingLoadMore true, the ids of
        // entries 0 to 19 are added.
        for (int i = 0; i < (showingLoadMore ? notifications.size() - 1 : notifications.size()); i++) {
            selectedIds.add(notifications.get(i).getId().toString());
        }
        selectionListener.onNamesLoaded(selectedIds);
        // Rebinding every row lets each visible checkbox show checked through the selectAll branch
        // in onBindViewHolder.
        notifyDataSetChanged();
    }

    /**
     * The listener is not called here; because it holds the same list, it sees it emptied, and
     * rows bound afterwards report it again.
     */
    public void deselectAll() {
        Log.e("onClickDiSelectAll", "yes");
        selectAll = false;
        selectedIds.clear();
        notifyDataSetChanged();
    }



    /**
     * Static, so it holds no reference to the adapter; all row behaviour is attached in
     * onBindViewHolder.
     */
    static class NotificationViewHolder extends RecyclerView.ViewHolder {

        TextView subject;
        TextView time;
        CheckBox checkBox;
        RelativeLayout container;

        NotificationViewHolder(View itemView) {
            super(itemView);

            subject = itemView.findViewById(R.id.tv_card_notif_subject);
            time = itemView.findViewById(R.id.tv_card_notif_time);
            checkBox = itemView.findViewById(R.id.check_notif);
            container = itemView.findViewById(R.id.notif_list);

            LinearLayout dotNew = itemView.findViewById(R.id.dot_new_notiv);
        }
    }

    /**
     * An inner class, so onClick can reach the adapter's setShowRetry and loadMoreListener.
     */
    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapToLoad;

        LoadMoreViewHolder(View view) {
            super(view);

            progressBar = (ProgressBar) view.findViewById(R.id.load_more_progress);
            tapToLoad = (LinearLayout) view.findViewById(R.id.linearLayout_tap);

            tapToLoad.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.linearLayout_tap) {
                // Switches the placeholder back to the progress bar before asking the listener to
                // load again, so the retry panel does not stay up during the new attempt.
                setShowRetry(false, null);
                loadMoreListener.onRefresh();
            }
        }
    }

}
