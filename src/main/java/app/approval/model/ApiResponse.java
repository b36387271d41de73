/*
 * Gson-mapped reply envelope that pairs a status flag with one page of employee-update records.
 */
package app.approval.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

public class ApiResponse implements Serializable {
    @SerializedName("status")   @Expose private Boolean status;
    @Getter @SerializedName("responses")@Expose private PageResult responses;
}
