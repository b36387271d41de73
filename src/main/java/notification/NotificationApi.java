/*
 * Declares the Retrofit endpoints for notifications: listing all or only unread ones, paging a
 * filtered list, marking one or all as read, and deleting one. Each method sends api_token, and
 * the form posts also send a _method override field.
 */
package notification;

import app.notification2.NotificationResponse;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NotificationApi {
    @GET("api/notification/get-list")
    Call<NotificationResponse> getNotificationList(
            @Query("api_token") String apiToken
    );

    @FormUrlEncoded
    @POST("api/notification/read-all")
    Call<ResponseBody> readAllNotifications(
            @Field("_method") String method,
            @Field("api_token") String apiToken
    );

    /**
     * Unlike the other writes here, delete parses its reply into NotificationResponse instead of
     * returning a raw body.
     */
    @FormUrlEncoded
    @POST("api/notification/delete")
    Call<NotificationResponse> deleteNotification(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id
    );

    /**
     * is_read is sent verbatim as the string the caller passes; no conversion happens here.
     */
    @FormUrlEncoded
    @POST("api/notification/edit")
    Call<ResponseBody> editNotification(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("is_read") String isRead
    );

    /**
     * POST form of the same path that getNotificationList reads by GET, adding page, one where
     * field/value pair and sorting. It has no date filter fields.
     */
    @FormUrlEncoded
    @POST("api/notification/get-list")
    Call<NotificationResponse> getNotificationListFiltered(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscDesc
    );

    @GET("api/notification/get-list-unread")
    Call<NotificationResponse> getUnreadNotificationList(
            @Query("api_token") String apiToken
    );

}
