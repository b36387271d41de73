/*
 * Shows a list of groups in a RecyclerView, with an optional footer row at the end for loading
 * more. Each row is either a group card (view type 0) or the footer (view type 1). The footer
 * shows a progress bar or a tap-to-retry layout depending on showRetry, and tapping retry calls
 * the refresh listener. Each card's action button deletes, joins or leaves the group, depending on
 * whether the owner and member id are set. The call runs asynchronously under a blocking progress
 * dialog and calls the cancel callback on success. Error responses other than 404, 429 and 500 go
 * through parseErrors, which appends to the shared errorBuilder, so each handler resets that
 * builder first.
 */
package com.apps.HumanCloudz.adapter.group;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.GroupModule.GroupDetailActivity;
import com.apps.HumanCloudz.Activity.GroupModule.GroupSearchActivity;
import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.group2.Group;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.social4.SocialApiFactory;
import app.social4.SocialApi;

import config.ApiConfig;

/**
 * Rows live in the groups list; the loading flag decides whether its last entry is bound as the
 * footer instead of a card.
 */
public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private RefreshListener refreshListener;
    private ProgressDialog progressDialog;
    private SocialApi socialApi;
    private Picasso picasso;
    /**
     * While true, getItemViewType reports the last row as the footer; addLoadingItem sets it and
     * removeLoadingItem clears it.
     */
    private boolean loading = false;
    /**
     * Chooses what the footer shows: the tap-to-retry layout when true, the spinning progress bar
     * when false.
     */
    private boolean showRetry = false;
    /**
     * Backing rows for the list; while loading, the last entry is an empty Group that stands for
     * the footer rather than a real group.
     */
    List<Group> groups = new ArrayList<>();
    SharedPreferences prefs;
    /**
     * Read once in the constructor and sent with every delete, join and leave call, so a token
     * stored later is not seen by this adapter.
     */
    String apiToken;
    CancelCallback cancelCallback;
    /**
     * Accumulator that parseErrors appends to; one instance serves all rows, so each error handler
     * replaces it with a new builder before parsing.
     */
    StringBuilder errorBuilder = new StringBuilder();

    /**
     * The search activity serves as the refresh listener for the retry footer, while activity
     * supplies the context for dialogs, toasts, images, preferences and the API client.
     */
    public GroupAdapter(GroupSearchActivity groupSearchActivity, Activity activity, CancelCallback cancelCallback) {
        this.activity = activity;
        this.refreshListener = groupSearchActivity;
        this.cancelCallback = cancelCallback;

        socialApi = SocialApiFactory.create(activity);
        picasso = new Picasso.Builder(activity).build();

        prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
    }

    /**
     * Builds a new dialog on each call and stores it in progressDialog, which the response
     * callbacks dismiss; it is not cancelable, so it stays up until the request finishes.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void resetPagination() {

    }

    /**
     * Clears the flag first so the last row stops counting as the footer, then removes that last
     * entry and notifies the list. On an empty list the position is -1, and getItem throws
     * IndexOutOfBoundsException.
     */
    public void removeLoadingItem() {
        loading = false;
        int position = groups.size() - 1;
        Group item = getItem(position);
        if (item != null) {
            groups.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Example: with five rows and loading true, position 4 gives type 1 and positions 0 to 3 give
     * type 0; with loading false every row is type 0.
     */
    @Override
    public int getItemViewType(int position) {
        // The last row is the load-more footer while loading
        return (position == groups.size() - 1 && loading) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Uses the same rule as getItemViewType, so the cast in each case matches the holder built
        // by onCreateViewHolder for that type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                GroupViewHolder groupViewHolder = (GroupViewHolder) viewHolder;
                groupViewHolder.nameText.setText(groups.get(position).getGroupName());
                // The count is followed by a fixed suffix, so a count of 3 shows as "3 Member".
                groupViewHolder.countText.setText(groups.get(position).getMemberCount() + " Member");

                // A non-null group picture decides whether to load an image, but the URL is built
                // from the picture path appended to the API base URL.
                if (groups.get(position).getGroupPicture() != null) {
                    String photoUrl = ApiConfig.getBaseUrl() + groups.get(position).getPicturePath();
                    RequestCreator image = picasso.load(photoUrl);
                    image.placeholder(R.drawable.noavatar);
                    image.into(groupViewHolder.groupImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.v("Picasso", "Could not fetch image");
                        }
                    });
                } else {
                    // Cancels any pending load aimed at this recycled ImageView, so an image
                    // requested for an earlier row cannot replace the fallback set next.
                    picasso.cancelRequest(groupViewHolder.groupImage);
                    groupViewHolder.groupImage.setImageResource(R.drawable.placeholder_photo);
                }

                // The action is chosen in this order: an owner value gives Delete Group; otherwise
                // a missing member id gives Join Group; otherwise Leave Group, keyed by that
                // member id.
                if (groups.get(position).getOwner() != null) {
                    groupViewHolder.actionButton.setText("Delete Group");

                    // setBackground exists only from API 16, so older devices use the deprecated
                    // setBackgroundDrawable with the same drawable.
                    if (Build.VERSION.SDK_INT < 16) {
                        groupViewHolder.actionButton.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.shape_button_group_leave));
                    } else {
                        groupViewHolder.actionButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_button_group_leave));
                    }

                    groupViewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog blocks the screen until onResponse or onFailure dismisses
                            // it.
                            showProgressDialog();
                            // The group id goes as text, with the method name passed as an
                            // argument next to the token.
                            socialApi.deleteGroup("DELETE", apiToken, groups.get(position).getGroupId().toString())
                                    .enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                            progressDialog.dismiss();
                                            if (response.isSuccessful()) {
                                                Toast.makeText(activity, "Data Has Been Deleted !", Toast.LENGTH_SHORT).show();
                                                // On success this adapter leaves its rows unchanged;
                                                // the cancel callback is the only follow-up.
                                                cancelCallback.onCancel();
                                            } else {
                                                // 404, 429 and 500 get fixed toasts. Any other error
                                                // code has its body parsed as JSON and shown in a
                                                // warning dialog. If the body is not JSON, the
                                                // exception is printed and a short toast is shown.
                                                switch (response.code()) {
                                                    case 404:
                                                        Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                                                        break;
                                                    case 429:
                                                        Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                                        break;
                                                    case 500:
                                                        Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                                                        break;
                                                    default:
                                                        try {
                                                            // A fresh builder keeps messages from an earlier
                                                            // failure out of this one, because parseErrors only
                                                            // appends.
                                                            errorBuilder = new StringBuilder();
                                                            // Parsing into JSONObject and back to text rejects a
                                                            // non-JSON body with JSONException before
                                                            // parseErrors runs; the body text is read once here.
                                                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                                                            String error = parseErrors(jObjError.toString());
                                                            // Removes the braces and quotes that JSON values
                                                            // keep in their text, so a "message" value shows as
                                                            // plain words.
                                                            error = error.replace("{", "").replace("}", "").replace("\"", "");
                                                            AlertDialogs.showWarningDialog(activity, error);
                                                        } catch (JSONException | IOException e) {
                                                            e.printStackTrace();
                                                            Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                                        }
                                                        break;
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                            // On a network failure the dialog is closed and
                                            // a short toast is shown to the user.
                                            progressDialog.dismiss();
                                            Toast.makeText(activity, "Network Error", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }
                    });
                } else if (groups.get(position).getGroupMemberId() == null) {
                    // Reached when the row has no owner and no member id; the POST adds a member
                    // to the group by its group id.
                    groupViewHolder.actionButton.setText("Join Group");

                    if (Build.VERSION.SDK_INT < 16) {
                        groupViewHolder.actionButton.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.shape_button_search));
                    } else {
                        groupViewHolder.actionButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_button_search));
                    }

                    groupViewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showProgressDialog();
                            socialApi.addGroupMember("POST", apiToken, groups.get(position).getGroupId().toString())
                                    .enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                            progressDialog.dismiss();
                                            if (response.isSuccessful()) {
                                                Toast.makeText(activity, "Data Has Been Deleted !", Toast.LENGTH_SHORT).show();
                                                cancelCallback.onCancel();
                                            } else {
                                                // Error codes are handled the same way as in the
                                                // delete call above.
                                                switch (response.code()) {
                                                    case 404:
                                                        Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                                                        break;
                                                    case 429:
                                                        Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                                        break;
                                                    case 500:
                                                        Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                                                        break;
                                                    default:
                                                        try {
                                                            errorBuilder = new StringBuilder();
                                                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                                                            String error = parseErrors(jObjError.toString());
                                                            error = error.replace("{", "").replace("}", "").replace("\"", "");
                                                            AlertDialogs.showWarningDialog(activity, error);
                                                        } catch (JSONException | IOException e) {
                                                            e.printStackTrace();
                                                            Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                                        }
                                                        break;
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                            progressDialog.dismiss();
                                            Toast.makeText(activity, "Network Error", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }
                    });

                } else {
                    // Reached when the row has a member id but no owner; the leave call is keyed
                    // by the member id, not the group id.
                    groupViewHolder.actionButton.setText("Leave Group");
                    if (Build.VERSION.SDK_INT < 16) {
                        groupViewHolder.actionButton.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.shape_button_group_leave));
                    } else {
                        groupViewHolder.actionButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_button_group_leave));
                    }

                    groupViewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showProgressDialog();
                            socialApi.deleteGroupMember("DELETE", apiToken, groups.get(position).getGroupMemberId())
                                    .enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                            progressDialog.dismiss();
                                            if (response.isSuccessful()) {
                                                Toast.makeText(activity, "Data Has Been Deleted !", Toast.LENGTH_SHORT).show();
                                                cancelCallback.onCancel();
                                            } else {
                                                switch (response.code()) {
                                                    case 404:
                                                        Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                                                        break;
                                                    case 429:
                                                        Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                                        break;
                                                    case 500:
                                                        Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                                                        break;
                                                    default:
                                                        try {
                                                            errorBuilder = new StringBuilder();
                                                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                                                            String error = parseErrors(jObjError.toString());
                                                            error = error.replace("{", "").replace("}", "").replace("\"", "");
                                                            AlertDialogs.showWarningDialog(activity, error);
                                                        } catch (JSONException | IOException e) {
                                                            e.printStackTrace();
                                                            Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                                        }
                                                        break;
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                            progressDialog.dismiss();
                                            Toast.makeText(activity, "Network Error", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }
                    });
                }
                // Tapping the image opens the detail screen; a null owner, member id or picture is
                // sent as an empty string, so those three extras are never null.
                groupViewHolder.groupImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, GroupDetailActivity.class);

                        String groupOwner = groups.get(position).getOwner() != null ? groups.get(position).getOwner() : "";
                        String groupMemberId = groups.get(position).getGroupMemberId() != null ? groups.get(position).getGroupMemberId() : "";
                        String groupPicture = groups.get(position).getGroupPicture() != null ? groups.get(position).getPicturePath() : "";
                        intent.putExtra("group_name", groups.get(position).getGroupName());
                        intent.putExtra("id_group", groups.get(position).getGroupId().toString());
                        intent.putExtra("id_group_member", groupMemberId);
                        intent.putExtra("group_picture", groupPicture);
                        intent.putExtra("owner", groupOwner);
                        // getGroupId and getMemberCount are turned into text with toString, so
                        // both must be non-null for the tap to open the screen.
                        intent.putExtra("group_member_count", groups.get(position).getMemberCount().toString());
                        // Request code 1; the result comes back to the host activity's
                        // onActivityResult.
                        activity.startActivityForResult(intent, 1);
                    }
                });
                break;
            case 1:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) viewHolder;
                // The retry layout and the progress bar are swapped, so exactly one of them is
                // visible in the footer.
                if (showRetry) {
                    loadMoreViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadMoreViewHolder.tapLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewHolder stays null for any other type, but getItemViewType only ever returns 0 or 1.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case 0:
                // Inflated with attachToRoot false because the RecyclerView attaches the row view
                // itself.
                View groupView = inflater.inflate(R.layout.card_group_list, viewGroup, false);
                viewHolder = new GroupViewHolder(groupView);
                break;
            case 1:
                View loadMoreView = inflater.inflate(R.layout.card_progress, viewGroup, false);
                viewHolder = new LoadMoreViewHolder(loadMoreView);
                break;
        }
        return viewHolder;
    }

    // Collects "message" and nested "errors" values of an error response into errorBuilder
    public String parseErrors(String content) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        // readTree throws JsonProcessingException, a subclass of IOException, on malformed text;
        // the callers catch IOException.
        JsonNode rootNode = mapper.readTree(content);

        // Walks the top-level fields in order; only object nodes have fields, so an array or
        // scalar root appends nothing.
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) {
                // A text node's toString keeps its JSON quotes, which the callers strip after
                // parsing.
                errorBuilder.append(field.getValue().toString());

            }
            if (field.getKey().equals("errors")) {
                String errorsJson = field.getValue().toString();
                // The recursive call appends to the same errorBuilder, so its return value is not
                // needed; the nested text is already in the builder.
                parseErrors(errorsJson);

            }
            // Any array value adds a line break and its items without brackets. Example:
            // {"message":"Invalid","errors":{"name":["Required"]}} first appends "Invalid" with
            // its quotes. The recursion on errors then adds a line break and "Required" with
            // quotes, and the callers strip the quotes to show two lines.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        // Returns everything in the builder, including text appended before this call unless the
        // caller reset errorBuilder.
        return errorBuilder.toString();
    }

    /**
     * Sets the flag before inserting, so the empty Group added at the end is bound as the footer;
     * removeLoadingItem takes it out again.
     */
    public void addLoadingItem() {
        loading = true;
        addItem(new Group());
    }

    /**
     * Appends at the end and notifies one insertion at the new last index.
     */
    public void addItem(Group group) {
        groups.add(group);
        notifyItemInserted(groups.size() - 1);
    }

    /**
     * Sends one insertion notice per group rather than a range notice; an empty list changes
     * nothing.
     */
    public void addItems(List<Group> grouplist) {
        for (Group group : grouplist) {
            addItem(group);
        }
    }

    /**
     * Reads straight from the list, so any position outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public Group getItem(int position) {
        return this.groups.get(position);
    }

    /**
     * Rebinds only the last row, which is where the footer sits while loading.
     */
    public void setShowRetry(boolean showRetry, String error) {
        this.showRetry = showRetry;
        notifyItemChanged(groups.size() - 1);
    }


    /**
     * Looks up the card's name, count, action button and image views once, when the holder is
     * created, for reuse on each bind.
     */
    private class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, countText;
        ImageView groupImage;
        Button actionButton;

        public GroupViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name_group);
            countText = (TextView) itemView.findViewById(R.id.tv_count_member);
            actionButton = (Button) itemView.findViewById(R.id.btn_action_group);
            groupImage = (ImageView) itemView.findViewById(R.id.btn_icon_group);
        }
    }


    /**
     * Footer row holder; it is its own click listener for the retry layout.
     */
    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linearLayout_tap:
                    // Switches back to the spinner before asking the listener to refresh, so the
                    // footer shows progress while the next page loads.
                    setShowRetry(false, null);
                    refreshListener.onRefresh();
                    break;
            }
        }
    }

}
