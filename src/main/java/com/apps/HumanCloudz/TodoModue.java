package com.apps.HumanCloudz;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.todo.TodoListService;
import app.api.todo.TodoListServiceFactory;
import app.todo.TodoItem;
import app.todo.TodoResponse;

import com.apps.HumanCloudz.adapter.TodoAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodoModue extends AppCompatActivity {

    CoordinatorLayout rootLayout;
    FloatingActionButton addButton;
    SharedPreferences todoPreferences,apiPreferences;
    CancelCallback todoFilter;
    RecyclerView todoList;
    RecyclerView.LayoutManager listLayoutManager;
    String apiToken;
    TodoListService todoService;
    TodoAdapter todoAdapter;
    Button sendButton;
    EditText subjectInput,dueDateInput,descriptionInput;
    int todoId,doneId;
    MenuItem searchItem;
    Realm realm;
    CloudRecord labels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo_modue);

        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> mRealmQuery = realm.where(CloudRecord.class);
        mRealmQuery.equalTo("id", 1);
        // Each label below is checked for null, but the record itself is not, so it must exist
        // before this screen opens.
        labels = mRealmQuery.findFirst();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(labels.getTodoListTitle() == null ? "To-do List " : labels.getTodoListTitle() );
        todoList = findViewById(R.id.rv_todo_list);
        progressBar = findViewById(R.id.pb_todo);
        addButton = findViewById(R.id.fabButtonTodo);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // The month is zero-based, as both Calendar and DatePickerDialog expect, so the picker
        // opens on today.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        listLayoutManager = new LinearLayoutManager(this);
        todoPreferences = getSharedPreferences("todoPref", Context.MODE_PRIVATE);
        apiPreferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = apiPreferences.getString("api_token", "");
        doneId = todoPreferences.getInt("todo_id_done", 0);
        todoId = todoPreferences.getInt("todo_id_todo", 0);
        todoService = TodoListServiceFactory.create(this);

        rootLayout = findViewById(R.id.root_layout_todo);

        // An empty query is the first, unfiltered load.
        loadTodos("");

        addButton.setOnClickListener(v -> {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            // Each tap builds a new dialog and reassigns the input fields, so they always point at
            // the most recent dialog's views.
            View customLayout = getLayoutInflater().inflate(R.layout.add_todo, null);
            dialogBuilder.setView(customLayout);
            dialogBuilder.setCancelable(true);
            AlertDialog dialog = dialogBuilder.create();
            TextView title = customLayout.findViewById(R.id.subject_todo);
            TextInputLayout langSubject = customLayout.findViewById(R.id.lang_subject);
            TextInputLayout langDescription = customLayout.findViewById(R.id.lang_descriptionTL);
            TextInputLayout langDueDate = customLayout.findViewById(R.id.lang_due_dateTL);
            title.setText(labels.getAddTaskLabel() == null ? "Add Task" : labels.getAddTaskLabel());
            langSubject.setHint(labels.getSubjectLabel() == null ? "Subject" : labels.getSubjectLabel());
            langDescription.setHint(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
            langDueDate.setHint(labels.getDueDateLabel() == null ? "Due Date" : labels.getDueDateLabel());
            subjectInput = customLayout.findViewById(R.id.et_new_subject_todo);
            descriptionInput = customLayout.findViewById(R.id.et_new_description_todo);
            dueDateInput = customLayout.findViewById(R.id.et_new_dueDate_todo);
            sendButton = customLayout.findViewById(R.id.btn_send_todo);
            sendButton.setText(labels.getFinishLabel() == null ? "Finish" : labels.getFinishLabel());
            dueDateInput.setOnClickListener(view -> {
                DatePickerDialog datePicker = new DatePickerDialog(this, (datePicker1, Xyear, Xmonth, Xday) -> {

                    try {
                        // The picker's zero-based month gets 1 added. For example, month index 2
                        // and day 5 give "-3-5", which this pattern parses and format then pads to
                        // "-03-05".
                        selectedDate = dateFormat.parse(Xyear+"-"+(Xmonth + 1)+"-"+Xday);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    selectedDateText = dateFormat.format(selectedDate);
                    dueDateInput.setText(selectedDateText);

                },year, month, day);
                datePicker.show();
            });
            // The send listener is attached when the dialog is built, so sending works whether or
            // not the due-date field has been tapped.
            sendButton.setOnClickListener(view1 -> {
                todoService.addTodo(apiToken, "", subjectInput.getText().toString(), descriptionInput.getText().toString(), dueDateInput.getText().toString(), String.valueOf(todoId), "POST")
                    .enqueue(new TodoAddCallback(TodoModue.this, dialog));
            });

            dialog.show();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_todo_module, menu);
        searchItem = menu.findItem(R.id.menu_search_todo);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit does nothing extra, because each text change has already reloaded the
                // list.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke sends a request. Responses can arrive in any order, and only the
                // response to the latest request sets the adapter.
                loadTodos(s);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // labels is a managed Realm object, so it cannot be read after this close.
        realm.close();
    }

    /**
     * Shows the spinner and requests the list with the given search text, where an empty string
     * means no filter. Resetting the same layout manager on each call has no effect after the
     * first.
     */
    public void loadTodos(String input){

        todoList.setLayoutManager(listLayoutManager);
        progressBar.setVisibility(View.VISIBLE);
        latestCall = todoService.getTodoList("GET", apiToken, "1", "subject", input);
        latestCall.enqueue(new Callback<TodoResponse>() {
            @Override
            public void onResponse(Call<TodoResponse> call, Response<TodoResponse> response) {
                // For example, typing "a" then "ab" starts two calls. If the "a" response arrives
                // after the "ab" call was stored, it no longer matches latestCall and is dropped.
                if (call != latestCall) {
                    return;
                }
                // A response with no body, such as a non-2xx one, only hides the spinner, and the
                // previous list stays on screen.
                if (response.body() == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                List<TodoItem> todoItemList = response.body().getResponses().getData();

                // Each accepted response builds a new adapter instead of updating the old one.
                todoAdapter = new TodoAdapter(todoItemList, TodoModue.this, rootLayout, todoFilter, doneId, todoId);
                todoList.setAdapter(todoAdapter);
                progressBar.setVisibility(View.GONE);

            }
            @Override
            public void onFailure(Call<TodoResponse> call, Throwable t) {
                // There is no latestCall check here, so a failed earlier search also shows this
                // toast and hides the spinner.
                Toast.makeText(TodoModue.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    ProgressBar progressBar;
    Call<TodoResponse> latestCall;
    int year, month, day;
    /**
     * Used only from the date picker callback, which runs on the main thread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String selectedDateText;
    Date selectedDate;

}
