/*
 * Serves social connections to a ListView. Each row shows a name that opens
 * ProfileDetailOtherEmployeeActivity, a photo loaded with Picasso from the API base URL, and a
 * follow button whose visibility and label come from the item. Follow taps go to
 * FollowClickListener, which, with the follow and unfollow callbacks, reaches back into this
 * adapter's package-visible items and followService fields to reload and replace the list. Row
 * views are reused through a FriendViewHolder stored in the view's tag.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.HumanCloudz.Activity.ProfileDetailModule.ProfileDetailOtherEmployeeActivity;
import com.humancloudz.hci.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.social.SocialConnection;
import app.social3.SocialService;
import app.social3.SocialServiceFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import config.ApiConfig;

public class FriendListAdapter2 extends BaseAdapter
{

    Activity activity;
    List<SocialConnection> items;
    /**
     * Created again on each getView and read by the follow callback chain through the adapter
     * reference.
     */
    SocialService followService;
    Picasso picasso;
    SimpleDateFormat dateFormat = new SimpleDateFormat("hhmmss");
    /**
     * Formatted once when the adapter is built, as 12-hour hours, minutes and seconds (for example
     * "093015"), and appended to non-default photo URLs. As a result, a new adapter instance
     * requests different URLs than the previous one, while every row within one instance shares
     * the same suffix.
     */
    String timestamp = dateFormat.format(new Date());

    static class FriendViewHolder {
        ImageView thumbnail;
        TextView nameText;
        Button followButton;

    }

    public FriendListAdapter2(Activity activity, List<SocialConnection> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;

        // A null convertView means no view is available for reuse, so one is inflated and its
        // children cached in the tag; otherwise the cached holder is read back.
        if(convertView == null)
        {
            holder = new FriendViewHolder();
            LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.card_friend, null);
            holder.thumbnail = (ImageView)convertView.findViewById(R.id.img_profile_friend_list);
            holder.nameText = (TextView)convertView.findViewById(R.id.tv_name_friend_list);
            holder.followButton = (Button)convertView.findViewById(R.id.btn_list_friend_button);
            convertView.setTag(holder);
        }
        else
        {
            holder = (FriendViewHolder) convertView.getTag();
        }

        SharedPreferences prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // getInt returns 0 when the intent carries no "login_id" extra, so loginId would then be
        // "0".
        Bundle extras = activity.getIntent().getExtras();
        final String token = prefs.getString("api_token", "");
        prefs.getString("login_id", "");
        // Used by the follow callbacks to reload the follower list after a follow or unfollow.
        final String loginId = String.valueOf(extras.getInt("login_id"));
        followService = SocialServiceFactory.create(activity);

        holder.nameText.setText(items.get(position).getName());
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProfileDetailOtherEmployeeActivity.class);
                intent.putExtra("login_id", items.get(position).getFollowerUserId());
                intent.putExtra("name", items.get(position).getName());
                intent.putExtra("photo_path", items.get(position).getPhotoPath());
                activity.startActivity(intent);
            }
        });
        // INVISIBLE hides the button but keeps its space, so rows without a friend id keep the
        // same layout as the others.
        if(items.get(position).getFriendId() == null) {
            holder.followButton.setVisibility(View.INVISIBLE);
        }
        else {
            holder.followButton.setVisibility(View.VISIBLE);
        }

        // The label mirrors the same null test that FollowClickListener uses to choose between
        // adding and deleting.
        if(items.get(position).getFollowingUserId() == null) {
            holder.followButton.setText("FOLLOW");
        }
        else {
            holder.followButton.setText("UNFOLLOW");
        }

        // A new listener is created on each bind, so it carries this holder and the current
        // position.
        holder.followButton.setOnClickListener(new FollowClickListener(this, holder, position, token, loginId));

        /** picasso setup **/
        //validasi foto default
        String photoFilter = "/images/noavatar.png";
        // Built lazily on the first getView and then shared by all rows of this adapter.
        if (picasso == null) {
            picasso = new Picasso.Builder(activity).build();
        }
        // The default avatar path is loaded as base URL plus "/images/noavatar.png" with no
        // suffix; any other path gets "?" plus the timestamp. Both branches show the noavatar
        // drawable while loading.
        if (items.get(position).getPhotoPath().equals(photoFilter)){
            RequestCreator rc = picasso.load(ApiConfig.getBaseUrl() +items.get(position).getPhotoPath());
            rc.placeholder(R.drawable.noavatar);
            rc.into(holder.thumbnail, new Callback() {
                @Override
                public void onSuccess() {
                }
                @Override
                public void onError(Exception e) {
                }
            });
        }
        else
        {
            RequestCreator rc = picasso.load(ApiConfig.getBaseUrl() +items.get(position).getPhotoPath()+"?"+timestamp);
            rc.placeholder(R.drawable.noavatar);
            rc.into(holder.thumbnail, new Callback() {
                @Override
                public void onSuccess() {
                }
                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });
        }
        /* END OF PICASSO */

        return convertView;
    }
}
