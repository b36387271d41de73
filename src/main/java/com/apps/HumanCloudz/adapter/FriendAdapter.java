/*
 * Shows users in a list with their name and avatar, keeping each card's action button hidden.
 * Avatars are loaded through one Picasso instance that is built on the first getView and reused
 * after that. The default avatar path is requested from the base URL as it is, and any other path
 * gets the stored api token and requestTime appended as query parameters. Both requests show the
 * noavatar drawable until the image arrives.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.humancloudz.hci.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.user.User;

import config.ApiConfig;

public class FriendAdapter extends BaseAdapter {

    /**
     * hhmmss uses the 12-hour clock without separators, so 3:04:05 PM formats as 030405, the same
     * as 3:04:05 AM.
     */
    SimpleDateFormat timeFormat =  new SimpleDateFormat("hhmmss");
    /**
     * Computed once when the adapter is created, so every avatar URL from one adapter carries the
     * same id value.
     */
    String requestTime = timeFormat.format(new Date());

    Activity activity;
    List<User> friends;
    Picasso picasso;

    public FriendAdapter(Activity activity, List<User> friends){
        this.activity = activity;
        this.friends = friends;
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
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FriendHolder holder = null;

        if(view == null){
            holder = new FriendHolder();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.card_friend, null);

            holder.avatarView = (ImageView) view.findViewById(R.id.img_profile_friend_list);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name_friend_list);
            holder.actionButton = (Button) view.findViewById(R.id.btn_list_friend_button);

            view.setTag(holder);
        } else {
            holder = (FriendHolder) view.getTag();
        }

        // Read on every bind; a missing key yields an empty string, so the token parameter can be
        // empty.
        SharedPreferences preferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        String api_token = preferences.getString("api_token", "");
        String id = preferences.getString("login_id", "");

        holder.nameView.setText(friends.get(position).getName());
        // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
        holder.actionButton.setVisibility(View.INVISIBLE);



        // Built on first use with logging enabled and then kept for every later row of this
        // adapter.
        if (picasso == null) {
            Picasso.Builder builder = new Picasso.Builder(activity);
            builder.loggingEnabled(true);
            picasso = builder.build();
        }

        // The default avatar is public; other photos need the api token
        if(friends.get(position).getPhotoPath().equals("/hci/public/images/noavatar.png")) {
            RequestCreator request = picasso.load(ApiConfig.getBaseUrl() + friends.get(position).getPhotoPath());
            request.placeholder(R.drawable.noavatar);

            request.into(holder.avatarView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });

        } else {
            // For path /img/a.jpg, token T and requestTime 030405 the URL is the base URL followed
            // by /img/a.jpg?api_token=T&id=030405.
            RequestCreator request = picasso.load(ApiConfig.getBaseUrl() + friends.get(position).getPhotoPath() + "?api_token=" + api_token + "&id=" + requestTime);
            request.placeholder(R.drawable.noavatar);

            request.into(holder.avatarView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });
        }

        return view;
    }

    static class FriendHolder{
        ImageView avatarView;
        TextView nameView;
        Button actionButton;
    }
}
