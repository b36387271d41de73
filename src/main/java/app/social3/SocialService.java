/*
 * Declares the Retrofit endpoints for social features: a user's profile and social summary, user
 * and people lists, friend and follower lists, and adding or removing friends and followings. The
 * GETs pass the token as a query parameter. The POSTs send a form whose first field is the
 * caller's _method value. Add and delete calls return the raw ResponseBody for the caller to read.
 */
package app.social3;

import app.follower.FollowerResponse;
import app.social2.FriendResponse;
import app.user2.UserProfileResponse;
import data.user.UserListResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SocialService {

    @GET("api/user/get-social-info")
    Call<FollowerResponse> getSocialInfo(
            @Query("api_token") String api_token
    );

    @GET("api/user/get")
    Call<UserProfileResponse> getUser(
            @Query("api_token") String api_token,
            @Query("id") String id
    );

    /**
     * The bracketed key filter_data[id_user] is a single literal form name, percent-encoded on the
     * wire like any other key. The follower and following lists use the same key.
     */
    @FormUrlEncoded
    @POST("api/friend/get-list")
    Call<FriendResponse> getFriendList(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("filter_data[id_user]") String idUser
    );

    @FormUrlEncoded
    @POST("api/user/get-list")
    Call<data.user.UserListResponse> getUserList(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("page") String page,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value,
            @Field("order_by") String order_by,
            @Field("order_ascdesc") String order_ascdesc
    );


    /**
     * Adding a following sends the target as id_user, while deleteFollowing takes id. Likewise
     * addFriend uses id_friend and deleteFriend uses id, so the two halves of each pair take
     * different field names.
     */
    @FormUrlEncoded
    @POST("api/follower/add-following")
    Call<ResponseBody> addFollowing(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id_user") String idUser
    );

    /**
     * Returns app.friend.FriendResponse, which is a different class from the app.social2
     * FriendResponse that getFriendList returns.
     */
    @FormUrlEncoded
    @POST("api/user/get-list-people")
    Call<app.friend.FriendResponse> getPeopleList(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("page") String page,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value,
            @Field("order_by") String order_by,
            @Field("order_ascdesc") String order_ascdesc
    );

    @FormUrlEncoded
    @POST("api/friend/delete")
    Call<ResponseBody> deleteFriend(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("api/follower/delete-following")
    Call<ResponseBody> deleteFollowing(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );

    /**
     * Following and follower lists return app.social.FollowerResponse, not the app.follower
     * type that getSocialInfo returns, even though both share a simple name.
     */
    @FormUrlEncoded
    @POST("api/follower/get-list-following")
    Call<app.social.FollowerResponse> getFollowingList(
            @Field("_method") String _method,
            @Field("api_token") String apiToken,
            @Field("filter_data[id_user]") String idUser
    );

    @FormUrlEncoded
    @POST("api/friend/add")
    Call<ResponseBody> addFriend(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id_friend") String idFriend
    );

    /**
     * Has the same request shape as getFollowingList and returns the same app.social type; only
     * the path differs.
     */
    @FormUrlEncoded
    @POST("api/follower/get-list")
    Call<app.social.FollowerResponse> getFollowerList(
            @Field("_method") String _method,
            @Field("api_token") String apiToken,
            @Field("filter_data[id_user]") String idUser
    );
}
