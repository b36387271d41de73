package app.api.todo;

import app.todo.TodoResponse;

import n.d0;

import retrofit2.Call;

import retrofit2.q.b_2;
import retrofit2.q.d_2;
import retrofit2.q.m_2;

public interface TodoListService {

    /**
     * Request delete todo
     */
    @d_2
    @m_2("api/todo-list/delete")
    Call<d0> deleteTodo(
            @b_2("_method") String _method,
            @b_2("api_token") String api_token,
            @b_2("id") String id_todo_item
    );


    /**
     * Request change todo status
     */
    @d_2
    @m_2("api/todo-list/change-status")
    Call<d0> changeTodoStatus(
            @b_2("api_token") String api_token,
            @b_2("id") String id_todo_item,
            @b_2("id_todo_status") String id_todo_status,
            @b_2("_method") String _method
    );

    /**
     * Request current todo list
     */
    @d_2
    @m_2("api/todo-list/get-list")
    Call<TodoResponse> getTodoList(
            @b_2("_method") String _method,
            @b_2("api_token") String api_token,
            @b_2("page") String page,
            @b_2("where_field") String where_field,
            @b_2("where_value") String where_value
    );

    /**
     * Request add todo
     */
    @d_2
    @m_2("api/todo-list/add")
    Call<TodoResponse> addTodo(
            @b_2("api_token") String api_token,
            @b_2("id") String id_todo_item,
            @b_2("subject") String subject,
            @b_2("description") String description,
            @b_2("due_date") String due_date,
            @b_2("id_todo_status") String id_todo_status,
            @b_2("_method") String _method
    );

    /**
     * Request edit todo
     */
    @d_2
    @m_2("api/todo-list/edit")
    Call<d0> editTodo(
            @b_2("api_token") String api_token,
            @b_2("id") String id_todo_item,
            @b_2("subject") String subject,
            @b_2("description") String description,
            @b_2("due_date") String due_date,
            @b_2("id_todo_status") String id_todo_status,
            @b_2("_method") String _method
    );


}
