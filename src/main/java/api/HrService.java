/*
 * Declares the HTTP endpoints for attendance, leave-absence, business-trip and overtime-letter
 * records as a Retrofit interface. A Retrofit instance generates an implementation whose methods
 * each build one request. Every method carries an api_token, as a query parameter, form field or
 * multipart part, and returns a Call that sends nothing until the caller executes or enqueues it.
 * Lists are fetched by POSTing paging, where/date filter and order fields, and single records are
 * then changed through add, edit, approve, reject or delete calls keyed by id. Several methods
 * share a URL and differ only in which optional fields they send.
 */
package api;

import java.util.List;
import java.util.Map;

import app.attendance.AttendanceResponse;
import app.model.ApiResponse;
import m.attendance.PagedResponse;
import app.approval2.PageResponse;
import app.hr2.BusinessTripResponse;
import model.leave.LeaveHistoryResponse;
import app.leave2.LeaveResponse;
import app.leavetype.LeaveTypeResponse;
import app.overtime.EmployeeResponse;
import app.hr.model.OvertimeResponse;
import app.overtime2.OvertimeLetterResponse;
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

public interface HrService {
    /**
     * Parsed into app.attendance.AttendanceResponse. getAttendance calls the same URL.
     */
    @GET("api/attendance/get")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<AttendanceResponse> getAttendanceOverview(@Query(value = "api_token") String apiToken);

    /**
     * All nine values go into an application/x-www-form-urlencoded body in parameter order. A null
     * argument is left out of the body rather than sent empty, so unused filters can be passed as
     * null.
     */
    @FormUrlEncoded
    @POST("api/attendance/get-list")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<PagedResponse> getAttendanceList(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAsc
    );

    /**
     * Takes the same filter and paging fields as getAttendanceList, but with api_token ahead of
     * _method and no X-Requested-With header. The reply is parsed into app.approval2.PageResponse.
     */
    @FormUrlEncoded
    @POST("api/business-trip/get-list")
    Call<PageResponse> getBusinessTripList(
            @Field("api_token") String apiToken,
            @Field("_method") String method,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscDesc
    );

    /**
     * Plain GET whose only query parameter is the token. A null token drops the parameter from the
     * URL entirely.
     */
    @GET("api/leave-absence/get-list-type")
    Call<LeaveTypeResponse> getLeaveAbsenceTypeList(
            @Query("api_token") String apiToken
    );

    /**
     * Same URL, query and result type as getAttendanceOverview.
     */
    @GET("api/attendance/get")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<AttendanceResponse> getAttendance(
            @Query("api_token") String apiToken
    );

    /**
     * Multipart form in which the caller must wrap every text value in a RequestBody, and a null
     * RequestBody omits that part. No photo part is sent, making this the photo-less form of the
     * edit URL that the next three methods share.
     */
    @Multipart
    @POST("api/attendance/edit")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<AttendanceResponse> editAttendanceLocationOut(
            @Part("api_token") RequestBody apiToken,
            @Part("location_out") RequestBody checkOutMap,
            @Part("_method") RequestBody method,
            @Part("id") RequestBody attendanceId,
            @Part("id_office_location_out") RequestBody officeLocationOutId
    );

    @Multipart
    @POST("api/attendance/edit")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<AttendanceResponse> editAttendanceLocation(
            @Part("api_token") RequestBody apiToken,
            @Part("location_out") RequestBody checkOutMap,
            @Part("_method") RequestBody method,
            @Part("id") RequestBody attendanceId,
            @Part("id_office_location_out") RequestBody officeLocationOutId,
            @Part("attendance_description") RequestBody description,
            @Part MultipartBody.Part photo
    );

    /**
     * The fullest edit request: besides the office-location id it sends a home-location id,
     * address, check_type, auto and check_out, then the photo last. Any of these may be null to
     * leave that part out, so one method can also serve narrower edits.
     */
    @Multipart
    @POST("api/attendance/edit")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<AttendanceResponse> editAttendanceDetailed(
            @Part("api_token") RequestBody apiToken,
            @Part("location_out") RequestBody checkOutMap,
            @Part("_method") RequestBody method,
            @Part("id") RequestBody attendanceId,
            @Part("id_office_location_out") RequestBody officeLocationOutId,
            @Part("id_home_location_out") RequestBody homeLocationOutId,
            @Part("address") RequestBody address,
            @Part("attendance_description") RequestBody description,
            @Part("check_type") RequestBody checkType,
            @Part("auto") RequestBody autoCheckOut,
            @Part("check_out") RequestBody checkOut,
            @Part MultipartBody.Part photo
    );

