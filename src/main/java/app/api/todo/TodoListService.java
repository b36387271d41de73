package app.api.todo;

import app.todo.TodoResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Parameter order differs between methods: _method comes first in deleteTodo but last in
 * changeTodoStatus, so callers must follow each signature exactly.
 */
public interface TodoListService {

    /**
     * Request delete todo
     */
    @FormUrlEncoded
    @POST("api/todo-list/delete")
    Call<ResponseBody> deleteTodo(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id_todo_item
    );


    /**
     * Request change todo status
     */
    @FormUrlEncoded
    @POST("api/todo-list/change-status")
    Call<ResponseBody> changeTodoStatus(
            @Field("api_token") String api_token,
            @Field("id") String id_todo_item,
            @Field("id_todo_status") String id_todo_status,
            @Field("_method") String _method
    );

    /**
     * Request current todo list
     */
    @FormUrlEncoded
    @POST("api/todo-list/get-list")
    Call<TodoResponse> getTodoList(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("page") String page,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value
    );

    /**
     * Request add todo
     */
    @FormUrlEncoded
    @POST("api/todo-list/add")
    Call<TodoResponse> addTodo(
            @Field("api_token") String api_token,
            @Field("id") String id_todo_item,
            @Field("subject") String subject,
            @Field("description") String description,
            @Field("due_date") String due_date,
            @Field("id_todo_status") String id_todo_status,
            @Field("_method") String _method
    );

    /**
     * Request edit todo
     */
    @FormUrlEncoded
    @POST("api/todo-list/edit")
    Call<ResponseBody> editTodo(
            @Field("api_token") String api_token,
            @Field("id") String id_todo_item,
            @Field("subject") String subject,
            @Field("description") String description,
            @Field("due_date") String due_date,
            @Field("id_todo_status") String id_todo_status,
            @Field("_method") String _method
    );


}
