/*
 * Declares the Retrofit contract for shift scheduling and shift-switch requests, plus the
 * employee, global-parameter and calendar lookups used with them. Most calls are form-encoded
 * POSTs that carry the API token and a caller-chosen `_method` field. getShiftNumberList is the
 * only GET, and it puts the token in the URL query instead. Several response types share the
 * simple name ShiftResponse, so they are written with their full package names. Some pairs of
 * methods hit one endpoint with different fields. downloadShifts streams its body, so the caller
 * must read and close its ResponseBody.
 */
package app.shift5;

import java.util.Map;

import app.employee4.ShiftRequestResponse;


import app.v2.ShiftChangeRequestPageResponse;

import app.employee.EmployeeResponse;

import app.calendar.CalendarResponse;

import app.parameter.ParameterResponse;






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

public interface WeldaVioApi {

    /**
     * Only this method and the add, edit, approve and reject switch calls declare Accept:
     * application/json; the other methods here add no Accept header.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/shift-switch-request/get-list")
    Call<app.weldavio.WeldaVioResponse> getSwitchList(
            @Field("_method") String method,
            @Field("api_token") String api_token,
            @Field("page") String page,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value,
            @Field("where_date_field") String where_date_field,
            @Field("where_date_value") String where_date_value,
            @Field("order_by") String order_by,
            @Field("order_ascdesc") String order_ascdesc
    );

    @FormUrlEncoded
    @POST("api/employee/get-list")
    Call<EmployeeResponse> getEmployeeList(
            @Field("_method") String method,
            @Field("api_token") String api_token,
            @Field("page") String page,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value,
            @Field("order_by") String order_by,
            @Field("order_ascdesc") String order_ascdesc
    );

    @FormUrlEncoded
    @POST("api/global-param/get-list")
    Call<ParameterResponse> getGlobalParamList(
            @Field("_method") String method,
            @Field("api_token") String api_token,
            @Field("page") String page,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value,
            @Field("order_by") String order_by,
            @Field("order_ascdesc") String order_ascdesc
    );

    @FormUrlEncoded
    @POST("api/calendar/get-list")
    Call<CalendarResponse> getCalendarList(
            @Field("_method") String method,
            @Field("api_token") String api_token,
            @Field("start_date") String start_date,
            @Field("end_date") String end_date
    );

    /**
     * The token goes into the URL query string rather than the body, and Retrofit leaves the
     * parameter out if it is null.
     */
    @GET("api/shift-number/get-list")
    Call<app.shift.model.ShiftResponse> getShiftNumberList(@Query("api_token") String api_token);

    @FormUrlEncoded
    @POST("api/shift/get-list")
    Call<app.shift2.ShiftResponse> getShiftList(
            @Field("_method") String method,
            @Field("api_token") String api_token,
            @Field("page") String page,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value,
            @Field("where_date_field") String where_date_field,
            @Field("where_date_value") String where_date_value,
            @Field("order_by") String order_by,
            @Field("order_ascdesc") String order_ascdesc
    );

    /**
     * Filters only by a date value and sends no paging or ordering fields. The result decodes into
     * app.shift.ShiftResponse, not the shift2 type that getShiftList uses.
     */
    @FormUrlEncoded
    @POST("api/shift/get-list-detail")
    Call<app.shift.ShiftResponse> getShiftDetailList(
            @Field("_method") String method,
            @Field("api_token") String api_token,
            @Field("where_date_value") String where_date_value
    );

    /**
     * addSwitch and editSwitch take identical fields in identical order and differ only by path,
     * so one argument list can serve both. The unsuffixed shift fields describe one side of the
     * switch, and the _switch fields describe the other.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/shift-switch-request/add")
    Call<ResponseBody> addSwitch(
            @Field("_method") String method,
            @Field("api_token") String api_token,
            @Field("id") String id,
            @Field("shift_date") String shift_date,
            @Field("id_shift_number") String id_shift_number,
            @Field("id_employee_switch") String id_employee_switch,
            @Field("shift_date_switch") String shift_date_switch,
            @Field("id_shift_number_switch") String id_shift_number_switch,
            @Field("description") String description
    );

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/shift-switch-request/edit")
    Call<ResponseBody> editSwitch(
            @Field("_method") String method,
            @Field("api_token") String api_token,
            @Field("id") String id,
            @Field("shift_date") String shift_date,
            @Field("id_shift_number") String id_shift_number,
            @Field("id_employee_switch") String id_employee_switch,
            @Field("shift_date_switch") String shift_date_switch,
            @Field("id_shift_number_switch") String id_shift_number_switch,
            @Field("description") String description
    );

    @FormUrlEncoded
    @POST("api/shift-switch-request/delete")
    Call<ResponseBody> deleteSwitch(
            @Field("_method") String method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );

    /**
     * getNumberByDate and getSwitchNumberByDate post to the same path, and each decodes into a
     * different response type. This one sends a single shift_date. The other sends the switch-side
     * shift number, employee and date. differentDate is passed through as given.
     */
    @FormUrlEncoded
    @POST("api/shift-switch-request/get-list-number-bydate")
    Call<app.shift3.ShiftResponse> getNumberByDate(
            @Field("_method") String method,
            @Field("api_token") String api_token,
            @Field("field") String field,
            @Field("shift_date") String shift_date,
            @Field("differentDate") String differentDate
    );

