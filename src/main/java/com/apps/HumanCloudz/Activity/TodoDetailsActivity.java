package com.apps.HumanCloudz.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.TodoListAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import app.api.todo.TodoListService;
import app.api.todo.TodoListServiceFactory;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.todo.TodoItem;
import app.todo.TodoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's refresh and cancel listener and as the range-picker listener; the three
 * interface methods at the end have empty bodies.
 */
public class TodoDetailsActivity extends AppCompatActivity implements com.borax12.materialdaterangepicker.date.DatePickerDialog.OnDateSetListener, RefreshListener, CancelCallback {
    // List Todo
    RecyclerView todoList;
    RecyclerView.LayoutManager layoutManager;
    TodoListAdapter adapter;
    TodoListService client;
    /**
     * Both stores are read once in onCreate; a missing token becomes "" and missing ids become 0.
     */
    SharedPreferences hciPrefs, todoPrefs;
    TextView langFilterLabel, langSortLabel, langDateRangeLabel,
            dateRangeText;
    Spinner filterSpinner, sortSpinner;
    CardView ascDescCard;
    LinearLayout descActionLayout, ascActionLayout;
    ImageView descIcon, ascIcon;
    TextView descLabel, ascLabel;
    String apiToken;
    int doneTodoId, todoTodoId;
    /**
     * Holds the most recent page-1 request started by refreshTodos; later pages are not stored
     * here.
     */
    Call currentCall;
    /**
     * Starts as "" so refreshes and the search dialog can compare and pass it without a null
     * check; it persists across onResume so the last search is re-applied.
     */
    String searchQuery;

    // add todo
    Button addTodoButton;
    /**
     * Captured once in onCreate, so the due-date picker always opens on the creation day rather
     * than the last picked date. Month is 0-based, matching DatePickerDialog.
     */
    int year, month, day;
    StringBuilder errorMessage = new StringBuilder();
    EditText subjectInput, descriptionInput;
    TextView dueDateInput;
    Date selectedDate;
    String formattedDate;
    Button dialogSendButton;

    // paging
    int page = 1;
    boolean isLoading = false;
    /**
     * Cleared by refreshTodos and set true once the server reports the current page equals the
     * last page.
     */
    boolean lastPage = false;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    ImageView backButton, filterButton,
            noDataImage, clearSearchButton;
    TextInputEditText searchInput;
    Button searchButton;

    public TodoDetailsActivity() {
        searchQuery = "";
    }

    void refreshTodos(String subject) {
        page = 1;
        lastPage = false;
        this.currentCall = client.getTodoList("GET", this.apiToken, "1", "subject", subject);
        this.currentCall.enqueue(new TodoListCallback(this, subject));
    }

