/*
 * Declares the Retrofit endpoints for a mail client with inbox, sent, draft and trash folders:
 * paged lists, star and unstar, read marking, delete and restore, forwarding, composing with
 * attachments, and downloads. Nearly every call carries the caller's _method value and api_token.
 * Simple actions post just those plus an id as a form and return the raw ResponseBody, leaving the
 * caller to interpret it. The three compose endpoints share one multipart shape, and the list
 * endpoints share one set of paging, filter and sort fields.
 */
package app.mail2;

import java.util.List;
import java.util.Map;

import app.mail.MailResponse;
import app.inbox.InboxResponse;
import app.messages.MessageResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface MailService {

    @Streaming
    @GET("api/sent/download/{id}")
    Call<ResponseBody> downloadSent(
            @Path("id") String id,
            @Query("api_token") String api_token
    );

    @FormUrlEncoded
    @POST("api/sent/star")
    Call<ResponseBody> starSent(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );

    /**
     * Form fields are sent in parameter order. A null page, filter or sort value is left out of
     * the form rather than sent empty, so passing null drops that field from the request.
     */
    @FormUrlEncoded
    @POST("api/sent/get-list")
    Call<MailResponse> getSentList(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("page") String page,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value,
            @Field("order_by") String order_by,
            @Field("order_ascdesc") String order_ascdesc
    );

    /**
     * Forwarding has no attachment list, so every field beyond the three fixed parts must come
     * through the map. Each map entry becomes a part named by its key.
     */
    @Multipart
    @POST("api/sent/forward")
    Call<ResponseBody> forwardSent(
            @Part("_method") RequestBody method,
            @Part("api_token") RequestBody tokenValue,
            @Part("id") RequestBody idValue,
            @PartMap Map<String, RequestBody> map
    );

    /**
     * The unnamed attachment list adds each MultipartBody.Part as it is, so every part must carry
     * its own form-data name and file name. An empty list adds no parts. The two attachment_remove
     * parts go out in the same request as the new files.
     */
    @Multipart
    @POST("api/sent/add")
    Call<ResponseBody> addSent(
        @Part("_method") RequestBody method,
        @Part("api_token") RequestBody tokenValue,
        @Part("id") RequestBody idValue,
        @Part("subject") RequestBody subjectValue,
        @Part("message") RequestBody messageValue,
        @Part("attachment_remove") RequestBody attachmentRemove,
        @Part("attachment_remove_draft") RequestBody attachmentRemoveDraft,
        @PartMap Map<String, RequestBody> map,
        @Part List<MultipartBody.Part> attachment
    );

    @Streaming
    @GET("api/inbox/download/{id}")
    Call<ResponseBody> downloadInbox(
            @Path("id") String id,
            @Query("api_token") String api_token
    );

    @FormUrlEncoded
    @POST("api/sent/delete")
    Call<ResponseBody> deleteSent(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );

    /**
     * Returns app.mail.model.MailResponse, not the app.mail.MailResponse imported for the sent
     * list, even though both take the same request fields.
     */
    @FormUrlEncoded
    @POST("api/trash/get-list")
    Call<app.mail.model.MailResponse> getTrashList(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("page") String page,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value,
            @Field("order_by") String order_by,
            @Field("order_ascdesc") String order_ascdesc
    );

    @Multipart
    @POST("api/inbox/forward")
    Call<ResponseBody> forwardInbox(
            @Part("_method") RequestBody method,
            @Part("api_token") RequestBody tokenValue,
            @Part("id") RequestBody idValue,
            @PartMap Map<String, RequestBody> map
    );

    /**
     * Takes the same parts in the same order as addSent and addDraft, so one set of request bodies
     * fits all three; only the path differs.
     */
    @Multipart
    @POST("api/draft/edit")
    Call<ResponseBody> editDraft(
        @Part("_method") RequestBody method,
        @Part("api_token") RequestBody tokenValue,
        @Part("id") RequestBody idValue,
        @Part("subject") RequestBody subjectValue,
        @Part("message") RequestBody messageValue,
        @Part("attachment_remove") RequestBody attachmentRemove,
        @Part("attachment_remove_draft") RequestBody attachmentRemoveDraft,
        @PartMap Map<String, RequestBody> map,
        @Part List<MultipartBody.Part> attachment
    );

    @FormUrlEncoded
    @POST("api/draft/unstar")
    Call<ResponseBody> unstarDraft(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );

    /**
     * Unlike the sent and trash lists, the inbox and draft lists return their own response types,
     * InboxResponse and MessageResponse.
     */
    @FormUrlEncoded
    @POST("api/inbox/get-list")
    Call<InboxResponse> getInboxList(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("page") String page,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value,
            @Field("order_by") String order_by,
            @Field("order_ascdesc") String order_ascdesc
    );

    @Multipart
    @POST("api/draft/add")
    Call<ResponseBody> addDraft(
            @Part("_method") RequestBody method,
            @Part("api_token") RequestBody tokenValue,
            @Part("id") RequestBody idValue,
            @Part("subject") RequestBody subjectValue,
            @Part("message") RequestBody messageValue,
            @Part("attachment_remove") RequestBody attachmentRemove,
            @Part("attachment_remove_draft") RequestBody attachmentRemoveDraft,
            @PartMap Map<String, RequestBody> map,
            @Part List<MultipartBody.Part> attachment
    );

    @FormUrlEncoded
    @POST("api/draft/delete")
    Call<ResponseBody> deleteDraft(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("api/draft/get-list")
    Call<MessageResponse> getDraftList(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("page") String page,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value,
            @Field("order_by") String order_by,
            @Field("order_ascdesc") String order_ascdesc
    );

    @FormUrlEncoded
    @POST("api/trash/delete")
    Call<ResponseBody> deleteTrash(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("api/inbox/unstar")
    Call<ResponseBody> unstarInbox(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("api/draft/star")
    Call<ResponseBody> starDraft(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );

    /**
     * Marking a message read uses the same three-field form as starring and deleting, and its
     * result comes back as a raw body.
     */
    @FormUrlEncoded
    @POST("api/inbox/is-read")
    Call<ResponseBody> markInboxRead(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );

    /**
     * Restores a trashed item by id, using the same _method, token and id form as the delete
     * endpoints.
     */
    @FormUrlEncoded
    @POST("api/trash/undo")
    Call<ResponseBody> undoTrash(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("api/inbox/delete")
    Call<ResponseBody> deleteInbox(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("api/inbox/star")
    Call<ResponseBody> starInbox(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("api/sent/unstar")
    Call<ResponseBody> unstarSent(
            @Field("_method") String _method,
            @Field("api_token") String api_token,
            @Field("id") String id
    );
}
