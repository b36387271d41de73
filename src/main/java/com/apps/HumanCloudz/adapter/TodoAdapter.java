package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.api.todo.TodoListService;
import app.api.todo.TodoListServiceFactory;
import app.todo.TodoItem;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.humancloudz.hci.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TodoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    CoordinatorLayout coordinatorLayout;
    Activity activity;
    List<TodoItem> items;
    private TodoListService api;
    private int doneId, todoId;
    private SharedPreferences prefs;
    /**
     * Null until the first bind, then read again from preferences on every bind.
     */
    private String token;

    private SimpleDateFormat dateFormat;

    /**
     * A single field for every row; each date pick overwrites it before it is formatted into the
     * field.
     */
    private Date selectedDate;


    /**
     * Only the list, activity, layout and both status ids are stored here. api, prefs and token
     * are set later, in onBindViewHolder.
     */
    public TodoAdapter(List<TodoItem> todoItems, Activity activity, CoordinatorLayout coordinatorLayout,CancelCallback callback, int doneId,  int todoId) {
        this.items = todoItems;
        this.activity = activity;
        this.coordinatorLayout = coordinatorLayout;
        this.doneId = doneId;
        this.todoId = todoId;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TodoViewHolder card_holder = (TodoViewHolder) holder;
        card_holder.subjectView.setText(items.get(position).getSubject());
        card_holder.descriptionView.setText(items.get(position).getDescription());
        card_holder.dueDateView.setText(items.get(position).getDueDate());

        if (items.get(position).getStatusCode().equals("TODO")){
            card_holder.checkBox.setChecked(false);
        } else if (items.get(position).getStatusCode().equals("DONE")){
            card_holder.checkBox.setChecked(true);
        }


        // A new service is created on every bind.
        api = TodoListServiceFactory.create(activity);

        prefs = activity.getSharedPreferences("HCIPref", Activity.MODE_PRIVATE);
        token = prefs.getString("api_token", "");

        card_holder.checkBox.setOnClickListener(v->{
            // Clicks are blocked while the request is pending, so one tap sends one request.
            card_holder.checkBox.setClickable(false);
            if (card_holder.checkBox.isChecked() == false){
                api.changeTodoStatus(
                        token,
                        items.get(position).getId().toString(),
                        String.valueOf(todoId),
                        "PUT"

                ).enqueue(new ToggleCallback(this, card_holder, position));
            } else if (card_holder.checkBox.isChecked() == true){
                api.changeTodoStatus(
                        token,
                        items.get(position).getId().toString(),
                        String.valueOf(doneId),
                        "PUT"

                ).enqueue(new ApproveCallback3(this, card_holder, position));
            }
        });

        card_holder.menuButton.setOnClickListener(v->{
            PopupMenu popup = new PopupMenu(activity, card_holder.menuButton);
            popup.getMenuInflater().inflate(R.menu.menu_edit_todo, popup.getMenu());

            popup.setOnMenuItemClickListener(item ->{

                switch (item.getItemId()){
                    case R.id.delete_todo:
                        // The argument order differs from changeTodoStatus: the method string
                        // comes first, then the token and the id.
                        api.deleteTodo(
                                "DELETE",
                                token,
                                items.get(position).getId().toString()

                        ).enqueue(new RemoveCallback(this, position));

                        break;
                    case R.id.edit_todo:
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
                        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_todo_edit, null);
                        builder.setView(dialogView);
                        builder.setCancelable(true);
                        builder.setTitle("Edit todo");

                        final EditText nameField = dialogView.findViewById(R.id.et_edit_subject_todo);
                        final EditText descriptionField = dialogView.findViewById(R.id.et_edit_description_todo);
                        final EditText dueDateField = dialogView.findViewById(R.id.et_edit_dueDate_todo);

                        nameField.setText(items.get(position).getSubject());
                        descriptionField.setText(items.get(position).getDescription());
                        dueDateField.setText(items.get(position).getDueDate());

                        // The picker opens at today's date, not at the item's current due date.
                        Calendar c = Calendar.getInstance();
                        final int year = c.get(Calendar.YEAR);
                        final int month = c.get(Calendar.MONTH);
                        final int day = c.get(Calendar.DAY_OF_MONTH);

                        dueDateField.setOnClickListener(fieldView -> {
                            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, (view, year1, monthOfYear, dayOfMonth) -> {
                                try {
                                    // monthOfYear is zero-based, so 1 is added. Month index 2 and
                                    // day 7 give year-3-7, which is parsed and written back as
                                    // year-03-07.
                                    selectedDate = dateFormat.parse(year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                } catch (ParseException e) {
                                    // On a parse failure, selectedDate keeps whatever value it
                                    // held before.
                                    e.printStackTrace();
                                }
                                dueDateField.setText(dateFormat.format(selectedDate));
                            }, year, month, day);
                            datePickerDialog.show();

                        });

                        // Save reads whatever the three fields hold at that moment, including a
                        // date that was typed or picked.
                        builder.setPositiveButton("Save", (dialog, id) -> {
                            String name = nameField.getText().toString();
                            String desc = descriptionField.getText().toString();
                            String date = dueDateField.getText().toString();

                            api.editTodo(
                                    token,
                                    items.get(position).getId().toString(),
                                    name,
                                    desc,
                                    date,
                                    String.valueOf(todoId),
                                    "PUT"

                            ).enqueue(new EditTodoCallback(this, card_holder, date, desc, name));
                        })
                        .setNegativeButton("Cancel", null)
                        .create();

                        builder.show();
                        break;
                }
                // Returning true marks the menu click as handled.
                return true;
            });
            popup.show();
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_todo, parent, false);
        return new TodoViewHolder(view);
    }

    /**
     * Package-private, so classes in this package, such as the callbacks given a holder, can use
     * its fields.
     */
    class TodoViewHolder extends RecyclerView.ViewHolder{
        TextView subjectView, descriptionView, dueDateView;
        ImageButton menuButton;
        CheckBox checkBox;

        TodoViewHolder(View v){
            super(v);

            subjectView = (TextView) v.findViewById(R.id.tv_subj_todo);
            descriptionView = (TextView) v.findViewById(R.id.tv_desc_todo);
            dueDateView = (TextView) v.findViewById(R.id.tv_dudate_todo);

            menuButton = (ImageButton) v.findViewById(R.id.btn_menu_todo);

            checkBox = (CheckBox) v.findViewById(R.id.check_todo);
        }

    }

}
