/*
 * Declares the Retrofit endpoints for loans: paged loan and approval lists, each with a filtered
 * variant, a streamed export, add, edit and delete, and approve, reject and approve-all actions.
 * Every method except the download sends form-encoded strings with the X-Requested-With header.
 * Each method returns an unexecuted Call, and LoanApiFactory supplies the implementation.
 */
package app.loan2;

import java.util.Map;

import app.hr.loan.ApiResponse;
import app.hr3.PagedResponse;
import app.loan.LoanResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;

public interface LoanApi {

    /**
     * Parses into app.hr.loan.ApiResponse, while getListFiltered posts to the same path and parses
     * into LoanResponse. Filter fields passed as null are left out of the body.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/loan/get-list")
    Call<ApiResponse> getList(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscDesc);

    /**
     * The extra field has the flat name filter_data_id, unlike the bracketed
     * filter_data[loan.id][] in getListApprovalFiltered. Each name is sent exactly as written.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/loan/get-list")
    Call<LoanResponse> getListFiltered(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscDesc,
            @Field("filter_data_id") String filterId);

    /**
     * Multipart export with getList's filters minus page and _method, plus any extra parts from
     * the map. The streamed body is not buffered, so the caller must read and close it.
     */
    @POST("api/loan/download")
    @Multipart
    @Streaming
    Call<ResponseBody> download(
            @PartMap() Map<String, RequestBody> param,
            @Part("api_token")       RequestBody apiToken,
            @Part("where_field")     RequestBody where_field,
            @Part("where_value")     RequestBody where_value,
            @Part("order_by")        RequestBody orderBy,
            @Part("order_ascdesc")   RequestBody orderAscDesc
    );

    /**
     * Parses into PagedResponse from app.hr3, the same type that getListApprovalFiltered returns.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/loan/get-list-approval")
    Call<PagedResponse> getListApproval(
            @Field("_method")         String method,
            @Field("api_token")       String apiToken,
            @Field("page")            String page,
            @Field("where_field")     String whereField,
            @Field("where_value")     String whereValue,
            @Field("order_by")        String orderBy,
            @Field("order_ascdesc")   String orderAscDesc
    );

    /**
     * Add posts ten fields, including id. Amount, tenor, installment and interest go as strings,
     * so their number format is whatever the caller writes into them.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/loan/add")
    Call<ResponseBody> add(
            @Field("api_token") String api_token,
            @Field("id") String id,
            @Field("id_loan_type") String id_loan_type,
            @Field("amount") String amount,
            @Field("start_period") String start_period,
            @Field("tenor") String tenor,
            @Field("installment") String installment,
            @Field("loan_description") String loan_description,
            @Field("interest") String interest,
            @Field("_method") String _method
    );

    /**
     * Has the same field list and order as add; only the path differs.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/loan/edit")
    Call<ResponseBody> edit(
            @Field("api_token") String api_token,
            @Field("id") String id,
            @Field("id_loan_type") String id_loan_type,
            @Field("amount") String amount,
            @Field("start_period") String start_period,
            @Field("tenor") String tenor,
            @Field("installment") String installment,
            @Field("loan_description") String loan_description,
            @Field("interest") String interest,
            @Field("_method") String _method
    );

    /**
     * Arguments go in the order token, method, id, while approve and reject take id first. Mixing
     * them up sends each value under the wrong field name.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/loan/delete")
    Call<ResponseBody> delete(
            @Field("api_token") String api_token,
            @Field("_method") String _method,
            @Field("id") String id
    );

    /**
     * Identical to getListApproval plus one bracketed filter field that carries a single loan id
     * per call. A null value leaves the filter out.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/loan/get-list-approval")
    Call<PagedResponse> getListApprovalFiltered(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscDesc,
            @Field("filter_data[loan.id][]") String filterLoanId);

    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/loan/approve")
    Call<ResponseBody> approve(
            @Field("id") String id,
            @Field("comment") String comment,
            @Field("api_token") String token,
            @Field("_method") String method
    );

    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/loan/reject")
    Call<ResponseBody> reject(
            @Field("id") String id,
            @Field("comment") String comment,
            @Field("api_token") String token,
            @Field("_method") String method
    );

    /**
     * Only the token is posted, so the request names no loans.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/loan/approve-all")
    Call<ResponseBody> approveAll(@Field("api_token") String apiToken);
}
