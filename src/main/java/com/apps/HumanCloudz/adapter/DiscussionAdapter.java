/*
 * Shows course discussion posts in a list, each row with the author's name, the post text and a
 * delete button that is visible only on the signed-in user's own posts. The API token and login id
 * are read from the "HCIPref" shared preferences each time a row is bound. Tapping delete sends a
 * delete request for that post. If it succeeds, the adapter fetches the discussion list for the
 * same course session path again, replaces its own list and tells the list view to redraw. The
 * click callbacks read the apiService and apiToken fields when the click happens, so they use
 * whatever the most recent getView call stored there.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.discussion.CourseDiscussion;
import app.discussion.DiscussionResponse;

import app.training5.TrainingFactory;
import app.training5.TrainingService;

import com.humancloudz.hci.R;

import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscussionAdapter extends BaseAdapter {
    Context context;
    /**
     * Replaced as a whole after a successful delete and reload, so every position used in getView
     * and the callbacks indexes into whichever list is current at that moment.
     */
    private List<CourseDiscussion> discussions;
    TrainingService apiService;
    String apiToken;

    /**
     * Caches the row's child views on the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    private static class DiscussionViewHolder{
        TextView nameView, contentView;
        ImageView deleteButton;
    }

    public DiscussionAdapter(List<CourseDiscussion> discussions, Context context) {
        this.discussions = discussions;
        this.context = context;
    }

    @Override
    public int getCount() {
        return discussions.size();
    }

    @Override
    public Object getItem(int position) {
        return discussions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DiscussionViewHolder holder;

        // A null view means there is no recycled row, so one is inflated and its holder attached;
        // otherwise the holder stored on the recycled view is reused.
        if (view == null){
            holder = new DiscussionViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.card_discussion, null);

            holder.nameView = view.findViewById(R.id.tv_discussion_name);
            holder.contentView = view.findViewById(R.id.tv_discussion_content);
            holder.deleteButton = view.findViewById(R.id.btn_delete_discussion);
            view.setTag(holder);
        }else {
            holder = (DiscussionViewHolder) view.getTag();
        }

        holder.nameView.setText(discussions.get(position).getName());
        holder.contentView.setText(discussions.get(position).getDiscussDescription());

        // These fields are overwritten on every bind, and the delete callbacks below read them at
        // click time rather than capturing them now.
        apiService = TrainingFactory.create(context);
        SharedPreferences pref = context.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);

        apiToken = pref.getString("api_token", "");

        String loginID = pref.getString("login_id", "");

        // only the author of a discussion may delete it
        if(!Objects.equals(loginID, discussions.get(position).getUserId().toString())) {
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        // The listener is set again on every bind, so a recycled row never keeps a listener that
        // captured a previous row's position.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apiService.deleteDiscussion("DELETE", apiToken, discussions.get(position).getId().toString()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if(response.isSuccessful()){
                            // The local list still holds the deleted post at this point, so
                            // get(position) can still reach it to read its course session path id
                            // for the reload.
                            apiService.getDiscussionList("GET", apiToken, discussions.get(position).getCourseSessionPathId().toString()).enqueue(
                                    new Callback<DiscussionResponse>() {
                                        @Override
                                        public void onResponse(Call<DiscussionResponse> call, Response<DiscussionResponse> response) {
                                            // On an unsuccessful or empty reload the current list
                                            // stays as it is, and no toast is shown.
                                            if (!response.isSuccessful() || response.body() == null) {
                                                return;
                                            }
                                            // Swapping in the new list changes what getCount
                                            // returns, so the notifications below make the list
                                            // view rebuild its rows from the new data.
                                            discussions = response.body().getResponses().getData();
                                            notifyDataSetChanged();
                                            notifyDataSetInvalidated();
                                            Toast.makeText(context, "Delete Success", Toast.LENGTH_SHORT).show();
                                        }
                                        @Override
                                        public void onFailure(Call<DiscussionResponse> call, Throwable t) {

                                        }});
                        } else {
                            // A delete that gets a non-success status leaves the list untouched.
                            Toast.makeText(context, "something wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Reached when the request could not complete, for example when the
                        // network is unavailable.
                        Toast.makeText(context, "No Internet Access", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        return view;
    }
}