    /**
     * Sends the same parts as editAttendanceDetailed minus check_type and auto, so the server
     * receives check_out without those two flags.
     */
    @Multipart
    @POST("api/attendance/edit")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<AttendanceResponse> editAttendanceCheckOut(
            @Part("api_token") RequestBody apiToken,
            @Part("location_out") RequestBody checkOutMap,
            @Part("_method") RequestBody method,
            @Part("id") RequestBody attendanceId,
            @Part("id_office_location_out") RequestBody officeLocationOutId,
            @Part("id_home_location_out") RequestBody homeLocationOutId,
            @Part("address") RequestBody address,
            @Part("attendance_description") RequestBody description,
            @Part("check_out") RequestBody checkOut,
            @Part MultipartBody.Part photo
    );

    /**
     * Check-in without a photo that carries an auto flag part. addAttendance has the same first
     * four parts in a different order and no auto part.
     */
    @Multipart
    @POST("api/attendance/add")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<AttendanceResponse> addAttendanceAuto(
            @Part("api_token") RequestBody apiToken,
            @Part("location_in") RequestBody checkInMap,
            @Part("id_office_location_in") RequestBody officeLocationInId,
            @Part("attendance_description") RequestBody description,
            @Part("auto") RequestBody auto
    );

    // Add Attendance - Attendance Check In with Photo
    @Multipart
    @POST("api/attendance/add")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<AttendanceResponse> addAttendanceCheckIn(
            @Part("api_token") RequestBody apiToken,
            @Part("location_in") RequestBody checkInMap,
            @Part("attendance_description") RequestBody description,
            @Part("id_office_location_in") RequestBody officeLocationInId,
            @Part("id_home_location_in") RequestBody homeLocationInId,
            @Part("address") RequestBody address,
            @Part("check_in") RequestBody checkIn,
            @Part("attendance_date") RequestBody attendanceDate,
            @Part MultipartBody.Part photo
    );

    /**
     * Photo check-in that posts location, description and office location id, then the self-named
     * photo part. Unlike addAttendanceCheckIn, it sends no home location, address, check_in or
     * attendance_date parts.
     */
    @Multipart
    @POST("api/attendance/add")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<AttendanceResponse> addAttendanceLocation(
            @Part("api_token") RequestBody apiToken,
            @Part("location_in") RequestBody checkInMap,
            @Part("attendance_description") RequestBody description,
            @Part("id_office_location_in") RequestBody officeLocationInId,
            @Part MultipartBody.Part photo
    );

    /**
     * Minimal add request with four text parts and no file. Parts go on the wire in parameter
     * order, here with the office location before the description.
     */
    @Multipart
    @POST("api/attendance/add")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<AttendanceResponse> addAttendance(
            @Part("api_token") RequestBody apiToken,
            @Part("location_in") RequestBody checkInMap,
            @Part("id_office_location_in") RequestBody officeLocationInId,
            @Part("attendance_description") RequestBody description
    );

    /**
     * The result type is fully qualified because the simple name AttendanceResponse is already
     * imported from app.attendance. This endpoint parses into the app.attendance2 class of the
     * same name.
     */
    @GET("api/attendance/get-office-location-employee")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<app.attendance2.AttendanceResponse> getOfficeLocationEmployee(
            @Query("api_token")
            String api_token
    );

    /**
     * Same URL and fields as getAttendanceApprovalList plus one filter field. The square brackets
     * in the field name are percent-encoded in the form body and decode back to the bracketed
     * name. Because the parameter is a single String, one attendance id is sent per call, and null
     * omits the filter, leaving the request identical to the unfiltered list.
     */
    @FormUrlEncoded
    @POST("api/attendance/get-list-approval")
    Call<ApiResponse> getAttendanceApprovalByIdFilter(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc,
            @Field("filter_data[attendance.id][]") String filterAttendanceId
    );

