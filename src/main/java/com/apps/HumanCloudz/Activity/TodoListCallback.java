package com.apps.HumanCloudz.Activity;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.adapter.TodoListAdapter;

import java.io.IOException;
import java.util.List;

import app.todo.TodoItem;
import app.todo.TodoResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TodoListCallback implements Callback<TodoResponse> {
        /**
         * The search text used for this refresh; the pagination listener reuses it for every later
         * page.
         */
        final String query;
        final TodoDetailsActivity detailsActivity;
        TodoListCallback(TodoDetailsActivity detailsActivity, String query) {
            this.detailsActivity = detailsActivity;
            this.query = query;
        }
        @Override
        public void onResponse(Call<TodoResponse> call, Response<TodoResponse> response) {
            // A successful reply with a null body is not checked here.
            if (response.isSuccessful()) {
                List<TodoItem> items = response.body().getResponses()
                        .getData();
                // An empty first page hides the list and leaves the previous adapter in place.
                if (items.isEmpty()) {
                    detailsActivity.todoList.setVisibility(View.GONE);
                    detailsActivity.noDataImage.setVisibility(View.VISIBLE);
                } else {
                    detailsActivity.todoList.setVisibility(View.VISIBLE);
                    detailsActivity.noDataImage.setVisibility(View.GONE);
                    // A new adapter replaces any earlier one, so a refresh starts the list over
                    // instead of appending.
                    detailsActivity.adapter = new TodoListAdapter(detailsActivity.doneTodoId, detailsActivity.todoTodoId, detailsActivity, detailsActivity, detailsActivity);
                    detailsActivity.todoList.setAdapter(detailsActivity.adapter);
                    detailsActivity.adapter.addItems(items);
                    // Compares against the activity's page, which refreshTodos reset to 1.
                    // Example: last page 3 adds a load-more row and a scroll listener; last page 1
                    // adds neither.
                    if (detailsActivity.page < response.body().getResponses().getLastPage()) {
                        detailsActivity.adapter.addLoadMore();
                        detailsActivity.todoList.addOnScrollListener(new TodoPaginationListener(this, (LinearLayoutManager) detailsActivity.layoutManager));
                    }
                }
            } else {
                try {
                    // Resets the shared buffer because parseErrors appends to it.
                    detailsActivity.errorMessage = new StringBuilder();
                    // An OkHttp error body can be read only once. A body that is not a JSON object
                    // throws JSONException, and then only the status code is shown.
                    JSONObject errorJson = new JSONObject(response.errorBody().string());
                    String json = errorJson.toString();
                    json = detailsActivity.parseErrors(json);
                    json = json.replace("{", "");
                    json = json.replace("}", "");
                    // Strips JSON punctuation so the toast shows plain text.
                    json = json.replace("\"", "");

                    Toast.makeText(detailsActivity, "error get todo : " + Html.fromHtml(json).toString(), Toast.LENGTH_SHORT).show();

                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    // When the body cannot be read or parsed, only the HTTP status code is shown.
                    Toast.makeText(detailsActivity, "error get todo : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onFailure(Call<TodoResponse> call, Throwable t) {
            Toast.makeText(detailsActivity, "no internet access", Toast.LENGTH_SHORT).show();
        }
    }
