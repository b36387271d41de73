/*
 * Declares the Retrofit endpoints for health assessments: listing assessments, their results,
 * their questions and history, and submitting answers. Each method only builds a Call, and nothing
 * is sent until the caller executes or enqueues it. A Call runs once. The token travels as a query
 * parameter on the GETs, as a form field on the history POST and as a multipart part on the
 * submit.
 */
package app.health2;

import java.util.Map;

import app.healthassessment.HealthAssessmentResponse;
import app.assessment4.AssessmentResponse;
import app.assessmentsubmit.AssessmentSubmitResponse;

import okhttp3.RequestBody;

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

public interface HealthService {

    @GET("api/health-assessment-employee/get-list")
    Call<HealthAssessmentResponse> getHealthEmployeeList(
            @Query("api_token") String apiToken
    );

    /**
     * Returns the imported app.assessment4 AssessmentResponse. The history list below names
     * app.assessment3's class in full to keep the two same-named types apart.
     */
    @GET("api/health-assessment-employee/get-list-result")
    Call<AssessmentResponse> getHealthResultList(
            @Query("api_token") String apiToken,
            @Query("id") String id
    );

    @FormUrlEncoded
    @POST("api/health-assessment-history/get-list")
    Call<app.assessment3.AssessmentResponse> getHealthHistoryList(
            @Field("api_token") String apiToken,
            @Field("_method") String _method,
            @Field("page") String page,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value,
            @Field("where_date_field") String where_date_field,
            @Field("where_date_value") String where_date_value,
            @Field("order_by") String order_by,
            @Field("order_ascdesc") String order_ascdesc
    );

    /**
     * Each of the two part maps adds one part per entry, named by the entry's key. A key repeated
     * across both maps yields two parts and is not merged, and Retrofit rejects a null map.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("api/health-assessment-employee/add")
    Call<AssessmentSubmitResponse> addHealthEmployee(
            @Part("_method") RequestBody _method,
            @Part("api_token") RequestBody apiToken,
            @Part("id") RequestBody id,
            @PartMap Map<String, RequestBody> map,
            @PartMap Map<String, RequestBody> map2
    );

    @GET("api/health-assessment-employee/get-list-question")
    Call<app.healthassessment2.HealthAssessmentResponse> getHealthQuestionList(
            @Query("api_token") String apiToken,
            @Query("id") String id
    );
}
