/*
 * Shows a list of social connections as rows, each with an avatar, a name that opens that person's
 * profile, and a follow or unfollow button. getView binds each row from the friends list and from
 * the HCIPref preferences, and loads the avatar through a Picasso instance it builds once. A
 * button press disables the button and sends an add or delete request through the SocialService
 * held by the adapter. It then refetches the following list for the login_id passed to the hosting
 * activity, and that reply replaces friends before the adapter redraws.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.social.FollowerResponse;
import app.social.SocialConnection;
import app.social3.SocialService;
import app.social3.SocialServiceFactory;

import com.apps.HumanCloudz.Activity.ProfileDetailModule.ProfileDetailOtherEmployeeActivity;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import config.ApiConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows read friends on every call, so the refresh callbacks swap the whole list by replacing that
 * field and calling notifyDataSetChanged.
 */
public class FriendListAdapter3 extends BaseAdapter {

    Activity activity;
    List<SocialConnection> friends;
    SocialService service;
    Picasso picasso;
    /**
     * The pattern hhmmss uses a 12-hour clock, so 15:04:09 formats as 030409. The value is fixed
     * once for each adapter instance.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("hhmmss");
    // appended to photo URLs so cached avatars are reloaded
    String timestamp = dateFormat.format(new Date());

    public FriendListAdapter3(Activity activity, List<SocialConnection> friends) {
        this.activity = activity;
        this.friends = friends;
    }

    static class FriendViewHolder {
        ImageView avatarView;
        TextView nameView;
        Button followButton;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids carry no identity and rows are told apart by position
        // alone.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;
        View vi = convertView;
        // A null convertView means a fresh row: it is inflated and its views are cached in a
        // FriendViewHolder stored as the tag. Otherwise the recycled row's holder is reused and
        // all its content is rebound below.
        if (convertView == null) {
            holder = new FriendViewHolder();

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.card_friend, null);

            holder.avatarView = (ImageView) vi.findViewById(R.id.img_profile_friend_list);
            holder.nameView = (TextView) vi.findViewById(R.id.tv_name_friend_list);
            holder.followButton = (Button) vi.findViewById(R.id.btn_list_friend_button);

            vi.setTag(holder);
        } else {
            holder = (FriendViewHolder) vi.getTag();
        }

        // The listener is set again on every bind and reads friends at click time by the captured
        // position, so it opens whichever connection sits at that index in the current list.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ProfileDetailOtherEmployeeActivity.class);
                intent.putExtra("login_id", friends.get(position).getUserId());
                intent.putExtra("name", friends.get(position).getName());
                intent.putExtra("photo_path", friends.get(position).getPhotoPath());
                activity.startActivity(intent);
            }
        });

        // Preferences are read on each bind. The token goes into every follow request, and
        // login_id identifies the signed-in user.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        String apiToken = sharedPreferences.getString("api_token", "");
        final String loginId = sharedPreferences.getString("login_id", "");
        // This is the user whose following list is refetched after a follow change. Bundle.getInt
        // yields 0 when the login_id extra is absent, which gives the string "0".
        final String extraLoginId = String.valueOf(activity.getIntent().getExtras().getInt("login_id"));

        holder.nameView.setText(friends.get(position).getName());
        // loginId must parse as a decimal integer. The button shows only on the row of someone
        // other than the signed-in user, and only when that row has a friend id. For example, with
        // login_id "12" the row of user 12 hides it. INVISIBLE keeps the button's space in the
        // layout.
        if (friends.get(position).getUserId() != Integer.parseInt(loginId) && friends.get(position).getFriendId() != null) {
            holder.followButton.setVisibility(View.VISIBLE);
        } else {
            holder.followButton.setVisibility(View.INVISIBLE);
        }

        // A follower id on the row means the user already follows this person, so the button
        // offers to undo that.
        if (friends.get(position).getFollowerId() != null) {
            holder.followButton.setText("UNFOLLOW");
        } else {
            holder.followButton.setText("FOLLOW");
        }

        // The service field is shared with FollowButtonListener and its callbacks, which use
        // whichever instance the latest bind created.
        service = SocialServiceFactory.create(activity);

        holder.followButton.setOnClickListener(new FollowButtonListener(this, holder, position, apiToken, extraLoginId));

        // Picasso is built lazily on the first bind and reused for all later rows.
        if (picasso == null) {
            picasso = new Picasso.Builder(activity).build();
        }

        RequestCreator requestCreator;
        // The shared no-avatar image is loaded by its plain path, while any other photo gets "?"
        // plus the timestamp. For example, /images/u7.png becomes the base URL plus
        // /images/u7.png?030409. R.drawable.noavatar shows while the image loads.
        if (friends.get(position).getPhotoPath().equals("/images/noavatar.png")) {
            requestCreator = picasso
                    .load(ApiConfig.getBaseUrl() + friends.get(position).getPhotoPath());
            requestCreator.placeholder(R.drawable.noavatar);
            requestCreator.into(holder.avatarView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            requestCreator = picasso
                    .load(ApiConfig.getBaseUrl() + friends.get(position).getPhotoPath() + "?" + timestamp);
            requestCreator.placeholder(R.drawable.noavatar);
            requestCreator.into(holder.avatarView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });
        }

        return vi;
    }

    /**
     * Handles one row's follow button. The request and its refresh run as nested Retrofit
     * callbacks, and each callback reaches the listener's holder and adapter through the chain of
     * captured references.
     */
    class FollowButtonListener implements View.OnClickListener {
        final FriendListAdapter3 adapter;
        final FriendViewHolder holder;
        final int position;
        final String apiToken;
        final String extraLoginId;

