/*
 * Declares the claim calls: paged and approval lists, approve, reject and delete actions, photo
 * and export downloads, a balance lookup, and multipart add and edit with attachments. Every call
 * carries api_token, as a form field, a query parameter or a part, so callers need the token
 * before using any of them. Null form and query values are dropped, and the list calls share the
 * page, where, date and order filter fields. Calls typed ResponseBody hand the raw body to the
 * caller, who must close it.
 */
package api.claim;

import java.util.List;
import java.util.Map;

import app.claim.ClaimBalanceResponse;
import app.claim.ClaimListResponse;
import hr.welrolor.ApiResponse;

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
import retrofit2.http.Streaming;
import retrofit2.http.Query;

public interface ClaimApi {
	/**
	 * Streaming keeps the image bytes out of memory until they are read. The caller must consume
	 * and close the body, and reading it still does network I/O.
	 */
	@GET("api/claim/download-photo")
	@Streaming
	Call<ResponseBody> downloadPhoto(@Query("api_token") String apiToken, 
    								@Query("id") String id);
	
	/**
	 * Sends only the token with no claim id, so which claims are approved is not chosen by this
	 * call's arguments.
	 */
	@FormUrlEncoded
	@Headers("X-Requested-with: XMLHttpRequest")
	@POST("api/claim/approve-all")
	Call<ResponseBody> approveAll(@Field("api_token") String apiToken);
	
	/**
	 * Deletes one claim by id, passing the method argument through as the _method field.
	 */
	@FormUrlEncoded
	@Headers("X-Requested-with: XMLHttpRequest")
	@POST("api/claim/delete")
	Call<ResponseBody> deleteClaim(@Field("_method") String method,
            					@Field("api_token") String apiToken,
            					@Field("id") String id);
	
	/**
	 * Unlike approveClaimById, this asks for JSON through the Accept header and also sends a
	 * comment. A null comment is omitted from the form.
	 */
	@FormUrlEncoded
	@Headers("Accept: application/json")
	@POST("api/claim/reject")
	Call<ResponseBody> rejectClaim(@Field("id") String id,
            						@Field("api_token") String apiToken,
            						@Field("comment") String comment,
            						@Field("_method") String method);
	
	
	/**
	 * Approves without a comment. It posts to the same endpoint as approveClaim, which adds a
	 * comment and the Accept: application/json header.
	 */
	@FormUrlEncoded
	@Headers("X-Requested-with: XMLHttpRequest")
	@POST("api/claim/approve")
	Call<ResponseBody> approveClaimById(@Field("id") String id,
                                      	@Field("api_token") String apiToken,
                                      	@Field("_method") String method);
	
	/**
	 * Same as downloadPhoto plus a filename query; a null filename drops that parameter from the
	 * URL.
	 */
	@GET("api/claim/download-receipt-photo")
	@Streaming
	Call<ResponseBody> downloadReceiptPhoto(@Query("api_token") String apiToken, 
    								@Query("id") String id,
    								@Query("filename") String filename);
	
	/**
	 * Paged claim list with the shared filter fields; unlike several calls here it adds no extra
	 * header.
	 */
	@FormUrlEncoded
	@POST("api/claim/get-list")
	Call<ClaimListResponse> getClaimList(@Field("api_token") String apiToken,
									@Field("_method") String method,
									@Field("page") String page,
									@Field("where_field") String whereField,
									@Field("where_value") String whereValue,
									@Field("where_date_field") String whereDateField,
									@Field("where_date_value") String whereDateValue,
									@Field("order_by") String orderBy,
									@Field("order_ascdesc") String orderAscDesc);
	
	/**
	 * Uses the same endpoint and fields as getClaimList plus filter_data[claim.id_employee]. With
	 * employeeId null, the body is identical to getClaimList's.
	 */
	@FormUrlEncoded
	@POST("api/claim/get-list")
	Call<ClaimListResponse> getEmployeeClaimList(@Field("api_token") String apiToken,
									@Field("_method") String method,
									@Field("page") String page,
									@Field("where_field") String whereField,
									@Field("where_value") String whereValue,
									@Field("where_date_field") String whereDateField,
									@Field("where_date_value") String whereDateValue,
									@Field("order_by") String orderBy,
									@Field("order_ascdesc") String orderAscDesc,
									@Field("filter_data[claim.id_employee]") String employeeId);
	