    /**
     * Approval list sent without the X-Requested-With header and parsed into the shared
     * ApiResponse model rather than an attendance-specific type.
     */
    @FormUrlEncoded
    @POST("api/attendance/get-list-approval")
    Call<ApiResponse> getAttendanceApprovalList(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * Leave-absence list parsed into LeaveHistoryResponse. The approval list below uses the same
     * paging and filter fields but a different URL and result type.
     */
    @FormUrlEncoded
    @POST("api/leave-absence/get-list")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<LeaveHistoryResponse> getLeaveAbsenceList(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * Approval queue for leave absences. The page number is passed as a string, and filter values
     * left null are omitted from the request.
     */
    @FormUrlEncoded
    @POST("api/leave-absence/get-list-approval")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<LeaveResponse> getLeaveAbsenceApprovalList(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * Adds a single filter_data[leave_absence.id][] value to the approval-list request, so one
     * call names one leave record id. With null for that argument, the body matches
     * getLeaveAbsenceApprovalList.
     */
    @FormUrlEncoded
    @POST("api/leave-absence/get-list-approval")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<LeaveResponse> getLeaveAbsenceApprovalByIdFilter(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc,
            @Field("filter_data[leave_absence.id][]") String filterLeaveAbsenceId
    );

    /**
     * Returns the raw ResponseBody, so the caller parses the reply itself and must close the body
     * to release the connection.
     */
    @FormUrlEncoded
    @POST("api/leave-absence/delete")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> deleteLeaveAbsence(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id
    );

    /**
     * Form-encoded edit that sends no file. Java chooses between this overload and the multipart
     * editLeaveAbsence by argument types: String here, RequestBody there.
     */
    @FormUrlEncoded
    @POST("api/leave-absence/edit")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> editLeaveAbsence(
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("leave_absence_date") String date,
            @Field("id_leave_absence_type") String typeId,
            @Field("leave_absence_description") String description,
            @Field("_method") String method
    );

    /**
     * Each element of files becomes its own part, so each element must be built with its form
     * name, and an empty list adds no file parts. An id part is sent even on add; a null id
     * RequestBody drops it.
     */
    @Multipart
    @POST("api/leave-absence/add")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> addLeaveAbsence(
            @Part("api_token") RequestBody apiToken,
            @Part("id") RequestBody leaveId,
            @Part("leave_absence_date") RequestBody date,
            @Part("id_leave_absence_type") RequestBody typeId,
            @Part("leave_absence_description") RequestBody description,
            @Part("_method") RequestBody method,
            @Part List<MultipartBody.Part> files  // Multiple files support
    );

    /**
     * Same URL and text parts as addLeaveAbsence but takes exactly one file part. A null file
     * sends the request with text parts only.
     */
    @Multipart
    @POST("api/leave-absence/add")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> addLeaveAbsenceFile(
            @Part("api_token") RequestBody apiToken,
            @Part("id") RequestBody leaveId,
            @Part("leave_absence_date") RequestBody date,
            @Part("id_leave_absence_type") RequestBody typeId,
            @Part("leave_absence_description") RequestBody description,
            @Part("_method") RequestBody method,
            @Part MultipartBody.Part file
    );

    /**
     * Multipart overload of editLeaveAbsence that can carry attachments. Its parts mirror
     * addLeaveAbsence exactly, so the two requests differ only by URL.
     */
    @Multipart
    @POST("api/leave-absence/edit")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> editLeaveAbsence(
            @Part("api_token") RequestBody apiToken,
            @Part("id") RequestBody leaveId,
            @Part("leave_absence_date") RequestBody date,
            @Part("id_leave_absence_type") RequestBody typeId,
            @Part("leave_absence_description") RequestBody description,
            @Part("_method") RequestBody method,
            @Part List<MultipartBody.Part> files
    );

    /**
     * Approves one leave absence by id. The comment may be null, in which case that field is left
     * out of the form body.
     */
    @FormUrlEncoded
    @POST("api/leave-absence/approve")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> approveLeaveAbsence(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );

    /**
     * Takes only the token, so the request names no records and the server decides which ones it
     * approves.
     */
    @FormUrlEncoded
    @POST("api/leave-absence/approve-all")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> approveAllLeaveAbsence(
            @Field("api_token") String apiToken
    );

    /**
     * Mirror of approveLeaveAbsence with the same four fields in the same order, posted to the
     * reject URL.
     */
    @FormUrlEncoded
    @POST("api/leave-absence/reject")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> rejectLeaveAbsence(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );

    @Streaming
    @GET("api/leave-absence/download-photo")
    Call<ResponseBody> downloadPhoto(
            @Query("api_token") String apiToken,
            @Query("id") String leaveId
    );

    /**
     * Streams one named file of a leave record. Retrofit URL-encodes the filename query value, so
     * the caller passes names with spaces or other reserved characters unencoded.
     */
    @GET("api/leave-absence/download-leave-absence-photo")
    @Streaming
    Call<ResponseBody> downloadLeaveAbsencePhoto(
            @Query("api_token") String apiToken,
            @Query("id") String leaveId,
            @Query("filename") String filename
    );

    /**
     * Same query shape as downloadLeaveAbsencePhoto but for the download-file URL. The stream
     * stays open until the caller closes the ResponseBody.
     */
    @GET("api/leave-absence/download-file")
    @Streaming
    Call<ResponseBody> downloadLeaveAbsenceFile(
            @Query("api_token") String apiToken,
            @Query("id") String leaveId,
            @Query("filename") String filename
    );

    /**
     * Multipart download request: the entries of params are added first, each map key becoming a
     * part name, followed by the seven named parts. A null map, key or value in params makes
     * Retrofit throw instead of sending. A key equal to one of the named parts produces two parts
     * with that name.
     */
    @Multipart
    @POST("api/attendance/download")
    @Streaming
    Call<ResponseBody> downloadAttendance(
            @PartMap Map<String, RequestBody> params,
            @Part("api_token") RequestBody apiToken,
            @Part("where_field") RequestBody whereField,
            @Part("where_date_field") RequestBody whereDateField,
            @Part("where_value") RequestBody whereValue,
            @Part("where_date_value") RequestBody whereDateValue,
            @Part("order_by") RequestBody orderBy,
            @Part("order_ascdesc") RequestBody orderAscdesc
    );

    /**
     * Same part layout as downloadAttendance, applied to leave absences. The streamed body is
     * whatever the server returns for the filtered list.
     */
    @Multipart
    @POST("api/leave-absence/download")
    @Streaming
    Call<ResponseBody> downloadLeaveAbsence(
            @PartMap Map<String, RequestBody> params,
            @Part("api_token") RequestBody apiToken,
            @Part("where_field") RequestBody whereField,
            @Part("where_date_field") RequestBody whereDateField,
            @Part("where_value") RequestBody whereValue,
            @Part("where_date_value") RequestBody whereDateValue,
            @Part("order_by") RequestBody orderBy,
            @Part("order_ascdesc") RequestBody orderAscdesc
    );

    /**
     * Unlike the leave and trip approve calls, the fields here start with id rather than _method.
     * The form body follows this order, but each value is still sent under its own name.
     */
    @FormUrlEncoded
    @POST("api/attendance/approve")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> approveAttendance(
            @Field("id") String id,
            @Field("api_token") String apiToken,
            @Field("_method") String method,
            @Field("comment") String comment
    );

    /**
     * Like the other approve-all calls, the body holds only the token field and names no
     * attendance records.
     */
    @FormUrlEncoded
    @POST("api/attendance/approve-all")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> approveAllAttendance(
            @Field("api_token") String apiToken
    );

    /**
     * Same four fields, in the same order, as approveAttendance, sent to the reject URL.
     */
    @FormUrlEncoded
    @POST("api/attendance/reject")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> rejectAttendance(
            @Field("id") String id,
            @Field("api_token") String apiToken,
            @Field("_method") String method,
            @Field("comment") String comment
    );

    /**
     * Deletes one attendance record by id. With a null id the field is omitted and only _method
     * and api_token are posted.
     */
    @FormUrlEncoded
    @POST("api/attendance/delete")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<ResponseBody> deleteAttendance(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id
    );

    /**
     * A manual entry sends check-in and check-out, both locations and both office location ids in
     * one form. The multipart add and edit calls send only one side at a time.
     */
    @FormUrlEncoded
    @POST("api/attendance/add-manual")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<ResponseBody> addAttendanceManual(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("attendance_date") String attendanceDate,
            @Field("check_in") String checkIn,
            @Field("check_out") String checkOut,
            @Field("location_in") String locationIn,
            @Field("location_out") String locationOut,
            @Field("id_office_location_in") String officeLocationInId,
            @Field("id_office_location_out") String officeLocationOutId,
            @Field("attendance_description") String description
    );

    /**
     * Unlike addAttendanceManual, this sends no location_in or location_out fields, only the
     * office location ids.
     */
    @FormUrlEncoded
    @POST("api/attendance/edit-manual")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<ResponseBody> editAttendanceManual(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("attendance_date") String attendanceDate,
            @Field("check_in") String checkIn,
            @Field("check_out") String checkOut,
            @Field("id_office_location_in") String officeLocationInId,
            @Field("id_office_location_out") String officeLocationOutId,
            @Field("attendance_description") String description
    );

    // ============ BUSINESS TRIP ENDPOINTS ============

    @FormUrlEncoded
    @POST("api/business-trip/add")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> addBusinessTrip(
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("start_date") String startDate,
            @Field("end_date") String endDate,
            @Field("business_trip_description") String description
    );

    /**
     * Same fields as addBusinessTrip with _method added in front. The trip being changed is named
     * by id.
     */
    @FormUrlEncoded
    @POST("api/business-trip/edit")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> editBusinessTrip(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("start_date") String startDate,
            @Field("end_date") String endDate,
            @Field("business_trip_description") String description
    );

    /**
     * Parsed into BusinessTripResponse, whereas getBusinessTripList parses into PageResponse.
     */
    @FormUrlEncoded
    @POST("api/business-trip/get-list-approval")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<BusinessTripResponse> getBusinessTripApprovalList(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * Approval list filtered by one business-trip id. With null for the filter argument, the
     * request becomes identical to getBusinessTripApprovalList.
     */
    @FormUrlEncoded
    @POST("api/business-trip/get-list-approval")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<BusinessTripResponse> getBusinessTripApprovalByIdFilter(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc,
            @Field("filter_data[business_trip.id][]") String filterBusinessTripId
    );

    /**
     * Approves one trip with four fields in the same order as the leave-absence approve call.
     */
    @FormUrlEncoded
    @POST("api/business-trip/approve")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> approveBusinessTrip(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );

    /**
     * Token-only body, as with the other approve-all endpoints.
     */
    @FormUrlEncoded
    @POST("api/business-trip/approve-all")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> approveAllBusinessTrip(
            @Field("api_token") String apiToken
    );

    /**
     * Reject counterpart of approveBusinessTrip with identical fields.
     */
    @FormUrlEncoded
    @POST("api/business-trip/reject")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> rejectBusinessTrip(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );

    /**
     * Deletes one business trip by id and leaves the reply as a raw ResponseBody.
     */
    @FormUrlEncoded
    @POST("api/business-trip/delete")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<ResponseBody> deleteBusinessTrip(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id
    );

    // ============ OVERTIME LETTER ENDPOINTS ============

    @FormUrlEncoded
    @POST("api/overtime-letter/get-list")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<EmployeeResponse> getOvertimeLetterList(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * Approval list for overtime letters, parsed into app.hr.model.OvertimeResponse, while
     * getOvertimeLetterList parses into EmployeeResponse.
     */
    @FormUrlEncoded
    @POST("api/overtime-letter/get-list-approval")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<OvertimeResponse> getOvertimeLetterApprovalList(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * Adds one filter_data[overtime_letter.id][] value. The parameter is a single String, so each
     * request carries one letter id.
     */
    @FormUrlEncoded
    @POST("api/overtime-letter/get-list-approval")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<OvertimeResponse> getOvertimeLetterApprovalByIdFilter(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc,
            @Field("filter_data[overtime_letter.id][]") String filterOvertimeLetterId
    );

    /**
     * All ten values travel as strings, so the caller must format numbers and flags such as
     * is_holiday, overtime_hour and is_extra_meal_fee. A null argument leaves that field out.
     */
    @FormUrlEncoded
    @Headers("X-Requested-with: XMLHttpRequest")
    @POST("api/overtime-letter/add")
    Call<ResponseBody> addOvertimeLetter(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("id_overtime_type") String idOvertimeType,
            @Field("overtime_date") String overtimeDate,
            @Field("is_holiday") String isHoliday,
            @Field("id_overtime_calc_type") String idOvertimeCalcType,
            @Field("overtime_hour") String overtimeHour,
            @Field("overtime_minute") String overtimeMinute,
            @Field("overtime_description") String overtimeDescription,
            @Field("is_extra_meal_fee") String isExtraMealFee
    );

    /**
     * Same fields and order as addOvertimeLetter, posted to the edit URL. The letter being changed
     * is identified by id.
     */
    @FormUrlEncoded
    @Headers("X-Requested-with: XMLHttpRequest")
    @POST("api/overtime-letter/edit")
    Call<ResponseBody> editOvertimeLetter(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("id_overtime_type") String idOvertimeType,
            @Field("overtime_date") String overtimeDate,
            @Field("is_holiday") String isHoliday,
            @Field("id_overtime_calc_type") String idOvertimeCalcType,
            @Field("overtime_hour") String overtimeHour,
            @Field("overtime_minute") String overtimeMinute,
            @Field("overtime_description") String overtimeDescription,
            @Field("is_extra_meal_fee") String isExtraMealFee
    );

    /**
     * Same URL and fields as addOvertimeLetter plus id_employee_backup. For example, calling it
     * with a null idEmployeeBackup omits that field and produces the same body that
     * addOvertimeLetter sends for the other ten arguments.
     */
    @FormUrlEncoded
    @Headers("X-Requested-with: XMLHttpRequest")
    @POST("api/overtime-letter/add")
    Call<ResponseBody> addOvertimeLetterWithBackup(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("id_overtime_type") String idOvertimeType,
            @Field("overtime_date") String overtimeDate,
            @Field("is_holiday") String isHoliday,
            @Field("id_overtime_calc_type") String idOvertimeCalcType,
            @Field("overtime_hour") String overtimeHour,
            @Field("overtime_minute") String overtimeMinute,
            @Field("overtime_description") String overtimeDescription,
            @Field("is_extra_meal_fee") String isExtraMealFee,
            @Field("id_employee_backup") String idEmployeeBackup
    );

    /**
     * Edit counterpart of addOvertimeLetterWithBackup; the same null rule for id_employee_backup
     * applies.
     */
    @FormUrlEncoded
    @Headers("X-Requested-with: XMLHttpRequest")
    @POST("api/overtime-letter/edit")
    Call<ResponseBody> editOvertimeLetterWithBackup(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("id_overtime_type") String idOvertimeType,
            @Field("overtime_date") String overtimeDate,
            @Field("is_holiday") String isHoliday,
            @Field("id_overtime_calc_type") String idOvertimeCalcType,
            @Field("overtime_hour") String overtimeHour,
            @Field("overtime_minute") String overtimeMinute,
            @Field("overtime_description") String overtimeDescription,
            @Field("is_extra_meal_fee") String isExtraMealFee,
            @Field("id_employee_backup") String idEmployeeBackup
    );

    /**
     * Sent without the X-Requested-With header that the other overtime-letter add, edit, approve
     * and reject calls carry.
     */
    @FormUrlEncoded
    @POST("api/overtime-letter/delete")
    Call<ResponseBody> deleteOvertimeLetter(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id
    );

    /**
     * Approves one overtime letter by id; the comment is optional and dropped when null.
     */
    @FormUrlEncoded
    @POST("api/overtime-letter/approve")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> approveOvertimeLetter(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );

    /**
     * Token-only body naming no letters, like the other approve-all calls.
     */
    @FormUrlEncoded
    @POST("api/overtime-letter/approve-all")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> approveAllOvertimeLetter(
            @Field("api_token") String apiToken
    );

    /**
     * Reject counterpart of approveOvertimeLetter with the same four fields.
     */
    @FormUrlEncoded
    @POST("api/overtime-letter/reject")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> rejectOvertimeLetter(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );

    /**
     * The team list takes paging, where and order fields but no where_date_field or
     * where_date_value, so no date filter can be sent through this method.
     */
    @FormUrlEncoded
    @POST("api/overtime-letter-team/get-list")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<OvertimeLetterResponse> getOvertimeLetterTeamList(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * Each PartMap adds one part per map entry, using the key verbatim as the part name, in
     * parameter order from members through extraMeals. The caller builds all the keys. Equal keys
     * in two maps yield two parts with the same name, and a null key or value in any map makes
     * Retrofit throw before sending.
     */
    @Headers("X-Requested-With: XMLHttpRequest")
    @Multipart
    @POST("api/overtime-letter-team/add")
    Call<ResponseBody> addOvertimeLetterTeam(
            @Part("api_token") RequestBody apiToken,
            @Part("id") RequestBody id,
            @Part("overtime_letter_team_name") RequestBody teamName,
            @Part("overtime_letter_team_description") RequestBody teamDescription,
            @PartMap Map<String, RequestBody> members,
            @PartMap Map<String, RequestBody> dates,
            @PartMap Map<String, RequestBody> overtimeTypes,
            @PartMap Map<String, RequestBody> calcTypes,
            @PartMap Map<String, RequestBody> holidayStatus,
            @PartMap Map<String, RequestBody> hours,
            @PartMap Map<String, RequestBody> minutes,
            @PartMap Map<String, RequestBody> descriptions,
            @PartMap Map<String, RequestBody> extraMeals
    );

    /**
     * Takes the same maps as addOvertimeLetterTeam plus rejectStatus and rejectReasons, and sends
     * _method as the final part, after all map entries.
     */
    @Headers("X-Requested-With: XMLHttpRequest")
    @Multipart
    @POST("api/overtime-letter-team/edit")
    Call<ResponseBody> editOvertimeLetterTeam(
            @Part("api_token") RequestBody apiToken,
            @Part("id") RequestBody id,
            @Part("overtime_letter_team_name") RequestBody teamName,
            @Part("overtime_letter_team_description") RequestBody teamDescription,
            @PartMap Map<String, RequestBody> members,
            @PartMap Map<String, RequestBody> dates,
            @PartMap Map<String, RequestBody> overtimeTypes,
            @PartMap Map<String, RequestBody> calcTypes,
            @PartMap Map<String, RequestBody> holidayStatus,
            @PartMap Map<String, RequestBody> hours,
            @PartMap Map<String, RequestBody> minutes,
            @PartMap Map<String, RequestBody> descriptions,
            @PartMap Map<String, RequestBody> extraMeals,
            @PartMap Map<String, RequestBody> rejectStatus,
            @PartMap Map<String, RequestBody> rejectReasons,
            @Part("_method") RequestBody method
    );

    /**
     * Form-encoded delete by id with no X-Requested-With header; returns the raw body.
     */
    @FormUrlEncoded
    @POST("api/overtime-letter-team/delete")
    Call<ResponseBody> deleteOvertimeLetterTeam(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id
    );

    /**
     * Same layout as the other download methods: params entries come first, then the fixed filter
     * and order parts. The caller must close the streamed body.
     */
    @Multipart
    @POST("api/overtime-letter/download")
    @Streaming
    Call<ResponseBody> downloadOvertimeLetter(
            @PartMap Map<String, RequestBody> params,
            @Part("api_token") RequestBody apiToken,
            @Part("where_field") RequestBody whereField,
            @Part("where_date_field") RequestBody whereDateField,
            @Part("where_value") RequestBody whereValue,
            @Part("where_date_value") RequestBody whereDateValue,
            @Part("order_by") RequestBody orderBy,
            @Part("order_ascdesc") RequestBody orderAscdesc
    );

    /**
     * Business-trip download with the identical part layout. A null RequestBody for any named part
     * omits that part, but params itself must be non-null.
     */
    @Multipart
    @POST("api/business-trip/download")
    @Streaming
    Call<ResponseBody> downloadBusinessTrip(
            @PartMap Map<String, RequestBody> params,
            @Part("api_token") RequestBody apiToken,
            @Part("where_field") RequestBody whereField,
            @Part("where_date_field") RequestBody whereDateField,
            @Part("where_value") RequestBody whereValue,
            @Part("where_date_value") RequestBody whereDateValue,
            @Part("order_by") RequestBody orderBy,
            @Part("order_ascdesc") RequestBody orderAscdesc
    );

}
