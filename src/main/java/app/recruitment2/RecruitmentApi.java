/*
 * Declares the Retrofit contract for reviewing and approving recruitment events. The listing calls
 * page through reviews or approvals using where, date and ordering filters. reject, approve and
 * approveAll send decisions, and updateReview uploads a scored review as multipart form data. The
 * interface holds no state, so callers pass the API token on every call and execute or enqueue
 * each returned Call only once.
 */
package app.recruitment2;

import java.util.Map;

import app.hr.model2.ApiResponse;

import app.recruitment.RecruitmentResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface RecruitmentApi {

    @FormUrlEncoded
    @POST("api/recruitment-event/get-list-review")
    Call<RecruitmentResponse> getListReview(
            @Field("api_token") String apiToken,
            @Field("_method") String method,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderDir,
            @Field("from") String from
    );


    /**
     * reject and approve take the same four fields in the same order, and only the path differs.
     * The same comment and id arguments therefore go to whichever decision endpoint is called.
     */
    @FormUrlEncoded
    @POST("api/recruitment-event/reject")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> reject(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );

    @Multipart
    @POST("api/recruitment-event/update-review")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<ResponseBody> updateReview(
            @Part("_method") RequestBody method,
            @Part("api_token") RequestBody apiToken,
            @Part("id") RequestBody id,
            @Part("id_recruitment_test_item") RequestBody itemId,
            @Part("id_recruitment_candidate") RequestBody candidateId,
            @Part("id_recruitment_event_interview") RequestBody eventInterviewId,
            @Part("id_recruitment_event") RequestBody eventId,
            @Part("recruitment_test_description") RequestBody testDescription,

            @PartMap Map<String, RequestBody> questionIdParts,
            @PartMap Map<String, RequestBody> testItemParts,
            @PartMap Map<String, RequestBody> eventInterviewParts,
            @PartMap Map<String, RequestBody> answerParts,
            @PartMap Map<String, RequestBody> scoreParts,
            @PartMap Map<String, RequestBody> questionScoreParts
    );



    @FormUrlEncoded
    @POST("api/recruitment-event/approve")
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> approve(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );

    /**
     * Takes no id or comment; the token is the only field in the body.
     */
    @FormUrlEncoded
    @Headers("X-Requested-with: XMLHttpRequest")
    @POST("api/recruitment-event/approve-all")
    Call<ResponseBody> approveAll(
            @Field("api_token") String token
    );

    @FormUrlEncoded
    @POST("api/recruitment-event/get-list-approval")
    Call<ApiResponse> getListApproval(
            @Field("api_token") String token,
            @Field("_method") String method,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAsc
    );

    /**
     * Uses the same endpoint and response type as getListApproval with one extra field, whose
     * bracketed name Retrofit form-encodes. Because the argument is a single String, it carries at
     * most one event id per request, and none when it is null.
     */
    @FormUrlEncoded
    @POST("api/recruitment-event/get-list-approval")
    Call<ApiResponse> getListApprovalByEvent(
            @Field("api_token") String token,
            @Field("_method") String method,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAsc,
            @Field("filter_data[recruitment_event.id][]") String filterEventId
    );






}
