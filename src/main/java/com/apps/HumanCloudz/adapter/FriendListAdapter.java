/*
 * Binds a list of Friend records to card_friend rows in a list adapter, reusing each row's
 * FriendViewHolder through the view tag. Each bind reads the API token from the HCIPref
 * preferences, rebuilds the SocialService that the button callbacks reach through
 * adapter.friendApi, and attaches a FriendButtonClickListener for that position. Tapping the name
 * opens ProfileDetailOtherEmployeeActivity for the user, and the avatar is loaded with one shared
 * Picasso instance. The friends list is shared with the callbacks, which change entries in place
 * and then call notifyDataSetChanged.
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

import com.apps.HumanCloudz.Activity.ProfileDetailModule.ProfileDetailOtherEmployeeActivity;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.social3.SocialService;
import app.social3.SocialServiceFactory;
import config.ApiConfig;
import app.friend.Friend;

public class FriendListAdapter extends BaseAdapter {

    Activity activity;
    List<Friend> friends;
    SocialService friendApi;
    Picasso picasso;
    SimpleDateFormat timeFormat = new SimpleDateFormat("hhmmss");
    /**
     * Formatted once, when the adapter is built, so every avatar URL from this adapter carries the
     * same suffix; hh is the 12-hour clock, so 14:05:09 gives 020509.
     */
    String timestamp =timeFormat.format(new Date());

    public FriendListAdapter(Activity activity, List<Friend> friends) {
        this.activity = activity;
        this.friends = friends;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int i) {
        return friends.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        FriendViewHolder friendViewHolder;

        // A null view means there is nothing to recycle, so the row is inflated and its three
        // views are looked up once and stored in the tag; a recycled row reuses that holder.
        if (view == null) {

            friendViewHolder = new FriendViewHolder();

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.card_friend, null);

            friendViewHolder.avatar = view.findViewById(R.id.img_profile_friend_list);
            friendViewHolder.nameText = view.findViewById(R.id.tv_name_friend_list);
            friendViewHolder.actionButton = view.findViewById(R.id.btn_list_friend_button);

            view.setTag(friendViewHolder);

        } else {
            friendViewHolder = (FriendViewHolder) view.getTag();
        }

        SharedPreferences preferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // A missing token is read as an empty string and still passed to the API calls.
        String token = preferences.getString("api_token", "");
        String loginId = preferences.getString("login_id", "");

        // Set on every bind because the click listener and its callbacks call through this field
        // and hold no other reference to the service.
        friendApi = SocialServiceFactory.create(activity);

        friendViewHolder.nameText.setText(friends.get(position).getName());
        friendViewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, ProfileDetailOtherEmployeeActivity.class);
                // The profile screen receives the user's id under login_id and an empty email.
                intent.putExtra("login_id", friends.get(position).getIdUser());
                intent.putExtra("name", friends.get(position).getName());
                intent.putExtra("email", "");
                intent.putExtra("photo_path", friends.get(position).getPhotoPath());

                activity.startActivity(intent);
            }
        });

        if (friends.get(position).getIdFriend() == null){
            friendViewHolder.actionButton.setText("ADD FRIEND");
        } else {
            friendViewHolder.actionButton.setText("UNFRIEND");
        }

        // A fresh listener is set on every bind so that a recycled row acts on its current
        // position, not on the one it was first built for.
        friendViewHolder.actionButton.setOnClickListener(new FriendButtonClickListener(this,position,friendViewHolder, token));

        if (picasso == null) {
            picasso = new Picasso.Builder(activity).build();
        }

        // The default avatar path is loaded without the time suffix and any other path with it;
        // the path must not be null, since equals is called on it.
        if (friends.get(position).getPhotoPath().equals("/images/noavatar.png")){

            RequestCreator requestCreator = picasso.load(ApiConfig.getBaseUrl() + friends.get(position).getPhotoPath());
            requestCreator.placeholder(R.drawable.noavatar);
            requestCreator.into(friendViewHolder.avatar, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {

                }
            });

        } else {

            // the time suffix keeps a changed photo from being served from cache
            RequestCreator requestCreator = picasso.load(ApiConfig.getBaseUrl() + friends.get(position).getPhotoPath() + "?id=" + timestamp);
            requestCreator.placeholder(R.drawable.noavatar);
            requestCreator.into(friendViewHolder.avatar, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {

                }
            });

        }

        return view;
    }

}
