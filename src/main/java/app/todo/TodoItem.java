/*
 * Maps one to-do entry from JSON through Gson, keeping its status as an id, a code and a name.
 * Callers read the id, subject, due date, description and status code, and can overwrite the
 * status code in memory.
 */
package app.todo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TodoItem implements Serializable {


    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("due_date")
    @Expose
    private String dueDate;

    @SerializedName("id_user")
    @Expose
    private Integer userId;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("id_todo_status")
    @Expose
    private Integer statusId;

    @SerializedName("todo_status_code")
    @Expose
    private String statusCode;

    @SerializedName("todo_status_name")
    @Expose
    private String statusName;

    @SerializedName("request_url")
    @Expose
    private String requestUrl;

    /**
     * Holds JSON text as a plain string, and Gson rejects a JSON object sent in its place.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;

    public String getDescription() {
        return description;
    }

    public String getDueDate() {
        return dueDate;
    }

    public Integer getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getStatusCode() {return statusCode;}

    public void setStatusCode(String statusCode) { this.statusCode = statusCode; }
}
