/*
 * Declares the Retrofit calls for assessments: one multipart update of a review and two
 * form-encoded paged list queries. Invoking a method only returns a Call, and nothing is sent
 * until the caller executes or enqueues it. Both list queries share one filter contract, all as
 * strings: page, a where field and value, a date field and value, and an order column with its
 * direction. A null argument is left out of the form body.
 */
package api.assessment;

import java.util.Map;

import app.assessment.AssessmentResponse;
import app.assessment2.AssessmentPageResponse;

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

public interface AssessmentApi {
	
	/**
	 * Parts go out in parameter order: the four named text parts, then every entry of the three
	 * maps in turn. A key repeated across maps yields duplicate parts. A null map or a null map
	 * value makes Retrofit throw when it builds the request.
	 */
	@Headers("X-Requested-With: XMLHttpRequest")
	@Multipart
	@POST("api/assessment/update-review")
	Call<ResponseBody> updateReview(@Part("_method") RequestBody method,
	                             	@Part("api_token") RequestBody apiToken,
	                             	@Part("id") RequestBody id,
	                             	@Part("assessment_description") RequestBody assessmentDescription,
	                             	@PartMap Map<String, RequestBody> partMap,
	                             	@PartMap Map<String, RequestBody> secondPartMap,
	                             	@PartMap Map<String, RequestBody> thirdPartMap);
	
	/**
	 * Paged list parsed into AssessmentResponse. For example, page "2" with where_field and
	 * where_value null sends only the other seven fields.
	 */
	@FormUrlEncoded
	@Headers("X-Requested-with: XMLHttpRequest")
	@POST("api/assessment/get-list")
	Call<AssessmentResponse> getAssessmentList(	@Field("_method") String method,
												@Field("api_token") String apiToken,
												@Field("page") String page,
												@Field("where_field") String whereField,
												@Field("where_value") String whereValue,
												@Field("where_date_field") String whereDateField,
												@Field("where_date_value") String whereDateValue,
												@Field("order_by") String orderBy,
												@Field("order_ascdesc") String orderAscDesc);
	

	/**
	 * Takes the same nine form fields as getAssessmentList but posts to the review endpoint and
	 * parses into AssessmentPageResponse.
	 */
	@FormUrlEncoded
	@Headers("X-Requested-with: XMLHttpRequest")
	@POST("api/assessment/get-list-review")
	Call<AssessmentPageResponse> getReviewList(	@Field("_method") String method,
												@Field("api_token") String apiToken,
												@Field("page") String page,
												@Field("where_field") String whereField,
												@Field("where_value") String whereValue,
												@Field("where_date_field") String whereDateField,
												@Field("where_date_value") String whereDateValue,
												@Field("order_by") String orderBy,
												@Field("order_ascdesc") String orderAscDesc);
	
}
