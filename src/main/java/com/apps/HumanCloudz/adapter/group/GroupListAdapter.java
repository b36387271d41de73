/*
 * Feeds a RecyclerView with rows of SocialGroup data plus an optional last footer row, which
 * either spins while the next page loads or offers a tap-to-retry area. Callers append pages with
 * addItems, bracket each load with showLoadMore and removeLoadMore, and switch the footer to retry
 * mode with setShowRetry; tapping retry then asks the RefreshListener for more. Each group row
 * shows a name, a member count and a picture, opens a detail screen from its icon, and has a
 * button that sends an asynchronous delete for the whole group or for the membership. Both
 * requests share the progressDialog field and the errorMessage builder, which parseMessage fills
 * from a JSON error body before it is shown in a warning dialog.
 */
package com.apps.HumanCloudz.adapter.group;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.GroupModule.GroupDetailActivity;
import com.apps.HumanCloudz.Activity.GroupModule.GroupListActivity;
import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.social4.SocialApi;
import app.social4.SocialApiFactory;
import app.socialgroup.SocialGroup;

import config.ApiConfig;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

public class GroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * True while the last element of groups is the placeholder added by showLoadMore;
     * getItemViewType relies on it to give that last position the footer type.
     */
    private boolean loadMoreShown = false;
    /**
     * Chooses how the footer is drawn: true shows the tap-to-retry layout, false shows the
     * spinner. It is read only when the footer row is bound.
     */
    private boolean showRetry = false;
    private Activity activity;
    private RefreshListener listener;
    /**
     * Called after a delete or leave request succeeds.
     */
    CancelCallback callback;
    private SocialApi apiService;
    private com.squareup.picasso.Picasso picasso;
    /**
     * Replaced by a new dialog on each button press and dismissed in both the response and failure
     * callbacks of that request.
     */
    private ProgressDialog progressDialog;

    /**
     * Accumulator that parseMessage appends to, including from its recursive calls, so each error
     * path replaces it with an empty builder before parsing.
     */
    StringBuilder errorMessage = new StringBuilder();
    /**
     * Backing list for every row; while the footer is shown, its last element is an empty
     * SocialGroup that only reserves the footer position.
     */
    List<SocialGroup> groups = new ArrayList<>();

    SharedPreferences prefs;
    /**
     * Read once at construction from HCIPref under api_token, empty if unset, and sent with each
     * delete request.
     */
    String apiToken;

    /**
     * The GroupListActivity receives load-more requests. activity is the context for dialogs,
     * preferences, image loading and the API client.
     */
    public GroupListAdapter(GroupListActivity groupListActivity, Activity activity, CancelCallback callback) {
        this.activity = activity;
        this.listener = groupListActivity;
        this.callback = callback;

        // The API client, image loader and preferences are built once from activity and reused for
        // every row.
        this.apiService = SocialApiFactory.create(activity);
        this.picasso = new com.squareup.picasso.Picasso.Builder(activity).build();
        prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
    }

    /**
     * Holds the views of a card_group_list row, looked up once when the holder is created, so
     * rebinding a recycled row only sets values.
     */
    private class GroupViewHolder extends RecyclerView.ViewHolder {

        TextView nameView, countView;
        ImageView iconView;
        Button actionButton;

        public GroupViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name_group);
            countView = (TextView) itemView.findViewById(R.id.tv_count_member);
            iconView = (ImageView) itemView.findViewById(R.id.btn_icon_group);
            actionButton = (Button) itemView.findViewById(R.id.btn_action_group);
        }
    }

    /**
     * Holds the footer row from card_progress and listens for taps on its own retry layout.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar)itemView.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout)itemView.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Resets showRetry so the footer shows its progress bar before the listener starts
            // fetching the next page.
            if (view.getId() == R.id.linearLayout_tap){
                setShowRetry(false, null);
                listener.onRefresh();
            }
        }
    }

    /**
     * Builds a fresh dialog that the user cannot dismiss and stores it in progressDialog, so the
     * callback of the request started next dismisses this same dialog.
     */
    private void showProgressDialog(){
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Clears the footer flag first, so whatever stays last is typed as a group again. It then
     * removes the last element, the placeholder when called after showLoadMore, and notifies that
     * position. Example: with 10 groups plus the footer, size is 11 and index 10 is removed.
     */
    public void removeLoadMore(){
        loadMoreShown = false;
        int position = groups.size()-1;
        SocialGroup item = getItem(position);
        if(item != null){
            groups.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Only the last position is a footer (type 1), and only while loadMoreShown is true; every
     * other position is a group row (type 0). Example: with 5 elements and the footer shown,
     * position 4 gives 1 and positions 0 to 3 give 0.
     */
    @Override
    public int getItemViewType(int i) {
        if(i == groups.size()-1 && loadMoreShown) return 1;
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The type is recomputed with the same rule onCreateViewHolder used, so the cast below
        // matches the holder's class.
        int viewType = getItemViewType(i);

        switch (viewType){
            case 0:
                GroupViewHolder holder = (GroupViewHolder) viewHolder;
                // bind item disini
                holder.nameView.setText(groups.get(i).getName());
                holder.countView.setText(groups.get(i).getMemberCount()+" Member");
                // With a picture, the URL is the configured base URL followed by the group's
                // picture path. The noavatar image shows until the download arrives, and a failed
                // load is only logged.
                if (groups.get(i).getPicture() != null){
                    String imgPath = ApiConfig.getBaseUrl() + groups.get(i).getPictureUrl();
                    RequestCreator requestCreator = picasso.load(imgPath);
                    requestCreator.placeholder(R.drawable.noavatar);
                    requestCreator.into(holder.iconView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Log.v("Picasso", "Could not fetch image");
                        }
                    });
                } else {
                    // Without a picture, any pending load into this recycled view is cancelled
                    // first, so an image for an earlier row cannot land on it later; then the
                    // placeholder photo is set.
                    picasso.cancelRequest(holder.iconView);
                    holder.iconView.setImageResource(R.drawable.placeholder_photo);
                }

                // A non-null owner makes the button Delete Group, which targets the group by its
                // id. Otherwise it becomes Leave Group, which targets this membership by its group
                // member id.
                if (groups.get(i).getOwner() != null){
                    holder.actionButton.setText("Delete Group");
                    // The position is copied into a final local for the listener; the group is
                    // looked up from groups by that index only when the button is pressed.
                    final int finalI = i;
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showProgressDialog();

                            // The request runs asynchronously with DELETE as its first argument,
                            // the stored token and the group id as a string.
                            apiService.deleteGroup("DELETE", apiToken, groups.get(finalI).getIdGroup().toString()).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // Dismissed first on every response, whether successful or
                                    // not, so the dialog never outlives its request.
                                    progressDialog.dismiss();
                                    if (response.isSuccessful()){
                                        Toast.makeText(activity, "Data Has Been Deleted !", Toast.LENGTH_SHORT).show();
                                        callback.onCancel();
                                    }else {
                                        int code = response.code();
                                        // 404, 500 and 429 get fixed toasts. Any other error
                                        // status is read as a JSON body and shown in a warning
                                        // dialog, and a body that cannot be read shows a short toast.
                                        switch (code){
                                            case 404:
                                                Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 500:
                                                Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 429:
                                                Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                                break;
                                            default:
                                                try {
                                                    // Reset here so that the text built by parseMessage
                                                    // holds only this response's error.
                                                    errorMessage = new StringBuilder();
                                                    // The error body is read once and parsed as JSON.
                                                    // The message and errors fields are flattened by
                                                    // parseMessage, then braces and quotes are stripped
                                                    // before the text goes into the dialog.
                                                    JSONObject errorJson = new JSONObject(response.errorBody().string());
                                                    String text = parseMessage(errorJson.toString()).replace("{","").replace("}","").replace("\"", "");
                                                    AlertDialogs.showWarningDialog(activity, text);
                                                } catch (JSONException | IOException e) {
                                                    e.printStackTrace();
                                                    Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                                }
                                                break;
                                        }
                                    }
                                }

                                // A network failure closes the dialog and shows a short toast.
                                @Override
                                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                                    progressDialog.dismiss();
                                    Toast.makeText(activity, "Network Error", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }else {
                    holder.actionButton.setText("Leave Group");
                    final int finalI = i;
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showProgressDialog();

                            // Same flow as the delete branch, but aimed at the membership id. The
                            // handling below mirrors it: fixed toasts for 404, 500 and 429, and a
                            // JSON body read for any other failed status.
                            apiService.deleteGroupMember("DELETE", apiToken, groups.get(finalI).getIdGroupMember().toString()).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                                    progressDialog.dismiss();
                                    if (response.isSuccessful()){
                                        Toast.makeText(activity, "Data Has Been Deleted !", Toast.LENGTH_SHORT).show();
                                        // The owner of this adapter is told about the successful
                                        // leave in the same way as after a delete.
                                        callback.onCancel();
                                    }else {
                                        int code = response.code();
                                        switch (code){
                                            case 404:
                                                Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 500:
                                                Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 429:
                                                Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                                break;
                                            default:
                                                try {
                                                    errorMessage = new StringBuilder();
                                                    JSONObject errorJson = new JSONObject(response.errorBody().string());
                                                    String text = parseMessage(errorJson.toString()).replace("{","").replace("}","").replace("\"", "");
                                                    AlertDialogs.showWarningDialog(activity, text);
                                                } catch (JSONException | IOException e) {
                                                    e.printStackTrace();
                                                    Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                                }
                                                break;
                                        }
                                    }
                                }

                                // A network failure closes the dialog and shows a short toast, as
                                // in the delete branch.
                                @Override
                                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                                    progressDialog.dismiss();
                                    Toast.makeText(activity, "Network Error", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }

                // Tapping the icon opens GroupDetailActivity for a result with request code 1. The
                // row's fields are read from groups at tap time, not at bind time.
                holder.iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(activity, GroupDetailActivity.class);

                        // Owner, member id and picture may be null, so they are sent as empty
                        // strings and each extra still carries a string.
                        String owner = groups.get(i).getOwner() != null ? groups.get(i).getOwner() : "";
                        String id_group_member = groups.get(i).getIdGroupMember() != null ? groups.get(i).getIdGroupMember().toString() : "";
                        String group_picture = groups.get(i).getPicture() != null ? groups.get(i).getPictureUrl() : "";

                        intent.putExtra("group_name", groups.get(i).getName());
                        intent.putExtra("id_group", groups.get(i).getIdGroup().toString());
                        intent.putExtra("id_group_member", id_group_member);
                        intent.putExtra("group_picture", group_picture);
                        intent.putExtra("owner", owner);
                        intent.putExtra("group_member_count", groups.get(i).getMemberCount().toString());

                        activity.startActivityForResult(intent, 1);

                    }
                });
                break;
            case 1:
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
                // While showRetry is true, the tap layout shows and the progress bar hides. When
                // it is false, only the spinner shows.
                if(showRetry){
                    progressViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    progressViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    progressViewHolder.tapLayout.setVisibility(View.GONE);
                    progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // The view type from getItemViewType picks the layout: 0 inflates a group card and 1 the
        // footer. Views are inflated without attaching to the parent, because the RecyclerView
        // attaches them itself.
        switch (i){
            case 0:
                View groupView = inflater.inflate(R.layout.card_group_list,viewGroup, false);
                viewHolder = new GroupViewHolder(groupView);
                break;
            case 1:
                View progressView = inflater.inflate(R.layout.card_progress ,viewGroup, false);
                viewHolder = new ProgressViewHolder(progressView);
                break;
        }
        return viewHolder;
    }

    public void onRefresh(){

    }

    /**
     * Walks the top-level fields of the JSON text with Jackson and appends to errorMessage. A
     * message field adds its value as JSON text, quotes included, and an errors field is parsed
     * again recursively into the same builder. The whole builder is returned. Example:
     * {"message":"Bad","errors":{"name":["Required"]}} gives "Bad", then a line break and
     * "Required"; the caller later strips the quotes.
     */
    public String parseMessage(String json) throws IOException {
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;

        rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) {
                errorMessage.append(field.getValue().toString());

            }

            // The recursive call's return value is not needed, since it appends to the same
            // builder that this call returns.
            if (field.getKey().equals("errors")) {
                parseMessage(field.getValue().toString());
            }

            // Tests the first character of the value's JSON text, so an array under any key adds a
            // line break and its contents without brackets. String values begin with a quote and
            // do not match.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessage.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));

            }

        }

        return errorMessage.toString();
    }

    /**
     * Sets the flag before adding, so that when the new last row is bound, getItemViewType already
     * reports the footer type.
     */
    public void showLoadMore(){
        loadMoreShown = true;
        SocialGroup group = new SocialGroup();
        addItem(group);
    }

    /**
     * Appends at the end and notifies the insertion at the new last index. Example: on a list of
     * 3, the item goes in at index 3.
     */
    public void addItem(SocialGroup feed){
        groups.add(feed);
        notifyItemInserted(groups.size() - 1);
    }

    /**
     * Adds one item at a time, so the adapter gets one insert notice per item, each at the end of
     * the list.
     */
    public void addItems(List<SocialGroup> feeds){
        for(SocialGroup f: feeds) addItem(f);
    }

    /**
     * Index must be within groups, as the list lookup is done directly.
     */
    public SocialGroup getItem(int index) {
        return groups.get(index);
    }

    /**
     * Stores the footer mode and rebinds the last row, so the visible footer switches between the
     * spinner and the retry layout right away.
     */
    public void setShowRetry(boolean showRetry, String text){
        this.showRetry = showRetry;
        notifyItemChanged(groups.size() - 1);
    }
}
