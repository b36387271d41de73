/*
 * Drives a paged list of Training cards that ends in a loading row, together with the actions on
 * each card's popup menu. The owner adds pages with addAll and brackets each load with
 * showLoadMore and removeLoadMore. While loadingMore is set, the last row is a placeholder
 * Training drawn as a spinner, or, after setLoadMoreError(true, …), as a tap-to-retry row that
 * calls the fragment's onRefresh. The menu opens the module screen or the approval history for a
 * result. After a confirmation, it can also enqueue a registration request, whose reply
 * EvaluationSubmitCallback handles through this adapter's activity, callback, messageBuffer and
 * parseMessages.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.TrainingModule.TrainingApprovalHistoryActivity;
import com.apps.HumanCloudz.Activity.TrainingModule.TrainingModuleActivity;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.apps.HumanCloudz.review.training.TrainingListFragment;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.training.model.Training;
import app.training5.TrainingFactory;
import app.training5.TrainingService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class TrainingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int ITEM = 0;
    private final int LOADING = 1;
    private RefreshListener loadMoreListener;
    List<Training> items;
    /**
     * True while the placeholder is the last row; getItemViewType uses it to decide whether that
     * row is the loading type.
     */
    private boolean loadingMore = false;
    /**
     * Chooses between the retry layout and the progress bar on the loading row.
     */
    private boolean showRetry = false;
    Activity activity;

    private TrainingService apiService;
    /**
     * Read once in the constructor from the "HCIPref" preferences, or an empty string when none is
     * stored; it is sent with every registration request.
     */
    String apiToken;
    private SharedPreferences preferences;

    CancelCallback callback;
    /**
     * Accumulates text across parseMessages calls, recursive ones included;
     * EvaluationSubmitCallback replaces it before each parse.
     */
    StringBuilder messageBuffer = new StringBuilder();

    CloudRecord labels;
    /**
     * The Realm stays open here, which keeps the managed labels object readable while menus are
     * built.
     */
    Realm realm;

    public TrainingListAdapter(TrainingListFragment listener, Activity context, CancelCallback cancelCallback) {
        this.loadMoreListener = listener;
        this.activity = context;
        this.callback = cancelCallback;
        this.items = new ArrayList<>();

        Realm.init(Objects.requireNonNull(activity));
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> cloudRecordRealmQuery;
        cloudRecordRealmQuery = realm.where(CloudRecord.class);
        cloudRecordRealmQuery.equalTo("id", 1);
        labels = cloudRecordRealmQuery.findFirst();

        // Provides registerTraining, the only call made through it in this adapter.
        apiService = TrainingFactory.create(activity);
        preferences = context.getSharedPreferences("HCIPref", Activity.MODE_PRIVATE);

        apiToken = preferences.getString("api_token", "");

    }

    /**
     * The flag is set before the add, so the inserted row is already bound with the loading type.
     */
    public void showLoadMore() {
        loadingMore = true;
        add(new Training());
    }

    /**
     * Must follow showLoadMore. It removes the last row, which is then the placeholder. On an
     * empty list the index is -1 and getItem throws.
     */
    public void removeLoadMore() {
        loadingMore = false;

        int position = items.size() - 1;
        Training p = getItem(position);
        if (p != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 11 rows and loadingMore set, position 10 is LOADING and positions 0 to 9
        // are ITEM; with the flag cleared, all 11 rows are ITEM.
        return (position == items.size() - 1 && loadingMore) ? LOADING : ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM:
                TrainingViewHolder holder = (TrainingViewHolder) viewHolder;
                holder.nameView.setText(items.get(position).getTrainingName());

                String startDate = items.get(position).getStartDate() != null ? items.get(position).getStartDate() : "";
                String endDate = items.get(position).getEndDate() != null ? items.get(position).getEndDate() : "";

                holder.dateView.setText(startDate + " - " + endDate);

                // Capacity is the quota minus the remaining quota. For example, quota 20 and
                // remaining quota 5 give 15, shown as "Available Capacity : 15/20".
                int  availableCapacity = (items.get(position).getQuota() - items.get(position).getRemainingQuota());

                holder.quotaView.setText("Available Capacity : " + availableCapacity + "/" + items.get(position).getQuota().toString());
                holder.statusView.setText(items.get(position).getStatus());
                // A fresh popup is built on every tap, and its lambdas capture the position from
                // bind time.
                holder.menuButton.setOnClickListener(view -> {
                    PopupMenu popupMenu = new PopupMenu(activity, holder.menuButton);
                    MenuInflater inflater = new MenuInflater(activity);
                    inflater.inflate(R.menu.menu_training_list, popupMenu.getMenu());


                    final MenuItem itemOpen = popupMenu.getMenu().findItem(R.id.menu_open);
                    final MenuItem itemRegister = popupMenu.getMenu().findItem(R.id.menu_register);
                    final MenuItem itemApproval = popupMenu.getMenu().findItem(R.id.menu_approval);

                    itemOpen.setTitle(labels.getOpenLabel() == null ? "Open" : labels.getOpenLabel());
                    itemRegister.setTitle(labels.getRegisterLabel() == null ? "Register" : labels.getRegisterLabel());
                    itemApproval.setTitle(labels.getApprovalHistoryLabel() == null ? "Approval History" : labels.getApprovalHistoryLabel());

                    // Register and Open are shown only when the training's flags allow them;
                    // Approval History is always visible.
                    if (items.get(position).getIsRegister()) {
                        itemRegister.setVisible(true);
                    } else {
                        itemRegister.setVisible(false);
                    }

                    if (items.get(position).getIsOpen()) {
                        itemOpen.setVisible(true);
                    } else {
                        itemOpen.setVisible(false);
                    }

                    popupMenu.setOnMenuItemClickListener(item -> {

                        switch (item.getItemId()) {
                            case R.id.menu_open:
                                Intent intent = new Intent(activity, TrainingModuleActivity.class);
                                // The module and participant lists are copied into ArrayLists so
                                // they can be passed as Serializable extras.
                                ArrayList<Object> arrayModule = new ArrayList<>(items.get(position).getTrainingModules());
                                ArrayList<Object> arrayParticipant = new ArrayList<>(items.get(position).getTrainingParticipants());

                                String startDateModule = items.get(position).getStartDate() != null ? items.get(position).getStartDate() : "";
                                String endDateModule = items.get(position).getEndDate() != null ? items.get(position).getEndDate() : "";

                                intent.putExtra("trainingModule_id", items.get(position).getId().toString());
                                intent.putExtra("trainingModule_training_code", items.get(position).getTrainingCode());
                                intent.putExtra("trainingModule_training_module", items.get(position).getTrainingName());
                                intent.putExtra("trainingModule_start_date", startDateModule);
                                intent.putExtra("trainingModule_end_date", endDateModule);
                                intent.putExtra("trainingModuleArrayList", arrayModule);
                                intent.putExtra("trainingParticipantArrayList", arrayParticipant);
                                activity.startActivityForResult(intent, 1);
                                break;
                            case R.id.menu_approval:
                                ArrayList<Object> arrayApproval = new ArrayList<>();
                                // Null approvals give an empty list, so the history screen always
                                // receives a list.
                                if (items.get(position).getDocumentApprovals() != null) {
                                    arrayApproval.addAll(items.get(position).getDocumentApprovals());
                                }
                                Intent approvalIntent = new Intent(activity, TrainingApprovalHistoryActivity.class);
                                approvalIntent.putExtra("documentApprovals", arrayApproval);
                                activity.startActivityForResult(approvalIntent, 1);
                                break;
                            case R.id.menu_register:

                                AlertDialog.Builder alertRegister = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                                // A stored label gets " !" appended, and the fallback already
                                // contains it; for example, a label "Join" shows as "Join !".
                                alertRegister.setTitle(labels.getRegisterTitleLabel() == null ? "Register !" : labels.getRegisterTitleLabel() + " !");
                                alertRegister.setMessage(labels.getAreYouSureLabel() == null ? "Are you sure ?" : labels.getAreYouSureLabel()+ " ?");
                                alertRegister.setPositiveButton("OK", (dialog, which) -> {

                                    // Sends the token, the literal "POST" and the training id as
                                    // text; the reply reaches EvaluationSubmitCallback on this
                                    // adapter.
                                    Call<ResponseBody> call = apiService.registerTraining(apiToken, "POST", items.get(position).getId().toString());
                                    call.enqueue(new EvaluationSubmitCallback(TrainingListAdapter.this));
                                });

                                // The negative button has no listener, so it only dismisses the
                                // dialog.
                                alertRegister.setNegativeButton(labels.getCancelLabel() == null ? "CANCEL" : labels.getCancelLabel(), null).create();
                                alertRegister.show();
                                break;

                        }
                        // Returning true marks every menu click as handled.
                        return true;
                    });
                    popupMenu.show();
                });

                break;
            case LOADING:
                ProgressViewHolder loadingViewHolder = (ProgressViewHolder) viewHolder;
                if (showRetry) {
                    loadingViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadingViewHolder.tapLayout.setVisibility(View.GONE);
                    loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only produces ITEM or LOADING, so one of the cases below always assigns
        // the holder.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM:
                View view = inflater.inflate(R.layout.card_training_list, parent, false);
                viewHolder = new TrainingViewHolder(view);
                break;
            case LOADING:
                View loadingView = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new ProgressViewHolder(loadingView);
                break;
        }
        return viewHolder;
    }

    /**
     * Walks the top-level fields of a JSON object string and appends to messageBuffer: the JSON
     * text of a "message" field, the output of a recursive walk of an "error" field, and, for any
     * field whose JSON text starts with "[", a line separator plus that text with the brackets
     * removed. It returns the whole buffer, including anything appended before the call. Example:
     * {"message":"Invalid","name":["required"]} returns "Invalid" in quotes, a newline, then
     * "required" in quotes. A "message" array is appended twice, once whole and once unbracketed.
     */
    public String parseMessages(String jsonString) {
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode;

        try {
            rootNode = mapper.readTree(jsonString);

            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {

                Map.Entry<String, JsonNode> field = fieldsIterator.next();
                Log.e("Value", "parse: Key: " + field.getKey()
                        + "\tValue:" + field.getValue());
                if (field.getKey().equals("message"))
                    messageBuffer.append(field.getValue().toString());

                if (field.getKey().equals("error"))
                    parseMessages(field.getValue().toString());

                if (field.getValue().toString().substring(0, 1).equals("["))
                    messageBuffer.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));

            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return messageBuffer.toString();
    }

    /**
     * Each insert notifies only the new last position, so addAll notifies once per item.
     */
    public void add(Training response) {
        items.add(response);
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(List<Training> pathList) {
        for (Training path : pathList) {
            add(path);
        }
    }

    public void reset() {

    }

    public Training getItem(int position) {
        return items.get(position);
    }

    /**
     * Refreshes only the last row, which is the loading row while loadingMore is set.
     */
    public void setLoadMoreError(boolean show, String errorMessage) {
        this.showRetry = show;
        notifyItemChanged(items.size() - 1);
    }

    private class TrainingViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView dateView;
        TextView quotaView;
        TextView statusView;
        ImageView menuButton;

        TrainingViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_training_name);
            dateView = itemView.findViewById(R.id.tv_date_training);
            quotaView = itemView.findViewById(R.id.tv_quota_training);
            statusView = itemView.findViewById(R.id.tv_approver_status);
            menuButton = itemView.findViewById(R.id.btn_menu_action_training);

        }

    }

    /**
     * On a tap, the retry state is cleared first so that the row shows the spinner again; then the
     * fragment is asked to load.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.load_more_progress);
            tapLayout = view.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linearLayout_tap:
                    setLoadMoreError(false, null);
                    loadMoreListener.onRefresh();
            }
        }
    }
}
