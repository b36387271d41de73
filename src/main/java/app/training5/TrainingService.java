/*
 * Declares the training module's HTTP requests for Retrofit: learning and course paths, course
 * sessions, discussions, training lists and registration, participant approval, positions,
 * training reports, evaluations, reviews and file downloads. Every method except the two streamed
 * GET downloads is a POST that carries api_token and an X-Requested-With header, and all of those
 * except approveAllTraining also send _method. The downloads put the token in the query string.
 * Two pairs of methods share a path and differ only in one extra filter_data field. Each method
 * only builds a Call, which sends nothing until executed or enqueued and runs once unless cloned.
 */
package app.training5;

import java.util.Map;

import app.training.TrainingResponse;
import app.training.model.ApiResponse;
import app.positions.PositionResponse;
import app.training2.TrainingDataResponse;
import app.discussion.DiscussionResponse;
import app.training.review.ReviewResponse;
import app.coursepath.CoursePathResponse;
import app.course.CourseSessionResponse;
import app.coursepath.LearningPathResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface TrainingService {
    /**
     * Sends only _method and the token, with no paging or filter fields.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/learning-path/get-list")
    Call<LearningPathResponse> getLearningPathList(@Field("_method") String method,
                                                   @Field("api_token") String token);

    /**
     * The learning-path id is sent under the literal key filter_data[id_learning_path]. A null id
     * drops the key entirely, so the request carries no filter at all rather than an empty one.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/course-path/get-list")
    Call<CoursePathResponse> getCoursePathList(@Field("_method") String method,
                                               @Field("api_token") String token,
                                               @Field("filter_data[id_learning_path]") String id_learning_path);

    /**
     * Same pattern one level down: the course-path id goes under filter_data[id_course_path].
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/course-session-path/get-list")
    Call<CourseSessionResponse> getCourseSessionPathList(@Field("_method") String method,
                                                         @Field("api_token") String token,
                                                         @Field("filter_data[id_course_path]") String id_course_path);

    /**
     * Unlike the two path lists above, the session id here is a plain id_course_session_path
     * field, not a filter_data key.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/discussion/get-list")
    Call<DiscussionResponse> getDiscussionList(@Field("_method") String method,
                                               @Field("api_token") String token,
                                               @Field("id_course_session_path") String id_course_session_path);

    /**
     * Here the token comes first and _method second, the reverse of the list call, because form
     * fields are written in parameter order. The raw ResponseBody must be closed by the caller.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/discussion/add")
    Call<ResponseBody> addDiscussion(@Field("api_token") String token,
                                     @Field("_method") String method,
                                     @Field("id_course_session_path") String id_course_session_path,
                                     @Field("discuss_description") String discuss_desc);

    /**
     * The request carries only the discussion id under id and no session id.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/discussion/delete")
    Call<ResponseBody> deleteDiscussion(@Field("_method") String method,
                                        @Field("api_token") String token,
                                        @Field("id") String id_discuss);

    /**
     * Adds a where_date_field and where_date_value pair to the usual paging, where and sort
     * fields. Any of the nine arguments may be null, and Retrofit then leaves that key out of the
     * body.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/training/get-list")
    Call<ApiResponse> getTrainingList(@Field("_method") String method,
                                      @Field("api_token") String token,
                                      @Field("page") String page,
                                      @Field("where_field") String where_field,
                                      @Field("where_value") String where_value,
                                      @Field("where_date_field") String where_date_field,
                                      @Field("where_date_value") String where_date_value,
                                      @Field("order_by") String order_by,
                                      @Field("order_ascdesc") String order_ascdesc );

    /**
     * Written as app.hr6.TrainingResponse because the simple name TrainingResponse already refers
     * to the imported app.training class. Swapping the two would make the converter parse into the
     * wrong model.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/training-participant/get-list-approval")
    Call<app.hr6.TrainingResponse> getApprovalList(@Field("_method") String method,
                                               @Field("api_token") String token,
                                               @Field("page") String page,
                                               @Field("where_field") String where_field,
                                               @Field("where_value") String where_value,
                                               @Field("order_by") String order_by,
                                               @Field("order_ascdesc") String order_ascdesc );

    @FormUrlEncoded
    @Headers({"X-Requested-with: XMLHttpRequest"})
    @POST("api/training-participant/approve-all")
    Call<ResponseBody> approveAllTraining(@Field("api_token") String token);

    /**
     * Same path and fields as getApprovalList plus the literal key
     * filter_data[training_participant.id][]. The dot and brackets belong to the name, and only
     * one participant id fits in the single String.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/training-participant/get-list-approval")
    Call<app.hr6.TrainingResponse> getApprovalListByParticipant(@Field("_method") String method,
                                                            @Field("api_token") String token,
                                                            @Field("page") String page,
                                                            @Field("where_field") String where_field,
                                                            @Field("where_value") String where_value,
                                                            @Field("order_by") String order_by,
                                                            @Field("order_ascdesc") String order_ascdesc,
                                                            @Field("filter_data[training_participant.id][]") String id_participant );
    /**
     * Sends is_paging where the other lists send page, and has no sort fields.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/position/get-list")
    Call<PositionResponse> getPositionList(@Field("_method") String method,
                                                          @Field("api_token") String token,
                                                          @Field("is_paging") String paging,
                                                          @Field("where_field") String where_field,
                                                          @Field("where_value") String where_value);


    /**
     * Parses into app.employee2.EmployeeResponse, named in full since no EmployeeResponse is
     * imported here. The path segment training-raport is the literal URL and must stay as written.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/training/get-list-training-raport")
    Call<app.employee2.EmployeeResponse> getTrainingReportList(@Field("_method") String method,
                                                 @Field("api_token") String token,
                                                 @Field("page") String page,
                                                 @Field("where_field") String where_field,
                                                 @Field("where_value") String where_value,
                                                 @Field("where_date_field") String where_date_field,
                                                 @Field("where_date_value") String where_date_value,
                                                 @Field("order_by") String order_by,
                                                 @Field("order_ascdesc") String order_ascdesc );
    /**
     * Identical to getTrainingReportList except for filter_data[employee.id_position][], which
     * carries a single position id.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/training/get-list-training-raport")
    Call<app.employee2.EmployeeResponse> getTrainingReportListByPosition(@Field("_method") String method,
                                                 @Field("api_token") String token,
                                                 @Field("page") String page,
                                                 @Field("where_field") String where_field,
                                                 @Field("where_value") String where_value,
                                                 @Field("where_date_field") String where_date_field,
                                                 @Field("where_date_value") String where_date_value,
                                                 @Field("order_by") String order_by,
                                                 @Field("order_ascdesc") String order_ascdesc,
                                                 @Field("filter_data[employee.id_position][]") String id_position);


    /**
     * The simple name TrainingResponse resolves to the imported app.training class, not the hr6 or
     * training4 classes used elsewhere in this interface.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/training-evaluation/get-list")
    Call<TrainingResponse> getEvaluationList(@Field("_method") String method,
                                             @Field("api_token") String token,
                                             @Field("page") String page,
                                             @Field("where_field") String where_field,
                                             @Field("where_value") String where_value,
                                             @Field("where_date_field") String where_date_field,
                                             @Field("where_date_value") String where_date_value,
                                             @Field("order_by") String order_by,
                                             @Field("order_ascdesc") String order_ascdesc);

    /**
     * The training id goes under the generic key id, while the module and participant ids keep
     * their own names. Any null one is omitted from the body rather than sent empty.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/training-evaluation/get-list-question")
    Call<TrainingDataResponse> getEvaluationQuestionList(@Field("_method") String method,
                                                         @Field("api_token") String token,
                                                         @Field("id") String id_training,
                                                         @Field("id_training_module") String id_training_module,
                                                         @Field("id_training_participant") String id_training_participant);

    /**
     * Same nine-field layout as getTrainingList, posted to the review path and parsed into
     * ReviewResponse.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/training-review/get-list")
    Call<ReviewResponse> getReviewList(@Field("_method") String method,
                                             @Field("api_token") String token,
                                             @Field("page") String page,
                                             @Field("where_field") String where_field,
                                             @Field("where_value") String where_value,
                                             @Field("where_date_field") String where_date_field,
                                             @Field("where_date_value") String where_date_value,
                                             @Field("order_by") String order_by,
                                             @Field("order_ascdesc") String order_ascdesc);

    /**
     * Parses into app.training4.TrainingResponse, a third class with that simple name. The review
     * id goes under id and the type argument under template_question_type_code.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/training-review/get-list-question")
    Call<app.training4.TrainingResponse> getReviewQuestionList(@Field("_method") String method,
                                                               @Field("api_token") String token,
                                                               @Field("id") String id_review,
                                                               @Field("template_question_type_code") String type,
                                                               @Field("id_training_reviewer") String id_training_reviewer);

    /**
     * Sends only the token, _method and the training id under id. The reply is a raw ResponseBody
     * that the caller must close.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @POST("api/training/register")
    Call<ResponseBody> registerTraining(@Field("api_token") String token,
                                        @Field("_method") String method,
                                        @Field("id") String id_training);

    /**
     * Approve and reject send the same five fields in the same order and differ only in path. A
     * null comment is omitted from the body instead of being sent empty.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-with: XMLHttpRequest"})
    @POST("api/training-participant/approve")
    Call<ResponseBody> approveTrainingParticipant(
            @Field("id") String id_training_participant,
            @Field("id_training") String id_training,
            @Field("comment") String comment,
            @Field("api_token") String token,
            @Field("_method") String method
    );

    @FormUrlEncoded
    @Headers({"X-Requested-with: XMLHttpRequest"})
    @POST("api/training-participant/reject")
    Call<ResponseBody> rejectTrainingParticipant(
            @Field("id") String id_training_participant,
            @Field("id_training") String id_training,
            @Field("comment") String comment,
            @Field("api_token") String token,
            @Field("_method") String method
    );

    /**
     * Only the map keys become part names, so the three map parameter names never reach the wire.
     * Parts are written in parameter order and then in each map's iteration order, and a key
     * present in two maps yields two parts with that name. A null map makes Retrofit throw when
     * the request is built, so pass an empty map instead.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @Multipart
    @POST("api/training-evaluation/update-evaluation")
    Call<ResponseBody> updateEvaluation(
            @Part("_method") RequestBody method,
            @Part ("api_token") RequestBody token,
            @Part ("id") RequestBody id_evaluation,
            @Part ("id_training") RequestBody id_training,
            @Part ("id_training_module") RequestBody id_training_module,
            @Part ("id_training_participant") RequestBody id_training_participant,
            @PartMap Map<String, RequestBody> tr_evaluation_question_id,
            @PartMap Map<String, RequestBody> tr_evaluation_answer_id,
            @PartMap Map<String, RequestBody> evaluation_answer_description
    );

    /**
     * Follows updateEvaluation's layout with review ids and one extra review_description text
     * part. The same PartMap rules apply, including the exception on a null map, key or value.
     */
    @Headers({"X-Requested-With: XMLHttpRequest"})
    @Multipart
    @POST("api/training-review/update-review")
    Call<ResponseBody> updateReview(
            @Part("_method") RequestBody method,
            @Part ("api_token") RequestBody token,
            @Part ("id") RequestBody id_review,
            @Part ("id_training") RequestBody id_training,
            @Part ("id_training_review") RequestBody id_training_review,
            @Part ("id_training_participant") RequestBody id_training_participant,
            @Part ("review_description") RequestBody review_description,
            @PartMap Map<String, RequestBody> tr_review_question_id,
            @PartMap Map<String, RequestBody> tr_review_answer_id,
            @PartMap Map<String, RequestBody> review_answer_description
    );

    /**
     * Streamed, so the file is not buffered into memory. The caller owns the ResponseBody and must
     * close it, and because reading it blocks, on Android it belongs off the main thread. Unlike
     * the POSTs here, it sends no X-Requested-With header.
     */
    @Streaming
    @GET("api/training/download-file/{id}")
    Call<ResponseBody> downloadTrainingFile(@Path("id") String id, @Query("api_token") String token);

    /**
     * The request carries nothing but the token in its query string, so there is no id to pick a
     * document by, and the token is visible in the request URL.
     */
    @Streaming
    @GET("api/training/download-pdf")
    Call<ResponseBody> downloadTrainingPdf(@Query("api_token") String token);
}
