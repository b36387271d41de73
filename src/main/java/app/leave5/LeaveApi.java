/*
 * Declares the Retrofit endpoints for leave: paged leave and approval lists, a balance lookup, add
 * and edit with or without an attachment, report and photo downloads, and approve, reject, delete
 * and approve-all actions. Form-encoded methods take plain strings. Multipart methods need the
 * caller to wrap each value in a RequestBody. Each method returns an unexecuted Call, and
 * LeaveApiFactory supplies the implementation.
 */
package app.leave5;

import java.util.Map;

import app.leave4.LeaveResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * The three read endpoints parse into LeaveResponse classes from three different packages. The
 * import covers only getList, so getBalance and the approval lists name their types in full and
 * must not be swapped.
 */
public interface LeaveApi {

    // ===== GET LIST =====
    @FormUrlEncoded
    @POST("api/leave/get-list")
    Call<LeaveResponse> getList(
            @Field("api_token")       String apiToken,
            @Field("_method")         String method,
            @Field("page")            String page,
            @Field("where_field")     String whereField,
            @Field("where_value")     String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by")        String orderBy,
            @Field("order_ascdesc")   String orderAscDesc
    );

    @POST("api/leave/download")
    @Multipart
    @Streaming
    Call<ResponseBody> download(
            @PartMap()               Map<String, RequestBody> param,
            @Part("api_token")       RequestBody apiToken,
            @Part("where_field")     RequestBody where_field,
            @Part("where_date_field") RequestBody where_date_field,
            @Part("where_value")     RequestBody where_value,
            @Part("where_date_value") RequestBody where_date_value,
            @Part("order_by")        RequestBody orderBy,
            @Part("order_ascdesc")   RequestBody orderAscDesc
    );

    // ===== LEAVE BALANCE =====
    @GET("api/leave/get-balance")
    Call<app.leave3.LeaveResponse> getBalance(
            @Query("api_token") String apiToken
    );

    // ===== APPROVAL LIST =====
    @FormUrlEncoded
    @POST("api/leave/get-list-approval")
    Call<app.leave.LeaveResponse> getListApproval(
            @Field("api_token")        String apiToken,
            @Field("_method")          String method,
            @Field("page")             String page,
            @Field("where_field")        String whereField,
            @Field("where_value")      String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by")  String orderBy,
            @Field("order_ascdesc")  String orderAscDesc
    );

    /**
     * Posts to the same path as getListApproval with the same leading arguments and one extra
     * field at the end. That field has a bracketed array-style name but carries a single id per
     * call. A null leaveFilter is omitted, which makes the request equal to getListApproval.
     */
    @FormUrlEncoded
    @POST("api/leave/get-list-approval")
    Call<app.leave.LeaveResponse> getListApprovalFiltered(
            @Field("api_token") String token,
            @Field("_method") String method,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc,
            @Field("filter_data[leave.id][]") String leaveFilter);

    // ===== ADD =====
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/leave/add")
    Call<ResponseBody> add(
            @Field("api_token")         String apiToken,
            @Field("id_employee")       String idEmployee,
            @Field("start_date")        String startDate,
            @Field("end_date")          String endDate,
            @Field("id_leave_type")     String idLeaveType,
            @Field("leave_description") String description,
            @Field("_method")           String method
    );

    /**
     * Multipart form of add, used when an attachment is sent. The file part has no name in its
     * annotation, so the caller must build it with its own form name and filename, for example
     * through MultipartBody.Part.createFormData. The media type of each text RequestBody becomes
     * that part's content type.
     */
    @Multipart
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/leave/add")
    Call<ResponseBody> addWithFile(
            @Part("api_token")         RequestBody apiToken,
            @Part("id_employee")       RequestBody idEmployee,
            @Part("start_date")        RequestBody startDate,
            @Part("end_date")          RequestBody endDate,
            @Part("id_leave_type")     RequestBody idLeaveType,
            @Part("leave_description") RequestBody description,
            @Part("_method")           RequestBody method,
            @Part MultipartBody.Part file
    );

    // ===== EDIT =====
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/leave/edit")
    Call<ResponseBody> edit(
            @Field("api_token")         String apiToken,
            @Field("id")                String id,
            @Field("start_date")        String startDate,
            @Field("end_date")          String endDate,
            @Field("id_leave_type")     String idLeaveType,
            @Field("leave_description") String description,
            @Field("_method")           String method
    );

    /**
     * Same layout as addWithFile, except the record is identified by id rather than id_employee.
     * Retrofit skips a null file part, so only the text fields are sent.
     */
    @Multipart
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/leave/edit")
    Call<ResponseBody> editWithFile(
            @Part("api_token")         RequestBody apiToken,
            @Part("id")                RequestBody leaveId,
            @Part("start_date")        RequestBody startDate,
            @Part("end_date")          RequestBody endDate,
            @Part("id_leave_type")     RequestBody idLeaveType,
            @Part("leave_description") RequestBody description,
            @Part("_method")           RequestBody method,
            @Part MultipartBody.Part file
    );

    // ===== DOWNLOAD PHOTO =====
    @GET("api/leave/download-photo")
    @Streaming
    Call<ResponseBody> downloadPhoto(
            @Query("api_token") String token,
            @Query("id")        String id,
            @Query("filename")  String filename
    );

    // ===== APPROVE =====
    @FormUrlEncoded
    @Headers({"X-Requested-with: XMLHttpRequest"})
    @POST("api/leave/approve")
    Call<ResponseBody> approve(
            @Field("id")          String id,
            @Field("comment")     String comment,
            @Field("api_token")   String token,
            @Field("_method")     String method
    );

    // ===== REJECT =====
    @FormUrlEncoded
    @Headers({"X-Requested-with: XMLHttpRequest"})
    @POST("api/leave/reject")
    Call<ResponseBody> reject(
            @Field("id")          String id,
            @Field("comment")     String comment,
            @Field("api_token")   String token,
            @Field("_method")     String method
    );

    /**
     * Arguments go in the order token, method, id, while approve and reject take id first.
     * Swapping positions would send each value under the wrong field name.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/leave/delete")
    Call<ResponseBody> delete(
            @Field("api_token") String apiToken,
            @Field("_method")   String method,
            @Field("id")        String leaveId
    );

    /**
     * Only the token is posted, with no ids. HTTP header names are case-insensitive, so
     * X-Requested-with here is the same header that add and edit send.
     */
    @FormUrlEncoded
    @Headers("X-Requested-with: XMLHttpRequest")
    @POST("api/leave/approve-all")
    Call<ResponseBody> approveAll(@Field("api_token") String apiToken);
}
