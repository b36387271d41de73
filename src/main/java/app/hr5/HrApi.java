/*
 * Declares the Retrofit endpoints for account editing, language preference and password changes,
 * for listing, approving, approving all and rejecting employee requests, attendance backdates and
 * suspensions, and for looking up global parameter lists. Each method only yields a Call, and
 * nothing is sent until the caller runs execute or enqueue on it. Most form calls carry api_token
 * and a _method value as ordinary fields, so the HTTP verb on the wire is the annotated one and
 * _method travels as data. The list calls pass page, where, date and sort values through
 * unchanged, and each Filtered variant adds one id under a filter_data key.
 */
package app.hr5;

import app.approval.EmployeeRequestResponse;
import app.employees.SuspensionResponse;
import app.model2.LoginResponse;
import app.parameter2.ParamResponse;
import app.payroll.AttendanceBackdateResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface HrApi {
    @Headers("X-Requested-With: XMLHttpRequest")
    @Multipart
    @POST("api/account/edit")
    Call<LoginResponse> editAccountPhoto(
            @Part("api_token") RequestBody apiToken,
            @Part("_method") RequestBody method,
            @Part MultipartBody.Part file
            );



    /**
     * Same path without a file, so only text parts are sent. Retrofit skips a part whose
     * RequestBody is null, so a null name, email or address is left out of the body rather than
     * sent empty.
     */
    @Headers("X-Requested-With: XMLHttpRequest")
    @Multipart
    @POST("api/account/edit")
    Call<LoginResponse> editAccount(
            @Part("api_token") RequestBody apiToken,
            @Part("_method") RequestBody method,
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("address") RequestBody address
    );

    /**
     * Joins the text parts of editAccount and the file part of editAccountPhoto into one multipart
     * request to the same path.
     */
    @Headers("X-Requested-With: XMLHttpRequest")
    @Multipart
    @POST("api/account/edit")
    Call<LoginResponse> editAccountWithPhoto(
            @Part("api_token") RequestBody apiToken,
            @Part("_method") RequestBody method,
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("address") RequestBody address,
            @Part MultipartBody.Part file
    );

    @POST("api/account/edit-preference")
    Call<ResponseBody> editPreference(
            @Query("api_token") String apiToken,
            @Query("id_language") String languageId,
            @Query("_method") String method
    );
    /**
     * Sent with the PUT verb while still carrying _method as a form field. Fields are encoded in
     * parameter order: token, _method, current password, new password, then its confirmation.
     */
    @FormUrlEncoded
    @PUT("api/account/edit-password")
    Call<ResponseBody> editPassword(
            @Field("api_token") String apiToken,
            @Field("_method") String method,
            @Field("current_password") String current_password,
            @Field("password") String password,
            @Field("password_confirmation") String password_confirmation
            );
    /**
     * Same fields in the same order as editPassword, sent to the payroll password path.
     */
    @FormUrlEncoded
    @PUT("api/account/edit-password-payroll")
    Call<ResponseBody> editPasswordPayroll(
            @Field("api_token") String apiToken,
            @Field("_method") String method,
            @Field("current_password") String current_password,
            @Field("password") String password,
            @Field("password_confirmation") String password_confirmation
    );

    /**
     * Paged list of employee requests for approval. page is a String, so a caller passes "2"
     * rather than 2, and the where and order values are sent as given for the server to apply.
     */
    @FormUrlEncoded
    @POST("api/employee-request/get-list-approval")
    Call<EmployeeRequestResponse> getEmployeeRequestApprovals(
            @Field("_method") String meth,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String wherefield,
            @Field("where_value") String wherevalue,
            @Field("order_by") String orderby,
            @Field("order_ascdesc") String orderM
    );

    @FormUrlEncoded
    @POST("api/employee-request/get-list-approval")
    Call<EmployeeRequestResponse> getEmployeeRequestApprovalsFiltered(
            @Field("_method") String meth,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String wherefield,
            @Field("where_value") String wherevalue,
            @Field("order_by") String orderby,
            @Field("order_ascdesc") String orderM,
            @Field("filter_data[employee_request.id][]") String id_employee_request
    );
    /**
     * Adds a date pair, where_date_field and where_date_value, placed between where_value and
     * order_by in the argument list.
     */
    @FormUrlEncoded
    @POST("api/attendance-backdate/get-list-approval")
    Call<AttendanceBackdateResponse> getAttendanceBackdateApprovals(
            @Field("_method") String meth,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String wherefield,
            @Field("where_value") String wherevalue,
            @Field("where_date_field") String wherefield_period,
            @Field("where_date_value") String wherevalue_period,
            @Field("order_by") String orderby,
            @Field("order_ascdesc") String orderM
    );

    /**
     * Same as getAttendanceBackdateApprovals, with one extra filter_data value keyed on
     * attendance_backdate.id.
     */
    @FormUrlEncoded
    @POST("api/attendance-backdate/get-list-approval")
    Call<AttendanceBackdateResponse> getAttendanceBackdateApprovalsFiltered(
            @Field("_method") String meth,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String wherefield,
            @Field("where_value") String wherevalue,
            @Field("where_date_field") String wherefield_period,
            @Field("where_date_value") String wherevalue_period,
            @Field("order_by") String orderby,
            @Field("order_ascdesc") String orderM,
            @Field("filter_data[attendance_backdate.id][]") String id_request
    );

    /**
     * Unlike the other list calls, page comes before api_token here. A caller copying arguments
     * from the attendance backdate call must swap those two, or the token is sent as the page.
     */
    @FormUrlEncoded
    @POST("api/suspension/get-list-approval")
    Call<SuspensionResponse> getSuspensionApprovals(
            @Field("_method") String meth,
            @Field("page") String page,
            @Field("api_token") String apiToken,
            @Field("where_field") String wherefield,
            @Field("where_value") String wherevalue,
            @Field("where_date_field") String wherefield_period,
            @Field("where_date_value") String wherevalue_period,
            @Field("order_by") String orderby,
            @Field("order_ascdesc") String orderM
    );

    /**
     * Same argument order as getSuspensionApprovals, page second, with the suspension.id filter
     * value as the last argument.
     */
    @FormUrlEncoded
    @POST("api/suspension/get-list-approval")
    Call<SuspensionResponse> getSuspensionApprovalsFiltered(
            @Field("_method") String meth,
            @Field("page") String page,
            @Field("api_token") String apiToken,
            @Field("where_field") String wherefield,
            @Field("where_value") String wherevalue,
            @Field("where_date_field") String wherefield_period,
            @Field("where_date_value") String wherevalue_period,
            @Field("order_by") String orderby,
            @Field("order_ascdesc") String orderM,@Field("filter_data[suspension.id][]") String id_suspension
    );
    /**
     * The global parameter lookups from here through getSocialMediaTypes each send only _method
     * and the token and ask for JSON through the Accept header. Each of the nine returns
     * ParamResponse, so one parsing path serves them all.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/global-param/get-list-religion")
    Call<ParamResponse> getReligions(
            @Field("_method") String meth,
            @Field("api_token") String apiToken

    );

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/global-param/get-list-gender")
    Call<ParamResponse> getGenders(
            @Field("_method") String meth,
            @Field("api_token") String apiToken

    );

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/global-param/get-list-identity-card-type")
    Call<ParamResponse> getIdentityCardTypes(
            @Field("_method") String meth,
            @Field("api_token") String apiToken

    );

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/global-param/get-list-job")
    Call<ParamResponse> getJobs(
            @Field("_method") String meth,
            @Field("api_token") String apiToken

    );

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/global-param/get-list-degree")
    Call<ParamResponse> getDegrees(
            @Field("_method") String meth,
            @Field("api_token") String apiToken

    );

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/global-param/get-list-citizen")
    Call<ParamResponse> getCitizens(
            @Field("_method") String meth,
            @Field("api_token") String apiToken

    );

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/global-param/get-list-relation-status")
    Call<ParamResponse> getRelationStatuses(
            @Field("_method") String meth,
            @Field("api_token") String apiToken

    );

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/global-param/get-list-blood-type")
    Call<ParamResponse> getBloodTypes(
            @Field("_method") String meth,
            @Field("api_token") String apiToken

    );

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/global-param/get-list-social-media-type")
    Call<ParamResponse> getSocialMediaTypes(
            @Field("_method") String meth,
            @Field("api_token") String apiToken

    );
    /**
     * Approves one employee request by id with a free-text comment. The ResponseBody comes back
     * unparsed, so the caller reads it and must close it.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/employee-request/approve")
    Call<ResponseBody> approveEmployeeRequest(
            @Field("_method") String meth,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );
    /**
     * Same four fields, in the same order, as approveEmployeeRequest, sent to the attendance
     * backdate path.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/attendance-backdate/approve")
    Call<ResponseBody> approveAttendanceBackdate(
            @Field("_method") String meth,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );
    /**
     * Same four fields as the other approve calls, sent to the suspension path.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/suspension/approve")
    Call<ResponseBody> approveSuspension(
            @Field("_method") String meth,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );

    /**
     * Approve-all sends no id, only _method and the token. Unlike the other two approve-all calls,
     * it sets no Accept header.
     */
    @FormUrlEncoded
    @POST("api/employee-request/approve-all")
    Call<ResponseBody> approveAllEmployeeRequests(
            @Field("_method") String meth,
            @Field("api_token") String apiToken
    );

    /**
     * Same two fields as approveAllEmployeeRequests, but this call asks for JSON through the
     * Accept header.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/attendance-backdate/approve-all")
    Call<ResponseBody> approveAllAttendanceBackdates(
            @Field("_method") String meth,
            @Field("api_token") String apiToken
    );

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/suspension/approve-all")
    Call<ResponseBody> approveAllSuspensions(
            @Field("_method") String meth,
            @Field("api_token") String apiToken
    );

    /**
     * The reject calls mirror the approve calls field for field and differ only in their path.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/employee-request/reject")
    Call<ResponseBody> rejectEmployeeRequest(
            @Field("_method") String meth,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/attendance-backdate/reject")
    Call<ResponseBody> rejectAttendanceBackdate(
            @Field("_method") String meth,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/suspension/reject")
    Call<ResponseBody> rejectSuspension(
            @Field("_method") String meth,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );
}