    final void loadTodos(String subject) {
        client.getTodoList("GET", this.apiToken, String.valueOf(page), "subject", subject).enqueue(new Callback<TodoResponse>() {
                @Override
                public void onResponse(Call<TodoResponse> call, Response<TodoResponse> response) {
                    // On an HTTP error or empty body the adapter's load-more row is given the
                    // status message; isLoading stays true in this case.
                    if (!response.isSuccessful() || response.body() == null) {
                        adapter.setLoadMoreState(true, response.message());
                        return;
                    }
                    // The load-more row is removed before new items are added so it stays the last
                    // row; it is re-added below only if more pages remain.
                    adapter.removeLoadMore();
                    adapter.release();
                    isLoading = false;
                    List<TodoItem> items = response.body().getResponses().getData();
                    adapter.addItems(items);

                    // Example: current page 2 with last page 5 adds a load-more row again; current
                    // page 5 with last page 5 marks lastPage so the scroll listener stops asking.
                    // The second test uses equals because the values are compared as objects.
                    if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                        adapter.addLoadMore();
                    } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                        lastPage = true;
                    }
                }

                @Override
                public void onFailure(Call<TodoResponse> call, Throwable t) {
                    t.printStackTrace();
                    adapter.setLoadMoreState(true, t.getMessage());
                }
        });
    }

    // refresh data with the current search query
    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the search with the stored query so the list reflects changes made in other
        // screens, such as an edit or delete.
        this.refreshTodos(this.searchQuery);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo_details);

        // calendar for add todo
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        hciPrefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        todoPrefs = getSharedPreferences("todoPref", MODE_PRIVATE);
        apiToken = hciPrefs.getString("api_token", "");
        doneTodoId = todoPrefs.getInt("todo_id_done", 0);
        todoTodoId = todoPrefs.getInt("todo_id_todo", 0);
        layoutManager = new LinearLayoutManager(this);
        client = TodoListServiceFactory.create(this);

        backButton = findViewById(R.id.back_button_todo_detail);
        addTodoButton = findViewById(R.id.add_todo);
        noDataImage = findViewById(R.id.image_no_data);
        todoList = findViewById(R.id.rv_todo);
        filterButton = findViewById(R.id.main_item_ic);

        todoList.setLayoutManager(layoutManager);
        todoList.setVisibility(View.GONE);
        noDataImage.setVisibility(View.GONE);

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog searchDialog = new Dialog(TodoDetailsActivity.this);
                searchDialog.setContentView(R.layout.search_modal_new);
                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                langFilterLabel = searchDialog.findViewById(R.id.lang_filter_tv);
                filterSpinner = searchDialog.findViewById(R.id.spin_filter);
                langSortLabel = searchDialog.findViewById(R.id.lang_sort_tv);
                sortSpinner = searchDialog.findViewById(R.id.spin_sort);
                langDateRangeLabel = searchDialog.findViewById(R.id.lang_date_range_tv);
                dateRangeText = searchDialog.findViewById(R.id.txtdate_range);
                searchInput = searchDialog.findViewById(R.id.txtsearch);
                clearSearchButton = searchDialog.findViewById(R.id.clear_search);
                searchButton = searchDialog.findViewById(R.id.btnSearch);
                ascDescCard = searchDialog.findViewById(R.id.asc_desc);
                descActionLayout = searchDialog.findViewById(R.id.desc_action);
                ascActionLayout = searchDialog.findViewById(R.id.asc_action);
                descIcon = searchDialog.findViewById(R.id.iv_desc_icon);
                ascIcon = searchDialog.findViewById(R.id.iv_asc_icon);
                descLabel = searchDialog.findViewById(R.id.tv_desc_label);
                ascLabel = searchDialog.findViewById(R.id.tv_asc_label);

                // The shared search layout also carries filter, sort, date-range and order
                // controls; all of them are hidden so only the text search is offered here.
                langFilterLabel.setVisibility(View.GONE);
                filterSpinner.setVisibility(View.GONE);
                langSortLabel.setVisibility(View.GONE);
                sortSpinner.setVisibility(View.GONE);
                langDateRangeLabel.setVisibility(View.GONE);
                dateRangeText.setVisibility(View.GONE);
                ascDescCard.setVisibility(View.GONE);

                // Pre-fills the box with the active query so the user edits the current search
                // instead of starting over.
                if (!searchQuery.equals("")){
                    searchInput.setText(searchQuery);
                }
                clearSearchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing only resets the query and the box; the list keeps its results
                        // until Search is pressed or the screen resumes.
                        searchQuery = "";
                        searchInput.setText(searchQuery);
                    }
                });

                searchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the typed text as the active query before refreshing, so onResume
                        // and later pages reuse it.
                        searchQuery = searchInput.getText().toString();
                        refreshTodos(Objects.requireNonNull(searchQuery));
                        searchDialog.dismiss();
                    }
                });
                searchDialog.show();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addTodoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TodoDetailsActivity.this);
                View todoView = getLayoutInflater().inflate(R.layout.add_todo_new, null);
                builder.setView(todoView);
                builder.setCancelable(true);
                final AlertDialog dialog = builder.create();
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);

                ImageView closeIcon;
                closeIcon = todoView.findViewById(R.id.close_todo);

                subjectInput = todoView.findViewById(R.id.et_new_subject_todo);
                descriptionInput = todoView.findViewById(R.id.et_new_description_todo);
                dueDateInput = todoView.findViewById(R.id.et_new_dueDate_todo);
                dialogSendButton = todoView.findViewById(R.id.btn_send_todo);

                dueDateInput.setOnClickListener(view -> {
                    // date picker dialog
                    DatePickerDialog datePickerDialog = new DatePickerDialog(TodoDetailsActivity.this, R.style.Theme_AppCompat_Light_Dialog,
                            (datePicker, mYear, mMonth, mDay) -> {
                                try {
                                    // The picker month is 0-based, so 1 is added; single-digit
                                    // parts such as month 5 still parse with this pattern, and
                                    // formatting pads them, giving "05" in the yyyy-MM-dd text
                                    // shown in the field.
                                    selectedDate = dateFormat.parse(mYear + "-" + (mMonth + 1) + "-" + mDay);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                (formattedDate) = (dateFormat.format(selectedDate));
                                dueDateInput.setText(formattedDate);

                            },
                            year, month, day);
                    datePickerDialog.show();
                });

                dialogSendButton.setOnClickListener(view -> {
                    // Checks run in a fixed order and only the first missing field is reported.
                    // The due date counts as unset while the field still reads exactly "Due Date".
                    if (subjectInput.getText().toString().equals("")){
                        Toast.makeText(TodoDetailsActivity.this, "Subject must be filled in", Toast.LENGTH_SHORT).show();
                    } else if (dueDateInput.getText().toString().equals("Due Date")){
                        Toast.makeText(TodoDetailsActivity.this, "Due Date must be filled in", Toast.LENGTH_SHORT).show();
                    }
                    else if (descriptionInput.getText().toString().equals("")){
                        Toast.makeText(TodoDetailsActivity.this, "Description must be filled in", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        client.addTodo(apiToken, "",
                                subjectInput.getText().toString(),
                                descriptionInput.getText().toString(),
                                dueDateInput.getText().toString(), String.valueOf(TodoDetailsActivity.this.todoTodoId), "POST").enqueue(new TodoAddCallback(TodoDetailsActivity.this, dialog));
                    }
                });

                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // This call overrides the builder's setCancelable(true), so back presses and
                // outside taps no longer close the dialog; only the close icon or code holding the
                // dialog can.
                dialog.setCancelable(false);
                dialog.show();
            }
        });
        // Loads the first page with no filter as soon as the views are ready.
        refreshTodos("");
    }

    /**
     * Walks the top-level fields of an error JSON object and appends to the shared errorMessage
     * buffer, returning the buffer's whole contents. Example:
     * {"message":"Bad","invalid_fields":{"subject":["required"]}} appends "Bad" with its quotes,
     * then the recursive call finds neither key inside invalid_fields and appends nothing, then
     * the invalid_fields JSON is appended. Once the caller strips braces and quotes, this reads
     * Badsubject:[required].
     */
    public String parseErrors(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue()) ;

            // The value's toString is JSON text, so string values keep their quotes; callers strip
            // them afterwards.
            if (field.getKey().equals("message")){
                errorMessage.append(field.getValue().toString());
            }

            // The recursive call writes into the same buffer and its return value is not needed;
            // afterwards the whole invalid_fields object is appended as JSON text.
            if (field.getKey().equals("invalid_fields")){
                parseErrors(field.getValue().toString());
                errorMessage.append(field.getValue());
            }
        }

        return errorMessage.toString();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDateSet(com.borax12.materialdaterangepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

    }
}
