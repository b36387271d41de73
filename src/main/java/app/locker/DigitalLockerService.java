/*
 * Declares the digital locker's HTTP requests for Retrofit: paged folder and file lists, creating
 * and renaming folders, uploading and replacing files, starring, trashing, restoring, deleting and
 * sharing folders and files, and downloads. Every method carries the api_token. All but the two
 * streamed GET downloads also send a _method field in a form or multipart body, while the
 * downloads put the token in the query string. Four list methods post to the same get-list path
 * and differ only in one filter_data field. Calling a method only builds a Call, and nothing is
 * sent until it is executed or enqueued.
 */
package app.locker;

import java.util.List;
import java.util.Map;

import app.files.FolderResponse;

import okhttp3.MultipartBody;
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

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL's own path
 * rather than the host root.
 */
public interface DigitalLockerService {
    /**
     * Sends only the paging, single where-filter and sort fields. Retrofit leaves a null argument
     * out of the form body rather than sending it empty, so null whereField and whereValue mean
     * the server never sees those keys. The body is parsed into FolderResponse by whatever
     * converter the Retrofit instance was built with.
     */
    @FormUrlEncoded
    @POST("api/digital-locker/get-list")
    Call<FolderResponse> getLockerList(@Field("_method") String method,
                                       @Field("api_token") String token,
                                       @Field("page") String page,
                                       @Field("where_field") String whereField,
                                       @Field("where_value") String whereValue,
                                       @Field("order_by") String orderBy,
                                       @Field("order_ascdesc") String order);

    /**
     * Takes the same seven fields as getLockerList but posts to get-list-share instead of
     * get-list.
     */
    @FormUrlEncoded
    @POST("api/digital-locker/get-list-share")
    Call<FolderResponse> getShareList(@Field("_method") String method,
                                      @Field("api_token") String token,
                                      @Field("page") String page,
                                      @Field("where_field") String whereField,
                                      @Field("where_value") String whereValue,
                                      @Field("order_by") String orderBy,
                                      @Field("order_ascdesc") String order);

    /**
     * Posts to the same get-list path as getLockerList and adds only filter_data[is_trash], whose
     * name is sent literally, brackets included. The trashed, starred and by-folder variants
     * differ only in this last field, so no method here combines two filters.
     */
    @FormUrlEncoded
    @POST("api/digital-locker/get-list")
    Call<FolderResponse> getTrashedLockerList(@Field("_method") String method,
                                              @Field("api_token") String token,
                                              @Field("page") String page,
                                              @Field("where_field") String whereField,
                                              @Field("where_value") String whereValue,
                                              @Field("order_by") String orderBy,
                                              @Field("order_ascdesc") String order,
                                              @Field("filter_data[is_trash]") String isTrash);
    /**
     * Passing null for isStar drops the filter field, which leaves a request identical to
     * getLockerList's.
     */
    @FormUrlEncoded
    @POST("api/digital-locker/get-list")
    Call<FolderResponse> getStarredLockerList(@Field("_method") String method,
                                              @Field("api_token") String token,
                                              @Field("page") String page,
                                              @Field("where_field") String whereField,
                                              @Field("where_value") String whereValue,
                                              @Field("order_by") String orderBy,
                                              @Field("order_ascdesc") String order,
                                              @Field("filter_data[is_star]") String isStar);

    /**
     * The [] suffix is part of the field name, but the parameter is a single String, so at most
     * one folder id goes out per request.
     */
    @FormUrlEncoded
    @POST("api/digital-locker/get-list")
    Call<FolderResponse> getLockerListByFolder(@Field("_method") String method,
                                              @Field("api_token") String token,
                                              @Field("page") String page,
                                              @Field("where_field") String whereField,
                                              @Field("where_value") String whereValue,
                                              @Field("order_by") String orderBy,
                                              @Field("order_ascdesc") String order,
                                              @Field("filter_data[id_folder][]") String filterFolder);

    /**
     * The only folder call that sets X-Requested-with; HTTP header names are case-insensitive, so
     * this is the same header other services spell X-Requested-With. The raw ResponseBody is
     * returned unconverted and the caller must close it.
     */
    @FormUrlEncoded
    @Headers("X-Requested-with: XMLHttpRequest")
    @POST("api/folder/add")
    Call<ResponseBody> addFolder(@Field("api_token") String token,
                                 @Field("_method") String method,
                                 @Field("id_parent") String idParent,
                                 @Field("folder_name") String folderName);

    @Multipart
    @POST("api/file/add")
    Call<ResponseBody> addFile(
            @Part("api_token") RequestBody token,
            @Part("_method") RequestBody method,
            @Part("id_folder") RequestBody idFolder,
            @Part List<MultipartBody.Part> files
    );

