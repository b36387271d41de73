package com.apps.HumanCloudz;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hlab.fabrevealmenu.view.FABRevealMenu;
import com.humancloudz.hci.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.todo.TodoResponse;
import app.api.todo.TodoListService;
import app.api.todo.TodoListServiceFactory;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class ActivityTodo extends AppCompatActivity {

    FloatingActionButton fabTodo;
    RecyclerView todoList;
    RecyclerView.LayoutManager layoutManager;
    FABRevealMenu revealMenu;
    CoordinatorLayout rootLayout;
    TodoListService todoService;
    EditText subjectInput, descriptionInput, dueDateInput;
    Button sendButton;
    String apiToken, dueDateText;
    SharedPreferences prefs;
    SearchView searchView;
    ProgressBar progressBar;

    /**
     * This is the pattern for the due date sent to the server; format always writes the month and
     * day with two digits.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date dueDate;
    /**
     * Today's date, read once in onCreate, is where the date picker opens.
     */
    int year, month, dayOfMonth;

    @Override
    public void onBackPressed() {

        // Back closes an open reveal menu first, and leaves the screen only when the menu is
        // already closed.
        if (!revealMenu.isShowing()) {
            super.onBackPressed();
        } else {
            revealMenu.closeMenu();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo);

        fabTodo = (FloatingActionButton) findViewById(R.id.fabButtonTodo);
        getSupportActionBar().setTitle("Todo List");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        todoList = (RecyclerView) findViewById(R.id.rv_todo_list);
        revealMenu = (FABRevealMenu) findViewById(R.id.fabMenu);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);


        layoutManager = new LinearLayoutManager(getApplicationContext());
        todoList.setLayoutManager(layoutManager);

        rootLayout = (CoordinatorLayout) findViewById(R.id.todo_root_layout);
        searchView = (SearchView) findViewById(R.id.sv_todo);
        progressBar = (ProgressBar) findViewById(R.id.pb_todo);

        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // The token is saved under "api_token" in "HCIPref"; an empty string is sent when none is
        // stored.
        apiToken = prefs.getString("api_token", "");

        todoService = TodoListServiceFactory.create(this);

        // The menu's input views are looked up again on each click, and their listeners are set
        // anew, replacing the ones from the previous click.
        fabTodo.setOnClickListener(view -> {
            revealMenu.bindAnchorView(view);
            revealMenu.showMenu();

            subjectInput = (EditText) revealMenu.findViewById(R.id.et_new_subject_todo);
            descriptionInput = (EditText) revealMenu.findViewById(R.id.et_new_description_todo);
            dueDateInput = (EditText) revealMenu.findViewById(R.id.et_new_dueDate_todo);
            sendButton = (Button) revealMenu.findViewById(R.id.btn_send_todo);

            dueDateInput.setOnClickListener(newView -> {

                // DatePickerDialog counts months from 0, so selectedMonth 2 is the third month,
                // and the +1 below turns it into 3.
                new DatePickerDialog(this, (datePicker, selectedYear, selectedMonth, selectedDay) -> {

                    try {
                        // The string is built without padding, so month 3 and day 5 give "-3-5";
                        // parsing accepts the short numbers, and format then writes "-03-05".
                        dueDate = dateFormat.parse(selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    dueDateText = dateFormat.format(dueDate);

                    dueDateInput.setText(dueDateText);
                }, year, month, dayOfMonth).show();
            });

            sendButton.setOnClickListener(newnewView -> {
                todoService.addTodo(apiToken, "", subjectInput.getText().toString(),
                        descriptionInput.getText().toString(), dueDateInput.getText().toString(), "46", "POST").enqueue(new TodoCallback(this));


            });

        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Each change of the query text runs a new search, and returning true marks the
                // change as handled.
                searchTodos(s);
                return true;
            }
        });
        // Loads the list once with an empty query when the screen opens.
        searchTodos("");


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public void searchTodos(String query) {

        progressBar.setVisibility(View.VISIBLE);
        // On failure the progress bar is hidden, and any failure is reported as no connection.
        todoService.getTodoList("GET", apiToken, "1", "subject",
                query).enqueue(new Callback<TodoResponse>() {
            @Override
            public void onResponse(Call<TodoResponse> call, Response<TodoResponse> response) {

            }

            @Override
            public void onFailure(Call<TodoResponse> call, Throwable t) {
                Toast.makeText(ActivityTodo.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);

            }


        });


    }
}
