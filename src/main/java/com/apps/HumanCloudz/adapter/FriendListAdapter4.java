/*
 * Shows a list of people, each row with a name, an avatar and an add or unfriend button, and sends
 * friend changes to the social API. The constructor opens the default Realm and reads the
 * CloudRecord with id 1, whose labels getView reuses to caption every button. Each row's name
 * opens that person's profile, and its button posts an add or a delete. The add or delete is
 * followed by a fresh friend-list fetch whose result replaces the adapter's list and redraws the
 * rows. The click listener and its nested callbacks reach the adapter's shared list, service and
 * labels through the adapter reference.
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

import com.apps.HumanCloudz.Activity.ProfileDetailModule.ProfileDetailOtherEmployeeActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.social2.Friend;
import app.social2.FriendResponse;
import app.social3.SocialService;
import app.social3.SocialServiceFactory;

import config.ApiConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FriendListAdapter4 extends BaseAdapter {
    /**
     * Replaced as a whole by the refresh callbacks after an add or delete, so getView always reads
     * whichever list came back last.
     */
    List<Friend> friends;
    Activity activity;

    public FriendListAdapter4(Activity activity, List<Friend> friends) {
        this.activity = activity;
        this.friends = friends;

        Realm.init(activity);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // If the stored schema no longer matches the model, Realm deletes the local database
        // instead of migrating it.
        builder.deleteRealmIfMigrationNeeded();

        // Later Realm.getDefaultInstance() calls anywhere in the process get this configuration.
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        // Only the record whose id is 1 is read; it holds the button captions used below.
        query.equalTo("id", 1);

        // labels is read once here and reused for every row's button labels. getView calls methods
        // on it, so it must not be null.
        labels = query.findFirst();
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    /**
     * Every row reports id 0, so rows cannot be told apart by id.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }
    //ViewHolder pattren
    static class FriendViewHolder {
        ImageView image;
        TextView name;
        Button button;
    }

    /**
     * Field initializers run before the constructor body, so the timestamp is fixed when the
     * adapter is created. An adapter built at 02:05:09 uses "020509" for every row.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("hhmmss"); // the format of your date
    String timestamp = dateFormat.format(new Date());
    /**
     * Reassigned in each getView; the click listener reads adapter.api when it fires, so it uses
     * the latest instance.
     */
    SocialService api;
    Picasso picasso;
    Realm realm;
    CloudRecord labels;

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater;

        FriendViewHolder holder;

        //if view yet dibuat
        if (view == null) {

            //init holder
            holder = new FriendViewHolder();
            //get class LayoutInflater
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            //Init View with layout
            view = inflater.inflate(R.layout.card_friend, null);
            //init view for use
            holder.image = (ImageView) view.findViewById(R.id.img_profile_friend_list);
            holder.name = (TextView) view.findViewById(R.id.tv_name_friend_list);
            holder.button = (Button) view.findViewById(R.id.btn_list_friend_button);

            view.setTag(holder);
        } else {
            //no there if did not view , so check has exist view
            holder = (FriendViewHolder) view.getTag();
        }

        SharedPreferences prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Missing keys fall back to empty strings.
        String token = prefs.getString("api_token" ,"");
        String login_id = prefs.getString("login_id", "");

        // Unlike login_id above, this id comes from the launching intent's extras, not from
        // preferences; getInt gives 0 when the key is absent. It is the user whose friend list is
        // fetched again after a change.
        String userId = String.valueOf(activity.getIntent().getExtras().getInt("login_id"));

        api = SocialServiceFactory.create(activity);

        holder.name.setText(friends.get(position).getName());

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ProfileDetailOtherEmployeeActivity.class);
                intent.putExtra("login_id", friends.get(position).getIdFriend());
                intent.putExtra("name", friends.get(position).getName());
                intent.putExtra("email", friends.get(position).getEmail());
                intent.putExtra("photo_path", friends.get(position).getPhotoPath());
                activity.startActivity(intent);
            }
        });

        // The row for the logged-in user hides its button but keeps its space. The stored login_id
        // must parse as an integer here.
        if (friends.get(position).getIdFriend() == Integer.parseInt(login_id)) {
            holder.button.setVisibility(View.INVISIBLE);
        } else {
            holder.button.setVisibility(View.VISIBLE);
        }

        // A non-null friendship id means the two are already friends, so the button offers to
        // unfriend. A stored label "Unfriend" shows as "UNFRIEND", and a null label falls back to
        // the same text.
        if (friends.get(position).getFriendId() != null) {
            holder.button.setText(labels.getUnfriendLabel() == null?"UNFRIEND":labels.getUnfriendLabel().toUpperCase());
        } else {
            holder.button.setText(labels.getAddFriendLabel() == null?"ADD FRIEND":labels.getAddFriendLabel().toUpperCase());
        }

        // A new listener is set on each bind, so a recycled row's button acts on the position it
        // was last bound to.
        holder.button.setOnClickListener(new FriendButtonClickListener(this, position, holder, token, userId));

        // Built once per adapter and reused for every row.
        if (picasso == null) {
            picasso = new Picasso.Builder(activity).build();
        }
        // The default avatar path is loaded as is; every other path gets the creation timestamp as
        // a query string, so its URL differs from one adapter instance to the next.
        if (friends.get(position).getPhotoPath().equals("/images/noavatar.png")) {
            RequestCreator request = picasso.load(ApiConfig.AssetURL() + friends.get(position).getPhotoPath());
            request.placeholder(R.drawable.noavatar);
            request.into(holder.image, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                }
            });
        } else {
            RequestCreator request = picasso.load(ApiConfig.AssetURL() + friends.get(position).getPhotoPath() + "?"+timestamp);
            request.placeholder(R.drawable.noavatar);
            request.into(holder.image, new com.squareup.picasso.Callback() {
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

    /**
     * Carries the row position, holder, token and the intent's user id from getView into the add
     * or delete request and the refresh that follows it.
     */
    class FriendButtonClickListener implements View.OnClickListener {
        FriendListAdapter4 adapter;
        final int position;
        final FriendViewHolder holder;
        final String apiToken;
        final String userId;

        FriendButtonClickListener(FriendListAdapter4 adapter, int position, FriendViewHolder holder, String apiToken, String userId) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
            this.apiToken = apiToken;
            this.userId = userId;
        }

        @Override
        public void onClick(View view) {
            // Chooses delete or add by the same friendship id test getView used to pick the label.
            if (adapter.friends.get(position).getFriendId() != null) {
                // The button is re-enabled when the refreshed list arrives, or when the delete or
                // the refresh fails.
                holder.button.setEnabled(false);
                adapter.api.deleteFriend("DELETE", apiToken, adapter.friends.get(position).getFriendId()
                        .toString()).enqueue(new DeleteFriendCallback(this));
            } else {
                // The add path leaves the button enabled while the request runs.
                adapter.api.addFriend("POST", apiToken, adapter.friends.get(position).getIdFriend().toString())
                        .enqueue(new AddFriendCallback(this));
            }
        }

        class DeleteFriendCallback implements Callback<ResponseBody> {
            final FriendButtonClickListener listener;

            DeleteFriendCallback(FriendButtonClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The delete response is not checked; any reply from the server leads to a fresh
                // list fetch.
                SocialService api = listener.adapter.api;
                api.getFriendList("GET", listener.apiToken, listener.userId).enqueue(new RefreshAfterDeleteCallback(this));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The delete request failed outright, so the list is kept and only the button is
                // freed.
                listener.holder.button.setEnabled(true);
            }
            class RefreshAfterDeleteCallback implements Callback<FriendResponse> {
                final DeleteFriendCallback deleteCallback;

                RefreshAfterDeleteCallback(DeleteFriendCallback deleteCallback) {
                    this.deleteCallback = deleteCallback;
                }

                @Override
                public void onResponse(Call<FriendResponse> call, Response<FriendResponse> response) {
                    FriendListAdapter4 adapter = deleteCallback.listener.adapter;
                    // response.body() is null for a non-2xx response; the list is then kept.
                    if (response.body() == null) {
                        deleteCallback.listener.holder.button.setEnabled(true);
                        return;
                    }
                    // The refreshed list replaces the old one before the redraw so that getView
                    // binds the new data.
                    adapter.friends = response.body().getResponses().getData();
                    adapter.notifyDataSetChanged();
                    FriendViewHolder holder = deleteCallback.listener.holder;
                    // The holder that was clicked is relabelled directly as well as being redrawn.
                    holder.button.setText(adapter.labels.getAddFriendLabel() == null?"ADD FRIEND":adapter.labels.getAddFriendLabel().toUpperCase());
                    holder.button.setEnabled(true);
                }

                @Override
                public void onFailure(Call<FriendResponse> call, Throwable t) {
                    deleteCallback.listener.holder.button.setEnabled(true);
                }
            }
        }

        class AddFriendCallback implements Callback<ResponseBody> {
            final FriendButtonClickListener listener;

            AddFriendCallback(FriendButtonClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                SocialService api = listener.adapter.api;
                // As with delete, any reply to the add request triggers a refresh without its
                // status being checked.
                api.getFriendList("GET", listener.apiToken, listener.userId).enqueue(new RefreshAfterAddCallback(this));
            }

            /**
             * A failed add leaves the list and the button as they were.
             */
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
            class RefreshAfterAddCallback implements Callback<FriendResponse> {
                final AddFriendCallback addCallback;

                RefreshAfterAddCallback(AddFriendCallback addCallback) {
                    this.addCallback = addCallback;
                }

                @Override
                public void onResponse(Call<FriendResponse> call, Response<FriendResponse> response) {
                    FriendListAdapter4 adapter = addCallback.listener.adapter;
                    // body() is null on a non-2xx refresh; the list is then kept.
                    if (response.body() == null) {
                        return;
                    }
                    // Here the list is swapped and the label set before the redraw, the reverse
                    // order of the delete path.
                    adapter.friends = response.body().getResponses().getData();
                    FriendViewHolder holder = addCallback.listener.holder;
                    holder.button.setText(adapter.labels.getUnfriendLabel() == null?"UNFRIEND":adapter.labels.getUnfriendLabel().toUpperCase());
                    adapter.notifyDataSetChanged();
                    holder.button.setEnabled(true);
                }

                /**
                 * A failed refresh is ignored and the old list stays on screen.
                 */
                @Override
                public void onFailure(Call<FriendResponse> call, Throwable t) {

                }
            }
        }
    }
}
