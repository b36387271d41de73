/*
 * Backs a ListView of user profiles, each row showing a name, an avatar and an add-friend or
 * unfriend button. The constructor loads caption texts from the CloudRecord with id 1 in the
 * default Realm and builds one Picasso instance for avatar loads. getView reuses row views through
 * a tagged holder, hides the button on the current user's own row, labels it by friend id and
 * attaches a FriendButtonClickListener that starts the network calls. The response callbacks in
 * this package read the adapter's fields directly and call parseErrorResponse, which collects
 * messages into the shared errorMessages buffer.
 */
package com.apps.HumanCloudz.adapter.group;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.HumanCloudz.listener.ReadyCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.people.UserProfile;
import app.social3.SocialService;
import app.social3.SocialServiceFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import config.ApiConfig;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FriendListAdapter extends BaseAdapter {

    /**
     * The pattern hhmmss uses the 12-hour clock, so 15:04:05 gives 030405. The stamp is taken once
     * when the adapter is built, and every timestamped avatar URL from this adapter carries that
     * same value.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("hhmmss");
    String timestamp = dateFormat.format(new Date());
    /**
     * Filled by parseErrorResponse. Callers reset it before each parse because nothing here clears
     * it.
     */
    StringBuilder errorMessages = new StringBuilder();

    Activity activity;
    List<UserProfile> friends;
    String currentUserId;
    ReadyCallback friendListListener;
    Realm realm;
    CloudRecord labels;
    Picasso picasso;

    public FriendListAdapter(Activity activity, List<UserProfile> friends, String currentUserId,
                             ReadyCallback friendListListener) {
        this.activity = activity;
        this.friends = friends;
        this.currentUserId = currentUserId;
        this.friendListListener = friendListListener;

        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord found = query.findFirst();
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
        picasso = new Picasso.Builder(activity).build();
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        FriendViewHolder holder;
        // A null v means there is no recycled row. The new holder is stored as the view's tag so
        // later calls get it back with getTag.
        if (v == null) {
            holder = new FriendViewHolder();
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            // Inflated with a null parent, so the root layout parameters from the layout file are
            // not applied.
            v = inflater.inflate(R.layout.card_friend, null);

            holder.profileImageView = (ImageView)v.findViewById(R.id.img_profile_friend_list);
            holder.nameView = (TextView)v.findViewById(R.id.tv_name_friend_list);
            holder.actionButton = (Button)v.findViewById(R.id.btn_list_friend_button);

            v.setTag(holder);
        }
        else
        {
            holder = (FriendViewHolder)v.getTag();
        }
        // The token and service are fetched on each getView and handed to the row's click
        // listener.
        SharedPreferences preferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        final String token = preferences.getString("api_token", "");
        final SocialService service = SocialServiceFactory.create(activity);

        holder.nameView.setText(friends.get(position).getName());

        // currentUserId is parsed as an int for the comparison, and a non-numeric value throws
        // NumberFormatException.
        if(friends.get(position).getUserId() == Integer.parseInt(currentUserId)) {
            holder.actionButton.setVisibility(View.INVISIBLE);
        }
        else {
            holder.actionButton.setVisibility(View.VISIBLE);
        }

        if(friends.get(position).getFriendId() != null)
        {
            holder.actionButton.setText(labels.getLangUnfriend() == null ? "UNFRIEND" : labels.getLangUnfriend().toUpperCase());

        }
        else
        {
            holder.actionButton.setText(labels.getLangAddFriend() == null ? "ADD FRIEND" : labels.getLangAddFriend().toUpperCase());

        }

        // A new listener per call captures the current position and holder, replacing the one set
        // for the row's earlier item.
        FriendButtonClickListener clickListener = new FriendButtonClickListener(this, position,
                holder, service, token);

        holder.actionButton.setOnClickListener(clickListener);

        // Only this exact default path is loaded without the timestamp query. The noavatar
        // drawable is the placeholder in both branches.
        if(friends.get(position).getPhotoPath().equals("/images/noavatar.png"))
        {
            RequestCreator requestCreator = picasso.load(ApiConfig.getBaseUrl() + friends.get(position).getPhotoPath());
            requestCreator.placeholder(R.drawable.noavatar);
            requestCreator.into(holder.profileImageView, new Callback() {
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
            // the timestamp query bypasses cached copies of changed avatars
            RequestCreator requestCreator = picasso.load(ApiConfig.getBaseUrl() + friends.get(position).getPhotoPath() + "?" + timestamp);
            requestCreator.placeholder(R.drawable.noavatar);
            requestCreator.into(holder.profileImageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });
        }

        return v;
    }

    /**
     * Walks the top-level fields of a JSON object. A message field's JSON text is appended, an
     * errors field is parsed recursively into the same buffer, and any field whose JSON text
     * starts with [ is appended on a new line without brackets. For
     * {"message":"Bad","errors":{"name":["x"]}} the result is "Bad", a line separator, then "x",
     * with quotes kept for callers to strip.
     */
    public String parseErrorResponse(String errorResponse) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        // readTree throws a JsonProcessingException, an IOException subclass, on malformed input,
        // and the callers catch IOException.
        JsonNode rootNode = mapper.readTree(errorResponse);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value","parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message"))
                errorMessages.append(field.getValue().toString());
            if (field.getKey().equals("errors"))
                parseErrorResponse(field.getValue().toString());
            if(field.getValue().toString().substring(0,1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[", "")
                                .replace("]", ""));
            }
        }

        return errorMessages.toString();
    }

    /**
     * Stored on each row view as its tag, holding the three views that getView fills.
     */
    static class FriendViewHolder {
        ImageView profileImageView;
        TextView nameView;
        Button actionButton;

        private FriendViewHolder() {}
    }
}
