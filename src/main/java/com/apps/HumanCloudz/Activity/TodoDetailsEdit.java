package com.apps.HumanCloudz.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.todo.TodoListService;
import app.api.todo.TodoListServiceFactory;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class TodoDetailsEdit extends AppCompatActivity {
    private TodoListService client;
    private String apiToken;
    /**
     * Both come from Intent extras and stay null if the caller did not supply them.
     */
    String todoId, todoIdTodo;
    private SharedPreferences prefs;
    ImageView backButton, editButton, deleteButton;
    TextView subjectLabel, dueDateLabel, descriptionLabel;
    /**
     * Shared buffer filled by parseErrors; deleteTodo replaces it before each parse so old
     * messages are not repeated.
     */
    StringBuilder errorMessage = new StringBuilder();
    String subject, dueDate, description;
    EditText subjectInput, descriptionInput;
    TextView dueDateInput;
    int year, month, dayOfMonth;
    Button sendButton;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date selectedDate;
    String formattedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo_details_edit);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        client = TodoListServiceFactory.create(this);

        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");

        // The subject, due date and description extras are shown as-is and also pre-fill the edit
        // dialog.
        Intent i = getIntent();
        todoId = i.getStringExtra("idTodo");
        subject = i.getStringExtra("subjectTodo");
        dueDate = i.getStringExtra("duedateTodo");
        description = i.getStringExtra("descriptionTodo");
        i.getStringExtra("idTodoDone");
        todoIdTodo = i.getStringExtra("idTodoTodo");

        backButton = findViewById(R.id.back_button_todo_detail);
        subjectLabel = findViewById(R.id.tv_subj_todo);
        dueDateLabel = findViewById(R.id.tv_dudate_todo);
        descriptionLabel = findViewById(R.id.description);
        deleteButton = findViewById(R.id.main_item_delete);
        editButton = findViewById(R.id.main_item_edit);

        subjectLabel.setText(subject);
        dueDateLabel.setText(dueDate);
        descriptionLabel.setText(description);

        backButton.setOnClickListener(view -> {
            finish();
        });

        deleteButton.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(TodoDetailsEdit.this, R.style.MyDialogTheme);
            builder.setTitle("Delete Todo Alert");
            builder.setMessage("Delete Todo " + this.subject)
                    .setCancelable(false)
                    .setPositiveButton("Yes", new TodoEditSaveListener(TodoDetailsEdit.this))
                    .setNegativeButton("No", new TodoDetailsCancelListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        });

        editButton.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(TodoDetailsEdit.this);
            View todoView = getLayoutInflater().inflate(R.layout.add_todo_new, null);
            builder.setView(todoView);
            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);

            ImageView closeIcon = todoView.findViewById(R.id.close_todo);
            TextView title = todoView.findViewById(R.id.textView11);
            subjectInput = todoView.findViewById(R.id.et_new_subject_todo);
            descriptionInput = todoView.findViewById(R.id.et_new_description_todo);
            dueDateInput = todoView.findViewById(R.id.et_new_dueDate_todo);
            sendButton = todoView.findViewById(R.id.btn_send_todo);

            title.setText("Edit To-Do");
            sendButton.setText("Edit");
            subjectInput.setText(subject);
            descriptionInput.setText(description);
            dueDateInput.setText(dueDate);

            dueDateInput.setOnClickListener(v -> {
                DatePickerDialog datePickerDialog = new DatePickerDialog(TodoDetailsEdit.this,
                        R.style.Theme_AppCompat_Light_Dialog,
                        (datePicker, mYear, mMonth, mDay) -> {
                            try {
                                // Adds 1 to the 0-based picker month; formatting pads single
                                // digits, so month 5 appears as "05".
                                selectedDate = dateFormat.parse(mYear + "-" + (mMonth + 1) + "-" + mDay);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            (formattedDate) = (dateFormat.format(selectedDate));
                            dueDateInput.setText(formattedDate);

                        },
                        year, month, dayOfMonth);
                datePickerDialog.show();
            });

            // Checks run in a fixed order and only the first empty field is reported; the due date
            // counts as unset only while it reads exactly "Due Date".
            sendButton.setOnClickListener(v -> {
                if (subjectInput.getText().toString().equals("")) {
                    Toast.makeText(TodoDetailsEdit.this, "Subject must be filled in", Toast.LENGTH_SHORT).show();
                } else if (dueDateInput.getText().toString().equals("Due Date")) {
                    Toast.makeText(TodoDetailsEdit.this, "Due Date must be filled in", Toast.LENGTH_SHORT).show();
                } else if (descriptionInput.getText().toString().equals("")) {
                    Toast.makeText(TodoDetailsEdit.this, "Description must be filled in", Toast.LENGTH_SHORT).show();
                } else {
                    client.editTodo(apiToken, this.todoId, subjectInput.getText().toString(), descriptionInput.getText().toString(), dueDateInput.getText().toString(), String.valueOf(this.todoIdTodo), "PUT").enqueue(new TodoEditCallback(this, dialog));
                }
            });

            // The close icon gets its own listener object that is given the dialog.
            closeIcon.setOnClickListener(new DialogDismissListener(this, dialog));

            // Overrides the builder's earlier setCancelable(true), so back presses and outside
            // taps do not close the edit dialog.
            dialog.setCancelable(false);
            dialog.show();
        });
    }

    void deleteTodo() {
        client.deleteTodo("DELETE", this.apiToken, todoId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(TodoDetailsEdit.this, "Delete Todo Success", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    try {
                        // Resets the buffer before parsing so only this response's errors are
                        // shown.
                        errorMessage = new StringBuilder();
                        // An OkHttp error body can be read only once; a body that is not a JSON
                        // object throws JSONException and leads to the generic failure toast.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String json = jsonObject.toString();
                        json = parseErrors(json);
                        // Removes JSON punctuation left by parseErrors so the toast reads as plain
                        // text; Html.fromHtml then turns any HTML markup or entities into text.
                        json = json.replace("{", "");
                        json = json.replace("}", "");
                        json = json.replace("\"", "");

                        Toast.makeText(TodoDetailsEdit.this, "error delete todo : " + Html.fromHtml(json).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(TodoDetailsEdit.this, "Delete Todo Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Any transport failure, not only lost connectivity, ends up in this toast.
                Toast.makeText(TodoDetailsEdit.this, "No Internet Access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Appends the quoted "message" value and the JSON text of "invalid_fields" from the top level
     * to errorMessage, recursing into invalid_fields first, and returns the whole buffer. Example:
     * {"message":"Bad","invalid_fields":{"subject":["required"]}} yields text that becomes
     * Badsubject:[required] after the caller strips braces and quotes.
     */
    public String parseErrors(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: "
                    + "Key: " + field.getKey() + "\t"
                    + "Value:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorMessage.append(field.getValue().toString());
            }

            if (field.getKey().equals("invalid_fields")) {
                parseErrors(field.getValue().toString());
                errorMessage.append(field.getValue());
            }
        }

        return errorMessage.toString();
    }
}