    /**
     * The folder star, undo-star, trash, undo-trash and delete calls all send the same three
     * fields in the same order and differ only in their path. The folder id travels under the key
     * id, not id_folder.
     */
    @FormUrlEncoded
    @POST("api/folder/star")
    Call<ResponseBody> starFolder(@Field("_method") String method,
                                  @Field("api_token") String token,
                                  @Field("id") String idFolder);


    @FormUrlEncoded
    @POST("api/folder/undo-star")
    Call<ResponseBody> undoStarFolder(@Field("_method") String method,
                                      @Field("api_token") String token,
                                      @Field("id") String idFolder);
    /**
     * Field order differs from addFolder, with _method last, and the folder is named by id while
     * the new name goes in folder_name.
     */
    @FormUrlEncoded
    @POST("api/folder/edit")
    Call<ResponseBody> editFolder(@Field("api_token") String token,
                                  @Field("id") String idFolder,
                                  @Field("folder_name") String folderName,
                                  @Field("_method") String method);
    @FormUrlEncoded
    @POST("api/folder/trash")
    Call<ResponseBody> trashFolder(@Field("_method") String method,
                                  @Field("api_token") String token,
                                  @Field("id") String idFolder);
    @FormUrlEncoded
    @POST("api/folder/undo-trash")
    Call<ResponseBody> undoTrashFolder(@Field("_method") String method,
                                  @Field("api_token") String token,
                                  @Field("id") String idFolder);

    @FormUrlEncoded
    @POST("api/folder/delete")
    Call<ResponseBody> deleteFolder(@Field("_method") String method,
                                  @Field("api_token") String token,
                                  @Field("id") String idFolder);


    /**
     * Each values entry becomes a part named by its key.
     */
    @Multipart
    @POST("api/folder/share")
    Call<ResponseBody> shareFolder(
            @Part("_method") RequestBody method,
            @Part("id_folder") RequestBody idFolder,
            @Part("api_token") RequestBody token,
            @PartMap Map<String, RequestBody> values
    );

    /**
     * Mirrors shareFolder, but the id part is id_file and follows the token. Retrofit throws when
     * the request is created if the values map is null or holds a null key or value, so pass an
     * empty map when there is nothing extra.
     */
    @Multipart
    @POST("api/file/share")
    Call<ResponseBody> shareFile(
            @Part("_method") RequestBody method,
            @Part("api_token") RequestBody token,
            @Part("id_file") RequestBody idFile,
            @PartMap Map<String, RequestBody> values
    );

    /**
     * The file star, undo-star, trash, undo-trash and delete calls reuse the folder calls'
     * three-field layout under api/file/ paths, with the file id under the same key id.
     */
    @FormUrlEncoded
    @POST("api/file/star")
    Call<ResponseBody> starFile(@Field("_method") String method,
                                  @Field("api_token") String token,
                                  @Field("id") String idFile);

    @FormUrlEncoded
    @POST("api/file/undo-star")
    Call<ResponseBody> undoStarFile(@Field("_method") String method,
                                    @Field("api_token") String token,
                                    @Field("id") String idFile);

    @FormUrlEncoded
    @POST("api/file/trash")
    Call<ResponseBody> trashFile(@Field("_method") String method,
                                 @Field("api_token") String token,
                                 @Field("id") String idFile);

    @FormUrlEncoded
    @POST("api/file/undo-trash")
    Call<ResponseBody> undoTrashFile(@Field("_method") String method,
                                     @Field("api_token") String token,
                                     @Field("id") String idFile);


    @FormUrlEncoded
    @POST("api/file/delete")
    Call<ResponseBody> deleteFile(@Field("_method") String method,
                                     @Field("api_token") String token,
                                     @Field("id") String idFile);


    /**
     * Sends one file part next to three text parts. If file is null, Retrofit omits that part and
     * only the text parts go out.
     */
    @Multipart
    @POST("api/file/edit")
    Call<ResponseBody> editFile(
            @Part("api_token") RequestBody token,
            @Part("id") RequestBody fileId,
            @Part("_method") RequestBody method,
            @Part MultipartBody.Part file
    );


    @Streaming
    @GET("api/digital-locker/download/file/{id}")
    Call<ResponseBody> downloadFile(@Path("id") String id, @Query("api_token") String token);



    /**
     * Same shape as downloadFile on the folder route; read the streamed body as raw bytes.
     */
    @Streaming
    @GET("api/digital-locker/download/folder/{id}")
    Call<ResponseBody> downloadFolder(@Path("id") String id, @Query("api_token") String token);

}