        FollowButtonListener(FriendListAdapter3 adapter, FriendViewHolder holder, int position, String apiToken, String extraLoginId) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
            this.apiToken = apiToken;
            this.extraLoginId = extraLoginId;
        }

        @Override
        public void onClick(View view) {
            //on click follow
            holder.followButton.setEnabled(false);
            // The button stays disabled until the reply chain ends, which blocks repeated presses
            // while a request is in flight. Unfollow deletes by the row's follower id, and follow
            // posts the row's user id.
            if (friends.get(position).getFollowerId() != null) {
                //unfollow
                service.deleteFollowing("DELETE", apiToken, friends.get(position).getFollowerId().toString()).enqueue(new UnfollowCallback(this));
            } else {
                service.addFollowing("POST", apiToken, friends.get(position).getUserId().toString()).enqueue(new FollowCallback(this));
            }
        }

        /**
         * Retrofit calls onResponse for any HTTP reply, error statuses included, so every reply
         * leads to a refetch of the following list. Only a transport failure re-enables the button
         * directly.
         */
        class FollowCallback implements Callback<ResponseBody> {
            final FollowButtonListener listener;

            FollowCallback(FollowButtonListener listener) {
                this.listener = listener;
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // refresh
                service.getFollowingList("GET", listener.apiToken, listener.extraLoginId).enqueue(new FollowRefreshCallback(this));

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.holder.followButton.setEnabled(true);
            }

            class FollowRefreshCallback implements Callback<FollowerResponse> {
                final FollowCallback followCallback;

                FollowRefreshCallback(FollowCallback followCallback) {
                    this.followCallback = followCallback;
                }

                @Override
                public void onResponse(Call<FollowerResponse> call, Response<FollowerResponse> response) {
                    // On a non-2xx reply Retrofit leaves body() null, so only a successful reply
                    // is used. The adapter's list is replaced by the refetched one.
                    if (!response.isSuccessful() || response.body() == null) {
                        followCallback.listener.holder.followButton.setEnabled(true);
                        return;
                    }
                    // Assigning the field swaps the list that getCount, getItem and getView read.
                    // The old list object itself is left as it was.
                    followCallback.listener.adapter.friends = response.body().getResponses().getItems();
                    // The label is set here, and the redraw then rebinds the visible rows,
                    // recomputing each label from the new list's follower ids.
                    followCallback.listener.holder.followButton.setText("UNFOLLOW");
                    followCallback.listener.holder.followButton.setEnabled(true);
                    followCallback.listener.adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<FollowerResponse> call, Throwable t) {
                    followCallback.listener.holder.followButton.setEnabled(true);
                }
            }
        }

        /**
         * Mirrors FollowCallback for the delete request: any HTTP reply refetches the list, and a
         * transport failure re-enables the button.
         */
        class UnfollowCallback implements Callback<ResponseBody> {
            final FollowButtonListener listener;

            UnfollowCallback(FollowButtonListener listener) {
                this.listener = listener;
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //refresh
                service.getFollowingList("GET", listener.apiToken, listener.extraLoginId).enqueue(new UnfollowRefreshCallback(this));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.holder.followButton.setEnabled(true);
            }

            class UnfollowRefreshCallback implements Callback<FollowerResponse> {
                final UnfollowCallback unfollowCallback;

                UnfollowRefreshCallback(UnfollowCallback unfollowCallback) {
                    this.unfollowCallback = unfollowCallback;
                }

                @Override
                public void onResponse(Call<FollowerResponse> call, Response<FollowerResponse> response) {
                    // Same as the follow refresh: this uses only a successful reply and replaces the
                    // whole list.
                    if (!response.isSuccessful() || response.body() == null) {
                        unfollowCallback.listener.holder.followButton.setEnabled(true);
                        return;
                    }
                    unfollowCallback.listener.adapter.friends = response.body().getResponses().getItems();
                    // FOLLOW is set before the redraw, which again derives the labels from the
                    // refetched data.
                    unfollowCallback.listener.holder.followButton.setText("FOLLOW");
                    unfollowCallback.listener.holder.followButton.setEnabled(true);
                    unfollowCallback.listener.adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<FollowerResponse> call, Throwable t) {
                    unfollowCallback.listener.holder.followButton.setEnabled(true);
                }
            }
        }
    }
}