    @FormUrlEncoded
    @POST("api/shift-switch-request/get-list-number-bydate")
    Call<app.shift4.WeldaVioResponse> getSwitchNumberByDate(
            @Field("_method") String method,
            @Field("api_token") String api_token,
            @Field("field") String field,
            @Field("id_shift_number") String id_shift_number,
            @Field("id_employee_switch") String id_employee_switch,
            @Field("shift_date_switch") String shift_date_switch,
            @Field("differentDate") String differentDate
    );

    @FormUrlEncoded
    @POST("api/shift-switch-request/get-list-approval")
    Call<ShiftChangeRequestPageResponse> getApprovalList(
            @Field("_method") String method,
            @Field("api_token") String api_token,
            @Field("page") String page,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value,
            @Field("where_date_field") String where_date_field,
            @Field("where_date_value") String where_date_value,
            @Field("order_by") String order_by,
            @Field("order_ascdesc") String order_ascdesc
    );

    /**
     * Adds one bracketed filter field to getApprovalList's request. Being a single String, it
     * narrows the list to at most one switch request id. A null argument drops the field, so the
     * call then behaves like getApprovalList.
     */
    @FormUrlEncoded
    @POST("api/shift-switch-request/get-list-approval")
    Call<ShiftChangeRequestPageResponse> getApprovalListFiltered(
            @Field("_method") String method,
            @Field("api_token") String api_token,
            @Field("page") String page,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value,
            @Field("where_date_field") String where_date_field,
            @Field("where_date_value") String where_date_value,
            @Field("order_by") String order_by,
            @Field("order_ascdesc") String order_ascdesc,
            @Field("filter_data[shift_switch_request.id][]") String id_shift_switch_request
    );


    /**
     * This field order starts with id and ends with _method, unlike most methods in this
     * interface, so positional arguments must follow this signature; rejectSwitch uses the same
     * order.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/shift-switch-request/approve")
    Call<ResponseBody> approveSwitch(
            @Field("id") String id,
            @Field("api_token") String apiToken,
            @Field("comment") String comment,
            @Field("_method") String method
    );

    @FormUrlEncoded
    @POST("api/shift-request/get")
    Call<ShiftRequestResponse> getShiftRequest(
            @Field("api_token") String api_token,
            @Field("_method") String method,
            @Field("id") String id_shift_request
    );

    /**
     * Edits a shift request as multipart data: the fixed parts name the request and its date, and
     * the four PartMaps append per-item fields in parameter order, with each key becoming a part
     * name. Retrofit rejects null map keys or values, so every entry needs a RequestBody.
     */
    @Multipart
    @POST("api/shift-request/edit")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<ResponseBody> editShiftRequest(
            @Part("_method") RequestBody method,
            @Part("api_token") RequestBody api_token,
            @Part("id") RequestBody id,
            @Part("shift_request_date") RequestBody shift_request_date,
            @Part("search_value") RequestBody search_value,
            @PartMap Map<String, RequestBody> itemIdContent,
            @PartMap Map<String, RequestBody> totalNeedContent,
            @PartMap Map<String, RequestBody> filledContent,
            @PartMap Map<String, RequestBody> activeContent
    );

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/shift-switch-request/reject")
    Call<ResponseBody> rejectSwitch(
            @Field("id") String id,
            @Field("api_token") String apiToken,
            @Field("comment") String comment,
            @Field("_method") String method
    );

    @Multipart
    @POST("api/shift/download")
    @Streaming
    Call<ResponseBody> downloadShifts(
            @PartMap Map<String, RequestBody> filterData,
            @Part("api_token") RequestBody apiToken,
            @Part("where_field") RequestBody whereField,
            @Part("where_date_field") RequestBody whereDateField,
            @Part("where_value") RequestBody whereValue,
            @Part("where_date_value") RequestBody whereDateValue,
            @Part("order_by") RequestBody orderBy,
            @Part("order_ascdesc") RequestBody orderAscDesc
    );

    /**
     * Sends only the token, with no id or comment, unlike approveSwitch.
     */
    @FormUrlEncoded
    @Headers("X-Requested-with: XMLHttpRequest")
    @POST("api/shift-switch-request/approve-all")
    Call<ResponseBody> approveAllSwitches(
            @Field("api_token") String api_token
    );

}
