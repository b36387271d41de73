/*
 * Declares the social endpoints for listing, sharing, liking, reporting and deleting posts, for
 * comments, and for groups and their members. Post lists are GET calls whose token, page and group
 * id go in the query string, while most writes are form posts carrying _method and api_token as
 * fields. Two paths are declared twice with different return types: one returns the raw body and
 * the other parses it into a response class. The feed call comes in four variants, set by which of
 * page and id_group are sent.
 */
package app.social4;

import app.feed.PostsResponse;
import app.feed2.PostResponse;
import app.group2.GroupResponse;
import app.groups.ApiResponse;
import app.people.PeopleResponse;
import app.socialgroup.SocialGroupResponse;
import app.user.UserListResponse;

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
import retrofit2.http.Query;

public interface SocialApi {

    @GET("api/post/get-list")
    Call<PostResponse> getPostList(
            @Query("api_token") String apiToken
    );

    @GET("api/post/get-list")
    Call<PostResponse> getPostListByGroup(
            @Query("api_token") String apiToken,
            @Query("id_group") String id_group
    );

    @GET("api/post/get-list")
    Call<PostResponse> getPostPage(
            @Query("api_token") String apiToken,
            @Query("page") String page
    );

    @GET("api/post/get-list")
    Call<PostResponse> getPostListByGroupPage(
            @Query("api_token") String apiToken,
            @Query("page") String page,
            @Query("id_group") String id_group
    );

    /**
     * The first argument fills the _method form field.
     */
    @FormUrlEncoded
    @POST("api/post/share")
    Call<ResponseBody> sharePost(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id_post") String idPost
            );
    /**
     * Field order differs from the neighbouring calls: token, post id and message come first and
     * _method last. The Java parameter named comment fills the message field.
     */
    @FormUrlEncoded
    @POST("api/comment/add")
    Call<ResponseBody> addComment(
            @Field("api_token") String apiToken,
            @Field("id_post") String idPost,
            @Field("message") String comment,
            @Field("_method") String method
    );
    /**
     * The keys are sent in this order: _method, id_user, id, report_type, api_token. Callers must
     * pass arguments in that order.
     */
    @FormUrlEncoded
    @POST("api/post/report")
    Call<ResponseBody> reportPost(
            @Field("_method") String method,
            @Field("id_user") String userId,
            @Field("id") String postId,
            @Field("report_type") String reportType,
            @Field("api_token") String apiToken
    );

    /**
     * A GET with the page, where and sort values as query parameters, in the same order as
     * getGroupList.
     */
    @GET("api/group/get-list-user")
    Call<SocialGroupResponse> getGroupUserList(
            @Query("api_token") String apiToken,
            @Query("page") String page,
            @Query("where_field") String where_field,
            @Query("where_value") String where_value,
            @Query("order_by") String order_by,
            @Query("order_ascdesc") String order_ascdesc
    );

    @GET("api/group/get-list")
    Call<GroupResponse> getGroupList(
            @Query("api_token") String apiToken,
            @Query("page") String page,
            @Query("where_field") String where_field,
            @Query("where_value") String where_value,
            @Query("order_by") String order_by,
            @Query("order_ascdesc") String order_ascdesc
    );

    /**
     * As in most form calls here, the first parameter is bound to _method.
     */
    @FormUrlEncoded
    @POST("api/post/like")
    Call<ResponseBody> likePost(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id_post") String id_post
    );
    /**
     * Sends the same fields to the same path as addGroupMemberResult, but returns the raw body.
     */
    @FormUrlEncoded
    @POST("api/group-member/add")
    Call<ResponseBody> addGroupMember(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id_group") String id_group
    );

    @FormUrlEncoded
    @POST("api/group/delete")
    Call<ResponseBody> deleteGroup(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id
    );
    /**
     * Parses into app.group.GroupResponse, which is a different class from the GroupResponse
     * imported above.
     */
    @FormUrlEncoded
    @POST("api/group-member/add")
    Call<app.group.GroupResponse> addGroupMemberResult(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id_group") String id_group
    );

    /**
     * Parsed counterpart of deleteGroupMember. The id field takes the memberId argument.
     */
    @FormUrlEncoded
    @POST("api/group-member/delete")
    Call<ApiResponse> deleteGroupMemberResult(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String memberId
    );
    @FormUrlEncoded
    @POST("api/post/delete")
    Call<ResponseBody> deletePost(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("api/post/get-friend-like")
    Call<UserListResponse> getFriendLikes(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("api/comment/delete")
    Call<ResponseBody> deleteComment(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id
    );


    /**
     * Sends the same fields as likePost to the unlike path, so the path alone decides which way
     * the like goes.
     */
    @FormUrlEncoded
    @POST("api/post/unlike")
    Call<ResponseBody> unlikePost(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id_post") String id_post
    );

    @FormUrlEncoded
    @POST("api/group-member/delete")
    Call<ResponseBody> deleteGroupMember(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String memberId
    );
    /**
     * The group id goes under the bracketed filter_data key in second position, before the token.
     * Unlike getGroupUserList, this list is a form post and sends no page field.
     */
    @FormUrlEncoded
    @POST("api/group/get-list-member")
    Call<PeopleResponse> getGroupMemberList(
            @Field("_method") String method,
            @Field("filter_data[id_group][]") String id_group,
            @Field("api_token") String apiToken,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value,
            @Field("order_by") String order_by,
            @Field("order_ascdesc") String order_ascdesc
    );

    /**
     * Multipart group request with text parts and one file part. Retrofit skips a null part, so a
     * null file leaves the image out while the text parts are still sent.
     */
    @Multipart
    @POST("api/group/add")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<ResponseBody> addGroup(
            @Part("api_token") RequestBody apiToken,
            @Part("_method") RequestBody method,
            @Part("id") RequestBody id,
            @Part("group_name") RequestBody group_name,
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file
    );

    /**
     * Fetches one post by id. Here id comes first and _method last, the reverse of deletePost,
     * which takes _method first.
     */
    @FormUrlEncoded
    @POST("api/post/get")
    Call<PostsResponse> getPost(
            @Field("id") String id,
            @Field("api_token") String apiToken,
            @Field("_method") String method
    );
}
