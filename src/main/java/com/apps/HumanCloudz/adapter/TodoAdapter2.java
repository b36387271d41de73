package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import app.todo.TodoItem;
import app.api.todo.TodoListService;
import app.api.todo.TodoListServiceFactory;

import java.util.List;

public class TodoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int todoStatusCode, doneStatusCode;
    List<TodoItem> items;
    private TodoListService todoService;
    private SharedPreferences prefs;
    private String apiToken;

    public TodoAdapter2(List<TodoItem> items,
                       Activity activity,
                       int doneStatusCode,
                       int todoStatusCode) {
        this.items = items;
        this.doneStatusCode = doneStatusCode;
        this.todoStatusCode = todoStatusCode;

        //init todo list service
        todoService = TodoListServiceFactory.create(activity);

        //init preference
        prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
    }

    @Override
    public int getItemCount() {
        // Caps the list at three rows; 5 items show 3 rows and 2 items show 2.
        if (items.size()>3){
            return 3;
        }
        else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TodoViewHolder todoViewHolder = (TodoViewHolder)holder;
        todoViewHolder.subjectText.setText(items.get(position).getSubject());
        if (items.get(position).getStatusCode().equals("TODO")){
            todoViewHolder.checkBox.setChecked(false);
            // Masks out only the strike-through bit, keeping any other paint flags on the text.
            todoViewHolder.subjectText.setPaintFlags(todoViewHolder.subjectText.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
        }
        else if (items.get(position).getStatusCode().equals("DONE")){
            todoViewHolder.checkBox.setChecked(true);
            todoViewHolder.subjectText.setPaintFlags(todoViewHolder.subjectText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        todoViewHolder.checkBox.setOnClickListener(v -> {
            // Made non-clickable so this box cannot start another status request until something
            // sets it clickable again.
            todoViewHolder.checkBox.setClickable(false);
            if (!todoViewHolder.checkBox.isChecked()){
                //untoggled
                todoService.changeTodoStatus(apiToken, items.get(position).getId().toString(), String.valueOf(todoStatusCode), "PUT")
                        .enqueue(new UncheckCallback(this, todoViewHolder, position));
            }
            else if(todoViewHolder.checkBox.isChecked()){
                //toggled
                todoService.changeTodoStatus(apiToken, items.get(position).getId().toString(), String.valueOf(doneStatusCode), "PUT")
                        .enqueue(new DoneCallback(this, todoViewHolder, position));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_todo_new, parent, false);
        TodoViewHolder holder = new TodoViewHolder(view);
        return holder;
    }

    /**
     * Package-visible, unlike the other holders, so the status callbacks in this package can
     * accept it.
     */
    class TodoViewHolder extends RecyclerView.ViewHolder {
        TextView subjectText;
        CheckBox checkBox;

        TodoViewHolder(View itemView) {
            super(itemView);
            subjectText = itemView.findViewById(R.id.tv_subj_todo);
            checkBox = itemView.findViewById(R.id.check_todo);
        }
    }
}
