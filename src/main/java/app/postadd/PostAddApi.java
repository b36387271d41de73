/*
 * Declares the multipart upload for new posts. Text parts for the token, content, _method and the
 * is_public and is_comp flags travel beside one file part, and an X-Requested-with header is added
 * to each request. Retrofit skips a null RequestBody or null file part, so absent values are left
 * out of the body.
 */
package app.postadd;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PostAddApi {
    @POST("api/post/add")
    @Multipart
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> addPost(
            @Part("api_token") RequestBody apiToken,
            @Part("content") RequestBody content,
            @Part("_method") RequestBody method,
            @Part("is_public") RequestBody isPublic,
            @Part("is_comp") RequestBody isComp,
            @Part("id_group") RequestBody id_group,
            @Part MultipartBody.Part file
    );

    /**
     * Posts to the same path as addPost and leaves out only the id_group part.
     */
    @POST("api/post/add")
    @Multipart
    @Headers("X-Requested-with: XMLHttpRequest")
    Call<ResponseBody> addPostNoPublic(
            @Part("api_token") RequestBody apiToken,
            @Part("content") RequestBody content,
            @Part("_method") RequestBody method,
            @Part("is_public") RequestBody isPublic,
            @Part("is_comp") RequestBody isComp,
            @Part MultipartBody.Part file
    );
}