	/**
	 * Parts are written in parameter order, so the column map entries come before the token and the
	 * filters. The response is streamed.
	 */
	@Multipart
    @POST("api/claim/download")
    @Streaming
    Call<ResponseBody> downloadClaims(@PartMap Map<String, RequestBody> columns,
                                     @Part("api_token") RequestBody apiToken,
                                     @Part("where_field") RequestBody whereField,
                                     @Part("where_date_field") RequestBody whereDateField,
                                     @Part("where_value") RequestBody whereValue,
                                     @Part("where_date_value") RequestBody whereDateValue,
                                     @Part("order_by") RequestBody orderBy,
                                     @Part("order_ascdesc") RequestBody orderAscDesc);
    
    
    /**
     * Approval list, parsed into the general ApiResponse type rather than a claim-specific model.
     */
    @FormUrlEncoded
	@POST("api/claim/get-list-approval")
	Call<ApiResponse> getApprovalList(
    		@Field("api_token") String apiToken,
			@Field("_method") String method,
			@Field("page") String page,
			@Field("where_field") String whereField,
			@Field("where_value") String whereValue,
			@Field("where_date_field") String whereDateField,
			@Field("where_date_value") String whereDateValue,
			@Field("order_by") String orderBy,
			@Field("order_ascdesc") String orderAscDesc);
    
    
    /**
     * Same as getApprovalList plus one filter_data[claim.id][] field. The trailing [] is part of
     * the literal field name, and a single String sends exactly one value under it.
     */
    @FormUrlEncoded
	@POST("api/claim/get-list-approval")
	Call<ApiResponse> getFilteredApprovalList(
    		@Field("api_token") String apiToken,
			@Field("_method") String method,
			@Field("page") String page,
			@Field("where_field") String whereField,
			@Field("where_value") String whereValue,
			@Field("where_date_field") String whereDateField,
			@Field("where_date_value") String whereDateValue,
			@Field("order_by") String orderBy,
			@Field("order_ascdesc") String orderAscDesc,
			@Field("filter_data[claim.id][]") String claimId);
	
    /**
     * Balance lookup for one claim type id; a null type id is left out of the form.
     */
    @FormUrlEncoded
	@POST("api/claim/get-claim-balance")
	Call<ClaimBalanceResponse> getClaimBalance(@Field("_method") String method,
											@Field("api_token") String apiToken,
											@Field("id_claim_type") String claimTypeId);
	
	/**
	 * Approval with a comment, sent with an Accept: application/json header; fields go out in the
	 * order id, token, comment, _method.
	 */
	@FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/claim/approve")
    Call<ResponseBody> approveClaim(@Field("id") String id,
                                    @Field("api_token") String apiToken,
                                    @Field("comment") String comment,
                                    @Field("_method") String method);
    
	/**
	 * Parts go out in this order: six named text parts, each element of parts, then part, then
	 * id_family. The unnamed MultipartBody.Part values must carry their own names, since Retrofit
	 * rejects a name on those annotations. A null RequestBody, null part or null list is skipped,
	 * so optional attachments or family id can be passed as null.
	 */
	@Headers("X-Requested-With: XMLHttpRequest")
	@Multipart
	@POST("api/claim/add")
	Call<ResponseBody> addClaim(@Part("api_token") RequestBody apiToken,
	                             	@Part("id_claim_type") RequestBody claimTypeId,
	                             	@Part("claim_description") RequestBody claimDescription,
	                             	@Part("claim_date") RequestBody claimDate,
	                             	@Part("geo_location") RequestBody geoLocation,
	                             	@Part("claim_nominal") RequestBody claimNominal,
	                             	@Part List<MultipartBody.Part> parts,
	                             	@Part MultipartBody.Part part,
	                             	@Part("id_family") RequestBody familyId);
	
	/**
	 * Edit with a list of attachment parts. Apart from the leading _method and id parts, it takes
	 * the same parameters in the same order as addClaim.
	 */
	@Multipart
	@POST("api/claim/edit")
	Call<ResponseBody> editClaim(@Part("_method") RequestBody method,
                                 @Part("api_token") RequestBody apiToken,
                                 @Part("id") RequestBody id,
                                 @Part("id_claim_type") RequestBody claimTypeId,
                                 @Part("claim_description") RequestBody claimDescription,
                                 @Part("claim_date") RequestBody claimDate,
                                 @Part("geo_location") RequestBody geoLocation,
                                 @Part("claim_nominal") RequestBody claimNominal,
            					 @Part List<MultipartBody.Part> parts,
                                 @Part MultipartBody.Part part,
                                 @Part("id_family") RequestBody familyId);
	
	/**
	 * Overload that takes a single firstPart instead of a list. Java chooses between the overloads
	 * by argument type, so a bare null in that slot is ambiguous and needs a cast.
	 */
	@Multipart
	@POST("api/claim/edit")
	Call<ResponseBody> editClaim(@Part("_method") RequestBody method,
                                 @Part("api_token") RequestBody apiToken,
                                 @Part("id") RequestBody id,
                                 @Part("id_claim_type") RequestBody claimTypeId,
                                 @Part("claim_description") RequestBody claimDescription,
                                 @Part("claim_date") RequestBody claimDate,
                                 @Part("geo_location") RequestBody geoLocation,
                                 @Part("claim_nominal") RequestBody claimNominal,
            					 @Part MultipartBody.Part firstPart,
                                 @Part MultipartBody.Part part,
                                 @Part("id_family") RequestBody familyId);
}
