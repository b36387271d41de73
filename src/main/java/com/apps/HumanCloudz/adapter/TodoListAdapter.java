package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.todo.TodoListService;
import app.api.todo.TodoListServiceFactory;
import app.todo.TodoItem;

import com.apps.HumanCloudz.Activity.TodoDetailsActivity;
import com.apps.HumanCloudz.Activity.TodoDetailsEdit;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import java.util.ArrayList;
import java.util.List;

public class TodoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RefreshListener pagingListener;
    /**
     * True while the last entry in items is the footer placeholder; addLoadMore sets it before
     * inserting so the new position binds as type 1.
     */
    private boolean hasLoadMore = false;
    /**
     * Footer mode: false shows the spinner, true shows the retry layout.
     */
    private boolean showRetry = false;
    private Activity activity;
    List<TodoItem> items;
    private TodoListService apiService;
    private SharedPreferences preferences;
    private String apiToken;
    private int doneStatusId;
    private int todoStatusId;


    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout retryLayout;
        ProgressBar progressBar;

        ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.load_more_progress);
            retryLayout = (LinearLayout) v.findViewById(R.id.linearLayout_tap);
            retryLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.linearLayout_tap:
                    // Returns the footer to its spinner before asking the listener for another
                    // page.
                    setLoadMoreState(false, null);
                    pagingListener.onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    class TodoViewHolder extends RecyclerView.ViewHolder {
        TextView subjectView;
        TextView dueDateView;
        CheckBox checkBox;
        RelativeLayout detailLayout;

        TodoViewHolder(View itemView) {
            super(itemView);
            subjectView = itemView.findViewById(R.id.tv_subj_todo);
            dueDateView = itemView.findViewById(R.id.tv_dudate_todo);
            checkBox = itemView.findViewById(R.id.check_todo);
            detailLayout = itemView.findViewById(R.id.detail_todo);

        }
    }

    /**
     * doneStatusId is stored as the done status and todoStatusId as the to-do status. Both are sent as
     * strings when a checkbox changes and are passed to the edit screen. The token comes from the
     * "HCIPref" preferences and is "" when it is not stored.
     */
    public TodoListAdapter(int doneStatusId, int todoStatusId,  TodoDetailsActivity todoDetailsActivity, Activity activity,CancelCallback mCancelCallback) {
        items = new ArrayList<>();
        this.activity = activity;
        this.doneStatusId = doneStatusId;
        this.todoStatusId = todoStatusId;
        // The details activity is stored as the paging listener, so it must implement
        // RefreshListener; only the retry tap calls it here.
        this.pagingListener = todoDetailsActivity;
        apiService = TodoListServiceFactory.create(activity);
        preferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");

    }

    public void addLoadMore() {
        this.hasLoadMore = true;
        addItem(new TodoItem());
    }

    /**
     * Removes whatever entry is last, so call it only while the footer placeholder is the final
     * entry; on an empty list the index is -1 and getItem throws IndexOutOfBoundsException.
     */
    public void removeLoadMore() {
        this.hasLoadMore = false;
        int position = items.size() - 1;
        TodoItem item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }



    public void release() {
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 11 entries with hasLoadMore set make position 10 type 1 and positions 0 to 9
        // type 0; with it clear, every position is type 0.
        return position == items.size() - 1 && hasLoadMore ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View card = inflater.inflate(R.layout.card_todo_new_page, parent, false);
                holder = new TodoViewHolder(card);
                break;
            case 1:
                View progress = inflater.inflate(R.layout.card_progress, parent, false);
                holder = new ProgressViewHolder(progress);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {


            case 0:
                final TodoViewHolder subsHolder = (TodoViewHolder) holder;
                subsHolder.subjectView.setText(items.get(position).getSubject());
                subsHolder.dueDateView.setText(items.get(position).getDueDate());
                if (items.get(position).getStatusCode().equals("TODO")){
                    subsHolder.checkBox.setChecked(false);
                    subsHolder.subjectView.setPaintFlags(subsHolder.subjectView.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                }else if (items.get(position).getStatusCode().equals("DONE")){
                    subsHolder.checkBox.setChecked(true);
                    subsHolder.subjectView.setPaintFlags(subsHolder.subjectView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                subsHolder.checkBox.setOnClickListener(v -> {
                    // Clicks on this box are turned off before the request is sent, so a quick
                    // second tap cannot queue another change.
                    subsHolder.checkBox.setClickable(false);
                    // The tap has already toggled the box. Unchecked now means the user undid it,
                    // so the to-do status id is sent; checked sends the done status id. Each
                    // request carries the item id as a string and the literal PUT.
                    if (!subsHolder.checkBox.isChecked()){
                        apiService.changeTodoStatus(apiToken,items.get(position).getId().toString(),String.valueOf(todoStatusId),"PUT").enqueue(new UncheckCallback2(TodoListAdapter.this, subsHolder, position));
                    } else if (subsHolder.checkBox.isChecked()){
                                apiService.changeTodoStatus(apiToken,items.get(position).getId().toString(),String.valueOf(doneStatusId),"PUT").enqueue(new CheckItemCallback(TodoListAdapter.this, subsHolder, position));
                    }

                });
                subsHolder.detailLayout.setOnClickListener(v -> {
                    Intent iend = new Intent(activity, TodoDetailsEdit.class);
                    iend.putExtra("idTodo", items.get(position).getId().toString());
                    iend.putExtra("subjectTodo", items.get(position).getSubject());
                    iend.putExtra("duedateTodo", items.get(position).getDueDate());
                    iend.putExtra("descriptionTodo", items.get(position).getDescription());
                    iend.putExtra("idTodoDone", String.valueOf(doneStatusId));
                    iend.putExtra("idTodoTodo", String.valueOf(todoStatusId));
                    activity.startActivity(iend);

                });

                break;

            case 1:
                final ProgressViewHolder loadingHolder = (ProgressViewHolder) holder;
                // Retry mode shows the tap layout and hides the spinner; otherwise the reverse.
                if (showRetry) {
                    loadingHolder.retryLayout.setVisibility(View.VISIBLE);
                    loadingHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadingHolder.retryLayout.setVisibility(View.GONE);
                    loadingHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }

    }


    /**
     * Each item is appended and announced on its own, so an empty list changes nothing. Call
     * removeLoadMore first; otherwise the items follow the placeholder, and while hasLoadMore is
     * set the last of them binds as the footer.
     */
    public void addItems(List<TodoItem> baseItems) {
        for (TodoItem item : baseItems) {
            addItem(item);
        }
    }

    public void addItem(TodoItem item) {
        this.items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Only the last position is redrawn, which is the footer while hasLoadMore is set.
     */
    public void setLoadMoreState(boolean show, String message) {
        this.showRetry = show;
        notifyItemChanged(items.size() - 1);
    }

    public TodoItem getItem(int position) {
        return this.items.get(position);
    }

}
