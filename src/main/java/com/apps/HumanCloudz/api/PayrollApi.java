/*
 * Declares the Retrofit endpoints for payroll: paging and exporting the payroll list, downloading
 * one employee's pay slip, and paging, approving or rejecting payroll adjustment parameters. The
 * list calls use the shared form shape of page, where field/value, where date field/value, and
 * order_by with order_ascdesc. Every method sends api_token, and a Call sends nothing until it is
 * executed or enqueued.
 */
package com.apps.HumanCloudz.api;

import java.util.Map;

import app.hr4.ApiResponse;
import app.payroll2.PayrollResponse;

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

public interface PayrollApi {
    @GET("api/payroll/download-employee-slip")
    Call<ResponseBody> downloadEmployeeSlip(
        @Query("api_token") String apiToken,
        @Query("id_employee") String idEmployee,
        @Query("payroll_period") String payrollPeriod
    );

    /**
     * Rejects one adjustment parameter by id, with the same fields and order as
     * approvePayrollAdjustment.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/payroll-adjustment-parameter/reject")
    Call<ResponseBody> rejectPayrollAdjustment(
            @Field("id") String id,
            @Field("api_token") String apiToken,
            @Field("comment") String comment,
            @Field("_method") String replaceMethod
    );

    /**
     * Paged payroll list with no extra headers. Null filter arguments are left out of the body.
     */
    @FormUrlEncoded
    @POST("api/payroll/get-list")
    Call<PayrollResponse> getPayrollList(
        @Field("_method") String methodPut,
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
     * Narrows the approval list to one adjustment parameter through
     * filter_data[payroll_adjustment_parameter.id][], where the [] suffix is form array notation.
     * A null id drops the field, and the call then behaves like getPayrollAdjustmentApprovalList.
     */
    @FormUrlEncoded
    @POST("api/payroll-adjustment-parameter/get-list-approval")
    Call<ApiResponse> getPayrollAdjustmentApprovalFiltered(
        @Field("_method") String methodPut,
        @Field("api_token") String apiToken,
        @Field("page") String page,
        @Field("where_field") String whereField,
        @Field("where_value") String whereValue,
        @Field("where_date_field") String whereDateField,
        @Field("where_date_value") String whereDateValue,
        @Field("order_by") String orderBy,
        @Field("order_ascdesc") String orderAscdesc,
        @Field("filter_data[payroll_adjustment_parameter.id][]") String idPayrollAdjustmentParameter
    );

    /**
     * Streamed payroll export whose body the caller must close. otherParam must be non-null (empty
     * when unused), and null named parts are skipped. It sends no X-Requested-With header, unlike
     * the EmployeeApi downloads.
     */
    @Multipart
    @POST("api/payroll/download")
    @Streaming
    Call<ResponseBody> downloadPayroll(
            @PartMap Map<String, RequestBody> otherParam,
            @Part("api_token") RequestBody apiToken,

            @Part("where_field") RequestBody whereField,
            @Part("where_date_field") RequestBody whereDateField,
            @Part("where_value") RequestBody whereValue,
            @Part("where_date_value") RequestBody whereDateValue,
            @Part("order_by") RequestBody orderBy,
            @Part("order_ascdesc") RequestBody orderAscdesc
    );

    /**
     * Accept asks for JSON, but the reply is kept as a raw ResponseBody for the caller to read and
     * close.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/payroll-adjustment-parameter/approve")
    Call<ResponseBody> approvePayrollAdjustment(
            @Field("id") String id,
            @Field("api_token") String apiToken,
            @Field("comment") String comment,
            @Field("_method") String replaceMethod
    );

    /**
     * Unfiltered approval queue on the same path as getPayrollAdjustmentApprovalFiltered.
     */
    @FormUrlEncoded
    @POST("api/payroll-adjustment-parameter/get-list-approval")
    Call<ApiResponse> getPayrollAdjustmentApprovalList(
            @Field("_method") String methodPut,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );
}
